package com.solsatra.android.GAND.GloftCITY.S480x320;

import javax.microedition.lcdui.Graphics;

/**
 * Draw helpers for the title screen and the main HUD. Each layer row is a short[] whose slot 0
 * picks the element kind (21 line, 22 rect, 23 filled rect, 24 text rect, 25 custom text, 27 image
 * item, 28 text image); other slots carry per-kind parameters read below.
 */
public class Gui implements GUI_PARAM, IDefines {
    public static GLLibPlayer[][] s_player = null;
    /**
     * Scratch rectangle (x, y, w, h) shared by the bar and menu clipping code; it is overwritten
     * on each use, so these draws are not reentrant.
     */
    private static int[] rect = new int[4];
    private static boolean is_draw_title_text = true;
    public static int[] mainhud_down_menu_status = new int[2];
    public static int mainhud_down_menu_draw_y = 0;
    public static int visit_friend_index = -1;
    /**
     * Scratch copy of a layer row used when a value must be drawn with a different slot 8; the
     * source row is never modified. Rows longer than 15 shorts would overflow this buffer.
     */
    public static short[] textrect_custom_temp = new short[15];
    public static final int[] mainhud_up_move_x;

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
}
