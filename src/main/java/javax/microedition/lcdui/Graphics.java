/*
 * Carries out MIDP drawing on an android.graphics.Canvas: colors go into one shared Paint with
 * full alpha, the translation tx, ty is added to each coordinate, and the clip is kept both in
 * fields in canvas coordinates and on the canvas under one save level. Strings draw with the
 * Font's own Paint; regions and RGB arrays become Bitmaps drawn at the anchored, translated point.
 */
package javax.microedition.lcdui;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * MIDP drawing on an android.graphics.Canvas. The translation is kept here and added to every
 * coordinate; setClip replaces the clip, as in MIDP.
 */
public class Graphics {
    /**
     * drawString tests HCENTER before RIGHT, and BOTTOM, then VCENTER, then BASELINE, falling back
     * to LEFT and TOP.
     */
    public static final int HCENTER = 1;
    public static final int VCENTER = 2;
    public static final int LEFT = 4;
    public static final int RIGHT = 8;
    public static final int TOP = 16;
    public static final int BOTTOM = 32;
    public static final int BASELINE = 64;

    public android.graphics.Canvas mCanvas;
    public Paint mPaint = new Paint();

    private Font font = Font.getDefaultFont();
    /**
     * Added to every coordinate passed in; translate calls add up.
     */
    private int tx, ty;
    /**
     * Clip in canvas coordinates, translation included; getClipX and getClipY subtract the current
     * translation.
     */
    private int clipX, clipY, clipW, clipH;
    /**
     * mCanvas.save() value from before the current clip, or -1 before any setClip; restoring to it
     * undoes that clip.
     */
    private int baseSave = -1;

    public Graphics() {
        this(new android.graphics.Canvas());
    }

    public Graphics(android.graphics.Canvas canvas) {
        mCanvas = canvas;
        mPaint.setColor(0xFF000000);
        // The first clip is the whole canvas from the origin.
        clipW = canvas.getWidth();
        clipH = canvas.getHeight();
    }

    public void setColor(int rgb) {
        // Alpha is forced to FF, so 0x336699 draws as 0xFF336699 and any high byte given has no
        // effect.
        mPaint.setColor(0xFF000000 | rgb);
    }

    public void setColor(int r, int g, int b) {
        // Each channel is masked to 8 bits, so r = 256 counts as 0.
        setColor((r & 0xFF) << 16 | (g & 0xFF) << 8 | (b & 0xFF));
    }

    public int getColor() {
        return mPaint.getColor() & 0xFFFFFF;
    }

    public Font getFont() {
        return font;
    }

    public void setFont(Font f) {
        font = f == null ? Font.getDefaultFont() : f;
    }

    public void translate(int x, int y) {
        tx += x;
        ty += y;
    }

    public int getTranslateX() {
        return tx;
    }

    public int getTranslateY() {
        return ty;
    }

    public void setClip(int x, int y, int w, int h) {
        // Undoes the previous clip so the new one replaces it; Android clips only intersect and
        // could never grow again.
        if (baseSave >= 0) {
            mCanvas.restoreToCount(baseSave);
        }
        baseSave = mCanvas.save();
        clipX = x + tx;
        clipY = y + ty;
        // A negative size becomes 0, an empty clip.
        clipW = Math.max(w, 0);
        clipH = Math.max(h, 0);
        mCanvas.clipRect(clipX, clipY, clipX + clipW, clipY + clipH);
    }

    public void clipRect(int x, int y, int w, int h) {
        // Intersects the current clip with the rectangle; clip (0,0,100,100) and rect
        // (50,50,100,100) with no translation give (50,50,50,50).
        int x0 = Math.max(clipX, x + tx), y0 = Math.max(clipY, y + ty);
        int x1 = Math.min(clipX + clipW, x + tx + w), y1 = Math.min(clipY + clipH, y + ty + h);
        // Back to translated coordinates, since setClip adds tx, ty again; a disjoint rectangle
        // gives a negative size that setClip turns into 0.
        setClip(x0 - tx, y0 - ty, x1 - x0, y1 - y0);
    }

    public int getClipX() {
        return clipX - tx;
    }

    public int getClipY() {
        return clipY - ty;
    }

    public int getClipWidth() {
        return clipW;
    }

    public int getClipHeight() {
        return clipH;
    }

    /**
     * Fill and stroke share one Paint, so each shape call sets the style first.
     */
    private Paint paint(Paint.Style style) {
        mPaint.setStyle(style);
        return mPaint;
    }

    public void drawLine(int x1, int y1, int x2, int y2) {
        // The .5 offsets put strokes on pixel centers, so integer coordinates cover whole pixels.
        mCanvas.drawLine(x1 + tx + .5f, y1 + ty + .5f, x2 + tx + .5f, y2 + ty + .5f, paint(Paint.Style.STROKE));
    }

    public void drawRect(int x, int y, int w, int h) {
        // The outline covers columns x to x+w, one pixel wider than fillRect of the same w.
        mCanvas.drawRect(x + tx + .5f, y + ty + .5f, x + tx + w + .5f, y + ty + h + .5f, paint(Paint.Style.STROKE));
    }

    public void fillRect(int x, int y, int w, int h) {
        mCanvas.drawRect(x + tx, y + ty, x + tx + w, y + ty + h, paint(Paint.Style.FILL));
    }

    public void drawRoundRect(int x, int y, int w, int h, int aw, int ah) {
        // MIDP gives full arc sizes and Android takes corner radii, so aw 10 gives radius 5.
        mCanvas.drawRoundRect(new RectF(x + tx, y + ty, x + tx + w, y + ty + h), aw / 2f, ah / 2f, paint(Paint.Style.STROKE));
    }

    public void fillRoundRect(int x, int y, int w, int h, int aw, int ah) {
        mCanvas.drawRoundRect(new RectF(x + tx, y + ty, x + tx + w, y + ty + h), aw / 2f, ah / 2f, paint(Paint.Style.FILL));
    }

    /** MIDP angles run counter-clockwise from 3 o'clock; Android's run clockwise. */
    public void drawArc(int x, int y, int w, int h, int start, int arc) {
        // Negated angles turn counter-clockwise into clockwise: start 0, arc 90 becomes sweep -90,
        // the upper-right quarter.
        mCanvas.drawArc(new RectF(x + tx, y + ty, x + tx + w, y + ty + h), -start, -arc, false, paint(Paint.Style.STROKE));
    }

    public void fillArc(int x, int y, int w, int h, int start, int arc) {
        mCanvas.drawArc(new RectF(x + tx, y + ty, x + tx + w, y + ty + h), -start, -arc, true, paint(Paint.Style.FILL));
    }

    public void fillTriangle(int x1, int y1, int x2, int y2, int x3, int y3) {
        Path p = new Path();
        p.moveTo(x1 + tx, y1 + ty);
        p.lineTo(x2 + tx, y2 + ty);
        p.lineTo(x3 + tx, y3 + ty);
        p.close();
        mCanvas.drawPath(p, paint(Paint.Style.FILL));
    }

    public void drawString(String s, int x, int y, int anchor) {
        // The current color is copied into the font's Paint on each call; the default Font is
        // shared.
        Paint p = font.paint;
        p.setColor(mPaint.getColor());
        Paint.FontMetrics fm = p.getFontMetrics();
        float w = p.measureText(s);
        float dx = (anchor & HCENTER) != 0 ? -w / 2 : (anchor & RIGHT) != 0 ? -w : 0;
        // Android draws text at the baseline: BOTTOM lifts by the descent, VCENTER centers on
        // ascent and descent, BASELINE keeps y, TOP drops by the ascent (ascent -15 moves y down
        // 15).
        float dy = (anchor & BOTTOM) != 0 ? -fm.descent
                : (anchor & VCENTER) != 0 ? -(fm.ascent + fm.descent) / 2
                : (anchor & BASELINE) != 0 ? 0 : -fm.ascent;
        mCanvas.drawText(s, x + tx + dx, y + ty + dy, p);
    }

    private static int anchorX(int x, int w, int anchor) {
        // Integer halving: x 100, w 31 with HCENTER gives 85.
        return (anchor & HCENTER) != 0 ? x - w / 2 : (anchor & RIGHT) != 0 ? x - w : x;
    }

    private static int anchorY(int y, int h, int anchor) {
        // VCENTER is tested before BOTTOM; BASELINE counts as TOP for images.
        return (anchor & VCENTER) != 0 ? y - h / 2 : (anchor & BOTTOM) != 0 ? y - h : y;
    }

    public void drawImage(Image img, int x, int y, int anchor) {
        mCanvas.drawBitmap(img.mBitmap, anchorX(x, img.getWidth(), anchor) + tx,
                anchorY(y, img.getHeight(), anchor) + ty, null);
    }

    /**
     * Draws part of an image with one of the eight MIDP transforms (Sprite.TRANS_*: bit 1 mirrors,
     * and 0, 5, 3, 6 / 2, 7, 1, 4 are the rotations by 0, 90, 180 and 270 degrees).
     */
    public void drawRegion(Image src, int xs, int ys, int w, int h, int transform, int xd, int yd, int anchor) {
        Matrix m = new Matrix();
        boolean mirror = transform == 2 || transform == 7 || transform == 1 || transform == 4;
        int rot;
        switch (transform) {
            case 5: case 7: rot = 90; break;
            case 3: case 1: rot = 180; break;
            case 6: case 4: rot = 270; break;
            default: rot = 0;
        }
        if (mirror) {
            // Mirroring about the region's center comes first, then rotation about the origin.
            m.postScale(-1, 1, w / 2f, h / 2f);
        }
        m.postRotate(rot);
        RectF r = new RectF(0, 0, w, h);
        // Mapping the rectangle gives the turned size and position: w 40, h 20 turned by 90 lands
        // at left -20, top 0, 20 wide, 40 high.
        m.mapRect(r);
        int dw = (int) r.width(), dh = (int) r.height();
        // Subtracting r.left and r.top moves the turned region back to 0,0 before the anchored,
        // translated offset is added.
        m.postTranslate(anchorX(xd, dw, anchor) + tx - r.left, anchorY(yd, dh, anchor) + ty - r.top);
        // The region must lie inside the source bitmap or createBitmap throws.
        Bitmap part = Bitmap.createBitmap(src.mBitmap, xs, ys, w, h);
        mCanvas.drawBitmap(part, m, null);
    }

    public void drawRGB(int[] argb, int offset, int scan, int x, int y, int w, int h, boolean alpha) {
        // Bitmap.createBitmap refuses zero sizes, so empty areas draw nothing.
        if (w <= 0 || h <= 0) {
            return;
        }
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // Reads h rows of w pixels, starting at offset and stepping scan entries per row.
        b.setPixels(argb, offset, scan, 0, 0, w, h);
        if (!alpha) {
            b.setHasAlpha(false);
        }
        mCanvas.drawBitmap(b, x + tx, y + ty, null);
    }
}
