package com.solsatra.android.GAND.GloftCITY.S800x480;

public class StructureManager {

	int m_nState;

	int m_nDragedMaxY;
	int m_nDragedMinY;
	int m_nDragedMaxX;
	int m_nDragedMinX;
	boolean m_IsDraged;

	public static boolean m_bSelectedObjCollide;

	public Structure m_pSelectedObj;
	int m_nRoadPreX;
	int m_nRoadPreY;
	Structure[] m_pChangedFrameOjb = new Structure[20];
	Structure[] s_structures = new Structure[Game.k_MAX_STRUCTURES];

	public boolean m_isPressedObj;

	boolean m_isTutorialEnableCursor = false;
	int m_nTutorialCursorX;
	int m_nTutorialCursorY;
	int m_nFirstBuildIsoMapIndex;
	int m_nLastBuildIsoMapIndex;

	public void draggedScreen(int x, int y) {
		if (x < m_nDragedMinX) {
			m_nDragedMinX = x;
		}

		if (x > m_nDragedMaxX) {
			m_nDragedMaxX = x;
		}

		if (y < m_nDragedMinY) {
			m_nDragedMinY = y;
		}

		if (y > m_nDragedMaxY) {
			m_nDragedMaxY = y;
		}

		// Movement under 15 pixels on both axes still counts as a tap rather than a drag.
		if (m_nDragedMaxX - m_nDragedMinX >= 15) {
			m_IsDraged = true;
		}
		if (m_nDragedMaxY - m_nDragedMinY >= 15) {
			m_IsDraged = true;
		}

		int camX = Game.s_cameraX;
		int camY = Game.s_cameraY;
		// When zoomed out, screen and camera values are doubled so that they match world
		// coordinates at full scale.
		if (Game.s_isZoomOut) {
			x *= 2;
			y *= 2;
			camX *= 2;
			camY *= 2;
		}
		
		setTouchedIsoXY(x, y);
		
		int nTouchPointX = x + camX;
		int nTouchPointY = y + camY;

		switch (m_nState) {
		case 0:
			pushPreTouchPoint(x, y);
			Game.MoveCamera(GLLib.s_prevPointerX - GLLib.s_pointerX, GLLib.s_prevPointerY - GLLib.s_pointerY);
			break;
		case 1:
			if (m_isPressedObj) {
				if (checkMovedTouchPoint()) {
					processMoveBuilding(m_pSelectedObj, nTouchPointX, nTouchPointY);
					checkAroundDecorBonusMove(m_pSelectedObj);
				}
			} else {
				pushPreTouchPoint(x, y);
				Game.MoveCamera(GLLib.s_prevPointerX - GLLib.s_pointerX, GLLib.s_prevPointerY - GLLib.s_pointerY);
			}
			break;
		case 2:
			if (m_isPressedObj) {
				if (checkMovedTouchPoint()) {
					// The build range markers are reset so that the new position starts a fresh
					// range.
					m_nFirstBuildIsoMapIndex = -1;
					m_nLastBuildIsoMapIndex = -1;
					processBuildBuilding(m_pSelectedObj, nTouchPointX, nTouchPointY);
					checkAroundDecorBonusMove(m_pSelectedObj);
				}
			} else {
				pushPreTouchPoint(x, y);
				Game.MoveCamera(GLLib.s_prevPointerX - GLLib.s_pointerX, GLLib.s_prevPointerY - GLLib.s_pointerY);
			}
			break;
		case 3:
			pushPreTouchPoint(x, y);
			Game.MoveCamera(GLLib.s_prevPointerX - GLLib.s_pointerX, GLLib.s_prevPointerY - GLLib.s_pointerY);
			break;
		case 4:
			pushPreTouchPoint(x, y);
			Game.MoveCamera(GLLib.s_prevPointerX - GLLib.s_pointerX, GLLib.s_prevPointerY - GLLib.s_pointerY);
			break;
		case 5:
			if (m_isPressedObj) {
				if (checkMovedTouchPoint()) {
					processBuildBuilding(m_pSelectedObj, nTouchPointX, nTouchPointY);
					checkAroundDecorBonusMove(m_pSelectedObj);
				}
			} else {
				pushPreTouchPoint(x, y);
				Game.MoveCamera(GLLib.s_prevPointerX - GLLib.s_pointerX, GLLib.s_prevPointerY - GLLib.s_pointerY);
			}
			break;
		}

		// During the tutorial the object counts as colliding unless it sits exactly on the cursor
		// tile, so it can only be placed there.
		if (m_isTutorialEnableCursor && m_pSelectedObj != null) {
			if (m_nTutorialCursorX == m_pSelectedObj.m_x && m_nTutorialCursorY == m_pSelectedObj.m_y) {
				m_bSelectedObjCollide = false;
			} else {
				m_bSelectedObjCollide = true;
			}
		}
	}

    void updateBuildingInnerMenu(Structure obj){
        int x = obj.m_x;
        int y = obj.m_y;
        
        int sx = x; 
        int sy = y;

        int mw = obj.m_nBuildingSize * 96;
        int mh = obj.m_nBuildingSize * 48;
        
        if ( Game.s_isZoomOut ){
    		sx = x/2;    			
    		sy = y/2;    
    		mw /= 2;    			
			mh /= 2;    		
        }

        // The menu is centred on the footprint: 96 by 48 pixels per size unit, halved when zoomed
        // out.
        Game.Update_Building_Inner_Menu(sx - Game.s_cameraX + mw / 2, sy - Game.s_cameraY + mh / 2 );
	}

	public void refreshRoadDrawState() {
		for (int i = 0; i < Game.k_MAX_STRUCTURES; i++) {
			if (s_structures[i] == null) {
				continue;
			}
			// This only refreshes structures with building ID 300.
			if (s_structures[i].m_nBuildingID != 300) {
				continue;
			}

			setRoadDrawStateAlone(s_structures[i]);
		}
	}

	boolean[] m_isHaveRoad = new boolean[4];

	/**
	 * A placement collides when it covers a tile already in use, or when road neighbours would
	 * close a 2x2 block of road around it. nearObj must hold the 20 slots laid out by
	 * setNearRoadObj. A null nearObj only skips the block test. objMapIdx is not used.
	 */
	public boolean isCollisionRoad(Structure selectedObj, Structure[] nearObj,
			int objMapIdx) {
		if (collisionIos2(selectedObj.m_x, selectedObj.m_y,
				selectedObj.m_nBuildingSize)) {
			return true;
		}

		if (nearObj == null) {
			return false;
		}

		boolean isHaveRoadUp = false;
		boolean isHaveRoadDown = false;
		boolean isHaveRoadLeft = false;
		boolean isHaveRoadRight = false;

		if (nearObj[0] != null && nearObj[1] != null) {
			isHaveRoadUp = true;
		}

		if (nearObj[2] != null && nearObj[3] != null) {
			isHaveRoadDown = true;
		}

		if (nearObj[4] != null && nearObj[5] != null) {
			isHaveRoadLeft = true;
		}

		if (nearObj[6] != null && nearObj[7] != null) {
			isHaveRoadRight = true;
		}

		// Two full sides plus the diagonal slot between them complete a square.
		if (isHaveRoadUp && isHaveRoadLeft && nearObj[8] != null)
			return true;
		if (isHaveRoadUp && isHaveRoadRight && nearObj[11] != null)
			return true;
		if (isHaveRoadDown && isHaveRoadLeft && nearObj[10] != null)
			return true;
		if (isHaveRoadDown && isHaveRoadRight && nearObj[9] != null)
			return true;

		// One full side plus a chain of three slots around a corner also completes a square.
		if (isHaveRoadUp && nearObj[4] != null && nearObj[8] != null
				&& nearObj[12] != null)
			return true;
		if (isHaveRoadUp && nearObj[6] != null && nearObj[11] != null
				&& nearObj[18] != null)
			return true;
		if (isHaveRoadDown && nearObj[5] != null && nearObj[10] != null
				&& nearObj[16] != null)
			return true;
		if (isHaveRoadDown && nearObj[7] != null && nearObj[9] != null
				&& nearObj[14] != null)
			return true;
		if (isHaveRoadLeft && nearObj[0] != null && nearObj[8] != null
				&& nearObj[13] != null)
			return true;
		if (isHaveRoadLeft && nearObj[2] != null && nearObj[10] != null
				&& nearObj[17] != null)
			return true;
		if (isHaveRoadRight && nearObj[1] != null && nearObj[11] != null
				&& nearObj[19] != null)
			return true;
		if (isHaveRoadRight && nearObj[3] != null && nearObj[9] != null
				&& nearObj[15] != null)
			return true;

		return false;
	}

	public void setRoadDrawStateAlone(Structure selectedObj) {
		int t = getIsoMapIndex(selectedObj.m_x, selectedObj.m_y);
		// A position off the map has no index, so the draw state is left unchanged.
		if (t < 0) {
			return;
		}
		// The slot order must match m_pChangedFrameOjb, because isCollisionRoad and
		// setCurrentRoadDrawState index by position.
		Structure[] changedNearRoadObj = {
				getRoadStructure(getNearIdx(t, 4), 0),
				getRoadStructure(getNearIdx(getNearIdx(t, 14), 0), 1),
				getRoadStructure(getNearIdx(t, 1), 2),
				getRoadStructure(getNearIdx(t, 15), 3),
				getRoadStructure(getNearIdx(t, 12), 4),
				getRoadStructure(getNearIdx(t, 2), 5),
				getRoadStructure(getNearIdx(getNearIdx(t, 3), 14), 6),
				getRoadStructure(getNearIdx(t, 7), 7),
				getRoadStructure(getNearIdx(getNearIdx(t, 0), 12), 8),
				getRoadStructure(getNearIdx(getNearIdx(t, 3), 15), 9),
				getRoadStructure(getNearIdx(t, 13), 10),
				getRoadStructure(getNearIdx(getNearIdx(t, 14), 14), 11),
				getRoadStructure(getNearIdx(getNearIdx(getNearIdx(t, 0), 12), 0), 12),
				getRoadStructure(getNearIdx(getNearIdx(getNearIdx(t, 0), 12), 2), 13),
				getRoadStructure(getNearIdx(getNearIdx(getNearIdx(t, 3), 15), 1), 14),
				getRoadStructure(getNearIdx(getNearIdx(getNearIdx(t, 3), 15), 3), 15),
				getRoadStructure(getNearIdx(getNearIdx(t, 13), 1), 16),
				getRoadStructure(getNearIdx(getNearIdx(t, 13), 2), 17),
				getRoadStructure(getNearIdx(getNearIdx(getNearIdx(t, 14), 14), 0), 18),
				getRoadStructure(getNearIdx(getNearIdx(getNearIdx(t, 14), 14), 3), 19) };

		int nDirection = setCurrentRoadDrawState(changedNearRoadObj);
		selectedObj.m_nRoadDrawState = nDirection;
	}

	// Fills m_pChangedFrameOjb with the 20 road structures around obj and returns its map index
	int setNearRoadObj(Structure obj) {
		// Unlike setRoadDrawStateAlone, a negative index is not checked for here.
		int t = getIsoMapIndex(obj.m_x, obj.m_y);

		m_pChangedFrameOjb[0] = getRoadStructure(getNearIdx(t, 4), 0);
		m_pChangedFrameOjb[1] = getRoadStructure(getNearIdx(getNearIdx(t, 14),
				0), 1);
		m_pChangedFrameOjb[2] = getRoadStructure(getNearIdx(t, 1), 2);
		m_pChangedFrameOjb[3] = getRoadStructure(getNearIdx(t, 15), 3);
		m_pChangedFrameOjb[4] = getRoadStructure(getNearIdx(t, 12), 4);
		m_pChangedFrameOjb[5] = getRoadStructure(getNearIdx(t, 2), 5);
		m_pChangedFrameOjb[6] = getRoadStructure(getNearIdx(getNearIdx(t, 3),
				14), 6);
		m_pChangedFrameOjb[7] = getRoadStructure(getNearIdx(t, 7), 7);
		m_pChangedFrameOjb[8] = getRoadStructure(getNearIdx(getNearIdx(t, 0),
				12), 8);
		m_pChangedFrameOjb[9] = getRoadStructure(getNearIdx(getNearIdx(t, 3),
				15), 9);
		m_pChangedFrameOjb[10] = getRoadStructure(getNearIdx(t, 13), 10);
		m_pChangedFrameOjb[11] = getRoadStructure(getNearIdx(getNearIdx(t, 14),
				14), 11);
		m_pChangedFrameOjb[12] = getRoadStructure(getNearIdx(
				getNearIdx(getNearIdx(t, 0), 12), 0), 12);
		m_pChangedFrameOjb[13] = getRoadStructure(getNearIdx(
				getNearIdx(getNearIdx(t, 0), 12), 2), 13);
		m_pChangedFrameOjb[14] = getRoadStructure(getNearIdx(
				getNearIdx(getNearIdx(t, 3), 15), 1), 14);
		m_pChangedFrameOjb[15] = getRoadStructure(getNearIdx(
				getNearIdx(getNearIdx(t, 3), 15), 3), 15);
		m_pChangedFrameOjb[16] = getRoadStructure(getNearIdx(
				getNearIdx(t, 13), 1), 16);
		m_pChangedFrameOjb[17] = getRoadStructure(getNearIdx(
				getNearIdx(t, 13), 2), 17);
		m_pChangedFrameOjb[18] = getRoadStructure(getNearIdx(getNearIdx(
				getNearIdx(t, 14), 14), 0), 18);
		m_pChangedFrameOjb[19] = getRoadStructure(getNearIdx(getNearIdx(
				getNearIdx(t, 14), 14), 3), 19);
		return t;
	}

	public void restoreChangedRoad() {
		// Only the first 12 slots are re-evaluated here, while setRoadDrawStateMove queues all 20
		// for redraw.
		for (int i = 0; i < 12; i++) {
			if (m_pChangedFrameOjb[i] == null) {
				continue;
			}

			setRoadDrawStateAlone(m_pChangedFrameOjb[i]);
			m_pChangedFrameOjb[i].AddCleanBuff();
		}
	}

	// Builds the road draw state bit flags from the neighbouring road structures
	int setCurrentRoadDrawState(Structure[] changedNearRoadObj) {
		int nRet = 0;
		int m_nLeft = 0;
		int m_nRight = 1;
		int m_nUp = 2;
		int m_nDown = 3;

		for (int i = 0; i < 4; i++) {
			m_isHaveRoad[i] = false;
		}
		if (changedNearRoadObj[0] != null && changedNearRoadObj[1] != null) {
			m_isHaveRoad[m_nLeft] = true;
		} else if (changedNearRoadObj[0] != null
				|| changedNearRoadObj[1] != null) {
			// Only one of the pair exists, so the bit-18 flag for this side is set instead of
			// marking a full road on it.
			nRet |= 256 << 10;
		}
		if (changedNearRoadObj[2] != null && changedNearRoadObj[3] != null) {
			m_isHaveRoad[m_nRight] = true;
		} else if (changedNearRoadObj[2] != null
				|| changedNearRoadObj[3] != null) {
			nRet |= 256 << 11;
		}
		if (changedNearRoadObj[4] != null && changedNearRoadObj[5] != null) {
			m_isHaveRoad[m_nUp] = true;
		} else if (changedNearRoadObj[4] != null
				|| changedNearRoadObj[5] != null) {
			nRet |= 256 << 12;
		}
		if (changedNearRoadObj[6] != null && changedNearRoadObj[7] != null) {
			m_isHaveRoad[m_nDown] = true;
		} else if (changedNearRoadObj[6] != null
				|| changedNearRoadObj[7] != null) {
			nRet |= 256 << 13;
		}
		if (m_isHaveRoad[m_nLeft] && m_isHaveRoad[m_nRight]
				&& !m_isHaveRoad[m_nUp] && !m_isHaveRoad[m_nDown]) {
			nRet |= 256 << 8;
		} else if (!m_isHaveRoad[m_nLeft] && !m_isHaveRoad[m_nRight]
				&& m_isHaveRoad[m_nUp] && m_isHaveRoad[m_nDown]) {
			nRet |= 256 << 9;
		} else if (m_isHaveRoad[m_nLeft] && !m_isHaveRoad[m_nRight]
				&& m_isHaveRoad[m_nUp] && !m_isHaveRoad[m_nDown]) {
			nRet |= 256 << 14;
		} else if (m_isHaveRoad[m_nLeft] && !m_isHaveRoad[m_nRight]
				&& !m_isHaveRoad[m_nUp] && m_isHaveRoad[m_nDown]) {
			nRet |= 256 << 17;
		} else if (!m_isHaveRoad[m_nLeft] && m_isHaveRoad[m_nRight]
				&& m_isHaveRoad[m_nUp] && !m_isHaveRoad[m_nDown]) {
			nRet |= 256 << 16;
		} else if (!m_isHaveRoad[m_nLeft] && m_isHaveRoad[m_nRight]
				&& !m_isHaveRoad[m_nUp] && m_isHaveRoad[m_nDown]) {
			nRet |= 256 << 15;
		} else if (m_isHaveRoad[m_nLeft] && m_isHaveRoad[m_nRight]
				&& m_isHaveRoad[m_nUp] && m_isHaveRoad[m_nDown]) {
			// All four sides have road, so all four single-side bits (18-21) are set as well. For
			// example 256 << 18 is bit 26 and 256 << 13 is bit 21.
			nRet |= 256 << 18 | 256 << 10 | 256 << 11 | 256 << 12
					| 256 << 13;
		} else if (m_isHaveRoad[m_nLeft] && !m_isHaveRoad[m_nRight]
				&& m_isHaveRoad[m_nUp] && m_isHaveRoad[m_nDown]) {
			nRet |= 256 << 10 | 256 << 9 | 256 << 19;
		} else if (!m_isHaveRoad[m_nLeft] && m_isHaveRoad[m_nRight]
				&& m_isHaveRoad[m_nUp] && m_isHaveRoad[m_nDown]) {
			nRet |= 256 << 11 | 256 << 9 | 256 << 20;
		} else if (m_isHaveRoad[m_nLeft] && m_isHaveRoad[m_nRight]
				&& !m_isHaveRoad[m_nUp] && m_isHaveRoad[m_nDown]) {
			nRet |= 256 << 13 | 256 << 8 | 256 << 22;
		} else if (m_isHaveRoad[m_nLeft] && m_isHaveRoad[m_nRight]
				&& m_isHaveRoad[m_nUp] && !m_isHaveRoad[m_nDown]) {
			nRet |= 256 << 12 | 256 << 8 | 256 << 21;
		} else if (m_isHaveRoad[m_nLeft] && !m_isHaveRoad[m_nRight]
				&& !m_isHaveRoad[m_nUp] && !m_isHaveRoad[m_nDown]) {
			// Exactly one side with road falls back to bit 31 together with a straight-run bit.
			// Left and right alone share 256 << 8 and up and down alone share 256 << 9. 256 << 23
			// is 1 << 31, the sign bit, so the returned value is then negative.
			nRet |= 256 << 23 | 256 << 8;
		} else if (!m_isHaveRoad[m_nLeft] && m_isHaveRoad[m_nRight]
				&& !m_isHaveRoad[m_nUp] && !m_isHaveRoad[m_nDown]) {
			nRet |= 256 << 23 | 256 << 8;
		} else if (!m_isHaveRoad[m_nLeft] && !m_isHaveRoad[m_nRight]
				&& m_isHaveRoad[m_nUp] && !m_isHaveRoad[m_nDown]) {
			nRet |= 256 << 23 | 256 << 9;
		} else if (!m_isHaveRoad[m_nLeft] && !m_isHaveRoad[m_nRight]
				&& !m_isHaveRoad[m_nUp] && m_isHaveRoad[m_nDown]) {
			nRet |= 256 << 23 | 256 << 9;
		}

		// These index expressions read slots 4-7 into bits 4-7. Slots 12-19 are never read here.
		if (changedNearRoadObj[12 - 8] != null) {
			nRet |= 1 << 4;
		}
		if (changedNearRoadObj[13 - 8] != null) {
			nRet |= 1 << 5;
		}
		if (changedNearRoadObj[14 - 8] != null) {
			nRet |= 1 << 6;
		}
		if (changedNearRoadObj[15 - 8] != null) {
			nRet |= 1 << 7;
		}
		if (changedNearRoadObj[0] != null) {
			nRet |= 1 << 0;
		}
		if (changedNearRoadObj[1] != null) {
			nRet |= 1 << 1;
		}
		if (changedNearRoadObj[2] != null) {
			nRet |= 1 << 2;
		}
		if (changedNearRoadObj[3] != null) {
			nRet |= 1 << 3;
		}

		if (changedNearRoadObj[8] != null) {
			nRet |= 1 << 8;
		}
		if (changedNearRoadObj[9] != null) {
			nRet |= 1 << 9;
		}
		if (changedNearRoadObj[10] != null) {
			nRet |= 1 << 10;
		}
		if (changedNearRoadObj[11] != null) {
			nRet |= 1 << 11;
		}

		return nRet;
	}

	/**
	 * The previous tile footprint is cleared before the neighbours are rebuilt, so the moved road
	 * never counts as its own neighbour. When the check is off, neighbours are still restored but
	 * the road is not re-stamped on the map. On a collision the draw state is reset to 0 and the
	 * position is not saved, so the next call skips clearing that spot.
	 */
	public void setRoadDrawStateMove(Structure selectedObj, boolean isCollsionCheck) {
		if (m_nRoadPreX != -1) {
			removeIsoTileMapValSize(m_nRoadPreX, m_nRoadPreY,
					selectedObj.m_nBuildingSize);
		}

		int nTempIdx = 0;
		// This resets the old neighbours' shapes before the new neighbour set replaces
		// m_pChangedFrameOjb.
		restoreChangedRoad();

		if (isCollsionCheck) {
			nTempIdx = setNearRoadObj(selectedObj);
			if (isCollsionCheck) {
				m_bSelectedObjCollide = isCollisionRoad(m_pSelectedObj,
						m_pChangedFrameOjb, nTempIdx);
			}
		} else {
			return;
		}

		if (m_bSelectedObjCollide == true) {
			selectedObj.m_nRoadDrawState = 0;
			return;
		}

		m_nRoadPreX = selectedObj.m_x;
		m_nRoadPreY = selectedObj.m_y;
		// The road is stamped onto the map first, so that the neighbour restore below sees it and
		// reshapes the adjacent roads around the new position.
		setIsoTileMapValSize(selectedObj.m_x, selectedObj.m_y, 1,
				selectedObj.m_nObjArrayIndex, selectedObj.m_nBuildingSize);
		restoreChangedRoad();

		int nDirection = setCurrentRoadDrawState(m_pChangedFrameOjb);

		for (int i = 0; i < 20; i++) {
			if (m_pChangedFrameOjb[i] != null) {
				m_pChangedFrameOjb[i].AddCleanBuff();
			}
		}

		selectedObj.m_nRoadDrawState = nDirection;
	}

	boolean checkSameDirection(int changedNearDrawState, int nExpectDirectionTag) {
		int nDirection1 = getDirection(changedNearDrawState);
		int nDirection2 = getDirection(nExpectDirectionTag);
		return (nDirection1 == nDirection2);
	}

	int getDirection(int nDrawState) {
		// Bits 17 and 16 are the ones set by 1 << 9 and 1 << 8 as well as by 256 << 9 and 256 <<
		// 8. The result is 17 or 16 only when exactly one of them is set, and 0 when both or
		// neither are set.
		boolean x = getFlag(nDrawState, 17);
		boolean y = getFlag(nDrawState, 16);
		int nDirection = 0;

		if (x && !y) {
			nDirection = 17;
		} else if (!x && y) {
			nDirection = 16;
		}
		return nDirection;
	}

	boolean getFlag(int value, int order) {
		return (value >> order & 1) == 1;
	}
}
