package com.solsatra.android.GAND.GloftCITY.S800x480;

/**
 * The ids of the Federation requests that UserProfile and Hestia wait for: Federation reports each
 * completed request to Federation_RequestCompleted under the same id.
 */
interface FederationRequest
{
	/**
	 * Federation reports completions under these same values, so changing one changes which
	 * completion a waiting caller matches.
	 */
	public final static int seshatGetProfile		= 0;
	public final static int seshatSetProfile		= 1;
	public final static int seshatDeleteProfile	= 2;
	public final static int hestiaGetClientConfig	= 3;
}
