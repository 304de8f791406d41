/*
 * Range rule; min and max keep the attribute text, e.g. "44100" and "48000", unparsed.
 */
package com.vu.au.validation.models;

public class RangeValidationModel extends ValidationModel {

	private String min;
	private String max;

	public String getMin() {
		return min;
	}

	public void setMin(String min) {
		this.min = min;
	}

	public String getMax() {
		return max;
	}

	public void setMax(String max) {
		this.max = max;
	}
}
