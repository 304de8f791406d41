/*
 * Checks that a numeric metadata value lies within an inclusive min–max range. The metadata and
 * both bounds are parsed as doubles. Blank metadata and "|"-joined metadata are both reported as
 * failures without being parsed.
 */
package com.vu.au.validation.validators;

import com.vu.au.api.validation.ValidationResult;
import com.vu.au.helpers.exceptions.ServiceException;
import com.vu.au.helpers.exceptions.ValidationException;
import com.vu.au.validation.models.RangeValidationModel;
import com.vu.au.validation.services.constants.ValidationServiceConstants;

import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class RangeValidator extends Validator<RangeValidationModel> {

	@Override
	public ValidationResult isValid(RangeValidationModel validation, Map<String, String> mediaInfoMap) throws ServiceException {
		
		String field = validation.getField();
		
		// Unknown fields throw ValidationException before the metadata map is consulted.
		if(!ValidationServiceConstants.MEDIA_INFO_FIELDS.containsKey(field)) {
			throw new ValidationException(String.format("The field %s is not valid", field));
		}
		
		ValidationResult result = new ValidationResult();
		
		String value = mediaInfoMap.get(field);
		
		// A missing key returns null, which isBlank also treats as blank, so an absent field fails
		// with the does-not-exist message.
		if(StringUtils.isBlank(value)) {
			
			result.setSuccess(false);
			result.setDescription(String.format("The Range validation for field '%s' with min '%s' and max '%s' could not be verified since the input metadata does not exist.", validation.getField(), validation.getMin(), validation.getMax()));
			return result;
		}
		
		// Multi-valued metadata is rejected as a failed result, not by an exception.
		if(value.contains("|")) {
			result.setSuccess(false);
			result.setDescription("The multivalued format using the character '|' is not allowed for this validation.");
			
			return result;
		}
		
		// parseDouble throws NumberFormatException for non-numeric text such as "1080p", and
		// nothing here catches it.
		Double mediaInfoValue = Double.parseDouble(value);
		
		double expectedMin = Double.parseDouble(validation.getMin());
		double expectedMax = Double.parseDouble(validation.getMax());
		
		// Both bounds are inclusive, so a value of 10 passes with min 10 and max 20. If min is
		// greater than max, no value can pass.
		if(expectedMin <= mediaInfoValue && mediaInfoValue <= expectedMax) {
			
			result.setSuccess(true);
			// The message formats the parsed Double, so metadata "30" is shown as "30.0".
			result.setDescription(String.format("The Range validation for field '%s' with min %s and max '%s' passed against value '%s'.", validation.getField(), validation.getMin(), validation.getMax(), mediaInfoValue));
			
		} else {
			result.setSuccess(false);
			result.setDescription(String.format("The Range validation for field '%s' with min %s and max '%s' did not pass against value '%s'.", validation.getField(), validation.getMin(), validation.getMax(), mediaInfoValue));
		}
		
		return result;
	}

}
