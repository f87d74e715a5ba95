/*
 * Notified when the user backs out of the more-games web view.
 */
package com.gl.mul.billing;

public interface ShowMoreGameCallBack 
{
	/**
	 * 更多游戏回调
	 */
	public void SMG_CallBack();
}
