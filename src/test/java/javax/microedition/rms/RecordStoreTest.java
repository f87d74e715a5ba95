/*
 * Checks record stores opened through the activity given to Utils: records come back after a close
 * once the open-store cache is emptied, ids start at 1 and go on after a reopen, and opening
 * without create fails for a store never made or since deleted.
 */
package javax.microedition.rms;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import android.app.Activity;

import com.solsatra.android.GAND.GloftCITY.GameTestRunner;
import com.solsatra.android.wrapper.Utils;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

@RunWith(GameTestRunner.class)
public class RecordStoreTest {

    @Before
    public void setUp() {
        Utils.setActivity(Robolectric.buildActivity(Activity.class).create().get());
    }

    /**
     * Empties the private cache of open stores by reflection, so the next open must read from
     * storage, as after the process is lost.
     */
    private static void forgetOpenStores() throws Exception {
        Field open = RecordStore.class.getDeclaredField("s_open");
        open.setAccessible(true);
        ((Map<?, ?>) open.get(null)).clear();
    }

    @Test
    public void recordsSurviveCloseAndLostProcessState() throws Exception {
        RecordStore rs = RecordStore.openRecordStore("shopsave0", true);
        assertEquals(0, rs.getNumRecords());
        // Offset 1 and length 3 store {1, 2, 3}, skipping the 9.
        assertEquals(1, rs.addRecord(new byte[] {9, 1, 2, 3}, 1, 3));
        // An empty record still takes an id and reads back as null.
        assertEquals(2, rs.addRecord(new byte[0], 0, 0));
        rs.setRecord(1, new byte[] {4, 5}, 0, 2);
        rs.closeRecordStore();
        forgetOpenStores();

        rs = RecordStore.openRecordStore("shopsave0", false);
        assertEquals(2, rs.getNumRecords());
        assertArrayEquals(new byte[] {4, 5}, rs.getRecord(1));
        assertNull(rs.getRecord(2));
        // Id 3, not 1 or 2: the next id survives the reopen.
        assertEquals(3, rs.addRecord(new byte[] {6}, 0, 1));
        rs.closeRecordStore();
    }

    @Test
    public void missingOrDeletedStoreIsNotOpenedWithoutCreate() throws Exception {
        try {
            RecordStore.openRecordStore("gamecheck0", false);
            fail("missing store opened");
        } catch (RecordStoreException expected) {
        }
        // Created, then deleted, so the second failure comes from the deletion.
        RecordStore.openRecordStore("gamecheck0", true).closeRecordStore();
        RecordStore.deleteRecordStore("gamecheck0");
        try {
            RecordStore.openRecordStore("gamecheck0", false);
            fail("deleted store opened");
        } catch (RecordStoreException expected) {
        }
    }
}
