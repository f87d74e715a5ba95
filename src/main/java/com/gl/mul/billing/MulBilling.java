/*
 * Routes in-game purchases, logos, the exit request and "more games" pages through one short-lived
 * Activity whose behaviour is picked by static state. Entry points such as doBilling and showLogo
 * store their inputs in static fields, set currentState, then start this Activity, and
 * onAttachedToWindow reads currentState to choose the billing, logo, web view or exit path. init
 * must run first because it loads the channel ID, IGP code and integer flags from the
 * "billing_state" string array and fills BillingURL's static fields. Unlock status comes from a
 * hash file at SAVE_UNLOCK or from an HTTP check, and both paths share one static HttpRequest.
 */
package com.gl.mul.billing;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MulBilling extends Activity 
{
	/**
	 * Set in onCreate to the newest instance of this Activity, and replaced by exitGame with the
	 * caller's Activity; the billing and logo paths draw their UI on it.
	 */
	public static Activity g_activity;
	
	public static Activity g_gameActivity;
	//计费解锁请求
	public static HttpRequest http = new HttpRequest(); 
	//是否解锁
	private static boolean unlock = false;
	//是否显示LOGO
	private static int isShowLogo = 0;
	
	/**
	 * 显示WEBVIEW
	 */
	private static final int STATE_WEBVIEW = 0xFFFF;
	

	/**
	 * 显示LOGO
	 */
	private static final int STATE_LOGO = 0x00FF;
	/**
	 * 计费
	 */
	private static final int STATE_BILLING = 0x000F;
	
	/**
	 * Exit
	 */
	private static final int STATE_EXIT = 0x0FFF;
	
	/**
	 * current state 
	 */
	private static int currentState = 0;
	
	/**
	 * Item ID, name and price of the current purchase, filled by doBilling and passed to every
	 * payment callback; getCurrentBillingInfo returns this same object.
	 */
	private static BillingURL m_burl = new BillingURL();
	
	public static String CHANNELID = "";//计费渠道ID
	
	public static String IGPCODE = "";//IGPCODE 
	
	//开启了OTHER的处理,默认0
	public static int IS_USE_JSCMCC_BILLING = 0;//是否开启移动
	public static int IS_USE_UNICOM_BILLING = 0;//是否开启联通
	public static int IS_USE_TELECOM_BILLING = 0;//是否开启电信
	public static int IS_USE_ALIPAY_BILLING  = 0;//是否开启支付宝
	public static int IS_USE_SZF_BILLING  = 0 ;//是否开启神州付
	public static int IS_USE_OTHER_BILLING = 0 ;//是否玩家接管计费函数
	
	
	
	/**
	 * Receives the onActivityResult arguments; setBUCallBack must be called before any activity
	 * result arrives, because onActivityResult calls it directly.
	 */
	private static BUCallBack g_bucallback;
	
	/**
	 * Path of the unlock marker file: gl.gl under the app's files directory after init, or u.u
	 * after the four-argument init.
	 */
	private static String SAVE_UNLOCK = "";
	private static boolean g_isUnlock = false;
	
	/**
	 * 返回值1 代表成功
	 */
	public static final int PAY_SUCCESS = 1;
	/**
	 * 返回值2 代表失败
	 */
	public static final int PAY_FAIL = 2;
	/**
	 * 返回值3 代表取消
	 */
	public static final int PAY_CANCEL = 3;
	
	/**
	 * 计费回调
	 */
	private static GLBillingCallBack _billingCallback;
	
	/**
	 * MAX PRICE JSCMCC
	 */
	private static int JSCMCC_MAX_PRICES = 0; 
	/**
	 * MAX PRICE UNICOM
	 */
	private static int UNICOM_MAX_PRICES = 0;
	/**
	 * MAX PRICE TELECOM
	 */
	private static int TELECOM_MAX_PRICES = 0;
	

	
	
	/**
	 * 是否开始计费标志位
	 */
	
	private static boolean isCreate = false;
	
	/**
	 * Returns true when the marker file holds the MD5 of its own path plus " cy", the value
	 * unlockGame writes. A missing or unreadable file reads as "" and leaves unlock unchanged, and
	 * once unlock is true it stays true.
	 */
	public static boolean CheckNativeUnLock()
	{
		String RealString = BillingURL.md5(SAVE_UNLOCK+" cy");
		if(ReadFile(SAVE_UNLOCK).equals(RealString))
			unlock = true;
		return unlock;
	}
		
	
	/**
	 * 检查是否解锁内置
	 */
	public static void CheckUnlock()
	{
		
		// An earlier local or remote success skips the network call.
		if(unlock)
		{
			
			isRunOk = true;
			
		}
		else
		{
			
			http.setURL(BillingURL.isUnlock());
			// Blocking GET on the calling thread. The game unlocks only when the body is exactly
			// "OK", and that also writes the marker file through unlockGame.
			String str = http.executeGet();
			unlock = str.equals("OK");
			// Set only after the request returns, so isUnlock, which waits on this flag, sees the
			// final unlock value.
			isRunOk = true;
			if(unlock) unlockGame();

		}
	}
	
	
	
	/**
	 * 读文件
	 */
	public static String ReadFile(String fileName)
	{
		// Returns "" when the file is missing or any read error occurs, so callers can't tell an
		// empty file from a failure.
		String res = "";
		// 判断文件是否存在 
		try
		{
			File f = new File(fileName);
			if(!f.exists())
			{
		    	  res = "";
		    	  return res;
			}
			{
	    	  
				// Reads the whole file in one call into a buffer of the file's length, then
				// decodes it with the platform default charset.
				byte[] buffer = new byte[(int) f.length()];
				FileInputStream in;
				in = new FileInputStream(f);
				in.read(buffer);
				in.close();
				res = new String(buffer);
			}
	    	  
		}
		catch(Exception e)
		{
			
		}
		return res;
	}
	
	
	/**
	 * 写文件
	 */
	public static boolean WriteFile(String fileName ,String writestr)
	{
		// Creates the parent directories and the file first. Failures here are ignored, and the
		// write below is still tried.
		try
		{
			File f = new File(fileName);
			if(!f.exists())
			{
				File file = new File(f.getParent());
				file.mkdirs();
				f.createNewFile();
			}
		}
		catch(Exception e)
		{
			
		}

		try
		{
			FileOutputStream fout = new FileOutputStream(fileName);
			OutputStreamWriter out = new OutputStreamWriter(fout);
			out.append(writestr);
			out.flush();
			out.close();
			fout.close();
		}
		catch(Exception e){}
		
		// Returns true even when either step failed.
		return true;
	}
	
	/**
	 * 写文件
	 */
	public static boolean WriteFile(String fileName ,byte[] writestr)
	{
		try
		{
			File f = new File(fileName);
			if(!f.exists())
			{
				File file = new File(f.getParent());
				file.mkdirs();
				f.createNewFile();
			}
		}
		catch(Exception e)
		{
			
		}

		try
		{
			// Same steps as the String overload, but writes the raw bytes.
			FileOutputStream fout = new FileOutputStream(fileName);
			DataOutputStream out = new DataOutputStream(fout);
			out.write(writestr , 0 , writestr.length);
			out.flush();
			out.close();
			fout.close();
		}
		catch(Exception e){}
		
		return true;
	}
	
	/**
	 * When exactly one carrier flag is set (getOperatorsType non-zero), that carrier's callback is
	 * used directly. Otherwise the SIM's carrier is used if it matches a flag and the price fits
	 * that carrier's cap from setMaxPrice. Failing that, the order is OTHER, then SZF or ALIPAY
	 * when only one of them is on, then a choice dialog when both are on.
	 */
	private static void __doBilling()
	{
		for(int i=0;i<20;++i)
			System.out.println("__doBilling__doBilling__doBilling__doBilling    " + IS_USE_OTHER_BILLING);
		
		// Clears the state so a later reattach of this Activity does not start billing again.
		currentState = -1 ;
		if(getOperatorsType() != 0)
		{
			if(getOperatorsType() == IS_USE_JSCMCC_BILLING)
			{
				cmccBilling();
			}
			else if(getOperatorsType() == IS_USE_TELECOM_BILLING)
			{
				isCreate = true;
				telecomBilling();
			}
			else if(getOperatorsType() == IS_USE_UNICOM_BILLING)
			{
				unicomBilling();
			}
		}
		else
		{
			int SimState = getSimState(g_activity);
			//判断SIM是不是和 设置的相等 以及价格是否在范围之内
			if(SimState != 0 && Integer.parseInt(m_burl.itemPrice) <= getMaxPrice(SimState))
			{
				if(SimState == IS_USE_JSCMCC_BILLING)
				{
					cmccBilling();
				}
				else if(SimState == IS_USE_TELECOM_BILLING)
				{
					isCreate = true;
					telecomBilling();
				}
				else if(SimState == IS_USE_UNICOM_BILLING)
				{
					unicomBilling();
				}
			}
			else
			{
				//SIM不在 使用 其他的计费 //如果OTHER存在优先
				//如果其他系统也都不存在的情况下，走移动 如果不在范围之内調用失敗
				if(IS_USE_OTHER_BILLING != 0)//其他的接管方式
				{
					isCreate = true;
					
					_billingCallback.OTHER_PAY(g_activity , m_burl);
				}
				else if(IS_USE_SZF_BILLING+IS_USE_ALIPAY_BILLING == IS_USE_SZF_BILLING || IS_USE_SZF_BILLING+IS_USE_ALIPAY_BILLING == IS_USE_ALIPAY_BILLING )//未同时开启支付宝和神州付
				{
					if(IS_USE_SZF_BILLING != 0)//使用神州付
					{
						isCreate = true;
						SZFDialog = new billingDialog(g_activity , m_burl , true , _billingCallback);
						SZFDialog.show();
					}
					else if(IS_USE_ALIPAY_BILLING != 0)//使用支付宝
					{
						isCreate = true;
						_billingCallback.ALIPAY_PAY(g_activity, m_burl);
					}
					else if(Integer.parseInt(m_burl.itemPrice) <= getMaxPrice(SimState))
					{
						cmccBilling();
					}
					else
					{
						// No route applies, so the billing Activity closes without calling any
						// payment callback.
						g_activity.finish();
					}
				}
				else
				{
					isCreate = true;
					otherDialog = new billingDialog(g_activity , m_burl , false , _billingCallback);
					otherDialog.show();
				}
			}
		}
	}
	
	
	/**
	 * Shows a logo only when exactly one carrier flag is set. JSCMCC hands off to the logo
	 * callback, TELECOM gets a timed built-in logo, and any other setup closes the Activity at
	 * once.
	 */
	private static void __showLogo()
	{
		if(getOperatorsType() != 0)
		{
			if(getOperatorsType() == IS_USE_JSCMCC_BILLING)//移动
			{
				m_cbLogo.JScmcc_logo(g_activity);
			}
			else if(getOperatorsType() == IS_USE_TELECOM_BILLING)//电信
			{
				telcomLogo();
			}
			else
			{
				g_activity.finish();
			}
		}
		else
		{
			g_activity.finish();	
		}
	}

	/**
	 * Loads the channel's "more games" page in an in-app WebView for channels "59" and "90"; any
	 * other channel closes the Activity.
	 */
	private static void __showWebView()
	{
		wv = new WebView(g_activity);
        wv.getSettings().setJavaScriptEnabled(true);
        wv.setWebViewClient(new WebViewClient() 
        { 	
        	@Override 
        	public boolean shouldOverrideUrlLoading(WebView view, String url) 
        	{ 
        		// 当按下某个连接时 
        		//　　WebView根据传入的参数再去加载新的网页 
        		//　　 
        		//　　return true 表示停留在当前网页 
        		
        		view.loadUrl(url); 
        		// Returning true after loadUrl keeps clicked links inside this WebView instead of
        		// handing them to another app.
        		return true; 
        	} 
        });
		
		if(CHANNELID.equals("59"))
		{
			wv.loadUrl(cmcc_url);
			g_activity.setContentView(wv);
		}
		else if(CHANNELID.equals("90"))
		{
			wv.loadUrl(telcom_url);
			g_activity.setContentView(wv);
		}
		else
		{
			g_activity.finish();
		}

	}
	
	/**
	 * 运营商计费取消后, 在 g_activity 上走其他计费 (OTHER / 神州付 / 支付宝)
	 */
	public static void doGlbilling()
	{
		isCreate = true;
		if(IS_USE_OTHER_BILLING != 0)
		{
			_billingCallback.OTHER_PAY(g_activity , m_burl);
		}
		else if(IS_USE_ALIPAY_BILLING == 0 && IS_USE_SZF_BILLING != 0)
		{
			SZFDialog = new billingDialog(g_activity , m_burl , true , _billingCallback);
			SZFDialog.show();
		}
		else if(IS_USE_SZF_BILLING == 0 && IS_USE_ALIPAY_BILLING != 0)
		{
			_billingCallback.ALIPAY_PAY(g_activity, m_burl);
		}
		else if(IS_USE_SZF_BILLING != 0)
		{
			otherDialog = new billingDialog(g_activity , m_burl , false , _billingCallback);
			otherDialog.show();
		}
	}
	
	static billingDialog SZFDialog;
	/**
	 * 支付宝灰色提示框
	 *
	 */
    static class AlixOnCancelListener implements DialogInterface.OnCancelListener
    {
        Activity mcontext ;
        AlixOnCancelListener(Activity context) 
        {
        	mcontext = context;
        }

        /**
         * Treats cancelling the dialog as a Back press on the given Activity, so onKeyDown's state
         * handling decides what happens next.
         */
        public void onCancel(DialogInterface dialog) 
        {
        	mcontext.onKeyDown(KeyEvent.KEYCODE_BACK, null);
        }
    }
    static billingDialog otherDialog;
    
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Static helpers act on this newest instance until exitGame replaces it.
		g_activity = this;
	}
	
	@Override
	public void onAttachedToWindow() 
	{
		super.onAttachedToWindow();

		// Runs once the window is attached; the state set by the static entry point picks the
		// path, and a cleared state matches no case.
		switch(currentState)
		{
		case STATE_WEBVIEW:
			__showWebView();
			break;
		case STATE_EXIT:
			//计费退出游戏
			g_activity.finish();
			
			break;
		case STATE_BILLING:
			__doBilling();
			break;
		case STATE_LOGO:			
			// The handler and message used by telcomLogo's timer are created here on the UI
			// thread, before the logo is shown, so the timer can post back to this thread.
			if(getOperatorsType() == IS_USE_TELECOM_BILLING){
				logoh = new logoHandler();
				msg = new Message();
			}
			
			__showLogo();

			break;
		}

		
	}
	 
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) 
	{	
		super.onActivityResult(requestCode, resultCode, data);
			// Forwards every activity result unchanged to the listener given to setBUCallBack.
			g_bucallback.BUResult(requestCode, resultCode, data);
	}
	
	
	
	
	//KEY	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		boolean bRet = true;
		
		// In the web view state, Back walks the page history first; once the history is empty, a
		// registered "more games" callback is notified and the Activity closes. The logo state
		// consumes every key and returns true.
		switch(currentState)
		{
		case STATE_WEBVIEW:
			if (keyCode == KeyEvent.KEYCODE_BACK && wv.canGoBack()) 
			{
				wv.goBack();
			}
			else
			{
				if(m_showCallBack != null)
				{
					m_showCallBack.SMG_CallBack();
					finish();
				}
				else
				{
					bRet = super.onKeyDown(keyCode, event);
				}
					
			}
			break;
			
		case STATE_LOGO:
			break;
			
		default:
			bRet = super.onKeyDown(keyCode, event);
		}
		
		return bRet;
	}

	
	/**
	 * call back for dishplay logo
	 */
	private static LogoCallBack m_cbLogo;
	 
	/**
	 * call back for show more game
	 */
	private static ShowMoreGameCallBack m_showCallBack;
	
	
	//移动退出游戏
	public static ExitCallBack exitGame;
	
	private static final String cmcc_url = "http://g.10086.cn/"; //移动更多MM游戏链接URL
	
	private static final String telcom_url = "http://wapgame.189.cn/hd/yx?CAF=20110041"; //电信更多游戏链接URL
	
	private static Activity callActivity;

	/**
	 * Reads the "billing_state" array in a fixed order: channel ID, IGP code, then the JSCMCC,
	 * UNICOM, TELECOM, ALIPAY, SZF and OTHER flags. It throws if an entry is missing or a flag is
	 * not an integer.
	 */
	public static void init(Activity mainAct,String ggi,String glliveId)
	{
		g_gameActivity = mainAct;
		String[] str=mainAct.getResources().getStringArray(mainAct.getResources().getIdentifier("billing_state", "array",mainAct.getPackageName()));
		CHANNELID = str[0];
		IGPCODE = str[1];
		
		IS_USE_JSCMCC_BILLING=Integer.parseInt(str[2]);
		IS_USE_UNICOM_BILLING=Integer.parseInt(str[3]);
		IS_USE_TELECOM_BILLING=Integer.parseInt(str[4]);
		IS_USE_ALIPAY_BILLING=Integer.parseInt(str[5]);
		IS_USE_SZF_BILLING=Integer.parseInt(str[6]);
		IS_USE_OTHER_BILLING=Integer.parseInt(str[7]);
		String ua;
		// A temporary WebView is created only to read the default user agent, which is then handed
		// to BillingURL.ua.
		uaWV = new WebView(mainAct);
		uaWV.layout(0, 0, 0, 0);
		ua = uaWV.getSettings().getUserAgentString();
		ua.replaceAll(" ", "");
        BillingURL.ua = ua;
        uaWV = null;
        BillingURL.ggi = ggi;
        BillingURL.gliveID = glliveId;
        BillingURL.channel = CHANNELID;
        BillingURL.IGPCODE = IGPCODE;
        TelephonyManager man = (TelephonyManager)mainAct.getSystemService(Context.TELEPHONY_SERVICE);
        BillingURL.Imei = man.getDeviceId();
      
        SAVE_UNLOCK = mainAct.getFilesDir().getAbsolutePath()+"/gl.gl";
	}
	/**
	 * Same as init, but also sets BillingURL's unlock product and uses u.u instead of gl.gl as the
	 * marker file.
	 */
	public static void init(Activity mainAct,String ggi,String glliveId,String prodict)
	{
		init(mainAct,ggi,glliveId);
		BillingURL.unlock_product = prodict;
		String path = mainAct.getFilesDir().getAbsolutePath();
		SAVE_UNLOCK = path+"/u.u";
	}
	
	private static WebView wv;
	private static WebView uaWV;
	/**
	 * 唤起计费函数
	 * @param context
	 * @param itemID
	 * @param itemName
	 * @param itemPrice
	 * @param b
	 */
	public static void doBilling(Context context,String itemID,String itemName,String itemPrice , GLBillingCallBack b )
	{	
		// Reset here so the path chosen in __doBilling can record whether it started a non-carrier
		// or telecom flow.
		isCreate = false;
		_billingCallback = b;
		m_burl.itemID = itemID;
		m_burl.itemName = itemName;
		m_burl.itemPrice = itemPrice;
		// The state must be set before startActivity, because the new instance reads it in
		// onAttachedToWindow.
		currentState = STATE_BILLING;
		Intent it = new Intent(context, MulBilling.class);
		context.startActivity(it);
	}
	
	/**
	 * 显示GLLOGO
	 * @param mainActivity
	 * @param lc
	 */
	public static void showLogo(Activity mainActivity , LogoCallBack lc) 
	{
		// The logo is shown once per process and only for channels 59, 58 and 90; isShowLogo
		// blocks repeat calls.
		if(!isOnlyBilling())
		{
			if(isShowLogo== 0)
			{
				m_cbLogo = lc;
				isShowLogo = 1;
					callActivity = mainActivity;
					currentState = STATE_LOGO;
					Intent it = new Intent(mainActivity, MulBilling.class);
					mainActivity.startActivity(it);
			}
		}
	}
	
	
	
	/**
	 * 退出游戏
	 * @param mainAc mian activity
	 * @param __exitGame call back
	 */
	public static void exitGame(Activity mainAc,ExitCallBack __exitGame) 
	{
		// Same channel rule as showLogo: other channels ignore the call and never invoke the
		// callback.
		if(!isOnlyBilling())
		{
			currentState = STATE_EXIT;
			exitGame = __exitGame;
			// When only the JSCMCC flag is set, the exit goes through cmcc_exitGame with mainAc as
			// g_activity; every other setup calls exitGame on the callback right away.
			if(getOperatorsType() != 0)
			{
				if(getOperatorsType() == IS_USE_JSCMCC_BILLING)//移动退出
				{
					g_activity = mainAc;
					cmcc_exitGame();
				}
				else
				{
					__exitGame.exitGame();
				}
			}
			else
			{
				__exitGame.exitGame();
			}
		}
	}

	private static void cmcc_exitGame()
	{
	}
	
	
	/**
	 * @param mainAc mian activity
	 * @param smgCallBack call back
	 * show more game 
	 */
	public static void showMoreGames(Activity mainAc,ShowMoreGameCallBack smgCallBack) 
	{
		// Stored for onKeyDown's web view state; this overload itself opens an external browser.
		m_showCallBack = smgCallBack;
		showMoreGames(mainAc);
	}
	
	/**
	 * @param mainAc
	 */
	public static void showMoreGames(Activity mainAc)
	{
		// Channels other than 59 and 90 leave the URL empty, and it is still passed to
		// openBrowser.
		String __url = "";
		if(CHANNELID.equals("59"))
		{
			__url = cmcc_url;
		}
		else if(CHANNELID.equals("90"))
		{
			__url = telcom_url;
		}
		openBrowser(mainAc, __url);
	}
	
	
	private static void openBrowser(Activity acti,String url)
	{
		Uri uri = Uri.parse(url);
		Intent intent = new  Intent(Intent.ACTION_VIEW, uri);
		acti.startActivity(intent);
	}
	
	private static void unicomBilling()
	{
		// Each carrier helper passes the current purchase, plus a URL that BillingURL builds for
		// that carrier, to the matching callback.
		_billingCallback.UNICOM_PAY(g_activity, m_burl, m_burl.getUniURL());
	}
	
	
	private static void cmccBilling()
	{
		_billingCallback.JSCMCC_PAY(g_activity, m_burl , m_burl.getcmccURL());
		
	}
	
	private static void telecomBilling()
	{
		_billingCallback.TELECOM_PAY(g_activity, m_burl, m_burl.getTelURL());
	}

	/**
	 * 电信LOGO
	 */
	public static logoHandler logoh;
	public static Message msg;
	private static ImageView telCom_logo; 
	private static Timer time;
	/**
	 * Shows the logo layout, and after 4000 ms a Timer thread posts msg to logoh so that
	 * Telecom_logo runs on the UI thread. logoh and msg must already be set, as onAttachedToWindow
	 * does for the logo state.
	 */
	private static void telcomLogo()
	{
		g_activity.setContentView(g_activity.getResources().getIdentifier("chd_telecom_logo", "layout",g_activity.getPackageName()));
		
		telCom_logo = (ImageView)g_activity.findViewById(g_activity.getResources().getIdentifier("telcomLogo","id",g_activity.getPackageName()));
		telCom_logo.setImageDrawable(g_activity.getResources().getDrawable(g_activity.getResources().getIdentifier("chd_telecom_logo","drawable",g_activity.getPackageName())));
		time = new Timer();
		time.schedule(new TimerTask() 
		{
		
			@Override
			public void run(){
				Bundle data = new Bundle();
				data.putInt("logo", 1);
				msg.setData(data);
				logoh.sendMessage(msg);
			}
		},4000);
		
	}
	/**
	 * Inner, non-static handler: every message, whatever its data, triggers the logo callback on
	 * the thread that created the handler.
	 */
	class logoHandler extends Handler{
		public logoHandler(){
			super();
		}
		
		public void handleMessage(Message msg){
			super.handleMessage(msg);
			m_cbLogo.Telecom_logo(g_activity);
		}
	}
	
	@Override
	protected void onDestroy() 
	{
		super.onDestroy();
		// Only the web view path creates wv; clearCache(false) clears the in-memory cache but
		// keeps disk files.
		if(wv != null)
			wv.clearCache(false);
	}

	public static BillingURL getCurrentBillingInfo()
	{
		return m_burl;
	}
	
	
	//获取运营商类型
	/**
	 * @param activity
	 * @return
	 */
	public static int getSimState(Activity activity)
	{
		// Returns the matching carrier's flag value for a known SIM operator code, or 0 when the
		// SIM is absent (SIM_STATE_ABSENT) or the code is not listed. If that carrier's flag is 0,
		// the result is also 0, so a disabled carrier looks the same as no SIM.
		int state = 0;
		//电话管理器
		TelephonyManager mTelephonyManager = (TelephonyManager) 
	    activity.getSystemService(Context.TELEPHONY_SERVICE);
	    String IMSI = mTelephonyManager.getSimOperator();
	    if(mTelephonyManager.getSimState()!= 1 && IMSI != null){
	    	if(IMSI.equals("46000") || IMSI.equals("46002") || IMSI.equals("46007"))
	    		state = IS_USE_JSCMCC_BILLING;		//中国移动  
	    	else if(IMSI.equals("46001"))
	        	state = IS_USE_UNICOM_BILLING;		//中国联通
		    else if(IMSI.equals("46003"))
		    	state = IS_USE_TELECOM_BILLING;        //中国电信
	    }
	    	
		return state;
	}
	
	/**
	 * 渠道ID为59、58或90时返回false，其他渠道返回true
	 */
	private static boolean isOnlyBilling()
	{
		// Throws NumberFormatException if CHANNELID is empty or not numeric, for example before
		// init has run.
		int channel = Integer.parseInt(CHANNELID);
		if(channel == 59 || channel == 58 || channel == 90)
		{
			return false;
		}
		return true;
	}
	
	/**
	 * @return operators type 
	 * 返回 一个计费
	 */
	public static int getOperatorsType()
	{
		int ret = 0;
		// With exactly one non-zero flag, the sum equals that flag. Example: TELECOM=3 and all
		// others 0 give a sum of 3, so 3 is returned. With all flags 0 the first test matches and
		// returns 0; with two positive flags no branch matches and the result is 0.
		int countOutBilling = IS_USE_JSCMCC_BILLING+IS_USE_UNICOM_BILLING+IS_USE_TELECOM_BILLING+IS_USE_ALIPAY_BILLING+IS_USE_SZF_BILLING+IS_USE_OTHER_BILLING;
		if(countOutBilling == IS_USE_JSCMCC_BILLING)
		{
			ret = IS_USE_JSCMCC_BILLING;
		}
		else if(countOutBilling == IS_USE_TELECOM_BILLING)
		{
			ret = IS_USE_TELECOM_BILLING;
		}
		else if(countOutBilling == IS_USE_UNICOM_BILLING)
		{
			ret = IS_USE_UNICOM_BILLING;
		}
		return ret;
	}
	

	//获取渠道ID
	public static String getChannelID()
	{
		return BillingURL.channel;
	}
	
	//获取IGPCODE
	public static String getIGPCode()
	{
		return BillingURL.IGPCODE;
	}
	
	//获取计费类型
	public static int getBillingType()
	{
		int ret = 0;
		// Same channel list as isOnlyBilling, but compared as strings; other channels return 0.
		if(getChannelID().equals("59") || getChannelID().equals("58") || getChannelID().equals("90"))
		{
			ret = getOperatorsType();
		}
		return ret;
	}
	
	//获取当前的activity
	public static Activity getCurrentActivity()
	{
		return g_activity;
	}
	
	//设置计费结果监听
	public static void  setBUCallBack(BUCallBack bu)
	{
		g_bucallback = bu;
	}
	
	public static void setMaxPrice(int Jscmcc,int UNICOM,int Telecom)
	{
		JSCMCC_MAX_PRICES = Jscmcc; 
		UNICOM_MAX_PRICES = UNICOM;
		TELECOM_MAX_PRICES = Telecom;
	}
	
	/**
	 * Unknown states fall back to the JSCMCC cap. Every cap is 0 until setMaxPrice runs, so any
	 * positive price fails the check in __doBilling.
	 */
	private static int getMaxPrice(int SimState)
	{
		int ret = JSCMCC_MAX_PRICES;
		if(SimState == IS_USE_JSCMCC_BILLING)
		{
			ret = JSCMCC_MAX_PRICES;
		}
		else if(SimState == IS_USE_TELECOM_BILLING)
		{
			ret = TELECOM_MAX_PRICES;
		}
		else if(SimState == IS_USE_UNICOM_BILLING)
		{
			ret = UNICOM_MAX_PRICES;
		}
		return ret;
	}
	
	public static void unlockGame()
	{
		// Writes the value CheckNativeUnLock expects: the MD5 of the file path plus " cy".
		String src = SAVE_UNLOCK+" cy";
		WriteFile(SAVE_UNLOCK, BillingURL.md5(src));
		
	}
	
	public static boolean isPause = false;
	/**
	 * Set by CheckUnlock, and isUnlock loops until it is true, so CheckUnlock must run on another
	 * thread or isUnlock never returns.
	 */
	public static boolean isRunOk = false;
	
	public static boolean isUnlock()
	{
		
		while(isRunOk == false)
		{
		}
		return unlock;
	}
	
	
	
	/**
	 * setURL and AddHeader run on the caller's thread, and the GET then runs on a new thread whose
	 * result is not read.
	 */
	public static void runTracking(final String URL)
	{
		http.setURL(URL);
		http.AddHeader(m_burl.getOperatorsHeader());
		Thread thr = new Thread()
		{
			@Override
			public void run() 
			{
				http.executeGet();
			}
		};
		thr.start();
	}
	
	public static void runUnlock(final String URL)
	{
		http.setURL(URL);
		http.AddHeader(m_burl.getUnlockHeader());
		// Runs the GET on a background thread, using the unlock header added to the shared client
		// above.
		Thread thr = new Thread(new Runnable() {
			@Override
			public void run() {
				Matcher mh;
				// 请求直到返回内容末尾可匹配数字
				do {
					String str = http.executeGet();
					Pattern pt = Pattern.compile("[0-9]{0,}$");
					mh = pt.matcher(str);
				} while(!mh.find());
				mh.group();
				
			}
		});
		thr.start();
	}
	
	public static void runUnlockCheck(final String URL)
	{
		http.setURL(URL);
		http.AddHeader(m_burl.getUnlockHeader());
		Thread thr = new Thread()
		{
			@Override
			public void run() 
			{
				for(int times = 0;times< 5 ;times++)
				{
					String str = http.executeGet();
					str.equals("success");
					try 
					{
					     sleep(5000*1000);
					} 
					catch (InterruptedException e) 
					{
						e.printStackTrace();
					}
				}
			}
		};
		thr.start();
	}
	Handler other_handler = new Handler()
	{
		public void handleMessage(Message msg) 
		{
		};
	};
	
	
}
