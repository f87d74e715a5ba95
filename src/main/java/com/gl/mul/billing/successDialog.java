/*
 * Shows a full-screen confirmation dialog whose background, layout and button images are resolved
 * by resource name at run time. The constructor keeps the activity and callback and builds the
 * view at once. Tapping the single button dismisses the dialog and then runs the success callback.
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
import android.widget.ImageView;

public class successDialog extends Dialog {
	public Activity g_activity;
	public Bitmap bgMap;
	public BitmapDrawable bg;
	public View successDialogView;
	public successDialog g_successDialog=this;
	public static interface successCallBack{
		public void success();
	}
	/**
	 * Static, so it holds the callback given to the latest successDialog, and every instance's
	 * button calls that one.
	 */
	private static successCallBack g_success;
	public successDialog(Context context,successCallBack sc) {
		super(context,context.getResources().getIdentifier("dialog","style",context.getPackageName()));
		g_activity=(Activity)context;
		g_success=sc;
		setSuccessDialog();
	}
	
	public void setSuccessDialog(){
		
		WindowManager.LayoutParams lay = this.getWindow().getAttributes();
		// bgMap is per instance and is still null on the first call, so a bitmap is recycled only
		// if setSuccessDialog runs again on the same dialog.
		if(bgMap!=null)
		bgMap.recycle();
		bg=null;
		bgMap = BitmapFactory.decodeResource(g_activity.getResources(),
				g_activity.getResources().getIdentifier("cn_billing_exchangesucessful_bg","drawable",g_activity.getPackageName()));
		bg = new BitmapDrawable(bgMap);
		successDialogView=null;
		System.gc();
		successDialogView= getLayoutInflater().inflate(
                g_activity.getResources().getIdentifier("cn_billing_exchangesucessful","layout",g_activity.getPackageName()), null);
		successDialogView.setBackgroundDrawable(bg);
		this.setContentView(successDialogView);
		Display d = g_activity.getWindowManager().getDefaultDisplay();
		int h = d.getHeight();
		int w = d.getWidth();
		// Unlike the input dialog, the window takes the full display width and height.
		lay.height=h;
		lay.width=w;
		final ImageView btn_success=(ImageView) findViewById(g_activity.getResources().getIdentifier("btn_success","id",g_activity.getPackageName()));
		btn_success.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				g_successDialog.dismiss();
				g_success.success();
				
			}
		});
		btn_success.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if(event.getAction() == MotionEvent.ACTION_DOWN){
					btn_success.setImageDrawable(g_activity.getResources().getDrawable(g_activity.getResources().getIdentifier("cn_billing_backgame_down","drawable",g_activity.getPackageName())));
				}else if(event.getAction() == MotionEvent.ACTION_UP){
					btn_success.setImageDrawable(g_activity.getResources().getDrawable(g_activity.getResources().getIdentifier("cn_billing_backgame_up","drawable",g_activity.getPackageName())));
				}
				// Returning false leaves the touch unconsumed, so the click listener still runs
				// after the image switches between the down and up drawables.
				return false;
			}
		});
        
	}

}
