/*
 * Runs the mediainfo service against a generated clip in a temporary directory. Before the context
 * is built it copies the clip under snfs1/archive, writes a one-line locations file marking that
 * copy as TAPE, and points the stornext.url system property at that file. The property is cleared
 * after the context closes so that it does not carry into later tests in the same JVM.
 */
package com.vu.au.validation.services;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.vu.au.api.validation.CustomMediaInfoObjectResponse;
import com.vu.au.api.validation.MediaValidationResponse;
import com.vu.au.helpers.exceptions.AccessDeniedException;
import com.vu.au.helpers.exceptions.NotFoundException;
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

class MediaInfoServiceTest {

	@TempDir
	static Path dir;
	static Path clip;
	static Path onTape;
	static AnnotationConfigApplicationContext context;
	static MediaInfoService service;

	@BeforeAll
	static void start() throws Exception {
		// The name holds a space and an apostrophe, so the service is exercised with both in the
		// path.
		clip = TestMedia.clip(dir.resolve("my clip's.mp4"));
		onTape = Files.copy(clip, Files.createDirectories(dir.resolve("snfs1/archive")).resolve("on tape.mp4"));
		Path locations = Files.write(dir.resolve("locations.txt"), "snfs1 archive/on tape.mp4 TAPE\n".getBytes());
		// Set before the context is built so that property resolution sees it.
		System.setProperty("stornext.url", locations.toUri().toString());
		context = new AnnotationConfigApplicationContext(ValidationConfiguration.class);
		service = context.getBean(MediaInfoService.class);
	}

	@AfterAll
	static void stop() {
		context.close();
		System.clearProperty("stornext.url");
	}

	/**
	 * Builds a one-rule XML with a fixed value of "1", so only the type and the field vary.
	 */
	static String rule(String type, String field) {
		return "<validations><validation type=\"" + type + "\" field=\"" + field + "\" value=\"1\"/></validations>";
	}

	@Test
	void validateGivesOneResultPerRule() throws Exception {
		MediaValidationResponse response = service.validate(TestMedia.validation(clip.toString(), TestMedia.RULES));

		// One failing rule makes the whole response unsuccessful.
		assertFalse(response.isSuccess());
		assertEquals(Arrays.asList(true, true, true, false), TestMedia.successes(response));
		// The fourth result, GreaterThan on VIDEO_WIDTH, must quote the actual width.
		assertTrue(response.getValidationResults().get(3).getDescription().contains("'320'"));
	}

	@Test
	void commonMediaInfoIsTheRawXml() throws Exception {
		String xml = service.getCommonMediaInfo(clip.toString()).getMediaInfo();

		assertTrue(xml.contains("<MediaInfo"));
		// The raw XML keeps mediainfo's "AVC", while the custom fields give "h264".
		assertTrue(xml.contains("<Format>AVC</Format>"));
	}

	@Test
	void customMediaInfoListsTheFields() throws Exception {
		Map<String, String> fields = TestMedia.fields(service.getCustomMediaInfo(clip.toString()).getMediaInfo());

		// 21 is the size of ValidationServiceConstants.MEDIA_INFO_FIELDS.
		assertEquals(21, fields.size());
		assertEquals("h264", fields.get("VIDEO_CODEC"));
		assertEquals("320|240", fields.get("VIDEO_DIMENSION"));
		assertEquals("48000", fields.get("AUDIO_SAMPLE_FREQUENCY"));
		assertEquals("progressive", fields.get("VIDEO_SCAN_TYPE"));
		assertEquals("1", fields.get("AUDIO_TRACK_COUNT"));
	}

	@Test
	void customMediaInfoAsObjectTakesAFileUri() throws Exception {
		// Only spaces become %20; the apostrophe stays literal in the URI.
		String uri = "file://" + clip.toString().replace(" ", "%20");

		CustomMediaInfoObjectResponse response = service.getCustomMediaInfoAsObject(uri);

		assertEquals("h264", response.getMediaInfoData().getVideoCodec());
		assertEquals("320|240", response.getMediaInfoData().getVideoDimension());
		assertEquals("AAC", response.getMediaInfoData().getAudioCodec());
		assertEquals(21, response.getMediaInfo().size());
	}

	@Test
	void fileOnTapeIsRefused() {
		// The tape copy exists on disk, so the refusal comes from the locations file, not from a
		// missing file.
		AccessDeniedException e = assertThrows(AccessDeniedException.class,
				() -> service.getCustomMediaInfo(onTape.toString()));
		assertTrue(e.getMessage().contains("on tape"));
	}

	@Test
	void badInputIsRefused() {
		// A whitespace-only path counts as invalid input, not as a missing file.
		assertThrows(ValidationException.class, () -> service.validate(TestMedia.validation(" ", TestMedia.RULES)));
		assertThrows(NotFoundException.class, () -> service.getCommonMediaInfo(dir.resolve("none.mp4").toString()));
		// An unclosed root makes the rules XML unreadable.
		assertThrows(ValidationException.class,
				() -> service.validate(TestMedia.validation(clip.toString(), "<validations>")));
		// An unknown field gives ValidationException, but an unknown type on a known field gives
		// NotFoundException.
		assertThrows(ValidationException.class,
				() -> service.validate(TestMedia.validation(clip.toString(), rule("EqualTo", "VIDEO_COLOUR"))));
		assertThrows(NotFoundException.class,
				() -> service.validate(TestMedia.validation(clip.toString(), rule("Like", "VIDEO_CODEC"))));
	}
}
