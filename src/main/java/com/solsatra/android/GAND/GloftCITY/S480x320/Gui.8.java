package com.solsatra.android.GAND.GloftCITY.S480x320;

import javax.microedition.lcdui.Graphics;

public class Gui implements GUI_PARAM, IDefines  {
    private static short[][][] s_GuiData = null;
    private static int building_frame_category_item_start = 0;
    
    private static int building_frame_itemmenu_move_x = 0;
    
    public static int building_frame_subinfo_index = -1;

    private static int store_frame_item_num = 0;
    public static int store_frame_building_id[] = null;
    public static boolean s_is_refresh_gui = true;
    public static int category_num;
    public static short category_item_num[];
    public static short org_building_id[][];
    static boolean s_isAllClearLevelUp;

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

    static int [] s_unlockedBuildingSprites;
    static int s_unlockedBuildingCount;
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

    
    
    public static int[] DeltaXY = null;
  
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
}
