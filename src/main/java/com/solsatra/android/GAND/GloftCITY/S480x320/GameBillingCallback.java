/*
 * Receives the payment channel picked by the billing library and runs the matching carrier or
 * Alipay purchase, reporting the outcome through Game.payResult with 0 for success and 1 for
 * failure. A successful carrier payment also runs the tracking URL passed in. When a carrier
 * payment is cancelled, the callback sets Game.s_isAlipayFromJSCTCU and restarts the general
 * billing flow, so a following ALIPAY_PAY skips finishing its activity and clears the flag.
 */
package com.solsatra.android.GAND.GloftCITY.S480x320;

import android.app.Activity;
import android.util.Log;

import cn.cmgame.billing.api.GameInterface;
import cn.egame.terminal.smspay.EgamePay;
import cn.egame.terminal.smspay.EgamePayListener;

import com.solsatra.android.wrapper.Utils;
import com.gl.alipay.billing.AlipayCallBacK;
import com.gl.alipay.billing.GLAlipay;
import com.gl.mul.billing.BillingURL;
import com.gl.mul.billing.GLBillingCallBack;
import com.gl.mul.billing.MulBilling;
import com.multimode_billing_sms.ui.MultiModePay;

final class GameBillingCallback implements GLBillingCallBack {
    /**
     * Per-item billing parameters captured at construction: a carrier product code, the item index
     * into Game.feeOtherName, and the texts and fee code handed to the SMS payment dialog.
     */
    private final String jsmccId;
    private final int index;
    private final String companyName;
    private final String gameName;
    private final String name;
    private final String ucPrice;
    private final String cuFeeCode;

    GameBillingCallback(String iPCode, int i, String companyName, String gameName, String name, String ucPrice, String cuFeeCode) {
        this.jsmccId = iPCode;
        this.index = i;
        this.companyName = companyName;
        this.gameName = gameName;
        this.name = name;
        this.ucPrice = ucPrice;
        this.cuFeeCode = cuFeeCode;
    }

    public void INPUT_PAY(String arg3) {
    }

    /**
     * Closes the passed activity if there is one, then starts carrier billing and maps its result
     * code: 1 is success plus tracking, 2 is failure, and any other code falls back to general
     * billing.
     */
    public void JSCMCC_PAY(Activity arg2, BillingURL arg3, String arg4) {
        Log.v("PAY", "USE_JSCMCC_PAY");
        if (arg2 != null) {
            arg2.finish();
        }

        final String url = arg4;

        GameInterface.doBilling(Utils.getActivity(), true, true, this.jsmccId, new GameInterface.IPayCallback() {
            public void onResult(int resultCode, String arg1, Object arg2) {
                switch (resultCode) {
                    case 1: {
                        Log.v("PAY", "onBillingSuccess");
                        Game.payResult(0);
                        MulBilling.runTracking(url);
                        break;
                    }
                    case 2: {
                        Log.v("PAY", "onBillingFail");
                        Game.payResult(1);
                        break;
                    }
                    // The flag is set before falling back so that ALIPAY_PAY will not finish an
                    // activity and will reset the flag.
                    default: {
                        Log.v("PAY", "onBillingCancel and start alipay or other pay");
                        MulBilling.g_activity = Utils.getActivity();
                        Game.s_isAlipayFromJSCTCU = true;
                        MulBilling.doGlbilling();
                        break;
                    }
                }

            }
        });
    }

    public void UNICOM_PAY(Activity arg2, BillingURL arg3, String arg4) {
        Log.v("PAY", "UNICOM_PAY");
        MultiModePay.getInstance().setEnableSend(true);
        if (arg2 != null) {
            arg2.finish();
        }

        final String argUrl = arg4;

        MultiModePay.getInstance().sms(Utils.getActivity(), this.companyName,
                "010-55550123", this.gameName, this.name, this.ucPrice,
                this.cuFeeCode, new MultiModePay.SMSCallBack() {
                    public void ButtonCLick(int arg2) {
                        Log.v("PAY", "ButtonCLick");
                    }

                    // Result 1 succeeds with tracking, 2 fails, 3 reports code 3 and 4 falls back
                    // to general billing; any other value only dismisses the progress dialog,
                    // which happens after every result.
                    public void SmsResult(int arg2, String arg3) {
                        if (arg2 == 1) {
                            Game.payResult(0);
                            MulBilling.runTracking(argUrl);
                        } else if (arg2 == 2) {
                            Game.payResult(1);
                        } else if (arg2 == 3) {
                            Game.payResult(3);
                        } else if (arg2 == 4) {
                            Log.v("PAY",
                                    "onBillingCancel and start alipay or other pay");
                            MulBilling.g_activity = Utils.getActivity();
                            Game.s_isAlipayFromJSCTCU = true;
                            MulBilling.doGlbilling();
                        }

                        MultiModePay.getInstance().DismissProgressDialog();
                    }
                });
    }

    public void ALIPAY_PAY(Activity arg2, BillingURL arg3) {
        Log.v("PAY", "ALIPAY_PAY:" + arg3.getAlipayOrderURL());

        // The flag is cleared even when it was already false, so each fallback exempts only one
        // ALIPAY_PAY call from finishing its activity.
        if (!Game.s_isAlipayFromJSCTCU) {
            arg2.finish();
        }

        Game.s_isAlipayFromJSCTCU = false;
        // Alipay cancel maps to payResult 2, failure to 1 and success to 0; no tracking URL is run
        // on this path.
        GLAlipay.pay(Utils.getActivity(), arg3, false, new AlipayCallBacK() {
            public void Alipay_cancel() {
                Game.payResult(2);
            }

            public void Alipay_fail() {
                Game.payResult(1);
            }

            public void Alipay_success() {
                Game.payResult(0);
            }
        });
    }

    public void TELECOM_PAY(Activity arg2, BillingURL arg3, String arg4) {
        final String argUrl = arg4;

        if (arg2 != null) {
            arg2.finish();
        }

        // Pays for the item named by Game.feeOtherName at this callback's index; a cancel falls
        // back to general billing like the other carrier paths, failure logs the error, and
        // success runs tracking.
        EgamePay.pay(Utils.getActivity(), Game.feeOtherName[this.index],
                Integer.parseInt("80001020"), new EgamePayListener() {
                    public void payCancel(String arg2) {
                        MulBilling.g_activity = Utils.getActivity();
                        Game.s_isAlipayFromJSCTCU = true;
                        MulBilling.doGlbilling();
                    }

                    public void payFailed(String arg2, int arg3) {
                        Game.payResult(1);
                        Log.v("PAY", "Errorcode:" + arg2 + arg3);
                    }

                    public void paySuccess(String arg2) {
                        Game.payResult(0);
                        MulBilling.runTracking(argUrl);
                    }
                });
    }

    public void OTHER_PAY(Activity arg1, BillingURL arg2) {
    }
}
