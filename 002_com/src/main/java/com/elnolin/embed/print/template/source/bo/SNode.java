/*
 * A segment of one template line: text plus a command string whose layout tokens are parsed out
 * when the segment is created. The last "wN" sets the width multiplier. "ac"/"ar" set center/right
 * alignment and "pN" sets a fixed width, with "p0" meaning auto. Both of these tokens are removed
 * from the command left for the printer. processMultiLine then wraps the text to the width,
 * counting characters above 127 as double width. It pads the last piece per the alignment, or
 * fills a "{-}+" separator with dashes. Without a set or changed width, the text stays one
 * unpadded piece.
 */
package com.elnolin.embed.print.template.source.bo;

import com.elnolin.embed.print.PrintException;
import com.elnolin.embed.print.template.target.bo.TNode;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 原始每行内部的节点信息<br/>
 * 三种状态
 * <ul>
 * <li>普通文本格式： 内容</li>
 * <li>带格式： w2:内容 ($指令标签、内容)</li>
 * <li>分隔线： {-}+</li>
 * </ul>
 * <p/>
 * <p>
 * 一个汉字占用2个宽度
 * </p>
 */
public class SNode {

    // 默认宽度的放大倍数
    private static final int DEFAULT_WIDTH_MULTIPLE = 1;
    // 对齐方式：左对齐
    private static final int ALIGN_LEFT = 1;
    // 对齐方式：居中
    private static final int ALIGN_CENTER = 2;
    // 对齐方式：右对齐
    private static final int ALIGN_RIGHT = 3;
    // 对齐标签：居中
    private static final String TAG_CENTER = "c";
    // 对齐标签：居右
    private static final String TAG_RIGHT = "r";

    // 解析放大倍数的正则表达式
    private static final String WIDTH_MULTIPLE_PATTERN_REGEX = "w(\\d)";
    /**
     * Characters with a code above this value count as two columns, matching the class note that a
     * Chinese character takes two widths.
     */
    private static final int DOUBLE_SPLIE = 127;
    private static final Pattern WIDTH_MULTIPLE_PATTERN = Pattern.compile(WIDTH_MULTIPLE_PATTERN_REGEX);

    // 解析长度的正则表达式
    private static final String LENGTH_PATTERN_REGEX = "p(\\d+)[:]?";
    private static final Pattern LENGTH_PATTERN = Pattern.compile(LENGTH_PATTERN_REGEX);

    // 解析对齐标签的正则表达式
    private static final String ALIGN_REGEX = "a([cr])[:]?";
    private static final Pattern ALIGN_PATTERN = Pattern.compile(ALIGN_REGEX);

    private String cmd;
    private int width;
    private String text;
    private int widthMultiple = DEFAULT_WIDTH_MULTIPLE;
    // 对齐
    private int alignType = ALIGN_LEFT;
    // 最终显示的文本
    private List<TNode> nodeList;
    // 是否设置了长度
    private boolean isWidthSetted = false;
    // 是否进行的自动长度补充
    private boolean isAutoWidth = false;
    // 宽度是否变化过
    private boolean widthChanged = false;

    public SNode(String text) {
        cmd = "fd";
        this.text = text;
        parseLengthAndWidthMultiple();
    }

    public SNode(String cmd, String text) {
        this.cmd = cmd;
        // 如果没有设置宽度，高度，则进行默认设置
        if (cmd.indexOf("w2") == -1 && cmd.indexOf("h2") == -1) {
            this.cmd += ":fd";
        }
        this.text = text;
        parseLengthAndWidthMultiple();
    }

    // 计算出需要的长度
    public void processMultiLine() {
        this.nodeList = new ArrayList<TNode>();
        // 不需要计算多行的输出内容
        if (!isWidthSetted && !widthChanged) {
            TNode tNode = new TNode(cmd, text);
            nodeList.add(tNode);
            return;
        }
        boolean isSplit = false;
        char splitChar = '-';
        // The separator token is replaced by dashes, each counted at the multiplier, until the
        // width is reached. For example, width 10 with "w2" gives 5 dashes.
        if (text.equals("{-}+")) {
            isSplit = true;
        }
        char[] cs = text.toCharArray();
        int len = 0;
        StringBuilder sb = new StringBuilder();
        int realWidth = width;
        if (isSplit) {
            while (len < realWidth) {
                sb.append(splitChar);
                len += widthMultiple;
            }
            TNode tNode = new TNode(cmd, sb.toString());
            nodeList.add(tNode);
            return;
        }
        // 解析
        for (char c : cs) {
            // 一个字符至少为放大倍数的宽度
            len += widthMultiple;
            // 若为汉字，之前已经加上宽度，这里需要再加放大倍数宽度
            if (c > DOUBLE_SPLIE) {
                len += widthMultiple;
            }
            // 超出更换行
            if (len > realWidth) {
                // 该行写入数据
                TNode tNode = new TNode(cmd, sb.toString(), 0, realWidth - len + (c > DOUBLE_SPLIE ? 2 : 1) * widthMultiple);
                nodeList.add(tNode);
                // 开始新行
                sb = new StringBuilder();
                sb.append(c);
                len = widthMultiple;
                // 汉字额外计算
                if (c > DOUBLE_SPLIE) {
                    len += widthMultiple;
                }
            } else if (len == realWidth) {//刚好位数相等
                sb.append(c);
                TNode tNode = new TNode(cmd, sb.toString());
                nodeList.add(tNode);
                sb = new StringBuilder();
                len = 0;
            } else {
                sb.append(c);
            }
        }
        // 最后一行,len !=0 则表明最后一行有数据
        if (len != 0) {
            // 左对齐
            if (alignType == ALIGN_LEFT) {
                TNode tNode = new TNode(cmd, sb.toString(), 0, realWidth - len);
                nodeList.add(tNode);
            } else if (alignType == ALIGN_RIGHT) {// 右对齐
                TNode tNode = new TNode(cmd, sb.toString(), realWidth - len, 0);
                nodeList.add(tNode);
            } else {// 居中
                // Centering puts the odd column on the right: 7 spare columns give 3 before and 4
                // after.
                int w = realWidth - len;
                int splitPosition = w / 2;
                TNode tNode = new TNode(cmd, sb.toString(), splitPosition, w - splitPosition);
                nodeList.add(tNode);
            }
        }
    }

    private String parseLengthAndWidthMultiple() {
        // 1、解析放大倍数
        Matcher widthMultipleMatcher = WIDTH_MULTIPLE_PATTERN.matcher(this.cmd);
        StringBuilder builder = new StringBuilder();
        int end = 0;
        // Only the last "wN" match is kept, and it is a single digit.
        while (widthMultipleMatcher.find()) {
            widthMultiple = Integer.parseInt(widthMultipleMatcher.group(1));
        }

        // 2、解析对齐标签
        Matcher alignMatcher = ALIGN_PATTERN.matcher(cmd);
        builder = new StringBuilder();
        end = 0;
        while (alignMatcher.find()) {
            String align = alignMatcher.group(1);
            // 居中
            if (TAG_CENTER.equals(align)) {
                alignType = ALIGN_CENTER;
                // 右对齐
            } else if (TAG_RIGHT.equals(align)) {
                alignType = ALIGN_RIGHT;
            }
            // Each alignment token, with its optional colon, is cut out of cmd by copying the text
            // between matches.
            builder.append(cmd.substring(end, alignMatcher.start()));
            end = alignMatcher.end();
        }
        // 更新Cmd
        if (end != 0) {
            builder.append(cmd.substring(end));
            cmd = builder.toString();
        }
        // 3、解析长度
        Matcher lengthMatcher = LENGTH_PATTERN.matcher(cmd);
        end = 0;
        builder = new StringBuilder();
        while (lengthMatcher.find()) {
            width = Integer.parseInt(lengthMatcher.group(1));
            // "p0" marks the node for auto width; SLine later fills in the real width through
            // changeWidth.
            if (width == 0) {
                this.isAutoWidth = true;
            }
            this.isWidthSetted = true;
            builder.append(cmd.substring(end, lengthMatcher.start()));
            end = lengthMatcher.end();
        }
        // 更新Cmd
        if (end != 0) {
            builder.append(cmd.substring(end));
            cmd = builder.toString();
        }
        // 默认获取文本长度
        if (!this.isWidthSetted) {
            try {
                // Without "pN", the width is the GB2312 byte length times the multiplier, so "ab中"
                // at "w2" measures (2+2)*2=8.
                this.width = text.getBytes("GB2312").length * widthMultiple;
            } catch (UnsupportedEncodingException e) {
                throw new PrintException("MULTI_003316", e);
            }
        }
        return cmd;
    }

    public boolean isWidthSetted() {
        return this.isWidthSetted;
    }

    public boolean isAutoWidth() {
        return this.isAutoWidth;
    }

    public int getWidthMultiple() {
        return widthMultiple;
    }

    public String getCmd() {
        return cmd;
    }

    public int getWidth() {
        return width;
    }

    public String getText() {
        return text;
    }

    /**
     * Valid only after processMultiLine, which creates the piece list.
     */
    public int getShowLineNumber() {
        return this.nodeList.size();
    }

    public List<TNode> getNodes() {
        return nodeList;
    }

    // 重置节点长度
    public void changeWidth(int width) {
        // Marking the width as changed makes processMultiLine wrap and pad this node even though
        // no "pN" was given.
        this.width = width;
        // 打上宽度已经改变的标签
        widthChanged = true;
    }
}
