package com.solsatra.android.GAND.GloftCITY.S800x480;

public class StructureManager {
	boolean m_IsDraged;
	int m_nDragedMaxX;
	int m_nDragedMaxY;
	int m_nDragedMinX;
	int m_nDragedMinY;
	public Structure m_pSelectedObj;
	public int m_nSelectedObjFirstX;
	public int m_nSelectedObjFirstY;
	Structure s_structures[] = new Structure[Game.k_MAX_STRUCTURES];
	boolean m_isTutorialEnableCursor = false;
	public static boolean m_bSelectedObjCollide;
	public boolean m_isPressedObj;
	public int m_nRetValX;
	public int m_nRetValY;
	int m_nRoadPreX;
	int m_nRoadPreY;
	int m_nState;
	int m_nNowTouchedIsoX;
	int m_nNowTouchedIsoY;
	int m_nPreTouchedIsoX;
	int m_nPreTouchedIsoY;
	int m_nTouchSnapX;
	int m_nTouchSnapY;
	int m_nTutorialCursorX;
	int m_nTutorialCursorY;

	public void checkAroundRoad() {
		int temp;
		boolean canbuild = false;
		for (int i = 0; i < Game.k_MAX_STRUCTURES; i++) {
			if (s_structures[i] != null && (s_structures[i].m_nBuildCategory == 0 || s_structures[i].m_nBuildCategory == 1)) {
				// canbuild is reset for each structure, so one building's road contact never
				// carries over to the next.
				canbuild = false;
				int iosMapIndex = getSnapIsoMapIndex(s_structures[i].m_x, s_structures[i].m_y);
				// A negative snap index means the structure is off the iso map; its road flag is
				// then left unchanged.
				if (iosMapIndex >= 0) {
					// probe the tiles around the building's footprint for a road
					switch (s_structures[i].m_nBuildingSize) {
					case 1:
						break;
					case 2:
						// Each probe is passed the result so far; a road found by any earlier
						// probe has to carry through.
						canbuild = isRoadNearAround(iosMapIndex, 2, canbuild);
						canbuild = isRoadNearAround(iosMapIndex, 12, canbuild);
						canbuild = isRoadNearAround(iosMapIndex, 1, canbuild);
						canbuild = isRoadNearAround(iosMapIndex, 15, canbuild);
						canbuild = isRoadNearAround(iosMapIndex, 7, canbuild);
						canbuild = isRoadNearAround(iosMapIndex, 4, canbuild);
						temp = getNearIdx(iosMapIndex, 14);
						canbuild = isRoadNearAround(temp, 0, canbuild);
						canbuild = isRoadNearAround(temp, 3, canbuild);
						break;
					case 3:
						canbuild = isRoadNearAround(iosMapIndex, 2, canbuild);
						canbuild = isRoadNearAround(iosMapIndex, 12, canbuild);
						canbuild = isRoadNearAround(iosMapIndex, 1, canbuild);
						canbuild = isRoadNearAround(iosMapIndex, 15, canbuild);
						temp = getNearIdx(iosMapIndex, 4);
						canbuild = isRoadNearAround(temp, 2, canbuild);
						canbuild = isRoadNearAround(temp, 0, canbuild);
						temp = getNearIdx(iosMapIndex, 7);
						canbuild = isRoadNearAround(temp, 3, canbuild);
						canbuild = isRoadNearAround(temp, 1, canbuild);
						temp = getNearIdx(iosMapIndex, 14);
						temp = getNearIdx(temp, 14);
						canbuild = isRoadNearAround(temp, 3, canbuild);
						canbuild = isRoadNearAround(temp, 0, canbuild);
						canbuild = isRoadNearAround(temp, 12, canbuild);
						canbuild = isRoadNearAround(temp, 15, canbuild);
						break;
					case 4:
						break;
					case 5:
						break;
					}
					s_structures[i].setNotNearRoadFlag(canbuild);
				}
			}
		}
	}

	/**
	 * Decorations (category 3 other than building 300) show their bonus on the nearby buildings of
	 * category 0 or 1. A building of category 0 or 1 adds up the bonus of every decoration next to
	 * it. Nothing is shown while the selected object collides.
	 */
	public void checkAroundDecorBonusMove(Structure selectedObj) {
		if (selectedObj.m_nBuildCategory == 3 && selectedObj.m_nBuildingID != 300) {
			for (int i = 0; i < Game.k_MAX_STRUCTURES; i++) {
				if (s_structures[i] != null) {
					s_structures[i].m_nDecorBonusTemp = 0;
					if (s_structures[i].m_nBuildCategory == 0 || s_structures[i].m_nBuildCategory == 1) {
						if (m_bSelectedObjCollide == false && checkCollisionObj(selectedObj, s_structures[i])) {
							s_structures[i].m_isDrawDecoBonus = true;
							// A building next to the moved decoration takes that decoration's
							// bonus, replacing any earlier value, since the temp bonus was cleared
							// above.
							s_structures[i].m_nDecorBonusTemp = getAttribute(selectedObj.m_nBuildingsValuseIdx, Game.s_payType + 34);
						} else {
							s_structures[i].m_isDrawDecoBonus = false;
						}
					}
				}
			}
		} else if (selectedObj.m_nBuildCategory == 0 || selectedObj.m_nBuildCategory == 1) {
			selectedObj.m_isDrawDecoBonus = false;
			selectedObj.m_nDecorBonusTemp = 0;
			selectedObj.m_nDecorBonus = 0;
			for (int i = 0; i < Game.k_MAX_STRUCTURES; i++) {
				if (s_structures[i] != null && s_structures[i].m_nBuildCategory == 3 && s_structures[i].m_nBuildingID != 300) {
					if (m_bSelectedObjCollide == false && checkCollisionObj(s_structures[i], selectedObj)) {
						selectedObj.m_isDrawDecoBonus = true;
						// Bonuses from several decorations add up on the moved building.
						selectedObj.m_nDecorBonusTemp += getAttribute(s_structures[i].m_nBuildingsValuseIdx, Game.s_payType + 34);
					}
				}
			}
		}
	}

	/**
	 * The rectangles start at the iso position shifted up by the size, in tile units. The
	 * decoration's rect is grown by one tile on each side, so it also hits buildings right next to
	 * it. For example, a size-1 decoration at iso (5,5) covers (3..6, 3..6) against the building's
	 * rect.
	 */
	boolean checkCollisionObj(Structure decoObj, Structure houseObj) {
		int x1 = getSX2IsoX(decoObj.m_x, decoObj.m_y);
		int y1 = getSY2IsoY(decoObj.m_x, decoObj.m_y) - decoObj.m_nBuildingSize;
		int w1 = decoObj.m_nBuildingSize;
		int h1 = decoObj.m_nBuildingSize;
		int x2 = getSX2IsoX(houseObj.m_x, houseObj.m_y);
		int y2 = getSY2IsoY(houseObj.m_x, houseObj.m_y) - houseObj.m_nBuildingSize;
		int w2 = houseObj.m_nBuildingSize;
		int h2 = houseObj.m_nBuildingSize;
		// the decoration's rect is grown by one tile on every side
		boolean checkDuplicate = collsionRect2Rect(x1 - 1, y1 - 1, x1 - 1 + w1 + 2, y1 - 1 + h1 + 2, x2, y2, x2 + w2, y2 + h2);
		return checkDuplicate;
	}

	/**
	 * Every bonus on buildings of category 0 or 1 is cleared first. Then each decoration in state
	 * 3 spreads its bonus to the tiles around its footprint.
	 */
	public void checkAroundDecorBonus() {
		for (int i = 0; i < Game.k_MAX_STRUCTURES; i++) {
			if (s_structures[i] != null && (s_structures[i].m_nBuildCategory == 0 || s_structures[i].m_nBuildCategory == 1)) {
				s_structures[i].m_isDrawDecoBonus = false;
				s_structures[i].m_nDecorBonus = 0;
				s_structures[i].m_nDecorBonusTemp = 0;
			}
		}
		for (int i = 0; i < Game.k_MAX_STRUCTURES; i++) {
			if (s_structures[i] != null && s_structures[i].m_nBuildCategory == 3 && s_structures[i].m_nBuildingID != 300) {
				if (s_structures[i].m_nObjState == 3) {
					// The per-decoration array is reset before each decoration, so one decoration
					// adds its bonus to a tile only once even where two probes reach the same
					// tile.
					resetDecoBonusObjArr();
					int iosMapIndex = getSnapIsoMapIndex(s_structures[i].m_x, s_structures[i].m_y);
					if (iosMapIndex >= 0) {
						int decoBonus = getAttribute(s_structures[i].m_nBuildingsValuseIdx, Game.s_payType + 34);
						int temp;
						switch (s_structures[i].m_nBuildingSize) {
						case 1:
							setAroundDecoBouns(iosMapIndex, 2, decoBonus);
							setAroundDecoBouns(iosMapIndex, 3, decoBonus);
							setAroundDecoBouns(iosMapIndex, 0, decoBonus);
							setAroundDecoBouns(iosMapIndex, 1, decoBonus);
							setAroundDecoBouns(iosMapIndex, 13, decoBonus);
							setAroundDecoBouns(iosMapIndex, 14, decoBonus);
							setAroundDecoBouns(iosMapIndex, 12, decoBonus);
							setAroundDecoBouns(iosMapIndex, 15, decoBonus);
							break;
						case 2:
							setAroundDecoBouns(iosMapIndex, 13, decoBonus);
							setAroundDecoBouns(iosMapIndex, 2, decoBonus);
							setAroundDecoBouns(iosMapIndex, 12, decoBonus);
							setAroundDecoBouns(iosMapIndex, 1, decoBonus);
							setAroundDecoBouns(iosMapIndex, 15, decoBonus);
							setAroundDecoBouns(iosMapIndex, 7, decoBonus);
							setAroundDecoBouns(iosMapIndex, 4, decoBonus);
							temp = getNearIdx(iosMapIndex, 14);
							setAroundDecoBouns(temp, 14, decoBonus);
							setAroundDecoBouns(temp, 0, decoBonus);
							setAroundDecoBouns(temp, 3, decoBonus);
							temp = getNearIdx(temp, 14);
							setAroundDecoBouns(temp, 10, decoBonus);
							setAroundDecoBouns(temp, 1, decoBonus);
							break;
						case 3:
							setAroundDecoBouns(iosMapIndex, 13, decoBonus);
							setAroundDecoBouns(iosMapIndex, 2, decoBonus);
							setAroundDecoBouns(iosMapIndex, 12, decoBonus);
							setAroundDecoBouns(iosMapIndex, 1, decoBonus);
							setAroundDecoBouns(iosMapIndex, 15, decoBonus);
							temp = getNearIdx(iosMapIndex, 4);
							setAroundDecoBouns(temp, 12, decoBonus);
							setAroundDecoBouns(temp, 2, decoBonus);
							setAroundDecoBouns(temp, 0, decoBonus);
							temp = getNearIdx(iosMapIndex, 7);
							setAroundDecoBouns(temp, 15, decoBonus);
							setAroundDecoBouns(temp, 3, decoBonus);
							setAroundDecoBouns(temp, 1, decoBonus);
							temp = getNearIdx(iosMapIndex, 14);
							temp = getNearIdx(temp, 14);
							setAroundDecoBouns(temp, 14, decoBonus);
							setAroundDecoBouns(temp, 3, decoBonus);
							setAroundDecoBouns(temp, 0, decoBonus);
							setAroundDecoBouns(temp, 12, decoBonus);
							setAroundDecoBouns(temp, 15, decoBonus);
							break;
						case 4:
							break;
						case 5:
							break;
						}
					}
				}
			}
		}
	}

	public boolean isCheckSameObj(int nX, int nY, Structure target) {
		boolean bRet = false;

		if (target != null) {
			if (target.isCollisionAIIcon(nX, nY) || target.isCollisionIcon(nX, nY) || target.isCollisionCollisonRect(nX, nY) || target.isCollsionIsoRect(nX, nY)) {
				bRet = true;
			}
		}

		return bRet;
	}

	public void setTouchedIsoXY(int nX, int nY) {
		m_nPreTouchedIsoX = m_nNowTouchedIsoX;
		m_nPreTouchedIsoY = m_nNowTouchedIsoY;
		m_nNowTouchedIsoX = getSX2IsoX(Game.s_cameraX + nX, Game.s_cameraY + nY);
		m_nNowTouchedIsoY = getSY2IsoY(Game.s_cameraX + nX, Game.s_cameraY + nY);
	}

	public boolean checkMovedTouchPoint() {
		if (m_nPreTouchedIsoX != m_nNowTouchedIsoX || m_nPreTouchedIsoY != m_nNowTouchedIsoY) {
			return true;
		} else {
			return false;
		}
	}

	public void pressedScreen(int nX, int nY) {

		int x = Game.s_cameraX;
		int y = Game.s_cameraY;

		// The drag bounds start as a zero-size box at the press point, so a later move can widen
		// them and tell a tap from a drag.
		m_IsDraged = false;
		m_nDragedMinX = nX;
		m_nDragedMaxX = nX;
		m_nDragedMinY = nY;
		m_nDragedMaxY = nY;

		// Special case for zoom out state
		if (Game.s_isZoomOut) {
			// Zoomed out, screen and camera coordinates are doubled so that the iso and snap
			// conversions below work in full-zoom world units.
			nX *= 2;
			nY *= 2;
			x *= 2;
			y *= 2;
		}

		setTouchedIsoXY(nX, nY);
		// The touch-point history is cleared before the press is pushed, so earlier gestures do
		// not leak into this one.
		initPreTouchPoint();
		pushPreTouchPoint(nX, nY);

		m_nTouchSnapX = getSX2SnapSX(nX, nY);
		m_nTouchSnapY = getSY2SnapSY(nX, nY);

		// Nothing below runs unless the tutorial check passes, so during the tutorial only the
		// allowed point can select or move anything.
		if (isTutorialCondituionMatchingCheck(nX, nY)) {
			int absX = nX + x;
			int absY = nY + y;
			switch (m_nState) {
			case 1:
				m_nTouchSnapX = getSX2SnapSX(nX, nY);
				m_nTouchSnapY = getSY2SnapSY(nX, nY);
				if (m_pSelectedObj == null) {
					Structure temp = getSelectedObj(nX, nY, 1);
					if (temp != null) {
						m_pSelectedObj = temp;
						if (m_pSelectedObj.m_nBuildingID == 300) {
							m_nRoadPreX = -1;
							setNearRoadObj(m_pSelectedObj);
							setRoadDrawStateMove(m_pSelectedObj, true);
						}
						setRectCursorXYSize(m_pSelectedObj.m_x, m_pSelectedObj.m_y, m_pSelectedObj.m_nBuildingSize);
						Game.PlaySound(14, 1);

						m_pSelectedObj.setState(4);
						m_nSelectedObjFirstX = m_pSelectedObj.m_x;
						m_nSelectedObjFirstY = m_pSelectedObj.m_y;

						// The collide flag is reset on every new pickup, so a failed placement
						// from a drag before does not block this one.
						m_bSelectedObjCollide = false; // First Init ...

						if (m_pSelectedObj.m_nBuildingID == 300) {// Road
							m_nRoadPreX = m_pSelectedObj.m_x;
							m_nRoadPreY = m_pSelectedObj.m_y;
						} else {
							// Roads keep their tiles while picked up; any other building frees its
							// footprint on the iso map first, so the collision check on the move
							// does not hit the building itself.
							removeIsoTileMapValSize(m_pSelectedObj.m_x, m_pSelectedObj.m_y, m_pSelectedObj.m_nBuildingSize);
						}
						setRectCursorXYSize(m_pSelectedObj.m_x, m_pSelectedObj.m_y, m_pSelectedObj.m_nBuildingSize);

						// The decoration bonus is recomputed from placed objects first, then the
						// picked-up object's preview bonus is set on top; doing them in the other
						// order would wipe the preview.
						checkAroundDecorBonus();
						checkAroundDecorBonusMove(m_pSelectedObj);

						showBuildingInnerMenu(m_pSelectedObj);
					}
				}
				break;
			case 5:
				m_nTouchSnapX = getSX2SnapSX(nX, nY);
				m_nTouchSnapY = getSY2SnapSY(nX, nY);
				checkAroundDecorBonus();
				checkAroundDecorBonusMove(m_pSelectedObj);
				break;
			case 3:
				m_pSelectedObj = getSelectedObj(nX, nY, 1);
				if (m_pSelectedObj != null) {
					setNearRoadObj(m_pSelectedObj);
					setRectCursorXYSize(m_pSelectedObj.m_x, m_pSelectedObj.m_y, m_pSelectedObj.m_nBuildingSize);
					m_bSelectedObjCollide = false;
				}

				break;
			case 4:
				m_pSelectedObj = getSelectedObj(nX, nY, 1);
				if (m_pSelectedObj != null) {
					setNearRoadObj(m_pSelectedObj);
					setRectCursorXYSize(m_pSelectedObj.m_x, m_pSelectedObj.m_y, m_pSelectedObj.m_nBuildingSize);
					m_bSelectedObjCollide = false;
				}
				break;
			case 2:
				m_nTouchSnapX = getSX2SnapSX(nX, nY);
				m_nTouchSnapY = getSY2SnapSY(nX, nY);
				checkAroundDecorBonus();
				checkAroundDecorBonusMove(m_pSelectedObj);
				break;
			}

			// m_isPressedObj is set only when the press lands on the selected object's icon, AI
			// icon, collision rect or iso rect; with no selection it is false.
			if (isCheckSameObj(nX, nY, m_pSelectedObj)) {
				m_isPressedObj = true;
			} else {
				m_isPressedObj = false;
			}

			// With the tutorial cursor on, the selected object counts as colliding unless it sits
			// exactly on the cursor tile, which pins placement to that spot.
			if (m_isTutorialEnableCursor) {
				if (m_pSelectedObj != null) {
					if (m_nTutorialCursorX == m_pSelectedObj.m_x && m_nTutorialCursorY == m_pSelectedObj.m_y) {
						m_bSelectedObjCollide = false;
					} else {
						m_bSelectedObjCollide = true;
					}
				}
			}
		}

	}

	public boolean collsionObject(Structure obj, int absSX, int absSY) {
		boolean bTouchFlag = false;

		if (obj != null) {
			int x1 = getSX2IsoX(obj.m_x, obj.m_y);
			int y1 = getSY2IsoY(obj.m_x, obj.m_y);

			int x2 = getSX2IsoX(absSX, absSY);
			int y2 = getSY2IsoY(absSX, absSY);

			// One building-size step is 48 iso units, so a size-2 object covers a 96x96 box above
			// its anchor; the edges are inclusive.
			int nSize = obj.m_nBuildingSize * 48;

			y1 = y1 - nSize; // make collsion rect

			if (x2 >= x1 && x2 <= x1 + nSize && y2 >= y1 && y2 <= y1 + nSize) {
				bTouchFlag = true;
			}
		}

		return bTouchFlag;
	}

	public void processMoveBuilding(Structure currentObj, int absSX, int absSY) {
		// The press point is snapped to the grid for this building's size before it is written
		// into the object. The cursor and collision then use the snapped spot.
		setRetValClickPointSize(absSX, absSY, currentObj.m_nBuildingSize);

		currentObj.m_x = m_nRetValX;
		currentObj.m_y = m_nRetValY;

		setRectCursorXYSize(currentObj.m_x, currentObj.m_y, currentObj.m_nBuildingSize);

		setMoveCollision(currentObj);
	}

	public void setMoveCollision(Structure currentObj) {
		// Roads skip the tile collision check; only their draw state is refreshed, so
		// m_bSelectedObjCollide keeps its last value for them.
		if (currentObj.m_nBuildingID == 300) {
			setRoadDrawStateMove(currentObj, true);
		} else {
			int iosMapIndex = getIsoMapIndex(currentObj.m_x, currentObj.m_y);
			m_bSelectedObjCollide = collisionIos(iosMapIndex, currentObj.m_nBuildingSize);
		}
	}

	public void processBuildBuilding(Structure currentObj, int absSX, int absSY) {
		setRetValClickPointSize(absSX, absSY, currentObj.m_nBuildingSize);

		currentObj.m_x = m_nRetValX;
		currentObj.m_y = m_nRetValY;

		setRectCursorXYSize(currentObj.m_x, currentObj.m_y, currentObj.m_nBuildingSize);

		setBuildCollision(currentObj);
	}

	public void setBuildCollision(Structure currentObj) {
		// Category 5 is tested before the road ID, so a category-5 object takes the farm path even
		// if its ID is 300.
		if (currentObj.m_nBuildCategory == 5) {
			checkFarmCategoryCollisionAndMoveObjXYToCenter(currentObj);
		} else if (currentObj.m_nBuildingID == 300) {
			setRoadDrawStateMove(currentObj, true);
		} else {
			int iosMapIndex = getIsoMapIndex(currentObj.m_x, currentObj.m_y);
			m_bSelectedObjCollide = collisionIos(iosMapIndex, currentObj.m_nBuildingSize);
		}
	}
}
