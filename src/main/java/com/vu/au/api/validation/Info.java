/*
 * Key-value pair naming one field, such as VIDEO_CODEC, and its text value.
 */
package com.vu.au.api.validation;

/**
 * One validation field and its value.
 */
public class Info {

	private String key;
	private String value;

	/**
	 * No-argument constructor that JAXB needs when a response holding these is marshalled.
	 */
	public Info() {
	}

	public Info(String key, String value) {
		this.key = key;
		this.value = value;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
