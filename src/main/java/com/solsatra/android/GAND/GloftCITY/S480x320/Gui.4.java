package com.solsatra.android.GAND.GloftCITY.S480x320;

import javax.microedition.lcdui.Graphics;

public class Gui implements GUI_PARAM,IDefines {    

    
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
    
    static int s_questPanelIndex; //  goal panel  index 
    static int[] questPanelRectY;
    static int curQuestPanel;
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

    public static int visit_friend_index = -1;
    public static short[] category_item_num;
    public static short[][] gui_building_id;
    public static int building_frame_category = 0;
    private static int building_frame_category_item_start = 0;
    private static int building_frame_itemmenu_move_x = 0;
    public static GLLibPlayer[][] s_player = null;

    static long s_goalActionTime;
    static long s_progressAnimTime;
    static boolean s_isGoalOn;
    public static boolean s_is_refresh_gui = true;
}
