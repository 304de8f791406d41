/*
 * JAXB binding of one track, read-only: JAXB fills the private fields directly because of FIELD
 * access, and the class offers only getters. Every value stays the element's text, so numbers such
 * as Width arrive as strings. An element absent from a track leaves its field null, and elements
 * with no field here are skipped.
 */
package com.vu.au.api.validation;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;

/**
 * One {@code <track>} of mediainfo's XML, with the elements that the validation fields read.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class MediaInfoTrackModel {

	/**
	 * The attribute has no explicit name, so JAXB uses the field name type; as an attribute it
	 * takes no namespace.
	 */
	@XmlAttribute
	private String type;

	@XmlElement(name = "BitRate", namespace = MediaInfoModel.NAMESPACE)
	private String bitRate;

	@XmlElement(name = "BitRate_Maximum", namespace = MediaInfoModel.NAMESPACE)
	private String bitRateMaximum;

	@XmlElement(name = "Channels", namespace = MediaInfoModel.NAMESPACE)
	private String channels;

	/**
	 * Bound to Format, which holds "AVC" for the test clip in mediainfo's raw XML.
	 */
	@XmlElement(name = "Format", namespace = MediaInfoModel.NAMESPACE)
	private String codecString;

	@XmlElement(name = "SamplingRate", namespace = MediaInfoModel.NAMESPACE)
	private String samplingRate;

	@XmlElement(name = "DisplayAspectRatio_String", namespace = MediaInfoModel.NAMESPACE)
	private String displayAspectRatioString;

	/**
	 * Width and Height are separate here; the dimension field joins them with '|'.
	 */
	@XmlElement(name = "Width", namespace = MediaInfoModel.NAMESPACE)
	private String width;

	@XmlElement(name = "Height", namespace = MediaInfoModel.NAMESPACE)
	private String height;

	@XmlElement(name = "FrameRate", namespace = MediaInfoModel.NAMESPACE)
	private String frameRate;

	@XmlElement(name = "Format_Profile", namespace = MediaInfoModel.NAMESPACE)
	private String formatProfile;

	@XmlElement(name = "ScanType", namespace = MediaInfoModel.NAMESPACE)
	private String scanType;

	public String getType() {
		return type;
	}

	public String getBitRate() {
		return bitRate;
	}

	public String getBitRateMaximum() {
		return bitRateMaximum;
	}

	public String getChannels() {
		return channels;
	}

	public String getCodecString() {
		return codecString;
	}

	public String getSamplingRate() {
		return samplingRate;
	}

	public String getDisplayAspectRatioString() {
		return displayAspectRatioString;
	}

	public String getWidth() {
		return width;
	}

	public String getHeight() {
		return height;
	}

	public String getFrameRate() {
		return frameRate;
	}

	public String getFormatProfile() {
		return formatProfile;
	}

	public String getScanType() {
		return scanType;
	}
}
