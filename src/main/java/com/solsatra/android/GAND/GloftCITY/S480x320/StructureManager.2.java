package com.solsatra.android.GAND.GloftCITY.S480x320;

public class StructureManager 
{
	boolean m_isTutorialEnableTouch = false;
	int m_nTouchSnapX;
	int m_nTouchSnapY;
	boolean m_isTutorialEnableCursor = false;
	int m_nTutorialCursorX;
	int m_nTutorialCursorY;
	int m_nToturialBuildingMode;
	int m_nToturialBuildingX;
	int m_nTutorialBuildingY;
	int m_nTutorialEnableTouchID = -1;
	public Structure m_pSelectedObj;
	Structure[] s_structures = new Structure[Game.k_MAX_STRUCTURES];
	
	public void setIsoTileMapValSize(int sx, int sy, int objIdx, int objID, int size)
	{
		int isoMapIndex = getSnapIsoMapIndex(sx, sy);
		if(isoMapIndex < 0) return;

		// id in the upper 16 bits, tile part number in bits 8-15, value in the low byte
		int idVal = (objID << 16) | (objIdx);
		int idx = 0;
		switch(size)
		{
		// Size 4 covers sixteen tiles tagged with part numbers 0 to 15; offsets 16, 0, 3, 14, 8
		// and 11 are taken around the anchor, then two more rows of five are taken by stepping
		// along offset 14.
		case 4:
			idx = 16;
			// Part numbers are shifted by 8, e.g. objID 2, objIdx 5, part 0x0B gives 0x00020B05.
			setIsoMapVal(getNearIdx(isoMapIndex, idx),(idVal | (0x0000 << 8)));
			idx = 0;
			setIsoMapVal(getNearIdx(isoMapIndex, idx),(idVal | (0x0001 << 8)));
			idx = 3;
			setIsoMapVal(getNearIdx(isoMapIndex, idx),(idVal | (0x0002 << 8)));
			idx = 14;
			setIsoMapVal(getNearIdx(isoMapIndex, idx),(idVal | (0x0004 << 8)));
			idx = 8;
			setIsoMapVal(getNearIdx(isoMapIndex, idx),(idVal | (0x0006 << 8)));
			idx = 11;
			setIsoMapVal(getNearIdx(isoMapIndex, idx),(idVal | (0x0009 << 8)));

			idx = 14;
			// The anchor moves along offset 14 before the second row, so offsets 12, 15, 0, 3 and
			// 14 below are relative to the new tile, not the original anchor.
			isoMapIndex = getNearIdx(isoMapIndex, idx);

			// When the step runs off the map (-1), the whole row is skipped, but earlier tiles
			// stay written, so a structure can be only partly placed at the map edge.
			if(isoMapIndex != -1)
			{
				idx = 12;
				setIsoMapVal(getNearIdx(isoMapIndex, idx),(idVal | (0x0003 << 8)));
				idx = 15;
				setIsoMapVal(getNearIdx(isoMapIndex, idx),(idVal | (0x0005 << 8)));
				idx = 0;
				setIsoMapVal(getNearIdx(isoMapIndex,idx), (idVal | (0x0007 << 8)));

				idx = 3;
				setIsoMapVal(getNearIdx(isoMapIndex,idx), (idVal | (0x0008 << 8)));
				idx = 14;
				setIsoMapVal(getNearIdx(isoMapIndex,idx), (idVal | (0x000B << 8)));
			}
			idx = 14;
			// Stepping from an anchor already at -1 passes -1 to getNearIdx; the check below then
			// skips the third row.
			isoMapIndex = getNearIdx(isoMapIndex, idx);
			if(isoMapIndex != -1)
			{
				idx = 12;
				setIsoMapVal(getNearIdx(isoMapIndex, idx),(idVal | (0x000A << 8)));
				idx = 15;
				setIsoMapVal(getNearIdx(isoMapIndex, idx),(idVal | (0x000C << 8)));
				idx = 0;
				setIsoMapVal(getNearIdx(isoMapIndex,idx), (idVal | (0x000D << 8)));

				idx = 3;
				setIsoMapVal(getNearIdx(isoMapIndex,idx), (idVal | (0x000E << 8)));
				idx = 14;
				setIsoMapVal(getNearIdx(isoMapIndex,idx), (idVal | (0x000F << 8)));
			}
			break;
		// Size 3 writes parts 0 to 5, 7, 8 and 11, the same layout as the first two rows of size 4
		// minus offsets 8 and 11.
		case 3:
			idx = 16;
			setIsoMapVal(getNearIdx(isoMapIndex, idx),(idVal | (0x0000 << 8)));
			idx = 0;
			setIsoMapVal(getNearIdx(isoMapIndex, idx),(idVal | (0x0001 << 8)));

			idx =3;
			setIsoMapVal(getNearIdx(isoMapIndex, idx),(idVal | (0x0002 << 8)));
			idx = 14;
			setIsoMapVal(getNearIdx(isoMapIndex, idx),(idVal | (0x0004 << 8)));

			idx = 14;
			isoMapIndex = getNearIdx(isoMapIndex, idx);
			if(isoMapIndex != -1)
			{
				idx = 12;
				setIsoMapVal(getNearIdx(isoMapIndex, idx),(idVal | (0x0003 << 8)));
				idx = 15;
				setIsoMapVal(getNearIdx(isoMapIndex, idx),(idVal | (0x0005 << 8)));
				idx = 0;
				setIsoMapVal(getNearIdx(isoMapIndex,idx), (idVal | (0x0007 << 8)));

				idx = 3;
				setIsoMapVal(getNearIdx(isoMapIndex,idx), (idVal | (0x0008 << 8)));
				idx = 14;
				setIsoMapVal(getNearIdx(isoMapIndex,idx), (idVal | (0x000B << 8)));
			}
			break;
		// Size 2 uses the same first four offsets and part numbers as sizes 3 and 4, so a
		// footprint of each size shares a tile layout with the larger ones.
		case 2:
			idx = 16;
			setIsoMapVal(getNearIdx(isoMapIndex, idx),(idVal | (0x0000 << 8)));

			idx = 0;
			setIsoMapVal(getNearIdx(isoMapIndex, idx),(idVal | (0x0001 << 8)));

			idx =3;
			setIsoMapVal(getNearIdx(isoMapIndex, idx),(idVal | (0x0002 << 8)));

			idx = 14;
			setIsoMapVal(getNearIdx(isoMapIndex, idx),(idVal | (0x0004 << 8)));
			break;
		// Sizes other than 1 to 4 write nothing.
		case 1:
			idx = 16;
			setIsoMapVal(getNearIdx(isoMapIndex, idx),(idVal | (0x0000 << 8)));
			break;
		}
	}

	/**
	 * Strict comparisons mean rectangles that only touch along an edge do not collide.
	 */
	boolean collsionRect2Rect(int x1, int y1, int ex1, int ey1, int x2, int y2, int ex2, int ey2)
	{
		if(y2 < ey1 && ey2 > y1 && x2 < ex1 && ex2 > x1) return true;
		return false;
	}

	/**
	 * Walks the same tiles, in the same order, as setIsoTileMapValSize for the given size; true
	 * means at least one tile is flagged or the anchor is off the map.
	 */
	boolean collisionIos(int isoMapIndex, int size) 
	{
		// A negative or out-of-range anchor counts as a collision, so placement is refused off the
		// map.
		if(isoMapIndex < 0) return true;
		// 4356 is the upper bound on the map index that this check enforces; indices at or above
		// it are treated as blocked.
		if(isoMapIndex < 0 || isoMapIndex >= 4356) return true;

		switch(size)
		{
		case 4:
			if(getIsoMapDataFlagCollison(getNearIdx(isoMapIndex, 16))) return true;
			if(getIsoMapDataFlagCollison(getNearIdx(isoMapIndex, 0))) return true;
			if(getIsoMapDataFlagCollison(getNearIdx(isoMapIndex, 3))) return true;
			if(getIsoMapDataFlagCollison(getNearIdx(isoMapIndex, 14))) return true;
			if(getIsoMapDataFlagCollison(getNearIdx(isoMapIndex, 8))) return true;
			if(getIsoMapDataFlagCollison(getNearIdx(isoMapIndex, 11))) return true;

			isoMapIndex = getNearIdx(isoMapIndex, 14);
			if(isoMapIndex != -1)
			{
				if(getIsoMapDataFlagCollison(getNearIdx(isoMapIndex, 12))) return true;
				if(getIsoMapDataFlagCollison(getNearIdx(isoMapIndex, 15))) return true;
				if(getIsoMapDataFlagCollison(getNearIdx(isoMapIndex,0))) return true;
				if(getIsoMapDataFlagCollison(getNearIdx(isoMapIndex,3))) return true;
				if(getIsoMapDataFlagCollison(getNearIdx(isoMapIndex,14))) return true;
			}
			isoMapIndex = getNearIdx(isoMapIndex, 14);
			if(isoMapIndex != -1)
			{
				if(getIsoMapDataFlagCollison(getNearIdx(isoMapIndex, 12))) return true;
				if(getIsoMapDataFlagCollison(getNearIdx(isoMapIndex, 15))) return true;
				if(getIsoMapDataFlagCollison(getNearIdx(isoMapIndex,0))) return true;
				if(getIsoMapDataFlagCollison(getNearIdx(isoMapIndex,3))) return true;
				if(getIsoMapDataFlagCollison(getNearIdx(isoMapIndex,14))) return true;
			}
			break;
		case 3:
			if(getIsoMapDataFlagCollison(getNearIdx(isoMapIndex, 16))) return true;
			if(getIsoMapDataFlagCollison(getNearIdx(isoMapIndex, 0))) return true;
			if(getIsoMapDataFlagCollison(getNearIdx(isoMapIndex, 3))) return true;
			if(getIsoMapDataFlagCollison(getNearIdx(isoMapIndex, 14))) return true;

			// Unlike the other cases, a separate variable is used here, so isoMapIndex keeps the
			// anchor; the result is the same because the method returns next.
			int nearIdx = getNearIdx(isoMapIndex, 14);
			if(nearIdx != -1)
			{
				if(getIsoMapDataFlagCollison(getNearIdx(nearIdx, 12))) return true;
				if(getIsoMapDataFlagCollison(getNearIdx(nearIdx, 15))) return true;
				if(getIsoMapDataFlagCollison(getNearIdx(nearIdx,0))) return true;
				if(getIsoMapDataFlagCollison(getNearIdx(nearIdx,3))) return true;
				if(getIsoMapDataFlagCollison(getNearIdx(nearIdx,14))) return true;
			}
			break;
		case 2:
			if(getIsoMapDataFlagCollison(getNearIdx(isoMapIndex, 16))) return true;
			if(getIsoMapDataFlagCollison(getNearIdx(isoMapIndex, 0))) return true;
			if(getIsoMapDataFlagCollison(getNearIdx(isoMapIndex, 3))) return true;
			if(getIsoMapDataFlagCollison(getNearIdx(isoMapIndex, 14))) return true;
			break;
		case 1:
			if(getIsoMapDataFlagCollison(getNearIdx(isoMapIndex, 16))) return true;
			break;
		}
		return false;
	}

	/**
	 * Unlike collisionIos, the anchor comes from getIsoMapIndex rather than getSnapIsoMapIndex,
	 * and an index of 4356 or more returns false (no collision), not true.
	 */
	boolean collisionIos2(int sx, int sy, int size)
	{
		int isoMapIndex = getIsoMapIndex(sx,sy);
		if(isoMapIndex < 0) return true;
		if(isoMapIndex < 0 || isoMapIndex >= 4356) return false;

		switch(size)
		{
		case 4:
			if(getIsoMapDataFlagCollison(getNearIdx(isoMapIndex, 16))) return true;
			if(getIsoMapDataFlagCollison(getNearIdx(isoMapIndex, 0))) return true;
			if(getIsoMapDataFlagCollison(getNearIdx(isoMapIndex, 3))) return true;
			if(getIsoMapDataFlagCollison(getNearIdx(isoMapIndex, 14))) return true;
			if(getIsoMapDataFlagCollison(getNearIdx(isoMapIndex, 8))) return true;
			if(getIsoMapDataFlagCollison(getNearIdx(isoMapIndex, 11))) return true;

			isoMapIndex = getNearIdx(isoMapIndex, 14);
			if(isoMapIndex != -1)
			{
				if(getIsoMapDataFlagCollison(getNearIdx(isoMapIndex, 12))) return true;
				if(getIsoMapDataFlagCollison(getNearIdx(isoMapIndex, 15))) return true;
				if(getIsoMapDataFlagCollison(getNearIdx(isoMapIndex,0))) return true;
				if(getIsoMapDataFlagCollison(getNearIdx(isoMapIndex,3))) return true;
				if(getIsoMapDataFlagCollison(getNearIdx(isoMapIndex,14))) return true;
			}
			isoMapIndex = getNearIdx(isoMapIndex, 14);
			if(isoMapIndex != -1)
			{
				if(getIsoMapDataFlagCollison(getNearIdx(isoMapIndex, 12))) return true;
				if(getIsoMapDataFlagCollison(getNearIdx(isoMapIndex, 15))) return true;
				if(getIsoMapDataFlagCollison(getNearIdx(isoMapIndex,0))) return true;
				if(getIsoMapDataFlagCollison(getNearIdx(isoMapIndex,3))) return true;
				if(getIsoMapDataFlagCollison(getNearIdx(isoMapIndex,14))) return true;
			}
			break;
		case 3:
			if(getIsoMapDataFlagCollison(getNearIdx(isoMapIndex, 16))) return true;
			if(getIsoMapDataFlagCollison(getNearIdx(isoMapIndex, 0))) return true;
			if(getIsoMapDataFlagCollison(getNearIdx(isoMapIndex, 3))) return true;
			if(getIsoMapDataFlagCollison(getNearIdx(isoMapIndex, 14))) return true;

			isoMapIndex = getNearIdx(isoMapIndex, 14);
			if(isoMapIndex != -1)
			{
				if(getIsoMapDataFlagCollison(getNearIdx(isoMapIndex, 12))) return true;
				if(getIsoMapDataFlagCollison(getNearIdx(isoMapIndex, 15))) return true;
				if(getIsoMapDataFlagCollison(getNearIdx(isoMapIndex,0))) return true;
				if(getIsoMapDataFlagCollison(getNearIdx(isoMapIndex,3))) return true;
				if(getIsoMapDataFlagCollison(getNearIdx(isoMapIndex,14))) return true;
			}
			break;
		case 2:
			if(getIsoMapDataFlagCollison(getNearIdx(isoMapIndex, 16))) return true;
			if(getIsoMapDataFlagCollison(getNearIdx(isoMapIndex, 0))) return true;
			if(getIsoMapDataFlagCollison(getNearIdx(isoMapIndex, 3))) return true;
			if(getIsoMapDataFlagCollison(getNearIdx(isoMapIndex, 14))) return true;
			break;
		case 1:
			if(getIsoMapDataFlagCollison(getNearIdx(isoMapIndex, 16))) return true;
			break;
		}
		return false;
	}

	/**
	 * Must be called with the same coordinates and size used when placing, or tiles of this or
	 * another structure are cleared wrongly; every covered tile is reset to 0, whatever it held.
	 */
	public void removeIsoTileMapValSize(int sx, int sy, int size)
	{
		int isoMapIndex = getSnapIsoMapIndex(sx,sy);
		if(isoMapIndex < 0) return;

		int idx = 0;
		switch(size)
		{
		case 4:
			idx = 16;
			setIsoMapVal(getNearIdx(isoMapIndex, idx),(0));
			idx = 0;
			setIsoMapVal(getNearIdx(isoMapIndex, idx),(0));
			idx = 3;
			setIsoMapVal(getNearIdx(isoMapIndex, idx),(0));
			idx = 14;
			setIsoMapVal(getNearIdx(isoMapIndex, idx),(0));
			idx = 8;
			setIsoMapVal(getNearIdx(isoMapIndex, idx),(0));
			idx = 11;
			setIsoMapVal(getNearIdx(isoMapIndex, idx),(0));

			idx = 14;
			isoMapIndex = getNearIdx(isoMapIndex, idx);
			if(isoMapIndex != -1)
			{
				idx = 12;
				setIsoMapVal(getNearIdx(isoMapIndex, idx),(0));
				idx = 15;
				setIsoMapVal(getNearIdx(isoMapIndex, idx),(0));
				idx = 0;
				setIsoMapVal(getNearIdx(isoMapIndex,idx),(0));
				idx = 3;
				setIsoMapVal(getNearIdx(isoMapIndex,idx),(0));
				idx = 14;
				setIsoMapVal(getNearIdx(isoMapIndex,idx),(0));
			}
			idx = 14;
			isoMapIndex = getNearIdx(isoMapIndex, idx);
			if(isoMapIndex != -1)
			{
				idx = 12;
				setIsoMapVal(getNearIdx(isoMapIndex, idx),0);
				idx = 15;
				setIsoMapVal(getNearIdx(isoMapIndex, idx),0);
				idx = 0;
				setIsoMapVal(getNearIdx(isoMapIndex,idx),0);
				idx = 3;
				setIsoMapVal(getNearIdx(isoMapIndex,idx),0);
				idx = 14;
				setIsoMapVal(getNearIdx(isoMapIndex,idx),0);
			}
			break;
		case 3:
			idx = 16;
			setIsoMapVal(getNearIdx(isoMapIndex, idx),0);
			idx = 0;
			setIsoMapVal(getNearIdx(isoMapIndex, idx),0);

			idx = 3;
			setIsoMapVal(getNearIdx(isoMapIndex, idx),0);
			idx = 14;
			setIsoMapVal(getNearIdx(isoMapIndex, idx),0);
			idx = 14;
			isoMapIndex = getNearIdx(isoMapIndex, idx);

			if(isoMapIndex != -1)
			{
				idx = 12;
				setIsoMapVal(getNearIdx(isoMapIndex, idx),0);
				idx = 15;
				setIsoMapVal(getNearIdx(isoMapIndex, idx),0);
				idx = 0;
				setIsoMapVal(getNearIdx(isoMapIndex,idx),0);
				idx = 3;
				setIsoMapVal(getNearIdx(isoMapIndex,idx),0);
				idx = 14;
				setIsoMapVal(getNearIdx(isoMapIndex,idx),0);
			}
			break;
		case 2:
			idx = 16;
			setIsoMapVal(getNearIdx(isoMapIndex, idx),0);
			idx = 0;
			setIsoMapVal(getNearIdx(isoMapIndex, idx),0);
			idx = 3;
			setIsoMapVal(getNearIdx(isoMapIndex, idx),0);
			idx = 14;
			setIsoMapVal(getNearIdx(isoMapIndex, idx),0);
			break;
		case 1:
			idx = 16;
			setIsoMapVal(getNearIdx(isoMapIndex, idx),0);
			break;
		}
	}

	/**
	 * Returns true when touch is not restricted, or when the touch is on the selected object's
	 * current snap cell; otherwise the touch must hit the tutorial target.
	 */
	public boolean isTutorialCondituionMatchingCheck(int sx, int sy)
	{
		if(this.m_isTutorialEnableTouch == true)
		{
			int sxx = getSX2SnapSX(sx,sy);
			int syy = getSY2SnapSY(sx,sy);

			if(this.m_pSelectedObj == null || sxx != this.m_nTouchSnapX || syy != this.m_nTouchSnapY)
			{
				int targetID = -1;
				Structure targetStructur = null;

				// Mode 1 finds the target by building ID; if several structures share the ID, the
				// last one in the array wins.
				if(this.m_nToturialBuildingMode == 1)
				{
					for(int i = 0; i < Game.k_MAX_STRUCTURES; i++)
					{
						if(this.s_structures[i] != null)
						{
							if(this.s_structures[i].m_nBuildingID == this.m_nTutorialEnableTouchID)
							{
								targetStructur = this.s_structures[i];
							}
						}
					}
				}
				else if(this.m_nToturialBuildingMode == 2)
				{
					// Mode 2 finds the target by the object index stored in the iso map at the
					// tutorial tile; -1 means no structure there, so the touch is refused.
					targetID = getIsoMapDataObjIndex(this.m_nToturialBuildingX,this.m_nTutorialBuildingY);
					if(targetID != -1)
					{
						if(this.s_structures[targetID] != null)
						{
							targetStructur = this.s_structures[targetID];
						}
					}
					else
					{
						return false;
					}
				}

				if(targetStructur != null)
				{
					// With the cursor enabled, the touch passes only if the cursor sits on the
					// target's position; a cursor elsewhere falls through to the final return
					// true.
					if(this.m_isTutorialEnableCursor)
					{
						if(this.m_nTutorialCursorX == targetStructur.m_x && this.m_nTutorialCursorY == targetStructur.m_y)
						{
							return true;
						}
					}
					else
					{
						return this.isCheckSameObj(sx,sy,targetStructur);
					}
				}
				else
				{
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * from and to are inclusive record-group indices counted by 0x09 markers; to == -1 loads every
	 * record.
	 */
	void LoadLevel(int mode, int from, int to)
	{
		byte data[];
		// Kept true for the whole load and cleared only at the end; an exception while reading
		// leaves it set.
		Game.s_isSkipAddCleanBuff = true;
		Game.OpenPack("/5");
		if(Game.s_isTestMap == false)
		{
			data = GLLib.Pack_ReadData(mode);
		}
		else
		{
			if(Game.s_isFriendCity)
			{
				data =GLLib.Pack_ReadData(18);
			}
			else
			{
				data =GLLib.Pack_ReadData(19);
			}
		}

		int ptr = 0;
		int index = 0;
		int state = -1;
		// Each record: state byte, 2 skipped bytes, x and y as shorts, a count byte l, then l
		// shorts, giving 8 + 2*l bytes, e.g. l = 3 takes 14 bytes.
		while(ptr < data.length)
		{
			state = data[ptr++] & 0xFF;
			ptr += 2;
			
			short x = GLLib.Mem_GetShort(data, ptr);
			ptr += 2;
			short y = GLLib.Mem_GetShort(data, ptr);
			ptr += 2;
			int l = data[ptr++] & 0xFF;

			int[] v = null;
			if(l > 0)
			{
				v = new int[l];
				for(int i = 0; i < v.length; i++)
				{
					v[i] = GLLib.Mem_GetShort(data, ptr);
					ptr += 2;
				}
			}
			
			switch(state)
			{
			case 0x02:
			case 0x03:
			case 0x04:
			case 0x05:
			case 0x06:
				if(to == -1 || (index >= from && index <= to))
				{
					Structure s = Structure.Create(this, x, y, state, v, false);

					// Only mode 0 sets a state and builds the structure; other modes create it
					// without building.
					if(mode == 0)
					{
						s.setState(6);
						Game.Build(s, mode == 0);
					}
				}
				break;
			case 0x09: 
				index++;
				break;
			case 0x07:
				if(to == -1 || (index >= from && index <= to))
				{
					Structure s = Structure.Create(this, x, y, state, v, false);
					s.m_nOriginalPlantID = s.m_nBuildingID;

					if(mode == 0)
					{
						if(s.m_nBuildingID == 500)
						{
							s.setState(6);
						}
						else
						{
							// Frame IDs other than 0 or 1 leave the state as Create set it.
							if(s.m_frameId == 0x01)
							{
								s.setState(8);
							}
							else if(s.m_frameId == 0x0)
							{
								s.setState(19);
							}
						}

						Game.Build(s, mode == 0);
					}
				}
				break;
			case 0x01: // set camera
				Game.s_cameraX = x;
				Game.s_cameraY = y;
				GLLibPlayer.Tileset_SetCamera(0, Game.s_cameraX, Game.s_cameraY);
				break;
			}
			
			// Stops reading once past the requested range, so later records, including camera
			// records, are never read.
			if(to != -1 && index > to) break;
		}

		// Copying into the priority list must come before sorting so the sort sees the newly
		// loaded structures.
		this.copyStructureToPriority();
		this.sortStructure();
		Game.s_isSkipAddCleanBuff = false;
	}
}
