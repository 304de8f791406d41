/*
 * Writes the test clip under stubs/nginx/buckets/media, starts nginx, then builds the context and
 * takes the part of the vault.service.url property after the scheme as the S3 endpoint. The tests
 * address the clip as /media/clip.mp4 on that endpoint. After all tests the context is closed and
 * nginx is stopped.
 */
package com.vu.au.validation.services;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.vu.au.helpers.exceptions.ServiceException;
import com.vu.au.helpers.exceptions.ValidationException;
import com.vu.au.validation.TestMedia;
import com.vu.au.validation.ValidationConfiguration;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Map;

import org.apache.commons.lang3.ArrayUtils;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

/**
 * The S3 path against the nginx stand-in of stubs/nginx, which these tests start and stop.
 */
class MediaInfoS3Test {

	static AnnotationConfigApplicationContext context;
	static MediaInfoService service;
	static String endpoint;

	/**
	 * With no signal this starts nginx under the absolute prefix; with "-s", "stop" it signals the
	 * running instance. It waits for the command but ignores its exit status.
	 */
	static void nginx(String... signal) throws Exception {
		String prefix = new File("stubs/nginx").getAbsolutePath() + "/";
		new ProcessBuilder(ArrayUtils.addAll(new String[] { "nginx", "-p", prefix, "-c", "nginx.conf", "-e", "stderr" },
				signal)).inheritIO().start().waitFor();
	}

	@BeforeAll
	static void start() throws Exception {
		TestMedia.clip(Files.createDirectories(Paths.get("stubs/nginx/buckets/media")).resolve("clip.mp4"));
		nginx();
		context = new AnnotationConfigApplicationContext(ValidationConfiguration.class);
		service = context.getBean(MediaInfoService.class);
		endpoint = context.getEnvironment().getProperty("vault.service.url").replace("http://", "");
	}

	@AfterAll
	static void stop() throws Exception {
		context.close();
		nginx("-s", "stop");
	}

	@Test
	void s3FileIsInspectedWithCredentialsFromTheVaultOrThePath() throws Exception {
		Map<String, String> fields = TestMedia.fields(
				service.getCustomMediaInfo("s3://" + endpoint + "/media/clip.mp4").getMediaInfo());
		assertEquals("h264", fields.get("VIDEO_CODEC"));
		assertEquals("320|240", fields.get("VIDEO_DIMENSION"));

		// Credentials travel in the URI's user part; the first call above has none and is still
		// expected to succeed.
		String withCredentials = "s3://media-key:media-secret@" + endpoint + "/media/clip.mp4";
		assertEquals(Arrays.asList(true, true, true, false),
				TestMedia.successes(service.validate(TestMedia.validation(withCredentials, TestMedia.RULES))));
	}

	@Test
	void badS3PathsAreRefused() {
		// A wrong secret and a bucket that isn't there both give ServiceException, while a path
		// naming only the bucket gives ValidationException.
		assertThrows(ServiceException.class,
				() -> service.getCommonMediaInfo("s3://media-key:wrong@" + endpoint + "/media/clip.mp4"));
		assertThrows(ServiceException.class, () -> service.getCustomMediaInfo("s3://" + endpoint + "/none/clip.mp4"));
		assertThrows(ValidationException.class, () -> service.getCustomMediaInfoAsObject("s3://" + endpoint + "/media"));
	}
}
