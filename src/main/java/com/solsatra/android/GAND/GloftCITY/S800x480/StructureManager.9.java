package com.solsatra.android.GAND.GloftCITY.S800x480;

import com.solsatra.android.wrapper.Utils;

import java.io.InputStream;

import javax.microedition.lcdui.Graphics;

public class StructureManager
{
	public static boolean 	m_bSelectedObjCollide 	= false;
	static int				m_frame_counter			= 0;
	//debug
	static int				m_nDbgMode				= 0;
	//for drawing rect cursor
	public static int		ISO_RECT_DRAW_COLOR_NO_COLLID = 0;
	public static int		ISO_RECT_DRAW_COLOR_COLLID = 1;
	public static int		ISO_RECT_DRAW_COLOR_TUTORIAL = 2;
	public static int		ISO_RECT_DRAW_UPPER = 1;
	public static int		ISO_RECT_DRAW_LOWER = 2;
	public static int		ISO_RECT_DRAW_FULL = (ISO_RECT_DRAW_UPPER | ISO_RECT_DRAW_LOWER); 
	public static int		f_RECT_CURSOR_MULTI = 2;
	
	public int[]	m_pSpriteCnt 							= new int[323];
	
	int		m_nState;
	
	Structure[] s_structures = new Structure[Game.k_MAX_STRUCTURES];
	Structure[] s_structuresSpritePriority = new Structure[Game.k_MAX_STRUCTURES];
	
	public Structure m_pSelectedObj;
	Structure m_pSelectedFarmFlat;
	
	int m_nRectCursorX;
	int m_nRectCursorY;
	public int m_nRectCursorSize;
	
	//tutorial highlight BEGIN
	boolean m_isTutorialEnableCursor 		= false;
	int m_nTutorialCursorX;
	int m_nTutorialCursorY;
	int m_nTutorialCursorSize;
	//tutorial highlight END


	public void cancelBuild(){
		if(m_pSelectedFarmFlat != null)
		{
			m_pSelectedFarmFlat = null;
		}
	
		if(m_pSelectedObj != null)
		{
			// 300 is the road building
			if( m_pSelectedObj.m_nBuildingID == 300 )
			{
				setRoadDrawStateMove( m_pSelectedObj, false);
			}
			s_structures[m_pSelectedObj.m_nObjArrayIndex] = null;
			m_pSelectedObj.releaseClass();
			m_pSelectedObj = null;
			setState(0);
		}
	}
	
	/**
	 * Same teardown as cancelBuild, but the farm selection is left unchanged.
	 */
	public void cancelRestore(){
		
		if(m_pSelectedObj != null)
		{
			if( m_pSelectedObj.m_nBuildingID == 300 )
			{
				setRoadDrawStateMove( m_pSelectedObj, false);
			}
			s_structures[m_pSelectedObj.m_nObjArrayIndex] = null;
			m_pSelectedObj.releaseClass();
			m_pSelectedObj = null;
			setState(0);
		}
	}
	
	//////////////////////////////////////////////////////////////////////////////////
	// paint()
	public void paint( Graphics _g )
	{
		// The cursor is red only in states 1, 2 and 5, and only when a collision is flagged. State
		// 0 always draws green, and states 3 and 4 draw no cursor.
		switch (m_nState)
		{
		case 0:
			//draw rect cusor
			if(m_pSelectedObj != null)
			{
				drawRectCursor(_g, ISO_RECT_DRAW_FULL, ISO_RECT_DRAW_COLOR_NO_COLLID);
			}
			break;
		case 1:
			if(m_pSelectedObj != null)
			{
				//draw rect cusor
				drawRectCursor(_g, ISO_RECT_DRAW_FULL, (m_bSelectedObjCollide ? ISO_RECT_DRAW_COLOR_COLLID : ISO_RECT_DRAW_COLOR_NO_COLLID));
			}
			break;
		case 2:
			if(m_pSelectedObj != null)
			{
				//draw rect cusor
				drawRectCursor(_g, ISO_RECT_DRAW_FULL, (m_bSelectedObjCollide ? ISO_RECT_DRAW_COLOR_COLLID : ISO_RECT_DRAW_COLOR_NO_COLLID));
			}
			break;
		case 3:
			break;
		case 5:
			if(m_pSelectedObj != null)
			{
				//draw rect cusor
				drawRectCursor(_g, ISO_RECT_DRAW_FULL, (m_bSelectedObjCollide ? ISO_RECT_DRAW_COLOR_COLLID : ISO_RECT_DRAW_COLOR_NO_COLLID));
			}
			break;
		default:
			break;
		} // END SWTICH
		
		//tutorial highlight BEGIN
		if(m_isTutorialEnableCursor)
		{
			// The tutorial highlight is drawn after the state cursor, so it appears on top of it.
			DrawStandardSelectCursor( _g, m_nTutorialCursorX, m_nTutorialCursorY, (m_nTutorialCursorSize*f_RECT_CURSOR_MULTI), ISO_RECT_DRAW_FULL, ISO_RECT_DRAW_COLOR_TUTORIAL);
		}
		//tutorial highlight END
	}

	public void setRectCursorXYSize(int absSX, int absSY,int buildingSize)
	{
		m_nRectCursorX = absSX;
		m_nRectCursorY = absSY;
		// The cursor size is stored already multiplied by f_RECT_CURSOR_MULTI.
		// DrawStandardSelectCursor receives it as num_tiles without further scaling.
		m_nRectCursorSize = buildingSize * f_RECT_CURSOR_MULTI;
	}
	public void drawRectCursor(Graphics _g,int draw_flags, int color)
	{
		DrawStandardSelectCursor(_g, m_nRectCursorX, m_nRectCursorY, m_nRectCursorSize,draw_flags, color);
	}
	
	public static void DrawStandardSelectCursor( Graphics _g, int posX, int posY, int num_tiles , int draw_flags, int color)
	{
	
		int tempFarme = m_frame_counter/5;
		
		// pulsing extrusion: 1, 2, 1, 0
		int frame 				= (tempFarme % 4);
		if(frame > 1)
		{
			frame 				= 2 - frame;
		}
		frame +=1;
		// Any color value other than these three constants draws nothing.
		if(color == ISO_RECT_DRAW_COLOR_NO_COLLID)
		{
			// The five rings are drawn with extrude frame-2 .. frame+2, from the innermost dark
			// shade to the outermost light one. Each later ring is drawn over any overlap from the
			// one before.
			DrawIsoRectangle( _g, posX, posY, 0x0D8A0B ,num_tiles, frame-2, draw_flags );
			DrawIsoRectangle( _g, posX, posY, 0x2EA91A, num_tiles, frame-1, draw_flags );
			DrawIsoRectangle( _g, posX, posY, 0x3CC326,num_tiles, frame, draw_flags );
			DrawIsoRectangle( _g, posX, posY, 0x50E038, num_tiles, frame+1, draw_flags );
			DrawIsoRectangle( _g, posX, posY, 0xADFF9F,num_tiles, frame+2, draw_flags );
		}else if(color == ISO_RECT_DRAW_COLOR_COLLID)
		{
			DrawIsoRectangle( _g, posX, posY, 0xFF2222,num_tiles, frame-2, draw_flags );
			DrawIsoRectangle( _g, posX, posY, 0xFF2222,num_tiles, frame-1, draw_flags );
			DrawIsoRectangle( _g, posX, posY, 0xFF2222,num_tiles, frame, draw_flags );
			DrawIsoRectangle( _g, posX, posY, 0xFF2222,num_tiles, frame+1, draw_flags );
			DrawIsoRectangle( _g, posX, posY, 0xFF2222,num_tiles, frame+2, draw_flags );
		}else if(color ==ISO_RECT_DRAW_COLOR_TUTORIAL)
		{
			DrawIsoRectangle( _g, posX, posY, 0xFF9000,num_tiles, frame-2, draw_flags );
			DrawIsoRectangle( _g, posX, posY, 0xFFB04B,num_tiles, frame-1, draw_flags );
			DrawIsoRectangle( _g, posX, posY, 0xFFD156,num_tiles, frame, draw_flags );
			DrawIsoRectangle( _g, posX, posY, 0xFFEC8F,num_tiles, frame+1, draw_flags );
			DrawIsoRectangle( _g, posX, posY, 0xFFFFC5,num_tiles, frame+2, draw_flags );
		}
	}

	public static void DrawIsoRectangle( Graphics _g, int posX, int posY, int color,  int num_tiles, int extrude,int draw_flags )
	{
		int beginX, beginY, desc_x, desc_y;
		GLLib.SetColor(color);

		// The left corner moves out by 2*extrude so the wider ring keeps the same centre. The
		// right corner sits at beginX + 2*desc_x.
		beginX = posX - (extrude << 1);
		beginY = posY;
		// Half-diamond extents for a cursor num_tiles wide, grown by extrude. For example,
		// num_tiles=4 and extrude=1 give desc_x=96+2=98 and desc_y=48+1=49. Extrude may be
		// negative, which shrinks the ring.
		desc_x = ((num_tiles * 48) >> 1) + (extrude << 1);
		desc_y = ((num_tiles * 24) >> 1) + extrude;

		//draw zoom out
		if(Game.s_isZoomOut)
		{
			// When zoomed out, world coordinates are halved before the camera offset is taken
			// away. The camera offset is therefore already in zoomed-out screen units.
			beginX = beginX/2 - Game.s_cameraX;
			beginY = beginY/2 - Game.s_cameraY;
			desc_x = desc_x/2;
			desc_y = desc_y/2;
		}else
		{
			beginX = beginX - Game.s_cameraX;
			beginY = beginY - Game.s_cameraY;
		}

		if((ISO_RECT_DRAW_UPPER&draw_flags) != 0)
		{
			// upper
			GLLib.DrawLine(_g, beginX-1, beginY, beginX + desc_x, beginY - desc_y);
			GLLib.DrawLine(_g, beginX + desc_x, beginY - desc_y, beginX + (desc_x << 1), beginY);
		}
		if((ISO_RECT_DRAW_LOWER&draw_flags) != 0)
		{
			// lower
			GLLib.DrawLine(_g, beginX-1, beginY, beginX + desc_x, beginY + desc_y);
			GLLib.DrawLine(_g, beginX + desc_x, beginY + desc_y, beginX + (desc_x << 1), beginY);
		}
	}
	
	/**
	 * Screen to iso conversion: (24*dx + 48*dy)/2304 gives the column. A screen x of sX+1 is used,
	 * so a point exactly on a tile's left corner falls inside that tile. Integer division
	 * truncates toward zero, so points just above or left of the origin give 0 instead of -1.
	 */
	int getSX2IsoX(int sX, int sY)		{ int _X = (sX + 1 - m_nIsoStartX) * 24; 	int _Y = (sY - m_nIsoStartY) * 48 ;	return (_X + _Y) / 2304; };
	/**
	 * The row is (48*dy - 24*dx)/2304. The local x is computed here but never read.
	 */
	int getSY2IsoY(int sX, int sY)		{ int _X = (sX + 1 - m_nIsoStartX) * 24; 	int _Y = (sY - m_nIsoStartY) * 48 ; int x = (_X + _Y) / 2304;		return (_Y - _X) / 2304;};
	int m_nIsoStartX;
	int m_nIsoStartY;
	//now this converson function return same value
	static int getIsoX2SnapIsoX(int isoX)	{return isoX;}
	static int getIsoY2SnapIsoY(int isoY)	{return isoY;}
	int getSX2SnapIsoX(int sX, int sY)
	{
		int isoX = getSX2IsoX(sX,sY);
		return getIsoX2SnapIsoX(isoX);
	}
	int getSY2SnapIsoY(int sX, int sY)
	{
		int isoY = getSY2IsoY(sX,sY);
		return getIsoY2SnapIsoY(isoY);
	}
	int getSX2SnapSX(int sX, int sY)
	{
		int x = getSX2SnapIsoX(sX,sY);
		int y = getSY2SnapIsoY(sX,sY);
		// Inverse mapping from iso (x,y) to a tile's left-corner screen point. For example, iso
		// (1,0) gives m_nIsoStartX+0 and m_nIsoStartY+48. The returnSY value is worked out but not
		// returned.
		int returnSX = m_nIsoStartX + (x - y) * 48 - 48;
		int returnSY = m_nIsoStartY + (x + y) * 24 + 24;
		return returnSX;
	}
	int getSY2SnapSY(int sX, int sY)
	{
		int x = getSX2SnapIsoX(sX,sY);
		int y = getSY2SnapIsoY(sX,sY);
		int returnSX = m_nIsoStartX + (x - y) * 48 - 48;
		int returnSY = m_nIsoStartY + (x + y) * 24 + 24;
		return returnSY;
	}
	int getIsoX2SX(int isoX, int isoY)
	{
		int returnSX = m_nIsoStartX + (isoX - isoY) * 48 - 48;
		int returnSY = m_nIsoStartY + (isoX + isoY) * 24 + 24;
		return returnSX;
	}
	int getIsoY2SY(int isoX, int isoY)
	{
		int returnSX = m_nIsoStartX + (isoX - isoY) * 48 - 48;
		int returnSY = m_nIsoStartY + (isoX + isoY) * 24 + 24;
		return returnSY;
	}
	
	int getIsoX2SnapSX(int isoX, int isoY)
	{
		int snapIsoX = getIsoX2SnapIsoX(isoX);
		int snapIsoY = getIsoY2SnapIsoY(isoY);
		return getIsoX2SX(snapIsoX,snapIsoY);
	}
	int getIsoY2SnapSY(int isoX, int isoY)
	{
		int snapIsoX = getIsoX2SnapIsoX(isoX);
		int snapIsoY = getIsoY2SnapIsoY(isoY);
		return getIsoY2SY(snapIsoX,snapIsoY);
	}
	
	///////////////////////////////////////////////////////////////////////////////
	// dbgMap()
	public void dbgMap(Graphics g)
	{	
		// Debug overlay, drawn only when m_nDbgMode is non-zero. It walks all 66x66 cells
		// diagonally and skips any cell outside an 800x480 screen.
		if(m_nDbgMode!=0)
		{
			int isoWidth = 96;
			int isoHeight = 48;
			if(Game.s_isZoomOut)
			{
				isoWidth = isoWidth/2;
				isoHeight = isoHeight/2;
			}
			int halfIsoWidth = isoWidth >> 1;
			int halfIsoHeight = isoHeight >> 1;
			GLLib.SetColor( 0x00000000);
			int i = (GLLibPlayer.Tileset_GetLayerTileCountWidth(0) * 48);
			int i1 = (GLLibPlayer.Tileset_GetLayerTileCountHeight(0) * 24);
			int x2, y2, dX, dY;
	
			dX = isoWidth/2;
			dY = isoHeight/2;
			
			GLLib.SetColor( 0x00FF0000);
			int rectWidth=10;
			int i2 = rectWidth/2;
			int rectDrawAddX = halfIsoWidth -5;
			y2 = m_nIsoStartY - Game.s_cameraY + halfIsoHeight;
			x2 = m_nIsoStartX - Game.s_cameraX - halfIsoWidth;
			
			if(Game.s_isZoomOut)
			{
				y2 = y2/2;
				x2= x2/2;
			}

			int borderX = 10;
			int halfFontH = 7;
			int x;
			int y;
			int tempArrayVal;
			GLLib.SetColor( 0x00FF0000);// red color
			for (int i3 = 0; i3 < 66; i3++)
			{
				// Row i3 starts half a tile down-left of the previous row. Each column j then
				// steps half a tile down-right, following the iso axes.
				y = y2+i3*halfIsoHeight;
				x = x2-i3*halfIsoWidth;
				for (int j = 0; j < 66; j++)
				{
					if(x>-48 && x<800 && y>-25 && y<480)
					{
						GLLib.DrawLine( g, x, y, x + dX, y - dY);
						GLLib.DrawLine( g, x, y, x + dX, y + dY);
	
						{
							tempArrayVal = tileImageID[i3][j];
							switch ((tempArrayVal & 0x000000ff))
							{
							case 0x00:
								break;
							case 0x01:
								GLLib.SetColor( 0x00FF0000);
								GLLib.FillRect(x + rectDrawAddX, y - i2, rectWidth, rectWidth);
								break;
							case 0x02:
								GLLib.SetColor( 0x000000FF);
								GLLib.FillRect(x + rectDrawAddX, y - i2, rectWidth, rectWidth);
								break;
							case 0x03:
								// purple..
								GLLib.SetColor( 0xFF00FF);
								GLLib.FillRect(x + rectDrawAddX, y - i2, rectWidth, rectWidth);
								break;
							case 0x04:
								GLLib.SetColor( 0xFFFF);
								GLLib.FillRect(x + rectDrawAddX, y - i2, rectWidth, rectWidth);
								break;
							case 0x05:
								GLLib.SetColor( 0xFF00);
								GLLib.FillRect(x + rectDrawAddX, y - i2, rectWidth, rectWidth);
								break;
							case 0x06:
								GLLib.SetColor(0);
								GLLib.FillRect(x + rectDrawAddX, y - i2, rectWidth, rectWidth);
								break;
							case 0x07:
								GLLib.SetColor(0xFF0000);
								GLLib.FillRect(x + rectDrawAddX, y - i2, rectWidth, rectWidth);
								break;
							case 0x08:
								GLLib.SetColor(0);
								GLLib.FillRect(x + rectDrawAddX, y - i2-10, rectWidth, rectWidth);
								break;
							default:
								// gray...
								GLLib.SetColor( 0x888888);
								GLLib.FillRect(x + rectDrawAddX, y - i2, rectWidth, rectWidth);
							}
	
    						GLLib.SetColor( 0x00FFFFFF);
							// Mode 1 shows the object index, the map index and the position and
							// flag bytes. Mode 2 shows the map index and the world screen
							// coordinates. Mode 3 shows the map index and the iso x,y converted
							// back from the cell's top corner.
							switch (m_nDbgMode)
							{
								case 1:
									GLLib.DrawString("" + ((tempArrayVal>>16)&0xFFFF), x + borderX, y + halfFontH, 36);
									if(!Game.s_isZoomOut)
									{
										// center
										GLLib.DrawString("" + getSnapIsoMapIndex(Game.s_cameraX+x, Game.s_cameraY+y), x + halfIsoWidth, y - halfIsoHeight + halfFontH - 3, 17);
	
										GLLib.DrawString("," + (tempArrayVal >> 8 & 0x000000FF), x + halfIsoWidth, y + halfFontH, 33);
										
										GLLib.DrawString("," + (tempArrayVal & 0x000000FF), x + isoWidth - borderX, y + halfFontH, 40);
									}
									break;
								case 2:
									///draw snapIsoMapIndex
									GLLib.DrawString("" + (getSnapIsoMapIndex(Game.s_cameraX+x, Game.s_cameraY+y)), x + halfIsoWidth, y - halfIsoHeight + halfFontH - 3, 17);
									if(!Game.s_isZoomOut)
									{
										GLLib.DrawString("" + (Game.s_cameraX+x), x + borderX, y + halfFontH, 36);
										GLLib.DrawString("," + (Game.s_cameraY+y), x + isoWidth - borderX, y + halfFontH, 40);
									}
									break;
								case 3:
									///draw snapIsoXY
									GLLib.DrawString("" + (getSnapIsoMapIndex(Game.s_cameraX+x, Game.s_cameraY+y)), x + halfIsoWidth, y - halfIsoHeight + halfFontH - 3, 17);
									if(!Game.s_isZoomOut)
									{
										int isoX = getSX2IsoX(x+halfIsoWidth+Game.s_cameraX,
												y-halfIsoHeight+Game.s_cameraY+1);
										int isoY = getSY2IsoY(x+halfIsoWidth+Game.s_cameraX,
												y-halfIsoHeight+Game.s_cameraY+1);
										GLLib.DrawString("" + (isoX), x + borderX, y + halfFontH, 36);
										GLLib.DrawString("," + (isoY), x + isoWidth - borderX, y + halfFontH, 40);
									}
									break;
								default:
									break;
							}

						}
					}
					y += halfIsoHeight;
					x += halfIsoWidth;

					GLLib.SetColor( 0x00FF0000);
				}
			}
		}

	}	
	
	///////////////////////////////////////////////////////////////////////////////
	// getIsoMapIndex()
	int getIsoMapIndex(int screenABSX, int screenABSY)
	{
		int isoX = getSX2IsoX( screenABSX, screenABSY);
		int isoY = getSY2IsoY( screenABSX, screenABSY);
		if(isoX < 0 || isoY < 0 || isoX >= 66 || isoY >= 66)
		{
			return -1;
		}
		// The map is 66x66 and indexed row-major by iso y, giving 4356 cells. Any coordinate off
		// the map gives -1.
		return isoY*66 + isoX;
	}
	
	int getSnapIsoMapIndex(int screenABSX, int screenABSY)
	{
		int snapX = getSX2SnapIsoX( screenABSX, screenABSY);
		int snapY = getSY2SnapIsoY( screenABSX, screenABSY);

		if(snapX < 0 || snapY < 0 || snapX >= 66 || snapY >= 66)
		{
			return -1;
		}
		return snapY*66 + snapX;
	}
	
	int[][]tileImageID;
	///////////////////////////////////////////////////////////////////////////////
	// getIsoMapData()
	int getIsoMapData(int screenABSX, int screenABSY)
	{
		int index = getSnapIsoMapIndex( screenABSX, screenABSY);
		if(index <0)
		{
			return -1;
		}							
		// Each cell packs three fields. Bits 0-7 are a flag or type, bits 8-15 are a position, and
		// bits 16-31 are an object index. A zero cell is reported as -1, the same as off-map.
		int value = (tileImageID[index/66][index%66]);
		if(value ==0)
		{
			value = -1;
		}
	  return value;
	}
	int getIsoMapData(int index)
	{
		// 4356 = 66*66. Indexes outside the map read as -1 and never reach the array.
		if (0 <= index && index < 4356)
		{
			
			int value = (tileImageID[index/66][index%66]);
			if(value ==0)
			{
				value = -1;
			}
		  return value;
			
		}
		else
		{
			return -1;
		}
	}
	//use when you need to check coliision
	int getIsoMapDataReal(int index)
	{
		if (0 <= index && index < 4356)
		{
			
			int value = (tileImageID[index/66][index%66]);
		  return value;
			
		}
		else
		{
			return -1;
		}
	}
	// get type..
	int getIsoMapDataFlag(int screenABSX, int screenABSY)
	{
		 int iso_flag = getIsoMapData(screenABSX,screenABSY);
		 if ( iso_flag != -1 )
		 {
			 return ( iso_flag & 0x000000FF);
		 }
		 else
		 {
			 return -1;
		 }
		 
	}
	int getIsoMapDataFlag(int index)
	{
		 int iso_flag = getIsoMapData(index);
		 if ( iso_flag != -1 )
		 {
			 return ( iso_flag & 0x000000FF);
		 }
		 else
		 {
			 return -1;
		 }
		 
	}
	boolean getIsoMapDataFlagCollison(int index)
	{
		 int iso_flag = getIsoMapDataReal(index);
		 // A cell blocks when it is off the map (-1) or when its low flag byte is non-zero. An
		 // empty cell (0) does not block.
		 boolean returnVal = (iso_flag==-1 || (iso_flag & 0x000000FF)!=0)?true:false;
		 return returnVal;
	}
	// get pos.. in this value
	int getIsoMapDataPos(int screenABSX, int screenABSY)
	{
		 int iso_flag = getIsoMapData(screenABSX,screenABSY);
		 // A cell whose whole value is exactly 8 is treated like an empty cell and has no
		 // position.
		 if ( iso_flag != -1 && iso_flag != 8)
		 {
			 return ((iso_flag >> 8) & 0x000000FF);
		 }
		 else
		 {
			 return -1;
		 }
		 
	}
	
	int getIsoMapDataPos(int index)
	{
		 int iso_flag = getIsoMapData(index);
		 if ( iso_flag != -1 && iso_flag != 8)
		 {
			 return ((iso_flag >> 8) & 0x000000FF);
		 }
		 else
		 {
			 return -1;
		 }
		 
	}

	//get the obj index that is on the map
	int getIsoMapDataObjIndex(int screenABSX, int screenABSY)
	{
		 int iso_flag = getIsoMapData(screenABSX,screenABSY);
		 // The object index is read from the upper 16 bits. Values 0 and 8 give -1.
		 if ( iso_flag != -1 && iso_flag != 8)
		 {
			 return ((iso_flag >> 16) & 0x0000FFFF);
		 }
		 else
		 {
			 return -1;
		 }
		 
	}
	int getIsoMapDataObjIndex(int index)
	{
		 int iso_flag = getIsoMapData(index);
		 if ( iso_flag != -1 && iso_flag != 8)
		 {
			 return ((iso_flag >> 16) & 0x0000FFFF);
		 }
		 else
		 {
			 return -1;
		 }
		 
	}
	
	boolean		IsItemClickable()
	{
		// Items can only be clicked while no build or move is in progress (state 0).
		return  (m_nState == 0);
	}
	
	void printCacheInfo()
	{
		Structure str;
		for(int i =0;i<Game.k_MAX_STRUCTURES;i++)
		{
			str = s_structuresSpritePriority[i];
			if(str!=null)
			{
				int m_nSpriteID = str.m_nSpriteID;
				int cnt = m_pSpriteCnt[str.m_nSpriteID];
				short s = Game.s_npSptiteReferenceCnt[str.m_nSpriteID];
				boolean isCached = Game.isSpriteCached(str.m_nSpriteID);
				int objIndex = s_structuresSpritePriority[i].m_nObjArrayIndex;

				GLLib.Dbg("i:"+i+" objIndex:"+objIndex+" buildingID:"+str.m_nBuildingID+" "+cnt+" "+str.m_nObjPriorityIndex + " "+isCached);
			}
		}
	}
	
	public static final InputStream GetResourceAsStream( java.lang.Class clazz, String res)
	{
		return Utils.getResourceAsStream( res);
	}
}
