/*
 * Stand-in for the maker's helpers library (not available here): a command line of options,
 * arguments and one quoted input, run through /bin/sh.
 */
package com.vu.au.helpers.command;

import com.vu.au.helpers.exceptions.CommandException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.management.InvalidAttributeValueException;

import org.apache.commons.exec.CommandLine;
import org.apache.commons.exec.DefaultExecutor;
import org.apache.commons.exec.PumpStreamHandler;
import org.apache.commons.lang3.StringUtils;

public class Command {

	private final String name;
	private final Prefix prefix;
	private final Separator separator;
	private final Quote quote;

	private final List<String> options = new ArrayList<String>();
	private final Map<String, String> arguments = new LinkedHashMap<String, String>();
	private String input;
	private String output;

	public Command(String name, Prefix prefix, Separator separator, Quote quote) {
		this.name = name;
		this.prefix = prefix;
		this.separator = separator;
		this.quote = quote;
	}

	protected void setOption(String option) throws InvalidAttributeValueException {
		options.add(requireText("option", option));
	}

	protected void setArgument(String argument, String value) throws InvalidAttributeValueException {
		arguments.put(requireText("argument", argument), requireText(argument, value));
	}

	protected void setInput(String input) throws InvalidAttributeValueException {
		this.input = requireText("input", input);
	}

	protected void clearOptions() {
		options.clear();
	}

	protected void clearArguments() {
		arguments.clear();
	}

	protected void clearInput() {
		input = null;
	}

	protected void clearOutput() {
		output = null;
	}

	/**
	 * Runs the command and returns its standard output.
	 *
	 * @throws CommandException
	 *             when the command exits non-zero or writes to its error stream
	 */
	public String run() throws CommandException {
		StringBuilder line = new StringBuilder(name);
		for (String option : options) {
			line.append(' ').append(prefix.getValue()).append(option);
		}
		for (Map.Entry<String, String> argument : arguments.entrySet()) {
			line.append(' ').append(prefix.getValue()).append(argument.getKey()).append(separator.getValue())
					.append(argument.getValue());
		}
		if (input != null) {
			String q = quote.getValue();
			line.append(' ').append(q).append(input.replace(q, q + "\\" + q + q)).append(q);
		}

		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ByteArrayOutputStream err = new ByteArrayOutputStream();
		DefaultExecutor executor = new DefaultExecutor();
		executor.setStreamHandler(new PumpStreamHandler(out, err));
		try {
			executor.execute(new CommandLine("/bin/sh").addArgument("-c").addArgument(line.toString(), false));
		} catch (IOException e) {
			throw new CommandException(String.format("%s failed: %s %s", name, e.getMessage(),
					err.toString(StandardCharsets.UTF_8)));
		}
		if (err.size() > 0) {
			throw new CommandException(String.format("%s wrote errors: %s", name, err.toString(StandardCharsets.UTF_8)));
		}
		output = out.toString(StandardCharsets.UTF_8);
		return output;
	}

	private static String requireText(String what, String value) throws InvalidAttributeValueException {
		if (StringUtils.isBlank(value)) {
			throw new InvalidAttributeValueException(String.format("The %s is blank", what));
		}
		return value;
	}
}
