package com.vu.au.api.validation;

/**
 * A file path and the validation XML to check it against.
 */
public class MediaValidationBasic {

	private String path;
	private String validation;

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getValidation() {
		return validation;
	}

	public void setValidation(String validation) {
		this.validation = validation;
	}
}
