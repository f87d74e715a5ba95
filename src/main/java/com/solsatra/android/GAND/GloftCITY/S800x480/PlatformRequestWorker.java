/*
 * Background job that calls GLLib.doPlatformRequest once a second for as long as
 * GLLib.s_bPlatformRequestPending stays set, then returns. An interrupted sleep is ignored and the
 * loop continues.
 */
package com.solsatra.android.GAND.GloftCITY.S800x480;

import com.solsatra.android.wrapper.Utils;

import java.io.InputStream;

class PlatformRequestWorker implements Runnable {
    public void run() {
        while(true) {
            if (GLLib.s_bPlatformRequestPending) {
                GLLib.doPlatformRequest();

                try {
                    Thread.sleep(1000L);
                } catch (Exception e) {
                    ;
                }

                continue;
            }

            return;
        }
    }

    public static final InputStream GetResourceAsStream(Class clazz, String res) {
        return Utils.getResourceAsStream(res);
    }
}
