package cn.cmgame.billing.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the China Mobile game billing SDK (cn.cmgame.billing.api), which cannot be had.
 * There is no carrier to send the billing SMS to, so every purchase ends unpaid: the caller's
 * IPayCallback gets PAY_FAILED, posted on the main thread as the SDK's answer would be.
 */
public class GameInterface {
    /** Result codes of IPayCallback.onResult, as the callers read them. */
    static final int PAY_SUCCESS = 1, PAY_FAILED = 2;

    public interface IPayCallback {
        void onResult(int resultCode, String billingIndex, Object obj);
    }

    /** The SDK's start-up; the stand-in has nothing to set up. */
    public static void initializeApp(Activity activity) {
    }

    public static void doBilling(Activity activity, boolean useSms, boolean repeated, final String billingIndex,
            final IPayCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                callback.onResult(PAY_FAILED, billingIndex, null);
            }
        });
    }
}
