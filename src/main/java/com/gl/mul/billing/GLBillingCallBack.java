/*
 * Callbacks a host implements for each payment route: carrier methods get the Activity, the
 * prepared BillingURL and an id; INPUT_PAY gets only a UI mode string.
 */
package com.gl.mul.billing;

import android.app.Activity;

public interface GLBillingCallBack {

	public void UNICOM_PAY(Activity paramActivity, BillingURL paramBillingURL,
			String id);

	public void TELECOM_PAY(Activity paramActivity, BillingURL paramBillingURL,
			String id);

	public void JSCMCC_PAY(Activity paramActivity, BillingURL paramBillingURL,
			String id);

	public void INPUT_PAY(String UI_Mode);

	public void ALIPAY_PAY(Activity paramActivity, BillingURL paramBillingURL);

	public void OTHER_PAY(Activity paramActivity, BillingURL paramBillingURL);
}
