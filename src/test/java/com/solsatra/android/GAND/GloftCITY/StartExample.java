package com.solsatra.android.GAND.GloftCITY;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.TimeUnit;
import java.util.stream.Stream;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The host's part, with Robolectric standing in for Android: launches Start on the screen given by
 * -Dscreen=WxH, follows each started activity, gives the window focus, steps -Dframes=N frames of
 * 40 ms, delivers -Dtaps="x,y@frame;..." and -Dkeys="keycode@frame;..." and saves every
 * -Devery=K-th frame as target/frames/frame-NNNN.png, and prints each state the game enters. At
 * the end the player leaves the game, which closes the activity; the app's files are kept in target/device, as a device keeps them, and the
 * next run starts with them (delete that folder for a new device).
 */
@RunWith(GameTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {
    @Test
    public void run() throws Exception {
        int frames = Integer.getInteger("frames", 100);
        int every = Integer.getInteger("every", 25);
        String taps = ";" + System.getProperty("taps", "") + ";";
        String keys = ";" + System.getProperty("keys", "") + ";";
        File device = new File("target/device");
        File files = RuntimeEnvironment.getApplication().getFilesDir();
        copy(device, files);

        ActivityController<? extends Activity> module = launch(System.getProperty("screen", "480x320"));
        if (module == null) {
            return;
        }
        Activity activity = module.get();
        focus(activity);
        File dir = new File("target/frames");
        dir.mkdirs();
        java.lang.reflect.Field state = Class.forName(activity.getClass().getPackage().getName() + ".Game").getField("s_stateCurrent");
        int shown = Integer.MIN_VALUE;
        for (int f = 0; f < frames; f++) {
            deliver(taps, keys, f, activity);
            Bitmap frame = frame(activity);
            if (state.getInt(null) != shown) {
                shown = state.getInt(null);
                System.out.println("host: frame " + f + " state " + shown);
            }
            if (f % every == every - 1) {
                File out = new File(dir, String.format("frame-%04d.png", f + 1));
                try (FileOutputStream o = new FileOutputStream(out)) {
                    frame.compress(Bitmap.CompressFormat.PNG, 100, o);
                }
                System.out.println("host: saved " + out);
            }
        }
        System.out.println("host: closing " + activity.getClass().getName());
        module.pause().stop().destroy();
        copy(files, device);
    }

    /**
     * Starts Start on a w x h screen and each activity started after it; returns the last one, or
     * null when its class is not in this build.
     */
    public static ActivityController<? extends Activity> launch(String screen) throws Exception {
        String[] size = screen.split("x");
        RuntimeEnvironment.setQualifiers("w" + size[0] + "dp-h" + size[1] + "dp-land-mdpi");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(Start.class).setup();
        System.out.println("host: running " + controller.get().getClass().getName());
        Intent next;
        while ((next = shadowOf(controller.get()).getNextStartedActivity()) != null) {
            String name = next.getComponent().getClassName();
            System.out.println("host: starting " + name);
            try {
                controller = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), next).setup();
            } catch (ClassNotFoundException e) {
                System.out.println("host: " + name + " is not in this build");
                return null;
            }
        }
        return controller;
    }

    /** Gives the window focus and waits until the canvas paints. */
    public static void focus(Activity activity) throws InterruptedException {
        activity.getWindow().getDecorView().dispatchWindowFocusChanged(true);
        for (int i = 0; i < 100 && Canvas.iInterruptFlowchart == 0; i++) {
            Thread.sleep(20);
        }
    }

    /** Advances the clock by one frame of 40 ms and draws the screen. */
    public static Bitmap frame(Activity activity) {
        ShadowLooper.idleMainLooper(40, TimeUnit.MILLISECONDS);
        View content = activity.findViewById(android.R.id.content);
        Bitmap frame = Bitmap.createBitmap(content.getWidth(), content.getHeight(), Bitmap.Config.ARGB_8888);
        content.draw(new android.graphics.Canvas(frame));
        return frame;
    }

    /** A finger down and up at x, y on the game's view. */
    public static void tap(Activity activity, float x, float y) {
        View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static void deliver(String taps, String keys, int f, Activity activity) {
        for (String tap : taps.split(";")) {
            if (tap.endsWith("@" + f)) {
                String[] xy = tap.substring(0, tap.indexOf('@')).split(",");
                tap(activity, Float.parseFloat(xy[0]), Float.parseFloat(xy[1]));
                System.out.println("host: tap " + tap);
            }
        }
        for (String key : keys.split(";")) {
            if (key.endsWith("@" + f)) {
                int code = Integer.parseInt(key.substring(0, key.indexOf('@')));
                activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
                activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
                System.out.println("host: key " + key);
            }
        }
    }

    private static void copy(File from, File to) throws IOException {
        if (!from.isDirectory()) {
            return;
        }
        Path src = from.toPath();
        try (Stream<Path> paths = Files.walk(src)) {
            for (Path p : (Iterable<Path>) paths::iterator) {
                Path target = to.toPath().resolve(src.relativize(p).toString());
                if (Files.isDirectory(p)) {
                    Files.createDirectories(target);
                } else {
                    Files.copy(p, target, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }
}
