package com.solsatra.android.GAND.GloftCITY.S480x320;

/**
 * Manages the structures of the city: the isometric tile map,
 * camera scrolling, touch-driven structure selection and building actions.
 */
public class StructureManager
{
	// Objects in city area
	Structure			s_structures[]					= new Structure[ Game.k_MAX_STRUCTURES ];
	
	//
	//	init city state
	//
	int	m_nState;
	public boolean	m_isPressedObj = false;
	
	public Structure	m_pSelectedDownObj;
	int	m_nTouchSnapX;
	int	m_nTouchSnapY;
	int m_nFirstBuildIsoMapIndex, m_nLastBuildIsoMapIndex;
	int horizonScrollState = 0;
	int verticalScrollState = 0;
	
	boolean 	m_IsDraged;
	
	int m_nCameraSpeedX;
	int m_nCameraSpeedY;
	
	int m_nCameraSpeedXInc;
	int m_nCameraSpeedYInc;
	long m_nCameraSpeedXIncTime;
	long m_nCameraSpeedYIncTime;
	
	public static boolean	m_bSelectedObjCollide;
	public Structure		m_pSelectedObj;
	//
	int[] m_npChangedFrameObjPos = new int[20];
	
	public void	setIsoMapEnableBuild( int mapWidth, int mapHeight, byte[] pMapData ) {
		int x, y, startX, startYtemp;
		int mapX, mapY;
		int tileX, tileY;

		startYtemp = 0;
		for ( y = 0; y < m_mapGameTileHeight * 2; y++ ) {
			// Odd rows start half a tile (36 px) to the left because isometric rows interleave.
			// Each loop step moves 72 px across and 18 px down, so two rows together make one 36
			// px tile height.
			startX = -( ( y % 2 ) * 36 );
			for ( x = 0; x < m_mapGameTileWidth; x++ ) {
				mapX = startX/72;
				mapY = startYtemp/36;
				
				tileX = getSX2IsoX(startX, startYtemp);
				tileY = getSY2IsoY(startX, startYtemp);
				
				// Screen cells that project outside the 66x66 iso grid are skipped. They still
				// advance startX so later columns keep their 72 px spacing.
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
				
				// mapX and mapY come from pixel positions. mapX = startX/72 is 0 for the shifted
				// odd-row start of -36, because integer division truncates toward zero.
				int	mapData = pMapData[ mapY * mapWidth + mapX ];
				// Low byte 8 marks a buildable tile. It is cleared first so that only tiles the
				// current map data allows keep the mark after this pass.
				if((tileImageID[tileY][tileX] & 0x000000FF) == 8) {
					tileImageID[tileY][tileX] = tileImageID[tileY][tileX] & ~0x000000FF;
				}
				
				// Cells whose map byte is 0 or 4 stay non-buildable. Byte 2 allows only even
				// columns (startX a multiple of 72) and byte 3 only odd columns, so one map byte
				// covers both half-rows of a diamond pair.
				if( mapData == 0 || mapData == 4 || (mapData==2&&startX%72!=0) || (mapData==3&&startX%72==0))
				{
				}
				else
				{
					tileImageID[tileY][tileX] = tileImageID[tileY][tileX] & ~0x000000FF;
					tileImageID[tileY][tileX] = tileImageID[tileY][tileX] | 8;
				}

				startX += 72;
			}
			startYtemp += 18;
		}
	}
	
	public boolean setIsoMapVal(int index, int val)
	{
		if(index<0)
			return false;

		// Assumes a grid width of 66. Indices at or above 4356 are not rejected here and would
		// overflow the array.
		tileImageID[index/66][index%66] = val;
		
		return true;
	}
	//
	// 인덱스값이 현재 가로크기가 66값으로 고정되어서 사용할 것이라 가정하고 만듬
	//
	public int getNearIdx(int idx, int tag) {

		// 4356 = 66*66, the total tile count. Index layout is row*66 + column.
		if (idx < 0 || idx >= 4356)
			return -1;

		int tileX, tileY;
		// These locals are computed but never read. The bounds checks below use idx%66 directly.
		tileX = idx / 66;
		tileY = idx % 66;

		// Tags 0-11 step 1, 2 or 3 tiles up, down, left or right. Tags 12-15 are diagonals, for
		// example 12 is -67 = one row up and one column left. Row moves rely on the final range
		// check rather than their own bounds test.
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
		// An unknown tag returns the original index unchanged.
		default:// idx는 원점상태
			break;
		}

		if (idx >= 0 && idx < 4356)
			return idx;
		else
			return -1;
	}
	
	public void	setCameraSpeed( int nPreX, int nPreY, int nTouchedX, int nTouchedY )
	{
		// Speed is the drag delta. Dragging from x=200 to x=150 gives +50, and upDateCamera halves
		// it every frame so the motion coasts to a stop.
		m_nCameraSpeedX = nPreX - nTouchedX;
		m_nCameraSpeedY = nPreY - nTouchedY;
	}
	
	public void	collisionScreenScrollArea()
	{
		int screenSizeX = GLLibConfig.screenWidth;
		int screenSizeY = GLLibConfig.screenHeight;
		if( Game.s_isZoomOut )
		{
			// In zoom-out, screen and camera sizes are doubled so they compare in the same
			// world-pixel scale as the structure position.
			screenSizeX = screenSizeX * 2;
			screenSizeY = screenSizeY * 2;
		}
		
		// The edge band scales with building size. A size-2 building gives a 72 px left/right band
		// and a 72 px top/bottom band.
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
			// Leaving the edge band resets the acceleration, so the next edge scroll starts again
			// at speed 10.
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
				// Every 300 ms spent in the edge band adds 5 to the scroll speed: 10, 15, 20 and
				// so on. It is capped only by how long the object is held there.
				if( m_nCameraSpeedXIncTime + 300 < Game.s_updateTime )
				{
					m_nCameraSpeedXIncTime = Game.s_updateTime;
					m_nCameraSpeedXInc += 5;
				}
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
		
		// Halving is integer division, so the speed reaches 0 after a few frames. For example 50
		// goes 25, 12, 6, 3, 1, 0.
		if( m_nCameraSpeedX != 0 )
			m_nCameraSpeedX /= 2;
		if( m_nCameraSpeedY != 0 )
			m_nCameraSpeedY /= 2;
		Game.MoveCamera( m_nCameraSpeedX, m_nCameraSpeedY );
	}
	
	
	public void	completeSellBuilding()
	{
		// The selected object must be non-null here. It is sold before its tiles are freed and
		// released, and both steps read its fields.
		Game.Sell( m_pSelectedObj );

		removeIsoTileMapValSize( m_pSelectedObj.m_x, m_pSelectedObj.m_y, m_pSelectedObj.m_nBuildingSize );
		
		// Building ID 300 is a road. Neighbouring road frames that were changed to connect to it
		// are restored before it is released.
		if( m_pSelectedObj.m_nBuildingID == 300 )
		{
			setNearRoadObj( m_pSelectedObj );
			restoreChangedRoad();
		}
		
		m_pSelectedObj.releaseClass();
		m_pSelectedObj = null;
		
		// Roads and decor bonuses are recomputed only after the structure is removed from the map,
		// so the removed object no longer counts.
		checkAroundRoad();
		checkAroundDecorBonus();
		
		Game.PlaySound( 13, 1 );
	}
	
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
	
	static int 	getSellPrice( Structure obj )
	{
		int		price;
		
		if ( obj.m_nBuildCategory == 5 )
			price =  getHouseValuseByID( 500, 10 + Game.s_payType ) * 10/100;
		else
			price =  getHouseValuseByID( obj.m_nBuildingID, 10 + Game.s_payType ) * 10/100;
			
		// The sell price is 10% of the listed value, with a floor of 2. A value of 15 gives 1,
		// which becomes 2.
		if( price <= 1 )
			return 2;
		
		return	price;
	}
	
	
	public void	releaseClass()
	{
		for ( int i = 0; i < Game.k_MAX_STRUCTURES; ++i )
		{
			if ( s_structures[i] != null )
			{
				s_structures[ i ].releaseClass( false );
			}
			// Each slot is nulled even when it is already empty. The array itself is then dropped,
			// so this manager cannot be used again after the call.
			s_structures[ i ] = null;
		}
		s_structures = null;
	}
	
	public void		releasedScreen( int touchedX, int touchedY )
	{
		Structure	structureObj;
		int	ISOTouchedX, ISOTouchedY;
		int wTouchedX, wTouchedY;
		
		wTouchedX = touchedX;
		wTouchedY = touchedY;
		// ISOTouchedX and ISOTouchedY end up as the camera position plus the touch, in world
		// pixels. Both terms are doubled under zoom-out.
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
					
					structureObj = getSelectedObj( touchedX, touchedY, 2 );
					
					if ( structureObj != null)
					{
						if(structureObj.m_nBuildingID != 300 && 8 != structureObj.m_nObjState)
							Game.PlaySound(11, 1);
					}
					
					setCameraSpeed( popPreTouchPointX(), popPreTouchPointY(), touchedX, touchedY );
					
					// A drag counts as a camera pan, not a tap, so the structure is not activated.
					if ( m_IsDraged == false && structureObj != null )	//if not dragged
					{
						if ( Game.s_isFriendCity )
						{
							structureObj.showProgressTime();
							
							// Help is offered only for non-category-3, non-500, non-power-plant
							// objects that have not been helped yet, and only while the visitor
							// has actions left.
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
						touchedX = getSX2SnapSX( wTouchedX, wTouchedY );
						touchedY = getSY2SnapSY( wTouchedX, wTouchedY );
						// A move is applied only when the release snaps to the same tile as the
						// press. Releasing elsewhere counts as a pan.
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
					if( m_pSelectedObj != null && touchedX == m_nTouchSnapX && touchedY == m_nTouchSnapY )
					{
						// Reset the build range markers before each placement attempt.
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
			// Reached only if no branch returned early for a drag. A dragging release returns
			// before this line and leaves the flag unchanged.
			m_isPressedObj = false;
		}
	}

	public void	checkFarmCategoryCollisionAndMoveObjXYToCenter(Structure pFarmStructObj)
	{
		switch(pFarmStructObj.m_nBuildingID)
		{
		//
		// 농장의 종류만 처리함
		//
		case 500:
			{
				// A farm (500) collides by its own footprint. Any other farming object is valid
				// only when it sits exactly on an existing farm's origin.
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
					// Records the road's tile position in slot nrcxy of the 20-entry array, for
					// later frame restoration.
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
		
		// Size maps to an offset code: 1 maps to 0, 2 to 2, 3 to 4, 4 to 8. Sizes outside 1-4
		// return false and leave m_nRetValX and m_nRetValY untouched.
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
			// Offsets are multiples of half a tile (36 x 18). For example size 3 shifts the
			// reference point one full tile (72 px) left.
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
	
	public int	m_nRetValX;
	public int	m_nRetValY;
	int m_mapGameTileWidth, m_mapGameTileHeight;
	int[][] tileImageID;

}
