package com.solsatra.android.GAND.GloftCITY.S800x480;

import javax.microedition.lcdui.Graphics;

public class Gui implements DATA, DEF_SPR, ASpriteGuiConstants, IDefines, GtsData, GUI_PARAM, HOUSE, TUTORIALDATA, TEXT, SYSTEM 
{
	public static boolean is_ingame_ui_reset_myslot = false;
	public static boolean s_is_refresh_gui = true;

	static int	   s_collectionStartIndex;
	static int	   s_collection_itemmenu_move_x;

	static short[] s_aboutBodyTextSizeinfo;			

	private static void DrawLayer_Ingame_UI_About( Graphics g, int layerID, int posX, int posY, short[][] layerData )
	{
		if ( layerData == null || s_is_refresh_gui == false)
			return;
		
		for ( int count = 0; count < layerData.length; count++ )
		{
			switch ( layerData[ count ][ 0 ] )
			{
				case 21:
					DrawLayer_DrawLine( g, layerID, posX, posY , layerData[ count ] );
					break;
				case 22:
					DrawLayer_DrawRect( g, layerID, posX, posY , layerData[ count ] );
					break;
				case 23:
					DrawLayer_FillRect( g, layerID, posX, posY , layerData[ count ] );
					break;
				case 24:
					switch(layerData[count][13])
					{
						case 1: //about
							{
								GLLib.SetClip(layerData[count][1], layerData[count][2], layerData[count][5], layerData[count][6] );	// x,y ,w,h
								
								int iTextIndex = 13416;
								String str = Game.Get_String(iTextIndex);

								// The about text is drawn shifted up by the scrolled pixel count,
								// so scrolling works by moving the text inside the clip set above.
								DrawLayer_TextRect( g, layerID, posX, layerData[ count ][6] + posY - Game.s_AboutScrolledPixel, layerData[ count ], GLLib.StringFormat( str, String.valueOf( Game.s_version ) ) );

								// A value of -1 marks the scroll limits as not yet computed. The
								// wrap is measured once and cached in s_aboutBodyTextSizeinfo, so
								// later frames skip the wrapping work.
								if( Game.s_AboutStringLinesMax == -1 )
								{
									if( s_aboutBodyTextSizeinfo == null )
									{
										s_aboutBodyTextSizeinfo = Game.s_fontSprite[layerData[count][7]].WraptextB( Game.Get_String(layerData[count][11]) , layerData[count][5], layerData[count][6] );
									}

									ASprite _font = Game.s_fontSprite[layerData[count][7]];

									Game.s_AboutStringLinesMax = s_aboutBodyTextSizeinfo[0];
									// The scroll limit is the line count times 5/4 of a line
									// height, plus the box height. For example, 20 lines at 16 px
									// give 16*20*5/4 + 300 = 700.
									Game.s_AboutScrolledPixelMax = _font.GetLineHeight() * Game.s_AboutStringLinesMax*5/4 + layerData[ count ][ 6 ];
								}

								// The clip is restored to the full screen so that the elements
								// drawn after this one are not cut off by the about box.
								GLLib.SetClip( GLLib.g , 0, 0, GLLibConfig.screenWidth, GLLibConfig.screenHeight );
							}
							break;
						default:
							DrawLayer_TextRect( g, layerID, posX, posY , layerData[ count ], null );
							break;
					}
					break;
				case 27:
					// The element whose column 16 is 4 is hidden while no slot is selected
					// (s_currentSlot <= 0).
					if( 4 == layerData[ count ][ 16 ]   && Game.s_currentSlot <= 0 )
						break;

					DrawLayer_ImageItem( g, layerID, posX, posY , layerData[ count ] );
				break;
				case 28:
					if ( layerData[ count ][ 16 ] == 0 )
					{
					
						DrawLayer_TextImage( g, layerID, posX, posY , layerData[ count ] );	
					}
					break;
			}
		}
		
		return;
	} // end of DrawLayer_Ingame_UI_About(...)

	private static void DrawLayer_Ingame_UI_LoadData( Graphics g, int layerID, int posX, int posY, short[][] layerData )
	{
		if ( layerData == null || s_is_refresh_gui == false )
			return;
		
		for ( int count = 0; count < layerData.length; count++ )
		{
			switch ( layerData[ count ][ 0 ] )
			{
				case 23:
					DrawLayer_FillRect( g, layerID, posX, posY , layerData[ count ] );
					break;
				case 24:
					int font_id = layerData[ count ][ 13 ];
					{
						DrawLayer_TextRect( g, layerID, posX, posY , layerData[ count ], null );	
					}
					break;
				case 27:
					if( 37 == layerData[count][5] )
					{
						DrawLayer_ImageItem( g, layerID, posX, posY , layerData[ count ] );	
					}
					else if( 4 == layerData[ count ][ 16 ]  && is_ingame_ui_reset_myslot)
						break;
					else
						DrawLayer_ImageItem( g, layerID, posX, posY , layerData[ count ] );	
					break;
				case 28:
					switch ( layerData[ count ][ 16 ] )
					{
						case 0:
						case 1:
						case 2:
								// Slot buttons 0 to 2 show the stored level when the slot has
								// data, and string 13321 when it is empty. Column 16 must
								// therefore stay within the bounds of s_slot_exist.
								if ( true == Game.s_slot_exist[layerData[ count ][ 16 ]] )
								{
									
									String cur_string = Game.Get_String( layerData[ count ][ 24 ] );
									cur_string = GLLib.StringFormat(cur_string, String.valueOf( Game.s_slot_level[layerData[ count ][ 16 ]] ));
									DrawLayer_TextImage( g, layerID, posX, posY , layerData[ count ], 41, 0, -1, cur_string);
								}
								else
								{
									String cur_string = Game.Get_String( 13321 );
									DrawLayer_TextImage( g, layerID, posX, posY , layerData[ count ], -1, -1, -1, cur_string);									
								}
								
								break;
							case 4:			
								if ( false == is_ingame_ui_reset_myslot )  
								{				
									
									DrawLayer_TextImage( g, layerID, posX, posY , layerData[ count ] );								
								}							
								break;
						default:					
							if (is_ingame_ui_reset_myslot )
							{
								// The inner test repeats the outer flag, so it only skips drawing
								// when s_currentSlot <= 0 while a reset is in progress.
								if ( Game.s_currentSlot <= 0 || is_ingame_ui_reset_myslot == false)
									break;
							}
							
							DrawLayer_TextImage( g, layerID, posX, posY , layerData[ count ] );
							break;									
					}
					break;
			}
			
			
		}

	}


	
	private static void DrawLayer_Ingame_UI_ResetData( Graphics g, int layerID, int posX, int posY, short[][] layerData )
	{
		if ( layerData == null || s_is_refresh_gui == false)
			return;
	
		for ( int count = 0; count < layerData.length; count++ )
		{
			switch ( layerData[ count ][ 0 ] )
			{
				case 23:
					DrawLayer_FillRect( g, layerID, posX, posY , layerData[ count ] );
					break;
				case 24:
					try{
						switch( layerData[ count ][ 13 ] )
						{
							case 4:
								// Outside the tutorial, if no slot holds data, texts 4 and 5 are
								// replaced by fixed strings 13324 and 13327.
								if( false == Game.s_tutorialEnabled )
								{
									if ( Is_Exist_AnySlot() )
										DrawLayer_TextRect( g, layerID, posX, posY, layerData[ count ], null );	
									else
									{
										String cur_string = Game.Get_String( 13324 );
										DrawLayer_TextRect( g, layerID, posX, posY, layerData[ count ], cur_string );	
									}
								}
								else
								{
									DrawLayer_TextRect( g, layerID, posX, posY, layerData[ count ], null );	
								}
	
								break;
	
							case 5:
								if( false == Game.s_tutorialEnabled )
								{
									if ( Is_Exist_AnySlot() )
										DrawLayer_TextRect( g, layerID, posX, posY, layerData[ count ], null );	
									else
									{
										String cur_string = Game.Get_String( 13327 );
										DrawLayer_TextRect( g, layerID, posX, posY, layerData[ count ], cur_string );	
									}
								}
								else
								{
									DrawLayer_TextRect( g, layerID, posX, posY, layerData[ count ], null );	
								}
	
								break;
						}
					}catch(Exception e){e.printStackTrace();}
					break;
				case 27:
					if( 37 == layerData[count][5] )
						DrawLayer_ImageItem( g, layerID, posX, posY , layerData[ count ] );	
					break;
				case 28:
					try{
						switch ( layerData[ count ][ 16 ] )
						{
							case 0:
							case 1:
							case 2:
									if ( true == Game.s_slot_exist[layerData[ count ][ 16 ]] )
									{
										String cur_string = Game.Get_String( layerData[ count ][ 24 ] );
										cur_string = GLLib.StringFormat(cur_string, String.valueOf( Game.s_slot_level[layerData[ count ][ 16 ]] ));
										DrawLayer_TextImage( g, layerID, posX, posY, layerData[ count ], 41, 0, -1, cur_string );
									}
									else
									{
										String cur_string = Game.Get_String( 13321 );									
										DrawLayer_TextImage( g, layerID, posX, posY, layerData[ count ], -1, -1, -1, cur_string );									
									}
									break;
									
							case 4:
									if( false == Game.s_tutorialEnabled )
									{
										if ( Is_Exist_AnySlot() )
											DrawLayer_TextImage( g, layerID, posX, posY , layerData[ count ] );	
										else
										{
											String cur_string = Game.Get_String( 13324 );
											DrawLayer_TextImage( g, layerID, posX, posY , layerData[ count ], -1, -1, -1, cur_string );	
										}
									}
									else
										DrawLayer_TextImage( g, layerID, posX, posY , layerData[ count ] );	
									
									break;
	
								case 5:
									if( false == Game.s_tutorialEnabled )
									{
										if ( Is_Exist_AnySlot() )
											DrawLayer_TextImage( g, layerID, posX, posY , layerData[ count ] );	
										else
										{
											String cur_string = Game.Get_String( 13327 );
											DrawLayer_TextImage( g, layerID, posX, posY , layerData[ count ], -1, -1, -1, cur_string );	
										}
									}
									else
										DrawLayer_TextImage( g, layerID, posX, posY , layerData[ count ] );	
									
									break;
	
								case 3:
									// Button 3 is hidden outside the tutorial when there is no
									// saved slot.
									if( false == Game.s_tutorialEnabled && false == Is_Exist_AnySlot() )
										break;
									DrawLayer_TextImage( g, layerID, posX, posY , layerData[ count ] );								
									break;
						}
					}catch(Exception e){e.printStackTrace();}
					break;
			}			
		}
		
		return;
	} // end of DrawLayer_Ingame_UI_ResetData(...)
	
	private static void DrawLayer_Ingame_UI_Options( Graphics g, int layerID, int posX, int posY, short[][] layerData )
	{
		if ( layerData == null || s_is_refresh_gui == false )
			return;
	
		for ( int count = 0; count < layerData.length; count++ )
		{
			switch ( layerData[ count ][ 0 ] )
			{
				case 23:
					DrawLayer_FillRect( g, layerID, posX, posY , layerData[ count ] );
					break;
				case 24:
					switch( layerData[count][13] )
					{
						default:
							DrawLayer_TextRect( g, layerID, posX, posY , layerData[ count ], null );	
							break;
					}
					
					break;
				case 27:
					if( 37 == layerData[count][5] )
					{
						DrawLayer_ImageItem( g, layerID, posX, posY , layerData[ count ] );	
					}
					else
						DrawLayer_ImageItem( g, layerID, posX, posY , layerData[ count ] );	
					break;
				case 28:
					switch( layerData[ count ][ 16 ] )
					{
						// sound setting
						case 0: //ingame music
							// When music is off, the button shows string 13330 and uses frame
							// override 14 in place of its normal look.
							if ( true == Game.m_SND_MusicEnabled )
								DrawLayer_TextImage( g, layerID, posX, posY , layerData[ count ] );				
							else
							{
								String cur_string = Game.Get_String( 13330 );
								DrawLayer_TextImage( g, layerID, posX, posY , layerData[ count ], -1, 14, -1, cur_string );
							}

							break;
						case 1: //ingame sound
							// When sound effects are off, the button shows string 13332 and uses
							// frame override 13.
							if  (true == Game.m_SND_SfxEnabled )
								DrawLayer_TextImage( g, layerID, posX, posY , layerData[ count ] );	
							else
							{
								String cur_string = Game.Get_String( 13332 );
								DrawLayer_TextImage( g, layerID, posX, posY , layerData[ count ], -1, 13, -1, cur_string );
							}

							break;
						
						case 3:
							
							DrawLayer_TextImage( g, layerID, posX, posY , layerData[ count ] );									
							break;	
						default:
							DrawLayer_TextImage( g, layerID, posX, posY , layerData[ count ] );								
							break;

					}

			}
			
		}
		
		return;
	} // end of DrawLayer_Ingame_UI_Options(...)


	// common popup
	public static boolean popup_exist;
	public static int popup_type;
	public static String popup_str;
	public static boolean popup_is_alphaRect;
	public static boolean popup_is_captureScreen;

	private static void DrawLayer_Common_Popup( Graphics g, int layerID, int posX, int posY, short[][] layerData )
	{
		if ( layerData == null || s_is_refresh_gui == false	)
			return;
	
		if ( popup_exist == true )
		{
			// A popup type of 0 draws nothing, not even the dimming layer.
			if ( popup_type == 0 )	return;

			if ( true == popup_is_alphaRect )
			{
				// The dimming rectangle is drawn before the captured background and before the
				// popup elements, so those are painted over it.
				GLLib.AlphaRect_SetColor( 0x77333333 );
				GLLib.AlphaRect_Draw( g, 0.0F, 0.0F, GLLibDeviceConfig.screenWidth, GLLibDeviceConfig.screenHeight);
			}
			
			if ( true == popup_is_captureScreen )
			{
				Game.DrawBackImage( 0, 0, 20 );
			}
		}
		else
			return;
		
		for ( int count = 0; count < layerData.length; count++ )
		{
			switch ( layerData[ count ][ 0 ] )
			{
				case 23:
					DrawLayer_FillRect( g, layerID, posX, posY , layerData[ count ] );
					break;
				case 24:
					DrawLayer_TextRect( g, layerID, posX, posY , layerData[ count ], popup_str );	
					break;
				case 27:
					DrawLayer_ImageItem( g, layerID, posX, posY , layerData[ count ] );					
					break;
				case 28:
					switch ( layerData[ count ][ 7 ] )	//frame id
					{
						case 2:	//共通YESボタン					
							// Type 1 popups show only the OK button; all other types show YES and
							// NO instead.
							if ( 1 != popup_type )	
							{
								DrawLayer_TextImage( g, layerID, posX, posY , layerData[ count ] );
							}
							break;
						case 3:	//共通NOボタン						
							if ( 1 != popup_type )	
							{
								DrawLayer_TextImage( g, layerID, posX, posY , layerData[ count ] );
							}
							break;
						case 4:	//共通OKボタン						
							if ( 1 == popup_type )	
							{
								DrawLayer_TextImage( g, layerID, posX, posY , layerData[ count ] );
							}
							break;
					}
			}
		}
	} // end of DrawLayer_Common_Popup(...)
	
	private static void DrawLayer_Collection_Popup( Graphics g, int layerID, int posX, int posY, short[][] layerData )
	{
		// Layer 37 is laid out for an 800x480 screen, so the offset is removed to cancel the
		// centering. For example, on a 854-wide screen posX moves 27 px left.
		if ( layerID == 37 )
		{
			posX = posX - (GLLibDeviceConfig.screenWidth-800)/ 2;
			posY = posY - (GLLibDeviceConfig.screenHeight-480)/ 2;
		}

		// Unlike the other layers, this popup ignores s_is_refresh_gui and is redrawn on every
		// call.
		if ( layerData == null )
			return;
	
		for ( int count = 0; count < layerData.length; count++ )
		{
			switch ( layerData[ count ][ 0 ] )
			{
				case 21:
					DrawLayer_DrawLine( g, layerID, posX, posY , layerData[ count ] );
					break;
				case 22:
					DrawLayer_DrawRect( g, layerID, posX, posY , layerData[ count ] );
					break;
				case 23:
					DrawLayer_FillRect( g, layerID, posX, posY , layerData[ count ] );
					break;
				case 24:
					{
						int drawIdx = layerData[ count ][ 13 ];		// item id
						if( drawIdx >=0 )
						{
							int count1 = Item.s_collectionCount[ Item.s_showCollectionId ][ drawIdx ];
							DrawLayer_TextRect( g, layerID, posX, posY , layerData[ count ], String.valueOf(count1) );
						}
						else
							DrawLayer_TextRect( g, layerID, posX, posY , layerData[ count ], null );	
					}
					break;
				case 27:
					{
						short state = layerData[ count ][ 7 ];
						int drawIdx = layerData[ count ][ 16 ];		// item id
						if( drawIdx >=0 )
						{
							int count1 = Item.s_collectionCount[ Item.s_showCollectionId ][ drawIdx ];
							DrawLayer_ImageItem( g, layerID, posX, posY , layerData[ count ], Item.GetSpriteIdByCollectionId(Item.s_showCollectionId), drawIdx, -1);

						}
						else if ( drawIdx == -10 )
						{
							
						}
						else
							DrawLayer_ImageItem( g, layerID, posX, posY , layerData[ count ]);
					}
			}
		}
	} // end of DrawLayer_Collection_Popup(...)

	private static void DrawLayer_Collection_Check( Graphics g, int layerID, int posX, int posY, short[][] layerData )
	{		
		if ( layerData == null || s_is_refresh_gui == false)
			return;

		for ( int count = 0; count < layerData.length; count++ )
		{
			switch ( layerData[ count ][ 0 ] )
			{
				case 21:
					DrawLayer_DrawLine( g, layerID, posX, posY , layerData[ count ] );
					break;
				case 22:
					DrawLayer_DrawRect( g, layerID, posX, posY , layerData[ count ] );
					break;
				case 23:
					DrawLayer_FillRect( g, layerID, posX, posY , layerData[ count ] );
					break;
				case 24:
					{
						int drawIdx = layerData[ count ][ 13 ];
						// The row's offset in column 14 plus the scroll start index gives the real
						// item id. For example, row 2 with start index 10 shows item 12.
						int itemId = layerData[ count ][ 14 ]+ s_collectionStartIndex;		// item id

						if( drawIdx < 0 )
						{
							DrawLayer_TextRect( g, layerID, posX, posY , layerData[ count ], null );
						}
						else if( itemId < 15 )
						{
							DrawLayer_TextRect( g, layerID, posX + s_collection_itemmenu_move_x, posY , layerData[ count ], null );
						}
					}
					break;
				case 25:
					{
						int drawIdx = layerData[ count ][ 13 ];
						int itemId = layerData[ count ][ 14 ]+ s_collectionStartIndex;		// item id

						// clip the item list while its rows are drawn
						if( 7 == drawIdx && layerData[ count ][ 14 ] == 0 )
							GLLib.SetClip(g, COLLECT_FRAME_ITEMMENU_START_X, COLLECT_FRAME_ITEMMENU_START_Y, 442, 331 );

						if( itemId < 15 )
						{
							String str = null;
							if( 0 <= drawIdx && drawIdx <= 3 )
							{
								// Rows 0 to 3 of an item each show how many of that collection
								// piece are owned, read from s_collectionCount[itemId][drawIdx].
								int  count1 = Item.s_collectionCount[ itemId ][ drawIdx ];
								str=String.valueOf(count1); 
							}
							else if( 4 <= drawIdx && drawIdx <= 6 ) 
							{
								
								// Rows 4 to 6 show the item's reward values, read from columns 10,
								// 11 and 12 of its data row; which one is shown depends only on
								// drawIdx.
								int coin = Item.s_odsData.m_Data[itemId][10];
								int exp = Item.s_odsData.m_Data[itemId][11];
								int energy = Item.s_odsData.m_Data[itemId][12];							
								
								if( 4 == drawIdx )  str = String.valueOf(coin);
								else if ( 5 == drawIdx ) str = String.valueOf(exp);
								else if( 6 == drawIdx ) str = String.valueOf(energy);
							}
							else if ( 7 == drawIdx )
							{
								// Item names are stored at consecutive string ids starting at
								// 15360, so item 3 uses string 15363.
								str =  Game.Get_String(itemId+15360); //name
							}
							
							// The row with drawIdx 6 is hidden whenever s_enableEnergy is false;
							// every other row is always drawn.
							if ( Game.s_enableEnergy || drawIdx != 6 ) 
								DrawLayer_TextRect_Custom( g, layerID, posX + s_collection_itemmenu_move_x, posY , layerData[ count ],	str );
						}
						// The clip set for the row with drawIdx 7 and offset 0 is reset only here,
						// at the row with drawIdx 3 and offset 5. If the layer data is reordered
						// so that this row comes earlier, later elements stay clipped to the list
						// area.
						if ( 3 == drawIdx && 5 == layerData[ count ][ 14 ])
							GLLib.SetClip( g, 0, 0, GLLibConfig.screenWidth, GLLibConfig.screenHeight);	
					}
					break;
				case 27:
					{
						int ins_item_id = layerData[ count ][ 16 ];
						int itemId = layerData[ count ][ 17 ]+ s_collectionStartIndex;		// item id
						int spriteid = layerData[ count ][ 5 ];
						int frameid = layerData[ count ][ 7 ];	

						if( spriteid == 12 )
							DrawLayer_ImageItem( g, layerID, posX, posY , layerData[ count ]);	
						else
						{
							if( 38 == spriteid )	// arrow
							{
								switch ( frameid )
								{
									// The up arrow is drawn with its normal frame only at the top
									// of the list (start index 0); otherwise the frame-8 override
									// is used.
									case 10:
										if( 0 == s_collectionStartIndex )
											DrawLayer_ImageItem( g, layerID, posX, posY , layerData[ count ]);	

										else
											DrawLayer_ImageItem( g, layerID, posX, posY , layerData[ count ], 8);	
									break;
									case 11:
										// The down arrow switches to its end frame once three rows
										// past itemId would reach item 15 or beyond. For example,
										// with itemId 12: 12 + 3 = 15, so the normal frame is
										// used.
										if( itemId + 3 >= 15 )
											DrawLayer_ImageItem( g, layerID, posX, posY , layerData[ count ]);	
										else
											DrawLayer_ImageItem( g, layerID, posX, posY , layerData[ count ], 9);	
									break;
									default:			
										DrawLayer_ImageItem( g, layerID, posX, posY , layerData[ count ]);									
								}
									// continue skips the rest of this element, so the arrows are
									// never subject to the itemId >= 15 cutoff below.
									continue;
							}

							// Slots past the last item (15 items, ids 0 to 14) draw nothing. This
							// also happens when scrolling moves the window past the end.
							if( itemId >= 15 )
								break;
							
							if( frameid == 5 )
							{
								if( Item.IsTradable( itemId ) )
								{
									
									DrawLayer_ImageItem( g, layerID, s_collection_itemmenu_move_x + posX, posY , layerData[ count ]);									
								}
								else
									DrawLayer_ImageItem( g, layerID, posX + s_collection_itemmenu_move_x, posY , layerData[ count ], 6);
								
							}
							else if( 0 <= ins_item_id && ins_item_id <= 3 )
							{
								int cnt = Item.s_collectionCount[ itemId ][ins_item_id];
								DrawLayer_ImageItem( g, layerID, posX + s_collection_itemmenu_move_x, posY , layerData[ count ], itemId+21, ins_item_id, -1);
							}
							else if ( Game.s_enableEnergy || ins_item_id != 6 ) 
								DrawLayer_ImageItem( g, layerID, s_collection_itemmenu_move_x + posX, posY , layerData[ count ]);								
						}
					}
			}
		}
	} // end of DrawLayer_Collection_Check(...)
	

} // end of class Gui
