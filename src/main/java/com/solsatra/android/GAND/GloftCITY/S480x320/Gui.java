package com.solsatra.android.GAND.GloftCITY.S480x320;

// A place to store GUI constants, a place to initialize and draw all these GUI things
public class Gui implements GUI_PARAM, IDefines {
    
    public static short[] category_item_num;

    public static int category_num;
    public static short[][] org_building_id;
    public static short[][] gui_building_id;
    public static short[] category_item_start_index;
    
    /**
     * Indexed [layer][element][field]. Fields 0..4 are identifier, x, y, anchor and parameter
     * count, followed by the parameters.
     */
    private static short[][][] s_GuiData = (short[][][]) null;
    public static GLLibPlayer[][] s_player = (GLLibPlayer[][]) null;
    private static short[] s_playerReferenceCnt = null;
    private static short[] s_playerCreatedCnt = null;
    private static String s_gui_packname = null;

    private static int[] rect = new int[4];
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
    public static short[] textrect_custom_temp = new short[15];
    // table of image info for imageitem
    public static short[] imageitem_temp = new short[18];
    // table of image info for image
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
    private static int lock_gui_status = 0;
    private static int lock_gui_layerID = -1, lock_gui_count = 0;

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
			static int s_questPanelIndex = 0 ;
			static int[] questPanelRectY = new int[5];
            static int curQuestPanel = -1;
			public static int[] DeltaXY = new int[2];
            static int s_unlockedBuildingCount = -1;
            static int[] s_unlockedBuildingSprites = {-1,-1,-1,-1,-1,-1};
			
           static int s_collectionStartIndex = 0;
	   static int s_collection_itemmenu_move_x = 0;
           static int s_collectionRewardIndex = -1;
  
                static long s_goalActionTime = 0L;
                static long s_progressAnimTime = 0L;
                static short[] wrapTextInfo;
			
			public static int[] scroll_drawTime = new int[40];
			public static int[] scroll_updateTime = new int[40]; 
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
}
