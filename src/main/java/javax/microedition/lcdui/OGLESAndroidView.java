/*
 * Does the same forwarding as AndroidView over a GLSurfaceView, but drawing goes through the
 * Displayable installed as its renderer rather than an onDraw override. Size, touch and key events
 * are forwarded directly, and focus changes reach both the surface view and the Displayable. The
 * static notify helpers match AndroidView's, log tag included.
 */
package javax.microedition.lcdui;

import android.content.Context;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.solsatra.android.wrapper.Utils;

public class OGLESAndroidView extends GLSurfaceView {
	private Displayable displayable;

	public OGLESAndroidView(Context context, Displayable d) {
        super(context);
        displayable = d;
        // The Displayable doubles as the renderer, so frames are drawn through it from here on.
        setRenderer(displayable);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // The surface view handles the focus change first, then the Displayable reacts to it.
        super.onWindowFocusChanged(hasFocus);
        displayable.onWindowFocusChanged(hasFocus);
    }
    
    // Passes the focus change to the surface view only, without notifying the Displayable.
    public void WindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * Not an override; callers must invoke it explicitly on a resize.
     */
    public void onSizeChange(int w, int h) {
        displayable.onSizeChange(w, h);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return displayable.onTouchEvent(e);
    }

    public boolean onKeyEvent(KeyEvent event) {
        return displayable.onKeyEvent(event);
    }

    /**
     * Logs under the "AndroidView" tag, so warnings from both views look alike.
     */
    public static void doHideNotify(Canvas canvas) {
        if (canvas != null) {
            canvas.hideNotify();
        } else {
            if (Utils.debugEnabled) {
            	Log.w("AndroidView", "Trying to do hideNotify without canvas");
            }
        }
    }

    public static void doShowNotify(Canvas canvas) {
        if (canvas != null) {
            canvas.showNotify();
        } else {
            if (Utils.debugEnabled) {
            	Log.w("AndroidView", "Trying to do showNotify without canvas");
            }
        }
    }

}
