package javax.microedition.io;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.solsatra.android.GAND.GloftCITY.GameTestRunner;
import com.solsatra.android.GAND.GloftCITY.S480x320.TCP;
import com.solsatra.android.wrapper.Utils;

import java.io.DataInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import javax.microedition.io.file.FileConnectionImpl;
import javax.microedition.sensor.Data;
import javax.microedition.sensor.SensorConnection;
import javax.wireless.messaging.MessageConnection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

@RunWith(GameTestRunner.class)
public class ConnectorTest {

    @Test
    public void connectionIsChosenByUrlScheme() throws Exception {
        // Each scheme maps to its own type; the sms URL only has to give some MessageConnection.
        assertTrue(Connector.open("https://localhost/x", Connector.READ_WRITE) instanceof HttpsConnectionImpl);
        assertTrue(Connector.open("http://localhost/x") instanceof StreamConnectionImpl);
        assertTrue(Connector.open("file:///tmp/x") instanceof FileConnectionImpl);
        assertTrue(Connector.open("sms://10086") instanceof MessageConnection);
    }

    /**
     * TCP sends a packet over socket:// to a local peer and receives its answer; a refused
     * connection is an IOException of the open.
     */
    @Test
    public void socketRoundTrip() throws Exception {
        // Port 0 asks the system for any free port, and binding to loopback keeps the peer local
        // to the test.
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            // A five-second accept timeout makes a failed connect end the test instead of hanging
            // it.
            server.setSoTimeout(5000);
            TCP tcp = new TCP("socket://127.0.0.1:" + server.getLocalPort(), false);
            tcp.connect();
            Socket peer = server.accept();
            tcp.sendPacket("ping".getBytes());
            byte[] got = new byte[4];
            new DataInputStream(peer.getInputStream()).readFully(got);
            assertEquals("ping", new String(got));
            peer.getOutputStream().write("pong".getBytes());
            byte[] back = null;
            // recvPacket gives null while no answer has arrived, so it is polled up to 100 times
            // at 20 ms, about two seconds at most.
            for (int i = 0; i < 100 && (back = tcp.recvPacket()) == null; i++) {
                Thread.sleep(20);
            }
            assertArrayEquals("pong".getBytes(), back);
            tcp.disconnect();
        }
        int closedPort;
        // The port is bound and then released, so a later connect to it finds no listener and is
        // refused.
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closedPort = closed.getLocalPort();
        }
        assertThrows(IOException.class, () -> Connector.open("socket://127.0.0.1:" + closedPort));
    }

    /**
     * A reading that Android's sensor manager delivers is what the sensor connection's getData
     * gives, with the sign of Android's legacy listener API, which the wrapper uses.
     */
    @Test
    public void accelerometerReading() throws Exception {
        android.app.Activity activity = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // The activity is handed to the wrapper before the sensor connection is opened.
        Utils.setActivity(activity);
        SensorManager manager = (SensorManager) activity.getSystemService("sensor");
        // Without an added accelerometer, getDefaultSensor below would have no sensor to build the
        // event for.
        shadowOf(manager).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        SensorConnection sensor = (SensorConnection) Connector.open("sensor:acceleration");
        // The listener is set before the event is sent, so the connection is listening when the
        // shadow manager delivers it.
        sensor.setDataListener((c, d, lost) -> { }, 1);
        shadowOf(manager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)).setValues(new float[] {1.5f, -2f, 9.75f}).build());
        // One Data per axis comes back, and every value is negated: 1.5 gives -1.5, -2 gives 2,
        // 9.75 gives -9.75.
        Data[] data = sensor.getData(1);
        assertEquals(-1.5, data[0].getDoubleValues()[0], 0);
        assertEquals(2, data[1].getDoubleValues()[0], 0);
        assertEquals(-9.75, data[2].getDoubleValues()[0], 0);
    }
}
