package com.solsatra.android.GAND.GloftCITY.S800x480;

import javax.microedition.lcdui.Graphics;

/**
 * Layer renderer for GUI screens. Each layer is a short[][] where row[0] selects the element kind
 * (21 line, 22 rect outline, 23 filled rect, 24 text, 27 image item, 28 text image); later columns
 * are read per kind, so a row must be long enough for the largest index its kind uses.
 */
public class Gui implements DATA, DEF_SPR, ASpriteGuiConstants, IDefines, GtsData, GUI_PARAM, HOUSE, TUTORIALDATA, TEXT, SYSTEM {
	/**
	 * Read only by the help layer: while false, the whole help layer is skipped.
	 */
	public static boolean s_is_refresh_gui = true;
	
	/**
	 * Wrap result cached for the first help page body measured; never cleared here, so later pages
	 * reuse the same line count.
	 */
	static short[] s_aboutBodyTextSizeinfo;

	/**
	 * Clears the full screen to black before drawing, so anything drawn earlier this frame is
	 * lost. A null layer leaves just the black screen.
	 */
	private static void DrawLayer_Minigame_Soccer_BG(final Graphics g, int layerID, int posX, int posY, short[][] layerData) {
		GLLib.SetColor(0x000000);
		GLLib.FillRect(0.0F, 0.0F, GLLibConfig.screenWidth, GLLibConfig.screenHeight);
		if (null != layerData) {
			for (int count = 0; count < layerData.length; ++count) {
				switch (layerData[count][0]) {
				case 21:	// Draw Line
					DrawLayer_DrawLine(g, layerID, posX, posY, layerData[count]);
					break;

				case 22:	// Draw Rect
					DrawLayer_DrawRect(g, layerID, posX, posY, layerData[count]);
					break;

				case 23:	// Fill Rect
					DrawLayer_FillRect(g, layerID, posX, posY, layerData[count]);
					break;

				case 24:	// Text
					DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], null);
					break;

				case 27:	// Item
					DrawLayer_ImageItem(g, layerID, posX, posY, layerData[count]);
					break;

				default:
					break;
				}
			}
		}
	}

	/**
	 * Foreground of the soccer minigame. For each kind a visibility column holds 1 (hide once the
	 * minigame has started) or 2 (hide until it has started); any other value always draws. The
	 * column differs by kind: 11 for lines, 12 for rects, 14 for text, 17 for items and text
	 * images.
	 */
	private static void DrawLayer_Minigame_Soccer_FG(final Graphics g, int layerID, int posX, int posY, short[][] layerData) {
		if (null != layerData) {
			for (int count = 0; count < layerData.length; ++count) {
				switch (layerData[count][0]) {
				case 21:	// Draw Line
					if ((1 == layerData[count][11] && true == Game.s_isMiniGameStarted) ||
							(2 == layerData[count][11] && false == Game.s_isMiniGameStarted)) {
						// continue moves to the next row; since this is a switch inside the loop,
						// it skips the draw and the break below.
						continue;
					}
					DrawLayer_DrawLine(g, layerID, posX, posY, layerData[count]);
					break;

				case 22:	// Draw Rect
					if ((1 == layerData[count][12] && true == Game.s_isMiniGameStarted) ||
							(2 == layerData[count][12] && false == Game.s_isMiniGameStarted)) {
						continue;
					}
					DrawLayer_DrawRect(g, layerID, posX, posY, layerData[count]);
					break;

				case 23:	// Fill Rect
					if ((1 == layerData[count][12] && true == Game.s_isMiniGameStarted) ||
							(2 == layerData[count][12] && false == Game.s_isMiniGameStarted)) {
						continue;
					}
					DrawLayer_FillRect(g, layerID, posX, posY, layerData[count]);
					break;

				case 24:	// Text
					if ((1 == layerData[count][14] && true == Game.s_isMiniGameStarted) ||
							(2 == layerData[count][14] && false == Game.s_isMiniGameStarted)) {
						continue;
					}
					// Column 13 selects dynamic text; unlisted values use the default rule at the
					// end.
					switch (layerData[count][13]) {
					case 1:
						if (true == Game.s_IsKickedOff) {
							final String _score = new StringBuffer().append(Game.s_ladderSoccerMyTeamScore).append(" : ").append(Game.s_ladderSoccerOppositeTeamScore).toString();
							DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], _score);
						}
						break;

					case 0:
						// Blinks: with s_stateFrameCnt / 8 taken mod 2, text shows 8 frames, hides
						// 8 frames.
						if ((false == Game.s_IsKickedOff) && (0 == (Game.s_stateFrameCnt / 8) % 2)) {
							DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], null);
						}
						break;

					case 10:
						// Shown only while the timer is above 10; the integer division by 20 gives
						// e.g. 45 -> "2".
						if (Game.s_ladderSoccerCountDownTimer > 10) {
							DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], "" + (Game.s_ladderSoccerCountDownTimer / 20));
						}
						break;

					case 9:
						if ((2 == Game.s_miniGameInnerState) && (0 == (Game.s_stateFrameCnt / 8) % 2)) {
							DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], null);
						}
						break;

					case 6:
					case 7:
					case 8:
						// 6, 7 and 8 each match one result type; only the one equal to
						// s_ladderSoccerResultType is drawn.
						if ((2 == Game.s_miniGameInnerState) && (layerData[count][13] == Game.s_ladderSoccerResultType)) {
							DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], null);
						}
						break;

					case 2:
						// Draws the label under every slot whose goal value is 6, one per match.
						// Slot i is 134 px right of the frame start and 35 px under the frame
						// bottom; the screen-size term takes back the centering offset for sizes
						// other than 800x480, e.g. width 854 subtracts 27.
						for (int i = 0; i < Game.s_ladderSoccerGoals.length; ++i) {
							if (6 == Game.s_ladderSoccerGoals[i]) {
								DrawLayer_TextRect(g, layerID,
										Game.s_ladderSoccerFrameStartX + (i * 134) + posX - ((GLLibDeviceConfig.screenWidth - 800) / 2),
										Game.s_ladderSoccerFrameStartY + Game.s_ladderSoccerFrameH + 35 + posY - ((GLLibDeviceConfig.screenHeight - 480) / 2),
										layerData[count], null);
							}
						}
						break;

					case 3:
						// Same placement as case 2, for slots holding 8.
						for (int i = 0; i < Game.s_ladderSoccerGoals.length; ++i) {
							if (8 == Game.s_ladderSoccerGoals[i]) {
								DrawLayer_TextRect(g, layerID,
										Game.s_ladderSoccerFrameStartX + (i * 134) + posX - ((GLLibDeviceConfig.screenWidth - 800) / 2),
										Game.s_ladderSoccerFrameStartY + Game.s_ladderSoccerFrameH + 35 + posY - ((GLLibDeviceConfig.screenHeight - 480) / 2),
										layerData[count], null);
							}
						}
						break;

					case 4:
						// Same placement, for slots holding 7.
						for (int i = 0; i < Game.s_ladderSoccerGoals.length; ++i) {
							if (7 == Game.s_ladderSoccerGoals[i]) {
								DrawLayer_TextRect(g, layerID,
										Game.s_ladderSoccerFrameStartX + (i * 134) + posX - ((GLLibDeviceConfig.screenWidth - 800) / 2),
										Game.s_ladderSoccerFrameStartY + Game.s_ladderSoccerFrameH + 35 + posY - ((GLLibDeviceConfig.screenHeight - 480) / 2),
										layerData[count], null);
							}
						}
						break;

					default:
						// Other text shows after kick-off, or at any time if its column-14 value
						// is 1 (hidden only once started).
						if ((true == Game.s_IsKickedOff) || (1 == layerData[count][14])) {
							DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], null);
						}
						break;
					}
					break;

				case 27:	// Item
					if ((1 == layerData[count][17] && true == Game.s_isMiniGameStarted) ||
							(2 == layerData[count][17] && false == Game.s_isMiniGameStarted)) {
						continue;
					}
					// Column 16 selects placement; values 2, 3 and 4 repeat the per-slot goal
					// markers from the text cases above.
					switch (layerData[count][16]) {
					case 2:
						for (int i = 0; i < Game.s_ladderSoccerGoals.length; ++i) {
							if (6 == Game.s_ladderSoccerGoals[i]) {
								DrawLayer_ImageItem(g, layerID, 
										Game.s_ladderSoccerFrameStartX + (i * 134) + posX - ((GLLibDeviceConfig.screenWidth - 800) / 2),
										Game.s_ladderSoccerFrameStartY + Game.s_ladderSoccerFrameH + 35 + posY - ((GLLibDeviceConfig.screenHeight - 480) / 2),
										layerData[count]);
							}
						}
						break;

					case 3:
						for (int i = 0; i < Game.s_ladderSoccerGoals.length; ++i) {
							if (8 == Game.s_ladderSoccerGoals[i]) {
								DrawLayer_ImageItem(g, layerID, 
										Game.s_ladderSoccerFrameStartX + (i * 134) + posX - ((GLLibDeviceConfig.screenWidth - 800) / 2),
										Game.s_ladderSoccerFrameStartY + Game.s_ladderSoccerFrameH + 35 + posY - ((GLLibDeviceConfig.screenHeight - 480) / 2),
										layerData[count]);
							}
						}
						break;

					case 4:
						for (int i = 0; i < Game.s_ladderSoccerGoals.length; ++i) {
							if (7 == Game.s_ladderSoccerGoals[i]) {
								DrawLayer_ImageItem(g, layerID, 
										Game.s_ladderSoccerFrameStartX + (i * 134) + posX - ((GLLibDeviceConfig.screenWidth - 800) / 2),
										Game.s_ladderSoccerFrameStartY + Game.s_ladderSoccerFrameH + 35 + posY - ((GLLibDeviceConfig.screenHeight - 480) / 2),
										layerData[count]);
							}
						}
						break;

					default:
						DrawLayer_ImageItem(g, layerID, posX, posY, layerData[count]);
						break;
					}
					break;

				case 28:	// Text image
					if ((1 == layerData[count][17] && true == Game.s_isMiniGameStarted) ||
							(2 == layerData[count][17] && false == Game.s_isMiniGameStarted)) {
						continue;
					}
					DrawLayer_TextImage(g, layerID, posX, posY, layerData[count]);
					break;

				default:
					break;
				}
			}
		}
	}

	private static void DrawLayer_Minigame_Fishing_BG(final Graphics g, int layerID, int posX, int posY, short[][] layerData) {
		if (null != layerData) {
			for (int count = 0; count < layerData.length; ++count) {
				switch (layerData[count][0]) {
				case 21:	// Draw Line
					DrawLayer_DrawLine(g, layerID, posX, posY, layerData[count]);
					break;

				case 22:	// Draw Rect
					DrawLayer_DrawRect(g, layerID, posX, posY, layerData[count]);
					break;

				case 23:	// Fill Rect
					DrawLayer_FillRect(g, layerID, posX, posY, layerData[count]);
					break;

				case 24:	// Text
					DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], null);
					break;

				case 27:	// Item
					DrawLayer_ImageItem(g, layerID, posX, posY, layerData[count]);
					break;

				default:
					break;
				}
			}
		}
	}

	private static void DrawLayer_Minigame_Fishing_FG(final Graphics g, int layerID, int posX, int posY, short[][] layerData) {
		if (null != layerData) {
			for (int count = 0; count < layerData.length; ++count) {
				switch (layerData[count][0]) {
				case 21:	// Draw Line
					if ((1 == layerData[count][11] && true == Game.s_isMiniGameStarted) ||
							(2 == layerData[count][11] && false == Game.s_isMiniGameStarted)) {
						continue;
					}
					DrawLayer_DrawLine(g, layerID, posX, posY, layerData[count]);
					break;

				case 22:	// Draw Rect
					if ((1 == layerData[count][12] && true == Game.s_isMiniGameStarted) ||
							(2 == layerData[count][12] && false == Game.s_isMiniGameStarted)) {
						continue;
					}
					DrawLayer_DrawRect(g, layerID, posX, posY, layerData[count]);
					break;

				case 23:	// Fill Rect
					if ((1 == layerData[count][12] && true == Game.s_isMiniGameStarted) ||
							(2 == layerData[count][12] && false == Game.s_isMiniGameStarted)) {
						continue;
					}
					DrawLayer_FillRect(g, layerID, posX, posY, layerData[count]);
					break;

				case 24:	// Text
					if ((1 == layerData[count][14] && true == Game.s_isMiniGameStarted) ||
							(2 == layerData[count][14] && false == Game.s_isMiniGameStarted)) {
						continue;
					}
					switch (layerData[count][13]) {
					case 0:
						if (true == Game.is_show_getmiss_text) {
							// Outside inner state 1 the text id comes from a fixed id rather than
							// from column 11. Its x uses the same screen-size correction as the
							// soccer slots; y uses no such correction.
							final String cur_string = Game.Get_String((1 == Game.s_miniGameInnerState ? (layerData[count][11]) : (12301)));
							DrawLayer_TextRect(g, layerID, Game.s_getmiss_text_x + posX - ((GLLibDeviceConfig.screenWidth - 800) / 2), posY + Game.s_getmiss_text_y, layerData[count], cur_string);
						}
						break;

					default:
						DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], null);
						break;
					}
					break;

				// Score row: the result, formatted by Get_ChiperAlign_String with argument 2, then
				// "/85".
				case 25:
					if ((1 == layerData[count][14] && true == Game.s_isMiniGameStarted) ||
							(2 == layerData[count][14] && false == Game.s_isMiniGameStarted)) {
						continue;
					}
					final StringBuffer str_buff = new StringBuffer();
					final String cur_string = Game.Get_ChiperAlign_String(Game.s_MgResultValue, 2);
					str_buff.append(cur_string);
					// char '/' + String gives string concatenation, so this appends "/85".
					str_buff.append('/' + String.valueOf(85));
					DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], str_buff.toString());
					break;

				case 27:	// Item
					if ((1 == layerData[count][17] && true == Game.s_isMiniGameStarted) ||
							(2 == layerData[count][17] && false == Game.s_isMiniGameStarted)) {
						continue;
					}
					DrawLayer_ImageItem(g, layerID, posX, posY, layerData[count]);
					break;

				case 28:	// Text image
					if ((1 == layerData[count][17] && true == Game.s_isMiniGameStarted) ||
							(2 == layerData[count][17] && false == Game.s_isMiniGameStarted)) {
						continue;
					}
					DrawLayer_TextImage(g, layerID, posX, posY, layerData[count]);
					break;

				default:
					break;
				}
			}
		}
	}

	private static void DrawLayer_Ingame_UI(final Graphics g, int layerID, int posX, int posY, short[][] layerData) {
		if (null != layerData) {
			for (int count = 0; count < layerData.length; ++count) {
				switch (layerData[count][0]) {
				case 23:	// Fill Rect
					DrawLayer_FillRect(g, layerID, posX, posY, layerData[count]);
					break;

				case 24:	// Text
					DrawLayer_Ingame_UI_TextRect(g, layerID, posX, posY, layerData[count]);
					break;

				case 27:	// Item
					DrawLayer_ImageItem(g, layerID, posX, posY, layerData[count]);
					break;

				case 28:	// Text image
					// Column 16 value 7 draws only when IGP is in use and not already entered.
					switch (layerData[count][16]) {
					case 7:	// igp
						if (Game.s_isUseIgp) {
							if (!Game.s_is_enter_igp) {
								DrawLayer_TextImage(g, layerID, posX, posY, layerData[count]);
							}
						}
						break;

					default:
						DrawLayer_TextImage(g, layerID, posX, posY, layerData[count]);
						break;
					}
					break;

				default:
					break;
				}
			}
		}
	}
	
	/**
	 * Every listed subtype draws the row as is; subtypes outside 0..6 draw nothing. Any exception
	 * during drawing is printed and swallowed, so one bad row does not stop the rest of the layer.
	 */
	private static void DrawLayer_Ingame_UI_TextRect(final Graphics g, int layerID, int posX, int posY, short[] elementData) {
		if (elementData != null) {
			try {
				switch (elementData[13]) {
				case 0:
					DrawLayer_TextRect(g, layerID, posX, posY, elementData, null);
					break;
				case 1:
					DrawLayer_TextRect(g, layerID, posX, posY, elementData, null);
					break;
				case 2:
					DrawLayer_TextRect(g, layerID, posX, posY, elementData, null);
					break;
				case 3:
					DrawLayer_TextRect(g, layerID, posX, posY, elementData, null);
					break;
				case 4:
					DrawLayer_TextRect(g, layerID, posX, posY, elementData, null);
					break;
				case 5:
					DrawLayer_TextRect(g, layerID, posX, posY, elementData, null);
					break;
				case 6:
					DrawLayer_TextRect(g, layerID, posX, posY, elementData, null);
					break;
				default:
					break;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	private static void DrawLayer_Ingame_UI_Help(final Graphics g, int layerID, int posX, int posY, short[][] layerData) {
		if (null != layerData) {
			if(s_is_refresh_gui)
			{
			for (int count = 0; count < layerData.length; ++count) {
				switch (layerData[count][0]) {
				case 21:	// Draw Line
					DrawLayer_DrawLine(g, layerID, posX, posY, layerData[count]);
					break;

				case 22:	// Draw Rect
					DrawLayer_DrawRect(g, layerID, posX, posY, layerData[count]);
					break;

				case 23:	// Fill Rect
					DrawLayer_FillRect(g, layerID, posX, posY, layerData[count]);
					break;

				case 24:	// Text
					int helpMax;
					// Page total shown in the "n/max" counter; it depends on whether IAP with SMS
					// is enabled.
					if (Game.s_isIapWithSms) {
						helpMax = 19;
					}
					else {
						helpMax = 16;
					}
					if (layerData[count][14] == 1) {
						// Body Text
						if (Game.s_InGameMenuHelpIndex == 0) {
							// On the intro page, body rows scroll in 80 px steps per scroll index.
							DrawLayer_TextRect(g, layerID, posX, posY - (80 * Game.s_InGameMenuHelpBodyTextScrollIndex), layerData[count], null);
						}
					}
					else {
						switch (layerData[count][13]) {
						case 3:
							DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], "" + (Game.s_InGameMenuHelpIndex + 1) + "/" + helpMax);
							break;

						case 1:
							{
								int textId;
								if (Game.s_InGameMenuHelpIndex == 0) {
									// For first intro
									textId = (layerData[count][11] + 36);
								}
								else {
									// For help content
									final int _helpIndexTemp = Game.s_InGameMenuHelpIndex - 1;
									textId = (layerData[count][11] + (_helpIndexTemp * 2));
								}
								// The row is copied before the text id is patched, so the shared
								// layer data keeps its base id for later frames.
								final short[] _layerData = new short[layerData[count].length];
								System.arraycopy(layerData[count], 0, _layerData, 0, _layerData.length);
								_layerData[11] = (short)textId;
								DrawLayer_TextRect(g, layerID, posX, posY, _layerData, null);
							}
							break;

						case 2:
							{
								// On page 0 the id stays -1.
								int textId = -1;
								if (Game.s_InGameMenuHelpIndex != 0) {
									final int _helpIndexTemp = Game.s_InGameMenuHelpIndex - 1;
									textId = (layerData[count][11] + (_helpIndexTemp * 2));
								}
								final short[] _layerData = new short[layerData[count].length];
								System.arraycopy(layerData[count], 0, _layerData, 0, _layerData.length);
								_layerData[11] = (short)textId;
								if (layerData[count][13] == 2) {
									final ASprite _font = Game.s_fontSprite[layerData[count][7]];
									final int _lineHeight = _font.GetLineSpacing() + _font.GetLineHeight();
									if (Game.s_InGameMenuHelpBodyTextHeight == -1) {
										if (Game.s_InGameMenuHelpIndex != 0) {
											// Draws with a zero clip so nothing becomes visible,
											// only once per body, while the height is unknown
											// (-1).
											GLLib.SetClip(0, 0, 0, 0);
											DrawLayer_TextRect(g, layerID, posX, posY, _layerData, null);
												if (null == s_aboutBodyTextSizeinfo) {
													s_aboutBodyTextSizeinfo = Game.s_fontSprite[layerData[count][7]].WraptextB(Game.Get_String(layerData[count][11]), layerData[count][5], layerData[count][6]);
												}
											// Line count from the wrap times the line pitch gives
											// the body height. The lines beyond the box, e.g. 12 -
											// 240/30 = 4, are the scroll range.
											Game.s_InGameMenuHelpBodyTextHeight = s_aboutBodyTextSizeinfo[0] * _lineHeight;
											Game.s_InGameMenuHelpBodyNeedHowManyLinesToBeShown = s_aboutBodyTextSizeinfo[0] - (layerData[count][6] / _lineHeight);
										}
										else {
											// Fixed values for the intro page: three scrollable
											// lines, or two when energy is disabled.
											Game.s_InGameMenuHelpBodyTextHeight = 400;
											Game.s_InGameMenuHelpBodyNeedHowManyLinesToBeShown = 7 - (Game.s_enableEnergy ? 0 : 1) - 4;
										}
									}
									// Clips to the body box so scrolled text stays inside it. The
									// full-screen clip is restored only on pages other than 0, so
									// on page 0 the box clip stays set for later rows; case 7 of
									// the item branch resets it.
									GLLib.SetClip(layerData[count][1], layerData[count][2], layerData[count][5], layerData[count][6]);
									 if (Game.s_InGameMenuHelpIndex != 0) {
										DrawLayer_TextRect(g, layerID, posX, posY - (_lineHeight * Game.s_InGameMenuHelpBodyTextScrollIndex), _layerData, null);
										GLLib.SetClip(0, 0, GLLibConfig.screenWidth, GLLibConfig.screenHeight);
									}
								}
								else {
									DrawLayer_TextRect(g, layerID, posX, posY, _layerData, null);
								}
							}
							break;

						default:
							DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], null);
							break;
						}
					}
					break;

				case 27:	// Item
					// Item rows use column 17: 1 marks body content on page 0, 2 hides the item on
					// page 0. Column-16 value 10 is hidden when energy is disabled.
					if (layerData[count][17] == 1) {
						// Body Text
						if (Game.s_InGameMenuHelpIndex == 0) {
							DrawLayer_ImageItem(g, layerID, posX, posY - (80 * Game.s_InGameMenuHelpBodyTextScrollIndex), layerData[count]);
						}
					}
					else if ((layerData[count][17] == 2 && Game.s_InGameMenuHelpIndex == 0) || (!Game.s_enableEnergy && layerData[count][16] == 10)) {
						continue;
					}
					else if (layerData[count][16] == 7) {
						// Resets the clip before the arrow is drawn, so a clip left by the body
						// text does not cut it off.
						GLLib.SetClip(0, 0, GLLibConfig.screenWidth, GLLibConfig.screenHeight);
						if (Game.IGM_Help_Can_Be_Scrolled(false)) {
							// Extra argument is used when scrolling is possible in the false
							// direction; arrow 8 gets 16 only when it can scroll the other way.
							DrawLayer_ImageItem(g, layerID, posX, posY, layerData[count], 14);
						}
						else {
							DrawLayer_ImageItem(g, layerID, posX, posY, layerData[count]);
						}
					}
					else if (layerData[count][16] == 8 && Game.IGM_Help_Can_Be_Scrolled(true)) {
						DrawLayer_ImageItem(g, layerID, posX, posY, layerData[count], 16);
					}
					else {
						DrawLayer_ImageItem(g, layerID, posX, posY, layerData[count]);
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
