/*
 * Shared compile-time constants for message send intervals, message limits, the request timeout
 * and the retry count. Because they are static final primitives, their values are inlined into the
 * classes that use them, so those classes must be recompiled after a change.
 */
package com.solsatra.android.GAND.GloftCITY.S800x480;

public interface GlotConfig
{
   public static final boolean  DEBUG                             = true;

   // 300000 ms = 5 min
   public final static int      GLOT_MESSAGE_SEND_FREQUENCY       = 60000 * 5;

   // 3000 ms = 3 sec
   public final static int      GLOT_MESSAGE_SEND_TIMER           = 3000;

   public final static int      SERVER_CONFIG_OUT_OF_DATE         = 2;

   public final static int      MAX_MESSAGES_IN_VECTOR            = 50;
   public final static int      MAX_MESSAGES_LOADED_FROM_SAVEFILE = 50;
   public final static int      MAX_EVENT_NO                      = 99;
   public final static int      MAX_MESSAGE_LENGTH                = 1000;

   public final static int      REQUEST_TIMEOUT                   = 5000;           // 5 seconds


   public final static int      MAX_RETRIES                       = 3;



}
