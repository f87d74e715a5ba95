package com.solsatra.android.GAND.GloftCITY.S800x480;

import javax.microedition.lcdui.Graphics;

public class Gui implements DATA, DEF_SPR, ASpriteGuiConstants, IDefines, GtsData, GUI_PARAM, HOUSE, TUTORIALDATA, TEXT, SYSTEM
{

	//---------------------------------------------
	//
	//	for Gui Data
	//
	//---------------------------------------------

	private static short[][][] s_GuiData = null;	// s_GuiData[full_layer_size][piece_count][single_drawable_data]
	private static GLLibPlayer[][] s_player = null;


	//---------------------------------------------
	//		+ use while drawing
	//---------------------------------------------
	private static int[] rect = new int[4];

	private static boolean is_draw_title_text = true;

	// for mainhud down menu modify
	public static int [] mainhud_down_menu_status = new int [2];
	public static int mainhud_down_menu_draw_y = 0;
	public static int mainhud_down_menu_target_y = 0;
	public static int mainhud_down_menu_param = 0;

	static int k_RelSprX;
	static int k_RelSprY;
	static int k_RelTemplateID;
	
	static boolean grayButtonTouchNoEffect;

	static int[] s_rect_temp;
	
	//---------------------------------------------
	//
	//	Draw
	//
	//---------------------------------------------

	// 绘制一个指定imageitem
	private static void DrawLayer_ImageItem(
			Graphics g, int layerID
			, int posX, int posY
			, short[] elementData
			, int change_spriteid, int change_frameid, int press_drawindex)
	{
		if (elementData == null)
		{
			return;
		}

		// Locked items are not drawn at all.
		if ( true == Check_Lock_Info(1 , layerID , elementData) )
		{
			// need lock 
			return;
		}
		

		// A negative frame index with a non-negative animation index marks an animated item. It
		// goes to the player-driven renderer unless a caller forces a frame with change_frameid.
		if (elementData[7] < 0 && elementData[8] >= 0 && change_frameid < 0)
		{
			RenderLayer_ImageItem(g, layerID, posX, posY, elementData);
		}
		else
		{
			int draw_spriteid = elementData[5];
			int draw_sprite_subid = elementData[6];

			if (change_spriteid >= 0)
			{
				draw_spriteid = change_spriteid;
				draw_sprite_subid = 0;
			}

			int draw_frameid = elementData[7];

			if (change_frameid < 0)
			{
				// 如果当前正在按下某按钮,而且当前绘制的ImageItem正是那个按钮
				if (	1 == elementData[11]
						&&
						2 == elementData[12])
				{
					draw_frameid = elementData[13];
				}
			}
			else
			{
				// 如果当前正在按下某按钮,而且当前绘制的ImageItem正是那个按钮
				if (	1 == elementData[11]
						&&
						2 == elementData[12])
				{
					// In pressed mode 2, elementData[13] holds the pressed frame. When a caller
					// overrides frames, press_drawindex replaces it only if it is non-negative.
					if (press_drawindex >= 0)
					{
						draw_frameid = press_drawindex;
					}
				}

				else if (change_frameid >= 0)
				{
					draw_frameid = change_frameid;
				}
			}

			int palette = elementData[9];

			// Missing sprite slots are only logged, so the item is skipped without throwing.
			if (s_player[draw_spriteid] == null)	   // sprite:null
			{
				GLLib.Dbg("GUI sprite1 null");
			} else if (s_player[draw_spriteid][draw_sprite_subid] == null) // player:null
			{
				GLLib.Dbg("GUI sprite2 null ========================");
        	} else {
        		ASprite sprite = s_player[draw_spriteid][draw_sprite_subid].GetSprite();

        		if (sprite == null)	   // sprite:null
				{
        			GLLib.Dbg("GUI sprite3 null");
					return;
        		}
				// Palette indexes outside the sprite's palette count are ignored and the current
				// palette is kept.
				if (palette >= 0 && palette < sprite.GetNumPalettes())
				{
					sprite.SetCurrentPalette(palette);
				}

				// pressed-state palette: taken from the element unless a frame change was passed in
				if (1 == elementData[11]
						&&
						1 == elementData[12])
				{
					// With a frame change passed in, press_drawindex doubles as the pressed
					// palette index. It may be negative, in which case the range check below skips
					// it.
					if (change_frameid < 0)
					{
						palette = elementData[13];
					}
					else
					{
						palette = press_drawindex;
					}
					if (palette >= 0 && palette < sprite.GetNumPalettes())
					{
						sprite.SetCurrentPalette(palette);
					}
				}

				switch (elementData[11]) {
					case 0:
					{
						// the released touch hit this item
						if (	Game.s_nTouchReleasedDelayCnt == 0
								&& 
								k_RelSprX == elementData[1]
								&&
								k_RelSprY == elementData[2]
								&&
								k_RelTemplateID == elementData[0]
								&&
								!grayButtonTouchNoEffect)
						{
							if(elementData[14] == 2)
							{
								int [] pos = new int[2];
								pos[0] = posX;
								pos[1] = posY;
								int scale=elementData[15];
								// Get_ScalePos_Anchor reads elementData[15], so the scale is
								// forced to 100 while this item is hit by the released touch. The
								// item is then drawn unscaled. The stored scale is restored right
								// after because elementData is the layer's persistent data.
								elementData[15] = 100;
								Get_ScalePos_Anchor(pos, elementData, draw_spriteid, draw_frameid);
								sprite.PaintFrameScaled(g, draw_frameid, pos[0] + elementData[1], pos[1] + elementData[2], 0, elementData[15]);
								elementData[15] = (short) scale;
							}
							else
							{
								sprite.PaintFrame(g, draw_frameid, elementData[1] + posX, elementData[2] + posY, 0);
							}
						}else
							sprite.PaintFrame(g, draw_frameid, elementData[1] + posX, elementData[2] + posY, 0);
					
					}
					break;
					
				    default:
				    {
						switch (elementData[14]) {
							case 2 :
							{
								int [] pos = new int[2];
								pos[0] = posX;
								pos[1] = posY;
								Get_ScalePos_Anchor(pos, elementData, draw_spriteid, draw_frameid);
								sprite.PaintFrameScaled(g, draw_frameid, pos[0] + elementData[1], pos[1] + elementData[2], 0, elementData[15]);
							}
							break;

							case 0:
							case 1:
								sprite.PaintFrame(g, draw_frameid, elementData[1] + posX, elementData[2] + posY, 0);
							break;

							default:
							break;         
						}
						break;    
				    }
				}
	            
				// The gray-button suppression flag applies to one draw call only. It is cleared
				// after every item so it cannot leak into the next one.
				grayButtonTouchNoEffect = false;
				// Sprites are shared between items, so the palette is reset to 0 to keep the next
				// user from inheriting this item's palette.
				sprite.SetCurrentPalette(0);
        	}
    	}
	}


	// 绘制一个文字imageitem
	private static void DrawLayer_TextImage(
			Graphics g, int layerID
			, int posX, int posY
			, short[] elementData)
	{
		// The overloads pass -1 for "no override" and null to use the element's own string id.
		DrawLayer_TextImage(g, layerID, posX, posY, elementData, -1, -1, -1, null);
	}

	private static void DrawLayer_TextImage(
			Graphics g, int layerID
			, int posX, int posY
			, short[] elementData, int change_frameid)
	{
		DrawLayer_TextImage(g, layerID, posX, posY, elementData, -1, change_frameid, -1, null);
	}

	private static void DrawLayer_TextImage(
			Graphics g, int layerID
			, int posX, int posY
			, short[] elementData, int change_frameid, int press_drawindex)
	{
		DrawLayer_TextImage(g, layerID, posX, posY, elementData, -1, change_frameid, press_drawindex, null);
	}

	private static void DrawLayer_TextImage(
			Graphics g, int layerID
			, int posX, int posY
			, short[] elementData, int change_spriteid, int change_frameid, int press_drawindex
			,String custom_string)
	{
		if (elementData == null)
		{
			return;
		}

		if ( true == Check_Lock_Info(1 , layerID , elementData) )
		{
			// need lock 
			return;
		}

		if (elementData[7] < 0 && elementData[8] >= 0 && change_frameid < 0)
		{
			// 动画的绘制机制和FRAME不一样
			RenderLayer_ImageItem(g, layerID, posX, posY, elementData);
			// 文字相对于ImageItem的坐标
			GLLibPlayer player = s_player[elementData[5]][elementData[6]];
			// Animated items measure and place their text using the player's current animation
			// frame.
			DrawTextOnSprite(g, posX, posY, elementData, elementData[5], player.GetAnimFrame(), player.GetSprite(), true, custom_string);
		}
		else
		{
			int draw_spriteid = elementData[5];
			int draw_sprite_subid = elementData[6];

			if (change_spriteid >= 0)
			{
				draw_spriteid = change_spriteid;
				draw_sprite_subid = 0;
			}

			int draw_frameid = elementData[7];

			if (change_frameid < 0)
			{
				// 如果当前正在按下某按钮,而且当前绘制的ImageItem正是那个按钮
				if (	1 == elementData[11]
						&&
						2 == elementData[12])
				{
					draw_frameid = elementData[13];
				}
			}
			else
			{
				// 如果当前正在按下某按钮,而且当前绘制的ImageItem正是那个按钮
				if (	1 == elementData[11]
						&&
						2 == elementData[12])
				{
					if (press_drawindex >= 0)
					{
						draw_frameid = press_drawindex;
					}
				}

				else if (change_frameid >= 0)
				{
					draw_frameid = change_frameid;
				}
			}

			int palette = elementData[9];

			//sprite不存在
			if (s_player[draw_spriteid] == null)
			{
				GLLib.Dbg("GUI sprite1 null");
				return;
			}

			// player不存在
			if (s_player[draw_spriteid][draw_sprite_subid] == null)
			{
				GLLib.Dbg("GUI sprite2 null **** ");
				// in state 26 the sprites of layer 5 are reloaded when sprite 38 is missing
				if(draw_spriteid == 38 && draw_sprite_subid == 0 && Game.s_stateCurrent == 26)
				{
					Gui.LoadLayer_Sprites(5, 2);
					GLLib.Dbg(" draw_spriteid==38 && draw_sprite_subid==0 : NULL ***************************** CMNR: ");
					GLLib.Dbg(" Gui.LoadLayer_Sprites(DATA.GUI_FRIEND_HELP_MENU, Game.k_RGB_CACHE); ");
				}
				else
					return;
			}

        	{
        		ASprite sprite = s_player[draw_spriteid][draw_sprite_subid].GetSprite();

        		if (sprite == null)	   // sprite:null
				{
        			GLLib.Dbg("GUI sprite3 null ******* ");
        			return;
        		}

				if (palette >= 0 && palette < sprite.GetNumPalettes())
				{
					sprite.SetCurrentPalette(palette);
				}

				// pressed-state palette: taken from the element unless a frame change was passed in
				if (	1 == elementData[11]
						&&
						1 == elementData[12])
				{
					if (change_frameid < 0)
					{
						palette =elementData[13];
					}
					else
					{
						palette = press_drawindex;
					}

					if (palette >= 0 && palette < sprite.GetNumPalettes())
					{
						sprite.SetCurrentPalette(palette);
					}
				}

				switch (elementData[11]) {
					case 0:

						if ( Game.s_nTouchReleasedDelayCnt == 0 
							 && k_RelSprX == elementData[1]
						     && k_RelSprY == elementData[2]
						     && k_RelTemplateID == elementData[0])
						{
							if(elementData[14] == 2)
							{
								int [] pos = new int[2];
								pos[0] = posX;
								pos[1] = posY;
	
								int scale=elementData[15];
								// Same temporary override as the image path, but the size used
								// depends on the horizontal text align in elementData[22]. The
								// original value must be written back after painting, or the next
								// frame would inherit it.
								elementData[15] = (elementData[22] == 0) ? (short) 96 : (short) 84;
								Get_ScalePos_Anchor(pos, elementData, draw_spriteid, draw_frameid);
								sprite.PaintFrameScaled(g, draw_frameid, pos[0] + elementData[1], pos[1] + elementData[2], 0, elementData[15]);
								elementData[15] = (short) scale;
							}
							else
							{
								// pressed: paint with effect 14
								GLLib.PFX_EnableEffect(14);
								GLLib.PFX_SetParam(14, 0, -1);
			            		sprite.PaintFrame(g, draw_frameid, elementData[1] + posX, elementData[2] + posY, 0);
		            			GLLib.PFX_DisableEffect(14);
							}
						}
						else
						{
		            		sprite.PaintFrame(g, draw_frameid, elementData[1] + posX, elementData[2] + posY, 0);
						}
						break;

					default:
						switch (elementData[14]) {
							case 2 :
							{
								int [] pos = new int[2];
								pos[0] = posX;
								pos[1] = posY;

								int scale=elementData[15];
								// Only left-aligned text items (align 0) get a fixed override.
								// Other aligns keep their own scale. The stored value is restored
								// either way.
								elementData[15] = elementData[22] == 0 ? (short) 98 : elementData[15];
								Get_ScalePos_Anchor(pos, elementData, draw_spriteid, draw_frameid);
								sprite.PaintFrameScaled(g, draw_frameid, pos[0] + elementData[1], pos[1] + elementData[2], 0, elementData[15]);
								elementData[15] = (short) scale;
							}
							break;
							case 0:
							case 1:
		            			sprite.PaintFrame(g, draw_frameid, elementData[1] + posX, elementData[2] + posY, 0);
							break;
							default:
							break;        
						}
						break;
				}

				sprite.SetCurrentPalette(0);
				DrawTextOnSprite(g, posX, posY, elementData, draw_spriteid, draw_frameid, sprite, false, custom_string);
        	}
    	}
	}


	private static void DrawTextOnSprite(Graphics g, int posX, int posY, short[] elementData
			, int draw_spriteid, int draw_frameid, ASprite sprite, boolean isAnim,
			String custom_string)
	{

		String cur_string =null;

		int align = 0;

		// 设置字体模块
		ASprite cur_font = Game.s_fontSprite[elementData[20]];
		// The font palette is reset first so that an out-of-range elementData[21] falls back to
		// palette 0.
		cur_font.SetCurrentPalette(0);

		// 字体的palette
		if (elementData[21] >= 0 && elementData[21] < cur_font.GetNumPalettes())
		{
			cur_font.SetCurrentPalette(elementData[21]);
		}

		// 计算是否符合显示要求
		int w = 0;
		int h = 0;
		int ox = 0;
		int oy = 0;

		// 动画的frame size计算方法要和frame不太一样
		if (isAnim)
		{
			// 动画帧尺寸方法
			sprite.GetFrameRect(s_rect_temp, draw_frameid, 0, 0, 0);
			w = s_rect_temp[2];
			h = s_rect_temp[3];

			// 这里我们对应动画的offsetX,offsetY
			GLLibPlayer player = s_player[elementData[5]][elementData[6]];
			// Animation frames carry their own offset, which is added to the text position so the
			// text follows the frame.
			ox = sprite.GetAFramesOX(player.GetAnim(), player.GetFrame());
			oy = sprite.GetAFramesOY(player.GetAnim(), player.GetFrame());
		}
		else
		{
			w = sprite.GetFrameWidth(draw_frameid);
			h = sprite.GetFrameHeight(draw_frameid);
		}

		// A zero-sized frame gives no box to wrap or align the text in, so drawing stops.
		if ( w<=0 || h<=0 )
		{
			System.out.println("DrawTextOnSpriteErr:width or height <=0");
			return;
		}



		// 3-4.textalign
		// H
		int offset_sign_x = 0;
		switch (elementData[22])
		{
			case 0:
				align |= 4;
				// Only start alignment uses the element's extra x offset. For center and end
				// alignment the offset stays 0.
				offset_sign_x = elementData[18];
				break;

			case 1:
				align |= 1;
				// Centered text is anchored at the middle of the frame. For example, w = 60 moves
				// posX by 30.
				posX += w >> 1;
				break;

			case 2:
				align |= 8;
				posX += w;
				break;

			default:
				break;
		}

		// V
		int offset_sign_y = 0;
		switch (elementData[23])
		{
			case 0:
				align |= 16;
				offset_sign_y = elementData[19];
				break;

			case 1:
				align |= 2;
				posY += h >> 1;
				break;

			case 2:
				align |= 32;
				posY += h;
				break;
			default:
				break;
		}

		// 2-5.get string
		if ( custom_string == null )
		{
			// The element's string id is used only when elementData[11] is non-negative. A
			// custom_string always takes precedence.
			if (elementData[11] >= 0)
			{
				cur_string = Game.Get_String(elementData[24]);
			}
		}
		else
		{
			cur_string = custom_string;
		}

		if ( cur_string != null )
		{
			// Text is wrapped to the frame's width and height before paging.
			short[] size = cur_font.WraptextB(cur_string, w, h);

			// These pixel nudges are tied to specific string ids, and the second one also depends
			// on the selected language.
			if( elementData[24] == 14366 ) posX += 25;
			if( (elementData[24] == 13413 || elementData[24] == 13414) && Game.s_LanguageSelected == 1 ) posX -= 5;

			if ( elementData[11] == 0 )
			{
				// Under this element-type and language combination, the text is drawn 29 pixels
				// higher.
				if ( elementData[16] == 10 && Game.s_LanguageSelected == 2 )
            		cur_font.DrawPageB(g, cur_string, size, elementData[1] + posX + offset_sign_x + ox, elementData[2] + posY + offset_sign_y + oy - 29, 0, 999, align);
            	else
            		cur_font.DrawPageB(g, cur_string, size, elementData[1] + posX + offset_sign_x + ox, elementData[2] + posY + offset_sign_y + oy, 0, 999, align);
			}
			else
			{
				// Text on non-plain items is drawn only for the draw modes 0 to 2, which match the
				// modes the frame itself is painted in.
				switch (elementData[14]) {
					case 0:
					case 1:
					case 2:
					{
						if ( elementData[16] == 10 && Game.s_LanguageSelected == 2 )
	                		cur_font.DrawPageB(g, cur_string, size, elementData[1] + posX + offset_sign_x + ox, elementData[2] + posY + offset_sign_y + oy - 29, 0, 999, align);
	                	else
	                		cur_font.DrawPageB(g, cur_string, size, elementData[1] + posX + offset_sign_x + ox, elementData[2] + posY + offset_sign_y + oy, 0, 999, align);
					}
					break;
					default:
					break;
				}
			}
		}
		// Leaves the shared font on palette 0 for later text.
		cur_font.SetCurrentPalette(0);
	}



	private static void RenderLayer_ImageItem(Graphics g, int layerID, int posX, int posY, short[] elementData)
	{
		if (elementData == null)
		{
			return;
		}

		if ( true == Check_Lock_Info(1 , layerID , elementData) )
		{
			// need lock 
			return;
		}

		// No null check is made here, so callers must route only items whose player slot is
		// loaded.
		GLLibPlayer player = s_player[elementData[5]][elementData[6]];
		ASprite sprite = player.GetSprite();
		sprite.SetCurrentPalette(0);

		int palette = elementData[9];

		if ( palette >= 0 && palette < sprite.GetNumPalettes() )
		{
			sprite.SetCurrentPalette(palette);
		}


		// The player is positioned at the item offset plus the layer origin on every call, because
		// one player may serve several places.
		player.SetPos(elementData[1] + posX, elementData[2] + posY);
		player.Render();

		sprite.SetCurrentPalette(0);
	}

	// moves pos so that a frame scaled by elementData[15] percent keeps its anchor (elementData[3])
	private static void Get_ScalePos_Anchor(int [] pos, short[] elementData, int draw_spriteid, int draw_frameid) 
	{
        // rect is a shared static scratch buffer, so its contents are only valid until the next
        // call that fills it.
        Get_ImageItem_FrameRect(pos[0], pos[1], elementData, draw_spriteid, draw_frameid, rect, true);
        int width = rect[2];
        int height = rect[3];
    
        // The anchor groups decide which axes move and in which direction. An anchor not listed
        // leaves pos untouched.
        switch (elementData[3]) {
        case 0:
        case 1:
        case 2:
        case 9:
            // Shifts by half the growth so the anchor point stays put. For example, width 40 at
            // scale 120 gives (48 - 40) >> 1 = 4, so x moves left by 4. A scale below 100 gives a
            // negative growth, which moves x the other way.
            pos[0] -= ((((width) * elementData[15]) / 100) - (width)) >> 1;
            pos[1] -= ((((height) * elementData[15]) / 100) - (height)) >> 1;
        	break;
        case 3:
        	pos[0] -= ((((width) * elementData[15]) / 100) - (width)) >> 1;
        	break;
        case 4:
        case 11:
            pos[0] -= ((((width) * elementData[15]) / 100) - (width)) >> 1;
            pos[1] += ((((height) * elementData[15]) / 100) - (height)) >> 1;
        	break;
        case 5:
        case 6:
        	pos[0] += ((((width) * elementData[15]) / 100) - (width)) >> 1;
            pos[1] -= ((((height) * elementData[15]) / 100) - (height)) >> 1;
        	break;
        case 7:
        	pos[0] += ((((width) * elementData[15]) / 100) - (width)) >> 1;
        	break;
        case 8:
        	pos[0] += ((((width) * elementData[15]) / 100) - (width)) >> 1;
            pos[1] += ((((height) * elementData[15]) / 100) - (height)) >> 1;
        	break;
        case 10:
        	pos[1] -= ((((height) * elementData[15]) / 100) - (height)) >> 1;
        	break;
        case 12:
        	pos[1] += ((((height) * elementData[15]) / 100) - (height)) >> 1;
        	break;
        default:
        	break;
        }
    }


	//---------------------------------------------
	//
	//	Other interface 
	//
	//---------------------------------------------

	static void UpdateLayer(int layerID)
	{

		// Layers that are not loaded are skipped. Several layer ids share one updater.
		if (s_GuiData[layerID] == null)
		{
			return;
		}

		// 服务于动画更新型的幕指定接口
		switch (layerID) 
		{			
			case 0:
			case 50:
			case 51:
				UpdateLayer_Title(s_GuiData[layerID]);
			break;

		    case 2:
		    case 56:
		        UpdateLayer_Mainhud_Down(s_GuiData[layerID]);
		    break;
		    
		    case 6:
		    case 58:
		        UpdateLayer_Mainhud_Left(s_GuiData[layerID]);
		    break;
		    
		    case 7:
		    case 55:
		        UpdateLayer_Building_Frame(s_GuiData[layerID]);
		    break;

		    case 8:
		    	UpdateLayer_Building_ItemInfo(s_GuiData[layerID]);
		    break;

		    case 10:
		    case 59:
		    	UpdateLayer_Friend_List(s_GuiData[layerID]);
		    break;
		    case 11:
		    	UpdateLayer_Gift_List(s_GuiData[layerID]);
		    	break;
		    case 12:
		    	UpdateLayer_Gift_Friend(s_GuiData[layerID]);
		    	break;
		    case 13:
		    	UpdateLayer_Friend_Message(s_GuiData[layerID]);
		    break;

		    case 15:
		    	UpdateLayer_Store_Frame(s_GuiData[layerID]);
		    break;

		    case 20:
		    	UpdateLayer_Tutorial_Progress(s_GuiData[layerID]);
		    	break;

		    case 21:
		    	UpdateLayer_LevelUp(s_GuiData[layerID]);
		    	break;
		      
			case 25:
		      UpdateLayer_Minigame_Fishing_FG(s_GuiData[layerID]);
		      break;	      

		    case 32:
		    case 46:
		    case 47:
		    	UpdateLayer_Ingame_UI(s_GuiData[layerID]);
		    	break;

		    case 38:
		    	UpdateLayer_Collection_Check(s_GuiData[layerID]);
		    	break;

		    default:
		    	break;
		}
	}


	private static void UpdateLayer_Title(short[][] layerData)
	{
	// 首页logo的闪烁
	if (layerData != null)
	{
	    // Toggles the title text visibility every 8 state frames, which makes it blink.
	    if (Game.s_stateFrameCnt % 8 == 0)
	    {
	    	is_draw_title_text = true == is_draw_title_text ? false : true;
	    }
	}
	}

	
	/**
	 * Status 1 and 2 mean the menu is sliding. The transition code ends status 1 in 0 and status 2
	 * in 3.
	 */
	public static boolean IsMainhudDownMoving()
	{
	    return ( 1 == mainhud_down_menu_status[0] || 2 == mainhud_down_menu_status[0] );
	}
	
    private static void UpdateLayer_Mainhud_Down(short[][] layerData)
    {
        if (layerData != null)
        {
	        for (int count = 0; count < layerData.length; count++)
	        {
	            // 针对每个元素,找到mainhud part的那个
	            if (
	                    27 == layerData[count][0]
	                    &&
	                    (
		                    56 == layerData[count][5] 
		                    || 2 == layerData[count][5] 
	                    )
	                )
	            {
	                if (layerData[count][7] < 0 && layerData[count][8] >= 0) 
	                {
	    				UpdateLayer_ImageItem(layerData[count]);
	    			} 
	                else 
	                {
	                    // 处理mainhud main part的活动	                
	                    switch (layerData[count][7])
	                    {
	                        case 0:
	                        case 4:		            
	                            if ( IsMainhudDownMoving() )
	                            {
	                                mainhud_down_menu_draw_y += mainhud_down_menu_param;
	                                // The slide stops once the distance left is smaller than one
	                                // step, so it never overshoots the target by more than one
	                                // step. For example, target 100, step 30, and draw_y 90 give a
	                                // remaining distance of 10, which is less than 30, so the
	                                // slide stops. The offsets are then zeroed for the next slide.
	                                if(GLLib.Math_Abs(mainhud_down_menu_target_y-mainhud_down_menu_draw_y) < GLLib.Math_Abs(mainhud_down_menu_param))
	                                 {
	                                     mainhud_down_menu_status[0] = (1 == mainhud_down_menu_status[0] ? 0 : 3) ;
	                                     mainhud_down_menu_draw_y = 0;
	                                     mainhud_down_menu_target_y = 0;
	                                 }
	                            }
	                        break;     
	                        
	                        case 1:
	                        case 5:
	                            // Frames 1 and 5 follow the second status slot, but they share
	                            // draw_y, target_y and param with slot 0. Only one slide should
	                            // run at a time.
	                            if ( 1 == mainhud_down_menu_status[1] || 2 == mainhud_down_menu_status[1] )
	                            {
	                                mainhud_down_menu_draw_y += mainhud_down_menu_param;
	                                if(GLLib.Math_Abs(mainhud_down_menu_target_y-mainhud_down_menu_draw_y) < GLLib.Math_Abs(mainhud_down_menu_param))
	                                {
	                                    mainhud_down_menu_status[1] = (1 == mainhud_down_menu_status[1] ? 0 : 3) ;
	                                    mainhud_down_menu_draw_y = 0;
	                                    mainhud_down_menu_target_y = 0;
	                                }
	                            }
	                        break;

	                        default:
	                        break;
	                    }
	    			}
	    		}
	        }
        }
    
    }


    private static void UpdateLayer_Mainhud_Left(short[][] layerData)
	{
		if (layerData != null) 
		{
		    for (int count = 0; count < layerData.length; count++) 
		    {
		        // Only animated items of templates 27 and 28 are advanced. Static frames need no
		        // update.
		        if ( 
		        	( 
		        			27 == layerData[count][0] 
		                    || 28 == layerData[count][0]
		            )
		            && layerData[count][7] < 0 
		            && layerData[count][8] >= 0
		       	)
		        {
		            UpdateLayer_ImageItem(layerData[count]);
		        }
		    }
		}
	}

}
