package com.elnolin.eatery.print.template;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Stack;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX handler for the compact format: template, then line, then unit, with cmd="..." codes. All
 * lines go into the single block made here, whatever is on the stack.
 */
public class TemplateContentHandler2 extends DefaultHandler {

	private static final String UNIT = "unit";

	private static final String CMD = "cmd";

	private static final String LINE = "line";

	private static final String TEMPLATE = "template";

	public static final String ALIGN_CENTER = "AC";

	public static final String ALIGN_LEFT = "AL";

	public static final String ALIGN_RIGHT = "AR";

	public static final String W2 = "W2";

	public static final String H2 = "H2";

	public static final String W2H2 = "W2H2";

	public static final String H2W2 = "H2W2";

	public static final String LOGO = "LOGO";

	/** The Constant TAGS. */
	private static final List<String> TAGS = Arrays.asList(TEMPLATE, LINE, UNIT);

	/** The stack. */
	private Stack<Object> stack = new Stack<Object>();

	/** The document. */
	private Document document = new Document();

	private Block block = new Block();

	/**
	 * The block is pushed first, so characters() always finds a top element. A stray end tag
	 * cannot empty the stack before the document does.
	 */
	public TemplateContentHandler2() {
		document.addBlock(block);
		stack.push(block);
	}

	/**
	 * Gets the document.
	 * 
	 * @return the document
	 */
	public Document getDocument() {
		return document;
	}

	/**
	 * (non-Javadoc).
	 * 
	 * @param ch the ch
	 * @param begin the begin
	 * @param length the length
	 * @throws SAXException the sAX exception
	 * @see org.xml.sax.helpers.DefaultHandler#characters(char[], int, int)
	 */
	public void characters(char[] ch, int begin, int length) throws SAXException {
		String value = new String(ch, begin, length);
		Element element = null;
		// Text directly inside a line becomes a new element. This includes whitespace between
		// units. Its width is the GBK byte count, so "Total" gives 5 and two Chinese characters
		// give 4.
		Object object = stack.lastElement();
		if (object instanceof Element) {
			element = (Element) object;
		} else {
			if (object instanceof Line) {
				element = new Element();
				((Line) object).addElement(element);
				try {
					element.setWidth(value.getBytes("GBK").length);
				} catch (UnsupportedEncodingException e) {
				}
			}
		}
		if (element != null) {
			element.setValue(value);
		}
	}

	/**
	 * (non-Javadoc).
	 * 
	 * @param uri the uri
	 * @param localName the local name
	 * @param qName the q name
	 * @throws SAXException the sAX exception
	 * @see org.xml.sax.helpers.DefaultHandler#endElement(java.lang.String, java.lang.String,
	 * java.lang.String)
	 */
	public void endElement(String uri, String localName, String qName) throws SAXException {
		if (stack.isEmpty()) {
			return;
		}
		if (TAGS.indexOf(qName.toLowerCase(Locale.ENGLISH)) >= 0) {
			stack.pop();
		}
	}

	/**
	 * (non-Javadoc).
	 * 
	 * @param uri the uri
	 * @param localName the local name
	 * @param qName the q name
	 * @param atts the atts
	 * @throws SAXException the sAX exception
	 * @see org.xml.sax.helpers.DefaultHandler#startElement(java.lang.String, java.lang.String,
	 * java.lang.String, org.xml.sax.Attributes)
	 */
	public void startElement(String uri, String localName, String qName, Attributes atts)
			throws SAXException {
		if (qName.equalsIgnoreCase(TEMPLATE)) {
			parseDocumentAttributes(atts);
			stack.push(document);
		} else if (qName.equalsIgnoreCase(LINE)) {
			Line line = new Line();
			String height = atts.getValue("height");
			if (height != null) {
				try {
					line.setHeight(Integer.parseInt(height));
				} catch (Exception e) {
				}
			}
			block.addLine(line);
			stack.push(line);
		} else if (qName.equalsIgnoreCase(UNIT)) {
			Element unit = new Element();
			Line line = (Line) stack.peek();
			line.addElement(unit);

			parseElementAttributes(unit, atts);
			stack.push(unit);
		}
	}

	/**
	 * Parses the element attributes.
	 * 
	 * @param element the element
	 * @param atts the atts
	 */
	private void parseElementAttributes(Element element, Attributes atts) {
		// Alignment resets to LEFT even when there is no cmd.
		element.setAlign(Element.Align.LEFT);

		String cmd = atts.getValue(CMD);
		if (cmd == null) {
			return;
		}

		// A style is created only when a cmd is present and the element has none yet.
		Style style = element.getStyle();
		if (style == null) {
			style = new Style();
			element.setStyle(style);
		}

		// Spaces are removed, the text upper-cased and split on ':'. "AC:P10:W2H2" gives CENTER,
		// width 10, POS size "2x2" and font "16". Later codes override earlier ones.
		cmd = cmd.replaceAll(" ", "");
		String[] values = cmd.toUpperCase().split(":");
		for (String command : values) {
			if (ALIGN_LEFT.equalsIgnoreCase(command)) {
				element.setAlign(Element.Align.LEFT);
			} else if (ALIGN_CENTER.equalsIgnoreCase(command)) {
				element.setAlign(Element.Align.CENTER);
			} else if (ALIGN_RIGHT.equalsIgnoreCase(command)) {
				element.setAlign(Element.Align.RIGHT);
			} else if (command.startsWith("P")) {
				// Every 'P' is stripped, so "P12" gives width 12. A value that is not a number is
				// ignored.
				command = command.replaceAll("P", "").trim();
				try {
					element.setWidth(Integer.parseInt(command));
				} catch (Exception e) {
				}
			} else if (W2.equalsIgnoreCase(command)) {
				style.setPosFontSize("2x1");
				style.setFontSize("14");
			} else if (H2.equalsIgnoreCase(command)) {
				style.setPosFontSize("1x2");
				style.setFontSize("14");
			} else if (W2H2.equalsIgnoreCase(command) || H2W2.equalsIgnoreCase(command)) {
				style.setPosFontSize("2x2");
				style.setFontSize("16");
			} else if (LOGO.equalsIgnoreCase(command)) {
				style.setContentType(Style.ContentType.IMAGE);
			}
		}
	}

	/**
	 * Parses the document attributes.
	 * 
	 * @param atts the atts
	 */
	private void parseDocumentAttributes(Attributes atts) {
		String version = atts.getValue("version");
		if (version != null) {
			document.setVersion(version);
		}

		String linePerPage = atts.getValue("line-per-page");
		if (linePerPage != null) {
			try {
				document.setLinePerPage(Integer.parseInt(linePerPage));
			} catch (Exception e) {
			}
		}

		String title = atts.getValue("title");
		if (title != null) {
			document.setTitle(title);
		}
	}
}
