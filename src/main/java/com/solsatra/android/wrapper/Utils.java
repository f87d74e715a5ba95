package com.solsatra.android.wrapper;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;

/**
 * Process-wide access to the running activity and to the game's data files.
 */
public class Utils {
    public static boolean debugEnabled = false;

    /** Asset sub-folder of the running module, "<w>x<h>/" (set by MultipleScreen). */
    public static String mFolder = "";

    /**
     * The last activity given to setActivity, null until then; getContext returns this same
     * object.
     */
    private static Activity s_activity;

    /** Called by the MIDlet before it starts the game. */
    public static void setActivity(Activity activity) {
        s_activity = activity;
    }

    public static Activity getActivity() {
        return s_activity;
    }

    public static Context getContext() {
        return s_activity;
    }

    /**
     * Opens a data file by its J2ME resource name ("/0", "/SC", ...) from the module's asset
     * folder; null when there is no such file.
     */
    public static InputStream getResourceAsStream(String name) {
        // Before setActivity, or for a null name, there is nothing to open.
        if (s_activity == null || name == null) {
            return null;
        }
        // Assets take relative paths, so the J2ME leading slash goes: "/0" opens mFolder + "0".
        String file = name.startsWith("/") ? name.substring(1) : name;
        try {
            return s_activity.getAssets().open(mFolder + file);
        } catch (IOException e) {
            // A missing file is an ordinary outcome, logged only when debugEnabled.
            if (debugEnabled) {
                Log.w("Utils", "resource not found: " + mFolder + file);
            }
            return null;
        }
    }
}
