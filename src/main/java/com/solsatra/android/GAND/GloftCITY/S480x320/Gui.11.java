package com.solsatra.android.GAND.GloftCITY.S480x320;

import javax.microedition.lcdui.Graphics;

/**
 * Draws the collection, purchase, language and sound layers from tables of short rows. Column 0 of
 * each row picks the element kind: 21 line, 22 outline rect, 23 filled rect, 24 text rect, 25
 * custom text, 27 image, 28 text image. posX and posY are added to every element's own position.
 */
public class Gui implements GUI_PARAM, IDefines
{

    public static short[] textimage_temp = new short[25];
    public static int s_purchase_popup_type = -1;
    public static boolean s_is_refresh_gui = true;

    static int s_collectionStartIndex = 0;
    static int s_collection_itemmenu_move_x;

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

    /**
     * This is the collection whose reward is shown by the reward layer. It must be set before that
     * layer is drawn.
     */
    static int s_collectionRewardIndex;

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

}
