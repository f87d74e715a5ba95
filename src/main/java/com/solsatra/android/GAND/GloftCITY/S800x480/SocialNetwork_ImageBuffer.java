/*
 * Caches images by string id in a fixed-size ring of slots, keeping each image and its id at the
 * same index of two parallel arrays. isImageExist stores the matching slot in tmp_id, which
 * getImageFromBuffer then reads, so the lookup must run first and the two calls share that state.
 */
package com.solsatra.android.GAND.GloftCITY.S800x480;

import com.solsatra.android.wrapper.Utils;

import java.io.InputStream;

public class  SocialNetwork_ImageBuffer {
	static final int NULL_PHOTO			= -1;
	static final int USER_PHOTO			= -2;
	
	static Image		userimage	= null;
	static String		userId		= "";
	
	static int imagebuffer_offset	= 0;
	static int imagebuffer_length	= 50;
	static Image[] imagebuffer		= new Image[imagebuffer_length];
	static String[] imageId = new String[imagebuffer_length];
	static int tmp_id				= -1;
	
	public static void setLength(int _length){
		imagebuffer_length			= _length;
		// Replacing both arrays discards every cached entry, and the new length also sets where
		// the ring wraps.
		imagebuffer					= new Image[imagebuffer_length];
		imageId = new String[imagebuffer_length];
	}
	
	static boolean isImageExist(String _id){
		tmp_id = -1;
		for(int i = 0; i < imagebuffer_length; i++){
			if(imageId[i] != null && imageId[i].compareTo(_id) == 0){
				tmp_id = i;
				return true;
			}
		}
		return false;
	}
	
	static void putImageToBuffer(String _id, Image _image){
		imagebuffer_offset++;
		// The offset is advanced before writing, so with length 50 the first put lands in slot 1,
		// and after slot 49 it wraps to 0.
		imagebuffer_offset = imagebuffer_offset % imagebuffer_length;
		// The evicted image's texture is released before its slot is overwritten.
		if(imagebuffer[imagebuffer_offset] != null)
			imagebuffer[imagebuffer_offset].deleteTexture();
		imagebuffer[imagebuffer_offset] = _image;
		imageId[imagebuffer_offset] = _id;
	}
	
	static Image getImageFromBuffer(){
		if(tmp_id > -1)
			return imagebuffer[tmp_id];
		return null;
	}
	
	public static final InputStream GetResourceAsStream(Class clasz,String res)
    {
        return Utils.getResourceAsStream(res);
    }
}
