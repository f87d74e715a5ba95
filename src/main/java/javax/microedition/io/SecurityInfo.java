/*
 * An empty marker type, returned by HttpsConnection.getSecurityInfo.
 */
package javax.microedition.io;

public interface SecurityInfo {
}
