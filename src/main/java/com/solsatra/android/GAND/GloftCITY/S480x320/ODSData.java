/*
 * Reads a table of integers from a packed resource. loadODSData opens the pack, reads the column
 * and row counts, then one type byte per column and an alignment byte. With alignment 'H' it fills
 * m_Data row by row. Each cell is decoded by readTypeData, which sets the shared m_nIncOffset to
 * that cell's byte width so the loop knows how far to move.
 */
package com.solsatra.android.GAND.GloftCITY.S480x320;

import com.solsatra.android.wrapper.Utils;

import java.io.InputStream;

public class ODSData {
	int m_nIncOffset; // byte size of the last value read
	public int m_nRowLen;
	public int m_nCellLen;
	public int m_Data[][];

	public ODSData loadODSData(String strPackName, int nResID) {
		Game.OpenPack(strPackName);
		byte[] sbData = GLLib.Pack_ReadData(nResID);

		int idx = 0;
		// id and version are read but not used
		GLLib.Mem_GetShort(sbData, idx);
		idx += 2;
		GLLib.Mem_GetShort(sbData, idx);
		idx += 2;
		int nNCol = GLLib.Mem_GetShort(sbData, idx);
		idx += 2;
		int nNLinhs = GLLib.Mem_GetShort(sbData, idx);
		idx += 2;

		m_nCellLen = nNCol;
		m_nRowLen = nNLinhs;

		// With zero rows the array is empty, and no type or alignment bytes are read.
		m_Data = new int[m_nRowLen][m_nCellLen]; // new int[row][col]

		if (m_nRowLen > 0) {
			// Get Type Data;
			byte[] ArgTypeData = new byte[m_nCellLen];
			for (int i = 0; i < m_nCellLen; i++) {
				ArgTypeData[i] = sbData[idx];
				idx++;
			}

			// Get Data
			char cAlignmentType = (char) sbData[idx];
			idx++;

			int nType;

			if (cAlignmentType == 'H') {
				for (int i = 0; i < m_nRowLen; i++) {
					for (int j = 0; j < m_nCellLen; j++) {
						nType = ArgTypeData[j];
						m_Data[i][j] = readTypeData(nType, sbData, idx);
						// This step depends on the readTypeData call just before it. For example,
						// a row typed 1, 2, 4 advances idx by 1+2+4 = 7.
						idx += m_nIncOffset;
					}
				}
			} else {
				GLLib.Dbg(" integerAlignType only use H");
			}
		}

		return this;
	}

	int readTypeData(int aType, final byte[] aSbData, int aIdx) {
		int ret = 0;
		switch (aType) {
		case 1:
			m_nIncOffset = 1;
			ret = aSbData[aIdx];
			break;
		case 8:
			m_nIncOffset = 1;
			// The byte is read as unsigned, giving values from 0 to 255.
			ret = aSbData[aIdx] & 0xFF;
			break;
		// Types 2 and 16 both read two bytes, and types 4 and 32 both read four bytes.
		case 2:
			m_nIncOffset = 2;
			ret = GLLib.Mem_GetShort(aSbData, aIdx);
			break;
		case 16:
			m_nIncOffset = 2;
			ret = GLLib.Mem_GetShort(aSbData, aIdx);
			break;
		case 4:
			m_nIncOffset = 4;
			ret = GLLib.Mem_GetInt(aSbData, aIdx);
			break;
		case 32:
			m_nIncOffset = 4;
			ret = GLLib.Mem_GetInt(aSbData, aIdx);
			break;
		default:
			GLLib.Dbg("Reources::readArgTypeData  Error default case");
			// An unknown type leaves m_nIncOffset at the previous cell's width, or 0 if no cell
			// was read yet.
			ret = -1;
		}

		return ret;
	}
	 public static final InputStream GetResourceAsStream(Class srcClass, String resourceName) 
		{
			return Utils.getResourceAsStream(resourceName);
		}

}
