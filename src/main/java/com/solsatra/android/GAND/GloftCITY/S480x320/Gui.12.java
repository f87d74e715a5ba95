package com.solsatra.android.GAND.GloftCITY.S480x320;

import javax.microedition.lcdui.Graphics;

public class Gui implements GUI_PARAM, IDefines
{
	static short[] wrapTextInfo;
	public static GLLibPlayer[][] s_player = (GLLibPlayer[][]) null;
	public static boolean s_must_refresh_gui = false;

	private static void DrawLayer_TextImage(Graphics g, int layer_id,
			int offsetx, int offsety, short[] data) {
		DrawLayer_TextImage(g, layer_id, offsetx, offsety, data, -1, -1, -1, null);
	}
	
	private static void DrawLayer_TextImage(Graphics g, int layer_id,
			int offsetx, int offsety, short[] data, int change_frameid) {
		DrawLayer_TextImage(g, layer_id, offsetx, offsety, data, -1, change_frameid, -1, null);
	}

	private static void DrawLayer_TextRect(Graphics g, int layer_id,
			int offsetx, int offsety, short[] data, String draw_string) {
		DrawLayer_TextRect(g, layer_id, offsetx, offsety, data, draw_string, 100);
	}
	
	/**
	 * Layout of data as read here: [1],[2] position, [5],[6] rect size, [7] font, [8] palette, [9]
	 * horizontal align, [10] vertical align, [11] string id.
	 */
	private static void DrawLayer_TextRect(Graphics g, int layer_id,
			int offsetx, int offsety, short[] data, String draw_string, int scale){
		if(data != null && true != Check_Lock_Info(1, layer_id, data)) {
			int anchor = 0;
			ASprite cur_font = Game.s_fontSprite[data[7]];
			cur_font.SetCurrentPalette(0);
			if (data[8] >= 0 && data[8] < cur_font.GetNumPalettes())
				cur_font.SetCurrentPalette(data[8]);

			// Align 0/1/2 means left/centre/right; the offset is moved to the matching rect point,
			// e.g. width 80 centred adds 40.
			switch (data[9]) {
			case 0:
				anchor |= 4;
				break;
			case 1:
				anchor |= 1;
				offsetx += data[5] >> 1;
				break;
			case 2:
				anchor |= 8;
				offsetx += data[5];
				break;
			default:
				break;
			}

			switch (data[10]) {
			case 0:
				anchor |= 0x10;
				break;
			case 1:
				anchor |= 2;
				offsety += data[6] >> 1;
				break;
			case 2:
				anchor |= 0x20;
				offsety += data[6];
				break;
			default:
				break;
			}

			if (draw_string == null) {
				if(data[11] >= 0) {
					draw_string = Game.Get_String(data[11]);
				}
			}
				
			boolean is_pagescroll_h = false;
			boolean is_pagescroll_v = false;
			if(null != draw_string) {
				//draw clip string
				short[] wrapinfo = cur_font.WraptextB(draw_string, data[5], data[6]);
				boolean is_single = check_StringSingle(cur_font, draw_string);
				if(!is_single){//check vertical scroll
					if(check_StringVerScroll(cur_font, data[6], wrapinfo[0])) {
						is_pagescroll_v = true;
					}
				}
				if(is_single){//check horizontal scroll
					if(check_StringHscroll(cur_font, draw_string, data[5])) {
						is_pagescroll_h = true;
					}
				}
				// In some game states one or both scroll modes are disabled and the text is drawn
				// statically.
				if(Game.s_stateCurrent == 24){
					is_pagescroll_v = false;
				}
				if(Game.s_stateCurrent == 23){
					is_pagescroll_h = false;
					is_pagescroll_v = false;
				}
				if(Game.s_stateCurrent == 17){
					is_pagescroll_h = false;
					is_pagescroll_v = false;
				}
				if(layer_id == 0){
					is_pagescroll_v = false;
				}
				// In state 30, text that would scroll vertically is scrolled horizontally instead.
				if(Game.s_stateCurrent == 30 && is_pagescroll_v){
					is_pagescroll_h = true;
					is_pagescroll_v = false;
				}
				if (is_pagescroll_h) {
					drawScrollString(g, draw_string,
						data[1] + offsetx, data[2] + offsety,
						data[5], data[6], cur_font, anchor);
					s_must_refresh_gui = true;
				} else {
					// Scaled text never scrolls vertically; it is drawn as a static page.
					if(scale == 100)
					{
						if (is_pagescroll_v) {
							int string_h = wrapinfo[0] * cur_font.GetFontHeight()
									+ (wrapinfo[0] - 1) * cur_font.GetLineSpacing();
							DrawPageScrollB(cur_font, g, draw_string, wrapinfo, data[1] + offsetx, data[2]
											+ offsety, data[5], data[6], string_h, anchor);
							s_must_refresh_gui = true;
						} else
							cur_font.DrawPageB(g, draw_string, wrapinfo, data[1]
									+ offsetx, data[2] + offsety, 0, 999, anchor);
					}
					else
					{
						cur_font.DrawPageBScaled(g, draw_string, wrapinfo, data[1]
								+ offsetx, data[2] + offsety, 0, 999, anchor, scale);
					}
				}
				// Keeps the last wrap result for callers that need the line count of the most
				// recently drawn text.
				wrapTextInfo = wrapinfo;
			}
			
			// Palette is reset to 0 afterwards because the font sprite is shared among all text
			// layers.
			cur_font.SetCurrentPalette(0);
		}
	}
	
	
	public static boolean check_StringVerScroll(ASprite sprite, int rect_h,
			int wrapline) {
		// Height of wrapline lines with spacing only between lines, e.g. 3 lines of height 10 with
		// spacing 2 give 34.
		int string_h = sprite.GetFontHeight() * wrapline + (wrapline - 1)
				* sprite.GetLineSpacing();
		if (string_h > rect_h)
			return true;
		else
			return false;
	}
	
	/**
	 * A string counts as single-line if it has no space and no newline, or if it starts with a
	 * digit and holds only digits and spaces before its last character.
	 */
	public static boolean check_StringSingle(ASprite sprite, String cur_string) {
		boolean is_single = false;

		int next_space = cur_string.indexOf(" ");
		int next_endline = cur_string.indexOf("\n");
		// charAt(0) throws on an empty string.
		if ((cur_string.charAt(0) >= '0' && cur_string.charAt(0) <= '9')
				&& (-1 != next_space)) {
			int num_cha = 0;
			// The last character is never checked, so a trailing unit letter still counts as
			// single.
			for (int i = 0; i < cur_string.length() - 1; i++) {
				if ((cur_string.charAt(i) < '0' || cur_string.charAt(i) > '9')
						&& cur_string.charAt(i) != ' ')
					num_cha++;
			}

			if (0 >= num_cha)
				is_single = true;
		} else {
			if ((next_space == -1) && (next_endline == -1)) {
				is_single = true;
			}
		}

		return is_single;
	}
	public static boolean check_StringHscroll(ASprite sprite, String cur_string,
			int rect_width) {
		sprite.UpdateStringSize(cur_string);
		int string_width = ASprite._text_w;
		// Width equal to the rect also scrolls, so text that exactly fills the box moves.
		if (string_width >= rect_width)
			return true;
		else
			return false;
	}

	public static void drawScrollString(Graphics g, String str, int offx, int offy, int width,
			int heigh, ASprite s_sprFont, int anchor) {
		
		int drawY = offy;
		int font_height = s_sprFont.GetFontHeight();

		int sprite_rect_y = drawY;
		// The clip needs the left edge, so centre and right anchors are converted to an x at the
		// left.
		if ((anchor & 1) != 0)
			offx -= width >> 1;
		if ((anchor & 8) != 0)
			offx -= width;

		int new_aChor = 0;
		if ((anchor & 0x10) != 0)
			new_aChor |= 0x10;
		if ((anchor & 2) != 0)
			new_aChor |= 2;
		if ((anchor & 0x20) != 0)
			new_aChor |= 0x20;
		// With x already moved to the left edge, horizontal anchoring becomes left; vertical flags
		// are kept.
		if (((anchor & 1) != 0)
				|| ((anchor & 8) != 0))
			new_aChor |= 4;

		// Scroll state is keyed by string content: two fields showing the same text share one
		// slot, offset and timers.
		int index = findEqualScrollStringIndex(str);
		if (index == -1) {
			int nullIndex = findNullScrollStringIndex();
			if (nullIndex != -1) {
				s_sprFont.UpdateStringSize(str);
				int string_width = ASprite._text_w;
				initScrollString(nullIndex, str, width, string_width);
				index = nullIndex;
			}
		}

		// If both slot lookups fail, index stays -1 here and this array access throws.
		scroll_drawTime[index] += GLLib.s_game_frameDT;
		
		// The clip extends one font height above and below the rect so vertical anchors do not cut
		// glyphs.
		GLLib.SetClip(offx, sprite_rect_y - font_height, width, font_height * 2 + heigh);
		s_sprFont.DrawString(g, str, offx - scroll_offset[index], drawY, new_aChor);
		GLLib.SetClip(0, 0, GLLibConfig.screenWidth, GLLibConfig.screenHeight);
	}

	
	//scroll
	public static int[] scroll_drawTime;
	public static int[] scroll_updateTime;
	/**
	 * All scroll arrays are parallel, indexed by slot 0..39; a null scroll_string marks a free
	 * slot.
	 */
	public static String[] scroll_string;
	public static int[] scroll_offset;
	public static int	[] scroll_widht;
	public static int[] string_widht;
	public static int[] scroll_heigh;
	public static int[] string_heigh;
	public static int[] scroll_suspend;
	public static boolean[] scroll_is_single;
	
	// multi-line text, scrolled by height
	public static int findEqualHScrollStringIndex(String s) {
		int result = -1;
		for(int i = 0; i < 40; i++) {
			if(scroll_string[i] == null)
				continue;
			if(s.equals(scroll_string[i])){
				result = i;
				break;
			}
		}
		
		return result;
	}
	
	public static int findNullHScrollStringIndex() {
		int result = -1;
		for(int i = 0; i < 40; i++) {
			if(null == scroll_string[i]){
				result = i;
				break;
			}
		}
		
		return result;
	}
	
	
	public static void initHScrollString(int idx, String s, int h, int string_h) {
		scroll_drawTime[idx] = 0;
		scroll_updateTime[idx] = 0;
		scroll_string[idx] = s;
		scroll_offset[idx] = 0;
		scroll_heigh[idx] = h;
		string_heigh[idx] = string_h;
		scroll_suspend[idx] = 0;
		scroll_is_single[idx] = false;
	}
	
	public static  byte scrollCounter;
	public static void updateHScrollString() {
		scrollCounter++;
		for(int i = 0; i < 40; i++) {
			if(null == scroll_string[i] || scroll_is_single[i]){
				continue;
			}else {
				scroll_updateTime[i] += GLLib.s_game_frameDT;
				scroll_suspend[i] --;
				// Slots are only advanced after the suspend countdown reaches zero; it keeps
				// decrementing below zero while the text scrolls.
				if(scroll_suspend[i] <= 0){
					// The vertical offset moves one pixel only on every fifth call, since
					// scrollCounter wraps to 0 after reaching 5.
					if(scrollCounter >= 5){
						scroll_offset[i]++;
					}
					// Once the offset passes the full text height, the text restarts from its top.
					if (scroll_offset[i] > string_heigh[i]) {
						scroll_offset[i] = 0;
					}
					
					// A slot whose update time runs two frames ahead of its draw time is no longer
					// being drawn, so it is released for reuse.
					if(scroll_updateTime[i] - scroll_drawTime[i] >= 2*GLLib.s_game_frameDT )
						destroyScrollString(i);
				}
			}
		}
		if(scrollCounter >= 5)
			scrollCounter = 0;
	}
	
	// single-line text, scrolled by width
	public static int findEqualScrollStringIndex(String s) {
		int result = -1;
		for(int i = 0; i < 40; i++) {
			if(scroll_string[i] == null)
				continue;
			if(s.equals(scroll_string[i])){
				result = i;
				break;
			}
		}
		
		return result;
	}
	
	public static int findNullScrollStringIndex() {
		int result = -1;
		for(int i = 0; i < 40; i++) {
			if(null == scroll_string[i]){
				result = i;
				break;
			}
		}
		
		return result;
	}
	public static void initScrollString(int idx, String s, int width, int string_width) {
		scroll_drawTime[idx] = 0;
		scroll_updateTime[idx] = 0;
		scroll_string[idx] = s;
		scroll_offset[idx] = 0;
		scroll_widht[idx] = width;
		string_widht[idx] = string_width;
		scroll_suspend[idx] = 0;
		scroll_is_single[idx] = true;
	}
	
	/**
	 * string_widht, scroll_heigh and string_heigh are not cleared here; init overwrites them when
	 * the slot is reused.
	 */
	public static void destroyScrollString(int idx) {
		scroll_drawTime[idx] = 0;
		scroll_updateTime[idx] = 0;
		scroll_string[idx] = null;
		scroll_offset[idx] = 0;
		scroll_widht[idx] = 0;
		scroll_suspend[idx] = 0;
		scroll_is_single[idx] = false;
	}
	
	public static void updateScrollString() {
		
		for(int i = 0; i < 40; i++) {
			
			if(null == scroll_string[i] || !scroll_is_single[i]){
				continue;
			}else {
				scroll_updateTime[i] += GLLib.s_game_frameDT;
				scroll_suspend[i] --;
				if(scroll_suspend[i] <= 0){
					// Horizontal text moves two pixels per update.
					scroll_offset[i] += 2;
					// Past the full string width the offset wraps to a negative value, e.g. width
					// 100, rect 60, offset 102 becomes -58, so the text re-enters from the right
					// edge.
					if (scroll_offset[i] > string_widht[i]) {
						scroll_offset[i] -= string_widht[i];
						scroll_offset[i] -= scroll_widht[i];
					} else if (scroll_offset[i] == 0)
						scroll_suspend[i] = 0;
					// Single-line slots survive about 4000 time units without being drawn before
					// release, much longer than the vertical slots.
					if(scroll_updateTime[i] - scroll_drawTime[i] >= 4000 )
						destroyScrollString(i);
				}
			}
		}
	}
	
	public static boolean isBtnText;
	public static void DrawPageScrollB(ASprite sprite, Graphics mG, String s, short[] wrapinfo, int x, int y,
			int maxw, int maxh, int string_h, int anchor) {
		final int drawX = x;
		int drawY = y;
		int font_height = sprite.GetFontHeight();
		int sprite_rect_y = drawY;

		int index = findEqualHScrollStringIndex(s);
		if (index == -1) {
			int nullIndex = findNullHScrollStringIndex();
			// When no slot is free, index becomes -1 and the later scroll_offset lookup throws.
			if (nullIndex != -1) {
				sprite.UpdateStringSize(s);
				initHScrollString(nullIndex, s, maxh, string_h);
				scroll_drawTime[nullIndex] += GLLib.s_game_frameDT;
			}
			index = nullIndex;
		} else {
			scroll_drawTime[index] += GLLib.s_game_frameDT;
		}
		
			int left_x = drawX;
			// Button text is vertically centred with a 2-pixel inset on each side, so the clip
			// height shrinks by 4.
			if(isBtnText && (anchor & 2) != 0){
				drawY = drawY - (maxh>>1) + 2;
				maxh -= 4;
				sprite_rect_y = drawY + 2;
				// The centre anchor is swapped for top so the page is drawn from the computed top
				// edge.
				anchor = (anchor & (~2)) | 0x10;
			}
			if(!isBtnText && (anchor & 2) != 0){
				drawY = drawY - (maxh>>1);
				sprite_rect_y = drawY + 2;
				anchor = (anchor & (~2)) | 0x10;
			}

			if ((anchor & 1) != 0) {
				left_x = drawX - (maxw >> 1); 
			}
			if ((anchor & 8) != 0)
				left_x = drawX - maxw;
			// Texts longer than five lines start two font heights lower so they scroll in from
			// below.
			if(wrapinfo[0] > 5)
				sprite_rect_y += font_height << 1;
			// The clip is widened by one space width on each side so glyph edges at the rect
			// border are not cut.
			GLLib.SetClip(left_x - sprite.GetSpaceWidth(), drawY, maxw + (sprite.GetSpaceWidth() << 1), maxh);
			sprite.DrawPageB(mG, s, wrapinfo, x, sprite_rect_y - scroll_offset[index],0, 999, anchor);
		
		GLLib.SetClip(0, 0, GLLibConfig.screenWidth, GLLibConfig.screenHeight);
		// isBtnText only applies to a single draw and is reset afterwards.
		if (isBtnText) {
			isBtnText = false;
		}
	}

	private static void DrawLayer_TextRect_Custom(Graphics g, int layer_id,
			int offsetx, int offsety, short[] data, String draw_string) {
		DrawLayer_TextRect_Custom(g, layer_id, offsetx, offsety, data, draw_string, false);
	}

	/**
	 * When scroll_ver is true both scroll modes are skipped and the text is drawn statically.
	 */
	private static void DrawLayer_TextRect_Custom(Graphics g, int layer_id,
			int offsetx, int offsety, short[] data, String draw_string, boolean scroll_ver) {
		int anchor = 0;
		if(data != null && draw_string != null && true != Check_Lock_Info(1, layer_id, data)) {
			ASprite cur_font = Game.s_fontSprite[data[7]];
			cur_font.SetCurrentPalette(0);
			if (data[8] >= 0 && data[8] < cur_font.GetNumPalettes())
				cur_font.SetCurrentPalette(data[8]);

			switch (data[9]) {
			case 0:
				anchor |= 4;
				break;
			case 1:
				anchor |= 1;
				offsetx += data[5] >> 1;
				break;
			case 2:
				anchor |= 8;
				offsetx += data[5];
				break;
			default:
				break;
			}

			switch (data[10]) {
			case 0:
				anchor |= 0x10;
				break;
			case 1:
				anchor |= 2;
				offsety += data[6] >> 1;
				break;
			case 2:
				anchor |= 0x20;
				offsety += data[6];
				break;
			default:
				break;
			}

			if(null != draw_string) {
				short[] wrapinfo = cur_font.WraptextB(draw_string, data[5], data[6]);
				boolean is_single = check_StringSingle(cur_font, draw_string);
				boolean is_pagescroll_v = false;
				if(!is_single && check_StringVerScroll(cur_font, data[6], wrapinfo[0])) {
					is_pagescroll_v = true;
				}
				boolean is_pagescroll_h = false;
				if(is_single && check_StringHscroll(cur_font, draw_string, data[5])) {
					is_pagescroll_h = true;
				}
				if (is_pagescroll_h && !scroll_ver) {
					drawScrollString(g, draw_string,
						data[1] + offsetx, data[2] + offsety,
						data[5], data[6], cur_font, anchor);
					s_must_refresh_gui = true;
				} else if (is_pagescroll_v && !scroll_ver) {
					int string_h = wrapinfo[0] * cur_font.GetFontHeight()
							+ (wrapinfo[0] - 1) * cur_font.GetLineSpacing();
					DrawPageScrollB(cur_font, g, draw_string, wrapinfo, data[1] + offsetx, data[2]
									+ offsety, data[5], data[6], string_h, anchor);
					s_must_refresh_gui = true;
				} else if (layer_id == 1 && (data[11] == 2 || data[11] == 3)) {
					cur_font.DrawString(g, draw_string, data[1] + offsetx, data[2] + offsety, anchor);
				} else {
					cur_font.DrawPageB(g, draw_string, wrapinfo, data[1]
							+ offsetx, data[2] + offsety, 0, 999, anchor);
				}
			}

			cur_font.SetCurrentPalette(0);
		}
	}

	private static void DrawLayer_QuestText(Graphics g, int layer_id,
			int offsetx, int offsety, short[] data) {
		if(data != null) {
			String cur_string = Quest.GetString(data[7], data[12]);
			isBtnText = false;
			Draw_Str(g, cur_string, layer_id, offsetx, offsety, data);
		}
	}

	/**
	 * Here the data layout is shifted by one from DrawLayer_TextRect: [8] font, [9] palette,
	 * [10],[11] alignment.
	 */
	private static void Draw_Str(Graphics g, String cur_string, int layer_id,
			int offsetx, int offsety, short[] data) {
		if(cur_string != null) {
			int anchor = 0;
			if(!Check_Lock_Info(1, layer_id, data)) {
				ASprite cur_font = Game.s_fontSprite[data[8]];
				// The previous palette is restored at the end instead of forcing 0.
				int last_palette = cur_font.GetCurrentPalette();
				cur_font.SetCurrentPalette(0);
				if (data[9] >= 0 && data[9] < cur_font.GetNumPalettes())
					cur_font.SetCurrentPalette(data[9]);

				switch (data[10]) {
				case 0:
					anchor |= 4;
					break;
				case 1:
					anchor |= 1;
					offsetx += data[5] >> 1;
					break;
				case 2:
					anchor |= 8;
					offsetx += data[5];
					break;
				default:
					break;
				}

				switch (data[11]) {
				case 0:
					anchor |= 0x10;
					break;
				case 1:
					anchor |= 2;
					offsety += data[6] >> 1;
					break;
				case 2:
					anchor |= 0x20;
					offsety += data[6];
					break;
				default:
					break;
				}

				short[] wrapinfo = cur_font.WraptextB(cur_string, data[5], data[6]);
				boolean is_single = check_StringSingle(cur_font, cur_string);
				boolean is_pagescroll_v = false;
				if(!is_single && check_StringVerScroll(cur_font, data[6], wrapinfo[0])) {
					is_pagescroll_v = true;
				}
				boolean is_pagescroll_h = false;
				if(is_single && check_StringHscroll(cur_font, cur_string, data[5])) {
					is_pagescroll_h = true;
				}
				// Layer 16 never scrolls.
				if(layer_id == 16) {
					is_pagescroll_h = false;
					is_pagescroll_v = false;
				}
				if (is_pagescroll_h) {
					drawScrollString(g, cur_string,
						data[1] + offsetx, data[2] + offsety,
						data[5], data[6], cur_font, anchor);
					s_must_refresh_gui = true;
				} else if (is_pagescroll_v) {
					int string_h = wrapinfo[0] * cur_font.GetFontHeight()
							+ (wrapinfo[0] - 1) * cur_font.GetLineSpacing();
					DrawPageScrollB(cur_font, g, cur_string, wrapinfo, data[1] + offsetx, data[2]
									+ offsety, data[5], data[6], string_h, anchor);
					s_must_refresh_gui = true;
				} else {
					cur_font.DrawPageB(g, cur_string, wrapinfo, data[1]
							+ offsetx, data[2] + offsety, 0, 999, anchor);
				}
				cur_font.SetCurrentPalette(last_palette);
			}
		}
	}

	private static void DrawLayer_ImageItem(Graphics g, int layer_id,
			int offsetx, int offsety, short[] data) {
		DrawLayer_ImageItem(g, layer_id, offsetx, offsety, data, -1, -1, -1);
	}

	private static void DrawLayer_ImageItem(Graphics g, int layer_id,
			int offsetx, int offsety, short[] data, int change_frameid) {
		DrawLayer_ImageItem(g, layer_id, offsetx, offsety, data, -1, change_frameid, -1);
	}

	private static void DrawLayer_ImageItem(Graphics g, int layer_id,
			int offsetx, int offsety, short[] data, int change_frameid, int press_drawindex) {
		DrawLayer_ImageItem(g, layer_id, offsetx, offsety, data, -1, change_frameid, press_drawindex);
	}

	/**
	 * Data layout: [5] player, [6] sub-player, [7] frame, [9] palette, [11] item type, [12] press
	 * mode, [13] pressed frame or palette, [14] draw mode, [15] blend or scale value.
	 */
	private static void DrawLayer_ImageItem(Graphics g, int layer_id,
			int offsetx, int offsety, short[] data, int sprite_id,
			int change_frameid, int press_drawindex) {
		if(data != null && true != Check_Lock_Info(1, layer_id, data)) {
			// Items with no frame but a valid [8] are drawn by a separate renderer unless a frame
			// override is given.
			if(data[7] < 0 && data[8] >= 0 && change_frameid < 0) {
				RenderLayer_ImageItem(g, layer_id, offsetx, offsety, data);
			} else {
				short player_id = data[5];
				short player_sub = data[6];
				// an explicit sprite id always uses the first player of that sprite
				if(sprite_id >= 0) {
					player_sub = 0;
				} else {
					sprite_id = player_id;
				}
				int frame_id = data[7];
				// Press mode 2 swaps the frame; press mode 1 swaps the palette further below.
				if(change_frameid < 0) {
					if(1 == data[11] && 2 == data[12])
						frame_id = data[13];
				} else if(1 == data[11] && 2 == data[12]) {
					if(press_drawindex >= 0)
						frame_id = press_drawindex;
				} else if(change_frameid >= 0) {
					frame_id = change_frameid;
				}
				short palette = data[9];
				if(s_player[sprite_id] == null) {
					GLLib.Dbg("GUI sprite1 null");
				} else if(s_player[sprite_id][player_sub] == null) {
					GLLib.Dbg("GUI sprite2 null");
				} else {
					ASprite sprite = s_player[sprite_id][player_sub].GetSprite();
					if(sprite == null) {
						GLLib.Dbg("GUI sprite3 null");
					} else {
						if(palette >= 0 && palette < sprite.GetNumPalettes())
							sprite.SetCurrentPalette(palette);
						// A pressed palette overrides the item's own palette when in range.
						if(1 == data[11] && 1 == data[12]) {
							if(change_frameid < 0)
								press_drawindex = data[13];
							if(press_drawindex >= 0 && press_drawindex < sprite.GetNumPalettes())
								sprite.SetCurrentPalette(press_drawindex);
						}
						if(data[11] == 0) {
							sprite.PaintFrame(g, frame_id, data[1] + offsetx, data[2] + offsety, 0);
						} else {
							switch (data[14]) {
							case 0:
								sprite.PaintFrame(g, frame_id, data[1] + offsetx, data[2] + offsety, 0);
								break;
							case 1:
								sprite.PaintFrameBlended(g, frame_id, data[1] + offsetx, data[2] + offsety, 0, data[15]);
								break;
							case 2:
								{
									int[] pos = {offsetx, offsety};
									Get_ScalePos_Anchor(pos, data, sprite_id, frame_id);
									sprite.PaintFrameScaled(g, frame_id, data[1] + pos[0], data[2] + pos[1], 0, data[15]);
									break;
								}
							default:
								break;
							}
						}
						// Palette is reset because the sprite is shared through s_player.
						sprite.SetCurrentPalette(0);
					}
				}
			}
		}
	}
}
