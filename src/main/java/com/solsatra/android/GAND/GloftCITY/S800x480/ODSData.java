/*
 * Loads a table of integers from a pack resource whose header gives a column count and a row
 * count, followed by one type flag per column, a layout character and the cells row by row.
 * loadODSData walks the bytes and fills m_Data. For each cell it calls readTypeData, which decodes
 * the value and stores that cell's byte width in m_nIncOffset. The caller then adds that width to
 * its offset, so the two steps must stay in this order.
 */
package com.solsatra.android.GAND.GloftCITY.S800x480;

import com.solsatra.android.wrapper.Utils;

import java.io.InputStream;

public class ODSData
{

	public static final int	FLAG_INT	= 4;

	public static final int	FLAG_UINT	= 32;

	public static final int	FLAG_BYTE	= 1;

	public static final int	FLAG_UBYTE	= 8;

	public static final int	FLAG_SHORT	= 2;

	public static final int	FLAG_USHORT	= 16;

	public static final int	FLAG_FLOAT	= 128;

	public static final int	FLAG_STR	= 64;

	public int[][]			m_Data;

	public int				m_nRowLen;

	public int				m_nCellLen;

	int						m_nIncOffset;

	public ODSData loadODSData(String resPack, int resID)
	{
		Game.OpenPack(resPack);
		byte data[] = GLLib.Pack_ReadData(resID);

		int offset = 0;
		// The first two header shorts are read but not kept; only the offset moves past them.
		GLLib.Mem_GetShort(data, offset);
		offset += 2;

		GLLib.Mem_GetShort(data, offset);
		offset += 2;

		m_nCellLen = GLLib.Mem_GetShort(data, offset);
		offset += 2;

		m_nRowLen = GLLib.Mem_GetShort(data, offset);
		offset += 2;

		// The array is rows by columns; for example, a header with cellLen 3 and rowLen 2 gives a
		// 2x3 array. With zero rows nothing after the header is read and the array is empty.
		m_Data = new int[m_nRowLen][m_nCellLen];
		if (m_nRowLen > 0)
		{
			// one type flag per column
			byte ints[] = new byte[m_nCellLen];
			for (int i = 0; i < m_nCellLen; i++)
			{
				ints[i] = (byte) data[offset++];
			}
			char integerAlignType = (char) data[offset++];
			// Only the 'H' layout is decoded; any other character leaves every cell at zero.
			if (integerAlignType == 'H')
			{
				for (int i = 0; i < m_nRowLen; i++)
				{
					for (int j = 0; j < m_nCellLen; j++)
					{
						this.m_Data[i][j] = (readTypeData(ints[j], data, offset));
						// The width comes from the column's flag, so flags {1, 2, 4} advance 1, 2
						// and 4 bytes, 7 per row; on an unknown flag the previous width is reused.
						offset += m_nIncOffset;
					}
				}
			}
			else
			{
				GLLib.Dbg(" integerAlignType only use H");
			}
		}
		return this;
	}

	/**
	 * Returns -1 and leaves m_nIncOffset unchanged for any flag without a case, which includes
	 * FLAG_FLOAT and FLAG_STR.
	 */
	int readTypeData(int type, byte[] data, int offset)
	{
		switch (type)
		{
		case FLAG_BYTE:
			m_nIncOffset = 1;
			return (int) data[offset];
		case FLAG_SHORT:
			m_nIncOffset = 2;
			return GLLib.Mem_GetShort(data, offset);
		case FLAG_INT:
			m_nIncOffset = 4;
			return GLLib.Mem_GetInt(data, offset);
		case FLAG_UBYTE:
			m_nIncOffset = 1;
			// Masking yields 0..255, so byte 0xF0 becomes 240 instead of -16.
			return data[offset] & 0xFF;
		case FLAG_USHORT:
			m_nIncOffset = 2;
			return GLLib.Mem_GetShort(data, offset);
		case FLAG_UINT:
			m_nIncOffset = 4;
			return GLLib.Mem_GetInt(data, offset);
		default:
			GLLib.Dbg("Reources::readArgTypeData  Error default case");
			return -1;
		}
	}

	public static final InputStream GetResourceAsStream(Class cls, String name)
    {
        return Utils.getResourceAsStream(name);
    }
}
