/*
 * Keeps a locally cached, encrypted copy of a remote player profile and changes it through
 * Federation Seshat calls, one request at a time. Each public request method packs a request id
 * and its arguments, and LaunchRequest hands them to a single OssProfileThread. That thread runs
 * the matching *T method, which issues Federation calls and blocks in Acquire until
 * Federation_RequestCompleted posts a response with the same id and tag. The outcome lands in
 * s_error, and the caller polls GetCompletedRequestId and then GetLastError. Initialize has to
 * succeed first, since every later *T method returns -28 until m_IsInitialized is set.
 */
package com.solsatra.android.GAND.GloftCITY.S800x480;

import com.solsatra.android.wrapper.Utils;

import java.io.IOException;
import java.io.InputStream;

public class UserProfile 
{	
	private boolean m_IsInitialized;		
	/**
	 * Encoded template built by InitializeT; ValidateProfile and AddNewProfile use its keys and
	 * value classes to decide which non-underscore fields are accepted.
	 */
	private String m_standardProfileTemplate;
	/**
	 * Encoded copy of the last profile fetched by RefreshProfileT; every read and merge decodes it
	 * with m_gameSpecificKey.
	 */
	private String m_stdProfileString;
	private String m_gameSpecificKey;
	private String m_credential;
	
	// REQUESTS IDs
	static final int RequestInit 			= 0;

	static final int RequestRefreshProfile	= 1;
	static final int RequestDeleteCustomField	= 2;
	static final int RequestDeleteProfile	= 3;
	static final int RequestUpdateProfile	= 4;
	static final int RequestMergeProfile	= 5;
	static final int RequestSetProfileField	= 6;
	
	/**
	 * Busy flag for the single worker: LaunchRequest sets it and endMe clears it, so only one
	 * request runs at a time.
	 */
	static private boolean s_oss_threadRunning	= false;
	static private boolean  s_isRequestDone		= false; 
	static private int s_currentRequest;
    static private int s_error;
	
	static private int s_requestId 				= -1;
	/**
	 * Raw body of the last matching response; RefreshProfileT reads it right after Acquire
	 * returns.
	 */
	static private String s_result;
	static private String s_tag;
	static private int s_httpResponseCode;
	static private Exception s_httpException	= null;
		
	public int GetLastError()
	{
		return s_error;
	}	
		
	static UserProfile s_instance = null;
	/**
	 * Returns null when GLLibConfig.useStandardProfile_ANDROID is off; otherwise it creates the
	 * shared instance on first use.
	 */
	static UserProfile GetInstance()
    {
        return (GLLibConfig.useStandardProfile_ANDROID) ? ((s_instance == null) ? (s_instance = new UserProfile()) : s_instance) : null;
    }		
	
	/**
	 * Reports a finished request once and then clears the flag, so a second call returns -1 until
	 * the next request ends.
	 */
	public int GetCompletedRequestId()
    {
        if (GLLibConfig.useStandardProfile_ANDROID && s_isRequestDone)
        {
            s_isRequestDone = false;
            return s_currentRequest;
        }
        return -1;
    }	
	
	/**
	 * Records only responses whose tag starts with "std", so other Federation traffic cannot
	 * satisfy Acquire; a null tag would throw NullPointerException here.
	 */
	public void Federation_RequestCompleted( int requestId,  String result,  String tag, int httpResponseCode,
											 String httpResponseMessage,  Exception httpException)
	{
		if (tag.startsWith("std"))
		{
			s_requestId			= requestId;
			s_result			= result;
			s_tag				= tag;
			s_httpResponseCode	= httpResponseCode;
			s_httpException		= httpException;				
		}
	}
	
	private void ResetFederationCompleted()
	{
		s_requestId 		= -1;
		s_result 			= "";
		s_tag				= "";
		s_httpException		= null;
	}
	
	/**
	 * Blocks the calling worker, polling every 100 ms, until a response with the same id and tag
	 * arrives; it never times out. It must run after the Federation call that triggers the
	 * response, and each match is cleared once consumed so it cannot satisfy a later wait.
	 */
	private void Acquire( int requestId, String tag)
	{
		if (!GLLibConfig.useStandardProfile_ANDROID)
        {
            return;
        }
		
		boolean loop = true;
		
		// poll until Federation_RequestCompleted delivers the matching response
		do
		{
			if (s_requestId == requestId && s_tag.equals(tag))
			{
				loop = false;
				s_requestId = -1;
				s_tag = "";
		
				// Any HTTP code above 200 becomes the error itself; for example, a 404 is returned
				// as 404, which RefreshProfileT treats as a first-time profile.
				if (s_httpResponseCode > 200)
				{
					s_error = s_httpResponseCode;
					return;				
				}
				else if (s_httpException != null)
				{
					if ("java.io.IOException".equals( s_httpException.getClass().getName()) ||
								"java.net.ConnectException".equals( s_httpException.getClass().getName()))
							GLLib.Dbg ("No Internet connection");
							
					s_error = -1;
					return;
				}
				else if (s_httpException != null)
				{
					if ("java.io.IOException".equals( s_httpException.getClass().getName()) ||
								"java.net.ConnectException".equals( s_httpException.getClass().getName()))
							GLLib.Dbg ("No Internet connection");
							
					s_error = -1;
					return;
				}
			}
			else
			{
				try
				{
					Thread.sleep(100);
				}
				catch (InterruptedException e){ }
			}
		} while (loop);
		
		// Reached only when the matched response had code 200 or lower and no exception, so
		// GetLastError then reports success.
		s_error = 0;
	}
	
	
/**
 * Worker that runs one queued request off the caller's thread and always marks it done when it
 * finishes.
 */
static class OssProfileThread extends Thread 
{
  private final UserProfile profile;

  OssProfileThread(UserProfile profile, Object[] args)
  {
    this.profile = profile;

    this.m_args = args;
  } 
  /**
   * Arguments from LaunchRequest: index 0 is the request id, and indexes 1 and 2 hold that
   * request's parameters.
   */
  Object[] m_args;

  private void endMe() 
  {
    // The busy flag is cleared before the done flag is set, so a caller that sees completion can
    // immediately launch the next request.
    UserProfile.s_oss_threadRunning = false;
    UserProfile.s_isRequestDone = true;
    GLLib.Dbg("oss: thread ended");
  }

  public void run()
  {
    if (!GLLibConfig.useStandardProfile_ANDROID)
    {
      return;
    }

    try {
      // s_currentRequest was set by LaunchRequest before start(), so this switch reads the id of
      // the request this thread was created for.
      switch (UserProfile.s_currentRequest) {
      case 0:
        UserProfile.s_error = this.profile.InitializeT((String)this.m_args[1]);
        break;
      case 1:
        UserProfile.s_error = this.profile.RefreshProfileT();
        break;
      case 2:
        UserProfile.s_error = this.profile.DeleteCustomFieldsT();
        break;
      case 3:
        UserProfile.s_error = this.profile.DeleteProfileT();
        break;
      case 4:
        UserProfile.s_error = this.profile.UpdateProfileT((JSonObject)this.m_args[1]);
        break;
      case 5:
        UserProfile.s_error = this.profile.MergeProfileT((JSonObject)this.m_args[1]);
        break;
      case 6:
        UserProfile.s_error = this.profile.SetProfileFieldT((JSonObject)this.m_args[1], (String)this.m_args[2]);
      }
    } finally {
      endMe();
    }
  }

  /**
   * Delegates to Utils.getResourceAsStream and ignores the class argument.
   */
  public static final InputStream GetResourceAsStream(Class c, String name){
    return Utils.getResourceAsStream( name);
  }
} 
	
	/**
	 * Starts a worker only when none is running; while one is busy the request is dropped and
	 * false is returned.
	 */
	private boolean LaunchRequest(Object[] args)
	{
		boolean result = false;
		
		if (!GLLibConfig.useStandardProfile_ANDROID)
        {
            return false;
        }
		
			
		if (!s_oss_threadRunning)
		{
			s_oss_threadRunning	= true;
			// Stored before the thread starts so that run() dispatches on this request's id.
			s_currentRequest = ((Integer) args[0]).intValue();
			
			Thread t = new OssProfileThread(this, args);
			t.start();		
			
			result = true;
		}
		
		return result;
	}

	/* property IsInitialized */
	public boolean IsInitialized()
	{
		return m_IsInitialized;
	}


	/* Initialize */
	public boolean Initialize(String credential, String gameSpecificKey)
	{
		if (!GLLibConfig.useStandardProfile_ANDROID)
        {
            return false;
        }
		
		Object[] args	=  { new Integer(RequestInit), credential };

		// Stored on the caller's thread before the worker starts, because InitializeT's EncodeData
		// and every later DecodeData need this key.
		m_gameSpecificKey = gameSpecificKey;

		return LaunchRequest(args);
	}
	
	/**
	 * Returns 0 straight away if already initialized, and -21 if Federation is not initialized
	 * yet.
	 */
	private int InitializeT( String credential)     
	{
		if (m_IsInitialized)
		{
			return 0;
		}
		
		if (!Federation.IsInitialized())
		{
			return -21;
		}
		
		
		m_stdProfileString = "";
		m_credential = credential;
		int err;
		
		// Only the keys and the Java classes of these values matter later: they decide which
		// fields ValidateProfile and AddNewProfile accept, so changing a value's type here changes
		// what callers may store.
		JSonObject standardProfile = new JSonObject();
		
		standardProfile.Put("credential", "gllive:myuser");
		standardProfile.Put("created", "2012-01-10 13:37:17Z");
		standardProfile.Put("modified", "2012-01-10 13:37:17Z");
		standardProfile.Put("last_session", "2012-01-10 13:37:17Z");
		standardProfile.Put("total_spent", 123);
		standardProfile.Put("total_spent_currency", "eur");
		standardProfile.Put("last_purchase", "2012-01-10 13:37:17Z");
		standardProfile.Put("adid", "fsdfsfd");
		standardProfile.Put("operation", "fasdfsdf");
		
		JSonObject[] deviceObjects = new JSonObject[1];
		deviceObjects[0] = new JSonObject();
		deviceObjects[0].Put("id", "id");
		deviceObjects[0].Put("model", "Samsung_GT-I9000");
		deviceObjects[0].Put("carrier", "WIFI Country Operation");
		
		JSonObject[] tmpObjects = new JSonObject[2];
		tmpObjects[0] = new JSonObject();
		tmpObjects[0].Put("name", "ios");	
		tmpObjects[0].Put("currency", "usd");	
		tmpObjects[1] = new JSonObject();
		tmpObjects[1].Put("name", "creditcard");	
		tmpObjects[1].Put("currency", "pes");				
		
		deviceObjects[0].Put("valid_stores", tmpObjects);
		deviceObjects[0].Put("download_code", "12312313");		
		
		standardProfile.Put("devices", deviceObjects);
		standardProfile.Put("level", 3);
		standardProfile.Put("xp", 1000);
		standardProfile.Put("total_playtime", 144);
		standardProfile.Put("country", "ca");
		standardProfile.Put("language", "fr");
	  
		JSonObject inventoryObject = new JSonObject();
		inventoryObject.Put("cash", 123);		
		inventoryObject.Put("coins", 123);
		
		standardProfile.Put("inventory", inventoryObject);
		
		m_standardProfileTemplate = EncodeData(standardProfile);

		// The first fetch decides initialization; m_IsInitialized stays false on any error, so a
		// later Initialize retries the whole setup.
		err = RefreshProfileT();
		
		if (err == 0)
		{
			m_IsInitialized = true;
		}
		

		return err;
	}

	UserProfile() 
	{ 
		m_IsInitialized = false;
	}

	
	
	public int GetProfile( JSonObject profile)     
	{
		if (!GLLibConfig.useStandardProfile_ANDROID)
        {
            return -1;
        }
		
		// Decodes the cached copy into the caller's object without contacting the server.
		return ! m_IsInitialized ? -28 : DecodeData(m_stdProfileString, profile);
	}

	
	/* RefreshProfile */
	public boolean RefreshProfile()
	{
		if (!GLLibConfig.useStandardProfile_ANDROID)
        {
            return false;
        }
		Object[] args	=  {new  Integer(RequestRefreshProfile) };
		
		return LaunchRequest(args);		
	}
	
	private int RefreshProfileT()     
	{
		String result;
		JSonObject profile;
		int err;

		// Flow: get the profile; on 404, create one holding only total_playtime 0 and get it
		// again; any other error is returned before the cache is touched.
		Federation.Seshat_GetProfile( m_credential, null , null , "stdRefreshGetProfile");
		Acquire(FederationRequest.seshatGetProfile, "stdRefreshGetProfile");
		
		err = GetLastError();
		
		if (err != 0)
		{
			if (err == 404) // first use
			{
				profile = new JSonObject();
				profile.Put("total_playtime", 0);
				
				Federation.Seshat_SetProfile(m_credential, null , profile.toString(), null , "set", "stdRefreshSetProfile" );
				Acquire(FederationRequest.seshatSetProfile, "stdRefreshSetProfile");
		
				err = GetLastError();
				
				if (err == 0)
				{
					Federation.Seshat_GetProfile( m_credential, null , null , "stdRefreshGetProfile");		
					Acquire(FederationRequest.seshatGetProfile, "stdRefreshGetProfile");			
		
					err = GetLastError();
				}
			}
			
			if (err != 0)
			{
				return err;		
			}
		}
		
		result = s_result;
		
		// A non-empty body is parsed and re-encoded into the cache; an empty body clears the cache
		// and yields -30.
		if (result != null && result.length() > 0)
		{
			profile = new JSonObject(result);
			
			m_stdProfileString = EncodeData(profile);		
		}
		else
		{
			m_stdProfileString = "";
			err = -30;
		}

		return err;
	}
	
	/**
	 * Filters newProfile in place. It keeps keys that start with "_" and template keys whose new
	 * value's class is assignable from the template value's class. For example, with Integer level
	 * in the template, {"level":"3","_note":"x","foo":1} becomes {"_note":"x"}. It returns
	 * DecodeData's error if the template cannot be decoded.
	 */
	private int ValidateProfile(JSonObject newProfile)
	{
		JSonObject stdProfileCopy = new JSonObject();
		JSonObject standardProfile = new JSonObject();

		int memberSize;
		String memberName;
		int jCounter;
		int err;
		
		err = DecodeData(m_standardProfileTemplate, standardProfile);
		
		if (err == 0)
		{
			
			memberSize = newProfile.GetKeysNum();
			
			for (jCounter = 0; jCounter < memberSize; jCounter ++)
			{
				memberName = newProfile.keys[jCounter];
				
				if (memberName != null)
				{
					if (memberName.indexOf("_") == 0 || 
						(standardProfile.GetValue(memberName) != null && 
						newProfile.GetValue(memberName).getClass().isAssignableFrom(standardProfile.GetValue(memberName).getClass())))
					{
						stdProfileCopy.Put(memberName, newProfile.GetValue(memberName));
					}
				}
			}			

			// Overwrites the caller's object, so the caller sends exactly the filtered fields.
			newProfile.FromString(stdProfileCopy.toString());
			
			return 0;
		}
		else
		{
			return err;
		}
	}

	/**
	 * Like ValidateProfile, but it starts from the cached profile, so accepted fields overwrite or
	 * add to the current ones. For example, cached {level:3,xp:1000} plus {xp:1200,foo:1} leaves
	 * newProfile as {level:3,xp:1200}.
	 */
	private int AddNewProfile(JSonObject newProfile)
	{
		JSonObject stdProfileCopy = new JSonObject();
		JSonObject standardProfile = new JSonObject();
		
		int memberSize;
		String memberName;
		int jCounter;
		int err;

		err = DecodeData(m_stdProfileString, stdProfileCopy);

		if (err == 0)
		{
			err = DecodeData(m_standardProfileTemplate, standardProfile);

			if (err == 0)
			{
				
				memberSize = newProfile.GetKeysNum();
				
				for (jCounter = 0; jCounter < memberSize; jCounter ++)
				{
					memberName = newProfile.keys[jCounter];
					
					if (memberName != null)
					{
						if (memberName.indexOf("_") == 0 || (standardProfile.GetValue(memberName) != null && 
							newProfile.GetValue(memberName).getClass().isAssignableFrom(standardProfile.GetValue(memberName).getClass())))
						{
							stdProfileCopy.Put(memberName, newProfile.GetValue(memberName));
						}
					}
				}			

				newProfile.FromString(stdProfileCopy.toString());
				
				return 0;
			}
		}

		return err;
	}

	/**
	 * Returns the cached profile minus every key starting with "_"; if decoding fails it returns
	 * stdProfileCopy as DecodeData left it.
	 */
	private JSonObject RemoveCustomFields()
	{
		JSonObject stdProfileCopy = new JSonObject();
		JSonObject profile = new JSonObject();

		int memberSize;
		String memberName;
		int jCounter;
		int err;

		err = DecodeData(m_stdProfileString, stdProfileCopy);

		if (err == 0)
		{			
			memberSize = stdProfileCopy.GetKeysNum();
			
			for (jCounter = 0; jCounter < memberSize; jCounter ++)
			{
				memberName = stdProfileCopy.keys[jCounter];

				if (memberName != null && memberName.indexOf("_") != 0)
				{
					profile.Put(memberName, stdProfileCopy.GetValue(memberName));
				}
			}
			
			stdProfileCopy = profile;
		}

		return stdProfileCopy;
	}
	
	public boolean DeleteCustomFields()
	{
		if (!GLLibConfig.useStandardProfile_ANDROID)
        {
            return false;
        }

		Object[] args	=  {new  Integer(RequestDeleteCustomField) };
		
		return LaunchRequest(args);		
	}
	
	private int DeleteCustomFieldsT()     
	{
		JSonObject profile;
		int err;
		
		if (!m_IsInitialized)
		{
			return -28;
		}
		
		// retrieve current profile without custom fields
		profile = RemoveCustomFields();

		// make a call to Seshat_DeleteProfile
		Federation.Seshat_DeleteProfile("stdDelCTDelProfile");
		Acquire(FederationRequest.seshatDeleteProfile, "stdDelCTDelProfile");

		err = GetLastError();

		if (err == 0)
		{
			// make a call to Seshat_SetProfile( profile without custom fields)
			Federation.Seshat_SetProfile(m_credential, null, profile.toString(), null , "set", "stdDelCTSetProfile");
			Acquire(FederationRequest.seshatSetProfile, "stdDelCTSetProfile");		
			
			err = GetLastError();

			if (err == 0)
			{
				// The cache is refreshed only after both the delete and the re-upload succeed; on
				// an earlier error it keeps the pre-delete profile.
				err = RefreshProfileT();
			}
		}
		
		return err;
	}
	
	
	/* deletes all data for this profile */
	public boolean DeleteProfile()
	{
		if (!GLLibConfig.useStandardProfile_ANDROID)
        {
            return false;
        }
		
		Object[] args	=  {new  Integer(RequestDeleteProfile) };
		
		return LaunchRequest(args);		
	}
	
	private int DeleteProfileT()     
	{
		int err;

		if (!m_IsInitialized)
		{
			return -28;
		}
		
		// make a call to Seshat_DeleteProfile
		Federation.Seshat_DeleteProfile("stdDeleteProfile");
		Acquire(FederationRequest.seshatDeleteProfile, "stdDeleteProfile");

		err = GetLastError();

		if (err == 0)
		{
			// refresh profile
			err = RefreshProfileT();		
		}
		
		return err;
	}
	

	/* modifies profile with the received data; no deletions */
	public boolean UpdateProfile(JSonObject newProfile)
	{
		if (!GLLibConfig.useStandardProfile_ANDROID)
        {
            return false;
        }
		
		Object[] args	=  {new  Integer(RequestUpdateProfile), newProfile };
		
		return LaunchRequest(args);		
	}
	
	private int UpdateProfileT(JSonObject newProfile)    
	{
		JSonObject profile;
		int err;
		
		if (!m_IsInitialized)
		{
			return -28;
		}
		
		// check customField's prefix(_) & Merge the 2 profiles 
		profile = newProfile;

		// The upload goes ahead only when AddNewProfile succeeded.
		err = AddNewProfile(profile);
		// On failure nothing is sent and the cache stays unchanged.
		if (err != 0)
		{
			return err;
		}
		
		// make a call to Seshat_SetProfile
		Federation.Seshat_SetProfile(m_credential, null, profile.toString(), null , "set", "stdUpdateProfile");
		Acquire(FederationRequest.seshatSetProfile, "stdUpdateProfile");
		
		err = GetLastError();
		
		if (err == 0)
		{
			err = RefreshProfileT();
		}
		
		return err;	
	}
	
	
	/* modifies only the fields that are present */
	public boolean MergeProfile(JSonObject newProfile)
	{
		if (!GLLibConfig.useStandardProfile_ANDROID)
        {
            return false;
        }
		
		Object[] args	=  {new  Integer(RequestMergeProfile), newProfile };
		
		return LaunchRequest(args);		
	}
	
	private int MergeProfileT(JSonObject newProfile)    
	{
		JSonObject profile;
		int err;
		
		if (!m_IsInitialized)
		{
			return -28;
		}
		
		// check customField's prefix
		profile = newProfile;
		err = ValidateProfile(profile);
		
		// make a call to Seshat_SetProfile		
		Federation.Seshat_SetProfile(m_credential, null, profile.toString(), null , "merge", "stdMergeProfile");
		Acquire(FederationRequest.seshatSetProfile, "stdMergeProfile");
				
		err = GetLastError();
		
		// get profile
		if (err == 0)
		{
			err = RefreshProfileT();
		}
		
		return err;	
	}
	
	/* modifies only one field */
	public boolean SetProfileField(JSonObject newProfileField, String visibility)
	{
		if (!GLLibConfig.useStandardProfile_ANDROID)
        {
            return false;
        }
		
		Object[] args	=  {new  Integer(RequestSetProfileField), newProfileField, visibility };
		
		return LaunchRequest(args);		
	}
	
	private int SetProfileFieldT(JSonObject newProfileField, String visibility)    
	{
		JSonObject profile;
		int err;
		
		if (!m_IsInitialized)
		{
			return -28;
		}
		
		int numMembers = newProfileField.GetKeysNum();
		
		if (numMembers <= 0)
		{
			return -29;
		}
		
		// Only the first key is used; any further keys in newProfileField are ignored.
		String fieldName = newProfileField.keys[0];
		
		// check customField's prefix
		profile = new JSonObject();
		profile.Put(fieldName, newProfileField.GetValue(fieldName));
		err = ValidateProfile(profile);
		JSonObject profileToBeSet = profile;
		
		// the field was dropped by validation
		if (profile.GetValue(fieldName) == null)
		{
			return -31;
		}
		
		int error = -1;
		String valToSet = profile.GetValue(fieldName).toString();
		valToSet = valToSet.toString();
		String val = newProfileField.GetValue(fieldName).toString();
		val = val.toString();
		// The value after the validation round trip must print the same as the caller's value; any
		// difference yields -31 and nothing is sent.
		if (valToSet.compareTo(val) == 0)
			error = 1;
				
		if (error < 0)
		{
			return -31;
		}
		

		// make a call to Seshat_SetProfile		
		Federation.Seshat_SetProfile(m_credential, fieldName, profileToBeSet.GetValue(fieldName).toString(), visibility, "set", "stdSetProfileField");
		Acquire(FederationRequest.seshatSetProfile, "stdSetProfileField");		
	
		err = GetLastError();
		
		// get profile
		if (err == 0)
		{
			err = RefreshProfileT();
		}
		
		return err;	
	}
	
	/* GetProfileField */
	public int GetProfileField(String fieldName, JSonObject profileField)
	{
		if (!GLLibConfig.useStandardProfile_ANDROID)
        {
            return -1;
        }		
		
		if (!m_IsInitialized)
		{
			return -28;
		}

		JSonObject stdProfile = new JSonObject();
		
		int err = DecodeData(m_stdProfileString, stdProfile);
		
		if (err == 0)
		{
			if (stdProfile.GetValue(fieldName) != null)
			{
				// Copies one field from the cached profile into the caller's object; -27 means the
				// field is absent.
				profileField.Put(fieldName, stdProfile.GetValue(fieldName));
			}
			else
			{
				err = -27;
			}
		}		
		
		return err;
	}
	
	/* Helpers */
	private String EncodeData( JSonObject profile)
	{
		// Pipeline: JSON text, then bytes in the platform default charset, then
		// GLLib.XXTEA_Encrypt with m_gameSpecificKey, then Base64 text; DecodeData reverses these
		// steps.
		String strData = profile.toString();
		
		byte[] xxteaData = GLLib.XXTEA_Encrypt( strData.getBytes(), m_gameSpecificKey, true);
		return GLLib.Base64_Encode( xxteaData);
	}
	
	private int DecodeData(String strData, JSonObject profile)
	{
		byte[] base64Decode;
		
		try 
		{
			base64Decode = GLLib.Base64_Decode(strData);
		} 
		catch (IOException e) 
		{
			// Both a Base64 failure and text that does not parse as a valid object return -24.
			return -24; // decrypt error
		}
		
		byte[] xxteaDec = GLLib.XXTEA_Decrypt( base64Decode, m_gameSpecificKey, true);
		profile.FromString(new String(xxteaDec));
		
		if (profile.IsValid())
		{
			return 0;
		}
		
		return -24;
	}	
	
	public static final InputStream GetResourceAsStream(Class c, String name){
		return Utils.getResourceAsStream( name);
	}
}
