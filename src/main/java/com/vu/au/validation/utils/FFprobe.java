/*
 * Runs ffprobe on a file and turns its JSON output into flat key/value maps. probeFile writes the
 * command into a temporary script, runs it through commons-exec while collecting stdout and
 * stderr, rejects a failed run or any error text, and parses stdout as JSON. parseJSONToMap
 * flattens the audio and video streams into keys such as "video.0.codec_name", then adds track
 * counts, a derived video bitrate and a scan type read from the frames. buildMediaInfoMap then
 * keeps only the fields listed in ValidationServiceConstants. probeFileAsMap chains these steps,
 * and no state is shared between calls.
 */
package com.vu.au.validation.utils;

import com.vu.au.helpers.logging.Log;
import com.vu.au.validation.services.constants.ValidationServiceConstants;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.inject.Singleton;

import org.apache.commons.exec.CommandLine;
import org.apache.commons.exec.DefaultExecutor;
import org.apache.commons.exec.PumpStreamHandler;
import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.logging.log4j.Logger;
import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;
import org.springframework.stereotype.Component;

@Singleton
@Component
public class FFprobe {

	private static final Integer RETURN_CODE_ERROR = -1;
	private static final Integer RETURN_CODE_SUCCESS = 0;

	/* LOGGING */
	@Log
	private static Logger log;

	protected static final String QUOTES = "'";

	public JSONObject probeFile(String path) throws IOException, ParseException, InterruptedException {

		// Backslashes become forward slashes before the path is placed in the shell command.
		path = FilenameUtils.separatorsToUnix(path);

		// Escape single quotes so the path stays a single shell argument
		String quotedPath = path.replace(QUOTES, "'\\''");

		// With the path wrapped in single quotes and each inner quote written as '\'', a path a'b
		// becomes 'a'\''b'. "-v error" limits stderr to errors, and "-read_intervals 0:00%0:05"
		// limits reading to the first five seconds, which bounds the frames list.
		String command = "/usr/local/bin/ffprobe -v error -print_format json -show_streams -show_format -show_frames -read_intervals 0:00%0:05 " + QUOTES + quotedPath + QUOTES;

		// A random UUID with its dashes removed gives each call its own script name, so concurrent
		// probes do not overwrite each other's scripts.
		File script = new File("/tmp/ffprobe" + UUID.randomUUID().toString().replaceAll("-", ""));
		script.createNewFile();
		script.setExecutable(true);
		script.deleteOnExit();
		BufferedWriter output = new BufferedWriter(new FileWriter(script));
		output.write(command);
		output.close();

		CollectingLogOutputStream collectingLogOutputStream = new CollectingLogOutputStream();
		CollectingLogOutputStream collectingErrorOutputStream = new CollectingLogOutputStream();
		PumpStreamHandler psh = new PumpStreamHandler(collectingLogOutputStream, collectingErrorOutputStream);
		// The command line holds only the script path; all quoting of the media path lives inside
		// the script.
		CommandLine commandLine = CommandLine.parse(script.getCanonicalPath());

		log.info(String.format("Running ffprobe with command: %s", command));
		log.info(String.format("Launcher script: %s", script.getCanonicalPath()));
		DefaultExecutor defaultExecutor = new DefaultExecutor();
		defaultExecutor.setStreamHandler(psh);

		int returnCode = RETURN_CODE_ERROR;
		try {
			// With the executor's default exit value of 0, a nonzero exit makes execute throw
			// ExecuteException, an IOException, so that case is reported through the catch with
			// the collected stderr.
			returnCode = defaultExecutor.execute(commandLine);
		} catch (IOException e) {
			String message = String.format("Error while executing command: %s", collectingErrorOutputStream.getLines());
			log.error(message, e);
			throw new IOException(message);
		} finally {
			// The script is deleted whether or not the run succeeded; deleteOnExit above covers
			// the case where this line is never reached.
			Files.deleteIfExists(script.toPath());
		}

		if (returnCode != RETURN_CODE_SUCCESS) {
			String message = String.format("Error while executing command: %s", collectingErrorOutputStream.getLines());
			log.error(message);
			throw new IOException(message);
		}

		JSONParser parser = new JSONParser();
		
		String errorOutput = collectingErrorOutputStream.getLines();
		// Because ffprobe runs with "-v error", any stderr text is an error report, so it fails
		// the probe even when the exit code is 0.
		if (StringUtils.isNotBlank(errorOutput)) {
			String message = String.format("Cannot parse FFprobe output. The command returned this errors:\n %s",
				errorOutput);
			log.error(message);
			throw new IOException(message);
		}

		// Stdout lines are trimmed and joined without separators before parsing; JSON does not
		// need whitespace between tokens, so the joined text still parses.
		return (JSONObject) parser.parse(collectingLogOutputStream.getLines());
	}

	public Map<String, String> probeFileAsMap(String path) throws IOException, ParseException, InterruptedException {
		JSONObject json = probeFile(path);
		return buildMediaInfoMap(json);
	}

	/**
	 * The counters are 1-based and the keys 0-based, so the second video stream's width is stored
	 * as "video.1.width". Streams of any other type, such as subtitles, add no keys.
	 */
	public Map<String, String> parseJSONToMap(JSONObject jsonObject) {

		JSONArray streams = (JSONArray) jsonObject.get("streams");
		int audioTrackCount = 0;
		int videoTrackCount = 0;
		Map<String, String> map = new LinkedHashMap<String, String>();

		for (int i = 0; i < streams.size(); i++) {
			JSONObject stream = (JSONObject) streams.get(i);
			String streamType = (String) stream.get("codec_type");

			if (streamType != null) {

				switch (streamType) {
					case "video":
						videoTrackCount++;
						break;
					case "audio":
						audioTrackCount++;
						break;
					default:
						break;
				}

				constructMap(map, stream, streamType, audioTrackCount, videoTrackCount, "");

				// The counts are rewritten after every typed stream, so they end as totals; two
				// audio streams give audio.0.audio_track_count "2".
				map.put("audio.0.audio_track_count", String.valueOf(audioTrackCount));
				map.put("video.0.video_track_count", String.valueOf(videoTrackCount));
			}
		}
		// A bit_rate already reported by the first video stream is kept; otherwise it is derived
		// from the container's total.
		map.put("video.0.bit_rate", calculateVideoBitrate(jsonObject, map));
		
		JSONArray frames = (JSONArray) jsonObject.get("frames");
		
		// Scan type is "interlaced" as soon as any frame has interlaced_frame 1, "progressive"
		// when frames exist but none does, and "undefined" when there are no frames.
		if(frames != null && !frames.isEmpty()){
			
			String interlacedVideo = "progressive";
			
			for (int i = 0; i < frames.size(); i++) {
				JSONObject frame = (JSONObject) frames.get(i);
				String frameType = "";
				if (frame.get("interlaced_frame")!=null){
					frameType = frame.get("interlaced_frame").toString();
					if(frameType.equals("1")){
						interlacedVideo = "interlaced";
						break;
					}
				}
			}
			
			map.put("video.0.scan_type",interlacedVideo);
			
			return map;
		}
		
		map.put("video.0.scan_type","undefined");
		
		return map;
	}

	/**
	 * The video bitrate is the format bit_rate minus the first audio stream's bit_rate, for
	 * example 5000000 - 128000 = 4872000. The audio part counts as 0 when it is absent or not
	 * numeric. A missing or non-numeric format bit_rate gives "-1".
	 */
	private String calculateVideoBitrate(JSONObject jsonObject, Map<String, String> map) {

		if (map.containsKey("video.0.bit_rate")) {
			return map.get("video.0.bit_rate");
		}

		long audioBitrate = 0;

		try {
			if (map.containsKey("audio.0.bit_rate") && StringUtils.isNumeric(map.get("audio.0.bit_rate"))) {
				audioBitrate = Long.parseLong(map.get("audio.0.bit_rate"));

			}
			JSONObject format = (JSONObject) jsonObject.get("format");
			String formatBitRate = (String) format.get("bit_rate");

			if (!StringUtils.isNumeric(formatBitRate)) {
				return "-1";
			} else {
				return String.valueOf(Long.parseLong(formatBitRate) - audioBitrate);
			}
		} catch (NumberFormatException e) {
			log.info("Error while calculating VIDEO_BITRATE. Setting it to -1");
			return "-1";
		}
	}

	/**
	 * Recursion carries the nested key path, so a "default" entry inside a video stream's
	 * "disposition" object becomes "video.0.disposition.default". Array values match neither
	 * branch and are left out.
	 */
	private void constructMap(Map<String, String> map, JSONObject stream, String streamType, int audioTrackCount,
		int videoTrackCount, String subStreamKey) {

		// Iterates over a copy of the key set, kept in the order the JSON object yields its keys.
		Set<String> values = new LinkedHashSet<String>(stream.keySet());
		for (String key : values) {

			if ((stream.get(key) instanceof String) || (stream.get(key) instanceof Number) || (stream.get(key) instanceof Boolean)) {

				switch (streamType) {
					case "video":
						map.put(streamType + "." + (videoTrackCount - 1) + subStreamKey + "." + key,
							stream.get(key).toString());
						break;
					case "audio":
						map.put(streamType + "." + (audioTrackCount - 1) + subStreamKey + "." + key,
							stream.get(key).toString());
						break;
					default:
						break;
				}

			} else if (stream.get(key) instanceof JSONObject) {

				JSONObject subStream = (JSONObject) stream.get(key);
				constructMap(map, subStream, streamType, audioTrackCount, videoTrackCount, subStreamKey + "." + key);

			}
		}
	}

	/**
	 * For each configured field, path[0] is the stream type and the remaining entries are field
	 * names looked up on stream 0. Found values are joined with "|", for example
	 * {"video","codec_name","bit_rate"} gives "h264|4872000". A field with no values found is left
	 * out.
	 */
	public Map<String, String> buildMediaInfoMap(JSONObject jsonObject) {
		Map<String, String> jsonInfoMap = parseJSONToMap(jsonObject);
		HashMap<String, String> map = new HashMap<>();
		Iterator<Map.Entry<String, String[]>> itMediaInfoFields = ValidationServiceConstants.MEDIA_INFO_FIELDS.entrySet().iterator();
		
		while (itMediaInfoFields.hasNext()) {
			String key = itMediaInfoFields.next().getKey();
			String[] path = ValidationServiceConstants.MEDIA_INFO_FIELDS.get(key);
			List<String> values = new ArrayList<>();
			
			for (int i = 1 ; i < path.length ; i++) {
				String jsonKey = path[0] +".0." + path[i];	
				if(jsonInfoMap.containsKey(jsonKey)) {
					values.add(jsonInfoMap.get(jsonKey));
				}
			}
			
			String mapValue = StringUtils.join(values,"|");
			
			if(StringUtils.isNotBlank(mapValue)){
				map.put(key, mapValue);
			}
		}
		return map;
	}
}
