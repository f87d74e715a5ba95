/*
 * Robolectric tests of MulBilling's purchase dialog and unlock check. Every billing request goes
 * to the local server that BillingServerStandIn.start runs, which answers FAIL. setUp starts that
 * server, grants READ_PHONE_STATE and initialises MulBilling on a plain activity. buy requests a
 * purchase and launches MulBilling from the intent that doBilling started. Tests then press dialog
 * buttons and poll with waitFor, because results arrive asynchronously.
 */
package com.gl.mul.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.gl.alipay.billing.AlipayCallBacK;
import com.gl.alipay.billing.GLAlipay;
import com.solsatra.android.GAND.GloftCITY.GameTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

// The application class loads the China Mobile SDK's native library, which cannot be had.
@RunWith(GameTestRunner.class)
public class MulBillingTest {
    /**
     * Names of the callback methods and Alipay outcomes, in call order; tests compare its string
     * form.
     */
    private final List<String> results = new ArrayList<String>();
    private Activity game;

    /** The game's side: Alipay is paid through GLAlipay, whose outcome is recorded. */
    private final GLBillingCallBack callback = new GLBillingCallBack() {
        public void UNICOM_PAY(Activity a, BillingURL b, String id) { results.add("UNICOM_PAY"); }
        public void TELECOM_PAY(Activity a, BillingURL b, String id) { results.add("TELECOM_PAY"); }
        public void JSCMCC_PAY(Activity a, BillingURL b, String id) { results.add("JSCMCC_PAY"); }
        public void INPUT_PAY(String mode) { results.add("INPUT_PAY"); }
        public void OTHER_PAY(Activity a, BillingURL b) { results.add("OTHER_PAY"); }
        public void ALIPAY_PAY(Activity a, BillingURL b) {
            results.add("ALIPAY_PAY");
            GLAlipay.pay(a, b, false, new AlipayCallBacK() {
                public void Alipay_success() { results.add("success"); }
                public void Alipay_fail() { results.add("fail"); }
                public void Alipay_cancel() { results.add("cancel"); }
            });
        }
    };

    @Before
    public void setUp() throws Exception {
        BillingServerStandIn.start();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        game = Robolectric.buildActivity(Activity.class).setup().get();
        MulBilling.init(game, "ggi", "");
    }

    /** Starts MulBilling the way doBilling asks for it and returns the dialog it shows. */
    private billingDialog buy(String price) {
        MulBilling.doBilling(game, "item7", "Coins", price, callback);
        Intent started = shadowOf(game).getNextStartedActivity();
        // doBilling only starts an activity, so the test builds that activity from the intent;
        // idling the main looper lets the dialog appear.
        Robolectric.buildActivity(MulBilling.class, started).setup().visible();
        shadowOf(Looper.getMainLooper()).idle();
        return (billingDialog) ShadowDialog.getLatestDialog();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls up to 250 times at 20 ms, about five seconds, idling the main looper each time so
        // posted callbacks run; the final assert fails if time runs out.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static View view(billingDialog d, String name) {
        // Resource ids are looked up by name at run time.
        return d.findViewById(d.getContext().getResources().getIdentifier(name, "id", d.getContext().getPackageName()));
    }

    @Test
    public void purchaseEndsUnpaidAndTheResultReachesTheCallback() throws Exception {
        billingDialog dialog = buy("10");
        assertTrue(dialog.isShowing());
        assertEquals("Buy Coins for 10 yuan", ((TextView) view(dialog, "other_payInfo")).getText().toString());

        view(dialog, "other_pay_2").performClick();
        // Two entries are expected: ALIPAY_PAY from the callback, then the Alipay outcome.
        waitFor(() -> results.size() == 2);
        assertEquals("[ALIPAY_PAY, fail]", results.toString());
        // Shows that the Alipay choice reached the server before failing.
        assertTrue(BillingServerStandIn.paths.contains("/freemium/cn/alipay/trade_v2.php"));
    }

    @Test
    public void cardPayNeedsNumberAndPasswordAndEndsUnpaid() throws Exception {
        billingDialog dialog = buy("10");
        view(dialog, "other_pay_1").performClick();
        // Confirming with empty fields only shows a toast.
        view(dialog, "confirm").performClick();
        assertEquals("Please enter the card number and password.", ShadowToast.getTextOfLatestToast());

        ((EditText) view(dialog, "cardNum")).setText("1234567890");
        ((EditText) view(dialog, "cardPassword")).setText("0987654321");
        view(dialog, "confirm").performClick();
        waitFor(() -> "Payment failed.".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(BillingServerStandIn.paths.contains("/freemium/cn/shenzhou/order_no_xml.php"));
        // Card payment fails without reaching any callback method.
        assertEquals("[]", results.toString());
    }

    @Test
    public void unlockStaysLockedUnlessTheServerSaysOK() {
        MulBilling.CheckUnlock();
        // With the server answering FAIL, neither unlock check reports unlocked.
        assertFalse(MulBilling.isUnlock());
        assertFalse(MulBilling.CheckNativeUnLock());
    }
}
