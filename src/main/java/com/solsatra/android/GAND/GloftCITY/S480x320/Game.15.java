package com.solsatra.android.GAND.GloftCITY.S480x320;

public final class Game extends GLLib implements GUI_PARAM,IDefines {
	
	static boolean s_isMiniGameStarted;
	static GLLibPlayer[] s_miniGameEffect;
	static byte[][] s_MgData;
	public static int s_MgMoleGenerateTimer;
	public static int[][] s_MgMoles;//4 parameters for one line : moleState,holeIndex,stateTimer,isBait (0 = target)
	public static int s_MgMoleCount;
	public static boolean s_MgMoleIsGenLocked;
	
	static int s_musicBasketLocationIndex;//0-left ~ 4-Right
	static int s_musicTimeElapsed;
	static int[][] s_musicNote;//frameId,generateTime,laneIndex,posY,speed/fadeTimer,state
	
	static int s_matchEffectIndex1;
	
	public static ASprite s_MgSpr[];
	public static GLLibPlayer[] s_MgSprPlayer;

	static int  s_MgEndDelayTimer;
	
	static int s_MgResultValue;						// store the result of current mini game

//----------------------------------------------------------------------------------------------
	 static void MgInitMole()
	{
		MgInitCommon();
		
		MgLoadCommon(6);		// mole mini-game
		
		int c[] = Gui.GetHoleCoord_Minigame_Mole();
		for( int i=0; i<9; i++ )
		{
			if (c!=null)
			{
				s_MgSprPlayer[i].SetPos( c[2*i], c[2*i+1] );
			}		
			s_MgSprPlayer[i].SetAnim( -1, -1 );
		}
		
		s_matchEffectIndex1=-1;	
		s_miniGameEffect = null;
		if( s_miniGameEffect == null )
		{
			s_miniGameEffect = new GLLibPlayer[1];
			s_miniGameEffect[0] = loadSpritePlayer( 17 );
		}
		s_miniGameEffect[0].SetAnim( -1, -1 );
		
		s_MgMoleCount = 0;
		s_MgMoleGenerateTimer = MgProcMoleGetOdsDataByLevel(s_MgMoleCount/5+1,5 );
		s_MgMoleIsGenLocked = false;

		s_MgMoles = null;
		s_MgMoles = new int[9][];
		for( int i=0; i<s_MgMoles.length; i++ )
		{
			s_MgMoles[i] = new int[4];
			for( int j=0; j<s_MgMoles[i].length; j++ )
				s_MgMoles[i][j] = -1;
		}
	}
	
	static void MgFreeMole()
	{
		s_MgMoles = null;
		
	}
	
	static void MgUpdateMole()
	{
		if( !s_isMiniGameStarted )	return;
		
		if( !s_MgMoleIsGenLocked )
	    {
			// The generation timer counts down only while no moles are up. The lock is released
			// once every mole slot is empty again.
			if(--s_MgMoleGenerateTimer == 0 )
			{
				if(s_MgMoleCount < 25)
				{
					PlaySound(34,1);
					
					MgProcMoleGenerate();
					
					// After the 25th wave, the level-5 timer still runs out once more, and that
					// sets the end delay instead of spawning.
					if(s_MgMoleCount>=25)
						s_MgMoleGenerateTimer = MgProcMoleGetOdsDataByLevel(5,5);
					else
					s_MgMoleGenerateTimer = MgProcMoleGetOdsDataByLevel(s_MgMoleCount/5+1,5);

					s_MgMoleIsGenLocked = true;
				}
				else
				{
					s_MgEndDelayTimer = 20;
				}
			}
		}

		
		int		_popupMoleCount;
		_popupMoleCount = 0;
		
		int _holeIdx;
		
		for( int i=0; i<s_MgMoles.length; i++ )
		{
			if( s_MgMoles[i][0] == -1 )
				continue;

			_holeIdx = s_MgMoles[i][1];
			// A mole with no hole is cleared, so it cannot index a sprite player.
			if (_holeIdx == -1)
			{
				s_MgMoles[i][0] = -1;
				continue;
			}
			_popupMoleCount++;
		
			switch( s_MgMoles[i][0] )
			{
			case 0:	// coming out of the hole
				s_MgSprPlayer[_holeIdx].Update(s_game_frameDT);
				if( s_MgSprPlayer[_holeIdx].IsAnimOver()	)
				{
					s_MgMoles[i][0] = 1;
					s_MgSprPlayer[_holeIdx].SetAnim(s_MgMoles[i][3]==0?7:2,  -1);
				}
				break;
				
			case 1:	// shown, waiting for its timer
				if( --s_MgMoles[i][2] < 0 )
				{
					s_MgMoles[i][0] = 2;
					s_MgSprPlayer[_holeIdx].SetAnim(s_MgMoles[i][3]==0?6:1,  1);
				}
				break;
				
			case 3:	// hit by the hammer
			case 2:	// going back into the hole
				s_MgSprPlayer[_holeIdx].Update(s_game_frameDT);
				if( s_MgSprPlayer[_holeIdx].IsAnimOver() )
				{
					// Only a target mole that goes back unhit counts as missed. A decoy left alone
					// needs no notification.
					if ((s_MgMoles[i][0] == 2) && (s_MgMoles[i][3] == 0))
					MgProcCommonAddNoti(2, _holeIdx);
					
					s_MgMoles[i][0] = -1;
					s_MgSprPlayer[_holeIdx].SetAnim(-1, -1);
				}
				break;
				
			default:
				break;
			}
		}
		
		if( _popupMoleCount == 0 )
		{
			s_MgMoleIsGenLocked = false;
		}
		
		
		s_MgSprPlayer[9].Update(s_game_frameDT);
		if( s_MgSprPlayer[9].IsAnimOver() )
			s_MgSprPlayer[9].SetAnim( -1, -1 );
		
		MgProcCommonUpdateNoti();
		MgProcCommonUpdateEndDelayTimer();
		
		if(s_miniGameEffect[0]!=null)
		{
			s_miniGameEffect[0].Update(s_game_frameDT);
			if( s_miniGameEffect[0].IsAnimOver() )
		 		s_miniGameEffect[0].SetAnim( -1, -1 );
		}
		
		
	}
	static void MgPaintMole()
	{
		for( int i=0; i<s_MgSprPlayer.length; i++ )
		{
			s_MgSprPlayer[i].Render();
			
			// Players 0..8 are the holes and get the hole frame painted over them. Player 9 is the
			// hammer.
			if( i >= 0 && i < 9 )
			{
				s_MgSpr[0].PaintFrame(g, 0,s_MgSprPlayer[i].posX, s_MgSprPlayer[i].posY, 0);
			}
		}
		if(s_miniGameEffect[0]!=null)
			s_miniGameEffect[0].Render();
		
	}
	
	static void MgProcMoleGenerate()
	{
		// The level goes up every 5 waves: waves 0..4 are level 1 and waves 20..24 are level 5.
		int _level=s_MgMoleCount/5+1;
		int _totalCount=MgProcMoleGetOdsDataByLevel(_level,1);
		int _targetCount=MgProcMoleGetOdsDataByLevel(_level,3);
		int _baitCount=MgProcMoleGetOdsDataByLevel(_level,2);		
		//init mole slot
		while( _totalCount-- > 0 )
		{
			int _0moleSlot = -1;
			int i;
			for( i=0; i<s_MgMoles.length; i++ )
			{
				if( s_MgMoles[i][0] == -1 )
				{
					_0moleSlot = i;
					break;
				}
			}
			
			int _holeIndex = MgProcMoleGetEmptyHoleIndex();

			// If no slot or no suitable hole is free, that mole is skipped, so a wave can come out
			// smaller than the level's total.
			if( _0moleSlot != -1 &&_holeIndex != -1)
			{
				boolean bTarget = false;
				// Targets are placed first. Decoys take the remaining moles, whatever the decoy
				// count says.
				if(_targetCount>0)
				{
					bTarget = true;
					_targetCount --;
				}
				else
				_baitCount--;
				s_MgMoles[_0moleSlot][3] = bTarget?0:1;
				s_MgMoles[_0moleSlot][0] = 0;
				s_MgMoles[_0moleSlot][1] = _holeIndex;
				s_MgMoles[_0moleSlot][2] = MgProcMoleGetOdsDataByLevel(_level,4 );

				s_MgSprPlayer[_holeIndex].SetAnim(bTarget? 5 : 0, 1);
			}
		}
		
		s_MgMoleCount ++;
	}
	
	static int MgProcMoleGetEmptyHoleIndex()
	{
		int _checkEmptyHole[] = new int[9];
		for(int i=0; i<9; i++ )
			_checkEmptyHole[i] = 1;
		for(int i=0; i<9; i++)
			if (s_MgMoles[i][0] != -1 && s_MgMoles[i][1] != -1)
					_checkEmptyHole[s_MgMoles[i][1]] = -1;
		// holes directly above or below an occupied hole are not used
		for(int i=0; i<9; i++)
			if (_checkEmptyHole[i] == 1 && i > 2 && _checkEmptyHole[i-3] == -1)
					_checkEmptyHole[i] = -2;
			else if (_checkEmptyHole[i] == 1 && i < 6 && _checkEmptyHole[i+3] == -1)
					_checkEmptyHole[i] = -2;
		// Random probing is capped at 150 tries. If every try lands on a blocked hole, -1 is
		// returned even when a free hole exists.
		int _maxWhileLoop = 150;
		int _ret;
		do	{
			_ret = Math_Rand(0,9);
		} while (--_maxWhileLoop > 0 && _checkEmptyHole[_ret] < 0);
		if (_checkEmptyHole[_ret] < 0) _ret = -1;
		return _ret;
	}
	
	static int[] MgProcMoleGetHoleCoord(int _idx, boolean bIsMoleInTheHole)
	{
		int[] _ret = new int[2];
		_ret[0] = s_MgSprPlayer[_idx].posX;
		_ret[1] = s_MgSprPlayer[_idx].posY;
		// The mole's hit position sits 116 pixels above the hole anchor.
		if( bIsMoleInTheHole )	_ret[1] -= 116;
		return _ret;
	}
	
	static int MgProcMoleGetOdsDataByLevel( int _lv, int column )
	{
		// This looks up the first data row whose column 0 equals the level and returns -1 if there
		// is none. A -1 generation timer would never reach 0 after decrementing.
		for( int i=0; i<s_MgData.length; i++ )
		{
			if( s_MgData[i][0] == _lv )
				return s_MgData[i][column];
		}
		return -1;
	}
	static void MgProcMoleGetAMole( int idx )
	{
		boolean bHitTarget = false;
		if (s_MgMoles[idx][3] == 0)
		{
			bHitTarget = true;
		}
		
		s_MgMoles[idx][0] = 3;
		s_MgSprPlayer[s_MgMoles[idx][1]].SetAnim(3, 1);
		if (bHitTarget)
		{
			PlaySound(22, 1);
			s_MgResultValue++;
			MgProcCommonAddNoti(1, s_MgMoles[idx][1]);
		}
		else
		{
			// A decoy hit costs one point, but the score is held at zero and never goes negative.
			PlaySound(20, 1);
			s_MgResultValue--;
			MgProcCommonAddNoti(3,s_MgMoles[idx][1]);
			if (s_MgResultValue < 0)
				s_MgResultValue = 0;
		}
		MgProcMoleSwingAHammer(s_MgMoles[idx][1], false);
	}
	
	static void MgProcMoleSwingAHammer( int idx, boolean bOnTheHole )
	{
		int[] _coord = MgProcMoleGetHoleCoord(idx, bOnTheHole);
		// A swing on an empty hole is drawn 225 below the raised point, which is 109 below the
		// hole anchor. A hit on a mole is drawn 37 below the anchor.
		s_MgSprPlayer[9].SetPos(_coord[0], (bOnTheHole?225:37) + _coord[1]);
		s_MgSprPlayer[9].SetAnim(4, 1);
		if( !bOnTheHole ) 
		{
			s_miniGameEffect[0].SetPos(_coord[0], _coord[1] - 75);
			s_miniGameEffect[0].SetAnim( 0, 1 );
		}
	}
	static int[] MgProcMoleGetCollisionRect(int x, int y)
	{
		int[] _retRect = new int[4];
		_retRect[0] = x - 93;
		_retRect[1] = y - 37;
		_retRect[2] = 187;
		_retRect[3] = 75;
		return _retRect;
	}
	
	static void MgTouchMole()
	{
		// No new tap is taken while the hammer animation is still playing.
		if (s_MgSprPlayer[9].GetAnim() != -1) return;
		
		for( int i=0; i<s_MgMoles.length; i++ )
		{
			// Moles already hit are skipped, so one mole can't score twice.
			if( s_MgMoles[i][0] == -1 || s_MgMoles[i][0] == 3)
				continue;
			
			int _holeIdx = s_MgMoles[i][1];
			if (_holeIdx >= 0 && s_MgSprPlayer[_holeIdx].GetAnim() != -1)
			{
				int _currentFrameID = s_MgSprPlayer[_holeIdx].GetAnimFrame();
				ASprite _spr = s_MgSprPlayer[_holeIdx].GetSprite();
				// Only animation frames that carry a collision rect can be hit, so a mole is
				// hittable only during parts of its animation.
				if (_spr.GetFrameRectCount(_currentFrameID) > 0)//check collision rects
				{
					int[] _frameRect = new int[4];
					_spr.GetFrameRect(_currentFrameID, 0, _frameRect, 0);
					_frameRect[0] += s_MgSprPlayer[_holeIdx].posX;
					_frameRect[1] += s_MgSprPlayer[_holeIdx].posY;
					if (s_pointerX >= _frameRect[0] && s_pointerX <= (_frameRect[0]+_frameRect[2])
							&& s_pointerY >= _frameRect[1] && s_pointerY <= (_frameRect[1]+_frameRect[3]))
					{
						MgProcMoleGetAMole(i);
						return;
					}
				}
			}
		}
		
		// Reaching this loop means no mole was hit. A tap inside a hole's 187x75 area swings at
		// that hole.
		for( int i=0; i<9; i++ )
		{
			int[] _rect = MgProcMoleGetCollisionRect(s_MgSprPlayer[i].posX, s_MgSprPlayer[i].posY);
			if( s_pointerX >= _rect[0] && s_pointerX <= (_rect[0]+_rect[2]) && s_pointerY >= _rect[1] && s_pointerY <= (_rect[1]+_rect[3]) )
			{
				// Tap on a hole without hitting a mole - swing the hammer
				MgProcMoleSwingAHammer(i,true);
				PlaySound(28, 1);
			}
		}
	}
	
	static void MgInitMusic()
	{
		MgInitCommon();
		MgLoadCommon(5);
		
		s_matchEffectIndex1=-1;
		
		s_miniGameEffect = null;
		if( s_miniGameEffect == null )
		{
			s_miniGameEffect = new GLLibPlayer[2];
			s_miniGameEffect[0] = loadSpritePlayer( 17 );
			s_miniGameEffect[1] = loadSpritePlayer( 17 );//used as collision effect sprite
		}
		s_miniGameEffect[0].SetAnim( 1, 1, false );
		s_miniGameEffect[1].SetAnim( -1 );
		
		s_musicBasketLocationIndex = 2;//0-left ~ 4-Right
		s_musicTimeElapsed = 0;
		MgProcMusicMakeScore();
	}
	static void MgUpdateMusic()
	{
		int k_MUSIC_NOTE_START_Y = (GLLibConfig.screenHeight-320)/2+48;				// y-location of falling notes start 
		int k_MUSIC_NOTE_END_Y = (GLLibConfig.screenHeight-320)/2+345;				// y-location of falling notes end 
		int k_MUSIC_NOTE_COLLIDE_Y = (GLLibConfig.screenHeight-320)/2+326;			// y-location where notes can be caught 
		int i;
		for( i=0; i<s_musicNote.length; i++ )
		{
			if( s_musicNote[i][3] == -1 && s_musicNote[i][1] <= s_musicTimeElapsed)//generate a note
			{
				s_musicNote[i][3] = k_MUSIC_NOTE_START_Y;
			}
			else if( s_musicNote[i][3] >= 0 )
			{
				if (s_musicNote[i][5] == 1)//stay at the bottom, waiting to disappear
				{					
					if (MG_MusicGetNote(s_musicNote[i]))
					{
						s_musicNote[i][5] = 2;//caught: fade out over 5 frames
						s_musicNote[i][4] = 5;
					}
					else //missed: disappear directly
					{
						// The end delay starts only when the last generated note resolves. Because
						// notes spawn in order of time, this is the last one to land.
						if (i == s_musicNote.length-1)	//the last note
							{
							s_MgEndDelayTimer = 20;
							}
						s_musicNote[i][3] = -999;
						// Only a missed normal note shows the miss notification. A missed abnormal
						// note is a correct dodge.
						if (s_musicNote[i][0]/5 == 0)
							MgProcCommonAddNoti(2,s_musicNote[i][2]);
					}
				}	
				else if( s_musicNote[i][5] == 2 )	//	caught, just last 5 frames
				{
					if( --s_musicNote[i][4] <= 0 )
					{
						s_musicNote[i][3] = -999;						
						if (i == s_musicNote.length-1)	//the last note
						{
						s_MgEndDelayTimer = 20;	
						}
					}
				}
				else	//	falling to the bottom
				{
					s_musicNote[i][3] += s_musicNote[i][4];//delta Y
					if( s_musicNote[i][3] > k_MUSIC_NOTE_END_Y )	//reached the bottom
					{
						s_musicNote[i][3] = k_MUSIC_NOTE_END_Y;
						s_musicNote[i][5] = 1;
					}
					else if( s_musicNote[i][3] > k_MUSIC_NOTE_COLLIDE_Y)	
					{
						
						//check can eat or not
						if (MG_MusicGetNote(s_musicNote[i]))
						{
							s_musicNote[i][5] = 2;//caught: fade out over 5 frames
							s_musicNote[i][4] = 5;			
						}
					}
				}
			}
		}
		MgProcCommonUpdateNoti();
		
		if(s_miniGameEffect[1]!=null && s_miniGameEffect[1].GetAnim()!=-1)
		{
			s_miniGameEffect[1].Update(s_game_frameDT);
			if(s_miniGameEffect[1].IsAnimOver())
				s_miniGameEffect[1].SetAnim(-1,-1);
		}
		
		s_musicTimeElapsed++;

		MgProcCommonUpdateEndDelayTimer();
	}
	
	static boolean MG_MusicGetNote( int[] noteParam)
	{
		boolean ret = true;
		final int k_MUSIC_BASKET_FAR_LEFT_X = ((GLLibDeviceConfig.screenWidth-480)/2+15+33);
		final int k_MUSIC_BASKET_Y = (GLLibDeviceConfig.screenHeight-320)+2+320;				// y-location of basket 
		if( s_musicBasketLocationIndex == noteParam[2] )
		{
			s_miniGameEffect[1].SetPos(noteParam[2]*96+k_MUSIC_BASKET_FAR_LEFT_X, k_MUSIC_BASKET_Y);
			s_miniGameEffect[1].SetAnim(0,1);
			// Catching an abnormal note costs one point, with the score held at zero. A normal
			// note gains two.
			if(noteParam[0]/5 == 1 )
			{
					s_MgResultValue+= -1;
					if( s_MgResultValue < 0 )
					{
						s_MgResultValue = 0;
					}
				MgProcCommonAddNoti(1,noteParam[2]);
				//Play BAD sound here
				PlaySound(27, 1);
			}
			else
			{
				{
				
							s_MgResultValue += 2;

					MgProcCommonAddNoti(0,noteParam[2]);
				}
					int[] _snds = {23,24,25,26};
				PlaySound(_snds[Math_Rand(0,_snds.length)], 1);
			}
		} else 
			ret = false;
		return ret;
	}
	
	static void MgPaintMusic()
	{
		final int k_MUSIC_BASKET_FAR_LEFT_X = ((GLLibDeviceConfig.screenWidth-480)/2+15+33);
		final int k_MUSIC_BASKET_Y = (GLLibDeviceConfig.screenHeight-320)+2+320;				// y-location of basket 
		if (!s_isMiniGameStarted || s_MgSpr == null || s_MgSpr[0] == null) return;
		
		if( s_MgSprPlayer == null || s_MgSprPlayer[0] == null ) return;
		//basket
		if( s_MgSprPlayer[0].GetAnim() == -1 )
			s_MgSpr[0].PaintFrame(g, 9, k_MUSIC_BASKET_FAR_LEFT_X + s_musicBasketLocationIndex * 96, k_MUSIC_BASKET_Y, 0);
		
		int i;
		for( i=0; i<s_musicNote.length; i++ )
		{
			if (s_musicNote[i][3] < 0)
				continue;
	
			int effect_max_aframes =  s_miniGameEffect[0].GetSprite().GetAFrames(1);
			s_miniGameEffect[0].GetSprite().PaintAFrame(g, 1,
							 (s_musicTimeElapsed-s_musicNote[i][1])%effect_max_aframes//current aframe
							 ,  k_MUSIC_BASKET_FAR_LEFT_X + s_musicNote[i][2]*96,s_musicNote[i][3] + 0, 0);
									 
			if (s_musicNote[i][5] == 2)
				{
				 s_MgSpr[0].PaintFrameBlended(g,s_musicNote[i][0],
				  k_MUSIC_BASKET_FAR_LEFT_X+s_musicNote[i][2]*96, s_musicNote[i][3], 0,s_musicNote[i][4]*255/5);
				}
			else //paint normal note
				s_MgSpr[0].PaintFrame(g, s_musicNote[i][0], k_MUSIC_BASKET_FAR_LEFT_X + s_musicNote[i][2] * 96, s_musicNote[i][3], 0);
		}

		if(s_miniGameEffect[1]!=null && s_miniGameEffect[1].GetAnim()!=-1)
			s_miniGameEffect[1].Render();
	}
	
	static int MgProcMusicGetLevel(int normalScore,int abnormalScore)
	{
		int ret;
		int level = 0;
		
		final int[] _mg_mus_data_index = {
			MgProcMusicGetMgDataIndexByLevel(1),
			MgProcMusicGetMgDataIndexByLevel(2),
			MgProcMusicGetMgDataIndexByLevel(3)
		};//levels
		for(int i=0; i<_mg_mus_data_index.length; i++ )//from level 1 to 3
		{
			normalScore-=s_MgData[_mg_mus_data_index[i]][2];
			abnormalScore-=s_MgData[_mg_mus_data_index[i]][3];
			if(normalScore<=0&&abnormalScore<=0)
			{
				// Both counts reaching exactly zero means the notes made so far fill levels 1..i+1
				// exactly, so 1001+i flags the level-up and, after %1000, points at the next
				// level's row.
				if(normalScore==0&&abnormalScore==0)//level finished: flag it and point to the next level
					level=1001;
				ret=level+i;
				return ret;
			}
		}
		// Once the counts run past every level, the last level index (2) is returned.
		ret=_mg_mus_data_index.length-1;
		return ret;//the last
	}
	static void MgProcMusicMakeScore()
	{
		final int[] _mg_mus_data_index = {
			MgProcMusicGetMgDataIndexByLevel(1),
			MgProcMusicGetMgDataIndexByLevel(2),
			MgProcMusicGetMgDataIndexByLevel(3)
		};//levels
		int totalScore=0;
		for(int i=0; i<_mg_mus_data_index.length; i++ )//calculate total score
		{
			totalScore=totalScore+s_MgData[_mg_mus_data_index[i]][2]+s_MgData[_mg_mus_data_index[i]][3];
		}
		s_musicNote=new int[totalScore][];
		int curNormalScore=0;
		int curAbnormalScore=0;
		int levelNormalScore=0;
		int levelAbnormalScore=0;
		int maxNormalScore=s_MgData[_mg_mus_data_index[0]][2];
		int maxAbnormalScore=s_MgData[_mg_mus_data_index[0]][3];
		int curTime=0;
		int intervalTime=20;
		for(int  i=0;i<s_musicNote.length;i++)	//for each note
		{
			int level=MgProcMusicGetLevel(curNormalScore,curAbnormalScore);
			
			// MgProcMusicGetLevel adds 1000 to the level exactly when the notes made so far fill
			// every level up to the current one. That resets the per-level counts, and the
			// interval drops by 5 frames for each level: 20, then 15, then 10.
			if(level/1000==1) //level up
			{
				level%=1000;
				maxNormalScore=s_MgData[(_mg_mus_data_index[level])][2];
				maxAbnormalScore=s_MgData[_mg_mus_data_index[level]][3];
				intervalTime=20-level*5;
				levelAbnormalScore=0;levelNormalScore=0;
			}
			boolean isNormal=false;
			// This draws normal against abnormal in proportion to what each level still has left,
			// so a level ends up with exactly its quota of each. With 6 normal and 4 abnormal
			// left, a roll in 0..9 below 6 picks normal.
			if(Math_Rand(0,maxNormalScore+maxAbnormalScore-levelNormalScore-levelAbnormalScore)<(maxNormalScore-levelNormalScore)) //normal or abnormal
			{
				isNormal=true;
				levelNormalScore++;
				curNormalScore++;
			}
			else
			{
				levelAbnormalScore++;
				curAbnormalScore++;
			}
			//create one note here
			curTime+=intervalTime;
			s_musicNote[i]=new int[6];
			s_musicNote[i][5] = 0;
			s_musicNote[i][1] = curTime;
			// Frames 1..4 are normal notes and 5..8 abnormal. The frame/5 checks elsewhere rely on
			// this split: 0 means normal and 1 means abnormal.
			s_musicNote[i][0] = (isNormal?1:5)+Math_Rand(0,4);
			// Column 4 holds the falling speed in pixels per frame, taken from the level's data
			// row. It is reused as the fade counter once the note is caught.
			s_musicNote[i][4] = s_MgData[_mg_mus_data_index[level]][1];
			s_musicNote[i][2] = Math_Rand(0,5);
			// A posY of -1 means the note has not spawned yet, and -999 means it is finished. Both
			// are below zero, so painting and updating skip them.
			s_musicNote[i][3] = -1;
			Dbg("=== SCORE "+i+" s= "+isNormal+" time= "+s_musicNote[i][1]);
		}
	}

//------------------------------
}
