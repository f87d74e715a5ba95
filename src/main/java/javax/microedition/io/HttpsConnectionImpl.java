/*
 * Adapts a java.net URLConnection to the MIDP HttpsConnection interface. The constructor opens the
 * connection and keeps it in con, and also in httpsCon when it is an HttpsURLConnection; most URL,
 * header and stream calls go straight to con. Calls that need HTTP-specific behaviour use httpsCon
 * and fall back to fixed values when it is null, so a non-HTTPS URL reports port 0, method GET and
 * response 200 OK, and ignores setRequestMethod and close. Debug logging is off unless isDebug is
 * changed.
 */
package javax.microedition.io;

import android.util.Log;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

import javax.net.ssl.HttpsURLConnection;

public class HttpsConnectionImpl implements HttpsConnection{

	HttpsURLConnection httpsCon;
	URLConnection con;
	/**
	 * Instance field initialised to false; every log statement in the class is skipped unless it
	 * is set to true.
	 */
	boolean isDebug = false;
	
	public HttpsConnectionImpl(String url,int mode) throws IOException{
		URL nurl = new URL(url);
		con = nurl.openConnection();
		if(con instanceof HttpsURLConnection){
			httpsCon = (HttpsURLConnection) con;
		}
		// mode bit 1 = read, bit 2 = write
		con.setDoInput((mode & 1) != 0);
		// For example, mode 3 enables both directions and mode 1 enables reading only;
		// openOutputStream later depends on the write bit, since the underlying connection refuses
		// an output stream when doOutput is false.
		con.setDoOutput((mode & 2) != 0);
		if(isDebug)
			if(httpsCon != null){		
				Log.d("HttpsConnectionImpl", "HttpsConnectionIml.Https openconnect OKKKKKKKKKK");					
			}else{
				Log.d("HttpsConnectionImpl", "HttpsConnectionIml.Https openconnect FAILLLLLLLL");
			}
	}
	
	@Override
	public SecurityInfo getSecurityInfo() throws IOException {
		if(isDebug)
			Log.d("HttpsConnectionImpl", "HttpsConnectionIml.getSecurityInfo");
		// Throws the unchecked UnsupportedOperationException rather than the declared IOException,
		// so callers catching only IOException will not catch it.
		throw new
        UnsupportedOperationException("getSecurityInfo ::: Not supported yet.");
	}

	@Override
	public String getURL() {
		if(isDebug)
			Log.d("HttpsConnectionImpl", "HttpsConnectionIml.getURL::" + con.getURL().toString());
		return con.getURL().toString();
	}

	@Override
	public String getProtocol() {
		if(isDebug)
			Log.d("HttpsConnectionImpl", "HttpsConnectionIml.getProtocol::::" + con.getURL().getProtocol());
		 return con.getURL().getProtocol();
	}

	@Override
	public String getHost() {
		if(isDebug)
			Log.d("HttpsConnectionImpl", "HttpsConnectionIml.getHost::::" + con.getURL().getHost());
		 return con.getURL().getHost();
	}

	@Override
	public String getFile() {
		if(isDebug)
			Log.d("HttpsConnectionImpl", "HttpsConnectionIml.getFile:::" + con.getURL().getFile());
		return con.getURL().getFile();
	}

	@Override
	public String getRef() {
		if(isDebug)
			Log.d("HttpsConnectionImpl", "HttpsConnectionIml.getRef::" + con.getURL().getRef());
	    return con.getURL().getRef();
	}

	@Override
	public String getQuery() {
		if(isDebug)
			Log.d("HttpsConnectionImpl", "HttpsConnectionIml.getQuery:::" + con.getURL().getQuery());
		return con.getURL().getQuery();
	}

	@Override
	public int getPort() {
		if(isDebug)
			Log.d("HttpsConnectionImpl", "HttpsConnectionIml.getPort::::" + (httpsCon!=null ? httpsCon.getURL().getPort() : 0));
		// java.net.URL reports -1 when the URL names no explicit port, and that value is passed
		// through; only non-HTTPS connections get 0.
		return httpsCon!=null ? httpsCon.getURL().getPort() : 0;
	}

	@Override
	public String getRequestMethod() {
		if(isDebug)
			Log.d("HttpsConnectionImpl", "HttpsConnectionIml.getRequestMethod:::" + (httpsCon!=null ? httpsCon.getRequestMethod() : "GET"));
		return httpsCon!=null ? httpsCon.getRequestMethod() : "GET";
	}

	@Override
	public void setRequestMethod(String method) throws IOException {
		if(httpsCon!=null){
			if(isDebug)
				Log.d("HttpsConnectionImpl", "HttpsConnectionIml.setRequestMethod:::" + method);
			// HttpURLConnection accepts this only before the connection is made, so it must come
			// before opening any stream or reading the response.
			httpsCon.setRequestMethod(method);
		}
	}

	@Override
	public String getRequestProperty(String key) {
		if(isDebug)
			Log.d("HttpsConnectionImpl", "HttpsConnectionIml.getRequestProperty:::" + con.getRequestProperty(key));
		return con.getRequestProperty(key);
	}

	@Override
	public void setRequestProperty(String key, String value) throws IOException {
		if(isDebug)
			Log.d("HttpsConnectionImpl", "HttpsConnectionIml.setRequestProperty::::" +key +":::"+ value);
		// This must also come before connecting, because the underlying connection rejects request
		// properties once it is connected.
		con.setRequestProperty(key, value);
	}

	@Override
	public int getResponseCode() throws IOException {
		if(isDebug)
			Log.d("HttpsConnectionImpl", "HttpsConnectionIml.getResponseCode::::" + (httpsCon!=null ? httpsCon.getResponseCode() : 200));
 		// Reading the code connects if needed and sends the request, so the request method and
 		// properties are fixed from here on.
 		return httpsCon!=null ? httpsCon.getResponseCode() : 200;
	}

	@Override
	public String getResponseMessage() throws IOException {
		if(isDebug)
			Log.d("HttpsConnectionImpl", "HttpsConnectionIml.getResponseMessage:::" + (httpsCon!=null ? httpsCon.getResponseMessage() : "OK"));
		return httpsCon!=null ? httpsCon.getResponseMessage() : "OK";
	}

	@Override
	public long getExpiration() throws IOException {
		if(isDebug)
			Log.d("HttpsConnectionImpl", "HttpsConnectionIml.getExpiration::" + con.getExpiration());
		// Returns 0 when the server sent no Expires header.
		return con.getExpiration();
	}

	@Override
	public long getDate() throws IOException {
		if(isDebug)
			Log.d("HttpsConnectionImpl", "HttpsConnectionIml.getDate()::" + con.getDate());
		return con.getDate();
	}

	@Override
	public long getLastModified() throws IOException {
		if(isDebug)
			Log.d("HttpsConnectionImpl", "HttpsConnectionIml.getLastModified::" + con.getLastModified());
	    return con.getLastModified();
	}

	@Override
	public String getHeaderField(String name) throws IOException {
		if(isDebug)
			Log.d("HttpsConnectionImpl", "HttpsConnectionIml.getHeaderField:::" + con.getHeaderField(name));
		return con.getHeaderField(name);
	}

	@Override
	public int getHeaderFieldInt(String name, int def) throws IOException {
		if(isDebug)
			Log.d("HttpsConnectionImpl", "HttpsConnectionIml.getHeaderFieldInt:::" + con.getHeaderFieldInt(name, def));
		// URLConnection returns def when the header is absent or is not a valid integer.
		return con.getHeaderFieldInt(name, def);
	}

	@Override
	public long getHeaderFieldDate(String name, long def) throws IOException {
		if(isDebug)
			Log.d("HttpsConnectionImpl", "HttpsConnectionIml.getHeaderFieldDate::" + con.getHeaderFieldDate(name,def));
		return con.getHeaderFieldDate(name, def);
	}

	@Override
	public String getHeaderField(int n) throws IOException {
		if(isDebug)
			Log.d("HttpsConnectionImpl", "HttpsConnectionIml.getHeaderField" + con.getHeaderField(n));
		return con.getHeaderField(n);
	}

	@Override
	public String getHeaderFieldKey(int n) throws IOException {
		if(isDebug)
			Log.d("HttpsConnectionImpl", "HttpsConnectionIml.getHeaderFieldKey:::" + con.getHeaderFieldKey(n));
		// Returns null when n is past the last header, which lets callers loop over n until a null
		// key.
		return con.getHeaderFieldKey(n);
	}

	@Override
	public void close() throws IOException {
		// Only HTTPS connections are disconnected; a plain connection is left as it is, and any
		// streams opened from it stay the caller's to close.
		if(httpsCon!=null){
			if(isDebug)
				Log.d("HttpsConnectionImpl", "HttpsConnectionIml.close");
			httpsCon.disconnect();
		}
	}

	@Override
	public String getType() {
		if(isDebug)
			Log.d("HttpsConnectionImpl", "HttpsConnectionIml.getType" + con.getContentType());
		 return con.getContentType();
	}

	@Override
	public String getEncoding() {
		if(isDebug)
			Log.d("HttpsConnectionImpl", "HttpsConnectionIml.getEncoding:::" + con.getContentEncoding());
		return con.getContentEncoding();
	}

	@Override
	public long getLength() {
		if(isDebug)
			Log.d("HttpsConnectionImpl", "HttpsConnectionIml.getLength::::" + con.getContentLength());
		// The int content length is widened to long, and -1 means the length is unknown.
		return con.getContentLength();
	}

	@Override
	public DataInputStream openDataInputStream() throws IOException {
		if(isDebug)
			Log.d("HttpsConnectionImpl", "HttpsConnectionIml.openDataInputStream");
		// Wraps the same stream that openInputStream returns; getInputStream connects implicitly
		// if needed.
		return new DataInputStream(openInputStream());
	}

	@Override
	public InputStream openInputStream() throws IOException {
		if(isDebug)
			Log.d("HttpsConnectionImpl", "HttpsConnectionIml.openInputStream");
		return con.getInputStream();
	}

	@Override
	public DataOutputStream openDataOutputStream() throws IOException {
		if(isDebug)
			Log.d("HttpsConnectionImpl", "HttpsConnectionIml.openDataOutputStream");
		return new DataOutputStream(openOutputStream());
	}

	@Override
	public OutputStream openOutputStream() throws IOException {
		if(isDebug)
			Log.d("HttpsConnectionImpl", "HttpsConnectionIml.openOutputStream");
		return con.getOutputStream();
	}

}
