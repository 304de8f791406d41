/*
 * Stand-in for the maker's helpers library (not available here): the protocol of a rendered S3 URL.
 */
package com.vu.au.helpers.s3.utils;

public enum S3Protocol {
	HTTP("http"), HTTPS("https");

	private final String value;

	S3Protocol(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}
}
