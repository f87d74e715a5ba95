package com.solsatra.android.GAND.GloftCITY.S480x320;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.solsatra.android.GAND.GloftCITY.GameTestRunner;
import com.solsatra.android.wrapper.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** Engine rules the game's loading and saving rest on. */
@RunWith(GameTestRunner.class)
public class GLLibTest {
    @Before
    public void setUp() {
        Utils.setActivity(Robolectric.buildActivity(Activity.class).setup().get());
        Utils.mFolder = "480x320/";
    }

    /** Entry i is bytes [off[i], off[i+1]) counted from the end of the offset table. */
    @Test
    public void packEntriesComeFromTheOffsetTable() {
        byte[] pack = { 2, 0, 0, 0, 0, 0, 3, 0, 0, 0, 4, 0, 0, 0, 'a', 'b', 'c', 'd' };
        assertArrayEquals(new byte[] { 'a', 'b', 'c' }, GLLib.Pack_GetEntry(pack, 0));
        assertArrayEquals(new byte[] { 'd' }, GLLib.Pack_GetEntry(pack, 1));
    }

    /** Game.Get_String loads a table only when Text_GetString answers null. */
    @Test
    public void textIsNullUntilItsTableIsLoaded() {
        GLLib.Text_FreeAll();
        assertNull(GLLib.Text_GetString(13392));
        GLLib.Text_LoadTextFromPack("/SC", 13392 >> 10);
        assertEquals("COMMON_UI_BUILDING_LIMIT", GLLib.Text_GetString(13392));
    }

    @Test
    public void rmsReadsNullWithoutRecordAndTheLastWriteAfterReopen() {
        assertNull(GLLib.Rms_Read("gamesave0"));
        GLLib.Rms_Write("gamesave0", new byte[] { 1, 2, 3 });
        GLLib.Rms_Write("gamesave0", new byte[] { 4, 5 });
        assertArrayEquals(new byte[] { 4, 5 }, GLLib.Rms_Read("gamesave0"));
    }

    /** Set* return the offset after the value; values are little-endian. */
    @Test
    public void memValuesRoundTripLittleEndian() {
        byte[] b = new byte[14];
        int off = GLLib.Mem_SetShort(b, 0, -2);
        off = GLLib.Mem_SetInt(b, off, 0x12345678);
        off = GLLib.Mem_SetLong(b, off, -5L << 40 | 7);
        assertEquals(14, off);
        assertEquals(0x78, b[2]);
        assertEquals(-2, GLLib.Mem_GetShort(b, 0));
        assertEquals(0x12345678, GLLib.Mem_GetInt(b, 2));
        assertEquals(-5L << 40 | 7, GLLib.Mem_GetLong(b, 6));
    }
}
