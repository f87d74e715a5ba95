package javax.microedition.io;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.IOException;

import javax.microedition.rms.RecordStoreTest;
import javax.wireless.messaging.MessageConnection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

// The manifest's application loads a native library that tests cannot load.
@RunWith(RecordStoreTest.SandboxRunner.class)
@Config(application = android.app.Application.class)
public class ConnectorTest {

    @Test
    public void connectionIsChosenByUrlScheme() throws Exception {
        assertTrue(Connector.open("https://localhost/x", Connector.READ_WRITE) instanceof HttpsConnectionImpl);
        assertTrue(Connector.open("http://localhost/x") instanceof StreamConnectionImpl);
        assertTrue(Connector.open("sms://10086") instanceof MessageConnection);
        try {
            Connector.open("socket://localhost:80");
            fail("socket connection opened");
        } catch (IOException expected) {
        }
    }
}
