/*
 * Two lookup tables, filled once by the static initializer when the class loads. In each
 * MEDIA_INFO_FIELDS array the first element is the ffprobe stream type and the rest are keys, so
 * every array has two elements except VIDEO_DIMENSION, which has three. A rule naming a field
 * absent from this map, such as VIDEO_COLOUR in the tests, is expected to be refused with
 * ValidationException.
 */
package com.vu.au.validation.services.constants;

import java.util.HashMap;
import java.util.Map;

public final class ValidationServiceConstants {

	/**
	 * The fields that rules may name, each mapped to its ffprobe stream type and the keys of that
	 * stream that hold it; several keys are joined with '|'.
	 */
	public static final Map<String, String[]> MEDIA_INFO_FIELDS = new HashMap<String, String[]>();

	/**
	 * mediainfo's video formats mapped to ffprobe's codec names.
	 */
	public static final Map<String, String> MEDIA_INFO_VALUES = new HashMap<String, String>();

	static {
		MEDIA_INFO_FIELDS.put("AUDIO_BIT_RATE", new String[] { "audio", "bit_rate" });
		MEDIA_INFO_FIELDS.put("AUDIO_BITS_PER_SAMPLE", new String[] { "audio", "bits_per_sample" });
		MEDIA_INFO_FIELDS.put("AUDIO_CHANNELS", new String[] { "audio", "channels" });
		MEDIA_INFO_FIELDS.put("AUDIO_CODEC", new String[] { "audio", "codec_name" });
		MEDIA_INFO_FIELDS.put("AUDIO_LAYOUT", new String[] { "audio", "channel_layout" });
		MEDIA_INFO_FIELDS.put("AUDIO_PACKETS_COUNT", new String[] { "audio", "nb_frames" });
		MEDIA_INFO_FIELDS.put("AUDIO_SAMPLE_FREQUENCY", new String[] { "audio", "sample_rate" });
		// The tests expect "1" for the clip's single audio track.
		MEDIA_INFO_FIELDS.put("AUDIO_TRACK_COUNT", new String[] { "audio", "audio_track_count" });
		MEDIA_INFO_FIELDS.put("VIDEO_BIT_RATE", new String[] { "video", "bit_rate" });
		MEDIA_INFO_FIELDS.put("VIDEO_CHROMA_FORMAT", new String[] { "video", "pix_fmt" });
		MEDIA_INFO_FIELDS.put("VIDEO_CODEC", new String[] { "video", "codec_name" });
		MEDIA_INFO_FIELDS.put("VIDEO_DAR", new String[] { "video", "display_aspect_ratio" });
		// Both keys are read and joined with '|', giving "320|240" for the 320x240 test clip.
		MEDIA_INFO_FIELDS.put("VIDEO_DIMENSION", new String[] { "video", "width", "height" });
		MEDIA_INFO_FIELDS.put("VIDEO_FPS", new String[] { "video", "r_frame_rate" });
		MEDIA_INFO_FIELDS.put("VIDEO_HEIGHT", new String[] { "video", "height" });
		MEDIA_INFO_FIELDS.put("VIDEO_LEVEL", new String[] { "video", "level" });
		MEDIA_INFO_FIELDS.put("VIDEO_PACKETS_COUNT", new String[] { "video", "nb_frames" });
		MEDIA_INFO_FIELDS.put("VIDEO_PROFILE", new String[] { "video", "profile" });
		MEDIA_INFO_FIELDS.put("VIDEO_SCAN_TYPE", new String[] { "video", "scan_type" });
		MEDIA_INFO_FIELDS.put("VIDEO_TRACK_COUNT", new String[] { "video", "video_track_count" });
		MEDIA_INFO_FIELDS.put("VIDEO_WIDTH", new String[] { "video", "width" });

		// HashMap keys match only the exact spelling that mediainfo uses for a format. The tests
		// see a raw "AVC" from mediainfo and "h264" in its custom fields, the codec name that
		// ffprobe reports directly.
		MEDIA_INFO_VALUES.put("AVC", "h264");
		MEDIA_INFO_VALUES.put("HEVC", "hevc");
		MEDIA_INFO_VALUES.put("MPEG-4 Visual", "mpeg4");
		MEDIA_INFO_VALUES.put("MPEG Video", "mpeg2video");
		MEDIA_INFO_VALUES.put("ProRes", "prores");
	}

	private ValidationServiceConstants() {
	}
}
