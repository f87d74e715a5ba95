/*
 * Background loop that runs GLLib.doPlatformRequest once per second while GLLib reports a pending
 * platform request, and ends once the flag is clear.
 */
package com.solsatra.android.GAND.GloftCITY.S480x320;

import com.solsatra.android.wrapper.Utils;

import java.io.InputStream;

class PlatformRequestWorker
  implements Runnable
{
  public void run()
  {
    while (true)
    {
      if (!GLLib.s_bPlatformRequestPending)
        return;
      GLLib.doPlatformRequest();
      try
      {
        // An interrupted sleep is ignored and the loop simply rechecks the flag.
        Thread.sleep(1000L);
      }
      catch (Exception e)
      {
      }
    }
  }

  public static final InputStream GetResourceAsStream(Class clazz, String res)
  {
    return Utils.getResourceAsStream(res);
  }
}
