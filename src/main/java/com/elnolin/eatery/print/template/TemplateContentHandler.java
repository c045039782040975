package com.elnolin.eatery.print.template;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Stack;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX handler for the element-style template: template, then header, footer or block, then line or
 * command, then element, then value or style. The top of the stack is always the node that new
 * children attach to.
 */
public class TemplateContentHandler extends DefaultHandler {

	/** The Constant STYLE. 样式*/
	private static final String STYLE = "style";

	/** The Constant VALUE. */
	private static final String VALUE = "value";

	/** The Constant ELEMENT. */
	private static final String ELEMENT = "element";

	/** The Constant COMMAND. */
	private static final String COMMAND = "command";

	/** The Constant LINE. */
	private static final String LINE = "line";

	/** The Constant BLOCK. */
	private static final String BLOCK = "block";

	/** The Constant FOOTER. */
	private static final String FOOTER = "footer";

	/** The Constant HEADER. */
	private static final String HEADER = "header";

	/** The Constant TEMPLATE. */
	private static final String TEMPLATE = "template";

	/** The element. */
	private Element element = null;

	/** The text collected for the current value tag. */
	private StringBuilder valueText = new StringBuilder();

	/** The Constant TAGS. */
	private static final List<String> TAGS = Arrays.asList(TEMPLATE, HEADER,
			BLOCK, FOOTER, LINE, COMMAND, ELEMENT, STYLE, VALUE);

	/** The stack. */
	private Stack<Object> stack = new Stack<Object>();

	/** The document. */
	private Document document;

	/** The front blank count. */
	int frontBlankCount = 0;

	/** The Constant logger. */
	private static final Logger logger = LoggerFactory
			.getLogger(TemplateContentHandler.class);

	/**
	 * Instantiates a new template content handler.
	 */
	public TemplateContentHandler() {
		this.document = new Document();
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
	 * @param ch
	 *            the ch
	 * @param begin
	 *            the begin
	 * @param length
	 *            the length
	 * @throws SAXException
	 *             the sAX exception
	 * @see org.xml.sax.helpers.DefaultHandler#characters(char[], int, int)
	 */
	@Override
	public void characters(char[] ch, int begin, int length)
			throws SAXException {
		// All text chunks inside a value tag are collected and stored, trimmed, at its end tag.
		// Text anywhere else is dropped.
		if (element != null) {
			valueText.append(ch, begin, length);
		}
	}

	/**
	 * (non-Javadoc).
	 * 
	 * @param uri
	 *            the uri
	 * @param localName
	 *            the local name
	 * @param qName
	 *            the q name
	 * @throws SAXException
	 *             the sAX exception
	 * @see org.xml.sax.helpers.DefaultHandler#endElement(java.lang.String,
	 *      java.lang.String, java.lang.String)
	 */
	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		if (stack.isEmpty()) {
			return;
		}
		if (element != null && qName.equalsIgnoreCase(VALUE)) {
			if (valueText.length() > 0) {
				element.setValue(valueText.toString().trim());
			}
			element = null;
		}
		// Only known tags pushed in startElement, so only they pop. Any other tag leaves the stack
		// alone.
		if (TAGS.indexOf(qName.toLowerCase(Locale.ROOT)) >= 0) {
			stack.pop();
		}
	}

	/**
	 * (non-Javadoc).
	 * 
	 * @param uri
	 *            the uri
	 * @param localName
	 *            the local name
	 * @param qName
	 *            the q name
	 * @param atts
	 *            the atts
	 * @throws SAXException
	 *             the sAX exception
	 * @see org.xml.sax.helpers.DefaultHandler#startElement(java.lang.String,
	 *      java.lang.String, java.lang.String, org.xml.sax.Attributes)
	 */
	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes atts) throws SAXException {
		if (qName.equalsIgnoreCase(TEMPLATE)) {
			parseDocumentAttributes(atts);
			stack.push(document);
		} else if (qName.equalsIgnoreCase(HEADER)) {
			// Header and footer are pushed as Blocks, so the line and command tags nested inside
			// them attach to them.
			document.setHeader(new Block());
			stack.push(document.getHeader());
		} else if (qName.equalsIgnoreCase(FOOTER)) {
			document.setFooter(new Block());
			stack.push(document.getFooter());
		} else if (qName.equalsIgnoreCase(BLOCK)) {
			Block block = new Block();
			document.addBlock(block);
			stack.push(block);
		} else if (qName.equalsIgnoreCase(LINE)) {
			Line line = new Line();
			// A line must sit directly inside header, footer or block. Under template the top is
			// the Document and the cast throws ClassCastException.
			Block block = (Block) stack.peek();
			
			String height = atts.getValue("height");
			if (height != null) {
				try {
					// A height that is not an integer is ignored and the line keeps its default.
					line.setHeight(Integer.parseInt(height));
				} catch (Exception e) {
				}
			}
			block.addLine(line);
			stack.push(line);
		} else if (qName.equalsIgnoreCase(COMMAND)) {
			Command command = new Command();
			// A command must sit directly inside a block-type tag.
			Block block = (Block) stack.peek();
			block.setCommand(command);

			parseCommandAttributes(command, atts);
			stack.push(command);
		} else if (qName.equalsIgnoreCase(ELEMENT)) {
			Element element = new Element();
			Line line = (Line) stack.peek();
			line.addElement(element);

			parseElementAttributes(element, atts);
			stack.push(element);
		} else if (qName.equalsIgnoreCase(VALUE)) {
			// The same element is pushed again. The value end tag then pops only that copy, and
			// the element stays the parent of a following style tag.
			Element element = (Element) stack.peek();
			this.element = element;
			valueText.setLength(0);
			stack.push(element);
		} else if (qName.equalsIgnoreCase(STYLE)) {
			Style style = new Style();
			Element element = (Element) stack.peek();
			element.setStyle(style);

			parseStyleAttributes(style, atts);
			stack.push(style);
		}
	}

	/**
	 * Parses the element attributes.
	 * 
	 * @param element
	 *            the element
	 * @param atts
	 *            the atts
	 */
	private void parseElementAttributes(Element element, Attributes atts) {
		// Only "right" and "center" are recognised, in any case. Any other value keeps the
		// element's default alignment.
		String align = atts.getValue("align");
		if (align != null) {
			if (align.equalsIgnoreCase(Element.Align.RIGHT.name())) {
				element.setAlign(Element.Align.RIGHT);
			} else if (align.equalsIgnoreCase(Element.Align.CENTER.name())) {
				element.setAlign(Element.Align.CENTER);
			}
		}

		String width = atts.getValue("width");
		if (width != null) {
			try {
				element.setWidth(Integer.parseInt(width));
			} catch (Exception e) {
			}
		}

		String minWidth = atts.getValue("min-width");
		if (minWidth != null) {
			try {
				element.setMinWidth(Integer.parseInt(minWidth));
			} catch (Exception e) {
			}
		}

		// The format is kept if it works as a SimpleDateFormat pattern, or with String.format on a
		// Date, or on a Double. Example: "yyyy-MM-dd" passes the first try. "%.2f" fails the first
		// two and passes the last, giving "0.00". A format that passes none is dropped.
		String format = atts.getValue("format");
		if (format != null) {
			try {
				new SimpleDateFormat(format).format(new Date());
				element.setFormat(format);
			} catch (Exception ex) {
				try {
					new SimpleDateFormat(format).format(new Date());
					element.setFormat(format);
				} catch (Exception e) {
					try {
						String.format(format, new Date());
						element.setFormat(format);
					} catch (Exception e1) {
						try {
							String.format(format, new Double(0));
							element.setFormat(format);
						} catch (Exception e2) {
						}
					}
				}
			}
		}
	}

	/**
	 * Parses the style attributes.
	 * 
	 * @param style
	 *            the style
	 * @param atts
	 *            the atts
	 */
	private void parseStyleAttributes(Style style, Attributes atts) {
		String contentType = atts.getValue("content-type");
		if (contentType != null) {
			try {
				// The name is upper-cased before valueOf. An unknown name throws, and the style
				// stays TEXT.
				com.elnolin.eatery.print.template.Style.ContentType value = com.elnolin.eatery.print.template.Style.ContentType
						.valueOf(contentType.toUpperCase());
				style.setContentType(value);
			} catch (Exception e) {

			}
		}

		String fontSize = atts.getValue("font-size");
		if (fontSize != null) {
			style.setFontSize(fontSize);
		}

		fontSize = atts.getValue("pos-font-size");
		if (fontSize != null) {
			style.setPosFontSize(fontSize);
		}

		String weight = atts.getValue("font-weight");
		if (weight != null) {
			// Any value other than "bold" in any case gives NORMAL. font-style and color follow
			// the same rule with "italic" and "red".
			style.setFontWeight(weight
					.equalsIgnoreCase(Style.FontWeight.BOLD.name()) ? Style.FontWeight.BOLD
					: Style.FontWeight.NORMAL);
		}

		String fontStyle = atts.getValue("font-style");
		if (fontStyle != null) {
			style.setFontStyle(fontStyle
					.equalsIgnoreCase(Style.FontStyle.ITALIC.name()) ? Style.FontStyle.ITALIC
					: Style.FontStyle.NORMAL);
		}

		String family = atts.getValue("font-family");
		if (family != null) {
			style.setFontFamily(family);
		}

		String color = atts.getValue("color");
		if (color != null) {
			style.setColor(color.equalsIgnoreCase(Style.Color.RED.name()) ? Style.Color.RED
					: Style.Color.BLACK);
		}
	}

	/**
	 * Parses the command attributes.
	 * 
	 * @param command
	 *            the command
	 * @param atts
	 *            the atts
	 */
	private void parseCommandAttributes(Command command, Attributes atts) {
		String method = atts.getValue("method");
		if (method != null) {
			command.setMethod(method);
		}

		String argument = atts.getValue("agument");
		if (argument != null) {
			try {
				// "a,b" gives two arguments. Empty strings between commas are kept, and trailing
				// empty ones are dropped.
				command.setArguments(argument.split(","));
			} catch (Exception e) {
				logger.error(String.format("参数必须以逗号分隔：Method = %s; Aguments = %s",
						method, argument), e);
			}
		}
	}

	/**
	 * Parses the document attributes.
	 * 
	 * @param atts
	 *            the atts
	 */
	private void parseDocumentAttributes(Attributes atts) {
		String version = atts.getValue("version");
		if (version != null) {
			document.setVersion(version);
		}

		String linePerPage = atts.getValue("line-per-page");
		if (linePerPage != null) {
			try {
				// A line-per-page that is not an integer is ignored and the document keeps its
				// default.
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
