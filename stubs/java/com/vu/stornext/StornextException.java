/*
 * Stand-in for the StorNext storage system's client (not available here): a location that can't be read.
 */
package com.vu.stornext;

public class StornextException extends Exception {

	private static final long serialVersionUID = 1L;

	public StornextException(String message, Throwable cause) {
		super(message, cause);
	}
}
