package cn.egame.terminal.smspay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the China Telecom eGame SMS pay SDK (cn.egame.terminal.smspay), which cannot be
 * had. No pay SMS can be sent, so every purchase ends unpaid: the listener gets payFailed with
 * SMS_NOT_SENT, posted on the main thread.
 */
public class EgamePay {
    static final int SMS_NOT_SENT = -1;

    public static void pay(Activity activity, final String alias, int code, final EgamePayListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                listener.payFailed(alias, SMS_NOT_SENT);
            }
        });
    }
}
