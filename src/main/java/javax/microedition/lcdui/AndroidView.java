/*
 * Bridges an Android View to a Displayable: drawing, size changes, focus changes, touch and key
 * events are each passed unchanged to the Displayable given at construction, and its boolean
 * results become the event-handled flags. The static helpers call hideNotify or showNotify on a
 * Canvas, skipping a null canvas and only logging a warning when Utils.debugEnabled is set.
 */
package javax.microedition.lcdui;

import android.content.Context;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.solsatra.android.wrapper.Utils;

public class AndroidView extends View {
	/**
	 * Never checked for null; every forwarding method dereferences it.
	 */
	private Displayable displayable;

	public AndroidView(Context context, Displayable d) {
        super(context);
        displayable = d;
    }

	@Override
    protected void onDraw(android.graphics.Canvas canvas) {
        displayable.onDraw(canvas);
    }

    /**
     * Not an override of View's onSizeChanged, so it runs only when called directly.
     */
    public void onSizeChange(int w, int h) {
        displayable.onSizeChange(w, h);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        displayable.onWindowFocusChanged(hasFocus);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return displayable.onTouchEvent(e);
    }

    /**
     * View has no onKeyEvent callback, so key events reach the Displayable only through this
     * method.
     */
    public boolean onKeyEvent(KeyEvent event) {
        return displayable.onKeyEvent(event);
    }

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
