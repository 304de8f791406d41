/*
 * Queries the vault service's s3bucket endpoint through CxfClient. listBuckets sends the given
 * query parameters to vaultServiceUrl under the path "s3bucket" and reads the body as an
 * S3BucketResponse. Any CxfClientBaseException is logged and rethrown as ServiceException carrying
 * its message. getByBucketName adds the bucketName parameter and the common parameters, then
 * treats a null response, a null bucket list or an empty bucket list as not found.
 */
package com.vu.au.validation.utils;

import com.vu.au.helpers.clients.CxfClient;
import com.vu.au.helpers.exceptions.CxfClientBaseException;
import com.vu.au.helpers.exceptions.ServiceException;
import com.vu.au.models.vault.response.S3BucketResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ws.rs.NotFoundException;
import javax.ws.rs.core.Response;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * This class represents the integration layer for the S3 bucket service.
 */
@Component
public class S3BucketServiceCall extends CxfClient {

	private final String S3_BUCKET_SERVICE_PATH = "s3bucket";
	private final String BUCKET_NAME_QUERY_PARAM = "bucketName";
	private Logger log;

	/**
	 * Base URL of the vault service, injected from the vault.service.url property.
	 */
	@Value("${vault.service.url}")
	private String vaultServiceUrl;

	public S3BucketServiceCall() {
		log = LogManager.getLogger(S3BucketServiceCall.class);
	}

	public S3BucketResponse listBuckets(Map<String, String> queryParameters) throws ServiceException {
		Response response;
		List<String> paths = new ArrayList<String>();
		paths.add(S3_BUCKET_SERVICE_PATH);
		try {
			response = list(this.vaultServiceUrl, queryParameters, paths);
		} catch (CxfClientBaseException e) {
			String error = String.format("Unable to make call through CxfClient. Error: %s", e.getMessage());
			log.error(error, e);
			throw new ServiceException(error);
		}
		return response.readEntity(S3BucketResponse.class);
	}

	public S3BucketResponse getByBucketName(String bucket) throws ServiceException {
		Map<String, String> queryParameters = new HashMap<String, String>();
		queryParameters.put(BUCKET_NAME_QUERY_PARAM, bucket);
		addCommonParams(queryParameters);
		S3BucketResponse s3BucketResponse = listBuckets(queryParameters);
		if (s3BucketResponse == null || s3BucketResponse.getS3Buckets() == null
				|| s3BucketResponse.getS3Buckets().isEmpty()) {
			// This is the JAX-RS javax.ws.rs.NotFoundException, not the helpers NotFoundException
			// the validation service throws, so callers catching one will not catch the other.
			throw new NotFoundException();
		}
		return s3BucketResponse;

	}

}
