/*
 * Builds and parses binary messages in a fixed 2048-byte buffer, with multi-byte values stored
 * high byte first. When writing, fields are appended from offset 2, then packMessage fixes the
 * length and stores it minus 2 in the first two bytes. getMessageBody returns a copy of those
 * bytes and resets the cursor and length. When reading, setMessageBody loads received bytes and
 * puts the cursor at 0, and each get method advances the shared cursor. The numeric getters return
 * 0 once too few bytes remain before the loaded length.
 */
package com.solsatra.android.GAND.GloftCITY.S800x480;

public class DataPacket {
	
	/**
	 * Bytes reserved at the start of the buffer for the length prefix; write positions and seek
	 * offsets skip over them.
	 */
	private final static int MSG_LEN_SIZE = 2;
	/*-values--------------------------------------------------------------------------------------*/
	public final static int MAX_PACKET_LEN = 2048;
	
	/**
	 * Count of valid bytes, set by setMessageBody when reading or by packMessage when writing;
	 * every numeric getter checks against it.
	 */
	private int messagelen;
	/**
	 * Shared read/write cursor into messagebody; each add and get moves it forward by the width of
	 * its value.
	 */
	private int currentpos;
	private byte[] messagebody;

	public DataPacket() {
		messagelen = 0;
		// Writing starts after the two length bytes that packMessage fills in later.
		currentpos = MSG_LEN_SIZE;
		messagebody = new byte[MAX_PACKET_LEN];
	}
	
	/**
	 * Writes the bytes 1 and 2 and then the four-byte type, so on a fresh packet the type sits at
	 * buffer indexes 4 to 7.
	 */
	public void InitMessage(int msg_type) {
		addByte((byte)1);
		addByte((byte)2);
		addInt(msg_type);
	}
	
	/**
	 * Positions count from after the length prefix: seek(0) puts the cursor at buffer index 2.
	 */
	public void seek(int pos) {
		currentpos = pos + MSG_LEN_SIZE;
	}
	
	/**
	 * There is no bounds check, so writing past MAX_PACKET_LEN throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public void addByte(byte data) {
		messagebody[currentpos++] = data;
	}
	
	public byte getByte() {
		// Returns 0 without moving the cursor once the loaded length is used up, so the caller
		// cannot tell this apart from a real zero byte.
		if(currentpos >= messagelen) { return 0; }
		return messagebody[currentpos++];
	}
	
	public void addShort(short data) {
		// High byte first: 0x1234 is stored as 0x12 and then 0x34.
		messagebody[currentpos++] = (byte)((0xFF00 & data) >> 8);
		messagebody[currentpos++] = (byte)(0x00FF & data);
	}
	
	public short getShort() {
		// Needs two bytes left: with messagelen 10, a read at cursor 9 returns 0 and leaves the
		// cursor where it is.
		if(currentpos > messagelen - 2) { return 0; }
		// Masking with 0xFF stops sign extension, so the bytes 0xFF 0xFE rebuild -2.
		short retval = (short)((messagebody[currentpos++] & 0xFF) << 8);
		retval = (short)(retval | (messagebody[currentpos++] & 0xFF));
		return retval;
	}
	
	public void addInt(int data) {
		// Big-endian: 0x01020304 is written as 01 02 03 04.
		messagebody[currentpos++] = (byte)((0xFF000000 & data) >> 24);
		messagebody[currentpos++] = (byte)((0x00FF0000 & data) >> 16);
		messagebody[currentpos++] = (byte)((0x0000FF00 & data) >> 8);
		messagebody[currentpos++] = (byte)(0x000000FF & data);
	}
	
	public int getInt() {
		if(currentpos > messagelen - 4) { return 0; }
		int retval = 0;
		retval = retval | ((messagebody[currentpos++] & 0xFF) << 24);
		retval = retval | ((messagebody[currentpos++] & 0xFF) << 16);
		retval = retval | ((messagebody[currentpos++] & 0xFF) << 8);
		retval = retval | ((messagebody[currentpos++] & 0xFF));
		return retval;
	}
	
	public void addString(String data) {
		addString(data, false);
	}
	
	public void addString(String data, boolean intLen) {
		// Null and empty strings both go out as a zero length, four bytes wide when intLen is true.
		if(data == null || data.length() <= 0) { if(intLen) addInt(0); else addShort((short)0); return; }
		// The length counts encoded bytes, matching the copy below.
		byte[] tmp = data.getBytes();
		// The byte count is held as a short, so it is exact only up to 32767 bytes, even when
		// written as an int.
		short len = (short)tmp.length;
		if(intLen) addInt(len); else addShort(len);
		System.arraycopy(tmp, 0, messagebody, currentpos, len);
		currentpos += len;
	}
	
	public String getString() {
		return getString(false);
	}
	
	public String getString(boolean intLen) {
		int len;
		if(intLen) len = getInt(); else len = getShort();
		// A length of zero or less, or one that would run past the buffer, gives null, so an empty
		// string written by addString reads back as null.
		if(len <= 0 || currentpos > MAX_PACKET_LEN - len) { return null; }
		byte[] data = new byte[len];
		System.arraycopy(messagebody, currentpos, data, 0, len);
		currentpos += len;
		return new String(data);
	}
	
	public byte[] getBytes(int len) {
		short slen = getShort();
		byte[] data;
		if(slen <= 0 || currentpos > MAX_PACKET_LEN - slen) {
			data = null;
		} else {
			data = new byte[slen];
			System.arraycopy(messagebody, currentpos, data, 0, slen);
			currentpos += slen;
		}
		return data;
	}
	
	public byte[] getBytes() {
		// Reads a two-byte length and then that many raw bytes; a length of zero or less gives
		// null.
		short len = getShort();
		byte[] data;
		if(len <= 0 || currentpos > MAX_PACKET_LEN - len) {
			data = null;
		} else {
			data = new byte[len];
			System.arraycopy(messagebody, currentpos, data, 0, len);
			currentpos += len;
		}
		return data;
	}
		
	public void setMessageBody(byte[] data){
		// The length comes from the array itself, so an array longer than 2048 bytes makes the
		// copy throw.
		messagelen = data.length;
		// Reading starts at index 0, not after the length prefix; seek can move the cursor past
		// the prefix.
		currentpos = 0;
		System.arraycopy(data, 0, messagebody, 0, messagelen);
	}
	
	public void packMessage() {
		// The message length includes the prefix, but the stored value does not: 8 written bytes
		// (cursor 10) store 8.
		messagelen = currentpos;
		messagebody[0] = (byte)(((messagelen-2) & 0xFF00) >> 8); 
		messagebody[1] = (byte)((messagelen-2) & 0x00FF); 
	}
	
	public int getMessageLen() {
		return messagelen;
	}
	
	public byte[] getMessageBody() {
		// Copies only the valid bytes, then sets the cursor and length back to 0.
		byte[] retval = new byte[messagelen];
		System.arraycopy(messagebody, 0, retval, 0, messagelen);
		currentpos = 0; messagelen = 0;
		return retval;
	}
	
	/**
	 * Reads four bytes at the cursor, so it yields the type only when the cursor sits on that
	 * field.
	 */
	public int GetMessageType() {
		return getInt();
	}
}
