/*
 * Type for a sensor's description; it declares no methods.
 */
package javax.microedition.sensor;

public interface SensorInfo {
}
