/*
 * Collects the string command names and int codes for ads, Tapjoy points, the freemium promotion
 * screen and Facebook, along with a tracking value read from the application property named GGI.
 */
package com.solsatra.android.GAND.GloftCITY.S800x480;

interface IFeatures
{
	//
	// Ads
	//
	String ADS_SHOW                  = "SHOW_ADS";
	String ADS_HIDE                  = "HIDE_ADS";
	String ADS_SHOW_MORE_OFFER       = "SHOW_MORE_OFFER";

	// ads size
	int    ADS_SIZE_SMALL                     = -1;
	/**
	 * Size codes are negative, which keeps them apart from the position codes 0 and 3.
	 */
	int    ADS_SIZE_LARGE                     = -2;
	
	// ads position
	int    ADS_POSITION_TOP_CENTER    		  = 0;
	int    ADS_POSITION_BOTTOM_CENTER         = 3;

	//
	// Tap Tap
	//
	String ADS_REQUEST_GET_TAPJOY_POINT  = "REQUEST_GET_TAP_POINT";
	String ADS_GET_TAPJOY_POINT          = "GET_TAP_POINT";
	String ADS_SPEND_TAPJOY_POINT        = "SPEND_TAP_POINT";

	//
	// In game purchases
	//
	String IGP_SHOW_IGP_FREEMIUM         = "SHOW_IGP_FREEMIUM";

	//
	// Tracking
	//
	String TRACKING_GGI                    		= GloftLBCR.s_cMIDletInstance.getAppProperty("GGI");
	
	//
	// OTHERS
	//
	String FACEBOOK_LAUCH                = "FACEBOOK";
}
