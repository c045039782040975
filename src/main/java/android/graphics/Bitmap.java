/*
 * Adapts an AWT BufferedImage to a minimal Bitmap offering width, height and per-pixel reads,
 * where getPixel returns the image's default-model packed ARGB int.
 */
package android.graphics;

import java.awt.image.BufferedImage;

public class Bitmap {
    private final BufferedImage bufferedImage;

    public int getWidth() {
        return bufferedImage.getWidth();
    }

    public int getHeight() {
        return bufferedImage.getHeight();
    }

    public Bitmap(BufferedImage bufferedImage) {
        this.bufferedImage = bufferedImage;
    }

    /**
     * 获取指定座标处的像素
     */
    public int getPixel(int x, int y) {
        return this.bufferedImage.getRGB(x, y);
    }
}
