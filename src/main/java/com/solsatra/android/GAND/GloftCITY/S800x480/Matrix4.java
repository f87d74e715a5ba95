/*
 * A 4×4 float matrix stored row by row in p, with products, sum, transpose and axis rotation
 * builders. Vectors are treated as rows, so Multiply(Vector4) gives v·M and, for A.Multiply(B), a
 * row vector is carried through A first and B second. Multiply(Matrix4) and Add only read their
 * operands and return new matrices.
 */
package com.solsatra.android.GAND.GloftCITY.S800x480;

import java.io.InputStream;

public class Matrix4
{
	static final int SIZE = 4;
	public float p[][];
	
	public Matrix4()
	{
		p = new float[SIZE][SIZE];
	}
	
	/**
	 * Keeps the caller's array itself, so later edits on either side show in both; Transpose later
	 * swaps in a new array.
	 */
	public Matrix4(float A[][])
	{
		p = A;
	}
	
	/**
	 * Sets only the diagonal to 1, so the result is an identity only on a fresh or zeroed matrix.
	 */
	public void SetToIdentity()
	{
		for(int i = 0; i < p.length; ++i)
		{
			p[i][i] = 1.0f;
		}
	}
	
	public void Transpose()
	{
		float newP[][] = new float[4][4];
		for(int i = 0; i < SIZE; ++i)
			for(int j = 0; j < SIZE; ++j)
				newP[j][i] = p[i][j];
		p = newP;
	}
	
	public Matrix4 Multiply(Matrix4 matrix)
	{
		Matrix4 res = new Matrix4();
		for(int i = 0; i < SIZE; ++i)
		{
			for(int j = 0; j < SIZE; ++j)
			{
				float sum = 0.0f;
				for(int k = 0; k < SIZE; ++k)
					sum += p[i][k] * matrix.p[k][j];
				
				res.p[i][j] = sum;
			}
		}
		
		return res;
	}
	
	/**
	 * res[i] sums v[j]·p[j][i]. With GetZRotMat(π/2), where cos is about 0 and sin about 1,
	 * (1,0,0,1) maps to about (0,1,0,1).
	 */
	public Vector4 Multiply(Vector4 v)
	{
		Vector4 res = new Vector4();
		for(int i = 0; i < SIZE; ++i)
		{
			float sum = 0.0f;
			for(int j = 0; j < SIZE; ++j)
				sum += v.p[j] * p[j][i];	
			
			res.p[i] = sum;
		}				
		return res;
	}
	
	/**
	 * res must be a separate object from v, since entries written early would enter later sums.
	 */
	public Vector4 Multiply(Vector4 v, Vector4 res)
	{
		for(int i = 0; i < SIZE; ++i)
		{
			float sum = 0.0f;
			for(int j = 0; j < SIZE; ++j)
				sum += v.p[j] * p[j][i];	
			
			res.p[i] = sum;
		}				
		return res;
	}
	
	public Matrix4 Add(Matrix4 matrix)
	{
		Matrix4 res = new Matrix4();
		for(int i = 0; i < SIZE; ++i)
			for(int j = 0; j < SIZE; ++j)
				res.p[i][j] = p[i][j] + matrix.p[i][j];
				
		return res;
	}
	
    static Matrix4 GetXRotMat(float phi)
    {
    	float p[][] = {{1.0f, 0.0f, 0.0f, 0.0f},
			    		{0.0f, (float)Math.cos(phi), (float)Math.sin(phi), 0.0f},
			    		{0.0f, (float)-Math.sin(phi), (float)Math.cos(phi), 0.0f},
			    		{0.0f, 0.0f, 0.0f, 1.0f}};
    	return new Matrix4(p);
    }
	
    static Matrix4 GetYRotMat(float phi)
    {
    	float p[][] = {{(float)Math.cos(phi), 0.0f, (float)-Math.sin(phi), 0.0f},
			    		 {0.0f,					 1.0f,		    			  0.0f, 0.0f},
			    		 {(float)Math.sin(phi), 0.0f, (float)Math.cos(phi), 0.0f},
			    		 {0.0f, 0.0f, 0.0f, 1.0f}};
    	return new Matrix4(p);
    }
	
    static Matrix4 GetZRotMat(float phi)
    {
    	float p[][] = {{(float)Math.cos(phi), (float)Math.sin(phi), 0.0f, 0.0f},
			    		 {(float)-Math.sin(phi), (float)Math.cos(phi), 0.0f, 0.0f},
			    		 {0.0f, 0.0f, 1.0f, 0.0f},
			    		 {0.0f, 0.0f, 0.0f, 1.0f}};
    	return new Matrix4(p);
    }
    
    static final public InputStream GetResourceAsStream(Class clazz, String res)
	{
		return com.solsatra.android.wrapper.Utils.getResourceAsStream(res);
	}
}
