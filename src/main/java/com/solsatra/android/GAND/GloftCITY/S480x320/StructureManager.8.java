package com.solsatra.android.GAND.GloftCITY.S480x320;

import com.solsatra.android.wrapper.Utils;

import java.io.InputStream;

import javax.microedition.lcdui.Graphics;

public class StructureManager
{

    public static int f_RECT_CURSOR_MULTI = 2;

    /**
     * States 1, 2 and 5 colour the cursor by collision. State 0 always draws it as free. Other
     * states draw no selection cursor. The tutorial cursor is drawn on top of the selection cursor
     * whenever it is enabled, whatever the state.
     */
    public void paint(Graphics g)
    {
        switch (m_nState)
        {
        case 2:
            if (m_pSelectedObj != null)
                drawRectCursor(g, ISO_RECT_DRAW_FULL, m_bSelectedObjCollide ? ISO_RECT_DRAW_COLOR_COLLID : ISO_RECT_DRAW_COLOR_NO_COLLID);
            break;

        case 0:
            if (m_pSelectedObj != null)
                drawRectCursor(g, ISO_RECT_DRAW_FULL, ISO_RECT_DRAW_COLOR_NO_COLLID);
            break;

        default:
            break;

        case 1:
            if (m_pSelectedObj != null)
                drawRectCursor(g, ISO_RECT_DRAW_FULL, m_bSelectedObjCollide ? ISO_RECT_DRAW_COLOR_COLLID : ISO_RECT_DRAW_COLOR_NO_COLLID);
            break;

        case 5:
            if (m_pSelectedObj != null)
                drawRectCursor(g, ISO_RECT_DRAW_FULL, m_bSelectedObjCollide ? ISO_RECT_DRAW_COLOR_COLLID : ISO_RECT_DRAW_COLOR_NO_COLLID);
            break;
        }
        if (m_isTutorialEnableCursor)
            DrawStandardSelectCursor(g, m_nTutorialCursorX, m_nTutorialCursorY, f_RECT_CURSOR_MULTI * m_nTutorialCursorSize, ISO_RECT_DRAW_FULL, ISO_RECT_DRAW_COLOR_TUTORIAL);
    }

    /**
     * buildingSize is in building units. The stored size is multiplied by f_RECT_CURSOR_MULTI to
     * give the tile count used by DrawIsoRectangle.
     */
    public void setRectCursorXYSize(int absSX, int absSY, int buildingSize)
    {
        m_nRectCursorX = absSX;
        m_nRectCursorY = absSY;
        m_nRectCursorSize = f_RECT_CURSOR_MULTI * buildingSize;
    }

    public void drawRectCursor(Graphics g, int flag, int color)
    {
        DrawStandardSelectCursor(g, m_nRectCursorX, m_nRectCursorY, m_nRectCursorSize, flag, color);
    }

    public static void DrawStandardSelectCursor(Graphics _g, int posX, int posY, int num_tiles, int draw_flags, int color)
    {
        final int colors[] = {
            0x0d8a0b, 0x2ea91a, 0x3cc326, 0x50e038, 0xadff9f
        };
        final int colorsWrong[] = {
            0xff2222, 0xff2222, 0xff2222, 0xff2222, 0xff2222
        };
        final int colorsTutorial[] = {
                0xff9000, 0xffb04b, 0xffd156, 0xffec8f, 0xffffc5
        };
        // pulsing extrusion: 1, 2, 1, 0 every 5 frames
        int tempFarme = m_frame_counter / 5;
        int temp = tempFarme % 4;
        if(temp > 1)
            temp = 2 - temp;
        temp++;

        // A color value other than the three known constants draws nothing.
        if(color == ISO_RECT_DRAW_COLOR_NO_COLLID)
        {
            // Rings go from the darkest and innermost to the brightest and outermost. Each later
            // ring has a larger extrusion, so it is drawn outside the earlier ones and does not
            // overdraw them.
            DrawIsoRectangle(_g, posX, posY, colors[0], num_tiles, temp - 2, draw_flags);
            DrawIsoRectangle(_g, posX, posY, colors[1], num_tiles, temp - 1, draw_flags);
            DrawIsoRectangle(_g, posX, posY, colors[2], num_tiles, temp, draw_flags);
            DrawIsoRectangle(_g, posX, posY, colors[3], num_tiles, temp + 1, draw_flags);
            DrawIsoRectangle(_g, posX, posY, colors[4], num_tiles, temp + 2, draw_flags);
        }
        else if(color == ISO_RECT_DRAW_COLOR_COLLID)
        {
            DrawIsoRectangle(_g, posX, posY, colorsWrong[0], num_tiles, temp - 2, draw_flags);
            DrawIsoRectangle(_g, posX, posY, colorsWrong[1], num_tiles, temp - 1, draw_flags);
            DrawIsoRectangle(_g, posX, posY, colorsWrong[2], num_tiles, temp, draw_flags);
            DrawIsoRectangle(_g, posX, posY, colorsWrong[3], num_tiles, temp + 1, draw_flags);
            DrawIsoRectangle(_g, posX, posY, colorsWrong[4], num_tiles, temp + 2, draw_flags);
        }
        else if(color == ISO_RECT_DRAW_COLOR_TUTORIAL)
        {
            DrawIsoRectangle(_g, posX, posY, colorsTutorial[0], num_tiles, temp - 2, draw_flags);
            DrawIsoRectangle(_g, posX, posY, colorsTutorial[1], num_tiles, temp - 1, draw_flags);
            DrawIsoRectangle(_g, posX, posY, colorsTutorial[2], num_tiles, temp, draw_flags);
            DrawIsoRectangle(_g, posX, posY, colorsTutorial[3], num_tiles, temp + 1, draw_flags);
            DrawIsoRectangle(_g, posX, posY, colorsTutorial[4], num_tiles, temp + 2, draw_flags);
        }
    }

    /**
     * Draws a diamond outline whose left corner is at (posX, posY) in map pixels. Each tile adds
     * 18 pixels to the half-width and 9 to the half-height, matching a 36x18 tile. A positive
     * extrude grows the diamond outward by 2 pixels horizontally and 1 vertically per step,
     * keeping the 2:1 slope. A negative extrude shrinks it.
     */
    public static void DrawIsoRectangle(Graphics _g, int posX, int posY, int color, int num_tiles, int extrude, int draw_flags)
    {
        _g.setColor(color);

        // Moving the left corner left by twice the extrusion keeps the diamond centred while ABSdx
        // grows by the same amount. Example: num_tiles 2 and extrude 1 give posX-2, ABSdx 36+2=38
        // and ABSdy 18+1=19.
        posX -= extrude << 1;

        int ABSrcx = posX;
        int ABSdx = ((num_tiles * 36) >> 1) + (extrude << 1);
        int ABSdy = ((num_tiles * 18) >> 1) + extrude;
        int rcx = 0;
        int rcy = 0;

        // The camera offset is applied after halving when zoomed out, so s_cameraX and s_cameraY
        // are taken to be in zoomed-out screen units then.
        if (!Game.s_isZoomOut)
        {
            rcx = ABSrcx - Game.s_cameraX;
            rcy = posY - Game.s_cameraY;
        }
        else
        {
            rcx = (ABSrcx) / 2 - Game.s_cameraX;
            rcy = (posY) / 2 - Game.s_cameraY;
            // Integer halving drops odd pixels. At zoom-out, rings one extrusion step apart can
            // land on the same lines.
            ABSdx /= 2;
            ABSdy /= 2;
        }

        if ((ISO_RECT_DRAW_UPPER & draw_flags) != 0)
        {
            // Draw upper-left side
            GLLib.DrawLine(_g, rcx - 1, rcy, rcx + ABSdx, rcy - ABSdy);
            // Draw upper-right side
            GLLib.DrawLine(_g, rcx + ABSdx, rcy - ABSdy, rcx + (ABSdx << 1), rcy);
        }

        if ((ISO_RECT_DRAW_LOWER & draw_flags) != 0)
        {
            // Draw lower-left side
            GLLib.DrawLine(_g, rcx - 1, rcy, rcx + ABSdx, rcy + ABSdy);
            // Draw lower-right side
            GLLib.DrawLine(_g, rcx + ABSdx, rcy + ABSdy, rcx + (ABSdx << 1), rcy);
        }
    }

    /**
     * Converts an absolute map pixel to an iso tile column. Screen offsets are scaled by 18 and 36
     * so that one 36x18 tile becomes 1296 (36*36) in both terms. Example: an x offset (with the
     * +1) of 36 and a y offset of 18 give _X=648 and _Y=648, so isoX=(648+648)/1296=1 and isoY=0.
     * Java division truncates toward zero, so small negative sums give 0 instead of -1. A point
     * just outside the top or left edge can therefore map to tile 0.
     */
    int getSX2IsoX(int sX, int sY)
    {

        int _X = (sX + 1 - m_nIsoStartX) * 18;
        int _Y = (sY - m_nIsoStartY) * 36;
        int isoX = (_X + _Y) / 1296;
        int isoY = (_Y - _X) / 1296;

        return isoX;
    }

    /**
     * Same transform as getSX2IsoX, returning the row instead. Both methods must stay in step, or
     * the column and row will come from different grids.
     */
    int getSY2IsoY(int sX, int sY)
    {

        int _X = (sX + 1 - m_nIsoStartX) * 18;
        int _Y = (sY - m_nIsoStartY) * 36;
        int isoX = (_X + _Y) / 1296;
        int isoY = (_Y - _X) / 1296;

        return isoY;
    }

    /**
     * Returns its input unchanged, so every "snap" conversion gives the same tile as the plain
     * conversion.
     */
    static int getIsoX2SnapIsoX(int isoX)
    {
        return isoX;
    }

    static int getIsoY2SnapIsoY(int isoY)
    {
        return isoY;
    }

    int getSX2SnapIsoX(int sX, int sY)
    {
        int isoX = getSX2IsoX(sX, sY);
        return getIsoX2SnapIsoX(isoX);
    }

    int getSY2SnapIsoY(int sX, int sY)
    {
        int isoY = getSY2IsoY(sX, sY);
        return getIsoY2SnapIsoY(isoY);
    }

    /**
     * Maps a screen point to the x of its tile in map pixels. Tile (isoX, isoY) sits at startX +
     * (isoX-isoY)*36 - 36. For the example above, tile (1,0) gives startX.
     */
    int getSX2SnapSX(int sX, int sY)
    {
        int snapX = getSX2SnapIsoX(sX, sY);
        int snapY = getSY2SnapIsoY(sX, sY);
        int returnSX = m_nIsoStartX + (snapX - snapY) * 36 - 36;
        int otherY = m_nIsoStartY + (snapX + snapY) * 18 + 18;

        return returnSX;
    }

    /**
     * Tile row origin: startY + (isoX+isoY)*18 + 18. For tile (1,0) this gives startY+36.
     */
    int getSY2SnapSY(int sX, int sY)
    {
        int snapX = getSX2SnapIsoX(sX, sY);
        int snapY = getSY2SnapIsoY(sX, sY);
        int otherX = m_nIsoStartX + (snapX - snapY) * 36 - 36;
        int returnSY = m_nIsoStartY + (snapX + snapY) * 18 + 18;

        return returnSY;
    }

    /**
     * Inverse of getSX2IsoX, using the same formula as getSX2SnapSX. Change them together.
     */
    int getIsoX2SX(int isoX, int isoY)
    {
        int returnSX = m_nIsoStartX + (isoX - isoY) * 36 - 36;
        int otherY = m_nIsoStartY + (isoX + isoY) * 18 + 18;

        return returnSX;
    }

    int getIsoY2SY(int isoX, int isoY)
    {
        int otherX = m_nIsoStartX + (isoX - isoY) * 36 - 36;
        int returnSY = m_nIsoStartY + (isoX + isoY) * 18 + 18;

        return returnSY;
    }

    /**
     * Debug overlay, drawn only when m_nDbgMode is nonzero. It steps through every cell of the
     * 66x66 grid. Each row starts half a tile further down and to the left. Each column moves half
     * a tile down and to the right.
     */
    public void dbgMap(Graphics graphics)
    {
        if (m_nDbgMode != 0)
        {

            int deltaX = 72;
            int deltaY = 36;
            final int width = 5;
            final int height = 5;
            if (Game.s_isZoomOut)
            {
                deltaX = 36;
                deltaY = 18;
            }
            // Full-size diamonds are 72x36 at normal zoom and 36x18 when zoomed out. col_i and
            // row_i are half those sizes.
            int col_i = deltaX >> 1;
            int row_i = deltaY >> 1;
            graphics.setColor(0);
            int s_nMapImageWidth = GLLibPlayer.Tileset_GetLayerTileCountWidth(0) * 36;
            int s_nMapImageHeight = GLLibPlayer.Tileset_GetLayerTileCountHeight(0) * 18;

            int H_col_i = deltaX / 2;
            int H_row_i = deltaY / 2;

            graphics.setColor(0xff0000);
            int TY = m_nIsoStartY - Game.s_cameraY + H_row_i;
            int TX = m_nIsoStartX - Game.s_cameraX - H_col_i;

            if (Game.s_isZoomOut)
            {
                TY /= 2;
                TX /= 2;
            }

            GLLib.SetColor(0xff0000);
            for (int row = 0; row < 66; row++)
            {
                int rcy = TY + (row * H_row_i);
                int rcx = TX - (row * H_col_i);

                for (int col = 0; col < 66; col++)
                {
                    // Culls cells outside a fixed 800x480 area, with margins on the left and top
                    // so that partly visible cells still draw.
                    if (rcx > (0 - 48) && rcx < (800) && rcy > (0 - 25) && rcy < (480))
                    {
                        GLLib.DrawLine(graphics, rcx, rcy, rcx + H_col_i, rcy - H_row_i);
                        GLLib.DrawLine(graphics, rcx, rcy, rcx + H_col_i, rcy + H_row_i);
                        int tileData = tileImageID[row][col];
                        // Only the status byte chooses the marker colour. Unknown nonzero statuses
                        // are drawn grey.
                        int tileStatus = tileData & 0xff;
                        switch (tileStatus)
                        {
                            case 0:
                            {
                                break;
                            }
                            default:
                            {
                                GLLib.SetColor(0x888888);
                                GLLib.FillRect(rcx + col_i - width, rcy - height, width * 2, height * 2);
                                break;
                            }
                            case 1:
                            {
                                GLLib.SetColor(0xff0000);
                                GLLib.FillRect(rcx + col_i - width, rcy - height, width * 2, height * 2);
                                break;
                            }
                            case 2:
                            {
                                GLLib.SetColor(0x0000ff);
                                GLLib.FillRect(rcx + col_i - width, rcy - height, width * 2, height * 2);
                                break;
                            }
                            case 3:
                            {
                                GLLib.SetColor(0xff00ff);
                                GLLib.FillRect(rcx + col_i - width, rcy - height, width * 2, height * 2);
                                break;
                            }
                            case 4:
                            {
                                GLLib.SetColor(0x00ffff);
                                GLLib.FillRect(rcx + col_i - width, rcy - height, width * 2, height * 2);
                                break;
                            }
                            case 5:
                            {
                                GLLib.SetColor(0xff00);
                                GLLib.FillRect(rcx + col_i - width, rcy - height, width * 2, height * 2);
                                break;
                            }
                            case 6:
                            {
                                GLLib.SetColor(0x000000);
                                GLLib.FillRect(rcx + col_i - width, rcy - height, width * 2, height * 2);
                                break;
                            }
                            case 7:
                            {
                                GLLib.SetColor(0xff0000);
                                GLLib.FillRect(rcx + col_i - width, rcy - height, width * 2, height * 2);
                                break;
                            }
                            case 8:
                            {
                                GLLib.SetColor(0x000000);
                                // Status 8 has its marker raised 10 pixels, so it stays distinct
                                // from status 6, which uses the same colour.
                                GLLib.FillRect(rcx + col_i - width, rcy - height - 10, width * 2, height * 2);
                                break;
                            }

                        }

                        GLLib.SetColor(0xffffff);

                        switch (m_nDbgMode)
                        {
                            case 1:
                            {
                                int objIndex = (tileData >> 16) & 0xffff;
                                GLLib.DrawString("" + (objIndex), rcx + 10, rcy + 7,
                                        Graphics.LEFT | Graphics.BASELINE);
                                if (!Game.s_isZoomOut)
                                {
                                    int snapMapIndex = getSnapIsoMapIndex(rcx + Game.s_cameraX, rcy + Game.s_cameraY);
                                    GLLib.DrawString("" + snapMapIndex, rcx + col_i, rcy - row_i + 7 - 3,
                                            Graphics.TOP | Graphics.HCENTER);

                                    int coordX = (tileData >> 8) & 0xff;
                                    GLLib.DrawString("," + coordX, rcx + col_i, rcy + 7,
                                            Graphics.BASELINE | Graphics.HCENTER);
                                    int coordY = (tileData) & 0xff;
                                    GLLib.DrawString("," + coordY, rcx + deltaX - 10, rcy + 7,
                                            Graphics.BASELINE | Graphics.RIGHT);
                                }
                                break;
                            }
                            case 2:
                            {
                                int snapMapIndex = getSnapIsoMapIndex(rcx + Game.s_cameraX, rcy + Game.s_cameraY);
                                GLLib.DrawString("" + snapMapIndex, rcx + col_i, rcy - row_i + 7 - 3,
                                        Graphics.TOP | Graphics.HCENTER);
                                if (!Game.s_isZoomOut)
                                {
                                    GLLib.DrawString("" + (rcx + Game.s_cameraX), rcx + 10, rcy + 7,
                                            Graphics.LEFT | Graphics.BASELINE);

                                    GLLib.DrawString("," + (rcy + Game.s_cameraY), rcx + deltaX - 10, rcy + 7,
                                            Graphics.BASELINE | Graphics.RIGHT);
                                }
                                break;
                            }
                            case 3:
                            {
                                int snapMapIndex = getSnapIsoMapIndex(rcx + Game.s_cameraX, rcy + Game.s_cameraY);
                                GLLib.DrawString("" + snapMapIndex, rcx + col_i, rcy - row_i + 7 - 3,
                                        Graphics.TOP | Graphics.HCENTER);
                                if (!Game.s_isZoomOut)
                                {
                                    int snapT = getSX2IsoX(rcx + col_i + Game.s_cameraX, rcy - row_i
                                            + Game.s_cameraY + 1);
                                    int snapT2 = getSY2IsoY(rcx + col_i + Game.s_cameraX, rcy - row_i
                                            + Game.s_cameraY + 1);
                                    GLLib.DrawString("" + snapT, rcx + 10, rcy + 7,
                                            Graphics.LEFT | Graphics.BASELINE);

                                    GLLib.DrawString("," + snapT2, rcx + deltaX - 10, rcy + 7,
                                            Graphics.BASELINE | Graphics.RIGHT);
                                }
                                break;
                            }
                        }

                    }
                    // The cell position advances even for culled cells, so later cells in the row
                    // stay aligned.
                    rcy += row_i;
                    rcx += col_i;
                    GLLib.SetColor(0xff0000);
                }
            }
        }
    }
    public static int ISO_RECT_DRAW_COLOR_NO_COLLID = 0;
    public static int ISO_RECT_DRAW_COLOR_COLLID = 1;
    public static int ISO_RECT_DRAW_COLOR_TUTORIAL = 2;
    public static int ISO_RECT_DRAW_UPPER = 1;
    public static int ISO_RECT_DRAW_LOWER = 2;
    public static int ISO_RECT_DRAW_FULL = ISO_RECT_DRAW_UPPER | ISO_RECT_DRAW_LOWER;
    int m_nRectCursorX;
    int m_nRectCursorY;
    public int m_nRectCursorSize;
    int m_nState;
    public Structure m_pSelectedObj;
    /**
     * Returns a row-major index isoY*66+isoX into the 66x66 map, or -1 when either coordinate
     * falls outside 0..65.
     */
    int getIsoMapIndex(int screenABSX, int screenABSY)
    {
        int isoX = getSX2IsoX(screenABSX, screenABSY);
        int isoY = getSY2IsoY(screenABSX, screenABSY);

        if ((isoX < 0) || (isoY < 0) || (isoX >= 66) || (isoY >= 66))
        {
            return -1;
        }

        return isoY * 66 + isoX;
    }

    int getSnapIsoMapIndex(int screenABSX, int screenABSY)
    {
        int snapX = getSX2SnapIsoX(screenABSX, screenABSY);
        int snapY = getSY2SnapIsoY(screenABSX, screenABSY);

        if ((snapX < 0) || (snapY < 0) || (snapX >= 66) || (snapY >= 66))
        {
            return -1;
        }

        return snapY * 66 + snapX;
    }

    /**
     * Tile words pack a status in bits 0-7, a coordinate in bits 8-15 and an object index in bits
     * 16-31. This overload returns -1 both for points off the map and for tiles whose whole word
     * is 0.
     */
    int getIsoMapData(int screenABSX, int screenABSY)
    {
        int snapMapIndex = getSnapIsoMapIndex(screenABSX, screenABSY);
        int returnData = 0;
        if (snapMapIndex < 0)
        {
            return -1;
        }
        else
        {
            returnData = tileImageID[snapMapIndex / 66][snapMapIndex % 66];
            if (returnData == 0)
            {
                return -1;
            }
        }

        return returnData;
    }

    int getIsoMapData(int snapMapIndex)
    {
        int returnData = 0;
        // 4356 is 66*66, the number of cells in the map.
        if (snapMapIndex < 0 || snapMapIndex >= 4356)
        {
            return -1;
        }
        else
        {
            returnData = tileImageID[snapMapIndex / 66][snapMapIndex % 66];
            if (returnData == 0)
            {
                return -1;
            }
        }

        return returnData;
    }

    /**
     * Unlike getIsoMapData, this returns an empty tile as 0 rather than -1. Only an out-of-range
     * index gives -1.
     */
    int getIsoMapDataReal(int snapMapIndex)
    {
        int returnData = -1;
        if (snapMapIndex < 0 || snapMapIndex >= 4356)
        {
            returnData = -1;
        }
        else
        {
            returnData = tileImageID[snapMapIndex / 66][snapMapIndex % 66];

        }

        return returnData;
    }

    int getIsoMapDataFlag(int snapMapIndex)
    {
        int data = getIsoMapData(snapMapIndex);
        if (data == -1)
        {
            return -1;
        }
        else
        {
            return (data & 0xff);
        }
    }

    /**
     * Off-map indices count as colliding, so nothing can be placed past the map edge. Any nonzero
     * status byte also collides.
     */
    boolean getIsoMapDataFlagCollison(int snapMapIndex)
    {
        int data = getIsoMapDataReal(snapMapIndex);
        if (data == -1)
        {
            return true;
        }
        else
        {
            return ((data & 0xff) != 0);
        }
    }

    int getIsoMapDataPos(int snapMapIndex)
    {
        int data = getIsoMapData(snapMapIndex);

        // Only a whole word equal to 8 is rejected here, meaning status 8 with coordinate and
        // object index 0. A status of 8 with other bits set still returns a position.
        if (data == -1 || data == 8)
        {
            return -1;
        }
        else
        {
            return ((data >> 8) & 0xff);
        }
    }

    int getIsoMapDataObjIndex(int screenABSX, int screenABSY)
    {
        int data = getIsoMapData(screenABSX, screenABSY);
        // Same whole-word test against 8 as getIsoMapDataPos.
        if (data == -1 || data == 8)
        {
            return -1;
        }
        else
        {
            return ((data >> 16) & 0xffff);
        }
    }

    int getIsoMapDataObjIndex(int snapMapIndex)
    {
        int data = getIsoMapData(snapMapIndex);
        if (data == -1 || data == 8)
        {
            return -1;
        }
        else
        {
            return ((data >> 16) & 0xffff);
        }
    }

    boolean IsItemClickable()
    {
        return m_nState == 0;
    }
    public static boolean m_bSelectedObjCollide;
    int m_nIsoStartX;
    int m_nIsoStartY;
    static int m_nDbgMode = 0;
    int[][] tileImageID;
    boolean m_isTutorialEnableCursor = false;
    int m_nTutorialCursorX;
    int m_nTutorialCursorY;
    int m_nTutorialCursorSize;
    static int m_frame_counter;

    /**
     * clazz is ignored. Lookup depends only on res.
     */
    public static final InputStream GetResourceAsStream(Class clazz, String res)
    {
        return Utils.getResourceAsStream(res);
    }
}
