/*
 * Checks a metadata value against a comma-separated list of allowed entries. A plain value must
 * equal one entry exactly. A "|"-joined value must match, part by part, an entry with the same
 * number of parts. Blank or missing metadata is reported as a success with the
 * could-not-be-verified message, whereas SingleValueValidator and RangeValidator report it as a
 * failure.
 */
package com.vu.au.validation.validators;

import com.vu.au.api.validation.ValidationResult;
import com.vu.au.helpers.exceptions.ServiceException;
import com.vu.au.helpers.exceptions.ValidationException;
import com.vu.au.validation.models.ListValidationModel;
import com.vu.au.validation.services.constants.ValidationServiceConstants;

import java.util.Arrays;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class ListValidator extends Validator<ListValidationModel> {

	@Override
	public ValidationResult isValid(ListValidationModel validation, Map<String, String> mediaInfoMap) throws ServiceException {

		String field = validation.getField();
		
		// The field must be a key of MEDIA_INFO_FIELDS, otherwise a ValidationException is thrown
		// before the metadata map is read.
		if(!ValidationServiceConstants.MEDIA_INFO_FIELDS.containsKey(field)) {
			throw new ValidationException(String.format("The field %s is not valid.", field));
		}
		
		ValidationResult result = new ValidationResult();
		
		String mediaInfoValue = mediaInfoMap.get(field);
		
		// isBlank covers a missing key (null), an empty string and whitespace-only values.
		if(StringUtils.isBlank(mediaInfoValue)) {
			
			result.setSuccess(true);
			result.setDescription(String.format("The List validation for field '%s' with allowed values '%s' could not be verified since the input metadata does not exist.", validation.getField(), validation.getValues()));
			return result;
		}
		
		// The part count is the number of "|" plus one, so "1920|1080" gives 2 and a plain "48"
		// gives 1.
		int numberExpectedValues = StringUtils.countMatches(mediaInfoMap.get(field), "|")+1;
		
		if(numberExpectedValues > 1) {
			
			boolean success = checkListValues(validation, mediaInfoMap, numberExpectedValues);
			result.setSuccess(success);
			
			if(success) {
				result.setDescription(String.format("The List validation for field '%s' with allowed values '%s' passed against value '%s'.", validation.getField(), validation.getValues(), mediaInfoMap.get(field)));
				
			} else {
				result.setDescription(String.format("The List validation for field '%s' with allowed values '%s' did not pass against value '%s'.", validation.getField(), validation.getValues(), mediaInfoMap.get(field)));
			}
			
		} else {
			
			// The value must equal one whole comma-separated entry, so "8" does not pass against "48,96".
			if(Arrays.asList(validation.getValues().split(",")).contains(mediaInfoValue)) {
				result.setSuccess(true);
				result.setDescription(String.format("The List validation for field '%s' with allowed values '%s' passed against value '%s'.", validation.getField(), validation.getValues(), mediaInfoMap.get(field)));
				
			} else {
				result.setSuccess(false);
				result.setDescription(String.format("The List validation for field '%s' with allowed values '%s' did not pass against value '%s'.", validation.getField(), validation.getValues(), mediaInfoMap.get(field)));
			}
		}
		
		return result;
	}
	
	private boolean checkListValues(ListValidationModel validation,
			Map<String, String> mediaInfoMap, int numberExpectedValues) throws ValidationException {

		String field = validation.getField();
		
		// A blank list raises ValidationException instead of being treated as no matches.
		if(StringUtils.isBlank(validation.getValues())) {
			throw new ValidationException(
					"There is no values defined in the validation.");
		}

		String[] groupRuleValues = validation.getValues().split(",");

		boolean anySuccess = false;
		boolean success;
		// The loop stops at the first entry whose parts all match, so later entries are never
		// examined.
		for(int i=0; i<groupRuleValues.length && !anySuccess; i++) {		
			// split without a limit drops trailing empty strings, so an entry "1920|" yields one
			// part. The metadata split below uses -1 and keeps trailing empty parts.
			String[] individualRuleValues = groupRuleValues[i].split("\\|");
			int numberReceivedValues = individualRuleValues.length;
			
			// An entry with the wrong number of parts throws instead of counting as a mismatch.
			// For example, metadata "1920|1080" against the entry "1920|1080|30" throws, unless an
			// earlier entry already matched.
			if(numberReceivedValues != numberExpectedValues) {
				
				throw new ValidationException(String.format("The field %s was expecting %d values but received %d", field, numberExpectedValues, numberReceivedValues));
			}
		
			success = true;
			
			// The metadata is split again for each entry, and gives the same parts every time.
			String[] individualValuesMediaInfoMap = mediaInfoMap.get(field).split("\\|", -1);
			
			for(int j=0; j<individualRuleValues.length && success; j++) {
				
				String valueMediaInfo = individualValuesMediaInfoMap[j];
				String ruleValue = individualRuleValues[j];
				
				// Parts are compared as exact, case-sensitive text with no numeric handling, so
				// "1080" does not match "1080.0".
				if(!valueMediaInfo.equals(ruleValue)) {
					
					success = false;
				}
			}
			
			anySuccess = success;
		}
		
		return anySuccess;
	}
}
