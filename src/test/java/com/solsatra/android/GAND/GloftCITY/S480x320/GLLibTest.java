package com.solsatra.android.GAND.GloftCITY.S480x320;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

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
        // Utils reads the packs through this activity, from the "480x320/" folder.
        Utils.setActivity(Robolectric.buildActivity(Activity.class).setup().get());
        Utils.mFolder = "480x320/";
    }

    /**
     * The shipped packs, read through the offset table, give the readers what the game indexes:
     * font char maps after the fonts in "/2", and the building table in "/7" with the columns,
     * ids and rows that loading and the city read.
     */
    @Test
    public void shippedPacksHoldWhatTheReadersIndex() {
        Game.OpenPack("/2");
        for (int i = 0; i < Game.k_FONT_COUNT; i++) {
            assertTrue(GLLib.Pack_ReadData(i).length > 0);
            // Font n's char map is at index n + k_FONT_COUNT.
            assertTrue(GLLib.Pack_ReadArray(i + Game.k_FONT_COUNT) instanceof short[]);
        }
        ODSData buildings = new ODSData().loadODSData("/7", 0);
        assertTrue(buildings.m_nCellLen >= 37);
        for (int[] row : buildings.m_Data) {
            // Column 4 holds two numbers: 712 gives 7 (under 8) and 12 (under 50).
            assertTrue(row[4] / 100 < 8 && row[4] % 100 < 50);
        }
        assertTrue(new ODSData().loadODSData("/7", 10).m_nRowLen > 1);
    }

    /** Game.Get_String loads a table only when Text_GetString answers null. */
    @Test
    public void textIsNullUntilItsTableIsLoaded() {
        GLLib.Text_FreeAll();
        assertNull(GLLib.Text_GetString(13392));
        // Tables hold 1024 strings each: 13392 >> 10 is table 13.
        GLLib.Text_LoadTextFromPack("/SC", 13392 >> 10);
        assertEquals("COMMON_UI_BUILDING_LIMIT", GLLib.Text_GetString(13392));
    }

    @Test
    public void rmsReadsNullWithoutRecordAndTheLastWriteAfterReopen() {
        // Robolectric gives each test empty storage, so no record has been written yet.
        assertNull(GLLib.Rms_Read("gamesave0"));
        GLLib.Rms_Write("gamesave0", new byte[] { 1, 2, 3 });
        // The second write replaces the first, even though it is shorter.
        GLLib.Rms_Write("gamesave0", new byte[] { 4, 5 });
        assertArrayEquals(new byte[] { 4, 5 }, GLLib.Rms_Read("gamesave0"));
    }

    /** Set* return the offset after the value; values are little-endian. */
    @Test
    public void memValuesRoundTripLittleEndian() {
        byte[] b = new byte[14];
        // 2 + 4 + 8 bytes end at offset 14; the int's low byte, 0x78, lands at b[2].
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
