/*
 * Contract of the ffprobe-backed service: the MediaInfoService calls without the object form.
 */
package com.vu.au.validation.services;

import com.vu.au.api.validation.CustomMediaInfoResponse;
import com.vu.au.api.validation.MediaInfoResponse;
import com.vu.au.api.validation.MediaValidationBasic;
import com.vu.au.api.validation.MediaValidationResponse;
import com.vu.au.helpers.exceptions.ServiceException;

/**
 * Inspects local media files with the ffprobe command.
 */
public interface MediaValidationService {

	MediaValidationResponse validate(MediaValidationBasic mediaValidation) throws ServiceException;

	/**
	 * The tests expect ffprobe's raw JSON here, with a compact "codec_name":"h264" for the clip.
	 */
	MediaInfoResponse getCommonMediaInfo(String path) throws ServiceException;

	CustomMediaInfoResponse getCustomMediaInfo(String path) throws ServiceException;
}
