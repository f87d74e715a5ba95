package com.solsatra.android.GAND.GloftCITY.S480x320;

import javax.microedition.lcdui.Graphics;

// This file shows part 9 of 23 of the Gui class. This part draws the layers of the
// minigames (mole, music, soccer and fishing), choosing what to draw from the game state.
// Members used here that are declared in other parts:
//   private static void DrawLayer_DrawLine(Graphics g, int layerID, int posX, int posY, short[] elementData)
//   private static void DrawLayer_DrawRect(Graphics g, int layerID, int posX, int posY, short[] elementData)
//   private static void DrawLayer_FillRect(Graphics g, int layerID, int posX, int posY, short[] elementData)
//   private static void DrawLayer_TextRect(Graphics g, int layerID, int posX, int posY, short[] elementData, String draw_string)
//   private static void DrawLayer_TextRect_Custom(Graphics g, int layerID, int posX, int posY, short[] elementData, String draw_string)
//   private static void DrawLayer_ImageItem(Graphics g, int layerID, int posX, int posY, short[] elementData)
//   private static void DrawLayer_TextImage(Graphics g, int layerID, int posX, int posY, short[] elementData)
public class Gui implements GUI_PARAM, IDefines{

	//////////////////////////////////////////////////////////////////////////////////////////////////////////
	//							Mole MiniGames
	//////////////////////////////////////////////////////////////////////////////////////////////////////////
	private static void DrawLayer_Minigame_Mole_BG(Graphics g, int layerID, int posX, int posY, short[][] layer)
	{
		// Background layers draw every element with no dependence on game state; element types not
		// handled by the switch are ignored.
		int i;

		if( layer == null )
			return;

		for( i = 0 ; i < layer.length ; i++ ){
			switch(layer[i][0])
			{
			case 24:
				DrawLayer_TextRect(g, layerID, posX, posY, layer[i], null);
				break;
			case 23:
				DrawLayer_FillRect(g, layerID, posX, posY, layer[i]);
				break;
			case 27:
				DrawLayer_ImageItem(g, layerID, posX, posY, layer[i]);
				break;
			case 21:
				DrawLayer_DrawLine(g, layerID, posX, posY, layer[i]);
				break;
			case 22:
				DrawLayer_DrawRect(g, layerID, posX, posY, layer[i]);
				break;
			}
		}
	}
	
	private static void DrawLayer_Minigame_Mole_FG(Graphics g, int layerID, int posX, int posY, short[][] layer)
	{
		// Foreground elements are filtered by whether the minigame has started, and some are
		// repeated once per matching entry in Game.s_MgNoti.
		int i, j;
		String dispStr = null;

		if( layer == null )
			return;

		for( i = 0 ; i < layer.length ; i++ ){
			switch( layer[i][0] )
			{
			case 24:
				// state 1: hidden while the minigame runs, state 2: hidden before it starts
				if ( (layer[i][14] == 1 && Game.s_isMiniGameStarted) || 
					 (layer[i][14] == 2 && !Game.s_isMiniGameStarted) )
					break;

				switch( layer[i][13] )
				{
				case 13:
					if ( Game.s_isMiniGameStarted && Game.s_MgNoti != null ){
						for( j = 0 ; j < Game.s_MgNoti.length ; j++ ){
							// Only notifications whose kind (index 0) is 3 get this text; index 1
							// is the hole number and index 2 a vertical offset added to the hole's
							// Y. Null slots in s_MgNoti are skipped.
							if( Game.s_MgNoti[j] != null && Game.s_MgNoti[j][0] == 3 ){
								int[] hole_coord = Game.MgProcMoleGetHoleCoord(Game.s_MgNoti[j][1], false);
								// Hole coordinates are laid out for a 480x320 screen while
								// posX/posY already include centring, so half of the extra width
								// and height is subtracted. Example: on an 800x480 screen X drops
								// by 160 and Y by 80; at exactly 480x320 both corrections are 0.
								DrawLayer_TextRect(g, layerID,
										hole_coord[0] + posX - (GLLibDeviceConfig.screenWidth - 480)/2,
										hole_coord[1] + Game.s_MgNoti[j][2] + posY - (GLLibDeviceConfig.screenHeight - 320)/2,
										layer[i],
										Game.Get_String(layer[i][11])+"\n -1");
							}
						}
					}
					break;

				case 11:
					if ( Game.s_isMiniGameStarted && Game.s_MgNoti != null ){
						for( j = 0 ; j < Game.s_MgNoti.length ; j++ ){
							// Same placement as the kind-3 popup, but for kind 2 and with the
							// element's own text, so no "-1" is appended.
							if( Game.s_MgNoti[j] != null && Game.s_MgNoti[j][0] == 2 ){
								int[] hole_coord = Game.MgProcMoleGetHoleCoord(Game.s_MgNoti[j][1], false);
								DrawLayer_TextRect(g, layerID,
										hole_coord[0] + posX - (GLLibDeviceConfig.screenWidth-480)/2,
										hole_coord[1] + Game.s_MgNoti[j][2] + posY - (GLLibDeviceConfig.screenHeight-320)/2,
										layer[i], null);
							}
						}
					}
					break;

				case 10:
					if ( Game.s_isMiniGameStarted && Game.s_MgNoti != null ){
						for( j = 0 ; j < Game.s_MgNoti.length ; j++ ){
							// Kind 1 notifications use this element.
							if( Game.s_MgNoti[j] != null && Game.s_MgNoti[j][0] == 1 ){
								int[] hole_coord = Game.MgProcMoleGetHoleCoord(Game.s_MgNoti[j][1], true);
								// Hole coordinates fetched with true here, and unlike the other
								// mole popups the Y position gets no (screenHeight - 320)/2
								// correction; only X is re-centred.
								DrawLayer_TextRect(g, layerID,
										hole_coord[0] + posX - (GLLibDeviceConfig.screenWidth-480)/2,
										hole_coord[1] + Game.s_MgNoti[j][2] + posY,
										layer[i], null);
							}
						}
					}
					break;

				case 12:
					if ( Game.s_isMiniGameStarted ){
						// Blinks with an 8-frame period: s_stateFrameCnt 0..7 draws, 8..15 hides,
						// 16..23 draws, and so on.
						if ( ((Game.s_stateFrameCnt/8)%2) == 0 ){
							DrawLayer_TextRect(g, layerID, posX, posY, layer[i], null);
						}
					}
					break;

				case 0:
					// Mirror of the previous case: blinks only while the minigame has not started.
					if ( !Game.s_isMiniGameStarted ){
						if ( ((Game.s_stateFrameCnt/8)%2) == 0 ){
							DrawLayer_TextRect(g, layerID, posX, posY, layer[i], null);
						}
					}
					break;

				default:
					DrawLayer_TextRect(g, layerID, posX, posY, layer[i], null);
				}
				break;

			case 25:
				if ( (layer[i][14] == 1 && Game.s_isMiniGameStarted) || 
					 (layer[i][14] == 2 && !Game.s_isMiniGameStarted) )
					break;

				// Shown as a plain decimal with no padding, unlike the music game's aligned
				// result.
				dispStr = String.valueOf(Game.s_MgResultValue);
				DrawLayer_TextRect_Custom(g, layerID, posX, posY, layer[i], dispStr);
				break;
	
			case 21:
				// Lines, rects and fills keep their show/hide flag at other indices (11, 12) than
				// text (14) and images (17); values are 1 = hidden while started, 2 = hidden
				// before start, anything else = always shown.
				if( (layer[i][11] == 1 && Game.s_isMiniGameStarted) ||
					(layer[i][11] == 2 && !Game.s_isMiniGameStarted) )
						break;
					DrawLayer_DrawLine(g, layerID, posX, posY, layer[i]);
					break;

			case 22:
				if( (layer[i][12] == 1 && Game.s_isMiniGameStarted) ||
					(layer[i][12] == 2 && !Game.s_isMiniGameStarted) )
						break;
					DrawLayer_DrawRect(g, layerID, posX, posY, layer[i]);
					break;

			case 23:
				if( (layer[i][12] == 1 && Game.s_isMiniGameStarted) ||
					(layer[i][12] == 2 && !Game.s_isMiniGameStarted) )
						break;
					DrawLayer_FillRect(g, layerID, posX, posY, layer[i]);
					break;

			case 27:
				if( (layer[i][17] == 1 && Game.s_isMiniGameStarted) ||
					(layer[i][17] == 2 && !Game.s_isMiniGameStarted) )
						break;

				// j is assigned but not read before the next element resets it.
				j = layer[i][16];
				DrawLayer_ImageItem(g, layerID, posX, posY, layer[i]);
				break;

			case 28:
				if( (layer[i][17] == 1 && Game.s_isMiniGameStarted) ||
					(layer[i][17] == 2 && !Game.s_isMiniGameStarted) )
						break;
					DrawLayer_TextImage(g, layerID, posX, posY, layer[i]);
					break;
			}
		}
	}
	
	/////////////////////////////////////////////////////////////////////////////////////////////////////////
	//							Music MiniGames
	//////////////////////////////////////////////////////////////////////////////////////////////////////////
	private static void DrawLayer_Minigame_Music_BG(Graphics g, int layerID, int posX, int posY, short[][] layer)
	{
		int i;
		
		if( layer == null )
			return;

		for( i = 0 ; i < layer.length ; i++ ){
			switch(layer[i][0]){
			case 24:
				DrawLayer_TextRect(g, layerID, posX, posY, layer[i], null);
				break;
			case 23:
				DrawLayer_FillRect(g, layerID, posX, posY, layer[i]);
				break;
			case 27:
				DrawLayer_ImageItem(g, layerID, posX, posY, layer[i]);
				break;
			case 21:
				DrawLayer_DrawLine(g, layerID, posX, posY, layer[i]);
				break;
			case 22:
				DrawLayer_DrawRect(g, layerID, posX, posY, layer[i]);
				break;
			}
		}
	}
	
	private static void DrawLayer_Minigame_Music_FG(Graphics g, int layerID, int posX, int posY, short[][] layer)
	{
		// Music foreground: same state filtering as the mole foreground, with notification popups
		// anchored near Y = 247.
		int i, j;
		String dispStr;

		if( layer == null )
			return;

		for( i = 0; i < layer.length ; i++ ){
			switch(layer[i][0]){
			case 24:
				if ( (layer[i][14] == 1 && Game.s_isMiniGameStarted) || 
					 (layer[i][14] == 2 && !Game.s_isMiniGameStarted) )
					break;

				switch( layer[i][13] )
				{
				case 2:
					if ( Game.s_isMiniGameStarted ){
						if ( Game.s_MgNoti != null ){
							for( j = 0 ; j < Game.s_MgNoti.length ; j++ ){
								if( Game.s_MgNoti[j] == null ) continue;
								if ( Game.s_MgNoti[j][0] == 0 ){
									// draw +2
									DrawLayer_TextRect(g, layerID, 
													   Game.s_MgNoti[j][1] + posX - (GLLibDeviceConfig.screenWidth - 480)/2,
													   Game.s_MgNoti[j][2] + 247 + posY,
													   layer[i], "+2");
								}
								else if ( Game.s_MgNoti[j][0] == 1 ){
									DrawLayer_TextRect(g, layerID, 
													   Game.s_MgNoti[j][1] + posX,
													   Game.s_MgNoti[j][2] + 247 + posY,
													   layer[i], "-1");
								}
							}
						}
					}
					break;
				case 1:
					if ( Game.s_isMiniGameStarted ){
						if ( Game.s_MgNoti != null ){
							for( j = 0 ; j < Game.s_MgNoti.length ; j++ ){
								if( Game.s_MgNoti[j] == null ) continue;
								// Kind 2 notifications draw the element's own text at the same
								// 247-based height.
								if ( Game.s_MgNoti[j][0] == 2 ){
									DrawLayer_TextRect(g, layerID, 
													   Game.s_MgNoti[j][1] + posX,
													   Game.s_MgNoti[j][2] + 247 + posY,
													   layer[i], null);
								}
							}
						}
					}
					break;
				case 0:
					if ( !Game.s_isMiniGameStarted ){
						if ( ((Game.s_stateFrameCnt/8)%2) == 0 ){
							DrawLayer_TextRect(g, layerID, posX, posY, layer[i], null);
						}
					}
					break;
				default:
					DrawLayer_TextRect(g, layerID, posX, posY, layer[i], null);
					break;
				}
				break;

			case 25:
				if ( (layer[i][14] == 1 && Game.s_isMiniGameStarted) || 
					 (layer[i][14] == 2 && !Game.s_isMiniGameStarted) )
					break;

				// Result is formatted through Get_ChiperAlign_String with argument 2, unlike the
				// mole game, which uses String.valueOf.
				dispStr = Game.Get_ChiperAlign_String(Game.s_MgResultValue, 2);
				DrawLayer_TextRect_Custom(g, layerID, posX, posY, layer[i], dispStr);
				break;

			case 21:
				if( (layer[i][11] == 1 && Game.s_isMiniGameStarted) ||
				    (layer[i][11] == 2 && !Game.s_isMiniGameStarted) )
					break;
				DrawLayer_DrawLine(g, layerID, posX, posY, layer[i]);
				break;

			case 22:
				if( (layer[i][12] == 1 && Game.s_isMiniGameStarted) ||
				    (layer[i][12] == 2 && !Game.s_isMiniGameStarted) )
					break;
				DrawLayer_DrawRect(g, layerID, posX, posY, layer[i]);
				break;

			case 23:
				if( (layer[i][12] == 1 && Game.s_isMiniGameStarted) ||
				    (layer[i][12] == 2 && !Game.s_isMiniGameStarted) )
					break;
				DrawLayer_FillRect(g, layerID, posX, posY, layer[i]);
				break;

			case 27:
				if( (layer[i][17] == 1 && Game.s_isMiniGameStarted) ||
				    (layer[i][17] == 2 && !Game.s_isMiniGameStarted) )
					break;
				j = layer[i][16];
				// Image items whose index 16 is 10 through 14 are never drawn by this layer; every
				// other image item is drawn at the layer position.
				switch(j)
				{
				case 10:
				case 11:
				case 12:
				case 13:
				case 14:
					break;
				default:
					DrawLayer_ImageItem(g, layerID, posX, posY, layer[i]);
					break;
				}
				break;

			case 28:
				if( (layer[i][17] == 1 && Game.s_isMiniGameStarted) ||
				    (layer[i][17] == 2 && !Game.s_isMiniGameStarted) )
					break;
				DrawLayer_TextImage(g, layerID, posX, posY, layer[i]);
				break;

			}
		}
	}
	
	/////////////////////////////////////////////////////////////////////////////////////////////////////////
	//							Soccer MiniGames
	//////////////////////////////////////////////////////////////////////////////////////////////////////////
	private static void DrawLayer_Minigame_Soccer_BG(Graphics g, int layerID, int posX, int posY, short[][] layer)
	{
		int i;

		// Writes posX to standard output on every call, including when layer is null.
		System.out.println("---------------------------- DrawLayer_Minigame_Soccer_BG posX " + posX);
		if( layer == null )
			return;

		for( i = 0 ; i < layer.length ; i++ ){
			switch(layer[i][0]){
			case 24:
				DrawLayer_TextRect(g, layerID, posX, posY, layer[i], null);
				break;
			case 23:
				DrawLayer_FillRect(g, layerID, posX, posY, layer[i]);
				break;
			case 27:
				DrawLayer_ImageItem(g, layerID, posX, posY, layer[i]);
				break;
			case 21:
				DrawLayer_DrawLine(g, layerID, posX, posY, layer[i]);
				break;
			case 22:
				DrawLayer_DrawRect(g, layerID, posX, posY, layer[i]);
				break;
			}
		}
	}

	private static void DrawLayer_Minigame_Soccer_FG(Graphics g, int layerID, int posX, int posY, short[][] layer)
	{
		// Soccer foreground: text depends on kick-off, inner state and per-slot goal results
		// rather than only on s_isMiniGameStarted.
		int i, j;
		
		if( layer == null )
			return;

		for( i = 0; i < layer.length ; i++ ){
			switch(layer[i][0]){
			case 24:
				if ( (layer[i][14] == 1 && Game.s_isMiniGameStarted) ||
					 (layer[i][14] == 2 && !Game.s_isMiniGameStarted) )
					break;

				switch( layer[i][13] )
				{
				case 9:
					{
						// Blinking text shown only when inner state is 2 and the ladder level is
						// below 4.
						if ( Game.s_miniGameInnerState == 2 && Game.s_ladderSoccerLevel < 4 )
							if ( ((Game.s_stateFrameCnt/8)%2) == 0 )
								DrawLayer_TextRect(g, layerID, posX, posY, layer[i], null);
					}
					break;
				case 10:
					{
						// Countdown drawn only while the timer is above 10, shown as timer/20
						// (e.g. 59 shows "2"). The PFX effect 12 is enabled just around this one
						// draw and disabled right after, so other elements are not affected.
						if ( Game.s_ladderSoccerCountDownTimer > 10 )
						{
							GLLib.PFX_EnableEffect(12);
							GLLib.PFX_SetParam(12, 1, 191);
							DrawLayer_TextRect(g, layerID, posX, posY, layer[i], ""+Game.s_ladderSoccerCountDownTimer/20);
							GLLib.PFX_DisableEffect(12);
						}
					}	
					break;
				case 0:
					if ( !Game.s_IsKickedOff )
					{
						if ( (Game.s_stateFrameCnt/8)%2 == 0 )
						{
							DrawLayer_TextRect(g, layerID, posX, posY, layer[i], null);
						}
					}
					break;
				case 6:
				case 7:
				case 8:
					// Cases 6, 7 and 8 share one body: only the element whose index 13 equals
					// s_ladderSoccerResultType is drawn, and only in inner state 2.
					if ( Game.s_miniGameInnerState == 2 && layer[i][13] == Game.s_ladderSoccerResultType )
					{
						DrawLayer_TextRect(g, layerID, posX, posY, layer[i], null);
					}
					break;
				case 1:
					if ( Game.s_IsKickedOff )
					{
						// Score text, e.g. 3 and 1 gives "3 : 1", shown only after kick-off.
						String dispStr = "";
						dispStr += Game.s_ladderSoccerMyTeamScore;
						dispStr += " : "+Game.s_ladderSoccerOppositeTeamScore;
						DrawLayer_TextRect(g, layerID, posX, posY, layer[i], dispStr);
					}
					break;
				case 2:
					{
						// One mark per goal slot: each slot is 80 pixels to the right of the
						// previous one, starting at s_ladderSoccerFrameStartX, and the row sits 42
						// pixels below the frame's bottom edge. Case 2 marks slots holding 6, case
						// 3 slots holding 8, case 4 slots holding 7.
						for ( j = 0 ; j < Game.s_ladderSoccerGoals.length ; j++ )
						{
							if ( Game.s_ladderSoccerGoals[j] == 6 )
							{
								DrawLayer_TextRect(g, layerID, Game.s_ladderSoccerFrameStartX + j*80 + posX - (GLLibDeviceConfig.screenWidth - 480)/2, 
									Game.s_ladderSoccerFrameStartY + Game.s_ladderSoccerFrameH + 42 + posY - (GLLibDeviceConfig.screenHeight - 320)/2, layer[i], null);
							}
						}
					}
					break;
				case 3:
					{
						for ( j = 0 ; j < Game.s_ladderSoccerGoals.length ; j++ )
						{
							if ( Game.s_ladderSoccerGoals[j] == 8 )
							{
								DrawLayer_TextRect(g, layerID, Game.s_ladderSoccerFrameStartX + j*80 + posX - (GLLibDeviceConfig.screenWidth - 480)/2, 
									Game.s_ladderSoccerFrameStartY + Game.s_ladderSoccerFrameH + 42 + posY - (GLLibDeviceConfig.screenHeight - 320)/2, layer[i], null);
							}
						}
					}
					break;
				case 4:
					{
						for ( j = 0 ; j < Game.s_ladderSoccerGoals.length ; j++ )
						{
							if ( Game.s_ladderSoccerGoals[j] == 7 )
							{
								DrawLayer_TextRect(g, layerID, Game.s_ladderSoccerFrameStartX + j*80 + posX - (GLLibDeviceConfig.screenWidth - 480)/2, 
									Game.s_ladderSoccerFrameStartY + Game.s_ladderSoccerFrameH + 42 + posY - (GLLibDeviceConfig.screenHeight - 320)/2, layer[i], null);
							}
						}
					}
					break;
				default:
					// Without a special index 13 value, text appears after kick-off, or always
					// when index 14 is 1. The hide check above, though, already skips index 14 ==
					// 1 while the minigame is started.
					if ( Game.s_IsKickedOff || layer[i][14] == 1 )
					{
						DrawLayer_TextRect(g, layerID, posX, posY, layer[i], null);
					}
					break;
				}
				break;

			case 21:
				if( (layer[i][11] == 1 && Game.s_isMiniGameStarted) ||
					(layer[i][11] == 2 && !Game.s_isMiniGameStarted) )
						break;
					DrawLayer_DrawLine(g, layerID, posX, posY, layer[i]);
					break;

			case 22:
				if( (layer[i][12] == 1 && Game.s_isMiniGameStarted) ||
					(layer[i][12] == 2 && !Game.s_isMiniGameStarted) )
						break;
					DrawLayer_DrawRect(g, layerID, posX, posY, layer[i]);
					break;

			case 23:
				if( (layer[i][12] == 1 && Game.s_isMiniGameStarted) ||
					(layer[i][12] == 2 && !Game.s_isMiniGameStarted) )
						break;
					DrawLayer_FillRect(g, layerID, posX, posY, layer[i]);
					break;

			case 27:
				if( (layer[i][17] == 1 && Game.s_isMiniGameStarted) ||
					(layer[i][17] == 2 && !Game.s_isMiniGameStarted) )
						break;
					j = layer[i][16];
					// Image items use the same slot mapping as the text cases: 2 marks slots
					// holding 6, 3 marks 8, 4 marks 7. j is then reused as the slot index, so the
					// value read from index 16 is lost inside these cases.
					switch(j)
					{
					case 2:
						{
							for ( j = 0 ; j < Game.s_ladderSoccerGoals.length ; j++ )
							{
								if ( Game.s_ladderSoccerGoals[j] == 6 )
								{
									DrawLayer_ImageItem(g, layerID, Game.s_ladderSoccerFrameStartX + j*80 + posX - (GLLibDeviceConfig.screenWidth - 480)/2, Game.s_ladderSoccerFrameStartY + Game.s_ladderSoccerFrameH + 42 + posY - (GLLibDeviceConfig.screenHeight - 320)/2, layer[i]);
								}
							}
						}
						break;
					case 3:
						{
							for ( j = 0 ; j < Game.s_ladderSoccerGoals.length ; j++ )
							{
								if ( Game.s_ladderSoccerGoals[j] == 8 )
								{
									DrawLayer_ImageItem(g, layerID, Game.s_ladderSoccerFrameStartX + j*80 + posX - (GLLibDeviceConfig.screenWidth - 480)/2, Game.s_ladderSoccerFrameStartY + Game.s_ladderSoccerFrameH + 42 + posY - (GLLibDeviceConfig.screenHeight - 320)/2, layer[i]);
								}
							}
						}
						break;
					case 4:
						{
							for ( j = 0 ; j < Game.s_ladderSoccerGoals.length ; j++ )
							{
								if ( Game.s_ladderSoccerGoals[j] == 7 )
								{
									DrawLayer_ImageItem(g, layerID, Game.s_ladderSoccerFrameStartX + j*80 + posX - (GLLibDeviceConfig.screenWidth - 480)/2, Game.s_ladderSoccerFrameStartY + Game.s_ladderSoccerFrameH + 42 + posY - (GLLibDeviceConfig.screenHeight - 320)/2, layer[i]);
								}
							}
						}
						break;
					default:
						DrawLayer_ImageItem(g, layerID, posX, posY, layer[i]);
						break;
					}
				break;

			case 28:
				if( (layer[i][17] == 1 && Game.s_isMiniGameStarted) ||
					(layer[i][17] == 2 && !Game.s_isMiniGameStarted) )
						break;
					DrawLayer_TextImage(g, layerID, posX, posY, layer[i]);
					break;
			}
		}
	}
	
	/////////////////////////////////////////////////////////////////////////////////////////////////////////
	//							Fishing MiniGames
	//////////////////////////////////////////////////////////////////////////////////////////////////////////
	private static void DrawLayer_Minigame_Fishing_BG(Graphics g, int layerID, int posX, int posY, short[][] layer)
	{
		// Draws every listed element unconditionally, in array order, so later entries paint over
		// earlier ones.
		int i;
		
		if( layer == null )
			return;

		for( i = 0 ; i < layer.length ; i++ ){
			switch(layer[i][0]){
			case 24:
				DrawLayer_TextRect(g, layerID, posX, posY, layer[i], null);
				break;
			case 23:
				DrawLayer_FillRect(g, layerID, posX, posY, layer[i]);
				break;
			case 27:
				DrawLayer_ImageItem(g, layerID, posX, posY, layer[i]);
				break;
			case 21:
				DrawLayer_DrawLine(g, layerID, posX, posY, layer[i]);
				break;
			case 22:
				DrawLayer_DrawRect(g, layerID, posX, posY, layer[i]);
				break;
			}
		}
	}
	
}
