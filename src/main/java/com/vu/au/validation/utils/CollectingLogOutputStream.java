/*
 * Gathers every line of a process stream, each trimmed, into one string with no separators between
 * them.
 */
package com.vu.au.validation.utils;

import org.apache.commons.exec.LogOutputStream;

public class CollectingLogOutputStream extends LogOutputStream {

	private final StringBuffer lines = new StringBuffer();

	@Override
	protected void processLine(String line, int level) {
		lines.append(line.trim());
	}

	public String getLines() {
		return lines.toString();
	}
}
