/*
 * Shared flow for the single-value comparison rules. isValid checks that the field is known, then
 * either compares one metadata value with compareValues or, for "|"-joined metadata, passes the
 * work to checkListValues. It then picks the success or failure message from the subclass.
 * Subclasses supply compareValues and the three message builders.
 */
package com.vu.au.validation.validators;

import com.vu.au.api.validation.ValidationResult;
import com.vu.au.helpers.exceptions.ServiceException;
import com.vu.au.helpers.exceptions.ValidationException;
import com.vu.au.validation.models.SingleValueValidationModel;
import com.vu.au.validation.services.constants.ValidationServiceConstants;

import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public abstract class SingleValueValidator extends Validator<SingleValueValidationModel> {

	public SingleValueValidator() {
		
	}

	@Override
	public ValidationResult isValid(SingleValueValidationModel validation, Map<String, String> mediaInfoMap) throws ServiceException {

		String field = validation.getField();
		
		// The known-field check runs before anything else, so an unknown field throws even when
		// its metadata is present.
		if(!ValidationServiceConstants.MEDIA_INFO_FIELDS.containsKey(field)) {
			throw new ValidationException(String.format("The field %s is not valid.", field));
		}
		
		ValidationResult result = new ValidationResult();

		// countMatches returns 0 for a null string, so a missing key gives a count of 1 and
		// reaches the blank check below instead of failing here.
		int numberExpectedValues = StringUtils.countMatches(mediaInfoMap.get(field), "|")+1;
		
		// The multi-valued path skips the blank check and always ends with a success or failure
		// message.
		if(numberExpectedValues > 1) {
			boolean success = checkListValues(validation, mediaInfoMap, numberExpectedValues);
			result.setSuccess(success);
			
		} else {
			
			String mediaInfoValue = mediaInfoMap.get(field);
			
			if(StringUtils.isBlank(mediaInfoValue)) {
				
				result.setSuccess(false);
				result.setDescription(getValidationInexistentMetadataMsg(validation));
				return result;
			}
			
			result.setSuccess(compareValues(mediaInfoValue, validation.getValue()));
		}
		
		if(result.isSuccess()) {
			
			result.setDescription(getValidationSuccessMsg(validation, mediaInfoMap, field));
		} else {
			
			result.setDescription(getValidationFailedMsg(validation, mediaInfoMap, field));
		}
		
		return result;
	}

	/**
	 * The rule value is a comma-separated list of entries, each "|"-separated. The check passes
	 * when every part of some entry satisfies compareValues at the same position. For example,
	 * metadata "1920|1080" under GreaterThan against "1280|720,3840|2160" passes on the first
	 * entry, since 1920>1280 and 1080>720.
	 */
	protected boolean checkListValues(SingleValueValidationModel validation, Map<String, String> mediaInfoMap, int numberExpectedValues) throws ValidationException {
		
		String field = validation.getField();

		String[] groupRuleValues = validation.getValue().split(",");

		boolean anySuccess = false;
		boolean success;
		for(int i=0; i<groupRuleValues.length && !anySuccess; i++) {		
			// Trailing empty parts are dropped here but kept in the -1 metadata split, so "1920|"
			// as an entry counts one part.
			String[] individualRuleValues = groupRuleValues[i].split("\\|");
			int numberReceivedValues = individualRuleValues.length;
			
			// A part-count mismatch throws rather than failing the entry, and applies only to
			// entries reached before the first match.
			if(numberReceivedValues != numberExpectedValues) {
				
				throw new ValidationException(String.format("The field %s was expecting %d values but received %d", field, numberExpectedValues, numberReceivedValues));
			}
		
			success = true;
			
			String[] individualValuesMediaInfoMap = mediaInfoMap.get(field).split("\\|", -1);
			
			for(int j=0; j<individualRuleValues.length && success; j++) {
				
				String valueMediaInfo = individualValuesMediaInfoMap[j];
				String ruleValue = individualRuleValues[j];
				
				// The inner loop stops at the first failing position, and the outer loop stops at
				// the first entry that passes.
				success = compareValues(valueMediaInfo, ruleValue);
			}
			
			anySuccess = success;
		}
		
		return anySuccess;
	}
	
	/**
	 * This is the only per-value rule. Each subclass decides whether to compare as numbers or as
	 * text.
	 */
	public abstract boolean compareValues(String valueMediaInfo, String ruleValue);
	
	public abstract String getValidationFailedMsg(SingleValueValidationModel validation, Map<String, String> mediaInfoMap, String field);

	public abstract String getValidationSuccessMsg(SingleValueValidationModel validation, Map<String, String> mediaInfoMap, String field);
	
	public abstract String getValidationInexistentMetadataMsg(SingleValueValidationModel validation);
}
