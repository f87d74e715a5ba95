/*
 * Turns decoded images and raw ARGB pixel arrays into OpenGL ES textures behind a MIDP-style Image
 * API. Each createImage path that decodes a Bitmap goes through createBitmapImage, which copies
 * the pixels into a buffer from ASprite and passes them to the int[] constructor. That constructor
 * uploads the texture at once with the GL10 from Canvas.getGL(); when that is null, no texture is
 * made and every size is zero. Depending on GLLibConfig and GLLib settings, the pixels are padded
 * to power-of-two sizes and then packed as dithered RGBA5551, as RGBA4444 or as 8-bit RGBA. The
 * texture name lives in the texture array and is released only by deleteTexture.
 */
package com.solsatra.android.GAND.GloftCITY.S800x480;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.solsatra.android.wrapper.Utils;

import java.io.IOException;
import java.io.InputStream;
import java.nio.IntBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public class Image
{
	/**
	 * Single-element array that glGenTextures fills with the GL texture name; it stays 0 when no
	 * GL was available.
	 */
	protected int[]  texture;
	public int m_imgWidth;
	public int m_imgHeight;
	/**
	 * Texture sizes can differ from m_imgWidth/m_imgHeight when power-of-two padding applies, and
	 * nbPixel and every row stride in the constructor use these values, not the image size.
	 */
	public final int m_textureWidth;
	public final int m_textureHeight;
	private Bitmap m_bitmap;
	
	public static Image createImage(byte[] imageData, int imageOffset, int imageLength)
	{
		Bitmap b = BitmapFactory.decodeByteArray(imageData, imageOffset, imageLength);
		return createBitmapImage(b);
	}

	public static Image createImage(Image source)
	{
		// Returns the same instance rather than a copy, so both references share one texture.
		return source;
	}

	public static Image createImage(Image image, int x, int y, int width, int height, int transform)
	{
		return image;
	}

	public static Image createImage(InputStream stream)
	{
		Bitmap b = BitmapFactory.decodeStream(stream);
		return createBitmapImage(b);
	}

	public static Image createImage(int width, int height)
	{
		Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		return createBitmapImage(b);
	}
	
	/**
	 * Copies the bitmap's pixels row by row, with a stride equal to its width, into a buffer from
	 * ASprite.GetPixelBuffer_int, then builds the texture from that buffer.
	 */
	private static Image createBitmapImage(Bitmap b)
	{
		// BitmapFactory returns null when it cannot decode, and a null bitmap throws
		// NullPointerException here.
		int width = b.getWidth();
		int height = b.getHeight();
		int[] RGB = ASprite.GetPixelBuffer_int(null);
		b.getPixels(RGB,0,width,0,0,width,height);
		return new Image(RGB,width, height);
	}

	public static Image createImage(String name) throws IOException
	{
		// Resolves the resource through the static GLLib instance, which must already be set.
		InputStream is = GLLib.s_gllib_instance.GetResourceAsStream(name);
		Bitmap b = BitmapFactory.decodeStream(is);
		return createBitmapImage(b);
	}

	public static Image createRGBImage(int[] rgb, int width, int height, boolean processAlpha)
	{
		return new Image(rgb,width, height);
	}

	public Graphics getGraphics()
	{
		return new Graphics();
	}
	
	public int getWidth()
	{
		return m_imgWidth;
	}
	
	public int getHeight()
	{
		return m_imgHeight;
	}
	
	public void getRGB(int[] rgbData, int offset, int scanlength, int x, int y, int width, int height)
	{
		// Copies pixels only while a bitmap is held; otherwise rgbData is left untouched.
		if(m_bitmap!=null){
			m_bitmap.getPixels(rgbData, offset, scanlength, x, y, width, height);
		}
		
	}

	public boolean isMutable()
	{
		return false;
	}
	
	public Image(javax.microedition.lcdui.Image img)
	{
		// The temporary Image's texture array is taken by reference, so this object and the
		// temporary share one GL texture name.
		Image image = createBitmapImage( img.getBitmap() );
		this.texture = image.texture;
		this.m_imgWidth = image.m_imgWidth;
		this.m_imgHeight = image.m_imgHeight;
		this.m_textureWidth = image.m_textureWidth;
		this.m_textureHeight = image.m_textureHeight;
	}
	
	public Image(int[] rgb, int width, int height)
	{
		GL10 gl = Canvas.getGL();

		this.texture = new int[1];

		if( gl == null )
		{
			Log.e("OPEN_GL","Failed to load resource.  Context/GL is NULL");
			m_textureWidth = m_textureHeight = m_imgWidth = m_imgHeight = 0;
		}
		else
		{
			m_imgWidth = width;
			m_imgHeight = height;

			// enable texturing
	        gl.glEnable( GL10.GL_TEXTURE_2D );

	        // Bind to texture
	        gl.glGenTextures( 1, texture, 0 );
	        // getTexture reads texture[0], which glGenTextures has just filled, so these two calls
	        // must stay in this order.
	        gl.glBindTexture( GL10.GL_TEXTURE_2D, this.getTexture() );

	        // Scaling down
	        gl.glTexParameterf( GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER,  ((GLLib.OGLES_IsTexLinearFilterEnabled())? GL10.GL_LINEAR : GL10.GL_NEAREST ));
	        // Scaling up
	        gl.glTexParameterf( GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER,  ((GLLib.OGLES_IsTexLinearFilterEnabled())? GL10.GL_LINEAR : GL10.GL_NEAREST ));

	        //GL10.GL_WRAP_T
	        gl.glTexParameterf( GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T, GL10.GL_CLAMP_TO_EDGE );

	        // if needed (or forced), create POW2 texture
	        if( GLLibConfig.ANDROID_OGLES_FORCE_POW2_TEXTURES &&
	        		( width != GLLib.Math_GetNearestPow2(width) || height != GLLib.Math_GetNearestPow2(height) ) )
	        {
	        	// Padding happens only when config forces it and a side differs from
	        	// Math_GetNearestPow2's result; the padded pixels go into a pooled buffer that
	        	// replaces rgb for the rest of the upload.
	        	int[] new_rgb = ASprite.GetPixelBuffer_int(rgb);

	        	int new_width = GLLib.Math_GetNearestPow2(width);
	        	int new_height = GLLib.Math_GetNearestPow2(height);

				GLLib.IncreaseRBGSize(rgb, new_rgb, width, height, new_width, new_height);
	        	rgb = new_rgb;

	        	m_textureWidth = new_width;
	        	m_textureHeight = new_height;
	        }
	        else
	        {
	        	m_textureWidth = width;
	        	m_textureHeight = height;
	        }

	        // create texture
			int nbPixel = m_textureWidth * m_textureHeight;

			// RGBA5551 optimized textures
			if( GLLibConfig.ANDROID_OGLES_OPTIMIZE_TEXTURES && GLLib.OGLES_GetTextureOptimizationMode() == 1 )
			{
				// use buffer pool for 2 /4 bytes per pixel
				short[] r5g5b5a1 = ASprite.GetPixelBuffer_short(null);

				// prepare RGBA array - 4 values per pixel
				int[][] imgData = new int[4][nbPixel];
				int cred, cgreen, cblue;

				// extract A,R,G,B array, color channels scaled by 16 for error diffusion
				for ( int i=0; i < nbPixel; i++)
				{
					// Colour channels are stored times 16 (0..0xFF0), so the sixteenth fractions
					// of the error below stay whole integers; alpha stays 0..255.
					int col = rgb[i];

					imgData[0][i] = ((col >> 16) & 0xFF) << 4; // Red pixel
					imgData[1][i] = ((col >> 8) & 0xFF) << 4; // Green pixel
					imgData[2][i] = (col & 0xFF) << 4; // Blue pixel
					imgData[3][i] = (col >> 24) & 0xFF; // Alpha pixel
				}

				// Use Floyd-Steinberg algorithm to find closest match for each pixel in the source image
				int ax,ay;
				for (int i = 0; i < nbPixel; i++)
				{
					int oldR,oldG,oldB;

					// real x,y pos
					ax = i%m_textureWidth;
					// ax and ay locate the pixel in the texture so that error is never spread past
					// the right or bottom edge.
					ay = i/m_textureWidth;

					// get pixel colors
					cred = imgData[0][i];
					cgreen = imgData[1][i];
					cblue = imgData[2][i];

					// round pix color
					imgData[0][i] = cred&0xFFFFFF80;
					// Clearing the low 7 bits keeps only the top 5 bits of each scaled channel,
					// which is what RGBA5551 stores; red 0xC5 scales to 0xC50 and rounds to 0xC00,
					// leaving an error of 0x50 = 80.
					imgData[1][i] = cgreen&0xFFFFFF80;
					imgData[2][i] = cblue&0xFFFFFF80;

					// dif with new rounded
					oldR = cred - imgData[0][i];
					oldG = cgreen - imgData[1][i];
					oldB = cblue - imgData[2][i];

					// distribute error
					if(ax+1 < m_textureWidth)
					{
						// The Floyd-Steinberg weights are 7, 3, 5 and 1 sixteenths; an error of 80
						// gives 35 to the right, 15 below-left, 25 below and 5 below-right, 80 in
						// total.
						imgData[0][i+1	] += oldR*7>>4;
						imgData[1][i+1	] += oldG*7>>4;
						imgData[2][i+1	] += oldB*7>>4;
					}
					// The row below exists only while ay+1 is under the texture height, and the
					// ax>0 test keeps the below-left index from landing on the last pixel of the
					// current row.
					if(ay+1 < m_textureHeight)
					{
						if(ax>0){
							imgData[0][i+m_textureWidth-1	] += oldR*3>>4;
							imgData[1][i+m_textureWidth-1	] += oldG*3>>4;
							imgData[2][i+m_textureWidth-1	] += oldB*3>>4;
						}

						imgData[0][i+m_textureWidth		] += oldR*5>>4;
						imgData[1][i+m_textureWidth		] += oldG*5>>4;
						imgData[2][i+m_textureWidth		] += oldB*5>>4;

						if(ax+1 < m_textureWidth)
						{
							imgData[0][i+m_textureWidth+1	] += oldR>>4;
							imgData[1][i+m_textureWidth+1	] += oldG>>4;
							imgData[2][i+m_textureWidth+1	] += oldB>>4;
						}
					}

					// make sure color is not OOB
					if(imgData[0][i]<0){
						imgData[0][i] =0;
					}else if(imgData[0][i]>0xFFF){
						// Accumulated error can lift a rounded value to 0x1000, so the clamp to
						// 0xFFF keeps the packed 5-bit channel at most 31.
						imgData[0][i] =0xFFF;
					}
					if(imgData[1][i]<0){
						imgData[1][i] =0;
					}else if(imgData[1][i]>0xFFF){
						imgData[1][i] =0xFFF;
					}
					if(imgData[2][i]<0){
						imgData[2][i] =0;
					}else if(imgData[2][i]>0xFFF){
						imgData[2][i] =0xFFF;
					}
				}

	            // extract and pack RGBA5551 array values
	            for (int i = 0; i < nbPixel; i++)
	            {
	                // extract RGBA values
	            	int a,r,g,b;
	                // Alpha becomes 1 when it is at least 128, else 0, and each 12-bit colour
	                // shifted right by 7 gives 5 bits, so 0xC00 yields 24.
	                a = (imgData[3][i]) >> 7;
	                r = (imgData[0][i]>>3) >> 4;
	                g = (imgData[1][i]>>3) >> 4;
	                b = (imgData[2][i]>>3) >> 4;

	                // store those packed values in the short array
	                r5g5b5a1[i] = (short) (r<<11 | g<<6 | b<<1 | a);
	            }

				// set texture
				gl.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGBA,
						m_textureWidth, m_textureHeight, 0,
						GL10.GL_RGBA, GL10.GL_UNSIGNED_SHORT_5_5_5_1,
						ShortBuffer.wrap(r5g5b5a1));
			}
			// RGBA4444 optimized textures
			else if( GLLibConfig.ANDROID_OGLES_OPTIMIZE_TEXTURES && GLLib.OGLES_GetTextureOptimizationMode() == 0 )
			{
				// use buffer pool for 2 /4 bytes per pixel
				short[] r4g4b4a4 = ASprite.GetPixelBuffer_short(null);

				// convert pixels
				for (int i = 0; i < nbPixel; i++)
				{
					int col = rgb[i];

	                // extract RGBA values
	            	short a,r,g,b;
	                // Keeps the top nibble of each 8-bit channel, so 0x80FF4020 gives a=8, r=0xF,
	                // g=4, b=2, packed as 0xF428.
	                a = (short) ((col>>28)	&0x0F);
	                r = (short) ((col>>20)	&0x0F);
	                g = (short) ((col>>12)	&0x0F);
	                b = (short) ((col>>4)	&0x0F);

					// store those packed values in the short array
					r4g4b4a4[i] = (short) (r<<12 | g<<8 | b<<4 | a);
				}

				// set texture
				gl.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGBA,
						m_textureWidth, m_textureHeight, 0,
						GL10.GL_RGBA, GL10.GL_UNSIGNED_SHORT_4_4_4_4,
						ShortBuffer.wrap(r4g4b4a4));
	        }
			// use standard texture loading (RGBA8)
			else
			{
				// swap red and blue channels (ARGB to ABGR)
				for (int i = 0; i < nbPixel; i++)
				{
					int col = rgb[i];
					int a,r,g,b;
					// Red and blue are swapped in place, overwriting the caller's rgb array unless
					// the padded buffer replaced it; 0xFF112233 becomes 0xFF332211.
					r = col&0x00FF0000;
					r >>= 16;
					b= col&0x000000FF;
					b <<= 16;
					g = col&0x0000FF00;
					a = col&0xFF000000;
					rgb[i] = a|b|g|r;
				}

				// set texture
				gl.glTexImage2D(GL10.GL_TEXTURE_2D, 0, GL10.GL_RGBA,
						m_textureWidth, m_textureHeight, 0,
						GL10.GL_RGBA, GL10.GL_UNSIGNED_BYTE,
						IntBuffer.wrap(rgb));
			}

			// Texturing is switched off again after the upload, while the new texture stays bound.
			gl.glDisable( GL10.GL_TEXTURE_2D );
		}
	}

	/**
	 * Deletes texture from the GL memory
	 */
	public void deleteTexture()
	{
		GL10 gl = Canvas.getGL();
		// Any Image sharing this texture array loses its texture too; glDeleteTextures silently
		// ignores a name of 0.
		gl.glDeleteTextures(1, texture, 0);
	}

	/**
	 * @return The texture identifier 
	 */
	public int getTexture()
	{
		return texture[0];
	}

	final static public InputStream GetResourceAsStream(Class clz, String strFileName)
	{
		// Resolves the name through Utils.getResourceAsStream using the file name alone.
		return Utils.getResourceAsStream(strFileName);
	}
	
	public Bitmap getBitmap(){
		return m_bitmap;
	}
	
	public void freeBitmapData(){
		// Repeat calls do nothing, because after the first call m_bitmap is null and recycle is
		// skipped.
		if(m_bitmap!=null){
			m_bitmap.recycle();
		}
		m_bitmap=null;
	}
}
