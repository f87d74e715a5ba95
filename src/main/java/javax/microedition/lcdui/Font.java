/*
 * Builds text fonts as Android Paints holding a typeface and a pixel size; Graphics.drawString
 * draws with that Paint, and the metrics below read it, rounding up to whole pixels.
 */
package javax.microedition.lcdui;

import android.graphics.Paint;
import android.graphics.Typeface;

/**
 * A text font: the machine's default typeface at one of three sizes.
 */
public class Font {
    public static final int FACE_SYSTEM = 0;
    public static final int FACE_MONOSPACE = 32;
    public static final int FACE_PROPORTIONAL = 64;
    public static final int STYLE_PLAIN = 0;
    public static final int STYLE_BOLD = 1;
    public static final int STYLE_ITALIC = 2;
    public static final int SIZE_SMALL = 8;
    public static final int SIZE_MEDIUM = 0;
    public static final int SIZE_LARGE = 16;

    private static Font s_default;

    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private Font(int face, int style, int size) {
        // Only FACE_MONOSPACE picks another typeface; style bits 1 and 2 match Typeface BOLD and
        // ITALIC, so 3 gives BOLD_ITALIC.
        paint.setTypeface(Typeface.create(face == FACE_MONOSPACE ? Typeface.MONOSPACE : Typeface.DEFAULT,
                style & (STYLE_BOLD | STYLE_ITALIC)));
        // Small is 12 px, large 20, and anything else 16.
        paint.setTextSize(size == SIZE_SMALL ? 12 : size == SIZE_LARGE ? 20 : 16);
    }

    public static Font getFont(int face, int style, int size) {
        // Each call makes a new Font; only the default one is cached.
        return new Font(face, style, size);
    }

    public static Font getDefaultFont() {
        if (s_default == null) {
            s_default = new Font(FACE_SYSTEM, STYLE_PLAIN, SIZE_MEDIUM);
        }
        return s_default;
    }

    public int getHeight() {
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Android's ascent is negative, so ascent -14.5 and descent 3.8 give ceil(18.3) = 19.
        return (int) Math.ceil(fm.descent - fm.ascent);
    }

    public int getBaselinePosition() {
        return (int) Math.ceil(-paint.getFontMetrics().ascent);
    }

    public int stringWidth(String s) {
        return (int) Math.ceil(paint.measureText(s));
    }

    public int charWidth(char c) {
        return stringWidth(String.valueOf(c));
    }
}
