package javax.microedition.lcdui;

import android.app.Activity;
import android.view.View;

import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet's screen: shows one Displayable at a time in the activity's window.
 */
public class Display {
    /** Run after each drawn frame unless CALL_SERIALLY_ENQUEUED is set. */
    public static Runnable callback;
    public static boolean CALL_SERIALLY_ENQUEUED = false;

    private static Display s_display;

    private final MIDlet midlet;
    private Displayable current;

    private Display(MIDlet midlet) {
        this.midlet = midlet;
    }

    public static Display getDisplay(MIDlet m) {
        // One Display at a time: asking for a different MIDlet replaces it, and the old current
        // Displayable is forgotten.
        if (s_display == null || s_display.midlet != m) {
            s_display = new Display(m);
        }
        return s_display;
    }

    /** The Displayable on screen in the running MIDlet, or null. */
    public static Displayable getCurrentDisplayable() {
        return s_display == null ? null : s_display.current;
    }

    public Displayable getCurrent() {
        return current;
    }

    /**
     * Wraps d in an Android view (an OpenGL ES surface when Canvas.s_isOGLES) and makes it the
     * activity's content; the view reports its size changes to d.
     */
    public void setCurrent(final Displayable d) {
        // Stored at once, so getCurrent reflects the call before the UI thread shows it. Null only
        // clears the field and leaves the old view on screen.
        current = d;
        if (d == null) {
            return;
        }
        final Activity activity = midlet;
        // A Displayable shown before reuses its view, so its layout listener is never added twice.
        if (d.mView != null) {
            final View shown = d.mView;
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    activity.setContentView(shown);
                    shown.requestFocus();
                }
            });
            return;
        }
        final View view;
        if (Canvas.s_isOGLES) {
            d.openGLAndroidView = new OGLESAndroidView(activity, d);
            view = d.openGLAndroidView;
        } else {
            view = new AndroidView(activity, d);
        }
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
                // Layouts that only move the view are ignored; only a new width or height reaches
                // onSizeChange.
                if (r - l != or - ol || b - t != ob - ot) {
                    d.onSizeChange(r - l, b - t);
                }
            }
        });
        // Set before posting, so a later setCurrent of this Displayable takes the reuse branch
        // above.
        d.mView = view;
        // setContentView must run on the UI thread; setCurrent may be called from the game thread.
        activity.runOnUiThread(new Runnable() {
            public void run() {
                activity.setContentView(view);
                view.requestFocus();
            }
        });
    }
}
