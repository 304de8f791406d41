/*
 * Stand-in for the maker's helpers library (not available here): a file that can't be read now, such as one on tape.
 */
package com.vu.au.helpers.exceptions;

public class AccessDeniedException extends ServiceException {

	private static final long serialVersionUID = 1L;

	public AccessDeniedException(String message) {
		super(message);
	}
}
