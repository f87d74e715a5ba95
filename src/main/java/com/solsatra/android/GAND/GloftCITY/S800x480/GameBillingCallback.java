/*
 * Receives the payment channel chosen by the multi-mode billing layer and starts the matching SDK
 * charge. Each channel method hands that SDK a listener that reports back through Game.payResult.
 * The constructor fixes the per-item data: the mobile billing id, an index into Game.feeOtherName,
 * and the company, game, item name, price and fee code used on the SMS path. Each channel method
 * closes the activity it is passed and then charges on Utils.getActivity(), giving its listener
 * the post-purchase URL for tracking. Fallback listeners set Game.s_isAlipayFromJSCTCU and restart
 * MulBilling, and ALIPAY_PAY reads that flag.
 */
package com.solsatra.android.GAND.GloftCITY.S800x480;

import android.app.Activity;
import android.util.Log;

import cn.cmgame.billing.api.GameInterface;
import cn.egame.terminal.smspay.EgamePay;

import com.solsatra.android.wrapper.Utils;
import com.gl.alipay.billing.GLAlipay;
import com.gl.mul.billing.BillingURL;
import com.gl.mul.billing.GLBillingCallBack;
import com.multimode_billing_sms.ui.MultiModePay;

import java.io.InputStream;

final class GameBillingCallback implements GLBillingCallBack {

    /**
     * These values are fixed at construction. The index must be a valid position in
     * Game.feeOtherName, because TELECOM_PAY reads that array at this index.
     */
    private final String jsmccId;
    private final int index;
    private final String companyName;
    private final String gameName;
    private final String name;
    private final String ucPrice;
    private final String cuFeeCode;

    GameBillingCallback(   final String jsmccId,
                           final int index,
                           final String companyName,
                           final String gameName,
                           final String name,
                           final String ucPrice,
                           final String cuFeeCode) {
        this.jsmccId = jsmccId;
        this.index = index;
        this.companyName = companyName;
        this.gameName = gameName;
        this.name = name;
        this.ucPrice = ucPrice;
        this.cuFeeCode = cuFeeCode;

    }


    /**
     * Maps codes 1, 2 and 3 to payResult 0, 1 and 2; any other code reports nothing.
     */
    public void SZF_PAY(final int arg0) {
        switch (arg0) {
            case 1: // 购买道具成功
                Game.payResult(0);
                break;

            case 2: // 购买道具失败
                Game.payResult(1);
                break;

            case 3: // 购买道具取消
                Game.payResult(2);
                break;

            default:
                break;
        }
    }


    /**
     * 移动计费
     *
     * @param arg0 传送mulbilling的activity
     * @param arg1 送过来的 BillingURL对象
     * @param arg2 后置url字符串
     */
    @Override
    public void JSCMCC_PAY(final Activity arg0, final BillingURL arg1, final String arg2) {
        Log.v("PAY", "USE_JSCMCC_PAY:" + arg0);
        if (arg0 != null) {
            arg0.finish(); // 结束掉MulBilling的activity
        }
        final String payUrl = arg2;
        // Charges on the activity from Utils rather than on arg0, which may just have been
        // finished. JscmccPayCallback keeps arg2 so it can run tracking after success.
        GameInterface.doBilling(Utils.getActivity(), true, true, jsmccId, new JscmccPayCallback(this, payUrl));
    }


    @Override
    public void ALIPAY_PAY(final Activity arg0, final BillingURL arg1) {
        // arg1 is dereferenced before any check, so this method requires a non-null BillingURL.
        Log.v("PAY", "ALIPAY_PAY:" + arg1.getAlipayOrderURL());

        // The flag is set by the mobile, telecom and SMS listeners just before they call
        // MulBilling.doGlbilling. When it is set, the activity is left open; otherwise it is
        // finished.
        if (!Game.s_isAlipayFromJSCTCU) {
            arg0.finish(); // 结束掉MulBilling的activity
        }

        // Clearing the flag before paying means a later direct call finishes its activity again.
        Game.s_isAlipayFromJSCTCU = false;
        GLAlipay.pay(Utils.getActivity(), arg1, false, new AlipayPayCallback(this));

    }


    @Override
    public void OTHER_PAY(final Activity arg0, final BillingURL arg1) {
    }// end of OTHER_PAY


    /**
     * 电信计费
     *
     * @param arg0 传送mulbilling的activity
     * @param arg1 送过来的 BillingURL对象
     * @param arg2 后置url字符串
     */
    @Override
    public void TELECOM_PAY(final Activity arg0, final BillingURL arg1, final String arg2) {
        if (arg0 != null) {
            arg0.finish(); // 结束掉MulBilling的activity
        }
        final String argUrl = arg2;

        Log.v("PAY", "TELECOMOUT:" + arg0);
        // The item name comes from Game.feeOtherName at this instance's index; the numeric
        // argument is parsed from a fixed string on each call.
        EgamePay.pay(Utils.getActivity(), Game.feeOtherName[index], Integer.parseInt("80001020"), new TelecomPayCallback(this, argUrl));

    }// end of TELECOM_PAY


    /**
     * 联通短信计费
     *
     * @param arg0 传送mulbilling的activity
     * @param arg1 送过来的 BillingURL对象
     * @param arg2 后置url字符串
     */
    @Override
    public void UNICOM_PAY(final Activity arg0, final BillingURL arg1, final String arg2) {
        Log.v("PAY", "UNICOM_PAY" + Utils.getActivity());
        // Sending is switched on again on the shared MultiModePay instance before each SMS charge.
        MultiModePay.getInstance().setEnableSend(true);
        if (arg0 != null) {
            arg0.finish(); // 结束掉MulBilling的activity
        }
        final String argUrl = arg2;
        // The result of this charge arrives in UnicomSmsPayCallback.SmsResult, which keeps argUrl
        // for tracking.
        MultiModePay.getInstance().sms(Utils.getActivity(), companyName, "010-12345678", gameName, name, ucPrice, cuFeeCode, new UnicomSmsPayCallback(this, argUrl));
    }// end of UNICOM_PAY


    @Override
    public void INPUT_PAY(final String arg0) {

    }

    public static final InputStream GetResourceAsStream(final Class c, final String s) {
        return Utils.getResourceAsStream(s);
    }
}
