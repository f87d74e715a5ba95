package com.solsatra.android.GAND.GloftCITY.S800x480;

/**
 * Excerpt of StructureManager: this part holds the build, move, restore and
 * farm-plot placement logic plus the camera and click-point helpers they rely on.
 * Members used here but declared elsewhere in the class:
 *   void setState(int state)
 *   public void setIsoTileMapValSize(int x, int y, int val, int id, int size)
 *   public int getNearPossibleBuildPoint(int mapIndex, int objSize)
 *   int getStructureCnt()
 *   public void removeStoreStructure(int index)
 *   public void checkAroundRoad()
 *   public void checkAroundDecorBonus()
 *   public void setBuildCollision(Structure building)
 *   public void setRoadDrawStateAlone(Structure selectedObj)
 *   int setNearRoadObj(Structure obj)
 *   public void restoreChangedRoad()
 *   public void setRoadDrawStateMove(Structure selectedObj, boolean isCollsionCheck)
 *   public void upDateCamera()
 *   public void setRectCursorXYSize(int absSX, int absSY, int buildingSize)
 *   int getSX2SnapSX(int sX, int sY)
 *   int getSY2SnapSY(int sX, int sY)
 *   int getIsoX2SX(int isoX, int isoY)
 *   int getIsoY2SY(int isoX, int isoY)
 *   int getIsoMapIndex(int screenABSX, int screenABSY)
 *   int getIsoMapDataObjIndex(int screenABSX, int screenABSY)
 *   int getIsoMapDataObjIndex(int mapIndex)
 */
public class StructureManager
{
    Structure[] s_structures                        = new Structure[Game.k_MAX_STRUCTURES];

    static int  m_frame_counter;

    int                     m_nState;

    int                     m_nRoadPreX;

    public Structure        m_pSelectedObj;
    public Structure        m_pSelectedDownObj;
    public Structure        m_pPreSelectedObj;

    Structure               m_pSelectedFarmFlat;

    public int              m_nSelectedObjFirstX;
    public int              m_nSelectedObjFirstY;

    public int              m_nRetValX;
    public int              m_nRetValY;

    int                     m_nNextFarmFlotArrayIndex;
    int                     nextFarmFlotX;
    int                     nextFarmFlotY;
    int                     m_nPreBuildedBuildingID;

    public Structure getStructure(int touchX, int touchY_)
    {
        int iIsoMapIdx = getIsoMapDataObjIndex(touchX, touchY_);
        return (iIsoMapIdx == -1) ? null : s_structures[iIsoMapIdx];
    }

    public Structure getStructure(int idx)
    {
        int iIsoMapIdx = getIsoMapDataObjIndex(idx);
        return (iIsoMapIdx == -1) ? null : s_structures[iIsoMapIdx];
    }

    public boolean setRetValClickPointSize(int clickX, int clickY, int size)
    {
        boolean ret = false;

        int snapX = getSX2SnapSX(clickX, clickY);
        int snapY = getSY2SnapSY(clickX, clickY);
        int snapCnt = 0;

        // Half a tile footprint in screen pixels: a tile is 96 wide and 48 high, which matches the
        // widths used in showBuildingInnerMenu and setInScreenCamera.
        int mHalfStructureSizeW = 48;
        int mHalfStructureSizeH = 24;

        // Only sizes 1 to 4 are accepted; any other size returns false and leaves m_nRetValX/Y
        // untouched from the previous call.
        switch (size)
        {
            case 1:
                snapCnt = 0;
                break;

            // Sizes map to snapCnt 0, 2, 4 and 8, so the cases 1, 3, 5, 7 and 11 below are never
            // reached from this method.
            case 2:
                snapCnt = 2;
                break;

            case 3:
                snapCnt = 4;
                break;

            case 4:
                snapCnt = 8;
                break;

            default:
                return false;
        }

        // The snapped point is moved left by half the footprint so the structure's anchor lands on
        // the clicked tile. For example, size 3 gives snapCnt 4 and shifts X by 96, one full tile,
        // with Y unchanged.
        m_nRetValX = snapX;
        m_nRetValY = snapY;
        switch (snapCnt)
        {
            case 0:
                m_nRetValX = snapX;
                m_nRetValY = snapY;
                break;
            case 1:
                m_nRetValX -= mHalfStructureSizeW;
                m_nRetValY += mHalfStructureSizeH;
                break;
            case 2:
                m_nRetValX -= mHalfStructureSizeW;
                m_nRetValY -= mHalfStructureSizeH;
                break;
            case 3:
                m_nRetValX -= mHalfStructureSizeW * 2;
                m_nRetValY += mHalfStructureSizeH * 2;
                break;
            case 4:
                m_nRetValX -= mHalfStructureSizeW * 2;
                break;
            case 5:
                m_nRetValX -= mHalfStructureSizeW * 2;
                m_nRetValY -= mHalfStructureSizeH * 2;
                break;
            case 7:
                m_nRetValX -= mHalfStructureSizeW * 3;
                m_nRetValY += mHalfStructureSizeH;
                break;
            case 8:
                m_nRetValX -= mHalfStructureSizeW * 3;
                m_nRetValY -= mHalfStructureSizeH;
                break;
            case 11:
                m_nRetValX -= mHalfStructureSizeW * 4;
                break;

            default:
                return ret;
        }

        ret = true;

        return ret;
    }

    public void keyProcess()
    {
        switch (m_nState)
        {
            case 0:
            case 1:
            case 2:
                break;
        }
    }

    public void update()
    {
        // In a friend's city the help menu follows the selected object. The X offset of (size - 1)
        // * 96 points at the far end of its footprint. When zoomed out, world coordinates are
        // halved before the camera is subtracted.
        if (Game.s_isFriendCity && m_pSelectedObj != null)
        {
            if (!Game.s_isZoomOut)
                Game.Update_Friend_Help_Menu(m_pSelectedObj.m_x - Game.s_cameraX + (m_pSelectedObj.m_nBuildingSize - 1) * 96, m_pSelectedObj.m_y - Game.s_cameraY - 24);
            else
                Game.Update_Friend_Help_Menu((m_pSelectedObj.m_x + (m_pSelectedObj.m_nBuildingSize - 1) * 96) / 2 - Game.s_cameraX, (m_pSelectedObj.m_y - 24) / 2 - Game.s_cameraY);
        }

        // Remembers the last non-null selection, so m_pPreSelectedObj keeps its value after
        // m_pSelectedObj is cleared.
        if (m_pSelectedObj != null)
            m_pPreSelectedObj = m_pSelectedObj;

        keyProcess();
        upDateCamera();

        m_frame_counter++;
        // Every state falls through to the default branch, so all live structures are updated each
        // frame.
        switch (m_nState)
        {
            default:
                for (int i = 0; i < Game.k_MAX_STRUCTURES; i++)
                {
                    if (s_structures[i] != null)
                        s_structures[i].Update();
                }
        }
    }

    public void completeMoveBuilding()
    {
        if (m_pSelectedObj != null)
        {
            // Resets the road-drag tracking so the next road drag starts fresh.
            m_nRoadPreX = -1;

            Quest.Move(m_pSelectedObj);

            // need remove changedData state when move road
            m_pSelectedObj.setState(m_pSelectedObj.m_nObjPreState);

            setIsoTileMapValSize(m_pSelectedObj.m_x, m_pSelectedObj.m_y, m_pSelectedObj.getIsoMapFlag(), m_pSelectedObj.m_nObjArrayIndex, m_pSelectedObj.m_nBuildingSize);

            if (m_pSelectedObj.IsToggledAnimation())
            {
                m_pSelectedObj.m_isAnimActivated = true;
                // Restarts the toggle animation 5000 ms after the drop.
                m_pSelectedObj.m_nextToggleTime = Game.s_elapseTime + 5000L;
            }

            m_pSelectedObj.setNormalDrawMode();

            Game.PlaySound(13, 1);
            // The selection is cleared before the neighbour checks, so those checks see no object
            // being moved.
            m_pSelectedObj = null;

            checkAroundRoad();

            checkAroundDecorBonus();

            Game.checkPower(false);
        }
    }

    public void cancelMoveBuilding()
    {
        // With nothing selected, cancelling only returns the manager to state 0.
        if (m_pSelectedObj == null)
        {
            setState(0);
        }
        else
        {
            // Puts the object back at the position it had when the move started.
            m_pSelectedObj.m_x = m_nSelectedObjFirstX;
            m_pSelectedObj.m_y = m_nSelectedObjFirstY;

            // need remove changedData state when move road
            m_pSelectedObj.setState(m_pSelectedObj.m_nObjPreState);

            // need draw state check when move road
            if (m_pSelectedObj.m_nBuildingID == 300)
            {
                // Road draw states are refreshed before the tile map is rewritten. After that,
                // restoreChangedRoad runs on both sides of recomputing this road's own and
                // neighbouring joins, which clears the changes made during the drag and then the
                // ones made by the recompute.
                setRoadDrawStateMove(m_pSelectedObj, false);
            }

            setIsoTileMapValSize(m_pSelectedObj.m_x, m_pSelectedObj.m_y, m_pSelectedObj.getIsoMapFlag(), m_pSelectedObj.m_nObjArrayIndex, m_pSelectedObj.m_nBuildingSize);

            // need draw state check when move road
            if (m_pSelectedObj.m_nBuildingID == 300)
            {
                restoreChangedRoad();

                setRoadDrawStateAlone(m_pSelectedObj);
                setNearRoadObj(m_pSelectedObj);
                restoreChangedRoad();
            }

            m_pSelectedObj.setNormalDrawMode();

            setRectCursorXYSize(m_pSelectedObj.m_x, m_pSelectedObj.m_y, m_pSelectedObj.m_nBuildingSize);

            m_pSelectedObj = null;

            checkAroundDecorBonus();

            setState(0);
        }
    }

    /**
     * Same as cancelMoveBuilding, but it leaves the manager state unchanged and skips the
     * cancelMoveBuilding path for an empty selection.
     */
    public void cancelMoveBuildingOnlyStructure()
    {
        if (m_pSelectedObj != null)
        {
            m_pSelectedObj.m_x = m_nSelectedObjFirstX;
            m_pSelectedObj.m_y = m_nSelectedObjFirstY;

            // need remove changedData state when move road
            m_pSelectedObj.setState(m_pSelectedObj.m_nObjPreState);

            // need draw state check when move road
            if (m_pSelectedObj.m_nBuildingID == 300)
                setRoadDrawStateMove(m_pSelectedObj, false);

            setIsoTileMapValSize(m_pSelectedObj.m_x, m_pSelectedObj.m_y, m_pSelectedObj.getIsoMapFlag(), m_pSelectedObj.m_nObjArrayIndex, m_pSelectedObj.m_nBuildingSize);

            // need draw state check when move road
            if (m_pSelectedObj.m_nBuildingID == 300)
            {
                restoreChangedRoad();
                setRoadDrawStateAlone(m_pSelectedObj);
                setNearRoadObj(m_pSelectedObj);

                restoreChangedRoad();
            }

            m_pSelectedObj.setNormalDrawMode();

            setRectCursorXYSize(m_pSelectedObj.m_x, m_pSelectedObj.m_y, m_pSelectedObj.m_nBuildingSize);

            m_pSelectedObj = null;

            checkAroundDecorBonus();
        }
    }

    /**
     * Strict comparisons are used, so a point exactly on the rectangle's edge does not count as a
     * hit.
     */
    boolean isCollisionRect(int x, int y, int x2, int y2, int w, int h)
    {
        boolean ret = false;
        if (x > x2 && x < x2 + w) // Collision Test 
        {
            if (y > y2 && y < y2 + h)
                ret = true;
        }

        return ret;
    }

    public void cancelBuildMenu()
    {
        m_pSelectedFarmFlat = null;
    }

    public void setBuildState(int buildingID, int x, int y, boolean isUseSetRetValClickPointSize)
    {
        // At the structure cap, a popup is shown and building is aborted before anything is
        // created.
        if (getStructureCnt() == Game.k_MAX_STRUCTURES)
        {
            String msg = GLLib.StringFormat(Game.Get_String(13392), String.valueOf(Game.k_MAX_STRUCTURES));
            Gui.Show_Common_Popup(1, msg, true, true);
            setState(0);
            return;
        }

        m_nPreBuildedBuildingID = buildingID;

        // A building ID encodes its category in the hundreds and its sub-ID in the last two
        // digits. For example, 512 gives category 5, sub-ID 12, and Create receives category 7.
        int category = buildingID / 100;
        int subID = buildingID % 100;
        int[] params = { subID, 0, -1 };

        int touchX = x;
        int touchY = y;

        GLLib.Gc();
        m_pSelectedObj = Structure.Create(this, touchX, touchY, category + 2, params, true);

        // crops (category 5 other than the plot itself) are placed onto a farm plot
        if (category == 5 && buildingID != 500)
        {
            // A plot picked beforehand takes priority. The crop is placed on it and finished
            // immediately, without entering placement state 2.
            if (m_pSelectedFarmFlat != null)
            {
                m_pSelectedObj.m_x = m_pSelectedFarmFlat.m_x;
                m_pSelectedObj.m_y = m_pSelectedFarmFlat.m_y;
                m_pSelectedDownObj = m_pSelectedFarmFlat;
                m_pSelectedFarmFlat = null;

                completeBuild();
            }
            else if (findNearFarmPlot(GLLibConfig.screenWidth / 2 + Game.s_cameraX, GLLibConfig.screenHeight / 2 + Game.s_cameraY))
            {
                m_pSelectedObj.m_x = nextFarmFlotX;
                m_pSelectedObj.m_y = nextFarmFlotY;
                m_pSelectedDownObj = s_structures[m_nNextFarmFlotArrayIndex];

                setBuildCollision(m_pSelectedObj);
                setRectCursorXYSize(m_pSelectedObj.m_x, m_pSelectedObj.m_y, m_pSelectedObj.m_nBuildingSize);
                m_pSelectedObj.setState(1);
                setState(2);
            }
            else
            {
                // no plot found: put it at the screen center
                if (Game.s_isZoomOut)
                {
                    // When zoomed out the world is drawn at half scale. The screen centre in world
                    // coordinates is therefore 2 * (screen / 2 + camera), which equals screen + 2
                    // * camera.
                    m_pSelectedObj.m_x = GLLibConfig.screenWidth + Game.s_cameraX * 2;
                    m_pSelectedObj.m_y = GLLibConfig.screenHeight + Game.s_cameraY * 2;
                }
                else
                {
                    m_pSelectedObj.m_x = GLLibConfig.screenWidth / 2 + Game.s_cameraX;
                    m_pSelectedObj.m_y = GLLibConfig.screenHeight / 2 + Game.s_cameraY;
                }

                setBuildCollision(m_pSelectedObj);
                setRectCursorXYSize(m_pSelectedObj.m_x, m_pSelectedObj.m_y, m_pSelectedObj.m_nBuildingSize);
                m_pSelectedObj.setState(1);
                setState(2);
            }
        }
        else
        {
            // no position given: look for a free spot near the screen center
            if (x == -1 && y == -1)
            {
                int objSize = m_pSelectedObj.m_nBuildingSize;

                if (Game.s_isZoomOut)
                {
                    touchX = GLLibConfig.screenWidth + Game.s_cameraX * 2;
                    touchY = GLLibConfig.screenHeight + Game.s_cameraY * 2;
                }
                else
                {
                    touchX = GLLibConfig.screenWidth / 2 + Game.s_cameraX;
                    touchY = GLLibConfig.screenHeight / 2 + Game.s_cameraY;
                }

                int centerMapIndex = getIsoMapIndex(touchX, touchY);
                int freeMapIndex = getNearPossibleBuildPoint(centerMapIndex, objSize);

                if (freeMapIndex != -1)
                {
                    // iso map rows are 66 tiles wide
                    int isoX = freeMapIndex % 66;
                    // A map index is laid out as row * 66 + column. For example, 200 gives isoX 2
                    // and isoY 3.
                    int isoY = freeMapIndex / 66;

                    m_pSelectedObj.m_x = getIsoX2SX(isoX, isoY);
                    m_pSelectedObj.m_y = getIsoY2SY(isoX, isoY);
                    setInScreenCamera(m_pSelectedObj.m_x, m_pSelectedObj.m_y, objSize);
                }
                else
                {
                    // If no free spot is found, the object is snapped to the centre point, which
                    // may overlap other structures.
                    setRetValClickPointSize(touchX, touchY, m_pSelectedObj.m_nBuildingSize);
                    m_pSelectedObj.m_x = m_nRetValX;
                    m_pSelectedObj.m_y = m_nRetValY;
                }
            }

            // This snap also runs after a free spot was found, and it then replaces that spot with
            // the snapped touch point.
            if (isUseSetRetValClickPointSize)
            {
                setRetValClickPointSize(touchX, touchY, m_pSelectedObj.m_nBuildingSize);
                m_pSelectedObj.m_x = m_nRetValX;
                m_pSelectedObj.m_y = m_nRetValY;
            }

            if (m_pSelectedObj.m_nBuildingID == 300)
            {
                m_nRoadPreX = -1;
            }

            setBuildCollision(m_pSelectedObj);
            setRectCursorXYSize(m_pSelectedObj.m_x, m_pSelectedObj.m_y, m_pSelectedObj.m_nBuildingSize);
            m_pSelectedObj.setState(1);
            setState(2);
        }

        // Always true here, since every path above leaves m_pSelectedObj set.
        if (m_pSelectedObj != null)
        {
            showBuildingInnerMenu(m_pSelectedObj);
        }
    }

    void showBuildingInnerMenu(Structure obj)
    {
        int posX = obj.m_x;
        int posY = obj.m_y;
        // The footprint spans size * 96 by size * 48 pixels, halved when zoomed out. The menu is
        // centred on it in screen space.
        int width = obj.m_nBuildingSize * 96;
        int height = obj.m_nBuildingSize * 48;

        if (Game.s_isZoomOut)
        {
            posX /= 2;
            posY /= 2;
            width /= 2;
            height /= 2;
        }

        Game.Show_Building_Inner_Menu(posX - Game.s_cameraX + width / 2, posY - Game.s_cameraY + height / 2);
    }

    public void setRestorStructure(int buildingID, int x, int y, boolean isMiniGameExcuted)
    {
        if (getStructureCnt() == Game.k_MAX_STRUCTURES)
        {
            String msg = GLLib.StringFormat(Game.Get_String(13392), String.valueOf(Game.k_MAX_STRUCTURES));
            Gui.Show_Common_Popup(1, msg, true, true);
            setState(0);
            return;
        }

        m_nPreBuildedBuildingID = buildingID;

        int category = buildingID / 100;
        int subID = buildingID % 100;
        int[] params = { subID, 0, -1 };

        int touchX;
        int touchY;

        if (x == -1 && y == -1)
        {
            if (Game.s_isZoomOut)
            {
                touchX = GLLibConfig.screenWidth + Game.s_cameraX * 2;
                touchY = GLLibConfig.screenHeight + Game.s_cameraY * 2;
            }
            else
            {
                touchX = GLLibConfig.screenWidth / 2 + Game.s_cameraX;
                touchY = GLLibConfig.screenHeight / 2 + Game.s_cameraY;
            }
        }
        else
        {
            // Unlike setBuildState, explicit coordinates here are treated as screen coordinates
            // and converted to world coordinates by adding the camera offset.
            touchX = x + Game.s_cameraX;
            touchY = y + Game.s_cameraY;
        }

        m_pSelectedObj = Structure.Create(this, touchX, touchY, category + 2, params, true);

        setRetValClickPointSize(touchX, touchY, m_pSelectedObj.m_nBuildingSize);
        m_pSelectedObj.m_x = m_nRetValX;
        m_pSelectedObj.m_y = m_nRetValY;

        setBuildCollision(m_pSelectedObj);
        setRectCursorXYSize(m_pSelectedObj.m_x, m_pSelectedObj.m_y, m_pSelectedObj.m_nBuildingSize);
        m_pSelectedObj.setState(1);
        // State 5 is used for restore placement, distinct from the build placement state 2.
        setState(5);

        m_pSelectedObj.m_isMiniGameExcuted = isMiniGameExcuted;

        showBuildingInnerMenu(m_pSelectedObj);
    }

    public void completeRestore(int objIndex)
    {
        if (m_pSelectedObj != null)
        {
            if (m_pSelectedObj.m_nBuildingID == 300)
            {
                m_nRoadPreX = -1;
            }

            // The stored entry is removed before Game.UnStore is called.
            removeStoreStructure(objIndex);
            Game.UnStore(m_pSelectedObj);

            m_pSelectedObj.setState(6);
            Game.PlaySound(13, 1);

            setState(0);
            m_pSelectedObj = null;

            checkAroundRoad();
            checkAroundDecorBonus();
        }
    }

    public boolean findNearFarmPlot(int x, int y)
    {
        // The starting sentinel is 2^28 - 1. Plots whose squared distance is at least this value
        // are never chosen, and on ties the lowest array index wins.
        int bestDist = 268435455;
        int bestIndex = -1;

        for (int i = 0; i < Game.k_MAX_STRUCTURES; i++)
        {
            if (s_structures[i] != null && s_structures[i].m_nBuildingID == 500)
            {
                int dx = s_structures[i].m_x - x;
                int dy = s_structures[i].m_y - y;
                int dist = dx * dx + dy * dy;

                if (dist < bestDist)
                {
                    bestDist = dist;
                    bestIndex = i;
                }
            }
        }

        if (bestIndex == -1)
        {
            return false;
        }

        nextFarmFlotX = s_structures[bestIndex].m_x;
        nextFarmFlotY = s_structures[bestIndex].m_y;
        m_nNextFarmFlotArrayIndex = bestIndex;

        setInScreenCamera(s_structures[bestIndex].m_x, s_structures[bestIndex].m_y, s_structures[bestIndex].m_nBuildingSize);

        return true;
    }

    public void setInScreenCamera(int objX, int objY, int objSize)
    {
        // The margin is one tile larger than the object. The camera scrolls just enough to keep
        // the object 96 px from the left and top edges and the margin width from the right and
        // bottom edges.
        int width = (objSize + 1) * 96;
        int height = (objSize + 1) * 48;
        int limitX = GLLibConfig.screenWidth - width;
        int limitY = GLLibConfig.screenHeight - height;

        int viewX;
        int viewY;

        if (Game.s_isZoomOut)
        {
            viewX = objX / 2 - Game.s_cameraX;
            viewY = objY / 2 - Game.s_cameraY;
        }
        else
        {
            viewX = objX - Game.s_cameraX;
            viewY = objY - Game.s_cameraY;
        }

        int moveX = 0;
        int moveY = 0;

        if (viewX < 96)
            moveX = viewX;
        else if (viewX > limitX)
            moveX = viewX - limitX;

        if (viewY < 48)
            moveY = viewY;
        else if (viewY > limitY)
            moveY = viewY - limitY;

        Game.MoveCamera(moveX, moveY);
    }

    public void setFarmFlotBuildState(Structure obj)
    {
        int objSize = obj.m_nBuildingSize;
        int objMapIndex = getIsoMapIndex(obj.m_x, obj.m_y);
        int freeMapIndex = getNearPossibleBuildPoint(objMapIndex, objSize);

        if (freeMapIndex != -1)
        {
            int isoX = freeMapIndex % 66;
            int isoY = freeMapIndex / 66;
            int sX = getIsoX2SX(isoX, isoY);
            int sY = getIsoY2SY(isoX, isoY);

            setBuildState(500, sX, sY, false);
            setInScreenCamera(sX, sY, objSize);
        }
        else
        {
            // If no free spot exists next to the new plot, the manager falls back to the last
            // built ID at the screen centre, snapped.
            setBuildState(m_nPreBuildedBuildingID, -1, -1, true);
        }
    }

    public void completeBuild()
    {
        if (m_pSelectedObj != null)
        {
            m_isTutorialEnableCursor = false;

            // A max step of 0 means the build finishes instantly. Otherwise the object enters
            // state 2 and the purchase is charged right away.
            if (m_pSelectedObj.m_nBuildingMaxStep == 0)
            {
                switch (m_pSelectedObj.m_nBuildCategory)
                {
                    case 3:

                        m_pSelectedObj.setState(6);
                        Game.Build(m_pSelectedObj);
                        Game.Buy(m_pSelectedObj.m_nBuildingID);

                        Game.PlaySound(13, 1);

                        // Roads chain: after one is placed, another placement of the same ID
                        // starts for as long as the player can afford it.
                        if (m_pSelectedObj.m_nBuildingID == 300)
                        {
                            m_nRoadPreX = -1;
                            m_pSelectedObj = null;

                            if (Game.hasMoney(m_nPreBuildedBuildingID))
                            {
                                setBuildState(m_nPreBuildedBuildingID, -1, -1, false);
                            }
                            else
                            {
                                setState(0);
                            }
                        }
                        else
                        {
                            setState(0);
                        }
                        break;

                    case 5:

                        m_pSelectedObj.setState(6);
                        Game.Build(m_pSelectedObj);
                        Game.Buy(m_pSelectedObj.m_nBuildingID);

                        if (m_pSelectedObj.m_nBuildingID == 500)
                        {
                            Game.PlaySound(13, 1);
                        }
                        else
                        {
                            // The crop replaces the plot it was placed on, so that plot's object
                            // is released. This path requires m_pSelectedDownObj to have been set
                            // by setBuildState.
                            m_pSelectedDownObj.releaseClass();
                            m_pSelectedDownObj = null;

                            m_pSelectedObj.AddCleanBuff();
                            m_pSelectedObj.setState(19);

                            Game.PlaySound(13, 1);
                        }

                        if (Game.hasMoney(m_nPreBuildedBuildingID))
                        {
                            if (m_pSelectedObj.m_nBuildingID == 500)
                            {
                                setFarmFlotBuildState(m_pSelectedObj);
                            }
                            else
                            {
                                // While money lasts, the next crop goes to the plot nearest the
                                // one just planted.
                                if (findNearFarmPlot(m_pSelectedObj.m_x, m_pSelectedObj.m_y))
                                {
                                    m_pSelectedObj = null;
                                    setBuildState(m_nPreBuildedBuildingID, nextFarmFlotX, nextFarmFlotY, false);
                                }
                                else
                                {
                                    m_pSelectedObj = null;
                                    setState(0);
                                }
                            }
                        }
                        else
                        {
                            setState(0);
                        }

                        break;

                    default:

                        m_pSelectedObj.setState(6);

                        Game.Buy(m_pSelectedObj.m_nBuildingID);
                        Game.PlaySound(13, 1);

                        m_pSelectedObj = null;
                        setState(0);

                        break;
                }
            }
            else
            {
                m_pSelectedObj.setState(2);
                Game.PlaySound(13, 1);

                Game.Buy(m_pSelectedObj.m_nBuildingID);
                m_pSelectedObj = null;
                setState(0);
            }

            checkAroundRoad();
            checkAroundDecorBonus();
        }
    }

    ///////////// Tutorial Cursor Effect //////////
    boolean m_isTutorialEnableCursor = false;

}
