package com.solsatra.android.GAND.GloftCITY.S480x320;

import java.lang.reflect.Array;
import javax.microedition.lcdui.Graphics;

/*
 * This file is an excerpt of the Game class. It holds the shared mini-game
 * state and helpers: sprite and player reference counting, the clean-buffer
 * queue, the About text scroller, mini-game notifications, loading and
 * freeing mini-game data, and the mini-game flow controls.
 *
 * Members used here but declared elsewhere in the class:
 *   public static void SetState(int s_stateCurrent, boolean z)
 *   public static void FreeState(int state)
 *   public static String Get_String(int index)
 *   static ASprite loadSprite(int spriteID)
 *   static ASprite loadSprite(int spriteID, int cacheType)
 *   static int getSpriteID(int templateID, int spriteIndex)
 *   static GLLibPlayer loadSpritePlayer(int spriteID)
 *   static GLLibPlayer loadSpritePlayer(int spriteID, int cacheType)
 *   static int getSpriteID(ASprite sprite)
 *   static void MgInitLadderSoccer()
 *   static void MgUpdateLadderSoccer()
 *   static void MgFreeLadderSoccer()
 *   static void MgInitMole()
 *   static void MgFreeMole()
 *   static void MgUpdateMole()
 *   static void MgInitMusic()
 *   static void MgUpdateMusic()
 *   static void MgFreeMusic()
 *   static void InitMatch()
 *   static void UpdateMatch()
 *   public static void UpdateFishing()
 *   public static void PlayMusic(int p_soundID, int p_loop)
 *   public static void StopSound(int p_channel)
 */
public final class Game extends GLLib implements GUI_PARAM, IDefines {
    public static int s_stateCurrent;
    public static int s_stateLast;
    static Structure s_miniGameStructure;
    static boolean s_isCaptureScreen;
    static boolean s_isCaptureScreenFade;
    static int s_CaptureScreenColor;
    static int s_CaptureScreenState;
    public static boolean s_reuseTileBuffer;
    static boolean s_needToRefreshTileBuf;
    public static ASprite[] s_pSpriteArray;
    public static short[] s_npSptiteReferenceCnt;
    public static int s_tileCleanBuffIndex;
    public static int[] s_tileCleanBuffFrameX;
    public static int[] s_tileCleanBuffFrameY;
    public static int[] s_tileCleanBuffFrameWidth;
    public static int[] s_tileCleanBuffFrameHeight;
    static int s_AboutScrolledPixel;
    static int s_AboutScrolledPixelMax;
    static int s_AboutStringLinesMax;
    static boolean s_AboutScrollPaused;
    static boolean s_AboutScrollEnd;
    static boolean s_isZoomOut;
    static int s_MgStateBack;
    static byte[][] s_MgData;
    static int s_MgEndDelayTimer;
    static int s_MgResultValue;
    static int s_MgGrade;
    static byte[][] s_MgResultData;
    static int[][] s_MgNoti;
    static int s_miniGameId;
    static int s_miniGameState;
    static int s_miniGameInnerState;
    static boolean s_isMiniGameStarted;
    static boolean s_isMiniGameFinished;
    public static int[][] s_MgGuiParams;
    public static ASprite[] s_MgSpr;
    public static GLLibPlayer[] s_MgSprPlayer;
    static int s_fishCount;
    static GLLibPlayer[] s_miniGameEffect;
    static GLLibPlayer[] s_fishPlayer;
    static boolean is_show_getmiss_text;
    static ASprite[] s_matchSprites;
    static ASprite s_miniGameSampleSprite;

    /**
     * Releases one reference to the player's sprite. When the count reaches zero, the sprite is
     * unloaded and its slot is cleared. The count is clamped at 0. Returns the remaining count, or
     * -1 for a null player.
     */
    static int deletePlayer(GLLibPlayer sprite) {
        short playerReferenceCnt = -1;
        if (sprite != null) {
            int nSprIdx = getSpriteID(sprite.sprite);
            s_npSptiteReferenceCnt[nSprIdx] = (short) (s_npSptiteReferenceCnt[nSprIdx] - 1);
            if (s_npSptiteReferenceCnt[nSprIdx] <= 0) {
                s_npSptiteReferenceCnt[nSprIdx] = 0;
                s_pSpriteArray[nSprIdx].unload();
                s_pSpriteArray[nSprIdx] = null;
            }
            playerReferenceCnt = s_npSptiteReferenceCnt[nSprIdx];
        }
        return playerReferenceCnt;
    }

    /**
     * Same as the overload above, but indexed directly. It tolerates an empty slot, so calling it
     * again on a released index keeps the count at 0.
     */
    static int deletePlayer(int nSprIdx) {
        s_npSptiteReferenceCnt[nSprIdx] = (short) (s_npSptiteReferenceCnt[nSprIdx] - 1);
        if (s_npSptiteReferenceCnt[nSprIdx] <= 0) {
            s_npSptiteReferenceCnt[nSprIdx] = 0;
            if (s_pSpriteArray[nSprIdx] != null) {
                s_pSpriteArray[nSprIdx].unload();
            }
            s_pSpriteArray[nSprIdx] = null;
        }
        return s_npSptiteReferenceCnt[nSprIdx];
    }

    /**
     * Releases one reference to the sprite and unloads it at zero. Returns the remaining count, or
     * -1 for null. An extra release on a live sprite unloads it while other users may still hold
     * it.
     */
    static int deleteSprite(ASprite sprite) {
        short spriteReferenceCount = -1;
        if (sprite != null) {
            int idx = getSpriteID(sprite);
            s_npSptiteReferenceCnt[idx] = (short) (s_npSptiteReferenceCnt[idx] - 1);
            if (s_npSptiteReferenceCnt[idx] <= 0) {
                s_npSptiteReferenceCnt[idx] = 0;
                s_pSpriteArray[idx].unload();
                s_pSpriteArray[idx] = null;
            }
            spriteReferenceCount = s_npSptiteReferenceCnt[idx];
        }
        return spriteReferenceCount;
    }

    /**
     * -1 marks a closed queue. Only a closed queue is reset to 0, so entries already pending are
     * kept.
     */
    public static void InitCleanBuff() {
        if (s_tileCleanBuffIndex == -1) {
            s_tileCleanBuffIndex = 0;
        }
    }

    /**
     * Queues the bounding box of a sprite frame at (x, y). Only 300 entries fit; further entries
     * are dropped silently. When zoomed out, both the frame box and the position are halved.
     * Example: minX 10 at x 100 becomes 5 + 50 = 55.
     */
    public static void AddCleanBuff(ASprite spr, int frameIndex, int x, int y) {
        int nZooomLevel;
        int nTempX;
        int nTempY;
        if (spr != null && frameIndex >= 0 && s_tileCleanBuffIndex != -1 && s_tileCleanBuffIndex < 300) {
            if (s_isZoomOut) {
                nZooomLevel = 2;
                nTempX = x >> 1;
                nTempY = y >> 1;
            } else {
                nZooomLevel = 1;
                nTempX = x;
                nTempY = y;
            }
            s_tileCleanBuffFrameX[s_tileCleanBuffIndex] = (spr.GetFrameMinX(frameIndex) / nZooomLevel) + nTempX;
            s_tileCleanBuffFrameY[s_tileCleanBuffIndex] = (spr.GetFrameMinY(frameIndex) / nZooomLevel) + nTempY;
            s_tileCleanBuffFrameWidth[s_tileCleanBuffIndex] = spr.GetFrameWidth(frameIndex) / nZooomLevel;
            s_tileCleanBuffFrameHeight[s_tileCleanBuffIndex] = spr.GetFrameHeight(frameIndex) / nZooomLevel;
            s_tileCleanBuffIndex++;
        }
    }

    /**
     * Flushes the queued rectangles to the tile buffer, merging each with any later overlapping
     * ones so that each region is cleaned once. It does nothing when the queue is empty or closed.
     */
    public static void StartCleanBuff() {
        if (s_tileCleanBuffIndex > 0) {
            try {
                for (int i = 0; i < s_tileCleanBuffIndex; i++) {
                    if (s_tileCleanBuffFrameWidth[i] != -1) {
                        int x1 = s_tileCleanBuffFrameX[i];
                        int y1 = s_tileCleanBuffFrameY[i];
                        int w1 = s_tileCleanBuffFrameWidth[i];
                        int h1 = s_tileCleanBuffFrameHeight[i];
                        int x1_1 = x1 + w1;
                        int y1_1 = y1 + h1;
                        // The origin is clamped to 0 after the far edge has been computed, so a
                        // negative origin shrinks the width rather than shifting the rectangle.
                        if (x1 < 0) {
                            x1 = 0;
                        }
                        if (y1 < 0) {
                            y1 = 0;
                        }
                        // merge every later overlapping rectangle into this one
                        for (int j = i + 1; j < s_tileCleanBuffIndex; j++) {
                            if (s_tileCleanBuffFrameWidth[j] != -1) {
                                int x2 = s_tileCleanBuffFrameX[j];
                                int y2 = s_tileCleanBuffFrameY[j];
                                int w2 = s_tileCleanBuffFrameWidth[j];
                                int h2 = s_tileCleanBuffFrameHeight[j];
                                int x2_1 = x2 + w2;
                                int y2_1 = y2 + h2;
                                if (x2 < 0) {
                                    x2 = 0;
                                }
                                if (y2 < 0) {
                                    y2 = 0;
                                }
                                if (GLLib.Math_RectIntersect(x1, y1, x1_1, y1_1, x2, y2, x2_1, y2_1)) {
                                    x1 = x2 < x1 ? x2 : x1;
                                    y1 = y2 < y1 ? y2 : y1;
                                    x1_1 = x2_1 > x1_1 ? x2_1 : x1_1;
                                    y1_1 = y2_1 > y1_1 ? y2_1 : y1_1;
                                    s_tileCleanBuffFrameWidth[j] = -1;
                                }
                            }
                        }
                        GLLibPlayer.Tileset_CleanBuffer(0, x1, y1, x1_1 - x1, y1_1 - y1);
                    }
                }
            } catch (Exception e) {
                GLLib.Dbg("StartCleanBuff Error");
            }
            // Setting the index to -1 closes the queue. AddCleanBuff ignores new entries until
            // InitCleanBuff reopens it. The reset also runs when an exception stops the loop
            // early.
            s_tileCleanBuffIndex = -1;
        }
    }

    public static void InitAbout() {
        // Starts 9 pixels before the top. ScrollAbout clamps at 0, but UpdateAbout does not.
        s_AboutScrolledPixel = -9;
        s_AboutScrollPaused = false;
    }

    /**
     * Advances 3 pixels per call. When the limit is reached, it wraps to 0 rather than stopping. A
     * value of -1 for the line count or the limit disables the wrapping or the scrolling.
     */
    public static void UpdateAbout() {
        if (s_AboutStringLinesMax != -1 && !s_AboutScrollPaused && !s_AboutScrollEnd) {
            s_AboutScrolledPixel += 3;
            if (s_AboutScrolledPixelMax != -1 && s_AboutScrolledPixel >= s_AboutScrolledPixelMax) {
                s_AboutScrolledPixel = 0;
            }
        }
    }

    public static void ScrollAbout(int dis) {
        s_AboutScrolledPixel += dis;
        if (s_AboutScrolledPixel < 0) {
            s_AboutScrolledPixel = 0;
        }
        if (s_AboutScrolledPixelMax != -1 && s_AboutScrolledPixel >= s_AboutScrolledPixelMax) {
            s_AboutScrolledPixel = 0;
        }
    }

    /**
     * Stores a notification in the first free slot of 10, and drops it when all slots are taken. A
     * shown notification lasts 10 updates. For game 3, nPara is a lane index. Example: on a
     * 480-wide screen, lane 2 gives x = 2 * 96 + 48 = 240. For game 4, nPara is used as x
     * directly. For other games the slot keeps a countdown of 0, so it is cleared on the next
     * update.
     */
    static void MgProcCommonAddNoti(int nType, int nPara) {
        int k_MUSIC_BASKET_FAR_LEFT_X = ((GLLibDeviceConfig.screenWidth - 480) / 2) + 48;
        if (s_MgNoti == null) {
            s_MgNoti = new int[10][];
        }
        for (int i = 0; i < s_MgNoti.length; i++) {
            if (s_MgNoti[i] == null) {
                s_MgNoti[i] = new int[3];
                s_MgNoti[i][0] = nType;
                if (s_miniGameId == 3) {
                    s_MgNoti[i][2] = 10;
                    s_MgNoti[i][1] = (nPara * 96) + k_MUSIC_BASKET_FAR_LEFT_X;
                    return;
                } else if (s_miniGameId == 4) {
                    s_MgNoti[i][2] = 10;
                    s_MgNoti[i][1] = nPara;
                    return;
                } else {
                    return;
                }
            }
        }
    }

    /**
     * Counts each notification down and clears it once the count goes below 0.
     */
    public static void MgProcCommonUpdateNoti() {
        if (s_MgNoti != null) {
            for (int i = 0; i < 10; i++) {
                if (s_MgNoti[i] != null) {
                    int[] noti = s_MgNoti[i];
                    noti[2] = noti[2] - 1;
                    if (s_MgNoti[i][2] < 0) {
                        s_MgNoti[i] = null;
                    }
                }
            }
        }
    }

    /**
     * Returns true only on the tick where the timer drops from 1 to 0, and marks the game finished
     * on that tick. A timer of 0 means no end is pending.
     */
    static boolean MgProcCommonUpdateEndDelayTimer() {
        if (s_MgEndDelayTimer <= 0) {
            return false;
        }
        s_MgEndDelayTimer--;
        if (s_MgEndDelayTimer > 0) {
            return false;
        }
        s_isMiniGameFinished = true;
        return true;
    }

    static void MgInitCommon() {
        s_MgEndDelayTimer = 0;
        s_MgResultValue = 0;
        // Grade 5 means no grade. It gives no reward time and no music at the end.
        s_MgGrade = 5;
    }

    static void InitMG_Fishing() {
        MgInitCommon();
        MgLoadCommon(8);
        // Fish players are created only once. They are released in MgFreeCommon for game 1.
        if (s_fishPlayer == null) {
            s_fishPlayer = new GLLibPlayer[5];
            for (int i = 0; i < 5; i++) {
                s_fishPlayer[i] = loadSpritePlayer(19);
            }
        }
        s_fishCount = 0;
        s_miniGameInnerState = 0;
        is_show_getmiss_text = false;
    }

    static void MgLoadCommonMakeBackBuffer() {
        if (s_MgGuiParams != null) {
            // Parameter columns 0 to 3 hold two (layer, cache) pairs. Column 6 set to 1 draws
            // layer 0 into the tile buffer. Column 8 is the sprite count, with ids starting at
            // column 9. Column 12 is the player count, with ids starting at column 13. Column 16
            // set to 1 makes every player share one sprite id.
            int[] layerIdx = new int[]{s_MgGuiParams[s_miniGameId][0], s_MgGuiParams[s_miniGameId][1], s_MgGuiParams[s_miniGameId][2], s_MgGuiParams[s_miniGameId][3]};
            for (int i = 0; i < layerIdx.length / 2; i++) {
                int gi = layerIdx[i * 2];
                int cache = layerIdx[(i * 2) + 1];
                if (gi != -1) {
                    Gui.LoadLayer_Sprites(gi, cache);
                    if (i == 0) {
                        if (s_MgGuiParams[s_miniGameId][6] == 1) {
                            // draw the background layer once into the tile buffer
                            if (s_reuseTileBuffer) {
                                // Drawing goes through GLLib.g, so the target is swapped to the
                                // tile buffer and then restored.
                                Graphics bakGraphic = GLLib.g;
                                GLLib.g = GLLibPlayer.Tileset_GetBufferGraphics(0);
                                s_needToRefreshTileBuf = true;
                                GLLib.Dbg("s_needToRefreshTileBuf true");
                                Gui.DrawLayer(GLLib.g, gi, 0, 0);
                                GLLib.g = bakGraphic;
                            }
                            // The layer's sprites are released right after drawing, since the
                            // buffer now holds the picture.
                            Gui.ResetLayer_Sprites(gi);
                        } else if (!s_reuseTileBuffer) {
                            s_isCaptureScreen = true;
                            s_isCaptureScreenFade = true;
                            s_CaptureScreenColor = 1999844147;
                            s_CaptureScreenState = 26;
                            Gui.s_is_refresh_gui = true;
                        }
                    }
                }
            }
        }
    }

    /**
     * Copies ODS table nDataID into s_MgData, and loads the result table (table 7) once. A
     * negative id skips the per-game data. s_MgGuiParams must already be built, as it is read here
     * without a null check.
     */
    static void MgLoadCommon(int nDataID) {
        ODSData dataOds;
        if (nDataID >= 0) {
            dataOds = new ODSData().loadODSData("/7", nDataID);
            s_MgData = (byte[][]) Array.newInstance(Byte.TYPE, new int[]{dataOds.m_nRowLen, dataOds.m_nCellLen});
            for (int i = 0; i < dataOds.m_nRowLen; i++) {
                for (int j = 0; j < dataOds.m_nCellLen; j++) {
                    s_MgData[i][j] = (byte) dataOds.m_Data[i][j];
                }
            }
        }
        if (s_MgResultData == null) {
            dataOds = new ODSData().loadODSData("/7", 7);
            int rowLen = dataOds.m_nRowLen;
            int cellLen = dataOds.m_nCellLen;
            s_MgResultData = (byte[][]) Array.newInstance(Byte.TYPE, new int[]{rowLen, cellLen});
            for (int i2 = 0; i2 < rowLen; i2++) {
                for (int j2 = 0; j2 < cellLen; j2++) {
                    s_MgResultData[i2][j2] = (byte) dataOds.m_Data[i2][j2];
                }
            }
        }
        int idx;
        GLLibPlayer[] players;
        int paramIdx;
        int[] params;
        if (s_MgGuiParams[s_miniGameId][8] > 0) {
            s_MgSpr = new ASprite[s_MgGuiParams[s_miniGameId][8]];
            for (idx = 0; idx < s_MgSpr.length; idx++) {
                s_MgSpr[idx] = loadSprite(s_MgGuiParams[s_miniGameId][idx + 9]);
            }
        }
        if (s_MgGuiParams[s_miniGameId][12] > 0) {
            s_MgSprPlayer = new GLLibPlayer[s_MgGuiParams[s_miniGameId][12]];
            for (idx = 0; idx < s_MgSprPlayer.length; idx++) {
                players = s_MgSprPlayer;
                params = s_MgGuiParams[s_miniGameId];
                // when flag 16 is set, all players share the first sprite id
                if (s_MgGuiParams[s_miniGameId][16] == 1) {
                    paramIdx = 0;
                } else {
                    paramIdx = idx;
                }
                players[idx] = loadSpritePlayer(params[paramIdx + 13]);
                // Players start with no animation.
                s_MgSprPlayer[idx].SetAnim(-1, -1);
            }
        }
    }

    /**
     * This order matters: the layers and sprites are freed while s_MgGuiParams and s_miniGameId
     * are still valid, and only then is the parameter table nulled.
     */
    static void MgFreeCommon() {
        s_MgNoti = null;
        s_MgData = null;
        s_MgResultData = null;
        int[] giArr = new int[]{s_MgGuiParams[s_miniGameId][0], s_MgGuiParams[s_miniGameId][2]};
        for (int i = 0; i < giArr.length; i++) {
            if (giArr[i] != -1) {
                Gui.ResetLayer_Sprites(giArr[i]);
            }
        }
        if (s_MgSpr != null) {
            for (int j = 0; j < s_MgSpr.length; j++) {
                deleteSprite(s_MgSpr[j]);
                s_MgSpr[j] = null;
            }
        }
        s_MgSpr = null;
        if (s_MgSprPlayer != null) {
            for (int j2 = 0; j2 < s_MgSprPlayer.length; j2++) {
                deletePlayer(s_MgSprPlayer[j2]);
                s_MgSprPlayer[j2] = null;
            }
        }
        s_MgSprPlayer = null;
        if (s_miniGameEffect != null) {
            // Only the first effect player is released.
            deletePlayer(s_miniGameEffect[0]);
            s_miniGameEffect = null;
        }
        int k;
        switch (s_miniGameId) {
            case 0:
                for (k = 0; k < 10; k++) {
                    deleteSprite(s_matchSprites[k]);
                }
                s_matchSprites = null;
                break;
            case 1:
                Gui.ResetLayer_Sprites(25);
                if (s_fishPlayer != null) {
                    for (k = 0; k < 5; k++) {
                        if (s_fishPlayer[k] != null) {
                            deletePlayer(s_fishPlayer[k]);
                            s_fishPlayer[k] = null;
                        }
                    }
                    s_fishPlayer = null;
                }
                break;
            case 2:
                MgFreeLadderSoccer();
                break;
            case 3:
                MgFreeMusic();
                break;
            case 4:
                MgFreeMole();
                break;
        }
        s_MgGuiParams = null;
    }

    /**
     * Picks the first row of the result table whose column 0 equals nType and whose range [column
     * 2, column 3] holds val. A column 3 of -1 means the range has no upper bound. Returns false
     * and keeps the previous grade when no row matches or the table is not loaded.
     */
    static boolean SetGrade(int val, int nType) {
        if (s_MgResultData != null) {
            int len = s_MgResultData.length;
            for (int i = 0; i < len; i++) {
                if (s_MgResultData[i][0] == nType) {
                    int low = s_MgResultData[i][2];
                    int high = s_MgResultData[i][3];
                    if (low <= val && (high == -1 || val <= high)) {
                        s_MgGrade = s_MgResultData[i][1];
                        return true;
                    }
                }
            }
        }
        return false;
    }

     /**
      * Remembers the current state so that CloseMiniGame can return to it. Builds the parameter
      * table, filled with -1, when it is missing.
      */
     public static void ShowMiniGame(int nMiniGameID, Structure stuc) {
         s_MgStateBack = s_stateCurrent;
         s_miniGameId = nMiniGameID;
         s_miniGameState = 1;
         s_isMiniGameStarted = false;
         s_isMiniGameFinished = false;
         s_miniGameStructure = stuc;
         if (s_MgGuiParams == null) {
             s_MgGuiParams = new int[5][];
             for (int i = 0; i < s_MgGuiParams.length; i++) {
                 s_MgGuiParams[i] = new int[17];
                 for (int j = 0; j < s_MgGuiParams[i].length; j++) {
                     s_MgGuiParams[i][j] = -1;
                 }
                 switch (i) {
                     case 0:
                         s_MgGuiParams[i][0] = 23;
                         s_MgGuiParams[i][1] = 1;
                         break;
                     case 1:
                         s_MgGuiParams[i][0] = 24;
                         s_MgGuiParams[i][1] = 1;
                         s_MgGuiParams[i][2] = 25;
                         s_MgGuiParams[i][3] = 1;
                         s_MgGuiParams[i][6] = 1;
                         break;
                     case 2:
                         s_MgGuiParams[i][0] = 26;
                         s_MgGuiParams[i][1] = 1;
                         s_MgGuiParams[i][2] = 27;
                         s_MgGuiParams[i][3] = 1;
                         s_MgGuiParams[i][6] = 1;
                         s_MgGuiParams[i][8] = 1;
                         s_MgGuiParams[i][9] = 20;
                         break;
                     case 3:
                         s_MgGuiParams[i][0] = 28;
                         s_MgGuiParams[i][1] = 1;
                         s_MgGuiParams[i][2] = 29;
                         s_MgGuiParams[i][3] = 1;
                         s_MgGuiParams[i][6] = 1;
                         s_MgGuiParams[i][8] = 1;
                         s_MgGuiParams[i][9] = 21;
                         s_MgGuiParams[i][12] = 1;
                         s_MgGuiParams[i][13] = 21;
                         break;
                     case 4:
                         s_MgGuiParams[i][0] = 30;
                         s_MgGuiParams[i][1] = 1;
                         s_MgGuiParams[i][2] = 31;
                         s_MgGuiParams[i][3] = 1;
                         s_MgGuiParams[i][6] = 1;
                         s_MgGuiParams[i][8] = 1;
                         s_MgGuiParams[i][9] = 22;
                         s_MgGuiParams[i][12] = 10;
                         s_MgGuiParams[i][13] = 22;
                         s_MgGuiParams[i][16] = 1;
                         break;
                     default:
                         break;
                 }
             }
         }
         SetState(29, true);
     }

     public static void ShowMiniGamePlay() {
         Gui.isBtnText = false;
         s_miniGameState = 1;
         // The sample sprite is released before the play layers are loaded.
         deleteSprite(s_miniGameSampleSprite);
         MgLoadCommonMakeBackBuffer();
         switch (s_miniGameId) {
             case 0:
                 InitMatch();
                 break;
             case 1:
                 InitMG_Fishing();
                 break;
             case 2:
                 MgInitLadderSoccer();
                 break;
             case 3:
                 MgInitMusic();
                 break;
             case 4:
                 MgInitMole();
                 break;
         }

     }

     public static void ShowMiniGameEnd() {
         int nTemp;
         Gui.s_is_refresh_gui = true;
         s_miniGameState = 2;
         // Grading must run before MgFreeCommon, because MgFreeCommon nulls s_MgResultData and
         // SetGrade would then find no rows and leave the grade unchanged.
         SetGrade(s_MgResultValue, s_miniGameId);
         // MgFreeCommon reads s_MgGuiParams[s_miniGameId] and then nulls s_MgGuiParams.
         // ShowMiniGame rebuilds the table only when it is null.
         MgFreeCommon();

         Gui.LoadLayer_Sprites(22, 2);
         if (5 != s_MgGrade) {
             PlayMusic(7, 1);
        } else {
             StopSound(0);
        }
         nTemp = s_miniGameStructure.m_nEventEndTime;
         // Shortens the structure's event end time by the grade's reward percentage, using integer
         // math. Example: end time 1000 with grade 1 (25%) gives 1000 - 250 = 750. Grade 5, the
         // default set in MgInitCommon, maps to 0% and leaves the time unchanged.
         s_miniGameStructure.m_nEventEndTime = nTemp - ((nTemp * GetMiniGameRewardTime()) / 100);
         s_miniGameStructure.m_isMiniGameExcuted = true;
         Quest.PlayMiniGame(s_miniGameStructure, s_miniGameId);
     }

     public static void CloseMiniGame() {
         FreeState(29);


         // The previous state is re-entered with true only when the tile buffer was reused and the
         // last state was 26.
         if (s_reuseTileBuffer && s_stateLast == 26) {
             SetState(s_MgStateBack, true);
        } else {
             SetState(s_MgStateBack, false);
        }

         if (s_miniGameState == 2) {
             Gui.ResetLayer_Sprites(22);
             switch (s_miniGameId) {
                 default:
                     break;
             }
         }
         s_miniGameId = -1;
     }

     public static void UpdateMiniGame() {
         if (s_isMiniGameStarted) {
             // Once finished, the end screen is set up instead of running another update.
             if (s_isMiniGameFinished) {
                 ShowMiniGameEnd();
                 return;
             }
             switch (s_miniGameId) {
                 case 0:
                     UpdateMatch();
                     break;
                 case 1:
                     Gui.UpdateLayer(25);
                     UpdateFishing();
                     break;
                 case 2:
                     MgUpdateLadderSoccer();
                     break;
                 case 3:
                     MgUpdateMusic();
                     break;
                 case 4:
                     MgUpdateMole();
                     break;
             }
         }
     }

     static String GetMiniGameResultString() {
         // Grade strings are consecutive, so the grade is added to a base index.
         return Get_String(s_MgGrade + 12303);
     }

     static int GetMiniGameRewardTime() {
         int nPercentReward = 0;
         switch (s_MgGrade) {
             case 0:
                 nPercentReward = 30;
                 break;
             case 1:
                 nPercentReward = 25;
                 break;
             case 2:
                 nPercentReward = 20;
                 break;
             case 3:
                 nPercentReward = 10;
                 break;
             case 4:
                 nPercentReward = 5;
                 break;
         }
         return nPercentReward;
     }

}
