/*
 * Gives one shared connection to the Android accelerometer through the SensorListener API. getData
 * registers a listener without a DataListener on first use and waits for the static datas array.
 * If nothing arrives, it falls back to three zero readings. setDataListener registers a separate
 * listener built around the caller's DataListener. state is 1 after creation or
 * removeDataListener, 2 after setDataListener, and 4 after close.
 */
package javax.microedition.sensor;

import android.util.Log;

import com.solsatra.android.wrapper.Utils;

import java.io.IOException;

import javax.microedition.io.Connection;

public class SensorConnectionAcceleration implements SensorConnection {

    private static android.hardware.SensorManager android_sm;
    private static Connection instance;
    private int state;
    private android.hardware.SensorListener androidSListener;

    private AndroidSensorListenerImpl synchronizedListener;

    public static Data datas[];

    private SensorConnectionAcceleration() {
        // The Utils context must be set before the first getInstance call; otherwise the
        // constructor logs and throws, and instance stays null, so a later call tries again.
        if (Utils.getContext() == null) {
            Log.e("SensorConnectionAcceleration", "Utils.context is null, can't init motion sensor");
            throw new RuntimeException("Utils.context is null, can't init motion sensor");
        }
        // "sensor" is the value of Context.SENSOR_SERVICE.
        android_sm = (android.hardware.SensorManager) Utils.getContext().getSystemService("sensor");
        state = 1;
    }

    public Channel getChannel(ChannelInfo channelinfo) {
        return new ChannelImpl(channelinfo);
    }

    public Data[] getData(int bufferSize)
            throws IOException {
        // bufferSize is ignored; both getData overloads return the same static array.
        synchronizeData();
        return datas;
    }

    private void synchronizeData() {
        // The synchronizing listener is registered only once. It stays registered across calls
        // until close sets the field back to null.
        if (synchronizedListener == null) {
            synchronizedListener = new AndroidSensorListenerImpl(null);
            android_sm.registerListener(synchronizedListener, android.hardware.SensorManager.SENSOR_ACCELEROMETER, android.hardware.SensorManager.SENSOR_DELAY_GAME);
        }

        // wait up to about one second for the listener to deliver data
        int c = 0;
        // At most 100 passes of 10 ms give about one second. An interrupted sleep is swallowed and
        // still counts as a pass. Once datas is non-null, later calls skip the wait.
        while (datas == null && c < 100) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
            }
            ++c;
        }

        if (datas == null) {

            // After a timeout, three zero readings named axis_x, axis_y and axis_z are stored in
            // the static array. Later calls return them at once unless datas is replaced.
            datas = new Data[3];

            DataImpl axeX = new DataImpl(0f, "axis_x");
            DataImpl axeY = new DataImpl(0f, "axis_y");
            DataImpl axeZ = new DataImpl(0f, "axis_z");

            datas[0] = axeX;
            datas[1] = axeY;
            datas[2] = axeZ;
        }

    }

    public Data[] getData(int bufferSize, long bufferingPeriod, boolean isTimestampIncluded,
            boolean isUncertaintyIncluded, boolean isValidityIncluded)
            throws IOException {

        synchronizeData();
        return datas;

    }

    public SensorInfo getSensorInfo() {
        return new SensorInfoImpl();
    }

    public int getState() {
        return state;
    }

    public void removeDataListener() {
        // The field keeps its reference after unregistering, so setDataListener or close will
        // unregister the same listener again.
        android_sm.unregisterListener(androidSListener);
        state = 1;
    }

    public void setDataListener(DataListener datalistener, int bufferSize) {
        // A second call unregisters the earlier listener before replacing the field.
        if (androidSListener != null) {
            android_sm.unregisterListener(androidSListener);
        }
        androidSListener = new AndroidSensorListenerImpl(datalistener);
        android_sm.registerListener(androidSListener, android.hardware.SensorManager.SENSOR_ACCELEROMETER, android.hardware.SensorManager.SENSOR_DELAY_GAME);
        state = 2;
    }

    public void setDataListener(DataListener datalistener, int bufferSize, long bufferingPeriod,
            boolean isTimestampIncluded, boolean isUncertaintyIncluded, boolean isValidityIncluded) {
        // The buffering, timestamp, uncertainty and validity arguments are ignored; this overload
        // behaves like the two-argument form.
        if (androidSListener != null) {
            android_sm.unregisterListener(androidSListener);
        }
        androidSListener = new AndroidSensorListenerImpl(datalistener);
        android_sm.registerListener(androidSListener, android.hardware.SensorManager.SENSOR_ACCELEROMETER, android.hardware.SensorManager.SENSOR_DELAY_GAME);
        state = 2;
    }

    public void close()
            throws IOException {
        // Registered sensor listeners are unregistered and the state changes.
        if (androidSListener != null) {
            android_sm.unregisterListener(androidSListener);
        }
        if (synchronizedListener != null) {
            android_sm.unregisterListener(synchronizedListener);
            // Clearing the field makes the next getData register a fresh synchronizing listener.
            synchronizedListener = null;
        }
        state = 4;
    }

    public static Connection getInstance() {
        // The instance is created lazily on first call and reused after that.
        if (instance == null) {
            instance = new SensorConnectionAcceleration();
        }

        return instance;
    }
}
