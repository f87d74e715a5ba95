/*
 * Runs the redeem-code flow. IAP_ProcRedeem shows an input dialog on the UI thread and passes the
 * entered code to CheckCode. CheckCode sends the code through Federation only when isCanSend is
 * set. CheckCodeResult or checkCodeFailed then ends the loading state and either grants cash after
 * a confirmation dialog or builds a failure alert. FederationInit gives Federation its project
 * ids, anonymous credentials and a device id from GetDeviceIdex before calling Federation_Init.
 * Update forwards to Federation. Static flags carry the shared state: isfedinit guards
 * initialization, and isDrawLoading covers a pending redeem request.
 */
package com.solsatra.android.GAND.GloftCITY.S800x480;

import android.telephony.TelephonyManager;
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
  static boolean isDrawLoading = false;
  /**
   * Ids parsed from a redeem result, minus this base, give the index that CheckCodeResult branches
   * on; for example, id 10002 gives index 2.
   */
  static int iRedeemCodeIDBase = 10000;
  
  public static final int IAP_SELECT_REDEEMCODE_BTNVALUE = 58;

  public static boolean federation_ENABLE_DEBUG = true;
  public static int federation_Reconnect_Tries_Amount = 2;
  public static boolean federation_ALWAYS_RECONNECT_WHEN_ERROR = false;
  public static int federation_Reconnect_Delay_Time = 0;
  public static String federation_PandoraJadFieldName = "http://service-hub.example:20001/";
  public static String federation_EveJadFieldName = "http://service-hub.example:20001/";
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
  public static boolean deviceId_useBluetoothMac = false;
  public static boolean deviceId_useIMEI = false;
  public static boolean deviceId_useMAC = true;

  public static void CheckCode(String sCode) {
	  // The code is sent only when isCanSend is true. Otherwise the code is neither kept nor
	  // retried, and Federation_Init is called again, so the user has to enter the code again.
	  if(isCanSend)
	  {
		  Federation.Iris_RedeemCoupon(sCode);
		  // Stays true until CheckCodeResult or checkCodeFailed sets it back to false.
		  isDrawLoading = true;
		  Game.SetState(34, false);
	  }
	  else
	  {
		  Alert alert = new Alert("网络连接失败，请稍后再试！");
		  Federation.Federation_Init();
	  }
	  return;
  }

  public static void FederationInit(boolean needReset)
  {
    // Returns at once if this method has already run to the end, even when needReset is true;
    // needReset only gets past the Federation.IsInitialized check.
    if ((isfedinit) || ((Federation.IsInitialized()) && (!needReset))) {
      return;
    }
    Federation.SetProjectId("1347");
    Federation.SetGGI("54534");
    Federation.SetVersion("1.0.0");
    Federation.SetDownloadSource("china");
    Federation.SetPlatform("android");
    String userName = Federation.CreateAnonymousName();
    // The password is derived from the generated name, so the name has to be created first.
    String userPassword = Federation.CreateAnonymousPassword(userName);
    Federation.SetUserName(userName);
    Federation.SetPassword(userPassword);
    Federation.SetCredentialType("anonymous");
    // GetDeviceIdex can return null when no source gives an id, and that value is passed on as it
    // is.
    Federation.SetDeviceId(GetDeviceIdex(), true);

    Log.v("PAY", new StringBuffer().append("DeviceId:").append(GetDeviceIdex()).toString());
    Federation.SetUseBridge(false);

    for (int i = 0; i < 20; i++)
    {
      System.out.println(new StringBuffer().append("lyy :  client id : 1347:54534:1.0.0:china     vcccccccc device id :   ").append(GetDeviceIdex()).toString());
    }
    Federation.Federation_Init();
    // Set only after Federation_Init returns, so if that call throws, a later call runs the whole
    // setup again.
    isfedinit = true;
  }

  public static void Update()
  {
    Federation.Update(true);
  }

  public static void checkCodeFailed() {
	    isDrawLoading = false;
	    Log.v("PAY", "checkCodeFailed: please input right redeemcode");
	    Utils.getActivity().runOnUiThread(new Runnable()
	    {
	      public void run()
	      {
	        Alert alert = new Alert("兑换失败，请输入正确的兑换码");
	      }
	    });
  }
  public static void CheckCodeResult(String result) {
	    isDrawLoading = false;
	    // A final copy is needed because the anonymous Runnable and callback classes below can
	    // only capture final locals.
	    final String sResult = result;
	    Log.v("PAY", new StringBuffer().append("CheckCodeResult:").append(result).toString());
	    Utils.getActivity().runOnUiThread(new Runnable()
	    {
	      public void run()
	      {
	        // Cash is granted only when the user confirms in the dialog, and the result string is
	        // parsed at that moment.
	        successDialog alert = new successDialog(Utils.getActivity(), new successDialog.successCallBack()
	        {
	          public void success()
	          {
	            Log.v("PAY", "com.gl.mul.billing.successDialog.successCallBack");
	            JSonObject jsonObject = new JSonObject(sResult);
	            if (jsonObject != null)
	            {
	              int iRedeemCodeId = 0;
	              int iCashCount = 0;
	              // If reading "id" throws, "count" is never read and the id stays 0, which gives
	              // index -10000 and grants nothing. If only "count" fails, the count stays 0.
	              try {
	            	  iRedeemCodeId = jsonObject.GetInt("id");
	            	  iCashCount = jsonObject.GetInt("count");
	              } catch (Exception e) {
	            	  e.printStackTrace();
	              }
	              // Indexes 0 to 5 grant the first column of that row of
	              // Game.s_cashAmountAndPrice. Index 6 grants the parsed count; for example, id
	              // 10006 with count 30 grants 30. Any other id grants nothing.
	              int iIndex = iRedeemCodeId - RedeemCode.iRedeemCodeIDBase;
	              if ((iIndex >= 0) && (iIndex <= 5))
	                Game.IAP_GetCashFromRedeemCode( Game.s_cashAmountAndPrice[iIndex][0]);
	              else if (iIndex == 6)
	            	  Game.IAP_GetCashFromRedeemCode(iCashCount); // 输入随意兑换码，弹出对话框的回调
	            }
	          }
	        });
	        alert.show();
	      }
	    });
	  }

  public static void IAP_ProcRedeem() {
    Utils.getActivity().runOnUiThread(new Runnable()
    {
      public void run()
      {
       inputDialog alert = new inputDialog(Utils.getActivity(), new inputDialog.inputCallBack()
        {
         public void getInput(String code) {
            Log.v("PAY", new StringBuffer().append("com.gl.mul.billing.inputDialog.inputCallBack").append(code).toString());
            // The typed text goes straight to CheckCode without trimming or checking.
            RedeemCode.CheckCode(code);
         }
       });
       alert.show();
      }
    });
  }
  public static String getLocalMacAddress() {
    // The "phone" service is the TelephonyManager. The method returns its device id, which is
    // queried twice: once for the log and once for the return.
    TelephonyManager tm = (TelephonyManager)Utils.getActivity().getSystemService("phone");
    Log.v("PAY", new StringBuffer().append("DeviceId:").append(tm.getDeviceId()).toString());
    return tm.getDeviceId();
  }
  public static String GetDeviceIdex()
  {
    // An app property named DeviceID takes priority over every other source and is returned
    // directly when present.
    String sDeviceID = GLLib.s_application.getAppProperty("DeviceID");

    if (sDeviceID == null)
    {
      // These source switches are read from GLLibConfig, not from the deviceId_* fields of this
      // class.
      if (GLLibConfig.deviceId_useBluetoothMac)
      {
        // Bluetooth lookup errors are swallowed, so the IMEI and MAC sources are still tried.
        try
        {
          LocalDevice localDeviceBT = LocalDevice.getLocalDevice();
          sDeviceID = localDeviceBT.getBluetoothAddress();
          if (sDeviceID != null)
            return sDeviceID;
        }
        catch (Exception e)
        {
        }
      }

      if (GLLibConfig.deviceId_useIMEI)
      {
        // Checks the app property first, then each system property in a fixed order; the first
        // non-null value is returned.
        sDeviceID = GLLib.s_application.getAppProperty("IMEI");
        if (sDeviceID != null)
          return sDeviceID;
        sDeviceID = System.getProperty("phone.imei");
        if (sDeviceID != null)
          return sDeviceID;

        sDeviceID = System.getProperty("com.nokia.imei");
        if (sDeviceID != null) {
          return sDeviceID;
        }
        sDeviceID = System.getProperty("com.nokia.mid.imei");
        if (sDeviceID != null) {
          return sDeviceID;
        }
        sDeviceID = System.getProperty("com.sonyericsson.imei");
        if (sDeviceID != null) {
          return sDeviceID;
        }
        sDeviceID = System.getProperty("IMEI");
        if (sDeviceID != null) {
          return sDeviceID;
        }
        sDeviceID = System.getProperty("com.motorola.IMEI");
        if (sDeviceID != null) {
          return sDeviceID;
        }
        sDeviceID = System.getProperty("com.siemens.IMEI");
        if (sDeviceID != null) {
          return sDeviceID;
        }
        sDeviceID = System.getProperty("com.lge.imei");
        if (sDeviceID != null)
          return sDeviceID;

      }

      if (GLLibConfig.deviceId_useMAC)
      {
        sDeviceID = System.getProperty("MAC");
        if (sDeviceID != null)
          return sDeviceID;
        sDeviceID = GLLib.s_application.getAppProperty("MAC");
        // An all-zero address from the app property counts as no id.
        if ((sDeviceID != null) && (sDeviceID.compareTo("00:00:00:00:00:00") != 0))
        {
          return sDeviceID;
        }

      }

      // The only non-null value that can get here is the rejected all-zero address, and clearing
      // it makes the method return null when no source matched.
      sDeviceID = null;
    }

    return sDeviceID;
  }

  /**
   * clazz is not used; the lookup goes by res alone, through Utils.
   */
  public static final InputStream GetResourceAsStream(Class clazz, String res)
  {
    return Utils.getResourceAsStream(res);
  }
}
