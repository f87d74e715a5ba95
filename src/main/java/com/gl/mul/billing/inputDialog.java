/*
 * Shows a code-entry dialog whose background, layout, buttons and pressed-state images are all
 * looked up by resource name at run time, so no generated resource class is referenced. The
 * constructor stores the activity and callback, then setInputDialog builds the view, sizes the
 * window and wires the buttons. Tapping OK dismisses the dialog and passes the entered text to the
 * callback, while Cancel only dismisses it.
 */
package com.gl.mul.billing;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

public class inputDialog extends Dialog{
	public Activity g_activity;
	public static BitmapDrawable bg;
	public static Bitmap bgMap;
	public inputDialog t=this;
	public static interface inputCallBack{
		public void getInput(String cdKey);
	}
	/**
	 * Static, so every instance shares it: the OK button of any inputDialog calls the callback
	 * passed to the most recently constructed one.
	 */
	private static inputCallBack g_callback;
	private View inputDialogView;
	
	public inputDialog(Context context,inputCallBack callback) {
		super(context,
				context.getResources().getIdentifier("dialog","style",context.getPackageName()));
		g_activity = (Activity) context;
		g_callback=callback;
		setInputDialog();
	}
	public void setInputDialog(){
		WindowManager.LayoutParams lay = this.getWindow().getAttributes();
		// bgMap is static, so building another dialog recycles the bitmap decoded for an earlier
		// instance before a fresh copy is decoded.
		if(bgMap!=null)
		bgMap.recycle();
		bg=null;
		bgMap = BitmapFactory.decodeResource(g_activity.getResources(), 
				g_activity.getResources().getIdentifier("cn_billing_cdkey_bg","drawable",g_activity.getPackageName()));
		bg = new BitmapDrawable(bgMap);
		inputDialogView=null;System.gc();        
        inputDialogView= getLayoutInflater().inflate(
                g_activity.getResources().getIdentifier("cn_billing_input_cdkey","layout",g_activity.getPackageName()), null);
        inputDialogView.setBackgroundDrawable(bg);       
        this.setContentView(inputDialogView);
        Display d = g_activity.getWindowManager().getDefaultDisplay();
        int h = d.getHeight();
        int w = d.getWidth();
        // Width is nine tenths of the screen and height is half that width, using integer steps:
        // an 800-pixel-wide display gives w = 720 and h = 360. The screen height read above is
        // replaced.
        w -= w/10;
        h=(int) (w/2f);
        lay.height=h;
        lay.width=w;
		
        final ImageView btn_ok=(ImageView) findViewById(g_activity.getResources().getIdentifier("btn_OK","id",g_activity.getPackageName()));
        final EditText txt_input=(EditText) findViewById(g_activity.getResources().getIdentifier("txt_input","id",g_activity.getPackageName()));
        final ImageView btn_cancel=(ImageView) findViewById(g_activity.getResources().getIdentifier("btn_cancel","id",g_activity.getPackageName()));
        btn_ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				txt_input.getText().toString();
				// The dialog is dismissed first, and the callback then runs with the field's
				// current text, which may be empty.
				t.dismiss();
				g_callback.getInput(txt_input.getText().toString());
			}
		});
        btn_ok.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction() == MotionEvent.ACTION_DOWN){
					btn_ok.setImageDrawable(g_activity.getResources().getDrawable(g_activity.getResources().getIdentifier("cn_billing_ok_down","drawable",g_activity.getPackageName())));
				}else if(event.getAction() == MotionEvent.ACTION_UP){
					btn_ok.setImageDrawable(g_activity.getResources().getDrawable(g_activity.getResources().getIdentifier("cn_billing_ok_up","drawable",g_activity.getPackageName())));
				}
				// Returning false leaves the event unconsumed, so the click listener above still
				// fires after the pressed image is swapped.
				return false;
			}
		});
        btn_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
	}
	
}
