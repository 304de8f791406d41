/*
 * Parses with a default DOM builder and maps only attributes, giving one model per validation
 * element in document order. Unknown types still get a model, and fields are never checked against
 * a table here, so nothing in this parser refuses an unknown field or type.
 */
package com.vu.au.validation.models.validation.parser;

import com.vu.au.helpers.exceptions.ValidationException;
import com.vu.au.validation.models.ListValidationModel;
import com.vu.au.validation.models.RangeValidationModel;
import com.vu.au.validation.models.SingleValueValidationModel;
import com.vu.au.validation.models.ValidationModel;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.commons.lang3.StringUtils;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * Reads the validation XML, {@code <validations><validation type="..." field="..." .../></validations>},
 * into one model per rule: type List gives a ListValidationModel (values), Range a
 * RangeValidationModel (min, max) and any other type a SingleValueValidationModel (value).
 */
public final class ValidationXmlParser {

	private static final String VALIDATION_ELEMENT = "validation";

	private ValidationXmlParser() {
	}

	public static List<ValidationModel> getListValidationModel(String validationXml) throws ValidationException {
		// Null, empty and whitespace-only input are refused before any parsing.
		if (StringUtils.isBlank(validationXml)) {
			throw new ValidationException("The validation XML is missing or empty.");
		}

		NodeList nodes;
		try {
			// getElementsByTagName matches validation elements at any depth, and the root's name
			// is never checked; malformed text such as an unclosed "<validations>" raises
			// SAXException.
			nodes = DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse(new InputSource(new StringReader(validationXml))).getElementsByTagName(VALIDATION_ELEMENT);
		} catch (ParserConfigurationException | SAXException | IOException e) {
			throw new ValidationException(String.format("The validation XML can't be read: %s", e.getMessage()));
		}

		List<ValidationModel> models = new ArrayList<ValidationModel>();
		// Well-formed XML with no validation elements yields an empty list, not an error.
		for (int i = 0; i < nodes.getLength(); i++) {
			Element element = (Element) nodes.item(i);
			ValidationModel model;
			// getAttribute returns "" for a missing attribute, and the match is case-sensitive, so
			// a missing type or "list" falls to the default branch.
			switch (element.getAttribute("type")) {
				case "List":
					ListValidationModel list = new ListValidationModel();
					list.setValues(element.getAttribute("values"));
					model = list;
					break;
				case "Range":
					RangeValidationModel range = new RangeValidationModel();
					range.setMin(element.getAttribute("min"));
					range.setMax(element.getAttribute("max"));
					model = range;
					break;
				default:
					SingleValueValidationModel single = new SingleValueValidationModel();
					single.setValue(element.getAttribute("value"));
					model = single;
					break;
			}
			// Set after the switch for all three kinds; a missing field attribute becomes ""
			// rather than null.
			model.setType(element.getAttribute("type"));
			model.setField(element.getAttribute("field"));
			models.add(model);
		}
		return models;
	}
}
