/*
 * Holds a save buffer as a byte array and copies the input bytes so each instance owns its own
 * array. It also opens resource streams through Utils.
 */
package com.solsatra.android.GAND.GloftCITY.S800x480;

import com.solsatra.android.wrapper.Utils;

import java.io.InputStream;

public class SaveData
{
    byte[] data;

    SaveData()
    {
        data = null;
    }

    SaveData(byte[] i_data)
    {
        // Thanks to the copy, later writes to the caller's array do not change this object. A null
        // i_data throws NullPointerException.
        data = new byte[i_data.length];
        System.arraycopy(i_data, 0, data, 0, i_data.length);
    }
    SaveData(SaveData i_data)
    {
        // Copies the other object's bytes instead of sharing them. A source built with the
        // no-argument constructor has null data, and that throws NullPointerException.
        this(i_data.data);
    }

    /**
     * clazz is not used; only res is passed to Utils.
     */
    public static final InputStream GetResourceAsStream(Class clazz, String res)
    {
        return Utils.getResourceAsStream(res);
    }
}
