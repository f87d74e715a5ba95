package com.solsatra.android.GAND.GloftCITY.S800x480;

import com.solsatra.android.wrapper.Utils;

import java.io.InputStream;

/**
 * Facade over the android2d social network library. Most calls forward only when
 * GLLibConfig.SocialNetwork is set; otherwise they do nothing or return a fixed default.
 */
public class SocialNetwork {
	public static final int Facebook = 1;

	public static final int Twitter = 2;
        
	public static final int GLLive = 3;
        
	public static final int SinaWeibo = 4;

	public static final int RenRen = 5;
		
	public static final int FRIENDS_INVITE 		 = 0;

	public static final int FRIENDS_PLAYING 	 = 1;

	public static final int FRIENDS_ALL 		 = -1;

	/**
	 * Sets the type of social network
	 * @param type	social network.
	 */
	public static void setType( int type )
	{
		if (GLLibConfig.SocialNetwork )
			com.solsatra.android2d.socialnetwork.SocialNetwork.setType( type );
	}
	
	/**
	 * Get the type of social network currently supported.
	 * @return social network.
	 */
	public static int getType()
	{
		if (GLLibConfig.SocialNetwork )
			return com.solsatra.android2d.socialnetwork.SocialNetwork.getType();
		// With the feature off, this still reports Facebook, not an empty type.
		return SocialNetwork.Facebook;
	}
	
	
	/**
	 * SDK initialization.
	 * @param id	application id.
	 * @param key	application key. 
	 */
	static void setApplication( String id , String key )
	{
		if (GLLibConfig.SocialNetwork )
			com.solsatra.android2d.socialnetwork.SocialNetwork.setApplication( id , key );
	}

	/**
	 * Sets the photo width and height.
	 * @param w	width. 
	 * @param h	height.
	 */
	static void setPhoto( int w , int h )
	{
		if (GLLibConfig.SocialNetwork )
			com.solsatra.android2d.socialnetwork.SocialNetwork.setPhoto( w , h );
	}

	/**
	 * Sets the length of the photo buffer.
	 * @param length	length of the photo buffer.
	 */
	static void setPhotoBufferSize( int length )
	{
		// The photo buffer length goes to SocialNetwork_ImageBuffer in this package, not to the
		// library.
		if (GLLibConfig.SocialNetwork )
			SocialNetwork_ImageBuffer.setLength( length );
	}

	/**
	 * Sets the supported language.
	 * @param language language
	 */
	static void setLanguage( int language )
	{
		if (GLLibConfig.SocialNetwork )
			com.solsatra.android2d.socialnetwork.SocialNetwork.setLanguage( language );
	}

	/**
	 * Login
	 */
	static void Login()
	{
		if (GLLibConfig.SocialNetwork )
			com.solsatra.android2d.socialnetwork.SocialNetwork.Login();
	}

	/**
	 * Logout.
	 */
	static void Logout()
	{
		if (GLLibConfig.SocialNetwork )
			com.solsatra.android2d.socialnetwork.SocialNetwork.Logout();
	}
	
	/**
	 * Load data.
	 */
	static void LoadData()
	{
		if (GLLibConfig.SocialNetwork )
			com.solsatra.android2d.socialnetwork.SocialNetwork.LoadData();
	}
	
	static void pauseLoading()
	{
		if (GLLibConfig.SocialNetwork )
			com.solsatra.android2d.socialnetwork.SocialNetwork.pauseLoading();
	}
	
	static void resumeLoading()
	{
		if (GLLibConfig.SocialNetwork )
			com.solsatra.android2d.socialnetwork.SocialNetwork.resumeLoading();
	}
	
	/**
	 * Load data.
	 */
	static void LoadData( int score_top , int score_less , int invite_count )
	{
		if (GLLibConfig.SocialNetwork )
			com.solsatra.android2d.socialnetwork.SocialNetwork.LoadData( score_top , score_less , invite_count );
	}
	
	/**
	 * To check if data is ready
	 * @return Boolean data down
	 */
	static boolean isDataReady()
	{
		if (GLLibConfig.SocialNetwork )
			return com.solsatra.android2d.socialnetwork.SocialNetwork.isDataReady();
		
		// The status checks all report false when the feature is off, so polling loops never see
		// ready data.
		return false;
	}
	
	/**
	 * To check if download all data
	 * @return Boolean all data down
	 */
	static boolean isDataCompleted()
	{
		if (GLLibConfig.SocialNetwork )
			return com.solsatra.android2d.socialnetwork.SocialNetwork.isDataCompleted();
		
		return false;
	}
	
	/**
	 * @return Boolean login done
	 */
	static boolean isLoggedIn()
	{
		if (GLLibConfig.SocialNetwork )
			return com.solsatra.android2d.socialnetwork.SocialNetwork.isLoggedIn();
		
		return false;
	}
	
	public static boolean isLoginCancelled()
	{
		if (GLLibConfig.SocialNetwork )
			return com.solsatra.android2d.socialnetwork.SocialNetwork.isLoginCancelled();
		
		return false;
	}

	/**
	 * Get the graph user data
	 * @return {@link com.solsatra.android2d.socialnetwork.GraphUser}
	 */
	public static GraphUser getUser()
	{
		if (GLLibConfig.SocialNetwork )
		{
			// The library user is copied field by field into this package's GraphUser, so callers
			// never hold the library object.
			com.solsatra.android2d.socialnetwork.GraphUser user = com.solsatra.android2d.socialnetwork.SocialNetwork.getUser();
			GraphUser 									   user2 = new GraphUser();
			
			// copy data
			user2.setName( 			user.getName() );
			user2.setFirstName( 	user.getFirstName() );
			user2.setLastName( 	    user.getLastName() );
			user2.setMiddleName( user.getMiddleName() );
			user2.setId(             user.getId() );
			user2.setInstalled(      user.getInstalled() );
			user2.setScore(          user.getScore() );
			user2.setAchivements(     user.getAchivements() );
				
			// Friends use their index, 0 upward, as the image offset, so a negative value cannot
			// clash with any friend.
			user2.setImageOffset( -2 ); // set the image offset to retrieve the user image.
			
			return user2;
		}
		else
			return new GraphUser();
	}

	/**
	 * Get the password
	 * @return Password
	 */
	static String getPassword()
	{
		if (GLLibConfig.SocialNetwork )
			return com.solsatra.android2d.socialnetwork.SocialNetwork.getPassword();
		
		// With the feature off this returns an empty string, while getJSONError and
		// getAppAchievements return null.
		return "";
	} 
	
	/**
	 * Sends an invitation to an appropriate friend. 
	 * @param friend		{@link GraphUser}
	 * @param suggest_friends	{@link GraphUser}
	 * @param message			message
	 * @param data		additional data attached with the invitation.
	 */
	static void InviteFriend( GraphUser friend , GraphUser[] suggest_friends , String message , String data )
	{
		if (GLLibConfig.SocialNetwork )
			com.solsatra.android2d.socialnetwork.SocialNetwork.InviteFriend( friend , suggest_friends , message , data );
	}

	
	/**
	 * Sends an invitation to a list of preselected friends.
	 * @param friends			{@link GraphUser}
	 * @param suggest_friends	{@link GraphUser}
	 * @param message			message
	 * @param data		additional data attached with the invitation.	
	 */
	static void InviteFriends( GraphUser[] friends , GraphUser[] suggest_friends , String message , String data )
	{
		if (GLLibConfig.SocialNetwork )
			com.solsatra.android2d.socialnetwork.SocialNetwork.InviteFriends( friends , suggest_friends , message , data );
	}

	/**
	 * Gets a {@link GraphUser} of the offset friend. 
	 * @param offset	offset of friend
	 * @return {@link GraphUser}, or null if there are no friends
	 */
	static GraphUser getFriendAt( int offset )
	{
		// Unlike most methods here, this does not check GLLibConfig.SocialNetwork. getFriendCount
		// calls the library directly.
		if ( getFriendCount()==0 )
			return null;
		
		com.solsatra.android2d.socialnetwork.GraphUser friend = com.solsatra.android2d.socialnetwork.SocialNetwork.getFriendAt( offset );
		GraphUser 									   friend2 = new GraphUser();
		
		//	copy data
		friend2.setName( 		 friend.getName() );
		friend2.setFirstName( 	 friend.getFirstName() );
		friend2.setLastName( 	 friend.getLastName() );
		friend2.setMiddleName(   friend.getMiddleName() );
		friend2.setId(           friend.getId() );
		friend2.setInstalled(    friend.getInstalled() );
		friend2.setScore(        friend.getScore() );
		friend2.setAchivements(  friend.getAchivements() );
		
		// set the image offset to get the image of this friend.
		friend2.setImageOffset( offset );
		
		return friend2;
	}
	

       /**
	 * Get the friend count. 
	 * @return number of friends.
	 */
	static int getFriendCount()
	{
	    // Forwards without checking GLLibConfig.SocialNetwork.
	    return com.solsatra.android2d.socialnetwork.SocialNetwork.getFriendCount();
	}

	/**
	 * Get all friends
	 * @return array of {@link GraphUser}, or null on failure
	 */
	static GraphUser[] getFriends()
	{
		if (GLLibConfig.SocialNetwork )
		{
			try
			{
				// The array is sized once, but the loop re-reads the count each pass. If the count
				// grows mid-loop, the out-of-range write throws and the whole result becomes null.
				GraphUser[] friends = new GraphUser[ getFriendCount() ];
	
				for (int i = 0; i < getFriendCount(); i++) 
				{
					// getFriendAt returns null when the count is 0, so a shrinking list can leave
					// null entries.
					friends[i] = getFriendAt( i );
				}
		
		
				return friends;
			}
			catch ( Exception ex )
			{
			}
		}	
		
		// Reached both when the feature is off and when any exception occurs, so callers cannot
		// tell the two cases apart.
		return null;
	}

	
	/**
	 * Post to wall feed
	 * @param message		message
	 * @param link			link
	 * @param name			name
	 * @param caption		caption
	 * @param description	description
	 * @param picture		picture
	 * @param actions		actions
	 * @param place			place
	 * @param tags			tags
	 */
    static void postToWall( String message, String link, String name, String caption,
    						String description, String picture, String actions, String place, String tags )
    {
		if (GLLibConfig.SocialNetwork )
			com.solsatra.android2d.socialnetwork.SocialNetwork.postToWall( message , link , name , caption , description , picture , actions , place , tags );
    }
    
    /**
     * Post to wall feed using dialog.
     * @param message		message
	 * @param link			link
	 * @param name			name
	 * @param caption		caption
	 * @param description	description
	 * @param picture		picture
	 * @param actions		actions
	 * @param place			place
	 * @param tags			tags
     */
    public static void postToWallByDialog( String message, String link, String name, String caption,
				String description, String picture, String actions, String place, String tags )
    {
		if (GLLibConfig.SocialNetwork )
			com.solsatra.android2d.socialnetwork.SocialNetwork.postToWallByDialog( message , link  , name , caption , description , picture , actions , place , tags );
    }

    /**
     * Upload score
     * @param score		score
     */
    public static void uploadScore( int score )
    {
		if (GLLibConfig.SocialNetwork )
			com.solsatra.android2d.socialnetwork.SocialNetwork.uploadScore( score );
    }	

	/**
	 * 
	 * Post actions of defined objects
	 * @param namespace		namespace
	 * @param action		action
	 * @param object		object
	 * @param URL			URL of object
	 */    
    public static void postActionObject( String namespace, String action, String object, String URL)
    {
		if (GLLibConfig.SocialNetwork )
			com.solsatra.android2d.socialnetwork.SocialNetwork.postActionObject( namespace , action , object , URL );
    }
    
    
    /**
     * Sends an app request to a user.	
     * @param message		request's message.
     */    
    public static void AppToUserRequest( String message )
    {
		if (GLLibConfig.SocialNetwork )
			com.solsatra.android2d.socialnetwork.SocialNetwork.AppToUserRequest( message );
    }    
    
    /**
     * Register the given achievement to the application
     * @param theURL URL of the achievement object to be registered
     */
    public static void registerAppAchievement( String theURL )
    {
		if (GLLibConfig.SocialNetwork )
			com.solsatra.android2d.socialnetwork.SocialNetwork.registerAppAchievement( theURL );
    }
    
    /**
     * Delete the given achievement from the application
     * @param theURL URL of the achievement object to be deleted
     */
    public static void deleteAppAchievement( String theURL )
    {
		if (GLLibConfig.SocialNetwork )
			com.solsatra.android2d.socialnetwork.SocialNetwork.deleteAppAchievement( theURL );
    }
    
    /**
     * Returns the achievements registered for the app
     * @return {@link com.solsatra.android2d.socialnetwork.GraphUser.Achivement} containing a list of achievements;
     */
    public static com.solsatra.android2d.socialnetwork.GraphUser.Achivement getAppAchievements()
    {
    	if(GLLibConfig.SocialNetwork)
    		return com.solsatra.android2d.socialnetwork.SocialNetwork.getAppAchievements();
    	
    	return null;
    }
    /**
     * Signals that the user has reached the specified achievement
     * @param theRequestID pointing to the achievement object
     */
    public static void postAchievement( String theRequestID )
    {
		if (GLLibConfig.SocialNetwork )
			com.solsatra.android2d.socialnetwork.SocialNetwork.postAchievement( theRequestID );
    }
    
    /**
     * Delete achievement of the user
     * @param theURL the achievement URL to be deleted
     */    
    public static void deleteAchievement( String theURL )
    {
    	if (GLLibConfig.SocialNetwork )
			com.solsatra.android2d.socialnetwork.SocialNetwork.deleteAchievement( theURL );
    }
    
    /**
     * Return the received JSON error
     * @return {@link String} containing the error description
     */
    public static String getJSONError()
    {
    	if (GLLibConfig.SocialNetwork )
			return com.solsatra.android2d.socialnetwork.SocialNetwork.getJSONError();
    	
    	return null;
    }
    
    /**
     * The clazz argument is ignored; lookup is by resource name only.
     */
    public static final InputStream GetResourceAsStream(Class clazz, String res)
	{
		return Utils.getResourceAsStream(res);
	}
}
