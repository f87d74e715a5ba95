package javax.microedition.io;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.solsatra.android.GAND.GloftCITY.GameTestRunner;

import java.io.IOException;

import javax.wireless.messaging.MessageConnection;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(GameTestRunner.class)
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
