/*
 * Stand-in for the maker's vault models (not available here): the vault's answer to a bucket list
 * call, read as XML.
 */
package com.vu.au.models.vault.response;

import com.vu.au.models.vault.S3Bucket;

import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "s3BucketResponse")
public class S3BucketResponse {

	private List<S3Bucket> s3Buckets;

	@XmlElement(name = "s3Bucket")
	public List<S3Bucket> getS3Buckets() {
		return s3Buckets;
	}

	public void setS3Buckets(List<S3Bucket> s3Buckets) {
		this.s3Buckets = s3Buckets;
	}
}
