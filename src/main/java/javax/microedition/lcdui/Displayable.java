package javax.microedition.lcdui;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

/**
 * Something shown on the screen through an Android view (see Display.setCurrent). The view hands
 * its drawing, size, focus, touch and key events to the callbacks below.
 */
public abstract class Displayable implements android.opengl.GLSurfaceView.Renderer {
    /** The view that shows this Displayable. */
    View mView;
    /** The same view when it is an OpenGL ES surface. */
    protected OGLESAndroidView openGLAndroidView;

    /**
     * 0 until Display.setCurrent gives it a view, and until that view has been laid out.
     */
    public int getWidth() {
        return mView == null ? 0 : mView.getWidth();
    }

    public int getHeight() {
        return mView == null ? 0 : mView.getHeight();
    }

    /**
     * Called from the view's layout listener; subclasses override sizeChanged rather than this.
     */
    public void onSizeChange(int w, int h) {
        sizeChanged(w, h);
    }

    protected void sizeChanged(int w, int h) {
    }

    protected void onDraw(android.graphics.Canvas canvas) {
    }

    public void onWindowFocusChanged(boolean hasFocus) {
    }

    public void onGameInterrupt(int evId, boolean hasFocus) {
    }

    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    public boolean onKeyEvent(KeyEvent event) {
        return false;
    }

    public void Pause() {
    }

    public void Resume() {
    }

    public void WindowFocusChanged(boolean hasFocus) {
    }

    /** Asks for onDraw to run again, from any thread. */
    public void postInvalidate() {
        // Without a view there is nothing to redraw, so the request is dropped.
        if (mView != null) {
            mView.postInvalidate();
        }
    }
}
