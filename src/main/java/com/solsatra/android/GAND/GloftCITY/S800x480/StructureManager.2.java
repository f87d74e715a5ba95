package com.solsatra.android.GAND.GloftCITY.S800x480;

public class StructureManager
{
	static ASprite s_sprBuild = null;
	static ASprite s_PlayerPlant;
	static GLLibPlayer s_RewardIcons;
	static ASprite s_smallRoad;
	
	int m_nState;
	int m_nPreState;
	
	int m_nFriendCityCurrentLevel = 0;
	
	public Structure m_pSelectedObj;

	Structure[]		s_structures = new Structure[Game.k_MAX_STRUCTURES];
	int[]		m_nPreTouchPointX = new int[1];
	int[]		m_nPreTouchPointY = new int[1];
	long		m_nPreTouchPointPushedTime	= 0;
	
	public void pushPreTouchPoint(int x, int y) {
		
		// Pushes are throttled: a new point is taken only when more than 50 ms of
		// Game.s_updateTime have passed since the last accepted one. Calls inside that window are
		// dropped, not queued.
		if (m_nPreTouchPointPushedTime + 50L >= Game.s_updateTime) {
			return;
		}

		m_nPreTouchPointPushedTime	= Game.s_updateTime;

		// The history holds a single slot, so this shift loop runs zero times. Only the newest
		// point is kept.
		for (int i = 0; i < 1 - 1; i++) {
			m_nPreTouchPointX[i] = m_nPreTouchPointX[i + 1];
			m_nPreTouchPointY[i] = m_nPreTouchPointY[i + 1];
		}

		m_nPreTouchPointX[1 - 1] = x;
		m_nPreTouchPointY[1 - 1] = y;
	}
	
	/**
	 * Reads the stored point without clearing it, so repeated calls return the same value. Returns
	 * -1 when the slot holds -1.
	 */
	public int popPreTouchPointX()
	{
		int ret = -1;
		
		for ( int i=0 ; i<1 ; i++)
		{
			if (m_nPreTouchPointX[i] != -1)
			{
				ret =m_nPreTouchPointX[i]; 
				break;
			}
		}
		return ret;
	}
	
	public int popPreTouchPointY()
	{
		int ret = -1;
		
		for ( int i=0 ; i<1 ; i++)
		{
			if (m_nPreTouchPointY[i] != -1)
			{
			 	ret =m_nPreTouchPointY[i]; 
				break;
			}
		}
		return ret;
	}	
	
	static byte[][] m_pExtensionMiniMap;
	
	/**
	 * Restores the 4x4 minimap row by row (y outer, x inner), 16 bytes in the order saveExtension
	 * writes them. When no record exists the map is left as it is. m_pExtensionMiniMap must
	 * already be allocated as 4x4.
	 */
	public static void loadExtension(int id) {
		

		int pos = 0;
		byte[] buffer = GLLib.Rms_Read("extensionsave" + id);
		
		if(buffer != null ) {
				
			for(int y = 0 ; y < 4 ; y++  ) {
				for(int x = 0 ; x < 4 ; x++  ) {
				
					m_pExtensionMiniMap[y][x] = GLLib.Mem_GetByte(buffer, pos++);
				} 
			}
				
		}
	}
	
	/**
	 * Clears every cell, then marks the centre 2x2 block as extended.
	 */
	static void initExtensionMap() {
		
		
		for(int y = 0 ; y < 4 ; y++  ) {
			for(int x = 0 ; x < 4 ; x++  ) 
				m_pExtensionMiniMap[y][x] = 0;
			}
		
		//extension center  position default 1
		m_pExtensionMiniMap[1][1] = 1;
		m_pExtensionMiniMap[1][2] = 1;
		m_pExtensionMiniMap[2][1] = 1;
		m_pExtensionMiniMap[2][2] = 1;
		
		
		
	}
	
	// true while some cell of the extension minimap is not yet extended
	static boolean checkPossibleExtension() {
		
		for(int y = 0; y < 4 ; y++) {
			for(int x = 0; x < 4 ; x++){
				if(m_pExtensionMiniMap[y][x] != 1) { 
					return true;
				}
			}
		}
		
		return false;
		
	}
	
	/**
	 * Writes the map in the same y-major order that loadExtension reads. A failed write is only
	 * printed, so the caller never learns of it.
	 */
	public static void saveExtension(int id) {
		
	
		byte[] buffer = new byte[16];
		int pos = 0;
		
		for(int y = 0 ; y < 4 ; y++  ) {
			for(int x = 0 ; x < 4 ; x++  ) {
			
				pos = GLLib.Mem_SetByte(buffer, pos, m_pExtensionMiniMap[y][x]);
			}
		}

		try {
			GLLib.Rms_Write("extensionsave" + id, buffer);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Adjusts level points by the time elapsed, in minutes, since m_nIncomCompletMinTime. Inside
	 * the row's window (column 2), points rise by column 4 and are capped at row 4's threshold.
	 * Otherwise they fall by column 5, with a floor of 0.
	 */
	public void checkUpgrade(Structure obj) {
		int tempLevel = 0;
		int CurTime_Min = (int)(Game.s_elapseTime/1000L/60L);
		
		GLLib.Dbg("1 obj.m_nLevelPoint:"+ obj.m_nLevelPoint + " lvel:"+ obj.m_nLevel  );
		if (CurTime_Min - obj.m_nIncomCompletMinTime <= s_BuildingUpgradeData.m_Data[obj.m_nLevel][2]) {
			obj.m_nLevelPoint += s_BuildingUpgradeData.m_Data[obj.m_nLevel][4];
			if (obj.m_nLevelPoint > s_BuildingUpgradeData.m_Data[4][1])
				obj.m_nLevelPoint = s_BuildingUpgradeData.m_Data[4][1];
		}
		else {
			obj.m_nLevelPoint -= s_BuildingUpgradeData.m_Data[obj.m_nLevel][5];
			if(obj.m_nLevelPoint <0) obj.m_nLevelPoint = 0;
		}
		
		GLLib.Dbg("2 obj.m_nLevelPoint:"+ obj.m_nLevelPoint + " lvel:"+ obj.m_nLevel +"tempLvel:"+tempLevel );

		// The level is i+1 for the last row whose column-1 threshold is met. With ascending
		// thresholds, points between the row 2 and row 3 thresholds give level 3. Row 4 would give
		// 5, so the level is clamped to 4.
		for (int i = 0; i < 5; i++) {
			if (obj.m_nLevelPoint >= s_BuildingUpgradeData.m_Data[i][1])
				tempLevel = i + 1;
		}
		if (tempLevel > 4)
			tempLevel = 4;
		
		GLLib.Dbg("3 obj.m_nLevelPoint:"+ obj.m_nLevelPoint + " lvel:"+ obj.m_nLevel +"tempLvel:"+tempLevel );
		
		if (tempLevel > obj.m_nLevel) {
			
			GLLib.Dbg("4 obj.m_nLevelPoint:"+ obj.m_nLevelPoint + " lvel:"+ obj.m_nLevel +"tempLvel:"+tempLevel );
			
			// Game.Upgrade receives the old level, so it must run before m_nLevel is overwritten.
			// The sound plays only when a building goes up a level.
			Game.Upgrade(obj, obj.m_nLevel, tempLevel);
			obj.m_nLevel = tempLevel;
			obj.setLevelAnim(1);
			Game.PlaySound(12,1);
		
		} else if (tempLevel < obj.m_nLevel) {
			
			GLLib.Dbg("5 obj.m_nLevelPoint:"+ obj.m_nLevelPoint + " lvel:"+ obj.m_nLevel +"tempLvel:"+tempLevel );
			Game.Upgrade(obj, obj.m_nLevel, tempLevel);
			obj.m_nLevel = tempLevel;
			obj.setLevelAnim(2);			
		}
	}

	// about ODS information of Houses
	public static int[][]	s_BuildingsValuse;

	public static ODSData s_BuildingUpgradeData;

	
	/**
	 * The table has 400 slots: 8 categories of 50 sub-ids each. A row with totID 312 lands in slot
	 * 3*50+12 = 162. Loading happens only once, while the table is still null.
	 */
	public static void loadHouseOdsValuses() {
		if (s_BuildingsValuse == null) {

			s_BuildingsValuse = new int[400][];
			ODSData houseODSData = new ODSData().loadODSData("/9", 0);
			sortHouseValue(houseODSData, s_BuildingsValuse);
		}
	}

	public static void loadBuildingUpgradeData() {

		if (s_BuildingUpgradeData == null) {
			s_BuildingUpgradeData = new ODSData().loadODSData("/9", 13);
		}
	}

	public static void dbg(String var) {
	}

	/**
	 * Returns -1 when the row is missing or the column is past its end. Negative indexes are not
	 * checked.
	 */
	public static int getAttribute(int vertical_indexs, int horizon_indexs) {

		int vlaues = -1;
		if (vertical_indexs < s_BuildingsValuse.length && s_BuildingsValuse[vertical_indexs] != null
				&& horizon_indexs < s_BuildingsValuse[vertical_indexs].length) {
			vlaues = s_BuildingsValuse[vertical_indexs][horizon_indexs];
		} else {
			dbg(" getAttribute  verticalIndexs data don't  exist :" + vertical_indexs);
		}
		return vlaues;
	}

	/**
	 * Counts the rows in the category whose columns 0 and 1 both equal 1.
	 */
	static int getMaxCategorySubLen(int categoryID) {
		int retVal = 0;

		for (int i = 0; i < 50; i++) {
			if (s_BuildingsValuse[categoryID * 50 + i] != null
					&& s_BuildingsValuse[categoryID * 50 + i][0] == 1
					&& s_BuildingsValuse[categoryID * 50 + i][1] == 1) {
				retVal++;
			}
		}
		return retVal;
	}

	static int getHouseValuseByID(int totID, int nPos) {
		int nRet = -1;
		// totID packs the category in the hundreds and the sub-id below, e.g. 312 means category
		// 3, sub-id 12.
		int categoryID = totID / 100;
		int categorySubID = totID % 100;
		nRet = (s_BuildingsValuse[categoryID * 50 + categorySubID] != null) ? s_BuildingsValuse[categoryID
				* 50 + categorySubID][nPos]
				: -1;
		return nRet;
	}

	static int getHouseValuse(int categoryID, int categorySubID, int nPos) {
		int nRet = -1;
		nRet = (s_BuildingsValuse[categoryID * 50 + categorySubID] != null) ? s_BuildingsValuse[categoryID
				* 50 + categorySubID][nPos]
				: -1;
		return nRet;
	}

	public static void sortHouseValue(ODSData pDSData, int[][] BuildingValuse) {

		for (int i = 0; i < pDSData.m_nRowLen; i++) {

			int totID = pDSData.m_Data[i][4];

			int categoryID = totID / 100;
			// Out-of-range ids are only logged. A category of 8 or more then goes past the 400
			// slots. A sub-id of 50 or more writes into the next category's slots.
			if (categoryID >= 8) {
				GLLib.Dbg("*********************** ODS Data have Over categoryID");
			}
			int categorySubID = totID % 100;
			if (categorySubID >= 50) {
				GLLib.Dbg("*********************** ODS data have over categorySubID");
			}
			BuildingValuse[categoryID * 50 + categorySubID] = pDSData.m_Data[i];
		}
	}

	public void init() {

		if (s_PlayerPlant == null) {
			s_PlayerPlant = Game.loadSprite(317);
		}

		if (s_RewardIcons == null) {
		    s_RewardIcons = Game.loadSpritePlayer(184);
		}

		if (s_smallRoad == null) {
			s_smallRoad = Game.loadSprite(227);
		}

		if (s_sprBuild == null) {
			s_sprBuild = Game.loadSprite(198);
		}

		setState(0);

	}

	/**
	 * m_nPreState keeps the state being left. State 0 also drops the current selection.
	 */
	void setState(int state) {
		m_nPreState = m_nState;
		m_nState = state;

		switch (m_nState) {
		case 0:
			m_pSelectedObj = null;
			break;
		default:
			break;
		}
	}

	/**
	 * Writes every placed structure's footprint into the iso map. Structures off the map are
	 * skipped. Those on flag-8 tiles are only marked and write nothing.
	 */
	void setObjInfo() {

		int tempIdx = 0;

		for (int i = 0; i < Game.k_MAX_STRUCTURES; i++) {

			if (s_structures[i] == null)
				continue;
			tempIdx = getSnapIsoMapIndex(s_structures[i].m_x, s_structures[i].m_y);

			if (tempIdx < 0) // out of map range
				continue;

			if (8 == getIsoMapDataFlag(tempIdx)) { // impossible build area
				s_structures[i].m_isImpossibleBuildArea = true;
			} else {
				s_structures[i].m_isImpossibleBuildArea = false;

				if (s_structures[i].m_nObjState == 2) {
					setIsoTileMapValSize(s_structures[i].m_x, s_structures[i].m_y, 4,
							s_structures[i].m_nObjArrayIndex, s_structures[i].m_nBuildingSize); // set map data
				} else {
					if (s_structures[i].m_nBuildCategory == 5) {

						if (s_structures[i].m_nBuildingID == 500) {
							setIsoTileMapValSize(s_structures[i].m_x, s_structures[i].m_y, 2,
									s_structures[i].m_nObjArrayIndex, s_structures[i].m_nBuildingSize);
						} else {
							setIsoTileMapValSize(s_structures[i].m_x, s_structures[i].m_y, 6,
									s_structures[i].m_nObjArrayIndex, s_structures[i].m_nBuildingSize);
						}

					} else {

						switch (s_structures[i].m_nBuildingID) {
						case 300:
							setIsoTileMapValSize(s_structures[i].m_x, s_structures[i].m_y, 1,
									s_structures[i].m_nObjArrayIndex, s_structures[i].m_nBuildingSize);
							break;
						default:
							setIsoTileMapValSize(s_structures[i].m_x, s_structures[i].m_y, 3,
									s_structures[i].m_nObjArrayIndex, s_structures[i].m_nBuildingSize);
							break;
						}
					}
				}
			}
		}

		// Road drawing depends on the map values just written, so it must be refreshed after the
		// loop.
		refreshRoadDrawState();
	}

	void dbgPrintObjCnt() {
		int objCnt = 0;
		for (int i = 0; i < Game.k_MAX_STRUCTURES; i++) {
			if (s_structures[i] == null)
				continue;
			objCnt++;
		}
		GLLib.Dbg(" dbgPrintObjCnt :" + objCnt);
		GLLib.Dbg(" cityLevel:" + m_nFriendCityCurrentLevel);

	}

	// map flag of the tile at the given position relative to the snapped tile, -1 if off the map
	public int getMapValue(int posCase, int screenABSX, int screenABSY) {

		int nRet = -1;
		int index = getSnapIsoMapIndex(screenABSX, screenABSY);

		if (index >= 0) {

			switch (posCase) {
			case 0:
				nRet = getIsoMapDataFlag(getNearIdx(index, 16));
				break;
			case 1:
				nRet = getIsoMapDataFlag(getNearIdx(index, 2));
				break;
			case 2:
				nRet = getIsoMapDataFlag(getNearIdx(index, 3));
				break;
			case 3:
				nRet = getIsoMapDataFlag(getNearIdx(index, 0));
				break;
			case 4:
				nRet = getIsoMapDataFlag(getNearIdx(index, 1));
				break;
			default:
				break;
			}
		}
		return nRet;
	}

	/**
	 * Each cell stores (id << 16) | piece offset | val, with offsets in steps of 256. For example,
	 * id 5 and val 3 give 327683 at the anchor cell. Sizes other than 1 to 4 write nothing.
	 */
	public void setIsoTileMapValSize(int screenABSX, int screenABSY, int val, int id , int size) {

				
		int index = getSnapIsoMapIndex(screenABSX, screenABSY);
		int nTemp = 0;

		if (index >= 0) {

			nTemp = id << 16;
			nTemp |= val;

			switch (size) {
			
			case 1:
				setIsoMapVal(getNearIdx(index, 16), nTemp | 0);
				break; 

			case 2:
				setIsoMapVal(getNearIdx(index, 16), nTemp | 0);
				setIsoMapVal(getNearIdx(index, 0 ), nTemp | 256);
				setIsoMapVal(getNearIdx(index, 3 ), nTemp | 512);
				setIsoMapVal(getNearIdx(index, 14), nTemp | 1024);

				break;

			case 3:
				setIsoMapVal(getNearIdx(index, 16), nTemp | 0);
				setIsoMapVal(getNearIdx(index, 0 ), nTemp | 256);
				setIsoMapVal(getNearIdx(index, 3 ), nTemp | 512);
				setIsoMapVal(getNearIdx(index, 14), nTemp | 1024);
				// set map data

				index = getNearIdx(index, 14);
				if( index != -1 )
				{
					setIsoMapVal(getNearIdx(index, 12), nTemp | 768);
					setIsoMapVal(getNearIdx(index, 15), nTemp | 1280);
					setIsoMapVal(getNearIdx(index, 0 ), nTemp | 1792);
					setIsoMapVal(getNearIdx(index, 3 ), nTemp | 2048);
					setIsoMapVal(getNearIdx(index, 14), nTemp | 2816);
				}
				
				break;
				
			case 4:
				setIsoMapVal(getNearIdx(index, 16), nTemp | 0);
				setIsoMapVal(getNearIdx(index, 0 ), nTemp | 256);
				setIsoMapVal(getNearIdx(index, 3 ), nTemp | 512);
				setIsoMapVal(getNearIdx(index, 14), nTemp | 1024);
				setIsoMapVal(getNearIdx(index, 8 ), nTemp | 1536);
				setIsoMapVal(getNearIdx(index, 11), nTemp | 2304);
				
				index = getNearIdx(index, 14);
				if( index != -1 )
				{
					setIsoMapVal(getNearIdx(index, 12), nTemp | 768);
					setIsoMapVal(getNearIdx(index, 15), nTemp | 1280);
					setIsoMapVal(getNearIdx(index, 0 ), nTemp | 1792);
					setIsoMapVal(getNearIdx(index, 3 ), nTemp | 2048);
					setIsoMapVal(getNearIdx(index, 14), nTemp | 2816);
				
				}
				
				index = getNearIdx(index, 14);
				if( index != -1 )
				{
					setIsoMapVal(getNearIdx(index, 12), nTemp | 2560);
					setIsoMapVal(getNearIdx(index, 15), nTemp | 3072);
					setIsoMapVal(getNearIdx(index, 0 ), nTemp | 3328);
					setIsoMapVal(getNearIdx(index, 3 ), nTemp | 3584);
					setIsoMapVal(getNearIdx(index, 14), nTemp | 3840);
				}
				break;

			default:
				break;
			}

		}

	}

	/**
	 * The inequalities are strict, so rectangles that only share an edge do not collide.
	 */
	boolean collsionRect2Rect(int b_left, int b_up, int b_right, int b_down, int c_left, int c_up, int d_right,
			int d_down) {
		boolean bRet = false;

		if (c_up < b_down && d_down > b_up) {
			if (c_left < b_right && d_right > b_left)
				bRet = true;
		}

		return bRet;
	}

	// collision check of a building of the given size at the iso map index against existing ones
	// returns true on collision or when the index is outside the map, otherwise false
	boolean collisionIos(int objIndex, int objSize) {
		boolean bRetVal = false;

		// 4356 is the iso map cell count. The cells tested for each size must match those written
		// by setIsoTileMapValSize, or placement checks and stored footprints will disagree.
		if (objIndex < 0)
			return true;

		if (objIndex >= 0 && objIndex < 4356) {
			switch (objSize) {
			case 1:
				
				if (getIsoMapDataFlagCollison(getNearIdx(objIndex, 16))) {
					bRetVal = true;
				}
				
				break;

			case 2:
				if (	   getIsoMapDataFlagCollison(getNearIdx(objIndex, 16)) 
						|| getIsoMapDataFlagCollison(getNearIdx(objIndex, 0 ))
						|| getIsoMapDataFlagCollison(getNearIdx(objIndex, 3 ))
						|| getIsoMapDataFlagCollison(getNearIdx(objIndex, 14)) ) {

					bRetVal = true;
				}
				break;

			case 3:
				if (	   getIsoMapDataFlagCollison(getNearIdx(objIndex, 16)) 
						|| getIsoMapDataFlagCollison(getNearIdx(objIndex, 0 ))
						|| getIsoMapDataFlagCollison(getNearIdx(objIndex, 3 ))
						|| getIsoMapDataFlagCollison(getNearIdx(objIndex, 14)) ) {

					bRetVal = true;
				}

				objIndex = getNearIdx( objIndex, 14 );
				if(objIndex != -1 )
				{
					if(
						getIsoMapDataFlagCollison(getNearIdx(objIndex, 12))
						|| getIsoMapDataFlagCollison(getNearIdx(objIndex, 15))
						|| getIsoMapDataFlagCollison(getNearIdx(objIndex, 0 ))
						|| getIsoMapDataFlagCollison(getNearIdx(objIndex, 3 ))
						|| getIsoMapDataFlagCollison(getNearIdx(objIndex, 14))) 
					{
							bRetVal = true;
					}
				}
				break;

			case 4:
				
				if(getIsoMapDataFlagCollison(getNearIdx(objIndex, 16)) 
					|| getIsoMapDataFlagCollison(getNearIdx(objIndex, 0 ))
					|| getIsoMapDataFlagCollison(getNearIdx(objIndex, 3 ))
					|| getIsoMapDataFlagCollison(getNearIdx(objIndex, 14))
					|| getIsoMapDataFlagCollison(getNearIdx(objIndex, 8 ))
					|| getIsoMapDataFlagCollison(getNearIdx(objIndex, 11))
				) 
				{
						bRetVal = true;
				}
				
				objIndex = getNearIdx( objIndex, 14 );
				if(objIndex != -1 )
				{
					if(
						getIsoMapDataFlagCollison(getNearIdx(objIndex, 12))
						|| getIsoMapDataFlagCollison(getNearIdx(objIndex, 15))
						|| getIsoMapDataFlagCollison(getNearIdx(objIndex, 0 ))
						|| getIsoMapDataFlagCollison(getNearIdx(objIndex, 3 ))
						|| getIsoMapDataFlagCollison(getNearIdx(objIndex, 14))) 
					{
							bRetVal = true;
					}
				}

				objIndex = getNearIdx( objIndex, 14 );
				if( objIndex != -1)
				{
					if(
							getIsoMapDataFlagCollison(getNearIdx(objIndex, 12))
							|| getIsoMapDataFlagCollison(getNearIdx(objIndex, 15))
							|| getIsoMapDataFlagCollison(getNearIdx(objIndex, 0 ))
							|| getIsoMapDataFlagCollison(getNearIdx(objIndex, 3 ))
							|| getIsoMapDataFlagCollison(getNearIdx(objIndex, 14))) 
					{
							bRetVal = true;
					}
				}
				break;

			default:
				break;
		 } 
		} else {
			bRetVal = true; // outside the map
		}
		return bRetVal;
	}

}
