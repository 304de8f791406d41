/*
 * Stand-in for the maker's helpers library (not available here): reads XML into a JAXB model.
 */
package com.vu.au.helpers.xml;

import com.vu.au.helpers.exceptions.XmlParserException;

import java.io.StringReader;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;

public final class XmlMarshallHelper {

	private XmlMarshallHelper() {
	}

	public static Object unmarshall(String xml, Class<?> type) throws XmlParserException {
		try {
			return JAXBContext.newInstance(type).createUnmarshaller().unmarshal(new StringReader(xml));
		} catch (JAXBException e) {
			throw new XmlParserException(String.format("Unable to read the XML as %s: %s", type.getSimpleName(), e));
		}
	}
}
