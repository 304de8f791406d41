/*
 * Tests FFprobe.buildMediaInfoMap by parsing JSON shaped like ffprobe output with json-simple and
 * checking the flat map of string fields it returns. The first test covers video fields that must
 * be worked out when the video stream does not carry them. The second checks that arrays, decimals
 * and booleans inside a stream still let the other fields be filled.
 */
package com.vu.au.validation.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Map;

import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.junit.jupiter.api.Test;

class FFprobeTest {

	/**
	 * Parses the JSON text into a JSONObject and passes it to a new FFprobe, so no state is shared
	 * between calls.
	 */
	static Map<String, String> fields(String json) throws Exception {
		return new FFprobe().buildMediaInfoMap((JSONObject) new JSONParser().parse(json));
	}

	@Test
	void videoBitRateAndScanTypeAreDerivedWhenTheStreamLacksThem() throws Exception {
		Map<String, String> interlaced = fields("{\"streams\":[{\"codec_type\":\"video\",\"width\":1920,\"height\":1080},"
				+ "{\"codec_type\":\"audio\",\"bit_rate\":\"128000\"}],\"format\":{\"bit_rate\":\"1128000\"},"
				+ "\"frames\":[{\"interlaced_frame\":0},{\"interlaced_frame\":1}]}");

		// The expected 1000000 is the format bit rate 1128000 minus the audio stream's 128000.
		assertEquals("1000000", interlaced.get("VIDEO_BIT_RATE"));
		// One of the two frames has interlaced_frame set to 1, and interlaced is expected.
		assertEquals("interlaced", interlaced.get("VIDEO_SCAN_TYPE"));
		// Width and height are expected joined by a pipe.
		assertEquals("1920|1080", interlaced.get("VIDEO_DIMENSION"));

		Map<String, String> unknown = fields("{\"streams\":[{\"codec_type\":\"video\"}],\"format\":{}}");

		// With no bit rate anywhere and no frames, -1 and undefined are expected as the fallbacks.
		assertEquals("-1", unknown.get("VIDEO_BIT_RATE"));
		assertEquals("undefined", unknown.get("VIDEO_SCAN_TYPE"));
	}

	@Test
	void arraysDecimalsAndBooleansInAStreamDoNotStopTheFields() throws Exception {
		Map<String, String> rotated = fields("{\"streams\":[{\"codec_type\":\"video\",\"width\":320,\"height\":240,"
				+ "\"side_data_list\":[{\"rotation\":90}],\"ratio\":1.5,\"flag\":true}],\"format\":{}}");

		// The dimension is still expected although the stream also holds an array, a decimal and a
		// boolean.
		assertEquals("320|240", rotated.get("VIDEO_DIMENSION"));
	}
}
