package com.vu.au.validation.validators;

import com.vu.au.validation.models.SingleValueValidationModel;

import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Passes when the metadata value is not below the rule value.
 */
public class GreaterOrEqualThanValidator extends SingleValueValidator {

	@Override
	public String getValidationFailedMsg(SingleValueValidationModel validation, Map<String, String> mediaInfoMap, String field) {
		
		return String.format("The %s validation for field '%s' with allowed value '%s' did not pass against value '%s'.", "Greater Or Equal Than", validation.getField(), validation.getValue(), mediaInfoMap.get(field));
	}

	@Override
	public String getValidationSuccessMsg(SingleValueValidationModel validation, Map<String, String> mediaInfoMap, String field) {

		return String.format("The %s validation for field '%s' with allowed value '%s' passed against value '%s'.", "Greater Or Equal Than", validation.getField(), validation.getValue(), mediaInfoMap.get(field));
	}

	@Override
	public String getValidationInexistentMetadataMsg(SingleValueValidationModel validation) {
		return String.format("The %s validation for field '%s' with allowed value '%s' could not be verified since the input metadata does not exist.", "Greater Or Equal Than", validation.getField(), validation.getValue());
	}

	@Override
	public boolean compareValues(String valueMediaInfo, String ruleValue) {
		
		// Comparison is numeric only when both sides are plain digit strings. Otherwise it is
		// lexicographic, so "9.5" against "10" passes because '9' sorts after '1'.
		boolean success = true;
		
		if(StringUtils.isNumeric(valueMediaInfo) &&
				StringUtils.isNumeric(ruleValue)) {
			
			// A digit string beyond Integer range throws NumberFormatException here.
			Integer valueMediaInfoInt = Integer.parseInt(valueMediaInfo);
			Integer ruleValueInt = Integer.parseInt(ruleValue);
			if(valueMediaInfoInt.compareTo(ruleValueInt) < 0) {
				success = false;
			}
			
		} else {
			
			if(valueMediaInfo.compareTo(ruleValue) < 0) {
				success = false;
			} 
		}
		
		return success;
	}
	
}
