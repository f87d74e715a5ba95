/*
 * Message type for wireless messaging; it declares no methods.
 */
package javax.wireless.messaging;

public interface Message {
}
