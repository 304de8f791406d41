/*
 * Stand-in for the maker's helpers library (not available here): the quote put around the input path.
 */
package com.vu.au.helpers.command;

public enum Quote {
	SINGLE("'");

	private final String value;

	Quote(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}
}
