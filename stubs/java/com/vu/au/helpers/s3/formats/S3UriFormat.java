/*
 * Stand-in for the maker's helpers library (not available here): one way of writing an S3 object's URL.
 */
package com.vu.au.helpers.s3.formats;

import com.vu.au.helpers.s3.S3Uri;

public interface S3UriFormat {

	String format(S3Uri uri);
}
