/*
 * Wraps an Android Bitmap as a MIDP image. Images decoded from bytes, streams or named resources,
 * or built from ARGB arrays, are immutable; only the blank image from createImage(w, h) is
 * mutable. getGraphics wraps a mutable image's bitmap in a Canvas once and reuses that Graphics,
 * so drawing state carries over between calls.
 */
package javax.microedition.lcdui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.solsatra.android.wrapper.Utils;

import java.io.IOException;
import java.io.InputStream;

/**
 * A MIDP image held in an Android bitmap. Mutable images draw through one Graphics object.
 */
public class Image {
    public static boolean isOptimize = false;
    private static boolean s_optimizeEnabled;
    private static boolean s_optimizeAll;

    public Bitmap mBitmap;
    private Graphics graphics;
    private final boolean mutable;

    private Image(Bitmap bitmap, boolean mutable) {
        mBitmap = bitmap;
        this.mutable = mutable;
    }

    /** Memory optimisation switches set by the launcher. */
    public static void setOptimization(boolean enabled, boolean all) {
        s_optimizeEnabled = enabled;
        s_optimizeAll = all;
    }

    /**
     * A new mutable image starts all white, since eraseColor fills every ARGB_8888 pixel with
     * opaque white.
     */
    public static Image createImage(int w, int h) {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(Color.WHITE);
        return new Image(b, true);
    }

    public static Image createImage(byte[] data, int offset, int length) {
        Bitmap b = BitmapFactory.decodeByteArray(data, offset, length);
        // BitmapFactory returns null for data it cannot decode, which is turned into an
        // IllegalArgumentException here.
        if (b == null) {
            throw new IllegalArgumentException("not an image");
        }
        return new Image(b, false);
    }

    public static Image createImage(InputStream in) throws IOException {
        // A null stream, for example when the String overload's lookup yields none, is reported as
        // IOException instead of reaching the decoder.
        if (in == null) {
            throw new IOException("no image data");
        }
        Bitmap b = BitmapFactory.decodeStream(in);
        if (b == null) {
            throw new IOException("not an image");
        }
        return new Image(b, false);
    }

    public static Image createImage(String name) throws IOException {
        return createImage(Utils.getResourceAsStream(name));
    }

    public static Image createRGBImage(int[] argb, int w, int h, boolean alpha) {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // Rows are read with a stride of w, so argb must hold at least w*h values; a 3x2 image
        // needs 6.
        b.setPixels(argb, 0, w, 0, 0, w, h);
        // Without alpha the bitmap is flagged as having no alpha channel, so its pixels are
        // treated as opaque.
        if (!alpha) {
            b.setHasAlpha(false);
        }
        return new Image(b, false);
    }

    /** The same Graphics on every call; only a mutable image can be drawn on. */
    public Graphics getGraphics() {
        if (!mutable) {
            throw new IllegalStateException("immutable image");
        }
        if (graphics == null) {
            graphics = new Graphics(new android.graphics.Canvas(mBitmap));
        }
        return graphics;
    }

    public boolean isMutable() {
        return mutable;
    }

    public int getWidth() {
        return mBitmap.getWidth();
    }

    public int getHeight() {
        return mBitmap.getHeight();
    }

    public Bitmap getBitmap() {
        return mBitmap;
    }

    /**
     * scan is the row stride in argb; the w by h area starting at (x, y) is copied into argb from
     * offset onward.
     */
    public void getRGB(int[] argb, int offset, int scan, int x, int y, int w, int h) {
        mBitmap.getPixels(argb, offset, scan, x, y, w, h);
    }
}
