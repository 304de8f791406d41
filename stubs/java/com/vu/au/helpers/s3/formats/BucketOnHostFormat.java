/*
 * Stand-in for the maker's helpers library (not available here): writes
 * PROTOCOL://[KEY_ID:SECRET@]BUCKET.HOST[:PORT]/KEY, the key id and secret URL-encoded.
 */
package com.vu.au.helpers.s3.formats;

import com.vu.au.helpers.s3.S3Uri;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.apache.commons.lang3.StringUtils;

public class BucketOnHostFormat implements S3UriFormat {

	@Override
	public String format(S3Uri uri) {
		StringBuilder url = new StringBuilder(uri.getProtocol().getValue()).append("://");
		if (StringUtils.isNotBlank(uri.getKeyId())) {
			url.append(encode(uri.getKeyId())).append(':').append(encode(uri.getSecretKey())).append('@');
		}
		url.append(uri.getBucket()).append('.').append(uri.getHost());
		if (uri.getPort() != -1) {
			url.append(':').append(uri.getPort());
		}
		return url.append('/').append(uri.getKey()).toString();
	}

	private static String encode(String value) {
		return URLEncoder.encode(StringUtils.defaultString(value), StandardCharsets.UTF_8).replace("+", "%20");
	}
}
