package com.solsatra.android.GAND.GloftCITY.S480x320;

public final class Game extends GLLib implements GUI_PARAM, IDefines {

  // State
  static int s_stateFrameCnt;
  public static int s_stateCurrent;
  public static int s_stateLast;
  public static String[] s_iapPackList;
  public static boolean s_isBoughtItem;
  public static int s_iapPackIndex;
  public static int s_iapPackNumber;
  public static boolean is_ReleasedBackKey;
  public static boolean is_selected_confirm_NO;
  public static int s_menuSelection;
  static int s_guiTaskType;
  public static int s_guiLoadingLayerStep;
  public static int s_guiLoadingStep;
  static boolean s_isFriendCity;
  static boolean s_isFromFriend;
  public static int s_level;
  static int s_currentSlot;
  static int s_InGameMenuHelpIndex;
  public static boolean s_tutorialEnabled;
  public static boolean s_reuseTileBuffer;
  static boolean s_needToRefreshTileBuf;

  // Loading
  static long s_logoStartTime;
  static long s_titleLoadTime;// time for title scr loading
  static int s_loadingStep;
  static boolean s_isCaptureScreen;
  static boolean s_isCaptureScreenFade;
  static int s_CaptureScreenColor;
  static int s_CaptureScreenState;

  //Current time
  public static long m_currentTime;

  public static void SetState(int type, boolean onEnter) {
    s_isBoughtItem = false;
    // Entering state 26 always drops the IAP pack list and its index and count, even if state 26
    // is already current.
    if (type == 26) {
      s_iapPackList = null;
      s_iapPackNumber = 0;
      s_iapPackIndex = 0;
    }
    // Setting state 25 while already in 25 skips everything below, so the previous state, frame
    // counter, menu selection and pointer are kept. The IAP reset above still runs, and
    // s_isBoughtItem is always cleared.
    if (s_stateCurrent == type && type == 25) {
      // Re-entering state 25 keeps the current state
    } else {
      // Backup
      s_stateLast = s_stateCurrent;
      s_stateCurrent = type;
      s_stateFrameCnt = 0;

      // With the tutorial on, any capture-screen flags left by the old state are cleared, and the
      // tile buffer is not reused. An onEnter case below may set the capture flags again.
      if (s_tutorialEnabled) {
        s_isCaptureScreen = false;
        s_isCaptureScreenFade = false;
        s_reuseTileBuffer = false;
      } else {
        s_reuseTileBuffer = true;
      }

      //flush the old gui selection
      Gui.resetMenuCurrent();
      s_menuSelection = -1;
      is_selected_confirm_NO = false;

      // Pointer coordinates of -1 mean no touch, so a press from the old state is not carried into
      // the new one.
      s_pointerX = -1;
      s_pointerY = -1;
      is_ReleasedBackKey = false;

      Dbg("SetState " + s_stateLast + "->" + s_stateCurrent);

      // Refresh the tile buffer on some transitions
      if (s_reuseTileBuffer && s_needToRefreshTileBuf &&
          (s_stateCurrent == 26
              || s_stateCurrent == 27
              || (s_stateLast == 25 && s_stateCurrent == 12))) {
        // Going from state 12 to state 27 never refreshes the tile buffer, and the refresh flag
        // stays set for a later transition.
        if (s_stateLast != 12 || s_stateCurrent != 27) {
          RefreshTile();
          s_needToRefreshTileBuf = false;
          Dbg("RefreshTile SetState");
        }
      }

      // When onEnter is false, no per-state setup runs. Only state 18 sets the capture flag, and
      // it leaves the fade flag, colour and captured state unchanged.
      if (onEnter) {
        Gui.s_isDrawAlpha = false;
        switch (s_stateCurrent) {
          case 3: {
            // Shift GUI elements to fit screens larger than 480x320
            try {
              // The layout is designed for 480x320. Offsets are half of the extra width or height,
              // so the elements stay centred. For example, an 800x480 screen gives (800-480)/2 =
              // 160 and (480-320)/2 = 80. On a smaller screen the values are negative and shift
              // the other way.
              Gui.SetParamValue(29, 13, (GLLibDeviceConfig.screenWidth - 480) / 2,
                  -(GLLibDeviceConfig.screenHeight - 320) / 2);
              Gui.SetParamValue(29, 0, -(GLLibDeviceConfig.screenWidth - 480) / 2,
                  -(GLLibDeviceConfig.screenHeight - 320) / 2);
              Gui.SetParamValue(29, 1, -(GLLibDeviceConfig.screenWidth - 480) / 2,
                  -(GLLibDeviceConfig.screenHeight - 320) / 2);

              Gui.SetParamValue(25, 14, (GLLibDeviceConfig.screenWidth - 480) / 2,
                  -(GLLibDeviceConfig.screenHeight - 320) / 2);
              Gui.SetParamValue(25, 0, 0, -(GLLibDeviceConfig.screenHeight - 320) / 2);
              Gui.SetParamValue(25, 1, 0, -(GLLibDeviceConfig.screenHeight - 320) / 2);
              Gui.SetParamValue(25, 3, 0, -(GLLibDeviceConfig.screenHeight - 320) / 2);

              Gui.SetParamValue(27, 20, (GLLibDeviceConfig.screenWidth - 480) / 2,
                  -(GLLibDeviceConfig.screenHeight - 320) / 2);
              Gui.SetParamValue(27, 0, 0, -(GLLibDeviceConfig.screenHeight - 320) / 2);
              Gui.SetParamValue(27, 1, 0, -(GLLibDeviceConfig.screenHeight - 320) / 2);
              Gui.SetParamValue(27, 2, 0, -(GLLibDeviceConfig.screenHeight - 320) / 2);
              Gui.SetParamValue(27, 3, 0, -(GLLibDeviceConfig.screenHeight - 320) / 2);
              Gui.SetParamValue(27, 4, 0, -(GLLibDeviceConfig.screenHeight - 320) / 2);

              Gui.SetParamValue(23, 7, (GLLibDeviceConfig.screenWidth - 480) / 2,
                  -(GLLibDeviceConfig.screenHeight - 320) / 2);
              Gui.SetParamValue(23, 1, 0, (GLLibDeviceConfig.screenHeight - 320) / 2);
              Gui.SetParamValue(23, 2, 0, (GLLibDeviceConfig.screenHeight - 320) / 2);

              Gui.SetParamValue(31, 10, (GLLibDeviceConfig.screenWidth - 480) / 2,
                  -(GLLibDeviceConfig.screenHeight - 320) / 2);
              Gui.SetParamValue(31, 0, -(GLLibDeviceConfig.screenWidth - 480) / 2,
                  -(GLLibDeviceConfig.screenHeight - 320) / 2);
              Gui.SetParamValue(31, 1, -(GLLibDeviceConfig.screenWidth - 480) / 2,
                  -(GLLibDeviceConfig.screenHeight - 320) / 2);

              // This layer gets the full extra size, not half, so these elements stay anchored to
              // the bottom or right edge. On 800x480 that is 320 and 160.
              Gui.SetParamValue(3, 0, 0, (GLLibDeviceConfig.screenHeight - 320));
              Gui.SetParamValue(3, 1, 0, (GLLibDeviceConfig.screenHeight - 320));
              Gui.SetParamValue(3, 2, (GLLibDeviceConfig.screenWidth - 480), (GLLibDeviceConfig.screenHeight - 320));
              Gui.SetParamValue(3, 3, (GLLibDeviceConfig.screenWidth - 480), (GLLibDeviceConfig.screenHeight - 320));

              Gui.SetParamValue(5, 0, -(GLLibDeviceConfig.screenWidth - 480) / 2,
                  -(GLLibDeviceConfig.screenHeight - 320) / 2);
              Gui.SetParamValue(5, 1, -(GLLibDeviceConfig.screenWidth - 480) / 2,
                  -(GLLibDeviceConfig.screenHeight - 320) / 2);

              // These fixed offsets apply only to screens wider than 480. On exactly 480 wide they
              // are not set.
              if (GLLibConfig.screenWidth > 480) {
                Gui.SetParamValue(1, 15, 174, -29);
                Gui.SetParamValue(1, 16, 174, -29);
                Gui.SetParamValue(1, 17, 174, -29);

                Gui.SetParamValue(52, 1, (GLLibDeviceConfig.screenWidth - 480), 0);

                Gui.SetParamValue(52, 2, 0, (GLLibDeviceConfig.screenHeight - 320));
                // This offset is -(480 - screenHeight), which is measured from 480 and not from
                // 320. For a height of 320 it gives -160, and for 480 it gives 0.
                Gui.SetParamValue(52, 6, 0, -(480 - GLLibDeviceConfig.screenHeight));
                Gui.SetParamValue(52, 7, 0, -(480 - GLLibDeviceConfig.screenHeight));
              }
              // These layers move by only a quarter of the extra height. On a height of 480 that
              // is 40 pixels.
              Gui.SetParamValue(44, 1, 0, -(GLLibDeviceConfig.screenHeight - 320) / 4);
              Gui.SetParamValue(44, 3, 0, (GLLibDeviceConfig.screenHeight - 320) / 4);
              Gui.SetParamValue(44, 4, -(GLLibDeviceConfig.screenWidth - 480) / 2,
                  (GLLibDeviceConfig.screenHeight - 320) / 2);

              Gui.SetParamValue(35, 7, 0, -(GLLibDeviceConfig.screenHeight - 320) / 4);
              // A sixteenth of the extra size is used here. On 800x480 that is (-20, -10).
              Gui.SetParamValue(35, 8, -(GLLibDeviceConfig.screenWidth - 480) / 16, -(GLLibDeviceConfig.screenHeight - 320) / 16);
              Gui.SetParamValue(35, 9, -(GLLibDeviceConfig.screenWidth - 480) / 2,
                  (GLLibDeviceConfig.screenHeight - 320) / 2);

              Gui.SetParamValue(48, 5, -(GLLibDeviceConfig.screenWidth - 480) / 2,
                  (GLLibDeviceConfig.screenHeight - 320) / 2);

              Gui.SetParamValue(47, 1,
                  -(GLLibDeviceConfig.screenWidth - 480) / 2, (GLLibDeviceConfig.screenHeight - 320) / 2);
              Gui.SetParamValue(47, 7,
                  (GLLibDeviceConfig.screenWidth - 480) / 2, (GLLibDeviceConfig.screenHeight - 320) / 2);

              Gui.SetParamValue(45, 1, 0, -(GLLibDeviceConfig.screenHeight - 320) / 4);
              Gui.SetParamValue(45, 2, -(GLLibDeviceConfig.screenWidth - 480) / 2,
                  (GLLibDeviceConfig.screenHeight - 320) / 2);

              Gui.SetParamValue(42, 2, (GLLibDeviceConfig.screenWidth - 480) / 2,
                  -(GLLibDeviceConfig.screenHeight - 320) / 2);
              Gui.SetParamValue(42, 5, 0, -(GLLibDeviceConfig.screenHeight - 320) / 4);
            } catch (Exception e) {
            }

            // load a different logo sprite when the screen is not 480 wide
            System.out.println("----------------------------------- GLLibConfig.screenWidth " + GLLibConfig.screenWidth);
            // The logo layer loaded here must match the one released in FreeState(3): layer 49 at
            // width 480, otherwise layer 51.
            if (GLLibConfig.screenWidth == 480) {
              System.out.println("------------------------ Gui.LoadLayer_Sprites(g, DATA.GUI_SOLSATRA_LOGO");
              Gui.LoadLayer_Sprites(49, 2);
            } else {
              System.out.println("------------------------ Gui.LoadLayer_Sprites(g, DATA.GUI_SOLSATRA_LOGO_2");
              Gui.LoadLayer_Sprites(51, 2);
            }
            s_logoStartTime = System.currentTimeMillis();
            Set_Sound_LoadStep(0);
            Load_StepSound();

            break;
          }
          case 4: {
            Gui.s_is_refresh_gui = true;
            Gui.LoadLayer_Sprites(45, 2);
            LoadFontsInThePack(15L);
            break;
          }
          case 5: {
            Gui.s_is_refresh_gui = true;
            Gui.LoadLayer_Sprites(43, 2);
            break;
          }
          case 6: {
            LoadFontsInThePack(2L);
            Gui.s_is_refresh_gui = true;
            // s_titleLoadTime is held at its maximum value while the title sprites load. The real
            // timestamp is taken only after loading, so the load time is not counted.
            s_titleLoadTime = Long.MAX_VALUE;
            // The title layer must match FreeState(6): layer 0 at width 480, otherwise layer 52.
            if (GLLibConfig.screenWidth == 480) {
              System.out.println("---------------------------- Gui.LoadLayer_Sprites(DATA.GUI_TITLE");
              Gui.LoadLayer_Sprites(0, 1);
            } else {
              Gui.LoadLayer_Sprites(52, 2);
            }
            s_titleLoadTime = System.currentTimeMillis();
            s_loadingStep = 0;
            break;
          }
          case 9: {
            Gui.s_is_refresh_gui = true;
            s_isCaptureScreen = true;
            s_isCaptureScreenFade = true;
            s_CaptureScreenColor = 0x77333333;
            // The state being left is recorded as the capture source for the dimmed overlay, drawn
            // with colour 0x77333333 (partly transparent dark grey). Cases 12, 18, 29 and 31
            // always use state 26 instead.
            s_CaptureScreenState = s_stateLast;
            SetGuiLoadingType(2);
            break;
          }
          case 10: {
            Gui.s_is_refresh_gui = true;
            s_isCaptureScreen = true;
            s_isCaptureScreenFade = true;
            s_CaptureScreenColor = 0x77333333;
            s_CaptureScreenState = s_stateLast;
            break;
          }
          case 11: {
            Gui.LoadLayer_Sprites(9, 1);
            resetExtensionMap();
            break;
          }
          case 12: {
            Gui.s_is_refresh_gui = true;
            s_isCaptureScreen = true;
            s_isCaptureScreenFade = true;
            s_CaptureScreenColor = 0x77333333;
            s_CaptureScreenState = 26;
            SetGuiLoadingType(6);
            break;
          }
          case 13: {
            Gui.s_is_refresh_gui = true;
            break;
          }
          case 14: {
            Gui.s_is_refresh_gui = true;
            break;
          }
          case 15: {
            Gui.s_is_refresh_gui = true;
            s_isCaptureScreen = true;
            s_isCaptureScreenFade = true;
            s_CaptureScreenColor = 0x77333333;
            s_CaptureScreenState = s_stateLast;
            break;
          }
          case 16: {
            // If the store frame flag is set, it is consumed here, and the current state becomes
            // the capture source instead of the previous one.
            if (Gui.is_show_store_frame) {
              s_isCaptureScreen = true;
              s_isCaptureScreenFade = true;
              s_CaptureScreenColor = 0x77333333;
              s_CaptureScreenState = Game.s_stateCurrent;
              Gui.s_is_refresh_gui = true;
              Gui.is_show_store_frame = false;
              SetGuiLoadingType(5);
            } else {
              s_isCaptureScreen = true;
              s_isCaptureScreenFade = true;
              s_CaptureScreenColor = 0x77333333;
              s_CaptureScreenState = s_stateLast;
            }
            break;
          }
          case 17: {
            Gui.s_is_refresh_gui = true;
            s_isCaptureScreen = true;
            s_isCaptureScreenFade = true;
            s_CaptureScreenState = s_stateLast;
            s_CaptureScreenColor = 0x77333333;
            break;
          }
          case 18: {
            s_isCaptureScreen = true;
            s_isCaptureScreenFade = true;
            s_CaptureScreenColor = 0x77333333;
            s_CaptureScreenState = 26;
            s_guiTaskType = 8;
            break;
          }
          case 19: {
            Gui.s_is_refresh_gui = true;
            Gui.ingame_ui_touch_index = -1;

            m_currentTime = System.currentTimeMillis();
            // The save slot is written only outside the tutorial and only for a slot above 0.
            // SaveSlots still runs in every case.
            if (!s_tutorialEnabled) {
              if (s_currentSlot > 0) {
                SaveGame(s_currentSlot);
              }
            }
            SaveSlots();
            break;
          }
          case 20: {
            Gui.s_is_refresh_gui = true;
            Gui.ingame_ui_touch_index = -1;
            break;
          }
          case 21: {
            Gui.s_is_refresh_gui = true;
            Gui.ingame_ui_touch_index = -1;
            break;
          }
          case 22: {
            Gui.s_is_refresh_gui = true;
            Gui.ingame_ui_touch_index = -1;
            break;
          }
          case 23: {
            Gui.s_is_refresh_gui = true;
            Gui.ingame_ui_touch_index = -1;
            s_InGameMenuHelpIndex = 0;
            break;
          }
          case 24: {
            Gui.s_is_refresh_gui = true;
            Gui.ingame_ui_touch_index = -1;
            s_InGameMenuHelpIndex = 0;
            InitAbout();
            break;
          }
          case 25: {
            Gui.s_is_refresh_gui = true;
            s_isCaptureScreen = true;
            s_isCaptureScreenFade = true;
            s_CaptureScreenColor = 0x77333333;
            s_CaptureScreenState = s_stateLast;
            SetGuiLoadingType(3);
            break;
          }
          case 26: {
            // The friend-return setup runs only once per return from a friend's city, because
            // s_isFromFriend is cleared here.
            if (s_isFromFriend) {
              Gui.s_is_refresh_gui = true;
              s_isCaptureScreen = true;
              s_isCaptureScreenFade = true;
              s_CaptureScreenColor = 0x77333333;
              s_CaptureScreenState = s_stateLast;
              SetGuiLoadingType(10);
              s_isFromFriend = false;
            }
            break;
          }
          case 27: {
            s_isFriendCity = true;
            s_isCaptureScreen = true;
            s_isCaptureScreenFade = true;
            s_CaptureScreenColor = 0x77333333;
            s_CaptureScreenState = s_stateLast;
            SetGuiLoadingType(9);
            break;
          }

          case 28: {
            s_isCaptureScreen = true;
            s_isCaptureScreenFade = true;
            s_CaptureScreenColor = 0x77333333;
            // When coming from state 18, the capture source is state 26, the same as state 18
            // itself uses.
            if (s_stateLast == 18) {
              s_CaptureScreenState = 26;
            } else {
              s_CaptureScreenState = s_stateLast;
            }
            Gui.LoadLayer_Sprites(41, 2);
            break;

          }

          case 29: {
            s_isCaptureScreen = true;
            s_isCaptureScreenFade = true;
            s_CaptureScreenColor = 0x77333333;
            s_CaptureScreenState = 26;
            Gui.s_is_refresh_gui = true;
            SetGuiLoadingType(4);
            break;
          }

          case 30: {
            Gui.s_is_refresh_gui = true;
            Gui.LoadLayer_Sprites(40, 2);
            PlatformRequest("HIT_AD_REQUEST_FREECASH_LINK");
            break;
          }
          case 31: {
            s_isCaptureScreen = true;
            s_isCaptureScreenFade = true;
            s_CaptureScreenColor = 0x77333333;
            s_CaptureScreenState = 26;
            Gui.s_is_refresh_gui = true;
            SetGuiLoadingType(7);
            break;
          }
          case 32: {
            Gui.s_is_refresh_gui = true;
            Gui.LoadLayer_Sprites(39, 1);
            break;
          }
          default:
            break;
        }
      } else {
        // Capture Screen
        if (s_stateCurrent == 18) {
          s_isCaptureScreen = true;
        }
      }

      // The pack opened by any loads above is closed on every real state change.
      ClosePack();
    }
  }

  /**
   * This starts a staged GUI loading task. Both step counters restart at 0, so a task interrupted
   * partway through begins again from the start.
   */
  public static void SetGuiLoadingType(int taskType) {
    s_guiTaskType = taskType;
    s_guiLoadingStep = 0;
    s_guiLoadingLayerStep = 0;
  }

  /**
   * This releases the resources loaded when the given state was entered. Its layer choices must
   * match SetState for each state, and unlisted states do nothing.
   */
  public static void FreeState(int state) {
    Dbg("FreeState " + state);
    switch (state) {
      case 3: {
        if (GLLibConfig.screenWidth == 480) {
          Gui.ResetLayer_Data(49, true);
        } else {
          Gui.ResetLayer_Data(51, true);
        }
        break;
      }
      case 4: {
        Gui.ResetLayer_Sprites(45);
        break;
      }
      case 5: {
        Gui.ResetLayer_Data(43, true);
        break;
      }
      case 6: {
        if (GLLibConfig.screenWidth == 480) {
          Gui.ResetLayer_Sprites(0);
        } else {
          Gui.ResetLayer_Sprites(52);
        }
        break;
      }
      case 9: {
        Gui.is_building_frame_item_highlight = false;
        Gui.s_quest_building_cat = -1;
        s_guiTaskType = 0;
        break;
      }
      case 25: {
        Gui.ResetLayer_Sprites(21);
        // If the level-up cleared everything, the unlocked sprites are not unloaded. The flag is
        // cleared afterwards in either case.
        if (Gui.s_isAllClearLevelUp == false)
        {
          Gui.UnLoadUnlockedSprites(decodeInt(s_level));

        }
        Gui.s_isAllClearLevelUp = false;
        break;
      }
      case 29: {
        // This releases the step sounds. Note that in this file the sounds are loaded on entering
        // state 3, not state 29.
        UnLoad_StepSound();
        Gui.ResetLayer_Sprites(22);
        break;
      }
      case 30: {
        Gui.ResetLayer_Sprites(40);
        break;
      }
      default:
        break;
    }
  }
}
