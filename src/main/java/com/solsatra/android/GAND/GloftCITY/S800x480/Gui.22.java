package com.solsatra.android.GAND.GloftCITY.S800x480;

/**
 * Touch input handling for the in-game UI layers, the mini-game layers, the level-up screen
 * and the about/help/load-data screens.
 */
public class Gui implements DATA, DEF_SPR, ASpriteGuiConstants, IDefines, GtsData, GUI_PARAM, HOUSE, TUTORIALDATA, TEXT, SYSTEM
{
    public static int[] mainhud_down_menu_status = new int[2];
    public static int ingame_ui_last_state = -1;
    public static int ingame_ui_touch_index = -1;
    public static boolean is_ingame_ui_reset_myslot = false;
    public static boolean s_is_refresh_gui = true;
    public static boolean popup_exist;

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
    
    
}
