/*
 * Manages the structures of one city on a 66 by 66 isometric cell map. It loads them from level
 * packs, record stores or friend-city buffers, writes each footprint into tileImageID, and saves
 * them back in the same byte layout. Each map cell packs a structure array index in bits 16-31, a
 * position byte inside the footprint in bits 8-15 and a kind flag in bits 0-7, so collision
 * checks, hit tests, road shapes and decoration bonuses all read one shared grid. Touches flow
 * through pressedScreen, draggedScreen and releasedScreen. These branch on m_nState (the ST_*
 * values) to scroll the camera or to pick, move, build, sell, store or restore m_pSelectedObj, and
 * the complete* and cancel* methods then commit or undo the map change. A second array,
 * s_structuresSpritePriority, holds the same structures ordered by how many share each sprite, and
 * paint draws the pulsing diamond cursor over the selected footprint.
 */
package com.solsatra.android.GAND.GloftCITY.S800x480;

import com.solsatra.android.wrapper.Utils;
import java.io.InputStream;
import javax.microedition.lcdui.Graphics;

/**
 * One instance per loaded city: m_nCityID 10000 is the player's own city, and other IDs index the
 * friend-city buffers. Much of the data, such as the house table, the store list, the extension
 * minimap and the loaded sprites, is static and so is shared by every instance and outlives it.
 */
public class StructureManager {
	// ////////////////////////////////////////////////////////
	// 상수 //
	// ////////////////////////////////////////////////////////
	final static int TUTORIAL_TOUCH_USE_ID 	= 1;
	final static int TUTORIAL_TOUCH_USE_XY 	= 2;	//touch x,y
	
	/**
	 * Building IDs are category * 100 + sub-ID, e.g. 305 is category 3, sub-ID 5; the code divides
	 * by the literal 100.
	 */
	static final int CATEGORY_DIV = 100;
	
	/**
	 * Cells per side of one extension block: extensionMap walks a diamond of 2 * 8 + 1 = 17 lines,
	 * and the extension minimap is 8 >> 1 = 4 blocks square.
	 */
	public static final int EXTENSION_MAP_SIZE = 8;
	/**
	 * The iso map is this many cells square, and a cell index is row * 66 + column; the code uses
	 * the literals 66 and 4356 for this width and its square.
	 */
	public static final int ISO_MAP_WIDTH = 66;	
	/**
	 * Length of the road-neighbour arrays m_pChangedFrameOjb, m_npChangedPreFrame and
	 * m_npChangedFrameObjPos, one slot for each of the 20 cells that setNearRoadObj inspects.
	 */
	static final int MAX_CHANGED_FRAME_OBJ = 20;	
	/**
	 * Passed as lastLevel to LoadLevel, this loads every record regardless of the level
	 * separators.
	 */
	static final int LOAD_ALL_OBJECT = -1;
	
	/**
	 * Edge auto-scroll tuning. collisionScreenScrollArea uses the same numbers as literals: base
	 * speed 10, plus 5 per step, at most one step per 300 ms.
	 */
	public static final int k_CAMERA_SPEED_FIRST = 10;		
	public static final int k_CAMERA_SPEED_MAX = 30;		
	public static final int k_CAMERA_SPEED_INC = 5;
	public static final int k_CAMERA_SPEED_INC_TIME = 300;
	/**
	 * Pixel spread of a touch, on either axis, at which draggedScreen treats it as a drag instead
	 * of a tap.
	 */
	public static final int DRAGED_OVER_SIZE = 15;
	/**
	 * Origin of the farm plot that findNearFarmPlot chose last; setBuildState and completeBuild
	 * place the next crop there.
	 */
	int nextFarmFlotX, nextFarmFlotY;
	/**
	 * Values of m_nState. The touch handlers, upDateCamera and paint switch on the raw numbers: 1
	 * move, 2 build, 3 sell, 4 store, 5 restore from the store.
	 */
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
	
	/**
	 * Values 0-19 number the neighbour slots that setNearRoadObj and setRoadDrawStateAlone fill.
	 */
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
	
	/**
	 * Values 16-31 in this group are bit positions in a road's m_nRoadDrawState.
	 * setCurrentRoadDrawState writes each one as 256 << (n - 8), so 256 << 10 is bit 18, the value
	 * of CHECK_CROSSWALK_UP.
	 */
	static final int CHECK_CROSSWALK_LEFT		= 20;	// 横断歩道 左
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
	
	/**
	 * getDirection reports 16 or 17 when exactly one of these two bits is set in a draw state.
	 */
	static final int CHECK_ROAD_DIRECTION_VERTICAL = 16;		// 縦方向 .
	static final int CHECK_ROAD_DIRECTION_HORIZON = 17;		// 横方向 .
	
	/**
	 * Position byte (bits 8-15 of a map cell) inside a footprint. setIsoTileMapValSize numbers the
	 * cells diagonal by diagonal, and the digit in each name is rows up plus columns right from
	 * the origin, so POS_2_CENTER (4) is one row up and one column right.
	 */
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
	
	/**
	 * posCase values for getMapValue: the origin cell, or its neighbour one column left, one
	 * column right, one row up or one row down.
	 */
	public static final int POS_CURRENT	= 0;
	public static final int POS_LEFT	= 1;
	public static final int POS_RIGHT	= 2;
	public static final int POS_UP		= 3;
	public static final int POS_DOWN	= 4;
	
	/**
	 * indexCase values for getNearIdx: 0-11 step 1 to 3 cells along a row or column, 12-15 step
	 * one cell diagonally, and 16, like any other value, leaves the index unchanged.
	 */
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
	
	/**
	 * Decimal forms of the green and red RGB values that DrawStandardSelectCursor writes as hex
	 * literals, e.g. 887307 is 0x0D8A0B.
	 */
	public static final int COLOR_CURSOR_0	= 887307;
	public static final int COLOR_CURSOR_1	= 3057946;
	public static final int COLOR_CURSOR_2	= 3982118;
	public static final int COLOR_CURSOR_3	= 5300280;
	public static final int COLOR_CURSOR_4	= 11403167;
	public static final int COLOR_CURSOR_5	= 16720418;
	
	/**
	 * Decimal forms of the five orange tutorial-cursor shades, e.g. 16748544 is 0xFF9000.
	 */
	public static final int COLOR_CURSOR_TUTORIAL_0	= 16748544;
	public static final int COLOR_CURSOR_TUTORIAL_1	= 16756811;
	public static final int COLOR_CURSOR_TUTORIAL_2	= 16765270;
	public static final int COLOR_CURSOR_TUTORIAL_3	= 16772239;
	public static final int COLOR_CURSOR_TUTORIAL_4	= 16777157;
	
	/**
	 * Savers write 1 as the first byte of a store buffer or a friend-city buffer, and
	 * initStoreSaveFile writes a single 0. loadStoreStructure and checkExistBuildingSaveFile treat
	 * a first byte of 0 as no data.
	 */
	static final byte k_EXIST_SAVEDATA			= 1;
	static final byte k_NOT_EXIST_SAVEDATA		= 0;
	static final int	k_IS_EXIST_SAVEDATA_CHECK_POS	= 0;
	
	/**
	 * Layout of a tileImageID cell: structure array index in bits 16-31, position byte in bits
	 * 8-15, kind flag in bits 0-7. For example, structure 5 covering its POS_2_CENTER cell as flag
	 * 3 is stored as (5 << 16) | (4 << 8) | 3.
	 */
	public static final int ISO_OBJ_INDEX_MAST	= 0xffff;
	public static final int ISO_OBJ_INDEX_BIT_POS	= 16;	//Bit 16 ~31 : Obj Sequence
	public static final int ISO_OBJ_POS_BIT_POS	= 8;
	public static final int ISO_OBJ_FLAG_BIT_POS	= 0;
	
	/**
	 * Capacity of s_storeData and s_storeDataMinigameFlag; releasedScreen offers storing only
	 * while fewer than 10 items are held.
	 */
	static int k_MAX_STORE = 11;
	
	static final int		k_HAVE_ROAD_UP				= 0;
	static final int		k_HAVE_ROAD_DOWN		= 1;
	static final int		k_HAVE_ROAD_LEFT		= 2;
	static final int		k_HAVE_ROAD_RIGHT		= 3;
	
	/**
	 * Value of m_nRoadPreX meaning that setRoadDrawStateMove has no earlier road cell to clear.
	 */
	public static final int ROAD_DONT_REMOVE_ISO_MAP_DATA = -1;	

	/**
	 * 구조물 (Structure) 정보 저장 배열
	 */
	Structure[]		s_structures= new Structure[Game.k_MAX_STRUCTURES];
	/**
	 * The same Structure references as s_structures, reordered by sprite use count for drawing and
	 * sprite loading. copyStructureToPriority resets it to array order before sortStructure runs.
	 */
	Structure[]		s_structuresSpritePriority= new Structure[Game.k_MAX_STRUCTURES];
	
	/**
	 * Use count per sprite ID (IDs 0-322). sortStructure and inputPriorityStructure2 order entries
	 * by these counts; initSpriteCnt only clears them.
	 */
	public int[] m_pSpriteCnt = new int[323];
	
	/**
	 * Colour selector for DrawStandardSelectCursor, alongside the NO_COLLID (0) and COLLID (1)
	 * values.
	 */
	public static int ISO_RECT_DRAW_COLOR_TUTORIAL	= 2;
	
	/**
	 * 66 x 66 map cells indexed [row][column], in the ISO_OBJ_* layout. A value of 0 is an empty
	 * cell, and setIsoMapEnableBuild marks unbuildable cells with flag 8 and no index.
	 */
	int [][]		tileImageID;
	
	/**
	 * 4 x 4 extension blocks, saved and loaded row by row as 16 bytes, with 1 marking an extended
	 * block.
	 */
	static byte[][] m_pExtensionMiniMap = new byte[EXTENSION_MAP_SIZE>>1][EXTENSION_MAP_SIZE>>1];
	
	/**
	 * Incremented once per update and read by the static DrawStandardSelectCursor to pulse the
	 * cursor.
	 */
	static int				m_frame_counter			= 0;
	public int m_nSelectedObjID;	
	public int m_nSelectedObjIndex;	
	public int m_nSelectedObjPreX,m_nSelectedObjPreY;
	/**
	 * Where the selected structure stood when a move started. cancelMoveBuilding puts it back
	 * there, and saveBuildingClass saves this position for a structure caught mid-move (object
	 * state 4).
	 */
	public int m_nSelectedObjFirstX,m_nSelectedObjFirstY;
	static boolean m_isFirstFrinedCityHelp = false;
	static boolean m_isFirstLevelUp = false;
	
	static ASprite s_sprBuild = null;
	static ASprite s_smallRoad;
	static ASprite s_PlayerPlant;

	/**
	 * Kind flags kept in the low byte of a map cell. setObjInfo writes 1 for road 300, 2 for
	 * building 500, 3 for other buildings, 4 for any structure in object state 2 and 6 for other
	 * category 5 items; a cell flagged 8 blocks building.
	 */
	static public final int OBJ_ROAD			= 0x01;
	static public final int OBJ_PLAT_PLANT		= 0x02;
	static public final int OBJ_HOUSE			= 0x03;
	static public final int OBJ_BUILD_READY		= 0x04;
	static public final int OBJ_MOVE_READY		= 0x05;
	static public final int OBJ_PLANT			= 0x06;
	static public final int OBJ_PLAT_WOOD		= 0x07;
	static public final int OBJ_IMPOSSIBLE_BUDID= 0x08;
	
	//for drawing rect cursor
	public static int ISO_RECT_DRAW_COLOR_NO_COLLID = 0;
	public static int ISO_RECT_DRAW_COLOR_COLLID	= 1;

	public int m_nRetValSelectedObjIndex;//selected되었을때의 objectIndex;
	/**
	 * Footprint origin computed by setRetValClickPointSize; callers copy it into the structure
	 * right after the call.
	 */
	public int m_nRetValX;
	public int m_nRetValY;

	static GLLibPlayer		s_RewardIcons;
	/**
	 * Save buffers of friend cities indexed by city ID, so friend IDs must lie in 0-15.
	 * saveBuildingClass fills an entry and loadBuildingClass parses it.
	 */
	public static byte[][] m_pFriendCityData = new byte[16][];
	public static byte[] m_pFriendCityLevel = new byte[16];

	/**
	 * The friend city's level, read from byte 1 of its buffer and written back to the same byte.
	 */
	int m_nFriendCityCurrentLevel = 0;
	
	/**
	 * Set by draggedScreen once the touch has spread 15 px; releasedScreen then skips the tap
	 * actions.
	 */
	boolean m_IsDraged;
	/**
	 * True when the press landed on m_pSelectedObj. Later drags then move that structure instead
	 * of the camera.
	 */
	public boolean m_isPressedObj;

	/**
	 * Game.s_updateTime of the last accepted pushPreTouchPoint, so that at most one sample is kept
	 * every 50 ms.
	 */
	long		m_nPreTouchPointPushedTime	= 0;
	
	
	/**
	 * Current ST_* mode; setState moves the old mode into m_nPreState.
	 */
	int m_nState;
	int m_nPreState;
	
	//------------------------------------------------
	//Building Update Data.
	//------------------------------------------------
	public static ODSData s_BuildingUpgradeData;
	
	//------------------------------------------------
	//Building Attribute 값관련(Size, Storage_Size등)
	//------------------------------------------------
	// about ODS information of Houses
	public static int[][] s_BuildingsValuse = null;		
	
	/**
	 * Room in m_pDecoBonusArr: one decoration gives its bonus to at most 16 structures.
	 */
	static int k_MAX_DECO_BONUS_OBJ = 16;
	static int[] m_pDecoBonusArr = new int[k_MAX_DECO_BONUS_OBJ];
	
	/**
	 * Road structures in the 20 neighbour slots of the road being placed, refilled by
	 * setNearRoadObj; restoreChangedRoad redraws the first 12 of them.
	 */
	Structure[] m_pChangedFrameOjb = new Structure[MAX_CHANGED_FRAME_OBJ];
	int[] m_npChangedPreFrame = new int[MAX_CHANGED_FRAME_OBJ];
	/**
	 * Position byte of each neighbour road's cell, recorded by getRoadStructure under its slot
	 * number.
	 */
	int[] m_npChangedFrameObjPos = new int[MAX_CHANGED_FRAME_OBJ];
	public int[] m_pFrameSolid = new int[EXTENSION_MAP_SIZE];
	public int[] m_pFrameDot = new int[EXTENSION_MAP_SIZE];
	
	int m_nChangedFrameArrayIndex;
	int m_nNextFarmFlotArrayIndex;
	
	static final int k_PRE_TOUCH_ARRAY_SIZE = 1;
	
	/**
	 * Single-slot touch history (k_PRE_TOUCH_ARRAY_SIZE is 1), holding -1 when empty.
	 * releasedScreen turns the gap between this point and the release point into a camera fling.
	 */
	int[] m_nPreTouchPointX = new int[k_PRE_TOUCH_ARRAY_SIZE];
	int[] m_nPreTouchPointY = new int[k_PRE_TOUCH_ARRAY_SIZE];	
	
	//Create用の場所は、次の空いてる場所を記録
	int m_nLastBuildIsoMapIndex;
	/**
	 * Memory of the spiral search in getNearPossibleBuildPoint. The first start index is reused by
	 * later calls, and the last hit becomes the base row and column. draggedScreen and
	 * releasedScreen reset both to -1 when the player moves the new building by hand.
	 */
	int m_nFirstBuildIsoMapIndex;
	/**
	 * 66 * 66 cells, the full length of the map index range.
	 */
	public static final int m_nIsoMapSize = 4356;	// ISO_MAP_WIDTH * ISO_MAP_WIDTH
	
	//world map 의 스크롤 상태
	int		horizonScrollState;
	/**
	 * Edge-scroll direction set by collisionScreenScrollArea: horizonScrollState holds
	 * SCROLL_LEFT, SCROLL_RIGHT or SCROLL_NONE, and verticalScrollState holds SCROLL_UP,
	 * SCROLL_DOWN or SCROLL_NONE.
	 */
	int		verticalScrollState;
	
	static final int SCROLL_LEFT = 1;
	static final int SCROLL_RIGHT = 2;
	static final int SCROLL_UP = 4;
	static final int SCROLL_DOWN = 8;
	static final int SCROLL_NONE = 0;
	
	//인접 도로가 있는지 4방향 체크용
	boolean[] m_isHaveRoad = new boolean[4];
	
	/**
	 * Which half of the diamond DrawIsoRectangle draws: UPPER draws the two top edges and LOWER
	 * the two bottom edges.
	 */
	public static int ISO_RECT_DRAW_UPPER = 0x1;
	public static int ISO_RECT_DRAW_LOWER = 0x2;
	public static int ISO_RECT_DRAW_FULL = ISO_RECT_DRAW_UPPER | ISO_RECT_DRAW_LOWER;//0x3;
	
	/**
	 * 33 * 33, the step budget of the spiral walk in getNearPossibleBuildPoint.
	 */
	public static final int  POSSIBLE_BUILD_POINT_MAX_LOOP = 1089;
	
	/**
	 * Cursor tiles per unit of building size. DrawIsoRectangle works in half tiles, so size 2
	 * becomes 4 and spans 2 * 96 by 2 * 48 pixels.
	 */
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
	
	/**
	 * checkCollsionCase values for getSelectedObj; with 1, structures in object state 2 are
	 * skipped.
	 */
	static final int COLLISION_CHECK_ONLY_STRUCTURE = 0x02;
	static final int COLLISION_CHECK_ONLY_STRUCTURE_AND_FILTER_STRUCTRUE_STATE_BUILDING = 0x01;	
	
	/**
	 * Tile counts of tileset layer 0, read in the constructor and used by setIsoMapEnableBuild.
	 */
	int m_mapGameTileWidth;
	int m_mapGameTileHeight;
	
	/**
	 * Screen-space origin of the iso grid, used by every conversion between screen pixels and
	 * cells.
	 */
	int m_nIsoStartX;
	int m_nIsoStartY;
	
	//debug
	static int m_nDbgMode = 0;
	/**
	 * dbgMap draws nothing while m_nDbgMode is 0; modes 1-3 choose the text printed on each cell.
	 */
	static final int MAX_DBG_MODE = 3;
	
	/**
	 * Building ID of the last setBuildState call. completeBuild and setFarmFlotBuildState reuse it
	 * to offer the same building again.
	 */
	int m_nPreBuildedBuildingID;
	
	int m_nCityID;
	/**
	 * Number of entries used in s_storeData. It is static, so every StructureManager shares it.
	 */
	static int m_nStoredObjCnt = 0;
	static int [] s_storeData = new int[k_MAX_STORE];
	static byte [] s_storeDataMinigameFlag = new byte[k_MAX_STORE];
	
	/**
	 * update copies m_pSelectedObj here on every frame where it is non-null, so this keeps the
	 * last selection after m_pSelectedObj has been cleared.
	 */
	public Structure m_pPreSelectedObj;//선택 이전에 지정된 Structure
	public Structure m_pSelectedObj;//현재 선택된 Structure
	/**
	 * Structure under a crop being placed, set by setBuildState or
	 * checkFarmCategoryCollisionAndMoveObjXYToCenter. completeBuild releases it when the crop is
	 * built.
	 */
	public Structure m_pSelectedDownObj;//touch down 시 선택된 Structure
	
	int m_nTouchPointPrePreX;	//touch pre point.
	int m_nTouchPointPrePreY;
	int m_nPreTouchedIsoX;
	int m_nPreTouchedIsoY;
	/**
	 * Iso cell of the current touch and of the one before it, shifted by setTouchedIsoXY;
	 * checkMovedTouchPoint compares the two.
	 */
	int m_nNowTouchedIsoX;
	int m_nNowTouchedIsoY;
	
	/**
	 * Snapped screen point of the press. A release or a tutorial touch on the same snap point
	 * counts as a tap on the selection.
	 */
	int m_nTouchSnapX;
	int m_nTouchSnapY;
	
	boolean m_isTutorialEnableTouch = false;
	
	/**
	 * Building ID of the tutorial touch target, or -1. m_nToturialBuildingX and
	 * m_nTutorialBuildingY hold the snapped target point.
	 */
	int m_nTutorialEnableTouchID = -1;
	// Map position of the tutorial target building
	int m_nToturialBuildingX;
	int m_nTutorialBuildingY;
	int m_nToturialBuildingMode;	//touch 방법.
	
	/**
	 * Farm plot chosen before a crop build; setBuildState plants straight onto it and then clears
	 * it.
	 */
	Structure m_pSelectedFarmFlat;

	/**
	 * paint draws the cursor red while this is true. Being static, the flag is shared across
	 * instances.
	 */
	public static boolean m_bSelectedObjCollide = false;			//내가 옮기고 있는 OBJ가 충돌인지 아닌지를 알린다.
	
	///////////// Tutorial Cursor Effect //////////
	//tutorial highlight BEGIN
	boolean m_isTutorialEnableCursor = false;
	// Position of the tutorial cursor
	int m_nTutorialCursorX;
	int m_nTutorialCursorY;
	/**
	 * Footprint size of the tutorial target, from column 24 of the house table; paint multiplies
	 * it by f_RECT_CURSOR_MULTI.
	 */
	int m_nTutorialCursorSize;
	/**
	 * Cursor size in half tiles, set by setRectCursorXYSize.
	 */
	public int m_nRectCursorSize;
	
	/**
	 * Bounding box of the touch path since the press, in unscaled screen pixels.
	 */
	int m_nDragedMaxY;
	int m_nDragedMaxX;
	int m_nDragedMinY;
	int m_nDragedMinX;
	
	/**
	 * Camera velocity passed to Game.MoveCamera on each update. upDateCamera halves it first, so a
	 * fling decays.
	 */
	int m_nCameraSpeedX;
	int m_nCameraSpeedY;
	/**
	 * Time of the last acceleration step for edge scrolling, reset to 0 when the structure leaves
	 * the border.
	 */
	long m_nCameraSpeedXIncTime;
	long m_nCameraSpeedYIncTime;
	
	/**
	 * Where the road being moved was last written to the map, or -1 for nowhere;
	 * setRoadDrawStateMove clears that cell before it writes the new one.
	 */
	int m_nRoadPreX;
	int m_nRoadPreY;
	
	/**
	 * Extra edge-scroll speed on top of the base 10, growing by 5 per step.
	 */
	int m_nCameraSpeedXInc;
	int m_nCameraSpeedYInc;
	
	int m_nSelectedObjX;
	int m_nSelectedObjY;
	
	/**
	 * Origin of the cursor diamond drawn by drawRectCursor.
	 */
	int m_nRectCursorX;
	int m_nRectCursorY;
	
	/**
	 * cityID 10000 is the player's own city, which gets the build-mask pass. isloadExtension reads
	 * the saved extension minimap first.
	 */
	public StructureManager(int cityID, boolean isloadExtension)	{
		m_nCityID = cityID;
		
		m_mapGameTileWidth = GLLibPlayer.Tileset_GetLayerTileCountWidth(0);
		m_mapGameTileHeight = GLLibPlayer.Tileset_GetLayerTileCountHeight(0);
		
		// The grid origin sits at the horizontal middle of the tile layer (96 px per tile). Only
		// the vertical offset differs: 240 for the own city, -48 for others.
		if( cityID == 10000 )	{
			m_nIsoStartX = ( m_mapGameTileWidth * 96 ) / 2;
			m_nIsoStartY = 240;
		}	else	{
			m_nIsoStartX = ( m_mapGameTileWidth * 96 ) / 2;
			m_nIsoStartY = -48;
		}

		// Must be allocated before setIsoMapEnableBuild writes the build mask into it.
		tileImageID = new int[ISO_MAP_WIDTH][ISO_MAP_WIDTH];		

		//extension Map 저장 데이터를 읽어온다.
		if( isloadExtension )	{
			//Extention Data를 먼저 읽고 맵을 설정해야한다.
			loadExtension( Game.s_currentSlot );
			// loadExtension leaves the minimap unchanged when no record exists.
			Game.completeExtension();
		}
		
		// Only the own city masks unbuildable tiles, using the tile map held by Game.
		if( m_nCityID == 10000 )	//My City
			setIsoMapEnableBuild( Game.s_nHorizonTileLen, Game.s_nVerticalTileLen, Game.m_pMyMap );			
		initSpriteCnt();
		// init loads the shared sprites and enters the normal state.
		init();
	}
	
	public void initSpriteCnt()	{
		for( int i = 0; i < 323; i++ )
			m_pSpriteCnt[i] = 0;
	}
	
	/**
	 * Drops every friend-city buffer. A later loadBuildingClass for a friend ID therefore needs a
	 * saveBuildingClass for that ID first.
	 */
	public static void initFriendCityData()	{
		for( int i = 0; i < 16; i++ )
			m_pFriendCityData[i] = null;
	}
	
	/********************************************************************
	 * Name : findExtensionMapPosition
	 * Return : void
	 * Description : 확장된 맵의 전체적인 포지션을 잡아준다.
	 ********************************************************************/
	public static void findExtensionMapPosition( int [][] mapX, int [][] mapY, int mapWidth, int mapHeight, byte [] mapData )	{
		// The anchor is the first cell holding 0x01 in row-major order, moved 16 rows up. When no
		// such cell exists the anchor stays at (0, 0).
		int mapStartPosX = 0;
		int mapStartPosY = 0;		
		
		for( int i = 0; i < mapData.length; i++ )	{
			if( mapData[i] == 0x01 )	{
				mapStartPosX = i % mapWidth;
				mapStartPosY = ( i / mapWidth ) - 16;
				break;
			}
		}
		// Block (i, j) starts 8 columns left and 8 rows down per i, and 8 columns right and 8 rows
		// down per j. For example, anchor (30, 9) puts block (1, 2) at column 30 - 8 + 16 = 38,
		// row 9 + 8 + 16 = 33.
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
		// Every index is computed as row * mapWidth + column with no bounds check, so the whole
		// 17-line diamond from the start point must lie inside mapData.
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
		
		// Line y starts at row startPointY + y / 2 and column startPointX - (y + 1) / 2, then runs
		// diagonally, one row and one column per cell. For example, y = 3 starts one row down and
		// two columns left and covers 9 cells.
		for (int y = 0; y < loopY + 1; ++y)	{
			int loopX;
			// 짝수 줄은 sizeW, 홀수 줄은 sizeW + 1 칸을 처리한다.
			if( y % 2 == 0 )
				loopX = sizeW;
			else
				loopX = sizeW + 1;
			
			// 이번 y 라인의 시작점위치 계산
			lineFirstY = lineStartY + (y / 2); 
			lineFirstX = lineStartX - ((y + 1) / 2);
			
			indexX = lineFirstX;
			indexY =  lineFirstY;
				
			// loopX 에따라 한줄씩 처리
			for (int x = 0; x < loopX; ++x, indexX++, indexY++)	{
				// 테두리 칸의 0x05는 해당 테두리 값으로 바꾸고, 테두리 값이 아닌 나머지는 지운다.
				if (y == 0 ) {
					// Only cells holding 0x05 become edge markers: 0x01 on the first line, 0x04 on
					// the last, and 0x02 and 0x03 at the two ends of odd lines. A cell that
					// already holds its edge's marker is kept, and anything else becomes 0.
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
					// Interior cells are cleared. So are the ends of even lines other than the
					// first and the last.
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
		// The target point is stored snapped, so that mode 2 of isTutorialCondituionMatchingCheck
		// can read the map cell at exactly that point.
		m_nToturialBuildingMode = mode;
		m_isTutorialEnableTouch = true; 
		m_nToturialBuildingX = getSX2SnapSX( xAxis, yAxis );
		m_nTutorialBuildingY = getSY2SnapSY( xAxis, yAxis );
		
		m_nTutorialEnableTouchID = buildingID;
		
		if ( TUTORIAL_TOUCH_USE_XY == mode )	{
			if( buildingID >= 0 )	{
				// The house-table row of a building ID is category * 50 + sub-ID, e.g. 305 maps to
				// row 155. Column 24 gives the footprint size, or -1 when the row is missing.
				int classIndex = buildingID / 100;
				int structureIndex =  buildingID % 100;
				int _id = classIndex * 50 + structureIndex;
				m_nTutorialCursorSize = getAttribute( _id, 24 );
			}
			// Effect point: half the footprint width right of the touch, and half its height plus
			// 48 above it. For example, size 2 puts it 96 px right and 96 px up.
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
		// Turns on the highlight drawn by paint. While it is on, the touch handlers flag a
		// collision unless the selection sits exactly on this snapped point.
		m_isTutorialEnableCursor = true;
		m_nTutorialCursorX = getSX2SnapSX( xAxis, yAxis );
		m_nTutorialCursorY = getSY2SnapSY( xAxis, yAxis );
		
		// A negative buildingID keeps the previous cursor size.
		if( buildingID >= 0 )	{
			int classIndex = buildingID / 100;
			int structureIndex =  buildingID % 100;
			int _id = classIndex * 50 + structureIndex;
			m_nTutorialCursorSize = getAttribute( _id, 24 );
		}
		// Unlike the touch variant, the effect stays at the touch's own height and is only shifted
		// right by half the footprint width.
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

	/**
	 * Clearing the timestamp lets the next pushPreTouchPoint through at once, which pressedScreen
	 * relies on.
	 */
	public void initPreTouchPoint()	{
		m_nPreTouchPointPushedTime = 0;
		for( int i = 0; i < k_PRE_TOUCH_ARRAY_SIZE; i++ )	{
			m_nPreTouchPointX[i] = -1;
			m_nPreTouchPointY[i] = -1;
		}
	}
	
	public void pushPreTouchPoint(int x, int y) {
		
		// Samples within 50 ms of the last accepted one are dropped, so the fling vector always
		// spans at least that long.
		if (m_nPreTouchPointPushedTime + 50L >= Game.s_updateTime) {
			return;
		}

		m_nPreTouchPointPushedTime	= Game.s_updateTime;

		// With one slot, this shift loop runs zero times and the sample simply overwrites slot 0.
		for (int i = 0; i < 1 - 1; i++) {
			m_nPreTouchPointX[i] = m_nPreTouchPointX[i + 1];
			m_nPreTouchPointY[i] = m_nPreTouchPointY[i + 1];
		}

		m_nPreTouchPointX[1 - 1] = x;
		m_nPreTouchPointY[1 - 1] = y;
	}
	
	/**
	 * Returns the stored X without clearing it, or -1 when nothing has been pushed since
	 * initPreTouchPoint.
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
	
	/**
	 * Y counterpart of popPreTouchPointX, with the same -1 for an empty history.
	 */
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
	
	/**
	 * Reads 16 bytes row by row from the record named extensionsave plus the slot. When no record
	 * exists, the minimap keeps its current contents.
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
	 * Resets the minimap so that only the centre 2 x 2 blocks are extended.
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
	 * Writes the same 16-byte row-major layout that loadExtension reads; a failed write is only
	 * printed.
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
	 * Upgrade-table rows are levels 0-4. Column 2 is compared against minutes, column 4 is the
	 * points gained, column 5 the points lost, and column 1 the point threshold of each level.
	 */
	public void checkUpgrade(Structure obj) {
		int tempLevel = 0;
		// Whole minutes of Game.s_elapseTime, the same unit as m_nIncomCompletMinTime.
		int CurTime_Min = (int)(Game.s_elapseTime/1000L/60L);
		
		GLLib.Dbg("1 obj.m_nLevelPoint:"+ obj.m_nLevelPoint + " lvel:"+ obj.m_nLevel  );
		// Inside the window the structure gains column 4 points, capped at level 4's threshold.
		// Outside it, the structure loses column 5 points, floored at 0.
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

		// tempLevel becomes one more than the last row whose threshold is met, capped at 4. For
		// example, with thresholds 0, 10, 30, 60, 100 and 35 points, rows 0-2 pass and tempLevel
		// is 3.
		for (int i = 0; i < 5; i++) {
			if (obj.m_nLevelPoint >= s_BuildingUpgradeData.m_Data[i][1])
				tempLevel = i + 1;
		}
		if (tempLevel > 4)
			tempLevel = 4;
		
		GLLib.Dbg("3 obj.m_nLevelPoint:"+ obj.m_nLevelPoint + " lvel:"+ obj.m_nLevel +"tempLvel:"+tempLevel );
		
		// Game.Upgrade is called only on a level change. Going up plays animation 1 and a sound;
		// going down plays animation 2 and no sound.
		if (tempLevel > obj.m_nLevel) {
			
			GLLib.Dbg("4 obj.m_nLevelPoint:"+ obj.m_nLevelPoint + " lvel:"+ obj.m_nLevel +"tempLvel:"+tempLevel );
			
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

	
	/**
	 * Built only once. The table has 400 rows, 50 per category, and rows without an ODS entry stay
	 * null.
	 */
	public static void loadHouseOdsValuses() {
		if (s_BuildingsValuse == null) {

			s_BuildingsValuse = new int[400][];
			ODSData houseODSData = new ODSData().loadODSData("/9", 0);
			sortHouseValue(houseODSData, s_BuildingsValuse);
		}
	}

	/**
	 * Loaded only once, from the same pack as the house table.
	 */
	public static void loadBuildingUpgradeData() {

		if (s_BuildingUpgradeData == null) {
			s_BuildingUpgradeData = new ODSData().loadODSData("/9", 13);
		}
	}

	public static void dbg(String var) {
	}

	/**
	 * Returns -1, after calling dbg (which does nothing), when the row is past the table end, is
	 * null, or has no such column.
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
	 * Counts the rows of the category, category * 50 + 0..49, whose columns 0 and 1 both hold 1.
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

	/**
	 * Converts a building ID to its row (e.g. 305 to 155) and returns column nPos, or -1 for a
	 * missing row. The column index is not range-checked.
	 */
	static int getHouseValuseByID(int totID, int nPos) {
		int nRet = -1;
		int categoryID = totID / 100;
		int categorySubID = totID % 100;
		nRet = (s_BuildingsValuse[categoryID * 50 + categorySubID] != null) ? s_BuildingsValuse[categoryID
				* 50 + categorySubID][nPos]
				: -1;
		return nRet;
	}

	/**
	 * The same lookup, with category and sub-ID given separately.
	 */
	static int getHouseValuse(int categoryID, int categorySubID, int nPos) {
		int nRet = -1;
		nRet = (s_BuildingsValuse[categoryID * 50 + categorySubID] != null) ? s_BuildingsValuse[categoryID
				* 50 + categorySubID][nPos]
				: -1;
		return nRet;
	}

	/**
	 * Column 4 of each ODS row is the building ID, and each row is stored by reference at category
	 * * 50 + sub-ID. The two Dbg calls only log IDs whose category reaches 8 or whose sub-ID
	 * reaches 50, which fall outside the 400-row layout; the store is still attempted.
	 */
	public static void sortHouseValue(ODSData pDSData, int[][] BuildingValuse) {

		for (int i = 0; i < pDSData.m_nRowLen; i++) {

			int totID = pDSData.m_Data[i][4];

			int categoryID = totID / 100;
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

	/**
	 * The sprites are static and loaded only while still null, so all StructureManager instances
	 * share them.
	 */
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

		// Entering the normal state also clears the selection.
		setState(0);

	}

	/**
	 * Only state 0 has a side effect, dropping m_pSelectedObj; the previous mode is kept in
	 * m_nPreState.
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
	 * Rebuilds the map footprint of every structure from its position and sets
	 * m_isImpossibleBuildArea. Structures whose origin cell is off the map are skipped.
	 */
	void setObjInfo() {

		int tempIdx = 0;

		for (int i = 0; i < Game.k_MAX_STRUCTURES; i++) {

			if (s_structures[i] == null)
				continue;
			tempIdx = getSnapIsoMapIndex(s_structures[i].m_x, s_structures[i].m_y);

			if (tempIdx < 0) // out of map range
				continue;

			// If the origin cell already carries flag 8, the structure is marked and nothing is
			// written for it.
			if (8 == getIsoMapDataFlag(tempIdx)) { // impossible build area
				s_structures[i].m_isImpossibleBuildArea = true;
			} else {
				s_structures[i].m_isImpossibleBuildArea = false;

				// Flag choice: 4 in object state 2, 2 for building 500, 6 for other category 5
				// items, 1 for road 300, and 3 for everything else.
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

		// Road shapes depend on the neighbouring road cells, so they are recomputed only after
		// every footprint is written.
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
		// Empty cells give -1 as well, because getIsoMapData maps a 0 cell to -1.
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
	 * Writes an n x n footprint (n = size 1-4) from the origin cell toward lower rows and higher
	 * columns. Each cell holds id << 16 | position << 8 | val, with the position numbered as in
	 * POS_*. Cells off the map are skipped because getNearIdx returns -1 and setIsoMapVal ignores
	 * negative indices; other sizes write nothing.
	 */
	public void setIsoTileMapValSize(int screenABSX, int screenABSY, int val, int id , int size) {

				
		int index = getSnapIsoMapIndex(screenABSX, screenABSY);
		int nTemp = 0;

		if (index >= 0) {

			// id must fit in 16 bits and val in 8, or they spill into the neighbouring fields of
			// the cell.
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

			// For origin (r, c), size 3 covers rows r-2..r and columns c..c+2. The second group is
			// reached through the up-right cell (r-1, c+1).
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
				
			// Size 4 adds (r-3, c) and (r, c+3), then walks two up-right steps and ends with
			// position 15 at (r-3, c+3), 16 cells in all.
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
	 * The comparisons are strict, so rectangles that only share an edge don't collide; for
	 * example, a right edge at 12 against a left edge at 12 gives false.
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

		if (objIndex < 0)
			return true;

		if (objIndex >= 0 && objIndex < 4356) {
			switch (objSize) {
			case 1:
				
				// getIsoMapDataFlagCollison treats off-map cells and any non-zero flag as blocked;
				// index bits alone never block.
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

				// The origin's up-right neighbour anchors the next diagonal group. It was already
				// tested above, so a -1 here means a collision has already been found.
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
    //0:無効　1:建物コード　2:マップ座標

    boolean collisionIos2(int x, int y, int size)
    {
        // Same footprint test as collisionIos, but from a screen point. getIsoMapIndex returns -1
        // for anything outside 0-65, and that counts as a collision.
        boolean res = false;
        int mapIndex = getIsoMapIndex(x, y);
        if (mapIndex < 0)
            return true;

        if (mapIndex >= 4356)
        {
            return res;
        }

        switch (size)
        {
            case 1:
                if (getIsoMapDataFlagCollison(getNearIdx(mapIndex, 16)))
                    res = true;
                break;
            case 2:
                if (getIsoMapDataFlagCollison(getNearIdx(mapIndex, 16))
                        || getIsoMapDataFlagCollison(getNearIdx(mapIndex, 0))
                        || getIsoMapDataFlagCollison(getNearIdx(mapIndex, 3))
                        || getIsoMapDataFlagCollison(getNearIdx(mapIndex, 14)))
                    res = true;
                break;
            case 3:
                if (getIsoMapDataFlagCollison(getNearIdx(mapIndex, 16))
                        || getIsoMapDataFlagCollison(getNearIdx(mapIndex, 0))
                        || getIsoMapDataFlagCollison(getNearIdx(mapIndex, 3))
                        || getIsoMapDataFlagCollison(getNearIdx(mapIndex, 14)))
                    res = true;

                mapIndex = getNearIdx(mapIndex, 14);
                if (mapIndex != -1)
                {
                    if (getIsoMapDataFlagCollison(getNearIdx(mapIndex, 12))
                            || getIsoMapDataFlagCollison(getNearIdx(mapIndex, 15))
                            || getIsoMapDataFlagCollison(getNearIdx(mapIndex, 0))
                            || getIsoMapDataFlagCollison(getNearIdx(mapIndex, 3))
                            || getIsoMapDataFlagCollison(getNearIdx(mapIndex, 14)))
                        res = true;
                }

                break;
            case 4:
                if (getIsoMapDataFlagCollison(getNearIdx(mapIndex, 16))
                        || getIsoMapDataFlagCollison(getNearIdx(mapIndex, 0))
                        || getIsoMapDataFlagCollison(getNearIdx(mapIndex, 3))
                        || getIsoMapDataFlagCollison(getNearIdx(mapIndex, 14))
                        || getIsoMapDataFlagCollison(getNearIdx(mapIndex, 8))
                        || getIsoMapDataFlagCollison(getNearIdx(mapIndex, 11)))
                    res = true;

                mapIndex = getNearIdx(mapIndex, 14);
                if (mapIndex != -1)
                {
                    if (getIsoMapDataFlagCollison(getNearIdx(mapIndex, 12))
                            || getIsoMapDataFlagCollison(getNearIdx(mapIndex, 15))
                            || getIsoMapDataFlagCollison(getNearIdx(mapIndex, 0))
                            || getIsoMapDataFlagCollison(getNearIdx(mapIndex, 3))
                            || getIsoMapDataFlagCollison(getNearIdx(mapIndex, 14)))
                        res = true;
                }
                mapIndex = getNearIdx(mapIndex, 14);
                if (mapIndex != -1)
                {
                    if (getIsoMapDataFlagCollison(getNearIdx(mapIndex, 12))
                            || getIsoMapDataFlagCollison(getNearIdx(mapIndex, 15))
                            || getIsoMapDataFlagCollison(getNearIdx(mapIndex, 0))
                            || getIsoMapDataFlagCollison(getNearIdx(mapIndex, 3))
                            || getIsoMapDataFlagCollison(getNearIdx(mapIndex, 14)))
                        res = true;
                }
                break;
        }
        return res;
    }

    /**
     * Zeroes the same n x n footprint that setIsoTileMapValSize writes, and does nothing when the
     * origin is off the map.
     */
    public void removeIsoTileMapValSize(int sX, int sY, int size)
    {
        int mapIndex = getSnapIsoMapIndex(sX, sY);
        if (mapIndex < 0)
            return;

        switch (size)
        {
            case 1:
                setIsoMapVal(getNearIdx(mapIndex, 16), 0);
                break;
            case 2:
                setIsoMapVal(getNearIdx(mapIndex, 16), 0);
                setIsoMapVal(getNearIdx(mapIndex, 0), 0);
                setIsoMapVal(getNearIdx(mapIndex, 3), 0);
                setIsoMapVal(getNearIdx(mapIndex, 14), 0);
                break;
            case 3:
                setIsoMapVal(getNearIdx(mapIndex, 16), 0);
                setIsoMapVal(getNearIdx(mapIndex, 0), 0);
                setIsoMapVal(getNearIdx(mapIndex, 3), 0);
                setIsoMapVal(getNearIdx(mapIndex, 14), 0);
                mapIndex = getNearIdx(mapIndex, 14);
                if (mapIndex != -1)
                {
                    setIsoMapVal(getNearIdx(mapIndex, 12), 0);
                    setIsoMapVal(getNearIdx(mapIndex, 15), 0);
                    setIsoMapVal(getNearIdx(mapIndex, 0), 0);
                    setIsoMapVal(getNearIdx(mapIndex, 3), 0);
                    setIsoMapVal(getNearIdx(mapIndex, 14), 0);
                }

                break;
            case 4:
                setIsoMapVal(getNearIdx(mapIndex, 16), 0);
                setIsoMapVal(getNearIdx(mapIndex, 0), 0);
                setIsoMapVal(getNearIdx(mapIndex, 3), 0);
                setIsoMapVal(getNearIdx(mapIndex, 14), 0);
                setIsoMapVal(getNearIdx(mapIndex, 8), 0);
                setIsoMapVal(getNearIdx(mapIndex, 11), 0);
                mapIndex = getNearIdx(mapIndex, 14);
                if (mapIndex != -1)
                {
                    setIsoMapVal(getNearIdx(mapIndex, 12), 0);
                    setIsoMapVal(getNearIdx(mapIndex, 15), 0);
                    setIsoMapVal(getNearIdx(mapIndex, 0), 0);
                    setIsoMapVal(getNearIdx(mapIndex, 3), 0);
                    setIsoMapVal(getNearIdx(mapIndex, 14), 0);
                }
                mapIndex = getNearIdx(mapIndex, 14);
                if (mapIndex != -1)
                {
                    setIsoMapVal(getNearIdx(mapIndex, 12), 0);
                    setIsoMapVal(getNearIdx(mapIndex, 15), 0);
                    setIsoMapVal(getNearIdx(mapIndex, 0), 0);
                    setIsoMapVal(getNearIdx(mapIndex, 3), 0);
                    setIsoMapVal(getNearIdx(mapIndex, 14), 0);
                }
                break;
        }
    }

    /**
     * Gate for touches during a tutorial. With no restriction registered every touch passes;
     * otherwise the touch must hit the registered target structure.
     */
    public boolean isTutorialCondituionMatchingCheck(int screenABSX, int screenABSY)
    {
        if (m_isTutorialEnableTouch == false)
            return true;

        int tempTouchSnapX = getSX2SnapSX(screenABSX, screenABSY);
        int tempTouchSnapY = getSY2SnapSY(screenABSX, screenABSY);

        // A touch on the same snap point as the press, with something selected, always passes, so
        // the player can confirm the current selection.
        if (m_pSelectedObj != null && tempTouchSnapX == m_nTouchSnapX && tempTouchSnapY == m_nTouchSnapY)
            return true;

        Structure targetStructur = null;
        int objCnt;
        // Mode 1 keeps the last structure, in array order, that has the target building ID.
        if (m_nToturialBuildingMode == 1)
        {
            for (objCnt = 0; objCnt < Game.k_MAX_STRUCTURES; objCnt++)
                if (s_structures[objCnt] != null)
                    if (s_structures[objCnt].m_nBuildingID == m_nTutorialEnableTouchID)
                        targetStructur = s_structures[objCnt];
        } else if (m_nToturialBuildingMode == 2)
        {
            // Mode 2 reads the object index stored in the map cell at the registered point.
            int objArrayIndex = getIsoMapDataObjIndex(m_nToturialBuildingX, m_nTutorialBuildingY);
            if (objArrayIndex == -1)
                return false;

            if (s_structures[objArrayIndex] != null)
                targetStructur = s_structures[objArrayIndex];
        }

        if (targetStructur == null)
            return false;

        // With the tutorial cursor on, any existing target passes; the placement is judged later
        // against the cursor point.
        if (m_isTutorialEnableCursor)
        {
            if (m_nTutorialCursorX == targetStructur.m_x && m_nTutorialCursorY == targetStructur.m_y)
            {
            }
            return true;
        } else
            return isCheckSameObj(screenABSX, screenABSY, targetStructur);
    }

    /**
     * Reads structure records from pack /7: entry levelID, or entry 18 or 19 on a test map. Only
     * levelID 0 also gives each structure its state and calls Game.Build; other IDs just create
     * the structures.
     */
    void LoadLevel(int levelID, int cLevel, int lastLevel)
    {
        Game.s_isSkipAddCleanBuff = true;

        Game.OpenPack("/7");

        int offset = 0;
        byte[] levelData = null;
        if (Game.s_isTestMap)
        {
            if (Game.s_isFriendCity)
                levelData = GLLib.Pack_ReadData(18);
            else
                levelData = GLLib.Pack_ReadData(19);
        } else
            levelData = GLLib.Pack_ReadData(levelID);

        int levelCnt = 0;
        int buildID = 0;
        int objX = 0;
        int objY = 0;

        int[] extraData = null;
        int extraLen = 0;

        // Record layout: 1 byte type, a 2-byte field that is skipped, x and y as shorts, then a
        // 1-byte count followed by that many shorts of extra data. For example, a count of 3 makes
        // a 14-byte record.
        while (offset < levelData.length)
        {
            buildID = levelData[offset++] & 0xFF;
            // skipped short field
            GLLib.Mem_GetShort(levelData, offset);
            offset += 2;
            objX = GLLib.Mem_GetShort(levelData, offset);
            offset += 2;
            objY = GLLib.Mem_GetShort(levelData, offset);
            offset += 2;// Ext
            extraLen = levelData[offset++] & 0xFF; // Get data in Ext data

            if (extraLen > 0)
            {
                extraData = new int[extraLen];
                for (int i = 0; i < extraData.length; i++)
                {
                    extraData[i] = GLLib.Mem_GetShort(levelData, offset);
                    offset += 2;
                }
            }
            // Types 2-7 go to Structure.Create in the argument that setBuildState fills with
            // category + 2. Type 9 separates levels and type 1 sets the camera.
            switch (buildID)
            {
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                {
                    // 過去のレベルの建設物を省略
                    if (lastLevel != -1 && (levelCnt < cLevel || levelCnt > lastLevel))
                        break;

                    // With lastLevel set, structures are created only while the separator count
                    // lies in cLevel..lastLevel.
                    Structure tempStruct = Structure.Create(this, objX, objY, buildID, extraData, false);

                    if (levelID == 0)
                    {
                        tempStruct.setState(6);
                        Game.Build(tempStruct, levelID == 0);
                    }

                    break;
                }
                case 7:
                {
                    // 過去のレベルの建設物を省略
                    if (lastLevel != -1 && (levelCnt < cLevel || levelCnt > lastLevel))
                        break;

                    Structure tempStruct = Structure.Create(this, objX, objY, buildID, extraData, false);
                    tempStruct.m_nOriginalPlantID = tempStruct.m_nBuildingID; // Save origin ID

                    // Plants take their state from the ID and the frame: building 500 gets state
                    // 6, frame 1 state 8, and frame 0 state 19.
                    if (levelID == 0)
                    {
                        if (tempStruct.m_nBuildingID == 500)
                            tempStruct.setState(6);
                        else if (tempStruct.m_frameId == 1)
                        {
                            tempStruct.setState(8);
                        } else if (tempStruct.m_frameId == 0)
                        {
                            tempStruct.setState(19);
                        }

                        Game.Build(tempStruct, levelID == 0);
                    }
                    break;
                }
                case 9:
                {
                    levelCnt++;
                    break;
                }
                case 1:
                    Game.s_cameraX = objX;
                    Game.s_cameraY = objY;
                    GLLibPlayer.Tileset_SetCamera(0, Game.s_cameraX, Game.s_cameraY);
                    break;
            }
            // Reset so that a record without extra data passes null instead of the previous
            // record's values.
            extraData = null;

            // Once past lastLevel the rest of the entry is not parsed. For example, cLevel 2 and
            // lastLevel 3 skip everything before the second type-9 record and stop after the
            // fourth.
            if (lastLevel != -1 && levelCnt > lastLevel)
                break;
        }
        // Rebuilds the sprite-priority order from the new array contents.
        copyStructureToPriority();
        sortStructure();
        Game.s_isSkipAddCleanBuff = false;
    }

    /**
     * Turn order of the spiral, in getNearIdx directions: down (1), then left (2), then up (0),
     * then right (3), then down again; other values give -1.
     */
    public int getSerchDirection(int nNowDirection)
    {
        switch (nNowDirection)
        {
            case 0:
                return 3;
            case 1:
                return 2;
            case 2:
                return 0;
            case 3:
                return 1;
            default:
                return -1;
        }
    }

    /**
     * Finds a free cell for a footprint of nBuildSize near the start by walking a square spiral.
     * Returns the cell index and remembers it in m_nLastBuildIsoMapIndex, or returns -1.
     */
    public int getNearPossibleBuildPoint(int nStartMapIndex, int nBuildSize)
    {
        // While m_nFirstBuildIsoMapIndex holds a value other than -1, calls spiral from that
        // stored start and ignore the new argument.
        if (m_nFirstBuildIsoMapIndex == -1)
        {
            m_nFirstBuildIsoMapIndex = nStartMapIndex;
        } else
        {
            nStartMapIndex = m_nFirstBuildIsoMapIndex;
        }

        int nLoopCnt = 1;
        int nSerchDirection = 1;
        boolean[] isDirectionSucess = new boolean[4];
        int nLoopChange = 0;
        int nNowCheckIdx = nStartMapIndex;
        int nBaseColumn = nStartMapIndex % 66;
        int nBaseRow = nStartMapIndex / 66;

        // The base row and column used for nudging come from the last hit, so consecutive results
        // cluster near it.
        if (m_nLastBuildIsoMapIndex != -1)
        {
            nBaseColumn = m_nLastBuildIsoMapIndex % 66;
            nBaseRow = m_nLastBuildIsoMapIndex / 66;
        }

        int nSystemOutCnt = 0;
        for (int i = 0; i < 4; i++)
        {
            isDirectionSucess[i] = true;
        }

        // spiral search around the start point; the counter only advances per checked tile
        int c0 = 0;
        while (c0 < 1089)
        {
            // Leg lengths run 1, 1, 2, 2, 3, 3, and so on: the direction turns after each leg, and
            // the length grows every second turn.
            for (int c2 = 0; c2 < nLoopCnt; c2++)
            {
                c0++;
                nSystemOutCnt++;
                int nNextIdx = getNearIdx(nNowCheckIdx, nSerchDirection);
                dbg("SystemOutCnt:" + nSystemOutCnt + " direction:" + nSerchDirection + " i:" + c2 + " nextIndex:" + nNextIdx);
                // A step off the map or onto an unbuildable cell ends the leg and marks that
                // direction failed.
                if (nNextIdx == -1 || getIsoMapDataFlag(nNextIdx) == 8)
                {
                    isDirectionSucess[nSerchDirection] = false;
                    break;
                }

                int nNewColumn = nNextIdx % 66;
                int rowCheck = nNextIdx / 66;

                int newIdx = nNextIdx;

                // A candidate one row or one column away from the base is pulled back toward the
                // base when that neighbouring spot is free, and the pulled index is returned at
                // once.
                if (rowCheck == (nBaseRow + 1) && collisionIos(newIdx - 66, nBuildSize) == false)
                {
                    newIdx = newIdx - 66;
                    rowCheck = rowCheck - 1;
                } else if (rowCheck == (nBaseRow - 1) && collisionIos(newIdx + 66, nBuildSize) == false)
                {
                    newIdx = newIdx + 66;
                    rowCheck = rowCheck + 1;
                }

                if (nNewColumn == (nBaseColumn - 1) && collisionIos(newIdx + 1, nBuildSize) == false)
                {
                    newIdx = newIdx + 1;
                    nNewColumn = nNewColumn + 1;
                } else if (nNewColumn == (nBaseColumn + 1) && collisionIos(newIdx - 1, nBuildSize) == false)
                {
                    newIdx = newIdx - 1;
                    nNewColumn = nNewColumn - 1;
                }

                if (newIdx != nNextIdx)
                {
                    m_nLastBuildIsoMapIndex = newIdx;
                    return newIdx;
                }

                // Otherwise the candidate itself is used if its own footprint is free.
                if (collisionIos(nNextIdx, nBuildSize) == false)
                {
                    m_nLastBuildIsoMapIndex = nNextIdx;
                    return nNextIdx;
                }
                nNowCheckIdx = nNextIdx;
            }
            nSerchDirection = getSerchDirection(nSerchDirection);

            nLoopChange++;
            if ((nLoopChange % 2) == 0)
            {
                nLoopCnt++;
            }
            if ((nLoopChange % 4) == 0)
            {
            }

            // All four direction flags are reset after each leg.
            boolean isExitWhileLoop = true;
            for (int t = 0; t < 4; t++)
            {
                if (isDirectionSucess[t] == true)
                    isExitWhileLoop = false;
            }
            for (int t = 0; t < 4; t++)
                isDirectionSucess[t] = true;

            if (isExitWhileLoop == true)
                break;
        }

        return -1;
    }

    /**
     * Serialises every structure except those in object state 1, either into the own city's record
     * (city ID, buildingsave, slot) or into m_pFriendCityData[cityID]. loadBuildingClass reads the
     * same layout, so any field added here needs the same condition there.
     */
    public void saveBuildingClass(int pSlot)
    {
        int t, nCityID = this.m_nCityID;
        byte[] buf = null;
        byte[] tempBuf = null;
        int cnt = 0, offset = 0;

        int realObjCnt = 0;
        for (cnt = 0; cnt < Game.k_MAX_STRUCTURES; cnt++)
        {
            // The first pass only counts the structures, to size the buffer.
            if (s_structures[cnt] != null && s_structures[cnt].m_nObjState != 1)
            {
                realObjCnt++;
            }
        }

        // The buffer allows 80 bytes per saved structure; the largest own-city record is 2+2+2+1
        // +1+1+3+1 +4+4+4+1+2+4 +1 = 33 bytes, so it is never outgrown, and a friend city's two
        // header bytes have their own room, so an empty friend city is saved too.
        tempBuf = new byte[realObjCnt * 80 + 2];
        // Friend-city buffers start with 1 and then the city level; loadBuildingClass skips byte 0
        // and reads the level from byte 1.
        if (nCityID != 10000)
        {
            offset = GLLib.Mem_SetByte(tempBuf, offset, (byte) 1);
            offset = GLLib.Mem_SetByte(tempBuf, offset, (byte) this.m_nFriendCityCurrentLevel);
        }
        for (cnt = 0; cnt < Game.k_MAX_STRUCTURES; cnt++)
        {
            if (s_structures[cnt] != null && s_structures[cnt].m_nObjState != 1)
            {
                t = s_structures[cnt].m_nObjState;
                offset = GLLib.Mem_SetShort(tempBuf, offset, (short) s_structures[cnt].m_nBuildingID);

                // A structure in object state 4 is saved at its pre-move position with its
                // pre-move state.
                if (t == 4)
                {
                    offset = GLLib.Mem_SetShort(tempBuf, offset, (short) this.m_nSelectedObjFirstX);
                    offset = GLLib.Mem_SetShort(tempBuf, offset, (short) this.m_nSelectedObjFirstY);
                    t = s_structures[cnt].m_nObjPreState;
                    // Category 3 structures get no state byte; the loader gives them state 3.
                    if (s_structures[cnt].m_nBuildCategory != 3)
                    {
                        offset = GLLib.Mem_SetByte(tempBuf, offset, (byte) t);
                    }
                } else
                {
                    offset = GLLib.Mem_SetShort(tempBuf, offset, (short) s_structures[cnt].m_x);
                    offset = GLLib.Mem_SetShort(tempBuf, offset, (short) s_structures[cnt].m_y);
                    if (s_structures[cnt].m_nBuildCategory != 3)
                    {
                        offset = GLLib.Mem_SetByte(tempBuf, offset, (byte) t);
                    }
                }
                // Friend-city category 5 records carry the original plant ID, and the time block
                // below is left out for them.
                if (nCityID != 10000 && s_structures[cnt].m_nBuildCategory == 5)
                {
                    offset = GLLib.Mem_SetShort(tempBuf, offset, (short) s_structures[cnt].m_nOriginalPlantID);
                }

                // Own-city records add the build step in state 2, the friend-help flag followed by
                // helper ID, case and sequence when it is set, and the pre-disturbance state in
                // state 17.
                if (nCityID == 10000)
                {
                    if (s_structures[cnt].m_nBuildCategory != 3)
                    {
                        if (t == 2)
                        {
                            offset = GLLib.Mem_SetByte(tempBuf, offset, (byte) s_structures[cnt].m_nBuildingCurrentStep);
                        }
                        offset = GLLib.Mem_SetByte(tempBuf, offset, (byte) (s_structures[cnt].m_isHelpedByFriend ? 1 : 0));
                        if (s_structures[cnt].m_isHelpedByFriend)
                        {
                            offset = GLLib.Mem_SetByte(tempBuf, offset, (byte) s_structures[cnt].m_nHelperID);
                            offset = GLLib.Mem_SetByte(tempBuf, offset, (byte) s_structures[cnt].m_nHelpCase);
                            offset = GLLib.Mem_SetByte(tempBuf, offset, (byte) s_structures[cnt].m_nHelpSequence);
                        }
                        if (t == 17)
                        {
                            offset = GLLib.Mem_SetByte(tempBuf, offset, (byte) s_structures[cnt].m_nPreDisturbanseState);
                        }
                    }
                } else
                {
                    if (s_structures[cnt].m_nBuildCategory != 3)
                    {
                        offset = GLLib.Mem_SetByte(tempBuf, offset, (byte) (s_structures[cnt].m_isFriendCityHelpedLog ? 1 : 0));
                        offset = GLLib.Mem_SetByte(tempBuf, offset, (byte) s_structures[cnt].m_nPreDisturbanseState);
                    }
                }
                // Time and level block, 19 bytes: three ints of event times, the level byte, the
                // level-point short and the income-minute int.
                if ((nCityID == 10000 || s_structures[cnt].m_nBuildCategory != 5) && s_structures[cnt].m_nBuildCategory != 3)
                {
                    offset = GLLib.Mem_SetInt(tempBuf, offset, (s_structures[cnt].m_nEventTime));
                    offset = GLLib.Mem_SetInt(tempBuf, offset, (s_structures[cnt].m_nEventEndTime));
                    offset = GLLib.Mem_SetInt(tempBuf, offset, (int) (s_structures[cnt].m_nEventStartTime));

                    offset = GLLib.Mem_SetByte(tempBuf, offset, (byte) s_structures[cnt].m_nLevel);
                    offset = GLLib.Mem_SetShort(tempBuf, offset, (short) s_structures[cnt].m_nLevelPoint);
                    offset = GLLib.Mem_SetInt(tempBuf, offset, (s_structures[cnt].m_nIncomCompletMinTime));
                }

                // loadBuildingClass reads this byte for category 6, so m_isSuperBuilding must
                // match that category for the record to parse.
                if (s_structures[cnt].m_isSuperBuilding == true)
                    offset = GLLib.Mem_SetByte(tempBuf, offset, (byte) (s_structures[cnt].m_isMiniGameExcuted ? 1 : 0));
            }
        }

        if (nCityID == 10000)
        {
            // Only the written prefix of the buffer is kept.
            buf = new byte[offset];
            for (t = 0; t < offset; t++)
            {
                buf[t] = tempBuf[t];
            }
            try
            {
                GLLib.Rms_Write(m_nCityID + "buildingsave" + pSlot, buf);
            } catch (Exception ex)
            {
                ex.printStackTrace();
            }
        } else
        {
            m_pFriendCityData[nCityID] = new byte[offset];
            for (t = 0; t < offset; t++)
            {
                m_pFriendCityData[nCityID][t] = tempBuf[t];
            }
        }
    }

    /**
     * True only when the record exists and its first byte is non-zero.
     */
    public static boolean checkExistBuildingSaveFile(int nCityID, int pSlot)
    {
        byte[] tempBuf = GLLib.Rms_Read(nCityID + "buildingsave" + pSlot);
        return tempBuf != null && tempBuf[0] != 0;
    }
    /*
 * Loads, stores, sorts and queries the city's structures, and handles the store and the
 * friend helpers around them.
 */
	public void loadBuildingClass (int idx, int progress)
	{
		// Set for the length of the load and cleared at the end, as in LoadLevel.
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
		// The own-city record must exist (see checkExistBuildingSaveFile). A missing record or
		// friend buffer leaves buf null, and buf.length then throws.
		if (idx == 10000) {
			 buf = GLLib.Rms_Read(idx + "buildingsave" + progress);
		} else {
			buf = m_pFriendCityData[idx];
		}
		
		int pos = 0,
			len = buf.length;
		int[] p_param = new int[3];
		
		if(idx != 10000) {
			// Byte 0 of a friend buffer is skipped; byte 1 is the city level.
			m_nFriendCityCurrentLevel = GLLib.Mem_GetByte(buf, ++pos);
			pos++;
		}
		
		while(pos < len) {
			nBuildingID = GLLib.Mem_GetShort(buf, pos); pos += 2;
			// Structure.Create receives category + 2, e.g. building 305 gives 5 with sub-ID 5.
			nBuildCategary = nBuildingID / 100;
			nBuildType = nBuildingID % 100;
            nPlantID = nBuildCategary + 2;
			x = GLLib.Mem_GetShort(buf, pos); pos += 2;
			y = GLLib.Mem_GetShort(buf, pos); pos += 2;

			if(nBuildCategary != 3) {
				nObjState = GLLib.Mem_GetByte(buf, pos); pos++;
			}
			
			p_param[0] = nBuildType;
			p_param[1] = 0;

			Structure obj = null;
			
			// Friend-city crops are created from the category alone and keep the original plant
			// ID; no state is read for them.
			if(idx != 10000 && nBuildCategary == 5) {
				nOriginalPlantID = GLLib.Mem_GetShort(buf, pos); pos += 2;
				i = nOriginalPlantID % 100;
				
				obj = Structure.Create(this, x, y, nPlantID, p_param, false);
				obj.m_nOriginalPlantID = nOriginalPlantID;
			} else {
				obj = Structure.Create(this, x, y, nPlantID, p_param, false);
				if(nBuildCategary != 3) {
					// The saved state is parked in m_nObjStateTemp and applied only after every
					// structure exists.
					obj.m_nObjStateTemp = nObjState;
				} else {
					obj.m_nObjStateTemp = 3;
				}
			}
			obj.setNormalDrawMode();
			
			// Fields follow saveBuildingClass in the same order and under the same conditions;
			// helper data is replayed through pushHelpCmd.
			if (idx == 10000) {
				if(nBuildCategary != 3) {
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
				if(obj.m_nBuildCategory != 3) {
					obj.m_isFriendCityHelpedLog = GLLib.Mem_GetByte(buf, pos) != 0;
					pos++;
					obj.m_nPreDisturbanseStateTemp = GLLib.Mem_GetByte(buf, pos);
					pos++;
				}
			}
			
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
			// Each structure is registered through Game.Build before the priority order is
			// rebuilt.
			Game.Build (obj, true);
		}
		
		copyStructureToPriority();
		sortStructure();
		
		// Only the own city applies the saved states; friend-city structures get random states in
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
		// Map footprints are written last, using the final states.
		setObjInfo();
		Game.s_isSkipAddCleanBuff = false;
		Game.m_finishLoadDataMyCity = true;
	}
	
	/**
	 * Counts occupied slots. setBuildState and setRestorStructure refuse a new structure when the
	 * count equals Game.k_MAX_STRUCTURES.
	 */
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
	 * First free slot, or -1 when every slot is used.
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
	
	/**
	 * When no slot is free the structure is not stored and its m_nObjArrayIndex is left unchanged.
	 */
	public void inputStructureToArray(Structure obj)
	{
		int objArrayIndex = getStructureIndex();
		if(objArrayIndex != -1)
		{
			s_structures[objArrayIndex] = obj;
			obj.m_nObjArrayIndex = objArrayIndex;
		}
	}
	
	/**
	 * Copies references slot by slot, which undoes any priority ordering.
	 */
	public void copyStructureToPriority()
	{
		for(int i = 0;i < Game.k_MAX_STRUCTURES;i++)
		{
			s_structuresSpritePriority[i] = s_structures[i];
		}
	}
	
	/**
	 * myPos ends one past the highest non-null slot, the first found scanning from the top, so
	 * this relies on the filled entries being contiguous from 0.
	 */
	public boolean inputPriorityStructure(Structure obj)
	{
		int myPos = 0;
		for (int i = Game.k_MAX_STRUCTURES - 1; i >= 0; i--) {
			if (s_structuresSpritePriority[i] != null) {
				myPos = i + 1;
				break;
			}
		}
		
		s_structuresSpritePriority[myPos] = obj;
		obj.loadBuildingSprite();
		
		return true;
	}
	
	/**
	 * Inserts obj into the sprite-priority array after the highest entry whose sprite has at least
	 * as many users and is a different sprite. Entries passed over are shifted up by one slot.
	 */
	public boolean inputPriorityStructure2(Structure obj)
	{
		int myPos = 0;
		int i;
		Runtime.getRuntime().freeMemory();
		boolean isCheckFreeMem = true;
		for (i = Game.k_MAX_STRUCTURES - 2; i >= 0; i--) {
			if (s_structuresSpritePriority[i] == null) {
				continue;
			}
			
			if (myPos == 0) {
				myPos = i + 1;
			} 
			
			// Entries that are passed over have their sprites deleted to free memory. Deleting
			// stops once Game.deleteSprite returns 0 with more than 2,000,000 bytes free, and
			// shifting continues without it.
			if (m_pSpriteCnt[s_structuresSpritePriority[i].m_nSpriteID] >= m_pSpriteCnt[obj.m_nSpriteID] &&
				s_structuresSpritePriority[i].m_nSpriteID != obj.m_nSpriteID) {
				myPos = i + 1;
				break;
			}

			s_structuresSpritePriority[i+1] = s_structuresSpritePriority[i];
			// Sprites of building 500 are never unloaded here.
			if (isCheckFreeMem && s_structuresSpritePriority[i+1].m_nBuildingID != 500) {
				if (Game.deleteSprite(s_structuresSpritePriority[i+1].m_sprite) == 0 &&
					Runtime.getRuntime().freeMemory() > 2000000L){
					
					isCheckFreeMem = false;
				}
				s_structuresSpritePriority[i+1].m_sprite = null;
				
			}
		}
		
		s_structuresSpritePriority[myPos] = obj;
		// singleSort then gathers the entries that share obj's sprite next to it.
		singleSort(myPos, obj.m_nSpriteID);
		obj.loadBuildingSprite();
		
		// Priority indices are renumbered from the top down to the insertion point, and any sprite
		// released above is loaded again.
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
		
		// Scanning down from the top, each match is swapped down to position start and start
		// advances. i is incremented so that the same index is checked again after the shift, and
		// the loop stops once start reaches i. For example, start 2 with matches at 5 and 7 moves
		// 7 to 2 and then the other match to 3.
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
			
			if (++start == i) {
				break;
			} 
			i++;
		}
	}
	
	/**
	 * Shifts the later entries down one to close the gap at obj's m_nObjPriorityIndex; the
	 * m_nObjPriorityIndex values of those entries are left as they were.
	 */
	public void removePriorityStructure(Structure obj)
	{
		for(int i = obj.m_nObjPriorityIndex;i < Game.k_MAX_STRUCTURES - 2;i++)
		{
			s_structuresSpritePriority[i] = s_structuresSpritePriority[i+1];
		}
	}
	
	/**
	 * Bubble sort that moves null slots to the end and orders the rest by descending m_pSpriteCnt
	 * of their sprite. Equal counts never swap, so their relative order is kept; counts 3 then 5
	 * swap to 5 then 3.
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
		
		// After sorting, each structure learns its slot and loads its sprite (except building
		// 500); in a friend city it also gets a random state.
		for (i = 0; i < Game.k_MAX_STRUCTURES; i++) {
			if (s_structuresSpritePriority[i] != null) {
				s_structuresSpritePriority[i].m_nObjPriorityIndex = i;
				if (s_structuresSpritePriority[i].m_nBuildingID != 500) {
					s_structuresSpritePriority[i].loadBuildingSprite();
				}
			
				if(Game.s_isFriendCity) {
					s_structuresSpritePriority[i].setRandomState();
				}
				dbg(" i:" + i + " cnt:" + m_pSpriteCnt[s_structuresSpritePriority[i].m_nSpriteID]);
			}
		}
	}
	
	/**
	 * Category 2 can never be stored, nor can any building whose house-table column s_payType + 6
	 * is 1. releasedScreen's sell check reads the same column.
	 */
	public boolean isPossibleStore(Structure obj)
	{
		if (obj.m_nBuildCategory == 2) {
			return false;
		} else if (getAttribute(obj.m_nBuildingsValuseIdx, Game.s_payType + 6) == 1) {
			return false;
		}
		
		return true;
	}

	public int getSavedStoreStructureCnt()
	{
		return m_nStoredObjCnt;
	}
	
	/**
	 * Appends without a capacity check, so callers must keep the count below k_MAX_STORE;
	 * releasedScreen only offers storing under 10.
	 */
	public void setStoreStructure(Structure obj)
	{

		int objCnt = getSavedStoreStructureCnt();
		
		// Category 5 items are stored as plain building 500, whatever crop was on them, and their
		// minigame-flag slot is not written.
		if(obj.m_nBuildCategory == 5) {
			s_storeData[objCnt] = 500;
		} else {
			s_storeData[objCnt] = (short)(obj.m_nBuildingID);
			s_storeDataMinigameFlag[objCnt] = (byte)((obj.m_isMiniGameExcuted)? 1 : 0);
		}
		
		m_nStoredObjCnt++;
	}

	/**
	 * Layout: the byte 1, the count as a short, then a short ID and a minigame byte per item. For
	 * example, two items need 3 + 2 * 3 = 9 bytes.
	 */
	public void saveStoreStructure(int progress)
	{
		int i;
		int pos = 0;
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
	
	/**
	 * Shifts the items after idx down one and decrements the count. The count must be above 0, or
	 * it becomes negative.
	 */
	public void removeStoreStructure(int idx)
	{
		int i, objCnt;
		objCnt = getSavedStoreStructureCnt();
		for(i = 0; i < objCnt; i++) {
			if(i >= idx && (i + 1 < k_MAX_STORE)) {
				s_storeData[i] = s_storeData[i + 1];
				s_storeDataMinigameFlag[i] = s_storeDataMinigameFlag[i + 1];
			}
		}
		m_nStoredObjCnt = --objCnt;
	}	

	/**
	 * Writes a one-byte record holding 0, which loadStoreStructure reads as an empty store.
	 */
	static public void initStoreSaveFile()
	{
		byte buf[] = new byte[1];
		
		try {
			GLLib.Rms_Write("buildingstoresave" + Game.s_currentSlot, buf);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		m_nStoredObjCnt = 0;
	}
	
	/**
	 * With no record, or a 0 first byte, the in-memory store is left as it is. The saved count
	 * must not exceed k_MAX_STORE.
	 */
	public void loadStoreStructure(int progress)
	{
		
		byte buf[] = GLLib.Rms_Read("buildingstoresave" + progress);
		if (buf != null) {
			int pos = 0,
			i, objCnt;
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
	
	/**
	 * Returns the static array itself, so only the first getSavedStoreStructureCnt() entries are
	 * meaningful and later edits show through.
	 */
	public int[] getStoreStructure()
	{
		return s_storeData;
	}
	
	/**
	 * True as soon as any structure reports help from helperID.
	 */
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
	
	/**
	 * Runs helpMyCity on every structure flagged as helped by helperID.
	 */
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
	
	/**
	 * Clears the help flag and its drawing flag without running the help.
	 */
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
	
	/**
	 * Returns the first structure, in array order, that checkHelpEnable accepts for helperID and
	 * helpCase, or null. Building 500, category 3, power plants, object states 1, 2 and 17, and
	 * structures without road or power are always skipped; case 1 and unknown cases match nothing.
	 */
	public Structure getAIStructure(int helperID, int helpCase) 
	{
		int i;
		
		for(i = 0; i < Game.k_MAX_STRUCTURES; i++)
		{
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
			
			// Each case needs one object state (3, 13, 2, 8, 9 or 17), or, for case 7, any state
			// except 2.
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
		
		// Screen objects are walked from the last, drawn on top, downward; only actors of type 0
		// are cast to Structure.
		for (i = Game.s_objsInScreenLength - 1; i >= 0; i--) {
			if (Game.s_screen_objs[i] == null || ((Actor) Game.s_screen_objs[i]).m_type != 0) {
				continue;
			}
			retObj = (Structure) Game.s_screen_objs[i];
			// Case 1 ignores structures in object state 2.
			if (checkCollsionCase == 1 && retObj.m_nObjState == 2) {
				continue;
			}
			// Icons are tested before the building body, so a visible icon wins over an
			// overlapping structure.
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
		
		// Roads are matched by their iso rectangle alone, and only after every screen object.
		for (i = 0; i < Game.k_MAX_STRUCTURES; i++) {
			if (s_structures[i] != null && s_structures[i].m_nBuildingID == 300 &&
				s_structures[i].isCollsionIsoRect(x, y)) {
				return s_structures[i];
			}
		}
		
		return null;
	}

	/**
	 * ORs a road test into isFlase. Returns true when the neighbour cell carries flag 1; otherwise
	 * returns the value passed in, so chained calls accumulate a result.
	 */
	public boolean isRoadNearAround(int idx, int ruleIdx, boolean isFlase)
	{
		boolean retVal = isFlase;
		int targetIdx = getNearIdx(idx, ruleIdx);
		if(getIsoMapDataFlag(targetIdx) == 1) {
			retVal = true;
		}
		
		return retVal;
	}
	
	/**
	 * -1 marks a free slot in the dedupe list.
	 */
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
		// The neighbour cell's object index; -1 for empty, off-map or bare unbuildable cells.
		if (objIndex != -1) {
			obj = s_structures[objIndex];
			if (obj.m_nBuildCategory == 0 || obj.m_nBuildCategory == 1) {
				int i;
				// A structure already listed for this decoration is skipped, so a house touching
				// it on several cells gains the bonus once; once the list is full, no further
				// bonuses are given.
				for (i = 0; i < k_MAX_DECO_BONUS_OBJ; i++) {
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

	/**
	 * Marks each category 0 or 1 structure as near a road when any cell sharing an edge with its
	 * footprint has flag 1. Sizes other than 2 and 3 probe nothing and so count as not near.
	 */
	public void checkAroundRoad() {
		int temp;
		boolean canbuild = false;
		for (int i = 0; i < Game.k_MAX_STRUCTURES; i++) {
			if (s_structures[i] != null && (s_structures[i].m_nBuildCategory == 0 || s_structures[i].m_nBuildCategory == 1)) {
				canbuild = false;
				int iosMapIndex = getSnapIsoMapIndex(s_structures[i].m_x, s_structures[i].m_y);
				if (iosMapIndex >= 0) {
					// probe the tiles around the building's footprint for a road
					switch (s_structures[i].m_nBuildingSize) {
					case 1:
						break;
					case 2:
						// Size 2 with origin (r, c): the eight cells around rows r-1..r and
						// columns c..c+1.
						canbuild = isRoadNearAround(iosMapIndex, 2, canbuild);
						canbuild = isRoadNearAround(iosMapIndex, 12, canbuild);
						canbuild = isRoadNearAround(iosMapIndex, 1, canbuild);
						canbuild = isRoadNearAround(iosMapIndex, 15, canbuild);
						canbuild = isRoadNearAround(iosMapIndex, 7, canbuild);
						canbuild = isRoadNearAround(iosMapIndex, 4, canbuild);
						temp = getNearIdx(iosMapIndex, 14);
						canbuild = isRoadNearAround(temp, 0, canbuild);
						canbuild = isRoadNearAround(temp, 3, canbuild);
						break;
					case 3:
						// Size 3: the twelve cells around rows r-2..r and columns c..c+2, reached
						// from the origin and from its three other corners.
						canbuild = isRoadNearAround(iosMapIndex, 2, canbuild);
						canbuild = isRoadNearAround(iosMapIndex, 12, canbuild);
						canbuild = isRoadNearAround(iosMapIndex, 1, canbuild);
						canbuild = isRoadNearAround(iosMapIndex, 15, canbuild);
						temp = getNearIdx(iosMapIndex, 4);
						canbuild = isRoadNearAround(temp, 2, canbuild);
						canbuild = isRoadNearAround(temp, 0, canbuild);
						temp = getNearIdx(iosMapIndex, 7);
						canbuild = isRoadNearAround(temp, 3, canbuild);
						canbuild = isRoadNearAround(temp, 1, canbuild);
						temp = getNearIdx(iosMapIndex, 14);
						temp = getNearIdx(temp, 14);
						canbuild = isRoadNearAround(temp, 3, canbuild);
						canbuild = isRoadNearAround(temp, 0, canbuild);
						canbuild = isRoadNearAround(temp, 12, canbuild);
						canbuild = isRoadNearAround(temp, 15, canbuild);
						break;
					case 4:
						break;
					case 5:
						break;
					}
					s_structures[i].setNotNearRoadFlag(canbuild);
				}
			}
		}
	}

	/**
	 * Previews bonuses while a structure is being placed. Moving a decoration (category 3 other
	 * than road 300) marks each category 0 or 1 structure within one tile of it. Moving a category
	 * 0 or 1 structure sums the bonus of every decoration within one tile. Nothing is marked while
	 * the footprint collides.
	 */
	public void checkAroundDecorBonusMove(Structure selectedObj) {
		if (selectedObj.m_nBuildCategory == 3 && selectedObj.m_nBuildingID != 300) {
			for (int i = 0; i < Game.k_MAX_STRUCTURES; i++) {
				if (s_structures[i] != null) {
					s_structures[i].m_nDecorBonusTemp = 0;
					if (s_structures[i].m_nBuildCategory == 0 || s_structures[i].m_nBuildCategory == 1) {
						if (m_bSelectedObjCollide == false && checkCollisionObj(selectedObj, s_structures[i])) {
							s_structures[i].m_isDrawDecoBonus = true;
							// The bonus is the decoration's house-table column s_payType + 34.
							s_structures[i].m_nDecorBonusTemp = getAttribute(selectedObj.m_nBuildingsValuseIdx, Game.s_payType + 34);
						} else {
							s_structures[i].m_isDrawDecoBonus = false;
						}
					}
				}
			}
		} else if (selectedObj.m_nBuildCategory == 0 || selectedObj.m_nBuildCategory == 1) {
			selectedObj.m_isDrawDecoBonus = false;
			selectedObj.m_nDecorBonusTemp = 0;
			selectedObj.m_nDecorBonus = 0;
			for (int i = 0; i < Game.k_MAX_STRUCTURES; i++) {
				if (s_structures[i] != null && s_structures[i].m_nBuildCategory == 3 && s_structures[i].m_nBuildingID != 300) {
					if (m_bSelectedObjCollide == false && checkCollisionObj(s_structures[i], selectedObj)) {
						selectedObj.m_isDrawDecoBonus = true;
						selectedObj.m_nDecorBonusTemp += getAttribute(s_structures[i].m_nBuildingsValuseIdx, Game.s_payType + 34);
					}
				}
			}
		}
	}

	/**
	 * Both origins are converted to iso cells, and each footprint becomes a size x size square
	 * ending at the origin row; the decoration's square is then grown by one tile. For example, a
	 * size 1 decoration at (10, 10) grows to x 9..12, y 8..11, which overlaps a size 2 house at
	 * (11, 10) but not one at (12, 10).
	 */
	boolean checkCollisionObj(Structure decoObj, Structure houseObj) {
		int x1 = getSX2IsoX(decoObj.m_x, decoObj.m_y);
		int y1 = getSY2IsoY(decoObj.m_x, decoObj.m_y) - decoObj.m_nBuildingSize;
		int w1 = decoObj.m_nBuildingSize;
		int h1 = decoObj.m_nBuildingSize;
		int x2 = getSX2IsoX(houseObj.m_x, houseObj.m_y);
		int y2 = getSY2IsoY(houseObj.m_x, houseObj.m_y) - houseObj.m_nBuildingSize;
		int w2 = houseObj.m_nBuildingSize;
		int h2 = houseObj.m_nBuildingSize;
		// the decoration's rect is grown by one tile on every side
		boolean checkDuplicate = collsionRect2Rect(x1 - 1, y1 - 1, x1 - 1 + w1 + 2, y1 - 1 + h1 + 2, x2, y2, x2 + w2, y2 + h2);
		return checkDuplicate;
	}

	/**
	 * Recomputes every bonus from scratch. All house bonuses are cleared first; then each placed
	 * decoration (object state 3, not road 300) adds its bonus to the category 0 or 1 structures
	 * in the cells around its footprint.
	 */
	public void checkAroundDecorBonus() {
		for (int i = 0; i < Game.k_MAX_STRUCTURES; i++) {
			if (s_structures[i] != null && (s_structures[i].m_nBuildCategory == 0 || s_structures[i].m_nBuildCategory == 1)) {
				s_structures[i].m_isDrawDecoBonus = false;
				s_structures[i].m_nDecorBonus = 0;
				s_structures[i].m_nDecorBonusTemp = 0;
			}
		}
		for (int i = 0; i < Game.k_MAX_STRUCTURES; i++) {
			if (s_structures[i] != null && s_structures[i].m_nBuildCategory == 3 && s_structures[i].m_nBuildingID != 300) {
				if (s_structures[i].m_nObjState == 3) {
					// The dedupe list is per decoration, so two decorations next to one house both
					// add their bonus.
					resetDecoBonusObjArr();
					int iosMapIndex = getSnapIsoMapIndex(s_structures[i].m_x, s_structures[i].m_y);
					if (iosMapIndex >= 0) {
						int decoBonus = getAttribute(s_structures[i].m_nBuildingsValuseIdx, Game.s_payType + 34);
						int temp;
						switch (s_structures[i].m_nBuildingSize) {
						// Size 1 probes all eight neighbours, diagonals included; sizes 4 and 5
						// give no bonus.
						case 1:
							setAroundDecoBouns(iosMapIndex, 2, decoBonus);
							setAroundDecoBouns(iosMapIndex, 3, decoBonus);
							setAroundDecoBouns(iosMapIndex, 0, decoBonus);
							setAroundDecoBouns(iosMapIndex, 1, decoBonus);
							setAroundDecoBouns(iosMapIndex, 13, decoBonus);
							setAroundDecoBouns(iosMapIndex, 14, decoBonus);
							setAroundDecoBouns(iosMapIndex, 12, decoBonus);
							setAroundDecoBouns(iosMapIndex, 15, decoBonus);
							break;
						case 2:
							setAroundDecoBouns(iosMapIndex, 13, decoBonus);
							setAroundDecoBouns(iosMapIndex, 2, decoBonus);
							setAroundDecoBouns(iosMapIndex, 12, decoBonus);
							setAroundDecoBouns(iosMapIndex, 1, decoBonus);
							setAroundDecoBouns(iosMapIndex, 15, decoBonus);
							setAroundDecoBouns(iosMapIndex, 7, decoBonus);
							setAroundDecoBouns(iosMapIndex, 4, decoBonus);
							temp = getNearIdx(iosMapIndex, 14);
							setAroundDecoBouns(temp, 14, decoBonus);
							setAroundDecoBouns(temp, 0, decoBonus);
							setAroundDecoBouns(temp, 3, decoBonus);
							temp = getNearIdx(temp, 14);
							setAroundDecoBouns(temp, 10, decoBonus);
							setAroundDecoBouns(temp, 1, decoBonus);
							break;
						case 3:
							setAroundDecoBouns(iosMapIndex, 13, decoBonus);
							setAroundDecoBouns(iosMapIndex, 2, decoBonus);
							setAroundDecoBouns(iosMapIndex, 12, decoBonus);
							setAroundDecoBouns(iosMapIndex, 1, decoBonus);
							setAroundDecoBouns(iosMapIndex, 15, decoBonus);
							temp = getNearIdx(iosMapIndex, 4);
							setAroundDecoBouns(temp, 12, decoBonus);
							setAroundDecoBouns(temp, 2, decoBonus);
							setAroundDecoBouns(temp, 0, decoBonus);
							temp = getNearIdx(iosMapIndex, 7);
							setAroundDecoBouns(temp, 15, decoBonus);
							setAroundDecoBouns(temp, 3, decoBonus);
							setAroundDecoBouns(temp, 1, decoBonus);
							temp = getNearIdx(iosMapIndex, 14);
							temp = getNearIdx(temp, 14);
							setAroundDecoBouns(temp, 14, decoBonus);
							setAroundDecoBouns(temp, 3, decoBonus);
							setAroundDecoBouns(temp, 0, decoBonus);
							setAroundDecoBouns(temp, 12, decoBonus);
							setAroundDecoBouns(temp, 15, decoBonus);
							break;
						case 4:
							break;
						case 5:
							break;
						}
					}
				}
			}
		}
	}

	/**
	 * Hit test against any of the four areas of one structure; a null target gives false.
	 */
	public boolean isCheckSameObj(int nX, int nY, Structure target) {
		boolean bRet = false;

		if (target != null) {
			if (target.isCollisionAIIcon(nX, nY) || target.isCollisionIcon(nX, nY) || target.isCollisionCollisonRect(nX, nY) || target.isCollsionIsoRect(nX, nY)) {
				bRet = true;
			}
		}

		return bRet;
	}

	/**
	 * Converts the touch plus the camera into an iso cell, keeping the previous cell for
	 * checkMovedTouchPoint.
	 */
	public void setTouchedIsoXY(int nX, int nY) {
		m_nPreTouchedIsoX = m_nNowTouchedIsoX;
		m_nPreTouchedIsoY = m_nNowTouchedIsoY;
		m_nNowTouchedIsoX = getSX2IsoX(Game.s_cameraX + nX, Game.s_cameraY + nY);
		m_nNowTouchedIsoY = getSY2IsoY(Game.s_cameraX + nX, Game.s_cameraY + nY);
	}

	/**
	 * True when the touch entered another cell since the previous setTouchedIsoXY, so that drags
	 * re-place a building only once per cell.
	 */
	public boolean checkMovedTouchPoint() {
		if (m_nPreTouchedIsoX != m_nNowTouchedIsoX || m_nPreTouchedIsoY != m_nNowTouchedIsoY) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Starts a touch. It resets the drag box and records the history and the press snap point. In
	 * move, sell or store mode it picks the structure under the finger; in build and restore modes
	 * it refreshes the bonus preview.
	 */
	public void pressedScreen(int nX, int nY) {

		int x = Game.s_cameraX;
		int y = Game.s_cameraY;

		m_IsDraged = false;
		m_nDragedMinX = nX;
		m_nDragedMaxX = nX;
		m_nDragedMinY = nY;
		m_nDragedMaxY = nY;

		// Special case for zoom out state
		if (Game.s_isZoomOut) {
			// Zoomed out, the map is drawn at half scale, so touch and camera values are doubled
			// into map pixels.
			nX *= 2;
			nY *= 2;
			x *= 2;
			y *= 2;
		}

		setTouchedIsoXY(nX, nY);
		// The history is cleared and then seeded with the press point, which serves as the
		// reference for a later fling.
		initPreTouchPoint();
		pushPreTouchPoint(nX, nY);

		m_nTouchSnapX = getSX2SnapSX(nX, nY);
		m_nTouchSnapY = getSY2SnapSY(nX, nY);

		if (isTutorialCondituionMatchingCheck(nX, nY)) {
			int absX = nX + x;
			int absY = nY + y;
			switch (m_nState) {
			// Move mode, first press on a structure: it enters object state 4, its starting
			// position is saved for cancelMoveBuilding, and its footprint is lifted from the map
			// so that collision checks ignore it.
			case 1:
				m_nTouchSnapX = getSX2SnapSX(nX, nY);
				m_nTouchSnapY = getSY2SnapSY(nX, nY);
				if (m_pSelectedObj == null) {
					Structure temp = getSelectedObj(nX, nY, 1);
					if (temp != null) {
						m_pSelectedObj = temp;
						// For road 300, m_nRoadPreX is cleared first so that setRoadDrawStateMove
						// removes nothing; it is then set to the road's cell so that the next move
						// clears it.
						if (m_pSelectedObj.m_nBuildingID == 300) {
							m_nRoadPreX = -1;
							setNearRoadObj(m_pSelectedObj);
							setRoadDrawStateMove(m_pSelectedObj, true);
						}
						setRectCursorXYSize(m_pSelectedObj.m_x, m_pSelectedObj.m_y, m_pSelectedObj.m_nBuildingSize);
						Game.PlaySound(14, 1);

						m_pSelectedObj.setState(4);
						m_nSelectedObjFirstX = m_pSelectedObj.m_x;
						m_nSelectedObjFirstY = m_pSelectedObj.m_y;

						m_bSelectedObjCollide = false; // First Init ...

						if (m_pSelectedObj.m_nBuildingID == 300) {// Road
							m_nRoadPreX = m_pSelectedObj.m_x;
							m_nRoadPreY = m_pSelectedObj.m_y;
						} else {
							// Non-road footprints are removed here; a road's cell stays until
							// setRoadDrawStateMove rewrites it.
							removeIsoTileMapValSize(m_pSelectedObj.m_x, m_pSelectedObj.m_y, m_pSelectedObj.m_nBuildingSize);
						}
						setRectCursorXYSize(m_pSelectedObj.m_x, m_pSelectedObj.m_y, m_pSelectedObj.m_nBuildingSize);

						checkAroundDecorBonus();
						checkAroundDecorBonusMove(m_pSelectedObj);

						showBuildingInnerMenu(m_pSelectedObj);
					}
				}
				break;
			case 5:
				m_nTouchSnapX = getSX2SnapSX(nX, nY);
				m_nTouchSnapY = getSY2SnapSY(nX, nY);
				checkAroundDecorBonus();
				checkAroundDecorBonusMove(m_pSelectedObj);
				break;
			// Sell and store modes only select and outline the structure; the popup comes on
			// release.
			case 3:
				m_pSelectedObj = getSelectedObj(nX, nY, 1);
				if (m_pSelectedObj != null) {
					setNearRoadObj(m_pSelectedObj);
					setRectCursorXYSize(m_pSelectedObj.m_x, m_pSelectedObj.m_y, m_pSelectedObj.m_nBuildingSize);
					m_bSelectedObjCollide = false;
				}

				break;
			case 4:
				m_pSelectedObj = getSelectedObj(nX, nY, 1);
				if (m_pSelectedObj != null) {
					setNearRoadObj(m_pSelectedObj);
					setRectCursorXYSize(m_pSelectedObj.m_x, m_pSelectedObj.m_y, m_pSelectedObj.m_nBuildingSize);
					m_bSelectedObjCollide = false;
				}
				break;
			case 2:
				m_nTouchSnapX = getSX2SnapSX(nX, nY);
				m_nTouchSnapY = getSY2SnapSY(nX, nY);
				checkAroundDecorBonus();
				checkAroundDecorBonusMove(m_pSelectedObj);
				break;
			}

			// Later drags move the structure only if this press hit it.
			if (isCheckSameObj(nX, nY, m_pSelectedObj)) {
				m_isPressedObj = true;
			} else {
				m_isPressedObj = false;
			}

			// With the tutorial cursor on, any position other than the cursor point counts as
			// colliding.
			if (m_isTutorialEnableCursor) {
				if (m_pSelectedObj != null) {
					if (m_nTutorialCursorX == m_pSelectedObj.m_x && m_nTutorialCursorY == m_pSelectedObj.m_y) {
						m_bSelectedObjCollide = false;
					} else {
						m_bSelectedObjCollide = true;
					}
				}
			}
		}

	}

	/**
	 * Converts both points with getSX2IsoX and getSY2IsoY, then tests whether the touch lies in
	 * the inclusive square of side size * 48 that ends at the structure's converted Y.
	 */
	public boolean collsionObject(Structure obj, int absSX, int absSY) {
		boolean bTouchFlag = false;

		if (obj != null) {
			int x1 = getSX2IsoX(obj.m_x, obj.m_y);
			int y1 = getSY2IsoY(obj.m_x, obj.m_y);

			int x2 = getSX2IsoX(absSX, absSY);
			int y2 = getSY2IsoY(absSX, absSY);

			int nSize = obj.m_nBuildingSize * 48;

			y1 = y1 - nSize; // make collsion rect

			if (x2 >= x1 && x2 <= x1 + nSize && y2 >= y1 && y2 <= y1 + nSize) {
				bTouchFlag = true;
			}
		}

		return bTouchFlag;
	}

	/**
	 * Snaps the touch to a footprint origin for the structure's size, moves the structure and the
	 * cursor there, and updates m_bSelectedObjCollide.
	 */
	public void processMoveBuilding(Structure currentObj, int absSX, int absSY) {
		setRetValClickPointSize(absSX, absSY, currentObj.m_nBuildingSize);

		currentObj.m_x = m_nRetValX;
		currentObj.m_y = m_nRetValY;

		setRectCursorXYSize(currentObj.m_x, currentObj.m_y, currentObj.m_nBuildingSize);

		setMoveCollision(currentObj);
	}

	/**
	 * Roads use the road shape and collision logic; everything else uses the plain footprint test.
	 */
	public void setMoveCollision(Structure currentObj) {
		if (currentObj.m_nBuildingID == 300) {
			setRoadDrawStateMove(currentObj, true);
		} else {
			int iosMapIndex = getIsoMapIndex(currentObj.m_x, currentObj.m_y);
			m_bSelectedObjCollide = collisionIos(iosMapIndex, currentObj.m_nBuildingSize);
		}
	}

	/**
	 * Same as processMoveBuilding, but with the build collision rules, which treat farm items
	 * separately.
	 */
	public void processBuildBuilding(Structure currentObj, int absSX, int absSY) {
		setRetValClickPointSize(absSX, absSY, currentObj.m_nBuildingSize);

		currentObj.m_x = m_nRetValX;
		currentObj.m_y = m_nRetValY;

		setRectCursorXYSize(currentObj.m_x, currentObj.m_y, currentObj.m_nBuildingSize);

		setBuildCollision(currentObj);
	}

	/**
	 * Category 5 items follow the farm-plot rules, roads the road rules, and everything else the
	 * footprint test.
	 */
	public void setBuildCollision(Structure currentObj) {
		if (currentObj.m_nBuildCategory == 5) {
			checkFarmCategoryCollisionAndMoveObjXYToCenter(currentObj);
		} else if (currentObj.m_nBuildingID == 300) {
			setRoadDrawStateMove(currentObj, true);
		} else {
			int iosMapIndex = getIsoMapIndex(currentObj.m_x, currentObj.m_y);
			m_bSelectedObjCollide = collisionIos(iosMapIndex, currentObj.m_nBuildingSize);
		}
	}

	/**
	 * Tracks the drag. Depending on the mode, it either scrolls the camera by the pointer delta or
	 * moves the held structure to the touched cell.
	 */
	public void draggedScreen(int x, int y) {
		if (x < m_nDragedMinX) {
			m_nDragedMinX = x;
		}

		if (x > m_nDragedMaxX) {
			m_nDragedMaxX = x;
		}

		if (y < m_nDragedMinY) {
			m_nDragedMinY = y;
		}

		if (y > m_nDragedMaxY) {
			m_nDragedMaxY = y;
		}

		// 15 px on either axis turns the touch into a drag for the rest of the gesture.
		if (m_nDragedMaxX - m_nDragedMinX >= 15) {
			m_IsDraged = true;
		}
		if (m_nDragedMaxY - m_nDragedMinY >= 15) {
			m_IsDraged = true;
		}

		int camX = Game.s_cameraX;
		int camY = Game.s_cameraY;
		if (Game.s_isZoomOut) {
			x *= 2;
			y *= 2;
			camX *= 2;
			camY *= 2;
		}
		
		setTouchedIsoXY(x, y);
		
		int nTouchPointX = x + camX;
		int nTouchPointY = y + camY;

		switch (m_nState) {
		// Normal, sell and store modes always scroll; the history sample feeds the fling on
		// release.
		case 0:
			pushPreTouchPoint(x, y);
			Game.MoveCamera(GLLib.s_prevPointerX - GLLib.s_pointerX, GLLib.s_prevPointerY - GLLib.s_pointerY);
			break;
		case 1:
			if (m_isPressedObj) {
				if (checkMovedTouchPoint()) {
					processMoveBuilding(m_pSelectedObj, nTouchPointX, nTouchPointY);
					checkAroundDecorBonusMove(m_pSelectedObj);
				}
			} else {
				pushPreTouchPoint(x, y);
				Game.MoveCamera(GLLib.s_prevPointerX - GLLib.s_pointerX, GLLib.s_prevPointerY - GLLib.s_pointerY);
			}
			break;
		case 2:
			if (m_isPressedObj) {
				if (checkMovedTouchPoint()) {
					// A manual move in build mode resets the spiral-search memory, so the next
					// automatic placement starts fresh.
					m_nFirstBuildIsoMapIndex = -1;
					m_nLastBuildIsoMapIndex = -1;
					processBuildBuilding(m_pSelectedObj, nTouchPointX, nTouchPointY);
					checkAroundDecorBonusMove(m_pSelectedObj);
				}
			} else {
				pushPreTouchPoint(x, y);
				Game.MoveCamera(GLLib.s_prevPointerX - GLLib.s_pointerX, GLLib.s_prevPointerY - GLLib.s_pointerY);
			}
			break;
		case 3:
			pushPreTouchPoint(x, y);
			Game.MoveCamera(GLLib.s_prevPointerX - GLLib.s_pointerX, GLLib.s_prevPointerY - GLLib.s_pointerY);
			break;
		case 4:
			pushPreTouchPoint(x, y);
			Game.MoveCamera(GLLib.s_prevPointerX - GLLib.s_pointerX, GLLib.s_prevPointerY - GLLib.s_pointerY);
			break;
		case 5:
			if (m_isPressedObj) {
				if (checkMovedTouchPoint()) {
					processBuildBuilding(m_pSelectedObj, nTouchPointX, nTouchPointY);
					checkAroundDecorBonusMove(m_pSelectedObj);
				}
			} else {
				pushPreTouchPoint(x, y);
				Game.MoveCamera(GLLib.s_prevPointerX - GLLib.s_pointerX, GLLib.s_prevPointerY - GLLib.s_pointerY);
			}
			break;
		}

		if (m_isTutorialEnableCursor && m_pSelectedObj != null) {
			if (m_nTutorialCursorX == m_pSelectedObj.m_x && m_nTutorialCursorY == m_pSelectedObj.m_y) {
				m_bSelectedObjCollide = false;
			} else {
				m_bSelectedObjCollide = true;
			}
		}
	}

    /**
     * Keeps the building menu at the centre of the footprint's bounding box, size * 96 by size *
     * 48 pixels, in screen coordinates; zoomed out, every value is halved.
     */
    void updateBuildingInnerMenu(Structure obj){
        int x = obj.m_x;
        int y = obj.m_y;
        
        int sx = x; 
        int sy = y;

        int mw = obj.m_nBuildingSize * 96;
        int mh = obj.m_nBuildingSize * 48;
        
        if ( Game.s_isZoomOut ){
    		sx = x/2;    			
    		sy = y/2;    
    		mw /= 2;    			
			mh /= 2;    		
        }

        Game.Update_Building_Inner_Menu(sx - Game.s_cameraX + mw / 2, sy - Game.s_cameraY + mh / 2 );
	}

	/**
	 * Recomputes the shape of every road from its current neighbours.
	 */
	public void refreshRoadDrawState() {
		for (int i = 0; i < Game.k_MAX_STRUCTURES; i++) {
			if (s_structures[i] == null) {
				continue;
			}
			if (s_structures[i].m_nBuildingID != 300) {
				continue;
			}

			setRoadDrawStateAlone(s_structures[i]);
		}
	}

	/**
	 * Decides whether a road may go at selectedObj's position. Returns true when its footprint
	 * collides, or when the neighbour roads in nearObj (slots as in setNearRoadObj) would close a
	 * block around it.
	 */
	public boolean isCollisionRoad(Structure selectedObj, Structure[] nearObj,
			int objMapIdx) {
		if (collisionIos2(selectedObj.m_x, selectedObj.m_y,
				selectedObj.m_nBuildingSize)) {
			return true;
		}

		if (nearObj == null) {
			return false;
		}

		boolean isHaveRoadUp = false;
		boolean isHaveRoadDown = false;
		boolean isHaveRoadLeft = false;
		boolean isHaveRoadRight = false;

		// Pairs 0-1, 2-3, 4-5 and 6-7 are the two cells along each side, and a side counts only
		// when both cells are roads.
		if (nearObj[0] != null && nearObj[1] != null) {
			isHaveRoadUp = true;
		}

		if (nearObj[2] != null && nearObj[3] != null) {
			isHaveRoadDown = true;
		}

		if (nearObj[4] != null && nearObj[5] != null) {
			isHaveRoadLeft = true;
		}

		if (nearObj[6] != null && nearObj[7] != null) {
			isHaveRoadRight = true;
		}

		// Two adjoining full sides plus the corner between them (slot 8, 11, 10 or 9) close a
		// square.
		if (isHaveRoadUp && isHaveRoadLeft && nearObj[8] != null)
			return true;
		if (isHaveRoadUp && isHaveRoadRight && nearObj[11] != null)
			return true;
		if (isHaveRoadDown && isHaveRoadLeft && nearObj[10] != null)
			return true;
		if (isHaveRoadDown && isHaveRoadRight && nearObj[9] != null)
			return true;

		// One full side, one cell of an adjoining side, the corner and the cell beyond the corner
		// (slots 12-19) also close one.
		if (isHaveRoadUp && nearObj[4] != null && nearObj[8] != null
				&& nearObj[12] != null)
			return true;
		if (isHaveRoadUp && nearObj[6] != null && nearObj[11] != null
				&& nearObj[18] != null)
			return true;
		if (isHaveRoadDown && nearObj[5] != null && nearObj[10] != null
				&& nearObj[16] != null)
			return true;
		if (isHaveRoadDown && nearObj[7] != null && nearObj[9] != null
				&& nearObj[14] != null)
			return true;
		if (isHaveRoadLeft && nearObj[0] != null && nearObj[8] != null
				&& nearObj[13] != null)
			return true;
		if (isHaveRoadLeft && nearObj[2] != null && nearObj[10] != null
				&& nearObj[17] != null)
			return true;
		if (isHaveRoadRight && nearObj[1] != null && nearObj[11] != null
				&& nearObj[19] != null)
			return true;
		if (isHaveRoadRight && nearObj[3] != null && nearObj[9] != null
				&& nearObj[15] != null)
			return true;

		return false;
	}

	/**
	 * Recomputes one road's m_nRoadDrawState from the 20 cells around its origin, without touching
	 * the map or the shared neighbour array.
	 */
	public void setRoadDrawStateAlone(Structure selectedObj) {
		int t = getIsoMapIndex(selectedObj.m_x, selectedObj.m_y);
		if (t < 0) {
			return;
		}
		// Slots relative to origin (r, c): 0-1 are row r-2 at columns c and c+1, 2-3 row r+1, 4-5
		// column c-1 at rows r-1 and r, 6-7 column c+2. 8-11 are the corners (r-2, c-1), (r+1,
		// c+2), (r+1, c-1) and (r-2, c+2), and 12-19 lie one cell past each corner along its row
		// or column.
		Structure[] changedNearRoadObj = {
				getRoadStructure(getNearIdx(t, 4), 0),
				getRoadStructure(getNearIdx(getNearIdx(t, 14), 0), 1),
				getRoadStructure(getNearIdx(t, 1), 2),
				getRoadStructure(getNearIdx(t, 15), 3),
				getRoadStructure(getNearIdx(t, 12), 4),
				getRoadStructure(getNearIdx(t, 2), 5),
				getRoadStructure(getNearIdx(getNearIdx(t, 3), 14), 6),
				getRoadStructure(getNearIdx(t, 7), 7),
				getRoadStructure(getNearIdx(getNearIdx(t, 0), 12), 8),
				getRoadStructure(getNearIdx(getNearIdx(t, 3), 15), 9),
				getRoadStructure(getNearIdx(t, 13), 10),
				getRoadStructure(getNearIdx(getNearIdx(t, 14), 14), 11),
				getRoadStructure(getNearIdx(getNearIdx(getNearIdx(t, 0), 12), 0), 12),
				getRoadStructure(getNearIdx(getNearIdx(getNearIdx(t, 0), 12), 2), 13),
				getRoadStructure(getNearIdx(getNearIdx(getNearIdx(t, 3), 15), 1), 14),
				getRoadStructure(getNearIdx(getNearIdx(getNearIdx(t, 3), 15), 3), 15),
				getRoadStructure(getNearIdx(getNearIdx(t, 13), 1), 16),
				getRoadStructure(getNearIdx(getNearIdx(t, 13), 2), 17),
				getRoadStructure(getNearIdx(getNearIdx(getNearIdx(t, 14), 14), 0), 18),
				getRoadStructure(getNearIdx(getNearIdx(getNearIdx(t, 14), 14), 3), 19) };

		int nDirection = setCurrentRoadDrawState(changedNearRoadObj);
		selectedObj.m_nRoadDrawState = nDirection;
	}

	// Fills m_pChangedFrameOjb with the 20 road structures around obj and returns its map index
	int setNearRoadObj(Structure obj) {
		// Slots follow the layout in setRoadDrawStateAlone, and getRoadStructure also records each
		// road cell's position byte. t is -1 when the origin is off the map, and then every slot
		// is null.
		int t = getIsoMapIndex(obj.m_x, obj.m_y);

		m_pChangedFrameOjb[0] = getRoadStructure(getNearIdx(t, 4), 0);
		m_pChangedFrameOjb[1] = getRoadStructure(getNearIdx(getNearIdx(t, 14),
				0), 1);
		m_pChangedFrameOjb[2] = getRoadStructure(getNearIdx(t, 1), 2);
		m_pChangedFrameOjb[3] = getRoadStructure(getNearIdx(t, 15), 3);
		m_pChangedFrameOjb[4] = getRoadStructure(getNearIdx(t, 12), 4);
		m_pChangedFrameOjb[5] = getRoadStructure(getNearIdx(t, 2), 5);
		m_pChangedFrameOjb[6] = getRoadStructure(getNearIdx(getNearIdx(t, 3),
				14), 6);
		m_pChangedFrameOjb[7] = getRoadStructure(getNearIdx(t, 7), 7);
		m_pChangedFrameOjb[8] = getRoadStructure(getNearIdx(getNearIdx(t, 0),
				12), 8);
		m_pChangedFrameOjb[9] = getRoadStructure(getNearIdx(getNearIdx(t, 3),
				15), 9);
		m_pChangedFrameOjb[10] = getRoadStructure(getNearIdx(t, 13), 10);
		m_pChangedFrameOjb[11] = getRoadStructure(getNearIdx(getNearIdx(t, 14),
				14), 11);
		m_pChangedFrameOjb[12] = getRoadStructure(getNearIdx(
				getNearIdx(getNearIdx(t, 0), 12), 0), 12);
		m_pChangedFrameOjb[13] = getRoadStructure(getNearIdx(
				getNearIdx(getNearIdx(t, 0), 12), 2), 13);
		m_pChangedFrameOjb[14] = getRoadStructure(getNearIdx(
				getNearIdx(getNearIdx(t, 3), 15), 1), 14);
		m_pChangedFrameOjb[15] = getRoadStructure(getNearIdx(
				getNearIdx(getNearIdx(t, 3), 15), 3), 15);
		m_pChangedFrameOjb[16] = getRoadStructure(getNearIdx(
				getNearIdx(t, 13), 1), 16);
		m_pChangedFrameOjb[17] = getRoadStructure(getNearIdx(
				getNearIdx(t, 13), 2), 17);
		m_pChangedFrameOjb[18] = getRoadStructure(getNearIdx(getNearIdx(
				getNearIdx(t, 14), 14), 0), 18);
		m_pChangedFrameOjb[19] = getRoadStructure(getNearIdx(getNearIdx(
				getNearIdx(t, 14), 14), 3), 19);
		return t;
	}

	/**
	 * Recomputes and redraws only the side and corner neighbours, slots 0-11; the outer slots
	 * 12-19 keep their state.
	 */
	public void restoreChangedRoad() {
		for (int i = 0; i < 12; i++) {
			if (m_pChangedFrameOjb[i] == null) {
				continue;
			}

			setRoadDrawStateAlone(m_pChangedFrameOjb[i]);
			m_pChangedFrameOjb[i].AddCleanBuff();
		}
	}

	// Builds the road draw state bit flags from the neighbouring road structures
	int setCurrentRoadDrawState(Structure[] changedNearRoadObj) {
		int nRet = 0;
		int m_nLeft = 0;
		int m_nRight = 1;
		int m_nUp = 2;
		int m_nDown = 3;

		// Low 12 bits: bit i is set when slot i (0-11) holds a road. High bits: bit n is the
		// CHECK_ROAD_* or CHECK_CROSSWALK_* constant whose value is n, written as 256 << (n - 8).
		for (int i = 0; i < 4; i++) {
			m_isHaveRoad[i] = false;
		}
		// A side with both cells sets its m_isHaveRoad entry; a side with only one cell sets its
		// crosswalk bit (18-21).
		if (changedNearRoadObj[0] != null && changedNearRoadObj[1] != null) {
			m_isHaveRoad[m_nLeft] = true;
		} else if (changedNearRoadObj[0] != null
				|| changedNearRoadObj[1] != null) {
			nRet |= 256 << 10;
		}
		if (changedNearRoadObj[2] != null && changedNearRoadObj[3] != null) {
			m_isHaveRoad[m_nRight] = true;
		} else if (changedNearRoadObj[2] != null
				|| changedNearRoadObj[3] != null) {
			nRet |= 256 << 11;
		}
		if (changedNearRoadObj[4] != null && changedNearRoadObj[5] != null) {
			m_isHaveRoad[m_nUp] = true;
		} else if (changedNearRoadObj[4] != null
				|| changedNearRoadObj[5] != null) {
			nRet |= 256 << 12;
		}
		if (changedNearRoadObj[6] != null && changedNearRoadObj[7] != null) {
			m_isHaveRoad[m_nDown] = true;
		} else if (changedNearRoadObj[6] != null
				|| changedNearRoadObj[7] != null) {
			nRet |= 256 << 13;
		}
		// The pattern of full sides picks the shape. Two opposite sides give bit 16 or 17, two
		// adjoining sides an elbow (22-25), three sides a T (27-30) plus a straight bit and a
		// crosswalk bit, and all four a crossing (26) with every crosswalk bit. A single side
		// gives a dead end: bit 31, the sign bit, so the result is negative, plus a straight bit.
		if (m_isHaveRoad[m_nLeft] && m_isHaveRoad[m_nRight]
				&& !m_isHaveRoad[m_nUp] && !m_isHaveRoad[m_nDown]) {
			nRet |= 256 << 8;
		} else if (!m_isHaveRoad[m_nLeft] && !m_isHaveRoad[m_nRight]
				&& m_isHaveRoad[m_nUp] && m_isHaveRoad[m_nDown]) {
			nRet |= 256 << 9;
		} else if (m_isHaveRoad[m_nLeft] && !m_isHaveRoad[m_nRight]
				&& m_isHaveRoad[m_nUp] && !m_isHaveRoad[m_nDown]) {
			nRet |= 256 << 14;
		} else if (m_isHaveRoad[m_nLeft] && !m_isHaveRoad[m_nRight]
				&& !m_isHaveRoad[m_nUp] && m_isHaveRoad[m_nDown]) {
			nRet |= 256 << 17;
		} else if (!m_isHaveRoad[m_nLeft] && m_isHaveRoad[m_nRight]
				&& m_isHaveRoad[m_nUp] && !m_isHaveRoad[m_nDown]) {
			nRet |= 256 << 16;
		} else if (!m_isHaveRoad[m_nLeft] && m_isHaveRoad[m_nRight]
				&& !m_isHaveRoad[m_nUp] && m_isHaveRoad[m_nDown]) {
			nRet |= 256 << 15;
		} else if (m_isHaveRoad[m_nLeft] && m_isHaveRoad[m_nRight]
				&& m_isHaveRoad[m_nUp] && m_isHaveRoad[m_nDown]) {
			nRet |= 256 << 18 | 256 << 10 | 256 << 11 | 256 << 12
					| 256 << 13;
		} else if (m_isHaveRoad[m_nLeft] && !m_isHaveRoad[m_nRight]
				&& m_isHaveRoad[m_nUp] && m_isHaveRoad[m_nDown]) {
			nRet |= 256 << 10 | 256 << 9 | 256 << 19;
		} else if (!m_isHaveRoad[m_nLeft] && m_isHaveRoad[m_nRight]
				&& m_isHaveRoad[m_nUp] && m_isHaveRoad[m_nDown]) {
			nRet |= 256 << 11 | 256 << 9 | 256 << 20;
		} else if (m_isHaveRoad[m_nLeft] && m_isHaveRoad[m_nRight]
				&& !m_isHaveRoad[m_nUp] && m_isHaveRoad[m_nDown]) {
			nRet |= 256 << 13 | 256 << 8 | 256 << 22;
		} else if (m_isHaveRoad[m_nLeft] && m_isHaveRoad[m_nRight]
				&& m_isHaveRoad[m_nUp] && !m_isHaveRoad[m_nDown]) {
			nRet |= 256 << 12 | 256 << 8 | 256 << 21;
		} else if (m_isHaveRoad[m_nLeft] && !m_isHaveRoad[m_nRight]
				&& !m_isHaveRoad[m_nUp] && !m_isHaveRoad[m_nDown]) {
			nRet |= 256 << 23 | 256 << 8;
		} else if (!m_isHaveRoad[m_nLeft] && m_isHaveRoad[m_nRight]
				&& !m_isHaveRoad[m_nUp] && !m_isHaveRoad[m_nDown]) {
			nRet |= 256 << 23 | 256 << 8;
		} else if (!m_isHaveRoad[m_nLeft] && !m_isHaveRoad[m_nRight]
				&& m_isHaveRoad[m_nUp] && !m_isHaveRoad[m_nDown]) {
			nRet |= 256 << 23 | 256 << 9;
		} else if (!m_isHaveRoad[m_nLeft] && !m_isHaveRoad[m_nRight]
				&& !m_isHaveRoad[m_nUp] && m_isHaveRoad[m_nDown]) {
			nRet |= 256 << 23 | 256 << 9;
		}

		// Slots 4-7 map to bits 4-7; the index is written as 12 - 8 and so on.
		if (changedNearRoadObj[12 - 8] != null) {
			nRet |= 1 << 4;
		}
		if (changedNearRoadObj[13 - 8] != null) {
			nRet |= 1 << 5;
		}
		if (changedNearRoadObj[14 - 8] != null) {
			nRet |= 1 << 6;
		}
		if (changedNearRoadObj[15 - 8] != null) {
			nRet |= 1 << 7;
		}
		if (changedNearRoadObj[0] != null) {
			nRet |= 1 << 0;
		}
		if (changedNearRoadObj[1] != null) {
			nRet |= 1 << 1;
		}
		if (changedNearRoadObj[2] != null) {
			nRet |= 1 << 2;
		}
		if (changedNearRoadObj[3] != null) {
			nRet |= 1 << 3;
		}

		if (changedNearRoadObj[8] != null) {
			nRet |= 1 << 8;
		}
		if (changedNearRoadObj[9] != null) {
			nRet |= 1 << 9;
		}
		if (changedNearRoadObj[10] != null) {
			nRet |= 1 << 10;
		}
		if (changedNearRoadObj[11] != null) {
			nRet |= 1 << 11;
		}

		return nRet;
	}

	/**
	 * Moves the tentative road: clears its previous cell (m_nRoadPreX), redraws the old neighbours
	 * and, with isCollsionCheck, tests the new spot. On a collision the road's shape becomes 0 and
	 * nothing is written; otherwise its cell is written with flag 1, the neighbours are refreshed
	 * and the road gets its new shape. With isCollsionCheck false it only clears and redraws,
	 * which the cancel paths use.
	 */
	public void setRoadDrawStateMove(Structure selectedObj, boolean isCollsionCheck) {
		if (m_nRoadPreX != -1) {
			removeIsoTileMapValSize(m_nRoadPreX, m_nRoadPreY,
					selectedObj.m_nBuildingSize);
		}

		int nTempIdx = 0;
		// The neighbours of the old position are redrawn before the array is refilled for the new
		// one.
		restoreChangedRoad();

		if (isCollsionCheck) {
			nTempIdx = setNearRoadObj(selectedObj);
			if (isCollsionCheck) {
				// The collision test reads m_pSelectedObj rather than selectedObj; the callers
				// here pass m_pSelectedObj itself.
				m_bSelectedObjCollide = isCollisionRoad(m_pSelectedObj,
						m_pChangedFrameOjb, nTempIdx);
			}
		} else {
			return;
		}

		if (m_bSelectedObjCollide == true) {
			selectedObj.m_nRoadDrawState = 0;
			return;
		}

		// Remembered so that the next move clears this cell first.
		m_nRoadPreX = selectedObj.m_x;
		m_nRoadPreY = selectedObj.m_y;
		setIsoTileMapValSize(selectedObj.m_x, selectedObj.m_y, 1,
				selectedObj.m_nObjArrayIndex, selectedObj.m_nBuildingSize);
		// Neighbour shapes are recomputed after the new cell exists, so that they see it.
		restoreChangedRoad();

		int nDirection = setCurrentRoadDrawState(m_pChangedFrameOjb);

		for (int i = 0; i < 20; i++) {
			if (m_pChangedFrameOjb[i] != null) {
				m_pChangedFrameOjb[i].AddCleanBuff();
			}
		}

		selectedObj.m_nRoadDrawState = nDirection;
	}

	/**
	 * Compares only the straight-direction part (bits 16 and 17) of two draw states.
	 */
	boolean checkSameDirection(int changedNearDrawState, int nExpectDirectionTag) {
		int nDirection1 = getDirection(changedNearDrawState);
		int nDirection2 = getDirection(nExpectDirectionTag);
		return (nDirection1 == nDirection2);
	}

	/**
	 * Returns 17 when only bit 17 is set, 16 when only bit 16 is set, and 0 otherwise.
	 */
	int getDirection(int nDrawState) {
		boolean x = getFlag(nDrawState, 17);
		boolean y = getFlag(nDrawState, 16);
		int nDirection = 0;

		if (x && !y) {
			nDirection = 17;
		} else if (!x && y) {
			nDirection = 16;
		}
		return nDirection;
	}

	boolean getFlag(int value, int order) {
		return (value >> order & 1) == 1;
	}
    
    /**
     * Marks cells whose background tile forbids building with flag 8, keeping the object bits.
     * Each tile row is visited twice, 24 px apart, with odd passes shifted left by 48 px, and each
     * probe point is converted to the cell it falls in.
     */
    public void setIsoMapEnableBuild(final int tileMapWidth, final int tileMapHeight, final byte[] mapData) {
        int tempStartY = 0;
        for (int i = 0; i < this.m_mapGameTileHeight * 2; ++i) {
            // odd rows are shifted by half a tile
            int tempStartX = -(i % 2 * 48);
            for (int j = 0; j < this.m_mapGameTileWidth; ++j) {
                final int xIndex = tempStartX / 96;
                final int yIndex = tempStartY / 48;
                final int xIdx = this.getSX2IsoX(tempStartX, tempStartY);
                final int yIdx = this.getSY2IsoY(tempStartX, tempStartY);
                // Probe points outside the 66 x 66 grid are skipped.
                if (xIdx < 0) {
                    tempStartX += 96;
                }
                else if (yIdx < 0) {
                    tempStartX += 96;
                }
                else if (xIdx >= 66) {
                    tempStartX += 96;
                }
                else if (yIdx >= 66) {
                    tempStartX += 96;
                }
                else {
                    final int tileMapData = mapData[yIndex * tileMapWidth + xIndex];
                    // An old flag 8 is cleared first, so a re-run reflects the current tile map.
                    if ((this.tileImageID[yIdx][xIdx] & 0xFF) == 0x8) {
                        this.tileImageID[yIdx][xIdx] &= 0xFFFFFF00;
                    }
                    // Tile values 0 and 4 allow building. Value 2 blocks only on even passes (x a
                    // multiple of 96), value 3 only on odd passes, and any other value on both.
                    if (tileMapData != 0 && tileMapData != 4 && (tileMapData != 2 || tempStartX % 96 == 0) && (tileMapData != 3 || tempStartX % 96 != 0)) {
                        this.tileImageID[yIdx][xIdx] &= 0xFFFFFF00;
                        this.tileImageID[yIdx][xIdx] |= 0x8;
                    }
                    tempStartX += 96;
                }
            }
            tempStartY += 24;
        }
    }
    
    /**
     * Overwrites the whole cell. A negative index is ignored and returns false, but callers must
     * keep the index below 4356.
     */
    public boolean setIsoMapVal(final int index, final int val) {
        if (index < 0) {
            return false;
        }
        this.tileImageID[index / 66][index % 66] = val;
        return true;
    }
    
    // Returns the index of a neighbouring cell on the 66x66 iso map, or -1 if it lies outside.
    public int getNearIdx(int pointIndex, final int indexCase) {
        int result = -1;
        if (pointIndex < 0 || pointIndex >= 66 * 66) {
            return result;
        }
        final int row = pointIndex / 66;
        final int col = pointIndex % 66;
        // Cases: 0 and 1 move one row up or down, 2 and 3 one column left or right, 4-7 two cells,
        // 8-11 three cells, 12 up-left, 13 down-left, 14 up-right and 15 down-right; anything else
        // keeps the index. Column moves refuse to wrap into the next row, and row moves are caught
        // by the final range check. For example, 200 (row 3, column 2) with case 14 gives 135 (row
        // 2, column 3).
        switch (indexCase) {
            case 0: {
                pointIndex -= 66;
                break;
            }
            case 1: {
                pointIndex += 66;
                break;
            }
            case 2: {
                if (pointIndex % 66 > 0) {
                    --pointIndex;
                    break;
                }
                return result;
            }
            case 3: {
                if (pointIndex % 66 < 65) {
                    ++pointIndex;
                    break;
                }
                return result;
            }
            case 4: {
                pointIndex -= 66;
                pointIndex -= 66;
                break;
            }
            case 5: {
                pointIndex += 66;
                pointIndex += 66;
                break;
            }
            case 6: {
                if (pointIndex % 66 > 1) {
                    pointIndex -= 2;
                    break;
                }
                return result;
            }
            case 7: {
                if (pointIndex % 66 < 64) {
                    pointIndex += 2;
                    break;
                }
                return result;
            }
            case 8: {
                pointIndex -= 66;
                pointIndex -= 66;
                pointIndex -= 66;
                break;
            }
            case 9: {
                pointIndex += 66;
                pointIndex += 66;
                pointIndex += 66;
                break;
            }
            case 10: {
                if (pointIndex % 66 > 2) {
                    pointIndex -= 3;
                    break;
                }
                return result;
            }
            case 11: {
                if (pointIndex % 66 < 63) {
                    pointIndex += 3;
                    break;
                }
                return result;
            }
            case 12: {
                if (pointIndex % 66 != 0 && pointIndex / 66 != 0) {
                    --pointIndex;
                    pointIndex -= 66;
                    break;
                }
                return result;
            }
            case 13: {
                if (pointIndex % 66 != 0 && pointIndex / 66 != 65) {
                    --pointIndex;
                    pointIndex += 66;
                    break;
                }
                return result;
            }
            case 14: {
                if (pointIndex % 66 != 65 && pointIndex / 66 != 0) {
                    ++pointIndex;
                    pointIndex -= 66;
                    break;
                }
                return result;
            }
            case 15: {
                if (pointIndex % 66 != 65 && pointIndex / 66 != 65) {
                    ++pointIndex;
                    pointIndex += 66;
                    break;
                }
                return result;
            }
        }
        if (pointIndex >= 0 && pointIndex < 66 * 66) {
            result = pointIndex;
        }
        return result;
    }
    
    /**
     * A fling: the camera velocity becomes the distance from the last history point to the release
     * point, and upDateCamera then halves it on every update.
     */
    public void setCameraSpeed(final int preTouchX, final int preTouchY, final int touchX, final int touchY) {
        final int diffX = preTouchX - touchX;
        final int diffY = preTouchY - touchY;
        this.m_nCameraSpeedX = diffX;
        this.m_nCameraSpeedY = diffY;
    }
    
    /**
     * Scrolls the camera while a held structure's centre is within half its width of a side edge,
     * or within its height of the top or bottom edge. The speed starts at 15 and grows by 5 each
     * time more than 300 ms have passed; leaving the border resets that axis's acceleration.
     */
    public void collisionScreenScrollArea() {
        int screenWidth = GLLibConfig.screenWidth;
        int screenHeight = GLLibConfig.screenHeight;
        if (Game.s_isZoomOut) {
            screenWidth *= 2;
            screenHeight *= 2;
        }
        final int LR_BorderSize = this.m_pSelectedObj.m_nBuildingSize * 96 / 2;
        final int UD_BorderSize = this.m_pSelectedObj.m_nBuildingSize * 48;
        final int strucWidth = this.m_pSelectedObj.m_nBuildingSize * 96;
        // The reference point is the footprint's horizontal centre at the origin's Y, in map
        // pixels (doubled when zoomed out).
        final int strucCenterX = this.m_pSelectedObj.m_x + strucWidth / 2;
        final int strucCenterY = this.m_pSelectedObj.m_y;
        int camX = Game.s_cameraX;
        int camY = Game.s_cameraY;
        if (Game.s_isZoomOut) {
            camX *= 2;
            camY *= 2;
        }
        final int strucScreenX = strucCenterX - camX;
        final int strucScreenY = strucCenterY - camY;
        if (strucScreenX < LR_BorderSize) {
            this.horizonScrollState = 1;
        }
        else if (strucScreenX > screenWidth - LR_BorderSize) {
            this.horizonScrollState = 2;
        }
        else {
            this.m_nCameraSpeedXInc = 0;
            this.m_nCameraSpeedXIncTime = 0L;
            this.horizonScrollState = 0;
        }
        if (strucScreenY < UD_BorderSize) {
            this.verticalScrollState = 4;
        }
        else if (strucScreenY > screenHeight - UD_BorderSize) {
            this.verticalScrollState = 8;
        }
        else {
            this.m_nCameraSpeedYInc = 0;
            this.m_nCameraSpeedYIncTime = 0L;
            this.verticalScrollState = 0;
        }
        switch (this.horizonScrollState) {
            case 1: {
                if (this.m_nCameraSpeedXIncTime + 300L < Game.s_updateTime) {
                    this.m_nCameraSpeedXIncTime = Game.s_updateTime;
                    this.m_nCameraSpeedXInc += 5;
                }
                // Negative toward the left or top. upDateCamera halves the value before moving, so
                // 15 moves the camera by 7.
                this.m_nCameraSpeedX = -(this.m_nCameraSpeedXInc + 10);
                break;
            }
            case 2: {
                if (this.m_nCameraSpeedXIncTime + 300L < Game.s_updateTime) {
                    this.m_nCameraSpeedXIncTime = Game.s_updateTime;
                    this.m_nCameraSpeedXInc += 5;
                }
                this.m_nCameraSpeedX = this.m_nCameraSpeedXInc + 10;
                break;
            }
        }
        switch (this.verticalScrollState) {
            case 4: {
                if (this.m_nCameraSpeedYIncTime + 300L < Game.s_updateTime) {
                    this.m_nCameraSpeedYIncTime = Game.s_updateTime;
                    this.m_nCameraSpeedYInc += 5;
                }
                this.m_nCameraSpeedY = -(this.m_nCameraSpeedYInc + 10);
                break;
            }
            case 8: {
                if (this.m_nCameraSpeedYIncTime + 300L < Game.s_updateTime) {
                    this.m_nCameraSpeedYIncTime = Game.s_updateTime;
                    this.m_nCameraSpeedYInc += 5;
                }
                this.m_nCameraSpeedY = this.m_nCameraSpeedYInc + 10;
                break;
            }
        }
    }
    
    public int collisionScreenScroolArea2(final Structure structure) {
        return 0;
    }
    
    /**
     * Runs on each update. In move, build and restore modes it keeps the building menu on the
     * selection and edge-scrolls while the structure is held. It then halves the camera velocity
     * and applies it, so a velocity of 20 moves 10, then 5, 2, 1, and then stops.
     */
    public void upDateCamera() {
        switch (this.m_nState) {
            case 1: {
                if (this.m_pSelectedObj != null) {
                    this.updateBuildingInnerMenu(this.m_pSelectedObj);
                }
                if (this.m_pSelectedObj != null && this.m_isPressedObj) {
                    this.collisionScreenScrollArea();
                    break;
                }
                break;
            }
            case 2: {
                if (this.m_pSelectedObj != null) {
                    this.updateBuildingInnerMenu(this.m_pSelectedObj);
                }
                if (this.m_pSelectedObj != null && this.m_isPressedObj) {
                    this.collisionScreenScrollArea();
                    break;
                }
                break;
            }
            case 5: {
                if (this.m_pSelectedObj != null) {
                    this.updateBuildingInnerMenu(this.m_pSelectedObj);
                }
                if (this.m_pSelectedObj != null && this.m_isPressedObj) {
                    this.collisionScreenScrollArea();
                    break;
                }
                break;
            }
        }
        if (this.m_nCameraSpeedX != 0) {
            this.m_nCameraSpeedX /= 2;
        }
        if (this.m_nCameraSpeedY != 0) {
            this.m_nCameraSpeedY /= 2;
        }
        Game.MoveCamera(this.m_nCameraSpeedX, this.m_nCameraSpeedY);
    }
    
    /**
     * Order matters. Game.Sell still sees the structure, its footprint is cleared before the road
     * neighbours are recomputed, and road adjacency and bonuses are re-evaluated only after the
     * structure is released.
     */
    public void completeSellBuilding() {
        Game.Sell(this.m_pSelectedObj);
        this.removeIsoTileMapValSize(this.m_pSelectedObj.m_x, this.m_pSelectedObj.m_y, this.m_pSelectedObj.m_nBuildingSize);
        if (this.m_pSelectedObj.m_nBuildingID == 300) {
            this.setNearRoadObj(this.m_pSelectedObj);
            this.restoreChangedRoad();
        }
        this.m_pSelectedObj.releaseClass();
        this.m_pSelectedObj = null;
        this.checkAroundRoad();
        this.checkAroundDecorBonus();
        Game.PlaySound(16, 1);
    }
    
    /**
     * Same sequence as selling, but with Game.Store and no sound.
     */
    public void completeStoreBuilding() {
        Game.Store(this.m_pSelectedObj);
        this.removeIsoTileMapValSize(this.m_pSelectedObj.m_x, this.m_pSelectedObj.m_y, this.m_pSelectedObj.m_nBuildingSize);
        if (this.m_pSelectedObj.m_nBuildingID == 300) {
            this.setNearRoadObj(this.m_pSelectedObj);
            this.restoreChangedRoad();
        }
        this.m_pSelectedObj.releaseClass();
        this.m_pSelectedObj = null;
        this.checkAroundRoad();
        this.checkAroundDecorBonus();
    }
    
    /**
     * Clears the helped mark on every structure, so they can be helped again.
     */
    public void resetFriendCityHelpLog() {
        for (int i = 0; i < Game.k_MAX_STRUCTURES; ++i) {
            if (this.s_structures[i] != null) {
                this.s_structures[i].m_isFriendCityHelpedLog = false;
            }
        }
    }
    
    /**
     * Ten percent of house-table column s_payType + 10, with category 5 items priced as building
     * 500; results of 1 or less become 2. For example, 250 gives 25, while 15 gives 1, which is
     * raised to 2.
     */
    static int getSellPrice(final Structure obj) {
        int sellPrice;
        if (obj.m_nBuildCategory == 5) {
            sellPrice = getHouseValuseByID(500, Game.s_payType + 10) * 10 / 100;
        }
        else {
            sellPrice = getHouseValuseByID(obj.m_nBuildingID, Game.s_payType + 10) * 10 / 100;
        }
        if (sellPrice <= 1) {
            sellPrice = 2;
        }
        return sellPrice;
    }
    
    /**
     * Releases every structure and drops the array, so the manager can't be used afterwards.
     */
    public void releaseClass() {
        for (int i = 0; i < Game.k_MAX_STRUCTURES; ++i) {
            if (this.s_structures[i] != null) {
                this.s_structures[i].releaseClass(false);
            }
            this.s_structures[i] = null;
        }
        this.s_structures = null;
    }
    
    /**
     * Ends a touch, and is ignored while Game.s_nTouchReleasedDelayCnt is non-zero. A tap acts on
     * the structure under it according to the mode, while a drag only sets the camera fling.
     */
    public void releasedScreen(int x, int y) {
        if (Game.s_nTouchReleasedDelayCnt != 0) {
            return;
        }
        int camX = Game.s_cameraX;
        int camY = Game.s_cameraY;
        if (Game.s_isZoomOut) {
            x *= 2;
            y *= 2;
            camX *= 2;
            camY *= 2;
        }
        this.setTouchedIsoXY(x, y);
        final int nTouchPointX = x + camX;
        final int nTouchPointY = y + camY;
        if (this.isTutorialCondituionMatchingCheck(x, y)) {
            switch (this.m_nState) {
                case 0: {
                    // Normal mode: a tap on a structure plays a sound, unless it is road 300 or in
                    // object state 8.
                    final Structure preTouchSelectedObj = this.getSelectedObj(x, y, 2);
                    if (preTouchSelectedObj != null && preTouchSelectedObj.m_nBuildingID != 300 && 8 != preTouchSelectedObj.m_nObjState) {
                        Game.PlaySound(14, 1);
                    }
                    this.setCameraSpeed(this.popPreTouchPointX(), this.popPreTouchPointY(), x, y);
                    if (!this.m_IsDraged && preTouchSelectedObj != null) {
                        // In a friend city, a tap shows progress. While
                        // Game.Get_User_Action_Remain reports actions left and the structure
                        // hasn't been helped, it also opens the help menu above the structure's
                        // right end, passing false in state 17.
                        if (Game.s_isFriendCity) {
                            preTouchSelectedObj.showProgressTime();
                            if (preTouchSelectedObj.m_nBuildCategory != 3 && preTouchSelectedObj.m_nBuildingID != 500 && !preTouchSelectedObj.m_isFriendCityHelpedLog && !preTouchSelectedObj.m_isPowerPlant && Game.Get_User_Action_Remain(Gui.visit_friend_index) > 0) {
                                this.m_pSelectedObj = preTouchSelectedObj;
                                if (preTouchSelectedObj.m_nObjState != 17) {
                                    Game.Show_Friend_Help_Menu(this.m_pSelectedObj.m_x + (this.m_pSelectedObj.m_nBuildingSize - 1) * 96 - Game.s_cameraX, this.m_pSelectedObj.m_y - 24 - Game.s_cameraY, true);
                                    break;
                                }
                                Game.Show_Friend_Help_Menu(this.m_pSelectedObj.m_x + (this.m_pSelectedObj.m_nBuildingSize - 1) * 96 - Game.s_cameraX, this.m_pSelectedObj.m_y - 24 - Game.s_cameraY, false);
                                break;
                            }
                            else if (preTouchSelectedObj.m_nBuildCategory != 3 && Game.Get_User_Action_Remain(Gui.visit_friend_index) <= 0) {
                                // With no actions left, or when the structure was already helped,
                                // an information popup is shown instead.
                                Gui.Show_Common_Popup(1, 10255, true, true);
                                break;
                            }
                            else if (preTouchSelectedObj.m_isFriendCityHelpedLog) {
                                Gui.Show_Common_Popup(1, 10254, true, true);
                                break;
                            }
                            break;
                        }
                        else {
                            // In the own city, the structure handles the tap itself.
                            preTouchSelectedObj.releaseScreen();
                            break;
                        }
                    }
                    else {
                        return;
                    }
                }
                // Move mode: only a tap on the press snap point re-places the structure.
                case 1: {
                    if (!this.m_isPressedObj) {
                        this.setCameraSpeed(this.popPreTouchPointX(), this.popPreTouchPointY(), x, y);
                    }
                    if (this.m_IsDraged) {
                        return;
                    }
                    final int tempTouchSnapX = this.getSX2SnapSX(x, y);
                    final int tempTouchSnapY = this.getSY2SnapSY(x, y);
                    if (this.m_pSelectedObj != null && tempTouchSnapX == this.m_nTouchSnapX && tempTouchSnapY == this.m_nTouchSnapY) {
                        this.processMoveBuilding(this.m_pSelectedObj, nTouchPointX, nTouchPointY);
                    }
                    if (this.m_pSelectedObj != null) {
                        this.checkAroundDecorBonusMove(this.m_pSelectedObj);
                        break;
                    }
                    break;
                }
                // Build mode: a tap on the press snap point re-places the new structure with fresh
                // spiral memory. With the tutorial cursor on, matching the cursor point advances
                // the tutorial.
                case 2: {
                    final int tempTouchSnapX = this.getSX2SnapSX(x, y);
                    final int tempTouchSnapY = this.getSY2SnapSY(x, y);
                    if (this.m_pSelectedObj != null && tempTouchSnapX == this.m_nTouchSnapX && tempTouchSnapY == this.m_nTouchSnapY) {
                        this.m_nFirstBuildIsoMapIndex = -1;
                        this.m_nLastBuildIsoMapIndex = -1;
                        this.processBuildBuilding(this.m_pSelectedObj, nTouchPointX, nTouchPointY);
                    }
                    if (!this.m_isPressedObj) {
                        this.checkAroundDecorBonusMove(this.m_pSelectedObj);
                        this.setCameraSpeed(this.popPreTouchPointX(), this.popPreTouchPointY(), x, y);
                        if (this.m_IsDraged) {
                            return;
                        }
                        if (this.m_isTutorialEnableCursor && this.m_pSelectedObj != null) {
                            if (this.m_nTutorialCursorX == this.m_pSelectedObj.m_x && this.m_nTutorialCursorY == this.m_pSelectedObj.m_y) {
                                StructureManager.m_bSelectedObjCollide = false;
                                Game.Tutorial_MapActive(10);
                                break;
                            }
                            StructureManager.m_bSelectedObjCollide = true;
                            break;
                        }
                        break;
                    }
                    else {
                        if (this.m_isTutorialEnableCursor && this.m_pSelectedObj != null) {
                            if (this.m_nTutorialCursorX == this.m_pSelectedObj.m_x && this.m_nTutorialCursorY == this.m_pSelectedObj.m_y) {
                                StructureManager.m_bSelectedObjCollide = false;
                                Game.Tutorial_MapActive(10);
                                break;
                            }
                            StructureManager.m_bSelectedObjCollide = true;
                            break;
                        }
                        break;
                    }
                }
                case 3: {
                    if (!this.m_IsDraged) {
                        if (this.m_pSelectedObj != null) {
                            // Sell mode: column s_payType + 6 equal to 0 allows selling, shown as
                            // a confirmation with the name and getSellPrice. A crop on a plot is
                            // named as the plot plus the crop.
                            if (getHouseValuseByID(this.m_pSelectedObj.m_nBuildingID, Game.s_payType + 6) == 0) {
                                final String[] formatString = { Gui.Get_BuildingName_By_BuildingID(this.m_pSelectedObj.m_nBuildingID), null };
                                if (5 == this.m_pSelectedObj.m_nBuildingID / 100 && this.m_pSelectedObj.m_nBuildingID != 500) {
                                    formatString[0] = new StringBuffer().append(Gui.Get_BuildingName_By_BuildingID(500)).append(" + ").append(formatString[0]).toString();
                                }
                                formatString[1] = GLLib.Text_FormatNumber(getSellPrice(this.m_pSelectedObj), Game.s_LanguageSelected);
                                Gui.Show_Common_Popup(2, GLLib.StringFormat(Game.Get_String(13342), formatString), true, true);
                                break;
                            }
                            Gui.Show_Common_Popup(1, 13343, true, true);
                            break;
                        }
                        break;
                    }
                    else {
                        return;
                    }
                }
                case 4: {
                    if (!this.m_IsDraged) {
                        if (this.m_pSelectedObj != null) {
                            // Store mode: a confirmation while fewer than 10 items are stored,
                            // otherwise a full-store popup; items refused by isPossibleStore get
                            // their own popup.
                            if (true == this.isPossibleStore(this.m_pSelectedObj)) {
                                if (this.getSavedStoreStructureCnt() < 10) {
                                    Gui.Show_Common_Popup(2, 13347, true, true);
                                    break;
                                }
                                Gui.Show_Common_Popup(1, 13349, true, true);
                                break;
                            }
                            else {
                                Gui.Show_Common_Popup(1, 13348, true, true);
                                break;
                            }
                        }
                        break;
                    }
                    else {
                        return;
                    }
                }
                // Restore mode works like build mode, but keeps the spiral memory.
                case 5: {
                    final int tempTouchSnapX = this.getSX2SnapSX(x, y);
                    final int tempTouchSnapY = this.getSY2SnapSY(x, y);
                    if (this.m_pSelectedObj != null && tempTouchSnapX == this.m_nTouchSnapX && tempTouchSnapY == this.m_nTouchSnapY) {
                        this.processBuildBuilding(this.m_pSelectedObj, nTouchPointX, nTouchPointY);
                    }
                    if (!this.m_isPressedObj) {
                        this.checkAroundDecorBonusMove(this.m_pSelectedObj);
                        this.setCameraSpeed(this.popPreTouchPointX(), this.popPreTouchPointY(), x, y);
                        if (this.m_IsDraged) {
                            return;
                        }
                        if (this.m_isTutorialEnableCursor && this.m_pSelectedObj != null) {
                            if (this.m_nTutorialCursorX == this.m_pSelectedObj.m_x && this.m_nTutorialCursorY == this.m_pSelectedObj.m_y) {
                                StructureManager.m_bSelectedObjCollide = false;
                                Game.Tutorial_MapActive(10);
                                break;
                            }
                            StructureManager.m_bSelectedObjCollide = true;
                            break;
                        }
                        break;
                    }
                    else {
                        if (this.m_isTutorialEnableCursor && this.m_pSelectedObj != null) {
                            if (this.m_nTutorialCursorX == this.m_pSelectedObj.m_x && this.m_nTutorialCursorY == this.m_pSelectedObj.m_y) {
                                StructureManager.m_bSelectedObjCollide = false;
                                Game.Tutorial_MapActive(10);
                                break;
                            }
                            StructureManager.m_bSelectedObjCollide = true;
                            break;
                        }
                        break;
                    }
                }
            }
            if (this.m_isTutorialEnableCursor && this.m_pSelectedObj != null) {
                if (this.m_nTutorialCursorX == this.m_pSelectedObj.m_x && this.m_nTutorialCursorY == this.m_pSelectedObj.m_y) {
                    StructureManager.m_bSelectedObjCollide = false;
                }
                else {
                    StructureManager.m_bSelectedObjCollide = true;
                }
            }
            this.m_isPressedObj = false;
        }
    }
    
    /**
     * Building 500 uses the plain footprint test. Any other category 5 item collides unless a
     * building 500 sits exactly at its origin; that plot is kept in m_pSelectedDownObj for
     * completeBuild.
     */
    public void checkFarmCategoryCollisionAndMoveObjXYToCenter(final Structure selectedFarmObj) {
        switch (selectedFarmObj.m_nBuildingID) {
            case 500: {
                final int isoMapIndex = this.getIsoMapIndex(selectedFarmObj.m_x, selectedFarmObj.m_y);
                StructureManager.m_bSelectedObjCollide = this.collisionIos(isoMapIndex, selectedFarmObj.m_nBuildingSize);
                break;
            }
            default: {
                this.m_pSelectedDownObj = this.getPointStructure(selectedFarmObj.m_x, selectedFarmObj.m_y);
                if (this.m_pSelectedDownObj == null) {
                    StructureManager.m_bSelectedObjCollide = true;
                    break;
                }
                if (this.m_pSelectedDownObj.m_nBuildingID == 500 && this.m_pSelectedDownObj.m_x == selectedFarmObj.m_x && this.m_pSelectedDownObj.m_y == selectedFarmObj.m_y) {
                    StructureManager.m_bSelectedObjCollide = false;
                    break;
                }
                StructureManager.m_bSelectedObjCollide = true;
                break;
            }
        }
    }
    
    /**
     * Reads the object index from the snapped cell under the point; an empty or off-map cell gives
     * null.
     */
    public Structure getPointStructure(final int absSX, final int absSY) {
        final int mapData = this.getIsoMapData(absSX, absSY);
        if (mapData != -1) {
            // the upper 16 bits of the map data hold the structure index
            return this.s_structures[mapData >> 16 & 0xFFFF];
        }
        return null;
    }
    
    /**
     * Returns the road 300 whose index is stored in this cell, or null, and stores the cell's
     * position byte under nearPosition.
     */
    public Structure getRoadStructure(final int isoMapIndex, final int nearPosition) {
        Structure structure = null;
        if (isoMapIndex != -1) {
            final int objIndex = this.getIsoMapDataObjIndex(isoMapIndex);
            if (objIndex != -1) {
                final Structure candidate = this.s_structures[objIndex];
                if (this.s_structures[objIndex] != null && this.s_structures[objIndex].m_nBuildingID == 300) {
                    this.m_npChangedFrameObjPos[nearPosition] = this.getIsoMapDataPos(isoMapIndex);
                    structure = this.s_structures[objIndex];
                }
            }
        }
        return structure;
    }
    // Build, move, restore and farm-plot placement logic, plus the camera and click-point
    // helpers they rely on.

    public Structure getStructure(int touchX, int touchY_)
    {
        // The structure whose index is stored in the cell under the point, or null for empty,
        // off-map or bare unbuildable cells.
        int iIsoMapIdx = getIsoMapDataObjIndex(touchX, touchY_);
        return (iIsoMapIdx == -1) ? null : s_structures[iIsoMapIdx];
    }

    public Structure getStructure(int idx)
    {
        int iIsoMapIdx = getIsoMapDataObjIndex(idx);
        return (iIsoMapIdx == -1) ? null : s_structures[iIsoMapIdx];
    }

    /**
     * Turns a touched point into a footprint origin: the touch is snapped to its cell, and the
     * origin is moved so that this cell lies inside the n x n footprint. Sizes 2, 3 and 4 use
     * offsets (-48, -24), (-96, 0) and (-144, -24): one column left; one column left and one row
     * down; two columns left and one row down. For example, a size 3 touch snapped to (500, 300)
     * gives origin (404, 300). Other sizes return false and leave m_nRetValX and m_nRetValY
     * unchanged.
     */
    public boolean setRetValClickPointSize(int clickX, int clickY, int size)
    {
        boolean ret = false;

        int snapX = getSX2SnapSX(clickX, clickY);
        int snapY = getSY2SnapSY(clickX, clickY);
        int snapCnt = 0;

        int mHalfStructureSizeW = 48;
        int mHalfStructureSizeH = 24;

        switch (size)
        {
            case 1:
                snapCnt = 0;
                break;

            case 2:
                snapCnt = 2;
                break;

            case 3:
                snapCnt = 4;
                break;

            case 4:
                snapCnt = 8;
                break;

            default:
                return false;
        }

        m_nRetValX = snapX;
        m_nRetValY = snapY;
        switch (snapCnt)
        {
            case 0:
                m_nRetValX = snapX;
                m_nRetValY = snapY;
                break;
            case 1:
                m_nRetValX -= mHalfStructureSizeW;
                m_nRetValY += mHalfStructureSizeH;
                break;
            case 2:
                m_nRetValX -= mHalfStructureSizeW;
                m_nRetValY -= mHalfStructureSizeH;
                break;
            case 3:
                m_nRetValX -= mHalfStructureSizeW * 2;
                m_nRetValY += mHalfStructureSizeH * 2;
                break;
            case 4:
                m_nRetValX -= mHalfStructureSizeW * 2;
                break;
            case 5:
                m_nRetValX -= mHalfStructureSizeW * 2;
                m_nRetValY -= mHalfStructureSizeH * 2;
                break;
            case 7:
                m_nRetValX -= mHalfStructureSizeW * 3;
                m_nRetValY += mHalfStructureSizeH;
                break;
            case 8:
                m_nRetValX -= mHalfStructureSizeW * 3;
                m_nRetValY -= mHalfStructureSizeH;
                break;
            case 11:
                m_nRetValX -= mHalfStructureSizeW * 4;
                break;

            default:
                return ret;
        }

        ret = true;

        return ret;
    }

    public void keyProcess()
    {
        switch (m_nState)
        {
            case 0:
            case 1:
            case 2:
                break;
        }
    }

    /**
     * Per-frame update. It keeps the friend help menu over the selection (halving positions when
     * zoomed out), remembers the selection, runs the camera, advances the cursor pulse counter and
     * updates every structure.
     */
    public void update()
    {
        if (Game.s_isFriendCity && m_pSelectedObj != null)
        {
            if (!Game.s_isZoomOut)
                Game.Update_Friend_Help_Menu(m_pSelectedObj.m_x - Game.s_cameraX + (m_pSelectedObj.m_nBuildingSize - 1) * 96, m_pSelectedObj.m_y - Game.s_cameraY - 24);
            else
                Game.Update_Friend_Help_Menu((m_pSelectedObj.m_x + (m_pSelectedObj.m_nBuildingSize - 1) * 96) / 2 - Game.s_cameraX, (m_pSelectedObj.m_y - 24) / 2 - Game.s_cameraY);
        }

        if (m_pSelectedObj != null)
            m_pPreSelectedObj = m_pSelectedObj;

        keyProcess();
        upDateCamera();

        m_frame_counter++;
        switch (m_nState)
        {
            default:
                for (int i = 0; i < Game.k_MAX_STRUCTURES; i++)
                {
                    if (s_structures[i] != null)
                        s_structures[i].Update();
                }
        }
    }

    /**
     * Commits a move. The structure returns to its pre-move state and its footprint is written at
     * the new spot with its own flag; the manager stays in move mode for the next pick.
     */
    public void completeMoveBuilding()
    {
        if (m_pSelectedObj != null)
        {
            // The road's last cell is forgotten, so the next move starts without clearing
            // anything.
            m_nRoadPreX = -1;

            Quest.Move(m_pSelectedObj);

            // need remove changedData state when move road
            m_pSelectedObj.setState(m_pSelectedObj.m_nObjPreState);

            setIsoTileMapValSize(m_pSelectedObj.m_x, m_pSelectedObj.m_y, m_pSelectedObj.getIsoMapFlag(), m_pSelectedObj.m_nObjArrayIndex, m_pSelectedObj.m_nBuildingSize);

            // Toggled animations restart five seconds after the drop.
            if (m_pSelectedObj.IsToggledAnimation())
            {
                m_pSelectedObj.m_isAnimActivated = true;
                m_pSelectedObj.m_nextToggleTime = Game.s_elapseTime + 5000L;
            }

            m_pSelectedObj.setNormalDrawMode();

            Game.PlaySound(13, 1);
            m_pSelectedObj = null;

            checkAroundRoad();

            checkAroundDecorBonus();

            // Power is recomputed after roads and bonuses.
            Game.checkPower(false);
        }
    }

    /**
     * Undoes a move: the structure goes back to its first position and state, and its footprint is
     * written there again. A road first has its tentative cell cleared, and afterwards its own
     * shape and its neighbours' shapes are refreshed. Ends in normal mode.
     */
    public void cancelMoveBuilding()
    {
        if (m_pSelectedObj == null)
        {
            setState(0);
        }
        else
        {
            m_pSelectedObj.m_x = m_nSelectedObjFirstX;
            m_pSelectedObj.m_y = m_nSelectedObjFirstY;

            // need remove changedData state when move road
            m_pSelectedObj.setState(m_pSelectedObj.m_nObjPreState);

            // need draw state check when move road
            if (m_pSelectedObj.m_nBuildingID == 300)
            {
                setRoadDrawStateMove(m_pSelectedObj, false);
            }

            setIsoTileMapValSize(m_pSelectedObj.m_x, m_pSelectedObj.m_y, m_pSelectedObj.getIsoMapFlag(), m_pSelectedObj.m_nObjArrayIndex, m_pSelectedObj.m_nBuildingSize);

            // need draw state check when move road
            if (m_pSelectedObj.m_nBuildingID == 300)
            {
                restoreChangedRoad();

                setRoadDrawStateAlone(m_pSelectedObj);
                setNearRoadObj(m_pSelectedObj);
                restoreChangedRoad();
            }

            m_pSelectedObj.setNormalDrawMode();

            setRectCursorXYSize(m_pSelectedObj.m_x, m_pSelectedObj.m_y, m_pSelectedObj.m_nBuildingSize);

            m_pSelectedObj = null;

            checkAroundDecorBonus();

            setState(0);
        }
    }

    /**
     * The same undo, without leaving the current mode.
     */
    public void cancelMoveBuildingOnlyStructure()
    {
        if (m_pSelectedObj != null)
        {
            m_pSelectedObj.m_x = m_nSelectedObjFirstX;
            m_pSelectedObj.m_y = m_nSelectedObjFirstY;

            // need remove changedData state when move road
            m_pSelectedObj.setState(m_pSelectedObj.m_nObjPreState);

            // need draw state check when move road
            if (m_pSelectedObj.m_nBuildingID == 300)
                setRoadDrawStateMove(m_pSelectedObj, false);

            setIsoTileMapValSize(m_pSelectedObj.m_x, m_pSelectedObj.m_y, m_pSelectedObj.getIsoMapFlag(), m_pSelectedObj.m_nObjArrayIndex, m_pSelectedObj.m_nBuildingSize);

            // need draw state check when move road
            if (m_pSelectedObj.m_nBuildingID == 300)
            {
                restoreChangedRoad();
                setRoadDrawStateAlone(m_pSelectedObj);
                setNearRoadObj(m_pSelectedObj);

                restoreChangedRoad();
            }

            m_pSelectedObj.setNormalDrawMode();

            setRectCursorXYSize(m_pSelectedObj.m_x, m_pSelectedObj.m_y, m_pSelectedObj.m_nBuildingSize);

            m_pSelectedObj = null;

            checkAroundDecorBonus();
        }
    }

    /**
     * Point-in-rectangle test with strict bounds, so a point on an edge is outside.
     */
    boolean isCollisionRect(int x, int y, int x2, int y2, int w, int h)
    {
        boolean ret = false;
        if (x > x2 && x < x2 + w) // Collision Test 
        {
            if (y > y2 && y < y2 + h)
                ret = true;
        }

        return ret;
    }

    public void cancelBuildMenu()
    {
        m_pSelectedFarmFlat = null;
    }

    /**
     * Starts building buildingID. It refuses when every structure slot is taken; otherwise it
     * creates and places the structure, then enters build mode with object state 1, unless a crop
     * goes straight onto a chosen plot.
     */
    public void setBuildState(int buildingID, int x, int y, boolean isUseSetRetValClickPointSize)
    {
        if (getStructureCnt() == Game.k_MAX_STRUCTURES)
        {
            String msg = GLLib.StringFormat(Game.Get_String(13392), String.valueOf(Game.k_MAX_STRUCTURES));
            Gui.Show_Common_Popup(1, msg, true, true);
            setState(0);
            return;
        }

        m_nPreBuildedBuildingID = buildingID;

        int category = buildingID / 100;
        int subID = buildingID % 100;
        int[] params = { subID, 0, -1 };

        int touchX = x;
        int touchY = y;

        GLLib.Gc();
        m_pSelectedObj = Structure.Create(this, touchX, touchY, category + 2, params, true);

        // crops (category 5 other than the plot itself) are placed onto a farm plot
        if (category == 5 && buildingID != 500)
        {
            // A plot chosen from the build menu gets the crop at once, through completeBuild.
            if (m_pSelectedFarmFlat != null)
            {
                m_pSelectedObj.m_x = m_pSelectedFarmFlat.m_x;
                m_pSelectedObj.m_y = m_pSelectedFarmFlat.m_y;
                m_pSelectedDownObj = m_pSelectedFarmFlat;
                m_pSelectedFarmFlat = null;

                completeBuild();
            }
            else if (findNearFarmPlot(GLLibConfig.screenWidth / 2 + Game.s_cameraX, GLLibConfig.screenHeight / 2 + Game.s_cameraY))
            {
                // Otherwise the crop goes to the plot nearest the screen centre, which
                // findNearFarmPlot also scrolls into view.
                m_pSelectedObj.m_x = nextFarmFlotX;
                m_pSelectedObj.m_y = nextFarmFlotY;
                m_pSelectedDownObj = s_structures[m_nNextFarmFlotArrayIndex];

                setBuildCollision(m_pSelectedObj);
                setRectCursorXYSize(m_pSelectedObj.m_x, m_pSelectedObj.m_y, m_pSelectedObj.m_nBuildingSize);
                m_pSelectedObj.setState(1);
                setState(2);
            }
            else
            {
                // no plot found: put it at the screen center
                if (Game.s_isZoomOut)
                {
                    // Zoomed out, map pixels are twice screen pixels, so the centre is screenWidth
                    // + 2 * camera instead of half the width plus the camera.
                    m_pSelectedObj.m_x = GLLibConfig.screenWidth + Game.s_cameraX * 2;
                    m_pSelectedObj.m_y = GLLibConfig.screenHeight + Game.s_cameraY * 2;
                }
                else
                {
                    m_pSelectedObj.m_x = GLLibConfig.screenWidth / 2 + Game.s_cameraX;
                    m_pSelectedObj.m_y = GLLibConfig.screenHeight / 2 + Game.s_cameraY;
                }

                setBuildCollision(m_pSelectedObj);
                setRectCursorXYSize(m_pSelectedObj.m_x, m_pSelectedObj.m_y, m_pSelectedObj.m_nBuildingSize);
                m_pSelectedObj.setState(1);
                setState(2);
            }
        }
        else
        {
            // no position given: look for a free spot near the screen center
            if (x == -1 && y == -1)
            {
                int objSize = m_pSelectedObj.m_nBuildingSize;

                if (Game.s_isZoomOut)
                {
                    touchX = GLLibConfig.screenWidth + Game.s_cameraX * 2;
                    touchY = GLLibConfig.screenHeight + Game.s_cameraY * 2;
                }
                else
                {
                    touchX = GLLibConfig.screenWidth / 2 + Game.s_cameraX;
                    touchY = GLLibConfig.screenHeight / 2 + Game.s_cameraY;
                }

                // Spiral search from the centre cell for a spot that fits. A found cell is turned
                // back into screen coordinates and scrolled into view.
                int centerMapIndex = getIsoMapIndex(touchX, touchY);
                int freeMapIndex = getNearPossibleBuildPoint(centerMapIndex, objSize);

                if (freeMapIndex != -1)
                {
                    // iso map rows are 66 tiles wide
                    int isoX = freeMapIndex % 66;
                    int isoY = freeMapIndex / 66;

                    m_pSelectedObj.m_x = getIsoX2SX(isoX, isoY);
                    m_pSelectedObj.m_y = getIsoY2SY(isoX, isoY);
                    setInScreenCamera(m_pSelectedObj.m_x, m_pSelectedObj.m_y, objSize);
                }
                else
                {
                    // When no free spot exists, the snapped centre is used even if it collides.
                    setRetValClickPointSize(touchX, touchY, m_pSelectedObj.m_nBuildingSize);
                    m_pSelectedObj.m_x = m_nRetValX;
                    m_pSelectedObj.m_y = m_nRetValY;
                }
            }

            // When requested, the given point is snapped to a footprint origin, overriding any
            // spot found above.
            if (isUseSetRetValClickPointSize)
            {
                setRetValClickPointSize(touchX, touchY, m_pSelectedObj.m_nBuildingSize);
                m_pSelectedObj.m_x = m_nRetValX;
                m_pSelectedObj.m_y = m_nRetValY;
            }

            if (m_pSelectedObj.m_nBuildingID == 300)
            {
                // A new road has no earlier cell to clear.
                m_nRoadPreX = -1;
            }

            setBuildCollision(m_pSelectedObj);
            setRectCursorXYSize(m_pSelectedObj.m_x, m_pSelectedObj.m_y, m_pSelectedObj.m_nBuildingSize);
            m_pSelectedObj.setState(1);
            setState(2);
        }

        if (m_pSelectedObj != null)
        {
            showBuildingInnerMenu(m_pSelectedObj);
        }
    }

    /**
     * Opens the building menu at the footprint centre, with the same geometry as
     * updateBuildingInnerMenu.
     */
    void showBuildingInnerMenu(Structure obj)
    {
        int posX = obj.m_x;
        int posY = obj.m_y;
        int width = obj.m_nBuildingSize * 96;
        int height = obj.m_nBuildingSize * 48;

        if (Game.s_isZoomOut)
        {
            posX /= 2;
            posY /= 2;
            width /= 2;
            height /= 2;
        }

        Game.Show_Building_Inner_Menu(posX - Game.s_cameraX + width / 2, posY - Game.s_cameraY + height / 2);
    }

    /**
     * Places an item taken from the store. It works like setBuildState, but a given point is
     * screen-relative and is always snapped, and the mode becomes 5, so completeRestore or
     * cancelRestore ends it.
     */
    public void setRestorStructure(int buildingID, int x, int y, boolean isMiniGameExcuted)
    {
        if (getStructureCnt() == Game.k_MAX_STRUCTURES)
        {
            String msg = GLLib.StringFormat(Game.Get_String(13392), String.valueOf(Game.k_MAX_STRUCTURES));
            Gui.Show_Common_Popup(1, msg, true, true);
            setState(0);
            return;
        }

        m_nPreBuildedBuildingID = buildingID;

        int category = buildingID / 100;
        int subID = buildingID % 100;
        int[] params = { subID, 0, -1 };

        int touchX;
        int touchY;

        if (x == -1 && y == -1)
        {
            if (Game.s_isZoomOut)
            {
                touchX = GLLibConfig.screenWidth + Game.s_cameraX * 2;
                touchY = GLLibConfig.screenHeight + Game.s_cameraY * 2;
            }
            else
            {
                touchX = GLLibConfig.screenWidth / 2 + Game.s_cameraX;
                touchY = GLLibConfig.screenHeight / 2 + Game.s_cameraY;
            }
        }
        else
        {
            touchX = x + Game.s_cameraX;
            touchY = y + Game.s_cameraY;
        }

        m_pSelectedObj = Structure.Create(this, touchX, touchY, category + 2, params, true);

        setRetValClickPointSize(touchX, touchY, m_pSelectedObj.m_nBuildingSize);
        m_pSelectedObj.m_x = m_nRetValX;
        m_pSelectedObj.m_y = m_nRetValY;

        setBuildCollision(m_pSelectedObj);
        setRectCursorXYSize(m_pSelectedObj.m_x, m_pSelectedObj.m_y, m_pSelectedObj.m_nBuildingSize);
        m_pSelectedObj.setState(1);
        setState(5);

        // Gives the new structure back the minigame flag it had when stored.
        m_pSelectedObj.m_isMiniGameExcuted = isMiniGameExcuted;

        showBuildingInnerMenu(m_pSelectedObj);
    }

    /**
     * Commits the restore. objIndex is the item's position in the store list, which is removed
     * before Game.UnStore; the structure then enters object state 6.
     */
    public void completeRestore(int objIndex)
    {
        if (m_pSelectedObj != null)
        {
            if (m_pSelectedObj.m_nBuildingID == 300)
            {
                m_nRoadPreX = -1;
            }

            removeStoreStructure(objIndex);
            Game.UnStore(m_pSelectedObj);

            m_pSelectedObj.setState(6);
            Game.PlaySound(13, 1);

            setState(0);
            m_pSelectedObj = null;

            checkAroundRoad();
            checkAroundDecorBonus();
        }
    }

    /**
     * Finds the building 500 nearest the point by squared pixel distance and scrolls it into view;
     * distances of 268435455 or more are never chosen. Returns false when there is none.
     */
    public boolean findNearFarmPlot(int x, int y)
    {
        int bestDist = 268435455;
        int bestIndex = -1;

        for (int i = 0; i < Game.k_MAX_STRUCTURES; i++)
        {
            if (s_structures[i] != null && s_structures[i].m_nBuildingID == 500)
            {
                int dx = s_structures[i].m_x - x;
                int dy = s_structures[i].m_y - y;
                int dist = dx * dx + dy * dy;

                if (dist < bestDist)
                {
                    bestDist = dist;
                    bestIndex = i;
                }
            }
        }

        if (bestIndex == -1)
        {
            return false;
        }

        nextFarmFlotX = s_structures[bestIndex].m_x;
        nextFarmFlotY = s_structures[bestIndex].m_y;
        m_nNextFarmFlotArrayIndex = bestIndex;

        setInScreenCamera(s_structures[bestIndex].m_x, s_structures[bestIndex].m_y, s_structures[bestIndex].m_nBuildingSize);

        return true;
    }

    /**
     * Scrolls so that a box (objSize + 1) tiles wide and high from the object's point stays on
     * screen. A point less than 96 px from the left or 48 px from the top passes its own offset as
     * the shift, and a point past the limit passes the overshoot. For example, with an 800 px wide
     * screen and size 2, the width is 288 and the limit 512, so viewX 600 shifts by 88.
     */
    public void setInScreenCamera(int objX, int objY, int objSize)
    {
        int width = (objSize + 1) * 96;
        int height = (objSize + 1) * 48;
        int limitX = GLLibConfig.screenWidth - width;
        int limitY = GLLibConfig.screenHeight - height;

        int viewX;
        int viewY;

        if (Game.s_isZoomOut)
        {
            viewX = objX / 2 - Game.s_cameraX;
            viewY = objY / 2 - Game.s_cameraY;
        }
        else
        {
            viewX = objX - Game.s_cameraX;
            viewY = objY - Game.s_cameraY;
        }

        int moveX = 0;
        int moveY = 0;

        if (viewX < 96)
            moveX = viewX;
        else if (viewX > limitX)
            moveX = viewX - limitX;

        if (viewY < 48)
            moveY = viewY;
        else if (viewY > limitY)
            moveY = viewY - limitY;

        Game.MoveCamera(moveX, moveY);
    }

    /**
     * After a plot is built, looks for the next free spot near it and starts another building 500
     * there. When nothing is free, it restarts the last building at the screen centre.
     */
    public void setFarmFlotBuildState(Structure obj)
    {
        int objSize = obj.m_nBuildingSize;
        int objMapIndex = getIsoMapIndex(obj.m_x, obj.m_y);
        int freeMapIndex = getNearPossibleBuildPoint(objMapIndex, objSize);

        if (freeMapIndex != -1)
        {
            int isoX = freeMapIndex % 66;
            int isoY = freeMapIndex / 66;
            int sX = getIsoX2SX(isoX, isoY);
            int sY = getIsoY2SY(isoX, isoY);

            setBuildState(500, sX, sY, false);
            setInScreenCamera(sX, sY, objSize);
        }
        else
        {
            setBuildState(m_nPreBuildedBuildingID, -1, -1, true);
        }
    }

    /**
     * Commits the structure being built. Instant buildings (m_nBuildingMaxStep 0) reach object
     * state 6 at once; others start construction in state 2. Roads, plots and crops chain straight
     * into another build of the same ID while Game.hasMoney allows, and every path ends by
     * re-checking road adjacency and bonuses.
     */
    public void completeBuild()
    {
        if (m_pSelectedObj != null)
        {
            m_isTutorialEnableCursor = false;

            if (m_pSelectedObj.m_nBuildingMaxStep == 0)
            {
                switch (m_pSelectedObj.m_nBuildCategory)
                {
                    case 3:

                        m_pSelectedObj.setState(6);
                        Game.Build(m_pSelectedObj);
                        Game.Buy(m_pSelectedObj.m_nBuildingID);

                        Game.PlaySound(13, 1);

                        // Roads chain from the screen centre, since the position passed is -1, -1.
                        if (m_pSelectedObj.m_nBuildingID == 300)
                        {
                            m_nRoadPreX = -1;
                            m_pSelectedObj = null;

                            if (Game.hasMoney(m_nPreBuildedBuildingID))
                            {
                                setBuildState(m_nPreBuildedBuildingID, -1, -1, false);
                            }
                            else
                            {
                                setState(0);
                            }
                        }
                        else
                        {
                            setState(0);
                        }
                        break;

                    case 5:

                        m_pSelectedObj.setState(6);
                        Game.Build(m_pSelectedObj);
                        Game.Buy(m_pSelectedObj.m_nBuildingID);

                        if (m_pSelectedObj.m_nBuildingID == 500)
                        {
                            Game.PlaySound(13, 1);
                        }
                        else
                        {
                            // A crop replaces its plot: the plot is released and the crop enters
                            // state 19.
                            m_pSelectedDownObj.releaseClass();
                            m_pSelectedDownObj = null;

                            m_pSelectedObj.AddCleanBuff();
                            m_pSelectedObj.setState(19);

                            Game.PlaySound(13, 1);
                        }

                        if (Game.hasMoney(m_nPreBuildedBuildingID))
                        {
                            if (m_pSelectedObj.m_nBuildingID == 500)
                            {
                                setFarmFlotBuildState(m_pSelectedObj);
                            }
                            else
                            {
                                // The next crop goes to the nearest remaining plot, if there is
                                // one.
                                if (findNearFarmPlot(m_pSelectedObj.m_x, m_pSelectedObj.m_y))
                                {
                                    m_pSelectedObj = null;
                                    setBuildState(m_nPreBuildedBuildingID, nextFarmFlotX, nextFarmFlotY, false);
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

                    default:

                        m_pSelectedObj.setState(6);

                        Game.Buy(m_pSelectedObj.m_nBuildingID);
                        Game.PlaySound(13, 1);

                        m_pSelectedObj = null;
                        setState(0);

                        break;
                }
            }
            else
            {
                m_pSelectedObj.setState(2);
                Game.PlaySound(13, 1);

                Game.Buy(m_pSelectedObj.m_nBuildingID);
                m_pSelectedObj = null;
                setState(0);
            }

            checkAroundRoad();
            checkAroundDecorBonus();
        }
    }
	//tutorial highlight END


	public void cancelBuild(){
		if(m_pSelectedFarmFlat != null)
		{
			m_pSelectedFarmFlat = null;
		}
	
		if(m_pSelectedObj != null)
		{
			// 300 is the road building
			if( m_pSelectedObj.m_nBuildingID == 300 )
			{
				setRoadDrawStateMove( m_pSelectedObj, false);
			}
			s_structures[m_pSelectedObj.m_nObjArrayIndex] = null;
			m_pSelectedObj.releaseClass();
			m_pSelectedObj = null;
			setState(0);
		}
	}
	
	public void cancelRestore(){
		
		if(m_pSelectedObj != null)
		{
			if( m_pSelectedObj.m_nBuildingID == 300 )
			{
				setRoadDrawStateMove( m_pSelectedObj, false);
			}
			s_structures[m_pSelectedObj.m_nObjArrayIndex] = null;
			m_pSelectedObj.releaseClass();
			m_pSelectedObj = null;
			setState(0);
		}
	}
	
	//////////////////////////////////////////////////////////////////////////////////
	// paint()
	public void paint( Graphics _g )
	{
		switch (m_nState)
		{
		case 0:
			//draw rect cusor
			if(m_pSelectedObj != null)
			{
				drawRectCursor(_g, ISO_RECT_DRAW_FULL, ISO_RECT_DRAW_COLOR_NO_COLLID);
			}
			break;
		case 1:
			if(m_pSelectedObj != null)
			{
				//draw rect cusor
				drawRectCursor(_g, ISO_RECT_DRAW_FULL, (m_bSelectedObjCollide ? ISO_RECT_DRAW_COLOR_COLLID : ISO_RECT_DRAW_COLOR_NO_COLLID));
			}
			break;
		case 2:
			if(m_pSelectedObj != null)
			{
				//draw rect cusor
				drawRectCursor(_g, ISO_RECT_DRAW_FULL, (m_bSelectedObjCollide ? ISO_RECT_DRAW_COLOR_COLLID : ISO_RECT_DRAW_COLOR_NO_COLLID));
			}
			break;
		case 3:
			break;
		case 5:
			if(m_pSelectedObj != null)
			{
				//draw rect cusor
				drawRectCursor(_g, ISO_RECT_DRAW_FULL, (m_bSelectedObjCollide ? ISO_RECT_DRAW_COLOR_COLLID : ISO_RECT_DRAW_COLOR_NO_COLLID));
			}
			break;
		default:
			break;
		} // END SWTICH
		
		//tutorial highlight BEGIN
		if(m_isTutorialEnableCursor)
		{
			DrawStandardSelectCursor( _g, m_nTutorialCursorX, m_nTutorialCursorY, (m_nTutorialCursorSize*f_RECT_CURSOR_MULTI), ISO_RECT_DRAW_FULL, ISO_RECT_DRAW_COLOR_TUTORIAL);
		}
		//tutorial highlight END
	}

	public void setRectCursorXYSize(int absSX, int absSY,int buildingSize)
	{
		m_nRectCursorX = absSX;
		m_nRectCursorY = absSY;
		m_nRectCursorSize = buildingSize * f_RECT_CURSOR_MULTI;
	}
	public void drawRectCursor(Graphics _g,int draw_flags, int color)
	{
		DrawStandardSelectCursor(_g, m_nRectCursorX, m_nRectCursorY, m_nRectCursorSize,draw_flags, color);
	}
	
	public static void DrawStandardSelectCursor( Graphics _g, int posX, int posY, int num_tiles , int draw_flags, int color)
	{
	
		int tempFarme = m_frame_counter/5;
		
		// pulsing extrusion: 1, 2, 1, 0
		int frame 				= (tempFarme % 4);
		if(frame > 1)
		{
			frame 				= 2 - frame;
		}
		frame +=1;
		if(color == ISO_RECT_DRAW_COLOR_NO_COLLID)
		{
			DrawIsoRectangle( _g, posX, posY, 0x0D8A0B ,num_tiles, frame-2, draw_flags );
			DrawIsoRectangle( _g, posX, posY, 0x2EA91A, num_tiles, frame-1, draw_flags );
			DrawIsoRectangle( _g, posX, posY, 0x3CC326,num_tiles, frame, draw_flags );
			DrawIsoRectangle( _g, posX, posY, 0x50E038, num_tiles, frame+1, draw_flags );
			DrawIsoRectangle( _g, posX, posY, 0xADFF9F,num_tiles, frame+2, draw_flags );
		}else if(color == ISO_RECT_DRAW_COLOR_COLLID)
		{
			DrawIsoRectangle( _g, posX, posY, 0xFF2222,num_tiles, frame-2, draw_flags );
			DrawIsoRectangle( _g, posX, posY, 0xFF2222,num_tiles, frame-1, draw_flags );
			DrawIsoRectangle( _g, posX, posY, 0xFF2222,num_tiles, frame, draw_flags );
			DrawIsoRectangle( _g, posX, posY, 0xFF2222,num_tiles, frame+1, draw_flags );
			DrawIsoRectangle( _g, posX, posY, 0xFF2222,num_tiles, frame+2, draw_flags );
		}else if(color ==ISO_RECT_DRAW_COLOR_TUTORIAL)
		{
			DrawIsoRectangle( _g, posX, posY, 0xFF9000,num_tiles, frame-2, draw_flags );
			DrawIsoRectangle( _g, posX, posY, 0xFFB04B,num_tiles, frame-1, draw_flags );
			DrawIsoRectangle( _g, posX, posY, 0xFFD156,num_tiles, frame, draw_flags );
			DrawIsoRectangle( _g, posX, posY, 0xFFEC8F,num_tiles, frame+1, draw_flags );
			DrawIsoRectangle( _g, posX, posY, 0xFFFFC5,num_tiles, frame+2, draw_flags );
		}
	}

	public static void DrawIsoRectangle( Graphics _g, int posX, int posY, int color,  int num_tiles, int extrude,int draw_flags )
	{
		int beginX, beginY, desc_x, desc_y;
		GLLib.SetColor(color);

		beginX = posX - (extrude << 1);
		beginY = posY;
		desc_x = ((num_tiles * 48) >> 1) + (extrude << 1);
		desc_y = ((num_tiles * 24) >> 1) + extrude;

		//draw zoom out
		if(Game.s_isZoomOut)
		{
			beginX = beginX/2 - Game.s_cameraX;
			beginY = beginY/2 - Game.s_cameraY;
			desc_x = desc_x/2;
			desc_y = desc_y/2;
		}else
		{
			beginX = beginX - Game.s_cameraX;
			beginY = beginY - Game.s_cameraY;
		}

		if((ISO_RECT_DRAW_UPPER&draw_flags) != 0)
		{
			// upper
			GLLib.DrawLine(_g, beginX-1, beginY, beginX + desc_x, beginY - desc_y);
			GLLib.DrawLine(_g, beginX + desc_x, beginY - desc_y, beginX + (desc_x << 1), beginY);
		}
		if((ISO_RECT_DRAW_LOWER&draw_flags) != 0)
		{
			// lower
			GLLib.DrawLine(_g, beginX-1, beginY, beginX + desc_x, beginY + desc_y);
			GLLib.DrawLine(_g, beginX + desc_x, beginY + desc_y, beginX + (desc_x << 1), beginY);
		}
	}
	
	int getSX2IsoX(int sX, int sY)		{ int _X = (sX + 1 - m_nIsoStartX) * 24; 	int _Y = (sY - m_nIsoStartY) * 48 ;	return (_X + _Y) / 2304; }
	int getSY2IsoY(int sX, int sY)		{ int _X = (sX + 1 - m_nIsoStartX) * 24; 	int _Y = (sY - m_nIsoStartY) * 48 ; int x = (_X + _Y) / 2304;		return (_Y - _X) / 2304;}
	//now this converson function return same value
	static int getIsoX2SnapIsoX(int isoX)	{return isoX;}
	static int getIsoY2SnapIsoY(int isoY)	{return isoY;}
	int getSX2SnapIsoX(int sX, int sY)
	{
		int isoX = getSX2IsoX(sX,sY);
		return getIsoX2SnapIsoX(isoX);
	}
	int getSY2SnapIsoY(int sX, int sY)
	{
		int isoY = getSY2IsoY(sX,sY);
		return getIsoY2SnapIsoY(isoY);
	}
	int getSX2SnapSX(int sX, int sY)
	{
		int x = getSX2SnapIsoX(sX,sY);
		int y = getSY2SnapIsoY(sX,sY);
		int returnSX = m_nIsoStartX + (x - y) * 48 - 48;
		int returnSY = m_nIsoStartY + (x + y) * 24 + 24;
		return returnSX;
	}
	int getSY2SnapSY(int sX, int sY)
	{
		int x = getSX2SnapIsoX(sX,sY);
		int y = getSY2SnapIsoY(sX,sY);
		int returnSX = m_nIsoStartX + (x - y) * 48 - 48;
		int returnSY = m_nIsoStartY + (x + y) * 24 + 24;
		return returnSY;
	}
	int getIsoX2SX(int isoX, int isoY)
	{
		int returnSX = m_nIsoStartX + (isoX - isoY) * 48 - 48;
		int returnSY = m_nIsoStartY + (isoX + isoY) * 24 + 24;
		return returnSX;
	}
	int getIsoY2SY(int isoX, int isoY)
	{
		int returnSX = m_nIsoStartX + (isoX - isoY) * 48 - 48;
		int returnSY = m_nIsoStartY + (isoX + isoY) * 24 + 24;
		return returnSY;
	}
	
	int getIsoX2SnapSX(int isoX, int isoY)
	{
		int snapIsoX = getIsoX2SnapIsoX(isoX);
		int snapIsoY = getIsoY2SnapIsoY(isoY);
		return getIsoX2SX(snapIsoX,snapIsoY);
	}
	int getIsoY2SnapSY(int isoX, int isoY)
	{
		int snapIsoX = getIsoX2SnapIsoX(isoX);
		int snapIsoY = getIsoY2SnapIsoY(isoY);
		return getIsoY2SY(snapIsoX,snapIsoY);
	}
	
	///////////////////////////////////////////////////////////////////////////////
	// dbgMap()
	public void dbgMap(Graphics g)
	{	
		if(m_nDbgMode!=0)
		{
			int isoWidth = 96;
			int isoHeight = 48;
			if(Game.s_isZoomOut)
			{
				isoWidth = isoWidth/2;
				isoHeight = isoHeight/2;
			}
			int halfIsoWidth = isoWidth >> 1;
			int halfIsoHeight = isoHeight >> 1;
			GLLib.SetColor( 0x00000000);
			int i = (GLLibPlayer.Tileset_GetLayerTileCountWidth(0) * 48);
			int i1 = (GLLibPlayer.Tileset_GetLayerTileCountHeight(0) * 24);
			int x2, y2, dX, dY;
	
			dX = isoWidth/2;
			dY = isoHeight/2;
			
			GLLib.SetColor( 0x00FF0000);
			int rectWidth=10;
			int i2 = rectWidth/2;
			int rectDrawAddX = halfIsoWidth -5;
			y2 = m_nIsoStartY - Game.s_cameraY + halfIsoHeight;
			x2 = m_nIsoStartX - Game.s_cameraX - halfIsoWidth;
			
			if(Game.s_isZoomOut)
			{
				y2 = y2/2;
				x2= x2/2;
			}

			int borderX = 10;
			int halfFontH = 7;
			int x;
			int y;
			int tempArrayVal;
			GLLib.SetColor( 0x00FF0000);// red color
			for (int i3 = 0; i3 < 66; i3++)
			{
				y = y2+i3*halfIsoHeight;
				x = x2-i3*halfIsoWidth;
				for (int j = 0; j < 66; j++)
				{
					if(x>-48 && x<800 && y>-25 && y<480)
					{
						GLLib.DrawLine( g, x, y, x + dX, y - dY);
						GLLib.DrawLine( g, x, y, x + dX, y + dY);
	
						{
							tempArrayVal = tileImageID[i3][j];
							switch ((tempArrayVal & 0x000000ff))
							{
							case 0x00:
								break;
							case 0x01:
								GLLib.SetColor( 0x00FF0000);
								GLLib.FillRect(x + rectDrawAddX, y - i2, rectWidth, rectWidth);
								break;
							case 0x02:
								GLLib.SetColor( 0x000000FF);
								GLLib.FillRect(x + rectDrawAddX, y - i2, rectWidth, rectWidth);
								break;
							case 0x03:
								// purple..
								GLLib.SetColor( 0xFF00FF);
								GLLib.FillRect(x + rectDrawAddX, y - i2, rectWidth, rectWidth);
								break;
							case 0x04:
								GLLib.SetColor( 0xFFFF);
								GLLib.FillRect(x + rectDrawAddX, y - i2, rectWidth, rectWidth);
								break;
							case 0x05:
								GLLib.SetColor( 0xFF00);
								GLLib.FillRect(x + rectDrawAddX, y - i2, rectWidth, rectWidth);
								break;
							case 0x06:
								GLLib.SetColor(0);
								GLLib.FillRect(x + rectDrawAddX, y - i2, rectWidth, rectWidth);
								break;
							case 0x07:
								GLLib.SetColor(0xFF0000);
								GLLib.FillRect(x + rectDrawAddX, y - i2, rectWidth, rectWidth);
								break;
							case 0x08:
								GLLib.SetColor(0);
								GLLib.FillRect(x + rectDrawAddX, y - i2-10, rectWidth, rectWidth);
								break;
							default:
								// gray...
								GLLib.SetColor( 0x888888);
								GLLib.FillRect(x + rectDrawAddX, y - i2, rectWidth, rectWidth);
							}
	
    						GLLib.SetColor( 0x00FFFFFF);
							switch (m_nDbgMode)
							{
								case 1:
									GLLib.DrawString("" + ((tempArrayVal>>16)&0xFFFF), x + borderX, y + halfFontH, 36);
									if(!Game.s_isZoomOut)
									{
										// center
										GLLib.DrawString("" + getSnapIsoMapIndex(Game.s_cameraX+x, Game.s_cameraY+y), x + halfIsoWidth, y - halfIsoHeight + halfFontH - 3, 17);
	
										GLLib.DrawString("," + (tempArrayVal >> 8 & 0x000000FF), x + halfIsoWidth, y + halfFontH, 33);
										
										GLLib.DrawString("," + (tempArrayVal & 0x000000FF), x + isoWidth - borderX, y + halfFontH, 40);
									}
									break;
								case 2:
									///draw snapIsoMapIndex
									GLLib.DrawString("" + (getSnapIsoMapIndex(Game.s_cameraX+x, Game.s_cameraY+y)), x + halfIsoWidth, y - halfIsoHeight + halfFontH - 3, 17);
									if(!Game.s_isZoomOut)
									{
										GLLib.DrawString("" + (Game.s_cameraX+x), x + borderX, y + halfFontH, 36);
										GLLib.DrawString("," + (Game.s_cameraY+y), x + isoWidth - borderX, y + halfFontH, 40);
									}
									break;
								case 3:
									///draw snapIsoXY
									GLLib.DrawString("" + (getSnapIsoMapIndex(Game.s_cameraX+x, Game.s_cameraY+y)), x + halfIsoWidth, y - halfIsoHeight + halfFontH - 3, 17);
									if(!Game.s_isZoomOut)
									{
										int isoX = getSX2IsoX(x+halfIsoWidth+Game.s_cameraX,
												y-halfIsoHeight+Game.s_cameraY+1);
										int isoY = getSY2IsoY(x+halfIsoWidth+Game.s_cameraX,
												y-halfIsoHeight+Game.s_cameraY+1);
										GLLib.DrawString("" + (isoX), x + borderX, y + halfFontH, 36);
										GLLib.DrawString("," + (isoY), x + isoWidth - borderX, y + halfFontH, 40);
									}
									break;
								default:
									break;
							}

						}
					}
					y += halfIsoHeight;
					x += halfIsoWidth;

					GLLib.SetColor( 0x00FF0000);
				}
			}
		}

	}	
	
	///////////////////////////////////////////////////////////////////////////////
	// getIsoMapIndex()
	int getIsoMapIndex(int screenABSX, int screenABSY)
	{
		int isoX = getSX2IsoX( screenABSX, screenABSY);
		int isoY = getSY2IsoY( screenABSX, screenABSY);
		if(isoX < 0 || isoY < 0 || isoX >= 66 || isoY >= 66)
		{
			return -1;
		}
		return isoY*66 + isoX;
	}
	
	int getSnapIsoMapIndex(int screenABSX, int screenABSY)
	{
		int snapX = getSX2SnapIsoX( screenABSX, screenABSY);
		int snapY = getSY2SnapIsoY( screenABSX, screenABSY);

		if(snapX < 0 || snapY < 0 || snapX >= 66 || snapY >= 66)
		{
			return -1;
		}
		return snapY*66 + snapX;
	}
	///////////////////////////////////////////////////////////////////////////////
	// getIsoMapData()
	int getIsoMapData(int screenABSX, int screenABSY)
	{
		int index = getSnapIsoMapIndex( screenABSX, screenABSY);
		if(index <0)
		{
			return -1;
		}							
		int value = (tileImageID[index/66][index%66]);
		if(value ==0)
		{
			value = -1;
		}
	  return value;
	}
	int getIsoMapData(int index)
	{
		if (0 <= index && index < 4356)
		{
			
			int value = (tileImageID[index/66][index%66]);
			if(value ==0)
			{
				value = -1;
			}
		  return value;
			
		}
		else
		{
			return -1;
		}
	}
	//use when you need to check coliision
	int getIsoMapDataReal(int index)
	{
		if (0 <= index && index < 4356)
		{
			
			int value = (tileImageID[index/66][index%66]);
		  return value;
			
		}
		else
		{
			return -1;
		}
	}
	// get type..
	int getIsoMapDataFlag(int screenABSX, int screenABSY)
	{
		 int iso_flag = getIsoMapData(screenABSX,screenABSY);
		 if ( iso_flag != -1 )
		 {
			 return ( iso_flag & 0x000000FF);
		 }
		 else
		 {
			 return -1;
		 }
		 
	}
	int getIsoMapDataFlag(int index)
	{
		 int iso_flag = getIsoMapData(index);
		 if ( iso_flag != -1 )
		 {
			 return ( iso_flag & 0x000000FF);
		 }
		 else
		 {
			 return -1;
		 }
		 
	}
	boolean getIsoMapDataFlagCollison(int index)
	{
		 int iso_flag = getIsoMapDataReal(index);
		 boolean returnVal = (iso_flag==-1 || (iso_flag & 0x000000FF)!=0)?true:false;
		 return returnVal;
	}
	// get pos.. in this value
	int getIsoMapDataPos(int screenABSX, int screenABSY)
	{
		 int iso_flag = getIsoMapData(screenABSX,screenABSY);
		 if ( iso_flag != -1 && iso_flag != 8)
		 {
			 return ((iso_flag >> 8) & 0x000000FF);
		 }
		 else
		 {
			 return -1;
		 }
		 
	}
	
	int getIsoMapDataPos(int index)
	{
		 int iso_flag = getIsoMapData(index);
		 if ( iso_flag != -1 && iso_flag != 8)
		 {
			 return ((iso_flag >> 8) & 0x000000FF);
		 }
		 else
		 {
			 return -1;
		 }
		 
	}

	//get the obj index that is on the map
	int getIsoMapDataObjIndex(int screenABSX, int screenABSY)
	{
		 int iso_flag = getIsoMapData(screenABSX,screenABSY);
		 if ( iso_flag != -1 && iso_flag != 8)
		 {
			 return ((iso_flag >> 16) & 0x0000FFFF);
		 }
		 else
		 {
			 return -1;
		 }
		 
	}
	int getIsoMapDataObjIndex(int index)
	{
		 int iso_flag = getIsoMapData(index);
		 if ( iso_flag != -1 && iso_flag != 8)
		 {
			 return ((iso_flag >> 16) & 0x0000FFFF);
		 }
		 else
		 {
			 return -1;
		 }
		 
	}
	
	boolean		IsItemClickable()
	{
		return  (m_nState == 0);
	}
	
	void printCacheInfo()
	{
		Structure str;
		for(int i =0;i<Game.k_MAX_STRUCTURES;i++)
		{
			str = s_structuresSpritePriority[i];
			if(str!=null)
			{
				int m_nSpriteID = str.m_nSpriteID;
				int cnt = m_pSpriteCnt[str.m_nSpriteID];
				short s = Game.s_npSptiteReferenceCnt[str.m_nSpriteID];
				boolean isCached = Game.isSpriteCached(str.m_nSpriteID);
				int objIndex = s_structuresSpritePriority[i].m_nObjArrayIndex;

				GLLib.Dbg("i:"+i+" objIndex:"+objIndex+" buildingID:"+str.m_nBuildingID+" "+cnt+" "+str.m_nObjPriorityIndex + " "+isCached);
			}
		}
	}
	
	public static final InputStream GetResourceAsStream( java.lang.Class clazz, String res)
	{
		return Utils.getResourceAsStream( res);
	}
}
