package com.vu.au.api.validation;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * The {@code <media>} element of mediainfo's XML: the tracks of one file.
 */
@XmlAccessorType(XmlAccessType.FIELD)
public class MediaInfoFileModel {

	@XmlElement(name = "track", namespace = MediaInfoModel.NAMESPACE)
	private List<MediaInfoTrackModel> trackList = new ArrayList<MediaInfoTrackModel>();

	public List<MediaInfoTrackModel> getTrackList() {
		return trackList;
	}
}
