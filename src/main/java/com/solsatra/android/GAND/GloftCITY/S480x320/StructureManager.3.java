package com.solsatra.android.GAND.GloftCITY.S480x320;

public class StructureManager{
	Structure s_structures[] = new Structure[Game.k_MAX_STRUCTURES];
	Structure s_structuresSpritePriority[] = new Structure[Game.k_MAX_STRUCTURES];
	public int[] m_pSpriteCnt = new int[317];
	public static byte[] m_pFriendCityData[] = new byte[16][];
	public static byte[] tempBuf;
	
	int m_nCityID;
	int m_nFirstBuildIsoMapIndex;
	int m_nLastBuildIsoMapIndex;
	public int m_nSelectedObjFirstX;
	public int m_nSelectedObjFirstY;
	////////////////////////My City LoadData Start////////////////////////////////////////////
	public static int m_pos, bufLen;
	int m_nFriendCityCurrentLevel;

	/**
	 * Serialises every structure except those in state 1 into a variable-length record stream: RMS
	 * for city 10000, the in-memory m_pFriendCityData slot for other city IDs.
	 */
	public void saveBuildingClass(int saveIndex)
	{
		int saveObjCnt		= 0;
		
		for(int i = 0; i < Game.k_MAX_STRUCTURES; i ++)
		{
			if(s_structures[i] != null)
			{	
				if(s_structures[i].m_nObjState != 1){
					saveObjCnt++;
				}
			}
		}
		
		byte[] writeBuf = new byte[saveObjCnt * 80];
		int i=-1;		
		int pos = 0;						//Assign Buffer Index		
		
	////////////////////////////////////City Save Code Start////////////////////////////////////////////
		// city ID 10000 is the player's own city, saved to RMS; other IDs are friend cities kept in memory
		if(m_nCityID != 10000)
		{	
			// Friend-city buffers start with a marker byte and the city level; loadBuildingClass
			// reads the level at offset 1 and starts parsing objects at offset 2.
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
					
					// An object in state 4 is saved at the first selected position and with its
					// previous state, so it reloads where it was before being picked up.
					if(nObjState == 4){
						pos				= GLLib.Mem_SetShort(writeBuf, pos, (short)m_nSelectedObjFirstX);
						pos				= GLLib.Mem_SetShort(writeBuf, pos, (short)m_nSelectedObjFirstY);
						
						nObjState				= s_structures[i].m_nObjPreState;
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
	            		if(s_structures[i].m_nBuildCategory == 5){
	            			pos = GLLib.Mem_SetShort(writeBuf, pos, (short) s_structures[i].m_nOriginalPlantID);
		            	}
	            	}
	            	
	            	if(m_nCityID == 10000)
	            	{
	    				if(s_structures[i].m_nBuildCategory != 3){
				            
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
	            		if(s_structures[i].m_nBuildCategory != 3){
	            		
	            			pos		= GLLib.Mem_SetByte(writeBuf, pos, (byte)((s_structures[i].m_isFriendCityHelpedLog == true)? 1:0));
	            			pos		= GLLib.Mem_SetByte(writeBuf, pos, (byte)s_structures[i].m_nPreDisturbanseState);
	            		}
	            	}
	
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
	            	
	            	if(s_structures[i].m_isSuperBuilding)
	            	{
	            		pos				= GLLib.Mem_SetByte(writeBuf, pos, (byte)((s_structures[i].m_isMiniGameExcuted == true)? 1:0));
	            	}
	            	
				}
			}
		}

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
        	// The city ID indexes a 16-slot array, so friend city IDs must be 0 to 15.
        	m_pFriendCityData[m_nCityID] = new byte[pos];
        	
	        for(i=0; i<pos; i++)
	        {
	        	m_pFriendCityData[m_nCityID][i] = writeBuf[i];
	        }
        }
	}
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
    		// The stored short packs two values: building ID times 100 plus degree ID, e.g. 512
    		// gives buildingID 5 and degreeID 12.
    		buildingID = tempShort / 100;
    		degreeID = tempShort % 100;
    		type = buildingID + 2;
    		tempShort = GLLib.Mem_GetShort(tempBuf, pos);
    		pos += 2;
    		x = tempShort;
    		tempShort = GLLib.Mem_GetShort(tempBuf, pos);
    		pos += 2;
    		y = tempShort;

    		// Category 3 objects carry no state byte, matching the save side, which skips the
    		// state byte for them.
    		if(buildingID != 3){
    			tempByte = GLLib.Mem_GetByte(tempBuf, pos);
    			pos += 1;
    		}
	
    		//Assign Buffer Objects
			Structure tmpObj = null;
			tempArray[0] = degreeID;
			tempArray[1] = 0;
			
			// In friend cities, category 5 objects store an original plant ID instead of the
			// event/level block, so they take the else branch here and skip the block further
			// down.
			if(cityID == 10000 || buildingID != 5){
				
				tmpObj			 = Structure.Create(this, x, y, type, tempArray, false);
				
				if(buildingID != 3){
					tmpObj.m_nObjStateTemp	= tempByte;
				}else{
					// Category 3 objects have no saved state, so state 3 is assigned directly.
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
		            
	    			// The build step byte is present only when the saved state is 2.
	    			if(tmpObj.m_nObjStateTemp == 2){
	    				tmpObj.m_nBuildingCurrentStep = GLLib.Mem_GetByte(tempBuf, pos);
	    				pos += 1;		
		            }
	    			
	    			tmpObj.m_isHelpedByFriend = (GLLib.Mem_GetByte(tempBuf, pos) != 0);
					pos += 1;
					
					// Helper ID, case and sequence follow only when the helped flag byte is
					// nonzero.
					if(tmpObj.m_isHelpedByFriend == true){
						
						tmpObj.m_nHelperID = GLLib.Mem_GetByte(tempBuf, pos);
		    			pos += 1;		
						
						tmpObj.m_nHelpCase = GLLib.Mem_GetByte(tempBuf, pos);
		    			pos += 1;		
		
						tmpObj.m_nHelpSequence = GLLib.Mem_GetByte(tempBuf, pos);
		    			pos += 1;		
						
	    				tmpObj.pushHelpCmd(tmpObj.m_nHelperID, tmpObj.m_nHelpCase, tmpObj.m_nHelpSequence);
					}
					
	    			// The pre-disturbance byte is present only for saved state 17.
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
			
			// This 19-byte block (three ints, a byte, a short, an int) is skipped for category 3
			// everywhere and for category 5 in friend cities, mirroring the save condition.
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
			
			// The save side writes this byte when m_isSuperBuilding is set, while the loader reads
			// it only for building ID 6; the two conditions must select the same objects or the
			// stream shifts.
			if(buildingID == 6)
			{
				tmpObj.m_isMiniGameExcuted = (GLLib.Mem_GetByte(tempBuf, pos) != 0);
				pos ++;
			}
			
			Game.Build(tmpObj, true);
			System.out.println( "||||||||||||||||||||||||||||||||||||||||END LoadDataCity pos: " + pos );
			// Remembers the read position so the next call to loadBuildingClass resumes at the
			// next object for the batched own-city load.
			m_pos = pos;
			System.out.println( "|||||||||||||||||||||||||||||||||||||||| LoadDataCity m_pos: " + m_pos );
		}
		
		// A friend city is fully read in one call, so the finishing steps run here instead of in
		// loadBuildingClass.
		if(Game.m_loadingFriendCity)
		{
			copyStructureToPriority();
			sortStructure();
			
				if(cityID == 10000){
				//// Game Save by State Assign
					for(int i = 0; i < Game.k_MAX_STRUCTURES; i ++)
					{
						if(s_structures[i] != null){
							// States are applied only after all objects exist and have been
							// sorted, via the Temp fields read during parsing.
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
     * Called repeatedly for the own city; each call parses up to 5 objects starting at m_pos, and
     * the call that finds m_pos at the end of the buffer performs the finishing steps. m_pos is 0
     * only before the first call or after finishing.
     */
    public void loadBuildingClass(int nCityID, int nSlotIndex)  // Load byte Buffer tempBuf
	{
		int pos = 0;
		
		if(nCityID == 10000)
		{
            tempBuf = GLLib.Rms_Read(nCityID + "buildingsave" + nSlotIndex);
		}else{
	        tempBuf = m_pFriendCityData[nCityID];
		}

        bufLen = tempBuf.length;
        
        if(nCityID != 10000)
    	{	
            m_nFriendCityCurrentLevel = GLLib.Mem_GetByte(tempBuf, 1);
            pos = 2;
    	}
        System.out.println("++++++++++++++++++++++++structuremanager m_pos: " + m_pos + " pos: " + pos);
        // A zero m_pos means a fresh load, so parsing starts after the header (offset 2 for friend
        // cities, 0 for the own city).
        if(m_pos == 0)
        	m_pos = pos;
        
        System.out.println("++++++++++++++++++++++++structuremanager m_pos: " + m_pos + " bufLen: " + bufLen);
        
        if(m_pos < bufLen)
        {
        	LoadDataCity(nCityID, m_pos, tempBuf);
        }else{
        	System.out.println(" @@@@@@@@@@@@@@@@@@@@@@@ finish load data");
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
    
	public void loadStoreStructure(int nSlotIndex){
		
		byte[] readBuf = GLLib.Rms_Read("buildingstoresave" + nSlotIndex);
				
		// A first byte of 0 is the empty file written by initStoreSaveFile.
		if(readBuf == null || readBuf[0] == 0){
			return;
		}
		
		short tempShort = 0;
        
		// Layout: flag byte, object count short, then 3 bytes per object (ID short, minigame flag
		// byte). The count must not exceed k_MAX_STORE (11).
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
	
	/**
	 * Returns the lowest index whose slot is null.
	 */
	int getStructureIndex(){ // first free slot, or -1 when full
		for(int i = 0; i < Game.k_MAX_STRUCTURES; i ++)
		{
			if(s_structures[i] == null){
				return i;
			}//if
		}
		return -1;
	}

	public void inputStructureToArray(Structure obj){
		int objArrayIndex = getStructureIndex();
		// When all slots are taken, the object is silently not registered.
		if(objArrayIndex == -1)
			return;
		s_structures[objArrayIndex] = obj;
		obj.m_nObjArrayIndex = objArrayIndex;
	}
	
	/**
	 * Searches outward in a square spiral from the first build point for a spot of the given size
	 * without collision, remembering the last result so later calls start their offset checks from
	 * it. The map is 66 tiles wide and the 1089 step cap equals 33 squared. Returns -1 if none is
	 * found.
	 */
	public int getNearPossibleBuildPoint(int currentIsoPoint, int Size){
		
		if(m_nFirstBuildIsoMapIndex == -1)
			m_nFirstBuildIsoMapIndex = currentIsoPoint;
		else
			currentIsoPoint = m_nFirstBuildIsoMapIndex;
				
		int		direCnt			= 4;
		int		nextIndex		= -1;
		boolean[] pDirectionErr	= new boolean[direCnt];
		int x = currentIsoPoint % 66;
		int y = currentIsoPoint / 66;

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
		
		// Each direction checks checkAtonce coordinates in a row; checkAtonce grows by one after
		// every two direction changes.
		int checkAtonce = 1;						//k 방향 기준 checkAtonce 개만큼의 좌표를 탐색한다. => k가 2개 증가할때마다 checkAtonce는 1증가한다.
		while( totalCnt < 1089 )
		{
			for( int i = 0 ; i < checkAtonce; i++ )
			{
				totalCnt++;
				systemOutCnt++;
				nextIndex	= getNearIdx(currentIsoPoint, direcCounter);
				dbg("SystemOutCnt:" + systemOutCnt + " direction:" + direcCounter + " i:" + i + " nextIndex:" + nextIndex);
				if( nextIndex == -1 || getIsoMapDataFlag(nextIndex) == 8){// outside the map or on the iso map boundary
					pDirectionErr[direcCounter] = false;
					break;
				}
				
				int next_x = nextIndex % 66;
				int next_y = nextIndex / 66;
				// try to move the found point one step back toward the last build point
				int shiftedIndex = nextIndex;
				
				// Each of these four checks nudges the candidate one tile back toward the last
				// build position when that tile is free, pulling placements closer together.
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
			
				if(!collisionIos(nextIndex,Size))
				{
					m_nLastBuildIsoMapIndex = nextIndex;
					return nextIndex;
				}
				
				currentIsoPoint	= nextIndex;
			}
			
			direcCounter = getSerchDirection(direcCounter);
			
			turnCnt++;
			
			if(turnCnt % 2 == 0)			//처음에는 1개를 확인하고, 다음 k가 두번 증가할때 2개, 그리고 3개씩 증가.
				checkAtonce++;				
			
			if(turnCnt % 4 == 0)
				;
			
			// The search stops once a full round had every direction blocked by the map edge or
			// boundary.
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
	 * Rotates the search direction in the cycle 1, 2, 0, 3; an unknown input returns -1.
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
	
	public void copyStructureToPriority(){
		for(int i = 0; i < Game.k_MAX_STRUCTURES;i ++)
		{  
			s_structuresSpritePriority[i] = s_structures[i];
		}
    }
    
    /**
     * Scanning from the top down leaves startIndex just past the lowest non-null slot below any
     * gap, not necessarily past the last entry.
     */
    public boolean inputPriorityStructure(Structure obj){
    	
    	int startIndex = 0;
		for(int i = Game.k_MAX_STRUCTURES - 1; i >= 0;i --)
		{  
			if(s_structuresSpritePriority[i] != null)
			{
				startIndex = i + 1;
			}
		}

		s_structuresSpritePriority[startIndex] = obj;
		obj.loadBuildingSprite();
		return true;
    }

	public void removePriorityStructure(Structure obj){
		
		for(int i = obj.m_nObjPriorityIndex; i < Game.k_MAX_STRUCTURES - 2; i ++)
		{
			s_structuresSpritePriority[i] = s_structuresSpritePriority[i + 1];
		}
    }
	
	/**
	 * Bubble sort that moves nulls to the end and orders structures by descending m_pSpriteCnt of
	 * their sprite, then records each object's resulting priority index.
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
		
		for(i = 0; i < Game.k_MAX_STRUCTURES;i ++)
		{  
			if(s_structuresSpritePriority[i] != null){
				s_structuresSpritePriority[i].m_nObjPriorityIndex = i;
				
				// ID 500 is the value stored for category 5 objects in the store, and these skip
				// sprite loading here.
				if(s_structuresSpritePriority[i].m_nBuildingID != 500)
					s_structuresSpritePriority[i].loadBuildingSprite();
			
				if(Game.s_isFriendCity){
					s_structuresSpritePriority[i].setRandomState();
				}

				dbg(" i:" + i + " cnt:" + m_pSpriteCnt[s_structuresSpritePriority[i].m_nSpriteID]);
			}
		}
    }
    
    public boolean isPossibleStore(Structure calcObj){
    	
    	if(calcObj.m_nBuildCategory == 2 || 
    		StructureManager.getAttribute(calcObj.m_nBuildingsValuseIdx, 
    			Game.s_payType + 6) == 1)
    	{
    		return false;
    	}
    	
    	return true;
    }
	static int k_MAX_STORE = 11;
	static int[] s_storeData = new int[k_MAX_STORE];
	static byte[] s_storeDataMinigameFlag = new byte[k_MAX_STORE];
	static int m_nStoredObjCnt = 0;
	public int getSavedStoreStructureCnt(){
		return m_nStoredObjCnt;
	}
	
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
	
	public void saveStoreStructure(int nSlotIndex){
		int saveObjCnt		= getSavedStoreStructureCnt();
		// Header of 3 bytes (flag, count short) plus 3 bytes per stored object; this matches what
		// loadStoreStructure reads.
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
	 * Shifts entries after nIndex down by one and decrements the count; nIndex must be less than
	 * the current count.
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

	public static void initStoreSaveFile(){
		byte[] emptyBuffer = {(byte)0};
		GLLib.Rms_Write("buildingstoresave" + Game.s_currentSlot, emptyBuffer);
		m_nStoredObjCnt = 0;
	}
}
