/*
 * Runs the ffprobe service on the same kind of generated clip and rules as the mediainfo tests,
 * with no locations file, and expects matching results for the shared fields.
 */
package com.vu.au.validation.services;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.vu.au.api.validation.MediaValidationResponse;
import com.vu.au.helpers.exceptions.NotFoundException;
import com.vu.au.helpers.exceptions.ServiceException;
import com.vu.au.helpers.exceptions.ValidationException;
import com.vu.au.validation.TestMedia;
import com.vu.au.validation.ValidationConfiguration;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

class MediaValidationServiceTest {

	@TempDir
	static Path dir;
	static Path clip;
	static AnnotationConfigApplicationContext context;
	static MediaValidationService service;

	@BeforeAll
	static void start() throws Exception {
		// Named like the mediainfo tests' clip, with a space and an apostrophe.
		clip = TestMedia.clip(dir.resolve("my clip's.mp4"));
		context = new AnnotationConfigApplicationContext(ValidationConfiguration.class);
		service = context.getBean(MediaValidationService.class);
	}

	@AfterAll
	static void stop() {
		context.close();
	}

	@Test
	void validateGivesOneResultPerRule() throws Exception {
		MediaValidationResponse response = service.validate(TestMedia.validation(clip.toString(), TestMedia.RULES));

		assertFalse(response.isSuccess());
		// Same per-rule results as the mediainfo service gives for TestMedia.RULES.
		assertEquals(Arrays.asList(true, true, true, false), TestMedia.successes(response));
	}

	@Test
	void commonMediaInfoIsTheRawJson() throws Exception {
		// The expected fragment has no space after the colon, so it depends on compact JSON
		// output.
		assertTrue(service.getCommonMediaInfo(clip.toString()).getMediaInfo().contains("\"codec_name\":\"h264\""));
	}

	@Test
	void customMediaInfoListsTheFields() throws Exception {
		Map<String, String> fields = TestMedia.fields(service.getCustomMediaInfo(clip.toString()).getMediaInfo());

		assertEquals("h264", fields.get("VIDEO_CODEC"));
		assertEquals("320|240", fields.get("VIDEO_DIMENSION"));
		assertEquals("48000", fields.get("AUDIO_SAMPLE_FREQUENCY"));
		// The sine input is mono, so the channel_layout read for this field is "mono".
		assertEquals("mono", fields.get("AUDIO_LAYOUT"));
		assertEquals("progressive", fields.get("VIDEO_SCAN_TYPE"));
		// The clip's one video stream gives a track count of "1".
		assertEquals("1", fields.get("VIDEO_TRACK_COUNT"));
	}

	@Test
	void badInputIsRefused() throws Exception {
		// Text saved under a .mp4 name exists but is not media.
		Path text = Files.write(dir.resolve("notes.mp4"), "not media".getBytes());

		// An empty path is invalid input.
		assertThrows(ValidationException.class,
				() -> service.validate(TestMedia.validation("", TestMedia.RULES)));
		// A missing file gives NotFoundException, while an existing file that isn't media gives
		// the broader ServiceException.
		assertThrows(NotFoundException.class, () -> service.getCustomMediaInfo(dir.resolve("none.mp4").toString()));
		assertThrows(ServiceException.class, () -> service.getCommonMediaInfo(text.toString()));
	}
}
