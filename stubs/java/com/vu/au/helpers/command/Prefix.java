/*
 * Stand-in for the maker's helpers library (not available here): the prefix written before an option or argument name.
 */
package com.vu.au.helpers.command;

public enum Prefix {
	DOUBLE_DASH("--");

	private final String value;

	Prefix(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}
}
