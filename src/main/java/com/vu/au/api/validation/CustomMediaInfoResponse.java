/*
 * Adds the field list, as Info key-value pairs, to the base outcome; CustomMediaInfoObjectResponse
 * extends it further.
 */
package com.vu.au.api.validation;

import java.util.List;

/**
 * The validation fields of a file.
 */
public class CustomMediaInfoResponse extends BaseResponse {

	private List<Info> mediaInfo;

	public List<Info> getMediaInfo() {
		return mediaInfo;
	}

	public void setMediaInfo(List<Info> mediaInfo) {
		this.mediaInfo = mediaInfo;
	}
}
