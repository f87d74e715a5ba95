/*
 * Launcher activity that sets static wrapper options on Config, Canvas, Image and MIDlet, then
 * hands off to MultipleScreen with the package manager and default display. Without
 * m_useSMSDemoUnlocker the hand-off happens in onCreate, which then finishes the activity. With
 * it, the hand-off waits for onResume after a one-second sleep, and onActivityResult and onDestroy
 * set result code 274 and finish any activity started with that code.
 */
package com.solsatra.android.GAND.GloftCITY;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.solsatra.android.wrapper.Config;
import com.solsatra.android.wrapper.MultipleScreen;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class Start extends Activity {
    @Override // android.app.Activity
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Config.Orientation = "landscape";
        Canvas.setScale(1.0f, 1.0f);
        Config.use_Single_axis_auto_align = false;
        Config.use_Multiple_axis_auto_align = false;
        Canvas.setScaleFilter(false);
        Canvas.setUseKeyboard(true);
        Canvas.setBackSoftKey(-7);
        Canvas.setMenuSoftKey(-8);
        Image.setOptimization(false, false);
        MIDlet.m_profileApp = false;
        MIDlet.m_fixedcrashwhenlowbattery = true;
        MIDlet.m_forceUseDeviceSoundVolume = false;
        MIDlet.m_stopSoundWhenInterrupt = false;
        MIDlet.m_disableSoundMixing = false;
        MIDlet.m_noInterruptInLockScreen = true;
        MIDlet.m_keepScreenOn = false;
        MIDlet.m_preventIdle = false;
        MIDlet.m_use_destroyApp = false;
        MIDlet.m_useIAP = false;
        MIDlet.m_use_metainf_services = false;
        MIDlet.m_jad_content_move_to_res_raw_content_txt = true;
        MIDlet.m_useActivitiesSwitchInWrapper = true;
        MIDlet.m_enableDemoLocalTimer = false;
        MIDlet.m_killAppOnMinimizeIfDemo = false;
        MIDlet.m_use_tracking_feature = false;
        MIDlet.CARRIER = "GAND";
        // The IGP code comes from the app property GAME-IGP-CODE.
        MIDlet.IGP_CODE = MIDlet.getAppProperty(this, "GAME-IGP-CODE");
        MIDlet.VERSION = "122";
        if (!MIDlet.m_useSMSDemoUnlocker) {
            MultipleScreen.USE_SCALE = true;
            // Split on commas, the first list gives 17 entries, 0 to 400 in steps of 25.
            new MultipleScreen(this, 0.01f, "0,25,50,75,100,125,150,175,200,225,250,275,300,325,350,375,400".split(","), "${env.PHONE_LIST_OPTIMIZE}".split(","), "${env.RESOLUTION_OPTIMIZE}".split(","), "com.solsatra.android.GAND.GloftCITY");
            MultipleScreen.main(getPackageManager(), ((WindowManager) getSystemService("window")).getDefaultDisplay());
            finish();
        }
        // finish() does not end this method, so this flag is set on both paths.
        MIDlet.m_use_multiple_jar = true;
    }

    @Override // android.app.Activity
    protected void onResume() {
        super.onResume();
        try {
            Thread.sleep(1000L);
        } catch (Exception e) {
        }
        if (MIDlet.m_useSMSDemoUnlocker && !isFinishing()) {
            MultipleScreen.USE_SCALE = true;
            new MultipleScreen(this, 0.01f, "0,25,50,75,100,125,150,175,200,225,250,275,300,325,350,375,400".split(","), "${env.PHONE_LIST_OPTIMIZE}".split(","), "${env.RESOLUTION_OPTIMIZE}".split(","), "com.solsatra.android.GAND.GloftCITY");
            MultipleScreen.main(getPackageManager(), ((WindowManager) getSystemService("window")).getDefaultDisplay());
        }
    }

    @Override // android.app.Activity
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (MIDlet.m_useSMSDemoUnlocker) {
            if (requestCode == 274) {
                setResult(274);
                finishActivity(274);
            }
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override // android.app.Activity
    protected void onDestroy() {
        if (MIDlet.m_useSMSDemoUnlocker) {
            setResult(274);
            finishActivity(274);
        }
        super.onDestroy();
    }
}
