/*
 * JAXB binding for the top of mediainfo's XML output: this root holds one media element, which
 * holds the track list.
 */
package com.vu.au.api.validation;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * The root of {@code mediainfo --Output=XML}.
 */
@XmlRootElement(name = "MediaInfo", namespace = MediaInfoModel.NAMESPACE)
@XmlAccessorType(XmlAccessType.FIELD)
public class MediaInfoModel {

	/**
	 * Namespace that every mapped element in these models must carry; elements outside it are not
	 * bound.
	 */
	public static final String NAMESPACE = "https://mediaarea.net/mediainfo";

	@XmlElement(name = "media", namespace = NAMESPACE)
	private MediaInfoFileModel file;

	public MediaInfoFileModel getFile() {
		return file;
	}
}
