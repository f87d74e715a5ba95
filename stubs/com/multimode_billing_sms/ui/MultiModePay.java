package com.multimode_billing_sms.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the China Unicom SMS billing SDK (com.multimode_billing_sms), which cannot be had.
 * sms() shows the SDK's progress dialog until DismissProgressDialog(); no pay SMS is ever sent, so
 * every purchase ends unpaid: the callback gets SmsResult(SMS_FAILED, ...) on the main thread.
 */
public class MultiModePay {
    static final int SMS_FAILED = 2;

    private static final MultiModePay instance = new MultiModePay();
    private boolean enableSend;
    private ProgressDialog progress;

    public interface SMSCallBack {
        void ButtonCLick(int button);

        void SmsResult(int code, String msg);
    }

    public static MultiModePay getInstance() {
        return instance;
    }

    public void setEnableSend(boolean enable) {
        enableSend = enable;
    }

    public void sms(Activity activity, String companyName, String servicePhone, String gameName, String itemName,
            String price, String feeCode, final SMSCallBack callback) {
        progress = ProgressDialog.show(activity, gameName, itemName + " " + price);
        final String msg = enableSend ? "no carrier: SMS not sent" : "sending disabled";
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                callback.SmsResult(SMS_FAILED, msg);
            }
        });
    }

    public void DismissProgressDialog() {
        if (progress != null) {
            progress.dismiss();
            progress = null;
        }
    }
}
