package com.vu.au.validation.models;

/**
 * One rule of the validation XML: its type and the field it checks.
 */
public class ValidationModel {

	private String type;
	private String field;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getField() {
		return field;
	}

	public void setField(String field) {
		this.field = field;
	}
}
