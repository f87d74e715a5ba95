/*
 * Holds every structure of one city, keeps a 66 by 66 isometric occupancy grid that records which
 * structure covers each cell, and turns touch input into selecting, moving, building, selling,
 * storing and restoring those structures. The collision, road, decoration-bonus and farm helpers
 * all read and write the same tileImageID grid, so every placement change must lift or write the
 * footprint there as well. pressedScreen, draggedScreen and releasedScreen steer the selected
 * object according to m_nState, and the complete and cancel methods then restore its footprint and
 * recompute road adjacency and decoration bonuses for the rest of the city. City layouts are saved
 * to RMS for the player's own city (ID 10000) and kept in memory for friend cities, and loading
 * runs in chunks whose resume point lives in the static m_pos.
 */
package com.solsatra.android.GAND.GloftCITY.S480x320;

import com.solsatra.android.wrapper.Utils;
import java.io.InputStream;
import javax.microedition.lcdui.Graphics;

public class StructureManager {
	static GLLibPlayer s_RewardIcons;
	public static byte[] m_pFriendCityLevel = new byte[16];
	/**
	 * Per friend city save buffer indexed by city ID; saveBuildingClass fills the slot for any
	 * city other than 10000 and loadBuildingClass reads it back, so friend city IDs have to stay
	 * below 16.
	 */
	public static byte[][] m_pFriendCityData = new byte[16][];
	static ASprite s_smallRoad;
	// 속성
	// 구조물 배열
	// Objects in city area
	Structure[] s_structures = new Structure[Game.k_MAX_STRUCTURES];
	/**
	 * Draw-order view of s_structures: copyStructureToPriority fills it slot for slot and
	 * sortStructure reorders it, which is how newly loaded structures enter the draw order.
	 */
	Structure[] s_structuresSpritePriority = new Structure[Game.k_MAX_STRUCTURES];

	// n이동중인 구조물이 다른 구조물과 충돌하는지 여부
	public static boolean m_bSelectedObjCollide = false;

	/**
	 * Capacity of the stored-structure list; releasedScreen only offers storing while fewer than
	 * 10 entries are kept, and removeStoreStructure's shift stops at this bound.
	 */
	static int k_MAX_STORE = 11;

	// 터치가 구조물에 발생했는지 여부
	public boolean m_isPressedObj = false;

	/**
	 * Building ID last passed to setBuildState or setRestorStructure; completeBuild and
	 * setFarmFlotBuildState reuse it to start another building of the same kind while the player
	 * can still pay.
	 */
	int m_nPreBuildedBuildingID;

	/**
	 * Upgrade table loaded once from sheet 13 of resource /7; checkUpgrade reads per-level rows
	 * where column 1 is a point threshold, column 2 an allowed number of minutes, column 4 points
	 * gained and column 5 points lost.
	 */
	public static ODSData s_BuildingUpgradeData;
	/**
	 * Attribute rows indexed by category * 50 + sub-ID, 400 rows in all, so eight categories of
	 * 50; rows the sheet does not provide stay null and lookups then return -1.
	 */
	public static int[][] s_BuildingsValuse;
	/**
	 * Save buffer kept between chunked loadBuildingClass calls so each call can resume at m_pos;
	 * it is set to null once loading finishes.
	 */
	public static byte[] tempBuf;

	/**
	 * Number of entries in s_storeData; each stored entry is a building ID plus a mini-game flag
	 * at the same index of s_storeDataMinigameFlag.
	 */
	static int m_nStoredObjCnt = 0;
	static int[] s_storeData = new int[k_MAX_STORE];
	static byte[] s_storeDataMinigameFlag = new byte[k_MAX_STORE];

	static ASprite s_sprBuild;

	/**
	 * Per sprite ID count used by sortStructure as its sort key, larger counts sorting first;
	 * initSpriteCnt zeroes all 317 entries.
	 */
	public int m_pSpriteCnt[] = new int[317];
	/**
	 * Time of the last accepted pushPreTouchPoint, used to keep samples at least 50 ms of
	 * Game.s_updateTime apart.
	 */
	long m_nPreTouchPointPushedTime;
	/**
	 * One-entry touch history; -1 means nothing was recorded since initPreTouchPoint.
	 */
	int[] m_nPreTouchPointX = new int[1];
	int[] m_nPreTouchPointY = new int[1];

	/**
	 * Selects what dbgMap overlays: 0 draws nothing, 1 shows object index and cell parts, 2
	 * snapped index and absolute coordinates, 3 converted iso coordinates.
	 */
	static int m_nDbgMode = 0;

	/**
	 * Colour scheme selectors understood by DrawStandardSelectCursor; any other value draws
	 * nothing.
	 */
	public static int ISO_RECT_DRAW_COLOR_NO_COLLID = 0;
	public static int ISO_RECT_DRAW_COLOR_COLLID = 1;
	public static int ISO_RECT_DRAW_COLOR_TUTORIAL = 2;

	/**
	 * Bit flags for DrawIsoRectangle choosing the upper edge pair, the lower edge pair, or with
	 * both the whole diamond outline.
	 */
	public static int ISO_RECT_DRAW_UPPER = 0x1;
	public static int ISO_RECT_DRAW_LOWER = 0x2;

	public static int ISO_RECT_DRAW_FULL = ISO_RECT_DRAW_UPPER | ISO_RECT_DRAW_LOWER;

	/**
	 * Absolute pixel position of the selection diamond's left vertex, as stored by
	 * setRectCursorXYSize.
	 */
	int m_nRectCursorX;
	int m_nRectCursorY;
	/**
	 * Cursor size in DrawIsoRectangle units, which is two per building tile.
	 */
	public int m_nRectCursorSize;
	/**
	 * Converts a building size in tiles to the num_tiles value DrawIsoRectangle expects; with 2, a
	 * size 1 cursor spans 72 by 36 pixels, exactly one tile.
	 */
	public static int f_RECT_CURSOR_MULTI = 2;

	/**
	 * While set, isTutorialCondituionMatchingCheck limits touches to the tutorial target described
	 * by the fields below.
	 */
	boolean m_isTutorialEnableTouch = false;
	/**
	 * Building ID the tutorial targets in mode 1.
	 */
	int m_nTutorialEnableTouchID = -1;
	/**
	 * Snapped position whose grid cell identifies the tutorial target in mode 2.
	 */
	int m_nToturialBuildingX;
	int m_nTutorialBuildingY;
	/**
	 * Tutorial targeting mode: 1 matches by building ID, 2 by the structure in the stored snapped
	 * cell; any other value matches nothing.
	 */
	int m_nToturialBuildingMode;

	// 튜토리얼 커서 사용 여부
	boolean m_isTutorialEnableCursor = false;
	// 튜토리얼 중 방향표시 커서의 위치
	int m_nTutorialCursorX;
	/**
	 * Snapped position of the tutorial cursor; processBuildBuilding treats only this spot as free
	 * while the cursor is shown.
	 */
	int m_nTutorialCursorY;
	/**
	 * Cursor size in tiles read from attribute column 24; it keeps its previous value when a
	 * negative building ID is given.
	 */
	int m_nTutorialCursorSize;

	// 구조물 상태 (보기/이동/건설/농사 등)
	//	init city state
	int m_nState;
	/**
	 * State that setState replaced.
	 */
	int m_nPreState;

	/**
	 * Snapped position of the last press; releases in states 1, 2 and 5 act only when they snap to
	 * the same point, so a tap places the object and a drag does not.
	 */
	int m_nTouchSnapX;
	int m_nTouchSnapY;
	/**
	 * Iso cell under the current touch and the one before it; checkMovedTouchPoint compares them
	 * so dragged objects are only recomputed when the touch enters a new cell.
	 */
	int m_nNowTouchedIsoX;
	int m_nNowTouchedIsoY;
	int m_nPreTouchedIsoX;
	int m_nPreTouchedIsoY;
	/**
	 * Position where the road being moved was last written into the grid, or -1 when nothing was
	 * written; setRoadDrawStateMove clears that spot first so the road never collides with its own
	 * previous footprint.
	 */
	int m_nRoadPreX;
	int m_nRoadPreY;

	// 현재 도로 그려진 상황 설정
	boolean[] m_isHaveRoad = new boolean[4];

	// 주변 도로객채 상태 백업
	Structure[] m_pChangedFrameOjb = new Structure[20];
	int[] m_npChangedPreFrame = new int[20];
	/**
	 * Footprint part number of each neighbour road found by getRoadStructure, indexed by the same
	 * slot numbers as m_pChangedFrameOjb.
	 */
	int[] m_npChangedFrameObjPos = new int[20];

	static ASprite s_PlayerPlant;

	public int m_pFrameSolid[] = new int[8];
	public int m_pFrameDot[] = new int[8];

	/**
	 * Plot picked in advance for a category 5 building; setBuildState builds straight onto it and
	 * clears it, and cancelBuild or cancelBuildMenu simply drop it.
	 */
	Structure m_pSelectedFarmFlat;

	/**
	 * 10000 for the player's own city; any other value selects the in-memory friend city slot and
	 * the friend save layout.
	 */
	int m_nCityID;

	/**
	 * Position and array slot of the plot found by the last successful findNearFarmPlot.
	 */
	int nextFarmFlotX;
	int nextFarmFlotY;
	int m_nNextFarmFlotArrayIndex;

	/**
	 * Pixel position of iso cell (0, 0); every conversion between pixels and grid cells is
	 * relative to it.
	 */
	int m_nIsoStartX;
	int m_nIsoStartY;

	static boolean m_isFirstFrinedCityHelp = false;
	static boolean m_isFirstLevelUp = false;

	/**
	 * Occupancy grid indexed [isoY][isoX], the same order as map index isoY * 66 + isoX; a value
	 * of 0 means an empty cell.
	 */
	int[][] tileImageID;

	////////////////////////My City LoadData Start////////////////////////////////////////////
	public static int m_pos = 0;
	/**
	 * Length of the buffer being loaded, compared with m_pos to detect that every record has been
	 * read.
	 */
	public static int bufLen = 0;

	/**
	 * Tile counts of tileset layer 0, used for the iso origin and to bound the
	 * setIsoMapEnableBuild scan.
	 */
	int m_mapGameTileWidth;
	int m_mapGameTileHeight;

	// 확장맵 정보 (4x4)
	static byte[][] m_pExtensionMiniMap = new byte[4][4];

	// 새로 건설할 구조물 마지막 위치
	int m_nLastBuildIsoMapIndex;
	// 새로 건설할 구조물 터치 시점의 누적된 터치 시작위치 (건설 시 필요)
	int m_nFirstBuildIsoMapIndex;

	// 선택한 구조물 오브젝트
	public Structure m_pSelectedObj;
	/**
	 * Last non-null selection, refreshed on every update call.
	 */
	public Structure m_pPreSelectedObj;
	/**
	 * Plot under the category 5 building being placed; completeBuild releases it once that
	 * building is built on it.
	 */
	public Structure m_pSelectedDownObj;

	/**
	 * Position the selected object had when it was picked up; the cancel paths put it back there
	 * and saveBuildingClass saves it for an object still in state 4.
	 */
	public int m_nSelectedObjFirstX;
	public int m_nSelectedObjFirstY;

	/**
	 * Friend city level, read from byte 1 of its buffer and written back as byte 1 by
	 * saveBuildingClass.
	 */
	int m_nFriendCityCurrentLevel;

	// 임시 xy좌표값 참조
	public int m_nRetValX;
	/**
	 * Output pair of setRetValClickPointSize; callers copy both values into the object right after
	 * the call.
	 */
	public int m_nRetValY;

	// 스크롤링 처리에 관한 전역변수
	int m_nCameraSpeedX;
	/**
	 * Edge-scroll acceleration: collisionScreenScrollArea adds 5 at most once per 300 ms while the
	 * object stays in the edge zone and resets it to 0 when it leaves; the time field records when
	 * it last grew.
	 */
	int m_nCameraSpeedXInc;
	long m_nCameraSpeedXIncTime;

	int m_nCameraSpeedY;
	int m_nCameraSpeedYInc;
	long m_nCameraSpeedYIncTime;

	int horizonScrollState = 0;
	int verticalScrollState = 0;

	// 화면 드래그된 상태인지 여부
	boolean m_IsDraged;
	/**
	 * Bounding box of every point seen since the press; a spread of 15 pixels or more on either
	 * axis marks the gesture as a drag.
	 */
	int m_nDragedMaxX;
	// 화면 드래그된 시점의 좌표들
	int m_nDragedMinX;
	int m_nDragedMaxY;
	int m_nDragedMinY;

	/**
	 * Counts update calls and paces the cursor pulse in DrawStandardSelectCursor.
	 */
	static int m_frame_counter;

	/**
	 * Fixes the iso origin before anything converts coordinates, allocates the grid, optionally
	 * loads the saved expansion layout, marks unbuildable cells for the player's own city, then
	 * loads the shared sprites and enters state 0.
	 */
	public StructureManager(int cityID, boolean isloadExtension) {
		m_nCityID = cityID;
		m_mapGameTileWidth = GLLibPlayer.Tileset_GetLayerTileCountWidth(0);
		m_mapGameTileHeight = GLLibPlayer.Tileset_GetLayerTileCountHeight(0);
		// 도시 ID 10000 은 다른 시작 Y 좌표를 사용한다
		if (cityID == 10000) {
			m_nIsoStartX = m_mapGameTileWidth * 72 / 2;
			m_nIsoStartY = 180;
		} else {
			m_nIsoStartX = m_mapGameTileWidth * 72 / 2;
			m_nIsoStartY = -36;
		}
		// The grid has to exist before setIsoMapEnableBuild writes flags into it a few steps
		// later.
		tileImageID = new int[66][66];
		if (isloadExtension) {
			// Loads the 4 by 4 expansion layout for the current slot; if nothing is saved the mini
			// map keeps its current contents.
			loadExtension(Game.s_currentSlot);
			Game.completeExtension();
		}
		// Only the player's own city gets its unbuildable cells marked, from Game.m_pMyMap.
		if (m_nCityID == 10000) {
			setIsoMapEnableBuild(Game.s_nHorizonTileLen, Game.s_nVerticalTileLen, Game.m_pMyMap);
		}
		initSpriteCnt();
		init();
	}

	/**
	 * Remembers the old state in m_nPreState; entering state 0 also drops the selection, so a
	 * caller that still needs the selected object has to read it before calling this.
	 */
	void setState(int idx) {
		m_nPreState = m_nState;
		m_nState = idx;
		switch (m_nState) {
		case 0:
			m_pSelectedObj = null;
			break;
		default:
			break;
		}
	}

	public void initSpriteCnt() {
		for (int i = 0; i < 317; i++)
			m_pSpriteCnt[i] = 0;
	}

	/**
	 * Forgets every friend city buffer, so a later loadBuildingClass for a friend city finds null.
	 */
	public static void initFriendCityData() {
		int i = 0;
		for (i = 0; i < 16; i++) {
			m_pFriendCityData[i] = null;
		}
	}

	/**
	 * Restricts touches to one tutorial target; in mode 2 it also sizes the tutorial cursor from
	 * attribute column 24 and positions the lock effect next to the building.
	 */
	public void tutorialEnableTouchBuildingId(int buildingId, int sX, int sY, int mode) {
		// 기능.
		// - 해당 건물 을 지을 경우 조작 할수 있도록 해준다.

		m_nToturialBuildingMode = mode;

		m_isTutorialEnableTouch = true;
		// Snapped coordinates are stored because mode 2 later looks the target up through the grid
		// cell at this point.
		m_nToturialBuildingX = getSX2SnapSX(sX, sY);
		m_nTutorialBuildingY = getSY2SnapSY(sX, sY);
		m_nTutorialEnableTouchID = buildingId;

		if (2 == mode) {
			if (buildingId >= 0) {
				// IDs are category * 100 + sub-ID while attribute rows are category * 50 + sub-ID,
				// so ID 305 reads row 155.
				int catId = buildingId / 100;
				int subId = buildingId % 100;
				m_nTutorialCursorSize = StructureManager.getAttribute(catId * 50
						+ subId, 24);
			}

			// Tutorial -> Lock And Eff Pos Set
			int effx = ((sX + (m_nTutorialCursorSize * 72 >> 1)));
			// The effect sits half the cursor width to the right and half its height plus one tile
			// up: for size 2 that is sX + 72 and sY - 72.
			int effy = ((sY - (m_nTutorialCursorSize * 36 >> 1)) - 36);
			Game.Set_LockMap_EffectPosition(effx, effy);
		}
	}

	/**
	 * Finds the first cell holding 1 in map and derives from it the top cell of each of the 4 by 4
	 * expansion blocks, which lie 8 cells apart; startx and starty must be at least 4 by 4.
	 */
	public static void findExtensionMapPosition(int[][] startx, int[][] starty, int gamewidth, int gameheight,
			byte[] map) {
		 int i, j;
		// 4x4 맵의 위치 반환

		int nStartPosX = 0;
		int nStartPosY = 0;
		for (i = 0; i < map.length; i++) {

			// Scans row-major, so the first hit is the topmost, leftmost 1; if no cell holds 1
			// both start values stay 0.
			if (map[i] == 1) {
				nStartPosX = i % gamewidth;
				// Index to column and row, then 16 rows up: a first 1 at index 20 * gamewidth + 30
				// gives start (30, 4).
				nStartPosY = (i / gamewidth) - 16;
				break;
			}
		}

		for (i = 0; i < 4; i++) {
			// Each block row moves 8 down and 8 left and each block column 8 down and 8 right;
			// with start (30, 4) block [1][2] starts at x 30 - 8 + 16 = 38, y 4 + 8 + 16 = 28.
			int nStartPosYByLoop = nStartPosY + (i * 8);
			int nStartPosXByLoop = nStartPosX - (i * 8);
			for (j = 0; j < 4; j++) {
				starty[i][j] = nStartPosYByLoop + (j * 8);
				startx[i][j] = nStartPosXByLoop + (j * 8);
			}
		}

		return;
	}

	/**
	 * Rewrites one expansion block of futureBuyAreaMap as a 17-row diamond whose rows alternately
	 * hold 8 and 9 cells, each row running diagonally one column right and one row down per cell.
	 */
	public static void extensionMap(int startTileCountX, int startTileCountY, int tilecountwidth, int tilecountheight,
			byte[] futureBuyAreaMap) {

		int locatedIndex = (startTileCountY * tilecountwidth) + startTileCountX;
		int maxY = 8;
		int maxYPlus = maxY + 1;
		int maxHeight = 16 + 1;
		int nextYPosU = startTileCountY;
		int nextXPosU = startTileCountX;

		// 구매가능사각형의 11시 방향 타일 한개로 마름모 확장가능맵을 그린다(홀 짝 줄에 따라 x축 다름)
		for (int h = 0; h < maxHeight; h++) {
			int maxx = 0;
			// Odd rows hold one more cell than even rows, reaching one cell further on each side.
			if (h % 2 == 0) {
				maxx = maxY;
			} else {
				maxx = maxYPlus;
			}

			// Row h starts h / 2 rows down and (h + 1) / 2 columns left of the block's top cell: h
			// = 1 starts at (x - 1, y), h = 2 at (x - 1, y + 1), h = 16 at (x - 8, y + 8).
			int nextYPos = nextYPosU + (h / 2);
			int nextXPos = nextXPosU - ((h + 1) / 2);
			int savedX = nextXPos;
			int savedY = nextYPos;

			for (int w = 0; w < maxx; w++) {
				// Edge cells holding 5 receive an edge code (1 top row, 4 bottom row, 2 first and
				// 3 last cell of odd rows); an edge cell already holding its own code keeps it,
				// and every other cell becomes 0.
				if (h == 0) {// 맨윗줄
					if (futureBuyAreaMap[savedY * tilecountwidth + savedX] == 5) {
						int temp = savedY * tilecountwidth + savedX;
						futureBuyAreaMap[temp] = 1;
					} else if (futureBuyAreaMap[savedY * tilecountwidth + savedX] != 1) {
						futureBuyAreaMap[savedY
								* tilecountwidth
								+ savedX] = 0;
					}
				} else if (h == 16) {// 맨아랫줄
					if (futureBuyAreaMap[savedY * tilecountwidth + savedX] == 5) {
						int temp = savedY * tilecountwidth + savedX;
						futureBuyAreaMap[temp] = 4;
					} else if (futureBuyAreaMap[savedY * tilecountwidth + savedX] != 4) {
						futureBuyAreaMap[savedY
								* tilecountwidth
								+ savedX] = 0;
					}
				} else if (w == 0 && h % 2 == 1) {// 가두리
					if (futureBuyAreaMap[savedY * tilecountwidth + savedX] == 5) {
						int temp = savedY * tilecountwidth + savedX;
						futureBuyAreaMap[temp] = 2;
					} else if (futureBuyAreaMap[savedY * tilecountwidth + savedX] != 2) {
						futureBuyAreaMap[savedY
								* tilecountwidth
								+ savedX] = 0;
					}
				} else if (w == maxx - 1 && h % 2 == 1) {
					if (futureBuyAreaMap[savedY * tilecountwidth + savedX] == 5) {
						int temp = savedY * tilecountwidth + savedX;
						futureBuyAreaMap[temp] = 3;
					} else if (futureBuyAreaMap[savedY * tilecountwidth + savedX] != 3) {
						futureBuyAreaMap[savedY
								* tilecountwidth
								+ savedX] = 0;
					}
				} else {
					futureBuyAreaMap[savedY
							* tilecountwidth
							+ savedX] = 0;
				}
				// Next cell along the row: one column right and one row down.
				savedX++;
				savedY++;
			}
		}
	}

	public void tutorialDisableTouchBuildingID() {
		m_isTutorialEnableTouch = false;
	}

	/**
	 * Shows the tutorial cursor at the snapped point and moves the lock effect half the cursor
	 * width to the right, without the upward offset that mode 2 of tutorialEnableTouchBuildingId
	 * adds.
	 */
	public void setTutorialCursor(int sX, int sY, int id) {
		// 기능.
		// - 해당 건물 을 지을 경우에만 커서가 표시되고 이 커서에는 해당

		m_isTutorialEnableCursor = true;
		m_nTutorialCursorX = getSX2SnapSX(sX, sY);
		m_nTutorialCursorY = getSY2SnapSY(sX, sY);

		if (id >= 0) {
			int catId = id / 100;
			int subId = id % 100;
			m_nTutorialCursorSize = StructureManager.getAttribute(catId * 50
					+ subId, 24);
		}

		// Tutorial -> Lock And Eff Pos Set
		int effx = ((sX + (m_nTutorialCursorSize * 72 >> 1)));
		Game.Set_LockMap_EffectPosition(effx, sY);
	}

	public void tutorialDisableCursor() {
		m_isTutorialEnableCursor = false;
	}

	static int k_MAX_DECO_BONUS_OBJ = 16;
	static int[] m_pDecoBonusArr = new int[k_MAX_DECO_BONUS_OBJ];

	/**
	 * Clears the touch history so popPreTouchPointX and popPreTouchPointY return -1 until
	 * pushPreTouchPoint records a point.
	 */
	public void initPreTouchPoint() {
		// 스크롤에 포인트가 필요한 이벤트.
		m_nPreTouchPointPushedTime = 0;

		for (int i = 0; i < 1; i++) {
			m_nPreTouchPointX[i] = -1;
			m_nPreTouchPointY[i] = -1;
		}
	}

	public void pushPreTouchPoint(int sX, int sY) {
		// Accepts at most one sample per 50 ms, so the stored point lags the finger and its
		// distance to the release point serves as a fling speed.
		if (m_nPreTouchPointPushedTime + 50 < Game.s_updateTime)
		{
			m_nPreTouchPointPushedTime = Game.s_updateTime;
			for (int i = 0; i < 0; i++) {
				m_nPreTouchPointX[i] = m_nPreTouchPointX[i + 1];
				m_nPreTouchPointY[i] = m_nPreTouchPointY[i + 1];
			}
			m_nPreTouchPointX[0] = sX;
			m_nPreTouchPointY[0] = sY;
		}
	}

	/**
	 * Returns the recorded X, or -1 when none has been recorded.
	 */
	public int popPreTouchPointX() {
		int retVal = -1;

		for (int i = 0; i < 1; i++) {
			if (m_nPreTouchPointX[i] != -1) {
				retVal = m_nPreTouchPointX[i];
				break;
			}
		}

		return retVal;
	}

	public int popPreTouchPointY() {
		int retVal = -1;

		for (int i = 0; i < 1; i++) {
			if (m_nPreTouchPointY[i] != -1) {
				retVal = m_nPreTouchPointY[i];
				break;
			}
		}

		return retVal;
	}

	/**
	 * Reads 16 bytes row by row from record extensionsave<slot> into the mini map.
	 */
	public static void loadExtension(int currentSlot) {
		String filename = new StringBuffer().append("extensionsave").append(currentSlot).toString();
		byte[] pSaveData = GLLib.Rms_Read(filename);
		if (pSaveData != null) {
			int idx = 0;
			for (int i = 0; i < 4; i++) {
				for (int j = 0; j < 4; j++) {
					m_pExtensionMiniMap[i][j] = GLLib.Mem_GetByte(pSaveData, idx);
					idx++;
				}
			}
		}
	}

	/**
	 * Resets the mini map so only the centre 2 by 2 blocks are owned.
	 */
	static void initExtensionMap() {
		for (int i = 0; i < 4; i++) {
			for (int j = 0; j < 4; j++) {
				m_pExtensionMiniMap[i][j] = 0;
			}
		}
		m_pExtensionMiniMap[1][1] = 1;
		m_pExtensionMiniMap[1][2] = 1;
		m_pExtensionMiniMap[2][1] = 1;
		m_pExtensionMiniMap[2][2] = 1;
	}

	/**
	 * Returns true while any of the 16 blocks is not 1, and false once all of them are.
	 */
	static boolean checkPossibleExtension() {
		boolean result = true;
		for (int i = 0; i < 4; i++) {
			for (int j = 0; j < 4; j++) {
				if (m_pExtensionMiniMap[i][j] != 1) {
					return result;
				}
			}
		}
		return false;
	}

	/**
	 * Writes the mini map as 16 bytes in the same row order loadExtension reads them.
	 */
	public static void saveExtension(int currentSlot) {
		byte[] saveData = new byte[16];
		int idx = 0;
		for (int i = 0; i < 4; i++) {
			for (int j = 0; j < 4; j++) {
				idx = GLLib.Mem_SetByte(saveData, idx, m_pExtensionMiniMap[i][j]);
			}
		}
		String filename = new StringBuffer().append("extensionsave").append(currentSlot).toString();
		GLLib.Rms_Write(filename, saveData);
	}

	/**
	 * Adds or removes level points depending on how soon the building's income was collected, then
	 * derives the level from the point thresholds and animates any change.
	 */
	public void checkUpgrade(Structure obj) {
		int currLevel = 0;
		// Elapsed milliseconds as whole minutes.
		int currentMin = (int) (Game.s_elapseTime / 1000 / 60);

		// Collecting within the row's allowed minutes since m_nIncomCompletMinTime earns points
		// capped at the threshold of row 4; a later collection loses points, never going below 0.
		if (currentMin - obj.m_nIncomCompletMinTime <= s_BuildingUpgradeData.m_Data[obj.m_nLevel][2]) {
			obj.m_nLevelPoint += s_BuildingUpgradeData.m_Data[obj.m_nLevel][4];
			if (obj.m_nLevelPoint > s_BuildingUpgradeData.m_Data[4][1])
				obj.m_nLevelPoint = s_BuildingUpgradeData.m_Data[4][1];
		} else {
			obj.m_nLevelPoint -= s_BuildingUpgradeData.m_Data[obj.m_nLevel][5];
			if (obj.m_nLevelPoint < 0)
				obj.m_nLevelPoint = 0;
		}

		// Level is one more than the highest threshold reached: with thresholds 0, 10, 20, 30, 40
		// and 25 points, rows 0 to 2 pass and the level is 3; passing all five gives 5, capped to
		// 4.
		for (int i = 0; i < 5; i++) {
			if (obj.m_nLevelPoint >= s_BuildingUpgradeData.m_Data[i][1])
				currLevel = i + 1;
		}
		if (currLevel > 4)
			currLevel = 4;

		// Game.Upgrade receives the old and new level before m_nLevel is overwritten; animation 1
		// marks a rise and 2 a drop, and only a rise plays the sound.
		if (currLevel > obj.m_nLevel) {
			Game.Upgrade(obj, obj.m_nLevel, currLevel);
			obj.m_nLevel = currLevel;
			obj.setLevelAnim(1);
			// 레벨업 사운드
			Game.PlaySound(9, 1);
		} else if (currLevel < obj.m_nLevel) {
			Game.Upgrade(obj, obj.m_nLevel, currLevel);
			obj.m_nLevel = currLevel;
			obj.setLevelAnim(2);
		}
	}

	/**
	 * Builds s_BuildingsValuse once from sheet 0 of /7; later calls do nothing.
	 */
	public static void loadHouseOdsValuses() {
		if (s_BuildingsValuse == null) {
			s_BuildingsValuse = new int[400][];
			ODSData tempHouseValues = new ODSData();
			tempHouseValues = tempHouseValues.loadODSData("/7", 0);
			sortHouseValue(tempHouseValues, s_BuildingsValuse);
		}
	}

	/**
	 * Loads the upgrade table once; later calls keep the loaded table.
	 */
	public static void loadBuildingUpgradeData() {
		if (s_BuildingUpgradeData == null) {
			ODSData tempBuildUpgradeData = new ODSData();
			s_BuildingUpgradeData = tempBuildUpgradeData.loadODSData("/7", 13);
		}
	}

	public static void dbg(String str) {
	}

	/**
	 * verticalIndexs is a row index (category * 50 + sub-ID) and horizonIndex a column; a missing
	 * row or a column past the row's end gives -1 instead of an exception.
	 */
	public static int getAttribute(int verticalIndexs, int horizonIndex) {
		int retVal = -1;

		if (verticalIndexs < s_BuildingsValuse.length
				&& s_BuildingsValuse[verticalIndexs] != null
				&& horizonIndex < s_BuildingsValuse[verticalIndexs].length) {
			retVal = s_BuildingsValuse[verticalIndexs][horizonIndex];
		} else {
			dbg(new StringBuffer().append(" getAttribute  verticalIndexs data don't  exist :").append(verticalIndexs).toString());
		}

		return retVal;
	}

	/**
	 * Counts rows of category i whose columns 0 and 1 both equal 1.
	 */
	static int getMaxCategorySubLen(int i) {

		int retVal = 0;
		for (int j = 0; j < 50; j++) {
			if (s_BuildingsValuse[i * 50 + j] != null) {
				if (s_BuildingsValuse[i * 50 + j][0] == 1
						&& s_BuildingsValuse[i * 50 + j][1] == 1) {
					retVal++;
				}
			}
		}
		return retVal;
	}

	/**
	 * Converts an ID to its row as category * 50 + sub-ID, so 305 reads row 155; a missing row
	 * gives -1, but the column index is not checked.
	 */
	static int getHouseValuseByID(int id, int what) {
		int category = id / 100;
		int subCategory = id % 100;
		return (s_BuildingsValuse[category * 50 + subCategory] != null ? s_BuildingsValuse[category * 50 + subCategory][what]
				: -1);
	}

	static int getHouseValuse(int category, int subCategory, int what) {
		return (s_BuildingsValuse[category * 50 + subCategory] != null ? s_BuildingsValuse[category * 50 + subCategory][what]
				: -1);
	}

	/**
	 * Places each sheet row by the ID in its column 4; the row arrays are shared rather than
	 * copied, and a later row with the same ID replaces an earlier one.
	 */
	public static void sortHouseValue(ODSData in, int[][] out) {
		for (int i = 0; i < in.m_nRowLen; i++) {
			int houseCategory = in.m_Data[i][4];
			houseCategory /= 100;

			if (houseCategory >= 8) {
				// for debug
				GLLib.Dbg("*********************** ODS Data have Over categoryID");
			}

			int houseCategorySub = in.m_Data[i][4];
			houseCategorySub %= 100;
			if (houseCategorySub >= 50) {
				// for debug
				GLLib.Dbg("*********************** ODS data have over categorySubID");
			}

			// 400 / 8 gives 50 slots per category, so ID 712 lands at 7 * 50 + 12 = 362.
			int now = houseCategorySub + houseCategory * (400 / 8);
			out[now] = in.m_Data[i];
		}
	}

	/**
	 * Loads the shared static sprites the first time any manager initialises, then resets to state
	 * 0 with no selection.
	 */
	public void init() {

		if (s_PlayerPlant == null) {
			s_PlayerPlant = Game.loadSprite(311);
		}
		if (s_RewardIcons == null) {
			s_RewardIcons = Game.loadSpritePlayer(178);
		}
		if (s_smallRoad == null) {
			s_smallRoad = Game.loadSprite(221);
		}

		if (s_sprBuild == null) {
			s_sprBuild = Game.loadSprite(192);
		}
		setState(0);
	}

	/**
	 * Rebuilds the grid from s_structures after a load: structures anchored on a flag 8 cell are
	 * marked as in an unbuildable area and get no footprint, every other structure writes its
	 * footprint with a kind flag, and finally every road's draw state is recomputed.
	 */
	void setObjInfo() {

		for (int i = 0; i < Game.k_MAX_STRUCTURES; i++) {
			if (s_structures[i] == null)
				continue;
			// Structures anchored off the 66 by 66 grid are skipped.
			int idx = getSnapIsoMapIndex(s_structures[i].m_x,
					s_structures[i].m_y);
			if (idx < 0) {
				continue;
			}
			int tmp = getIsoMapDataFlag(idx);

			// Flag 8 is what setIsoMapEnableBuild stores in cells outside the buildable area.
			if (8 == tmp)
			{
				s_structures[i].m_isImpossibleBuildArea = true;
			} else {
				s_structures[i].m_isImpossibleBuildArea = false;

				// Kind flag by case: 4 for objects in state 2, 2 for ID 500, 6 for other category
				// 5 objects, 1 for ID 300 and 3 for the rest; the third argument is this flag and
				// the fourth the array slot.
				if (s_structures[i].m_nObjState == 2) {
					setIsoTileMapValSize(s_structures[i].m_x,
							s_structures[i].m_y,
							4,
							s_structures[i].m_nObjArrayIndex,
							s_structures[i].m_nBuildingSize);
				} else if (s_structures[i].m_nBuildCategory == 5) {
					if (s_structures[i].m_nBuildingID == 500) {// 길이면
						setIsoTileMapValSize(s_structures[i].m_x,
								s_structures[i].m_y,
								2,
								s_structures[i].m_nObjArrayIndex,
								s_structures[i].m_nBuildingSize);
					} else {
						setIsoTileMapValSize(s_structures[i].m_x,
								s_structures[i].m_y,
								6,
								s_structures[i].m_nObjArrayIndex,
								s_structures[i].m_nBuildingSize);
					}
				} else {
					switch (s_structures[i].m_nBuildingID) {
					case 300:
						setIsoTileMapValSize(s_structures[i].m_x,
								s_structures[i].m_y, 1,
								s_structures[i].m_nObjArrayIndex,
								s_structures[i].m_nBuildingSize);
						break;
					default:
						setIsoTileMapValSize(s_structures[i].m_x,
								s_structures[i].m_y,
								3,
								s_structures[i].m_nObjArrayIndex,
								s_structures[i].m_nBuildingSize);
					}

				}
			}
		}// FOR

		// Road looks depend on neighbouring cells, so they are computed only after every footprint
		// is in the grid.
		refreshRoadDrawState();
	}

	void dbgPrintObjCnt() {
		int cnt = 0;
		for (int i = 0; i < Game.k_MAX_STRUCTURES; i++) {
			if (s_structures[i] == null)
				continue;
			else
				cnt++;
		}

		GLLib.Dbg(new StringBuffer().append(" dbgPrintObjCnt :").append(cnt).toString());
		GLLib.Dbg(new StringBuffer().append(" cityLevel:").append(m_nFriendCityCurrentLevel).toString());
	}

	/**
	 * Returns the flag of the anchor cell (offset 0) or of its left, right, upper or lower
	 * neighbour (offsets 1 to 4); off-grid, empty or unknown offsets give -1.
	 */
	public int getMapValue(int offset, int x, int y) {

		int retVal = -1;
		int idx = getSnapIsoMapIndex(x, y);

		if (idx >= 0) {
			switch (offset) {
			case 0:
				retVal = getIsoMapDataFlag(getNearIdx(idx, 16));
				break;
			case 1:
				retVal = getIsoMapDataFlag(getNearIdx(idx, 2));
				break;
			case 2:
				retVal = getIsoMapDataFlag(getNearIdx(idx, 3));
				break;
			case 3:
				retVal = getIsoMapDataFlag(getNearIdx(idx, 0));
				break;
			case 4:
				retVal = getIsoMapDataFlag(getNearIdx(idx, 1));
				break;
			default:
				break;
			}
		}

		return retVal;
	}
	
	/**
	 * Writes a size by size footprint with the anchor at its bottom-left corner: size 2 covers
	 * rows r-1..r and columns c..c+1, size 3 rows r-2..r and columns c..c+2, size 4 rows r-3..r
	 * and columns c..c+3, giving each cell its own part number.
	 */
	public void setIsoTileMapValSize(int sx, int sy, int objIdx, int objID, int size)
	{
		int isoMapIndex = getSnapIsoMapIndex(sx, sy);
		// An anchor off the grid writes nothing.
		if(isoMapIndex < 0) return;

		// id in the upper 16 bits, tile part number in bits 8-15, value in the low byte
		int idVal = (objID << 16) | (objIdx);
		int idx = 0;
		// Cells that fall off the grid come back from getNearIdx as -1 and setIsoMapVal ignores
		// them, so footprints at the border are written only partly.
		switch(size)
		{
		case 4:
			idx = 16;
			// Tag 16 is not handled by getNearIdx's switch, so it returns the anchor cell itself.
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

			// Steps diagonally up-right to (r-1, c+1); from there tags 12, 15, 0, 3 and 14 reach
			// (r-2, c), (r, c+2), (r-2, c+1), (r-1, c+2) and (r-2, c+2), completing the 3 by 3
			// block.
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
			// A second diagonal step to (r-2, c+2) adds the outer ring of the 4 by 4 footprint; if
			// the first step left the grid this one also yields -1 and the ring is skipped.
			idx = 14;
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
		case 1:
			idx = 16;
			setIsoMapVal(getNearIdx(isoMapIndex, idx),(idVal | (0x0000 << 8)));
			break;
		}
	}

	/**
	 * Strict overlap test of two rectangles; rectangles that only share an edge do not collide.
	 */
	boolean collsionRect2Rect(int x1, int y1, int ex1, int ey1, int x2, int y2, int ex2, int ey2)
	{
		if(y2 < ey1 && ey2 > y1 && x2 < ex1 && ex2 > x1) return true;
		return false;
	}

	/**
	 * Checks the same cells setIsoTileMapValSize would write and returns true as soon as one lies
	 * off the grid or has a non-zero flag byte; an anchor off the grid also counts as a collision.
	 */
	boolean collisionIos(int isoMapIndex, int size) 
	{
		if(isoMapIndex < 0) return true;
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
	 * Same footprint check starting from pixel coordinates; an anchor outside the grid yields
	 * true.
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
	 * Zeroes the footprint cells of the given size exactly as setIsoTileMapValSize wrote them, so
	 * collisionIos sees them as free afterwards.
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
	 * Returns false when the tutorial touch lock is on and the touch misses the tutorial target;
	 * with no lock it returns true.
	 */
	public boolean isTutorialCondituionMatchingCheck(int sx, int sy)
	{
		if(this.m_isTutorialEnableTouch == true)
		{
			int sxx = getSX2SnapSX(sx,sy);
			int syy = getSY2SnapSY(sx,sy);

			// A touch at the press point of an existing selection passes; any other touch, or one
			// with nothing selected, must hit the target.
			if(this.m_pSelectedObj == null || sxx != this.m_nTouchSnapX || syy != this.m_nTouchSnapY)
			{
				int targetID = -1;
				Structure targetStructur = null;

				if(this.m_nToturialBuildingMode == 1)
				{
					// Mode 1: the last structure in array order carrying the target ID becomes the
					// target.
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
					// Mode 2: the structure occupying the stored snapped cell; an empty cell
					// rejects the touch at once.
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
					// With the tutorial cursor shown, a target standing exactly on the cursor
					// passes; a target elsewhere falls through to the final return, which passes
					// as well.
					if(this.m_isTutorialEnableCursor)
					{
						if(this.m_nTutorialCursorX == targetStructur.m_x && this.m_nTutorialCursorY == targetStructur.m_y)
						{
							return true;
						}
					}
					else
					{
						// Without a cursor the touch must hit one of the target's four hit areas.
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
	 * Builds structures from a level record in pack /5, creating only entries whose group index
	 * lies between from and to unless to is -1, then rebuilds the draw order.
	 */
	void LoadLevel(int mode, int from, int to)
	{
		byte data[];
		Game.s_isSkipAddCleanBuff = true;
		Game.OpenPack("/5");
		if(Game.s_isTestMap == false)
		{
			// Record mode is read normally; test maps use record 18 for friend cities and 19
			// otherwise.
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
		// Each entry is a type byte, two skipped bytes, X and Y shorts, a count byte and that many
		// shorts, 8 + 2 * count bytes in all.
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
			// Types 2 to 6 are plain structures; in mode 0 they are finished (state 6) and built
			// immediately.
			case 0x02:
			case 0x03:
			case 0x04:
			case 0x05:
			case 0x06:
				if(to == -1 || (index >= from && index <= to))
				{
					Structure s = Structure.Create(this, x, y, state, v, false);

					if(mode == 0)
					{
						s.setState(6);
						Game.Build(s, mode == 0);
					}
				}
				break;
			// Group separator: only advances the group index.
			case 0x09: 
				index++;
				break;
			// Type 7 entries remember their ID as the original plant ID; in mode 0 ID 500 is
			// finished, frame 1 gives state 8 and frame 0 state 19.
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
			// Camera entries take effect whatever group they are in.
			case 0x01: // set camera
				Game.s_cameraX = x;
				Game.s_cameraY = y;
				GLLibPlayer.Tileset_SetCamera(0, Game.s_cameraX, Game.s_cameraY);
				break;
			}
			
			// Stops parsing once past the last requested group.
			if(to != -1 && index > to) break;
		}

		// Structures created above only join the draw order here.
		this.copyStructureToPriority();
		this.sortStructure();
		Game.s_isSkipAddCleanBuff = false;
	}

	/**
	 * Serialises every structure not in state 1, to RMS for the own city or into m_pFriendCityData
	 * for a friend city, in a layout that LoadDataCity reads back field for field.
	 */
	public void saveBuildingClass(int saveIndex)
	{
		int saveObjCnt		= 0;
		
		for(int i = 0; i < Game.k_MAX_STRUCTURES; i ++)
		{
			if(s_structures[i] != null)
			{	
				// Objects in state 1 are left out both from the count and from the output.
				if(s_structures[i].m_nObjState != 1){
					saveObjCnt++;
				}
			}
		}
		
		// 80 bytes per object is an upper bound; the longest record is 32 bytes (ID, X, Y, state,
		// step or disturbance state, help flag, three help bytes, 19 bytes of timers and level,
		// mini-game flag), and only the first pos bytes are kept.
		byte[] writeBuf = new byte[saveObjCnt * 80 + 2];
		int i=-1;		
		int pos = 0;						//Assign Buffer Index		
		
	////////////////////////////////////City Save Code Start////////////////////////////////////////////
		// city ID 10000 is the player's own city, saved to RMS; other IDs are friend cities kept in memory
		if(m_nCityID != 10000)
		{	
			// Friend buffers start with a marker byte 1 and the city level, which
			// loadBuildingClass skips.
			pos	= GLLib.Mem_SetByte(writeBuf, pos, (byte) 1);	
			pos = GLLib.Mem_SetByte(writeBuf, pos, (byte) m_nFriendCityCurrentLevel);
		}
		
		for(i=0; i < Game.k_MAX_STRUCTURES; i ++)
		{	
			if(s_structures[i] != null)
			{	
				if(s_structures[i].m_nObjState != 1)
				{
					int nObjState	= s_structures[i].m_nObjState;
					
					pos				= GLLib.Mem_SetShort(writeBuf, pos, (short)s_structures[i].m_nBuildingID);
					
					// An object still being moved (state 4) is saved at its pick-up position with
					// the state it had before the move, so the save holds its original placement.
					if(nObjState == 4){
						pos				= GLLib.Mem_SetShort(writeBuf, pos, (short)m_nSelectedObjFirstX);
						pos				= GLLib.Mem_SetShort(writeBuf, pos, (short)m_nSelectedObjFirstY);
						
						nObjState				= s_structures[i].m_nObjPreState;
						// Category 3 objects carry no state byte; LoadDataCity gives them state 3
						// instead.
						if(s_structures[i].m_nBuildCategory != 3){
							pos				= GLLib.Mem_SetByte(writeBuf, pos, (byte)nObjState);
						}
					}else{
						pos				= GLLib.Mem_SetShort(writeBuf, pos, (short)s_structures[i].m_x);
						pos				= GLLib.Mem_SetShort(writeBuf, pos, (short)s_structures[i].m_y);
						if(s_structures[i].m_nBuildCategory != 3){
							pos				= GLLib.Mem_SetByte(writeBuf, pos, (byte)nObjState);
						}
					}
					
	            	if(m_nCityID != 10000)
	            	{	
	            		// Friend-city category 5 objects also keep their original plant ID.
	            		if(s_structures[i].m_nBuildCategory == 5){
	            			pos = GLLib.Mem_SetShort(writeBuf, pos, (short) s_structures[i].m_nOriginalPlantID);
		            	}
	            	}
	            	
	            	if(m_nCityID == 10000)
	            	{
	    				if(s_structures[i].m_nBuildCategory != 3){
				            
	    					// Own city: construction step for state 2, help flag plus three help
	    					// bytes when helped, and the disturbance state for state 17.
	    					if(nObjState == 2){
	    						pos				= GLLib.Mem_SetByte(writeBuf, pos, (byte)s_structures[i].m_nBuildingCurrentStep);
	    		            }
	    					
	    					pos		= GLLib.Mem_SetByte(writeBuf, pos, (byte)((s_structures[i].m_isHelpedByFriend == true)? 1:0));
	    					
	    					if(s_structures[i].m_isHelpedByFriend == true)
	    					{
	    						pos		= GLLib.Mem_SetByte(writeBuf, pos, (byte)s_structures[i].m_nHelperID);
		    					pos		= GLLib.Mem_SetByte(writeBuf, pos, (byte)s_structures[i].m_nHelpCase);
	    						pos		= GLLib.Mem_SetByte(writeBuf, pos, (byte)s_structures[i].m_nHelpSequence);
	    					}
	    					
	    					if(nObjState == 17){
	    						pos				= GLLib.Mem_SetByte(writeBuf, pos, (byte)s_structures[i].m_nPreDisturbanseState);
	    		            }
	    				}
	            	}
	            	else{
	            		// Friend city: visit-help log flag and disturbance state.
	            		if(s_structures[i].m_nBuildCategory != 3){
	            		
	            			pos		= GLLib.Mem_SetByte(writeBuf, pos, (byte)((s_structures[i].m_isFriendCityHelpedLog == true)? 1:0));
	            			pos		= GLLib.Mem_SetByte(writeBuf, pos, (byte)s_structures[i].m_nPreDisturbanseState);
	            		}
	            	}
	
		            // Timers, level and points are saved for every non-category-3 object except
		            // friend-city category 5 ones: three ints, a byte, a short and an int, 19
		            // bytes.
		            if(((m_nCityID == 10000) || s_structures[i].m_nBuildCategory != 5) 
		            	&& s_structures[i].m_nBuildCategory != 3)
		            {	
			            pos				= GLLib.Mem_SetInt(writeBuf, pos, s_structures[i].m_nEventTime);
			            pos				= GLLib.Mem_SetInt(writeBuf, pos, s_structures[i].m_nEventEndTime);
			            pos				= GLLib.Mem_SetInt(writeBuf, pos, (int)s_structures[i].m_nEventStartTime);
	            		pos				= GLLib.Mem_SetByte(writeBuf, pos, (byte)s_structures[i].m_nLevel);
	            		pos				= GLLib.Mem_SetShort(writeBuf, pos, (short)s_structures[i].m_nLevelPoint);
	            		pos				= GLLib.Mem_SetInt(writeBuf, pos, s_structures[i].m_nIncomCompletMinTime);
		            }
	            	
	            	// Super buildings add one byte for the mini-game flag.
	            	if(s_structures[i].m_isSuperBuilding)
	            	{
	            		pos				= GLLib.Mem_SetByte(writeBuf, pos, (byte)((s_structures[i].m_isMiniGameExcuted == true)? 1:0));
	            	}
	            	
				}
			}
		}

        // Own city: exactly pos bytes are written to record <cityID>buildingsave<slot>.
        if(m_nCityID == 10000)
        {	
            byte[] data = new byte[pos];
            
            for(i=0; i<pos; i++)
            {
            	data[i] = writeBuf[i];
            }
            
            GLLib.Rms_Write(m_nCityID + "buildingsave" + saveIndex, data);
        }
        else
        {
        	// Friend city: the trimmed buffer stays in memory under the city ID.
        	m_pFriendCityData[m_nCityID] = new byte[pos];
        	
	        for(i=0; i<pos; i++)
	        {
	        	m_pFriendCityData[m_nCityID][i] = writeBuf[i];
	        }
        }
	}
    /**
     * Reads records from tempBuf starting at pos and builds each structure, at most five per call
     * for the own city and all of them for a friend city, storing the resume point in m_pos after
     * every record.
     */
    public void LoadDataCity(int cityID, int pos, byte[] tempBuf)
    {
		System.out.println( "|||||||||||||||||||||||||||||||||||||||| LoadDataCity pos: " + pos +  " m_loadingFriendCity: " + Game.m_loadingFriendCity );
		Game.s_isSkipAddCleanBuff = true;

    	short tempShort = 0;
		byte tempByte = 0;
		int[] tempArray = new int[3];
		
		short x = 0;
		short y = 0;
		int type = 0;
		int buildingID = 0;
		int degreeID = 0;
		// own city loads at most 5 objects per call, friend cities load everything at once
		for(int i = 0; (i < 5 && pos < tempBuf.length && !Game.m_loadingFriendCity) || (Game.m_loadingFriendCity && pos < tempBuf.length); i ++)
		{
    		tempShort = GLLib.Mem_GetShort(tempBuf, pos);
    		pos += 2;
    		// The saved ID splits into a category (held in buildingID here) and a sub-ID, and the
    		// type is category + 2: 302 gives category 3, sub-ID 2, type 5.
    		buildingID = tempShort / 100;
    		degreeID = tempShort % 100;
    		type = buildingID + 2;
    		tempShort = GLLib.Mem_GetShort(tempBuf, pos);
    		pos += 2;
    		x = tempShort;
    		tempShort = GLLib.Mem_GetShort(tempBuf, pos);
    		pos += 2;
    		y = tempShort;

    		// Category 3 records have no state byte.
    		if(buildingID != 3){
    			tempByte = GLLib.Mem_GetByte(tempBuf, pos);
    			pos += 1;
    		}
	
    		//Assign Buffer Objects
			Structure tmpObj = null;
			tempArray[0] = degreeID;
			tempArray[1] = 0;
			
			// Friend-city category 5 records follow their state byte with the original plant ID,
			// and their state byte is read but not stored.
			if(cityID == 10000 || buildingID != 5){
				
				tmpObj			 = Structure.Create(this, x, y, type, tempArray, false);
				
				if(buildingID != 3){
					tmpObj.m_nObjStateTemp	= tempByte;
				}else{
					// Category 3 objects get state 3 since none was saved.
					tmpObj.m_nObjStateTemp = 3;
				}
				
			}else{
				tempShort = GLLib.Mem_GetShort(tempBuf, pos);
				pos += 2;
				tmpObj			 = Structure.Create(this, x, y, type, tempArray, false);
				tmpObj.m_nOriginalPlantID = tempShort;
			}
			
			tmpObj.setNormalDrawMode();
			if(cityID == 10000)
			{
	    		if(buildingID != 3){
		            
	    			// Own-city fields in the order saveBuildingClass wrote them; a helped object
	    			// also re-queues its help command.
	    			if(tmpObj.m_nObjStateTemp == 2){
	    				tmpObj.m_nBuildingCurrentStep = GLLib.Mem_GetByte(tempBuf, pos);
	    				pos += 1;		
		            }
	    			
	    			tmpObj.m_isHelpedByFriend = (GLLib.Mem_GetByte(tempBuf, pos) != 0);
					pos += 1;
					
					if(tmpObj.m_isHelpedByFriend == true){
						
						tmpObj.m_nHelperID = GLLib.Mem_GetByte(tempBuf, pos);
		    			pos += 1;		
						
						tmpObj.m_nHelpCase = GLLib.Mem_GetByte(tempBuf, pos);
		    			pos += 1;		
		
						tmpObj.m_nHelpSequence = GLLib.Mem_GetByte(tempBuf, pos);
		    			pos += 1;		
						
	    				tmpObj.pushHelpCmd(tmpObj.m_nHelperID, tmpObj.m_nHelpCase, tmpObj.m_nHelpSequence);
					}
					
	    			if(tmpObj.m_nObjStateTemp == 17){
						tmpObj.m_nPreDisturbanseStateTemp = GLLib.Mem_GetByte(tempBuf, pos);
						pos += 1;
		            }
	    		}
			}
			else
			{
	    		if(tmpObj.m_nBuildCategory != 3){

    				tmpObj.m_isFriendCityHelpedLog = (GLLib.Mem_GetByte(tempBuf, pos) != 0);
	    			pos += 1;
	    			
	    			tmpObj.m_nPreDisturbanseStateTemp	= GLLib.Mem_GetByte(tempBuf, pos);
	    			pos += 1;
	    		}
			}
			
			// The same condition as on the save side decides whether the 19 bytes of timers, level
			// and points follow.
			if((cityID == 10000 || buildingID != 5) 
				&& buildingID != 3)
            {
	    		tmpObj.m_nEventTime = GLLib.Mem_GetInt(tempBuf, pos);
	    		pos += 4;

	    		tmpObj.m_nEventEndTime = GLLib.Mem_GetInt(tempBuf, pos);
	    		pos += 4;

	    		tmpObj.m_nEventStartTime = GLLib.Mem_GetInt(tempBuf, pos);
	    		pos += 4;

	    		tmpObj.m_nLevel = GLLib.Mem_GetByte(tempBuf, pos);
				pos++;
				tmpObj.m_nLevelPoint = GLLib.Mem_GetShort(tempBuf, pos);

				pos += 2;
				tmpObj.m_nIncomCompletMinTime = GLLib.Mem_GetInt(tempBuf, pos);
				pos += 4;
            }
			
			// Category 6 records end with a mini-game byte.
			if(buildingID == 6)
			{
				tmpObj.m_isMiniGameExcuted = (GLLib.Mem_GetByte(tempBuf, pos) != 0);
				pos ++;
			}
			
			Game.Build(tmpObj, true);
			System.out.println( "||||||||||||||||||||||||||||||||||||||||END LoadDataCity pos: " + pos );
			// Saving the position after every record lets the next own-city call continue with the
			// following record.
			m_pos = pos;
			System.out.println( "|||||||||||||||||||||||||||||||||||||||| LoadDataCity m_pos: " + m_pos );
		}
		
		// Friend cities are finished within this call: draw order, saved states (city 10000 only)
		// and the grid are rebuilt, and m_pos returns to 0.
		if(Game.m_loadingFriendCity)
		{
			copyStructureToPriority();
			sortStructure();
			
				if(cityID == 10000){
				//// Game Save by State Assign
					for(int i = 0; i < Game.k_MAX_STRUCTURES; i ++)
					{
						if(s_structures[i] != null){
							// Saved states were parked in m_nObjStateTemp during loading and are
							// applied only now, once every object exists.
							s_structures[i].setState(s_structures[i].m_nObjStateTemp);
							s_structures[i].m_nPreDisturbanseState = s_structures[i].m_nPreDisturbanseStateTemp;
						}	
					}
				
			}
			setObjInfo();
			Game.s_isSkipAddCleanBuff = false;
			Game.m_finishLoadDataMyCity = true;
	        m_pos = 0;
		}
		
		System.gc();
    }
    
    /**
     * One step of a city load: picks the buffer, skips a friend city's two header bytes on the
     * first call, then either loads the next records or, once m_pos reaches the end, finishes the
     * city.
     */
    public void loadBuildingClass(int nCityID, int nSlotIndex)  // Load byte Buffer tempBuf
	{
		int pos = 0;
		
		if(nCityID == 10000)
		{
            tempBuf = GLLib.Rms_Read(nCityID + "buildingsave" + nSlotIndex);
		}else{
	        // Friend buffers come from memory, filled earlier by saveBuildingClass.
	        tempBuf = m_pFriendCityData[nCityID];
		}

        bufLen = tempBuf.length;
        
        if(nCityID != 10000)
    	{	
            // Byte 1 holds the level; byte 0 is the marker written on save.
            m_nFriendCityCurrentLevel = GLLib.Mem_GetByte(tempBuf, 1);
            pos = 2;
    	}
        System.out.println("++++++++++++++++++++++++structuremanager m_pos: " + m_pos + " pos: " + pos);
        // m_pos 0 means a fresh load, otherwise the load continues where the last call stopped;
        // since m_pos is static only one city can be loading at a time.
        if(m_pos == 0)
        	m_pos = pos;
        
        System.out.println("++++++++++++++++++++++++structuremanager m_pos: " + m_pos + " bufLen: " + bufLen);
        
        // Each own-city call loads at most five records, so loading completes over several calls,
        // and the call that finds m_pos at the end runs the finishing steps below.
        if(m_pos < bufLen)
        {
        	LoadDataCity(nCityID, m_pos, tempBuf);
        }else{
        	System.out.println(" @@@@@@@@@@@@@@@@@@@@@@@ finish load data");
        	// These finishing steps match those LoadDataCity runs for friend cities.
        	tempBuf = null;
			copyStructureToPriority();
			sortStructure();
			
			if(nCityID == 10000){
			
			//// Game Save by State Assign
				for(int i = 0; i < Game.k_MAX_STRUCTURES; i ++)
				{
					if(s_structures[i] != null){
						s_structures[i].setState(s_structures[i].m_nObjStateTemp);
						s_structures[i].m_nPreDisturbanseState = s_structures[i].m_nPreDisturbanseStateTemp;
					}	
				}
			}
			
			setObjInfo();
			Game.s_isSkipAddCleanBuff = false;
			Game.m_finishLoadDataMyCity = true;
	        m_pos = 0;
        }
	}
    
	/**
	 * Reads the stored list: a non-zero marker byte, a short count, then a short ID and a
	 * mini-game byte per entry; a missing record or a zero marker leaves the list as it is.
	 */
	public void loadStoreStructure(int nSlotIndex){
		
		byte[] readBuf = GLLib.Rms_Read("buildingstoresave" + nSlotIndex);
				
		if(readBuf == null || readBuf[0] == 0){
			return;
		}
		
		short tempShort = 0;
        
		int cntObj = GLLib.Mem_GetShort(readBuf, 1);
		int pos = 3;
		m_nStoredObjCnt = cntObj;
		
		for(int i=0; i<cntObj; i++)
		{
			tempShort = GLLib.Mem_GetShort(readBuf, pos);
			pos += 2;
			s_storeData[i] = tempShort;
			s_storeDataMinigameFlag[i] = GLLib.Mem_GetByte(readBuf, pos);
			pos += 1;
			
		}
	}
////////////////////////My City LoadData End////////////////////////////////////////////
	
////////////////////////Support Functions////////////////////////////////////////////
	int getStructureCnt(){
    	int retCnt = 0;
		for(int i = 0; i < Game.k_MAX_STRUCTURES; i ++)
		{
			if(s_structures[i] != null){
				retCnt++;
			}
		}
		
		return retCnt;
    }
	
	int getStructureIndex(){ // first free slot, or -1 when full
		for(int i = 0; i < Game.k_MAX_STRUCTURES; i ++)
		{
			if(s_structures[i] == null){
				return i;
			}//if
		}
		return -1;
	}

	/**
	 * Puts the object into the first free slot and records that slot in the object; when every
	 * slot is taken the object is not stored and its index is left unchanged.
	 */
	public void inputStructureToArray(Structure obj){
		int objArrayIndex = getStructureIndex();
		if(objArrayIndex == -1)
			return;
		s_structures[objArrayIndex] = obj;
		obj.m_nObjArrayIndex = objArrayIndex;
	}
	
	/**
	 * Searches outward from a start cell in a square spiral for a free cell where a building of
	 * the given size fits, returning its map index or -1; the first start and the last result are
	 * cached in fields, so repeated calls continue from the same place until both are reset to -1.
	 */
	public int getNearPossibleBuildPoint(int currentIsoPoint, int Size){
		
		// Once a start is cached, the argument is ignored.
		if(m_nFirstBuildIsoMapIndex == -1)
			m_nFirstBuildIsoMapIndex = currentIsoPoint;
		else
			currentIsoPoint = m_nFirstBuildIsoMapIndex;
				
		int		direCnt			= 4;
		int		nextIndex		= -1;
		boolean[] pDirectionErr	= new boolean[direCnt];
		int x = currentIsoPoint % 66;
		int y = currentIsoPoint / 66;

		// The reference point x, y used for nudging candidates comes from the last result when
		// there is one.
		if(m_nLastBuildIsoMapIndex != -1)
		{
			x = m_nLastBuildIsoMapIndex % 66;
			y = m_nLastBuildIsoMapIndex / 66;
		}
		
		int systemOutCnt	= 0;
		for(int i=0; i<direCnt; i++)
			pDirectionErr[i] = true;
		
		/* All direction's loop of Iso Map */
		int totalCnt	= 0;
		int turnCnt		= 0;
		int direcCounter = 1;
		
		int checkAtonce = 1;						//k 방향 기준 checkAtonce 개만큼의 좌표를 탐색한다. => k가 2개 증가할때마다 checkAtonce는 1증가한다.
		// Walks down, left, up and right (tags 1, 2, 0 and 3) with leg lengths 1, 1, 2, 2, 3, 3
		// and so on, examining at most 1089 = 33 * 33 cells.
		while( totalCnt < 1089 )
		{
			for( int i = 0 ; i < checkAtonce; i++ )
			{
				totalCnt++;
				systemOutCnt++;
				nextIndex	= getNearIdx(currentIsoPoint, direcCounter);
				dbg("SystemOutCnt:" + systemOutCnt + " direction:" + direcCounter + " i:" + i + " nextIndex:" + nextIndex);
				// Reaching the grid edge or an unbuildable cell ends the current leg early without
				// advancing the walk.
				if( nextIndex == -1 || getIsoMapDataFlag(nextIndex) == 8){// outside the map or on the iso map boundary
					pDirectionErr[direcCounter] = false;
					break;
				}
				
				int next_x = nextIndex % 66;
				int next_y = nextIndex / 66;
				// try to move the found point one step back toward the last build point
				int shiftedIndex = nextIndex;
				
				// A candidate one row or column away from the reference point is first tried one
				// step closer to it, and that nudged cell is returned if the footprint fits there.
				if(next_y == y + 1)
				{
					if((!collisionIos(shiftedIndex - 66 ,Size)) ){
						shiftedIndex -= 66;
						next_y--;
					}
				}
				
				if(next_y == y - 1)
				{
					if((!collisionIos(shiftedIndex + 66,Size)) ){
						shiftedIndex += 66;
						next_y++;
					}
				}
				
				if(next_x == x - 1)
				{
					if(!collisionIos(shiftedIndex + 1,Size)){
						shiftedIndex += 1;
						next_x++;
					}
				}
				 
				if(next_x == x + 1)
				{
					if(!collisionIos(shiftedIndex - 1,Size)){
						shiftedIndex -= 1;
						next_x--;
					}
				}
				
				if(shiftedIndex != nextIndex)
				{
					m_nLastBuildIsoMapIndex = shiftedIndex;
					return shiftedIndex;
				}
			
				// Otherwise the candidate itself is returned when the footprint fits.
				if(!collisionIos(nextIndex,Size))
				{
					m_nLastBuildIsoMapIndex = nextIndex;
					return nextIndex;
				}
				
				// Advance along the current leg.
				currentIsoPoint	= nextIndex;
			}
			
			direcCounter = getSerchDirection(direcCounter);
			
			turnCnt++;
			
			if(turnCnt % 2 == 0)			//처음에는 1개를 확인하고, 다음 k가 두번 증가할때 2개, 그리고 3개씩 증가.
				checkAtonce++;				
			
			if(turnCnt % 4 == 0)
				;
			
			boolean allDirectionFailed = true;
			for(int i=0; i<direCnt; i++)
				if(pDirectionErr[i] == true)
				{
					allDirectionFailed = false;
					break;
				}
			
			for(int i=0; i<direCnt; i++)pDirectionErr[i] = true;
			if ( allDirectionFailed )
				break;
			
		}
		return -1;
	}
	
	/**
	 * Next spiral direction: 1 to 2 to 0 to 3 and back to 1; any other input gives -1.
	 */
	public int getSerchDirection(int dircountKeeper)
	{
		int nRetDirection = -1;
		
		switch( dircountKeeper )
		{
		case 0:
			nRetDirection	= 3;
			break;
		case 1:
			nRetDirection	= 2;
			break;
		case 2:
			nRetDirection	= 0;
			break;
		case 3:
			nRetDirection	= 1;
			break;
		}
		
		return nRetDirection;
	}
	
	/**
	 * Copies slot for slot, so nulls stay in place until sortStructure moves them to the end.
	 */
	public void copyStructureToPriority(){
		for(int i = 0; i < Game.k_MAX_STRUCTURES;i ++)
		{  
			s_structuresSpritePriority[i] = s_structures[i];
		}
    }
    
    /**
     * Scanning from the top down leaves startIndex just past the highest non-null slot.
     */
    public boolean inputPriorityStructure(Structure obj){
    	
    	int startIndex = 0;
		for(int i = Game.k_MAX_STRUCTURES - 1; i >= 0;i --)
		{  
			if(s_structuresSpritePriority[i] != null)
			{
				startIndex = i + 1;
				break;
			}
		}

		// Appends without resorting; the object loads its sprite here.
		s_structuresSpritePriority[startIndex] = obj;
		obj.loadBuildingSprite();
		return true;
    }

	/**
	 * Shifts later entries down over the object's draw slot, using the m_nObjPriorityIndex
	 * assigned by the last sortStructure.
	 */
	public void removePriorityStructure(Structure obj){
		
		for(int i = obj.m_nObjPriorityIndex; i < Game.k_MAX_STRUCTURES - 2; i ++)
		{
			s_structuresSpritePriority[i] = s_structuresSpritePriority[i + 1];
		}
    }
	
	/**
	 * Bubble sort of the draw order: non-null entries move ahead of nulls, and among them larger
	 * m_pSpriteCnt counts of their sprite ID come first; equal counts keep their order since only
	 * strictly smaller predecessors are swapped.
	 */
	public void sortStructure(){
		Structure tmpStructrure; 
		int nCntCurrentOne = 0;
		int i, j = 0;
		
		int k_MAX_STRUCTURES = Game.k_MAX_STRUCTURES;
		for(j=0; j<k_MAX_STRUCTURES-1; j++) // consider all numbers 
		{ 
			for(i=1; i<k_MAX_STRUCTURES-j; ++i) // consider each pair 
			{ 
				nCntCurrentOne = 0;
				
				if(s_structuresSpritePriority[i] != null){
					nCntCurrentOne = m_pSpriteCnt[s_structuresSpritePriority[i].m_nSpriteID];
				}
				
				if(s_structuresSpritePriority[i-1] == null ||
					(m_pSpriteCnt[s_structuresSpritePriority[i-1].m_nSpriteID] < nCntCurrentOne))
				{ 
					tmpStructrure = s_structuresSpritePriority[i - 1];
					s_structuresSpritePriority[i - 1] = s_structuresSpritePriority[i]; 
					s_structuresSpritePriority[i] = tmpStructrure;
				}
			} 
		}
		
		// Every entry then learns its draw index, non-road entries load their sprite, and in a
		// friend city each also gets a random state.
		for(i = 0; i < Game.k_MAX_STRUCTURES;i ++)
		{  
			if(s_structuresSpritePriority[i] != null){
				s_structuresSpritePriority[i].m_nObjPriorityIndex = i;
				
				if(s_structuresSpritePriority[i].m_nBuildingID != 500)
					s_structuresSpritePriority[i].loadBuildingSprite();
			
				if(Game.s_isFriendCity){
					s_structuresSpritePriority[i].setRandomState();
				}

				dbg(" i:" + i + " cnt:" + m_pSpriteCnt[s_structuresSpritePriority[i].m_nSpriteID]);
			}
		}
    }
    
    /**
     * Category 2 objects and objects whose attribute column 6 + payType equals 1 cannot be stored.
     */
    public boolean isPossibleStore(Structure calcObj){
    	
    	if(calcObj.m_nBuildCategory == 2 || 
    		StructureManager.getAttribute(calcObj.m_nBuildingsValuseIdx, 
    			Game.s_payType + 6) == 1)
    	{
    		return false;
    	}
    	
    	return true;
    }
	public int getSavedStoreStructureCnt(){
		return m_nStoredObjCnt;
	}
	
	/**
	 * Appends to the stored list; category 5 objects are stored as ID 500 and their mini-game flag
	 * slot is left as it was.
	 */
	public void setStoreStructure(Structure sObj){
		
		int objCnt = getSavedStoreStructureCnt();
		
		if(sObj.m_nBuildCategory == 5){
			s_storeData[objCnt] = 500;
		}else{
			s_storeData[objCnt] = (short)sObj.m_nBuildingID;
			s_storeDataMinigameFlag[objCnt] = (byte)((sObj.m_isMiniGameExcuted == true)? 1:0);
		}
		m_nStoredObjCnt++;
	}
	
	/**
	 * Writes the list in the layout loadStoreStructure reads: marker byte 1, a short count, then 3
	 * bytes per entry, so 2 entries take 9 bytes.
	 */
	public void saveStoreStructure(int nSlotIndex){
		int saveObjCnt		= getSavedStoreStructureCnt();
		byte[] writeBuf		= new byte[saveObjCnt * 3 + 3];
		int pos = 0;						//Assign Buffer Index		

		pos				= GLLib.Mem_SetByte(writeBuf, pos, (byte) 1);	
		pos				= GLLib.Mem_SetShort(writeBuf, pos, (short) saveObjCnt);

		for(int i=0; i<saveObjCnt; i++){
			pos				= GLLib.Mem_SetShort(writeBuf, pos, (short) s_storeData[i]);
			pos				= GLLib.Mem_SetByte(writeBuf, pos, (byte) s_storeDataMinigameFlag[i]);					
		}
		
        GLLib.Rms_Write("buildingstoresave" + nSlotIndex, writeBuf);
	}
	
	/**
	 * Removes entry nIndex by shifting later entries down one place, then decrements the count.
	 */
	public void removeStoreStructure(int nIndex){
		
		int base = getSavedStoreStructureCnt();
		
		for(int i=0; i<base; i++){
			if(i >= nIndex){
				if(i + 1 < k_MAX_STORE){
					s_storeData[ i ] = s_storeData[i + 1];
					s_storeDataMinigameFlag[ i ] = s_storeDataMinigameFlag[i + 1];
				}
			}
		}
		
		 m_nStoredObjCnt = --base;
	}

	/**
	 * Writes a single zero byte, which loadStoreStructure treats as an empty list.
	 */
	public static void initStoreSaveFile(){
		byte[] emptyBuffer = {(byte)0};
		GLLib.Rms_Write("buildingstoresave" + Game.s_currentSlot, emptyBuffer);
		m_nStoredObjCnt = 0;
	}

	/**
	 * Returns the backing array itself; only the first getSavedStoreStructureCnt() entries are
	 * meaningful.
	 */
	public int[] getStoreStructure() {
		return s_storeData;
	}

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
	 * Runs helpMyCity on every structure helped by this helper.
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
	 * Returns the first structure in array order that the helper may help for the given task: it
	 * must be near a road and powered, not ID 500, not category 3, not a power plant and not in
	 * state 1, 2 or 17; each case then requires one object state plus checkHelpEnable.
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
					// Case 7 accepts any object that passed the filter and that checkHelpEnable
					// allows.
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
		// Screen objects are scanned from the end of the list backwards, only type 0 actors count,
		// and case 1 skips objects in state 2; icon, friend picture, collision rect and iso
		// diamond are tried in that order.
		for (i = nSize - 1; i >= 0; i--) {
			if (Game.s_screen_objs[i] == null)
				continue;
			if (((Actor) Game.s_screen_objs[i]).m_type != 0)
				continue;
			Structure pStructure = (Structure) Game.s_screen_objs[i];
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
		// Second pass over every road (ID 300), hit-tested by its iso diamond only.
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
	 * Accumulator: returns true when the neighbour cell carries flag 1, otherwise passes a_isNear
	 * through, so a chain of calls ends true if any neighbour was a road.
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

	void resetDecoBonusObjArr() {
		for (int i = 0; i < k_MAX_DECO_BONUS_OBJ; i++)
			m_pDecoBonusArr[i] = -1;
	}

	/**
	 * Adds bounsVal once to the category 0 or 1 structure in the neighbour cell; m_pDecoBonusArr
	 * records which structures one decoration already counted, so a structure reached through
	 * several cells gains the bonus once, and at most 16 can be counted per decoration.
	 */
	public boolean setAroundDecoBouns(int mapDataIdx, int tileIdx, int bounsVal) {

		int ntempMapDataIdx = getNearIdx(mapDataIdx, tileIdx);
		int objIndex = getIsoMapDataObjIndex(ntempMapDataIdx);
		if (objIndex == -1)
			return false;
		Structure pObj;
		pObj = s_structures[objIndex];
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
	 * Recomputes for every category 0 or 1 structure whether a road cell borders its footprint;
	 * only sizes 2 and 3 are examined, other sizes end up marked as not near a road.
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
			// Size 2 checks the two cells along each side of its 2 by 2 block.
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
			// Size 3 checks the three cells along each side of its 3 by 3 block.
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
		// Moving a decoration (category 3, not ID 300): every category 0 or 1 structure it
		// overlaps shows its bonus as a temporary value, and while the moved object collides no
		// preview is shown.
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
			// Moving a category 0 or 1 structure: its bonus is cleared and the temporary value
			// becomes the sum over every decoration that overlaps it.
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
	 * Compares iso-space squares reaching size cells toward lower Y from each anchor, the
	 * decoration's grown by one cell on every side; a size 1 decoration at (10, 10) becomes x
	 * 9..12, y 8..11, so a size 2 structure at (11, 12) overlaps it while one at (12, 12) does
	 * not, because 12 < 12 fails.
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
	 * Recomputes all decoration bonuses from scratch: clears them on category 0 and 1 structures,
	 * then each placed decoration (state 3) adds its attribute column payType + 34 to neighbouring
	 * such structures through setAroundDecoBouns.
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
			// Size 1 reaches the eight cells around it.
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
			// Size 2 reaches cells around its 2 by 2 block.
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

	/**
	 * True when the point hits any of the four hit areas of the structure; null gives false.
	 */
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

	/**
	 * Moves the current iso cell into the previous one, then converts camera position plus touch
	 * offset into a new current cell.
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
	 * True when the touch entered a different cell since the previous setTouchedIsoXY.
	 */
	public boolean checkMovedTouchPoint() {
		if (m_nPreTouchedIsoX == m_nNowTouchedIsoX
				&& m_nPreTouchedIsoY == m_nNowTouchedIsoY)
			return false;

		return true;

	}

	/**
	 * Starts a gesture: resets the drag box, doubles zoomed-out coordinates, records the touch,
	 * applies the tutorial lock, then picks or retargets the selection according to m_nState and
	 * notes whether the press landed on the selected object.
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
		// Zoomed out, the view is drawn at half scale, so doubling gives full-scale coordinates
		// for the grid and hit tests.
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

		// A touch the tutorial lock rejects changes nothing beyond the bookkeeping above.
		if (isTutorialCondituionMatchingCheck(x, y) == false) {
			return;
		}
		int absX = x + ZoomedCameraX;
		int absY = y + ZoomedCameraY;

		switch (m_nState) {

		// State 1: the first press on a structure not under construction picks it up; its original
		// position is saved, its footprint is lifted from the grid (roads instead stay written and
		// are tracked through m_nRoadPreX), and bonus previews and the inner menu appear.
		case 1:
			m_nTouchSnapX = getSX2SnapSX(x, y);
			m_nTouchSnapY = getSY2SnapSY(x, y);
			if (m_pSelectedObj == null) {
				Structure pObj = getSelectedObj(x, y, 1);
				if (pObj != null) {
					m_pSelectedObj = pObj;
					// road
					if (m_pSelectedObj.m_nBuildingID == 300) {
						// -1 keeps setRoadDrawStateMove from clearing any cell on this first call.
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
						removeIsoTileMapValSize(m_pSelectedObj.m_x,
								m_pSelectedObj.m_y, m_pSelectedObj.m_nBuildingSize);
					}
					setRectCursorXYSize(m_pSelectedObj.m_x, m_pSelectedObj.m_y,
							m_pSelectedObj.m_nBuildingSize);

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

		// States 3 and 4 only retarget the selection to whatever lies under the touch.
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

		// Later drags move the object only when this press was on it.
		if (isCheckSameObj(x, y, m_pSelectedObj) == true) {
			m_isPressedObj = true;
		} else {
			m_isPressedObj = false;
		}
	}
    // 구조물 클래스
	
	// 건물이동 터치 처리
	public void processMoveBuilding( Structure pObj, int nTouchPointX, int nTouchPointY )
	{
		// Snaps the touch to an anchor for the building size, moves the object and its cursor
		// there and re-evaluates collision; apart from roads, the grid is written only when the
		// move completes.
		int tX = nTouchPointX;
		int tY = nTouchPointY;
		
		// 구조물 이동
		setRetValClickPointSize( tX, tY, pObj.m_nBuildingSize );
		pObj.m_x = m_nRetValX;
		pObj.m_y = m_nRetValY;
		
		// x,y 축 표시 이동
		setRectCursorXYSize( pObj.m_x, pObj.m_y, pObj.m_nBuildingSize );
		
		setMoveCollision( pObj );		
	}
	
	// 이동 시 충돌검사
	public void setMoveCollision( Structure pObj )
	{
		// Roads are tested and written through setRoadDrawStateMove; other objects only check
		// their footprint against the grid, from which their own cells were lifted when picked up.
		if( pObj.m_nBuildingID == 300 )	//단순 도로일때
		{
			setRoadDrawStateMove( pObj, true );
		}
		else
		{
			// 비어있는 타일인지 검사
			int nIsoMapindex = getIsoMapIndex( pObj.m_x , pObj.m_y );
			m_bSelectedObjCollide = collisionIos( nIsoMapindex , pObj.m_nBuildingSize );
		}
	}
		
	// 건설 터치 처리
	public void processBuildBuilding( Structure pObj, int nTouchPointX, int nTouchPointY )
	{
		// 튜토리얼 메시지 확인 대기 중 동작하지 않게함
		if( m_isTutorialEnableCursor && 10 == Game.s_mapactive_index )
		{
			return;
		}

		// 건물 이동
		setRetValClickPointSize( nTouchPointX , nTouchPointY , pObj.m_nBuildingSize );
		pObj.m_x = m_nRetValX;
		pObj.m_y = m_nRetValY;

		// x,y 축 표시 이동
		setRectCursorXYSize( pObj.m_x , pObj.m_y , pObj.m_nBuildingSize );
		
		setBuildCollision( pObj );
		
		// With the tutorial cursor shown only the cursor position counts as free, and reaching it
		// advances the tutorial unless the pointer state is 3.
		if( m_isTutorialEnableCursor && m_pSelectedObj != null )
		{
			if( m_nTutorialCursorX == m_pSelectedObj.m_x 
			&&  m_nTutorialCursorY == m_pSelectedObj.m_y )
			{
				m_bSelectedObjCollide = false;
				if ( 3 != GLLib.s_pointerState )
				{
					Game.Tutorial_MapActive( 10 );
				}
			}
			else
			{
				m_bSelectedObjCollide = true;				
			}
		}
	}
	
	// 건설 시 충돌검사
	public void setBuildCollision( Structure pObj )
	{
		// 농사 시설건설 카테고리
		if( 5 == pObj.m_nBuildCategory)
		{
			// Category 5 follows farm rules instead of a footprint collision.
			checkFarmCategoryCollisionAndMoveObjXYToCenter( pObj );
		}
		else	// 기타 건설 카테고리
		{
			if( pObj.m_nBuildingID == 300 )	//단순 도로일때
			{
				setRoadDrawStateMove( pObj, true );
			}
			else
			{
				int nIsoMapindex = getIsoMapIndex( pObj.m_x, pObj.m_y );
				m_bSelectedObjCollide = collisionIos( nIsoMapindex, pObj.m_nBuildingSize );
			}
		}
	}
	
	/**
	 * Grows the drag box, then scrolls the camera in states 0, 3 and 4, and in states 1, 2 and 5
	 * drags the selected object when the press was on it, scrolling otherwise.
	 */
	public void draggedScreen( int x, int y )
	{
		if ( x < m_nDragedMinX )
			m_nDragedMinX = x;
		if ( x > m_nDragedMaxX )
			m_nDragedMaxX = x;
		if ( y < m_nDragedMinY )
			m_nDragedMinY = y;
		if ( y > m_nDragedMaxY )
			m_nDragedMaxY = y;
		
		// 15 pixels of spread on either axis makes the gesture a drag, which suppresses tap
		// actions on release.
		if ( ( m_nDragedMaxX - m_nDragedMinX ) >= 15 )
			m_IsDraged = true;
		
		if ( ( m_nDragedMaxY - m_nDragedMinY ) >= 15 )
			m_IsDraged = true;

		// 카메라 좌표
		int tCamX = Game.s_cameraX;
		int tCamY = Game.s_cameraY;
		
		if( Game.s_isZoomOut )
		{
			x *= 2;
			y *= 2;
			tCamX *= 2;
			tCamY *= 2;
		}

		// 터치한 위치 재계산
		setTouchedIsoXY( x, y );

		// 절대좌표
		int nTouchPointX = x + tCamX;
		int nTouchPointY = y + tCamY;

		switch( m_nState )
		{  
			case 0:   // 기본 상태
			{
				// 화면 이동 좌표 저장
				pushPreTouchPoint( x, y );
				
				// 카메라 이동
				Game.MoveCamera( GLLib.s_prevPointerX - GLLib.s_pointerX, GLLib.s_prevPointerY - GLLib.s_pointerY );
				break;
			}
			
			case 1:	// 건물 이동 상태 
			{
				// 선택 오브젝트 터치 처리
				if( m_isPressedObj ) {
					if ( checkMovedTouchPoint() ) {
						// 건물 이동 처리
						processMoveBuilding( (Structure) m_pSelectedObj, nTouchPointX, nTouchPointY );
						
						// 주변 장식물 보너스 여부 반영
						checkAroundDecorBonusMove( (Structure) m_pSelectedObj );						
					}
				}
				else
				{
					// 화면 이동 좌표 저장
					pushPreTouchPoint( x, y );
					
					// 카메라 이동
					Game.MoveCamera( GLLib.s_prevPointerX - GLLib.s_pointerX, GLLib.s_prevPointerY - GLLib.s_pointerY );
				}
				break;
			}
			
			case 2:	// 새로운 건물 건설 상태
			{
				// 선택 오브젝트 터치 처리
				if( m_isPressedObj ) 
				{
					if ( checkMovedTouchPoint() ) 
					{
						// A manual drag discards the spiral search cache, so the next automatic
						// placement starts afresh.
						m_nFirstBuildIsoMapIndex = -1;
						m_nLastBuildIsoMapIndex = -1;
						
						// 건물 건설 처리
						processBuildBuilding( (Structure) m_pSelectedObj, nTouchPointX, nTouchPointY );
						
						// 주변 장식물 보너스 여부 반영
						checkAroundDecorBonusMove( (Structure) m_pSelectedObj );
					}
				}
				else 
				{
					// 화면 이동 좌표 저장
					pushPreTouchPoint( x, y );
					
					// 카메라 이동
					Game.MoveCamera( GLLib.s_prevPointerX - GLLib.s_pointerX, GLLib.s_prevPointerY - GLLib.s_pointerY );
				}
				break;
			}
				
			case 3:	// 새로운 장식물 건설 상태
			{
				// 화면 이동 좌표 저장
				pushPreTouchPoint( x, y );
				
				// 카메라 이동
				Game.MoveCamera( GLLib.s_prevPointerX - GLLib.s_pointerX, GLLib.s_prevPointerY - GLLib.s_pointerY );
				break;
			}
			
			case 4:	// 건설중인 도로 건설 상태
			{
				// 화면 이동 좌표 저장
				pushPreTouchPoint( x, y );
								
				// 카메라 이동
				Game.MoveCamera( GLLib.s_prevPointerX - GLLib.s_pointerX, GLLib.s_prevPointerY - GLLib.s_pointerY );
				break;
			}
			
			case 5:	// 새로운 농사시설 건설 상태
			{
				// 선택 오브젝트 터치 처리
				if( m_isPressedObj ) 
				{
					if ( checkMovedTouchPoint() ) 
					{
						// 건물 건설 처리
						processBuildBuilding( (Structure) m_pSelectedObj, nTouchPointX, nTouchPointY );
						
						// 주변 장식물 보너스 여부 반영
						checkAroundDecorBonusMove( (Structure) m_pSelectedObj );						
					}
				}
				else 
				{
					// 화면 이동 좌표 저장
					pushPreTouchPoint( x, y );
					
					// 카메라 이동
					Game.MoveCamera( GLLib.s_prevPointerX - GLLib.s_pointerX, GLLib.s_prevPointerY - GLLib.s_pointerY );
				}
				break;				
			}
		}
	}
	
	// 건물 내부 메뉴 위치 갱신
	void updateBuildingInnerMenu( Structure obj )
	{
		// Same centre calculation as showBuildingInnerMenu, run every frame from upDateCamera so
		// the menu follows the selection.
		int x = obj.m_x;
		int y = obj.m_y;
		int objWidth = obj.m_nBuildingSize * 72;
		int objHeight = obj.m_nBuildingSize * 36;
		
		// 축소 화면이면 절반 크기
		if( Game.s_isZoomOut )
		{
			x /= 2;
			y /= 2;
			objWidth /= 2;
			objHeight /= 2;
		}
		
		// 구조물 중심의 화면 좌표
		Game.Update_Building_Inner_Menu( x - Game.s_cameraX + objWidth / 2, y - Game.s_cameraY + objHeight / 2 );
	}
	
	// 도로 드레이 상태 갱신
	public void refreshRoadDrawState()
	{
		// 1. 도로면 도로타일 재갱신
		for(int i = 0; i < Game.k_MAX_STRUCTURES; i++)
		{
			// 도로
			if(s_structures[i] != null && s_structures[i].m_nBuildingID == 300)
			{
				// Only each road's own state is recomputed here; neighbours are not touched.
				setRoadDrawStateAlone( s_structures[i] );
			}
		}
	}	
	
	/**
	 * True when the road's footprint hits an occupied cell, or when its neighbour roads form one
	 * of the listed patterns: two full adjacent sides plus the corner between them, or a full side
	 * with one cell of an adjacent side, the corner and the cell beyond that corner.
	 */
	public boolean isCollisionRoad( Structure obj, Structure[] nearRoadObj, int nIsoMapIndex )
	{
		//이동할 위치에 건물이 겹치면 
		if( collisionIos2( obj.m_x, obj.m_y , obj.m_nBuildingSize ) ) return true;
		// Without a neighbour list only the footprint test applies.
		if( nearRoadObj == null ) return false;
		
		boolean isHaveRoadUp = false, isHaveRoadDown = false, isHaveRoadLeft = false, isHaveRoadRight = false;

		if( nearRoadObj[0] != null && nearRoadObj[1] != null ) isHaveRoadUp = true;//위
		if( nearRoadObj[2] != null && nearRoadObj[3] != null ) isHaveRoadDown = true;//아래
		if( nearRoadObj[4] != null && nearRoadObj[5] != null ) isHaveRoadLeft = true;//왼
		if( nearRoadObj[6] != null && nearRoadObj[7] != null ) isHaveRoadRight = true;//오
		
		//x축이나 z축으로 도로가 하나씩 연결될 때
		if( isHaveRoadUp && isHaveRoadLeft && nearRoadObj[8] != null )	//왼쪽 위
		{
			return true;
		}
		if( isHaveRoadUp && isHaveRoadRight && nearRoadObj[11] != null )	//오른쪽 위
		{
			return true;
		}
		if( isHaveRoadDown && isHaveRoadLeft && nearRoadObj[10] != null )	//왼쪽 아래
		{
			return true;
		}
		if( isHaveRoadDown && isHaveRoadRight && nearRoadObj[9] != null )	//오른쪽 아래
		{
			return true;
		}

		//도로 2개가 만났을 때
		if( isHaveRoadUp && nearRoadObj[4] != null && nearRoadObj[8] != null && nearRoadObj[12] != null )	//위 & 왼 & 왼 위
		{
			return true;
		}
		if( isHaveRoadUp && nearRoadObj[6] != null && nearRoadObj[11] != null && nearRoadObj[18] != null )	//위 & 오 & 오 위
		{
			return true;
		}
		if( isHaveRoadDown && nearRoadObj[5] != null && nearRoadObj[10] != null && nearRoadObj[16] != null )	//아래 & 왼 & 왼 아래
		{
			return true;
		}
		if( isHaveRoadDown && nearRoadObj[7] != null && nearRoadObj[9] != null && nearRoadObj[14] != null )	//아래 & 오 & 오 아래
		{
			return true;
		}
		if( isHaveRoadLeft && nearRoadObj[0] != null && nearRoadObj[8] != null && nearRoadObj[13] != null )	//위 & 왼 & 왼 위2
		{
			return true;
		}
		if( isHaveRoadLeft && nearRoadObj[2] != null && nearRoadObj[10] != null && nearRoadObj[17] != null )	//아래 & 왼 & 왼 아래2
		{
			return true;
		}
		if( isHaveRoadRight && nearRoadObj[1] != null && nearRoadObj[11] != null && nearRoadObj[19] != null )	//위 & 오 & 오 위2
		{
			return true;
		}
		if( isHaveRoadRight && nearRoadObj[3] != null && nearRoadObj[9] != null && nearRoadObj[15] != null )	//아래 & 오 & 오 아래2
		{
			return true;
		}
	
		return false;
	}
	
	// 주변 도로객체에 단독 갱신
	public void setRoadDrawStateAlone( Structure pSelectedObj )
	{
		// 1. 도로면 도로타일 재갱신
			
		// 선택 아이소 인덱스
		int nIsoMapIndex = getIsoMapIndex( pSelectedObj.m_x , pSelectedObj.m_y );

		// 맵 밖이면 무시
		if ( nIsoMapIndex < 0 ) return;
		
		// Neighbour slots: 0-1 the two cells above the road's 2 by 2 block, 2-3 below, 4-5 left,
		// 6-7 right, 8-11 the top-left, bottom-right, bottom-left and top-right corners, and 12-19
		// cells one step beyond those corners.
		Structure nearRoadObj[] = new Structure[20];
		
		nearRoadObj[0] = getRoadStructure( getNearIdx( nIsoMapIndex , 4 ) , 0 );
		nearRoadObj[1] = getRoadStructure( getNearIdx( getNearIdx( nIsoMapIndex , 14 ) , 0 ) , 1 );

		nearRoadObj[2] = getRoadStructure( getNearIdx( nIsoMapIndex , 1 ) , 2 );
		nearRoadObj[3] = getRoadStructure( getNearIdx( nIsoMapIndex , 15 ) , 3 );

		nearRoadObj[4] = getRoadStructure( getNearIdx( nIsoMapIndex , 12 ) , 4 );
		nearRoadObj[5] = getRoadStructure( getNearIdx( nIsoMapIndex , 2 ) , 5 );

		nearRoadObj[6] = getRoadStructure( getNearIdx( getNearIdx( nIsoMapIndex , 3 ) , 14 ) , 6 );
		nearRoadObj[7] = getRoadStructure( getNearIdx( nIsoMapIndex , 7 ) , 7 );

		nearRoadObj[8] = getRoadStructure( getNearIdx( getNearIdx( nIsoMapIndex , 0 ) , 12 ) , 8 );
		nearRoadObj[9] = getRoadStructure( getNearIdx( getNearIdx( nIsoMapIndex , 3 ) , 15 ) , 9 );

		nearRoadObj[10] = getRoadStructure( getNearIdx( nIsoMapIndex , 13 ) , 10 );
		nearRoadObj[11] = getRoadStructure( getNearIdx( getNearIdx( nIsoMapIndex , 14 ) , 14 ) , 11 );

		//x축 나아가는 길이 3개 만났을 경우
		nearRoadObj[12] = getRoadStructure( getNearIdx( getNearIdx( getNearIdx(nIsoMapIndex , 0) , 12) , 0 ) , 12 );
		nearRoadObj[13] = getRoadStructure( getNearIdx( getNearIdx( getNearIdx(nIsoMapIndex , 0) , 12) , 2 ) , 13 );

		nearRoadObj[14] = getRoadStructure( getNearIdx( getNearIdx( getNearIdx(nIsoMapIndex , 3) , 15) , 1 ) , 14 );
		nearRoadObj[15] = getRoadStructure( getNearIdx( getNearIdx( getNearIdx(nIsoMapIndex , 3) , 15) , 3 ) , 15 );

		nearRoadObj[16] = getRoadStructure( getNearIdx( getNearIdx( nIsoMapIndex , 13) , 1 ) , 16 );
		nearRoadObj[17] = getRoadStructure( getNearIdx( getNearIdx( nIsoMapIndex , 13) , 2 ) , 17 );

		nearRoadObj[18] = getRoadStructure( getNearIdx( getNearIdx( getNearIdx(nIsoMapIndex , 14) , 14) , 0 ) , 18 );
		nearRoadObj[19] = getRoadStructure( getNearIdx( getNearIdx( getNearIdx(nIsoMapIndex , 14) , 14) , 3 ) , 19 );
		
		// 현재 도로 그리눈 상태 값
		int __curRoadState = setCurrentRoadDrawState( nearRoadObj);
		pSelectedObj.m_nRoadDrawState = __curRoadState;
	}
	/**
	 * Fills m_pChangedFrameOjb with the same 20 neighbour roads setRoadDrawStateAlone collects and
	 * keeps them so restoreChangedRoad can refresh exactly those later; returns the anchor index,
	 * possibly -1.
	 */
	int setNearRoadObj( Structure pSelectedObj )
	{
		// 1.도로면 도로타일 재갱신

		int nIsoMapIndex = getIsoMapIndex( pSelectedObj.m_x , pSelectedObj.m_y );
		
		m_pChangedFrameOjb[0] = getRoadStructure( getNearIdx( nIsoMapIndex , 4 ) , 0 );
		m_pChangedFrameOjb[1] = getRoadStructure( getNearIdx( getNearIdx( nIsoMapIndex , 14 ) , 0 ) , 1 );
		
		m_pChangedFrameOjb[2] = getRoadStructure( getNearIdx( nIsoMapIndex , 1 ) , 2 );
		m_pChangedFrameOjb[3] = getRoadStructure( getNearIdx( nIsoMapIndex , 15 ) , 3 );
				
		m_pChangedFrameOjb[4] = getRoadStructure( getNearIdx( nIsoMapIndex , 12 ) , 4 );
		m_pChangedFrameOjb[5] = getRoadStructure( getNearIdx( nIsoMapIndex , 2 ) , 5 );
		
		m_pChangedFrameOjb[6] = getRoadStructure( getNearIdx( getNearIdx( nIsoMapIndex , 3 ) , 14 ) , 6 );
		m_pChangedFrameOjb[7] = getRoadStructure( getNearIdx( nIsoMapIndex , 7 ) , 7 );
		
		m_pChangedFrameOjb[8] = getRoadStructure( getNearIdx( getNearIdx( nIsoMapIndex , 0 ) , 12 ) , 8 );
		m_pChangedFrameOjb[9] = getRoadStructure( getNearIdx( getNearIdx( nIsoMapIndex , 3 ) , 15 ) , 9 );
		
		m_pChangedFrameOjb[10] = getRoadStructure( getNearIdx( nIsoMapIndex , 13 ) , 10 );
		m_pChangedFrameOjb[11] = getRoadStructure( getNearIdx( getNearIdx( nIsoMapIndex , 14 ) , 14 ) , 11 );
		
		//x축 나아가는 길이 3개 만났을 경우
		m_pChangedFrameOjb[12] = getRoadStructure( getNearIdx( getNearIdx( getNearIdx(nIsoMapIndex , 0) , 12) , 0 ) , 12 );
		m_pChangedFrameOjb[13] = getRoadStructure( getNearIdx( getNearIdx( getNearIdx(nIsoMapIndex , 0) , 12) , 2 ) , 13 );
		
		m_pChangedFrameOjb[14] = getRoadStructure( getNearIdx( getNearIdx( getNearIdx(nIsoMapIndex , 3) , 15) , 1 ) , 14 );
		m_pChangedFrameOjb[15] = getRoadStructure( getNearIdx( getNearIdx( getNearIdx(nIsoMapIndex , 3) , 15) , 3 ) , 15 );
		
		m_pChangedFrameOjb[16] = getRoadStructure( getNearIdx( getNearIdx( nIsoMapIndex , 13) , 1 ) , 16 );
		m_pChangedFrameOjb[17] = getRoadStructure( getNearIdx( getNearIdx( nIsoMapIndex , 13) , 2 ) , 17 );
		
		m_pChangedFrameOjb[18] = getRoadStructure( getNearIdx( getNearIdx( getNearIdx(nIsoMapIndex , 14) , 14) , 0 ) , 18 );
		m_pChangedFrameOjb[19] = getRoadStructure( getNearIdx( getNearIdx( getNearIdx(nIsoMapIndex , 14) , 14) , 3 ) , 19 );
				
		return nIsoMapIndex;
	}
	
	// 인접 도로객체들 이전 상태로 복구
	public void restoreChangedRoad()
	{
		// Only the sides and corners (slots 0-11) are recomputed, and each is queued through
		// AddCleanBuff.
		for( int i = 0; i < 12; i++ )		
		{		
			// 인접 도로의 그리기 상태 재계산
			if( m_pChangedFrameOjb[i] != null )
			{				
				setRoadDrawStateAlone( m_pChangedFrameOjb[i] );
				m_pChangedFrameOjb[i].AddCleanBuff();
			}
		}
	}
	/**
	 * Encodes a road's look from its neighbours as a bit mask: low bits mark which single
	 * neighbours exist, higher bits mark half-filled sides and the overall shape such as straight,
	 * bend, crossing, T or dead end.
	 */
	int setCurrentRoadDrawState( Structure pStructure[] )
	{
		int roadDrawState = 0;

		// 도로올때
		for( int i = 0 ; i < 4 ; i ++ )
			m_isHaveRoad[i] = false;	

		// uh,dh
		if( ( pStructure[0] != null ) && ( pStructure[1] != null ) )
		{
			// m_isHaveRoad holds the four full sides: 0 above, 1 below, 2 left, 3 right.
			m_isHaveRoad[0] = true;	
		}
		else if( pStructure[0] == null && pStructure[1] == null )	// 비어있음 0
		{
			;
		}
		else	// 한쪽만 있음
		{
			roadDrawState |= 0x40000;
		}
			
		if( ( pStructure[2] != null ) && ( pStructure[3] != null ) )
		{
			m_isHaveRoad[1] = true;	
		}
		else if( pStructure[2] != null || pStructure[3] != null )	// 한쪽만 있음
		{
			roadDrawState |= 0x80000;
		}
			
		// vh,vh
		if( ( pStructure[4] != null ) && ( pStructure[5] != null ) )
		{
			m_isHaveRoad[2] = true;
		}
		else if( pStructure[4] != null || pStructure[5] != null )
		{
			roadDrawState |= 0x100000;
		}

		if( ( pStructure[6] != null ) && ( pStructure[7] != null ) )
		{
			m_isHaveRoad[3] = true;
		}
		else if( pStructure[6] != null || pStructure[7] != null )
		{
			roadDrawState |= 0x200000;
		}
		
		// 가로 방향만 연결
		if( ( m_isHaveRoad[0] && m_isHaveRoad[1] ) && !m_isHaveRoad[2] && !m_isHaveRoad[3] )
		{
			roadDrawState |= 0x10000;
		}
		// 세로 방향만 연결
		else if( !m_isHaveRoad[0] && !m_isHaveRoad[1] && m_isHaveRoad[2] && m_isHaveRoad[3] )
		{
			roadDrawState |= 0x20000;
		}
		// 꺾인 도로
		else if( m_isHaveRoad[0] && !m_isHaveRoad[1] && m_isHaveRoad[2] && !m_isHaveRoad[3] )
		{
			roadDrawState |= 0x400000;
		}
		else if( m_isHaveRoad[0] && !m_isHaveRoad[1] && !m_isHaveRoad[2] && m_isHaveRoad[3] )
		{
			roadDrawState |= 0x2000000;
		}
		else if( !m_isHaveRoad[0] && m_isHaveRoad[1] && m_isHaveRoad[2] && !m_isHaveRoad[3] )
		{
			roadDrawState |= 0x1000000;
		}
		else if( !m_isHaveRoad[0] && m_isHaveRoad[1] && !m_isHaveRoad[2] && m_isHaveRoad[3] )
		{
			roadDrawState |= 0x800000;
		}
		// 사거리
		else if( m_isHaveRoad[0] && m_isHaveRoad[1] && m_isHaveRoad[2] && m_isHaveRoad[3] )
		{
			// A crossing also sets all four half-side bits.
			roadDrawState |= 0x4000000 | 0x40000 | 0x80000 | 0x100000 | 0x200000;
		}
		// T자
		else if( m_isHaveRoad[0] && !m_isHaveRoad[1] && m_isHaveRoad[2] && m_isHaveRoad[3] )
		{
			roadDrawState |= 0x40000 | 0x20000 | 0x8000000;
		}
		else if( !m_isHaveRoad[0] && m_isHaveRoad[1] && m_isHaveRoad[2] && m_isHaveRoad[3] )
		{
			roadDrawState |= 0x80000 | 0x20000 | 0x10000000;
		}
		else if( m_isHaveRoad[0] && m_isHaveRoad[1] && !m_isHaveRoad[2] && m_isHaveRoad[3] )
		{
			roadDrawState |= 0x200000 | 0x10000 | 0x40000000;
		}
		else if( m_isHaveRoad[0] && m_isHaveRoad[1] && m_isHaveRoad[2] && !m_isHaveRoad[3] )
		{
			roadDrawState |= 0x100000 | 0x10000 | 0x20000000;
		}
		// 한쪽만 연결
		else if( ( m_isHaveRoad[0] && !m_isHaveRoad[1] ) && !m_isHaveRoad[2] && !m_isHaveRoad[3] )
		{
			// Dead ends set the top bit, which makes the int negative, together with the
			// straight-line bit of their axis.
			roadDrawState |= 0x80000000;
			roadDrawState |= 0x10000;
		}
		else if( ( !m_isHaveRoad[0] && m_isHaveRoad[1] ) && !m_isHaveRoad[2] && !m_isHaveRoad[3] )
		{
			roadDrawState |= 0x80000000;
			roadDrawState |= 0x10000;
		}
		else if( ( !m_isHaveRoad[0] && !m_isHaveRoad[1] ) && m_isHaveRoad[2] && !m_isHaveRoad[3] )
		{
			roadDrawState |= 0x80000000;
			roadDrawState |= 0x20000;
		}
		else if( ( !m_isHaveRoad[0] && !m_isHaveRoad[1] ) && !m_isHaveRoad[2] && m_isHaveRoad[3] )
		{
			roadDrawState |= 0x80000000;
			roadDrawState |= 0x20000;
		}

		// 바모양 도로(상하)
		if( pStructure[4] != null )		roadDrawState |= 16;
		// Per-cell bits, with the 16 set just above: 16 to 128 for the left and right cells (slots
		// 4-7), 0x1 to 0x8 for slots 0-3 and 0x100 to 0x800 for the corners.
		if( pStructure[5] != null )		roadDrawState |= 32;
		if( pStructure[6] != null )		roadDrawState |= 64;
		if( pStructure[7] != null )		roadDrawState |= 128;
			
		// 2. 코너쪽
		if( pStructure[0] != null ) roadDrawState |= 0x1;
		if( pStructure[1] != null ) roadDrawState |= 0x2;
		if( pStructure[2] != null ) roadDrawState |= 0x4;
		if( pStructure[3] != null ) roadDrawState |= 0x8;
			
		// 아래 블락 // 도로 중심(십자 모양)
		if( pStructure[8] != null ) roadDrawState |= 0x100;
		if( pStructure[9] != null ) roadDrawState |= 0x200;
		if( pStructure[10] != null ) roadDrawState |= 0x400;
		if( pStructure[11] != null ) roadDrawState |= 0x800;

		return roadDrawState;
	}

	/**
	 * Moves a road's grid entry: erases its last written position and refreshes the old
	 * neighbours; when isCollisionCheck is set it collects the new neighbours and either flags a
	 * collision (draw state 0, nothing written) or writes the road at its new position and
	 * recomputes its own and its neighbours' states.
	 */
	public void setRoadDrawStateMove( Structure pSelectedObj , boolean isCollisionCheck )
	{
		// Erasing first keeps the road from colliding with its own previous footprint; cancel
		// paths call this with false only to lift the road and refresh its neighbours.
		if( m_nRoadPreX != -1 )
		{
			removeIsoTileMapValSize( m_nRoadPreX, m_nRoadPreY, pSelectedObj.m_nBuildingSize );
		}
		
		// 주변 객체들 복구
		restoreChangedRoad();
		
		if( isCollisionCheck )
		{
			// 주변 도로 객체 수집
			int nIsoMapIndex = setNearRoadObj( pSelectedObj );
				
			if( isCollisionCheck ) 
			{
				// 충돌 여부
				m_bSelectedObjCollide = isCollisionRoad( m_pSelectedObj, m_pChangedFrameOjb, nIsoMapIndex );
			}
				
			if( m_bSelectedObjCollide )
			{
				// 지금 이동하는 도루 RoadDrawState 임시 변경 // 맵에서 인덱스는 살아있어야함.
				pSelectedObj.m_nRoadDrawState = 0;
			}
			else
			{
				//// 이하 충돌이 없을 경우 //////////
				// 이동하는 도로 위치를 맵에 기록
				m_nRoadPreX = pSelectedObj.m_x;
				m_nRoadPreY = pSelectedObj.m_y;
				
				// Road cells get flag 1 and the road's array slot.
				setIsoTileMapValSize( pSelectedObj.m_x, pSelectedObj.m_y, 1, pSelectedObj.m_nObjArrayIndex, pSelectedObj.m_nBuildingSize);
				
				// 2. 도로면 도로타일 재갱신
				restoreChangedRoad();
				
				// 현재 도로 그리눈 상태 값
				int __curRoadState = setCurrentRoadDrawState( m_pChangedFrameOjb );
				
				for( int i = 0 ; i < 20 ; i ++ )
					if( m_pChangedFrameOjb[i] != null )	
					{
						m_pChangedFrameOjb[i].AddCleanBuff();
					}
				
				pSelectedObj.m_nRoadDrawState = __curRoadState;			
				//// 이상 충돌이 없을 경우 //////////				
			}
		}
	}
    /**
 * Manages the structures of the city: the isometric tile map,
 * camera scrolling, touch-driven structure selection and building actions.
 */
	
	public void	setIsoMapEnableBuild( int mapWidth, int mapHeight, byte[] pMapData ) {
		// Samples the map image in half-tile rows 18 pixels apart, odd rows shifted 36 pixels
		// left, converts each sample to its cell, clears an old flag 8 there and sets flag 8
		// unless the map value allows building: 0 and 4 always do, 2 only on odd half-rows and 3
		// only on even ones.
		int x, y, startX, startYtemp;
		int mapX, mapY;
		int tileX, tileY;

		startYtemp = 0;
		for ( y = 0; y < m_mapGameTileHeight * 2; y++ ) {
			startX = -( ( y % 2 ) * 36 );
			for ( x = 0; x < m_mapGameTileWidth; x++ ) {
				// Each map entry covers 72 by 36 pixels, so two half-rows sample every map row; on
				// odd half-rows integer division rounds the shifted X toward zero, so -36 / 72
				// reads column 0.
				mapX = startX/72;
				mapY = startYtemp/36;
				
				tileX = getSX2IsoX(startX, startYtemp);
				tileY = getSY2IsoY(startX, startYtemp);
				
				// Samples outside the 66 by 66 grid are skipped.
				if(tileX < 0)
				{
			    	startX += 72;
					continue;
				}
				else if(tileY < 0)
				{
			    	startX += 72;
			    	continue;
				}
				else if(tileX >= 66)
				{
			    	startX += 72;
			    	continue;
				}
				else if(tileY >= 66)
				{
			    	startX += 72;
			    	continue;
				}
				
				int	mapData = pMapData[ mapY * mapWidth + mapX ];
				// Clearing an old flag 8 first means a rerun of the scan also frees cells that
				// have become buildable.
				if((tileImageID[tileY][tileX] & 0x000000FF) == 8) {
					tileImageID[tileY][tileX] = tileImageID[tileY][tileX] & ~0x000000FF;
				}
				
				if( mapData == 0 || mapData == 4 || (mapData==2&&startX%72!=0) || (mapData==3&&startX%72==0))
				{
				}
				else
				{
					// Only the low byte changes, so the slot and part in the upper bits survive.
					tileImageID[tileY][tileX] = tileImageID[tileY][tileX] & ~0x000000FF;
					tileImageID[tileY][tileX] = tileImageID[tileY][tileX] | 8;
				}

				startX += 72;
			}
			startYtemp += 18;
		}
	}
	
	/**
	 * Negative indices, which getNearIdx returns for neighbours off the grid, are ignored and give
	 * false; index is row * 66 + column.
	 */
	public boolean setIsoMapVal(int index, int val)
	{
		if(index<0)
			return false;

		tileImageID[index/66][index%66] = val;
		
		return true;
	}
	//
	// 인덱스값이 현재 가로크기가 66값으로 고정되어서 사용할 것이라 가정하고 만듬
	//
	public int getNearIdx(int idx, int tag) {

		// Tags: 0 and 1 move one row up or down, 2 and 3 one column left or right, 4 to 7 the same
		// by two, 8 to 11 by three, 12 up-left, 13 down-left, 14 up-right, 15 down-right, any
		// other tag keeps idx; column moves return -1 rather than wrap, so idx 200 (row 3, column
		// 2) with tag 14 gives 135 (row 2, column 3).
		if (idx < 0 || idx >= 4356)
			return -1;

		int tileX, tileY;
		tileX = idx / 66;
		tileY = idx % 66;

		switch (tag) {
		case 0:
			idx -= 66;
			break;
		case 1:
			idx += 66;
			break;
		case 2:
			if (idx % 66 > 0) {
				idx -= 1;
			} else
				return -1;
			break;
		case 3:
			if (idx % 66 < 65) {
				idx += 1;
			} else
				return -1;
			break;
		case 4:
			idx -= 132;
			break;
		case 5:
			idx += 132;
			break;
		case 6:
			if (idx % 66 > 1) {
				idx -= 2;
			} else
				return -1;
			break;
		case 7:
			if (idx % 66 < 64) {
				idx += 2;
			} else
				return -1;
			break;
		case 8:
			idx -= 198;
			break;
		case 9:
			idx += 198;
			break;
		case 10:
			if (idx % 66 > 2) {
				idx -= 3;
			} else
				return -1;
			break;
		case 11:
			if (idx % 66 < 63) {
				idx += 3;
			} else
				return -1;
			break;
		case 12:
			// Diagonal moves also refuse to leave through the first or last row or column.
			if (idx % 66 != 0 && idx / 66 != 0)
				idx -= 67;
			else
				return -1;
			break;
		case 13:
			if (idx % 66 != 0 && idx / 66 != 65)
				idx += 65;
			else
				return -1;
			break;
		case 14:
			if (idx % 66 != 65 && idx / 66 != 0)
				idx -= 65;
			else
				return -1;
			break;
		case 15:
			if (idx % 66 != 65 && idx / 66 != 65)
				idx += 67;
			else
				return -1;
			break;
		default:// idx는 원점상태
			break;
		}

		if (idx >= 0 && idx < 4356)
			return idx;
		else
			return -1;
	}
	
	/**
	 * Fling speed is the distance from the throttled sample to the release point; upDateCamera
	 * halves it every frame.
	 */
	public void	setCameraSpeed( int nPreX, int nPreY, int nTouchedX, int nTouchedY )
	{
		m_nCameraSpeedX = nPreX - nTouchedX;
		m_nCameraSpeedY = nPreY - nTouchedY;
	}
	
	/**
	 * Auto-scrolls while a held object nears the screen edge: the zone is half the object's width
	 * at the sides and its full height at top and bottom, and speed grows by 5 every 300 ms while
	 * the object stays there.
	 */
	public void	collisionScreenScrollArea()
	{
		int screenSizeX = GLLibConfig.screenWidth;
		int screenSizeY = GLLibConfig.screenHeight;
		if( Game.s_isZoomOut )
		{
			screenSizeX = screenSizeX * 2;
			screenSizeY = screenSizeY * 2;
		}
		
		// A size 2 object gets a 72 pixel zone at every edge.
		int		LR_BorderSize = (m_pSelectedObj.m_nBuildingSize*72) / 2;
		int		UD_BorderSize = (m_pSelectedObj.m_nBuildingSize*36);
		
		int	strucWidth = m_pSelectedObj.m_nBuildingSize*72;
		int		strucCenterX = m_pSelectedObj.m_x + strucWidth/2;
		int		strucCenterY = m_pSelectedObj.m_y;
		
		int camX = Game.s_cameraX;
		int camY = Game.s_cameraY;
		if( Game.s_isZoomOut )
		{
			camX = camX * 2;
			camY = camY * 2;
		}
		// Object centre in view pixels, full-scale like the screen size when zoomed out.
		strucCenterX -= camX;
		strucCenterY -= camY;
		
		// 1: near the left edge, 2: near the right edge
		if( strucCenterX < LR_BorderSize )
		{
			horizonScrollState = 1;
		}
		else if( strucCenterX > screenSizeX - LR_BorderSize )
		{
			horizonScrollState = 2;
		}
		else
		{
			horizonScrollState = 0;
			m_nCameraSpeedXInc = 0;
			m_nCameraSpeedXIncTime = 0;
		}
		
		// 4: near the top edge, 8: near the bottom edge
		if( strucCenterY < UD_BorderSize )
		{
			verticalScrollState = 4;
		}
		else if( strucCenterY > screenSizeY - UD_BorderSize )
		{
			verticalScrollState = 8;
		}
		else
		{
			verticalScrollState = 0;
			m_nCameraSpeedYInc = 0;
			m_nCameraSpeedYIncTime = 0;
		}
		
		
		switch( horizonScrollState )
		{
		case 1:
			{
				if( m_nCameraSpeedXIncTime + 300 < Game.s_updateTime )
				{
					m_nCameraSpeedXIncTime = Game.s_updateTime;
					m_nCameraSpeedXInc += 5;
				}
				// Entering the zone with the timer at 0 grows the increment at once, so the first
				// speed is 15 and upDateCamera halves it to 7 before moving; negative values
				// scroll toward the left or top.
				m_nCameraSpeedX = -( 10 + m_nCameraSpeedXInc );
			}
			break;
		case 2:
			{
				if( m_nCameraSpeedXIncTime + 300 < Game.s_updateTime )
				{
					m_nCameraSpeedXIncTime = Game.s_updateTime;
					m_nCameraSpeedXInc += 5;
				}
				m_nCameraSpeedX = 10 + m_nCameraSpeedXInc;
			}
			break;
		}
		
		switch( verticalScrollState )
		{
		case 4:
			{
				if( m_nCameraSpeedYIncTime + 300 < Game.s_updateTime )
				{
					m_nCameraSpeedYIncTime = Game.s_updateTime;
					m_nCameraSpeedYInc += 5;
				}
				m_nCameraSpeedY = -( 10 + m_nCameraSpeedYInc );
			}
			break;
		case 8:
			{
				if( m_nCameraSpeedYIncTime + 300 < Game.s_updateTime )
				{
					m_nCameraSpeedYIncTime = Game.s_updateTime;
					m_nCameraSpeedYInc += 5;
				}
				m_nCameraSpeedY = 10 + m_nCameraSpeedYInc;
			}
			break;
		}
	}
	
	/**
	 * Each frame, states 1, 2 and 5 keep the inner menu on the selection and may edge-scroll a
	 * held object; then each speed is halved in integer division and applied, so a speed of 40
	 * moves the camera 20, 10, 5, 2 and 1 pixels on successive frames.
	 */
	public void	upDateCamera()
	{
		switch ( m_nState )
		{
			case 0: break;
			case 1:	// moving
			{
				if( m_pSelectedObj != null )
					updateBuildingInnerMenu( m_pSelectedObj );
				
				if( m_pSelectedObj != null && m_isPressedObj )
					collisionScreenScrollArea();
			}
			break;
			case 3: break;
			case 4: break;
			case 2:	// building
			{
				if( m_pSelectedObj != null )
					updateBuildingInnerMenu( m_pSelectedObj );
				
				if( m_pSelectedObj != null && m_isPressedObj )
					collisionScreenScrollArea();
			}
			break;
			case 5:	// farming
			{
				if( m_pSelectedObj != null )
					updateBuildingInnerMenu( m_pSelectedObj );
				
				if( m_pSelectedObj != null && m_isPressedObj )
					collisionScreenScrollArea();
			}
			break;
		}
		
		if( m_nCameraSpeedX != 0 )
			m_nCameraSpeedX /= 2;
		if( m_nCameraSpeedY != 0 )
			m_nCameraSpeedY /= 2;
		Game.MoveCamera( m_nCameraSpeedX, m_nCameraSpeedY );
	}
	
	
	/**
	 * Sells the selection: its footprint is cleared before the object is released, neighbouring
	 * roads are refreshed if it was a road, and road adjacency and decoration bonuses are
	 * recomputed for the rest.
	 */
	public void	completeSellBuilding()
	{
		Game.Sell( m_pSelectedObj );

		removeIsoTileMapValSize( m_pSelectedObj.m_x, m_pSelectedObj.m_y, m_pSelectedObj.m_nBuildingSize );
		
		// setNearRoadObj gathers the neighbours of the removed road and restoreChangedRoad
		// recomputes them now that its cells are empty.
		if( m_pSelectedObj.m_nBuildingID == 300 )
		{
			setNearRoadObj( m_pSelectedObj );
			restoreChangedRoad();
		}
		
		m_pSelectedObj.releaseClass();
		m_pSelectedObj = null;
		
		checkAroundRoad();
		checkAroundDecorBonus();
		
		Game.PlaySound( 13, 1 );
	}
	
	/**
	 * Same sequence as completeSellBuilding, with Game.Store instead of Game.Sell and no sound.
	 */
	public void	completeStoreBuilding()
	{
		Game.Store( m_pSelectedObj );
		removeIsoTileMapValSize( m_pSelectedObj.m_x, m_pSelectedObj.m_y, m_pSelectedObj.m_nBuildingSize );
		
		if( m_pSelectedObj.m_nBuildingID == 300 )
		{
			setNearRoadObj( m_pSelectedObj );
			restoreChangedRoad();
		}
		
		m_pSelectedObj.releaseClass();
		m_pSelectedObj = null;
		
		checkAroundRoad();
		checkAroundDecorBonus();
	}
	
	
	/**
	 * Clears the per-visit help mark on every structure.
	 */
	public void resetFriendCityHelpLog()
	{
		for( int i = 0; i < Game.k_MAX_STRUCTURES; ++i )
		{
			if( s_structures[ i ] != null )
			{
				s_structures[ i ].m_isFriendCityHelpedLog = false;
			}
		}
	}
	
	/**
	 * 10% of price column 10 + payType, using ID 500's price for any category 5 object, and at
	 * least 2: a price of 35 sells for 3, one of 15 gives 1 and is raised to 2, and a missing
	 * row's -1 also ends as 2.
	 */
	static int 	getSellPrice( Structure obj )
	{
		int		price;
		
		if ( obj.m_nBuildCategory == 5 )
			price =  getHouseValuseByID( 500, 10 + Game.s_payType ) * 10/100;
		else
			price =  getHouseValuseByID( obj.m_nBuildingID, 10 + Game.s_payType ) * 10/100;
			
		if( price <= 1 )
			return 2;
		
		return	price;
	}
	
	
	/**
	 * Releases every structure and then leaves s_structures itself null.
	 */
	public void	releaseClass()
	{
		for ( int i = 0; i < Game.k_MAX_STRUCTURES; ++i )
		{
			if ( s_structures[i] != null )
			{
				s_structures[ i ].releaseClass( false );
			}
			s_structures[ i ] = null;
		}
		s_structures = null;
	}
	
	/**
	 * Finishes a gesture; it acts only when the tutorial lock allows the touch, and drags end most
	 * branches early with m_isPressedObj still set.
	 */
	public void		releasedScreen( int touchedX, int touchedY )
	{
		Structure	structureObj;
		int	ISOTouchedX, ISOTouchedY;
		int wTouchedX, wTouchedY;
		
		wTouchedX = touchedX;
		wTouchedY = touchedY;
		ISOTouchedX = Game.s_cameraX;
		ISOTouchedY = Game.s_cameraY;
		if( Game.s_isZoomOut )
		{
			wTouchedX = touchedX * 2;
			wTouchedY = touchedY * 2;
			ISOTouchedX = ISOTouchedX * 2;
			ISOTouchedY = ISOTouchedY * 2;
		}
		
		setTouchedIsoXY( wTouchedX, wTouchedY );
		ISOTouchedX += wTouchedX;
		ISOTouchedY += wTouchedY;

		if( isTutorialCondituionMatchingCheck(wTouchedX, wTouchedY) )
		{
			switch ( m_nState )
			{
				case 0:	// normal
				{
					touchedX = wTouchedX;
					touchedY = wTouchedY;
					
					// Case 2 hit-testing also finds objects under construction.
					structureObj = getSelectedObj( touchedX, touchedY, 2 );
					
					if ( structureObj != null)
					{
						if(structureObj.m_nBuildingID != 300 && 8 != structureObj.m_nObjState)
							Game.PlaySound(11, 1);
					}
					
					// Every release in state 0 gives the camera a fling speed, tap or not.
					setCameraSpeed( popPreTouchPointX(), popPreTouchPointY(), touchedX, touchedY );
					
					if ( m_IsDraged == false && structureObj != null )	//if not dragged
					{
						if ( Game.s_isFriendCity )
						{
							structureObj.showProgressTime();
							
							// Friend city: help is offered only for non-category-3 objects other
							// than ID 500 that are not yet helped this visit and are not power
							// plants, while actions remain; the menu's last argument is false for
							// objects in state 17.
							if ( ( structureObj.m_nBuildCategory == 3 || ( structureObj.m_nBuildingID == 500 || structureObj.m_isFriendCityHelpedLog == true ) ? false : ( structureObj.m_isPowerPlant == false ? ( Game.Get_User_Action_Remain( Gui.visit_friend_index ) > 0 ) : false ) ) )
							{
								m_pSelectedObj = structureObj;
								if ( m_pSelectedObj.m_nObjState != 17 )
								{
									Game.Show_Friend_Help_Menu( m_pSelectedObj.m_x + ( m_pSelectedObj.m_nBuildingSize - 1 ) * 72 - Game.s_cameraX, m_pSelectedObj.m_y - 18 - Game.s_cameraY, true );
								}
								else
								{
									Game.Show_Friend_Help_Menu( m_pSelectedObj.m_x + ( m_pSelectedObj.m_nBuildingSize - 1 ) * 72 - Game.s_cameraX, m_pSelectedObj.m_y - 18 - Game.s_cameraY, false );
								}
							}
							else
							{
								if ( structureObj.m_nBuildCategory != 3 && Game.Get_User_Action_Remain( Gui.visit_friend_index ) <= 0 )
								{
									// Otherwise the popup tells why: no actions left, or already
									// helped.
									Gui.Show_Common_Popup( 1, 10255, true, true );
								}
								else if ( structureObj.m_isFriendCityHelpedLog )
								{
									Gui.Show_Common_Popup( 1, 10254, true, true );
								}
							}
						}
						else
						{
							// In the player's own city the tap is passed to the structure.
							structureObj.releaseScreen();
						}
					}
					else
						return;
				}
				break;
				
				case 1:	// moving
				{
					if ( m_isPressedObj == false )
						setCameraSpeed( popPreTouchPointX(), popPreTouchPointY(), wTouchedX, wTouchedY );
					
					if ( m_IsDraged == false )
					{
						// A tap at the same snapped point as the press drops the object there.
						touchedX = getSX2SnapSX( wTouchedX, wTouchedY );
						touchedY = getSY2SnapSY( wTouchedX, wTouchedY );
						if( m_pSelectedObj != null && touchedX == m_nTouchSnapX && touchedY == m_nTouchSnapY )
						{
							processMoveBuilding( m_pSelectedObj, ISOTouchedX, ISOTouchedY );
						}
						if ( m_pSelectedObj != null )
							checkAroundDecorBonusMove( m_pSelectedObj );
					}
					else
						return;
				}
				break;
				
				case 3:	// sell
				{
					if ( m_IsDraged == false )
					{
						if( m_pSelectedObj != null )
						{
							// Column 6 + payType equal to 0 allows selling; the prompt names the
							// building, prefixed by the name of ID 500 for other category 5 IDs,
							// and its sell price.
							if ( getHouseValuseByID( m_pSelectedObj.m_nBuildingID, 6 + Game.s_payType ) == 0 )
							{
								String[]	params;
								
								params = new String[ 2 ];
								params[ 0 ] = Gui.Get_BuildingName_By_BuildingID( m_pSelectedObj.m_nBuildingID );
								if ( 5 == m_pSelectedObj.m_nBuildingID / 100 && m_pSelectedObj.m_nBuildingID != 500 )
									params[ 0 ] = Gui.Get_BuildingName_By_BuildingID( 500 ) + " + " + params[ 0 ];
								params[ 1 ] = GLLib.Text_FormatNumber( getSellPrice( m_pSelectedObj ), Game.s_LanguageSelected );
								Gui.Show_Common_Popup( 2, GLLib.StringFormat( Game.Get_String( 13342 ), params ), true, true );
								params = null;
							}
							else
							{
								Gui.Show_Common_Popup( 1, 13343, true, true );
							}
						}
					}
					else
						return;
				}
				break;
				
				case 4:	// store
				{
					if ( m_IsDraged == false )
					{
						if ( m_pSelectedObj != null )
						{
							if ( true == isPossibleStore( m_pSelectedObj ) )
							{
								// Fewer than 10 stored objects confirms storing; otherwise a
								// different message is shown.
								if ( 10 > getSavedStoreStructureCnt() )
									Gui.Show_Common_Popup( 2, 13347, true, true );
								else
									Gui.Show_Common_Popup( 1, 13349, true, true );
							}
							else
							{
								Gui.Show_Common_Popup( 1, 13348, true, true );
							}
						}
					}
					else
						return;
				}
				break;
				
				case 2:	// building
				{
					touchedX = getSX2SnapSX( wTouchedX, wTouchedY );
					touchedY = getSY2SnapSY( wTouchedX, wTouchedY );
					// A tap places the object and resets the spiral cache; during the tutorial any
					// release places it.
					if( m_pSelectedObj != null && touchedX == m_nTouchSnapX && touchedY == m_nTouchSnapY )
					{
						m_nFirstBuildIsoMapIndex = -1;
						m_nLastBuildIsoMapIndex = -1;
						processBuildBuilding( m_pSelectedObj, ISOTouchedX, ISOTouchedY);
					}
					else if(Game.s_tutorialEnabled)
					{
						if ( m_pSelectedObj != null )
						{
							m_nFirstBuildIsoMapIndex = -1;
							m_nLastBuildIsoMapIndex = -1;
							processBuildBuilding( m_pSelectedObj, ISOTouchedX, ISOTouchedY);
						}
					}
					// A press off the object scrolled the camera instead, so the release gives it
					// a fling speed.
					if ( m_isPressedObj == false )
					{
						checkAroundDecorBonusMove( m_pSelectedObj );
						setCameraSpeed( popPreTouchPointX(), popPreTouchPointY(), wTouchedX, wTouchedY );
						if ( m_IsDraged )
							return;
					}
				}
				break;
				
				case 5:	// farming
				{
					touchedX = getSX2SnapSX( wTouchedX, wTouchedY );
					touchedY = getSY2SnapSY( wTouchedX, wTouchedY );
					if( m_pSelectedObj != null && touchedX == m_nTouchSnapX && touchedY == m_nTouchSnapY )
					{
						processBuildBuilding( m_pSelectedObj, ISOTouchedX, ISOTouchedY);
					}
					if ( m_isPressedObj == false )
					{
						checkAroundDecorBonusMove( m_pSelectedObj );
						setCameraSpeed( popPreTouchPointX(), popPreTouchPointY(), wTouchedX, wTouchedY );
						if ( m_IsDraged )
							return;
					}
				}
				break;
			}
			m_isPressedObj = false;
		}
	}

	/**
	 * ID 500 collides like any footprint; any other category 5 object is free only where the cell
	 * holds an ID 500 anchored at exactly the same point, which is also kept in
	 * m_pSelectedDownObj.
	 */
	public void	checkFarmCategoryCollisionAndMoveObjXYToCenter(Structure pFarmStructObj)
	{
		switch(pFarmStructObj.m_nBuildingID)
		{
		//
		// 농장의 종류만 처리함
		//
		case 500:
			{
				int	mapDataIndex = getIsoMapIndex( pFarmStructObj.m_x, pFarmStructObj.m_y );
				m_bSelectedObjCollide = collisionIos( mapDataIndex, pFarmStructObj.m_nBuildingSize );
			}
			break;
			//
		default :
			{
				m_pSelectedDownObj = getPointStructure( pFarmStructObj.m_x, pFarmStructObj.m_y );
				if( m_pSelectedDownObj != null )
				{
					//현재 설치위치에 있는 농장과의 비교
					if( m_pSelectedDownObj.m_nBuildingID == 500 && m_pSelectedDownObj.m_x == pFarmStructObj.m_x && m_pSelectedDownObj.m_y == pFarmStructObj.m_y )
					{
						//현재 해당 위치에 농사 가능함
						m_bSelectedObjCollide = false;
					}
					else
					{
						//현재 해당 위치에 농사 불가능함
						m_bSelectedObjCollide = true;
					}
				}
				else
				{
					//현재 해당 위치에 농사 불가능함
					m_bSelectedObjCollide = true;
				}
			}
			break;
		}
	}
	
	/**
	 * Returns the structure whose slot is stored in the snapped cell, or null when the cell reads
	 * as empty or off the grid.
	 */
	public Structure getPointStructure( int touchedIsoX, int touchedIsoY )
	{
		int	obj;
		Structure	structureObj = null;
		
		obj = getIsoMapData( touchedIsoX, touchedIsoY );
		if ( obj != -1 )
		{
			// upper 16 bits hold the structure array index
			obj = ( obj >> 16 ) & 0x0000ffff;
				
			structureObj = s_structures[ obj ];
		}
		return	( structureObj );
	}
	
	
	/**
	 * Returns the road (ID 300) covering a cell and records the cell's part number in
	 * m_npChangedFrameObjPos[nrcxy]; a -1 index, an empty cell or a non-road gives null.
	 */
	public Structure getRoadStructure( int targetMapDataIndex, int nrcxy )
	{
		if( targetMapDataIndex != -1 )
		{
			int	obj;
			//	Road Data Check
			obj = getIsoMapDataObjIndex( targetMapDataIndex );
			if ( obj != -1 )
			{
				Structure structureObj = s_structures[ obj ];
				if( s_structures[ obj ] != null && s_structures[ obj ].m_nBuildingID == 300 )
				{
					m_npChangedFrameObjPos[ nrcxy ] = getIsoMapDataPos(targetMapDataIndex);
					return s_structures[ obj ];
				}
			}
			else
				return ( null );
		}
		return	( null );
	}
	
	
	//
	//	Snaps the touch point and stores the reference position for the given
	//	square size in m_nRetValX / m_nRetValY
	//
	public boolean setRetValClickPointSize( int touchedX, int touchedY, int nSquareSize )
	{
		boolean bRet = false;
		int nTX = getSX2SnapSX( touchedX, touchedY );
		int nTY = getSY2SnapSY( touchedX, touchedY );
		
		int nHalfTileWidth = 36;
		int nHalfTileHeight = 18;
		
		int nStartPos;
		
		// Offsets move the anchor back half a tile per extra size: size 2 by 36 left and 18 up,
		// size 3 by 72 left, size 4 by 108 left and 18 up, so size 2 at snap (500, 300) gives
		// (464, 282); other sizes return false with the outputs unchanged.
		switch(nSquareSize) {		//size
		case 1:
			nStartPos = 0;
			break;
		case 2:
			nStartPos = 2;
			break;
		case 3:
			nStartPos = 4;
			break;
		case 4:		//4x4
			nStartPos = 8;
			break;
		default:
			return bRet;
		}
		
		m_nRetValX = nTX;
		m_nRetValY = nTY;
		
		switch ( nStartPos )
		{
		case 0:
			m_nRetValX = nTX;
			m_nRetValY = nTY;
			break;
		case 1:
			m_nRetValX -= nHalfTileWidth;
			m_nRetValY += nHalfTileHeight;
			break;
		case 2:
			m_nRetValX -= nHalfTileWidth;
			m_nRetValY -= nHalfTileHeight;
			break;
		case 3:
			m_nRetValX -= 72;
			m_nRetValY += 36;
			break;
		case 4:
			m_nRetValX -= 72;
			break;
		case 5:
			m_nRetValX -= 72;
			m_nRetValY -= 36;
			break;
		case 7:
			m_nRetValX -= 108;
			m_nRetValY += nHalfTileHeight;
			break;
		case 8:
			m_nRetValX -= 108;
			m_nRetValY -= nHalfTileHeight;
			break;
		case 11:
			m_nRetValX -= 144;
			break;
		default:
			return bRet;
		}
		bRet = true;
		return bRet;
	}
	
	public void keyProcess()
	{
		switch ( m_nState )
		{
			case 0: break;
			case 1: break;
			case 3: break;
			case 4: break;
			case 2: break;
			case 5:break;
		}
	}
    // Build, move, restore and cancel handling for structures, plus the camera and farm plot
    // helpers they use.
	
	public void update()
	{	
		// In a friend city the help menu follows the selection; zoomed out, full-scale positions
		// are halved before the camera is subtracted.
		if( Game.s_isFriendCity )
		{
			if( m_pSelectedObj != null )
			{
				if( !Game.s_isZoomOut )
					Game.Update_Friend_Help_Menu( (m_pSelectedObj.m_x)+(m_pSelectedObj.m_nBuildingSize-1)*72-Game.s_cameraX, (m_pSelectedObj.m_y) - Game.s_cameraY-18 );
				else
					Game.Update_Friend_Help_Menu( ((m_pSelectedObj.m_x)+(m_pSelectedObj.m_nBuildingSize-1)*72)/2-Game.s_cameraX, ((m_pSelectedObj.m_y) - 18)/2 - Game.s_cameraY );
			}
		}
		
		if( m_pSelectedObj != null )
			m_pPreSelectedObj = m_pSelectedObj;
		
		keyProcess();
		
		// Camera moves before the structures update in the same frame.
		upDateCamera();
		m_frame_counter++;

		// Every state updates all structures.
		switch( m_nState )
		{
			default:
				for( int i = 0; i < Game.k_MAX_STRUCTURES; i++ )
				{
					if( s_structures[i] != null )
						s_structures[i].Update();
				}
				break;
		}

	}
	
	/**
	 * Drops the moved object: -1 in m_nRoadPreX stops the next road move from erasing this spot,
	 * the previous state returns, the footprint is written with the object's own flag, and
	 * adjacency, bonuses and power are recomputed.
	 */
	public void completeMoveBuilding()
	{
		if( m_pSelectedObj == null )
			return;
		
		m_nRoadPreX = -1; // [ Notice ] Initial value
	
		Quest.Move(m_pSelectedObj);
				
		m_pSelectedObj.setState( m_pSelectedObj.m_nObjPreState );
		
		setIsoTileMapValSize( m_pSelectedObj.m_x, m_pSelectedObj.m_y, m_pSelectedObj.getIsoMapFlag(), m_pSelectedObj.m_nObjArrayIndex, m_pSelectedObj.m_nBuildingSize );
	
		// Toggled animations restart, with the next toggle 5 seconds later.
		if( m_pSelectedObj.IsToggledAnimation() )
		{
			m_pSelectedObj.m_isAnimActivated = true; 
			m_pSelectedObj.m_nextToggleTime = Game.s_elapseTime + 5000L; 
		}
				
		m_pSelectedObj.setNormalDrawMode();
		
		Game.PlaySound(10,1);
		
		m_pSelectedObj = null;
				
		checkAroundRoad();
		
		checkAroundDecorBonus();
		
		Game.checkPower(false);
	}
	
	/**
	 * Puts the selection back at its pick-up position and restores its state; roads are first
	 * lifted from their moved position, written back, and then both they and their neighbours at
	 * the original spot are recomputed.
	 */
	public void cancelMoveBuilding()
	{
		// With nothing selected it only returns to state 0.
		if( m_pSelectedObj == null )
			setState( 0 );
		else
		{
			m_pSelectedObj.m_x = m_nSelectedObjFirstX;
			m_pSelectedObj.m_y = m_nSelectedObjFirstY;

			m_pSelectedObj.setState( m_pSelectedObj.m_nObjPreState );
			
			if( m_pSelectedObj.m_nBuildingID == 300 )
				setRoadDrawStateMove( m_pSelectedObj, false );

			setIsoTileMapValSize( m_pSelectedObj.m_x, m_pSelectedObj.m_y, m_pSelectedObj.getIsoMapFlag(), m_pSelectedObj.m_nObjArrayIndex, m_pSelectedObj.m_nBuildingSize );
	
			if( m_pSelectedObj.m_nBuildingID == 300 )
			{
				restoreChangedRoad();
				setRoadDrawStateAlone( m_pSelectedObj );
				setNearRoadObj(m_pSelectedObj);
				restoreChangedRoad();
			}
			
			m_pSelectedObj.setNormalDrawMode();
			setRectCursorXYSize( m_pSelectedObj.m_x, m_pSelectedObj.m_y, m_pSelectedObj.m_nBuildingSize );
			m_pSelectedObj = null;
			
			checkAroundDecorBonus();
			setState( 0 );
		}
	}
		
	/**
	 * Same as cancelMoveBuilding except that m_nState is left unchanged.
	 */
	public void cancelMoveBuildingOnlyStructure()
	{
		if( m_pSelectedObj != null )
		{
			m_pSelectedObj.m_x = m_nSelectedObjFirstX;
			m_pSelectedObj.m_y = m_nSelectedObjFirstY;

			m_pSelectedObj.setState( m_pSelectedObj.m_nObjPreState );
			
			if( m_pSelectedObj.m_nBuildingID == 300 )
				setRoadDrawStateMove( m_pSelectedObj, false );

			setIsoTileMapValSize( m_pSelectedObj.m_x, m_pSelectedObj.m_y, m_pSelectedObj.getIsoMapFlag(), m_pSelectedObj.m_nObjArrayIndex, m_pSelectedObj.m_nBuildingSize );
	
			if( m_pSelectedObj.m_nBuildingID == 300 )
			{
				restoreChangedRoad();
				setRoadDrawStateAlone( m_pSelectedObj );
				setNearRoadObj(m_pSelectedObj);
				restoreChangedRoad();
			}
			
			m_pSelectedObj.setNormalDrawMode();
			setRectCursorXYSize( m_pSelectedObj.m_x, m_pSelectedObj.m_y, m_pSelectedObj.m_nBuildingSize );
			m_pSelectedObj = null;
			
			checkAroundDecorBonus();
		}
	}
	
	public void cancelBuildMenu()
	{
		m_pSelectedFarmFlat = null;
	}
	
	/**
	 * Starts placing a new building: refuses when every slot is in use, otherwise creates it and
	 * picks an initial spot, category 5 buildings other than 500 going onto a plot and the rest to
	 * the given point or, with x and y of -1, to the nearest free cell around the screen centre.
	 */
	public void setBuildState(int buildingID,int x,int y,boolean isUseSetRetValClickPointSize)
	{
		if( getStructureCnt() == Game.k_MAX_STRUCTURES )
		{
			// Message with the structure limit filled in.
			String message = GLLib.StringFormat( Game.Get_String( 13392 ), String.valueOf(Game.k_MAX_STRUCTURES));
			Gui.Show_Common_Popup(1, message, true, true );
			setState(0);
		}
		else
		{
			m_nPreBuildedBuildingID = buildingID;
			
			// ID split into category and sub-ID; the type passed to Create is category + 2.
			int nCat = buildingID / 100;
			int nTypeIndex = buildingID % 100;
			
			int[] structureParam = { nTypeIndex, 0 , -1};
			
			int nTouchPointX = x;
			int nTouchPointY = y;

			int tempCenterX = nTouchPointX;
			int tempCenterY = nTouchPointY;
			
			GLLib.Gc();
			
			m_pSelectedObj = Structure.Create(this, tempCenterX, tempCenterY, nCat + 2, structureParam, true);
		
			// Build at once on a preselected plot, else target the nearest plot, else the screen
			// centre.
			if( nCat == 5 && buildingID != 500 )
			{
				if( m_pSelectedFarmFlat != null )
				{
					m_pSelectedObj.m_x = m_pSelectedFarmFlat.m_x;
				    m_pSelectedObj.m_y = m_pSelectedFarmFlat.m_y;
				    
				    m_pSelectedDownObj = m_pSelectedFarmFlat;
				    m_pSelectedFarmFlat = null;
				    
				   	completeBuild();
				    
				}
				else if( findNearFarmPlot( GLLibConfig.screenWidth/2 + Game.s_cameraX, GLLibConfig.screenHeight/2 + Game.s_cameraY )  )
				{
		            m_pSelectedObj.m_x = nextFarmFlotX;
				    m_pSelectedObj.m_y = nextFarmFlotY;
		            m_pSelectedDownObj = s_structures[m_nNextFarmFlotArrayIndex];
		            
				    setBuildCollision( m_pSelectedObj );
	
					setRectCursorXYSize( m_pSelectedObj.m_x, m_pSelectedObj.m_y, m_pSelectedObj.m_nBuildingSize );
	
					m_pSelectedObj.setState( 1 );
		
					setState( 2 );
				}
				else
				{
					if( Game.s_isZoomOut )
					{
						// Screen centre in full-scale coordinates: zoomed out, 2 * (width / 2 +
						// cameraX) equals width + 2 * cameraX.
						m_pSelectedObj.m_x = GLLibConfig.screenWidth+Game.s_cameraX*2;
						m_pSelectedObj.m_y = GLLibConfig.screenHeight+Game.s_cameraY*2;
					}
					else
					{
						m_pSelectedObj.m_x = GLLibConfig.screenWidth/2+Game.s_cameraX;
						m_pSelectedObj.m_y = GLLibConfig.screenHeight/2+Game.s_cameraY;
					}
					
					setBuildCollision( m_pSelectedObj );
		
					setRectCursorXYSize( m_pSelectedObj.m_x, m_pSelectedObj.m_y, m_pSelectedObj.m_nBuildingSize );
		
					m_pSelectedObj.setState( 1 );
		
					setState( 2 );
				}
				
			}
			else
			{
				if( x == -1 && y == -1 )
				{
					int nBldSize = m_pSelectedObj.m_nBuildingSize;
					
					if( Game.s_isZoomOut )
					{
						nTouchPointX = GLLibConfig.screenWidth+Game.s_cameraX*2;
						nTouchPointY = GLLibConfig.screenHeight+Game.s_cameraY*2;
					}
					else {
						nTouchPointX = GLLibConfig.screenWidth/2+Game.s_cameraX;
						nTouchPointY = GLLibConfig.screenHeight/2+Game.s_cameraY;
					}
					
					// This local shares the field's name but does not set the field;
					// getNearPossibleBuildPoint still uses a cached start when one exists.
					int m_nFirstBuildIsoMapIndex = getIsoMapIndex( nTouchPointX, nTouchPointY );
					
					int nRetIsoIndex;
					nRetIsoIndex = getNearPossibleBuildPoint( m_nFirstBuildIsoMapIndex, nBldSize );
					
					if( nRetIsoIndex != -1 )
					{
						// Map index back to iso X (column) and Y (row), then to pixels.
						int nNewX = nRetIsoIndex%66 , nNewY = nRetIsoIndex/66;
						m_pSelectedObj.m_x = getIsoX2SX( nNewX, nNewY );
			    		m_pSelectedObj.m_y = getIsoY2SY( nNewX, nNewY );
			    		
						setInScreenCamera( m_pSelectedObj.m_x, m_pSelectedObj.m_y, nBldSize );
					}
					else
					{
						setRetValClickPointSize( nTouchPointX, nTouchPointY, m_pSelectedObj.m_nBuildingSize );
						
						m_pSelectedObj.m_x = m_nRetValX;
						m_pSelectedObj.m_y = m_nRetValY;
					}
		    		
				}
								
				// Snapping to the given point overrides any spot chosen above.
				if( isUseSetRetValClickPointSize )
				{
					setRetValClickPointSize( nTouchPointX, nTouchPointY, m_pSelectedObj.m_nBuildingSize );
					
					m_pSelectedObj.m_x = m_nRetValX;
					m_pSelectedObj.m_y = m_nRetValY;
				}
				
				if( m_pSelectedObj.m_nBuildingID == 300 ) // ROAD
				{
					// A new road has not been written to the grid yet, so nothing is erased on its
					// first move.
					m_nRoadPreX = -1;
				}
				
				setBuildCollision( m_pSelectedObj );
	
				setRectCursorXYSize( m_pSelectedObj.m_x, m_pSelectedObj.m_y, m_pSelectedObj.m_nBuildingSize );
	
				m_pSelectedObj.setState( 1 );
	
				setState( 2 );				
			}
			
			if( m_pSelectedObj != null )
				showBuildingInnerMenu( m_pSelectedObj );
		}
	}
	
	/**
	 * Centre of the footprint box in view pixels, halved when zoomed out: a size 2 object at
	 * (1000, 400) with the camera at (800, 300) gives (272, 136).
	 */
	void showBuildingInnerMenu( Structure obj )
	{
		int x = obj.m_x;
		int y = obj.m_y;
		
		int sizeX = obj.m_nBuildingSize * 72;
		int sizeY = obj.m_nBuildingSize * 36;
		
		if( Game.s_isZoomOut )
		{
			x /= 2;
			y /= 2;
			
			sizeX /= 2;
			sizeY /= 2;
		}
		
		
		Game.Show_Building_Inner_Menu( x-Game.s_cameraX+sizeX/2, y-Game.s_cameraY+sizeY/2 );
	}
	
	/**
	 * Starts placing a structure taken from the stored list: x and y are view offsets, or -1 and
	 * -1 for the screen centre; the object is snapped, tested, put in state 1 under manager state
	 * 5, and gets its saved mini-game flag back.
	 */
	public void setRestorStructure( int buildingID, int x, int y, boolean isMiniGameExcuted )
	{
		if( getStructureCnt() == Game.k_MAX_STRUCTURES )
		{
			String message = GLLib.StringFormat( Game.Get_String( 13392 ), String.valueOf(Game.k_MAX_STRUCTURES));
			Gui.Show_Common_Popup(1, message, true, true );
			setState(0);
		}
		else
		{
			m_nPreBuildedBuildingID = buildingID;
			
			int nCat = buildingID / 100;
			int nTypeIndex = buildingID % 100;
			
			int[] structureParam = { nTypeIndex, 0, -1};
			
			int nTouchPointX;
			int nTouchPointY;
			
			
			
			if( x == -1 && y == -1 )
			{
				if( Game.s_isZoomOut )
				{
					nTouchPointX = GLLibConfig.screenWidth+Game.s_cameraX*2;
					nTouchPointY = GLLibConfig.screenHeight+Game.s_cameraY*2;
				}
				else
				{
					nTouchPointX = GLLibConfig.screenWidth/2+Game.s_cameraX;
					nTouchPointY = GLLibConfig.screenHeight/2+Game.s_cameraY;
				}
				
				
			}
			else
			{
				nTouchPointX = x+Game.s_cameraX;
				nTouchPointY = y+Game.s_cameraY;
			}
			int tempCenterX = nTouchPointX;
			int tempCenterY = nTouchPointY;
			
			
			m_pSelectedObj = Structure.Create(this, tempCenterX, tempCenterY, nCat + 2, structureParam, true);
		
			setRetValClickPointSize( nTouchPointX, nTouchPointY, m_pSelectedObj.m_nBuildingSize );
			
			m_pSelectedObj.m_x = m_nRetValX;
			m_pSelectedObj.m_y = m_nRetValY;
			
			setBuildCollision( m_pSelectedObj );

			setRectCursorXYSize( m_pSelectedObj.m_x, m_pSelectedObj.m_y, m_pSelectedObj.m_nBuildingSize );

			m_pSelectedObj.setState( 1 );

			setState( 5 );		
			
			m_pSelectedObj.m_isMiniGameExcuted = isMiniGameExcuted;
			
			showBuildingInnerMenu( m_pSelectedObj );
		}
	}
	
	/**
	 * Confirms a restore: removes stored entry objIndex, hands the object to Game.UnStore,
	 * finishes it and refreshes road adjacency and bonuses.
	 */
	public void completeRestore(int objIndex)
	{
		if( m_pSelectedObj == null )
			return;
		
		if( m_pSelectedObj.m_nBuildingID == 300 ) // ROAD
		{
			m_nRoadPreX = -1;
		}
		
		removeStoreStructure( objIndex );
		
		Game.UnStore(m_pSelectedObj);
		
		m_pSelectedObj.setState(6);
		
		Game.PlaySound( 10, 1 );
		
		setState(0);	
		
		m_pSelectedObj = null;	
		
		checkAroundRoad();			
		
		checkAroundDecorBonus();
	}
	
	/**
	 * Finds the ID 500 structure nearest to (x, y) by squared pixel distance, the first found
	 * winning ties, stores its position and slot and scrolls it into view; returns false when
	 * there is none.
	 */
	public boolean findNearFarmPlot(int x, int y)
	{
		int min = 268435455;
		int min_index = -1;
		
		boolean isFindter = false;
		
		for( int i = 0; i < Game.k_MAX_STRUCTURES; i++ )
		{
			if( s_structures[i] != null && s_structures[i].m_nBuildingID == 500)
			{
				int d1 =  s_structures[i].m_x - x;
		        int d2 =  s_structures[i].m_y - y;
		        
		        int d = d1*d1 + d2*d2;
		        if (d < min)
		        {
		        	min	    = d;
		            min_index = i;
		        }
			}
		}

			
		if( min_index != -1 )
		{
			nextFarmFlotX = s_structures[min_index].m_x;
			nextFarmFlotY = s_structures[min_index].m_y;
			m_nNextFarmFlotArrayIndex = min_index;
			setInScreenCamera( s_structures[min_index].m_x, s_structures[min_index].m_y, s_structures[min_index].m_nBuildingSize );
			isFindter = true;
		}
		
		return isFindter;
	}

	
	/**
	 * Moves the camera by how far the object lies outside a margin: closer than 72 (36) pixels to
	 * the left (top) moves by that offset, beyond the width (height) less (size + 1) tiles moves
	 * by the excess.
	 */
	public void setInScreenCamera( int objX, int objY , int objSize )
	{
		int sizeX = (objSize+1)*72;
		int sizeY = (objSize+1)*36;
		
		int collsionScreenWidth = GLLibConfig.screenWidth-sizeX;
		int collsionScreenHeight = GLLibConfig.screenHeight-sizeY;
		
		int objViewX;
		int objViewY;
		
		if( Game.s_isZoomOut )
		{
			objViewX = objX/2 - Game.s_cameraX;
			objViewY = objY/2 - Game.s_cameraY;
		}
		else
		{
			objViewX = objX - Game.s_cameraX;
			objViewY = objY - Game.s_cameraY;
		}
			
	
		int moveX = 0;
		int moveY = 0;
		
		if( objViewX < 72 )
			moveX = objViewX;
		else if( objViewX > collsionScreenWidth )
			moveX = objViewX - collsionScreenWidth;
		
		if( objViewY < 36 )
			moveY = objViewY;
		else if( objViewY > collsionScreenHeight )
			moveY = objViewY - collsionScreenHeight;
			
		Game.MoveCamera( moveX, moveY );
	}
	
	/**
	 * After a plot is built, starts the next plot at the nearest free cell around it, or falls
	 * back to a screen-centre placement of the last building ID when none is found.
	 */
	public void setFarmFlotBuildState( Structure obj )
	{
		int nBldSize = obj.m_nBuildingSize;
		int m_nFirstBuildIsoMapIndex = getIsoMapIndex( obj.m_x, obj.m_y );
		
		int nRetIsoIndex;
		nRetIsoIndex = getNearPossibleBuildPoint( m_nFirstBuildIsoMapIndex, nBldSize );
		
		
		if( nRetIsoIndex != -1 )
		{
			int nNewX = nRetIsoIndex%66 , nNewY = nRetIsoIndex/66;
			
			int XX =  getIsoX2SX( nNewX, nNewY );
			int YY =  getIsoY2SY( nNewX, nNewY );
			
			// The point is already a cell position, so it is not snapped again.
			setBuildState( 500, XX, YY, false );		
			setInScreenCamera( XX, YY, nBldSize );
		}
		else {
			setBuildState( m_nPreBuildedBuildingID , -1, -1, true );
		}
	}
	
	/**
	 * Commits the placed building: instant ones (no build steps) are finished, and plots, category
	 * 5 buildings and roads then start another of the same kind while the player has money;
	 * buildings with steps enter state 2 instead.
	 */
	public void completeBuild()
	{
	
		if( m_pSelectedObj == null )
			return;
		
		m_isTutorialEnableCursor = false;
		
		if( m_pSelectedObj.m_nBuildingMaxStep == 0 )
		{
			switch( m_pSelectedObj.m_nBuildCategory )
			{
				case 5:	// Farm Flat
					
					// Category 5: plot or building on a plot.
					m_pSelectedObj.setState(6);
					
					Game.Build(m_pSelectedObj);
					Game.Buy( m_pSelectedObj.m_nBuildingID );

					if( m_pSelectedObj.m_nBuildingID == 500 )
					{
						Game.PlaySound( 10,1 );
					}
					else
					{
					  	//Remove Bottom m_pSelectedDownObj
					    m_pSelectedDownObj.releaseClass();
					    m_pSelectedDownObj = null;
					    
					    m_pSelectedObj.AddCleanBuff();
					    m_pSelectedObj.setState( 19 );
					    
					    Game.PlaySound( 10,1 );
					}
					
					if( Game.hasMoney( m_nPreBuildedBuildingID ) )
					{
					    if( m_pSelectedObj.m_nBuildingID == 500 )
					    {
					    	setFarmFlotBuildState( m_pSelectedObj );
					    }
					    else
					    {
					    	// The next one goes to the nearest remaining plot.
					    	if( findNearFarmPlot( m_pSelectedObj.m_x, m_pSelectedObj.m_y ) )
					        {
								m_pSelectedObj = null;
								setBuildState( m_nPreBuildedBuildingID, nextFarmFlotX, nextFarmFlotY, false );
					        }
							else
							{
								m_pSelectedObj = null;
								setState(0);	
							}
					    }
					 }
					 else
					 {
						 setState(0);	
					 }
					break;
					
				case 3:

					m_pSelectedObj.setState(6);
					
					Game.Build(m_pSelectedObj);
					Game.Buy( m_pSelectedObj.m_nBuildingID );
					
					Game.PlaySound( 10,1 );

					// Roads chain: another road starts through the screen-centre search.
					if( m_pSelectedObj.m_nBuildingID == 300 ) // ROAD
					{	
						m_nRoadPreX = -1;
						m_pSelectedObj = null;
						
						if( Game.hasMoney( m_nPreBuildedBuildingID ) )
						{ 
							setBuildState( m_nPreBuildedBuildingID, -1, -1, false );
						}
						else
							setState(0);	
					}
					else
					{
						setState(0);	
					}
					 			
					break;
					
				// Other instant categories call Game.Buy but not Game.Build.
				default:
					m_pSelectedObj.setState(6);
					Game.Buy( m_pSelectedObj.m_nBuildingID );
					
					Game.PlaySound( 10,1 );
					
					m_pSelectedObj = null;
					setState(0);	
					break;
			}		
		}
		else
		{ 
			// Buildings with steps start under construction in state 2.
			m_pSelectedObj.setState(2);
			
			Game.PlaySound( 10,1 );
			
			
			Game.Buy( m_pSelectedObj.m_nBuildingID );
			
			m_pSelectedObj = null;
			
			setState(0);	
		}
		
		checkAroundRoad();			
		checkAroundDecorBonus();
		
	}
	
	/**
	 * Discards an unconfirmed building: a road first lifts its grid entry, then the array slot
	 * named by m_nObjArrayIndex is emptied and the object released.
	 */
	public void cancelBuild()
	{
		if( m_pSelectedFarmFlat != null )
		{
			m_pSelectedFarmFlat = null;
		}
			
		if( m_pSelectedObj != null )
		{
			if( m_pSelectedObj.m_nBuildingID == 300 )
				setRoadDrawStateMove( m_pSelectedObj, false );

			s_structures[m_pSelectedObj.m_nObjArrayIndex] = null;
			m_pSelectedObj.releaseClass();
			m_pSelectedObj = null;
			
			checkAroundDecorBonus();
			setState(0);
		}
	}
	

	/**
	 * Same as cancelBuild for a structure being restored, without touching the preselected plot.
	 */
	public void cancelRestore() 
	{
		if( m_pSelectedObj != null )
		{
			if( m_pSelectedObj.m_nBuildingID == 300 )
				setRoadDrawStateMove( m_pSelectedObj, false );
			
			s_structures[m_pSelectedObj.m_nObjArrayIndex] = null;
			m_pSelectedObj.releaseClass();
			m_pSelectedObj = null;

			checkAroundDecorBonus();
			setState(0);
		}
	}

    /**
     * Cursor colour follows collision in states 1, 2 and 5, is always the free colour in state 0,
     * and the tutorial cursor is drawn on top.
     */
    public void paint(Graphics g)
    {
        switch (m_nState)
        {
        case 2:
            if (m_pSelectedObj != null)
                drawRectCursor(g, ISO_RECT_DRAW_FULL, m_bSelectedObjCollide ? ISO_RECT_DRAW_COLOR_COLLID : ISO_RECT_DRAW_COLOR_NO_COLLID);
            break;

        case 0:
            if (m_pSelectedObj != null)
                drawRectCursor(g, ISO_RECT_DRAW_FULL, ISO_RECT_DRAW_COLOR_NO_COLLID);
            break;

        default:
            break;

        case 1:
            if (m_pSelectedObj != null)
                drawRectCursor(g, ISO_RECT_DRAW_FULL, m_bSelectedObjCollide ? ISO_RECT_DRAW_COLOR_COLLID : ISO_RECT_DRAW_COLOR_NO_COLLID);
            break;

        case 5:
            if (m_pSelectedObj != null)
                drawRectCursor(g, ISO_RECT_DRAW_FULL, m_bSelectedObjCollide ? ISO_RECT_DRAW_COLOR_COLLID : ISO_RECT_DRAW_COLOR_NO_COLLID);
            break;
        }
        if (m_isTutorialEnableCursor)
            DrawStandardSelectCursor(g, m_nTutorialCursorX, m_nTutorialCursorY, f_RECT_CURSOR_MULTI * m_nTutorialCursorSize, ISO_RECT_DRAW_FULL, ISO_RECT_DRAW_COLOR_TUTORIAL);
    }

    /**
     * The cursor anchor is the object's left vertex, and the size is converted to DrawIsoRectangle
     * units.
     */
    public void setRectCursorXYSize(int absSX, int absSY, int buildingSize)
    {
        m_nRectCursorX = absSX;
        m_nRectCursorY = absSY;
        m_nRectCursorSize = f_RECT_CURSOR_MULTI * buildingSize;
    }

    public void drawRectCursor(Graphics g, int flag, int color)
    {
        DrawStandardSelectCursor(g, m_nRectCursorX, m_nRectCursorY, m_nRectCursorSize, flag, color);
    }

    /**
     * Draws five nested diamonds with extrude temp - 2 to temp + 2, darkest innermost, in one of
     * three five-shade palettes.
     */
    public static void DrawStandardSelectCursor(Graphics _g, int posX, int posY, int num_tiles, int draw_flags, int color)
    {
        final int colors[] = {
            0x0d8a0b, 0x2ea91a, 0x3cc326, 0x50e038, 0xadff9f
        };
        final int colorsWrong[] = {
            0xff2222, 0xff2222, 0xff2222, 0xff2222, 0xff2222
        };
        final int colorsTutorial[] = {
                0xff9000, 0xffb04b, 0xffd156, 0xffec8f, 0xffffc5
        };
        // pulsing extrusion: 1, 2, 1, 0 every 5 frames
        int tempFarme = m_frame_counter / 5;
        int temp = tempFarme % 4;
        if(temp > 1)
            temp = 2 - temp;
        temp++;

        if(color == ISO_RECT_DRAW_COLOR_NO_COLLID)
        {
            DrawIsoRectangle(_g, posX, posY, colors[0], num_tiles, temp - 2, draw_flags);
            DrawIsoRectangle(_g, posX, posY, colors[1], num_tiles, temp - 1, draw_flags);
            DrawIsoRectangle(_g, posX, posY, colors[2], num_tiles, temp, draw_flags);
            DrawIsoRectangle(_g, posX, posY, colors[3], num_tiles, temp + 1, draw_flags);
            DrawIsoRectangle(_g, posX, posY, colors[4], num_tiles, temp + 2, draw_flags);
        }
        else if(color == ISO_RECT_DRAW_COLOR_COLLID)
        {
            DrawIsoRectangle(_g, posX, posY, colorsWrong[0], num_tiles, temp - 2, draw_flags);
            DrawIsoRectangle(_g, posX, posY, colorsWrong[1], num_tiles, temp - 1, draw_flags);
            DrawIsoRectangle(_g, posX, posY, colorsWrong[2], num_tiles, temp, draw_flags);
            DrawIsoRectangle(_g, posX, posY, colorsWrong[3], num_tiles, temp + 1, draw_flags);
            DrawIsoRectangle(_g, posX, posY, colorsWrong[4], num_tiles, temp + 2, draw_flags);
        }
        else if(color == ISO_RECT_DRAW_COLOR_TUTORIAL)
        {
            DrawIsoRectangle(_g, posX, posY, colorsTutorial[0], num_tiles, temp - 2, draw_flags);
            DrawIsoRectangle(_g, posX, posY, colorsTutorial[1], num_tiles, temp - 1, draw_flags);
            DrawIsoRectangle(_g, posX, posY, colorsTutorial[2], num_tiles, temp, draw_flags);
            DrawIsoRectangle(_g, posX, posY, colorsTutorial[3], num_tiles, temp + 1, draw_flags);
            DrawIsoRectangle(_g, posX, posY, colorsTutorial[4], num_tiles, temp + 2, draw_flags);
        }
    }

    /**
     * Outlines a diamond whose left vertex is at (posX - 2 * extrude, posY), half-width num_tiles
     * * 18 + 2 * extrude and half-height num_tiles * 9 + extrude: num_tiles 4 with extrude 0 spans
     * 144 by 72 pixels; zoomed out, position and size are halved.
     */
    public static void DrawIsoRectangle(Graphics _g, int posX, int posY, int color, int num_tiles, int extrude, int draw_flags)
    {
        _g.setColor(color);

        posX -= extrude << 1;

        int ABSrcx = posX;
        int ABSdx = ((num_tiles * 36) >> 1) + (extrude << 1);
        int ABSdy = ((num_tiles * 18) >> 1) + extrude;
        int rcx = 0;
        int rcy = 0;

        if (!Game.s_isZoomOut)
        {
            rcx = ABSrcx - Game.s_cameraX;
            rcy = posY - Game.s_cameraY;
        }
        else
        {
            rcx = (ABSrcx) / 2 - Game.s_cameraX;
            rcy = (posY) / 2 - Game.s_cameraY;
            ABSdx /= 2;
            ABSdy /= 2;
        }

        if ((ISO_RECT_DRAW_UPPER & draw_flags) != 0)
        {
            // Draw upper-left side
            GLLib.DrawLine(_g, rcx - 1, rcy, rcx + ABSdx, rcy - ABSdy);
            // Draw upper-right side
            GLLib.DrawLine(_g, rcx + ABSdx, rcy - ABSdy, rcx + (ABSdx << 1), rcy);
        }

        if ((ISO_RECT_DRAW_LOWER & draw_flags) != 0)
        {
            // Draw lower-left side
            GLLib.DrawLine(_g, rcx - 1, rcy, rcx + ABSdx, rcy + ABSdy);
            // Draw lower-right side
            GLLib.DrawLine(_g, rcx + ABSdx, rcy + ABSdy, rcx + (ABSdx << 1), rcy);
        }
    }

    /**
     * Converts a pixel to an iso cell: isoX is (sX + 1 - startX) / 72 + (sY - startY) / 36
     * computed as one division by 1296 and truncated toward zero; with origin (S, T) the pixel (S,
     * T + 36) gives isoX 1 and isoY 0.
     */
    int getSX2IsoX(int sX, int sY)
    {

        int _X = (sX + 1 - m_nIsoStartX) * 18;
        int _Y = (sY - m_nIsoStartY) * 36;
        int isoX = (_X + _Y) / 1296;
        int isoY = (_Y - _X) / 1296;

        return isoX;
    }

    /**
     * Counterpart giving (dY - dX) / 1296, also truncated toward zero.
     */
    int getSY2IsoY(int sX, int sY)
    {

        int _X = (sX + 1 - m_nIsoStartX) * 18;
        int _Y = (sY - m_nIsoStartY) * 36;
        int isoX = (_X + _Y) / 1296;
        int isoY = (_Y - _X) / 1296;

        return isoY;
    }

    /**
     * Snapping is the identity, so every Snap conversion equals the plain one.
     */
    static int getIsoX2SnapIsoX(int isoX)
    {
        return isoX;
    }

    static int getIsoY2SnapIsoY(int isoY)
    {
        return isoY;
    }

    int getSX2SnapIsoX(int sX, int sY)
    {
        int isoX = getSX2IsoX(sX, sY);
        return getIsoX2SnapIsoX(isoX);
    }

    int getSY2SnapIsoY(int sX, int sY)
    {
        int isoY = getSY2IsoY(sX, sY);
        return getIsoY2SnapIsoY(isoY);
    }

    /**
     * Snaps to the left vertex of the cell: x = startX + (isoX - isoY) * 36 - 36 and y = startY +
     * (isoX + isoY) * 18 + 18, so cell (1, 0) maps to (S, T + 36), which converts back to the same
     * cell.
     */
    int getSX2SnapSX(int sX, int sY)
    {
        int snapX = getSX2SnapIsoX(sX, sY);
        int snapY = getSY2SnapIsoY(sX, sY);
        int returnSX = m_nIsoStartX + (snapX - snapY) * 36 - 36;
        int otherY = m_nIsoStartY + (snapX + snapY) * 18 + 18;

        return returnSX;
    }

    int getSY2SnapSY(int sX, int sY)
    {
        int snapX = getSX2SnapIsoX(sX, sY);
        int snapY = getSY2SnapIsoY(sX, sY);
        int otherX = m_nIsoStartX + (snapX - snapY) * 36 - 36;
        int returnSY = m_nIsoStartY + (snapX + snapY) * 18 + 18;

        return returnSY;
    }

    /**
     * Cell to pixel, the same point the snap functions return.
     */
    int getIsoX2SX(int isoX, int isoY)
    {
        int returnSX = m_nIsoStartX + (isoX - isoY) * 36 - 36;
        int otherY = m_nIsoStartY + (isoX + isoY) * 18 + 18;

        return returnSX;
    }

    int getIsoY2SY(int isoX, int isoY)
    {
        int otherX = m_nIsoStartX + (isoX - isoY) * 36 - 36;
        int returnSY = m_nIsoStartY + (isoX + isoY) * 18 + 18;

        return returnSY;
    }

    /**
     * Debug overlay drawn only when m_nDbgMode is non-zero: outlines every cell, marks its flag
     * with a coloured square and prints values chosen by the mode, skipping cells outside roughly
     * an 800 by 480 view.
     */
    public void dbgMap(Graphics graphics)
    {
        if (m_nDbgMode != 0)
        {

            int deltaX = 72;
            int deltaY = 36;
            final int width = 5;
            final int height = 5;
            if (Game.s_isZoomOut)
            {
                deltaX = 36;
                deltaY = 18;
            }
            int col_i = deltaX >> 1;
            int row_i = deltaY >> 1;
            graphics.setColor(0);
            int s_nMapImageWidth = GLLibPlayer.Tileset_GetLayerTileCountWidth(0) * 36;
            int s_nMapImageHeight = GLLibPlayer.Tileset_GetLayerTileCountHeight(0) * 18;

            int H_col_i = deltaX / 2;
            int H_row_i = deltaY / 2;

            graphics.setColor(0xff0000);
            int TY = m_nIsoStartY - Game.s_cameraY + H_row_i;
            int TX = m_nIsoStartX - Game.s_cameraX - H_col_i;

            if (Game.s_isZoomOut)
            {
                TY /= 2;
                TX /= 2;
            }

            GLLib.SetColor(0xff0000);
            // Rows advance half a tile down and left and columns half a tile down and right, the
            // iso layout of the grid.
            for (int row = 0; row < 66; row++)
            {
                int rcy = TY + (row * H_row_i);
                int rcx = TX - (row * H_col_i);

                for (int col = 0; col < 66; col++)
                {
                    if (rcx > (0 - 48) && rcx < (800) && rcy > (0 - 25) && rcy < (480))
                    {
                        GLLib.DrawLine(graphics, rcx, rcy, rcx + H_col_i, rcy - H_row_i);
                        GLLib.DrawLine(graphics, rcx, rcy, rcx + H_col_i, rcy + H_row_i);
                        int tileData = tileImageID[row][col];
                        int tileStatus = tileData & 0xff;
                        switch (tileStatus)
                        {
                            case 0:
                            {
                                break;
                            }
                            default:
                            {
                                GLLib.SetColor(0x888888);
                                GLLib.FillRect(rcx + col_i - width, rcy - height, width * 2, height * 2);
                                break;
                            }
                            case 1:
                            {
                                GLLib.SetColor(0xff0000);
                                GLLib.FillRect(rcx + col_i - width, rcy - height, width * 2, height * 2);
                                break;
                            }
                            case 2:
                            {
                                GLLib.SetColor(0x0000ff);
                                GLLib.FillRect(rcx + col_i - width, rcy - height, width * 2, height * 2);
                                break;
                            }
                            case 3:
                            {
                                GLLib.SetColor(0xff00ff);
                                GLLib.FillRect(rcx + col_i - width, rcy - height, width * 2, height * 2);
                                break;
                            }
                            case 4:
                            {
                                GLLib.SetColor(0x00ffff);
                                GLLib.FillRect(rcx + col_i - width, rcy - height, width * 2, height * 2);
                                break;
                            }
                            case 5:
                            {
                                GLLib.SetColor(0xff00);
                                GLLib.FillRect(rcx + col_i - width, rcy - height, width * 2, height * 2);
                                break;
                            }
                            case 6:
                            {
                                GLLib.SetColor(0x000000);
                                GLLib.FillRect(rcx + col_i - width, rcy - height, width * 2, height * 2);
                                break;
                            }
                            case 7:
                            {
                                GLLib.SetColor(0xff0000);
                                GLLib.FillRect(rcx + col_i - width, rcy - height, width * 2, height * 2);
                                break;
                            }
                            case 8:
                            {
                                GLLib.SetColor(0x000000);
                                GLLib.FillRect(rcx + col_i - width, rcy - height - 10, width * 2, height * 2);
                                break;
                            }

                        }

                        GLLib.SetColor(0xffffff);

                        switch (m_nDbgMode)
                        {
                            case 1:
                            {
                                int objIndex = (tileData >> 16) & 0xffff;
                                GLLib.DrawString("" + (objIndex), rcx + 10, rcy + 7,
                                        Graphics.LEFT | Graphics.BASELINE);
                                if (!Game.s_isZoomOut)
                                {
                                    int snapMapIndex = getSnapIsoMapIndex(rcx + Game.s_cameraX, rcy + Game.s_cameraY);
                                    GLLib.DrawString("" + snapMapIndex, rcx + col_i, rcy - row_i + 7 - 3,
                                            Graphics.TOP | Graphics.HCENTER);

                                    int coordX = (tileData >> 8) & 0xff;
                                    GLLib.DrawString("," + coordX, rcx + col_i, rcy + 7,
                                            Graphics.BASELINE | Graphics.HCENTER);
                                    int coordY = (tileData) & 0xff;
                                    GLLib.DrawString("," + coordY, rcx + deltaX - 10, rcy + 7,
                                            Graphics.BASELINE | Graphics.RIGHT);
                                }
                                break;
                            }
                            case 2:
                            {
                                int snapMapIndex = getSnapIsoMapIndex(rcx + Game.s_cameraX, rcy + Game.s_cameraY);
                                GLLib.DrawString("" + snapMapIndex, rcx + col_i, rcy - row_i + 7 - 3,
                                        Graphics.TOP | Graphics.HCENTER);
                                if (!Game.s_isZoomOut)
                                {
                                    GLLib.DrawString("" + (rcx + Game.s_cameraX), rcx + 10, rcy + 7,
                                            Graphics.LEFT | Graphics.BASELINE);

                                    GLLib.DrawString("," + (rcy + Game.s_cameraY), rcx + deltaX - 10, rcy + 7,
                                            Graphics.BASELINE | Graphics.RIGHT);
                                }
                                break;
                            }
                            case 3:
                            {
                                int snapMapIndex = getSnapIsoMapIndex(rcx + Game.s_cameraX, rcy + Game.s_cameraY);
                                GLLib.DrawString("" + snapMapIndex, rcx + col_i, rcy - row_i + 7 - 3,
                                        Graphics.TOP | Graphics.HCENTER);
                                if (!Game.s_isZoomOut)
                                {
                                    int snapT = getSX2IsoX(rcx + col_i + Game.s_cameraX, rcy - row_i
                                            + Game.s_cameraY + 1);
                                    int snapT2 = getSY2IsoY(rcx + col_i + Game.s_cameraX, rcy - row_i
                                            + Game.s_cameraY + 1);
                                    GLLib.DrawString("" + snapT, rcx + 10, rcy + 7,
                                            Graphics.LEFT | Graphics.BASELINE);

                                    GLLib.DrawString("," + snapT2, rcx + deltaX - 10, rcy + 7,
                                            Graphics.BASELINE | Graphics.RIGHT);
                                }
                                break;
                            }
                        }

                    }
                    rcy += row_i;
                    rcx += col_i;
                    GLLib.SetColor(0xff0000);
                }
            }
        }
    }
    /**
     * Map index isoY * 66 + isoX, or -1 outside the grid; the same as getSnapIsoMapIndex since
     * snapping is the identity.
     */
    int getIsoMapIndex(int screenABSX, int screenABSY)
    {
        int isoX = getSX2IsoX(screenABSX, screenABSY);
        int isoY = getSY2IsoY(screenABSX, screenABSY);

        if ((isoX < 0) || (isoY < 0) || (isoX >= 66) || (isoY >= 66))
        {
            return -1;
        }

        return isoY * 66 + isoX;
    }

    int getSnapIsoMapIndex(int screenABSX, int screenABSY)
    {
        int snapX = getSX2SnapIsoX(screenABSX, screenABSY);
        int snapY = getSY2SnapIsoY(screenABSX, screenABSY);

        if ((snapX < 0) || (snapY < 0) || (snapX >= 66) || (snapY >= 66))
        {
            return -1;
        }

        return snapY * 66 + snapX;
    }

    /**
     * Returns -1 both for an empty cell and an off-grid point; getIsoMapDataReal returns the raw 0
     * for empty cells.
     */
    int getIsoMapData(int screenABSX, int screenABSY)
    {
        int snapMapIndex = getSnapIsoMapIndex(screenABSX, screenABSY);
        int returnData = 0;
        if (snapMapIndex < 0)
        {
            return -1;
        }
        else
        {
            returnData = tileImageID[snapMapIndex / 66][snapMapIndex % 66];
            if (returnData == 0)
            {
                return -1;
            }
        }

        return returnData;
    }

    int getIsoMapData(int snapMapIndex)
    {
        int returnData = 0;
        if (snapMapIndex < 0 || snapMapIndex >= 4356)
        {
            return -1;
        }
        else
        {
            returnData = tileImageID[snapMapIndex / 66][snapMapIndex % 66];
            if (returnData == 0)
            {
                return -1;
            }
        }

        return returnData;
    }

    /**
     * Raw value: 0 for empty, -1 only off the grid.
     */
    int getIsoMapDataReal(int snapMapIndex)
    {
        int returnData = -1;
        if (snapMapIndex < 0 || snapMapIndex >= 4356)
        {
            returnData = -1;
        }
        else
        {
            returnData = tileImageID[snapMapIndex / 66][snapMapIndex % 66];

        }

        return returnData;
    }

    /**
     * Low byte flag, or -1 for an empty or off-grid cell.
     */
    int getIsoMapDataFlag(int snapMapIndex)
    {
        int data = getIsoMapData(snapMapIndex);
        if (data == -1)
        {
            return -1;
        }
        else
        {
            return (data & 0xff);
        }
    }

    /**
     * Off the grid counts as blocked; an empty cell, or one with only upper bits set, counts as
     * free.
     */
    boolean getIsoMapDataFlagCollison(int snapMapIndex)
    {
        int data = getIsoMapDataReal(snapMapIndex);
        if (data == -1)
        {
            return true;
        }
        else
        {
            return ((data & 0xff) != 0);
        }
    }

    /**
     * Part number from bits 8 to 15; a cell holding only flag 8 gives -1.
     */
    int getIsoMapDataPos(int snapMapIndex)
    {
        int data = getIsoMapData(snapMapIndex);

        if (data == -1 || data == 8)
        {
            return -1;
        }
        else
        {
            return ((data >> 8) & 0xff);
        }
    }

    /**
     * Slot index from the upper 16 bits; -1 for an empty or off-grid cell or one holding only flag
     * 8.
     */
    int getIsoMapDataObjIndex(int screenABSX, int screenABSY)
    {
        int data = getIsoMapData(screenABSX, screenABSY);
        if (data == -1 || data == 8)
        {
            return -1;
        }
        else
        {
            return ((data >> 16) & 0xffff);
        }
    }

    int getIsoMapDataObjIndex(int snapMapIndex)
    {
        int data = getIsoMapData(snapMapIndex);
        if (data == -1 || data == 8)
        {
            return -1;
        }
        else
        {
            return ((data >> 16) & 0xffff);
        }
    }

    /**
     * Items can be clicked only in state 0.
     */
    boolean IsItemClickable()
    {
        return m_nState == 0;
    }

    /**
     * clazz is not used; the lookup goes through Utils.getResourceAsStream.
     */
    public static final InputStream GetResourceAsStream(Class clazz, String res)
    {
        return Utils.getResourceAsStream(res);
    }
}
