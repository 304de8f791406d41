/*
 * Plain bean with one String property per field name of
 * ValidationServiceConstants.MEDIA_INFO_FIELDS, with the constant's words turned to camel case, so
 * AUDIO_BIT_RATE becomes audioBitRate. It is the single-object form of the same 21 fields that a
 * CustomMediaInfoResponse lists as Info pairs. Every value, counts and rates included, is kept as
 * the service's text; nothing here parses or checks it.
 */
package com.vu.au.api.validation;

/**
 * The validation fields of a file.
 */
public class MediaInfoData {

	/**
	 * Audio fields; for the test clip the tests expect AUDIO_SAMPLE_FREQUENCY "48000" and
	 * AUDIO_TRACK_COUNT "1".
	 */
	private String audioBitRate;
	private String audioBitsPerSample;
	private String audioChannels;
	/**
	 * The tests expect "AAC" here from the mediainfo object call, in mediainfo's spelling;
	 * MEDIA_INFO_VALUES has no audio entries.
	 */
	private String audioCodec;
	private String audioLayout;
	private String audioPacketsCount;
	private String audioSampleFrequency;
	private String audioTrackCount;
	private String videoBitRate;
	private String videoChromaFormat;
	/**
	 * The tests expect "h264" here, not the "AVC" of mediainfo's raw XML; MEDIA_INFO_VALUES maps
	 * AVC to h264.
	 */
	private String videoCodec;
	private String videoDar;
	/**
	 * Width and height joined with '|', e.g. "320|240" for the test clip, the same form the List
	 * rule in TestMedia.RULES matches against.
	 */
	private String videoDimension;
	/**
	 * Frame rate as text; on the ffprobe side its key is r_frame_rate.
	 */
	private String videoFps;
	private String videoHeight;
	private String videoLevel;
	private String videoPacketsCount;
	private String videoProfile;
	/**
	 * The tests expect "progressive" here for the test clip from both services.
	 */
	private String videoScanType;
	private String videoTrackCount;
	private String videoWidth;

	public String getAudioBitRate() {
		return audioBitRate;
	}

	public void setAudioBitRate(String audioBitRate) {
		this.audioBitRate = audioBitRate;
	}

	public String getAudioBitsPerSample() {
		return audioBitsPerSample;
	}

	public void setAudioBitsPerSample(String audioBitsPerSample) {
		this.audioBitsPerSample = audioBitsPerSample;
	}

	public String getAudioChannels() {
		return audioChannels;
	}

	public void setAudioChannels(String audioChannels) {
		this.audioChannels = audioChannels;
	}

	public String getAudioCodec() {
		return audioCodec;
	}

	public void setAudioCodec(String audioCodec) {
		this.audioCodec = audioCodec;
	}

	public String getAudioLayout() {
		return audioLayout;
	}

	public void setAudioLayout(String audioLayout) {
		this.audioLayout = audioLayout;
	}

	public String getAudioPacketsCount() {
		return audioPacketsCount;
	}

	public void setAudioPacketsCount(String audioPacketsCount) {
		this.audioPacketsCount = audioPacketsCount;
	}

	public String getAudioSampleFrequency() {
		return audioSampleFrequency;
	}

	public void setAudioSampleFrequency(String audioSampleFrequency) {
		this.audioSampleFrequency = audioSampleFrequency;
	}

	public String getAudioTrackCount() {
		return audioTrackCount;
	}

	public void setAudioTrackCount(String audioTrackCount) {
		this.audioTrackCount = audioTrackCount;
	}

	public String getVideoBitRate() {
		return videoBitRate;
	}

	public void setVideoBitRate(String videoBitRate) {
		this.videoBitRate = videoBitRate;
	}

	public String getVideoChromaFormat() {
		return videoChromaFormat;
	}

	public void setVideoChromaFormat(String videoChromaFormat) {
		this.videoChromaFormat = videoChromaFormat;
	}

	public String getVideoCodec() {
		return videoCodec;
	}

	public void setVideoCodec(String videoCodec) {
		this.videoCodec = videoCodec;
	}

	public String getVideoDar() {
		return videoDar;
	}

	public void setVideoDar(String videoDar) {
		this.videoDar = videoDar;
	}

	public String getVideoDimension() {
		return videoDimension;
	}

	public void setVideoDimension(String videoDimension) {
		this.videoDimension = videoDimension;
	}

	public String getVideoFps() {
		return videoFps;
	}

	public void setVideoFps(String videoFps) {
		this.videoFps = videoFps;
	}

	public String getVideoHeight() {
		return videoHeight;
	}

	public void setVideoHeight(String videoHeight) {
		this.videoHeight = videoHeight;
	}

	public String getVideoLevel() {
		return videoLevel;
	}

	public void setVideoLevel(String videoLevel) {
		this.videoLevel = videoLevel;
	}

	public String getVideoPacketsCount() {
		return videoPacketsCount;
	}

	public void setVideoPacketsCount(String videoPacketsCount) {
		this.videoPacketsCount = videoPacketsCount;
	}

	public String getVideoProfile() {
		return videoProfile;
	}

	public void setVideoProfile(String videoProfile) {
		this.videoProfile = videoProfile;
	}

	public String getVideoScanType() {
		return videoScanType;
	}

	public void setVideoScanType(String videoScanType) {
		this.videoScanType = videoScanType;
	}

	public String getVideoTrackCount() {
		return videoTrackCount;
	}

	public void setVideoTrackCount(String videoTrackCount) {
		this.videoTrackCount = videoTrackCount;
	}

	public String getVideoWidth() {
		return videoWidth;
	}

	public void setVideoWidth(String videoWidth) {
		this.videoWidth = videoWidth;
	}
}
