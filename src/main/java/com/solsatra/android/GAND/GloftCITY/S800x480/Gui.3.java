package com.solsatra.android.GAND.GloftCITY.S800x480;

import javax.microedition.lcdui.Graphics;

public class Gui implements DATA, DEF_SPR, ASpriteGuiConstants, IDefines, GtsData, GUI_PARAM, HOUSE, TUTORIALDATA, TEXT, SYSTEM
{
    private static GLLibPlayer s_player[][] = null; 
    private static int[] rect = new int[4]; 
    private static boolean is_draw_title_text = true; 	
    public static int visit_friend_index = -1;
	
	public static short[] textrect_custom_temp = new short[15];

	// Horizontal shift of the coin, cash and goods items when energy is disabled
	public static final int[] mainhud_up_move_x;
	
//------------------------------------------------------------------------------
	
	private static void DrawLayer_Title(Graphics g, int layerID, int posX, int posY, short[][] layerData)
	{
		int counter, i;
		if (null == layerData) return;

		for (i = 0; i < layerData.length; i++) {
			switch (layerData[i][0]) {
				case 21:
					DrawLayer_DrawLine(g, layerID, posX, posY, layerData[i]);
					break;	
				case 22:
					DrawLayer_DrawRect(g, layerID, posX, posY, layerData[i]);
					break;	
				case 23:
					DrawLayer_FillRect(g, layerID, posX, posY, layerData[i]);
					break;
				case 24: 
					// Index 13 of a text rect selects when it shows: 0 only at loading step 10 and
					// only while is_draw_title_text is set, 1 both at step 10 and before it.
					counter = layerData[i][13]; // get counter
					if (10 == Game.s_loadingStep) {
						if (counter == 0) {
							if (is_draw_title_text)
								DrawLayer_TextRect(g, layerID, posX, posY, layerData[i], null);
							break;
						} else if (counter != 1) {
							break;
						}
						DrawLayer_TextRect(g, layerID, posX, posY, layerData[i], null);
					} else if (counter == 1) {
						DrawLayer_TextRect(g, layerID, posX, posY, layerData[i], null);
					}
					break;
				case 27:
					// Image items use index 16: -1 always draws, 5 is the loading bar, and 4 is
					// reached only before step 10.
					counter = layerData[i][16]; // get counter
					if (10 == Game.s_loadingStep) {
						if (-1 == counter) {
							DrawLayer_ImageItem(g, layerID, posX, posY, layerData[i]);
						}	
					} else if (counter == -1) {
						DrawLayer_ImageItem(g, layerID, posX, posY, layerData[i]);
					} else if (counter == 5) {
						DrawLayer_ImageItem(g, layerID, posX, posY, layerData[i]);
						// Draw blank space
						ASprite spr = s_player[layerData[i][5]][0].GetSprite();
						int x = layerData[i][1] + spr.GetFrameWidth(1);
						int w = spr.GetFrameWidth(2);
						int y = layerData[i][2];
						int percent = (int)Game.s_loadingStep;
						if (10 == Game.s_loadingStep) {
							percent = 10;
						}
						// Calculate draw loading blank
						for (counter = 0; counter < percent * 9.5; counter++) {
							spr.PaintFrame(g, 2, x, y, 0);
							x += w;
						}
						// Draw end blank
						spr.PaintFrame(g, 3, x, y, 0);
					} else if (counter == -1 || counter == 4) {
						DrawLayer_ImageItem(g, layerID, posX, posY, layerData[i]);
					}
					break;
			}
		}
	}
	
	private static void DrawLayer_Mainhud_Up(Graphics g, int layerID, int posX, int posY, short[][] layerData)
	{
        int counter, i;
        if (layerData == null) { return; }

        for (i = 0; i < layerData.length; i++) 
		{
            switch (layerData[i][0]) 
			{
				case 23:
					DrawLayer_FillRect(g, layerID, posX, posY, layerData[i]);
					break;
                case 24: 
                    counter = layerData[i][13];
                    // Text rects with counter 103 and 104 show combo text and combo bonus text,
                    // and are skipped while those strings are null.
                    if (counter == 103) 
					{
                        if (Game.s_comboText != null) {
                            DrawLayer_TextRect(g, layerID, posX, posY, layerData[i], Game.s_comboText);
                        }
                    } else if (counter == 104) 
					{
                        if (Game.s_comboBonusText != null) {
                            DrawLayer_TextRect(g, layerID, posX, posY, layerData[i], Game.s_comboBonusText);
                        }
                    } else 
					{
                        DrawLayer_TextRect(g, layerID, posX, posY, layerData[i], null);
                    }
                    break;
				case 25:
					DrawLayer_Mainhud_Up_TextRect_Custom(g, layerID, posX, posY, layerData[i]);
					break;
                case 27: 
                    counter = layerData[i][16];
                    // Image items with counter 100 or 101 are never drawn in the upper HUD.
                    if ((counter != 100) && (counter != 101)) {
                        DrawLayer_Mainhud_Up_ImageItem(g, layerID, posX, posY, layerData[i]);
                    }
			}
		}
	}

	private static void DrawLayer_Mainhud_Up_TextRect_Custom(Graphics g, int layerID, int posX, int posY, short[] layerData)
	{
		int value;
		if (layerData == null) 
			return;

		try {
			switch (layerData[11])
			{
				// Draw user level 
				case 0:
					DrawLayer_TextRect_Custom(g, layerID, posX, posY, layerData, String.valueOf(Game.decodeInt(Game.s_level)));
					break;
				// Draw user experience
				case 1:
					DrawLayer_TextRect_Custom(g, layerID, posX, posY, layerData, GLLib.Text_FormatNumber(Game.decodeInt(Game.s_exp), Game.s_LanguageSelected));
					break;
				// Draw user population
				case 2:
					if (Game.s_population > Game.s_maxPopulation) 
					{
						// Works on a copy so the shared layer data keeps its normal value at index
						// 8; the temp array holds 15 entries, so layerData must be no longer than
						// that.
						GLLib.Mem_ArrayCopy(layerData, 0, textrect_custom_temp, 0, layerData.length);
						// Index 8 is overridden with 5 while population is above its cap, so the
						// over-cap number draws differently from the normal one.
						textrect_custom_temp[8] = 5;
						DrawLayer_TextRect_Custom(g, layerID, posX, posY, textrect_custom_temp, GLLib.Text_FormatNumber(Game.s_population, Game.s_LanguageSelected));
					} else 
					{
						DrawLayer_TextRect_Custom(g, layerID, posX, posY, layerData, GLLib.Text_FormatNumber(Game.s_population, Game.s_LanguageSelected));
					}
					break;
				// Draw user maxpopulation. 
				case 3:
					if (Game.s_population > Game.s_maxPopulation) 
					{
						GLLib.Mem_ArrayCopy(layerData, 0, textrect_custom_temp, 0, layerData.length);
						textrect_custom_temp[8] = 5;
						DrawLayer_TextRect_Custom(g, layerID, posX, posY, textrect_custom_temp, GLLib.Text_FormatNumber(Game.s_maxPopulation, Game.s_LanguageSelected));
					} else 
					{
						DrawLayer_TextRect_Custom(g, layerID, posX, posY, layerData, GLLib.Text_FormatNumber(Game.s_maxPopulation, Game.s_LanguageSelected));
					}
					break;
				// Draw user power.
				case 4:
					if (Game.s_power > Game.s_maxPower) 
					{
						GLLib.Mem_ArrayCopy(layerData, 0, textrect_custom_temp, 0, layerData.length);
						textrect_custom_temp[8] = 5;
						DrawLayer_TextRect_Custom(g, layerID, posX, posY, textrect_custom_temp, GLLib.Text_FormatNumber(Game.s_power, Game.s_LanguageSelected));
					} else 
					{
						DrawLayer_TextRect_Custom(g, layerID, posX, posY, layerData, GLLib.Text_FormatNumber(Game.s_power, Game.s_LanguageSelected));
					}
					break;
				// Draw user maxpower.
				case 5:
					if (Game.s_power > Game.s_maxPower) 
					{
						GLLib.Mem_ArrayCopy(layerData, 0, textrect_custom_temp, 0, layerData.length);
						textrect_custom_temp[8] = 5;
						DrawLayer_TextRect_Custom(g, layerID, posX, posY, textrect_custom_temp, GLLib.Text_FormatNumber(Game.s_maxPower, Game.s_LanguageSelected));
					} else {
						DrawLayer_TextRect_Custom(g, layerID, posX, posY, layerData, GLLib.Text_FormatNumber(Game.s_maxPower, Game.s_LanguageSelected));
					}
					break;
				// Draw user coin
				case 6:
					if (Game.s_coinChangeTime != 0L) 
					{
						if (Game.s_updateTime - Game.s_coinChangeTime < 1000L) 
						{
							// Eases the shown coin value from s_prevCoin to the decoded total over
							// 1000 ms; e.g. prev 100, new 300, 500 ms elapsed gives 100 +
							// 200*500/1000 = 200. The product is computed in long because the
							// elapsed time is a long.
							value = (int)(Game.s_prevCoin + (((Game.decodeInt(Game.s_coin) - Game.s_prevCoin) * (Game.s_updateTime - Game.s_coinChangeTime)) / 1000));
						} else 
						{
							// Once the 1000 ms window has passed, the exact total is shown and the
							// change time is reset to 0, so later frames take the plain branch.
							value = Game.decodeInt(Game.s_coin);
							Game.s_coinChangeTime = 0L;
						}
						// With energy disabled, the coin, cash and goods text shifts by
						// mainhud_up_move_x; the matching image items below use the same offsets
						// so icon and number stay aligned.
						DrawLayer_TextRect_Custom(g, layerID, posX + ((Game.s_enableEnergy) ? 0 : mainhud_up_move_x[0]), posY, layerData, GLLib.Text_FormatNumber(value, Game.s_LanguageSelected));					
					} else 
					{
						DrawLayer_TextRect_Custom(g, layerID, posX + ((Game.s_enableEnergy) ? 0 : mainhud_up_move_x[0]), posY, layerData, GLLib.Text_FormatNumber(Game.decodeInt(Game.s_coin), Game.s_LanguageSelected));
					}
					break;
				// Draw user cash
				case 7:
					if (Game.s_cashChangeTime != 0l)
					{
						if (Game.s_updateTime - Game.s_cashChangeTime < 100L) 
						{
							// Cash uses a 100 ms window, not 1000 ms, so it reaches its final
							// value ten times faster; e.g. prev 10, new 30, 50 ms elapsed gives 10
							// + 20*50/100 = 20.
							value = (int)(Game.s_prevCash + (((Game.decodeInt(Game.s_cash) - Game.s_prevCash) * (Game.s_updateTime - Game.s_cashChangeTime)) / 100));
						} else 
						{
							value = Game.decodeInt(Game.s_cash);
							Game.s_cashChangeTime = 0L;
						}
						DrawLayer_TextRect_Custom(g, layerID, posX + ((Game.s_enableEnergy) ? 0 : mainhud_up_move_x[1]), posY, layerData, GLLib.Text_FormatNumber(value, Game.s_LanguageSelected));
					} else 
					{
						DrawLayer_TextRect_Custom(g, layerID, posX + ((Game.s_enableEnergy) ? 0 : mainhud_up_move_x[1]), posY, layerData, GLLib.Text_FormatNumber(Game.decodeInt(Game.s_cash), Game.s_LanguageSelected));
					}
					break;
				// Draw user goods
				case 8:
					if (Game.s_goodsChangeTime != 0l) 
					{
						if (Game.s_updateTime - Game.s_goodsChangeTime < 1000L) 
						{
							// Same 1000 ms easing as coins, applied to goods.
							value = (int)(Game.s_prevGoods + (((Game.decodeInt(Game.s_goods) - Game.s_prevGoods) * (Game.s_updateTime - Game.s_goodsChangeTime)) / 1000));
						} else {
							value = Game.decodeInt(Game.s_goods);
							Game.s_goodsChangeTime = 0L;						}
						DrawLayer_TextRect_Custom(g, layerID, posX + ((Game.s_enableEnergy) ? 0 : mainhud_up_move_x[2]), posY, layerData, GLLib.Text_FormatNumber(value, Game.s_LanguageSelected));
					} else 
					{
						DrawLayer_TextRect_Custom(g, layerID, posX + ((Game.s_enableEnergy) ? 0 : mainhud_up_move_x[2]), posY, layerData, GLLib.Text_FormatNumber(Game.decodeInt(Game.s_goods), Game.s_LanguageSelected));
					}
					break;
				// Draw user energy
				case 9:
					// Energy is hidden in state 26, the friend visit state, where closeness and
					// actions (cases 10 and 11) are shown instead.
					if (Game.s_enableEnergy && 26 != Game.s_stateCurrent) 
					{
						// The energy cap is looked up per level with index level - 1, so the level
						// must be at least 1.
						if (Game.decodeInt(Game.s_energy) > Game.s_maxEnergy[Game.decodeInt(Game.s_level) - 1])
						{
							GLLib.Mem_ArrayCopy(layerData, 0, textrect_custom_temp, 0, layerData.length);
							// Over-cap energy uses 3 at index 8 rather than the 5 used for
							// population and power.
							textrect_custom_temp[8] = 3;
							DrawLayer_TextRect_Custom(g, layerID, posX, posY, textrect_custom_temp, String.valueOf(Game.decodeInt(Game.s_energy)));
						} else 
						{
							DrawLayer_TextRect_Custom(g, layerID, posX, posY, layerData, String.valueOf(Game.decodeInt(Game.s_energy)));
						}
					}
					break;
				// Draw user closeness
				case 10:
					if (26 == Game.s_stateCurrent) 
					{
						// visit_friend_index starts at -1 and must point to a valid friend before
						// state 26 draws.
						DrawLayer_TextRect_Custom(g, layerID, posX, posY, layerData, String.valueOf(Game.Get_Friend_Closeness(visit_friend_index)));
					}
					break;
				// Draw user action
				case 11:
					if (26 == Game.s_stateCurrent) 
					{
						DrawLayer_TextRect_Custom(g, layerID, posX, posY, layerData, String.valueOf(Game.Get_User_Action_Remain(visit_friend_index)));
					}
					break;
			}
		} catch (Exception e) {e.printStackTrace();}
    }

    private static void DrawLayer_Mainhud_Up_ImageItem(Graphics g, int layerID, int posX, int posY, short[] layerData)
	{
        int value;
        switch (layerData[7]) 
		{
			case 1:
				if (true == Game.Tutorial_Is_Lock_Map()) { 
				// Set highlight effect
					GLLib.PFX_EnableEffect(9); 
					GLLib.PFX_SetParam(9, 2, 64);
				}
				if (1 == layerData[7] || 1 == layerData[7]) 
				{
					DrawLayer_ImageItem(g, layerID, posX + (Game.s_enableEnergy ? 0 : mainhud_up_move_x[0]), posY, layerData);
				}
				if (true == Game.Tutorial_Is_Lock_Map()) { GLLib.PFX_DisableEffect(9); }
				break;
			case 2:
				if (true == Game.Tutorial_Is_Lock_Map()) { 
				// Set highlight effect
					GLLib.PFX_EnableEffect(9); 
					GLLib.PFX_SetParam(9, 2, 64);
				}
				if(2 == layerData[7]|| 2 == layerData[7]) 
				{
					if(true == Game.s_isIapWithSms) 
					{
						DrawLayer_ImageItem(g, layerID, posX + (Game.s_enableEnergy ? 0 : mainhud_up_move_x[1]), posY, layerData);
					} else
					{
                        if (GLLibConfig.screenWidth > 1024)
						{
                        	DrawLayer_ImageItem(g, layerID, posX + (Game.s_enableEnergy ? 0 : mainhud_up_move_x[1]), posY, layerData, 12);
                        } else {
                        	DrawLayer_ImageItem(g, layerID, posX + (Game.s_enableEnergy ? 0 : mainhud_up_move_x[1]), posY, layerData, 12);
                        }
					}
				}
				if(true == Game.Tutorial_Is_Lock_Map()) { GLLib.PFX_DisableEffect(9); }					
				break;
			case 3:
				DrawLayer_ImageItem(g, layerID, posX + (Game.s_enableEnergy ? 0 : mainhud_up_move_x[2]), posY, layerData);
				break;
			case 4:
				if (Game.s_enableEnergy && 26 != Game.s_stateCurrent) 
				{
					DrawLayer_ImageItem(g, layerID, posX, posY, layerData);
				}
				break;
			case 5:
				DrawLayer_ImageItem(g, layerID, posX, posY, layerData);
				break;
			case 6:
				if (Game.decodeInt(Game.s_exp) > 0) 
				{
					Get_ImageItem_FrameRect(posX, posY, layerData, layerData[5], layerData[7], rect, true);
					// Fill ratio in 1/128 steps: exp 50 against a level-up threshold of 200 gives
					// (50<<7)/200 = 32, and the bar width becomes rect[2]*32>>7, a quarter of the
					// frame. s_levelUpExp is indexed by the decoded level itself, while
					// s_maxEnergy below is indexed by level - 1.
					value = (Game.decodeInt(Game.s_exp) << 7) / Game.s_levelUpExp[Game.decodeInt(Game.s_level)];
					// Math_Min keeps the clipped width within the frame when exp passes the
					// threshold.
					rect[2] = GLLib.Math_Min(((rect[2] * value) >> 7), rect[2]);
					// The clip is set on GLLib.g but reset on g; both must be the same context for
					// the reset to undo it.
					GLLib.SetClip(GLLib.g, rect[0], rect[1], rect[2], rect[3]);
					DrawLayer_ImageItem(g, layerID, posX, posY, layerData);
					// Restores a full-screen clip so later items are not cut to the bar.
					GLLib.SetClip(g, 0, 0, GLLibConfig.screenWidth, GLLibConfig.screenHeight);
					if (GLLibConfig.screenWidth > 1024)
                        DrawLayer_ImageItem(g, layerID, posX + rect[2], posY, layerData, 7);
                    else
                        DrawLayer_ImageItem(g, layerID, posX + rect[2], posY, layerData, 7);
				}
				break;
			case 8:
				if (Game.s_enableEnergy && 26 != Game.s_stateCurrent) 
				{
					value = Game.decodeInt(Game.s_energy);
					if (value > 0) 
					{
						Get_ImageItem_FrameRect(posX, posY, layerData, layerData[5], layerData[7], rect, true);
						// Same 1/128 fill as the exp bar; energy 0 skips the bar entirely, which
						// keeps an empty bar from being drawn with zero width.
						value = (Game.decodeInt(Game.s_energy) << 7) / Game.s_maxEnergy[Game.decodeInt(Game.s_level) - 1];
						rect[2] = GLLib.Math_Min(((rect[2] * value) >> 7), rect[2]);
						GLLib.SetClip(GLLib.g, rect[0], rect[1], rect[2], rect[3]);
						DrawLayer_ImageItem(g, layerID, posX, posY, layerData);
						GLLib.SetClip(g, 0, 0, GLLibConfig.screenWidth, GLLibConfig.screenHeight);
						if (GLLibConfig.screenWidth > 1024)
	                        DrawLayer_ImageItem(g, layerID, posX + rect[2], posY, layerData, 9);
	                    else
	                        DrawLayer_ImageItem(g, layerID, posX + rect[2], posY, layerData, 9);
					}
				}
				break;
			case 10:
			case 11:
				if (26 == Game.s_stateCurrent) 
				{
					DrawLayer_ImageItem(g, layerID, posX, posY, layerData);
				}
				break;
			default:
				DrawLayer_ImageItem(g, layerID, posX, posY, layerData);
				break;
        }
	}
	
    private static void DrawLayer_Mainhud_Down(Graphics g, int layerID, int posX, int posY, short[][] layerData) 
	{
        int counter, i;
        if (layerData == null) { return; }

        for (i = 0; i < layerData.length; i++) 
		{
            switch (layerData[i][0]) 
			{

                case 23:
                    DrawLayer_FillRect(g, layerID, posX, posY, layerData[i]);
                    break;

                case 24:
                    DrawLayer_TextRect(g, layerID, posX, posY, layerData[i], null);
                    break;

                case 27:
                    DrawLayer_Mainhud_Down_ImageItem(g, layerID, posX, posY, layerData[i]);
                    break;

                case 28:
                    DrawLayer_Mainhud_Down_TextImage(g, layerID, posX, posY, layerData[i]);
            }
        }
	}

}
