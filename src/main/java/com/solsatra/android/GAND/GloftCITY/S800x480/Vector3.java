/*
 * Holds three float components in p; the no-argument constructor leaves p as a zero-filled array
 * of length three.
 */
package com.solsatra.android.GAND.GloftCITY.S800x480;

import com.solsatra.android.wrapper.Utils;

import java.io.InputStream;

public class Vector3 
{
	
	public float[]p = new float[3];
	public Vector3(float x,float y,float z)
	{
		p = new float[]{x, y, z};
	}
	
	public Vector3()
	{
		
	}
	public static final InputStream GetResourceAsStream(Class c, String name){
		return Utils.getResourceAsStream( name);
	}
	
}
