/*
 * Builds a mediainfo command line on top of Command, which is given the double-dash prefix, the
 * equals separator and single-quote quoting. Each builder method records an option, an argument or
 * the input file and returns this, so calls can chain; clear empties arguments, options, input and
 * output so one instance can be reused.
 */
package com.vu.au.validation.utils;

import com.vu.au.helpers.command.Command;
import com.vu.au.helpers.command.Prefix;
import com.vu.au.helpers.command.Quote;
import com.vu.au.helpers.command.Separator;

import javax.management.InvalidAttributeValueException;

import org.springframework.stereotype.Component;

/**
 * MediaInfo command-lines MediaInfo is used to obtain attributes of a video or audio file.
 */

@Component
public class MediaInfo extends Command {
	private static final String COMMAND_NAME = "mediainfo";
	private static final String OPTION_FULL_SCAN = "FullScan";
	private static final String ARGUMENT_LANGUAGE = "Language";
	private static final String ARGUMENT_OUTPUT = "Output";
	private static final String ARGUMENT_READ_BY_HUMAN = "ReadByHuman";

	public static final String RAW_LANGUAGE = "raw";
	public static final String XML_OUTPUT = "XML";
	/**
	 * Passed to readByHuman, which sends it as the text "0".
	 */
	public static final Integer NO_HUMAN_READABLE = 0;
	public static final String TRACK_TYPE_AUDIO = "Audio";
	public static final String TRACK_TYPE_GENERAL = "General";
	public static final String TRACK_TYPE_VIDEO = "Video";

	public MediaInfo() {
		super(COMMAND_NAME, Prefix.DOUBLE_DASH, Separator.EQUAL, Quote.SINGLE);
	}

	public MediaInfo fullScan() throws InvalidAttributeValueException {
		setOption(OPTION_FULL_SCAN);
		return this;
	}

	public MediaInfo language(String language) throws InvalidAttributeValueException {
		setArgument(ARGUMENT_LANGUAGE, language);
		return this;
	}

	public MediaInfo output(String output) throws InvalidAttributeValueException {
		setArgument(ARGUMENT_OUTPUT, output);
		return this;
	}

	public MediaInfo readByHuman(Integer readByHuman) throws InvalidAttributeValueException {
		setArgument(ARGUMENT_READ_BY_HUMAN, String.valueOf(readByHuman));
		return this;
	}

	public MediaInfo inputFile(String inputFile) throws InvalidAttributeValueException {
		setInput(inputFile);
		return this;
	}

	/**
	 * Returns the base Command type, so chaining after clear only reaches Command's methods.
	 */
	public Command clear() {
		clearArguments();
		clearOptions();
		clearInput();
		clearOutput();
		return this;
	}

}
