/*
 * Starts an Alipay payment from an activity: pay builds a purchase or unlock order URL from the
 * item and the static BillingURL fields, fetches it on a background thread, and pulls a signed
 * order string out of the XML reply. That string is posted to alipayHandler, which passes it to
 * MobileSecurePayer and closes the wait dialog. The payer reports back through
 * alipayResultHandler, which reads the status and the trade number and calls one of the three
 * callback methods. The activity, dialog and callback are static fields, so a second pay call
 * replaces those of the first.
 */
package com.gl.alipay.billing;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;

import com.gl.mul.billing.BillingURL;
import com.gl.mul.billing.HttpRequest;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GLAlipay {
  private static Activity g_activity = null;
  /**
   * One request object shared by every call; pay sets its URL just before the fetch thread reads
   * it.
   */
  private static final HttpRequest HTTP = new HttpRequest();

  /** 是否显示log*/
  private static boolean verbos = false;
  /**
   * Created anew on each pay call and dismissed by alipayHandler once the order string has been
   * handed over.
   */
  private static ProgressDialog waitCheck;
  public static String  alipay_order    = "https://iap.billing.example/freemium/cn/alipay/trade_v2.php";
  private static String alipayLockURL = "https://iap.billing.example/unlock_cn/alipay/trade_v2.php";
  
  /**
   * Read by alipayResultHandler, so pay must set it before any result arrives.
   */
  public static AlipayCallBacK __callback;
  
  public static void setVerbos(boolean v) {
    verbos = v;
  }

  static class AlixOnCancelListener implements DialogInterface.OnCancelListener {
      Activity mcontext;
      
      AlixOnCancelListener(Activity context){
          mcontext = context;
      }
      
      public void onCancel(DialogInterface dialog) {
          // Cancelling the dialog is passed to the activity as a back-key press with no event
          // object.
          mcontext.onKeyDown(KeyEvent.KEYCODE_BACK,null);
      }
  }
  
  /***
   * isUnlock:true 解锁 false 付费
   */
  public static void pay(Activity activity,BillingURL bURL,boolean isUnlock,AlipayCallBacK callback) {
    
    g_activity = activity;
    __callback = callback;
    
    // The text comes from a string resource named waitInfo in the calling app's package. If that
    // resource is missing, getString throws.
    waitCheck = new ProgressDialog(activity);
    waitCheck.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    waitCheck.setMessage(activity.getResources().getString(activity.getResources().getIdentifier("waitInfo", "string",
        activity.getPackageName())));
    // Because the dialog can't be cancelled, the spinner stays up until alipayHandler dismisses
    // it.
    waitCheck.setCancelable(false);
    waitCheck.setIndeterminate(false);
    
    MobileSecurePayHelper mspHelper = new MobileSecurePayHelper(g_activity);
    boolean isMobile_spExist = mspHelper.detectMobile_sp();
    
    // 支付宝服务未安装
    if(!isMobile_spExist) {

    } else {// 安装完成
      // 显示进度条
      waitCheck.show();
      if(isUnlock){
        HTTP.setURL(getAlipayUnlockOrderURL(bURL));// 调用获取支付宝参数的函数
      } else {
        HTTP.setURL(getAlipayOrderURL(bURL));// 调用获取支付宝参数的函数
      }
      
      // 开始与支付宝服务器交互
      new Thread(new Runnable() {
        @Override
        public void run() {
          String Alipaystr = HTTP.executeGet();
          // A failed fetch still sends a message with an empty string, so the payer still runs and
          // the dialog is still dismissed.
          if (Alipaystr == null) {
            Alipaystr = "";
          } else
            Alipaystr = getAlipayParam(Alipaystr.replaceAll("&amp;","&"));

          Message msg = new Message();
          msg.obj = Alipaystr;
          // Posting to the Handler moves the payer call off the fetch thread and onto the
          // Handler's thread.
          alipayHandler.sendMessage(msg);
        }
      }).start();
    }
  }

  /** 支付开始的Handler。会调用一个预装的支付宝服务去发起支付 */
  static Handler alipayHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      MobileSecurePayer msp = new MobileSecurePayer();
      // Passes alipayResultHandler so that the payer's outcome comes back through it.
      msp.pay((String) msg.obj, alipayResultHandler, 1, g_activity);
      waitCheck.dismiss();
      super.handleMessage(msg);
    }
  };
  
  static Handler alipayResultHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {

      String strRet = (String) msg.obj;
      switch (msg.what) {
      case 1: {
        try {
          String tradeStatus="resultStatus={";
          // Example: for "resultStatus={9000};..." the index of "resultStatus=" plus the
          // 14-character prefix lands on the 9, and the next "}" ends the slice, giving "9000". If
          // a search fails, substring can throw, and the catch reports that as a cancel.
          int imemoStart=strRet.indexOf("resultStatus=");
          imemoStart+=tradeStatus.length();
          int imemoEnd=strRet.indexOf("}",imemoStart);
          tradeStatus=strRet.substring(imemoStart, imemoEnd);
          
          String out_trade_no="&out_trade_no=\"";
          // Same slicing as above: the text between the quote after &out_trade_no=" and the next
          // quote. It is only logged.
          int out_trade_no_Start=strRet.indexOf(out_trade_no);
          out_trade_no_Start+=out_trade_no.length();
          int out_trade_no_End=strRet.indexOf("\"",out_trade_no_Start);
          out_trade_no= strRet.substring(out_trade_no_Start, out_trade_no_End);
          Log.d("GLAlipay", "out_trade_no = "+out_trade_no);
          
          ResultChecker resultChecker = new ResultChecker(strRet);
          int retVal = resultChecker.checkSign();
          // 2: 签名校验通过, 0: 视为取消
          if (retVal == 2 && tradeStatus.equals("9000") && (strRet.contains("success=\"true\"")||strRet.contains("success=true"))) {
            __callback.Alipay_success();
          } else if (retVal == 0) {
            __callback.Alipay_cancel();
          } else {
            __callback.Alipay_fail();
          }
        } catch (Exception e) {
          __callback.Alipay_cancel();
        }
      }
        break;
      default:
        break;
      }
      super.handleMessage(msg);
     
    }
  };
  
  /**
   * Joins the entries as key=value pairs separated by &, in HashMap iteration order, then removes
   * all spaces. Values are not URL-encoded. Example: {a=1, b=x y} gives "a=1&b=xy", though the
   * order may vary. A null map gives "".
   */
  private static String getuRLParam(HashMap<String, String> Param){      
    if (Param != null) {
      String temp = "";
      for (Iterator<?> iter = Param.entrySet().iterator(); iter.hasNext();) {
        Map.Entry<?, ?> entry = (Map.Entry<?, ?>) iter.next();
        String key = (String) entry.getKey();
        String val = (String) entry.getValue();
        temp = temp + key + "=" + val + "&";
      }
      return temp.substring(0, temp.length() - 1).replaceAll(" ", "");
    } else {
      return "";
    }
  }
  /** 返回带有支付参数的支付宝订单的URL */
  private static String getAlipayOrderURL(BillingURL param) {
    String url = alipay_order;
    HashMap<String, String> mParam = new HashMap<String, String>();
    // Purchase orders use contentId and content_price and also send gliveId and ggi, which the
    // unlock URL leaves out.
    mParam.put("contentId", param.itemID);
    mParam.put("content_price", param.itemPrice);
    mParam.put("imei", BillingURL.Imei);
    mParam.put("gliveId", BillingURL.gliveID);
    mParam.put("ggi", BillingURL.ggi);
    mParam.put("ua", BillingURL.ua);
    mParam.put("channel", BillingURL.channel);
    mParam.put("igp", BillingURL.IGPCODE);
    
    url +="?"+getuRLParam(mParam);
    url=url.replaceAll(" ", "");
    if (verbos) {
      Log.v("GLAlipay", "getAlipayOrderURL:" + url);
    }
    return url;
  }
  
  private static String getAlipayUnlockOrderURL(BillingURL param) {
    String url = alipayLockURL;
    HashMap<String, String> mParam = new HashMap<String, String>();
    mParam.put("product", param.itemID);
    mParam.put("product_price", param.itemPrice);
    mParam.put("imei", BillingURL.Imei);
    // msisdn is always sent as an empty value.
    mParam.put("msisdn", "");
    mParam.put("ua", BillingURL.ua);
    mParam.put("channel", BillingURL.channel);
    mParam.put("igp", BillingURL.IGPCODE);
    url +="?"+getuRLParam(mParam);
    url=url.replaceAll(" ", "");
    if (verbos) {
      Log.v("GLAlipay", "getAlipayUnlockOrderURL:" + url);
    }
    return url;
  }
 
  public static String getAlipayParam(String form) {
    String param = "";
    // \\w matches exactly one character, so content is extracted only when the flag is the single
    // letter T. Otherwise the method returns "".
    Pattern p = Pattern.compile("<is_success>\\w</is_success>");
    Matcher m = p.matcher(form);
    boolean result = m.find();
    if (result) {
      result = m.group().replace("<is_success>", "").replace("</is_success>", "").equals("T") ? true : false;

      if (result) {
        // Without DOTALL the greedy .{0,} stays on one line, running from the first <content> to
        // the last </content> on that line.
        m = Pattern.compile("<content>.{0,}</content>").matcher(form);
        result = m.find();

        if (result) {
          param = m.group().replace("<content>", "").replace("</content>", "");
          m = Pattern.compile("<sign>.{0,}</sign>").matcher(form);
          result = m.find();
          if (result) {
            String sign = m.group().replace("<sign>", "").replace("</sign>", "");
            // The single-argument encode uses the platform default charset. The signature is
            // quoted and sign_type is fixed to RSA. If there is no sign tag, the content is
            // returned unsigned.
            param += "&sign=\"" + URLEncoder.encode(sign) + "\"";
            param += "&sign_type=\"RSA\"";
          }
        }
      }
    }

    return param;
  }
}
