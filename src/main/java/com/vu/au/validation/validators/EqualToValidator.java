/*
 * Decides whether one metadata value equals one rule value, and builds the three Equal To report
 * messages. SingleValueValidator's isValid and checkListValues call compareValues for each value
 * they compare.
 */
package com.vu.au.validation.validators;

import com.vu.au.validation.models.SingleValueValidationModel;

import java.math.BigInteger;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class EqualToValidator extends SingleValueValidator {

	@Override
	public boolean compareValues(String valueMediaInfo,
			String ruleValue) {
		
		boolean success = true;
		
		// isNumeric accepts only digit strings, with no sign or decimal point. So "007" against
		// "7" compares as integers and passes, while "7.0" against "7" falls through to exact text
		// equality and fails.
		if(StringUtils.isNumeric(valueMediaInfo) &&
				StringUtils.isNumeric(ruleValue)) {
			
			// BigInteger has no size limit, so long digit strings cannot overflow here.
			BigInteger valueMediaInfoInt = new BigInteger(valueMediaInfo);
			BigInteger ruleValueInt = new BigInteger(ruleValue);
			if(!valueMediaInfoInt.equals(ruleValueInt)) {
				success = false;
			}
			
		} else {
			if(!valueMediaInfo.equals(ruleValue)) {
				success = false;
			} 
		}
		
		return success;
	}

	@Override
	public String getValidationFailedMsg(SingleValueValidationModel validation, Map<String, String> mediaInfoMap, String field) {
		
		// The value reported is the whole map entry for the field, so multi-valued metadata
		// appears as its full "|"-joined string.
		return String.format("The %s validation for field '%s' with allowed value '%s' did not pass against value '%s'.", "Equal To", validation.getField(), validation.getValue(), mediaInfoMap.get(field));
	}

	@Override
	public String getValidationSuccessMsg(SingleValueValidationModel validation, Map<String, String> mediaInfoMap, String field) {

		return String.format("The %s validation for field '%s' with allowed value '%s' passed against value '%s'.", "Equal To", validation.getField(), validation.getValue(), mediaInfoMap.get(field));
	}

	@Override
	public String getValidationInexistentMetadataMsg(SingleValueValidationModel validation) {
		return String.format("The %s validation for field '%s' with allowed value '%s' could not be verified since the input metadata does not exist.", "Equal To", validation.getField(), validation.getValue());
	}

}
