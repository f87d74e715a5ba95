package javax.microedition.lcdui;

import android.content.Context;

/**
 * Stand-in for the OpenGL ES surface that OGLESAndroidView draws on (the renderer is not rebuilt):
 * it makes no GL context and starts no render thread. It calls its renderer, a Displayable, as a
 * device's render thread would, on the view's own looper: onSurfaceCreated once it is attached,
 * onSurfaceChanged with each new size, then onDrawFrame once per display refresh until onPause.
 * The GL handed over is null, so nothing is drawn on the surface.
 */
public class GLSurfaceView extends android.opengl.GLSurfaceView {
    /** A 60 Hz display refresh. */
    static final int FRAME_MS = 16;

    private Renderer renderer;
    private boolean created, paused, scheduled;

    private final Runnable frame = new Runnable() {
        public void run() {
            scheduled = false;
            if (paused || !isAttachedToWindow()) {
                return;
            }
            renderer.onDrawFrame(null);
            schedule();
        }
    };

    public GLSurfaceView(Context context) {
        super(context);
    }

    @Override
    public void setRenderer(Renderer r) {
        // Unlike Android's GLSurfaceView, this starts no GL thread, and a second call does not
        // throw.
        renderer = r;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!created) {
            created = true;
            renderer.onSurfaceCreated(null, null);
        }
        schedule();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        renderer.onSurfaceChanged(null, w, h);
    }

    @Override
    public void onPause() {
        paused = true;
    }

    @Override
    public void onResume() {
        paused = false;
        schedule();
    }

    private synchronized void schedule() {
        if (!scheduled && !paused && renderer != null) {
            scheduled = true;
            postDelayed(frame, FRAME_MS);
        }
    }
}
