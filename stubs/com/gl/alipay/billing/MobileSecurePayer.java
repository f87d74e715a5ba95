package com.gl.alipay.billing;

import android.app.Activity;
import android.os.Handler;

/**
 * Stand-in for the Alipay secure-pay service, which cannot be had. There is no Alipay account to
 * pay from, so no payment is made: the result handler gets, as message 'what', the service's
 * result string with resultStatus 4000 (no order given) or 6001 (payment not made), whose result
 * is the trade it was given (an empty out_trade_no when no order came) marked success="false",
 * with an empty signature, as this stand-in holds no key to sign with.
 */
public class MobileSecurePayer {
    public boolean pay(String orderInfo, Handler resultHandler, int what, Activity activity) {
        String status = orderInfo.length() == 0 ? "4000" : "6001";
        String trade = orderInfo.contains("out_trade_no=") ? orderInfo : orderInfo + "&out_trade_no=\"\"";
        resultHandler.obtainMessage(what, "resultStatus={" + status + "};memo={};result={" + trade
                + "&success=\"false\"&sign_type=\"RSA\"&sign=\"\"}").sendToTarget();
        return true;
    }
}
