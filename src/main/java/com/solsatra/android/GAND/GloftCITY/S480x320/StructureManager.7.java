package com.solsatra.android.GAND.GloftCITY.S480x320;

// This file shows part of the StructureManager class. It holds the build, move, restore
// and cancel handling for structures, plus the camera and farm plot helpers they use.
// Members used here but declared elsewhere in the class:
//   void setState(int state)
//   public void setIsoTileMapValSize(int x, int y, int val, int id, int size)
//   public int getNearPossibleBuildPoint(int m_nFirstBuildIsoMapIndex, int i)
//   int getStructureCnt()
//   public void removeStoreStructure(int index)
//   public void checkAroundRoad()
//   public void checkAroundDecorBonus()
//   public void setBuildCollision(Structure building)
//   public void setRoadDrawStateAlone(Structure selectedObj)
//   int setNearRoadObj(Structure obj)
//   public void restoreChangedRoad()
//   public void setRoadDrawStateMove(Structure selectedObj, boolean isCollsionCheck)
//   public void upDateCamera()
//   public boolean setRetValClickPointSize(int absSX, int absSY, int objSize)
//   public void keyProcess()
//   public void setRectCursorXYSize(int absSX, int absSY, int buildingSize)
//   int getIsoX2SX(int isoX, int isoY)
//   int getIsoY2SY(int isoX, int isoY)
//   int getIsoMapIndex(int screenABSX, int screenABSY)
public class StructureManager
{
	int m_nPreBuildedBuildingID;

	int m_nState;
	public Structure m_pSelectedObj;
	public Structure m_pPreSelectedObj;
	
	Structure m_pSelectedFarmFlat;
	public  Structure m_pSelectedDownObj;
    int m_nNextFarmFlotArrayIndex;
    int nextFarmFlotX;
	int nextFarmFlotY;
	boolean m_isTutorialEnableCursor = false;
	
	public int m_nSelectedObjFirstX;
	public int m_nSelectedObjFirstY;
 	
	public int m_nRetValX;
	public int m_nRetValY;

	
	static int m_frame_counter;
	
	Structure[] s_structures = new Structure[Game.k_MAX_STRUCTURES];
	
	
	int m_nRoadPreX;
	
	public void update()
	{	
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
		
		upDateCamera();
		m_frame_counter++;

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
	 * Commits a move: restores the object's pre-move state, writes its footprint back into the iso
	 * tile map, then clears the selection before the road, decor and power checks, so those checks
	 * see no object still held as selected.
	 */
	public void completeMoveBuilding()
	{
		if( m_pSelectedObj == null )
			return;
		
		// Reset so the next road placement does not treat a stale previous X as a neighbour.
		m_nRoadPreX = -1; // [ Notice ] Initial value
	
		Quest.Move(m_pSelectedObj);
				
		m_pSelectedObj.setState( m_pSelectedObj.m_nObjPreState );
		
		setIsoTileMapValSize( m_pSelectedObj.m_x, m_pSelectedObj.m_y, m_pSelectedObj.getIsoMapFlag(), m_pSelectedObj.m_nObjArrayIndex, m_pSelectedObj.m_nBuildingSize );
	
		if( m_pSelectedObj.IsToggledAnimation() )
		{
			m_pSelectedObj.m_isAnimActivated = true; 
			// A toggling animation is switched on at once and first toggles 5000 ms after the move
			// lands.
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
	 * With nothing selected this only returns to state 0. Otherwise the object goes back to the
	 * position saved when the move began, and its tiles are written there again.
	 */
	public void cancelMoveBuilding()
	{
		if( m_pSelectedObj == null )
			setState( 0 );
		else
		{
			m_pSelectedObj.m_x = m_nSelectedObjFirstX;
			m_pSelectedObj.m_y = m_nSelectedObjFirstY;

			m_pSelectedObj.setState( m_pSelectedObj.m_nObjPreState );
			
			// Road ID 300: the road's draw state is updated before the tile map is rewritten, and
			// its neighbours are restored after.
			if( m_pSelectedObj.m_nBuildingID == 300 )
				setRoadDrawStateMove( m_pSelectedObj, false );

			setIsoTileMapValSize( m_pSelectedObj.m_x, m_pSelectedObj.m_y, m_pSelectedObj.getIsoMapFlag(), m_pSelectedObj.m_nObjArrayIndex, m_pSelectedObj.m_nBuildingSize );
	
			if( m_pSelectedObj.m_nBuildingID == 300 )
			{
				// restoreChangedRoad runs both before and after the neighbour linking, so road
				// tiles changed during the move are restored and the ones touched by
				// setNearRoadObj are put back too.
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
	 * Same restore as cancelMoveBuilding, but it leaves the manager state as it is, for callers
	 * that pick the next state themselves.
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
	 * Starts placing a new structure. The ID encodes category*100 + type, e.g. 512 gives category
	 * 5 and type 12, and Structure.Create gets category+2. When the structure count is at
	 * k_MAX_STRUCTURES, this only shows a popup and falls back to state 0.
	 */
	public void setBuildState(int buildingID,int x,int y,boolean isUseSetRetValClickPointSize)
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
			
			int[] structureParam = { nTypeIndex, 0 , -1};
			
			int nTouchPointX = x;
			int nTouchPointY = y;

			int tempCenterX = nTouchPointX;
			int tempCenterY = nTouchPointY;
			
			GLLib.Gc();
			
			m_pSelectedObj = Structure.Create(this, tempCenterX, tempCenterY, nCat + 2, structureParam, true);
		
			// Category 5 other than the plain plot 500 is a crop and must sit on an existing plot
			// 500. It takes the chosen plot, or else the nearest plot to the screen centre.
			if( nCat == 5 && buildingID != 500 )
			{
				if( m_pSelectedFarmFlat != null )
				{
					m_pSelectedObj.m_x = m_pSelectedFarmFlat.m_x;
				    m_pSelectedObj.m_y = m_pSelectedFarmFlat.m_y;
				    
				    m_pSelectedDownObj = m_pSelectedFarmFlat;
				    m_pSelectedFarmFlat = null;
				    
				   	// A plot picked in advance is built straight away, with no placement step.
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
						// When zoomed out the camera works at half scale, so the screen centre in
						// world coordinates is (width/2 + camX)*2 = width + camX*2.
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
				// (-1,-1) means "no touch point": the structure is placed at the nearest free spot
				// to the screen centre, and the camera scrolls to show it.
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
					
					int m_nFirstBuildIsoMapIndex = getIsoMapIndex( nTouchPointX, nTouchPointY );
					
					int nRetIsoIndex;
					nRetIsoIndex = getNearPossibleBuildPoint( m_nFirstBuildIsoMapIndex, nBldSize );
					
					if( nRetIsoIndex != -1 )
					{
						// Iso map index is row-major with 66 columns, e.g. index 200 gives column
						// 2, row 3.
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
								
				// This snaps the position to the click point, so it overrides any spot chosen
				// above.
				if( isUseSetRetValClickPointSize )
				{
					setRetValClickPointSize( nTouchPointX, nTouchPointY, m_pSelectedObj.m_nBuildingSize );
					
					m_pSelectedObj.m_x = m_nRetValX;
					m_pSelectedObj.m_y = m_nRetValY;
				}
				
				if( m_pSelectedObj.m_nBuildingID == 300 ) // ROAD
				{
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
	 * Anchors the inner menu at the centre of the footprint. One tile is 72x36 px, so size 2 gives
	 * 144x72 and a centre offset of 72,36. All values are halved when zoomed out.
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
	 * Places a structure taken back out of storage. It differs from a new build in that x,y are
	 * screen-relative with the camera added, and it enters state 5 instead of 2.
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
	 * Commits the restore: the storage entry at objIndex is removed before Game.UnStore sees the
	 * object, and the selection is cleared before the neighbour checks.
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
	 * Finds the plot 500 nearest to (x,y) by squared distance, with no square root. On success it
	 * stores its position and index and scrolls the camera to it. It returns false when there are
	 * no plots.
	 */
	public boolean findNearFarmPlot(int x, int y)
	{
		// The starting bound is 2^28-1. Any squared distance at or above it is never picked.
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
	 * Scrolls the camera just enough to keep the footprint, padded by one tile, inside the screen.
	 * It moves by the left/top overshoot when closer than one tile (72/36 px) to the edge, or by
	 * the right/bottom overshoot past width-(size+1)*72 or height-(size+1)*36.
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
	 * After a plot is placed, this starts the next plot at the nearest free spot. When there is
	 * none, it falls back to a centred placement snapped to the click point.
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
			
			setBuildState( 500, XX, YY, false );		
			setInScreenCamera( XX, YY, nBldSize );
		}
		else {
			setBuildState( m_nPreBuildedBuildingID , -1, -1, true );
		}
	}
	
	/**
	 * Commits the pending build. A structure with build steps goes into state 2 to build over
	 * time. A structure with none is finished at once, and plots, crops and roads then chain into
	 * the next placement while money lasts.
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
					    	// m_pSelectedObj must be cleared before setBuildState, which sets a
					    	// new selected object.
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

					// Roads are laid one after another: each placed road starts the next one at
					// once while the player can afford it.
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
	 * Drops a new structure that was never committed: its slot in s_structures is cleared before
	 * it is released, so no dangling entry stays in the array.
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
}
