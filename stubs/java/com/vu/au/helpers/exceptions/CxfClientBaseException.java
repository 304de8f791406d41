/*
 * Stand-in for the maker's helpers library (not available here): a REST call that failed or was not answered with 2xx.
 */
package com.vu.au.helpers.exceptions;

public class CxfClientBaseException extends ServiceException {

	private static final long serialVersionUID = 1L;

	public CxfClientBaseException(String message) {
		super(message);
	}
}
