/*
 * One rule's outcome; the tests find the actual value, '320', in the description of a failed width
 * rule.
 */
package com.vu.au.api.validation;

public class ValidationResult {

	private boolean success;
	private String description;

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
