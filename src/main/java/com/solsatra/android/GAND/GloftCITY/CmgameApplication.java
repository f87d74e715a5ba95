/*
 * Application subclass whose onCreate loads the native library megjb and logs that it did.
 */
package com.solsatra.android.GAND.GloftCITY;

import android.app.Application;
import android.util.Log;

public class CmgameApplication extends Application {
    @Override // android.app.Application
    public void onCreate() {
        System.loadLibrary("megjb");
        Log.v("mylog", "System.loadLibrary megjb");
    }
}
