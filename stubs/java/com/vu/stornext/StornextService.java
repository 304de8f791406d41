/*
 * Stand-in for the StorNext storage system (not available here). It reads the plain text file at its
 * URL, one line per file: DEVICE PATH LOCATION, where PATH may hold spaces and LOCATION is DISK or
 * TAPE. The password is not needed for that file.
 */
package com.vu.stornext;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;

import org.apache.commons.lang3.StringUtils;

public class StornextService {

	private final String url;
	private final int timeout;

	StornextService(String url, int timeout) {
		this.url = url;
		this.timeout = timeout;
	}

	/**
	 * Answers the listed location of the file on the device, DISK for a file not listed.
	 *
	 * @throws StornextException
	 *             when the locations can't be read
	 */
	public FileLocationType getFileLocation(String device, String path) throws StornextException {
		try {
			URLConnection connection = new URL(url).openConnection();
			connection.setConnectTimeout(timeout);
			connection.setReadTimeout(timeout);
			try (BufferedReader reader = new BufferedReader(
					new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8))) {
				String line;
				while ((line = reader.readLine()) != null) {
					String entry = line.trim();
					String listed = StringUtils.substringBeforeLast(StringUtils.substringAfter(entry, " "), " ");
					if (entry.startsWith(device + " ") && listed.equals(path)) {
						return FileLocationType.valueOf(StringUtils.substringAfterLast(entry, " "));
					}
				}
			}
		} catch (IOException | IllegalArgumentException e) {
			throw new StornextException(String.format("Unable to read the file locations at %s", url), e);
		}
		return FileLocationType.DISK;
	}
}
