/*
 * Two host callbacks, each given the current Activity.
 */
package com.gl.mul.billing;

import android.app.Activity;

public abstract interface LogoCallBack
{
   public abstract void JScmcc_logo(Activity paramActivity);

   public abstract void Telecom_logo(Activity paramActivity);
}
