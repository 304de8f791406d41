/*
 * Rule of every type but List and Range, with one text value.
 */
package com.vu.au.validation.models;

public class SingleValueValidationModel extends ValidationModel {

	private String value;

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
