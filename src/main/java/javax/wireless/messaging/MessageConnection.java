/*
 * Connection that creates messages of a named type and sends them, reporting failure with an
 * IOException.
 */
package javax.wireless.messaging;

import java.io.IOException;

import javax.microedition.io.Connection;

public interface MessageConnection extends Connection {

	public Message newMessage(String type);

	public void send(Message msg) throws IOException;
}
