/*
 * Stand-in for the StorNext storage system's client (not available here): makes the services that
 * answer where a file is.
 */
package com.vu.stornext;

import org.springframework.stereotype.Component;

@Component
public class StornextServiceFactory {

	public StornextService createService(String url, String password, int timeout) {
		return new StornextService(url, timeout);
	}
}
