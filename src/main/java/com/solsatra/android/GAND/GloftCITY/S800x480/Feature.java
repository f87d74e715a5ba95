/*
 * Turns ad and reward-point actions into plain-text commands such as SHOW_ADS_EN or
 * SPEND_TAP_POINT_50 and sends them through GLLib.PlatformRequest. One method instead reads the
 * point total from an app property. The constructor stores the library and MIDlet in static
 * fields, so it must run before any static method, or those calls dereference null.
 */
package com.solsatra.android.GAND.GloftCITY.S800x480;

import javax.microedition.midlet.MIDlet;

public class Feature implements IFeatures{
	/**
	 * Shared by every static method and replaced whenever a new Feature is built.
	 */
	static GLLib gllib;
	static MIDlet midlet;

	public Feature(GLLib g,MIDlet m) {
		gllib=g;
		midlet=m;
	}
	
	//==========================================================================	
	//===================// PLATFORM REQUEST: SHOW ADS  //========================
	//==========================================================================	
	public static void Ads_Show(String language){
		// Request: SHOW_ADS_<language>
		try 
		{
			// Any exception from the request is caught and only printed, so the caller never
			// learns that showing ads failed.
			gllib.Dbg("---------- SHOW ADS ------------");
			gllib.PlatformRequest("SHOW_ADS_"+language);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	//==========================================================================	
	//===================// PLATFORM REQUEST: SHOW ADS  //========================
	//==========================================================================	
	public static void Ads_Show(int bannerSize, int bannerPosition, String language){
		// Request: SHOW_ADS_<size>_<position>
		try 
		{
			// The command carries only size and position: size 1 and position 2 give SHOW_ADS_1_2,
			// and the language is not part of it.
			gllib.PlatformRequest("SHOW_ADS_"+bannerSize + "_" + bannerPosition);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	//==========================================================================
	//===================// PLATFORM REQUEST: HIDE ADS //=========================
	//==========================================================================
	public static void Ads_Hide(){
		// Request: HIDE_ADS
		try 
		{
			gllib.Dbg("---------- HIDE ADS ------------");
			gllib.PlatformRequest("HIDE_ADS");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	//==========================================================================
	//===================// PLATFORM REQUEST: POINT REQUEST //====================
	//==========================================================================
	public static void Ads_RequestGetTapjoyPoint(){
		// Request: REQUEST_GET_TAP_POINT
		gllib.Dbg("---------- REQUEST TAPJOY POINT ------------");
		// Unlike the ad methods, this has no try/catch, so an exception from the request reaches
		// the caller.
		gllib.PlatformRequest("REQUEST_GET_TAP_POINT");
	}
	//==========================================================================
	//===================// PLATFORM REQUEST: GET POINTS //=======================
	//==========================================================================
	public static String Ads_GetTapjoyPoint(){
		// App property: GET_TAP_POINT
		gllib.Dbg("---------- GET TAPJOY POINT ------------");
		// MIDlet.getAppProperty returns null when no such property is defined, so callers must
		// handle null before parsing the points.
		return midlet.getAppProperty("GET_TAP_POINT");
	}
	//===========================================================================
	//===================// PLATFORMREQUEST: SPEND POINT //=======================
	//===========================================================================
	public static void Ads_SpendTapjoyPoint(int point){
		// Request: SPEND_TAP_POINT_<point>
		gllib.Dbg("---------- SPEND TAPJOY  point = "+point+" ------------");
 		// The amount goes straight into the command text, so a negative value gives
 		// SPEND_TAP_POINT_-5.
 		gllib.PlatformRequest("SPEND_TAP_POINT_"+point);
	}
	//============================================================================
	//===========================// PLATFORMREQUEST: SHOW MORE OFFER //===========
	//============================================================================
	public static void Ads_ShowMoreOffer(){
		// Request: SHOW_MORE_OFFER
		gllib.Dbg("---------- Show more offer ------------");
 		gllib.PlatformRequest("SHOW_MORE_OFFER");
	}
}
