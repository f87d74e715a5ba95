/*
 * Holds the settings for an 800x480 device: the screen size, key codes and softkey side as static
 * fields, plus a resource loader that hands each lookup to the wrapper's Utils.
 */
package com.solsatra.android.GAND.GloftCITY.S800x480;

import java.io.InputStream;

class GLLibDeviceConfig 
{
	/**
	 * These fields are not final, so any class in the package can change them at run time.
	 */
	public static int screenWidth  		  	= 800;
	public static int screenHeight 		  	= 480;
	public static int keycodeLeftSoftkey 	= -6;
	public static int keycodeRightSoftkey 	= -7;
	/**
	 * The values 19 to 23 are Android's KeyEvent D-pad codes for up, down, left, right and center.
	 */
	public static int keycodeFire 			= 23;
	public static int keycodeUp 			= 19;
	public static int keycodeDown 			= 20;
	public static int keycodeLeft 			= 21;
	public static int keycodeRight 			= 22;
	public static boolean softkeyOKOnLeft 	= true;

	// Resources are loaded through the wrapper; the class argument is not used
	public static final InputStream GetResourceAsStream(Class clazz, String res)
	    {
	      return com.solsatra.android.wrapper.Utils.getResourceAsStream(res);
	    }

}
