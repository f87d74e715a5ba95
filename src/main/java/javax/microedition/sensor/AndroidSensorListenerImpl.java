package javax.microedition.sensor;

/**
 * Receives Android accelerometer events, stores the three axes in
 * SensorConnectionAcceleration.datas and passes them on to the DataListener, if there is one.
 */
public class AndroidSensorListenerImpl implements android.hardware.SensorListener {

    private DataListener m_listener;

    public AndroidSensorListenerImpl(DataListener listener) {
        m_listener = listener;
    }

    public void onSensorChanged(int sensor, float[] values) {
        // Only accelerometer events are passed on, and any other sensor is dropped.
        if (sensor != android.hardware.SensorManager.SENSOR_ACCELEROMETER) {
            return;
        }
        Data[] data = new Data[] {
                new DataImpl(values[0], "axis_x"),
                new DataImpl(values[1], "axis_y"),
                new DataImpl(values[2], "axis_z") };
        // The sample is stored even without a listener, so polling code can read the latest one.
        SensorConnectionAcceleration.datas = data;
        if (m_listener != null) {
            // isDataLost is always false because each event is delivered on its own.
            m_listener.dataReceived((SensorConnection) SensorConnectionAcceleration.getInstance(), data, false);
        }
    }

    public void onAccuracyChanged(int sensor, int accuracy) {
    }
}
