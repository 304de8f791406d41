/*
 * Starts a Spring context from ValidationConfiguration, takes both services from it, runs the call
 * that the first two arguments name and marshals the response to standard output with JAXB. The
 * context is closed by try-with-resources once printing ends or a call throws.
 */
package com.vu.au.validation;

import com.vu.au.api.validation.MediaValidationBasic;
import com.vu.au.validation.services.MediaInfoService;
import com.vu.au.validation.services.MediaValidationService;

import java.nio.file.Files;
import java.nio.file.Paths;

import javax.xml.bind.JAXB;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;

/**
 * Calls one service of the library on a file and prints the whole response as XML:
 * SERVICE CALL FILE [RULES.xml], SERVICE mediainfo or ffprobe, CALL validate (with RULES.xml),
 * common, custom or object (mediainfo only).
 */
public final class ValidationExample {

	private ValidationExample() {
	}

	public static void main(String[] args) throws Exception {
		// Fewer than three arguments stop the program with exit status 2 before any context is
		// built.
		if (args.length < 3) {
			System.err.println("Usage: mediainfo|ffprobe validate|common|custom|object FILE [RULES.xml]");
			System.exit(2);
		}
		try (AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext(
				ValidationConfiguration.class)) {
			MediaInfoService mediaInfo = context.getBean(MediaInfoService.class);
			MediaValidationService ffprobe = context.getBean(MediaValidationService.class);
			MediaValidationBasic validation = new MediaValidationBasic();
			validation.setPath(args[2]);
			if (args.length > 3) {
				// The rules file is read whole with the platform's default charset; without it the
				// validation stays null, and only the validate calls use it.
				validation.setValidation(new String(Files.readAllBytes(Paths.get(args[3]))));
			}
			Object response;
			// Dispatch on "SERVICE CALL"; "ffprobe object" and any misspelling reach the default
			// and throw, since MediaValidationService has no object call.
			switch (args[0] + " " + args[1]) {
				case "mediainfo validate":
					response = mediaInfo.validate(validation);
					break;
				case "mediainfo common":
					response = mediaInfo.getCommonMediaInfo(args[2]);
					break;
				case "mediainfo custom":
					response = mediaInfo.getCustomMediaInfo(args[2]);
					break;
				case "mediainfo object":
					response = mediaInfo.getCustomMediaInfoAsObject(args[2]);
					break;
				case "ffprobe validate":
					response = ffprobe.validate(validation);
					break;
				case "ffprobe common":
					response = ffprobe.getCommonMediaInfo(args[2]);
					break;
				case "ffprobe custom":
					response = ffprobe.getCustomMediaInfo(args[2]);
					break;
				default:
					throw new IllegalArgumentException("Unknown call: " + args[0] + " " + args[1]);
			}
			JAXB.marshal(response, System.out);
		}
	}
}
