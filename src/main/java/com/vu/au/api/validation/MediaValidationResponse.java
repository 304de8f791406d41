package com.vu.au.api.validation;

import java.util.List;

/**
 * The result of each rule, and whether all of them passed.
 */
public class MediaValidationResponse extends BaseResponse {

	private List<ValidationResult> validationResults;

	public List<ValidationResult> getValidationResults() {
		return validationResults;
	}

	public void setValidationResults(List<ValidationResult> validationResults) {
		this.validationResults = validationResults;
	}
}
