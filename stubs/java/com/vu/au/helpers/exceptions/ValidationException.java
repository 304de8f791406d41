/*
 * Stand-in for the maker's helpers library (not available here): invalid input or rules.
 */
package com.vu.au.helpers.exceptions;

public class ValidationException extends ServiceException {

	private static final long serialVersionUID = 1L;

	public ValidationException(String message) {
		super(message);
	}
}
