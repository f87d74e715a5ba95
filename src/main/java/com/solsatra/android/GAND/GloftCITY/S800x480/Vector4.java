package com.solsatra.android.GAND.GloftCITY.S800x480;

/**
 * A point or direction of four components (x, y, z, w), as Matrix4 multiplies it; the no-argument
 * constructor leaves them all 0.
 */
public class Vector4
{
	/**
	 * Always length 4, one slot per component.
	 */
	public float[] p = new float[4];

	public Vector4()
	{
	}
}
