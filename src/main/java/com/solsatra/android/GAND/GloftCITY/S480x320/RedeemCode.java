/*
 * Drives code redemption through the Federation client. IAP_ProcRedeem shows an input dialog, and
 * CheckCode sends the entered code only when isCanSend is true; otherwise it shows an alert and
 * restarts Federation initialization. The result handlers clear isDrawLoading and return the game
 * to state 30. CheckCodeResult then shows a success dialog whose callback credits cash from the
 * JSON id and count. FederationInit configures anonymous credentials and a device id once per run,
 * and Update forwards ticks to Federation.
 */
package com.solsatra.android.GAND.GloftCITY.S480x320;

import android.util.Log;

import com.solsatra.android.wrapper.Utils;
import com.gl.mul.billing.inputDialog;
import com.gl.mul.billing.successDialog;

import java.io.InputStream;

import javax.bluetooth.LocalDevice;
import javax.microedition.lcdui.Alert;

public final class RedeemCode
{
  static boolean isfedinit = false;
  static boolean isCanSend = false;
  /**
   * True from the moment a code is sent until one of the two result handlers runs.
   */
  static boolean isDrawLoading = false;
  /**
   * Redeemed ids are reduced by this base to pick a cash pack in CheckCodeResult.
   */
  static int iRedeemCodeIDBase = 10000;
  public static boolean federation_ENABLE_DEBUG = true;
  public static int federation_Reconnect_Tries_Amount = 2;
  public static boolean federation_ALWAYS_RECONNECT_WHEN_ERROR = false;
  public static int federation_Reconnect_Delay_Time = 0;
  public static String federation_PandoraJadFieldName = "http://federation.example:20001/";
  public static String federation_EveJadFieldName = "http://federation.example:20001/";
  public static boolean federation_useNewClientId = true;
  public static boolean federation_UseBridge = true;
  public static int federation_ConnectionsMax = 1;
  public static boolean federation_UseErrorCallback = false;
  public static int federation_RequestPoolSize = 20;
  public static int federation_Timeout = 30000;
  public static boolean federation_useOsiris_Connections = true;
  public static boolean federation_useOsiris_Requests = false;
  public static boolean federation_useOsiris_Profile = true;
  public static boolean federation_useOsiris_Groups = true;
  public static boolean federation_useOsiris_Events = false;
  public static boolean federation_useOsiris_Walls = false;
  public static boolean federation_useOsiris_Trophies = false;
  public static boolean federation_useJanus_Authorize = true;
  public static boolean federation_useJanus_DeviceInfo = false;
  public static boolean federation_useJanus_Alias = false;
  public static boolean federation_useJanus_Captcha = false;
  public static boolean federation_useJanus_Link = true;
  public static boolean federation_useJanus_AppCredential = false;
  public static boolean federation_useJanus_AccountInfo = true;
  public static boolean federation_useJanus_Permissions = false;
  public static boolean federation_useJanus_ApprovalMail = false;
  public static int federation_Janus_AccessToken_Lifetime = 900;
  public static boolean federation_useSeshat_Storage = true;
  public static boolean federation_useSeshat_StandardProfile = true;
  public static boolean federation_useSeshat_MatchersAdmin = false;
  public static boolean federation_useOlympus_MyScores = true;
  public static boolean federation_useOlympus_FriendScores = true;
  public static boolean federation_useOlympus_ClearLeaderboard = false;
  public static boolean federation_useHermes_RegisterDevice = false;
  public static boolean federation_useHermes_Messages = true;
  public static boolean federation_useHermes_EndpointMessages = false;
  public static boolean federation_useHermes_Subscribe = false;
  public static boolean federation_useServerTimestamp = false;
  public static boolean federation_useHydra_Account = false;
  public static boolean federation_useHestia_Config = true;
  public static boolean federation_useAnubis = false;
  public static boolean federation_useOnlineConnectivityTracker = false;
  public static boolean federation_useChat = true;
  public static int federation_chatKeepAliveTime = 10000;

  public static void CheckCode(String sCode)
  {
    if (isCanSend)
    {
      Federation.Iris_RedeemCoupon(sCode);
      isDrawLoading = true;
      // The game stays in state 35 while the redemption request is pending.
      Game.SetState(35, false);
      Log.v("PAY", "Federation.Iris_RedeemCoupon(sCode)");
      return;
    }
    // The alert text says the network connection failed and asks the player to try later; the code
    // is dropped, not queued.
    new Alert("网络连接失败，请稍后再试！");
    Log.v("PAY", "Federation.Federation_Init again");
    Federation.Federation_Init();
  }

  public static void FederationInit(boolean needReset)
  {
    // isfedinit blocks every later call, even one with needReset set. needReset only matters when
    // Federation reports itself initialized before this class has run its setup.
    if ((isfedinit) || ((Federation.IsInitialized()) && (!needReset)))
      return;
    Federation.SetProjectId("YOUR_PROJECT_ID");
    Federation.SetGGI("YOUR_GGI");
    Federation.SetVersion("1.0.0");
    Federation.SetDownloadSource("china");
    Federation.SetPlatform("android");
    // The password is derived from the generated anonymous name, so the two are created in this
    // order.
    String userName = Federation.CreateAnonymousName();
    String userPassword = Federation.CreateAnonymousPassword(userName);
    Federation.SetUserName(userName);
    Federation.SetPassword(userPassword);
    Federation.SetCredentialType("anonymous");
    Federation.SetDeviceId(GetDeviceIdex(), true);
    Log.v("PAY", "DeviceId:" + GetDeviceIdex());
    Federation.SetUseBridge(false);
    for (int i = 0; i < 20; i++)
      System.out.println("dev :  client id : YOUR_PROJECT_ID:YOUR_GGI:1.0.0:china     vcccccccc device id :   " + GetDeviceIdex());
    Federation.Federation_Init();
    isfedinit = true;
  }

  public static void Update()
  {
    Federation.Update(true);
  }

  public static void checkCodeFailed()
  {
    isDrawLoading = false;
    Game.SetState(30, false);
    // A failed redemption returns to state 30 with the IAP sub-state set to 1.
    Game.s_stateSubIAP = 1;
    new Alert("兑换失败，请输入正确的兑换码");
  }

  public static void CheckCodeResult(String result)
  {
    isDrawLoading = false;
    Game.SetState(30, false);
    final String sResult = result;
    Log.v("PAY", "CheckCodeResult:" + result);
    new successDialog(Utils.getActivity(), new successDialog.successCallBack()
    {
      public void success()
      {
        Log.v("PAY", "com.gl.mul.billing.successDialog.successCallBack");
        JSonObject jsonObject = new JSonObject(sResult);
        if (jsonObject == null)
          return;
        int redeemCodeId = 0;
        int cashCount = 0;
        try
        {
          // If "id" cannot be read, both values stay 0, the index becomes -10000, and nothing is
          // credited.
          redeemCodeId = jsonObject.GetInt("id");
          cashCount = jsonObject.GetInt("count");
        }
        catch (Exception e)
        {
          e.printStackTrace();
        }
        // ids 0..5 above the base map to fixed cash packs, 6 carries its own amount
        int index = redeemCodeId - RedeemCode.iRedeemCodeIDBase;
        if ((index >= 0) && (index <= 5))
          Game.IAP_GetCashFromRedeemCode(Game.s_cashAmountAndPrice[index][0]);
        else if (index == 6)
          Game.IAP_GetCashFromRedeemCode(cashCount);
      }
    }).show();
  }

  public static void IAP_ProcRedeem()
  {
    new inputDialog(Utils.getActivity(), new inputDialog.inputCallBack()
    {
      public void getInput(String code)
      {
        Log.v("PAY", "com.gl.mul.billing.inputDialog.inputCallBack" + code);
        // The code is passed on unchanged; any validation happens on the Federation side.
        RedeemCode.CheckCode(code);
        Log.v("PAY", "inputDialog over time:" + System.currentTimeMillis());
      }
    }).show();
  }

  public static String GetDeviceIdex()
  {
    // Sources are tried in a fixed order: the DeviceID app property, then the Bluetooth address,
    // IMEI sources and MAC sources as GLLibConfig enables them. The first non-null value is
    // returned, and null when all fail.
    String deviceId = GLLib.s_application.getAppProperty("DeviceID");
    if (deviceId != null)
      return deviceId;
    if (GLLibConfig.deviceId_useBluetoothMac)
    {
      try
      {
        // Any exception from the Bluetooth stack is swallowed, and lookup falls through to the
        // next source.
        deviceId = LocalDevice.getLocalDevice().getBluetoothAddress();
        if (deviceId != null)
          return deviceId;
      }
      catch (Exception e)
      {
      }
    }
    if (GLLibConfig.deviceId_useIMEI)
    {
      deviceId = GLLib.s_application.getAppProperty("IMEI");
      if (deviceId != null)
        return deviceId;
      deviceId = System.getProperty("phone.imei");
      if (deviceId != null)
        return deviceId;
      deviceId = System.getProperty("com.nokia.imei");
      if (deviceId != null)
        return deviceId;
      deviceId = System.getProperty("com.nokia.mid.imei");
      if (deviceId != null)
        return deviceId;
      deviceId = System.getProperty("com.sonyericsson.imei");
      if (deviceId != null)
        return deviceId;
      deviceId = System.getProperty("IMEI");
      if (deviceId != null)
        return deviceId;
      deviceId = System.getProperty("com.motorola.IMEI");
      if (deviceId != null)
        return deviceId;
      deviceId = System.getProperty("com.siemens.IMEI");
      if (deviceId != null)
        return deviceId;
      deviceId = System.getProperty("com.lge.imei");
      if (deviceId != null)
        return deviceId;
    }
    if (GLLibConfig.deviceId_useMAC)
    {
      deviceId = System.getProperty("MAC");
      if (deviceId != null)
        return deviceId;
      // Unlike the system property, the app-property MAC must also differ from the fixed address
      // it is compared against.
      deviceId = GLLib.s_application.getAppProperty("MAC");
      if ((deviceId != null) && (deviceId.compareTo("00:00:00:00:00:00") != 0))
        return deviceId;
    }
    return null;
  }

  public static final InputStream GetResourceAsStream(Class clazz, String res)
  {
    return Utils.getResourceAsStream(res);
  }
}
