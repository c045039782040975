/*
 * Applies an XSLT stylesheet from the classpath to an XML print text and returns the transformed
 * text as a string. Each call builds a fresh factory, stylesheet stream and transformer, so calls
 * share no state. A configuration or transformation error is logged and the call returns null
 * rather than throwing. The stylesheet stream is closed in every case.
 */
package com.elnolin.eatery.print.trans;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.sax.SAXSource;
import javax.xml.transform.stream.StreamResult;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.InputSource;

/**
 * html模板的主要转换类
 */

public class HtmlTransform implements Transform {

    private static final String XSL_RESOURCE = "/schema/template-html-stylesheet.xsl";

    public static final Logger LOGGER = LoggerFactory.getLogger(HtmlTransform.class);

    public HtmlTransform() {
    }

    @Override
    public String transform(String printText) throws IOException {
        // the factory pattern supports different XSLT processors
        TransformerFactory tFactory = TransformerFactory.newInstance();
        // getResourceAsStream returns null when the resource is absent. That null is wrapped
        // without a check, so the failure only appears later as a configuration error, which is
        // logged and leads to a null result.
        InputStream xsl = getClass().getResourceAsStream(XSL_RESOURCE);
        Source stylesheet = new SAXSource(new InputSource(xsl));

        StringWriter resultWriter = null;

        try {
            Transformer transformer = tFactory.newTransformer(stylesheet);
            // printText is parsed as XML, so malformed input raises a TransformerException and
            // ends in the null return.
            Source src = new SAXSource(new InputSource(  new StringReader(printText)));
            resultWriter = new StringWriter();
            // use a StreamResult so the output can be read back as a string
            Result resultWriter2 = new StreamResult(resultWriter);
            transformer.transform(src, resultWriter2);
            return resultWriter.toString();
        } catch (TransformerConfigurationException e) {
            LOGGER.error(e.getMessage(), e);
        } catch (TransformerException e) {
            LOGGER.error(e.getMessage(), e);
        } finally {
            // This null check is needed because the resource lookup can return null.
            if (xsl != null) {
                try {
                    xsl.close();
                } catch (Exception e2) {
                    // DONOTHING
                }
            }
        }
        // Reached only after one of the caught transformer exceptions, so callers must handle a
        // null result.
        return null;
    }
}
