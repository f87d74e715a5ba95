package com.gl.alipay.billing;

import android.app.Activity;

/**
 * Stand-in for the Alipay secure-pay client's install check, which cannot be had. The stand-in
 * secure-pay service (MobileSecurePayer) is built in, so it is always there.
 */
public class MobileSecurePayHelper {
    public MobileSecurePayHelper(Activity activity) {
    }

    public boolean detectMobile_sp() {
        return true;
    }
}
