package com.solsatra.android.GAND.GloftCITY.S800x480;

import javax.microedition.lcdui.Graphics;
import com.solsatra.android.wrapper.Utils;
import java.io.InputStream;

public class Gui implements DATA, DEF_SPR, ASpriteGuiConstants, IDefines, GtsData, GUI_PARAM, HOUSE, TUTORIALDATA, TEXT, SYSTEM
{
    
    public static final int _X = 0;
    public static final int _Y = 1;
    
    //---------------------------------------------
    //	for Gui Data
    // s_GuiData[full_layer_size][piece_count][single_drawable_data]
    private static short[][][] s_GuiData = null;
    /**
	 * Indexed from 52 upward by building order index, with a null first entry marking a slot that
	 * has no player.
	 */
    private static GLLibPlayer[/*player_index*/][/*groupID*/] s_player = null;
    private static short[/*player_index*/] s_playerReferenceCnt = null;
    private static short[/*player_index*/] s_playerCreatedCnt = null;
    private static String s_gui_packname = null;
    
    //---------------------------------------------
    //		+ use while drawing
    private static int[] rect = new int[4];
    private static boolean is_dragged_pressing = false;
    // Friend_List
    //gift friend title
    //set false in gift_friend when a friend is picked with no gift left
    private static boolean is_draw_title_text = true;
    
    public static boolean is_touched_hudup_exp = false;    
    
    public static final int MAINHUD_UP_BUTTON_PAUSE =18;
    public static final int MAINHUD_UP_1_BUTTON_PAUSE =18;
    
    private static final short k_MIN_SCALE_ALINE_LEFT = 98;
    private static final short k_MIN_SCALE_RELEASE_ALINE_LEFT = 96;
    private static final short k_SCALE_RELEASE = 84;
    
    // mainhud_down variables
    // for mainhud down menu modify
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
    /**
     * First list entry shown in the visible window; a row's slot number is added to it to get the
     * absolute index, e.g. start 4 plus slot 3 gives entry 7.
     */
    // from which position in friend list.
    private static int friend_list_friend_start = 0;
    /**
     * Horizontal offset added only to the scrolling row elements; fixed elements such as the arrow
     * buttons are drawn at plain posX.
     */
    private static int friend_list_friendmenu_move_x = 0;
    public static int visit_friend_index = -1;
    
    // gift message variables
    // Gift_Friend
    // The number of selected friends.
    //gift friend
    private static int gift_friend_num = 0;
    /**
     * Selection flag per friend, indexed by absolute friend index; its size of 16 matches the
     * friend scroll limit used by the arrow checks below, so a friend index of 16 or more would go
     * out of bounds.
     */
    private static boolean[] gift_friend_select_info = new boolean[16]; 	
    private static boolean is_gift_friend_text_flash = false;
    private static int gift_friend_text_frame = 0;
    
    // friend message variables
    // Friend_Message
    // used to scroll friend message content
    //friend_message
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
    /**
	 * Scratch copies of layout rows, shared by every draw call so that layout data is never
	 * written. Each is sized to the longest row it may receive.
	 */
    public static short[] textrect_custom_temp = new short[15];
    /**
     * Shared scratch buffers used to draw a changed copy of an element without touching the layout
     * data. They are static, so drawing must stay on one thread, and an element longer than the
     * buffer makes Mem_ArrayCopy fail.
     */
    public static short[] imageitem_temp = new short[18];
    public static short[] textimage_temp = new short[25];

    // purchase popup
    public static int s_purchase_popup_type = -1;
    
    //Other Gui values
    public static boolean is_show_store_frame = false;
    /**
     * When false, the gift list, gift friend and friend message layers draw nothing at all.
     */
    /**
	 * Read only by the help layer: while false, the whole help layer is skipped.
	 */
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
    
    // Horizontal shift of the coin, cash and goods items when energy is disabled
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
    
    //friend list
    public static int each_screen_maxinfo = 0;
    
    public static boolean[] building_unlock_info = null;
    
    // sub info text entries, one group per category
    // per category: rows of {x, y, then 6 values copied into element data index 5..10, string id at index 8}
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
    
    // shop_info
    /* this is buidling property; each category has this array. */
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
    
    //unlocked buildings
    static int s_unlockedBuildingCount = -1;
    
    static final int k_PAPER_NUM = 20;
    
    static int[] s_unlockedBuildingSprites = new int[] { -1, -1, -1, -1, -1, -1 };
    
    private static GLLibPlayer[] s_papers = new GLLibPlayer[k_PAPER_NUM];
    
    private static int[] s_papers_x = new int[k_PAPER_NUM];
    
    private static int[] s_papers_y = new int[k_PAPER_NUM];
    
    private static int s_papers_vy = 5;
    
    /**
	 * Wrap result cached for the first help page body measured; never cleared here, so later pages
	 * reuse the same line count.
	 */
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
    // common popup
    //refresh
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
    //scroll_info
    public static int scroll_cur_status = 0, scroll_last_status;

    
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

  private static int LoadCommonParams(byte dataArray[], int offset, int layer_ID, int element_index) {
    // When the data is null, nothing is read and the offset is returned unchanged.
    if ( dataArray == null ) {
      return offset;
    }
    if ( s_GuiData[layer_ID][element_index] != null ) {
      s_GuiData[layer_ID][element_index] = null;
    }

    // Load common params
    int type = GLLib.Mem_GetByte(dataArray, offset) & 0xFF;
    offset++;
    int pos_x = GLLib.Mem_GetShort(dataArray, offset);
    offset += 2;
    int pos_y = GLLib.Mem_GetShort(dataArray, offset);
    offset += 2;
    int anchor = GLLib.Mem_GetByte(dataArray, offset);
    offset++;
    int variant_count = (int) dataArray[offset++] & 0xff;
    // Create GUI element data
    final int COMMON_PARAM_COUNT = 5; // type|pos_x|pos_y|anchor|variant_count
    // Each element row holds 5 common fields followed by variant_count variant values. For
    // example, variant_count 20 gives a row of 25 shorts.
    s_GuiData[layer_ID][element_index] = new short[COMMON_PARAM_COUNT + variant_count];
    s_GuiData[layer_ID][element_index][0] = (short) type;
    s_GuiData[layer_ID][element_index][1] = (short) pos_x;
    s_GuiData[layer_ID][element_index][2] = (short) pos_y;
    s_GuiData[layer_ID][element_index][3] = (short) anchor;
    s_GuiData[layer_ID][element_index][4] = (short) variant_count;
    return offset;
  }

  public static boolean LoadLayer_Sprites(int layer_ID, int sourceSign, int control_step) {
    // Load spite layer
    if ( s_GuiData[layer_ID] == null ) {
      return true;
    }
    final int step = (control_step == -1 ? 0 : control_step);
    int counter_sprite_loaded = 0;
    GLLib.Gc();
    int i;
    // Step mode starts at control_step and handles one element per call; -1 means no step mode,
    // starting at 0 and running to the end.
    for ( i = step; i < s_GuiData[layer_ID].length; i++ ) {
      switch ( s_GuiData[layer_ID][i][0] ) {
        case 27:
          // Element slot 5 holds the sprite ID. Only IDs below 52 get per-layer players, while
          // Load_GuiSprite accepts IDs up to 177.
          if ( s_GuiData[layer_ID][i][5] < 52 ) {
            // When slot 8 is negative, every element using this sprite shares player 0 and slot 6
            // is set to 0. Otherwise the element gets its own player instance, and its index is
            // stored in slot 6.
            if ( s_GuiData[layer_ID][i][8] < 0 ) {
              s_GuiData[layer_ID][i][6] = 0;
              if ( s_player[s_GuiData[layer_ID][i][5]][0] == null ) {
                s_player[s_GuiData[layer_ID][i][5]][0] = Game.loadSpritePlayerUseTemplateID(s_GuiData[layer_ID][i][0], s_GuiData[layer_ID][i][5], sourceSign);
                counter_sprite_loaded++;
              }
            } else {
              // Each sprite can have at most 20 per-element players. Beyond that the element is
              // not given an instance, and slot 6 keeps whatever value it had before.
              if ( s_playerCreatedCnt[s_GuiData[layer_ID][i][5]] < 20 ) {
                // The post-increment stores the current count as this element's instance index and
                // then reserves the next one. For example, with a count of 3, slot 6 becomes 3 and
                // the count becomes 4.
                s_GuiData[layer_ID][i][6] = s_playerCreatedCnt[s_GuiData[layer_ID][i][5]]++;
                if ( s_player[s_GuiData[layer_ID][i][5]][s_GuiData[layer_ID][i][6]] == null ) {
                  s_player[s_GuiData[layer_ID][i][5]][s_GuiData[layer_ID][i][6]] = Game.loadSpritePlayerUseTemplateID(s_GuiData[layer_ID][i][0], s_GuiData[layer_ID][i][5], sourceSign);

                  // Set animation after creating player successfully.
                  if ( s_GuiData[layer_ID][i][7] < 0 ) {
                    s_player[s_GuiData[layer_ID][i][5]][s_GuiData[layer_ID][i][6]].SetAnim( s_GuiData[layer_ID][i][8], -1 );
                  }
                  counter_sprite_loaded++;
                }
              } else {
                GLLib.Dbg("s_playerCreatedCnt[" + s_GuiData[layer_ID][i][5] + "] is over MAX_PLAYER_EACH_SPRITE(" + 20);
              }
            }
            // Every element whose sprite ID is below 52 adds one reference, even if no new player
            // was created. ResetLayer_Sprites removes it again, and player 0 is deleted when the
            // count falls to 0 or below.
            s_playerReferenceCnt[s_GuiData[layer_ID][i][5]]++;
          }
          break;

        case 28:
          if ( s_GuiData[layer_ID][i][5] < 52 ) {
            if ( s_GuiData[layer_ID][i][8] < 0 ) {
              s_GuiData[layer_ID][i][6] = 0;
              if ( s_player[s_GuiData[layer_ID][i][5]][0] == null ) {
                // Case 28 elements load their player with template 27 rather than their own type;
                // case 27 passes the element type, which is also 27.
                s_player[s_GuiData[layer_ID][i][5]][0] = Game.loadSpritePlayerUseTemplateID(27, s_GuiData[layer_ID][i][5], sourceSign);
                counter_sprite_loaded++;
              }
            } else {
              if ( s_playerCreatedCnt[s_GuiData[layer_ID][i][5]] < 20 ) {
                s_GuiData[layer_ID][i][6] = s_playerCreatedCnt[s_GuiData[layer_ID][i][5]]++;
                if ( s_player[s_GuiData[layer_ID][i][5]][s_GuiData[layer_ID][i][6]] == null ) {
                  s_player[s_GuiData[layer_ID][i][5]][s_GuiData[layer_ID][i][6]] = Game.loadSpritePlayerUseTemplateID(27, s_GuiData[layer_ID][i][5], sourceSign);

                  // Set animation after creating player successfully.
                  if ( s_GuiData[layer_ID][i][7] < 0 ) {
                    s_player[s_GuiData[layer_ID][i][5]][s_GuiData[layer_ID][i][6]].SetAnim( s_GuiData[layer_ID][i][8], -1 );
                  }
                  counter_sprite_loaded++;
                }
              } else {
                GLLib.Dbg("s_playerCreatedCnt[" + s_GuiData[layer_ID][i][5] + "] is over MAX_PLAYER_EACH_SPRITE(" + 20);
              }
            }
            s_playerReferenceCnt[s_GuiData[layer_ID][i][5]]++;
          }
          break;
      }
      // In step mode, stop after one sprite has been loaded and remember where to resume
      if ( control_step != -1 && counter_sprite_loaded >= 1 ) {
        Game.s_guiLoadingLayerStep = i + 1;
        break;
      }
    }
    // i equals the length only after a full pass, which resets Game.s_guiLoadingLayerStep to 0. An
    // early break leaves the resume index set and returns false so the caller can call again.
    if ( i == s_GuiData[layer_ID].length ) {
      Game.s_guiLoadingLayerStep = 0;
      return true;
    }
    return false;
  }

  public static boolean LoadLayer_Sprites(int layer_ID, int sourceSign) {
    return LoadLayer_Sprites(layer_ID, sourceSign, -1);
  }

  public static void Load_GuiSprites(int sprite_startID, int sprite_endID, int sourceSign) {
    if ( sprite_startID >= 0 && sprite_endID < 178 ) {
      for ( int i = sprite_startID; i <= sprite_endID; i++ ) {
        Load_GuiSprite(i, sourceSign);
      }
    }
  }

  public static GLLibPlayer Load_GuiSprite(int spriteID, int sourceSign) {
    if ( spriteID >= 0 && spriteID < 178 ) {
      // The reference count is raised only when the player is first created. Later calls return
      // the cached player without adding a reference, so a single Reset_GuiSprite can release it.
      if ( s_player[spriteID][0] == null ) {
        s_player[spriteID][0] = Game.loadSpritePlayerUseTemplateID(27, spriteID, sourceSign);
        s_playerReferenceCnt[spriteID]++;
      }
      return s_player[spriteID][0];
    }
    return null;
  }

  public static void ResetLayer_Data(int layer_ID, boolean reset_sprite) {
    if ( reset_sprite == true ) {
      ResetLayer_Sprites(layer_ID);
    }
    // Clears each element first and then the layer itself. A later DrawLayer or LoadLayer_Sprites
    // call on this layer then returns straight away.
    for ( int i = 0; i < s_GuiData[layer_ID].length; i++ ) {
      if ( s_GuiData[layer_ID][i] != null ) {
        s_GuiData[layer_ID][i] = null;
      }
      s_GuiData[layer_ID][i] = null;
    }
    s_GuiData[layer_ID] = null;
  }

  public static void ResetLayer_Sprites(int layer_ID) {
    if ( s_GuiData[layer_ID] != null ) {
      for ( int i = 0; i < s_GuiData[layer_ID].length; i++ ) {
        switch ( s_GuiData[layer_ID][i][0] ) {
          case 27:
          case 28:
            if ( s_GuiData[layer_ID][i][5] < 52 ) {
              // This relies on slot 6 as set during loading. Elements that never got a player are
              // skipped here, so their reference is not released.
              if ( s_player[s_GuiData[layer_ID][i][5]][s_GuiData[layer_ID][i][6]] != null ) {
                // Only per-element instances, where slot 8 is at least 0, are deleted here and
                // their created count decremented. The shared player 0 is deleted only once the
                // reference count runs out.
                if ( s_GuiData[layer_ID][i][8] >= 0 ) {
                  Game.deletePlayer(s_player[s_GuiData[layer_ID][i][5]][s_GuiData[layer_ID][i][6]]);
                  s_player[s_GuiData[layer_ID][i][5]][s_GuiData[layer_ID][i][6]] = null;
                  s_playerCreatedCnt[s_GuiData[layer_ID][i][5]]--;
                }
                s_playerReferenceCnt[s_GuiData[layer_ID][i][5]]--;
                if ( s_playerReferenceCnt[s_GuiData[layer_ID][i][5]] <= 0 ) {
                  Game.deletePlayer(s_player[s_GuiData[layer_ID][i][5]][0]);
                  s_player[s_GuiData[layer_ID][i][5]][0] = null;
                }
              }
            }
            break;
        }
      }
      GLLib.Gc();
    }
  }

  public static void Reset_GuiSprites(int sprite_startID, int sprite_endID) {
    if ( sprite_startID >= 0 && sprite_endID < 178 ) {
      for ( int i = sprite_startID; i <= sprite_endID; i++ ) {
        Reset_GuiSprite(i);
      }
    }
  }

  public static void Reset_GuiSprite(int spriteID) {
    if ( spriteID >= 0 && spriteID < 178 ) {
      // The count is only decremented while player 0 exists. This stops the count going negative
      // after the player has already been deleted.
      if ( s_player[spriteID][0] != null ) {
        s_playerReferenceCnt[spriteID]--;
        if ( s_playerReferenceCnt[spriteID] <= 0 ) {
          Game.deletePlayer(s_player[spriteID][0]);
          s_player[spriteID][0] = null;
        }
      }
    }
  }

  public static void Set_Lock_Gui(int lock_status, int layerID) {
    // A status of 0 is ignored here, so Set_Unlock_Gui is the only way to clear the lock.
    if ( lock_status != 0 ) {
      lock_gui_status = lock_status;
      lock_gui_layerID = layerID;
      lock_gui_layerID = layerID;
      lock_gui_layerID = layerID;
      lock_gui_count = 0;
    }
  }

  public static void Set_Lock_Info(int typeID, int index) {
    // No info is recorded unless a lock is active, and at most 15 entries are kept; any further
    // entries are dropped.
    if ( lock_gui_status == 0 || lock_gui_count >= 15 ) {
      return;
    }
    lock_gui_info[lock_gui_count][0] = typeID;
    lock_gui_info[lock_gui_count][1] = index;
    lock_gui_count++;
  }

  public static void Set_Unlock_Gui() {
    lock_gui_status = 0;
    lock_gui_layerID = -1;
    lock_gui_count = 0;
  }

  public static void DrawLayer(Graphics g, int layer_ID, int xStart, int yStart) {

    int count = 0;
    if ( s_GuiData[layer_ID] == null ) {
      return;
    }
    // The menu list is rebuilt only when the current layer changes. Redrawing the same layer keeps
    // the current selection.
    if ( Game.s_CurrentLayerID != layer_ID ) {
      s_is_refresh_gui = true;
      Game.s_CurrentLayerID = layer_ID;

      // Element slot 10 == 1 marks an element as selectable. Only the listed combinations of type,
      // sprite (slot 5) and slot 7 count as menu items, and only while popup_type is 2 or the
      // state is 27.
      if ( Game.s_stateCurrent != 27 || Game.s_menuCurrent.length != 2 ) {
        // Collect the selectable menu elements of the new layer
        short[][] tempMenu = new short[s_GuiData[layer_ID].length][];
        int count_Iteam = 0;
        // Exceptions are swallowed here, so an element shorter than slot 24 ends the scan early.
        // The items found up to that point are kept.
        try {
          for ( count = 0; count < s_GuiData[layer_ID].length; count++ ) {
            if ( s_GuiData[layer_ID][count][10] == 1 && 
                ( ( (s_GuiData[layer_ID][count][0] == 27 && s_GuiData[layer_ID][count][5] == 40 && s_GuiData[layer_ID][count][7] == 11) || 
                    (s_GuiData[layer_ID][count][0] == 28 && s_GuiData[layer_ID][count][5] == 41 && s_GuiData[layer_ID][count][7] != 5 && s_GuiData[layer_ID][count][7] != 6 && s_GuiData[layer_ID][count][7] != 15) || 
                    (s_GuiData[layer_ID][count][0] == 28 && s_GuiData[layer_ID][count][5] == 38 && s_GuiData[layer_ID][count][7] != 4) ) && 
                    (2 == popup_type || Game.s_stateCurrent == 27) ) ) {
              // In state 27, elements whose slot 24 holds one of these two values are left out of
              // the menu.
              if ( Game.s_stateCurrent == 27 && (s_GuiData[layer_ID][count][24] == 14341 || s_GuiData[layer_ID][count][24] == 14352) ) {
              } else {
                tempMenu[count] = s_GuiData[layer_ID][count];
                count_Iteam++;
              }
            }
          }
        } catch ( Exception e ) {
        }
        // The menu array is sized before filtering. On layer 34, an item that fails the slot check
        // still uses up a position because count is incremented anyway, so that entry stays null.
        Game.s_menuCurrent = new short[count_Iteam][];
        if ( count_Iteam != 0 ) {
          count = 0;
          for ( int i = 0; i < tempMenu.length; i++ ) {
            if ( tempMenu[i] != null ) {
              if ( layer_ID == 34 ) {
                try {
                  short slot_id = tempMenu[i][16];
                  // Slot 16 holds a save slot ID. IDs 0 to 2 are listed only if that slot exists
                  // or no slot exists at all; any other ID is always listed.
                  if ( slot_id != 0 && slot_id != 1 && slot_id != 2 ) {
                    Game.s_menuCurrent[count] = tempMenu[i];

                  } else if ( Game.s_slot_exist[slot_id] == true || (false == Is_Exist_AnySlot()) ) {
                    Game.s_menuCurrent[count] = tempMenu[i];

                  }

                  count++;

                } catch ( Exception e ) {
                }
              } else {
                Game.s_menuCurrent[count] = tempMenu[i];
                count++;
              }
            }
          }
        }
        Game.menu_NumItems = Game.s_menuCurrent.length;
        // The selection is kept while a popup is open, so the layer underneath doesn't lose its
        // cursor.
        if ( popup_exist == false ) {
          Game.s_menuSelection = -1;
        }
      }
    }

    // Dim the whole screen behind the layer
    if ( layer_ID != 1 &&
            layer_ID != 53 &&
            layer_ID != 2 &&
            layer_ID != 56 &&
            layer_ID != 6 &&
            layer_ID != 19 &&
            layer_ID != 20 &&
            s_is_refresh_gui == true && ( Game.s_stateCurrent == 27 || 
            (Game.s_stateCurrent == 29 && s_isDrawAlpha == false)) ) {
      s_isDrawAlpha = true;
      // 0x77 alpha over 0x333333 gives a grey overlay of about 47 percent.
      GLLib.AlphaRect_SetColor(0x77333333);
      GLLib.AlphaRect_Draw(g, 0.0F, 0.0F,
              GLLibConfig.screenWidth, GLLibConfig.screenHeight);
    }
    switch ( layer_ID ) {
      case 0:
      case 50:
      case 51:
        DrawLayer_Title(g, layer_ID, xStart, yStart, s_GuiData[layer_ID]);
        break;
      case 1:
      case 53:
        DrawLayer_Mainhud_Up(g, layer_ID, xStart, yStart, s_GuiData[layer_ID]);
        break;
      case 2:
      case 56:
        DrawLayer_Mainhud_Down(g, layer_ID, xStart, yStart, s_GuiData[layer_ID]);
        break;
      case 6:
      case 58:
        DrawLayer_Mainhud_Left(g, layer_ID, xStart, yStart, s_GuiData[layer_ID]);
        break;
      case 3:
        DrawLayer_Friend_Hud_Down(g, layer_ID, xStart, yStart, s_GuiData[layer_ID]);
        break;

      case 4:

        DrawLayer_Building_Inner_Menu(g, layer_ID, xStart, yStart, s_GuiData[layer_ID]);
        break;
      case 5:
        DrawLayer_Friend_Help_Menu(g, layer_ID, xStart, yStart, s_GuiData[layer_ID]);
        break;
      case 7:
      case 55:
        DrawLayer_Building_Frame(g, layer_ID, xStart, yStart, s_GuiData[layer_ID]);
        break;
      case 8:
        DrawLayer_Building_ItemInfo(g, layer_ID, xStart, yStart, s_GuiData[layer_ID]);
        break;

      case 9:
        DrawLayer_Expand_Frame(g, layer_ID, xStart, yStart, s_GuiData[layer_ID]);
        break;
      case 10:
      case 59:
        DrawLayer_Friend_List(g, layer_ID, xStart, yStart, s_GuiData[layer_ID]);
        break;
      case 11:
        DrawLayer_Gift_List(g, layer_ID, xStart, yStart, s_GuiData[layer_ID]);
        break;
      case 12:
        DrawLayer_Gift_Friend(g, layer_ID, xStart, yStart, s_GuiData[layer_ID]);
        break;
      case 13:
        DrawLayer_Friend_Message(g, layer_ID, xStart, yStart, s_GuiData[layer_ID]);
        break;

      case 14:
        DrawLayer_Store_Popup(g, layer_ID, xStart, yStart, s_GuiData[layer_ID]);
        break;

      case 15:
        DrawLayer_Store_Frame(g, layer_ID, xStart, yStart, s_GuiData[layer_ID]);
        break;

      case 16:
      case 17:
        DrawLayer_Quest(g, layer_ID, xStart, yStart, s_GuiData[layer_ID]);
        break;
      case 18:
        DrawLayer_Quest(g, layer_ID, xStart, yStart, s_GuiData[layer_ID]);
        break;

      case 19:
        DrawLayer_Tutorial_Start(g, layer_ID, xStart, yStart, s_GuiData[layer_ID]);
        break;
      case 20:
        DrawLayer_Tutorial_Progress(g, layer_ID, xStart, yStart, s_GuiData[layer_ID]);
        break;

      case 21:
        DrawLayer_LevelUp(g, layer_ID, xStart, yStart, s_GuiData[layer_ID]);
        break;

      case 22:
        DrawLayer_Minigame_End(g, layer_ID, xStart, yStart, s_GuiData[layer_ID]);
        break;

      case 23:
        DrawLayer_Minigame_Matching(g, layer_ID, xStart, yStart, s_GuiData[layer_ID]);
        break;

      case 24:
        DrawLayer_Minigame_Fishing_BG(g, layer_ID, xStart, yStart, s_GuiData[layer_ID]);
        break;

      case 25:
        DrawLayer_Minigame_Fishing_FG(g, layer_ID, xStart, yStart, s_GuiData[layer_ID]);
        break;

      case 26:
        DrawLayer_Minigame_Soccer_BG(g, layer_ID, xStart, yStart, s_GuiData[layer_ID]);
        break;

      case 27:
        DrawLayer_Minigame_Soccer_FG(g, layer_ID, xStart, yStart, s_GuiData[layer_ID]);
        break;

      case 28:
        DrawLayer_Minigame_Music_BG(g, layer_ID, xStart, yStart, s_GuiData[layer_ID]);
        break;

      case 29:
        DrawLayer_Minigame_Music_FG(g, layer_ID, xStart, yStart, s_GuiData[layer_ID]);
        break;

      case 30:
        DrawLayer_Minigame_Mole_BG(g, layer_ID, xStart, yStart, s_GuiData[layer_ID]);
        break;

      case 31:
        DrawLayer_Minigame_Mole_FG(g, layer_ID, xStart, yStart, s_GuiData[layer_ID]);
        break;
      case 32:
        DrawLayer_Ingame_UI(g, layer_ID, xStart, yStart, s_GuiData[layer_ID]);
        break;
      case 33:
        DrawLayer_Ingame_UI_LoadData(g, layer_ID, xStart, yStart, s_GuiData[layer_ID]);
        break;
      case 34:
        DrawLayer_Ingame_UI_ResetData(g, layer_ID, xStart, yStart, s_GuiData[layer_ID]);
        break;
      case 35:
        DrawLayer_Ingame_UI_Options(g, layer_ID, xStart, yStart, s_GuiData[layer_ID]);
        break;
      case 36:
        DrawLayer_Common_Popup(g, layer_ID, xStart, yStart, s_GuiData[layer_ID]);
        break;
      case 37:
        DrawLayer_Collection_Popup(g, layer_ID, xStart, yStart, s_GuiData[layer_ID]);
        break;
      case 38:
        DrawLayer_Collection_Check(g, layer_ID, xStart, yStart, s_GuiData[layer_ID]);
        break;
      case 39:
        DrawLayer_Collection_Reward(g, layer_ID, xStart, yStart, s_GuiData[layer_ID]);
        break;
      case 40:
        DrawLayer_IAP(g, layer_ID, xStart, yStart, s_GuiData[layer_ID]);
        break;
      case 41:
        DrawLayer_Iap_Popup(g, layer_ID, xStart, yStart, s_GuiData[layer_ID]);
        break;
      case 42:
        DrawLayer_Ingame_UI_Help(g, layer_ID, xStart, yStart, s_GuiData[layer_ID]);
        break;
      case 43:
        DrawLayer_Sound_Question(g, layer_ID, xStart, yStart, s_GuiData[layer_ID]);
        break;
      case 44:
        DrawLayer_Ingame_UI_About(g, layer_ID, xStart, yStart, s_GuiData[layer_ID]);
        break;
      case 45:
        DrawLayer_Select_Languages(g, layer_ID, xStart, yStart, s_GuiData[layer_ID]);
        break;
      case 46:
      case 47:
        DrawLayer_Ingame_UI(g, layer_ID, xStart, yStart, s_GuiData[layer_ID]);
        break;
      case 48:
        DrawLayer_Ingame_UI_Options(g, layer_ID, xStart, yStart, s_GuiData[layer_ID]);
        break;
      case 49:
      case 52:
        DrawLayer_Logo(g, layer_ID, xStart, yStart, s_GuiData[layer_ID]);
        break;
    }
  }

  private static void DrawLayer_Logo(Graphics g, int layer_ID, int xStart, int yStart, short[][] layer) {

    if ( layer == null ) {
      return;
    }
    int count = 0;
    for ( count = 0; count < layer.length; count++ ) {
      switch ( layer[count][0] ) {


        case 27:
          DrawLayer_ImageItem(g, layer_ID, xStart, yStart, layer[count]);
          break;

        case 23:
          DrawLayer_FillRect(g, layer_ID, xStart, yStart, layer[count]);
          break;
      }
    }
  }
	
//------------------------------------------------------------------------------
	
	private static void DrawLayer_Title(Graphics g, int layerID, int posX, int posY, short[][] layerData)
	{
		int counter, i;
		if (null == layerData) return;

		for (i = 0; i < layerData.length; i++) {
			switch (layerData[i][0]) {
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
					// Index 13 of a text rect selects when it shows: 0 only at loading step 10 and
					// only while is_draw_title_text is set, 1 both at step 10 and before it.
					counter = layerData[i][13]; // get counter
					if (10 == Game.s_loadingStep) {
						if (counter == 0) {
							if (is_draw_title_text)
								DrawLayer_TextRect(g, layerID, posX, posY, layerData[i], null);
							break;
						} else if (counter != 1) {
							break;
						}
						DrawLayer_TextRect(g, layerID, posX, posY, layerData[i], null);
					} else if (counter == 1) {
						DrawLayer_TextRect(g, layerID, posX, posY, layerData[i], null);
					}
					break;
				case 27:
					// Image items use index 16: -1 always draws, 5 is the loading bar, and 4 is
					// reached only before step 10.
					counter = layerData[i][16]; // get counter
					if (10 == Game.s_loadingStep) {
						if (-1 == counter) {
							DrawLayer_ImageItem(g, layerID, posX, posY, layerData[i]);
						}	
					} else if (counter == -1) {
						DrawLayer_ImageItem(g, layerID, posX, posY, layerData[i]);
					} else if (counter == 5) {
						DrawLayer_ImageItem(g, layerID, posX, posY, layerData[i]);
						// Draw blank space
						ASprite spr = s_player[layerData[i][5]][0].GetSprite();
						int x = layerData[i][1] + spr.GetFrameWidth(1);
						int w = spr.GetFrameWidth(2);
						int y = layerData[i][2];
						int percent = (int)Game.s_loadingStep;
						if (10 == Game.s_loadingStep) {
							percent = 10;
						}
						// Calculate draw loading blank
						for (counter = 0; counter < percent * 9.5; counter++) {
							spr.PaintFrame(g, 2, x, y, 0);
							x += w;
						}
						// Draw end blank
						spr.PaintFrame(g, 3, x, y, 0);
					} else if (counter == -1 || counter == 4) {
						DrawLayer_ImageItem(g, layerID, posX, posY, layerData[i]);
					}
					break;
			}
		}
	}
	
	private static void DrawLayer_Mainhud_Up(Graphics g, int layerID, int posX, int posY, short[][] layerData)
	{
        int counter, i;
        if (layerData == null) { return; }

        for (i = 0; i < layerData.length; i++) 
		{
            switch (layerData[i][0]) 
			{
				case 23:
					DrawLayer_FillRect(g, layerID, posX, posY, layerData[i]);
					break;
                case 24: 
                    counter = layerData[i][13];
                    // Text rects with counter 103 and 104 show combo text and combo bonus text,
                    // and are skipped while those strings are null.
                    if (counter == 103) 
					{
                        if (Game.s_comboText != null) {
                            DrawLayer_TextRect(g, layerID, posX, posY, layerData[i], Game.s_comboText);
                        }
                    } else if (counter == 104) 
					{
                        if (Game.s_comboBonusText != null) {
                            DrawLayer_TextRect(g, layerID, posX, posY, layerData[i], Game.s_comboBonusText);
                        }
                    } else 
					{
                        DrawLayer_TextRect(g, layerID, posX, posY, layerData[i], null);
                    }
                    break;
				case 25:
					DrawLayer_Mainhud_Up_TextRect_Custom(g, layerID, posX, posY, layerData[i]);
					break;
                case 27: 
                    counter = layerData[i][16];
                    // Image items with counter 100 or 101 are never drawn in the upper HUD.
                    if ((counter != 100) && (counter != 101)) {
                        DrawLayer_Mainhud_Up_ImageItem(g, layerID, posX, posY, layerData[i]);
                    }
			}
		}
	}

	private static void DrawLayer_Mainhud_Up_TextRect_Custom(Graphics g, int layerID, int posX, int posY, short[] layerData)
	{
		int value;
		if (layerData == null) 
			return;

		try {
			switch (layerData[11])
			{
				// Draw user level 
				case 0:
					DrawLayer_TextRect_Custom(g, layerID, posX, posY, layerData, String.valueOf(Game.decodeInt(Game.s_level)));
					break;
				// Draw user experience
				case 1:
					DrawLayer_TextRect_Custom(g, layerID, posX, posY, layerData, GLLib.Text_FormatNumber(Game.decodeInt(Game.s_exp), Game.s_LanguageSelected));
					break;
				// Draw user population
				case 2:
					if (Game.s_population > Game.s_maxPopulation) 
					{
						// Works on a copy so the shared layer data keeps its normal value at index
						// 8; the temp array holds 15 entries, so layerData must be no longer than
						// that.
						GLLib.Mem_ArrayCopy(layerData, 0, textrect_custom_temp, 0, layerData.length);
						// Index 8 is overridden with 5 while population is above its cap, so the
						// over-cap number draws differently from the normal one.
						textrect_custom_temp[8] = 5;
						DrawLayer_TextRect_Custom(g, layerID, posX, posY, textrect_custom_temp, GLLib.Text_FormatNumber(Game.s_population, Game.s_LanguageSelected));
					} else 
					{
						DrawLayer_TextRect_Custom(g, layerID, posX, posY, layerData, GLLib.Text_FormatNumber(Game.s_population, Game.s_LanguageSelected));
					}
					break;
				// Draw user maxpopulation. 
				case 3:
					if (Game.s_population > Game.s_maxPopulation) 
					{
						GLLib.Mem_ArrayCopy(layerData, 0, textrect_custom_temp, 0, layerData.length);
						textrect_custom_temp[8] = 5;
						DrawLayer_TextRect_Custom(g, layerID, posX, posY, textrect_custom_temp, GLLib.Text_FormatNumber(Game.s_maxPopulation, Game.s_LanguageSelected));
					} else 
					{
						DrawLayer_TextRect_Custom(g, layerID, posX, posY, layerData, GLLib.Text_FormatNumber(Game.s_maxPopulation, Game.s_LanguageSelected));
					}
					break;
				// Draw user power.
				case 4:
					if (Game.s_power > Game.s_maxPower) 
					{
						GLLib.Mem_ArrayCopy(layerData, 0, textrect_custom_temp, 0, layerData.length);
						textrect_custom_temp[8] = 5;
						DrawLayer_TextRect_Custom(g, layerID, posX, posY, textrect_custom_temp, GLLib.Text_FormatNumber(Game.s_power, Game.s_LanguageSelected));
					} else 
					{
						DrawLayer_TextRect_Custom(g, layerID, posX, posY, layerData, GLLib.Text_FormatNumber(Game.s_power, Game.s_LanguageSelected));
					}
					break;
				// Draw user maxpower.
				case 5:
					if (Game.s_power > Game.s_maxPower) 
					{
						GLLib.Mem_ArrayCopy(layerData, 0, textrect_custom_temp, 0, layerData.length);
						textrect_custom_temp[8] = 5;
						DrawLayer_TextRect_Custom(g, layerID, posX, posY, textrect_custom_temp, GLLib.Text_FormatNumber(Game.s_maxPower, Game.s_LanguageSelected));
					} else {
						DrawLayer_TextRect_Custom(g, layerID, posX, posY, layerData, GLLib.Text_FormatNumber(Game.s_maxPower, Game.s_LanguageSelected));
					}
					break;
				// Draw user coin
				case 6:
					if (Game.s_coinChangeTime != 0L) 
					{
						if (Game.s_updateTime - Game.s_coinChangeTime < 1000L) 
						{
							// Eases the shown coin value from s_prevCoin to the decoded total over
							// 1000 ms; e.g. prev 100, new 300, 500 ms elapsed gives 100 +
							// 200*500/1000 = 200. The product is computed in long because the
							// elapsed time is a long.
							value = (int)(Game.s_prevCoin + (((Game.decodeInt(Game.s_coin) - Game.s_prevCoin) * (Game.s_updateTime - Game.s_coinChangeTime)) / 1000));
						} else 
						{
							// Once the 1000 ms window has passed, the exact total is shown and the
							// change time is reset to 0, so later frames take the plain branch.
							value = Game.decodeInt(Game.s_coin);
							Game.s_coinChangeTime = 0L;
						}
						// With energy disabled, the coin, cash and goods text shifts by
						// mainhud_up_move_x; the matching image items below use the same offsets
						// so icon and number stay aligned.
						DrawLayer_TextRect_Custom(g, layerID, posX + ((Game.s_enableEnergy) ? 0 : mainhud_up_move_x[0]), posY, layerData, GLLib.Text_FormatNumber(value, Game.s_LanguageSelected));					
					} else 
					{
						DrawLayer_TextRect_Custom(g, layerID, posX + ((Game.s_enableEnergy) ? 0 : mainhud_up_move_x[0]), posY, layerData, GLLib.Text_FormatNumber(Game.decodeInt(Game.s_coin), Game.s_LanguageSelected));
					}
					break;
				// Draw user cash
				case 7:
					if (Game.s_cashChangeTime != 0l)
					{
						if (Game.s_updateTime - Game.s_cashChangeTime < 100L) 
						{
							// Cash uses a 100 ms window, not 1000 ms, so it reaches its final
							// value ten times faster; e.g. prev 10, new 30, 50 ms elapsed gives 10
							// + 20*50/100 = 20.
							value = (int)(Game.s_prevCash + (((Game.decodeInt(Game.s_cash) - Game.s_prevCash) * (Game.s_updateTime - Game.s_cashChangeTime)) / 100));
						} else 
						{
							value = Game.decodeInt(Game.s_cash);
							Game.s_cashChangeTime = 0L;
						}
						DrawLayer_TextRect_Custom(g, layerID, posX + ((Game.s_enableEnergy) ? 0 : mainhud_up_move_x[1]), posY, layerData, GLLib.Text_FormatNumber(value, Game.s_LanguageSelected));
					} else 
					{
						DrawLayer_TextRect_Custom(g, layerID, posX + ((Game.s_enableEnergy) ? 0 : mainhud_up_move_x[1]), posY, layerData, GLLib.Text_FormatNumber(Game.decodeInt(Game.s_cash), Game.s_LanguageSelected));
					}
					break;
				// Draw user goods
				case 8:
					if (Game.s_goodsChangeTime != 0l) 
					{
						if (Game.s_updateTime - Game.s_goodsChangeTime < 1000L) 
						{
							// Same 1000 ms easing as coins, applied to goods.
							value = (int)(Game.s_prevGoods + (((Game.decodeInt(Game.s_goods) - Game.s_prevGoods) * (Game.s_updateTime - Game.s_goodsChangeTime)) / 1000));
						} else {
							value = Game.decodeInt(Game.s_goods);
							Game.s_goodsChangeTime = 0L;						}
						DrawLayer_TextRect_Custom(g, layerID, posX + ((Game.s_enableEnergy) ? 0 : mainhud_up_move_x[2]), posY, layerData, GLLib.Text_FormatNumber(value, Game.s_LanguageSelected));
					} else 
					{
						DrawLayer_TextRect_Custom(g, layerID, posX + ((Game.s_enableEnergy) ? 0 : mainhud_up_move_x[2]), posY, layerData, GLLib.Text_FormatNumber(Game.decodeInt(Game.s_goods), Game.s_LanguageSelected));
					}
					break;
				// Draw user energy
				case 9:
					// Energy is hidden in state 26, the friend visit state, where closeness and
					// actions (cases 10 and 11) are shown instead.
					if (Game.s_enableEnergy && 26 != Game.s_stateCurrent) 
					{
						// The energy cap is looked up per level with index level - 1, so the level
						// must be at least 1.
						if (Game.decodeInt(Game.s_energy) > Game.s_maxEnergy[Game.decodeInt(Game.s_level) - 1])
						{
							GLLib.Mem_ArrayCopy(layerData, 0, textrect_custom_temp, 0, layerData.length);
							// Over-cap energy uses 3 at index 8 rather than the 5 used for
							// population and power.
							textrect_custom_temp[8] = 3;
							DrawLayer_TextRect_Custom(g, layerID, posX, posY, textrect_custom_temp, String.valueOf(Game.decodeInt(Game.s_energy)));
						} else 
						{
							DrawLayer_TextRect_Custom(g, layerID, posX, posY, layerData, String.valueOf(Game.decodeInt(Game.s_energy)));
						}
					}
					break;
				// Draw user closeness
				case 10:
					if (26 == Game.s_stateCurrent) 
					{
						// visit_friend_index starts at -1 and must point to a valid friend before
						// state 26 draws.
						DrawLayer_TextRect_Custom(g, layerID, posX, posY, layerData, String.valueOf(Game.Get_Friend_Closeness(visit_friend_index)));
					}
					break;
				// Draw user action
				case 11:
					if (26 == Game.s_stateCurrent) 
					{
						DrawLayer_TextRect_Custom(g, layerID, posX, posY, layerData, String.valueOf(Game.Get_User_Action_Remain(visit_friend_index)));
					}
					break;
			}
		} catch (Exception e) {e.printStackTrace();}
    }

    private static void DrawLayer_Mainhud_Up_ImageItem(Graphics g, int layerID, int posX, int posY, short[] layerData)
	{
        int value;
        switch (layerData[7]) 
		{
			case 1:
				if (true == Game.Tutorial_Is_Lock_Map()) { 
				// Set highlight effect
					GLLib.PFX_EnableEffect(9); 
					GLLib.PFX_SetParam(9, 2, 64);
				}
				if (1 == layerData[7] || 1 == layerData[7]) 
				{
					DrawLayer_ImageItem(g, layerID, posX + (Game.s_enableEnergy ? 0 : mainhud_up_move_x[0]), posY, layerData);
				}
				if (true == Game.Tutorial_Is_Lock_Map()) { GLLib.PFX_DisableEffect(9); }
				break;
			case 2:
				if (true == Game.Tutorial_Is_Lock_Map()) { 
				// Set highlight effect
					GLLib.PFX_EnableEffect(9); 
					GLLib.PFX_SetParam(9, 2, 64);
				}
				if(2 == layerData[7]|| 2 == layerData[7]) 
				{
					if(true == Game.s_isIapWithSms) 
					{
						DrawLayer_ImageItem(g, layerID, posX + (Game.s_enableEnergy ? 0 : mainhud_up_move_x[1]), posY, layerData);
					} else
					{
                        if (GLLibConfig.screenWidth > 1024)
						{
                        	DrawLayer_ImageItem(g, layerID, posX + (Game.s_enableEnergy ? 0 : mainhud_up_move_x[1]), posY, layerData, 12);
                        } else {
                        	DrawLayer_ImageItem(g, layerID, posX + (Game.s_enableEnergy ? 0 : mainhud_up_move_x[1]), posY, layerData, 12);
                        }
					}
				}
				if(true == Game.Tutorial_Is_Lock_Map()) { GLLib.PFX_DisableEffect(9); }					
				break;
			case 3:
				DrawLayer_ImageItem(g, layerID, posX + (Game.s_enableEnergy ? 0 : mainhud_up_move_x[2]), posY, layerData);
				break;
			case 4:
				if (Game.s_enableEnergy && 26 != Game.s_stateCurrent) 
				{
					DrawLayer_ImageItem(g, layerID, posX, posY, layerData);
				}
				break;
			case 5:
				DrawLayer_ImageItem(g, layerID, posX, posY, layerData);
				break;
			case 6:
				if (Game.decodeInt(Game.s_exp) > 0) 
				{
					Get_ImageItem_FrameRect(posX, posY, layerData, layerData[5], layerData[7], rect, true);
					// Fill ratio in 1/128 steps: exp 50 against a level-up threshold of 200 gives
					// (50<<7)/200 = 32, and the bar width becomes rect[2]*32>>7, a quarter of the
					// frame. s_levelUpExp is indexed by the decoded level itself, while
					// s_maxEnergy below is indexed by level - 1.
					value = (Game.decodeInt(Game.s_exp) << 7) / Game.s_levelUpExp[Game.decodeInt(Game.s_level)];
					// Math_Min keeps the clipped width within the frame when exp passes the
					// threshold.
					rect[2] = GLLib.Math_Min(((rect[2] * value) >> 7), rect[2]);
					// The clip is set on GLLib.g but reset on g; both must be the same context for
					// the reset to undo it.
					GLLib.SetClip(GLLib.g, rect[0], rect[1], rect[2], rect[3]);
					DrawLayer_ImageItem(g, layerID, posX, posY, layerData);
					// Restores a full-screen clip so later items are not cut to the bar.
					GLLib.SetClip(g, 0, 0, GLLibConfig.screenWidth, GLLibConfig.screenHeight);
					if (GLLibConfig.screenWidth > 1024)
                        DrawLayer_ImageItem(g, layerID, posX + rect[2], posY, layerData, 7);
                    else
                        DrawLayer_ImageItem(g, layerID, posX + rect[2], posY, layerData, 7);
				}
				break;
			case 8:
				if (Game.s_enableEnergy && 26 != Game.s_stateCurrent) 
				{
					value = Game.decodeInt(Game.s_energy);
					if (value > 0) 
					{
						Get_ImageItem_FrameRect(posX, posY, layerData, layerData[5], layerData[7], rect, true);
						// Same 1/128 fill as the exp bar; energy 0 skips the bar entirely, which
						// keeps an empty bar from being drawn with zero width.
						value = (Game.decodeInt(Game.s_energy) << 7) / Game.s_maxEnergy[Game.decodeInt(Game.s_level) - 1];
						rect[2] = GLLib.Math_Min(((rect[2] * value) >> 7), rect[2]);
						GLLib.SetClip(GLLib.g, rect[0], rect[1], rect[2], rect[3]);
						DrawLayer_ImageItem(g, layerID, posX, posY, layerData);
						GLLib.SetClip(g, 0, 0, GLLibConfig.screenWidth, GLLibConfig.screenHeight);
						if (GLLibConfig.screenWidth > 1024)
	                        DrawLayer_ImageItem(g, layerID, posX + rect[2], posY, layerData, 9);
	                    else
	                        DrawLayer_ImageItem(g, layerID, posX + rect[2], posY, layerData, 9);
					}
				}
				break;
			case 10:
			case 11:
				if (26 == Game.s_stateCurrent) 
				{
					DrawLayer_ImageItem(g, layerID, posX, posY, layerData);
				}
				break;
			default:
				DrawLayer_ImageItem(g, layerID, posX, posY, layerData);
				break;
        }
	}
	
    private static void DrawLayer_Mainhud_Down(Graphics g, int layerID, int posX, int posY, short[][] layerData) 
	{
        int counter, i;
        if (layerData == null) { return; }

        for (i = 0; i < layerData.length; i++) 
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
                    DrawLayer_Mainhud_Down_ImageItem(g, layerID, posX, posY, layerData[i]);
                    break;

                case 28:
                    DrawLayer_Mainhud_Down_TextImage(g, layerID, posX, posY, layerData[i]);
            }
        }
	}

  public static void DrawLayer_Mainhud_Down_ImageItem(Graphics g, int layerID, int posX, int posY, short[] elementData)
  {
    if (elementData != null) {
      switch (elementData[5])
      {
      case 2:
        switch (elementData[7])
        {
        case 0:
        case 4:
          // State 26 is the friend-visit HUD, where the main down menu is hidden. Items of the
          // left-side group (frames 0 and 4) follow mainhud_down_menu_status[0].
          if (26 != Game.s_stateCurrent)
            switch (mainhud_down_menu_status[0])
            {
            case 1:
            case 2:
              // States 1 and 2 animate the menu sliding vertically. The item is clipped to its own
              // frame rect and offset by mainhud_down_menu_draw_y. State 3 is the resting
              // position.
              Get_ImageItem_FrameRect(posX, posY, elementData, elementData[5], elementData[7], rect, true);

              GLLib.SetClip(GLLib.g, rect[0], rect[1], rect[2], rect[3]);

              DrawLayer_ImageItem(g, layerID, posX, mainhud_down_menu_draw_y + posY, elementData);
              break;
            case 3:
              DrawLayer_ImageItem(g, layerID, posX, posY, elementData);
              break;
            }
          break;
        case 1:
        case 5:
          switch (mainhud_down_menu_status[1])
          {
          case 1:
          case 2:
            Get_ImageItem_FrameRect(posX, posY, elementData, elementData[5], elementData[7], rect, true);

            // The right-side group slides horizontally instead, and its clip is narrowed by 10 px
            // on the right.
            GLLib.SetClip(GLLib.g, rect[0], rect[1], rect[2] - 10, rect[3]);

            DrawLayer_ImageItem(g, layerID, mainhud_down_menu_draw_y + posX, posY, elementData);
            break;
          case 3:
            DrawLayer_ImageItem(g, layerID, posX, posY, elementData);
            break;
          }
          break;
        case 2:
        case 3:
        case 6:
        case 7:
        default:
          if (26 != Game.s_stateCurrent)
            DrawLayer_ImageItem(g, layerID, posX, posY, elementData);
        }
        break;
      case 12:
        if (26 != Game.s_stateCurrent)
          switch (elementData[7])
          {
          case 0:
          case 1:
          case 2:
          case 3:
          case 7:
          case 9:
          case 10:
          case 11:
          case 12:
          case 16:
            switch (mainhud_down_menu_status[0])
            {
            case 1:
            case 2:
              DrawLayer_ImageItem(g, layerID, posX, mainhud_down_menu_draw_y + posY, elementData);
              // Frames 7 and 16 come last in their sliding group, so the full-screen clip is
              // restored after them.
              if ((7 == elementData[7]) || (16 == elementData[7]))
                GLLib.SetClip(g, 0, 0, GLLibConfig.screenWidth, GLLibConfig.screenHeight);

              break;
            case 3:
              // During the tutorial capture fade at steps 8 and 23, frames 0 and 9 are left
              // undrawn.
              if ((!Game.s_tutorialEnabled) || ((8 != Game.s_tutorial_index) && (23 != Game.s_tutorial_index)) || (!Game.s_isCaptureScreenFade) || ((0 != elementData[7]) && (9 != elementData[7])))
              {
                DrawLayer_ImageItem(g, layerID, posX, posY, elementData);
              }break;
            }
            break;
          case 4:
          case 5:
          case 6:
          case 13:
          case 14:
          case 15:
            switch (mainhud_down_menu_status[1])
            {
            case 1:
            case 2:
              if ((6 != elementData[7]) && (15 != elementData[7]))
              {
                DrawLayer_ImageItem(g, layerID, mainhud_down_menu_draw_y + posX, posY, elementData);
              }
              else if (!Game.s_isZoomOut)
              {
                // Frames 6 and 15 take a replacement frame while zoomed in, 17 on screens wider
                // than 1024 and 8 otherwise.
                if (GLLibConfig.screenWidth > 1024)
                  DrawLayer_ImageItem(g, layerID, posX + mainhud_down_menu_draw_y, posY, elementData, 17);

                else
                  DrawLayer_ImageItem(g, layerID, posX + mainhud_down_menu_draw_y, posY, elementData, 8);

              }
              else
              {
                DrawLayer_ImageItem(g, layerID, mainhud_down_menu_draw_y + posX, posY, elementData);
              }GLLib.SetClip(g, 0, 0, GLLibConfig.screenWidth, GLLibConfig.screenHeight);
              break;
            case 3:
              if (((6 == elementData[7]) || (15 == elementData[7])) && (!Game.s_isZoomOut))
                if (GLLibConfig.screenWidth > 1024)
                  DrawLayer_ImageItem(g, layerID, posX + mainhud_down_menu_draw_y, posY, elementData, 17);

                else
                  DrawLayer_ImageItem(g, layerID, posX + mainhud_down_menu_draw_y, posY, elementData, 8);

              else
                DrawLayer_ImageItem(g, layerID, posX, posY, elementData);
              break;
            case 0:
            }
            break;
          case 17:
          case 18:
          case 19:
          case 20:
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
          case 36:
          }
        break;
      }
    }
  }

  public static void DrawLayer_Mainhud_Down_TextImage(Graphics g, int layerID, int posX, int posY, short[] elementData)
  {
    if (elementData != null)
      switch (elementData[7])
      {
      case 2:
      case 6:
        if (26 != Game.s_stateCurrent)
          if (0 == Game.getCurrentStructureManager().m_nState)
          {
            // The map-locked tutorial draws these buttons with effect 9 enabled. It is disabled
            // again after the draw, so later layers are unaffected.
            if (true == Game.Tutorial_Is_Lock_Map())
            {
              GLLib.PFX_EnableEffect(9);
              GLLib.PFX_SetParam(9, 2, 64);
            }
            if ((!Game.s_tutorialEnabled) || ((7 != Game.s_tutorial_index) && (22 != Game.s_tutorial_index)) || (!Game.s_isCaptureScreenFade))
            {
              DrawLayer_TextImage(g, layerID, posX, posY, elementData);
            }

            if (true == Game.Tutorial_Is_Lock_Map())
              GLLib.PFX_DisableEffect(9);
          }
        break;
      case 0:
      case 1:
      case 4:
      case 5:
      default:
        if (26 != Game.s_stateCurrent)
          DrawLayer_TextImage(g, layerID, posX, posY, elementData);
        break;
      case 3:
      case 7:
        if (26 != Game.s_stateCurrent)
        {
          if (true == Game.Tutorial_Is_Lock_Map())
          {
            GLLib.PFX_EnableEffect(9);
            GLLib.PFX_SetParam(9, 2, 64);
          }
          if ((3 == Game.getCurrentStructureManager().m_nState) || (1 == Game.getCurrentStructureManager().m_nState) || (4 == Game.getCurrentStructureManager().m_nState))
            DrawLayer_TextImage(g, layerID, posX, posY, elementData);

          if (true == Game.Tutorial_Is_Lock_Map())
            GLLib.PFX_DisableEffect(9);
        }
        break;
      }
  }

  private static void DrawLayer_Friend_Hud_Down(Graphics g, int layerID, int posX, int posY, short[][] layerData)
  {
    if (layerData != null)
      for (int count = 0; count < layerData.length; count++)
        switch (layerData[count][0])
        {
        case 23:
          DrawLayer_FillRect(g, layerID, posX, posY, layerData[count]);
          break;
        case 24:
          DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], null);
          break;
        // Case 27 has no break and falls through into the empty cases 25/26, so it has no further
        // effect.
        case 27:
          DrawLayer_Friend_Hud_Down_ImageItem(g, layerID, posX, posY, layerData[count]);
        case 25:
        case 26:
        }
  }

  public static void DrawLayer_Friend_Hud_Down_ImageItem(Graphics g, int layerID, int posX, int posY, short[] elementData)
  {
    if (elementData != null) {
      if (7 == elementData[5])
      {
        if (26 == Game.s_stateCurrent)
        {
          if ((1 == elementData[7]) && (!Game.s_isZoomOut))
            DrawLayer_ImageItem(g, layerID, posX, posY, elementData, 3);
          else
            DrawLayer_ImageItem(g, layerID, posX, posY, elementData);
        }
      }
      else if (6 == elementData[5])
      {
        if ((26 == Game.s_stateCurrent) && (elementData[7] == 0)) {
          // Only frame 0 is drawn, so the frame shown equals visit_friend_index.
          DrawLayer_ImageItem(g, layerID, posX, posY, elementData, visit_friend_index + elementData[7]);
        }
      }
    }
  }

  private static void DrawLayer_Building_Inner_Menu(Graphics g, int layerID, int posX, int posY, short[][] layerData)
  {
    if (layerData != null)
      for (int count = 0; count < layerData.length; count++)
        switch (layerData[count][0])
        {
        case 23:
          DrawLayer_FillRect(g, layerID, posX, posY, layerData[count]);
          break;
        case 24:
          DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], null);
          break;
        case 27:
          switch (layerData[count][7])
          {
          case 43:
            // Frame 43 undoes the centering offset of an 800x480 layout on larger screens. For
            // example, a width of 1024 shifts x by -112. The change to posX/posY carries over to
            // the remaining elements of this loop.
            posX -= (GLLibDeviceConfig.screenWidth - 800) / 2;
            posY -= (GLLibDeviceConfig.screenHeight - 480) / 2;
            switch (Game.getCurrentStructureManager().m_nState)
            {
            case 1:
            case 2:
            case 5:
              if ((!StructureManager.m_bSelectedObjCollide) && (!Game.Tutorial_Is_Lock_Map()))
              {
                DrawLayer_ImageItem(g, layerID, posX, posY, layerData[count]);
              }
              else if ((!Game.s_tutorialEnabled) || ((13 != Game.s_tutorial_index) && (27 != Game.s_tutorial_index)) || (!Game.s_isCaptureScreenFade))
              {
                DrawLayer_ImageItem(g, layerID, posX, posY, layerData[count], 44);
              }

              break;
            }
            break;
          case 45:
            if (true == Game.Tutorial_Is_Lock_Map())
            {
              GLLib.PFX_EnableEffect(9);
              GLLib.PFX_SetParam(9, 2, 64);
            }DrawLayer_ImageItem(g, layerID, posX, posY, layerData[count]);

            if (true == Game.Tutorial_Is_Lock_Map())
              GLLib.PFX_DisableEffect(9);

            break;
          default:
            DrawLayer_ImageItem(g, layerID, posX, posY, layerData[count]);
          }
          break;
        case 25:
        }
  }

  private static void DrawLayer_Friend_Help_Menu(Graphics g, int layerID, int posX, int posY, short[][] layerData)
  {
    if (layerData != null)
      for (int count = 0; count < layerData.length; count++)
        switch (layerData[count][0])
        {
        case 23:
          DrawLayer_FillRect(g, layerID, posX, posY, layerData[count]);
          break;
        case 24:
          DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], null);
          break;
        case 27:
          DrawLayer_ImageItem(g, layerID, posX, posY, layerData[count]);
          break;
        case 28:
          // Frame 6 text is shown only while the friend city menu flag is set.
          if ((6 == layerData[count][7]) && (true != Game.is_show_friend_city_menu_dump)) {
            break;
          }
          DrawLayer_TextImage(g, layerID, posX, posY, layerData[count]);
          break;
        case 25:
        }
  }

  private static void DrawLayer_Mainhud_Left(Graphics g, int layerID, int posX, int posY, short[][] layerData)
  {
    boolean clipped = false;
    int questNumber = Quest.s_activeCount;

    if (layerData != null)
    {
      int bottomHudY = 0;
      int questShift = 0;
      // slide offset of the quest panel after the goal panel is toggled
      if (s_isGoalOn)
      {
        if (Game.s_updateTime - s_goalActionTime < 10L)
        {
          // Slide-in of the bottom quest panel while the goal panel opens: the offset drops 1.5 px
          // per update-time unit from 10 toward 0 and is floored at 0. At 4 units elapsed it is 10
          // - 6 = 4.
          bottomHudY = 10 - (int)((Game.s_updateTime - s_goalActionTime) * 1.5D);
          if (bottomHudY < 0) {
            bottomHudY = 0;
          }
        }
      }
      else {
        if (Game.s_updateTime - s_goalActionTime < 10L)
        {
          // Slide-out while the goal panel closes: the offset grows 1.5 px per unit and is capped
          // at 10. At 4 units it is 6, and from 10 units on it stays at 10.
          bottomHudY = (int)((Game.s_updateTime - s_goalActionTime) * 1.5D);
          if (bottomHudY > 10)
            bottomHudY = 10;

        }
        else
        {
          // An offset of exactly 10 means the panel is fully hidden, so every quest element
          // guarded by bottomHudY != 10 is skipped.
          bottomHudY = 10;
        }
      }
      // Five or more active quests lift the scrolled list entries by 25 px, making room for the
      // up/down arrows drawn under the same condition.
      if (questNumber > 4)
        questShift = -25;

      for (int count = 0; count < layerData.length; count++)
        switch (layerData[count][0])
        {
        case 25:
          if (questNumber > 0)
            DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], String.valueOf(questNumber));

          break;
        case 27:
        case 28:
          int attachment = layerData[count][16];
          int frame = layerData[count][7];
          int spriteId = layerData[count][5];
          if (attachment == -3)
          {
            if (Game.s_updateTime - s_progressAnimTime < 3000L)
            {
              DrawLayer_TextImage(g, layerID, posX, posY, layerData[count]);
            }
          }
          else if (attachment == -2)
          {
            if (questNumber > 0)
            {
              DrawLayer_ImageItem(g, layerID, posX, posY, layerData[count]);
            }
          }
          else if (attachment == -1)
          {
            if ((frame == 1) || (frame == 2))
            {
              // The scroll arrows are drawn only while the panel is not fully hidden and there are
              // more quests than the four visible rows.
              if ((bottomHudY != 10) && (questNumber > 4))
              {
                DrawLayer_ImageItem(g, layerID, posX, posY + bottomHudY, layerData[count]);

                // Frame 2 at the top of the list (index 0) and frame 1 at the bottom (index
                // questNumber - 4) are redrawn with frames 10 and 9. These are the arrow states
                // where no further scrolling is possible.
                if ((frame == 2) && (s_questPanelIndex == 0))
                  DrawLayer_ImageItem(g, layerID, posX, posY + bottomHudY, layerData[count], 10);
                else if ((frame == 1) && (s_questPanelIndex == questNumber - 4))
                  DrawLayer_ImageItem(g, layerID, posX, posY + bottomHudY, layerData[count], 9);
                else
                  DrawLayer_ImageItem(g, layerID, posX, posY + bottomHudY, layerData[count]);
              }
            }
            else if (frame == 0)
            {
              if ((questNumber == 0) || (true == Game.Tutorial_Is_Lock_Map()))
              {
                GLLib.PFX_EnableEffect(9);
                GLLib.PFX_SetParam(9, 2, 64);
              }

              // The background clip set for the quest-count frame must be released first, or this
              // text image would be cut to that frame's rectangle.
              if (clipped)
              {
                clipped = false;
                GLLib.SetClip(g, 0, 0, GLLibConfig.screenWidth, GLLibConfig.screenHeight);
              }if ((!Game.s_tutorialEnabled) || (29 != Game.s_tutorial_index) || (!Game.s_isCaptureScreenFade))
              {
                DrawLayer_TextImage(g, layerID, posX, posY, layerData[count]);
              }

              if ((questNumber == 0) || (true == Game.Tutorial_Is_Lock_Map()))
                GLLib.PFX_DisableEffect(9);

            }

          }
          else if (bottomHudY != 10)
          {
            // The background frame is matched to the quest count, and frame slot 5 stands in for
            // any count above four. The clip is placed above the element's anchor (y - height),
            // and that anchor must be a bottom edge for the frame to show.
            if ((attachment == questNumber) || ((attachment == 5) && (questNumber > 4)))
            {
              // s_player is indexed by the element's sprite id. The entry must already be created,
              // or this dereference fails.
              ASprite sprite = s_player[layerData[count][5]][0].GetSprite();
              int frameWidth = sprite.GetFrameWidth(layerData[count][7]);
              int frameHeight = sprite.GetFrameHeight(layerData[count][7]);
              GLLib.SetClip(g, layerData[count][1], layerData[count][2] - frameHeight, frameWidth, frameHeight);

              clipped = true;
              DrawLayer_ImageItem(g, layerID, posX, posY + bottomHudY, layerData[count]);
            } else if ((attachment >= 301) && (attachment < 401))
            {
              // Attachments 301 to 400 are row slots shifted by the scroll index. For example,
              // slot 302 with s_questPanelIndex 3 shows active quest 4. Slots past the active
              // count are skipped.
              int index = attachment - 301 + s_questPanelIndex;
              if ((index >= 0) && (index < questNumber))
              {
                int questId = Quest.GetActiveAt(index);
                if (questId >= 0)
                {
                  int groupFrameID = Quest.GetGroupFrameId(questId);
                  DrawLayer_ImageItem(g, layerID, posX, posY + bottomHudY + questShift, layerData[count], groupFrameID);
                }
              }
            }
            else if ((attachment >= 401) && (bottomHudY == 0))
            {
              if (clipped)
              {
                clipped = false;
                GLLib.SetClip(g, 0, 0, GLLibConfig.screenWidth, GLLibConfig.screenHeight);
              }
              int index = attachment - 401 + s_questPanelIndex;
              if ((index >= 0) && (index < questNumber))
              {
                int questId = Quest.GetActiveAt(index);
                if (questId >= 0)
                {
                  boolean isComplete = Quest.s_quests[questId][1] == 2;
                  if (isComplete)
                    DrawLayer_TextImage(g, layerID, posX, posY + bottomHudY + questShift, layerData[count], -1);
                }
              }
            }
          }
          break;
        case 26:
        }
      // A clip left from the last background frame is reset so the layers drawn later get the full
      // screen.
      if (clipped) {
        GLLib.SetClip(g, 0, 0, GLLibConfig.screenWidth, GLLibConfig.screenHeight);
      }
    }
  }

  public static void ResetQuestPanelIndex()
  {
    // Scrolls so the last four active quests are visible. For example, 6 active quests give index
    // 2, and fewer than 4 clamp to 0. This matches the bottom limit checked for the down arrow.
    s_questPanelIndex = Quest.s_activeCount - 4;
    if (s_questPanelIndex < 0)
      s_questPanelIndex = 0;
  }

  private static void DrawLayer_Quest(Graphics g, int layerID, int posX, int posY, short[][] layerData)
  {
    if (layerData != null)
      for (int count = 0; count < layerData.length; count++)
        switch (layerData[count][0])
        {
        case 20:
          if (Game.s_isSkipQuest)
            Game.s_fontSprite[2].DrawString(GLLib.g, String.valueOf(Quest.s_currentQuest + 1), layerData[count][1] + 50, layerData[count][2] + 50, 17);
          break;
        case 24:
          if ((17 == layerID) && (0 == layerData[count][13]))
          {
            // Field 31 is shown as a count only when positive and the quest status is not 5. The
            // same rule gates the matching frame 37 image below.
            if ((Quest.s_quests[Quest.s_currentQuest][31] > 0) && (Quest.s_quests[Quest.s_currentQuest][1] != 5))
              DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], String.valueOf(Quest.s_quests[Quest.s_currentQuest][31]));
          }
          else DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], null);
          break;
        case 25:
          if ((18 == layerID) && (-1 == layerData[count][13]))
          {
            int coin = Quest.s_quests[Quest.s_currentQuest][27];
            int exp = Quest.s_quests[Quest.s_currentQuest][28];
            // Only positive coin and exp rewards are listed, in that order. The array has room for
            // three, but only two sources fill it, so the three-entry branch is never reached
            // here.
            int rewardCnt = 0;
            int[] rewardNumber = new int[3];

            if (coin > 0)
            {
              rewardNumber[rewardCnt] = coin;
              rewardCnt++;
            }
            if (exp > 0)
            {
              rewardNumber[rewardCnt] = exp;
              rewardCnt++;
            }

            if (rewardCnt == 1)
              DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], new StringBuffer().append("+ ").append(GLLib.Text_FormatNumber(rewardNumber[0], Game.s_LanguageSelected)).toString());
            else if (rewardCnt == 2)
            {
              // Two rewards are spread 70 px either side of the anchor. Three would sit at -110, 0
              // and +110 px.
              DrawLayer_TextRect(g, layerID, posX - 70, posY, layerData[count], new StringBuffer().append("+ ").append(GLLib.Text_FormatNumber(rewardNumber[0], Game.s_LanguageSelected)).toString());

              DrawLayer_TextRect(g, layerID, posX + 70, posY, layerData[count], new StringBuffer().append("+ ").append(GLLib.Text_FormatNumber(rewardNumber[1], Game.s_LanguageSelected)).toString());
            }
            else if (rewardCnt == 3)
            {
              DrawLayer_TextRect(g, layerID, posX - 110, posY, layerData[count], new StringBuffer().append("+ ").append(GLLib.Text_FormatNumber(rewardNumber[0], Game.s_LanguageSelected)).toString());

              DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], new StringBuffer().append("+ ").append(GLLib.Text_FormatNumber(rewardNumber[1], Game.s_LanguageSelected)).toString());

              DrawLayer_TextRect(g, layerID, posX + 110, posY, layerData[count], new StringBuffer().append("+ ").append(GLLib.Text_FormatNumber(rewardNumber[2], Game.s_LanguageSelected)).toString());
            }
          }
          break;
        case 26:
          DrawLayer_QuestText(g, layerID, posX, posY, layerData[count]);
          break;
        case 27:
          DrawLayer_Quest_ImageItem(g, layerID, posX, posY, layerData[count]);
          break;
        case 28:
          if ((38 == layerData[count][5]) && (37 == layerData[count][7]))
          {
            if ((Quest.s_quests[Quest.s_currentQuest][31] > 0) && (Quest.s_quests[Quest.s_currentQuest][1] != 5))
              DrawLayer_TextImage(g, layerID, posX, posY, layerData[count]);
          }
          else {
            DrawLayer_TextImage(g, layerID, posX, posY, layerData[count]);
          }
          break;
        }
  }

	private static void DrawLayer_Quest_ImageItem(Graphics g, int layerID,
			int posX, int posY, short[] elementData) {
		int value, spriteId, frameId, _spriteId, _frameId;
		if (layerID == 16) {
			if (elementData[5] == 11
					&& elementData[7] == 0) {
				// The frame index comes from field 30 of the current quest rather than from the
				// layout.
				final int frameIdx = Quest.s_quests[Quest.s_currentQuest][30];
				DrawLayer_ImageItem(g, layerID, posX, posY, elementData,
						frameIdx);
			} else {
				DrawLayer_ImageItem(g, layerID, posX, posY, elementData);
			}

		} else if (layerID == 17) {
			value = (int) elementData[16];
			spriteId = elementData[5];
			frameId = elementData[7];
			// A negative entry 16 means the element is always eligible. Otherwise it is drawn only
			// while that index is below quest field 9.
			if (value < 0
					|| Quest.s_quests[Quest.s_currentQuest][9] > value) {
				if (spriteId == 8
						&& frameId == 2) {
					if (value >= 0) {
						if (Quest.s_quests[Quest.s_currentQuest][value
								+ 2] == 5) {
							DrawLayer_ImageItem(g, layerID, posX, posY,
									elementData);
						}
					}
				} else {
					if (spriteId == 8
							&& frameId == 1) {
						final int bldgId = Quest
								.GetBuildingId(Quest.s_currentQuest, value);
						// A building id of -2 suppresses the icon for this quest step.
						if (bldgId == -2) {
							return;
						}
					}
					if (spriteId == 52) {
						_spriteId = Quest.s_questCheckSprites[value];
						_frameId = Quest.s_questCheckFrames[value];
						// An entry of -1 in the check sprite table means nothing is drawn for that
						// step.
						if (_spriteId != -1) {
							DrawLayer_ImageItem(g, layerID, posX, posY,
									elementData, _spriteId, _frameId, -1);
						}
					} else {
						DrawLayer_ImageItem(g, layerID, posX, posY, elementData);
					}
				}
			}
		} else if (layerID == 18) {
			if (elementData[5] == 11
					&& elementData[7] == 0) {
				final int frameIdx = Quest.s_quests[Quest.s_currentQuest][30];
				DrawLayer_ImageItem(g, layerID, posX, posY, elementData,
						frameIdx);
			} else if (elementData[5] == 38
					&& elementData[7] == 46) {
				final int coin = Quest.s_quests[Quest.s_currentQuest][27];
				final int exp = Quest.s_quests[Quest.s_currentQuest][28];
				// Holds one icon per nonzero reward, in coin-then-experience order. The count
				// chooses the centred single layout or the spread layouts below.
				int rewardCnt = 0;
				final int rewardIcon[] = new int[3];

				if (coin > 0) {
					rewardIcon[rewardCnt++] = 48;
				}

				if (exp > 0) {
					rewardIcon[rewardCnt++] = 46;
				}

				if (rewardCnt == 1) {
					DrawLayer_ImageItem(g, layerID, posX, posY, elementData,
							rewardIcon[0]);
				} else if (rewardCnt == 2) {
					// With two rewards, the icons sit 70 pixels either side of the anchor so they
					// are centred as a pair.
					DrawLayer_ImageItem(g, layerID, posX - 70, posY, elementData,
							rewardIcon[0]);
					DrawLayer_ImageItem(g, layerID, posX + 70, posY, elementData,
							rewardIcon[1]);
				} else if (rewardCnt == 3) {
					DrawLayer_ImageItem(g, layerID, posX - 110, posY,
							elementData, rewardIcon[0]);
					DrawLayer_ImageItem(g, layerID, posX, posY, elementData,
							rewardIcon[1]);
					DrawLayer_ImageItem(g, layerID, posX + 110, posY,
							elementData, rewardIcon[2]);
				}
			} else {
				DrawLayer_ImageItem(g, layerID, posX, posY, elementData);
			}
		}
	}

	private static void DrawLayer_Building_Frame(Graphics g, int layerID,
			int posX, int posY, short[][] layerData) {
		// Nothing is drawn while the refresh flag is cleared, so the previous frame's pixels
		// remain.
		if (layerData != null && s_is_refresh_gui) {

			for (int count = 0; count < layerData.length; count++) {
				switch (layerData[count][0]) {
					case 23:
						DrawLayer_FillRect(g, layerID, posX, posY,
								layerData[count]);
						break;
					case 24:
						// Entry 11 selects the text kind. Values below 8193 are always drawn.
						// Values below 9216 are drawn only when entry 13 equals the current
						// category. Anything higher is an item name, indexed from the page start.
						if (layerData[count][11] < 8193) {
							DrawLayer_TextRect(g, layerID, posX, posY,
									layerData[count], null);
						} else if (layerData[count][11] < 9216) {
							if (building_frame_category == layerData[count][13]) {
								DrawLayer_TextRect(g, layerID, posX, posY,
										layerData[count], null);
							}
						} else {
							int image_index = building_frame_category_item_start
									+ layerData[count][13];
							// Slots past the category's item count stay empty. This check also
							// keeps the gui_building_id lookup inside the category row.
							if (image_index < category_item_num[building_frame_category]) {
								String cur_string = Get_BuildingName_By_BuildingID(gui_building_id[building_frame_category][image_index]);
								DrawLayer_TextRect(
										g,
										layerID,
										posX + building_frame_itemmenu_move_x,
										posY, layerData[count], cur_string);
							}
						}
						break;
					case 25:
						DrawLayer_Building_Frame_TextRect_Custom(g, layerID,
								posX, posY, layerData[count]);
						break;
					case 27:
						DrawLayer_Building_Frame_ImageItem(g, layerID, posX,
								posY, layerData[count]);
						break;
				}
			}
		}
	}

	private static void DrawLayer_Building_Frame_TextRect_Custom(Graphics g,
			int layerID, int posX, int posY, short[] elementData) {
		if (elementData != null) {
			// Any exception inside an element is printed and only that element is skipped. The
			// rest of the layer still draws.
			try {
				switch (elementData[11]) {
					case 0:
						DrawLayer_TextRect_Custom(g, layerID, posX, posY,
								elementData,
								GLLib.Text_FormatNumber(
										Game.decodeInt(Game.s_coin),
										Game.s_LanguageSelected));
						break;
					case 1:
						DrawLayer_TextRect_Custom(g, layerID, posX, posY,
								elementData,
								GLLib.Text_FormatNumber(
										Game.decodeInt(Game.s_cash),
										Game.s_LanguageSelected));
						break;
					case 2:
						DrawLayer_TextRect_Custom(g, layerID, posX, posY,
								elementData,
								GLLib.Text_FormatNumber(
										Game.decodeInt(Game.s_goods),
										Game.s_LanguageSelected));
						break;
					case 3: {
						int cur_value;

						int image_index = building_frame_category_item_start
								+ elementData[13];
						if (image_index < category_item_num[building_frame_category]) {
							cur_value = StructureManager.getHouseValuseByID(
									gui_building_id[building_frame_category][image_index],
									Game.s_payType + 10);
							// A zero in the pay-type price slot selects normal formatting. Any
							// other value draws the price with entry 8 overridden.
							if (0 == StructureManager
									.getHouseValuseByID(
											gui_building_id[building_frame_category][image_index],
											Game.s_payType + 6)) {
								// Category 5 prices are shown only while an extension is possible.
								if (5 != building_frame_category) {
									DrawLayer_TextRect_Custom(
											g,
											layerID,
											posX
													+ building_frame_itemmenu_move_x,
											posY,
											elementData,
											GLLib.Text_FormatNumber(
													cur_value,
													Game.s_LanguageSelected));
								} else {
									if (true == StructureManager
											.checkPossibleExtension()) {
										final int cur_extension_step = Game.s_expandStep;
										// Raises the price by one base price per expansion step
										// already taken, so the result is base × (step + 1). For
										// example, a base of 100 at step 2 draws 300.
										cur_value += (cur_extension_step * cur_value);

										DrawLayer_TextRect_Custom(
												g,
												layerID,
												posX
														+ building_frame_itemmenu_move_x,
												posY,
												elementData,
												GLLib.Text_FormatNumber(
														cur_value,
														Game.s_LanguageSelected));
									}
								}
							} else {
								// The price is drawn from a copy with entry 8 set to 3, so the
								// shared layout data stays unchanged. The copy goes into a
								// 15-entry buffer, so a longer element fails and is caught below.
								GLLib.Mem_ArrayCopy(elementData, 0,
										textrect_custom_temp, 0,
										elementData.length);
								textrect_custom_temp[8] = 3;
								DrawLayer_TextRect_Custom(
										g,
										layerID,
										posX
												+ building_frame_itemmenu_move_x,
										posY,
										textrect_custom_temp,
										GLLib.Text_FormatNumber(
												cur_value,
												Game.s_LanguageSelected));
							}
						}
					}
						break;
					case 4: {
						final int image_index = building_frame_category_item_start
								+ elementData[13];
						// The farm sub-info text is shown only in category 0, for items that are
						// unlocked, have a nonzero value 33, and are not the item whose sub-info
						// is open.
						if (image_index != building_frame_subinfo_index
								&& 0 == building_frame_category) {
							if (0 != StructureManager
									.getHouseValuseByID(
											gui_building_id[building_frame_category][image_index],
											33)
									&& Is_Building_Unlock(gui_building_id[building_frame_category][image_index])) {
								if (image_index < category_item_num[building_frame_category]) {
									// The shared buffer is reused so that the layout data is never
									// changed. Position is shifted by the scroll offset and the
									// farm sub-info offsets, and entries 2..7 of the sub-info
									// table replace entries 5..10.
									GLLib.Mem_ArrayCopy(elementData, 0,
											textrect_custom_temp, 0,
											elementData.length);
									textrect_custom_temp[1] += (building_frame_itemmenu_move_x + building_frame_farm_subinfo_text[0]);
									textrect_custom_temp[2] += building_frame_farm_subinfo_text[1];
									GLLib.Mem_ArrayCopy(
											building_frame_farm_subinfo_text, 2,
											textrect_custom_temp, 5, 6);

									final int txtVal = StructureManager
											.getHouseValuseByID(
													gui_building_id[building_frame_category][image_index],
													31);

									DrawLayer_TextRect_Custom(
											g,
											layerID,
											posX,
											posY,
											textrect_custom_temp,
											GLLib.Text_FormatNumber(
													txtVal,
													Game.s_LanguageSelected));
								}
							}
						}
					}
						break;
					case 5: {
						int image_index = building_frame_category_item_start
								+ elementData[13];
						// The locked-item sub-info is drawn only for the item whose sub-info is
						// open, and never in category 5.
						if (image_index == building_frame_subinfo_index
								&& image_index < category_item_num[building_frame_category]
								&& 5 != building_frame_category) {
							switch (building_frame_category) {
								case 0:
									if (0 != StructureManager
											.getHouseValuseByID(
													gui_building_id[building_frame_category][image_index],
													33)
											&& false == Is_Building_Unlock(gui_building_id[building_frame_category][image_index])) {
										DrawLayer_Building_ItemInfo_Text_SubInfo(
												g,
												layerID,
												posX,
												posY,
												elementData,
												10,
												gui_building_id[building_frame_category][image_index]);
									}
									break;
								case 4:
									// Building 300 in category 4 gets no locked sub-info.
									if (300 != gui_building_id[building_frame_category][image_index]) {
										if (false == Is_Building_Unlock(gui_building_id[building_frame_category][image_index])) {
											DrawLayer_Building_ItemInfo_Text_SubInfo(
													g,
													layerID,
													posX,
													posY,
													elementData,
													10,
													gui_building_id[building_frame_category][image_index]);
										}
									}
									break;
								case 5:
									break;
								default:
									if (false == Is_Building_Unlock(gui_building_id[building_frame_category][image_index])) {
										DrawLayer_Building_ItemInfo_Text_SubInfo(
												g,
												layerID,
												posX,
												posY,
												elementData,
												10,
												gui_building_id[building_frame_category][image_index]);
									}
									break;
							}

						}
					}
						break;

					default:
						break;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	private static void DrawLayer_Building_Frame_ImageItem(Graphics g,
			int layerID, int posX, int posY, short[] elementData) {
		if (elementData != null) {
			switch (elementData[5]) {
				case 1:
				case 46:

					if ((false == Game.s_isIapWithSms)
							&& (2 == elementData[7])
							&& (2 == elementData[7])) {
						if (GLLibConfig.screenWidth > 1024) {
							DrawLayer_ImageItem(g, layerID, posX, posY,
									elementData, 12);
						} else {
							DrawLayer_ImageItem(g, layerID, posX, posY,
									elementData, 12);
						}
					} else {
						DrawLayer_ImageItem(g, layerID, posX, posY, elementData);
					}

					break;
				case 4:
					switch (elementData[7]) {
						case -1:
							if (elementData[8] >= 0) {
								switch (elementData[8]) {
									case 0: {
										final int image_index = building_frame_category_item_start
												+ elementData[16];
										if (image_index < category_item_num[building_frame_category]) {
											final int player_index = Get_OrderIndex_By_BuildingID(gui_building_id[building_frame_category][image_index])
													+ 52;
											// Player slots start at 52 plus the building's order
											// index. When that slot holds no player, the static
											// image is drawn instead.
											if (s_player[player_index][0] == null)
												DrawLayer_ImageItem(
														g,
														layerID,
														posX
																+ building_frame_itemmenu_move_x,
														posY, elementData);
											else {
												DrawLayer_ImageItem(
														g,
														layerID,
														posX
																+ building_frame_itemmenu_move_x,
														posY, elementData,
														player_index, 0, -1);
											}
										}
									}
										break;
									default:
										break;
								}
							}
							break;
						case 0: {
							// the first item sets the clip of the item menu
							if (elementData[16] == 0) {
								if (GLLibConfig.screenWidth > 1024) {
									GLLib.SetClip(g,
											GUI_PARAM.BUILDING_FRAME_ITEMMENU_START_X_1,
											GUI_PARAM.BUILDING_FRAME_ITEMMENU_START_Y_1,
											960, 550);
								} else {
									GLLib.SetClip(g,
											GUI_PARAM.BUILDING_FRAME_ITEMMENU_START_X,
											GUI_PARAM.BUILDING_FRAME_ITEMMENU_START_Y,
											640, 275);
								}
							}
							final int image_index = building_frame_category_item_start
									+ elementData[16];
							if (image_index < category_item_num[building_frame_category]) {
								// A nonzero pay-type price slot switches the background to sprite
								// 28 frame 1.
								if (StructureManager.getHouseValuseByID(
										gui_building_id[building_frame_category][image_index],
										(Game.s_payType + 6)) == 0) {
									DrawLayer_ImageItem(
											g,
											layerID,
											posX + building_frame_itemmenu_move_x,
											posY, elementData);
								} else {
									DrawLayer_ImageItem(
											g,
											layerID,
											posX + building_frame_itemmenu_move_x,
											posY, elementData,
											28, 1);
								}
							}
						}
							break;
						case 2: {
							final int image_index = building_frame_category_item_start
									+ elementData[16];
							if (image_index == building_frame_subinfo_index) {
								DrawLayer_ImageItem(
										g,
										layerID,
										posX + building_frame_itemmenu_move_x,
										posY, elementData);
							}
						}
							break;
						case 3: {
							final int image_index = building_frame_category_item_start
									+ elementData[16];
							// Returns without drawing for category 0 items whose value 33 is zero,
							// building 300 in category 4, category 5, slots past the item count,
							// and the item whose sub-info is open.
							if ((0 == building_frame_category && 0 == StructureManager
									.getHouseValuseByID(
											gui_building_id[building_frame_category][image_index],
											33))
									|| (4 == building_frame_category && 300 == gui_building_id[building_frame_category][image_index])
									|| (5 == building_frame_category)
									|| (image_index >= category_item_num[building_frame_category])
									|| (image_index == building_frame_subinfo_index)) {
								break;
							}

							// The effect is enabled only around this one draw in state 16 and
							// disabled right after, so later elements draw without it.
							if (16 == Game.s_stateCurrent) {
								GLLib.PFX_EnableEffect(9);
								GLLib.PFX_SetParam(9, 2, 64);
							}

							DrawLayer_ImageItem(
									g,
									layerID,
									posX + building_frame_itemmenu_move_x,
									posY, elementData);

							if (16 == Game.s_stateCurrent) {
								GLLib.PFX_DisableEffect(9);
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
							// The selected category tab is raised 15 pixels and uses frame entry 7
							// + 8.
							if (building_frame_category == elementData[16]) {
								DrawLayer_ImageItem(g, layerID, posX, posY - 15,
										elementData, elementData[7] + 8);
							} else if (Game.s_tutorialEnabled
									&& Game.s_isCaptureScreenFade
									&& ((Game.s_tutorial_index == 9 && elementData[7] == 6)
											|| (Game.s_tutorial_index == 24 && elementData[7] == 5))) {
								// hidden while the tutorial highlights it
							} else {
								DrawLayer_ImageItem(g, layerID, posX, posY,
										elementData);
							}
							break;
						case 21:
							break;
						case 22:

							try {
								final int image_index = building_frame_category_item_start
										+ elementData[16];
								if (image_index != building_frame_subinfo_index
										&& 0 == building_frame_category
										&& 0 != StructureManager
												.getHouseValuseByID(
														gui_building_id[building_frame_category][image_index],
														33)
										&& Is_Building_Unlock(gui_building_id[building_frame_category][image_index])) {
									// Same approach for the image: an 18-entry shared buffer is
									// offset by the scroll and farm sub-info table, and its frame
									// is taken from table entry 2.
									GLLib.Mem_ArrayCopy(elementData, 0,
											imageitem_temp, 0,
											elementData.length);
									imageitem_temp[1] += (building_frame_itemmenu_move_x + building_frame_farm_subinfo_image[0]);
									imageitem_temp[2] += building_frame_farm_subinfo_image[1];
									imageitem_temp[7] = building_frame_farm_subinfo_image[2];
									DrawLayer_ImageItem(g, layerID, posX, posY,
											imageitem_temp);
								}
							} catch (Exception e) {
								e.printStackTrace();
							}

							break;
						case 26: {
							final int image_index = building_frame_category_item_start
									+ elementData[16];

							if (image_index < category_item_num[building_frame_category]
									&& (5 != building_frame_category || true == StructureManager
											.checkPossibleExtension())) {
								// A nonzero pay-type price slot switches to frame 27.
								if (StructureManager.getHouseValuseByID(
										gui_building_id[building_frame_category][image_index],
										(Game.s_payType + 6)) == 0) {
									DrawLayer_ImageItem(
											g,
											layerID,
											posX
													+ building_frame_itemmenu_move_x,
											posY, elementData);
								} else {
									DrawLayer_ImageItem(
											g,
											layerID,
											posX
													+ building_frame_itemmenu_move_x,
											posY, elementData,
											27);
								}
							}

						}

							break;
						case 41: {
							final int image_index = building_frame_category_item_start
									+ elementData[16];
							// The highlight frame is drawn only when highlighting is on, the title
							// text flag is set, and this slot is the highlighted one.
							if ((true == is_building_frame_item_highlight)
									&& (true == is_draw_title_text)
									&& (image_index == highlighted_building_frame_item_index)) {
								DrawLayer_ImageItem(g, layerID, posX, posY,
										elementData);
							}
						}

							break;
						case 42:
							try {
								final int image_index = building_frame_category_item_start
										+ elementData[16];
								if (building_frame_subinfo_index != image_index
										&& image_index < category_item_num[building_frame_category]
										&& true != Is_Building_Unlock(gui_building_id[building_frame_category][image_index])) {
									// SMS purchase mode keeps the default frame except in category
									// 3; otherwise frame 31 is used.
									if ((true == Game.s_isIapWithSms)
											&& (3 != building_frame_category)) {
										DrawLayer_ImageItem(
												g,
												layerID,
												posX
														+ building_frame_itemmenu_move_x,
												posY, elementData);
									} else {
										DrawLayer_ImageItem(
												g,
												layerID,
												posX
														+ building_frame_itemmenu_move_x,
												posY, elementData,
												31);
									}
								}

								// the last item of the page resets the clip
								if (GLLibConfig.screenWidth > 1024) {
									if (13 == elementData[16]) {
										GLLib.SetClip(g, 0, 0,
												GLLibConfig.screenWidth,
												GLLibConfig.screenHeight);
									}
								} else {
									if (4 == elementData[16]) {
										GLLib.SetClip(g, 0, 0,
												GLLibConfig.screenWidth,
												GLLibConfig.screenHeight);
									}
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
							break;
						default:
							DrawLayer_ImageItem(g, layerID, posX, posY,
									elementData);
							break;
					}
					break;
				case 38:
					switch (elementData[7]) {
						case 10:
							// The previous-page arrow uses frame 8 only once the page start has
							// moved past the first item.
							if (0 >= building_frame_category_item_start) {
								DrawLayer_ImageItem(g, layerID, posX, posY,
										elementData);
							} else {
								DrawLayer_ImageItem(g, layerID, posX, posY,
										elementData,
										8);
							}
							break;
						case 11:
							if (GLLibConfig.screenWidth > 1024) {
								// The large layout shows 12 items per page and the small one shows
								// 4. Frame 9 is used only when more items exist past this page.
								// For example, with a start of 8 and 12 items on the small layout,
								// 8 + 4 >= 12, so the default frame is drawn.
								if (building_frame_category_item_start
										+ 12 >= category_item_num[building_frame_category]) {
									DrawLayer_ImageItem(g, layerID, posX, posY,
											elementData);
								} else {
									DrawLayer_ImageItem(
											g,
											layerID,
											posX,
											posY,
											elementData,
											9);
								}
							} else {
								if (building_frame_category_item_start
										+ 4 >= category_item_num[building_frame_category]) {
									DrawLayer_ImageItem(g, layerID, posX, posY,
											elementData);
								} else {
									DrawLayer_ImageItem(
											g,
											layerID,
											posX,
											posY,
											elementData,
											9);
								}
							}
							break;
						default:
							DrawLayer_ImageItem(g, layerID, posX, posY,
									elementData);
							break;
					}
					break;
				default:
					DrawLayer_ImageItem(g, layerID, posX, posY, elementData);
					break;
			}
		}
	}

	private static void DrawLayer_Building_ItemInfo(Graphics g, int layerID,
			int posX, int posY, short[][] layerData) {
		if (layerData != null && s_is_refresh_gui) {

			try {
				for (int count = 0; count < layerData.length; count++) {
					switch (layerData[count][0]) {
						case 23:
							DrawLayer_FillRect(g, layerID, posX, posY,
									layerData[count]);
							break;
						case 24: {
							String cur_string = Get_BuildingName_By_BuildingID(building_iteminfo_id);
							DrawLayer_TextRect(g, layerID, posX, posY,
									layerData[count], cur_string);
						}
							break;
						case 25:
							DrawLayer_Building_ItemInfo_TextRect_Custom(g,
									layerID, posX, posY, layerData[count]);
							break;
						case 27:
							DrawLayer_Building_ItemInfo_ImageItem(g, layerID,
									posX, posY, layerData[count]);
							break;
						case 28: {
							// Only the element with entry 7 equal to 4 is drawn. In non-buy mode
							// its text entry is replaced.
							if (4 == layerData[count][7]) {
								if (true == is_building_iteminfo_buy) {
									DrawLayer_TextImage(g, layerID, posX, posY,
											layerData[count]);
								} else {
									// For the non-buy mode, entry 24 of a copy is replaced,
									// leaving the shared layout row as it was. The buffer has 25
									// entries, so the row must not be longer.
									GLLib.Mem_ArrayCopy(layerData[count], 0,
											textimage_temp, 0,
											layerData[count].length);
									textimage_temp[24] = 14361;
									DrawLayer_TextImage(g, layerID, posX, posY,
											textimage_temp);
								}
							}
						}
							break;
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * Draws a text element of the building item info panel. elementData[11] selects what the
	 * element shows: 0 is the buy cost and 1 is the building's info values. Any other value draws
	 * nothing.
	 */
	private static void DrawLayer_Building_ItemInfo_TextRect_Custom(Graphics g, int layerID, int posX, int posY, short[] elementData)
	{
		if(elementData == null) return;
		// Any exception thrown while drawing is printed and swallowed, so the rest of the frame
		// still draws.
		try
		{
			//check element function ID
			switch(elementData[11])
			{
				case 0://building item buycost
				{
					//get price
					int i_value = StructureManager.getHouseValuseByID(building_iteminfo_id, (Game.s_payType + 10));
					
					// The flag is read at s_payType + 6, so each pay type has its own flag next to
					// its price at s_payType + 10.
					boolean b_JustCashType = (0 != StructureManager.getHouseValuseByID(building_iteminfo_id, (Game.s_payType + 6)));//is just cash flag
					if(b_JustCashType)//can just cash buy
					{
						// textrect_custom_temp is a shared 15-entry scratch buffer, so elementData
						// must not be longer than 15. Copying it first leaves elementData
						// unchanged for later frames.
						GLLib.Mem_ArrayCopy(elementData, 0, textrect_custom_temp, 0, elementData.length);
						// Only entry 8 is overridden when the building is cash-only. Every other
						// field keeps the element's own setting.
						textrect_custom_temp[8] = 3;

						DrawLayer_TextRect_Custom(g, layerID, posX, posY, textrect_custom_temp, GLLib.Text_FormatNumber(i_value, Game.s_LanguageSelected));					
					}
					else
					{
						DrawLayer_TextRect_Custom(g, layerID, posX, posY, elementData, GLLib.Text_FormatNumber(i_value, Game.s_LanguageSelected));
					}
				}
				break;
				case 1://building info value
				{
					// Category 7 is remapped to another sub info table. Every other category uses
					// its own table directly.
					switch(building_iteminfo_category)
					{
						case 7:
						{
							// building level selects which sub info table is drawn
							int order_id = 1;
							int shop_level = StructureManager.getHouseValuseByID(building_iteminfo_id, 9);
							// Levels 4, 5 and 6 map to tables 1, 2 and 3. Any other level keeps
							// the default, table 1.
							switch(shop_level)
							{
								case 4:
								order_id = 1;
								break;
								case 5:
								order_id = 2;
								break;
								case 6:
								order_id = 3;
								break;
								default:
								break;
							}
							DrawLayer_Building_ItemInfo_Text_SubInfo(g, layerID, posX, posY, elementData, order_id, building_iteminfo_id);
							// Table 9 is drawn as an extra line only when the flag equals exactly
							// 1. The buy cost case tests for any non-zero value instead.
							if(1 == StructureManager.getHouseValuseByID(building_iteminfo_id, Game.s_payType + 6))
							{
								DrawLayer_Building_ItemInfo_Text_SubInfo(g, layerID, posX, posY, elementData, 9, building_iteminfo_id);
							}							
						}	
						break;
						
						default:
						{
							DrawLayer_Building_ItemInfo_Text_SubInfo(g, layerID, posX, posY, elementData, building_iteminfo_category, building_iteminfo_id);
							if(1 == StructureManager.getHouseValuseByID(building_iteminfo_id, Game.s_payType + 6))
							{
								DrawLayer_Building_ItemInfo_Text_SubInfo(g, layerID, posX, posY, elementData, 9, building_iteminfo_id);
							}
						}	
						break;
					}
					
				}	
				break;
			}
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	}	
	
    /**
     * Draws one row of text for each entry of the category's row table. Each row starts from a
     * fresh copy of elementData, so the x and y offsets never add up across rows. Row entries 2..7
     * are copied into temp entries 5..10. Row entry 8 is read as the string id, and that value
     * also lands in temp entry 11. A category with no case here draws nothing. Rows past the
     * handled indices still go through the copy step but draw nothing.
     */
    private static void DrawLayer_Building_ItemInfo_Text_SubInfo(Graphics g, int layerID,
                                                                   int posX, int posY, short[] elementData, int category_index, int buildingID)
	{
		// An out-of-range table or row index is caught here. The exception is printed and the
		// remaining rows of the call are skipped.
		try
		{
			switch(category_index)
			{
				case 0:
				for(int i=0;i<building_frame_item_subinfo_text[category_index].length;i++)
				{
					// place the text rect at the row offset and copy the row's text settings
					{
						GLLib.Mem_ArrayCopy(elementData, 0, textrect_custom_temp, 0, elementData.length);
						// The row's x offset is added to the element's own x position. For
						// example, element x 40 with row offset 12 places the text at 52.
						textrect_custom_temp[1] += building_frame_item_subinfo_text[category_index][i][0] + 0;
						textrect_custom_temp[2] += building_frame_item_subinfo_text[category_index][i][1];

						// Six entries are copied, from row entries 2..7 into temp entries 5..10.
						GLLib.Mem_ArrayCopy(building_frame_item_subinfo_text[category_index][i],2, textrect_custom_temp,5,6);
					}
					switch(i)
					{
						case 0:
						{
							String cur_string = Game.Get_String(building_frame_item_subinfo_text[category_index][i][8]);
							DrawLayer_TextRect_Custom(g, layerID, posX, posY, textrect_custom_temp, cur_string);
						}
						break;
						case 1:
						{
							int capacity = StructureManager.getHouseValuseByID(buildingID, 31);
							
							//format into string with ','
							String cur_string = GLLib.Text_FormatNumber(capacity, Game.s_LanguageSelected);
							DrawLayer_TextRect_Custom(g, layerID, posX, posY, textrect_custom_temp, cur_string);
						}
						break;
						case 2://time remaining
						{
							// The label from the row is followed by a space and the time text for
							// the value stored at s_payType + 18.
							String cur_string = Game.Get_String(building_frame_item_subinfo_text[category_index][i][8]) + " " + Get_TimeText_String(StructureManager.getHouseValuseByID(buildingID, (Game.s_payType + 18)));
							DrawLayer_TextRect_Custom(g, layerID, posX, posY, textrect_custom_temp, cur_string);
						}
						break;
						case 3://time remaining
						{
							String cur_string = Game.Get_String(building_frame_item_subinfo_text[category_index][i][8]) + " " + Get_TimeText_String(StructureManager.getHouseValuseByID(buildingID, 21));
							DrawLayer_TextRect_Custom(g, layerID, posX, posY, textrect_custom_temp, cur_string);
						}
						break;
					}					
				}
				break;
				
				//----------------------------------------------------------------------------------------------------
				
				case 1:
				for(int i=0;i<building_frame_item_subinfo_text[category_index].length;i++)
				{
					{
						GLLib.Mem_ArrayCopy(elementData, 0, textrect_custom_temp, 0, elementData.length);
						textrect_custom_temp[1] += building_frame_item_subinfo_text[category_index][i][0] + 0;
						textrect_custom_temp[2] += building_frame_item_subinfo_text[category_index][i][1];

						GLLib.Mem_ArrayCopy(building_frame_item_subinfo_text[category_index][i],2, textrect_custom_temp,5,6);
					}
					switch(i)
					{
						case 0:
						case 2:
						case 4:
						{
							String cur_string = Game.Get_String(building_frame_item_subinfo_text[category_index][i][8]);
							DrawLayer_TextRect_Custom(g, layerID, posX, posY, textrect_custom_temp, cur_string);
						}
						break;
						
						case 1:
						{
							int min = StructureManager.getHouseValuseByID(buildingID, 13);
							int range = StructureManager.getHouseValuseByID(buildingID, 14);
							
							//add "<number1>-<number2>"
							String cur_string = GLLib.Text_FormatNumber(min, Game.s_LanguageSelected)+ "-" + GLLib.Text_FormatNumber(range, Game.s_LanguageSelected);
							DrawLayer_TextRect_Custom(g, layerID, posX, posY, textrect_custom_temp, cur_string);
						}
						break;
						
						case 3:
						{
							int capacity = StructureManager.getHouseValuseByID(buildingID, 22);
							
							//format into string with ','
							String cur_string = GLLib.Text_FormatNumber(capacity, Game.s_LanguageSelected);
							DrawLayer_TextRect_Custom(g, layerID, posX, posY, textrect_custom_temp, cur_string);
						}
						break;
						case 5:
						{
							int multiplier = StructureManager.getHouseValuseByID(buildingID, (Game.s_payType + 15));
							
							//format into string with ','
							String cur_string = GLLib.Text_FormatNumber(multiplier, Game.s_LanguageSelected);
							DrawLayer_TextRect_Custom(g, layerID, posX, posY, textrect_custom_temp, cur_string);							
						} 
						break;
						case 6://time remaining
						{
							String cur_string = Game.Get_String(building_frame_item_subinfo_text[category_index][i][8]) + " " + Get_TimeText_String(StructureManager.getHouseValuseByID(buildingID, (Game.s_payType + 18)));
							DrawLayer_TextRect_Custom(g, layerID, posX, posY, textrect_custom_temp, cur_string);
						}
						break;
					}					
				}
				break;
				
				//----------------------------------------------------------------------------------------------------
				
				case 2:
				for(int i=0;i<building_frame_item_subinfo_text[category_index].length;i++)
				{
					{
						GLLib.Mem_ArrayCopy(elementData, 0, textrect_custom_temp, 0, elementData.length);
						textrect_custom_temp[1] += building_frame_item_subinfo_text[category_index][i][0] + 0;
						textrect_custom_temp[2] += building_frame_item_subinfo_text[category_index][i][1];

						GLLib.Mem_ArrayCopy(building_frame_item_subinfo_text[category_index][i],2, textrect_custom_temp,5,6);
					}
					switch(i)
					{
						case 0:
						case 2:
						{
							String cur_string = Game.Get_String(building_frame_item_subinfo_text[category_index][i][8]);
							DrawLayer_TextRect_Custom(g, layerID, posX, posY, textrect_custom_temp, cur_string);
						}
						break;
						
						case 1:
						{
							int income = StructureManager.getHouseValuseByID(buildingID, 23);
							
							//format into string with ','
							String cur_string = GLLib.Text_FormatNumber(income, Game.s_LanguageSelected);
							DrawLayer_TextRect_Custom(g, layerID, posX, posY, textrect_custom_temp, cur_string);
						}
						break;
						
						case 3:
						{
							int multiplier = StructureManager.getHouseValuseByID(buildingID, (Game.s_payType + 15));
							
							//format into string with ','
							String cur_string = GLLib.Text_FormatNumber(multiplier, Game.s_LanguageSelected);
							DrawLayer_TextRect_Custom(g, layerID, posX, posY, textrect_custom_temp, cur_string);
						}
						break;
						
						case 4://time remaining
						{
							String cur_string = Game.Get_String(building_frame_item_subinfo_text[category_index][i][8]) + " " + Get_TimeText_String(StructureManager.getHouseValuseByID(buildingID, (Game.s_payType + 18)));
							DrawLayer_TextRect_Custom(g, layerID, posX, posY, textrect_custom_temp, cur_string);
						}
						break;
						
					}					
				}
				break;

				//----------------------------------------------------------------------------------------------------
				case 3:
				{
					// For category 3 the building level decides the layout. Level 1 uses table 8,
					// levels 3 and 6 use table 3, and any other level draws nothing.
					int special_level = StructureManager.getHouseValuseByID(buildingID, 9);
					switch(special_level)
					{
						case 1:
						{
							// level 1 uses the row table at index 8
							for(int i=0;i<building_frame_item_subinfo_text[8].length;i++)
							{
								GLLib.Mem_ArrayCopy(elementData, 0, textrect_custom_temp, 0, elementData.length);
								textrect_custom_temp[1] += building_frame_item_subinfo_text[8][i][0] + 0;
								textrect_custom_temp[2] += building_frame_item_subinfo_text[8][i][1];

								GLLib.Mem_ArrayCopy(building_frame_item_subinfo_text[8][i],2, textrect_custom_temp,5,6);
								
								switch(i)
								{
									case 0:
									case 2:
									{
										String cur_string = Game.Get_String(building_frame_item_subinfo_text[8][i][8]);
										DrawLayer_TextRect_Custom(g, layerID, posX, posY, textrect_custom_temp, cur_string);
									}
									break;
									case 1:
									{
									    int satisfic = StructureManager.getHouseValuseByID(buildingID, 26);

							            //format into string with ','
							            String cur_string = GLLib.Text_FormatNumber(satisfic, Game.s_LanguageSelected);							   
							            DrawLayer_TextRect_Custom(g, layerID, posX, posY, textrect_custom_temp, cur_string);
									}
									break;
									
									case 3:
									{
									    String cur_string = Game.Get_String(building_frame_item_subinfo_text[8][i][8]);    							   
							            DrawLayer_TextRect_Custom(g, layerID, posX, posY, textrect_custom_temp, cur_string);
									}
									break;
									default:
									break;
									
								}	
							}
						}
						break;

						case 3:
						case 6:
						// Levels 3 and 6 share the same table and the same row handling.
						for(int i=0;i<building_frame_item_subinfo_text[category_index].length;i++)
						{
							{
								GLLib.Mem_ArrayCopy(elementData, 0, textrect_custom_temp, 0, elementData.length);
								textrect_custom_temp[1] += building_frame_item_subinfo_text[category_index][i][0] + 0;
								textrect_custom_temp[2] += building_frame_item_subinfo_text[category_index][i][1];

								GLLib.Mem_ArrayCopy(building_frame_item_subinfo_text[category_index][i],2, textrect_custom_temp,5,6);
							}		
							
							switch(i)
							{
								case 0:
								case 2:
								{
									String cur_string = Game.Get_String(building_frame_item_subinfo_text[category_index][i][8]);
									DrawLayer_TextRect_Custom(g, layerID, posX, posY, textrect_custom_temp, cur_string);
								} 
								break;
								
								case 1:
								{
									int bonus = StructureManager.getHouseValuseByID(buildingID, 27);
									
									//format into string with ','
									String cur_string = "+ " + GLLib.Text_FormatNumber(bonus, Game.s_LanguageSelected);
									DrawLayer_TextRect_Custom(g, layerID, posX, posY, textrect_custom_temp, cur_string);									
								} 
								break;

								case 3:
								{
									int multiplier = StructureManager.getHouseValuseByID(buildingID, (Game.s_payType + 15));
									
									//format into string with ','
									String cur_string = GLLib.Text_FormatNumber(multiplier, Game.s_LanguageSelected);
									DrawLayer_TextRect_Custom(g, layerID, posX, posY, textrect_custom_temp, cur_string);
								} 
								break;

								case 4://time remaining
								{
									String cur_string = Game.Get_String(building_frame_item_subinfo_text[category_index][i][8]) + " " + Get_TimeText_String(StructureManager.getHouseValuseByID(buildingID, (Game.s_payType + 18)));
									DrawLayer_TextRect_Custom(g, layerID, posX, posY, textrect_custom_temp, cur_string);
								}
								break;

							}
						}
						break;
					}
				}
				break;
				
				//----------------------------------------------------------------------------------------------------
				case 4:
				{
					{
						GLLib.Mem_ArrayCopy(elementData, 0, textrect_custom_temp, 0, elementData.length);
						textrect_custom_temp[1] += building_frame_item_subinfo_text[category_index][0][0] + 0;
						textrect_custom_temp[2] += building_frame_item_subinfo_text[category_index][0][1];

						GLLib.Mem_ArrayCopy(building_frame_item_subinfo_text[category_index][0],2, textrect_custom_temp,5,6);
					}		
					
					int totalMoney = StructureManager.getHouseValuseByID(buildingID,Game.s_payType + 34);
					// This number is inserted without language formatting, unlike the other
					// values.
					String totalMoney_text = String.valueOf(totalMoney);
					// The formatted string 8214 takes the total as its argument.
					String cur_string = GLLib.StringFormat(Game.Get_String(8214), totalMoney_text);
					DrawLayer_TextRect_Custom(g, layerID, posX, posY, textrect_custom_temp, cur_string);									
				}
				break;
				
				//----------------------------------------------------------------------------------------------------
				
				case 6:
				for(int i=0;i<building_frame_item_subinfo_text[category_index].length;i++)
				{
					{
						GLLib.Mem_ArrayCopy(elementData, 0, textrect_custom_temp, 0, elementData.length);
						textrect_custom_temp[1] += building_frame_item_subinfo_text[category_index][i][0] + 0;
						textrect_custom_temp[2] += building_frame_item_subinfo_text[category_index][i][1];

						GLLib.Mem_ArrayCopy(building_frame_item_subinfo_text[category_index][i],2, textrect_custom_temp,5,6);
					}		
					
					switch(i)
					{
						case 0:
						{
							String cur_string = Game.Get_String(building_frame_item_subinfo_text[category_index][i][8]);
							DrawLayer_TextRect_Custom(g, layerID, posX, posY, textrect_custom_temp, cur_string);
						}
						break;
						
						case 1:
						{
							int multiplier = StructureManager.getHouseValuseByID(buildingID, (Game.s_payType + 15));
							
							//format into string with ','
							String cur_string = GLLib.Text_FormatNumber(multiplier, Game.s_LanguageSelected);
							DrawLayer_TextRect_Custom(g, layerID, posX, posY, textrect_custom_temp, cur_string);
						}
						break;
						
						case 2://time remaining
						{
							String cur_string = Game.Get_String(building_frame_item_subinfo_text[category_index][i][8]) + " " + Get_TimeText_String(StructureManager.getHouseValuseByID(buildingID, Game.s_payType + 18));
							DrawLayer_TextRect_Custom(g, layerID, posX, posY, textrect_custom_temp, cur_string);
						}
						break;					
					}
				}
				break;
				
				//----------------------------------------------------------------------------------------------------
				case 9:
				{
					{
						GLLib.Mem_ArrayCopy(elementData, 0, textrect_custom_temp, 0, elementData.length);
						textrect_custom_temp[1] += building_frame_item_subinfo_text[category_index][0][0] + 0;
						textrect_custom_temp[2] += building_frame_item_subinfo_text[category_index][0][1];

						GLLib.Mem_ArrayCopy(building_frame_item_subinfo_text[category_index][0],2, textrect_custom_temp,5,6);
					}		
					{
						String cur_string = Game.Get_String(building_frame_item_subinfo_text[category_index][0][8]);
						DrawLayer_TextRect_Custom(g, layerID, posX, posY, textrect_custom_temp, cur_string);							
					} 
					
				}
				break;
			
				//----------------------------------------------------------------------------------------------------
				case 10:
				for(int i=0;i<building_frame_item_subinfo_text[category_index].length;i++)
				{
					{
						GLLib.Mem_ArrayCopy(elementData, 0, textrect_custom_temp, 0, elementData.length);
						// this table also follows the item menu horizontal scroll
						textrect_custom_temp[1] += building_frame_itemmenu_move_x + building_frame_item_subinfo_text[category_index][i][0];
						textrect_custom_temp[2] += building_frame_item_subinfo_text[category_index][i][1];

						GLLib.Mem_ArrayCopy(building_frame_item_subinfo_text[category_index][i],2, textrect_custom_temp,5,6);
					}		
					switch(i)
					{
						case 0: 
						{
							int value = StructureManager.getHouseValuseByID(buildingID, 30);
							// A positive value is shown through string 8218. Otherwise the value
							// stored at index 29 is shown through string 8217 without language
							// formatting.
							if(value > 0)
							{
								String cur_string = GLLib.Text_FormatNumber(value, Game.s_LanguageSelected);
								DrawLayer_TextRect_Custom(g, layerID, posX, posY, textrect_custom_temp, GLLib.StringFormat(Game.Get_String(8218), cur_string));
								// This break leaves the switch, so only one of the two strings is
								// drawn for row 0.
								break;
							}
							String cur_string = String.valueOf(StructureManager.getHouseValuseByID(buildingID, 29));
							DrawLayer_TextRect_Custom(g, layerID, posX, posY, textrect_custom_temp, GLLib.StringFormat(Game.Get_String(8217), cur_string));
						}
						break;
						
						default:
						break;
					}
				}//end for
				break;
			}				
		} catch(Exception e) 
		{
		    e.printStackTrace();
		  
		}					
	}
	
	//****************************************************************
	private static void DrawLayer_Building_ItemInfo_ImageItem(Graphics g, int layerID, int posX, int posY, short[] elementData)
	{
		if(elementData == null) return;
		switch(elementData[5])
		{
			case 4:
			{
				//check element image type
				switch(elementData[7])
				{
					case -1:
					// A negative entry 8 means nothing is drawn for image type -1.
					if(0 <= elementData[8])
					{
						
						switch(elementData[8])
						{
							case 0:
							{
								// The animation row is the building's order index plus 52.
								// s_player must have at least that many rows.
								int sprite_id = Get_OrderIndex_By_BuildingID(building_iteminfo_id) + 52;
								// A missing first player in that row means the building has no
								// animation, so the static image is drawn instead.
								if(s_player[sprite_id][0]==null)//no animation for that building
								{
									DrawLayer_ImageItem(g, layerID, posX, posY, elementData);
								}else
								{						
                                  DrawLayer_ImageItem(g, layerID, posX, posY, elementData, sprite_id, 0, -1);
								}								
							}
							break;
						}
					}					
					break;
					
					//----------------------------------------------------------------
					case 43:
					// When the flag for the current pay type is 0 the element's own image is
					// drawn. Any other value draws alternate image 44.
					if(0 == StructureManager.getHouseValuseByID(building_iteminfo_id,(Game.s_payType + 6)))
					{
						DrawLayer_ImageItem(g, layerID, posX, posY, elementData);
					}
					else
					{
						DrawLayer_ImageItem(g, layerID, posX, posY, elementData, 44);
					}
					break;

					case 26:
					// The same flag picks between the element's own image and alternate image 27.
					if(0 == StructureManager.getHouseValuseByID(building_iteminfo_id,(Game.s_payType + 6)))
					{
						DrawLayer_ImageItem(g, layerID, posX, posY, elementData);
					}
					else
					{
						DrawLayer_ImageItem(g, layerID, posX, posY, elementData, 27);
					}

					break;
					
					case 21:
					// Type 21 hands off to the image sub info for the current category and
					// building.
					DrawLayer_Building_ItemInfo_Image_SubInfo(g, layerID, posX, posY, elementData, building_iteminfo_category, building_iteminfo_id);
					break;
					
					default:
					DrawLayer_ImageItem(g, layerID, posX, posY, elementData);				
					break;
				};
			}
			break;
	
			default:
			DrawLayer_ImageItem(g, layerID, posX, posY, elementData);
			break;
		};
	}
    /**
 * Draws the game's GUI layers. Every DrawLayer_ method walks rows of short data where index 0
 * selects the element kind (23 fill rect, 24 text rect, 25 custom text rect, 27 image item, 28
 * text image). Scrolling lists share friend_list_friend_start and friend_list_friendmenu_move_x,
 * so the friend, gift and message screens all read the same scroll state.
 */

    /**
     * Draws the extra sub-info icons for a building item. Each entry of
     * building_frame_item_subinfo_image[k] holds an x offset, a y offset and a value written into
     * slot 7 of the element. The element is copied fresh for each icon so the offsets never add up
     * from one icon to the next.
     */
    private static void DrawLayer_Building_ItemInfo_Image_SubInfo(Graphics g, int layerID, int posX, int posY, short[] elementData, int category_index, int buildingID)
    {
        try
        {
            // Category 3 picks its icon set from the building's value 9, and category 7 maps that
            // value onto sets 1 to 3. Every other category uses its own index. Any exception, such
            // as a missing set, is caught, so only the icons drawn before the failure appear.
            switch (category_index)
            {
            case 3:
            {
                int subinfo_index = StructureManager.getHouseValuseByID(buildingID, 9);
                // A value of 3 uses the category's own set and a value of 1 uses set 8; any other
                // value draws no sub-info.
                if (3 == subinfo_index)
                {
                    for (int i = 0; i < building_frame_item_subinfo_image[category_index].length; ++i)
                    {
                        GLLib.Mem_ArrayCopy(elementData, 0, imageitem_temp, 0, elementData.length);
                        imageitem_temp[1] += building_frame_item_subinfo_image[category_index][i][0];
                        imageitem_temp[2] += building_frame_item_subinfo_image[category_index][i][1];
                        imageitem_temp[7] = building_frame_item_subinfo_image[category_index][i][2];
                        DrawLayer_ImageItem(g, layerID, posX, posY, imageitem_temp);
                    }
                }
                else if (1 == subinfo_index)
                {
                    for (int i = 0; i < building_frame_item_subinfo_image[8].length; ++i)
                    {
                        GLLib.Mem_ArrayCopy(elementData, 0, imageitem_temp, 0, elementData.length);
                        imageitem_temp[1] += building_frame_item_subinfo_image[8][i][0];
                        imageitem_temp[2] += building_frame_item_subinfo_image[8][i][1];
                        imageitem_temp[7] = building_frame_item_subinfo_image[8][i][2];
                        DrawLayer_ImageItem(g, layerID, posX, posY, imageitem_temp);
                    }
                }
                break;
            }
            case 7:
            {
                // Values 4, 5 and 6 map to sets 1, 2 and 3, and any other value falls back to set
                // 1.
                int subinfo_scenery_index = 1;
                int subinfo_index = StructureManager.getHouseValuseByID(buildingID, 9);
                switch(subinfo_index)
                {
                    case 4:
                        subinfo_scenery_index = 1;
                        break;
                    case 5:
                        subinfo_scenery_index = 2;
                        break;
                    case 6:
                        subinfo_scenery_index = 3;
                        break;
                    default:
                        break;
                }
                for (int i = 0; i < building_frame_item_subinfo_image[subinfo_scenery_index].length; ++i)
                {
                    GLLib.Mem_ArrayCopy(elementData, 0, imageitem_temp, 0, elementData.length);
                    imageitem_temp[1] += building_frame_item_subinfo_image[subinfo_scenery_index][i][0];
                    imageitem_temp[2] += building_frame_item_subinfo_image[subinfo_scenery_index][i][1];
                    imageitem_temp[7] = building_frame_item_subinfo_image[subinfo_scenery_index][i][2];
                    DrawLayer_ImageItem(g, layerID, posX, posY, imageitem_temp);
                }
                break;
            }
            default:
            {
                for (int i = 0; i < building_frame_item_subinfo_image[category_index].length; ++i)
                {
                    GLLib.Mem_ArrayCopy(elementData, 0, imageitem_temp, 0, elementData.length);
                    imageitem_temp[1] += building_frame_item_subinfo_image[category_index][i][0];
                    imageitem_temp[2] += building_frame_item_subinfo_image[category_index][i][1];
                    imageitem_temp[7] = building_frame_item_subinfo_image[category_index][i][2];
                    DrawLayer_ImageItem(g, layerID, posX, posY, imageitem_temp);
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

    /**
     * Draws the expand frame. The image item with slot 5 equal to 38 and slot 7 equal to 43 is
     * swapped for frame 44 while extension is not possible, and every other image item draws
     * normally.
     */
    private static void DrawLayer_Expand_Frame(Graphics g, int layerID, int posX, int posY, short[][] layerData)
    {
        if (layerData == null)
            return;
        for (int count = 0; count < layerData.length; ++count)
        {
            switch (layerData[count][0])
            {
            // Layer Base Types
            case 23:  DrawLayer_FillRect(g, layerID, posX, posY, layerData[count]);                          break;
            case 24:  DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], null);                    break;
            case 27:
            {
                if ((38 == layerData[count][5]) && (43 == layerData[count][7]))
                {
                    if (true == Game.m_isExtensionPossible)
                    {
                        /* Draw Normal status */
                        DrawLayer_ImageItem(g, layerID, posX, posY, layerData[count]);
                    }
                    else
                    {
                        /* Draw Disable status */
                        DrawLayer_ImageItem(g, layerID, posX, posY, layerData[count], 44);
                    }
                }
                else {DrawLayer_ImageItem(g, layerID, posX, posY, layerData[count]);}
                break;
            }
            default:               break;
            }
        }
    }

    /**
     * Draws the friend list screen. For text rects, slot 13 selects the variant: 0 formats the
     * received gift count into the string, 1 shows the plain text while gifts are left to send,
     * and otherwise shows the time until the send limit resets.
     */
    private static void DrawLayer_Friend_List(Graphics g, int layerID, int posX, int posY, short[][] layerData)
    {
        if (layerData == null)
            return;

        for (int count = 0; count < layerData.length; ++count)
        {
            switch (layerData[count][0])
            {
            // Layer Base Types
            case 23                             :   DrawLayer_FillRect(g, layerID, posX, posY, layerData[count]);               break;      // 23
            case 24                             :
            {
                switch (layerData[count][13])
                {
                    case 0:
                    {
                        DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], GLLib.StringFormat(Game.Get_String(layerData[count][11]), String.valueOf(Game.friend_gift_num)));
                        break;
                    }
                    case 1:
                    {
                        if (Game.send_gift_num > 0)
                            DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], null);
                        else
                        {
                            // Calc Recovery Remain Time & Draw String
                            int remain_time =  Game.Get_Send_Gift_Reset_Remain();
                            String cur_string = GLLib.StringFormat(Game.Get_String(10244), Get_TimeClock_String(remain_time));
                            DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], cur_string);
                        }
                        break;
                    }
                    default :
                    {
                        DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], null);
                        break;
                    }
                }
                break;
            }
            case 25                             :   DrawLayer_Friend_List_TextRect_Custom(g, layerID, posX, posY, layerData[count]); break;      // 25
            case 27                             :   DrawLayer_Friend_List_ImageItem(g, layerID, posX, posY, layerData[count]);  break;
            default                             :   break;
            }
        }
    }

    /**
     * Draws the per-row custom text. Slot 13 holds the visible row number and slot 11 holds the
     * kind: 0 is the action cooldown clock, 1 is closeness, 2 is the placeholder gift text for
     * empty rows.
     */
    private static void DrawLayer_Friend_List_TextRect_Custom(Graphics g, int layerID, int posX, int posY, short[] elementData)
    {
        if (elementData == null)
            return;
        switch (elementData[11])
        {
        // Action Remain
        case 0:
        {
            // The cooldown clock appears only for an existing friend with no actions left.
            int user_index = friend_list_friend_start + elementData[13];
            if ((user_index < Game.cur_friend_num) && (Game.Get_User_Action_Remain(user_index) <= 0))
            {
                int remain_time = Game.Get_User_Action_Reset_Remain(user_index);
                String cur_string = Get_TimeClock_String(remain_time);
                DrawLayer_TextRect_Custom(g, layerID, posX + friend_list_friendmenu_move_x, posY, elementData, cur_string);
            }
            break;
        }
        // Closeness
        case 1:
        {
            int user_index = friend_list_friend_start + elementData[13];
            if (user_index < Game.cur_friend_num)
            {
                DrawLayer_TextRect_Custom(g, layerID, posX + friend_list_friendmenu_move_x, posY, elementData, Game.Get_ChiperAlign_String(Game.Get_Friend_Closeness(user_index), 3));
            }
            break;
        }
        case 2:
        {
            int user_index = friend_list_friend_start + elementData[13];
            if (user_index >= Game.cur_friend_num)
            {
                String cur_string;

                // Placeholder rows past the real friends show a growing gift amount, e.g. index 6
                // gives 5 and index 8 gives 15.
                int tutorial_gift_num = (user_index - 6 + 1) * 5;

                // Gift Info
                cur_string = GLLib.StringFormat(Game.Get_String(10257), String.valueOf(tutorial_gift_num));
                DrawLayer_TextRect_Custom(g, layerID, posX + friend_list_friendmenu_move_x, posY, elementData, cur_string);
            }

            // Row 11 is taken as the last row drawn, so the clip set for the scrolling area is
            // reset to the full screen here. If the layout's row count changes, this number must
            // change too.
            if (11 == elementData[13])    {GLLib.SetClip(g, 0, 0, GLLibConfig.screenWidth, GLLibConfig.screenHeight);}
            break;
        }
        default                 :
            break;
        }
    }

    /**
     * Draws image items on the friend list. Slot 5 holds the sprite, slot 7 the frame and slot 16
     * the visible row number. Row 0's background sets the clip for the scrolling area, so it must
     * come before the other rows in the layer data; the clip width depends on the screen width.
     */
    private static void DrawLayer_Friend_List_ImageItem(Graphics g, int layerID, int posX, int posY, short[] elementData)
    {
        if (elementData == null)
            return;
        switch (elementData[5])
        {
        case 5:
        {
            switch (elementData[7])
            {
            case 1:
            {
                if (0 == elementData[16])
                {
                    // Set Clip
                    if (GLLibConfig.screenWidth > 1024)
                        GLLib.SetClip(g, FRIEND_LIST_1_FRIENDMENU_START_X, FRIEND_LIST_1_FRIENDMENU_START_Y, 774, 280);
                    else
                        GLLib.SetClip(g, FRIEND_LIST_FRIENDMENU_START_X, FRIEND_LIST_FRIENDMENU_START_Y, 640, 280);
                }
                DrawLayer_ImageItem(g, layerID, posX + friend_list_friendmenu_move_x, posY, elementData);
                break;
            }
            case 2:
            {
                int user_index = friend_list_friend_start + elementData[16];
                // Rows with no friend are drawn with frame 4 instead.
                if (user_index < Game.cur_friend_num)       {DrawLayer_ImageItem(g, layerID, posX + friend_list_friendmenu_move_x, posY, elementData);}
                else                                        {DrawLayer_ImageItem(g, layerID, posX + friend_list_friendmenu_move_x, posY, elementData, 4);}

                break;
            }
            case 6:
            case 7:
            {
                DrawLayer_ImageItem(g, layerID, posX + friend_list_friendmenu_move_x, posY, elementData);
                break;
            }
            case 8:
            {
                int user_index = friend_list_friend_start + elementData[16];
                // The action button appears only for a friend with actions left.
                if ((user_index < Game.cur_friend_num) && (Game.Get_User_Action_Remain(user_index) > 0))
                    DrawLayer_ImageItem(g, layerID, posX + friend_list_friendmenu_move_x, posY, elementData);

                break;
            }
            default        :   DrawLayer_ImageItem(g, layerID, posX, posY, elementData);   break;
            }
            break;
        }
        case 6:
        {
            int user_index = friend_list_friend_start + elementData[16];
            if (user_index < Game.cur_friend_num)
            {
                // The friend's own index is passed as the frame, so sprite 6 needs one frame per
                // friend slot.
                DrawLayer_ImageItem(g, layerID, posX + friend_list_friendmenu_move_x, posY, elementData, user_index);
            }
            break;
        }
        case 38:
        {
            switch (elementData[7])
            {
            case 10:
            {
                // Scroll arrows: the up arrow shows frame 8 once the list has scrolled, and the
                // down arrow shows frame 9 until the 10-row window reaches entry 16.
                if (friend_list_friend_start <= 0)                    {DrawLayer_ImageItem(g, layerID, posX, posY, elementData);}
                else                                                                            {DrawLayer_ImageItem(g, layerID, posX, posY, elementData, 8);}
                break;
            }
            case 11:
            {
                if (friend_list_friend_start + 10 >= 16)          {DrawLayer_ImageItem(g, layerID, posX, posY, elementData);}
                else                                                                                                    {DrawLayer_ImageItem(g, layerID, posX, posY, elementData, 9);}
                break;
            }
            default                                    :    DrawLayer_ImageItem(g, layerID, posX, posY, elementData);      break;
            }
            break;
        }
        default                 :
            DrawLayer_ImageItem(g, layerID, posX, posY, elementData);
            break;
        }
    }

    /**
     * Draws the gift item list, which has up to 60 items and shares the friend list's scroll
     * state. Only text images with frame 21 are drawn, and row 11 restores the full-screen clip.
     */
    private static void DrawLayer_Gift_List(Graphics g, int layerID, int posX, int posY, short[][] layerData)
    {
        if (layerData == null || !s_is_refresh_gui)
            return;

        for (int count = 0; count < layerData.length; ++count)
        {
            switch (layerData[count][0])
            {
            case 23           :   DrawLayer_FillRect(g, layerID, posX, posY, layerData[count]);               break;
            case 24           :   DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], null);         break;
            case 27           :   DrawLayer_Gift_List_ImageItem(g, layerID, posX, posY, layerData[count]);    break;
            case 28           :
            {
                if (21 == layerData[count][7])
                {
                    if (friend_list_friend_start + layerData[count][16] < 60)
                        DrawLayer_TextImage(g, layerID, posX + friend_list_friendmenu_move_x, posY, layerData[count]);
                    if (11 == layerData[count][16])    {GLLib.SetClip(g, 0, 0, GLLibConfig.screenWidth, GLLibConfig.screenHeight);}
                }
                break;
            }
            default                         :   break;
            }
        }
    }

    private static void DrawLayer_Gift_List_ImageItem(Graphics g, int layerID, int posX, int posY, short[] elementData)
    {
        if (elementData == null)
            return;
        switch (elementData[5])
        {
        case 5:
        {
            switch (elementData[7])
            {
            case 1     :
            {
                // Row 0 sets the clip for the scrolling area, so it must be drawn before the other
                // rows.
                if (0 == elementData[16])                {GLLib.SetClip(g, GIFT_LIST_ITEMMENU_START_X, GIFT_LIST_ITEMMENU_START_Y, 640, 280);}
                DrawLayer_ImageItem(g, layerID, posX + friend_list_friendmenu_move_x, posY, elementData);
                break;
            }
            case 12     :
            {
                int item_index = friend_list_friend_start + elementData[16];
                if(item_index < 60)
                    DrawLayer_ImageItem(g, layerID, posX + friend_list_friendmenu_move_x, posY, elementData);
                break;
            }
            default                            :    DrawLayer_ImageItem(g, layerID, posX, posY, elementData);     break;
            }
            break;
        }
        // Items are laid out 4 per sprite, 15 sprites in all. Item index i uses sprite 21 + i/4
        // and frame i%4, e.g. item 9 uses sprite 23, frame 1; the sprite 21 to 35 in the layout
        // data only selects this path.
        case 21:     case 22:     case 23:     case 24:     case 25:
        case 26:     case 27:     case 28:     case 29:     case 30:
        case 31:     case 32:     case 33:     case 34:     case 35:
        {
            int item_index = friend_list_friend_start + elementData[16];
            if (item_index < 60)
                DrawLayer_ImageItem(g, layerID, posX + friend_list_friendmenu_move_x, posY, elementData, (item_index / 4) + 21, item_index % 4, -1);
            break;
        }
        case 38:
        {
            switch (elementData[7])
            {
            case 10:
            {
                if (friend_list_friend_start <= 0)
                    DrawLayer_ImageItem(g, layerID, posX, posY, elementData);
                else
                    DrawLayer_ImageItem(g, layerID, posX, posY, elementData, 8);
                break;
            }
            case 11:
            {
                // The down arrow stays active until the 10-row window reaches item 60.
                if (friend_list_friend_start + 10 >= 60)
                    DrawLayer_ImageItem(g, layerID, posX, posY, elementData);
                else
                    DrawLayer_ImageItem(g, layerID, posX, posY, elementData, 9);
                break;
            }
            default                                    :    DrawLayer_ImageItem(g, layerID, posX, posY, elementData);      break;
            }
            break;
        }
        default                :     DrawLayer_ImageItem(g, layerID, posX, posY, elementData);    break;
        }
    }

    /**
     * Draws the friend picker for gift sending. The title with slot 13 equal to 2 shows the
     * selected count only while is_draw_title_text is set. The closeness rows reset the clip at
     * row 11.
     */
    private static void DrawLayer_Gift_Friend(Graphics g, int layerID, int posX, int posY, short[][] layerData)
    {
        if (layerData == null || !s_is_refresh_gui)
            return;
        for (int count = 0; count < layerData.length; ++count)
        {
            switch (layerData[count][0])
            {
            // Layer Base Types
            case 23           :   DrawLayer_FillRect(g, layerID, posX, posY, layerData[count]);   break;
            case 24           :
            {
                switch (layerData[count][13])
                {
                    case 2       :
                    {
                        if (true == is_draw_title_text)
                        {
                            DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], GLLib.StringFormat(Game.Get_String(layerData[count][11]), String.valueOf(gift_friend_num)));
                        }
                        break;
                    }
                    default : DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], null);   break;
                }
                break;
            }
            case 25    :
            {
                // Friend Closeness
                int user_index = friend_list_friend_start + layerData[count][13];
                if (user_index < Game.cur_friend_num)
                {
                    DrawLayer_TextRect_Custom(g, layerID, posX + friend_list_friendmenu_move_x, posY, layerData[count], Game.Get_ChiperAlign_String(Game.Get_Friend_Closeness(user_index), 3));
                }
                if (11 == layerData[count][13])    {GLLib.SetClip(g, 0, 0, GLLibConfig.screenWidth, GLLibConfig.screenHeight);}
                break;
            }
            case 27    :   DrawLayer_Gift_Friend_ImageItem(g, layerID, posX, posY, layerData[count]);  break;
            case 28          :
            {
                try
                {
                    // The send button shows frame 19 when the number selected equals
                    // send_gift_num, and otherwise frame 20 with slot 21 set to 2. That change
                    // goes into textimage_temp so the shared layout row keeps its original values.
                    if (19 == layerData[count][7])
                    {
                        if (gift_friend_num == Game.send_gift_num)
                            DrawLayer_TextImage(g, layerID, posX, posY, layerData[count]);
                        else
                        {
                            GLLib.Mem_ArrayCopy(layerData[count], 0, textimage_temp, 0, layerData[count].length);
                            textimage_temp[7] = 20;
                            textimage_temp[21] = 2;
                            DrawLayer_TextImage(g, layerID, posX, posY, textimage_temp);
                        }
                    }
                }
                catch (Exception e){e.printStackTrace();}
                break;
            }
            default                 :                                           break;
            }
        }
    }

    /**
     * Same layout as the friend list images. Frame 18 is the check mark, shown only for friends
     * whose select flag is set, and row 0 sets a clip 287 pixels tall.
     */
    private static void DrawLayer_Gift_Friend_ImageItem(Graphics g, int layerID, int posX, int posY, short[] elementData)
    {
        if (elementData == null)
            return;
        switch (elementData[5])
        {
        case 5:
        {
            switch (elementData[7])
            {
            case 1     :
            {
                // Set Clip
                if (0 == elementData[16])
                    GLLib.SetClip(g, GIFT_FRIEND_FRIENDMENU_START_X, GIFT_FRIEND_FRIENDMENU_START_Y, 640, 287);
                DrawLayer_ImageItem(g, layerID, posX + friend_list_friendmenu_move_x, posY, elementData);
                break;
            }
            case 2:
            {
                int user_index = friend_list_friend_start + elementData[16];
                if (user_index < Game.cur_friend_num)       {DrawLayer_ImageItem(g, layerID, posX + friend_list_friendmenu_move_x, posY, elementData);}
                else                                        {DrawLayer_ImageItem(g, layerID, posX + friend_list_friendmenu_move_x, posY, elementData, 4);}
                break;
            }
            case 6:
            case 7:
            {
                DrawLayer_ImageItem(g, layerID, posX + friend_list_friendmenu_move_x, posY, elementData);
                break;
            }
            case 18     :
            {
                int user_index = friend_list_friend_start + elementData[16];
                if ((user_index < Game.cur_friend_num) && (true == gift_friend_select_info[user_index]))
                {
                    DrawLayer_ImageItem(g, layerID, posX + friend_list_friendmenu_move_x, posY, elementData);
                }
                break;
            }
            default        :    DrawLayer_ImageItem(g, layerID, posX, posY, elementData);   break;
            }
            break;
        }
        case 6:
        {
            int user_index = friend_list_friend_start + elementData[16];
            if (user_index < Game.cur_friend_num)
            {
                DrawLayer_ImageItem(g, layerID, posX + friend_list_friendmenu_move_x, posY, elementData, user_index);
            }
            break;
        }
        case 38:
        {
            switch (elementData[7])
            {
            case 10:
            {
                if (friend_list_friend_start <= 0)                    {DrawLayer_ImageItem(g, layerID, posX, posY, elementData);}
                else                                                                            {DrawLayer_ImageItem(g, layerID, posX, posY, elementData, 8);}
                break;
            }
            case 11:
            {
                if (friend_list_friend_start + 10 >= 16)          {DrawLayer_ImageItem(g, layerID, posX, posY, elementData);}
                else                                                                                                    {DrawLayer_ImageItem(g, layerID, posX, posY, elementData, 9);}
                break;
            }
            default                :     DrawLayer_ImageItem(g, layerID, posX, posY, elementData);      break;
            }
            break;
        }
        default                 :    DrawLayer_ImageItem(g, layerID, posX, posY, elementData);
        }
    }

    /**
     * Draws the received gift messages. Rows scroll vertically by
     * friend_message_messagemenu_move_y, and only rows below friend_gift_num are drawn. Row 3 is
     * the last row, so it restores the full-screen clip.
     */
    private static void DrawLayer_Friend_Message(Graphics g, int layerID, int posX, int posY, short[][] layerData)
    {
        if (layerData == null || !s_is_refresh_gui)
            return ;
        for (int count = 0; count < layerData.length; ++count)
        {
            switch (layerData[count][0])
            {
            case 23           :   DrawLayer_FillRect(g, layerID, posX, posY, layerData[count]);  break;
            case 24           :
            {
                int message_index = friend_list_friend_start + layerData[count][13];
                if (message_index < Game.friend_gift_num)
                    DrawLayer_TextRect(g, layerID, posX, posY + friend_message_messagemenu_move_y, layerData[count], null);
                break;
            }
            case 27           :   DrawLayer_Friend_Message_ImageItem(g, layerID, posX, posY, layerData[count]);    break;
            case 28          :
            {
                if (22 == layerData[count][7])
                {
                    int message_index = friend_list_friend_start + layerData[count][16];
                    if (message_index < Game.friend_gift_num)
                        DrawLayer_TextImage(g, layerID, posX, posY + friend_message_messagemenu_move_y, layerData[count]);
                    if (3 == layerData[count][16])    {GLLib.SetClip(g, 0, 0, GLLibConfig.screenWidth, GLLibConfig.screenHeight);}
                }
                break;
            }
            default                 :                                           break;
            }
        }
    }

	private static void DrawLayer_Friend_Message_ImageItem(Graphics g,int layerID, int posX, int posY, short[] elementData){
		
		if(null == elementData)
			return;
		
		switch(elementData[5]){
			case 5:
				switch(elementData[7]){
					case 5:
						{
							int message_index = friend_list_friend_start + (int)elementData[16];

							if(message_index < Game.friend_gift_num)
							{
								DrawLayer_ImageItem(g, layerID, posX, friend_message_messagemenu_move_y + posY, elementData);
							}
						}
						break;
					case 11:
					case 12:
						{
							int message_index = friend_list_friend_start + (int)elementData[16];

							if(message_index < Game.friend_gift_num)
							{
								DrawLayer_ImageItem(g, layerID, posX, friend_message_messagemenu_move_y + posY, elementData);
							}
						}
						break;
					case 14:
						// At the top of the list the up arrow switches to its alternate frame 13.
						if(0 >= friend_list_friend_start)
						{
							DrawLayer_ImageItem(g, layerID, posX, posY, elementData, 13);
						}
						else
						{
							DrawLayer_ImageItem(g, layerID, posX, posY, elementData);
						}
						break;
					case 16:
						// Three messages fit on one page, so the down arrow switches to its
						// alternate frame once the last message is visible.
						if(friend_list_friend_start + 3 >= Game.friend_gift_num)
						{
							DrawLayer_ImageItem(g, layerID, posX, posY, elementData, 15);
						}
						else
						{
							DrawLayer_ImageItem(g, layerID, posX, posY, elementData);
						}
						break;
					default:
						DrawLayer_ImageItem(g, layerID, posX, posY, elementData);
						break;
				}
				break;
			case 6:
				{
					int message_index = friend_list_friend_start + (int)elementData[16];
					if(message_index < Game.friend_gift_num)
						DrawLayer_ImageItem(g, layerID, posX, posY + friend_message_messagemenu_move_y, elementData, Game.friend_gift_item[message_index][0]);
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
					int message_index = friend_list_friend_start + (int)elementData[16];
					if(message_index < Game.friend_gift_num)
					{
						// The gift kind picks the frame, offset by 21, and the gift amount is
						// passed along with it.
						DrawLayer_ImageItem(g, layerID, posX, posY + friend_message_messagemenu_move_y, elementData, Game.friend_gift_item[message_index][1] + 21,  Game.friend_gift_item[message_index][2], -1);
					}
				}
				break;
			case 38:
				switch(elementData[7]){
					case 56:
						{
							// The clip for the message list is set once, by the first row, so
							// later rows and the scroll offset are drawn inside the 465x330 list
							// area.
							if(0 == (int)elementData[16])
								GLLib.SetClip( g, GUI_PARAM.FRIEND_MESSAGE_MESSAGEMENU_START_X, GUI_PARAM.FRIEND_MESSAGE_MESSAGEMENU_START_Y, 465, 330);

							int message_index = friend_list_friend_start + (int)elementData[16];
							if(message_index < Game.friend_gift_num)
							{
								DrawLayer_ImageItem(g, layerID, posX, friend_message_messagemenu_move_y + posY, elementData);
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

	//Store_Popup
	private static void DrawLayer_Store_Popup(Graphics g, int layerID, int posX, int posY, short[][] layerData){
		
		// Store layers are skipped whenever a GUI refresh is not requested.
		if(null == layerData || false == s_is_refresh_gui)
			return;
		
		for(int count = 0; count < layerData.length; count++){
			
			switch(layerData[count][0]){
				case 23:
					DrawLayer_FillRect(g, layerID, posX, posY, layerData[count]);
					break;
				case 24:
					DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], null);
					break;	
				case 27:
					DrawLayer_ImageItem(g, layerID, posX, posY, layerData[count]);
					break;
				case 28:
					DrawLayer_TextImage(g, layerID, posX, posY, layerData[count]);
					break;
				default:
					break;
			}
		}
	}

	//Store_Frame
	private static void DrawLayer_Store_Frame(Graphics g, int layerID, int posX, int posY, short[][] layerData){
		
		if(null == layerData || false == s_is_refresh_gui)
			return;
		for(int count = 0; count < layerData.length; count++){
			
			switch(layerData[count][0]){
				case 23:
					DrawLayer_FillRect(g, layerID, posX, posY, layerData[count]);
					break;
				case 24:
					// String ids below 9216 are fixed labels; ids from 9216 up mark a per-item
					// name that is looked up from the visible store item.
					if(layerData[count][11] < 9216)
					{
						DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], null);
					} else {
						int item_index = building_frame_category_item_start + (int)layerData[count][13];
						if(item_index < store_frame_item_num)
						{
							// get building name from building_id
							String cur_string = Get_BuildingName_By_BuildingID(store_frame_building_id[item_index]);
							
							DrawLayer_TextRect(g, layerID, posX + building_frame_itemmenu_move_x, posY, layerData[count], cur_string);
						}
					}
										
					break;	
				case 27:
					DrawLayer_Store_Frame_ImageItem(g, layerID, posX, posY, layerData[count]);
					// The item row with slot 9 is the last one in the scrolled menu, so the
					// full-screen clip is restored after it.
					if((3 == layerData[count][7])
							&& (9 == layerData[count][16]))
					GLLib.SetClip( g, 0, 0, GLLibConfig.screenWidth, GLLibConfig.screenHeight );
					break;
				default:
					break;
			}
		}
		
	}

	//DrawLayer_Store_Frame_ImageItem
	private static void DrawLayer_Store_Frame_ImageItem(Graphics g, int layerID, int posX, int posY, short[] elementData){
		
		if(null == elementData)
			return;
		
		switch(elementData[5]){
			case 4:
				switch(elementData[7]){
					case 2:
						{
							int item_index = building_frame_category_item_start + (int)elementData[16];
								
							if(item_index == building_frame_subinfo_index)
								DrawLayer_ImageItem(g, layerID, posX + building_frame_itemmenu_move_x, posY, elementData);
						}
						break;
					case 3:
						{
							int item_index = building_frame_category_item_start + (int)elementData[16];
							if(item_index < store_frame_item_num && item_index != building_frame_subinfo_index){
								int item_category = Get_Category_By_BuildingID(store_frame_building_id[item_index]);
								// Items of category 0 whose house value 33 is zero, and the
								// building with id 300 in category 4, get no background frame.
								if(!((0 == item_category) && (0 == StructureManager.getHouseValuseByID(store_frame_building_id[item_index], 33)))){
									if(!((4 == item_category) && (300 == store_frame_building_id[item_index])))
										DrawLayer_ImageItem(g, layerID, posX + building_frame_itemmenu_move_x, posY, elementData);
								}
							}
						}
						break;
					case 21:
						{
							int item_index = building_frame_category_item_start + (int)elementData[16];
							int item_category;
							if(item_index == building_frame_subinfo_index && item_index < store_frame_item_num && 0 != (item_category = Get_Category_By_BuildingID(store_frame_building_id[item_index])) && 4 != item_category){
								DrawLayer_Building_ItemInfo_Image_SubInfo(g, layerID, posX, posY, elementData,
										item_category, store_frame_building_id[item_index]);
							}
						}
						break;
					case 29:
						// Only the first row sets the clip to the 640x474 item menu, so later rows
						// inherit it while they scroll.
						if(0 == (int)elementData[16]){
							GLLib.SetClip( g, GUI_PARAM.STORE_FRAME_ITEMMENU_START_X, GUI_PARAM.STORE_FRAME_ITEMMENU_START_Y
									, 640, 474);
						}
						
						DrawLayer_ImageItem(g, layerID, posX + building_frame_itemmenu_move_x, posY, elementData);
						break;
					case 40:
						{
							int item_index = building_frame_category_item_start + (int)elementData[16];

							if(item_index < store_frame_item_num){
								int value = Get_OrderIndex_By_BuildingID(store_frame_building_id[item_index]);
								value = value + 52;
									
								DrawLayer_ImageItem(g, layerID, posX + building_frame_itemmenu_move_x, posY, elementData, value, 0, -1);
							} else {
								DrawLayer_ImageItem(g, layerID, posX + building_frame_itemmenu_move_x, posY, elementData);
							}
						}
						break;
					default:
						DrawLayer_ImageItem(g, layerID, posX, posY, elementData);
						break;
				}
				break;
			case 38:
				switch(elementData[7]){
					case 10:
						// While the list is at its start the up arrow keeps its normal frame;
						// after scrolling, frame 8 is drawn.
						if(0 >= building_frame_category_item_start)
						{
							DrawLayer_ImageItem(g, layerID, posX, posY, elementData);
						}
						else
						{
							DrawLayer_ImageItem(g, layerID, posX, posY, elementData, 8);
						}
						break;
					case 11:
						// Eight store items fit on one page; once the last item is visible the
						// down arrow keeps its normal frame, otherwise frame 9 is drawn.
						if(building_frame_category_item_start + 8 >= (int)store_frame_item_num)
						{
							DrawLayer_ImageItem(g, layerID, posX, posY, elementData);
						}
						else
						{
							DrawLayer_ImageItem(g, layerID, posX, posY, elementData, 9);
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

	//DrawLayer_Tutorial_Start
	private static void DrawLayer_Tutorial_Start(Graphics g, int layerID, int posX, int posY, short[][] layerData){
		
		if(null == layerData || false == s_is_refresh_gui)
			return;
		
		for(int count = 0; count < layerData.length; count++){
			
			
			switch(layerData[count][0]){
				case 23:
					DrawLayer_FillRect(g, layerID, posX, posY, layerData[count]);
					break;
				case 24:
				{
					// The tutorial string id is the element's base id plus the current tutorial
					// text offset in s_cur_tutorial_data[1].
					String cur_string = Game.Get_String(layerData[count][11] + (int)Game.s_cur_tutorial_data[1]);
					DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], cur_string);
				}
					break;	
				case 27:
					DrawLayer_ImageItem(g, layerID, posX, posY, layerData[count]);
					break;
				case 28:
					DrawLayer_TextImage(g, layerID, posX, posY, layerData[count]);
					break;
				default:
					break;
			}
		}
		
	}
	
	// offset between the 800x480 layout and the real screen, by tutorial index and type
	public static int[] getDeltaXY(int index , int type){
		// Half the extra width and height beyond the 800x480 layout; on a 1280x720 screen this
		// gives 240 and 120, and on a smaller screen the values go negative.
		int _tampX = (GLLibDeviceConfig.screenWidth - 800)/2 ;
		int _tampY = (GLLibDeviceConfig.screenHeight - 480)/2 ;
				
		// type is the tutorial step kind read from s_cur_tutorial_data[11]; each listed tutorial
		// index gets its anchor shifted by plus or minus the centering offset, all others get no
		// shift.
		if (type == 1 ){
	
			switch (index) {
			case 15:
				DeltaXY[0] = -_tampX ;
				DeltaXY[1] = -_tampY ;
				break;	
			default:
				DeltaXY[0] = 0 ;
				DeltaXY[1] = 0 ;
				break;
			}	
		}
		else if (type == 2 ){
			
			switch (index) {
			case 7:
			case 8:
			case 22:
			case 23:
				DeltaXY[0] = _tampX ;
				DeltaXY[1] = _tampY ;
				break;
			case 13:
			case 27:
				DeltaXY[0] = -_tampX ;
				DeltaXY[1] = -_tampY ;
				break;
			default:
				DeltaXY[0] = 0 ;
				DeltaXY[1] = 0 ;
				break;
			}	
		}
		else if (type == 3 ){
			
			switch (index) {
			case 5:
			case 12:
			case 14:
			case 16:
			case 18:
			case 20:
			case 26:
				DeltaXY[0] = -_tampX ;
				DeltaXY[1] = -_tampY ;
				break;
			case 29:
				DeltaXY[0] = -_tampX ;
				DeltaXY[1] = _tampY ;
				break;	
			default:
				DeltaXY[0] = 0 ;
				DeltaXY[1] = 0 ;
				break;
			}	
		}
		// The shared DeltaXY array is overwritten and returned, so a caller holding the result
		// sees it change on the next call; it must be allocated before the first call.
		return DeltaXY;
	}

	//DrawLayer_Tutorial_Progress
	private static void DrawLayer_Tutorial_Progress(Graphics g, int layerID, int posX, int posY, short[][] layerData){
		
		if(null == layerData)
			return;
		for(int count = 0; count < layerData.length; count++){
			
			// Recomputed for every element, so DeltaXY always reflects the current tutorial step
			// before any position below adds it.
			getDeltaXY(Game.s_tutorial_index, (int)Game.s_cur_tutorial_data[11]);
			switch(layerData[count][0]){
				case 23:
					
					
					DrawLayer_FillRect(g, layerID, posX, posY, layerData[count]);
					
					break;
				case 24:
					String cur_string;
					switch(layerData[count][13]){
						case 0:
							
							// Text of kind 0 is drawn only during type 2 steps, and kind 1 only
							// during type 3 steps, and only when the text offset in
							// s_cur_tutorial_data[14] is non-negative.
							if((2 == (int)Game.s_cur_tutorial_data[11]) && ((int)Game.s_cur_tutorial_data[14] >= 0))
							{
								cur_string = Game.Get_String(layerData[count][11] + (int)Game.s_cur_tutorial_data[14]);
								
								
								// Goal 11 anchors to the building inner menu, so its menu position
								// is added to the tutorial offset.
								if (11 == Game.Get_Cur_Tutorial_GoalIndex() )
								{
									DrawLayer_TextRect(g, layerID, posX + Game.s_cur_tutorial_data[12] +Game.building_inner_menu_posX + DeltaXY[0]
										, posY + Game.s_cur_tutorial_data[13] +Game.building_inner_menu_posY + DeltaXY[1], layerData[count], cur_string);
								}
								else
								{
									DrawLayer_TextRect(g, layerID, posX + Game.s_cur_tutorial_data[12] + DeltaXY[0]
										, posY + Game.s_cur_tutorial_data[13] + DeltaXY[1], layerData[count], cur_string);
								}
							}
							break;
						case 1:
							if((3 == (int)Game.s_cur_tutorial_data[11]) && ((int)Game.s_cur_tutorial_data[14] >= 0))
							{
								cur_string = Game.Get_String(layerData[count][11] + (int)Game.s_cur_tutorial_data[14]);
								
								if (18 == Game.Get_Cur_Tutorial_GoalIndex() )
								{
									DrawLayer_TextRect(g, layerID, posX + Game.s_cur_tutorial_data[12] + DeltaXY[0]
										, posY + Game.s_cur_tutorial_data[13] + DeltaXY[1], layerData[count], cur_string);									
								}
								else
								{
									// Outside goal 18 the type 3 anchor is in world space, so the
									// camera position is subtracted to get screen coordinates.
									DrawLayer_TextRect(g, layerID, posX + Game.s_cur_tutorial_data[12] - Game.s_cameraX + DeltaXY[0]
										, posY + Game.s_cur_tutorial_data[13] - Game.s_cameraY + DeltaXY[1], layerData[count], cur_string);
								}
							}
							break;
						default:
							if(layerData[count][13] == (int)Game.s_cur_tutorial_data[11])
								DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], null);
							break;	
					}
					break;
					
					
				case 27:
					
					if((layerData[count][7] < 0) && (layerData[count][8] >= 0)){
						
						if(true ==	Game.s_tutorialEnabled){
							switch(layerData[count][8]){
								case 0:
								{
									
									// adjust positions on screens wider than 1024
									if (GLLibConfig.screenWidth > 1024 )
									{
										if (180 == Game.s_cur_tutorial_data[12] && 141 == Game.s_cur_tutorial_data[13]){
											Game.s_cur_tutorial_data[13] -= 150;
										}
										
										if (326 == Game.s_cur_tutorial_data[12] && 223 == Game.s_cur_tutorial_data[13]){
											Game.s_cur_tutorial_data[12] -= 345;
											Game.s_cur_tutorial_data[13] += 222;
										}

										if (87 == Game.s_cur_tutorial_data[12] && 141 == Game.s_cur_tutorial_data[13]){
											Game.s_cur_tutorial_data[13] -= 150;
										}
									}
									
									if (GLLibConfig.screenWidth > 1024 )
									{
										if (738 == Game.s_cur_tutorial_data[12] && 454 == Game.s_cur_tutorial_data[13]){
											Game.s_cur_tutorial_data[12] -= 20;
											Game.s_cur_tutorial_data[13] -= 5;
										}
										
										if (737 == Game.s_cur_tutorial_data[12] && 120 == Game.s_cur_tutorial_data[13]){
											Game.s_cur_tutorial_data[12] -= 5;
											Game.s_cur_tutorial_data[13] -= 95;
										}

										
									}
									
									if (GLLibConfig.screenWidth > 1024 )
									{
										if (59 == Game.s_cur_tutorial_data[12] && 454 == Game.s_cur_tutorial_data[13]){
											Game.s_cur_tutorial_data[12] += 15 ;
											Game.s_cur_tutorial_data[13] -= 5;
										}
									}
									
									switch((int)Game.s_cur_tutorial_data[11]){
										case 1:
											if ((13 == Game.Get_Cur_Tutorial_GoalIndex()) && (null != Item.s_tutorialItem))
											{
												// Item positions are fixed point with 7 fractional
												// bits, so shifting right by 7 turns them into
												// pixels before the camera is subtracted.
												DrawLayer_ImageItem(g, layerID, posX + Game.s_cur_tutorial_data[12] + (Item.s_tutorialItem.m_x>>7) - Game.s_cameraX + DeltaXY[0],
													posY + Game.s_cur_tutorial_data[13] + (Item.s_tutorialItem.m_y>>7) - Game.s_cameraY + DeltaXY[1], layerData[count]);
											}
											else
											{
												DrawLayer_ImageItem(g, layerID, posX + Game.s_cur_tutorial_data[12] + DeltaXY[0], posY + Game.s_cur_tutorial_data[13] + DeltaXY[1] ,layerData[count]);
											}
											break;
										case 2:
											if (11 == Game.Get_Cur_Tutorial_GoalIndex() )
											{
												DrawLayer_ImageItem(g, layerID, posX + Game.s_cur_tutorial_data[12] + Game.building_inner_menu_posX + DeltaXY[0],
													posY + Game.s_cur_tutorial_data[13] + Game.building_inner_menu_posY +DeltaXY[1], layerData[count]);
											}
											else
											{
												DrawLayer_ImageItem(g, layerID, posX + Game.s_cur_tutorial_data[12] + DeltaXY[0],
														posY + Game.s_cur_tutorial_data[13] + DeltaXY[1], layerData[count]);
											}
											break;
										case 3:
											if (18 == Game.Get_Cur_Tutorial_GoalIndex() )
											{
												DrawLayer_ImageItem(g, layerID, posX + Game.s_cur_tutorial_data[12] + DeltaXY[0],
														posY + Game.s_cur_tutorial_data[13] + DeltaXY[1], layerData[count]);
											}
											else
											{
												DrawLayer_ImageItem(g, layerID, posX + Game.s_cur_tutorial_data[12] - Game.s_cameraX+ DeltaXY[0],
														posY + Game.s_cur_tutorial_data[13] - Game.s_cameraY+ DeltaXY[1], layerData[count]);
											}
											break;
										case 4:
											DrawLayer_ImageItem(g, layerID, posX + Game.s_cur_tutorial_data[12] + DeltaXY[0], posY + Game.s_cur_tutorial_data[13] + DeltaXY[1],layerData[count]);
											break;
									}
								}
									break;
								case 1:
									if(5 == (int)Game.s_cur_tutorial_data[11])
									{
										DrawLayer_ImageItem(g, layerID, posX + Game.s_cur_tutorial_data[12], posY + Game.s_cur_tutorial_data[13], layerData[count]);
									}
									break;
								case 2:
									if(6 == (int)Game.s_cur_tutorial_data[11])
									{
										DrawLayer_ImageItem(g, layerID, posX + Game.s_cur_tutorial_data[12], posY + Game.s_cur_tutorial_data[13], layerData[count]);
									}
									break;
									
							}
						}
					}
					else{
						// Elements without a tutorial slot are drawn only while
						// s_cur_tutorial_data[8] is 1.
						if((1 == (int)Game.s_cur_tutorial_data[8]))
							DrawLayer_ImageItem(g, layerID, posX, posY, layerData[count]);
					}
					break;
				default:
					break;
			
			}
		}
		
	}


	/**
	 * newLevel is not read; all unlocked-building sprites are released regardless of level.
	 */
	public static void UnLoadUnlockedSprites(int newLevel)
	{
		// Every slot holding a sprite id is released and reset to -1, so a second call releases
		// nothing twice; the array must have been allocated before the first call.
		for (int i=0; i!=s_unlockedBuildingSprites.length; ++i)
		{
			if (s_unlockedBuildingSprites[i] != -1)
			{
				Reset_GuiSprite(s_unlockedBuildingSprites[i]);
				s_unlockedBuildingSprites[i] = -1;
			}
		}		
	}
	
	/**
	 * Walks every building of every category and preloads the sprite of each one that becomes
	 * unlocked at newLevel, recording the ids so UnLoadUnlockedSprites can release them.
	 */
	public static void LoadUnlockedSprites(int newLevel)
	{
		int idx = 0;
		for (int i=0; i<category_num; i++){
			for (int j=0; j<category_item_num[i]; j++){
				int level = StructureManager.getHouseValuseByID(org_building_id[i][j], 29);
				int unlockPop = StructureManager.getHouseValuseByID(org_building_id[i][j], 30);
				// Buildings with a non-zero unlock population value are skipped here; only
				// level-gated buildings get their sprite preloaded.
				if (unlockPop == 0)
				{
					int bldgId = org_building_id[i][j];
					// Only buildings whose unlock level equals newLevel and that are not yet
					// unlocked are loaded, so calling this for a level already passed loads
					// nothing new.
					if (level == newLevel && !Is_Building_Unlock(bldgId))
					{
						// Building ids pack category and slot as category*100 + slot, so 1205
						// indexes s_buildingSpriteId[12][5]; the slot part must stay below 100.
						int catId = bldgId / 100;
						int bldgSubId = bldgId % 100;
						int spriteId = Game.s_buildingSpriteId[catId][bldgSubId];
						if (spriteId == -1)
						{
							// A sprite id not yet cached is derived from the building's order
							// index plus 52 and stored, so later calls reuse the same id; this
							// matches the offset used for the store item icon.
							spriteId = Get_OrderIndex_By_BuildingID(bldgId) + 52;
							Game.s_buildingSpriteId[catId][bldgSubId] = spriteId;
						}
						// After the derivation above spriteId can still be -1 only if the order
						// index is -53; in that case nothing is loaded and the slot keeps its old
						// value, but idx still advances.
						if (spriteId != -1)
						{
							Load_GuiSprite(spriteId, 1);
							s_unlockedBuildingSprites[idx] = spriteId;
						}						
						// idx counts every newly unlocked building at this level, not only the
						// ones whose sprite loaded, so s_unlockedBuildingSprites must hold at
						// least that many entries or the store overflows.
						idx++;
					}
				}
			}
		}
		s_unlockedBuildingCount = idx;
	}
    
    
    /**
     * Draws the level-up screen from its layout table, then moves and draws the falling papers on
     * top of it. Each row's column 0 picks the item kind. s_isAllClearLevelUp picks which rows
     * show. A null table draws nothing and leaves the papers untouched.
     */
    private static void DrawLayer_LevelUp(Graphics g, int _screen, int _frame, int _state, short _TransTable[][]) {
        if (_TransTable != null) {
            int _count;
            int _nextLevelUnlockTitleOffset;
            for (_count = 0; _count < _TransTable.length; _count++) {
                switch (_TransTable[_count][0]) {
                    case 27: // image item
                        // In the all-clear case, image rows whose column 16 is 0 or 1 are hidden
                        // and every other image row is drawn once.
                        if (s_isAllClearLevelUp) {
                            if (_TransTable[_count][16] != 0 && _TransTable[_count][16] != 1) {
                                DrawLayer_ImageItem(g, _screen, _frame, _state, _TransTable[_count]);
                            }
                        } else {
                            // Column 16 equal to 0 marks a per-building image: it is drawn once
                            // for each unlocked building, so with a count of 0 nothing is drawn.
                            if (_TransTable[_count][16] == 0) {
                                // unlocked buildings are centered, 120 px apart
                                _nextLevelUnlockTitleOffset = -(s_unlockedBuildingCount - 1) * 60;
                                // Rows whose column 5 is 38 repeat the table's own sprite for each
                                // building. All other rows draw s_unlockedBuildingSprites[i], so
                                // that array must hold at least s_unlockedBuildingCount entries.
                                if (_TransTable[_count][5] == 38) {
                                    for (int i=0; i<s_unlockedBuildingCount; i++) {
                                        DrawLayer_ImageItem(g, _screen, _frame + _nextLevelUnlockTitleOffset, _state, _TransTable[_count]);
                                        _nextLevelUnlockTitleOffset += 120;
                                    }
                                } else {
                                    for (int i=0; i<s_unlockedBuildingCount; i++) {
                                        DrawLayer_ImageItem(g, _screen, _frame + _nextLevelUnlockTitleOffset, _state, _TransTable[_count], 
                                                            s_unlockedBuildingSprites[i], 0, -1);
                                        _nextLevelUnlockTitleOffset += 120;
                                    }
                                }
                            } else {
                                DrawLayer_ImageItem(g, _screen, _frame, _state, _TransTable[_count]);
                            }
                        }
                        break;

                    case 24: // text rect
                        // Column 13 equal to 100 marks text shown only on the all-clear screen;
                        // the normal screen shows every other text row.
                        if (s_isAllClearLevelUp) {
                            if (_TransTable[_count][13] == 100) {
                                DrawLayer_TextRect(g, _screen, _frame, _state, _TransTable[_count], null);
                            }
                        } else {
                            if ((_TransTable[_count][13] != 100) ) {
                                if (_TransTable[_count][13] == 2) {
                                    // level up new message
                                    String msg_str = Game.Get_String(18432 + Game.decodeInt(Game.s_level) - 1);
                                    // The text shown and stored comes from the string id in column
                                    // 11 of the row.
                                    msg_str = Game.Get_String(_TransTable[_count][11]);
                                    // The drawn text is also kept in Game.s_FaceBookLevelUpMsg01
                                    // so it can be reused after this frame; the same is done for
                                    // Msg00 and Msg02 below.
                                    Game.s_FaceBookLevelUpMsg01 = msg_str;
                                    DrawLayer_TextRect(g, _screen, _frame, _state, _TransTable[_count], msg_str);

                                } else if (_TransTable[_count][13] == 3) {
                                    // This text row is skipped when no building was unlocked, so
                                    // no heading appears over an empty row of icons.
                                    if(s_unlockedBuildingCount > 0) {
                                        DrawLayer_TextRect(g, _screen, _frame, _state, _TransTable[_count], null);
                                    }
                                    
                                } else {
                                    DrawLayer_TextRect(g, _screen, _frame, _state, _TransTable[_count], null);
                                }
                            }
                        }
                        break;
                    case 25:
                        // Type 25 rows show only on the normal level-up screen: column 13 equal to
                        // 0 gives the per-level message, 1 gives the formatted level number, and
                        // other values draw nothing.
                        if (!s_isAllClearLevelUp) {
                            if (_TransTable[_count][13] == 0) {
                                // level up new message
                                String msg_str = Game.Get_String(18432 + Game.decodeInt(Game.s_level) - 1);
                                DrawLayer_TextRect(g, _screen, _frame, _state, _TransTable[_count], msg_str);
                                Game.s_FaceBookLevelUpMsg02 = msg_str;
                            } else if (_TransTable[_count][13] == 1) {
                                String msg_val = String.valueOf(Game.decodeInt(Game.s_level));
                                String msg_new = Game.Get_String(13320);
                                DrawLayer_TextRect(g, _screen, _frame, _state, _TransTable[_count], GLLib.StringFormat(msg_new, String.valueOf(msg_val)));
                                Game.s_FaceBookLevelUpMsg00 = GLLib.StringFormat(msg_new, String.valueOf(msg_val));
                            }
                        }
                        break;

                    case 28: // text image
                        DrawLayer_TextImage(g, _screen, _frame, _state, _TransTable[_count]);
                        break;
                }
            }

            // Papers are moved and drawn after all table items, so they always sit on top of the
            // level-up layout.
            UpdatePapers();

            DrawPapers();

        }
    }

    /**
     * s_papers, s_papers_x and s_papers_y must already hold at least 20 entries; this method does
     * not allocate them.
     */
    public static void InitPapers() {
        for (int i=0; i<20; i++) {
            s_papers[i] = Game.loadSpritePlayer(40);
            // Using i % 4 for the animation and i % 6 for the frame makes neighbouring papers
            // start out of step instead of moving in unison.
            s_papers[i].SetAnim(i % 4, -1);
            s_papers[i].SetFrame(i % 6);
            s_papers_x[i] = GLLib.Math_Rand(0, GLLibConfig.screenWidth);
            // Start heights fall only in the top third of the screen, so the papers fall into view
            // from above.
            s_papers_y[i] = GLLib.Math_Rand(0, GLLibConfig.screenHeight / 3);
        }
    }

    /**
     * Only non-null players are deleted, so calling this twice, or before InitPapers, is harmless.
     */
    public static void ReleasePapers() {
        for (int i=0; i<20; i++) {
            if (s_papers[i] != null) {
                Game.deletePlayer(s_papers[i]);
                s_papers[i] = null;
            }
        }
    }

    private static void UpdatePapers() {
        for (int i=0; i<20; i++) {
            // Positions advance even for slots whose player is null. With s_papers_vy at 0 or
            // below, a paper never reaches the bottom and never wraps.
            s_papers_y[i] += s_papers_vy;
            if (s_papers_y[i] > GLLibConfig.screenHeight) {
                // A paper that leaves the bottom comes back at the top 100 px further right,
                // wrapping on screen width. For example, on an 800 px screen x = 750 becomes 50.
                s_papers_x[i] = (s_papers_x[i] + 100) % GLLibConfig.screenWidth;
                s_papers_y[i] = 0;
            }

            if (s_papers[i] != null) {
                s_papers[i].Update(GLLib.s_game_frameDT);
                s_papers[i].SetPos(s_papers_x[i], s_papers_y[i]);
            }
        }
    }

    private static void DrawPapers() {
        for (int i=0; i<20; i++) {
            if (s_papers[i] != null) {
                // The clip is a centered 800x480 area: on an 854x480 screen it starts at x = 27, y
                // = 0. It is set before every render because Render may change the clip.
                GLLib.SetClip(GLLib.g, GLLibConfig.screenWidth / 2 - 400, GLLibConfig.screenHeight / 2 - 240, 800, 480);
                s_papers[i].Render();
            }
        }
    }
    
    /**
     * Draws the minigame result screen. Nothing is drawn unless s_is_refresh_gui is set.
     */
    private static void DrawLayer_Minigame_End(Graphics g, int _screen, int _frame, int _state, short _TransTable[][]) {
        int _count;

        if(_TransTable != null && s_is_refresh_gui) {
            for (_count = 0; _count < _TransTable.length; _count++) {
                switch (_TransTable[_count][0]) {
                    case 23:
                        DrawLayer_FillRect(g, _screen, _frame, _state, _TransTable[_count]);
                        break;
                    case 27:
                        DrawLayer_ImageItem(g, _screen, _frame, _state, _TransTable[_count]);
                        break;
                    case 24:
                        // Text rows are matched by the string id in column 11: 12303 takes the
                        // computed result string, and 12310 takes the formatted reward time.
                        if (_TransTable[_count][11] == 12303) {
                            String _rewardInfo = Game.GetMiniGameResultString();
                            DrawLayer_TextRect(g, _screen, _frame, _state, _TransTable[_count], _rewardInfo);
                        } else if (_TransTable[_count][11] == 12310) {
                            int _rewardTime = Game.GetMiniGameRewardTime();
                            // A reward time of 0 switches to string 12311 instead of formatting a
                            // zero into 12310.
                            if (_rewardTime == 0) {
                                DrawLayer_TextRect(g, _screen, _frame, _state, _TransTable[_count], Game.Get_String(12311));
                            } else {
                                String msg_rewardtime = Game.Get_String(12310);
                                DrawLayer_TextRect(g, _screen, _frame, _state, _TransTable[_count], GLLib.StringFormat(msg_rewardtime, String.valueOf(_rewardTime)));
                            }
                        } else {
                            DrawLayer_TextRect(g, _screen, _frame, _state, _TransTable[_count], null);
                        }
                        break;
                    case 28:
                        DrawLayer_TextImage(g, _screen, _frame, _state, _TransTable[_count]);
                        break;
                }
            }
        }
    }
    
    /**
     * Show/hide rule used by every minigame layer: Java binds && tighter than ||. So a flag of 1
     * hides the item once the game has started, 2 hides it until the game starts, and any other
     * value always draws it. The flag sits in a different column per item kind: 11 for lines, 12
     * for rects, 14 for text, 17 for images.
     */
    private static void DrawLayer_Minigame_Matching(Graphics g, int _screen, int _frame, int _state, short _TransTable[][]) {
        int _count;

        if(_TransTable != null) {
            for (_count = 0; _count < _TransTable.length; _count++) {
                switch (_TransTable[_count][0]) {
                    case 23:
                        if(_TransTable[_count][12] == 1
                    	 && Game.s_isMiniGameStarted == true || 
                    		_TransTable[_count][12] == 2
                      && 	Game.s_isMiniGameStarted == false) {
                    		
                    	} else DrawLayer_FillRect(g, _screen, _frame, _state, _TransTable[_count]);
                        
                       
                    	break;
                    case 24:
                    	// Text with id 12298 is also hidden once the game starts and on alternate
                    	// 8-frame phases before that. For example, it is shown on frames 0 to 7,
                    	// hidden on 8 to 15, and so on.
                    	if(_TransTable[_count][14] == 1
                     && Game.s_isMiniGameStarted == true || 
                    		_TransTable[_count][14] == 2
                      && 	Game.s_isMiniGameStarted == false
                      || (_TransTable[_count][11] == 12298 && (Game.s_isMiniGameStarted || (Game.s_stateFrameCnt/8) % 2 == 0))){
                    	
                    	} else 
                    	if (_TransTable[_count][11] == 12302) DrawLayer_TextRect(g, _screen, _frame, _state, _TransTable[_count], String.valueOf(Game.s_MgResultValue));
                        else  DrawLayer_TextRect(g, _screen, _frame, _state, _TransTable[_count], null);
                        
                        
                        break;
                    case 27:
                    	if(_TransTable[_count][17] == 1
                        	 && Game.s_isMiniGameStarted == true || 
                        		_TransTable[_count][17] == 2
                          && 	Game.s_isMiniGameStarted == false) {
                        		
                        	}else DrawLayer_ImageItem(g, _screen, _frame, _state, _TransTable[_count]);
                        break;
                    case 28:
                    	if(_TransTable[_count][17] == 1
                        	 && Game.s_isMiniGameStarted == true || 
                        		_TransTable[_count][17] == 2
                          && 	Game.s_isMiniGameStarted == false) {
                        		
                        	} else DrawLayer_TextImage(g, _screen, _frame, _state, _TransTable[_count]);
                    	
                        break;
                }
            }
        }
    }

    /**
     * Returns the nine hole positions of the mole layout as x,y pairs: hole n, from 1 to 9 in
     * column 16, goes to slots 2(n-1) and 2(n-1)+1. It returns null when that layout is not
     * loaded. Holes missing from the table stay at 0,0.
     */
    public static int[] GetHoleCoord_Minigame_Mole() {
        int[] _ret = null;
        if (s_GuiData[30] == null) {
            return _ret;
        } else {
            int _count;

            _ret = new int[9 * 2];

            for (_count = 0; _count < s_GuiData[30].length; _count++) {
                if (s_GuiData[30][_count][0] == 27) {
                    if (s_GuiData[30][_count][16] >= 1
                            && s_GuiData[30][_count][16] <= 9) {
                        // get hole coord
                        int _hole = s_GuiData[30][_count][16] - 1;
                        _ret[_hole * 2] = s_GuiData[30][_count][1];
                        _ret[_hole * 2 + 1] = s_GuiData[30][_count][2];
                    }
                }
            }
        }
        return _ret;
    }

    private static void DrawLayer_Minigame_Mole_BG(Graphics g, int _screen, int _frame, int _state, short _TransTable[][]) {
        int _count;

        if(_TransTable != null) {
            for (_count = 0; _count < _TransTable.length; _count++) {
                switch (_TransTable[_count][0]) {
                    case 21:
                        DrawLayer_DrawLine(g, _screen, _frame, _state, _TransTable[_count]);
                        break;
                    case 22:
                        DrawLayer_DrawRect(g, _screen, _frame, _state, _TransTable[_count]);
                        break;
                    case 23:
                        DrawLayer_FillRect(g, _screen, _frame, _state, _TransTable[_count]);
                        break;
                    case 27:
                        DrawLayer_ImageItem(g, _screen, _frame, _state, _TransTable[_count]);
                        break;
                    case 24:
                        DrawLayer_TextRect(g, _screen, _frame, _state, _TransTable[_count], null);
                        break;
                }
            }
        }
    }
    
    /**
     * Foreground of the mole minigame; it uses the show/hide flags described above
     * DrawLayer_Minigame_Matching.
     */
    private static void DrawLayer_Minigame_Mole_FG(Graphics g, int _screen, int _frame, int _state, short _TransTable[][]) {
        int _count;
        
        if(_TransTable != null) {
            for (_count = 0; _count < _TransTable.length; _count++) {
            	

                switch (_TransTable[_count][0]) {
                    case 21:
                    	if(_TransTable[_count][11] == 1
                        	 && Game.s_isMiniGameStarted == true || 
                        		_TransTable[_count][11] == 2
                          && 	Game.s_isMiniGameStarted == false) {
                        		
                        	}else DrawLayer_DrawLine(g, _screen, _frame, _state, _TransTable[_count]);

                        break;
                    case 22:
                    	if(_TransTable[_count][12] == 1
                        	 && Game.s_isMiniGameStarted == true || 
                        		_TransTable[_count][12] == 2
                          && 	Game.s_isMiniGameStarted == false) {
                        		
                        	}else DrawLayer_DrawRect(g, _screen, _frame, _state, _TransTable[_count]);
                        
                        break;
                    case 23:
                    	if(_TransTable[_count][12] == 1
                        	 && Game.s_isMiniGameStarted == true || 
                        		_TransTable[_count][12] == 2
                          && 	Game.s_isMiniGameStarted == false) {
                        	}else DrawLayer_FillRect(g, _screen, _frame, _state, _TransTable[_count]);
                        break;
                    case 24:
                    	if(_TransTable[_count][14] == 1
                        	 && Game.s_isMiniGameStarted == true || 
                        		_TransTable[_count][14] == 2
                          && 	Game.s_isMiniGameStarted == false) {
                        	}else {
	                        // Column 13 picks the text behaviour. Cases 10, 11 and 13 draw one
	                        // label per active notification whose kind matches 1, 2 or 3
	                        // respectively.
	                        switch (_TransTable[_count][13]) {
	                            case 0:
	                                // blinks before the game starts
	                                if (!Game.s_isMiniGameStarted && (Game.s_stateFrameCnt/8) % 2 == 0) {
	                                    DrawLayer_TextRect(g, _screen, _frame, _state, _TransTable[_count], null);
	                                }
	                                break;
	                            case 10:
	                                if (Game.s_isMiniGameStarted && Game.s_MgNoti != null) {
	                                    for (int i=0; i<Game.s_MgNoti.length; i++) {
	                                        if (Game.s_MgNoti[i] != null) {
	                                            if (Game.s_MgNoti[i][0] == 1) {
	                                                // get mole holes coor
	                                                int[] _coord = Game.MgProcMoleGetHoleCoord(Game.s_MgNoti[i][1], true);
	                                                // The hole coordinate is shifted left by half of the
	                                                // width beyond 800, for example 27 px on an 854 px
	                                                // screen. Here only x is shifted; cases 11 and 13
	                                                // shift y by the extra height too. Notification
	                                                // column 2 adds a vertical offset.
	                                                DrawLayer_TextRect(g, _screen, _coord[0] + _frame - (GLLibDeviceConfig.screenWidth - 800) / 2, _coord[1] + Game.s_MgNoti[i][2] + _state, 
	                                                		_TransTable[_count], null);
	                                            }
	                                        }
	                                    }
	                                }
	                                break;
	                            case 11:
	                                if (Game.s_isMiniGameStarted && Game.s_MgNoti != null) {
	                                    for (int i=0; i<Game.s_MgNoti.length; i++) {
	                                        if (Game.s_MgNoti[i] != null) {
	                                            if (Game.s_MgNoti[i][0] == 2) {
	                                                // get mole holes coor
	                                                int[] _coord = Game.MgProcMoleGetHoleCoord(Game.s_MgNoti[i][1], false);
	                                              
	                                                
	                                                DrawLayer_TextRect(g, _screen, _coord[0] + _frame - (GLLibDeviceConfig.screenWidth - 800) / 2,
	                                                		_coord[1]  + Game.s_MgNoti[i][2]+ _state - (GLLibDeviceConfig.screenHeight - 480) / 2, 
	                                                		_TransTable[_count], null);
	                                            }
	                                        }
	                                    }
	                                }
	                                break;
	                            case 12:
	                                // blinks while the game runs
	                                if (Game.s_isMiniGameStarted && (Game.s_stateFrameCnt/8) % 2 == 0) {
	                                    DrawLayer_TextRect(g, _screen, _frame, _state, _TransTable[_count], null);
	                                }
	                                break;
	                            case 13:
	                                if (Game.s_isMiniGameStarted && Game.s_MgNoti != null) {
	                                    for (int i=0; i<Game.s_MgNoti.length; i++) {
	                                        if (Game.s_MgNoti[i] != null) {
	                                            if (Game.s_MgNoti[i][0] == 3) {
	                                                // get mole holes coor
	                                                int[] _coord = Game.MgProcMoleGetHoleCoord(Game.s_MgNoti[i][1], false);
	                                                DrawLayer_TextRect(g, _screen, _coord[0] + _frame - (GLLibDeviceConfig.screenWidth - 800) / 2,
	                                                		_coord[1]  + Game.s_MgNoti[i][2]+ _state - (GLLibDeviceConfig.screenHeight - 480) / 2
		                                                	,_TransTable[_count], Game.Get_String(_TransTable[_count][11])+" -1");
	                                            }
	                                        }
	                                    }
	                                }
	                                break;
	                                
	                                
	                            default:
	                                DrawLayer_TextRect(g, _screen, _frame, _state, _TransTable[_count], null);
	                                break;
	                        }
                    	}
                        break;
                    case 25:
                    	if(_TransTable[_count][14] == 1
                         && Game.s_isMiniGameStarted == true || 
                        		_TransTable[_count][14] == 2
                          && 	Game.s_isMiniGameStarted == false) {
                        		
                        	} else DrawLayer_TextRect_Custom(g, _screen, _frame, _state, _TransTable[_count], Game.s_MgResultValue+"");
                        break;
                        
                    case 27:
                    	if(_TransTable[_count][17] == 1
                        	 && Game.s_isMiniGameStarted == true || 
                        		_TransTable[_count][17] == 2
                          && 	Game.s_isMiniGameStarted == false) {
                        		
                        	} else{
                        		
	                         DrawLayer_ImageItem(g, _screen, _frame, _state, _TransTable[_count]);  
                        			
                        	}
                             
                        break;

                    case 28:
                    	if(_TransTable[_count][17] == 1
                        	 && Game.s_isMiniGameStarted == true || 
                        		_TransTable[_count][17] == 2
                          && 	Game.s_isMiniGameStarted == false) {
                        		
                        	} else  DrawLayer_TextImage(g, _screen, _frame, _state, _TransTable[_count]);
                        break;
                }
            }
        }
    }

    private static void DrawLayer_Minigame_Music_BG(Graphics g, int _screen, int _frame, int _state, short _TransTable[][]) {
        int _count;

        if(_TransTable != null) {
            for (_count = 0; _count < _TransTable.length; _count++) {
                switch (_TransTable[_count][0]) {
                    case 21:
                        DrawLayer_DrawLine(g, _screen, _frame, _state, _TransTable[_count]);
                        break;
                    case 22:
                        DrawLayer_DrawRect(g, _screen, _frame, _state, _TransTable[_count]);
                        break;
                    case 23:
                        DrawLayer_FillRect(g, _screen, _frame, _state, _TransTable[_count]);
                        break;
                    case 27:
                        DrawLayer_ImageItem(g, _screen, _frame, _state, _TransTable[_count]);
                        break;
                    case 24:
                        DrawLayer_TextRect(g, _screen, _frame, _state, _TransTable[_count], null);
                        break;
                }
            }
        }
    }
    
    /**
     * Foreground of the music minigame, with the same show/hide flags as the other minigame
     * layers.
     */
    private static void DrawLayer_Minigame_Music_FG(Graphics g, int _screen, int _frame, int _state, short _TransTable[][]) {
        int _count;

        if(_TransTable != null) {
            for (_count = 0; _count < _TransTable.length; _count++) {
            	
                switch (_TransTable[_count][0]) {
                    case 21:
                    	if(_TransTable[_count][11] == 1
                        	 && Game.s_isMiniGameStarted == true || 
                        		_TransTable[_count][11] == 2
                          && 	Game.s_isMiniGameStarted == false) {
                        		
                        	}else  DrawLayer_DrawLine(g, _screen, _frame, _state, _TransTable[_count]);
                        break;
                    case 22:
                    	if(_TransTable[_count][12] == 1
                        	 && Game.s_isMiniGameStarted == true || 
                        		_TransTable[_count][12] == 2
                          && 	Game.s_isMiniGameStarted == false) {
                        		
                        	}else  DrawLayer_DrawRect(g, _screen, _frame, _state, _TransTable[_count]);
                        break;
                    case 23:
                    	if(_TransTable[_count][12] == 1
                        	 && Game.s_isMiniGameStarted == true || 
                        		_TransTable[_count][12] == 2
                          && 	Game.s_isMiniGameStarted == false) {
                        		
                        	}else  DrawLayer_FillRect(g, _screen, _frame, _state, _TransTable[_count]);
                        
                        break;
                        
                    case 24:
                    	if(_TransTable[_count][14] == 1
                        	 && Game.s_isMiniGameStarted == true || 
                        		_TransTable[_count][14] == 2
                        	&& 	Game.s_isMiniGameStarted == false) {
                        		
                        	} else {
                    		
	                        switch (_TransTable[_count][13]) {
	                            case 0:
	                                // blinks before the game starts
	                                if (!Game.s_isMiniGameStarted && (Game.s_stateFrameCnt/8) % 2 == 0) {
	                                    DrawLayer_TextRect(g, _screen, _frame, _state, _TransTable[_count], null);
	                                }
	                                break;
	                            case 1:
	                                if (Game.s_isMiniGameStarted && Game.s_MgNoti != null) {
	                                    for (int i=0; i<Game.s_MgNoti.length; i++) {
	                                        if (Game.s_MgNoti[i] != null) {
	                                            if (Game.s_MgNoti[i][0] == 2) {
	                                                // Notification columns 1 and 2 give x and a y
	                                                // offset, placed 330 px below _state. Kind 2 is
	                                                // drawn with the row's own text.
	                                                DrawLayer_TextRect(g, _screen, Game.s_MgNoti[i][1] + _frame,
	                                                		Game.s_MgNoti[i][2] + 330 + _state, 
	                                                		_TransTable[_count], null);
	                                            }
	                                        }
	                                    }
	                                }
	                                break;
	                            case 2:
	                                if (Game.s_isMiniGameStarted && Game.s_MgNoti != null) {
	                                    for (int i=0; i<Game.s_MgNoti.length; i++) {
	                                        if (Game.s_MgNoti[i] != null) {
	                                            if (Game.s_MgNoti[i][0] == 0) {
	                                                // Kind 0 shows "+2" and kind 1 shows "-1". Only the
	                                                // kind 0 label subtracts the horizontal centering
	                                                // offset.
	                                                DrawLayer_TextRect(g, _screen, Game.s_MgNoti[i][1] + _frame - (GLLibDeviceConfig.screenWidth - 800) / 2,
	                                                		Game.s_MgNoti[i][2] + 330 + _state, _TransTable[_count], "+2");
	                                            } else if (Game.s_MgNoti[i][0] == 1) {
	                                                DrawLayer_TextRect(g, _screen, Game.s_MgNoti[i][1] + _frame,
	                                                	Game.s_MgNoti[i][2] + 330 + _state, _TransTable[_count], "-1");
	                                            }
	                                        }
	                                    }
	                                }
	                                break;
	                            default:
	                                DrawLayer_TextRect(g, _screen, _frame, _state, _TransTable[_count], null);
	                                break;
	                        }
                        	}
                        break;
                        
                    case 25:
                    	
                    	if(_TransTable[_count][14] == 1
                         && Game.s_isMiniGameStarted == true || 
                        		_TransTable[_count][14] == 2
                          && 	Game.s_isMiniGameStarted == false) {
                        		
                        	} else {
                        		 StringBuffer str_buff = new StringBuffer();
                                 // The result value is formatted through Get_ChiperAlign_String
                                 // with a width argument of 2 before drawing.
                                 String cur_string = Game.Get_ChiperAlign_String(Game.s_MgResultValue, 2);
                                 str_buff.append(cur_string);
                                 
                                 DrawLayer_TextRect_Custom(g, _screen, _frame, _state, _TransTable[_count], str_buff.toString());
                        		
                        	}
                        break;
                        
                        
                    case 27:
                    	
                    	if(_TransTable[_count][17] == 1
                        	 && Game.s_isMiniGameStarted == true || 
                        		_TransTable[_count][17] == 2
                          && 	Game.s_isMiniGameStarted == false) {
                        		
                        	} else 
                        	switch(_TransTable[_count][16]){
                        	// music buttons are not drawn here
                        	case 10 :
                        	case 11 :
                        	case 12 :
                        	case 13 :
                        	case 14 :   
                        	    break;
                    		default:
		                        DrawLayer_ImageItem(g, _screen, _frame, _state, _TransTable[_count]);
                    		} 
                        break;
                        
                    case 28:
                    	
                    	if(_TransTable[_count][17] == 1
                        	 && Game.s_isMiniGameStarted == true || 
                        		_TransTable[_count][17] == 2
                          && 	Game.s_isMiniGameStarted == false) {
                        		
                        	} else DrawLayer_TextImage(g, _screen, _frame, _state, _TransTable[_count]);
                        break;
                }
            }
        }
    }
    /**
 * Layer renderer for GUI screens. Each layer is a short[][] where row[0] selects the element kind
 * (21 line, 22 rect outline, 23 filled rect, 24 text, 27 image item, 28 text image); later columns
 * are read per kind, so a row must be long enough for the largest index its kind uses.
 */

	/**
	 * Clears the full screen to black before drawing, so anything drawn earlier this frame is
	 * lost. A null layer leaves just the black screen.
	 */
	private static void DrawLayer_Minigame_Soccer_BG(final Graphics g, int layerID, int posX, int posY, short[][] layerData) {
		GLLib.SetColor(0x000000);
		GLLib.FillRect(0.0F, 0.0F, GLLibConfig.screenWidth, GLLibConfig.screenHeight);
		if (null != layerData) {
			for (int count = 0; count < layerData.length; ++count) {
				switch (layerData[count][0]) {
				case 21:	// Draw Line
					DrawLayer_DrawLine(g, layerID, posX, posY, layerData[count]);
					break;

				case 22:	// Draw Rect
					DrawLayer_DrawRect(g, layerID, posX, posY, layerData[count]);
					break;

				case 23:	// Fill Rect
					DrawLayer_FillRect(g, layerID, posX, posY, layerData[count]);
					break;

				case 24:	// Text
					DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], null);
					break;

				case 27:	// Item
					DrawLayer_ImageItem(g, layerID, posX, posY, layerData[count]);
					break;

				default:
					break;
				}
			}
		}
	}

	/**
	 * Foreground of the soccer minigame. For each kind a visibility column holds 1 (hide once the
	 * minigame has started) or 2 (hide until it has started); any other value always draws. The
	 * column differs by kind: 11 for lines, 12 for rects, 14 for text, 17 for items and text
	 * images.
	 */
	private static void DrawLayer_Minigame_Soccer_FG(final Graphics g, int layerID, int posX, int posY, short[][] layerData) {
		if (null != layerData) {
			for (int count = 0; count < layerData.length; ++count) {
				switch (layerData[count][0]) {
				case 21:	// Draw Line
					if ((1 == layerData[count][11] && true == Game.s_isMiniGameStarted) ||
							(2 == layerData[count][11] && false == Game.s_isMiniGameStarted)) {
						// continue moves to the next row; since this is a switch inside the loop,
						// it skips the draw and the break below.
						continue;
					}
					DrawLayer_DrawLine(g, layerID, posX, posY, layerData[count]);
					break;

				case 22:	// Draw Rect
					if ((1 == layerData[count][12] && true == Game.s_isMiniGameStarted) ||
							(2 == layerData[count][12] && false == Game.s_isMiniGameStarted)) {
						continue;
					}
					DrawLayer_DrawRect(g, layerID, posX, posY, layerData[count]);
					break;

				case 23:	// Fill Rect
					if ((1 == layerData[count][12] && true == Game.s_isMiniGameStarted) ||
							(2 == layerData[count][12] && false == Game.s_isMiniGameStarted)) {
						continue;
					}
					DrawLayer_FillRect(g, layerID, posX, posY, layerData[count]);
					break;

				case 24:	// Text
					if ((1 == layerData[count][14] && true == Game.s_isMiniGameStarted) ||
							(2 == layerData[count][14] && false == Game.s_isMiniGameStarted)) {
						continue;
					}
					// Column 13 selects dynamic text; unlisted values use the default rule at the
					// end.
					switch (layerData[count][13]) {
					case 1:
						if (true == Game.s_IsKickedOff) {
							final String _score = new StringBuffer().append(Game.s_ladderSoccerMyTeamScore).append(" : ").append(Game.s_ladderSoccerOppositeTeamScore).toString();
							DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], _score);
						}
						break;

					case 0:
						// Blinks: with s_stateFrameCnt / 8 taken mod 2, text shows 8 frames, hides
						// 8 frames.
						if ((false == Game.s_IsKickedOff) && (0 == (Game.s_stateFrameCnt / 8) % 2)) {
							DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], null);
						}
						break;

					case 10:
						// Shown only while the timer is above 10; the integer division by 20 gives
						// e.g. 45 -> "2".
						if (Game.s_ladderSoccerCountDownTimer > 10) {
							DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], "" + (Game.s_ladderSoccerCountDownTimer / 20));
						}
						break;

					case 9:
						if ((2 == Game.s_miniGameInnerState) && (0 == (Game.s_stateFrameCnt / 8) % 2)) {
							DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], null);
						}
						break;

					case 6:
					case 7:
					case 8:
						// 6, 7 and 8 each match one result type; only the one equal to
						// s_ladderSoccerResultType is drawn.
						if ((2 == Game.s_miniGameInnerState) && (layerData[count][13] == Game.s_ladderSoccerResultType)) {
							DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], null);
						}
						break;

					case 2:
						// Draws the label under every slot whose goal value is 6, one per match.
						// Slot i is 134 px right of the frame start and 35 px under the frame
						// bottom; the screen-size term takes back the centering offset for sizes
						// other than 800x480, e.g. width 854 subtracts 27.
						for (int i = 0; i < Game.s_ladderSoccerGoals.length; ++i) {
							if (6 == Game.s_ladderSoccerGoals[i]) {
								DrawLayer_TextRect(g, layerID,
										Game.s_ladderSoccerFrameStartX + (i * 134) + posX - ((GLLibDeviceConfig.screenWidth - 800) / 2),
										Game.s_ladderSoccerFrameStartY + Game.s_ladderSoccerFrameH + 35 + posY - ((GLLibDeviceConfig.screenHeight - 480) / 2),
										layerData[count], null);
							}
						}
						break;

					case 3:
						// Same placement as case 2, for slots holding 8.
						for (int i = 0; i < Game.s_ladderSoccerGoals.length; ++i) {
							if (8 == Game.s_ladderSoccerGoals[i]) {
								DrawLayer_TextRect(g, layerID,
										Game.s_ladderSoccerFrameStartX + (i * 134) + posX - ((GLLibDeviceConfig.screenWidth - 800) / 2),
										Game.s_ladderSoccerFrameStartY + Game.s_ladderSoccerFrameH + 35 + posY - ((GLLibDeviceConfig.screenHeight - 480) / 2),
										layerData[count], null);
							}
						}
						break;

					case 4:
						// Same placement, for slots holding 7.
						for (int i = 0; i < Game.s_ladderSoccerGoals.length; ++i) {
							if (7 == Game.s_ladderSoccerGoals[i]) {
								DrawLayer_TextRect(g, layerID,
										Game.s_ladderSoccerFrameStartX + (i * 134) + posX - ((GLLibDeviceConfig.screenWidth - 800) / 2),
										Game.s_ladderSoccerFrameStartY + Game.s_ladderSoccerFrameH + 35 + posY - ((GLLibDeviceConfig.screenHeight - 480) / 2),
										layerData[count], null);
							}
						}
						break;

					default:
						// Other text shows after kick-off, or at any time if its column-14 value
						// is 1 (hidden only once started).
						if ((true == Game.s_IsKickedOff) || (1 == layerData[count][14])) {
							DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], null);
						}
						break;
					}
					break;

				case 27:	// Item
					if ((1 == layerData[count][17] && true == Game.s_isMiniGameStarted) ||
							(2 == layerData[count][17] && false == Game.s_isMiniGameStarted)) {
						continue;
					}
					// Column 16 selects placement; values 2, 3 and 4 repeat the per-slot goal
					// markers from the text cases above.
					switch (layerData[count][16]) {
					case 2:
						for (int i = 0; i < Game.s_ladderSoccerGoals.length; ++i) {
							if (6 == Game.s_ladderSoccerGoals[i]) {
								DrawLayer_ImageItem(g, layerID, 
										Game.s_ladderSoccerFrameStartX + (i * 134) + posX - ((GLLibDeviceConfig.screenWidth - 800) / 2),
										Game.s_ladderSoccerFrameStartY + Game.s_ladderSoccerFrameH + 35 + posY - ((GLLibDeviceConfig.screenHeight - 480) / 2),
										layerData[count]);
							}
						}
						break;

					case 3:
						for (int i = 0; i < Game.s_ladderSoccerGoals.length; ++i) {
							if (8 == Game.s_ladderSoccerGoals[i]) {
								DrawLayer_ImageItem(g, layerID, 
										Game.s_ladderSoccerFrameStartX + (i * 134) + posX - ((GLLibDeviceConfig.screenWidth - 800) / 2),
										Game.s_ladderSoccerFrameStartY + Game.s_ladderSoccerFrameH + 35 + posY - ((GLLibDeviceConfig.screenHeight - 480) / 2),
										layerData[count]);
							}
						}
						break;

					case 4:
						for (int i = 0; i < Game.s_ladderSoccerGoals.length; ++i) {
							if (7 == Game.s_ladderSoccerGoals[i]) {
								DrawLayer_ImageItem(g, layerID, 
										Game.s_ladderSoccerFrameStartX + (i * 134) + posX - ((GLLibDeviceConfig.screenWidth - 800) / 2),
										Game.s_ladderSoccerFrameStartY + Game.s_ladderSoccerFrameH + 35 + posY - ((GLLibDeviceConfig.screenHeight - 480) / 2),
										layerData[count]);
							}
						}
						break;

					default:
						DrawLayer_ImageItem(g, layerID, posX, posY, layerData[count]);
						break;
					}
					break;

				case 28:	// Text image
					if ((1 == layerData[count][17] && true == Game.s_isMiniGameStarted) ||
							(2 == layerData[count][17] && false == Game.s_isMiniGameStarted)) {
						continue;
					}
					DrawLayer_TextImage(g, layerID, posX, posY, layerData[count]);
					break;

				default:
					break;
				}
			}
		}
	}

	private static void DrawLayer_Minigame_Fishing_BG(final Graphics g, int layerID, int posX, int posY, short[][] layerData) {
		if (null != layerData) {
			for (int count = 0; count < layerData.length; ++count) {
				switch (layerData[count][0]) {
				case 21:	// Draw Line
					DrawLayer_DrawLine(g, layerID, posX, posY, layerData[count]);
					break;

				case 22:	// Draw Rect
					DrawLayer_DrawRect(g, layerID, posX, posY, layerData[count]);
					break;

				case 23:	// Fill Rect
					DrawLayer_FillRect(g, layerID, posX, posY, layerData[count]);
					break;

				case 24:	// Text
					DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], null);
					break;

				case 27:	// Item
					DrawLayer_ImageItem(g, layerID, posX, posY, layerData[count]);
					break;

				default:
					break;
				}
			}
		}
	}

	private static void DrawLayer_Minigame_Fishing_FG(final Graphics g, int layerID, int posX, int posY, short[][] layerData) {
		if (null != layerData) {
			for (int count = 0; count < layerData.length; ++count) {
				switch (layerData[count][0]) {
				case 21:	// Draw Line
					if ((1 == layerData[count][11] && true == Game.s_isMiniGameStarted) ||
							(2 == layerData[count][11] && false == Game.s_isMiniGameStarted)) {
						continue;
					}
					DrawLayer_DrawLine(g, layerID, posX, posY, layerData[count]);
					break;

				case 22:	// Draw Rect
					if ((1 == layerData[count][12] && true == Game.s_isMiniGameStarted) ||
							(2 == layerData[count][12] && false == Game.s_isMiniGameStarted)) {
						continue;
					}
					DrawLayer_DrawRect(g, layerID, posX, posY, layerData[count]);
					break;

				case 23:	// Fill Rect
					if ((1 == layerData[count][12] && true == Game.s_isMiniGameStarted) ||
							(2 == layerData[count][12] && false == Game.s_isMiniGameStarted)) {
						continue;
					}
					DrawLayer_FillRect(g, layerID, posX, posY, layerData[count]);
					break;

				case 24:	// Text
					if ((1 == layerData[count][14] && true == Game.s_isMiniGameStarted) ||
							(2 == layerData[count][14] && false == Game.s_isMiniGameStarted)) {
						continue;
					}
					switch (layerData[count][13]) {
					case 0:
						if (true == Game.is_show_getmiss_text) {
							// Outside inner state 1 the text id comes from a fixed id rather than
							// from column 11. Its x uses the same screen-size correction as the
							// soccer slots; y uses no such correction.
							final String cur_string = Game.Get_String((1 == Game.s_miniGameInnerState ? (layerData[count][11]) : (12301)));
							DrawLayer_TextRect(g, layerID, Game.s_getmiss_text_x + posX - ((GLLibDeviceConfig.screenWidth - 800) / 2), posY + Game.s_getmiss_text_y, layerData[count], cur_string);
						}
						break;

					default:
						DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], null);
						break;
					}
					break;

				// Score row: the result, formatted by Get_ChiperAlign_String with argument 2, then
				// "/85".
				case 25:
					if ((1 == layerData[count][14] && true == Game.s_isMiniGameStarted) ||
							(2 == layerData[count][14] && false == Game.s_isMiniGameStarted)) {
						continue;
					}
					final StringBuffer str_buff = new StringBuffer();
					final String cur_string = Game.Get_ChiperAlign_String(Game.s_MgResultValue, 2);
					str_buff.append(cur_string);
					// char '/' + String gives string concatenation, so this appends "/85".
					str_buff.append('/' + String.valueOf(85));
					DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], str_buff.toString());
					break;

				case 27:	// Item
					if ((1 == layerData[count][17] && true == Game.s_isMiniGameStarted) ||
							(2 == layerData[count][17] && false == Game.s_isMiniGameStarted)) {
						continue;
					}
					DrawLayer_ImageItem(g, layerID, posX, posY, layerData[count]);
					break;

				case 28:	// Text image
					if ((1 == layerData[count][17] && true == Game.s_isMiniGameStarted) ||
							(2 == layerData[count][17] && false == Game.s_isMiniGameStarted)) {
						continue;
					}
					DrawLayer_TextImage(g, layerID, posX, posY, layerData[count]);
					break;

				default:
					break;
				}
			}
		}
	}

	private static void DrawLayer_Ingame_UI(final Graphics g, int layerID, int posX, int posY, short[][] layerData) {
		if (null != layerData) {
			for (int count = 0; count < layerData.length; ++count) {
				switch (layerData[count][0]) {
				case 23:	// Fill Rect
					DrawLayer_FillRect(g, layerID, posX, posY, layerData[count]);
					break;

				case 24:	// Text
					DrawLayer_Ingame_UI_TextRect(g, layerID, posX, posY, layerData[count]);
					break;

				case 27:	// Item
					DrawLayer_ImageItem(g, layerID, posX, posY, layerData[count]);
					break;

				case 28:	// Text image
					// Column 16 value 7 draws only when IGP is in use and not already entered.
					switch (layerData[count][16]) {
					case 7:	// igp
						if (Game.s_isUseIgp) {
							if (!Game.s_is_enter_igp) {
								DrawLayer_TextImage(g, layerID, posX, posY, layerData[count]);
							}
						}
						break;

					default:
						DrawLayer_TextImage(g, layerID, posX, posY, layerData[count]);
						break;
					}
					break;

				default:
					break;
				}
			}
		}
	}
	
	/**
	 * Every listed subtype draws the row as is; subtypes outside 0..6 draw nothing. Any exception
	 * during drawing is printed and swallowed, so one bad row does not stop the rest of the layer.
	 */
	private static void DrawLayer_Ingame_UI_TextRect(final Graphics g, int layerID, int posX, int posY, short[] elementData) {
		if (elementData != null) {
			try {
				switch (elementData[13]) {
				case 0:
					DrawLayer_TextRect(g, layerID, posX, posY, elementData, null);
					break;
				case 1:
					DrawLayer_TextRect(g, layerID, posX, posY, elementData, null);
					break;
				case 2:
					DrawLayer_TextRect(g, layerID, posX, posY, elementData, null);
					break;
				case 3:
					DrawLayer_TextRect(g, layerID, posX, posY, elementData, null);
					break;
				case 4:
					DrawLayer_TextRect(g, layerID, posX, posY, elementData, null);
					break;
				case 5:
					DrawLayer_TextRect(g, layerID, posX, posY, elementData, null);
					break;
				case 6:
					DrawLayer_TextRect(g, layerID, posX, posY, elementData, null);
					break;
				default:
					break;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	private static void DrawLayer_Ingame_UI_Help(final Graphics g, int layerID, int posX, int posY, short[][] layerData) {
		if (null != layerData) {
			if(s_is_refresh_gui)
			{
			for (int count = 0; count < layerData.length; ++count) {
				switch (layerData[count][0]) {
				case 21:	// Draw Line
					DrawLayer_DrawLine(g, layerID, posX, posY, layerData[count]);
					break;

				case 22:	// Draw Rect
					DrawLayer_DrawRect(g, layerID, posX, posY, layerData[count]);
					break;

				case 23:	// Fill Rect
					DrawLayer_FillRect(g, layerID, posX, posY, layerData[count]);
					break;

				case 24:	// Text
					int helpMax;
					// Page total shown in the "n/max" counter; it depends on whether IAP with SMS
					// is enabled.
					if (Game.s_isIapWithSms) {
						helpMax = 19;
					}
					else {
						helpMax = 16;
					}
					if (layerData[count][14] == 1) {
						// Body Text
						if (Game.s_InGameMenuHelpIndex == 0) {
							// On the intro page, body rows scroll in 80 px steps per scroll index.
							DrawLayer_TextRect(g, layerID, posX, posY - (80 * Game.s_InGameMenuHelpBodyTextScrollIndex), layerData[count], null);
						}
					}
					else {
						switch (layerData[count][13]) {
						case 3:
							DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], "" + (Game.s_InGameMenuHelpIndex + 1) + "/" + helpMax);
							break;

						case 1:
							{
								int textId;
								if (Game.s_InGameMenuHelpIndex == 0) {
									// For first intro
									textId = (layerData[count][11] + 36);
								}
								else {
									// For help content
									final int _helpIndexTemp = Game.s_InGameMenuHelpIndex - 1;
									textId = (layerData[count][11] + (_helpIndexTemp * 2));
								}
								// The row is copied before the text id is patched, so the shared
								// layer data keeps its base id for later frames.
								final short[] _layerData = new short[layerData[count].length];
								System.arraycopy(layerData[count], 0, _layerData, 0, _layerData.length);
								_layerData[11] = (short)textId;
								DrawLayer_TextRect(g, layerID, posX, posY, _layerData, null);
							}
							break;

						case 2:
							{
								// On page 0 the id stays -1.
								int textId = -1;
								if (Game.s_InGameMenuHelpIndex != 0) {
									final int _helpIndexTemp = Game.s_InGameMenuHelpIndex - 1;
									textId = (layerData[count][11] + (_helpIndexTemp * 2));
								}
								final short[] _layerData = new short[layerData[count].length];
								System.arraycopy(layerData[count], 0, _layerData, 0, _layerData.length);
								_layerData[11] = (short)textId;
								if (layerData[count][13] == 2) {
									final ASprite _font = Game.s_fontSprite[layerData[count][7]];
									final int _lineHeight = _font.GetLineSpacing() + _font.GetLineHeight();
									if (Game.s_InGameMenuHelpBodyTextHeight == -1) {
										if (Game.s_InGameMenuHelpIndex != 0) {
											// Draws with a zero clip so nothing becomes visible,
											// only once per body, while the height is unknown
											// (-1).
											GLLib.SetClip(0, 0, 0, 0);
											DrawLayer_TextRect(g, layerID, posX, posY, _layerData, null);
												if (null == s_aboutBodyTextSizeinfo) {
													s_aboutBodyTextSizeinfo = Game.s_fontSprite[layerData[count][7]].WraptextB(Game.Get_String(layerData[count][11]), layerData[count][5], layerData[count][6]);
												}
											// Line count from the wrap times the line pitch gives
											// the body height. The lines beyond the box, e.g. 12 -
											// 240/30 = 4, are the scroll range.
											Game.s_InGameMenuHelpBodyTextHeight = s_aboutBodyTextSizeinfo[0] * _lineHeight;
											Game.s_InGameMenuHelpBodyNeedHowManyLinesToBeShown = s_aboutBodyTextSizeinfo[0] - (layerData[count][6] / _lineHeight);
										}
										else {
											// Fixed values for the intro page: three scrollable
											// lines, or two when energy is disabled.
											Game.s_InGameMenuHelpBodyTextHeight = 400;
											Game.s_InGameMenuHelpBodyNeedHowManyLinesToBeShown = 7 - (Game.s_enableEnergy ? 0 : 1) - 4;
										}
									}
									// Clips to the body box so scrolled text stays inside it. The
									// full-screen clip is restored only on pages other than 0, so
									// on page 0 the box clip stays set for later rows; case 7 of
									// the item branch resets it.
									GLLib.SetClip(layerData[count][1], layerData[count][2], layerData[count][5], layerData[count][6]);
									 if (Game.s_InGameMenuHelpIndex != 0) {
										DrawLayer_TextRect(g, layerID, posX, posY - (_lineHeight * Game.s_InGameMenuHelpBodyTextScrollIndex), _layerData, null);
										GLLib.SetClip(0, 0, GLLibConfig.screenWidth, GLLibConfig.screenHeight);
									}
								}
								else {
									DrawLayer_TextRect(g, layerID, posX, posY, _layerData, null);
								}
							}
							break;

						default:
							DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], null);
							break;
						}
					}
					break;

				case 27:	// Item
					// Item rows use column 17: 1 marks body content on page 0, 2 hides the item on
					// page 0. Column-16 value 10 is hidden when energy is disabled.
					if (layerData[count][17] == 1) {
						// Body Text
						if (Game.s_InGameMenuHelpIndex == 0) {
							DrawLayer_ImageItem(g, layerID, posX, posY - (80 * Game.s_InGameMenuHelpBodyTextScrollIndex), layerData[count]);
						}
					}
					else if ((layerData[count][17] == 2 && Game.s_InGameMenuHelpIndex == 0) || (!Game.s_enableEnergy && layerData[count][16] == 10)) {
						continue;
					}
					else if (layerData[count][16] == 7) {
						// Resets the clip before the arrow is drawn, so a clip left by the body
						// text does not cut it off.
						GLLib.SetClip(0, 0, GLLibConfig.screenWidth, GLLibConfig.screenHeight);
						if (Game.IGM_Help_Can_Be_Scrolled(false)) {
							// Extra argument is used when scrolling is possible in the false
							// direction; arrow 8 gets 16 only when it can scroll the other way.
							DrawLayer_ImageItem(g, layerID, posX, posY, layerData[count], 14);
						}
						else {
							DrawLayer_ImageItem(g, layerID, posX, posY, layerData[count]);
						}
					}
					else if (layerData[count][16] == 8 && Game.IGM_Help_Can_Be_Scrolled(true)) {
						DrawLayer_ImageItem(g, layerID, posX, posY, layerData[count], 16);
					}
					else {
						DrawLayer_ImageItem(g, layerID, posX, posY, layerData[count]);
					}
					break;

				default:
					break;
				}
			}
		}
		}
	}			

	private static void DrawLayer_Ingame_UI_About( Graphics g, int layerID, int posX, int posY, short[][] layerData )
	{
		if ( layerData == null || s_is_refresh_gui == false)
			return;
		
		for ( int count = 0; count < layerData.length; count++ )
		{
			switch ( layerData[ count ][ 0 ] )
			{
				case 21:
					DrawLayer_DrawLine( g, layerID, posX, posY , layerData[ count ] );
					break;
				case 22:
					DrawLayer_DrawRect( g, layerID, posX, posY , layerData[ count ] );
					break;
				case 23:
					DrawLayer_FillRect( g, layerID, posX, posY , layerData[ count ] );
					break;
				case 24:
					switch(layerData[count][13])
					{
						case 1: //about
							{
								GLLib.SetClip(layerData[count][1], layerData[count][2], layerData[count][5], layerData[count][6] );	// x,y ,w,h
								
								int iTextIndex = 13416;
								String str = Game.Get_String(iTextIndex);

								// The about text is drawn shifted up by the scrolled pixel count,
								// so scrolling works by moving the text inside the clip set above.
								DrawLayer_TextRect( g, layerID, posX, layerData[ count ][6] + posY - Game.s_AboutScrolledPixel, layerData[ count ], GLLib.StringFormat( str, String.valueOf( Game.s_version ) ) );

								// A value of -1 marks the scroll limits as not yet computed. The
								// wrap is measured once and cached in s_aboutBodyTextSizeinfo, so
								// later frames skip the wrapping work.
								if( Game.s_AboutStringLinesMax == -1 )
								{
									if( s_aboutBodyTextSizeinfo == null )
									{
										s_aboutBodyTextSizeinfo = Game.s_fontSprite[layerData[count][7]].WraptextB( Game.Get_String(layerData[count][11]) , layerData[count][5], layerData[count][6] );
									}

									ASprite _font = Game.s_fontSprite[layerData[count][7]];

									Game.s_AboutStringLinesMax = s_aboutBodyTextSizeinfo[0];
									// The scroll limit is the line count times 5/4 of a line
									// height, plus the box height. For example, 20 lines at 16 px
									// give 16*20*5/4 + 300 = 700.
									Game.s_AboutScrolledPixelMax = _font.GetLineHeight() * Game.s_AboutStringLinesMax*5/4 + layerData[ count ][ 6 ];
								}

								// The clip is restored to the full screen so that the elements
								// drawn after this one are not cut off by the about box.
								GLLib.SetClip( GLLib.g , 0, 0, GLLibConfig.screenWidth, GLLibConfig.screenHeight );
							}
							break;
						default:
							DrawLayer_TextRect( g, layerID, posX, posY , layerData[ count ], null );
							break;
					}
					break;
				case 27:
					// The element whose column 16 is 4 is hidden while no slot is selected
					// (s_currentSlot <= 0).
					if( 4 == layerData[ count ][ 16 ]   && Game.s_currentSlot <= 0 )
						break;

					DrawLayer_ImageItem( g, layerID, posX, posY , layerData[ count ] );
				break;
				case 28:
					if ( layerData[ count ][ 16 ] == 0 )
					{
					
						DrawLayer_TextImage( g, layerID, posX, posY , layerData[ count ] );	
					}
					break;
			}
		}
		
		return;
	} // end of DrawLayer_Ingame_UI_About(...)

	private static void DrawLayer_Ingame_UI_LoadData( Graphics g, int layerID, int posX, int posY, short[][] layerData )
	{
		if ( layerData == null || s_is_refresh_gui == false )
			return;
		
		for ( int count = 0; count < layerData.length; count++ )
		{
			switch ( layerData[ count ][ 0 ] )
			{
				case 23:
					DrawLayer_FillRect( g, layerID, posX, posY , layerData[ count ] );
					break;
				case 24:
					int font_id = layerData[ count ][ 13 ];
					{
						DrawLayer_TextRect( g, layerID, posX, posY , layerData[ count ], null );	
					}
					break;
				case 27:
					if( 37 == layerData[count][5] )
					{
						DrawLayer_ImageItem( g, layerID, posX, posY , layerData[ count ] );	
					}
					else if( 4 == layerData[ count ][ 16 ]  && is_ingame_ui_reset_myslot)
						break;
					else
						DrawLayer_ImageItem( g, layerID, posX, posY , layerData[ count ] );	
					break;
				case 28:
					switch ( layerData[ count ][ 16 ] )
					{
						case 0:
						case 1:
						case 2:
								// Slot buttons 0 to 2 show the stored level when the slot has
								// data, and string 13321 when it is empty. Column 16 must
								// therefore stay within the bounds of s_slot_exist.
								if ( true == Game.s_slot_exist[layerData[ count ][ 16 ]] )
								{
									
									String cur_string = Game.Get_String( layerData[ count ][ 24 ] );
									cur_string = GLLib.StringFormat(cur_string, String.valueOf( Game.s_slot_level[layerData[ count ][ 16 ]] ));
									DrawLayer_TextImage( g, layerID, posX, posY , layerData[ count ], 41, 0, -1, cur_string);
								}
								else
								{
									String cur_string = Game.Get_String( 13321 );
									DrawLayer_TextImage( g, layerID, posX, posY , layerData[ count ], -1, -1, -1, cur_string);									
								}
								
								break;
							case 4:			
								if ( false == is_ingame_ui_reset_myslot )  
								{				
									
									DrawLayer_TextImage( g, layerID, posX, posY , layerData[ count ] );								
								}							
								break;
						default:					
							if (is_ingame_ui_reset_myslot )
							{
								// The inner test repeats the outer flag, so it only skips drawing
								// when s_currentSlot <= 0 while a reset is in progress.
								if ( Game.s_currentSlot <= 0 || is_ingame_ui_reset_myslot == false)
									break;
							}
							
							DrawLayer_TextImage( g, layerID, posX, posY , layerData[ count ] );
							break;									
					}
					break;
			}
			
			
		}

	}


	
	private static void DrawLayer_Ingame_UI_ResetData( Graphics g, int layerID, int posX, int posY, short[][] layerData )
	{
		if ( layerData == null || s_is_refresh_gui == false)
			return;
	
		for ( int count = 0; count < layerData.length; count++ )
		{
			switch ( layerData[ count ][ 0 ] )
			{
				case 23:
					DrawLayer_FillRect( g, layerID, posX, posY , layerData[ count ] );
					break;
				case 24:
					try{
						switch( layerData[ count ][ 13 ] )
						{
							case 4:
								// Outside the tutorial, if no slot holds data, texts 4 and 5 are
								// replaced by fixed strings 13324 and 13327.
								if( false == Game.s_tutorialEnabled )
								{
									if ( Is_Exist_AnySlot() )
										DrawLayer_TextRect( g, layerID, posX, posY, layerData[ count ], null );	
									else
									{
										String cur_string = Game.Get_String( 13324 );
										DrawLayer_TextRect( g, layerID, posX, posY, layerData[ count ], cur_string );	
									}
								}
								else
								{
									DrawLayer_TextRect( g, layerID, posX, posY, layerData[ count ], null );	
								}
	
								break;
	
							case 5:
								if( false == Game.s_tutorialEnabled )
								{
									if ( Is_Exist_AnySlot() )
										DrawLayer_TextRect( g, layerID, posX, posY, layerData[ count ], null );	
									else
									{
										String cur_string = Game.Get_String( 13327 );
										DrawLayer_TextRect( g, layerID, posX, posY, layerData[ count ], cur_string );	
									}
								}
								else
								{
									DrawLayer_TextRect( g, layerID, posX, posY, layerData[ count ], null );	
								}
	
								break;
						}
					}catch(Exception e){e.printStackTrace();}
					break;
				case 27:
					if( 37 == layerData[count][5] )
						DrawLayer_ImageItem( g, layerID, posX, posY , layerData[ count ] );	
					break;
				case 28:
					try{
						switch ( layerData[ count ][ 16 ] )
						{
							case 0:
							case 1:
							case 2:
									if ( true == Game.s_slot_exist[layerData[ count ][ 16 ]] )
									{
										String cur_string = Game.Get_String( layerData[ count ][ 24 ] );
										cur_string = GLLib.StringFormat(cur_string, String.valueOf( Game.s_slot_level[layerData[ count ][ 16 ]] ));
										DrawLayer_TextImage( g, layerID, posX, posY, layerData[ count ], 41, 0, -1, cur_string );
									}
									else
									{
										String cur_string = Game.Get_String( 13321 );									
										DrawLayer_TextImage( g, layerID, posX, posY, layerData[ count ], -1, -1, -1, cur_string );									
									}
									break;
									
							case 4:
									if( false == Game.s_tutorialEnabled )
									{
										if ( Is_Exist_AnySlot() )
											DrawLayer_TextImage( g, layerID, posX, posY , layerData[ count ] );	
										else
										{
											String cur_string = Game.Get_String( 13324 );
											DrawLayer_TextImage( g, layerID, posX, posY , layerData[ count ], -1, -1, -1, cur_string );	
										}
									}
									else
										DrawLayer_TextImage( g, layerID, posX, posY , layerData[ count ] );	
									
									break;
	
								case 5:
									if( false == Game.s_tutorialEnabled )
									{
										if ( Is_Exist_AnySlot() )
											DrawLayer_TextImage( g, layerID, posX, posY , layerData[ count ] );	
										else
										{
											String cur_string = Game.Get_String( 13327 );
											DrawLayer_TextImage( g, layerID, posX, posY , layerData[ count ], -1, -1, -1, cur_string );	
										}
									}
									else
										DrawLayer_TextImage( g, layerID, posX, posY , layerData[ count ] );	
									
									break;
	
								case 3:
									// Button 3 is hidden outside the tutorial when there is no
									// saved slot.
									if( false == Game.s_tutorialEnabled && false == Is_Exist_AnySlot() )
										break;
									DrawLayer_TextImage( g, layerID, posX, posY , layerData[ count ] );								
									break;
						}
					}catch(Exception e){e.printStackTrace();}
					break;
			}			
		}
		
		return;
	} // end of DrawLayer_Ingame_UI_ResetData(...)
	
	private static void DrawLayer_Ingame_UI_Options( Graphics g, int layerID, int posX, int posY, short[][] layerData )
	{
		if ( layerData == null || s_is_refresh_gui == false )
			return;
	
		for ( int count = 0; count < layerData.length; count++ )
		{
			switch ( layerData[ count ][ 0 ] )
			{
				case 23:
					DrawLayer_FillRect( g, layerID, posX, posY , layerData[ count ] );
					break;
				case 24:
					switch( layerData[count][13] )
					{
						default:
							DrawLayer_TextRect( g, layerID, posX, posY , layerData[ count ], null );	
							break;
					}
					
					break;
				case 27:
					if( 37 == layerData[count][5] )
					{
						DrawLayer_ImageItem( g, layerID, posX, posY , layerData[ count ] );	
					}
					else
						DrawLayer_ImageItem( g, layerID, posX, posY , layerData[ count ] );	
					break;
				case 28:
					switch( layerData[ count ][ 16 ] )
					{
						// sound setting
						case 0: //ingame music
							// When music is off, the button shows string 13330 and uses frame
							// override 14 in place of its normal look.
							if ( true == Game.m_SND_MusicEnabled )
								DrawLayer_TextImage( g, layerID, posX, posY , layerData[ count ] );				
							else
							{
								String cur_string = Game.Get_String( 13330 );
								DrawLayer_TextImage( g, layerID, posX, posY , layerData[ count ], -1, 14, -1, cur_string );
							}

							break;
						case 1: //ingame sound
							// When sound effects are off, the button shows string 13332 and uses
							// frame override 13.
							if  (true == Game.m_SND_SfxEnabled )
								DrawLayer_TextImage( g, layerID, posX, posY , layerData[ count ] );	
							else
							{
								String cur_string = Game.Get_String( 13332 );
								DrawLayer_TextImage( g, layerID, posX, posY , layerData[ count ], -1, 13, -1, cur_string );
							}

							break;
						
						case 3:
							
							DrawLayer_TextImage( g, layerID, posX, posY , layerData[ count ] );									
							break;	
						default:
							DrawLayer_TextImage( g, layerID, posX, posY , layerData[ count ] );								
							break;

					}

			}
			
		}
		
		return;
	} // end of DrawLayer_Ingame_UI_Options(...)

	private static void DrawLayer_Common_Popup( Graphics g, int layerID, int posX, int posY, short[][] layerData )
	{
		if ( layerData == null || s_is_refresh_gui == false	)
			return;
	
		if ( popup_exist == true )
		{
			// A popup type of 0 draws nothing, not even the dimming layer.
			if ( popup_type == 0 )	return;

			if ( true == popup_is_alphaRect )
			{
				// The dimming rectangle is drawn before the captured background and before the
				// popup elements, so those are painted over it.
				GLLib.AlphaRect_SetColor( 0x77333333 );
				GLLib.AlphaRect_Draw( g, 0.0F, 0.0F, GLLibDeviceConfig.screenWidth, GLLibDeviceConfig.screenHeight);
			}
			
			if ( true == popup_is_captureScreen )
			{
				Game.DrawBackImage( 0, 0, 20 );
			}
		}
		else
			return;
		
		for ( int count = 0; count < layerData.length; count++ )
		{
			switch ( layerData[ count ][ 0 ] )
			{
				case 23:
					DrawLayer_FillRect( g, layerID, posX, posY , layerData[ count ] );
					break;
				case 24:
					DrawLayer_TextRect( g, layerID, posX, posY , layerData[ count ], popup_str );	
					break;
				case 27:
					DrawLayer_ImageItem( g, layerID, posX, posY , layerData[ count ] );					
					break;
				case 28:
					switch ( layerData[ count ][ 7 ] )	//frame id
					{
						case 2:	//共通YESボタン					
							// Type 1 popups show only the OK button; all other types show YES and
							// NO instead.
							if ( 1 != popup_type )	
							{
								DrawLayer_TextImage( g, layerID, posX, posY , layerData[ count ] );
							}
							break;
						case 3:	//共通NOボタン						
							if ( 1 != popup_type )	
							{
								DrawLayer_TextImage( g, layerID, posX, posY , layerData[ count ] );
							}
							break;
						case 4:	//共通OKボタン						
							if ( 1 == popup_type )	
							{
								DrawLayer_TextImage( g, layerID, posX, posY , layerData[ count ] );
							}
							break;
					}
			}
		}
	} // end of DrawLayer_Common_Popup(...)
	
	private static void DrawLayer_Collection_Popup( Graphics g, int layerID, int posX, int posY, short[][] layerData )
	{
		// Layer 37 is laid out for an 800x480 screen, so the offset is removed to cancel the
		// centering. For example, on a 854-wide screen posX moves 27 px left.
		if ( layerID == 37 )
		{
			posX = posX - (GLLibDeviceConfig.screenWidth-800)/ 2;
			posY = posY - (GLLibDeviceConfig.screenHeight-480)/ 2;
		}

		// Unlike the other layers, this popup ignores s_is_refresh_gui and is redrawn on every
		// call.
		if ( layerData == null )
			return;
	
		for ( int count = 0; count < layerData.length; count++ )
		{
			switch ( layerData[ count ][ 0 ] )
			{
				case 21:
					DrawLayer_DrawLine( g, layerID, posX, posY , layerData[ count ] );
					break;
				case 22:
					DrawLayer_DrawRect( g, layerID, posX, posY , layerData[ count ] );
					break;
				case 23:
					DrawLayer_FillRect( g, layerID, posX, posY , layerData[ count ] );
					break;
				case 24:
					{
						int drawIdx = layerData[ count ][ 13 ];		// item id
						if( drawIdx >=0 )
						{
							int count1 = Item.s_collectionCount[ Item.s_showCollectionId ][ drawIdx ];
							DrawLayer_TextRect( g, layerID, posX, posY , layerData[ count ], String.valueOf(count1) );
						}
						else
							DrawLayer_TextRect( g, layerID, posX, posY , layerData[ count ], null );	
					}
					break;
				case 27:
					{
						short state = layerData[ count ][ 7 ];
						int drawIdx = layerData[ count ][ 16 ];		// item id
						if( drawIdx >=0 )
						{
							int count1 = Item.s_collectionCount[ Item.s_showCollectionId ][ drawIdx ];
							DrawLayer_ImageItem( g, layerID, posX, posY , layerData[ count ], Item.GetSpriteIdByCollectionId(Item.s_showCollectionId), drawIdx, -1);

						}
						else if ( drawIdx == -10 )
						{
							
						}
						else
							DrawLayer_ImageItem( g, layerID, posX, posY , layerData[ count ]);
					}
			}
		}
	} // end of DrawLayer_Collection_Popup(...)

	private static void DrawLayer_Collection_Check( Graphics g, int layerID, int posX, int posY, short[][] layerData )
	{		
		if ( layerData == null || s_is_refresh_gui == false)
			return;

		for ( int count = 0; count < layerData.length; count++ )
		{
			switch ( layerData[ count ][ 0 ] )
			{
				case 21:
					DrawLayer_DrawLine( g, layerID, posX, posY , layerData[ count ] );
					break;
				case 22:
					DrawLayer_DrawRect( g, layerID, posX, posY , layerData[ count ] );
					break;
				case 23:
					DrawLayer_FillRect( g, layerID, posX, posY , layerData[ count ] );
					break;
				case 24:
					{
						int drawIdx = layerData[ count ][ 13 ];
						// The row's offset in column 14 plus the scroll start index gives the real
						// item id. For example, row 2 with start index 10 shows item 12.
						int itemId = layerData[ count ][ 14 ]+ s_collectionStartIndex;		// item id

						if( drawIdx < 0 )
						{
							DrawLayer_TextRect( g, layerID, posX, posY , layerData[ count ], null );
						}
						else if( itemId < 15 )
						{
							DrawLayer_TextRect( g, layerID, posX + s_collection_itemmenu_move_x, posY , layerData[ count ], null );
						}
					}
					break;
				case 25:
					{
						int drawIdx = layerData[ count ][ 13 ];
						int itemId = layerData[ count ][ 14 ]+ s_collectionStartIndex;		// item id

						// clip the item list while its rows are drawn
						if( 7 == drawIdx && layerData[ count ][ 14 ] == 0 )
							GLLib.SetClip(g, COLLECT_FRAME_ITEMMENU_START_X, COLLECT_FRAME_ITEMMENU_START_Y, 442, 331 );

						if( itemId < 15 )
						{
							String str = null;
							if( 0 <= drawIdx && drawIdx <= 3 )
							{
								// Rows 0 to 3 of an item each show how many of that collection
								// piece are owned, read from s_collectionCount[itemId][drawIdx].
								int  count1 = Item.s_collectionCount[ itemId ][ drawIdx ];
								str=String.valueOf(count1); 
							}
							else if( 4 <= drawIdx && drawIdx <= 6 ) 
							{
								
								// Rows 4 to 6 show the item's reward values, read from columns 10,
								// 11 and 12 of its data row; which one is shown depends only on
								// drawIdx.
								int coin = Item.s_odsData.m_Data[itemId][10];
								int exp = Item.s_odsData.m_Data[itemId][11];
								int energy = Item.s_odsData.m_Data[itemId][12];							
								
								if( 4 == drawIdx )  str = String.valueOf(coin);
								else if ( 5 == drawIdx ) str = String.valueOf(exp);
								else if( 6 == drawIdx ) str = String.valueOf(energy);
							}
							else if ( 7 == drawIdx )
							{
								// Item names are stored at consecutive string ids starting at
								// 15360, so item 3 uses string 15363.
								str =  Game.Get_String(itemId+15360); //name
							}
							
							// The row with drawIdx 6 is hidden whenever s_enableEnergy is false;
							// every other row is always drawn.
							if ( Game.s_enableEnergy || drawIdx != 6 ) 
								DrawLayer_TextRect_Custom( g, layerID, posX + s_collection_itemmenu_move_x, posY , layerData[ count ],	str );
						}
						// The clip set for the row with drawIdx 7 and offset 0 is reset only here,
						// at the row with drawIdx 3 and offset 5. If the layer data is reordered
						// so that this row comes earlier, later elements stay clipped to the list
						// area.
						if ( 3 == drawIdx && 5 == layerData[ count ][ 14 ])
							GLLib.SetClip( g, 0, 0, GLLibConfig.screenWidth, GLLibConfig.screenHeight);	
					}
					break;
				case 27:
					{
						int ins_item_id = layerData[ count ][ 16 ];
						int itemId = layerData[ count ][ 17 ]+ s_collectionStartIndex;		// item id
						int spriteid = layerData[ count ][ 5 ];
						int frameid = layerData[ count ][ 7 ];	

						if( spriteid == 12 )
							DrawLayer_ImageItem( g, layerID, posX, posY , layerData[ count ]);	
						else
						{
							if( 38 == spriteid )	// arrow
							{
								switch ( frameid )
								{
									// The up arrow is drawn with its normal frame only at the top
									// of the list (start index 0); otherwise the frame-8 override
									// is used.
									case 10:
										if( 0 == s_collectionStartIndex )
											DrawLayer_ImageItem( g, layerID, posX, posY , layerData[ count ]);	

										else
											DrawLayer_ImageItem( g, layerID, posX, posY , layerData[ count ], 8);	
									break;
									case 11:
										// The down arrow switches to its end frame once three rows
										// past itemId would reach item 15 or beyond. For example,
										// with itemId 12: 12 + 3 = 15, so the normal frame is
										// used.
										if( itemId + 3 >= 15 )
											DrawLayer_ImageItem( g, layerID, posX, posY , layerData[ count ]);	
										else
											DrawLayer_ImageItem( g, layerID, posX, posY , layerData[ count ], 9);	
									break;
									default:			
										DrawLayer_ImageItem( g, layerID, posX, posY , layerData[ count ]);									
								}
									// continue skips the rest of this element, so the arrows are
									// never subject to the itemId >= 15 cutoff below.
									continue;
							}

							// Slots past the last item (15 items, ids 0 to 14) draw nothing. This
							// also happens when scrolling moves the window past the end.
							if( itemId >= 15 )
								break;
							
							if( frameid == 5 )
							{
								if( Item.IsTradable( itemId ) )
								{
									
									DrawLayer_ImageItem( g, layerID, s_collection_itemmenu_move_x + posX, posY , layerData[ count ]);									
								}
								else
									DrawLayer_ImageItem( g, layerID, posX + s_collection_itemmenu_move_x, posY , layerData[ count ], 6);
								
							}
							else if( 0 <= ins_item_id && ins_item_id <= 3 )
							{
								int cnt = Item.s_collectionCount[ itemId ][ins_item_id];
								DrawLayer_ImageItem( g, layerID, posX + s_collection_itemmenu_move_x, posY , layerData[ count ], itemId+21, ins_item_id, -1);
							}
							else if ( Game.s_enableEnergy || ins_item_id != 6 ) 
								DrawLayer_ImageItem( g, layerID, s_collection_itemmenu_move_x + posX, posY , layerData[ count ]);								
						}
					}
			}
		}
	} // end of DrawLayer_Collection_Check(...)
	
	//Collection Reward
	private static void DrawLayer_Collection_Reward(Graphics g, int layerID, int posX, int posY, short[][] layerData)
	{
		if(layerData == null)
		{
			return;
		}
		if(s_is_refresh_gui == true)
		{
			for (int count = 0; count < layerData.length; count++)
			{
				switch(layerData[count][0])
				{
				case 21:
					DrawLayer_DrawLine(g, layerID, posX, posY, layerData[count]);
					break;
				case 22:
					DrawLayer_DrawRect(g, layerID, posX, posY, layerData[count]);
					break;
				case 23:
					DrawLayer_FillRect(g, layerID, posX, posY, layerData[count]);
					break;
				case 24:
					DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], null);
					break;
				case 25:
					{
						if(layerData[count][13] == 0)//coin,exp,energy
						{			
							// Reward columns 10, 11 and 12 are coin, exp and energy; a value of 0
							// or less is left out of the row.
							int rewardCoin = Item.s_odsData.m_Data[s_collectionRewardIndex][10];
							int rewardExp = Item.s_odsData.m_Data[s_collectionRewardIndex][11];
							int rewardEnergy = Item.s_odsData.m_Data[s_collectionRewardIndex][12];
							// With energy disabled, the energy reward is forced to 0, so it never
							// takes a slot even when the data row holds a positive value.
							if(!Game.s_enableEnergy)
							{
								rewardEnergy = 0;
							}
							// nums holds only the positive rewards in coin, exp, energy order, so
							// cnt is 0 to 3 and nums[0..cnt-1] is packed with no gaps.
							int cnt = 0;
							int[] nums = new int[3];
							if(rewardCoin > 0)
							{
								nums[cnt] = rewardCoin;
								cnt++;
							}
							if(rewardExp > 0)
							{
								nums[cnt] = rewardExp;
								cnt++;
							}							
							if(rewardEnergy > 0)
							{
								nums[cnt] = rewardEnergy;
								cnt++;
							}							
							// Entries are spaced 100 px apart around posX: one at posX, two at
							// -50/+50, three at -100/0/+100. With cnt 0 nothing is drawn.
							if(cnt == 1)
							{
								DrawLayer_TextRect_Custom(g, layerID, posX, posY, layerData[count], "+ "+nums[0]);
							}
							else if(cnt == 2)
							{
								DrawLayer_TextRect_Custom(g, layerID, posX - 50, posY, layerData[count], "+ "+nums[0]);
								DrawLayer_TextRect_Custom(g, layerID, posX + 50, posY, layerData[count], "+ "+nums[1]);
							}		
							else if(cnt == 3)
							{
								DrawLayer_TextRect_Custom(g, layerID, posX - 100, posY, layerData[count], "+ "+nums[0]);
								DrawLayer_TextRect_Custom(g, layerID, posX , posY, layerData[count], "+ "+nums[1]);
								DrawLayer_TextRect_Custom(g, layerID, posX + 100, posY, layerData[count], "+ "+nums[2]);
							}							
						}
						else 
						{
							// Text id is the reward index offset by 15360, so a reward index of 3
							// reads string 15363.
							String str = Game.Get_String(s_collectionRewardIndex + 15360);
							DrawLayer_TextRect_Custom(g, layerID, posX, posY, layerData[count], str);
							
						}						
					}
					break;
				case 27:
				{					
					if(layerData[count][5] == 38 && layerData[count][7] == 46)
					{
						// Cases 27/38/46 and 27/38/25 rebuild the same non-empty reward list as
						// case 25, so icons line up with the "+ n" texts above them.
						int rewardCoin = Item.s_odsData.m_Data[s_collectionRewardIndex][10];
						int rewardExp = Item.s_odsData.m_Data[s_collectionRewardIndex][11];
						int rewardEnergy = Item.s_odsData.m_Data[s_collectionRewardIndex][12];
						if(!Game.s_enableEnergy)
						{
							rewardEnergy = 0;
						}
						int cnt = 0;
						int[] animationIndex = new int[3];
						if(rewardCoin > 0)
						{
							animationIndex[cnt] = 48;
							cnt++;
						}
						if(rewardExp > 0)
						{
							animationIndex[cnt] = 46;
							cnt++;
						}	
						if(rewardEnergy > 0)
						{
							animationIndex[cnt] = 47;
							cnt++;
						}
						if(cnt == 1)
						{
							DrawLayer_ImageItem(g, layerID, posX, posY, layerData[count] , animationIndex[0]);	
						}
						else if(cnt == 2)
						{
							DrawLayer_ImageItem(g, layerID, posX -50, posY, layerData[count] , animationIndex[0]);	
							DrawLayer_ImageItem(g, layerID, posX +50, posY, layerData[count] , animationIndex[1]);	
						}
						else if(cnt == 3)
						{
							DrawLayer_ImageItem(g, layerID, posX -100, posY, layerData[count] , animationIndex[0]);
							DrawLayer_ImageItem(g, layerID, posX , posY, layerData[count] , animationIndex[1]);
							DrawLayer_ImageItem(g, layerID, posX +100, posY, layerData[count] , animationIndex[2]);	
						}	
					}
					else if(layerData[count][5] == 38 && layerData[count][7] == 25)
					{
						int rewardCoin = Item.s_odsData.m_Data[s_collectionRewardIndex][10];
						int rewardExp = Item.s_odsData.m_Data[s_collectionRewardIndex][11];
						int rewardEnergy = Item.s_odsData.m_Data[s_collectionRewardIndex][12];
						if(!Game.s_enableEnergy)
						{
							rewardEnergy = 0;
						}
						int cnt = 0;
						int[] animationIndex = new int[3];
						if(rewardCoin > 0)
						{
							animationIndex[cnt] = 48;
							cnt++;
						}
						if(rewardExp > 0)
						{
							animationIndex[cnt] = 46;
							cnt++;
						}	
						if(rewardEnergy > 0)
						{
							animationIndex[cnt] = 47;
							cnt++;
						}
						// Every slot draws the same frame 25 of item 38; animationIndex is filled
						// but not read here, only cnt sets how many copies are placed.
						if(cnt == 1)
						{
							DrawLayer_ImageItem(g, layerID, posX, posY, layerData[count] , 38, 25, -1);	
						}
						else if(cnt == 2)
						{
							DrawLayer_ImageItem(g, layerID, posX -50, posY, layerData[count] , 38, 25, -1);	
							DrawLayer_ImageItem(g, layerID, posX +50, posY, layerData[count] , 38, 25, -1);	
						}
						else if(cnt == 3)
						{
							DrawLayer_ImageItem(g, layerID, posX -100, posY, layerData[count] , 38, 25, -1);
							DrawLayer_ImageItem(g, layerID, posX , posY, layerData[count] , 38, 25, -1);
							DrawLayer_ImageItem(g, layerID, posX +100, posY, layerData[count] , 38, 25, -1);	
						}	
					}
					else
					{
						DrawLayer_ImageItem(g, layerID, posX, posY, layerData[count]);
					}								
					break;
				}
				case 28:
					DrawLayer_TextImage(g, layerID, posX, posY, layerData[count]);
					break;
				}
			}
		}		
	}
	//Iap Popup
	private static void DrawLayer_Iap_Popup(Graphics g, int layerID, int posX, int posY, short[][] layerData)
	{
		if(layerData == null)
		{
			return;
		}
		if(s_is_refresh_gui == true)
		{
			for (int count = 0; count < layerData.length; count++)
			{
				switch(layerData[count][0])
				{
				case 23:
					{
					DrawLayer_FillRect(g, layerID, posX, posY, layerData[count]);
					break;
					}
				case 24:
					{						
						 String cur_string;
						 // A type-1 popup without SMS purchase swaps the text flagged 1 in column
						 // 13 for string 16414; every other text uses column 11 offset by the
						 // popup type.
						 if(true != Game.s_isIapWithSms && 1 == s_purchase_popup_type && 1 == layerData[count][13])
						 {
							 cur_string = Game.Get_String(16414);;
						 }
						 else
						 {
							 cur_string = Game.Get_String(layerData[count][11] + s_purchase_popup_type);						
						 }		
						DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], cur_string);
						
					}
					break;
				case 25:
					{
						// The number 10 is drawn only on type-2 popups and only for entries whose
						// column 11 is 0.
						if(2 == s_purchase_popup_type)
						{
							if(layerData[count][11] == 0)
							{
								DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], String.valueOf(10));
							}
						}
					}
					break;
				case 27:
					DrawLayer_Iap_Popup_ImageItem(g, layerID, posX, posY, layerData[count]);
					break;
				case 28:
					DrawLayer_Iap_Popup_TextImage(g, layerID, posX, posY, layerData[count]);
					break;
				}
			}
		}
	}
	//Iap Popup ImageItem
	private static void DrawLayer_Iap_Popup_ImageItem(Graphics g, int layerID, int posX, int posY, short[] elementData)
	{
		if (elementData == null)
		{
			return;
		}
		switch(elementData[5])
		{
		case 36:
			// Item 36 with column 7 equal to 0 shows only on type-2 popups; item 36 with any other
			// value shows always.
			if(elementData[7] == 0)
			{
				if(2 == s_purchase_popup_type)
				{
					DrawLayer_ImageItem(g, layerID, posX, posY, elementData);
				}
			}
			else
			{
				DrawLayer_ImageItem(g, layerID, posX, posY, elementData);
			}
			break;
		default:
			DrawLayer_ImageItem(g, layerID, posX, posY, elementData);
			break;
		}
	}	
	private static void DrawLayer_Iap_Popup_TextImage(Graphics g, int layerID, int posX, int posY, short[] elementData)
	{
		 if (elementData == null)
		 {
			 return;
		 }
		 try
		 {	 
			 // Column 16 chooses which popup type and purchase mode may show this text image; ids
			 // 0 to 4 are conditional and any other id is always drawn.
			 switch(elementData[16])
			 {
			 case 0:
				 if(2 != s_purchase_popup_type)
				 {
					 if(1 == s_purchase_popup_type)
					 {
						 if(true == Game.s_isIapWithSms)
						 {
							DrawLayer_TextImage(g, layerID, posX, posY, elementData); 
						 }
					 }
					 else
					 {
						// draw a copy with another text id
						GLLib.Mem_ArrayCopy(elementData, 0 , textimage_temp, 0, elementData.length);
						textimage_temp[24] = 14339;
						DrawLayer_TextImage(g, layerID, posX, posY, textimage_temp);
					 }				 
				 }
				 break;			 
			 case 1:
				 if(2 != s_purchase_popup_type)
				 {			 
					 if(1 == s_purchase_popup_type)
					 {
						 if(true == Game.s_isIapWithSms)
						 {					
							DrawLayer_TextImage(g, layerID, posX, posY, elementData); 
						 }
					 }
					 else
					 {
						 GLLib.Mem_ArrayCopy(elementData, 0 , textimage_temp, 0, elementData.length);
						 textimage_temp[24] = 14340;
						 DrawLayer_TextImage(g, layerID, posX, posY, textimage_temp);
					 }
				 }
			 break;
			 case 2:
				 // Case 2 is the reverse of the SMS branch of cases 0 and 1: it shows only on
				 // type-1 popups without SMS purchase.
				 if(1 == s_purchase_popup_type && !Game.s_isIapWithSms)
				 {
					 DrawLayer_TextImage(g, layerID, posX, posY, elementData); 
				 }
				 break;
			 case 3:
				 if(2 == s_purchase_popup_type)
				 {
					 DrawLayer_TextImage(g, layerID, posX, posY, elementData); 
				 }
				 break;	
			 case 4:
				 if(2 == s_purchase_popup_type)
				 {
					 DrawLayer_TextImage(g, layerID, posX, posY, elementData); 
				 }
			 break;
			 default:
				 DrawLayer_TextImage(g, layerID, posX, posY, elementData); 
				 break;
			 }	 
		 }
			catch(Exception e){
				e.printStackTrace();
			}
	}
	//Select Languages
	private static void DrawLayer_Select_Languages(Graphics g, int layerID, int posX, int posY, short[][] layerData)
	{
		if(layerData == null)
		{
			return;
		}
		if(s_is_refresh_gui == true)
		{
			for (int count = 0; count < layerData.length; count++)
			{
				switch(layerData[count][0])
				{
				case 21:
					DrawLayer_DrawLine(g, layerID, posX, posY, layerData[count]);
					break;
				case 22:
					DrawLayer_DrawRect(g, layerID, posX, posY, layerData[count]);
					break;
				case 23:
					DrawLayer_FillRect(g, layerID, posX, posY, layerData[count]);
					break;
				case 24:
					// Texts flagged 15 or 16 in column 13 are hidden, and no text in this layer is
					// drawn while the last game state is 2.
					if(layerData[count][13] != 16 && layerData[count][13] != 15 && Game.s_stateLast != 2)
					{
						DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], null);
					}
					break;
				case 27:
					// back button only when needed
					if(layerData[count][16] == 100 && !Game.s_IsLanguageSelectionNeedBackButton)
					{
						break;
					}
					DrawLayer_ImageItem(g, layerID, posX, posY, layerData[count]);
					break;
				case 28:
					// This check must stay in step with the image-item check, or the back button's
					// label and its image could show apart from each other.
					if(layerData[count][16] == 100 && !Game.s_IsLanguageSelectionNeedBackButton)
					{
						break;
					}
					DrawLayer_TextImage(g, layerID, posX, posY, layerData[count]);
					break;
				}
			}
		}
		
	}
	//Sound Question
	private static void DrawLayer_Sound_Question(Graphics g, int layerID, int posX, int posY, short[][] layerData)
	{
		if(layerData == null)
		{
			return;
		}
		if(s_is_refresh_gui == true)
		{
			for (int count = 0; count < layerData.length; count++)
			{
				switch(layerData[count][0])
				{
				case 23:
					DrawLayer_FillRect(g, layerID, posX, posY, layerData[count]);
					break;
				case 24:
					DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], null);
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
	}
	private static void DrawLayer_DrawLine(Graphics g, int layerID, int posX, int posY, short[] elementData)
	{		
		// Elements locked for this layer are skipped. Each drawer below makes the same check, so
		// callers don't need to.
		if(elementData == null || true == Check_Lock_Info(1, layerID, elementData))
		{
			return;
		}
		//Set Color
		GLLib.SetColor(g,elementData[7], elementData[8], elementData[9]);
		// Columns 5 and 6 are the end offset from the start point, so the line runs from (x, y) to
		// (x + dx, y + dy).
		GLLib.DrawLine(	elementData[1] + posX,
						elementData[2] + posY,
						elementData[1] + elementData[5] + posX,
						elementData[2] + elementData[6]+ posY);
	}
	private static void DrawLayer_DrawRect(Graphics g, int layerID, int posX, int posY, short[] elementData)
	{
		if(elementData == null || true == Check_Lock_Info(1, layerID, elementData))
		{
			return;
		}
		//Set Color
		GLLib.SetColor(g,elementData[7], elementData[8], elementData[9]);
		GLLib.DrawRect(elementData[1] + posX,
									elementData[2] + posY,
									elementData[5],
									elementData[6]);
	}
	
	private static void DrawLayer_FillRect(Graphics g, int layerID, int posX, int posY, short[] elementData)
	{
		if(elementData == null || true == Check_Lock_Info(1, layerID, elementData))
		{
			return;
		}
		//Set Color
		GLLib.SetColor(g,elementData[7], elementData[8], elementData[9]);
		GLLib.FillRect(g,elementData[1] + posX,
					elementData[2] + posY,
					elementData[5],
					elementData[6]);
	}
	/**
	 * Column 7 chooses the font and column 8 the palette. A palette index out of range falls back
	 * to palette 0, which is also restored at the end because font sprites are shared.
	 */
	private static void DrawLayer_TextRect(Graphics g, int layerID, int posX, int posY, short[] elementData, String draw_string, int scale)
	{
		if(elementData == null || true == Check_Lock_Info(1, layerID, elementData))
		{
			return;
		}
		String cur_string = null;
		int align = 0;
		ASprite cur_font = Game.s_fontSprite[elementData[7]];
		cur_font.SetCurrentPalette(0);
		if(elementData[8] >=0 && elementData[8] < cur_font.GetNumPalettes())
		{
			cur_font.SetCurrentPalette(elementData[8]);
		}
		//h align
		switch(elementData[9])
		{
		case 0:
			align |= 4;
			break;
		case 1:
			align |= 1;
			//add the posX offset.
			posX = posX + (elementData[5] >> 1);
			break;
		case 2:
			align |= 8;
			//add the posX offset.
			posX = posX + elementData[5];
			break;
		}
		//v align
		switch(elementData[10])
		{
		case 0:
			align |= 0x10;
			break;
		case 1:
			align |= 2;
			//add the posY offset.
			posY = posY + (elementData[6] >> 1);
			break;
		case 2:
			align |= 0x20;
			//add the posY offset.
			posY = posY + elementData[6];
			break;
		}		
		// A null string means the text id is read from column 11, and a negative id draws nothing.
		// A string that is passed in always wins over the id.
		if(draw_string == null)
		{
			if(elementData[11] >= 0)
			{
				cur_string = Game.Get_String(elementData[11]);
			}
		}
		else
		{
			cur_string = draw_string;
		}
		if(cur_string != null)
		{
			short size[] = cur_font.WraptextB(cur_string, elementData[5], elementData[6]);
			// Scale 100 takes the unscaled path; any other value goes to the scaled drawer.
			if (scale == 100) {
			cur_font.DrawPageB(	g, cur_string, size,
					elementData[1] + posX, elementData[2] + posY,
					0, 999,
					align);
			} else {
				cur_font.DrawPageBScaled(	g, cur_string, size,
						elementData[1] + posX, elementData[2] + posY,
						0, 999,
						align, scale);
				
			}
			// The wrap result of the last drawn text is kept so other code can read its line
			// layout; it is not updated when no string is drawn.
			wrapTextInfo = size;
		}
		//Reset palette
		cur_font.SetCurrentPalette(0);
	}
	private static void DrawLayer_TextRect(Graphics g, int layerID, int posX, int posY, short[] elementData, String draw_string)
	{
		DrawLayer_TextRect(g, layerID, posX, posY, elementData, draw_string, 100);
	}
	/**
	 * This matches DrawLayer_TextRect but always draws the string passed in, never a text id; a
	 * null string draws nothing.
	 */
	private static void DrawLayer_TextRect_Custom(Graphics g, int layerID, int posX, int posY, short[] elementData, String draw_string)
	{
		if(elementData == null || draw_string == null || true == Check_Lock_Info(1, layerID, elementData))
		{
			return;
		}
		int align = 0;
		ASprite cur_font = Game.s_fontSprite[elementData[7]];
		cur_font.SetCurrentPalette(0);
		if(elementData[8] >=0 && elementData[8] < cur_font.GetNumPalettes())
		{
			cur_font.SetCurrentPalette(elementData[8]);
		}
		//h align
		switch(elementData[9])
		{
		case 0:
			align |= 4;
			break;
		case 1:
			align |= 1;
			//add the posX offset.
			posX = posX + (elementData[5] >> 1);
			break;
		case 2:
			align |= 8;
			//add the posX offset.
			posX = posX + elementData[5];
			break;
		}
		//v align
		switch(elementData[10])
		{
		case 0:
			align |= 0x10;
			break;
		case 1:
			align |= 2;
			//add the posY offset.
			posY = posY + (elementData[6] >> 1);
			break;
		case 2:
			align |= 0x20;
			//add the posY offset.
			posY = posY + elementData[6];
			break;
		}			
		if(draw_string != null)
		{
			short size[] = cur_font.WraptextB(draw_string, elementData[5], elementData[6]);
			cur_font.DrawPageB(	g, draw_string, size,
					elementData[1] + posX, elementData[2] + posY,
					0, 999,
					align);
		}
		//Reset palette
		cur_font.SetCurrentPalette(0);
	}
	private static void DrawLayer_QuestText(Graphics g, int layerID, int posX, int posY, short[] elementData)
	{
		if(elementData == null)
		{
			return;
		}
			// Quest texts use a column layout moved one slot along: font in 8, palette in 9,
			// alignment in 10 and 11.
			String cur_string = Quest.GetString(elementData[7], elementData[12]);
			Draw_Str(g, cur_string, layerID, posX, posY, elementData);
	}
	private static void Draw_Str(Graphics g, String cur_string, int layerID, int posX, int posY, short[] elementData)
	{
		if(cur_string == null)return;
		int align = 0;
		if(!Check_Lock_Info(1, layerID, elementData))
		{
			ASprite cur_font = Game.s_fontSprite[elementData[8]];
			// store last palette as font sprites are global, and it needs to be restored.
			int last_palette = cur_font.GetCurrentPalette();
			cur_font.SetCurrentPalette(0);
			if(elementData[9] >=0 && elementData[9] < cur_font.GetNumPalettes())
			{
				cur_font.SetCurrentPalette(elementData[9]);
			}
			//h align
			switch(elementData[10])
			{
			case 0:
				align |= 4;
				break;
			case 1:
				align |= 1;
				//add the posX offset.
				posX = posX + (elementData[5] >> 1);
				break;
			case 2:
				align |= 8;
				//add the posX offset.
				posX = posX + elementData[5];
				break;
			}
			//v align
			switch(elementData[11])
			{
			case 0:
				align |= 0x10;
				break;
			case 1:
				align |= 2;
				//add the posY offset.
				posY = posY + (elementData[6] >> 1);
				break;
			case 2:
				align |= 0x20;
				//add the posY offset.
				posY = posY + elementData[6];
				break;
			}
			
			short size[] = cur_font.WraptextB(cur_string, elementData[5], elementData[6]);
			cur_font.DrawPageB(	g, cur_string, size,
					elementData[1] + posX, elementData[2] + posY,
					0, 999,
					align);
			//Restore last palette
			cur_font.SetCurrentPalette(last_palette);
		}
	}
	/**
	 * The overloads fill unused arguments with -1 meaning "not set". The two-extra-argument
	 * overload always forces the first one to -1.
	 */
	private static void DrawLayer_ImageItem(Graphics g, int layerID, int posX, int posY, short[] elementData)
	{
		DrawLayer_ImageItem(g, layerID, posX, posY, elementData, -1, -1, -1);
	}
	private static void DrawLayer_ImageItem(Graphics g, int layerID, int posX, int posY, short[] elementData, int change_frameid)
	{
		DrawLayer_ImageItem(g, layerID, posX, posY, elementData, -1, change_frameid, -1);
	}
	private static void DrawLayer_ImageItem(Graphics g, int layerID, int posX, int posY, short[] elementData, int change_frameid, int press_drawindex)
	{
		DrawLayer_ImageItem(g, layerID, posX, posY, elementData, -1, change_frameid, press_drawindex);
	}
	
	//---------------------------------------------
	//
	//	Draw
	//
	//---------------------------------------------

	// 绘制一个指定imageitem
	private static void DrawLayer_ImageItem(
			Graphics g, int layerID
			, int posX, int posY
			, short[] elementData
			, int change_spriteid, int change_frameid, int press_drawindex)
	{
		if (elementData == null)
		{
			return;
		}

		// Locked items are not drawn at all.
		if ( true == Check_Lock_Info(1 , layerID , elementData) )
		{
			// need lock 
			return;
		}
		

		// A negative frame index with a non-negative animation index marks an animated item. It
		// goes to the player-driven renderer unless a caller forces a frame with change_frameid.
		if (elementData[7] < 0 && elementData[8] >= 0 && change_frameid < 0)
		{
			RenderLayer_ImageItem(g, layerID, posX, posY, elementData);
		}
		else
		{
			int draw_spriteid = elementData[5];
			int draw_sprite_subid = elementData[6];

			if (change_spriteid >= 0)
			{
				draw_spriteid = change_spriteid;
				draw_sprite_subid = 0;
			}

			int draw_frameid = elementData[7];

			if (change_frameid < 0)
			{
				// 如果当前正在按下某按钮,而且当前绘制的ImageItem正是那个按钮
				if (	1 == elementData[11]
						&&
						2 == elementData[12])
				{
					draw_frameid = elementData[13];
				}
			}
			else
			{
				// 如果当前正在按下某按钮,而且当前绘制的ImageItem正是那个按钮
				if (	1 == elementData[11]
						&&
						2 == elementData[12])
				{
					// In pressed mode 2, elementData[13] holds the pressed frame. When a caller
					// overrides frames, press_drawindex replaces it only if it is non-negative.
					if (press_drawindex >= 0)
					{
						draw_frameid = press_drawindex;
					}
				}

				else if (change_frameid >= 0)
				{
					draw_frameid = change_frameid;
				}
			}

			int palette = elementData[9];

			// Missing sprite slots are only logged, so the item is skipped without throwing.
			if (s_player[draw_spriteid] == null)	   // sprite:null
			{
				GLLib.Dbg("GUI sprite1 null");
			} else if (s_player[draw_spriteid][draw_sprite_subid] == null) // player:null
			{
				GLLib.Dbg("GUI sprite2 null ========================");
        	} else {
        		ASprite sprite = s_player[draw_spriteid][draw_sprite_subid].GetSprite();

        		if (sprite == null)	   // sprite:null
				{
        			GLLib.Dbg("GUI sprite3 null");
					return;
        		}
				// Palette indexes outside the sprite's palette count are ignored and the current
				// palette is kept.
				if (palette >= 0 && palette < sprite.GetNumPalettes())
				{
					sprite.SetCurrentPalette(palette);
				}

				// pressed-state palette: taken from the element unless a frame change was passed in
				if (1 == elementData[11]
						&&
						1 == elementData[12])
				{
					// With a frame change passed in, press_drawindex doubles as the pressed
					// palette index. It may be negative, in which case the range check below skips
					// it.
					if (change_frameid < 0)
					{
						palette = elementData[13];
					}
					else
					{
						palette = press_drawindex;
					}
					if (palette >= 0 && palette < sprite.GetNumPalettes())
					{
						sprite.SetCurrentPalette(palette);
					}
				}

				switch (elementData[11]) {
					case 0:
					{
						// the released touch hit this item
						if (	Game.s_nTouchReleasedDelayCnt == 0
								&& 
								k_RelSprX == elementData[1]
								&&
								k_RelSprY == elementData[2]
								&&
								k_RelTemplateID == elementData[0]
								&&
								!grayButtonTouchNoEffect)
						{
							if(elementData[14] == 2)
							{
								int [] pos = new int[2];
								pos[0] = posX;
								pos[1] = posY;
								int scale=elementData[15];
								// Get_ScalePos_Anchor reads elementData[15], so the scale is
								// forced to 100 while this item is hit by the released touch. The
								// item is then drawn unscaled. The stored scale is restored right
								// after because elementData is the layer's persistent data.
								elementData[15] = 100;
								Get_ScalePos_Anchor(pos, elementData, draw_spriteid, draw_frameid);
								sprite.PaintFrameScaled(g, draw_frameid, pos[0] + elementData[1], pos[1] + elementData[2], 0, elementData[15]);
								elementData[15] = (short) scale;
							}
							else
							{
								sprite.PaintFrame(g, draw_frameid, elementData[1] + posX, elementData[2] + posY, 0);
							}
						}else
							sprite.PaintFrame(g, draw_frameid, elementData[1] + posX, elementData[2] + posY, 0);
					
					}
					break;
					
				    default:
				    {
						switch (elementData[14]) {
							case 2 :
							{
								int [] pos = new int[2];
								pos[0] = posX;
								pos[1] = posY;
								Get_ScalePos_Anchor(pos, elementData, draw_spriteid, draw_frameid);
								sprite.PaintFrameScaled(g, draw_frameid, pos[0] + elementData[1], pos[1] + elementData[2], 0, elementData[15]);
							}
							break;

							case 0:
							case 1:
								sprite.PaintFrame(g, draw_frameid, elementData[1] + posX, elementData[2] + posY, 0);
							break;

							default:
							break;         
						}
						break;    
				    }
				}
	            
				// The gray-button suppression flag applies to one draw call only. It is cleared
				// after every item so it cannot leak into the next one.
				grayButtonTouchNoEffect = false;
				// Sprites are shared between items, so the palette is reset to 0 to keep the next
				// user from inheriting this item's palette.
				sprite.SetCurrentPalette(0);
        	}
    	}
	}


	// 绘制一个文字imageitem
	private static void DrawLayer_TextImage(
			Graphics g, int layerID
			, int posX, int posY
			, short[] elementData)
	{
		// The overloads pass -1 for "no override" and null to use the element's own string id.
		DrawLayer_TextImage(g, layerID, posX, posY, elementData, -1, -1, -1, null);
	}

	private static void DrawLayer_TextImage(
			Graphics g, int layerID
			, int posX, int posY
			, short[] elementData, int change_frameid)
	{
		DrawLayer_TextImage(g, layerID, posX, posY, elementData, -1, change_frameid, -1, null);
	}

	private static void DrawLayer_TextImage(
			Graphics g, int layerID
			, int posX, int posY
			, short[] elementData, int change_frameid, int press_drawindex)
	{
		DrawLayer_TextImage(g, layerID, posX, posY, elementData, -1, change_frameid, press_drawindex, null);
	}

	private static void DrawLayer_TextImage(
			Graphics g, int layerID
			, int posX, int posY
			, short[] elementData, int change_spriteid, int change_frameid, int press_drawindex
			,String custom_string)
	{
		if (elementData == null)
		{
			return;
		}

		if ( true == Check_Lock_Info(1 , layerID , elementData) )
		{
			// need lock 
			return;
		}

		if (elementData[7] < 0 && elementData[8] >= 0 && change_frameid < 0)
		{
			// 动画的绘制机制和FRAME不一样
			RenderLayer_ImageItem(g, layerID, posX, posY, elementData);
			// 文字相对于ImageItem的坐标
			GLLibPlayer player = s_player[elementData[5]][elementData[6]];
			// Animated items measure and place their text using the player's current animation
			// frame.
			DrawTextOnSprite(g, posX, posY, elementData, elementData[5], player.GetAnimFrame(), player.GetSprite(), true, custom_string);
		}
		else
		{
			int draw_spriteid = elementData[5];
			int draw_sprite_subid = elementData[6];

			if (change_spriteid >= 0)
			{
				draw_spriteid = change_spriteid;
				draw_sprite_subid = 0;
			}

			int draw_frameid = elementData[7];

			if (change_frameid < 0)
			{
				// 如果当前正在按下某按钮,而且当前绘制的ImageItem正是那个按钮
				if (	1 == elementData[11]
						&&
						2 == elementData[12])
				{
					draw_frameid = elementData[13];
				}
			}
			else
			{
				// 如果当前正在按下某按钮,而且当前绘制的ImageItem正是那个按钮
				if (	1 == elementData[11]
						&&
						2 == elementData[12])
				{
					if (press_drawindex >= 0)
					{
						draw_frameid = press_drawindex;
					}
				}

				else if (change_frameid >= 0)
				{
					draw_frameid = change_frameid;
				}
			}

			int palette = elementData[9];

			//sprite不存在
			if (s_player[draw_spriteid] == null)
			{
				GLLib.Dbg("GUI sprite1 null");
				return;
			}

			// player不存在
			if (s_player[draw_spriteid][draw_sprite_subid] == null)
			{
				GLLib.Dbg("GUI sprite2 null **** ");
				// in state 26 the sprites of layer 5 are reloaded when sprite 38 is missing
				if(draw_spriteid == 38 && draw_sprite_subid == 0 && Game.s_stateCurrent == 26)
				{
					Gui.LoadLayer_Sprites(5, 2);
					GLLib.Dbg(" draw_spriteid==38 && draw_sprite_subid==0 : NULL ***************************** CMNR: ");
					GLLib.Dbg(" Gui.LoadLayer_Sprites(DATA.GUI_FRIEND_HELP_MENU, Game.k_RGB_CACHE); ");
				}
				else
					return;
			}

        	{
        		ASprite sprite = s_player[draw_spriteid][draw_sprite_subid].GetSprite();

        		if (sprite == null)	   // sprite:null
				{
        			GLLib.Dbg("GUI sprite3 null ******* ");
        			return;
        		}

				if (palette >= 0 && palette < sprite.GetNumPalettes())
				{
					sprite.SetCurrentPalette(palette);
				}

				// pressed-state palette: taken from the element unless a frame change was passed in
				if (	1 == elementData[11]
						&&
						1 == elementData[12])
				{
					if (change_frameid < 0)
					{
						palette =elementData[13];
					}
					else
					{
						palette = press_drawindex;
					}

					if (palette >= 0 && palette < sprite.GetNumPalettes())
					{
						sprite.SetCurrentPalette(palette);
					}
				}

				switch (elementData[11]) {
					case 0:

						if ( Game.s_nTouchReleasedDelayCnt == 0 
							 && k_RelSprX == elementData[1]
						     && k_RelSprY == elementData[2]
						     && k_RelTemplateID == elementData[0])
						{
							if(elementData[14] == 2)
							{
								int [] pos = new int[2];
								pos[0] = posX;
								pos[1] = posY;
	
								int scale=elementData[15];
								// Same temporary override as the image path, but the size used
								// depends on the horizontal text align in elementData[22]. The
								// original value must be written back after painting, or the next
								// frame would inherit it.
								elementData[15] = (elementData[22] == 0) ? (short) 96 : (short) 84;
								Get_ScalePos_Anchor(pos, elementData, draw_spriteid, draw_frameid);
								sprite.PaintFrameScaled(g, draw_frameid, pos[0] + elementData[1], pos[1] + elementData[2], 0, elementData[15]);
								elementData[15] = (short) scale;
							}
							else
							{
								// pressed: paint with effect 14
								GLLib.PFX_EnableEffect(14);
								GLLib.PFX_SetParam(14, 0, -1);
			            		sprite.PaintFrame(g, draw_frameid, elementData[1] + posX, elementData[2] + posY, 0);
		            			GLLib.PFX_DisableEffect(14);
							}
						}
						else
						{
		            		sprite.PaintFrame(g, draw_frameid, elementData[1] + posX, elementData[2] + posY, 0);
						}
						break;

					default:
						switch (elementData[14]) {
							case 2 :
							{
								int [] pos = new int[2];
								pos[0] = posX;
								pos[1] = posY;

								int scale=elementData[15];
								// Only left-aligned text items (align 0) get a fixed override.
								// Other aligns keep their own scale. The stored value is restored
								// either way.
								elementData[15] = elementData[22] == 0 ? (short) 98 : elementData[15];
								Get_ScalePos_Anchor(pos, elementData, draw_spriteid, draw_frameid);
								sprite.PaintFrameScaled(g, draw_frameid, pos[0] + elementData[1], pos[1] + elementData[2], 0, elementData[15]);
								elementData[15] = (short) scale;
							}
							break;
							case 0:
							case 1:
		            			sprite.PaintFrame(g, draw_frameid, elementData[1] + posX, elementData[2] + posY, 0);
							break;
							default:
							break;        
						}
						break;
				}

				sprite.SetCurrentPalette(0);
				DrawTextOnSprite(g, posX, posY, elementData, draw_spriteid, draw_frameid, sprite, false, custom_string);
        	}
    	}
	}


	private static void DrawTextOnSprite(Graphics g, int posX, int posY, short[] elementData
			, int draw_spriteid, int draw_frameid, ASprite sprite, boolean isAnim,
			String custom_string)
	{

		String cur_string =null;

		int align = 0;

		// 设置字体模块
		ASprite cur_font = Game.s_fontSprite[elementData[20]];
		// The font palette is reset first so that an out-of-range elementData[21] falls back to
		// palette 0.
		cur_font.SetCurrentPalette(0);

		// 字体的palette
		if (elementData[21] >= 0 && elementData[21] < cur_font.GetNumPalettes())
		{
			cur_font.SetCurrentPalette(elementData[21]);
		}

		// 计算是否符合显示要求
		int w = 0;
		int h = 0;
		int ox = 0;
		int oy = 0;

		// 动画的frame size计算方法要和frame不太一样
		if (isAnim)
		{
			// 动画帧尺寸方法
			sprite.GetFrameRect(s_rect_temp, draw_frameid, 0, 0, 0);
			w = s_rect_temp[2];
			h = s_rect_temp[3];

			// 这里我们对应动画的offsetX,offsetY
			GLLibPlayer player = s_player[elementData[5]][elementData[6]];
			// Animation frames carry their own offset, which is added to the text position so the
			// text follows the frame.
			ox = sprite.GetAFramesOX(player.GetAnim(), player.GetFrame());
			oy = sprite.GetAFramesOY(player.GetAnim(), player.GetFrame());
		}
		else
		{
			w = sprite.GetFrameWidth(draw_frameid);
			h = sprite.GetFrameHeight(draw_frameid);
		}

		// A zero-sized frame gives no box to wrap or align the text in, so drawing stops.
		if ( w<=0 || h<=0 )
		{
			System.out.println("DrawTextOnSpriteErr:width or height <=0");
			return;
		}



		// 3-4.textalign
		// H
		int offset_sign_x = 0;
		switch (elementData[22])
		{
			case 0:
				align |= 4;
				// Only start alignment uses the element's extra x offset. For center and end
				// alignment the offset stays 0.
				offset_sign_x = elementData[18];
				break;

			case 1:
				align |= 1;
				// Centered text is anchored at the middle of the frame. For example, w = 60 moves
				// posX by 30.
				posX += w >> 1;
				break;

			case 2:
				align |= 8;
				posX += w;
				break;

			default:
				break;
		}

		// V
		int offset_sign_y = 0;
		switch (elementData[23])
		{
			case 0:
				align |= 16;
				offset_sign_y = elementData[19];
				break;

			case 1:
				align |= 2;
				posY += h >> 1;
				break;

			case 2:
				align |= 32;
				posY += h;
				break;
			default:
				break;
		}

		// 2-5.get string
		if ( custom_string == null )
		{
			// The element's string id is used only when elementData[11] is non-negative. A
			// custom_string always takes precedence.
			if (elementData[11] >= 0)
			{
				cur_string = Game.Get_String(elementData[24]);
			}
		}
		else
		{
			cur_string = custom_string;
		}

		if ( cur_string != null )
		{
			// Text is wrapped to the frame's width and height before paging.
			short[] size = cur_font.WraptextB(cur_string, w, h);

			// These pixel nudges are tied to specific string ids, and the second one also depends
			// on the selected language.
			if( elementData[24] == 14366 ) posX += 25;
			if( (elementData[24] == 13413 || elementData[24] == 13414) && Game.s_LanguageSelected == 1 ) posX -= 5;

			if ( elementData[11] == 0 )
			{
				// Under this element-type and language combination, the text is drawn 29 pixels
				// higher.
				if ( elementData[16] == 10 && Game.s_LanguageSelected == 2 )
            		cur_font.DrawPageB(g, cur_string, size, elementData[1] + posX + offset_sign_x + ox, elementData[2] + posY + offset_sign_y + oy - 29, 0, 999, align);
            	else
            		cur_font.DrawPageB(g, cur_string, size, elementData[1] + posX + offset_sign_x + ox, elementData[2] + posY + offset_sign_y + oy, 0, 999, align);
			}
			else
			{
				// Text on non-plain items is drawn only for the draw modes 0 to 2, which match the
				// modes the frame itself is painted in.
				switch (elementData[14]) {
					case 0:
					case 1:
					case 2:
					{
						if ( elementData[16] == 10 && Game.s_LanguageSelected == 2 )
	                		cur_font.DrawPageB(g, cur_string, size, elementData[1] + posX + offset_sign_x + ox, elementData[2] + posY + offset_sign_y + oy - 29, 0, 999, align);
	                	else
	                		cur_font.DrawPageB(g, cur_string, size, elementData[1] + posX + offset_sign_x + ox, elementData[2] + posY + offset_sign_y + oy, 0, 999, align);
					}
					break;
					default:
					break;
				}
			}
		}
		// Leaves the shared font on palette 0 for later text.
		cur_font.SetCurrentPalette(0);
	}



	private static void RenderLayer_ImageItem(Graphics g, int layerID, int posX, int posY, short[] elementData)
	{
		if (elementData == null)
		{
			return;
		}

		if ( true == Check_Lock_Info(1 , layerID , elementData) )
		{
			// need lock 
			return;
		}

		// No null check is made here, so callers must route only items whose player slot is
		// loaded.
		GLLibPlayer player = s_player[elementData[5]][elementData[6]];
		ASprite sprite = player.GetSprite();
		sprite.SetCurrentPalette(0);

		int palette = elementData[9];

		if ( palette >= 0 && palette < sprite.GetNumPalettes() )
		{
			sprite.SetCurrentPalette(palette);
		}


		// The player is positioned at the item offset plus the layer origin on every call, because
		// one player may serve several places.
		player.SetPos(elementData[1] + posX, elementData[2] + posY);
		player.Render();

		sprite.SetCurrentPalette(0);
	}

	// moves pos so that a frame scaled by elementData[15] percent keeps its anchor (elementData[3])
	private static void Get_ScalePos_Anchor(int [] pos, short[] elementData, int draw_spriteid, int draw_frameid) 
	{
        // rect is a shared static scratch buffer, so its contents are only valid until the next
        // call that fills it.
        Get_ImageItem_FrameRect(pos[0], pos[1], elementData, draw_spriteid, draw_frameid, rect, true);
        int width = rect[2];
        int height = rect[3];
    
        // The anchor groups decide which axes move and in which direction. An anchor not listed
        // leaves pos untouched.
        switch (elementData[3]) {
        case 0:
        case 1:
        case 2:
        case 9:
            // Shifts by half the growth so the anchor point stays put. For example, width 40 at
            // scale 120 gives (48 - 40) >> 1 = 4, so x moves left by 4. A scale below 100 gives a
            // negative growth, which moves x the other way.
            pos[0] -= ((((width) * elementData[15]) / 100) - (width)) >> 1;
            pos[1] -= ((((height) * elementData[15]) / 100) - (height)) >> 1;
        	break;
        case 3:
        	pos[0] -= ((((width) * elementData[15]) / 100) - (width)) >> 1;
        	break;
        case 4:
        case 11:
            pos[0] -= ((((width) * elementData[15]) / 100) - (width)) >> 1;
            pos[1] += ((((height) * elementData[15]) / 100) - (height)) >> 1;
        	break;
        case 5:
        case 6:
        	pos[0] += ((((width) * elementData[15]) / 100) - (width)) >> 1;
            pos[1] -= ((((height) * elementData[15]) / 100) - (height)) >> 1;
        	break;
        case 7:
        	pos[0] += ((((width) * elementData[15]) / 100) - (width)) >> 1;
        	break;
        case 8:
        	pos[0] += ((((width) * elementData[15]) / 100) - (width)) >> 1;
            pos[1] += ((((height) * elementData[15]) / 100) - (height)) >> 1;
        	break;
        case 10:
        	pos[1] -= ((((height) * elementData[15]) / 100) - (height)) >> 1;
        	break;
        case 12:
        	pos[1] += ((((height) * elementData[15]) / 100) - (height)) >> 1;
        	break;
        default:
        	break;
        }
    }


	//---------------------------------------------
	//
	//	Other interface 
	//
	//---------------------------------------------

	static void UpdateLayer(int layerID)
	{

		// Layers that are not loaded are skipped. Several layer ids share one updater.
		if (s_GuiData[layerID] == null)
		{
			return;
		}

		// 服务于动画更新型的幕指定接口
		switch (layerID) 
		{			
			case 0:
			case 50:
			case 51:
				UpdateLayer_Title(s_GuiData[layerID]);
			break;

		    case 2:
		    case 56:
		        UpdateLayer_Mainhud_Down(s_GuiData[layerID]);
		    break;
		    
		    case 6:
		    case 58:
		        UpdateLayer_Mainhud_Left(s_GuiData[layerID]);
		    break;
		    
		    case 7:
		    case 55:
		        UpdateLayer_Building_Frame(s_GuiData[layerID]);
		    break;

		    case 8:
		    	UpdateLayer_Building_ItemInfo(s_GuiData[layerID]);
		    break;

		    case 10:
		    case 59:
		    	UpdateLayer_Friend_List(s_GuiData[layerID]);
		    break;
		    case 11:
		    	UpdateLayer_Gift_List(s_GuiData[layerID]);
		    	break;
		    case 12:
		    	UpdateLayer_Gift_Friend(s_GuiData[layerID]);
		    	break;
		    case 13:
		    	UpdateLayer_Friend_Message(s_GuiData[layerID]);
		    break;

		    case 15:
		    	UpdateLayer_Store_Frame(s_GuiData[layerID]);
		    break;

		    case 20:
		    	UpdateLayer_Tutorial_Progress(s_GuiData[layerID]);
		    	break;

		    case 21:
		    	UpdateLayer_LevelUp(s_GuiData[layerID]);
		    	break;
		      
			case 25:
		      UpdateLayer_Minigame_Fishing_FG(s_GuiData[layerID]);
		      break;	      

		    case 32:
		    case 46:
		    case 47:
		    	UpdateLayer_Ingame_UI(s_GuiData[layerID]);
		    	break;

		    case 38:
		    	UpdateLayer_Collection_Check(s_GuiData[layerID]);
		    	break;

		    default:
		    	break;
		}
	}


	private static void UpdateLayer_Title(short[][] layerData)
	{
	// 首页logo的闪烁
	if (layerData != null)
	{
	    // Toggles the title text visibility every 8 state frames, which makes it blink.
	    if (Game.s_stateFrameCnt % 8 == 0)
	    {
	    	is_draw_title_text = true == is_draw_title_text ? false : true;
	    }
	}
	}

	
	/**
	 * Status 1 and 2 mean the menu is sliding. The transition code ends status 1 in 0 and status 2
	 * in 3.
	 */
	public static boolean IsMainhudDownMoving()
	{
	    return ( 1 == mainhud_down_menu_status[0] || 2 == mainhud_down_menu_status[0] );
	}
	
    private static void UpdateLayer_Mainhud_Down(short[][] layerData)
    {
        if (layerData != null)
        {
	        for (int count = 0; count < layerData.length; count++)
	        {
	            // 针对每个元素,找到mainhud part的那个
	            if (
	                    27 == layerData[count][0]
	                    &&
	                    (
		                    56 == layerData[count][5] 
		                    || 2 == layerData[count][5] 
	                    )
	                )
	            {
	                if (layerData[count][7] < 0 && layerData[count][8] >= 0) 
	                {
	    				UpdateLayer_ImageItem(layerData[count]);
	    			} 
	                else 
	                {
	                    // 处理mainhud main part的活动	                
	                    switch (layerData[count][7])
	                    {
	                        case 0:
	                        case 4:		            
	                            if ( IsMainhudDownMoving() )
	                            {
	                                mainhud_down_menu_draw_y += mainhud_down_menu_param;
	                                // The slide stops once the distance left is smaller than one
	                                // step, so it never overshoots the target by more than one
	                                // step. For example, target 100, step 30, and draw_y 90 give a
	                                // remaining distance of 10, which is less than 30, so the
	                                // slide stops. The offsets are then zeroed for the next slide.
	                                if(GLLib.Math_Abs(mainhud_down_menu_target_y-mainhud_down_menu_draw_y) < GLLib.Math_Abs(mainhud_down_menu_param))
	                                 {
	                                     mainhud_down_menu_status[0] = (1 == mainhud_down_menu_status[0] ? 0 : 3) ;
	                                     mainhud_down_menu_draw_y = 0;
	                                     mainhud_down_menu_target_y = 0;
	                                 }
	                            }
	                        break;     
	                        
	                        case 1:
	                        case 5:
	                            // Frames 1 and 5 follow the second status slot, but they share
	                            // draw_y, target_y and param with slot 0. Only one slide should
	                            // run at a time.
	                            if ( 1 == mainhud_down_menu_status[1] || 2 == mainhud_down_menu_status[1] )
	                            {
	                                mainhud_down_menu_draw_y += mainhud_down_menu_param;
	                                if(GLLib.Math_Abs(mainhud_down_menu_target_y-mainhud_down_menu_draw_y) < GLLib.Math_Abs(mainhud_down_menu_param))
	                                {
	                                    mainhud_down_menu_status[1] = (1 == mainhud_down_menu_status[1] ? 0 : 3) ;
	                                    mainhud_down_menu_draw_y = 0;
	                                    mainhud_down_menu_target_y = 0;
	                                }
	                            }
	                        break;

	                        default:
	                        break;
	                    }
	    			}
	    		}
	        }
        }
    
    }


    private static void UpdateLayer_Mainhud_Left(short[][] layerData)
	{
		if (layerData != null) 
		{
		    for (int count = 0; count < layerData.length; count++) 
		    {
		        // Only animated items of templates 27 and 28 are advanced. Static frames need no
		        // update.
		        if ( 
		        	( 
		        			27 == layerData[count][0] 
		                    || 28 == layerData[count][0]
		            )
		            && layerData[count][7] < 0 
		            && layerData[count][8] >= 0
		       	)
		        {
		            UpdateLayer_ImageItem(layerData[count]);
		        }
		    }
		}
	}
	
	private static void UpdateLayer_Building_Frame(short layer_data[][]) {
            boolean is_refresh_achievement = false;
		    if (layer_data != null) {
		        for (int count = 0; count < layer_data.length; count++) {
		        	// animated image items only
		        	if (27 == layer_data[count][0] &&
		        		layer_data[count][7] < 0 &&
		        		layer_data[count][8] >= 0 &&
					s_player[layer_data[count][5]][layer_data[count][6]] != null) {
		        		UpdateLayer_ImageItem(layer_data[count]);
		        		}
		            }
		        // Cal_Scroll_Info updates cur_scroll_info; its result only requests a redraw, the
		        // start index and shift below are recomputed every frame regardless.
		        is_refresh_achievement = Cal_Scroll_Info();
		        if ( true == is_refresh_achievement) {
		        	s_is_refresh_gui = true;
		            }
		        
		        if (GLLibConfig.screenWidth > 1024) {
		        	// Scroll offset to first visible column: each step of each_info_size advances
		        	// two items on screens wider than 1024 (two rows), one item otherwise. E.g.
		        	// offset 250 with size 100 gives start 4 here, 2 on smaller screens.
		        	building_frame_category_item_start = (cur_scroll_info[0]/each_info_size)*2;       //2,4,6,...
		        } else {
		        	building_frame_category_item_start = (cur_scroll_info[0]/each_info_size)*1;       //1,2,3,...
		        }
		        
		        // Remainder of the scroll offset, negated, so the item strip is shifted left by
		        // the partial column; with offset 250 and size 100 this is -50. each_info_size
		        // must be non-zero before this runs.
		        building_frame_itemmenu_move_x = - (cur_scroll_info[0]%each_info_size);
		        
		        if (true == is_building_frame_item_highlight) {
			        // Toggles the title text every 8 frames while an item is highlighted, forcing
			        // a redraw on each toggle so the blink shows.
			        if (0 == Game.s_stateFrameCnt %8) {
			        	s_is_refresh_gui = true;
			        	is_draw_title_text = (true==is_draw_title_text?false:true);
			        	}
		        	}
		    	}
        }
	
	private static void UpdateLayer_Building_ItemInfo(short layer_data[][]) {
        if (layer_data != null) {
  	        for (int count = 0; count < layer_data.length; count++) {
                if (27 == layer_data[count][0] &&
                	layer_data[count][7] < 0 &&
                	layer_data[count][8] >= 0 &&
        			s_player[layer_data[count][5]][layer_data[count][6]] != null) {
  	           UpdateLayer_ImageItem(layer_data[count]);
  	        }
       }
    }
    }
	 
	private static void UpdateLayer_Friend_List(short layer_data[][]){
		if (layer_data != null) {
	        boolean is_refresh_friend_list = Cal_Scroll_Info();
	        if ( true == is_refresh_friend_list) {
	        	s_is_refresh_gui = true;
	            }
	        
	        // Two items per scroll step, so offset 250 with size 100 starts at item 4 and shifts
	        // the strip by -50.
	        friend_list_friend_start = (cur_scroll_info[0]/each_info_size)*2;       //2,4,6,...
	        friend_list_friendmenu_move_x = - (cur_scroll_info[0]%each_info_size);
	        
        }
	}
	
    private static void UpdateLayer_Gift_List(short layer_data[][]){
    	if (layer_data != null) {
	        boolean is_refresh_gift_list = Cal_Scroll_Info();
	        if ( true == is_refresh_gift_list) {
	        	s_is_refresh_gui = true;
	            }
	        
	        // Shares the friend list start and shift fields, so the gift list and friend list
	        // scroll state are not independent.
	        friend_list_friend_start = (cur_scroll_info[0]/each_info_size)*2;       //2,4,6,...
	        friend_list_friendmenu_move_x = - (cur_scroll_info[0]%each_info_size);
	        
    	}
	}
    
    private static void UpdateLayer_Gift_Friend(short layer_data[][]){
        if (layer_data != null) {
	        boolean is_refresh_gift_friend = Cal_Scroll_Info();
	        if ( true == is_refresh_gift_friend) {
	        	s_is_refresh_gui = true;
	            }
	        
	        // flash the title text for a while, then restore it
	        if (true == is_gift_friend_text_flash) {
	        	gift_friend_text_frame++;
	        	if (gift_friend_text_frame<40) {
	        		if (0 == gift_friend_text_frame %8) {
	        			s_is_refresh_gui = true;
	        			is_draw_title_text = (true==is_draw_title_text?false:true);
	        			}
	        		} else {
                         // Redraw once more so the restored title text is painted after the last
                         // toggle.
                         s_is_refresh_gui = true;
                         is_gift_friend_text_flash = false;
                         gift_friend_text_frame = 0;
                         is_draw_title_text = true;
	        		}
	        	}
	        
	        friend_list_friend_start = (cur_scroll_info[0]/each_info_size)*2;       //2,4,6,...
	        friend_list_friendmenu_move_x = - (cur_scroll_info[0]%each_info_size);
    	}
	}
	
    private static void UpdateLayer_Friend_Message(short layer_data[][]){
        if (layer_data != null) {
	        boolean is_refresh_achievement = Cal_Scroll_Info();
	        if ( true == is_refresh_achievement) {
	        	s_is_refresh_gui = true;
	            }
	        
	        // One message per scroll step and the shift applies vertically; this overwrites
	        // friend_list_friend_start used by the friend and gift lists.
	        friend_list_friend_start = (cur_scroll_info[0]/each_info_size)*1;       //1,2,3,...
	        friend_message_messagemenu_move_y = - (cur_scroll_info[0]%each_info_size);
    }
	}
    
    private static void UpdateLayer_Store_Frame(short layer_data[][]){
        if (layer_data != null) {
	        boolean is_refresh_store_frame = Cal_Scroll_Info();
	        if ( true == is_refresh_store_frame) {
	        	s_is_refresh_gui = true;
	            }
	        
	        // Reuses the building frame fields, two items per scroll step regardless of screen
	        // width.
	        building_frame_category_item_start = (cur_scroll_info[0]/each_info_size)*2;       //2,4,6,...
	        building_frame_itemmenu_move_x = - (cur_scroll_info[0]%each_info_size);
	        
    }
	}
    
    private static void UpdateLayer_Ingame_UI(short layer_data[][]){
        // Runs only when IGP is in use and not yet entered; animates type 28 items and redraws
        // every frame while shown.
        if (layer_data != null && true == Game.s_isUseIgp && false == Game.s_is_enter_igp) {
	       	for (int count = 0; count < layer_data.length; count++) {
	             if (28 == layer_data[count][0] &&
	            		 layer_data[count][7] < 0 &&
	            		 layer_data[count][8] >= 0 &&
	     			s_player[layer_data[count][5]][layer_data[count][6]] != null) {
	   	           UpdateLayer_ImageItem(layer_data[count]);
	   	        }
	            }

	       	s_is_refresh_gui = true;
        }
    }
	
    private static void UpdateLayer_Tutorial_Progress(short layer_data[][]){
        if (layer_data != null) {
        	for (int count = 0; count < layer_data.length; count++) {
                if (27 == layer_data[count][0] &&
                	layer_data[count][7] < 0 &&
                	layer_data[count][8] >= 0) {
        			// Image items are animated only while a tutorial is active and index 11 of its
        			// current data is non-zero.
        			if (true == Game.s_tutorialEnabled && 0 != Game.s_cur_tutorial_data[11]) {
                        UpdateLayer_ImageItem(layer_data[count]);
					}
        			}
          	}
        	// Enabled every frame while this layer has data, whether or not any item was updated.
        	GLLib.PFX_EnableScreenBufferThisFrame();
    }
	}
    
    private static void UpdateLayer_Minigame_Fishing_FG(short layer_data[][]){
        if (layer_data != null) {
	       	for (int count = 0; count < layer_data.length; count++) {
	             if (27 == layer_data[count][0] &&
	            		 layer_data[count][7] < 0 &&
	            		 layer_data[count][8] >= 0) {
	   	           UpdateLayer_ImageItem(layer_data[count]);
	   	        }
	            }
		
    }
	}
    
    private static void UpdateLayer_LevelUp(short layer_data[][]){
        if (layer_data != null) {
	       	for (int count = 0; count < layer_data.length; count++) {
	             if (27 == layer_data[count][0] &&
	            		 layer_data[count][7] < 0 &&
	            		 layer_data[count][8] >= 0) {
	   	           UpdateLayer_ImageItem(layer_data[count]);
	   	        }
	            }
    }		}
	 
	private static void UpdateLayer_Collection_Check(short layer_data[][]){
		   if (layer_data != null) {
		        boolean is_refresh_achievement = Cal_Scroll_Info();
		        if ( true == is_refresh_achievement) {
		        	s_is_refresh_gui = true;
		        	}
		        
		        // Three items per scroll step: offset 250 with size 100 starts at item 6 and
		        // shifts by -50.
		        s_collectionStartIndex = (cur_scroll_info[0]/each_info_size)*3;       //3,6,9,...
		        s_collection_itemmenu_move_x = - (cur_scroll_info[0]%each_info_size);
	    }
	}
	
    private static void UpdateLayer_ImageItem(short[] elementdata) {
    	// The element's indexes 5 and 6 must lie inside s_player; a null player slot is skipped.
    	if (null != elementdata && null != s_player[elementdata[5]][elementdata[6]]) {
    		s_player[elementdata[5]][elementdata[6]].Update(GLLib.s_game_frameDT);
    	}
    }

	/**
	 * Dispatches a touch to the handler for layer index; several indexes share one handler.
	 * Returns false when the layer has no data or the index has no case.
	 */
	public static boolean TouchLayer(int index, int x, int y, int playerIndex, boolean click) {
	    boolean r = false;

       if (null != s_GuiData[index]) {
		
		// Init first, then will be set according to the touch point judgement;
		is_dragged_pressing = false;
		
        switch(index) {
        	case 0:
        	case 50:
        	case 51:
        		r = TouchLayer_Title(index, x, y, s_GuiData[index], playerIndex, click);
           	         break;
           	         
        	case 1:
        	case 53:
        		r = TouchLayer_Mainhud_Up(index, x, y, s_GuiData[index], playerIndex, click);
        	         break;
        	               
        	case 2:
        	case 56:
        		r = TouchLayer_Mainhud_Down(index, x, y, s_GuiData[index], playerIndex, click);
        	         break;
        	 
        	case 3:
        		r = TouchLayer_Friend_Hud_Down(index, x, y, s_GuiData[index], playerIndex, click);
        		break;
        		
        	case 4:
        		r = TouchLayer_Building_Inner_Menu(index, x, y, s_GuiData[index], playerIndex, click);
        		break;
        		
        	case 5:
        		r = TouchLayer_Friend_Help_Menu(index, x, y, s_GuiData[index], playerIndex, click);
        		break;
        		
        	case 6:
        	case 58:
        	    r = TouchLayer_Mainhud_Left(index, x, y, s_GuiData[index], playerIndex, click);
        		break;
        	
        	case 7:
        	case 55:
        	         r = TouchLayer_Building_Frame(index, x, y, s_GuiData[index], playerIndex, click);
        	         break;
        	         
        	case 8:
        	         r = TouchLayer_Building_ItemInfo(index, x, y, s_GuiData[index], playerIndex, click);
        	         break;
        	
        	case 9:
        	         r = TouchLayer_Expand_Frame(index, x, y, s_GuiData[index], playerIndex, click);
        	         break;
        	
        	case 10:
        	case 59:
                     r = TouchLayer_Friend_List(index, x, y, s_GuiData[index], playerIndex, click);
                     break;
        	                       
        	case 11:
        	         r = TouchLayer_Gift_List(index, x, y, s_GuiData[index], playerIndex, click);
        	         break;
        	 
        	case 12:
	                 r = TouchLayer_Gift_Friend(index, x, y, s_GuiData[index], playerIndex, click);
	                 break;
	                
        	case 13:
	                 r = TouchLayer_Friend_Message(index, x, y, s_GuiData[index], playerIndex, click);
	        	     break;
	        	     
        	case 14:
        		r = TouchLayer_Store_Popup(index, x, y, s_GuiData[index], playerIndex, click);
        	     break;
        	     
        	case 15:
           		r = TouchLayer_Store_Frame(index, x, y, s_GuiData[index], playerIndex, click);
           	     break; 
           	     
        	case 16:
	           	r = TouchLayer_Quest_Start(index, x, y, s_GuiData[index], playerIndex, click);
	           	break; 
	    
        	case 17:
	           	r = TouchLayer_Quest_Check(index, x, y, s_GuiData[index], playerIndex, click);
	           	break; 
	    
        	case 18:
        		r = TouchLayer_Quest_End(index, x, y, s_GuiData[index], playerIndex, click);
        		break; 
        	    
        	case 19:
        		r = TouchLayer_Tutorial_Start(index, x, y, s_GuiData[index], playerIndex, click);
        		break;
        		
        	case 20:
        		r = TouchLayer_Tutorial_Progress(index, x, y, s_GuiData[index], playerIndex, click);
        		break;	
        	
        	case 21:
        		r = TouchLayer_LevelUp(index, x, y, s_GuiData[index], playerIndex, click);
        		break;	
        		
        	case 22:
        		r = TouchLayer_Minigame_End(index, x, y, s_GuiData[index], playerIndex, click);
        		break;
        		
        	case 23:
        	case 27:
        	case 31:
        		r = TouchLayer_Minigame_Common_Unset_Intro(index, x, y, s_GuiData[index], playerIndex, click);
        		break;
        		
        	case 24:
        		r = TouchLayer_Minigame_Fishing_BG(index, x, y, s_GuiData[index], playerIndex, click);
        		break;
        		
        	case 25:
        		r = TouchLayer_Minigame_Fishing_FG(index, x, y, s_GuiData[index], playerIndex, click);
        		break;
        	
        	case 29:
        		r = TouchLayer_Minigame_Music_FG(index, x, y, s_GuiData[index], playerIndex, click);
        		break;
        		
        	case 32:
        		r = TouchLayer_Ingame_UI(index, x, y, s_GuiData[index], playerIndex, click);
        		break;
        		
        	case 33:
                r = TouchLayer_Ingame_UI_LoadData(index, x, y, s_GuiData[index], playerIndex, click);
    		    break;
    		    
        	case 34:
                r = TouchLayer_Ingame_UI_ResetData(index, x, y, s_GuiData[index], playerIndex, click);
    		    break;
    		    
        	case 35:
        		r = TouchLayer_Ingame_UI_Options(index, x, y, s_GuiData[index], playerIndex, click);
    		    break;
    		    
        	case 38:
        		r = TouchLayer_Collection_Check(index, x, y, s_GuiData[index], playerIndex, click);
    		    break;
    		    
        	case 39:
        		r = TouchLayer_Collection_Reward(index, x, y, s_GuiData[index], playerIndex, click);
    		    break;
        		        	    
        	case 40:
        		r = TouchLayer_IAP(index, x, y, s_GuiData[index], playerIndex, click);
        	    break;
        	    
        	case 41:
        		r = TouchLayer_Iap_Popup(index, x, y, s_GuiData[index], playerIndex, click);
        		break;	
        		
        	case 42:
        		r = TouchLayer_Ingame_UI_Help(index, x, y, s_GuiData[index], playerIndex, click);
    		    break;
    		    
        	case 43:
        		r = TouchLayer_Sound_Question(index, x, y, s_GuiData[index], playerIndex, click);
    		    break;
    		    
        	case 44:
        		r = TouchLayer_Ingame_UI_About(index, x, y, s_GuiData[index], playerIndex, click);
    		    break;
    		    
        	case 45:
        		r = TouchLayer_Select_Languages(index, x, y, s_GuiData[index], playerIndex, click);
    		    break;
    		
        	case 46:
	        	r = TouchLayer_Ingame_UI(index, x, y, s_GuiData[index], playerIndex, click);
	    		break;
    		
	       	case 47:
		       	r = TouchLayer_Ingame_UI(index, x, y, s_GuiData[index], playerIndex, click);
		   		break;
		   		
		    case 48:
		       	r = TouchLayer_Ingame_UI_Options(index, x, y, s_GuiData[index], playerIndex, click);
		   		break;
		   		
        	default:
        		break;
        	    }
     }

		return r;
	    }
	
	private static boolean TouchLayer_Title(int index, int x, int y, short[][] title, int playerIndex, boolean click) {
	    if (null == title) {
	        return false;
            } 
	    
	    // topmost element first
	    int i = title.length - 1;
		while (i >= 0) {
			switch (title[i][0]) {
				case 20: // check rect
					if (true == TouchLayer_CheckRect(index, x, y, title[i], playerIndex)) {
						 return true;
					    }
				    break;
				    
				case 22: // draw rect
					if (true == TouchLayer_DrawRect(index, x, y, title[i], playerIndex)) {
						return true;
					    }
				    break;
				
				case 23: // fill rect
					if (true == TouchLayer_FillRect(index, x, y, title[i], playerIndex)) {
						return true;
					    }
				    break;
				
				case 24: // text rect
					if (true == TouchLayer_TextRect(index, x, y, title[i], playerIndex)) {
						return true;
					    }
				    break;
					
				case 27: // image item
					if(true == TouchLayer_Title_ImageItem(index, x, y, title[i], playerIndex, click)) {
						return true;
					    }
				    break;
				
				default:
				    break;
			    }
			i--;
		    }
		return false;
     }
	
	 private static boolean TouchLayer_Title_ImageItem(int index, int x, int y, short[] image, int playerIndex, boolean click) {
		if (null == image) {
			return false;
			} 
		
		switch(image[7]) {
		
			case 0:
			    if(true == TouchLayer_ImageItem(index, x, y, image, playerIndex, false)) {
			    	
			    	// Without a click the hit is only reported. On click the title exits only once
			    	// loading step 10 is reached and more than 500 ms have passed since the screen
			    	// was touched.
			    	if(false == click) {
			    	    return true;
			    	    } 
			    	
			    	else {
			    		long t = System.currentTimeMillis() - Game.s_touchToScreenTime;
			    		
			    		if (Game.s_loadingStep == 10 && t > 500L) {
			    			Game.ExitTitle();
			    		}
			    	    return true;
			    	    }
			        }
			    break;
			default:
			    if(true == TouchLayer_ImageItem(index, x, y, image, playerIndex, true)) {
			    	return true;
			        }
			    break;
			}
		return false;
	    }

     private static boolean TouchLayer_Mainhud_Up (int index, int x, int y, short[][] mainhud_up, int playerIndex, boolean click) {
		if (null == mainhud_up) {
			return false;
			} 
		
		// Checked last to first so the topmost element wins.
		int i = mainhud_up.length - 1;
	        while (i >= 0) {
		        switch (mainhud_up[i][0]) {
			        case 20: // check rect
				        if (true == TouchLayer_CheckRect(index, x, y, mainhud_up[i], playerIndex)) {
				        	return true;
					        }
				        break;
	
			        case 23: // fill rect
				        if (true == TouchLayer_FillRect(index, x, y, mainhud_up[i], playerIndex)) {
					        return true;
					        }
				        break;
				
			        case 24: // text rect
				        if (true == TouchLayer_TextRect (index, x, y, mainhud_up[i], playerIndex)) {
					        return true;
					    }
				        break;
					
			        case 27: // image item
				        if (true == TouchLayer_Mainhud_Up_ImageItem(index, x, y,mainhud_up[i], playerIndex, click)) {
				            return true;
					    }
				        break;
				
			        default:
				        break;
			        }
		        i--;
		        }
		return false;
	    }
		
     private static boolean TouchLayer_Mainhud_Up_ImageItem(int index, int x, int y, short[] image, int playerIndex, boolean click) {
		if (null == image) {
			return false;
			} 
		
		switch(image[7]) {
			case 0:
			    // In state 25 this button toggles the experience display on click; in other states
			    // it is only hit-tested without a click action.
			    if(25 == Game.s_stateCurrent) {
		            if(true == TouchLayer_ImageItem(index, x, y, image, playerIndex, true)) {
		            	if(false == click) {
		            		return true;
		            		} 
		            	else {
		            		is_touched_hudup_exp = !is_touched_hudup_exp;
		                	Game.PlaySound(22, 1);
		            		return true;
		            		}
		                } 
		            break;
			        } 
			    
			    if(true == TouchLayer_ImageItem(index, x, y, image, playerIndex, false)) {
			    	return true;
			    	} 
			    break;
			    
			case 1:
			case 2:
		        // Coin and SMS buttons do nothing while the tutorial locks the map.
		        if ( !Game.Tutorial_Is_Lock_Map()) {
		        	if(1 == image[7]) {
		        		// shift the button when energy is disabled
		        		if(true == TouchLayer_ImageItem(index, x + (!Game.s_enableEnergy ? mainhud_up_move_x[0] : 0), y, image, playerIndex, true)) {
		        			// large screens act on the first touch, others on the processed one
		        			if (GLLibConfig.screenWidth > 1024) {
		        				if (true == click) {
		        					return true;
		        					}
		        				} else if (false == click) {
		        					return true;
		        				}
		        			// For SMS purchases the current state is stored so it can be returned
		        			// to after buying coins.
		        			if(Game.s_isIapWithSms)
		        				Game.stateToCoins = Game.s_stateCurrent;
		        			Game.SetIAP(true, Game.s_stateCurrent);
		        			Game.PlaySound(22, 1);
		        			return true;
		        			}
		        		}
		        	else if(2 == image[7]) {
		        		// The second purchase button exists only with SMS purchases; otherwise the
		        		// touch passes through.
		        		if (!Game.s_isIapWithSms) {
		        			return false;
		        			}
		        		if(true == TouchLayer_ImageItem(index, x + (!Game.s_enableEnergy ? mainhud_up_move_x[1] : 0), y, image, playerIndex, true)) {
		        			if (GLLibConfig.screenWidth > 1024) {
		        				if (true == click) {
		        					return true;
		        					}
		        				} else if (false == click) {
		        					return true;
		        				}
		        			Game.SetIAP(false, Game.s_stateCurrent);
		        			Game.PlaySound(22, 1);
		        			return true;
		        			}
		        		}
		        	}
			    break;
	
			case 4:
			    // Ignored in state 26 so elements below can take the touch.
			    if (26 == Game.s_stateCurrent) {
			    	return false;
		        } 
			    if(true == TouchLayer_ImageItem(index, x, y, image, playerIndex, true)) {
			    	return true;
			        } 
			    break;
			
			case 5:
			    if(true == TouchLayer_ImageItem(index, x, y, image, playerIndex, true)) {
			    	// Same phase split as the purchase buttons: the in-game UI opens on one touch
			    	// phase only, depending on screen width.
			    	if (GLLibConfig.screenWidth > 1024) {
			    		if (true == click) {
			    			return true;
			    			}
			    		} else if (false == click) {
			    			return true;
			    		}
			    	Call_Ingame_UI(true);
			    	return true;
			        }
			    break;
			
			case 10:
			case 11:
			    // Ignored in state 25 so the touch falls through to elements below.
			    if (25 == Game.s_stateCurrent) {
			    	return false;
			        }
			    if(true == TouchLayer_ImageItem(index, x, y, image, playerIndex, false)) {
			    	return true;
			        }
			    break;
				
	        default:
			    if(true == TouchLayer_ImageItem(index, x, y, image, playerIndex, true)) {
			    	return true;
				    } break;
			}
		return false;
	  }
	
   private static boolean TouchLayer_Mainhud_Down(int index, int x, int y, short[][] mainhud_down, int playerIndex, boolean click) { 
	   if (null == mainhud_down) {
		   return false;
		   } 
	  
	   // Checked last to first so the topmost element wins; type 20 and 22 elements are not tested
	   // in this layer.
	   int i = mainhud_down.length - 1;
	   while (i >= 0) {
		   switch (mainhud_down[i][0]) {
			
			   case 23: // fill rect
				   if (true == TouchLayer_FillRect (index, x, y, mainhud_down[i], playerIndex)) {
				       return true;
					   }
			       break;
			 	
			   case 24: // text rect
				   if (true == TouchLayer_TextRect (index, x, y, mainhud_down[i], playerIndex)) {
				       return true;
					   }
			       break;
				
			   case 27: // image item
				   if (true == TouchLayer_Mainhud_Down_ImageItem (index, x, y, mainhud_down[i], playerIndex, click)) {
				       return true;
					   }
			       break;
					
			   case 28: // text image
				   if (true == TouchLayer_Mainhud_Down_TextImage (index, x, y, mainhud_down[i], playerIndex, click)) {
				       return true;
					  }
			       break;
			
			   default:
			       break;
			    }
		        i--;
	        }
	    return false;
	  }
    /**
     * Touch handler for the image items of the lower main HUD. Returns true when the touch is
     * consumed. With do_soft_loading false it only reports a hit; the action runs only on the pass
     * that meets the width rule below, so each press acts once.
     */
    private static boolean TouchLayer_Mainhud_Down_ImageItem(int layer_id, int x, int y, short[] item, int mod, boolean do_soft_loading) {
        if (item == null) {
            return false;
        }

        // item[5] picks the item family and item[7] the button within it. Families other than 2
        // and 12 never consume a touch here.
        if (2 == item[5]) {
            switch (item[7]) {
                case 0:
                case 4:
                    // In state 26 the lower main HUD ignores touches. The friend HUD handlers
                    // below accept touches only in that state.
                    if (26 == Game.s_stateCurrent) {
                        return false;
                    }

                    // Each menu button works only while its side of the menu is fully open (status
                    // 3). Index 0 is the left menu and index 1 the right.
                    if (3 != mainhud_down_menu_status[0]) {
                        return false;
                    }

                    // This family only swallows the hit and runs no action. The result is true
                    // whatever do_soft_loading is.
                    if (true == TouchLayer_ImageItem(layer_id, x, y, item, mod, false)) {
                        return (false == do_soft_loading) ? true : true;
                    }
                    break;

                case 1:
                case 5:
                    if (26 == Game.s_stateCurrent) {
                        return false;
                    }

                    if (3 != mainhud_down_menu_status[1]) {
                        return false;
                    }

                    if (true == TouchLayer_ImageItem(layer_id, x, y, item, mod, false)) {
                        return (false == do_soft_loading) ? true : true;
                    }
                    break;

                default:
                    break;
            }
        } else if (12 == item[5]) {
            switch (item[7]) {
                case 0:
                case 9:
                    if (26 == Game.s_stateCurrent) {
                        return false;
                    }

                    if (3 != mainhud_down_menu_status[0]) {
                        return false;
                    }

                    if (true == TouchLayer_ImageItem(layer_id, x, y, item, mod, true)) {
                        // On screens wider than 1024 the action runs on the pass without soft
                        // loading; on narrower screens it runs on the soft-loading pass. The other
                        // pass only consumes the touch.
                        if (GLLibConfig.screenWidth > 1024) {
                            if (true == do_soft_loading) {
                                return true;
                            }
                        } else {
                            if (false == do_soft_loading) {
                                return true;
                            }
                        }

                        // State 16 is the tutorial. It is told which button was pressed so it can
                        // move to its next step.
                        if (16 == Game.s_stateCurrent) {
                            Game.Tutorial_PressedButton(layer_id, item[0], item[17]);
                        }

                        Call_Building_Frame(-1, -1);
                        Game.PlaySound(22, 1);
                        return true;
                    }
                    break;

                case 1:
                case 10:
                    if (26 == Game.s_stateCurrent) {
                        return false;
                    }

                    if (3 != mainhud_down_menu_status[0]) {
                        return false;
                    }

                    if (true == TouchLayer_ImageItem(layer_id, x, y, item, mod, true)) {
                        if (GLLibConfig.screenWidth > 1024) {
                            if (true == do_soft_loading) {
                                return true;
                            }
                        } else {
                            if (false == do_soft_loading) {
                                return true;
                            }
                        }

                        Item.ClearRemains();
                        Game.s_actionAfterLevelUpScreen = 1;
                        Game.PlaySound(22, 1);
                        return true;
                    }
                    break;

                case 2:
                case 11:
                    if (26 == Game.s_stateCurrent) {
                        return false;
                    }

                    if (3 != mainhud_down_menu_status[0]) {
                        return false;
                    }

                    if (true == TouchLayer_ImageItem(layer_id, x, y, item, mod, true)) {
                        if (GLLibConfig.screenWidth > 1024) {
                            if (true == do_soft_loading) {
                                return true;
                            }
                        } else {
                            if (false == do_soft_loading) {
                                return true;
                            }
                        }

                        // Both menus are closed at once, before the state changes, so neither
                        // stays open after the state switch.
                        mainhud_down_menu_status[0] = 0;
                        mainhud_down_menu_status[1] = 0;
                        is_show_store_frame = false;
                        Game.SetState(15, true);
                        Game.PlaySound(22, 1);
                        return true;
                    }
                    break;

                case 3:
                case 12:
                    if (26 == Game.s_stateCurrent) {
                        return false;
                    }

                    if (3 != mainhud_down_menu_status[0]) {
                        return false;
                    }

                    if (true == TouchLayer_ImageItem(layer_id, x, y, item, mod, true)) {
                        if (GLLibConfig.screenWidth > 1024) {
                            if (true == do_soft_loading) {
                                return true;
                            }
                        } else {
                            if (false == do_soft_loading) {
                                return true;
                            }
                        }

                        Call_Collect_Frame();
                        Game.PlaySound(22, 1);
                        return true;
                    }
                    break;

                case 4:
                case 13:
                    if (26 == Game.s_stateCurrent) {
                        return false;
                    }

                    if (3 != mainhud_down_menu_status[1]) {
                        return false;
                    }

                    if (true == TouchLayer_ImageItem(layer_id, x, y, item, mod, true)) {
                        if (GLLibConfig.screenWidth > 1024) {
                            if (true == do_soft_loading) {
                                return true;
                            }
                        } else {
                            if (false == do_soft_loading) {
                                return true;
                            }
                        }

                        // Both menus are closed before the structure manager enters state 3 and
                        // the popup opens over the map.
                        mainhud_down_menu_status[0] = 0;
                        mainhud_down_menu_status[1] = 0;

                        Game.getCurrentStructureManager().setState(3);

                        Show_Common_Popup(1, 13341, true, true);

                        // With k_SOUND_WITH_MULTI false this press plays no sound, unlike the
                        // other buttons.
                        if (k_SOUND_WITH_MULTI)
                            Game.PlaySound(22, 1);
                        return true;
                    }
                    break;

                case 5:
                case 14:
                    if (26 == Game.s_stateCurrent) {
                        return false;
                    }

                    if (3 != mainhud_down_menu_status[1]) {
                        return false;
                    }

                    if (true == TouchLayer_ImageItem(layer_id, x, y, item, mod, true)) {
                        if (GLLibConfig.screenWidth > 1024) {
                            if (true == do_soft_loading) {
                                return true;
                            }
                        } else {
                            if (false == do_soft_loading) {
                                return true;
                            }
                        }

                        // Same as the state-3 button above, but it puts the structure manager into
                        // state 1 and shows a different popup text.
                        mainhud_down_menu_status[0] = 0;
                        mainhud_down_menu_status[1] = 0;

                        Game.getCurrentStructureManager().setState(1);

                        Show_Common_Popup(1, 13340, true, true);

                        if (k_SOUND_WITH_MULTI)
                            Game.PlaySound(22, 1);
                        return true;
                    }
                    break;

                case 6:
                case 15:
                    if (26 == Game.s_stateCurrent) {
                        return false;
                    }

                    if (3 != mainhud_down_menu_status[1]) {
                        return false;
                    }

                    if (true == TouchLayer_ImageItem(layer_id, x, y, item, mod, true)) {
                        if (GLLibConfig.screenWidth > 1024) {
                            if (true == do_soft_loading) {
                                return true;
                            }
                        } else {
                            if (false == do_soft_loading) {
                                return true;
                            }
                        }

                        Game.Zoom(!Game.s_isZoomOut);
                        Game.PlaySound(22, 1);
                        return true;
                    }
                    break;

                case 7:
                case 16:
                    if (26 == Game.s_stateCurrent) {
                        return false;
                    }

                    if (3 != mainhud_down_menu_status[0]) {
                        return false;
                    }

                    if (true == TouchLayer_ImageItem(layer_id, x, y, item, mod, true)) {
                        if (GLLibConfig.screenWidth > 1024) {
                            if (true == do_soft_loading) {
                                return true;
                            }
                        } else {
                            if (false == do_soft_loading) {
                                return true;
                            }
                        }

                        // Toggles the right menu. Status 0 means closed and 3 means fully open. 2
                        // starts the opening slide and 1 starts the closing slide.
                        if (0 == mainhud_down_menu_status[1]) {
                            mainhud_down_menu_status[1] = 2;
                            if (GLLibConfig.screenWidth > 1024) {
                                // The frame rect is read to get the slide distance. Wide screens
                                // use frame 5 and others use frame 1, and rect[2] is taken as the
                                // distance.
                                Get_ImageItem_FrameRect(x, y, item, item[5], 5, rect, true);
                            } else {
                                Get_ImageItem_FrameRect(x, y, item, item[5], 1, rect, true);
                            }
                            mainhud_down_menu_draw_y = (int) rect[2];
                            mainhud_down_menu_target_y = 0;
                            // Per-frame step of the slide, negative while opening. For example,
                            // with rect[2] = 120 and an anim frame count of 1, the step is (0 -
                            // 120) / 1 = -120, so the slide finishes in one frame. Integer
                            // division drops any remainder.
                            mainhud_down_menu_param = (mainhud_down_menu_target_y - mainhud_down_menu_draw_y) / mainhud_down_bar_anim_frame[1];

                            Game.PlaySound(22, 1);
                        } else if (3 == mainhud_down_menu_status[1]) {
                            mainhud_down_menu_status[1] = 1;
                            if (GLLibConfig.screenWidth > 1024) {
                                Get_ImageItem_FrameRect(x, y, item, item[5], 5, rect, true);
                            } else {
                                Get_ImageItem_FrameRect(x, y, item, item[5], 1, rect, true);
                            }
                            mainhud_down_menu_draw_y = 0;
                            mainhud_down_menu_target_y = (int) rect[2];
                            // Positive step, so the draw offset grows from 0 back out to the full
                            // distance, which closes the menu.
                            mainhud_down_menu_param = (mainhud_down_menu_target_y - mainhud_down_menu_draw_y) / mainhud_down_bar_anim_frame[1];

                            Game.PlaySound(22, 1);
                        }
                        return true;
                    }
                    break;

                default:
                    break;
            }
        }
        return false;
    }

    /**
     * Touch handler for the text-image buttons of the lower main HUD. Buttons 2/6 toggle the left
     * menu. Buttons 3/7 cancel the current structure action.
     */
    private static boolean TouchLayer_Mainhud_Down_TextImage(int layer_id, int x, int y, short[] item, int mod, boolean do_soft_loading) {
        if (item == null) {
            return false;
        }

        switch (item[7]) {

            case 2:
            case 6:
                if (26 == Game.s_stateCurrent) {
                    return false;
                }

                // The left menu toggle works only while the structure manager is idle (state 0),
                // so it cannot open in the middle of a move or a build.
                if (Game.getCurrentStructureManager().m_nState != 0) {
                    return false;
                }

                // While the tutorial locks the map, the button still swallows the touch but only
                // plays sound 23. Passing false to TouchLayer_ImageItem means the item is treated
                // as not active.
                if (Game.Tutorial_Is_Lock_Map()) {
                    if (true == TouchLayer_ImageItem(layer_id, x, y, item, mod, false)) {
                        if (false == do_soft_loading) {
                            return true;
                        } else {
                            Game.PlaySound(23, 1);
                            return true;
                        }
                    }
                } else {
                    if (true == TouchLayer_ImageItem(layer_id, x, y, item, mod, true)) {
                        // In the tutorial (state 16) the action always runs on the soft-loading
                        // pass, whatever the screen width, so the tutorial sees the press on that
                        // pass.
                        if (GLLibConfig.screenWidth > 1024 && 16 != Game.s_stateCurrent) {
                            if (true == do_soft_loading) {
                                return true;
                            }
                        } else {
                            if (false == do_soft_loading) {
                                return true;
                            }
                        }
                        if (0 == mainhud_down_menu_status[0]) {
                            mainhud_down_menu_status[0] = 2;
                            Get_ImageItem_FrameRect(x, y, item, item[5], 4, rect, true);
                            // The left menu slides by the frame height rect[3], read from frame 4.
                            // The step uses mainhud_down_bar_anim_frame[0], which is 2. For
                            // example, rect[3] = 100 gives a step of -50 per frame.
                            mainhud_down_menu_draw_y = (int) rect[3];
                            mainhud_down_menu_target_y = 0;
                            mainhud_down_menu_param = (mainhud_down_menu_target_y - mainhud_down_menu_draw_y) / mainhud_down_bar_anim_frame[0];

                            if (16 == Game.s_stateCurrent) {
                                Game.Tutorial_PressedButton(layer_id, item[0], item[17]);
                            }

                            Game.PlaySound(22, 1);
                        } else if (3 == mainhud_down_menu_status[0]) {
                            mainhud_down_menu_status[0] = 1;
                            // Opening or closing the left menu also resets the right menu status
                            // to 0. The right menu buttons need the left menu open, so it is
                            // marked closed here.
                            mainhud_down_menu_status[1] = 0;
                            Get_ImageItem_FrameRect(x, y, item, item[5], 4, rect, true);
                            mainhud_down_menu_draw_y = 0;
                            mainhud_down_menu_target_y = (int) rect[3];
                            mainhud_down_menu_param = (mainhud_down_menu_target_y - mainhud_down_menu_draw_y) / mainhud_down_bar_anim_frame[0];

                            if (16 == Game.s_stateCurrent) {
                                Game.Tutorial_PressedButton(layer_id, item[0], item[17]);
                            }

                            Game.PlaySound(22, 1);
                        }
                        return true;
                    }
                }
                break;

            case 3:
            case 7:
                if (26 == Game.s_stateCurrent) {
                    return false;
                }

                // The cancel action depends on the structure manager state. In state 1 it cancels
                // a move. In states 3 and 4 it returns the manager to idle. Any other state never
                // consumes the touch.
                switch (Game.getCurrentStructureManager().m_nState) {
                    case 1:
                        if (true == TouchLayer_ImageItem(layer_id, x, y, item, mod, true)) {
                            if (GLLibConfig.screenWidth > 1024) {
                                if (true == do_soft_loading) {
                                    return true;
                                }
                            } else {
                                if (false == do_soft_loading) {
                                    return true;
                                }
                            }
                            Game.Reset_Building_Inner_Menu();
                            Game.getCurrentStructureManager().cancelMoveBuilding();
                            Game.PlaySound(34, 1);
                            return true;
                        }
                        break;

                    case 3:
                        if (true == TouchLayer_ImageItem(layer_id, x, y, item, mod, true)) {
                            // In states 3 and 4 the action always runs on the soft-loading pass,
                            // whatever the screen width.
                            if (false == do_soft_loading) {
                                return true;
                            }
                            Game.getCurrentStructureManager().setState(0);
                            Game.PlaySound(34, 1);
                            return true;
                        }
                        break;

                    case 4:
                        if (true == TouchLayer_ImageItem(layer_id, x, y, item, mod, true)) {
                            if (false == do_soft_loading) {
                                return true;
                            }
                            Game.getCurrentStructureManager().setState(0);
                            Game.PlaySound(34, 1);
                            return true;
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
     * Touch dispatcher for the lower HUD shown in state 26. It walks items from last to first so
     * items drawn later, which sit on top, get the touch first. item[i][0] selects the item kind.
     */
    private static boolean TouchLayer_Friend_Hud_Down(int layer_id, int x, int y, short[][] item, int mod, boolean do_soft_loading) {
        if (item == null) {
            return false;
        }

        for (int i = item.length - 1; i >= 0; i--) {
            switch (item[i][0]) {
                case 23:
                    // A hit on a fill rect or text rect is consumed with no action, so it blocks
                    // touches to the items under it.
                    if (true == TouchLayer_FillRect(layer_id, x, y, item[i], mod)) {
                        return (false == do_soft_loading) ? true : true;
                    }
                    break;

                case 24:
                    if (true == TouchLayer_TextRect(layer_id, x, y, item[i], mod)) {
                        return (false == do_soft_loading) ? true : true;
                    }
                    break;

                case 27:
                    if (true == TouchLayer_Friend_Hud_Down_ImageItem(layer_id, x, y, item[i], mod, do_soft_loading)) {
                        return true;
                    }
                    break;

                default:
                    break;
            }
        }
        return false;
    }

    /**
     * Image items of the friend HUD respond only in state 26. Family 7, button 0 sets the
     * after-level-up action to 2, and button 1 toggles zoom.
     */
    private static boolean TouchLayer_Friend_Hud_Down_ImageItem(int layer_id, int x, int y, short[] item, int mod, boolean do_soft_loading) {
        if (item == null) {
            return false;
        }

        if (7 == item[5]) {
            switch (item[7]) {
                case 0:

                    if (26 != Game.s_stateCurrent) {
                        return false;
                    }

                    if (true == TouchLayer_ImageItem(layer_id, x, y, item, mod, true)) {
                        if (false == do_soft_loading) {
                            return true;
                        }
                        Item.ClearRemains();
                        Game.s_actionAfterLevelUpScreen = 2;
                        if (IDefines.k_SOUND_WITH_MULTI)
                            Game.PlaySound(22, 1);
                        return true;
                    }
                    break;

                case 1:
                    if (26 != Game.s_stateCurrent) {
                        return false;
                    }

                    if (true == TouchLayer_ImageItem(layer_id, x, y, item, mod, true)) {
                        if (false == do_soft_loading) {
                            return true;
                        }

                        Game.Zoom(!Game.s_isZoomOut);

                        Game.PlaySound(22, 1);
                        return true;
                    }
                    break;
                default:
                    // Any other button of family 7 only blocks the touch.
                    if (26 != Game.s_stateCurrent) {
                        return false;
                    }

                    if (true == TouchLayer_ImageItem(layer_id, x, y, item, mod, false)) {
                        return (false == do_soft_loading) ? true : true;
                    }
                    break;

            }
        } else {
            if (26 != Game.s_stateCurrent) {
                return false;
            }

            if (true == TouchLayer_ImageItem(layer_id, x, y, item, mod, false)) {
                return (false == do_soft_loading) ? true : true;
            }
        }
        return false;
    }

    /**
     * Dispatcher for the building inner menu. It uses the same top-most-first order and item kinds
     * as TouchLayer_Friend_Hud_Down.
     */
    private static boolean TouchLayer_Building_Inner_Menu(int layer_id, int x, int y, short[][] item, int mod, boolean do_soft_loading) {
        if (item == null) {
            return false;
        }

        for (int i = item.length - 1; i >= 0; i--) {
            switch (item[i][0]) {
                case 23:
                    if (true == TouchLayer_FillRect(layer_id, x, y, item[i], mod)) {
                        return (false == do_soft_loading) ? true : true;
                    }
                    break;

                case 24:
                    if (true == TouchLayer_TextRect(layer_id, x, y, item[i], mod)) {
                        return (false == do_soft_loading) ? true : true;
                    }
                    break;

                case 27:
                    if (true == TouchLayer_Building_Inner_Menu_ImageItem(layer_id, x, y, item[i], mod, do_soft_loading)) {
                        return true;
                    }
                    break;

                default:
                    break;
            }
        }
        return false;
    }

    /**
     * Confirm (43) and cancel (45) buttons of the building inner menu. The structure manager state
     * decides what they do: 1 is move, 2 is build and 5 is restore.
     */
    private static boolean TouchLayer_Building_Inner_Menu_ImageItem(int layer_id, int x, int y, short[] item, int mod, boolean do_soft_loading) {
        if (item == null) {
            return false;
        }

        switch (item[7]) {
            case 43:
                // Touch position relative to the centered 800x480 menu area
                x -= (GLLibDeviceConfig.screenWidth - 800) / 2;
                y -= (GLLibDeviceConfig.screenHeight - 480) / 2;
                // The touch coordinates are moved before the state-26 check here, but after it for
                // button 45. The result is the same because the check ignores x and y.
                if (26 == Game.s_stateCurrent) {
                    return false;
                }

                switch (Game.getCurrentStructureManager().m_nState) {
                    case 1:
                        // Confirming a move is blocked when nothing is selected or the selected
                        // object collides. Only the refusal sound plays.
                        if (Game.getCurrentStructureManager().m_pSelectedObj == null || StructureManager.m_bSelectedObjCollide) {
                            if (true == TouchLayer_ImageItem(layer_id, x, y, item, mod, false)) {
                                if (false == do_soft_loading) {
                                    return true;
                                }

                                Game.PlaySound(23, 1);
                                return true;
                            }
                        } else {
                            if (true == TouchLayer_ImageItem(layer_id, x, y, item, mod, true)) {
                                if (false == do_soft_loading) {
                                    return true;
                                }
                                // The inner menu is reset before the move is completed, so the
                                // menu is cleared before the manager changes state.
                                Game.Reset_Building_Inner_Menu();
                                Game.getCurrentStructureManager().completeMoveBuilding();
                                if (k_SOUND_WITH_MULTI)
                                    Game.PlaySound(22, 1);
                                return true;
                            }
                        }
                        break;

                    case 2:
                        // Confirming a build is refused on collision or while the tutorial locks
                        // the map.
                        if (StructureManager.m_bSelectedObjCollide || Game.Tutorial_Is_Lock_Map()) {
                            if (true == TouchLayer_ImageItem(layer_id, x, y, item, mod, false)) {
                                if (false == do_soft_loading) {
                                    return true;
                                }

                                Game.PlaySound(23, 1);
                                return true;
                            }
                        } else {
                            if (true == TouchLayer_ImageItem(layer_id, x, y, item, mod, true)) {
                                if (false == do_soft_loading) {
                                    return true;
                                }

                                Game.Reset_Building_Inner_Menu();
                                Game.getCurrentStructureManager().completeBuild();

                                if (16 == Game.s_stateCurrent) {
                                    // This check comes after completeBuild, so it uses the game
                                    // state as it stands once the build is done.
                                    Game.Tutorial_PressedButton(layer_id, item[0], item[17]);
                                }

                                if (k_SOUND_WITH_MULTI)
                                    Game.PlaySound(22, 1);
                                return true;
                            }
                        }
                        break;

                    case 5:
                        if (StructureManager.m_bSelectedObjCollide) {
                            if (true == TouchLayer_ImageItem(layer_id, x, y, item, mod, false)) {
                                if (false == do_soft_loading) {
                                    return true;
                                }

                                Game.PlaySound(23, 1);
                                return true;
                            }
                        } else {
                            if (true == TouchLayer_ImageItem(layer_id, x, y, item, mod, true)) {
                                if (false == do_soft_loading) {
                                    return true;
                                }

                                Game.Reset_Building_Inner_Menu();
                                // The slot chosen in the store frame is passed to completeRestore.
                                // It is -1 when nothing has been chosen.
                                Game.getCurrentStructureManager().completeRestore(store_frame_select_index);
                                if (k_SOUND_WITH_MULTI)
                                    Game.PlaySound(22, 1);
                                return true;
                            }
                        }
                        break;

                    default:
                        break;
                }
                break;

            case 45:

                if (26 == Game.s_stateCurrent) {
                    return false;
                }

                // Button 45 uses the same offset into the centered 800x480 area as button 43. For
                // example, on an 854x480 screen x drops by 27 and y is unchanged.
                x -= (GLLibDeviceConfig.screenWidth - 800) / 2;
                y -= (GLLibDeviceConfig.screenHeight - 480) / 2;
                switch (Game.getCurrentStructureManager().m_nState) {
                    case 1:
                        if (true == TouchLayer_ImageItem(layer_id, x, y, item, mod, true)) {
                            if (false == do_soft_loading) {
                                return true;
                            }
                            Game.Reset_Building_Inner_Menu();
                            Game.getCurrentStructureManager().cancelMoveBuildingOnlyStructure();
                            Game.PlaySound(15, 1);
                            return true;
                        }
                        break;

                    case 2:
                        // Cancelling a build is also blocked while the tutorial locks the map, so
                        // the tutorial's building cannot be thrown away.
                        if (Game.Tutorial_Is_Lock_Map()) {
                            if (true == TouchLayer_ImageItem(layer_id, x, y, item, mod, false)) {
                                if (false == do_soft_loading) {
                                    return true;
                                }

                                Game.PlaySound(23, 1);
                                return true;
                            }
                        } else {
                            if (true == TouchLayer_ImageItem(layer_id, x, y, item, mod, true)) {
                                if (false == do_soft_loading) {
                                    return true;
                                }
                                Game.Reset_Building_Inner_Menu();
                                Game.getCurrentStructureManager().cancelBuild();
                                Game.PlaySound(15, 1);
                                return true;
                            }
                        }
                        break;

                    case 5:
                        if (true == TouchLayer_ImageItem(layer_id, x, y, item, mod, true)) {
                            if (false == do_soft_loading) {
                                return true;
                            }
                            Game.Reset_Building_Inner_Menu();
                            Game.getCurrentStructureManager().cancelRestore();
                            Game.PlaySound(15, 1);
                            return true;
                        }
                        break;

                    default:
                        break;
                }
                break;

            default:
                // Other inner-menu items only consume touches in state 26 and run no action.
                if (26 != Game.s_stateCurrent) {
                    return false;
                }

                if (true == TouchLayer_ImageItem(layer_id, x, y, item, mod, true)) {
                    return (false == do_soft_loading) ? true : true;
                }
                break;
        }
        return false;
    }
    private static boolean  TouchLayer_Friend_Help_Menu(int layer_id, int x, int y, short[][] layer, int state, boolean is_process)
    {
        if (layer == null) {
            return false;
        }
        // Layers are walked from last to first so the item drawn on top gets the touch first.
        for (int i = layer.length - 1; i >= 0; --i) {
            switch (layer[i][0]) {
                case 23: {
                    if (true == TouchLayer_FillRect(layer_id, x, y, layer[i], state)) {
                        // Any hit consumes the touch whether or not this is the process pass.
                        return is_process ? true : true;
                    }
                    break;
                }
                case 24: {
                    if (true == TouchLayer_TextRect(layer_id, x, y, layer[i], state)) {
                        return is_process ? true : true;
                    }
                    break;
                }
                case 27: {
                    if (true == TouchLayer_ImageItem(layer_id, x, y, layer[i], state, is_process)) {
                        return is_process ? true : true;
                    }
                    break;
                }
                case 28: {
                    // the disturbance button only reacts while the friend city menu is shown
                    if ((6 == layer[i][7] && false == Game.is_show_friend_city_menu_dump) || true != TouchLayer_ImageItem(layer_id, x, y, layer[i], state, true)) {
                        continue;
                    }
                    if (false == is_process) {
                        return true;
                    }
                    switch (layer[i][7]) {
                        case 5: {
                            // The menu is reset before acting so it closes regardless of the
                            // outcome.
                            Game.Reset_Friend_Help_Menu();
                            // Help runs only when the selected object has enough energy, but the
                            // helped flag and sound are set either way.
                            if (Game.getCurrentStructureManager().m_pSelectedObj.checkEnergy(1, Game.getCurrentStructureManager().m_pSelectedObj.getHelpCase())) {
                                Game.getCurrentStructureManager().m_pSelectedObj.helpExcute(true);
                            }

                            Game.getCurrentStructureManager().m_pSelectedObj.m_isFriendCityHelpedLog = true;
                            Game.PlaySound(22, 1);
                            break;
                        }
                        case 6: {
                            Game.Reset_Friend_Help_Menu();
                            Game.getCurrentStructureManager().m_pSelectedObj.DisturbanseExcute();
                            Game.getCurrentStructureManager().m_pSelectedObj.m_isFriendCityHelpedLog = true;
                            Game.PlaySound(22, 1);
                            break;
                        }
                    }
                    return true;
                }

            }
        }
        return false;
    }

    private static boolean  TouchLayer_Mainhud_Left(int layer_id, int x, int y, short[][] layer, int state, boolean is_process)
    {
        if (layer == null) {
            return false;
        }
        // No touches are handled in state 26.
        if (26 == Game.s_stateCurrent) {
            return false;
        }

        int qCnt = Quest.s_activeCount;

        for (int i = layer.length - 1; i >= 0; --i) {
            switch (layer[i][0]) {
                case 28:
                case 27: {
                    // The info button is matched by layer field 5, whose expected value depends on
                    // screen width above 1024; field 7 must be 0 so other items with the same id
                    // are skipped.
                    if (layer[i][5] == (GLLibConfig.screenWidth > 1024 ? 50 : 3) && layer[i][7] == 0) {
                        if (qCnt > 0 && !Game.Tutorial_Is_Lock_Map()) {
                            // informations pressed => effect
                            if (TouchLayer_ImageItem(layer_id, x, y, layer[i], state, true)) {
                                // On wide screens outside state 16 a hit reports true during the
                                // process pass without toggling; otherwise the probe pass
                                // (is_process false) only reports the hit and the toggle happens
                                // when processing.
                                if((GLLibConfig.screenWidth > 1024 && 16 != Game.s_stateCurrent)) {
                                    if (true == is_process) {
                                        return true;
                                    }
                                }else if(!is_process) {
                                    return true;
                                }

                                // Toggling here also stamps the time of the change in
                                // s_goalActionTime.
                                s_isGoalOn = !s_isGoalOn;
                                s_goalActionTime = Game.s_updateTime;
                                if(16 == Game.s_stateCurrent) {
                                    Game.Tutorial_PressedButton(layer_id, layer[i][0], layer[i][17]);
                                }
                                Game.PlaySound(22, 1);

                                return true;
                            }
                        }
                        else {
                             // With no active quests or the map locked by the tutorial, a press
                             // only plays the reject sound, and only on the process pass.
                             if (TouchLayer_ImageItem(layer_id, x, y, layer[i], state, false)) {
                                  if(!is_process) {
                                      return true;
                                  }else{
                                      Game.PlaySound(23,1);
                                      return true;
                                  }
                             }
                        }
                    }
                    else if (s_isGoalOn) {
                        int button = layer[i][16];
                        int action = layer[i][7];
                        int y_shift = 0;

                        // goal entries are shifted up when the quest list scrolls
                        if (button > 100 && qCnt > 4) {
                            y_shift = -25;
                        }
                        // Buttons 1 to 5 are hit-tested without the press offset effect; all
                        // others, including -1 and the quest rows, use it.
                        boolean is_offsetEffect = ((button > 0 && button < 6) ? false : true);
                        // press detail goal or left right buton
                        if (TouchLayer_ImageItem(layer_id, x, y + y_shift, layer[i], state, is_offsetEffect)) {
                            if (-1 == button) {
                                if (qCnt > 4) {
                                    if (1 == action) {
                                        // The panel shows four quests at a time, so the first
                                        // visible index ranges from 0 to qCnt - 4; with 6 quests
                                        // it stops at 2.
                                        if (s_questPanelIndex < qCnt - 4) {
                                            ++s_questPanelIndex;
                                            Game.PlaySound(22, 1);
                                            return true;
                                        }
                                        // At either end of the scroll range the reject sound plays
                                        // and the loop keeps looking at lower layers.
                                        Game.PlaySound(23, 1);
                                    }
                                    else if (2 == action) {
                                        if (s_questPanelIndex > 0) {
                                            --s_questPanelIndex;
                                            Game.PlaySound(22, 1);
                                            return true;
                                        }
                                        Game.PlaySound(23, 1);
                                    }
                                }
                            }
                            else if (button > 0) {
                                // Quest row buttons are numbered from 301, so the row offset plus
                                // the scroll index gives the position among active quests; button
                                // 302 with index 2 gives position 3.
                                button -= 301;
                                button += s_questPanelIndex;
                                if (button >= 0 && button < qCnt) {
                                    // Position is mapped to a quest slot; a negative result is
                                    // ignored.
                                    button = Quest.GetActiveAt(button);
                                    if (button >= 0) {
                                        // Only quest types 2 and 4 open a panel; any other type
                                        // falls through to the debug line and the touch is not
                                        // consumed.
                                        switch (Quest.s_quests[button][1]) {
                                            case 2: {
                                                Quest.ShowQuest(button);
                                                Game.PlaySound(22, 1);
                                                return true;
                                            }
                                            case 4: {
                                                Quest.ShowCheck(button);
                                                Game.PlaySound(22, 1);
                                                return true;
                                            }
                                        }
                                        GLLib.Dbg("quest " + Quest.s_quests[button][1]);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return false;
    }
    
    private static void     Draw_IAP_Discount_Tip(Graphics g, int x, int y, String sTip)
    {
        final byte palette = 5;

        ASprite cur_font = Game.s_fontSprite[palette];
        int tip_fid = 20;
        
        // The font palette is switched for the tip and restored to 0 afterwards so later text
        // draws with the default palette.
        cur_font.SetCurrentPalette(palette);

        // Text wraps at a width of 60; the page draw covers lines 0 through 999, i.e. effectively
        // all of them.
        short[] data = cur_font.WraptextB(sTip, 60, tip_fid);
        cur_font.DrawPageB(g, sTip, data, x, y, 0, 999, tip_fid);

        cur_font.SetCurrentPalette(0);
    }

    /**
     * Draws the layers of an in-app purchase screen from layerData, one row per layer, where
     * column 0 selects the layer kind. Rows rejected by CheckDisableIAPPack are skipped. Several
     * branches write back into the rows (columns 7, 8, 11 and 14) or into s_is_enable_best_deal
     * and grayButtonTouchNoEffect, so those changes carry over to later frames and to later rows
     * in the same pass.
     */
    private static void DrawLayer_IAP(final Graphics g, final int layerID, final int posX, final int posY, final short[][] layerData) {
        if (layerData != null) {
            for (int count = 0; count < layerData.length; ++count) {
                if (!CheckDisableIAPPack(count)) {
                    switch (layerData[count][0]) {
                        case 24: {
                            // the low bits hold the layer index, the 0xf000 bits hold the tab
                            final int _indexMasked = layerData[count][14] & ~0xf000;
                            final int _indexMaskedTab = layerData[count][14] & 0xF000;
                            // The row is drawn only when its id is activated, or when its low bits
                            // are zero and its tab bits match the selected tab. Rows with a
                            // nonzero low index and no activation stay hidden.
                            if (!Game.IAP_ProcIsLayerActivated(layerData[count][14]) && (_indexMasked != 0 || _indexMaskedTab != Game.IAP_ProcWhichTabSelected())) {
                                break;
                            }
                            final int value = layerData[count][13];
                            if (value == 44) {
                                // Column 11 is set to -1 before drawing, and the row keeps that
                                // value on every later frame.
                                layerData[count][11] = -1;
                                String coins = new StringBuffer().append(GLLib.Text_FormatNumber(1000L, Game.s_LanguageSelected)).append('\n').append(Game.Get_String(16386)).toString();
                                if (Game.s_LanguageSelected == 12 || Game.s_LanguageSelected == 10) {
                                    coins = Game.Get_String(16405);
                                }
                                DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], new StringBuffer().append("").append(coins).toString());
                            }
                            else if (value == 45) {
                                layerData[count][11] = -1;
                                String coins = new StringBuffer().append(GLLib.Text_FormatNumber(6000L, Game.s_LanguageSelected)).append('\n').append(Game.Get_String(16386)).toString();
                                Draw_IAP_Discount_Tip(g, layerData[count][1] + layerData[count][5] - 45, layerData[count][2], "+20%");
                                if (Game.s_LanguageSelected == 12 || Game.s_LanguageSelected == 10) {
                                    coins = Game.Get_String(16406);
                                }
                                DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], new StringBuffer().append("").append(coins).toString());
                            }
                            if (value == 4113) {
                                layerData[count][11] = -1;
                                String coins = new StringBuffer().append(GLLib.Text_FormatNumber(12000L, Game.s_LanguageSelected)).append('\n').append(Game.Get_String(16386)).toString();
                                Draw_IAP_Discount_Tip(g, layerData[count][1] + layerData[count][5] - 45, layerData[count][2], "+20%");
                                if (Game.s_LanguageSelected == 12 || Game.s_LanguageSelected == 10) {
                                    coins = Game.Get_String(16405);
                                }
                                DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], new StringBuffer().append("").append(coins).toString());
                                break;
                            }
                            if (value == 4114) {
                                layerData[count][11] = -1;
                                String coins = new StringBuffer().append(GLLib.Text_FormatNumber(20000L, Game.s_LanguageSelected)).append('\n').append(Game.Get_String(16386)).toString();
                                if (Game.s_LanguageSelected == 12 || Game.s_LanguageSelected == 10) {
                                    coins = Game.Get_String(16406);
                                }
                                DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], new StringBuffer().append("").append(coins).toString());
                                break;
                            }
                            if (value == 38 && Game.s_isIapWithSms) {
                                layerData[count][11] = -1;
                                final int i = Game.k_IAP_PACK_CASH_LIST[Game.s_iapPackIndex + 0];
                                // The current pack cash is shown only when an old cash amount
                                // exists for that slot. Otherwise the text is empty, so plain
                                // packs show nothing here. The local i is read but not used for
                                // the text.
                                DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], (Game.s_iapPackOldVirtualCurrencyList[0] != 0) ? new StringBuffer().append("").append(Game.k_IAP_PACK_CASH_LIST[0]).toString() : "");
                                break;
                            }
                            if (value == 39 && Game.s_isIapWithSms) {
                                layerData[count][11] = -1;
                                final int i = Game.k_IAP_PACK_CASH_LIST[Game.s_iapPackIndex + 1];
                                DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], (Game.s_iapPackOldVirtualCurrencyList[1] != 0) ? new StringBuffer().append("").append(Game.k_IAP_PACK_CASH_LIST[1]).toString() : "");
                                break;
                            }
                            if (value == 4101 && Game.s_isIapWithSms) {
                                layerData[count][11] = -1;
                                final int i = Game.k_IAP_PACK_CASH_LIST[Game.s_iapPackIndex + 2];
                                if (Game.GetAvailableProfiles() == 1 && Game.s_IAP_Price2 != null) {}
                                DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], (Game.s_iapPackOldVirtualCurrencyList[2] != 0) ? new StringBuffer().append("").append(Game.k_IAP_PACK_CASH_LIST[2]).toString() : "");
                                break;
                            }
                            if (value == 4102 && Game.s_isIapWithSms) {
                                layerData[count][11] = -1;
                                final int i = Game.k_IAP_PACK_CASH_LIST[Game.s_iapPackIndex + 3];
                                DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], (Game.s_iapPackOldVirtualCurrencyList[3] != 0) ? new StringBuffer().append("").append(Game.k_IAP_PACK_CASH_LIST[3]).toString() : "");
                                break;
                            }
                            if (value == 8198 && Game.s_isIapWithSms) {
                                layerData[count][11] = -1;
                                final int i = Game.k_IAP_PACK_CASH_LIST[Game.s_iapPackIndex + 4];
                                DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], (Game.s_iapPackOldVirtualCurrencyList[4] != 0) ? new StringBuffer().append("").append(Game.k_IAP_PACK_CASH_LIST[4]).toString() : "");
                                break;
                            }
                            if (value == 8199 && Game.s_isIapWithSms) {
                                layerData[count][11] = -1;
                                DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], (Game.s_iapPackOldVirtualCurrencyList[5] != 0) ? new StringBuffer().append("").append(Game.k_IAP_PACK_CASH_LIST[5]).toString() : "");
                                break;
                            }
                            if (value == 8224) {
                                // Shows the old amount when one is set, else the current one. When
                                // the old amount is positive, Draw_Old_Currency_Symbol is also
                                // drawn with the current amount.
                                final String label = new StringBuffer().append(Game.Get_String(16440)).append("  ").append((Game.s_iapPackOldVirtualCurrencyList[0] != 0) ? new StringBuffer().append("").append(Game.s_iapPackOldVirtualCurrencyList[0]).toString() : new StringBuffer().append("").append(Game.k_IAP_PACK_CASH_LIST[0]).toString()).toString();
                                DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], label);
                                if (Game.s_iapPackOldVirtualCurrencyList[0] > 0) {
                                    Draw_Old_Currency_Symbol(g, new StringBuffer().append("").append(Game.k_IAP_PACK_CASH_LIST[0]).toString(), layerData[count]);
                                    break;
                                }
                                break;
                            }
                            else if (value == 8225) {
                                final String label = new StringBuffer().append(Game.Get_String(16441)).append("  ").append((Game.s_iapPackOldVirtualCurrencyList[1] != 0) ? new StringBuffer().append("").append(Game.s_iapPackOldVirtualCurrencyList[1]).toString() : new StringBuffer().append("").append(Game.k_IAP_PACK_CASH_LIST[1]).toString()).toString();
                                DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], label);
                                if (Game.s_iapPackOldVirtualCurrencyList[1] > 0) {
                                    Draw_Old_Currency_Symbol(g, new StringBuffer().append("").append(Game.k_IAP_PACK_CASH_LIST[1]).toString(), layerData[count]);
                                    break;
                                }
                                break;
                            }
                            else if (value == 8226) {
                                final String label = new StringBuffer().append(Game.Get_String(16442)).append("  ").append((Game.s_iapPackOldVirtualCurrencyList[2] != 0) ? new StringBuffer().append("").append(Game.s_iapPackOldVirtualCurrencyList[2]).toString() : new StringBuffer().append("").append(Game.k_IAP_PACK_CASH_LIST[2]).toString()).toString();
                                DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], label);
                                if (Game.s_iapPackOldVirtualCurrencyList[2] > 0) {
                                    Draw_Old_Currency_Symbol(g, new StringBuffer().append("").append(Game.k_IAP_PACK_CASH_LIST[2]).toString(), layerData[count]);
                                }
                                Draw_IAP_Discount_Tip(g, layerData[count][1] + layerData[count][5] - 15, layerData[count][2], "+37.5%");
                                break;
                            }
                            else if (value == 8227) {
                                final String label = new StringBuffer().append(Game.Get_String(16443)).append("  ").append((Game.s_iapPackOldVirtualCurrencyList[3] != 0) ? new StringBuffer().append("").append(Game.s_iapPackOldVirtualCurrencyList[3]).toString() : new StringBuffer().append("").append(Game.k_IAP_PACK_CASH_LIST[3]).toString()).toString();
                                DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], label);
                                if (Game.s_iapPackOldVirtualCurrencyList[3] > 0) {
                                    Draw_Old_Currency_Symbol(g, new StringBuffer().append("").append(Game.k_IAP_PACK_CASH_LIST[3]).toString(), layerData[count]);
                                }
                                Draw_IAP_Discount_Tip(g, layerData[count][1] + layerData[count][5] - 5, layerData[count][2], "+40%");
                                break;
                            }
                            else if (value == 8228) {
                                final String label = new StringBuffer().append(Game.Get_String(16444)).append("  ").append((Game.s_iapPackOldVirtualCurrencyList[4] != 0) ? new StringBuffer().append("").append(Game.s_iapPackOldVirtualCurrencyList[4]).toString() : new StringBuffer().append("").append(Game.k_IAP_PACK_CASH_LIST[4]).toString()).toString();
                                DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], label);
                                if (Game.s_iapPackOldVirtualCurrencyList[4] > 0) {
                                    Draw_Old_Currency_Symbol(g, new StringBuffer().append("").append(Game.k_IAP_PACK_CASH_LIST[4]).toString(), layerData[count]);
                                }
                                Draw_IAP_Discount_Tip(g, layerData[count][1] + layerData[count][5] - 5, layerData[count][2], "+45%");
                                break;
                            }
                            else if (value == 8229) {
                                DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], new StringBuffer().append(Game.Get_String(16385)).append(" ").append((Game.s_iapPackOldVirtualCurrencyList[5] != 0) ? new StringBuffer().append("").append(Game.s_iapPackOldVirtualCurrencyList[5]).toString() : new StringBuffer().append("").append(Game.k_IAP_PACK_CASH_LIST[5]).toString()).toString());
                                if (Game.s_iapPackOldVirtualCurrencyList[5] > 0) {
                                    Draw_Old_Currency_Symbol(g, new StringBuffer().append("").append(Game.k_IAP_PACK_CASH_LIST[5]).toString(), layerData[count]);
                                }
                                Draw_IAP_Discount_Tip(g, layerData[count][1] + layerData[count][5] - 5, layerData[count][2], "+3850%");
                                break;
                            }
                            else if (value == 8240 || value == 8241 || value == 8242 || value == 8243 || value == 8244 || value == 8245) {
                                // 8240 to 8245 map to pack slots 0 to 5. For example, 8243 maps to
                                // slot 3.
                                final int index = value - 8240;
                                // A non-empty old price takes precedence over the current price,
                                // and the old-price symbol is drawn only in that case.
                                DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], (Game.s_iapPackOldPriceList[index] != null && !Game.s_iapPackOldPriceList[index].equals("")) ? Game.s_iapPackOldPriceList[index] : Game.s_iapPackList[index]);
                                if (Game.s_iapPackOldPriceList[index] != null && !Game.s_iapPackOldPriceList[index].equals("")) {
                                    Draw_Old_Currency_Symbol(g, new StringBuffer().append("").append(Game.s_iapPackOldPriceList[index]).toString(), layerData[count]);
                                    break;
                                }
                                break;
                            }
                            else if (value == 8202 || value == 8203 || value == 8204 || value == 8205 || value == 8206 || value == 8207) {
                                final int _pack = value - 8202;
                                if (Game.s_iapPackOfflineList[_pack] != null) {
                                    DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], null);
                                    // Any visible offline-item pack turns off the best-deal badge
                                    // tested for 4143 in case 27. Nothing in this method sets the
                                    // flag back to true.
                                    Gui.s_is_enable_best_deal = false;
                                    break;
                                }
                                break;
                            }
                            else if (value == 46) {
                                layerData[count][11] = -1;
                                String cash = new StringBuffer().append(Game.GetCityCoinPacksPrice(4)).append(" ").append(Game.Get_String(16385)).toString();
                                if (Game.s_LanguageSelected == 12 || Game.s_LanguageSelected == 10) {
                                    cash = Game.Get_String(16403);
                                }
                                DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], cash);
                                break;
                            }
                            else if (value == 47) {
                                layerData[count][11] = -1;
                                String cash = new StringBuffer().append(Game.GetCityCoinPacksPrice(6)).append(" ").append(Game.Get_String(16385)).toString();
                                if (Game.s_LanguageSelected == 12 || Game.s_LanguageSelected == 10) {
                                    cash = Game.Get_String(16404);
                                }
                                DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], cash);
                                break;
                            }
                            else if (value == 4115) {
                                layerData[count][11] = -1;
                                String cash = new StringBuffer().append(Game.GetCityCoinPacksPrice(11)).append(" ").append(Game.Get_String(16385)).toString();
                                if (Game.s_LanguageSelected == 12 || Game.s_LanguageSelected == 10) {
                                    cash = Game.Get_String(16403);
                                }
                                DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], cash);
                                break;
                            }
                            else if (value == 4116) {
                                layerData[count][11] = -1;
                                String cash = new StringBuffer().append(Game.GetCityCoinPacksPrice(12)).append(" ").append(Game.Get_String(16385)).toString();
                                if (Game.s_LanguageSelected == 12 || Game.s_LanguageSelected == 10) {
                                    cash = Game.Get_String(16404);
                                }
                                DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], cash);
                                break;
                            }
                            else if (value == 36) {
                                if (Game.s_isIapWithSms) {
                                    String price = "";
                                    if (Game.s_iapPackOldPriceList[0] != null && !Game.s_iapPackOldPriceList[0].equals("")) {
                                        // The check reads old price slot 0, but the displayed
                                        // price is taken at an offset of s_iapPackIndex.
                                        price = Game.s_iapPackList[Game.s_iapPackIndex + 0];
                                    }
                                    DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], price);
                                    break;
                                }
                                break;
                            }
                            else if (value == 37) {
                                if (Game.s_isIapWithSms) {
                                    DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], (Game.s_iapPackOldPriceList[1] != null && !Game.s_iapPackOldPriceList[1].equals("")) ? Game.s_iapPackList[Game.s_iapPackIndex + 1] : "");
                                    break;
                                }
                                break;
                            }
                            else {
                                if (value == 4103) {
                                    DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], (Game.s_iapPackOldPriceList[2] != null && !Game.s_iapPackOldPriceList[2].equals("")) ? Game.s_iapPackList[Game.s_iapPackIndex + 2] : "");
                                    break;
                                }
                                if (value == 4104) {
                                    DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], (Game.s_iapPackOldPriceList[3] != null && !Game.s_iapPackOldPriceList[3].equals("")) ? Game.s_iapPackList[Game.s_iapPackIndex + 3] : "");
                                    break;
                                }
                                if (value == 8200) {
                                    DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], (Game.s_iapPackOldPriceList[4] != null && !Game.s_iapPackOldPriceList[4].equals("")) ? Game.s_iapPackList[Game.s_iapPackIndex + 4] : "");
                                    break;
                                }
                                if (value == 8201) {
                                    DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], (Game.s_iapPackOldPriceList[5] != null && !Game.s_iapPackOldPriceList[5].equals("")) ? Game.s_iapPackList[Game.s_iapPackIndex + 5] : "");
                                    break;
                                }
                                if (value == 34) {
                                    DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], GLLib.Text_FormatNumber(Game.s_InAppPurchaseBoughtItem, Game.s_LanguageSelected));
                                    break;
                                }
                                if (value == 31) {
                                    String list_item_txt = "";
                                    final int pack_index = Game.GetPackPricePoint();
                                    if (pack_index != -1 && Game.s_iapPackOfflineList != null && Game.s_iapPackOfflineList[pack_index] != null) {
                                        for (int i = 0; i < Game.s_iapPackOfflineList[pack_index].length; ++i) {
                                            final int itemID = Game.IAP_Get_OfflineItemID(Game.s_iapPackOfflineList[pack_index][i]);
                                            final String item_name = Get_BuildingName_By_BuildingID(itemID);
                                            list_item_txt = new StringBuffer().append(list_item_txt).append(" + ").append(item_name).toString();
                                        }
                                    }
                                    // list_item_txt is built from the offline items but is not
                                    // used in the drawn text. Only the bought-item count is
                                    // formatted in.
                                    final String text = GLLib.StringFormat(Game.Get_String(16439), new String[] { GLLib.Text_FormatNumber(Game.s_InAppPurchaseBoughtItem, Game.s_LanguageSelected) });
                                    DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], text);
                                    break;
                                }
                                if (value == 8209) {
                                    final int pack_index = Game.GetPackPricePoint();
                                    if (pack_index != -1 && Game.s_iapPackOfflineList != null && Game.s_iapPackOfflineList[pack_index] != null) {
                                        DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], null);
                                        break;
                                    }
                                    break;
                                }
                                else if (value >= 10 && value <= 19) {
                                    // Values 10 to 19 draw the digits 0 to 9. For example, 13
                                    // draws "3".
                                    DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], new StringBuffer().append("").append(value - 10).toString());
                                    break;
                                }
                                else if (value >= 26 && value <= 30) {
                                    final int _digit = Game.IAP_ProcGetCodeDigit(value - 26);
                                    // A code digit of -1 means the digit is not entered yet, and
                                    // null text is passed for it.
                                    DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], (_digit == -1) ? null : new StringBuffer().append("").append(_digit).toString());
                                    break;
                                }
                                else if (value == 40) {
                                    int tId = -1;
                                    // Every case assigns tId, so the tId > -1 test below always
                                    // holds and the message line is always added.
                                    switch (Game.s_InAppPurchaseErrorCode) {
                                        case 8: {
                                            tId = 16423;
                                            break;
                                        }
                                        case 30:
                                        case 40: {
                                            tId = 16424;
                                            break;
                                        }
                                        case 7: {
                                            tId = 16422;
                                            break;
                                        }
                                        case -99999: {
                                            tId = 16425;
                                            break;
                                        }
                                        default: {
                                            tId = 16419;
                                            break;
                                        }
                                    }
                                    DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], new StringBuffer().append("ErrorCode : ").append(Game.s_InAppPurchaseErrorCode).append((tId > -1) ? new StringBuffer().append("\n").append(Game.Get_String(tId)).toString() : null).toString());
                                    break;
                                }
                                else if (value == 43) {
                                    String currency;
                                    // With one profile, a single price is shown, falling back to
                                    // s_IAP_Price2 when Price1 is null. Otherwise both prices are
                                    // joined with "/".
                                    if (Game.GetAvailableProfiles() == 1) {
                                        currency = Game.s_IAP_Price1;
                                        if (currency == null) {
                                            currency = Game.s_IAP_Price2;
                                        }
                                    }
                                    else {
                                        currency = new StringBuffer().append(Game.s_IAP_Price1).append("/").append(Game.s_IAP_Price2).toString();
                                    }
                                    final String supportNumber = Game.supportNumber;
                                    if (supportNumber != null) {
                                        // The format string is read from the row's column 11 and
                                        // gets the currency and support number as its two
                                        // arguments.
                                        final String cur_string = GLLib.StringFormat(Game.Get_String(layerData[count][11]), new String[] { currency, supportNumber });
                                        DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], cur_string);
                                        break;
                                    }
                                    final String str_TermAndCondition = Game.Get_String(16417);
                                    // The string must contain the marker text. If it does not,
                                    // indexOf returns -1 and substring throws. Everything after
                                    // the marker is dropped before formatting.
                                    final int k = str_TermAndCondition.indexOf("support@publisher.example");
                                    final String cur_string = GLLib.StringFormat(new StringBuffer().append(str_TermAndCondition.substring(0, k)).append("support@publisher.example").toString(), new String[] { currency });
                                    DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], cur_string);
                                    break;
                                }
                                else if (value >= 50 && value <= 53) {
                                    // Slots past the end of s_IAP_regions are skipped, so a layout
                                    // can define four region rows for fewer regions.
                                    if (Game.s_IAP_regions.length > value - 50) {
                                        final boolean bSelected = Game.s_IAP_region_selected == value - 50;
                                        // The palette in column 8 is swapped to 3 only for this
                                        // draw and restored right after, so the highlight does not
                                        // stick to the row.
                                        final short _pal = layerData[count][8];
                                        if (bSelected) {
                                            layerData[count][8] = 3;
                                        }
                                        DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], new StringBuffer().append(bSelected ? ">> " : "").append(Game.s_IAP_regions[value - 50]).toString());
                                        if (bSelected) {
                                            layerData[count][8] = _pal;
                                        }
                                        break;
                                    }
                                    break;
                                }
                                else if (value >= 54 && value <= 57) {
                                    // Same slot guard and temporary palette swap as for regions,
                                    // here for carriers 54 to 57.
                                    if (Game.s_IAP_carriers.length > value - 54) {
                                        final boolean bSelected = Game.s_IAP_carrier_selected == value - 54;
                                        final short _pal = layerData[count][8];
                                        if (bSelected) {
                                            layerData[count][8] = 3;
                                        }
                                        DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], new StringBuffer().append(bSelected ? ">> " : "").append(Game.s_IAP_carriers[value - 54]).toString());
                                        if (bSelected) {
                                            layerData[count][8] = _pal;
                                        }
                                        break;
                                    }
                                    break;
                                }
                                else if (value == 8256 || value == 8257 || value == 8258 || value == 8259 || value == 8260 || value == 8261) {
                                    final int _pack = value - 8256;
                                    if (Game.s_iapPackOldVirtualCurrencyList[_pack] > 0) {
                                        // Bonus percent is new cash × 100 / old cash − 100, using
                                        // integer division. For example, 140 and 100 give "40%",
                                        // and 150 and 110 give "36%". The > 0 test above prevents
                                        // division by zero.
                                        final String free_percent = new StringBuffer().append("").append(Game.k_IAP_PACK_CASH_LIST[_pack] * 100 / Game.s_iapPackOldVirtualCurrencyList[_pack] - 100).append("%").toString();
                                        DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], free_percent);
                                        Gui.s_is_enable_best_deal = false;
                                        break;
                                    }
                                    break;
                                }
                                else if (value == 4144 || value == 4145 || value == 4146 || value == 4147 || value == 4148 || value == 4149) {
                                    final int index = value - 4144;
                                    if (Game.s_iapPackOldPriceList[index] != null && !Game.s_iapPackOldPriceList[index].equals("")) {
                                        final String free_percent = Game.GetPromoPercentage(Game.s_iapPackOldPriceList[index], Game.s_iapPackList[index]);
                                        DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], free_percent);
                                        Gui.s_is_enable_best_deal = false;
                                        break;
                                    }
                                    break;
                                }
                                else if (value == 8210 && 1 == Game.s_stateSubIAP) {
                                    if (Game.CheckHasPromote()) {
                                        DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], Game.s_countdownTimer);
                                    }
                                    break;
                                }
                                else if ((value != 4160 || (Game.s_stateSubIAP != 2 && Game.s_stateSubIAP != 7)) && (value != 4161 || (Game.s_stateSubIAP == 2 || Game.s_stateSubIAP == 7))) {
                                    DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], null);
                                    break;
                                }
                                break;
                            }
                        }
                        case 28: {
                            // 4097 and 4098 never draw as text images, and 41 draws only with SMS
                            // purchase.
                            if (layerData[count][16] == 4097 || layerData[count][16] == 4098 || (layerData[count][16] == 41 && !Game.s_isIapWithSms)) {
                                break;
                            }
                            final int _indexMasked = layerData[count][17] & ~0xf000;
                            final int _indexMaskedTab = layerData[count][17] & 0xF000;
                            if (Game.IAP_ProcIsLayerActivated(layerData[count][17]) || (_indexMasked == 0 && _indexMaskedTab == Game.IAP_ProcWhichTabSelected())) {
                                DrawLayer_TextImage(g, layerID, posX, posY, layerData[count]);
                                break;
                            }
                            break;
                        }
                        case 22: {
                            if (Game.IAP_ProcIsLayerActivated(layerData[count][12])) {
                                DrawLayer_DrawRect(g, layerID, posX, posY, layerData[count]);
                            }
                            break;
                        }
                        case 21: {
                            if (Game.IAP_ProcIsLayerActivated(layerData[count][11])) {
                                DrawLayer_DrawLine(g, layerID, posX, posY, layerData[count]);
                                break;
                            }
                            break;
                        }
                        case 23: {
                            if (Game.IAP_ProcIsLayerActivated(layerData[count][12])) {
                                DrawLayer_FillRect(g, layerID, posX, posY, layerData[count]);
                                break;
                            }
                            break;
                        }
                        case 25: {
                            if (Game.IAP_ProcIsLayerActivated(layerData[count][14])) {
                                final int value = layerData[count][13];
                                if (value == 33) {
                                    // The stored coin and cash values are passed through decodeInt
                                    // before formatting.
                                    DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], new StringBuffer().append("").append(GLLib.Text_FormatNumber(Game.decodeInt(Game.s_coin), Game.s_LanguageSelected)).toString());
                                    break;
                                }
                                if (value == 32) {
                                    DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], new StringBuffer().append("").append(GLLib.Text_FormatNumber(Game.decodeInt(Game.s_cash), Game.s_LanguageSelected)).toString());
                                    break;
                                }
                                break;
                            }
                            else {
                                break;
                            }
                        }
                        case 27: {
                            // 4142 is hidden once s_iapPackIndex reaches s_iapPackNumber − 3, and
                            // 4141 is hidden at index 0.
                            if (layerData[count][16] != 4142 || Game.s_iapPackIndex < Game.s_iapPackNumber - 3) {
                                if (layerData[count][16] != 4141 || Game.s_iapPackIndex != 0) {
                                    if (layerData[count][16] != 8210 || (1 == Game.s_stateSubIAP && Game.CheckHasPromote())) {
                                        if (layerData[count][16] != 1 || Game.s_stateSubIAP != 3) {
                                            if (layerData[count][16] == 23) {
                                                // With fewer than 5 required digits, the button
                                                // switches to frame 44 with column 14 set to 0 and
                                                // sets grayButtonTouchNoEffect. Otherwise it uses
                                                // frame 43 with column 14 set to 2. This method
                                                // never clears the flag.
                                                final int reqDigs = Game.IAP_ProcCommonGetMaxDigits(Game.s_IAP_Code);
                                                if (reqDigs < 5) {
                                                    layerData[count][7] = 44;
                                                    layerData[count][14] = 0;
                                                    Gui.grayButtonTouchNoEffect = true;
                                                }
                                                else {
                                                    layerData[count][7] = 43;
                                                    layerData[count][14] = 2;
                                                }
                                            }
                                            if (layerData[count][16] != 58 || Game.s_stateSubIAP == 1) {
                                                final int _indexMasked = layerData[count][17] & ~0xf000;
                                                final int _indexMaskedTab = layerData[count][17] & 0xF000;
                                                if (Game.IAP_ProcIsLayerActivated(layerData[count][17]) || (_indexMasked == 0 && _indexMaskedTab == Game.IAP_ProcWhichTabSelected())) {
                                                    if ((layerData[count][16] != 4141 && layerData[count][16] != 4142) || Game.s_stateSubIAP == 1) {
                                                        // 4143 needs sub-state 1, the best-deal flag still
                                                        // set and exactly 6 packs. Case 24 may have cleared
                                                        // the flag earlier in the same pass.
                                                        if (layerData[count][16] != 4143 || (Game.s_stateSubIAP == 1 && Gui.s_is_enable_best_deal && Game.s_iapPackNumber == 6)) {
                                                            if (layerData[count][16] == 4143) {
                                                                // These frame writes go through
                                                                // s_GuiData[layerID][count], not through layerData,
                                                                // so they land in the shared table.
                                                                Gui.s_GuiData[layerID][count][7] = 14;
                                                            }
                                                            else if (layerData[count][16] == 8256 || layerData[count][16] == 8257 || layerData[count][16] == 8258 || layerData[count][16] == 8259 || layerData[count][16] == 8260 || layerData[count][16] == 8261) {
                                                                if (Game.s_stateSubIAP != 1) {
                                                                    break;
                                                                }
                                                                final int _pack2 = layerData[count][16] - 8256;
                                                                if (Game.s_iapPackOldVirtualCurrencyList[_pack2] <= 0) {
                                                                    break;
                                                                }
                                                                // The frame advances every 2 state frames over 4
                                                                // frames. Counts 0–1 give 18, 2–3 give 19, and so
                                                                // on, repeating every 8. The default case is reached
                                                                // only for a negative count.
                                                                switch (Game.s_stateFrameCnt / 2 % 4) {
                                                                    case 0: {
                                                                        Gui.s_GuiData[layerID][count][7] = 18;
                                                                        break;
                                                                    }
                                                                    case 1: {
                                                                        Gui.s_GuiData[layerID][count][7] = 19;
                                                                        break;
                                                                    }
                                                                    case 2: {
                                                                        Gui.s_GuiData[layerID][count][7] = 20;
                                                                        break;
                                                                    }
                                                                    case 3: {
                                                                        Gui.s_GuiData[layerID][count][7] = 21;
                                                                        break;
                                                                    }
                                                                    default: {
                                                                        Gui.s_GuiData[layerID][count][7] = 18;
                                                                        break;
                                                                    }
                                                                }
                                                            }
                                                            else if (layerData[count][16] == 4144 || layerData[count][16] == 4145 || layerData[count][16] == 4146 || layerData[count][16] == 4147 || layerData[count][16] == 4148 || layerData[count][16] == 4149) {
                                                                if (Game.s_stateSubIAP != 1) {
                                                                    break;
                                                                }
                                                                final int _pack2 = layerData[count][16] - 4144;
                                                                if (Game.s_iapPackOldPriceList[_pack2] == null || Game.s_iapPackOldPriceList[_pack2].equals("")) {
                                                                    break;
                                                                }
                                                                // Same 2-per-frame cycle with frames 24 to 27. There
                                                                // is no default, so a negative count leaves column 7
                                                                // unchanged.
                                                                switch (Game.s_stateFrameCnt / 2 % 4) {
                                                                    case 0: {
                                                                        Gui.s_GuiData[layerID][count][7] = 24;
                                                                        break;
                                                                    }
                                                                    case 1: {
                                                                        Gui.s_GuiData[layerID][count][7] = 25;
                                                                        break;
                                                                    }
                                                                    case 2: {
                                                                        Gui.s_GuiData[layerID][count][7] = 26;
                                                                        break;
                                                                    }
                                                                    case 3: {
                                                                        Gui.s_GuiData[layerID][count][7] = 27;
                                                                        break;
                                                                    }
                                                                }
                                                            }
                                                            if (layerData[count][16] == 8208 && Game.s_stateSubIAP == 6) {
                                                                final int pack_index = Game.GetPackPricePoint();
                                                                if (pack_index != -1 && Game.s_iapPackOfflineList != null && Game.s_iapPackOfflineList[pack_index] != null) {
                                                                    int pos_x = posX;
                                                                    for (int i = 0; i < Game.s_iapPackOfflineList[pack_index].length; ++i) {
                                                                        // The start is moved left 60 pixels per offline
                                                                        // item. For example, 3 items start at posX − 180.
                                                                        // Each item then moves right by its frame width plus
                                                                        // 20.
                                                                        pos_x -= 60;
                                                                    }
                                                                    DrawLayer_ImageItem(g, layerID, pos_x, posY, layerData[count]);
                                                                    for (int i = 0; i < Game.s_iapPackOfflineList[pack_index].length; ++i) {
                                                                        final int itemID = Game.IAP_Get_OfflineItemID(Game.s_iapPackOfflineList[pack_index][i]);
                                                                        final int draw_spriteid = Get_OrderIndex_By_BuildingID(itemID) + 52;
                                                                        if (Gui.s_player[draw_spriteid] == null) {
                                                                            GLLib.Dbg(new StringBuffer().append("GUI sprite1 null draw_spriteid ").append(draw_spriteid).toString());
                                                                            // A missing player slot returns from the whole
                                                                            // method, so rows after this one are not drawn this
                                                                            // frame.
                                                                            return;
                                                                        }
                                                                        if (Gui.s_player[draw_spriteid][0] == null) {
                                                                            GLLib.Dbg(new StringBuffer().append("GUI sprite2 null draw_spriteid ").append(draw_spriteid).toString());
                                                                            // A missing player is loaded on demand, and
                                                                            // GetSprite is then read from it.
                                                                            Load_GuiSprite(draw_spriteid, 1);
                                                                        }
                                                                        final ASprite sprite = Gui.s_player[draw_spriteid][0].GetSprite();
                                                                        if (sprite == null) {
                                                                            GLLib.Dbg(new StringBuffer().append("GUI sprite3 null draw_spriteid ").append(draw_spriteid).toString());
                                                                            return;
                                                                        }
                                                                        final int draw_frameid = layerData[count][7];
                                                                        pos_x += sprite.GetFrameWidth(draw_frameid) + 20;
                                                                        // Half the frame height is added to the y position,
                                                                        // which lowers each item by that amount.
                                                                        sprite.PaintFrame(g, draw_frameid, layerData[count][1] + pos_x, layerData[count][2] + posY + (sprite.GetFrameHeight(draw_frameid) >> 1), 0);
                                                                    }
                                                                }
                                                                else {
                                                                    DrawLayer_ImageItem(g, layerID, posX, posY, layerData[count]);
                                                                }
                                                            }
                                                            else if (layerData[count][16] == 8202 || layerData[count][16] == 8203 || layerData[count][16] == 8204 || layerData[count][16] == 8205 || layerData[count][16] == 8206 || layerData[count][16] == 8207) {
                                                                final int _pack = layerData[count][16] - 8202;
                                                                if (Game.s_iapPackOfflineList != null && Game.s_iapPackOfflineList[_pack] != null) {
                                                                    DrawLayer_ImageItem(g, layerID, posX, posY, layerData[count]);
                                                                }
                                                            }
                                                            else {
                                                                DrawLayer_ImageItem(g, layerID, posX, posY, layerData[count]);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns the row indices of layerData whose template id (column 0) and the given parameter
     * column both match, in ascending order. Returns an empty array, never null, when nothing
     * matches. The array is regrown by one on each match, so the cost is quadratic in the number
     * of matches.
     */
    private static int[] GetLayerDataIndex(short[][] layerData, int GUI_TEMPLATE_ID, int GUI_PARAM_INDEX, int GUI_PARAM_VALUE) {
        int[] retArr = new int[0];
        for (int i = 0; i < layerData.length; ++i) {
            if (GUI_TEMPLATE_ID == layerData[i][0] && GUI_PARAM_VALUE == layerData[i][GUI_PARAM_INDEX]) {
                int[] auxArr = new int[retArr.length + 1];
                if (retArr.length > 0) {
                    System.arraycopy(retArr, 0, auxArr, 0, retArr.length);
                }
                auxArr[retArr.length] = i;

                retArr = new int[auxArr.length];
                System.arraycopy(auxArr, 0, retArr, 0, auxArr.length);
            }
        }

        return retArr;
    }

    private static boolean TouchLayer_IAP(int _layer_id, int _x, int _y, short[][] data, int _state, boolean is_process) {
        int _value;
        int _index;
        // While a popup is shown it takes every touch. The return is true even when the popup
        // button id is unhandled, so layers underneath never see the touch.
        if (true == popup_exist) {
            int temp_id = Touch_Common_Popup(36, _x, _y, _state, is_process);
            switch (temp_id) {
                case 2: {
                        // Button 2 in code-entry substate 5 clears the entered code only once it
                        // has 5 or more digits.
                        if (Game.s_stateSubIAP == 5 && Game.IAP_ProcCommonGetMaxDigits(Game.s_IAP_Code) >= 5) {
                            Game.s_IAP_Code = 0;
                        } else if (Game.s_stateSubIAP == 999) {
                            // Closing from coins-to-cash returns to the coins IAP screen instead
                            // of leaving IAP. The flag is cleared first so the next close exits.
                            if (Game.coinsToCash) {
                                Game.coinsToCash = false;
                                Game.PlaySound(15, 1);
                                Game.SetIAP(true, Game.stateToCoins);
                            } else {
                                Game.PlaySound(15, 1);
                                Game.UnsetIAP();
                            }
                        }
                        break;
                    }
                case 3: {
                        if (Game.s_stateSubIAP == 4) {
                            Game.SaveGame(Game.s_currentSlot);
                            GLLib.Quit();
                        } else if (Game.s_stateSubIAP == 2) {
                            Game.IAP_ProcBuyCoinsConfirmed();
                        } else if (Game.s_stateSubIAP == 1) {
                            Game.IAP_ProcSendSMS(Game.s_InAppPurchaseTempCashType);
                        } else if (Game.s_stateSubIAP == 5) {
                            Game.IAP_ProcSendSMS(-1);
                        }
                        break;
                    }
                default:
                    break;
            }
            return true;
        }

        if (data == null) return false;

        // Rows are scanned from last to first, so later-drawn, topmost items get the touch first.
        for (int i = data.length - 1; i >= 0; --i) {
            switch (data[i][0]) {
                case 24: {
                        _value = data[i][13];
                        _index = data[i][14];
                        if (Game.IAP_ProcIsLayerActivated(_index) && true == TouchLayer_TextRect(_layer_id, _x, _y, data[i], _state)) {
                            // When is_process is false the call only tests for a hit: it reports
                            // true without changing any state.
                            if (false == is_process) {
                                return true;
                            }
                            //Check touched button value: region buttons, then carrier buttons
                            if (_value >= 50 && _value <= 53) {
                                if (Game.s_IAP_regions.length > _value - 50) {
                                    Game.s_IAP_region_selected = _value - 50;
                                    return true;
                                }
                            } else if (_value >= 54 && _value <= 57) {
                                if (Game.s_IAP_carriers.length > _value - 54) {
                                    Game.s_IAP_carrier_selected = _value - 54;
                                    return true;
                                }
                            }
                        }
                        break;
                    }
                case 27:
                case 28: {
                        if (data[i][0] == 28) {
                            _value = data[i][16];
                        } else {
                            _value = data[i][16];
                        }
                        if (data[i][0] == 28) {
                            _index = data[i][17];
                        } else {
                            _index = data[i][17];
                        }
                        if (Game.IAP_ProcIsLayerActivated(_index) && true == TouchLayer_ImageItem(_layer_id, _x, _y, data[i], _state, true)) {
                            if (false == is_process) {
                                return true;
                            }

                            switch (_value) {
                                case 1: {
                                        // Close is ignored in substates 3 and 11.
                                        if (Game.s_stateSubIAP != 3 && Game.s_stateSubIAP != 11) {
                                            if (Game.coinsToCash) {
                                                Game.coinsToCash = false;
                                                Game.PlaySound(15, 1);
                                                Game.SetIAP(true, Game.stateToCoins);
                                            } else {
                                                Game.PlaySound(15, 1);
                                                Game.UnsetIAP();
                                            }
                                            return true;
                                        }
                                        break;
                                    }
                                // These pack button values, including the 4096 and 8192 offsets,
                                // are all forwarded unchanged to OnClickIAPBtn.
                                case 4:
                                case 5:
                                case 4099:
                                case 4100:
                                case 8196:
                                case 8197:
                                    Game.OnClickIAPBtn(_value);
                                    return true;
                                case 6: {
                                        Game.PlaySound(22, 1);
                                        Game.IAP_ProcBuyCoins(4);
                                        return true;
                                    }
                                case 7: {
                                        Game.PlaySound(22, 1);
                                        Game.IAP_ProcBuyCoins(6);
                                        return true;
                                    }
                                case 8: {
                                        Game.PlaySound(22, 1);
                                        Game.s_stateSubIAP = 5;
                                        return true;
                                    }
                                // Unlike the other buttons, this one falls through to break
                                // instead of returning. The scan then keeps testing lower rows and
                                // the method can still return false.
                                case 9:
                                    Show_Common_Popup(2, 13418, true, true);
                                    if (IDefines.k_SOUND_WITH_MULTI) {
                                        Game.PlaySound(22, 1);
                                    }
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
                                case 21: {
                                        Game.PlaySound(22, 1);
                                        Game.IAP_ProcCodeUpdate(_value);
                                        return true;
                                    }

                                case 22: {
                                        Show_Common_Popup(2, Game.Get_String(13388), true, true);
                                        if (IDefines.k_SOUND_WITH_MULTI) {
                                            Game.PlaySound(22, 1);
                                        }
                                        return true;
                                    }

                                case 23: {
                                        Game.PlaySound(22, 1);
                                        // A code shorter than 5 digits is rejected with a popup
                                        // instead of being confirmed.
                                        if (Game.IAP_ProcCommonGetMaxDigits(Game.s_IAP_Code) < 5) {
                                            Show_Common_Popup(1, 16428, true, true);
                                        } else {
                                            Game.IAP_ProcConfirmCode();
                                        }
                                        return true;
                                    }
                                case 24:
                                case 25:
                                case 35: {
                                        if (Game.coinsToCash) {
                                            Game.coinsToCash = false;
                                            Game.PlaySound(34, 1);
                                            Game.SetIAP(true, Game.stateToCoins);
                                        } else {
                                            Game.PlaySound(34, 1);
                                            Game.UnsetIAP();
                                        }
                                        return true;
                                    }
                                case 41:
                                    if (Game.s_isIapWithSms) {
                                        Game.PlaySound(22, 1);
                                        s_is_refresh_gui = true;
                                        Game.s_stateSubIAP = 11;
                                    }
                                    return true;
                                case 42:
                                    if (Game.s_isIapWithSms) {
                                        Game.PlaySound(34, 1);
                                        // A pending feed request sends the substate to -1 once and
                                        // clears the flag. Otherwise the button returns to
                                        // substate 1.
                                        if (Game.shouldgetFeed) {
                                            Game.shouldgetFeed = false;
                                            Game.s_stateSubIAP = -1;
                                        } else {
                                            Game.s_stateSubIAP = 1;
                                        }
                                    }
                                    return true;
                                case 48: {
                                        // Confirming a region or carrier does nothing until a
                                        // selection exists; -1 means none is chosen.
                                        if (Game.s_IAP_region_selected != -1) {
                                            GloftLBCR.s_gameInstance.IAP_SetRegion(Game.s_IAP_regions[Game.s_IAP_region_selected]);
                                            Game.s_stateSubIAP = 12;
                                        }
                                        return true;
                                    }
                                case 49: {
                                        if (Game.s_IAP_carrier_selected != -1) {
                                            GloftLBCR.s_gameInstance.IAP_SetCarrier(Game.s_IAP_carriers[Game.s_IAP_carrier_selected]);
                                            Game.s_stateSubIAP = 1;
                                        }
                                        return true;
                                    }
                                case 58: {
                                        RedeemCode.IAP_ProcRedeem();
                                        return true;
                                    }
                                case 4105: {
                                        Game.PlaySound(22, 1);
                                        Game.IAP_ProcBuyCoins(11);
                                        return true;
                                    }
                                case 4112: {
                                        Game.PlaySound(22, 1);
                                        Game.IAP_ProcBuyCoins(12);
                                        return true;
                                    }
                                case 4141: {
                                        // The pack page index stays within 0 to s_iapPackNumber -
                                        // 3, a window of three packs. These buttons break, so the
                                        // scan continues.
                                        if (Game.s_iapPackIndex > 0) {
                                            Game.s_iapPackIndex--;
                                        }
                                        break;
                                    }
                                case 4142: {
                                        if (Game.s_iapPackIndex < (Game.s_iapPackNumber - 3)) {
                                            Game.s_iapPackIndex++;
                                        }
                                        break;
                                    }
                            }
                        }
                        break;
                    }
                default: {
                        break;
                    }
            }
        }

        return false;
    }

    public static void Call_Building_Frame(int building_category_id, int structure_id) {
        // Unlock flags are refreshed first, so the frame shows the current lock state when it
        // opens.
        Check_Building_Unlock();
        mainhud_down_menu_status[0] = 0;
        mainhud_down_menu_status[1] = 0;
        if (building_category_id >= 0) {
            for (int count = 0; count < ui_category_index.length; count++) {
                if (building_category_id == ui_category_index[count]) {
                    building_frame_category = count;
                    // The category position comes from ui_category_index. If no entry matches,
                    // building_frame_category keeps its previous value.
                    break;
                }
            }
        }
        building_frame_category_item_start = 0;
        // On screens wider than 1024 the grid is 2 columns by 12 visible items, otherwise 1 column
        // by 4. The same widths decide the item-to-row mapping below and the icon window in
        // Load_BuildingIcon_Build_Frame_Start_Each, so these branches must change together.
        if (GLLibConfig.screenWidth > 1024) {
            Set_Scroll_Info(BUILDING_FRAME_ITEMMENU_START_X_1, BUILDING_FRAME_ITEMMENU_START_Y_1, 960, 550, 1, 1, category_item_num[building_frame_category], 2, 12, 160);
        } else {
            Set_Scroll_Info(BUILDING_FRAME_ITEMMENU_START_X, BUILDING_FRAME_ITEMMENU_START_Y, 640, 275, 1, 1, category_item_num[building_frame_category], 1, 4, 160);
        }

        building_frame_subinfo_index = -1;
        if (structure_id >= 0) {
            for (int count = 0; count < category_item_num[building_frame_category]; count++) {
                if (gui_building_id[building_frame_category][count] == structure_id) {
                    if (GLLibConfig.screenWidth > 1024) {
                        // With two items per row the scroll offset is by row. For example item 5
                        // sits on row 2, so the offset is 2 * each_info_size.
                        Set_Cur_Scroll_Info_Param((count / 2) * each_info_size);
                    } else {
                        Set_Cur_Scroll_Info_Param(count * each_info_size);
                    }
                    // The first visible item index comes from the scroll position after
                    // Set_Cur_Scroll_Info_Param, not from count. So the icon loader starts from
                    // wherever the scroll settled.
                    building_frame_category_item_start = (cur_scroll_info[0] / each_info_size);
                    is_building_frame_item_highlight = true;
                    is_draw_title_text = true;
                    highlighted_building_frame_item_index = count;

                    s_quest_building_cat = building_frame_category;
                    Game.s_isQuittingShop = false;
                    break;
                }
            }
        }
        // The first build map index is reset before entering state 8, so a stale index from an
        // earlier build is not reused.
        Game.m_pStructureManager.m_nFirstBuildIsoMapIndex = -1;
        Game.SetState(8, true);
    }

    /**
     * Loads at most one missing visible icon per call, unless bLoadAll is true. Returns true when
     * a load happened and the caller should call again, and false once every visible icon is
     * present.
     */
    public static boolean Load_BuildingIcon_Build_Frame_Start_Each(boolean bLoadAll) {
        int temp = 0;
        int y_start = 0;

        if (GLLibConfig.screenWidth > 1024) {
            // The window end is start plus the page size, capped by the item count. If start is
            // greater than 0 and count minus start is less than the page size, the end can run
            // past the category's items.
            y_start = building_frame_category_item_start + GLLib.Math_Min(category_item_num[building_frame_category], 12);
        } else {
            y_start = building_frame_category_item_start + GLLib.Math_Min(category_item_num[building_frame_category], 4);
        }
        for (temp = building_frame_category_item_start; temp < y_start; temp++) {
            // Building icons occupy s_player slots from 52 onward, ordered by
            // Get_OrderIndex_By_BuildingID.
            int _index = 52 + Get_OrderIndex_By_BuildingID(gui_building_id[building_frame_category][temp]);
            if (s_player[_index][0] == null) {
                Load_GuiSprite(_index, 1);
                // one icon per call unless everything is requested
                if (bLoadAll == false) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Loads one missing icon from the whole category per call and asks for a redraw. Returns false
     * only when all icons in the category are already loaded.
     */
    public static boolean Load_BuildingIcon_Build_Frame_Each() {
        int temp = 0;

        for (temp = 0; temp < category_item_num[building_frame_category]; temp++) {
            int _index = 52 + Get_OrderIndex_By_BuildingID(gui_building_id[building_frame_category][temp]);
            if (s_player[_index][0] == null) {
                Load_GuiSprite(_index, 1);
                s_is_refresh_gui = true;
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false at once when there is no layer data, even if a popup is open.
     */
    private static boolean TouchLayer_Building_Frame(int _layer_id, int _x, int _y, short[][] data, int _state, boolean is_process) {
        if (data == null) {
            return false;
        }
        if (true == popup_exist) {
            int temp_id = Touch_Common_Popup(36, _x, _y, _state, is_process);
            switch (temp_id) {
                case 3: {
                        // Cash is stored encoded and must be decoded before comparing. The result
                        // is clamped at 0 and re-encoded. On success the unlocked index is marked
                        // and the info panel is closed.
                        if (Game.decodeInt(Game.s_cash) >= building_frame_unlock_cash) {
                            Game.s_cash = Game.encodeInt(GLLib.Math_Max(0, Game.decodeInt(Game.s_cash) - building_frame_unlock_cash));
                            building_unlock_info[building_frame_unlock_index] = true;
                            building_frame_subinfo_index = -1;
                        } else {
                            Call_Purchase_Popup(1);
                        }
                        break;
                    }
                default:
                    break;
            }
            return true;
        }
        // Scrolling is disabled during the tutorial. In state 0 a scroll hit consumes the touch.
        // In state 2 any scroll in progress stops the touch from reaching the items, so a drag is
        // not taken as a tap.
        if (!Game.s_tutorialEnabled) {
            boolean b_valid_touch = Touch_Scroll_Info(_state);
            switch (_state) {
                case 3: {
                        if (true == b_valid_touch) {
                            s_is_refresh_gui = true;
                        }
                        break;
                    }
                case 0: {
                        if (true == b_valid_touch) {
                            return true;
                        }
                        break;
                    }
                case 2: {
                        if (0 != scroll_cur_status) {
                            return false;
                        }
                        break;
                    }
            }
        }

        if (true == is_building_frame_item_highlight) {
        }

        // On release, an open info panel is closed first. The touch still goes on to the items.
        if (3 == _state && building_frame_subinfo_index >= 0) {
            building_frame_subinfo_index = -1;
            s_is_refresh_gui = true;
        }
        for (int i = data.length - 1; i >= 0; --i) {
            switch (data[i][0]) {
                case 23: {
                        if (true == TouchLayer_FillRect(_layer_id, _x, _y, data[i], _state)) {
                            return true;
                        }
                        break;
                    }
                case 24: {
                        if (true == TouchLayer_TextRect(_layer_id, _x, _y, data[i], _state)) {
                            return true;
                        }
                        break;
                    }
                case 27: {
                        if (true == TouchLayer_Building_Frame_ImageItem(_layer_id, _x, _y, data[i], _state, is_process)) {
                            return true;
                        }
                        break;
                    }
                default:
                    break;
            }
        }

        return false;
    }
    /**
 * Building-shop touch handling. All state is static, so one shop UI is active at a time; touch
 * handlers return true once a layer consumes the touch, and only change state when is_process is
 * true.
 */
    
    /**
     * Hit-tests one image layer of the building shop and, when is_process is true, runs its
     * action. layer_info[5] selects the layer group, layer_info[7] the item within it, and
     * layer_info[16] the slot or category index. Returns false for a null layer or when nothing
     * was hit.
     */
    private static boolean TouchLayer_Building_Frame_ImageItem(int layerID, int posX, int posY, short[] layer_info, int touchState, boolean is_process)
    {
        boolean result = false;
        if(layer_info == null)
        {
            return false;
        }
        
        switch(layer_info[5])
        {
        case 1:
		case 46:
        {
            // Items 1 and 2 are the IAP buttons; item 2 is ignored entirely unless SMS purchasing
            // is enabled.
            if(1 == layer_info[7] || 1 == layer_info[7] || 2 == layer_info[7] || 2 == layer_info[7])
            {
                if((!Game.s_isIapWithSms && 2 == layer_info[7]) || (!Game.s_isIapWithSms && 2 == layer_info[7]))
                {
                    return false;
                }
                result = TouchLayer_ImageItem(layerID, posX, posY, layer_info, touchState, true);
                if(true == result)
                {
                    if(true == is_process)
                    {
                        // With SMS purchasing, remember the current state so the coin flow can
                        // return to it.
                        if((Game.s_isIapWithSms && 1 == layer_info[7]) || (Game.s_isIapWithSms && 1 == layer_info[7]))
                        {
                            Game.stateToCoins = Game.s_stateCurrent;
                        }
                        if(GLLibConfig.screenWidth > 1024)
                        {
                            // SetIAP receives true for item 1 and false for item 2.
                            Game.SetIAP(1 == layer_info[7], Game.s_stateCurrent);
                        }
                        else
                        {
                            Game.SetIAP(1 == layer_info[7], Game.s_stateCurrent);
                        }
                        Game.PlaySound(22, 1);
                    }
                    return true;
                }
            }
            break;
        }
        case 4:
        {
            switch(layer_info[7])
            {
            case 0:
            {
                // layer_info[16] is the on-screen slot, so the absolute item index is the scroll
                // start plus the slot. For example, start 4 and slot 2 give item 6.
                int clicked_index = Gui.building_frame_category_item_start + layer_info[16];
                // An item whose sub-info panel is already open does not react to its main button;
                // case 2 handles it instead.
                if(clicked_index == Gui.building_frame_subinfo_index)
                {
                    return false;
                }
                // Category 5 only accepts touches while StructureManager reports that an extension
                // is possible.
                if(5 == Gui.building_frame_category && false == StructureManager.checkPossibleExtension())
                {
                    return false;
                }
                
                // Slots past the category's item count are empty and are not hit-tested.
                if(clicked_index < Gui.category_item_num[Gui.building_frame_category])
                {
                    // On a release (touchState 3) in a list that can scroll, the press flag is not
                    // passed, so a drag does not read as a button press. During the tutorial the
                    // list never scrolls this way.
                    if(3 == touchState && (!Game.s_tutorialEnabled) && max_info_num > each_screen_maxinfo)
                    {
						// The item menu is offset horizontally by the scroll shift, so the touch x
						// is shifted to match it.
						result = TouchLayer_ImageItem(layerID, posX + Gui.building_frame_itemmenu_move_x, posY, layer_info, touchState, false);
                    }
                    else
                    {
                        result = TouchLayer_ImageItem(layerID, posX + Gui.building_frame_itemmenu_move_x, posY, layer_info, touchState, true);
                    }
                        
                    if(true == result)
                    {
                        if(true == is_process)
                        {
                            if(clicked_index != Gui.building_frame_subinfo_index)
                            {
                                Gui.building_frame_subinfo_index = -1;
                            }
							
							// A locked building opens its sub-info panel instead of buying, unless
							// SMS purchasing is on and the category is not 3. In that case
							// Building_Frame_BuyItem shows the unlock-for-cash popup.
							if(true != Is_Building_Unlock(gui_building_id[building_frame_category][clicked_index])
                                && (true != Game.s_isIapWithSms || 3 == building_frame_category))
                            {
                                Gui.building_frame_subinfo_index = clicked_index;
                                Game.PlaySound(22, 1);
							}
                            else
                            {
								Building_Frame_BuyItem(layerID, layer_info, Gui.building_frame_category, gui_building_id[Gui.building_frame_category][clicked_index]);                            
							}
                        }
                        return true;
                    }
                }
                break;
            }
            case 2:
            {
                // Item 2 is the close control of the open sub-info panel. On every other slot it
                // resets its pressed flag and ignores the touch.
                int clicked_index = Gui.building_frame_category_item_start + layer_info[16];
                if(clicked_index != Gui.building_frame_subinfo_index)
                {
                    layer_info[11] = 0;
                    return false;
                }
                
				result = TouchLayer_ImageItem(layerID, posX + Gui.building_frame_itemmenu_move_x, posY, layer_info, touchState, true);
				if(true == result)
				{
					if(true == is_process)
					{
						Gui.building_frame_subinfo_index = -1;
						Game.PlaySound(22, 1);
					}
					return true;
				}
                break;
            }
            case 3:
            {
                int clicked_index = Gui.building_frame_category_item_start + layer_info[16];
                if(clicked_index == Gui.building_frame_subinfo_index)
                {
                    return false;
                }

				// The info button is inert for category 0 buildings whose value 33 is zero, for
				// building 300 in category 4, and for all of category 5.
				if (Gui.building_frame_category == 0 && StructureManager.getHouseValuseByID(gui_building_id[building_frame_category][clicked_index], 33) == 0
				|| Gui.building_frame_category == 4 && gui_building_id[building_frame_category][clicked_index] == 300
				|| Gui.building_frame_category == 5
                )
                {
                    return false;
                }
                
                if(clicked_index < Gui.category_item_num[Gui.building_frame_category])
                {
                    // State 16 is the tutorial state here; there the info button only gives the
                    // negative sound (23).
                    if(16 != Game.s_stateCurrent)
                    {
                        boolean ignore_scrollinfo_ispressed = false;
                        if(3 == touchState && !Game.s_tutorialEnabled && max_info_num > each_screen_maxinfo)
                        {
                            ignore_scrollinfo_ispressed = true;
                        }

                        if(true == TouchLayer_ImageItem(layerID, posX + Gui.building_frame_itemmenu_move_x, posY, layer_info, touchState, !ignore_scrollinfo_ispressed))
                        {
                            if(true == is_process)
                            {
                                // An unlocked building opens the item-info screen and stops any
                                // scroll in progress. A locked one shows its sub-info panel
                                // instead.
                                if(true == Is_Building_Unlock(gui_building_id[building_frame_category][clicked_index]))
                                {
                                    Call_Building_ItemInfo(true, Gui.building_frame_category, gui_building_id[building_frame_category][clicked_index]);
                                    Gui.Finish_Scroll_Info();
                                }
                                else
                                {
                                    Gui.building_frame_subinfo_index = clicked_index;
                                    Game.PlaySound(22, 1);
                                }                                    
                            }
                            return true;
                        }
                    }
                    else
                    {
                        if(true == TouchLayer_ImageItem(layerID, posX + Gui.building_frame_itemmenu_move_x, posY, layer_info, touchState, false))
                        {
                            if(true == is_process)
                            {
                                Game.PlaySound(23, 1);
                            }
                            return true;
                        }
                    }
                }
                break;
            }
			// Items 5 to 12 are the category tabs; layer_info[16] holds the category each tab
			// selects.
			case 5:
			case 6:
			case 7:
			case 8:
			case 9:
			case 10:
			case 11:
			case 12:
			{

				if (true == TouchLayer_ImageItem(layerID, posX, posY, layer_info, touchState, true))
				{
					// on wide screens the action runs when is_process is false
					if (GLLibConfig.screenWidth > 1024)
					{
						if (true == is_process)
						{
							return true;
						}
					}
					else if (false == is_process)
					{
						return true;
					}
					// Tapping the already-selected tab does nothing more than report the hit, so
					// the scroll position is kept.
					if (Gui.building_frame_category != layer_info[16])
					{
						Gui.building_frame_category = layer_info[16];
						Gui.building_frame_category_item_start = 0;
						// The item highlight is kept only while the selected category is the
						// quest's category.
						if (Gui.building_frame_category != s_quest_building_cat)
						{
							Gui.is_building_frame_item_highlight = false;
						}
						else
						{
							Gui.is_building_frame_item_highlight = true;
						}
						if (GLLibConfig.screenWidth > 1024)
						{
							// Wide screens lay out 2 rows of 12 visible items in a 960x550 area.
							// Smaller screens show 1 row of 4 in 640x275. Both use 160 px per
							// item, and these visible counts match the +12 and +4 checks in the
							// scroll buttons.
							Gui.Set_Scroll_Info(GUI_PARAM.BUILDING_FRAME_ITEMMENU_START_X_1, GUI_PARAM.BUILDING_FRAME_ITEMMENU_START_Y_1, 960, 550,
								1, 1, Gui.category_item_num[Gui.building_frame_category], 2, 12, 160);
						}
						else
						{
							Gui.Set_Scroll_Info(GUI_PARAM.BUILDING_FRAME_ITEMMENU_START_X, GUI_PARAM.BUILDING_FRAME_ITEMMENU_START_Y, 640, 275,
								1, 1, Gui.category_item_num[Gui.building_frame_category], 1, 4, 160);
						}
						Gui.building_frame_subinfo_index = -1;
						// Icons of every category are released before the new category's icons are
						// loaded, so only one category's sprites stay loaded.
						Gui.Reset_BuildingIcon_All();
						Gui.Load_BuildingIcon_Build_Frame_Start_Each(true);
						// Outside the tutorial, schedule the title-loading task and stamp the time
						// it starts.
						if (false == Game.s_tutorialEnabled)
						{
							Game.s_guiTaskType = 1;
							Game.s_titleLoadTime = Game.s_updateTime;
						}
						Game.PlaySound(22, 1);
					}
					// Only tabs 5 and 6 advance the tutorial.
					if (16 == Game.s_stateCurrent && (5 == layer_info[7] || 6 == layer_info[7]))
					{
						Game.Tutorial_PressedButton(layerID, layer_info[0], layer_info[17]);
					}
					return true;
				}
				break;
			}
			default:
			{
				if (true == TouchLayer_ImageItem(layerID, posX, posY, layer_info, touchState, true))
				{
					return true;
				}
				break;
			}
            }
            break;
        }
        case 38:
        {
            switch(layer_info[7])
            {
            case 7:
            {
                if(true == TouchLayer_ImageItem(layerID, posX, posY, layer_info, touchState, true))
                {
                    if(true == is_process)
                    {
                        Gui.CloseShop();
                        Game.PlaySound(15, 1);
                    }                                
                    return true;
                }
                break;
            }
            case 10:
            {
                // The scroll buttons ignore touches while a scroll animation is running
                // (scroll_cur_status not 0).
                if(0 == Gui.scroll_cur_status)
                {
                    // At the start of the list, the scroll-back button is only hit-tested without
                    // the press flag and plays the negative sound.
                    if(Gui.building_frame_category_item_start > 0)
                    {
                        if(true == TouchLayer_ImageItem(layerID, posX, posY, layer_info, touchState, true))
                        {
                            if(GLLibConfig.screenWidth > 1024)
                            {
                                if(true == is_process)
                                {
                                    return true;
                                }
                            }
                            else if (false == is_process)
                            {
                                return true;                                    
                            }
                            
                            if(GLLibConfig.screenWidth > 1024)
                            {
                                // Wide screens step a whole page of 6 columns; small screens step
                                // one item.
                                Gui.Set_Cur_Scroll_Info_Param(-1 * Gui.each_info_size * 6);
                            }
                            else
                            {
                                Gui.Set_Cur_Scroll_Info_Param(-1 * Gui.each_info_size);
                            }
                            Gui.building_frame_subinfo_index = -1;
                            Game.PlaySound(22, 1);
                            return true;
                        }
                    }
                    else
                    {
                        if(true == TouchLayer_ImageItem(layerID, posX, posY, layer_info, touchState, false))
                        {
                            if(GLLibConfig.screenWidth > 1024)
                            {
                                if(true == is_process)
                                {
                                    return true;
                                }
                            }
                            else if(false == is_process)
                            {
                                return true;
                            }
                            Game.PlaySound(23, 1);
                            return true;
                        }
                    }
                }
                break;
            }
            case 11:
            {
                if(0 == Gui.scroll_cur_status)
                {
                    if(GLLibConfig.screenWidth > 1024)
                    {
                        // Scrolling forward is allowed only while items remain past the visible
                        // page: 12 on wide screens, 4 on others. For example, with 14 items and
                        // start 0, 0 + 12 < 14 allows one more step.
                        if(Gui.building_frame_category_item_start + 12 < Gui.category_item_num[Gui.building_frame_category])
                        {
                            if(true == TouchLayer_ImageItem(layerID, posX, posY, layer_info, touchState, true))
                            {
                                if(GLLibConfig.screenWidth > 1024)
                                {
                                    if(true == is_process)
                                    {
                                        return true;
                                    }
                                }
                                else if(false == is_process)
                                {
                                    return true;
                                }
                                
                                if(GLLibConfig.screenWidth > 1024)
                                {
                                    Gui.Set_Cur_Scroll_Info_Param(Gui.each_info_size * 6);
                                }
                                else
                                {
                                    Gui.Set_Cur_Scroll_Info_Param(Gui.each_info_size);
                                }
                                Gui.building_frame_subinfo_index = -1;
                                Game.PlaySound(22, 1);
                                return true;
                            }
                        }
                        else
                        {
                            if(true == TouchLayer_ImageItem(layerID, posX, posY, layer_info, touchState, false))
                            {
                                if(GLLibConfig.screenWidth > 1024)
                                {
                                    if(true == is_process)
                                    {
                                        return true;
                                    }
                                }
                                else if(false == is_process)
                                {
                                    return true;
                                }
                                Game.PlaySound(23, 1);
                                return true;
                            }
                        }
                    }
                    else
                    {
                        if(Gui.building_frame_category_item_start + 4 < Gui.category_item_num[Gui.building_frame_category])
                        {
                            if(true == TouchLayer_ImageItem(layerID, posX, posY, layer_info, touchState, true))
                            {
                                if(GLLibConfig.screenWidth > 1024)
                                {
                                    if(true == is_process)
                                    {
                                        return true;
                                    }
                                }
                                else if(false == is_process)
                                {
                                    return true;
                                }
                                
                                if(GLLibConfig.screenWidth > 1024)
                                {
                                    Gui.Set_Cur_Scroll_Info_Param(Gui.each_info_size * 6);
                                }
                                else
                                {
                                    Gui.Set_Cur_Scroll_Info_Param(Gui.each_info_size);
                                }
                                Gui.building_frame_subinfo_index = -1;
                                Game.PlaySound(22, 1);
                                return true;
                            }
                        }
                        else
                        {
                            if(true == TouchLayer_ImageItem(layerID, posX, posY, layer_info, touchState, false))
                            {
                                if(GLLibConfig.screenWidth > 1024)
                                {
                                    if(true == is_process)
                                    {
                                        return true;
                                    }
                                }
                                else if(false == is_process)
                                {
                                    return true;
                                }
                                Game.PlaySound(23, 1);
                                return true;
                            }
                        }
                    }
                }
                break;
            }
            default:
            {
                break;
            }
            }
            break;
        }
		default:
		{
			break;
		}
        }
        return false;
    }

    /**
     * Leaves the shop: cancels the build menu, frees the current state, moves to state 25 and
     * clears the item highlight.
     */
    static void CloseShop() {
        Game.getCurrentStructureManager().cancelBuildMenu();
        Game.FreeState(Game.s_stateCurrent);    
        Game.SetState(25, true);
        Gui.is_building_frame_item_highlight = false;
        Gui.highlighted_building_frame_item_index = -1;
    }

    /**
     * Buys an unlocked building: TryBuy must succeed before any state changes. A locked building
     * only shows the SMS unlock popup, and only when SMS purchasing is on.
     */
    private static void Building_Frame_BuyItem(int layerID, short[] layer_info, int category_index, int buildingID)
    {
        if(true == Is_Building_Unlock(buildingID))
        {
            if(Game.TryBuy(buildingID))
            {
                // For every category except 5, any placement activity of the structure manager is
                // cancelled first, so the new build state starts clean.
                if(5 != category_index)
                {
				switch (Game.getCurrentStructureManager().m_nState)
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
					Game.getCurrentStructureManager().setState(0);
					break;
                case 5:
                    Game.Reset_Building_Inner_Menu();
                    Game.getCurrentStructureManager().cancelRestore();
                    break;
				default:
					break;
				}

                    // Building 500 placed on a selected farm plot enters the farm-plot build state
                    // instead of free placement.
                    if((Game.getCurrentStructureManager().m_pSelectedFarmFlat != null) && (buildingID == 500))
                    {
                        Game.getCurrentStructureManager().setFarmFlotBuildState(Game.getCurrentStructureManager().m_pSelectedFarmFlat);
                    }
                    else
                    {
                        Game.getCurrentStructureManager().setBuildState(buildingID, -1, -1, false);
                    }

                    if((16 == Game.s_stateCurrent) 
                    && (0 == category_index || 1 == category_index))
                    {
                        // The tutorial gets the pressed layer's own ids when the layer id is 27,
                        // and fixed ids 27, 27 otherwise.
                        if(27 == layer_info[0])
                        {
                            Game.Tutorial_PressedButton(layerID, layer_info[0], layer_info[17]);
                        }
                        else
                        {
                            Game.Tutorial_PressedButton(layerID, 27, 27);
                        }
                    }
                    // If the captured screen pointed at the shop state 8, it is redirected to 25,
                    // because state 8 is freed next.
                    if(8 == Game.s_iLastCaptureScreenState)
                    {
                        Game.s_iLastCaptureScreenState = 25;
                    }
                    Game.FreeState(8);
                    Game.SetState(25, true);
                    Game.PlaySound(16, 1);
                }
                else
                {
                    // Category 5 goes to state 10 instead of placement mode.
                    Game.SetState(10, true);
                    Game.PlaySound(22, 1);
                }
            }
        }
        else if(true == Game.s_isIapWithSms)
        {
            // The unlock price is 8 cash per level still missing. For example, required level 12
            // at level 9 gives (12 - 9) * 8 = 24.
            building_frame_unlock_cash = (StructureManager.getHouseValuseByID(buildingID, 29) - Game.decodeInt(Game.s_level)) * 8;
            building_frame_unlock_index = Get_OrderIndex_By_BuildingID(buildingID);
            String cur_string = GLLib.StringFormat(Game.Get_String(13391), String.valueOf(Gui.building_frame_unlock_cash));
            Show_Common_Popup(2, cur_string, true, true);
        }                
	}

	/**
	 * Releases the GUI sprites of all 8 categories. Category i owns sprites 52 + start index
	 * through 52 + start index + count - 1.
	 */
	public static void Reset_BuildingIcon_All() 
	{
		for (int i = 0; i < 8; i++)
		{
			Gui.Reset_GuiSprites(Gui.category_item_start_index[i] + 52, Gui.category_item_start_index[i] + 52 + Gui.category_item_num[i] - 1);
		}
	}

    /**
     * Stores the item to show and opens the item-info state 9. is_buy selects between buying and
     * restoring from storage.
     */
    private static void Call_Building_ItemInfo(boolean is_buy, int category, int buildingID) 
	{        
		is_building_iteminfo_buy = is_buy;
		building_iteminfo_category = category;
		building_iteminfo_id = buildingID;      
        Game.SetState(9, true);
        Game.PlaySound(24, 1);
        if(k_SOUND_WITH_MULTI)
        {
            Game.PlaySound(22, 1);
        }
	}
    
    /**
     * Touch handling for the item-info screen. An open popup takes every touch. Otherwise layers
     * are tested from last to first, so the topmost drawn layer wins.
     */
    private static boolean TouchLayer_Building_ItemInfo(int layerID, int posX, int posY, short[][] layer_infos, int touchState, boolean is_process) 
	{
		boolean result = false;
		if (layer_infos == null)
		{
			return false;
        }
        
        if(true == Gui.popup_exist)
        {
            int popup_result = Gui.Touch_Common_Popup(36, posX, posY, touchState, is_process);
            switch(popup_result)
            {
            // Popup result 2 starts a faded screen capture that returns to the previous state.
            case 2:
            {
                Game.s_isCaptureScreen = true;
                Game.s_isCaptureScreenFade = true;
                Game.s_CaptureScreenColor = 1999844147;
                Game.s_CaptureScreenState = Game.s_stateLast;
                break;
            }
            default:
            {
                break;
            }
            }
            result = true;
        }
        else
        {
	        for (int i = layer_infos.length - 1; i >= 0; i--)
    		{
    			switch (layer_infos[i][0])
    			{
    			// Layer type 20 is a rect that closes the info screen back to the previous state.
    			case 20:
    			{
    				result = TouchLayer_CheckRect(layerID, posX, posY, layer_infos[i], touchState);
    				if (true == result)
    				{
    					if (true == is_process)
    					{
                            Game.SetState(Game.s_stateLast, false);
                            Game.PlaySound(15, 1);
    					}
    					return true;
    				}
                    break;
    			}
                case 23:
                {
                    result = TouchLayer_FillRect(layerID, posX, posY, layer_infos[i], touchState);
                    if(true == result)
                    {
                        return true;
                    }
                    break;
                }
                case 24:
                {
                    result = TouchLayer_TextRect(layerID, posX, posY, layer_infos[i], touchState);
                    if(true == result)
                    {
                        return true;
                    }
                    break;
                }
                case 27:
                {
                    // Only the close image (group 38, item 7) acts here; other images just absorb
                    // the touch.
                    if(38 == layer_infos[i][5] && 7 == layer_infos[i][7])
                    {
                        result = TouchLayer_ImageItem(layerID, posX, posY, layer_infos[i], touchState, true);
                        if(true == result)
                        {
                            if(true == is_process)
                            {
                                Game.SetState(Game.s_stateLast, false);
                                Game.PlaySound(15, 1);
                            }
                            return true;
                        }
                    }
                    else
                    {
                        result = TouchLayer_ImageItem(layerID, posX, posY, layer_infos[i], touchState, false);
                        if(true == result)
                        {
                            return true;
                        }
                    }
                    break;
                }
    			case 28:
    			{
    				if (4 == layer_infos[i][7])
    				{
                        result = TouchLayer_ImageItem(layerID, posX + Gui.building_frame_itemmenu_move_x, posY, layer_infos[i], touchState, true);
                        
                        if(true == result)
                        {
                            if(true == is_process)
                            {
    							// In buy mode, the previous state is restored first so that the
    							// purchase's own SetState calls run from it. Otherwise the stored
    							// building is restored and the game returns to state 25.
    							if (true == is_building_iteminfo_buy)
    							{
                                    Game.SetState(Game.s_stateLast, false);
                                    Gui.Building_Frame_BuyItem(layerID, layer_infos[i], building_iteminfo_category, building_iteminfo_id);                                                               
                                    Gui.is_building_frame_item_highlight = false;
                                    Gui.highlighted_building_frame_item_index = -1;
                                }
                                else
                                {
                                    Game.FreeState(Game.s_stateLast);
                                    Game.SetState(25, true);
                                    // The minigame flag is read at store_frame_select_index, so
                                    // that index must be valid whenever an item is restored.
                                    Game.getCurrentStructureManager().setRestorStructure(building_iteminfo_id, -1, -1, (1 == StructureManager.s_storeDataMinigameFlag[Gui.store_frame_select_index]));
                                    
                                    Game.PlaySound(34, 1);
                                }
    						}
    						return true;
    					}
    				}

                    break;
    			}
    			default:
    			{
    				break;
    			}
    			}
    		}
        }
		return result;
	}
	
    /**
     * Touch handling for the map-extension frame. An open popup takes every touch, and layers are
     * tested from the top down.
     */
    private static boolean TouchLayer_Expand_Frame(int layerID, int posX, int posY, short[][] layer_info, int touchState, boolean is_process)
    {
        boolean result = false;
        if(layer_info == null)
        {
            return false;
        }
        if(true == Gui.popup_exist)
        {
            int popup_result = Gui.Touch_Common_Popup(36, posX, posY, touchState, is_process);
            // Popup result 3 confirms the extension. The map is completed and rebuilt, and the
            // tileset refreshed, before the coins are charged and the step counted.
            if(3 == popup_result)
            {
                Game.completeExtension();
                Game.m_pStructureManager.setIsoMapEnableBuild(Game.s_nHorizonTileLen, Game.s_nVerticalTileLen, Game.m_pMyMap);
                Game.m_pStructureManager.setObjInfo();
                GLLibPlayer.Tileset_Refresh(0);
                Game.UseCoin(Game.s_expandCost);
                Game.s_expandStep++;
                
                // The previous state is freed as well as the current one before returning to state
                // 25.
                Game.FreeState(Game.s_stateLast);
                Game.FreeState(Game.s_stateCurrent);
                Game.SetState(25, true);    
                Quest.Expand();
                Game.PlaySound(19, 1);
            }
            return true;
        }
        else
        {
            for(int i = layer_info.length - 1; i >= 0; i--)
            {
                switch(layer_info[i][0])
                {
                case 23:
                {
                    result = TouchLayer_FillRect(layerID, posX, posY, layer_info[i], touchState);
                    if(true == result)
                    {
                        return true;
                    }
                    break;
                }
                case 24:
                {
                    result = TouchLayer_TextRect(layerID, posX, posY, layer_info[i], touchState);
                    if(true == result)
                    {
                        return true;
                    }
                    break;
                }
                case 27:
                {
                    result = TouchLayer_Expand_Frame_ImageItem(layerID, posX, posY, layer_info[i], touchState, is_process);
                    if(true == result)
                    {
                        return true;
                    }
                    break;
                }
                default:
                {
                }
                }
            }
        }        
        return false;
    }

    private static boolean TouchLayer_Expand_Frame_ImageItem(int layerID, int posX, int posY, short[] layer_info, int touchState, boolean is_process)
    {
        boolean result = false;
        if(layer_info == null)
        {
            return false;
        }
        
        switch(layer_info[5])
        {
        case 38:
        {
            switch(layer_info[7])
            {
            case 43:
            {
                // When no extension is possible, the confirm button is only hit-tested without the
                // press flag and plays the negative sound.
                if(true == Game.m_isExtensionPossible)
                {
                    result = TouchLayer_ImageItem(layerID, posX, posY, layer_info, touchState, true);
                    if(true == result)
                    {
                        if(true == is_process)
                        {
                             Show_Common_Popup(2, 13339, true, true);                           
                        }
                        return true;
                    }
                }
                else
                {
                    result = TouchLayer_ImageItem(layerID, posX, posY, layer_info, touchState, false);
                    if(true == result)
                    {
                        if(true == is_process)
                        {
                            Game.PlaySound(23, 1);
                        }
                        return true;
                    }
                }
                break;
            }
            // Cancel reverts the pending extension and returns to state 8.
            case 7:
            {
                result = TouchLayer_ImageItem(layerID, posX, posY, layer_info, touchState, true);
                if(true == result)
                {
                    if(true == is_process)
                    {
                        Game.cancelExtension();
                        Game.FreeState(Game.s_stateCurrent);
                        Game.SetState(8, false);                            
                        Game.PlaySound(15, 1);
                    }
                    return true;
                }
                break;
            }
            }
            break;
        }
        }

        return false;
    }
    // Friend list, gift list, gift friend and friend message screens, with their touch handling. 
	
	
	//-----------------------------------------------------------------friend_list--------------------------------------------------------------------------//
	public static void Call_Friend_List( boolean is_init )
	{
		mainhud_down_menu_status[0] = 0    ; mainhud_down_menu_status[1] = 0  ;
		friend_list_friend_start = 0                                          ;
		
		Set_Scroll_Info( FRIEND_LIST_FRIENDMENU_START_X , FRIEND_LIST_FRIENDMENU_START_Y , 640 , 280 , 1 , 1 , 16 , 2 , 10 , 128 );
		
		Game.SetState( 11 , is_init );
	}
	
	private static boolean TouchLayer_Friend_List( int layerID , int posX , int posY , short data[][] , int state , boolean is_process )
	{
		if( null ==data)
			return    false;
		if( true == popup_exist )
		{
			// the popup takes every touch while it is shown
			Touch_Common_Popup( 36 , posX , posY , state , is_process );
			return true;
		}
		// The scroll handler runs only on screens up to 1024 pixels wide; wider screens skip it
		// and go straight to the element scan.
		if( GLLibConfig.screenWidth <= 1024 )
		{
			// State 0 claimed by the scroll handler ends here, and state 2 while a scroll is
			// running is refused, so a drag never also counts as a button press. State 3 with a
			// scroll result only asks for a redraw and still lets the elements see the release.
			boolean result = Touch_Scroll_Info( state );
			switch( state )
			{
				case 0 :
					if( true == result )
						return    true;
				break;
				case 2 :
					if( 0 != scroll_cur_status )
						return    false;
				break;
				case 3 :
					if( true == result )
						s_is_refresh_gui = true;
				break;
				default:break;
			}
		}
		// Children are scanned from last to first, so the element drawn on top gets the touch
		// first; the first handler that claims the touch ends the scan.
		for( int j = data.length - 1 ; j >= 0  ; j-- )
		{
			switch( data[j][0] )
			{
			     case 23 :
				   {
				   	if( true == TouchLayer_FillRect( layerID , posX , posY , data[j] , state ) )
				           return    ( false == is_process ? true : true );
				   }
			    break;
			     case 24 :
			     {				   		
				   	    if( true == TouchLayer_TextRect( layerID , posX , posY , data[j] , state ) )
					       return    ( false == is_process ? true : true ); 
			     }
			     break;
			     	     
				  case 27 :
					{
					   	if( true == TouchLayer_Friend_List_ImageItem( layerID , posX , posY , data[j] , state , is_process ) )
					   		return true;				        				
					}
			     break;
			         	
			     default : break;
		     }
	    }			    	
		return	false;
	}
	
	private static boolean TouchLayer_Friend_List_ImageItem( int layerID , int posX , int posY , short data[] , int state , boolean is_process )
    {
		// On screens wider than 1024 pixels, each_screen_maxinfo is forced to 16 before every hit
		// test, so the release check below compares max_info_num against 16 there.
		if(GLLibConfig.screenWidth>1024)
			each_screen_maxinfo= 16;
		
	    if( null ==data)
	    	   return    false;
		if( 5 == data[5] )
		{
			switch( data[7] )
			{
				case 2:
				{
					// friend box
					int friend_cur_index = friend_list_friend_start + data[16];
					// Empty slots past cur_friend_num and friends with no action left are not
					// touchable and return false without calling the hit test.
					if( friend_cur_index < Game.cur_friend_num && Game.Get_User_Action_Remain( friend_cur_index ) > 0 )
					{
						boolean result;
						// On release, while the list holds more entries than one screen shows, the
						// hit test gets false as its last argument, unlike every other case; the
						// same pattern recurs in the other lists.
						if( 3 == state && max_info_num > each_screen_maxinfo )
							result = TouchLayer_ImageItem( layerID , posX + friend_list_friendmenu_move_x , posY , data , state , false );
						else
							result = TouchLayer_ImageItem( layerID , posX + friend_list_friendmenu_move_x , posY , data , state , true );
						if( true == result )
						{
							if( true == is_process )
							{   //enter the friend's house
								// visit_friend_index must be set before state 26 is entered.
								visit_friend_index = friend_cur_index;
								Game.SetState( 26 , true );
								if( k_SOUND_WITH_MULTI )
									Game.PlaySound( 22 , 1 );
							}
							return    true;
						}
						break;
					}
					return false;
				}
				case 9:
					// received gifts
					if( true == TouchLayer_ImageItem( layerID , posX , posY , data , state , true ) )
					{
						if( true == is_process )
						{
							if( Game.friend_gift_num > 0 )
							{
								Call_Friend_Message();
								Game.PlaySound( 34 , 1 );
							}
							else
								Show_Common_Popup( 1 , 10246 , true , true );
						}
						return    true;
					}
				break;
				case 10:
					// send gifts
					if( true == TouchLayer_ImageItem( layerID , posX , posY , data , state , true ) )
					{
						if( true == is_process )
						{
							if( Game.send_gift_num > 0 )
							{
								Call_Gift_List();
								Game.PlaySound( 34 , 1 );
							}
							else
								Show_Common_Popup( 1 , 10245 , true , true );
						}
						return    true;
					}
				break;
				default:
					if( true == TouchLayer_ImageItem( layerID , posX , posY , data , state , true ) )
						return    ( false == is_process ? true : true );
				break;
			}
		}
		else if( 38 == data[5] )
		{
			switch( data[7] )
			{
				case 7:
					// back
					if( true == TouchLayer_ImageItem( layerID , posX , posY , data , state , true ) )
					{
						if( true == is_process )
						{
							// The current state is freed before state 25 is entered.
							Game.FreeState( Game.s_stateCurrent );
							Game.SetState( 25 , true );
							Game.PlaySound( 15 , 1 );
						}
						return    true;
					}
				break;
				case 10:
					// scroll left arrow
					if( 0 == scroll_cur_status )
					{
						// At the first page the arrow still takes the touch but only plays sound
						// 23 and does not scroll.
						if( friend_list_friend_start > 0 )
						{
							if( true == TouchLayer_ImageItem( layerID , posX , posY , data , state , true ) )
							{
								if( true == is_process )
								{
									// Scrolling moves by each_info_size, which Set_Scroll_Info
									// fills in, and only while no scroll is already running.
									Set_Cur_Scroll_Info_Param( -each_info_size );
									Game.PlaySound( 22 , 1 );
								}
								return    true;
							}
						}
						else
						{
							if( true == TouchLayer_ImageItem( layerID , posX , posY , data , state , false ) )
							{
								if( true == is_process )
								{
									Game.PlaySound( 23 , 1 );
								}
								return    true; 
							}
						}
					}
				break;
				case 11:
					// scroll right arrow
					if( 0 == scroll_cur_status )
					{
						// The bound 16 matches the item count given to Set_Scroll_Info in
						// Call_Friend_List, and 10 matches its per-screen count, so the arrow
						// stops once start + 10 reaches 16.
						if( friend_list_friend_start + 10 < 16 )
						{
							if( true == TouchLayer_ImageItem( layerID , posX , posY , data , state , true ) )
							{
								if( true == is_process )
								{
									Set_Cur_Scroll_Info_Param( each_info_size );
									Game.PlaySound( 22 , 1 );
								}
								return   true;
							}
						}
						else
						{
							if( true == TouchLayer_ImageItem( layerID , posX , posY , data , state , false ) )
							{
								if( true == is_process )
								{
									Game.PlaySound( 23 , 1 );	
								}
								return   true;
							}
						}
					}
				break;
				default:
					if( true == TouchLayer_ImageItem( layerID , posX , posY , data , state , true ) )
						return    ( false == is_process ? true : true );   
				break;
			}
		}
	      return false;         		
     }
	//------------------------------------------------------------------------------------------
	public static void Call_Gift_List()
	{		
		// Every list screen shares friend_list_friend_start and the scroll state, so each Call_
		// resets them before entering its state.
		friend_list_friend_start = 0;
		
		// The 60 here is the gift item count used by the bounds in the gift list handlers.
		Set_Scroll_Info( GIFT_LIST_ITEMMENU_START_X , GIFT_LIST_ITEMMENU_START_Y , 640 , 280 , 1 , 1 , 60 , 2 , 10 , 128 );
		
		Game.SetState( 12 , true );
	}
	
    private static boolean TouchLayer_Gift_List( int layerID , int posX , int posY , short data[][] , int state , boolean is_process )
    {
  
      if( null ==data)
	      return    false;
			
		boolean result = Touch_Scroll_Info( state );
		switch( state )
		{
			case 0 :
				if( true == result )
					return true;
			break;
			case 2 :
				if( 0 != scroll_cur_status )
					return false;
			break;
			case 3 :
				if( true == result )
					s_is_refresh_gui = true;
			break;
			default:break;
		}
					
					 for( int i = data.length - 1 ; i >= 0  ; i-- )
					 {
						switch( data[i][0] )
						 {
				    	     case 23 :
				    		 {
				    			if( true == TouchLayer_FillRect( layerID , posX , posY , data[i] , state ) )
				    			      return    ( false == is_process ? true : true );
				            }
						    break;
						    case 24 :
						    {				   		
						   	    if( true == TouchLayer_TextRect( layerID , posX , posY , data[i] , state ) )
								   return    ( false == is_process ? true : true ); 
						    }
						    break;
							case 27 :
							{
							   if( true == TouchLayer_Gift_List_ImageItem( layerID , posX , posY , data[i] , state , is_process ) )
							         return    true;				        				
							}
							break;
							case 28 :
						    {
								// gift item box
								if( 21 == data[i][7] )
								{
									int item_index = friend_list_friend_start + data[i][16];
									// Gift items are bounded by the fixed count 60, not by a game
									// counter.
									if( item_index < 60 )
									{
										if( 3 == state && max_info_num > each_screen_maxinfo )
											result = TouchLayer_ImageItem( layerID , posX + friend_list_friendmenu_move_x , posY , data[i] , state , false );
										else if( item_index >= friend_list_friend_start + 10 )
											result = false;
										else
											result = TouchLayer_ImageItem( layerID , posX + friend_list_friendmenu_move_x , posY , data[i] , state , true );
										if( true == result )
										{
											if( true == is_process )
											{
												Call_Gift_Friend();
												Game.PlaySound( 22 , 1 );
											}
											return true;
										}
									}
								}
							}
							break; 
							default : break;
			             }
		            }
				    	
		            return	false;
     }
              
     private static boolean TouchLayer_Gift_List_ImageItem( int layerID , int posX , int posY , short data[] , int state , boolean is_process )
     {
    	if( null ==data)
    		  return    false;
		if( 5 == data[5] )
		{
			switch( data[7] )
			{
				case 12:
				{
					// gift item click area
					if( friend_list_friend_start + data[16] >= 60 )
						return false;
					boolean result;
					if( 3 == state && max_info_num > each_screen_maxinfo )
						result = TouchLayer_ImageItem( layerID , posX + friend_list_friendmenu_move_x , posY , data , state , false );
					else
						result = TouchLayer_ImageItem( layerID , posX + friend_list_friendmenu_move_x , posY , data , state , true );
					if( true == result )
					{
						if( true == is_process )
						{
							Call_Gift_Friend();
							Game.PlaySound( 22 , 1 );
						}
						return    true;
					}
					break;
				}
				default:
					if( true == TouchLayer_ImageItem( layerID , posX , posY , data , state , true ) )
						return    ( false == is_process ? true : true );									    
				break;
			}
		}
		else if( 38 == data[5] )
		{
			switch( data[7] )
			{
				case 7:
					// back
					if( true == TouchLayer_ImageItem( layerID , posX , posY , data , state , true ) )
					{
						if( true == is_process )
						{
							Call_Friend_List( false );
							Game.PlaySound( 15 , 1 );
						}
						return    true;
					}
				break;
				case 10:
					// scroll left arrow
					if( 0 == scroll_cur_status )
					{
						if( friend_list_friend_start > 0 )
						{
							if( true == TouchLayer_ImageItem( layerID , posX , posY , data , state , true ) )
							{
								if( true == is_process )
								{
									Set_Cur_Scroll_Info_Param( -each_info_size );
									Game.PlaySound( 22 , 1 );
								}
								return    true;
							}
						}
						else
						{
							if( true == TouchLayer_ImageItem( layerID , posX , posY , data , state , false ) )
							{
								if( true == is_process )
								{
									Game.PlaySound( 23 , 1 );
								}
								return    true; 
							}
						}
					}
				break;
				case 11:
					// scroll right arrow
					if( 0 == scroll_cur_status )
					{
						// The right arrow stops once start + 10 reaches 60, the gift item count.
						if( friend_list_friend_start + 10 < 60 )
						{
							if( true == TouchLayer_ImageItem( layerID , posX , posY , data , state , true ) )
							{
								if( true == is_process )
								{
									Set_Cur_Scroll_Info_Param( each_info_size );
									Game.PlaySound( 22 , 1 );
								}
								return   true;
							}
						}
						else
						{
							if( true == TouchLayer_ImageItem( layerID , posX , posY , data , state , false ) )
							{
								if( true == is_process )
								{
									Game.PlaySound( 23 , 1 );	
								}
								return   true;
							}
						}
					}
				break;
				default:
					if( true == TouchLayer_ImageItem( layerID , posX , posY , data , state , true ) )
						return    ( false == is_process ? true : true );   
				break;
			}
		}
              return false;      				
     }
	//------------------------------------------------------------------------------------------
	public static void Call_Gift_Friend()
	{		
		friend_list_friend_start = 0;
		
		Set_Scroll_Info( GIFT_FRIEND_FRIENDMENU_START_X , GIFT_FRIEND_FRIENDMENU_START_Y , 640 , 287 , 1 , 1 , 16 , 2 , 10 , 128 );
		
		// gift_friend_num starts as a working copy of Game.send_gift_num; it is written back only
		// when the send button is pressed, so backing out leaves the real count unchanged.
		gift_friend_num = Game.send_gift_num;
		
		// Selections are cleared on every entry so earlier picks never carry over.
		for( int i = 0 ; i < gift_friend_select_info.length ; i++ )
			gift_friend_select_info[i] = false;
		
		is_gift_friend_text_flash = false;
		gift_friend_text_frame = 0;
		
		is_draw_title_text = true;
		Game.SetState( 13 , true );
	}
	
	private static boolean TouchLayer_Gift_Friend( int layerID , int posX , int posY , short data[][] , int state , boolean is_process )
    {
	    if( null ==data)
	    	   return    false;		
			
		boolean result = Touch_Scroll_Info( state );
		switch( state )
		{
			case 0 :
				if( true == result )
					return true;
			break;
			case 2 :
				if( 0 != scroll_cur_status )
					return false;
			break;
			case 3 :
				if( true == result )
					s_is_refresh_gui = true;
			break;
			default:break;
		}
						
					 for( int i = data.length - 1 ; i >= 0  ; i-- )
					{
						switch( data[i][0] )
						{
				    	     case 23 :
				    		 {
				    			if( true == TouchLayer_FillRect( layerID , posX , posY , data[i] , state ) )
				    			      return    ( false == is_process ? true : true );
				            }
						    break;
						     case 24 :
						     {				   		
						   	    if( true == TouchLayer_TextRect( layerID , posX , posY , data[i] , state ) )
								   return    ( false == is_process ? true : true ); 
						     }
						     break;
						    	     		
							case 27 :
								{
								   if( true == TouchLayer_Gift_Friend_ImageItem( layerID , posX , posY , data[i] , state , is_process ) )
								         return    true;				        				
								}
							break;
							case 28 :
						    {
								// send button, active only once a friend has been picked
								if( 19 == data[i][7] )
								{
									// The send button counts as active only when the working count
									// differs from Game.send_gift_num, meaning at least one friend
									// is picked; otherwise the press only plays sound 23.
									if( gift_friend_num != Game.send_gift_num )
									{
										if( true == TouchLayer_ImageItem( layerID , posX , posY , data[i] , state , true ) )
										{
											if( true == is_process )
											{
												if( gift_friend_num != Game.send_gift_num )
												{
													// gift_friend_select_info is indexed by absolute
													// friend index and has 16 entries, matching the
													// friend list item count.
													for( int j = 0 ; j < gift_friend_select_info.length ; j++ )
													{
														if( true == gift_friend_select_info[j] )
														{
															// Every picked friend gets a closeness change and is
															// cleared before the count is written back and the
															// friend list is shown again.
															Game.Set_Closeness_Change( j , 0 );
															gift_friend_select_info[j] = false;
														}
													}
													Game.Set_Send_Gift_Num( gift_friend_num );
													Call_Friend_List( false );
													Game.PlaySound( 34 , 1 );
												}
											}
											return true;
										}
									}
									else
									{
										if( true == TouchLayer_ImageItem( layerID , posX , posY , data[i] , state , false ) )
										{
											if( true == is_process )
											{
												Game.PlaySound( 23 , 1 );
											}
											return true;
										}
									}
								}
							}
							break;
							default : break;
			            }
		            }
				    	
		            return	false;
     }
               
       private static boolean TouchLayer_Gift_Friend_ImageItem( int layerID , int posX , int posY , short data[] , int state , boolean is_process )
      {   
    	    if( null ==data)
	                return false;
		if( 5 == data[5] )
		{
			switch( data[7] )
			{
				case 2:
				{
					// friend box
					int friend_cur_index = friend_list_friend_start + data[16];
					// Empty slots past cur_friend_num are ignored.
					if( friend_cur_index >= Game.cur_friend_num )		
						return false;
					boolean result;
					if( 3 == state && max_info_num > each_screen_maxinfo )
						result = TouchLayer_ImageItem( layerID , posX + friend_list_friendmenu_move_x , posY , data , state , false );
					else
						result = TouchLayer_ImageItem( layerID , posX + friend_list_friendmenu_move_x , posY , data , state , true );
					if( true == result )
					{
						if( true == is_process )
						{   
							// Tapping a friend toggles the pick: picking uses one gift, and
							// unpicking gives it back.
							if( false == gift_friend_select_info[friend_cur_index] )
							{
								if( gift_friend_num > 0 )
								{  
									gift_friend_select_info[friend_cur_index] = true;	
									// The Math_Max clamp keeps the count at or above 0.
									gift_friend_num = GLLib.Math_Max( gift_friend_num - 1 , 0 );
								}
								else
								{
									// no gift left: flash the text instead of the title
									is_gift_friend_text_flash = true;
									gift_friend_text_frame = 0;
									is_draw_title_text=false;
								}
							}
							else
							{		   
								gift_friend_select_info[friend_cur_index] = false;	
								// Giving a gift back is capped at 5 by Math_Min.
								gift_friend_num = GLLib.Math_Min( gift_friend_num + 1 , 5 );
							}
							Game.PlaySound( 22 , 1 );
						}
						return    true;
					}
					break;
				}
				default:                                 
					if( true == TouchLayer_ImageItem( layerID , posX , posY , data , state , true ) )
						return    ( false == is_process ? true : true );									    
				break;
			}
		}
		else if( 38 == data[5] )
		{
			switch( data[7] )
			{
				case 7:
					// back
					if( true == TouchLayer_ImageItem( layerID , posX , posY , data , state , true ) )
					{
						if( true == is_process )
						{							        		        
							Call_Friend_List( false );								                    		  
							Game.PlaySound( 15 , 1 );
						}
						return    true;							                        
					}
				break;
				case 10:
					// scroll left arrow
					if( 0 == scroll_cur_status )
					{
						if( friend_list_friend_start > 0 )
						{
							if( true == TouchLayer_ImageItem( layerID , posX , posY , data , state , true ) )
							{
								if( true == is_process )
								{
									Set_Cur_Scroll_Info_Param( -each_info_size );
									Game.PlaySound( 22 , 1 );
								}
								return    true;
							}
						}
						else
						{
							if( true == TouchLayer_ImageItem( layerID , posX , posY , data , state , false ) )
							{
								if( true == is_process )
								{
									Game.PlaySound( 23 , 1 );
								}
								return    true; 
							}
						}
					}
				break;
				case 11:
					// scroll right arrow
					if( 0 == scroll_cur_status )
					{
						if( friend_list_friend_start + 10 < 16 )
						{
							if( true == TouchLayer_ImageItem( layerID , posX , posY , data , state , true ) )
							{ 
								if( true == is_process )
								{
									Set_Cur_Scroll_Info_Param( each_info_size );
									Game.PlaySound( 22 , 1 );
								}
								return   true;
							}
						}
						else
						{
							if( true == TouchLayer_ImageItem( layerID , posX , posY , data , state , false ) )
							{
								if( true == is_process )
								{
									Game.PlaySound( 23 , 1 );	
								}
								return   true;
							}
						}
					}
				break;
				default:
					if( true == TouchLayer_ImageItem( layerID , posX , posY , data , state , true ) )
						return    ( false == is_process ? true : true );   
				break;
			}
		}
	        return false;	                
       }				
	//------------------------------------------------------------------------------------------
	public static void Call_Friend_Message()
	{
		friend_list_friend_start = 0;
		
		// The message list scrolls vertically, shows 3 per screen and sizes itself to
		// friend_gift_num; so the touch offset below is applied to y, not x.
		Set_Scroll_Info( FRIEND_MESSAGE_MESSAGEMENU_START_X , FRIEND_MESSAGE_MESSAGEMENU_START_Y , 465 , 330 , 0 , 1 , Game.friend_gift_num , 1 , 3 , 110 );
		
		Game.SetState( 14 , true );
	}
	
    private static boolean TouchLayer_Friend_Message( int layerID , int posX , int posY , short data[][] , int state , boolean is_process )
     {
    	
    	  if( null ==data)
    		   return    false;
    			
		boolean result = Touch_Scroll_Info( state );
		switch( state )
		{
			case 0 :
				if( true == result )
					return true;
			break;
			case 2 :
				if( 0 != scroll_cur_status )
					return false;
			break;
			case 3 :
				if( true == result )
					s_is_refresh_gui = true;
			break;
			default:break;
		}
    				
		    		for( int i = data.length - 1 ; i >= 0  ; i-- )
						{
							switch( data[i][0] )
							{
					    	     case 23 :
					    		 { 
					    			if( true == TouchLayer_FillRect( layerID , posX , posY , data[i] , state ) )
					    			      return    ( false == is_process ? true : true );
					            }
							    break;
							     case 24 :
							     {				   		
							   	        if( true == TouchLayer_TextRect( layerID , posX , posY , data[i] , state ) )
									        	return    ( false == is_process ? true : true ); 
							     }
							     break;							    						    	     		
								case 27 :
									{
									   if( true == TouchLayer_Friend_Message_ImageItem( layerID , posX , posY , data[i] , state , is_process ) )
									         return    true;				        				
									}
								break;
								case 28 :
									{
										// accept the gift of this message
										if( 22 == data[i][7] )
										{
											// Message index is start plus the visible slot; slots
											// past friend_gift_num are ignored.
											int message_index = friend_list_friend_start + data[i][16];
											if( message_index < Game.friend_gift_num )
											{
												if( 3 == state && max_info_num > each_screen_maxinfo )
													result = TouchLayer_ImageItem( layerID , posX , posY + friend_message_messagemenu_move_y , data[i] , state , false );
												else
													result = TouchLayer_ImageItem( layerID , posX , posY + friend_message_messagemenu_move_y , data[i] , state , true );
												if( true == result )
												{
													if( true == is_process )
													{
														// Accepting lowers friend_gift_num, so the scroll
														// size is reset to the new count. When none remain,
														// the screen returns to the friend list instead of
														// showing an empty list.
														Game.Accept_Friend_Gift( message_index );
														if( Game.friend_gift_num > 0 )
															Set_Scroll_Max_Info_Num( Game.friend_gift_num );
														else
															Call_Friend_List( false );
														Game.PlaySound( 34 , 1 );
													}
													return    true;
												}
											}
										}
									}
								break;
								default : break;
				            }
			            }
					    	
			    return	false;
     }

    static {
        Gui.s_player = (GLLibPlayer[][])null;
        Gui.building_frame_category_item_start = 0;
        Gui.building_frame_itemmenu_move_x = 0;
        Gui.building_frame_subinfo_index = -1;
        Gui.friend_list_friend_start = 0;
        Gui.store_frame_item_num = 0;
        Gui.store_frame_select_index = -1;
        Gui.store_frame_building_id = null;
        Gui.is_show_store_frame = false;
        Gui.s_is_refresh_gui = true;
    }

    private static boolean TouchLayer_Friend_Message_ImageItem(final int layerID, final int posX, final int posY, final short[] elementData, final int state, final boolean is_process) {
        if (elementData == null) {
            return false;
        }
        if (5 == elementData[5]) {
            switch (elementData[7]) {
                case 14: {
                    if (Gui.scroll_cur_status == 0) {
                        // At the top of the list the touch is still consumed, but sound 23 plays
                        // and the list does not move.
                        if (Gui.friend_list_friend_start > 0) {
                            if (true == TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true)) {
                                if (!is_process) {
                                    return true;
                                }
                                Set_Cur_Scroll_Info_Param(-Gui.each_info_size);
                                Game.PlaySound(22, 1);
                                return true;
                            }
                        }
                        else if (true == TouchLayer_ImageItem(layerID, posX, posY, elementData, state, false)) {
                            if (!is_process) {
                                return true;
                            }
                            Game.PlaySound(23, 1);
                            return true;
                        }
                        break;
                    }
                    break;
                }
                case 16: {
                    if (Gui.scroll_cur_status == 0) {
                        // Down scrolls only while friends remain past the 3 visible entries. For
                        // example, with 5 gifts and a start of 2, 2 + 3 is not below 5, so no more
                        // steps are possible.
                        if (Gui.friend_list_friend_start + 3 < Game.friend_gift_num) {
                            if (true == TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true)) {
                                if (!is_process) {
                                    return true;
                                }
                                Set_Cur_Scroll_Info_Param(Gui.each_info_size);
                                Game.PlaySound(22, 1);
                                return true;
                            }
                        }
                        else if (true == TouchLayer_ImageItem(layerID, posX, posY, elementData, state, false)) {
                            if (!is_process) {
                                return true;
                            }
                            Game.PlaySound(23, 1);
                            return true;
                        }
                        break;
                    }
                    break;
                }
                default: {
                    if (true == TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true)) {
                        return is_process || true;
                    }
                    break;
                }
            }
        }
        else if (38 == elementData[5]) {
            switch (elementData[7]) {
                case 7: {
                    if (true == TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true)) {
                        if (!is_process) {
                            return true;
                        }
                        Call_Friend_List(false);
                        Game.PlaySound(15, 1);
                        return true;
                    }
                    break;
                }
                default: {
                    if (true == TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true)) {
                        return is_process || true;
                    }
                    break;
                }
            }
        }
        return false;
    }

    private static boolean TouchLayer_Store_Popup(final int layerID, final int posX, final int posY, final short[][] layerData, final int state, final boolean is_process) {
        if (layerData == null) {
            return false;
        }
        // Elements are tested from last to first, so the element drawn on top gets the touch
        // first; the first element that consumes it ends the loop.
        for (int i = layerData.length - 1; i >= 0; --i) {
            switch (layerData[i][0]) {
                case 23: {
                    if (true == TouchLayer_FillRect(layerID, posX, posY, layerData[i], state)) {
                        return is_process || true;
                    }
                    break;
                }
                case 24: {
                    if (true == TouchLayer_TextRect(layerID, posX, posY, layerData[i], state)) {
                        return is_process || true;
                    }
                    break;
                }
                case 27: {
                    if (7 == layerData[i][7] && true == TouchLayer_ImageItem(layerID, posX, posY, layerData[i], state, true)) {
                        if (!is_process) {
                            return true;
                        }
                        // Going back to state 25 while the tile buffer is reused passes true to
                        // SetState; every other previous state is restored with false.
                        if (Game.s_reuseTileBuffer && Game.s_stateLast == 25) {
                            Game.SetState(Game.s_stateLast, true);
                        }
                        else {
                            Game.SetState(Game.s_stateLast, false);
                        }
                        Game.PlaySound(15, 1);
                        return true;
                    }
                    break;
                }
                case 28: {
                    if (true == TouchLayer_Store_Popup_TextImage(layerID, posX, posY, layerData[i], state, is_process)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private static boolean TouchLayer_Store_Popup_TextImage(final int layerID, final int posX, final int posY, final short[] elementData, final int state, final boolean is_process) {
        if (elementData == null) {
            return false;
        }
        switch (elementData[7]) {
            case 34: {
                if (true == TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true)) {
                    if (is_process) {
                        // The structure manager is set to state 4 before the previous game state
                        // comes back, so the restored state starts with that mode already in
                        // place.
                        Game.getCurrentStructureManager().setState(4);
                        if (Game.s_reuseTileBuffer && Game.s_stateLast == 25) {
                            Game.SetState(Game.s_stateLast, true);
                        }
                        else {
                            Game.SetState(Game.s_stateLast, false);
                        }
                        Game.PlaySound(22, 1);
                    }
                    return true;
                }
                break;
            }
            case 35: {
                if (true == TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true)) {
                    if (is_process) {
                        Call_Store_Frame();
                        Game.PlaySound(22, 1);
                    }
                    return true;
                }
                break;
            }
            default: {
                if (true == TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true)) {
                    return true;
                }
                break;
            }
        }
        return false;
    }

    public static void Call_Store_Frame() {
        Gui.is_show_store_frame = true;
        Gui.store_frame_item_num = Game.getCurrentStructureManager().getSavedStoreStructureCnt();
        Gui.store_frame_building_id = Game.getCurrentStructureManager().getStoreStructure();
        Gui.store_frame_select_index = -1;
        Gui.building_frame_category_item_start = 0;
        // Store frame scroll area: 640x474 at the store item-menu origin, one column and one row
        // per step, as many entries as stored buildings, 2 per row and 8 per screen, 160 pixels
        // per entry. The scroll covers the same 8-slot window that the down arrow checks.
        Set_Scroll_Info(GUI_PARAM.STORE_FRAME_ITEMMENU_START_X, GUI_PARAM.STORE_FRAME_ITEMMENU_START_Y, 640, 474, 1, 1, Gui.store_frame_item_num, 2, 8, 160);
        Gui.building_frame_subinfo_index = -1;
        Game.SetState(15, true);
    }

    // Loads one missing stored-building icon per call; returns true while icons are still being loaded.
    public static boolean Load_BuildingIcon_Store() {
        for (int i = 0; i < Gui.store_frame_item_num; ++i) {
            // Stored building icons sit in the player table at the building's order index plus 52,
            // so the table must hold at least 52 slots more than the highest order index.
            final int index = Get_OrderIndex_By_BuildingID(Gui.store_frame_building_id[i]) + 52;
            // Only the first missing icon is loaded per call. The caller keeps calling until false
            // comes back, which spreads the loading over several frames.
            if (Gui.s_player[index][0] == null) {
                Load_GuiSprite(index, 1);
                return true;
            }
        }
        return false;
    }

    private static boolean TouchLayer_Store_Frame(final int layerID, final int posX, final int posY, final short[][] layerData, final int state, final boolean is_process) {
        if (layerData == null) {
            return false;
        }
        if (true == Gui.popup_exist) {
            // While a common popup is open it takes every touch and the store frame underneath
            // gets none; the popup's result is not used here.
            switch (Touch_Common_Popup(36, posX, posY, state, is_process)) {}
            return true;
        }
        // Drag-scrolling of the item list is off during the tutorial, so the tutorial steps cannot
        // be scrolled out of view.
        if (!Game.s_tutorialEnabled) {
            final boolean result = Touch_Scroll_Info(state);
            switch (state) {
                case 0: {
                    if (true == result) {
                        return true;
                    }
                    break;
                }
                case 2: {
                    // On state 2, once a scroll is in progress, the touch goes to the scroll and
                    // not to the list items.
                    if (Gui.scroll_cur_status != 0) {
                        return false;
                    }
                    break;
                }
                case 3: {
                    if (true != result) {
                        break;
                    }
                    Gui.s_is_refresh_gui = true;
                    break;
                }
            }
        }
        // On state 3 any open sub-info panel is closed and a redraw is requested, even when no
        // element is hit afterwards.
        if (3 == state && Gui.building_frame_subinfo_index >= 0) {
            Gui.building_frame_subinfo_index = -1;
            Gui.s_is_refresh_gui = true;
        }
        for (int i = layerData.length - 1; i >= 0; --i) {
            switch (layerData[i][0]) {
                case 23: {
                    if (true == TouchLayer_FillRect(layerID, posX, posY, layerData[i], state)) {
                        return is_process || true;
                    }
                    break;
                }
                case 24: {
                    if (true == TouchLayer_TextRect(layerID, posX, posY, layerData[i], state)) {
                        return is_process || true;
                    }
                    break;
                }
                case 27: {
                    if (true == TouchLayer_Store_Frame_ImageItem(layerID, posX, posY, layerData[i], state, is_process)) {
                        return true;
                    }
                    break;
                }
            }
        }
        return false;
    }

    private static boolean TouchLayer_Store_Frame_ImageItem(final int layerID, final int posX, final int posY, final short[] elementData, final int state, final boolean is_process) {
        if (elementData == null) {
            return false;
        }
        switch (elementData[5]) {
            case 4: {
                switch (elementData[7]) {
                    case 2: {
                        // The slot offset in element field 16 plus the first visible item gives
                        // the absolute store index. For example, slot 3 with the list starting at
                        // 8 is item 11.
                        final int item_index = Gui.building_frame_category_item_start + elementData[16];
                        if (item_index != Gui.building_frame_subinfo_index) {
                            // The sub-info button belongs only to the item whose panel is open.
                            // Other slots reset field 11 and do not take the touch.
                            elementData[11] = 0;
                            return false;
                        }
                        if (true == TouchLayer_ImageItem(layerID, posX + Gui.building_frame_itemmenu_move_x, posY, elementData, state, true)) {
                            if (!is_process) {
                                return true;
                            }
                            Gui.building_frame_subinfo_index = -1;
                            Game.PlaySound(22, 1);
                            return true;
                        }
                        break;
                    }
                    case 3: {
                        final int item_index = Gui.building_frame_category_item_start + elementData[16];
                        if (item_index == Gui.building_frame_subinfo_index) {
                            return false;
                        }
                        if (item_index < Gui.store_frame_item_num) {
                            final int item_category = Get_Category_By_BuildingID(Gui.store_frame_building_id[item_index]);
                            // Category 0 buildings whose house value 33 is zero, and building 300
                            // in category 4, cannot open an info panel from the store.
                            if ((item_category == 0 && StructureManager.getHouseValuseByID(Gui.store_frame_building_id[item_index], 33) == 0) || (4 == item_category && 300 == Gui.store_frame_building_id[item_index])) {
                                return false;
                            }
                            boolean result;
                            // On state 3, when the list holds more entries than fit on one screen,
                            // the item is hit-tested with false instead of true, so a drag that
                            // ends on an item is not treated as an ordinary press.
                            if (3 == state && Gui.max_info_num > Gui.each_screen_maxinfo) {
                                result = TouchLayer_ImageItem(layerID, posX + Gui.building_frame_itemmenu_move_x, posY, elementData, state, false);
                            }
                            else {
                                result = TouchLayer_ImageItem(layerID, posX + Gui.building_frame_itemmenu_move_x, posY, elementData, state, true);
                            }
                            if (true == result) {
                                if (!is_process) {
                                    return true;
                                }
                                Gui.store_frame_select_index = item_index;
                                Call_Building_ItemInfo(false, item_category, Gui.store_frame_building_id[item_index]);
                                // The running scroll is stopped before the info panel takes over,
                                // so the list does not keep moving under it.
                                Finish_Scroll_Info();
                                return true;
                            }
                        }
                        break;
                    }
                    case 29: {
                        final int item_index = Gui.building_frame_category_item_start + elementData[16];
                        if (item_index == Gui.building_frame_subinfo_index) {
                            return false;
                        }
                        if (item_index < Gui.store_frame_item_num) {
                            boolean result;
                            if (3 == state && Gui.max_info_num > Gui.each_screen_maxinfo) {
                                result = TouchLayer_ImageItem(layerID, posX + Gui.building_frame_itemmenu_move_x, posY, elementData, state, false);
                            }
                            else {
                                result = TouchLayer_ImageItem(layerID, posX + Gui.building_frame_itemmenu_move_x, posY, elementData, state, true);
                            }
                            if (true == result) {
                                if (!is_process) {
                                    return true;
                                }
                                if (item_index != Gui.building_frame_subinfo_index) {
                                    Gui.building_frame_subinfo_index = -1;
                                }
                                Gui.store_frame_select_index = item_index;
                                // The store frame state is freed before switching to state 25, and
                                // the chosen building is then handed to the structure manager to
                                // be placed again. Its stored minigame flag is passed along as a
                                // boolean.
                                Game.FreeState(Game.s_stateCurrent);
                                Game.SetState(25, true);
                                // store_frame_building_id and s_storeDataMinigameFlag are indexed
                                // with the same item index, so the two arrays must stay in the
                                // same order.
                                Game.getCurrentStructureManager().setRestorStructure(Gui.store_frame_building_id[item_index], -1, -1, StructureManager.s_storeDataMinigameFlag[item_index] == 1);
                                Game.PlaySound(22, 1);
                                return true;
                            }
                        }
                        break;
                    }
                    default: {
                        if (true == TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true)) {
                            return is_process || true;
                        }
                        break;
                    }
                }
                break;
            }
            case 38: {
                switch (elementData[7]) {
                    case 7: {
                        if (true == TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true)) {
                            if (!is_process) {
                                return true;
                            }
                            Game.FreeState(Game.s_stateCurrent);
                            Game.SetState(25, true);
                            Game.PlaySound(15, 1);
                            return true;
                        }
                        break;
                    }
                    case 10: {
                        // The arrows respond only when no scroll is running, so a press cannot
                        // stack a second scroll step on a moving list.
                        if (Gui.scroll_cur_status == 0) {
                            // At the top of the list the up arrow is still hit-tested (with false)
                            // and plays sound 23 instead of scrolling.
                            if (Gui.building_frame_category_item_start > 0) {
                                if (true == TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true)) {
                                    if (!is_process) {
                                        return true;
                                    }
                                    Set_Cur_Scroll_Info_Param(-Gui.each_info_size);
                                    Gui.building_frame_subinfo_index = -1;
                                    Game.PlaySound(22, 1);
                                    return true;
                                }
                            }
                            else if (true == TouchLayer_ImageItem(layerID, posX, posY, elementData, state, false)) {
                                if (!is_process) {
                                    return true;
                                }
                                Game.PlaySound(23, 1);
                                return true;
                            }
                            break;
                        }
                        break;
                    }
                    case 11: {
                        if (Gui.scroll_cur_status == 0) {
                            // Down scrolls only while items remain past the 8 visible slots. For
                            // example, with 10 items and a start of 0, 0 + 8 < 10 allows one more
                            // step.
                            if (Gui.building_frame_category_item_start + 8 < Gui.store_frame_item_num) {
                                if (true == TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true)) {
                                    if (!is_process) {
                                        return true;
                                    }
                                    Set_Cur_Scroll_Info_Param(Gui.each_info_size);
                                    Gui.building_frame_subinfo_index = -1;
                                    Game.PlaySound(22, 1);
                                    return true;
                                }
                            }
                            else if (true == TouchLayer_ImageItem(layerID, posX, posY, elementData, state, false)) {
                                if (!is_process) {
                                    return true;
                                }
                                Game.PlaySound(23, 1);
                                return true;
                            }
                            break;
                        }
                        break;
                    }
                    default: {
                        return false;
                    }
                }
                break;
            }
        }
        return false;
    }

    private static boolean TouchLayer_Quest_Start(final int layerID, final int posX, final int posY, final short[][] layerData, final int state, final boolean is_process) {
        if (layerData == null) {
            return false;
        }
        for (int i = layerData.length - 1; i >= 0; --i) {
            switch (layerData[i][0]) {
                case 27:
                case 28: {
                    if (true == TouchLayer_ImageItem(layerID, posX, posY, layerData[i], state, true)) {
                        if (!is_process) {
                            return true;
                        }
                        switch (layerData[i][7]) {
                            case 4: {
                                Quest.OnStartOk();
                                Game.PlaySound(34, 1);
                                return true;
                            }
                            default: {
                                return true;
                            }
                        }
                    }
                    else {
                        continue;
                    }
                }
            }
        }
        return false;
    }

    private static boolean TouchLayer_Quest_Check(final int layerID, final int posX, final int posY, final short[][] layerData, final int state, final boolean is_process) {
        if (layerData == null) {
            return false;
        }
        // Popup result 3 confirms the cash skip: the quest is cleared, its skip price from field
        // 31 is charged, and the check closes.
        if (true == Gui.popup_exist) {
            switch (Touch_Common_Popup(36, posX, posY, state, is_process)) {
                case 3: {
                    Quest.PreClearQuestDebug(Quest.s_currentQuest);
                    Game.UseCash(Quest.s_quests[Quest.s_currentQuest][31]);
                    Quest.OnCheckOk(false);
                    break;
                }
            }
            return true;
        }
        for (int i = layerData.length - 1; i >= 0; --i) {
            switch (layerData[i][0]) {
                case 20: {
                    if (true == TouchLayer_CheckRect(layerID, posX, posY, layerData[i], state)) {
                        if (!is_process) {
                            return true;
                        }
                        final int value = layerData[i][8];
                        // A check rect with value -1 clears the current quest, but only when quest
                        // skipping is enabled.
                        if (Game.s_isSkipQuest && value == -1) {
                            Quest.PreClearQuestDebug(Quest.s_currentQuest);
                            return true;
                        }
                    }
                    continue;
                }
                case 27:
                case 28: {
                    final int frameId = layerData[i][7];
                    final int spriteId = layerData[i][5];
                    // The cash skip button is ignored when the quest has no skip price or is of type 5
                    if (spriteId == 38 && frameId == 37 && (Quest.s_quests[Quest.s_currentQuest][31] <= 0 || Quest.s_quests[Quest.s_currentQuest][1] == 5)) {
                        continue;
                    }
                    if (spriteId != 38) {
                        if (spriteId != 8) {
                            continue;
                        }
                        if (frameId != 0 && frameId != 1) {
                            continue;
                        }
                        final int subIdx = layerData[i][16];
                        final int buildingID = Quest.GetBuildingId(Quest.s_currentQuest, subIdx);
                        // A building id of -2 means the sub-entry has no building link, and its
                        // icon does not take the touch.
                        if (buildingID == -2 || true != TouchLayer_ImageItem(layerID, posX, posY, layerData[i], state, true)) {
                            continue;
                        }
                        if (!is_process) {
                            return true;
                        }
                        // Sub-indices at or above the quest's entry count in field 9 return false
                        // even though the icon was hit.
                        if (Quest.s_quests[Quest.s_currentQuest][9] <= subIdx) {
                            return false;
                        }
                        if (buildingID >= 0) {
                            Quest.OnCheckOk(true);
                            Game.PlaySound(22, 1);
                            // The building category comes from the id divided by 100. For example,
                            // id 412 opens category 4 with building 412 selected.
                            Call_Building_Frame(buildingID / 100, buildingID);
                            Game.s_isCaptureScreenFade = false;
                            return true;
                        }
                        if (buildingID == -1) {
                            Quest.OnCheckOk(true);
                            Game.PlaySound(22, 1);
                            // For id -1, -1 / 100 is 0 in Java integer division, so category 0
                            // opens with no building selected.
                            Call_Building_Frame(buildingID / 100, -1);
                            Game.s_isCaptureScreenFade = false;
                            return true;
                        }
                        return true;
                    }
                    else {
                        if (true != TouchLayer_ImageItem(layerID, posX, posY, layerData[i], state, true)) {
                            continue;
                        }
                        if (!is_process) {
                            return true;
                        }
                        if (frameId == 7) {
                            Quest.OnCheckOk(false);
                            Game.PlaySound(15, 1);
                            return true;
                        }
                        if (frameId == 37) {
                            // Cash is stored encoded and must be decoded before it is compared
                            // with the skip price. When it is not enough, the purchase popup opens
                            // instead.
                            if (Game.decodeInt(Game.s_cash) >= Quest.s_quests[Quest.s_currentQuest][31]) {
                                Quest.PreClearQuestDebug(Quest.s_currentQuest);
                                Game.UseCash(Quest.s_quests[Quest.s_currentQuest][31]);
                                Quest.OnCheckOk(false);
                                if (IDefines.k_SOUND_WITH_MULTI) {
                                    Game.PlaySound(22, 1);
                                }
                            }
                            else {
                                Call_Purchase_Popup(1);
                                if (IDefines.k_SOUND_WITH_MULTI) {
                                    Game.PlaySound(22, 1);
                                }
                            }
                        }
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private static boolean TouchLayer_Quest_End(final int layerID, final int posX, final int posY, final short[][] layerData, final int state, final boolean is_process) {
        if (layerData == null) {
            return false;
        }
        for (int i = layerData.length - 1; i >= 0; --i) {
            switch (layerData[i][0]) {
                case 27:
                case 28: {
                    if (true == TouchLayer_ImageItem(layerID, posX, posY, layerData[i], state, true)) {
                        if (is_process) {
                            final int frameId = layerData[i][7];
                            if (frameId == 4) {
                                Quest.OnEndOk();
                                Game.PlaySound(34, 1);
                            }
                            if (frameId == 59) {
                                Game.PlaySound(34, 1);
                                // The share text is a fixed string, the three quest message parts,
                                // and three more strings joined with underscores. It is then sent
                                // to the platform with the prefix FACEBOOK_.
                                Game.s_FaceBookQuestMsg = new StringBuffer().append(Game.Get_String(13354)).append("\n").append(Game.s_FaceBookQuestMsg00).append("\n\n").append(Game.s_FaceBookQuestMsg01).append("\n").append(Game.s_FaceBookQuestMsg02).append("_").append(Game.Get_String(13402)).append("_").append(Game.Get_String(13411)).append("_").append(Game.Get_String(13412)).toString();
                                GLLib.Dbg(new StringBuffer().append("").append(Game.s_FaceBookQuestMsg).toString());
                                GLLib.PlatformRequest(new StringBuffer().append("FACEBOOK_").append(Game.s_FaceBookQuestMsg).toString());
                            }
                        }
                        return true;
                    }
                    continue;
                }
            }
        }
        return false;
    }

    private static boolean TouchLayer_Tutorial_Start(final int layerID, final int posX, final int posY, final short[][] layerData, final int state, final boolean is_process) {
        if (layerData == null) {
            return false;
        }
        for (int i = layerData.length - 1; i >= 0; --i) {
            switch (layerData[i][0]) {
                case 23: {
                    if (true == TouchLayer_FillRect(layerID, posX, posY, layerData[i], state)) {
                        return true;
                    }
                    continue;
                }
                case 24: {
                    if (true == TouchLayer_TextRect(layerID, posX, posY, layerData[i], state)) {
                        return true;
                    }
                    continue;
                }
                case 27: {
                    if (true == TouchLayer_ImageItem(layerID, posX, posY, layerData[i], state, true)) {
                        return true;
                    }
                    continue;
                }
                case 28: {
                    if (true == TouchLayer_ImageItem(layerID, posX, posY, layerData[i], state, true)) {
                        if (!is_process) {
                            return true;
                        }
                        switch (layerData[i][7]) {
                            case 4: {
                                // The tutorial is told the layer, the element type and element
                                // field 17, so it can tell which button moved it forward.
                                Game.Tutorial_PressedButton(layerID, layerData[i][0], layerData[i][17]);
                                Game.PlaySound(34, 1);
                                return true;
                            }
                            default: {
                                return true;
                            }
                        }
                    }
                    else {
                        continue;
                    }
                }
            }
        }
        return false;
    }

    private static boolean TouchLayer_Tutorial_Progress(final int layerID, final int posX, final int posY, final short[][] layerData, final int state, final boolean is_process) {
        if (layerData == null) {
            return false;
        }
        for (int i = layerData.length - 1; i >= 0; --i) {
            switch (layerData[i][0]) {
                case 23: {
                    if (true == TouchLayer_FillRect(layerID, posX, posY, layerData[i], state)) {
                        return true;
                    }
                    continue;
                }
                case 24: {
                    if (true == TouchLayer_TextRect(layerID, posX, posY, layerData[i], state)) {
                        return true;
                    }
                    continue;
                }
                case 27: {
                    // Image items in the progress layer block the touch only when the current
                    // tutorial step's field 8 is 1.
                    if (1 == Game.s_cur_tutorial_data[8] && true == TouchLayer_ImageItem(layerID, posX, posY, layerData[i], state, true)) {
                        return true;
                    }
                    continue;
                }
            }
        }
        return false;
    }
    /**
 * Touch input handling for the in-game UI layers, the mini-game layers, the level-up screen
 * and the about/help/load-data screens.
 */

    /**
     * Shorthand for opening the in-game menu without the confirmation sound.
     */
    public static void Call_Ingame_UI()
    {
        Call_Ingame_UI(false);
    }

    /**
     * Opens the in-game menu (state 18). While the tutorial runs it opens only when the first
     * bottom-menu status is 0, so the tutorial can keep the menu shut. The state that was current
     * on entry is kept in ingame_ui_last_state so Ingame_UI_Back_LastState can restore it.
     */
    public static void Call_Ingame_UI(boolean bPlaySound)
    {
        if (!Game.s_tutorialEnabled || mainhud_down_menu_status[0] == 0)
        {
            // A failed platform request is ignored so the menu still opens. This is paired with
            // the "stayAwake" request in Ingame_UI_Back_LastState.
            try
            {
                GloftLBCR.s_cMIDletInstance.platformRequest("MIDlet://allowSleep");
            }
            catch (Exception e)
            {
            }
            mainhud_down_menu_status[0] = 0;
            mainhud_down_menu_status[1] = 0;
            // Must be read before SetState below replaces Game.s_stateCurrent with 18.
            ingame_ui_last_state = Game.s_stateCurrent;
            is_ingame_ui_reset_myslot = false;
            Game.SetState(18, true);
            Game.StopSound(0);
            // Silences sound channels 0 to 3 while the menu is shown. Channel 0 is therefore
            // stopped twice, once above and once here.
            for (int i = 0; i <= 3; i++)
            {
                GLLib.Dbg("Stop Chanel " + i);
                Game.StopSound(i);
            }
            if (bPlaySound)
            {
                Game.PlaySound(22, 1);
            }
        }
    }
    /**
     * Hit-tests and handles one touch on the in-game menu layers. While a popup is open, every
     * touch goes to the popup and the method returns true, so the menu items underneath never
     * react. With is_process false a hit only reports true and nothing is done; with it true the
     * item's action runs.
     */
    private static boolean TouchLayer_Ingame_UI(int _menu_id, int px, int py, short aLayer[][], int state, boolean is_process)
    {
        if (aLayer == null)
        {
            return false;
        }
        if (true == popup_exist)
        {
            switch (Touch_Common_Popup(36, px, py, state, is_process))
            {
                case 2:
                    s_is_refresh_gui = true;
                    break;
                case 3:
                    // The back key on the menu screen is treated as a press on item 6, so
                    // confirming the popup then follows the save-and-quit path.
                    if (Game.is_BackKeyIngameMenu && Game.s_stateCurrent == 18)
                    {
                        ingame_ui_touch_index = 6;
                    }
                    switch (ingame_ui_touch_index)
                    {
                        // The game is saved and the destroy-save flag is set before quitting, so
                        // the session is stored once and not again on destroy.
                        case 6:
                            Game.is_BackKeyIngameMenu = false;
                            Game.TrySaveGame(Game.s_currentSlot);
                            GloftLBCR.s_savedOnDestroy = true;
                            GLLib.Quit();
                            Game.SetState(-1, true);
                            break;
                        default:
                            s_is_refresh_gui = true;
                            break;
                    }
                    break;
                case 4:
                    Game.is_BackKeyIngameMenu = false;
                    s_is_refresh_gui = true;
                    break;
            }
            return true;
        }
        boolean b = false;
        // Layers are walked from last to first, so the item drawn on top gets the touch first, and
        // the first hit consumes it.
        for (int i = aLayer.length - 1; i >= 0; i--)
        {
            switch (aLayer[i][0])
            {
                case 23:
                    if (true == TouchLayer_FillRect(_menu_id, px, py, aLayer[i], state))
                    {
                        return true;
                    }
                    break;
                case 24:
                    if (true == TouchLayer_TextRect(_menu_id, px, py, aLayer[i], state))
                    {
                        return true;
                    }
                    break;
                case 27:
                    if (true == TouchLayer_Ingame_UI_ImageItem(_menu_id, px, py, aLayer[i], state, is_process))
                    {
                        return true;
                    }
                    break;
                case 28:
                    if (true == TouchLayer_Ingame_UI_ImageItem(_menu_id, px, py, aLayer[i], state, is_process))
                    {
                        return true;
                    }
                    break;
            }
        }
        return b;
    }

    /**
     * Dispatches a touched menu image by its id in element 16. Ids 0 to 6, 8 and 10 have actions;
     * other ids are only hit-tested. Every case returns true on a hit whether or not is_process is
     * set, so a hit always stops the layer walk.
     */
    private static boolean TouchLayer_Ingame_UI_ImageItem(int menu_id, int px, int py, short rgb[], int state, boolean is_process)
    {
        if (rgb == null)
        {
            return false;
        }
        switch (rgb[16])
        {
            default:
                if (true == TouchLayer_ImageItem(menu_id, px, py, rgb, state, true))
                {
                    return true;
                }
                break;
            case 0:
                if (true == TouchLayer_ImageItem(menu_id, px, py, rgb, state, true))
                {
                    if (is_process)
                    {
                        // Id 0 closes the menu and returns to the state saved when it opened.
                        ingame_ui_touch_index = rgb[16];
                        Ingame_UI_Back_LastState();
                    }
                    else
                    {
                        return true;
                    }
                    return true;
                }
                break;
            case 5:
                if (true == TouchLayer_ImageItem(menu_id, px, py, rgb, state, true))
                {
                    if (is_process)
                    {
                        ingame_ui_touch_index = rgb[16];
                        Game.SetState(23, true);
                        // These three device names get music track 39 instead of track 0 when
                        // state 23 is entered.
                        if (Game.getDeviceName() != null && (Game.getDeviceName().equals("SHW-M340K") || Game.getDeviceName().equals("PantechP9070") || Game.getDeviceName().equals("VS910 4G")))
                        {
                            Game.PlayMusic(39, 0);
                        }
                        else
                        {
                            Game.PlayMusic(0, 0);
                        }
                        Game.PlaySound(22, 1);
                        return true;
                    }
                    else
                    {
                        return true;
                    }
                }
                break;
            case 6:
                if (true == TouchLayer_ImageItem(menu_id, px, py, rgb, state, true))
                {
                    if (is_process)
                    {
                        ingame_ui_touch_index = rgb[16];
                        // Id 6 asks for confirmation through a popup. The quit itself runs in
                        // TouchLayer_Ingame_UI once the popup returns 3.
                        Show_Common_Popup(2, 13418, true);
                    }
                    else
                    {
                        return true;
                    }
                    return true;
                }
                break;
            case 8:
                if (true == TouchLayer_ImageItem(menu_id, px, py, rgb, state, true))
                {
                    if (is_process)
                    {
                        Game.PlaySound(22, 1);
                        try
                        {
                            // The support address depends on whether energy is enabled. Errors
                            // from the request are dropped and the menu stays as it was.
                            if (Game.s_enableEnergy)
                            {
                                GloftLBCR.s_cMIDletInstance.platformRequest("http://redirect.example/redir/?from=LBCR&op=ANMP&ctg=SUPPORT");
                            }
                            else
                            {
                                GloftLBCR.s_cMIDletInstance.platformRequest("http://redirect.example/redir/?from=LCIT&op=GAND&ctg=SUPPORT");
                            }
                        }
                        catch (Exception e)
                        {
                        }
                    }
                    return true;
                }
                break;

            case 10:
                //privacy
                if (true == TouchLayer_ImageItem(menu_id, px, py, rgb, state, true))
                {
                    if (is_process)
                    {
                        Game.PlaySound(22, 1);
                        String s_privacy_url = GloftLBCR.s_cMIDletInstance.getAppProperty("URL-PRIVACY");
                        try
                        {
                            // A null property, "0" or a single space means no privacy page, and
                            // nothing is opened.
                            if (s_privacy_url != null && (!s_privacy_url.equals("0") && !s_privacy_url.equals(" ")))
                            {
                                GloftLBCR.s_cMIDletInstance.platformRequest(s_privacy_url);
                            }
                        }
                        catch (Exception e)
                        {
                        }
                    }
                    return true;
                }
                break;
            case 1:
                if (true == TouchLayer_ImageItem(menu_id, px, py, rgb, state, true))
                {
                    if (is_process)
                    {
                        ingame_ui_touch_index = rgb[16];
                        // Saving is skipped during the tutorial and when no slot is selected (slot
                        // 0 or less).
                        if (!Game.s_tutorialEnabled)
                        {
                            if (Game.s_currentSlot > 0)
                            {
                                Game.SaveGame(Game.s_currentSlot);
                            }
                        }
                        Game.SetState(19, true);
                        Game.PlaySound(22, 1);
                    }

                    return true;
                }
                break;
            case 2:
                if (true == TouchLayer_ImageItem(menu_id, px, py, rgb, state, true))
                {
                    if (is_process)
                    {
                        // Slots are saved only on the first entry to state 32, guarded by
                        // s_is_enter_igp.
                        if (!Game.s_is_enter_igp)
                        {
                            Game.s_is_enter_igp = true;
                            Game.SaveSlots();
                        }
                        ingame_ui_touch_index = rgb[16];
                        // Ids 2 and 3 open the same state 32 and differ only in s_isZVip, which is
                        // false for id 2 and true for id 3.
                        Game.s_isZVip = false;
                        Game.SetState(32, true);
                        Game.PlaySound(22, 1);
                    }
                    return true;
                }
                break;
            case 3:
                if (true == TouchLayer_ImageItem(menu_id, px, py, rgb, state, true))
                {
                    if (is_process)
                    {
                        ingame_ui_touch_index = rgb[16];
                        Game.s_isZVip = true;
                        Game.SetState(32, true);
                        Game.PlaySound(22, 1);
                    }
                    return true;
                }
                break;
            case 4:
                if (true == TouchLayer_ImageItem(menu_id, px, py, rgb, state, true))
                {
                    if (is_process)
                    {
                        ingame_ui_touch_index = rgb[16];
                        Game.SetState(21, true);
                        Game.PlaySound(22, 1);
                    }
                    return true;
                }
                break;
        }

        return false;
    }
    /**
     * Leaves the in-game menu. State 18 is freed before the saved state is restored. Returning to
     * state 28 restarts music track 10, because Call_Ingame_UI stopped every channel.
     */
    public static void Ingame_UI_Back_LastState()
    {
        Game.FreeState(18);
        Game.SetState(ingame_ui_last_state, false);
        if (28 == ingame_ui_last_state)
        {
            Game.PlayMusic(10, 0);
        }
        try
        {
            GloftLBCR.s_cMIDletInstance.platformRequest("MIDlet://stayAwake");
        }
        catch (Exception ex)
        {
        }
        Game.PlaySound(15, 1);
    }
    /**
     * Handles scrolling of the About text before any item hit-test. Touch state 1 pauses the
     * auto-scroll and pins the start Y. State 0 resumes it only once the release delay counter is
     * 0. State 3 scrolls by the drag distance.
     */
    private static boolean TouchLayer_Ingame_UI_About(int _menu_id, int px, int py, short aLayer[][], int state, boolean is_process)
    {
        //update new scroll for About
        if (state == 1)
        {
            Game.s_AboutScrollPaused = true;
            Game.s_AboutScrollPivotPointY = GLLib.s_pointerY;
        }
        if (state == 0 && Game.s_nTouchReleasedDelayCnt == 0)
        {
            Game.s_AboutScrollPaused = false;
        }
        if (state == 3)
        {
            // Each 6 pixels of drag scrolls 1 step, and only the upward step is capped. Example:
            // pivot 300, pointer 180 gives 20, capped to 15. Pivot 180, pointer 300 gives -20,
            // which is passed through unchanged.
            int _scrollValue = ((Game.s_AboutScrollPivotPointY - GLLib.s_pointerY) / 6);
            if (15 < _scrollValue)
            {
                _scrollValue = 15;
            }
            Game.ScrollAbout(_scrollValue);
        }

        // A null layer is checked only after the scroll step, so dragging still works with no
        // items.
        if (aLayer == null)
        {
            return false;
        }
        
        boolean b = false;
        for (int i = aLayer.length - 1; i >= 0; i--)
        {
            switch (aLayer[i][0])
            {
                case 27:
                    if (true == TouchLayer_Ingame_UI_About_ImageItem(_menu_id, px, py, aLayer[i], state, is_process))
                    {
                        return true;
                    }
                    break;
                case 28:
                    if (true == TouchLayer_Ingame_UI_About_ImageItem(_menu_id, px, py, aLayer[i], state, is_process))
                    {
                        return true;
                    }
                    break;
            }
        }
        return b;
    }
    /**
     * Only type-27 image items react on the Help screen. They are walked from last to first.
     */
    private static boolean TouchLayer_Ingame_UI_Help(int _menu_id, int px, int py, short aLayer[][], int state, boolean is_process)
    {
        if (aLayer == null)
        {
            return false;
        }
        
        boolean b = false;
        for (int i = aLayer.length - 1; i >= 0; i--)
        {
            switch (aLayer[i][0])
            {
                case 27:
                    if (true == TouchLayer_Ingame_UI_Help_ImageItem(_menu_id, px, py, aLayer[i], state, is_process))
                    {
                        return true;
                    }
                    break;
            }
        }
        return b;
    }
    /**
     * Slot selection screen. The popup result acts on ingame_ui_touch_index, which must hold 0 to
     * 2 for the selected slot. Any other value leaves the popup result without effect.
     */
    private static boolean TouchLayer_Ingame_UI_LoadData(int _menu_id, int px, int py, short aLayer[][], int state, boolean is_process)
    {
        if (aLayer == null)
        {
            return false;
        }
        boolean b = false;
        if (true == popup_exist)
        {
            switch (Touch_Common_Popup(36, px, py, state, is_process))
            {
                case 2:
                    // Result 2 leaves the menu for state 25 without loading anything.
                    switch (ingame_ui_touch_index)
                    {
                        case 0:
                        case 1:
                        case 2:
                            Game.FreeState(18);
                            Game.SetState(25, true);
                            break;
                    }
                    break;
                case 3:
                    switch (ingame_ui_touch_index)
                    {
                        case 0:
                        case 1:
                        case 2:
                            // Result 3 clears the current data before entering the game with the
                            // chosen slot. Slot numbers are 1-based: index 2 selects slot 3.
                            // s_slot_exist is indexed by the 0-based value.
                            Game.ClearData();
                            Game.FreeState(18);
                            if (true == Game.s_slot_exist[ingame_ui_touch_index])
                            {
                                Game.s_currentSlot = ingame_ui_touch_index + 1;
                                Game.SetState(5, true);
                            }
                            else
                            {
                                // A slot that does not exist yet is registered through SaveSlots
                                // before the game state is entered.
                                Game.s_currentSlot = ingame_ui_touch_index + 1;
                                Game.SaveSlots();
                                Game.SetState(5, true);
                            }
                            break;
                    }
                    break;
                default:
            }
            return true;
        }
        
        for (int i = aLayer.length - 1; i >= 0; i--)
        {
            switch (aLayer[i][0])
            {
                case 23:
                    if (true == TouchLayer_FillRect(_menu_id, px, py, aLayer[i], state))
                    {
                        return true;
                    }
                    break;
                case 24:
                    if (true == TouchLayer_TextRect(_menu_id, px, py, aLayer[i], state))
                    {
                        return true;
                    }
                    break;
                case 27:
                    if (true == TouchLayer_Ingame_UI_LoadData_ImageItem(_menu_id, px, py, aLayer[i], state, is_process))
                    {
                        return true;
                    }
                    break;
                case 28:
                    if (true == TouchLayer_Ingame_UI_LoadData_ImageItem(_menu_id, px, py, aLayer[i], state, is_process))
                    {
                        return true;
                    }
                    break;
            }
        }
        return b;
    }

    /**
     * Level-up screen. Frame 4 is the continue button and frame 59 is the share button. Any other
     * image item that is hit does nothing when processed, and the walk continues to lower layers.
     */
    private static boolean TouchLayer_LevelUp(int _menu_id, int px, int py, short aLayer[][], int state, boolean is_process)
    {
        if (aLayer == null)
        {
            return false;
        }
        for (int i = aLayer.length - 1; i >= 0; i--)
        {
            switch (aLayer[i][0])
            {
                case 27:
                case 28:
                    if (true == TouchLayer_ImageItem(_menu_id, px, py, aLayer[i], state, true))
                    {
                        if (is_process)
                        {
                            int frameId = aLayer[i][7];
                            if (frameId == 4)    //click continue button when level up
                            {
                                // The level-up state is freed first. The next state then depends
                                // on s_actionAfterLevelUpScreen, and modes 1 and 2 reset it to 0
                                // so they run only once.
                                Game.FreeState(Game.s_stateCurrent);
                                Game.PlaySound(34, 1);
                                switch (Game.s_actionAfterLevelUpScreen)
                                {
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
                                // The share text is cleared on continue, so a later level-up
                                // starts with an empty message.
                                Game.s_FaceBookLevelUpMsg = "";
                                return true;
                            }
                            else   //click facebook button when level up
                            {
                                if (frameId == 59)
                                {
                                    Game.PlaySound(34, 1);
                                    // The share text is the three level-up lines with the last two
                                    // lower-cased, followed by three more strings joined with "_",
                                    // all sent with the prefix "FACEBOOK_".
                                    Game.s_FaceBookLevelUpMsg = Game.s_FaceBookLevelUpMsg00 + "\n" + Game.s_FaceBookLevelUpMsg01.toLowerCase() + " " + Game.s_FaceBookLevelUpMsg02.toLowerCase();
                                    Game.s_FaceBookLevelUpMsg += "_" + Game.Get_String(13402) + "_" + Game.Get_String(13411) + "_" + Game.Get_String(13412);
                                    GLLib.PlatformRequest("FACEBOOK_" + Game.s_FaceBookLevelUpMsg);
                                    return true;
                                }
                            }
                        }
                        else
                        {
                            return true;
                        }
                    }
                    break;
            }
        }
        return false;
    }
    /**
     * Only the image with sprite 38 and frame 4 closes the mini-game. Other type-28 hits are
     * consumed only when not processing.
     */
    private static boolean TouchLayer_Minigame_End(int _menu_id, int px, int py, short aLayer[][], int state, boolean is_process)
    {
        if (aLayer == null)
        {
            return false;
        }
        for (int i = aLayer.length - 1; i >= 0; i--)
        {
            switch (aLayer[i][0])
            {
                case 28:
                    if (true == TouchLayer_ImageItem(_menu_id, px, py, aLayer[i], state, true))
                    {
                        if (is_process)
                        {
                            int spriteId = aLayer[i][5];
                            int frameId = aLayer[i][7];
                            if (spriteId == 38 && frameId == 4)
                            {
                                Game.CloseMiniGame();
                                Game.PlaySound(34, 1);
                                return true;
                            }
                        }
                        else
                        {
                            return true;
                        }
                    }
                    break;
            }
        }
        return false;
    }
    /**
     * Items whose element 17 is 1 are intro buttons. They work only before the mini-game starts.
     * Values 3000 and 3002 dismiss the intro, and 3001 frees the mini-game and returns to
     * s_MgStateBack. All other items only open the in-game menu, on value 1000.
     */
    private static boolean TouchLayer_Minigame_Common_Unset_Intro(int _menu_id, int px, int py, short[][] aLayer, int state, boolean is_process)
    {
        if (aLayer == null)
        {
            return false;
        }
        boolean b = false;
        for (int i = aLayer.length - 1; i >= 0; i--)
        {
            switch (aLayer[i][0])
            {
                case 27:
                case 28:
                    {
                        int _index = aLayer[i][17];
                        int _value = aLayer[i][16];
                        // Once the game has started, intro items fall to the else branch and can
                        // only open the menu.
                        if (_index == 1 && !Game.s_isMiniGameStarted)
                        {
                            if (true == TouchLayer_ImageItem(_menu_id, px, py, aLayer[i], state, true))
                            {
                                if (is_process)
                                {
                                    switch (_value)
                                    {
                                        case 3000:
                                        case 3002:
                                            Game.MgProcCommonUnsetIntroPopup();
                                            break;
                                        case 3001:
                                            Game.MgFreeCommon();
                                            Game.FreeState(28);
                                            Game.SetState(Game.s_MgStateBack, false);
                                            break;
                                        default:
                                            break;
                                    }
                                }
                                else
                                {
                                    return true;
                                }
                                return true;
                            }
                        }
                        else
                        {
                            if (true == TouchLayer_ImageItem(_menu_id, px, py, aLayer[i], state, true))
                            {
                                if (is_process)
                                {
                                    if (_value == 1000)
                                    {
                                        Call_Ingame_UI(true);
                                        return true;
                                    }
                                }
                                else
                                {
                                    return true;
                                }
                            }
                        }
                    }
                    break;
            }
        }
        return b;
    }
    /**
     * The fishing background never takes a touch, so it always returns false.
     */
    private static boolean TouchLayer_Minigame_Fishing_BG(int _menu_id, int px, int py, short[][] aLayer, int state, boolean is_process)
    {
        boolean b = false;
        return b;
    }
    /**
     * Music mini-game foreground. Value 1000 opens the in-game menu. Intro buttons act only before
     * the start, and once started the other items set the basket position.
     */
    private static boolean TouchLayer_Minigame_Music_FG(int _menu_id, int px, int py, short[][] aLayer, int state, boolean is_process)
    {
        if (aLayer == null)
        {
            return false;
        }
        for (int i = aLayer.length - 1; i >= 0; i--)
        {
            switch (aLayer[i][0])
            {
                case 27:
                case 28:
                    if (true == TouchLayer_ImageItem(_menu_id, px, py, aLayer[i], state, true))
                    {
                        if (is_process)
                        {
                            if (aLayer[i][16] == 1000)
                            {
                                Call_Ingame_UI(true);
                                // This break leaves only the layer switch, so the walk goes on to
                                // lower layers after the menu opens.
                                break;
                            }
                            if(1==aLayer[i][17]&& !Game.s_isMiniGameStarted)
                            {
                                if (is_process)
                                {
                                    switch (aLayer[i][16])
                                    {
                                        case 3000:
                                        case 3002:
                                            Game.MgProcCommonUnsetIntroPopup();
                                            break;
                                        case 3001:
                                            Game.MgFreeCommon();
                                            Game.FreeState(28);
                                            Game.SetState(Game.s_MgStateBack, false);
                                            break;
                                        default:
                                            break;
                                    }
                                }
                                else
                                {
                                    return true;
                                }
                                break;
                            }

                            if (Game.s_isMiniGameStarted && aLayer[i][17]!=1)
                            {
                                if (is_process) {

                                    switch(aLayer[i][16]){
                                        case 10:
                                        case 11:
                                        case 12:
                                        case 13:
                                        case 14:
                                            // Values 10 to 14 select basket 0 to 4. Example: value
                                            // 12 selects basket 2. Other values are consumed
                                            // without an effect.
                                            Game.s_musicBasketLocationIndex = aLayer[i][16]-10;
                                        default:
                                    }
                                    return true;
                                } else {
                                    return true;
                                }
                            }
                            break;
                        }
                        else
                        {
                            return true;
                        }
                    }
                    break;
            }
        }
        return false;
    }
    /**
     * Fishing mini-game foreground. Type-27 items with sprite 53 or 1 and frame 5 open the menu.
     * Other type-27 items act only after the game starts, and type-28 intro items act only before
     * it.
     */
    private static boolean TouchLayer_Minigame_Fishing_FG(int _menu_id, int px, int py, short[][] aLayer, int state, boolean is_process)
    {
        if (aLayer == null)
        {
            return false;
        }
        for (int i = aLayer.length - 1; i >= 0; i--)
        {
            switch (aLayer[i][0])
            {
                case 20:
                    if (true == TouchLayer_CheckRect(_menu_id, px, py, aLayer[i], state))
                    {
                        return true;
                    }
                    break;
                case 22:
                    if (true == TouchLayer_DrawRect(_menu_id, px, py, aLayer[i], state))
                    {
                        return true;
                    }
                    break;
                case 23:
                    if (true == TouchLayer_FillRect(_menu_id, px, py, aLayer[i], state))
                    {
                        return true;
                    }
                    break;
                case 24:
                    if (true == TouchLayer_TextRect(_menu_id, px, py, aLayer[i], state))
                    {
                        return true;
                    }
                    break;
                case 27:
                    if (53 == aLayer[i][5] || 1 == aLayer[i][5])
                    {
                        if ((5 == aLayer[i][7] || 5==aLayer[i][7]) && true == TouchLayer_ImageItem(_menu_id, px, py, aLayer[i], state, true))
                        {
                            if (is_process)
                            {
                                Call_Ingame_UI(true);
                            }
                            else
                            {
                                return true;
                            }
                            return true;
                        }
                        break;
                    }
                    else
                    {
                        if (Game.s_isMiniGameStarted && true == TouchLayer_ImageItem(_menu_id, px, py, aLayer[i], state, true))
                        {
                            if (is_process)
                            {
                                // Only frames 26 to 30 are fishing targets, and each passes its
                                // own value from element 16 to TouchFishing. Other hits are
                                // consumed without an effect.
                                switch (aLayer[i][7])
                                {
                                    case 26:
                                    case 27:
                                    case 28:
                                    case 29:
                                    case 30:
                                        Game.TouchFishing(aLayer[i][16]);
                                        break;
                                }
                                return true;
                            }
                            else
                            {
                                return true;
                            }
                        }
                    }
                    break;
                case 28:
                    if(1==aLayer[i][17]&& !Game.s_isMiniGameStarted&&true == TouchLayer_ImageItem(_menu_id, px, py, aLayer[i], state, true)){
                        if (is_process)
                            {
                                switch (aLayer[i][16])
                                {
                                    case 3000:
                                    case 3002:
                                        Game.MgProcCommonUnsetIntroPopup();
                                        break;
                                    case 3001:
                                        Game.MgFreeCommon();
                                        Game.FreeState(28);
                                        Game.SetState(Game.s_MgStateBack, false);
                                        break;
                                    default:
                                        break;
                                }
                            }
                            else
                            {
                                return true;
                            }
                            return true;

                    }
                    break;
            }
        }
        return false;
    }
    /**
 * Touch handling for the in-game UI, the options, the help screens, the common popup and
 * the collection screen.
 */

    

	/**
	 * Handles one image item on the load screen; elementData[16] holds the button index, with 0 to
	 * 2 being save slots, 3 the load button and 4 the back button. Returns true when the touch
	 * hits the item, and only acts on it when is_process is set.
	 */
	private static boolean TouchLayer_Ingame_UI_LoadData_ImageItem(int layerID, int posX, int posY, short[] elementData, int state, boolean is_process)
	{
		boolean isButtonTouched = true;

		if(elementData == null)
		{
			isButtonTouched = false;
		}
		else
		{
			switch(elementData[16])
			{
			case 0:
			case 1:
			case 2:
				{
					if(isButtonTouched == TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true))
					{
						if(is_process == true)
						{
							ingame_ui_touch_index = elementData[16];
							// Slot buttons open a two-button popup whose text depends on whether
							// the slot holds a save.
							Show_Common_Popup(2, isButtonTouched == Game.s_slot_exist[ingame_ui_touch_index] ? 13328 : 13337, true);
							if(IDefines.k_SOUND_WITH_MULTI == true)
							{
								Game.PlaySound(22, 1);
							}
						}
						return isButtonTouched;
					}
				}
				break;

			case 3:
				{
					if(isButtonTouched == TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true))
					{
						if(is_process == true)
						{
							// Loading goes to state 20 only if at least one slot holds a save;
							// otherwise a one-button popup is shown instead.
							if(isButtonTouched == Is_Exist_AnySlot())
							{
								ingame_ui_touch_index = elementData[16];
								Game.SetState(20, true);

								Game.PlaySound(22, 1);
							}
							else
							{
								Show_Common_Popup(1, 13335, true);

								if(IDefines.k_SOUND_WITH_MULTI == true)
								{
									Game.PlaySound(22, 1);
								}
							}
						}
						return isButtonTouched;
					}
				}
				break;
			case 4:
				{
					// After a slot was reset, the back button is ignored so the touch does not
					// leave this screen.
					if(is_ingame_ui_reset_myslot == true)
					{
						return false;
					}

					if(isButtonTouched == TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true))
					{
						if(is_process == true)
						{
							ingame_ui_touch_index = elementData[16];
							Game.SetState(18, true);
							Game.PlaySound(15, 1);
						}
						return isButtonTouched;
					}
				}
				break;
			default :
				{
					if(isButtonTouched == TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true))
					{
						return isButtonTouched;
					}
				}
				break;
			}

			isButtonTouched = false;
		}

		return isButtonTouched;
	}

	private static boolean TouchLayer_Ingame_UI_About_ImageItem(int layerID, int posX, int posY, short[] elementData, int state, boolean is_process)
	{
		boolean isButtonTouched = true;

		if(elementData == null)
		{
			isButtonTouched = false;
		}
		else
		{
			switch(elementData[16])
			{
			case 0:
			case 2:
				{
					if(isButtonTouched == TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true))
					{
						if(is_process == true)
						{
							ingame_ui_touch_index = elementData[16];
							Game.SetState(18, true);

							Game.StopSound(0);
							Game.PlaySound(15, 1);
						}
						return isButtonTouched;
					}
				}
				break;
			default :
				{
					if(isButtonTouched == TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true))
					{
						return isButtonTouched;
					}
				}
				break;
			}

			isButtonTouched = false;
		}

		return isButtonTouched;
	}

	private static boolean TouchLayer_Ingame_UI_Help_ImageItem(int layerID, int posX, int posY, short[] elementData, int state, boolean is_process)
	{
		boolean isButtonTouched = true;

		if(elementData == null)
		{
			isButtonTouched = false;
		}
		else
		{
			// The help screen has 19 pages when s_isIapWithSms is set and 16 otherwise; both page
			// buttons wrap within this count.
			int helpMax = Game.s_isIapWithSms ? 19 : 16;
			switch(elementData[16])
			{
			case 4:
				{
					if(isButtonTouched == TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true))
					{
						if(is_process == true)
						{
							// Steps back one help page with wraparound; adding helpMax before the
							// modulo keeps the result non-negative, e.g. index 0 with helpMax 16
							// gives (0+16-1)%16 = 15 instead of -1.
							Game.s_InGameMenuHelpIndex = (Game.s_InGameMenuHelpIndex + helpMax - 1) % helpMax;
							Game.PlaySound(22, 1);

							// Changing page resets the body scroll to the top, and a height of -1
							// marks it to be measured again for the new page.
							Game.s_InGameMenuHelpBodyTextScrollIndex = 0;
							Game.s_InGameMenuHelpBodyTextHeight = -1;
						}
						return isButtonTouched;
					}
				}
				break;

			case 5:
				{
					if(isButtonTouched == TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true))
					{
						if(is_process == true)
						{
							// Steps forward one help page, wrapping from helpMax-1 back to 0.
							Game.s_InGameMenuHelpIndex = (Game.s_InGameMenuHelpIndex + 1) % helpMax;
							Game.PlaySound(22, 1);

							Game.s_InGameMenuHelpBodyTextScrollIndex = 0;
							Game.s_InGameMenuHelpBodyTextHeight = -1;
						}
						return isButtonTouched;
					}
				}
				break;

			case 6:
				{
					if(isButtonTouched == TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true))
					{
						if(is_process == true)
						{
							ingame_ui_touch_index = elementData[16];
							Game.SetState(21, true);

							Game.PlaySound(15, 1);
						}
						return isButtonTouched;
					}
				}
				break;

			case 7:
				{
					// The scroll-up button only responds while the help body can still scroll that
					// way; otherwise the touch falls through to the next element.
					if(Game.IGM_Help_Can_Be_Scrolled(false) == true)
					{
						if(isButtonTouched == TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true))
						{
							if(is_process == true)
							{
								Game.s_InGameMenuHelpBodyTextScrollIndex--;
								Game.PlaySound(22, 1);
							}

							return isButtonTouched;
						}
					}
				}
				break;

			case 8:
				{
					if(Game.IGM_Help_Can_Be_Scrolled(true) == true)
					{
						if(isButtonTouched == TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true))
						{
							if(is_process == true)
							{
								Game.s_InGameMenuHelpBodyTextScrollIndex++;
								Game.PlaySound(22, 1);
							}
							return isButtonTouched;
						}
					}
				}
				break;
			default :
				{
					if(isButtonTouched == TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true))
					{
						return is_process == true ? isButtonTouched : isButtonTouched;
					}
				}
				break;
			}

			isButtonTouched = false;
		}

		return isButtonTouched;
	}

	/**
	 * Handles the reset-data screen. While a popup is open, every touch goes to the popup and the
	 * method returns true, so nothing behind the popup reacts.
	 */
	private static boolean TouchLayer_Ingame_UI_ResetData(int layerID, int posX, int posY, short[][] layerData, int state, boolean is_process)
	{
		boolean isButtonTouched = true;

		if(layerData == null)
		{
			isButtonTouched = false;
		}
		else
		{
			if(isButtonTouched == popup_exist)
			{
				switch(Touch_Common_Popup(36, posX, posY, state, is_process))
				{
				// A result of 3 is the confirm button of the popup; the slot chosen earlier
				// through ingame_ui_touch_index is cleared, using slot numbers that start at 1.
				case 3:
					switch(ingame_ui_touch_index)
					{
					case 0:
					case 1:
					case 2: 
						if(isButtonTouched == Game.ClearSlot(ingame_ui_touch_index + 1))
						{
							// Set only when ClearSlot reports success; the load screen reads it to
							// block its back button.
							is_ingame_ui_reset_myslot = true;
						}
						break;
					default :
						{
						}
						break;
					}

					s_is_refresh_gui = true;
					break;

				// A result of 4 is the cancel button; it only asks for the GUI to be rebuilt.
				case 4:
					s_is_refresh_gui = true;
					break;

				default:
					break;
				}

				return isButtonTouched;
			}

			// Elements are tested from last to first so the one drawn on top gets the touch first;
			// the first hit ends the search.
			for(int i = layerData.length - 1; i >= 0; i--)
			{
				switch(layerData[i][0])
				{
				case 23:
					if(isButtonTouched == TouchLayer_FillRect(layerID, posX, posY, layerData[i], state))
					{
						return is_process == true ? isButtonTouched : isButtonTouched;
					}
					break;

				case 24:
					if(isButtonTouched == TouchLayer_TextRect(layerID, posX, posY, layerData[i], state))
					{
						return is_process == true ? isButtonTouched : isButtonTouched;
					}
					break;

				case 27:
					if(isButtonTouched == TouchLayer_Ingame_UI_ResetData_ImageItem(layerID, posX, posY, layerData[i], state, is_process))
					{
						return isButtonTouched;
					}
					break;

				case 28:
					if(isButtonTouched == TouchLayer_Ingame_UI_ResetData_ImageItem(layerID, posX, posY, layerData[i], state, is_process))
					{
						return isButtonTouched;
					}
					break;

				default:
					break;
				}
			}

			isButtonTouched = false;
		}

		return isButtonTouched;
	}

	private static boolean TouchLayer_Ingame_UI_ResetData_ImageItem(int layerID, int posX, int posY, short[] elementData, int state, boolean is_process)
	{
		boolean isButtonTouched = true;

		if(elementData == null)
		{
			isButtonTouched = false;
		}
		else
		{
			switch(elementData[16])
			{
			case 0:
			case 1:
			case 2:
				{
					// A slot is active when it holds a save, or when no slot holds one and the
					// tutorial is off, so that a new game can be started in any empty slot.
					if(isButtonTouched == Game.s_slot_exist[elementData[16]] || !Is_Exist_AnySlot() && !Game.s_tutorialEnabled)
					{
						if(isButtonTouched == TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true))
						{
							if(is_process == true)
							{
								ingame_ui_touch_index = elementData[16];

								if(isButtonTouched == Game.s_slot_exist[ingame_ui_touch_index])
								{
									Show_Common_Popup(2, 13338, true);
									if(IDefines.k_SOUND_WITH_MULTI == true)
									{
										Game.PlaySound(22, 1);
									}
								}
								else if(!Game.s_tutorialEnabled && !Is_Exist_AnySlot())
								{
									Game.s_currentSlot = ingame_ui_touch_index + 1;
									Game.ClearData();

									Game.FreeState(18);
									Game.SetState(5, true);
									if(IDefines.k_SOUND_WITH_MULTI == true)
									{
										Game.PlaySound(22, 1);
									}
								}
							}
							return isButtonTouched;
						}
					}
					else
					{
						// Empty slot that cannot be chosen: shown as disabled
						if(isButtonTouched == TouchLayer_ImageItem(layerID, posX, posY, elementData, state, false))
						{
							if(is_process == true)
							{
								Game.PlaySound(23, 1);
							}
							return isButtonTouched;
						}
					}
				}
				break;

			case 3:
				{
					// With no save and the tutorial off, this button is neither drawn as hit nor
					// handled, and the touch falls through.
					if(!Game.s_tutorialEnabled && !Is_Exist_AnySlot())
					{
						isButtonTouched = false;
						break ;
					}

					if(isButtonTouched == TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true))
					{
						if(is_process == true)
						{
							ingame_ui_touch_index = elementData[16];
							Game.SetState(19, true);
							Game.PlaySound(15, 1);
						}
						return isButtonTouched;
					}
				}
				break;

			default :
				{
					if(isButtonTouched == TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true))
					{
						return is_process == true ? isButtonTouched : isButtonTouched;
					}
				}
				break;
			}

			isButtonTouched = false;
		}

		return isButtonTouched;
	}

	private static boolean TouchLayer_Ingame_UI_Options(int layerID, int posX, int posY, short[][] layerData, int state, boolean is_process)
	{
		boolean isButtonTouched = true;

		if(layerData == null)
		{
			isButtonTouched = false;

			GLLib.Dbg("---------- TOUCH HERE ----------");
		}
		else
		{
			for(int i = layerData.length - 1; i >= 0; i--)
			{
				switch(layerData[i][0])
				{
				case 23:
					if(isButtonTouched == TouchLayer_FillRect(layerID, posX, posY, layerData[i], state))
					{
						return is_process == true ? isButtonTouched : isButtonTouched;
					}
					break;

				case 24:
					if(isButtonTouched == TouchLayer_TextRect(layerID, posX, posY, layerData[i], state))
					{
						return is_process == true ? isButtonTouched : isButtonTouched;
					}
					break;

				case 27:
					if(isButtonTouched == TouchLayer_Ingame_UI_Options_ImageItem(layerID, posX, posY, layerData[i], state, is_process))
					{
						return isButtonTouched;
					}
					break;

				case 28:
					if(isButtonTouched == TouchLayer_Ingame_UI_Options_ImageItem(layerID, posX, posY, layerData[i], state, is_process))
					{
						return isButtonTouched;
					}
					break;

				default:
					break;
				}
			}

			isButtonTouched = false;
		}

		return isButtonTouched;
	}

	private static boolean TouchLayer_Ingame_UI_Options_ImageItem(int layerID, int posX, int posY, short[] elementData, int state, boolean is_process)
	{
		boolean isButtonTouched = true;

		if(elementData == null)
		{
			isButtonTouched = false;
		}
		else
		{
			switch(elementData[16])
			{
			case 0:
				{
					if(isButtonTouched == TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true))
					{
						if(is_process == true)
						{
							ingame_ui_touch_index = elementData[16];
							// The toggled music setting is saved at once through SaveSlots, then
							// music is started or stopped to match it.
							Game.m_SND_MusicEnabled = !Game.m_SND_MusicEnabled;

							Game.SaveSlots();
							if(isButtonTouched == Game.m_SND_MusicEnabled)
							{
								Game.PlayMusic(7, 1);
							}
							else
							{
								Game.StopSound(0);
							}
						}
						return isButtonTouched;
					}
				}
				break;

			case 1:
				{
					if(isButtonTouched == TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true))
					{
						if(is_process == true)
						{
							ingame_ui_touch_index = elementData[16];
							// Sound effects are saved the same way; a sample sound plays only when
							// they were just turned on, and without multi-channel sound the
							// current sound is stopped first so the sample can be heard.
							Game.m_SND_SfxEnabled = !Game.m_SND_SfxEnabled;

							Game.SaveSlots();
							if(isButtonTouched == Game.m_SND_SfxEnabled)
							{
								if(IDefines.k_SOUND_WITH_MULTI == false)
								{
									Game.StopSound(0);
								}
								Game.PlaySound(34, 1);
							}
						}
						return isButtonTouched;
					}
				}
				break;

			case 2:
				if(isButtonTouched == TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true))
				{
					if(is_process == true)
					{
						ingame_ui_touch_index = elementData[16];
						Game.SetState(22, true);

						Game.PlaySound(22, 1);
					}
					return isButtonTouched;
				}
				break;

			case 3:
				{
					if(isButtonTouched == TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true))
					{
						if(is_process == true)
						{
							ingame_ui_touch_index = elementData[16];
							Call_Select_Languages(21, true, true);
							Game.PlaySound(22, 1);
							// With is_process set, this break leaves the switch, so the method
							// then returns false even though the button was hit.
							break;
						}
						return isButtonTouched;
					}
				}
				break;

			case 4:
				{
					if(isButtonTouched == TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true))
					{
						if(is_process == true)
						{
							ingame_ui_touch_index = elementData[16];
							Game.SetState(18, true);

							Game.StopSound(0);
							Game.PlaySound(15, 1);
						}
						return isButtonTouched;
					}
				}
				break;

			default:
				{
					if(isButtonTouched == TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true))
					{
						return is_process == true ? isButtonTouched : isButtonTouched;
					}
				}
				break;
			}

			isButtonTouched = false;
		}

		return isButtonTouched;
	}

	
	/**
	 * Returns 0 when nothing was hit, 1 for any other popup element, 2 for the single OK button, 3
	 * for the confirm button and 4 for the cancel button.
	 */
	public static int Touch_Common_Popup(int layerID, int posX, int posY, int state, boolean is_process)
	{
		return TouchLayer_Common_Popup(layerID, posX, posY, s_GuiData[layerID], state, is_process);
	}

	/**
	 * Does nothing and returns 0 when there is no layer data, no popup is open, or popup_type is
	 * 0. popup_type 1 is a one-button popup, and any other value shows the two-button form.
	 */
	private static int TouchLayer_Common_Popup(int layerID, int posX, int posY, short[][] layerData, int state, boolean is_process)
	{
		int touch_button = 0;

		if(layerData == null)
		{
			touch_button = 0;
		}
		else if(!popup_exist)
		{
			touch_button = 0;
		}
		else if(popup_type == 0)
		{
			touch_button = 0;
		}
		else
		{
			// Any touch that reaches an open popup ends a drag that was in progress.
			is_dragged_pressing = false;

			for(int i = layerData.length - 1; i >= 0; i--)
			{
				switch(layerData[i][0])
				{
				case 23:
					if(true == TouchLayer_FillRect(layerID, posX, posY, layerData[i], state))
					{
						return is_process ? 1 : 1;
					}
					break;

				case 24:
					if(true == TouchLayer_TextRect(layerID, posX, posY, layerData[i], state))
					{
						return is_process ? 1 : 1;
					}
					break;

				case 27:
					{
						if(true == TouchLayer_ImageItem(layerID, posX, posY, layerData[i], state, is_process))
						{
							return is_process ? 1 : 1;
						}
					}
					break;

				case 28:
					{
						touch_button = TouchLayer_Common_Popup_TextImage(layerID, posX, posY, layerData[i], state, is_process);
						if(touch_button != 0)
						{
							return touch_button;
						}
					}
					break;

				default:
					break;
				}
			}

			touch_button = 0;
		}

		return touch_button;
	}

	/**
	 * elementData[7] selects the button: frames 2 and 3 exist only in the two-button form, and
	 * frame 4 only in the one-button form. A hit with is_process set closes the popup before the
	 * result is returned.
	 */
	private static int TouchLayer_Common_Popup_TextImage(int layerID, int posX, int posY, short[] elementData, int state, boolean is_process)
	{
		int touch_button = 1;

		if(elementData == null)
		{
			touch_button = 0;
		}
		else
		{
			switch(elementData[7])
			{
			case 2:
				if(popup_type == 1)
				{
					return 0;
				}
				else if(true == TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true))
				{
					if(is_process)
					{
						touch_button = 3;
						Reset_Common_Popup();

						Game.PlaySound(34, 1);
					}
					return touch_button;
				}
				break;

			case 3:
				if(popup_type == 1)
				{
					return 0;
				}
				else if(true == TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true))
				{
					if(is_process)
					{
						touch_button = 4;
						Reset_Common_Popup();

						Game.PlaySound(15, 1);
					}
					return touch_button;
				}
				break;

			case 4:
				if(popup_type != 1)
				{
					return 0;
				}
				else if(true == TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true))
				{
					if(is_process)
					{
						touch_button = 2;
						Reset_Common_Popup();

						Game.PlaySound(34, 1);
					}
					return touch_button;
				}
				break;

			default:
				break;
			}

			touch_button = 0;
		}

		return touch_button;
	}


	/**
	 * Opens the collection screen scrolled to the first item. The screen lists 15 items, 3 at a
	 * time, in a strip 442 pixels wide.
	 */
	public static void Call_Collect_Frame()
	{
		s_collectionStartIndex = 0;
		Set_Scroll_Info(GUI_PARAM.COLLECT_FRAME_ITEMMENU_START_X, GUI_PARAM.COLLECT_FRAME_ITEMMENU_START_Y, 
						442, 331, 
						1,1,15,3,3,442);
		Game.SetState(30,true);
	}
	private static boolean TouchLayer_Collection_Check(int layerID, int posX, int posY, short[][] layerData, int state, boolean is_process)
	{
		boolean isButtonTouched = true;
		
		if(layerData == null)
		{
			isButtonTouched = false;
		}
		else
		{
			// Scroll input is handled before the buttons are checked. In state 0, a touch taken by
			// the scroller is consumed. In state 2, buttons are ignored while a scroll is under
			// way. In state 3, the GUI is rebuilt after a scroll.
			boolean is_scrolled = Touch_Scroll_Info(state);

			switch(state)
			{
				case 0:
					{
						if(isButtonTouched == is_scrolled)
							return true;
					}
					break;
					
				case 2:
					{
						if(scroll_cur_status != 0)
							return false;
					}
					break;
			
				case 3:
					if(true == is_scrolled)
					{
						s_is_refresh_gui = true;	
					}
					break;
			}

			for(int i = layerData.length - 1; i >= 0; i--)
			{
				switch(layerData[i][0])
				{
					case 27:
					{
						int spriteID = layerData[i][5];
						int frameID = layerData[i][7];
						if(spriteID == 38)
						{
							
							// Frame 7 closes the screen. It then goes on to check the remaining
							// elements instead of returning.
							if(frameID == 7)
							{
								if(isButtonTouched == TouchLayer_ImageItem(layerID, posX, posY, layerData[i], state, true))
								{
									if(is_process == false)
									{
										return isButtonTouched;
									}
									Game.PlaySound(15, 1);
									Game.FreeState(Game.s_stateCurrent);
									Game.SetState(25 , true);
								}
							}
							else if(frameID == 10)
							{	
								if(scroll_cur_status == 0)
								{
									// Scrolling back is only active when the list is not at the
									// first item; otherwise the button is drawn disabled and plays
									// the refusal sound.
									if(s_collectionStartIndex > 0)
									{
										if(isButtonTouched == TouchLayer_ImageItem(layerID, posX, posY, layerData[i], state, true))
										{
											if(is_process == true)
											{
												Game.PlaySound(22, 1);

												Set_Cur_Scroll_Info_Param(-each_info_size);
											}
											return isButtonTouched;
										}
									}
									else
									{
										if(isButtonTouched == TouchLayer_ImageItem(layerID, posX, posY, layerData[i], state, false))
										{
											if(is_process == true)
											{
												Game.PlaySound(23, 1);

											}
											return isButtonTouched;
										}
									}
								}
							}
							else if(frameID == 11)
							{
								if(scroll_cur_status == 0)
								{
									// Scrolling forward is only active while more items lie past
									// the three visible ones, e.g. start index 12 shows items 12
									// to 14, and 12+3 is not below 15.
									if(s_collectionStartIndex + 3< 15)
									{
										if(isButtonTouched == TouchLayer_ImageItem(layerID, posX, posY, layerData[i], state, true))
										{
											if(is_process == true)
											{
												Game.PlaySound(22, 1);

												Set_Cur_Scroll_Info_Param(each_info_size);
											}
											return isButtonTouched;
										}
									}
									else
									{
										if(isButtonTouched == TouchLayer_ImageItem(layerID, posX, posY, layerData[i], state, false))
										{
											if(is_process == true)
											{
												Game.PlaySound(23, 1);

											}
											return isButtonTouched;
										}
									}
								}
							}
						}
						else if(spriteID == 20)
						{
							if(frameID == 5)
							{
								// The visible slot in elementData[17] is offset by the scroll
								// start to give the item id; ids outside 0 to 14 are skipped.
								int item_id = layerData[i][17] + s_collectionStartIndex;;
								if(item_id < 0 || item_id >= 15)
									break;
								boolean isTradable = Item.IsTradable(item_id);
								if(isTradable)
								{
									// The touch x is shifted by the current horizontal offset of
									// the menu, so the hit test matches where the item is drawn
									// while the strip moves.
									if(isButtonTouched == TouchLayer_ImageItem(layerID, posX + s_collection_itemmenu_move_x, posY, layerData[i], state, true))
									{
										if(is_process == true)
										{
											// Trades the item, keeps its id for the reward screen,
											// and opens state 31.
											Item.Trade(item_id);
											s_collectionRewardIndex = item_id;
											Game.SetState(31, true);
											Game.PlaySound(35, 1);
										}
										return isButtonTouched;
									}
								}
								else
								{
									if(isButtonTouched == TouchLayer_ImageItem(layerID, posX + s_collection_itemmenu_move_x, posY, layerData[i], state, false))
									{
										if(is_process == true)
										{
											Game.PlaySound(23, 1);
										}
										return isButtonTouched;
									}
								}
								
							}
						}
						
					}
					break;
				
				}
			}

			isButtonTouched = false;
		}

		return isButtonTouched;
	}
	/**
	 * Only frame 4 of sprite 38 acts, by going back to the previous state. Any other image hit
	 * still consumes the touch.
	 */
	private static boolean TouchLayer_Collection_Reward(int layerID, int posX, int posY, short[][] layerData, int state, boolean is_process)
	{
		boolean isButtonTouched = true;

		for(int i = layerData.length - 1; i >= 0; i--)
		{
			switch(layerData[i][0])
			{
				case 27:
				case 28:
				{
					if(isButtonTouched == TouchLayer_ImageItem(layerID, posX, posY, layerData[i], state, true))
					{
						if(is_process == true)
						{
							 int spriteID = layerData[i][5];
							 int frameID = layerData[i][7];
							if(spriteID == 38)
							{
								
								if(frameID == 4)
								{
									Game.PlaySound(34, 1);
									Game.FreeState(Game.s_stateCurrent);
									Game.SetState(Game.s_stateLast , false);
								}
							}
						}
						return isButtonTouched;
					}
				}
				break;
				
			}
		}

		return false;
	}

	/**
	 * Types 0 and 1 free the popup state that was just set and go straight to the purchase flow;
	 * type 0 passes true to SetIAP and type 1 passes false. Other types keep state 27.
	 */
	public static void Call_Purchase_Popup(int type)
	{
		s_purchase_popup_type = type;
		Game.SetState(27,true);
		if(s_purchase_popup_type == 0 
			|| s_purchase_popup_type == 1 ) {
			Game.FreeState(Game.s_stateCurrent);
			Game.SetIAP((1 != s_purchase_popup_type),
								Game.s_stateLast);
		}
		Game.PlaySound(24, 1);

	}

  private static boolean TouchLayer_Iap_Popup(int layerID, int posX, int posY, short[][] layerData, int state, boolean is_process)
  {
    if (layerData == null)
      return false;
    // Elements are scanned from last to first, so the element listed last in the layer data is
    // hit-tested first and wins when elements overlap.
    for (int count = layerData.length - 1; count >= 0; count--)
    {
      switch (layerData[count][0])
      {
      default:
        break;
      case 23:
        if (true == TouchLayer_FillRect(layerID, posX, posY, layerData[count], state))
          return (!is_process) || (is_process);
        break;
      case 24:
        if (true == TouchLayer_TextRect(layerID, posX, posY, layerData[count], state))
          return (!is_process) || (is_process);
        break;
      case 27:
        // Only an image item whose frame field equals 7 closes the popup here; other image items
        // in this slot fall through to the next element.
        if ((7 != layerData[count][7]) || (true != TouchLayer_ImageItem(layerID, posX, posY, layerData[count], state, true)))
          break;
        // When is_process is false the caller only asks whether the touch lands on something, so
        // no state change or sound may happen.
        if (!is_process)
          return true;
        Game.FreeState(Game.s_stateCurrent);
        Game.SetState(Game.s_stateLast, false);
        Game.PlaySound(15, 1);
        return true;
      case 28:
        if (true == TouchLayer_Iap_Popup_TextImage(layerID, posX, posY, layerData[count], state, is_process))
          return true;
        break;
      }
    }
    return false;
  }

  /**
   * Dispatches a popup button by its id in field 16. Which buttons respond depends on
   * s_purchase_popup_type and Game.s_isIapWithSms: ids 0 and 1 are off for type 2 and for type 1
   * without SMS, id 2 only for type 1 without SMS, ids 3 and 4 only for type 2.
   */
  private static boolean TouchLayer_Iap_Popup_TextImage(int layerID, int posX, int posY, short[] elementData, int state, boolean is_process)
  {
    if (elementData == null)
      return false;
    switch (elementData[16])
    {
    case 0:
      if (((1 == s_purchase_popup_type) && (!Game.s_isIapWithSms)) || (2 == s_purchase_popup_type))
        return false;
      if (true == TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true))
      {
        if (is_process)
        {
          Game.FreeState(Game.s_stateCurrent);
          // The first argument is true for every popup type except 1.
          Game.SetIAP(1 != s_purchase_popup_type, Game.s_stateLast);
          Game.PlaySound(34, 1);
        }
        return true;
      }
      break;
    case 1:
      if (((1 == s_purchase_popup_type) && (!Game.s_isIapWithSms)) || (2 == s_purchase_popup_type))
        return false;
      if (true == TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true))
      {
        if (is_process)
        {
          Game.FreeState(Game.s_stateCurrent);
          Game.SetState(Game.s_stateLast, false);
          Game.PlaySound(15, 1);
        }
        return true;
      }
      break;
    case 2:
      if ((1 != s_purchase_popup_type) || (true == Game.s_isIapWithSms))
        return false;
      if (true == TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true))
      {
        if (is_process)
        {
          Game.FreeState(Game.s_stateCurrent);
          Game.SetState(Game.s_stateLast, false);
          Game.PlaySound(34, 1);
        }
        return true;
      }
      break;
    case 3:
      if (2 != s_purchase_popup_type)
        return false;
      if (true == TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true))
      {
        if (is_process)
        {
          // The cash check must come before the decrement, even though Math_Max also clamps the
          // result at zero, so a short balance never refills energy.
          if (Game.decodeInt(Game.s_cash) >= 10)
          {
            Game.s_cash = Game.encodeInt(GLLib.Math_Max(0, Game.decodeInt(Game.s_cash) - 10));
            // s_maxEnergy is indexed by level minus one, so level 1 reads entry 0; the level must
            // be at least 1.
            Game.s_energy = Game.encodeInt(Game.s_maxEnergy[(-1 + Game.decodeInt(Game.s_level))]);
            Game.FreeState(Game.s_stateCurrent);
            Game.SetState(Game.s_stateLast, false);
            Game.PlaySound(34, 1);
            return true;
          }
          // not enough cash: switch the popup to the purchase variant
          s_purchase_popup_type = 1;
          s_is_refresh_gui = true;
          Game.PlaySound(24, 1);
        }
        return true;
      }
      break;
    case 4:
      if (2 != s_purchase_popup_type)
        return false;
      if (true == TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true))
      {
        if (is_process)
        {
          Game.FreeState(Game.s_stateCurrent);
          Game.SetState(Game.s_stateLast, false);
          Game.PlaySound(15, 1);
        }
        return true;
      }
      break;
    default:
      if (true == TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true))
        return true;
      break;
    }
    return false;
  }

  /**
   * Sets the state before storing the return data. The language screen later reads
   * s_LanguageSelectionStateBack and the two flags to decide where to go back to and whether to
   * offer a back button.
   */
  public static void Call_Select_Languages(int state, boolean bNeedInit, boolean bNeedExitButton)
  {
    Game.SetState(3, true);
    Game.s_LanguageSelectionStateBack = state;
    Game.s_IsLanguageSelectionStateBackNeedInit = bNeedInit;
    Game.s_IsLanguageSelectionNeedBackButton = bNeedExitButton;
  }

  private static boolean TouchLayer_Select_Languages(int layerID, int posX, int posY, short[][] layerData, int state, boolean is_process)
  {
    if (layerData == null)
      return false;
    for (int count = layerData.length - 1; count >= 0; count--)
    {
      switch (layerData[count][0])
      {
      default:
        break;
      case 27:
        if (TouchLayer_ImageItem(layerID, posX, posY, layerData[count], state, true))
        {
          if (!is_process)
            return true;
          // Field 16 holds the id of the chosen button; the listed values are language ids passed
          // straight to SetCurrentLanguage, and 100 is the back button.
          switch (layerData[count][16])
          {
          default:
            break;
          case 0:
          case 1:
          case 2:
          case 3:
          case 4:
          case 5:
          case 10:
          case 11:
          case 12:
            if ((IDefines.k_SOUND_WITH_MULTI) || (21 == Game.s_LanguageSelectionStateBack))
              Game.PlaySound(34, 1);
            // Text and fonts are reloaded only when the language actually changes, so picking the
            // current one just leaves the screen.
            if (layerData[count][16] != Game.s_LanguageSelected)
            {
              GLLib.Text_FreeAll();
              Game.SetCurrentLanguage(layerData[count][16]);
              Game.LoadFontsInThePack(63L);
              Game.RestoreFont();
            }
            Game.FreeState(Game.s_stateCurrent);
            Game.SetState(Game.s_LanguageSelectionStateBack, Game.s_IsLanguageSelectionStateBackNeedInit);
            // The choice is saved only on this path; id 8 switches language without calling
            // SaveLanguage.
            Game.SaveLanguage();
            break;
          case 8:
            if ((IDefines.k_SOUND_WITH_MULTI) || (21 == Game.s_LanguageSelectionStateBack))
              Game.PlaySound(34, 1);
            if (layerData[count][16] != Game.s_LanguageSelected)
            {
              GLLib.Text_FreeAll();
              Game.SetCurrentLanguage(layerData[count][16]);
              GLLib.Dbg("Change languages ===> LoadFontCN");
              // Id 8 loads its font with LoadFontCN instead of the font pack and RestoreFont used
              // by the other ids.
              Game.LoadFontCN();
            }
            Game.FreeState(Game.s_stateCurrent);
            Game.SetState(Game.s_LanguageSelectionStateBack, Game.s_IsLanguageSelectionStateBackNeedInit);
            break;
          case 100:
            // The back button does nothing unless the caller asked for one, but the touch is still
            // consumed.
            if (Game.s_IsLanguageSelectionNeedBackButton)
            {
              Game.FreeState(Game.s_stateCurrent);
              Game.SetState(Game.s_LanguageSelectionStateBack, Game.s_IsLanguageSelectionStateBackNeedInit);
              Game.PlaySound(15, 1);
            }
            break;
          }
          return true;
        }
        break;
      case 28:
        if (TouchLayer_ImageItem(layerID, posX, posY, layerData[count], state, true))
        {
          if (!is_process)
            return true;
          switch (layerData[count][16])
          {
          default:
            break;
          case 100:
            if (Game.s_IsLanguageSelectionNeedBackButton)
            {
              Game.FreeState(Game.s_stateCurrent);
              Game.SetState(Game.s_LanguageSelectionStateBack, Game.s_IsLanguageSelectionStateBackNeedInit);
              Game.PlaySound(15, 1);
            }
            break;
          }
        }
        break;
      }
    }
    return false;
  }

  private static boolean TouchLayer_Sound_Question(int layerID, int posX, int posY, short[][] layerData, int state, boolean is_process)
  {
    if (layerData == null)
      return false;
    for (int count = layerData.length - 1; count >= 0; count--)
    {
      switch (layerData[count][0])
      {
      default:
        break;
      case 23:
        if (true == TouchLayer_FillRect(layerID, posX, posY, layerData[count], state))
          return (!is_process) || (is_process);
        break;
      case 24:
        if (true == TouchLayer_TextRect(layerID, posX, posY, layerData[count], state))
          return (!is_process) || (is_process);
        break;
      case 28:
        if (true == TouchLayer_Sound_Question_TextImage(layerID, posX, posY, layerData[count], state, is_process))
          return true;
        break;
      }
    }
    return false;
  }

  private static boolean TouchLayer_Sound_Question_TextImage(int layerID, int posX, int posY, short[] elementData, int state, boolean is_process)
  {
    if (elementData == null)
      return false;
    // This screen switches on field 7 rather than field 16 as the iap popup does; both answers
    // save the sound flags before leaving for state 5.
    switch (elementData[7])
    {
    case 2:
      if (true == TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true))
      {
        if (is_process)
        {
          Game.m_SND_MusicEnabled = true;
          Game.m_SND_SfxEnabled = true;
          Game.SaveSlots();
          Game.FreeState(Game.s_stateCurrent);
          Game.SetState(5, true);
        }
        return true;
      }
      break;
    case 3:
      if (true == TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true))
      {
        if (is_process)
        {
          Game.m_SND_MusicEnabled = false;
          Game.m_SND_SfxEnabled = false;
          Game.SaveSlots();
          Game.FreeState(Game.s_stateCurrent);
          Game.SetState(5, true);
        }
        return true;
      }
      break;
    default:
      if (true == TouchLayer_ImageItem(layerID, posX, posY, elementData, state, true))
        return true;
      break;
    }
    return false;
  }

  /**
   * These rect hit tests share one rule: state 3 only starts a drag-press and never reports a hit,
   * and state 0 reports a hit only while s_nTouchReleasedDelayCnt is non-zero. Each checks its own
   * enable field: 7 here, 10 for draw and fill rects, 12 for text rects.
   */
  private static boolean TouchLayer_CheckRect(int layerID, int posX, int posY, short[] elementData, int state)
  {
    boolean result = false;
    if ((elementData != null) && (true != Check_Lock_Info(2, layerID, elementData)) && (1 == elementData[7]))
    {
      boolean is_touching = GLLib.Pointer_IsInRect(elementData[1] + posX, elementData[2] + posY, elementData[5], elementData[6]);
      if (state == 3)
      {
        // is_dragged_pressing is set once and never cleared in these methods, so only the first
        // element under the drag claims it.
        if ((!is_dragged_pressing) && (true == is_touching))
          is_dragged_pressing = true;
      }
      else if ((state != 0) || (Game.s_nTouchReleasedDelayCnt != 0))
      {
        result = is_touching;
      }
    }
    return result;
  }

  private static boolean TouchLayer_DrawRect(int layerID, int posX, int posY, short[] elementData, int state)
  {
    boolean result = false;
    if ((elementData != null) && (true != Check_Lock_Info(2, layerID, elementData)) && (1 == elementData[10]))
    {
      boolean is_touching = GLLib.Pointer_IsInRect(elementData[1] + posX, elementData[2] + posY, elementData[5], elementData[6]);
      if (state == 3)
      {
        if ((!is_dragged_pressing) && (true == is_touching))
          is_dragged_pressing = true;
      }
      else if ((state != 0) || (Game.s_nTouchReleasedDelayCnt != 0))
      {
        result = is_touching;
      }
    }
    return result;
  }

  private static boolean TouchLayer_FillRect(int layerID, int posX, int posY, short[] elementData, int state)
  {
    boolean result = false;
    if ((elementData != null) && (true != Check_Lock_Info(2, layerID, elementData)) && (1 == elementData[10]))
    {
      boolean is_touching = GLLib.Pointer_IsInRect(elementData[1] + posX, elementData[2] + posY, elementData[5], elementData[6]);
      if (state == 3)
      {
        if ((!is_dragged_pressing) && (true == is_touching))
          is_dragged_pressing = true;
      }
      else if ((state != 0) || (Game.s_nTouchReleasedDelayCnt != 0))
      {
        result = is_touching;
      }
    }
    return result;
  }

  private static boolean TouchLayer_TextRect(int layerID, int posX, int posY, short[] elementData, int state)
  {
    boolean result = false;
    if ((elementData != null) && (true != Check_Lock_Info(2, layerID, elementData)) && (1 == elementData[12]))
    {
      boolean is_touching = GLLib.Pointer_IsInRect(elementData[1] + posX, elementData[2] + posY, elementData[5], elementData[6]);
      if (state == 3)
      {
        if ((!is_dragged_pressing) && (true == is_touching))
          is_dragged_pressing = true;
      }
      else if ((state != 0) || (Game.s_nTouchReleasedDelayCnt != 0))
      {
        result = is_touching;
      }
    }
    return result;
  }

  /**
   * Hit-tests an image item and keeps its pressed flag in field 11 up to date, setting
   * s_is_refresh_gui whenever that flag changes. Key-driven menu selection and the back key can
   * fake a touch on an element.
   */
  private static boolean TouchLayer_ImageItem(int layerID, int posX, int posY, short[] elementData, int state, boolean check_ispressing)
  {
    boolean is_touching;
    if (elementData == null)
    {
      is_touching = false;
    }
    else if (true == Check_Lock_Info(2, layerID, elementData))
    {
      is_touching = false;
    }
    else if ((1 == elementData[10]) && (s_player[elementData[5]] != null))
    {
      Get_ImageItem_FrameRect(posX, posY, elementData, elementData[5], elementData[7], rect, false);
      is_touching = GLLib.Pointer_IsInRect(rect[0], rect[1], rect[2], rect[3]);
      // Any pointer press or drag clears the key-driven selection so touch and key focus never
      // both apply.
      if ((GLLib.s_pointerState != 0) && (check_ispressing) && ((state == 1) || (state == 3)))
      {
        resetMenuCurrent();
        Game.s_menuSelection = -1;
        Game.is_ReleasedBackKey = false;
      }
      // key-driven menu selection
      if ((Game.s_menuCurrent.length > 0) && (Game.s_menuSelection >= 0) && (GLLib.s_pointerState == 0))
      {
        // Key 5 and key 11 confirm the selection: the selected element then acts as released and
        // triggers. Otherwise it is only drawn as pressed, and unselected elements are kept from
        // showing pressed.
        if ((!GLLib.WasKeyPressed(5)) && (!GLLib.WasKeyPressed(11)) && ((!Game.is_selected_confirm_NO) || (Game.s_menuCurrent.length != 2)))
        {
          if (Game.s_menuCurrent[Game.s_menuSelection] == elementData)
          {
            is_touching = true;
            state = 3;
          }
          else
          {
            check_ispressing = false;
          }
        }
        else if (Game.s_menuCurrent[Game.s_menuSelection] == elementData)
        {
          state = 0;
          Game.s_nTouchReleasedDelayCnt = 1;
          is_touching = true;
        }
      }
      // A released back key acts as a tap on the element with sprite 38, frame 7.
      if ((Game.is_ReleasedBackKey) && (38 == elementData[5]) && (7 == elementData[7]))
      {
        state = 0;
        Game.s_nTouchReleasedDelayCnt = 1;
        is_touching = true;
      }
      if (true == check_ispressing)
      {
        switch (state)
        {
        case 0:
        {
          int value = elementData[11];
          if (Game.s_nTouchReleasedDelayCnt == 0)
          {
            // On a real release with no pending delay the pressed flag is cleared and no hit is
            // reported; the last changed element's position and template are stored in the k_Rel
            // fields.
            elementData[11] = 0;
            if (value != elementData[11])
            {
              k_RelSprX = elementData[1];
              k_RelSprY = elementData[2];
              k_RelTemplateID = elementData[0];
            }
            s_is_refresh_gui = true;
            is_touching = false;
            break;
          }
          if (Game.s_nTouchReleasedDelayCnt == 1)
            s_is_refresh_gui = true;
          break;
        }
        case 1:
          if (true == is_touching)
          {
            int value = elementData[11];
            elementData[11] = 1;
            if (value != elementData[11])
              s_is_refresh_gui = true;
          }
          break;
        case 3:
        {
          int value = elementData[11];
          if ((!is_dragged_pressing) && (true == is_touching))
          {
            is_dragged_pressing = true;
            elementData[11] = 1;
          }
          else
          {
            elementData[11] = 0;
          }
          if (value != elementData[11])
            s_is_refresh_gui = true;
          // A drag never triggers an action; it only updates the pressed look.
          is_touching = false;
          break;
        }
        default:
          break;
        }
      }
      else
      {
        int value = elementData[11];
        elementData[11] = 0;
        if (value != elementData[11])
          s_is_refresh_gui = true;
        // With pressing checks off, a drag still never counts as a hit.
        if (3 == state)
          is_touching = false;
      }
    }
    else
    {
      is_touching = false;
    }
    return is_touching;
  }

  /**
   * Writes x, y, width, height into rect. When drawing, or when the frame has no touch rects, the
   * frame bounds are used and right and bottom are turned into sizes, for example 10..50 gives
   * width 40. Otherwise touch rect 0, stored relative to the frame, is shifted by the position.
   */
  private static void Get_ImageItem_FrameRect(int posX, int posY, short[] elementData, int sprite_id, int frame_id, int[] rect, boolean is_drawing)
  {
    if (true == is_drawing)
    {
      s_player[sprite_id][elementData[6]].GetSprite().GetFrameRect(rect, frame_id, posX + elementData[1], posY + elementData[2], 0);
      rect[2] -= rect[0];
      rect[3] -= rect[1];
      return;
    }
    int rect_count = s_player[sprite_id][elementData[6]].GetSprite().GetFrameRectCount(frame_id);
    if (rect_count <= 0)
    {
      s_player[sprite_id][elementData[6]].GetSprite().GetFrameRect(rect, frame_id, posX + elementData[1], posY + elementData[2], 0);
      rect[2] -= rect[0];
      rect[3] -= rect[1];
      return;
    }
    s_player[sprite_id][elementData[6]].GetSprite().GetFrameRect(frame_id, 0, rect, 0);
    rect[0] += posX + elementData[1];
    rect[1] += posY + elementData[2];
  }

  /**
   * building_unlock_info is laid out flat in category order, matching category_item_start_index.
   * Unlocks only ever move from false to true. A positive value in field 30 means a population
   * threshold; otherwise the item unlocks for pay type 2 when free, or at the level in field 29.
   */
  private static void Check_Building_Unlock()
  {
    int index = 0;
    for (int i = 0; i < category_num; i++)
      for (int j = 0; j < category_item_num[i]; j++)
      {
        if (!building_unlock_info[index])
        {
          int value = StructureManager.getHouseValuseByID(org_building_id[i][j], 30);
          boolean freeCash;
          if (StructureManager.getHouseValuseByID(org_building_id[i][j], 8) == 1)
            freeCash = true;
          else
            freeCash = false;
          if (value > 0)
          {
            if (Game.s_population >= value)
              building_unlock_info[index] = true;
          }
          else if (((Game.s_payType == 2) && (freeCash)) || (Game.decodeInt(Game.s_level) >= StructureManager.getHouseValuseByID(org_building_id[i][j], 29)))
            building_unlock_info[index] = true;
        }
        index++;
      }
  }

  private static boolean Is_Building_Unlock(int buildingID)
  {
    if (Game.s_isUnlockShop)
      return true;
    // This returns -1 for an unknown building, which would throw here.
    return building_unlock_info[Get_OrderIndex_By_BuildingID(buildingID)];
  }

  private static String Get_TimeText_String(int second)
  {
    StringBuffer str_buff = new StringBuffer();
    // Shows only the largest unit, truncated: 7300 seconds gives "2" with the hour text. For
    // language 3 a count of 1 or less drops the number.
    int seconds = second / Game.GetTimeDiv();
    if (seconds >= 86400)
    {
      int value = seconds / 86400;
      if ((value <= 1) && (3 == Game.s_LanguageSelected))
        str_buff.append(Game.Get_String(8204));
      else
        str_buff.append(new StringBuffer().append(seconds / 86400).append(" ").append(Game.Get_String(8204)).toString());
    }
    else if (seconds >= 3600)
    {
      int value = seconds / 3600;
      if ((value <= 1) && (3 == Game.s_LanguageSelected))
        str_buff.append(Game.Get_String(8203));
      else
        str_buff.append(new StringBuffer().append(seconds / 3600).append(" ").append(Game.Get_String(8203)).toString());
    }
    else if (seconds >= 60)
    {
      int value = seconds / 60;
      if ((value <= 1) && (3 == Game.s_LanguageSelected))
        str_buff.append(Game.Get_String(8202));
      else
        str_buff.append(new StringBuffer().append(seconds / 60).append(" ").append(Game.Get_String(8202)).toString());
    }
    else if ((seconds <= 1) && (3 == Game.s_LanguageSelected))
    {
      str_buff.append(Game.Get_String(8201));
    }
    else
    {
      str_buff.append(new StringBuffer().append(seconds).append(" ").append(Game.Get_String(8201)).toString());
    }
    return str_buff.toString();
  }

  /**
   * Formats as hh:mm:ss with two-digit fields; 3725 gives 01:02:05. Hours are not wrapped at 24.
   */
  private static String Get_TimeClock_String(int second)
  {
    StringBuffer str_buff = new StringBuffer();
    int org_second = second;
    int value = org_second / 3600;
    str_buff.append(new StringBuffer().append(Game.Get_ChiperAlign_String(value, 2)).append(":").toString());
    org_second %= 3600;
    value = org_second / 60;
    str_buff.append(new StringBuffer().append(Game.Get_ChiperAlign_String(value, 2)).append(":").toString());
    str_buff.append(Game.Get_ChiperAlign_String(org_second % 60, 2));
    return str_buff.toString();
  }

  public static int Get_Category_By_BuildingID(int buildingID)
  {
    // A building id's category is its hundreds part; 305 belongs to category code 3.
    int cId = buildingID / 100;
    for (int i = 0; i < ui_category_index.length; i++)
    {
      if (cId == ui_category_index[i])
        return i;
    }
    return -1;
  }

  public static int Get_OrderIndex_By_BuildingID(int buildingID)
  {
    int cId = buildingID / 100;
    for (int i = 0; i < ui_category_index.length; i++)
      if (cId == ui_category_index[i])
        for (int j = 0; j < category_item_num[i]; j++)
          if (buildingID == org_building_id[i][j])
            return category_item_start_index[i] + j;
    return -1;
  }

  static
  {
    is_dragged_pressing = false;
  }

	/*
	 * Looks up the shop name of a building; falls back to the generic name
	 * when the ID is not found.
	 * 
	 * @param buildingID
	 *            type + itemIndex( + buildingLevel)
	 */
	public static String Get_BuildingName_By_BuildingID(int buildingID) {
		// The type is the hundreds part of the ID; its category row is searched for an exact ID,
		// and the string index is 9216 plus the category start plus the position in the row.
		int type = buildingID / 100;
		for (int i = 0; i < ui_category_index.length; i++) {
			if (type == ui_category_index[i]) {
				for (int j = 0; j < category_item_num[i]; j++) {
					if (buildingID == org_building_id[i][j]) {
						return Game.Get_String((category_item_start_index[i] + 9216)
								+ j);
					}
				}
			}
		}
		// Reached when the type or ID is not listed.
		return Game.Get_String(9216);
	}

	// 是否存在档
	public static boolean Is_Exist_AnySlot() {
		boolean isExist = false;
		for (int i = 0; i < 3; i++) {
			if (true == Game.s_slot_exist[i]) {
				isExist = true;
				break;
			}
		}
		return isExist;
	}


	// 檢查預約數據
	private static boolean Check_Lock_Info(int checkID, int lockID, short[] checkData) {
		boolean is_lock_Gui = false;
		// No locking outside the no-back-image mode, when the lock status is neither 3 nor this
		// check's ID, or for layer 20. A different layer is always locked. On the locked layer, an
		// element passes only when its type matches a lock entry and the value at that type's
		// index matches too.
		if (!Game.s_noDrawBackImage
				|| lock_gui_status != 3
				&& lock_gui_status != checkID
				|| 20 == lockID)
			return is_lock_Gui;
		else if (lock_gui_layerID != lockID) {
			is_lock_Gui = true;
			return is_lock_Gui;
		} else {
			// 檢查是否為預約的圖層上
			for (int i = 0; i < lock_gui_count; i++) {
				if (lock_gui_info[i][0] == checkData[0]) {
					// 確認是否為預約的ICON
					switch (checkData[0]) {
					case 20:
						if (lock_gui_info[i][1] == checkData[9]) {
							is_lock_Gui = false;
							return is_lock_Gui;
						}
						break;
					case 22:
					case 23:
						if (lock_gui_info[i][1] == checkData[12]) {
							is_lock_Gui = false;
							return is_lock_Gui;
						}
						break;
					case 24:
					case 25:
						if (lock_gui_info[i][1] == checkData[14]) {
							is_lock_Gui = false;
							return is_lock_Gui;
						}
						break;
					case 26:
						if (lock_gui_info[i][1] == checkData[13]) {
							is_lock_Gui = false;
							return is_lock_Gui;
						}
						break;
					case 27:
					case 28:
						if (lock_gui_info[i][1] == checkData[17]) {
							is_lock_Gui = false;
							return is_lock_Gui;
						}
						break;
					}
				}
			}
		}
		is_lock_Gui = true;
		return is_lock_Gui;
	}

	public static void Show_Common_Popup(int _popup_type, int textId,
			boolean _is_alphaRect) {
		// A negative text ID is ignored and no popup is shown; the String versions likewise do
		// nothing for null.
		if (textId >= 0)
			Show_Common_Popup(_popup_type, Game.Get_String(textId),
					_is_alphaRect, false, false);
	}

	public static void Show_Common_Popup(int _popup_type, String _popup_str,
			boolean _is_alphaRect) {
		if (_popup_str != null)
			Show_Common_Popup(_popup_type, _popup_str, _is_alphaRect, false,
					false);
	}

	public static void Show_Common_Popup(int _popup_type, int textId,
			boolean _is_captureScreen, boolean _isCaptureScreenFade) {
		if (textId >= 0)
			Show_Common_Popup(_popup_type, Game.Get_String(textId), false,
					_is_captureScreen, _isCaptureScreenFade);
	}

	public static void Show_Common_Popup(int _popup_type, String _popup_str,
			boolean _is_captureScreen, boolean _isCaptureScreenFade) {
		if (_popup_str != null)
			Show_Common_Popup(_popup_type, _popup_str, false, _is_captureScreen,
					_isCaptureScreenFade);
	}

	public static void Show_Common_Popup(int _popup_type, String _popup_str,
			boolean _is_alphaRect, boolean _is_captureScreen,
			boolean _isCaptureScreenFade) {
		Game.s_menuSelection = -1;
		popup_exist = true;
		popup_type = _popup_type;
		popup_str = _popup_str;
		popup_is_alphaRect = _is_alphaRect;
		popup_is_captureScreen = _is_captureScreen;
		// Screen capture stores the current state so the popup can be drawn over a still of it;
		// the fade colour is used only when fading is requested.
		if (true == popup_is_captureScreen) {
			Game.s_isCaptureScreen = true;
			if (true == _isCaptureScreenFade) {
				Game.s_isCaptureScreenFade = true;
				Game.s_CaptureScreenColor = 1999844147;
			}
			Game.s_CaptureScreenState = Game.s_stateCurrent;
		}
		Gui.s_is_refresh_gui = true;
		Game.PlaySound(24, 1);
	}

	public static void Reset_Common_Popup() {
		popup_exist = false;
		popup_type = 0;
		popup_str = null;
		popup_is_alphaRect = false;
		popup_is_captureScreen = false;
		if (Game.s_reuseTileBuffer && Game.s_needToRefreshTileBuf){
			GLLib.Dbg("s_stateCurrent "
					+ Game.s_stateCurrent);
			// The tile buffer is rebuilt after a popup closes unless the current state is one of
			// those listed; in those states the refresh flag stays set for later.
			if (!(Game.s_stateCurrent == 8
					|| Game.s_stateCurrent == 17
					|| Game.s_stateCurrent == 18
					|| Game.s_stateCurrent == 19
					|| Game.s_stateCurrent == 20
					|| Game.s_stateCurrent == 21
					|| Game.s_stateCurrent == 29 || Game.s_stateCurrent == 10)) {
				Game.RefreshTile();
				Game.s_needToRefreshTileBuf = false;
				GLLib.Dbg("RefreshTile Popup");
			} else {
				GLLib.Dbg("Skip RefreshTile Popup");
			}
		}
		resetMenuCurrent();
		Game.s_menuSelection = -1;
		Game.is_selected_confirm_NO = false;
		GLLib.s_pointerX = -1;
		GLLib.s_pointerY = -1;

		Game.is_ReleasedBackKey = false;
	}

	public static void Set_Scroll_Info(int box_x, int box_y, int box_w,
			int box_h, int _scroll_type, int _release_action_type,
			int _max_info_num, int _per_line_info_num,
			int _each_screen_maxinfo, int _each_info_size) {
		touch_box[0] = box_x;
		touch_box[1] = box_y;
		touch_box[2] = box_w;
		touch_box[3] = box_h;
		scroll_type = _scroll_type;
		release_action_type = _release_action_type;
		scroll_cur_status = 0;
		max_info_num = _max_info_num;
		per_line_info_num = _per_line_info_num;
		each_screen_maxinfo = _each_screen_maxinfo;
		each_info_size = _each_info_size;
		scroll_param = 0;

		// init
		cur_scroll_info[0] = 0;

		// Scroll limit in pixels: rows rounded up, minus the rows one screen holds, times the item
		// size, never below 0. Example: 10 items, 3 per line, 6 per screen, size 40 gives (3 + 1 -
		// 2) * 40 = 80.
		cur_scroll_info[1] = GLLib.Math_Max(
				(max_info_num / per_line_info_num
						+ (max_info_num % per_line_info_num == 0 ? 0 : 1) - each_screen_maxinfo
						/ per_line_info_num)
						* each_info_size, 0);

		// When the list overflows one screen, add the height of the visible rows and subtract the
		// box's visible extent, so the limit is measured against the real box size rather than
		// whole rows.
		if (max_info_num > each_screen_maxinfo) {
			cur_scroll_info[1] += (each_screen_maxinfo / per_line_info_num)
					* each_info_size
					- (scroll_type != 0 ? touch_box[2] : touch_box[3]);
		}

		for (int i = 0; i < 2; i++) {
			SetPoint(scroll_move_point[i], -1, -1);
		}
	}

	public static void Set_Scroll_Max_Info_Num(int _max_info_num) {
		max_info_num = _max_info_num;
		cur_scroll_info[1] = GLLib.Math_Max(
				(max_info_num / per_line_info_num
						+ (max_info_num % per_line_info_num == 0 ? 0 : 1) - each_screen_maxinfo
						/ per_line_info_num)
						* each_info_size, 0);
		if (max_info_num > each_screen_maxinfo) {
			cur_scroll_info[1] += (each_screen_maxinfo / per_line_info_num)
					* each_info_size
					- (scroll_type == 0 ? touch_box[3] : touch_box[2]);
		}
		cur_scroll_info[0] = GLLib.Math_Min(GLLib.Math_Max(0,
				cur_scroll_info[0]), cur_scroll_info[1]);
		if (3 == scroll_cur_status) {
			scroll_param = GLLib.Math_Min(GLLib.Math_Max(0, scroll_param),
					cur_scroll_info[1]);
		}
	}

	public static void Set_Cur_Scroll_Info_Param(int param) {
		cur_scroll_info[0] = GLLib.Math_Min(GLLib.Math_Max(0,
				cur_scroll_info[0] + param), cur_scroll_info[1]);
	}

	private static boolean Touch_Scroll_Info(int state) {
		boolean isInRect = false;
		switch (state) {
		case 1:
			isInRect = Press_Scroll_Info(state);
			break;
		case 0:
			if (Game.s_nTouchReleasedDelayCnt == 0) {
				isInRect = Release_Scroll_Info(state);
			} else {
				// During a release delay only the moved distance is reported, and it is reset so
				// the next gesture starts from 0.
				isInRect = scroll_moved_dist >= 15;
				scroll_moved_dist = 0;
			}
			break;
		case 3:
			isInRect = Drag_Scroll_Info(state);
			break;
		}
		return isInRect;
	}

	private static boolean Press_Scroll_Info(int state) {
		boolean isInRect = GLLib.Pointer_IsInRect(touch_box[0], touch_box[1],
				touch_box[2], touch_box[3]);
		// A press starts a drag only when idle and the list is longer than one screen; otherwise
		// only the hit test is returned.
		if (isInRect
				&& true == (scroll_cur_status == 0 && max_info_num > each_screen_maxinfo)) {
			if (4 == scroll_cur_status || 3 == scroll_cur_status) {
				scroll_last_status = scroll_cur_status;
			}
			scroll_cur_status = 1;
			scroll_param = 0;
			for (int i = 0; i < 2; i++) {
				SetPoint(scroll_move_point[i], -1, -1);
			}

			scroll_moved_dist = 0;
		}
		return isInRect;
	}

	private static boolean Drag_Scroll_Info(int state) {
		boolean isChange = true;
		if (scroll_cur_status != 0) {
			scroll_cur_status = 2;
			int param = 0;
			if (scroll_type == 0) {
				param = GLLib.s_prevPointerY - GLLib.s_pointerY;
			} else {
				param = GLLib.s_prevPointerX - GLLib.s_pointerX;
			}
			int v1 = cur_scroll_info[0];

			// snap the step to a multiple of 1/16 of the item size
			int step = param;
			// ts is 1/16 of the item size; with an item size under 16 it becomes 0 and the
			// divisions below throw ArithmeticException.
			int ts = each_info_size >> 4;
			if (step > 0) {
				// Rounds away from zero to a multiple of ts, so any nonzero drag moves at least
				// ts. Example: ts 5, step 7 gives 10; step -7 gives -10.
				step = ((step + ts - 1) / ts) * ts;
			} else if (step < 0) {
				step = ((step - ts + 1) / ts) * ts;
			}

			cur_scroll_info[0] = GLLib.Math_Min(GLLib.Math_Max(0,
					cur_scroll_info[0] + step), cur_scroll_info[1]);

			scroll_moved_dist += GLLib.Math_Abs(param);

			// Keeps the last two pointer positions: [0] is the older one and [1] the newest, so
			// release can measure the final motion instead of the whole drag.
			if (scroll_move_point[0][0] < 0) {
				SetPoint(scroll_move_point[0], GLLib.s_pointerX,
						GLLib.s_pointerY);
			} else {
				if (scroll_move_point[1][0] >= 0) {
					SetPoint(scroll_move_point[0], scroll_move_point[1][0],
							scroll_move_point[1][1]);
				}
				SetPoint(scroll_move_point[1], GLLib.s_pointerX,
						GLLib.s_pointerY);
			}

			if (v1 == cur_scroll_info[0]) {
				isChange = false;
			}
		} else {
			isChange = false;
		}
		return isChange;
	}

	private static boolean Release_Scroll_Info(int state) {
		boolean isChange = false;
		if (scroll_cur_status != 0 && 1 != scroll_cur_status) {
			int param = 0;
			if (scroll_type == 0) {
				// Release distance is taken from the older stored point when one exists, otherwise
				// from the previous pointer position.
				param = (scroll_move_point[0][1] >= 0 ? scroll_move_point[0][1]
						: GLLib.s_prevPointerY)
						- GLLib.s_pointerY;
			} else {
				GLLib.Dbg("move_point[0][0] = " + scroll_move_point[0][0]
						+ " ,c" + GLLib.s_pointerX + " ,p"
						+ GLLib.s_prevPointerX);
				param = (scroll_move_point[0][0] >= 0 ? scroll_move_point[0][0]
						: GLLib.s_prevPointerX)
						- GLLib.s_pointerX;
			}
			Set_Release_Result(param);
			// A release counts as a scroll only after 15 or more pixels of total drag, so a short
			// tap still reaches the item under it.
			isChange = scroll_moved_dist >= 15;
		} else {
			// A press with no drag may have interrupted a glide (4) or a snap (3); that motion is
			// resumed, and Set_Release_Result(0) recomputes it from the current offset.
			if (4 == scroll_last_status || 3 == scroll_last_status) {
				scroll_cur_status = scroll_last_status;
				scroll_last_status = 0;
				Set_Release_Result(0);

			} else {
				scroll_cur_status = 0;
			}
			isChange = false;
		}

		return isChange;
	}

	public static void Finish_Scroll_Info() {
		if (3 == scroll_cur_status) {
			cur_scroll_info[0] = scroll_param;
			scroll_cur_status = 0;
			scroll_param = 0;

		}
	}

	private static void Set_Release_Result(int param) {
		if (release_action_type == 0) {
			GLLib.Dbg("action type is release action scroll");
			scroll_cur_status = 4;
			// Glide mode: the release distance becomes the starting speed, capped to ±200 pixels
			// per step.
			scroll_param = GLLib.Math_Min(GLLib.Math_Max(-200, param), 200);
		} else {
			GLLib.Dbg("action type is NOT release action scroll, param = "
					+ param);
			scroll_cur_status = 3;
			// Snap mode: the target is the item boundary at or below the offset; a forward or zero
			// release rounds up to the next boundary. Example: size 40, offset 95, param 5 gives
			// 80 + 40 = 120, then clamped to the scroll limit.
			scroll_param = cur_scroll_info[0] / each_info_size
					* each_info_size;
			if (param >= 0) {
				if (cur_scroll_info[0] % each_info_size != 0) {
					scroll_param += each_info_size;
				}
			}
			scroll_param = GLLib.Math_Min(GLLib.Math_Max(0, scroll_param),
					cur_scroll_info[1]);
		}
	}

	public static boolean Cal_Scroll_Info() {
		boolean isCal = true;
		if (3 == scroll_cur_status) {
			int dir = (scroll_param - cur_scroll_info[0]);
			// Each step moves half the remaining gap, and the offset is set exactly to the target
			// once within 2 pixels, so the snap always ends.
			cur_scroll_info[0] += (dir) >> 1;
			if (GLLib.Math_Abs(scroll_param - cur_scroll_info[0]) <= 2) {
				cur_scroll_info[0] = scroll_param;
				scroll_cur_status = 0;
				scroll_param = 0;
			}
		} else if (4 == scroll_cur_status) {
			cur_scroll_info[0] = GLLib.Math_Min(GLLib.Math_Max(0,
					cur_scroll_info[0] + scroll_param), cur_scroll_info[1]);
			// Glide speed drops by 10% each step and stops at either end of the range or when the
			// speed is 2 or less. Integer division truncates, so speed 20 becomes 18.
			scroll_param = scroll_param * 90 / 100;
			if (cur_scroll_info[0] == 0
					|| cur_scroll_info[1] == cur_scroll_info[0]
					|| GLLib.Math_Abs(scroll_param) <= 2) {
				scroll_cur_status = 0;
				scroll_param = 0;
			}

		} else {
			isCal = false;
		}
		return isCal;

	}

	private static void SetPoint(int[] point, int posX, int posY) {
		point[0] = posX;
		point[1] = posY;
	}

	public static void Save_Shop(int slot_index) {
		int pos = 0;
		// One byte per unlock flag (1 or 0), k_BUILDINGUNLOCK_SAVE_SIZE bytes per slot, kept under
		// the record name "shopsave" plus the slot number.
		buildingunlock_savefile = new byte[k_BUILDINGUNLOCK_SAVE_SIZE];
		for (int i = 0; i < k_BUILDINGUNLOCK_SAVE_SIZE; i++) {
			pos = GLLib.Mem_SetByte(buildingunlock_savefile, pos,
					(byte) (true == building_unlock_info[i] ? 1 : 0));
		}
		try {
			GLLib.Rms_Write("shopsave" + slot_index, buildingunlock_savefile);
		} catch (Exception e) {
			e.printStackTrace();
		}
		buildingunlock_savefile = null;

	}

	public static void Load_Shop(int slot_index) {
		int pos = 0;
		buildingunlock_savefile = GLLib.Rms_Read("shopsave" + slot_index);
		if (buildingunlock_savefile != null) {
			for (int i = 0; i < k_BUILDINGUNLOCK_SAVE_SIZE; i++) {
				// Only a byte equal to 1 counts as unlocked. A missing record resets every flag
				// and runs the unlock check again.
				building_unlock_info[i] = 1 == GLLib.Mem_GetByte(
						buildingunlock_savefile, pos) ? true : false;
				pos++;
			}
			buildingunlock_savefile = null;
		} else {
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
		// Clears field 11 of the selected menu entry only when the selection is a valid index.
		if (Game.s_menuSelection > -1 && Game.s_menuCurrent != null
				&& Game.s_menuCurrent.length > Game.s_menuSelection) {
			Game.s_menuCurrent[Game.s_menuSelection][11] = 0;
		}
		
	}

	public static void SetParamValue(int layer, int id, int x, int y) {
		s_GuiData[layer][id][1] += (short) x;
		s_GuiData[layer][id][2] += (short) y;
	}

	public static boolean CheckDisableIAPPack(int elementId) {
		for (int i = 1; i < 6; ++i) {
			// With a pack number i from 1 to 5, element IDs from 13 + 12 * i through 84 are
			// disabled; other pack numbers disable nothing.
			if (i == Game.s_iapPackNumber && elementId >= 13 + i * 12
					&& elementId <= 84) {
				return true;
			}
		}
		return false;
	}

	public static void Draw_Old_Currency_Symbol(Graphics g, String str,
			short[] elementData) {
		ASprite font = Game.s_fontSprite[elementData[7]];
		// 更新文字串長度資料
		font.UpdateStringSize(str);

		int num_w = ASprite._text_w;
		int size_all = wrapTextInfo[2];
		// Centres the symbol horizontally, offset by half the difference between the wrapped width
		// and the measured text width.
		int pos_x = elementData[1]
				+ (elementData[5] >> 1) + ((size_all - num_w) >> 1);
		int pos_y = elementData[2] + (elementData[6] >> 1);

		Game.s_pSpriteArray[49].PaintFrame(g, 22, pos_x, pos_y, 0);

	}

	public static final InputStream GetResourceAsStream(Class clazz, String res) {
		return Utils.getResourceAsStream(res);
	}
}
