/*
 * Stand-in for the maker's helpers library (not available here): the checked base of the service errors.
 */
package com.vu.au.helpers.exceptions;

public class ServiceException extends Exception {

	private static final long serialVersionUID = 1L;

	public ServiceException(String message) {
		super(message);
	}
}
