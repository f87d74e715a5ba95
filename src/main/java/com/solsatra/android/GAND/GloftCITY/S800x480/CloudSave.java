/*
 * Holds one cloud save entry: its GLUID, upload credential, timestamp, description, format version
 * and accumulated save bytes. AddData appends each buffer onto one growing byte array and advances
 * a running byte index and a buffer count. Seshat file keys accumulate in a Vector, and the last
 * one added is returned as the current key. The copy constructor shares the key Vector and the
 * SaveData object with its source, so appends through either instance are seen by both.
 */
package com.solsatra.android.GAND.GloftCITY.S800x480;

import java.util.Vector;

public class CloudSave {
	/**
	 * Identifier of this CloudSave instance.
	 */
	private String m_GLUID;

	/**
	 * Seshat file keys added for this save; the last one added is the current
	 * key.
	 */
	private Vector m_seshatFileKeys = new Vector();

	/**
	 * Credential used for the upload; "anonymous" by default.
	 */
	private String m_credential;

	/*
	 * Timestamp of this cloudsave instance, set via SetTimeStamp.
	 */
	private long m_timeStamp;

	/**
	 * Free-form description for this instance of CloudSave.
	 */
	private String m_description;

	/**
	 * Version string of the cloud saving format, set via SetSaveVersion.
	 */

	private String m_saveVersion;

	private SaveData m_saveData;
	/**
	 * Running total of bytes appended through AddData, kept in step with the array length when
	 * every append goes through AddData.
	 */
	private long m_saveDataIdx;
	/**
	 * Number of AddData calls, one per appended buffer.
	 */
	private int m_noOfBufferFromSaveFile;

	CloudSave() {
		m_saveDataIdx = 0;
		m_noOfBufferFromSaveFile = 0;
		m_timeStamp = 0;
		m_credential = "anonymous";
		m_saveVersion = "1";
		m_saveData = new SaveData();
	}

	/**
	 * Copies field by field; the Vector and SaveData are assigned by reference, not duplicated.
	 */
	CloudSave(CloudSave i_save) {
		m_timeStamp = i_save.m_timeStamp;
		m_GLUID = i_save.m_GLUID;
		m_seshatFileKeys = i_save.m_seshatFileKeys;
		m_description = i_save.m_description;
		m_saveData = i_save.m_saveData;
		m_saveDataIdx = i_save.m_saveDataIdx;
		m_noOfBufferFromSaveFile = i_save.m_noOfBufferFromSaveFile;
		m_credential = i_save.m_credential;
		m_saveVersion = i_save.m_saveVersion;
	}

	public void SetTimeStamp(long newTimeStamp) {
		m_timeStamp = newTimeStamp;
	}

	public void SetDescription(String newDescription) {
		m_description = newDescription;
	}

	public void SetSaveVersion(String saveVersion) {
		m_saveVersion = saveVersion;
	}

	/**
	 * Grows the buffer by allocating a new array and copying old then new bytes, e.g. 10 existing
	 * bytes plus a 4-byte buffer gives a 14-byte array with the new bytes at offsets 10 to 13.
	 * newData.data must be non-null.
	 */
	public void AddData(SaveData newData) {
		if (m_saveData.data != null) {

			int size = m_saveData.data.length;
			int newsize = size + newData.data.length;
			byte[] tmp = new byte[size];
			System.arraycopy(m_saveData.data, 0, tmp, 0, size);

			m_saveData.data = new byte[newsize];
			System.arraycopy(tmp, 0, m_saveData.data, 0, size);
			System.arraycopy(newData.data, 0, m_saveData.data, size,
					newData.data.length);
		} else {
			m_saveData.data = new byte[newData.data.length];
			System.arraycopy(newData.data, 0, m_saveData.data, 0,
					newData.data.length);
		}
		m_saveDataIdx += newData.data.length;
		m_noOfBufferFromSaveFile++;
	}

	public void SetGLUID(String newGLUID) {
		m_GLUID = newGLUID;
	}

	public void SetSeshatFileKey(String newFileKey) {
		// Appends rather than replaces, so earlier keys stay available through
		// GetAllSeshatFileKeys.
		m_seshatFileKeys.addElement(newFileKey);
	}

	public String GetCredentialUsedForUpload() {
		return m_credential;
	}

	public void SetCredentialUsedForUpload(String credential) {
		m_credential = credential;
	}

	public long GetTimeStamp() {
		return m_timeStamp;
	}

	public SaveData GetData() {
		return m_saveData;
	}

	public String GetGLUID() {
		return m_GLUID;
	}

	public String GetSeshatFileKey() {
		// Vector.lastElement throws NoSuchElementException if no key has been set yet.
		return (String) m_seshatFileKeys.lastElement();
	}

	public String GetSaveVersion() {
		return m_saveVersion;
	}

	public Vector GetAllSeshatFileKeys() {
		// Returns the live Vector, so changes by the caller affect this save.
		return m_seshatFileKeys;
	}

	public String GetDescription() {
		return m_description;
	}

	public int GetDataLength() {
		// Unlike AddData, this reads data.length without a null check.
		return m_saveData.data.length;
	}
}
