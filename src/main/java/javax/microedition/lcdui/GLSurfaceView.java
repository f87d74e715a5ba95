package javax.microedition.lcdui;

import android.content.Context;

/**
 * The surface that OGLESAndroidView draws on; its renderer is a Displayable.
 */
public class GLSurfaceView extends android.opengl.GLSurfaceView {
    public GLSurfaceView(Context context) {
        super(context);
    }
}
