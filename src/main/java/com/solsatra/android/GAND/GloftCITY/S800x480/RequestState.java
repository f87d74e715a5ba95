/*
 * Integer codes 0 to 5 for the states a request moves through, covering both sending a request and
 * fetching a service URL.
 */
package com.solsatra.android.GAND.GloftCITY.S800x480;

interface RequestState
{
    public static final int sendRequest = 0;
    public static final int waitingResponse = 1;
    public static final int error = 2;
    public static final int sendServiceUrlRequest = 3;
    public static final int getServiceUrl = 4;
    public static final int waitingServiceUrl = 5;
}
