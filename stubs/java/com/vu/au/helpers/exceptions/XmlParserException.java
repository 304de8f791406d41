/*
 * Stand-in for the maker's helpers library (not available here): XML that can't be read into its model.
 */
package com.vu.au.helpers.exceptions;

public class XmlParserException extends ServiceException {

	private static final long serialVersionUID = 1L;

	public XmlParserException(String message) {
		super(message);
	}
}
