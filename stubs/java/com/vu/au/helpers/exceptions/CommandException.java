/*
 * Stand-in for the maker's helpers library (not available here): a command that failed or wrote errors.
 */
package com.vu.au.helpers.exceptions;

public class CommandException extends ServiceException {

	private static final long serialVersionUID = 1L;

	public CommandException(String message) {
		super(message);
	}
}
