package com.solsatra.android.GAND.GloftCITY;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The host's part, with Robolectric standing in for Android: launches Start on the screen given by
 * -Dscreen=WxH, follows each started activity, gives the window focus, steps -Dframes=N frames of
 * 40 ms, delivers -Dtaps="x,y@frame;..." and -Dkeys="keycode@frame;..." and saves every
 * -Devery=K-th frame as target/frames/frame-NNNN.png.
 */
@RunWith(GameTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {
    @Test
    public void run() throws Exception {
        String[] size = System.getProperty("screen", "480x320").split("x");
        int frames = Integer.getInteger("frames", 100);
        int every = Integer.getInteger("every", 25);
        String taps = ";" + System.getProperty("taps", "") + ";";
        String keys = ";" + System.getProperty("keys", "") + ";";
        RuntimeEnvironment.setQualifiers("w" + size[0] + "dp-h" + size[1] + "dp-land-mdpi");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);

        Activity activity = Robolectric.buildActivity(Start.class).setup().get();
        System.out.println("host: running " + activity.getClass().getName());
        Intent next;
        while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
            String name = next.getComponent().getClassName();
            System.out.println("host: starting " + name);
            Class<? extends Activity> cls;
            try {
                cls = Class.forName(name).asSubclass(Activity.class);
            } catch (ClassNotFoundException e) {
                System.out.println("host: " + name + " is not in this build");
                return;
            }
            activity = Robolectric.buildActivity(cls, next).setup().get();
        }
        View view = activity.getWindow().getDecorView();
        view.dispatchWindowFocusChanged(true);
        for (int i = 0; i < 100 && Canvas.iInterruptFlowchart == 0; i++) {
            Thread.sleep(20);
        }
        File dir = new File("target/frames");
        dir.mkdirs();
        for (int f = 0; f < frames; f++) {
            View content = activity.findViewById(android.R.id.content);
            deliver(content, taps, keys, f, activity);
            ShadowLooper.idleMainLooper(40, TimeUnit.MILLISECONDS);
            Bitmap frame = Bitmap.createBitmap(content.getWidth(), content.getHeight(), Bitmap.Config.ARGB_8888);
            content.draw(new android.graphics.Canvas(frame));
            if (f % every == every - 1) {
                File out = new File(dir, String.format("frame-%04d.png", f + 1));
                try (FileOutputStream o = new FileOutputStream(out)) {
                    frame.compress(Bitmap.CompressFormat.PNG, 100, o);
                }
                System.out.println("host: saved " + out);
            }
        }
    }

    private static void deliver(View content, String taps, String keys, int f, Activity activity) {
        for (String tap : taps.split(";")) {
            if (tap.endsWith("@" + f)) {
                String[] xy = tap.substring(0, tap.indexOf('@')).split(",");
                float x = Float.parseFloat(xy[0]), y = Float.parseFloat(xy[1]);
                long t = SystemClock.uptimeMillis();
                View target = ((android.view.ViewGroup) content).getChildAt(0);
                target.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
                target.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
                System.out.println("host: tap " + x + "," + y + " at frame " + f);
            }
        }
        for (String key : keys.split(";")) {
            if (key.endsWith("@" + f)) {
                int code = Integer.parseInt(key.substring(0, key.indexOf('@')));
                activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
                activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
                System.out.println("host: key " + code + " at frame " + f);
            }
        }
    }
}
