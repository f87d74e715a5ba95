/*
 * Starts CouponServer on a free local port and points the federation.server property at it, then
 * enters the city's cash screen. It redeems two codes through the input dialog. A wrong code must
 * toast the failure text and leave cash untouched. CITY20 must bring up the success dialog, whose
 * button leads to sub-state 6 with 20 more cash.
 */
package com.solsatra.android.GAND.GloftCITY.S480x320;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import com.gl.mul.billing.inputDialog;
import com.gl.mul.billing.successDialog;
import com.solsatra.android.GAND.GloftCITY.GameTestRunner;
import com.solsatra.android.GAND.GloftCITY.StartExample;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The redeem button sends a code to the coupon server on this machine: a wrong one shows the
 * error and gives nothing, a good one adds its cash.
 */
@RunWith(GameTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RedeemCodeTest {
    /** Types code into the redeem button's dialog and sends it. */
    private static void redeem(Activity activity, String code) throws InterruptedException {
        // The button at 240,290 on the cash screen opens inputDialog.
        StartExample.tap(activity, 240, 290);
        // Waiting for isShowing as well as the type keeps the code from being typed into a dialog
        // that is not yet on screen.
        PurchaseTest.until(activity, () -> ShadowDialog.getLatestDialog() instanceof inputDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) PurchaseTest.view(input, "txt_input")).setText(code);
        PurchaseTest.view(input, "btn_OK").performClick();
    }

    @Test
    public void wrongCodeShowsErrorGoodCodeAddsCash() throws Exception {
        // Port 0 lets the system pick a free port, which is read back from the server's address;
        // the property is set before the game is launched.
        System.setProperty("federation.server", "http://127.0.0.1:" + CouponServer.start(0).getAddress().getPort() + "/");
        Activity activity = PurchaseTest.toCity();
        int cash = Game.decodeInt(Game.s_cash);
        StartExample.tap(activity, 245, 17);
        PurchaseTest.until(activity, () -> Game.s_stateCurrent == 30 && Game.s_stateSubIAP == 1);

        redeem(activity, "NOSUCHCODE");
        // State 30 must still hold along with the toast, so a failed code leaves the player on the
        // cash screen.
        PurchaseTest.until(activity, () -> Game.s_stateCurrent == 30 && ShadowToast.getLatestToast() != null);
        assertEquals("兑换失败，请输入正确的兑换码", ShadowToast.getTextOfLatestToast());
        assertEquals(cash, Game.decodeInt(Game.s_cash));

        redeem(activity, "CITY20");
        // The success dialog's button is clicked, and cash is compared only after sub-state 6 is
        // reached.
        PurchaseTest.until(activity, () -> ShadowDialog.getLatestDialog() instanceof successDialog);
        PurchaseTest.view(ShadowDialog.getLatestDialog(), "btn_success").performClick();
        PurchaseTest.until(activity, () -> Game.s_stateSubIAP == 6);
        assertEquals(cash + 20, Game.decodeInt(Game.s_cash));
    }
}
