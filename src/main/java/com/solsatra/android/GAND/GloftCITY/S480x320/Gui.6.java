package com.solsatra.android.GAND.GloftCITY.S480x320;

import javax.microedition.lcdui.Graphics;

public class Gui implements GUI_PARAM, IDefines
{

    public static GLLibPlayer[][] s_player = (GLLibPlayer[][]) null;
    private static int building_frame_itemmenu_move_x = 0;
    public static int building_iteminfo_category = -1;
    public static int building_iteminfo_id = -1;
    public static short[] textrect_custom_temp = new short[15];
    public static short[] imageitem_temp = new short[18];
    public static short[][][] building_frame_item_subinfo_text;
    public static short[][][] building_frame_item_subinfo_image;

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

}
