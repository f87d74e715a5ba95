package com.solsatra.android.GAND.GloftCITY.S800x480;

/*
 * Loads, stores, sorts and queries the city's structures, and handles the store and the
 * friend helpers around them.
 */
public class StructureManager
{
	static int k_MAX_STORE = 11;
	
	Structure s_structures[] = new Structure[Game.k_MAX_STRUCTURES];
	Structure s_structuresSpritePriority[] = new Structure[Game.k_MAX_STRUCTURES];
	public int m_pSpriteCnt[] = new int[323];
	
	static int[] m_pDecoBonusArr;
	static int k_MAX_DECO_BONUS_OBJ;
		
	int m_nFriendCityCurrentLevel;
	public static byte[][] m_pFriendCityData = new byte[16][];
	public void loadBuildingClass (int idx, int progress)
	{
		Game.s_isSkipAddCleanBuff = true;
		int 	nBuildingID, 
				x, 
				y, 
				i = 0, 
				nPlantID;
		int 	nBuildCategary, 
				nBuildType, 
				nObjState = 0, 
				nOriginalPlantID;
		
		byte[] buf = null;
		if (idx == 10000) {
			 buf = GLLib.Rms_Read(idx + "buildingsave" + progress);
		} else {
			buf = m_pFriendCityData[idx];
		}
		
		// idx 10000 reads the own city's save for this progress slot; any other idx reads the
		// friend city buffer m_pFriendCityData[idx], so it must lie in 0..15 and be filled, or buf
		// is null and buf.length throws.
		int pos = 0,
			len = buf.length;
		int[] p_param = new int[3];
		
		if(idx != 10000) {
			// A friend buffer starts with two header bytes: the byte at offset 1 is the friend
			// city level and offset 0 is skipped, so records start at pos 2.
			m_nFriendCityCurrentLevel = GLLib.Mem_GetByte(buf, ++pos);
			pos++;
		}
		
		// Each record is read field by field with no length prefix, so every conditional read
		// below must match the writer exactly or all later records shift.
		while(pos < len) {
			nBuildingID = GLLib.Mem_GetShort(buf, pos); pos += 2;
			// The id packs category and type, e.g. 312 gives category 3 and type 12; the plant id
			// passed to Create is category + 2.
			nBuildCategary = nBuildingID / 100;
			nBuildType = nBuildingID % 100;
            nPlantID = nBuildCategary + 2;
			x = GLLib.Mem_GetShort(buf, pos); pos += 2;
			y = GLLib.Mem_GetShort(buf, pos); pos += 2;

			// Category 3 records carry no state byte; their state is forced to 3 below.
			if(nBuildCategary != 3) {
				nObjState = GLLib.Mem_GetByte(buf, pos); pos++;
			}
			
			p_param[0] = nBuildType;
			p_param[1] = 0;

			Structure obj = null;
			
			// In a friend city, category 5 records hold the original plant id instead of the event
			// block read further down.
			if(idx != 10000 && nBuildCategary == 5) {
				nOriginalPlantID = GLLib.Mem_GetShort(buf, pos); pos += 2;
				i = nOriginalPlantID % 100;
				
				obj = Structure.Create(this, x, y, nPlantID, p_param, false);
				obj.m_nOriginalPlantID = nOriginalPlantID;
			} else {
				obj = Structure.Create(this, x, y, nPlantID, p_param, false);
				if(nBuildCategary != 3) {
					obj.m_nObjStateTemp = nObjState;
				} else {
					obj.m_nObjStateTemp = 3;
				}
			}
			obj.setNormalDrawMode();
			
			if (idx == 10000) {
				if(nBuildCategary != 3) {
					// Own city only: a step byte follows when the state is 2, a helped flag
					// always, three helper bytes when the flag is set, and a pre-disturbance byte
					// when the state is 17.
					if(obj.m_nObjStateTemp == 2) {
						obj.m_nBuildingCurrentStep = GLLib.Mem_GetByte(buf, pos); pos++;
					}
					
					obj.m_isHelpedByFriend = GLLib.Mem_GetByte(buf, pos) != 0;
					pos++;
					if(obj.m_isHelpedByFriend) {
						obj.m_nHelperID = GLLib.Mem_GetByte(buf, pos); pos++;
						obj.m_nHelpCase = GLLib.Mem_GetByte(buf, pos); pos++;
						obj.m_nHelpSequence = GLLib.Mem_GetByte(buf, pos); pos++;
						obj.pushHelpCmd(obj.m_nHelperID, obj.m_nHelpCase, obj.m_nHelpSequence);
					}
					
					if (obj.m_nObjStateTemp == 17) {
						obj.m_nPreDisturbanseStateTemp = GLLib.Mem_GetByte(buf, pos);
						pos++;
					}
				}
			} else {
				// Friend records of other categories than 3 carry a help-log flag and a
				// pre-disturbance state.
				if(obj.m_nBuildCategory != 3) {
					obj.m_isFriendCityHelpedLog = GLLib.Mem_GetByte(buf, pos) != 0;
					pos++;
					obj.m_nPreDisturbanseStateTemp = GLLib.Mem_GetByte(buf, pos);
					pos++;
				}
			}
			
			// The event block is 19 bytes: three ints, a level byte, a level-point short and a
			// minimum-time int.
			if ((idx == 10000 || nBuildCategary != 5) && nBuildCategary != 3) {
				obj.m_nEventTime = GLLib.Mem_GetInt(buf, pos); pos += 4;
				obj.m_nEventEndTime = GLLib.Mem_GetInt(buf, pos); pos += 4;
				obj.m_nEventStartTime  = GLLib.Mem_GetInt(buf, pos); pos += 4;
				obj.m_nLevel = GLLib.Mem_GetByte(buf, pos);pos++;
				obj.m_nLevelPoint = GLLib.Mem_GetShort(buf, pos); pos += 2;
				obj.m_nIncomCompletMinTime = GLLib.Mem_GetInt(buf, pos); pos += 4;
			}
			
			// mini game에 관련된 byte 하나가 추가 되어 있다(해당 게임을 진행했는지 아닌지)
			if(nBuildCategary == 6) {
				obj.m_isMiniGameExcuted = GLLib.Mem_GetByte(buf, pos) != 0;   pos++;
			}
			// Build runs while s_isSkipAddCleanBuff is true, so the flag must stay set until the
			// whole buffer is read.
			Game.Build (obj, true);
		}
		
		// The priority array is rebuilt and sorted before states are applied, so sprites are
		// loaded in draw order.
		copyStructureToPriority();
		sortStructure();
		
		// Only the own city applies the saved states; friend cities get random states inside
		// sortStructure.
		if (idx == 10000) {
			for(i = 0; i < Game.k_MAX_STRUCTURES; i++)
			{
				if(s_structures[i] != null)
				{
					s_structures[i].setState(s_structures[i].m_nObjStateTemp);
					s_structures[i].m_nPreDisturbanseState = s_structures[i].m_nPreDisturbanseStateTemp;
				}
			}
		}
		setObjInfo();
		Game.s_isSkipAddCleanBuff = false;
	}
	
	int getStructureCnt()
	{
		int retCnt = 0;
		for(int i = 0;i < Game.k_MAX_STRUCTURES;i++)
		{
			if(s_structures[i] != null)
			{
				retCnt++;
			}
		}
		return retCnt;
	}	

	/**
	 * Returns the first free slot, or -1 when all k_MAX_STRUCTURES slots are taken.
	 */
	int getStructureIndex()
	{
		int i;
		
		for(i = 0;i < Game.k_MAX_STRUCTURES;i++)
		{
			if(s_structures[i] == null)
			{
				return i;
			}
		}
		
		i = -1;
		return i;
	}
	
	public void inputStructureToArray(Structure obj)
	{
		int objArrayIndex = getStructureIndex();
		// When the array is full the object is silently not stored and its array index is left
		// unchanged.
		if(objArrayIndex != -1)
		{
			s_structures[objArrayIndex] = obj;
			obj.m_nObjArrayIndex = objArrayIndex;
		}
	}
	
	public void copyStructureToPriority()
	{
		for(int i = 0;i < Game.k_MAX_STRUCTURES;i++)
		{
			s_structuresSpritePriority[i] = s_structures[i];
		}
	}
	
	/**
	 * myPos ends one past the lowest non-null slot scanned from the top, so this relies on the
	 * filled entries being contiguous from 0.
	 */
	public boolean inputPriorityStructure(Structure obj)
	{
		int myPos = 0;
		for (int i = Game.k_MAX_STRUCTURES - 1; i >= 0; i--) {
			if (s_structuresSpritePriority[i] != null) {
				myPos = i + 1;
			}
		}
		
		s_structuresSpritePriority[myPos] = obj;
		obj.loadBuildingSprite();
		
		return true;
	}
	
	public boolean inputPriorityStructure2(Structure obj)
	{
		int myPos = 0;
		int i;
		// The first scan starts at k_MAX_STRUCTURES - 2 so shifting entry i to i+1 never runs past
		// the array end.
		Runtime.getRuntime().freeMemory();
		boolean isCheckFreeMem = true;
		for (i = Game.k_MAX_STRUCTURES - 2; i >= 0; i--) {
			if (s_structuresSpritePriority[i] == null) {
				continue;
			}
			
			if (myPos == 0) {
				myPos = i + 1;
			} 
			
			// Entries are shifted up one slot until one is found whose sprite count is not below
			// the new object's and whose sprite differs; the new object goes right after it.
			if (m_pSpriteCnt[s_structuresSpritePriority[i].m_nSpriteID] >= m_pSpriteCnt[obj.m_nSpriteID] &&
				s_structuresSpritePriority[i].m_nSpriteID != obj.m_nSpriteID) {
				myPos = i + 1;
				break;
			}

			s_structuresSpritePriority[i+1] = s_structuresSpritePriority[i];
			// While shifting, sprites of moved entries other than id 500 are released; releasing
			// stops once a delete returns 0 with more than 2000000 bytes free.
			if (isCheckFreeMem && s_structuresSpritePriority[i+1].m_nBuildingID != 500) {
				if (Game.deleteSprite(s_structuresSpritePriority[i+1].m_sprite) == 0 &&
					Runtime.getRuntime().freeMemory() > 2000000L){
					
					isCheckFreeMem = false;
				}
				s_structuresSpritePriority[i+1].m_sprite = null;
				
			}
		}
		
		s_structuresSpritePriority[myPos] = obj;
		singleSort(myPos, obj.m_nSpriteID);
		obj.loadBuildingSprite();
		
		// Every entry from myPos up gets its new priority index, and any sprite released above is
		// loaded again.
		for (i = Game.k_MAX_STRUCTURES - 1; i >= myPos; i--) {
			if (s_structuresSpritePriority[i] != null) {
				s_structuresSpritePriority[i].m_nObjPriorityIndex = i;
				if (s_structuresSpritePriority[i].m_sprite == null &&
					s_structuresSpritePriority[i].m_nBuildingID != 500) {
					s_structuresSpritePriority[i].loadBuildingSprite();
				}
			}
		}
		return true;
	}
	
	// moves every structure with the given sprite right behind position start
	public void singleSort(int start, int ID)
	{
		int j, i;
		Structure tempStr;
		
		for(i = Game.k_MAX_STRUCTURES - 2; i > start; i--) {
			if(s_structuresSpritePriority[i] == null) {
				continue;
			}
			if (s_structuresSpritePriority[i].m_nSpriteID != ID) {
				continue;
			}
			
			for(j = i; j > start; j--) {
				tempStr = s_structuresSpritePriority[j - 1];
				s_structuresSpritePriority[j - 1] = s_structuresSpritePriority[j];
				s_structuresSpritePriority[j] = tempStr;
			}
			
			// Each moved match takes the next slot after start; i++ rechecks the same index
			// because the shift moved a new entry into it.
			if (++start == i) {
				break;
			} 
			i++;
		}
	}
	
	/**
	 * Shifts everything above the object down one slot; the last slot is not cleared, so it keeps
	 * its old entry.
	 */
	public void removePriorityStructure(Structure obj)
	{
		for(int i = obj.m_nObjPriorityIndex;i < Game.k_MAX_STRUCTURES - 2;i++)
		{
			s_structuresSpritePriority[i] = s_structuresSpritePriority[i+1];
		}
	}
	
	/**
	 * Bubble sort by descending sprite count, with nulls sinking to the end, so structures that
	 * share common sprites come first.
	 */
	public void sortStructure()
	{
		int len = Game.k_MAX_STRUCTURES;
		int i, k, myCnt = 0;
		for(i = 0; i < len - 1; i++) {
			for(k = 1; k < len - i; k++) {
				if (s_structuresSpritePriority[k] == null) {						   
					myCnt = 0;
				} else {
					myCnt = m_pSpriteCnt[s_structuresSpritePriority[k].m_nSpriteID];
				}
				
				if(s_structuresSpritePriority[k - 1] == null || 
				   m_pSpriteCnt[s_structuresSpritePriority[k - 1].m_nSpriteID] < myCnt) {
					Structure tempObj = s_structuresSpritePriority[k - 1];
					s_structuresSpritePriority[k - 1] = s_structuresSpritePriority[k];
					s_structuresSpritePriority[k] = tempObj;
				}
			}
		}
		
		for (i = 0; i < Game.k_MAX_STRUCTURES; i++) {
			if (s_structuresSpritePriority[i] != null) {
				s_structuresSpritePriority[i].m_nObjPriorityIndex = i;
				if (s_structuresSpritePriority[i].m_nBuildingID != 500) {
					s_structuresSpritePriority[i].loadBuildingSprite();
				}
			
				// In a friend city each structure gets a random state here, as its saved states
				// are not applied.
				if(Game.s_isFriendCity) {
					s_structuresSpritePriority[i].setRandomState();
				}
				dbg(" i:" + i + " cnt:" + m_pSpriteCnt[s_structuresSpritePriority[i].m_nSpriteID]);
			}
		}
	}
	
	public boolean isPossibleStore(Structure obj)
	{
		// Category 2 can never be stored, nor anything whose attribute at s_payType + 6 equals 1.
		if (obj.m_nBuildCategory == 2) {
			return false;
		} else if (getAttribute(obj.m_nBuildingsValuseIdx, Game.s_payType + 6) == 1) {
			return false;
		}
		
		return true;
	}
	
	static int[] s_storeData = new int[k_MAX_STORE];
	static byte[] s_storeDataMinigameFlag = new byte[k_MAX_STORE];
	static int m_nStoredObjCnt = 0;

	public int getSavedStoreStructureCnt()
	{
		return m_nStoredObjCnt;
	}
	
	public void setStoreStructure(Structure obj)
	{

		// There is no bound check; an 12th stored object overruns the k_MAX_STORE arrays.
		int objCnt = getSavedStoreStructureCnt();
		
		if(obj.m_nBuildCategory == 5) {
			// Category 5 is always stored as id 500 and leaves its minigame flag as it was.
			s_storeData[objCnt] = 500;
		} else {
			s_storeData[objCnt] = (short)(obj.m_nBuildingID);
			s_storeDataMinigameFlag[objCnt] = (byte)((obj.m_isMiniGameExcuted)? 1 : 0);
		}
		
		m_nStoredObjCnt++;
	}

	public void saveStoreStructure(int progress)
	{
		int i;
		int pos = 0;
		// Layout: a marker byte 1 and a short count, then 3 bytes per object; e.g. 4 objects take
		// 3 + 12 = 15 bytes.
		int headerSize = 3;
		int objDataSize = 3;
		int objCnt;
		
		objCnt = getSavedStoreStructureCnt();
		
		byte[] buf = new byte[headerSize + (objCnt * objDataSize)];
		pos = GLLib.Mem_SetByte(buf, pos, (byte)1);
		pos = GLLib.Mem_SetShort(buf, pos, (short)objCnt); 

		for(i = 0; i < objCnt; i++)
		{
			pos = GLLib.Mem_SetShort(buf, pos, (short)(s_storeData[i])); 
			pos = GLLib.Mem_SetByte(buf, pos, (byte)(s_storeDataMinigameFlag[i]));
		}
		
		try {
			GLLib.Rms_Write("buildingstoresave" + progress, buf);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void removeStoreStructure(int idx)
	{
		int i, objCnt;
		objCnt = getSavedStoreStructureCnt();
		for(i = 0; i < objCnt; i++) {
			// Entries from idx on are shifted down one; the last slot keeps its old value.
			if(i >= idx && (i + 1 < k_MAX_STORE)) {
				s_storeData[i] = s_storeData[i + 1];
				s_storeDataMinigameFlag[i] = s_storeDataMinigameFlag[i + 1];
			}
		}
		m_nStoredObjCnt = --objCnt;
	}	

	static public void initStoreSaveFile()
	{
		// A single zero byte marks an empty store, which loadStoreStructure reads as no objects.
		byte buf[] = new byte[1];
		
		try {
			GLLib.Rms_Write("buildingstoresave" + Game.s_currentSlot, buf);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		m_nStoredObjCnt = 0;
	}
	
	public void loadStoreStructure(int progress)
	{
		
		byte buf[] = GLLib.Rms_Read("buildingstoresave" + progress);
		if (buf != null) {
			int pos = 0,
			i, objCnt;
			// A first byte of 0 means an empty store and leaves m_nStoredObjCnt as it was.
			if(buf[pos++] != 0)
			{
				objCnt = GLLib.Mem_GetShort(buf, pos);
				pos += 2;
				m_nStoredObjCnt = objCnt;
				for(i = 0; i < objCnt; i++)
				{
					s_storeData[i] = GLLib.Mem_GetShort(buf, pos);
					pos += 2;
					s_storeDataMinigameFlag[i] = GLLib.Mem_GetByte(buf, pos);
					pos += 1;
				}
			}
		}
	}
	
	public int[] getStoreStructure()
	{
		return s_storeData;
	}
	
	public boolean checkAllStructureHaveHelperID(int helperID)
	{
		for(int i = 0; i < Game.k_MAX_STRUCTURES; i++) {
			if(s_structures[i] != null) {
				if (s_structures[i].checkExistHelp(helperID))
					return true;
			}
		}
		return false;
	}
	
	public void excuteHelpAllSameHelperID(int helperID)
	{
		for(int i = 0; i < Game.k_MAX_STRUCTURES; i++) {
			if(s_structures[i] != null) {
				if(s_structures[i].m_isHelpedByFriend &&
				   s_structures[i].m_nHelperID == helperID) {
					s_structures[i].helpMyCity();
				}
			}
		}
	}
	
	public void removeHelpAllSameHelperID(int helperID)
	{
		for(int i = 0; i < Game.k_MAX_STRUCTURES; i++) {
			if(s_structures[i] != null) {
				if(s_structures[i].m_isHelpedByFriend &&
				   s_structures[i].m_nHelperID == helperID) {
					s_structures[i].m_isHelpedByFriend = false;
					s_structures[i].m_isHelpedByFreindDrawFlag =false;
				}
			}
		}
	}
	
	public Structure getAIStructure(int helperID, int helpCase) 
	{
		int i;
		
		for(i = 0; i < Game.k_MAX_STRUCTURES; i++)
		{
			// Id 500, category 3, power plants, states 1, 2 and 17, and structures off the road or
			// without power are never chosen for help.
			if(s_structures[i] == null || s_structures[i].m_nBuildingID == 500)
			{
				continue;
			}
			else if (s_structures[i].m_nBuildCategory == 3 || 
					 s_structures[i].m_isPowerPlant == true)
			{
				continue;
			}
			else if(s_structures[i].m_nObjState == 2 	||
					s_structures[i].m_nObjState == 1	||
					s_structures[i].m_nObjState == 17)
			{
				continue;
			}
			else if(s_structures[i].m_isNearRoad == false ||
					s_structures[i].m_isPowerEnable == false)
			{
				continue;
			}
			
			switch(helpCase)
			{
			case 0:	
				if(s_structures[i].m_nBuildCategory != 3 && 
					s_structures[i].m_nObjState == 3 &&
					s_structures[i].checkHelpEnable(helperID))
				{
					return s_structures[i];
				}
				break;
		
			case 2:
				if(s_structures[i].m_nObjState == 13 &&
						s_structures[i].checkHelpEnable(helperID))
				{
					return s_structures[i];
				}
				break;		
				
			case 3:
				if(s_structures[i].m_nObjState == 2 &&
					s_structures[i].checkHelpEnable(helperID))
				{
					return s_structures[i];
				}
				break;	
			case 4:
				if(s_structures[i].m_nObjState == 8 &&
					s_structures[i].checkHelpEnable(helperID))
				{
					return s_structures[i];
				}
				break;	
			case 5:
				if(s_structures[i].m_nObjState == 9 &&
					s_structures[i].checkHelpEnable(helperID))
				{
					return s_structures[i];
				}
				break;
			// State 17 is skipped above, so helpCase 6 can never return a structure.
			case 6:
				if(s_structures[i].m_nObjState == 17 &&
					s_structures[i].checkHelpEnable(helperID))
				{
					return s_structures[i];
				}
				break;
			case 7:
				if(s_structures[i].m_nBuildCategory != 3 && 
				   s_structures[i].m_nObjState != 2 &&
				   s_structures[i].checkHelpEnable(helperID))
				{
					return s_structures[i];
				}
				break;
			default:
				break;
			}
		}
		
		return null;
	}	

	// screen objects are checked from the topmost one; after them structure 300 by its iso rect
	public Structure getSelectedObj(int x, int y, int checkCollsionCase)
	{
		int i;
		Structure retObj;
		
		for (i = Game.s_objsInScreenLength - 1; i >= 0; i--) {
			if (Game.s_screen_objs[i] == null || ((Actor) Game.s_screen_objs[i]).m_type != 0) {
				continue;
			}
			retObj = (Structure) Game.s_screen_objs[i];
			if (checkCollsionCase == 1 && retObj.m_nObjState == 2) {
				continue;
			}
			if (retObj.m_isDrawedIcon && retObj.isCollisionIcon(x, y)) {
				return retObj;
			}
			if (retObj.m_isDrawedFriendPicture && retObj.isCollisionAIIcon(x, y)) {
				return retObj;
			}
			if (retObj.isCollisionCollisonRect(x, y) || retObj.isCollsionIsoRect(x, y)) {
				return retObj;
			}
		}
		
		// Structure 300 is checked even when it is not on screen, so it can be selected by its iso
		// rect alone.
		for (i = 0; i < Game.k_MAX_STRUCTURES; i++) {
			if (s_structures[i] != null && s_structures[i].m_nBuildingID == 300 &&
				s_structures[i].isCollsionIsoRect(x, y)) {
				return s_structures[i];
			}
		}
		
		return null;
	}

	public boolean isRoadNearAround(int idx, int ruleIdx, boolean isFlase)
	{
		// The given default is returned unless the neighbour tile is flagged 1.
		boolean retVal = isFlase;
		int targetIdx = getNearIdx(idx, ruleIdx);
		if(getIsoMapDataFlag(targetIdx) == 1) {
			retVal = true;
		}
		
		return retVal;
	}
	
	void resetDecoBonusObjArr() {
		for (int i = 0; i < k_MAX_DECO_BONUS_OBJ; i++) {
			m_pDecoBonusArr[i] = -1;
		}
	}
	
	// gives the bonus once to a neighbouring structure of category 0 or 1
	public boolean setAroundDecoBouns(int idx, int ruleIdx, int bonusVal) {
		Structure obj;
		boolean retVal = false;
		
		int nearIndex = getNearIdx(idx, ruleIdx);
		int objIndex = getIsoMapDataObjIndex(nearIndex);
		if (objIndex != -1) {
			obj = s_structures[objIndex];
			if (obj.m_nBuildCategory == 0 || obj.m_nBuildCategory == 1) {
				int i;
				for (i = 0; i < k_MAX_DECO_BONUS_OBJ; i++) {
					// m_pDecoBonusArr records which structures already got a bonus, so each gets
					// it at most once until resetDecoBonusObjArr; when the array is full no bonus
					// is given.
					if (m_pDecoBonusArr[i] == obj.m_nObjArrayIndex) {
						return false;
					}
				}
				for (i = 0; i < k_MAX_DECO_BONUS_OBJ; i++) {
					if (m_pDecoBonusArr[i] == -1) {
						m_pDecoBonusArr[i] = obj.m_nObjArrayIndex;
						obj.m_nDecorBonus += bonusVal;
						retVal = true;
						break;
					}
				}
			}
		}
		
		return retVal;
	}
}
