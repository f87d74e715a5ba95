package com.solsatra.android.GAND.GloftCITY.S480x320;

public final class Game extends GLLib implements GUI_PARAM, IDefines {
	static final int	SCR_W2;
	static final int	SCR_H2;

	

//
//========================= MINIGAME ==========================


	static long		s_miniGameStartTime;

	static int		s_miniGameInnerState;
	
	static int[]			s_ladderSoccerGoals;

	static int[][]			s_vHBars;
	static int				s_ladderSoccerLevel;
	static int				s_ladderSoccerBallSlot;
	static int				s_ladderSoccerBallSlotMax;
	static long				s_ladderSoccerBallSlotChangedTime;
	static int				s_ladderSoccerBallDirection;
	
	static int				s_ladderSoccerBallX;
	static int				s_ladderSoccerBallY;

	static int[]			s_ladderSoccerHBarsSlotIndex;
	static int[]			s_ladderSoccerHBarsY;

	static int				s_ladderSoccerMyTeamScore;
	static int				s_ladderSoccerOppositeTeamScore;

	static int				s_ladderSoccerResultType;

	static int				s_ladderSoccerCountDownTimer;

	static long				s_updateTime;
	static long				s_matchShowTime;

	static int				s_ladderSoccerFrameW;
	static int				s_ladderSoccerFrameH;

	static int				s_ladderSoccerFrameStartX;
	static int				s_ladderSoccerFrameStartY;
	static boolean 			s_IsKickedOff;
	
	static GLLibPlayer[] s_miniGameEffect;
	static int s_matchEffectIndex1;
	
	
	static boolean 			s_isMiniGameStarted;

	static int 				s_miniGameId;
	public static int [][] 		s_MgGuiParams;
	public static ASprite[] 		s_MgSpr;
	static int 				s_MgEndDelayTimer;
	static int				s_MgResultValue;
	
	static byte [][] 		s_MgData;

	
	static void PaintMiniGame()
	{
		//mg background
		DrawBackImage(0, 0, 20);
		
		switch(s_miniGameId)
		{
		case 0:
			Gui.DrawLayer(g, s_MgGuiParams[s_miniGameId][0], 0, 0);
			if (true == s_isMiniGameStarted) {
				PaintMatch();
			}
			return;
			
		case 1:
			if (true == s_isMiniGameStarted) {
				PaintFishing();
			}
			break;
		case 2:
			MgPaintLadderSoccer();
			break;
		case 3:
			MgPaintMusic();
			break;
		case 4:
			MgPaintMole();
			break;
		default:
			break;
		}

		// gui part
		if(s_MgGuiParams[s_miniGameId][2] != -1)
			Gui.DrawLayer(g, s_MgGuiParams[s_miniGameId][2], 0, 0);
	}
	

	
	static void MgProcCommonUnsetIntroPopup()
	{
		PlaySound(34, 1);
		
		s_isMiniGameStarted = true;
		s_miniGameStartTime = s_updateTime;
		
		s_matchShowTime = s_updateTime;
		
		s_ladderSoccerCountDownTimer = 40*4;
	}
	
	static void TouchMiniGame(int key_state, boolean isOutRect) {
		switch(s_miniGameId) {
		case 0:
			if (s_isMiniGameStarted && key_state == 0) {
				TouchMatch();
			}
			Gui.TouchLayer(23, 0, 0, key_state, isOutRect);
			break;
		case 1:
			Gui.TouchLayer(25, 0, 0, key_state, isOutRect);
			break;
			
		case 2:
			if (Gui.TouchLayer(27, 0, 0, key_state, isOutRect) == false && key_state == 0) {
				
				MgTouchLadderSoccer();
			}
	
			break;
			
		case 3:
			Gui.TouchLayer(29, 0, 0, key_state, isOutRect);
			break;
		case 4:
			if (s_isMiniGameStarted && key_state == 0) {
				MgTouchMole();
			}
			Gui.TouchLayer(31, 0, 0, key_state, isOutRect);
			break;
		default:
			break;
		}

	}


	static void MgInitLadderSoccer() {
		s_matchEffectIndex1 = -1;
		if(s_miniGameEffect == null)
		{
			s_miniGameEffect = new GLLibPlayer[1];
			s_miniGameEffect[0] = loadSpritePlayer(17);
		}
		s_miniGameEffect[0].SetAnim(0, 1, false);
		
		MgLoadCommon(4);

		s_miniGameInnerState = 0;
		s_ladderSoccerMyTeamScore = 0;
		s_ladderSoccerOppositeTeamScore = 0;

		MgProcLadderSoccerInitNewLevel(0);
	}

	static void MgUpdateLadderSoccer() {
		int _ballSpeed = MgProcLadderSoccerGetMgData(s_ladderSoccerLevel, 3);
		if(s_ladderSoccerCountDownTimer > 0 && s_ladderSoccerCountDownTimer-- < 20)
		{
			if(s_miniGameInnerState == 0)
				s_IsKickedOff = true;
		}


		switch (s_miniGameInnerState) {
			case 0:
				if (s_IsKickedOff) {
					MgProcLadderSoccerKickOff();
				} else {
					if (s_ladderSoccerBallSlotChangedTime + 1200 / _ballSpeed < s_updateTime) {
						s_ladderSoccerBallSlot = (s_ladderSoccerBallSlot + 1) % s_ladderSoccerBallSlotMax;
						s_ladderSoccerBallSlotChangedTime = System.currentTimeMillis();
					}
				}
				break;
			case 1:
				s_ladderSoccerResultType = MgProcLadderSoccerUpdateBall(_ballSpeed);
				if (s_ladderSoccerResultType != -1) {
					s_miniGameInnerState = 2;
					if(s_ladderSoccerLevel == 4)
						s_MgEndDelayTimer = 20;

					if (s_ladderSoccerResultType == 6) {
						PlaySound(29, 1);
						s_ladderSoccerMyTeamScore++;
					} else if (s_ladderSoccerResultType == 8) {
						PlaySound(20, 1);
						s_ladderSoccerOppositeTeamScore++;
					} else {
						PlaySound(20, 1);
					}
					
					s_matchEffectIndex1 = 1;
					s_miniGameEffect[0].SetPos(s_ladderSoccerFrameStartX + s_ladderSoccerBallX, s_ladderSoccerFrameStartY + s_ladderSoccerBallY + 30);
				}
				break;

			case 2:
				break;
		}
		if(MgProcCommonUpdateEndDelayTimer())
		{
			s_MgResultValue = s_ladderSoccerMyTeamScore - s_ladderSoccerOppositeTeamScore;
			if(s_MgResultValue < 0) s_MgResultValue = 0;
		}
		
		if(s_matchEffectIndex1!=-1)
			s_miniGameEffect[0].Update(GLLib.s_game_frameDT);
	}

	
	public static void MgPaintLadderSoccer()
	{
		if(s_MgSpr == null || s_MgSpr[0] == null)
			return;

		final int LADDER_FRAME_INDEX = 6 + s_ladderSoccerLevel;// 0 -- 4
		s_MgSpr[0].PaintFrame(
			g, 
			LADDER_FRAME_INDEX, 
			SCR_W2 + (( GLLibDeviceConfig.screenWidth - 480 ) / 2),
			SCR_H2 + (( GLLibDeviceConfig.screenHeight - 320 ) / 2),
			0);

		// h bars
		{
			final int _hbarsMax = s_ladderSoccerHBarsSlotIndex.length;
			for (int i = 0; i < _hbarsMax; i++) {
				if (s_ladderSoccerHBarsSlotIndex[i] != -1 && s_ladderSoccerHBarsY[i] != -1) {
					s_MgSpr[0].PaintFrame(
						g, 
						5, 
						s_ladderSoccerFrameStartX + s_ladderSoccerHBarsSlotIndex[i] * 80,
						s_ladderSoccerFrameStartY + s_ladderSoccerHBarsY[i],
						0);
				}
			}
		}

		switch(s_miniGameInnerState)
		{
			case 0:
				s_MgSpr[0].PaintFrame(
					g, 
					1, 
					s_ladderSoccerFrameStartX + s_ladderSoccerBallSlot * 80,
					s_ladderSoccerFrameStartY - 27,
					0);

				break;

			case 1:
			case 2:
				s_MgSpr[0].PaintFrame(
					g, 
					1, 
					s_ladderSoccerFrameStartX + s_ladderSoccerBallX,
					s_ladderSoccerFrameStartY + s_ladderSoccerBallY,
					0);
				break;

		}
		
		
		if(s_matchEffectIndex1!=-1)
		{
			s_miniGameEffect[0].Render();
			if(s_miniGameEffect[0].IsAnimOver())
			{
				s_miniGameEffect[0].SetAnim(0, 1, false);
				s_matchEffectIndex1 = -1;
				Dbg("eff reset");
			}
		}
	}

	

	static int MgProcLadderSoccerGetMgData(int level, int col)
	{
		level += 1;
		for(int i=0; i<s_MgData.length; i++)
			if(s_MgData[i][0] == level)
				return s_MgData[i][col];

		return -1;
	}

	static void MgTouchLadderSoccer() {
		if (s_isMiniGameStarted) {
			if (s_IsKickedOff == false) {
				s_IsKickedOff = true;
				s_ladderSoccerCountDownTimer = -1;
			} else if (s_miniGameInnerState == 2 && s_ladderSoccerLevel < 4) {
				MgProcLadderSoccerInitNewLevel((s_ladderSoccerLevel + 1) % 5);
			}
		}
	}

	static void MgProcLadderSoccerInitNewLevel(int lv) {
		s_IsKickedOff = false;
		s_miniGameInnerState = 0;
		s_ladderSoccerLevel = lv;

		s_ladderSoccerBallSlot = GLLib.Math_Rand(0, lv + 2);
		s_ladderSoccerBallSlotMax = lv + 2;
		s_ladderSoccerBallSlotChangedTime = System.currentTimeMillis();
		
		

		s_ladderSoccerGoals = null;
		s_ladderSoccerHBarsSlotIndex = null;
		s_ladderSoccerHBarsY = null;

		s_vHBars = null;

		s_ladderSoccerFrameW = s_MgSpr[0].GetFrameWidth(6 + lv);
		s_ladderSoccerFrameH = s_MgSpr[0].GetFrameHeight(6 + lv);

		s_ladderSoccerFrameStartX = SCR_W2 - (s_ladderSoccerFrameW >> 1) + 7  + (( GLLibDeviceConfig.screenWidth - 480 ) / 2);
		s_ladderSoccerFrameStartY = SCR_H2 - (s_ladderSoccerFrameH >> 1) + (( GLLibDeviceConfig.screenHeight - 320 ) / 2);
		
		s_matchEffectIndex1 = -1;

		MgProcLadderMakeHBarsAndGoals();

		s_ladderSoccerCountDownTimer= 40*4;
		
		}

	static int MgProcLadderSoccerUpdateBall(int speed) {
		// the ball moves at most 9 pixels per update
		int max = 9;
		while (max-->0) {

			if (s_ladderSoccerBallY > s_ladderSoccerFrameH) {
				return s_ladderSoccerGoals[s_ladderSoccerBallX / 80];// _slot;
			}

			switch (s_ladderSoccerBallDirection) {
				case 0:
					s_ladderSoccerBallY++;
					{
						int vBarSlotIndex = s_ladderSoccerBallX / 80;
						boolean bBreak = false;
						for (int i = vBarSlotIndex - 1; i <= vBarSlotIndex; i++) {
							bBreak = false;
							if (i >= 0 && i < s_vHBars.length) {
								for (int j = 0; j < s_vHBars[i].length; j++) {
									if (s_vHBars[i][j] != -1 && s_ladderSoccerBallY == s_ladderSoccerHBarsY[s_vHBars[i][j]]) {
										bBreak = true;
										break;
									}
								}
								if (bBreak) {
									if (i == vBarSlotIndex - 1) {
										s_ladderSoccerBallDirection = 1;
									} else {
										s_ladderSoccerBallDirection = 2;
									}
									break;
								}
							}

						}
					}
					break;
				case 1:
					s_ladderSoccerBallX -= 1;
					if (s_ladderSoccerBallX % 80 == 0) {
						s_ladderSoccerBallDirection = 0;
					}
					break;
				case 2:
					s_ladderSoccerBallX += 1;
					if (s_ladderSoccerBallX % 80 == 0) {
						s_ladderSoccerBallDirection = 0;
					}
					break;
			}

		}

		return -1;
	}


	static void MgProcLadderSoccerKickOff() {
		s_miniGameInnerState = 1;

		s_ladderSoccerBallX = s_ladderSoccerBallSlot * 80;
		s_ladderSoccerBallY = 0;
		s_ladderSoccerBallDirection = 0;
		
		PlaySound(28, 1);
	}

	static void MgProcLadderMakeHBarsAndGoals() {
		final int _maxHBars = MgProcLadderSoccerGetMgData(s_ladderSoccerLevel, 2);
		final int _countNoGoal = MgProcLadderSoccerGetMgData(s_ladderSoccerLevel, 4);
		final int _countMyGoal = MgProcLadderSoccerGetMgData(s_ladderSoccerLevel, 5);
		final int _countYourGoal = MgProcLadderSoccerGetMgData(s_ladderSoccerLevel, 6);

		s_ladderSoccerGoals = new int[s_ladderSoccerBallSlotMax];
		for (int i = 0; i < s_ladderSoccerGoals.length; i++) {
			s_ladderSoccerGoals[i] = -1;
		}

		MgProcLadderSoccerSetGoals(7, _countNoGoal);
		MgProcLadderSoccerSetGoals(6, _countMyGoal);
		MgProcLadderSoccerSetGoals(8, _countYourGoal);

		s_ladderSoccerHBarsSlotIndex = new int[_maxHBars];
		s_ladderSoccerHBarsY = new int[_maxHBars];
		for (int i = 0; i < _maxHBars; i++) {
			s_ladderSoccerHBarsSlotIndex[i] = -1;
			s_ladderSoccerHBarsY[i] = -1;
		}

		MgProcLadderSoccerMakeHBar();

	}

	static void MgProcLadderSoccerMakeHBar() {
		final int hBarsMax = s_ladderSoccerHBarsSlotIndex.length;
		final int HBarSlotMax = s_ladderSoccerBallSlotMax - 1;

		s_vHBars = new int[HBarSlotMax][hBarsMax];
		for (int i = 0; i < s_vHBars.length; i++) {
			for (int j = 0; j < s_vHBars[i].length; j++) {
				s_vHBars[i][j] = -1;
			}
		}

		for (int i = 0, _slotIndex, _currYCoord, jj = 0; i < hBarsMax; i++) {

			_slotIndex = MgProcLadderSoccerGetEmptyHBarSlot();
			if (_slotIndex == -1) {
				_slotIndex = GLLib.Math_Rand(0, HBarSlotMax);
			}

			_currYCoord = MgProcLadderSoccerGetHBarCoordY(_slotIndex);
			if (_slotIndex != -1 && _currYCoord != -1) {
				s_ladderSoccerHBarsSlotIndex[i] = _slotIndex;
				s_ladderSoccerHBarsY[i] = _currYCoord;

				s_vHBars[_slotIndex][jj++] = i;
			} else {
				Dbg("!=== ####\tHBar couldn't be genereted!!!!!!!!! ===");
			}

		}

		for (int i = 0, hBar, i2, y; i < HBarSlotMax - 1; i++) {
			if (s_vHBars[i] == null) {
				Dbg("the index " + i + " is null of vector?");
				continue;
			}

			for (int j = 0; j < s_vHBars[i].length; j++) {
				if (s_vHBars[i][j] == -1)
					break;

				hBar = s_vHBars[i][j];
				y = s_ladderSoccerHBarsY[hBar];

				i2 = MgProcLadderSoccerGetHBarByCoordY(i + 1, y);
				if (i2 != -1) {
					// move a bar in the next slot away from this bar's height
					if (y > s_ladderSoccerHBarsY[i2]) {
						s_ladderSoccerHBarsY[i2] -= 5;
					} else {
						s_ladderSoccerHBarsY[i2] += 5;
					}
				}
				Dbg("=== adjust hBar3 ===");
			}
		}
		Dbg("=== ####\t adjust hBar ends ===");

	}

	static int MgProcLadderSoccerGetHBarByCoordY(int _slot, int _coordY) {
		final int _hbarsMax = s_ladderSoccerHBarsSlotIndex.length;
		int i = 0;
		int ret = -1;
		for (i = 0; i < _hbarsMax; i++) {
			if (s_ladderSoccerHBarsSlotIndex[i] == _slot) {
				if (Math.abs(s_ladderSoccerHBarsY[i] - _coordY) <= 5) {
					ret = i;
					break;
				}
			}
		}
		return ret;
	}

	static int MgProcLadderSoccerGetEmptyHBarSlot() {
		final int HBarSlotMax = s_ladderSoccerBallSlotMax - 1;
		final int _hbarsMax = s_ladderSoccerHBarsSlotIndex.length;

		int[] _countArray = new int[HBarSlotMax];
		for (int i = 0; i < _countArray.length; i++) {
			_countArray[i] = 0;
		}

		int _slotIndexValue;
		for (int i = 0; i < _hbarsMax; i++) {
			_slotIndexValue = s_ladderSoccerHBarsSlotIndex[i];
			if (_slotIndexValue != -1) {
				_countArray[_slotIndexValue]++;
			}
		}

		for (int i = 0; i < _countArray.length; i++) {
			if (_countArray[i] == 0) return i;
		}
		return -1;
	}

	static int MgProcLadderSoccerGetHBarCoordY(int _slotIndex) {
		final int _hbarsMax = s_ladderSoccerHBarsSlotIndex.length;

		int _countForBlockInfinititeLoop = 100;

		boolean bIsYcoordDetermined = false;
		int retY = GLLib.Math_Rand(0, s_ladderSoccerFrameH - 44) + 22;

		while (bIsYcoordDetermined == false) {
			bIsYcoordDetermined = true;
			for (int i = 0; i < _hbarsMax; i++) {

				if (s_ladderSoccerHBarsSlotIndex[i] != -1 && _slotIndex == s_ladderSoccerHBarsSlotIndex[i] && s_ladderSoccerHBarsY[i] > 0 &&
					GLLib.Math_Abs(retY - s_ladderSoccerHBarsY[i]) < 22) {
					bIsYcoordDetermined = false;
				}
			}
			if (bIsYcoordDetermined == false) {
				_countForBlockInfinititeLoop--;
				
				if ( _countForBlockInfinititeLoop <= 0 ) {
					retY = -1;
					break;
				}
				retY = GLLib.Math_Rand(0, s_ladderSoccerFrameH - 44) + 22;
			}

		}

		return retY;
	}
	
	static void MgProcLadderSoccerSetGoals(int type, int count) {
		int _enptyElementCountGoals = 0;
		for (int i = 0; i < s_ladderSoccerGoals.length; i++) {
			if (s_ladderSoccerGoals[i] == -1) {
				_enptyElementCountGoals++;
			}
		}
		
		if (_enptyElementCountGoals < count) {
			return;
		}

		 for (int i = 0, index, step; i < count; i++) {
			step = GLLib.Math_Rand(0, _enptyElementCountGoals - i);
			index = GloftLBCR.s_gameInstance.MG_CommonGetEmptyArrayIndexByStep(s_ladderSoccerGoals, -1, step);
		 	s_ladderSoccerGoals[index] = type; 
		 }
	}
	
	
	public static int MG_CommonGetEmptyArrayIndexByStep(int[] arr, int _signUnfilled, int step) {
		int enptyElementCountGoals = 0;
		for (int i = 0; i < arr.length; i++) {
			if (arr[i] == _signUnfilled) {
				enptyElementCountGoals++;
			}
		}

		if (enptyElementCountGoals <= 0) {
			return -1;
		}

		int index = MG_CommonGetFirstEmptyArrayIndex(arr, _signUnfilled);

		while (step > 0) {
			index = (index + 1) % arr.length;
			if (arr[index] == _signUnfilled)
				step--;
		}

		return index;
	}
	
	public static int MG_CommonGetFirstEmptyArrayIndex(int[] arr, int _signUnfilled) {
		int index = 0;

		for (index = 0; index < arr.length; index++) {
			if (arr[index] == _signUnfilled)
				return index;
		}

		return -1;
	}
		
	
	static void MgFreeLadderSoccer() {
		s_vHBars = null;
		s_ladderSoccerGoals = null;
		s_ladderSoccerHBarsSlotIndex = null;
		s_ladderSoccerHBarsY = null;
	}
	
}
