package com.solsatra.android.wrapper;

/**
 * Wrapper settings, set by the launcher before a module starts.
 */
public class Config {
    /** "landscape" or "portrait". */
    public static String Orientation = "landscape";
    /**
     * Both auto-align options start off; the launcher turns them on per module.
     */
    public static boolean use_Single_axis_auto_align = false;
    public static boolean use_Multiple_axis_auto_align = false;
}
