/*
 * Maps eight fixed type names to one shared validator each, built once when the single instance is
 * created, and hands them out by name, throwing instead of returning nothing for an unknown name.
 */
package com.vu.au.validation.validators.factory;

import com.vu.au.helpers.exceptions.NotFoundException;
import com.vu.au.validation.validators.EqualToValidator;
import com.vu.au.validation.validators.GreaterOrEqualThanValidator;
import com.vu.au.validation.validators.GreaterThanValidator;
import com.vu.au.validation.validators.LessOrEqualThanValidator;
import com.vu.au.validation.validators.LessThanValidator;
import com.vu.au.validation.validators.ListValidator;
import com.vu.au.validation.validators.NotEqualToValidator;
import com.vu.au.validation.validators.RangeValidator;
import com.vu.au.validation.validators.Validator;

import java.util.HashMap;
import java.util.Map;

public class ValidatorFactory {

	public static ValidatorFactory INSTANCE = new ValidatorFactory();

	/**
	 * Filled only in the constructor, so every caller asking for the same name gets the same
	 * validator object.
	 */
	private Map<String, Validator> validators;

	private ValidatorFactory() {
		validators = new HashMap<String, Validator>();
		validators.put("List", new ListValidator());
		validators.put("Range", new RangeValidator());
		validators.put("LessThan", new LessThanValidator());
		validators.put("LessOrEqualThan",
				new LessOrEqualThanValidator());
		validators.put("GreaterThan", new GreaterThanValidator());
		validators.put("GreaterOrEqualThan",
				new GreaterOrEqualThanValidator());
		validators.put("EqualTo", new EqualToValidator());
		validators.put("NotEqualTo", new NotEqualToValidator());
	}

	/**
	 * Lookup is exact and case-sensitive: "LessThan" resolves, but "lessThan" or a null type fails
	 * the containsKey check and throws NotFoundException.
	 */
	public Validator getValidator(String type) throws NotFoundException {
		if (!validators.containsKey(type)) {
			throw new NotFoundException("The requested type does not exist");
		}
		return validators.get(type);
	}
}
