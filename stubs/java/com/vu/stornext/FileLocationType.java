/*
 * Stand-in for the StorNext storage system's client (not available here): where a file's data is.
 */
package com.vu.stornext;

public enum FileLocationType {
	DISK, TAPE
}
