/*
 * Single-method callback interface that an implementer provides to handle exiting the game.
 */
package com.gl.mul.billing;

public interface ExitCallBack
{
	/**
	 * 退出游戏回调
	 */
	public void exitGame();
}
