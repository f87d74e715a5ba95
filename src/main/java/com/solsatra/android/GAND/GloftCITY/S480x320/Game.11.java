package com.solsatra.android.GAND.GloftCITY.S480x320;

public final class Game extends GLLib implements GUI_PARAM, IDefines
{
static StructureManager m_pStructureManager;
static boolean s_isFriendCity;
public static int s_stateCurrent;
public static int s_statePopup;
static int s_cameraX;
static int s_cameraY;
static long s_updateTime;
public static int s_expandStep;
public static int s_level;
public static int s_energy;
public static int s_coin;
public static int s_goods;
public static int s_cash;
public static int s_exp;
public static int s_population;
static int[][] s_structureCounts;
static int[] s_totalStructureCounts;
public static int s_maxPopulation;
public static int s_maxPower;
public static int s_payType;
public static int s_expandCost;
static boolean s_isZoomOut;
static boolean is_show_building_inner_menu;
public static int building_inner_menu_posX;
public static int building_inner_menu_posY;
private static boolean is_show_friend_city_menu;
private static int friend_help_menu_posX;
private static int friend_help_menu_posY;
static int s_actionAfterLevelUpScreen;
static boolean s_isFromFriend;
public static long s_coinChangeTime;
public static long s_goodsChangeTime;
public static long s_cashChangeTime;
public static int s_prevCash;
public static int s_prevCoin;
public static int s_prevGoods;
public static boolean s_enableEnergy;
static boolean s_questEnabled;
static int[] s_levelUpExp;
static int[] s_maxEnergy;
static boolean s_isPaintMainhud;
static boolean s_isCaptureScreen;
static boolean s_isIapWithSms;
public static int k_MAX_STRUCTURES;
static int cheatCityCnt;
public static boolean s_USE_BUILD_BACK_BUFFER;
public static boolean s_reuseTileBuffer;
static boolean s_needToRefreshTileBuf;
static boolean s_forceUp;
static int stateToCoins;
static boolean s_isDebugDraw;

	
void paintGamePlay()
{
	try
	{
		System.currentTimeMillis();

		StartCleanBuff();

		if (s_USE_BUILD_BACK_BUFFER)
		{
			DrawObjectsInBottomTile();
			DrawObjectsToTile();			
			GLLibPlayer.Tileset_Draw(g, 0);
			getCurrentStructureManager().paint(g);
			DrawGridLines();
			DrawOcclusion();
			DrawOverlay();		
			if( s_isDebugDraw ) DrawDebug();
			ResetRects();		
		}
		else
		{
			// draw objects
			if( s_reuseTileBuffer )
			{
				// The tileset is drawn first and then covered with a flat ground colour.
				// Bottom-tile objects are then drawn with s_forceUp set, which is reset right
				// after so later drawing is unaffected.
				GLLibPlayer.Tileset_Draw(g, 0);
				SetColor( 0x91AA2D);
				FillRect(0,0,GLLibConfig.screenWidth,GLLibConfig.screenHeight);
				s_forceUp = true;
				DrawObjectsInBottomTile();
				s_forceUp=false;
			}
			else // force rebuild every frame
			{
				// Without reuse, the bottom tile objects are rebuilt before the tileset is drawn
				// each frame.
				DrawObjectsInBottomTile();
				GLLibPlayer.Tileset_Draw(g, 0);
			}
			
			getCurrentStructureManager().paint(g);
			DrawGridLines();			
			DrawObjectsInScreen();
			DrawOverlay();
			ResetRects();
		}

		getCurrentStructureManager().dbgMap(g);

		Item.DrawItems();
		DrawCombo();
			
		if (s_isPaintMainhud)
		{
			// The building menu layer is drawn before the HUD layers, so the HUD stays on top of
			// it.
			if (true == is_show_building_inner_menu)
			{
				Gui.DrawLayer(g, 4, building_inner_menu_posX, building_inner_menu_posY);
			}
			Gui.DrawLayer(g, 1, 0, 0);
			Gui.DrawLayer(g, 2, 0, 0);
			Gui.DrawLayer(g, 6, 0, 0);	
									
		}
	}
	catch (Exception e)
	{
		e.printStackTrace();
	}

	// This runs outside the try, so the debug text is drawn even if painting threw. The 11 matches
	// the sub-levels per level in the displayed value.
	if (StructureManager.m_nDbgMode != 0)
	{
		SetColor(0xFF0000);
		DrawString(new StringBuffer().append("Level:").append(cheatCityCnt/11).append(" SubLevel:").append(cheatCityCnt%11).toString(), 0,50,20);
	}	
}
	
void paintFriendCity()
{
	try
	{
		StartCleanBuff();
						
		if (s_USE_BUILD_BACK_BUFFER)
		{
			DrawObjectsInBottomTile();
			DrawObjectsToTile();			
			GLLibPlayer.Tileset_Draw(g, 0);
			getCurrentStructureManager().paint(g);
			DrawOcclusion();
			DrawOverlay();		
			if( s_isDebugDraw ) DrawDebug();
			ResetRects();	
		}
		else
		{
			// draw objects
			if( s_reuseTileBuffer )
			{
				GLLibPlayer.Tileset_Draw(g, 0);
				SetColor( 0x91AA2D );				
				FillRect(0,0,GLLibConfig.screenWidth,GLLibConfig.screenHeight);
				s_forceUp=true;
				DrawObjectsInBottomTile();
				s_forceUp=false;
			}
			else // force rebuild every frame
			{
				DrawObjectsInBottomTile();
				GLLibPlayer.Tileset_Draw(g, 0);
			}		

			
			getCurrentStructureManager().paint(g);
			DrawObjectsInScreen();
			DrawOverlay();
			ResetRects();
		}
		
		getCurrentStructureManager().dbgMap(g);
			
		Item.DrawItems();
		DrawCombo();	
        
        if (true == is_show_friend_city_menu)
            Gui.DrawLayer(g, 5, friend_help_menu_posX, friend_help_menu_posY);	
        
				
		Gui.DrawLayer(g, 1, 0, 0);
		Gui.DrawLayer(g, 3, 0, 0);
		
	}
	catch (Exception e)
	{
		e.printStackTrace();
	}		
}
	
private void DrawGridLines()
{
	Structure obj = getCurrentStructureManager().m_pSelectedObj;

	// Grid lines appear only while a structure is selected and the manager state is 1, 2 or 5.
	if( obj==null ||
        getCurrentStructureManager().m_nState!=1 &&
		getCurrentStructureManager().m_nState!=2 && 
	    getCurrentStructureManager().m_nState!=5 ) 
		return;

	SetColor( 0x999999 );
	
	// When zoomed out, map coordinates are halved before the camera offset is subtracted.
	int mixedSize = 2;
	
	if(!s_isZoomOut)
	{
		mixedSize = 1;
	}
	
	// Draw grid lines
	for(int i=0; i<=obj.m_nBuildingSize+2; i++)
	{ 
		int ax = (obj.m_x-72+i*36)/mixedSize-s_cameraX;
		int ay = (obj.m_y+i*18)/mixedSize-s_cameraY;
		int bx = (obj.m_x+obj.m_nBuildingSize*36+i*36)/mixedSize-s_cameraX;
		int by = (obj.m_y-36-obj.m_nBuildingSize*18+i*18)/mixedSize-s_cameraY;

		DrawLine( ax, ay, bx, by );

		ax = (obj.m_x-72+i*36)/mixedSize-s_cameraX;
		ay = (obj.m_y-i*18)/mixedSize-s_cameraY;
		bx = (obj.m_x+obj.m_nBuildingSize*36+i*36)/mixedSize-s_cameraX;
		by = (obj.m_y+36+obj.m_nBuildingSize*18-i*18)/mixedSize-s_cameraY;

		DrawLine( ax, ay, bx, by );	
	}

	if(obj.m_nBuildCategory == 3)
	{
		// The blended reward icon is shown only for category 3 structures that are not id 300 and
		// are placed without a collision.
		if(obj.m_nBuildingID!=300 && getCurrentStructureManager().m_bSelectedObjCollide==false)
		{
			StructureManager.s_RewardIcons.GetSprite().PaintFrameBlended(g, 25+obj.m_nBuildingSize-1, obj.m_x-s_cameraX, obj.m_y-s_cameraY, 0, 150);
		}				
	}	
	
}
	
public static void DrawQuest()
{
	switch( s_statePopup )
	{		
		case 4:
			Gui.DrawLayer( g, 16, 0, 0 );
		break;

		case 5:
			Gui.DrawLayer( g, 17, 0, 0 );
            // The popup layer is drawn over the popup-5 layer and forces a GUI refresh.
            if (true == Gui.popup_exist)
			{
				Gui.s_is_refresh_gui = true;
				Gui.DrawLayer( g, 36, 0, 0 );
			}
            break;
		case 6:
			Gui.DrawLayer( g, 18, 0, 0 );
		break;		
	}
	
}		
	
// Game Logic
public static void AddPopulation( int val )
{
	if( val != 0 )
	{
		s_population += val;
		// Population is clamped at 0. Only gains advance the population quest.
		if( s_population <0 )
			s_population =0;
		
		if( s_questEnabled )
		{
			if( val>=0 ) Quest.ReachPopulation();
		}
	}
}
public static void AddMaxPopulation( int val )
{
	if( val != 0 )
	{
		s_maxPopulation += val;
		if( s_maxPopulation<0 )
			s_maxPopulation =0;
	}
}

public static void AddGoods( int val )
{		
	// Resource values are stored encoded and must be read and written through decodeInt and
	// encodeInt; the raw fields are not plain amounts.
	int old = decodeInt(s_goods);
	s_prevGoods = old;
	old += val;
	
	if (old < 0)
	{
		old = 0;
	}
	
	// The change time is set only when the clamped value actually differs, so adding 0, or
	// spending at 0, does not restart the change display.
	if (s_prevGoods != old)
	{
		s_goodsChangeTime = s_updateTime;
	}
	s_goods = encodeInt(old);
}
	
public static void AddGoodsItem(int val, Structure obj)
{
	Item.Create( obj, 5, val );		
}

public static boolean UseGoods(int val, Structure obj)
{
	boolean isOK = true;
	int oldGoods = decodeInt(s_goods);
	// Checks the balance before spending; on failure it shows a popup and changes nothing.
	if( oldGoods - val < 0 )
	{
		Dbg("UseGoods Fail:"+oldGoods+"-"+val );
		Gui.Show_Common_Popup( 1, 13345, true, true );			
		isOK = false;
	}
	else
	{
		AddGoods(-val);
		Tutorial_MapActive( 15 );
		Game.PlaySound( 38, 1 );
	}
	return isOK;
}
	
public static void AddExp( int val )
{
	// This compares the encoded level field to 99, unlike CheckLevel, which decodes the level
	// first.
	if( s_level != 99 ) {
			int expVal = decodeInt(s_exp);
			expVal += val;

		if( expVal < 0 ) expVal = 0;
		else if( expVal >= s_levelUpExp[decodeInt(s_level)] ) {
		}
				
		s_exp = encodeInt(expVal);
	}
}
	
public static void AddExpItem(int val, Structure obj)
{
	// Splits val into pickups of 100, 10 and 1 by decimal digits. For example, 234 gives 2 big, 3
	// middle and 4 small pickups.
	int big = val / 100;
	int middle = (val-big*100) / 10;
	int small = val-big*100-middle*10;
			
	int i;

	for( i = 0; i < big; i++ )	
		Item.Create( obj, 4, 100 );
	
	for( i = 0; i < middle; i++ )
		Item.Create( obj, 3, 10 );
	
	for( i = 0; i < small; i++ )
		Item.Create( obj, 2, 1 );			
}

public static void ReturnMyCity(boolean s_moreFriends)
{
	// s_needToRefreshTileBuf is cleared before switching to state 26. When moving on to more
	// friends, the current state is not freed.
	s_isFromFriend = true;
	s_isFriendCity = false;
	
	Gui.visit_friend_index = -1;
	Reset_Friend_Help_Menu();
	
	if( !s_moreFriends )
		FreeState( s_stateCurrent );
	
	s_needToRefreshTileBuf = false;
	SetState( 26, true );
	
    if (s_moreFriends)
        s_isCaptureScreen = false;
    
}
	
public static void AddEnergy( int val, boolean isCanOverFill )
{
	if( s_enableEnergy )
	{
		int nowEnergy = decodeInt(s_energy);
		int oldEnergy = nowEnergy;
		
		nowEnergy += val;
		// s_maxEnergy is indexed by level minus one, so levels start at 1 here, while s_levelUpExp
		// is indexed by the level itself.
		int maxEnergy = s_maxEnergy[decodeInt(s_level)-1];
		
		// With isCanOverFill, a gain stops at the maximum, but energy already above the maximum is
		// kept and not cut back down. Without it, nothing caps the result.
		if (nowEnergy > maxEnergy && true == isCanOverFill)
		{
			if (oldEnergy > maxEnergy)
			{
				nowEnergy = oldEnergy;
			}
			else
			{
				nowEnergy = maxEnergy;
			}			
		}
		
		if( nowEnergy < 0 ) nowEnergy = 0;
		s_energy = encodeInt(nowEnergy);
	}	
}
	
public static boolean UseEnergy( int val )
{
	boolean isOK = false;

	if( s_enableEnergy )
	{
		int oldEnergy = decodeInt(s_energy);
		if( oldEnergy - val < 0 )
		{
			Dbg("UseEnergy Fail:"+oldEnergy+"-"+val );				
			Gui.Call_Purchase_Popup(2);
			PlaySound( 14, 1 );
		}
		else
		{
			AddEnergy(-val, false);
			isOK = true;
		}
	}
	else
	{
		// When energy is disabled, every use succeeds and nothing is deducted.
		isOK = true;
	}
	
	return isOK;
}
	
public static void AddCoin( int val )
{
	int oldCoin = decodeInt(s_coin);
	
	s_prevCoin = oldCoin;
	oldCoin += val;	
	
	if (oldCoin < 0)
	{
		oldCoin = 0;
	}
	
	if (s_prevCoin != oldCoin)
	{
		s_coinChangeTime = s_updateTime;
	}
	
	s_coin = encodeInt(oldCoin);
}
	
public static boolean UseCoin( int val )
{
	boolean isOK = false;
	
	if( decodeInt(s_coin) - val < 0 )
	{
		Dbg("UseCoin Fail:"+decodeInt(s_coin)+"-"+val );	

		// Remembers which state to return to after an SMS coin purchase.
		if (s_isIapWithSms)
		{
			stateToCoins = s_stateCurrent;
		}
		
		Gui.Call_Purchase_Popup( 0 );
	}
	else
	{
		AddCoin(-val);
		isOK = true;
	}
	return isOK;
}
	
public static void AddCoinItem(int val, Structure obj)
{
	if (val > 0)
	{
		// Splits the value over one pickup per started 100, with at most 5. For example, 250 gives
		// 3 pickups: 83, 83, and the last takes the remainder, 84. The total always equals val.
		int numCoin = ((val-1)/100) + 1;
		if( numCoin > 5 ) numCoin = 5;
		int thisval,alreadyval;
		thisval = val;
		alreadyval = thisval/numCoin;
		for( int i=0; i<numCoin; i++ )
		{
			if( i == numCoin-1 )
				alreadyval = thisval;
			else thisval -= alreadyval;
			Item.Create( obj, 1, alreadyval );
		}
	}
}
	
public static void AddHeartItem(int val, Structure obj)
{
	if (val > 0)
	{				
		for( int i=0; i<val; i++ )
		{
			Item.Create( obj, 7, 1 );
		}
	}
}
	
public static void AddCash( int val )
{		
	int cashVal = decodeInt(s_cash);
	s_prevCash = cashVal;
	cashVal += val;
	
	if (cashVal < 0)
	{
		cashVal = 0;
	}
	
	if (s_prevCash != cashVal)
	{
		s_cashChangeTime = s_updateTime;
	}
	
	s_cash = encodeInt(cashVal);
}
	
public static boolean UseCash( int val )
{
	boolean isOK = true;
	
	if( decodeInt(s_cash) - val < 0 )
	{
		Dbg("UseCash Fail:"+decodeInt(s_cash)+"-"+val );	
		Gui.Call_Purchase_Popup(1);
		isOK = false;
	}
	else
	{
		AddCash(-val);			
	}
	return isOK;
}
	
public static void AddCashItem(int val, Structure obj)
{			
	if (val > 0)
	{
		// Same split as AddCoinItem, up to 5 pickups per started 100 with the remainder in the
		// last, but it creates type 6 items.
		int numCoin = ((val-1)/100) + 1;
		if( numCoin > 5 ) numCoin = 5;
		int thisval,alreadyval;
		thisval = val;
		alreadyval = thisval/numCoin;
		for( int i=0; i<numCoin; i++ )
		{
			if( i == numCoin-1 )
				alreadyval = thisval;
			else thisval -= alreadyval;
				Item.Create( obj, 6, alreadyval );
		}
	}
}
	
public static void AddCollectionItem( Structure obj )
{
    int idx = 0;
    int type = 0;
    idx = StructureManager.getHouseValuseByID(obj.m_nBuildingID, 28 );         
    type = GLLib.Math_Rand(0, 4);
        
    Dbg( new StringBuffer().append("AddCollectionItem ").append(idx).append(", ").append(type).toString() );
    AddCollectionItem( idx, type, obj );
}
        

public static void AddCollectionItem( int _idx, int _type, Structure obj )
{
    if( obj == null )
        Item.CreateCollectionItem( null, 8, _idx, _type );
    else
        Item.CreateCollectionItem( obj, 8, _idx, _type );
}

public static boolean hasMoney(int buildingID)
{
	// Get object informations
	int price_type = StructureManager.getHouseValuseByID(buildingID,s_payType+ 6 );
	int price_cost = StructureManager.getHouseValuseByID(buildingID,s_payType+10 );
	
	if (price_type != -1) 
	{
		if (0 == price_type)
		{
			if (decodeInt(s_coin) - price_cost < 0)
			{
				return false;
			}
		}
		else
		{
			if (decodeInt(s_cash) - price_cost < 0)
			{
				return false;
			}
		}
	}
	else
	{
		return false;
	}
	
	return true;
}

public static boolean TryBuy(int buildingID)
{
	// Get object informations
	int price_type = StructureManager.getHouseValuseByID(buildingID,s_payType+ 6 );
	int price_cost = StructureManager.getHouseValuseByID(buildingID,s_payType+10 );
	if (price_type != -1)
	{
		if (0 == price_type) // if coins
		{
			if(7 == buildingID/100)
			{
				// Expansion items (ids 700 to 799) cost more with each step: base times
				// (s_expandStep + 1). The result is stored in s_expandCost for display. Buy
				// charges only the table price, without this increase.
				price_cost += s_expandStep*price_cost;
				s_expandCost = price_cost;
			}
			if (decodeInt(s_coin) - price_cost < 0)
			{				
				if (s_isIapWithSms)
				{
					stateToCoins = s_stateCurrent;
				}
				Gui.Call_Purchase_Popup(0);
				return false;
			}
		}
		else 
		{ // if cash
			if (decodeInt(s_cash) - price_cost < 0)
			{
				Gui.Call_Purchase_Popup(1);
				return false;
			}
		}
	}
	else
	{
		return false;
	}

	if(0 == buildingID/100)
	{
		int houseNum = StructureManager.getHouseValuseByID(buildingID,13);
		
		// Houses (ids 0 to 99) and category-4 items of subtype 4 are refused when their residents
		// would go over the population cap.
		if((s_population+houseNum)>s_maxPopulation)
		{
			Gui.Show_Common_Popup( 1, 13346, true, true );
			return false;
		}
	}
	else if(4==buildingID/100 && 4 == StructureManager.getHouseValuseByID(buildingID,9) )
	{
		int houseNum = StructureManager.getHouseValuseByID(buildingID,13);
		
		if( (s_population+houseNum)>s_maxPopulation)
		{
			Gui.Show_Common_Popup( 1, 13346, true, true );
			return false;
		}
	}
	
	// The structure limit is checked only when no popup is already showing. Expansion items are
	// exempt, because they do not add a structure.
	if( !Gui.popup_exist && m_pStructureManager.getStructureCnt() == Game.k_MAX_STRUCTURES && 7 != buildingID/100 )
	{
		String msg = StringFormat(Game.Get_String( 13392 ), String.valueOf(k_MAX_STRUCTURES));
		
		Gui.Show_Common_Popup( 1, msg, true, true );
		return false;		
	}
	
	return true;
}
	
public static void Buy( int buildingID )
{
	// Get object informations
	int price_type = StructureManager.getHouseValuseByID(buildingID,s_payType+ 6 );
	int price_cost = StructureManager.getHouseValuseByID(buildingID,s_payType + 10);
	if (price_type != -1)
	{
		if (0 == price_type) // coins
		{
			UseCoin(price_cost);				
		}
		else 
		{ // cash
			UseCash(price_cost);
		}
	}
}
	
public static void Sell( Structure obj )
{
	int buildingID = obj.m_nBuildingID;
	
	// Get object informations
	int price_type = StructureManager.getHouseValuseByID(buildingID,s_payType + 6 );
	int price_cost = StructureManager.getSellPrice( obj );
		
	if(price_type != -1)
	{
		// Only coin-priced items refund money. Cash-priced items are removed without a refund.
		if(price_type==0)
		{
			Game.AddCoin( price_cost );
		}

		int cat = obj.m_nBuildCategory;
		int subid = obj.m_nBuildingSubID;
		// The counts are indexed by category and sub-id. In category 5, any sub-id other than 0
		// also sits on a plot counted under sub-id 0, so both counts drop.
		s_structureCounts[cat][subid]--;
		s_totalStructureCounts[cat]--;
		
		Dbg("Sell count "+s_structureCounts[cat][subid] );
		
		if( cat == 5 && subid != 0 )
		{
			s_structureCounts[cat][0]--;
			s_totalStructureCounts[cat]--;
			Dbg("Sell count plot"+s_structureCounts[cat][0] );
		}	
		
		int pop = -obj.m_population;
		AddPopulation(pop);
		
		pop = -StructureManager.getHouseValuseByID(buildingID,27);
		AddMaxPopulation(pop);

		
		// A power plant first gives back its capacity, and the power check runs after that, so it
		// sees the reduced maximum.
		if( obj.m_isPowerPlant )
		{
			int powerVal = StructureManager.getHouseValuseByID(buildingID,26);
			AddMaxPower( -powerVal );
		}			
		
		// Power is checked again only when the sold item is a power plant or a category-1
		// structure.
		if(obj.m_isPowerPlant)
		{
			checkPower(false);
		}
		else
		{
			if (cat == 1)
			{
				checkPower(false);
			}				
		}
	}
}
public static void AddMaxPower(int val)
{
	s_maxPower += val;	
	if( s_maxPower<0 ) s_maxPower = 0;
}

public static boolean CanBuildHouse(int buildingID)
{
	if(0 == buildingID/100)
	{
		int houseNum = StructureManager.getHouseValuseByID(buildingID,13);
		
		if((s_population+houseNum)>s_maxPopulation)
		{
			Gui.Show_Common_Popup( 1, 13346, true, true );
			return false;
		}
	}

	return true;
}

public static void CheckLevel()
{
	int ret = -1;
	int levelUpCnt =0;
	
	// Stops once the level reaches 99, so the s_levelUpExp lookup is only made for levels below
	// that cap.
	while( decodeInt(s_exp) >= s_levelUpExp[decodeInt(s_level)]
	&& decodeInt(s_level) < 99 )
	{
		ret = decodeInt(s_level);
		// Each level-up subtracts that level's threshold, so surplus exp carries over; a large
		// gain can cross several levels in one call, which is why this is a loop and not a single
		// if.
		s_exp = encodeInt(decodeInt(s_exp) - s_levelUpExp[decodeInt(s_level)]);
		s_level = encodeInt(decodeInt(s_level) + 1);
		
		Dbg("LEVELUP!! "+decodeInt(s_level)+" , s_expMax "+ s_levelUpExp[decodeInt(s_level)] );
		
		Friend_Levelup(decodeInt(s_level));
		Quest.SetLevel( decodeInt(s_level) );
		levelUpCnt++;						
	}
	
	if( ret != -1 )
	{
		Gui.s_isAllClearLevelUp = false;
		
		
		SetState( 25, true );
		
		if( s_enableEnergy )
		{
			// Energy is refilled to the new level's maximum only when it sits below it; energy
			// already above the maximum is left as it is.
			if ((decodeInt(s_energy)) < s_maxEnergy[decodeInt(s_level)-1])
			{
				s_energy = encodeInt(s_maxEnergy[decodeInt(s_level)-1]);
			}
		}
		
		// add reward
		Game.AddCash( levelUpCnt );				

	}
	else
	{
		// The queued follow-up action runs only on a check with no level-up; when a level-up
		// happens it stays queued for a later check.
		switch (s_actionAfterLevelUpScreen)
		{
			case 1:
				Gui.Call_Friend_List( true );
				s_actionAfterLevelUpScreen = 0;
			break;
			
			case 2:
				ReturnMyCity(false);
				s_actionAfterLevelUpScreen = 0;
			break;
		}
	}	
}
}
