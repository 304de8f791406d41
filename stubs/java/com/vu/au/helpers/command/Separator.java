/*
 * Stand-in for the maker's helpers library (not available here): what stands between an argument name and its value.
 */
package com.vu.au.helpers.command;

public enum Separator {
	EQUAL("=");

	private final String value;

	Separator(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}
}
