/*
 * Listener for the charge started by GameBillingCallback.TELECOM_PAY. Success reports 0 and runs
 * tracking on the URL, failure reports 1 and logs, and cancel reports nothing but restarts
 * MulBilling for another channel.
 */
package com.solsatra.android.GAND.GloftCITY.S800x480;

import android.util.Log;

import cn.egame.terminal.smspay.EgamePayListener;

import com.solsatra.android.wrapper.Utils;
import com.gl.mul.billing.MulBilling;

import java.io.InputStream;

class TelecomPayCallback implements EgamePayListener {

    private final GameBillingCallback callback;
    private final String argUrl;


    TelecomPayCallback(final GameBillingCallback callback, final String argUrl) {
        this.callback = callback;
        this.argUrl = argUrl;
    }


    @Override
    public void payCancel(final String arg0) {
        // 转用支付宝或其他计费
        MulBilling.g_activity = Utils.getActivity();
        // Setting the flag before doGlbilling makes ALIPAY_PAY keep the current activity open and
        // then clear the flag.
        Game.s_isAlipayFromJSCTCU = true;
        MulBilling.doGlbilling();
    }


    @Override
    public void payFailed(final String arg0, final int arg1) {
        Game.payResult(1);
        // The message and the code are joined with no separator.
        Log.v("PAY", "Errorcode:" + arg0 + arg1);
    }


    @Override
    public void paySuccess(final String arg0) {
        Game.payResult(0);
        MulBilling.runTracking(argUrl);
    }

    public static final InputStream GetResourceAsStream(final Class c, final String s) {
        return Utils.getResourceAsStream(s);
    }
}
