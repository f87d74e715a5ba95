package com.solsatra.android.GAND.GloftCITY.S800x480;

public class StructureManager
{
    public static boolean m_bSelectedObjCollide = false;
    int horizonScrollState;
    int m_nCameraSpeedX;
    int m_nCameraSpeedXInc;
    long m_nCameraSpeedXIncTime;
    int m_nCameraSpeedY;
    int m_nCameraSpeedYInc;
    long m_nCameraSpeedYIncTime;
    int m_nFirstBuildIsoMapIndex;
    int m_nLastBuildIsoMapIndex;
    int m_nState;
    public Structure m_pSelectedDownObj;
    int m_nTouchSnapX;
    int m_nTouchSnapY;
    public Structure m_pSelectedObj;
    Structure[] s_structures = new Structure[Game.k_MAX_STRUCTURES];
    public boolean m_isPressedObj;
    boolean m_isTutorialEnableCursor = false;
    int[] m_npChangedFrameObjPos = new int[20];
    int m_mapGameTileWidth;
    int m_mapGameTileHeight;
    int m_nTutorialCursorX;
    int m_nTutorialCursorY;
    int verticalScrollState;
    boolean m_IsDraged;
    int[][] tileImageID;
    
    /**
     * Walks the screen in staggered half-tile rows (height*2 rows, 24 px apart) and marks each iso
     * cell whose tile map entry allows building by setting its low byte to 8. Cells that map
     * outside the 66x66 iso grid are skipped but still advance X by one tile width.
     */
    public void setIsoMapEnableBuild(final int tileMapWidth, final int tileMapHeight, final byte[] mapData) {
        int tempStartY = 0;
        for (int i = 0; i < this.m_mapGameTileHeight * 2; ++i) {
            // odd rows are shifted by half a tile
            int tempStartX = -(i % 2 * 48);
            for (int j = 0; j < this.m_mapGameTileWidth; ++j) {
                // Tile map coordinates use 96x48 tiles; on odd rows tempStartX starts at -48, so
                // xIndex rounds toward zero and the first cell still reads column 0.
                final int xIndex = tempStartX / 96;
                final int yIndex = tempStartY / 48;
                final int xIdx = this.getSX2IsoX(tempStartX, tempStartY);
                final int yIdx = this.getSY2IsoY(tempStartX, tempStartY);
                if (xIdx < 0) {
                    tempStartX += 96;
                }
                else if (yIdx < 0) {
                    tempStartX += 96;
                }
                else if (xIdx >= 66) {
                    tempStartX += 96;
                }
                else if (yIdx >= 66) {
                    tempStartX += 96;
                }
                else {
                    // mapData is indexed row-major by tileMapWidth; xIndex and yIndex must stay
                    // inside that array, since only the iso indices are range-checked above.
                    final int tileMapData = mapData[yIndex * tileMapWidth + xIndex];
                    // Clears an existing build flag first, so a cell that no longer qualifies
                    // loses its 8 while the upper bits (structure index and other data) are kept.
                    if ((this.tileImageID[yIdx][xIdx] & 0xFF) == 0x8) {
                        this.tileImageID[yIdx][xIdx] &= 0xFFFFFF00;
                    }
                    // Values 0 and 4 never allow building; 2 allows it only on tile-aligned X
                    // (even rows) and 3 only on the half-tile offset X (odd rows), so those tiles
                    // are buildable on one half only.
                    if (tileMapData != 0 && tileMapData != 4 && (tileMapData != 2 || tempStartX % 96 == 0) && (tileMapData != 3 || tempStartX % 96 != 0)) {
                        this.tileImageID[yIdx][xIdx] &= 0xFFFFFF00;
                        this.tileImageID[yIdx][xIdx] |= 0x8;
                    }
                    tempStartX += 96;
                }
            }
            tempStartY += 24;
        }
    }
    
    /**
     * Writes val directly into the 66x66 grid, with index = row*66 + col. Only negatives are
     * rejected; an index of 66*66 or more throws ArrayIndexOutOfBoundsException.
     */
    public boolean setIsoMapVal(final int index, final int val) {
        if (index < 0) {
            return false;
        }
        this.tileImageID[index / 66][index % 66] = val;
        return true;
    }
    
    // Returns the index of a neighbouring cell on the 66x66 iso map, or -1 if it lies outside.
    public int getNearIdx(int pointIndex, final int indexCase) {
        int result = -1;
        // Cases 0-15 choose a direction and distance: 0/1 are one row up or down, 4/5 two rows,
        // 8/9 three rows; 2/3, 6/7 and 10/11 are 1, 2 or 3 columns left or right; 12-15 are the
        // four diagonals. An unknown indexCase returns the input index unchanged.
        if (pointIndex < 0 || pointIndex >= 66 * 66) {
            return result;
        }
        // row and col are not used below; the cases recompute them from pointIndex.
        final int row = pointIndex / 66;
        final int col = pointIndex % 66;
        switch (indexCase) {
            case 0: {
                // Vertical moves need no edge test here because the final range check turns
                // anything off the grid into -1, e.g. 10 - 66 = -56 gives -1.
                pointIndex -= 66;
                break;
            }
            case 1: {
                pointIndex += 66;
                break;
            }
            case 2: {
                // Horizontal moves must be checked against the column, because without this test
                // stepping left from col 0 of row 5 (330) would land on col 65 of row 4 (329) and
                // pass the range check.
                if (pointIndex % 66 > 0) {
                    --pointIndex;
                    break;
                }
                return result;
            }
            case 3: {
                if (pointIndex % 66 < 65) {
                    ++pointIndex;
                    break;
                }
                return result;
            }
            case 4: {
                pointIndex -= 66;
                pointIndex -= 66;
                break;
            }
            case 5: {
                pointIndex += 66;
                pointIndex += 66;
                break;
            }
            case 6: {
                if (pointIndex % 66 > 1) {
                    pointIndex -= 2;
                    break;
                }
                return result;
            }
            case 7: {
                if (pointIndex % 66 < 64) {
                    pointIndex += 2;
                    break;
                }
                return result;
            }
            case 8: {
                pointIndex -= 66;
                pointIndex -= 66;
                pointIndex -= 66;
                break;
            }
            case 9: {
                pointIndex += 66;
                pointIndex += 66;
                pointIndex += 66;
                break;
            }
            case 10: {
                if (pointIndex % 66 > 2) {
                    pointIndex -= 3;
                    break;
                }
                return result;
            }
            case 11: {
                if (pointIndex % 66 < 63) {
                    pointIndex += 3;
                    break;
                }
                return result;
            }
            case 12: {
                // Diagonals check both the column edge and the row edge, so the corner cell 0
                // returns -1 for case 12 rather than wrapping.
                if (pointIndex % 66 != 0 && pointIndex / 66 != 0) {
                    --pointIndex;
                    pointIndex -= 66;
                    break;
                }
                return result;
            }
            case 13: {
                if (pointIndex % 66 != 0 && pointIndex / 66 != 65) {
                    --pointIndex;
                    pointIndex += 66;
                    break;
                }
                return result;
            }
            case 14: {
                if (pointIndex % 66 != 65 && pointIndex / 66 != 0) {
                    ++pointIndex;
                    pointIndex -= 66;
                    break;
                }
                return result;
            }
            case 15: {
                if (pointIndex % 66 != 65 && pointIndex / 66 != 65) {
                    ++pointIndex;
                    pointIndex += 66;
                    break;
                }
                return result;
            }
        }
        // Final bounds check; any result outside 0..4355 is reported as -1.
        if (pointIndex >= 0 && pointIndex < 66 * 66) {
            result = pointIndex;
        }
        return result;
    }
    
    /**
     * The speed is the finger's movement since the previous touch point, reversed so the camera
     * moves against the drag. For example, a drag from x=100 to x=60 gives a speed of +40.
     */
    public void setCameraSpeed(final int preTouchX, final int preTouchY, final int touchX, final int touchY) {
        final int diffX = preTouchX - touchX;
        final int diffY = preTouchY - touchY;
        this.m_nCameraSpeedX = diffX;
        this.m_nCameraSpeedY = diffY;
    }
    
    /**
     * Auto-scrolls while a selected building is held near a screen edge. The margin grows with
     * building size: size 2 gives 96 px left/right and 96 px top/bottom. In zoom-out, screen and
     * camera are doubled to match world coordinates.
     */
    public void collisionScreenScrollArea() {
        int screenWidth = GLLibConfig.screenWidth;
        int screenHeight = GLLibConfig.screenHeight;
        if (Game.s_isZoomOut) {
            screenWidth *= 2;
            screenHeight *= 2;
        }
        // m_nBuildingSize must be non-null-safe: m_pSelectedObj is dereferenced without a check,
        // so callers must test it for null first, as upDateCamera does.
        final int LR_BorderSize = this.m_pSelectedObj.m_nBuildingSize * 96 / 2;
        final int UD_BorderSize = this.m_pSelectedObj.m_nBuildingSize * 48;
        final int strucWidth = this.m_pSelectedObj.m_nBuildingSize * 96;
        // X is taken from the building's horizontal centre, while Y uses m_y unchanged.
        final int strucCenterX = this.m_pSelectedObj.m_x + strucWidth / 2;
        final int strucCenterY = this.m_pSelectedObj.m_y;
        int camX = Game.s_cameraX;
        int camY = Game.s_cameraY;
        if (Game.s_isZoomOut) {
            camX *= 2;
            camY *= 2;
        }
        final int strucScreenX = strucCenterX - camX;
        final int strucScreenY = strucCenterY - camY;
        if (strucScreenX < LR_BorderSize) {
            this.horizonScrollState = 1;
        }
        else if (strucScreenX > screenWidth - LR_BorderSize) {
            this.horizonScrollState = 2;
        }
        else {
            // Leaving the edge zone resets the acceleration, so the next scroll starts at the base
            // speed again.
            this.m_nCameraSpeedXInc = 0;
            this.m_nCameraSpeedXIncTime = 0L;
            this.horizonScrollState = 0;
        }
        if (strucScreenY < UD_BorderSize) {
            this.verticalScrollState = 4;
        }
        else if (strucScreenY > screenHeight - UD_BorderSize) {
            this.verticalScrollState = 8;
        }
        else {
            this.m_nCameraSpeedYInc = 0;
            this.m_nCameraSpeedYIncTime = 0L;
            this.verticalScrollState = 0;
        }
        switch (this.horizonScrollState) {
            case 1: {
                // Every 300 ms spent in the edge zone adds 5 to the speed: it starts at 10,
                // becomes 15 after the first step, then 20, and so on with no upper cap. State 1
                // scrolls left (negative), state 2 right; vertical uses 4 = up and 8 = down.
                if (this.m_nCameraSpeedXIncTime + 300L < Game.s_updateTime) {
                    this.m_nCameraSpeedXIncTime = Game.s_updateTime;
                    this.m_nCameraSpeedXInc += 5;
                }
                this.m_nCameraSpeedX = -(this.m_nCameraSpeedXInc + 10);
                break;
            }
            case 2: {
                if (this.m_nCameraSpeedXIncTime + 300L < Game.s_updateTime) {
                    this.m_nCameraSpeedXIncTime = Game.s_updateTime;
                    this.m_nCameraSpeedXInc += 5;
                }
                this.m_nCameraSpeedX = this.m_nCameraSpeedXInc + 10;
                break;
            }
        }
        switch (this.verticalScrollState) {
            case 4: {
                if (this.m_nCameraSpeedYIncTime + 300L < Game.s_updateTime) {
                    this.m_nCameraSpeedYIncTime = Game.s_updateTime;
                    this.m_nCameraSpeedYInc += 5;
                }
                this.m_nCameraSpeedY = -(this.m_nCameraSpeedYInc + 10);
                break;
            }
            case 8: {
                if (this.m_nCameraSpeedYIncTime + 300L < Game.s_updateTime) {
                    this.m_nCameraSpeedYIncTime = Game.s_updateTime;
                    this.m_nCameraSpeedYInc += 5;
                }
                this.m_nCameraSpeedY = this.m_nCameraSpeedYInc + 10;
                break;
            }
        }
    }
    
    public int collisionScreenScroolArea2(final Structure structure) {
        return 0;
    }
    
    /**
     * States 1, 2 and 5 behave the same: they refresh the building's inner menu and, while the
     * object is pressed, apply edge auto-scroll.
     */
    public void upDateCamera() {
        switch (this.m_nState) {
            case 1: {
                if (this.m_pSelectedObj != null) {
                    this.updateBuildingInnerMenu(this.m_pSelectedObj);
                }
                if (this.m_pSelectedObj != null && this.m_isPressedObj) {
                    this.collisionScreenScrollArea();
                    break;
                }
                break;
            }
            case 2: {
                if (this.m_pSelectedObj != null) {
                    this.updateBuildingInnerMenu(this.m_pSelectedObj);
                }
                if (this.m_pSelectedObj != null && this.m_isPressedObj) {
                    this.collisionScreenScrollArea();
                    break;
                }
                break;
            }
            case 5: {
                if (this.m_pSelectedObj != null) {
                    this.updateBuildingInnerMenu(this.m_pSelectedObj);
                }
                if (this.m_pSelectedObj != null && this.m_isPressedObj) {
                    this.collisionScreenScrollArea();
                    break;
                }
                break;
            }
        }
        // Halving each frame gives the camera an inertial glide after release. Integer division
        // makes it stop once the speed reaches 0, for example 40, 20, 10, 5, 2, 1, 0.
        if (this.m_nCameraSpeedX != 0) {
            this.m_nCameraSpeedX /= 2;
        }
        if (this.m_nCameraSpeedY != 0) {
            this.m_nCameraSpeedY /= 2;
        }
        Game.MoveCamera(this.m_nCameraSpeedX, this.m_nCameraSpeedY);
    }
    
    /**
     * The order matters here. The map cells are cleared and the road neighbours are restored while
     * m_pSelectedObj is still valid. Only then is it released and set to null, and the surrounding
     * road and decor bonuses are recalculated with the building gone. Building 300 is the road.
     */
    public void completeSellBuilding() {
        Game.Sell(this.m_pSelectedObj);
        this.removeIsoTileMapValSize(this.m_pSelectedObj.m_x, this.m_pSelectedObj.m_y, this.m_pSelectedObj.m_nBuildingSize);
        if (this.m_pSelectedObj.m_nBuildingID == 300) {
            this.setNearRoadObj(this.m_pSelectedObj);
            this.restoreChangedRoad();
        }
        this.m_pSelectedObj.releaseClass();
        this.m_pSelectedObj = null;
        this.checkAroundRoad();
        this.checkAroundDecorBonus();
        Game.PlaySound(16, 1);
    }
    
    /**
     * Same teardown as selling, without the sound; the same order is required for the same
     * reasons.
     */
    public void completeStoreBuilding() {
        Game.Store(this.m_pSelectedObj);
        this.removeIsoTileMapValSize(this.m_pSelectedObj.m_x, this.m_pSelectedObj.m_y, this.m_pSelectedObj.m_nBuildingSize);
        if (this.m_pSelectedObj.m_nBuildingID == 300) {
            this.setNearRoadObj(this.m_pSelectedObj);
            this.restoreChangedRoad();
        }
        this.m_pSelectedObj.releaseClass();
        this.m_pSelectedObj = null;
        this.checkAroundRoad();
        this.checkAroundDecorBonus();
    }
    
    public void resetFriendCityHelpLog() {
        for (int i = 0; i < Game.k_MAX_STRUCTURES; ++i) {
            if (this.s_structures[i] != null) {
                this.s_structures[i].m_isFriendCityHelpedLog = false;
            }
        }
    }
    
    /**
     * The sell price is 10% of the value column for the current pay type (offset 10), with a floor
     * of 2. For example, a value of 15 gives 1, which becomes 2. Category 5 is priced by building
     * 500, whatever the actual ID.
     */
    static int getSellPrice(final Structure obj) {
        int sellPrice;
        if (obj.m_nBuildCategory == 5) {
            sellPrice = getHouseValuseByID(500, Game.s_payType + 10) * 10 / 100;
        }
        else {
            sellPrice = getHouseValuseByID(obj.m_nBuildingID, Game.s_payType + 10) * 10 / 100;
        }
        if (sellPrice <= 1) {
            sellPrice = 2;
        }
        return sellPrice;
    }
    
    /**
     * After this call s_structures is null, so any later use of this manager throws a
     * NullPointerException.
     */
    public void releaseClass() {
        for (int i = 0; i < Game.k_MAX_STRUCTURES; ++i) {
            if (this.s_structures[i] != null) {
                this.s_structures[i].releaseClass(false);
            }
            this.s_structures[i] = null;
        }
        this.s_structures = null;
    }
    
    /**
     * Touch release is ignored while the release delay counter is nonzero. In zoom-out, touch and
     * camera are doubled so that the snap and world points match zoomed-in coordinates.
     */
    public void releasedScreen(int x, int y) {
        if (Game.s_nTouchReleasedDelayCnt != 0) {
            return;
        }
        int camX = Game.s_cameraX;
        int camY = Game.s_cameraY;
        if (Game.s_isZoomOut) {
            x *= 2;
            y *= 2;
            camX *= 2;
            camY *= 2;
        }
        this.setTouchedIsoXY(x, y);
        final int nTouchPointX = x + camX;
        final int nTouchPointY = y + camY;
        // If the tutorial condition fails, the release is dropped entirely and m_isPressedObj is
        // left as it was.
        if (this.isTutorialCondituionMatchingCheck(x, y)) {
            switch (this.m_nState) {
                case 0: {
                    final Structure preTouchSelectedObj = this.getSelectedObj(x, y, 2);
                    // The tap sound is skipped for roads and for objects in state 8.
                    if (preTouchSelectedObj != null && preTouchSelectedObj.m_nBuildingID != 300 && 8 != preTouchSelectedObj.m_nObjState) {
                        Game.PlaySound(14, 1);
                    }
                    this.setCameraSpeed(this.popPreTouchPointX(), this.popPreTouchPointY(), x, y);
                    if (!this.m_IsDraged && preTouchSelectedObj != null) {
                        if (Game.s_isFriendCity) {
                            preTouchSelectedObj.showProgressTime();
                            // Friend cities can be helped only when the object is not category 3,
                            // not building 500, not helped yet, not a power plant, and actions
                            // remain. State 17 opens the menu with its flag set to false.
                            if (preTouchSelectedObj.m_nBuildCategory != 3 && preTouchSelectedObj.m_nBuildingID != 500 && !preTouchSelectedObj.m_isFriendCityHelpedLog && !preTouchSelectedObj.m_isPowerPlant && Game.Get_User_Action_Remain(Gui.visit_friend_index) > 0) {
                                this.m_pSelectedObj = preTouchSelectedObj;
                                if (preTouchSelectedObj.m_nObjState != 17) {
                                    Game.Show_Friend_Help_Menu(this.m_pSelectedObj.m_x + (this.m_pSelectedObj.m_nBuildingSize - 1) * 96 - Game.s_cameraX, this.m_pSelectedObj.m_y - 24 - Game.s_cameraY, true);
                                    break;
                                }
                                Game.Show_Friend_Help_Menu(this.m_pSelectedObj.m_x + (this.m_pSelectedObj.m_nBuildingSize - 1) * 96 - Game.s_cameraX, this.m_pSelectedObj.m_y - 24 - Game.s_cameraY, false);
                                break;
                            }
                            else if (preTouchSelectedObj.m_nBuildCategory != 3 && Game.Get_User_Action_Remain(Gui.visit_friend_index) <= 0) {
                                Gui.Show_Common_Popup(1, 10255, true, true);
                                break;
                            }
                            else if (preTouchSelectedObj.m_isFriendCityHelpedLog) {
                                Gui.Show_Common_Popup(1, 10254, true, true);
                                break;
                            }
                            break;
                        }
                        else {
                            preTouchSelectedObj.releaseScreen();
                            break;
                        }
                    }
                    else {
                        // A drag, or a tap on empty ground, in state 0 returns early and skips the
                        // m_isPressedObj reset below.
                        return;
                    }
                }
                case 1: {
                    if (!this.m_isPressedObj) {
                        this.setCameraSpeed(this.popPreTouchPointX(), this.popPreTouchPointY(), x, y);
                    }
                    if (this.m_IsDraged) {
                        return;
                    }
                    final int tempTouchSnapX = this.getSX2SnapSX(x, y);
                    final int tempTouchSnapY = this.getSY2SnapSY(x, y);
                    // The move or build is applied only if the release snaps to the same cell as
                    // the press, so a release on a different cell does not place the building.
                    if (this.m_pSelectedObj != null && tempTouchSnapX == this.m_nTouchSnapX && tempTouchSnapY == this.m_nTouchSnapY) {
                        this.processMoveBuilding(this.m_pSelectedObj, nTouchPointX, nTouchPointY);
                    }
                    if (this.m_pSelectedObj != null) {
                        this.checkAroundDecorBonusMove(this.m_pSelectedObj);
                        break;
                    }
                    break;
                }
                case 2: {
                    final int tempTouchSnapX = this.getSX2SnapSX(x, y);
                    final int tempTouchSnapY = this.getSY2SnapSY(x, y);
                    if (this.m_pSelectedObj != null && tempTouchSnapX == this.m_nTouchSnapX && tempTouchSnapY == this.m_nTouchSnapY) {
                        // The build range is reset before every placement attempt in state 2.
                        // State 5 leaves it unchanged.
                        this.m_nFirstBuildIsoMapIndex = -1;
                        this.m_nLastBuildIsoMapIndex = -1;
                        this.processBuildBuilding(this.m_pSelectedObj, nTouchPointX, nTouchPointY);
                    }
                    if (!this.m_isPressedObj) {
                        // checkAroundDecorBonusMove is called here without a null check on
                        // m_pSelectedObj.
                        this.checkAroundDecorBonusMove(this.m_pSelectedObj);
                        this.setCameraSpeed(this.popPreTouchPointX(), this.popPreTouchPointY(), x, y);
                        if (this.m_IsDraged) {
                            return;
                        }
                        if (this.m_isTutorialEnableCursor && this.m_pSelectedObj != null) {
                            if (this.m_nTutorialCursorX == this.m_pSelectedObj.m_x && this.m_nTutorialCursorY == this.m_pSelectedObj.m_y) {
                                StructureManager.m_bSelectedObjCollide = false;
                                Game.Tutorial_MapActive(10);
                                break;
                            }
                            StructureManager.m_bSelectedObjCollide = true;
                            break;
                        }
                        break;
                    }
                    else {
                        if (this.m_isTutorialEnableCursor && this.m_pSelectedObj != null) {
                            if (this.m_nTutorialCursorX == this.m_pSelectedObj.m_x && this.m_nTutorialCursorY == this.m_pSelectedObj.m_y) {
                                StructureManager.m_bSelectedObjCollide = false;
                                Game.Tutorial_MapActive(10);
                                break;
                            }
                            StructureManager.m_bSelectedObjCollide = true;
                            break;
                        }
                        break;
                    }
                }
                case 3: {
                    if (!this.m_IsDraged) {
                        if (this.m_pSelectedObj != null) {
                            // A value of 0 in column payType+6 allows the sale popup; any other
                            // value shows the cannot-sell message. For the farm-type IDs 5xx other
                            // than 500, the name includes building 500 as well.
                            if (getHouseValuseByID(this.m_pSelectedObj.m_nBuildingID, Game.s_payType + 6) == 0) {
                                final String[] formatString = { Gui.Get_BuildingName_By_BuildingID(this.m_pSelectedObj.m_nBuildingID), null };
                                if (5 == this.m_pSelectedObj.m_nBuildingID / 100 && this.m_pSelectedObj.m_nBuildingID != 500) {
                                    formatString[0] = new StringBuffer().append(Gui.Get_BuildingName_By_BuildingID(500)).append(" + ").append(formatString[0]).toString();
                                }
                                formatString[1] = GLLib.Text_FormatNumber(getSellPrice(this.m_pSelectedObj), Game.s_LanguageSelected);
                                Gui.Show_Common_Popup(2, GLLib.StringFormat(Game.Get_String(13342), formatString), true, true);
                                break;
                            }
                            Gui.Show_Common_Popup(1, 13343, true, true);
                            break;
                        }
                        break;
                    }
                    else {
                        return;
                    }
                }
                case 4: {
                    if (!this.m_IsDraged) {
                        if (this.m_pSelectedObj != null) {
                            if (true == this.isPossibleStore(this.m_pSelectedObj)) {
                                // At most 10 structures can be kept in storage; a full store shows
                                // a different popup.
                                if (this.getSavedStoreStructureCnt() < 10) {
                                    Gui.Show_Common_Popup(2, 13347, true, true);
                                    break;
                                }
                                Gui.Show_Common_Popup(1, 13349, true, true);
                                break;
                            }
                            else {
                                Gui.Show_Common_Popup(1, 13348, true, true);
                                break;
                            }
                        }
                        break;
                    }
                    else {
                        return;
                    }
                }
                case 5: {
                    final int tempTouchSnapX = this.getSX2SnapSX(x, y);
                    final int tempTouchSnapY = this.getSY2SnapSY(x, y);
                    if (this.m_pSelectedObj != null && tempTouchSnapX == this.m_nTouchSnapX && tempTouchSnapY == this.m_nTouchSnapY) {
                        this.processBuildBuilding(this.m_pSelectedObj, nTouchPointX, nTouchPointY);
                    }
                    if (!this.m_isPressedObj) {
                        this.checkAroundDecorBonusMove(this.m_pSelectedObj);
                        this.setCameraSpeed(this.popPreTouchPointX(), this.popPreTouchPointY(), x, y);
                        if (this.m_IsDraged) {
                            return;
                        }
                        if (this.m_isTutorialEnableCursor && this.m_pSelectedObj != null) {
                            if (this.m_nTutorialCursorX == this.m_pSelectedObj.m_x && this.m_nTutorialCursorY == this.m_pSelectedObj.m_y) {
                                StructureManager.m_bSelectedObjCollide = false;
                                Game.Tutorial_MapActive(10);
                                break;
                            }
                            StructureManager.m_bSelectedObjCollide = true;
                            break;
                        }
                        break;
                    }
                    else {
                        if (this.m_isTutorialEnableCursor && this.m_pSelectedObj != null) {
                            if (this.m_nTutorialCursorX == this.m_pSelectedObj.m_x && this.m_nTutorialCursorY == this.m_pSelectedObj.m_y) {
                                StructureManager.m_bSelectedObjCollide = false;
                                Game.Tutorial_MapActive(10);
                                break;
                            }
                            StructureManager.m_bSelectedObjCollide = true;
                            break;
                        }
                        break;
                    }
                }
            }
            // This repeats the tutorial placement check for every state, so the collide flag
            // always reflects the final cursor match.
            if (this.m_isTutorialEnableCursor && this.m_pSelectedObj != null) {
                if (this.m_nTutorialCursorX == this.m_pSelectedObj.m_x && this.m_nTutorialCursorY == this.m_pSelectedObj.m_y) {
                    StructureManager.m_bSelectedObjCollide = false;
                }
                else {
                    StructureManager.m_bSelectedObjCollide = true;
                }
            }
            this.m_isPressedObj = false;
        }
    }
    
    /**
     * Building 500 collides by its iso footprint. Any other farm item is valid only when it sits
     * exactly on the origin of a building 500, and it also records that building in
     * m_pSelectedDownObj.
     */
    public void checkFarmCategoryCollisionAndMoveObjXYToCenter(final Structure selectedFarmObj) {
        switch (selectedFarmObj.m_nBuildingID) {
            case 500: {
                final int isoMapIndex = this.getIsoMapIndex(selectedFarmObj.m_x, selectedFarmObj.m_y);
                StructureManager.m_bSelectedObjCollide = this.collisionIos(isoMapIndex, selectedFarmObj.m_nBuildingSize);
                break;
            }
            default: {
                this.m_pSelectedDownObj = this.getPointStructure(selectedFarmObj.m_x, selectedFarmObj.m_y);
                if (this.m_pSelectedDownObj == null) {
                    StructureManager.m_bSelectedObjCollide = true;
                    break;
                }
                if (this.m_pSelectedDownObj.m_nBuildingID == 500 && this.m_pSelectedDownObj.m_x == selectedFarmObj.m_x && this.m_pSelectedDownObj.m_y == selectedFarmObj.m_y) {
                    StructureManager.m_bSelectedObjCollide = false;
                    break;
                }
                StructureManager.m_bSelectedObjCollide = true;
                break;
            }
        }
    }
    
    public Structure getPointStructure(final int absSX, final int absSY) {
        final int mapData = this.getIsoMapData(absSX, absSY);
        if (mapData != -1) {
            // the upper 16 bits of the map data hold the structure index
            return this.s_structures[mapData >> 16 & 0xFFFF];
        }
        return null;
    }
    
    public Structure getRoadStructure(final int isoMapIndex, final int nearPosition) {
        Structure structure = null;
        if (isoMapIndex != -1) {
            final int objIndex = this.getIsoMapDataObjIndex(isoMapIndex);
            if (objIndex != -1) {
                final Structure candidate = this.s_structures[objIndex];
                if (this.s_structures[objIndex] != null && this.s_structures[objIndex].m_nBuildingID == 300) {
                    // Records the road's tile position in slot nearPosition, which must be below
                    // 20, the array length.
                    this.m_npChangedFrameObjPos[nearPosition] = this.getIsoMapDataPos(isoMapIndex);
                    structure = this.s_structures[objIndex];
                }
            }
        }
        return structure;
    }
}
