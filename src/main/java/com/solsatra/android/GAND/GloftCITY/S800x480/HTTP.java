/*
 * Performs one HTTP GET or POST at a time on a background thread and leaves the outcome in public
 * fields for the caller to poll. sendByGet and sendByPost wait for any request in flight, reset
 * state through cleanup, record the URL and start a thread whose run method splits the URL with
 * the static parsers, opens an HttpURLConnection, applies queued request headers, writes any POST
 * body, captures requested response headers and reads the body. Callers set headers,
 * retrieve-header keys and download mode before sending, then poll isInProgress and
 * isErrorOccurred. cancel is shared by the worker and callers; m_bCanceled makes it act once per
 * request.
 */
package com.solsatra.android.GAND.GloftCITY.S800x480;

import com.solsatra.android.wrapper.Utils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public class HTTP implements Runnable
{
	/**
	 * When true, run fills a buffer sized from Content-Length and updates the download progress
	 * fields instead of setting m_response.
	 */
	private boolean	m_isDownloadingFile;
	private boolean	m_bSendByPost;
	/**
	 * When true, the POST body is "b=" followed by the query.
	 */
	private boolean	m_addBToPostRequest;
	public boolean	m_bError;
	/**
	 * Set by the send methods and cleared by run's early exits or by cancel; the send methods poll
	 * it before starting another request.
	 */
	private boolean	m_bInProgress;
	/**
	 * Guards cancel so its teardown runs once, and run checks it between steps to stop early; the
	 * send methods reset it only after cleanup has set it.
	 */
	private boolean	m_bCanceled;
	/**
	 * For GET this is the full URL including the query; for POST the query is kept in m_sQuery
	 * instead.
	 */
	private String	m_sUrl;
	private String	m_sQuery;
    private Thread  m_thread;
	private String	s_contentType;
	public String	m_response;
	public int		m_responseCode;
	public String	m_responseMessage;
	/**
	 * Taken from getDate: milliseconds since the epoch, or 0 when the response has no Date header.
	 */
	public long		m_responseDate;
	/**
	 * getContentLength, so -1 when the server sends no length; m_nCurrentDownloadSize can be
	 * polled against it for progress.
	 */
	public int		m_nTotalDownloadSize;
	public int		m_nCurrentDownloadSize;
	public byte[]	m_responseByteArray;
	public Exception	m_lastException;
	/**
	 * Headers for the next request; run applies them and then empties the table, so each set
	 * applies to one request only.
	 */
	private Hashtable	m_requestProperty;
	/**
	 * Response header names to capture. Values go into m_responeHeader, which is not emptied
	 * between requests, so old values remain until overwritten.
	 */
	private Vector m_retrieveHeader;
	public Hashtable m_responeHeader;
	/**
	 * Bytes read per read call.
	 */
	final private int RECEIVEBUFFERSIZE = 256;
    private InputStream m_i;
    private OutputStream m_o;
	/**
	 * Shared with cancel on another thread, which is why stream handling synchronizes on m_c.
	 */
	private HttpURLConnection	m_c;
	private String s_id;	// For debugging

	/**
	 * Static, so one value is sent as User-Agent by every instance; nothing is sent while it is
	 * null.
	 */
	public static String userAgent;
	
	/**
	 * The id only appears in debug messages and toString.
	 */
	public void SetId(String id)
	{
		s_id = id;
	}
	
	private void SetLastException(Exception e)
	{
	    m_lastException = e;
	}
	
	public void SetDownloadingFile(boolean set)
	{
		m_isDownloadingFile = set;
	}
	
    /**
     * The table is created on first use; setting the same key again replaces its value.
     */
    public void SetRequestHeader(String key, String value)
    {
    	if (m_requestProperty == null)
    		m_requestProperty = new Hashtable();
    	m_requestProperty.put(key, value);
    }
    
    private void ClearRequestHeader()
    {
    	m_requestProperty.clear();
    }
    
    /**
     * Duplicate names are ignored, and the result table is created here so run can store into it.
     */
    public void SetRetrieveHeader(String key)
    {
    	if (m_retrieveHeader == null)
    		m_retrieveHeader = new Vector();
    	if (!m_retrieveHeader.contains(key))
    		m_retrieveHeader.addElement(key);
        if (m_responeHeader == null)
        	m_responeHeader = new Hashtable();
    }

    /**
     * Requires a prior SetRetrieveHeader call, since the list is only created there.
     */
    public void ClearRetrieveHeader()
    {
    	m_retrieveHeader.removeAllElements();
    }
    
    public String GetContentType()
    {
    	return s_contentType;
    }

    public void SetContentType(String contentType)
    {
    	s_contentType = contentType;
    }

    /**
     * Creates a HTTP instance which prefixes the post request with "b=".
     */
    public HTTP()
    {
        this(true);
    }

    /**
     * Creates a HTTP instance with an optional modification to the post request
     */
    public HTTP(boolean modifyPostRequest)
    {
        // Form encoding is the default Content-Type for POST bodies.
        m_addBToPostRequest = modifyPostRequest;
        SetContentType("application/x-www-form-urlencoded");
    }

    public boolean isInProgress()
    {
        return m_bInProgress;
    }

    public boolean isErrorOccurred()
    {
        return m_bError;
    }

    /**
     * Teardown order is input stream, connection, then output stream, after which the references
     * and the in-progress flag are cleared so a waiting send can proceed. With http_NoCancel set,
     * only m_bCanceled changes and run's finally clears m_bInProgress instead.
     */
    synchronized public void cancel()
	{
    	if (m_bCanceled == false)
    	{
			m_bCanceled = true;

			if (!GLLibConfig.http_NoCancel)
			{
				if (m_c != null)
				{
					if (GLLibConfig.federation_ENABLE_DEBUG)
						GLLib.Dbg("HTTP:["+s_id+"]: cancel");
					
					if (m_i != null) {
						try {
							// Locking on m_c keeps the close from overlapping run's
							// getInputStream, which holds the same lock.
							synchronized (m_c) {
								m_i.close();
							}
						} catch (Exception ex1) {
							SetLastException(ex1);
						}
					}
	
					if (m_c != null) {
						try {
							synchronized (m_c) {
								m_c.disconnect();
							}
						} catch (Exception ioe) {
							SetLastException(ioe);
						}
					}

					if (m_o != null) {
						try {
							synchronized (m_o) {
								m_o.close();
							}
						} catch (Exception ex2) {
							SetLastException(ex2);
						}
					}
					m_o = null;
				}
	            m_i = null;
	            m_c = null;
	            m_bInProgress = false;
	            m_thread = null;
	            System.gc();
	        }
    	}
    }

    /**
     * Cancels first so a live connection is released before the results are wiped; m_responseCode
     * and m_responeHeader are kept.
     */
    public void cleanup()
    {
		cancel();
        m_bError = false;
        m_response = null;
        m_responseByteArray = null;
    }

    /**
     * Sends an HTTP GET request to the web.
     * @param sUrl
     * @param sQuery
     */
    public void sendByGet(String sUrl, String sQuery)
    {
        m_bSendByPost = false;

        System.gc();

		if (GLLibConfig.federation_ENABLE_DEBUG)
			GLLib.Dbg("HTTP:["+s_id+"]: sendByGet:url ["+sUrl+"] ["+sQuery+"] ");

        // Stamped before waiting for the previous request, so that wait already counts toward the
        // timeout checked in run.
        m_callStartTime = System.currentTimeMillis();

        // Polls every 50 ms until the previous request finishes.
        while (m_bInProgress) {
        	try {
        		synchronized (this) {
        			wait(50);
        		}
        	} catch (Exception ex) {
        		SetLastException(ex);
        	}
        }
        // cancel nulls m_thread, so the join only happens when the previous thread has not yet
        // torn down; it makes sure that thread has fully exited.
        Thread previous = m_thread;
        if (previous != null) {
            try {
                previous.join();
            } catch (Exception e) {
                SetLastException(e);
            }
        }
        // cleanup calls cancel, which sets m_bCanceled, so the flags must be reset after it.
        cleanup();
        m_bInProgress = true;
        m_bCanceled = false;
        m_sUrl = sUrl + sQuery;
        if (GLLibConfig.IAP_BLACKBERRY) {
            m_sUrl += "&bbinfo=;DeviceSide=true;ConnectionUID=WAP2 trans";
        }

        if (m_thread != null) {
        }
        m_bError = false;
        m_thread = new Thread(this);
        m_thread.start();
    }
    
    private long m_callStartTime;
    /**
     * Sends an HTTP POST request to the web. 
     * GLLibConfig.http_EnableTimeout: true will limit the method's duration to GLLibConfig.http_Timeout.
     * @param sUrl			=> The request url
     * @param sQuery		=> The post parameters
     */
    public void sendByPost(String sUrl, String sQuery)
    {
    	m_bSendByPost = true;
    	
        System.gc();

		if (GLLibConfig.federation_ENABLE_DEBUG)
			GLLib.Dbg("HTTP:["+s_id+"]: sendByPost:url ["+sUrl+"] ["+sQuery+"] ");
        
        m_callStartTime = System.currentTimeMillis();
    	
        while (m_bInProgress) {
        	try {
        		synchronized (this) {
        			wait(50);
        		}
        	} catch (Exception ex) { 
                SetLastException(ex);
            }
        }
        Thread previous = m_thread;
        if (previous != null) {
            try {
                previous.join();
            } catch (Exception e) {
                SetLastException(e);
            }
        }
        cleanup();
        m_bInProgress = true;
        m_bCanceled = false;
        // The query is kept apart here and written as the body in run.
        m_sUrl = sUrl;
        m_sQuery = sQuery;

        m_bError = false;
        m_thread = new Thread(this);
        m_thread.start();
    }

    /**
     * Two hex digits per byte, e.g. "0aff" gives {0x0a, (byte)0xff}; a trailing odd digit is
     * ignored, and any bad pair or a null string returns null.
     */
    static byte[] GetByteArrayFromHexString(String s)
    {
        byte abRet[] = null;
        int nBytes;

        try {
            nBytes = s.length();
            abRet = new byte[nBytes>>1];
            for (int i = 0; i < abRet.length; i++)
                abRet[i] = (byte)((byte)Integer.parseInt(s.substring(i*2,i*2+2), 16)& 0xFF);
        }
        catch(Exception e) {
            abRet = null;
        }
        return abRet;

    }

    /**
     * Returns null if the protocol is missing from the sUrl.
     */
    public static String GetProtocolFromUrl(String sUrl)
    {
        String sRet = null;

        int index = sUrl.indexOf("://");
        if (index != -1)
        {
            sRet = sUrl.substring(0, index);
        }

        return sRet;
    }

    /**
     * Text between the protocol and the first slash, e.g. "a.b:8080"; without a slash the whole
     * remainder is returned.
     */
    public static String GetHostPortFromUrl(String sUrl)
    {
        String sRet;

        String protocol = GetProtocolFromUrl(sUrl);
        if(protocol != null)
        {
            sUrl = CutProtocolFromUrl(sUrl);
        }
        int index = sUrl.indexOf("/");
        if (index != -1)
        {
            sRet = sUrl.substring(0, index);
        }
        else sRet = sUrl;
        return sRet + "";
    }

    /**
     * Drops the port, e.g. "a.b:8080" becomes "a.b".
     */
    public static String GetHostFromUrl(String sUrl)
    {
        String sRet = GetHostPortFromUrl(sUrl);

        int index = sRet.indexOf(":");
        if (index != -1)
            sRet = sRet.substring(0, index);

        return sRet;
    }

    /**
     * Everything from the first slash after the host, e.g. "/x?q"; null when there is no slash.
     */
    public static String GetFileFromUrl(String sUrl)
    {
        String sRet = null;

        String protocol = GetProtocolFromUrl(sUrl);
        if (protocol != null) {
            sUrl = CutProtocolFromUrl(sUrl);
        }

        int index = sUrl.indexOf("/");
        if (index != -1) {
            sRet = sUrl.substring(index);
        }

        return sRet;
    }

    /**
     * Text after the colon, e.g. "8080"; null when no port is given.
     */
    public static String GetPortFromUrl(String sUrl)
    {
        String sRet = null;

        String sHostPort = GetHostPortFromUrl(sUrl);
        int index = sHostPort.indexOf(":");

        if (index != -1) {
            sRet = sHostPort.substring(index + 1, sHostPort.length());
        }

        return sRet;
    }

    /**
     * Requires a protocol, since its length plus 3 for "://" gives the cut point.
     */
    public static String CutProtocolFromUrl(String sUrl)
    {
        String sProtocol = GetProtocolFromUrl(sUrl);

        return sUrl.substring(sProtocol.length()+3, sUrl.length());
    }

    public void run()
    {
        // Each failure path sets m_bError after cancel, because cancel does not touch it.
        if (m_sUrl == null) {
			if (GLLibConfig.federation_ENABLE_DEBUG)
				GLLib.Dbg("HTTP:["+s_id+"]: run: URL is null");
            cancel();
            m_bError = true;
            m_bInProgress = false;

            return;
        }
        if (m_bSendByPost && m_sQuery == null)
        {
			if (GLLibConfig.federation_ENABLE_DEBUG)
				GLLib.Dbg("HTTP:["+s_id+"]: run: Query is null");
            cancel();
            m_bError = true;
            m_bInProgress = false;

            return;
        }

        try
        {
            m_bError = false;
			if (GLLibConfig.federation_ENABLE_DEBUG)
				GLLib.Dbg("HTTP:["+s_id+"]: run:connecting to ["+ m_sUrl+"]");

			// A cancel that arrived before the connection opened ends the run here.
			if (m_bCanceled)
			{
				m_bInProgress = false;
				return;
			}

			
            String protocol = GetProtocolFromUrl(m_sUrl);
            String host = GetHostFromUrl(m_sUrl);
            String port = GetPortFromUrl(m_sUrl);
            String file = GetFileFromUrl(m_sUrl);
            String query = null;
            
            if(port == null)
            {
                if("https".equals(protocol))
                {
                    port = "443";
                }
                else
                {
                    port = "80";
                }
            }
            
            m_c = (HttpURLConnection) (new URL(protocol, host,Integer.parseInt(port), file)).openConnection();

            m_c.setDoOutput(m_bSendByPost);

            if (m_bSendByPost) {
            	m_c.setRequestMethod("POST");
            } else {
            	m_c.setRequestMethod("GET");
            }

            m_c.setRequestProperty("Connection", "close");

            if(userAgent != null) {
                m_c.setRequestProperty("User-Agent", userAgent);
            }
            
	        // Caller headers come after the defaults, so they replace Connection or User-Agent;
	        // for POST the Content-Type set below replaces any caller value.
	        if (m_requestProperty != null && m_requestProperty.size() > 0) {
		        Enumeration e = m_requestProperty.keys();
		        while (e.hasMoreElements()) {
		        	String key = (String) e.nextElement();
		        	String value = (String)m_requestProperty.get(key);
			        m_c.setRequestProperty(key, value);
					if (GLLibConfig.federation_ENABLE_DEBUG)
						GLLib.Dbg("HTTP:["+s_id+"]: Set header field "+key+":"+value);
        		}
        		ClearRequestHeader();
        	}


            if (m_bSendByPost) {
                m_c.setRequestProperty("Content-Type", s_contentType);

                if (m_addBToPostRequest)
                {
                    query = "b=" + m_sQuery;
                }
                else
                {
                    query = m_sQuery;
                }

                m_c.setRequestProperty("Content-Length", String.valueOf(query.length()));
                // Opening the output stream starts the request, so every header must already be
                // set.
                m_o = m_c.getOutputStream();
                m_o.write(query.getBytes(), 0, query.length());
                m_o.flush();
            }

			if (GLLibConfig.federation_ENABLE_DEBUG)
				GLLib.Dbg("HTTP:["+s_id+"]: run: receive");

            // This blocks until the server answers; for GET it is where the request is actually
            // sent.
            m_responseCode = m_c.getResponseCode();
            m_responseMessage = m_c.getResponseMessage();
            m_responseDate = m_c.getDate();

	        if (m_retrieveHeader != null && m_retrieveHeader.size() > 0)
	        {
				for (int i=0; i<m_retrieveHeader.size(); i++) {
					String key = (String)m_retrieveHeader.elementAt(i);
					String value = m_c.getHeaderField(key);
					// Missing headers are skipped, and the key list is emptied afterwards whether
					// or not a value was found.
					if (value!=null) {
						if (GLLibConfig.federation_ENABLE_DEBUG)
							GLLib.Dbg("HTTP:["+s_id+"]: Get header field "+key+":"+value);
						m_responeHeader.put(key, value);
					}
				}
            	ClearRetrieveHeader();
	        }

            //If responseCode is 202 we will return success (error=false)
            if (m_responseCode != 200 && m_responseCode != 202)
            {
                if (GLLibConfig.federation_ENABLE_DEBUG) {
					GLLib.Dbg("HTTP:["+s_id+"]:  Error: response code: " + m_responseCode);
					GLLib.Dbg("HTTP:["+s_id+"]:  Error: message: " + m_responseMessage);
				}
                m_bError = true;
                cancel();
                m_bInProgress = false;

                return;
            }

            if (m_bCanceled)
            {
            	m_bInProgress = false;
            	return;
            }

            synchronized (m_c) {
                m_i = m_c.getInputStream();
            }

            Thread.yield();

            ByteArrayOutputStream bao = new ByteArrayOutputStream();
            int n = 0;
            int nTotalBytesRead = 0;

            if (m_isDownloadingFile)
            {
            	// Only a positive length preallocates the array; otherwise bytes collect in bao as
            	// in normal mode.
            	m_nTotalDownloadSize = m_c.getContentLength();
            	m_nCurrentDownloadSize = 0;
            	if (m_nTotalDownloadSize>0)
            		m_responseByteArray = new byte[m_nTotalDownloadSize];
            }
            
            byte[] abInBuffer = new byte[RECEIVEBUFFERSIZE];

            while (n != -1)
            { // Read the response

                if (m_bCanceled)
                {
                	m_bInProgress = false;
                	return;
                }
                
                // Elapsed time is counted from m_callStartTime, which each send sets.
                if (GLLibConfig.http_EnableTimeout) {
                	// The check runs only between reads, so one blocking read can run past the
                	// limit.
                	long currentTime = System.currentTimeMillis();
                	long timePassed = currentTime - m_callStartTime;
                	if (timePassed > GLLibConfig.http_Timeout) {
                		// A timeout sets m_bError and leaves through cancel().
                		m_bError = true;
                		cancel();
                		return;
                	}
                }

                // The buffer is wiped before each read; both modes write only read's count.
                for (int a = 0; a<RECEIVEBUFFERSIZE; a++)
                    abInBuffer[a] = 0;
                n = m_i.read(abInBuffer, 0, RECEIVEBUFFERSIZE);

                if (n == -1)
                    break;

    			// Three cases: normal mode collects text; download mode with unknown length
    			// collects and counts; with a known length chunks go straight into the array.
    			if (!m_isDownloadingFile)
                    bao.write(abInBuffer, 0, n);
				else if (m_responseByteArray == null)
				{
					bao.write(abInBuffer, 0, n);
					nTotalBytesRead += n;
					m_nCurrentDownloadSize = nTotalBytesRead;
				}
				else if (n>0)
				{
					// A chunk that would overflow is dropped while the loop keeps reading, e.g.
					// length 1000 with 900 read and a 256-byte chunk gives 1156, which is skipped.
					if (nTotalBytesRead + n <= m_responseByteArray.length)
					{
						System.arraycopy(abInBuffer, 0, m_responseByteArray, nTotalBytesRead, n);
						nTotalBytesRead += n;
						m_nCurrentDownloadSize = nTotalBytesRead;
					}
					else
						if (GLLibConfig.federation_ENABLE_DEBUG)
							GLLib.Dbg("HTTP:["+s_id+"]: run: file size [ "+ m_responseByteArray.length +" ] is smaller than the file received [ "+(nTotalBytesRead + n)+" ]");
				}
            } // Read the response

			if (GLLibConfig.federation_ENABLE_DEBUG)
			{
				if (!m_isDownloadingFile)
				{
					GLLib.Dbg("HTTP:["+s_id+"]: run: received ["+bao.toString()+"]");
					GLLib.Dbg("HTTP:["+s_id+"]: run: total bytes read: ["+bao.size()+"]");
				}
				else
					GLLib.Dbg("HTTP:["+s_id+"]: run: total bytes read: ["+nTotalBytesRead+"]");
			}

    		// In download mode with a known length m_responseByteArray already holds the body;
    		// otherwise it is taken from the collected bytes.
    		if (!m_isDownloadingFile)
    		{
				// toString decodes with the platform's default charset.
				m_response = bao.toString();
				m_responseByteArray = bao.toByteArray();
            }
            else if (m_responseByteArray == null)
            	m_responseByteArray = bao.toByteArray();
        }
        catch (Exception e)
        {
			// Also reached when cancel closes the stream during a read, so a cancel in
			// mid-download ends as an error.
			if (GLLibConfig.federation_ENABLE_DEBUG) {
				GLLib.Dbg("HTTP:["+s_id+"]: run: exception : " + e.toString());
				e.printStackTrace();
			}
            m_bError = true;
            m_bInProgress = false;
            SetLastException(e);
        }
        finally
        {
			if (GLLibConfig.federation_ENABLE_DEBUG)
				GLLib.Dbg("HTTP:["+s_id+"]: run: finally");
            // Runs on every exit, including success; on the success path this cancel is what
            // clears m_bInProgress, and afterwards further cancel calls do nothing until the next
            // send.
            cancel();
            // With http_NoCancel, cancel leaves the flag alone, so it is cleared here to release
            // waiting send calls.
            if (GLLibConfig.http_NoCancel)
            	m_bInProgress = false;
        }
    }

    public String toString()
    {
        return s_id + ": " + m_sUrl;
    }
    
    public static final InputStream GetResourceAsStream(Class cls, String name)
    {
        // The resource is looked up by name alone through Utils.
        return Utils.getResourceAsStream(name);
    }
}
