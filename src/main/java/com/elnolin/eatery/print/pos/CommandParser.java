/*
 * Loads the command set for a printer model from a classpath XML file and parses it with
 * CommandContentHandler.
 */
package com.elnolin.eatery.print.pos;

import com.elnolin.eatery.print.PrintException;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.SAXException;

public class CommandParser {
	
	private static final Logger logger = LoggerFactory.getLogger(CommandParser.class);

	/**
	 * Looks for commands/<MODEL>.xml with the model upper-cased, first through the thread's
	 * context class loader and then through this class's loader, and falls back to
	 * commands/default.xml in the same order; e.g. model tm88 looks for commands/TM88.xml. The
	 * model must not be null.
	 */
	public static CommandProvider parseModel(String model) throws PrintException {
		URL url = Thread.currentThread().getContextClassLoader().getResource(String.format("commands/%s.xml", model.toUpperCase()));
		if (url == null) {
			url = CommandParser.class.getClassLoader().getResource(String.format("commands/%s.xml", model.toUpperCase()));
		}
		if (url == null) {
			url = Thread.currentThread().getContextClassLoader().getResource(String.format("commands/%s.xml", "default"));
		}
		if (url == null) {
			url = CommandParser.class.getClassLoader().getResource(String.format("commands/%s.xml", "default"));
		}
		InputStream inputStream = null;
		SAXParserFactory sf = SAXParserFactory.newInstance();
		try {
			// do not resolve external entities
			sf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			sf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			SAXParser sp = sf.newSAXParser();
			inputStream = url.openStream();
			CommandContentHandler defaultHandler = new CommandContentHandler();
			sp.parse(inputStream, defaultHandler);
			return defaultHandler.getCommandProvider();
		} catch (SAXException e) {
			throw new PrintException("parse template error.", e);
		} catch (IOException e) {
			throw new PrintException("parse template error.", e);
		} catch (ParserConfigurationException e) {
			logger.error("Please add system property: -Djavax.xml.parsers.DocumentBuilderFactory=com.sun.org.apache.xerces.internal.jaxp.DocumentBuilderFactoryImpl");
			throw new PrintException("parse template error.", e);
		} finally {
			// Closes the stream on every path; a failure while closing is only logged, so it
			// cannot replace the result or the first exception.
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
					logger.error(e.getMessage(), e);
				}
			}
		}
	}
}
