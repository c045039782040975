/*
 * Renders a print template with Apache Velocity against a context that must be supplied through
 * setObject before transform is called; otherwise a NullPointerException is thrown. Input that
 * looks like an XML template containing elements is evaluated as it is. Any other input is first
 * rewritten by TemplateConvert and then evaluated with helper objects added to the context.
 */
package com.elnolin.eatery.print.trans;

import com.elnolin.embed.print.template.convert.TemplateConvert;
import com.elnolin.embed.print.template.utils.FormatUtils;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.Date;

import org.apache.velocity.VelocityContext;
import org.apache.velocity.app.Velocity;
import org.apache.velocity.app.VelocityEngine;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * xml模板以及txt模板的主要转换类
 */
public class VelocityTransform implements Transform {

    private VelocityContext context;

    private Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * xml版本转换
     *
     * @param printData java.lang.String
     * @return java.lang.string
     */
    private String transformXML(String printData) throws IOException {
        if (context == null) {
            throw new NullPointerException("VelocityContext context is null!");
        }
        StringWriter out = new StringWriter();
        StringReader sr = new StringReader(printData);
        VelocityEngine ve = new VelocityEngine();
        // When evaluate reports failure, the untouched input is returned instead of an error.
        if (ve.evaluate(context, out, getClass().getSimpleName(), sr)) {
            return out.toString();
        } else
            return printData;
    }


    @Override
    public String transform(String printData) throws IOException {
        if (context == null) {
            throw new NullPointerException("VelocityContext context is null!");
        }
        // Both checks use indexOf(...) > 0, so a marker at position 0 does not count. For example,
        // "<?xml ...><element/>" has "?xml" at index 1 and also contains "element", so it goes to
        // transformXML.
        if (printData.indexOf("?xml") > 0 || printData.indexOf("template") > 0) {
            if (printData.indexOf("element") > 0) {
                return transformXML(printData);
            }
        }
        TemplateConvert convert = new TemplateConvert(printData);
        String resultTemplate = convert.toString();
        // The helper and the current date are written into the caller's context, so they remain
        // there for later calls.
        context.put("formatUtils", new FormatUtils());
        context.put("now", new Date());
        StringWriter writer = new StringWriter();
        try {
            if (Velocity.evaluate(context, writer, "mystring", resultTemplate)) {
                return writer.toString();
            }
        } catch (Exception e) {
            logger.error(e.getMessage());
            logger.error(printData);
            logger.error(resultTemplate);
        }
        // Reached both when evaluate returns false and after a caught exception, whose details are
        // only logged.
        throw new IOException("Template evaluate error!");
    }

    /**
     * Must be called before transform. The context is kept by reference, and transform writes into
     * it.
     */
    public void setObject(VelocityContext context) {
        this.context = context;
    }
}
