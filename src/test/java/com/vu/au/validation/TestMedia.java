/*
 * Test helpers: clip writes a real media file with the ffmpeg command, and the other methods build
 * a request or flatten responses for assertions.
 */
package com.vu.au.validation;

import com.vu.au.api.validation.Info;
import com.vu.au.api.validation.MediaValidationBasic;
import com.vu.au.api.validation.MediaValidationResponse;
import com.vu.au.api.validation.ValidationResult;

import java.io.IOException;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Makes the clip that the tests inspect, 320x240 H.264 at 25 fps with 48 kHz mono AAC, one second, and
 * reads the responses.
 */
public final class TestMedia {

	/**
	 * Expected [true, true, true, false] on the clip: codec h264 is equal, "320|240" is in the
	 * list, 48000 lies within 44100..48000, and width 320 is not greater than 1280.
	 */
	public static final String RULES = "<validations>"
			+ "<validation type=\"EqualTo\" field=\"VIDEO_CODEC\" value=\"h264\"/>"
			+ "<validation type=\"List\" field=\"VIDEO_DIMENSION\" values=\"1920|1080,320|240\"/>"
			+ "<validation type=\"Range\" field=\"AUDIO_SAMPLE_FREQUENCY\" min=\"44100\" max=\"48000\"/>"
			+ "<validation type=\"GreaterThan\" field=\"VIDEO_WIDTH\" value=\"1280\"/>"
			+ "</validations>";

	private TestMedia() {
	}

	public static Path clip(Path file) throws IOException, InterruptedException {
		// Needs ffmpeg on the PATH; -y overwrites an existing file, and -t 1 with -shortest cuts
		// both inputs to one second.
		Process ffmpeg = new ProcessBuilder("ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i",
				"testsrc=size=320x240:rate=25", "-f", "lavfi", "-i", "sine=frequency=440:sample_rate=48000", "-t", "1",
				"-c:v", "libx264", "-pix_fmt", "yuv420p", "-c:a", "aac", "-shortest", file.toString()).inheritIO().start();
		// A nonzero exit becomes IOException, so set-up fails before any service runs.
		if (ffmpeg.waitFor() != 0) {
			throw new IOException("ffmpeg could not make " + file);
		}
		return file;
	}

	public static MediaValidationBasic validation(String path, String rules) {
		MediaValidationBasic validation = new MediaValidationBasic();
		validation.setPath(path);
		validation.setValidation(rules);
		return validation;
	}

	public static List<Boolean> successes(MediaValidationResponse response) {
		return response.getValidationResults().stream().map(ValidationResult::isSuccess).collect(Collectors.toList());
	}

	public static Map<String, String> fields(List<Info> mediaInfo) {
		// Collectors.toMap throws on a duplicate key or a null value, so each field must appear
		// once with a value.
		return mediaInfo.stream().collect(Collectors.toMap(Info::getKey, Info::getValue));
	}
}
