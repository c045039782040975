/*
 * Turns a Velocity template into one printer byte stream. build fills the template from the shared
 * context, wraps the result in a bill element and parses it as XML. It then turns each line
 * element into an SLine of text and command nodes and expands those into TLines. Finally it writes
 * the init bytes, each node with its padding and commands, a newline per line, and the footer.
 * Variables, provider and logo must be set before build to take effect, and getOutputBytes returns
 * what build wrote.
 */
package com.elnolin.embed.print.template;

import android.graphics.Bitmap;

import com.elnolin.embed.print.Common;
import com.elnolin.embed.print.ICommonProvider;
import com.elnolin.embed.print.provider.DefaultESCPOSProvider;
import com.elnolin.embed.print.template.source.bo.SBill;
import com.elnolin.embed.print.template.source.bo.SLine;
import com.elnolin.embed.print.template.source.bo.SNode;
import com.elnolin.embed.print.template.target.bo.TBill;
import com.elnolin.embed.print.template.target.bo.TLine;
import com.elnolin.embed.print.template.target.bo.TNode;
import com.elnolin.embed.print.template.utils.FormatUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.apache.velocity.VelocityContext;
import org.apache.velocity.app.Velocity;
import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

/**
 * 用于模版打印.
 * 
 * 
 */
public class PrintBuilder {
    /**
     * 打印模版
     */
    private String template;
    /**
     * Defaults to DefaultESCPOSProvider; setCommonProvider replaces it for later builds.
     */
    private ICommonProvider provider;
    /**
     * Created once, so variables put before one build remain for later builds, along with
     * formatUtils and now, which is fixed at construction.
     */
    private VelocityContext context;
    /**
     * Replaced at each build and null until the first build starts.
     */
    private ByteArrayOutputStream output;
    private Bitmap logo;

    /**
     * 必须要指定Template!
     * 
     * @param template
     */
    public PrintBuilder(String template) {
        super();
        this.template = template;
        this.provider = new DefaultESCPOSProvider();
        // init context<---
        context = new VelocityContext();
        context.put("formatUtils", new FormatUtils());
        context.put("now", new Date());
        // init context -->
    }

    public final void putVariable(String key, Object value) {
        context.put(key, value);
    }

    public void setCommonProvider(ICommonProvider commonProvider) {
        this.provider = commonProvider;
    }

    /**
     * 不需要
     * 
     * @param outputCharset
     */
    public void setOutputCharset(String outputCharset) {
    }

    public final byte[] build(int paperWidth) throws org.dom4j.DocumentException, IOException {
        try {
            // 使用模版引擎将模板和参数填充
            StringWriter writer = new StringWriter();
            Velocity.evaluate(context, writer, "mystring", this.template);
            // 解析填充后的模板,使用XmlParser
            Document document = DocumentHelper.parseText(String.format("<bill>%s</bill>", writer.toString()));
            Element root = document.getRootElement();
            @SuppressWarnings("unchecked")
            Iterator<Element> lineIterator = root.elementIterator("line");

            SBill sbill = new SBill(paperWidth);
            // 转换为sbill
            while (lineIterator.hasNext()) {
                Element lineElement = lineIterator.next();
                SLine sline = new SLine();
                sbill.addLine(sline);
                @SuppressWarnings("unchecked")
                Iterator<Node> nodeIterator = lineElement.nodeIterator();
                while (nodeIterator.hasNext()) {
                    Node node = nodeIterator.next();
                    // 文本
                    if (Node.TEXT_NODE == node.getNodeType()) {
                        sline.addNode(new SNode(node.getText()));// 文本
                    } else if (Node.ELEMENT_NODE == node.getNodeType()) {
                        Element element = (Element) node;
                        // The element name is not checked; without a cmd attribute the command is
                        // null, so the text is later printed plain.
                        sline.addNode(new SNode(element.attributeValue("cmd"), element.getText()));// 带指令
                    }
                }
            }
            // sbill ---> tbill
            TBill tbill = new TBill();
            for (SLine sline : sbill.getSlineList()) {
                // Each source line may expand into several target lines, appended in order.
                List<TLine> lineList = sline.buildLines();
                tbill.getLineList().addAll(lineList);
            }
            // 生成打印内容
            output = new ByteArrayOutputStream();
            // 1.追加初始化指令
            output.write(provider.getInit());

            for (TLine tline : tbill.getLineList()) {
                for (TNode tnode : tline.getNodeList()) {
                    // Padding is written through the "fd" command, before and after the node text.
                    if (tnode.getPreSpace() > 0) {// 打印之前的空格
                        writeSpaces(tnode.getPreSpace());
                    }
                    // 还有指令..
                    Common common;
                    if ((tnode.getCmd() != null)) {
                        // Any command containing logo, such as "logo" or "b:logo", prints the
                        // image instead of the node text, and prints nothing when no logo is set.
                        if (tnode.getCmd().indexOf("logo") != -1) {
                            if (this.logo != null) {
                                output.write(provider.getSelectPrinter()); // 打印logo,勿忘先选择打印机
                                output.write(provider.getImageBytes(this.logo));
                            }
                        } else {
                            // Combined names such as "w2:b" are resolved by the provider, and the
                            // text is bracketed by their begin and end bytes.
                            common = provider.getCommon(tnode.getCmd());
                            common.writeBegin(output);
                            // Text is encoded as GB2312 whatever setOutputCharset was given.
                            output.write(tnode.getText().getBytes("GB2312"));
                            common.writeEnd(output);
                        }
                    } else {// 直接打印
                        output.write(tnode.getText().getBytes("GB2312"));
                    }
                    if (tnode.getEndSpace() > 0) {// 打印之后的空格
                        writeSpaces(tnode.getEndSpace());
                    }
                }
                // Byte 10 ends every target line, including lines with no nodes.
                output.write(10); // 换行
            }
            output.write(provider.getFooter());// 写入footer
        }
        catch (Throwable ex) {
            // Rethrows the original exception unchanged, checked ones included, without wrapping
            // it.
            throw sneakyThrow(ex);
        }
        return output.toByteArray();
    }

    /**
     * 打印指定数量的空格.
     * 
     * @param size
     * @throws IOException
     */
    private void writeSpaces(int size) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < size; i++) {
            sb.append(' ');
        }
        // Spaces are bracketed by the provider's fd command; with the default provider that writes
        // its begin bytes and no end bytes.
        Common common = provider.getCommon("fd");
        common.writeBegin(output);
        output.write(sb.toString().getBytes("GB2312"));
        common.writeEnd(output);
    }

    /**
     * Returns a fresh copy of the last build's bytes, or an empty array before any build; after a
     * failed build it holds whatever was written before the failure.
     */
    public byte[] getOutputBytes() {
        if (output != null) {
            return output.toByteArray();
        }
        return new byte[0];
    }

    /**
     * <b>特别地：打印logo暂不支持自定义</b><br>
     * (模版中带有logo指令的位置会打印该logo)。
     * 
     * @param logo
     */
    public void setLogo(Bitmap logo) {
        this.logo = logo;
    }

    /**
     * The unchecked generic cast lets a checked exception pass undeclared; the RuntimeException
     * return type only allows writing throw sneakyThrow(ex), and the method never returns
     * normally.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(
            Throwable e) throws T {
        throw (T) e;
    }

}
