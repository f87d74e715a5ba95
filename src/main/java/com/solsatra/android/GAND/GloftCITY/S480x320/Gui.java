package com.solsatra.android.GAND.GloftCITY.S480x320;

import javax.microedition.lcdui.Graphics;
import android.util.Log;
import com.solsatra.android.wrapper.Utils;
import java.io.InputStream;

// A place to store GUI constants, a place to initialize and draw all these GUI things
public class Gui implements GUI_PARAM, IDefines {
    
    public static short[] category_item_num;

    public static int category_num;
    // 原始建筑数据
    public static short[][] org_building_id;
    public static short[][] gui_building_id;
    public static short[] category_item_start_index;
    
    /**
     * Indexed [layer][element][field]. Fields 0..4 are identifier, x, y, anchor and parameter
     * count, followed by the parameters.
     */
    //short[dataSize][numLayer][...]
    //------------------------------------------------------------------------------------------
    // Variables
    // GUI Data
    private static short[][][] s_GuiData = (short[][][]) null;
    public static GLLibPlayer[][] s_player = (GLLibPlayer[][]) null;
    private static short[] s_playerReferenceCnt = null;
    private static short[] s_playerCreatedCnt = null;
    private static String s_gui_packname = null;

    /**
     * Scratch rectangle (x, y, w, h) shared by the bar and menu clipping code; it is overwritten
     * on each use, so these draws are not reentrant.
     */
    //mainhud down menu info
    private static int[] rect = new int[4];
    /* ===================== Scroll ===================== */
    public static int scroll_type;
    public static int scroll_param;
    public static int scroll_cur_status;
    private static boolean is_dragged_pressing = false;
    private static boolean is_draw_title_text = true;
    // flag of touch exp bar in hud up
    public static boolean is_touched_hudup_exp = false;
    // status of down menu
    public static int[] mainhud_down_menu_status = new int[2];
    // moving values of down main menu
    public static int mainhud_down_menu_draw_y = 0, mainhud_down_menu_target_y = 0, mainhud_down_menu_param = 0;
    // current category shown in building frame
    public static int building_frame_category = 0;
    // start index of building frame
    private static int building_frame_category_item_start = 0;
    // value of horizontal moving
    private static int building_frame_itemmenu_move_x = 0;
    // current show info of subinfo
    public static int building_frame_subinfo_index = -1;
    // cash needed to unlock (for display)
    public static int building_frame_unlock_cash = 0;
    // the index of building waiting to be unlocked
    public static int building_frame_unlock_index = -1;
    // whether right touch item in item menu
    static boolean is_building_frame_item_highlight = false;
    // the index of which item is highlight in item menu
    private static int highlighted_building_frame_item_index = -1;
    // whether is buy mode or store mode in iteminfo(building info)
    public static boolean is_building_iteminfo_buy = true;
    // current show info of category/item index
    public static int building_iteminfo_category = -1, building_iteminfo_id = -1;
    // start index of friends
    private static int friend_list_friend_start = 0;
    // value of horizontal moving
    private static int friend_list_friendmenu_move_x = 0;
    // the index of which friend is visited in friend list
    public static int visit_friend_index = -1;
    // gift friend number
    private static int gift_friend_num = 0;
    // which friends are selected
    private static boolean gift_friend_select_info[] = new boolean[16];
    // for flash select friends text
    private static boolean is_gift_friend_text_flash = false;
    private static int gift_friend_text_frame = 0;
    // value of vertical moving
    private static int friend_message_messagemenu_move_y = 0;
    // item number in store frame
    private static int store_frame_item_num = 0;
    // index of selected item
    private static int store_frame_select_index = -1;
    // building id in store frame
    public static int store_frame_building_id[] = null;
    // last state of status(hud)
    public static int ingame_ui_last_state = -1;
    // index of curr touch btn in the list
    public static int ingame_ui_touch_index = -1;
    public static boolean is_ingame_ui_reset_myslot = false;
    // table of rect info for text
    public static short[] textrect_temp = new short[15];
    // table of rect info for text customed
    /**
     * Scratch copy of a layer row used when a value must be drawn with a different slot 8; the
     * source row is never modified. Rows longer than 15 shorts would overflow this buffer.
     */
    public static short[] textrect_custom_temp = new short[15];
    // table of image info for imageitem
    /**
	 * Scratch copies of element data, shared by every draw call. An element whose array is longer
	 * than its buffer cannot be copied into it.
	 */
    public static short[] imageitem_temp = new short[18];
    // table of image info for image
    // Scratch copy of an element, used to draw a text image with modified fields
    public static short[] textimage_temp = new short[25];
    // different type of purchase popup
    public static int s_purchase_popup_type = -1;
    // is frame showed in store?
    public static boolean is_show_store_frame = false;
    // for refresh gui if status change
    public static boolean s_is_refresh_gui = true;
    // for showing best deal
    public static boolean s_is_enable_best_deal = true;
    // must refresh layer data
    public static boolean s_must_refresh_gui = false;
    // whether bar animation is draw with alpha or not
    public static boolean s_isDrawAlpha = false;
    public static boolean is_getquesttext1 = false, is_getquesttext2 = false;
    // frame number and frame time of mainhud_down_bar animations
    public static int[] mainhud_down_bar_anim_frame = { 2, 1 };

    private static int[][] lock_gui_info = new int[15][2];
    // 锁定相关
    private static int lock_gui_status = 0;
    private static int lock_gui_layerID = -1, lock_gui_count = 0;

    // RMS 保存大小
    private static int k_BUILDINGUNLOCK_SAVE_SIZE = 300;
    private static byte[] buildingunlock_savefile = null;

    public static final int[] mainhud_up_move_x = { 2, 3, 5 };
    // category mapping for the UI
    public static int[] ui_category_index = { 5, 0, 1, 2, 3, 7, 6, 4 };
    public static final int[] s_itemX = { 354, 120, 20, 3, 3, 420, 315, 25, };
    public static final int[] s_itemY = { 7, 7, 7, 7, 7, 7, 7, 100, };
    public static final int[] s_collectionX = new int[4], s_collectionY = new int[4];

    public static int release_action_type;

    static boolean s_isAllClearLevelUp = false;
    
            public static int each_screen_maxinfo;
			public static int max_info_num = 0;
			public static boolean[] building_unlock_info;
			public static boolean posModified;
			public static boolean popup_is_alphaRect;
			public static boolean popup_is_captureScreen = false;
                        public static int popup_show_case;
		public static int per_line_info_num;
			public static int each_info_size;
                
			static boolean s_isGoalOn = false;
			//  goal panel  index
			static int s_questPanelIndex = 0 ;
			static int[] questPanelRectY = new int[5];
            static int curQuestPanel = -1;
			public static int[] DeltaXY = new int[2];
            static int s_unlockedBuildingCount = -1;
            static int[] s_unlockedBuildingSprites = {-1,-1,-1,-1,-1,-1};
			
           static int s_collectionStartIndex = 0;
	   static int s_collection_itemmenu_move_x = 0;
           /**
     * This is the collection whose reward is shown by the reward layer. It must be set before that
     * layer is drawn.
     */
           static int s_collectionRewardIndex = -1;
  
                static long s_goalActionTime = 0L;
                static long s_progressAnimTime = 0L;
                static short[] wrapTextInfo;
			
			//scroll
			public static int[] scroll_drawTime = new int[40];
			public static int[] scroll_updateTime = new int[40]; 
			/**
	 * All scroll arrays are parallel, indexed by slot 0..39; a null scroll_string marks a free
	 * slot.
	 */
			public static String[] scroll_string = new String[40]; 
			public static int[] scroll_offset = new int[40];
			public static int[] scroll_widht = new int[40];
			public static int[] string_widht = new int[40];
			public static int[] scroll_heigh = new int[40];
			public static int[] string_heigh = new int[40];
                        public static int[] scroll_suspend = new int[40];
			public static boolean[] scroll_is_single = new boolean[40];
			public static byte scrollCounter = 0 ;
			public static boolean isBtnText = false ;

    static int[] s_rect_temp = new int[4];
    static int GUISPRITES_ICON_SPACE = 15;
    static int GUISPRITES_ICON_BEGIN_INDEX = 46;
    /**
     * The icon range covers 15 indices starting at 46, so its end value is 61.
     */
    static int GUISPRITES_ICON_END_INDEX = GUISPRITES_ICON_SPACE + 46;
    // popup
    public static boolean popup_exist = false;
    public static int popup_type = 0;
    public static String popup_str = null;
    public static int popup_textId = -1;
    public static int[] touch_box = new int[4];
    public static int[] cur_scroll_info = new int[2];
    public static int scroll_moved_dist = 0;
    public static int[][] scroll_move_point = new int[2][2];

	/////////////////////////////
	//CITY BUILDINGS ELEMENT TEXTS
        public static short[][][] building_frame_item_subinfo_text = {
        //0 : CAT 0
        {
        {9,5,33,18,1,2,0,0,8206},
        {81,6,40,18,1,2,1,0,-1},
        {11,24,80,14,1,2,0,0,8205},
        {11,41,80,14,1,5,0,0,8207},
        },
		
	//1 : CAT 1
		{
        {9,5,23,18,1,2,0,0,8208},
        {70,6,61,18,1,2,1,0,-1},
		
        {9,29,36,18,1,2,0,0,8209},
        {70,29,61,18,1,2,1,0,-1},
		
        {9,53,27,18,1,2,0,0,8210},
        {80,53,41,18,1,2,1,0,-1},
		
		{11,72,80,14,1,2,0,0,8205},
        },
		
		//2 : CAT 2
		{
        {9,5,36,18,1,2,0,0,8212},
        {81,6,41,18,1,2,1,0,-1},
		
        {9,29,33,18,1,2,0,0,8211},
        {81,30,41,18,1,2,1,0,-1},
		
        {11,48,80,14,1,2,0,0,8205},
        },
		
		//3 : CAT 3
		{
        {9,5,35,18,1,2,0,0,8213},
        {79,5,43,18,1,2,1,0,-1},
		
        {9,29,33,18,1,2,0,0,8211},
        {81,30,41,18,1,2,1,0,-1},
		
        {11,48,80,14,1,2,0,0,8205},
        },
		
		//4 : CAT 4
		{
		
		{9,5,80,18,1,2,0,0,-1},
		},
		
		//5 : CAT 5
		{},
		
		//6 : CAT 6
		{
        {9,5,33,18,1,2,0,0,8211},
        {88,6,25,18,1,2,1,0,-1},
		
		{11,24,80,14,1,2,0,0,8205},
        },
		
		//7 : CAT 7
		{},
		
		//8 : CAT 8
		{
		
        {9,5,34,18,1,2,0,0,8215},
        {88,6,25,18,1,2,1,0,-1},
		
		{11,24,80,18,1,2,0,0,8216},
        {11,61,80,18,1,5,0,0,8223},
		},

		//9 : CAT 9
		{
		{25,88,97,15,1,5,1,0,8222},
		},
		
		//10
		{
		{9,5,64,18,1,5,0,0,-1},
        {6,39,64,11,1,3,0,0,8224},
		},

    };
	/////////////////////////////
	
	//FARM BASIC ELEMENT TEXTS
    public static short[] building_frame_farm_subinfo_text = {18, 2, 36, 11, 1, 2, 1, 1, -1};
	/////
	
	
	/////////////////////////////
	//CITY BUILDINGS ELEMENT IMAGES
    public static short[][][] building_frame_item_subinfo_image = {
    //0 : CAT 0
    {
    {51,7,22},
    },

	//1 : CAT 1
    {
    {54,7,21},
    
    {50,30,22},
    
    {53,54,23},
    },

    //2 : CAT 2
    {
    {53,7,23},
    
    {50,30,23},
    },

    //3 : CAT 3
    {
    {54,7,21},
    
    {50,30,23},
    },

    //4 : CAT 4
    {
    },

    //5 : CAT 5
    {
    },

    //6 : CAT 6
    {
    {53,9,25},
    },

    //7 : CAT 7
    {
    },

    //8 : CAT 8
    {
    {55,7,24},
    },

    };
	/////////////////////////////
	
	//x,y,frameid
	public static short[] building_frame_farm_subinfo_image = {11, 3, 22};
    /////

    public static void Set_Building_Frame_SubInfo() {
		    // category_num is only incremented here and never reset, so calling this a second time
		    // counts every category twice and sizes the arrays too large.
		    for (int ii = 0; ii < 8; ii++)
		    {
		    	if (StructureManager.getMaxCategorySubLen(ui_category_index[ii]) > 0)
		    		category_num++;
		    }
			if (category_num > 0)
			{
		    	
				// Each category holds at most 50 buildings, and a category with more would
				// overflow these rows.
				org_building_id = new short[category_num][50];
				gui_building_id = new short[category_num][50];
				
				category_item_num = new short[category_num];
				int cc = 0;
				for (int ii = 0; ii < 8; ii++)
				{
					int num = 	StructureManager.getMaxCategorySubLen(ui_category_index[ii]);
					// cc follows only non-empty categories in ui_category_index order, so GUI
					// category cc is not the same as structure category ii.
					if (num > 0 && cc < category_num)
					{
						short ii_index = 0;
						int im_i = 0;
						// collect the buildings of this category that pass both flags
						do {
							if (1 == StructureManager.getHouseValuse(ui_category_index[ii], im_i, 1)
									&& StructureManager.getHouseValuse(ui_category_index[ii], im_i, 0) == 1)
							{
								org_building_id[cc][ii_index] = (short)StructureManager.getHouseValuse(ui_category_index[ii], im_i, 4);
								gui_building_id[cc][ii_index] = (short)StructureManager.getHouseValuse(ui_category_index[ii], im_i, 5);
								ii_index++;
							}
							im_i++;
						}while (ii_index < num);
						
						category_item_num[cc] = ii_index;
						cc++;
					}
				}
				
				category_item_start_index = new short[category_num];
				
				short tmp = 0;
				// These are prefix sums of item counts. Example: counts {3, 5, 2} give starts {0,
				// 3, 8}.
				for (int ii = 0; ii < category_num; ii++)
				{
					if (ii == 0)
					{
						category_item_start_index[ii] = 0;
					}
					else
					{
						category_item_start_index[ii] = tmp;
					}
					
					tmp += category_item_num[ii];
				}
			}
		    
		    // Sized to k_BUILDINGUNLOCK_SAVE_SIZE (300), independent of how many buildings were
		    // counted above.
		    building_unlock_info = new boolean[k_BUILDINGUNLOCK_SAVE_SIZE];
}
	
    /**
     * Clears only the down-menu status, the category selection and the quest panel state. Other
     * GUI state keeps its values.
     */
    public static void Reset() {
        mainhud_down_menu_status[0] = mainhud_down_menu_status[1] = 0;
        building_frame_category = 0;
	s_isGoalOn = false;
	s_questPanelIndex = 0;
    }

    /**
     * Allocates the layer and sprite-player tables. Each sprite slot gets 20 player entries, a
     * reference count of 0 and a created count of 1. Layers are read from the pack only when
     * load_data is true.
     */
    public static void Init(String packname, int max_gui_data, int max_gui_sprites, boolean load_data) {
        int i;

        s_GuiData = new short[max_gui_data][][];
        s_player = new GLLibPlayer[max_gui_sprites][];
        s_playerReferenceCnt = new short[max_gui_sprites];
        s_playerCreatedCnt = new short[max_gui_sprites];

        s_gui_packname = packname;

        for (i = 0; i < max_gui_sprites; i++) {
            s_player[i] = new GLLibPlayer[20];
            s_playerReferenceCnt[i] = 0;
            s_playerCreatedCnt[i] = 1;
            for (int o = 0; o < 20; o++) {
                s_player[i][o] = null;
            }
        }

        if (true == load_data) {
            Game.OpenPack(s_gui_packname);
            for (i = 0; i < max_gui_data; i++) {
                Gui.LoadLayer_Data(i, false, false, 0);
            }
            
            // Positions are authored for a 480x320 screen and shifted by the size difference.
            // posModified keeps this from running twice, because each shift adds to the stored
            // coordinates. Every layer listed here must already be loaded, which is why this block
            // sits inside load_data.
            if (!posModified) {
                // adjust element positions to the screen size
                if (GLLibConfig.screenWidth > 480)
                    GUI_SetElementPos(1, 18, (short) (GLLibConfig.screenWidth - 40), (short) 3);
                // Layer 6 keeps its x and only moves down. Layer 2 moves both right and down.
                GUI_MoveLayerToBottomLeft(6);
                GUI_MoveLayerToBottomRight(2);
                GUI_CenterThisLayer(18);
                GUI_CenterThisLayer(17);
                GUI_CenterThisLayer(16);
                GUI_CenterThisLayer(7);
                GUI_CenterThisLayer(10);
                GUI_CenterThisLayer(14);
                GUI_CenterThisLayer(15);
                GUI_CenterThisLayer(38);
                GUI_CenterThisLayer(46);
                GUI_CenterThisLayer(32);
                GUI_CenterThisLayer(47);
                GUI_CenterThisLayer(35);
                GUI_CenterThisLayer(34);
                GUI_CenterThisLayer(48);
                GUI_CenterThisLayer(45);
                GUI_CenterThisLayer(41);
                GUI_CenterThisLayer(25);
                GUI_CenterThisLayer(24);
                GUI_CenterThisLayer(27);
                GUI_CenterThisLayer(26);
                GUI_CenterThisLayer(29);
                GUI_CenterThisLayer(28);
                GUI_CenterThisLayer(31);
                GUI_CenterThisLayer(30);
                GUI_CenterThisLayer(23);
                GUI_CenterThisLayer(22);
                GUI_CenterThisLayer(21);
                GUI_CenterThisLayer(39);
                GUI_CenterThisLayer(37);
                GUI_CenterThisLayer(36);
                GUI_CenterThisLayer(42);
                GUI_CenterThisLayer(44);
                GUI_CenterThisLayer(13);
                GUI_CenterThisLayer(12);
                GUI_CenterThisLayer(11);
                GUI_CenterThisLayer(9);
                GUI_CenterThisLayer(8);
                GUI_CenterThisLayer(5);
                GUI_CenterThisLayer(4);
                GUI_CenterThisLayer(0);
                GUI_CenterThisLayer(33);
                GUI_CenterThisLayer(19);
                GUI_CenterThisLayer(20);

                posModified = true;

                // hide these elements
                s_GuiData[47][4][0] = -1;
                s_GuiData[1][24][0] = -1;
                s_GuiData[1][23][0] = -1;
                GUI_CenterThisLayer(40);
            }
        }
    }

    public static void LoadLayer_Data(int layerID, boolean open_pack, boolean load_sprite, int cacheType) {
        int counter = 0, linkID, count, theOffset = 0, i = 0;

        // Reloading a layer clears its old data first, so calling this twice for the same layer
        // does not mix old and new elements.
        if (s_GuiData[layerID] != null) {
            // release existing layer data first
            Gui.ResetLayer_Data(layerID, false);
        }
        // The pack stays open only when this call opened it, and Init opens it once and loads
        // every layer with open_pack false.
        if (true == open_pack) {
            Game.OpenPack(s_gui_packname);
        }

        byte[] pack = GLLib.Pack_ReadData(layerID);

        // count elements: 6 header bytes, a parameter count byte, then 2 bytes per parameter
        while (theOffset < pack.length) {
            theOffset += 6;
            // theOffset already points at the count byte here, so it skips that byte plus count*2
            // bytes. A truncated pack can make this read past the array end.
            theOffset += 1 + ((pack[theOffset] & 0xFF) << 1);
            counter++;
        }

        theOffset = 0;
        // Only the outer array is sized here; each element's row is allocated by LoadCommonParams
        // with length numParams + 5.
        s_GuiData[layerID] = new short[counter][];

        for (i = 0; i < counter; i++) {
            theOffset = LoadCommonParams(pack, theOffset, layerID, i);
            // Parameters are stored from index 5 onward, after identifier, x, y, anchor and count
            // at indices 0..4.
            count = s_GuiData[layerID][i][4];

            for (int j = 0; j < count; j++) {
                s_GuiData[layerID][i][j + 5] = GLLib.Mem_GetShort(pack, theOffset);
                theOffset += 2;
            }
            
            if( layerID != 1 )
            {
                // Elements with identifier 27 in layer 37 carry a slot index in row index 16.
                // Slots 0..3 record a position offset by (15, 10) into s_collectionX/Y, and other
                // values are ignored. Row index 16 requires the element to have at least 12
                // parameters.
                if( layerID == 37  &&  s_GuiData[layerID][i][0] == 27 )
                {
                    linkID = s_GuiData[layerID][i][16];
                    if( linkID >= 0  &&  linkID < 4 )
                    {
                        s_collectionX[ linkID ] = s_GuiData[ layerID ][ i ][ 1 ] + 15;
                        s_collectionY[ linkID ] = s_GuiData[ layerID ][ i ][ 2 ] + 10;
                    }
                }
            }
        }

        if (true == open_pack) {
            Game.ClosePack();
        }

        if (true == load_sprite) {
            LoadLayer_Sprites(layerID, cacheType);
        }
    }    
    
    /**
     * A negative coordinate means "leave unchanged", so this cannot place an element at a negative
     * position.
     */
    public static void GUI_SetElementPos(int layerID, int elementID, short x, short y) {
        // check position to modify
        if (x >= 0) {
            s_GuiData[layerID][elementID][1] = x;
        }
        if (y >= 0) {
            s_GuiData[layerID][elementID][2] = y;
        }
    }    

    // move layer to bottom right
    public static void GUI_MoveLayerToBottomRight(int layer) {
        for (int i = 0; i < s_GuiData[layer].length; i++) {
            s_GuiData[layer][i][1] += GLLibConfig.screenWidth - 480;
            s_GuiData[layer][i][2] += GLLibConfig.screenHeight - 320 - 1;
        }
    }

    // move layer to bottom left
    public static void GUI_MoveLayerToBottomLeft(int layer) {
        for (int i = 0; i < s_GuiData[layer].length; i++) {
            // The x assignment leaves the value unchanged, so only y moves.
            s_GuiData[layer][i][1] = (short) s_GuiData[layer][i][1];
            s_GuiData[layer][i][2] += GLLibConfig.screenHeight - 320 - 1;
        }
    }

    /**
     * Adds half the size difference. Example: 800x480 shifts by (160, 80). Odd differences round
     * toward zero.
     */
    public static void GUI_CenterThisLayer(int layer) {
        for (int i = 0; i < s_GuiData[layer].length; i++) {
            s_GuiData[layer][i][1] += (GLLibConfig.screenWidth - 480) / 2;
            s_GuiData[layer][i][2] += (GLLibConfig.screenHeight - 320) / 2;
        }
    }
    
    static int s_quest_building_cat = -1;
    
    /**
     * Reads one element header starting at offset, allocates its row and fills indices 0..4. It
     * returns the offset of the first parameter, and the caller reads the parameters. With a null
     * buffer nothing is read and offset is returned unchanged.
     */
    private static int LoadCommonParams(byte[] buffer, int offset, int layerID, int element_index) {
        int posY;
        int posX;
        int identifier;
        int numParams;
        int anchor;

        if (buffer != null) {
            if (s_GuiData[layerID][element_index] != null) {
                s_GuiData[layerID][element_index] = null;
            }

            identifier = (int) (GLLib.Mem_GetByte(buffer, offset) & 0xFF);
            offset++;
            posX = (int) GLLib.Mem_GetShort(buffer, offset);
            offset += 2;
            posY = (int) GLLib.Mem_GetShort(buffer, offset);
            offset += 2;
            // The anchor byte is sign-extended, unlike the identifier and the count, which are
            // masked to 0..255.
            anchor = (int) (GLLib.Mem_GetByte(buffer, offset));
            offset++;
            numParams = (int) (buffer[offset++] & 0xFF);

            // parameters + 5 common
            s_GuiData[layerID][element_index] = new short[numParams + 5];
            s_GuiData[layerID][element_index][0] = (short) identifier;
            s_GuiData[layerID][element_index][1] = (short) posX;
            s_GuiData[layerID][element_index][2] = (short) posY;
            s_GuiData[layerID][element_index][3] = (short) anchor;
            s_GuiData[layerID][element_index][4] = (short) numParams;			
        }

        return offset;
    }
    
    static {
        Gui.s_GuiData = null;
        Gui.s_player = null;
        Gui.s_playerReferenceCnt = null;
        Gui.s_playerCreatedCnt = null;
        Gui.s_is_refresh_gui = true;
        Gui.s_must_refresh_gui = false;
        Gui.s_isDrawAlpha = false;
        Gui.lock_gui_status = 0;
        Gui.lock_gui_layerID = -1;
        Gui.lock_gui_count = 0;
    }
    
    /**
     * Loads the sprite players needed by one GUI layer and returns true once every element has
     * been handled. If the layer has no data, the method reports it as fully loaded at once.
     */
    public static boolean LoadLayer_Sprites(final int layerID, final int status, final int index_current) {
        boolean isFullyLoad = false;
        if (Gui.s_GuiData[layerID] != null) {
            int i = (index_current == -1) ? 0 : index_current;
            int count = 0;
            GLLib.Gc();
            while (i < Gui.s_GuiData[layerID].length) {
                switch (Gui.s_GuiData[layerID][i][0]) {
                    case 27: {
                        // Only templates below 46 get GUI players here. Elements with a higher
                        // template are skipped without touching any counters.
                        if (Gui.s_GuiData[layerID][i][5] < 46) {
                            // A negative column 8 means a shared, non-animated sprite. Every such
                            // element uses slot 0 of its template, and column 6 records that slot
                            // so ResetLayer_Sprites frees the same one.
                            if (Gui.s_GuiData[layerID][i][8] < 0) {
                                Gui.s_GuiData[layerID][i][6] = 0;
                                if (Gui.s_player[(int)Gui.s_GuiData[layerID][i][5]][0] == null) {
                                    Gui.s_player[(int)Gui.s_GuiData[layerID][i][5]][0] = Game.loadSpritePlayerUseTemplateID((int)Gui.s_GuiData[layerID][i][0], (int)Gui.s_GuiData[layerID][i][5], status);
                                    ++count;
                                }
                            }
                            else if (Gui.s_playerCreatedCnt[(int)Gui.s_GuiData[layerID][i][5]] < 20) {
                                // each animated element gets its own player slot
                                Gui.s_GuiData[layerID][i][6] = Gui.s_playerCreatedCnt[(int)Gui.s_GuiData[layerID][i][5]]++;
                                if (Gui.s_player[(int)Gui.s_GuiData[layerID][i][5]][(int)Gui.s_GuiData[layerID][i][6]] == null) {
                                    Gui.s_player[(int)Gui.s_GuiData[layerID][i][5]][(int)Gui.s_GuiData[layerID][i][6]] = Game.loadSpritePlayerUseTemplateID((int)Gui.s_GuiData[layerID][i][0], (int)Gui.s_GuiData[layerID][i][5], status);
                                    // The animation from column 8 is started only when column 7 is
                                    // negative. Otherwise the player is created without an
                                    // animation set.
                                    if (Gui.s_GuiData[layerID][i][7] < 0) {
                                        Gui.s_player[(int)Gui.s_GuiData[layerID][i][5]][(int)Gui.s_GuiData[layerID][i][6]].SetAnim((int)Gui.s_GuiData[layerID][i][8], -1);
                                    }
                                    ++count;
                                }
                            }
                            else {
                                GLLib.Dbg("s_playerCreatedCnt[" + Gui.s_GuiData[layerID][i][5] + "] is over MAX_PLAYER_EACH_SPRITE(" + 20);
                            }
                            // The reference count goes up for every element of a loaded template,
                            // even when the player already existed or the slot limit was hit.
                            // ResetLayer_Sprites decrements it once per element to keep the two in
                            // balance.
                            ++Gui.s_playerReferenceCnt[(int)Gui.s_GuiData[layerID][i][5]];
                            break;
                        }
                        break;
                    }
                    case 28: {
                        if (Gui.s_GuiData[layerID][i][5] < 46) {
                            if (Gui.s_GuiData[layerID][i][8] < 0) {
                                Gui.s_GuiData[layerID][i][6] = 0;
                                if (Gui.s_player[(int)Gui.s_GuiData[layerID][i][5]][0] == null) {
                                    // Type 28 elements reuse the type 27 template loader, so
                                    // buttons and image items share the same sprite players.
                                    Gui.s_player[(int)Gui.s_GuiData[layerID][i][5]][0] = Game.loadSpritePlayerUseTemplateID(27, (int)Gui.s_GuiData[layerID][i][5], status);
                                    ++count;
                                }
                            }
                            else if (Gui.s_playerCreatedCnt[(int)Gui.s_GuiData[layerID][i][5]] < 20) {
                                Gui.s_GuiData[layerID][i][6] = Gui.s_playerCreatedCnt[(int)Gui.s_GuiData[layerID][i][5]]++;
                                if (Gui.s_player[(int)Gui.s_GuiData[layerID][i][5]][(int)Gui.s_GuiData[layerID][i][6]] == null) {
                                    Gui.s_player[(int)Gui.s_GuiData[layerID][i][5]][(int)Gui.s_GuiData[layerID][i][6]] = Game.loadSpritePlayerUseTemplateID(27, (int)Gui.s_GuiData[layerID][i][5], status);
                                    if (Gui.s_GuiData[layerID][i][7] < 0) {
                                        Gui.s_player[(int)Gui.s_GuiData[layerID][i][5]][(int)Gui.s_GuiData[layerID][i][6]].SetAnim((int)Gui.s_GuiData[layerID][i][8], -1);
                                    }
                                    ++count;
                                }
                            }
                            else {
                                GLLib.Dbg("s_playerCreatedCnt[" + Gui.s_GuiData[layerID][i][5] + "] is over MAX_PLAYER_EACH_SPRITE(" + 20);
                            }
                            ++Gui.s_playerReferenceCnt[(int)Gui.s_GuiData[layerID][i][5]];
                            break;
                        }
                        break;
                    }
                }
                // incremental loading: stop after one sprite and remember where to resume
                if (index_current != -1 && count >= 1) {
                    Game.s_guiLoadingLayerStep = i + 1;
                    break;
                }
                ++i;
            }
            // Only reaching the end of the element list counts as fully loaded. The resume step is
            // then reset to 0 so the next layer starts from its first element.
            if (i == Gui.s_GuiData[layerID].length) {
                Game.s_guiLoadingLayerStep = 0;
                isFullyLoad = true;
            }
        }
        else {
            isFullyLoad = true;
        }
        return isFullyLoad;
    }
    
    /**
     * Loads the whole layer in one call, with no incremental stepping.
     */
    public static boolean LoadLayer_Sprites(final int layerID, final int status) {
        return LoadLayer_Sprites(layerID, status, -1);
    }
    
    /**
     * Returns the shared slot 0 player for a template in the range 0 to 171, creating it on first
     * use, and returns null outside that range. The reference count rises only when the player is
     * created, so each creation should be paired with one Reset_GuiSprite call.
     */
    public static GLLibPlayer Load_GuiSprite(final int templateID, final int status) {
        if (templateID >= 0 && templateID < 172) {
            if (Gui.s_player[templateID][0] == null) {
                Gui.s_player[templateID][0] = Game.loadSpritePlayerUseTemplateID(27, templateID, status);
                ++Gui.s_playerReferenceCnt[templateID];
            }
            return Gui.s_player[templateID][0];
        }
        return null;
    }
    
    /**
     * Optionally releases the layer's sprites first, which must happen before the data is cleared.
     * ResetLayer_Sprites reads columns 5, 6 and 8 of each element to find the players to free.
     */
    public static void ResetLayer_Data(final int layerID, final boolean is_release_sprite) {
        if (true == is_release_sprite) {
            ResetLayer_Sprites(layerID);
        }
        int i = 0;
        while (i < Gui.s_GuiData[layerID].length) {
            if (Gui.s_GuiData[layerID][i] != null) {
                Gui.s_GuiData[layerID][i] = null;
            }
            Gui.s_GuiData[layerID][i] = null;
            ++i;
        }
        Gui.s_GuiData[layerID] = null;
    }
    
    public static void ResetLayer_Sprites(final int layerID) {
        // Sprites are released only for layers 0, 20, 49 and 23 to 31. On any other layer the
        // players and counters are left as they are.
        if (Gui.s_GuiData[layerID] != null && (layerID == 0 || layerID == 49 || layerID == 20 || (layerID >= 23 && layerID <= 31))) {
            for (int i = 0; i < Gui.s_GuiData[layerID].length; ++i) {
                switch (Gui.s_GuiData[layerID][i][0]) {
                    case 27:
                    case 28: {
                        if (Gui.s_GuiData[layerID][i][5] < 46 && Gui.s_player[(int)Gui.s_GuiData[layerID][i][5]][(int)Gui.s_GuiData[layerID][i][6]] != null) {
                            // An animated element owns its own slot. That slot is deleted and the
                            // created count is lowered so LoadLayer_Sprites can hand the slot out
                            // again.
                            if (Gui.s_GuiData[layerID][i][8] >= 0) {
                                Game.deletePlayer(Gui.s_player[(int)Gui.s_GuiData[layerID][i][5]][(int)Gui.s_GuiData[layerID][i][6]]);
                                Gui.s_player[(int)Gui.s_GuiData[layerID][i][5]][(int)Gui.s_GuiData[layerID][i][6]] = null;
                                --Gui.s_playerCreatedCnt[(int)Gui.s_GuiData[layerID][i][5]];
                            }
                            --Gui.s_playerReferenceCnt[(int)Gui.s_GuiData[layerID][i][5]];
                            // The shared slot 0 player is deleted only after the last reference to
                            // its template is gone.
                            if (Gui.s_playerReferenceCnt[(int)Gui.s_GuiData[layerID][i][5]] > 0) {
                                break;
                            }
                            Game.deletePlayer(Gui.s_player[(int)Gui.s_GuiData[layerID][i][5]][0]);
                            Gui.s_player[(int)Gui.s_GuiData[layerID][i][5]][0] = null;
                            break;
                        }
                        break;
                    }
                }
            }
            GLLib.Gc();
        }
    }
    
    /**
     * The counterpart of Load_GuiSprite. It frees slot 0 once the template's reference count drops
     * to 0 or below.
     */
    public static void Reset_GuiSprite(final int templateID) {
        if (templateID >= 0 && templateID < 172 && Gui.s_player[templateID][0] != null) {
            --Gui.s_playerReferenceCnt[templateID];
            if (Gui.s_playerReferenceCnt[templateID] <= 0) {
                Game.deletePlayer(Gui.s_player[templateID][0]);
                Gui.s_player[templateID][0] = null;
            }
        }
    }
    
    /**
     * A status of 0 is ignored here. Set_Unlock_Gui is the only way to clear the lock.
     */
    public static void Set_Lock_Gui(final int status, final int lockLayerID) {
        if (status != 0) {
            Gui.lock_gui_status = status;
            Gui.lock_gui_layerID = lockLayerID;
            Gui.lock_gui_count = 0;
        }
    }
    
    public static void Set_Lock_Info(final int typeID, final int index) {
        // Up to 15 entries are recorded per lock, and any further calls are dropped. Recording
        // happens only while a lock is active.
        if (Gui.lock_gui_status != 0 && Gui.lock_gui_count < 15) {
            Gui.lock_gui_info[Gui.lock_gui_count][0] = typeID;
            Gui.lock_gui_info[Gui.lock_gui_count][1] = index;
            ++Gui.lock_gui_count;
        }
    }
    
    public static void Set_Unlock_Gui() {
        Gui.lock_gui_status = 0;
        Gui.lock_gui_layerID = -1;
        Gui.lock_gui_count = 0;
    }
    
    public static void DrawLayer(final Graphics g, final int layerID, final int offX, final int offY) {
        if (Gui.s_GuiData[layerID] == null) {
            return;
        }
        // Switching to a different layer forces a redraw and rebuilds the menu. Redrawing the same
        // layer keeps the current menu and selection.
        if (Game.s_CurrentLayerID != layerID) {
            Gui.s_is_refresh_gui = true;
            Game.s_CurrentLayerID = layerID;
            // rebuild the selectable menu items of the newly shown layer
            if (Game.s_stateCurrent != 28 || Game.s_menuCurrent.length != 2) {
                // This array is sized to the full element count and indexed by element position,
                // so unselected elements leave null gaps. The second pass below packs the non-null
                // entries into s_menuCurrent in their original order.
                final short[][] temp_menu_Current = new short[Gui.s_GuiData[layerID].length][];
                int menu_num = 0;
                try {
                    for (int i = 0; i < Gui.s_GuiData[layerID].length; ++i) {
                        // An element becomes selectable only when its column 10 is 1 and its type,
                        // template and column 7 match one of three fixed combinations. The third
                        // combination is accepted only while popup_type is 2 or the current state
                        // is 28.
                        if (Gui.s_GuiData[layerID][i][10] == 1 && ((Gui.s_GuiData[layerID][i][0] == 27 && Gui.s_GuiData[layerID][i][5] == 40 && Gui.s_GuiData[layerID][i][7] == 11) || (Gui.s_GuiData[layerID][i][0] == 28 && Gui.s_GuiData[layerID][i][5] == 41 && Gui.s_GuiData[layerID][i][7] != 5 && Gui.s_GuiData[layerID][i][7] != 6 && Gui.s_GuiData[layerID][i][7] != 15) || (Gui.s_GuiData[layerID][i][0] == 28 && Gui.s_GuiData[layerID][i][5] == 38 && Gui.s_GuiData[layerID][i][7] != 4 && (2 == Gui.popup_type || Game.s_stateCurrent == 28)))) {
                            // In state 28, elements whose column 24 holds either of these two
                            // values are left out of the menu.
                            if (Game.s_stateCurrent != 28 || (Gui.s_GuiData[layerID][i][24] != 14341 && Gui.s_GuiData[layerID][i][24] != 14352)) {
                                temp_menu_Current[i] = Gui.s_GuiData[layerID][i];
                                ++menu_num;
                            }
                        }
                    }
                }
                catch (Exception ex) {}
                Game.s_menuCurrent = new short[menu_num][];
                if (menu_num != 0) {
                    int index = 0;
                    for (int j = 0; j < temp_menu_Current.length; ++j) {
                        if (temp_menu_Current[j] != null) {
                            if (layerID == 34) {
                                try {
                                    final short indirect = temp_menu_Current[j][16];
                                    // On layer 34, an item whose column 16 is 0, 1 or 2 is placed
                                    // only when that slot exists or when no slot exists at all.
                                    // Other values of column 16 are always placed. The index
                                    // advances in both cases.
                                    if ((indirect != 0 && indirect != 1 && indirect != 2) || Game.s_slot_exist[indirect] || !Is_Exist_AnySlot()) {
                                        Game.s_menuCurrent[index] = temp_menu_Current[j];
                                    }
                                    ++index;
                                }
                                catch (Exception ex2) {}
                            }
                            else {
                                Game.s_menuCurrent[index] = temp_menu_Current[j];
                                ++index;
                            }
                        }
                    }
                }
                Game.menu_NumItems = Game.s_menuCurrent.length;
                // The selection is cleared only when no popup is open, so a popup keeps the item
                // it had selected.
                if (!Gui.popup_exist) {
                    Game.s_menuSelection = -1;
                }
            }
        }
        // A translucent full-screen overlay is drawn over the scene, except on the HUD and
        // tutorial layers. In state 30, s_isDrawAlpha lets it be drawn only once, so the layers do
        // not darken further on each refresh.
        if (layerID != 1 && layerID != 2 && layerID != 6 && layerID != 19 && layerID != 20 && Gui.s_is_refresh_gui && (Game.s_stateCurrent == 28 || (Game.s_stateCurrent == 30 && !Gui.s_isDrawAlpha))) {
            Gui.s_isDrawAlpha = true;
            GLLib.AlphaRect_SetColor(1999844147);
            GLLib.AlphaRect_Draw(g, 0, 0, GLLibConfig.screenWidth, GLLibConfig.screenHeight);
        }
        switch (layerID) {
            case 0:
            case 52: {
                DrawLayer_Title(g, layerID, offX, offY, Gui.s_GuiData[layerID]);
                break;
            }
            case 1: {
                DrawLayer_Mainhud_Up(g, layerID, offX, offY, Gui.s_GuiData[layerID]);
                break;
            }
            case 2: {
                DrawLayer_Mainhud_Down(g, layerID, offX, offY, Gui.s_GuiData[layerID]);
                break;
            }
            case 3: {
                DrawLayer_Friend_Hud_Down(g, layerID, offX, offY, Gui.s_GuiData[layerID]);
                break;
            }
            case 4: {
                DrawLayer_Building_Inner_Menu(g, layerID, offX, offY, Gui.s_GuiData[layerID]);
                break;
            }
            case 5: {
                DrawLayer_Friend_Help_Menu(g, layerID, offX, offY, Gui.s_GuiData[layerID]);
                break;
            }
            case 6: {
                DrawLayer_Mainhud_Left(g, layerID, offX, offY, Gui.s_GuiData[layerID]);
                break;
            }
            case 7: {
                DrawLayer_Building_Frame(g, layerID, offX, offY, Gui.s_GuiData[layerID]);
                break;
            }
            case 8: {
                DrawLayer_Building_ItemInfo(g, layerID, offX, offY, Gui.s_GuiData[layerID]);
                break;
            }
            case 9: {
                DrawLayer_Expand_Frame(g, layerID, offX, offY, Gui.s_GuiData[layerID]);
                break;
            }
            case 10: {
                DrawLayer_Friend_List(g, layerID, offX, offY, Gui.s_GuiData[layerID]);
                break;
            }
            case 11: {
                DrawLayer_Gift_List(g, layerID, offX, offY, Gui.s_GuiData[layerID]);
                break;
            }
            case 12: {
                DrawLayer_Gift_Friend(g, layerID, offX, offY, Gui.s_GuiData[layerID]);
                break;
            }
            case 13: {
                DrawLayer_Friend_Message(g, layerID, offX, offY, Gui.s_GuiData[layerID]);
                break;
            }
            case 14: {
                DrawLayer_Store_Popup(g, layerID, offX, offY, Gui.s_GuiData[layerID]);
                break;
            }
            case 15: {
                DrawLayer_Store_Frame(g, layerID, offX, offY, Gui.s_GuiData[layerID]);
                break;
            }
            case 16:
            case 17:
            case 18: {
                DrawLayer_Quest(g, layerID, offX, offY, Gui.s_GuiData[layerID]);
                break;
            }
            case 19: {
                DrawLayer_Tutorial_Start(g, layerID, offX, offY, Gui.s_GuiData[layerID]);
                break;
            }
            case 20: {
                DrawLayer_Tutorial_Progress(g, layerID, offX, offY, Gui.s_GuiData[layerID]);
                break;
            }
            case 21: {
                DrawLayer_LevelUp(g, layerID, offX, offY, Gui.s_GuiData[layerID]);
                break;
            }
            case 22: {
                DrawLayer_Minigame_End(g, layerID, offX, offY, Gui.s_GuiData[layerID]);
                break;
            }
            case 23: {
                DrawLayer_Minigame_Matching(g, layerID, offX, offY, Gui.s_GuiData[layerID]);
                break;
            }
            case 24: {
                DrawLayer_Minigame_Fishing_BG(g, layerID, offX, offY, Gui.s_GuiData[layerID]);
                break;
            }
            case 25: {
                DrawLayer_Minigame_Fishing_FG(g, layerID, offX, offY, Gui.s_GuiData[layerID]);
                break;
            }
            case 26: {
                DrawLayer_Minigame_Soccer_BG(g, layerID, offX, offY, Gui.s_GuiData[layerID]);
                break;
            }
            case 27: {
                DrawLayer_Minigame_Soccer_FG(g, layerID, offX, offY, Gui.s_GuiData[layerID]);
                break;
            }
            case 28: {
                DrawLayer_Minigame_Music_BG(g, layerID, offX, offY, Gui.s_GuiData[layerID]);
                break;
            }
            case 29: {
                DrawLayer_Minigame_Music_FG(g, layerID, offX, offY, Gui.s_GuiData[layerID]);
                break;
            }
            case 30: {
                DrawLayer_Minigame_Mole_BG(g, layerID, offX, offY, Gui.s_GuiData[layerID]);
                break;
            }
            case 31: {
                DrawLayer_Minigame_Mole_FG(g, layerID, offX, offY, Gui.s_GuiData[layerID]);
                break;
            }
            case 32: {
                DrawLayer_Ingame_UI(g, layerID, offX, offY, Gui.s_GuiData[layerID]);
                break;
            }
            case 33: {
                DrawLayer_Ingame_UI_LoadData(g, layerID, offX, offY, Gui.s_GuiData[layerID]);
                break;
            }
            case 34: {
                DrawLayer_Ingame_UI_ResetData(g, layerID, offX, offY, Gui.s_GuiData[layerID]);
                break;
            }
            case 35: {
                DrawLayer_Ingame_UI_Options(g, layerID, offX, offY, Gui.s_GuiData[layerID]);
                break;
            }
            case 36: {
                DrawLayer_Common_Popup(g, layerID, offX, offY, Gui.s_GuiData[layerID]);
                break;
            }
            case 37: {
                DrawLayer_Collection_Popup(g, layerID, offX, offY, Gui.s_GuiData[layerID]);
                break;
            }
            case 38: {
                DrawLayer_Collection_Check(g, layerID, offX, offY, Gui.s_GuiData[layerID]);
                break;
            }
            case 39: {
                DrawLayer_Collection_Reward(g, layerID, offX, offY, Gui.s_GuiData[layerID]);
                break;
            }
            case 40: {
                DrawLayer_IAP(g, layerID, offX, offY, Gui.s_GuiData[layerID]);
                break;
            }
            case 41: {
                DrawLayer_Iap_Popup(g, layerID, offX, offY, Gui.s_GuiData[layerID]);
                break;
            }
            case 42: {
                DrawLayer_Ingame_UI_Help(g, layerID, offX, offY, Gui.s_GuiData[layerID]);
                break;
            }
            case 43: {
                DrawLayer_Sound_Question(g, layerID, offX, offY, Gui.s_GuiData[layerID]);
                break;
            }
            case 44: {
                DrawLayer_Ingame_UI_About(g, layerID, offX, offY, Gui.s_GuiData[layerID]);
                break;
            }
            case 45: {
                DrawLayer_Select_Languages(g, layerID, offX, offY, Gui.s_GuiData[layerID]);
                break;
            }
            case 46: {
                DrawLayer_Ingame_UI(g, layerID, offX, offY, Gui.s_GuiData[layerID]);
                break;
            }
            case 47: {
                DrawLayer_Ingame_UI(g, layerID, offX, offY, Gui.s_GuiData[layerID]);
                break;
            }
            case 48: {
                DrawLayer_Ingame_UI_Options(g, layerID, offX, offY, Gui.s_GuiData[layerID]);
                break;
            }
            case 49:
            case 51: {
                DrawLayer_Logo(g, layerID, offX, offY, Gui.s_GuiData[layerID]);
                break;
            }
        }
        // The refresh flag is cleared after one draw unless s_must_refresh_gui keeps it set.
        if (!Gui.s_must_refresh_gui) {
            Gui.s_is_refresh_gui = false;
        }
    }
    
    /**
     * Draws fill rectangles (type 23) and image items (type 27). Other element types on logo
     * layers are ignored.
     */
    private static void DrawLayer_Logo(final Graphics g, final int layerID, final int offX, final int offY, final short[][] element) {
        if (element == null) {
            return;
        }
        for (int i = 0; i < element.length; ++i) {
            switch (element[i][0]) {
                case 23: {
                    DrawLayer_FillRect(g, layerID, offX, offY, element[i]);
                    break;
                }
                case 27: {
                    DrawLayer_ImageItem(g, layerID, offX, offY, element[i]);
                    break;
                }
            }
        }
    }
    /**
 * Draw helpers for the title screen and the main HUD. Each layer row is a short[] whose slot 0
 * picks the element kind (21 line, 22 rect, 23 filled rect, 24 text rect, 25 custom text, 27 image
 * item, 28 text image); other slots carry per-kind parameters read below.
 */

    /**
     * Draws the title and loading layers. What is shown depends on Game.s_loadingStep: steps up to
     * 4 show text, and image items grow or appear as the step advances.
     */
    private static void DrawLayer_Title(Graphics g, int layerID, int posX, int posY, short[][] layerData) {
        if (layerData != null) {
            for (int i = 0; i < layerData.length; i++) {
                switch(layerData[i][0]) {
                    case 21:
                        DrawLayer_DrawLine(g, layerID, posX, posY, layerData[i]);
                        break;
                    case 22:
                        DrawLayer_DrawRect(g, layerID, posX, posY, layerData[i]);
                        break;
                    case 23:
                        DrawLayer_FillRect(g, layerID, posX, posY, layerData[i]);
                        break;
                    case 24:
                        // Text rows are drawn only up to step 4. Slot 13 selects the group: group
                        // 0 is shown only at step 4 and only while is_draw_title_text is set, and
                        // group 1 is shown at every step up to 4.
                        if (Game.s_loadingStep <= 4) {
                            int length = layerData[i][13];
                            switch(Game.s_loadingStep) {
                                case 4:
                                    switch(length) {
                                        case 0:
                                            if (is_draw_title_text == true) {
                                                DrawLayer_TextRect(g, layerID, posX, posY, layerData[i], null);
                                            }
                                            break;
                                        case 1:
                                            DrawLayer_TextRect(g, layerID, posX, posY, layerData[i], null);
                                    }
                                    break;
                                default:
                                    switch(length) {
                                        case 1:
                                            DrawLayer_TextRect(g, layerID, posX, posY, layerData[i], null);
                                    }
                            }
                        }
                        break;
                    case 25:
                        if (Game.s_loadingStep != 4) {
                        }
                        break;
                    case 27:
                        int itemId = layerData[i][16];
                        // Past step 4 the progress image grows by one part per GUI sprite loaded,
                        // so the bar reaches full width when step - 4 equals
                        // LOAD_GUI_SPRITES_FLAGS.length. For example, with 10 sprites, a frame 200
                        // wide and step 7, the clip width is 3 * 200 / 10 = 60.
                        if (Game.s_loadingStep > 4) {
                            if (GLLibConfig.screenWidth == 480) {
                            }
                            int guiSpriteCount = Game.LOAD_GUI_SPRITES_FLAGS.length;
                            int animTotalWidth = guiSpriteCount + 0 + 0;
                            int step = Game.s_loadingStep - 4;
                            switch(itemId) {
                                case 5:
                                    int animMaxWidth = s_player[layerData[i][5]][0].GetSprite().GetFrameWidth(1);
                                    if (step < animTotalWidth) {
                                        int animCurWidth = step * animMaxWidth / animTotalWidth;
                                        GLLib.SetClip(layerData[i][1], 0, animCurWidth, GLLibConfig.screenHeight);
                                    } else {
                                        GLLib.SetClip(layerData[i][1], 0, animMaxWidth, GLLibConfig.screenHeight);
                                    }
                                    DrawLayer_ImageItem(g, layerID, posX, posY, layerData[i]);
                                    // The full-screen clip is restored straight away so that later
                                    // rows are not cut off by the progress clip.
                                    GLLib.SetClip(0, 0, GLLibConfig.screenWidth, GLLibConfig.screenHeight);
                                    break;
                                case -1:
                                case 4:
                                    DrawLayer_ImageItem(g, layerID, posX, posY, layerData[i]);
                            }
                        } else if (Game.s_loadingStep == 4) {
                            if (itemId == -1) {
                                DrawLayer_ImageItem(g, layerID, posX, posY, layerData[i]);
                            }
                        } else {
                            switch(itemId) {
                                case 5:
                                    int animMaxWidth = s_player[layerData[i][5]][0].GetSprite().GetFrameWidth(1);
                                    int animCurWidth;
                                    // Before step 4 the bar fills in thirds. Step 0 still shows a
                                    // 2 pixel sliver, and with a frame 200 wide, step 3 gives 3 *
                                    // 200 / 3 = 200, the full width.
                                    if (Game.s_loadingStep == 0) {
                                        animCurWidth = 2;
                                    } else {
                                        animCurWidth = Game.s_loadingStep * animMaxWidth / 3;
                                    }
                                    GLLib.SetClip(layerData[i][1], 0, animCurWidth, GLLibConfig.screenHeight);
                                    DrawLayer_ImageItem(g, layerID, posX, posY, layerData[i]);
                                    GLLib.SetClip(0, 0, GLLibConfig.screenWidth, GLLibConfig.screenHeight);
                                    break;
                                case -1:
                                case 4:
                                    DrawLayer_ImageItem(g, layerID, posX, posY, layerData[i]);
                            }
                        }
                }
            }
        }
    }

    /**
     * Draws the top HUD rows. Text groups 103 and 104 show the combo strings only while those are
     * non-null, and image items 100 and 101 are skipped here.
     */
    private static void DrawLayer_Mainhud_Up(Graphics g, int layerID, int posX, int posY, short[][] layerData) {
        if (layerData != null) {
            for (int i = 0; i < layerData.length; i++) {
                switch(layerData[i][0]) {
                    case 23:
                        DrawLayer_FillRect(g, layerID, posX, posY, layerData[i]);
                        break;
                    case 24:
                        int length = layerData[i][13];
                        switch(length) {
                            case 103:
                                if (Game.s_comboText != null) {
                                    DrawLayer_TextRect(g, layerID, posX, posY, layerData[i], Game.s_comboText);
                                }
                                break;
                            case 104:
                                if (Game.s_comboBonusText != null) {
                                    DrawLayer_TextRect(g, layerID, posX, posY, layerData[i], Game.s_comboBonusText);
                                }
                                break;
                            default:
                                DrawLayer_TextRect(g, layerID, posX, posY, layerData[i], null);
                        }
                        break;
                    case 25:
                        DrawLayer_Mainhud_Up_TextRect_Custom(g, layerID, posX, posY, layerData[i]);
                        break;
                    case 27:
                        int itemId = layerData[i][16];
                        switch(itemId) {
                            case 100:
                            case 101:
                                break;
                            default:
                                DrawLayer_Mainhud_Up_ImageItem(g, layerID, posX, posY, layerData[i]);
                        }
                }
            }
        }
    }

    /**
     * Fills a custom text rect with a live game value chosen by slot 11. Overflow values are drawn
     * from a copy with slot 8 set to 5 (3 for energy). Any exception is printed and the frame
     * continues, so one bad value cannot stop the HUD from drawing.
     */
    private static void DrawLayer_Mainhud_Up_TextRect_Custom(Graphics g, int layerID, int posX, int posY, short[] layerData) {
        try {
            String draw_string = null;
            int itemId = 0;
            if (layerData != null) {
                itemId = layerData[11];
                switch(itemId) {
                    case 0:
                        draw_string = String.valueOf(Game.decodeInt(Game.s_level));
                        DrawLayer_TextRect_Custom(g, layerID, posX, posY, layerData, draw_string, true);
                        break;
                    case 1:
                        draw_string = GLLib.Text_FormatNumber(Game.decodeInt(Game.s_exp), Game.s_LanguageSelected);
                        DrawLayer_TextRect_Custom(g, layerID, posX, posY, layerData, draw_string, true);
                        break;
                    case 2:
                        // When population exceeds its cap, both the count and the cap are drawn
                        // with the alternate slot 8 value.
                        if (Game.s_population > Game.s_maxPopulation) {
                            GLLib.Mem_ArrayCopy(layerData, 0, textrect_custom_temp, 0, layerData.length);
                            textrect_custom_temp[8] = 5;
                            draw_string = GLLib.Text_FormatNumber(Game.s_population, Game.s_LanguageSelected);
                            DrawLayer_TextRect_Custom(g, layerID, posX, posY, textrect_custom_temp, draw_string, true);
                        } else {
                            draw_string = GLLib.Text_FormatNumber(Game.s_population, Game.s_LanguageSelected);
                            DrawLayer_TextRect_Custom(g, layerID, posX, posY, layerData, draw_string, true);
                        }
                        break;
                    case 3:
                        if (Game.s_population > Game.s_maxPopulation) {
                            GLLib.Mem_ArrayCopy(layerData, 0, textrect_custom_temp, 0, layerData.length);
                            textrect_custom_temp[8] = 5;
                            draw_string = GLLib.Text_FormatNumber(Game.s_maxPopulation, Game.s_LanguageSelected);
                            DrawLayer_TextRect_Custom(g, layerID, posX, posY, textrect_custom_temp, draw_string, true);
                        } else {
                            draw_string = GLLib.Text_FormatNumber(Game.s_maxPopulation, Game.s_LanguageSelected);
                            DrawLayer_TextRect_Custom(g, layerID, posX, posY, layerData, draw_string, true);
                        }
                        break;
                    case 4:
                        if (Game.s_power > Game.s_maxPower) {
                            GLLib.Mem_ArrayCopy(layerData, 0, textrect_custom_temp, 0, layerData.length);
                            textrect_custom_temp[8] = 5;
                            draw_string = GLLib.Text_FormatNumber(Game.s_power, Game.s_LanguageSelected);
                            DrawLayer_TextRect_Custom(g, layerID, posX, posY, textrect_custom_temp, draw_string);
                        } else {
                            draw_string = GLLib.Text_FormatNumber(Game.s_power, Game.s_LanguageSelected);
                            DrawLayer_TextRect_Custom(g, layerID, posX, posY, layerData, draw_string);
                        }
                        break;
                    case 5:
                        if (Game.s_power > Game.s_maxPower) {
                            GLLib.Mem_ArrayCopy(layerData, 0, textrect_custom_temp, 0, layerData.length);
                            textrect_custom_temp[8] = 5;
                            draw_string = GLLib.Text_FormatNumber(Game.s_maxPower, Game.s_LanguageSelected);
                            DrawLayer_TextRect_Custom(g, layerID, posX, posY, textrect_custom_temp, draw_string);
                        } else {
                            draw_string = GLLib.Text_FormatNumber(Game.s_maxPower, Game.s_LanguageSelected);
                            DrawLayer_TextRect_Custom(g, layerID, posX, posY, layerData, draw_string);
                        }
                        break;
                    case 6:
                        // Coins tween from s_prevCoin to the current value over 1000 ms after a
                        // change. For example, going from 100 to 300 with 250 ms elapsed shows 100
                        // + 200 * 250 / 1000 = 150. Once the time has passed, the change time is
                        // cleared so later frames read the stored value directly.
                        if (Game.s_coinChangeTime != 0L) {
                            int coin_temp = 0;
                            if (Game.s_updateTime - Game.s_coinChangeTime < 1000L) {
                                // The product is promoted to long through the time difference, so
                                // the multiply does not overflow int.
                                coin_temp = (int) (Game.s_prevCoin + (Game.decodeInt(Game.s_coin) - Game.s_prevCoin) * (Game.s_updateTime - Game.s_coinChangeTime) / 1000L);
                            } else {
                                coin_temp = Game.decodeInt(Game.s_coin);
                                Game.s_coinChangeTime = 0L;
                            }
                            draw_string = GLLib.Text_FormatNumber(coin_temp, Game.s_LanguageSelected);
                            // Without the energy display, the coin, cash and goods widgets move by
                            // mainhud_up_move_x[0..2]; the image items in
                            // DrawLayer_Mainhud_Up_ImageItem use the same offsets so that icons
                            // and numbers stay aligned.
                            DrawLayer_TextRect_Custom(g, layerID, posX + (Game.s_enableEnergy ? 0 : mainhud_up_move_x[0]), posY, layerData, draw_string);
                        } else {
                            draw_string = GLLib.Text_FormatNumber(Game.decodeInt(Game.s_coin), Game.s_LanguageSelected);
                            DrawLayer_TextRect_Custom(g, layerID, posX + (Game.s_enableEnergy ? 0 : mainhud_up_move_x[0]), posY, layerData, draw_string);
                        }
                        break;
                    case 7:
                        if (Game.s_cashChangeTime != 0L) {
                            int cash_temp = 0;
                            // Cash uses a 100 ms tween window, compared with 1000 ms for coins and
                            // goods.
                            if (Game.s_updateTime - Game.s_cashChangeTime < 100L) {
                                cash_temp = (int) (Game.s_prevCash + (Game.decodeInt(Game.s_cash) - Game.s_prevCash) * (Game.s_updateTime - Game.s_cashChangeTime) / 100L);
                            } else {
                                cash_temp = Game.decodeInt(Game.s_cash);
                                Game.s_cashChangeTime = 0L;
                            }
                            draw_string = GLLib.Text_FormatNumber(cash_temp, Game.s_LanguageSelected);
                            DrawLayer_TextRect_Custom(g, layerID, posX + (Game.s_enableEnergy ? 0 : mainhud_up_move_x[1]), posY, layerData, draw_string);
                        } else {
                            draw_string = GLLib.Text_FormatNumber(Game.decodeInt(Game.s_cash), Game.s_LanguageSelected);
                            DrawLayer_TextRect_Custom(g, layerID, posX + (Game.s_enableEnergy ? 0 : mainhud_up_move_x[1]), posY, layerData, draw_string);
                        }
                        break;
                    case 8:
                        if (Game.s_goodsChangeTime != 0L) {
                            int goods_temp = 0;
                            if (Game.s_updateTime - Game.s_goodsChangeTime < 1000L) {
                                goods_temp = (int) (Game.s_prevGoods + (Game.decodeInt(Game.s_goods) - Game.s_prevGoods) * (Game.s_updateTime - Game.s_goodsChangeTime) / 1000L);
                            } else {
                                goods_temp = Game.decodeInt(Game.s_goods);
                                Game.s_goodsChangeTime = 0L;
                            }
                            draw_string = GLLib.Text_FormatNumber(goods_temp, Game.s_LanguageSelected);
                            DrawLayer_TextRect_Custom(g, layerID, posX + (Game.s_enableEnergy ? 0 : mainhud_up_move_x[2]), posY, layerData, draw_string);
                        } else {
                            draw_string = GLLib.Text_FormatNumber(Game.decodeInt(Game.s_goods), Game.s_LanguageSelected);
                            DrawLayer_TextRect_Custom(g, layerID, posX + (Game.s_enableEnergy ? 0 : mainhud_up_move_x[2]), posY, layerData, draw_string);
                        }
                        break;
                    case 9:
                        // Energy is hidden while s_stateCurrent is 27, the state in which the
                        // friend values (cases 10 and 11) are shown instead. s_maxEnergy is
                        // indexed by level - 1, so level must be at least 1.
                        if (Game.s_enableEnergy && Game.s_stateCurrent != 27) {
                            if (Game.decodeInt(Game.s_energy) > Game.s_maxEnergy[Game.decodeInt(Game.s_level) - 1]) {
                                GLLib.Mem_ArrayCopy(layerData, 0, textrect_custom_temp, 0, layerData.length);
                                textrect_custom_temp[8] = 3;
                                draw_string = String.valueOf(Game.decodeInt(Game.s_energy));
                                DrawLayer_TextRect_Custom(g, layerID, posX, posY, textrect_custom_temp, draw_string);
                            } else {
                                draw_string = String.valueOf(Game.decodeInt(Game.s_energy));
                                DrawLayer_TextRect_Custom(g, layerID, posX, posY, layerData, draw_string);
                            }
                        }
                        break;
                    case 10:
                        if (Game.s_stateCurrent == 27) {
                            int friend_closeness = Game.Get_Friend_Closeness(visit_friend_index);
                            draw_string = String.valueOf(friend_closeness);
                            DrawLayer_TextRect_Custom(g, layerID, posX, posY, layerData, draw_string);
                        }
                        break;
                    case 11:
                        if (Game.s_stateCurrent == 27) {
                            int remain = Game.Get_User_Action_Remain(visit_friend_index);
                            draw_string = String.valueOf(remain);
                            DrawLayer_TextRect_Custom(g, layerID, posX, posY, layerData, draw_string);
                        }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws top HUD images chosen by slot 7, applying the same per-widget offsets and state-27
     * visibility rules as the text.
     */
    private static void DrawLayer_Mainhud_Up_ImageItem(Graphics g, int layerID, int posX, int posY, short[] layerData) {
        switch(layerData[7]) {
            case 1:
            case 2:
                // While the tutorial locks the map, the coin and cash icons are drawn through
                // effect 9 with parameter 2 set to 64. The effect is disabled afterwards so it
                // does not carry over to later draws.
                if (true == Game.Tutorial_Is_Lock_Map()) {
                    GLLib.PFX_EnableEffect(9);
                    GLLib.PFX_SetParam(9, 2, 64);
                }
                if (1 == layerData[7]) {
                    DrawLayer_ImageItem(g, layerID, posX + (Game.s_enableEnergy ? 0 : mainhud_up_move_x[0]), posY, layerData);
                } else if (2 == layerData[7]) {
                    if (true == Game.s_isIapWithSms) {
                        DrawLayer_ImageItem(g, layerID, posX + (Game.s_enableEnergy ? 0 : mainhud_up_move_x[1]), posY, layerData);
                    } else {
                        // Without SMS purchases, the cash icon is drawn with the extra argument 12
                        // instead of the default.
                        DrawLayer_ImageItem(g, layerID, posX + (Game.s_enableEnergy ? 0 : mainhud_up_move_x[1]), posY, layerData, 12);
                    }
                }
                if (true == Game.Tutorial_Is_Lock_Map()) {
                    GLLib.PFX_DisableEffect(9);
                }
                break;
            case 3:
                DrawLayer_ImageItem(g, layerID, posX + (Game.s_enableEnergy ? 0 : mainhud_up_move_x[2]), posY, layerData);
                break;
            case 4:
                if (Game.s_enableEnergy && Game.s_stateCurrent != 27) {
                    DrawLayer_ImageItem(g, layerID, posX, posY, layerData);
                }
                break;
            case 5:
                DrawLayer_ImageItem(g, layerID, posX, posY, layerData);
                break;
            case 6:
                if (Game.decodeInt(Game.s_exp) > 0) {
                    Get_ImageItem_FrameRect(posX, posY, layerData, layerData[5], layerData[7], rect, true);
                    // The experience bar fill is an 8.8 fixed-point ratio. For example, 50 exp of
                    // 200 needed gives p = 64, and a bar 120 wide is clipped to 120 * 64 >> 8 =
                    // 30. Math_Min caps the fill at the full width when the ratio exceeds 1. The
                    // remainder is then drawn from x + fill with the extra argument 7.
                    int p = (Game.decodeInt(Game.s_exp) << 8) / Game.s_levelUpExp[Game.decodeInt(Game.s_level)];
                    rect[2] = GLLib.Math_Min((rect[2] * p) >> 8, rect[2]);
                    GLLib.SetClip(GLLib.g, rect[0], rect[1], rect[2], rect[3]);
                    DrawLayer_ImageItem(g, layerID, posX, posY, layerData);
                    GLLib.SetClip(g, 0, 0, GLLibConfig.screenWidth, GLLibConfig.screenHeight);
                    DrawLayer_ImageItem(g, layerID, posX + rect[2], posY, layerData, 7);
                }
                break;
            case 8:
                if (Game.s_enableEnergy && Game.s_stateCurrent != 27 && Game.decodeInt(Game.s_energy) > 0) {
                    Get_ImageItem_FrameRect(posX, posY, layerData, layerData[5], layerData[7], rect, true);
                    // The energy bar uses the same fixed-point fill against the cap for the
                    // current level, and its remainder is drawn with the extra argument 9.
                    int p = (Game.decodeInt(Game.s_energy) << 8) / Game.s_maxEnergy[Game.decodeInt(Game.s_level) - 1];
                    rect[2] = GLLib.Math_Min((rect[2] * p) >> 8, rect[2]);
                    GLLib.SetClip(GLLib.g, rect[0], rect[1], rect[2], rect[3]);
                    DrawLayer_ImageItem(g, layerID, posX, posY, layerData);
                    GLLib.SetClip(g, 0, 0, GLLibConfig.screenWidth, GLLibConfig.screenHeight);
                    DrawLayer_ImageItem(g, layerID, posX + rect[2], posY, layerData, 9);
                }
                break;
            case 10:
            case 11:
                if (Game.s_stateCurrent == 27) {
                    DrawLayer_ImageItem(g, layerID, posX, posY, layerData);
                }
                break;
            default:
                DrawLayer_ImageItem(g, layerID, posX, posY, layerData);
                break;
        }
    }

    /**
     * Draws the bottom HUD rows. Image items and text images go through handlers that slide the
     * menus.
     */
    private static void DrawLayer_Mainhud_Down(Graphics g, int layerID, int posX, int posY, short[][] layerData) {
        if (layerData != null) {
            for (int i = 0; i < layerData.length; i++) {
                switch(layerData[i][0]) {
                    case 23:
                        DrawLayer_FillRect(g, layerID, posX, posY, layerData[i]);
                        break;
                    case 24:
                        DrawLayer_TextRect(g, layerID, posX, posY, layerData[i], null);
                        break;
                    case 27:
                        DrawLayer_Mainhud_Down_ImageItem(g, layerID, posX, posY, layerData[i]);
                        break;
                    case 28:
                        DrawLayer_Mainhud_Down_TextImage(g, layerID, posX, posY, layerData[i]);
                }
            }
        }
    }

    /**
     * Bottom menu images. mainhud_down_menu_status[0] drives the vertical menu and [1] the
     * horizontal one: status 3 draws the menu at rest, status 1 or 2 draws it shifted by
     * mainhud_down_menu_draw_y inside the item's frame clip, and any other status hides it.
     */
    public static void DrawLayer_Mainhud_Down_ImageItem(Graphics g, int layerID, int posX, int posY, short[] layerData) {
        if (layerData != null) {
            if (2 == layerData[5]) {
                switch(layerData[7]) {
                    case 0:
                        if (Game.s_stateCurrent != 27) {
                            switch(mainhud_down_menu_status[0]) {
                                default:
                                    break;
                                case 3:
                                    DrawLayer_ImageItem(g, layerID, posX, posY, layerData);
                                    break;
                                case 2:
                                case 1:
                                    Get_ImageItem_FrameRect(posX, posY, layerData, layerData[5], layerData[7], rect, true);
                                    GLLib.SetClip(GLLib.g, rect[0], rect[1], rect[2], rect[3]);
                                    DrawLayer_ImageItem(g, layerID, posX, mainhud_down_menu_draw_y + posY, layerData);
                            }
                        }
                        break;
                    case 1:
                        switch(mainhud_down_menu_status[1]) {
                            default:
                                break;
                            case 3:
                                DrawLayer_ImageItem(g, layerID, posX, posY, layerData);
                                break;
                            case 2:
                            case 1:
                                Get_ImageItem_FrameRect(posX, posY, layerData, layerData[5], layerData[7], rect, true);
                                // The horizontal menu clip is trimmed by 10 pixels on the right.
                                GLLib.SetClip(GLLib.g, rect[0], rect[1], rect[2] - 10, rect[3]);
                                DrawLayer_ImageItem(g, layerID, mainhud_down_menu_draw_y + posX, posY, layerData);
                        }
                        break;
                    default:
                        if (Game.s_stateCurrent != 27) {
                            DrawLayer_ImageItem(g, layerID, posX, posY, layerData);
                        }
                }
            } else if (12 == layerData[5] && Game.s_stateCurrent != 27) {
                switch(layerData[7]) {
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 7:
                        switch(mainhud_down_menu_status[0]) {
                            default:
                                break;
                            case 3:
                                DrawLayer_ImageItem(g, layerID, posX, posY, layerData);
                                break;
                            case 2:
                            case 1:
                                DrawLayer_ImageItem(g, layerID, posX, mainhud_down_menu_draw_y + posY, layerData);
                                if (7 == layerData[7]) {
                                    GLLib.SetClip(g, 0, 0, GLLibConfig.screenWidth, GLLibConfig.screenHeight);
                                }
                        }
                        break;
                    case 4:
                    case 5:
                    case 6:
                        switch(mainhud_down_menu_status[1]) {
                            default:
                                break;
                            case 3:
                                // When not zoomed out, item 6 is drawn with the extra argument 8
                                // and shifted by the slide offset even at rest.
                                if (6 == layerData[7] && !Game.s_isZoomOut) {
                                    DrawLayer_ImageItem(g, layerID, posX + mainhud_down_menu_draw_y, posY, layerData, 8);
                                } else {
                                    DrawLayer_ImageItem(g, layerID, posX, posY, layerData);
                                }
                                break;
                            case 2:
                            case 1:
                                if (6 == layerData[7]) {
                                    if (!Game.s_isZoomOut) {
                                        DrawLayer_ImageItem(g, layerID, posX + mainhud_down_menu_draw_y, posY, layerData, 8);
                                    } else {
                                        DrawLayer_ImageItem(g, layerID, mainhud_down_menu_draw_y + posX, posY, layerData);
                                    }
                                    GLLib.SetClip(g, 0, 0, GLLibConfig.screenWidth, GLLibConfig.screenHeight);
                                } else {
                                    DrawLayer_ImageItem(g, layerID, mainhud_down_menu_draw_y + posX, posY, layerData);
                                }
                        }
                }
            }
        }
    }    

    
    public static void DrawLayer_Mainhud_Down_TextImage(Graphics g, int layerID, int x, int y, short[] element) {
        if (element != null) {
            switch (element[7]) {
                case 2:
                    // Case 2 items are drawn only outside state 27 and while the structure manager
                    // is in state 0; effect 9 is turned on and off around the draw so it does not
                    // affect other elements.
                    if (27 != Game.s_stateCurrent && Game.getCurrentStructureManager().m_nState == 0) {
                        if (true == Game.Tutorial_Is_Lock_Map()) {
                            GLLib.PFX_EnableEffect(9);
                            GLLib.PFX_SetParam(9, 2, 64);
                        }
                        DrawLayer_TextImage(g, layerID, x, y, element);
                        if (true == Game.Tutorial_Is_Lock_Map()) {
                            GLLib.PFX_DisableEffect(9);
                        }
                    }
                    break;

                case 3:
                    if (27 != Game.s_stateCurrent) {
                        if (true == Game.Tutorial_Is_Lock_Map()) {
                            GLLib.PFX_EnableEffect(9);
                            GLLib.PFX_SetParam(9, 2, 64);
                        }
                        // Case 3 items are drawn only in structure manager states 1, 3 or 4.
                        if (3 == Game.getCurrentStructureManager().m_nState || 1 == Game.getCurrentStructureManager().m_nState || 4 == Game.getCurrentStructureManager().m_nState) {
                            DrawLayer_TextImage(g, layerID, x, y, element);
                        }
                        if (true == Game.Tutorial_Is_Lock_Map()) {
                            GLLib.PFX_DisableEffect(9);
                        }
                    }

                    break;

                default:
                    if (27 != Game.s_stateCurrent) {
                        DrawLayer_TextImage(g, layerID, x, y, element);
                    }
                    break;
            }
        }
    }

    private static void DrawLayer_Friend_Hud_Down(Graphics g, int layerID, int x, int y, short[][] layer) {
        if (layer != null) {
            for (int k = 0; k < layer.length; k++) {
                int type = layer[k][0];
                switch (type) {
                    case 23:
                        DrawLayer_FillRect(g, layerID, x, y, layer[k]);
                        break;
                    case 24:
                        DrawLayer_TextRect(g, layerID, x, y, layer[k], null);
                        break;
                    case 27:
                        DrawLayer_Friend_Hud_Down_ImageItem(g, layerID, x, y, layer[k]);
                        break;
                }
            }
        }
    }

    public static void DrawLayer_Friend_Hud_Down_ImageItem(Graphics g, int layerID, int x, int y, short[] element) {
        if (element != null) {
            if (7 == element[5]) {
                if (27 == Game.s_stateCurrent) {
                    // Frame 1 is swapped for frame 3 when not zoomed out; all these images are
                    // drawn only in state 27.
                    if ((1 == element[7]) && !Game.s_isZoomOut) {
                        DrawLayer_ImageItem(g, layerID, x, y, element,3);
                    }  
                    else
                        DrawLayer_ImageItem(g, layerID, x, y, element);
                }
            }
            else if (6 == element[5]) {
                 if (27 == Game.s_stateCurrent && element[7] == 0) { // only the first frame is drawn, offset by the visited friend
                    DrawLayer_ImageItem(g, layerID, x,y, element, element[7] + visit_friend_index);
                }
            }
        }
    }
    
    private static void DrawLayer_Building_Inner_Menu(Graphics g, int layerID, int x, int y, short[][] layer) {
         if (layer != null) {
             int state;
             for (int k = 0; k < layer.length; k++) {
                int type = layer[k][0];
                switch (type) {
                    case 23:
                        DrawLayer_FillRect(g, layerID, x, y, layer[k]);
                        break;
                    case 24:
                        DrawLayer_TextRect(g, layerID, x, y, layer[k], null);
                        break;
                    case 27:
                        switch (layer[k][7]) { // Frame
                            case 45:
                            {
                                // Frame 45 is shown with effect 9 while the map is locked or a
                                // capture screen is drawn during the tutorial.
                                if (true == Game.Tutorial_Is_Lock_Map() || (Game.s_tutorialEnabled == true && Game.s_isDrawCaptureScreen == true)) { // Lock Map
                                    GLLib.PFX_EnableEffect(9);
                                    GLLib.PFX_SetParam(9, 2, 64);
                                }

                                DrawLayer_ImageItem(g, layerID, x, y, layer[k]);

                                if (true == Game.Tutorial_Is_Lock_Map() || (Game.s_tutorialEnabled == true && Game.s_isDrawCaptureScreen == true)) { // Lock Map
                                    GLLib.PFX_DisableEffect(9);
                                }
                            }
                        	break;          
                            case 43:
                            {
                                // the offset stays applied to the following elements
                                x -=  ((GLLibDeviceConfig.screenWidth - 480) / 2);
                                y -=  ((GLLibDeviceConfig.screenHeight - 320) / 2);
                                state =  Game.getCurrentStructureManager().m_nState;
                                switch (state) {
                                    case 1:
                                    case 2:
                                    case 5:
                                        // In structure manager states 1, 2 and 5 the move icon
                                        // shows frame 44 while the selected object collides or the
                                        // tutorial locks the map.
                                        if (false == StructureManager.m_bSelectedObjCollide && !Game.Tutorial_Is_Lock_Map()) {
                                            DrawLayer_ImageItem(g, layerID, x, y, layer[k]);
                                        }
                                        else {//Disable Move icon if obj is colliding or tutorial is lock map
                                            DrawLayer_ImageItem(g, layerID, x, y, layer[k], 44);    
                                        }                                        
                                        break;

                                    default:
                                        break;
                                }
                            } 
                            break;
                            default:
                                DrawLayer_ImageItem(g, layerID, x, y, layer[k]);                               
                                
                                break;
                        }

                        break;
                }
            }
        }
    }

    private static void DrawLayer_Friend_Help_Menu(Graphics g, int layerID, int x, int y, short[][] layer) {
        if (layer != null) {
            for (int k = 0; k < layer.length; k++) {
                int type = layer[k][0];
                switch (type) {
                    case 23:
                        DrawLayer_FillRect(g, layerID, x, y, layer[k]);
                        break;
                    case 24:
                        DrawLayer_TextRect(g, layerID, x, y, layer[k], null);
                        break;
                    case 27:
                        DrawLayer_ImageItem(g, layerID, x, y, layer[k]);
                        break;
                    case 28:
                        // Frame 6 is hidden unless the friend city menu flag is set.
                        if (6 == layer[k][7] && true != Game.is_show_friend_city_menu_dump) {
                            break;
                        }
                        DrawLayer_TextImage(g, layerID, x, y, layer[k]);
                        break;
                }
            }
        }
    }
    private static void DrawLayer_Mainhud_Left(Graphics g, int layerID, int x, int y, short[][] layer) {
        int count = Quest.s_activeCount;
        if (layer != null) {
            // cache the top of each quest panel slot
            if (questPanelRectY[0] == 0)
                for (int k = 1; k <= 5; k++) {
                    int type = layer[k][0];
                    if (type == 27)
                    {
                        ASprite menu_sprite = s_player[layer[k][5]][0].GetSprite();
                        // Each slot top is the element's y minus its frame height, as the
                        // element's y is its bottom edge; e.g. y 200 with a frame 40 high gives
                        // 160.
                        questPanelRectY[k-1]  = layer[k][2] - menu_sprite.GetFrameHeight(layer[k][7]);
                    }
                }
            // slide offset of the goal panel: 0 fully shown, 10 hidden
            int adjustY = 0;
            int markerY = 0;
            if (s_isGoalOn  ) {
                if (Game.s_updateTime - s_goalActionTime < 10) {
                    // While the goal panel is shown, the offset drops 1.5 per tick from 10, e.g. 4
                    // ticks after the toggle gives 10 - 6 = 4, and is clamped at 0 from the 7th
                    // tick on.
                    adjustY = 10 - (int)((Game.s_updateTime - s_goalActionTime) *  1.5  );
                    if (adjustY < 0)
                        adjustY = 0;
                }
            }
            else {
                if (Game.s_updateTime - s_goalActionTime < 10) {
                    // While hidden, the offset rises 1.5 per tick from 0 and is clamped at 10;
                    // once 10 or more ticks have passed it stays at 10, which the drawing code
                    // below treats as fully hidden and skips the panel items.
                    adjustY = (int)((Game.s_updateTime - s_goalActionTime) * 1.5);
                    if (adjustY > 10)
                        adjustY = 10;
                }     
                else
                    adjustY = 10;
            }
            // With more than four active quests the quest markers are raised by 15 pixels.
            if (count > 4)
                markerY = -15;
            else
                markerY = 0;
            boolean clipped = false;
            for (int k = 0; k < layer.length; k++) {
                int type = layer[k][0];
                switch (type) {
                    case 25:
                        if (count > 0) {
                            DrawLayer_TextRect(g, layerID, x, y, layer[k],  String.valueOf(count) );

                        }
                        break;
                    case 27:
                    case 28:
                    {
                        // Entry 16 selects the role of the element: -3 progress animation, -2
                        // counter badge, -1 arrows and goal button, a value equal to the quest
                        // count (or 5 for more than four) the panel background, 301 to 400 quest
                        // markers by slot, 401 and up unlock labels by slot.
                        int anchor = layer[k][16];
                        int frame = layer[k][7];
                        int sprite = layer[k][5];
                        if (anchor == -3) {
                            if (Game.s_updateTime - s_progressAnimTime < 3000) {
                                // shown for 3 seconds
                                DrawLayer_TextImage(g, layerID, x, y, layer[k]);
                            }
                        }
                        else if (anchor == -2) {
                            if (count > 0)
                                DrawLayer_ImageItem(g, layerID, x, y, layer[k]);
                            // Continue leaves the switch and goes on to the next element; the
                            // badge is drawn only when quests are active.
                            continue;
                        }
                        else if (anchor == -1)
                        {
                            if (frame == 1 || frame == 2) {
                                if (adjustY != 10) {
                                    if (count > 4) {
                                        if (frame == 2)
                                            layer[k][10] =   1   ;
                                        DrawLayer_ImageItem(g, layerID, x, y + adjustY, layer[k]);
                                        // At the top of the list the up arrow is redrawn with
                                        // frame 10, and at the bottom (index equal to count - 4)
                                        // the down arrow uses frame 9; the arrows are drawn only
                                        // with more than four quests.
                                        if (frame == 2 && s_questPanelIndex == 0)   
                                        {

                                            DrawLayer_ImageItem(g, layerID, x, y + adjustY, layer[k], 10);
                                            continue;
                                        }
                                        else if (frame == 1 && s_questPanelIndex == count - 4)
                                        {
                                            DrawLayer_ImageItem(g, layerID, x, y + adjustY, layer[k], 9);
                                            continue;
                                        }
                                        else
                                        {
                                            DrawLayer_ImageItem(g, layerID, x, y + adjustY, layer[k]);
                                            continue;
                                        }
                                    }
                                    else if (frame == 2)
                                        layer[k][10] =   0 ;

                                }
                            }
                            else if (frame == 0)
                            {
                                // With no active quests, or while the tutorial locks the map,
                                // effect 9 is applied around the goal button and must be disabled
                                // again right after so it does not reach later elements.
                                if (count == 0 || true == Game.Tutorial_Is_Lock_Map() )
                                {        
                                    GLLib.PFX_EnableEffect(9);
                                    GLLib.PFX_SetParam(9, 2, 64);  
                                }   
                                // The clip set for the panel background is cleared first so the
                                // goal button is drawn outside the panel area.
                                if (clipped)
                                {
                                    GLLib.SetClip(g, 0, 0, GLLibConfig.screenWidth, GLLibConfig.screenHeight);
                                    clipped = false;
                                }
                                DrawLayer_TextImage(g, layerID, x, y, layer[k]);
                                if (count == 0 || true == Game.Tutorial_Is_Lock_Map() )
                                {                            
                                    GLLib.PFX_DisableEffect(9);
                                }       
                            }
                        }
                        else if (adjustY != 10)
                        {
                            // Only the background whose anchor matches the quest count is drawn,
                            // with the clip limited to its frame so the sliding panel does not
                            // draw outside it.
                            if (anchor == count   || ( anchor == 5 && count > 4 ) ) {
                                ASprite menu_sprite = s_player[layer[k][5]][0].GetSprite();
                                int bkgWidth = menu_sprite.GetFrameWidth(layer[k][7]);
                                int bkgHeight = menu_sprite.GetFrameHeight(layer[k][7]);
                                curQuestPanel = anchor;
                                // The clip uses the element's own position without the x, y
                                // offsets, while the image is drawn with them and with the slide
                                // offset.
                                GLLib.SetClip(g, layer[k][1], layer[k][2] - bkgHeight, bkgWidth, bkgHeight);
                                clipped = true;
                                DrawLayer_ImageItem(g, layerID, x, y + adjustY, layer[k]);
                            }
                            else if (anchor >= 301 && anchor < 401)
                            {
                                // Marker slots are shifted by the scroll index; e.g. anchor 302
                                // with index 1 shows active quest 2, and indexes outside 0 to
                                // count - 1 are skipped.
                                int questIdx = anchor - 301 + s_questPanelIndex;
                                if (questIdx >= 0 && questIdx < count)
                                {
                                    // GetActiveAt maps the slot to a quest id; a negative result
                                    // is skipped.
                                    questIdx =Quest.GetActiveAt(questIdx);
                                    if (questIdx >= 0)
                                    {
                                        int marker = Quest.GetGroupFrameId(questIdx);
                                        DrawLayer_ImageItem(g, layerID, x, y + adjustY +markerY, layer[k], marker);
                                    }
                                }
                            }
                            else if (anchor >= 401 && adjustY == 0) {
                                // only drawn once the panel has finished sliding
                                if (clipped)
                                {
                                    GLLib.SetClip(g, 0, 0, GLLibConfig.screenWidth, GLLibConfig.screenHeight);
                                    clipped = false;
                                }
                                int questIdx = anchor - 401 + s_questPanelIndex;
                                if (questIdx >= 0 && questIdx < count){
                                    questIdx = Quest.GetActiveAt(questIdx);
                                    if (questIdx >= 0) {
                                        boolean unlock;
                                        // Only quests whose entry 1 equals 2 get the unlock label.
                                        if (Quest.s_quests[questIdx][1] == 2)
                                            unlock = true;
                                        else
                                            unlock = false;

                                        if (unlock) {
                                            DrawLayer_TextImage(g, layerID, x, y + adjustY +markerY, layer[k], -1);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    break;
                }
            }
            // Any clip still set at the end is cleared so later drawing uses the full screen.
            if (clipped)
                GLLib.SetClip(g, 0, 0, GLLibConfig.screenWidth, GLLibConfig.screenHeight);
        }
    }    
    public static void ResetQuestPanelIndex() {
        // The scroll index starts at the last page of four quests, never below 0; e.g. 6 active
        // quests give 2, 3 give 0.
        s_questPanelIndex = Quest.s_activeCount - 4;
        if( s_questPanelIndex < 0)
            s_questPanelIndex=0;
    }
    private static void DrawLayer_Quest(Graphics g, int layerID, int x, int y, short[][] layer) {
        
        if (layer != null) {
            for (int k = 0; k < layer.length; k++) {
                int type = layer[k][0];
                switch (type) {
                    case 20:
                        if (Game.s_isSkipQuest) {
                            Game.s_fontSprite[1].DrawString(GLLib.g, String.valueOf(Quest.s_currentQuest + 1), layer[k][1] + 50, layer[k][2] + 50, 17);
                        }
                        break;
                    case 24:

                        // On layer 17 the text element with entry 13 equal to 0 shows the quest
                        // count in entry 31, only when it is positive and the quest status in
                        // entry 1 is not 5.
                        if ((17 == layerID) && (0 == layer[k][13])) {
                            if ((0 < Quest.s_quests[Quest.s_currentQuest][31]) &&
                                    (5 != Quest.s_quests[Quest.s_currentQuest][1])) {
                                DrawLayer_TextRect(g, layerID, x, y, layer[k], String.valueOf(Quest.s_quests[Quest.s_currentQuest][31]));
                            }    
                        } 
                        else {
                            DrawLayer_TextRect(g, layerID, x, y, layer[k], null);
                        }
                        break;
                    case 25:
                        if (18 == layerID) {
                            if (-1 == layer[k][13]) {
                                int goldreward = Quest.s_quests[Quest.s_currentQuest][27];
                                int expreward = Quest.s_quests[Quest.s_currentQuest][28];
                                int nreward_counter = 0;
                                // Rewards are packed in order, gold then experience, so only
                                // positive rewards take a slot; with both present they are drawn
                                // 50 pixels left and 37 right of x.
                                int[] rewardcontent = new int[3];
                                if (goldreward > 0) {
                                    rewardcontent[nreward_counter] = goldreward;
                                    nreward_counter++;
                                }
                                if (expreward > 0) {
                                    rewardcontent[nreward_counter] = expreward;
                                    nreward_counter++;
                                }
                                String tmp_string = null;
                                if (1 == nreward_counter) {
                                    tmp_string = "+" + GLLib.Text_FormatNumber(rewardcontent[0], Game.s_LanguageSelected);
                                    DrawLayer_TextRect(g, layerID, x, y, layer[k], tmp_string);
                                } 
                                else if (2 == nreward_counter) {
                                    tmp_string = "+" + GLLib.Text_FormatNumber(rewardcontent[0], Game.s_LanguageSelected);
                                    DrawLayer_TextRect(g, layerID, x - 50, y, layer[k], tmp_string);
                                    tmp_string = "+" + GLLib.Text_FormatNumber(rewardcontent[1], Game.s_LanguageSelected);
                                    DrawLayer_TextRect(g, layerID, x + 50 - 13, y, layer[k], tmp_string);
                                } 
                                else if (3 == nreward_counter) {
                                    tmp_string = "+" + GLLib.Text_FormatNumber(rewardcontent[0], Game.s_LanguageSelected);
                                    DrawLayer_TextRect(g, layerID, x - 80, y, layer[k], tmp_string);
                                    tmp_string = "+ " + GLLib.Text_FormatNumber(rewardcontent[1], Game.s_LanguageSelected);
                                    DrawLayer_TextRect(g, layerID, x, y, layer[k], tmp_string);
                                    tmp_string = "+" + GLLib.Text_FormatNumber(rewardcontent[2], Game.s_LanguageSelected);
                                    DrawLayer_TextRect(g, layerID, x + 40, y, layer[k], tmp_string);
                                } 
                            } 
                        }
                        break;
                    case 26:
                        DrawLayer_QuestText(g, layerID, x, y, layer[k]);
                        break;
                    case 27:
                        DrawLayer_Quest_ImageItem(g, layerID, x, y, layer[k]);
                        break;
                    case 28:
                        if ((38 == layer[k][5]) && (37 == layer[k][7])) {
                            if ((0 < Quest.s_quests[Quest.s_currentQuest][31]) &&
                                    (5 != Quest.s_quests[Quest.s_currentQuest][1])) {
                                DrawLayer_TextImage(g, layerID, x, y, layer[k]);
                            } 
                            else {
                                DrawLayer_TextImage(g, layerID, x, y, layer[k], 38);
                            }
                        } 
                        else {
                            DrawLayer_TextImage(g, layerID, x, y, layer[k]);

                        }
                        break;
                }
            }
        }
    }

    private static void DrawLayer_Quest_ImageItem(Graphics g, int layerID, int x, int y, short[] element) {
        if (16 == layerID) {
            if (11 == element[5]) {
                if (0 == element[7]) {
                    int frameid = 0;
                    frameid = Quest.s_quests[Quest.s_currentQuest][30];
                    DrawLayer_ImageItem(g, layerID, x, y, element, frameid);
                } else {
                    DrawLayer_ImageItem(g, layerID, x, y, element);
                }
            } else {
                DrawLayer_ImageItem(g, layerID, x, y, element);
            }
        } 
        else if (17 == layerID) {
            int type = element[16];
            int sprite_id = element[5];
            int frame_id = element[7];
            if ((type < 0) ||
                    (Quest.s_quests[Quest.s_currentQuest][9] > type)) {
                if ((8 == sprite_id) && (2 == frame_id)) {
                    // Frame 2 of sprite 8 is drawn only for a real goal index whose status entry
                    // equals 5.
                    if ((0 <= type) && (5 == Quest.s_quests[Quest.s_currentQuest][type + 2])) {
                        DrawLayer_ImageItem(g, layerID, x, y, element);
                    }
                } else {
                    if ((8 == sprite_id) && (1 == frame_id)) {
                        int buildinguid = Quest.GetBuildingId(Quest.s_currentQuest, type);
                        // A building id of -2 hides this goal's item.
                        if (-2 == buildinguid) {
                            return;
                        }
                    }
                    if (46 == sprite_id) {
                        // The check sprite and frame come from per-goal tables; a sprite of -1
                        // draws nothing.
                        int m_sprite_id = Quest.s_questCheckSprites[type];
                        int m_frame_id = Quest.s_questCheckFrames[type];
                        if (m_sprite_id != -1) 
                            DrawLayer_ImageItem(g, layerID, x, y, element, m_sprite_id,m_frame_id,-1);
                        
                    } else {
                        DrawLayer_ImageItem(g, layerID, x, y, element);
                    }
                }
            }
        } 
        else if (18 == layerID) {
            if ((11 == element[5]) && (0 == element[7])) {
                int frameid = 0;
                frameid = Quest.s_quests[Quest.s_currentQuest][30];
                DrawLayer_ImageItem(g, layerID, x, y, element, frameid);
            } else if ((38 == element[5]) && (46 == element[7])) {
                int goldreward = Quest.s_quests[Quest.s_currentQuest][27];
                int expreward = Quest.s_quests[Quest.s_currentQuest][28];
                int nreward_counter = 0;
                int[] rewardcontent = new int[3];
                if (goldreward > 0) {
                    // Frame 48 stands for the gold reward and 46 for experience, in the same order
                    // as the reward texts.
                    rewardcontent[nreward_counter] = 48;
                    nreward_counter++;
                }
                if (expreward > 0) {
                    rewardcontent[nreward_counter] = 46;
                    nreward_counter++;
                }
                if (1 == nreward_counter) {
                    DrawLayer_ImageItem(g, layerID, x, y, element, rewardcontent[0]);
                } else if (2 == nreward_counter) {
                    DrawLayer_ImageItem(g, layerID, x - 40, y, element, rewardcontent[0]);
                    DrawLayer_ImageItem(g, layerID, x + 40, y, element, rewardcontent[1]);
                } else if (3 == nreward_counter) {
                    DrawLayer_ImageItem(g, layerID, x - 63, y, element, rewardcontent[0]);
                    DrawLayer_ImageItem(g, layerID, x, y, element, rewardcontent[1]);
                    DrawLayer_ImageItem(g, layerID, x + 60, y, element, rewardcontent[2]);
                }
            } else {
                DrawLayer_ImageItem(g, layerID, x, y, element);
            }
        }
    }

    private static void DrawLayer_Building_Frame(Graphics g, int layerID, int x, int y, short[][] layer) {
        // Nothing is drawn while the refresh flag is off.
        if (layer != null && s_is_refresh_gui) {
            for (int k = 0; k < layer.length; k++) {
                int i = layer[k][0];
                switch (i) {
                    case 23:
                        DrawLayer_FillRect(g, layerID, x, y, layer[k]);
                        break;
                    case 24:
                        // Entry 11 picks the text kind: below 8193 always drawn, below 9216 only
                        // for the selected category, otherwise an item name.
                        if (layer[k][11] < 8193) {
                            DrawLayer_TextRect(g, layerID, x, y, layer[k], null);
                        } 
                        else if (layer[k][11] < 9216) {
                            if (building_frame_category == layer[k][13]) {
                                DrawLayer_TextRect(g, layerID, x, y, layer[k], null);
                            }
                        } 
                        else {
                            // Item names are offset by the category's start index and skipped past
                            // the category's item count.
                            int item_index = building_frame_category_item_start + layer[k][13];
                            if (item_index < Gui.category_item_num[building_frame_category]) {
                                String cur_string = Get_BuildingName_By_BuildingID(Gui.gui_building_id[building_frame_category][item_index]);
                                DrawLayer_TextRect(g, layerID, x + building_frame_itemmenu_move_x, y, layer[k], cur_string);
                            }
                        }
                        break;
                    case 25:
                        DrawLayer_Building_Frame_TextRect_Custom(g, layerID, x, y, layer[k]);
                        break;
                    case 27:
                        DrawLayer_Building_Frame_ImageItem(g, layerID, x, y, layer[k]);
                        break;
                }
            }
        }
    }
    /**
 * Draws the building-purchase frame and the item-info panel. Per-element drawing is routed by a
 * type code in each element's short array.
 */
	///////////////////////////////////////////////////////////////////////////////
	private static void DrawLayer_Building_Frame_TextRect_Custom(Graphics g, int layerID, int posX, int posY, short[] elementData)
	{
		if(elementData != null){
			try{
				switch(elementData[11]){
				case 0: DrawLayer_TextRect_Custom(g,layerID,posX,posY,elementData,GLLib.Text_FormatNumber(Game.decodeInt(Game.s_coin),Game.s_LanguageSelected));break;
				case 1: DrawLayer_TextRect_Custom(g,layerID,posX,posY,elementData,GLLib.Text_FormatNumber(Game.decodeInt(Game.s_cash),Game.s_LanguageSelected)); break;
				case 2: DrawLayer_TextRect_Custom(g,layerID,posX,posY,elementData,GLLib.Text_FormatNumber(Game.decodeInt(Game.s_goods),Game.s_LanguageSelected));break;
				case 4:
				{
					// elementData[13] is the slot's position in the visible window. Adding the
					// scroll start turns it into an index into the current category's list.
					int item_index = building_frame_category_item_start+elementData[13];
					if (item_index != building_frame_subinfo_index&&0 == building_frame_category){
					if(StructureManager.getHouseValuseByID(gui_building_id[building_frame_category][item_index],33)!=0
						&& true == Is_Building_Unlock(gui_building_id[building_frame_category][item_index])
						&& item_index < category_item_num[building_frame_category])
						{
							// The edit goes into the shared buffer, so the layout data for later
							// frames stays unchanged.
							GLLib.Mem_ArrayCopy(elementData, 0, textrect_custom_temp, 0, elementData.length);
							// The offsets from building_frame_farm_subinfo_text are applied on top
							// of the element's own position. Its entries 2..7 then replace fields
							// 5..10.
							textrect_custom_temp[1] += building_frame_itemmenu_move_x+building_frame_farm_subinfo_text[0];
							textrect_custom_temp[2] += building_frame_farm_subinfo_text[1];
							GLLib.Mem_ArrayCopy(building_frame_farm_subinfo_text, 2, textrect_custom_temp, 5, 6);
							int value=StructureManager.getHouseValuseByID(gui_building_id[building_frame_category][item_index],31);
							DrawLayer_TextRect_Custom(g,layerID,posX,posY,textrect_custom_temp,
									GLLib.Text_FormatNumber(value,Game.s_LanguageSelected));
						}
					}
				}break;
				case 3:
					{
					int item_index = building_frame_category_item_start + elementData[13];
					// Slots past the category's item count stay blank, for example when the last
					// page is only partly filled.
					if(item_index < category_item_num[building_frame_category] ){
					// The price field is 10 plus the pay type. The flag at 6 plus the pay type
					// picks the alternate style, with field 8 set to 3.
					int value=StructureManager.getHouseValuseByID(gui_building_id[building_frame_category][item_index],
															10+Game.s_payType);
					if(StructureManager.getHouseValuseByID(gui_building_id[building_frame_category][item_index],6+Game.s_payType)!=0)
					{
						GLLib.Mem_ArrayCopy(elementData, 0, textrect_custom_temp, 0, elementData.length);
						textrect_custom_temp[8]=3;
						DrawLayer_TextRect_Custom(g,layerID,posX+building_frame_itemmenu_move_x,posY,textrect_custom_temp,
								GLLib.Text_FormatNumber(value,Game.s_LanguageSelected));
					}
					else if(5==building_frame_category){
						if(true == StructureManager.checkPossibleExtension()){
							// 需要计算扩充费用
							value = (value+value*Game.s_expandStep);
							DrawLayer_TextRect_Custom(g,layerID,posX+building_frame_itemmenu_move_x,posY,elementData,
							GLLib.Text_FormatNumber(value,Game.s_LanguageSelected));
						}
					}
					else
					{
						DrawLayer_TextRect_Custom(g,layerID,posX+building_frame_itemmenu_move_x,posY,elementData,
								GLLib.Text_FormatNumber(value,Game.s_LanguageSelected));
						}
					}
					} break;
				case 5:
				{
					int item_index = building_frame_category_item_start+elementData[13];
					// Sub-info text is shown only for the slot currently opened as sub-info, and
					// only while that building is still locked.
					if (item_index == building_frame_subinfo_index
							 && item_index < category_item_num[building_frame_category]
							 && 5 != building_frame_category){
						switch(building_frame_category){
							case 0:
								if(StructureManager.getHouseValuseByID(gui_building_id[building_frame_category][item_index],33)!=0
										&& false == Is_Building_Unlock(gui_building_id[building_frame_category][item_index])){
									DrawLayer_Building_ItemInfo_Text_SubInfo(g, layerID, posX, posY, elementData,
																10
																, gui_building_id[building_frame_category][item_index]);
								}
							break;
							case 4:
								if(300 != gui_building_id[building_frame_category][item_index]
										&& false == Is_Building_Unlock(gui_building_id[building_frame_category][item_index])){
									DrawLayer_Building_ItemInfo_Text_SubInfo(g, layerID, posX, posY, elementData, 10, gui_building_id[building_frame_category][item_index]);
								}
							break;
							case 5:
							break;
							default:
							{
								if (false == Is_Building_Unlock(gui_building_id[building_frame_category][item_index]) ){
									DrawLayer_Building_ItemInfo_Text_SubInfo(g, layerID, posX, posY, elementData, 10, gui_building_id[building_frame_category][item_index]);
									}
								break;
							}
						}
					}
				} break;
				}
			}catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

//===========================================================================
	static private void DrawLayer_Building_Frame_ImageItem(Graphics g, int layerID, int posX, int posY, short[] elementData)
	{
		if(elementData != null){
			switch ( elementData[5] )
           {
           case 1:
				if( true != Game.s_isIapWithSms && 2 == elementData[7] ){
					DrawLayer_ImageItem(g,layerID,posX,posY,elementData,12);
				}else
					DrawLayer_ImageItem(g,layerID,posX,posY,elementData);
           	break;			
           case 38:
        	   switch (elementData[7]) {
			   case 10:
				    // This arrow uses alternate frame 8 once the list has been scrolled away from
				    // the start.
				    if(building_frame_category_item_start <= 0)
				        DrawLayer_ImageItem(g, layerID, posX, posY, elementData);
                    else
                       DrawLayer_ImageItem(g, layerID, posX, posY, elementData, 8);
					break;
				case 11:
					 // This arrow uses alternate frame 9 while more items lie beyond the window.
					 // For example, with 9 items and a start of 5, 5+4 >= 9, so the plain frame is
					 // drawn.
					 if(building_frame_category_item_start + 4 >= category_item_num[building_frame_category])
					       DrawLayer_ImageItem(g, layerID, posX, posY, elementData);
					    else
					       DrawLayer_ImageItem(g, layerID, posX, posY, elementData, 9);
				   break;
        	   default:
            	DrawLayer_ImageItem(g, layerID, posX, posY, elementData);
        	   	break;			
			   }
			break;
			case 4:
				switch ( elementData[7] )
               {
               case -1:
               	if(elementData[8] >= 0){
               		switch(elementData[8]){
               		case 0:
               		{
               			// The animation row is the building's order index plus 46. If no player
               			// exists for that row, the static image is drawn instead.
               			int item_index = building_frame_category_item_start+elementData[16];
               			if(item_index < category_item_num[building_frame_category]){
               				int value = Get_OrderIndex_By_BuildingID(gui_building_id[building_frame_category][item_index]) + 46;
               				if(s_player[value][0] == null){
               					DrawLayer_ImageItem(g, layerID, posX+building_frame_itemmenu_move_x, posY, elementData);
               				}else{
               					DrawLayer_ImageItem(g, layerID, posX+building_frame_itemmenu_move_x, posY, elementData, value, 0, -1);
               				}
               			}
               		}break;
               		}
               	}
               	break;
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
               	case 11:
               	case 12:
               		if(building_frame_category == elementData[16]){
               			// The selected category's tab is raised by 15 pixels and uses frame
               			// elementData[7]+8.
               			DrawLayer_ImageItem(g, layerID, posX, posY-15, elementData, elementData[7] + 8);
               		}
               		else{
                		DrawLayer_ImageItem(g, layerID, posX, posY, elementData);
               		}
                break;
               case 0:
               {
            		// Slot 0 opens a clip around the item menu, so scrolled items are cut at its
            		// edges. Slot 4 of type 42 restores the full-screen clip. Slots must therefore
            		// be drawn from 0 through 4, with that element last.
            		if(elementData[16] == 0){
            			GLLib.SetClip(g, BUILDING_FRAME_ITEMMENU_START_X, BUILDING_FRAME_ITEMMENU_START_Y
        						, 384, 172);
            		}
           			int item_index = building_frame_category_item_start+elementData[16];
           			
           			if(item_index< category_item_num[building_frame_category]){
           				// A zero in the flag at 6 plus the pay type gives the plain background.
           				// Otherwise the alternate frames 28 and 1 are used.
           				if( StructureManager.getHouseValuseByID(gui_building_id[building_frame_category][item_index],6+Game.s_payType)==0
           						){
           					DrawLayer_ImageItem(g, layerID, posX+building_frame_itemmenu_move_x, posY, elementData);
               			}
               			else
               			{
               				DrawLayer_ImageItem(g, layerID, posX+building_frame_itemmenu_move_x, posY, elementData,28,1);
               			}
           			}
               }
               	break;
                case 2:
                {
                	int item_index = building_frame_category_item_start+elementData[16];
                	if(item_index == building_frame_subinfo_index){
			           DrawLayer_ImageItem(g, layerID, posX+building_frame_itemmenu_move_x, posY, elementData);
                	}
                }break;
                case 3:{
                	int item_index = building_frame_category_item_start+elementData[16];
	       			// The overlay is skipped for four kinds of slot: category-0 items with a zero
	       			// value 33, building 300 in category 4, every item in category 5, and the slot
	       			// showing sub-info.
	       			if(!(building_frame_category == 0 && StructureManager.getHouseValuseByID(gui_building_id[building_frame_category][item_index],33)==0)
	       					&& !(4 == building_frame_category && 300 == gui_building_id[building_frame_category][item_index])
	       					&& 5 != building_frame_category 
	       					&& item_index < category_item_num[building_frame_category] 
	       					&& item_index != building_frame_subinfo_index){
							// Effect 9 is enabled only around this one draw while in state 17.
							// Each enable is paired with a disable, so later images are not
							// affected by it.
							if (17 == Game.s_stateCurrent) {
								GLLib.PFX_EnableEffect(9);
								GLLib.PFX_SetParam(9, 2, 64);
							}
		                    DrawLayer_ImageItem(g, layerID, posX+building_frame_itemmenu_move_x, posY, elementData);
		                    if (17 == Game.s_stateCurrent) {
								GLLib.PFX_DisableEffect(9);
							}
	       			}
	       			
                }break;
               case 21:
               	break;
               case 22:{
                   try{
                       int item_index = building_frame_category_item_start + elementData[16];
                       if (item_index != building_frame_subinfo_index&&0 == building_frame_category){
                       if(StructureManager.getHouseValuseByID(gui_building_id[building_frame_category][item_index],33)!=0
                           && true == Is_Building_Unlock(gui_building_id[building_frame_category][item_index])
                           )
                       {
                           // Same pattern as the text case: the element is copied, shifted by the
                           // farm sub-info offsets, and given frame
                           // building_frame_farm_subinfo_image[2].
                           GLLib.Mem_ArrayCopy(elementData, 0, imageitem_temp, 0, elementData.length);
                           imageitem_temp[1] += building_frame_itemmenu_move_x + building_frame_farm_subinfo_image[0];
                           imageitem_temp[2] += building_frame_farm_subinfo_image[1];
                           imageitem_temp[7] = building_frame_farm_subinfo_image[2];
                           DrawLayer_ImageItem(g, layerID, posX, posY, imageitem_temp);
                       }
                   }
                   }catch(Exception e){
                     e.printStackTrace();
                   }
               }break;
               case 26:{
               	int item_index = building_frame_category_item_start + elementData[16];
               	if(item_index < category_item_num[building_frame_category]
               			&& (5 != building_frame_category || StructureManager.checkPossibleExtension())){
               		if(StructureManager.getHouseValuseByID(gui_building_id[building_frame_category][item_index],6+Game.s_payType)==0){
               			DrawLayer_ImageItem(g, layerID, posX+building_frame_itemmenu_move_x, posY, elementData);
               		}else{
               			DrawLayer_ImageItem(g, layerID, posX+building_frame_itemmenu_move_x, posY, elementData, 27);
               		}
               	}
               }break;
			case 41:
			{
				int item_index = building_frame_category_item_start + elementData[16];
				// The title highlight appears only on the highlighted slot, and only while both
				// highlight flags are set.
				if (true == is_building_frame_item_highlight && true == is_draw_title_text
						&& item_index == highlighted_building_frame_item_index){
					DrawLayer_ImageItem(g, layerID, posX, posY, elementData);
				}
			}
				break;
			case 42:{
				try{
				int item_index = building_frame_category_item_start + elementData[16];
				if(building_frame_subinfo_index!=item_index
					&& item_index<category_item_num[building_frame_category]
					&& true!=Is_Building_Unlock(gui_building_id[building_frame_category][item_index])){
					// Locked items use the plain lock image when SMS purchase is active and the
					// category is not 3. Otherwise frame 31 is used.
					if(true == Game.s_isIapWithSms && 3 != building_frame_category ){
						DrawLayer_ImageItem(g, layerID, posX+building_frame_itemmenu_move_x, posY, elementData);
					}else
					{
						DrawLayer_ImageItem(g, layerID, posX+building_frame_itemmenu_move_x, posY, elementData, 31);
					}
				}
				if(4 == (int)elementData[16]){
					GLLib.SetClip(g, 0, 0, GLLibConfig.screenWidth, GLLibConfig.screenHeight);
				}
				}catch(Exception e){
					e.printStackTrace();
				}
			}
				break;

        	   default:
        	   	DrawLayer_ImageItem(g, layerID, posX, posY, elementData);
        	   	break;
			}
			break;
           default:
           	DrawLayer_ImageItem(g, layerID, posX, posY, elementData);
           	break;
			}
		}
	}

	///////////////////////////////////

	private static void DrawLayer_Building_ItemInfo(Graphics g, int layerID, int posX, int posY, short[][] layerData)
	{
		if (layerData != null && s_is_refresh_gui)
        {
            try
            {
				for (int i = 0; i < layerData.length; i++)
				{
					switch (layerData[i][0])
					{
                    case 23:
                        DrawLayer_FillRect(g, layerID, posX, posY, layerData[i]);
                        break;
                    case 24:
                        String cur_string = Get_BuildingName_By_BuildingID(building_iteminfo_id);
                        DrawLayer_TextRect(g, layerID, posX, posY, layerData[i], cur_string);
                        break;
                    case 25:
                        DrawLayer_Building_ItemInfo_TextRect_Custom(g, layerID, posX, posY, layerData[i]);
                        break;
					case 27:
						DrawLayer_Building_ItemInfo_ImageItem(g, layerID, posX, posY, layerData[i]);
						break;
					case 28:
						// Only text-image rows with field 7 equal to 4 are drawn here. When the
						// panel is not in buy mode, a copy is drawn with its text id, field 24,
						// replaced.
						if(4 == layerData[i][7]){
							if(true == is_building_iteminfo_buy){
								DrawLayer_TextImage( g, layerID, posX, posY, layerData[i] );
							}else{
								GLLib.Mem_ArrayCopy(layerData[i], 0, textimage_temp, 0, layerData[i].length);
								textimage_temp[24] = 14361;
								DrawLayer_TextImage( g, layerID, posX, posY, textimage_temp );
							}
						}
						break;
					}
				}
           }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
		
	}

	///////////////////////////////////////////////////////////////////////////////
	private static void DrawLayer_Building_ItemInfo_TextRect_Custom(Graphics g, int layerID, int posX, int posY, short[] elementData) {
		if(elementData != null){
			try{
				switch(elementData[11]){
				case 0: 
					{
						int value=StructureManager.getHouseValuseByID(building_iteminfo_id,
						10+Game.s_payType);
						// Same price rule as the frame: the field at 10 plus the pay type is the
						// value, and a nonzero flag at 6 plus the pay type selects style 3.
						if(StructureManager.getHouseValuseByID(building_iteminfo_id,6+Game.s_payType)!=0){
							GLLib.Mem_ArrayCopy(elementData, 0, textrect_custom_temp, 0, elementData.length);
							textrect_custom_temp[8]=3;
							DrawLayer_TextRect_Custom(g,layerID,posX,posY,textrect_custom_temp,
									GLLib.Text_FormatNumber(value,Game.s_LanguageSelected));
						}else {
							DrawLayer_TextRect_Custom(g,layerID,posX,posY,elementData,
									GLLib.Text_FormatNumber(value,Game.s_LanguageSelected));
						}
					}break;
				case 1: 
					switch(building_iteminfo_category){
						case 7:
						{
							// For category 7, value 9 of the building maps to the sub-info line:
							// 4→1, 5→2, 6→3. Any other value keeps 1.
							int delt = 1;
							switch(StructureManager.getHouseValuseByID(building_iteminfo_id, 9)){
								case 4: 
									delt = 1; 
									break;
								case 5: 
									delt = 2; 
									break;
								case 6: 
									delt = 3;
									break;
							}
							DrawLayer_Building_ItemInfo_Text_SubInfo(g, layerID, posX, posY, elementData, delt, building_iteminfo_id);
							// A flag of exactly 1 at 6 plus the pay type adds sub-info line 9
							// below the first line.
							if(1 == StructureManager.getHouseValuseByID(building_iteminfo_id,6+Game.s_payType)){
								DrawLayer_Building_ItemInfo_Text_SubInfo(g, layerID, posX, posY, elementData, 9, building_iteminfo_id);
							}
						}break;
						default: 
							 DrawLayer_Building_ItemInfo_Text_SubInfo(g, layerID, posX, posY, elementData, building_iteminfo_category
							 , building_iteminfo_id);
						 if(1 == StructureManager.getHouseValuseByID(building_iteminfo_id,6+Game.s_payType)){
								DrawLayer_Building_ItemInfo_Text_SubInfo(g, layerID, posX, posY, elementData, 9, building_iteminfo_id);
							}
						 break;
						}
					break;

				}
			}catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

    // Draws the text lines of the building info panel for the given category.
    private static void DrawLayer_Building_ItemInfo_Text_SubInfo(Graphics g, int layerID, int posX, int posY, short[] elementData, int category_index, int buildingID)
    {
        // Out-of-range indexes land in the catch below and are only printed. An elementData longer
        // than textrect_custom_temp's 15 slots, or a missing category row, ends up there.
        try
        {
            switch (category_index)
            {
                case 0:
                    for (int i = 0; i < building_frame_item_subinfo_text[category_index].length; i++)
                    {
                        // The shared scratch buffer is refilled from the template on every row.
                        // Without this, the offsets added below would pile up from row to row.
                        GLLib.Mem_ArrayCopy(elementData, 0, textrect_custom_temp, 0, elementData.length);
                        // The row offset is added to the template position. For example, a
                        // template x of 100 with a row offset of 12 gives 112.
                        textrect_custom_temp[1] += 0 + building_frame_item_subinfo_text[category_index][i][0];
                        textrect_custom_temp[2] += building_frame_item_subinfo_text[category_index][i][1];
                        // Row values [2..7] overwrite slots 5..10 of the scratch rect. Slots 0..4
                        // and 11..14 keep the template's values.
                        GLLib.Mem_ArrayCopy(building_frame_item_subinfo_text[category_index][i], 2, textrect_custom_temp, 5, 6);
                        // Rows with no case here are still copied but draw nothing. Only the
                        // listed indexes produce output.
                        switch (i)
                        {
                            case 0:
                                String label = Game.Get_String(building_frame_item_subinfo_text[category_index][i][8]);
                                DrawLayer_TextRect_Custom(g, layerID, posX, posY, textrect_custom_temp, label);
                                break;

                            case 1:
                                int value = StructureManager.getHouseValuseByID(buildingID, 31);
                                DrawLayer_TextRect_Custom(g, layerID, posX, posY, textrect_custom_temp, GLLib.Text_FormatNumber(value, Game.s_LanguageSelected));
                                break;

                            case 2:
                                // The time suffix reads field 18 + Game.s_payType. This only stays
                                // in range while s_payType is a small offset that fits the fields
                                // the building defines.
                                String str = new StringBuffer().append(Game.Get_String(building_frame_item_subinfo_text[category_index][i][8])).append(" ").append(Get_TimeText_String(StructureManager.getHouseValuseByID(buildingID, 18 + Game.s_payType))).toString();
                                DrawLayer_TextRect_Custom(g, layerID, posX, posY, textrect_custom_temp, str);
                                break;

                            case 3:
                                str = new StringBuffer().append(Game.Get_String(building_frame_item_subinfo_text[category_index][i][8])).append(" ").append(Get_TimeText_String(StructureManager.getHouseValuseByID(buildingID, 21))).toString();
                                DrawLayer_TextRect_Custom(g, layerID, posX, posY, textrect_custom_temp, str);
                                break;
                        }
                    }

                    break;

                case 1:
                    for (int i = 0; i < building_frame_item_subinfo_text[category_index].length; i++)
                    {
                        GLLib.Mem_ArrayCopy(elementData, 0, textrect_custom_temp, 0, elementData.length);
                        textrect_custom_temp[1] += 0 + building_frame_item_subinfo_text[category_index][i][0];
                        textrect_custom_temp[2] += building_frame_item_subinfo_text[category_index][i][1];
                        GLLib.Mem_ArrayCopy(building_frame_item_subinfo_text[category_index][i], 2, textrect_custom_temp, 5, 6);
                        switch (i)
                        {
                            case 0:
                            case 2:
                            case 4:
                                String label = Game.Get_String(building_frame_item_subinfo_text[category_index][i][8]);
                                DrawLayer_TextRect_Custom(g, layerID, posX, posY, textrect_custom_temp, label);
                                break;

                            case 1:
                                int value_min = StructureManager.getHouseValuseByID(buildingID, 13);
                                int value_max = StructureManager.getHouseValuseByID(buildingID, 14);
                                // The min-max range is drawn 7 pixels to the right of the panel
                                // origin. Only this line gets that shift.
                                DrawLayer_TextRect_Custom(g, layerID, posX + 7, posY, textrect_custom_temp, (new StringBuffer().append(GLLib.Text_FormatNumber(value_min, Game.s_LanguageSelected))).append("-").append(GLLib.Text_FormatNumber(value_max, Game.s_LanguageSelected)).toString());
                                break;

                            case 5:
                                int pay_value = StructureManager.getHouseValuseByID(buildingID, 15 + Game.s_payType);
                                DrawLayer_TextRect_Custom(g, layerID, posX, posY, textrect_custom_temp, GLLib.Text_FormatNumber(pay_value, Game.s_LanguageSelected));
                                break;

                            case 6:
                                String str = new StringBuffer().append(Game.Get_String(building_frame_item_subinfo_text[category_index][i][8])).append(" ").append(Get_TimeText_String(StructureManager.getHouseValuseByID(buildingID, 18 + Game.s_payType))).toString();
                                DrawLayer_TextRect_Custom(g, layerID, posX, posY, textrect_custom_temp, str);
                                break;

                            case 3:
                                int value = StructureManager.getHouseValuseByID(buildingID, 22);
                                DrawLayer_TextRect_Custom(g, layerID, posX, posY, textrect_custom_temp, GLLib.Text_FormatNumber(value, Game.s_LanguageSelected));
                                break;
                        }
                    }

                    break;

                case 2:
                    for (int i = 0; i < building_frame_item_subinfo_text[category_index].length; i++)
                    {
                        GLLib.Mem_ArrayCopy(elementData, 0, textrect_custom_temp, 0, elementData.length);
                        textrect_custom_temp[1] += 0 + building_frame_item_subinfo_text[category_index][i][0];
                        textrect_custom_temp[2] += building_frame_item_subinfo_text[category_index][i][1];
                        GLLib.Mem_ArrayCopy(building_frame_item_subinfo_text[category_index][i], 2, textrect_custom_temp, 5, 6);
                        switch (i)
                        {
                            case 0:
                            case 2:
                                String label = Game.Get_String(building_frame_item_subinfo_text[category_index][i][8]);
                                DrawLayer_TextRect_Custom(g, layerID, posX, posY, textrect_custom_temp, label);
                                break;

                            case 1:
                                int value = StructureManager.getHouseValuseByID(buildingID, 23);
                                DrawLayer_TextRect_Custom(g, layerID, posX, posY, textrect_custom_temp, GLLib.Text_FormatNumber(value, Game.s_LanguageSelected));
                                break;

                            case 3:
                                int pay_value = StructureManager.getHouseValuseByID(buildingID, 15 + Game.s_payType);
                                DrawLayer_TextRect_Custom(g, layerID, posX, posY, textrect_custom_temp, GLLib.Text_FormatNumber(pay_value, Game.s_LanguageSelected));
                                break;

                            case 4:
                                String str = new StringBuffer().append(Game.Get_String(building_frame_item_subinfo_text[category_index][i][8])).append(" ").append(Get_TimeText_String(StructureManager.getHouseValuseByID(buildingID, 18 + Game.s_payType))).toString();
                                DrawLayer_TextRect_Custom(g, layerID, posX, posY, textrect_custom_temp, str);
                                break;
                        }
                    }

                    break;

                case 3:
                    // For category 3 the row set depends on the building's field 9. Type 1 uses
                    // row set 8, types 3 and 6 use the category's own rows. Any other type draws
                    // no text.
                    switch (StructureManager.getHouseValuseByID(buildingID, 9))
                    {
                        case 1:
                            // Row set 8 is shared with the image pass, which also switches to set
                            // 8 for type 1.
                            for (int i = 0; i < building_frame_item_subinfo_text[8].length; i++)
                            {
                                GLLib.Mem_ArrayCopy(elementData, 0, textrect_custom_temp, 0, elementData.length);
                                textrect_custom_temp[1] += 0 + building_frame_item_subinfo_text[8][i][0];
                                textrect_custom_temp[2] += building_frame_item_subinfo_text[8][i][1];
                                GLLib.Mem_ArrayCopy(building_frame_item_subinfo_text[8][i], 2, textrect_custom_temp, 5, 6);
                                switch (i)
                                {
                                    case 0:
                                    case 2:
                                        String label = Game.Get_String(building_frame_item_subinfo_text[8][i][8]);
                                        DrawLayer_TextRect_Custom(g, layerID, posX, posY, textrect_custom_temp, label);
                                        break;

                                    case 1:
                                        int value = StructureManager.getHouseValuseByID(buildingID, 26);
                                        DrawLayer_TextRect_Custom(g, layerID, posX, posY, textrect_custom_temp, GLLib.Text_FormatNumber(value, Game.s_LanguageSelected));
                                        break;

                                    case 3:
                                        String str = Game.Get_String(building_frame_item_subinfo_text[8][i][8]);
                                        DrawLayer_TextRect_Custom(g, layerID, posX, posY, textrect_custom_temp, str);
                                        break;
                                }
                            }

                            break;

                        case 3:
                        case 6:
                            for (int i = 0; i < building_frame_item_subinfo_text[category_index].length; i++)
                            {
                                GLLib.Mem_ArrayCopy(elementData, 0, textrect_custom_temp, 0, elementData.length);
                                textrect_custom_temp[1] += 0 + building_frame_item_subinfo_text[category_index][i][0];
                                textrect_custom_temp[2] += building_frame_item_subinfo_text[category_index][i][1];
                                GLLib.Mem_ArrayCopy(building_frame_item_subinfo_text[category_index][i], 2, textrect_custom_temp, 5, 6);
                                switch (i)
                                {
                                    case 0:
                                    case 2:
                                        String label = Game.Get_String(building_frame_item_subinfo_text[category_index][i][8]);
                                        DrawLayer_TextRect_Custom(g, layerID, posX, posY, textrect_custom_temp, label);
                                        break;

                                    case 1:
                                        int value = StructureManager.getHouseValuseByID(buildingID, 27);
                                        // The value is always prefixed with "+", even when it is
                                        // zero.
                                        DrawLayer_TextRect_Custom(g, layerID, posX, posY, textrect_custom_temp, (new StringBuffer().append("+")).append(GLLib.Text_FormatNumber(value, Game.s_LanguageSelected)).toString());
                                        break;

                                    case 3:
                                        int pay_value = StructureManager.getHouseValuseByID(buildingID, 15 + Game.s_payType);
                                        DrawLayer_TextRect_Custom(g, layerID, posX, posY, textrect_custom_temp, GLLib.Text_FormatNumber(pay_value, Game.s_LanguageSelected));
                                        break;

                                    case 4:
                                        String str = new StringBuffer().append(Game.Get_String(building_frame_item_subinfo_text[category_index][i][8])).append(" ").append(Get_TimeText_String(StructureManager.getHouseValuseByID(buildingID, 18 + Game.s_payType))).toString();
                                        DrawLayer_TextRect_Custom(g, layerID, posX, posY, textrect_custom_temp, str);
                                        break;
                                }
                            }

                            break;
                    }
                    break;

                // Categories 4 and 9 use only row 0 of their row set. Extra rows in the table are
                // ignored.
                case 4:
                    GLLib.Mem_ArrayCopy(elementData, 0, textrect_custom_temp, 0, elementData.length);
                    textrect_custom_temp[1] += 0 + building_frame_item_subinfo_text[category_index][0][0];
                    textrect_custom_temp[2] += building_frame_item_subinfo_text[category_index][0][1];
                    GLLib.Mem_ArrayCopy(building_frame_item_subinfo_text[category_index][0], 2, textrect_custom_temp, 5, 6);
                    int number = StructureManager.getHouseValuseByID(buildingID, 34 + Game.s_payType);
                    // Field 34 + s_payType is shown as a plain decimal through String.valueOf, not
                    // the locale-formatted number the other lines use.
                    String text = GLLib.StringFormat(Game.Get_String(8214), String.valueOf(number));
                    DrawLayer_TextRect_Custom(g, layerID, posX, posY, textrect_custom_temp, text);
                    break;

                case 6:
                    for (int i = 0; i < building_frame_item_subinfo_text[category_index].length; i++)
                    {
                        GLLib.Mem_ArrayCopy(elementData, 0, textrect_custom_temp, 0, elementData.length);
                        textrect_custom_temp[1] += 0 + building_frame_item_subinfo_text[category_index][i][0];
                        textrect_custom_temp[2] += building_frame_item_subinfo_text[category_index][i][1];
                        GLLib.Mem_ArrayCopy(building_frame_item_subinfo_text[category_index][i], 2, textrect_custom_temp, 5, 6);
                        switch (i)
                        {
                            case 0:
                                String label = Game.Get_String(building_frame_item_subinfo_text[category_index][i][8]);
                                DrawLayer_TextRect_Custom(g, layerID, posX, posY, textrect_custom_temp, label);
                                break;

                            case 1:
                                int pay_value = StructureManager.getHouseValuseByID(buildingID, 15 + Game.s_payType);
                                DrawLayer_TextRect_Custom(g, layerID, posX, posY, textrect_custom_temp, GLLib.Text_FormatNumber(pay_value, Game.s_LanguageSelected));
                                break;

                            case 2:
                                String str = new StringBuffer().append(Game.Get_String(building_frame_item_subinfo_text[category_index][i][8])).append(" ").append(Get_TimeText_String(StructureManager.getHouseValuseByID(buildingID, 18 + Game.s_payType))).toString();
                                DrawLayer_TextRect_Custom(g, layerID, posX, posY, textrect_custom_temp, str);
                                break;
                        }
                    }

                    break;

                case 9:
                    GLLib.Mem_ArrayCopy(elementData, 0, textrect_custom_temp, 0, elementData.length);
                    textrect_custom_temp[1] += 0 + building_frame_item_subinfo_text[category_index][0][0];
                    textrect_custom_temp[2] += building_frame_item_subinfo_text[category_index][0][1];
                    GLLib.Mem_ArrayCopy(building_frame_item_subinfo_text[category_index][0], 2, textrect_custom_temp, 5, 6);
                    String title = Game.Get_String(building_frame_item_subinfo_text[category_index][0][8]);
                    DrawLayer_TextRect_Custom(g, layerID, posX, posY, textrect_custom_temp, title);
                    break;

                case 10:
                    for (int i = 0; i < building_frame_item_subinfo_text[category_index].length; i++)
                    {
                        GLLib.Mem_ArrayCopy(elementData, 0, textrect_custom_temp, 0, elementData.length);
                        // Only category 10 adds building_frame_itemmenu_move_x to the x position.
                        // The other categories add 0 instead.
                        textrect_custom_temp[1] += building_frame_itemmenu_move_x + building_frame_item_subinfo_text[category_index][i][0];
                        textrect_custom_temp[2] += building_frame_item_subinfo_text[category_index][i][1];
                        GLLib.Mem_ArrayCopy(building_frame_item_subinfo_text[category_index][i], 2, textrect_custom_temp, 5, 6);
                        switch (i)
                        {
                            case 0:
                                int value = StructureManager.getHouseValuseByID(buildingID, 30);
                                // A positive field 30 chooses string 8218 with that value. Zero or
                                // a negative value falls back to string 8217 with the count from
                                // field 29.
                                if (value > 0)
                                {
                                    String formatted = GLLib.Text_FormatNumber(value, Game.s_LanguageSelected);
                                    DrawLayer_TextRect_Custom(g, layerID, posX, posY, textrect_custom_temp, GLLib.StringFormat(Game.Get_String(8218), formatted));
                                    // This break leaves the switch, so the fallback text is not
                                    // drawn as well.
                                    break;
                                }
                                String count_text = String.valueOf(StructureManager.getHouseValuseByID(buildingID, 29));
                                DrawLayer_TextRect_Custom(g, layerID, posX, posY, textrect_custom_temp, GLLib.StringFormat(Game.Get_String(8217), count_text));
                                break;
                        }
                    }

                    break;
            }

        } catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Picks how one image element of the info panel is drawn. The choice depends on its type in
     * [5] and its id in [7]. A null element draws nothing.
     */
    private static void DrawLayer_Building_ItemInfo_ImageItem(Graphics g, int layerID, int posX, int posY, short[] elementData)
    {
        if (elementData != null)
        {
            switch (elementData[5])
            {
                case 4:
                    switch (elementData[7])
                    {
                        case 21:
                            DrawLayer_Building_ItemInfo_Image_SubInfo(g, layerID, posX, posY, elementData, building_iteminfo_category, building_iteminfo_id);
                            break;

                        case 26:
                            // A zero in field 6 + s_payType keeps the element's own image. Any
                            // other value swaps in the alternate id 27 (43 swaps to 44 in the same
                            // way).
                            if (StructureManager.getHouseValuseByID(building_iteminfo_id, 6 + Game.s_payType) == 0)
                            {
                                DrawLayer_ImageItem(g, layerID, posX, posY, elementData);
                            } else
                            {
                                DrawLayer_ImageItem(g, layerID, posX, posY, elementData, 27);
                            }
                            break;

                        case 43:
                            if (StructureManager.getHouseValuseByID(building_iteminfo_id, 6 + Game.s_payType) == 0)
                            {
                                DrawLayer_ImageItem(g, layerID, posX, posY, elementData);
                            } else
                            {
                                DrawLayer_ImageItem(g, layerID, posX, posY, elementData, 44);
                            }
                            break;

                        // An id of -1 draws nothing unless [8] is 0. For 0 it shows the building's
                        // animation player, or the plain element if that player slot is still
                        // null.
                        case -1:
                            if (elementData[8] >= 0)
                            {
                                switch (elementData[8])
                                {
                                    case 0:
                                        // The player row is the building's order index offset by
                                        // 46. s_player must be allocated at least that far, or the
                                        // access throws.
                                        int value = Get_OrderIndex_By_BuildingID(building_iteminfo_id) + 46;
                                        if (s_player[value][0] == null)
                                        {
                                            DrawLayer_ImageItem(g, layerID, posX, posY, elementData);
                                        } else
                                        {
                                            DrawLayer_ImageItem(g, layerID, posX, posY, elementData, value, 0, -1);
                                        }
                                        break;
                                }
                            }
                            break;

                        default:
                            DrawLayer_ImageItem(g, layerID, posX, posY, elementData);
                            break;
                    }
                    break;

                default:
                    DrawLayer_ImageItem(g, layerID, posX, posY, elementData);
                    break;
            }
        }
    }

    /**
     * Draws the extra icons for a building-info category. Each row of
     * building_frame_item_subinfo_image holds an x offset, a y offset and an image id, which goes
     * into slot 7 of the scratch element. Exceptions are printed and stop the remaining icons.
     */
    private static void DrawLayer_Building_ItemInfo_Image_SubInfo(Graphics g, int layerID, int posX, int posY, short[] elementData, int category_index, int buildingID)
    {
        try
        {
            switch (category_index)
            {
                case 7:
                    // Category 7 maps building type 4, 5 or 6 to icon sets 1, 2 or 3. Any other
                    // type keeps set 1.
                    int value = 1;
                    switch (StructureManager.getHouseValuseByID(buildingID, 9))
                    {
                        case 4:
                            value = 1;
                            break;

                        case 5:
                            value = 2;
                            break;

                        case 6:
                            value = 3;
                            break;
                    }
                    for (int i = 0; i < building_frame_item_subinfo_image[value].length; i++)
                    {
                        // imageitem_temp is reset from the template for every icon, so the offsets
                        // don't stack. The template must fit its 18 slots.
                        GLLib.Mem_ArrayCopy(elementData, 0, imageitem_temp, 0, elementData.length);
                        imageitem_temp[1] += 0 + building_frame_item_subinfo_image[value][i][0];
                        imageitem_temp[2] += building_frame_item_subinfo_image[value][i][1];
                        imageitem_temp[7] = building_frame_item_subinfo_image[value][i][2];
                        DrawLayer_ImageItem(g, layerID, posX, posY, imageitem_temp);
                    }

                    break;

                case 3:
                    int stationTYpe = StructureManager.getHouseValuseByID(buildingID, 9);
                    // Type 3 uses the category's own icons and type 1 uses set 8. Every other type
                    // draws no icons for category 3.
                    if (3 == stationTYpe)
                    {
                        for (int i = 0; i < building_frame_item_subinfo_image[category_index].length; i++)
                        {
                            GLLib.Mem_ArrayCopy(elementData, 0, imageitem_temp, 0, elementData.length);
                            imageitem_temp[1] += 0 + building_frame_item_subinfo_image[category_index][i][0];
                            imageitem_temp[2] += building_frame_item_subinfo_image[category_index][i][1];
                            imageitem_temp[7] = building_frame_item_subinfo_image[category_index][i][2];
                            DrawLayer_ImageItem(g, layerID, posX, posY, imageitem_temp);
                        }

                    } else
                    {
                        if (1 == stationTYpe)
                        {
                            for (int i = 0; i < building_frame_item_subinfo_image[8].length; i++)
                            {
                                GLLib.Mem_ArrayCopy(elementData, 0, imageitem_temp, 0, elementData.length);
                                imageitem_temp[1] += 0 + building_frame_item_subinfo_image[8][i][0];
                                imageitem_temp[2] += building_frame_item_subinfo_image[8][i][1];
                                imageitem_temp[7] = building_frame_item_subinfo_image[8][i][2];
                                DrawLayer_ImageItem(g, layerID, posX, posY, imageitem_temp);
                            }

                        }
                    }
                    break;

                default:
                    for (int i = 0; i < building_frame_item_subinfo_image[category_index].length; i++)
                    {
                        GLLib.Mem_ArrayCopy(elementData, 0, imageitem_temp, 0, elementData.length);
                        imageitem_temp[1] += 0 + building_frame_item_subinfo_image[category_index][i][0];
                        imageitem_temp[2] += building_frame_item_subinfo_image[category_index][i][1];
                        imageitem_temp[7] = building_frame_item_subinfo_image[category_index][i][2];
                        DrawLayer_ImageItem(g, layerID, posX, posY, imageitem_temp);
                    }

                    break;
            }
        } catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Draws each element of an expansion frame by its kind in [0]. Kinds not listed are skipped. A
     * null layer draws nothing.
     */
    private static void DrawLayer_Expand_Frame(Graphics g, int layerID, int posX, int posY, short[][] layerData)
    {
        if (layerData != null)
        {
            for (int i = 0; i < layerData.length; i++)
            {
                switch (layerData[i][0])
                {
                    case 23:
                        DrawLayer_FillRect(g, layerID, posX, posY, layerData[i]);
                        break;

                    case 24:
                        DrawLayer_TextRect(g, layerID, posX, posY, layerData[i], null);
                        break;

                    case 27:
                        // Only the element with [5] 38 and id 43 depends on
                        // Game.m_isExtensionPossible. It shows 43 when expansion is possible and
                        // 44 otherwise.
                        if (38 == layerData[i][5] && 43 == layerData[i][7])
                        {
                            if (true == Game.m_isExtensionPossible)
                            {
                                DrawLayer_ImageItem(g, layerID, posX, posY, layerData[i]);
                            } else
                            {
                                DrawLayer_ImageItem(g, layerID, posX, posY, layerData[i], 44);
                            }
                        } else
                        {
                            DrawLayer_ImageItem(g, layerID, posX, posY, layerData[i]);
                        }
                        break;
                }
            }

        }
    }

	/***************************************
	 * function info: draw friend list layer
	 * layerID: layer id
	 * posX posY draw offset
	 * layerData: layer element data
	**/
	private static void DrawLayer_Friend_List(Graphics g, int layerID, int posX, int posY, short[][] layerData)
	{
		if (null == layerData)
			return;

		for (int count = 0; count < layerData.length; ++count)
		{
			switch(layerData[count][0])
			{
			case 27:
				DrawLayer_Friend_List_ImageItem(g, layerID, posX, posY, layerData[count]);
				break;

			case 23:
				{
					// Greyed overlay for friends with no actions left this period.
					int friend_index = friend_list_friend_start + layerData[count][11];
					if (friend_index < Game.cur_friend_num && 
						Game.Get_User_Action_Remain(friend_index) <= 0)
						DrawLayer_FillRect(g, layerID, posX, posY, layerData[count]);
				}
				break;

			case 24:
				{
					switch (layerData[count][13])
					{
					case 0:
						DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], 
							GLLib.StringFormat(Game.Get_String(layerData[count][11]), String.valueOf(Game.friend_gift_num)));
						break;

					case 1:
						{
							// While gifts remain to send, the element's own text is shown; once
							// none remain, the time until the send count resets is shown instead.
							if (Game.send_gift_num > 0)
								DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], null);
							else
							{
								String cur_string = GLLib.StringFormat(Game.Get_String(10244), 
													Get_TimeClock_String(Game.Get_Send_Gift_Reset_Remain()) );
								DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], cur_string);
							}
						}
						break;

					default:
						DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], null);
						break;
					}
				}
				break;

			case 25:
				DrawLayer_Friend_List_TextRect_Custom(g, layerID, posX, posY, layerData[count]);
				break;
			}
		}
	}

	private static void DrawLayer_Friend_List_TextRect_Custom(
		Graphics g, int layerID, int posX, int posY, short[] elementData)
	{
		if (null == elementData)
			return;

		switch (elementData[11])
		{
		case 0:
			{
				int friend_index = friend_list_friend_start + elementData[13];
				if (friend_index < Game.cur_friend_num &&
					Game.Get_User_Action_Remain(friend_index) <= 0)
				{
					String cur_string = Get_TimeClock_String(Game.Get_User_Action_Reset_Remain(friend_index));
					DrawLayer_TextRect_Custom(g, layerID, posX + friend_list_friendmenu_move_x, posY, 
						elementData, cur_string);
				}
			}
			break;

		case 1:
			{
				int friend_index = friend_list_friend_start + elementData[13];
				if (friend_index < Game.cur_friend_num)
				{
					DrawLayer_TextRect_Custom(g, layerID, posX + friend_list_friendmenu_move_x, posY, 
						elementData, Game.Get_ChiperAlign_String(Game.Get_Friend_Closeness(friend_index), 3) );
				}
			}
			break;

		case 2:
			{
				int friend_index = friend_list_friend_start + elementData[13];
				if (friend_index >= Game.cur_friend_num)
				{
					// Locked slot text: the required level grows by 5 per slot beyond the sixth,
					// so friend_index 6 needs level 10 and index 10 needs level 30.
					int need_level = (friend_index - 6 + 1) * 5;
					String cur_string = GLLib.StringFormat(Game.Get_String(10257), String.valueOf(need_level) );
					DrawLayer_TextRect_Custom(g, layerID, posX + friend_list_friendmenu_move_x, posY, 
						elementData, cur_string);
				}
				// Row 11 is the last friend row; after drawing it the list clip set by the first
				// row is lifted to the full screen so later elements are not cut off.
				if (11 == elementData[13])
					GLLib.SetClip(g, 0, 0, GLLibConfig.screenWidth, GLLibConfig.screenHeight);
			}
			break;
		}
	}

	private static void DrawLayer_Friend_List_ImageItem(
		Graphics g, int layerID, int posX, int posY, short[] elementData)
	{
		if (null == elementData)
			return;

		switch(elementData[5])
		{
		case 5:
			switch (elementData[7])
			{
			case 1:
				{
					// The first row of the friend menu opens a clip over the scrolling area, so
					// rows shifted by friend_list_friendmenu_move_x are cut at its edges; the
					// reset happens after row 11 in the custom text step.
					if (0 == elementData[16])
					{
						GLLib.SetClip(g, GUI_PARAM.FRIEND_LIST_FRIENDMENU_START_X, GUI_PARAM.FRIEND_LIST_FRIENDMENU_START_Y, 
									390, 210);
					}
					DrawLayer_ImageItem(g, layerID, posX + friend_list_friendmenu_move_x, posY, elementData);
				}
				break;

			case 2:
				{
					int friend_index = friend_list_friend_start + elementData[16];
					if (friend_index < Game.cur_friend_num)
						DrawLayer_ImageItem(g, layerID, posX + friend_list_friendmenu_move_x, posY, elementData);
					else
					{
						DrawLayer_ImageItem(g, layerID, posX + friend_list_friendmenu_move_x, posY, elementData, 
											4);
					}
				}
				break;

			case 6:
			case 7:
				DrawLayer_ImageItem(g, layerID, posX + friend_list_friendmenu_move_x, posY, elementData);
				break;

			case 8:
				{
					int friend_index = friend_list_friend_start + elementData[16];
					// The action icon appears only for real friends who still have actions left.
					if (friend_index < Game.cur_friend_num &&
						Game.Get_User_Action_Remain(friend_index) > 0 )
					{
						DrawLayer_ImageItem(g, layerID, posX + friend_list_friendmenu_move_x, posY, elementData);
					}
				}
				break;

			default:
				DrawLayer_ImageItem(g, layerID, posX, posY, elementData);
				break;
			}
			break;

		case 6:
			{
				int friend_index = friend_list_friend_start + elementData[16];
				if (friend_index < Game.cur_friend_num )
					DrawLayer_ImageItem(g, layerID, posX + friend_list_friendmenu_move_x, posY, elementData, friend_index);
			}
			break;

		case 38:
			switch (elementData[7])
			{
			case 10:
				{
					// The up arrow switches to frame 8 once the list has been scrolled off its
					// first entry.
					if (friend_list_friend_start <= 0)
						DrawLayer_ImageItem(g, layerID, posX, posY, elementData);
					else
					{
						DrawLayer_ImageItem(g, layerID, posX, posY, elementData, 
							8);
					}
				}
				break;

			case 11:
				{
					// The down arrow switches to frame 9 while rows remain past the visible ten;
					// the list holds at most 16 entries, matching gift_friend_select_info.
					if (friend_list_friend_start + 10 >= 16)
						DrawLayer_ImageItem(g, layerID, posX, posY, elementData);
					else
					{
						DrawLayer_ImageItem(g, layerID, posX, posY, elementData, 
							9);
					}

				}
				break;

			default:
				DrawLayer_ImageItem(g, layerID, posX, posY, elementData);
				break;
			}
			break;

		default:
			DrawLayer_ImageItem(g, layerID, posX, posY, elementData);
			break;
		}
	}

	private static void DrawLayer_Gift_List(Graphics g, int layerID, int posX, int posY, short[][] layerData)
	{
		// These layers are skipped entirely when s_is_refresh_gui is false, leaving the previous
		// frame's pixels on screen.
		if (null == layerData || false == s_is_refresh_gui)
			return;

		for (int count = 0; count < layerData.length; ++count)
		{
			switch(layerData[count][0])
			{
			case 27:
				DrawLayer_Gift_List_ImageItem(g, layerID, posX, posY, layerData[count]);
				break;

			case 24:
				DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], null);
				break;

			case 23:
				DrawLayer_FillRect(g, layerID, posX, posY, layerData[count]);
				break;

			case 28:
				{
					if (22 == layerData[count][7])
					{
						// Row 11 is the last gift row; the clip opened by row 0 is released after
						// it.
						if (friend_list_friend_start + layerData[count][16] < 60)
							DrawLayer_TextImage(g, layerID, posX + friend_list_friendmenu_move_x, posY, layerData[count]);
						if (11 == layerData[count][16])
							GLLib.SetClip(g, 0, 0, GLLibConfig.screenWidth, GLLibConfig.screenHeight);
					}
				}
				break;
			}
		}
	}

	private static void DrawLayer_Gift_List_ImageItem(
		Graphics g, int layerID, int posX, int posY, short[] elementData)
	{
		if (null == elementData)
			return;

		switch(elementData[5])
		{
		case 5:
			switch (elementData[7])
			{
			case 1:
			{
				if (0 == elementData[16])
				{
					GLLib.SetClip(g, GUI_PARAM.GIFT_LIST_ITEMMENU_START_X, GUI_PARAM.GIFT_LIST_ITEMMENU_START_Y, 
						380, 216);
				}
				DrawLayer_ImageItem(g, layerID, posX + friend_list_friendmenu_move_x, posY, elementData);
			}
			break;

			case 13:
			{
				int item_index = friend_list_friend_start + elementData[16];
				if (item_index < 60)
					DrawLayer_ImageItem(g, layerID, posX + friend_list_friendmenu_move_x, posY, elementData);
			}
			break;

			default:
				DrawLayer_ImageItem(g, layerID, posX, posY, elementData);
				break;
			}
			break;

		case 21:
		case 22:
		case 23:
		case 24:
		case 25:
		case 26:
		case 27:
		case 28:
		case 29:
		case 30:
		case 31:
		case 32:
		case 33:
		case 34:
		case 35:
			{
				int item_index = friend_list_friend_start + elementData[16];
				if (item_index < 60)
				{
					// Gift items are laid out four to a module: index 9 maps to module 23, frame
					// 1.
					DrawLayer_ImageItem(g, layerID, posX + friend_list_friendmenu_move_x, posY, elementData,
									item_index / 4 + 21, item_index % 4, -1);
				}
			}
			break;

		case 38:
			switch (elementData[7])
			{
			case 10:
			{
				if (friend_list_friend_start <= 0)
					DrawLayer_ImageItem(g, layerID, posX, posY, elementData);
				else
				{
					DrawLayer_ImageItem(g, layerID, posX, posY, elementData, 
						8);
				}
			}
			break;

			case 11:
			{
				// The gift list scrolls over 60 items, ten visible at a time, unlike the 16-entry
				// friend lists.
				if (friend_list_friend_start + 10 >= 60)
					DrawLayer_ImageItem(g, layerID, posX, posY, elementData);
				else
				{
					DrawLayer_ImageItem(g, layerID, posX, posY, elementData, 
						9);
				}

			}
			break;

			default:
				DrawLayer_ImageItem(g, layerID, posX, posY, elementData);
				break;
			}
			break;

		default:
			DrawLayer_ImageItem(g, layerID, posX, posY, elementData);
			break;
		}
	}

	private static void DrawLayer_Gift_Friend(Graphics g, int layerID, int posX, int posY, short[][] layerData)
	{
		if (null == layerData || false == s_is_refresh_gui)
			return;

		for (int count = 0; count < layerData.length; ++count)
		{
			switch(layerData[count][0])
			{
			case 27:
				DrawLayer_Gift_Friend_ImageItem(g, layerID, posX, posY, layerData[count]);
				break;

			case 24:
				if (2 == layerData[count][13])
				{
					if (true == is_draw_title_text)
					{
						DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], 
							GLLib.StringFormat(Game.Get_String(layerData[count][11]), String.valueOf(gift_friend_num)) );
					}
				}
				else
					DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], null);
				break;

			case 23:
				DrawLayer_FillRect(g, layerID, posX, posY, layerData[count]);
				break;

			case 25:
				{
					int friend_index = friend_list_friend_start + layerData[count][13];
					if (friend_index < Game.cur_friend_num)
					{
						DrawLayer_TextRect_Custom(g, layerID, posX + friend_list_friendmenu_move_x, posY, 
							layerData[count], Game.Get_ChiperAlign_String(Game.Get_Friend_Closeness(friend_index), 3) );
					}
					if (11 == layerData[count][13])
						GLLib.SetClip(g, 0, 0, GLLibConfig.screenWidth, GLLibConfig.screenHeight);
				}
				break;

			case 28:
				{
					try
					{
						if (20 == layerData[count][7])
						{
							// The confirm button keeps its normal look only when the number of
							// selected friends equals the remaining gifts to send; otherwise a
							// copy with text 21 and frame 2 is drawn.
							if (gift_friend_num == Game.send_gift_num)
								DrawLayer_TextImage(g, layerID, posX, posY, layerData[count]);
							else
							{
								// Draw a copy of the element with another text and frame
								GLLib.Mem_ArrayCopy(layerData[count], 0, textimage_temp, 0, layerData[count].length);
								textimage_temp[7] = 21;
								textimage_temp[21] = 2;
								DrawLayer_TextImage(g, layerID, posX, posY, textimage_temp);
							}
						}
					}catch (Exception e){e.printStackTrace();}
				}
				break;
			}
		}
	}

	private static void DrawLayer_Gift_Friend_ImageItem(
		Graphics g, int layerID, int posX, int posY, short[] elementData)
	{
		if (null == elementData)
			return;

		switch(elementData[5])
		{
		case 5:
			switch (elementData[7])
			{
			case 1:
				{
					if (0 == elementData[16])
					{
						GLLib.SetClip(g, GUI_PARAM.GIFT_FRIEND_FRIENDMENU_START_X, GUI_PARAM.GIFT_FRIEND_FRIENDMENU_START_Y, 
									390, 210);
					}
					DrawLayer_ImageItem(g, layerID, posX + friend_list_friendmenu_move_x, posY, elementData);
				}
				break;

			case 2:
				{
					int friend_index = friend_list_friend_start + elementData[16];
					if (friend_index < Game.cur_friend_num)
						DrawLayer_ImageItem(g, layerID, posX + friend_list_friendmenu_move_x, posY, elementData);
					else
					{
						DrawLayer_ImageItem(g, layerID, posX + friend_list_friendmenu_move_x, posY, elementData, 
											4);
					}
				}
				break;

			case 6:
			case 7:
				DrawLayer_ImageItem(g, layerID, posX + friend_list_friendmenu_move_x, posY, elementData);
				break;

			case 19:
				{
					int friend_index = friend_list_friend_start + elementData[16];
					// friend_index is checked against cur_friend_num before the array is read, so
					// it stays below 16 only if cur_friend_num never exceeds 16.
					if (friend_index < Game.cur_friend_num &&
						true == gift_friend_select_info[friend_index])
					{
						DrawLayer_ImageItem(g, layerID, posX + friend_list_friendmenu_move_x, posY, elementData);
					}
				}
				break;

			default:
				DrawLayer_ImageItem(g, layerID, posX, posY, elementData);
				break;
			}
			break;

		case 6:
			{
				int friend_index = friend_list_friend_start + elementData[16];
				if (friend_index < Game.cur_friend_num)
					DrawLayer_ImageItem(g, layerID, posX + friend_list_friendmenu_move_x, posY, elementData, friend_index);
			}
			break;

		case 38:
			switch (elementData[7])
			{
			case 10:
				{
					if (friend_list_friend_start <= 0)
						DrawLayer_ImageItem(g, layerID, posX, posY, elementData);
					else
					{
						DrawLayer_ImageItem(g, layerID, posX, posY, elementData, 
							8);
					}
				}
				break;

			case 11:
				{
					if (friend_list_friend_start + 10 >= 16)
						DrawLayer_ImageItem(g, layerID, posX, posY, elementData);
					else
					{
						DrawLayer_ImageItem(g, layerID, posX, posY, elementData, 
							9);
					}

				}
				break;

			default:
				DrawLayer_ImageItem(g, layerID, posX, posY, elementData);
				break;
			}
			break;

		default:
			DrawLayer_ImageItem(g, layerID, posX, posY, elementData);
			break;
		}
	}

	private static void DrawLayer_Friend_Message(Graphics g, int layerID, int posX, int posY, short[][] layerData)
	{
		if (null == layerData || false == s_is_refresh_gui)
			return;

		for (int count = 0; count < layerData.length; ++count)
		{
			switch(layerData[count][0])
			{
			case 27:
				DrawLayer_Friend_Message_ImageItem(g, layerID, posX, posY, layerData[count]);
				break;

			case 24:
				{
					int message_index = friend_list_friend_start + layerData[count][13];
					if (message_index < Game.friend_gift_num)
						DrawLayer_TextRect(g, layerID, posX, posY + friend_message_messagemenu_move_y, layerData[count], null);
				}
				break;

			case 23:
				DrawLayer_FillRect(g, layerID, posX, posY, layerData[count]);
				break;

			case 28:
				{
					if (23 == layerData[count][7])
					{
						int message_index = friend_list_friend_start + layerData[count][16];
						if (message_index < Game.friend_gift_num)
							DrawLayer_TextImage(g, layerID, posX, friend_message_messagemenu_move_y + posY, layerData[count]);
						// Message row 3 is the last visible one; the clip opened by the message
						// menu row 0 ends here.
						if (3 == layerData[count][16])
							GLLib.SetClip(g, 0, 0, GLLibConfig.screenWidth, GLLibConfig.screenHeight);
					}
				}
				break;
			}
		}
	}

	private static void DrawLayer_Friend_Message_ImageItem(
		Graphics g, int layerID, int posX, int posY, short[] elementData)
	{
		if (null == elementData)
			return;

		switch(elementData[5])
		{
		case 5:
			{
				switch (elementData[7])
				{
				case 5:
				case 12:
				case 13:
					{
						int message_index = friend_list_friend_start + elementData[16];
						if (message_index < Game.friend_gift_num)
							DrawLayer_ImageItem(g, layerID, posX, friend_message_messagemenu_move_y + posY, elementData);
					}
					break;

				case 15:
					{
					// The up arrow uses frame 14 while the message list is at its top, the reverse
					// pairing of the friend list arrows.
					if (friend_list_friend_start <= 0)
						DrawLayer_ImageItem(g, layerID, posX, posY, elementData, 
							14);
					else
						DrawLayer_ImageItem(g, layerID, posX, posY, elementData);
					}
					break;

				case 17:
					{
					// The down arrow uses frame 16 once the last four visible messages reach the
					// end of friend_gift_num.
					if (friend_list_friend_start + 3 >= Game.friend_gift_num)
						DrawLayer_ImageItem(g, layerID, posX, posY, elementData, 
							16);
					else
						DrawLayer_ImageItem(g, layerID, posX, posY, elementData);
					}
					break;

				default:
					DrawLayer_ImageItem(g, layerID, posX, posY, elementData);
					break;
				}
			}
			break;

		case 6:
			{
				int message_index = friend_list_friend_start + elementData[16];
				if (message_index < Game.friend_gift_num)
					DrawLayer_ImageItem(g, layerID, posX, posY + friend_message_messagemenu_move_y, 
										elementData, Game.friend_gift_item[message_index][0]);
			}
			break;

		case 21:
		case 22:
		case 23:
		case 24:
		case 25:
		case 26:
		case 27:
		case 28:
		case 29:
		case 30:
		case 31:
		case 32:
		case 33:
		case 34:
		case 35:
			{
				int message_index = friend_list_friend_start + elementData[16];
				if (message_index < Game.friend_gift_num)
				{
					// Each gift message stores its item module offset in slot 1 and its frame in
					// slot 2.
					DrawLayer_ImageItem(g, layerID, posX, posY + friend_message_messagemenu_move_y, elementData, 
							Game.friend_gift_item[message_index][1] + 21, 
							Game.friend_gift_item[message_index][2], -1);
				}
			}
			break;

		case 38:
			{
				switch (elementData[7])
				{
				case 56:
					{
						if (0 == elementData[16])
						{
							GLLib.SetClip(g, GUI_PARAM.FRIEND_MESSAGE_MESSAGEMENU_START_X, GUI_PARAM.FRIEND_MESSAGE_MESSAGEMENU_START_Y, 
										380, 240);
						}
						int message_index = friend_list_friend_start + elementData[16];
						if (message_index < Game.friend_gift_num)
							DrawLayer_ImageItem(g, layerID, posX, friend_message_messagemenu_move_y + posY, elementData);
					}

					break;

				default:
					DrawLayer_ImageItem(g, layerID, posX, posY, elementData);
					break;
				}
			}
			break;

		default:
			DrawLayer_ImageItem(g, layerID, posX, posY, elementData);
			break;
		}
	}

	private static void DrawLayer_Store_Popup(Graphics g, int layerID, int posX, int posY, short[][] layerData)
	{
		if (null == layerData || false == s_is_refresh_gui)
			return;

		for (int count = 0; count < layerData.length; ++count)
		{
			switch(layerData[count][0])
			{
			case 27:
				DrawLayer_ImageItem(g, layerID, posX, posY, layerData[count]);
				break;

			case 24:
				DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], null);
				break;

			case 23:
				DrawLayer_FillRect(g, layerID, posX, posY, layerData[count]);
				break;

			case 28:
				DrawLayer_TextImage(g, layerID, posX, posY, layerData[count]);
				break;
			}
		}
	}

	private static void DrawLayer_Store_Frame(Graphics g, int layerID, int posX, int posY, short[][] layerData)
	{
		if (null == layerData || false == s_is_refresh_gui)
			return;

		for (int count = 0; count < layerData.length; ++count)
		{
			switch(layerData[count][0])
			{
			case 27:
				DrawLayer_Store_Frame_ImageItem(g, layerID, posX, posY, layerData[count]);
				// Row 9 is the last store item row; the clip set while drawing the item menu is
				// released after it.
				if (3 == layerData[count][7] &&
					(9 == layerData[count][16]))
				{
					GLLib.SetClip(g, 0, 0, GLLibConfig.screenWidth, GLLibConfig.screenHeight);
				}
				break;

			case 24:
				{
					// Text ids from 9216 on are replaced by the building name
					if (layerData[count][11] < 9216)
					{
						DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], null);
					}
					else
					{
						// Store rows index store_frame_building_id from
						// building_frame_category_item_start, so that array must hold at least
						// store_frame_item_num entries.
						int item_index = building_frame_category_item_start + layerData[count][13];
						if (item_index < store_frame_item_num)
						{
							String cur_string = Get_BuildingName_By_BuildingID(store_frame_building_id[item_index]);
							DrawLayer_TextRect(g, layerID, posX + building_frame_itemmenu_move_x, posY, 
								layerData[count], cur_string);
						}
					}
				}
				break;

			case 23:
				DrawLayer_FillRect(g, layerID, posX, posY, layerData[count]);
				break;
			}
		}
	}

    private static void DrawLayer_Store_Frame_ImageItem(Graphics g, int layerID, int posX, int posY, short[] elementData)
    {
        if (elementData != null)
        {
            switch(elementData[5])
            {
            case 4:
                switch(elementData[7])
                {
                case 2:
                {
                    // Index 16 of the element is the slot on the visible page, and adding the page
                    // start gives the index into store_frame_building_id.
                    int item_index = building_frame_category_item_start + elementData[16];
                    if(item_index == building_frame_subinfo_index)
                    DrawLayer_ImageItem(g, layerID, building_frame_itemmenu_move_x + posX, posY, elementData);
                    break;
                }
                case 3:
                {
                    int item_index = building_frame_category_item_start + elementData[16];
                    // Slots past the end of the list draw nothing, and neither does the item whose
                    // sub-info is open; case 2 draws that item instead.
                    if(item_index >= store_frame_item_num || item_index == building_frame_subinfo_index)
                        break;
                    int item_category = Get_Category_By_BuildingID( store_frame_building_id[item_index] );
                    // Category 0 items whose value 33 is zero are left out, and so is building 300
                    // in category 4.
                    if(item_category == 0 && StructureManager.getHouseValuseByID(store_frame_building_id[item_index], 33) == 0)
                        break;
                    if(item_category == 4 && 300 == store_frame_building_id[item_index])
                        break;
                    DrawLayer_ImageItem(g, layerID, building_frame_itemmenu_move_x + posX, posY, elementData);
                    break;
                }
                case 21: /////////////////item info
                    {
                        int item_index = building_frame_category_item_start + elementData[16];
                        if(item_index == building_frame_subinfo_index)
                        {
                            // The bounds check comes before the array read, so an open sub-info
                            // index past the list end draws nothing.
                            if(item_index >= store_frame_item_num)
                                break;
                            int item_category = Get_Category_By_BuildingID( store_frame_building_id[item_index] );
                            if(item_category == 0)
                                break;
                            if(item_category == 4)
                                break;
                            DrawLayer_Building_ItemInfo_Image_SubInfo(g, layerID, posX, posY, elementData,item_category, store_frame_building_id[item_index]);
                        }
                        break;
                    }
                case 29:
                {
                    if (elementData[16] == 0)
                    {
                        // Only the first element of this group sets the clip to the item menu
                        // area, so the sliding items drawn after it stay inside that area.
                        GLLib.SetClip(g, GUI_PARAM.STORE_FRAME_ITEMMENU_START_X, GUI_PARAM.STORE_FRAME_ITEMMENU_START_Y, 386, 305);
                    }
                    DrawLayer_ImageItem(g, layerID, building_frame_itemmenu_move_x + posX, posY, elementData);
                    break;
                }
                case 40:
                {
                    int item_index = building_frame_category_item_start + elementData[16];
                    if(item_index < store_frame_item_num)
                    {
                        // building icon sprite for this item
                        int spriteID = Gui.Get_OrderIndex_By_BuildingID(store_frame_building_id[item_index]) + 46;
                        DrawLayer_ImageItem(g, layerID, posX + building_frame_itemmenu_move_x, posY, elementData,spriteID,0, -1);
                    }
                    else
                        DrawLayer_ImageItem(g, layerID, building_frame_itemmenu_move_x + posX, posY, elementData);
                }
                    break;
                default:        
                    {
                    DrawLayer_ImageItem(g, layerID, posX, posY, elementData);
                    }
                    break;
                }
                break;
            case 38:                 
                switch(elementData[7])
                {
                case 10:
                    // The left arrow uses its normal frame when the page starts at 0 and frame 8
                    // otherwise.
                    if(0 >= building_frame_category_item_start)
                        DrawLayer_ImageItem(g, layerID, posX, posY, elementData);
                    else
                        DrawLayer_ImageItem(g, layerID, posX, posY, elementData,8);
                    break;
                case 11:
                    // With 8 items per page, the right arrow uses frame 9 only while more items
                    // follow the current page. With 20 items and a start of 8, 16 is less than 20,
                    // so frame 9 is shown.
                    if(8 + building_frame_category_item_start >= store_frame_item_num)
                        DrawLayer_ImageItem(g, layerID, posX, posY, elementData);
                    else
                        DrawLayer_ImageItem(g, layerID, posX, posY, elementData,9);
                    break;
                default:
                  DrawLayer_ImageItem(g, layerID, posX, posY, elementData);
                  break;  
                    
                }
                break;
            default:
                {
                    DrawLayer_ImageItem(g, layerID, posX, posY, elementData);
                    break;
                }
            }
        }       
    }
    /**
     * Nothing is drawn while s_is_refresh_gui is false. Index 0 of each element picks its kind: 24
     * text, 23 fill, 27 image and 28 text image.
     */
    private static void DrawLayer_Tutorial_Start(Graphics g, int layerID, int posX, int posY, short[][] layerData)
    {
        if(layerData == null)
            return;
        String cur_string;
        if(!s_is_refresh_gui)
            return;
        for(int count = 0; count < layerData.length; count++)
        {
            switch(layerData[count][0])
            {
            case 24:
                // The step's string is the element's base string id plus entry 1 of the current
                // tutorial data.
                cur_string = Game.Get_String(layerData[count][11] + Game.s_cur_tutorial_data[1]);
                DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], cur_string);
                break;
            case 23:
                DrawLayer_FillRect(g, layerID, posX, posY, layerData[count]);
                break;
            case 27:
                DrawLayer_ImageItem(g, layerID, posX, posY, layerData[count]);
                break;
            case 28:
                DrawLayer_TextImage(g, layerID, posX, posY, layerData[count]);
                break;
            }
        }
    }
  
    /**
     * Writes into the shared DeltaXY array and returns that same array, so DeltaXY must be
     * allocated before the first call and every caller sees the latest result. A group_type other
     * than 1, 2 or 3 leaves the previous values in place.
     */
    public static int[] getDeltaXY(int tutorial_index, int group_type) {
        // Half the difference between the real screen size and the 480x320 layout, so a 544x320
        // screen gives _tampX 32 and _tampY 0; the tutorial elements are laid out for 480x320 and
        // shifted by this much.
        int _tampX = (GLLibDeviceConfig.screenWidth - 480)/2;
        int _tampY = (GLLibDeviceConfig.screenHeight - 320)/2;

        if(group_type == 1)
        {
            switch(tutorial_index)
            {
            case 15:
                DeltaXY[0] = -_tampX;
                DeltaXY[1] = -_tampY;
                break;
            default:
                DeltaXY[0] = 0;
                DeltaXY[1] = 0; 
                break;
            }
        }
        else if(group_type == 2)
        {
            switch(tutorial_index)
            {
            case 7:
            case 8:
            case 22:
            case 23:
                DeltaXY[0] = _tampX;
                DeltaXY[1] = _tampY;     
                break;
            case 13:
            case 27:
                DeltaXY[0] = -_tampX;
                DeltaXY[1] = -_tampY;        
                break;
            default:
                DeltaXY[0] = 0;
                DeltaXY[1] = 0; 
                break;
            }         
        }   
        else if(group_type == 3)
        {
            switch(tutorial_index)
            {
            case 5:
            case 12:
            case 14:
            case 16:
            case 18:
            case 20:
            case 26:
                DeltaXY[0] = -_tampX;
                DeltaXY[1] = -_tampY;
                break;
            case 29:
                // Only this tutorial step moves left but down, so x and y take opposite signs
                // here.
                DeltaXY[0] = -_tampX;
                DeltaXY[1] = _tampY;       
                break;
            default:
                DeltaXY[0] = 0;
                DeltaXY[1] = 0; 
                break;
            }  
        }
        return DeltaXY;
    }
    private static void DrawLayer_Tutorial_Progress(Graphics g, int layerID, int posX, int posY, short[][] layerData)
    {
        if(layerData == null)
            return;
        String cur_string = null;
        for(int count = 0; count < layerData.length; count++)
        {
            //-----------------------------------tutorial offset-------------------------------//
             {       
                // DeltaXY is refreshed on every pass of the loop, before any case reads DeltaXY[0]
                // or DeltaXY[1] below, so the offsets always match the current tutorial index and
                // group.
                getDeltaXY(Game.s_tutorial_index,Game.s_cur_tutorial_data[11]);
            }
            //--------------------------------------------------------------------------//
            switch(layerData[count][0])
            {
            case 24:
                {
                    switch(layerData[count][13])
                    {
                    case 0:
                        // Index 11 of the tutorial data selects the group and index 14 the string
                        // offset; a negative offset means this step has no text, so nothing is
                        // drawn.
                        if(Game.s_cur_tutorial_data[11] == 2 && Game.s_cur_tutorial_data[14] >= 0)
                        {                           
                            cur_string = Game.Get_String(layerData[count][11] + Game.s_cur_tutorial_data[14]);
                            // On goal 11 the text follows the building inner menu position;
                            // otherwise it is drawn 70 pixels left of the stored point.
                            if(Game.Get_Cur_Tutorial_GoalIndex()
                 
                                    == 11)
                            DrawLayer_TextRect(g, layerID, 
                            Game.s_cur_tutorial_data[12] + posX + Game.building_inner_menu_posX + DeltaXY[0], 
                            DeltaXY[1] + posY + Game.s_cur_tutorial_data[13]  + Game.building_inner_menu_posY, layerData[count], cur_string);
                            else
                            DrawLayer_TextRect(g, layerID, 
                            Game.s_cur_tutorial_data[12] + posX - 70 + DeltaXY[0], 
                            DeltaXY[1] + posY + Game.s_cur_tutorial_data[13],                      
                                layerData[count], cur_string);
                        }
                        break;
                    case 1:
                        if(Game.s_cur_tutorial_data[11] == 3 && Game.s_cur_tutorial_data[14] >= 0)
                        {      
                            cur_string = Game.Get_String(layerData[count][11] + Game.s_cur_tutorial_data[14]);                 
                            // On goal 18 the text stays fixed on screen; otherwise it is anchored
                            // in the world and moves with the camera.
                            if(Game.Get_Cur_Tutorial_GoalIndex()
                                == 18)
                                {
                                DrawLayer_TextRect(g, layerID, Game.s_cur_tutorial_data[12] + posX + DeltaXY[0],  DeltaXY[1] + posY + Game.s_cur_tutorial_data[13]  , layerData[count], cur_string);
                               }
                            else
                                {  	
                                DrawLayer_TextRect(g, layerID, Game.s_cur_tutorial_data[12] + posX - Game.s_cameraX + DeltaXY[0], DeltaXY[1] + posY 
								+ Game.s_cur_tutorial_data[13] - Game.s_cameraY, layerData[count], cur_string);
                             }      
                           
                        }
                     
                        break;
                    default:
                        if(layerData[count][13] == Game.s_cur_tutorial_data[11])
                            DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], null);
                        break;
                    }
                }
                break;
            case 23:
                DrawLayer_FillRect(g, layerID, posX, posY, layerData[count]);
                break;
            case 27:
                {
                    // A negative index 7 with a non-negative index 8 marks an image that belongs
                    // to one tutorial group; any other image is drawn only while index 8 of the
                    // tutorial data equals 1.
                    if(layerData[count][7] < 0 && layerData[count][8] >= 0)
                {
                    if ( true == Game.s_tutorialEnabled )
                    {              
                        switch(layerData[count][8])
                        {
                        case 0:
                            switch(Game.s_cur_tutorial_data[11])
                            {
                            case 1:
                                // During goal 13 the marker follows the tutorial item in world
                                // space. Its position is shifted down by 8, so an m_x of 2560
                                // gives 10 pixels, and then the camera offset is taken away.
                                if(13 == Game.Get_Cur_Tutorial_GoalIndex() && Item.s_tutorialItem != null)
                                {
                                // item position is fixed-point, shifted by 8
                                DrawLayer_ImageItem(g, layerID,
                                    Game.s_cur_tutorial_data[12]
                                    + posX + (Item.s_tutorialItem.m_x >> 8) - Game.s_cameraX + DeltaXY[0], 
                                    DeltaXY[1] + posY
                                    + Game.s_cur_tutorial_data[13]
                                    + (Item.s_tutorialItem.m_y >> 8) - Game.s_cameraY,
                                    layerData[count]);
                                }
                                else
                                {
                                DrawLayer_ImageItem(g, layerID,
                                Game.s_cur_tutorial_data[12]
                                + posX + DeltaXY[0], 
                                DeltaXY[1] + posY
                                + Game.s_cur_tutorial_data[13],
                                layerData[count]);    
                                }
                                break;
                            case 2:
                                if(11 == Game.Get_Cur_Tutorial_GoalIndex())
                                {
                                DrawLayer_ImageItem(g, layerID,
                                    Game.s_cur_tutorial_data[12]
                                    + posX + Game.building_inner_menu_posX + DeltaXY[0], 
                                    DeltaXY[1] + posY
                                    + Game.s_cur_tutorial_data[13]
                                    + Game.building_inner_menu_posY,
                                    layerData[count]);    
                                }
                                else
                                {
                                DrawLayer_ImageItem(g, layerID,
                                    Game.s_cur_tutorial_data[12]
                                    + posX + DeltaXY[0], 
                                    DeltaXY[1] + posY
                                    + Game.s_cur_tutorial_data[13],                  
                                    layerData[count]);    
                                }
                                break;
                            case 3:
                                if(18 == Game.Get_Cur_Tutorial_GoalIndex())
                                {
                                DrawLayer_ImageItem(g, layerID,
                                    Game.s_cur_tutorial_data[12]
                                    + posX + DeltaXY[0], 
                                    DeltaXY[1] + posY
                                    + Game.s_cur_tutorial_data[13],
                                    layerData[count]);    
                                }
                                else
                                {
                                DrawLayer_ImageItem(g, layerID,
                                    Game.s_cur_tutorial_data[12]
                                    + posX - Game.s_cameraX + DeltaXY[0], 
                                    DeltaXY[1] + posY
                                    + Game.s_cur_tutorial_data[13]  - Game.s_cameraY,           
                                    layerData[count]);    
                                }
                                break;
                            case 4:
                                    DrawLayer_ImageItem(g, layerID,
                                    Game.s_cur_tutorial_data[12]
                                    + posX + DeltaXY[0], 
                                    DeltaXY[1] + posY
                                    + Game.s_cur_tutorial_data[13] ,
                                    layerData[count]);                            
                                break;
                            }
                            break;
                        case 1:
                            if(Game.s_cur_tutorial_data[11]
                                == 5)
                                DrawLayer_ImageItem(g, layerID,
                                        Game.s_cur_tutorial_data[12]
                                        + posX, Game.s_cur_tutorial_data[13]
                                        + posY, layerData[count]);
                            break;
                        case 2:
                            if(Game.s_cur_tutorial_data[11]
                                == 6)
                                DrawLayer_ImageItem(g, layerID,
                                        Game.s_cur_tutorial_data[12]
                                        + posX, Game.s_cur_tutorial_data[13]
                                        + posY, layerData[count]);
                            break;
                        }
                    }
                }
                else
                {
                    if(1 == Game.s_cur_tutorial_data[8])
                        DrawLayer_ImageItem(g, layerID, posX, posY, layerData[count]);
                }
                }
                break;
            default:
                break;
            }            
        }
    }
    
    /**
     * Frees every slot that holds a sprite and sets it back to -1, so it can be called twice
     * without freeing anything twice. The _level argument is not read here.
     */
    public static void UnLoadUnlockedSprites(int _level)
    {
        for (int i = 0; i < s_unlockedBuildingSprites.length; i++)
        {
            if (s_unlockedBuildingSprites[i] != -1)
            {
                Gui.Reset_GuiSprite(s_unlockedBuildingSprites[i]);
                s_unlockedBuildingSprites[i] = -1;
            }
        }
    }

    /********************************************************************************************************
     * Gui.LoadUnlockedSprites - Load buildingSprite in the _level
     * 
     * PARAMS
     *   <IN> _level - Level to find buildingSprite in
     *
     ********************************************************************************************************/
    public static void LoadUnlockedSprites(int _level)
    {
        int index = 0;
        for (int category = 0; category < category_num; category++)
        {
            for (int buildingIdx = 0; buildingIdx < category_item_num[category]; buildingIdx++)
            {
                int needLevel = StructureManager.getHouseValuseByID(org_building_id[category][buildingIdx], 29);
                int needPeople = StructureManager.getHouseValuseByID(org_building_id[category][buildingIdx], 30);

                if (needPeople != 0)
                { // people-based unlocked building
                    continue;
                }

                int buildingID = org_building_id[category][buildingIdx];
                // level-based
                if (needLevel == _level && !Is_Building_Unlock(buildingID))
                {
                    // A building id holds its category in the hundreds and its index in the rest,
                    // so 305 is category 3, index 5.
                    int categoryID = buildingID / 100;
                    int buildingIndex = buildingID % 100;

                    int spriteID = Game.s_buildingSpriteId[categoryID][buildingIndex];
                    // A sprite id of -1 means none has been given yet; one is worked out here and
                    // stored back so later lookups reuse it.
                    if (spriteID == -1)
                    {
                        spriteID = Gui.Get_OrderIndex_By_BuildingID(buildingID) + 46;
                        Game.s_buildingSpriteId[categoryID][buildingIndex] = spriteID;
                    }                        
                    if (spriteID != -1)
                    {
                        Gui.Load_GuiSprite(spriteID, 1);
                        s_unlockedBuildingSprites[index] = spriteID;
                    }
                    // The count goes up even if no sprite was stored, so s_unlockedBuildingCount
                    // always matches the number of buildings found.
                    index++;
                }
            }
        }
        // How many buildings are unlocked at this level
        s_unlockedBuildingCount = index;
    }
    /********************************************************************************************************
     * void DrawLayer_LevelUp
     *
     * PARAMS
     *   <IN> g            - graphic context to render to
     *   <IN> layerID      - unique id for this layer
     *   <IN> posX         - x offset of this layer
     *   <IN> posY         - y offset of this layer
     *   <IN> layerData    - element details for this layer
     *
     ********************************************************************************************************/
    private static void DrawLayer_LevelUp(Graphics g, int layerID, int posX, int posY, short[][] layerData)
    {
        if(layerData == null)
            return;

        for (int count = 0; count < layerData.length; count++)
        {
            switch(layerData[count][0])
            {
            case 24:
                {
                    // On the all-clear level-up only text tagged 100 is drawn; in the normal case
                    // text tagged 100 is hidden.
                    if(s_isAllClearLevelUp)
                    {
                        if(layerData[count][13] == 100)
                            DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], null);
                        break;
                    }
                    switch(layerData[count][13])
                    {
                    case 2:
                        {
                            // The string fetched here is thrown away; only the next lookup is
                            // drawn.
                            Game.Get_String(Game.decodeInt(Game.s_level) + 18432 - 1);
                            String str = Game.Get_String(layerData[count][11]);
                            Game.s_FaceBookLevelUpMsg01 = str;
                            DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], str);
                        }
                        
                        break;
                    // The unlocked-buildings heading is shown only when at least one building was
                    // unlocked.
                    case 3:
                        if(s_unlockedBuildingCount > 0)
                            DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], null);
                        break;
                    case 100:
                        break;
                    default:
                        {                          
                            DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], null);
                             
                        }
                        break;
                    }
                }
                break;
            case 25:
                if(s_isAllClearLevelUp)
                    break;
                switch(layerData[count][13])
                {
                case 0:
                    {
                        // The level title id is the decoded level plus 18432 minus 1, so level 1
                        // uses id 18432. The same text is saved for the level-up message.
                        String levelText = Game.Get_String(Game.decodeInt(Game.s_level) + 18432 - 1);
                        DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], levelText);
                        Game.s_FaceBookLevelUpMsg02 = levelText;
                            
                    }
                    break;
                case 1:
                    {
                         String levelText = String.valueOf(Game.decodeInt(Game.s_level));
                         String str = Game.Get_String(13320);                                                           
                         DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], GLLib.StringFormat(str, String.valueOf(levelText)));
                         Game.s_FaceBookLevelUpMsg00 = GLLib.StringFormat(str, String.valueOf(levelText));
                    }
    
                    break;
                default:
                    break;
                }
                              
                break;
            case 27:
                {
                    int frameID = layerData[count][16];
                    if(s_isAllClearLevelUp)
                    {
                        // On the all-clear screen the unlocked-building frames 0 and 1 are hidden.
                        if(frameID != 0 && frameID != 1)
                            DrawLayer_ImageItem(g, layerID, posX, posY, layerData[count]);
                        break;
                    }
                    if(frameID == 0)
                    {
                        // unlocked buildings are drawn side by side, centered on posX
                        int offset = -(s_unlockedBuildingCount - 1) * 45;
                        if(layerData[count][5] == 38)
                        {
                            for(int i = 0; i < s_unlockedBuildingCount; i++)
                            {
                                DrawLayer_ImageItem(g, layerID, posX + offset, posY, layerData[count]);
                                offset += 88;
                            }
                        }
                        else
                        {
                            for(int i = 0; i < s_unlockedBuildingCount; i++)
                            {
                                DrawLayer_ImageItem(g, layerID, posX + offset, posY, layerData[count],s_unlockedBuildingSprites[i], 0,-1);
                                offset += 88;
                            }
                        }
                        break;
                    }
                    DrawLayer_ImageItem(g, layerID, posX, posY, layerData[count]);
                }
                break;
            case 28:
                DrawLayer_TextImage(g, layerID, posX, posY, layerData[count]);
                break;
            case 23:
                DrawLayer_FillRect(g, layerID, posX, posY, layerData[count]);
                break;
            }
        }
    }
    private static void DrawLayer_Minigame_End(Graphics g, int layerID, int posX, int posY, short[][] layerData)
    {
        if(layerData == null)
            return;
        if(!s_is_refresh_gui)
            return;
        for(int count = 0; count < layerData.length; count++)
        {
            switch(layerData[count][0])
            {
            case 24:
                // Element 12303 shows the mini-game result text. Element 12310 shows the reward
                // time, or string 12311 when the time is zero.
                if(layerData[count][11] == 12303)
                {
                    DrawLayer_TextRect(g, layerID, posX, posY, layerData[count],
                            Game.GetMiniGameResultString());
                }
                else if(layerData[count][11] == 12310)
                {
                    int time = Game.GetMiniGameRewardTime();
                    if(time == 0)
                    {
                        DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], Game.Get_String(12311));
                    }
                    else
                    {                     
                        String str = Game.Get_String(12310);
                        DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], GLLib.StringFormat(str, String.valueOf(time)));
                    }
                }
                else
                {
                    DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], null);
                }
                break;
            case 23:
                DrawLayer_FillRect(g, layerID, posX, posY, layerData[count]);
                break;
            case 27:
                DrawLayer_ImageItem(g, layerID, posX, posY, layerData[count]);
                break;
            case 28:
                DrawLayer_TextImage(g, layerID, posX, posY, layerData[count]);
                break;
            }
        }
    }
    private static void DrawLayer_Minigame_Matching(Graphics g, int layerID, int posX, int posY, short[][] layerData)
    {
        if(layerData == null)
            return;
        for(int count = 0; count < layerData.length; count++)
        {
            switch(layerData[count][0])
            {
            case 24:
                // Tag 1 shows an element only before the mini-game starts and tag 2 only after.
                // The tag is at index 14 for text, 12 for fills and 17 for images.
                if(layerData[count][14] == 1 && Game.s_isMiniGameStarted)
                    break;
                if(layerData[count][14] == 2 && (!Game.s_isMiniGameStarted))
                    break;
                // The 12298 prompt blinks before the start, shown for 8 frames and hidden for 8,
                // and is hidden once the game has started.
                if(layerData[count][11] == 12298
                        && (Game.s_isMiniGameStarted || (Game.s_stateFrameCnt / 8) % 2 == 0))
                    break;
                if(layerData[count][11] == 12302)
                {
                    DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], String
                            .valueOf(Game.s_MgResultValue));
                }
                else
                {
                    DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], null);
                }
                break;
            case 23:
                if(layerData[count][12] == 1 && Game.s_isMiniGameStarted)
                    break;
                if(layerData[count][12] == 2 && (!Game.s_isMiniGameStarted))
                    break;
                DrawLayer_FillRect(g, layerID, posX, posY, layerData[count]);
                break;
            case 27:
                if(layerData[count][17] == 1 && Game.s_isMiniGameStarted)
                    break;
                if(layerData[count][17] == 2 && (!Game.s_isMiniGameStarted))
                    break;
                DrawLayer_ImageItem(g, layerID, posX, posY, layerData[count]);
                break;
            case 28:
                if(layerData[count][17] == 1 && Game.s_isMiniGameStarted)
                    break;
                if(layerData[count][17] == 2 && (!Game.s_isMiniGameStarted))
                    break;
                DrawLayer_TextImage(g, layerID, posX, posY, layerData[count]);
                break;
            }
        }
    }
    
    /**
     * Returns x,y pairs for up to 9 holes, taken from image elements of layer 30 whose frame
     * number runs from 1 to 9. Hole n sits at slots 2(n-1) and 2(n-1)+1, and any hole not found
     * stays at 0,0. It returns null when the layer is absent.
     */
    public static int[] GetHoleCoord_Minigame_Mole()
    {
        int holeIndex;
        int[] holeCoord = null;
        if(s_GuiData[30] == null)
            return null;
        holeCoord = new int[18];
        for(int count = 0; count < s_GuiData[30].length; count++)
        {
            if(s_GuiData[30][count][0] != 27
                    || s_GuiData[30][count][16] < 1
                    || s_GuiData[30][count][16] > 9)
                continue;
            holeIndex = s_GuiData[30][count][16] - 1;
            holeCoord[holeIndex * 2] = s_GuiData[30][count][1];
            holeCoord[holeIndex * 2 + 1] = s_GuiData[30][count][2];
        }
        return holeCoord;
    }
    // Layers of the minigames (mole, music, soccer and fishing), choosing what to draw from the
    // game state.

	//////////////////////////////////////////////////////////////////////////////////////////////////////////
	//							Mole MiniGames
	//////////////////////////////////////////////////////////////////////////////////////////////////////////
	private static void DrawLayer_Minigame_Mole_BG(Graphics g, int layerID, int posX, int posY, short[][] layer)
	{
		// Background layers draw every element with no dependence on game state; element types not
		// handled by the switch are ignored.
		int i;

		if( layer == null )
			return;

		for( i = 0 ; i < layer.length ; i++ ){
			switch(layer[i][0])
			{
			case 24:
				DrawLayer_TextRect(g, layerID, posX, posY, layer[i], null);
				break;
			case 23:
				DrawLayer_FillRect(g, layerID, posX, posY, layer[i]);
				break;
			case 27:
				DrawLayer_ImageItem(g, layerID, posX, posY, layer[i]);
				break;
			case 21:
				DrawLayer_DrawLine(g, layerID, posX, posY, layer[i]);
				break;
			case 22:
				DrawLayer_DrawRect(g, layerID, posX, posY, layer[i]);
				break;
			}
		}
	}
	
	private static void DrawLayer_Minigame_Mole_FG(Graphics g, int layerID, int posX, int posY, short[][] layer)
	{
		// Foreground elements are filtered by whether the minigame has started, and some are
		// repeated once per matching entry in Game.s_MgNoti.
		int i, j;
		String dispStr = null;

		if( layer == null )
			return;

		for( i = 0 ; i < layer.length ; i++ ){
			switch( layer[i][0] )
			{
			case 24:
				// state 1: hidden while the minigame runs, state 2: hidden before it starts
				if ( (layer[i][14] == 1 && Game.s_isMiniGameStarted) || 
					 (layer[i][14] == 2 && !Game.s_isMiniGameStarted) )
					break;

				switch( layer[i][13] )
				{
				case 13:
					if ( Game.s_isMiniGameStarted && Game.s_MgNoti != null ){
						for( j = 0 ; j < Game.s_MgNoti.length ; j++ ){
							// Only notifications whose kind (index 0) is 3 get this text; index 1
							// is the hole number and index 2 a vertical offset added to the hole's
							// Y. Null slots in s_MgNoti are skipped.
							if( Game.s_MgNoti[j] != null && Game.s_MgNoti[j][0] == 3 ){
								int[] hole_coord = Game.MgProcMoleGetHoleCoord(Game.s_MgNoti[j][1], false);
								// Hole coordinates are laid out for a 480x320 screen while
								// posX/posY already include centring, so half of the extra width
								// and height is subtracted. Example: on an 800x480 screen X drops
								// by 160 and Y by 80; at exactly 480x320 both corrections are 0.
								DrawLayer_TextRect(g, layerID,
										hole_coord[0] + posX - (GLLibDeviceConfig.screenWidth - 480)/2,
										hole_coord[1] + Game.s_MgNoti[j][2] + posY - (GLLibDeviceConfig.screenHeight - 320)/2,
										layer[i],
										Game.Get_String(layer[i][11])+"\n -1");
							}
						}
					}
					break;

				case 11:
					if ( Game.s_isMiniGameStarted && Game.s_MgNoti != null ){
						for( j = 0 ; j < Game.s_MgNoti.length ; j++ ){
							// Same placement as the kind-3 popup, but for kind 2 and with the
							// element's own text, so no "-1" is appended.
							if( Game.s_MgNoti[j] != null && Game.s_MgNoti[j][0] == 2 ){
								int[] hole_coord = Game.MgProcMoleGetHoleCoord(Game.s_MgNoti[j][1], false);
								DrawLayer_TextRect(g, layerID,
										hole_coord[0] + posX - (GLLibDeviceConfig.screenWidth-480)/2,
										hole_coord[1] + Game.s_MgNoti[j][2] + posY - (GLLibDeviceConfig.screenHeight-320)/2,
										layer[i], null);
							}
						}
					}
					break;

				case 10:
					if ( Game.s_isMiniGameStarted && Game.s_MgNoti != null ){
						for( j = 0 ; j < Game.s_MgNoti.length ; j++ ){
							// Kind 1 notifications use this element.
							if( Game.s_MgNoti[j] != null && Game.s_MgNoti[j][0] == 1 ){
								int[] hole_coord = Game.MgProcMoleGetHoleCoord(Game.s_MgNoti[j][1], true);
								// Hole coordinates fetched with true here, and unlike the other
								// mole popups the Y position gets no (screenHeight - 320)/2
								// correction; only X is re-centred.
								DrawLayer_TextRect(g, layerID,
										hole_coord[0] + posX - (GLLibDeviceConfig.screenWidth-480)/2,
										hole_coord[1] + Game.s_MgNoti[j][2] + posY,
										layer[i], null);
							}
						}
					}
					break;

				case 12:
					if ( Game.s_isMiniGameStarted ){
						// Blinks with an 8-frame period: s_stateFrameCnt 0..7 draws, 8..15 hides,
						// 16..23 draws, and so on.
						if ( ((Game.s_stateFrameCnt/8)%2) == 0 ){
							DrawLayer_TextRect(g, layerID, posX, posY, layer[i], null);
						}
					}
					break;

				case 0:
					// Mirror of the previous case: blinks only while the minigame has not started.
					if ( !Game.s_isMiniGameStarted ){
						if ( ((Game.s_stateFrameCnt/8)%2) == 0 ){
							DrawLayer_TextRect(g, layerID, posX, posY, layer[i], null);
						}
					}
					break;

				default:
					DrawLayer_TextRect(g, layerID, posX, posY, layer[i], null);
				}
				break;

			case 25:
				if ( (layer[i][14] == 1 && Game.s_isMiniGameStarted) || 
					 (layer[i][14] == 2 && !Game.s_isMiniGameStarted) )
					break;

				// Shown as a plain decimal with no padding, unlike the music game's aligned
				// result.
				dispStr = String.valueOf(Game.s_MgResultValue);
				DrawLayer_TextRect_Custom(g, layerID, posX, posY, layer[i], dispStr);
				break;
	
			case 21:
				// Lines, rects and fills keep their show/hide flag at other indices (11, 12) than
				// text (14) and images (17); values are 1 = hidden while started, 2 = hidden
				// before start, anything else = always shown.
				if( (layer[i][11] == 1 && Game.s_isMiniGameStarted) ||
					(layer[i][11] == 2 && !Game.s_isMiniGameStarted) )
						break;
					DrawLayer_DrawLine(g, layerID, posX, posY, layer[i]);
					break;

			case 22:
				if( (layer[i][12] == 1 && Game.s_isMiniGameStarted) ||
					(layer[i][12] == 2 && !Game.s_isMiniGameStarted) )
						break;
					DrawLayer_DrawRect(g, layerID, posX, posY, layer[i]);
					break;

			case 23:
				if( (layer[i][12] == 1 && Game.s_isMiniGameStarted) ||
					(layer[i][12] == 2 && !Game.s_isMiniGameStarted) )
						break;
					DrawLayer_FillRect(g, layerID, posX, posY, layer[i]);
					break;

			case 27:
				if( (layer[i][17] == 1 && Game.s_isMiniGameStarted) ||
					(layer[i][17] == 2 && !Game.s_isMiniGameStarted) )
						break;

				// j is assigned but not read before the next element resets it.
				j = layer[i][16];
				DrawLayer_ImageItem(g, layerID, posX, posY, layer[i]);
				break;

			case 28:
				if( (layer[i][17] == 1 && Game.s_isMiniGameStarted) ||
					(layer[i][17] == 2 && !Game.s_isMiniGameStarted) )
						break;
					DrawLayer_TextImage(g, layerID, posX, posY, layer[i]);
					break;
			}
		}
	}
	
	/////////////////////////////////////////////////////////////////////////////////////////////////////////
	//							Music MiniGames
	//////////////////////////////////////////////////////////////////////////////////////////////////////////
	private static void DrawLayer_Minigame_Music_BG(Graphics g, int layerID, int posX, int posY, short[][] layer)
	{
		int i;
		
		if( layer == null )
			return;

		for( i = 0 ; i < layer.length ; i++ ){
			switch(layer[i][0]){
			case 24:
				DrawLayer_TextRect(g, layerID, posX, posY, layer[i], null);
				break;
			case 23:
				DrawLayer_FillRect(g, layerID, posX, posY, layer[i]);
				break;
			case 27:
				DrawLayer_ImageItem(g, layerID, posX, posY, layer[i]);
				break;
			case 21:
				DrawLayer_DrawLine(g, layerID, posX, posY, layer[i]);
				break;
			case 22:
				DrawLayer_DrawRect(g, layerID, posX, posY, layer[i]);
				break;
			}
		}
	}
	
	private static void DrawLayer_Minigame_Music_FG(Graphics g, int layerID, int posX, int posY, short[][] layer)
	{
		// Music foreground: same state filtering as the mole foreground, with notification popups
		// anchored near Y = 247.
		int i, j;
		String dispStr;

		if( layer == null )
			return;

		for( i = 0; i < layer.length ; i++ ){
			switch(layer[i][0]){
			case 24:
				if ( (layer[i][14] == 1 && Game.s_isMiniGameStarted) || 
					 (layer[i][14] == 2 && !Game.s_isMiniGameStarted) )
					break;

				switch( layer[i][13] )
				{
				case 2:
					if ( Game.s_isMiniGameStarted ){
						if ( Game.s_MgNoti != null ){
							for( j = 0 ; j < Game.s_MgNoti.length ; j++ ){
								if( Game.s_MgNoti[j] == null ) continue;
								if ( Game.s_MgNoti[j][0] == 0 ){
									// draw +2
									DrawLayer_TextRect(g, layerID, 
													   Game.s_MgNoti[j][1] + posX - (GLLibDeviceConfig.screenWidth - 480)/2,
													   Game.s_MgNoti[j][2] + 247 + posY,
													   layer[i], "+2");
								}
								else if ( Game.s_MgNoti[j][0] == 1 ){
									DrawLayer_TextRect(g, layerID, 
													   Game.s_MgNoti[j][1] + posX,
													   Game.s_MgNoti[j][2] + 247 + posY,
													   layer[i], "-1");
								}
							}
						}
					}
					break;
				case 1:
					if ( Game.s_isMiniGameStarted ){
						if ( Game.s_MgNoti != null ){
							for( j = 0 ; j < Game.s_MgNoti.length ; j++ ){
								if( Game.s_MgNoti[j] == null ) continue;
								// Kind 2 notifications draw the element's own text at the same
								// 247-based height.
								if ( Game.s_MgNoti[j][0] == 2 ){
									DrawLayer_TextRect(g, layerID, 
													   Game.s_MgNoti[j][1] + posX,
													   Game.s_MgNoti[j][2] + 247 + posY,
													   layer[i], null);
								}
							}
						}
					}
					break;
				case 0:
					if ( !Game.s_isMiniGameStarted ){
						if ( ((Game.s_stateFrameCnt/8)%2) == 0 ){
							DrawLayer_TextRect(g, layerID, posX, posY, layer[i], null);
						}
					}
					break;
				default:
					DrawLayer_TextRect(g, layerID, posX, posY, layer[i], null);
					break;
				}
				break;

			case 25:
				if ( (layer[i][14] == 1 && Game.s_isMiniGameStarted) || 
					 (layer[i][14] == 2 && !Game.s_isMiniGameStarted) )
					break;

				// Result is formatted through Get_ChiperAlign_String with argument 2, unlike the
				// mole game, which uses String.valueOf.
				dispStr = Game.Get_ChiperAlign_String(Game.s_MgResultValue, 2);
				DrawLayer_TextRect_Custom(g, layerID, posX, posY, layer[i], dispStr);
				break;

			case 21:
				if( (layer[i][11] == 1 && Game.s_isMiniGameStarted) ||
				    (layer[i][11] == 2 && !Game.s_isMiniGameStarted) )
					break;
				DrawLayer_DrawLine(g, layerID, posX, posY, layer[i]);
				break;

			case 22:
				if( (layer[i][12] == 1 && Game.s_isMiniGameStarted) ||
				    (layer[i][12] == 2 && !Game.s_isMiniGameStarted) )
					break;
				DrawLayer_DrawRect(g, layerID, posX, posY, layer[i]);
				break;

			case 23:
				if( (layer[i][12] == 1 && Game.s_isMiniGameStarted) ||
				    (layer[i][12] == 2 && !Game.s_isMiniGameStarted) )
					break;
				DrawLayer_FillRect(g, layerID, posX, posY, layer[i]);
				break;

			case 27:
				if( (layer[i][17] == 1 && Game.s_isMiniGameStarted) ||
				    (layer[i][17] == 2 && !Game.s_isMiniGameStarted) )
					break;
				j = layer[i][16];
				// Image items whose index 16 is 10 through 14 are never drawn by this layer; every
				// other image item is drawn at the layer position.
				switch(j)
				{
				case 10:
				case 11:
				case 12:
				case 13:
				case 14:
					break;
				default:
					DrawLayer_ImageItem(g, layerID, posX, posY, layer[i]);
					break;
				}
				break;

			case 28:
				if( (layer[i][17] == 1 && Game.s_isMiniGameStarted) ||
				    (layer[i][17] == 2 && !Game.s_isMiniGameStarted) )
					break;
				DrawLayer_TextImage(g, layerID, posX, posY, layer[i]);
				break;

			}
		}
	}
	
	/////////////////////////////////////////////////////////////////////////////////////////////////////////
	//							Soccer MiniGames
	//////////////////////////////////////////////////////////////////////////////////////////////////////////
	private static void DrawLayer_Minigame_Soccer_BG(Graphics g, int layerID, int posX, int posY, short[][] layer)
	{
		int i;

		// Writes posX to standard output on every call, including when layer is null.
		System.out.println("---------------------------- DrawLayer_Minigame_Soccer_BG posX " + posX);
		if( layer == null )
			return;

		for( i = 0 ; i < layer.length ; i++ ){
			switch(layer[i][0]){
			case 24:
				DrawLayer_TextRect(g, layerID, posX, posY, layer[i], null);
				break;
			case 23:
				DrawLayer_FillRect(g, layerID, posX, posY, layer[i]);
				break;
			case 27:
				DrawLayer_ImageItem(g, layerID, posX, posY, layer[i]);
				break;
			case 21:
				DrawLayer_DrawLine(g, layerID, posX, posY, layer[i]);
				break;
			case 22:
				DrawLayer_DrawRect(g, layerID, posX, posY, layer[i]);
				break;
			}
		}
	}

	private static void DrawLayer_Minigame_Soccer_FG(Graphics g, int layerID, int posX, int posY, short[][] layer)
	{
		// Soccer foreground: text depends on kick-off, inner state and per-slot goal results
		// rather than only on s_isMiniGameStarted.
		int i, j;
		
		if( layer == null )
			return;

		for( i = 0; i < layer.length ; i++ ){
			switch(layer[i][0]){
			case 24:
				if ( (layer[i][14] == 1 && Game.s_isMiniGameStarted) ||
					 (layer[i][14] == 2 && !Game.s_isMiniGameStarted) )
					break;

				switch( layer[i][13] )
				{
				case 9:
					{
						// Blinking text shown only when inner state is 2 and the ladder level is
						// below 4.
						if ( Game.s_miniGameInnerState == 2 && Game.s_ladderSoccerLevel < 4 )
							if ( ((Game.s_stateFrameCnt/8)%2) == 0 )
								DrawLayer_TextRect(g, layerID, posX, posY, layer[i], null);
					}
					break;
				case 10:
					{
						// Countdown drawn only while the timer is above 10, shown as timer/20
						// (e.g. 59 shows "2"). The PFX effect 12 is enabled just around this one
						// draw and disabled right after, so other elements are not affected.
						if ( Game.s_ladderSoccerCountDownTimer > 10 )
						{
							GLLib.PFX_EnableEffect(12);
							GLLib.PFX_SetParam(12, 1, 191);
							DrawLayer_TextRect(g, layerID, posX, posY, layer[i], ""+Game.s_ladderSoccerCountDownTimer/20);
							GLLib.PFX_DisableEffect(12);
						}
					}	
					break;
				case 0:
					if ( !Game.s_IsKickedOff )
					{
						if ( (Game.s_stateFrameCnt/8)%2 == 0 )
						{
							DrawLayer_TextRect(g, layerID, posX, posY, layer[i], null);
						}
					}
					break;
				case 6:
				case 7:
				case 8:
					// Cases 6, 7 and 8 share one body: only the element whose index 13 equals
					// s_ladderSoccerResultType is drawn, and only in inner state 2.
					if ( Game.s_miniGameInnerState == 2 && layer[i][13] == Game.s_ladderSoccerResultType )
					{
						DrawLayer_TextRect(g, layerID, posX, posY, layer[i], null);
					}
					break;
				case 1:
					if ( Game.s_IsKickedOff )
					{
						// Score text, e.g. 3 and 1 gives "3 : 1", shown only after kick-off.
						String dispStr = "";
						dispStr += Game.s_ladderSoccerMyTeamScore;
						dispStr += " : "+Game.s_ladderSoccerOppositeTeamScore;
						DrawLayer_TextRect(g, layerID, posX, posY, layer[i], dispStr);
					}
					break;
				case 2:
					{
						// One mark per goal slot: each slot is 80 pixels to the right of the
						// previous one, starting at s_ladderSoccerFrameStartX, and the row sits 42
						// pixels below the frame's bottom edge. Case 2 marks slots holding 6, case
						// 3 slots holding 8, case 4 slots holding 7.
						for ( j = 0 ; j < Game.s_ladderSoccerGoals.length ; j++ )
						{
							if ( Game.s_ladderSoccerGoals[j] == 6 )
							{
								DrawLayer_TextRect(g, layerID, Game.s_ladderSoccerFrameStartX + j*80 + posX - (GLLibDeviceConfig.screenWidth - 480)/2, 
									Game.s_ladderSoccerFrameStartY + Game.s_ladderSoccerFrameH + 42 + posY - (GLLibDeviceConfig.screenHeight - 320)/2, layer[i], null);
							}
						}
					}
					break;
				case 3:
					{
						for ( j = 0 ; j < Game.s_ladderSoccerGoals.length ; j++ )
						{
							if ( Game.s_ladderSoccerGoals[j] == 8 )
							{
								DrawLayer_TextRect(g, layerID, Game.s_ladderSoccerFrameStartX + j*80 + posX - (GLLibDeviceConfig.screenWidth - 480)/2, 
									Game.s_ladderSoccerFrameStartY + Game.s_ladderSoccerFrameH + 42 + posY - (GLLibDeviceConfig.screenHeight - 320)/2, layer[i], null);
							}
						}
					}
					break;
				case 4:
					{
						for ( j = 0 ; j < Game.s_ladderSoccerGoals.length ; j++ )
						{
							if ( Game.s_ladderSoccerGoals[j] == 7 )
							{
								DrawLayer_TextRect(g, layerID, Game.s_ladderSoccerFrameStartX + j*80 + posX - (GLLibDeviceConfig.screenWidth - 480)/2, 
									Game.s_ladderSoccerFrameStartY + Game.s_ladderSoccerFrameH + 42 + posY - (GLLibDeviceConfig.screenHeight - 320)/2, layer[i], null);
							}
						}
					}
					break;
				default:
					// Without a special index 13 value, text appears after kick-off, or always
					// when index 14 is 1. The hide check above, though, already skips index 14 ==
					// 1 while the minigame is started.
					if ( Game.s_IsKickedOff || layer[i][14] == 1 )
					{
						DrawLayer_TextRect(g, layerID, posX, posY, layer[i], null);
					}
					break;
				}
				break;

			case 21:
				if( (layer[i][11] == 1 && Game.s_isMiniGameStarted) ||
					(layer[i][11] == 2 && !Game.s_isMiniGameStarted) )
						break;
					DrawLayer_DrawLine(g, layerID, posX, posY, layer[i]);
					break;

			case 22:
				if( (layer[i][12] == 1 && Game.s_isMiniGameStarted) ||
					(layer[i][12] == 2 && !Game.s_isMiniGameStarted) )
						break;
					DrawLayer_DrawRect(g, layerID, posX, posY, layer[i]);
					break;

			case 23:
				if( (layer[i][12] == 1 && Game.s_isMiniGameStarted) ||
					(layer[i][12] == 2 && !Game.s_isMiniGameStarted) )
						break;
					DrawLayer_FillRect(g, layerID, posX, posY, layer[i]);
					break;

			case 27:
				if( (layer[i][17] == 1 && Game.s_isMiniGameStarted) ||
					(layer[i][17] == 2 && !Game.s_isMiniGameStarted) )
						break;
					j = layer[i][16];
					// Image items use the same slot mapping as the text cases: 2 marks slots
					// holding 6, 3 marks 8, 4 marks 7. j is then reused as the slot index, so the
					// value read from index 16 is lost inside these cases.
					switch(j)
					{
					case 2:
						{
							for ( j = 0 ; j < Game.s_ladderSoccerGoals.length ; j++ )
							{
								if ( Game.s_ladderSoccerGoals[j] == 6 )
								{
									DrawLayer_ImageItem(g, layerID, Game.s_ladderSoccerFrameStartX + j*80 + posX - (GLLibDeviceConfig.screenWidth - 480)/2, Game.s_ladderSoccerFrameStartY + Game.s_ladderSoccerFrameH + 42 + posY - (GLLibDeviceConfig.screenHeight - 320)/2, layer[i]);
								}
							}
						}
						break;
					case 3:
						{
							for ( j = 0 ; j < Game.s_ladderSoccerGoals.length ; j++ )
							{
								if ( Game.s_ladderSoccerGoals[j] == 8 )
								{
									DrawLayer_ImageItem(g, layerID, Game.s_ladderSoccerFrameStartX + j*80 + posX - (GLLibDeviceConfig.screenWidth - 480)/2, Game.s_ladderSoccerFrameStartY + Game.s_ladderSoccerFrameH + 42 + posY - (GLLibDeviceConfig.screenHeight - 320)/2, layer[i]);
								}
							}
						}
						break;
					case 4:
						{
							for ( j = 0 ; j < Game.s_ladderSoccerGoals.length ; j++ )
							{
								if ( Game.s_ladderSoccerGoals[j] == 7 )
								{
									DrawLayer_ImageItem(g, layerID, Game.s_ladderSoccerFrameStartX + j*80 + posX - (GLLibDeviceConfig.screenWidth - 480)/2, Game.s_ladderSoccerFrameStartY + Game.s_ladderSoccerFrameH + 42 + posY - (GLLibDeviceConfig.screenHeight - 320)/2, layer[i]);
								}
							}
						}
						break;
					default:
						DrawLayer_ImageItem(g, layerID, posX, posY, layer[i]);
						break;
					}
				break;

			case 28:
				if( (layer[i][17] == 1 && Game.s_isMiniGameStarted) ||
					(layer[i][17] == 2 && !Game.s_isMiniGameStarted) )
						break;
					DrawLayer_TextImage(g, layerID, posX, posY, layer[i]);
					break;
			}
		}
	}
	
	/////////////////////////////////////////////////////////////////////////////////////////////////////////
	//							Fishing MiniGames
	//////////////////////////////////////////////////////////////////////////////////////////////////////////
	private static void DrawLayer_Minigame_Fishing_BG(Graphics g, int layerID, int posX, int posY, short[][] layer)
	{
		// Draws every listed element unconditionally, in array order, so later entries paint over
		// earlier ones.
		int i;
		
		if( layer == null )
			return;

		for( i = 0 ; i < layer.length ; i++ ){
			switch(layer[i][0]){
			case 24:
				DrawLayer_TextRect(g, layerID, posX, posY, layer[i], null);
				break;
			case 23:
				DrawLayer_FillRect(g, layerID, posX, posY, layer[i]);
				break;
			case 27:
				DrawLayer_ImageItem(g, layerID, posX, posY, layer[i]);
				break;
			case 21:
				DrawLayer_DrawLine(g, layerID, posX, posY, layer[i]);
				break;
			case 22:
				DrawLayer_DrawRect(g, layerID, posX, posY, layer[i]);
				break;
			}
		}
	}
	
	private static void DrawLayer_Minigame_Fishing_FG(Graphics g,int layerID,int posX,int posY,short layerData[][])
	{
		if(layerData == null)
			return;
		int count;
		for(count = 0 ; count < layerData.length ; count++)
		{
			switch(layerData[count][0])
			{
			case 21:
				// Field 11 here (12, 14 or 17 for other item types) is a visibility flag. A value
				// of 1 hides the item once the minigame has started, 2 hides it before the start,
				// and any other value always shows it.
				if((layerData[count][11] == 1 && Game.s_isMiniGameStarted) || (layerData[count][11] == 2 && !Game.s_isMiniGameStarted))
					break;
				DrawLayer_DrawLine(g,layerID,posX,posY,layerData[count]);
				break;
			case 22:
				if((layerData[count][12] == 1 && Game.s_isMiniGameStarted) || (layerData[count][12] == 2 && !Game.s_isMiniGameStarted))
					break;
				DrawLayer_DrawRect(g,layerID,posX,posY,layerData[count]);
				break;
			case 23:
				if((layerData[count][12] == 1 && Game.s_isMiniGameStarted) || (layerData[count][12] == 2 && !Game.s_isMiniGameStarted))
					break;
				DrawLayer_FillRect(g,layerID,posX,posY,layerData[count]);
				break;
			case 24:
				if((layerData[count][14] == 1 && Game.s_isMiniGameStarted) || (layerData[count][14] == 2 && !Game.s_isMiniGameStarted))
					break;
				switch(layerData[count][13])
				{
				case 0:
					if(true == Game.is_show_getmiss_text){						
						int text_index;
						String cur_string;
						if(1 == Game.s_miniGameInnerState){//get fish
							text_index = layerData[count][11];
						}
						else{//miss fish
							// Any inner state other than 1 is treated as a miss and shows the
							// fixed miss text.
							text_index = 12301;
						}
						cur_string = Game.Get_String(text_index);
						// Subtracting half of the screen width beyond 480 keeps the text at its
						// 480-wide layout position on wider screens. For example, on an 800 pixel
						// screen the offset is -160.
						DrawLayer_TextRect(g, layerID, Game.s_getmiss_text_x + posX-(GLLibDeviceConfig.screenWidth-480)/2, posY + Game.s_getmiss_text_y, layerData[count], cur_string);
					}
					break;
				default:
					DrawLayer_TextRect(g,layerID,posX,posY,layerData[count],null);
					break;
				}
				break;
			case 25:
				if((layerData[count][14] == 1 && Game.s_isMiniGameStarted) || (layerData[count][14] == 2 && !Game.s_isMiniGameStarted))
					break;
				{
					StringBuffer str_buff = new StringBuffer();
					String cur_string;
					cur_string = Game.Get_ChiperAlign_String(Game.s_MgResultValue, 2);
					str_buff.append(cur_string);
					// The result is shown against a fixed total of 85, for example "07/85".
					str_buff.append('/' + String.valueOf(85));				
					DrawLayer_TextRect(g,layerID,posX,posY,layerData[count],str_buff.toString());
				}
				break;
			case 27:
				if((layerData[count][17] == 1 && Game.s_isMiniGameStarted) || (layerData[count][17] == 2 && !Game.s_isMiniGameStarted))
					break;
				DrawLayer_ImageItem(g,layerID,posX,posY,layerData[count]);
				break;
			case 28:
				if((layerData[count][17] == 1 && Game.s_isMiniGameStarted) || (layerData[count][17] == 2 && !Game.s_isMiniGameStarted))
					break;
				DrawLayer_TextImage(g,layerID,posX,posY,layerData[count]);
				break;
			}
		}
	}

	private static void DrawLayer_Ingame_UI(Graphics g,int layerID,int posX,int posY,short layerData[][])
	{
		if(layerData == null)
			return;
		for(int count = 0 ; count < layerData.length ; count++)
		{
			switch(layerData[count][0])
			{
			case 23:
				DrawLayer_FillRect(g,layerID,posX,posY,layerData[count]);
				break;
			case 24:
				DrawLayer_Ingame_UI_TextRect(g,layerID,posX,posY,layerData[count]);
				break;
			case 27:
				DrawLayer_ImageItem(g,layerID,posX,posY,layerData[count]);
				break;
			case 28:
				// item 7 is only drawn while IGP is in use and not entered
				if(7 == layerData[count][16]){
					
					if(!Game.s_isUseIgp || Game.s_is_enter_igp)
						break;
					else
						DrawLayer_TextImage(g,layerID,posX,posY,layerData[count]);
				}
				else{
					DrawLayer_TextImage(g,layerID,posX,posY,layerData[count]);
				}
				break;
			}
		}
	}

	/**
	 * Every listed text type (0 to 6) is drawn the same way. Any other type draws nothing.
	 */
	private static void DrawLayer_Ingame_UI_TextRect(Graphics g,int layerID,int posX,int posY,short data[])
	{
		if(data == null)
			return;

		try
		{
			switch(data[13])
			{
			case 0:
				DrawLayer_TextRect(g,layerID,posX,posY,data,null);
				break;
			case 1:
				DrawLayer_TextRect(g,layerID,posX,posY,data,null);
				break;
			case 2:
				DrawLayer_TextRect(g,layerID,posX,posY,data,null);
				break;
			case 3:
				DrawLayer_TextRect(g,layerID,posX,posY,data,null);
				break;
			case 4:
				DrawLayer_TextRect(g,layerID,posX,posY,data,null);
				break;
			case 5:
				DrawLayer_TextRect(g,layerID,posX,posY,data,null);
				break;
			case 6:
				DrawLayer_TextRect(g,layerID,posX,posY,data,null);
				break;
			}

		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	private static void DrawLayer_Ingame_UI_Help(Graphics g,int layerID,int posX,int posY,short layerData[][])
	{
		if(layerData == null)
			return;
		// Menu layers below skip drawing entirely while the refresh flag is off.
		if(s_is_refresh_gui == false)
			return;
		int count;
		int use_x = -1;
		String cur_string;

		// The page count shown in the "n/max" label depends on whether SMS purchasing is enabled.
		int max_pages = Game.s_isIapWithSms?19:16;
		for(count = 0 ; count < layerData.length ; count++)
		{
			switch(layerData[count][0])
			{
			case 21:
				DrawLayer_DrawLine(g,layerID,posX,posY,layerData[count]);
				break;
			case 22:
				DrawLayer_DrawRect(g,layerID,posX,posY,layerData[count]);
				break;
			case 23:
				DrawLayer_FillRect(g,layerID,posX,posY,layerData[count]);
				break;
			case 24:

				{
					// text type 10 is the energy info, hidden when energy is disabled
					if(false == Game.s_enableEnergy && 10 == layerData[count][13]){
						break;
					}
					if(1 == layerData[count][14]){
						if(0 == Game.s_InGameMenuHelpIndex){//the defaultpage or say it first page.
							// First-page items scroll by 80 pixels per scroll step, which differs
							// from the line-based step used for body text on later pages.
							DrawLayer_TextRect(g,layerID,posX,posY-Game.s_InGameMenuHelpBodyTextScrollIndex*80,layerData[count],null);
						}
						break;
					}

					switch(layerData[count][13])
					{
					case 1:
						if(0 == Game.s_InGameMenuHelpIndex)//the first page
							use_x = layerData[count][11] + 36;
						else//the other pages is related with s_InGameMenuHelpIndex
							use_x = (Game.s_InGameMenuHelpIndex-1)*2 + layerData[count][11];//two entries per page from the start index
						{//deip copy data, for: set TextIndex to itemIndex
							// Copy the item so the text index can be replaced without changing the
							// shared layer table.
							short tmp_data[] = new short[layerData[count].length];
							System.arraycopy(layerData[count], 0, tmp_data, 0, tmp_data.length);
							tmp_data[11] = (short)use_x;
							DrawLayer_TextRect(g,layerID,posX,posY,tmp_data,null);
						}
						break;
					case 2:
						//in different pages they are different.

						if(0 != Game.s_InGameMenuHelpIndex){
							use_x = Game.s_InGameMenuHelpIndex-1;
							use_x = layerData[count][11] + use_x * 2;
						} else {
							// A text index of -1 is passed on page 0. It stays -1 through the
							// short cast.
							use_x = -1;
						}

						{//deip copy data
							short resetData[] = new short[layerData[count].length];
							System.arraycopy(layerData[count], 0, resetData, 0, resetData.length);
							resetData[11] = (short)use_x;

							if(2 == layerData[count][13]){//these body type need to calculate		
								ASprite csprite = Game.s_fontSprite[layerData[count][7]];
								int toplineheight = csprite.GetLineSpacing() + csprite.GetLineHeight();
								if(0 != Game.s_InGameMenuHelpIndex)
								{
									// measure the wrapped text without drawing it
									GLLib.SetClip(0, 0, 0, 0);
									DrawLayer_TextRect(g,layerID,posX,posY,resetData,null);
									// Measurement pass: with the clip set to an empty rectangle,
									// the text is only laid out, and _warpTextInfo[0] then holds
									// the wrapped line count. For example, 12 lines at a line step
									// of 20 give a body height of 240.
									Game.s_InGameMenuHelpBodyTextHeight = ASprite._warpTextInfo[0] * toplineheight;
									// The lines still to scroll are the wrapped lines minus those
									// that fit in the box height (item field 6). With 12 lines, a
									// 100 pixel box and a 20 pixel step, this gives 12 - 5 = 7.
									Game.s_InGameMenuHelpBodyNeedHowManyLinesToBeShown = ASprite._warpTextInfo[0] - (layerData[count][6]/toplineheight);
								} else {
									// Page 0 is not measured. A large height keeps the scroll
									// logic active there, and the line count depends on whether
									// the energy entry is shown (2 with energy, 1 without).
									Game.s_InGameMenuHelpBodyTextHeight = 400;//make it big any way, few the logic works!
									Game.s_InGameMenuHelpBodyNeedHowManyLinesToBeShown = 7 - (Game.s_enableEnergy?0:1) - 4;
								}

								// The clip must be set to the box (fields 1, 2, 5, 6) before the
								// real draw, or scrolled text would spill outside it. On page 0
								// the clip is left set to the box after this item.
								GLLib.SetClip(layerData[count][1], layerData[count][2],
												layerData[count][5], layerData[count][6]);
								if(0 != Game.s_InGameMenuHelpIndex){
									DrawLayer_TextRect(g,layerID,posX,posY-Game.s_InGameMenuHelpBodyTextScrollIndex * toplineheight,resetData,null);
									GLLib.SetClip(0, 0, GLLibConfig.screenWidth, GLLibConfig.screenHeight);
								}
							} else {
								DrawLayer_TextRect(g,layerID,posX,posY,resetData,null);
							}
						}
						break;
					case 3:
						cur_string = String.valueOf(Game.s_InGameMenuHelpIndex+1) + ("/")+ max_pages;
						DrawLayer_TextRect(g,layerID,posX,posY,layerData[count],cur_string);
						break;
					default:
						DrawLayer_TextRect(g,layerID,posX,posY,layerData[count],null);
						break;
					}
				}
				break;
			case 27:
				if(false == Game.s_enableEnergy && 10 == layerData[count][16]){
					break;
				}
				if(1 == layerData[count][17]){
					if(0 != Game.s_InGameMenuHelpIndex){//the defaultpage or say it first page.
						break;}
					// Uses the same 80 pixel per step scroll as the first-page text items, so
					// images and text stay aligned.
					DrawLayer_ImageItem(g,layerID,posX,posY-Game.s_InGameMenuHelpBodyTextScrollIndex*80,layerData[count]);
					break;
				}

				if(2 == layerData[count][17]){
					if(0 == Game.s_InGameMenuHelpIndex)//the defaultpage or say it first page.
						break;
				}

				if(layerData[count][16] == 7){
					// Resets the clip to the full screen, because an earlier body text item may
					// have left it set to the text box.
					GLLib.SetClip(0, 0, GLLibConfig.screenWidth, GLLibConfig.screenHeight);
					// The scroll arrows (items 7 and 8) use an alternate frame (15 or 17) only
					// when scrolling is possible in that direction.
					if(Game.IGM_Help_Can_Be_Scrolled(false))
						DrawLayer_ImageItem(g,layerID,posX,posY,layerData[count],15);
					else
						DrawLayer_ImageItem(g,layerID,posX,posY,layerData[count]);
				}
				else if(layerData[count][16] == 8){
					if(Game.IGM_Help_Can_Be_Scrolled(true))
						DrawLayer_ImageItem(g,layerID,posX,posY,layerData[count],17);
					else
						DrawLayer_ImageItem(g,layerID,posX,posY,layerData[count]);
				}
				else
					DrawLayer_ImageItem(g,layerID,posX,posY,layerData[count]);
				break;
			}
		}
	}

	
	private static void DrawLayer_Ingame_UI_About(Graphics g,int layerID,int posX,int posY,short layerData[][])
	{
		if(layerData == null)
			return;
		if(s_is_refresh_gui == false)
			return;
		int count;
		for(count = 0 ; count < layerData.length ; count++)
		{
			switch(layerData[count][0])
			{
			case 21:
				DrawLayer_DrawLine(g,layerID,posX,posY,layerData[count]);
				break;
			case 22:
				DrawLayer_DrawRect(g,layerID,posX,posY,layerData[count]);
				break;
			case 23:
				DrawLayer_FillRect(g,layerID,posX,posY,layerData[count]);
				break;
			case 24:
				switch(layerData[count][13])
				{
				case 1:
					String aboutText;
					GLLib.SetClip(layerData[count][1], layerData[count][2],
							layerData[count][5], layerData[count][6]);


					aboutText = Game.Get_String(13417);
					// The text starts one box height below the top and moves up as
					// s_AboutScrolledPixel grows, so the text scrolls into view from the bottom of
					// the box.
					DrawLayer_TextRect(g,layerID, posX, posY + layerData[count][6] - Game.s_AboutScrolledPixel, layerData[count], 
										GLLib.StringFormat(aboutText,	String.valueOf(Game.s_version)));

					// compute the scroll range once, from the wrapped line count
					if(Game.s_AboutStringLinesMax == -1){
						ASprite csprite = Game.s_fontSprite[layerData[count][7]];
						Game.s_AboutStringLinesMax = ASprite._warpTextInfo[0];
						Game.s_AboutScrolledPixelMax = (csprite.GetLineHeight() + csprite.GetLineHeight()/2) * Game.s_AboutStringLinesMax;

					}
					GLLib.SetClip(GLLib.g, 0, 0, GLLibConfig.screenWidth, GLLibConfig.screenHeight);
					break;
				default:
					DrawLayer_TextRect(g,layerID,posX,posY,layerData[count],null);
					break;
				}
				break;
			case 27:
				// Item 4 is hidden when no slot is selected (current slot zero or negative).
				if(4 == layerData[count][16] && Game.s_currentSlot <= 0){
					break;
				}
				DrawLayer_ImageItem(g,layerID,posX,posY,layerData[count]);
				break;
			case 28:
				switch(layerData[count][16])
				{
				case 0:
					DrawLayer_TextImage(g,layerID,posX,posY,layerData[count]);
					break;
				default:
					; 
				}
				break;
			}
		}
	}
	
	private static void DrawLayer_Ingame_UI_LoadData(Graphics g,int layerID,int posX,int posY,short layerData[][])
	{
		if(layerData == null)
			return;
		if(s_is_refresh_gui== false)
			return;
		int count;
		for(count = 0 ; count < layerData.length ; count++)
		{
			switch(layerData[count][0])
			{
			case 23:
				DrawLayer_FillRect(g,layerID,posX,posY,layerData[count]);
				break;
			case 24:
			{
				short textType = layerData[count][13];
				
				DrawLayer_TextRect(g,layerID,posX,posY,layerData[count],null);
				break;
			}
			case 27:	
				if(37 == layerData[count][5]){
					DrawLayer_ImageItem(g,layerID,posX,posY,layerData[count]);
				}
				else if(4 == layerData[count][16] && is_ingame_ui_reset_myslot){
					break;
				}
				else{
					DrawLayer_ImageItem(g,layerID,posX,posY,layerData[count]);
				}

				break;
			case 28:
			{
				switch(layerData[count][16]){
				case 0:
				case 1:
				case 2:{
					// save slots: level of an existing slot, otherwise the "new" text
					if(true == Game.s_slot_exist[layerData[count][16]]){
						String cur_string = GLLib.StringFormat(Game.Get_String(layerData[count][24]), String.valueOf(Game.s_slot_level[layerData[count][16]]));
						DrawLayer_TextImage(g,layerID,posX,posY,layerData[count],              
								41,
								0,
								-1,
								cur_string);
					}
					else{
						String cur_string = Game.Get_String(13321);
						DrawLayer_TextImage(g,layerID,posX,posY,layerData[count],              
								-1,
								-1,
								-1,
								cur_string);
					}}
					break;
				case 4:
					if(!is_ingame_ui_reset_myslot){
						DrawLayer_TextImage(g,layerID,posX,posY,layerData[count]);
					}
					break;
				default:
					if(!is_ingame_ui_reset_myslot){
						DrawLayer_TextImage(g,layerID,posX,posY,layerData[count]);
					}
				}
			}

			break;
			}
		}
	}
	

	
	private static void DrawLayer_Ingame_UI_ResetData(Graphics g,int layerID,int posX,int posY,short layerData[][])
	{
		if(layerData == null)
			return;
		if(s_is_refresh_gui== false)
			return;
		int count;
		for(count = 0 ; count < layerData.length ; count++)
		{
			switch(layerData[count][0])
			{
			case 23:
				DrawLayer_FillRect(g,layerID,posX,posY,layerData[count]);
				break;
			case 24:
				try{
					switch(layerData[count][13]){
					case 4:
						// Without the tutorial and with no saved slot, texts 4 and 5 show fixed
						// replacement strings instead of their own text.
						if(true != Game.s_tutorialEnabled && true != Is_Exist_AnySlot()){
							String cur_string = Game.Get_String(13324);
							DrawLayer_TextRect(g,layerID,posX,posY,layerData[count],cur_string);
						}
						else{
							DrawLayer_TextRect(g,layerID,posX,posY,layerData[count],null);
						}
						break;
					case 5:
						if(true != Game.s_tutorialEnabled && true != Is_Exist_AnySlot()){
							String cur_string = Game.Get_String(13327);
							DrawLayer_TextRect(g,layerID,posX,posY,layerData[count],cur_string);
						}
						else{
							DrawLayer_TextRect(g,layerID,posX,posY,layerData[count],null);
						}
						break;
					default:
						; 
					}
				}
				catch(Exception e)
				{
					e.printStackTrace();
				}
				break;
			case 27:	
				// Only images of width 37 (field 5) are drawn here. All other images are skipped
				// on this screen.
				if(37 == layerData[count][5])
					DrawLayer_ImageItem(g,layerID,posX,posY,layerData[count]);

				break;
			case 28:	
				try{
					switch(layerData[count][16]){
					case 0:
					case 1:
					case 2:{
						if(true == Game.s_slot_exist[layerData[count][16]]){
							String cur_string = GLLib.StringFormat(Game.Get_String(layerData[count][24]), String.valueOf(Game.s_slot_level[layerData[count][16]]));
							DrawLayer_TextImage(g,layerID,posX,posY,layerData[count],              
									41,
									0,
									-1,
									cur_string);
						}
						else{
							String cur_string = Game.Get_String(13321);
							DrawLayer_TextImage(g,layerID,posX,posY,layerData[count],              
									-1,
									-1,
									-1,
									cur_string);
						}}
						break;
					case 3:
						if(true == Game.s_tutorialEnabled || true == Is_Exist_AnySlot()){
							DrawLayer_TextImage(g,layerID,posX,posY,layerData[count]);
						}
						break;
					case 4:
						if(true == Game.s_tutorialEnabled || true == Is_Exist_AnySlot()){
							DrawLayer_TextImage(g,layerID,posX,posY,layerData[count]);
						}            
						else{
							String cur_string = Game.Get_String(13324);
							DrawLayer_TextImage(g,layerID,posX,posY,layerData[count],              
									-1,
									-1,
									-1,
									cur_string);
						}
						break;
					case 5:
						if(true == Game.s_tutorialEnabled || true == Is_Exist_AnySlot()){
							DrawLayer_TextImage(g,layerID,posX,posY,layerData[count]);
						}            
						else{
							String cur_string = Game.Get_String(13327);
							DrawLayer_TextImage(g,layerID,posX,posY,layerData[count],              
									-1,
									-1,
									-1,
									cur_string);
						}
						break;
					default:
						; 
					}
				}
				catch(Exception e)
				{
					e.printStackTrace();
				}
				break;
			}
		}
	}
	
	private static void DrawLayer_Ingame_UI_Options(Graphics g,int layerID,int posX,int posY,short layerData[][])
	{
		if(layerData == null)
			return;
		if(s_is_refresh_gui== false)
			return;
		int count;
		for(count = 0 ; count < layerData.length ; count++)
		{
			switch(layerData[count][0])
			{
			case 23:
				DrawLayer_FillRect(g,layerID,posX,posY,layerData[count]);
				break;
			case 24:
			{
				short textType = layerData[count][13];
				
				DrawLayer_TextRect(g,layerID,posX,posY,layerData[count],null);
				break;
			}
			case 27:	
				if(37 == layerData[count][5]){
					DrawLayer_ImageItem(g,layerID,posX,posY,layerData[count]);
				}
				else{
					DrawLayer_ImageItem(g,layerID,posX,posY,layerData[count]);
				}

				break;
			case 28:
			{
				switch(layerData[count][16]){
				case 0:
					if(true == Game.m_SND_MusicEnabled){
						DrawLayer_TextImage(g,layerID,posX,posY,layerData[count]);
					}
					else{	
						String cur_string = Game.Get_String(13330);
						// Disabled music or sound uses an alternate frame (14 or 13) and a text
						// saying that it is off.
						DrawLayer_TextImage(g,layerID,posX,posY,layerData[count],              
								-1,
								14,
								-1,
								cur_string);
					}
					break;
				case 1:
					if(true == Game.m_SND_SfxEnabled){
						DrawLayer_TextImage(g,layerID,posX,posY,layerData[count]);
					}
					else{						
						String cur_string = Game.Get_String(13332);
						DrawLayer_TextImage(g,layerID,posX,posY,layerData[count],              
								-1,
								13,
								-1,
								cur_string);
					}
					break;
				case 3:
					DrawLayer_TextImage(g,layerID,posX,posY,layerData[count]);            
					break;
				default:
					DrawLayer_TextImage(g,layerID,posX,posY,layerData[count]);
				}
			}

			break;
			}
		}
	}
	
	/////////////////////////////Common Popup
	private static void DrawLayer_Common_Popup(Graphics g,int layerID,int posX,int posY,short layerData[][])
	{
		if(layerData == null)
			return;
		if(s_is_refresh_gui== false)
			return;
		// Nothing is drawn unless a popup exists with a nonzero type.
		if(popup_exist == false)
			return;
		if(popup_type == 0)
			return;
		if(true == popup_is_alphaRect){
			// The dimming overlay is drawn before the popup items so that it stays behind them.
			GLLib.AlphaRect_SetColor(0x77333333);
			GLLib.AlphaRect_Draw(g, 0, 0, GLLibConfig.screenWidth, GLLibConfig.screenHeight);
		}
		
		if(true == popup_is_captureScreen){
			Game.DrawBackImage(0,0,20);
		}
		
		int count;
		for(count = 0 ; count < layerData.length ; count++)
		{
			switch(layerData[count][0])
			{
			case 23:
				DrawLayer_FillRect(g,layerID,posX,posY,layerData[count]);
				break;
			case 24:
			{
				DrawLayer_TextRect(g,layerID,posX,posY,layerData[count],popup_str);
				break;
			}
			case 27:	
				DrawLayer_ImageItem(g,layerID,posX,posY,layerData[count]);
				break;
			case 28:
			{
				// buttons 2 and 3 are hidden for popup type 1, button 4 is shown only for it
				switch(layerData[count][7])
				{
					case 2:
						if(1 != popup_type){
							DrawLayer_TextImage(g,layerID,posX,posY,layerData[count]);
						}
						break;
					case 3:
						if(1 != popup_type){
							DrawLayer_TextImage(g,layerID,posX,posY,layerData[count]);
						}
						break;
					case 4:
						if(1 == popup_type){
							DrawLayer_TextImage(g,layerID,posX,posY,layerData[count]);
						}
						break;
				}
				break;
			}

			}
		}

	}
    /**
 * Draws the collection, purchase, language and sound layers from tables of short rows. Column 0 of
 * each row picks the element kind: 21 line, 22 outline rect, 23 filled rect, 24 text rect, 25
 * custom text, 27 image, 28 text image. posX and posY are added to every element's own position.
 */

    private static void DrawLayer_Collection_Popup(Graphics g, int layerID, int posX, int posY, short[][] layer_data)
    {
        // this layer is laid out for 480x320, keep it centred on other screen sizes
        if (37 == layerID)
        {
            // Layer 37 is laid out for a 480x320 screen, so the offset is shifted by half the size
            // difference. On 800x480, posX drops by (800-480)/2 = 160 and posY by (480-320)/2 =
            // 80. On a smaller screen the difference is negative and the offset grows instead.
            posX -= (GLLibDeviceConfig.screenWidth - 480) / 2;
            posY -= (GLLibDeviceConfig.screenHeight - 320) / 2;
        }

        if (null != layer_data)
        {
            for (int counter = 0; counter < layer_data.length; counter ++)
            {
                switch (layer_data[counter][0])
                {
                    case 21:
                        DrawLayer_DrawLine(g, layerID, posX, posY, layer_data[counter]);
                        break;
                    case 22:
                        DrawLayer_DrawRect(g, layerID, posX, posY, layer_data[counter]);
                        break;
                    case 23:
                        DrawLayer_FillRect(g, layerID, posX, posY, layer_data[counter]);
                        break;
                    case 24:

                        int text_id = layer_data[counter][13];
                        if (0 <= text_id)
                        {
                            // Column 13 is a column index into the counts of the collection being
                            // shown. The count is drawn as plain digits in place of the row's own
                            // text.
                            int count = Item.s_collectionCount[Item.s_showCollectionId][text_id];
                            DrawLayer_TextRect(g, layerID, posX, posY, layer_data[counter], String.valueOf(count));
                        }
                        else
                        {
                            DrawLayer_TextRect(g, layerID, posX, posY, layer_data[counter], null);
                        }

                        break;
                    case 27:
                    {
                        // A negative column 16 draws the row as a plain image, except for -10,
                        // which draws nothing at all.
                        int item_id = layer_data[counter][16];

                        if (0 <= item_id )
                        {
                            int count = Item.s_collectionCount[Item.s_showCollectionId][item_id];
                            // items not collected yet are drawn with the grey effect
                            if (0 == count)
                            {
                                // Effect 12 stays enabled only for the next image, so the disable
                                // call below must pair with this enable. Otherwise every later
                                // sprite would also be drawn greyed.
                                GLLib.PFX_EnableEffect(12);
                                GLLib.PFX_SetParam(12, 1, 100);
                            }

                            // The sprite comes from the collection id and the frame from item_id,
                            // so each item in a collection is one frame of that collection's
                            // sprite.
                            int sprite_index = Item.GetSpriteIdByCollectionId(Item.s_showCollectionId);
                            DrawLayer_ImageItem(g, layerID, posX, posY, layer_data[counter], sprite_index, item_id, -1);

                            if (0 == count)
                            {
                                GLLib.PFX_DisableEffect(12);
                            }
                        }
                        else if (-10 != item_id)
                        {
                           DrawLayer_ImageItem(g, layerID, posX, posY, layer_data[counter]);
                        }


                        break;
                    }

                    default:
                        break;
                }
            }
        }
    }

    private static void DrawLayer_Collection_Check(Graphics g, int layerID, int posX, int posY, short[][] layer_data)
    {
        // When s_is_refresh_gui is false, this layer draws nothing in that frame. The same holds
        // for the reward, purchase, language and sound layers.
        if (null != layer_data && s_is_refresh_gui)
        {
            for (int counter = 0; counter < layer_data.length; counter ++)
            {
                switch (layer_data[counter][0])
                {
                    case 21:
                        DrawLayer_DrawLine(g, layerID, posX, posY, layer_data[counter]);
                        break;
                    case 22:
                        DrawLayer_DrawRect(g, layerID, posX, posY, layer_data[counter]);
                        break;
                    case 23:
                        DrawLayer_FillRect(g, layerID, posX, posY, layer_data[counter]);
                        break;
                    case 24:
                    {
                        int text_id = layer_data[counter][13];
                        // Column 14 is the row's slot within the visible window. Adding
                        // s_collectionStartIndex turns it into an absolute collection index, and
                        // only indices below 15 exist. For example, with start index 3, slot 2
                        // shows collection 5.
                        int item_index = s_collectionStartIndex + layer_data[counter][14];
                        if (0 > text_id)
                        {
                            DrawLayer_TextRect(g, layerID, posX, posY, layer_data[counter], null);
                        }
                        else if (item_index < 15)
                        {
                            // Item rows follow s_collection_itemmenu_move_x so they slide
                            // horizontally together with the item images. Title text (negative id)
                            // stays fixed.
                            DrawLayer_TextRect(g, layerID,posX + s_collection_itemmenu_move_x, posY, layer_data[counter], null);
                        }
                        break;
                    }
                    case 25:
                    {
                        int sub_type = layer_data[counter][13];
                        int item_index = s_collectionStartIndex + layer_data[counter][14];

                        if (7 == sub_type)
                        {
                            // clip the item menu area while its rows are drawn
                            if (0 == layer_data[counter][14])
                            {
                                // The clip is set once, on slot 0's name field, and applies to
                                // every row drawn after it. It must come before any row text, or
                                // rows that slide with move_x would spill outside the 336x248 menu
                                // frame.
                                GLLib.SetClip(g, COLLECT_FRAME_ITEMMENU_START_X
                                                    - 100,
                                                COLLECT_FRAME_ITEMMENU_START_Y
                                                    - 45, 336,
                                                    248);
                            }
                        }

                        // Slots past the last collection draw nothing. The clip is still reset
                        // here, because slot 5's sub-type-3 row normally restores it and would
                        // otherwise be skipped.
                        if (item_index >= 15)
                        {
                            if (3 == sub_type
                                    && 5 == layer_data[counter][14]) {
                                GLLib.SetClip(g, 0, 0, GLLibConfig.screenWidth,
                                        GLLibConfig.screenHeight);
                            }
                            break;
                        }
                        String str = null;
                        if (0 <= sub_type && sub_type <= 3)
                        {
                            // Sub-types 0..3 show how many of each of a collection's four items
                            // are owned.
                            int count = Item.s_collectionCount[item_index][sub_type];
                            str = String.valueOf(count);
                        }
                        else if (4 <= sub_type && sub_type <= 6)
                        {
                            // Columns 10, 11 and 12 of the collection's data row hold its coin,
                            // exp and energy rewards. Sub-types 4, 5 and 6 show them in that
                            // order.
                            int coins = Item.s_odsData.m_Data[item_index][10];
                            int exp = Item.s_odsData.m_Data[item_index][11];
                            int energy = Item.s_odsData.m_Data[item_index][12];

                            if (4 == sub_type)
                            {
                                str = String.valueOf(coins);
                            }
                            else if (5 == sub_type)
                            {
                                str = String.valueOf(exp);
                            }
                            else if( 6 == sub_type)
                            {
                                str = String.valueOf(energy);
                            }
                        }
                        else if(7 == sub_type)
                        {
                            // Collection names are consecutive strings starting at id 15360,
                            // indexed by collection number.
                            int text_id_static = 15360 + item_index;
                            str  = Game.Get_String(text_id_static);
                        }

                        // Energy values (sub-type 6) are hidden while energy is disabled. All
                        // other sub-types are always drawn.
                        if (true == Game.s_enableEnergy || 6 != sub_type)
                        {
                            DrawLayer_TextRect_Custom(g, layerID, posX + s_collection_itemmenu_move_x, posY, layer_data[counter], str);
                        }

                        // restore the full screen clip after the last row
                        if (3 == sub_type && 5 == layer_data[counter][14])
                            GLLib.SetClip(g, 0,0, GLLibConfig.screenWidth, GLLibConfig.screenHeight);

                        break;
                    }
                    case 27:
                    {
                        int item_id = layer_data[counter][16];
                        int item_index = s_collectionStartIndex + layer_data[counter][17];
                        int spriteId = layer_data[counter][5];
                        int frameId = layer_data[counter][7];


                        switch (spriteId)
                        {
                            case 12:
                            {
                                DrawLayer_ImageItem(g, layerID, posX, posY, layer_data[counter]);
                                break;
                            }
                            case 38:
                            {
                                // frames 10 and 11 are the scroll arrows
                                switch (frameId)
                                {
                                    case 10:
                                    {
                                        // At the top of the list the up arrow uses its own frame.
                                        // Otherwise frame 8 is drawn.
                                        if (0 == s_collectionStartIndex)
                                        {
                                            DrawLayer_ImageItem(g, layerID, posX, posY, layer_data[counter]);
                                        }
                                        else
                                        {
                                            DrawLayer_ImageItem(g, layerID, posX, posY, layer_data[counter], 8);
                                        }
                                        break;
                                    }
                                    case 11:
                                    {
                                        // The down arrow switches to frame 9 while collections
                                        // remain below the visible window. This assumes about 4
                                        // visible rows: for example, the last slot at index 11
                                        // gives 11 + 3 = 14 < 15.
                                        if (item_index + 3 < 15)
                                        {
                                            DrawLayer_ImageItem(g, layerID, posX, posY, layer_data[counter], 9);
                                        }
                                        else
                                        {
                                            DrawLayer_ImageItem(g, layerID, posX, posY, layer_data[counter]);
                                        }
                                        break;
                                    }
                                    default:
                                    {
                                        DrawLayer_ImageItem(g, layerID, posX, posY, layer_data[counter]);
                                        break;
                                    }
                                }
                                break;
                            }
                            default:
                            {
                                if (15 <= item_index)
                                    break;

                                // Frame 5 is the trade marker. Frame 6 is drawn instead when the
                                // collection cannot be traded.
                                if (5 == frameId)
                                {
                                    if (true == Item.IsTradable(item_index))
                                    {
                                        DrawLayer_ImageItem(g, layerID, s_collection_itemmenu_move_x + posX, posY, layer_data[counter]);
                                    }
                                    else
                                    {
                                        DrawLayer_ImageItem(g, layerID, posX + s_collection_itemmenu_move_x, posY, layer_data[counter],6);
                                    }
                                }
                                else
                                {
                                    if (0 <= item_id && item_id <= 3 )
                                    {
                                        // Sprite item_index + 21 holds the item frames of
                                        // collection item_index, so the sprite ids for collections
                                        // must stay consecutive. Items with a count of zero are
                                        // greyed, as in the popup.
                                        int count = Item.s_collectionCount[item_index][item_id];

                                        if (0 == count && 0 == count)
                                        {
                                            GLLib.PFX_EnableEffect(12);
                                            GLLib.PFX_SetParam(12, 1, 100);
                                        }

                                        DrawLayer_ImageItem(
                                                g,
                                                layerID,
                                                posX
                                                        + s_collection_itemmenu_move_x,
                                                posY, layer_data[counter],
                                                item_index + 21, item_id,
                                                -1);
                                        if (0 == count)
                                        {
                                            GLLib.PFX_DisableEffect(12);
                                        }
                                    }
                                    else if (true == Game.s_enableEnergy || 6 != item_id)
                                    {
                                        DrawLayer_ImageItem(g, layerID, s_collection_itemmenu_move_x + posX, posY, layer_data[counter]);
                                    }
                                }
                                break;
                            }
                        }
                        break;
                    }

                    default:
                        break;
                }
            }
        }
    }

    private static void DrawLayer_Collection_Reward(Graphics g, int layerID, int posX, int posY, short[][] layer_data)
    {
        if ((null != layer_data) && (true == s_is_refresh_gui))
        {
            for (int counter = 0; counter < layer_data.length; ++counter)
            {
                switch (layer_data[counter][0])
                {
                    case 21:
                    {
                        DrawLayer_DrawLine(g, layerID, posX, posY, layer_data[counter]);
                        break;
                    }
                    case 22:
                    {
                        DrawLayer_DrawRect(g, layerID, posX, posY, layer_data[counter]);
                        break;
                    }
                    case 23:
                    {
                        DrawLayer_FillRect(g, layerID, posX, posY, layer_data[counter]);
                        break;
                    }
                    case 24:
                    {
                        DrawLayer_TextRect(g, layerID, posX, posY, layer_data[counter], null);
                        break;
                    }
                    case 25:
                    {
                        if (0 == layer_data[counter][13])
                        {
                            int coins = Item.s_odsData.m_Data[s_collectionRewardIndex][10];
                            int exp = Item.s_odsData.m_Data[s_collectionRewardIndex][11];
                            int energy = Item.s_odsData.m_Data[s_collectionRewardIndex][12];

                            // With energy disabled, the energy reward is treated as zero, so it
                            // gets no slot and no icon.
                            if (false == Game.s_enableEnergy)
                            {
                                energy = 0;
                            }

                            // collect the non-zero rewards in display order
                            int number = 0;
                            // Only positive rewards are packed into value[]. number ends between 0
                            // and 3, and with 0 nothing is drawn. The order is always coins, exp,
                            // energy.
                            int[] value = new int[3];

                            if (coins > 0)
                            {
                                value[number++] = coins;
                            }

                            if (exp > 0)
                            {
                                value[number++] = exp;
                            }

                            if (energy > 0)
                            {
                                value[number++] = energy;
                            }

                            // Positions are centred on posX. Two entries sit at -45 and +45, three
                            // at -120, 0 and +120 (45*2 + 30 = 120). The icon branches below must
                            // use the same offsets so each icon lines up with its number.
                            final int SPACE = 45;

                            if (1 == number)
                            {
                                String text = "+" + value[0];
                                DrawLayer_TextRect_Custom(g, layerID, posX, posY, layer_data[counter], text);
                            }
                            else if (number == 2)
                            {
                                String[] temp = new String[2];
                                temp[0] = "+" + value[0];
                                temp[1] = "+" + value[1];

                                DrawLayer_TextRect_Custom(g, layerID, posX - SPACE, posY, layer_data[counter], temp[0]);
                                DrawLayer_TextRect_Custom(g, layerID, posX + SPACE, posY, layer_data[counter], temp[1]);
                            }
                            else if (number == 3)
                            {
                                String[] temp = new String[3];
                                temp[0] = "+" + value[0];
                                temp[1] = "+" + value[1];
                                temp[2] = "+" + value[2];

                                DrawLayer_TextRect_Custom(g, layerID, posX - SPACE*2 -30, posY, layer_data[counter], temp[0]);
                                DrawLayer_TextRect_Custom(g, layerID, posX, posY, layer_data[counter], temp[1]);
                                DrawLayer_TextRect_Custom(g, layerID, posX + SPACE*2 + 30, posY, layer_data[counter], temp[2]);
                            }

                        }
                        else
                        {

                            int text_id_static = 15360 + s_collectionRewardIndex;
                            String str = Game.Get_String(text_id_static);

                            DrawLayer_TextRect_Custom(g, layerID, posX, posY, layer_data[counter], str);
                        }
                        break;
                    }
                    case 27:
                    {
                        int spriteId = layer_data[counter][5];
                        int frameId = layer_data[counter][7];

                        if (38 == spriteId && 46 == frameId)
                        {
                            // reward icon frames: coins 48, exp 46, energy 47
                            int coins = Item.s_odsData.m_Data[s_collectionRewardIndex][10];
                            int exp = Item.s_odsData.m_Data[s_collectionRewardIndex][11];
                            int energy = Item.s_odsData.m_Data[s_collectionRewardIndex][12];

                            if (false == Game.s_enableEnergy)
                            {
                                energy = 0;
                            }

                            int number = 0;
                            int[] value = new int[3];

                            if (coins > 0)
                            {
                                value[number++] = 48;
                            }

                            if (exp > 0)
                            {
                                value[number++] = 46;
                            }

                            if (energy > 0)
                            {
                                value[number++] = 47;
                            }

                            final int SPACE = 45;

                            if (1 == number)
                            {
                                DrawLayer_ImageItem(g, layerID, posX, posY, layer_data[counter], value[0]);
                            }
                            else if (number == 2)
                            {
                                DrawLayer_ImageItem(g, layerID, posX - SPACE, posY, layer_data[counter], value[0]);
                                DrawLayer_ImageItem(g, layerID, posX + SPACE, posY, layer_data[counter], value[1]);
                            }
                            else if (number == 3)
                            {
                                DrawLayer_ImageItem(g, layerID, posX - SPACE*2-30, posY, layer_data[counter], value[0]);
                                DrawLayer_ImageItem(g, layerID, posX, posY, layer_data[counter], value[1]);
                                DrawLayer_ImageItem(g, layerID, posX + SPACE*2+30, posY, layer_data[counter], value[2]);
                            }
                        }
                        else if (38 == spriteId && 25 == frameId)
                        {
                            // This does the same counting to place one background frame (38/25)
                            // behind each reward shown.
                            int coins = Item.s_odsData.m_Data[s_collectionRewardIndex][10];
                            int exp = Item.s_odsData.m_Data[s_collectionRewardIndex][11];
                            int energy = Item.s_odsData.m_Data[s_collectionRewardIndex][12];

                            if (false == Game.s_enableEnergy)
                            {
                                energy = 0;
                            }

                            int number = 0;
                            int[] value = new int[3];

                            if (coins > 0)
                            {
                                value[number++] = 48;
                            }

                            if (exp > 0)
                            {
                                value[number++] = 46;
                            }

                            if (energy > 0)
                            {
                                value[number++] = 47;
                            }

                            final int SPACE = 45;

                            if (1 == number)
                            {
                                DrawLayer_ImageItem(g, layerID, posX, posY, layer_data[counter], 38, 25, -1);
                            }
                            else if (number == 2)
                            {
                                DrawLayer_ImageItem(g, layerID, posX - SPACE, posY, layer_data[counter], 38, 25, -1);
                                DrawLayer_ImageItem(g, layerID, posX + SPACE, posY, layer_data[counter], 38, 25, -1);
                            }
                            else if (number == 3)
                            {
                                DrawLayer_ImageItem(g, layerID, posX - SPACE*2-30, posY, layer_data[counter], 38, 25, -1);
                                DrawLayer_ImageItem(g, layerID, posX, posY, layer_data[counter], 38, 25, -1);
                                DrawLayer_ImageItem(g, layerID, posX + SPACE*2+30, posY, layer_data[counter], 38, 25, -1);
                            }
                        }
                        else
                        {
                            DrawLayer_ImageItem(g, layerID, posX, posY, layer_data[counter]);
                        }



                        break;
                    }
                    case 28:
                    {
                        DrawLayer_TextImage(g, layerID, posX, posY, layer_data[counter]);
                        break;
                    }
                }
            }
        }
    }

    private static void DrawLayer_Iap_Popup(Graphics g, int layerID, int posX, int posY, short[][] layer_data)
    {
        int i;

        if (null != layer_data && s_is_refresh_gui)
        {
            for (i = 0; i < layer_data.length; i++)
            {
                switch (layer_data[i][0])
                {
                    case 23:

                         DrawLayer_FillRect(g,layerID,posX,posY,layer_data[i]);
                        break;
                    case 24:
                    {
                        String text = null;

                        // With a non-SMS purchase in popup type 1, the text row flagged 1 is
                        // replaced by string 16414.
                        if (true != Game.s_isIapWithSms && 1 == s_purchase_popup_type &&
                            1 == layer_data[i][13])
                        {
                            text = Game.Get_String(16414);
                        }
                        else
                        {
                            // Text ids for the popup types are consecutive: the row's base id in
                            // column 11 plus s_purchase_popup_type.
                            text = Game.Get_String(layer_data[i][11]+s_purchase_popup_type);
                        }

                        DrawLayer_TextRect(g, layerID, posX, posY, layer_data[i], text);
                        break;
                    }
                    case 25:
                    {
                        if (2 == s_purchase_popup_type && 0 ==
                            layer_data[i][11])
                        {
                            // For popup type 2, the custom text row with column 11 equal to 0
                            // shows the fixed value 10.
                            String text = String.valueOf(10);
                            DrawLayer_TextRect(g, layerID, posX, posY, layer_data[i], text);
                        }
                        break;
                    }
                    case 27:

                        DrawLayer_Iap_Popup_ImageItem(g, layerID, posX, posY, layer_data[i]);
                        break;
                    case 28:

                        DrawLayer_Iap_Popup_TextImage(g, layerID, posX, posY, layer_data[i]);
                        break;

                    default:
                        break;
                }
            }
        }
    }

    private static void DrawLayer_Iap_Popup_ImageItem(Graphics g, int layerID, int posX, int posY, short[] layer_data)
    {
        if (null != layer_data)
        {
            switch (layer_data[5])
            {
                case 36:

                    switch (layer_data[7])
                    {
                        case 0:
                       {
                           // Frame 0 of sprite 36 is only drawn for popup type 2. Every other
                           // image is always drawn.
                           if (2 == s_purchase_popup_type)
                           DrawLayer_ImageItem(g,layerID,posX,posY,layer_data);
                            break;
                        }
                        default:
                            DrawLayer_ImageItem(g, layerID, posX, posY, layer_data);
                            break;
                    }
                    break;
                default:
                    DrawLayer_ImageItem(g, layerID, posX, posY, layer_data);
                    break;
            }
        }
    }

    private static void DrawLayer_Iap_Popup_TextImage(Graphics g, int layerID, int posX, int posY, short[] layer_data)
    {
        try
        {
            if (null != layer_data)
            {
                switch (layer_data[16])
                {
                    case 0:
                    {
                        if (2 != s_purchase_popup_type)
                        {
                            if (1 == s_purchase_popup_type)
                            {
                                if (true == Game.s_isIapWithSms)
                                {
                                    DrawLayer_TextImage(g, layerID, posX, posY, layer_data);
                                }
                            }
                            else
                            {
                                // draw a copy of the element with another text id
                                GLLib.Mem_ArrayCopy(layer_data, 0, textimage_temp, 0, layer_data.length);
                                textimage_temp[24] = 14339;
                                DrawLayer_TextImage(g, layerID, posX, posY, textimage_temp);
                            }
                        }
                        break;
                    }
                    case 1:
                    {
                        if (2 != s_purchase_popup_type)
                        {
                            if (1 == s_purchase_popup_type)
                            {
                                if (true == Game.s_isIapWithSms)
                                {
                                    DrawLayer_TextImage(g, layerID, posX, posY, layer_data);
                                }
                            }
                            else
                            {
                                GLLib.Mem_ArrayCopy(layer_data, 0, textimage_temp, 0, layer_data.length);
                                textimage_temp[24] = 14340;
                                DrawLayer_TextImage(g, layerID, posX, posY, textimage_temp);
                            }
                        }
                        break;
                    }
                    case 2:
                    {
                        if (1 == s_purchase_popup_type && !Game.s_isIapWithSms)
                        {
                            DrawLayer_TextImage(g, layerID, posX, posY, layer_data);
                        }

                       break;
                    }
                    case 3:
                    {
                        if (2 == s_purchase_popup_type)
                            DrawLayer_TextImage(g, layerID, posX, posY, layer_data);
                        break;
                    }
                    case 4:
                    {
                        if (2 == s_purchase_popup_type)
                            DrawLayer_TextImage(g, layerID, posX, posY, layer_data);
                        break;
                    }
                    default:
                        DrawLayer_TextImage(g, layerID, posX, posY, layer_data);
                        break;
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    private static void DrawLayer_Select_Languages(Graphics g, int layerID, int posX, int posY, short[][] layer_data)
    {
        if (null != layer_data && s_is_refresh_gui)
        {
            for (int i = 0; i < layer_data.length; i++)
            {
                switch (layer_data[i][0])
                {
                    case 21:
                    {
                        DrawLayer_DrawLine(g, layerID, posX, posY, layer_data[i]);
                        break;
                    }
                    case 22:
                    {
                        DrawLayer_DrawRect(g, layerID, posX, posY, layer_data[i]);
                        break;
                    }
                    case 23:
                    {
                        DrawLayer_FillRect(g, layerID, posX, posY, layer_data[i]);
                        break;
                    }
                    case 24:
                    {
                        // The text rows are hidden when the previous state was 3.
                        if (Game.s_stateLast != 3)
                        {
                            DrawLayer_TextRect(g, layerID, posX, posY, layer_data[i], null);
                        }
                        break;
                    }
                    case 27:
                    {
                        // element 100 is the back button, shown only when needed
                        if (100 != layer_data[i][16] || Game.s_IsLanguageSelectionNeedBackButton)
                        {
                            DrawLayer_ImageItem(g, layerID, posX, posY, layer_data[i]);
                        }
                        break;
                    }
                    case 28:
                    {
                        if (100 != layer_data[i][16] || Game.s_IsLanguageSelectionNeedBackButton)
                        {
                            DrawLayer_TextImage(g, layerID, posX, posY, layer_data[i]);
                        }
                        break;
                    }
                }
            }
        }
    }

    private static void DrawLayer_Sound_Question(Graphics g, int layerID, int posX, int posY, short[][] layer_data)
    {

        if (null != layer_data && s_is_refresh_gui)
        {
            for (int i = 0; i < layer_data.length; i++)
            {
                switch (layer_data[i][0])
                {
                    case 23:
                    {
                        DrawLayer_FillRect(g, layerID, posX, posY, layer_data[i]);
                        break;
                    }
                    case 24:
                    {
                        DrawLayer_TextRect(g, layerID, posX, posY, layer_data[i], null);
                        break;
                    }
                    case 27:
                    {

                        DrawLayer_ImageItem(g, layerID, posX, posY, layer_data[i]);
                        break;
                    }
                    case 28:
                    {

                        DrawLayer_TextImage(g, layerID, posX, posY, layer_data[i]);
                        break;
                    }
                }
            }
        }
    }

    private static void DrawLayer_DrawLine(Graphics g, int layerID, int posX, int posY, short[] layer_data)
    {

        if (null != layer_data)
        {

            // Check_Lock_Info returning true means the element is locked and gets skipped. Columns
            // 7..9 are the colour components, 1..2 the position, and 5..6 the size; for a line,
            // 5..6 is the offset to its end point.
            if (true != Check_Lock_Info(1, layerID, layer_data))
            {

                GLLib.SetColor(g, layer_data[7], layer_data[8],
                               layer_data[9]);

                GLLib.DrawLine(layer_data[1] + posX, layer_data[2] + posY,
                               layer_data[1] + layer_data[5] + posX,
                               layer_data[2] + layer_data[6] + posY);
            }

        }
    }

    private static void DrawLayer_DrawRect(Graphics g, int layerID, int posX, int posY, short[] layer_data)
    {

        if (null != layer_data)
        {

            // if this GUI element is not allowed to draw, then return.
            if (true != Check_Lock_Info(1, layerID, layer_data))
            {

                GLLib.SetColor(g, layer_data[7], layer_data[8],
                               layer_data[9]);

                GLLib.DrawRect(layer_data[1] + posX, layer_data[2] + posY,
                               layer_data[5], layer_data[6]);
            }

        }
    }

    private static void DrawLayer_FillRect(Graphics g, int layerID, int posX, int posY, short[] layer_data)
    {
        if (null != layer_data && true != Check_Lock_Info(1, layerID, layer_data))
        {
            GLLib.SetColor(g, layer_data[7], layer_data[8],
                           layer_data[9]);

            GLLib.FillRect(g, layer_data[1] + posX, layer_data[2] + posY,
                           layer_data[5], layer_data[6]);
        }
    }

	private static void DrawLayer_TextImage(Graphics g, int layer_id,
			int offsetx, int offsety, short[] data) {
		DrawLayer_TextImage(g, layer_id, offsetx, offsety, data, -1, -1, -1, null);
	}
	
	private static void DrawLayer_TextImage(Graphics g, int layer_id,
			int offsetx, int offsety, short[] data, int change_frameid) {
		DrawLayer_TextImage(g, layer_id, offsetx, offsety, data, -1, change_frameid, -1, null);
	}

	private static void DrawLayer_TextRect(Graphics g, int layer_id,
			int offsetx, int offsety, short[] data, String draw_string) {
		DrawLayer_TextRect(g, layer_id, offsetx, offsety, data, draw_string, 100);
	}
	
	/**
	 * Layout of data as read here: [1],[2] position, [5],[6] rect size, [7] font, [8] palette, [9]
	 * horizontal align, [10] vertical align, [11] string id.
	 */
	private static void DrawLayer_TextRect(Graphics g, int layer_id,
			int offsetx, int offsety, short[] data, String draw_string, int scale){
		if(data != null && true != Check_Lock_Info(1, layer_id, data)) {
			int anchor = 0;
			ASprite cur_font = Game.s_fontSprite[data[7]];
			cur_font.SetCurrentPalette(0);
			if (data[8] >= 0 && data[8] < cur_font.GetNumPalettes())
				cur_font.SetCurrentPalette(data[8]);

			// Align 0/1/2 means left/centre/right; the offset is moved to the matching rect point,
			// e.g. width 80 centred adds 40.
			switch (data[9]) {
			case 0:
				anchor |= 4;
				break;
			case 1:
				anchor |= 1;
				offsetx += data[5] >> 1;
				break;
			case 2:
				anchor |= 8;
				offsetx += data[5];
				break;
			default:
				break;
			}

			switch (data[10]) {
			case 0:
				anchor |= 0x10;
				break;
			case 1:
				anchor |= 2;
				offsety += data[6] >> 1;
				break;
			case 2:
				anchor |= 0x20;
				offsety += data[6];
				break;
			default:
				break;
			}

			if (draw_string == null) {
				if(data[11] >= 0) {
					draw_string = Game.Get_String(data[11]);
				}
			}
				
			boolean is_pagescroll_h = false;
			boolean is_pagescroll_v = false;
			if(null != draw_string) {
				//draw clip string
				short[] wrapinfo = cur_font.WraptextB(draw_string, data[5], data[6]);
				boolean is_single = check_StringSingle(cur_font, draw_string);
				if(!is_single){//check vertical scroll
					if(check_StringVerScroll(cur_font, data[6], wrapinfo[0])) {
						is_pagescroll_v = true;
					}
				}
				if(is_single){//check horizontal scroll
					if(check_StringHscroll(cur_font, draw_string, data[5])) {
						is_pagescroll_h = true;
					}
				}
				// In some game states one or both scroll modes are disabled and the text is drawn
				// statically.
				if(Game.s_stateCurrent == 24){
					is_pagescroll_v = false;
				}
				if(Game.s_stateCurrent == 23){
					is_pagescroll_h = false;
					is_pagescroll_v = false;
				}
				if(Game.s_stateCurrent == 17){
					is_pagescroll_h = false;
					is_pagescroll_v = false;
				}
				if(layer_id == 0){
					is_pagescroll_v = false;
				}
				// In state 30, text that would scroll vertically is scrolled horizontally instead.
				if(Game.s_stateCurrent == 30 && is_pagescroll_v){
					is_pagescroll_h = true;
					is_pagescroll_v = false;
				}
				if (is_pagescroll_h) {
					drawScrollString(g, draw_string,
						data[1] + offsetx, data[2] + offsety,
						data[5], data[6], cur_font, anchor);
					s_must_refresh_gui = true;
				} else {
					// Scaled text never scrolls vertically; it is drawn as a static page.
					if(scale == 100)
					{
						if (is_pagescroll_v) {
							int string_h = wrapinfo[0] * cur_font.GetFontHeight()
									+ (wrapinfo[0] - 1) * cur_font.GetLineSpacing();
							DrawPageScrollB(cur_font, g, draw_string, wrapinfo, data[1] + offsetx, data[2]
											+ offsety, data[5], data[6], string_h, anchor);
							s_must_refresh_gui = true;
						} else
							cur_font.DrawPageB(g, draw_string, wrapinfo, data[1]
									+ offsetx, data[2] + offsety, 0, 999, anchor);
					}
					else
					{
						cur_font.DrawPageBScaled(g, draw_string, wrapinfo, data[1]
								+ offsetx, data[2] + offsety, 0, 999, anchor, scale);
					}
				}
				// Keeps the last wrap result for callers that need the line count of the most
				// recently drawn text.
				wrapTextInfo = wrapinfo;
			}
			
			// Palette is reset to 0 afterwards because the font sprite is shared among all text
			// layers.
			cur_font.SetCurrentPalette(0);
		}
	}
	
	
	public static boolean check_StringVerScroll(ASprite sprite, int rect_h,
			int wrapline) {
		// Height of wrapline lines with spacing only between lines, e.g. 3 lines of height 10 with
		// spacing 2 give 34.
		int string_h = sprite.GetFontHeight() * wrapline + (wrapline - 1)
				* sprite.GetLineSpacing();
		if (string_h > rect_h)
			return true;
		else
			return false;
	}
	
	/**
	 * A string counts as single-line if it has no space and no newline, or if it starts with a
	 * digit and holds only digits and spaces before its last character.
	 */
	public static boolean check_StringSingle(ASprite sprite, String cur_string) {
		boolean is_single = false;

		int next_space = cur_string.indexOf(" ");
		int next_endline = cur_string.indexOf("\n");
		// charAt(0) throws on an empty string.
		if ((cur_string.charAt(0) >= '0' && cur_string.charAt(0) <= '9')
				&& (-1 != next_space)) {
			int num_cha = 0;
			// The last character is never checked, so a trailing unit letter still counts as
			// single.
			for (int i = 0; i < cur_string.length() - 1; i++) {
				if ((cur_string.charAt(i) < '0' || cur_string.charAt(i) > '9')
						&& cur_string.charAt(i) != ' ')
					num_cha++;
			}

			if (0 >= num_cha)
				is_single = true;
		} else {
			if ((next_space == -1) && (next_endline == -1)) {
				is_single = true;
			}
		}

		return is_single;
	}
	public static boolean check_StringHscroll(ASprite sprite, String cur_string,
			int rect_width) {
		sprite.UpdateStringSize(cur_string);
		int string_width = ASprite._text_w;
		// Width equal to the rect also scrolls, so text that exactly fills the box moves.
		if (string_width >= rect_width)
			return true;
		else
			return false;
	}

	public static void drawScrollString(Graphics g, String str, int offx, int offy, int width,
			int heigh, ASprite s_sprFont, int anchor) {
		
		int drawY = offy;
		int font_height = s_sprFont.GetFontHeight();

		int sprite_rect_y = drawY;
		// The clip needs the left edge, so centre and right anchors are converted to an x at the
		// left.
		if ((anchor & 1) != 0)
			offx -= width >> 1;
		if ((anchor & 8) != 0)
			offx -= width;

		int new_aChor = 0;
		if ((anchor & 0x10) != 0)
			new_aChor |= 0x10;
		if ((anchor & 2) != 0)
			new_aChor |= 2;
		if ((anchor & 0x20) != 0)
			new_aChor |= 0x20;
		// With x already moved to the left edge, horizontal anchoring becomes left; vertical flags
		// are kept.
		if (((anchor & 1) != 0)
				|| ((anchor & 8) != 0))
			new_aChor |= 4;

		// Scroll state is keyed by string content: two fields showing the same text share one
		// slot, offset and timers.
		int index = findEqualScrollStringIndex(str);
		if (index == -1) {
			int nullIndex = findNullScrollStringIndex();
			if (nullIndex != -1) {
				s_sprFont.UpdateStringSize(str);
				int string_width = ASprite._text_w;
				initScrollString(nullIndex, str, width, string_width);
				index = nullIndex;
			}
		}

		// If both slot lookups fail, index stays -1 here and this array access throws.
		scroll_drawTime[index] += GLLib.s_game_frameDT;
		
		// The clip extends one font height above and below the rect so vertical anchors do not cut
		// glyphs.
		GLLib.SetClip(offx, sprite_rect_y - font_height, width, font_height * 2 + heigh);
		s_sprFont.DrawString(g, str, offx - scroll_offset[index], drawY, new_aChor);
		GLLib.SetClip(0, 0, GLLibConfig.screenWidth, GLLibConfig.screenHeight);
	}
	
	// multi-line text, scrolled by height
	public static int findEqualHScrollStringIndex(String s) {
		int result = -1;
		for(int i = 0; i < 40; i++) {
			if(scroll_string[i] == null)
				continue;
			if(s.equals(scroll_string[i])){
				result = i;
				break;
			}
		}
		
		return result;
	}
	
	public static int findNullHScrollStringIndex() {
		int result = -1;
		for(int i = 0; i < 40; i++) {
			if(null == scroll_string[i]){
				result = i;
				break;
			}
		}
		
		return result;
	}
	
	
	public static void initHScrollString(int idx, String s, int h, int string_h) {
		scroll_drawTime[idx] = 0;
		scroll_updateTime[idx] = 0;
		scroll_string[idx] = s;
		scroll_offset[idx] = 0;
		scroll_heigh[idx] = h;
		string_heigh[idx] = string_h;
		scroll_suspend[idx] = 0;
		scroll_is_single[idx] = false;
	}
	public static void updateHScrollString() {
		scrollCounter++;
		for(int i = 0; i < 40; i++) {
			if(null == scroll_string[i] || scroll_is_single[i]){
				continue;
			}else {
				scroll_updateTime[i] += GLLib.s_game_frameDT;
				scroll_suspend[i] --;
				// Slots are only advanced after the suspend countdown reaches zero; it keeps
				// decrementing below zero while the text scrolls.
				if(scroll_suspend[i] <= 0){
					// The vertical offset moves one pixel only on every fifth call, since
					// scrollCounter wraps to 0 after reaching 5.
					if(scrollCounter >= 5){
						scroll_offset[i]++;
					}
					// Once the offset passes the full text height, the text restarts from its top.
					if (scroll_offset[i] > string_heigh[i]) {
						scroll_offset[i] = 0;
					}
					
					// A slot whose update time runs two frames ahead of its draw time is no longer
					// being drawn, so it is released for reuse.
					if(scroll_updateTime[i] - scroll_drawTime[i] >= 2*GLLib.s_game_frameDT )
						destroyScrollString(i);
				}
			}
		}
		if(scrollCounter >= 5)
			scrollCounter = 0;
	}
	
	// single-line text, scrolled by width
	public static int findEqualScrollStringIndex(String s) {
		int result = -1;
		for(int i = 0; i < 40; i++) {
			if(scroll_string[i] == null)
				continue;
			if(s.equals(scroll_string[i])){
				result = i;
				break;
			}
		}
		
		return result;
	}
	
	public static int findNullScrollStringIndex() {
		int result = -1;
		for(int i = 0; i < 40; i++) {
			if(null == scroll_string[i]){
				result = i;
				break;
			}
		}
		
		return result;
	}
	public static void initScrollString(int idx, String s, int width, int string_width) {
		scroll_drawTime[idx] = 0;
		scroll_updateTime[idx] = 0;
		scroll_string[idx] = s;
		scroll_offset[idx] = 0;
		scroll_widht[idx] = width;
		string_widht[idx] = string_width;
		scroll_suspend[idx] = 0;
		scroll_is_single[idx] = true;
	}
	
	/**
	 * string_widht, scroll_heigh and string_heigh are not cleared here; init overwrites them when
	 * the slot is reused.
	 */
	public static void destroyScrollString(int idx) {
		scroll_drawTime[idx] = 0;
		scroll_updateTime[idx] = 0;
		scroll_string[idx] = null;
		scroll_offset[idx] = 0;
		scroll_widht[idx] = 0;
		scroll_suspend[idx] = 0;
		scroll_is_single[idx] = false;
	}
	
	public static void updateScrollString() {
		
		for(int i = 0; i < 40; i++) {
			
			if(null == scroll_string[i] || !scroll_is_single[i]){
				continue;
			}else {
				scroll_updateTime[i] += GLLib.s_game_frameDT;
				scroll_suspend[i] --;
				if(scroll_suspend[i] <= 0){
					// Horizontal text moves two pixels per update.
					scroll_offset[i] += 2;
					// Past the full string width the offset wraps to a negative value, e.g. width
					// 100, rect 60, offset 102 becomes -58, so the text re-enters from the right
					// edge.
					if (scroll_offset[i] > string_widht[i]) {
						scroll_offset[i] -= string_widht[i];
						scroll_offset[i] -= scroll_widht[i];
					} else if (scroll_offset[i] == 0)
						scroll_suspend[i] = 0;
					// Single-line slots survive about 4000 time units without being drawn before
					// release, much longer than the vertical slots.
					if(scroll_updateTime[i] - scroll_drawTime[i] >= 4000 )
						destroyScrollString(i);
				}
			}
		}
	}
	public static void DrawPageScrollB(ASprite sprite, Graphics mG, String s, short[] wrapinfo, int x, int y,
			int maxw, int maxh, int string_h, int anchor) {
		final int drawX = x;
		int drawY = y;
		int font_height = sprite.GetFontHeight();
		int sprite_rect_y = drawY;

		int index = findEqualHScrollStringIndex(s);
		if (index == -1) {
			int nullIndex = findNullHScrollStringIndex();
			// When no slot is free, index becomes -1 and the later scroll_offset lookup throws.
			if (nullIndex != -1) {
				sprite.UpdateStringSize(s);
				initHScrollString(nullIndex, s, maxh, string_h);
				scroll_drawTime[nullIndex] += GLLib.s_game_frameDT;
			}
			index = nullIndex;
		} else {
			scroll_drawTime[index] += GLLib.s_game_frameDT;
		}
		
			int left_x = drawX;
			// Button text is vertically centred with a 2-pixel inset on each side, so the clip
			// height shrinks by 4.
			if(isBtnText && (anchor & 2) != 0){
				drawY = drawY - (maxh>>1) + 2;
				maxh -= 4;
				sprite_rect_y = drawY + 2;
				// The centre anchor is swapped for top so the page is drawn from the computed top
				// edge.
				anchor = (anchor & (~2)) | 0x10;
			}
			if(!isBtnText && (anchor & 2) != 0){
				drawY = drawY - (maxh>>1);
				sprite_rect_y = drawY + 2;
				anchor = (anchor & (~2)) | 0x10;
			}

			if ((anchor & 1) != 0) {
				left_x = drawX - (maxw >> 1); 
			}
			if ((anchor & 8) != 0)
				left_x = drawX - maxw;
			// Texts longer than five lines start two font heights lower so they scroll in from
			// below.
			if(wrapinfo[0] > 5)
				sprite_rect_y += font_height << 1;
			// The clip is widened by one space width on each side so glyph edges at the rect
			// border are not cut.
			GLLib.SetClip(left_x - sprite.GetSpaceWidth(), drawY, maxw + (sprite.GetSpaceWidth() << 1), maxh);
			sprite.DrawPageB(mG, s, wrapinfo, x, sprite_rect_y - scroll_offset[index],0, 999, anchor);
		
		GLLib.SetClip(0, 0, GLLibConfig.screenWidth, GLLibConfig.screenHeight);
		// isBtnText only applies to a single draw and is reset afterwards.
		if (isBtnText) {
			isBtnText = false;
		}
	}

	private static void DrawLayer_TextRect_Custom(Graphics g, int layer_id,
			int offsetx, int offsety, short[] data, String draw_string) {
		DrawLayer_TextRect_Custom(g, layer_id, offsetx, offsety, data, draw_string, false);
	}

	/**
	 * When scroll_ver is true both scroll modes are skipped and the text is drawn statically.
	 */
	private static void DrawLayer_TextRect_Custom(Graphics g, int layer_id,
			int offsetx, int offsety, short[] data, String draw_string, boolean scroll_ver) {
		int anchor = 0;
		if(data != null && draw_string != null && true != Check_Lock_Info(1, layer_id, data)) {
			ASprite cur_font = Game.s_fontSprite[data[7]];
			cur_font.SetCurrentPalette(0);
			if (data[8] >= 0 && data[8] < cur_font.GetNumPalettes())
				cur_font.SetCurrentPalette(data[8]);

			switch (data[9]) {
			case 0:
				anchor |= 4;
				break;
			case 1:
				anchor |= 1;
				offsetx += data[5] >> 1;
				break;
			case 2:
				anchor |= 8;
				offsetx += data[5];
				break;
			default:
				break;
			}

			switch (data[10]) {
			case 0:
				anchor |= 0x10;
				break;
			case 1:
				anchor |= 2;
				offsety += data[6] >> 1;
				break;
			case 2:
				anchor |= 0x20;
				offsety += data[6];
				break;
			default:
				break;
			}

			if(null != draw_string) {
				short[] wrapinfo = cur_font.WraptextB(draw_string, data[5], data[6]);
				boolean is_single = check_StringSingle(cur_font, draw_string);
				boolean is_pagescroll_v = false;
				if(!is_single && check_StringVerScroll(cur_font, data[6], wrapinfo[0])) {
					is_pagescroll_v = true;
				}
				boolean is_pagescroll_h = false;
				if(is_single && check_StringHscroll(cur_font, draw_string, data[5])) {
					is_pagescroll_h = true;
				}
				if (is_pagescroll_h && !scroll_ver) {
					drawScrollString(g, draw_string,
						data[1] + offsetx, data[2] + offsety,
						data[5], data[6], cur_font, anchor);
					s_must_refresh_gui = true;
				} else if (is_pagescroll_v && !scroll_ver) {
					int string_h = wrapinfo[0] * cur_font.GetFontHeight()
							+ (wrapinfo[0] - 1) * cur_font.GetLineSpacing();
					DrawPageScrollB(cur_font, g, draw_string, wrapinfo, data[1] + offsetx, data[2]
									+ offsety, data[5], data[6], string_h, anchor);
					s_must_refresh_gui = true;
				} else if (layer_id == 1 && (data[11] == 2 || data[11] == 3)) {
					cur_font.DrawString(g, draw_string, data[1] + offsetx, data[2] + offsety, anchor);
				} else {
					cur_font.DrawPageB(g, draw_string, wrapinfo, data[1]
							+ offsetx, data[2] + offsety, 0, 999, anchor);
				}
			}

			cur_font.SetCurrentPalette(0);
		}
	}

	private static void DrawLayer_QuestText(Graphics g, int layer_id,
			int offsetx, int offsety, short[] data) {
		if(data != null) {
			String cur_string = Quest.GetString(data[7], data[12]);
			isBtnText = false;
			Draw_Str(g, cur_string, layer_id, offsetx, offsety, data);
		}
	}

	/**
	 * Here the data layout is shifted by one from DrawLayer_TextRect: [8] font, [9] palette,
	 * [10],[11] alignment.
	 */
	private static void Draw_Str(Graphics g, String cur_string, int layer_id,
			int offsetx, int offsety, short[] data) {
		if(cur_string != null) {
			int anchor = 0;
			if(!Check_Lock_Info(1, layer_id, data)) {
				ASprite cur_font = Game.s_fontSprite[data[8]];
				// The previous palette is restored at the end instead of forcing 0.
				int last_palette = cur_font.GetCurrentPalette();
				cur_font.SetCurrentPalette(0);
				if (data[9] >= 0 && data[9] < cur_font.GetNumPalettes())
					cur_font.SetCurrentPalette(data[9]);

				switch (data[10]) {
				case 0:
					anchor |= 4;
					break;
				case 1:
					anchor |= 1;
					offsetx += data[5] >> 1;
					break;
				case 2:
					anchor |= 8;
					offsetx += data[5];
					break;
				default:
					break;
				}

				switch (data[11]) {
				case 0:
					anchor |= 0x10;
					break;
				case 1:
					anchor |= 2;
					offsety += data[6] >> 1;
					break;
				case 2:
					anchor |= 0x20;
					offsety += data[6];
					break;
				default:
					break;
				}

				short[] wrapinfo = cur_font.WraptextB(cur_string, data[5], data[6]);
				boolean is_single = check_StringSingle(cur_font, cur_string);
				boolean is_pagescroll_v = false;
				if(!is_single && check_StringVerScroll(cur_font, data[6], wrapinfo[0])) {
					is_pagescroll_v = true;
				}
				boolean is_pagescroll_h = false;
				if(is_single && check_StringHscroll(cur_font, cur_string, data[5])) {
					is_pagescroll_h = true;
				}
				// Layer 16 never scrolls.
				if(layer_id == 16) {
					is_pagescroll_h = false;
					is_pagescroll_v = false;
				}
				if (is_pagescroll_h) {
					drawScrollString(g, cur_string,
						data[1] + offsetx, data[2] + offsety,
						data[5], data[6], cur_font, anchor);
					s_must_refresh_gui = true;
				} else if (is_pagescroll_v) {
					int string_h = wrapinfo[0] * cur_font.GetFontHeight()
							+ (wrapinfo[0] - 1) * cur_font.GetLineSpacing();
					DrawPageScrollB(cur_font, g, cur_string, wrapinfo, data[1] + offsetx, data[2]
									+ offsety, data[5], data[6], string_h, anchor);
					s_must_refresh_gui = true;
				} else {
					cur_font.DrawPageB(g, cur_string, wrapinfo, data[1]
							+ offsetx, data[2] + offsety, 0, 999, anchor);
				}
				cur_font.SetCurrentPalette(last_palette);
			}
		}
	}

	private static void DrawLayer_ImageItem(Graphics g, int layer_id,
			int offsetx, int offsety, short[] data) {
		DrawLayer_ImageItem(g, layer_id, offsetx, offsety, data, -1, -1, -1);
	}

	private static void DrawLayer_ImageItem(Graphics g, int layer_id,
			int offsetx, int offsety, short[] data, int change_frameid) {
		DrawLayer_ImageItem(g, layer_id, offsetx, offsety, data, -1, change_frameid, -1);
	}

	private static void DrawLayer_ImageItem(Graphics g, int layer_id,
			int offsetx, int offsety, short[] data, int change_frameid, int press_drawindex) {
		DrawLayer_ImageItem(g, layer_id, offsetx, offsety, data, -1, change_frameid, press_drawindex);
	}

	/**
	 * Data layout: [5] player, [6] sub-player, [7] frame, [9] palette, [11] item type, [12] press
	 * mode, [13] pressed frame or palette, [14] draw mode, [15] blend or scale value.
	 */
	private static void DrawLayer_ImageItem(Graphics g, int layer_id,
			int offsetx, int offsety, short[] data, int sprite_id,
			int change_frameid, int press_drawindex) {
		if(data != null && true != Check_Lock_Info(1, layer_id, data)) {
			// Items with no frame but a valid [8] are drawn by a separate renderer unless a frame
			// override is given.
			if(data[7] < 0 && data[8] >= 0 && change_frameid < 0) {
				RenderLayer_ImageItem(g, layer_id, offsetx, offsety, data);
			} else {
				short player_id = data[5];
				short player_sub = data[6];
				// an explicit sprite id always uses the first player of that sprite
				if(sprite_id >= 0) {
					player_sub = 0;
				} else {
					sprite_id = player_id;
				}
				int frame_id = data[7];
				// Press mode 2 swaps the frame; press mode 1 swaps the palette further below.
				if(change_frameid < 0) {
					if(1 == data[11] && 2 == data[12])
						frame_id = data[13];
				} else if(1 == data[11] && 2 == data[12]) {
					if(press_drawindex >= 0)
						frame_id = press_drawindex;
				} else if(change_frameid >= 0) {
					frame_id = change_frameid;
				}
				short palette = data[9];
				if(s_player[sprite_id] == null) {
					GLLib.Dbg("GUI sprite1 null");
				} else if(s_player[sprite_id][player_sub] == null) {
					GLLib.Dbg("GUI sprite2 null");
				} else {
					ASprite sprite = s_player[sprite_id][player_sub].GetSprite();
					if(sprite == null) {
						GLLib.Dbg("GUI sprite3 null");
					} else {
						if(palette >= 0 && palette < sprite.GetNumPalettes())
							sprite.SetCurrentPalette(palette);
						// A pressed palette overrides the item's own palette when in range.
						if(1 == data[11] && 1 == data[12]) {
							if(change_frameid < 0)
								press_drawindex = data[13];
							if(press_drawindex >= 0 && press_drawindex < sprite.GetNumPalettes())
								sprite.SetCurrentPalette(press_drawindex);
						}
						if(data[11] == 0) {
							sprite.PaintFrame(g, frame_id, data[1] + offsetx, data[2] + offsety, 0);
						} else {
							switch (data[14]) {
							case 0:
								sprite.PaintFrame(g, frame_id, data[1] + offsetx, data[2] + offsety, 0);
								break;
							case 1:
								sprite.PaintFrameBlended(g, frame_id, data[1] + offsetx, data[2] + offsety, 0, data[15]);
								break;
							case 2:
								{
									int[] pos = {offsetx, offsety};
									Get_ScalePos_Anchor(pos, data, sprite_id, frame_id);
									sprite.PaintFrameScaled(g, frame_id, data[1] + pos[0], data[2] + pos[1], 0, data[15]);
									break;
								}
							default:
								break;
							}
						}
						// Palette is reset because the sprite is shared through s_player.
						sprite.SetCurrentPalette(0);
					}
				}
			}
		}
	}

    private static void DrawLayer_TextImage(Graphics g, int layer_id, int off_x, int off_y, short[] _element, int sprite_id, int frame, int lock_state, String text)
    {
        // Draws one GUI element as a sprite frame plus its text. frame < 0 means "use the
        // element's own frame"; sprite_id < 0 means "use the element's own sprite". lock_state is
        // reused, as an override frame or as a palette index, depending on the element's mode
        // fields.
        if (_element == null)
            return;
        // Elements that Check_Lock_Info reports as hidden for this layer draw nothing, neither the
        // image nor the text.
        if (true == Check_Lock_Info(1, layer_id, _element))
            return;
        // Animated item: render the player and draw its text
        if (_element[7] < 0 && _element[8] >= 0 && frame < 0)
        {
            // The player must be rendered first so that the text below is measured against the
            // animation frame currently showing.
            RenderLayer_ImageItem(g, layer_id, off_x, off_y, _element);
            GLLibPlayer player = s_player[_element[5]][_element[6]];
            DrawTextOnSprite(g, off_x, off_y, _element, _element[5], player.GetAnimFrame(), player.GetSprite(), true, text);
        }
        else
        {
            int sprite = _element[5];
            short anim = _element[6];
            // An explicit sprite override always uses anim slot 0 of that sprite, not the
            // element's own anim index.
            if (sprite_id >= 0)
            {
                sprite = sprite_id;
                anim = 0;
            }
            int nFrame = _element[7];
            if (frame < 0)
            {
                // Mode 1/2 is the frame-swap mode. With no frame passed in, element field 13 picks
                // the frame.
                if (1 == _element[11] && 2 == _element[12])
                {
                    nFrame = _element[13];
                }
            }
            else if (1 == _element[11] && 2 == _element[12])
            {
                // In the frame-swap mode a passed frame only acts as a flag. The actual frame
                // comes from lock_state, and only when lock_state >= 0; otherwise field 7 is kept.
                if (lock_state >= 0)//small icon
                {
                    nFrame = lock_state;
                }
            }
            else if (frame >= 0)
            {
                nFrame = frame;
            }
            short nPalette = _element[9];
            // =============== Render Image =================
            GLLibPlayer player = null;
            ASprite animSprite = null;
            // A missing player or sprite only logs and skips both the image and the text, so a bad
            // sprite/anim index fails silently on screen.
            if (s_player[sprite] == null)
            {
                GLLib.Dbg("GUI sprite1 null");
            }
            else if (s_player[sprite][anim] == null)
            {
                GLLib.Dbg("GUI sprite2 null");
            }
            else
            {
                player = s_player[sprite][anim];
                animSprite = player.GetSprite();
                if (animSprite == null)
                {
                    GLLib.Dbg("GUI sprite3 null");
                }
                else
                {
                    // Palette indexes out of range are ignored, so the sprite keeps whatever
                    // palette is current (reset to 0 after each draw).
                    if (nPalette >= 0 && nPalette < animSprite.GetNumPalettes())
                    {
                        animSprite.SetCurrentPalette(nPalette);
                    }
                    // Mode 1/1 is the palette-swap mode. It takes its palette from field 13, or
                    // from lock_state when a frame was passed in, and this overrides field 9.
                    if (1 == _element[11] && 1 == _element[12])
                    {
                        int trans;
                        if (frame < 0)
                        {
                            trans = _element[13];
                        }
                        else
                        {
                            trans = lock_state;
                        }
                        if (trans >= 0 && trans < animSprite.GetNumPalettes())
                        {
                            animSprite.SetCurrentPalette(trans);
                        }
                    }
                    if (_element[11] == 0)
                    {
                        animSprite.PaintFrame(g, nFrame, _element[1] + off_x, _element[2] + off_y, 0);
                    }
                    else
                    {
                        // Field 14 picks the effect. 0 is plain, 1 is blended with field 15 as the
                        // blend amount, and 2 is scaled with field 15 as a percentage. Any other
                        // value draws no image but still draws the text.
                        switch (_element[14])
                        {
                            case 0:
                                animSprite.PaintFrame(g, nFrame, _element[1] + off_x, _element[2] + off_y, 0);
                                break;
                            case 1:
                                animSprite.PaintFrameBlended(g, nFrame, _element[1] + off_x, _element[2] + off_y, 0, _element[15]);
                                break;
                            case 2:
                                int[] scalePos = {off_x, off_y};
                                // Field 15 is saved and put back around the scaled draw so the
                                // stored scale percentage is unchanged for the next frame.
                                short nSave = _element[15];
                                // Moves the position so the scaled frame keeps its anchor point;
                                // scalePos starts from the caller's offsets.
                                Get_ScalePos_Anchor(scalePos, _element, sprite, nFrame);
                                animSprite.PaintFrameScaled(g, nFrame, _element[1] + scalePos[0], _element[2] + scalePos[1], 0, _element[15]);
                                _element[15] = nSave;
                                break;
                        }
                    }
                    // Restore the palette of the sprite!
                    animSprite.SetCurrentPalette(0);
                    // =============== End Render Image =================
                    DrawTextOnSprite(g, off_x, off_y, _element, sprite, nFrame, animSprite, false, text);
                }
            }
        }
    }
    
    private static void DrawTextOnSprite(Graphics g, int off_x, int off_y, short[] _element, int sprite_id, int frame_number, ASprite s_sprImg, boolean is_anim, String text)
    {
        ASprite s_sprFont = null;
        int ww, hh, scroll_flags = 0;
        String sText;
        // The font palette is reset to 0 first so a palette left over from an earlier element does
        // not leak into this one.
        s_sprFont = Game.s_fontSprite[_element[20]];
        // Set the default palette
        s_sprFont.SetCurrentPalette(0);
        // Set the correct palette for the text!
        if (_element[21] >= 0 && _element[21] < s_sprFont.GetNumPalettes())
        {
            s_sprFont.SetCurrentPalette(_element[21]);
        }
        int x_off = 0;
        int y_off = 0;
        // For an animated item the box comes from the current animation frame's rect, and the text
        // follows that frame's offset so it moves with the animation.
        if (is_anim)
        {
            s_sprImg.GetFrameRect(s_rect_temp, frame_number, 0, 0, 0);
            ww = s_rect_temp[2];
            hh = s_rect_temp[3];
            GLLibPlayer player = s_player[_element[5]][_element[6]];
            x_off = s_sprImg.GetAFramesOX(player.GetAnim(), player.GetFrame());
            y_off = s_sprImg.GetAFramesOY(player.GetAnim(), player.GetFrame());
        }
        else
        {
            ww = s_sprImg.GetFrameWidth(frame_number);
            hh = s_sprImg.GetFrameHeight(frame_number);
        }
        int ex = 0;
        // Alignment 0 is left with padding field 18, 1 is centred (x moves to half the width), and
        // 2 is right (x moves to the right edge). The same pattern applies to y below. Flag bits
        // are passed to the font drawing calls.
        switch (_element[22])
        {
            case 0:
                scroll_flags |= 4;
                ex = _element[18];
                break;
            case 1:
                scroll_flags |= 1;
                off_x += ww >> 1;
                break;
            case 2:
                scroll_flags |= 8;
                off_x += ww;
                break;
        }
        int ey = 0;
        switch (_element[23])
        {
            case 0:
                scroll_flags |= 16;
                ey = _element[19];
                break;
            case 1:
                scroll_flags |= 2;
                off_y += hh >> 1;
                break;
            case 2:
                scroll_flags |= 32;
                off_y += hh;
                break;
        }
        // With no text passed in, the string comes from id field 24, but only when field 11 >= 0;
        // a negative field 11 means the element has no text.
        if (text == null)
        {
            if (_element[11] >= 0)
            {
                sText = Game.Get_String(_element[24]);
            }
            else
            {
                sText = null;
            }
        }
        else
        {
            sText = text;
        }
        if (null != sText)
        {
            // This one string id is drawn 17 pixels further right than its alignment would place
            // it.
            if (14366 == _element[24])
            {
                off_x += 17;
            }
            // The wrap result's entry 0 is the line count, which the vertical-scroll checks and
            // height sums below rely on.
            short[] info = s_sprFont.WraptextB(sText, ww, hh);
            int text_x = _element[1] + x_off + off_x + ex + 1;
            int text_y = _element[2] + off_y + ey + y_off + 0;
            // Text box is the frame minus padding on both sides and a 1-pixel margin each side.
            // Example: ww=100, ex=5 gives text_w = 100 - 10 - 2 = 88.
            int text_w = ww - ex * 2 - 2;
            int text_h = hh - ey + 0;
            boolean is_single = check_StringSingle(s_sprFont, sText);
            boolean is_vscroll, is_hscroll;
            // Only wrapped (multi-line) text can scroll vertically, and only single-line text can
            // scroll horizontally, so at most one of the two is ever true.
            if (!is_single && check_StringVerScroll(s_sprFont, text_h, info[0]))
            {
                is_vscroll = true;
            }
            else
            {
                is_vscroll = false;
            }
            if (is_single && check_StringHscroll(s_sprFont, sText, text_w))
            {
                is_hscroll = true;
            }
            else
            {
                is_hscroll = false;
            }
            if (is_vscroll)
            {
                // isBtnText is set here but never cleared in this method.
                isBtnText = true;
            }
            if (_element[11] == 0)
            {
                if (is_hscroll)
                {
                    drawScrollString(g, sText, text_x, text_y, text_w, text_h, s_sprFont, scroll_flags);
                    // Scrolling text needs redraws every frame, so the GUI is forced to refresh
                    // while it scrolls.
                    s_must_refresh_gui = true;
                }
                else if (is_vscroll)
                {
                    // Total text height is lines × font height plus the gaps between lines.
                    // Example: 4 lines, height 12, spacing 2 gives 4*12 + 3*2 = 54.
                    int draw_totalh = info[0] * s_sprFont.GetFontHeight() + (info[0] - 1) * s_sprFont.GetLineSpacing();
                    DrawPageScrollB(s_sprFont, g, sText, info, _element[1] + off_x, text_y, text_w, text_h, draw_totalh, scroll_flags);
                    s_must_refresh_gui = true;
                }
                else
                {
                    s_sprFont.DrawPageB(g, sText, info, _element[1] + off_x + ex + x_off, _element[2] + off_y + ey + y_off, 0, 999, scroll_flags);
                }
            }
            else
            {
                switch (_element[14])
                {
                    case 0:
                        if (is_hscroll)
                        {
                            drawScrollString(g, sText, text_x, text_y, text_w, text_h, s_sprFont, scroll_flags);
                            s_must_refresh_gui = true;
                        }
                        else if (is_vscroll)
                        {
                            int draw_totalh = info[0] * s_sprFont.GetFontHeight() + (info[0] - 1) * s_sprFont.GetLineSpacing();
                            DrawPageScrollB(s_sprFont, g, sText, info, _element[1] + off_x, text_y, text_w, text_h, draw_totalh, scroll_flags);
                            s_must_refresh_gui = true;
                        }
                        else
                        {
                            s_sprFont.DrawPageB(g, sText, info, _element[1] + off_x + ex + x_off, _element[2] + off_y + ey + y_off, 0, 999, scroll_flags);
                        }
                        break;
                    case 1:
                        // Blend mode turns on effect 12 with blend amount field 15 only around
                        // this text draw, and always turns it off again afterwards.
                        GLLib.PFX_EnableEffect(12);
                        GLLib.PFX_SetParam(12, 1, _element[15]);
                        if (is_hscroll)
                        {
                            drawScrollString(g, sText, text_x, text_y, text_w, text_h, s_sprFont, scroll_flags);
                            s_must_refresh_gui = true;
                        }
                        else if (is_vscroll)
                        {
                            int draw_totalh = info[0] * s_sprFont.GetFontHeight() + (info[0] - 1) * s_sprFont.GetLineSpacing();
                            DrawPageScrollB(s_sprFont, g, sText, info, _element[1] + off_x, text_y, text_w, text_h, draw_totalh, scroll_flags);
                            s_must_refresh_gui = true;
                        }
                        else
                        {
                            s_sprFont.DrawPageB(g, sText, info, _element[1] + off_x + ex + x_off, _element[2] + off_y + ey + y_off, 0, 999, scroll_flags);
                        }
                        GLLib.PFX_DisableEffect(12);
                        break;
                    case 2:
                        if (is_hscroll)
                        {
                            drawScrollString(g, sText, text_x, text_y, text_w, text_h, s_sprFont, scroll_flags);
                            s_must_refresh_gui = true;
                        }
                        else if (is_vscroll)
                        {
                            int draw_totalh = info[0] * s_sprFont.GetFontHeight() + (info[0] - 1) * s_sprFont.GetLineSpacing();
                            DrawPageScrollB(s_sprFont, g, sText, info, _element[1] + off_x, text_y, text_w, text_h, draw_totalh, scroll_flags);
                            s_must_refresh_gui = true;
                        }
                        else
                        {
                            s_sprFont.DrawPageB(g, sText, info, _element[1] + off_x + ex + x_off, _element[2] + off_y + ey + y_off, 0, 999, scroll_flags);
                        }
                        break;
                }
            }
        }
        // Restore the palette of the sprite!
        s_sprFont.SetCurrentPalette(0);
    }

    private static void RenderLayer_ImageItem(Graphics g, int layer_id, int off_x, int off_y, short[] _element)
    {
        if (_element == null)
            return;
        if (true == Check_Lock_Info(1, layer_id, _element))
            return;
        GLLibPlayer player = s_player[_element[5]][_element[6]];
        ASprite animSprite = player.GetSprite();
        animSprite.SetCurrentPalette(0);
        int nPalette = _element[9];
        if (nPalette >= 0 && nPalette < animSprite.GetNumPalettes())
        {
            animSprite.SetCurrentPalette(nPalette);
        }
        player.SetPos(_element[1] + off_x, _element[2] + off_y);
        player.Render();
        animSprite.SetCurrentPalette(0);
    }

    private static void Get_ScalePos_Anchor(int[] off, short[] _element, int sprite, int nFrame)
    {
        // rect is a shared static buffer; its values stay valid only until the next call that
        // fills it.
        Get_ImageItem_FrameRect(off[0], off[1], _element, sprite, nFrame, rect, true);
        int ww = rect[2];
        int hh = rect[3];
        // Anchors not listed here (for example negative ones) apply no shift, so the frame grows
        // from its top-left.
        switch (_element[3])
        {
            case 0:
            case 1:
            case 2:
            case 9:
                off[0] -= (_element[15] * ww / 100 - ww) >> 1;
                off[1] -= (_element[15] * hh / 100 - hh) >> 1;
                break;
            case 3:
                off[0] -= (_element[15] * ww / 100 - ww) >> 1;
                break;
            case 4:
            case 11:
                off[0] -= (_element[15] * ww / 100 - ww) >> 1;
                off[1] += (_element[15] * hh / 100 - hh) >> 1;
                break;
            case 5:
            case 6:
                off[0] += (_element[15] * ww / 100 - ww) >> 1;
                off[1] -= (_element[15] * hh / 100 - hh) >> 1;
                break;
            case 7:
                off[0] += (_element[15] * ww / 100 - ww) >> 1;
                break;
            case 8:
                off[0] += (_element[15] * ww / 100 - ww) >> 1;
                off[1] += (_element[15] * hh / 100 - hh) >> 1;
                break;
            case 10:
                off[1] -= (_element[15] * hh / 100 - hh) >> 1;
                break;
            case 12:
                off[1] += (_element[15] * hh / 100 - hh) >> 1;
                break;
        }
    }

    static void UpdateLayer(int layer_id)
    {
        if (s_GuiData[layer_id] == null)
            return;
        switch (layer_id)
        {
            case 0:
            case 52:
                UpdateLayer_Title(s_GuiData[layer_id]);
                break;
            case 2:
                UpdateLayer_Mainhud_Down(s_GuiData[layer_id]);
                break;
            case 6:
                UpdateLayer_Mainhud_Left(s_GuiData[layer_id]);
                break;
            case 7:
                UpdateLayer_Building_Frame(s_GuiData[layer_id]);
                break;
            case 8:
                UpdateLayer_Building_ItemInfo(s_GuiData[layer_id]);
                break;
            case 10:
                UpdateLayer_Friend_List(s_GuiData[layer_id]);
                break;
            case 11:
                UpdateLayer_Gift_List(s_GuiData[layer_id]);
                break;
            case 12:
                UpdateLayer_Gift_Friend(s_GuiData[layer_id]);
                break;
            case 13:
                UpdateLayer_Friend_Message(s_GuiData[layer_id]);
                break;
            case 15:
                UpdateLayer_Store_Frame(s_GuiData[layer_id]);
                break;
            case 21:
                UpdateLayer_LevelUp(s_GuiData[layer_id]);
                break;
            case 25:
                UpdateLayer_Minigame_Fishing_FG(s_GuiData[layer_id]);
                break;
            case 20:
                UpdateLayer_Tutorial_Progress(s_GuiData[layer_id]);
                break;
            case 32:
                UpdateLayer_Ingame_UI(s_GuiData[layer_id]);
                break;
            case 46:
                UpdateLayer_Ingame_UI(s_GuiData[layer_id]);
                break;
            case 38:
                UpdateLayer_Collection_Check(s_GuiData[layer_id]);
                break;
            case 47:
                UpdateLayer_Ingame_UI(s_GuiData[layer_id]);
                break;
        }
    }

    private static void UpdateLayer_Title(short[][] data)
    {
        if (data == null)
        {
            return;
        }
        else if (Game.s_stateFrameCnt % 8 == 0)
        {
            is_draw_title_text = true == is_draw_title_text ? false : true;
        }
    }

    public static boolean IsMainhudDownMoving()
    {
        return 1 == mainhud_down_menu_status[0] || 2 == mainhud_down_menu_status[0];
    }

    private static void UpdateLayer_Mainhud_Down(short[][] data)
    {
        if (data == null)
            return;
        for (int count = 0; count < data.length; count++)
        {
            // Only image items whose field 5 is 2 drive the down-menu slide; field 7 then picks
            // which menu, status slot 0 or 1.
            if (27 == data[count][0] && 2 == data[count][5])
            {
                if (data[count][7] < 0 && data[count][8] >= 0)
                {
                    UpdateLayer_ImageItem(data[count]);
                }
                else
                {
                    switch (data[count][7])
                    {
                        case 0:
                            if (IsMainhudDownMoving())
                            {
                                mainhud_down_menu_draw_y += mainhud_down_menu_param;
                                // The slide ends when the remaining distance is less than one
                                // step, so a step of 0 never ends it. Example: target 100, step 30
                                // gives 30, 60, 90, then stops because 10 < 30. Status 1 settles
                                // to 0, and status 2 settles to 3.
                                if (GLLib.Math_Abs(mainhud_down_menu_target_y - mainhud_down_menu_draw_y) < GLLib.Math_Abs(mainhud_down_menu_param))
                                {
                                    mainhud_down_menu_status[0] = 1 == mainhud_down_menu_status[0] ? 0 : 3;
                                    // After finishing, draw_y and target_y are set back to 0, so
                                    // the next slide starts from zero.
                                    mainhud_down_menu_draw_y = 0;
                                    mainhud_down_menu_target_y = 0;
                                }
                            }
                            break;
                        case 1:
                            if (1 != mainhud_down_menu_status[1] && 2 != mainhud_down_menu_status[1])
                            {
                            }
                            else
                            {
                                mainhud_down_menu_draw_y += mainhud_down_menu_param;
                                if (GLLib.Math_Abs(mainhud_down_menu_target_y - mainhud_down_menu_draw_y) < GLLib.Math_Abs(mainhud_down_menu_param))
                                {
                                    mainhud_down_menu_status[1] = 1 == mainhud_down_menu_status[1] ? 0 : 3;
                                    mainhud_down_menu_draw_y = 0;
                                    mainhud_down_menu_target_y = 0;
                                }
                            }
                            break;
                    }
                }
            }
        }
    }

    private static void UpdateLayer_Mainhud_Left(short[][] data)
    {
        if (data == null)
            return;
        for (int count = 0; count < data.length; count++)
        {
            if (27 == data[count][0] || 28 == data[count][0])
            {
                if (data[count][7] < 0 && data[count][8] >= 0)
                {
                    UpdateLayer_ImageItem(data[count]);
                }
            }
        }
    }

    private static void UpdateLayer_Building_Frame(short[][] data)
    {
        if (data == null)
            return;
        for (int count = 0; count < data.length; count++)
        {
            // Animated items are only advanced when their player slot is filled, so empty slots
            // are skipped instead of dereferenced.
            if (27 == data[count][0] && data[count][7] < 0 && data[count][8] >= 0 && s_player[data[count][5]][data[count][6]] != null)
            {
                UpdateLayer_ImageItem(data[count]);
            }
        }
        // Cal_Scroll_Info returns true when the scroll moved; cur_scroll_info[0] is then the pixel
        // scroll position. each_info_size must not be 0, or the divisions below throw.
        if (true == Cal_Scroll_Info())
            s_is_refresh_gui = true;
        // The first visible index is the number of whole cells scrolled times the items per cell,
        // and the move is the partial cell. Example: scroll 130, cell 50 gives start 2 and move
        // -30. The factor is 1 here, 2 for friends and store, and 3 for collections.
        building_frame_category_item_start = cur_scroll_info[0] / each_info_size * 1;
        building_frame_itemmenu_move_x = -(cur_scroll_info[0] % each_info_size);
        // While an item is highlighted, its text blinks every 8 frames by reusing the title blink
        // flag.
        if (true == is_building_frame_item_highlight && Game.s_stateFrameCnt % 8 == 0)
        {
            s_is_refresh_gui = true;
            is_draw_title_text = true != is_draw_title_text ? true : false;
        }
    }

    private static void UpdateLayer_Building_ItemInfo(short[][] data)
    {
        if (data == null)
            return;
        for (int count = 0; count < data.length; count++)
        {
            if (27 == data[count][0] && data[count][7] < 0 && data[count][8] >= 0 && s_player[data[count][5]][data[count][6]] != null)
            {
                UpdateLayer_ImageItem(data[count]);
            }
        }
    }

    private static void UpdateLayer_Friend_List(short[][] data)
    {
        if (data == null)
            return;
        if (true == Cal_Scroll_Info())
            s_is_refresh_gui = true;
        friend_list_friend_start = cur_scroll_info[0] / each_info_size * 2;
        friend_list_friendmenu_move_x = -(cur_scroll_info[0] % each_info_size);
    }

    private static void UpdateLayer_Gift_List(short[][] data)
    {
        if (data == null)
            return;
        if (true == Cal_Scroll_Info())
            s_is_refresh_gui = true;
        // Shares the friend list's start and offset variables, so the gift list and friend list
        // scroll state are the same values.
        friend_list_friend_start = cur_scroll_info[0] / each_info_size * 2;
        friend_list_friendmenu_move_x = -(cur_scroll_info[0] % each_info_size);
    }

    private static void UpdateLayer_Gift_Friend(short[][] data)
    {
        if (data == null)
            return;
        if (true == Cal_Scroll_Info())
            s_is_refresh_gui = true;
        if (true == is_gift_friend_text_flash)
        {
            // The flash runs for 40 frames, toggling every 8. It then ends with the text left
            // visible and the counter reset.
            if (++gift_friend_text_frame < 40)
            {
                if (gift_friend_text_frame % 8 == 0)
                {
                    s_is_refresh_gui = true;
                    is_draw_title_text = true == is_draw_title_text ? false : true;
                }
            }
            else
            {
                s_is_refresh_gui = true;
                is_gift_friend_text_flash = false;
                gift_friend_text_frame = 0;
                is_draw_title_text = true;
            }
        }
        friend_list_friend_start = cur_scroll_info[0] / each_info_size * 2;
        friend_list_friendmenu_move_x = -(cur_scroll_info[0] % each_info_size);
    }

    private static void UpdateLayer_Friend_Message(short[][] data)
    {
        if (data == null)
            return;
        if (true == Cal_Scroll_Info())
            s_is_refresh_gui = true;
        friend_list_friend_start = cur_scroll_info[0] / each_info_size * 1;
        friend_message_messagemenu_move_y = -(cur_scroll_info[0] % each_info_size);
    }

    private static void UpdateLayer_Store_Frame(short[][] data)
    {
        if (data == null)
            return;
        if (true == Cal_Scroll_Info())
            s_is_refresh_gui = true;
        building_frame_category_item_start = cur_scroll_info[0] / each_info_size * 2;
        building_frame_itemmenu_move_x = -(cur_scroll_info[0] % each_info_size);
    }

    private static void UpdateLayer_Ingame_UI(short[][] data)
    {
        // Runs only when IGP is in use and not already entered. When it runs, the GUI is refreshed
        // every frame.
        if (data == null || false == Game.s_isUseIgp || true == Game.s_is_enter_igp)
            return;
        for (int count = 0; count < data.length; count++)
        {
            if (28 == data[count][0])
            {
                if (data[count][7] < 0 && data[count][8] >= 0 && s_player[data[count][5]][data[count][6]] != null)
                {
                    UpdateLayer_ImageItem(data[count]);
                }
            }
        }
        s_is_refresh_gui = true;
    }

    private static void UpdateLayer_Tutorial_Progress(short[][] data)
    {
        if (data == null)
            return;
        for (int count = 0; count < data.length; count++)
        {
            if (27 == data[count][0])
            {
                if (data[count][7] < 0 && data[count][8] >= 0)
                {
                    // Tutorial animations only advance while a tutorial is active and field 11 of
                    // its current data is nonzero.
                    if (true == Game.s_tutorialEnabled && Game.s_cur_tutorial_data[11] != 0)
                    {
                        UpdateLayer_ImageItem(data[count]);
                    }
                }
            }
        }
        // Requested every update so the screen buffer effect is in place for this layer each
        // frame.
        GLLib.PFX_EnableScreenBufferThisFrame();
    }

    private static void UpdateLayer_Minigame_Fishing_FG(short[][] data)
    {
        if (data == null)
            return;
        for (int count = 0; count < data.length; count++)
        {
            if (27 == data[count][0])
            {
                if (data[count][7] < 0 && data[count][8] >= 0)
                {
                    UpdateLayer_ImageItem(data[count]);
                }
            }
        }
    }

    private static void UpdateLayer_LevelUp(short[][] data)
    {
        if (data == null)
            return;
        for (int count = 0; count < data.length; count++)
        {
            if (27 == data[count][0])
            {
                if (data[count][7] < 0 && data[count][8] >= 0)
                {
                    UpdateLayer_ImageItem(data[count]);
                }
            }
        }
    }

    private static void UpdateLayer_Collection_Check(short[][] data)
    {
        if (data == null)
            return;
        if (true == Cal_Scroll_Info())
            s_is_refresh_gui = true;
        s_collectionStartIndex = cur_scroll_info[0] / each_info_size * 3;
        s_collection_itemmenu_move_x = -(cur_scroll_info[0] % each_info_size);
    }

    private static void UpdateLayer_ImageItem(short[] elementData) {
        // Nothing happens for a null element or a missing player. The two indices elementData[5]
        // and [6] must still be within the bounds of s_player.
        if (elementData != null && s_player[elementData[5]][elementData[6]] != null) {
            s_player[elementData[5]][elementData[6]].Update(GLLib.s_game_frameDT);
        }
    }

    /**
     * Routes a touch to the handler for the given layer. Several IDs share a handler: 0 and 52,
     * 23/27/31, 32/46/47, and 35/48. IDs with no case return false, as does a layer whose data is
     * null.
     */
    public static boolean TouchLayer(int layerID, int posX, int posY, int state, boolean is_process) {
        boolean result = false;
        // s_GuiData must already be allocated and layerID must be within its length. Otherwise
        // this throws rather than returning false.
        if (s_GuiData[layerID] != null) {
            // This is cleared before every dispatch, so a drag flag from an earlier touch cannot
            // carry into this one.
            is_dragged_pressing = false;
            switch (layerID) {
                case 0:
                case 52:
                    result = TouchLayer_Title(layerID, posX, posY, s_GuiData[layerID], state, is_process);
                    break;
                case 1:
                    result = TouchLayer_Mainhud_Up(layerID, posX, posY, s_GuiData[layerID], state, is_process);
                    break;
                case 2:
                    result = TouchLayer_Mainhud_Down(layerID, posX, posY, s_GuiData[layerID], state, is_process);
                    break;
                case 3:
                    result = TouchLayer_Friend_Hud_Down(layerID, posX, posY, s_GuiData[layerID], state, is_process);
                    break;
                case 4:
                    result = TouchLayer_Building_Inner_Menu(layerID, posX, posY, s_GuiData[layerID], state, is_process);
                    break;
                case 5:
                    result = TouchLayer_Friend_Help_Menu(layerID, posX, posY, s_GuiData[layerID], state, is_process);
                    break;
                case 6:
                    result = TouchLayer_Mainhud_Left(layerID, posX, posY, s_GuiData[layerID], state, is_process);
                    break;
                case 7:
                    result = TouchLayer_Building_Frame(layerID, posX, posY, s_GuiData[layerID], state, is_process);
                    break;
                case 8:
                    result = TouchLayer_Building_ItemInfo(layerID, posX, posY, s_GuiData[layerID], state, is_process);
                    break;
                case 9:
                    result = TouchLayer_Expand_Frame(layerID, posX, posY, s_GuiData[layerID], state, is_process);
                    break;
                case 10:
                    result = TouchLayer_Friend_List(layerID, posX, posY, s_GuiData[layerID], state, is_process);
                    break;
                case 11:
                    result = TouchLayer_Gift_List(layerID, posX, posY, s_GuiData[layerID], state, is_process);
                    break;
                case 12:
                    result = TouchLayer_Gift_Friend(layerID, posX, posY, s_GuiData[layerID], state, is_process);
                    break;
                case 13:
                    result = TouchLayer_Friend_Message(layerID, posX, posY, s_GuiData[layerID], state, is_process);
                    break;
                case 14:
                    result = TouchLayer_Store_Popup(layerID, posX, posY, s_GuiData[layerID], state, is_process);
                    break;
                case 15:
                    result = TouchLayer_Store_Frame(layerID, posX, posY, s_GuiData[layerID], state, is_process);
                    break;
                case 16:
                    result = TouchLayer_Quest_Start(layerID, posX, posY, s_GuiData[layerID], state, is_process);
                    break;
                case 17:
                    result = TouchLayer_Quest_Check(layerID, posX, posY, s_GuiData[layerID], state, is_process);
                    break;
                case 18:
                    result = TouchLayer_Quest_End(layerID, posX, posY, s_GuiData[layerID], state, is_process);
                    break;
                case 19:
                    result = TouchLayer_Tutorial_Start(layerID, posX, posY, s_GuiData[layerID], state, is_process);
                    break;
                case 20:
                    result = TouchLayer_Tutorial_Progress(layerID, posX, posY, s_GuiData[layerID], state, is_process);
                    break;
                case 21:
                    result = TouchLayer_LevelUp(layerID, posX, posY, s_GuiData[layerID], state, is_process);
                    break;
                case 22:
                    result = TouchLayer_Minigame_End(layerID, posX, posY, s_GuiData[layerID], state, is_process);
                    break;
                case 23:
                case 27:
                case 31:
                    result = TouchLayer_Minigame_Common_Unset_Intro(layerID, posX, posY, s_GuiData[layerID], state, is_process);
                    break;
                case 24:
                    result = TouchLayer_Minigame_Fishing_BG(layerID, posX, posY, s_GuiData[layerID], state, is_process);
                    break;
                case 25:
                    result = TouchLayer_Minigame_Fishing_FG(layerID, posX, posY, s_GuiData[layerID], state, is_process);
                    break;
                case 29:
                    result = TouchLayer_Minigame_Music_FG(layerID, posX, posY, s_GuiData[layerID], state, is_process);
                    break;
                case 32:
                    result = TouchLayer_Ingame_UI(layerID, posX, posY, s_GuiData[layerID], state, is_process);
                    break;
                case 33:
                    result = TouchLayer_Ingame_UI_LoadData(layerID, posX, posY, s_GuiData[layerID], state, is_process);
                    break;
                case 34:
                    result = TouchLayer_Ingame_UI_ResetData(layerID, posX, posY, s_GuiData[layerID], state, is_process);
                    break;
                case 35:
                    result = TouchLayer_Ingame_UI_Options(layerID, posX, posY, s_GuiData[layerID], state, is_process);
                    break;
                case 38:
                    result = TouchLayer_Collection_Check(layerID, posX, posY, s_GuiData[layerID], state, is_process);
                    break;
                case 39:
                    result = TouchLayer_Collection_Reward(layerID, posX, posY, s_GuiData[layerID], state, is_process);
                    break;
                case 40:
                    result = TouchLayer_IAP(layerID, posX, posY, s_GuiData[layerID], state, is_process);
                    break;
                case 41:
                    result = TouchLayer_Iap_Popup(layerID, posX, posY, s_GuiData[layerID], state, is_process);
                    break;
                case 42:
                    result = TouchLayer_Ingame_UI_Help(layerID, posX, posY, s_GuiData[layerID], state, is_process);
                    break;
                case 43:
                    result = TouchLayer_Sound_Question(layerID, posX, posY, s_GuiData[layerID], state, is_process);
                    break;
                case 44:
                    result = TouchLayer_Ingame_UI_About(layerID, posX, posY, s_GuiData[layerID], state, is_process);
                    break;
                case 45:
                    result = TouchLayer_Select_Languages(layerID, posX, posY, s_GuiData[layerID], state, is_process);
                    break;
                case 46:
                case 47:
                    result = TouchLayer_Ingame_UI(layerID, posX, posY, s_GuiData[layerID], state, is_process);
                    break;
                case 48:
                    result = TouchLayer_Ingame_UI_Options(layerID, posX, posY, s_GuiData[layerID], state, is_process);
                    break;
            }
        }
        return result;
    }

    private static boolean TouchLayer_Title(int layerID, int posX, int posY, short[][] layerData, int state, boolean is_process) {
        if (layerData == null) {
            return false;
        }
        // Elements are scanned from last to first, so a later entry, the one drawn on top, takes
        // the touch before anything beneath it. The first hit returns at once.
        for (int i = layerData.length - 1; i >= 0; i--) {
            switch (layerData[i][0]) {
                case 20:
                    if (true == TouchLayer_CheckRect(layerID, posX, posY, layerData[i], state)) {
                        // Both branches give true, so a hit on this element always consumes the
                        // touch. Leaving processing off only reports the hit, which is the same
                        // result for these element types.
                        return !is_process ? true : true;
                    }
                    break;
                case 22:
                    if (true == TouchLayer_DrawRect(layerID, posX, posY, layerData[i], state)) {
                        return !is_process ? true : true;
                    }
                    break;
                case 23:
                    if (true == TouchLayer_FillRect(layerID, posX, posY, layerData[i], state)) {
                        return !is_process ? true : true;
                    }
                    break;
                case 24:
                    if (true == TouchLayer_TextRect(layerID, posX, posY, layerData[i], state)) {
                        return !is_process ? true : true;
                    }
                    break;
                case 27:
                    // The image-item handler decides whether the touch is consumed, which depends
                    // on which item was hit.
                    if (true == TouchLayer_Title_ImageItem(layerID, posX, posY, layerData[i], state, is_process)) {
                        return true;
                    }
                    break;
            }
        }
        return false;
    }

    private static boolean TouchLayer_Title_ImageItem(int layerID, int posX, int posY, short[] elementData, int state, boolean is_process) {
        if (elementData == null) {
            return false;
        }
        switch (elementData[7]) {
            case 0:
                if (true == TouchLayer_ImageItem(layerID, posX, posY, elementData, state, false)) {
                    if (!is_process) {
                        return true;
                    }
                    // The title screen's first image item only moves loading on from step 4.
                    // Touches at any other step are consumed without effect, and the step can
                    // advance at most once per touch.
                    if (Game.s_loadingStep == 4) {
                        Game.s_loadingStep++;
                        Game.StopSound(0);
                        Game.PlaySound(34, 1);
                    }
                    return true;
                }
                break;
            default:
                if (true == TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true)) {
                    return !is_process ? true : true;
                }
                break;
        }
        return false;
    }

    private static boolean TouchLayer_Mainhud_Up(int layerID, int posX, int posY, short[][] layerData, int state, boolean is_process) {
        if (layerData == null) {
            return false;
        }
        for (int i = layerData.length - 1; i >= 0; i--) {
            switch (layerData[i][0]) {
                case 20:
                    if (true == TouchLayer_CheckRect(layerID, posX, posY, layerData[i], state)) {
                        return !is_process ? true : true;
                    }
                    break;
                case 23:
                    if (true == TouchLayer_FillRect(layerID, posX, posY, layerData[i], state)) {
                        return !is_process ? true : true;
                    }
                    break;
                case 24:
                    if (true == TouchLayer_TextRect(layerID, posX, posY, layerData[i], state)) {
                        return !is_process ? true : true;
                    }
                    break;
                case 27:
                    if (true == TouchLayer_Mainhud_Up_ImageItem(layerID, posX, posY, layerData[i], state, is_process)) {
                        return true;
                    }
                    break;
            }
        }
        return false;
    }

    private static boolean TouchLayer_Mainhud_Up_ImageItem(int layerID, int posX, int posY, short[] elementData, int state, boolean is_process) {
        if (elementData == null) {
            return false;
        }
        switch (elementData[7]) {
            case 0:
                if (26 == Game.s_stateCurrent) {
                    if (true == TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true)) {
                        if (!is_process) {
                            return true;
                        }
                        // Tapping this item in state 26 flips is_touched_hudup_exp, so a second
                        // tap undoes the first.
                        is_touched_hudup_exp = is_touched_hudup_exp ? false : true;
                        Game.PlaySound(19, 1);
                        return true;
                    }
                    break;
                } else {
                    if (true == TouchLayer_ImageItem(layerID, posX, posY, elementData, state, false)) {
                        return !is_process ? true : true;
                    }
                    break;
                }
            case 1:
            case 2:
                // While Tutorial_Is_Lock_Map is true, items 1 and 2 ignore touches and the search
                // goes on to lower elements.
                if (!Game.Tutorial_Is_Lock_Map()) {
                    if (1 == elementData[7]) {
                        // When energy is disabled, the touch x is shifted by mainhud_up_move_x
                        // before the hit test. This keeps the test in line with the button's
                        // shifted position. The same shift must be applied wherever these buttons
                        // are drawn.
                        if (true == TouchLayer_ImageItem(layerID, posX + (!Game.s_enableEnergy ? mainhud_up_move_x[0] : 0), posY, elementData, state, true)) {
                            if (!is_process) {
                                return true;
                            }
                            if (Game.s_isIapWithSms) {
                                // With SMS purchase, the current state is stored in
                                // Game.stateToCoins before SetIAP switches screens.
                                Game.stateToCoins = Game.s_stateCurrent;
                            }
                            Game.SetIAP(true, Game.s_stateCurrent);
                            Game.PlaySound(19, 1);
                            return true;
                        }
                    } else if (2 == elementData[7]) {
                        // Item 2 exists only with SMS purchase. Returning false, rather than
                        // breaking out, stops the hit test entirely, so a hidden button can never
                        // catch a tap.
                        if (!Game.s_isIapWithSms) {
                            return false;
                        }
                        if (true == TouchLayer_ImageItem(layerID, posX + (!Game.s_enableEnergy ? mainhud_up_move_x[1] : 0), posY, elementData, state, true)) {
                            if (!is_process) {
                                return true;
                            }
                            Game.SetIAP(false, Game.s_stateCurrent);
                            Game.PlaySound(19, 1);
                            return true;
                        }
                    }
                }
                break;
            case 3:
            case 6:
            case 7:
            case 8:
            case 9:
            default:
                if (true == TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true)) {
                    return !is_process ? true : true;
                }
                break;
            case 4:
                // Item 4 is disabled in state 27, and items 10 and 11 in state 26. Returning false
                // lets the touch reach elements below.
                if (27 == Game.s_stateCurrent) {
                    return false;
                }
                if (true == TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true)) {
                    return !is_process ? true : true;
                }
                break;
            case 5:
                if (true == TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true)) {
                    if (!is_process) {
                        return true;
                    }
                    // Both bottom bars are reset to status 0 before the in-game UI opens, so they
                    // are closed when play resumes.
                    mainhud_down_menu_status[0] = 0;
                    mainhud_down_menu_status[1] = 0;
                    Call_Ingame_UI(true);
                    return true;
                }
                break;
            case 10:
            case 11:
                if (26 == Game.s_stateCurrent) {
                    return false;
                }
                if (true == TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true)) {
                    return !is_process ? true : true;
                }
                break;
        }
        return false;
    }

    private static boolean TouchLayer_Mainhud_Down(int layerID, int posX, int posY, short[][] layerData, int state, boolean is_process) {
        if (layerData == null) {
            return false;
        }
        for (int i = layerData.length - 1; i >= 0; i--) {
            switch (layerData[i][0]) {
                case 23:
                    if (true == TouchLayer_FillRect(layerID, posX, posY, layerData[i], state)) {
                        return !is_process ? true : true;
                    }
                    break;
                case 24:
                    if (true == TouchLayer_TextRect(layerID, posX, posY, layerData[i], state)) {
                        return !is_process ? true : true;
                    }
                    break;
                case 27:
                    if (true == TouchLayer_Mainhud_Down_ImageItem(layerID, posX, posY, layerData[i], state, is_process)) {
                        return true;
                    }
                    break;
                case 28:
                    if (true == TouchLayer_Mainhud_Down_TextImage(layerID, posX, posY, layerData[i], state, is_process)) {
                        return true;
                    }
                    break;
            }
        }
        return false;
    }

    private static boolean TouchLayer_Mainhud_Down_ImageItem(int layerID, int posX, int posY, short[] elementData, int state, boolean is_process) {
        if (elementData == null) {
            return false;
        }
        // The branch depends on elementData[5], which is also the first s_player index in
        // UpdateLayer_ImageItem. Entries with 2 are tested with the final TouchLayer_ImageItem
        // flag set to false, entries with 12 with it set to true. Any other value never consumes a
        // touch.
        if (2 == elementData[5]) {
            switch (elementData[7]) {
                case 0:
                    // In state 27 every bottom-bar button is inert. Their touches fall through to
                    // whatever lies beneath.
                    if (27 == Game.s_stateCurrent) {
                        return false;
                    }
                    // These buttons only respond once their bar's status is 3, the value the
                    // toggle below requires before it will close a bar. Taps on a bar in any other
                    // status return false, so the element below it can take the touch instead.
                    if (3 != mainhud_down_menu_status[0]) {
                        return false;
                    }
                    if (true == TouchLayer_ImageItem(layerID, posX, posY, elementData, state, false)) {
                        return !is_process ? true : true;
                    }
                    break;
                case 1:
                    if (27 == Game.s_stateCurrent) {
                        return false;
                    }
                    if (3 != mainhud_down_menu_status[1]) {
                        return false;
                    }
                    if (true == TouchLayer_ImageItem(layerID, posX, posY, elementData, state, false)) {
                        return !is_process ? true : true;
                    }
                    break;
            }
        } else if (12 == elementData[5]) {
            switch (elementData[7]) {
                case 0:
                    if (27 == Game.s_stateCurrent) {
                        return false;
                    }
                    if (3 != mainhud_down_menu_status[0]) {
                        return false;
                    }
                    if (true == TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true)) {
                        if (!is_process) {
                            return true;
                        }
                        // The tutorial is told about the press only in state 17, and it happens
                        // before the building frame opens.
                        if (17 == Game.s_stateCurrent) {
                            Game.Tutorial_PressedButton(layerID, elementData[0], elementData[17]);
                        }
                        Call_Building_Frame(-1, -1);
                        Game.PlaySound(19, 1);
                        return true;
                    }
                    break;
                case 1:
                    if (27 == Game.s_stateCurrent) {
                        return false;
                    }
                    if (3 != mainhud_down_menu_status[0]) {
                        return false;
                    }
                    if (true == TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true)) {
                        if (!is_process) {
                            return true;
                        }
                        Item.ClearRemains();
                        Game.s_actionAfterLevelUpScreen = 1;
                        Game.PlaySound(19, 1);
                        return true;
                    }
                    break;
                case 2:
                    if (27 == Game.s_stateCurrent) {
                        return false;
                    }
                    if (3 != mainhud_down_menu_status[0]) {
                        return false;
                    }
                    if (true == TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true)) {
                        if (!is_process) {
                            return true;
                        }
                        // Both bars are reset to status 0 before switching to state 16. Their
                        // buttons, which need status 3, then stay inert until the bars are opened
                        // again.
                        mainhud_down_menu_status[0] = 0;
                        mainhud_down_menu_status[1] = 0;
                        is_show_store_frame = false;
                        Game.SetState(16, true);
                        Game.PlaySound(19, 1);
                        return true;
                    }
                    break;
                case 3:
                    if (27 == Game.s_stateCurrent) {
                        return false;
                    }
                    if (3 != mainhud_down_menu_status[0]) {
                        return false;
                    }
                    if (true == TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true)) {
                        if (!is_process) {
                            return true;
                        }
                        Call_Collect_Frame();
                        Game.PlaySound(19, 1);
                        return true;
                    }
                    break;
                case 4:
                    if (27 == Game.s_stateCurrent) {
                        return false;
                    }
                    if (3 != mainhud_down_menu_status[1]) {
                        return false;
                    }
                    if (true == TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true)) {
                        if (!is_process) {
                            return true;
                        }
                        mainhud_down_menu_status[0] = 0;
                        mainhud_down_menu_status[1] = 0;
                        Game.getCurrentStructureManager().setState(3);
                        Show_Common_Popup(1, 13341, true, true);
                        // When k_SOUND_WITH_MULTI is false this button plays no click, unlike its
                        // neighbours, and Show_Common_Popup runs on its own.
                        if (IDefines.k_SOUND_WITH_MULTI) {
                            Game.PlaySound(19, 1);
                        }
                        return true;
                    }
                    break;
                case 5:
                    if (27 == Game.s_stateCurrent) {
                        return false;
                    }
                    if (3 != mainhud_down_menu_status[1]) {
                        return false;
                    }
                    if (true == TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true)) {
                        if (!is_process) {
                            return true;
                        }
                        mainhud_down_menu_status[0] = 0;
                        mainhud_down_menu_status[1] = 0;
                        Game.getCurrentStructureManager().setState(1);
                        Show_Common_Popup(1, 13340, true, true);
                        if (IDefines.k_SOUND_WITH_MULTI) {
                            Game.PlaySound(19, 1);
                        }
                        return true;
                    }
                    break;
                case 6:
                    if (27 == Game.s_stateCurrent) {
                        return false;
                    }
                    if (3 != mainhud_down_menu_status[1]) {
                        return false;
                    }
                    if (true == TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true)) {
                        if (!is_process) {
                            return true;
                        }
                        Game.Zoom(!Game.s_isZoomOut);
                        Game.PlaySound(19, 1);
                        return true;
                    }
                    break;
                case 7:
                    if (27 == Game.s_stateCurrent) {
                        return false;
                    }
                    if (3 != mainhud_down_menu_status[0]) {
                        return false;
                    }
                    if (true == TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true)) {
                        if (!is_process) {
                            return true;
                        }
                        // Slide the second bar open when closed, or closed when fully open
                        if (mainhud_down_menu_status[1] == 0) {
                            mainhud_down_menu_status[1] = 2;
                            Get_ImageItem_FrameRect(posX, posY, elementData, elementData[5], 1, rect, true);
                            mainhud_down_menu_draw_y = rect[2];
                            mainhud_down_menu_target_y = 0;
                            // Opening the second bar sets status 2 and starts the slide at
                            // rect[2], the frame value from Get_ImageItem_FrameRect, moving toward
                            // 0. The per-step delta is the distance divided by the second entry of
                            // mainhud_down_bar_anim_frame. With that entry at 1 the whole distance
                            // is covered in one step, e.g. rect[2] = 60 gives a param of -60.
                            mainhud_down_menu_param = (mainhud_down_menu_target_y - mainhud_down_menu_draw_y) / mainhud_down_bar_anim_frame[1];
                            Game.PlaySound(19, 1);
                        } else if (3 == mainhud_down_menu_status[1]) {
                            mainhud_down_menu_status[1] = 1;
                            Get_ImageItem_FrameRect(posX, posY, elementData, elementData[5], 1, rect, true);
                            mainhud_down_menu_draw_y = 0;
                            mainhud_down_menu_target_y = rect[2];
                            // Closing reverses the slide, from 0 toward rect[2], with status 1.
                            // Integer division truncates, so a distance that is not a multiple of
                            // the frame count leaves a remainder that the per-step delta never
                            // covers.
                            mainhud_down_menu_param = (mainhud_down_menu_target_y - mainhud_down_menu_draw_y) / mainhud_down_bar_anim_frame[1];
                            Game.PlaySound(19, 1);
                        }
                        return true;
                    }
                    break;
            }
        }
        return false;
    }
	
	/**
	 * Handles the bottom HUD image buttons. A true return means the touch is consumed. When
	 * is_pressing is false, a hit only claims the touch, and actions run only when it is true.
	 */
	private static final boolean TouchLayer_Mainhud_Down_TextImage(int touch_id,int pointerX, int pointerY, short[] item ,int action,boolean is_pressing)
	{
		if (null==item) {
			return false;
		}
		switch (item[7]) 
		{
		
		case 2:
		if (27==Game.s_stateCurrent) {
			return false;
		}
		if (0!=Game.getCurrentStructureManager().m_nState) {
			return false;
		}
		// While the tutorial locks the map, the button is only hit-tested and plays the fail
		// sound. It never toggles the menu.
		if (Game.Tutorial_Is_Lock_Map()) {
			if (true == TouchLayer_ImageItem(touch_id,pointerX,pointerY,item,action,false)) {
				if(!is_pressing){
				return true;}
				else{
				Game.PlaySound(20, 1);	
				return true;}
		}
		}
		else {
		if (true == TouchLayer_ImageItem(touch_id,pointerX,pointerY,item,action,true)) {
			if(!is_pressing){
			return true;}
			
			// Status 0 is treated as closed and 3 as open. A press in any other state, such as 1
			// or 2, is swallowed without restarting the slide.
			if (mainhud_down_menu_status[0] == 0)
			{				
				mainhud_down_menu_status[0] = 2; 
				Get_ImageItem_FrameRect(pointerX,pointerY,item,item[5],0,rect,true);
				mainhud_down_menu_draw_y  =  rect[3];  
				mainhud_down_menu_target_y = 0;  
				// The menu slides from its full height to 0 in mainhud_down_bar_anim_frame[0]
				// steps. Example: a height of 60 with 2 frames gives a step of -30 per frame.
				// Integer division drops any remainder, so the last step may not land exactly on
				// the target.
				mainhud_down_menu_param = (mainhud_down_menu_target_y - mainhud_down_menu_draw_y)/mainhud_down_bar_anim_frame[0] ; 

				if (17==Game.s_stateCurrent)
				{
					Game.Tutorial_PressedButton(touch_id, item[0],item[17]);
				}
				Game.PlaySound(19, 1);
			}
			else if (3 == mainhud_down_menu_status[0])
			{
				mainhud_down_menu_status[0] = 1;
				mainhud_down_menu_status[1] = 0; 
				
				Get_ImageItem_FrameRect(pointerX,pointerY,item,item[5],0,rect,true);
				mainhud_down_menu_draw_y = 0;  
				mainhud_down_menu_target_y = rect[3];
				// This reopening slide runs from 0 back up to the frame height in the same number
				// of steps as the closing one.
				mainhud_down_menu_param = (mainhud_down_menu_target_y - mainhud_down_menu_draw_y)/mainhud_down_bar_anim_frame[0] ;
				if (17==Game.s_stateCurrent) {
					Game.Tutorial_PressedButton(touch_id, item[0],item[17]);
				}
				
				Game.PlaySound(19, 1);
			}
			
			return true;
		}
	}			
			
			
			break;
			
		
		case 3:
		{
			if (27==Game.s_stateCurrent) {
				return false;
			}
			
			// Structure manager states 1, 3 and 4 each back out of the current mode. State 1 also
			// clears the inner menu and cancels the move.
			switch (Game.getCurrentStructureManager().m_nState) {
			case 1:
				if(true == TouchLayer_ImageItem(touch_id,pointerX,pointerY,item,action,true))
				{
					if (!is_pressing) {
						return true;
					}
					Game.Reset_Building_Inner_Menu();
					Game.getCurrentStructureManager().cancelMoveBuilding();
					Game.PlaySound(34, 1);
					return true;
				}	
				break;
			case 3:
				if(true == TouchLayer_ImageItem(touch_id,pointerX,pointerY,item,action,true))
				{  
					if (!is_pressing) {
						return true;
					}
					Game.getCurrentStructureManager().setState(0);
					Game.PlaySound(34, 1);
					return true;
				}
				break;
			case 4:
				if(true == TouchLayer_ImageItem(touch_id,pointerX,pointerY,item,action,true))
				{  
					if (!is_pressing) {
						return true;
					}
					Game.getCurrentStructureManager().setState(0);
					Game.PlaySound(34, 1);
					return true;
				}
				break;
			}
			break;
		}
	}	
	return false;
		}
	
	private static final boolean TouchLayer_Friend_Hud_Down(int touch_id,int pointerX, int pointerY, short[][] layer_detail ,int action ,boolean is_pressing)
	{
		if (null==layer_detail) {
			return false;
		}
		
		// Layers are walked from last to first so that items drawn on top get the touch before
		// those beneath them.
		for (int i=layer_detail.length-1;i>=0;--i){			
			switch (layer_detail[i][0])
			{
			case 23:
				if (true==TouchLayer_FillRect(touch_id,pointerX,pointerY,layer_detail[i],action)) {
					if (!is_pressing) {
						return true;
					}
					return true;
				}
				break;
			case 24:				
				if (true==TouchLayer_TextRect(touch_id, pointerX, pointerY, layer_detail[i], action)) {
					if (!is_pressing) {
						return true;
					}
					return true;
				}
				break;
			case 27:
				if (true==TouchLayer_Friend_Hud_Down_ImageItem(touch_id,pointerX,pointerY,layer_detail[i],action,is_pressing)) {
					return true;
				}
				break;
			}
		}
		return false;
	}
	
	private static final boolean TouchLayer_Friend_Hud_Down_ImageItem(int touch_id,int pointerX, int pointerY, short[] item ,int action ,boolean is_pressing)
	{
		if (null==item) {
			return false;
		}

		// Within the friend-city bottom HUD, item group 7 holds the home (0) and zoom (1) buttons.
		// All buttons here respond only in state 27.
		if (7==item[5])
		{			
			switch (item[7]) {
			case 0:
				if (27!=Game.s_stateCurrent) {
					return false;
				}
				if(true == TouchLayer_ImageItem(touch_id,pointerX,pointerY,item,action,true))
				{
					if (!is_pressing) {
						return true;
					}
					
					Item.ClearRemains();
					
					// Leaving the friend city is deferred through s_actionAfterLevelUpScreen
					// rather than done right away.
					Game.s_actionAfterLevelUpScreen = 2;
					if (IDefines.k_SOUND_WITH_MULTI) 
					{
						Game.PlaySound(19, 1);
		            }
					return true;
				}
				break;
				
			case 1:
				if (27!=Game.s_stateCurrent) {
					return false;
				}

				if(true == TouchLayer_ImageItem(touch_id,pointerX,pointerY,item,action,true))
				{
					if (!is_pressing) {
						return true;
					}
					Game.Zoom(!Game.s_isZoomOut);
					Game.PlaySound(19, 1);
					return true;
				}
				break;

			default:
			{
				if (27!=Game.s_stateCurrent) {
					return false;
				}

				if(true == TouchLayer_ImageItem(touch_id,pointerX,pointerY,item,action,false))
				{
					if (!is_pressing) {
						return true;
					}
					return true;
				}
				break;
				}
				
			}
		}
		else
		{				

		if (27!=Game.s_stateCurrent) {
			return false;
		}

		if(true == TouchLayer_ImageItem(touch_id,pointerX,pointerY,item,action,false))
		{
				if (!is_pressing) {
					return true;
						}
			else {
				
				return true;
			}
		}
		}
		return false;
	}
	
	private static final boolean TouchLayer_Building_Inner_Menu(int touch_id,int pointerX, int pointerY, short[][] layer_detail ,int action ,boolean is_pressing)
	{
		if (null==layer_detail) {
			return false;
		}
		for (int i=layer_detail.length-1;i>=0;--i){			
			switch (layer_detail[i][0])
			{
			case 23:
				if (true==TouchLayer_FillRect(touch_id,pointerX,pointerY,layer_detail[i],action)) {
					if (!is_pressing) {
						return true;
					}
					return true;
					}
				break;
			case 24:
				if (true==TouchLayer_TextRect(touch_id, pointerX, pointerY, layer_detail[i], action)) {
					if (!is_pressing) {
						return true;
					}
					return true;
				}
				break;
				
			case 27:
				if (true==TouchLayer_Building_Inner_Menu_ImageItem(touch_id,pointerX,pointerY,layer_detail[i],action,is_pressing)) {
					return true;
				}
				break;
			}
		}
		return false;
	}
	
	private static final boolean TouchLayer_Building_Inner_Menu_ImageItem(int touch_id,int pointerX, int pointerY, short[] item ,int action ,boolean is_pressing)
	{
		if (null==item) {
			return false;
		}

		// Item 43 confirms the current build, move or restore, and 45 cancels it. Both test the
		// touch in the fixed 480x320 layout, centred on the real screen.
		if (43==item[7]) 
		{

			// convert to the fixed 480x320 layout coordinates
			pointerX -= (GLLibDeviceConfig.screenWidth-480)/2;
			pointerY -= (GLLibDeviceConfig.screenHeight-320)/2;

			if (27==Game.s_stateCurrent) {
				return false;
			}
			switch (Game.getCurrentStructureManager().m_nState) 
			{

			case 1:
				// A move can be confirmed only with a selected object that does not collide.
				// Otherwise the press plays the fail sound.
				if (null != Game.getCurrentStructureManager().m_pSelectedObj && StructureManager.m_bSelectedObjCollide == false)
				{
					if(true == TouchLayer_ImageItem(touch_id,pointerX,pointerY,item,action,true))
					{    
						if (!is_pressing) {
							return true;
						}						
						Game.Reset_Building_Inner_Menu();
						Game.getCurrentStructureManager().completeMoveBuilding();
						if (IDefines.k_SOUND_WITH_MULTI) 
						{
							Game.PlaySound(19, 1);
						}
						return true;
					}
					
				}
				else
				{
					if(true == TouchLayer_ImageItem(touch_id,pointerX,pointerY,item,action,false))
					{
						if (!is_pressing) {
							return true;
						}
						Game.PlaySound(20, 1);	
						return true;
					}
				}

				break;
				
			case 2:				 
				if (!StructureManager.m_bSelectedObjCollide &&
						!Game.Tutorial_Is_Lock_Map())
				{
				if(true == TouchLayer_ImageItem(touch_id,pointerX,pointerY,item,action,true))
				{    
					if (!is_pressing) {
						return true;
					}
					Game.Reset_Building_Inner_Menu();
					Game.getCurrentStructureManager().completeBuild();
					if (17==Game.s_stateCurrent) {
						Game.Tutorial_PressedButton(touch_id, item[0],item[17]);
					}		
					return true;		
				}
				}
				else {
					if(true == TouchLayer_ImageItem(touch_id,pointerX,pointerY,item,action,false))
					{
						if (!is_pressing) {
							return true;
						}
						Game.PlaySound(20, 1);	
						return true;
					}
				}
				break;

			case 5:

				if (StructureManager.m_bSelectedObjCollide == false)
				{
				if(true == TouchLayer_ImageItem(touch_id,pointerX,pointerY,item,action,true))
				{    
					if (!is_pressing) {
						return true;
					}
					Game.Reset_Building_Inner_Menu();
					// store_frame_select_index is passed as it stands; nothing in this class
					// changes it from -1.
					Game.getCurrentStructureManager().completeRestore(store_frame_select_index);
					if (IDefines.k_SOUND_WITH_MULTI) 
					{
						Game.PlaySound(19, 1);
					}
					return true;
				}

				}
				else
				{
					if(true == TouchLayer_ImageItem(touch_id,pointerX,pointerY,item,action,false))
					{
						if (!is_pressing) {
							return true;
						}
						Game.PlaySound(20, 1);					
						return true;
					}
				}
				break;
				
			}
		}
		
		else if (45==item[7]) 
		{
			if (27==Game.s_stateCurrent) {
				return false;
			}

			// convert to the fixed 480x320 layout coordinates
			pointerX -= (GLLibDeviceConfig.screenWidth-480)/2;
			pointerY -= (GLLibDeviceConfig.screenHeight-320)/2;
			
			switch (Game.getCurrentStructureManager().m_nState) 
			{
			case 1:					
				if(true == TouchLayer_ImageItem(touch_id,pointerX,pointerY,item,action,true))
				{  
					if (!is_pressing) {
						return true;
					}
					Game.Reset_Building_Inner_Menu();
					Game.getCurrentStructureManager().cancelMoveBuildingOnlyStructure();
					Game.PlaySound(12, 1);
					return true;
				}

				break;

			case 2:
				if (!Game.Tutorial_Is_Lock_Map()) 
				{
				if(true == TouchLayer_ImageItem(touch_id,pointerX,pointerY,item,action,true))
				{  
					if (!is_pressing) {
						return true;
					}
					Game.Reset_Building_Inner_Menu();
					Game.getCurrentStructureManager().cancelBuild();
					Game.PlaySound(12, 1);
					return true;
				}
				}
				else
				{
					if(true == TouchLayer_ImageItem(touch_id,pointerX,pointerY,item,action,false))
					{
						if (!is_pressing) {
							return true;
						}
						Game.PlaySound(20, 1);	
						return true;
					}
				}
				break;

			case 5:
			{
				if(true == TouchLayer_ImageItem(touch_id,pointerX,pointerY,item,action,true))
				{  
					if (!is_pressing) {
						return true;
					}
					Game.Reset_Building_Inner_Menu();
					Game.getCurrentStructureManager().cancelRestore();
					Game.PlaySound(12, 1);
					return true;
				}
			}
			break;
			}
		}
		else {

				if (27!=Game.s_stateCurrent) {
					return false;
				}


				if(true == TouchLayer_ImageItem(touch_id,pointerX,pointerY,item,action,true))
				{
					
					if (!is_pressing) {
						return true;
					}

					return true;

				}
				}	
		return false;
	}
	
	private static final boolean TouchLayer_Friend_Help_Menu(int touch_id,int pointerX, int pointerY, short[][] layer_detail ,int action ,boolean is_pressing)
	{
		if (null==layer_detail) {
			return false;
		}
		for (int i=layer_detail.length-1;i>=0;--i){
			switch (layer_detail[i][0])
			{
			case 23:
				if (true==TouchLayer_FillRect(touch_id,pointerX,pointerY,layer_detail[i],action)) {
					if (!is_pressing) {
						return true;
					}
					return true;
				}
			break;
			case 24:
				if (true==TouchLayer_TextRect(touch_id, pointerX, pointerY, layer_detail[i], action)) {
					if (!is_pressing) {
						return true;
					}
					return true;
				}
				break;
			case 27:
				if (true==TouchLayer_ImageItem(touch_id,pointerX, pointerY, layer_detail[i], action,is_pressing)) {
					if (!is_pressing) {
						return true;
					}
					return true;
					}
				break;
			case 28:
				// The disturbance button (6) ignores touches unless the friend menu flag allows
				// it.
				if (6==layer_detail[i][7] &&true!=Game.is_show_friend_city_menu_dump) 
					{
						break;		
					}
				
				if(true == TouchLayer_ImageItem(touch_id,pointerX, pointerY, layer_detail[i], action,true))
				{
					if (!is_pressing) {
						return true;
					}
					switch (layer_detail[i][7]) 
					{
					case 5://help
						Game.Reset_Friend_Help_Menu();
						// Help takes effect only if checkEnergy passes, but the building is marked
						// as helped either way. m_pSelectedObj is assumed non-null here.
						if (Game.getCurrentStructureManager().m_pSelectedObj.checkEnergy(1,Game.getCurrentStructureManager().m_pSelectedObj.getHelpCase())) {
							Game.getCurrentStructureManager().m_pSelectedObj.helpExcute(true);
						}
						Game.getCurrentStructureManager().m_pSelectedObj.m_isFriendCityHelpedLog=true;
						Game.PlaySound(19, 1);
						
						break;
					case 6://disturbance
						Game.Reset_Friend_Help_Menu();
						Game.getCurrentStructureManager().m_pSelectedObj.DisturbanseExcute();
						Game.getCurrentStructureManager().m_pSelectedObj.m_isFriendCityHelpedLog=true;
						Game.PlaySound(19, 1);
						
						break;
						
					}
					
					return true;
				}
				break;
			}
		}
		return false;
	
	}
	private static boolean TouchLayer_Mainhud_Left(int touch_id,int pointerX, int pointerY, short[][] layer_detail ,int action ,boolean is_pressing)
	{
		if (null==layer_detail) {
			return false;
		}
		
		if (27==Game.s_stateCurrent) {
			return false;
		}
		
		
		int qCount = Quest.s_activeCount;
		for (int i=layer_detail.length-1;i>=0;--i)
		{
			switch (layer_detail[i][0])
			{
				case 27:
				case 28:
					if (layer_detail[i][5]==3 && layer_detail[i][7]==0) 
					{
						// The goal toggle is disabled when there are no active quests or while the
						// tutorial locks the map.
						if (qCount <= 0 || Game.Tutorial_Is_Lock_Map()) 
						{
							if(true == TouchLayer_ImageItem(touch_id,pointerX,pointerY,layer_detail[i],action,false))
							{
								if (!is_pressing) {
									return true;
								}
								Game.PlaySound(20, 1);
								return true;
							}
						}
						else if(true == TouchLayer_ImageItem(touch_id,pointerX,pointerY,layer_detail[i],action,true))
						{
							if (!is_pressing) {
								return true;
							}
							s_isGoalOn = !s_isGoalOn;
							s_goalActionTime = Game.s_updateTime;

							if(Game.s_stateCurrent==17)
								Game.Tutorial_PressedButton(touch_id, layer_detail[i][0],layer_detail[i][17]);
							
							Game.PlaySound(19, 1);
							return true;
						}
						break;
					}
					
					
					if (s_isGoalOn)
					{
						
						int questNum = layer_detail[i][16];
						// With more than four active quests, items whose id is above 100 are
						// tested 15 pixels lower to match the scrolled panel layout. Items
						// numbered 1 to 5 are tested without the pressed state.
						int layerYOff = (qCount > 4 && questNum > 100) ? -15 : 0;
						int cmd = layer_detail[i][7]; 
						boolean item_pressing = (questNum>0 && questNum<6)?false:true;
						
						if(true == TouchLayer_ImageItem(touch_id,pointerX,pointerY + layerYOff,layer_detail[i],action, item_pressing))
						{
							// a touch above the quest panel goes to the map
							if (GLLib.Pointer_GetY()<Gui.questPanelRectY[5-Gui.curQuestPanel]) {
								if (Game.is_show_building_inner_menu) {
									Game.m_mapPressed = false;
								}
								else {
									Game.m_mapPressed = true;
								}
								
								return false;
							}
							
							if(!is_pressing) 
								return true;
							
							// scroll buttons
							if(questNum == -1)
							{
								if (qCount > 4) 
								{
									if (cmd == 1) 
									{
										// Four rows are visible, so the index stops at qCount-4.
										// Example: 7 active quests allow index 0 to 3. At the end
										// a fail sound plays and the touch is not consumed.
										if (s_questPanelIndex < qCount-4) 
										{
											s_questPanelIndex++;
											Game.PlaySound(19, 1);
											return true;
										}
										else
										{
											Game.PlaySound(20, 1);
										}
									}
									else if (cmd == 2) // up scroll button
									{
										if (s_questPanelIndex > 0) 
										{	
											s_questPanelIndex--;										
											Game.PlaySound(19, 1);
											return true;
										}
										else
										{
											Game.PlaySound(20, 1);
										}
									}
								}
							}
							// quest button
							else if(questNum > 0)
							{	
								// Quest buttons carry ids from 301 up, so the first visible row
								// maps to s_questPanelIndex. Example: questNum 302 with
								// s_questPanelIndex 3 gives qIdx 4. Out-of-range rows fall through
								// without a sound and return false.
								int qIdx = questNum - 301 + s_questPanelIndex;
								if (qIdx < 0 || qIdx >= qCount) 
									break;
								int qi = Quest.GetActiveAt(qIdx);

								if (qi >= 0)
								{	
									// Only quest status 2 opens the quest view and 4 opens the
									// check view. Other statuses are just logged and the touch is
									// not consumed.
									switch (Quest.s_quests[qi][1]) {
									
									case 2:
										Quest.ShowQuest(qi);
										Game.PlaySound(19, 1);
										return true;
									case 4:
										Quest.ShowCheck(qi);
										Game.PlaySound(19, 1);
										return true;
									default:
										GLLib.Dbg(new StringBuffer().append("quest ").append(Quest.s_quests[qi][1]).toString());
										break;
									}
								}
							}
							
						}
					}
					break;
				default:
					break;
			}

		}


		return false;
	}
	
	/**
	 * Draws the text wrapped to 60 by 20 using font palette 5, then restores palette 0 so later
	 * text is not tinted.
	 */
	private static void Draw_IAP_Discount_Tip(Graphics g, int iN, int iY, String kind){
		ASprite fontSprite = Game.s_fontSprite[1];
		
		fontSprite.SetCurrentPalette(5);
		
		short[] page=fontSprite.WraptextB(kind, 60, 20);			
		fontSprite.DrawPageB(g, kind, page,iN, iY,0, 999, 20);
		fontSprite.SetCurrentPalette(0);
	}

	 /**
	  * This draws one IAP layer's elements in list order. It may write to element data, such as
	  * [8], [11] and frame [7], and it clears s_is_enable_best_deal. A null list draws nothing.
	  */
	 private static void DrawLayer_IAP(Graphics g, int layerid, int x, int y, short lst_elementid[][])
	 {
		 if(lst_elementid == null)
			 return;
		 int l = lst_elementid.length;
		 for(int count = 0; count < l; count++)
		 {
			 // Packs disabled by CheckDisableIAPPack are skipped by list position, whatever the
			 // element type.
			 if( CheckDisableIAPPack(count) )
			 {
				 continue;
			 }
			 // Element [0] is the type: 21 line, 22 rect, 23 filled rect, 24 text, 25 currency
			 // text, 27 image, 28 text image. Each type keeps its layer key at its own index.
			 switch(lst_elementid[count][0])
			 {
			   case 21:
				   if( Game.IAP_ProcIsLayerActivated( lst_elementid[count][11]) )
				   {
					   DrawLayer_DrawLine(g, layerid, x,y, lst_elementid[count]);
				   }
			    break;
				
			   case 22:
				   if( Game.IAP_ProcIsLayerActivated( lst_elementid[count][12]) )
				   {
					   DrawLayer_DrawRect( g, layerid, x,y, lst_elementid[count] );
				   }
			    break;
			    
			   case 23:
				   if( Game.IAP_ProcIsLayerActivated( lst_elementid[count][12]) )
				   {
					   DrawLayer_FillRect(g, layerid, x,y, lst_elementid[count]);
				   }
			   	break;

			   case 24:
			   {
				   // low 12 bits: layer flags, high 4 bits: tab
				   int currentpack_selected = lst_elementid[count][14] & ~0xf000;
				   // The same value holds both: the low 12 bits are layer flags and the high 4
				   // bits name a tab. An element is skipped only when its layer is not active and
				   // it either carries pack flags or belongs to a tab other than the selected one.
				   int currenttab_selected = lst_elementid[count][14] & 0xf000;
				   // An element with no pack flags that sits on the selected tab is drawn even
				   // when IAP_ProcIsLayerActivated is false for it.
				   if( !Game.IAP_ProcIsLayerActivated( lst_elementid[count][14] )
						   && ( currentpack_selected != 0 || currenttab_selected != Game.IAP_ProcWhichTabSelected() ) )
				   {
					   break;
				   }
				   short strid = lst_elementid[count][13];
				   if(strid == 44)
				   {
					   //reset stnidx so the text below is drawn instead
					   lst_elementid[count][11] = -1;
					   String text_amount = GLLib.Text_FormatNumber( 1000, Game.s_LanguageSelected ) + '\n' + Game.Get_String(16386);
					   if (Game.s_LanguageSelected == 12 ||  Game.s_LanguageSelected == 10)
						   text_amount = Game.Get_String(16405);
					   DrawLayer_TextRect(g, layerid, x,y, lst_elementid[count], "" + text_amount);
				   }
				   else if(strid == 45)
				   {
					   lst_elementid[count][11] = -1;
					   String text = GLLib.Text_FormatNumber( 6000, Game.s_LanguageSelected ) + '\n' + Game.Get_String(16386);
					   Draw_IAP_Discount_Tip(g, lst_elementid[count][1] + lst_elementid[count][5], lst_elementid[count][2], "+20%");
					   if (Game.s_LanguageSelected == 12 ||  Game.s_LanguageSelected == 10)
						   text = Game.Get_String(16406);
					   DrawLayer_TextRect(g, layerid, x,y, lst_elementid[count], "" + text);
				   }
				   // From here on, each matching id draws once and leaves the case through break.
				   // 44 and 45 have no break and fall through the checks below.
				   if(strid == 4113)
				   {
					   lst_elementid[count][11] = -1;
					   String text100 = GLLib.Text_FormatNumber( 12000, Game.s_LanguageSelected ) + '\n' + Game.Get_String(16386);
					   Draw_IAP_Discount_Tip(g, lst_elementid[count][1] + lst_elementid[count][5], lst_elementid[count][2], "+20%");
					   if (Game.s_LanguageSelected == 12 ||  Game.s_LanguageSelected == 10)
						   text100 = Game.Get_String(16405);
					   DrawLayer_TextRect(g, layerid, x,y, lst_elementid[count], "" + text100);
					   break;
				   }
				   if(strid == 4114)
				   {
					   lst_elementid[count][11] = -1;
					   String text101 = GLLib.Text_FormatNumber( 20000, Game.s_LanguageSelected ) + '\n' + Game.Get_String(16386);
					   if (Game.s_LanguageSelected == 12 ||  Game.s_LanguageSelected == 10)
						   text101 = Game.Get_String(16406);
					   DrawLayer_TextRect(g, layerid, x,y, lst_elementid[count], "" + text101);
					   break;
				   }
				   if(strid == 38 && Game.s_isIapWithSms)
				   {
					   lst_elementid[count][11] = -1;
					   int cashNum = Game.k_IAP_PACK_CASH_LIST[Game.s_iapPackIndex + 0];
					   if( (Game.GetAvailableProfiles() == 1) && ( Game.s_IAP_Price2 != null))
					   {
					   }
					   GLLib.Dbg("=========================================== " +(Game.s_iapPackOldVirtualCurrencyList[0] != 0 ? ""+ Game.k_IAP_PACK_CASH_LIST[0] :""));
					   GLLib.Dbg("=========================================== Game.s_iapPackOldVirtualCurrencyList[0] "+Game.s_iapPackOldVirtualCurrencyList[0] );
					   // When there is no old cash value, a single space is drawn in place of an
					   // empty string.
					   DrawLayer_TextRect(g, layerid, x,y, lst_elementid[count], Game.s_iapPackOldVirtualCurrencyList[0] != 0 ? ""+ Game.k_IAP_PACK_CASH_LIST[0] :" ");
					   break;
				   }
				   if(strid == 39 && Game.s_isIapWithSms)
				   {
					   lst_elementid[count][11] = -1;
					   int cashNum_1 = Game.k_IAP_PACK_CASH_LIST[Game.s_iapPackIndex + 1];
					   DrawLayer_TextRect(g, layerid, x,y, lst_elementid[count], Game.s_iapPackOldVirtualCurrencyList[1] != 0 ? ""+ Game.k_IAP_PACK_CASH_LIST[1] :" ");
					   break;
				   }
				   if(strid == 4101 && Game.s_isIapWithSms)
				   {
					   lst_elementid[count][11] = -1;
					   int cashNum_2 = Game.k_IAP_PACK_CASH_LIST[Game.s_iapPackIndex + 2];
					   if( (Game.GetAvailableProfiles() == 1) && ( Game.s_IAP_Price2 != null))
					   {
					   }
					   DrawLayer_TextRect(g, layerid, x,y, lst_elementid[count], Game.s_iapPackOldVirtualCurrencyList[2] != 0 ? ""+ Game.k_IAP_PACK_CASH_LIST[2] :" ");
					   break;
				   }
				   if(strid == 4102 && Game.s_isIapWithSms)
				   {
					   lst_elementid[count][11] = -1;
					   int cashNum_3 = Game.k_IAP_PACK_CASH_LIST[Game.s_iapPackIndex + 3];
					   DrawLayer_TextRect(g, layerid, x,y, lst_elementid[count], Game.s_iapPackOldVirtualCurrencyList[3] != 0 ? ""+ Game.k_IAP_PACK_CASH_LIST[3] :" ");
					   break;
				   }
				   if(strid == 8198 && Game.s_isIapWithSms)
				   {
					   lst_elementid[count][11] = -1;
					   int cashNum_4 = Game.k_IAP_PACK_CASH_LIST[Game.s_iapPackIndex + 4];
					   System.out.println("------------------------- cashCount "+ cashNum_4+" count "+ count + " Game.s_iapPackOldVirtualCurrencyList[4] "+Game.s_iapPackOldVirtualCurrencyList[4]
							   + " Game.k_IAP_PACK_CASH_LIST[4] "+Game.k_IAP_PACK_CASH_LIST[4]);
					   DrawLayer_TextRect(g, layerid, x,y, lst_elementid[count], Game.s_iapPackOldVirtualCurrencyList[4] != 0 ? ""+ Game.k_IAP_PACK_CASH_LIST[4] :" ");
					   break;
				   }
				   if(strid == 8199 && Game.s_isIapWithSms)
				   {
					   lst_elementid[count][11] = -1;
					   DrawLayer_TextRect(g, layerid, x,y, lst_elementid[count], Game.s_iapPackOldVirtualCurrencyList[5] != 0 ? ""+ Game.k_IAP_PACK_CASH_LIST[5] :" ");
					   break;
				   }
				   if(strid == 8224)
				   {
					   // The label shows the old cash amount when one exists, otherwise the
					   // current list amount. When an old amount exists, the current amount is
					   // drawn over it through Draw_Old_Currency_Symbol.
					   String text_col = Game.Get_String(16439)+"  "+ ( Game.s_iapPackOldVirtualCurrencyList[0] != 0 ? ""+ Game.s_iapPackOldVirtualCurrencyList[0] :""+ Game.k_IAP_PACK_CASH_LIST[0]);
					   DrawLayer_TextRect(g, layerid, x,y, lst_elementid[count], text_col);
					   if( Game.s_iapPackOldVirtualCurrencyList[0] > 0){
						   Draw_Old_Currency_Symbol(g, "" + Game.k_IAP_PACK_CASH_LIST[0], lst_elementid[count]);
					   }
					   break;
				   }
				   if(strid == 8225)
				   {
					   String text_col = Game.Get_String(16440)+"  "+ ( Game.s_iapPackOldVirtualCurrencyList[1] != 0 ? ""+ Game.s_iapPackOldVirtualCurrencyList[1] :""+ Game.k_IAP_PACK_CASH_LIST[1]);
					   DrawLayer_TextRect(g, layerid, x,y, lst_elementid[count], text_col);
					   if( Game.s_iapPackOldVirtualCurrencyList[1] > 0){
						   Draw_Old_Currency_Symbol(g, "" + Game.k_IAP_PACK_CASH_LIST[1], lst_elementid[count]);
					   }
					   break;
				   }
				   if(strid == 8226)
				   {
					   String text_col = Game.Get_String(16441)+"  "+ ( Game.s_iapPackOldVirtualCurrencyList[2] != 0 ? ""+ Game.s_iapPackOldVirtualCurrencyList[2] :""+ Game.k_IAP_PACK_CASH_LIST[2]);
					   DrawLayer_TextRect(g, layerid, x,y, lst_elementid[count], text_col);
					   if( Game.s_iapPackOldVirtualCurrencyList[2] > 0){
						   Draw_Old_Currency_Symbol(g, "" + Game.k_IAP_PACK_CASH_LIST[2], lst_elementid[count]);
					   }
					   Draw_IAP_Discount_Tip(g, lst_elementid[count][1] + lst_elementid[count][5], lst_elementid[count][2], "+37.5%");
					   break;
				   }
				   if(strid == 8227)
				   {
					   String text_col = Game.Get_String(16442)+"  "+ ( Game.s_iapPackOldVirtualCurrencyList[3] != 0 ? ""+ Game.s_iapPackOldVirtualCurrencyList[3] :""+ Game.k_IAP_PACK_CASH_LIST[3]);
					   DrawLayer_TextRect(g, layerid, x,y, lst_elementid[count], text_col);
					   if( Game.s_iapPackOldVirtualCurrencyList[3] > 0){
						   Draw_Old_Currency_Symbol(g, "" + Game.k_IAP_PACK_CASH_LIST[3], lst_elementid[count]);
					   }
					   Draw_IAP_Discount_Tip(g, lst_elementid[count][1] + lst_elementid[count][5], lst_elementid[count][2], "+40%");
					   break;
				   }
				   if(strid == 8228)
				   {
					   String text_col = Game.Get_String(16443)+"  "+ ( Game.s_iapPackOldVirtualCurrencyList[4] != 0 ? ""+ Game.s_iapPackOldVirtualCurrencyList[4] :""+ Game.k_IAP_PACK_CASH_LIST[4]);
					   DrawLayer_TextRect(g, layerid, x,y, lst_elementid[count], text_col);
					   if( Game.s_iapPackOldVirtualCurrencyList[4] > 0){
						   Draw_Old_Currency_Symbol(g, "" + Game.k_IAP_PACK_CASH_LIST[4], lst_elementid[count]);
					   }
					   Draw_IAP_Discount_Tip(g, lst_elementid[count][1] + lst_elementid[count][5], lst_elementid[count][2], "+45%");
					   break;
				   }
				   if(strid == 8229)
				   {
					   DrawLayer_TextRect(g, layerid, x,y, lst_elementid[count], Game.Get_String(13400)+"  "+ ( Game.s_iapPackOldVirtualCurrencyList[5] != 0 ? ""+ Game.s_iapPackOldVirtualCurrencyList[5] :""+ Game.k_IAP_PACK_CASH_LIST[5]));
					   if( Game.s_iapPackOldVirtualCurrencyList[5] > 0){
						   Draw_Old_Currency_Symbol(g, "" + Game.k_IAP_PACK_CASH_LIST[5], lst_elementid[count]);
					   }
					   Draw_IAP_Discount_Tip(g, lst_elementid[count][1] + lst_elementid[count][5], lst_elementid[count][2], "+3850%");
					   break;
				   }
				   if(strid >= 8240 && strid <= 8245)
				   {
					   // Ids 8240..8245 map to pack indices 0..5. The old price is shown when it
					   // is present and non-empty, otherwise the current price.
					   int index = strid - 8240;
					   DrawLayer_TextRect(g, layerid, x,y, lst_elementid[count], Game.s_iapPackOldPriceList[index] != null && !Game.s_iapPackOldPriceList[index].equals("") ? Game.s_iapPackOldPriceList[index] : Game.s_iapPackList[index]);
					   if(Game.s_iapPackOldPriceList[index] != null && !Game.s_iapPackOldPriceList[index].equals(""))
						   Draw_Old_Currency_Symbol(g, "" + Game.s_iapPackOldPriceList[index], lst_elementid[count]);
					   break;
				   }
				   if(strid >= 8202 && strid <= 8207)
				   {
					   int index_1 = strid - 8202;
					   // Ids 8202..8207 map to offline pack indices 0..5. A pack with offline
					   // items draws its own text and suppresses the best deal badge.
					   if(Game.s_iapPackOfflineList[index_1] != null) {
						   DrawLayer_TextRect(g, layerid, x,y, lst_elementid[count], null);
						   s_is_enable_best_deal = false;
					   }
					   break;
				   }
				   if(strid == 46)
				   {
					   lst_elementid[count][11] = -1;
					   String text_price = Game.GetCityCoinPacksPrice(4) + " " + Game.Get_String(16385);
					   if (Game.s_LanguageSelected == 12 ||  Game.s_LanguageSelected == 10)
						   text_price = Game.Get_String(16403);
					   DrawLayer_TextRect(g, layerid, x,y, lst_elementid[count], text_price);
					   break;
				   }
				   if(strid == 47)
				   {
					   lst_elementid[count][11] = -1;
					   String text_price = Game.GetCityCoinPacksPrice(6) + " " + Game.Get_String(16385);
					   if (Game.s_LanguageSelected == 12 ||  Game.s_LanguageSelected == 10)
						   text_price = Game.Get_String(16404);
					   DrawLayer_TextRect(g, layerid, x,y, lst_elementid[count], text_price);
					   break;
				   }
				   if(strid == 4115)
				   {
					   lst_elementid[count][11] = -1;
					   String text_price = Game.GetCityCoinPacksPrice(11) + " " + Game.Get_String(16385);
					   if (Game.s_LanguageSelected == 12 ||  Game.s_LanguageSelected == 10)
						   text_price = Game.Get_String(16403);
					   DrawLayer_TextRect(g, layerid, x,y, lst_elementid[count], text_price);
					   break;
				   }
				   if(strid == 4116)
				   {
					   lst_elementid[count][11] = -1;
					   String text_price = Game.GetCityCoinPacksPrice(12) + " " + Game.Get_String(16385);
					   if (Game.s_LanguageSelected == 12 ||  Game.s_LanguageSelected == 10)
						   text_price = Game.Get_String(16404);
					   DrawLayer_TextRect(g, layerid, x,y, lst_elementid[count], text_price);
					   break;
				   }
				   if(strid == 36)
				   {
					   if(Game.s_isIapWithSms)
					   {
						   String text_pack = Game.s_iapPackOldPriceList[0] != null && !Game.s_iapPackOldPriceList[0].equals("") ? Game.s_iapPackList[Game.s_iapPackIndex + 0] : " ";
						   DrawLayer_TextRect(g, layerid, x,y, lst_elementid[count], text_pack);
					   }
					   break;
				   }
				   if(strid == 37)
				   {
					   if(Game.s_isIapWithSms)
					   {
						   DrawLayer_TextRect(g, layerid, x,y, lst_elementid[count], Game.s_iapPackOldPriceList[1] != null && !Game.s_iapPackOldPriceList[1].equals("") ? Game.s_iapPackList[Game.s_iapPackIndex + 1] : " ");
					   }
					   break;
				   }
				   if(strid == 4103)
				   {
					   DrawLayer_TextRect(g, layerid, x,y, lst_elementid[count], Game.s_iapPackOldPriceList[2] != null && !Game.s_iapPackOldPriceList[2].equals("") ? Game.s_iapPackList[Game.s_iapPackIndex + 2] : " ");
					   break;
				   }
				   if(strid == 4104)
				   {
					   DrawLayer_TextRect(g, layerid, x,y, lst_elementid[count], Game.s_iapPackOldPriceList[3] != null && !Game.s_iapPackOldPriceList[3].equals("") ? Game.s_iapPackList[Game.s_iapPackIndex + 3] : " ");
					   break;
				   }
				   if(strid == 8200)
				   {
					   DrawLayer_TextRect(g, layerid, x,y, lst_elementid[count], Game.s_iapPackOldPriceList[4] != null && !Game.s_iapPackOldPriceList[4].equals("") ? Game.s_iapPackList[Game.s_iapPackIndex + 4] : " ");
					   break;
				   }
				   if(strid == 8201)
				   {
					   DrawLayer_TextRect(g, layerid, x,y, lst_elementid[count], Game.s_iapPackOldPriceList[5] != null && !Game.s_iapPackOldPriceList[5].equals("") ? Game.s_iapPackList[Game.s_iapPackIndex + 5] : " ");
					   break;
				   }
				   if(strid == 34)
				   {
					   DrawLayer_TextRect(g, layerid, x,y, lst_elementid[count], GLLib.Text_FormatNumber(Game.s_InAppPurchaseBoughtItem, Game.s_LanguageSelected));
					   break;
				   }
				   if(strid == 31)
				   {
					   String item_names = "";
					   int pricePoint = Game.GetPackPricePoint();
					   if(pricePoint != -1 && Game.s_iapPackOfflineList != null && Game.s_iapPackOfflineList[pricePoint] != null)
					   {
						   // The item names are appended with a leading " + " each, so the result
						   // starts with " + " when there is at least one item.
						   for(int i = 0; i < Game.s_iapPackOfflineList[pricePoint].length; i++)
						   {
							   String name = Get_BuildingName_By_BuildingID(Game.IAP_Get_OfflineItemID(Game.s_iapPackOfflineList[pricePoint][i]));
							   item_names = item_names + " + " + name;
						   }
					   }
					   String content = GLLib.StringFormat(Game.Get_String(16431), new String[]{ GLLib.Text_FormatNumber(Game.s_InAppPurchaseBoughtItem, Game.s_LanguageSelected), item_names });
					   DrawLayer_TextRect(g, layerid, x,y, lst_elementid[count], content);
					   break;
				   }
				   if(strid == 8209)
				   {
					   int pricePoint = Game.GetPackPricePoint();
					   if(pricePoint != -1 && Game.s_iapPackOfflineList != null && Game.s_iapPackOfflineList[pricePoint] != null)
					   {
						   DrawLayer_TextRect(g, layerid, x,y, lst_elementid[count], null);
					   }
					   break;
				   }
				   //true number
				   if(strid >= 10 && strid <= 19)
				   {
					   // Ids 10..19 draw the digits 0..9.
					   DrawLayer_TextRect(g, layerid, x,y, lst_elementid[count], "" + (strid - 10));
					   break;
				   }
				   //user code digits
				   if(strid >= 26 && strid <= 30)
				   {
					   // Ids 26..30 show the entered code digits 0..4. A value of -1 passes null,
					   // so the element's own string is used.
					   int digit = Game.IAP_ProcGetCodeDigit(strid - 26);
					   DrawLayer_TextRect(g, layerid, x,y, lst_elementid[count], digit == -1 ? null : ""+digit);
					   break;
				   }
				   if(strid == 40)
				   {
					   int strid_fail_detail;
					   switch(Game.s_InAppPurchaseErrorCode)
					   {
						   // The purchase error code selects a detail string. Any code not listed
						   // falls back to 16419. Codes 30 and 40 share one message.
						   case -99999: strid_fail_detail = 16425; break;
						   case 7: strid_fail_detail = 16422; break;
						   case 8: strid_fail_detail = 16423; break;
						   case 30:
						   case 40: strid_fail_detail = 16424; break;
						   default:
							   strid_fail_detail = 16419;
						   break;
					   }
					   DrawLayer_TextRect(g, layerid, x,y, lst_elementid[count], "ErrorCode : "+Game.s_InAppPurchaseErrorCode + ((strid_fail_detail > -1 ) ? ("\n"+Game.Get_String(strid_fail_detail)) : null));
					   break;
				   }
				   if(strid == 43)
				   {
					   if(Game.s_InAppPurchaseBoughtItem > 0)
					   {
						   int subscribe_info = Game.s_InAppPurchaseBoughtItem;
					   }
					   String price;
					   // With one profile only a single price is shown, using Price2 when Price1
					   // is null. Otherwise both prices are joined with "/".
					   if( (Game.GetAvailableProfiles() == 1))
					   {
						   price = Game.s_IAP_Price1;
						   if(price == null)
							   price = Game.s_IAP_Price2;
					   }
					   else
					   {
						   price = Game.s_IAP_Price1+"/"+Game.s_IAP_Price2;
					   }
					   String number = Game.supportNumber;
					   // When a support number exists, the element's string id [11] is formatted
					   // with the price and number. Otherwise the stored Game.termCondition text
					   // is drawn.
					   if(number != null)
					   {
						   String content = GLLib.StringFormat(Game.Get_String(lst_elementid[count][11]), new String[]{ price, number});
						   DrawLayer_TextRect(g, layerid, x,y, lst_elementid[count],content );
						   break;
					   }
					   String term_condition = Game.Get_String(16417);
					   int email_index = term_condition.indexOf("support@vendor.example");
					   if(email_index >= 0)
					   {
						   GLLib.StringFormat(term_condition.substring(0,email_index) + "support@vendor.example", new String[]{price});
					   }
					   DrawLayer_TextRect(g, layerid, x,y, lst_elementid[count],Game.termCondition );
					   break;
				   }
				   if(strid >= 50 && strid <= 53)
				   {
					   // Region and carrier slots beyond the available list length are not drawn.
					   // This keeps the index in range.
					   if(Game.s_IAP_regions.length > strid - 50)
					   {
						   boolean selected = Game.s_IAP_region_selected == strid - 50 ? true : false;
						   // The background style in [8] is swapped to 3 just for the selected
						   // entry and restored right after. This way the shared element data is
						   // left as it was found.
						   short bkstyle = lst_elementid[count][8];
						   if (selected)
							   lst_elementid[count][8] = 3;
						   DrawLayer_TextRect(g, layerid, x,y, lst_elementid[count], (selected ? ">> " : "")+Game.s_IAP_regions[strid - 50]);
						   if (selected)
							   lst_elementid[count][8] = bkstyle;
					   }
					   break;
				   }
				   if(strid >= 54 && strid <= 57)
				   {
					   if(Game.s_IAP_carriers.length > strid - 54)
					   {
						   boolean selected = Game.s_IAP_carrier_selected == strid - 54 ? true : false;
						   short bkstyle = lst_elementid[count][8];
						   if (selected)
							   lst_elementid[count][8] = 3;
						   DrawLayer_TextRect(g, layerid, x,y, lst_elementid[count], (selected ? ">> " : "")+Game.s_IAP_carriers[strid - 54]);
						   if (selected)
							   lst_elementid[count][8] = bkstyle;
					   }
					   break;
				   }
				   if(strid >= 8256 && strid <= 8261)
				   {
					   int index_best_d_cash = strid - 8256;
					   if(Game.s_iapPackOldVirtualCurrencyList[index_best_d_cash] > 0){
						   // The bonus percent is new cash over old cash, minus 100, in integer
						   // maths. For example, 12000 new against 10000 old gives 120 - 100 =
						   // "20%". The old value must be above zero, which the check above
						   // ensures, or the division would throw.
						   String val = "" + (((Game.k_IAP_PACK_CASH_LIST[index_best_d_cash] *100) / Game.s_iapPackOldVirtualCurrencyList[index_best_d_cash] )-100) +"%";
						   DrawLayer_TextRect(g, layerid, x,y, lst_elementid[count], val);
						   // Clearing the flag stops the best deal badge (4143) from being drawn
						   // if it comes later in the same list. Nothing in this method sets the
						   // flag back to true.
						   s_is_enable_best_deal = false;
					   }
					   break;
				   }
				   if(strid >= 4144 && strid <= 4149)
				   {
					   int getIndex = strid - 4144;
					   if(Game.s_iapPackOldPriceList[getIndex] != null && !Game.s_iapPackOldPriceList[getIndex].equals("")){
						   String val = Game.GetPromoPercentage(Game.s_iapPackOldPriceList[getIndex], Game.s_iapPackList[getIndex]);
						   DrawLayer_TextRect(g, layerid, x,y, lst_elementid[count],val);
						   s_is_enable_best_deal = false;
					   }
					   break;
				   }
				   if(strid == 8210 && 1 == Game.s_stateSubIAP)
				   {
					   if(Game.CheckHasPromote())
					   {
						   DrawLayer_TextRect(g, layerid, x,y, lst_elementid[count], Game.s_countdownTimer);
					   }
					   break;
				   }
				   //blinking text and region buttons hidden in some sub states
				   if( (lst_elementid[count][11] == 16388 && Game.s_stateFrameCnt / 8 % 2 == 0)
						   || (strid == 4160 && (Game.s_stateSubIAP == 2 || Game.s_stateSubIAP == 7))
						   || (strid == 4161 && Game.s_stateSubIAP != 2 && Game.s_stateSubIAP != 7))
				   {
					   break;
				   }
				   System.out.println("============================= count "+ count);
				   DrawLayer_TextRect(g, layerid, x,y, lst_elementid[count], null);
				   break;
			   }
				   
			   case 25:
				   if( Game.IAP_ProcIsLayerActivated( lst_elementid[count][14] ) )
				   {
					   short strid = lst_elementid[count][13];
					   if(strid == 33)
					   {
						   // Coin and cash are drawn 4 pixels higher than the layer origin. The
						   // values are stored encoded and read through decodeInt.
						   DrawLayer_TextRect(g, layerid, x, y -4, lst_elementid[count], ""+GLLib.Text_FormatNumber( Game.decodeInt( Game.s_coin ), Game.s_LanguageSelected ));
						   break;
					   }
					   if(strid == 32)
					   {
						   DrawLayer_TextRect(g, layerid, x, y -4, lst_elementid[count], ""+GLLib.Text_FormatNumber( Game.decodeInt( Game.s_cash ), Game.s_LanguageSelected ));
					   }
				   }
			    break;

			   case 27:
			   {
				   // Buttons hidden by state: next (4142) near the last three packs, previous
				   // (4141) at pack 0, the promo timer without a promotion, and the code entry
				   // button while fewer than 5 digits exist.
				   if( (lst_elementid[count][16] == 4142 && Game.s_iapPackIndex >= Game.s_iapPackNumber - 3)
						   || (lst_elementid[count][16] == 4141 && Game.s_iapPackIndex == 0)
						   || (lst_elementid[count][16] == 8210 && (1 != Game.s_stateSubIAP || !Game.CheckHasPromote()))
						   || (lst_elementid[count][16] == 1 && Game.s_stateSubIAP == 3)
						   || (lst_elementid[count][16] == 23 && Game.IAP_ProcCommonGetMaxDigits(Game.s_IAP_Code) < 5)
						   || (lst_elementid[count][16] == 58 && Game.s_stateSubIAP != 1))
				   {
					   break;
				   }
				   int pack_check = lst_elementid[count][17] & ~0xf000;
				   int tab_check = lst_elementid[count][17] & 0xf000;
				   // This is the same layer/tab visibility test as for text elements. The arrow
				   // buttons 4141 and 4142 are also hidden outside sub state 1.
				   if( (!Game.IAP_ProcIsLayerActivated( lst_elementid[count][17] )
						   && (pack_check != 0 || tab_check != Game.IAP_ProcWhichTabSelected()))
						   || ((lst_elementid[count][16] == 4141 || lst_elementid[count][16] == 4142) && Game.s_stateSubIAP != 1))
				   {
					   break;
				   }
				   if(lst_elementid[count][16] == 4143)
				   {
					   // The best deal badge shows only in sub state 1, with exactly 6 packs, and
					   // only if no bonus or promo label has cleared s_is_enable_best_deal earlier
					   // in this pass. Because of that, element order in the layer matters.
					   if(Game.s_stateSubIAP != 1 || !s_is_enable_best_deal || Game.s_iapPackNumber != 6)
						   break;
					   // This writes to the shared s_GuiData, not to a copy. The frame chosen here
					   // stays in the table for later draws.
					   s_GuiData[layerid][count][7] = 14;
				   }
				   else if(lst_elementid[count][16] != 8256 && lst_elementid[count][16] != 8257 && lst_elementid[count][16] != 8258
						   && lst_elementid[count][16] != 8259 && lst_elementid[count][16] != 8260 && lst_elementid[count][16] != 8261)
				   {
					   if(lst_elementid[count][16] == 4144 || lst_elementid[count][16] == 4145 || lst_elementid[count][16] == 4146
							   || lst_elementid[count][16] == 4147 || lst_elementid[count][16] == 4148 || lst_elementid[count][16] == 4149)
					   {
						   if(Game.s_stateSubIAP != 1)
							   break;
						   int index_price = lst_elementid[count][16] - 4144;
						   if(Game.s_iapPackOldPriceList[index_price] == null || Game.s_iapPackOldPriceList[index_price].equals(""))
							   break;
						   //animate the promo frame
						   switch(Game.s_stateFrameCnt / 2 % 4)
						   {
							   case 0: s_GuiData[layerid][count][7] = 24; break;
							   case 1: s_GuiData[layerid][count][7] = 25; break;
							   case 2: s_GuiData[layerid][count][7] = 26; break;
							   case 3: s_GuiData[layerid][count][7] = 27; break;
							   default: break;
						   }
					   }
				   }
				   else
				   {
					   if(Game.s_stateSubIAP != 1)
						   break;
					   int index_cash = lst_elementid[count][16] - 8256;
					   if(Game.s_iapPackOldVirtualCurrencyList[index_cash] <= 0)
						   break;
					   // The cash bonus frame cycles 18..21 every 2 state frames, the same timing
					   // as the price promo frames.
					   switch(Game.s_stateFrameCnt / 2 % 4)
					   {
						   case 0: s_GuiData[layerid][count][7] = 18; break;
						   case 1: s_GuiData[layerid][count][7] = 19; break;
						   case 2: s_GuiData[layerid][count][7] = 20; break;
						   case 3: s_GuiData[layerid][count][7] = 21; break;
						   default: s_GuiData[layerid][count][7] = 18; break;
					   }
				   }
				   if(lst_elementid[count][16] == 8208 && Game.s_stateSubIAP == 6)
				   {
					   int pricePoint = Game.GetPackPricePoint();
					   if(pricePoint != -1 && Game.s_iapPackOfflineList != null && Game.s_iapPackOfflineList[pricePoint] != null)
					   {
						   // Before drawing, the start x is moved 60 pixels left per offline item.
						   // Each icon then advances by its frame width plus 20.
						   int xx = x;
						   for(int i=0; i < Game.s_iapPackOfflineList[pricePoint].length; i++){
							   xx -= 60;
						   }
						   DrawLayer_ImageItem(g, layerid, xx, y, lst_elementid[count]);
						   //draw the icon of each offline item of the pack
						   for(int i=0; i < Game.s_iapPackOfflineList[pricePoint].length; i++){
							   // The icon sprite index is the building order index offset by 46
							   // into s_player.
							   int draw_spriteid = Get_OrderIndex_By_BuildingID( Game.IAP_Get_OfflineItemID(Game.s_iapPackOfflineList[pricePoint][i])) + 46;
							   if(s_player[draw_spriteid] == null) {
								   GLLib.Dbg("GUI sprite1 null draw_spriteid "+draw_spriteid);
								   // A missing sprite slot ends the whole layer draw, not just
								   // this element, so later elements are not painted this frame.
								   return;
							   }
							   if( s_player[draw_spriteid][0] == null) {
								   GLLib.Dbg("GUI sprite2 null draw_spriteid "+draw_spriteid);
								   // The sprite is loaded lazily the first time it is needed.
								   // GetSprite is then called on the same slot.
								   Load_GuiSprite(draw_spriteid, 1 );
							   }
							   ASprite _sprite = s_player[draw_spriteid][0].GetSprite();
							   if( _sprite == null) {
								   GLLib.Dbg("GUI sprite3 null draw_spriteid "+draw_spriteid);
								   return;
							   }
							   short frame = lst_elementid[count][7];
							   xx += _sprite.GetFrameWidth(frame) + 20;
							   int ddx = lst_elementid[count][1] + xx;
							   int ddy = lst_elementid[count][2] + y;
							   // Frame y is shifted down by half the frame height.
							   _sprite.PaintFrame(g, frame, ddx, (_sprite.GetFrameHeight(frame) >> 1) + ddy, 0);
						   }
						   break;
					   }
					   DrawLayer_ImageItem(g, layerid, x, y, lst_elementid[count]);
					   break;
				   }
				   // Image ids 8202..8207 are drawn only for packs that have offline items. All
				   // other images are drawn as they are.
				   if(lst_elementid[count][16] != 8202 && lst_elementid[count][16] != 8203 && lst_elementid[count][16] != 8204
						   && lst_elementid[count][16] != 8205 && lst_elementid[count][16] != 8206 && lst_elementid[count][16] != 8207)
				   {
					   DrawLayer_ImageItem(g, layerid, x, y, lst_elementid[count]);
					   break;
				   }
				   int index_offline = lst_elementid[count][16] - 8202;
				   if(Game.s_iapPackOfflineList[index_offline] != null)
				   {
					   DrawLayer_ImageItem(g, layerid, x, y, lst_elementid[count]);
				   }
				   break;
			   }

			   case 28:
				   // Text images 4097 and 4098 are never drawn here. 41 is drawn only for SMS
				   // purchase, and 8210 only while a promotion runs in sub state 1.
				   if( lst_elementid[count][16] != 4097 && lst_elementid[count][16] != 4098
						   && (lst_elementid[count][16] != 41 || Game.s_isIapWithSms)
						   && (lst_elementid[count][16] != 8210 || (1 == Game.s_stateSubIAP && Game.CheckHasPromote())))
				   {
					   int pack_check = lst_elementid[count][17] & ~0xf000;
					   int tab_check = lst_elementid[count][17] & 0xf000;
					   if( (!Game.IAP_ProcIsLayerActivated( lst_elementid[count][17] )
							   && (pack_check != 0 || tab_check != Game.IAP_ProcWhichTabSelected()))
							   || (lst_elementid[count][16] == 8210 && Game.s_stateSubIAP == 2))
					   {
						   break;
					   }
					   DrawLayer_TextImage(g, layerid, x, y, lst_elementid[count]);
				   }
			    break;
			   default:
			    break;
			 }
		 }
	 }

	private static boolean TouchLayer_IAP(int layer, int relX, int relY,
			short[][] layers, int pointerAction, boolean proc) {
		boolean consumed = false;
		short[][] layerData = layers;
		// While a popup is open it takes every touch, and the layers underneath are not tested at
		// all.
		if (true == popup_exist) {
			switch (Touch_Common_Popup(36, relX, relY,
					pointerAction, proc)) {
			case 2:
				if (Game.s_stateSubIAP == 5) {
					Game.s_IAP_Code = 0; 
				} else if (Game.s_stateSubIAP == 999) {
					if (Game.coinsToCash) {
						Game.coinsToCash = false;
						Game.PlaySound(12, 1);
						Game.SetIAP(true, Game.stateToCoins);
					} else {
						Game.PlaySound(12, 1);
						Game.UnsetIAP();
					}
				}
				break;
			case 3:
				if (Game.s_stateSubIAP == 4) {
					Game.SaveGame(Game.s_currentSlot);
					GLLib.Quit(); 
				} else if (Game.s_stateSubIAP == 2) {
					Game.IAP_ProcBuyCoinsConfirmed();
				} else if (Game.s_stateSubIAP == 5) {
					Game.IAP_ProcSendSMS(-1);
				}
				break;
			}
			consumed = true;
		} else if (layerData == null) {
			return false;
		} else {
			// Layers are walked from last to first so the topmost one drawn gets the touch; the
			// first hit returns, so overlapping items underneath never see it.
			for (int i = layerData.length - 1; i >= 0; i--) {
				switch (layerData[i][0]) {
				case 24:
					int code = layerData[i][13];
					if (Game.IAP_ProcIsLayerActivated(layerData[i][14])
							&& true == TouchLayer_TextRect(layer, relX, relY,
									layerData[i], pointerAction)) {
						// With proc false this only reports whether the touch would be consumed,
						// without changing any state.
						if (!proc) {
							return true;
						}
						if (code < 50 || code > 53) {
							if (code < 54 || code > 57) {
								break;
							} else {
								// Touch codes 54..57 pick a carrier by offset (54 -> index 0, 57
								// -> index 3); a code whose offset is past the end of
								// s_IAP_carriers is ignored and the scan moves on to earlier
								// layers.
								if (Game.s_IAP_carriers.length > code - 54) {
									code -= 54; 
									Game.s_IAP_carrier_selected = code;
									return true;
								}
								break;
							}
						} else {
							// Touch codes 50..53 pick a region the same way (50 -> index 0); an
							// offset past the end of s_IAP_regions falls through to the break
							// below without selecting anything.
							if (Game.s_IAP_regions.length > code - 50) {
								code -= 50; 
								Game.s_IAP_region_selected = code;
								return true;
							}
						}
					}
					break;
				case 27:
				case 28:
					short actionCode= 0;
					if (layerData[i][0] == 28) {
						actionCode = (short)layerData[i][16];;
					} else {
						actionCode = (short)layerData[i][16];
					}
					short layerActive = 0;
					if (layerData[i][0] == 28) {
						layerActive = (short) layerData[i][17];
					} else {
						layerActive = (short) layerData[i][17];
					}
					// The confirm button (action 23) stays inert until the entered code has at
					// least 5 digits; inactive layers and disabled packs are skipped rather than
					// blocking the layers beneath them.
					if ((actionCode == 23 && Game.IAP_ProcCommonGetMaxDigits(Game.s_IAP_Code) < 5)
							|| !Game.IAP_ProcIsLayerActivated(layerActive)
							|| CheckDisableIAPPack(i)) {
						continue;
					}
					if (true != TouchLayer_ImageItem(layer, relX, relY,
							layerData[i], pointerAction, true)) {
						break;
					}
					if (proc == false)
						return true;
					switch (actionCode) {
					case 1: 
						// In sub-states 3 and 11 the back button does nothing here and the scan
						// continues to lower layers.
						if (Game.s_stateSubIAP == 3
								|| Game.s_stateSubIAP == 11) {
							continue;
						}
						// When the shop was entered for coin-to-cash conversion, going back
						// re-opens the IAP screen in its earlier state instead of leaving it.
						if (Game.coinsToCash) {
							Game.coinsToCash = false;
							Game.PlaySound(12, 1);
							Game.SetIAP(true, Game.stateToCoins);
						} else {
							Game.PlaySound(12, 1);
							Game.UnsetIAP();
						}
						return true;
					case 4: 
					case 5: 
					case 4099: 
					case 4100:
					case 8196:
					case 8197:
						Log.v("PAY", "before OnClickIAPBtn");
						Game.OnClickIAPBtn(actionCode);
						Log.v("PAY", "after OnClickIAPBtn");
						return true;
					case 6:
						Game.PlaySound(19, 1);
						Game
								.IAP_ProcBuyCoins(4);
						return true;
					case 7:
						Game.PlaySound(19, 1);
						Game
								.IAP_ProcBuyCoins(6);
						return true;
					case 8:
						Game.PlaySound(19, 1);
						Game.s_stateSubIAP = 5;
						return true;
					case 9:
						Show_Common_Popup(2, 13418, true, true);
						if (IDefines.k_SOUND_WITH_MULTI)
							Game.PlaySound(19, 1);
						break;
					case 10: 
					case 11: 
					case 12: 
					case 13: 
					case 14: 
					case 15: 
					case 16: 
					case 17: 
					case 18: 
					case 19: 
					case 20: 
					case 21: 
						Game.PlaySound(19, 1);
						Game.IAP_ProcCodeUpdate(actionCode);
						return true;
					case 22: 
						Show_Common_Popup(2,
								Game.Get_String(13388), true,
								true);
						if (IDefines.k_SOUND_WITH_MULTI)
							Game.PlaySound(19, 1);
						return true;
					case 23: 
						Game.PlaySound(19, 1);
						Game.IAP_ProcConfirmCode();
						return true;
					case 24:
					case 25:
					case 35:
						if (Game.coinsToCash) {
							Game.coinsToCash = false;
							Game.PlaySound(34, 1);
							Game.SetIAP(true, Game.stateToCoins);
						} else {
							Game.PlaySound(34, 1);
							Game.UnsetIAP();
						}
						return true;
					case 41: 
						if (Game.s_isIapWithSms) {
							Game.PlaySound(19, 1);
							s_is_refresh_gui = true;
							Game.s_stateSubIAP = 11;
						}
						return true;
					case 42: 
						if (Game.s_isIapWithSms) {
							Game.PlaySound(34, 1);
							if (Game.shouldgetFeed){
								Game.shouldgetFeed = false;
								Game.s_stateSubIAP = -1;
							}else{
								Game.s_stateSubIAP = 1;
							}
						}
						return true;
					case 48: 
						if (Game.s_IAP_region_selected != -1) {
							GloftLBCR.s_gameInstance.IAP_SetRegion(Game.s_IAP_regions[Game.s_IAP_region_selected]);
							Game.s_stateSubIAP = 12;
						}
						return true;
					case 49: 
						if (Game.s_IAP_carrier_selected != -1) {
							GloftLBCR.s_gameInstance.IAP_SetCarrier(Game.s_IAP_carriers[Game.s_IAP_carrier_selected]);
							Game.s_stateSubIAP = 1;
						}
						return true;
					case 58: 
						RedeemCode.IAP_ProcRedeem();
						return true;
					case 4105: 
						Game.PlaySound(19, 1);
						Game
								.IAP_ProcBuyCoins(11);
						return true;
					case 4112: 
						Game.PlaySound(19, 1);
						Game
								.IAP_ProcBuyCoins(12);
						return true;
					case 4141:
						if (Game.s_iapPackIndex > 0) {
							Game.s_iapPackIndex --;
						}
						break;
					case 4142:
						// The pack list shows three entries at a time, so the start index stops at
						// s_iapPackNumber - 3; with fewer than three packs it never advances.
						if (Game.s_iapPackIndex < Game.s_iapPackNumber - 3) {
							Game.s_iapPackIndex ++;
						}
						break;
					}

					break;
				}
			}
		}
		return consumed;
	}

	/**
	 * Opens the build shop on the category holding build_cat and, if building_id is found there,
	 * scrolls to it and highlights it. A negative build_cat keeps the last category; a build_cat
	 * with no match leaves it unchanged too.
	 */
	public static void Call_Building_Frame(int build_cat, int building_id) {
		// Unlock flags are refreshed first so the items drawn in the shop reflect the current
		// state.
		Check_Building_Unlock();
		mainhud_down_menu_status[0] = 0;
		mainhud_down_menu_status[1] = 0;

		int ui_category_index_size = ui_category_index.length;
		
		if(build_cat >= 0){
			for(int cat = 0; cat < ui_category_index_size; cat++){
				if(build_cat == ui_category_index[cat]){
					building_frame_category = cat;
					break;
				}
			}
		}

		building_frame_category_item_start = 0;
		
		// The scroll range is reset to the new category's item count before the item lookup below
		// moves the view.
		Set_Scroll_Info(BUILDING_FRAME_ITEMMENU_START_X, BUILDING_FRAME_ITEMMENU_START_Y, 384, 172, 1, 1, category_item_num[building_frame_category], 1, 4, 384);
		
		building_frame_subinfo_index = -1;
		if(building_id >= 0){
			int item_num=category_item_num[building_frame_category];
			for(int item_index = 0; item_index < item_num; item_index++){
				
				if(gui_building_id[building_frame_category][item_index] == building_id){
					Set_Cur_Scroll_Info_Param( item_index * each_info_size);
					// The first visible item is read back from the scroll position, which may be
					// clamped, instead of being set to item_index directly.
					building_frame_category_item_start = cur_scroll_info[0] / each_info_size;
					is_building_frame_item_highlight = true;
					is_draw_title_text = true;
					highlighted_building_frame_item_index = item_index;
					s_quest_building_cat = building_frame_category;
					break;
				}
			}
		}
		Game.m_pStructureManager.m_nFirstBuildIsoMapIndex = -1;
		Game.SetState(9, true);
	}

	/**
	 * Loads the icons for the visible items (at most 4 from the current start). Unless is_load_all
	 * is set it loads one missing icon per call and returns true so the caller keeps calling;
	 * false means every visible icon is already loaded.
	 */
	public static boolean Load_BuildingIcon_Build_Frame_Start_Each(boolean is_load_all)
	{
		boolean is_need_unload = true;
		// Only the count is capped at 4, not the end index, so a start near the end of the
		// category could index past its items.
		int end = Gui.building_frame_category_item_start
				+ GLLib.Math_Min(
						Gui.category_item_num[Gui.building_frame_category], 4);
	
		for (int item_index = Gui.building_frame_category_item_start; item_index < end; item_index++) {
			int gui_building_index = Get_OrderIndex_By_BuildingID(Gui.gui_building_id[Gui.building_frame_category][item_index]);
			// building icon sprites start at index 46
			int gui_index = gui_building_index + 46;
			if (Gui.s_player[gui_index][0] == null) {
				Gui.Load_GuiSprite(gui_index, 1);
					
				if(!is_load_all)
					return is_need_unload;
			}
		}
		
		return false;
	}
	
	/**
	 * Loads at most one missing icon of the whole current category per call and returns true while
	 * any icon is still missing.
	 */
	public static boolean Load_BuildingIcon_Build_Frame_Each() {
		
		int max = Gui.category_item_num[Gui.building_frame_category];
		boolean is_need_unload = true;

		for (int item_index = 0; item_index < max; item_index++) {
			int gui_index = Get_OrderIndex_By_BuildingID(Gui.gui_building_id[Gui.building_frame_category][item_index]) + 46;
			if (Gui.s_player[gui_index][0] == null) {
				Gui.Load_GuiSprite(gui_index, 1);
				Gui.s_is_refresh_gui = true;
				return is_need_unload;
			}
		}
		
		return false;
	}

	/**
	 * Loads one batch of icons from GUISPRITES_ICON_BEGIN_INDEX up to (not including) the end
	 * index, then moves the window forward by GUISPRITES_ICON_SPACE with its end capped at 172.
	 * Example: space 10, begin 160: the next window is 170..172.
	 */
	public static void Load_ALL_BuildingIcon_Build() {
		for (int gui_index = GUISPRITES_ICON_BEGIN_INDEX; gui_index < GUISPRITES_ICON_END_INDEX; gui_index++) {
			if (Gui.s_player[gui_index][0] == null) {
				Gui.Load_GuiSprite(gui_index, 1);
			}
			Gui.s_is_refresh_gui = true;
		}
		
		GUISPRITES_ICON_BEGIN_INDEX += GUISPRITES_ICON_SPACE;
		if (GUISPRITES_ICON_BEGIN_INDEX + GUISPRITES_ICON_SPACE > 172)
			GUISPRITES_ICON_END_INDEX = 172;
		else
			GUISPRITES_ICON_END_INDEX = GUISPRITES_ICON_BEGIN_INDEX + GUISPRITES_ICON_SPACE;
	}

	private static boolean TouchLayer_Building_Frame(int layer, int relX,
			int relY, short[][] layers, int pointerAction, boolean proc) {
		boolean consumed = false;
		// Cleared on every touch; only code outside this method sets it again.
		s_must_refresh_gui = false;
		short[][] layerData = layers;
		if (layerData == null)
			return false;
		if (true == popup_exist) {
			switch (Touch_Common_Popup(36,
					relX, relY, pointerAction, proc)) {
			case 3:
				// Cash is stored encoded, so it is decoded before comparing and re-encoded after
				// paying; Math_Max keeps the balance from going below zero.
				if (Game.decodeInt(Game.s_cash) >= building_frame_unlock_cash) {
					Game.s_cash = Game.encodeInt(GLLib
							.Math_Max(
									0,
									Game.decodeInt(Game.s_cash)
											- building_frame_unlock_cash));
					building_unlock_info[building_frame_unlock_index] = true;
					building_frame_subinfo_index = -1;
				} else { // popup for buy cash
					// Too little cash opens the purchase popup; the item stays locked.
					Call_Purchase_Popup(1);
				}
				break;
			}
			consumed = true;
		} else {
			// Drag scrolling is turned off during the tutorial, so its taps always reach the
			// items.
			if (!Game.s_tutorialEnabled) {

				boolean is_scrolling = Touch_Scroll_Info( pointerAction);

				switch (pointerAction) {
				case 0:
					if (true == is_scrolling)
						return true;
					break;

				case 2:
					// A release (action 2) while the list is still scrolling is not treated as a
					// tap.
					if (scroll_cur_status != 0)
						return false;
					break;

				case 3:
					if (true == is_scrolling) {
						s_is_refresh_gui = true;
					}
					break;

				default:
					break;
				}
			}
			
			// Any press (action 3) closes an open item sub-panel, before the layers get a chance
			// to open it again.
			if ((3 == pointerAction) && (0 <= building_frame_subinfo_index)) {
				building_frame_subinfo_index = -1;
				s_is_refresh_gui = true;
			}

			for (int i = layerData.length - 1; i >= 0; i--) {
				switch (layerData[i][0]) {
				case 23: 
					if (true == TouchLayer_FillRect(layer, relX, relY,
							layerData[i], pointerAction)) {
						if (!proc) {
							return true;
						}
						return true;
					}
					break;
				case 24: 
					if (true == TouchLayer_TextRect(layer, relX, relY,
							layerData[i], pointerAction)) {
						if (!proc) {
							return true;
						}
						return true;
					}
					break;
				case 27: 
					if (true == TouchLayer_Building_Frame_ImageItem(layer,
							relX, relY, layerData[i], pointerAction, proc)) {
						return true;
					}
					break;
				}
			}

		}
		return consumed;
	}

	private static boolean TouchLayer_Building_Frame_ImageItem(int layer,
			int relX, int relY, short[] layer_image_item_data,
			int pointerAction, boolean proc) {
		if (layer_image_item_data == null) {
			return false;
		}

		int item_index = 0;
		
		switch (layer_image_item_data[5]) {
		case 1: 
			if (1 != layer_image_item_data[7] && 2 != layer_image_item_data[7])
				break;

			// The second IAP button only reacts when SMS purchase is on.
			if (!Game.s_isIapWithSms && 2 == layer_image_item_data[7])
				return false;

			if (true == TouchLayer_ImageItem(layer, relX, relY,
					layer_image_item_data, pointerAction, true)) {
				if (!proc) {
					return true;
				}
				// The state to return to after buying coins is saved only on the SMS path.
				if (Game.s_isIapWithSms && 1 == layer_image_item_data[7]) {
					Game.stateToCoins = Game.s_stateCurrent;
				}
				Game.SetIAP(1 == layer_image_item_data[7], Game.s_stateCurrent);
				Game.PlaySound(19, 1);
				return true;
			}
			break;

		case 4: 
			switch (layer_image_item_data[7]) {
			case 0:
				item_index = building_frame_category_item_start
						+ layer_image_item_data[16];

				// Tapping the item whose sub-panel is already open is ignored here; its sub-panel
				// layer handles that touch.
				if (item_index == building_frame_subinfo_index)
					return false;

				// In category 5 items cannot be picked while no extension is possible.
				if (5 == building_frame_category) {
					if (false == StructureManager.checkPossibleExtension())
						return false;
				}

				if (item_index < category_item_num[building_frame_category]) {

					boolean is_hit = false;
					if (pointerAction == 3 && !Game.s_tutorialEnabled
							&& (max_info_num > each_screen_maxinfo)) {
						// Item touches are offset by the current slide of the item menu so that
						// hits line up with where the items are drawn.
						is_hit = TouchLayer_ImageItem(layer, relX
								+ building_frame_itemmenu_move_x, relY,
								layer_image_item_data, pointerAction, true);
					} else {
						is_hit = TouchLayer_ImageItem(layer, relX
								+ building_frame_itemmenu_move_x, relY,
								layer_image_item_data, pointerAction, true);
					}
					if (true == is_hit) {
						if (!proc) {
							return true;
						}
						if (item_index != building_frame_subinfo_index) {
							building_frame_subinfo_index = -1;
						}

						// A locked item opens its sub-panel instead of being bought, except that
						// with SMS purchase on this happens only in category 3.
						if (true != Is_Building_Unlock( gui_building_id[building_frame_category][item_index])
								&& (!Game.s_isIapWithSms || 3 == building_frame_category)) {
							building_frame_subinfo_index = item_index;
							Game.PlaySound(19, 1);
						} else{
							Building_Frame_BuyItem(layer, layer_image_item_data, building_frame_category, gui_building_id[building_frame_category][item_index]);
							
						}
						return true;
					}
				}
				break;

			case 2: 
				item_index = building_frame_category_item_start
						+ layer_image_item_data[16];

				if (item_index != building_frame_subinfo_index) {
					// Resets this sub-panel layer's field 11 when it belongs to an item other than
					// the one whose sub-panel is open.
					layer_image_item_data[11] = 0;
					return false;
				}

				if (true != TouchLayer_ImageItem(layer, relX
						+ building_frame_itemmenu_move_x, relY,
						layer_image_item_data, pointerAction, true)) {
					break;
				}

				if (!proc) {
					return true;
				}

				building_frame_subinfo_index = -1;
				Game.PlaySound(19, 1);
				return true;

			case 3: 
				item_index = building_frame_category_item_start
						+ layer_image_item_data[16];

				if (item_index == building_frame_subinfo_index)
					return false;

				// No info is shown for category 0 buildings whose value 33 is 0, for building 300
				// in category 4, or for anything in category 5.
				if ((0 == building_frame_category
					&& StructureManager.getHouseValuseByID(gui_building_id[building_frame_category][item_index], 33) == 0)
					|| (4 == building_frame_category)
					&& (300 == gui_building_id[building_frame_category][item_index])
					|| building_frame_category == 5) {
					return false;
				}
				if (item_index < category_item_num[building_frame_category]) {
					// In state 17 (tutorial) the info button only gives a reject sound.
					if (17 != Game.s_stateCurrent) {
						boolean is_hit = false;

						if (pointerAction == 3 && !Game.s_tutorialEnabled
								&& (max_info_num > each_screen_maxinfo)) {
							is_hit = TouchLayer_ImageItem(layer, relX
									+ building_frame_itemmenu_move_x, relY,
									layer_image_item_data, pointerAction, true);
						} else {
							is_hit = TouchLayer_ImageItem(layer, relX
									+ building_frame_itemmenu_move_x, relY,
									layer_image_item_data, pointerAction, true);
						}

						if (is_hit) {
							if (!proc) {
								return true;
							}

							if ( true == Is_Building_Unlock( gui_building_id[building_frame_category][item_index])) 
							{
								Call_Building_ItemInfo(true, building_frame_category, gui_building_id[building_frame_category][item_index]);
								Finish_Scroll_Info();
							}
							else{
								building_frame_subinfo_index = item_index;
								Game.PlaySound(19, 1);
							}
							return true;
						}
					} else if (true == TouchLayer_ImageItem(layer, relX
							+ building_frame_itemmenu_move_x, relY,
							layer_image_item_data, pointerAction, false)) {
						if (!proc) {
							return true;
						}
						Game.PlaySound(20, 1);
						return true;
					}
				}
				break;

			case 5: 
			case 6:
			case 7:
			case 8:
			case 9:
			case 10:
			case 11:
			case 12:
				
				if (true == TouchLayer_ImageItem(layer, relX, relY,
						layer_image_item_data, pointerAction, true)) {
					if (!proc) {
						return true;
					}

					// Switching tab resets the scroll to the first item, closes the sub-panel and
					// loads all visible icons at once; the highlight comes back only on the
					// quest's category.
					if (building_frame_category != layer_image_item_data[16]) {
						building_frame_category = layer_image_item_data[16];
						if (building_frame_category != s_quest_building_cat)
							is_building_frame_item_highlight = false;
						else
							is_building_frame_item_highlight = true;
						building_frame_category_item_start = 0; 
						Set_Scroll_Info(BUILDING_FRAME_ITEMMENU_START_X, BUILDING_FRAME_ITEMMENU_START_Y, 384, 172, 1, 1,category_item_num[building_frame_category], 1, 4, 384);
						building_frame_subinfo_index = -1;
						Load_BuildingIcon_Build_Frame_Start_Each(true);
						if (!Game.s_tutorialEnabled) {
							Game.s_guiTaskType = 1;
							Game.s_titleLoadTime = Game.s_updateTime;
						}
						
						Game.PlaySound(19, 1);
					}
					
					if((17 == Game.s_stateCurrent)
						&&
					(5 == layer_image_item_data[7] || 6 == layer_image_item_data[7])
					)
					{
						Game.Tutorial_PressedButton(layer, layer_image_item_data[0], layer_image_item_data[17]);
					}
					
					return true;
				}
				break;
			default: 
				if (true == TouchLayer_ImageItem(layer, relX, relY,
						layer_image_item_data, pointerAction, true)) {
					if (!proc) {
						return true;
					}
					return true;
				}
			}
			break;

		case 38: 
			switch (layer_image_item_data[7]) {
			case 7: 
				if (true != TouchLayer_ImageItem(layer, relX, relY,
						layer_image_item_data, pointerAction, true))
					break;

				if (!proc) {
					return true;
				}
				CloseShop();
				Game.PlaySound(12, 1);
				return true;

			case 10: 
				// Arrows are ignored while a scroll is in motion, so one tap moves exactly one
				// item.
				if (scroll_cur_status != 0)
					break;
				// At the first item the left arrow only plays the reject sound.
				if (building_frame_category_item_start > 0) {
					if (true == TouchLayer_ImageItem(layer, relX, relY,
							layer_image_item_data, pointerAction, true)) {
						if (!proc) {
							return true;
						}
						Set_Cur_Scroll_Info_Param( -each_info_size);
						building_frame_subinfo_index = -1;
						Game.PlaySound(19, 1);
						return true;
					}
				} else {
					if (true == TouchLayer_ImageItem(layer, relX, relY,
							layer_image_item_data, pointerAction, false)) {
						if (!proc) {
							return true;
						}
						Game.PlaySound(20, 1);
						return true;
					}
				}

				break;

			case 11: // move right
				if (scroll_cur_status != 0)
					break;
				// The view shows 4 items, so the right arrow works only while items remain past
				// the last visible one.
				if ((building_frame_category_item_start + 4) < category_item_num[building_frame_category]) {
					if (true == TouchLayer_ImageItem(layer, relX, relY,
							layer_image_item_data, pointerAction, true)) {
						if (!proc) {
							return true;
						}
						Set_Cur_Scroll_Info_Param( each_info_size);
						building_frame_subinfo_index = -1;
						
						Game.PlaySound(19, 1);
						return true;
					}
				} else {
					if (true == TouchLayer_ImageItem(layer, relX, relY,
							layer_image_item_data, pointerAction, false)) {
						if (!proc) {
							return true;
						}
						Game.PlaySound(20, 1);
						return true;
					}
				}

				break;

			default:
				break;
			}
			break;

		default:
			break;
		}
		
		
		return false;
	}

	/**
	 * Cancels the pending build, frees the shop state, switches to state 26, and clears the
	 * highlight so the next opening starts with none.
	 */
	static void CloseShop() {
		Game.getCurrentStructureManager().cancelBuildMenu();
		Game.FreeState(Game.s_stateCurrent);
		Game.SetState(26, true);
		is_building_frame_item_highlight = false;
		highlighted_building_frame_item_index = -1;
	}

	/**
	 * Handles a buy tap on a building item. A locked building with s_isIapWithSms false does
	 * nothing at all. An unlocked one that passes Game.TryBuy goes to state 26, or to state 11
	 * when category_index is 5.
	 */
	private static void Building_Frame_BuyItem( int layerID , short[] element_data  , int category_index , int buildingID )
	{
		if( true == Is_Building_Unlock( buildingID ) )
		{
			if( Game.TryBuy( buildingID ) )
			{
				// Category 5 skips the structure manager and only switches to state 11. Every
				// other category cancels whatever move, build or restore is pending before a new
				// build begins.
				if( 5 != category_index )
				{
					switch( Game.getCurrentStructureManager().m_nState )
					{
					case 1:
						Game.Reset_Building_Inner_Menu();
						Game.getCurrentStructureManager().cancelMoveBuilding();
					break;
					case 2:
						Game.Reset_Building_Inner_Menu();
						Game.getCurrentStructureManager().cancelBuild();
					break;
					case 3:
					case 4:
						Game.getCurrentStructureManager().setState( 0 );
					break;
					case 5:
						Game.Reset_Building_Inner_Menu();
						Game.getCurrentStructureManager().cancelRestore();
					break;
					default:
					break;
					}
					// Building 500 with a selected farm flat goes through setFarmFlotBuildState
					// instead of the normal build state. The farm-flat branch is taken only when
					// both conditions hold.
					if( null != Game.getCurrentStructureManager().m_pSelectedFarmFlat && buildingID == 500 )
					{
						Game.getCurrentStructureManager().setFarmFlotBuildState( Game.getCurrentStructureManager().m_pSelectedFarmFlat );
					}
					else
					{
						Game.getCurrentStructureManager().setBuildState( buildingID , -1 , -1 , false );
					}
					// In tutorial state 17, only categories 0 and 1 report the press. When the
					// tapped element is not type 27, a synthetic 27/27 press is sent so the
					// tutorial still advances.
					if( 17 == Game.s_stateCurrent && ( 0 == category_index || 1 == category_index ) )
					{
						if( 27 == element_data[0] )
						{
							Game.Tutorial_PressedButton( layerID , element_data[0] , element_data[17] );
						}
						else
						{
							Game.Tutorial_PressedButton( layerID , 27 , 27 );
						}
					}
					// State 9 is freed before state 26 is set, so the build view does not stack on
					// top of it.
					Game.FreeState( 9 );
					
					Game.SetState( 26 , true );
					Game.PlaySound( 13 , 1 );
				}
				else
				{
					Game.SetState( 11 , true );
					Game.PlaySound( 19 , 1 );
				}
			}
		}
		else
		{
			if( true == Game.s_isIapWithSms )
			{
				// The unlock price is the gap between the building's value at index 29 and the
				// decoded player level, times 8. For example, 12 against level 10 gives (12-10)*8
				// = 16. If the level is already above that value, the result is zero or negative.
				building_frame_unlock_cash = ( StructureManager.getHouseValuseByID( buildingID , 29 )-Game.decodeInt( Game.s_level ) )*8;
				building_frame_unlock_index = Get_OrderIndex_By_BuildingID( buildingID );
				String cur_string = GLLib.StringFormat( Game.Get_String( 13391 ) , String.valueOf( building_frame_unlock_cash ) );
				Show_Common_Popup( 2 , cur_string , true , true );
			}
		}
	}

	/**
	 * Records what the item-info screen shows and whether its action buys or restores. State 10
	 * and TouchLayer_Building_ItemInfo read these fields later.
	 */
	private static void Call_Building_ItemInfo( boolean is_buy , int category , int buildingID )
	{
		is_building_iteminfo_buy = is_buy;

		building_iteminfo_category = category;
		building_iteminfo_id = buildingID;

		Game.SetState( 10 , true );
		Game.PlaySound( 21 , 1 );
		if( IDefines.k_SOUND_WITH_MULTI )
		{
			Game.PlaySound( 19 , 1 );
		}
	}

	/**
	 * Elements are tested from the last to the first, so the topmost drawn element takes the
	 * touch. With is_process false, a hit returns true without acting. While a popup is open, only
	 * the popup gets touches.
	 */
	private static boolean TouchLayer_Building_ItemInfo( int layerID , int x , int y , short[][] layerData , int event , boolean is_process )
	{
		if( null == layerData )
		{
			return false;
		}
		if( true == popup_exist )
		{
			switch( Touch_Common_Popup( 36 , x , y , event , is_process ) )
			{
			// Popup result 2 captures the previous state's screen with a translucent fade colour.
			case 2:
				Game.s_isCaptureScreen = true;
				Game.s_isCaptureScreenFade = true;
				Game.s_CaptureScreenColor = 0x77333333;
				Game.s_CaptureScreenState = Game.s_stateLast;
			break;
			}
			return true;
		}

		for( int i = ( layerData.length - 1 ) ; i >= 0 ; i-- )
		{
			switch( layerData[i][0] )
			{
			case 20:
				if( true == TouchLayer_CheckRect( layerID , x , y , layerData[i] , event ) )
				{
					if( false == is_process )
					{
					}
					else
					{
						Game.SetState( Game.s_stateLast , false );
						Game.PlaySound( 12 , 1 );
					}
					return true;
				}
				break;
			case 23:
				if( true == TouchLayer_FillRect( layerID , x , y , layerData[i] , event ) )
				{
					if( false == is_process )
					{
					}
					else
					{
					}
					return true;
				}
				break;
			case 24:
				if( true == TouchLayer_TextRect( layerID , x , y , layerData[i] , event ) )
				{
					if( false == is_process )
					{
					}
					else
					{
					}
					return true;
				}
				break;
			case 27:
				// Only element 38/7 is active and goes back to the last state. Other image items
				// are hit-tested as inactive and only swallow the touch.
				if( 38 == layerData[i][5] && 7 == layerData[i][7] )
				{
					if( true == TouchLayer_ImageItem( layerID , x , y , layerData[i] , event , true ) )
					{
						if( false == is_process )
						{
							return true;
						}
						else
						{
							Game.SetState( Game.s_stateLast , false );
							Game.PlaySound( 12 , 1 );
							return true;
						}
					}
				}
				else
				{
					if( true == TouchLayer_ImageItem( layerID , x , y , layerData[i] , event , false ) )
					{
						if( false == is_process )
						{
							return true;
						}
						else
						{
						}
						return true;
					}
				}
				break;
			case 28:
				if( 4 == layerData[i][7] )
				{
					// The x offset maps the touch into the item menu, which may be scrolled.
					if( true == TouchLayer_ImageItem( layerID , x + building_frame_itemmenu_move_x , y , layerData[i] , event , true ) )
					{
						if( false == is_process )
						{
							return true;
						}
						if( true == is_building_iteminfo_buy )
						{
							// The previous state is restored before the buy, because
							// Building_Frame_BuyItem switches state itself.
							Game.SetState( Game.s_stateLast , false );
							Building_Frame_BuyItem( layerID , layerData[i] , building_iteminfo_category , building_iteminfo_id );
							is_building_frame_item_highlight = false;
							highlighted_building_frame_item_index = -1;
						}
						else
						{
							Game.FreeState( Game.s_stateLast );
							Game.SetState( 26 , true );
							// The restore path indexes s_storeDataMinigameFlag with
							// store_frame_select_index. This requires a valid selected index at
							// this point, not its initial value of -1.
							Game.getCurrentStructureManager().setRestorStructure( building_iteminfo_id , -1 , -1 , (StructureManager.s_storeDataMinigameFlag[store_frame_select_index] == 1) );
							Game.PlaySound( 34 , 1 );
						}
						return true;
					}
				}
				break;
			default:
				break;
			}
		}
		return false;
	}

	/**
	 * Touch handler for the map-expansion frame. The popup's confirm result 3 applies the
	 * expansion, charges coins and advances s_expandStep.
	 */
	private static boolean TouchLayer_Expand_Frame( int layerID , int x , int y , short[][] layerData , int event , boolean is_process )
	{
		if( null == layerData )
		{
			return false;
		}
		if( true == popup_exist )
		{
			switch( Touch_Common_Popup( 36 , x , y , event , is_process ) )
			{
			case 3:
				{
					// The steps run in a fixed order. The map is extended first, then build flags
					// and object info are rebuilt, then the tileset is refreshed. Only after that
					// are the coins charged and the states freed.
					Game.completeExtension();
					Game.m_pStructureManager.setIsoMapEnableBuild( Game.s_nHorizonTileLen , Game.s_nVerticalTileLen , Game.m_pMyMap );
					Game.m_pStructureManager.setObjInfo();
					GLLibPlayer.Tileset_Refresh( 0 );
					Game.UseCoin( Game.s_expandCost );
					Game.s_expandStep++;
					Game.FreeState( Game.s_stateLast );
					Game.FreeState( Game.s_stateCurrent );
					Game.SetState( 26 , true );
					Quest.Expand();
					Game.PlaySound( 16 , 1 );
				}
			break;
			default:
				break;
			}
			return true;
		}

		for( int i = ( layerData.length - 1 ) ; i >= 0 ; i-- )
		{
			switch( layerData[i][0] )
			{
			case 23:
				if( true == TouchLayer_FillRect( layerID , x , y , layerData[i] , event ) )
				{
					if( false == is_process )
					{
					}
					else
					{
					}
					return true;
				}
				break;
			case 24:
				if( true == TouchLayer_TextRect( layerID , x , y , layerData[i] , event ) )
				{
					if( false == is_process )
					{
					}
					else
					{
					}
					return true;
				}
				break;
			case 27:
				if( true == TouchLayer_Expand_Frame_ImageItem( layerID , x , y , layerData[i] , event , is_process ) )
					return true;
				break;
			default:
				break;
			}
		}
		return false;
	}

	/**
	 * Button 38/43 confirms the expansion only when m_isExtensionPossible is true. Otherwise it is
	 * shown inactive and plays the error sound 20. Button 38/7 cancels and returns to state 9.
	 */
	private static boolean TouchLayer_Expand_Frame_ImageItem( int layerID , int x , int y , short[] element_data , int event , boolean is_process )
	{
		if( null == element_data )
		{
			return false;
		}

		if( 38 == element_data[5] )
		{
			if( 43 == element_data[7] )
			{
				if( true == Game.m_isExtensionPossible )
				{
					if( true == TouchLayer_ImageItem( layerID , x , y , element_data , event , true ) )
					{
						if( false == is_process )
						{
							return true;
						}
						Show_Common_Popup( 2 , 13339 , true , true );
						return true;
					}
				}
				else
				{
					if( true == TouchLayer_ImageItem( layerID , x , y , element_data , event , false ) )
					{
						if( false == is_process )
						{
							return true;
						}
						else
						{
							Game.PlaySound( 20 , 1 );
						}
						return true;
					}
				}
			}
			else
			{
				if( 7 == element_data[7] )
				{
					if( true == TouchLayer_ImageItem( layerID , x , y , element_data , event , true ) )
					{
						if( false == is_process )
						{
							return true;
						}
						Game.cancelExtension();
						Game.FreeState( Game.s_stateCurrent );
						Game.SetState( 9 , false );
						Game.PlaySound( 12 , 1 );
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * Opens the friend list with both down-menu statuses cleared and the scroll reset to the top.
	 * The scroll is set for 16 entries with 10 on screen.
	 */
	public static void Call_Friend_List( boolean is_init )
	{
		mainhud_down_menu_status[0] = 0;
		mainhud_down_menu_status[1] = 0;

		friend_list_friend_start = 0;
		Set_Scroll_Info( GUI_PARAM.FRIEND_LIST_FRIENDMENU_START_X , GUI_PARAM.FRIEND_LIST_FRIENDMENU_START_Y , 390 , 210 , 1 , 1 , 16 , 2 , 10 , 83 );
		
		isBtnText = false;
		Game.SetState( 12 , is_init );
	}

	private static boolean TouchLayer_Friend_List( int layerID , int x , int y , short[][] layerData , int event , boolean is_process )
	{
		if( null == layerData )
		{
			return false;
		}
		if( true == popup_exist )
		{
			switch( Touch_Common_Popup( 36 , x , y , event , is_process ) )
			{
			default:
				break;
			}
			return true;
		}
		// Scroll tracking runs before the element loop so that a drag is not read as a button tap.
		// While scrolling, slide events are not passed on.
		boolean is_touch_scroll_info = Touch_Scroll_Info( event );
		// touch event: 0 press, 2 slide, 3 release
		switch( event )
		{
		case 0 :
			if( true == is_touch_scroll_info )
				return true;
		break;
		case 2 :
			if( 0 != scroll_cur_status )
				return false;
		break;
		case 3 :
			{
				if( true == is_touch_scroll_info )
				{
					s_is_refresh_gui = true;
				}
			}
		break;
		default:
			break;
		}

		for( int i = ( layerData.length - 1 ) ; i >= 0 ; i-- )
		{
			switch( layerData[i][0] )
			{
			case 23:
				if( true == TouchLayer_FillRect( layerID , x , y , layerData[i] , event ) )
				{
					if( false == is_process )
					{
					}
					else
					{
					}
					return true;
				}
				break;
			case 24:
				if( true == TouchLayer_TextRect( layerID , x , y , layerData[i] , event ) )
				{
					if( false == is_process )
					{
					}
					else
					{
					}
					return true;
				}
				break;
			case 27:
				if( true == TouchLayer_Friend_List_ImageItem( layerID , x , y , layerData[i] , event , is_process ) )
					return true;
				break;
			default:
				break;
			}
		}
		return false;
	}

	private static boolean TouchLayer_Friend_List_ImageItem( int layerID , int x , int y , short[] element_data , int event , boolean is_process )
	{
		if( null == element_data )
		{
			return false;
		}
		if( 5 == element_data[5] )
		{
			switch( element_data[7] )
			{
			case 2:
				{
					// A row maps to a friend through the scroll start plus the row offset stored
					// in element 16. Rows beyond cur_friend_num, or friends with no remaining
					// actions, ignore the touch.
					int friend_index = friend_list_friend_start + (int)element_data[16];
					if( friend_index >= Game.cur_friend_num || 0 >= Game.Get_User_Action_Remain( friend_index ) )
					{
						return false;
					}
					boolean is_touched = false;
					// Both branches call the same code, so the check for release while scrolling
					// has no effect here.
					if( 3 == event && max_info_num > each_screen_maxinfo )
					{
						is_touched = TouchLayer_ImageItem( layerID , x + friend_list_friendmenu_move_x , y , element_data , event , true );
					}
					else
					{
						is_touched = TouchLayer_ImageItem( layerID , x + friend_list_friendmenu_move_x , y , element_data , event , true );
					}
					if( true == is_touched )
					{
						if( false == is_process )
						{
							return true;
						}
						visit_friend_index = friend_index;
						Game.SetState( 27 , true );
						if( IDefines.k_SOUND_WITH_MULTI )
						{
							Game.PlaySound( 19 , 1 );
						}
						return true;
					}
				}
			break;
			case 9:
				if( true == TouchLayer_ImageItem( layerID , x , y , element_data , event , true ) )
				{
					if( false == is_process )
					{
					}
					else
					{
						if( Game.friend_gift_num > 0 )
						{
							Call_Friend_Message();
							Game.PlaySound( 34 , 1 );
						}
						else
						{
							Show_Common_Popup( 1 , 10246 , true , true );
						}
					}
					return true;
				}
			break;
			case 10:
				if( true == TouchLayer_ImageItem( layerID , x , y , element_data , event , true ) )
				{
					if( false == is_process )
					{
					}
					else
					{
						if( Game.send_gift_num > 0 )
						{
							Call_Gift_List();
							Game.PlaySound( 34 , 1 );
						}
						else
						{
							Show_Common_Popup( 1 , 10245 , true , true );
						}
					}
					return true;
				}
			break;

			default:
				if( true == TouchLayer_ImageItem( layerID , x , y , element_data , event , true ) )
				{
					if( false == is_process )
					{
					}
					else
					{
					}
					return true;
				}
			break;
			}
		}
		else if( 38 == element_data[5] )
		{
			switch( element_data[7] )
			{
			case 7:
				if( true == TouchLayer_ImageItem( layerID , x , y , element_data , event , true ) )
				{
					if( false == is_process )
					{
					}
					else
					{
						Game.FreeState( Game.s_stateCurrent );
						Game.SetState( 26 , true );
						Game.PlaySound( 12 , 1 );
					}
					return true;
				}
			break;
			case 10:
				// Page buttons react only while no scroll is in progress. At the list edge they
				// show as inactive and play sound 20.
				if( 0 == scroll_cur_status )
				{
					if( friend_list_friend_start > 0 )
					{
						if( true == TouchLayer_ImageItem( layerID , x , y , element_data , event , true ) )
						{
							if( false == is_process )
							{
							}
							else
							{
								Set_Cur_Scroll_Info_Param( -each_info_size );
								Game.PlaySound( 19 , 1 );
							}
							return true;
						}
					}
					else
					{
						if( true == TouchLayer_ImageItem( layerID , x , y , element_data , event , false ) )
						{
							if( false == is_process )
							{
							}
							else
							{
								Game.PlaySound( 20 , 1 );
							}
							return true;
						}
					}
				}
			break;
			case 11:
				{
					if( 0 == scroll_cur_status )
					{
						// Paging down is allowed only while a full page of 10 still fits within
						// the 16 friend slots.
						if( friend_list_friend_start + 10 < 16 )
						{
							if( true == TouchLayer_ImageItem( layerID , x , y , element_data , event , true ) )
							{
								if( false == is_process )
								{
								}
								else
								{
									Set_Cur_Scroll_Info_Param( each_info_size );
									Game.PlaySound( 19 , 1 );
								}
								return true;
							}
						}
						else
						{
							if( true == TouchLayer_ImageItem( layerID , x , y , element_data , event , false ) )
							{
								if( false == is_process )
								{
								}
								else
								{
									Game.PlaySound( 20 , 1 );
								}
								return true;
							}
						}
					}
				}
			break;
			default:
				if( true == TouchLayer_ImageItem( layerID , x , y , element_data , event , true ) )
				{
					if( false == is_process )
					{
					}
					else
					{
					}
					return true;
				}
			break;
			}
		}
		return false;
	}

	/**
	 * Same scroll layout as the friend list, but sized for 60 gift entries.
	 */
	public static void Call_Gift_List(  )
	{
		friend_list_friend_start = 0;
		Set_Scroll_Info( GUI_PARAM.GIFT_LIST_ITEMMENU_START_X , GUI_PARAM.GIFT_LIST_ITEMMENU_START_Y , 380 , 216 , 1 , 1 , 60 , 2 , 10 , 83 );
		Game.SetState( 13 , true );
	}

	private static boolean TouchLayer_Gift_List( int layerID , int x , int y , short[][] layerData , int event , boolean is_process )
	{
		if( null == layerData )
		{
			return false;
		}
		boolean is_touch_scroll_info = Touch_Scroll_Info( event );
		// touch event: 0 press, 2 slide, 3 release
		switch( event )
		{
		case 0 :
			if( true == is_touch_scroll_info )
				return true;
		break;
		case 2 :
			if( 0 != scroll_cur_status )
				return false;
		break;
		case 3 :
			{
				if( true == is_touch_scroll_info )
				{
					s_is_refresh_gui = true;
				}
			}
		break;
		default:
			break;
		}

		for( int i = ( layerData.length - 1 ) ; i >= 0 ; i-- )
		{
			switch( layerData[i][0] )
			{
			case 23:
				if( true == TouchLayer_FillRect( layerID , x , y , layerData[i] , event ) )
				{
					if( false == is_process )
					{
					}
					else
					{
					}
					return true;
				}
				break;
			case 24:
				if( true == TouchLayer_TextRect( layerID , x , y , layerData[i] , event ) )
				{
					if( false == is_process )
					{
					}
					else
					{
					}
					return true;
				}
				break;
			case 27:
				if( true == TouchLayer_Gift_List_ImageItem( layerID , x , y , layerData[i] , event , is_process ) )
					return true;
				break;
			case 28:
				// Only item elements whose left edge lies inside the visible menu width are
				// tested. Element 7 must be 22.
				if( ( layerData[i][1] <= GUI_PARAM.GIFT_LIST_ITEMMENU_START_X + 380 ) && 22 == layerData[i][7] )
				{
					int gift_index =  friend_list_friend_start + (int)layerData[i][16];
					// Indices at or past 60 are outside the gift table and are ignored.
					if( gift_index < 60 )
					{
						boolean is_touched = false;
						if( 3 == event && max_info_num > each_screen_maxinfo )
						{
							is_touched = TouchLayer_ImageItem( layerID , x + friend_list_friendmenu_move_x , y , layerData[i] , event , true );
						}
						else if( gift_index >= friend_list_friend_start + 10 )
						{
							is_touched = false;
						}
						else
						{
							is_touched = TouchLayer_ImageItem( layerID , x + friend_list_friendmenu_move_x , y , layerData[i] , event , true );
						}
						if( true == is_touched )
						{
							if( false == is_process )
							{
							}
							else
							{
								Call_Gift_Friend();
								Game.PlaySound( 19 , 1 );
							}
							return true;
						}
					}
				}
				break;
			default:
				break;
			}
		}
		return false;
	}

	private static boolean TouchLayer_Gift_List_ImageItem( int layerID , int x , int y , short[] element_data , int event , boolean is_process )
	{
		if( null == element_data )
		{
			return false;
		}
		if( 5 == element_data[5] )
		{
			switch( element_data[7] )
			{
			case 13:
				{
					int gift_index = friend_list_friend_start + (int)element_data[16];
					// Gift rows past the 60 entries are not touchable.
					if( gift_index >= 60 )
					{
						return false;
					}
					boolean is_touched = false;
					if( 3 == event && max_info_num > each_screen_maxinfo )
					{
						is_touched = TouchLayer_ImageItem( layerID , x + friend_list_friendmenu_move_x , y , element_data , event , true );
					}
					else
					{
						is_touched = TouchLayer_ImageItem( layerID , x + friend_list_friendmenu_move_x , y , element_data , event , true );
					}
					if( true == is_touched )
					{
						if( false == is_process )
						{
						}
						else
						{
							Call_Gift_Friend();
							Game.PlaySound( 19 , 1 );
						}
						return true;
					}
				}
			break;

			default:
				if( true == TouchLayer_ImageItem( layerID , x , y , element_data , event , true ) )
				{
					if( false == is_process )
					{
					}
					else
					{
					}
					return true;
				}
			break;
			}
		}
		else if( 38 == element_data[5] )
		{
			switch( element_data[7] )
			{
			case 7:
				if( true == TouchLayer_ImageItem( layerID , x , y , element_data , event , true ) )
				{
					if( false == is_process )
					{
					}
					else
					{
						Call_Friend_List( false );
						Game.PlaySound( 12 , 1 );
					}
					return true;
				}
			break;
			case 10:
				if( 0 == scroll_cur_status )
				{
					if( friend_list_friend_start > 0 )
					{
						if( true == TouchLayer_ImageItem( layerID , x , y , element_data , event , true ) )
						{
							if( false == is_process )
							{
							}
							else
							{
								Set_Cur_Scroll_Info_Param( -each_info_size );
								Game.PlaySound( 19 , 1 );
							}
							return true;
						}
					}
					else
					{
						if( true == TouchLayer_ImageItem( layerID , x , y , element_data , event , false ) )
						{
							if( false == is_process )
							{
							}
							else
							{
								Game.PlaySound( 20 , 1 );
							}
							return true;
						}
					}
				}
			break;
			case 11:
				{
					if( 0 == scroll_cur_status )
					{
						// Paging down stops when the next page of 10 would reach past 60 gifts.
						if( friend_list_friend_start + 10 < 60 )
						{
							if( true == TouchLayer_ImageItem( layerID , x , y , element_data , event , true ) )
							{
								if( false == is_process )
								{
								}
								else
								{
									Set_Cur_Scroll_Info_Param( each_info_size );
									Game.PlaySound( 19 , 1 );
								}
								return true;
							}
						}
						else
						{
							if( true == TouchLayer_ImageItem( layerID , x , y , element_data , event , false ) )
							{
								if( false == is_process )
								{
								}
								else
								{
									Game.PlaySound( 20 , 1 );
								}
								return true;
							}
						}
					}
				}
			break;
			default:
				if( true == TouchLayer_ImageItem( layerID , x , y , element_data , event , true ) )
				{
					if( false == is_process )
					{
					}
					else
					{
					}
					return true;
				}
			break;
			}
		}
		return false;
	}

	/**
	 * Opens the choose-friend screen for sending gifts. All 16 selection flags are cleared, and
	 * the gift count is taken from send_gift_num.
	 */
	public static void Call_Gift_Friend(  )
	{
		friend_list_friend_start = 0;
		Set_Scroll_Info( GUI_PARAM.GIFT_FRIEND_FRIENDMENU_START_X , GUI_PARAM.GIFT_FRIEND_FRIENDMENU_START_Y , 390 , 210 , 1 , 1 , 16 , 2 , 10 , 83 );
		gift_friend_num = Game.send_gift_num;
		for( int i = 0 ; i < gift_friend_select_info.length ; i++ )
		{
			gift_friend_select_info[i] = false;
		}
		is_gift_friend_text_flash = false;
		gift_friend_text_frame = 0;
		is_draw_title_text = true;
		Game.SetState( 14 , true );
	}

    /**
     * Touch handler for the gift-friend screen. Layers are hit-tested from the last entry to the
     * first, so the topmost drawn item gets the touch. With is_process false, a hit only reports
     * true and changes nothing.
     */
    private static boolean TouchLayer_Gift_Friend(int layerID, int posX, int posY, short aLayerData[][], int state, boolean is_process) {
        if (aLayerData == null) {
            return false;
        } else {
            // Scroll tracking runs before any item test. A press it claims is consumed at once,
            // and a drag it claims only asks for a redraw.
            boolean ret_value = Touch_Scroll_Info(state);
            switch (state) {
                case 0: //Pressed
                    if (true == ret_value) {
                        return true;
                    }
                    break;

                case 3:	//Dragged
                    if (true == ret_value) {
                        s_is_refresh_gui = true;
                    }
                    break;

                case 2:
                    // A release that ends a scroll must not also count as a tap on the item under
                    // the finger, so the whole screen ignores it.
                    if (scroll_cur_status != 0) {
                        return false;
                    }
                    break;
            }
            int count;
            for (count = aLayerData.length - 1; count >= 0; --count) {
                switch (aLayerData[count][0]) {
                    case 23:
                        if (true == TouchLayer_FillRect(layerID, posX, posY, aLayerData[count], state)) {
                            // Both branches return true. A hit on a plain rectangle always
                            // swallows the touch, whatever is_process is.
                            return !is_process ? true : true;
                        }
                        break;
                    case 24:
                        if (true == TouchLayer_TextRect(layerID, posX, posY, aLayerData[count], state)) {
                            return !is_process ? true : true;
                        }
                        break;
                    case 27:
                        if (true == TouchLayer_Gift_Friend_ImageItem(layerID, posX, posY, aLayerData[count], state, is_process)) {
                            return true;
                        }
                        break;

                    case 28:
                        switch (aLayerData[count][7]) {
                            case 20:	//Confirm 发送
                                // gift_friend_num counts gifts still unassigned, and
                                // Game.send_gift_num is the count when the screen opened. When
                                // they are equal nothing is selected, so the confirm button is
                                // drawn disabled and only plays the error sound.
                                if (gift_friend_num != Game.send_gift_num) {
                                    if (true == TouchLayer_ImageItem(layerID, posX, posY, aLayerData[count], state, true)) {
                                        if (!is_process) {
                                            return true;
                                        }
                                        // Each selected friend gets a closeness change, and its
                                        // flag is cleared so the next visit starts empty. The
                                        // unspent count then becomes the new send count. For
                                        // example, 5 available with 2 selected stores 3.
                                        if (gift_friend_num != Game.send_gift_num) {
                                            int count1;
                                            for (count1 = 0; count1 < gift_friend_select_info.length; ++count1) {
                                                if (true == gift_friend_select_info[count1]) {
                                                    Game.Set_Closeness_Change(count1, 0);
                                                    gift_friend_select_info[count1] = false;
                                                }
                                            }
                                            Game.Set_Send_Gift_Num(gift_friend_num);
                                            // The friend list is rebuilt after the send count
                                            // changes, so it shows the updated total.
                                            Call_Friend_List(false);
                                            Game.PlaySound(34, 1);
                                        }
                                        return true;
                                    }
                                } else {
                                    if (true == TouchLayer_ImageItem(layerID, posX, posY, aLayerData[count], state, false)) {
                                        if (!is_process) {
                                            return true;
                                        }
                                        Game.PlaySound(20, 1);
                                        return true;
                                    }
                                }
                                break;
                        }
                        break;

                }
            }

        }
        return false;
    }

    /**
     * Handles image items on the gift-friend screen. Type 5 items are friend portraits, and type
     * 38 items are the scroll arrows and Cancel.
     */
    private static boolean TouchLayer_Gift_Friend_ImageItem(int layerID, int posX, int posY, short aItemData[],
            int state, boolean is_process) {
        if (aItemData == null) {
            return false;
        } else if (5 == aItemData[5]) {
            switch (aItemData[7]) {

                case 2: {	//friend portrait menu, 显示friend，以及交互结果
                    // The slot number in aItemData[16] is relative to the first visible friend.
                    // Adding the scroll start gives the absolute friend index.
                    int friend_index = friend_list_friend_start + aItemData[16];
                    // Empty slots past the real friend count never react. This also keeps the
                    // index inside gift_friend_select_info, which has 16 entries.
                    if (friend_index >= Game.cur_friend_num) {
                        return false;
                    }

                    boolean ret_value;
                    // The drag branch and the normal branch make the same call. Either way the
                    // touch is offset by the list's current horizontal move.
                    if (3 == state && max_info_num > each_screen_maxinfo) {
                        ret_value = TouchLayer_ImageItem(layerID, (posX + friend_list_friendmenu_move_x), posY,
                                aItemData, state, true);
                    } else {
                        ret_value = TouchLayer_ImageItem(layerID, (posX + friend_list_friendmenu_move_x), posY,
                                aItemData, state, true);
                    }
                    if (true == ret_value) {
                        if (!is_process) {
                            return true;
                        }
                        //选择操作，亲密度是否修正
                        if (gift_friend_select_info[friend_index] == false) {
                            if (gift_friend_num > 0) {
                                gift_friend_select_info[friend_index] = true;
                                gift_friend_num = GLLib.Math_Max(gift_friend_num - 1, 0);
                            } else {
                                // The flash restarts from frame 0, and the normal title is hidden
                                // while the flash plays.
                                is_gift_friend_text_flash = true;
                                gift_friend_text_frame = 0;
                                is_draw_title_text = false;
                            }
                        } else {
                            gift_friend_select_info[friend_index] = false;
                            gift_friend_num = GLLib.Math_Min(gift_friend_num + 1, 5);
                        }
                        Game.PlaySound(19, 1);
                        return true;
                    }
                }
                break;

                default:
                    if (true == TouchLayer_ImageItem(layerID, posX, posY, aItemData, state, true)) {
                        return !is_process ? true : true;
                    }
                    break;

            }
        } else if (38 == aItemData[5]) {
            switch (aItemData[7]) {

                case 10:
                    // The arrows act only when no drag scroll is running, so a button press and a
                    // drag cannot move the list at the same time.
                    if (scroll_cur_status == 0) {
                        // At the first entry the left arrow is drawn disabled and only plays the
                        // error sound.
                        if (friend_list_friend_start > 0) {
                            if (true == TouchLayer_ImageItem(layerID, posX, posY, aItemData, state, true)) {
                                if (!is_process) {
                                    return true;
                                }

                                // Scrolls back by exactly one entry's width.
                                Set_Cur_Scroll_Info_Param(0 - each_info_size);
                                Game.PlaySound(19, 1);
                                return true;
                            }
                        } else {
                            if (true == TouchLayer_ImageItem(layerID, posX, posY, aItemData, state, false)) {
                                if (!is_process) {
                                    return true;
                                }
                                Game.PlaySound(20, 1);
                                return true;
                            }
                        }
                    }
                    break;

                case 11:
                    if (scroll_cur_status == 0) {
                        // 10 friends fit on a screen and at most 16 are tracked. Scrolling right
                        // is allowed while the last visible slot is below 16. For example, start 5
                        // shows slots 5 to 14, and one more step is allowed.
                        if ((friend_list_friend_start + 10) < 16) {
                            if (true == TouchLayer_ImageItem(layerID, posX, posY, aItemData, state, true)) {
                                if (!is_process) {
                                    return true;
                                }
                                Set_Cur_Scroll_Info_Param(each_info_size);
                                Game.PlaySound(19, 1);
                                return true;
                            }
                        } else {
                            if (true == TouchLayer_ImageItem(layerID, posX, posY, aItemData, state, false)) {
                                if (!is_process) {
                                    return true;
                                }
                                Game.PlaySound(20, 1);
                                return true;
                            }
                        }
                    }
                    break;

                case 7:	//Cancel
                    if (true == TouchLayer_ImageItem(layerID, posX, posY, aItemData, state, true)) {
                        if (!is_process) {
                            return true;
                        }
                        // Cancel goes back to the friend list. Selections made here are not
                        // cleared on this path.
                        Call_Friend_List(false);
                        Game.PlaySound(12, 1);
                        return true;
                    }
                    break;

                default:
                    if (true == TouchLayer_ImageItem(layerID, posX, posY, aItemData, state, true)) {
                        return !is_process ? true : true;
                    }
                    break;
            }
        }

        return false;
    }

    //////////////////////////////////////////////////////////////////////////
    ////////////////				      /////////////////////
    ////////////////		好友消息界面	      /////////////////////
    ////////////////				      /////////////////////
    //////////////////////////////////////////////////////////////////////////

    public static void Call_Friend_Message() {
        friend_list_friend_start = 0;
        // The list length is the number of pending gifts, and 3 entries of width 240 show per
        // screen.
        Set_Scroll_Info(GUI_PARAM.FRIEND_MESSAGE_MESSAGEMENU_START_X, GUI_PARAM.FRIEND_MESSAGE_MESSAGEMENU_START_Y,
                380, 240,
                0, 1,
                Game.friend_gift_num, 1, 3, 240);

        Game.SetState(15, true);
    }

    /**
     * Touch handler for the gift-message screen. It follows the same top-down hit order and scroll
     * handling as the gift-friend screen. A release after a scroll is not filtered out here.
     */
    private static boolean TouchLayer_Friend_Message(int layerID, int posX, int posY, short aLayerData[][], int state, boolean is_process) {
        if (aLayerData == null) {
            return false;
        } else {
            boolean ret_value = Touch_Scroll_Info(state);
            switch (state) {
                case 0: //Pressed
                    if (true == ret_value) {
                        return true;
                    }
                    break;

                case 3:	//Dragged
                    if (true == ret_value) {
                        s_is_refresh_gui = true;
                    }
                    break;
            }
            int count;
            for (count = aLayerData.length - 1; count >= 0; --count) {
                switch (aLayerData[count][0]) {

                    case 23:
                        if (true == TouchLayer_FillRect(layerID, posX, posY, aLayerData[count], state)) {
                            return !is_process ? true : true;
                        }
                        break;
                    case 24:
                        if (true == TouchLayer_TextRect(layerID, posX, posY, aLayerData[count], state)) {
                            return !is_process ? true : true;
                        }
                        break;
                    case 27:
                        if (true == TouchLayer_Friend_Message_ImageItem(layerID, posX, posY, aLayerData[count], state, is_process)) {
                            return true;
                        }
                        break;

                    case 28:
                        switch (aLayerData[count][7]) {
                            case 23:	//赠送消息
                                // The absolute message index is the scroll start plus the slot.
                                // Slots past the pending gift count do not react.
                                int message_index = friend_list_friend_start + aLayerData[count][16];
                                if (message_index < Game.friend_gift_num) {
                                    if (3 == state && max_info_num > each_screen_maxinfo) {
                                        ret_value = TouchLayer_ImageItem(layerID, posX, posY + friend_message_messagemenu_move_y,
                                                aLayerData[count], state, true);
                                    } else {
                                        ret_value = TouchLayer_ImageItem(layerID, posX, posY + friend_message_messagemenu_move_y,
                                                aLayerData[count], state, true);
                                    }
                                    if (true == ret_value) {
                                        if (!is_process) {
                                            return true;
                                        }
                                        // Accepting removes the gift from Game's list. The scroll
                                        // length is then shrunk to the new count, so the list
                                        // cannot scroll past its end.
                                        Game.Accept_Friend_Gift(message_index);
                                        if (Game.friend_gift_num > 0) {
                                            Set_Scroll_Max_Info_Num(Game.friend_gift_num);
                                        } else {
                                            // When the last gift is accepted, the screen has
                                            // nothing left to show and returns to the friend list.
                                            Call_Friend_List(false);
                                        }
                                        Game.PlaySound(34, 1);
                                        return true;
                                    }
                                }
                                break;
                        }
                        break;

                }
            }
        }
        return false;
    }

    /**
     * Handles image items on the gift-message screen: the two scroll arrows, Cancel, and a
     * catch-all.
     */
    private static boolean TouchLayer_Friend_Message_ImageItem(int layerID, int posX, int posY, short aItemData[],
            int state, boolean is_process) {
        if (aItemData == null) {
            return false;
        } else if (5 == aItemData[5]) {
            switch (aItemData[7]) {

                case 15:
                    if (scroll_cur_status == 0) {//Friend Message,向左移动
                        if (friend_list_friend_start > 0) {
                            if (true == TouchLayer_ImageItem(layerID, posX, posY, aItemData, state, true)) {
                                if (!is_process) {
                                    return true;
                                }
                                Set_Cur_Scroll_Info_Param(0 - each_info_size);
                                Game.PlaySound(19, 1);
                                return true;
                            }
                        } else {
                            if (true == TouchLayer_ImageItem(layerID, posX, posY, aItemData, state, false)) {
                                if (!is_process) {
                                    return true;
                                }
                                Game.PlaySound(20, 1);
                                return true;
                            }
                        }
                    }
                    break;

                case 17:
                    if (scroll_cur_status == 0) {//Friend Message,向右移动;
                        // 3 messages show per screen. Scrolling right is allowed while entries
                        // remain beyond the visible ones. For example, 5 gifts allow scrolling
                        // from start 0 and start 1, but not from start 2.
                        if ((friend_list_friend_start + 3) < Game.friend_gift_num) {
                            if (true == TouchLayer_ImageItem(layerID, posX, posY, aItemData, state, true)) {
                                if (!is_process) {
                                    return true;
                                }
                                Set_Cur_Scroll_Info_Param(each_info_size);
                                Game.PlaySound(19, 1);
                                return true;
                            }
                        } else {
                            if (true == TouchLayer_ImageItem(layerID, posX, posY, aItemData, state, false)) {
                                if (!is_process) {
                                    return true;
                                }
                                Game.PlaySound(20, 1);
                                return true;
                            }
                        }
                    }
                    break;

                default:
                    if (true == TouchLayer_ImageItem(layerID, posX, posY, aItemData, state, true)) {
                        return !is_process ? true : true;
                    }
                    break;

            }
        } else if (38 == aItemData[5]) {
            switch (aItemData[7]) {

                case 7:	//赠送消息界面，Cancel
                    if (true == TouchLayer_ImageItem(layerID, posX, posY, aItemData, state, true)) {
                        if (!is_process) {
                            return true;
                        }
                        Call_Friend_List(false);
                        Game.PlaySound(12, 1);
                        return true;
                    }
                    break;

                default:
                    if (true == TouchLayer_ImageItem(layerID, posX, posY, aItemData, state, true)) {
                        return !is_process ? true : true;
                    }
                    break;
            }
        }
        return false;
    }

    /**
     * Touch handler for the store popup. Item 7 closes it, and text-image items are passed to
     * TouchLayer_Store_Popup_TextImage.
     */
    private static boolean TouchLayer_Store_Popup(int layerID, int posX, int posY, short aLayerData[][], int state, boolean is_process) {
        if (aLayerData == null) {
            return false;
        } else {
            int count;
            for (count = aLayerData.length - 1; count >= 0; --count) {
                switch (aLayerData[count][0]) {
                    case 23:
                        if (true == TouchLayer_FillRect(layerID, posX, posY, aLayerData[count], state)) {
                            return !is_process ? true : true;
                        }
                        break;

                    case 24:
                        if (true == TouchLayer_TextRect(layerID, posX, posY, aLayerData[count], state)) {
                            return !is_process ? true : true;
                        }
                        break;
                    case 27:
                        if (7 == aLayerData[count][7]) {
                            if (true == TouchLayer_ImageItem(layerID, posX, posY, aLayerData[count], state, true)) {
                                if (!is_process) {
                                    return true;
                                }
                                // Closing returns to the previous state. The tile buffer is kept
                                // only when that state is 26, which is the state the store places
                                // buildings from.
                                if (Game.s_reuseTileBuffer && Game.s_stateLast == 26) {
                                    Game.SetState(Game.s_stateLast, true);
                                } else {
                                    Game.SetState(Game.s_stateLast, false);
                                }
                                Game.PlaySound(12, 1);
                                return true;
                            }
                        }
                        break;
                    case 28:
                        if (true == TouchLayer_Store_Popup_TextImage(layerID, posX, posY, aLayerData[count], state, is_process)) {
                            return true;
                        }
                        break;

                }
            }
        }
        return false;
    }

    /**
     * Handles the popup's text buttons. 34 sets the structure manager's state to 4 and returns, 35
     * opens the store, and anything else just swallows the touch.
     */
    private static boolean TouchLayer_Store_Popup_TextImage(int layerID, int posX, int posY, short aItemData[],
            int state, boolean is_process) {
        if (aItemData == null) {
            return false;
        } else {
            switch (aItemData[7]) {
                case 34:
                    if (true == TouchLayer_ImageItem(layerID, posX, posY, aItemData, state, true)) {
                        if (!is_process) {
                            return true;
                        }
                        // The structure manager's state is set before leaving, so the previous
                        // screen resumes with it already applied.
                        Game.getCurrentStructureManager().setState(4);
                        if (Game.s_reuseTileBuffer && Game.s_stateLast == 26) {
                            Game.SetState(Game.s_stateLast, true);
                        } else {
                            Game.SetState(Game.s_stateLast, false);
                        }
                        Game.PlaySound(19, 1);

                        return true;
                    }
                    break;

                case 35:	//打开商店界面
                    if (true == TouchLayer_ImageItem(layerID, posX, posY, aItemData, state, true)) {
                        if (!is_process) {
                            return true;
                        }
                        Call_Store_Frame();
                        Game.PlaySound(19, 1);
                        return true;
                    }
                    break;

                // This default returns true even when is_process is false, the same result as the
                // other cases.
                default:
                    if (true == TouchLayer_ImageItem(layerID, posX, posY, aItemData, state, true)) {
                        return true;
                    }
                    break;

            }
        }
        return false;
    }

    //商店界面设置函数
    public static void Call_Store_Frame() {
        is_show_store_frame = true;
        store_frame_item_num = Game.getCurrentStructureManager().getSavedStoreStructureCnt();
        store_frame_building_id = Game.getCurrentStructureManager().getStoreStructure();
        // Starting with no selection, start 0 and no open sub-info means no stale highlight
        // carries over from an earlier visit.
        store_frame_select_index = -1;

        building_frame_category_item_start = 0;
        // 8 items show per screen, each 111 wide. The list length is the saved store count.
        Set_Scroll_Info(GUI_PARAM.STORE_FRAME_ITEMMENU_START_X, GUI_PARAM.STORE_FRAME_ITEMMENU_START_Y, 386, 305,
                1, 1,
                store_frame_item_num, 2, 8, 111);

        building_frame_subinfo_index = -1;
        Game.SetState(16, true);
    }

    /**
     * Loads at most one missing store icon per call and returns true when it loaded one. Callers
     * repeat the call until it returns false, which spreads the loading over frames. Icons sit in
     * s_player at 46 plus the building's order index.
     */
    public static boolean Load_BuildingIcon_Store() {
        int index;
        for (int count = 0; count < store_frame_item_num; ++count) {
            index = Get_OrderIndex_By_BuildingID(Gui.store_frame_building_id[count]) + 46;
            if (s_player[index][0] == null) {
                Load_GuiSprite(index, 1);
                return true;
            }
        }
        return false;
    }

    private static boolean TouchLayer_Store_Frame(int layerID, int posX, int posY, short aLayerData[][], int state, boolean is_process) {
        if (aLayerData == null) {
            return false;
        } else {
            // While a popup is open, it takes every touch and nothing under it can react.
            if (true == popup_exist) {
                Touch_Common_Popup(36, posX, posY, state, is_process);
                return true;
            }
            // During the tutorial the list cannot be scrolled by touch, so no scroll state is
            // started.
            if (!Game.s_tutorialEnabled) {
                boolean ret_value = Touch_Scroll_Info(state);
                switch (state) {
                    case 0: //Pressed
                        if (true == ret_value) {
                            return true;
                        }
                        break;

                    case 3:	//Dragged
                        if (true == ret_value) {
                            s_is_refresh_gui = true;
                        }
                        break;

                    case 2:
                        if (scroll_cur_status != 0) {
                            return false;
                        }
                        break;
                }
            }
            // hide the sub info shown for an item
            if (3 == state) {
                if (building_frame_subinfo_index >= 0) {
                    building_frame_subinfo_index = -1;
                    s_is_refresh_gui = true;
                }
            }
            int count;
            for (count = aLayerData.length - 1; count >= 0; --count) {
                switch (aLayerData[count][0]) {
                    case 23:
                        if (true == TouchLayer_FillRect(layerID, posX, posY, aLayerData[count], state)) {
                            return !is_process ? true : true;
                        }
                        break;

                    case 24:
                        if (true == TouchLayer_TextRect(layerID, posX, posY, aLayerData[count], state)) {
                            return !is_process ? true : true;
                        }
                        break;
                    case 27:
                        if (true == TouchLayer_Store_Frame_ImageItem(layerID, posX, posY, aLayerData[count], state, is_process)) {
                            return true;
                        }
                        break;

                }
            }
        }
        return false;
    }

    private static boolean TouchLayer_Store_Frame_ImageItem(int layerID, int posX, int posY, short aItemData[],
            int state, boolean is_process) {
        if (aItemData == null) {
            return false;
        } else {
            switch (aItemData[5]) {
                case 4:
                    switch (aItemData[7]) {
                        case 2:	//Store item menu，显示item信息
                        {
                            // Only the item whose sub-info is open responds here. Other items have
                            // field 11 reset to 0 in the shared layer data, so they are not drawn
                            // in a pressed state.
                            int item_index = building_frame_category_item_start + aItemData[16];
                            if (item_index != building_frame_subinfo_index) {
                                aItemData[11] = 0;
                                return false;
                            }
                            if (true == TouchLayer_ImageItem(layerID, (posX + building_frame_itemmenu_move_x), posY,
                                    aItemData, state, true)) {
                                if (!is_process) {
                                    return true;
                                }

                                // Tapping the open sub-info closes it.
                                building_frame_subinfo_index = -1;
                                Game.PlaySound(19, 1);
                                return true;
                            }
                        }
                        break;

                        case 3:	//Store Item Menu
                        {
                            int item_index = building_frame_category_item_start + aItemData[16];
                            // The item whose sub-info is open is handled by case 2 and ignored
                            // here.
                            if (item_index == building_frame_subinfo_index) {
                                return false;
                            }
                            // Slots past the stored item count are empty and do not react.
                            if (item_index < store_frame_item_num) {
                                int item_category = Get_Category_By_BuildingID(store_frame_building_id[item_index]);
                                // Category 0 buildings whose value 33 is 0, and building 300 in
                                // category 4, never open an info panel.
                                if ((item_category == 0
                                        && StructureManager.getHouseValuseByID(store_frame_building_id[item_index], 33) == 0)
                                        || (item_category == 4
                                        && 300 == store_frame_building_id[item_index])) {
                                    return false;
                                }

                                boolean ret_value;
                                if (3 == state && max_info_num > each_screen_maxinfo) {
                                    ret_value = TouchLayer_ImageItem(layerID, (posX + building_frame_itemmenu_move_x), posY,
                                            aItemData, state, true);
                                } else {
                                    ret_value = TouchLayer_ImageItem(layerID, (posX + building_frame_itemmenu_move_x), posY,
                                            aItemData, state, true);
                                }
                                if (true == ret_value) {
                                    if (!is_process) {
                                        return true;
                                    }

                                    store_frame_select_index = item_index;
                                    // The info panel is opened for this building, and the scroll
                                    // is finished so the list stops moving under the panel.
                                    Call_Building_ItemInfo(false, item_category, store_frame_building_id[item_index]);
                                    Finish_Scroll_Info();
                                    return true;
                                }
                            }
                        }
                        break;

                        // Takes a stored building out to be placed. The current state is freed and
                        // state 26 is entered first, because setRestorStructure works in that
                        // state.
                        case 29:	// Item Select Building
                        {
                            int item_index = building_frame_category_item_start + aItemData[16];
                            if (item_index == building_frame_subinfo_index) {
                                return false;
                            }
                            if (item_index < store_frame_item_num) {
                                boolean ret_value;
                                if (3 == state && max_info_num > each_screen_maxinfo) {
                                    ret_value = TouchLayer_ImageItem(layerID, (posX + building_frame_itemmenu_move_x), posY,
                                            aItemData, state, true);
                                } else {
                                    ret_value = TouchLayer_ImageItem(layerID, (posX + building_frame_itemmenu_move_x), posY,
                                            aItemData, state, true);
                                }
                                if (true == ret_value) {
                                    if (!is_process) {
                                        return true;
                                    }

                                    if (item_index != building_frame_subinfo_index) {
                                        building_frame_subinfo_index = -1;
                                    }
                                    store_frame_select_index = item_index;
                                    Game.FreeState(Game.s_stateCurrent);
                                    Game.SetState(26, true);
                                    Game.getCurrentStructureManager().setRestorStructure(
                                            Gui.store_frame_building_id[item_index], -1, -1,
                                            (StructureManager.s_storeDataMinigameFlag[item_index] == 1));
                                    Game.PlaySound(19, 1);
                                    return true;
                                }
                            }
                        }
                        break;

                        default:
                            if (true == TouchLayer_ImageItem(layerID, posX, posY, aItemData, state, true)) {
                                return !is_process ? true : true;
                            }
                            break;

                    }
                    break;
                case 38:
                    switch (aItemData[7]) {
                        case 7:	//Cancel
                            if (true == TouchLayer_ImageItem(layerID, posX, posY, aItemData, state, true)) {
                                if (!is_process) {
                                    return true;
                                }
                                // Cancel leaves the store for state 26 and frees the store state
                                // first.
                                Game.FreeState(Game.s_stateCurrent);
                                Game.SetState(26, true);
                                Game.PlaySound(12, 1);
                                return true;
                            }
                            break;

                        case 10:
                            if (scroll_cur_status == 0) {//Building frame，向左移动
                                if (building_frame_category_item_start > 0) {
                                    if (true == TouchLayer_ImageItem(layerID, posX, posY, aItemData, state, true)) {
                                        if (!is_process) {
                                            return true;
                                        }

                                        Set_Cur_Scroll_Info_Param(0 - each_info_size);
                                        // Any scroll step closes the sub-info, because the open
                                        // index refers to a position that has moved.
                                        building_frame_subinfo_index = -1;
                                        Game.PlaySound(19, 1);
                                        return true;
                                    }
                                } else {
                                    if (true == TouchLayer_ImageItem(layerID, posX, posY, aItemData, state, false)) {
                                        if (!is_process) {
                                            return true;
                                        }
                                        Game.PlaySound(20, 1);
                                        return true;
                                    }
                                }
                            }
                            break;

                        case 11:
                            if (scroll_cur_status == 0) {//Building frame,向右移动;
                                // Scrolling right is allowed while items remain beyond the 8
                                // visible ones. For example, 10 items allow start 0 and start 1,
                                // but not start 2.
                                if ((building_frame_category_item_start + 8) < store_frame_item_num) {
                                    if (true == TouchLayer_ImageItem(layerID, posX, posY, aItemData, state, true)) {
                                        if (!is_process) {
                                            return true;
                                        }

                                        Set_Cur_Scroll_Info_Param(each_info_size);
                                        building_frame_subinfo_index = -1;
                                        Game.PlaySound(19, 1);
                                        return true;
                                    }
                                } else {
                                    if (true == TouchLayer_ImageItem(layerID, posX, posY, aItemData, state, false)) {
                                        if (!is_process) {
                                            return true;
                                        }
                                        Game.PlaySound(20, 1);
                                        return true;
                                    }
                                }
                            }
                            break;

                        default:
                            break;

                    }
                    break;

            }
        }
        return false;
    }

    private static boolean TouchLayer_Quest_Start(final int layerID, int posX, int posY, short[][] layerData, final int state, boolean is_process) {
        boolean result = true;
        if (layerData == null) {
            return false;
        }
        int i = layerData.length - 1;

        // Entries are scanned from last to first, so the entry drawn on top gets the touch before
        // the ones under it.
        while (i >= 0) {
            switch (layerData[i][0]) {
                case 27:
                case 28:
                    // Any hit on an image entry consumes the touch, even when the frame is not 4.
                    // Only frame 4 in the process pass starts the quest.
                    if (TouchLayer_ImageItem(layerID, posX, posY, layerData[i], state, true)) {
                        // With is_process false the call only reports whether the point lands on a
                        // button, so nothing is changed.
                        if (is_process && layerData[i][7] == 4) {
                            Quest.OnStartOk();
                            Game.PlaySound(34, 1);
                        }
                        return result;
                    }
                default:
                    break;
            }
            --i;
        }
        result = false;
        return result;
    }

    private static boolean TouchLayer_Quest_Check(final int layerID, int posX, int posY, short[][] layerData, final int state, boolean is_process) {
        if (layerData == null) {
            return false;
        }

        // While a common popup is open, every touch goes to it and the layer entries are never
        // tested. A result of 3 pays the quest's cost from index 31 and completes the check.
        if (popup_exist == true) {
            final int touch_Common_Popup = Touch_Common_Popup(36, posX, posY, state, is_process);
            if (3 == touch_Common_Popup) {
                Quest.PreClearQuestDebug(Quest.s_currentQuest);
                Game.UseCash(Quest.s_quests[Quest.s_currentQuest][31]);
                Quest.OnCheckOk(false);
            }
            return true;
        }

        int i = layerData.length - 1;

        while (i >= 0) {
            switch (layerData[i][0]) {
                case 20:
                    if (TouchLayer_CheckRect(layerID, posX, posY, layerData[i], state) == true) {
                        if (!is_process) {
                            return true;
                        }
                        final short checkValue = layerData[i][8];
                        // Skip mode only works on a check rect whose slot 8 holds -1. Any other
                        // check rect that is hit falls through and scanning goes on.
                        if (Game.s_isSkipQuest && checkValue == -1) {
                            Quest.PreClearQuestDebug(Quest.s_currentQuest);
                            return true;
                        }
                    }
                    break;
                case 27:
                case 28: {
                    final short frameId = layerData[i][7];
                    final short spriteId = layerData[i][5];
                    // The pay-to-finish button (sprite 38, frame 37) is ignored when the quest has
                    // no cost or its status at index 1 is 5. Touches then pass to entries below
                    // it.
                    if (spriteId == 38 && frameId == 37 && (Quest.s_quests[Quest.s_currentQuest][31] <= 0 || Quest.s_quests[Quest.s_currentQuest][1] == 5)) {
                        break;
                    }

                    if (spriteId == 38) {
                        if (TouchLayer_ImageItem(layerID, posX, posY, layerData[i], state, true)) {
                            if (!is_process) {
                                return true;
                            }
                            if (frameId == 7) {
                                Quest.OnCheckOk(false);
                                Game.PlaySound(12, 1);
                            } else if (frameId == 37) {
                                // The cash is compared through decodeInt. When there is not enough
                                // cash, the purchase popup opens instead, and the touch still
                                // counts as handled.
                                if (Game.decodeInt(Game.s_cash) >= Quest.s_quests[Quest.s_currentQuest][31]) {
                                    GLLib.Dbg("----------------------------------------------- clear mission Show_Common_Popup Quest.s_currentQuest " + Quest.s_currentQuest);
                                    Quest.PreClearQuestDebug(Quest.s_currentQuest);
                                    Game.UseCash(Quest.s_quests[Quest.s_currentQuest][31]);
                                    Quest.OnCheckOk(false);
                                    if (k_SOUND_WITH_MULTI) {
                                        Game.PlaySound(19, 1);
                                    }
                                } else {
                                    Call_Purchase_Popup(1);
                                    if (k_SOUND_WITH_MULTI) {
                                        Game.PlaySound(19, 1);
                                    }
                                }
                            }
                            return true;
                        }
                        break;
                    }

                    if (spriteId == 8) {
                        if (frameId == 0 || frameId == 1) {
                            // Slot 16 holds which building of the current quest this button refers
                            // to. GetBuildingId returning -2 makes the button ignore touches.
                            final short buildingIndex = layerData[i][16];
                            final int building_id = Quest.GetBuildingId(Quest.s_currentQuest, buildingIndex);
                            if (building_id != -2 && TouchLayer_ImageItem(layerID, posX, posY, layerData[i], state, true)) {
                                if (!is_process) {
                                    return true;
                                }
                                // A building index at or past the quest's count at index 9 returns
                                // false even though the button was hit. Callers then see the touch
                                // as unhandled.
                                if (Quest.s_quests[Quest.s_currentQuest][9] <= buildingIndex) {
                                    return false;
                                }
                                if (building_id >= 0) {
                                    Quest.OnCheckOk(true);
                                    Game.PlaySound(19, 1);
                                    // building_id / 100 gives the group passed as the first
                                    // argument. For example, 305 gives 3 with full id 305. For -1,
                                    // integer division gives 0 and -1 is passed as the id.
                                    Call_Building_Frame(building_id / 100, building_id);
                                    // Cleared after opening the building frame, so that change
                                    // happens without the capture fade.
                                    Game.s_isCaptureScreenFade = false;
                                } else if (building_id == -1) {
                                    Quest.OnCheckOk(true);
                                    Game.PlaySound(19, 1);
                                    Call_Building_Frame(building_id / 100, -1);
                                    Game.s_isCaptureScreenFade = false;
                                }
                                return true;
                            }
                        }
                    }
                    break;
                }
            }
            --i;
        }

        return false;
    }

    private static boolean TouchLayer_Quest_End(int layerID, int posX, int posY, short[][] layerData, final int state, boolean is_process) {
        boolean result = true;
        if (layerData == null) {
            return false;
        }
        int i = layerData.length - 1;

        while (i >= 0) {
            switch (layerData[i][0]) {
                case 27:
                case 28:
                    if (TouchLayer_ImageItem(layerID, posX, posY, layerData[i], state, true)) {
                        if (is_process) {
                            final short frameId = layerData[i][7];
                            // Frame 4 closes the quest end screen. Frame 61 builds the share text
                            // and sends it as a FACEBOOK_-prefixed platform request, keeping the
                            // screen open.
                            if (frameId == 4) {
                                Quest.OnEndOk();
                                Game.PlaySound(34, 1);
                            }
                            if (frameId == 61) {
                                Game.PlaySound(34, 1);
                                // The pieces are joined with "\n" and "_" separators. The text is
                                // rebuilt on every press, so it replaces the old message each
                                // time.
                                Game.s_FaceBookQuestMsg = (new StringBuffer()).append(Game.Get_String(13354)).append("\n").append(Game.s_FaceBookQuestMsg00).append("\n\n").append(Game.s_FaceBookQuestMsg01).append("\n").append(Game.s_FaceBookQuestMsg02).append("_").append(Game.Get_String(13402)).append("_").append(Game.Get_String(13411)).append("_").append(Game.Get_String(13412)).toString();
                                GLLib.Dbg((new StringBuffer()).append("").append(Game.s_FaceBookQuestMsg).toString());
                                GLLib.PlatformRequest((new StringBuffer()).append("FACEBOOK_").append(Game.s_FaceBookQuestMsg).toString());
                            }
                        }
                        return result;
                    }
                    break;
            }
            --i;
        }
        result = false;
        return result;
    }

    private static boolean TouchLayer_Tutorial_Start(int layerID, int posX, int posY, short[][] layerData, final int state, boolean is_process) {
        boolean result = true;
        if (layerData == null) {
            return false;
        }
        int i = layerData.length - 1;

        while (i >= 0) {
            switch (layerData[i][0]) {
                // Fill and text rects swallow touches, so a touch on the tutorial panel never
                // reaches the entries beneath it.
                case 23:
                    if (true == TouchLayer_FillRect(layerID, posX, posY, layerData[i], state)) {
                        return result;
                    }
                    break;
                case 24:
                    if (true == TouchLayer_TextRect(layerID, posX, posY, layerData[i], state)) {
                        return result;
                    }
                    break;
                case 27:
                    if (true == TouchLayer_ImageItem(layerID, posX, posY, layerData[i], state, true)) {
                        return result;
                    }
                    break;
                case 28:
                    if (true == TouchLayer_ImageItem(layerID, posX, posY, layerData[i], state, true)) {
                        // Only type 28 buttons with frame 4 move the tutorial on. Slot 17 is
                        // passed to Tutorial_PressedButton along with the layer and type.
                        if (is_process && 4 == layerData[i][7]) {
                            Game.Tutorial_PressedButton(layerID, layerData[i][0], layerData[i][17]);
                            Game.PlaySound(34, 1);
                        }
                        return result;
                    }
                    break;
            }
            i--;
        }
        result = false;
        return result;
    }

    private static boolean TouchLayer_Tutorial_Progress(int layerID, int posX, int posY, short[][] layerData, final int state, boolean is_process) {
        boolean result = true;
        if (layerData == null) {
            return false;
        }
        int i = layerData.length - 1;

        while (i >= 0) {
            switch (layerData[i][0]) {
                case 23:
                    if (true == TouchLayer_FillRect(layerID, posX, posY, layerData[i], state)) {
                        return result;
                    }
                    break;
                case 24:
                    if (true == TouchLayer_TextRect(layerID, posX, posY, layerData[i], state)) {
                        return result;
                    }
                    break;
                case 27:
                    // Image entries can only be touched when slot 8 of the current tutorial data
                    // is 1. Otherwise touches go through them.
                    if (1 == Game.s_cur_tutorial_data[8]) {
                        if (true == TouchLayer_ImageItem(layerID, posX, posY, layerData[i], state, true)) {
                            return result;
                        }
                    }
                    break;
            }
            --i;
        }

        return false;
    }

    private static boolean TouchLayer_LevelUp(int layerID, int posX, int posY, short[][] layerData, final int state, boolean is_process) {
        boolean result = true;
        if (layerData == null) {
            return false;
        }

        int i = layerData.length - 1;
        while (i >= 0) {
            switch (layerData[i][0]) {
                case 27:
                case 28:
                    if (true == TouchLayer_ImageItem(layerID, posX, posY, layerData[i], state, true)) {
                        if (is_process) {
                            final short frameId = layerData[i][7];
                            if (frameId == 4) {
                                // The level-up state is freed before the follow-up action is
                                // chosen. Each action other than 0 resets
                                // s_actionAfterLevelUpScreen so it does not run again on the next
                                // level-up.
                                Game.FreeState(Game.s_stateCurrent);
                                Game.PlaySound(34, 1);
                                switch (Game.s_actionAfterLevelUpScreen) {
                                    case 0:
                                        Game.SetState(Game.s_stateLast, false);
                                        break;
                                    case 1:
                                        Call_Friend_List(true);
                                        Game.s_actionAfterLevelUpScreen = 0;
                                        break;
                                    case 2:
                                        Game.ReturnMyCity(true);
                                        Game.s_actionAfterLevelUpScreen = 0;
                                        break;
                                }
                                // The share message is cleared on close, so a later level-up
                                // starts from an empty message.
                                Game.s_FaceBookLevelUpMsg = "";
                                return result;
                            } else if (frameId == 61) {
                                Game.PlaySound(34, 1);
                                Game.s_FaceBookLevelUpMsg = (new StringBuffer()).append(Game.s_FaceBookLevelUpMsg00).append("\n").append(Game.s_FaceBookLevelUpMsg01.toLowerCase()).append(Game.s_FaceBookLevelUpMsg02.toLowerCase()).append("_").append(Game.Get_String(13402)).append("_").append(Game.Get_String(13411)).append("_").append(Game.Get_String(13412)).toString();
                                GLLib.PlatformRequest((new StringBuffer()).append("FACEBOOK_").append(Game.s_FaceBookLevelUpMsg).toString());
                                return result;
                            }
                            // A hit image with any other frame in the process pass breaks out of
                            // the switch and scanning goes on. In the test pass the same hit
                            // returns true.
                            break;
                        }
                        return result;
                    }
                    break;
            }
            --i;
        }

        return false;
    }

    private static boolean TouchLayer_Minigame_End(final int layerID, final int posX, final int posY, short[][] layerData, final int state, final boolean is_process) {
        boolean result = true;
        if (layerData == null) {
            return false;
        }
        for (int i = layerData.length - 1; i >= 0; --i) {
            if (layerData[i][0] == 28 && true == TouchLayer_ImageItem(layerID, posX, posY, layerData[i], state, true)) {
                if (is_process) {
                    final int spriteId = layerData[i][5];
                    final int frameId = layerData[i][7];
                    if (spriteId == 38 && frameId == 4) {
                        Game.CloseMiniGame();
                        Game.PlaySound(34, 1);
                        return result;
                    }
                    // During processing, a hit on any button other than sprite 38 frame 4 is
                    // skipped, so the buttons underneath still get the touch.
                    continue;
                }
                return result;
            }
        }
        return false;
    }

    private static boolean TouchLayer_Minigame_Common_Unset_Intro(int layerID, int posX, int posY, short[][] layerData, final int state, boolean is_process) {
        boolean result = true;
        if (layerData == null) {
            return false;
        }
        for (int i = layerData.length - 1; i >= 0; --i) {
            switch (layerData[i][0]) {
                case 27:
                case 28:
                    int indexType = layerData[i][0];
                    final int indexSlot = 17;
                    short _index;
                    if (indexType == 28) {
                        _index = layerData[i][indexSlot];
                    } else {
                        _index = layerData[i][indexSlot];
                    }
                    int valueType = layerData[i][0];
                    final int valueSlot = 16;
                    short _value;
                    if (valueType == 28) {
                        _value = layerData[i][valueSlot];
                    } else {
                        _value = layerData[i][valueSlot];
                    }
                    // Slot 17 equal to 1 marks an intro-popup button, which is live only before
                    // the minigame starts. Slot 16 chooses the action: 3000 or 3002 runs the intro
                    // popup handler, and 3001 frees the minigame and returns to s_MgStateBack.
                    if (_index == 1 && !Game.s_isMiniGameStarted) {
                        if (true == TouchLayer_ImageItem(layerID, posX, posY, layerData[i], state, true)) {
                            if (!is_process) {
                                return result;
                            }
                            if (_value != 3000 && _value != 3002) {
                                if (_value == 3001) {
                                    Game.MgFreeCommon();
                                    Game.FreeState(29);
                                    Game.SetState(Game.s_MgStateBack, false);
                                }
                            } else {
                                Game.MgProcCommonUnsetIntroPopup();
                            }
                            return result;
                        }
                    } else if (true == TouchLayer_ImageItem(layerID, posX, posY, layerData[i], state, true)) {
                        if (!is_process) {
                            return result;
                        }
                        if (_value == 1000) {
                            Call_Ingame_UI(true);
                            return result;
                        }
                    }
                    break;
            }
        }
        return false;
    }

    private static boolean TouchLayer_Minigame_Fishing_BG(final int layerID, final int posX, final int posY, final short[][] layerData, final int state, final boolean is_process) {
        // Nothing in this background layer takes touches, so they always pass through.
        return false;
    }

    private static boolean TouchLayer_Minigame_Music_FG(int layerID, int posX, int posY, short[][] layerData, final int state, boolean is_process) {
        boolean result = true;
        if (layerData == null) {
            return false;
        }

        for (int i = layerData.length - 1; i >= 0; --i) {
            switch (layerData[i][0]) {
                case 27:
                case 28:
                    if (true == TouchLayer_ImageItem(layerID, posX, posY, layerData[i], state, true)) {
                        if (is_process) {
                            final int value = layerData[i][16];
                            if (value == 1000) {
                                Call_Ingame_UI(true);
                            } else if (layerData[i][17] == 1 && !Game.s_isMiniGameStarted) {
                                if (is_process) {
                                    if (value == 3000 || value == 3002) {
                                        Game.MgProcCommonUnsetIntroPopup();
                                    } else if (value == 3001) {
                                        Game.MgFreeCommon();
                                        Game.FreeState(29);
                                        Game.SetState(Game.s_MgStateBack, false);
                                    }
                                }
                            } else if (Game.s_isMiniGameStarted && layerData[i][17] != 1) {
                                if (is_process) {
                                    switch (value) {
                                        case 10:
                                        case 11:
                                        case 12:
                                        case 13:
                                        case 14: {
                                            Game.s_musicBasketLocationIndex = value - 10;
                                            break;
                                        }
                                    }
                                }
                                return result;
                            }
                            // Intro hits and the value-1000 hit break without returning, so lower
                            // entries are still tested in the process pass.
                            break;
                        }
                        return result;
                    }
                    break;
            }
        }

        return false;
    }

    private static boolean TouchLayer_Minigame_Fishing_FG(int layerID, int posX, int posY, short[][] layerData, final int state, boolean is_process) {
        boolean result = true;
        if (layerData == null) {
            return false;
        }

        int i = layerData.length - 1;
        while (i >= 0) {
            switch (layerData[i][0]) {
                case 20: {
                    if (true == TouchLayer_CheckRect(layerID, posX, posY, layerData[i], state)) {
                        return !is_process ? result : result;
                    }
                    break;
                }
                case 22: {
                    if (true == TouchLayer_DrawRect(layerID, posX, posY, layerData[i], state)) {
                        return !is_process ? result : result;
                    }
                    break;
                }
                case 23: {
                    if (true == TouchLayer_FillRect(layerID, posX, posY, layerData[i], state)) {
                        return !is_process ? result : result;
                    }
                    break;
                }
                case 24: {
                    if (true == TouchLayer_TextRect(layerID, posX, posY, layerData[i], state)) {
                        return !is_process ? result : result;
                    }
                    break;
                }
                case 27: {
                    // Sprite 1, frame 5 opens the in-game UI at any time. Other image entries
                    // respond only while the minigame runs, where frames 6 to 10 cast at the
                    // target held in slot 16.
                    if (1 == layerData[i][5]) {
                        if (5 == layerData[i][7]) {
                            if (true == TouchLayer_ImageItem(layerID, posX, posY, layerData[i], state, true)) {
                                if (!is_process) {
                                    return true;
                                } else {
                                    Call_Ingame_UI(true);
                                }
                                return true;
                            }
                        }
                    } else {
                        if (Game.s_isMiniGameStarted == true) {
                            if (true == TouchLayer_ImageItem(layerID, posX, posY, layerData[i], state, true)) {
                                if (!is_process) {
                                    return true;
                                } else {
                                    switch (layerData[i][7]) {
                                        case 6:
                                        case 7:
                                        case 8:
                                        case 9:
                                        case 10:
                                            Game.TouchFishing(layerData[i][16]);
                                            break;
                                    }
                                }
                                return true;
                            }
                        }
                    }
                    break;
                }
                case 28: {
                    if (layerData[i][17] == 1 && Game.s_isMiniGameStarted == false) {
                        if (true == TouchLayer_ImageItem(layerID, posX, posY, layerData[i], state, true)) {
                            if (!is_process) {
                                return true;
                            } else {
                                if (layerData[i][16] == 3000 || layerData[i][16] == 3002) {
                                    Game.MgProcCommonUnsetIntroPopup();
                                } else if (layerData[i][16] == 3001) {
                                    Game.MgFreeCommon();
                                    Game.FreeState(29);
                                    Game.SetState(Game.s_MgStateBack, false);
                                }
                            }
                            return true;
                        }
                    }
                    break;
                }
            }
            --i;
        }

        return false;
    }

    public static void Call_Ingame_UI() {
        Call_Ingame_UI(false);
    }

    public static void Call_Ingame_UI(boolean bPlaySound) {
        // During the tutorial, the menu is not reopened while the down menu is expanded.
        if (true == Game.s_tutorialEnabled && 0 != mainhud_down_menu_status[0]) {
            return;
        }
        mainhud_down_menu_status[0] = 0;
        mainhud_down_menu_status[1] = 0;

        switch (Game.s_IngameMode) {
            case 0:
                // The sprite set loaded depends on the in-game mode. Unknown modes load only the
                // two common sets.
                LoadLayer_Sprites(32, 1);
                break;
            case 1:
                LoadLayer_Sprites(46, 1);
                break;
            case 2:
                LoadLayer_Sprites(47, 1);
                break;
            default:
                break;
        }

        LoadLayer_Sprites(44, 1);
        LoadLayer_Sprites(42, 1);

        // The current state is saved before moving to state 19, so the UI can tell which screen
        // called it.
        ingame_ui_last_state = Game.s_stateCurrent;
        is_ingame_ui_reset_myslot = false;

        Game.SetState(19, true);

        Game.StopSound(0);
        if (bPlaySound) {
            Game.PlaySound(19, 1);
        }
    }

    private static boolean TouchLayer_Ingame_UI(final int layerID, int posX, int posY, short[][] layerData, final int state, boolean is_process) {
        boolean result = true;
        if (layerData == null) {
            return false;
        }

        if (popup_exist) {
            switch (Touch_Common_Popup(36, posX, posY, state, is_process)) {
                case 3: {
                    // When the popup was opened with the back key from state 19, confirming it is
                    // treated as choosing quit, index 6.
                    if (Game.is_BackKeyIngameMenu && Game.s_stateCurrent == 19) {
                        ingame_ui_touch_index = 6;
                    }
                    switch (ingame_ui_touch_index) {
                        case 6: {
                            Game.is_BackKeyIngameMenu = false;
                            // The game is saved and the save flag is set before quitting, so
                            // shutdown sees that a save has already happened.
                            Game.TrySaveGame(Game.s_currentSlot);
                            GloftLBCR.s_savedOnDestroy = true;
                            GLLib.Quit();
                            Game.SetState(-1, true);
                            break;
                        }
                        case 1: {
                            Game.ClearData();
                            Game.FreeState(19);

                            // Reset restarts on slot 1 in state 6. is_ingame_ui_reset_myslot is
                            // set only when ClearSlot reports success.
                            Game.s_currentSlot = 1;
                            Game.SetState(6, true);
                            if (true == Game.ClearSlot(Game.s_currentSlot)) {
                                is_ingame_ui_reset_myslot = true;
                            }
                            break;
                        }
                        default:
                            s_is_refresh_gui = true;
                            break;
                    }
                    break;
                }
                case 2: {
                    s_is_refresh_gui = true;
                    break;
                }
                case 4: {
                    Game.is_BackKeyIngameMenu = false;
                    s_is_refresh_gui = true;
                    break;
                }
            }
            return true;
        }

        for (int i = layerData.length - 1; i >= 0; --i) {
            switch (layerData[i][0]) {
                case 23:
                    if (true == TouchLayer_FillRect(layerID, posX, posY, layerData[i], state)) {
                        return !is_process ? result : result;
                    }
                    break;
                case 24:
                    if (true == TouchLayer_TextRect(layerID, posX, posY, layerData[i], state)) {
                        return !is_process ? result : result;
                    }
                    break;
                case 27:
                    // Image entries are handled by TouchLayer_Ingame_UI_ImageItem, which gets
                    // is_process, so it decides on its own whether to act on the touch.
                    if (true == TouchLayer_Ingame_UI_ImageItem(layerID, posX, posY, layerData[i], state, is_process)) {
                        return result;
                    }
                    break;
                case 28:
                    if (true == TouchLayer_Ingame_UI_ImageItem(layerID, posX, posY, layerData[i], state, is_process)) {
                        return result;
                    }
                    break;
            }
        }

        return false;
    }



	/**
	 * Dispatches a touch on one image element of the in-game menu by the id in elementData[16].
	 * With is_process false it only hit-tests; with true it also runs the button's action. A hit
	 * always returns true, so the caller stops searching further layers.
	 */
	private static boolean TouchLayer_Ingame_UI_ImageItem(int layerID, int posX, int posY, short[] elementData, int state, boolean is_process)
	{
		if ( elementData == null )
			return false;

		switch ( elementData[16] )
		{
				case 0:
						if (TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true) == true) {
							if (is_process) {
								// Record which button was hit before leaving the screen. Other
								// handlers read ingame_ui_touch_index to decide what a later popup
								// answer applies to.
								ingame_ui_touch_index = elementData[16];
								Ingame_UI_Back_LastState();
							}

							return true;
						}

						break;

				case 1:
						if (TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true) == true) {
							if (is_process) {
								ingame_ui_touch_index = elementData[16];
								// The popup's answer arrives later through Touch_Common_Popup, and
								// ingame_ui_touch_index tells that handler which button opened it.
								Show_Common_Popup(2, 13338, true);
								if (k_SOUND_WITH_MULTI) {
									Game.PlaySound(19, 1);
								}
							}

							return true;
						}

						break;

				case 2:
						if (TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true) == true) {
							if (is_process) {
								// Slots are saved only the first time this button is used; after
								// that s_is_enter_igp stays true, so repeated taps skip the save.
								if (Game.s_is_enter_igp == false) {
									Game.s_is_enter_igp = true;
									Game.SaveSlots();
								}
								ingame_ui_touch_index = elementData[16];
								// s_isZVip must be set before SetState(33) so the new state sees
								// which of the two entries (this button or button 3) opened it.
								Game.s_isZVip = false;
								Game.SetState(33, true);
								Game.PlaySound(19, 1);
							}

							return true;
						}

						break;

				case 3:
						if (TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true) == true) {
							if (is_process) {
								ingame_ui_touch_index = elementData[16];
								Game.s_isZVip = true;
								Game.SetState(33, true);
								Game.PlaySound(19, 1);
							}

							return true;
						}

						break;

				case 4:
						if (TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true) == true) {
							if (is_process) {
								ingame_ui_touch_index = elementData[16];
								Game.SetState(22, true);
								Game.PlaySound(19, 1);
							}

							return true;
						}

						break;

				case 5:
						if (TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true) == true) {
							if (is_process) {
								ingame_ui_touch_index = elementData[16];
								Game.SetState(24, true);
								// Music changes before the click sound, so the sound plays over
								// the new track.
								Game.PlayMusic(0, 0);
								Game.PlaySound(19, 1);
							}

							return true;
						}

						break;

				case 6:
						if (TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true) == true) {
							if (is_process) {
								ingame_ui_touch_index = elementData[16];
								Show_Common_Popup(2, 13418, true);
							}

							return true;
						}

						break;

				case 9:
						if (TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true) == true) {
							if (is_process) {
								Game.PlaySound(19, 1);

								// A failed platform request is swallowed; the touch still counts
								// as handled and the menu state is unchanged.
								try {
									if (Game.s_enableEnergy) {
										GloftLBCR.s_cMIDletInstance.platformRequest("http://support.example/redir/?from=LBCR&op=ANMP&ctg=SUPPORT");
									} else {
										GloftLBCR.s_cMIDletInstance.platformRequest("http://support.example/redir/?from=LBCR&op=ANMP&ctg=SUPPORT");
									}
								} catch (Exception ex) {
								}
							}

							return true;
						}

						break;

				case 10:
						if (TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true) == true) {
							if (is_process) {
								Game.PlaySound(19, 1);
								// The property is opened only when it exists and is neither "0"
								// nor a single space, so either value turns the link off.
								String url_privacy = GloftLBCR.s_cMIDletInstance.getAppProperty("URL-PRIVACY");

								try {
									if (url_privacy != null) {
										if (!url_privacy.equals("0") && !url_privacy.equals(" ")) {
											GloftLBCR.s_cMIDletInstance.platformRequest(url_privacy);
										}
									}
								} catch (Exception ex) {
								}
							}

							return true;
						}

						break;

				default:
						if (TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true) == true) {
							return true;
						}

						break;
		}

		return false;
	}

	/**
	 * Leaves the in-game menu (state 19) and returns to the state saved in ingame_ui_last_state
	 * without re-initialising it. State 19 is freed first so the restored state does not run
	 * alongside it.
	 */
	public static void Ingame_UI_Back_LastState()
	{
		Game.FreeState(19);
		Game.SetState(ingame_ui_last_state, false);
		// Returning to state 29 always restarts track 30, whatever pause_sound_index holds.
		if (29 == ingame_ui_last_state)
			Game.PlayMusic(30, 0);
		else if (Game.pause_sound_index >= 0) {
			// Tracks 0 and 30 are restarted with a second argument of 0, and every other saved
			// track with 1.
			if (Game.pause_sound_index != 0 && Game.pause_sound_index != 30)
				Game.PlayMusic(Game.pause_sound_index, 1);
			else
				Game.PlayMusic(Game.pause_sound_index, 0);
			// The saved track is cleared after one resume, so a second return falls through to the
			// click sound instead of replaying the music.
			Game.pause_sound_index = -1;
		} else
			Game.PlaySound(12, 1);
	}

	// Touch handling of the about screen; dragging scrolls the text
	private static boolean TouchLayer_Ingame_UI_About(int layerID, int posX, int posY, short[][] layerData, int state, boolean is_process)
	{
		// Scrolling is handled before the null check on layerData, so dragging still scrolls the
		// text when the layer has no elements.
		switch (state) {
			case 1:
				Game.s_AboutScrollPaused = true;
				Game.s_AboutScrollPivotPointY = GLLib.s_pointerY;
				break;
			case 0:
				Game.s_AboutScrollPaused = false;
				break;
			case 3:
				// The drag distance is divided by 3 and only upward values are capped. For
				// example, pivot 300 and pointer 240 give 20, which is capped to 15; pivot 240 and
				// pointer 300 give -20, which passes unchanged.
				int _scrollValue = (Game.s_AboutScrollPivotPointY - GLLib.s_pointerY) / 3;
				int maxScrollValue = 15;
				if (maxScrollValue < _scrollValue)
					_scrollValue = maxScrollValue;

				Game.ScrollAbout(_scrollValue);
				break;
		}

		if ( layerData == null )
			return false;

		// Elements are checked from last to first, so the element drawn on top gets the touch.
		for ( int count = layerData.length-1 ; count >= 0 ; count -- )
		{
				switch ( layerData[count][0] )
				{
						case 27:
						case 28:
								if ( TouchLayer_Ingame_UI_About_ImageItem(layerID, posX, posY, layerData[count], state, is_process) == true )
										return true;

								break;


						default:
								break;
				}

		}

		return false;

	}

	private static boolean TouchLayer_Ingame_UI_Help(int layerID, int posX, int posY, short[][] layerData, int state, boolean is_process)
	{
		if ( layerData == null )
			return false;

		for ( int count = layerData.length-1 ; count >= 0 ; count -- )
		{
				switch ( layerData[count][0] )
				{

						case 27:
								if ( TouchLayer_Ingame_UI_Help_ImageItem(layerID, posX, posY, layerData[count], state, is_process) == true )
										return true;

								break;


						default:
								break;
				}

		}

		return false;

	}

	private static boolean TouchLayer_Ingame_UI_LoadData(int layerID, int posX, int posY, short[][] layerData, int state, boolean is_process)
	{
		if ( layerData == null )
			return false;

		// While the popup is shown, touches go to the popup only
		if ( popup_exist == true )
		{
				// While a popup is open, every touch returns true here, so nothing beneath the
				// popup can react.
				switch ( Touch_Common_Popup(36, posX, posY, state, is_process) )
				{
						// Result 2 opens state 26 for the slot chosen earlier. Only slot buttons 0
						// to 2 act on it.
						case 2:
								switch ( ingame_ui_touch_index )
								{
										case 0:
										case 1:
										case 2:
												Game.FreeState(19);
												Game.SetState(26, true);
												break;
								}

								break;

						case 3:
								switch ( ingame_ui_touch_index )
								{
										case 0:
										case 1:
										case 2:
												Game.ClearData();
												Game.FreeState(19);

												// Both branches load state 6 with s_currentSlot set.
												// Slots are stored 1-based, so touch index 0 becomes
												// slot 1. An empty slot is saved first so that it
												// exists before play starts.
												if(Game.s_slot_exist[ingame_ui_touch_index] == true)
												{
													Game.s_currentSlot = ingame_ui_touch_index + 1;
													Game.SetState(6, true);
												}
												else
												{
													Game.s_currentSlot = ingame_ui_touch_index + 1;
													Game.SaveSlots();
													Game.SetState(6, true);
												}

												break;
										}

										break;
						}

						return true;
				}

				for ( int count = layerData.length-1 ; count >= 0 ; count -- )
				{
						switch ( layerData[count][0] )
						{
								case 23:
										if ( TouchLayer_FillRect(layerID, posX, posY, layerData[count], state) == true )
												return (is_process == false ? true : true);

										break;

								case 24:
										if ( TouchLayer_TextRect(layerID, posX, posY, layerData[count], state) == true )
												return (is_process == false ? true : true);

										break;

								case 27: {
										if ( TouchLayer_Ingame_UI_LoadData_ImageItem(layerID, posX, posY, layerData[count], state, is_process) == true )
												return true;

								} break;

								case 28: {
										if ( TouchLayer_Ingame_UI_LoadData_ImageItem(layerID, posX, posY, layerData[count], state, is_process) == true )
												return true;

								} break;

								default:
										break;
						}

				}

				return false;

		}

		private static boolean TouchLayer_Ingame_UI_LoadData_ImageItem(int layerID, int posX, int posY, short[] elementData, int state, boolean is_process)
		{
		if ( elementData == null )
			return false;

		switch ( elementData[16] )
		{
				case 0:
				case 1:
				case 2:
						if ( TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true) == true )
						{
								if ( is_process == true )
								{
										ingame_ui_touch_index = elementData[16];
										// The popup text depends on whether the touched slot
										// already holds data.
										Show_Common_Popup(2, (Game.s_slot_exist[ingame_ui_touch_index] == true ? 13328 : 13337), true);
										if (k_SOUND_WITH_MULTI) Game.PlaySound(19, 1);//Sound
								}

								return true;
						}

						break;

				case 3:
						if ( TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true) == true )
						{
								if ( is_process == true )
								{
									// Button 3 opens state 21 only when at least one slot exists;
									// otherwise a notice popup is shown instead.
									if(Is_Exist_AnySlot() == true)
									{
										ingame_ui_touch_index = elementData[16];
										Game.SetState(21, true);
										Game.PlaySound(19, 1);
									}
									else
									{
										Show_Common_Popup(1, 13335, true);
										if(k_SOUND_WITH_MULTI) Game.PlaySound(19, 1);
									}

								}

								return true;
						}

						break;

				case 4:
						// Once a slot has been reset, button 4 ignores touches entirely, including
						// the hit test.
						if(is_ingame_ui_reset_myslot == true)
							return false;

						if ( TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true) == true )
						{
							if ( is_process == true )
							{
							    ingame_ui_touch_index = elementData[16];
							    Game.SetState(19, true);
							    Game.PlaySound(12, 1);
							}
							return true;
						}

					break;

				default:
						if ( TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true) == true )
								return (is_process == false ? true : true);

						break;
		}

		return false;
		}

				private static boolean TouchLayer_Ingame_UI_About_ImageItem(int layerID, int posX, int posY, short[] elementData, int state, boolean is_process)
				{
		if ( elementData == null )
			return false;

		switch ( elementData[16] )
		{
				case 0:
				case 2:
						if ( TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true) == true )
						{
								if ( is_process == true )
								{
										ingame_ui_touch_index = elementData[16];
										// Buttons 0 and 2 both return to the in-game menu. Music
										// is stopped before the click sound plays.
										Game.SetState(19, true);
										//Sound
										Game.StopSound(0);
										Game.PlaySound(12, 1);
								}

								return true;
						}

						break;

				default:
						if ( TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true) == true )
								return (is_process == false ? true : true);

						break;
		}

		return false;
				}

				/**
				 * Clears the about/help scroll values. The -1 values mark the maximum and line
				 * counts as not yet measured.
				 */
				private static void resetHelp() {
					Game.s_AboutScrolledPixel = 0;
					Game.s_AboutScrolledPixelMax = -1;
					Game.s_AboutScrollPivotPointY = -1;
					Game.s_AboutStringLinesMax = -1;
					s_must_refresh_gui = false;
				}

				private static boolean TouchLayer_Ingame_UI_Help_ImageItem(int layerID, int posX, int posY, short[] elementData, int state, boolean is_process)
				{
		if ( elementData == null )
			return false;

				// number of help pages
				int helpMax = 16;
				// When s_isIapWithSms is set, the help has 19 pages instead of 16, and both page
				// buttons wrap around that count.
				if(Game.s_isIapWithSms)
					helpMax = 19;

		switch ( elementData[16] )
		{
			case 4: {
						if ( TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true) == true ) {
							if ( is_process == true ) {
								// helpMax - 1 is added before the modulo so the result never goes
								// negative. For example, page 0 with 16 pages becomes page 15.
								Game.s_InGameMenuHelpIndex = (Game.s_InGameMenuHelpIndex + helpMax - 1) % helpMax;
								Game.PlaySound(19 , 1);
								// The scroll position and body height are reset so that the new
								// page is measured again from its top.
								Game.s_InGameMenuHelpBodyTextScrollIndex = 0;
								Game.s_InGameMenuHelpBodyTextHeight = -1;
								resetHelp();
							}

							return true;
						}

						break;
				}

				case 5: {
						if ( TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true) == true ) {
							if ( is_process == true ) {
								Game.s_InGameMenuHelpIndex = (Game.s_InGameMenuHelpIndex + 1) % helpMax;
								Game.PlaySound(19 , 1);
								Game.s_InGameMenuHelpBodyTextScrollIndex = 0;
								Game.s_InGameMenuHelpBodyTextHeight = -1;
								resetHelp();
							}

							return true;
						}

						break;
				}

				case 6:
						if ( TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true) == true )
						{
								if ( is_process == true )
								{
										ingame_ui_touch_index = elementData[16];
										Game.SetState(22, true);
										//Sound
										Game.PlaySound(12, 1);
										resetHelp();
								}

								return true;
						}

						break;

				case 7:
						// The scroll arrows only respond to touches while the text can still move
						// in their direction; otherwise the touch passes to other elements.
						if ( Game.IGM_Help_Can_Be_Scrolled(false) == true && TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true) == true )
						{
								if ( is_process == true ) {
									Game.s_InGameMenuHelpBodyTextScrollIndex--;
									Game.PlaySound(19 , 1);
								}
								return true;
						}

						break;

				case 8:
						if ( Game.IGM_Help_Can_Be_Scrolled(true) == true && TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true) == true )
						{
								if ( is_process == true )
								{
										Game.s_InGameMenuHelpBodyTextScrollIndex++;
                                        Game.PlaySound(19 , 1);//Sound
								}

								return true;
						}

						break;

				default:
						if ( TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true) == true )
								return (is_process == false ? true : true);

						break;
		}

		return false;

				}


				private static boolean TouchLayer_Ingame_UI_ResetData(int layerID, int posX, int posY, short[][] layerData, int state, boolean is_process)
				{
		if ( layerData == null )
			return false;

		// While the popup is shown, touches go to the popup only
		if ( popup_exist == true )
		{
				// Result 3 confirms the reset and result 4 cancels it. Both refresh the GUI, and
				// any other result is still consumed.
				switch ( Touch_Common_Popup(36, posX, posY, state, is_process) )
				{
						case 3:
								switch ( ingame_ui_touch_index )
								{
										case 0:
										case 1:
										case 2:
                                                // The reset flag is set only when ClearSlot reports
                                                // success. That flag later locks button 4 on the
                                                // load screen.
                                                if (Game.ClearSlot(ingame_ui_touch_index + 1) == true) {
                                                    is_ingame_ui_reset_myslot = true;
                                                }
												break;
								}

								s_is_refresh_gui = true;
								break;

						case 4:
								s_is_refresh_gui = true;
								break;
						}

						return true;
					}

					// reverse for check layer plot first
					for ( int count = layerData.length-1 ; count >= 0 ; count -- )
					{
								switch ( layerData[count][0] )
								{

										case 23:
												if ( TouchLayer_FillRect(layerID, posX, posY, layerData[count], state) == true )
														return (is_process == false ? true : true);

												break;

										case 24:
												if ( TouchLayer_TextRect(layerID, posX, posY, layerData[count], state) == true )
														return (is_process == false ? true : true);

												break;

										case 27: {
												if ( TouchLayer_Ingame_UI_ResetData_ImageItem(layerID, posX, posY, layerData[count], state, is_process) == true )
														return true;

										} break;

										case 28: {
												if ( TouchLayer_Ingame_UI_ResetData_ImageItem(layerID, posX, posY, layerData[count], state, is_process) == true )
														return true;

										} break;

										default:
												break;
								}

							}

							return false;

			}

			private static boolean TouchLayer_Ingame_UI_ResetData_ImageItem(int layerID, int posX, int posY, short[] elementData, int state, boolean is_process)
			{
			if ( elementData == null )
				return false;

			switch ( elementData[16] )
			{
					case 0:
					case 1:
					case 2:
					{
							// An empty slot is inert while another slot exists or the tutorial is
							// on. It is hit-tested with false and only plays sound 20.
							if(Game.s_slot_exist[elementData[16]] == false && (Is_Exist_AnySlot() == true || Game.s_tutorialEnabled == true))
							{
									if ( TouchLayer_ImageItem(layerID, posX, posY, elementData, state, false) == true )
									{
											if ( is_process == true )
											{
												Game.PlaySound(20, 1);
											}

											return true;
									}

									break;
							}
							else {
									if ( TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true) == true )
									{
											if ( is_process == true )
											{
													ingame_ui_touch_index = elementData[16];

													// A filled slot asks for confirmation through the
													// popup, and the popup handler performs the actual
													// clear.
													if (Game.s_slot_exist[ingame_ui_touch_index] == true) {
														Show_Common_Popup(2, 13338, true);
														if (k_SOUND_WITH_MULTI) Game.PlaySound(19, 1);//Sound
													}
													else if(!Game.s_tutorialEnabled && !Is_Exist_AnySlot())
													{
														Game.s_currentSlot = ingame_ui_touch_index + 1;
														Game.ClearData();
														Game.FreeState(19);
														Game.SetState(6, true);
														if (k_SOUND_WITH_MULTI) Game.PlaySound(19, 1);//Sound
													}
											}

											return true;
									}

									break;
							}
					}

				case 3:
				{
						// Button 3 is invisible to touches when no slot exists and the tutorial is
						// off.
						if(Game.s_tutorialEnabled == false && Is_Exist_AnySlot() == false)
							return false;
				}
					if ( TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true) == true )
					{
							if ( is_process == true )
							{
							    ingame_ui_touch_index = elementData[16];
							    Game.SetState(20, true);
							    Game.PlaySound(12 , 1);
							}
							return true;
					}

					break;

				default:
						if ( TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true) == true )
								return (is_process == false ? true : true);

						break;
		}

		return false;

					}

					private static boolean TouchLayer_Ingame_UI_Options(int layerID, int posX, int posY, short[][] layerData, int state, boolean is_process)
					{
		if ( layerData == null )
		{
			GLLib.Dbg("---------- TOUCH HERE ----------");
			return false;
		}

		for ( int count = layerData.length-1 ; count >= 0 ; count -- )
		{
				switch ( layerData[count][0] )
				{
						case 23:
								if ( TouchLayer_FillRect(layerID, posX, posY, layerData[count], state) == true )
										return (is_process == false ? true : true);

								break;

						case 24:
								if ( TouchLayer_TextRect(layerID, posX, posY, layerData[count], state) == true )
										return (is_process == false ? true : true);

								break;

						case 27: {
								if ( TouchLayer_Ingame_UI_Options_ImageItem(layerID, posX, posY, layerData[count], state, is_process) == true )
										return true;

						} break;

						case 28: {
								if ( TouchLayer_Ingame_UI_Options_ImageItem(layerID, posX, posY, layerData[count], state, is_process) == true )
										return true;

						} break;

						default:
								break;
				}

		}

		return false;

					}

					private static boolean TouchLayer_Ingame_UI_Options_ImageItem(int layerID, int posX, int posY, short[] elementData, int state, boolean is_process)
					{
		if ( elementData == null )
			return false;

		switch ( elementData[16] )
		{
				case 0:
						if ( TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true) == true )
						{
								if ( is_process == true )
								{

										ingame_ui_touch_index = elementData[16];
										// Toggles music. Turning it on starts track 7, and turning
										// it off stops channel 0.
										Game.m_SND_MusicEnabled = (Game.m_SND_MusicEnabled == true ? false : true);

										if ( Game.m_SND_MusicEnabled == true )
										{
												Game.PlayMusic(7, 1);
										}
										else
												Game.StopSound(0);
								}

								return true;
						}

						break;

				case 1:
						if ( TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true) == true )
						{
								if ( is_process == true )
								{
										ingame_ui_touch_index = elementData[16];
										Game.m_SND_SfxEnabled = (Game.m_SND_SfxEnabled == true ? false : true);
                                        // Enabling effects plays sound 34 as an audible check.
                                        // Without multi-channel sound, channel 0 is stopped first
                                        // so the sample can play.
                                        if ( Game.m_SND_SfxEnabled == true ) {
                                        	if (!k_SOUND_WITH_MULTI) Game.StopSound(0);
                                        	Game.PlaySound(34, 1);
                                        }
								}

								return true;
						}

						break;

				case 2:
						if ( TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true) == true )
						{
								if ( is_process == true )
								{
										ingame_ui_touch_index = elementData[16];
										Game.SetState(23, true);
										Game.PlaySound(19, 1);
								}

								return true;
						}

						break;

				case 3:
						if ( TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true) == true )
						{
								if ( is_process == true )
								{
										ingame_ui_touch_index = elementData[16];
										Call_Select_Languages(22, true, true);
										//Sound
										Game.PlaySound(19, 1);
										break;
								}

								return true;
						}

						break;

				case 4:
						if ( TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true) == true )
						{
								if ( is_process == true )
								{
										ingame_ui_touch_index = elementData[16];
										Game.SetState(19, true);
										Game.StopSound(0);
										//Sound
										Game.PlaySound(12, 1);
								}

								return true;
						}

						break;

				default:
						if ( TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true) == true )
								return (is_process == false ? true : true);

						break;
		}

		return false;

					}
			public static int Touch_Common_Popup(int layerID, int posX, int posY, int state, boolean is_process)
			{
		// s_GuiData must already hold the data for layerID, because it is indexed here without a
		// check.
		return TouchLayer_Common_Popup(layerID, posX, posY, s_GuiData[layerID], state, is_process);
			}

	private static int TouchLayer_Common_Popup(final int layerID, final int posX, final int posY, final short[][] layerData, final int state, final boolean is_process)
	{
		if(layerData == null) return 0;
		if(!popup_exist) return 0;
		if(popup_type == 0) return 0;
		
		// Cleared on each pass; the rect helpers set it again on a state 3 press inside an
		// element.
		is_dragged_pressing = false;
		// Elements are walked from last to first so the topmost drawn element takes the touch
		// before the ones beneath it.
		for(int i = layerData.length - 1; i >= 0; -- i)
		{
			int elementproperty = layerData[i][0];
			
			switch(elementproperty)
			{
				case 23:
				{
					if(true == TouchLayer_FillRect(layerID, posX, posY, layerData[i], state))
					{
						return 1;
					}
				}
				break;
				case 24:
				{
					if(true == TouchLayer_TextRect(layerID, posX, posY, layerData[i], state))
					{
						return 1;
					}
				}
				break;
				case 27:
				{
					if(true == TouchLayer_ImageItem(layerID, posX, posY, layerData[i], state, is_process))
					{
						return 1;
					}
				}
				break;
				case 28:
				{
					// Any non-zero result is passed up unchanged: 1 means hit only, 2 to 4 mean a
					// button was handled and the popup was reset.
					int ret_val = TouchLayer_Common_Popup_TextImage(layerID, posX, posY, layerData[i], state, is_process);
					if(ret_val != 0)
					{
						return ret_val;
					}
				}
				break;
				default:
				break;
			}
		}
		return 0;
	}

	private static int TouchLayer_Common_Popup_TextImage(final int layerID, final int posX, final int posY, final short[] elementData, final int state, final boolean is_process)
	{
		boolean touch_event = false;
		int ret_val = 0;
		if(elementData == null) return ret_val;
		switch(elementData[7])
		{
			// Buttons 2 and 3 exist only when popup_type is not 1, and button 4 only when it is 1,
			// so one layout serves both popup kinds.
			case  2:
			{
				if(popup_type == 1) 
				{
					break;
				}
				// With is_process false only hit testing runs and 1 is returned, so no reset or
				// sound happens on a probe pass.
				touch_event = TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true);
				if(true == touch_event)
				{
					ret_val = 1;
					if(true == is_process)
					{
						 
						ret_val = 3;
						// The popup is reset before the sound plays so that no later touch in this
						// pass can hit it again.
						Reset_Common_Popup();

						Game.PlaySound(34, 1);
					}
					break;
				} 
			}
			break;
			case 3:
			{
				if(popup_type == 1) 
				{
					break;
				}
				touch_event = TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true);
				if(true == touch_event)
				{
					ret_val = 1;
					if(true == is_process)
					{
						ret_val = 4;
						Reset_Common_Popup();

						Game.PlaySound(12, 1);
					}
					break;
				} 
			}
			break;
			case 4:
			{
				if(popup_type != 1) 
				{
					break;
				}
				touch_event = TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true);
				if(true == touch_event)
				{
					ret_val = 1;
					if(true == is_process)
					{
						ret_val = 2;
						Reset_Common_Popup();

						Game.PlaySound(34, 1);
					}
					break;
				} 
			}
			break;
			default:
			{

			}
			break;
		
		}
		return ret_val;
	}
	
	public static void Call_Collect_Frame()
	{
		// The list always reopens at the first item, whatever position was left from an earlier
		// visit.
		s_collectionStartIndex = 0;
		Set_Scroll_Info(
			COLLECT_FRAME_ITEMMENU_START_X, COLLECT_FRAME_ITEMMENU_START_Y,
			336, 
			248, 
			1, 
			1, 
			15, 
			3, 
			3,
			337
		);
		Game.SetState(31, true);
	}
	private static boolean TouchLayer_Collection_Check(final int layerID, final int posX, final int posY, final short[][] layerData, final int state, final boolean is_process)
	{
		 
		if(layerData == null) return false;
		
		// Scroll handling runs on every touch state, before any buttons are checked.
		boolean touch_event = 	Touch_Scroll_Info(state);
		switch(state)
		{
			case 0:
			{
				if(true == touch_event)
				{
					return true;
				}
			}
			break;
			case 2:
			{
				// While a scroll is still moving, a state 2 touch is dropped so a swipe cannot
				// also press a button.
				if(0 != scroll_cur_status)
				{
					return false;
				}
			}
			break;
			case 3:
			{
				if(true == touch_event)
				{
					s_is_refresh_gui = true; 
				}
			}
			// With no break after case 3, control falls into default; harmless only while default
			// just breaks.
			default:
			break;
		}
		
		
		for(int i = layerData.length - 1; i >= 0; -- i)
		{
			int elementproperty = layerData[i][0];
		
			switch(elementproperty)
			{
				case 27:
				{
					int imgID = layerData[i][5];
					int frmID = layerData[i][7];
					
					if(imgID == 38)
					{
						
						//close button
						if(frmID == 7)
						{
							touch_event = TouchLayer_ImageItem(layerID, posX, posY, layerData[i], state, true);
							if(true == touch_event)
							{
								if(!is_process)
								{
									return true;
								}
								Game.PlaySound(12, 1);
								Game.FreeState(Game.s_stateCurrent);
								Game.SetState(26, true);
							}
							
							break; 
						}
						else if(frmID == 10)
						{
							if(0 != scroll_cur_status)
							{
								break;
							}
							
							// At the first item the up arrow is hit-tested with the inactive flag
							// and plays sound 20 instead of scrolling.
							if(s_collectionStartIndex > 0)
							{
								touch_event = TouchLayer_ImageItem(layerID, posX, posY, layerData[i], state, true);
								if(true == touch_event)
								{
									if(true == is_process)
									{
										Game.PlaySound(19, 1);
										// One step moves by each_info_size; the start index
										// changes only through the scroll update, not here.
										Set_Cur_Scroll_Info_Param(-each_info_size);
										
									}
									return true;
								}
								
							}else
							{
								touch_event = TouchLayer_ImageItem(layerID, posX, posY, layerData[i], state, false);
								if(true == touch_event)
								{
									if(true == is_process)
									{
										Game.PlaySound(20, 1);
										 
									}
									return true;
								}
							}
							
							break;
						}
						else if(frmID == 11)
						{
							if(0 != scroll_cur_status)
							{
								break;
							}
							
							// 15 items with 3 shown, so down scrolling is allowed while start + 3
							// < 15, that is for start 0 to 11.
							if(s_collectionStartIndex + 3 < 15)
							{
								touch_event = TouchLayer_ImageItem(layerID, posX, posY, layerData[i], state, true);
								if(true == touch_event)
								{
									if(true == is_process)
									{
										Game.PlaySound(19, 1);
										Set_Cur_Scroll_Info_Param(each_info_size);
									 
										
									}
									return true;
								}

							}else 
							{
								touch_event = TouchLayer_ImageItem(layerID, posX, posY, layerData[i], state, false);
								if(true == touch_event)
								{
									if(true == is_process)
									{
										Game.PlaySound(20, 1);
										 
									}
									return true;
								}
							} 
							
							break;
						}
					}
					else if(imgID == 20 && frmID == 5)
					{
						// Row offset from the layout plus the scroll start gives the item;
						// anything outside 0..14 is skipped.
						int itemID = layerData[i][17] + s_collectionStartIndex;
						
						if(itemID < 0 || itemID >= 15)
						{
							break;
						}
						
						touch_event = Item.IsTradable(itemID);
						
						if(touch_event)
						{
							//tradeable item
							touch_event = TouchLayer_ImageItem(layerID, posX + s_collection_itemmenu_move_x, posY, layerData[i], state, true);
							if(true == touch_event)
							{
								if(true == is_process)
								{
									// Trade runs before the reward index is stored and state 32 is
									// entered, so the reward screen reads the traded item.
									Item.Trade(itemID);
									
									s_collectionRewardIndex = itemID;
									Game.SetState(32, true);
									
									Game.PlaySound(35,1);
								}
								return true;
							}

						}
						else
						{
							//not tradeable
							touch_event = TouchLayer_ImageItem(layerID, posX + s_collection_itemmenu_move_x, posY, layerData[i], state, false);
							if(true == touch_event)
							{
								if(true == is_process)
								{
									Game.PlaySound(20, 1);
									 
								}
								return true;
							}
						}
					}

				}
				break;
				default:
				{
					
					 
				}
				break;
			}
		}
		
		return false;
		
	}
	private static boolean TouchLayer_Collection_Reward(final int layerID, final int posX, final int posY, final short[][] layerData, final int state, final boolean is_process)
	{
	
		// No null check on layerData here, unlike the other layer handlers.
		for(int i = layerData.length - 1; i >= 0; -- i)
		{
			int elementproperty = layerData[i][0];
			 
			boolean touch_event = false;
		
			switch(elementproperty)
			{
			 
				
				case 28:
				case 27:
				{
					 
					touch_event = TouchLayer_ImageItem(layerID, posX, posY, layerData[i], state, true);
					if(true == touch_event)
					{
						if(true == is_process)
						{
							int frmID = layerData[i][7];
							int imgID = layerData[i][5];
							// Only image 38 frame 4 closes the screen; other hits are still
							// consumed so nothing under them reacts.
							if(imgID == 38 && frmID == 4)
							{
								Game.PlaySound(34, 1);
								 
								
								Game.FreeState(Game.s_stateCurrent);
								Game.SetState(Game.s_stateLast, false);
							}
							 
						}
						return true;
					}
					 
				}
				
				// Cases 28 and 27 fall through to default when the item is not hit, so the loop
				// moves on to the next element.
				default:
				break;
			}
		}
		
		return false;
	}
	
	public static void Call_Purchase_Popup(final int type)
	{
		s_purchase_popup_type = type;
		
		// The popup state is entered first; for types 0 and 1 it is freed right away and the store
		// opens instead.
		Game.SetState(28, true);
		
		if(type == 1 || type == 0)
		{
			Game.FreeState(Game.s_stateCurrent);
			
			// Passes true for every type except 1, and the store returns to the state that came
			// before.
			Game.SetIAP((1  != s_purchase_popup_type), Game.s_stateLast);
		}
		
		Game.PlaySound(21,1);

	}
	
	private static boolean TouchLayer_Iap_Popup_TextImage(final int layerID, final int posX, final int posY, final short[] elementData, final int state, final boolean is_process)
	{
		boolean touch_event = true;
		if(elementData == null) return false;
		
		switch(elementData[16])
		{
			case 0:
			{
				// Buttons 0 and 1 are hidden for type 2 and for type 1 without SMS; returning
				// false lets the touch go to lower elements.
				if((1 == s_purchase_popup_type && (false == Game.s_isIapWithSms))
					|| 2 == s_purchase_popup_type)
				{
					touch_event = false;
					break;
				}
				touch_event = TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true);
				if(true == touch_event)
				{
					if(true == is_process)
					{
						Game.FreeState(Game.s_stateCurrent);
					
						Game.SetIAP((1  != s_purchase_popup_type), Game.s_stateLast);
						Game.PlaySound(34, 1);
					}
					break;
				}
				
			}
			break;
			
			case 1:
			{
				
				
				if((1 == s_purchase_popup_type && (false == Game.s_isIapWithSms))
					|| 2 == s_purchase_popup_type)
				{
					touch_event = false;
					break;
				}
				 
				touch_event = TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true);
				if(true == touch_event)
				{
					if(true == is_process)
					{
						Game.FreeState(Game.s_stateCurrent);
						
						Game.SetState(Game.s_stateLast, false);
						Game.PlaySound(12, 1);
					}
					break;
				}
				
				
			}
			break;

			case 2:
			{
				
				// Button 2 is the only choice for type 1 without SMS; for every other case it
				// reports no hit.
				if(1 == s_purchase_popup_type && (false == Game.s_isIapWithSms))
				{
					touch_event = TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true);
					if(true == touch_event)
					{
						if(true == is_process)
						{
							Game.FreeState(Game.s_stateCurrent);
							Game.SetState(Game.s_stateLast, false);
							Game.PlaySound(34, 1);
						}
						break;
					}
				}
				else
				{
					return false;
				}
				
			}
			break;

			case 3:
			{
				// Buttons 3 and 4 belong only to the type 2 popup.
				if(2  != s_purchase_popup_type)
				{
					return false;
				}
				
				touch_event = TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true);
				if(true == touch_event)
				{
					if(true == is_process)
					{
						// Checked before any deduction; on too few gems the popup switches to type
						// 1 in place instead of closing, and nothing is spent.
						boolean lack_gems = (Game.decodeInt(Game.s_cash) < 10) ? true : false;
						if(lack_gems)
						{
							s_purchase_popup_type = 1;
							s_is_refresh_gui = true;
							
							Game.PlaySound(21, 1);
							break;
						}
						
						// The spend is clamped at zero, so cash can never go negative even if the
						// check above is bypassed.
						Game.s_cash = Game.encodeInt(GLLib.Math_Max(0, Game.decodeInt(Game.s_cash) - 10));
						// Energy is refilled to the cap for the current level; the table is
						// indexed from level 1, so level 1 reads entry 0 and a level of 0 would
						// index out of range.
						Game.s_energy = Game.encodeInt(Game.s_maxEnergy[Game.decodeInt(Game.s_level) - 1]);
						Game.FreeState(Game.s_stateCurrent);
						Game.SetState(Game.s_stateLast, false);
						Game.PlaySound(34, 1);
					}
					break;
				}
				
			}
			break;

			case 4:
			{
				if(2  != s_purchase_popup_type)
				{
					return false;
				}
				touch_event = TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true);
				if(true == touch_event)
				{
					if(true == is_process)
					{
						Game.FreeState(Game.s_stateCurrent);
						Game.SetState(Game.s_stateLast, false);
						
						Game.PlaySound(12, 1);
					}
					break;
				}
					
			}
			break;

			default:
			{
				touch_event = TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true);
				if(true == touch_event)
				{
					
					break;
				}
			}
				
		}
		// Starts true, so a skipped case 0 or 1 sets it false on purpose, and default reports
		// whatever the plain hit test returns.
		return touch_event;
	}

	private static boolean TouchLayer_Iap_Popup(final int layerID, final int posX, final int posY, final short[][] layerData, final int state, final boolean is_process)
	{
		if(layerData == null) return false;
		boolean touch_event = false;
		for(int i = layerData.length - 1; i >= 0; -- i)
		{
			int elementproperty = layerData[i][0];

			
			switch(elementproperty)
			{
				case 28:
				{
					touch_event = TouchLayer_Iap_Popup_TextImage(layerID, posX, posY, layerData[i],state, is_process);
					if(touch_event)
					{
						return true;
					}
				}
				break;
				
				case 23:
				{
					// Background rects take the touch even without an action, so taps inside the
					// popup do not reach screens behind it.
					touch_event = TouchLayer_FillRect(layerID, posX, posY, layerData[i], state);
					if(true == touch_event)
					{
						if(!is_process)
						{
							return true;
						}
						return true;
					}
				}
				break;
				case 24:
				{
					touch_event  = TouchLayer_TextRect(layerID, posX, posY, layerData[i], state);
					if(true == touch_event)
					{
						if(!is_process)
						{
							return true;
						}
						return true;
					}
				}
				break;
				case 27:
				{
					
					// Only frame 7 acts as a close button among plain images in this popup.
					if(7 == layerData[i][7])
					{
						touch_event  = TouchLayer_ImageItem(layerID, posX, posY, layerData[i], state, true );
						if(true == touch_event)
						{
							if(!is_process)
							{
								return true;
							}
							Game.FreeState(Game.s_stateCurrent);
							Game.SetState(Game.s_stateLast, false);
							
							Game.PlaySound(12, 1);
							return true;
						}
					}
				}
				break;
				
				default:
				{

				}
				break;
			}
		}

		return false;
	}


	/**
	 * Choose Languages
	 */
	public static void Call_Select_Languages(final int state, final boolean bNeedInit, final boolean bNeedExitButton)
	{
		Game.SetState(4, true);
		// Where to return, whether to reinit it and whether a back button shows are all stored for
		// the language screen to read later.
		Game.s_LanguageSelectionStateBack = state;
		Game.s_IsLanguageSelectionStateBackNeedInit = bNeedInit;
		Game.s_IsLanguageSelectionNeedBackButton = bNeedExitButton;
		
	}

	private static boolean TouchLayer_Select_Languages(final int layerID, final int posX, final int posY, final short[][] layerData, final int state, final boolean is_process)
	{
		if(layerData == null) return false;

		for(int i = layerData.length - 1; i >= 0; -- i)
		{
			int elementproperty = layerData[i][0];
			boolean touch_event = false;
		
			switch(elementproperty)
			{
				
				
				case 27:
				{
					
					touch_event = TouchLayer_ImageItem(layerID, posX, posY, layerData[i], state, true);
					if(true == touch_event)
					{
						if(!is_process)
						{
							return true;
						}
						
						switch(layerData[i][16])
						{
							case 0:
							case 1:
							case 2:
							case 3:
							case 4:
							case 5:
							case 10:
							case 11:
							case 12:
							case 15:
							case 16:

							// Sound plays only when multi-sound is enabled or when coming back to
							// state 22.
							if(IDefines.k_SOUND_WITH_MULTI || 22 == Game.s_LanguageSelectionStateBack)
							{
								Game.PlaySound(34, 1);
							}
							
							
							
							// Text and fonts are reloaded only when the choice differs from the
							// current language, which avoids a costly reload on a repeat tap.
							if(layerData[i][16] != Game.s_LanguageSelected)
							{
								GLLib.Text_FreeAll();
								Game.SetCurrentLanguage(layerData[i][16]);
								Game.LoadFontsInThePack(15L);
							}

							Game.FreeState(Game.s_stateCurrent);
							Game.SetState(Game.s_LanguageSelectionStateBack, Game.s_IsLanguageSelectionStateBackNeedInit);
							break;

							// Code 100 is the back button; it does nothing unless the caller asked
							// for one, but the touch is still consumed.
							case 100:
							
							if(Game.s_IsLanguageSelectionNeedBackButton)
							{
								Game.FreeState(Game.s_stateCurrent);
								Game.SetState(Game.s_LanguageSelectionStateBack, Game.s_IsLanguageSelectionStateBackNeedInit);
								Game.PlaySound(12,1);
							}
							break;
							
						}
						return true;
					}

				}
				break;
				
				
				case 28:
				{
					
					touch_event = TouchLayer_ImageItem(layerID, posX, posY, layerData[i], state, true);
					if(true == touch_event)
					{
						if(!is_process)
						{
							return true;
						}
						
						switch(layerData[i][16])
						{
							case 100:
							
							if(Game.s_IsLanguageSelectionNeedBackButton)
							{
								Game.FreeState(Game.s_stateCurrent);
								Game.SetState(Game.s_LanguageSelectionStateBack, Game.s_IsLanguageSelectionStateBackNeedInit);
								Game.PlaySound(12,1);
								
							}
							break;
							
						}
					}

				}
				break;
				
				default:
				{

					  
				}
				break;
			}
		}
		
		return false;
	}

	
	
	private static boolean TouchLayer_Sound_Question(final int layerID, final int posX, final int posY, final short[][] layerData, final int state, final boolean is_process)
	{
		if(layerData == null) return false;
		
		boolean touch_result = false;
		for(int i = layerData.length - 1; i >= 0; -- i)
		{
			int elementproperty = layerData[i][0];
			
			switch(elementproperty)
			{
				case 28:
				{
					touch_result = TouchLayer_Sound_Question_TextImage(layerID, posX, posY, layerData[i],state, is_process);
					if(touch_result)
					{
						return true;
					}
				}
				break;
				
				case 23:
				{
					touch_result = TouchLayer_FillRect(layerID, posX, posY, layerData[i], state);
					if(true == touch_result)
					{
						if(!is_process)
						{
							return true;
						}
						return true;
					}
				}
				break;
				case 24:
				{
					touch_result  = TouchLayer_TextRect(layerID, posX, posY, layerData[i], state);
					if(true == touch_result)
					{
						if(!is_process)
						{
							return true;
						}
						return true;
					}
				}
				break;
				
				
				default:
				{

				}
				break;
			}
		}

		return false;
	}
	
	private static boolean TouchLayer_Sound_Question_TextImage(final int layerID, final int posX, final int posY, final short[] elementData, final int state, final boolean is_process)
	{
		boolean touch_result = false;
		if(elementData == null) return touch_result;
		switch(elementData[7])
		{
			case  2:
			{
				touch_result = TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true);
				if(true == touch_result)
				{
					if(true == is_process)
					{
						// Music and effects are set together; either answer then moves on to
						// language selection, state 4.
						Game.m_SND_MusicEnabled = true;
						Game.m_SND_SfxEnabled = true;
						
						Game.FreeState(Game.s_stateCurrent);
						Game.SetState(4, true);
					}
					
					break;
				} 
			}
			break;
			case 3:
			{
				touch_result = TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true);
				if(true == touch_result)
				{
					if(true == is_process)
					{
						Game.m_SND_MusicEnabled  = false;
						Game.m_SND_SfxEnabled  = false;

						Game.FreeState(Game.s_stateCurrent);
						Game.SetState(4, true);
					}
					
					break;
				} 
			}
			break;
			
			default:
			{
				touch_result = TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true);
				if(true == touch_result)
				{
					
					break;
				} 
			}
		
		}
		
	
		return touch_result;
	}
	private static boolean TouchLayer_CheckRect(final int layerID, final int posX, final int posY, final short[] elementData, final int state)
	{
		if(elementData == null) return false;
		
		// Locked elements never react, not even to drag tracking.
		if(true == Check_Lock_Info(2, layerID, elementData))
		{
			return false;
		}
		
		{
				
			boolean touch_event = false;
		
			
			if(1 == elementData[7])
			{
				touch_event = GLLib.Pointer_IsInRect(elementData[1] + posX, elementData[2] + posY, elementData[5], elementData[6]);
				// A state 3 move only marks is_dragged_pressing when it is inside the rect and
				// never counts as a hit.
				if(3 == state)
				{
					if(!is_dragged_pressing && true == touch_event)
					{
						is_dragged_pressing = true;
						
					}
					return false;
				}
				// A state 0 press is never a hit; only later states such as the release can report
				// one.
				if(0 == state)
				{
					return false;
				}
				 
				if(touch_event)
				{
					return true;
				}
			}
				
			
		}
		
		return false;
	}

	private static boolean TouchLayer_DrawRect(final int layerID, final int posX, final int posY, final short[] elementData, final int state)
	{
		if(elementData == null) return false;
		{
			if(true == Check_Lock_Info(2, layerID, elementData))
			{
				return false;
			}
			if(1 == elementData[10])
			{
				boolean touch_event = GLLib.Pointer_IsInRect(elementData[1] + posX, elementData[2] + posY, elementData[5], elementData[6]);
				
				if(3 == state)
				{
					if(!is_dragged_pressing && true == touch_event)
					{
						is_dragged_pressing = true;
					}
					return false;
				}
				if(0 == state)
				{
					return false;
				}
				 
				if(touch_event)
				{
					return true;
				}
			}
			
		}
		
		return false;
	}

	private static boolean TouchLayer_FillRect(final int layerID, final int posX, final int posY, final short[] elementData, final int state)
	{
		if(elementData == null) return false;
		{
			if(true == Check_Lock_Info(2, layerID, elementData))
			{
				return false;
			}
			if(1 == elementData[10])
			{
				boolean touch_event = GLLib.Pointer_IsInRect(elementData[1] + posX, elementData[2] + posY, elementData[5], elementData[6]);
				
				if(3 == state)
				{
					if(!is_dragged_pressing && true == touch_event)
					{
						is_dragged_pressing = true;
					}
					return false;
				}
				if(0 == state)
				{
					return false;
				}
				 
				if(touch_event)
				{
					return true;
				}
			}
			
		}
		
		return false;
	}

	
	private static boolean TouchLayer_TextRect(final int layerID, final int posX, final int posY, final short[] elementData, final int state)
	{
		if(elementData == null) return false;
		{
			if(true == Check_Lock_Info(2, layerID, elementData))
			{
				return false;
			}
			// Text rects are touch-enabled by index 12, while draw and fill rects use index 10.
			if(1 == elementData[12])
			{
				boolean touch_event = GLLib.Pointer_IsInRect(elementData[1] + posX, elementData[2] + posY, elementData[5], elementData[6]);
				
				if(3 == state)
				{
					if(!is_dragged_pressing && true == touch_event)
					{
						is_dragged_pressing = true;
					}
					return false;
				}
				if(0 == state)
				{
					return false;
				}
				 
				return touch_event ;
				
			}
			
		}
		
		return false;
	}

    /* ===================== 交互 ===================== */

    private static boolean TouchLayer_ImageItem(int layerID, int menu_x, int menu_y, short[] data, int pointer_state, boolean is_pointer_pressed) {
        // ---- 边界/锁定检查 ----
        if (data == null) return false;
        // A locked element does not react to touch unless it is listed as an exception in
        // lock_gui_info.
        if (Check_Lock_Info(2, layerID, data)) return false;
        if (data[10] != 1) return false;
        if (s_player[data[5]] == null) return false;

        // 命中判断
        Get_ImageItem_FrameRect(menu_x, menu_y, data, data[5], data[7], rect, false);
        boolean is_touchOn;
        // On layer 6 the element with player 1 and frame 5 loses 20 pixels at the bottom of its
        // hit box.
        if (Game.s_CurrentLayerID == 6 && data[7] == 5 && 1 == data[5])
            is_touchOn = GLLib.Pointer_IsInRect(rect[0], rect[1], rect[2], (rect[3] - 20));
        else
            is_touchOn = GLLib.Pointer_IsInRect(rect[0], rect[1], rect[2], rect[3]);

        // A fresh touch clears any key-driven highlight so touch and key selection never both mark
        // an item.
        if (GLLib.s_pointerState != 0 && is_pointer_pressed) {
            if (pointer_state == 1 || pointer_state == 3) {
                resetMenuCurrent();
                Game.s_menuSelection = -1;
                Game.is_ReleasedBackKey = false;
            }
        }

        // With no pointer active, key navigation drives the element. The item at s_menuSelection
        // acts as pressed and then released (state 3) unless a confirm key is down.
        if (Game.s_menuCurrent.length > 0 && Game.s_menuSelection >= 0 && GLLib.s_pointerState == 0) { // 处理按键
            if (!GLLib.WasKeyPressed(5) && !GLLib.WasKeyPressed(11) && !(Game.is_selected_confirm_NO && Game.s_menuCurrent.length == 2)) {
                if (Game.s_menuCurrent[Game.s_menuSelection] == data) {
                    is_touchOn = true;
                    pointer_state = 3;
                } else {
                    is_pointer_pressed = false;
                }
            } else if (Game.s_menuCurrent[Game.s_menuSelection] == data) {
                is_touchOn = true;
                pointer_state = 0;
            }
        } else if (Game.is_ReleasedBackKey) {
            // Releasing the back key acts as a touch on the element with player 38 and frame 7.
            if (38 == data[5] && 7 == data[7]) {
                pointer_state = 0;
                is_touchOn = true;
            }
        }

        // data[11] holds the pressed flag. Any change sets s_is_refresh_gui so the GUI redraws.
        if (is_pointer_pressed) {
            int last_state;
            switch (pointer_state) {
                case 0: {
                    last_state = data[11];
                    data[11] = 0;
                    if (last_state != data[11]) s_is_refresh_gui = true;
                    break;
                }
                case 1: {
                    if (is_touchOn) {
                        last_state = data[11];
                        data[11] = 1;
                        if (last_state != data[11]) s_is_refresh_gui = true;
                    }
                    break;
                }
                case 3: {
                    last_state = data[11];
                    // is_dragged_pressing lets only the first release while touching fire. The
                    // method then returns false, so the action is signalled through data[11].
                    if (!is_dragged_pressing && is_touchOn) {
                        is_dragged_pressing = true;
                        data[11] = 1;
                    } else {
                        data[11] = 0;
                    }
                    if (last_state != data[11]) s_is_refresh_gui = true;
                    is_touchOn = false;
                    break;
                }
            }
        } else {
            int last_state = data[11];
            data[11] = 0;
            if (last_state != data[11]) s_is_refresh_gui = true;
            // A release outside a pressed state never reports a hit.
            if (3 == pointer_state) is_touchOn = false;
        }
        return is_touchOn;
    }

    private static void Get_ImageItem_FrameRect(int menu_x, int menu_y, short[] data, int PlayerIndex, int FrameID, int[] rect, boolean set_size) {
        if (set_size) {
            s_player[PlayerIndex][data[6]].GetSprite().GetFrameRect(rect, FrameID, data[1] + menu_x, data[2] + menu_y, 0);
            // GetFrameRect returns corners, which are turned into width and height here.
            rect[2] -= rect[0];
            rect[3] -= rect[1];
        } else {
            int box_count = s_player[PlayerIndex][data[6]].GetSprite().GetFrameRectCount(FrameID);
            // Frames without collision boxes use the frame bounds. Otherwise the first box is
            // used, offset by the element and menu position.
            if (box_count <= 0) {
                s_player[PlayerIndex][data[6]].GetSprite().GetFrameRect(rect, FrameID, data[1] + menu_x, data[2] + menu_y, 0);
                rect[2] -= rect[0];
                rect[3] -= rect[1];
            } else {
                s_player[PlayerIndex][data[6]].GetSprite().GetFrameRect(FrameID, 0, rect, 0);
                rect[0] += data[1] + menu_x;
                rect[1] += data[2] + menu_y;
            }
        }
    }

    /* ===================== 建筑解锁查询/展示 ===================== */

    private static void Check_Building_Unlock() {
        // total_index walks building_unlock_info in category order, so it matches
        // category_item_start_index.
        int total_index = 0;
        for (int category_index = 0; category_index < category_num; category_index++) {
            for (int building_index = 0; building_index < category_item_num[category_index]; building_index++) {
                // Unlocks are sticky, so an already set entry is never cleared here.
                if (!building_unlock_info[total_index]) {
                    int house_value = StructureManager.getHouseValuseByID(org_building_id[category_index][building_index], 30);
                    boolean is_free_cash_limit = (StructureManager.getHouseValuseByID(org_building_id[category_index][building_index], 8)) == 1;
                    // Value 30 is a population requirement. When it is positive it alone decides
                    // the unlock; the level rule then applies only to buildings with no
                    // requirement.
                    if (house_value > 0) {
                        if (Game.s_population >= house_value)
                            building_unlock_info[total_index] = true;
                    } else if ((Game.s_payType == 2 && is_free_cash_limit)
                            || Game.decodeInt(Game.s_level) >= StructureManager.getHouseValuseByID(org_building_id[category_index][building_index], 29)) {
                        building_unlock_info[total_index] = true;
                    }
                }
                total_index++;
            }
        }
    }

    private static boolean Is_Building_Unlock(int building_id) {
        if (Game.s_isUnlockShop) return true;
        // Returns the shop-wide override first. An unknown id gives index -1 and throws an array
        // index exception.
        return building_unlock_info[Get_OrderIndex_By_BuildingID(building_id)];
    }

    private static String Get_TimeText_String(int second) {
        StringBuffer sb = new StringBuffer();
        int level = 0;
        // Seconds are scaled by Game.GetTimeDiv() before the largest whole unit is picked.
        // Example: 7200 at divisor 1 shows 2 hours.
        int ratio_sec = second / Game.GetTimeDiv();
        if (ratio_sec >= 24 * 60 * 60) level = 0;      // Day
        else if (ratio_sec >= 60 * 60) level = 1;      // hour
        else if (ratio_sec >= 60) level = 2;           // min
        else level = 3;                                // second
        switch (level) {
            case 0: // Day
                // For language 3 a count of 0 or 1 shows the unit text alone, without a number.
                if (ratio_sec / (24 * 60 * 60) <= 1 && 3 == Game.s_LanguageSelected) {
                    sb.append(Game.Get_String(8204));
                } else {
                    sb.append((new StringBuffer()).append(ratio_sec / (24 * 60 * 60)).append(" ").append(Game.Get_String(8204)).toString());
                }
                break;
            case 1: // Hour
                if (ratio_sec / (60 * 60) <= 1 && 3 == Game.s_LanguageSelected) {
                    sb.append(Game.Get_String(8203));
                } else {
                    sb.append((new StringBuffer()).append(ratio_sec / (60 * 60)).append(" ").append(Game.Get_String(8203)).toString());
                }
                break;
            case 2: // Minute
                if (ratio_sec / 60 <= 1 && 3 == Game.s_LanguageSelected) {
                    sb.append(Game.Get_String(8202));
                } else {
                    sb.append((new StringBuffer()).append(ratio_sec / 60).append(" ").append(Game.Get_String(8202)).toString());
                }
                break;
            case 3: // Second
            default:
                if (ratio_sec <= 1 && 3 == Game.s_LanguageSelected) {
                    sb.append(Game.Get_String(8201));
                } else {
                    sb.append((new StringBuffer()).append(ratio_sec).append(" ").append(Game.Get_String(8201)).toString());
                }
                break;
        }
        return sb.toString();
    }

    private static String Get_TimeClock_String(int ratio_sec) {
        StringBuffer time = new StringBuffer();
        int clock_num = 0;
        clock_num = ratio_sec / (60 * 60);
        // Hours appear only when nonzero. Example: 3725 gives "01:02:05", and 125 gives "02:05".
        if (clock_num != 0) {
            time.append((new StringBuffer()).append(Game.Get_ChiperAlign_String(clock_num, 2)).append(":").toString());
            ratio_sec = ratio_sec % (60 * 60);
        }
        clock_num = ratio_sec / (60);
        time.append((new StringBuffer()).append(Game.Get_ChiperAlign_String(clock_num, 2)).append(":").toString());
        ratio_sec = ratio_sec % (60);
        time.append(Game.Get_ChiperAlign_String(ratio_sec, 2));
        return time.toString();
    }

    public static int Get_Category_By_BuildingID(int building_id) {
        int category_id = 0;
        // The building id divided by 100 is its category key. Example: 1203 is in category 12.
        category_id = building_id / 100;
        for (int i = 0; i < ui_category_index.length; i++) {
            if (category_id == ui_category_index[i]) {
                return i;
            }
        }
        return -1;
    }

    public static int Get_OrderIndex_By_BuildingID(int building_id) {
        int category_id = 0;
        category_id = building_id / 100;
        for (int category_index = 0; category_index < ui_category_index.length; category_index++) {
            if (category_id == ui_category_index[category_index]) {
                for (int building_index = 0; building_index < category_item_num[category_index]; building_index++) {
                    if (building_id == org_building_id[category_index][building_index]) {
                        // This is the flat index into building_unlock_info and the save data.
                        return category_item_start_index[category_index] + building_index;
                    }
                }
            }
        }
        return -1;
    }

    public static String Get_BuildingName_By_BuildingID(int building_id) {
        int category_id = 0;
        category_id = building_id / 100;
        for (int category_index = 0; category_index < ui_category_index.length; category_index++) {
            if (category_id == ui_category_index[category_index]) {
                for (int building_index = 0; building_index < category_item_num[category_index]; building_index++) {
                    if (building_id == org_building_id[category_index][building_index]) {
                        // Name strings are laid out in the same flat order, starting at 9216.
                        return Game.Get_String(9216 + category_item_start_index[category_index] + building_index);
                    }
                }
            }
        }
        return Game.Get_String(9216);
    }

    public static boolean Is_Exist_AnySlot() {
        // Only slot 0 is checked.
        for (int i = 0; i < 1; i++) {
            if (Game.s_slot_exist[i] == true) return true;
        }
        return false;
    }

    private static boolean Check_Lock_Info(int GUI_PART, int layerID, short[] element) {
        // The capture-screen state exempts only the part 1 check. Status 3 locks every part. Layer
        // 20 is never locked.
        if (!Game.s_isDrawCaptureScreen || GUI_PART != 1) {
            if (3 == lock_gui_status || lock_gui_status == GUI_PART) {
                if (20 != layerID) {
                    if (lock_gui_layerID == layerID) {
                        for (int i = 0; i < lock_gui_count; i++) {
                            // Elements of a locked type are exempt when their id field matches.
                            // The field position differs per type: 9, 12, 13, 14 or 17.
                            if (lock_gui_info[i][0] == element[0]) {
                                switch (element[0]) {
                                    case 20:
                                        if (lock_gui_info[i][1] == element[9]) return false;
                                        break;
                                    case 22:
                                        if (lock_gui_info[i][1] == element[12]) return false;
                                        break;
                                    case 23:
                                        if (lock_gui_info[i][1] == element[12]) return false;
                                        break;
                                    case 24:
                                        if (lock_gui_info[i][1] == element[14]) return false;
                                        break;
                                    case 25:
                                        if (lock_gui_info[i][1] == element[14]) return false;
                                        break;
                                    case 26:
                                        if (lock_gui_info[i][1] == element[13]) return false;
                                        break;
                                    case 27:
                                        if (lock_gui_info[i][1] == element[17]) return false;
                                        break;
                                    case 28:
                                        if (lock_gui_info[i][1] == element[17]) return false;
                                        break;
                                }
                            }
                        }
                    }
                    // Locked means every part not matched as an exception.
                    return true;
                }
            }
        }
        return false;
    }

    /* ===================== Popup ===================== */

    public static void Show_Common_Popup(int _popup_type, int str_id, boolean _is_alphaRect) {
        if (str_id >= 0) {
            Show_Common_Popup(_popup_type, Game.Get_String(str_id), _is_alphaRect, false, false);
        }
        // popup_textId is set even when str_id is negative and no popup opened.
        popup_textId = str_id;
    }

    public static void Show_Common_Popup(int _popup_type, int str_id, boolean _is_captureScreen, boolean _isCaptureScreenFade) {
        if (str_id >= 0) {
            Show_Common_Popup(_popup_type, Game.Get_String(str_id), false, _is_captureScreen, _isCaptureScreenFade);
        }
        popup_textId = str_id;
    }

    public static void Show_Common_Popup(int _popup_type, String _popup_str, boolean _is_captureScreen, boolean _isCaptureScreenFade) {
        if (_popup_str != null) {
            Show_Common_Popup(_popup_type, _popup_str, false, _is_captureScreen, _isCaptureScreenFade);
        }
        popup_textId = -1;
    }

    public static void Show_Common_Popup(int _popup_type, String _popup_str, boolean _is_alphaRect, boolean _is_captureScreen, boolean _isCaptureScreenFade) {
        Game.s_menuSelection = -1;
        popup_exist = true;
        popup_type = _popup_type;
        popup_str = _popup_str;
        popup_is_alphaRect = _is_alphaRect;
        popup_is_captureScreen = _is_captureScreen;
        if (true == popup_is_captureScreen) {
            Game.s_isCaptureScreen = true;
            if (true == _isCaptureScreenFade) {
                Game.s_isCaptureScreenFade = true;
                Game.s_CaptureScreenColor = 0x77333333;
            }
            // The state is remembered so the captured background belongs to the screen that raised
            // the popup.
            Game.s_CaptureScreenState = Game.s_stateCurrent;
        }
        s_is_refresh_gui = true;
        Game.PlaySound(21, 1);
    }

    public static void Reset_Common_Popup() {
        Game.s_isCaptureScreen = false;
        popup_exist = false;
        popup_type = 0;
        popup_str = null;
        popup_is_alphaRect = false;
        popup_is_captureScreen = false;

        // The tile buffer refresh is skipped in the listed states and the flag stays set for
        // later.
        if (Game.s_reuseTileBuffer && Game.s_needToRefreshTileBuf) {
            GLLib.Dbg("s_stateCurrent "+Game.s_stateCurrent);
            if (Game.s_stateCurrent == 9 || Game.s_stateCurrent == 18
            		|| Game.s_stateCurrent == 19 || Game.s_stateCurrent == 20
            		|| Game.s_stateCurrent == 21 || Game.s_stateCurrent == 22
            		|| Game.s_stateCurrent == 30){
            	GLLib.Dbg("Skip RefreshTile Popup");
            }else{
            	Game.RefreshTile();
            	Game.s_needToRefreshTileBuf = false;
            	GLLib.Dbg("RefreshTile Popup");
            }
        }
        // Clear the highlight before dropping the selection, because resetMenuCurrent reads
        // s_menuSelection.
        resetMenuCurrent();
        Game.s_menuSelection = -1;
        Game.is_selected_confirm_NO = false;
        // Pointer set to -1 so a stale position cannot hit the screen underneath.
        GLLib.s_pointerX = -1;
        GLLib.s_pointerY = -1;
        Game.is_ReleasedBackKey = false;
    }

    public static void Set_Scroll_Info(int x, int y, int w, int h, int _scroll_type, int _release_action_type, int _max_info_num, int _per_line_info_num, int _each_screen_maxinfo, int _each_info_size) {
        touch_box[0] = x;
        touch_box[1] = y;
        touch_box[2] = w;
        touch_box[3] = h;
        scroll_type = _scroll_type;
        release_action_type = _release_action_type;
        scroll_cur_status = 0;
        max_info_num = _max_info_num;
        per_line_info_num = _per_line_info_num;
        each_screen_maxinfo = _each_screen_maxinfo;
        each_info_size = _each_info_size;
        scroll_param = 0;
        cur_scroll_info[0] = 0;
        // Scroll limit in pixels is the number of rows beyond one screen times the row size, never
        // below zero. Example: 10 items, 3 per line, 6 per screen, size 40 gives (4 - 2) * 40 =
        // 80.
        cur_scroll_info[1] = GLLib.Math_Max(((max_info_num / per_line_info_num) + ((max_info_num % per_line_info_num == 0) ? 0 : 1) - each_screen_maxinfo / per_line_info_num) * each_info_size, 0);
        if (max_info_num > each_screen_maxinfo) {
            // When the list overflows a screen, the visible rows' size minus the viewport length
            // (width when scroll_type is nonzero, height otherwise) is added to the limit.
            // Example: 2 rows * 40 - 70 = 10 more.
            cur_scroll_info[1] += ((each_screen_maxinfo / per_line_info_num) * each_info_size) - ((scroll_type != 0) ? w : h);
        }
        for (int i = 0; i < 2; i++) {
            SetPoint(scroll_move_point[i], -1, -1);
        }
    }

    public static void Set_Scroll_Max_Info_Num(int _max_info_num) {
        max_info_num = _max_info_num;
        // Same limit as Set_Scroll_Info, but the viewport side comes from touch_box; the test is
        // scroll_type == 0, so height is used when scroll_type is 0.
        cur_scroll_info[1] = GLLib.Math_Max(((max_info_num / per_line_info_num) + ((max_info_num % per_line_info_num == 0) ? 0 : 1) - each_screen_maxinfo / per_line_info_num) * each_info_size, 0);
        if (max_info_num > each_screen_maxinfo) {
            cur_scroll_info[1] += ((each_screen_maxinfo / per_line_info_num) * each_info_size) - ((scroll_type == 0) ? touch_box[3] : touch_box[2]);
        }
        // Clamp the current offset into [0, limit] so a shrinking list never leaves the view past
        // its end.
        cur_scroll_info[0] = GLLib.Math_Min(GLLib.Math_Max(0, cur_scroll_info[0]), cur_scroll_info[1]);
        if (3 == scroll_cur_status) {
            // A pending target (status 3) is clamped the same way so the ease-in stops inside the
            // new range.
            scroll_param = GLLib.Math_Min(GLLib.Math_Max(0, scroll_param), cur_scroll_info[1]);
        }
    }

    public static void Set_Cur_Scroll_Info_Param(int param) {
        cur_scroll_info[0] = GLLib.Math_Min(GLLib.Math_Max(0, cur_scroll_info[0] + param), cur_scroll_info[1]);
    }

    private static boolean Touch_Scroll_Info(int state) {
        return false;
    }

    public static void Finish_Scroll_Info() {
        if (3 == scroll_cur_status) {
            cur_scroll_info[0] = scroll_param;
            scroll_cur_status = 0;
            scroll_param = 0;
        }
    }

    public static boolean Cal_Scroll_Info() {
        boolean scroll = true;
        if (3 == scroll_cur_status) {
            // 向目标位置逐步靠近
            cur_scroll_info[0] += (scroll_param - cur_scroll_info[0]) >> 1;
            // Within 2 pixels the offset snaps to the target, since halving with a shift can stall
            // one pixel short.
            if (GLLib.Math_Abs(scroll_param - cur_scroll_info[0]) <= 2) {
                cur_scroll_info[0] = scroll_param;
                scroll_cur_status = 0;
                scroll_param = 0;
            }
        } else if (4 == scroll_cur_status) {
            // 惯性滑动，速度逐帧衰减
            cur_scroll_info[0] = GLLib.Math_Min(GLLib.Math_Max(0, cur_scroll_info[0] + scroll_param), cur_scroll_info[1]);
            // Velocity keeps 90% each frame with integer division. Example: 20 becomes 18, then
            // 16.
            scroll_param = (scroll_param * 90) / 100;
            // Inertia stops at either end of the range or once the speed is 2 or less.
            if (cur_scroll_info[0] == 0 || cur_scroll_info[1] == cur_scroll_info[0] || GLLib.Math_Abs(scroll_param) <= 2) {
                scroll_cur_status = 0;
                scroll_param = 0;
            }
        } else {
            scroll = false;
        }
        return scroll;
    }

    private static void SetPoint(int[] point, int x, int y) {
        point[0] = x;
        point[1] = y;
    }

    /* ===================== 商店存档 ===================== */

    public static void Save_Shop(int slot_index) {
        // One byte per building: 1 is unlocked, 0 is locked. The record is keyed by "shopsave"
        // plus the slot.
        buildingunlock_savefile = new byte[k_BUILDINGUNLOCK_SAVE_SIZE];
        int offset = 0;
        for (int i = 0; i < k_BUILDINGUNLOCK_SAVE_SIZE; i++) {
            offset = GLLib.Mem_SetByte(buildingunlock_savefile, offset, (byte) (true == building_unlock_info[i] ? 1 : 0));
        }
        GLLib.Rms_Write((new StringBuffer()).append("shopsave").append(slot_index).toString(), buildingunlock_savefile);
        buildingunlock_savefile = null;
    }

    public static void Load_Shop(int slot_index) {
        buildingunlock_savefile = GLLib.Rms_Read((new StringBuffer()).append("shopsave").append(slot_index).toString());
        if (buildingunlock_savefile != null) {
            int offset = 0;
            for (int i = 0; i < k_BUILDINGUNLOCK_SAVE_SIZE; i++) {
                building_unlock_info[i] = 1 == GLLib.Mem_GetByte(buildingunlock_savefile, offset);
                offset++;
            }
            buildingunlock_savefile = null;
        } else {
            // With no record, unlocks are rebuilt from population and level, not left empty.
            Reset_Shop_Save(slot_index);
        }
    }

    public static void Reset_Shop_Save(int slot_index) {
        for (int i = 0; i < k_BUILDINGUNLOCK_SAVE_SIZE; i++) {
            building_unlock_info[i] = false;
        }
        Check_Building_Unlock();
    }

    public static void resetMenuCurrent() {
        if (Game.s_menuSelection > -1 && Game.s_menuCurrent != null && Game.s_menuCurrent.length > Game.s_menuSelection) {
            Game.s_menuCurrent[Game.s_menuSelection][11] = 0;
        }
    }

    public static void SetParamValue(int layer, int id, int x, int y) {
        // Adds an offset to the stored position with a short wrap. Calling it twice moves the
        // element twice.
        s_GuiData[layer][id][1] = (short) (s_GuiData[layer][id][1] + (short) x);
        s_GuiData[layer][id][2] = (short) (s_GuiData[layer][id][2] + (short) y);
    }

    public static boolean CheckDisableIAPPack(int elementId) {
        for (int i = 1; i < 6; i++) {
            // Pack i disables elements from i*11+13 to 78. Example: pack 2 covers 35 to 78.
            if (i == Game.s_iapPackNumber && elementId >= i * 11 + 13 && elementId <= 78) {
                return true;
            }
        }
        return false;
    }

    /* ===================== 旧货币绘制 ===================== */

    public static void Draw_Old_Currency_Symbol(Graphics g, String str, short[] data) {
        ASprite a_font = Game.s_fontSprite[data[7]];
        a_font.UpdateStringSize(str);

        int str_ID = data[13];
        int str_w = ASprite._text_w;
        int text_all_w = wrapTextInfo[2];

        // Centres within the element box and then within the wrapped text width from
        // wrapTextInfo[2].
        int pos_x = data[1] + (data[5] >> 1) + ((text_all_w - str_w) >> 1);
        int pos_y = data[2] + (data[6] >> 1);
        if (str_ID == 8225 || str_ID == 8226 || str_ID == 8227
                || str_ID == 8228 || str_ID == 8224 || str_ID == 8229) {
            pos_x += 10;
        }
        Game.s_pSpriteArray[45].PaintFrame(g, 22, pos_x - 60, pos_y, 0);
    }

    public static final InputStream GetResourceAsStream(Class c, String name) { return Utils.getResourceAsStream(name); }
}
