/*
 * List rule; values is the raw attribute text, e.g. "1920|1080,320|240", unsplit.
 */
package com.vu.au.validation.models;

public class ListValidationModel extends ValidationModel {

	private String values;

	public String getValues() {
		return values;
	}

	public void setValues(String values) {
		this.values = values;
	}
}
