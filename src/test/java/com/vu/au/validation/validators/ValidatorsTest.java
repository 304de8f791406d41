/*
 * Runs each validation model through the validator that ValidatorFactory returns for the model's
 * type, against a media-info map of at most one entry, and checks either the result or a
 * ValidationException. Three helpers build single-value, List and Range models, and all three go
 * through check. The tests cover numeric comparison, pipe-separated multi-part metadata against
 * comma-separated groups, what happens when metadata is missing, and how List and Range bound
 * their values.
 */
package com.vu.au.validation.validators;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.vu.au.api.validation.ValidationResult;
import com.vu.au.helpers.exceptions.ValidationException;
import com.vu.au.validation.models.ListValidationModel;
import com.vu.au.validation.models.RangeValidationModel;
import com.vu.au.validation.models.SingleValueValidationModel;
import com.vu.au.validation.models.ValidationModel;
import com.vu.au.validation.validators.factory.ValidatorFactory;

import java.util.Collections;
import java.util.Map;

import org.junit.jupiter.api.Test;

class ValidatorsTest {

	/**
	 * Sets the field so the validator reads that key, and turns null metadata into an empty map so
	 * the field is absent rather than blank.
	 */
	@SuppressWarnings("unchecked")
	static ValidationResult check(ValidationModel model, String field, String metadata) throws Exception {
		model.setField(field);
		Map<String, String> mediaInfo = metadata == null ? Collections.emptyMap()
				: Collections.singletonMap(field, metadata);
		return ValidatorFactory.INSTANCE.getValidator(model.getType()).isValid(model, mediaInfo);
	}

	/**
	 * Always checks VIDEO_WIDTH, so only the type string chooses the comparison.
	 */
	static boolean single(String type, String value, String metadata) throws Exception {
		SingleValueValidationModel model = new SingleValueValidationModel();
		model.setType(type);
		model.setValue(value);
		return check(model, "VIDEO_WIDTH", metadata).isSuccess();
	}

	static ValidationResult list(String values, String field, String metadata) throws Exception {
		ListValidationModel model = new ListValidationModel();
		model.setType("List");
		model.setValues(values);
		return check(model, field, metadata);
	}

	static ValidationResult range(String min, String max, String metadata) throws Exception {
		RangeValidationModel model = new RangeValidationModel();
		model.setType("Range");
		model.setMin(min);
		model.setMax(max);
		return check(model, "AUDIO_SAMPLE_FREQUENCY", metadata);
	}

	@Test
	void comparisonsAreNumericForNumbersAndStrictOnlyWhereNamed() throws Exception {
		// "007" equals "7", so numbers are compared by value, not as text.
		assertTrue(single("EqualTo", "7", "007"));
		assertFalse(single("NotEqualTo", "h264", "h264"));
		// At 10 against 10, only the OrEqual variants pass.
		assertFalse(single("LessThan", "10", "10"));
		assertTrue(single("LessOrEqualThan", "10", "10"));
		assertFalse(single("GreaterThan", "10", "10"));
		assertTrue(single("GreaterOrEqualThan", "10", "10"));
		// The metadata stands on the left: 10 is greater than 9.
		assertTrue(single("GreaterThan", "9", "10"));
		// 10 is not less than 9.5, so decimals are compared as numbers.
		assertFalse(single("LessThan", "9.5", "10"));
		// 3000000000 is beyond int range, and 69937 must still compare as smaller.
		assertTrue(single("LessThan", "3000000000", "69937"));
		assertTrue(single("NotEqualTo", "3000000000", "69937"));
	}

	@Test
	void multiValuedMetadataMatchesAnyGroupOfTheSameArity() throws Exception {
		// Commas separate alternative groups and pipes separate parts; one matching group is
		// enough.
		assertTrue(single("EqualTo", "1920|1080,320|240", "320|240"));
		assertFalse(single("EqualTo", "1920|1080", "320|240"));
		// A one-part value against two-part metadata is expected to throw, not to fail.
		assertThrows(ValidationException.class, () -> single("EqualTo", "320", "320|240"));
		assertFalse(single("NotEqualTo", "1920|1080,320|240", "320|240"));
		// Each group shares one part with 320|240 but matches it in neither order, so NotEqualTo
		// passes.
		assertTrue(single("NotEqualTo", "320|1080,1920|240", "320|240"));

		assertTrue(list("1920|1080,320|240", "VIDEO_DIMENSION", "320|240").isSuccess());
		assertFalse(list("1920|1080", "VIDEO_DIMENSION", "320|240").isSuccess());
		assertThrows(ValidationException.class, () -> list("1920", "VIDEO_DIMENSION", "320|240"));
	}

	@Test
	void missingMetadataFailsExceptForLists() throws Exception {
		// Missing metadata fails a single-value check but passes a List, and an empty string fails
		// a Range.
		assertFalse(single("EqualTo", "320", null));
		assertTrue(list("h264,hevc", "VIDEO_CODEC", null).isSuccess());
		assertFalse(range("44100", "48000", "").isSuccess());
	}

	@Test
	void listAndRangeCheckTheirValues() throws Exception {
		assertTrue(list("h264,hevc", "VIDEO_CODEC", "hevc").isSuccess());
		assertFalse(list("h264,hevc", "VIDEO_CODEC", "mpeg4").isSuccess());
		// Matching is exact: h2645 does not accept h264.
		assertFalse(list("h2645,hevc", "VIDEO_CODEC", "h264").isSuccess());

		// The upper bound is inclusive: 48000 passes and 48001 fails.
		assertTrue(range("44100", "48000", "48000").isSuccess());
		assertFalse(range("44100", "48000", "48001").isSuccess());
		// Two-part metadata fails a Range instead of throwing.
		assertFalse(range("0", "1", "0|1").isSuccess());
		// A List on VIDEO_COLOUR is expected to throw even when its value equals the metadata.
		assertThrows(ValidationException.class, () -> list("1", "VIDEO_COLOUR", "1"));
	}
}
