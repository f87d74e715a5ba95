package com.solsatra.android.GAND.GloftCITY.S800x480;

public class StructureManager
{
    Structure[] s_structures = new Structure[Game.k_MAX_STRUCTURES];

    boolean m_isTutorialEnableTouch = false;
    boolean m_isTutorialEnableCursor = false;
    int m_nTouchSnapX, m_nTouchSnapY, m_nCityID;
    int m_nFriendCityCurrentLevel;

    public static byte[][] m_pFriendCityData = new byte[16][];

    public int m_nSelectedObjFirstX;
    public int m_nSelectedObjFirstY;
    public Structure m_pSelectedObj;

    int m_nFirstBuildIsoMapIndex;
    int m_nLastBuildIsoMapIndex;//Create用の場所は、次の空いてる場所を記録
    int m_nToturialBuildingX, m_nTutorialBuildingY; // Map position of the tutorial target building
    int m_nTutorialCursorX, m_nTutorialCursorY; // Position of the tutorial cursor

    int m_nTutorialEnableTouchID = -1;
    int m_nToturialBuildingMode;
    //0:無効　1:建物コード　2:マップ座標

    boolean collisionIos2(int x, int y, int size)
    {
        boolean res = false;
        int mapIndex = getIsoMapIndex(x, y);
        // A negative index is off the map and counts as a collision. Indexes from 4356 (66 x 66)
        // up report no collision.
        if (mapIndex < 0)
            return true;

        if (mapIndex >= 4356)
        {
            return res;
        }

        // Size 1 checks the tile under direction 16 only. Size 2 adds three neighbours, size 4
        // adds two more, and sizes 3 and 4 step along direction 14 to check further rows. Sizes
        // outside 1..4 never collide.
        switch (size)
        {
            case 1:
                if (getIsoMapDataFlagCollison(getNearIdx(mapIndex, 16)))
                    res = true;
                break;
            case 2:
                if (getIsoMapDataFlagCollison(getNearIdx(mapIndex, 16))
                        || getIsoMapDataFlagCollison(getNearIdx(mapIndex, 0))
                        || getIsoMapDataFlagCollison(getNearIdx(mapIndex, 3))
                        || getIsoMapDataFlagCollison(getNearIdx(mapIndex, 14)))
                    res = true;
                break;
            case 3:
                if (getIsoMapDataFlagCollison(getNearIdx(mapIndex, 16))
                        || getIsoMapDataFlagCollison(getNearIdx(mapIndex, 0))
                        || getIsoMapDataFlagCollison(getNearIdx(mapIndex, 3))
                        || getIsoMapDataFlagCollison(getNearIdx(mapIndex, 14)))
                    res = true;

                mapIndex = getNearIdx(mapIndex, 14);
                if (mapIndex != -1)
                {
                    if (getIsoMapDataFlagCollison(getNearIdx(mapIndex, 12))
                            || getIsoMapDataFlagCollison(getNearIdx(mapIndex, 15))
                            || getIsoMapDataFlagCollison(getNearIdx(mapIndex, 0))
                            || getIsoMapDataFlagCollison(getNearIdx(mapIndex, 3))
                            || getIsoMapDataFlagCollison(getNearIdx(mapIndex, 14)))
                        res = true;
                }

                break;
            case 4:
                if (getIsoMapDataFlagCollison(getNearIdx(mapIndex, 16))
                        || getIsoMapDataFlagCollison(getNearIdx(mapIndex, 0))
                        || getIsoMapDataFlagCollison(getNearIdx(mapIndex, 3))
                        || getIsoMapDataFlagCollison(getNearIdx(mapIndex, 14))
                        || getIsoMapDataFlagCollison(getNearIdx(mapIndex, 8))
                        || getIsoMapDataFlagCollison(getNearIdx(mapIndex, 11)))
                    res = true;

                mapIndex = getNearIdx(mapIndex, 14);
                if (mapIndex != -1)
                {
                    if (getIsoMapDataFlagCollison(getNearIdx(mapIndex, 12))
                            || getIsoMapDataFlagCollison(getNearIdx(mapIndex, 15))
                            || getIsoMapDataFlagCollison(getNearIdx(mapIndex, 0))
                            || getIsoMapDataFlagCollison(getNearIdx(mapIndex, 3))
                            || getIsoMapDataFlagCollison(getNearIdx(mapIndex, 14)))
                        res = true;
                }
                // If the step before returned -1, this step starts from -1, so that case relies on
                // getNearIdx handling it.
                mapIndex = getNearIdx(mapIndex, 14);
                if (mapIndex != -1)
                {
                    if (getIsoMapDataFlagCollison(getNearIdx(mapIndex, 12))
                            || getIsoMapDataFlagCollison(getNearIdx(mapIndex, 15))
                            || getIsoMapDataFlagCollison(getNearIdx(mapIndex, 0))
                            || getIsoMapDataFlagCollison(getNearIdx(mapIndex, 3))
                            || getIsoMapDataFlagCollison(getNearIdx(mapIndex, 14)))
                        res = true;
                }
                break;
        }
        return res;
    }

    /**
     * Clears exactly the tiles that collisionIos2 checks for the same size. The origin comes from
     * a snapped index, so the two must agree for placement and removal to match.
     */
    public void removeIsoTileMapValSize(int sX, int sY, int size)
    {
        int mapIndex = getSnapIsoMapIndex(sX, sY);
        if (mapIndex < 0)
            return;

        switch (size)
        {
            case 1:
                setIsoMapVal(getNearIdx(mapIndex, 16), 0);
                break;
            case 2:
                setIsoMapVal(getNearIdx(mapIndex, 16), 0);
                setIsoMapVal(getNearIdx(mapIndex, 0), 0);
                setIsoMapVal(getNearIdx(mapIndex, 3), 0);
                setIsoMapVal(getNearIdx(mapIndex, 14), 0);
                break;
            case 3:
                setIsoMapVal(getNearIdx(mapIndex, 16), 0);
                setIsoMapVal(getNearIdx(mapIndex, 0), 0);
                setIsoMapVal(getNearIdx(mapIndex, 3), 0);
                setIsoMapVal(getNearIdx(mapIndex, 14), 0);
                mapIndex = getNearIdx(mapIndex, 14);
                if (mapIndex != -1)
                {
                    setIsoMapVal(getNearIdx(mapIndex, 12), 0);
                    setIsoMapVal(getNearIdx(mapIndex, 15), 0);
                    setIsoMapVal(getNearIdx(mapIndex, 0), 0);
                    setIsoMapVal(getNearIdx(mapIndex, 3), 0);
                    setIsoMapVal(getNearIdx(mapIndex, 14), 0);
                }

                break;
            case 4:
                setIsoMapVal(getNearIdx(mapIndex, 16), 0);
                setIsoMapVal(getNearIdx(mapIndex, 0), 0);
                setIsoMapVal(getNearIdx(mapIndex, 3), 0);
                setIsoMapVal(getNearIdx(mapIndex, 14), 0);
                setIsoMapVal(getNearIdx(mapIndex, 8), 0);
                setIsoMapVal(getNearIdx(mapIndex, 11), 0);
                mapIndex = getNearIdx(mapIndex, 14);
                if (mapIndex != -1)
                {
                    setIsoMapVal(getNearIdx(mapIndex, 12), 0);
                    setIsoMapVal(getNearIdx(mapIndex, 15), 0);
                    setIsoMapVal(getNearIdx(mapIndex, 0), 0);
                    setIsoMapVal(getNearIdx(mapIndex, 3), 0);
                    setIsoMapVal(getNearIdx(mapIndex, 14), 0);
                }
                mapIndex = getNearIdx(mapIndex, 14);
                if (mapIndex != -1)
                {
                    setIsoMapVal(getNearIdx(mapIndex, 12), 0);
                    setIsoMapVal(getNearIdx(mapIndex, 15), 0);
                    setIsoMapVal(getNearIdx(mapIndex, 0), 0);
                    setIsoMapVal(getNearIdx(mapIndex, 3), 0);
                    setIsoMapVal(getNearIdx(mapIndex, 14), 0);
                }
                break;
        }
    }

    /**
     * Returns true when touching is not limited by the tutorial, or when the touch lands on the
     * cell already selected. Otherwise the target is found by building ID (mode 1) or by map cell
     * (mode 2), and any other mode always gives false.
     */
    public boolean isTutorialCondituionMatchingCheck(int screenABSX, int screenABSY)
    {
        if (m_isTutorialEnableTouch == false)
            return true;

        int tempTouchSnapX = getSX2SnapSX(screenABSX, screenABSY);
        int tempTouchSnapY = getSY2SnapSY(screenABSX, screenABSY);

        if (m_pSelectedObj != null && tempTouchSnapX == m_nTouchSnapX && tempTouchSnapY == m_nTouchSnapY)
            return true;

        Structure targetStructur = null;
        int objCnt;
        if (m_nToturialBuildingMode == 1)
        {
            // If several structures share the ID, the one with the highest slot is used.
            for (objCnt = 0; objCnt < Game.k_MAX_STRUCTURES; objCnt++)
                if (s_structures[objCnt] != null)
                    if (s_structures[objCnt].m_nBuildingID == m_nTutorialEnableTouchID)
                        targetStructur = s_structures[objCnt];
        } else if (m_nToturialBuildingMode == 2)
        {
            int objArrayIndex = getIsoMapDataObjIndex(m_nToturialBuildingX, m_nTutorialBuildingY);
            if (objArrayIndex == -1)
                return false;

            if (s_structures[objArrayIndex] != null)
                targetStructur = s_structures[objArrayIndex];
        }

        if (targetStructur == null)
            return false;

        // With the tutorial cursor on, any touch is allowed as long as a target exists; without
        // it, the touch must hit the target itself.
        if (m_isTutorialEnableCursor)
        {
            if (m_nTutorialCursorX == targetStructur.m_x && m_nTutorialCursorY == targetStructur.m_y)
            {
            }
            return true;
        } else
            return isCheckSameObj(screenABSX, screenABSY, targetStructur);
    }

    void LoadLevel(int levelID, int cLevel, int lastLevel)
    {
        // Held true while loading so that placed buildings add no clean buff; it is cleared at the
        // end.
        Game.s_isSkipAddCleanBuff = true;

        Game.OpenPack("/7");

        int offset = 0;
        byte[] levelData = null;
        if (Game.s_isTestMap)
        {
            if (Game.s_isFriendCity)
                levelData = GLLib.Pack_ReadData(18);
            else
                levelData = GLLib.Pack_ReadData(19);
        } else
            levelData = GLLib.Pack_ReadData(levelID);

        int levelCnt = 0;
        int buildID = 0;
        int objX = 0;
        int objY = 0;

        int[] extraData = null;
        int extraLen = 0;

        // Each record is a 1-byte type, a skipped short, X, Y, a 1-byte count, then that many
        // shorts. A record that is cut short at the end of the data throws.
        while (offset < levelData.length)
        {
            buildID = levelData[offset++] & 0xFF;
            // skipped short field
            GLLib.Mem_GetShort(levelData, offset);
            offset += 2;
            objX = GLLib.Mem_GetShort(levelData, offset);
            offset += 2;
            objY = GLLib.Mem_GetShort(levelData, offset);
            offset += 2;// Ext
            extraLen = levelData[offset++] & 0xFF; // Get data in Ext data

            if (extraLen > 0)
            {
                extraData = new int[extraLen];
                for (int i = 0; i < extraData.length; i++)
                {
                    extraData[i] = GLLib.Mem_GetShort(levelData, offset);
                    offset += 2;
                }
            }
            switch (buildID)
            {
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                {
                    // 過去のレベルの建設物を省略
                    if (lastLevel != -1 && (levelCnt < cLevel || levelCnt > lastLevel))
                        break;

                    Structure tempStruct = Structure.Create(this, objX, objY, buildID, extraData, false);

                    // Structures are built straight away only for level 0. For other levels,
                    // Create alone must register them.
                    if (levelID == 0)
                    {
                        tempStruct.setState(6);
                        Game.Build(tempStruct, levelID == 0);
                    }

                    break;
                }
                case 7:
                {
                    // 過去のレベルの建設物を省略
                    if (lastLevel != -1 && (levelCnt < cLevel || levelCnt > lastLevel))
                        break;

                    Structure tempStruct = Structure.Create(this, objX, objY, buildID, extraData, false);
                    tempStruct.m_nOriginalPlantID = tempStruct.m_nBuildingID; // Save origin ID

                    if (levelID == 0)
                    {
                        // ID 500 and frame 1 or 0 pick the starting state. Any other frame keeps
                        // the state Create gave.
                        if (tempStruct.m_nBuildingID == 500)
                            tempStruct.setState(6);
                        else if (tempStruct.m_frameId == 1)
                        {
                            tempStruct.setState(8);
                        } else if (tempStruct.m_frameId == 0)
                        {
                            tempStruct.setState(19);
                        }

                        Game.Build(tempStruct, levelID == 0);
                    }
                    break;
                }
                case 9:
                {
                    levelCnt++;
                    break;
                }
                case 1:
                    Game.s_cameraX = objX;
                    Game.s_cameraY = objY;
                    GLLibPlayer.Tileset_SetCamera(0, Game.s_cameraX, Game.s_cameraY);
                    break;
            }
            extraData = null;

            // Once past lastLevel, the rest of the data is skipped.
            if (lastLevel != -1 && levelCnt > lastLevel)
                break;
        }
        // The priority list and order are rebuilt once after all records have been added.
        copyStructureToPriority();
        sortStructure();
        Game.s_isSkipAddCleanBuff = false;
    }

    /**
     * Gives the next direction of the spiral turn; unknown input gives -1.
     */
    public int getSerchDirection(int nNowDirection)
    {
        switch (nNowDirection)
        {
            case 0:
                return 3;
            case 1:
                return 2;
            case 2:
                return 0;
            case 3:
                return 1;
            default:
                return -1;
        }
    }

    public int getNearPossibleBuildPoint(int nStartMapIndex, int nBuildSize)
    {
        // The first call fixes the search origin; later calls ignore nStartMapIndex until
        // m_nFirstBuildIsoMapIndex goes back to -1.
        if (m_nFirstBuildIsoMapIndex == -1)
        {
            m_nFirstBuildIsoMapIndex = nStartMapIndex;
        } else
        {
            nStartMapIndex = m_nFirstBuildIsoMapIndex;
        }

        int nLoopCnt = 1;
        int nSerchDirection = 1;
        boolean[] isDirectionSucess = new boolean[4];
        int nLoopChange = 0;
        int nNowCheckIdx = nStartMapIndex;
        int nBaseColumn = nStartMapIndex % 66;
        int nBaseRow = nStartMapIndex / 66;

        // Nudge offsets are measured from the last place handed out, so buildings placed one after
        // another stay packed together.
        if (m_nLastBuildIsoMapIndex != -1)
        {
            nBaseColumn = m_nLastBuildIsoMapIndex % 66;
            nBaseRow = m_nLastBuildIsoMapIndex / 66;
        }

        int nSystemOutCnt = 0;
        for (int i = 0; i < 4; i++)
        {
            isDirectionSucess[i] = true;
        }

        // spiral search around the start point; the counter only advances per checked tile
        int c0 = 0;
        // At most 1089 tiles (33 x 33) are checked. c0 grows once for each tile tried, not once
        // for each ring.
        while (c0 < 1089)
        {
            for (int c2 = 0; c2 < nLoopCnt; c2++)
            {
                c0++;
                nSystemOutCnt++;
                int nNextIdx = getNearIdx(nNowCheckIdx, nSerchDirection);
                dbg("SystemOutCnt:" + nSystemOutCnt + " direction:" + nSerchDirection + " i:" + c2 + " nextIndex:" + nNextIdx);
                // Leaving the map or meeting a flag-8 tile ends this leg and marks its direction
                // as failed.
                if (nNextIdx == -1 || getIsoMapDataFlag(nNextIdx) == 8)
                {
                    isDirectionSucess[nSerchDirection] = false;
                    break;
                }

                int nNewColumn = nNextIdx % 66;
                int rowCheck = nNextIdx / 66;

                int newIdx = nNextIdx;

                // When the tile is one row or one column off the base, try moving it one step back
                // toward the base first and return that spot if it fits. Because the map is 66
                // wide, a row step is 66 and a column step is 1.
                if (rowCheck == (nBaseRow + 1) && collisionIos(newIdx - 66, nBuildSize) == false)
                {
                    newIdx = newIdx - 66;
                    rowCheck = rowCheck - 1;
                } else if (rowCheck == (nBaseRow - 1) && collisionIos(newIdx + 66, nBuildSize) == false)
                {
                    newIdx = newIdx + 66;
                    rowCheck = rowCheck + 1;
                }

                if (nNewColumn == (nBaseColumn - 1) && collisionIos(newIdx + 1, nBuildSize) == false)
                {
                    newIdx = newIdx + 1;
                    nNewColumn = nNewColumn + 1;
                } else if (nNewColumn == (nBaseColumn + 1) && collisionIos(newIdx - 1, nBuildSize) == false)
                {
                    newIdx = newIdx - 1;
                    nNewColumn = nNewColumn - 1;
                }

                if (newIdx != nNextIdx)
                {
                    m_nLastBuildIsoMapIndex = newIdx;
                    return newIdx;
                }

                if (collisionIos(nNextIdx, nBuildSize) == false)
                {
                    m_nLastBuildIsoMapIndex = nNextIdx;
                    return nNextIdx;
                }
                nNowCheckIdx = nNextIdx;
            }
            // The direction order is 1, 2, 0, 3, 1... and the leg length grows after every second
            // turn (1,1,2,2,3,3...), which traces a square spiral.
            nSerchDirection = getSerchDirection(nSerchDirection);

            nLoopChange++;
            if ((nLoopChange % 2) == 0)
            {
                nLoopCnt++;
            }
            if ((nLoopChange % 4) == 0)
            {
            }

            // The search stops once every direction has failed since the last turn. Only the
            // direction just walked can have been marked, so this check rarely passes and the
            // flags are reset after each leg.
            boolean isExitWhileLoop = true;
            for (int t = 0; t < 4; t++)
            {
                if (isDirectionSucess[t] == true)
                    isExitWhileLoop = false;
            }
            for (int t = 0; t < 4; t++)
                isDirectionSucess[t] = true;

            if (isExitWhileLoop == true)
                break;
        }

        return -1;
    }

    public void saveBuildingClass(int pSlot)
    {
        int t, nCityID = this.m_nCityID;
        byte[] buf = null;
        byte[] tempBuf = null;
        int cnt = 0, offset = 0;

        int realObjCnt = 0;
        for (cnt = 0; cnt < Game.k_MAX_STRUCTURES; cnt++)
        {
            if (s_structures[cnt] != null && s_structures[cnt].m_nObjState != 1)
            {
                realObjCnt++;
            }
        }

        // The buffer allows 80 bytes per saved structure; the largest own-city record is 2+2+2+1
        // +1+1+3+1 +4+4+4+1+2+4 +1 = 33 bytes, so it is never outgrown, and a friend city's two
        // header bytes fit as long as at least one structure is saved.
        tempBuf = new byte[realObjCnt * 80];
        // City ID 10000 marks the player's own city; any other ID is a friend city, kept in memory
        // with a two-byte header (a 1 and the current level) ahead of the records.
        if (nCityID != 10000)
        {
            offset = GLLib.Mem_SetByte(tempBuf, offset, (byte) 1);
            offset = GLLib.Mem_SetByte(tempBuf, offset, (byte) this.m_nFriendCityCurrentLevel);
        }
        for (cnt = 0; cnt < Game.k_MAX_STRUCTURES; cnt++)
        {
            if (s_structures[cnt] != null && s_structures[cnt].m_nObjState != 1)
            {
                t = s_structures[cnt].m_nObjState;
                offset = GLLib.Mem_SetShort(tempBuf, offset, (short) s_structures[cnt].m_nBuildingID);

                // A structure in state 4 is saved at the position recorded in
                // m_nSelectedObjFirstX/Y and with its previous state, so the record holds the
                // place and state it had before state 4 began.
                if (t == 4)
                {
                    offset = GLLib.Mem_SetShort(tempBuf, offset, (short) this.m_nSelectedObjFirstX);
                    offset = GLLib.Mem_SetShort(tempBuf, offset, (short) this.m_nSelectedObjFirstY);
                    t = s_structures[cnt].m_nObjPreState;
                    // Category 3 structures never write a state byte, so every later field that
                    // hangs on state or category has to follow the same rule when read back.
                    if (s_structures[cnt].m_nBuildCategory != 3)
                    {
                        offset = GLLib.Mem_SetByte(tempBuf, offset, (byte) t);
                    }
                } else
                {
                    offset = GLLib.Mem_SetShort(tempBuf, offset, (short) s_structures[cnt].m_x);
                    offset = GLLib.Mem_SetShort(tempBuf, offset, (short) s_structures[cnt].m_y);
                    if (s_structures[cnt].m_nBuildCategory != 3)
                    {
                        offset = GLLib.Mem_SetByte(tempBuf, offset, (byte) t);
                    }
                }
                // Friend-city plants (category 5) keep the ID they were loaded with, set in
                // LoadLevel, so the saved ID is followed by the original one.
                if (nCityID != 10000 && s_structures[cnt].m_nBuildCategory == 5)
                {
                    offset = GLLib.Mem_SetShort(tempBuf, offset, (short) s_structures[cnt].m_nOriginalPlantID);
                }

                if (nCityID == 10000)
                {
                    if (s_structures[cnt].m_nBuildCategory != 3)
                    {
                        // In state 2 the own-city record carries the current build step; in state
                        // 17 it carries the state saved before the disturbance. Helper ID, case
                        // and sequence follow only when the help flag byte is 1.
                        if (t == 2)
                        {
                            offset = GLLib.Mem_SetByte(tempBuf, offset, (byte) s_structures[cnt].m_nBuildingCurrentStep);
                        }
                        offset = GLLib.Mem_SetByte(tempBuf, offset, (byte) (s_structures[cnt].m_isHelpedByFriend ? 1 : 0));
                        if (s_structures[cnt].m_isHelpedByFriend)
                        {
                            offset = GLLib.Mem_SetByte(tempBuf, offset, (byte) s_structures[cnt].m_nHelperID);
                            offset = GLLib.Mem_SetByte(tempBuf, offset, (byte) s_structures[cnt].m_nHelpCase);
                            offset = GLLib.Mem_SetByte(tempBuf, offset, (byte) s_structures[cnt].m_nHelpSequence);
                        }
                        if (t == 17)
                        {
                            offset = GLLib.Mem_SetByte(tempBuf, offset, (byte) s_structures[cnt].m_nPreDisturbanseState);
                        }
                    }
                } else
                {
                    if (s_structures[cnt].m_nBuildCategory != 3)
                    {
                        offset = GLLib.Mem_SetByte(tempBuf, offset, (byte) (s_structures[cnt].m_isFriendCityHelpedLog ? 1 : 0));
                        offset = GLLib.Mem_SetByte(tempBuf, offset, (byte) s_structures[cnt].m_nPreDisturbanseState);
                    }
                }
                if ((nCityID == 10000 || s_structures[cnt].m_nBuildCategory != 5) && s_structures[cnt].m_nBuildCategory != 3)
                {
                    offset = GLLib.Mem_SetInt(tempBuf, offset, (s_structures[cnt].m_nEventTime));
                    // The three event-time ints, level byte, level-point short and income int are
                    // written only for the own city or for non-category-5 items, and never for
                    // category 3; a reader must apply the same condition.
                    offset = GLLib.Mem_SetInt(tempBuf, offset, (s_structures[cnt].m_nEventEndTime));
                    offset = GLLib.Mem_SetInt(tempBuf, offset, (int) (s_structures[cnt].m_nEventStartTime));

                    offset = GLLib.Mem_SetByte(tempBuf, offset, (byte) s_structures[cnt].m_nLevel);
                    offset = GLLib.Mem_SetShort(tempBuf, offset, (short) s_structures[cnt].m_nLevelPoint);
                    offset = GLLib.Mem_SetInt(tempBuf, offset, (s_structures[cnt].m_nIncomCompletMinTime));
                }

                if (s_structures[cnt].m_isSuperBuilding == true)
                    offset = GLLib.Mem_SetByte(tempBuf, offset, (byte) (s_structures[cnt].m_isMiniGameExcuted ? 1 : 0));
            }
        }

        // Only the first offset bytes are used, so the file or the friend-city copy is cut to the
        // real length.
        if (nCityID == 10000)
        {
            buf = new byte[offset];
            for (t = 0; t < offset; t++)
            {
                buf[t] = tempBuf[t];
            }
            try
            {
                GLLib.Rms_Write(m_nCityID + "buildingsave" + pSlot, buf);
            } catch (Exception ex)
            {
                ex.printStackTrace();
            }
        } else
        {
            // nCityID indexes a table of 16 slots, so friend city IDs must lie in 0..15.
            m_pFriendCityData[nCityID] = new byte[offset];
            for (t = 0; t < offset; t++)
            {
                m_pFriendCityData[nCityID][t] = tempBuf[t];
            }
        }
    }

    public static boolean checkExistBuildingSaveFile(int nCityID, int pSlot)
    {
        byte[] tempBuf = GLLib.Rms_Read(nCityID + "buildingsave" + pSlot);
        // A save that is missing, or whose first byte is 0, counts as absent. This reads only the
        // first byte, so an empty array would throw.
        return tempBuf != null && tempBuf[0] != 0;
    }
}
