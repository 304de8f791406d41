/*
 * Stand-in for the maker's helpers library (not available here): a path-style S3 URI,
 * SCHEME://[KEY_ID:SECRET@]HOST[:PORT]/BUCKET/KEY, that can be written in another format.
 */
package com.vu.au.helpers.s3;

import com.vu.au.helpers.s3.formats.S3UriFormat;
import com.vu.au.helpers.s3.utils.S3Protocol;

import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;

import org.apache.commons.lang3.StringUtils;

public class S3Uri {

	private final String host;
	private final int port;
	private final String bucket;
	private final String key;
	private String keyId;
	private String secretKey;
	private S3Protocol protocol = S3Protocol.HTTPS;

	public S3Uri(String path) throws URISyntaxException, ParseException {
		URI uri = new URI(path);
		host = uri.getHost();
		port = uri.getPort();
		String userInfo = uri.getRawUserInfo();
		if (userInfo != null) {
			keyId = URLDecoder.decode(StringUtils.substringBefore(userInfo, ":"), StandardCharsets.UTF_8);
			secretKey = URLDecoder.decode(StringUtils.substringAfter(userInfo, ":"), StandardCharsets.UTF_8);
		}
		String bucketAndKey = StringUtils.removeStart(uri.getRawPath(), "/");
		bucket = StringUtils.substringBefore(bucketAndKey, "/");
		key = StringUtils.substringAfter(bucketAndKey, "/");
		if (StringUtils.isBlank(bucket) || StringUtils.isBlank(key)) {
			throw new ParseException(String.format("The URI %s names no bucket and key", path), 0);
		}
	}

	public String getUri(Class<? extends S3UriFormat> format) throws InstantiationException, IllegalAccessException {
		return format.newInstance().format(this);
	}

	public String getHost() {
		return host;
	}

	public int getPort() {
		return port;
	}

	public String getBucket() {
		return bucket;
	}

	public String getKey() {
		return key;
	}

	public String getKeyId() {
		return keyId;
	}

	public void setKeyId(String keyId) {
		this.keyId = keyId;
	}

	public String getSecretKey() {
		return secretKey;
	}

	public void setSecretKey(String secretKey) {
		this.secretKey = secretKey;
	}

	public S3Protocol getProtocol() {
		return protocol;
	}

	public void setProtocol(S3Protocol protocol) {
		this.protocol = protocol;
	}
}
