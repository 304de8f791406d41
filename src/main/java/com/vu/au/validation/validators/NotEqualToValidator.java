/*
 * Checks that a metadata value differs from the rule value and supplies the Not Equal To report
 * messages. For multi-valued metadata it negates EqualToValidator's list check instead of applying
 * compareValues part by part.
 */
package com.vu.au.validation.validators;

import com.vu.au.helpers.exceptions.ValidationException;
import com.vu.au.validation.models.SingleValueValidationModel;

import java.math.BigInteger;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class NotEqualToValidator extends SingleValueValidator {

	@Override
	public boolean compareValues(String valueMediaInfo,
			String ruleValue) {
		
		boolean success = true;
		
		// The same digits-only rule as EqualToValidator applies, so "007" against "7" compares as
		// integers, counts as equal and fails.
		if(StringUtils.isNumeric(valueMediaInfo) &&
				StringUtils.isNumeric(ruleValue)) {
			
			BigInteger valueMediaInfoInt = new BigInteger(valueMediaInfo);
			BigInteger ruleValueInt = new BigInteger(ruleValue);
			if(valueMediaInfoInt.equals(ruleValueInt)) {
				success = false;
			}
			
		} else {
			// Non-digit values compare as exact text, so "7.0" against "7" passes.
			if(valueMediaInfo.equals(ruleValue)) {
				success = false;
			} 
		}
		
		return success;
	}

	/**
	 * Multi-valued metadata passes only when it equals none of the alternatives as a whole, e.g.
	 * "320|240" passes against "320|1080,1920|240" and fails against "1920|1080,320|240".
	 */
	@Override
	protected boolean checkListValues(SingleValueValidationModel validation, Map<String, String> mediaInfoMap, int numberExpectedValues) throws ValidationException {
		// The check runs on a new EqualToValidator, so a ValidationException for a mismatched part
		// count propagates unchanged and is not negated.
		return !new EqualToValidator().checkListValues(validation, mediaInfoMap, numberExpectedValues);
	}

	@Override
	public String getValidationFailedMsg(SingleValueValidationModel validation, Map<String, String> mediaInfoMap, String field) {
		
		// The reported value is the full metadata string for the field, including any "|"
		// separators.
		return String.format("The %s validation for field '%s' with allowed value '%s' did not pass against value '%s'.", "Not Equal To", validation.getField(), validation.getValue(), mediaInfoMap.get(field));
	}

	@Override
	public String getValidationSuccessMsg(SingleValueValidationModel validation, Map<String, String> mediaInfoMap, String field) {
		
		return String.format("The %s validation for field '%s' with allowed value '%s' passed against value '%s'.", "Not Equal To", validation.getField(), validation.getValue(), mediaInfoMap.get(field));
	}

	@Override
	public String getValidationInexistentMetadataMsg(SingleValueValidationModel validation) {
		return String.format("The %s validation for field '%s' with allowed value '%s' could not be verified since the input metadata does not exist.", "Not Equal To", validation.getField(), validation.getValue());
	}

}
