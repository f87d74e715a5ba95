/*
 * Extends the social-network user with a cached conversion of its photo into the game's Image
 * type. getUserPhoto chooses a path from ImageOffset and SocialNetwork_ImageBuffer's static state.
 * An offset of -2 uses a single slot keyed by user id. Otherwise a photo whose id is not yet
 * buffered is fetched and stored, and a buffered one is read back.
 */
package com.solsatra.android.GAND.GloftCITY.S800x480;

import com.solsatra.android.wrapper.Utils;

import java.io.InputStream;

public class GraphUser extends com.solsatra.android2d.socialnetwork.GraphUser {
	/**
	 * The default is -1; only -2 selects the single-slot path, and any other value uses the
	 * id-keyed buffer.
	 */
	int ImageOffset = -1;

	 public Image getUserPhoto(){
         Image userphoto;
         if (ImageOffset==-2){
	         // The slot is refilled when it is empty, or when both ids are non-null and differ; a
	         // null id reuses whatever image is stored.
	         if (SocialNetwork_ImageBuffer.userimage==null || (getId() != null && SocialNetwork_ImageBuffer.userId!=null && SocialNetwork_ImageBuffer.userId.compareTo(getId())!=0)){
	        	 javax.microedition.lcdui.Image img = super.getPhoto();
	             // A null photo returns null and leaves the slot unchanged.
	             if(img==null)
		   		    	return null;
	             else{
	            	 SocialNetwork_ImageBuffer.userimage = new Image(img);
	            	 SocialNetwork_ImageBuffer.userId = getId();
	        	 }
	         }
        	 userphoto = SocialNetwork_ImageBuffer.userimage;
         }
         
         else if(!SocialNetwork_ImageBuffer.isImageExist(getId())){
        	 javax.microedition.lcdui.Image img = super.getPhoto();
	   		    if(img==null)
	   		    	userphoto = null;
	   		    else{
					userphoto = new Image(img);
					if(userphoto!=null)
					   	//put this profile photo into buffer
					   	SocialNetwork_ImageBuffer.putImageToBuffer(getId(),userphoto);
	   		    }
      	 }
      	 
         else userphoto =  SocialNetwork_ImageBuffer.getImageFromBuffer();	//return a buffered image
              
         return userphoto;
	 }
	 public Image getImage(){
		        return getUserPhoto();
	 }
	 public void setImageOffset(int offset){
		 this.ImageOffset = offset;
	 }

	 public static final InputStream GetResourceAsStream(final Class c, final String s) {
		 return Utils.getResourceAsStream(s);
	 }
}
