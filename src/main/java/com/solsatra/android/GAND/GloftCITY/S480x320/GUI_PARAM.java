/*
 * Screen origins for menu panels laid out for a 480x320 design, shifted so that the design sits
 * centred on the actual screen.
 */
package com.solsatra.android.GAND.GloftCITY.S480x320;

interface GUI_PARAM
{

	/**
	 * Each value is half the spare width or height plus a fixed design offset: an 800-wide screen
	 * gives (800 - 480) / 2 + 49 = 209, and a screen narrower than 480 makes the shift negative.
	 * As interface fields these are static and final, fixed from the screen size when the
	 * interface is first initialised.
	 */
	int BUILDING_FRAME_ITEMMENU_START_X = (GLLibDeviceConfig.screenWidth - 480) / 2 + 49;
	int BUILDING_FRAME_ITEMMENU_START_Y = (GLLibDeviceConfig.screenHeight - 320) / 2 + 135;
	int FRIEND_LIST_FRIENDMENU_START_X = (GLLibDeviceConfig.screenWidth - 480) / 2 + 45;
	int FRIEND_LIST_FRIENDMENU_START_Y = (GLLibDeviceConfig.screenHeight - 320) / 2 + 105;
	int GIFT_LIST_ITEMMENU_START_X = (GLLibDeviceConfig.screenWidth - 480) / 2 + 49;
	int GIFT_LIST_ITEMMENU_START_Y = (GLLibDeviceConfig.screenHeight - 320) / 2 + 105;
	int GIFT_FRIEND_FRIENDMENU_START_X = (GLLibDeviceConfig.screenWidth - 480) / 2 + 46;
	int GIFT_FRIEND_FRIENDMENU_START_Y = (GLLibDeviceConfig.screenHeight - 320) / 2 + 89;
	int FRIEND_MESSAGE_MESSAGEMENU_START_X = (GLLibDeviceConfig.screenWidth - 480) / 2 + 48;
	int FRIEND_MESSAGE_MESSAGEMENU_START_Y = (GLLibDeviceConfig.screenHeight - 320) / 2 + 52;
	int STORE_FRAME_ITEMMENU_START_X = (GLLibDeviceConfig.screenWidth - 480) / 2 + 47;
	int STORE_FRAME_ITEMMENU_START_Y = (GLLibDeviceConfig.screenHeight - 320) / 2 + 8;
	int COLLECT_FRAME_ITEMMENU_START_X = (GLLibDeviceConfig.screenWidth - 480) / 2 + 182;
	int COLLECT_FRAME_ITEMMENU_START_Y = (GLLibDeviceConfig.screenHeight - 320) / 2 + 107;
}
