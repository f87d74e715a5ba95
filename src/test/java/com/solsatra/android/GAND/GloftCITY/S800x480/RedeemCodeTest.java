/*
 * Starts CouponServer on port 0, which lets the system pick a free port, and points the
 * federation.server property at it on the loopback address before the game launches. The city is
 * reached and the purchase screen opened; redeem() then taps the redeem button, fills the input
 * dialog and presses OK. The wrong code runs first, and both outcomes are checked against one cash
 * value read before it, so the good code's gain is measured from the same starting point.
 */
package com.solsatra.android.GAND.GloftCITY.S800x480;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import com.gl.mul.billing.inputDialog;
import com.gl.mul.billing.successDialog;
import com.solsatra.android.GAND.GloftCITY.GameTestRunner;
import com.solsatra.android.GAND.GloftCITY.S480x320.CouponServer;
import com.solsatra.android.GAND.GloftCITY.StartExample;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * This module's redeem button (purchase screen, state 29) sends a code through its own
 * Federation client to the coupon server stand-in: a wrong code shows the error and gives
 * nothing, a good one adds its cash.
 */
@RunWith(GameTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RedeemCodeTest {
    /**
     * Checks done before each frame, for at most 250 frames with a 10 ms sleep each, so the
     * server's reply has real time to arrive; the final check fails the test if done is still
     * false.
     */
    private static void until(Activity activity, BooleanSupplier done) throws InterruptedException {
        for (int f = 0; f < 250 && !done.getAsBoolean(); f++) {
            Thread.sleep(10);
            StartExample.frame(activity);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Looks the view up by its resource name in the dialog's package, then clicks it.
     */
    private static void click(Dialog dialog, String id) {
        dialog.findViewById(dialog.getContext().getResources().getIdentifier(id, "id", dialog.getContext().getPackageName())).performClick();
    }

    private static void redeem(Activity activity, String code) throws InterruptedException {
        StartExample.tap(activity, 400, 435);
        // isShowing is checked as well, so an earlier inputDialog that has closed does not count
        // when redeem() runs a second time.
        until(activity, () -> ShadowDialog.getLatestDialog() instanceof inputDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(input.getContext().getResources().getIdentifier("txt_input", "id", input.getContext().getPackageName()))).setText(code);
        click(input, "btn_OK");
    }

    @Test
    public void wrongCodeShowsErrorGoodCodeAddsCash() throws Exception {
        // getPort() reads the port the system chose for port 0.
        System.setProperty("federation.server", "http://127.0.0.1:" + CouponServer.start(0).getAddress().getPort() + "/");
        Activity activity = Play.city();
        int cash = Game.decodeInt(Game.s_cash);
        assertTrue("purchase screen", Play.tap(activity, 408, 30, IStates.STATE_INGAME_PURCHASE));

        redeem(activity, "NOSUCHCODE");
        // Both conditions are needed: the game must be back on the purchase screen and a toast
        // must have appeared.
        until(activity, () -> Game.s_stateCurrent == IStates.STATE_INGAME_PURCHASE && ShadowToast.getLatestToast() != null);
        // The toast text must match this exact string.
        assertEquals("兑换失败，请输入正确的兑换码", ShadowToast.getTextOfLatestToast());
        // Cash is compared with the value read before the first redeem.
        assertEquals(cash, Game.decodeInt(Game.s_cash));

        redeem(activity, "CITY20");
        until(activity, () -> ShadowDialog.getLatestDialog() instanceof successDialog);
        click(ShadowDialog.getLatestDialog(), "btn_success");
        // Waits for any change in cash, since it is only credited on a later frame after
        // btn_success is clicked.
        until(activity, () -> Game.decodeInt(Game.s_cash) != cash);
        // The gain must equal the first cash pack's amount, s_cashAmountAndPrice[0][0].
        assertEquals(cash + Game.s_cashAmountAndPrice[0][0], Game.decodeInt(Game.s_cash));
    }
}
