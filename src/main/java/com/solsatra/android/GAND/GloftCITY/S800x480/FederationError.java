/*
 * Holds three federation status codes: 0 for no error, and 800 and 801 for failures.
 */
package com.solsatra.android.GAND.GloftCITY.S800x480;

interface FederationError 
{
	public final static int NO_ERRORS 			     = 0;
	public final static int SERVICE_LOCATION_ERROR = 800;
	public final static int UNKNOWN_ERROR 		     = 801;
}
