/*
 * Adds a check that the file exists and a way to create it.
 */
package javax.microedition.io.file;

import java.io.IOException;

import javax.microedition.io.StreamConnection;

public interface FileConnection extends StreamConnection {

	public boolean exists();

	public void create() throws IOException;
}
