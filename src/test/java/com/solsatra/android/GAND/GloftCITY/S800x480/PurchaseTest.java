/*
 * Reaches the city through Play.city(), opens the purchase screen and taps a cash pack, which
 * makes the game start the MulBilling activity. Robolectric only records that start, so the test
 * builds MulBilling from the captured intent, clicks a payment option in its dialog, and steps the
 * game until its popup shows. Cash is read before the tap so the last check can compare against
 * it.
 */
package com.solsatra.android.GAND.GloftCITY.S800x480;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.gl.mul.billing.BillingServerStandIn;
import com.gl.mul.billing.MulBilling;
import com.solsatra.android.GAND.GloftCITY.GameTestRunner;
import com.solsatra.android.GAND.GloftCITY.StartExample;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The HUD's cash icon opens the purchase screen (state 29); a cash pack bought through Alipay is
 * refused, which ends at the payment-failed popup with no cash granted.
 */
@RunWith(GameTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PurchaseTest {
    /**
     * Checks done before each frame, for at most 250 frames with a 10 ms sleep each, so about 2.5
     * s of real time passes for work that does not run in frames.
     */
    private static void until(Activity activity, BooleanSupplier done) throws InterruptedException {
        for (int f = 0; f < 250 && !done.getAsBoolean(); f++) {
            Thread.sleep(10);
            StartExample.frame(activity);
        }
        // Checked once more after the loop, so a condition first met on the last frame still
        // passes.
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void refusedPurchaseEndsAtFailurePopup() throws Exception {
        BillingServerStandIn.start();
        Activity activity = Play.city();
        int cash = Game.decodeInt(Game.s_cash);
        assertTrue("purchase screen", Play.tap(activity, 408, 30, IStates.STATE_INGAME_PURCHASE));
        // No state is awaited here, because the tap leaves the game and starts another activity.
        StartExample.tap(activity, 150, 177);
        // peek leaves the intent queued, so the getNextStartedActivity call on the next line still
        // finds it.
        until(activity, () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent billing = shadowOf(activity).getNextStartedActivity();
        assertEquals(MulBilling.class.getName(), billing.getComponent().getClassName());
        // Robolectric does not run a started intent, so the activity is built from it and taken
        // through setup and made visible.
        Robolectric.buildActivity(MulBilling.class, billing).setup().visible();
        // Idling the main looper runs the posted work, so the dialog exists before getLatestDialog
        // reads it.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The view id is looked up by name in the dialog's own package at runtime.
        dialog.findViewById(dialog.getContext().getResources().getIdentifier("other_pay_2", "id", dialog.getContext().getPackageName())).performClick();
        until(activity, () -> Gui.popup_exist);
        assertEquals(999, Game.s_stateSubIAP);
        assertEquals(Game.Get_String(16420), Gui.popup_str);
        assertEquals(cash, Game.decodeInt(Game.s_cash));
    }
}
