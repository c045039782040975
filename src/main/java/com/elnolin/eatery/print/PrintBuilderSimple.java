/*
 * Turns a line-based XML print template into an ESC/POS byte stream. build wraps the template in a
 * bill root and reads each line element into source nodes. The source lines then lay themselves
 * out to charPerLine as target lines. Finally build writes init bytes, each node with its padding,
 * a newline per line and the footer. Command nodes go through the provider's Common wrappers, and
 * a logo command emits the bitmap set by setLogo.
 */
package com.elnolin.eatery.print;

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

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.Node;

public class PrintBuilderSimple {

	private String template;

	private ByteArrayOutputStream output;

	private ICommonProvider provider;

	private Bitmap logo;

	public PrintBuilderSimple(String template) {
		this.template = template;
		this.provider = new DefaultESCPOSProvider();
	}

	public void setCommonProvider(ICommonProvider provider) {
		this.provider = provider;
	}

	public void setOutputCharset(String charset) {

	}

	public final byte[] build(int charPerLine) throws org.dom4j.DocumentException, IOException {
		try {
			// The template is a fragment of line elements, so it is wrapped in a root before
			// parsing; malformed XML fails here.
			Document document = DocumentHelper.parseText(String.format(
					"<bill>%s</bill>", template)); // 装载文档
			Element root = document.getRootElement();

			// 获得子节点

			SBill source = new SBill(charPerLine);

			// Only line children of the root are read; other top-level elements are skipped.
			Iterator<Element> lineNodes = root.elementIterator("line");
			while (lineNodes.hasNext()) {
				Element lineNode = lineNodes.next();
				SLine line = new SLine();
				source.addLine(line);

				Iterator<Node> elementNodes = lineNode.nodeIterator();

				while (elementNodes.hasNext()) {
					Node elementNode = elementNodes.next();

					// Plain text inside a line becomes a node with no command; a child element
					// becomes a node carrying its cmd attribute and its text.
					if (Node.TEXT_NODE == elementNode.getNodeType()) {
						SNode snode = new SNode(elementNode.getText());
						line.addNode(snode);
					} else if (Node.ELEMENT_NODE == elementNode.getNodeType()) {
						Element element = (Element) elementNode;
						SNode snode = new SNode(
								element.attributeValue("cmd"),
								element.getText());
						line.addNode(snode);
					}
				}
			}

			// 目标对象
			TBill target = new TBill();

			List<SLine> sourceLineList = source.getSlineList();
			for (SLine sline : sourceLineList) {
				List<TLine> targetLineList = sline.buildLines();
				target.getLineList().addAll(targetLineList);
			}

			output = new ByteArrayOutputStream();

			output.write(this.provider.getInit());

			Iterator<TLine> tlineIter = target.getLineList().iterator();
			while (tlineIter.hasNext()) {
				TLine tline = tlineIter.next();
				List<TNode> tnodeList = tline.getNodeList();
				for (TNode tnode : tnodeList) {
					// 前空
					if (tnode.getPreSpace() > 0) {
						this.writeSpaces(tnode.getPreSpace());
					}
					// 节点内容;
					String cmd = tnode.getCmd();
					if (cmd != null) {
						// Any cmd containing logo is treated as an image; with no logo set, the
						// node writes nothing but its padding.
						if (cmd.indexOf("logo") != -1) {
							// 图片
							if (logo != null) {
								this.output.write(this.provider.getSelectPrinter());
								this.output.write( this.provider.getImageBytes(logo));
							}
							
						} else {
							// 文字
							Common common = this.provider.getCommon(cmd);
							common.writeBegin(output);
							// Text is encoded as GB2312 between the command's begin and end bytes.
							output.write(tnode.getText().getBytes("GB2312"));
							common.writeEnd(output);
						}						
					} else {
						output.write(tnode.getText().getBytes("GB2312"));
					}
					// 后空
					if (tnode.getEndSpace() > 0) {
						this.writeSpaces(tnode.getEndSpace());
					}
				}

				output.write('\n'); // 样式固定值            
			}

			// 打印时走纸
			output.write(this.provider.getFooter());
			byte[] buf = output.toByteArray();
			return buf;
		} catch (Exception e) {
			throw sneakyThrow(e);
		}
	}

	private void writeSpaces(int blankSpace) throws IOException {
		// Padding is written as a run of spaces wrapped in the fd command: 3 gives fd begin, three
		// spaces, fd end.
		StringBuilder sb = new StringBuilder();
		Common common = this.provider.getCommon("fd");
		common.writeBegin(output);

		for (int i = 0; i < blankSpace; ++i) {
			sb.append(' ');
		}
		output.write(sb.toString().getBytes("GB2312"));
		common.writeEnd(output);
	}

	public byte[] getOutputBytes() {
		// Returns an empty array before build has run; afterwards, a copy of the last built bytes.
		return output != null ? output.toByteArray() : new byte[0];
	}

	public void setLogo(Bitmap logo) {
		this.logo = logo;
	}

	// 不声明地抛出受检异常
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
