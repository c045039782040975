package com.elnolin.eatery.print.template;

import java.io.IOException;
import java.io.StringReader;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class TemplateParser {

	/** The Constant logger. */
	private static final Logger logger = LoggerFactory
			.getLogger(TemplateParser.class);

	/**
	 * Creates a parser factory that does not resolve external entities or DTDs.
	 * 
	 * @return the factory
	 */
	private static SAXParserFactory newFactory() {
		// Turns off external entities and external DTD loading. A parser that rejects a feature
		// only logs a warning, and parsing goes on without that setting.
		SAXParserFactory sf = SAXParserFactory.newInstance();
		try {
			sf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			sf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			sf.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
		} catch (Exception e) {
			logger.warn("newFactory()", e);
		}
		return sf;
	}

	/**
	 * Parses the xML.
	 * 
	 * @param value
	 *            the value
	 * @return the document
	 * @throws SAXException
	 *             the sAX exception
	 * @throws IOException
	 *             Signals that an I/O exception has occurred.
	 */
	public static Document parseXML(String value) throws SAXException,
			IOException {
		SAXParserFactory sf = newFactory();

		try {
			SAXParser parser = sf.newSAXParser();
			TemplateContentHandler defaultHandler = new TemplateContentHandler();
			// Control characters other than tab, LF and CR are illegal in XML 1.0 and would abort
			// parsing, so each becomes '?'.
			StringReader reader = new StringReader(value.replaceAll(
					"[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", "?"));
			parser.parse(new InputSource(reader), defaultHandler);

			return defaultHandler.getDocument();
		} catch (ParserConfigurationException e) {
			logger.warn("parse(String)", e);
		}

		// Reached only when no parser can be configured. Parse errors propagate as SAXException.
		return null;
	}

	/**
	 * 解析模板为文档
	 * 
	 * @param value
	 *            the template text
	 * @return the document
	 * @throws SAXException
	 *             the sAX exception
	 * @throws IOException
	 *             Signals that an I/O exception has occurred.
	 */
	public static Document parse(String value) throws SAXException, IOException {
		// The element format is chosen only if "element" occurs and either "?xml" or "template"
		// occurs, at an index above 0. "<?xml" counts because it starts at index 1. A null value
		// throws NullPointerException.
		if ((value.indexOf("?xml") > 0 || value.indexOf("template") > 0)
				&& value.indexOf("element") > 0) {
			Document document = parseXML(value);

			if (document != null) {
				return document;
			}
		}

		// Everything else is treated as a compact fragment and wrapped in one root. The fragment
		// must therefore not carry its own XML declaration.
		String template = String.format("<template>%s</template>", value);
		return parseNewXML(template);
	}

	/**
	 * Parses the new xml.
	 * 
	 * @param value
	 *            the value
	 * @return the document
	 * @throws SAXException
	 *             the sAX exception
	 * @throws IOException
	 *             Signals that an I/O exception has occurred.
	 */
	private static Document parseNewXML(String value) throws SAXException,
			IOException {
		SAXParserFactory sf = newFactory();

		try {
			SAXParser parser = sf.newSAXParser();
			TemplateContentHandler2 defaultHandler = new TemplateContentHandler2();
			StringReader reader = new StringReader(value.replaceAll(
					"[\\x00-\\x08\\x0B-\\x0C\\x0E-\\x1F]", "?"));
			parser.parse(new InputSource(reader), defaultHandler);

			return defaultHandler.getDocument();
		} catch (ParserConfigurationException e) {
			logger.warn("parse(String)", e);
		}

		return null;
	}
}
