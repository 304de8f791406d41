package com.vu.au.api.validation;

/**
 * The raw output of the inspecting command.
 */
public class MediaInfoResponse extends BaseResponse {

	private String mediaInfo;

	public String getMediaInfo() {
		return mediaInfo;
	}

	public void setMediaInfo(String mediaInfo) {
		this.mediaInfo = mediaInfo;
	}
}
