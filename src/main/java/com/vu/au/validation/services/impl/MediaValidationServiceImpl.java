/*
 * Validates a media file against rules parsed from an XML document, and also offers two lookups
 * that only probe the file. validate checks the path, parses the rules into validation models,
 * confirms the file exists, probes it with ffprobe into JSON, flattens that into a field map, and
 * passes each model to the validator its type selects. The overall success flag is true only when
 * every per-rule result succeeds. getCommonMediaInfo returns the raw probe JSON as text, and
 * getCustomMediaInfo returns the flattened field map as a list of Info pairs. Probe I/O, parse and
 * interrupt errors become ServiceException.
 */
package com.vu.au.validation.services.impl;

import com.vu.au.api.validation.CustomMediaInfoResponse;
import com.vu.au.api.validation.Info;
import com.vu.au.api.validation.MediaInfoResponse;
import com.vu.au.api.validation.MediaValidationBasic;
import com.vu.au.api.validation.MediaValidationResponse;
import com.vu.au.api.validation.ValidationResult;
import com.vu.au.helpers.exceptions.NotFoundException;
import com.vu.au.helpers.exceptions.ServiceException;
import com.vu.au.helpers.exceptions.ValidationException;
import com.vu.au.helpers.logging.Log;
import com.vu.au.validation.models.ValidationModel;
import com.vu.au.validation.models.validation.parser.ValidationXmlParser;
import com.vu.au.validation.services.MediaValidationService;
import com.vu.au.validation.utils.FFprobe;
import com.vu.au.validation.validators.factory.ValidatorFactory;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.Logger;
import org.json.simple.JSONObject;
import org.json.simple.parser.ParseException;
import org.springframework.stereotype.Component;

@Component
public class MediaValidationServiceImpl implements MediaValidationService {

	/* LOGGING */
	@Log
	private static Logger log;

	/**
	 * Injected probe runner; validate reaches it through getFfprober while the other methods read
	 * the field directly, and setFfprober replaces it.
	 */
	@Inject
	private FFprobe ffprober;

	@Override
	public MediaValidationResponse validate(MediaValidationBasic mediaValidation) throws ServiceException {

		String path = mediaValidation.getPath();
		// The blank check runs before anything else, so a null, empty or whitespace-only path is
		// reported as a ValidationException rather than as a missing file.
		if (StringUtils.isBlank(path)) {
			log.error("The path is missing or empty.");
			throw new ValidationException("The path is missing or empty.");
		}

		log.info("Starting validation for file: \"" + path + "\"");

		List<ValidationModel> validationModels;
		try {
			// The rules are parsed before the file is checked, so a malformed validation document
			// is reported even when the file is also missing.
			validationModels = ValidationXmlParser.getListValidationModel(mediaValidation.getValidation());

		} catch (ValidationException e) {
			log.error(String.format("Error while parsing the validation XML file: %s", e.getMessage()), e);
			throw new ValidationException(
				String.format("Error while parsing the validation XML file: %s", e.getMessage()));
		}

		File f = new File(path);
		// A directory at the path is reported the same way as a missing file.
		if (!f.exists() || f.isDirectory()) {
			log.error(String.format("The file %s was not found", path));
			throw new NotFoundException(String.format("The file %s was not found", path));
		}
		JSONObject mediaInfo;
		try {
			log.info("Getting file media info");
			mediaInfo = getFfprober().probeFile(path);
		} catch (IOException | ParseException | InterruptedException e) {
			log.error("Error while trying to get file media info", e);
			// The message embeds the caught exception's toString, which is its class name followed
			// by its message.
			throw new ServiceException(String.format("Error while trying to get file media info, %s", e));
		}

		// allValid starts true, so an empty rule list gives a successful response with an empty
		// result list.
		boolean allValid = true;
		List<ValidationResult> validationList = new ArrayList<ValidationResult>();
		for (ValidationModel validationUnit : validationModels) {
			// The map comes from the same probe output on every pass and holds only the configured
			// fields that had non-blank values.
			Map<String, String> mediaInfoAsMap = new FFprobe().buildMediaInfoMap(mediaInfo);
			// The validator is picked by the rule's type; one failing rule clears allValid, but
			// every rule is still run and its result kept.
			ValidationResult result = ValidatorFactory.INSTANCE.getValidator(validationUnit.getType()).isValid(validationUnit, mediaInfoAsMap);

			if (!result.isSuccess()) {
				allValid = false;
			}
			validationList.add(result);
		}
		log.info(String.format("The file %s was found", path));

		MediaValidationResponse response = new MediaValidationResponse();
		response.setValidationResults(validationList);
		response.setSuccess(allValid);
		// Both message fields are fixed text; the outcome is carried by the success flag and the
		// per-rule results.
		response.setErrorMessage("Success");
		response.setMessage("Success");
		return response;
	}

	@Override
	public MediaInfoResponse getCommonMediaInfo(String path) throws ServiceException {
		log.info("Starting GetCommonMediaInfo for path: \"" + path + "\"");
		File f = new File(path);
		if (!f.exists() || f.isDirectory()) {
			log.error(String.format("The file %s was not found", path));
			throw new NotFoundException(String.format("The file %s was not found", path));
		}

		JSONObject jsonObject;
		try {
			log.info("Getting file media info");
			jsonObject = ffprober.probeFile(path);
		} catch (IOException | ParseException | InterruptedException e) {
			log.error("Error while trying to get file media info", e);
			throw new ServiceException(String.format("Error while trying to get file media info, %s", e));
		}
		log.info(String.format("The file %s was found", path));
		MediaInfoResponse response = new MediaInfoResponse();
		// The whole ffprobe JSON (streams, format and frames) is returned as one string.
		response.setMediaInfo(jsonObject.toJSONString());
		response.setErrorMessage("Success");
		response.setMessage("Success");
		response.setSuccess(true);

		return response;
	}

	@Override
	public CustomMediaInfoResponse getCustomMediaInfo(String path) throws ServiceException {
		log.info("Starting GetCustomMediaInfo for path: \"" + path + "\"");
		File f = new File(path);
		if (!f.exists() || f.isDirectory()) {
			log.error(String.format("The file %s was not found", path));
			throw new NotFoundException(String.format("The file %s was not found", path));
		}

		Map<String, String> map;
		try {
			log.info("Getting file media info");
			// probeFileAsMap returns only the configured fields, each with its values joined by
			// "|".
			map = ffprober.probeFileAsMap(path);
		} catch (IOException | ParseException | InterruptedException e) {
			log.error("Error while trying to get file media info", e);
			throw new ServiceException(String.format("Error while trying to get file media info, %s", e));
		}
		log.info(String.format("The file %s was found", path));
		CustomMediaInfoResponse response = new CustomMediaInfoResponse();
		List<Info> infoList = parseMapToInfoList(map);
		response.setMediaInfo(infoList);
		response.setErrorMessage("Success");
		response.setMessage("Success");
		response.setSuccess(true);

		return response;
	}

	/**
	 * Builds one Info per map entry, in the map's iteration order, which is unspecified for the
	 * HashMap that FFprobe returns; an empty map gives an empty list.
	 */
	private List<Info> parseMapToInfoList(Map<String, String> map) {
		List<Info> infoList = new ArrayList<Info>(map.size());
		Iterator<Map.Entry<String, String>> it = map.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry<String, String> entry = it.next();
			Info info = new Info(entry.getKey(), entry.getValue());
			infoList.add(info);
		}
		return infoList;
	}

	public FFprobe getFfprober() {
		return ffprober;
	}

	public void setFfprober(FFprobe ffprober) {
		this.ffprober = ffprober;
	}
}
