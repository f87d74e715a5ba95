/*
 * Sends one SMS per send call. Each send registers a receiver for a fresh action name, sends with
 * a PendingIntent on that action, and waits on a latch. Either the receiver or close() releases
 * the latch, and the stored result code decides whether send returns or throws.
 */
package javax.wireless.messaging;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.telephony.SmsManager;

import com.solsatra.android.wrapper.Utils;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The MessageConnection that Connector hands out for "sms://number" URLs. send() hands the text
 * to Android's SmsManager and blocks until the system reports the message sent; it throws
 * IOException when sending failed or when close() is called meanwhile (the caller's timeout).
 */
public class SmsConnection implements MessageConnection {

	private static final String ACTION_SENT = "javax.wireless.messaging.SMS_SENT";
	/**
	 * Gives each send its own action name, so concurrent sends never receive each other's result.
	 */
	private static final AtomicInteger nextId = new AtomicInteger();

	private final String address;
	private CountDownLatch pending;
	private boolean closed;

	public SmsConnection(String url) {
		String number = url.substring(url.indexOf(':') + 1);
		address = number.startsWith("//") ? number.substring(2) : number;
	}

	public Message newMessage(String type) {
		return new SmsTextMessage();
	}

	public void send(Message msg) throws IOException {
		Context ctx = Utils.getContext();
		final CountDownLatch latch = new CountDownLatch(1);
		// Starts as canceled, so a latch released by close() instead of by the receiver counts as
		// a failure.
		final int[] result = { Activity.RESULT_CANCELED };
		final String action = ACTION_SENT + "." + nextId.incrementAndGet();
		BroadcastReceiver receiver = new BroadcastReceiver() {
			public void onReceive(Context context, Intent intent) {
				result[0] = getResultCode();
				latch.countDown();
			}
		};
		// The receiver is registered before sending, so the result broadcast cannot be missed.
		IntentFilter filter = new IntentFilter(action);
		if (Build.VERSION.SDK_INT >= 33) {
			ctx.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			ctx.registerReceiver(receiver, filter);
		}
		try {
			// Checked and stored under the lock that close() takes, so close either makes send
			// throw here or releases this latch.
			synchronized (this) {
				if (closed) {
					throw new IOException("connection closed");
				}
				pending = latch;
			}
			// The explicit package keeps the result broadcast inside this app.
			PendingIntent sent = PendingIntent.getBroadcast(ctx, 0,
					new Intent(action).setPackage(ctx.getPackageName()), PendingIntent.FLAG_IMMUTABLE);
			// msg must come from newMessage; any other Message type fails the cast.
			SmsManager.getDefault().sendTextMessage(address, null, ((SmsTextMessage) msg).text, sent, null);
			latch.await();
		} catch (InterruptedException e) {
			throw new InterruptedIOException();
		} finally {
			// Runs on every path, including a thrown exception or an interrupt.
			ctx.unregisterReceiver(receiver);
		}
		if (result[0] != Activity.RESULT_OK) {
			throw new IOException("SMS to " + address + " not sent: " + (closed ? "closed" : "result " + result[0]));
		}
	}

	public synchronized void close() {
		closed = true;
		if (pending != null) {
			pending.countDown();
		}
	}

	private static class SmsTextMessage implements TextMessage {

		String text;

		public void setPayloadText(String data) {
			text = data;
		}
	}
}
