package com.solsatra.android.GAND.GloftCITY.S800x480;

import javax.microedition.lcdui.Graphics;

public class Gui implements DATA, DEF_SPR, ASpriteGuiConstants, IDefines, GtsData, GUI_PARAM, HOUSE, TUTORIALDATA, TEXT, SYSTEM
{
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

    static long s_goalActionTime;
    static boolean s_isGoalOn;

    static int s_questPanelIndex;
}
