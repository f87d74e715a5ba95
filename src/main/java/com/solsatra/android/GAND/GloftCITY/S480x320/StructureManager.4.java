package com.solsatra.android.GAND.GloftCITY.S480x320;

public class StructureManager {

	int m_nState;
	//
	public Structure m_pSelectedObj;
	public int m_nSelectedObjFirstX;
	public int m_nSelectedObjFirstY;
	public static boolean m_bSelectedObjCollide = false;
	public boolean m_isPressedObj;

	static int[] s_storeData = new int[StructureManager.k_MAX_STORE];

	public int[] getStoreStructure() {
		return s_storeData;
	}

	/**
	 * True when any structure still reports a help entry for this helper.
	 */
	public boolean checkAllStructureHaveHelperID(int a_nHelperID) {
		for (int i = 0; i < Game.k_MAX_STRUCTURES; i++) {
			if (s_structures[i] != null
					&& s_structures[i].checkExistHelp(a_nHelperID) == true) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Runs the friend help only on structures that are both marked helped and assigned to this
	 * helper.
	 */
	public void excuteHelpAllSameHelperID(int a_nHelperID) {
		for (int i = 0; i < Game.k_MAX_STRUCTURES; i++) {
			if (s_structures[i] != null) {
				if (s_structures[i].m_isHelpedByFriend == true
						&& s_structures[i].m_nHelperID == a_nHelperID) {
					s_structures[i].helpMyCity();
				}
			}
		}
	}

	public void removeHelpAllSameHelperID(int a_nHelperID) {
		for (int i = 0; i < Game.k_MAX_STRUCTURES; i++) {
			if (s_structures[i] != null) {
				if (s_structures[i].m_isHelpedByFriend == true
						&& s_structures[i].m_nHelperID == a_nHelperID) {
					s_structures[i].m_isHelpedByFriend = false;
					s_structures[i].m_isHelpedByFreindDrawFlag = false;
				}
			}
		}
	}

	/**
	 * Returns the first structure a helper may work on for the given request state, or null. Every
	 * candidate must be on the road, powered, not a power plant, not category 3 and not in state
	 * 1, 2 or 17, so cases 3 and 6 can never match.
	 */
	public Structure getAIStructure(int a_nHelperID, int a_nState) {
		for (int i = 0; i < Game.k_MAX_STRUCTURES; i++) {
			if (s_structures[i] != null
					&& s_structures[i].m_nBuildingID != 500) {
				if (s_structures[i].m_nBuildCategory != 3
						&& s_structures[i].m_isPowerPlant != true
						&& s_structures[i].m_nObjState != 2
						&& s_structures[i].m_nObjState != 1
						&& s_structures[i].m_nObjState != 17
						&& s_structures[i].m_isNearRoad == true
						&& s_structures[i].m_isPowerEnable == true) {
					switch (a_nState) {
					case 0:
						if (s_structures[i].m_nBuildCategory != 3
								&& s_structures[i].m_nObjState == 3) {
							if (s_structures[i].checkHelpEnable(a_nHelperID) == true) {
								return s_structures[i];
							}
						}
						break;
					case 2:
						if (s_structures[i].m_nObjState == 13) {
							if (s_structures[i].checkHelpEnable(a_nHelperID) == true) {
								return s_structures[i];
							}
						}
						break;
					case 3:
						if (s_structures[i].m_nObjState == 2) {
							if (s_structures[i].checkHelpEnable(a_nHelperID) == true) {
								return s_structures[i];
							}
						}
						break;
					case 4:
						if (s_structures[i].m_nObjState == 8) {
							if (s_structures[i].checkHelpEnable(a_nHelperID) == true) {
								return s_structures[i];
							}
						}
						break;
					case 5:
						if (s_structures[i].m_nObjState == 9) {
							if (s_structures[i].checkHelpEnable(a_nHelperID) == true) {
								return s_structures[i];
							}
						}
						break;
					case 6:
						if (s_structures[i].m_nObjState == 17) {
							if (s_structures[i].checkHelpEnable(a_nHelperID) == true) {
								return s_structures[i];
							}
						}
						break;
					case 7:
						if (s_structures[i].m_nBuildCategory != 3
								&& s_structures[i].m_nObjState != 2
								&& s_structures[i].checkHelpEnable(a_nHelperID) == true) {
							return s_structures[i];
						}
						break;
					}
				}
			}
		}
		return null;
	}

	/**
	 * Returns the structure under the given point: on-screen objects are
	 * checked first, then roads.
	 */
	public Structure getSelectedObj(int screen_x, int screen_y,
			int a_nCheckCollsionCase) {
		int i;
		int nSize;
		nSize = Game.s_objsInScreenLength;
		for (i = nSize - 1; i >= 0; i--) {
			if (Game.s_screen_objs[i] == null)
				continue;
			if (((Actor) Game.s_screen_objs[i]).m_type != 0)
				continue;
			Structure pStructure = (Structure) Game.s_screen_objs[i];
			// Case 1 skips structures in state 2, so they cannot be picked in that mode.
			if (a_nCheckCollsionCase == 1
					&& pStructure.m_nObjState == 2) {
				continue;
			}
			if (pStructure.m_isDrawedIcon == true) {
				if (pStructure.isCollisionIcon(screen_x, screen_y) == true) {
					return pStructure;
				}
			}
			if (pStructure.m_isDrawedFriendPicture == true) {
				if (pStructure.isCollisionAIIcon(screen_x, screen_y) == true) {
					return pStructure;
				}
			}
			if (pStructure.isCollisionCollisonRect(screen_x, screen_y) == true) {
				return pStructure;
			}
			if (pStructure.isCollsionIsoRect(screen_x, screen_y) == true) {
				return pStructure;
			}
		}
		for (i = 0; i < Game.k_MAX_STRUCTURES; i++) {
			if (s_structures[i] == null)
				continue;
			if (s_structures[i].m_nBuildingID != 300)
				continue;
			if (s_structures[i].isCollsionIsoRect(screen_x, screen_y) == true) {
				return s_structures[i];
			}

		}
		return null;
	}

	/**
	 * Returns true when the neighbour tile is flagged as road (flag 1), otherwise passes a_isNear
	 * through, so a chain of calls acts as a logical OR.
	 */
	public boolean isRoadNearAround(int mapDataIdx, int tileIdx,
			boolean a_isNear) {
		boolean isRoadTile = a_isNear;
		int ntempMapDataIdx = getNearIdx(mapDataIdx, tileIdx);
		int roadCheckIndex = getIsoMapDataFlag(ntempMapDataIdx);
		if (roadCheckIndex == 1)
			isRoadTile = true;
		return isRoadTile;
	}

	static int k_MAX_DECO_BONUS_OBJ;
	static int[] m_pDecoBonusArr;

	/**
	 * An empty slot holds -1, which setAroundDecoBouns uses to find free space.
	 */
	void resetDecoBonusObjArr() {
		for (int i = 0; i < k_MAX_DECO_BONUS_OBJ; i++)
			m_pDecoBonusArr[i] = -1;
	}

	/**
	 * Adds bounsVal to the category 0 or 1 structure on the neighbouring tile, unless this
	 * decoration already credited it or the list is full; returns true only when the bonus was
	 * added.
	 */
	public boolean setAroundDecoBouns(int mapDataIdx, int tileIdx, int bounsVal) {

		int ntempMapDataIdx = getNearIdx(mapDataIdx, tileIdx);
		int objIndex = getIsoMapDataObjIndex(ntempMapDataIdx);
		if (objIndex == -1)
			return false;
		Structure pObj;
		pObj = s_structures[objIndex];
		// An occupied tile always yields a non-null entry here, because objIndex is used directly
		// as an index into s_structures.
		if (pObj.m_nBuildCategory != 0 && pObj.m_nBuildCategory != 1)
			return false;

		for (int i = 0; i < k_MAX_DECO_BONUS_OBJ; i++) {
			if (m_pDecoBonusArr[i] == pObj.m_nObjArrayIndex)
				return false;
		}
		for (int i = 0; i < k_MAX_DECO_BONUS_OBJ; i++) {
			if (m_pDecoBonusArr[i] == -1) {
				m_pDecoBonusArr[i] = pObj.m_nObjArrayIndex;
				pObj.m_nDecorBonus += bounsVal;
				return true;
			}
		}

		return false;
	}

	/**
	 * Sets the near-road flag on each house and shop by probing the tiles bordering its footprint;
	 * the offsets used depend on m_nBuildingSize, and sizes other than 2 and 3 always report no
	 * road.
	 */
	public void checkAroundRoad() {
		int mapDataIdx = 0;
		boolean isRoadTile;
		for (int i = 0; i < Game.k_MAX_STRUCTURES; i++) {
			if (s_structures[i] == null)
				continue;

			if (s_structures[i].m_nBuildCategory != 0
					&& s_structures[i].m_nBuildCategory != 1)
				continue;
			mapDataIdx = getSnapIsoMapIndex(s_structures[i].m_x,
					s_structures[i].m_y);
			if (mapDataIdx < 0) {
				continue;
			}
			isRoadTile = false;
			int centerIsoMapIdx = mapDataIdx;
			switch (s_structures[i].m_nBuildingSize) {
			case 2:
				isRoadTile = isRoadNearAround(mapDataIdx, 2, isRoadTile);
				isRoadTile = isRoadNearAround(mapDataIdx, 12, isRoadTile);
				isRoadTile = isRoadNearAround(mapDataIdx, 1, isRoadTile);
				isRoadTile = isRoadNearAround(mapDataIdx, 15, isRoadTile);

				isRoadTile = isRoadNearAround(mapDataIdx, 7, isRoadTile);
				isRoadTile = isRoadNearAround(mapDataIdx, 4, isRoadTile);

				mapDataIdx = getNearIdx(mapDataIdx, 14);
				isRoadTile = isRoadNearAround(mapDataIdx, 0, isRoadTile);
				isRoadTile = isRoadNearAround(mapDataIdx, 3, isRoadTile);
				break;
			case 3:
				isRoadTile = isRoadNearAround(centerIsoMapIdx, 2, isRoadTile);
				isRoadTile = isRoadNearAround(centerIsoMapIdx, 12, isRoadTile);
				isRoadTile = isRoadNearAround(centerIsoMapIdx, 1, isRoadTile);
				isRoadTile = isRoadNearAround(centerIsoMapIdx, 15, isRoadTile);

				mapDataIdx = getNearIdx(centerIsoMapIdx, 4);
				isRoadTile = isRoadNearAround(mapDataIdx, 2, isRoadTile);
				isRoadTile = isRoadNearAround(mapDataIdx, 0, isRoadTile);

				mapDataIdx = getNearIdx(centerIsoMapIdx, 7);
				isRoadTile = isRoadNearAround(mapDataIdx, 3, isRoadTile);
				isRoadTile = isRoadNearAround(mapDataIdx, 1, isRoadTile);

				mapDataIdx = getNearIdx(centerIsoMapIdx, 14);
				mapDataIdx = getNearIdx(mapDataIdx, 14);
				isRoadTile = isRoadNearAround(mapDataIdx, 3, isRoadTile);
				isRoadTile = isRoadNearAround(mapDataIdx, 0, isRoadTile);
				isRoadTile = isRoadNearAround(mapDataIdx, 12, isRoadTile);
				isRoadTile = isRoadNearAround(mapDataIdx, 15, isRoadTile);
				break;
			}

			s_structures[i].setNotNearRoadFlag(isRoadTile);

		}
	}

	/*
	 * D: decor_objs A: affected_houses P: picked obj D_P Collision_Check
	 * D_A_Check D_A_ADD_Bonus D_A_Remove_Bonus : last picked obj
	 * check_obj:A->P
	 */
	public void checkAroundDecorBonusMove(Structure a_pStructure) {
		if (a_pStructure.m_nBuildCategory == 3
				&& a_pStructure.m_nBuildingID != 300) {
			Structure pObj;
			for (int i = 0; i < Game.k_MAX_STRUCTURES; i++) {
				if (s_structures[i] == null)
					continue;
				pObj = s_structures[i];
				pObj.m_nDecorBonusTemp = 0;

				if (pObj.m_nBuildCategory == 0 || pObj.m_nBuildCategory == 1) {
					if (m_bSelectedObjCollide == false
							&& checkCollisionObj(a_pStructure, pObj) == true) {
						pObj.m_isDrawDecoBonus = true;
						pObj.m_nDecorBonusTemp = getAttribute(
								a_pStructure.m_nBuildingsValuseIdx,
								Game.s_payType + 34);
					} else {
						pObj.m_isDrawDecoBonus = false;
					}
				}
			}
		} else  if (a_pStructure.m_nBuildCategory == 0 || a_pStructure.m_nBuildCategory == 1)
		{
			a_pStructure.m_isDrawDecoBonus = false;
			a_pStructure.m_nDecorBonusTemp = 0;
			a_pStructure.m_nDecorBonus=0;
			Structure pDecoObj;
			for (int i = 0; i < Game.k_MAX_STRUCTURES; i++) {
				if (s_structures[i] == null)
					continue;
				pDecoObj=s_structures[i];
				if (pDecoObj.m_nBuildCategory == 3
						&& pDecoObj.m_nBuildingID != 300) {
					if (m_bSelectedObjCollide == false && checkCollisionObj(pDecoObj, a_pStructure) == true) {
						a_pStructure.m_isDrawDecoBonus = true;
						a_pStructure.m_nDecorBonusTemp += getAttribute(
								pDecoObj.m_nBuildingsValuseIdx, Game.s_payType + 34);
					}
				}
			}
		}
	}

	/**
	 * Tests whether the decoration's footprint, widened by one tile on each side, overlaps the
	 * house footprint in iso coordinates; a size-1 decoration at iso (5, 5) covers x 4..7 and y
	 * 3..6.
	 */
	boolean checkCollisionObj(Structure a_pDecorObj, Structure a_pHouseObj) {
		int Decor_start_x, Decor_start_y, Decor_end_x, Decor_end_y;
		int House_x, House_y, House_end_x, House_end_y;
		Decor_start_x = getSX2IsoX(a_pDecorObj.m_x, a_pDecorObj.m_y);
		Decor_start_y = getSY2IsoY(a_pDecorObj.m_x, a_pDecorObj.m_y)
				- a_pDecorObj.m_nBuildingSize;
		Decor_end_x = Decor_start_x + a_pDecorObj.m_nBuildingSize;
		Decor_end_y = Decor_start_y + a_pDecorObj.m_nBuildingSize;

		House_x = getSX2IsoX(a_pHouseObj.m_x, a_pHouseObj.m_y);
		House_y = getSY2IsoY(a_pHouseObj.m_x, a_pHouseObj.m_y)
				- a_pHouseObj.m_nBuildingSize;
		House_end_x = House_x + a_pHouseObj.m_nBuildingSize;
		House_end_y = House_y + a_pHouseObj.m_nBuildingSize;
		// the decoration's area reaches one tile beyond it on every side
		Decor_start_x--;
		Decor_start_y--;
		Decor_end_x++;
		Decor_end_y++;
		return collsionRect2Rect(Decor_start_x, Decor_start_y, Decor_end_x,
				Decor_end_y, House_x, House_y, House_end_x, House_end_y);
	}

	/**
	 * Rebuilds decoration bonuses from scratch: every house and shop is reset, then each placed
	 * decoration (state 3, not a road) adds its bonus to the neighbours found through the tile
	 * offsets for its size.
	 */
	public void checkAroundDecorBonus() {
		int mapDataIdx = 0;

		for (int j = 0; j < Game.k_MAX_STRUCTURES; j++) {
			if (s_structures[j] == null)
				continue;

			if (s_structures[j].m_nBuildCategory != 0
					&& s_structures[j].m_nBuildCategory != 1)
				continue;
			s_structures[j].m_isDrawDecoBonus = false;
			s_structures[j].m_nDecorBonus = 0;
			s_structures[j].m_nDecorBonusTemp = 0;
		}
		int deco_Idx = 0;
		for (int i = 0; i < Game.k_MAX_STRUCTURES; i++) {
			if (s_structures[i] == null)
				continue;

			if (s_structures[i].m_nBuildCategory != 3
					|| s_structures[i].m_nBuildingID == 300
					|| s_structures[i].m_nObjState != 3)
				continue;

			// The list is cleared per decoration, so one decoration credits a given structure at
			// most once, while separate decorations stack on the same structure.
			resetDecoBonusObjArr();
			mapDataIdx = getSnapIsoMapIndex(s_structures[i].m_x,
					s_structures[i].m_y);
			if (mapDataIdx < 0)
				continue;
			deco_Idx = getAttribute(s_structures[i].m_nBuildingsValuseIdx,
					Game.s_payType + 34);
			int fDecorBuff = deco_Idx;
			int centerIsoMapIdx = mapDataIdx;
			switch (s_structures[i].m_nBuildingSize) {
			case 1:
				setAroundDecoBouns(mapDataIdx, 2, fDecorBuff);
				setAroundDecoBouns(mapDataIdx, 3, fDecorBuff);
				setAroundDecoBouns(mapDataIdx, 0, fDecorBuff);
				setAroundDecoBouns(mapDataIdx, 1, fDecorBuff);

				setAroundDecoBouns(mapDataIdx, 13, fDecorBuff);
				setAroundDecoBouns(mapDataIdx, 14, fDecorBuff);
				setAroundDecoBouns(mapDataIdx, 12, fDecorBuff);
				setAroundDecoBouns(mapDataIdx, 15, fDecorBuff);
				break;
			case 2:

				setAroundDecoBouns(mapDataIdx, 13, fDecorBuff);
				setAroundDecoBouns(mapDataIdx, 2, fDecorBuff);
				setAroundDecoBouns(mapDataIdx, 12, fDecorBuff);
				setAroundDecoBouns(mapDataIdx, 1, fDecorBuff);
				setAroundDecoBouns(mapDataIdx, 15, fDecorBuff);

				setAroundDecoBouns(mapDataIdx, 7, fDecorBuff);
				setAroundDecoBouns(mapDataIdx, 4, fDecorBuff);

				mapDataIdx = getNearIdx(mapDataIdx, 14);
				setAroundDecoBouns(mapDataIdx, 14, fDecorBuff);
				setAroundDecoBouns(mapDataIdx, 0, fDecorBuff);
				setAroundDecoBouns(mapDataIdx, 3, fDecorBuff);

				mapDataIdx = getNearIdx(mapDataIdx, 14);
				setAroundDecoBouns(mapDataIdx, 10, fDecorBuff);
				setAroundDecoBouns(mapDataIdx, 1, fDecorBuff);

				break;
			case 3:
				setAroundDecoBouns(centerIsoMapIdx, 13, fDecorBuff);
				setAroundDecoBouns(centerIsoMapIdx, 2, fDecorBuff);
				setAroundDecoBouns(centerIsoMapIdx, 12, fDecorBuff);
				setAroundDecoBouns(centerIsoMapIdx, 1, fDecorBuff);
				setAroundDecoBouns(centerIsoMapIdx, 15, fDecorBuff);

				mapDataIdx = getNearIdx(centerIsoMapIdx, 4);
				setAroundDecoBouns(mapDataIdx, 12, fDecorBuff);
				setAroundDecoBouns(mapDataIdx, 2, fDecorBuff);
				setAroundDecoBouns(mapDataIdx, 0, fDecorBuff);

				mapDataIdx = getNearIdx(centerIsoMapIdx, 7);
				setAroundDecoBouns(mapDataIdx, 15, fDecorBuff);
				setAroundDecoBouns(mapDataIdx, 3, fDecorBuff);
				setAroundDecoBouns(mapDataIdx, 1, fDecorBuff);

				mapDataIdx = getNearIdx(centerIsoMapIdx, 14);
				mapDataIdx = getNearIdx(mapDataIdx, 14);
				setAroundDecoBouns(mapDataIdx, 14, fDecorBuff);
				setAroundDecoBouns(mapDataIdx, 3, fDecorBuff);
				setAroundDecoBouns(mapDataIdx, 0, fDecorBuff);
				setAroundDecoBouns(mapDataIdx, 12, fDecorBuff);
				setAroundDecoBouns(mapDataIdx, 15, fDecorBuff);
				break;
			}

		}
	}

	public boolean isCheckSameObj(int nScreenX, int nScreenY,
			Structure a_pStructure) {
		boolean result = false;
		if (a_pStructure != null) {
			if (a_pStructure.isCollisionAIIcon(nScreenX, nScreenY)
					|| a_pStructure.isCollisionIcon(nScreenX, nScreenY)
					|| a_pStructure.isCollisionCollisonRect(nScreenX, nScreenY)
					|| a_pStructure.isCollsionIsoRect(nScreenX, nScreenY)) {
				result = true;
			}
		}
		return result;
	}

	int m_nNowTouchedIsoX, m_nNowTouchedIsoY;
	int m_nPreTouchedIsoX, m_nPreTouchedIsoY;

	/**
	 * Keeps the previous iso touch point so checkMovedTouchPoint can tell when a drag has crossed
	 * into a different tile.
	 */
	public void setTouchedIsoXY(int touchedX, int touchedY) {
		m_nPreTouchedIsoX = m_nNowTouchedIsoX;
		m_nPreTouchedIsoY = m_nNowTouchedIsoY;
		m_nNowTouchedIsoX = getSX2IsoX(Game.s_cameraX + touchedX,
				Game.s_cameraY + touchedY);
		m_nNowTouchedIsoY = getSY2IsoY(Game.s_cameraX + touchedX,
				Game.s_cameraY + touchedY);
	}

	/**
	 * Returns false while the touch stays within the same iso tile.
	 */
	public boolean checkMovedTouchPoint() {
		if (m_nPreTouchedIsoX == m_nNowTouchedIsoX
				&& m_nPreTouchedIsoY == m_nNowTouchedIsoY)
			return false;

		return true;

	}

	Structure[] s_structures = new Structure[Game.k_MAX_STRUCTURES];

	boolean m_IsDraged;
	int m_nDragedMinX;
	int m_nDragedMinY;

	int m_nDragedMaxX;
	int m_nDragedMaxY;

	int m_nTouchSnapX, m_nTouchSnapY;
	int m_nRoadPreX;
	int m_nRoadPreY;

	/**
	 * Converts a touch into the selection for the current m_nState; x and y are screen
	 * coordinates, and the drag bounds keep the unscaled values while the later hit tests use the
	 * zoom-adjusted ones.
	 */
	public void pressedScreen(int x, int y) {
		//도로 등의 위치를 zoom screen에서 일반적인 ratio로 환산한 화면의 x,y을 얻는다.
		int ZoomedCameraX, ZoomedCameraY;
		ZoomedCameraX = Game.s_cameraX;
		ZoomedCameraY = Game.s_cameraY;
		m_IsDraged = false;
		m_nDragedMinX = x;
		m_nDragedMaxX = m_nDragedMinX;
		m_nDragedMinY = y;
		m_nDragedMaxY = m_nDragedMinY;
		// In zoom-out mode screen coordinates and the camera are doubled, so a touch at (100, 40)
		// with camera (30, 10) becomes absolute (260, 100) instead of (130, 50).
		if (Game.s_isZoomOut == true) {
			x = x * 2;
			y = y * 2;

			ZoomedCameraX = ZoomedCameraX * 2;
			ZoomedCameraY = ZoomedCameraY * 2;
		}
		setTouchedIsoXY(x, y);

		initPreTouchPoint();
		pushPreTouchPoint(x, y);
		m_nTouchSnapX = getSX2SnapSX(x, y);
		m_nTouchSnapY = getSY2SnapSY(x, y);

		// A touch rejected by the tutorial check still updates the touch point and snap position
		// above, but selects nothing and leaves m_isPressedObj unchanged.
		if (isTutorialCondituionMatchingCheck(x, y) == false) {
			return;
		}
		int absX = x + ZoomedCameraX;
		int absY = y + ZoomedCameraY;

		switch (m_nState) {

		case 1:
			m_nTouchSnapX = getSX2SnapSX(x, y);
			m_nTouchSnapY = getSY2SnapSY(x, y);
			if (m_pSelectedObj == null) {
				Structure pObj = getSelectedObj(x, y, 1);
				if (pObj != null) {
					m_pSelectedObj = pObj;
					// road
					if (m_pSelectedObj.m_nBuildingID == 300) {
						m_nRoadPreX = -1;

						setNearRoadObj(m_pSelectedObj);
						setRoadDrawStateMove(m_pSelectedObj, true);
					}
					setRectCursorXYSize(m_pSelectedObj.m_x, m_pSelectedObj.m_y,
							m_pSelectedObj.m_nBuildingSize);
					Game.PlaySound(11, 1);
					m_pSelectedObj.setState(4);
					m_nSelectedObjFirstX = m_pSelectedObj.m_x;
					m_nSelectedObjFirstY = m_pSelectedObj.m_y;
					m_bSelectedObjCollide = false;
					// road
					if (m_pSelectedObj.m_nBuildingID == 300) {
						m_nRoadPreX = m_pSelectedObj.m_x;
						m_nRoadPreY = m_pSelectedObj.m_y;
					} else {
						// Non-road structures are lifted off the tile map while they are being
						// moved; roads are not, and only their start position is remembered in
						// m_nRoadPreX/Y.
						removeIsoTileMapValSize(m_pSelectedObj.m_x,
								m_pSelectedObj.m_y, m_pSelectedObj.m_nBuildingSize);
					}
					setRectCursorXYSize(m_pSelectedObj.m_x, m_pSelectedObj.m_y,
							m_pSelectedObj.m_nBuildingSize);

					// The full recount must come first, because checkAroundDecorBonusMove zeroes
					// m_nDecorBonus for a picked house and only adds the temporary preview on top.
					checkAroundDecorBonus();
					checkAroundDecorBonusMove(m_pSelectedObj);
					showBuildingInnerMenu(m_pSelectedObj);

				}
			}
			break;

		case 2:
			m_nTouchSnapX = getSX2SnapSX(x, y);
			m_nTouchSnapY = getSY2SnapSY(x, y);
			checkAroundDecorBonus();
			checkAroundDecorBonusMove(m_pSelectedObj);
			break;

		case 3:
			m_pSelectedObj = getSelectedObj(x, y, 1);
			if (m_pSelectedObj != null) {
				setNearRoadObj(m_pSelectedObj);
				setRectCursorXYSize(m_pSelectedObj.m_x, m_pSelectedObj.m_y,
						m_pSelectedObj.m_nBuildingSize);
				m_bSelectedObjCollide = false;
			}
			break;

		case 4:
			m_pSelectedObj = getSelectedObj(x, y, 1);
			if (m_pSelectedObj != null) {
				setNearRoadObj(m_pSelectedObj);
				setRectCursorXYSize(m_pSelectedObj.m_x, m_pSelectedObj.m_y,
						m_pSelectedObj.m_nBuildingSize);
				m_bSelectedObjCollide = false;
			}
			break;

		case 5:
			m_nTouchSnapX = getSX2SnapSX(x, y);
			m_nTouchSnapY = getSY2SnapSY(x, y);
			checkAroundDecorBonus();
			checkAroundDecorBonusMove(m_pSelectedObj);

			break;
		}

		// Records whether the touch landed on the current selection, which may be an object picked
		// earlier rather than one found by this press.
		if (isCheckSameObj(x, y, m_pSelectedObj) == true) {
			m_isPressedObj = true;
		} else {
			m_isPressedObj = false;
		}
	}

}
