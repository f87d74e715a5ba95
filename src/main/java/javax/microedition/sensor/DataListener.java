/*
 * Callback for sensor data pushed from a connection, with a flag for lost data.
 */
package javax.microedition.sensor;

public interface DataListener {

    public void dataReceived(SensorConnection sensor, Data[] data, boolean isDataLost);
}
