package com.solsatra.android.GAND.GloftCITY.S480x320;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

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
import org.robolectric.shadows.ShadowToast;

/** Purchases, the redeem code and the platform requests, from the start. */
@RunWith(GameTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OnlineTest {
    private static Activity start() throws Exception {
        Activity activity = StartExample.launch("480x320").get();
        StartExample.focus(activity);
        shadowOf(activity).getNextStartedActivity();
        return activity;
    }

    /** Steps the frames of the README's start taps to the city, past the tutorial's first popups. */
    private static void toCity(Activity activity) {
        for (int f = 0; f < 380; f++) {
            if (f == 200) {
                StartExample.tap(activity, 240, 270);
            } else if (f == 300 || f == 350) {
                StartExample.tap(activity, 240, 230);
            }
            StartExample.frame(activity);
        }
        assertEquals(26, Game.s_stateCurrent);
    }

    /** Steps frames until done holds (or 100 frames pass). */
    private static void until(Activity activity, BooleanSupplier done) throws InterruptedException {
        for (int f = 0; f < 100 && !done.getAsBoolean(); f++) {
            Thread.sleep(10);
            StartExample.frame(activity);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * The HUD's cash icon opens the cash packs; buying one through Alipay is refused, which ends at
     * the payment-failed popup with no cash granted.
     */
    @Test
    public void refusedPurchaseEndsAtFailurePopup() throws Exception {
        BillingServerStandIn.start();
        Activity activity = start();
        toCity(activity);
        int cash = Game.decodeInt(Game.s_cash);
        StartExample.tap(activity, 245, 17);
        until(activity, () -> Game.s_stateCurrent == 30 && Game.s_stateSubIAP == 1);
        StartExample.tap(activity, 90, 118);
        until(activity, () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent billing = shadowOf(activity).getNextStartedActivity();
        assertEquals(MulBilling.class.getName(), billing.getComponent().getClassName());
        Robolectric.buildActivity(MulBilling.class, billing).setup().visible();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(activity.getResources().getIdentifier("other_pay_2", "id", activity.getPackageName())).performClick();
        until(activity, () -> Gui.popup_exist);
        assertEquals(999, Game.s_stateSubIAP);
        assertEquals(Game.Get_String(16420), Gui.popup_str);
        assertEquals(cash, Game.decodeInt(Game.s_cash));
    }

    /** Back while the title loads asks for a toast: it shows, and no link is opened. */
    @Test
    public void backDuringLoadingShowsToast() throws Exception {
        Activity activity = start();
        for (int f = 0; f < 200 && Game.s_stateCurrent != 6; f++) {
            StartExample.frame(activity);
        }
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        for (int f = 0; f < 100 && ShadowToast.getLatestToast() == null; f++) {
            Thread.sleep(10);
            StartExample.frame(activity);
        }
        assertEquals(Game.Get_String(7179), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
