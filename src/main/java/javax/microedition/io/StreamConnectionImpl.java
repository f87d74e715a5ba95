/*
 * Wraps a connection URL as either a raw TCP socket, for URLs starting with "socket:", or an HTTP
 * GET connection; the constructor picks one and sets only that field. The stream openers and close
 * branch on which field is non-null. Only socket connections give an output stream.
 */
package javax.microedition.io;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URI;
import java.net.URL;
import java.net.UnknownHostException;

public class StreamConnectionImpl implements StreamConnection {

	HttpURLConnection http;
	Socket socket;

	public StreamConnectionImpl(String url) throws IOException {
		Log.d("StreamConnectionImpl","url:"+url);
		try {
			if (url.startsWith("socket:")) {
				URI u = new URI(url);
				// Host and port come from parsing the whole URL as a URI.
				socket = new Socket(u.getHost(), u.getPort());
				return;
			}
			URL Url = new URL(url);
			// Opening an HttpURLConnection does not connect yet; the request is sent when
			// openInputStream asks for its stream.
			http = (HttpURLConnection) Url.openConnection();
			http.setRequestMethod("GET");
		} catch (UnknownHostException e) {
			Log.d("StreamConnectionImpl", "No internet avaliable");
			throw e;
		} catch (Exception e) {
			Log.d("StreamConnectionImpl", "Exception");
			e.printStackTrace();
			// Wraps non-IO exceptions so the declared IOException contract holds.
			throw e instanceof IOException ? (IOException) e : new IOException(e);
		}
	}

	public InputStream openInputStream() throws IOException {
		if (socket != null) {
			return socket.getInputStream();
		}
		try {
			InputStream in;
			in = new BufferedInputStream(http.getInputStream());
			Log.d("StreamConnectionImpl", "available=" + in.available());
			return in;
		} catch (UnknownHostException e) {
			Log.d("StreamConnectionImpl", "UnknownHostException");
		} catch (Exception e) {
			Log.d("StreamConnectionImpl", "Exception");
			e.printStackTrace();
		}
		// HTTP failures are logged, not thrown, so callers get null here.
		return null;
	}

	public DataInputStream openDataInputStream() throws IOException {
		throw new IOException();
	}

	public OutputStream openOutputStream() throws IOException {
		if (socket != null) {
			return socket.getOutputStream();
		}
		throw new IOException();
	}

	public DataOutputStream openDataOutputStream() throws IOException {
		throw new IOException();
	}

	public void close() throws IOException {
		if (socket != null) {
			socket.close();
			return;
		}
		if (http != null) {
			http.disconnect();
			// Nulling the field makes a second close do nothing.
			http = null;
		}
	}
}
