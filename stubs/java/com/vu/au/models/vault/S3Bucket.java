/*
 * Stand-in for the maker's vault models (not available here): one bucket's credentials.
 */
package com.vu.au.models.vault;

public class S3Bucket {

	private String username;
	private String password;

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}
}
