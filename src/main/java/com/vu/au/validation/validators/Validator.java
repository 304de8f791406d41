/*
 * Base type for rule checks. Each subclass takes its own model type and a map from metadata field
 * names to string values, and returns a ValidationResult or throws ServiceException.
 */
package com.vu.au.validation.validators;

import com.vu.au.api.validation.ValidationResult;
import com.vu.au.helpers.exceptions.ServiceException;
import com.vu.au.validation.models.ValidationModel;

import java.util.Map;

public abstract class Validator<T extends ValidationModel> {

	protected String field;
	
	public abstract ValidationResult isValid(T validation, Map<String, String> mediaInfoMap) throws ServiceException;
}
