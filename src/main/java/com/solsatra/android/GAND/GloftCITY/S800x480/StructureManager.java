package com.solsatra.android.GAND.GloftCITY.S800x480;

public class StructureManager {
	// ////////////////////////////////////////////////////////
	// 상수 //
	// ////////////////////////////////////////////////////////
	final static int TUTORIAL_TOUCH_USE_ID 	= 1;
	final static int TUTORIAL_TOUCH_USE_XY 	= 2;	//touch x,y
	
	static final int CATEGORY_DIV = 100;
	
	public static final int EXTENSION_MAP_SIZE = 8;
	public static final int ISO_MAP_WIDTH = 66;	
	static final int MAX_CHANGED_FRAME_OBJ = 20;	
	static final int LOAD_ALL_OBJECT = -1;
	
	public static final int k_CAMERA_SPEED_FIRST = 10;		
	public static final int k_CAMERA_SPEED_MAX = 30;		
	public static final int k_CAMERA_SPEED_INC = 5;
	public static final int k_CAMERA_SPEED_INC_TIME = 300;
	public static final int DRAGED_OVER_SIZE = 15;
	int nextFarmFlotX, nextFarmFlotY;
	static final int ST_NORMAL						= 0;
	static final int ST_MOVE_BUILDING				= 1;
	static final int ST_BUILD						= 2;
	static final int ST_SELL_BUILDING				= 3;
	static final int ST_STORE_STRUCTURE				= 4;
	static final int ST_RESTOR_STORE_STRUCTURE		= 5;
	
	static final int k_ADJUST_VAL		= 0;
	public static final int SET_OBJ_POSITION_CENTER = -1;
	
	public static final boolean ROAD_CHECK_COLLISION = true;
	public static final boolean ROAD_DONT_CHECK_COLLISION = false;
	
	static final int CHECK_ROAD_UP_LEFT		= 0;
	static final int CHECK_ROAD_UP_RIGHT	= 1;
	static final int CHECK_ROAD_DOWN_LEFT	= 2;
	static final int CHECK_ROAD_DOWN_RIGHT	= 3;
	
	static final int CHECK_ROAD_LEFT_UP		= 4;
	static final int CHECK_ROAD_LEFT_DOWN	= 5;
	static final int CHECK_ROAD_RIGHT_UP	= 6;
	static final int CHECK_ROAD_RIGHT_DOWN	= 7;
	
	static final int CHECK_ROAD_DIAGONAL_UP		= 8;
	static final int CHECK_ROAD_DIAGONAL_DOWN	= 9;
	static final int CHECK_ROAD_DIAGONAL_LEFT	= 10;
	static final int CHECK_ROAD_DIAGONAL_RIGHT	= 11;
	
	static final int CHECK_ROAD_DIAGONAL_UP_UP				= 12;
	static final int CHECK_ROAD_DIAGONAL_UP_LEFT			= 13;
	static final int CHECK_ROAD_DIAGONAL_DOWN_DOWN			= 14;
	static final int CHECK_ROAD_DIAGONAL_DOWN_RIGHT			= 15;
	static final int CHECK_ROAD_DIAGONAL_LEFT_DOWN			= 16;
	static final int CHECK_ROAD_DIAGONAL_LEFT_LEFT			= 17;
	static final int CHECK_ROAD_DIAGONAL_RIGHT_UP			= 18;
	static final int CHECK_ROAD_DIAGONAL_RIGHT_RIGHT		= 19;
	
	static final int CHECK_CROSSWALK_LEFT		= 20;	// 横断歩道 左
	/**
	 * CHECK_CROSSWALK_UP and DOWN share the values 18 and 19 with CHECK_ROAD_DIAGONAL_RIGHT_UP and
	 * RIGHT_RIGHT. The same applies to DIRECTION_VERTICAL and HORIZON, which share 16 and 17 with
	 * the LEFT_DOWN and LEFT_LEFT diagonals. A switch over these constants can therefore not hold
	 * both names of a pair.
	 */
	static final int CHECK_CROSSWALK_UP			= 18;	// 横断歩道 上
	static final int CHECK_CROSSWALK_RIGHT		= 21;	// 横断歩道 右
	static final int CHECK_CROSSWALK_DOWN		= 19;	// 横断歩道 下
	
	static final int CHECK_ROAD_ELBOW_UP_LEFT	= 22;	// L字 上左 .
	static final int CHECK_ROAD_ELBOW_DOWN_RIGHT= 23;	// L字 下右 .
	static final int CHECK_ROAD_ELBOW_DOWN_LEFT	= 24;	// L字 下左 .
	static final int CHECK_ROAD_ELBOW_UP_RIGHT	= 25;	// L字 上右 .
	
	static final int CHECK_ROAD_CROSS		= 26;		// 十字路 .
	static final int CHECK_ROAD_THREE_CORNERS_UP		= 27;		// T字路 上 .
	static final int CHECK_ROAD_THREE_CORNERS_DOWN		= 28;	// T字路 下 .
	static final int CHECK_ROAD_THREE_CORNERS_LEFT		= 29;	// T字路 左 .
	static final int CHECK_ROAD_THREE_CORNERS_RIGHT	= 30;		// T字路 右 .
	static final int CHECK_ROAD_END_OF_ROAD	= 31;				// 行き止まり .
	
	static final int CHECK_ROAD_DIRECTION_VERTICAL = 16;		// 縦方向 .
	static final int CHECK_ROAD_DIRECTION_HORIZON = 17;		// 横方向 .
	
	static final byte POS_0_CENTER			= 0;
	static final byte POS_1_UP				= 1;
	static final byte POS_1_DOWN			= 2;
	static final byte POS_2_UP				= 3;
	static final byte POS_2_CENTER			= 4;
	static final byte POS_2_DOWN			= 5;
	static final byte POS_3_UP2			= 6;
	static final byte POS_3_UP				= 7;
	static final byte POS_3_DOWN			= 8;
	static final byte POS_3_DOWN2		= 9;
	static final byte POS_4_UP				= 10;
	static final byte POS_4_CENTER		= 11;
	static final byte POS_4_DOWN		= 12;
	static final byte POS_5_UP			= 13;
	static final byte POS_5_DOWN		= 14;
	static final byte POS_6_CENTER	= 15;
	
	public static final int POS_CURRENT	= 0;
	public static final int POS_LEFT	= 1;
	public static final int POS_RIGHT	= 2;
	public static final int POS_UP		= 3;
	public static final int POS_DOWN	= 4;
	
	public static final int INDEX_UP_1				= 0;
	public static final int INDEX_DOWN_1			= 1;
	public static final int INDEX_LEFT_1			= 2;
	public static final int INDEX_RIGHT_1			= 3;
	public static final int INDEX_UP_2				= 4;
	public static final int INDEX_DOWN_2			= 5;
	public static final int INDEX_LEFT_2			= 6;
	public static final int INDEX_RIGHT_2			= 7;
	public static final int INDEX_UP_3				= 8;
	public static final int INDEX_DOWN_3			= 9;
	public static final int INDEX_LEFT_3			= 10;
	public static final int INDEX_RIGHT_3			= 11;
	public static final int INDEX_DIAGONAL_UP_1		= 12;
	public static final int INDEX_DIAGONAL_LEFT_1	= 13;
	public static final int INDEX_DIAGONAL_RIGHT_1	= 14;
	public static final int INDEX_DIAGONAL_DOWN_1	= 15;
	public static final int INDEX_CENTER			= 16;
	
	public static final int COLOR_CURSOR_0	= 887307;
	public static final int COLOR_CURSOR_1	= 3057946;
	public static final int COLOR_CURSOR_2	= 3982118;
	public static final int COLOR_CURSOR_3	= 5300280;
	public static final int COLOR_CURSOR_4	= 11403167;
	public static final int COLOR_CURSOR_5	= 16720418;
	
	public static final int COLOR_CURSOR_TUTORIAL_0	= 16748544;
	public static final int COLOR_CURSOR_TUTORIAL_1	= 16756811;
	public static final int COLOR_CURSOR_TUTORIAL_2	= 16765270;
	public static final int COLOR_CURSOR_TUTORIAL_3	= 16772239;
	public static final int COLOR_CURSOR_TUTORIAL_4	= 16777157;
	
	static final byte k_EXIST_SAVEDATA			= 1;
	static final byte k_NOT_EXIST_SAVEDATA		= 0;
	static final int	k_IS_EXIST_SAVEDATA_CHECK_POS	= 0;
	
	public static final int ISO_OBJ_INDEX_MAST	= 0xffff;
	/**
	 * An iso object entry packs the object sequence into bits 16-31, using ISO_OBJ_INDEX_MAST as
	 * the mask after shifting. It also holds a position byte from bit 8 and flags from bit 0.
	 */
	public static final int ISO_OBJ_INDEX_BIT_POS	= 16;	//Bit 16 ~31 : Obj Sequence
	public static final int ISO_OBJ_POS_BIT_POS	= 8;
	public static final int ISO_OBJ_FLAG_BIT_POS	= 0;
	
	static int k_MAX_STORE = 11;
	
	static final int		k_HAVE_ROAD_UP				= 0;
	static final int		k_HAVE_ROAD_DOWN		= 1;
	static final int		k_HAVE_ROAD_LEFT		= 2;
	static final int		k_HAVE_ROAD_RIGHT		= 3;
	
	public static final int ROAD_DONT_REMOVE_ISO_MAP_DATA = -1;	

	/**
	 * 구조물 (Structure) 정보 저장 배열
	 */
	Structure[]		s_structures= new Structure[Game.k_MAX_STRUCTURES];
	Structure[]		s_structuresSpritePriority= new Structure[Game.k_MAX_STRUCTURES];
	
	public int[] m_pSpriteCnt = new int[323];
	
	public static int ISO_RECT_DRAW_COLOR_TUTORIAL	= 2;
	
	int [][]		tileImageID;
	
	/**
	 * Four by four, one entry per 8-tile extension block, which matches the grid built by
	 * findExtensionMapPosition.
	 */
	static byte[][] m_pExtensionMiniMap = new byte[EXTENSION_MAP_SIZE>>1][EXTENSION_MAP_SIZE>>1];
	
	static int m_frame_counter;
	public int m_nSelectedObjID;	
	public int m_nSelectedObjIndex;	
	public int m_nSelectedObjPreX,m_nSelectedObjPreY;
	public int m_nSelectedObjFirstX,m_nSelectedObjFirstY;
	static boolean m_isFirstFrinedCityHelp = false;
	static boolean m_isFirstLevelUp = false;
	
	static ASprite	s_sprBuild;
	static ASprite s_smallRoad;
	static ASprite s_PlayerPlant;

	static public final int OBJ_ROAD			= 0x01;
	static public final int OBJ_PLAT_PLANT		= 0x02;
	static public final int OBJ_HOUSE			= 0x03;
	static public final int OBJ_BUILD_READY		= 0x04;
	static public final int OBJ_MOVE_READY		= 0x05;
	static public final int OBJ_PLANT			= 0x06;
	static public final int OBJ_PLAT_WOOD		= 0x07;
	static public final int OBJ_IMPOSSIBLE_BUDID= 0x08;
	
	public static int ISO_RECT_DRAW_COLOR_NO_COLLID = 0;
	public static int ISO_RECT_DRAW_COLOR_COLLID	= 1;

	public int m_nRetValSelectedObjIndex;//selected되었을때의 objectIndex;
	public int m_nRetValX;
	public int m_nRetValY;

	static GLLibPlayer		s_RewardIcons;
	public static byte[][] m_pFriendCityData = new byte[16][];
	public static byte[] m_pFriendCityLevel = new byte[16];

	int m_nFriendCityCurrentLevel;
	
	boolean m_IsDraged;
	public boolean m_isPressedObj;

	long m_nPreTouchPointPushedTime;
	
	
	int m_nState;
	int m_nPreState;
	
	//------------------------------------------------
	//Building Update Data.
	//------------------------------------------------
	public static ODSData s_BuildingUpgradeData;
	
	//------------------------------------------------
	//Building Attribute 값관련(Size, Storage_Size등)
	//------------------------------------------------
	public static int[][] s_BuildingsValuse = null;		
	
	static int k_MAX_DECO_BONUS_OBJ = 16;
	static int[] m_pDecoBonusArr = new int[k_MAX_DECO_BONUS_OBJ];
	
	Structure[] m_pChangedFrameOjb = new Structure[MAX_CHANGED_FRAME_OBJ];
	int[] m_npChangedPreFrame = new int[MAX_CHANGED_FRAME_OBJ];
	int[] m_npChangedFrameObjPos = new int[MAX_CHANGED_FRAME_OBJ];
	public int[] m_pFrameSolid = new int[EXTENSION_MAP_SIZE];
	public int[] m_pFrameDot = new int[EXTENSION_MAP_SIZE];
	
	int m_nChangedFrameArrayIndex;
	int m_nNextFarmFlotArrayIndex;
	
	static final int k_PRE_TOUCH_ARRAY_SIZE = 1;
	
	int[] m_nPreTouchPointX = new int[k_PRE_TOUCH_ARRAY_SIZE];
	int[] m_nPreTouchPointY = new int[k_PRE_TOUCH_ARRAY_SIZE];	
	
	int m_nLastBuildIsoMapIndex;
	int m_nFirstBuildIsoMapIndex;
	public static final int m_nIsoMapSize = 4356;	// ISO_MAP_WIDTH * ISO_MAP_WIDTH
	
	//world map 의 스크롤 상태
	int		horizonScrollState;
	int		verticalScrollState;
	
	/**
	 * Scroll bits can be combined. Horizontal and vertical states are kept apart.
	 */
	static final int SCROLL_LEFT = 1;
	static final int SCROLL_RIGHT = 2;
	static final int SCROLL_UP = 4;
	static final int SCROLL_DOWN = 8;
	static final int SCROLL_NONE = 0;
	
	//인접 도로가 있는지 4방향 체크용
	boolean[] m_isHaveRoad = new boolean[4];
	
	public static int ISO_RECT_DRAW_UPPER = 0x1;
	public static int ISO_RECT_DRAW_LOWER = 0x2;
	/**
	 * A bit mask, so the upper and lower halves can be asked for separately or together.
	 */
	public static int ISO_RECT_DRAW_FULL = ISO_RECT_DRAW_UPPER | ISO_RECT_DRAW_LOWER;//0x3;
	
	public static final int  POSSIBLE_BUILD_POINT_MAX_LOOP = 1089;
	
	public static int f_RECT_CURSOR_MULTI = 2;
	
	static final int DRAW_UP_LEFT_SOLID = 0;
	static final int DRAW_UP_RIGHT_SOLID = 1;
	static final int DRAW_DOWN_LEFT_SOLID = 2;
	static final int DRAW_DOWN_RIGHT_SOLID = 3;
	
	static final int DRAW_LEFT_UP_SOLID = 4;
	static final int DRAW_LEFT_DOWN_SOLID = 5;
	static final int DRAW_RIGHT_UP_SOLID = 6;
	static final int DRAW_RIGHT_DOWN_SOLID = 7;
	
	static final int DRAW_UP_LEFT_CROSS = 8;
	static final int DRAW_UP_RIGHT_CROSS = 9;
	static final int DRAW_DOWN_LEFT_CROSS = 10;
	static final int DRAW_DOWN_RIGHT_CROSS = 11;
	
	static final int DRAW_LEFT_UP_CROSS = 12;
	static final int DRAW_LEFT_DOWN_CROSS = 13;
	static final int DRAW_RIGHT_UP_CROSS = 14;
	static final int DRAW_RIGHT_DOWN_CROSS = 15;
	
	static final int DRAW_UP_LEFT_CROSS_R = 16;
	static final int DRAW_UP_RIGHT_CROSS_R = 17;
	static final int DRAW_DOWN_LEFT_CROSS_R = 18;
	static final int DRAW_DOWN_RIGHT_CROSS_R = 19;
	
	static final int DRAW_LEFT_UP_CROSS_R = 20;
	static final int DRAW_LEFT_DOWN_CROSS_R = 21;
	static final int DRAW_RIGHT_UP_CROSS_R = 22;
	static final int DRAW_RIGHT_DOWN_CROSS_R = 23;
	
	static final int COLLISION_CHECK_ONLY_STRUCTURE = 0x02;
	static final int COLLISION_CHECK_ONLY_STRUCTURE_AND_FILTER_STRUCTRUE_STATE_BUILDING = 0x01;	
	
	int m_mapGameTileWidth;
	int m_mapGameTileHeight;
	
	int m_nIsoStartX;
	int m_nIsoStartY;
	
	static int m_nDbgMode = 0;
	static final int MAX_DBG_MODE = 3;
	
	int m_nPreBuildedBuildingID;
	
	int m_nCityID;
	static int m_nStoredObjCnt = 0;
	static int [] s_storeData = new int[k_MAX_STORE];
	static byte [] s_storeDataMinigameFlag = new byte[k_MAX_STORE];
	
	public Structure m_pPreSelectedObj;//선택 이전에 지정된 Structure
	public Structure m_pSelectedObj;//현재 선택된 Structure
	public Structure m_pSelectedDownObj;//touch down 시 선택된 Structure
	
	int m_nTouchPointPrePreX;	//touch pre point.
	int m_nTouchPointPrePreY;
	int m_nPreTouchedIsoX;
	int m_nPreTouchedIsoY;
	int m_nNowTouchedIsoX;
	int m_nNowTouchedIsoY;
	
	int m_nTouchSnapX;
	int m_nTouchSnapY;
	
	boolean m_isTutorialEnableTouch = false;
	
	int m_nTutorialEnableTouchID = -1;
	int m_nToturialBuildingX;
	int m_nTutorialBuildingY;
	int m_nToturialBuildingMode;	//touch 방법.
	
	Structure m_pSelectedFarmFlat;

	public static boolean m_bSelectedObjCollide = false;			//내가 옮기고 있는 OBJ가 충돌인지 아닌지를 알린다.
	
	boolean m_isTutorialEnableCursor = false;
	int m_nTutorialCursorX;
	int m_nTutorialCursorY;
	int m_nTutorialCursorSize;
	public int m_nRectCursorSize;
	
	int m_nDragedMaxY;
	int m_nDragedMaxX;
	int m_nDragedMinY;
	int m_nDragedMinX;
	
	int m_nCameraSpeedX;
	int m_nCameraSpeedY;
	long m_nCameraSpeedXIncTime;
	long m_nCameraSpeedYIncTime;
	
	int m_nRoadPreX;
	int m_nRoadPreY;
	
	int m_nCameraSpeedXInc;
	int m_nCameraSpeedYInc;
	
	int m_nSelectedObjX;
	int m_nSelectedObjY;
	
	int m_nRectCursorX;
	int m_nRectCursorY;
	
	public StructureManager(int cityID, boolean isloadExtension)	{
		m_nCityID = cityID;
		
		m_mapGameTileWidth = GLLibPlayer.Tileset_GetLayerTileCountWidth(0);
		m_mapGameTileHeight = GLLibPlayer.Tileset_GetLayerTileCountHeight(0);
		
		// City 10000 is the player's own city (see the My City check below). It starts lower on
		// screen than visited cities, but both are centred horizontally on the 96-pixel-wide tile
		// layer.
		if( cityID == 10000 )	{
			m_nIsoStartX = ( m_mapGameTileWidth * 96 ) / 2;
			m_nIsoStartY = 240;
		}	else	{
			m_nIsoStartX = ( m_mapGameTileWidth * 96 ) / 2;
			m_nIsoStartY = -48;
		}

		// Per-tile image IDs for the 66x66 iso grid, which is m_nIsoMapSize (4356) cells.
		tileImageID = new int[ISO_MAP_WIDTH][ISO_MAP_WIDTH];		

		//extension Map 저장 데이터를 읽어온다.
		if( isloadExtension )	{
			//Extention Data를 먼저 읽고 맵을 설정해야한다.
			loadExtension( Game.s_currentSlot );
			Game.completeExtension();
		}
		
		// Only the player's city marks buildable cells from Game.m_pMyMap. Other cities skip this
		// step.
		if( m_nCityID == 10000 )	//My City
			setIsoMapEnableBuild( Game.s_nHorizonTileLen, Game.s_nVerticalTileLen, Game.m_pMyMap );			
		// initSpriteCnt and init run last so they see the final extension and buildable map.
		initSpriteCnt();
		init();
	}
	
	/**
	 * 323 must match the length of m_pSpriteCnt.
	 */
	public void initSpriteCnt()	{
		for( int i = 0; i < 323; i++ )
			m_pSpriteCnt[i] = 0;
	}
	
	public static void initFriendCityData()	{
		// 16 matches the length of both m_pFriendCityData and m_pFriendCityLevel. Only the data
		// slots are cleared here.
		for( int i = 0; i < 16; i++ )
			m_pFriendCityData[i] = null;
	}
	
	/********************************************************************
	 * Name : findExtensionMapPosition
	 * Return : void
	 * Description : 확장된 맵의 전체적인 포지션을 잡아준다.
	 ********************************************************************/
	public static void findExtensionMapPosition( int [][] mapX, int [][] mapY, int mapWidth, int mapHeight, byte [] mapData )	{
		int mapStartPosX = 0;
		int mapStartPosY = 0;		
		
		// The first 0x01 cell in row-major order anchors the grid. With none, the start stays at
		// 0,0. The row is moved back by 16, so an anchor at index 20*mapWidth+30 gives start X 30
		// and start Y 4.
		for( int i = 0; i < mapData.length; i++ )	{
			if( mapData[i] == 0x01 )	{
				mapStartPosX = i % mapWidth;
				// mapHeight is not used here, so a map whose anchor row is under 16 gives a
				// negative start Y.
				mapStartPosY = ( i / mapWidth ) - 16;
				break;
			}
		}
		// Fills a 4x4 grid of block origins 8 tiles apart. Moving down a row of blocks adds 8 to Y
		// and takes 8 from X, and moving across adds 8 to both, which matches the diagonal layout
		// of the isometric map. mapX and mapY must each be at least 4x4.
		for( int i = 0; i < EXTENSION_MAP_SIZE>>1; i++ )	{
			int startPosY = mapStartPosY + ( ( i ) * ( EXTENSION_MAP_SIZE ) );
			int startPosX = mapStartPosX - ( ( i ) * ( EXTENSION_MAP_SIZE ) );
			for( int j = 0; j < ( EXTENSION_MAP_SIZE )>>1; j++ )	{
				mapY[i][j] = startPosY + ( j * EXTENSION_MAP_SIZE );
				mapX[i][j] = startPosX + ( j * EXTENSION_MAP_SIZE );
			}	
		}
	}

	/**
	까는 unit 기준의 map 좌표와 기준좌표
	 * @param startPointX 
	 * @param startPointY
	 * @param mapWidth
	 * @param mapHeight 
	 * @param mapData
	 */
	public static void extensionMap( int startPointX, int startPointY, int mapWidth, int mapHeight, byte [] mapData )	{	
		// Indexes mapData row-major, so startPointY must leave room for the 17 rows and
		// startPointX for the leftward shift of up to 8 columns, or the writes run past the array.
		int startIndex = startPointY * mapWidth + startPointX;
		int sizeW = EXTENSION_MAP_SIZE;
		int extendedW = sizeW + 1;
		
		int loopY = EXTENSION_MAP_SIZE * 2;	
		int lineStartY = startPointY;
		int lineStartX = startPointX;

		int lineFirstY;
		int lineFirstX;
		
		int indexX;
		int indexY;
		
		// loopY + 1 gives 17 rows (0..16), so the last row lands exactly on EXTENSION_MAP_SIZE *
		// 2, the bottom-edge case.
		for (int y = 0; y < loopY + 1; ++y)	{
			int loopX;
			// 짝수 줄은 sizeW, 홀수 줄은 sizeW + 1 칸을 처리한다.
			if( y % 2 == 0 )
				loopX = sizeW;
			else
				loopX = sizeW + 1;
			
			// 이번 y 라인의 시작점위치 계산
			lineFirstY = lineStartY + (y / 2); 
			// Each pair of rows shifts the line start one column left, so row 0 starts at
			// startPointX, rows 1 and 2 at startPointX-1, and row 16 at startPointX-8. Together
			// with the row step this traces a diamond.
			lineFirstX = lineStartX - ((y + 1) / 2);
			
			indexX = lineFirstX;
			indexY =  lineFirstY;
				
			// loopX 에따라 한줄씩 처리
			for (int x = 0; x < loopX; ++x, indexX++, indexY++)	{
				// 테두리 칸의 0x05는 해당 테두리 값으로 바꾸고, 테두리 값이 아닌 나머지는 지운다.
				if (y == 0 ) {
					if( mapData[indexY * mapWidth + indexX] == 0x05 )
						mapData[indexY * mapWidth + indexX] = 0x01;
					else if( mapData[indexY * mapWidth + indexX] != 0x01 )
						mapData[indexY * mapWidth + indexX] = 0x00;
				}	else if ( y == EXTENSION_MAP_SIZE * 2 )	{
					if( mapData[indexY * mapWidth + indexX] == 0x05 )
						mapData[indexY * mapWidth + indexX] = 0x04;
					else if( mapData[indexY * mapWidth + indexX] != 0x04 )
						mapData[indexY * mapWidth + indexX] = 0x00;
				}	else if ( x == 0 && y%2 == 1 )	{
					if( mapData[indexY * mapWidth + indexX] == 0x05 )
						mapData[indexY * mapWidth + indexX] = 0x02;
					else if( mapData[indexY * mapWidth + indexX] != 0x02 )
						mapData[indexY * mapWidth + indexX] = 0x00;
				}	else if ( x == loopX - 1 && y%2 == 1 )	{
					if( mapData[indexY * mapWidth + indexX] == 0x05 )
						mapData[indexY * mapWidth + indexX] = 0x03;
					else if( mapData[indexY * mapWidth + indexX] != 0x03 )
						mapData[indexY * mapWidth + indexX] = 0x00;
				}	else	{
					mapData[indexY * mapWidth + indexX] = 0x00;
				}					
				
			}
		}
	}
	
	/********************************************************************
	 * Name : tutorialEnableTouchBuildingId
	 * Return : void
	 * Param 
	 * @buildingId id of structure. or position.
	 * Description : 튜토리얼에서 touch down이 가능한 건물을 등록한다.
	 ********************************************************************/	
	public void tutorialEnableTouchBuildingId( int buildingID, int xAxis, int yAxis, int mode )	{
		m_nToturialBuildingMode = mode;
		m_isTutorialEnableTouch = true; 
		// The snap coordinates are stored for every mode. Only TUTORIAL_TOUCH_USE_XY also moves
		// the lock-map effect.
		m_nToturialBuildingX = getSX2SnapSX( xAxis, yAxis );
		m_nTutorialBuildingY = getSY2SnapSY( xAxis, yAxis );
		
		m_nTutorialEnableTouchID = buildingID;
		
		if ( TUTORIAL_TOUCH_USE_XY == mode )	{
			// A negative ID leaves m_nTutorialCursorSize at whatever the last call set, so the
			// effect position uses the previous size.
			if( buildingID >= 0 )	{
				// Converts a class*100+index building ID into the attribute row class*50+index.
				// For example, ID 312 becomes row 162. This assumes each class has fewer than 50
				// entries. Attribute 24 is read as the cursor size in tiles.
				int classIndex = buildingID / 100;
				int structureIndex =  buildingID % 100;
				int _id = classIndex * 50 + structureIndex;
				m_nTutorialCursorSize = getAttribute( _id, 24 );
			}
			// The effect is offset by half the footprint in pixels, with 96 per tile in width and
			// 48 per tile in height. For a size of 2, dX moves right by 96 and dY moves up by
			// 48+48.
			int dX = xAxis + ( ( m_nTutorialCursorSize * 96 ) >> 1 );
			int dY = yAxis - ( ( m_nTutorialCursorSize * 48 ) >> 1 ) - 48;
			Game.Set_LockMap_EffectPosition( dX, dY );
		}
	}
	
	/********************************************************************
	 * Name : setTutorialCursor
	 * Return : void
	 * Param 
	 * @Screen xAxis : touch x position
	 * @Screen yAxis : touch y position
	 * @buildingId id of structure. or position.
	 * @see 	tutorialEnableTouchBuildingId
	 ********************************************************************/	
	public void setTutorialCursor( int xAxis, int yAxis, int buildingID )	{
		m_isTutorialEnableCursor = true;
		m_nTutorialCursorX = getSX2SnapSX( xAxis, yAxis );
		m_nTutorialCursorY = getSY2SnapSY( xAxis, yAxis );
		
		// Same ID-to-attribute-row conversion as in tutorialEnableTouchBuildingId. A negative ID
		// keeps the previous cursor size.
		if( buildingID >= 0 )	{
			int classIndex = buildingID / 100;
			int structureIndex =  buildingID % 100;
			int _id = classIndex * 50 + structureIndex;
			m_nTutorialCursorSize = getAttribute( _id, 24 );
		}
		// Unlike the touch variant, Y is not shifted here, so the effect sits level with the touch
		// point.
		int dX = xAxis + ( ( m_nTutorialCursorSize * 96 ) >> 1 );
		int dY = yAxis;
		Game.Set_LockMap_EffectPosition( dX, dY );
	}
	
	/********************************************************************
	 * Name : tutorialDisableCursor
	 * Return : void
	 * Description : 튜토리얼 커서를 끈다.
	 * @see 	tutorialEnableTouchBuildingId
	 ********************************************************************/	
	public void tutorialDisableCursor()	{
		m_isTutorialEnableCursor = false;		
	}	

	/********************************************************************
	 * Name : tutorialDisableTouchBuildingID
	 * Return		: void
	 * Description	: 등록해 두었던 튜토리얼 터치 허용을 끈다.
	 * @see 	tutorialEnableTouchBuildingId
	 ********************************************************************/	
	public void tutorialDisableTouchBuildingID()	{
		m_isTutorialEnableTouch = false;		
	}	

	public void initPreTouchPoint()	{
		m_nPreTouchPointPushedTime = 0;
		for( int i = 0; i < k_PRE_TOUCH_ARRAY_SIZE; i++ )	{
			// -1 marks that no previous touch point has been recorded.
			m_nPreTouchPointX[i] = -1;
			m_nPreTouchPointY[i] = -1;
		}
	}

}
