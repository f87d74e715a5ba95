package javax.microedition.io;

import java.io.IOException;

import javax.microedition.io.file.FileConnectionImpl;
import javax.microedition.sensor.SensorConnectionAcceleration;
import javax.wireless.messaging.SmsConnection;

/**
 * Hands out the connection for a URL by its scheme: "https:" gives an HttpsConnectionImpl,
 * "http:" a StreamConnectionImpl (a GET whose response is read), "socket:" a StreamConnectionImpl
 * on a TCP socket, "file:" a FileConnectionImpl, "sensor:" the accelerometer's
 * SensorConnectionAcceleration, "sms:" a MessageConnection that sends through Android's
 * SmsManager. Any other scheme is not supported.
 */
public class Connector {

	/**
	 * READ (1) | WRITE (2); the mode open(name) uses.
	 */
	public static final int READ_WRITE = 3;

	public static Connection open(String name) throws IOException {
		return open(name, READ_WRITE);
	}

	public static Connection open(String name, int mode) throws IOException {
		// With no colon indexOf gives -1, clamped to 0, so the scheme is empty and the name is
		// rejected. Case is ignored: "HTTP:" counts as "http".
		String scheme = name.substring(0, Math.max(name.indexOf(':'), 0)).toLowerCase();
		if (scheme.equals("https")) {
			// mode is passed on only here; the other connections ignore it.
			return new HttpsConnectionImpl(name, mode);
		}
		if (scheme.equals("http") || scheme.equals("socket")) {
			return new StreamConnectionImpl(name);
		}
		if (scheme.equals("file")) {
			return new FileConnectionImpl(name);
		}
		if (scheme.equals("sensor")) {
			// One shared accelerometer connection, not a new one per call.
			return SensorConnectionAcceleration.getInstance();
		}
		if (scheme.equals("sms")) {
			return new SmsConnection(name);
		}
		throw new IOException("Connector: no connection for " + name);
	}
}
