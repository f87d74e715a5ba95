/*
 * Starts BillingServerStandIn and walks into the city, then opens the cash packs from the HUD and
 * taps one, capturing the billing intent the game starts. It builds MulBilling from that intent
 * and clicks other_pay_2 in its dialog, then waits for the game's popup. The popup must show
 * sub-state 999 and string 16420, and cash must be unchanged. toCity, until and view are shared
 * with RedeemCodeTest.
 */
package com.solsatra.android.GAND.GloftCITY.S480x320;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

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
 * The HUD's cash icon opens the cash packs; buying one through Alipay is refused, which ends at
 * the payment-failed popup with no cash granted.
 */
@RunWith(GameTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PurchaseTest {
    /** Starts a new game and walks the tutorial (TutorialTest's walk), to the city. */
    static Activity toCity() throws Exception {
        Activity activity = TutorialTest.newGameThroughTutorial();
        // State 26 is where the tutorial walk leaves the game, the same state TutorialTest checks
        // at its end.
        assertEquals(26, Game.s_stateCurrent);
        return activity;
    }

    /** Steps frames until done holds (or 250 frames pass). */
    static void until(Activity activity, BooleanSupplier done) throws InterruptedException {
        // The condition is checked before each frame, so one that already holds costs no frames;
        // 250 rounds of 10 ms sleeps give at least 2.5 s of wall time.
        for (int f = 0; f < 250 && !done.getAsBoolean(); f++) {
            Thread.sleep(10);
            StartExample.frame(activity);
        }
        // On a timeout this assert fails the test rather than letting the caller go on in the
        // wrong state.
        assertTrue(done.getAsBoolean());
    }

    static View view(Dialog dialog, String id) {
        // The id is looked up by name in the dialog's own package at run time, so the test needs
        // no compile-time resource class for the billing layouts.
        return dialog.findViewById(dialog.getContext().getResources().getIdentifier(id, "id", dialog.getContext().getPackageName()));
    }

    @Test
    public void refusedPurchaseEndsAtFailurePopup() throws Exception {
        BillingServerStandIn.start();
        Activity activity = toCity();
        // Cash is held encoded, so it is compared through decodeInt before and after.
        int cash = Game.decodeInt(Game.s_cash);
        StartExample.tap(activity, 245, 17);
        // Sub-state 1 of state 30 is the cash pack list that the next tap picks from.
        until(activity, () -> Game.s_stateCurrent == 30 && Game.s_stateSubIAP == 1);
        StartExample.tap(activity, 90, 118);
        // peek leaves the intent queued so that the next line can take it.
        until(activity, () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent billing = shadowOf(activity).getNextStartedActivity();
        assertEquals(MulBilling.class.getName(), billing.getComponent().getClassName());
        // Robolectric does not start the requested activity by itself, so the test builds
        // MulBilling from the captured intent and idles the main looper until its dialog is up.
        Robolectric.buildActivity(MulBilling.class, billing).setup().visible();
        shadowOf(Looper.getMainLooper()).idle();
        view(ShadowDialog.getLatestDialog(), "other_pay_2").performClick();
        until(activity, () -> Gui.popup_exist);
        // Sub-state 999 marks the refused payment, which the popup text then confirms.
        assertEquals(999, Game.s_stateSubIAP);
        assertEquals(Game.Get_String(16420), Gui.popup_str);
        assertEquals(cash, Game.decodeInt(Game.s_cash));
    }
}
