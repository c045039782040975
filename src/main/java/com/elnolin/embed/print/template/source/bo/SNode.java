/*
 * Parses a unit's cmd string into a width multiple, an alignment and a column width, removing the
 * alignment and width tokens from cmd. It then splits the text into display pieces that fit that
 * width. The constructors run parseCmd once. setFixedWidth, when used, must come before
 * buildNodes, and buildNodes must run before getNodes or getShowLineNumber. Widths count
 * characters up to 127 as one unit and higher characters as two, each multiplied by the width
 * multiple.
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
 * 模板节点
 * 
 */
public class SNode {

    /**
     * Reads a single digit, so "w2" gives a multiple of 2. When the token appears more than once,
     * the last match wins.
     */
    private final static Pattern multiplePattern = Pattern.compile("w(\\d)");

    /**
     * Matches a "p<digits>" width token with an optional colon. p0 marks auto width, whose real
     * width comes later through setFixedWidth.
     */
    private final static Pattern widthPattern    = Pattern.compile("p(\\d+)[:]?");

    /**
     * Only "c" and "r" are recognized; without them the alignment stays left.
     */
    private final static Pattern alignPattern    = Pattern.compile("a([cr])[:]?");

    private String               cmd;

    /**
     * Width in print units. Without a p token it is the text's GB2312 byte length times the
     * multiple.
     */
    private int                  width;

    private String               text;

    /**
     * 宽度倍数
     */
    private int                  widthMultiple   = 1;
    /**
     * 1表示左对齐,2表示居中对齐,3表示右
     */
    private int                  align           = 1;
    /**
     * 显示效果
     */
    private List<TNode>       nodes;

    /**
     * True when the cmd has a p token, including p0.
     */
    private boolean              widthSetted     = false;

    private boolean              autoWidth       = false;

    /**
     * Set by setFixedWidth, which makes buildNodes split the text even when no p token was given.
     */
    private boolean              widthFixed      = false;

    public SNode(String text) {
        // A node built from text alone gets the default "fd" cmd.
        cmd = "fd";
        this.text = text;
        parseCmd();
    }

    public SNode(String cmd, String text) {
        this.cmd = cmd;
        // A cmd containing w2 or h2 gets no suffix; any other cmd has ":fd" appended before
        // parsing, so "p10" becomes "p10:fd".
        if (cmd.indexOf("w2") == -1 && cmd.indexOf("h2") == -1) {
            //default format text
            this.cmd = cmd + ":fd";
        }
        this.text = text;
        parseCmd();
    }

    /**
     * 构建成打印节点list
     */
    public final void buildNodes() {
        this.nodes = new ArrayList<TNode>();
        // Without a width there is nothing to split against, so the whole text becomes a single
        // piece.
        if (!widthSetted && !widthFixed) {
            TNode node = new TNode(cmd, text);
            nodes.add(node);
            return;
        }
        //分割打印节点
        boolean needLine = false;
        // The literal text "{-}+" stands for a dash rule that fills the width.
        if (text.equals("{-}+")) {
            needLine = true;
        }
        char[] chars = text.toCharArray();
        int finishWidth = 0;
        StringBuilder char_sb = new StringBuilder();
        int totalWidth = width;
        if (needLine) {
            // Adds one dash per multiple. For example, width 10 with multiple 2 gives 5 dashes.
            while (finishWidth < totalWidth) {
                char_sb.append('-');
                finishWidth += widthMultiple;
            }
            TNode node = new TNode(cmd, char_sb.toString());
            nodes.add(node);
        } else {
            for (char c : chars) {
                finishWidth += widthMultiple;
                //汉字处理
                if (c > 127) {
                    finishWidth += widthMultiple;
                }
                // On overflow, the pending text is emitted without the current character, and that
                // character starts the next piece. For example, with width 5 and multiple 1,
                // "abcd" followed by a wide character reaches 6, so the piece "abcd" gets a free
                // width of 5 - 6 + 2 = 1, and the new piece starts at 2.
                if (finishWidth > totalWidth) {
                    TNode node = new TNode(cmd, char_sb.toString(), 0, totalWidth - finishWidth + (c > 127 ? 2 : 1) * widthMultiple);
                    nodes.add(node);
                    char_sb = new StringBuilder();
                    char_sb.append(c);
                    finishWidth = widthMultiple;
                    if (c > 127) {
                        finishWidth += widthMultiple;
                    }
                } else if (finishWidth == totalWidth) {
                    char_sb.append(c);
                    TNode node = new TNode(cmd, char_sb.toString());
                    nodes.add(node);
                    char_sb = new StringBuilder();
                    finishWidth = 0;
                } else {
                    char_sb.append(c);
                }
            }
            // The leftover piece gets the free width on the right for left alignment, on the left
            // for right alignment, or split between both sides when centered. For example, width
            // 10 with 3 units used and centered gives 3 and 4. Empty text produces no pieces at
            // all.
            if (finishWidth != 0) {
                if (this.align == 1) {
                    TNode node = new TNode(cmd, char_sb.toString(), 0, totalWidth - finishWidth);
                    nodes.add(node);
                } else if (this.align == 3) {
                    TNode node = new TNode(cmd, char_sb.toString(), totalWidth - finishWidth, 0);
                    nodes.add(node);
                } else {
                    //align =2 //居中
                    int left = (totalWidth - finishWidth) / 2;
                    int right = totalWidth - finishWidth - left;
                    TNode node = new TNode(cmd, char_sb.toString(), left, right);
                    nodes.add(node);
                }
            }
        }
    }

    /**
     * 解析cmd
     */
    private String parseCmd() {
        //获取width倍数
        Matcher multipleMatcher = multiplePattern.matcher(cmd);
        // Each w<digit> token is read but left in cmd; the last one sets the multiple.
        while (multipleMatcher.find()) {
            String group = multipleMatcher.group(1);
            this.widthMultiple = Integer.parseInt(group);
        }
        //获取align
        Matcher alignMatcher = alignPattern.matcher(cmd);
        int indexStart = 0;
        StringBuilder sb = new StringBuilder();
        boolean matched = false;
        // Alignment tokens are removed from cmd. For example, "ac:p10:fd" becomes "p10:fd" with
        // align 2.
        while (alignMatcher.find()) {
            matched = true;
            String group1 = alignMatcher.group(1);
            if ("c".equals(group1)) {
                this.align = 2;
            } else if ("r".equals(group1)) {
                this.align = 3;
            }
            int startIndex = alignMatcher.start();
            int endIndex = alignMatcher.end();
            sb.append(cmd.substring(indexStart, startIndex));
            indexStart = endIndex;
        }
        if (matched) {
            sb.append(cmd.substring(indexStart));
            String r = sb.toString();
            cmd = r;
        }
        //获取宽度
        Matcher matcher = widthPattern.matcher(cmd);
        indexStart = 0;
        sb = new StringBuilder();
        matched = false;
        // Width tokens are removed the same way. For example, "p10:fd" leaves cmd "fd" with width
        // 10, and p0 also sets auto width.
        while (matcher.find()) {
            matched = true;
            String group1 = matcher.group(1);
            this.width = Integer.parseInt(group1);
            if (this.width == 0) {
                this.autoWidth = true;
            }
            this.widthSetted = true;
            int startIndex = matcher.start();
            int endIndex = matcher.end();
            sb.append(cmd.substring(indexStart, startIndex));
            indexStart = endIndex;
        }
        if (matched) {
            sb.append(cmd.substring(indexStart));
            String r = sb.toString();
            cmd = r;
        }
        // Without a width token, the width is the GB2312 byte length times the multiple. For
        // example, two ASCII letters plus one Chinese character are 4 bytes, which gives 8 with
        // multiple 2.
        if (!widthSetted) {
            try {
                this.width = text.getBytes("GB2312").length * widthMultiple;
            } catch (UnsupportedEncodingException e) {
                throw new PrintException("不支持的字符集,GB2312", e);
            }
        }
        // The returned cmd is the same value already stored in the field.
        return cmd;
    }

    public boolean isWidthSetted() {
        return widthSetted;
    }

    public boolean isAutoWidth() {
        return autoWidth;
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

    public int getShowLineNumber() {
        // Counts the pieces made by the last buildNodes call.
        return nodes.size();
    }

    public List<TNode> getNodes() {
        return nodes;
    }

    /**
     * Replaces the parsed width and forces buildNodes to split the text. SLine uses this to give
     * an auto-width node the space left over in the bill.
     */
    public final void setFixedWidth(int width) {
        this.width = width;
        this.widthFixed = true;
    }

}
