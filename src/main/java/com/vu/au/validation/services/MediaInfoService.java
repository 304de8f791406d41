/*
 * Contract of the mediainfo-backed service; its tests pass plain paths, file URIs and s3 URIs, and
 * expect 21 fields from both the custom call and the object call.
 */
package com.vu.au.validation.services;

import com.vu.au.api.validation.CustomMediaInfoObjectResponse;
import com.vu.au.api.validation.CustomMediaInfoResponse;
import com.vu.au.api.validation.MediaInfoResponse;
import com.vu.au.api.validation.MediaValidationBasic;
import com.vu.au.api.validation.MediaValidationResponse;
import com.vu.au.helpers.exceptions.ServiceException;

/**
 * Inspects local or S3 media files with the mediainfo command.
 */
public interface MediaInfoService
{

	MediaValidationResponse validate(MediaValidationBasic mediaValidation) throws ServiceException;

	MediaInfoResponse getCommonMediaInfo(String path) throws ServiceException;

	CustomMediaInfoResponse getCustomMediaInfo(String path) throws ServiceException;

	/**
	 * Returns the fields both as the Info list and as one MediaInfoData.
	 */
	CustomMediaInfoObjectResponse getCustomMediaInfoAsObject(String path) throws ServiceException;
}
