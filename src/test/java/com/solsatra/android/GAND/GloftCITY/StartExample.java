package com.solsatra.android.GAND.GloftCITY;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The host's part, with Robolectric standing in for Android: launches Start on the screen given by
 * -Dscreen=WxH, follows each started activity, gives the window focus, steps -Dframes=N frames of
 * 40 ms, delivers -Dtaps="x,y@frame;..." and -Dkeys="keycode@frame;..." and saves every
 * -Devery=K-th frame as target/frames/frame-NNNN.png, and prints each state the game enters. While
 * a dialog shows, it is drawn over the game and takes the taps, and -Dtext="text@frame;..." types
 * into its text field; an activity the game starts is started, a link and a toast are only
 * printed. At the end the player leaves the game, which closes the activity; the app's files are
 * kept in target/device, as a device keeps them, and the
 * next run starts with them (delete that folder for a new device).
 */
@RunWith(GameTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {
    @Test
    public void run() throws Exception {
        int frames = Integer.getInteger("frames", 100);
        int every = Integer.getInteger("every", 25);
        // Wrapped in ';' so the first and last entries split out like the rest; an empty property
        // gives only empty entries, which never match a frame.
        String taps = ";" + System.getProperty("taps", "") + ";";
        String keys = ";" + System.getProperty("keys", "") + ";";
        String text = ";" + System.getProperty("text", "") + ";";
        File device = new File("target/device");
        File files = RuntimeEnvironment.getApplication().getFilesDir();
        // Files saved by the last run are copied in before launch, so the game finds them.
        copy(device, files);

        ActivityController<? extends Activity> module = launch(System.getProperty("screen", "480x320"));
        // A started activity whose class is not in this build ends the run before any frame.
        if (module == null) {
            return;
        }
        Activity activity = module.get();
        focus(activity);
        File dir = new File("target/frames");
        dir.mkdirs();
        android.widget.Toast toast = null;
        // Game is looked up in the activity's own package, so each screen module's Game is read.
        java.lang.reflect.Field state = Class.forName(activity.getClass().getPackage().getName() + ".Game").getField("s_stateCurrent");
        int shown = Integer.MIN_VALUE;
        String figures = "";
        for (int f = 0; f < frames; f++) {
            deliver(taps, keys, f, activity);
            // Text is typed only while a dialog shows; it is everything before the last '@', so it
            // may itself hold '@'.
            for (String t : text.split(";")) {
                if (t.endsWith("@" + f) && dialog() != null) {
                    field(dialog()).setText(t.substring(0, t.lastIndexOf('@')));
                    System.out.println("host: text " + t);
                }
            }
            // Each frame takes at most one started activity: one with a component is built and
            // shown, one without (a link) is printed.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                System.out.println("host: starting " + next.getComponent().getClassName());
                Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().visible();
            } else if (next != null) {
                System.out.println("host: opens " + next.getData() + " (no browser here)");
            }
            Bitmap frame = frame(activity);
            // A new toast is told apart by identity, so the same text twice still prints twice.
            if (ShadowToast.getLatestToast() != toast) {
                toast = ShadowToast.getLatestToast();
                System.out.println("host: toast " + ShadowToast.getTextOfLatestToast());
            }
            // The state prints only when it changes; MIN_VALUE makes the first frame always print.
            if (state.getInt(null) != shown) {
                shown = state.getInt(null);
                System.out.println("host: frame " + f + " state " + shown);
            }
            String now = figures(state.getDeclaringClass());
            // Figures print on a change, skipped while the level reads 0 or any figure is
            // negative.
            if (!now.equals(figures) && !now.endsWith("level 0") && !now.contains("-")) {
                figures = now;
                System.out.println("host: frame " + f + " " + figures);
            }
            // Saves the last frame of each K: with 25, frames 24, 49, … are saved as frame-0025,
            // frame-0050.
            if (f % every == every - 1) {
                File out = new File(dir, String.format("frame-%04d.png", f + 1));
                try (FileOutputStream o = new FileOutputStream(out)) {
                    frame.compress(Bitmap.CompressFormat.PNG, 100, o);
                }
                System.out.println("host: saved " + out);
            }
        }
        System.out.println("host: closing " + activity.getClass().getName());
        // The activity is closed first, so what it writes on the way out is copied back to
        // target/device.
        module.pause().stop().destroy();
        copy(files, device);
    }

    /**
     * Starts Start on a w x h screen and each activity started after it; returns the last one, or
     * null when its class is not in this build.
     */
    public static ActivityController<? extends Activity> launch(String screen) throws Exception {
        String[] size = screen.split("x");
        // Sizes are in dp at mdpi, where a dp is a pixel, so 800x480 gives an 800x480 px view.
        RuntimeEnvironment.setQualifiers("w" + size[0] + "dp-h" + size[1] + "dp-land-mdpi");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(Start.class).setup();
        System.out.println("host: running " + controller.get().getClass().getName());
        Intent next;
        // Follows the chain of started activities, each replacing the last, and returns the last
        // one.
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
        // Waits at most 100 × 20 ms = 2 s for the flag to change, then returns whether or not it
        // did.
        for (int i = 0; i < 100 && Canvas.iInterruptFlowchart == 0; i++) {
            Thread.sleep(20);
        }
    }

    /** Advances the clock by one frame of 40 ms and draws the screen. */
    public static Bitmap frame(Activity activity) {
        // Each frame runs 40 ms of main looper time, so 25 frames make one second.
        ShadowLooper.idleMainLooper(40, TimeUnit.MILLISECONDS);
        View content = activity.findViewById(android.R.id.content);
        Bitmap frame = Bitmap.createBitmap(content.getWidth(), content.getHeight(), Bitmap.Config.ARGB_8888);
        android.graphics.Canvas canvas = new android.graphics.Canvas(frame);
        content.draw(canvas);
        View dialog = dialog();
        if (dialog != null) {
            // The dialog is centred by half the size difference: an 800 px screen and a 400 px
            // dialog give 200.
            canvas.translate((frame.getWidth() - dialog.getWidth()) / 2, (frame.getHeight() - dialog.getHeight()) / 2);
            dialog.draw(canvas);
        }
        return frame;
    }

    /** The player's coins, cash, XP and level, as the game's Game holds them (encoded). */
    private static String figures(Class<?> game) throws Exception {
        java.lang.reflect.Method decode = game.getMethod("decodeInt", int.class);
        StringBuilder out = new StringBuilder();
        for (String name : new String[] {"coin", "cash", "exp", "level"}) {
            // Each field is stored encoded and is read through the game's own decodeInt.
            out.append(name).append(' ').append(decode.invoke(null, game.getField("s_" + name).getInt(null))).append(' ');
        }
        return out.toString().trim();
    }

    /** The window of the dialog that shows (centred on the screen), or null. */
    private static View dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d.getWindow().getDecorView() : null;
    }

    /** The first text field in view. */
    private static EditText field(View view) {
        // Depth first, in child order, so the earliest field wins.
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText e = field(((ViewGroup) view).getChildAt(i));
            if (e != null) {
                return e;
            }
        }
        return null;
    }

    /** A finger down and up at x, y on the screen: on the dialog that shows, else on the game's view. */
    public static void tap(Activity activity, float x, float y) {
        View view = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        View dialog = dialog();
        if (dialog != null) {
            // Shifts the point by the same centring offset the drawing uses, so screen coordinates
            // land on the dialog.
            x -= (view.getWidth() - dialog.getWidth()) / 2;
            y -= (view.getHeight() - dialog.getHeight()) / 2;
            view = dialog;
        }
        long t = SystemClock.uptimeMillis();
        // Up comes 50 ms after down at the same point, so it reads as a tap.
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
                // The key code is the number before '@'.
                int code = Integer.parseInt(key.substring(0, key.indexOf('@')));
                activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
                activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
                System.out.println("host: key " + key);
            }
        }
    }

    private static void copy(File from, File to) throws IOException {
        // With no device folder yet, as on a first run, nothing is copied.
        if (!from.isDirectory()) {
            return;
        }
        Path src = from.toPath();
        try (Stream<Path> paths = Files.walk(src)) {
            // Walk lists each folder before its contents, so folders exist before their files are
            // copied; existing files are overwritten.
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
