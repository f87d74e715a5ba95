/*
 * Callback that carries a request code, a result code and the returned Intent.
 */
package com.gl.mul.billing;

import android.content.Intent;

public interface BUCallBack {
  public void BUResult(int requestCode, int resultCode, Intent data);
}
