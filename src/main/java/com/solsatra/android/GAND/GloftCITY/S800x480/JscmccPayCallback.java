/*
 * Listener for the mobile billing SDK that reports the outcome to Game.payResult. On success it
 * also pings the tracking URL given at construction.
 */
package com.solsatra.android.GAND.GloftCITY.S800x480;

import android.util.Log;

import cn.cmgame.billing.api.GameInterface;

import com.solsatra.android.wrapper.Utils;
import com.gl.mul.billing.MulBilling;

import java.io.InputStream;

class JscmccPayCallback implements GameInterface.IPayCallback {

    private final GameBillingCallback callback;
    private final String url;


    JscmccPayCallback(final GameBillingCallback callback, final String url) {
        this.callback = callback;
        this.url = url;
    }


    public void onResult(final int resultCode, final String billingIndex, final Object obj) {
        switch (resultCode) {
            // Code 1 reports 0 and runs tracking; code 2 reports 1 without tracking.
            case 1:
                Log.v("PAY", "onBillingSuccess");// 计费成功
                Game.payResult(0);
                MulBilling.runTracking(url);
                break;
            case 2:
                Log.v("PAY", "onBillingFail");// 计费失败
                Game.payResult(1);
                break;

            // Any other code falls back to another channel. MulBilling is pointed at the current
            // activity and restarted with s_isAlipayFromJSCTCU set, so
            // GameBillingCallback.ALIPAY_PAY leaves that activity open.
            default:
                Log.v("PAY", "onBillingFail and start alipay or other pay");
                MulBilling.g_activity = Utils.getActivity();
                Game.s_isAlipayFromJSCTCU = true;
                MulBilling.doGlbilling();
                break;
        }
    }

    public static final InputStream GetResourceAsStream(final Class c, final String s) {
        return Utils.getResourceAsStream(s);
    }
}
