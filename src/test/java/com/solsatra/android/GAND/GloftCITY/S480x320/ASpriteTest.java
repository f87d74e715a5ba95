/*
 * Feeds ASprite a small hand-built little-endian sprite blob and checks what the loader and player
 * read back. It covers frame sizes and rects, animation frame offsets, frame timing in looping and
 * one-shot play, and line counts from text wrapping. The blob's last byte is passed in as the font
 * height, and only the wrapping test sets it.
 */
package com.solsatra.android.GAND.GloftCITY.S480x320;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.solsatra.android.GAND.GloftCITY.GameTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Rules the jobs rest on: sprite geometry from the data, animation timing, text wrapping. */
@RunWith(GameTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ASpriteTest
{
	/** One palette; frame 0 at (-10,-20) 30x40 with one extra rect, frame 1 at (0,0) 8x8; anim 0 = frames 0,1 one game frame each. */
	private static ASprite sprite(int fontHeight)
	{
		ByteBuffer b = ByteBuffer.allocate(128).order(ByteOrder.LITTLE_ENDIAN);
		b.put((byte) 1).putShort((short) 2);
		b.putShort((short) -10).putShort((short) -20).putShort((short) 30).putShort((short) 40).put((byte) 0).putInt(0xFF00FF00);
		b.put((byte) 0).put((byte) 1).putShort((short) 2).putShort((short) 3).putShort((short) 4).putShort((short) 5);
		b.putShort((short) 0).putShort((short) 0).putShort((short) 8).putShort((short) 8).put((byte) 1).putInt(0xFF0000FF);
		b.put((byte) 0).put((byte) 0);
		b.putShort((short) 1).putShort((short) 2);
		b.putShort((short) 0).put((byte) 1).putShort((short) 6).putShort((short) 7).put((byte) 0);
		b.putShort((short) 1).put((byte) 1).putShort((short) 0).putShort((short) 0).put((byte) 0);
		b.put((byte) fontHeight);
		ASprite s = new ASprite();
		s.Load(b.array(), 0);
		return s;
	}

	@Test
	public void loadGivesFrameGeometry()
	{
		ASprite s = sprite(0);
		assertEquals(30, s.GetFrameWidth(0));
		assertEquals(40, s.GetFrameHeight(0));
		assertEquals(-20, s.GetFrameMinY(0));
		int[] rc = new int[4];
		s.GetFrameRect(rc, 0, 100, 200, 0);
		// With the frame drawn at (100,200), offsets -10,-20 and size 30x40 give corners
		// 90,180,120,220; only their sum is checked.
		assertEquals("corners", 90 + 180 + 120 + 220, rc[0] + rc[1] + rc[2] + rc[3]);
		assertEquals(1, s.GetFrameRectCount(0));
		s.GetFrameRect(0, 0, rc, 0);
		assertEquals(2 + 3 + 4 + 5, rc[0] + rc[1] + rc[2] + rc[3]);
		assertEquals(7, s.GetAFramesOY(0, 0));
		assertEquals(8, s.GetFrameWidth(1));
	}

	@Test
	public void loopingAnimWrapsAndOneLoopAnimEnds()
	{
		// One game frame in milliseconds, so each Update(frameMs) advances the animation by
		// exactly one frame.
		int frameMs = 1000 / GLLibConfig.FPSLimiter;
		GLLibPlayer p = new GLLibPlayer(sprite(0), 0, 0);
		p.SetAnim(0, -1);
		p.Update(frameMs);
		assertEquals(1, p.GetFrame());
		p.Update(frameMs);
		assertEquals(0, p.GetFrame());
		assertFalse(p.IsAnimOver());
		p.SetAnim(0, 1);
		// One millisecond short of a frame keeps frame 0; the following five frames' worth runs
		// past the single loop.
		p.Update(frameMs - 1);
		assertEquals(0, p.GetFrame());
		p.Update(frameMs * 5);
		assertTrue(p.IsAnimOver());
		// Once over, the player holds the anim's last frame, index 1.
		assertEquals(1, p.GetAnimFrame());
	}

	@Test
	public void wrapCountsLines()
	{
		ASprite font = sprite(16);
		font.UpdateStringSize("aaa bbb");
		// UpdateStringSize set _text_w to the width of "aaa bbb", so that width fits two words per
		// line and gives 2 lines; half of it gives 3.
		assertEquals(2, font.WraptextB("aaa bbb ccc", ASprite._text_w, 100)[0]);
		assertEquals(3, font.WraptextB("aaa bbb ccc", ASprite._text_w / 2, 100)[0]);
		assertEquals(2, font.WraptextB("a\nb", 1000, 100)[0]);
		// _warpTextInfo[0] holds the line count of the most recent WraptextB call.
		assertEquals(2, ASprite._warpTextInfo[0]);
	}
}
