/*
 * Checks that a metadata value is strictly greater than the rule value and supplies the Greater
 * Than report messages. SingleValueValidator uses compareValues for single values and for each
 * "|"-separated part.
 */
package com.vu.au.validation.validators;

import com.vu.au.validation.models.SingleValueValidationModel;

import java.math.BigDecimal;
import java.util.Map;

import org.apache.commons.lang3.math.NumberUtils;

public class GreaterThanValidator extends SingleValueValidator {

	@Override
	public boolean compareValues(String valueMediaInfo, String ruleValue) {
		
		// Comparison is numeric when both sides are numbers, decimals included, so "10" against "9.5"
		// compares 10 with 9.5. Otherwise it is lexicographic.
		boolean success = true;
		
		if(NumberUtils.isParsable(valueMediaInfo) &&
				NumberUtils.isParsable(ruleValue)) {
			
			BigDecimal valueMediaInfoNumber = new BigDecimal(valueMediaInfo);
			BigDecimal ruleValueNumber = new BigDecimal(ruleValue);
			// Zero counts as failure, so "5" against "5.00" fails, because compareTo ignores
			// scale.
			if(valueMediaInfoNumber.compareTo(ruleValueNumber) <= 0) {
				success = false;
			}
			
		} else {
			
			// Equal strings fail here. "b" against "a" passes, and "720p" against "1080p" passes
			// because '7' sorts after '1'.
			if(valueMediaInfo.compareTo(ruleValue) <= 0) {
				success = false;
			} 
		}
		
		return success;
	}

	@Override
	public String getValidationFailedMsg(SingleValueValidationModel validation, Map<String, String> mediaInfoMap, String field) {
		
		// The reported value is the full metadata string for the field, including any "|"
		// separators.
		return String.format("The %s validation for field '%s' with allowed value '%s' did not pass against value '%s'.", "Greater Than", validation.getField(), validation.getValue(), mediaInfoMap.get(field));
	}

	@Override
	public String getValidationSuccessMsg(SingleValueValidationModel validation, Map<String, String> mediaInfoMap, String field) {
		
		return String.format("The %s validation for field '%s' with allowed value '%s' passed against value '%s'.", "Greater Than", validation.getField(), validation.getValue(), mediaInfoMap.get(field));
	}

	@Override
	public String getValidationInexistentMetadataMsg(SingleValueValidationModel validation) {
		return String.format("The %s validation for field '%s' with allowed value '%s' could not be verified since the input metadata does not exist.", "Greater Than", validation.getField(), validation.getValue());
	}

}
