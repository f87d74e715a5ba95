package com.solsatra.android.GAND.GloftCITY.S480x320;

import javax.microedition.lcdui.Graphics;

public class Gui implements GUI_PARAM, IDefines
{
    public static int each_info_size;
    private static short[][][] s_GuiData = (short[][][]) null;
    public static GLLibPlayer[][] s_player = (GLLibPlayer[][]) null;
    private static int[] rect = new int[4];
    private static boolean is_draw_title_text = true;
    public static int[] mainhud_down_menu_status = {0, 0};
    public static int mainhud_down_menu_draw_y = 0;
    public static int mainhud_down_menu_target_y = 0;
    public static int mainhud_down_menu_param = 0;
    private static int building_frame_category_item_start = 0;
    private static int building_frame_itemmenu_move_x = 0;
    static boolean is_building_frame_item_highlight = false;
    private static int friend_list_friend_start = 0;
    private static int friend_list_friendmenu_move_x = 0;
    private static boolean is_gift_friend_text_flash = false;
    private static int gift_friend_text_frame = 0;
    private static int friend_message_messagemenu_move_y = 0;
    public static boolean s_is_refresh_gui = true;
    public static boolean s_must_refresh_gui = false;
    static int s_collectionStartIndex;
    static int s_collection_itemmenu_move_x;
    public static boolean isBtnText;
    static int[] s_rect_temp;
    public static int[] cur_scroll_info;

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
}
