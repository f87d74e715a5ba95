package com.solsatra.android.GAND.GloftCITY.S480x320;

public class StructureManager {
	static GLLibPlayer s_RewardIcons;
	public static byte[] m_pFriendCityLevel = new byte[16];
	public static byte[][] m_pFriendCityData = new byte[16][];
	static ASprite s_smallRoad;
	Structure[] s_structures = new Structure[Game.k_MAX_STRUCTURES];
	Structure[] s_structuresSpritePriority = new Structure[Game.k_MAX_STRUCTURES];

	static public boolean m_bSelectedObjCollide;

	static int k_MAX_STORE = 11;

	public boolean m_isPressedObj = false;

	int m_nPreBuildedBuildingID;

	public static ODSData s_BuildingUpgradeData;
	public static int[][] s_BuildingsValuse;
	public static byte[] tempBuf;

	static int m_nStoredObjCnt = 0;
	static int[] s_storeData = new int[k_MAX_STORE];
	static byte[] s_storeDataMinigameFlag = new byte[k_MAX_STORE];

	static ASprite s_sprBuild;

	public int m_pSpriteCnt[] = new int[317];
	long m_nPreTouchPointPushedTime;
	int[] m_nPreTouchPointX = new int[1];
	int[] m_nPreTouchPointY = new int[1];

	static int m_nDbgMode = 0;

	public static int ISO_RECT_DRAW_COLOR_NO_COLLID = 0;
	public static int ISO_RECT_DRAW_COLOR_COLLID = 1;
	public static int ISO_RECT_DRAW_COLOR_TUTORIAL = 2;

	public static int ISO_RECT_DRAW_UPPER = 0x1;
	public static int ISO_RECT_DRAW_LOWER = 0x2;

	public static int ISO_RECT_DRAW_FULL = ISO_RECT_DRAW_UPPER | ISO_RECT_DRAW_LOWER;

	int m_nRectCursorX;
	int m_nRectCursorY;
	public int m_nRectCursorSize;
	public static int f_RECT_CURSOR_MULTI = 2;

	boolean m_isTutorialEnableTouch = false;
	int m_nTutorialEnableTouchID = -1;
	int m_nToturialBuildingX;
	int m_nTutorialBuildingY;
	int m_nToturialBuildingMode;

	boolean m_isTutorialEnableCursor = false;
	int m_nTutorialCursorX;
	int m_nTutorialCursorY;
	int m_nTutorialCursorSize;

	int m_nState;
	int m_nPreState;

	int m_nTouchSnapX;
	int m_nTouchSnapY;
	int m_nNowTouchedIsoX;
	int m_nNowTouchedIsoY;
	int m_nPreTouchedIsoX;
	int m_nPreTouchedIsoY;
	int m_nRoadPreX;
	int m_nRoadPreY;

	boolean[] m_isHaveRoad = new boolean[4];

	Structure[] m_pChangedFrameOjb = new Structure[20];
	int[] m_npChangedPreFrame = new int[20];
	int[] m_npChangedFrameObjPos = new int[20];

	static ASprite s_PlayerPlant;

	public int m_pFrameSolid[] = new int[8];
	public int m_pFrameDot[] = new int[8];

	Structure m_pSelectedFarmFlat;

	int m_nCityID;

	int nextFarmFlotX;
	int nextFarmFlotY;
	int m_nNextFarmFlotArrayIndex;

	int m_nIsoStartX;
	int m_nIsoStartY;

	static boolean m_isFirstFrinedCityHelp = false;
	static boolean m_isFirstLevelUp = false;

	int[][] tileImageID;

	public static int m_pos = 0;
	public static int bufLen = 0;

	int m_mapGameTileWidth;
	int m_mapGameTileHeight;

	// 확장맵 정보 (4x4)
	static byte[][] m_pExtensionMiniMap = new byte[4][4];

	int m_nLastBuildIsoMapIndex;
	int m_nFirstBuildIsoMapIndex;

	public Structure m_pSelectedObj;
	public Structure m_pPreSelectedObj;
	public Structure m_pSelectedDownObj;

	public int m_nSelectedObjFirstX;
	public int m_nSelectedObjFirstY;

	int m_nFriendCityCurrentLevel;

	public int m_nRetValX;
	public int m_nRetValY;

	// 스크롤링 처리에 관한 전역변수
	int m_nCameraSpeedX;
	int m_nCameraSpeedXInc;
	long m_nCameraSpeedXIncTime;

	int m_nCameraSpeedY;
	int m_nCameraSpeedYInc;
	long m_nCameraSpeedYIncTime;

	int horizonScrollState;
	int verticalScrollState;

	boolean m_IsDraged;
	int m_nDragedMaxX;
	int m_nDragedMinX;
	int m_nDragedMaxY;
	int m_nDragedMinY;

	static int m_frame_counter;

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
		tileImageID = new int[66][66];
		if (isloadExtension) {
			loadExtension(Game.s_currentSlot);
			Game.completeExtension();
		}
		// Only city 10000 builds its buildable-area map from the player's own map data.
		if (m_nCityID == 10000) {
			setIsoMapEnableBuild(Game.s_nHorizonTileLen, Game.s_nVerticalTileLen, Game.m_pMyMap);
		}
		initSpriteCnt();
		init();
	}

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

	public static void initFriendCityData() {
		int i = 0;
		for (i = 0; i < 16; i++) {
			m_pFriendCityData[i] = null;
		}
	}

	public void tutorialEnableTouchBuildingId(int buildingId, int sX, int sY, int mode) {
		// 기능.
		// - 해당 건물 을 지을 경우 조작 할수 있도록 해준다.

		m_nToturialBuildingMode = mode;

		m_isTutorialEnableTouch = true;
		m_nToturialBuildingX = getSX2SnapSX(sX, sY);
		m_nTutorialBuildingY = getSY2SnapSY(sX, sY);
		m_nTutorialEnableTouchID = buildingId;

		if (2 == mode) {
			if (buildingId >= 0) {
				int catId = buildingId / 100;
				int subId = buildingId % 100;
				// The tutorial ID is converted from the category*100 + sub form to the table row;
				// column 24 is used as the cursor size. A negative ID keeps the previous size.
				m_nTutorialCursorSize = StructureManager.getAttribute(catId * 50
						+ subId, 24);
			}

			// Tutorial -> Lock And Eff Pos Set
			int effx = ((sX + (m_nTutorialCursorSize * 72 >> 1)));
			int effy = ((sY - (m_nTutorialCursorSize * 36 >> 1)) - 36);
			Game.Set_LockMap_EffectPosition(effx, effy);
		}
	}

	public static void findExtensionMapPosition(int[][] startx, int[][] starty, int gamewidth, int gameheight,
			byte[] map) {
		 int i, j;
		// 4x4 맵의 위치 반환

		int nStartPosX = 0;
		int nStartPosY = 0;
		// If no cell equals 1, the start stays at (0, 0) and the grid is still filled from there.
		for (i = 0; i < map.length; i++) {

			if (map[i] == 1) {
				nStartPosX = i % gamewidth;
				// The start row is taken 16 tiles above the first cell marked 1, so the 4x4 grid
				// of 8-tile blocks is anchored from that cell.
				nStartPosY = (i / gamewidth) - 16;
				break;
			}
		}

		for (i = 0; i < 4; i++) {
			// Each grid row steps 8 tiles down in Y and 8 tiles left in X, and each column steps 8
			// right and 8 down, so the blocks follow the isometric diagonals. For example, with a
			// start of (20, 4), block [1][2] begins at x = 20 - 8 + 16 = 28, y = 4 + 8 + 16 = 28.
			int nStartPosYByLoop = nStartPosY + (i * 8);
			int nStartPosXByLoop = nStartPosX - (i * 8);
			for (j = 0; j < 4; j++) {
				starty[i][j] = nStartPosYByLoop + (j * 8);
				startx[i][j] = nStartPosXByLoop + (j * 8);
			}
		}

		return;
	}

	public static void extensionMap(int startTileCountX, int startTileCountY, int tilecountwidth, int tilecountheight,
			byte[] futureBuyAreaMap) {

		int locatedIndex = (startTileCountY * tilecountwidth) + startTileCountX;
		int maxY = 8;
		int maxYPlus = maxY + 1;
		// Seventeen rows are walked: even rows hold 8 tiles and odd rows hold 9, giving the
		// diamond outline of one expansion block.
		int maxHeight = 16 + 1;
		int nextYPosU = startTileCountY;
		int nextXPosU = startTileCountX;

		// 구매가능사각형의 11시 방향 타일 한개로 마름모 확장가능맵을 그린다(홀 짝 줄에 따라 x축 다름)
		for (int h = 0; h < maxHeight; h++) {
			int maxx = 0;
			if (h % 2 == 0) {
				maxx = maxY;
			} else {
				maxx = maxYPlus;
			}

			// Every two rows move the row start one tile down, and every odd row moves it one tile
			// left, so odd rows begin half a step wider.
			int nextYPos = nextYPosU + (h / 2);
			int nextXPos = nextXPosU - ((h + 1) / 2);
			int savedX = nextXPos;
			int savedY = nextYPos;

			for (int w = 0; w < maxx; w++) {
				// Edge cells that still hold 5 are turned into a border code (1 top, 4 bottom, 2
				// left, 3 right). Any other value except that same border code is cleared to 0, as
				// are all interior cells. The indices are not range-checked, so the diamond must
				// lie inside the map.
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
				savedX++;
				savedY++;
			}
		}
	}

	public void tutorialDisableTouchBuildingID() {
		m_isTutorialEnableTouch = false;
	}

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

	public void initPreTouchPoint() {
		// 스크롤에 포인트가 필요한 이벤트.
		m_nPreTouchPointPushedTime = 0;

		for (int i = 0; i < 1; i++) {
			m_nPreTouchPointX[i] = -1;
			m_nPreTouchPointY[i] = -1;
		}
	}

	public void pushPreTouchPoint(int sX, int sY) {
		// A point is recorded at most once every 50 time units. The history holds one entry, so
		// the shift loop never runs.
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
	 * Returns -1 when no point has been pushed since initPreTouchPoint.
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

	public static void loadExtension(int currentSlot) {
		String filename = new StringBuffer().append("extensionsave").append(currentSlot).toString();
		// If the slot has no saved data, the mini map keeps its current contents.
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
	 * A new city starts with only the central 2x2 blocks of the 4x4 expansion map owned.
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
	 * Returns true while any block is still not owned, and false once all 16 are owned.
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

	public static void saveExtension(int currentSlot) {
		// The save format is 16 bytes, row by row, matching the order loadExtension reads.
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

	public void checkUpgrade(Structure obj) {
		int currLevel = 0;
		int currentMin = (int) (Game.s_elapseTime / 1000 / 60);

		// Collecting income within the level's time window (column 2, in minutes) adds points from
		// column 4, capped at the level-4 threshold. Collecting later removes points from column
		// 5, floored at 0.
		if (currentMin - obj.m_nIncomCompletMinTime <= s_BuildingUpgradeData.m_Data[obj.m_nLevel][2]) {
			obj.m_nLevelPoint += s_BuildingUpgradeData.m_Data[obj.m_nLevel][4];
			if (obj.m_nLevelPoint > s_BuildingUpgradeData.m_Data[4][1])
				obj.m_nLevelPoint = s_BuildingUpgradeData.m_Data[4][1];
		} else {
			obj.m_nLevelPoint -= s_BuildingUpgradeData.m_Data[obj.m_nLevel][5];
			if (obj.m_nLevelPoint < 0)
				obj.m_nLevelPoint = 0;
		}

		// The level becomes the highest row whose threshold (column 1) has been reached, plus one,
		// capped at 4. Because of this scan, rows 0 to 4 of the upgrade table must exist.
		for (int i = 0; i < 5; i++) {
			if (obj.m_nLevelPoint >= s_BuildingUpgradeData.m_Data[i][1])
				currLevel = i + 1;
		}
		if (currLevel > 4)
			currLevel = 4;

		// Upgrade and downgrade each play a different level animation, and only an upgrade plays
		// the level-up sound.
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

	public static void loadHouseOdsValuses() {
		// The table is loaded once; later calls keep the existing data.
		if (s_BuildingsValuse == null) {
			s_BuildingsValuse = new int[400][];
			ODSData tempHouseValues = new ODSData();
			tempHouseValues = tempHouseValues.loadODSData("/7", 0);
			sortHouseValue(tempHouseValues, s_BuildingsValuse);
		}
	}

	public static void loadBuildingUpgradeData() {
		if (s_BuildingUpgradeData == null) {
			ODSData tempBuildUpgradeData = new ODSData();
			s_BuildingUpgradeData = tempBuildUpgradeData.loadODSData("/7", 13);
		}
	}

	public static void dbg(String str) {
	}

	public static int getAttribute(int verticalIndexs, int horizonIndex) {
		int retVal = -1;

		// Out-of-range rows or columns and missing rows return -1 instead of throwing. A negative
		// index is not guarded.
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
	 * Counts the entries in a category whose columns 0 and 1 are both 1.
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

			// Building IDs are packed as category*100 + sub, and rows are stored at category*50 +
			// sub. For example, ID 305 goes to slot 155. A category of 8 or more, or a sub of 50
			// or more, is only logged, so it can overwrite another slot or fall outside the
			// 400-entry table.
			int now = houseCategorySub + houseCategory * (400 / 8);
			out[now] = in.m_Data[i];
		}
	}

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

	void setObjInfo() {

		for (int i = 0; i < Game.k_MAX_STRUCTURES; i++) {
			if (s_structures[i] == null)
				continue;
			int idx = getSnapIsoMapIndex(s_structures[i].m_x,
					s_structures[i].m_y);
			if (idx < 0) {
				continue;
			}
			int tmp = getIsoMapDataFlag(idx);

			// A structure on a tile flagged 8 is marked as in an impossible build area and is not
			// written into the tile map. Otherwise its footprint is stamped with a tile code
			// chosen by its state, category and ID.
			if (8 == tmp)
			{
				s_structures[i].m_isImpossibleBuildArea = true;
			} else {
				s_structures[i].m_isImpossibleBuildArea = false;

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

		// The road drawing state is refreshed after all footprints are written, so it sees the
		// final tile map.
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

	public int getMapValue(int offset, int x, int y) {

		int retVal = -1;
		int idx = getSnapIsoMapIndex(x, y);

		if (idx >= 0) {
			// Offsets 0 to 4 map to neighbour directions 16, 2, 3, 0 and 1. Any other offset, or
			// an off-map position, returns -1.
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
}
