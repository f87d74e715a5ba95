/*
 * Implements MIDP record stores on top of AtomicFile. A static map, guarded by the class lock,
 * makes every open of one name share one object with an open count. Records live in a TreeMap
 * loaded from the file on the first open, and each add or set rewrites the whole file through
 * save.
 */
package javax.microedition.rms;

import android.util.AtomicFile;

import com.solsatra.android.wrapper.Utils;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.TreeMap;

/**
 * A record store kept in one file per store under the app's files dir ("rms/<name>.rms").
 * Every change is written to the file at once. Record ids start at 1 and are not reused.
 * Opening a store that is already open returns the same object; it is dropped from the open
 * list when closed as often as it was opened.
 */
public class RecordStore {

	/**
	 * Keyed by store name; a store has an entry here only while its open count is above zero.
	 */
	private static HashMap<String, RecordStore> s_open = new HashMap<String, RecordStore>();

	private String m_name;
	private AtomicFile m_file;
	private int m_openCount;
	/**
	 * Saved with the records, so ids keep rising across restarts instead of starting again at 1.
	 */
	private int m_nextId = 1;
	private TreeMap<Integer, byte[]> m_records = new TreeMap<Integer, byte[]>();

	private RecordStore(String name, AtomicFile file) {
		m_name = name;
		m_file = file;
	}

	private static AtomicFile fileOf(String name) throws RecordStoreException {
		try {
			File dir = new File(Utils.getContext().getFilesDir(), "rms");
			dir.mkdirs();
			// URL-encoding turns any store name into a usable file name: "save/1" becomes
			// "save%2F1.rms". encode's UnsupportedEncodingException is an IOException, so the
			// catch below covers it.
			return new AtomicFile(new File(dir, URLEncoder.encode(name, "UTF-8") + ".rms"));
		} catch (IOException e) {
			throw new RecordStoreException(e.toString());
		}
	}

	public static synchronized RecordStore openRecordStore(String recordStoreName, boolean createIfNecessary) throws RecordStoreException {
		RecordStore rs = s_open.get(recordStoreName);
		if (rs == null) {
			AtomicFile file = fileOf(recordStoreName);
			rs = new RecordStore(recordStoreName, file);
			// An existing file is loaded. A new store is written at once, so it exists on disk
			// with next id 1 and no records.
			if (file.getBaseFile().exists()) {
				rs.load();
			} else if (createIfNecessary) {
				rs.save();
			} else {
				throw new RecordStoreException("record store not found: " + recordStoreName);
			}
			s_open.put(recordStoreName, rs);
		}
		// Every open is counted, including the first, so each open needs its own close.
		rs.m_openCount++;
		return rs;
	}

	public static synchronized void deleteRecordStore(String recordStoreName) throws RecordStoreException {
		if (s_open.containsKey(recordStoreName)) {
			throw new RecordStoreException("record store is open: " + recordStoreName);
		}
		AtomicFile file = fileOf(recordStoreName);
		if (!file.getBaseFile().exists()) {
			throw new RecordStoreException("record store not found: " + recordStoreName);
		}
		file.delete();
	}

	public void closeRecordStore() throws RecordStoreException {
		// This locks the class rather than the instance, because s_open is shared with the static
		// open and delete methods.
		synchronized (RecordStore.class) {
			if (m_openCount == 0) {
				throw new RecordStoreException("record store not open: " + m_name);
			}
			if (--m_openCount == 0) {
				// Once the store is dropped here, the next open builds a fresh object from the
				// file.
				s_open.remove(m_name);
			}
		}
	}

	public synchronized int getNumRecords() {
		return m_records.size();
	}

	/** Returns a copy of the record, or null if the record holds no data. */
	public synchronized byte[] getRecord(int recordId) throws RecordStoreException {
		byte[] data = m_records.get(recordId);
		if (data == null) {
			throw new RecordStoreException("invalid record id: " + recordId);
		}
		// An empty record comes back as null; any other as a copy, so callers cannot change the
		// stored bytes.
		return data.length == 0 ? null : data.clone();
	}

	public synchronized int addRecord(byte[] data, int offset, int numBytes) throws RecordStoreException {
		int id = m_nextId++;
		m_records.put(id, copy(data, offset, numBytes));
		save();
		return id;
	}

	public synchronized void setRecord(int recordId, byte[] newData, int offset, int numBytes) throws RecordStoreException {
		if (!m_records.containsKey(recordId)) {
			throw new RecordStoreException("invalid record id: " + recordId);
		}
		m_records.put(recordId, copy(newData, offset, numBytes));
		save();
	}

	private static byte[] copy(byte[] data, int offset, int numBytes) {
		byte[] record = new byte[numBytes];
		// With numBytes 0 the source array is not read, so it may be null.
		if (numBytes > 0) {
			System.arraycopy(data, offset, record, 0, numBytes);
		}
		return record;
	}

	// file layout: next id, record count, then (id, length, bytes) per record
	private void load() throws RecordStoreException {
		try {
			DataInputStream in = new DataInputStream(m_file.openRead());
			try {
				m_nextId = in.readInt();
				for (int n = in.readInt(); n > 0; n--) {
					int id = in.readInt();
					// A file cut short makes readInt or readFully throw EOFException, which
					// surfaces as RecordStoreException.
					byte[] data = new byte[in.readInt()];
					in.readFully(data);
					m_records.put(id, data);
				}
			} finally {
				in.close();
			}
		} catch (IOException e) {
			throw new RecordStoreException("cannot read record store " + m_name + ": " + e);
		}
	}

	private void save() throws RecordStoreException {
		FileOutputStream fos = null;
		try {
			fos = m_file.startWrite();
			DataOutputStream out = new DataOutputStream(fos);
			out.writeInt(m_nextId);
			out.writeInt(m_records.size());
			// TreeMap keys come in ascending order, so the file lists records by id. Next id 2
			// plus one record with id 1 and 3 bytes takes 4+4+4+4+3 = 19 bytes.
			for (Integer id : m_records.keySet()) {
				byte[] data = m_records.get(id);
				out.writeInt(id);
				out.writeInt(data.length);
				out.write(data);
			}
			out.flush();
			// finishWrite swaps the new file in; failWrite drops the partial file, and the
			// previous one stays.
			m_file.finishWrite(fos);
		} catch (IOException e) {
			if (fos != null) {
				m_file.failWrite(fos);
			}
			throw new RecordStoreException("cannot write record store " + m_name + ": " + e);
		}
	}
}
