/*
 * Singleton holding the offline store's item list and promotion, built from an encrypted buffer.
 * Initialize and Refresh both decrypt with OfflineItemManager's game key, parse the text as JSON
 * and hand its "offline_store" object to Parse. Parse reads the items first and reads the
 * promotion only if the items succeed. Initialize succeeds once and starts from fresh containers,
 * while Refresh may run repeatedly and maps failures to its own codes. Encryption and decryption
 * share a frame: a 4-byte length, the data and a hex MD5 of those two parts, all XXTEA-encrypted.
 */
package com.solsatra.android.GAND.GloftCITY.S800x480;

import com.solsatra.android.wrapper.Utils;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;

public class OfflineStore {

	static OfflineStore s_instance = null;
	private StoreOfflineItemArray m_items;
	private PromotionOI m_promotion;
	private boolean m_isInitialized = false;

	OfflineStore() {
		m_items = new StoreOfflineItemArray();
		m_promotion = new PromotionOI();
	}

	static OfflineStore GetInstance() {

		if (s_instance == null) {
			s_instance = new OfflineStore();
		}

		return s_instance;
	}

	int Initialize(byte[] buffer) {
		int err = 0;

		// A second call returns E_INVALID_OPERATION and leaves the current items and promotion
		// untouched.
		if (this.m_isInitialized == true) {
			GLLib.Dbg("Offline Store is already initialized.");
			err = OIError.E_INVALID_OPERATION;
			return err;
		}
		// reset items and promotion before parsing
		m_items = new StoreOfflineItemArray();
		m_promotion = new PromotionOI();
		
		byte[] decryptedBuffer = DecryptOfflineItems(buffer,
				OfflineItemManager.m_gameKey);
		if (decryptedBuffer == null) {
			GLLib.Dbg("Offline Store failed to decrypt buffer.");
			err = OIError.E_INITIALIZATION_ERROR;
		} else {
			JSonObject jobject = new JSonObject(new String(decryptedBuffer));
			JSonObject offlinestore = (JSonObject)jobject.GetValue("offline_store");
			// Parse's own code is returned unchanged here, while Refresh replaces it with
			// E_FAILED_TO_PARSE.
			err = Parse(offlinestore);
			if (err != 0) {
				GLLib.Dbg("Offline Store failed to parse the buffer.");
			} else {
				this.m_isInitialized = true;
			}
		}

		return err;
	}

	boolean IsInitialized() {
		return m_isInitialized;
	}

	int Refresh(byte[] buffer) {

		int err = 0;

		// Unlike Initialize, this parses into the existing item array rather than a new one and
		// never sets m_isInitialized.
		byte[] decryptedBuffer = DecryptOfflineItems(buffer,
				OfflineItemManager.m_gameKey);
		if (decryptedBuffer == null) {
			err = OIError.E_FAILED_TO_DECRYPT;
		} else {
			JSonObject jobject = new JSonObject(new String(decryptedBuffer));
			JSonObject offlinestore =(JSonObject) jobject.GetValue("offline_store");
			err = Parse(offlinestore);
			if (err != 0) {
				GLLib.Dbg("Offline Store failed to parse the buffer.");
				err = OIError.E_FAILED_TO_PARSE;
			}

		}

		return err;
	}

	StoreOfflineItemArray GetOfflineItemList() {
		return m_items;
	}

	int Parse(JSonObject jobject) {
		int err = 0;

		err = this.m_items.read(jobject);
		if (err != 0) {
			GLLib.Dbg("Offline Store failed to parse the items buffer.");
		} else {
			// The promotion is cleared before reading so that fields from an earlier buffer do not
			// carry over.
			this.m_promotion.Clear();
			this.m_promotion.read(jobject);
			if (err != 0) {
				GLLib.Dbg("Offline Store failed to parse the promotion buffer.");
			}
		}

		return err;
	}

	byte[] DecryptOfflineItems(byte[] encryptedBuffer, String key) {
		byte [] tmpMD5 ;
		byte [] bufferOut;
		String  checkMD5;
		
		try{
			encryptedBuffer = GLLib.XXTEA_Decrypt(encryptedBuffer, key, true);
		}catch (Exception e){
			return null;
		}
		// get the original size of the file
		int offset =  GLLib.Mem_GetInt(encryptedBuffer, 0);
		// extract the MD5 from the file
		int MD5size = encryptedBuffer.length - offset - 4; // MD5 is an 32 character ASCII string using latin1 encoding
		tmpMD5 = new byte[MD5size];
		GLLib.Mem_GetArray(encryptedBuffer, offset + 4, tmpMD5);
		try {
			checkMD5 = new String(tmpMD5, "ISO-8859-1");

		} catch (Exception e) {
			return null;
		}


		// This covers the prefix plus the data, the same bytes EncryptOfflineItems hashed.
		bufferOut = new byte[offset + 4];
		System.arraycopy(encryptedBuffer, 0, bufferOut, 0, bufferOut.length);

		GLLib.MD5_Init();
		try {
			// ISO-8859-1 maps each byte to one character, so the string carries exactly the
			// buffer's bytes into the hash.
			GLLib.MD5_Update( new String(bufferOut, "ISO-8859-1"), "ISO-8859-1" );
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		String newMD5 = GLLib.MD5_AsHex();
		// On a mismatch null is returned, which Initialize and Refresh treat as a decrypt failure.
		if (!checkMD5.equals(newMD5)) {
			GLLib.Dbg("The data was Tempered !");
			return (null);
		} else {
			byte[] decryptBuffer = new byte[offset];
			// Copies only the data and drops the 4-byte length prefix.
			GLLib.Mem_GetArray(bufferOut, 4, decryptBuffer);
		
			return (decryptBuffer);

		}

	}

	byte[] EncryptOfflineItems(byte[] Buffer, String key) {
		
		int length =Buffer.length;
		// This buffer is used only to compute the digest; total below is rebuilt with the same
		// prefix and data plus the digest.
		byte[] bufferOut = new byte[length + 4];
		
		GLLib.Mem_SetInt(bufferOut, 0, length);
		
		GLLib.Mem_SetArray(bufferOut, 4, Buffer);
		GLLib.MD5_Init();

		
		try {
			GLLib.MD5_Update( new String(bufferOut, "ISO-8859-1"), "ISO-8859-1" );
		} catch (UnsupportedEncodingException e) {
			GLLib.Dbg(e.toString());
		}
		
		String MD5 = GLLib.MD5_AsHex();

		byte[] genMD5;
		try {
			genMD5 =MD5.getBytes("ISO-8859-1");
		}catch (Exception e)
		{
			return null;
		}
		// A 10-byte input with a 32-character hex MD5 gives 4 + 10 + 32 = 46 bytes before
		// encryption.
		byte[] total = new byte[length + 4 + genMD5.length];
		int offset = 0;
		GLLib.Mem_SetInt(total, offset, length);
		offset += 4;

		GLLib.Mem_SetArray(total, offset, Buffer);
		offset += length;
		GLLib.Mem_SetArray(total, offset, genMD5);
		
		try {
				Buffer = GLLib.XXTEA_Encrypt(total, key, true);
			}catch (Exception e){
				return null;
			}

		return Buffer;
	}

	String GetPromotionName() {
		return this.m_promotion.GetDescription();
	}

	String GetEndDate() {
		return this.m_promotion.GetEndTime();
	}

	public static final InputStream GetResourceAsStream(Class cls, String name)
    {
        return Utils.getResourceAsStream(name);
    }
}
