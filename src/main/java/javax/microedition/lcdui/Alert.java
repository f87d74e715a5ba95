package javax.microedition.lcdui;

import android.app.Activity;
import android.widget.Toast;

import com.solsatra.android.wrapper.Utils;

/**
 * A short message to the player, shown as soon as it is made.
 */
public class Alert {
    public Alert(final String message) {
        final Activity activity = Utils.getActivity();
        // Without an activity the message is dropped.
        if (activity == null) {
            return;
        }
        // Toasts are made on the UI thread; the constructor may run on another.
        activity.runOnUiThread(new Runnable() {
            public void run() {
                Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
            }
        });
    }
}
