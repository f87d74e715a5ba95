package com.solsatra.android.GAND.GloftCITY.S480x320;

import java.util.Vector;

public final class Game extends GLLib implements GUI_PARAM, IDefines
{
	public static int s_stateCurrent;
	
	 public static boolean s_enableEnergy;
	 static boolean s_isUseIgp;
	
	 static String s_version;
	 public static int s_payType;
	 static boolean s_isIapWithSms;
	private static int s_nCurrentCityID;

	static int s_cameraX;
    static int s_cameraY;
    static boolean s_isZoomOut;
	
	 static int s_mapWidth;
     static int s_mapHeight;
	
	 static StructureManager m_pStructureManager;
	
	 public static int s_power;
     public static int s_maxPower;
	
	static int[][] s_structureCounts;
    static int[] s_totalStructureCounts;
	
	static boolean is_show_building_inner_menu;
	public static int building_inner_menu_posX;
	public static int building_inner_menu_posY;

	private static boolean is_show_friend_city_menu;
	public static boolean is_show_friend_city_menu_dump;
	private static int friend_help_menu_posX;
	private static int friend_help_menu_posY;
	public static int k_MAX_STRUCTURES;
    static boolean s_isCheatEnabled;
    
    static boolean s_skipUpdateCamera;
    static boolean s_isFriendCity;
    
    static boolean s_questEnabled;
    
    public static ASprite[] s_pSpriteArray;
    public static short[] s_npSptiteReferenceCnt;
    public static String[] s_spPackName;
    public static short[] s_npPackID;
    public static Vector[] s_npTemplateSpriteID;
    //Pack index for each bin
    static short curPackIndex[];
    static String s_lastPackName;
    
    public static boolean s_reuseTileBuffer;
    static boolean s_needToRefreshTileBuf;
        
    public static boolean s_tutorialEnabled;
    
	public static void Store(Structure structure_) 
	{
		int nBuildingID_ = structure_.m_nBuildingID;
		int nCategory_ = structure_.m_nBuildCategory;
		int nSubCategory_ = structure_.m_nBuildingSubID;
		
		// Plot structures (category 5, sub-id non-zero) also count toward the bare sub-id 0 tally,
		// so that one is lowered too to match Build during loading.
		s_structureCounts[nCategory_][nSubCategory_]--;
		s_totalStructureCounts[nCategory_] --;
		Dbg("Store count "+ s_structureCounts[nCategory_][nSubCategory_]);
		
		// Only category 5 with a non-zero sub-id has the extra entry under sub-id 0.
		if (nCategory_ == 5 && nSubCategory_ != 0) {
			s_structureCounts[nCategory_][0] --;
			s_totalStructureCounts[nCategory_] --;
			Dbg("Store count plot"+ s_structureCounts[nCategory_][0]);
		}
		if(nCategory_==1)
		{
		    Game.checkPower(false);
		}
		
		AddPopulation( -structure_.m_population);		
	}
	
	public static void UnStore(Structure structure_)
	{
		// Counts are kept only for the player's own city (id 10000); friend cities are left
		// untouched.
		if (s_nCurrentCityID != 10000)
		{
			return;
		}
		int nCategory_ =  structure_.m_nBuildCategory;
		int nSubCategory_ = structure_.m_nBuildingSubID;

		if (nCategory_ < 0)
		{
			Dbg("Error UnStore: cat " + nCategory_ + " sub " + nSubCategory_);
			return;
		}
		
		s_structureCounts[nCategory_][nSubCategory_]++;
		s_totalStructureCounts[nCategory_] ++; 
		structure_.SetPopulation();
		AddPopulation(structure_.m_population);
		
		if(nCategory_==1)
		{
		    Game.checkPower(false);
		}
	}
	
	public static void Upgrade(Structure structure_,int prevGrade_,int newGrade_)
	{
	    structure_.SetPopulation(prevGrade_, newGrade_);
	    if(prevGrade_<newGrade_)
	    {
            // Quest receives the grade plus one, so grades seem to be reported one-based.
            Quest.Upgrade(structure_,newGrade_+1);
	    }
	}
	
	public static void Build(Structure structure_)
	{
		Build(structure_, false);
	}
	
	public static void Build(Structure structure_, boolean isLoading)
	{		
		if (s_nCurrentCityID != 10000)
		{
			return;
		}
		int nCategory_ =  structure_.m_nBuildCategory;
		int nSubCategory_ = structure_.m_nBuildingSubID;
		if (nCategory_ < 0)
		{
			Dbg("Error Build: cat " + nCategory_ + " sub " + nSubCategory_);
			return;
		}
		s_structureCounts[nCategory_][nSubCategory_]++;	
		s_totalStructureCounts[nCategory_] ++; 
        
		// The paired sub-id 0 count is added only while loading, matching the extra decrement in
		// Store.
		if (isLoading && nCategory_ == 5 && nSubCategory_ != 0) {
			s_structureCounts[nCategory_][0] ++;
			s_totalStructureCounts[nCategory_] ++; 
		}
		
		structure_.SetPopulation();
		
		// While loading, population and capacity are not added here, so this call does not count
		// them twice.
		if (!isLoading) {
		    AddPopulation(structure_.m_population);
	        AddMaxPopulation(StructureManager.getAttribute(structure_.m_nBuildingsValuseIdx,27));
		}
	    
		if(!isLoading && structure_.m_isPowerPlant){
		    AddMaxPower(StructureManager.getAttribute(structure_.m_nBuildingsValuseIdx,26));
		} 
		
		if (structure_.m_isPowerPlant) {
		    
		    Game.checkPower(false);
		}
		else if(nCategory_==1 ){
            // Popup only for a building placed by the player, not one restored during loading.
            Game.checkPower(isLoading?false:true);
        }
		
		
		
		if(s_questEnabled){
		    Quest.Build(structure_);
		}
        Tutorial_MapActive(14);
	}
	
	/**
	 * Power demand is simply the number of category-1 structures; when it exceeds capacity the
	 * nearest ones stay powered and a popup may show.
	 */
	public static void checkPower(boolean isPopup){
        s_power = s_totalStructureCounts[1]; 
        if(s_maxPower<s_power){
            disablePower(s_maxPower,s_power);
            if(isPopup){
                Gui.Show_Common_Popup(1,13370,true,true);
                PlaySound(33,1);
            }      
        }else{
            enableAllPower();
        }

	}
	
	public static void enableAllPower(){
	    if(m_pStructureManager!=null){
	        for(int n=0;n<k_MAX_STRUCTURES;n++){
	            if(m_pStructureManager.s_structures[n]!=null){
	                m_pStructureManager.s_structures[n].m_isPowerEnable=true;
	            }
	        }
	    }
    }
	/**
	 * Lights the nEnablePowerNum category-1 buildings closest to any power plant and calls
	 * setEnablePowerFlag on the rest. Local arrays size at a third (plants) and a half (consumers)
	 * of k_MAX_STRUCTURES, so more of either throws ArrayIndexOutOfBounds.
	 */
	public static void disablePower(int nEnablePowerNum,int totalPower){
	    if(m_pStructureManager!=null){
	        
	        int enablePowerNum = nEnablePowerNum;
	        int nMaxPowerPlant = k_MAX_STRUCTURES/2;
            int nMax = k_MAX_STRUCTURES/3;
            int xDistances[] = new int[nMax];
            int yDistances[] = new int[nMax];
            int distanceVector [] = new int[nMaxPowerPlant];
            int sequenceVector []  = new int[nMaxPowerPlant];
            int powerPlantNum = 0;
            int distCnt=0;
	        for(int n=0;n<k_MAX_STRUCTURES;n++){
	            if(m_pStructureManager.s_structures[n]!=null && m_pStructureManager.s_structures[n].m_isPowerPlant){
	                // Plant reference point is its right edge: x plus 72 per size unit, e.g. size
	                // 2 at x=100 gives 244.
	                xDistances[powerPlantNum] = m_pStructureManager.s_structures[n].m_x+ m_pStructureManager.s_structures[n].m_nBuildingSize*72;
	                yDistances[powerPlantNum] = m_pStructureManager.s_structures[n].m_y ;
	                powerPlantNum ++;
	            }
	        }
	        
	        int minDistance = 0;
            for(int  m=0;m<k_MAX_STRUCTURES;m++){
                if(m_pStructureManager.s_structures[m]!=null && m_pStructureManager.s_structures[m].m_nBuildCategory == 1){
                    int  dwCurBuildingDistX = m_pStructureManager.s_structures[m].m_x;
                    int  dwCurBuildingDistX_Max = dwCurBuildingDistX + m_pStructureManager.s_structures[m].m_nBuildingSize*72;
                    int  dwCurBuildingDistY = m_pStructureManager.s_structures[m].m_y;
                    // Sentinel larger than any real squared distance; a building keeps it when no
                    // plant exists, which sorts it last.
                    minDistance = 268435455;
                    for(int dwCntPowerPlant = 0; dwCntPowerPlant<powerPlantNum;dwCntPowerPlant++){
                        int distancBuilToPlant = getDistance(xDistances[dwCntPowerPlant],yDistances[dwCntPowerPlant], dwCurBuildingDistX_Max, dwCurBuildingDistY);
                        
                        if(minDistance>distancBuilToPlant){
                            minDistance = distancBuilToPlant;
                        }
                    }
                    distanceVector[distCnt] = minDistance;
                    sequenceVector[distCnt] = m;
                    distCnt++;
                }
            }
            // sort buildings by their distance to the nearest power plant
            for(int i = distCnt-1; i>=0; --i)
            {
                for(int j = 0; j < i; ++j)
                {
                    if(distanceVector[j] > distanceVector[j+1]) {
                        int temp = distanceVector[j];
                        int temp_building = sequenceVector[j];
                        distanceVector[j] = distanceVector[j+1];
                        sequenceVector[j] = sequenceVector[j+1];
                        distanceVector[j+1] =temp;
                        sequenceVector[j+1] = temp_building;
                    }
                }
            }
            
            for(int nCntBuilding = 0; nCntBuilding <distCnt; ++ nCntBuilding)
            {
                if(nCntBuilding<enablePowerNum){
                    m_pStructureManager.s_structures[sequenceVector[nCntBuilding]].m_isPowerEnable=true;
                }else{
                    m_pStructureManager.s_structures[sequenceVector[nCntBuilding]].setEnablePowerFlag();
                }
            }
	    }
	}
	              
    /**
     * Squared distance, enough for comparing; coordinates differing by more than about 32767
     * overflow int.
     */
    public  static int getDistance(int x1, int y1, int x2, int y2) 
    { 
        return ((x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2)); 
    } 

	public static void PlantClear(Structure structure_) {
		int nCategory_ = structure_.m_nBuildCategory;
		int nSubCategory_ = structure_.m_nBuildingSubID;
		
		if (nCategory_ == 5 && nSubCategory_!= 0) {
			s_structureCounts[nCategory_][nSubCategory_]--;
			s_totalStructureCounts[nCategory_] --; 
			Dbg("PlantClear count "+ s_structureCounts[nCategory_][nSubCategory_]);			
		}
	}
	
	 public static void Harvest(Structure structure_)
	{
		int nCategory_ = structure_.m_nBuildCategory;
		int nSubCategory_ = structure_.m_nBuildingSubID;
		
		if (s_questEnabled) {
			Quest.Harvest(structure_);
		}	
		
		switch(nCategory_)
		{
		case 0:
			Tutorial_MapActive(17);
			int nCropResource = GLLib.Math_Rand(0, 4);
			// One chance in four to drop a collection item, never in a friend city or during the
			// tutorial; this assumes Math_Rand's upper bound is exclusive.
			if (!s_isFriendCity && !s_tutorialEnabled && nCropResource == 0) {
				AddCollectionItem(structure_);
			}
			break;

		case 1:
			nCropResource = GLLib.Math_Rand(0, 4);
			if (!s_isFriendCity && !s_tutorialEnabled && nCropResource == 0) {
				AddCollectionItem(structure_);
			}
			break;

		case 5:
            Tutorial_MapActive(16);
            if (nSubCategory_ != 0) {
                s_structureCounts[nCategory_][nSubCategory_]--;
                s_totalStructureCounts[nCategory_] --;                   
                Dbg("Harvest count "+ s_structureCounts[nCategory_][nSubCategory_]);
            }
			
			break;

		case 2:
			nCropResource = GLLib.Math_Rand(0, 4);
			if (!s_isFriendCity && !s_tutorialEnabled && nCropResource == 0) {
				AddCollectionItem(structure_);
			}
			break;

		}
	}
	

    
        
    public void LoadJad()
    {
        s_version = GloftLBCR.s_cMIDletInstance.getAppProperty("MIDlet-Version");
        s_isUseIgp = false;       
        GloftLBCR.s_cMIDletInstance.getAppProperty("IAP-EnableIAP");
        s_isIapWithSms = true;
        // s_isIapWithSms is fixed to true here, so pay type is always 2 and energy is always
        // enabled; the IAP property read above has its result dropped.
        s_payType = s_isIapWithSms?2:1;
        s_enableEnergy = s_payType == 2;
        s_isCheatEnabled = false;
        Dbg("s_isIapWithSms "+ s_isIapWithSms);
        Dbg("PayType "+ s_payType );
        Dbg("version "+ s_version);
    }

    
	public static void DrawBackImage(int x, int y, int anchor_)
	{
	    if(!s_tutorialEnabled){
	        if(!GLLibConfig.landscape_useRotatedModules) {
	            DrawImage(GLLibPlayer.Tileset_GetBufferImage(0, 0), x, y, anchor_);
	        } else {
	            DrawImage(g, GLLibPlayer.Tileset_GetBufferImage(0, 0), x, y, anchor_, false);
	        }
	    }
	}
	
	static void RefreshTile() {
		LoadMapOnZoom(s_nCurrentCityID);
		GLLibPlayer.Tileset_SetCamera(0, s_cameraX,
				s_cameraY);
		GLLibPlayer.Tileset_Update(0);
		GLLibPlayer.Tileset_CleanBuffer(0, s_cameraX, s_cameraY , GLLibConfig.screenWidth, GLLibConfig.screenHeight);
		Dbg("RefreshTile");
		s_skipUpdateCamera = true;
	}
	
	static void RefreshTileAndCamera() {
		// Centers the camera on the map: e.g. map 960 wide on a 480 screen gives cameraX 240.
		s_cameraX = (s_mapWidth >> 1) - (GLLibConfig.screenWidth >> 1);
		s_cameraY = (s_mapHeight >> 1) - (GLLibConfig.screenHeight >> 1);
		GLLibPlayer.Tileset_SetCamera(0, s_cameraX,
				s_cameraY);
		GLLibPlayer.Tileset_Refresh(0);
		if (s_stateCurrent != 6) {
			GLLibPlayer.Tileset_Draw(g, 0);
		}
		s_skipUpdateCamera = true;
		Dbg("RefreshTileAndCamera "+s_stateCurrent);
	}
	
	public static void Zoom(boolean isZoomOut) {
		Dbg("Zoom "+isZoomOut);
		if (s_isZoomOut == isZoomOut) {
			return;
		}
		s_isZoomOut = isZoomOut;
		
		LoadMapOnZoom(s_nCurrentCityID);
		
		if (isZoomOut) {			
			// Halving keeps the same screen center at half scale: center (cx + w/2)/2 minus w/2
			// equals cx/2 - w/4. Zooming in reverses this with cx*2 + w/2.
			SetCamera((s_cameraX >> 1) - (GLLibConfig.screenWidth >> 2), (s_cameraY >> 1) - (GLLibConfig.screenHeight >> 2));
		} else {
			SetCamera( (s_cameraX << 1) + (GLLibConfig.screenWidth >> 1), (s_cameraY << 1) + (GLLibConfig.screenHeight >> 1));
		}
		
		GLLibPlayer.Tileset_SetCamera(0, s_cameraX, s_cameraY);
		GLLibPlayer.Tileset_Refresh(0);
		
		if(s_reuseTileBuffer){
		    s_needToRefreshTileBuf=false;
		}
		
		// Visibility state is reset because each structure's screen position changes with scale.
		Structure[] pStructures = getCurrentStructureManager().s_structures;
		for (int i= 0;i < pStructures.length; i++) {
			if (pStructures[i] != null)
		    {
				pStructures[i].m_stateInScreen = 0;
		    }
		}		
		Person.ZoomAll(isZoomOut);
	}
    
	public static void Show_Building_Inner_Menu(int posX, int posY)
	{
	    is_show_building_inner_menu = true;
	    building_inner_menu_posX = posX;
        building_inner_menu_posY = posY;
	}
    public static void Update_Building_Inner_Menu(int posX, int posY)
	{
	    building_inner_menu_posX = posX;
        building_inner_menu_posY = posY;
	}
    
    public static void Reset_Building_Inner_Menu()
	{
    	is_show_building_inner_menu = false;
    	building_inner_menu_posX = 0;
        building_inner_menu_posY = 0;
	}
    
	public static void Show_Friend_Help_Menu(int posX, int posY, boolean is_show_dump)
	{
	    is_show_friend_city_menu = true;
	    is_show_friend_city_menu_dump = is_show_dump;
	    friend_help_menu_posX = posX;
	    friend_help_menu_posY = posY;
	}
    public static void Update_Friend_Help_Menu(int posX, int posY)
	{
    	friend_help_menu_posX = posX;
    	friend_help_menu_posY = posY;
	}
    
    public static void Reset_Friend_Help_Menu()
	{
    	is_show_friend_city_menu = false;
    	is_show_friend_city_menu_dump = false;
    	friend_help_menu_posX = 0;
    	friend_help_menu_posY = 0;
	}
    
    /**
     * Zero-pads number to chiper_num digits, e.g. (7, 3) gives "007". A number with more digits
     * makes the first group hold several digits, e.g. (1234, 3) gives "1234". chiper_num of 0 or
     * less yields an empty string.
     */
    public static String Get_ChiperAlign_String(int number, int chiper_num)
    {
    	StringBuffer str_buff = new StringBuffer();
		int pos=0, unit_number = 1;
		int org_number = number;
		
		for (pos=0; pos < chiper_num-1; pos++) 
		{
			unit_number *= 10;
		}
		
		for (pos=chiper_num; pos > 0; pos--) 
		{
			str_buff.append( org_number/unit_number );
			org_number %= unit_number;
			unit_number /= 10;
		}
		return str_buff.toString();
    }
    public static void InitSpriteLoadManager()
    {
    	OpenPack("/8");        
    	
        byte[] Template = Pack_ReadData(0);
        
        InitSpriteList(Template);
    }
    
    /**
     * Record layout after a 4-byte count: 4 unused bytes, 4-byte pack entry index, 1-byte length +
     * bin name, 1-byte length + pack name, 4-byte template id (-1 for none). Bin indices are
     * assigned in record order starting at 0.
     */
    static void InitSpriteList(byte[] irxTemplate)
    {
    	int npl_size = Mem_GetInt(irxTemplate, 0);
		
		int iIrxIdx = 4;
		int iPackIndex;
		byte bBinNameLen;
		byte[] spBinName=null, spPackNameBuf=null ;
		int ibinIndex = 0;
		
		for(int iNplIdx = 0; iNplIdx < npl_size; iNplIdx++)
		{
			spBinName = null;
			spPackNameBuf = null;
			// Value is read only to skip these 4 bytes; the cursor must still advance.
			Mem_GetInt(irxTemplate, iIrxIdx);
			iIrxIdx += 4;
			iPackIndex = Mem_GetInt(irxTemplate, iIrxIdx);
			iIrxIdx += 4;
			
			try
			{
				bBinNameLen = Mem_GetByte(irxTemplate, iIrxIdx);
				iIrxIdx++;
				// Length is a signed byte, so a name longer than 127 bytes would give a negative
				// size and land in the catch below, leaving the cursor mid-record.
				spBinName = new byte[bBinNameLen];
				for (int bbi = 0; bbi < bBinNameLen; bbi++)
				{
					spBinName[bbi] = (byte) 0;
				}
				Mem_ArrayCopy(irxTemplate, iIrxIdx, spBinName, 0, (int) bBinNameLen);
				iIrxIdx += bBinNameLen;
				
				bBinNameLen = Mem_GetByte(irxTemplate, iIrxIdx);
				iIrxIdx++;
				spPackNameBuf = new byte[bBinNameLen];
				Mem_ArrayCopy(irxTemplate, iIrxIdx, spPackNameBuf, 0, (int) bBinNameLen);
				iIrxIdx += bBinNameLen;
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			
			int nTemplateId = Mem_GetInt(irxTemplate, iIrxIdx);
			iIrxIdx += 4;
			
			String spBinNameStr = new String(spBinName);
			
			setSpriteResID(ibinIndex, "/" + new String(spPackNameBuf) , iPackIndex);
			
			if(nTemplateId != -1)
			{
				setTemplateSpriteResID(nTemplateId, ibinIndex, iPackIndex);
			}
			
			ibinIndex++;
		}
    }
    
    static void setSpriteResID(int spriteID, String packName,  int packID)
	{	
		s_spPackName[spriteID] = packName;
		s_npPackID[spriteID] = (short) packID;
		
		// Drops the first two characters of packName, so a pack name is expected as "/" plus one
		// more character before its number; anything else throws NumberFormatException.
		curPackIndex[spriteID] = Short.parseShort(packName.substring(2));
	}

	static void setTemplateSpriteResID(int templateID, int spriteID, int sprIdxInThePack)
	{		
		if (s_npTemplateSpriteID[templateID] == null) 
        {
		    s_npTemplateSpriteID[templateID] = new Vector();
        }
		
		boolean bSortTemplate=true;
		// Packs pack entry and bin index into one int so the list orders by pack entry, e.g. entry
		// 3 of bin 42 gives 3042. This holds only while spriteID stays below 1000; getSpriteID
		// recovers it with % 1000.
		int combinedValue = (sprIdxInThePack*1000+spriteID);
		
		if(bSortTemplate){
		    // keep the list sorted by combined value: find the insert place
		    
		    int index=s_npTemplateSpriteID[templateID].size();
		    for(int i=0;i<s_npTemplateSpriteID[templateID].size();i++){
		          int sprite_id= ((Integer)s_npTemplateSpriteID[templateID].elementAt(i)).intValue();
		          if(sprite_id>combinedValue){
		            index=i;
		            break;
		         }
		    }
		    s_npTemplateSpriteID[templateID].insertElementAt(new Integer(combinedValue),index);
		}else{
            s_npTemplateSpriteID[templateID].addElement(new Integer(spriteID));
		}
		
	}
	
	static ASprite loadSprite(int spriteID)
	{
		return loadSprite( spriteID, 1 );
	}
	
	static void ClosePack( ) 
	{
		if ( s_lastPackName != null) 
		{
			Pack_Close();
			s_lastPackName = null;
		}
	}
	
	/**
	 * Reopens the pack even when its name matches the last one; only a switch to another name
	 * closes the previous pack first.
	 */
	static void OpenPack( String packName ) 
	{
		// close the previous pack only when switching to another one
		if (!packName.equals(s_lastPackName)) 
		{
			ClosePack();
			Pack_Open(packName);
			s_lastPackName = packName;
		} 
		else 
		{
			Pack_Open(packName);
		}
	}
	
	/**
	 * Loads a sprite once and caches it in s_pSpriteArray; every call, first or repeated, adds one
	 * to its reference count. cacheType is not used by this body.
	 */
	static ASprite loadSprite(int spriteID, int cacheType)
	{
		if ( s_pSpriteArray[spriteID] == null )
		{   
			// Counter restarts only when the slot is empty, so the increment below brings a fresh
			// sprite to exactly 1.
			s_npSptiteReferenceCnt[spriteID] = 0;
			s_pSpriteArray[spriteID] = new ASpriteEX();
			((ASpriteEX)s_pSpriteArray[spriteID]).spriteID = spriteID;            
			
			OpenPack(s_spPackName[spriteID]);  

			byte[] buffer = Pack_ReadData( s_npPackID[spriteID] );
			s_pSpriteArray[spriteID].Load( buffer, 0 );            
			
			boolean cacheImage = false;
			boolean cacheAsRGB = false;
			boolean freeCacheData = false;
			// Flags are looked up by the pack number parsed in setSpriteResID and the entry index
			// within that pack: bit 1 caches images, bit 2 keeps the cache data after caching, bit
			// 8 enables the RGB cache.
			int flags = ISpritesLoad.SPRITES_LOAD_FLAGS[curPackIndex[spriteID]][s_npPackID[spriteID]];
			
			if ((flags & 1) != 0) //cache image
			{
				cacheImage = true;
				if ( (flags & 2) != 0 ) //cache data
				{           
					freeCacheData = false;
				} 
				else
				{
					freeCacheData = true;
				} 
			} 
			
			if ((flags & 8) != 0) 
			{
				cacheAsRGB = true;
			}
            
			
			
			// use image cache
			if (cacheImage) 
			{
				for (int i = 0; i < s_pSpriteArray[spriteID].GetNumPalettes(); i++) 
				{
					s_pSpriteArray[spriteID].BuildCacheImages(i, 0, -1, -1);
				}
			}
			// use RGB cache
			if (cacheAsRGB) 
			{
				s_pSpriteArray[spriteID].SetUseCacheRGB(cacheAsRGB);
			}      
			// free cache data
			if (cacheImage && freeCacheData) 
			{
				s_pSpriteArray[spriteID].FreeCacheData();
			}
		}
		// increase reference counter
		s_npSptiteReferenceCnt[spriteID]++;
		 
		return s_pSpriteArray[spriteID];
	}
	
	static int getSpriteID(int templateID, int spriteIndex)
	{
		// spriteIndex is a position in the sorted list, not a pack entry; an index past the end
		// throws here, unlike the template-id overload which returns null.
		return ((s_npTemplateSpriteID[templateID] != null) && (spriteIndex >= 0)) ? ((((Integer)s_npTemplateSpriteID[templateID].elementAt(spriteIndex)).intValue())) % 1000 : -1;
	}
	
	static ASprite loadSpriteUseTemplateID(int templateID, int spriteIndex, int cacheType)
	{
		try
		{
			// Any failure, including an index past the end of the list, yields null; the player
			// wrapper below is then built around a null sprite.
			return ((s_npTemplateSpriteID[templateID] != null) && (spriteIndex >= 0)) ? loadSprite((((Integer)s_npTemplateSpriteID[templateID].elementAt(spriteIndex)).intValue()) % 1000, cacheType ) : null;
		}
		catch(Exception e)
		{
			return null;
		}
	}
	
	static boolean hasSprite(int spriteID)
    {
        return s_pSpriteArray[spriteID] != null ;
    }
	
	static GLLibPlayer loadSpritePlayer(int spriteID)
	{
		return loadSpritePlayer(spriteID, 1);
	}
	
	static GLLibPlayer loadSpritePlayer(int spriteID, int cacheType)
	{
		return new GLLibPlayer( loadSprite(spriteID, cacheType), 0, 0 );
	}
	
	static GLLibPlayer loadSpritePlayerUseTemplateID(int templateID, int spriteIndex, int cacheType)
	{
		return new GLLibPlayer( loadSpriteUseTemplateID(templateID, spriteIndex, cacheType), 0, 0 );
	}
	
	static int getSpriteID(ASprite sprite) {
		return sprite != null ? ((ASpriteEX) sprite).spriteID : -1;
	}
	
}
