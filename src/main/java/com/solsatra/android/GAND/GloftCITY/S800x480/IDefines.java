/*
 * Holds build-wide constants as interface fields, which are implicitly public, static and final:
 * product-tier ids, feature and debug switches, tile and cache sizes, save-record names, purchase
 * popup types and building categories. Several values are derived from others, so the isometric
 * sizes and the build-cache switch follow the tileset size, and the multi-sound switch follows the
 * library's configured channel count.
 */
package com.solsatra.android.GAND.GloftCITY.S800x480;

interface IDefines
{

	int k_PREMIUM = 1;
	int k_PAYMIUM = 0;
	int k_FREEMIUM = 2;

	boolean k_CARRIER_US = false;
	boolean k_TMOBILE = false;
	boolean k_MRC = false;
		
	boolean k_ENABLE_SOUND = true;	
	boolean k_ENABLE_IAP_DEBUG = false;
	boolean k_FORCE_ENABLE_IAP = false;
	boolean k_ENABLE_BUILDING_UNLOCK_BY_CASH = false; // enable unlock building
	boolean k_FORCE_ENABLE_SELECT_LANGUAGE = false;
	boolean k_ENABLE_TUTORIAL = true; //TUTORIAL
	boolean k_SHOW_INTERRUPT = false;
	boolean k_ENABLE_CLOUD = true;
	boolean k_SAVE_FRIEND_CITY_DATA_USE_RMS = false;
	
	//
	// FOR DEBUG
	//
	boolean k_DEBUG_GUI = false;
	boolean k_SHOW_FPS = false;
	boolean k_SHOW_HEAP = false;
	boolean k_ENABLE_TITLE = true;
	
	//
	// for Image
	//
	int k_TILESET_SIZE_WIDTH = 96;
	int k_TILESET_SIZE_HEIGHT = 48;
	boolean k_REUSE_TILE_BUFFER = false;
	boolean k_USE_RGB_CACHE = true;
	boolean k_CACHE_ALL_FONTS = true;
	boolean k_ENABLE_TOGGLE_ANIM = true;
	
	
	//
	// FOR CACHE
	//
	boolean k_USE_BUILD_CACHE_IMAGES = k_TILESET_SIZE_WIDTH == 96;
	boolean k_USE_BUILD_CACHE_IMAGES_ALL_PALETTE = false;
	long k_CACHE_MEMORY_THRESHOLD = 2000000;
	
	//
	// FOR GAME PLAY
	//
	boolean k_USE_SAVE_CHECK = true;
	int k_SAVE_CHECK = 120116;
	int	 k_MAX_STRUCTURES_ORG_VAL = 1200;
	boolean	 k_IS_ANDROID = true;

	//
	// NOT EDIT zone
	//
	
	int	 k_ID_FRIEND_2 = 2;	
	int	 k_ID_FRIEND_7 = 7;
	int	 k_ID_FRIEND_0 = 0;	
	int	 k_ID_FRIEND_6 = 6;
	int	 k_ID_FRIEND_4 = 4;	
	int	 k_ID_FRIEND_1 = 1;
	int	 k_ID_FRIEND_5 = 5;	
	int	 k_ID_FRIEND_9 = 9;
	int	 k_ID_FRIEND_3 = 3;	
	int	 k_ID_FRIEND_8 = 8;
	/**
	 * At 10000 this id sits well clear of the friend ids 0 to 9, so it cannot match any of them.
	 */
	int	 k_ID_MY_CITY = 10000;
	
	int  k_PARAM_SPRITEID = 0;
	int  k_PARAM_FRAMEID = 1;
	int  k_PARAM_ANIMID = 2; 
	int	 k_MAX_OBJS_IN_SCREEN = 			1200;		//Maximum objects that can be displayed on screen in the same time.
	int	 k_MAX_OBJS_IN_TILE = 			500;		//Maximum objects in a tile.
	int	 k_MAX_CLEAN_BUFF = 			300;
	/**
	 * Isometric tiles are twice as wide as they are tall, 96 by 48 here, taken straight from the
	 * tileset size.
	 */
	int	 k_ISO_WIDTH = 						k_TILESET_SIZE_WIDTH;										//Isometric tile size.
	int	 k_ISO_HEIGHT = 					k_TILESET_SIZE_HEIGHT;									//Isometric tile size.	
	/**
	 * With the 96 by 48 tileset the halves come to 48 and 24; integer division would drop the
	 * remainder of an odd size.
	 */
	int	 k_ISO_WIDTH_HALF= 				k_ISO_WIDTH / 2;
	int	 k_ISO_HEIGHT_HALF = 				k_ISO_HEIGHT / 2;
	int	 FIXED_PRECISION = 				7;
	/**
	 * Names of the separate save records; every string in this group is distinct.
	 */
	String	 k_GAMESAVE = "gamesave";
	String	 k_ITEMSAVE = "itemsave";	
	String	 k_SLOTSAVE = "slotsave";
	String	 k_QUESTSAVE = "questsave";
	String	 k_AIFRIENDSAVE = "aifriend";

	
	String	 k_TUTORIALSAVE = "tutorialsave";
	String	 k_SHOPSAVE = "shopsave";
	String	 k_LANGUAGESAVE = "lang";
	String	 k_BUILDINGSAVE = "buildingsave";
	String	 k_BUILDING_STORE_SAVE = "buildingstoresave";
	String	 k_GAMECHECK = "gamecheck";
	String	 k_EXTENSIONSAVE = "extensionsave";
	
	int ORIGINAL_W = 800;							// Imagine width
	int ORIGINAL_H = 480;							// Imagine height
	int						k_PURCHASE_POPUP_TYPE_COIN = 0;
	int						k_PURCHASE_POPUP_TYPE_CASH = 1;
	int						k_PURCHASE_POPUP_TYPE_ENERGY = 2;
	int TABLET_BAR_HEIGHT = 1;
	
	/**
	 * Derived from the library's sound configuration: true only when it sets more than one
	 * channel.
	 */
	boolean	 k_SOUND_WITH_MULTI = GLLibConfig.sound_numberOfChannels > 1; // Multi sound	

	

	//
	// buildings
	//
	int k_BUILDING_CATEGORY_HOUSING = 0;
	int k_BUILDING_CATEGORY_BUSINESS = 1;
	int k_BUILDING_CATEGORY_PUBLIC = 2;
	int k_BUILDING_CATEGORY_DECORATION = 3;
	int k_BUILDING_CATEGORY_LANDMARK = 4;
	int k_BUILDING_CATEGORY_FARM = 5;
	int k_BUILDING_CATEGORY_SUPER = 6;
	int k_BUILDING_CATEGORY_EXPAND = 7;
	/**
	 * The count of 7 covers ids 0 to 6; the expand category (7) lies outside it but inside the
	 * maximum of 8 categories.
	 */
	int k_BUILDING_CATEGORY_COUNT = 7;
	/** Max category for building */
	int k_BUILDING_MAX_CATEGORY = 8;
	int k_INIT_EXPAND_STEP = 0;

	/** The max number building for one category */
	int k_BUILDING_MAX_SUB_CATEGORY = 50;
}
