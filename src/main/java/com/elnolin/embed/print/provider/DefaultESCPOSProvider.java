/*
 * Supplies fixed ESC/POS byte sequences and builds raster image bytes for a logo. Named commands
 * live in a map seeded by the constructor. getCommon returns a stored entry, or for a colon-joined
 * name it assembles and caches a composite of the known parts. getInit, getFooter and
 * getSelectPrinter return shared static arrays, so a change made by a caller is seen by every
 * later call.
 */
package com.elnolin.embed.print.provider;

import android.graphics.Bitmap;

import com.elnolin.embed.print.Common;
import com.elnolin.embed.print.ICommonProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 默认Esc pos 指令集合
 * 
 * 
 */
public class DefaultESCPOSProvider implements ICommonProvider {

    /**
     * Keyed by command name; getCommon also adds composites here, so the map grows with each new
     * combined name.
     */
    private Map<String, Common> commands = null;

    public DefaultESCPOSProvider() {
        commands = new HashMap<String, Common>();
        addCommon("w2", new byte[] {0x1d, 0x21, 0x10}, new byte[] {0x1d, 0x21, 0x00});
        addCommon("h2", new byte[] {0x1d, 0x21, 0x01}, new byte[] {0x1d, 0x21, 0x00});
        addCommon("w2h2", new byte[] {0x1d, 0x21, 0x11}, new byte[] {0x1d, 0x21, 0x00});
        // Alias: both keys map to the same Common instance.
        commands.put("h2w2", commands.get("w2h2"));
        addCommon("fd", new byte[] {0x1d, 0x21, 0x00}, new byte[] {});
        addCommon("b", new byte[] {0x1b, 0x45, 0x01}, new byte[] {0x1b, 0x45, 0x00});
    }

    @Override
    public final Common getCommon(String cmd) {
        // Exact names, including previously built composites, are returned as is.
        if (this.commands.containsKey(cmd)) {
            return commands.get(cmd);
        } else {
            String[] array;
            if ((array = cmd.split(":")) == null) {
                return null;
            }
            List<Common> list = new ArrayList<Common>();
            // Parts with no entry are dropped silently: "w2:x:b" yields children [w2, b], and a
            // name with no known part yields a Common that writes nothing.
            for (String str : array) {
                if (commands.containsKey(str)) {
                    list.add(commands.get(str));
                }
            }
            Common common = new Common(cmd, list);
            // Once cached, the same combined name returns this same instance on later calls.
            commands.put(cmd, common);
            return common;
        }
    }

    private void addCommon(String cmd, byte[] begin, byte[] end) {
        commands.put(cmd, new Common(cmd, begin, end));
    }

    private static final byte[] initBytes = new byte[] {

    0x1b,

    0x40 };

    @Override
    public final byte[] getInit() {
        return initBytes;
    }

    private static final byte[] footerBytes = new byte[] {0x1d, 0x56, 0x42, 0x00};

    @Override
    public final byte[] getFooter() {
        return footerBytes;
    }

    private static final byte[] selectPrinterBytes = new byte[] {0x1b, 0x3d, 0x01};

    @Override
    public byte[] getSelectPrinter() {
        return selectPrinterBytes;
    }

    private static final byte[] imageHeader = new byte[] {0x1d, 0x76, 0x30, 0x00};

    private byte[] getImageHeader() {
        return imageHeader;
    }

    private int getImageWidth() {
        return 256;
    }

    @Override
    public final byte[] getImageBytes(Bitmap logo) {
        CenteredImage image = new CenteredImage(logo, getImageWidth());
        // Rows are packed eight pixels per byte, rounding up: a width of 256 gives 32 bytes per
        // row, and a width of 250 also gives 32.
        int widthByte = (image.getWidth() + 7) / 8;
        int heightByte = image.getHeight();
        // Size is the header, four size bytes, then one packed row per pixel row; for 32 bytes by
        // 100 rows that is 4 + 4 + 3200 = 3208.
        byte[] result = new byte[getImageHeader().length + 4 + (widthByte * heightByte)];
        System.arraycopy(getImageHeader(), 0, result, 0, getImageHeader().length);
        int i = getImageHeader().length;
        // Width in bytes and height in rows are each written low byte first; 300 rows become 44
        // then 1.
        result[i++] = (byte) (widthByte % 256);
        result[i++] = (byte) (widthByte / 256);
        result[i++] = (byte) (heightByte % 256);
        result[i++] = (byte) (heightByte / 256);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x += 8) {
                int v = 0;
                // Shifting left before each test puts the group's leftmost pixel in the high bit,
                // so black, white, then six black gives 0xBF.
                for (int bit = 0; bit < 8; bit++) {
                    v = v << 1;
                    if (image.isBlack(x + bit, y)) {
                        v = v | 0x01;
                    }
                }
                result[i++] = (byte) v;
            }
        }
        return result;
    }

}
