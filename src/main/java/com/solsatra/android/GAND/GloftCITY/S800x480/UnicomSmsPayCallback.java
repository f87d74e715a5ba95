/*
 * Listener for the SMS charge started by GameBillingCallback.UNICOM_PAY. It maps the SDK result
 * code to a game outcome and then dismisses the MultiModePay progress dialog.
 */
package com.solsatra.android.GAND.GloftCITY.S800x480;

import android.util.Log;

import com.solsatra.android.wrapper.Utils;
import com.gl.mul.billing.MulBilling;
import com.multimode_billing_sms.ui.MultiModePay;

import java.io.InputStream;

class UnicomSmsPayCallback implements MultiModePay.SMSCallBack {

    private final GameBillingCallback callback;
    private final String argUrl;


    UnicomSmsPayCallback(final GameBillingCallback callback, final String argUrl) {
        this.callback = callback;
        this.argUrl = argUrl;
    }


    /**
     * 短信计费结果回调
     *
     * @param arg0 结果代码
     * @param arg1 返回信息
     */
    @Override
    public void SmsResult(final int arg0, final String arg1) {
        // Code 1 reports 0 and runs tracking, 2 reports 1 and 3 reports 3. Code 4 restarts
        // MulBilling with the fallback flag set, and any other code reports nothing.
        if (arg0 == 1) {
            // 短信成功
            Game.payResult(0);
            MulBilling.runTracking(argUrl);
        } else if (arg0 == 2) {
            // 短信失败
            Game.payResult(1);
        } else if (arg0 == 3) {
            Game.payResult(3);
        } else if (arg0 == 4) {

            Log.v("PAY","onBillingFail and start alipay or other pay");
            MulBilling.g_activity = Utils.getActivity();
            Game.s_isAlipayFromJSCTCU = true;
            MulBilling.doGlbilling();
        }
        // Runs after every branch, including unknown codes.
        MultiModePay.getInstance().DismissProgressDialog();
    }


    @Override
    public void ButtonCLick(final int arg0) {
        // Button clicks are only logged.
        Log.v("PAY", "ButtonCLick");
    }

    public static final InputStream GetResourceAsStream(final Class c, final String s) {
        return Utils.getResourceAsStream(s);
    }
}
