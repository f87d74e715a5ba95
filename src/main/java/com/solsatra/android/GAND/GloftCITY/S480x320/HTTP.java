/*
 * Runs one HTTP GET or POST at a time on a background worker thread and leaves the outcome in
 * public fields that the caller polls. sendByGet and sendByPost wait for any earlier call to
 * finish, reset state through cleanup, store the URL and query, and start a new thread that
 * executes run. run splits the URL into protocol, host, port and path, opens an HttpURLConnection,
 * applies one-shot request headers, writes any POST body, records the status and chosen response
 * headers, then reads the body. cancel closes the streams and connection and clears the
 * in-progress flag; the worker calls it on errors and at exit, and other threads may call it to
 * abort.
 */
package com.solsatra.android.GAND.GloftCITY.S480x320;

import com.solsatra.android.wrapper.Utils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * One instance serves successive requests; each send blocks until the previous request has
 * finished.
 */
public class HTTP implements Runnable
{
    // general stuff
    private String m_sUrl;
    /**
     * POST body before the optional "b=" prefix; for GET the query is appended to m_sUrl instead
     * and run does not read this field.
     */
    private String m_sQuery;
    /**
     * Chosen by sendByGet or sendByPost; decides the request method, setDoOutput and whether a
     * body is written.
     */
    private boolean m_bSendByPost;
    /**
     * Worker for the current request; run and cancel compare Thread.currentThread() with it, so a
     * worker whose field was nulled by cancel leaves shared state alone.
     */
    private Thread m_thread;
    /**
     * True from a send until cancel or one of run's exit paths clears it; both send methods spin
     * on it before starting.
     */
    private boolean m_bInProgress;
    /**
     * Polled by run before connecting, after the status and before every read; once true, cancel
     * returns at once, so a second cancel does nothing until a send resets it.
     */
    private boolean m_bCanceled;
    /**
     * Set on missing URL or query, a status other than 200 or 202, a timeout, or an exception in
     * the worker.
     */
    public boolean m_bError;
    public String m_response;
    /**
     * Holds the raw body for text responses, or the preallocated download buffer when
     * m_isDownloadingFile is true.
     */
    public byte[] m_responseByteArray;
    
    /**
     * Connection and streams are shared between the worker and cancel; cancel synchronizes on m_c
     * and m_o while closing them.
     */
    private HttpURLConnection m_c;
    private InputStream m_i;
    private OutputStream m_o;
    private String s_id;
    public Exception m_lastException; // last exception

    private long m_callStartTime; // 'tick' time at start of HTTP call
    /**
     * When true, run fills an array sized from Content-Length and updates the download counters
     * instead of building m_response.
     */
    private boolean m_isDownloadingFile;
    
    /**
     * Names of response headers to copy into m_responeHeader; emptied after each response.
     */
    private Vector m_retrieveHeader;
    public Hashtable m_responeHeader;	// retrieved response header fields
    /**
     * One-shot request headers; run applies them all and then clears the table.
     */
    private Hashtable m_requestProperty;
    /**
     * Sent as Content-Type on POST requests only; the constructor sets form-urlencoded.
     */
    private String s_contentType;
    public int m_responseCode;
    public String m_responseMessage;
    /**
     * Milliseconds from HttpURLConnection.getDate, which is 0 when the response has no Date
     * header.
     */
    public long m_responseDate;
    /**
     * When true, run prefixes the POST body with "b=".
     */
    private boolean m_addBToPostRequest;
    
	/**
	 * Shared by every instance; sent as User-Agent only when non-null.
	 */
	public static String userAgent;
    /**
     * Size of each read chunk in run.
     */
    private final int RECEIVEBUFFERSIZE = 256;
    public int m_nCurrentDownloadSize;
    /**
     * Taken from Content-Length, so it is -1 when the server sends no length.
     */
    public int m_nTotalDownloadSize;
 
    /**
     * The id only appears in the debug text and in toString.
     */
    public void SetId(String id)
    {
        s_id = id;
    }

    private void SetLastException(Exception e) {
    	m_lastException = e;
    }
    
    /**
     * Headers last for one request: run applies and clears them, so they must be set again before
     * each send. Setting the same field twice keeps the later value.
     */
    public void SetRequestHeader(String field, String value) {
    	if (m_requestProperty == null) {
    		m_requestProperty = new Hashtable();
    	}
    	m_requestProperty.put(field, value);
    }
    
    private void ClearRequestHeader(){
    	m_requestProperty.clear();
    }
    /**
     * Duplicate names are ignored; the response table is created here so run can store values into
     * it. Stored values stay in m_responeHeader across requests, while the name list is cleared
     * after each response.
     */
    public void SetRetrieveHeader(String field) {
    	if (m_retrieveHeader == null) {
    		m_retrieveHeader = new Vector();
    	}
    	if (!m_retrieveHeader.contains(field)) {
    		m_retrieveHeader.addElement(field);
    	}
    	if (m_responeHeader == null) {
    		m_responeHeader = new Hashtable();
    	}
    }
    public void ClearRetrieveHeader() {
    	m_retrieveHeader.removeAllElements();
    }
    
    public void SetContentType(String contentType) {
    	s_contentType = contentType;
    }
    
    /**
     * Defaults to adding the "b=" prefix to POST bodies.
     */
    public HTTP() {
    	this(true);
    }
    
    public HTTP(boolean modifyPostRequest) {
    	m_addBToPostRequest = modifyPostRequest;
    	this.SetContentType("application/x-www-form-urlencoded");
    }
    
    public boolean isInProgress()
    {
        return m_bInProgress;
    }

    /**
     * Aborts the current request by closing the input stream, the connection and the output stream
     * in that order, then clears the in-progress flag and the worker reference. It is synchronized
     * so the worker and a caller cannot tear down the same connection at once.
     */
    public synchronized void cancel()
    {
        if(m_bCanceled) return;
        
        m_bCanceled = true;

        // With http_NoCancel set, a cancel from outside the worker only raises the flag; the worker
        // notices it between reads, but the connection stays open and m_bInProgress stays true
        // until run() exits.
        if (GLLibConfig.http_NoCancel && Thread.currentThread() != m_thread)
        {
            return; //do nothing
        }
        
        // The output stream is closed only inside this block, so it is left open when no
        // connection exists.
        if (m_c != null)
        {
            if (GLLibConfig.federation_ENABLE_DEBUG) GLLib.Dbg ("HTTP:[" + s_id + "]: cancel");

            // close input stream ASAP
            if (m_i != null) 
            {
                try
                {
                    synchronized(m_c)
                    {
                        m_i.close();
                    }
                }
                catch(Exception e)
                {
                	SetLastException(e);
                }
            }        	
            
            // close connection ASAP
            if (m_c != null) 
            {
                try
                {
                    synchronized(m_c)
                    {
                        m_c.disconnect();
                    }
                }
                catch(Exception e)
                {
                	SetLastException(e);
                }
            }
            
            // close output stream ASAP
            if (m_o != null) 
            {
                try
                {
                    synchronized(m_o)
                    {
                        m_o.close();
                    }
                }
                catch(Exception e)
                {
                	SetLastException(e);
                }
            }
            
            m_o = null;
        }
        
        // prepare for death
        m_i = null;
        m_c = null;
		m_bInProgress = false;

        // death
        m_thread = null;
        System.gc();
    }
    
    /**
     * After a finished request m_bCanceled is already true, so cancel returns at once and only the
     * result fields are reset here.
     */
    public void cleanup() // cleanup before restart
    {
        cancel();
        m_bError = false;
        m_response = null;
        m_responseByteArray = null;
    }
    
    public void sendByGet(String sUrl, String sQuery)
    {
        m_bSendByPost = false;
        System.gc();
        
        if (GLLibConfig.federation_ENABLE_DEBUG) GLLib.Dbg ("HTTP:[" + s_id + "]: sendByGet:url [" + sUrl+ "] [" + sQuery + "] ");
        
        // wait until previous HTTP call has finished
        while (m_bInProgress)
        {
            try
            {
                synchronized (this) 
                {
                    this.wait(50L);
                }
            }
            catch (Exception e)
            {
                SetLastException(e);
            }
        }

        // Must run before m_bCanceled is reset below; otherwise cancel inside cleanup would tear
        // down the request being set up.
        cleanup();
        m_bInProgress = true;
        m_bCanceled = false;
        m_sUrl = sUrl + sQuery;

        if (GLLibConfig.IAP_BLACKBERRY)
            m_sUrl += "&bbinfo=;DeviceSide=true;ConnectionUID=WAP2 trans";

        if(m_thread != null)
        {
        }

        m_bError = false;
        // The timeout checked in run's read loop is measured from this moment.
        m_callStartTime = System.currentTimeMillis();
    	m_thread = new Thread(this);
        m_thread.start();
    }

    public void sendByPost(String sUrl, String sQuery)
    {
        m_bSendByPost = true;
        System.gc();
        
        if (GLLibConfig.federation_ENABLE_DEBUG) GLLib.Dbg ("HTTP:[" + s_id + "]: sendByPost:url [" + sUrl+ "] [" + sQuery + "] ");

        // The timeout in run() is measured from here.
        m_callStartTime = System.currentTimeMillis();

        // wait until previous HTTP call has finished
        while (m_bInProgress)
        {
            try
            {
                synchronized (this) 
                {
                    this.wait(50L);
                }
            }
            catch (Exception e)
            {
                SetLastException(e);
            }
        }

        cleanup();
        m_bInProgress = true;
        m_bCanceled = false;
        
        m_sUrl = sUrl;
        m_sQuery = sQuery;

        // cleanup may have left the previous worker in m_thread when it was already canceled;
        // joining waits for that thread to end before a new one replaces it.
        if(m_thread != null) // wait previous HTTP call to finish
        {
            try
            {
                m_thread.join();
            }
            catch (Exception e)
            {
               SetLastException(e);
            }
        }
        
        m_bError = false;
        m_thread = new Thread(this);
        m_thread.start();
    }

    public static String GetProtocolFromUrl(String sUrl) {
        String sProtocol =null;
        int pos = sUrl.indexOf("://");
        if (pos != -1) {
            sProtocol = sUrl.substring(0, pos);
        } 
        return sProtocol;
    }

    public static String GetHostPortFromUrl(String sUrl) {
        boolean bHasProtocol = (GetProtocolFromUrl(sUrl) == null) ? false : true;
        if (bHasProtocol) {
            sUrl = CutProtocolFromUrl(sUrl);
        }
        String sResult = sUrl;
    	
        int pos = sUrl.indexOf("/");
        if (pos != -1) {
	        // Extract until /
	        sResult = sUrl.substring(0, pos);
        }
        
        sResult = "" + sResult;
        return sResult;
    }
    
    /**
     * Cuts the host-and-port part at ":", so "h:8080" gives "h".
     */
    public static String GetHostFromUrl(String sUrl) {
        String sResult = GetHostPortFromUrl(sUrl);
        int pos = sResult.indexOf(":");
        if (pos != -1) {
	        // Extract until :
	        return sResult.substring(0, pos);
        }
        
        return sResult;
    }
    
    public static String GetFileFromUrl(String sUrl) {
        String sResult = null;    	
        boolean bHasProtocol = (GetProtocolFromUrl(sUrl) == null) ? false : true;
        if (bHasProtocol) {
            sUrl = CutProtocolFromUrl(sUrl);
        }
        int pos = sUrl.indexOf("/");
        if (pos != -1) {
	        // Extract file string
	        sResult = sUrl.substring(pos);
        }        
        
        return sResult;
    }
    
    public static String GetPortFromUrl(String sUrl) {
    	String sResult =null;
    	String sHostPort = GetHostPortFromUrl(sUrl);
        int pos = sHostPort.indexOf(":");
        if (pos != -1) {
	        // Extract string
	        sResult = sHostPort.substring(pos+1, sHostPort.length());
        }
        return sResult;
    }
  
    /**
     * Expects a "://" in sUrl; the methods here call it only after GetProtocolFromUrl has returned
     * non-null.
     */
    public static String CutProtocolFromUrl(String sUrl) {
        String sResult = sUrl;
        String sProtocol = GetProtocolFromUrl(sUrl);
        sResult = sResult.substring(sProtocol.length() + 3);
        return sResult;
    }
   
    /**
     * Worker body: validates the request, sends it, stores the status and headers, and reads the
     * body, checking m_bCanceled between steps. The finally block calls cancel on every exit while
     * this thread is still m_thread.
     */
    public void run()
    {
        // invalid parameters
        if (m_sUrl == null)
        {
            if (GLLibConfig.federation_ENABLE_DEBUG) GLLib.Dbg("HTTP:[" + s_id + "]: run: URL is null");
            // cancel runs before the error flag is set, so m_bError is true once the worker
            // returns.
            cancel();
            m_bError = true;
        	m_bInProgress = false;
            return;
        }
        else if (m_bSendByPost && (m_sQuery == null))
        {
            if (GLLibConfig.federation_ENABLE_DEBUG) GLLib.Dbg("HTTP:[" + s_id + "]: run: Query is null");
            cancel();
            m_bError = true;
        	m_bInProgress = false;
            return;
        }
        
        try
        {
            m_bError = false;
            if (GLLibConfig.federation_ENABLE_DEBUG) GLLib.Dbg("HTTP:[" + s_id + "]: run:connecting to [" + m_sUrl + "]");
			
            // A cancel that arrived before connecting ends the request without opening anything.
            if (m_bCanceled)
            {
            	m_bInProgress = false;
            	return;
        	}
			String protocol = GetProtocolFromUrl(m_sUrl);
	        String host = GetHostFromUrl(m_sUrl);
	        String port = GetPortFromUrl(m_sUrl);
	        String file = GetFileFromUrl(m_sUrl);        
	
	        //default ports
	        if (port == null) {
	            // With no explicit port, "https" uses 443 and any other protocol 80.
	            if ("https".equals(protocol)) {
	            port="443";
	            } else {
	            port="80";
	            }
	        }
	
	        // Integer.parseInt throws on a non-numeric port, which lands in the catch below and
	        // marks the request as failed.
	        URL m_sUrlConnection = new URL(protocol, host, Integer.parseInt(port), file);
	        //open HTTP connection
            m_c = null;
            m_c = (HttpURLConnection) m_sUrlConnection.openConnection();          
            
            // Only a POST enables output, since only a POST writes a body.
            m_c.setDoOutput(m_bSendByPost);
            if (m_bSendByPost){
            	m_c.setRequestMethod("POST");
            }else{
            	m_c.setRequestMethod("GET");
            }

				m_c.setRequestProperty("Connection","close");
			   
	    	    // set user agent if any
			   	if (userAgent != null)
			   		m_c.setRequestProperty("User-Agent", userAgent);
				// set user request properties if any
				if (m_requestProperty!=null && m_requestProperty.size()>0) {
					// Each stored header is applied to this connection, then the table is emptied
					// so the next request starts without them.
					Enumeration enumType = m_requestProperty.keys();
					while(enumType.hasMoreElements()) {
						String field = (String)enumType.nextElement();
						String value = (String)m_requestProperty.get(field);
						m_c.setRequestProperty(field, value);
						GLLib.Dbg ("HTTP:[" + s_id + "]: Set header field " + field + ":" +  value);
					}
					ClearRequestHeader();
				}
	            
	            // With m_addBToPostRequest true and query "x=1", the body sent is "b=x=1" and
	            // Content-Length is 5.
	            if (m_bSendByPost){
			                 // Send query, prefixed with "b=" if requested
			                 String wrapper = m_addBToPostRequest ? "b=" : "";
	
			                 String sQuery = wrapper + m_sQuery;
			                 m_c.setRequestProperty("Content-Type", s_contentType);
		                   m_c.setRequestProperty("Content-Length", String.valueOf(sQuery.length()));
	                    m_o = m_c.getOutputStream();
	                    m_o.write(sQuery.getBytes(),0,sQuery.length());
	                    m_o.flush();
			   	}
			   	
			   	if (true) {
					if (GLLibConfig.federation_ENABLE_DEBUG) GLLib.Dbg ("HTTP:[" + s_id + "]: run: receive");
				}
			   	
                // get the response code and response message
                m_responseCode = m_c.getResponseCode();
                // getResponseCode above sends the request and reads the status line, so the
                // message and date are available here.
                m_responseMessage = m_c.getResponseMessage();
                m_responseDate = m_c.getDate();
                
            	// Only names that the server actually returned are stored; missing headers leave
            	// any earlier value in m_responeHeader.
            	if (m_retrieveHeader!=null && m_retrieveHeader.size()>0) {
            		String responseField;
            		for (int i = 0; i< m_retrieveHeader.size(); i++) {
            			String nameField = (String) m_retrieveHeader.elementAt(i);
            			responseField = m_c.getHeaderField(nameField);
            			if (responseField != null) {
	            			if (GLLibConfig.federation_ENABLE_DEBUG) {
	    						GLLib.Dbg ("HTTP:[" + s_id + "]: Get header field " + nameField + ":" +  responseField);
	    					}
            			    m_responeHeader.put(nameField, responseField);
                        }            
            		}
            		// The list of names is emptied after use, so SetRetrieveHeader must be called
            		// again for each request.
            		ClearRetrieveHeader();
            	}
                
                // normal HttpCode: OK
                if (m_responseCode != HttpURLConnection.HTTP_OK && m_responseCode != HttpURLConnection.HTTP_ACCEPTED)
                {
                    // Only 200 and 202 count as success; a 204, a redirect or any error status
                    // sets m_bError and stops before the body is read.
                    if (GLLibConfig.federation_ENABLE_DEBUG) GLLib.Dbg("HTTP:[" + s_id + "]:  Error: response code: " + m_responseCode);
                    if (GLLibConfig.federation_ENABLE_DEBUG) GLLib.Dbg("HTTP:[" + s_id + "]:  Error: message: " + m_responseMessage);
                    m_bError = true;
                    cancel();
                	m_bInProgress = false;
                    return;
                }

                // A cancel that arrived while waiting for the status stops before the body is
                // read.
                if (m_bCanceled)
                {
                	m_bInProgress = false;
                	return;
            	}
	            
                // get response
                synchronized(m_c)
                {
                	// Assigned under the connection's lock, the same lock cancel takes before
                	// closing this stream.
                	m_i = null;
                	m_i = m_c.getInputStream();
                }
                
                Thread.yield();
                
                int buffer_size = 0;
                
                ByteArrayOutputStream bStream = new ByteArrayOutputStream();
                
                // For downloads the array is allocated only when Content-Length is positive; the
                // counters restart at 0.
                if (m_isDownloadingFile) {
                	int fileLength = m_c.getContentLength();
                	m_nTotalDownloadSize = fileLength;
                	m_nCurrentDownloadSize = 0;
                	if (fileLength > 0) {
                		m_responseByteArray = new byte[fileLength];
                	}
                }
                byte[] receiveBuffer = new byte[RECEIVEBUFFERSIZE];
                
                int i = 0;
                
    			while (true)
    			{
    				// thread is canceled...
    				if (m_bCanceled) 
    				{
    					m_bInProgress = false;
        	            return;
    				}
                    
                    if (GLLibConfig.http_EnableTimeout)
                    {
                        // The limit covers the whole call from m_callStartTime, not each single
                        // read.
                        long now = System.currentTimeMillis();                            
                        // timeout!
                        if ( (now - m_callStartTime) > GLLibConfig.http_Timeout)
                        {
                            // cancel clears m_bInProgress, so the caller sees the request finished
                            // with m_bError set.
                            m_bError = true;
                            cancel();
                            return;
                        }
                    }
                    
                    // Zero-fills the buffer before each read; the text path below writes only
                    // read's count.
                    for (i = 0; i < RECEIVEBUFFERSIZE; i++)
                    {
                        receiveBuffer[i] = 0;
                    }
                
                    // read returns up to 256 bytes, or -1 at end of stream, which ends the loop.
                    i = m_i.read(receiveBuffer,0,RECEIVEBUFFERSIZE);
                    if (i == -1)
                    {
                        break;
                    }
    				
                    if (m_isDownloadingFile == false){
        				// write only the bytes returned by this read
            			bStream.write(receiveBuffer,0,i);
        			} else {
        				if (i > 0){
        					// Chunks that would go past the preallocated length are skipped; with
        					// Content-Length 1000 and 900 bytes stored, a 256-byte read is
        					// dropped.
        					if (m_responseByteArray.length >= buffer_size + i) {
        	    				System.arraycopy(receiveBuffer, 0, m_responseByteArray, buffer_size, i);
        	                    buffer_size += i;
        	                    m_nCurrentDownloadSize = buffer_size;
        					} else {
        						if (GLLibConfig.federation_ENABLE_DEBUG) GLLib.Dbg ("HTTP:[" + s_id + "]: run: file size [ " + m_responseByteArray.length + " ] is smaller than the file received [ " + (buffer_size + i) + " ]");
        					}
        				}
        			}	
    
                }// end while(true)
    			
                if (GLLibConfig.federation_ENABLE_DEBUG){
    				if (m_isDownloadingFile == false){
    					if (GLLibConfig.federation_ENABLE_DEBUG) GLLib.Dbg ("HTTP:[" + s_id + "]: run: received [" + bStream.toString() + "]");
                    	if (GLLibConfig.federation_ENABLE_DEBUG) GLLib.Dbg ("HTTP:[" + s_id + "]: run: total bytes read: [" + bStream.size() + "]");
    				} else {
    					if (GLLibConfig.federation_ENABLE_DEBUG) GLLib.Dbg ("HTTP:[" + s_id + "]: run: total bytes read: [" + buffer_size + "]");
    				}
    			}
        		
                // ByteArrayOutputStream.toString decodes with the platform's default charset; both
                // fields hold the same body.
                if (m_isDownloadingFile == false){
    	            m_response = bStream.toString();
    	            m_responseByteArray = bStream.toByteArray();
    	        }
			}// end try
	        catch (Exception e)
	        {
	            if (GLLibConfig.federation_ENABLE_DEBUG) {
	                GLLib.Dbg("HTTP:[" + s_id + "]: run: exception : " + e.toString());
	                e.printStackTrace();
	            }
	            // Only the current worker marks the failure; a worker already detached by cancel
	            // only records the exception.
	            if (Thread.currentThread() == m_thread) {
	                m_bError = true;
	                m_bInProgress = false;
	            }
	            SetLastException(e);
	        }
            finally 
            {
                if (GLLibConfig.federation_ENABLE_DEBUG) GLLib.Dbg("HTTP:[" + s_id + "]: run: finally");
                // Runs on every exit; a worker that is no longer m_thread leaves the current
                // request's state alone.
                if (Thread.currentThread() == m_thread) cancel();
            }
            
        
    }// end run
    
    /**
     * Gives the id and the last URL.
     */
    public String toString()
    {
        return s_id + ": " + m_sUrl;
    }
    
	/**
	 * Looks the resource up by name through Utils.getResourceAsStream.
	 */
	public static final InputStream GetResourceAsStream (Class c, String name) {
		return Utils.getResourceAsStream(name);
	}
}
