/*
 * SAX handler that turns a command definition document into a CommandProvider. startElement opens
 * a new POSCommand for each command element and takes the model from a device element. Text inside
 * description and value elements fills the open command, and endElement hands that command to the
 * provider when its element closes. Read getCommandProvider only after parsing has finished.
 */
package com.elnolin.eatery.print.pos;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class CommandContentHandler extends DefaultHandler {

    private static final String MODEL = "model";
    private static final String DEVICE = "device";
    private static final String COMMAND = "command";
    private static final String DESCRIPTION = "description";
    private static final String NAME = "name";
    private static final String VALUE = "value";

    private POSCommand command;
    private CommandProvider provider = new CommandProvider();
    /**
     * Name of the element whose text is being collected; it is null after any end tag, so
     * whitespace between elements is never stored.
     */
    private String qName;
    private StringBuilder text = new StringBuilder();

    public CommandContentHandler() {
    }

    @Override
    public void characters(char[] ch, int begin, int length) throws SAXException {
        // SAX may split one text node over several calls, so the text is buffered and the whole
        // trimmed text so far is set again on each call.
        text.append(ch, begin, length);
        String value = text.toString();

        if (command != null && qName != null) {
            if (qName.equals(DESCRIPTION)) {
                command.setDescription(value.trim());
            } else if (qName.equals(VALUE)) {
                command.setArgument(value.trim());
            }
        }
    }

    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
        if (qName.equalsIgnoreCase(COMMAND)) {
            provider.addCommand(command);
        }
        this.qName = null;
    }

    public CommandProvider getCommandProvider() {
        return provider;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) throws SAXException {
        if (qName.equalsIgnoreCase(COMMAND)) {
            this.command = new POSCommand();
            command.setCommand(atts.getValue(NAME));
        } else if (qName.equalsIgnoreCase(DEVICE)) {
            String model = atts.getValue(MODEL);
            if (model != null && model.trim().length() > 0) {
                provider.setModel(model);
            }
        }
        text.setLength(0);
        this.qName = qName;
    }
}
