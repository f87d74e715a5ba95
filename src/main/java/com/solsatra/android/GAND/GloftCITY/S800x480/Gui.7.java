package com.solsatra.android.GAND.GloftCITY.S800x480;

import javax.microedition.lcdui.Graphics;

/**
 * Draws the game's GUI layers. Every DrawLayer_ method walks rows of short data where index 0
 * selects the element kind (23 fill rect, 24 text rect, 25 custom text rect, 27 image item, 28
 * text image). Scrolling lists share friend_list_friend_start and friend_list_friendmenu_move_x,
 * so the friend, gift and message screens all read the same scroll state.
 */
public class Gui
                  implements DATA, DEF_SPR, ASpriteGuiConstants, IDefines, GtsData, GUI_PARAM, HOUSE,
                  TUTORIALDATA, TEXT, SYSTEM
{
    // Friend_List
    private static boolean         is_draw_title_text            = true;
    /**
     * First list entry shown in the visible window; a row's slot number is added to it to get the
     * absolute index, e.g. start 4 plus slot 3 gives entry 7.
     */
    private static int             friend_list_friend_start      = 0;       // from which position in friend list.
    /**
     * Horizontal offset added only to the scrolling row elements; fixed elements such as the arrow
     * buttons are drawn at plain posX.
     */
    private static int             friend_list_friendmenu_move_x = 0;

    // Gift_Friend
    private static int             gift_friend_num               = 0;    // The number of selected friends.
    /**
     * Selection flag per friend, indexed by absolute friend index; its size of 16 matches the
     * friend scroll limit used by the arrow checks below, so a friend index of 16 or more would go
     * out of bounds.
     */
    private static boolean[]       gift_friend_select_info       = new boolean[16];

    // Friend_Message
    private static int             friend_message_messagemenu_move_y = 0;

    /**
     * Shared scratch buffers used to draw a changed copy of an element without touching the layout
     * data. They are static, so drawing must stay on one thread, and an element longer than the
     * buffer makes Mem_ArrayCopy fail.
     */
    public static short[]          imageitem_temp = new short[18];
    public static short[]          textimage_temp = new short[25];

    /**
     * When false, the gift list, gift friend and friend message layers draw nothing at all.
     */
    public static boolean          s_is_refresh_gui = true;

    // shop_info
    /* this is buidling property; each category has this array. */
    public static short[][][] building_frame_item_subinfo_image;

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
}
