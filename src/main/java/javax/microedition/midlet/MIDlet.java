/*
 * Runs a J2ME MIDlet as an Android Activity. Each resume registers the activity with Utils and
 * calls startApp. onPause and onDestroy call pauseApp and destroyApp(true) only after a start, and
 * not once notifyDestroyed has set the static m_finish flag. getAppProperty serves "Key: Value"
 * properties, read once into a static cache, and falls back to device values.
 */
package javax.microedition.midlet;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.Toast;

import com.solsatra.android.wrapper.AdsAndSocial;
import com.solsatra.android.wrapper.Utils;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

/**
 * A J2ME MIDlet run as an Android activity: the activity's life cycle drives startApp, pauseApp
 * and destroyApp, and its keys go to the Displayable on screen.
 */
public abstract class MIDlet extends Activity {
    public static boolean m_finish, m_isLaunchFacebook, wasInterrupted, m_useSMSDemoUnlocker;
    public static boolean m_profileApp, m_fixedcrashwhenlowbattery, m_forceUseDeviceSoundVolume,
            m_stopSoundWhenInterrupt, m_disableSoundMixing, m_noInterruptInLockScreen, m_keepScreenOn,
            m_preventIdle, m_use_destroyApp, m_useIAP, m_use_metainf_services,
            m_jad_content_move_to_res_raw_content_txt, m_useActivitiesSwitchInWrapper,
            m_enableDemoLocalTimer, m_killAppOnMinimizeIfDemo, m_use_tracking_feature, m_use_multiple_jar;
    public static String CARRIER, IGP_CODE, VERSION;
    public static int m_widthVirtual, m_heightVirtual, m_widthReal, m_heightReal;
    public static double m_InchDevices;

    /**
     * Filled on the first getAppProperty call and kept for the process; a missing or unreadable
     * file leaves it empty rather than null, so the file is not read again.
     */
    private static HashMap<String, String> s_properties;

    /**
     * Set on the first resume; it keeps pauseApp and destroyApp from running for an activity that
     * never got startApp.
     */
    private boolean started;

    protected abstract void startApp();

    protected abstract void pauseApp();

    protected abstract void destroyApp(boolean unconditional);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // m_finish is static and outlives an activity, so a new activity must clear a flag left by
        // an earlier notifyDestroyed.
        m_finish = false;
        Utils.setActivity(this);
        // -1 means the launching intent gave no orientation, so the current setting is kept.
        int orientation = getIntent().getIntExtra("SCREEN_ORIENTATION", -1);
        if (orientation != -1) {
            setRequestedOrientation(orientation);
        }
        if (m_keepScreenOn) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Utils.setActivity(this);
        started = true;
        // startApp runs on every resume, not just the first, so the game restarts after each
        // pauseApp.
        startApp();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // After notifyDestroyed the game has already ended itself, so pauseApp and destroyApp are
        // skipped.
        if (started && !m_finish) {
            pauseApp();
        }
    }

    @Override
    protected void onDestroy() {
        if (started && !m_finish) {
            // destroyApp runs before super.onDestroy, so the game can still use the activity while
            // it cleans up.
            destroyApp(true);
        }
        super.onDestroy();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        Displayable d = Display.getCurrentDisplayable();
        // Only keys the Displayable does not consume fall through to the activity's default
        // handling.
        if (d != null && d.onKeyEvent(event)) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /** The game is over: the activity closes and the canvas stops drawing. */
    public final void notifyDestroyed() {
        // Set before finish, so the onPause and onDestroy that finish triggers skip pauseApp and
        // destroyApp.
        m_finish = true;
        finish();
    }

    public String getAppProperty(String key) {
        return getAppProperty(this, key);
    }

    /**
     * A JAD property from res/raw/content ("Key: Value" lines); device keys come from the device.
     */
    public static String getAppProperty(Context context, String key) {
        if (s_properties == null) {
            s_properties = readProperties(context);
        }
        // Values from the file win, so a file entry can override the device keys below.
        String value = s_properties.get(key);
        if (value != null) {
            return value;
        }
        if ("microedition.device".equals(key)) {
            return Build.MODEL;
        }
        if ("DeviceID".equals(key)) {
            return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return null;
    }

    private static HashMap<String, String> readProperties(Context context) {
        HashMap<String, String> props = new HashMap<String, String>();
        // The flag is checked only on the first lookup; changing it later has no effect on the
        // cache.
        if (!m_jad_content_move_to_res_raw_content_txt) {
            return props;
        }
        int id = context.getResources().getIdentifier("content", "raw", context.getPackageName());
        // getIdentifier returns 0 when there is no raw resource named content.
        if (id == 0) {
            return props;
        }
        try (InputStream in = context.getResources().openRawResource(id)) {
            BufferedReader r = new BufferedReader(new InputStreamReader(in, "UTF-8"));
            for (String line; (line = r.readLine()) != null; ) {
                int colon = line.indexOf(':');
                // The line is split at its first colon: "MIDlet-Name: City" gives key
                // "MIDlet-Name" and value "City", while "Info: a:b" keeps the value "a:b" whole.
                // Lines with no colon or a leading one are skipped, and a later duplicate key
                // wins.
                if (colon > 0) {
                    props.put(line.substring(0, colon).trim(), line.substring(colon + 1).trim());
                }
            }
        } catch (Exception e) {
            // no properties
        }
        return props;
    }

    /**
     * "MIDlet://minimize" sends the game to the back, "MIDlet://stayAwake" and
     * "MIDlet://allowSleep" keep the screen on or let it sleep, "Show_Toast_<text>" shows the text
     * as a toast, the ad request "HIT_AD_REQUEST_FREECASH_LINK" and the wall post "FACEBOOK_<message>"
     * go to AdsAndSocial; anything else is opened as a link.
     */
    public boolean platformRequest(String url) {
        if ("MIDlet://minimize".equals(url)) {
            moveTaskToBack(true);
        } else if ("MIDlet://stayAwake".equals(url) || "MIDlet://allowSleep".equals(url)) {
            final boolean awake = url.endsWith("stayAwake");
            // Window flags and toasts are posted with runOnUiThread, so they take effect on the UI
            // thread whichever thread calls platformRequest.
            runOnUiThread(new Runnable() {
                public void run() {
                    if (awake) {
                        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    } else {
                        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    }
                }
            });
        } else if (url.startsWith("Show_Toast_")) {
            // "Show_Toast_Saved" shows "Saved".
            final String text = url.substring("Show_Toast_".length());
            runOnUiThread(new Runnable() {
                public void run() {
                    Toast.makeText(MIDlet.this, text, Toast.LENGTH_SHORT).show();
                }
            });
        } else if (url.equals("HIT_AD_REQUEST_FREECASH_LINK") || url.startsWith("FACEBOOK_")) {
            AdsAndSocial.request(url);
        } else if (url.length() > 0) {
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (ActivityNotFoundException e) {
                // no installed app opens the link
            }
        }
        // Returns false for every request, so the MIDlet never has to exit for a request to be
        // served.
        return false;
    }

    /** Whether the lock screen is up; the game waits for it to go before it resumes. */
    public static boolean isLocked() {
        Activity a = Utils.getActivity();
        // Reports unlocked whenever no activity is registered or the lock-screen setting is off.
        if (a == null || !m_noInterruptInLockScreen) {
            return false;
        }
        KeyguardManager km = (KeyguardManager) a.getSystemService(Context.KEYGUARD_SERVICE);
        return km != null && km.isKeyguardLocked();
    }
}
