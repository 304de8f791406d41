/*
 * Mutable bean of the outcome fields: a success flag and two free-text messages, one informational
 * and one for errors. CustomMediaInfoResponse, MediaInfoResponse and MediaValidationResponse
 * extend it with their payloads.
 */
package com.vu.au.api.validation;

/**
 * What every service response carries.
 */
public class BaseResponse {

	private boolean success;
	private String message;
	private String errorMessage;

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}
}
