/*
 * Callback interface reporting how an Alipay payment ended: success, failure or cancellation.
 */
package com.gl.alipay.billing;

public interface AlipayCallBacK {
  /** 支付成功 */
  public void Alipay_success();

  /** 支付失败 */
  public void Alipay_fail();

  /** 支付取消 */
  public void Alipay_cancel();
}
