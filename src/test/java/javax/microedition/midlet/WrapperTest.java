/*
 * Checks two wrapper rules under native graphics: with the raw-content flag set, app properties
 * come from the app's raw content and an absent key gives null, and an image hands out one
 * Graphics that paints into its bitmap only inside the clip.
 */
package javax.microedition.midlet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.graphics.Color;

import com.solsatra.android.GAND.GloftCITY.GameTestRunner;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Rules of the wrapper that the start and every frame rest on. */
@RunWith(GameTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WrapperTest {
    @Test
    public void appPropertiesComeFromRawContent() {
        Application app = RuntimeEnvironment.getApplication();
        MIDlet.m_jad_content_move_to_res_raw_content_txt = true;
        assertEquals("GAND", MIDlet.getAppProperty(app, "GAME-IGP-CODE"));
        assertNull(MIDlet.getAppProperty(app, "IAP-Channel"));
    }

    @Test
    public void backBufferGraphicsDrawsIntoTheImageWithinItsClip() {
        Image buffer = Image.createImage(20, 10);
        Graphics g = buffer.getGraphics();
        // One Graphics per image, so the clip set next holds for every later draw through it.
        assertSame(g, buffer.getGraphics());
        g.setClip(0, 0, 5, 10);
        g.setColor(0xFF0000);
        g.fillRect(0, 0, 20, 10);
        assertEquals(Color.RED, buffer.mBitmap.getPixel(2, 2));
        // With a clip 5 wide, the 20-wide fill stops at x 4, so x 10 keeps the new image's white.
        assertEquals(Color.WHITE, buffer.mBitmap.getPixel(10, 2));
        g.setClip(0, 0, 20, 10);
        g.fillRect(0, 0, 20, 10);
        assertEquals(Color.RED, buffer.mBitmap.getPixel(10, 2));
    }
}
