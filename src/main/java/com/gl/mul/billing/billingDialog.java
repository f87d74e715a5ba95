/*
 * Shows a payment dialog over an Activity with two screens: setOtherView builds a choice screen
 * and setSZF builds a card-entry screen, and each call swaps the background bitmap and content
 * view. When the card is confirmed, a worker thread places an order, bills it and checks the
 * result through the shared HttpRequest, then posts PAYSUCCESS or PAYFAIL to waitHandler. The
 * WaiteHandler behind waitHandler calls SZFresult on the creating thread, which shows a toast and
 * closes the progress dialog. Views, selections and the current activity are static fields that
 * each new instance overwrites, so the constructor must run before any listener or static helper
 * uses them. When the remember box is checked, card fields are written to a space-separated file
 * in the app's files directory and restored by setSZF.
 */
package com.gl.mul.billing;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;

@SuppressLint("NewApi")

public class billingDialog extends Dialog {

	/**
	 * Stays 0 until the constructor sets it: 1 when the display is wider than 854 px, otherwise 2.
	 * setSZF uses the large layout only for 1.
	 */
	public static int changeDialog = 0;

	/**
	 * The most recently constructed dialog, which destoryDialog dismisses.
	 */
	public static billingDialog g_billingDialog ;
	/**
	 * One HttpRequest shared by every confirm thread; each request is a setURL followed by an
	 * executeGet on this same object.
	 */
	private static HttpRequest HTTP;

	private static GLBillingCallBack __billingCallback;
	/**
	 * Result codes carried in Message.what to waitHandler and mapped to toasts by SZFresult; the
	 * confirm thread only ever sends PAYSUCCESS or PAYFAIL.
	 */
	public static final int PAYSUCCESS = 1;
	public static final int PAYFAIL = 2;
	public static final int PAYNETWORK = 3;
	public static final int PAYORDERERROR = 4;

	/**
	 * Supplies the order, billing and check URLs and the itemPrice/itemName text that both screens
	 * show.
	 */
	private static BillingURL m_bul;

	public static int m_modle;
	public static TextView payInfo;

	public static Activity g_activity;
	/**
	 * setSZF and setOtherView recycle the previous bitmap before decoding the next background, so
	 * only one background bitmap is held at a time.
	 */
	public static Bitmap bgMap;
	public static BitmapDrawable bg;
	public static View otherView;
	
	public static EditText SZF_cardID;
	public static EditText SZF_cardPw;
	/**
	 * Follows the remember checkbox; while it is true, each confirm overwrites SAVECARD with the
	 * current card fields.
	 */
	private static boolean isCheck = false ;
	/**
	 * Set from whether SAVEPROMPT exists, so the remember notice appears once until that file is
	 * removed; its content is never read.
	 */
	private static boolean isPrompt = false;
    
	//选择提示信息 Dialog
	private static AlertDialog remDialog = null;
	/**
	 * Absolute paths under getFilesDir(), assigned in the constructor; they stay empty strings
	 * until then.
	 */
	public static String SAVECARD = "";
	public static String SAVEPROMPT = "";

	/* 等待读取网络数据 */
	public static ProgressDialog waitCheck;

	/* 等待读取网络数据Handler */
	public static Handler waitHandler = new Handler() {
		// Placeholder that drops messages. The constructor replaces waitHandler with a
		// WaiteHandler before it builds any screen, so confirm clicks always reach SZFresult.
		@Override
		public void handleMessage(Message msg) {

		}
	};

	/* 卡片信息 */
	private static String cardID;
	/**
	 * When a field is empty, cardID and cardPassword take the literal markers "cardID" and
	 * "cardPassword". Those markers signal a missing value both in the confirm check and when a
	 * saved file is restored.
	 */
	private static String cardPassword;
	/**
	 * Card-type spinner position kept as a decimal string. SZF_price parses it, so a type
	 * selection or a restore must have set it before a price is picked.
	 */
	private static String cardIndes;
	/**
	 * First space-delimited token of the chosen price entry; for example, an entry "30 x" gives
	 * "30", which is sent as card_price.
	 */
	private static String cardPrices;
	/**
	 * Price spinner position, saved so setSZF can reselect the same entry.
	 */
	private static int priceIndex = 0;
	
	/* 储存类的变量 */
	public static ArrayList<String> cardList;
	public static ArrayAdapter<String> cardAdapter;
	/**
	 * Price entries for the current card type; they back cardAdapter and the price spinner.
	 */
	public static String[] cardPrice;

	public static Spinner SZF_selectCard;
	public static Spinner SZF_selectPrice;
	public static TextView SZF_confirm;
	public static TextView SZF_info;
	public static ImageView SZF_Cancel;
	public static ImageView SZF_Back;
	public static CheckBox remember_cardInfo;
	/**
	 * Opens the card screen with isSZF false, so its back arrow stays active and returns to this
	 * choice screen.
	 */
	public View.OnClickListener other_pay1_click = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			setSZF(false);
		}
	};
	private static String Alipaystr = "";
	/**
	 * Passes the activity and the URL builder to the callback's ALIPAY_PAY; this dialog shows no
	 * result for that route.
	 */
	public View.OnClickListener other_pay2_click = new View.OnClickListener() {

		// Alipay
		@Override
		public void onClick(View v) {
			__billingCallback.ALIPAY_PAY(g_activity, m_bul);
		}
	};
    /**
     * Closes the dialog and also finishes the host activity, so cancelling leaves the whole
     * screen.
     */
    public View.OnClickListener other_Cancel_click = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			dismiss();
			g_activity.finish();
		}
	};

    public View.OnClickListener SZF_Cancel_click = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			dismiss();
			g_activity.finish();
		}
	};

	/**
	 * Checking the box turns saving on and, the first time only, shows the notice and records that
	 * it was shown. Unchecking turns saving off and removes any saved card file.
	 */
	public CompoundButton.OnCheckedChangeListener rem_card_info = new CompoundButton.OnCheckedChangeListener() {
		
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			if(isChecked){
				isCheck = true;
				if(!isPrompt){
					isPrompt = true;
					/* 记录已显示过提示 */
					WriteFile(SAVEPROMPT, "true");
					remDialog = new AlertDialog.Builder(g_activity)
												 .setTitle(g_activity.getResources().getString(g_activity.getResources().getIdentifier("promat", "string", g_activity.getPackageName())))
												 .setMessage(g_activity.getResources().getString(g_activity.getResources().getIdentifier("promat_info", "string", g_activity.getPackageName())))
												 .setPositiveButton(g_activity.getResources().getString(g_activity.getResources().getIdentifier("promat_confirm", "string", g_activity.getPackageName())), null)
												 .show();
				}
			}else{
				isCheck = false ;
				// Removing the file means the next setSZF finds nothing to restore and leaves the
				// box unchecked.
				deleteFile(SAVECARD) ;
			}
		}
	};

	/**
	 * Maps type position 0, 1 or 2 to its own price array, and any other position to the first
	 * array. It then rebuilds the price spinner's adapter so the price choices follow the chosen
	 * type.
	 */
	public AdapterView.OnItemSelectedListener SZF_selectItem = new AdapterView.OnItemSelectedListener() {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			// Stored as a string so it can be saved as one token of the space-separated card file.
			cardIndes = String.valueOf(position);
			switch(position){
			case 0:
				cardPrice = g_activity.getResources().getStringArray(g_activity.getResources().getIdentifier("cardPriceCMCC","array", g_activity.getPackageName()));
				break;
			case 1:
				cardPrice = g_activity.getResources().getStringArray(g_activity.getResources().getIdentifier("cardPriceUnicom","array", g_activity.getPackageName()));
				break;
			case 2:
				cardPrice = g_activity.getResources().getStringArray(g_activity.getResources().getIdentifier("cardPriceTelecom","array", g_activity.getPackageName()));
				break;
			default:
				cardPrice = g_activity.getResources().getStringArray(g_activity.getResources().getIdentifier("cardPriceCMCC","array", g_activity.getPackageName()));
				break;
			}

			for (int i = 0; i < cardPrice.length; i++) {
				cardList.add(cardPrice[i]);
			}
		
			cardAdapter = new ArrayAdapter<String>(g_activity, android.R.layout.simple_spinner_item, cardPrice);
			cardAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			SZF_selectPrice.setAdapter(cardAdapter);

		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {}
		
	};
	
	
	/**
	 * Records the price position and reloads the same type-to-array mapping as SZF_selectItem, so
	 * the price token comes from the array that matches cardIndes.
	 */
	public AdapterView.OnItemSelectedListener SZF_price = new AdapterView.OnItemSelectedListener() {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			priceIndex = position;
			String temp[] ;
			switch(Integer.parseInt(cardIndes)){
			case 0:
				temp = g_activity.getResources().getStringArray(g_activity.getResources().getIdentifier("cardPriceCMCC","array", g_activity.getPackageName()));
				break;
			case 1:
				temp = g_activity.getResources().getStringArray(g_activity.getResources().getIdentifier("cardPriceUnicom","array", g_activity.getPackageName()));
				break;
			case 2:
				temp = g_activity.getResources().getStringArray(g_activity.getResources().getIdentifier("cardPriceTelecom","array", g_activity.getPackageName()));
				break;
			default:
				temp = g_activity.getResources().getStringArray(g_activity.getResources().getIdentifier("cardPriceCMCC","array", g_activity.getPackageName()));
				break;
			}
			
			// Keeps only the text before the first space, and an entry without spaces is used
			// whole; position must be within the reloaded array.
			cardPrices = temp[position].split(" ")[0];
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {}
		
	};
    
    public View.OnClickListener other_back_click = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			setSMSView();
		}
	};
	
    public View.OnClickListener SZF_back_click = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			setOtherView();
		}
	};
    
    /**
     * Switches between the pressed and released back images. Returning false leaves the event
     * unconsumed, so the click listener still fires.
     */
    public View.OnTouchListener other_back_touch = new View.OnTouchListener(){

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			 if(event.getAction()==MotionEvent.ACTION_DOWN){otherBack.setImageDrawable( g_activity.getResources().getDrawable(g_activity.getResources().getIdentifier("chd_dialog_back_02", "drawable", g_activity.getPackageName())));   }
		       else if(event.getAction()==MotionEvent.ACTION_UP){ otherBack.setImageDrawable( g_activity.getResources().getDrawable(g_activity.getResources().getIdentifier("chd_dialog_back_01", "drawable", g_activity.getPackageName()))); } 
		     return false;
		}
    };
    
    public View.OnTouchListener SZF_back_touch = new View.OnTouchListener(){

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			 if(event.getAction()==MotionEvent.ACTION_DOWN){SZF_Back.setImageDrawable( g_activity.getResources().getDrawable(g_activity.getResources().getIdentifier("chd_dialog_back_02", "drawable", g_activity.getPackageName())));   }
		       else if(event.getAction()==MotionEvent.ACTION_UP){ SZF_Back.setImageDrawable( g_activity.getResources().getDrawable(g_activity.getResources().getIdentifier("chd_dialog_back_01", "drawable", g_activity.getPackageName()))); } 
		     return false;
		}
    };
    
    /**
     * Reads the fields, saves them if remembering is on, and rejects input that is missing a
     * number or password. Otherwise it shows the progress dialog and runs the order, billing and
     * check requests off the UI thread.
     */
    public View.OnClickListener SZF_confirm_click = new View.OnClickListener(){

		@Override
		public void onClick(View v) {
			cardPassword = SZF_cardPw.getText().toString();
			cardID = SZF_cardID.getText().toString();
			// Swapping empty text for a marker keeps the saved line at five tokens, so setSZF can
			// split it back by spaces.
			if(cardPassword.equals(""))cardPassword = "cardPassword";
			if(cardID.equals(""))cardID = "cardID";
			// Saving happens before validation, so a rejected attempt is still stored, including
			// its markers.
			if(isCheck){
				WriteFile(SAVECARD, cardID+" "+cardPassword+" "+cardIndes+" "+String.valueOf(priceIndex)+" "+cardPrices);
			}
			if(cardPassword.equals("cardPassword")|| cardID.equals("cardID")){
				// Uses the resource-id overload of makeText, so the string id from getIdentifier
				// is resolved to text.
				Toast.makeText(g_activity, g_activity.getResources().getIdentifier("loseIDorPASS", "string", g_activity.getPackageName()), Toast.LENGTH_SHORT).show();
				waitCheck.dismiss();
			}
			else{
				waitCheck.show();
				// 下单、扣费，等待后查询结果
				new Thread(new Runnable(){

					@Override
					public void run() {
						Message msg = new Message();
						Bundle bundle = new Bundle();
						String url = m_bul.getSZFOrderURL() ;
						// The order and billing requests both carry the same four card parameters,
						// appended after the base URL's own query.
						url = url + "&cardTypeCombine=" + cardIndes + "&card_price=" + cardPrices + "&card_number=" + cardID + "&card_password=" + cardPassword ;
						HTTP.setURL(url);
						String purchases_id = HTTP.executeGet();
						// getPurchase pulls the purchase id out of the raw response; an empty id
						// means the order failed and goes to the PAYFAIL branch.
						purchases_id = BillingURL.getPurchase(purchases_id);
						if(!purchases_id.equals("")){
							url =  m_bul.getSZFBillingURL(purchases_id);
							url = url + "&cardTypeCombine=" + cardIndes + "&card_price=" + cardPrices + "&card_number=" + cardID + "&card_password=" + cardPassword ;
							HTTP.setURL(url);
							// The billing response is reduced the same way, and the non-empty
							// value it yields becomes the key for the status check.
							String resault = BillingURL.getPurchase(HTTP.executeGet());
							if(resault.equals("")){
								msg.what = PAYFAIL ;
								waitHandler.sendMessage(msg);
							}
							else{
								url = m_bul.getSZFCheckURL(resault) ;
								HTTP.setURL(url);
								try {
									// The status is checked once, 3000 ms after billing; an
									// interrupt only prints its trace and the check still runs.
									Thread.sleep(3000);
								} catch (InterruptedException e) {
									e.printStackTrace();
								}
								// Success needs the response to equal "SUCCESS" exactly; any other
								// text, including an empty or error reply, is reported as PAYFAIL.
								if(HTTP.executeGet().equals("SUCCESS")){
									msg.what = PAYSUCCESS;
									waitHandler.sendMessage(msg);
								}
								else{
									msg.what = PAYFAIL;
									waitHandler.sendMessage(msg);
								}
							}
						}
						else{
							msg.what = PAYFAIL;
							waitHandler.sendMessage(msg);
						}
					}
				}).start();
			}
		}
	};

	/* 初始化界面 */
	public billingDialog(Activity context, BillingURL BUL, boolean isSZF, GLBillingCallBack billingCallback) {
		// Uses the app's "dialog" style, looked up by name. Paths, callback, activity and handler
		// are assigned before a screen is built because both screen builders read them.
		// requestWindowFeature must come before setContentView, which the screen builders call.
		super(context, context.getResources().getIdentifier("dialog", "style", context.getPackageName()));
		g_billingDialog = this;
		HTTP = new HttpRequest();
		m_bul = BUL;
		String path = context.getFilesDir().getAbsolutePath();
		SAVECARD = path+"/cardInfo.info";
	    SAVEPROMPT = path+"/isPrompt.cc";
		__billingCallback = billingCallback;
		g_activity = context;
		waitHandler = new WaiteHandler();
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		isPrompt =isFileExist(SAVEPROMPT);
		setCancelable(false);
		
		if(isSZF){
			setSZF(isSZF);
		}else{
			setOtherView();
		}
		ViewGroup.LayoutParams params = getWindow().getAttributes();
		
		Display d = g_activity.getWindowManager().getDefaultDisplay();
		// This runs after the first screen is built, so it only affects setSZF calls made later,
		// such as opening the card screen from the choice screen.
		if(d.getWidth() > 854){
			changeDialog = 1;
		}else{
			changeDialog = 2;
		}
		int height = d.getHeight();
		int width = d.getWidth();
		// Height is 90% of the display, and width follows from it at a 27:18 ratio rather than
		// from the display width. For example, a 720 px display gives a height of 720 - 72 = 648
		// and a width of 648 * 27 / 18 = 972.
		height = height - height / 10;
		width = height * 27 / 18;
		params.height = height;
		params.width = width;
	}

	/* 充值反馈到界面 */
	public void SZFresult(int index) {
		switch (index) {
		case 1:
			Toast.makeText(g_activity, g_activity.getResources().getIdentifier("success", "string", g_activity.getPackageName()), Toast.LENGTH_LONG).show();
			waitCheck.dismiss();
			break;
		case 2:
			Toast.makeText(g_activity, g_activity.getResources().getIdentifier("payFail", "string", g_activity.getPackageName()), Toast.LENGTH_LONG).show();
			waitCheck.dismiss();
			break;
		case 3:
			Toast.makeText(g_activity, g_activity.getResources().getIdentifier("network_error", "string", g_activity.getPackageName()), Toast.LENGTH_LONG).show();
			waitCheck.dismiss();
			break;
		case 4:
			Toast.makeText(g_activity, g_activity.getResources().getIdentifier("order_error", "string", g_activity.getPackageName()), Toast.LENGTH_LONG).show();
			waitCheck.dismiss();
			break;
		}
	}

	public View.OnTouchListener SZF_confirm_touch = new View.OnTouchListener() {

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				SZF_confirm.setBackgroundDrawable(g_activity.getResources().getDrawable(g_activity.getResources().getIdentifier("chd_an2", "drawable", g_activity.getPackageName())));
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				SZF_confirm.setBackgroundDrawable(g_activity.getResources().getDrawable(g_activity.getResources().getIdentifier("chd_an1", "drawable", g_activity.getPackageName())));
			}
			return false;
		}
	};

	/**
	 * Literal replacement of every occurrence, so "{d}" in "{d} and {d}" is replaced twice.
	 */
	public static String setString(String s, String Rs, String Rp) {

		return s.replace(Rs, Rp);
	}

	public static TextView otherInfo;
	public static TextView AlipayButton;
	public static TextView CMCCButton;
	public static LinearLayout smsLogo;
	public View.OnClickListener CMCC_ocl = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			dismiss();
		}

	};

	public View.OnClickListener Alipay_ocl = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			setOtherView();
		}

	};

	public View.OnClickListener cancel_ocl = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			dismiss();
		}

	};

	public View.OnTouchListener Alipay_otl = new View.OnTouchListener() {

		@Override
		public boolean onTouch(View v, MotionEvent event) {

			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				AlipayButton.setBackgroundDrawable(g_activity.getResources().getDrawable(g_activity.getResources().getIdentifier("chd_botton_other_002", "drawable", g_activity.getPackageName())));
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				AlipayButton.setBackgroundDrawable(g_activity.getResources().getDrawable(g_activity.getResources().getIdentifier("chd_botton_other_001", "drawable", g_activity.getPackageName())));
			}

			return false;
		}
	};
	public View.OnTouchListener CMCC_otl = new View.OnTouchListener() {

		@Override
		public boolean onTouch(View v, MotionEvent event) {

			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				CMCCButton.setBackgroundDrawable(g_activity.getResources().getDrawable(g_activity.getResources().getIdentifier("chd_dialog_ok_02", "drawable", g_activity.getPackageName())));
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				CMCCButton.setBackgroundDrawable(g_activity.getResources().getDrawable(g_activity.getResources().getIdentifier("chd_dialog_ok_01", "drawable", g_activity.getPackageName())));
			}

			return false;
		}
	};

	public static View smsView;
	public static ImageView cmccD;
	public static ImageView cmccU;
	public static ImageView cancelButton;
	public static ImageView logoTemp;
	public static ImageView otherBack;
	public static ImageView otherCancel;
	public static ImageView otherPay1;
	public static ImageView otherPay2;
	public static View szfView;

	/**
	 * Builds the card screen. The progress dialog is created here only if none exists yet, and
	 * isSZF true replaces the back arrow with a logo and gives it no click handling. A saved card
	 * file, if present, refills the fields and spinners and checks the remember box.
	 */
	public void setSZF(final boolean isSZF) {
		if (bgMap != null)
			bgMap.recycle();
		bg = null;
		bgMap = BitmapFactory.decodeResource(g_activity.getResources(), g_activity.getResources().getIdentifier("chd_szf_background", "drawable", g_activity.getPackageName()));
		bg = new BitmapDrawable(bgMap);
		smsView = null;
		// smsView is released and a collection is requested before the next layout is inflated.
		System.gc();
		
		Toast.makeText( g_activity, g_activity.getResources().getIdentifier("promat_card", "string", g_activity.getPackageName()), Toast.LENGTH_SHORT).show();
		
		if(changeDialog == 1){
			smsView = getLayoutInflater().inflate(g_activity.getResources().getIdentifier("chd_szf_dialog_large", "layout", g_activity.getPackageName()), null);
		}
		else{
			smsView = getLayoutInflater().inflate(g_activity.getResources().getIdentifier("chd_szf_dialog_small", "layout", g_activity.getPackageName()), null);
		}
		
		smsView.setBackgroundDrawable(bg);
		
		setContentView(smsView);
		
		if(waitCheck == null){
			waitCheck = new ProgressDialog(g_activity);
			waitCheck.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			waitCheck.setMessage(g_activity.getResources().getString(g_activity.getResources().getIdentifier("waitInfo", "string", g_activity.getPackageName())));
			waitCheck.setCancelable(false);
			waitCheck.setIndeterminate(false);
		}
		cardList = new ArrayList<String>();

		SZF_Cancel = (ImageView) findViewById(g_activity.getResources().getIdentifier("SZF_cancel", "id", g_activity.getPackageName()));
		SZF_Cancel.setClickable(true);
		SZF_Cancel.setOnClickListener(SZF_Cancel_click);

		SZF_Back = (ImageView) findViewById(g_activity.getResources().getIdentifier("SZF_back", "id", g_activity.getPackageName()));
		if (isSZF) {
			SZF_Back.setImageDrawable(g_activity.getResources().getDrawable(g_activity.getResources().getIdentifier("chd_gl_logo", "drawable", g_activity.getPackageName())));
		}
		else {
			SZF_Back.setClickable(true);
			SZF_Back.setOnClickListener(SZF_back_click);
			SZF_Back.setOnTouchListener(SZF_back_touch);
		}

		String info = g_activity.getString(g_activity.getResources().getIdentifier("cardpayinfo", "string", g_activity.getPackageName()));
		info = setString(info, "{d}", m_bul.itemPrice);
		
		SZF_info = (TextView) findViewById(g_activity.getResources().getIdentifier("textView8", "id", g_activity.getPackageName()));
		SZF_info.setText(info);

		SZF_confirm = (TextView) findViewById(g_activity.getResources().getIdentifier("confirm", "id", g_activity.getPackageName()));
		SZF_confirm.setClickable(true);
		SZF_confirm.setOnClickListener(SZF_confirm_click);
		SZF_confirm.setOnTouchListener(SZF_confirm_touch);

		SZF_selectPrice = (Spinner) findViewById(g_activity.getResources().getIdentifier("SZF_price", "id", g_activity.getPackageName()));
		SZF_selectPrice.setOnItemSelectedListener(SZF_price);
		
		SZF_selectCard = (Spinner) findViewById(g_activity.getResources().getIdentifier("SZF_select", "id", g_activity.getPackageName()));
		SZF_selectCard.setOnItemSelectedListener(SZF_selectItem);

		SZF_cardID = (EditText) findViewById(g_activity.getResources().getIdentifier("cardNum", "id", g_activity.getPackageName()));
		SZF_cardPw = (EditText) findViewById(g_activity.getResources().getIdentifier("cardPassword", "id", g_activity.getPackageName()));

		remember_cardInfo = (CheckBox)findViewById(g_activity.getResources().getIdentifier("rememberNum", "id", g_activity.getPackageName()));
		remember_cardInfo.setOnCheckedChangeListener(rem_card_info);
		
		// The saved line is "cardID cardPassword type priceIndex price" as the confirm listener
		// writes it; for example, "123 456 1 2 50" restores type 1, price position 2 and price 50.
		String[] temp1 = null ;
		if(isFileExist(SAVECARD)){
			temp1  = ReadFile(SAVECARD).split(" ");
			if(temp1 != null){
				cardID = temp1[0];
				cardPassword = temp1[1];
				cardIndes = temp1[2];
				priceIndex = Integer.parseInt(temp1[3]) ;
				cardPrices = temp1[4] ;
			}
			// Markers saved for empty fields are not shown back in the text boxes.
			if(!cardID.equals("cardID")) SZF_cardID.setText(cardID);
			if(!cardPassword.equals("cardPassword")) SZF_cardPw.setText(cardPassword);
			SZF_selectCard.setSelection(Integer.parseInt(cardIndes), true);
			// The price adapter is rebuilt here from the restored type so that price position
			// priceIndex exists before it is selected.
			switch(Integer.parseInt(cardIndes)){
			case 0:
				cardPrice = g_activity.getResources().getStringArray(g_activity.getResources().getIdentifier("cardPriceCMCC","array", g_activity.getPackageName()));
				break;
			case 1:
				cardPrice = g_activity.getResources().getStringArray(g_activity.getResources().getIdentifier("cardPriceUnicom","array", g_activity.getPackageName()));
				break;
			case 2:
				cardPrice = g_activity.getResources().getStringArray(g_activity.getResources().getIdentifier("cardPriceTelecom","array", g_activity.getPackageName()));
				break;
			default:
				cardPrice = g_activity.getResources().getStringArray(g_activity.getResources().getIdentifier("cardPriceCMCC","array", g_activity.getPackageName()));
				break;
			}
			
			for (int i = 0; i < cardPrice.length; i++) {
				cardList.add(cardPrice[i]);
			}

			cardAdapter = new ArrayAdapter<String>(g_activity, android.R.layout.simple_spinner_item, cardPrice);
			cardAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			SZF_selectPrice.setAdapter(cardAdapter);
			SZF_selectPrice.setSelection(priceIndex, true);
			// Setting the box to checked fires rem_card_info when its state changes, which turns
			// saving on.
			remember_cardInfo.setChecked(true);
		}
		else {
			remember_cardInfo.setChecked(false);
		}
	}

	/**
	 * Builds the choice screen. It always makes a new progress dialog, shows the logo in place of
	 * the back arrow, and wires one option to the card screen, the other to the callback, and
	 * cancel to finishing the activity.
	 */
	public void setOtherView() {
		if (bgMap != null)
			bgMap.recycle();
		bg = null;
		bgMap = BitmapFactory.decodeResource(g_activity.getResources(), g_activity.getResources().getIdentifier("chd_other_background", "drawable", g_activity.getPackageName()));
		bg = new BitmapDrawable(bgMap);
		smsView = null;
		System.gc();
		smsView = getLayoutInflater().inflate(g_activity.getResources().getIdentifier("chd_other_dialog", "layout", g_activity.getPackageName()), null);
		smsView.setBackgroundDrawable(bg);
		setContentView(smsView);

		otherBack = (ImageView) findViewById(g_activity.getResources().getIdentifier("other_back", "id", g_activity.getPackageName()));

		waitCheck = new ProgressDialog(g_activity);
		waitCheck.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		waitCheck.setMessage(g_activity.getResources().getString(g_activity.getResources().getIdentifier("waitInfo", "string", g_activity.getPackageName())));
		waitCheck.setCancelable(false);
		waitCheck.setIndeterminate(false);

		otherBack.setImageDrawable(g_activity.getResources().getDrawable(g_activity.getResources().getIdentifier("chd_gl_logo", "drawable", g_activity.getPackageName())));
		otherCancel = (ImageView) findViewById(g_activity.getResources().getIdentifier("other_cancel", "id", g_activity.getPackageName()));
		otherCancel.setClickable(true);
		otherCancel.setOnClickListener(other_Cancel_click);
		
		otherPay1 = (ImageView) findViewById(g_activity.getResources().getIdentifier("other_pay_1", "id", g_activity.getPackageName()));
		otherPay1.setClickable(true);
		otherPay1.setOnClickListener(other_pay1_click);
		
		otherPay2 = (ImageView) findViewById(g_activity.getResources().getIdentifier("other_pay_2", "id", g_activity.getPackageName()));
		otherPay2.setClickable(true);
		otherPay2.setOnClickListener(other_pay2_click);
		

		String info = g_activity.getString(g_activity.getResources().getIdentifier("item_info", "string", g_activity.getPackageName()));

		// The item_info text takes the price at "{d}" and the item name at "{s}".
		info = setString(info, "{d}", m_bul.itemPrice);
		info = setString(info, "{s}", m_bul.itemName);
		otherInfo = (TextView) findViewById(g_activity.getResources().getIdentifier("other_payInfo", "id", g_activity.getPackageName()));
		otherInfo.setText(info);
	}

	public void setSMSView() {
	}

	/**
	 * Creates any missing parent directories and the file, then replaces the file's content with
	 * data in the platform's default charset. Exceptions are swallowed and the method returns true
	 * in every case.
	 */
	public static boolean WriteFile(String filename, String data) {
			
			try {
				File myFile = new File(filename);
				if (!myFile.exists()) {
					File myFile1 = new File(myFile.getParent());
					myFile1.mkdirs();
					myFile.createNewFile();
				}
		    }catch (Exception e) {
		    	
		
			}
			try {
				FileOutputStream fOut = new FileOutputStream(filename);
				OutputStreamWriter myOutWriter = new OutputStreamWriter(fOut);
				myOutWriter.append(data);
				myOutWriter.flush();
				myOutWriter.close();
				fOut.close();
			} catch (Exception e) {
				
				
			}
			
			return true;
	}
	/**
	 * Does nothing when the file does not exist.
	 */
	public static void deleteFile(String Filename){
		File f = new File(Filename);
		if(f.exists()){
			f.delete();
		}
	}
	/**
	 * Reads the file into a buffer sized to its length and decodes it with the default charset. It
	 * returns null if any exception occurs, for example when the file cannot be opened.
	 */
	public static String ReadFile(String filename) {

			String data = null;
			try {
	
				File myFile = new File(filename);
				byte[] buffer = new byte[(int) myFile.length()];
			
				FileInputStream fin = new FileInputStream(myFile);
				fin.read(buffer);
				
				fin.close();
				data = new String(buffer);
			} catch (Exception e) {
				
			}
			return data;
	}
	/**销毁创建的控件  */    
	public static void destoryDialog(){
		// Dismisses the remember notice, the progress dialog and the last constructed dialog,
		// skipping any that were never created.
		if(remDialog != null)remDialog.dismiss();
		if(waitCheck !=null) waitCheck.dismiss();
		if(g_billingDialog != null)g_billingDialog.dismiss();
	}
	/**
	 * Used both for the one-time notice flag and to decide whether setSZF restores saved card
	 * fields.
	 */
	public static boolean isFileExist(String Filename){
		File f = new File(Filename);
		return f.exists()?true:false;
		
	}

	/**
	 * An inner class, so handleMessage can call the enclosing dialog's SZFresult. The no-argument
	 * constructor binds to the looper of the thread that creates it, which is the thread running
	 * the billingDialog constructor.
	 */
	class WaiteHandler extends Handler {
		public WaiteHandler() {
		}

		public WaiteHandler(Looper L) {
			super(L);
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			int index = msg.what;
			SZFresult(index);
		}
	}
}
