/*
 * Renders a Velocity template against a context seeded with "formatUtils" and "now", then turns
 * the result into printer bytes. build() only encodes the rendered text. build(width, isBeep) and
 * buildOneLine wrap the output in a <bill> element and parse it with dom4j. Each <line> becomes an
 * SLine of SNodes, which toTLine splits into padded print rows. Each row is written through the
 * command provider's begin/end wrappers, followed by a newline. The shared field out is replaced
 * on every build and also written by writeSpace, so put, setLogo, setQr and setCommonProvider must
 * be called before the build they should affect.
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
import java.io.UnsupportedEncodingException;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.apache.velocity.VelocityContext;
import org.apache.velocity.app.Velocity;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

/**
 * 打印构建实体<br/>
 * 实现 模板 + 数据 = 最终字节数据
 */
public class PrintBuilder {

    // 模板内容
    private String template;

    // 数据模型
    private VelocityContext velocityContext;

    // 打印命令提供者
    private ICommonProvider commonProvider;

    // 输出
    private ByteArrayOutputStream out;
    // LOGO图片
    private Bitmap logo;
    // QR图片
    private Bitmap qr;
    // 字符集
    private String charset;
    // 默认文本输出命令
    private static final String DEFAULT_TXT_CMD = "fd";

    /**
     * 根据模板内容构建
     *
     * @param template
     */
    public PrintBuilder(String template) {
        // Defaults are the ESC/POS provider and GB2312 output; "now" is captured once here, so it
        // holds the construction time, not the build time.
        this.template = template;
        this.commonProvider = new DefaultESCPOSProvider();
        this.velocityContext = new VelocityContext();
        this.velocityContext.put("formatUtils", new FormatUtils());
        this.velocityContext.put("now", new Date());
        this.charset = "GB2312";
    }

    /**
     * 往模型存放对象
     *
     * @param key
     * @param value
     */
    public void put(String key, Object value) {
        // A VelocityContext put with an existing key replaces the old value, so callers can
        // override the seeded "formatUtils" or "now".
        this.velocityContext.put(key, value);
    }

    /**
     * 设置打印命令具体实现
     *
     * @param commonProvider
     */
    public void setCommonProvider(ICommonProvider commonProvider) {
        this.commonProvider = commonProvider;
    }

    /**
     * 设置输出字符集
     *
     * @param charset 输出字符集
     */
    public void setOutputCharset(String charset) {
        // Only the no-argument build() reads this charset; the XML-based builds encode node text
        // and padding as GB2312 directly.
        this.charset = charset;
    }

    /**
     * Plain rendering: the template output is encoded as-is, with no line parsing, no layout and
     * no printer init or end commands.
     */
    public byte[] build() throws IOException {
        StringWriter writer = new StringWriter();
        // "mystring" is only the log tag Velocity puts in error messages for this evaluation.
        Velocity.evaluate(this.velocityContext, writer, "mystring", this.template);
        out = new ByteArrayOutputStream();
        out.write(writer.toString().getBytes(charset));
        return out.toByteArray();
    }

    /**
     * Same parsing and layout as build(width, isBeep), but with a fixed bill width of 10000, so
     * auto-width nodes become very wide. No init, beep or end commands are written, and logo and
     * qr nodes produce nothing besides their padding.
     */
    public byte[] buildOneLine() throws IOException, DocumentException {
        StringWriter writer = new StringWriter();
        Velocity.evaluate(this.velocityContext, writer, "mystring", this.template);
        // Wrapping in <bill> gives several top-level <line> elements a single root; rendered text
        // that is not well-formed XML throws DocumentException here.
        Document doc = DocumentHelper.parseText(String.format("<bill>%s</bill>", writer.toString()));
        Element root = doc.getRootElement();
        SBill sbill = new SBill(10000);
        // 遍历每行
        Iterator<Element> iterator = root.elementIterator("line");
        while (iterator.hasNext()) {
            Element eline = iterator.next();
            SLine sline = new SLine();
            sbill.addLine(sline);
            // 遍历每节点
            Iterator<Node> nodeIterator = eline.nodeIterator();
            while (nodeIterator.hasNext()) {
                Node node = nodeIterator.next();
                // Loose text becomes a plain SNode with command "fd", and element children take
                // their "cmd" attribute. Other node types, such as XML comments, are dropped.
                if (Node.TEXT_NODE == node.getNodeType()) {
                    // 文本节点
                    SNode text = new SNode(node.getText());
                    sline.addNode(text);
                } else if (Node.ELEMENT_NODE == node.getNodeType()) {
                    Element unit = (Element) node;
                    SNode text = new SNode(unit.attributeValue("cmd"), unit.getText());
                    sline.addNode(text);
                }
            }
        }

        // 开始 TLine Tnode 转换
        TBill tbill = new TBill();
        List<SLine> lines = sbill.getSlineList();
        for (SLine sLine : lines) {
            // One source line can yield several printed rows when a node wraps, so all of them are
            // appended in order.
            List<TLine> listTline = sLine.toTLine();
            tbill.getLineList().addAll(listTline);
        }
        out = new ByteArrayOutputStream();
        for (TLine tLine : tbill.getLineList()) {
            List<TNode> nodes = tLine.getNodeList();
            for (TNode sNode : nodes) {
                // 前面空格
                if (sNode.getPreSpace() > 0) {
                    writeSpace(sNode.getPreSpace());
                }
                // 内容
                String cmd = sNode.getCmd();
                if (cmd != null) {
                    // This is a substring test, so any command containing "logo" or "qr" is
                    // treated as an image and skipped in this one-line mode.
                    if (cmd.indexOf("logo") != -1) {
                        // 不处理图片
                    } else if (cmd.indexOf("qr") != -1) {
                        // 不处理二维码
                    } else {
                        Common common = commonProvider.getCommond(cmd);
                        common.printBegin(out);
                        out.write(sNode.getText().getBytes("GB2312"));
                        common.printEnd(out);
                    }
                } else {
                    out.write(sNode.getText().getBytes("GB2312"));
                }
                // 后面的空格
                if (sNode.getEndSpace() > 0) {
                    writeSpace(sNode.getEndSpace());
                }
            }
            // Byte 10 (line feed) ends every row, including the single empty row produced by an
            // empty <line>.
            out.write(10);
        }
        return out.toByteArray();
    }

    /**
     * @param width 打印宽度
     */
    public byte[] build(int width, boolean isBeep) throws DocumentException, UnsupportedEncodingException, IOException {
        // Full print job: render, parse and lay out to the given width, then emit init, rows,
        // optional beep and end. For example, with width 32, a line holding "p0" and "p10" nodes
        // gives the auto node 22 columns.
        StringWriter writer = new StringWriter();
        Velocity.evaluate(this.velocityContext, writer, "mystring", this.template);
        Document doc = DocumentHelper.parseText(String.format("<bill>%s</bill>", writer.toString()));
        Element root = doc.getRootElement();
        SBill sbill = new SBill(width);
        // 遍历每行
        Iterator<Element> iterator = root.elementIterator("line");
        while (iterator.hasNext()) {
            Element eline = iterator.next();
            SLine sline = new SLine();
            sbill.addLine(sline);
            // 遍历每节点
            Iterator<Node> nodeIterator = eline.nodeIterator();
            while (nodeIterator.hasNext()) {
                Node node = nodeIterator.next();
                if (Node.TEXT_NODE == node.getNodeType()) {
                    // 文本节点
                    SNode text = new SNode(node.getText());
                    sline.addNode(text);
                } else if (Node.ELEMENT_NODE == node.getNodeType()) {
                    Element unit = (Element) node;
                    SNode text = new SNode(unit.attributeValue("cmd"), unit.getText());
                    sline.addNode(text);
                }
            }
        }

        // 开始 TLine Tnode 转换
        TBill tbill = new TBill();
        List<SLine> lines = sbill.getSlineList();
        for (SLine sLine : lines) {
            List<TLine> listTline = sLine.toTLine();
            tbill.getLineList().addAll(listTline);
        }
        // 字符画图片进行输出
        out = new ByteArrayOutputStream();
        // 初始化打印机
        out.write(commonProvider.initPrinter());
        for (TLine tLine : tbill.getLineList()) {
            List<TNode> nodes = tLine.getNodeList();
            for (TNode sNode : nodes) {
                // 前面空格
                if (sNode.getPreSpace() > 0) {
                    writeSpace(sNode.getPreSpace());
                }
                // 内容
                String cmd = sNode.getCmd();
                if (cmd != null) {
                    if (cmd.indexOf("logo") != -1) {
                        // 图片节点
                        if (logo != null) {
                            // The image is written only if setLogo supplied one; otherwise the
                            // node outputs nothing, but its surrounding padding is still written.
                            out.write(commonProvider.getSelectPrinter());
                            out.write(commonProvider.transImage(logo));
                        }
                    } else if (cmd.indexOf("qr") != -1) {
                        // 二维码
                        if (qr != null) {
                            out.write(commonProvider.getSelectPrinter());
                            out.write(commonProvider.transImage(qr));
                        }
                    } else {
                        // Non-image commands are resolved by the provider, and the text is
                        // bracketed by that command's begin and end sequences.
                        Common common = commonProvider.getCommond(cmd);
                        common.printBegin(out);
                        out.write(sNode.getText().getBytes("GB2312"));
                        common.printEnd(out);
                    }
                } else {
                    out.write(sNode.getText().getBytes("GB2312"));
                }
                // 后面的空格
                if (sNode.getEndSpace() > 0) {
                    writeSpace(sNode.getEndSpace());
                }
            }
            out.write(10);
        }
        // The beep goes after all rows and before the end command, so it sounds once the content
        // has been sent.
        if (isBeep) {
            out.write(commonProvider.beep());
        }
        out.write(commonProvider.endPrint());
        return out.toByteArray();
    }

    /**
     * @param width 打印宽度
     */
    public byte[] build(int width) throws DocumentException, UnsupportedEncodingException, IOException {
        // Same as the full build without a beep.
        return this.build(width, false);

    }


    // 写入空格
    private void writeSpace(int width) throws IOException, UnsupportedEncodingException {
        // Writes width spaces wrapped in the default "fd" text command; it writes into out, so it
        // is only valid after a build method has created the stream.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < width; i++) {
            sb.append(' ');
        }
        Common common = commonProvider.getCommond(DEFAULT_TXT_CMD);
        common.printBegin(out);
        out.write(sb.toString().getBytes("GB2312"));
        common.printEnd(out);
    }


    public byte[] getOutputBytes() {
        // out stays null until the first build, so an empty array is returned before that;
        // afterwards this returns the latest build's bytes.
        if (out != null) {
            return out.toByteArray();
        } else {
            return new byte[0];
        }
    }


    public void setQr(Bitmap image) {
        this.qr = image;
    }

    public void setLogo(Bitmap image) {
        this.logo = image;
    }
}
