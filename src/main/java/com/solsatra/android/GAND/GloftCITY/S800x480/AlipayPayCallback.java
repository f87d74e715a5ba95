/*
 * Passes the three Alipay outcomes to Game.payResult with the codes that
 * GameBillingCallback.SZF_PAY uses: 0 for success, 1 for failure and 2 for cancel.
 */
package com.solsatra.android.GAND.GloftCITY.S800x480;

import com.solsatra.android.wrapper.Utils;
import com.gl.alipay.billing.AlipayCallBacK;

import java.io.InputStream;

class AlipayPayCallback implements AlipayCallBacK {

    private final GameBillingCallback callback;


    AlipayPayCallback(final GameBillingCallback callback) {
        this.callback = callback;
    }


    @Override
    public void Alipay_success() {
        Game.payResult(0);
    }


    @Override
    public void Alipay_fail() {
        Game.payResult(1);
    }


    @Override
    public void Alipay_cancel() {
        Game.payResult(2);
    }

    /**
     * Ignores its Class argument and looks up the name only through Utils.getResourceAsStream.
     */
    public static final InputStream GetResourceAsStream(final Class c, final String s) {
        return Utils.getResourceAsStream(s);
    }
}
