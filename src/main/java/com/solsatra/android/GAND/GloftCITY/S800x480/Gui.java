package com.solsatra.android.GAND.GloftCITY.S800x480;

public class Gui implements DATA, DEF_SPR, ASpriteGuiConstants, IDefines, GtsData, GUI_PARAM, HOUSE, TUTORIALDATA, TEXT, SYSTEM
{
    
    public static final int _X = 0;
    public static final int _Y = 1;
    
    private static short[][][] s_GuiData = null;
    private static GLLibPlayer[/*player_index*/][/*groupID*/] s_player = null;
    private static short[/*player_index*/] s_playerReferenceCnt = null;
    private static short[/*player_index*/] s_playerCreatedCnt = null;
    private static String s_gui_packname = null;
    
    private static int[] rect = new int[4];
    private static boolean is_dragged_pressing = false;
    private static boolean is_draw_title_text = true;
    
    public static boolean is_touched_hudup_exp = false;    
    
    public static final int MAINHUD_UP_BUTTON_PAUSE =18;
    public static final int MAINHUD_UP_1_BUTTON_PAUSE =18;
    
    private static final short k_MIN_SCALE_ALINE_LEFT = 98;
    private static final short k_MIN_SCALE_RELEASE_ALINE_LEFT = 96;
    private static final short k_SCALE_RELEASE = 84;
    
    // mainhud_down variables
    public static int[] mainhud_down_menu_status = new int[2];
    public static int mainhud_down_menu_draw_y = 0;
    public static int mainhud_down_menu_target_y = 0;
    public static int mainhud_down_menu_param = 0;
    
    // building_frame variables
    static int building_frame_category = 0;
    private static int building_frame_category_item_start = 0;
    private static int building_frame_itemmenu_move_x = 0;
    public static int building_frame_subinfo_index = -1;
    public static int building_frame_unlock_cash = 0;
    public static int building_frame_unlock_index = -1;
    static boolean is_building_frame_item_highlight = false;
    private static int highlighted_building_frame_item_index = -1;
    public static boolean is_building_iteminfo_buy = true;
    public static int building_iteminfo_category = -1;
    public static int building_iteminfo_id = -1;
    
    // friend list variables
    private static int friend_list_friend_start = 0;
    private static int friend_list_friendmenu_move_x = 0;
    public static int visit_friend_index = -1;
    
    // gift message variables
    private static int gift_friend_num = 0;
    private static boolean[] gift_friend_select_info = new boolean[16]; 	
    private static boolean is_gift_friend_text_flash = false;
    private static int gift_friend_text_frame = 0;
    
    // friend message variables
    private static int friend_message_messagemenu_move_y = 0;
    
    // store variables
    private static int store_frame_item_num = 0;
    private static int store_frame_select_index = -1;
    public static int[] store_frame_building_id = null;
    
    //ingame_ui variables
    public static int ingame_ui_last_state = -1;
    public static int ingame_ui_touch_index = -1;
    public static boolean is_ingame_ui_reset_myslot = false;
    
    // text variables
    static short[] wrapTextInfo;
    
    public static short[] textrect_temp = new short[15];
    public static short[] textrect_custom_temp = new short[15];
    public static short[] imageitem_temp = new short[18];
    public static short[] textimage_temp = new short[25];

    // purchase popup
    public static int s_purchase_popup_type = -1;
    
    //Other Gui values
    public static boolean is_show_store_frame = false;
    public static boolean s_is_refresh_gui = true;
    
    // best deal
    public static boolean s_is_enable_best_deal = true;
    public static boolean s_isDrawAlpha = false;
    
    

    // quest text
    public static boolean is_getquesttext1 = false;
    public static boolean is_getquesttext2 = false;
    
    public static int[] mainhud_down_bar_anim_frame = {2, 1};
    public static final int k_ICON_SCALE = 75;

    public  static final int k_POS_ENERGY = 0;
    public static final int k_POS_COIN = 1;
    public static final int k_POS_EXP = 2;
    public static final int k_POS_TIMBER = 3;
    public static final int k_POS_GOODS = 4;
    
    public static final int k_MAX_POSITION_CNT = 10;
    
    static long s_goalActionTime;
    public static final long k_COIN_CHANGE_DURATION = 1000L;
    public static final long k_GOODS_CHANGE_DURATION = 1000L;
    public static final long k_CASH_CHANGE_DURATION = 100L;
    
    public static final int[] s_itemX = { 708, 213, 7, 7, 7, 523, 370, 50 };
    
    public static final int[] s_itemY = { 7, 7, 7, 7, 7, 7, 7, 100 };
    
    public static final int[] s_collectionX = new int[4];
    
    public static final int[] s_collectionY = new int[4];
    
    private static int[][] lock_gui_info = new int[15][2];
    private static int lock_gui_status = 0, lock_gui_layerID = -1, lock_gui_count = 0;
    
    private static int k_BUILDINGUNLOCK_SAVE_SIZE = 300;
    
    private static byte[/*BUILDING_STRUCT_MAX*/] buildingunlock_savefile = null;
    
    public final static int[] mainhud_up_move_x = { 20, 50, 83 }; 
    
    public static int[] ui_category_index = { 5, 0, 1, 2, 3, 7, 6, 4 };
    
    public static int category_num = 0;
    
    public static int max_info_num = 0;
    
    public static short[][] org_building_id = null;
    
    public static short[][] gui_building_id = null;
    
    public static short[] category_item_num = null;
    
    public static short[] category_item_start_index = null;
    
    public static int per_line_info_num = 0;
    
    public static int each_info_size = 0;
    
    public static int each_screen_maxinfo = 0;
    
    public static boolean[] building_unlock_info = null;
    
    // sub info text entries, one group per category
    public static short[][][] building_frame_item_subinfo_text = {
    { { 145, 3, 174, 25, 1, 2, 1, 1, 8206 }, { 203, 29, 88, 25, 1, 2, 1, 1, -1 }, { 145, 55, 174, 25, 1, 4, 1, 0, 8205 }, { 125, 84, 194, 25, 1, 5, 1, 0, 8207 } },
    { { 145, 3, 174, 25, 1, 2, 1, 1, 8208 }, { 203, 29, 126, 25, 1, 2, 1, 1, -1 }, { 145, 58, 174, 25, 1, 2, 1, 1, 8209 }, { 203, 84, 126, 25, 1, 2, 1, 1, -1 }, { 145, 113, 174, 25, 1, 2, 1, 1, 8210 }, { 203, 139, 126, 25, 1, 2, 1, 1, -1 }, { 145, 165, 174, 25, 1, 4, 1, 0, 8205 } },
    { { 146, 3, 174, 25, 1, 2, 1, 1, 8212 }, { 203, 29, 86, 25, 1, 2, 1, 1, -1 }, { 145, 58, 174, 25, 1, 2, 1, 1, 8211 }, { 203, 84, 86, 25, 1, 2, 1, 1, -1 }, { 145, 110, 174, 25, 1, 4, 1, 0, 8205 } },
    { { 145, 3, 174, 25, 1, 2, 1, 1, 8213 }, { 203, 29, 95, 25, 1, 2, 1, 1, -1 }, { 145, 58, 174, 25, 1, 2, 1, 1, 8211 }, { 203, 84, 86, 25, 1, 2, 1, 1, -1 }, { 145, 110, 174, 25, 1, 4, 1, 0, 8205 } },
    { { 145, 29, 174, 25, 1, 2, 1, 1, -1 } },
    { },
    { { 145, 3, 174, 25, 1, 2, 1, 1, 8211 }, { 203, 29, 86, 25, 1, 2, 1, 1, -1 }, { 145, 55, 174, 25, 1, 4, 1, 0, 8205 } },
    { },
    { { 145, 3, 174, 25, 1, 2, 1, 1, 8215 }, { 203, 29, 86, 25, 1, 2, 1, 1, -1 }, { 145, 55, 174, 25, 1, 2, 1, 0, 8216 }, { 145, 84, 174, 25, 1, 5, 1, 0, 8223 } },
    { { 19, 194, 304, 25, 1, 5, 1, 1, 8222 } },
    { { 6, 7, 129, 21, 1, 5, 0, 0, -1 }, { 6, 79, 129, 21, 1, 3, 0, 0, 8224 } },
    };
    public static short[] building_frame_farm_subinfo_text = { 45, 2, 86, 25, 1, 2, 1, 1, -1 };
    
    public static short[][][] building_frame_item_subinfo_image = {
        { { 175, 29, 22 } },
        { { 178, 29, 21 }, { 175, 84, 22 }, { 175, 139, 23 } },
        { { 175, 29, 23 }, { 175, 84, 23 } },
        { { 178, 29, 21 }, { 175, 84, 23 } },
        { },
        { },
        { { 173, 31, 25 } },
        { },
        { { 179, 29, 24 } },
    };
    
    public static short[] building_frame_farm_subinfo_image = { 22, 6, 22 };
    
    // quest panel variables             
    static final int k_QUEST_PANEL_SLOTS = 4;
    static final int k_QUEST_ICON_START = 301;
    static final int k_QUEST_NEW_START = 401;
    static final int k_QUEST_ICON_OFFSET = -25;
    
    static final int k_GOAL_ANIM_DURATION = 10;
    
    static final int k_GOAL_ANIM_HEIGHT = 10;
    
    static long s_progressAnimTime;
    
    static final int k_PROGRESS_ANIM_DURATION = 3000;
    
    public static boolean posModified = false;
    
    static boolean s_isAllClearLevelUp;
    
    static boolean s_isGoalOn = false;
    
    static int s_questPanelIndex = 0;
    
    static int k_RelSprX;
    
    static int k_RelSprY;
    
    static int k_RelTemplateID;
    
    public static int[] DeltaXY = new int[2];
    
    static int s_unlockedBuildingCount = -1;
    
    static final int k_PAPER_NUM = 20;
    
    static int[] s_unlockedBuildingSprites = new int[] { -1, -1, -1, -1, -1, -1 };
    
    private static GLLibPlayer[] s_papers = new GLLibPlayer[k_PAPER_NUM];
    
    private static int[] s_papers_x = new int[k_PAPER_NUM];
    
    private static int[] s_papers_y = new int[k_PAPER_NUM];
    
    private static int s_papers_vy = 5;
    
    static short[] s_aboutBodyTextSizeinfo = null;

    static int s_collectionStartIndex = 0;

    static int s_collection_itemmenu_move_x = 0;
    static int s_collectionRewardIndex = -1;
    
    static boolean grayButtonTouchNoEffect = false;
    
    static int[] s_rect_temp = new int[4];
    
    static int s_quest_building_cat = -1;
    
    // Popup
    static final int POPUP_TYPE_NONE = 0;
    static final int POPUP_TYPE_OKAY = 1;
    static final int POPUP_TYPE_YESNO = 2;
    public static boolean popup_exist = false;
    public static int popup_show_case; 
    public static boolean popup_is_alphaRect; 
    public static int popup_type = POPUP_TYPE_NONE;
    public static String popup_str = null;
    public static boolean popup_is_captureScreen; 
    
    // Touch
    static final int NOT_TOUCHED = 0;
    static final int TOUCHED_ETC = 1;
    static final int TOUCHED_BUTTON_OKAY = 2;
    static final int TOUCHED_BUTTON_YES = 3;
    static final int TOUCHED_BUTTON_NO = 4;
    public static int[] touch_box = new int[4];
    
    // Scroll
    static final int SCROLL_TYPE_HORIZONTAL = 0;
    static final int SCROLL_TYPE_VERTICAL = 1;
    	public static int scroll_type;
    	// 형태 - 수평, 수직
    
    static final int SCROLL_INFO_INDEX_CUR = 0;
    static final int SCROLL_INFO_INDEX_MAX = 1; 
    static final int SCROLL_INFO_MAX_KIND = 2;
    public static int[] cur_scroll_info = new int[SCROLL_INFO_MAX_KIND];
    
    
    public static int scroll_moved_dist = 0;
    
    static final int SCROLL_STATUS_NONE = 0;
    static final int SCROLL_STATUS_READY_MOVE = 1;
    static final int SCROLL_STATUS_MOVE = 2;
    static final int SCROLL_STATUS_TARGET = 3;
    static final int SCROLL_STATUS_SCROLL = 4;
    public static int scroll_cur_status, scroll_last_status;

    
    // system
    final static int SCROLL_SPEED_MAX = 200;
    final static int DRAG_PERMIT_LIMIT = 15;
    static public int[][] scroll_move_point = new int[2][2];
    
    static public int scroll_param;
    
    final static int SCROLL_RELEASE_ACTION_SCROLL = 0;
    final static int SCROLL_RELEASE_ACTION_ARRANGE = 1;
    static public int release_action_type;
    		
    public static void Init(String packname, int max_gui_data, int max_gui_sprites, boolean load_data)
    {
        // Sized by the caller. Layer IDs passed to LoadLayer_Data and the layout helpers must be
        // below max_gui_data, and player indices below max_gui_sprites.
        s_GuiData = new short[max_gui_data][][];
        s_player = new GLLibPlayer[max_gui_sprites][];
        s_playerReferenceCnt = new short[max_gui_sprites];
        s_playerCreatedCnt = new short[max_gui_sprites];
        s_gui_packname = packname;
        
        for (int i = 0; i < max_gui_sprites; i++) // Clear Sprite Data
        {
            // Each sprite slot holds up to 20 group players, indexed by group ID. All of them
            // start empty.
            s_player[i] = new GLLibPlayer[20];
            s_playerReferenceCnt[i] = 0;
            // Created count starts at 1 and the reference count at 0 for every slot.
            s_playerCreatedCnt[i] = 1;
            for (int k = 0; k < 20; k++)
            {
                s_player[i][k] = null;
            }
        }
        
        // When load_data is false, only the empty tables are built. No layer data is read and no
        // screen fitting happens.
        if (true == load_data)
        {
            // The pack is opened once here, so each LoadLayer_Data call below passes open_pack
            // false and reads from this already-open pack.
            Game.OpenPack(s_gui_packname);
            
            for (int i = 0; i < max_gui_data; i++)
            {
                // Every layer from 0 to max_gui_data - 1 is read. The IDs used by the fitting
                // calls below must fall in that range.
                LoadLayer_Data(i, false, false, 0);
            }
            
            // The layout helpers add offsets to the stored positions instead of setting them.
            // Running them twice on the same data would shift every element twice. posModified is
            // set once the fitting is done, so later Init calls skip this block.
            if (false == posModified)
            {
                // Pins element 18 of layers 1 and 53 a fixed distance from the right edge. On an
                // 854-wide screen, layer 1 lands at x = 804, y = 3, and layer 53 at x = 782, y =
                // 5.
                GUI_SetElementPos(1, 18, (short)(GLLibConfig.screenWidth-50), (short)3);
                GUI_SetElementPos(53, 18, (short)(GLLibConfig.screenWidth-72), (short)5);
                
                // fit the layers to the actual screen size
                GUI_MoveLayerToBottomLeft(6);
                GUI_MoveLayerToBottomLeft(58);
                
                GUI_MoveLayerToBottomRight(56);
                GUI_MoveLayerToBottomRight(2);
                
                GUI_CenterThisLayer(18);
                GUI_CenterThisLayer(17);
                GUI_CenterThisLayer(16);
                
                GUI_CenterThisLayer(7);
                GUI_CenterThisLayer(55);
                
                GUI_CenterThisLayer(10);
                GUI_CenterThisLayer(59);
                 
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
                GUI_CenterThisLayer(50);
                GUI_CenterThisLayer(51);                     
                
                GUI_CenterThisLayer(40);
                GUI_CenterThisLayer(49);
                GUI_CenterThisLayer(52);
                GUI_CenterThisLayer(33);
                GUI_CenterThisLayer(19);
                GUI_CenterThisLayer(20);
                
                
                // Set right after the fitting and before the element disabling, so the whole block
                // runs at most once.
                posModified = true;
                
                // disable these elements
                s_GuiData[47][12][0] = -1;
                s_GuiData[1][24][0] = -1;
                s_GuiData[1][23][0] = -1;
                s_GuiData[53][24][0] = -1;
                s_GuiData[53][23][0] = -1;
                s_GuiData[40][10][0] = -1;
                s_GuiData[40][11][0] = -1;
                                        
            }
            
        }
        
    }
    
    public static void Reset()
    {
        // building frame variables
        mainhud_down_menu_status[0] = 0;
        mainhud_down_menu_status[1] = 0;
        
        // store variables
        building_frame_category = 0;
        
        // quest panel variables		
        s_isGoalOn = false;
        s_questPanelIndex = 0;
    }
    
    /**
     * Builds the per-category building tables for the 8 UI categories, taken in ui_category_index
     * order. Only categories with at least one sub-item get a row, so row numbers can differ from
     * category numbers.
     */
    public static void Set_Building_Frame_SubInfo() 
    {                    
        // count category num
        for (int i = 0; i < 8; i++)
        {
            if (StructureManager.getMaxCategorySubLen(ui_category_index[i]) > 0)
                category_num++;
        }
        
        // set original building id
        if (category_num > 0)
        {   
            // Each row holds at most 50 buildings. A category with more entries than that would
            // overflow the row.
            org_building_id = new short[category_num][50];
            gui_building_id = new short[category_num][50];
            category_item_num = new short[category_num];
            int index = 0;
            
            for(int i = 0; i < 8; i++)
            {   
                int item_num = StructureManager.getMaxCategorySubLen(ui_category_index[i]);
                
                if (item_num > 0 && index < category_num)
                {                                       
                    short exist_item_num = 0;
                    int count = 0;
                    // Scans house entries from 0 upward and keeps the ones whose fields 0 and 1
                    // both equal 1. It stops once as many entries have been kept as
                    // getMaxCategorySubLen reported.
                    do
                    {
                        if (1 == StructureManager.getHouseValuse(ui_category_index[i], count, 1) &&
                                1 == StructureManager.getHouseValuse(ui_category_index[i], count, 0))
                        {
                            // Field 4 is stored as the original building ID and field 5 as the GUI
                            // building ID, both at the same position in the row.
                            org_building_id[index][exist_item_num] = (short)StructureManager.getHouseValuse(ui_category_index[i], count, 4);
                            gui_building_id[index][exist_item_num] = (short)StructureManager.getHouseValuse(ui_category_index[i], count, 5);                              
                            exist_item_num++;
                        }
                        count++;
                    }
                    while(exist_item_num < item_num);
                    
                    category_item_num[index] = exist_item_num;    
                    index++;
                }
            }
            
            // set the start index
            category_item_start_index = new short[category_num];
            short value = 0;
            for (int i = 0; i < category_num; i++)
            {
                if(i == 0)
                {
                    category_item_start_index[i] = 0;
                }
                else
                {
                    category_item_start_index[i] = value;
                }
                value += category_item_num[i];
            }
        } 
        
        // building unlock info
        building_unlock_info = new boolean[k_BUILDINGUNLOCK_SAVE_SIZE];                                  
    }
    
    /**
     * Any data already loaded for this layer is cleared first, so the layer reloads from the pack.
     * Positions come back in the 800x480 design layout and are not shifted.
     */
    public static void LoadLayer_Data(int layerID, boolean open_pack, boolean load_sprite, int cacheType)
    {
        if (s_GuiData[layerID] != null)
        {
            ResetLayer_Data(layerID, false);
        }
        
        if (true == open_pack)
        {
            Game.OpenPack(s_gui_packname);
        }
        
        // Each element record is laid out as 6 bytes of common params, then 1 unsigned count byte,
        // then that many 2-byte params. For example, a count of 3 makes a record 6 + 1 + 6 = 13
        // bytes.
        byte[] buffer = GLLib.Pack_ReadData(layerID);
        int offset = 0;
        int elementsCount = 0;
        
        // count the elements: 6 bytes of common params, a param count byte, then the params
        while (offset < buffer.length)
        {
            offset += 6;
            int numParams = buffer[offset++] & 0xFF;
            offset += numParams << 1;
            elementsCount++;
        }
        
        offset = 0;
        s_GuiData[layerID] = new short[elementsCount][];
        for (int i = 0; i < elementsCount; i++)
        {
            // LoadCommonParams reads the 7-byte header and returns the offset where the params
            // start. The param count ends up in slot 4 of the element.
            offset = LoadCommonParams(buffer, offset, layerID, i);
            int numParams = s_GuiData[layerID][i][4];
            for (int j = 0; j < numParams; j++)
            {
                // Params go into slots 5 onward. Param j is stored at slot j + 5.
                s_GuiData[layerID][i][j + 5] = GLLib.Mem_GetShort(buffer, offset);
                offset += 2;
            }
            
            // remember where the collection items are drawn
            if (layerID != 1 && layerID == 37 && s_GuiData[layerID][i][0] == 27)
            {
                int value = s_GuiData[layerID][i][16];
                if (value >= 0 && value < 4)
                {
                    // The stored draw position is the element position offset by 15 to the right
                    // and 10 down.
                    s_collectionX[value] = s_GuiData[layerID][i][1] + 15;
                    s_collectionY[value] = s_GuiData[layerID][i][2] + 10;
                }
            }
        }
        
        // The pack is only closed here if this call opened it. A pack opened by the caller stays
        // open.
        if (true == open_pack)
        {
            Game.ClosePack();
        }
        
        if (true == load_sprite)
        {
            // Sprites are loaded only after the layer data is in place.
            LoadLayer_Sprites(layerID, cacheType);
        }
    }
    
    /**
     * Writes the x and y position into slots 1 and 2 of the element. A negative posX leaves both
     * untouched.
     */
    public static void GUI_SetElementPos(int layerID, int elementID, short posX, short posY)
    {
        if(posX >= 0)
            s_GuiData[layerID][elementID][1] = posX;
        
        if(posX >= 0)
            s_GuiData[layerID][elementID][2] = posY;
        
    }
    
    /**
     * Keeps the layer's distance from the bottom-right corner. On 854x480, x grows by 54 and y
     * changes by -1. On 800x600, y grows by 119.
     */
    public static void GUI_MoveLayerToBottomRight(int layerID)
    {
        int idx;
        for(idx = 0; idx < s_GuiData[layerID].length; idx ++)
        {
            s_GuiData[layerID][idx][1] += (GLLibConfig.screenWidth - 800);
            s_GuiData[layerID][idx][2] += (GLLibConfig.screenHeight - 480 - 1);
        }
    }
    
    /**
     * x is left as it is, so the layer keeps its distance from the left edge. y gets the same
     * shift as in the bottom-right case.
     */
    public static void GUI_MoveLayerToBottomLeft(int layerID)
    {
        int idx;
        for(idx = 0; idx < s_GuiData[layerID].length; idx ++)
        {
            s_GuiData[layerID][idx][1] += (0);
            s_GuiData[layerID][idx][2] += (GLLibConfig.screenHeight - 480 - 1);
        }
    }        
    
    /**
     * Adds half the size difference so the layer stays centred. On 854x480, x grows by 27. On
     * 800x600, y grows by 60. Integer division drops the odd pixel.
     */
    public static void GUI_CenterThisLayer(int layerID)
    {
        int idx;
        for(idx = 0; idx < s_GuiData[layerID].length; idx ++)
        {
            s_GuiData[layerID][idx][1] += ((GLLibConfig.screenWidth - 800)/2);
            s_GuiData[layerID][idx][2] += ((GLLibConfig.screenHeight - 480)/2);
        }
    }
    

   
}
