/*
 * Holds a parsed print document: an optional header and footer, the blocks between them in order,
 * page settings and a free-form attribute map. Blocks are appended one at a time by copying into a
 * longer array. The cash-drawer setting never holds null.
 */
package com.elnolin.eatery.print.template;

import com.elnolin.eatery.print.OpenCashDrawerType;

import java.util.HashMap;
import java.util.Map;

/**
 * 解析后的打印文档：页头、若干块、页尾
 */
public class Document {

    private String id;

    /**
     * Defaults to Template.VERSION, so a document built without setVersion still carries that
     * version.
     */
    private String version = Template.VERSION;

    private String title;

    private int linePerPage;

    private Long timestamp;

    private Block header;

    private Block footer;

    /**
     * Starts empty, so getBlocks returns an empty array, not null, before any addBlock.
     */
    private Block[] blocks = new Block[0];

    private OpenCashDrawerType openCashDrawerType = OpenCashDrawerType.NONE;

    private final Map<String, Object> attributes = new HashMap<String, Object>();

    /**
     * Null blocks are ignored.
     */
    public void addBlock(Block block) {
        if (block != null) {
            // Copies into an array one slot longer and puts the new block last, so insertion order
            // is kept. Each call copies the whole array.
            Block[] temps = new Block[blocks.length + 1];
            System.arraycopy(blocks, 0, temps, 0, blocks.length);
            temps[blocks.length] = block;
            blocks = temps;
        }
    }

    /**
     * Returns the internal array itself. A later addBlock replaces that array, so a reference
     * taken earlier does not see blocks added afterwards.
     */
    public Block[] getBlocks() {
        return blocks;
    }

    public Block getHeader() {
        return header;
    }

    public void setHeader(Block header) {
        this.header = header;
    }

    public Block getFooter() {
        return footer;
    }

    public void setFooter(Block footer) {
        this.footer = footer;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getLinePerPage() {
        return linePerPage;
    }

    public void setLinePerPage(int linePerPage) {
        this.linePerPage = linePerPage;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Null is kept as NONE.
     */
    public OpenCashDrawerType getOpenCashDrawerType() {
        return openCashDrawerType;
    }

    public void setOpenCashDrawerType(OpenCashDrawerType openCashDrawerType) {
        // A null argument is stored as NONE, so callers of the getter need no null check.
        this.openCashDrawerType = openCashDrawerType == null ? OpenCashDrawerType.NONE : openCashDrawerType;
    }

    public Object getAttribute(String name) {
        return attributes.get(name);
    }

    public void setAttribute(String name, Object value) {
        // Setting a name that already exists replaces its value. getAttribute returns null for a
        // name never set.
        attributes.put(name, value);
    }
}
