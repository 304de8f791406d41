package com.vu.au.validation.validators;

import com.vu.au.validation.models.SingleValueValidationModel;

import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Passes only when the metadata value is strictly below the rule value, so equal values fail.
 */
public class LessThanValidator extends SingleValueValidator {

	@Override
	public boolean compareValues(String valueMediaInfo, String ruleValue) {
		// Comparison is numeric only when both sides are plain digit strings. Otherwise it is
		// lexicographic, so "10" against "9.5" passes.
		boolean success = true;
		
		if(StringUtils.isNumeric(valueMediaInfo) &&
				StringUtils.isNumeric(ruleValue)) {
			
			// A digit string beyond Integer range throws NumberFormatException here.
			Integer valueMediaInfoInt = Integer.parseInt(valueMediaInfo);
			Integer valueReceivedInt = Integer.parseInt(ruleValue);
			if(valueMediaInfoInt.compareTo(valueReceivedInt) >= 0) {
				success = false;
			}
			
		} else {
			
			if(valueMediaInfo.compareTo(ruleValue) >= 0) {
				success = false;
			} 
		}
		
		return success;
	}

	@Override
	public String getValidationFailedMsg(SingleValueValidationModel validation, Map<String, String> mediaInfoMap, String field) {
		
		return String.format("The %s validation for field '%s' with allowed value '%s' did not pass against value '%s'.", "Less Than", validation.getField(), validation.getValue(), mediaInfoMap.get(field));
	}

	@Override
	public String getValidationSuccessMsg(SingleValueValidationModel validation, Map<String, String> mediaInfoMap, String field) {
		
		return String.format("The %s validation for field '%s' with allowed value '%s' passed against value '%s'.", "Less Than", validation.getField(), validation.getValue(), mediaInfoMap.get(field));
	}

	@Override
	public String getValidationInexistentMetadataMsg(SingleValueValidationModel validation) {
		return String.format("The %s validation for field '%s' with allowed value '%s' could not be verified since the input metadata does not exist.", "Less Than", validation.getField(), validation.getValue());
	}

}
