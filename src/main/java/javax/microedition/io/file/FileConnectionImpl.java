package javax.microedition.io.file;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** A file:// URL's file on the device's file system; the streams read and write the whole file. */
public class FileConnectionImpl implements FileConnection {

	private final File file;

	public FileConnectionImpl(String url) {
		file = new File(url.substring("file://".length()));
	}

	public boolean exists() {
		return file.exists();
	}

	public void create() throws IOException {
		// createNewFile returns false when the file already exists, which becomes an IOException.
		if (!file.createNewFile()) {
			throw new IOException("FileConnection: " + file + " exists");
		}
	}

	public InputStream openInputStream() throws IOException {
		return new FileInputStream(file);
	}

	public DataInputStream openDataInputStream() throws IOException {
		return new DataInputStream(openInputStream());
	}

	public OutputStream openOutputStream() throws IOException {
		// Writing starts over, replacing the old content.
		return new FileOutputStream(file);
	}

	public DataOutputStream openDataOutputStream() throws IOException {
		return new DataOutputStream(openOutputStream());
	}

	public void close() {
	}
}
