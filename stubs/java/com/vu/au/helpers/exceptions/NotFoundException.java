/*
 * Stand-in for the maker's helpers library (not available here): a missing file or an unknown validation type.
 */
package com.vu.au.helpers.exceptions;

public class NotFoundException extends ServiceException {

	private static final long serialVersionUID = 1L;

	public NotFoundException(String message) {
		super(message);
	}
}
