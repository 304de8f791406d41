package com.vu.au.api.validation;

/**
 * The validation fields of a file, as a list and as one object.
 */
public class CustomMediaInfoObjectResponse extends CustomMediaInfoResponse {

	private MediaInfoData mediaInfoData;

	public MediaInfoData getMediaInfoData() {
		return mediaInfoData;
	}

	public void setMediaInfoData(MediaInfoData mediaInfoData) {
		this.mediaInfoData = mediaInfoData;
	}
}
