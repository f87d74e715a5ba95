/*
 * Holds a second, independent set of screen size and key code values beside those in GLLibConfig,
 * plus the same resource-stream call to Utils.
 */
package com.solsatra.android.GAND.GloftCITY.S480x320;

import com.solsatra.android.wrapper.Utils;

import java.io.InputStream;

class GLLibDeviceConfig
{
	/**
	 * 800 by 480 here differs from 480 by 320 in GLLibConfig, and changing one leaves the other
	 * unchanged.
	 */
	public static int screenWidth = 800;
	public static int screenHeight = 480;
	public static int keycodeLeftSoftkey = -6;
	public static int keycodeRightSoftkey = -7;
	public static int keycodeFire = -5;
	public static int	keycodeUp = -1;
	public static int	keycodeDown = -2;
	public static int	keycodeLeft = -3;
	public static int	keycodeRight = -4;
	public static boolean softkeyOKOnLeft = true;

	public static final InputStream GetResourceAsStream(Class clazz, String res)
	 {
	 	return Utils.getResourceAsStream(res);
	 }
}
