/*
 * SensorInfo implementation with no fields or methods.
 */
package javax.microedition.sensor;

public class SensorInfoImpl implements SensorInfo {
}
