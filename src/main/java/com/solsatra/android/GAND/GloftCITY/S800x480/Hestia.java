/*
 * Keeps a local, encrypted chain of client configurations fetched through Federation and feeds the
 * current one to OfflineStore. The configs are tracked in a shared table of [expiry seconds,
 * record name, etag] entries, and that table is persisted encrypted in one record. Each config
 * body has its own record, holding a length prefix and an MD5 hex trailer under XXTEA.
 * InitializeCRM loads the table, drops expired entries and initializes OfflineStore from entry 0
 * or from a bundled resource. RefreshConfigs downloads configs one at a time, blocking in Acquire
 * until Federation_RequestCompleted reports the matching request, then stores each one and
 * dispatches entry 0. Status comes back through return codes and through the shared s_error read
 * by GetLastError.
 */
package com.solsatra.android.GAND.GloftCITY.S800x480;

import com.solsatra.android.wrapper.Utils;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.Vector;

public class Hestia
{
	/**
	 * Record name holding the serialized, encrypted config table; each config body is kept in its
	 * own record, whose name is stored in the table.
	 */
	private static final String RMS_config_name = "filesConfig";
		
	/**
	 * Shared table whose entries are Vectors of three Strings at CONFIG_DATE_INDEX,
	 * CONFIG_FILE_INDEX and CONFIG_ETAG_INDEX; entry 0 is the one GetCurrentConfig and
	 * GetCurrentExpiryDate use.
	 */
	private static Vector m_configTable;
	
	/**
	 * Used as a bit flag: InitializeCRM ORs it into its result, while DispatchCurrentConfig
	 * returns it directly.
	 */
	public static final int FAILED_TO_INIT_OFFLINE_ITEMS_LIB = 32;
	public static final int INVALID_JSON_DATA = 3;
	
	/**
	 * RefreshConfigs clears this for the duration of a download and sets it again only when the
	 * first request succeeds or returns 304; while false, GetNumberOfStoredConfigs and
	 * DispatchCurrentConfig report DOWNLOAD_DID_NOT_FINISH.
	 */
	private static 	boolean m_finishDownloadingConfigs = true;
	/**
	 * Once true, InitializeLocalData no longer rereads the stored table.
	 */
	private static boolean m_localDataInitialized = false;	
	/**
	 * When false, StoreNewConfig still validates and encrypts but neither records nor writes the
	 * config, and still returns 0.
	 */
	private static 	boolean m_saveConfigFlag = true;

	static Hestia s_instance = null;
	/**
	 * Last status, shared by all instances; set by Acquire, DecryptConfig, GetCurrentConfig and
	 * GetCurrentExpiryDate and not reset anywhere else.
	 */
	private static int s_error = 0;

	private final int CONFIG_DATE_INDEX = 0;
	private final int CONFIG_FILE_INDEX = 1;
	private final int CONFIG_ETAG_INDEX = 2;
	/**
	 * Stored as the date of a config whose expiry field is empty; RefreshConfigs stops requesting
	 * later configs at an entry with this date, and DeleteExpiredConfigs removes it only once the
	 * clock passes it.
	 */
	private final int HESTIA_INFINITE_EXPIRY_DATE = 2145938400;
	
	interface HestiaErrorsCodes
	{
		/**
		 * The positive codes come from two places: 304 arrives as the HTTP status recorded by
		 * Acquire, and 305 is produced by RefreshConfigs.
		 */
		public static final int CLIENT_CONFIG_NOT_CHANGED					= 304;
		public static final int HESTIA_REACHED_NEVERENDING_CONFIG 			= 305;
		public static final int COULD_NOT_GET_CONFIG 						= -1;
		public static final int ENCRYPTION_FAILED 							= -2;
		public static final int DECRYPTION_FAILED 							= -3;		
		public static final int MD5_CHECK_FAILED 							= -4;
		public static final int FAILED_TO_READ_FILE 						= -5;
		public static final int FAILED_TO_WRITE_FILE    					= -6;	
		public static final int NO_FILE 									= -7;
		public static final int NO_CONFIG_CHANGES 							= -8;
		public static final int UPDATED_CONFIGS 							= -9;
		public static final int NO_CONFIG_TABLE 							= -10;
		public static final int DOWNLOAD_DID_NOT_FINISH						= -11;
		public static final int NO_CONFIG 									= -12;
		public static final int FAILED_TO_REFRESH_OFFLINE_ITEMS_LIB			= -13;
		public static final int COULD_NOT_INIT_LOCAL_DATA					= -14;
	}
	
	
    /**
     * Lazily creates the single shared instance; HestiaCallBack dispatches through it.
     */
    public static Hestia GetInstance()
    {
    	if(s_instance == null)
    	{
    		s_instance = new Hestia();
    	}
    	return s_instance;
    }

	/**
	 * Replaces the shared table with an empty one, so a construction after data was loaded empties
	 * the table while m_localDataInitialized keeps its value.
	 */
	public Hestia()
	{
		m_configTable = new Vector();
	}
	
	public int GetLastError()
	{
		return s_error;
	}
	
	/**
	 * Returns 0 or FAILED_TO_INIT_OFFLINE_ITEMS_LIB as a flag; a failed local load is only logged,
	 * which leaves the table empty so the bundled resource named by initialFeedPack is used
	 * instead.
	 */
	public int InitializeCRM(String initialFeedPack)
    {
    	int initError = 0;
    	
		if (InitializeLocalData() == HestiaErrorsCodes.COULD_NOT_INIT_LOCAL_DATA)
		{
			GLLib.Dbg("Could not init local data");
		}
		
		// make sure we have fresh data
    	DeleteExpiredConfigs();
    	
    	// This yields DOWNLOAD_DID_NOT_FINISH (-11) while a refresh runs and 0 when the table
    	// could not be loaded; both fail the > 0 test and fall back to the bundled config.
    	int storedConfigsNumber = GetNumberOfStoredConfigs();
    	byte[] currentClientConfig = null;
    	if(storedConfigsNumber>0)
    	{
    		currentClientConfig = GetCurrentConfig();
    	}
    	
    	// check if we have a stored config
    	if(currentClientConfig!=null && storedConfigsNumber>0)
    	{
			if (OfflineStore.GetInstance().Initialize(currentClientConfig)!= 0)
			{
				GLLib.Dbg("OfflineItems failed to initialize, error: ");
				initError |= FAILED_TO_INIT_OFFLINE_ITEMS_LIB;
			}
		}
    	else // client config is null so use the default one
    	{
			GLLib.Dbg("Error getting a stored config, Offline Items will be using the default game config \n");

			// GetResourceAsStream uses only the resource name; if the stream is null, the
			// NullPointerException from available() is caught below and reported as the error
			// flag.
			InputStream data_is = GetResourceAsStream(initialFeedPack.getClass(), initialFeedPack);

			int datasize = 0;
			byte[] initFeed = null;
			try
			{
				// The whole resource is sized from available() and read in a single call.
				datasize = data_is.available();
				initFeed = new byte[datasize];
				data_is.read(initFeed);
				data_is.close();
			}
			catch (Exception e)
			{
				GLLib.Dbg("Error in read file default game config");
				initError |= FAILED_TO_INIT_OFFLINE_ITEMS_LIB;
			}
			if(initFeed!=null)
			{
				if (OfflineStore.GetInstance().Initialize(initFeed)!= 0)
				{
					GLLib.Dbg("Error initializing OfflineItems with the default game config \n");
					initError |= FAILED_TO_INIT_OFFLINE_ITEMS_LIB;
				}
			}
		}
    	return initError;
    }
	

	/**
	 * Returns DOWNLOAD_DID_NOT_FINISH while a refresh runs, 0 when the stored table cannot be
	 * loaded, and otherwise the table size; callers must test for the negative code before
	 * treating the result as a count.
	 */
	public int GetNumberOfStoredConfigs()
	{
		int retValue = 0;
		
		if (!m_finishDownloadingConfigs)
		{
			retValue = HestiaErrorsCodes.DOWNLOAD_DID_NOT_FINISH;
		}
		else
		{
			int err = 0;
			if ( (err = InitializeLocalData()) != 0)
			{
				return retValue;
			}
			
			retValue = m_configTable.size(); 
		}
		return retValue;
	}

	/**
	 * Marks the data as loaded only on success; after a failure the flag stays false, so the next
	 * call retries LoadConfigTable.
	 */
	private int InitializeLocalData()
	{
		int retValue = 0;
		
		if (!m_localDataInitialized)
		{
			int err = 0;
			if ((err = LoadConfigTable()) != 0)
			{	
				m_localDataInitialized = false;	
				retValue = HestiaErrorsCodes.COULD_NOT_INIT_LOCAL_DATA;
			}
			else 
			{
				m_localDataInitialized = true;
			}
		}
		
		return retValue;
	}
		
	/**
	 * RefreshConfigs calls this right after setting m_finishDownloadingConfigs to true, which
	 * DispatchCurrentConfig needs before it will see the stored configs.
	 */
	private void HestiaCallBack()
	{
		int feedErr = GetInstance().DispatchCurrentConfig();
		
		// errors are ignored
		if (feedErr == 0)
		{
			// flag the offline items to refresh their data
			OfflineItemManager.GetInstance().m_refreshItem = true;
		}
	}
		
	/**
	 * Completion data written by Federation_RequestCompleted and polled by Acquire; despite the
	 * prefix, these fields belong to the instance.
	 */
	private int			s_requestId = -1;
	private String 		s_result;
	private String 		s_tag;
	private int 		s_httpResponseCode;
	private Exception 	s_httpException = null;
	
	/**
	 * Clears the id and tag so that Acquire waits for the new completion; s_httpResponseCode is
	 * left as it is and is overwritten by the next matching completion.
	 */
	private void ResetFederationCompleted()
	{
		s_requestId= -1;
		s_result= "";
		s_tag= "";
		s_httpException = null;
	}
	
	/**
	 * Records only completions whose tag starts with "oi"; other completions leave the stored
	 * values untouched, and httpResponseMessage is not kept.
	 */
	public void Federation_RequestCompleted(int requestId,
										 String result,
										 String tag,
										 int httpResponseCode,
										 String httpResponseMessage,
										 Exception httpException)
	{					
		if (tag.startsWith("oi"))
		{
			s_requestId= requestId;
			s_result= result;
			s_tag= tag;
			s_httpResponseCode = httpResponseCode;
			s_httpException = httpException;
		}
	}
	
	/**
	 * Blocks until a completion with this id and tag is recorded, checking every 100 ms with no
	 * time limit; an interrupt only shortens one sleep.
	 */
	private void Acquire(int requestId, String tag)
	{		
		// The previous result is cleared by the caller before the request is issued, so a leftover
		// completion from an earlier request with the same id and tag cannot end the wait at once.
		while (true)
		{
			if (s_requestId != requestId || !s_tag.equals(tag))
			{
				try
				{
					Thread.sleep(100);
				}
				catch (InterruptedException e)
				{
				}
			}
			else
			{
				// Any status above 200 is reported as the status itself, so 304 reaches
				// RefreshConfigs as CLIENT_CONFIG_NOT_CHANGED.
				if (s_httpResponseCode > 200)
				{
					s_error = s_httpResponseCode;
					return;
				}
				else if (s_httpException != null)
				{
					// The class names are compared exactly, so subclasses of these exceptions skip
					// the log line but still produce COULD_NOT_GET_CONFIG.
					if ("java.io.IOException".equals(s_httpException.getClass().getName()) ||
						"java.net.ConnectException".equals(s_httpException.getClass().getName()))
					{
						GLLib.Dbg("No Internet connection");
					}
					
					s_error = HestiaErrorsCodes.COULD_NOT_GET_CONFIG;
					return;
				}
				
				break;
			}
		}
		
		s_error= 0;
	}
		
	/**
	 * Downloads up to nrOfConfigs configs in expiry order, stopping at the infinite-expiry entry;
	 * returns 0, HESTIA_REACHED_NEVERENDING_CONFIG, a storage error or the Federation error.
	 */
	public int RefreshConfigs(int nrOfConfigs)
	{		
		UserProfile m_profile = UserProfile.GetInstance();
		
		// Waits until the profile reports a completed request id of 0 before any config request is
		// sent; the profile's error value is read and discarded.
		if(!m_profile.IsInitialized())
		{
			m_profile.Initialize("me", OfflineItemManager.m_gameKey);
			while(true)
			{
				int req = m_profile.GetCompletedRequestId();
				m_profile.GetLastError();
				if(req == 0)
				{
					break;
				}
				else 
				{
					try
					{
						Thread.sleep(100);
					}
					catch (InterruptedException e)
					{
					}
				}
			}
		}	
		
		// Cleared before the first request so that DispatchCurrentConfig does not run on a
		// half-updated table.
		m_finishDownloadingConfigs = false;
		
		
		InitializeLocalData();
		
		// make sure we have fresh data
    	DeleteExpiredConfigs();
		
		int err = 0;
		int fedErr = 0;
		
    	for (int configIndex = 0; configIndex < nrOfConfigs; configIndex++)
    	{
		    // The etag of the entry already stored at the same position is sent so the server can
		    // answer 304 if that config is unchanged; a stored "null" means no etag.
		    String currentETag = null;
		    if (m_configTable.size() > configIndex)
		    {
		    	Vector config = (Vector) m_configTable.elementAt(configIndex);
		    	currentETag = (String) config.elementAt (CONFIG_ETAG_INDEX);
		    	
				if (currentETag.equals("null"))
				{
					currentETag = null;
				}
				
		    }
			
			// The first request asks for the current default config; each later request asks for
			// the config in effect just after the previous entry expires.
			if (configIndex == 0)
			{
				ResetFederationCompleted();
				Federation.Hestia_GetClientConfig(null, "myprofile", "default", null, currentETag, "oiRefreshConfig");
				
			    Acquire(FederationRequest.hestiaGetClientConfig, "oiRefreshConfig");
				
			} else {
				Vector lastConfig = (Vector) m_configTable.elementAt(configIndex-1);
				String confDate = (String) lastConfig.elementAt(CONFIG_DATE_INDEX);
				long convertedDate = Long.parseLong(confDate);
				
				if (convertedDate == HESTIA_INFINITE_EXPIRY_DATE)		// if there are no more config changes stop the loop
				{
					err = HestiaErrorsCodes.HESTIA_REACHED_NEVERENDING_CONFIG;
					break;
				}
				
				// Example: a previous entry dated 1000 produces a request for second 1150, which
				// GetTimeString formats as a date-time string.
				long nextConfig = convertedDate + 150;		// request the config following the one already stored
				confDate = String.valueOf(nextConfig);		// convert time back to string ;
				confDate = GetTimeString(confDate);			// convert unix time string to datetime string

				ResetFederationCompleted();
				Federation.Hestia_GetClientConfig(null, null, null, confDate, currentETag, "oiRefreshConfig");
				
			    Acquire(FederationRequest.hestiaGetClientConfig, "oiRefreshConfig");
			}
							
			fedErr = GetLastError();
					
			// A 304 at a later index leaves the stored entry in place and moves on; only at index
			// 0 does it end the download state and dispatch.
			if (fedErr==HestiaErrorsCodes.CLIENT_CONFIG_NOT_CHANGED) {
				// if the first call returned 304, set the flag because there are no new configs
				
				if (configIndex==0) {
					m_finishDownloadingConfigs = true;
					HestiaCallBack();
				}
			}
			
			else if (fedErr == 0) 
			{

				// Dropping this entry and every later one before storing lets AddConfigToTable
				// append the new config at this same index, which keeps table positions in step
				// with configIndex.
				if (currentETag != null && !currentETag.equals("null") ) {
					// invalidate all cache configs from this one on
					InvalidateConfigsStartingFrom(configIndex);
					
				}
				
				// save current config					
				String newEtag = (String) Federation.GetResponseHeader().get("Etag");
				// A missing header is stored as the string "null", which the table format and the
				// etag checks above treat as no etag.
				if (newEtag == null) newEtag = "null";
				
				err = StoreNewConfig(s_result, newEtag);
				if (err != 0) {
					return err;				
				}		
				
				// Only the first config triggers a dispatch, because entry 0 is the one
				// OfflineStore refreshes from.
				if (configIndex==0) {
					m_finishDownloadingConfigs = true;
					HestiaCallBack();
				}
				
			}
			
			else {				
				return fedErr;
				
			}
		}		
		
		return err;
	}

    /**
     * Returns DOWNLOAD_DID_NOT_FINISH while a refresh runs, NO_CONFIG when nothing is stored or
     * entry 0 cannot be read, FAILED_TO_INIT_OFFLINE_ITEMS_LIB when OfflineStore rejects the
     * config, and otherwise 0.
     */
    public int DispatchCurrentConfig()
    {    	
    	int err = HestiaErrorsCodes.DOWNLOAD_DID_NOT_FINISH;
    	
    	int numberOfStoredConfigs = GetNumberOfStoredConfigs();
    	
    	if (numberOfStoredConfigs != HestiaErrorsCodes.DOWNLOAD_DID_NOT_FINISH)
    	{
    		if (numberOfStoredConfigs == 0)
    		{
    			err = HestiaErrorsCodes.NO_CONFIG; 
    		}
    		else
    		{
    			byte[] currentClientConfig = GetCurrentConfig();
    			
		    	// check if we have a stored config
		    	if(currentClientConfig == null)
		    	{
	    			err = HestiaErrorsCodes.NO_CONFIG;
		    	}
		    	else
		    	{
	    			err = OfflineStore.GetInstance().Refresh(currentClientConfig); 
	    			if(err!=0)
	    			{
	    				err = FAILED_TO_INIT_OFFLINE_ITEMS_LIB;
	    			}
		    	}
    		}
    	}
    	
    	return err;
    }
	    
    
    /**
     * Reverses EncryptConfig: after decryption, the leading 4-byte int gives the payload length,
     * the bytes after the payload are the MD5 hex text, and the MD5 of the length prefix plus
     * payload must match that text; returns the payload, or null with s_error set.
     */
    private byte[] DecryptConfig(byte[] encryptedBuffer, String cryptKey)
    {
    	byte[] decryptedBuffer = null;
		byte[] decryptBuffer;
		try
		{
			decryptBuffer = GLLib.XXTEA_Decrypt(encryptedBuffer, cryptKey, true);
		}
		catch (Exception e)
		{
			s_error = HestiaErrorsCodes.DECRYPTION_FAILED;
			
			return decryptedBuffer;
		}
				
		// Example: a 10-byte payload with a 32-character hex digest decrypts to 46 bytes, so
		// offset is 46 - 10 - 4 = 32, the digest length.
		int offset = decryptBuffer.length - GLLib.Mem_GetInt(decryptBuffer, 0) - 4; // length of md5
		
		byte[] tmpMD5 = new byte[offset];
		GLLib.Mem_GetArray(decryptBuffer, decryptBuffer.length - offset , tmpMD5);	
				
		String checkMD5;
		try
		{
			checkMD5  = new String(tmpMD5,"ISO-8859-1");
		}
		catch (Exception e)
		{
			return decryptedBuffer;
		}
		
		byte[] bufferOut = new byte[decryptBuffer.length - tmpMD5.length];		
		System.arraycopy(decryptBuffer, 0, bufferOut, 0, bufferOut.length);		
		GLLib.MD5_Init();
		
		try {
			// ISO-8859-1 maps each byte to exactly one char, so the digest covers the same bytes
			// that EncryptConfig hashed.
			GLLib.MD5_Update(new String(bufferOut, "ISO-8859-1"), "ISO-8859-1");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		
	  	String newMD5 = GLLib.MD5_AsHex();
	  	
	  	if (!checkMD5.equals(newMD5))
	  	{
			s_error = HestiaErrorsCodes.MD5_CHECK_FAILED;
	  	}
	  	else
	  	{
	  		// Drops the 4-byte length prefix so that only the payload is returned.
	  		decryptedBuffer = new byte[bufferOut.length - 4]; // 4 bytes size
	  		
			GLLib.Mem_GetArray(bufferOut, 4, decryptedBuffer);
	  		
	  		s_error = 0;
	  	}    	
    	
    	return decryptedBuffer;
    }
    
    /**
     * Layout before XXTEA is a 4-byte payload length, then the payload, then the MD5 hex of the
     * length prefix plus payload; returns null if the digest or encryption fails.
     */
    private byte[] EncryptConfig(byte[] configData, String cryptKey)
    {
    	int size = configData.length;

		// This length-prefixed copy is used only as the MD5 input; the same bytes are written
		// again at the start of toEncrypt below.
		byte[] arr = new byte[size + 4];
		GLLib.Mem_SetInt(arr, 0, size);
		GLLib.Mem_SetArray(arr, 4, configData);
		 	        
		//Generate the md5
		GLLib.MD5_Init();

		String md5Hex;
		try
		{			
			GLLib.MD5_Update(new String(arr, "ISO-8859-1"), "ISO-8859-1");
		}
		catch (UnsupportedEncodingException e1)
		{				
			GLLib.Dbg(e1.toString());
			return null;
		}
		
		md5Hex = GLLib.MD5_AsHex();
		
		byte[] md5Bytes = null;
		try
		{
			md5Bytes = md5Hex.getBytes("ISO-8859-1");		
		}
		catch (Exception e)
		{
			return null;
		}
		
		byte[] toEncrypt = new byte[configData.length + 4 + md5Bytes.length];
		
		int offset = 0;
		GLLib.Mem_SetInt(toEncrypt, offset, configData.length);
		offset+= 4;
		GLLib.Mem_SetArray(toEncrypt, offset, configData);
		offset+= configData.length;
		GLLib.Mem_SetArray(toEncrypt, offset, md5Bytes);
		
		byte [] encryptedBuffer = null;
		try
		{
			encryptedBuffer = GLLib.XXTEA_Encrypt(toEncrypt, cryptKey, true);
		}
		catch (Exception e)
		{
			GLLib.Dbg("Hestia encrypt config fail");
		}
    	
    	return encryptedBuffer;
    }
	
	/**
	 * Serializes every entry as "date;file;etag;" and writes the encrypted text to
	 * RMS_config_name; an empty table is not written and yields NO_CONFIG.
	 */
	private int SaveConfigTable()
	{
		int retValue = 0;
				
		String configMap = "";
		
		for( int configIndex = 0; configIndex < m_configTable.size(); configIndex ++ )
		{
			Vector config = (Vector) m_configTable.elementAt(configIndex);
			
			configMap += config.elementAt(0);
			configMap += ";";
			configMap += config.elementAt(1);
			configMap += ";";
			configMap += config.elementAt(2);
			configMap += ";";
		}
		
		if (!m_configTable.isEmpty())
		{
			// getBytes uses the platform default charset, and LoadConfigTable decodes with that
			// same default.
			byte[] encryptedConfigMap = EncryptConfig(configMap.getBytes(), OfflineItemManager.m_gameKey);
			if (encryptedConfigMap == null)
			{
				retValue = HestiaErrorsCodes.ENCRYPTION_FAILED;
			}
			else
			{
				try
				{
					GLLib.Rms_Write(RMS_config_name, encryptedConfigMap);
				}
				catch (Exception e)
				{
					retValue = HestiaErrorsCodes.FAILED_TO_WRITE_FILE;
					
				}
			}		
		}
		else
		{
			retValue = HestiaErrorsCodes.NO_CONFIG;
		}

		return retValue;
	}
	
	/**
	 * Entries are keyed by date: a config whose date already exists replaces that entry in place,
	 * and any other date is appended at the end, so the table is not sorted.
	 */
	private void AddConfigToTable(Vector newConfig)
	{
		String newConfigDate = (String) newConfig.elementAt(0);
				
		for (int i = 0; i < m_configTable.size(); i++)
		{
			Vector config = (Vector) m_configTable.elementAt(i);
			String iconfigdate = (String) config.elementAt(CONFIG_DATE_INDEX);
			
			if (newConfigDate.equals(iconfigdate))
			{
				// if same date, replace the new config
				m_configTable.setElementAt(newConfig, i);
				return;
			}
		}
		
		m_configTable.addElement(newConfig);
	}
		
	/**
	 * Parses the decrypted table three ';'-terminated fields at a time; returns 0 when every
	 * triple is complete, -1 when the text ends mid-triple (triples read before that point stay in
	 * the table), or NO_FILE or DECRYPTION_FAILED.
	 */
	private int LoadConfigTable()
	{
		int retValue = -1;
		
		byte[] configMap = GLLib.Rms_Read(RMS_config_name);

		if (configMap == null)
		{
			retValue = HestiaErrorsCodes.NO_FILE;
		}
		else
		{
			byte[] decryptedConfigMap = DecryptConfig(configMap, OfflineItemManager.m_gameKey);
			if ( decryptedConfigMap==null)
			{
				retValue = HestiaErrorsCodes.DECRYPTION_FAILED;			
			}
			else
			{
				String tmp = new String(decryptedConfigMap);
				String token = ";";
				int index = tmp.indexOf(token);
				
				// Example: "1000;config1000;null;" yields one entry, after which no ';' remains,
				// so the loop ends and retValue becomes 0.
				while (index >= 0)
				{				
					// Get first element in list
					String s1 = tmp.substring(0, index);
					tmp = tmp.substring(index + token.length());
					
					index = tmp.indexOf(token);
					
					if(index < 0)
						return retValue;
					
					// Get second element in list
					String s2 = tmp.substring(0, index);
					tmp = tmp.substring(index + token.length());
					
					index = tmp.indexOf(token);
					
					if(index < 0)
						return retValue;
					
					// Get third element in list
					String s3 = tmp.substring(0, index);
					tmp = tmp.substring(index + token.length());						
					
					index = tmp.indexOf(token);
					
					Vector vSaveConfig = new Vector();
					
					vSaveConfig.addElement(s1);
					vSaveConfig.addElement(s2);
					vSaveConfig.addElement(s3);

					AddConfigToTable(vSaveConfig);
				}
				
				retValue = 0;
			}
		}
		
		return retValue;
	}
	
	/**
	 * Requires a non-empty JSON text with an expiry field; the encrypted body goes to a record
	 * named "config" plus the expiry in seconds, which is also the entry's date. The table is
	 * saved before the body, and only a failed body write changes the result.
	 */
	private int StoreNewConfig(String clientConfig, String etag)
	{
		int retValue = 0;
				
    	if (clientConfig == null || clientConfig.equals("[]"))
    	{
    		retValue = HestiaErrorsCodes.NO_CONFIG;
    	}
    	else
    	{
    		JSonObject jo = new JSonObject(clientConfig);
    		Object expiry = jo.GetValue("expiry"); 
    		if (expiry == null)
    		{
    			GLLib.Dbg("config invalid: missing expiry field");
    			retValue = INVALID_JSON_DATA;
    		}
    		else
    		{
    			String now = (String)expiry;
    					
    			byte [] encryptedBuffer = EncryptConfig(clientConfig.getBytes(), OfflineItemManager.m_gameKey);
    			
    			if (encryptedBuffer == null)
    			{
    				retValue = HestiaErrorsCodes.ENCRYPTION_FAILED;
    			}
    			else
    			{
    				if (m_saveConfigFlag)
    				{
    					// read date from config
    					String filename = "config";
    					long configTime;
    					// An empty expiry makes the config never-ending; an unparsable one gives 0
    					// from ConvertTimeStringToSec, so the entry counts as expired at the next
    					// DeleteExpiredConfigs.
    					if(now.length()>0)
    					{
    						configTime = ConvertTimeStringToSec(now);
    					}
    					else
    					{
    						configTime = HESTIA_INFINITE_EXPIRY_DATE;
    					}
    					
    					filename += configTime;
    					
    					// table entry: date, file name, etag
    					Vector vSaveConfig = new Vector();
    					
    					vSaveConfig.addElement(String.valueOf(configTime));
    					vSaveConfig.addElement(filename);
    					vSaveConfig.addElement(etag);
    					
    					AddConfigToTable(vSaveConfig);
    					
    					SaveConfigTable();					
    						
						// Preset so that the catch below returns FAILED_TO_WRITE_FILE; a
						// successful write falls through and the result is replaced with 0.
						retValue = HestiaErrorsCodes.FAILED_TO_WRITE_FILE;
						try
						{
							GLLib.Rms_Write(filename, encryptedBuffer);
						}
						catch (Exception e)
						{
							return retValue;
						}	
    				}
    				retValue = 0;
    			}
    		}
    	}
    	
    	return retValue;
	}
	
	// return the date in a more readable form for display
	private String GetTimeString(String timestamp)
	{
		// get time from s into milli seconds								
		long l = Long.parseLong(timestamp) * 1000L;
		
		// add time zone and substract it from the timestamp
		l -= (long)TimeZone.getDefault().getRawOffset();

		// Subtracting the zone's raw offset above makes the local Calendar fields read as UTC, the
		// inverse of ConvertTimeStringToSec; month and day are zero-padded but hour, minute and
		// second are not, so 9:05:03 prints as 9:5:3Z.
		Date d = new Date(l);
						
		Calendar cal = Calendar.getInstance();
		cal.setTime(d);
		int year = cal.get(Calendar.YEAR);
		int month = cal.get(Calendar.MONTH) + 1;
		int day = cal.get(Calendar.DAY_OF_MONTH);
		int hour = cal.get(Calendar.HOUR_OF_DAY);
		int minute = cal.get(Calendar.MINUTE);
		int second = cal.get(Calendar.SECOND);		
		
		StringBuffer sb = new StringBuffer();
		sb.append(year);			
		sb.append("-");
		if (month > 9) sb.append(month);
		else {
			sb.append("0");
			sb.append(month);
		}
		sb.append("-");
		if (day > 9) sb.append(day);
		else {
			sb.append("0");
			sb.append(day);
		}
		sb.append(" ");
		sb.append(hour);
		sb.append(":");				
		sb.append(minute);				
		sb.append(":");				
		sb.append(second);
		sb.append("Z");
				
		return sb.toString();
	}
	
    /**
     * Parses year-month-day hour:minute:secondZ in the default zone, then adds the raw offset so
     * the result counts seconds as if the fields were UTC; a missing separator, or one at the
     * start of what remains, leaves the result at 0.
     */
    private long ConvertTimeStringToSec(String serverDate) {        

    	long timestamp = 0;
    	Calendar cal = Calendar.getInstance();
    	
    	// 2011-04-19 07:25:00Z
    	int index = serverDate.indexOf("-");
    	if (index>0) {
    		int year = Integer.parseInt(serverDate.substring(0, index)); 
    		serverDate = serverDate.substring(index+1);
    	    index = serverDate.indexOf("-");
        	if (index>0) {
        		int month = Integer.parseInt(serverDate.substring(0, index)); 
	    		serverDate = serverDate.substring(index+1);
	    	  	index = serverDate.indexOf(" ");
	        	if (index>0) {
	        		int day = Integer.parseInt(serverDate.substring(0, index));
	    			serverDate = serverDate.substring(index+1);
	    		  	index = serverDate.indexOf(":");
	    		  	if (index>0) {
	    		  		int hour = Integer.parseInt(serverDate.substring(0, index));
		    			serverDate = serverDate.substring(index+1);
		        		index = serverDate.indexOf(":");	    		    	
			    	    if (index>0) {
			    	    	int minute = Integer.parseInt(serverDate.substring(0, index));
			    			serverDate = serverDate.substring(index+1);
			    	    	index = serverDate.indexOf("Z");	    		    	
				    	    if (index>0) {
				    	    	int second = Integer.parseInt(serverDate.substring(0, index));
				    	    		
				    	        	cal.set(Calendar.YEAR,year);
				    	        	cal.set(Calendar.MONTH,month - 1); // Calendar months are zero-based
				    	        	cal.set(Calendar.DATE, day);
				    	        	cal.set(Calendar.HOUR_OF_DAY, hour);
				    	        	cal.set(Calendar.MINUTE, minute);
				    	        	cal.set(Calendar.SECOND, second);				    	        	

				    	        	// Calendar.getInstance keeps the current milliseconds, and the
				    	        	// division by 1000 below drops them.
				    	        	timestamp = cal.getTime().getTime();
				    	        	
				    	        	// timestamp is in ms, and i need sec
				    	        	timestamp += (long)TimeZone.getDefault().getRawOffset();
				    	        	timestamp = (long)(timestamp / 1000); // its supposed to be in sec
				    	    }    	
				    	}    	
		        	}
	    	  	}
    	  	}
    	}
    			
    	return timestamp;
    }
    
    // deletes every stored config from the given index on and saves the updated table
    private int InvalidateConfigsStartingFrom(int index)
    {
    	Vector vTmpConfig;

		// Each removal shifts the next entry into position i, so the decrement holds the loop at
		// index until only index entries remain; a failed record delete is ignored.
		for (int i = index; i < m_configTable.size(); i++)
		{
			vTmpConfig = (Vector) m_configTable.elementAt(i);
			
			try
			{
				GLLib.Rms_Delete( (String)vTmpConfig.elementAt(CONFIG_FILE_INDEX));
			}
			catch (Exception e)
			{				
			} 
			
			m_configTable.removeElementAt(i);
			
			// remove the current element (and decrement i)
			i--;			
		}		
		
		// Returns NO_CONFIG without writing when the table ends up empty; RefreshConfigs ignores
		// this result.
		return SaveConfigTable();
    }

    /**
     * Compares each entry's date with the current time in seconds; an expired entry loses both its
     * record and its table slot, and the table is saved even when nothing changed.
     */
    public void DeleteExpiredConfigs() {
    	
    	// get the local time in sec
    	long localTime = System.currentTimeMillis()/1000;

    	for (int i = 0; i < m_configTable.size(); i++)
		{
    		Vector config = (Vector) m_configTable.elementAt(i);
			String configDate = (String) config.elementAt(CONFIG_DATE_INDEX);
			    			
			if ( Long.parseLong(configDate) < localTime ) {
    			
				try
				{
					GLLib.Rms_Delete((String)config.elementAt(CONFIG_FILE_INDEX));
				}
				catch (Exception e)
				{		
				}   
				m_configTable.removeElementAt(i);
	    		
				// remove the current element (and decrement i)
				i--;			
	    		
			}
		}
		
    	SaveConfigTable();

    }    
    
    
    /**
     * Formats the date of entry 0 through GetTimeString; otherwise returns null with s_error set
     * to DOWNLOAD_DID_NOT_FINISH or NO_CONFIG.
     */
    public String GetCurrentExpiryDate()
    {
    	String expiryDate = null;
 
    	
    	if(!m_finishDownloadingConfigs)
    	{
    		s_error = HestiaErrorsCodes.DOWNLOAD_DID_NOT_FINISH;
    	}
    	else if(GetNumberOfStoredConfigs() >0)
    	{
    		Vector config = (Vector) m_configTable.elementAt(0);
    		s_error = 0;
    		expiryDate = GetTimeString((String) config.elementAt(CONFIG_DATE_INDEX));
    	}
    	else
    	{
    		s_error = HestiaErrorsCodes.NO_CONFIG;
    	}
    	
    	return expiryDate;
    }
    
    /**
     * The table must be non-empty, because elementAt(0) throws on an empty Vector; returns the
     * decrypted body of entry 0, or null with s_error set.
     */
    public byte[] GetCurrentConfig()
    {
		byte[] data = GLLib.Rms_Read((String)((Vector) m_configTable.elementAt(0)).elementAt(CONFIG_FILE_INDEX));
					
		if(data == null)
		{
			s_error = HestiaErrorsCodes.FAILED_TO_READ_FILE;
			data = null;
		}
		else
		{
			data = DecryptConfig(data, OfflineItemManager.m_gameKey);
		}
		return data;
    }
	
    /**
     * The class argument is ignored; the lookup uses only the resource name.
     */
    public static final InputStream GetResourceAsStream(Class clazz, String res)
	{
    	return Utils.getResourceAsStream(res);
	}
}
