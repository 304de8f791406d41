package com.vu.au.validation.validators;

import com.vu.au.validation.models.SingleValueValidationModel;

import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class NotEqualToValidator extends SingleValueValidator {

	@Override
	public boolean compareValues(String valueMediaInfo,
			String ruleValue) {
		
		boolean success = true;
		
		if(StringUtils.isNumeric(valueMediaInfo) &&
				StringUtils.isNumeric(ruleValue)) {
			
			Integer valueMediaInfoInt = Integer.parseInt(valueMediaInfo);
			Integer valueReceivedInt = Integer.parseInt(ruleValue);
			if(valueMediaInfoInt.equals(valueReceivedInt)) {
				success = false;
			}
			
		} else {
			if(valueMediaInfo.equals(ruleValue)) {
				success = false;
			} 
		}
		
		return success;
	}

	@Override
	public String getValidationFailedMsg(SingleValueValidationModel validation, Map<String, String> mediaInfoMap, String field) {
		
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
