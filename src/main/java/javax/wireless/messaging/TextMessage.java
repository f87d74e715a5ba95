/*
 * A Message whose body is text, set with setPayloadText.
 */
package javax.wireless.messaging;

public interface TextMessage extends Message {

	public void setPayloadText(String data);
}
