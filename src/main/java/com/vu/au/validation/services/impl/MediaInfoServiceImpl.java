/*
 * Runs the MediaInfo tool on a local file or an S3 object and returns its XML output in one of
 * several forms: raw, as a flat key/value list, as a typed object, or checked against rules parsed
 * from a validation XML. Each public method resolves the path first. Paths with no scheme or a
 * "file" scheme are checked for existence and for tape residency through StorNext, while other
 * URIs become an HTTP bucket-on-host URL. The single injected MediaInfo builder is then cleared,
 * configured and run. Only the first audio and the first video track supply field values, and all
 * tracks are counted.
 */
package com.vu.au.validation.services.impl;

import com.vu.au.api.validation.CustomMediaInfoObjectResponse;
import com.vu.au.api.validation.CustomMediaInfoResponse;
import com.vu.au.api.validation.Info;
import com.vu.au.api.validation.MediaInfoData;
import com.vu.au.api.validation.MediaInfoModel;
import com.vu.au.api.validation.MediaInfoResponse;
import com.vu.au.api.validation.MediaInfoTrackModel;
import com.vu.au.api.validation.MediaValidationBasic;
import com.vu.au.api.validation.MediaValidationResponse;
import com.vu.au.api.validation.ValidationResult;
import com.vu.au.helpers.exceptions.AccessDeniedException;
import com.vu.au.helpers.exceptions.CommandException;
import com.vu.au.helpers.exceptions.NotFoundException;
import com.vu.au.helpers.exceptions.ServiceException;
import com.vu.au.helpers.exceptions.ValidationException;
import com.vu.au.helpers.exceptions.XmlParserException;
import com.vu.au.helpers.logging.Log;
import com.vu.au.helpers.s3.S3Uri;
import com.vu.au.helpers.s3.formats.BucketOnHostFormat;
import com.vu.au.helpers.s3.utils.S3Protocol;
import com.vu.au.helpers.xml.XmlMarshallHelper;
import com.vu.au.models.vault.response.S3BucketResponse;
import com.vu.au.validation.models.ValidationModel;
import com.vu.au.validation.models.validation.parser.ValidationXmlParser;
import com.vu.au.validation.services.MediaInfoService;
import com.vu.au.validation.services.constants.ValidationServiceConstants;
import com.vu.au.validation.utils.MediaInfo;
import com.vu.au.validation.utils.S3BucketServiceCall;
import com.vu.au.validation.validators.factory.ValidatorFactory;
import com.vu.stornext.FileLocationType;
import com.vu.stornext.StornextException;
import com.vu.stornext.StornextService;
import com.vu.stornext.StornextServiceFactory;

import java.io.File;
import java.io.StringReader;
import java.net.URISyntaxException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.management.InvalidAttributeValueException;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;

import org.apache.commons.io.input.ReaderInputStream;
import org.apache.commons.lang3.StringUtils;
import org.apache.http.client.utils.URIBuilder;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * {@link MediaInfoService}'s invocation implementation.
 */
@Component
public class MediaInfoServiceImpl implements MediaInfoService
{

	private static final String FILE_SCHEMA = "file";
	/**
	 * Greedy regex that removes everything up to and including the last "snfs1" in a path. At
	 * least one character must come before it.
	 */
	private static final String STORNEXT_PATH_PATTERN = ".+snfs1";
	/**
	 * Equals 86,400,000 and fits in an int. It is passed as the third argument when each StorNext
	 * service is created.
	 */
	private static final int TWENTY_FOUR_HS_IN_MS = 24 * 60 * 60 * 1000;

	@Value("${stornext.url}")
	String stornextUrl;

	@Value("${stornext.password}")
	String stornextPassword;

	/**
	 * Comma-separated device names. isOnTape queries each one in turn.
	 */
	@Value("${stornext.devices}")
	String stornextDevices;

	@Log
	Logger log;

	/**
	 * One builder instance is reused by every call, so each method clears it before setting
	 * options.
	 */
	@Autowired
	MediaInfo mediaInfo;

	@Autowired
	S3BucketServiceCall s3BucketServiceCall;

	@Autowired
	StornextServiceFactory stornextServiceFactory;

	/**
	 * Validates the media info of a file against the given validation rules.
	 *
	 * @param mediaValidation
	 *            the file path and the validation XML
	 *
	 * @return the validation results and whether all of them passed
	 *
	 * @throws ServiceException
	 *             in validation error, {@link NotFoundException} if the file
	 *             is not found
	 */
	@Override
	public MediaValidationResponse validate(MediaValidationBasic mediaValidation) throws ServiceException
	{
		String path = mediaValidation.getPath();
		// A blank path is rejected here, before any file system, StorNext or S3 work.
		if (StringUtils.isBlank(path))
		{
			log.error("The path is missing or empty.");
			throw new ValidationException("The path is missing or empty.");
		}

		log.info(new StringBuilder("Starting validation for file: \"").append(path).append("\"").toString());

		String input = path;
		if (isFile(path))
		{
			log.info("Using path as file path");
			validateFile(input);
		}
		else
		{
			log.info("Using path as bucket uri");
			input = getS3BucketUrl(path);
		}

		List<ValidationModel> validationModels;
		try
		{
			// Rules are parsed after the input is resolved but before the tool runs, so a
			// malformed validation XML never triggers a scan.
			validationModels = ValidationXmlParser.getListValidationModel(mediaValidation.getValidation());
		}
		catch (ValidationException e)
		{
			log.error(String.format("Error while parsing the validation XML file: %s", e.getMessage()), e);
			throw new ValidationException(
					String.format("Error while parsing the validation XML file: %s", e.getMessage()));
		}
		// Clears options left on the shared builder by a previous call before they are set again.
		mediaInfo.clear();

		String mediaInfoOutput;
		try
		{
			mediaInfoOutput = mediaInfo.fullScan().language(MediaInfo.RAW_LANGUAGE).output(MediaInfo.XML_OUTPUT)
					.readByHuman(MediaInfo.NO_HUMAN_READABLE).inputFile(input).run();
		}
		catch (InvalidAttributeValueException | CommandException e)
		{
			log.error("Error while trying to get file media info", e);
			throw new ServiceException(String.format("Error while trying to get file media info, %s", e));
		}

		boolean allValid = true;
		List<ValidationResult> validationList = new ArrayList<>();
		for (ValidationModel validationUnit : validationModels)
		{
			// The map is rebuilt from the XML on every iteration, so each validator receives its
			// own freshly unmarshalled map.
			Map<String, String> mediaInfoAsMap = parseMediaInfoToMap(mediaInfoOutput);
			// The validator is chosen by the rule type, and every rule runs even after one fails.
			// With an empty rule list, the response reports success with no results.
			ValidationResult result = ValidatorFactory.INSTANCE.getValidator(validationUnit.getType()).isValid(validationUnit, mediaInfoAsMap);

			if (!result.isSuccess())
			{
				allValid = false;
			}
			validationList.add(result);
		}

		log.info(String.format("The file %s was found", path));

		MediaValidationResponse response = new MediaValidationResponse();
		response.setValidationResults(validationList);
		response.setSuccess(allValid);
		// Both message fields are set to "Success" whatever the outcome, so callers must read the
		// success flag to tell a pass from a failure.
		response.setErrorMessage("Success");
		response.setMessage("Success");

		return response;
	}

	@Override
	public MediaInfoResponse getCommonMediaInfo(String path) throws ServiceException
	{
		MediaInfoResponse response = new MediaInfoResponse();
		log.info(new StringBuilder("Starting GetCommonMediaInfo for path: \"").append(path).append("\"").toString());
		// Unlike validate, there is no blank check here. An empty path has no scheme, is treated
		// as a file, and fails the existence check with NotFoundException.
		String input = path;
		if (isFile(path))
		{
			log.info("Using path as file path");
			validateFile(input);
		}
		else
		{
			log.info("Using path as bucket uri");
			input = getS3BucketUrl(path);
		}

		mediaInfo.clear();

		String mediaInfoOutput;
		try
		{
			mediaInfoOutput = mediaInfo.fullScan().language(MediaInfo.RAW_LANGUAGE).output(MediaInfo.XML_OUTPUT)
					.readByHuman(MediaInfo.NO_HUMAN_READABLE).inputFile(input).run();
		}
		catch (InvalidAttributeValueException | CommandException e)
		{
			log.error("Error while trying to get file media info", e);
			throw new ServiceException(String.format("Error while trying to get file media info, %s", e));
		}

		// The tool's XML is returned unparsed.
		response.setMediaInfo(mediaInfoOutput);
		response.setErrorMessage("Success");
		response.setMessage("Success");
		response.setSuccess(true);

		return response;
	}

	/**
	 * Resolves the input the same way as the public methods and runs the scan. Tool failures are
	 * reported as ValidationException with the underlying message, and the full output is logged.
	 */
	private String obtainMediaInfo(String path) throws ServiceException
	{
		String input = path;

		if (isFile(path))
		{
			log.info("Using path as file path");
			validateFile(input);
		}
		else
		{
			log.info("Using path as bucket uri");
			input = getS3BucketUrl(path);
		}

		mediaInfo.clear();

		try
		{
			String mediaInfoOutput = mediaInfo.fullScan().language(MediaInfo.RAW_LANGUAGE).output(MediaInfo.XML_OUTPUT)
					.readByHuman(MediaInfo.NO_HUMAN_READABLE).inputFile(input).run();

			log.info(String.format("Command output: %s", mediaInfoOutput));

			return mediaInfoOutput;
		}
		catch (InvalidAttributeValueException | CommandException e)
		{
			log.error("Error while trying to get file media info", e);
			throw new ValidationException(e.getMessage());
		}
	}

	@Override
	public CustomMediaInfoResponse getCustomMediaInfo(String path) throws ServiceException
	{
		log.info(new StringBuilder("Starting GetCustomMediaInfo for path: \"").append(path).append("\"").toString());

		String mediaInfoOutput = obtainMediaInfo(path);

		// Item order follows HashMap iteration, so it is not stable across keys.
		List<Info> infoList = parseMediaInfoToInfoList(mediaInfoOutput);

		CustomMediaInfoResponse response = new CustomMediaInfoResponse();
		response.setMediaInfo(infoList);
		response.setErrorMessage("Success");
		response.setMessage("Success");
		response.setSuccess(true);

		return response;
	}

	@Override
	public CustomMediaInfoObjectResponse getCustomMediaInfoAsObject(String path) throws ServiceException
	{
		log.info(new StringBuilder("Starting GetCustomMediaInfo for path: \"").append(path).append("\"").toString());

		String mediaInfoOutput = obtainMediaInfo(path);

		// The same output is unmarshalled twice. The object keeps the scan type as reported, while
		// the list carries it lowercased.
		MediaInfoData mediaInfoData = parseMediaInfoToObject(mediaInfoOutput);
		List<Info> infoList = parseMediaInfoToInfoList(mediaInfoOutput);

		log.info(String.format("In 'getCustomMediaInfoAsObject' infoList: %s", infoList.toString()));

		CustomMediaInfoObjectResponse response = new CustomMediaInfoObjectResponse();
		response.setMediaInfoData(mediaInfoData);
		response.setMediaInfo(infoList);
		response.setErrorMessage("Success");
		response.setMessage("Success");
		response.setSuccess(true);

		return response;
	}

	/**
	 * Validates that the file exists and is not on tape
	 *
	 * @param path
	 * @throws NotFoundException
	 *             if the file is not found
	 * @throws AccessDeniedException
	 *             if the file is on tape
	 */
	private void validateFile(String path) throws NotFoundException, AccessDeniedException
	{
		if (path.startsWith(FILE_SCHEMA))
		{
			path = path.replace("file://", "");
			path = path.replace("%20", " ");
		}

		File file = new File(path);

		// A directory is reported as not found, the same as a missing path.
		if (!(file.exists() && !file.isDirectory()))
		{
			log.error(String.format("The file %s was not found", path));
			throw new NotFoundException(String.format("The file %s was not found", path));
		}
		else
		{
			// StorNext is asked only after the file is known to exist locally, and it receives the
			// decoded path.
			if (isOnTape(path))
			{
				String message = String.format("The file %s is on tape, a disk retrieve is required first", path);
				log.error(message);
				throw new AccessDeniedException(message);
			}
		}
	}

	/**
	 * Gets the url to the AWS S3 bucket from the path in s3 provided in the
	 * input file.
	 *
	 * @param path
	 *            the S3 path
	 * @return the url to the AWS S3 bucket
	 * @throws ServiceException
	 */
	private String getS3BucketUrl(String path) throws ServiceException
	{
		try
		{
			S3Uri s3Uri = new S3Uri(path);

			// Credentials are looked up only when the URI carries no key id. The first bucket
			// record's username and password become the key id and secret.
			if (StringUtils.isBlank(s3Uri.getKeyId()))
			{
				log.info(String.format("Bucket name %s extracted from file URI to get the credentials",
						s3Uri.getBucket()));

				S3BucketResponse s3BucketResponse = s3BucketServiceCall.getByBucketName(s3Uri.getBucket());

				String keyId = s3BucketResponse.getS3Buckets().get(0).getUsername();
				String secretKey = s3BucketResponse.getS3Buckets().get(0).getPassword();

				s3Uri.setKeyId(keyId);
				s3Uri.setSecretKey(secretKey);
			}

			// The URL is always built with HTTP and in bucket-on-host form, whatever protocol the
			// input used.
			s3Uri.setProtocol(S3Protocol.HTTP);
			return s3Uri.getUri(BucketOnHostFormat.class);
		}
		catch (URISyntaxException | InstantiationException | IllegalAccessException | ParseException e)
		{
			// Every parse or reflection failure becomes the same generic ValidationException. The
			// cause is logged but not attached.
			String message = "Fail creating the S3 url with the given information.";
			log.error(message, e);
			throw new ValidationException(message);
		}
	}

	private List<Info> parseMediaInfoToInfoList(String mediaInfoOutput) throws ValidationException
	{
		List<Info> mediaInfoList = new ArrayList<Info>();
		// Each map entry becomes one Info with the same key and value.
		Map<String, String> mediaInfoMap = parseMediaInfoToMap(mediaInfoOutput);

		for (String key : mediaInfoMap.keySet())
		{
			mediaInfoList.add(new Info(key, mediaInfoMap.get(key)));
		}

		return mediaInfoList;
	}

	private Map<String, String> parseMediaInfoToMap(String mediaInfoOutput) throws ValidationException
	{
		MediaInfoModel output;
		Map<String, String> mediaInfoMap = new HashMap<String, String>();

		try
		{
			// A new JAXB context is created on every call.
			JAXBContext jaxbContext = JAXBContext.newInstance(MediaInfoModel.class);

			Unmarshaller jaxbUnmarshaller = jaxbContext.createUnmarshaller();

			output = (MediaInfoModel) jaxbUnmarshaller.unmarshal(new ReaderInputStream(new StringReader(mediaInfoOutput)));
		}
		catch (JAXBException e)
		{
			String message = "Unable to get Media Info metadata from the given file. Failed parsing command output.";
			log.error(message, e);
			throw new ValidationException(message);
		}

		// Counters mark the first track of each kind. For example, with two audio tracks and one
		// video track, the AUDIO_* fields come from the first audio track, AUDIO_TRACK_COUNT is
		// "2" and VIDEO_TRACK_COUNT is "1".
		Integer audioTrackCount = 0;
		Integer videoTrackCount = 0;
		for (MediaInfoTrackModel track : output.getFile().getTrackList())
		{
			// The audio and video checks are separate ifs, so a track can match either one. When a
			// kind is absent, none of its keys except the count are present.
			if (track.getType().equals(MediaInfo.TRACK_TYPE_AUDIO))
			{
				if (audioTrackCount == 0)
				{
					mediaInfoMap.put("AUDIO_BIT_RATE", getValue(track.getBitRate()));
					// Bits per sample, layout and packet count are always empty strings, but the
					// keys still exist for validators.
					mediaInfoMap.put("AUDIO_BITS_PER_SAMPLE", "");
					mediaInfoMap.put("AUDIO_CHANNELS", getValue(track.getChannels()));
					mediaInfoMap.put("AUDIO_CODEC", getValue(track.getCodecString()));
					mediaInfoMap.put("AUDIO_LAYOUT", "");
					mediaInfoMap.put("AUDIO_PACKETS_COUNT", "");
					mediaInfoMap.put("AUDIO_SAMPLE_FREQUENCY", getValue(track.getSamplingRate()));
				}

				audioTrackCount++;
			}
			if (track.getType().equals(MediaInfo.TRACK_TYPE_VIDEO))
			{
				if (videoTrackCount == 0)
				{
					// The video bit rate comes from the maximum bit rate, not the average used for
					// audio.
					mediaInfoMap.put("VIDEO_BIT_RATE", getValue(track.getBitRateMaximum()));
					mediaInfoMap.put("VIDEO_CHROMA_FORMAT", "");
					mediaInfoMap.put("VIDEO_DAR", getValue(track.getDisplayAspectRatioString()));
					// Width and height are joined with a pipe, for example "1920|1080". This uses
					// the raw values rather than getValue.
					mediaInfoMap.put("VIDEO_DIMENSION", String.format("%s|%s", track.getWidth(), track.getHeight()));
					mediaInfoMap.put("VIDEO_FPS", getValue(track.getFrameRate()));
					mediaInfoMap.put("VIDEO_HEIGHT", getValue(track.getHeight()));
					mediaInfoMap.put("VIDEO_LEVEL", "");
					mediaInfoMap.put("VIDEO_PACKETS_COUNT", "");

					String videoProfile = track.getFormatProfile();

					if (!StringUtils.isBlank(videoProfile)
							&& videoProfile.contains("@"))
					{
						videoProfile = videoProfile.substring(0, videoProfile.indexOf("@"));
					}

					mediaInfoMap.put("VIDEO_PROFILE", getValue(videoProfile));

					// The scan type is lowercased only in this map, so "Interlaced" becomes
					// "interlaced".
					mediaInfoMap.put("VIDEO_SCAN_TYPE", getValue(track.getScanType()).toLowerCase());
					mediaInfoMap.put("VIDEO_WIDTH", getValue(track.getWidth()));

					// Translating the video codec through the known values map:
					String videoCodec = ValidationServiceConstants.MEDIA_INFO_VALUES.getOrDefault(track.getCodecString(),
							getValue(track.getCodecString()));
					// A codec not in the constants table falls back to its own value, or to ""
					// when absent.
					mediaInfoMap.put("VIDEO_CODEC", getValue(videoCodec));
				}

				videoTrackCount++;
			}
		}
		// Both counts are always present, as "0" when no track of that kind exists.
		mediaInfoMap.put("AUDIO_TRACK_COUNT", getValue(audioTrackCount));
		mediaInfoMap.put("VIDEO_TRACK_COUNT", getValue(videoTrackCount));

		return mediaInfoMap;
	}

	/**
	 * Builds the same first-track fields as parseMediaInfoToMap into a typed object, using
	 * XmlMarshallHelper instead of a direct JAXB unmarshaller.
	 */
	private MediaInfoData parseMediaInfoToObject(String mediaInfoOutput) throws ValidationException
	{
		MediaInfoModel output;

		try
		{
			output = (MediaInfoModel) XmlMarshallHelper.unmarshall(mediaInfoOutput, MediaInfoModel.class);
		}
		catch (XmlParserException e)
		{
			String message = "Unable to get Media Info metadata from the given file. Failed parsing command output.";
			log.error(message, e);
			throw new ValidationException(message);
		}

		Integer audioTrackCount = 0;
		Integer videoTrackCount = 0;

		MediaInfoData mediaInfoData = new MediaInfoData();

		for (MediaInfoTrackModel track : output.getFile().getTrackList())
		{
			if (track.getType().equals(MediaInfo.TRACK_TYPE_AUDIO))
			{
				if (audioTrackCount == 0)
				{
					mediaInfoData.setAudioBitRate(getValue(track.getBitRate()));
					mediaInfoData.setAudioBitsPerSample("");
					mediaInfoData.setAudioChannels(getValue(track.getChannels()));
					mediaInfoData.setAudioCodec(getValue(track.getCodecString()));
					mediaInfoData.setAudioLayout("");
					mediaInfoData.setAudioPacketsCount("");
					mediaInfoData.setAudioSampleFrequency(getValue(track.getSamplingRate()));
				}

				audioTrackCount++;
			}
			if (track.getType().equals(MediaInfo.TRACK_TYPE_VIDEO))
			{
				if (videoTrackCount == 0)
				{
					mediaInfoData.setVideoBitRate(getValue(track.getBitRateMaximum()));
					mediaInfoData.setVideoChromaFormat("");
					mediaInfoData.setVideoDar(getValue(track.getDisplayAspectRatioString()));
					mediaInfoData.setVideoDimension(String.format("%s|%s", track.getWidth(), track.getHeight()));
					mediaInfoData.setVideoFps(getValue(track.getFrameRate()));
					mediaInfoData.setVideoHeight(getValue(track.getHeight()));
					mediaInfoData.setVideoLevel("");
					mediaInfoData.setVideoPacketsCount("");

					String videoProfile = track.getFormatProfile();

					if (!StringUtils.isBlank(videoProfile)
							&& videoProfile.contains("@"))
					{
						videoProfile = videoProfile.substring(0, videoProfile.indexOf("@"));
					}

					mediaInfoData.setVideoProfile(getValue(videoProfile));

					// Unlike the map, the scan type keeps the tool's casing.
					mediaInfoData.setVideoScanType(getValue(track.getScanType()));
					mediaInfoData.setVideoWidth(getValue(track.getWidth()));

					// Translating the video codec through the known values map:
					String videoCodec = ValidationServiceConstants.MEDIA_INFO_VALUES.getOrDefault(track.getCodecString(),
							track.getCodecString());

					mediaInfoData.setVideoCodec(getValue(videoCodec));
				}

				videoTrackCount++;
			}
		}

		mediaInfoData.setAudioTrackCount(getValue(audioTrackCount));
		mediaInfoData.setVideoTrackCount(getValue(videoTrackCount));

		return mediaInfoData;
	}

	/**
	 * Indicates if the given path is a file path (true) or and http path
	 * (false).
	 *
	 * @param pathUri
	 *            the path to validate
	 *
	 * @return true for a file, or false for an S3 bucket track
	 */
	private boolean isFile(String pathUri)
	{
		try
		{
			URIBuilder uriBuilder = new URIBuilder(pathUri);

			if (uriBuilder.getScheme() != null && !FILE_SCHEMA.equals(uriBuilder.getScheme().toLowerCase()))
			{
				// Scheme is present, but it is not the file one:
				return false;
			}
			// Either the scheme does not exists, or a 'file' protocol is
			// present, so consider that we have a file path:
			return true;
		}
		catch (URISyntaxException e)
		{
			// Just log the exception (the error itself is not critical). An
			// error here means that something went wrong creating the URI
			// object, not validating its values.
			log.error(e.getMessage(), e);
		}

		// Fail-safe value:
		return true;
	}

	/**
	 * Maps null to "" so every map value and object field is non-null.
	 */
	private String getValue(String value)
	{
		if (value == null)
			return "";
		else
			return value;
	}

	private String getValue(Integer value)
	{
		// Maps null to "", otherwise gives the decimal text, so 2 becomes "2".
		if (value == null)
			return "";
		else
			return String.valueOf(value);
	}

	private boolean isOnTape(String path)
	{
		// A new service is created on each check, with the configured URL, password and 24-hour
		// value.
		StornextService service = stornextServiceFactory.createService(stornextUrl, stornextPassword,
				TWENTY_FOUR_HS_IN_MS);
		log.info(String.format("Checking file location in stornext for file: %s", path));

		for (String device : StringUtils.split(stornextDevices, ','))
		{
			FileLocationType locationType = null;
			try
			{
				// Each device is asked with the path relative to the StorNext mount.
				locationType = service.getFileLocation(device, getStornextPath(path));
			}
			catch (StornextException e)
			{
				log.warn(e);
				// A failing device is skipped. If every device fails, the method returns false and
				// the file is treated as not on tape.
				continue;
			}
			if (locationType != null && FileLocationType.TAPE.equals(locationType))
			{
				// The first device reporting TAPE ends the search.
				return true;
			}
		}
		return false;
	}

	private String getStornextPath(String path)
	{
		// For example, "/mnt/snfs1/media/a.mxf" becomes "/media/a.mxf" here, then "media/a.mxf"
		// once the leading separator is removed. A path without "snfs1" is unchanged apart from
		// that strip.
		String justFileName = StringUtils.removePattern(path, STORNEXT_PATH_PATTERN);
		return StringUtils.removeStart(justFileName, String.valueOf(File.separatorChar));
	}

}
