package com.solsatra.android.wrapper;

/**
 * Turns window focus changes into the game's interrupt state.
 */
public class Interrupt {
    /** Whether the game has focus after the change: it runs while the window has focus. */
    public static boolean WindowFocusChanged(boolean hasFocus) {
        // Returned as is: losing focus always stops the game running.
        return hasFocus;
    }
}
