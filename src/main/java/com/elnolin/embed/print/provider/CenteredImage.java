/*
 * Maps a bitmap onto a black-and-white grid of fixed width. The constructor shrinks a wider bitmap
 * in proportion and centres it, and isBlack samples one source pixel for each grid point.
 */
package com.elnolin.embed.print.provider;

import android.graphics.Bitmap;

/**
 * 居中到指定宽度的黑白图片，宽度不超过指定宽度，超出时按比例缩小
 */
class CenteredImage {

    /** 低于该亮度的像素打印为黑点 */
    private static final int THRESHOLD = 128;

    private final Bitmap bitmap;

    private final int width;

    private final int height;

    private final int imageWidth;

    private final int imageHeight;

    private final int offset;

    CenteredImage(Bitmap bitmap, int width) {
        this.bitmap = bitmap;
        this.width = width;
        if (bitmap.getWidth() > width) {
            this.imageWidth = width;
            // Example: a 768x200 bitmap at width 384 becomes 384x100. Math.max keeps a very flat
            // image at least one row tall.
            this.imageHeight = Math.max(1, bitmap.getHeight() * width / bitmap.getWidth());
        } else {
            this.imageWidth = bitmap.getWidth();
            this.imageHeight = bitmap.getHeight();
        }
        this.height = imageHeight;
        // Width 384 and image width 200 give offset 92 blank columns on the left.
        this.offset = (width - imageWidth) / 2;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Points outside the image, and transparent pixels, are white.
     */
    public boolean isBlack(int x, int y) {
        int ix = x - offset;
        if (ix < 0 || ix >= imageWidth || y < 0 || y >= imageHeight) {
            return false;
        }
        // Nearest-pixel sampling: with source width 768 and image width 384, ix 10 reads source
        // column 20.
        int sx = ix * bitmap.getWidth() / imageWidth;
        int sy = y * bitmap.getHeight() / imageHeight;
        int argb = bitmap.getPixel(sx, sy);
        int alpha = (argb >>> 24) & 0xff;
        if (alpha < THRESHOLD) {
            return false;
        }
        int r = (argb >> 16) & 0xff;
        int g = (argb >> 8) & 0xff;
        int b = argb & 0xff;
        // Weighted luminance in thousandths: pure red (255,0,0) gives 76, below 128, so it prints
        // black.
        return (r * 299 + g * 587 + b * 114) / 1000 < THRESHOLD;
    }
}
