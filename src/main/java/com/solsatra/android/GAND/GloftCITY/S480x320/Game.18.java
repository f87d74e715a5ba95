package com.solsatra.android.GAND.GloftCITY.S480x320;
import java.lang.reflect.Array;

public final class Game extends GLLib implements GUI_PARAM, IDefines 
{

	public static int s_level;
    //////////////////////////////////////////////////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////////////////////////
    // Common
	
	public static int s_stateCurrent;

    
    //////////////////////////////////////////////////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////////////////////////
    // Combo functions and vars
    //////////////////////////////////////////////////////////////////////////////////////////////
    static int s_comboGaugeX, s_comboGaugeY;
    static GLLibPlayer  s_comboPlayer;
    static int s_comboState, s_comboCount, s_comboLevel;
    static long s_updateTime;
    static long s_lastComboTouchTime; // remember last combo touch time
    static long s_comboBarChangeTime;
    static long s_showComboBonusTime;

    static int s_comboBarWidth, s_comboBarHeight, s_comboBarWidth1, s_comboBarWidth2;
    static int s_prevComboBarWidth;

    static int s_comboGaugeWidth;
    static int s_comboGaugeHeight;
    static int s_comboBarx, s_comboBary;

    // this flag is to enforce that in 1 frame, if many combo touches come, it will be regard as 1
    static boolean s_isComboTouchedInFrame;
    
    // combo text
    static String s_comboText, s_comboBonusText;

    private static boolean s_isGetBonus;
    static final int k_MAX_COMBO_LEVEL;
    static final int[] s_comboTextIndex;
    
    // touches needed to complete each combo level
    static final int[] s_comboTouches;

    // states: 0 = init, 1 = in combo, 3 = bonus
    static void InitCombo() 
    {
        // State 0 means idle. UpdateCombo moves to 1 on the first touch, and ComboEnded moves to 3
        // to show the bonus. Level -1 marks "no level yet", and GetBonus returns 0 for it.
        s_comboState = 0;
        s_comboCount = 0;
        s_comboLevel = -1;

        s_lastComboTouchTime = 0;
        s_showComboBonusTime = 0;
        // -1 means the bar has not changed yet, so DrawCombo skips the grow animation.
        s_comboBarChangeTime = -1;

        s_isComboTouchedInFrame = false;

        s_comboPlayer = loadSpritePlayer(4);
        s_comboBarWidth1 = s_comboPlayer.GetSprite().GetFrameWidth(16);
        s_comboBarWidth2 = s_comboPlayer.GetSprite().GetFrameWidth(17);
     
        s_comboBarHeight = s_comboPlayer.GetSprite().GetFrameHeight(16);

        s_comboGaugeWidth = s_comboPlayer.GetSprite().GetFrameWidth(14);
        s_comboGaugeHeight = s_comboPlayer.GetSprite().GetFrameHeight(14);
        
        // Centres the bar, made of frames 16 and 17 side by side, inside gauge frame 14. For
        // example, a gauge of 120, bar parts of 100 and 10 give an inset of 5.
        s_comboBarx = s_comboGaugeX + (s_comboGaugeWidth - s_comboBarWidth1 - s_comboBarWidth2) / 2;
        s_comboBary = s_comboGaugeY + (s_comboGaugeHeight - s_comboBarHeight) / 2;

        s_comboPlayer.SetAnim(0, -1);
        s_comboPlayer.SetPos(s_comboGaugeX, s_comboGaugeY);
    }

    static void ResetCombo() 
    {
        // ComboEnded already paid this combo's bonus and set the flag, so a reset right after an
        // ended combo pays nothing twice.
        if (s_isGetBonus == false) // means current combo has not got bonus
        {
            int bonus = GetBonus();
            AddCoin(bonus);

            GLLib.Dbg("ResetCombo Bonus " + bonus);
        }

        s_comboState = 0;
        s_comboCount = 0;
        s_comboLevel = -1;

        s_lastComboTouchTime = 0;
        s_showComboBonusTime = 0;
        s_comboBarChangeTime = -1;
        s_isComboTouchedInFrame = false;

        s_comboText = null;
        s_comboBonusText = null;
    }

    static void TouchCombo() 
    {
        // Only raises a flag. UpdateCombo reads it once per frame and clears it, so many touches
        // in one frame count as one.
        s_isComboTouchedInFrame = true;
        s_lastComboTouchTime = s_updateTime; // remember lastcombo time of this touch

    }

    /**
     * Callers set s_comboLevel to 0 or higher before the first call, because it is used as an
     * index into s_comboTouches.
     */
    static void ComboAdded() 
    {
        try
        {
            // A new touch starts an unpaid combo again, so ResetCombo will pay for it if the combo
            // is cut short.
            s_isGetBonus = false;
            s_comboCount++;

            // A level holds s_comboTouches[level] touches. The next touch moves to the next level
            // and counts as its first touch.
            if (s_comboCount > s_comboTouches[s_comboLevel]) 
            {
                // level up
                GLLib.Dbg("Combo Levelup");
                s_comboLevel ++;
                s_comboCount = 1;

                // Past the last level the combo ends at once and pays out. ComboEnded sets the
                // level back to -1, and the width step below then throws into the catch.
                if (s_comboLevel + 1<= k_MAX_COMBO_LEVEL)
                {
                	s_comboText = Get_String(s_comboTextIndex[s_comboLevel]);
                }
                else
                {
                	GLLib.Dbg("Combo Max level");
                	ComboEnded();
                }
                
                s_comboBarChangeTime = s_updateTime;
                // The bar restarts from empty on a new level, so it animates from 0 and does not
                // shrink from the old width.
                s_prevComboBarWidth = 0;
                // Width is proportional to progress. For example, width1 = 100, 4 touches and
                // count 1 give 25.
                s_comboBarWidth = s_comboBarWidth1 * s_comboCount / s_comboTouches[s_comboLevel];
            } 
            else 
            {
                s_comboBarChangeTime = s_updateTime;
                s_prevComboBarWidth = s_comboBarWidth;
                s_comboBarWidth = s_comboBarWidth1 * s_comboCount / s_comboTouches[s_comboLevel];
            }
        }
        catch (Exception e)
        {

        }
    }
    
    static void ComboEnded() 
    {
        s_comboText = null;

        // The bonus is computed before the level is reset to -1, since GetBonus depends on the
        // current level.
        int bonus = GetBonus();
        // Text 7178 is followed by the bonus, formatted for the selected language.
        s_comboBonusText = Get_String(7178) + " " + GLLib.Text_FormatNumber(bonus, s_LanguageSelected);
        AddCoin(bonus);
   
        s_isGetBonus = true;

        GLLib.Dbg("ComboEnded bonus " + bonus);
        s_showComboBonusTime = s_updateTime;
        s_comboCount = 0;
        s_comboLevel = -1;
        // State 3 shows the bonus text for 2000 ms, or until a new touch starts a fresh combo.
        s_comboState = 3;
    }

    static void UpdateCombo() 
    {
        switch (s_comboState) {
            case 0:
                // this is to enforce that in 1 frame, if many combo touches come, it will be regard as 1
                if (s_isComboTouchedInFrame == true)
                {
                    s_comboLevel = 0;
                    
                    s_comboState = 1;

                    s_comboText = Get_String(s_comboTextIndex[s_comboLevel]);

                    ComboAdded();
                }
                break;
            case 1:
                // A combo lasts while touches are less than 5000 ms apart. A longer gap ends it
                // and pays the bonus.
                if (s_updateTime - s_lastComboTouchTime< 5000) 
                {
                    // still in combo
                    // if there is a touch in frame
                    if (s_isComboTouchedInFrame == true)
                    {
                        ComboAdded(); // add count of combo
                    }   
                } 
                else 
                {
                    ComboEnded(); // end combo
                }
                break;
            case 3:
                // if there is a touch in frame
                if (s_isComboTouchedInFrame == true)
                {
                    s_comboLevel = 0;
                    s_comboState = 1;
                    s_comboText = Get_String(s_comboTextIndex[s_comboLevel]);
                    s_comboBonusText = null;
                    ComboAdded();
                }
                else 
                {

                    // After 2000 ms without a touch the bonus text is dropped and the combo
                    // returns to idle.
                    if (s_updateTime - s_showComboBonusTime > 2000 ) 
                    {
                        s_comboBonusText = null;
                        s_comboState = 0;
                    }
                }
                break;
            default:
                break;
        }

        // Cleared every frame whatever the state, so a touch is never carried into the next frame.
        s_isComboTouchedInFrame = false;
    }

    static void DrawCombo() 
    {
        switch (s_comboState) {
            case 1:
                // After 3000 ms without a touch the gauge animation plays, ahead of the 5000 ms
                // timeout. Otherwise the still frame 14 is drawn.
                if (s_updateTime - s_lastComboTouchTime> 3000) 
                {
                    // long time no touch: play the gauge animation
                    s_comboPlayer.Update(GLLib.s_game_frameDT);
                    s_comboPlayer.Render();
                } 
                else 
                {
                    s_comboPlayer.GetSprite().PaintFrame(g, 14, s_comboGaugeX, s_comboGaugeY, 0);
                }

                int w = s_comboBarWidth;
                // For 200 ms after a change, the drawn width slides from the old width to the new
                // one. For example, old 25, new 50 and 100 ms elapsed give 37.
                if (s_comboBarChangeTime != -1 && s_updateTime - s_comboBarChangeTime < 200) 
                {
                    w = s_prevComboBarWidth + (int) ((s_comboBarWidth - s_prevComboBarWidth) * (s_updateTime - s_comboBarChangeTime) / 200);
                }
                
                // The clip cuts frame 16 to the current width. The clip is then restored to the
                // full screen so later drawing is not cut.
                SetClip(s_comboBarx, s_comboBary, w, s_comboBarHeight);
                s_comboPlayer.GetSprite().PaintFrame(g, 16, s_comboBarx, s_comboBary, 0);
                SetClip(g, 0, 0, GLLibConfig.screenWidth, GLLibConfig.screenHeight);

                // Frame 17 caps the right end of the filled part, so it is drawn only once
                // something is filled.
                if (w > 0)
                	s_comboPlayer.GetSprite().PaintFrame(g, 17, s_comboBarx + w, s_comboBary, 0);
                
                break;
            default:
                break;
        }
    }
    
    /**
     * The bonus grows with the triangle number (L+1)(L+2)/2 of the combo level L, times 1.5 times
     * the decoded level. Odd decoded levels get +0.5 so the product rounds up.
     */
    static int GetBonus() 
    {
        if (s_comboLevel < 0) 
        {
            return 0;
        }

        // For example, decoded level 3 and combo level 0 give (4.5+0.5)*1*2*0.5 = 5. Decoded level
        // 4 and combo level 1 give 6*2*3*0.5 = 18.
        if ((decodeInt(s_level) & 0x1) == 1)
        	return (int)((decodeInt(s_level) * 1.5 + 0.5) * (s_comboLevel+1) * (s_comboLevel+2) * 0.5);
        
        return (int)(decodeInt(s_level) * 1.5 * (s_comboLevel+1) * (s_comboLevel+2) * 0.5);
    }

    //////////////////////////////////////////////////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////////////////////////
    // Sound variables and functions
    //////////////////////////////////////////////////////////////////////////////////////////////
    static int s_loadingStep;
    static int s_checkPlayTime;
    static long s_lastPlayTime;
    
    public static int[] sound_load_pointer;
    
    // per sound: {channel, priority}
    public static int[][] sound_channel_priority;

	static final int[][] sound_load_step;
	
	static boolean m_SND_error;	
	public static boolean m_SND_MusicEnabled;
	public static boolean m_SND_SfxEnabled;	

    public static int pause_sound_index;
    
    // buffer used to get rid of repeated play
    public static boolean s_Buffer_Snd_ID;
    public static int[] s_Snd_Id_Buffer_Array;
 
    //////////////////////////////////////////////////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////////////////////////
    //////////////////////////////////////////////////////////////////////////////////////////////
    

    
    public static void InitSounds(int sndNum) 
    {

        try 
        { 
           // Opens and closes pack "/1", then loads MIME data from "/0", before the player is set
           // up. Any failure turns off all sound through m_SND_error.
           OpenPack("/1");
           ClosePack();           
           GLLib.Pack_LoadMIME("/0");
           
           GLLibPlayer.Snd_Init(sndNum);
           GLLibPlayer.Snd_SetMasterVolume(100);
        } 
        catch (Exception e) 
        {
            m_SND_error = true;
            e.printStackTrace();
        }
    }
    public static void UpdateSound() 
    {
        if (!GLLibConfig.sound_enableThread) {
            GLLibPlayer.Snd_Update();
        }
    }
    
    public static void Set_Sound_LoadStep(int p_key_code_new) 
    {
        // Out-of-range steps are ignored, and the previous step list stays in use.
        if (p_key_code_new < sound_load_step.length) 
        {
            sound_load_pointer = sound_load_step[p_key_code_new];
        }
    }
    
    public static void Load_StepSound()
    {
        int i;

        try 
        {
            // Stops at the first sound that fails. Later sounds in the step stay unloaded, and
            // sound is turned off.
            for (i = 0; i < sound_load_pointer.length; i++) 
            {
                Load_Sound(sound_load_pointer[i]);
            }
        } 
        catch (Exception e) 
        {
            m_SND_error = true;
            e.printStackTrace();
        }
    }
    
    private static void Load_Sound(int p_soundID) throws Exception 
    { 
        // Sounds already loaded are skipped, so overlapping steps can share sounds.
        if (GLLibPlayer.Snd_IsLoaded(p_soundID) == false) 
        {
            GLLibPlayer.Snd_LoadSound("/3", p_soundID);
        }
    }

    public static void UnLoad_StepSound() 
    {
        int i;

        try 
        {
            for (i = 0; i < sound_load_pointer.length; i++) 
            {
                UnLoad_Sound(sound_load_pointer[i]);
            }
        } 
        catch (Exception e) 
        {
            m_SND_error = true;
            e.printStackTrace();
        }
    }

    private static void UnLoad_Sound(int p_soundID) throws Exception 
    {
        if (GLLibPlayer.Snd_IsLoaded(p_soundID) == true) 
        {
        	
            GLLibPlayer.Snd_UnLoadSound(p_soundID);
        }
    }

    public static void PlayMusicRandom(int p_soundID_start, int p_soundID_end, int p_loop) 
    {
        // Adds 1 so that p_soundID_end is inside the range drawn from.
        int soundID = p_soundID_start + GLLib.Math_Rand(0, p_soundID_end - p_soundID_start + 1 );
        
        PlayMusic(soundID, p_loop);
    }

    public static void PlayMusic(int p_soundID, int p_loop) 
    {
        if ( m_SND_error == true ) 
        {
            return;
        }

        // With music off, sound 0 still plays in state 6 if effects are on.
        if ( m_SND_MusicEnabled == false && (false == (m_SND_SfxEnabled && s_stateCurrent == 6 && p_soundID ==  0)) ) 
        {
                return;
        }
        
        if (k_SOUND_WITH_MULTI) 
        {
        	// Music always goes to channel 0. This check may stop a lower-priority sound there, or
        	// skip the call if it should not interrupt.
        	if (isSndPlayingInChannel(p_soundID))
            {
            	return;
            }
        
            GLLibPlayer.Snd_Play(0, p_soundID, p_loop, 100, sound_channel_priority[p_soundID][1]);

        } 
        else 
        {

            if (isSndPlayingInChannel(p_soundID))
           	{
        	 	return;
            }
            GLLibPlayer.Snd_Play(0, p_soundID, p_loop, 100, sound_channel_priority[p_soundID][1]);
        }
        
        // -1 resets the last-play timer after a new start.
        s_lastPlayTime = -1;
    }
    
    public static void PlaySound(int p_soundID, int p_loop) 
    {
        if ( m_SND_error == true ) 
        {
            return;
        }
        if (m_SND_SfxEnabled == false)
        {
            return;
        }

        if (k_SOUND_WITH_MULTI) 
        {
        	if (isSndPlayingInChannel(p_soundID))
            {
            	return;
            }

            // While buffering is on, sounds are queued, not played. playSndInBuffer later picks
            // the most important one for each channel.
            if (s_Buffer_Snd_ID == true)  
            {
            	// store in the first free slot; if the buffer is full, play right away
            	for (int i = 0; i < s_Snd_Id_Buffer_Array.length; i++) 
                {
                	if (s_Snd_Id_Buffer_Array[i] == -1) 
                    {
                    	s_Snd_Id_Buffer_Array[i] = p_soundID;
                    	
                    	return;
                    }
                }
            }
        	

        	try
        	{
                GLLibPlayer.Snd_Play(sound_channel_priority[p_soundID][0], p_soundID, p_loop, 100, sound_channel_priority[p_soundID][1]);
        	} 
        	catch (Exception e) 
        	{
               System.out.println("@@@@@@@@@@@@@ " + e.toString() + " p_soundID: " + p_soundID);
			}
        } 
        else
        {
            if (isSndPlayingInChannel(p_soundID))
            {
            	return;
            }
            if (s_Buffer_Snd_ID == true)  
            {
            	// store in the first free slot; if the buffer is full, play right away
            	for (int i = 0; i < s_Snd_Id_Buffer_Array.length; i++) 
                {
                	if (s_Snd_Id_Buffer_Array[i] == -1) 
                    {
                    	s_Snd_Id_Buffer_Array[i] = p_soundID;
                    	
                    	return;
                    }
                }
            }
            try 
            {
                GLLibPlayer.Snd_Play(0, p_soundID, p_loop, 100, sound_channel_priority[p_soundID][1]);
                s_checkPlayTime = 1000;
            }
            catch (Exception e)
            {
            	
            }
            s_lastPlayTime = -1; 
        }
    }
    
    // MULTI SOUND CHANNEL
    public static boolean isSndPlayingInChannel(int p_soundID) 
    {
    	boolean isplaying = true;
    	
	    // sound 17 is reported as playing outside state 29
	    if (17 != p_soundID || s_stateCurrent == 29)
	    {
	        int channelIdx = sound_channel_priority[p_soundID][0];
	        int soundPriority = sound_channel_priority[p_soundID][1];
	        
	        if (Is_Playing(channelIdx))
	        {
	            // Looks up the current sound's own priority, so the check compares the two sounds
	            // and not the two channels.
	            int soundId = GLLibPlayer.Snd_GetCurrentSoundIndex(sound_channel_priority[p_soundID][0]);
	            
	            if (soundPriority < sound_channel_priority[soundId][1])
	            {
	                GLLibPlayer.Snd_Stop(channelIdx);
	                isplaying = false;
	            }
	        }
	        else
	        {
	        	isplaying = false;
	        }
	    }
	    
	    return isplaying;
    }
    
    public static void resetSndBufferArray() 
    {
        s_Buffer_Snd_ID = false;
        
        // Clears the queue with -1 and turns buffering off. The queue is always filled from index
        // 0 with no gaps, which the play loop relies on.
        for (int i = 0; i < s_Snd_Id_Buffer_Array.length; i++) 
        {
        	s_Snd_Id_Buffer_Array[i] = -1;
        }
    }
    
    public static void playSndInBuffer()
    {
    	if (k_SOUND_WITH_MULTI) 
    	{
            // An empty queue starts with -1, so nothing is played.
            if (s_Snd_Id_Buffer_Array[0] != -1) 
            {
            	int[] highestPri = new int[GLLibConfig.sound_numberOfChannels];
            	for (int i = 0; i < highestPri.length; i++) 
            	{
            		// 101 is a "nothing chosen" marker. Any queued priority below it replaces it.
            		highestPri[i] = 101;
            	}
            	
            	int[] needPlaySndID = new int[GLLibConfig.sound_numberOfChannels];
            	for (int i = 0; i < needPlaySndID.length; i++) 
            	{
            		needPlaySndID[i] = -1;
            	}
                
                for (int i = 0; i < s_Snd_Id_Buffer_Array.length; i++) 
                {
                	if (s_Snd_Id_Buffer_Array[i] == -1)
                	{
                		// The first -1 ends the queued part, because entries are stored in the
                		// first free slot.
                		break;
                	}
                	
                    int channelIdx = sound_channel_priority[s_Snd_Id_Buffer_Array[i]][0];
                    int soundPriority = sound_channel_priority[s_Snd_Id_Buffer_Array[i]][1];
                	int soundID = s_Snd_Id_Buffer_Array[i];
                	                    
                    // On a tie the first queued sound wins, since only a strictly smaller number
                    // replaces it.
                    if (soundPriority < highestPri[channelIdx]) 
                    {
                    	highestPri[channelIdx] = soundPriority;
                    	needPlaySndID[channelIdx] = soundID;
                    }
                }
                
                for (int i = 0; i < needPlaySndID.length; i++) 
            	{
                	if (needPlaySndID[i] != -1) 
                	{
                        // Queued sounds are always played looping with value 1, whatever loop
                        // value was passed to PlaySound.
                        GLLibPlayer.Snd_Play(i, needPlaySndID[i], 1, 100, highestPri[i]);
                	}
            	}
            }
    	}
    	else
    	{
            // With a single channel, only the most important queued sound plays, and it plays on
            // channel 0.
            if (s_Snd_Id_Buffer_Array[0] != -1) 
            {
            	int highestPri = 101;
            	int needPlaySndID = -1;
                
                for (int i = 0; i < s_Snd_Id_Buffer_Array.length; i++) 
                {
                	if (s_Snd_Id_Buffer_Array[i] == -1)
                	{
                		break;
                	}
                	
                    int channelIdx = sound_channel_priority[s_Snd_Id_Buffer_Array[i]][0];
                    int soundPriority = sound_channel_priority[s_Snd_Id_Buffer_Array[i]][1];
                	int soundID = s_Snd_Id_Buffer_Array[i];
                                       
                    if (soundPriority < highestPri) 
                    {
                        highestPri = soundPriority;
                        needPlaySndID = soundID;
                    }
                }
                GLLibPlayer.Snd_Play(0, needPlaySndID, 1, 100, highestPri);
                s_checkPlayTime = 1000;
                s_lastPlayTime = -1; 
            }
        }
    }
    
    public static boolean Is_Playing(int p_channel) 
    {
        boolean isPlaying;

        try 
        {
            isPlaying = GLLibPlayer.Snd_IsPlaying(p_channel);
        } 
        catch (Exception e) 
        {
            // An error while querying a channel turns off all sound and reports the channel as
            // idle.
            m_SND_error = true;
            e.printStackTrace();
            
            isPlaying = false;
        }

        return isPlaying;
    }

    public static void StopSound(int p_channel) 
    {
        if ( m_SND_error == true ) 
        {
            return;
        }
        GLLibPlayer.Snd_Stop(p_channel);
        
    }


    public static void PauseSound()
    {
        if ( m_SND_error == true )
        {
            return;
        }

        // Pausing and resuming are skipped in these states, so their sound is left as it is.
        switch ( s_stateCurrent )
        {
        case 19:
        case 20:
        case 21:
        case 22:
        case 23:
        case 24:
        case 33: 
            // dont need to pause sound
            break;
        default: 
            if (true == m_SND_MusicEnabled && 
                    true == Is_Playing(0))
            {
                int cur_index = GLLibPlayer.Snd_GetCurrentSoundIndex(0);
                // Only sounds mapped to channel 0 are remembered, so the music can be restarted on
                // resume.
                if (sound_channel_priority[cur_index][0] == 0)  // playing background music
                {
                    pause_sound_index = cur_index;
                }
            }
            break;
        }
    }

    public static void ResumeSound()
    {
    	Dbg("@@@@@@@@@@@@@@@@@@@@@ resume sound s_stateCurrent: " + s_stateCurrent + " IDefines.k_ENABLE_SOUND: " + IDefines.k_ENABLE_SOUND + " m_SND_error: " + m_SND_error);
        if ( false == IDefines.k_ENABLE_SOUND || 
             (true == IDefines.k_ENABLE_SOUND && m_SND_error == true)) 
        {
            return;
        }

        switch ( s_stateCurrent )
        {
        case 19:
        case 20:
        case 21:
        case 22:
        case 23:
        case 24:
        case 33: 
            break; // dont need to resume sound
        default:   
            if (true == m_SND_MusicEnabled)
            {
            	Dbg("@@@@@@@@@@@@@@@@@@@@@ resume sound pause_sound_index: " + pause_sound_index);
                if ( pause_sound_index >= 0 )
                {
                	// Sounds 0 and 30 resume with loop 0, and other music resumes with loop 1.
                	if (pause_sound_index == 0 || pause_sound_index == 30)
                    {
						PlayMusic (pause_sound_index, 0);
                    } 
                    else
                    {
                    	PlayMusic(pause_sound_index, 1);
                    }
                    // -1 marks that nothing is waiting to resume, so a second resume does not
                    // start the music again.
                    pause_sound_index = -1;
                }

                // In state 6 at loading step 4, sound 0 is restarted even when no paused index was
                // stored.
                if (s_stateCurrent == 6 && 
                		s_loadingStep == 4)
                {
                	Dbg("play sound resume in splash: ");
                	PlayMusic(0, 0);
                }
            }
            break;
        }
    }
    

    ////////////////////////////////////////////////////////////////////////////////
    //      			TUTUTORIAL 
    ////////////////////////////////////////////////////////////////////////////////
    
    public static boolean s_tutorialEnabled;
    private static int[][] s_tutorial_data;
    public static int[] s_cur_tutorial_data; 
    private   static boolean s_isTutorialPopupNeedSound;
    public  static int s_tutorial_index; 
    private   static int s_tutorial_state;
    private   static int s_tutorial_active;
    
    private  static int s_max_tutorial_num; 
    private  static boolean s_is_pressedbutton;
    private  static int[] s_pressedbutton_info; 
    
    public static int s_mapactive_index;
    
    static int s_LanguageSelected;
    
	public static void Tutorial_Init_Data ()
	{

	   int index, index_ex = 0, child_index;
	   ODSData obj = new ODSData().loadODSData("/7", 2);
	   // count the leading rows with a non-negative first cell
	   for(index=0; index<obj.m_nRowLen; index++)
	   {
	       if(obj.m_Data[index][0]>=0)
	       {
	           index_ex++;
	       }
	       else
	       {
	           break;
	       }
	   }

	   int[] aiDebug = new int[2];
	   aiDebug[0] = index_ex;
	   aiDebug[1] = obj.m_nCellLen;
	   // Builds a rectangular int[rows][cells] array from the row count and cell count.
	   s_tutorial_data = (int[][]) Array.newInstance(Integer.TYPE, aiDebug);
	   
	   for(index=0; index<index_ex; index++) 
	   {
	       for (child_index = 0; child_index < obj.m_nCellLen; child_index ++)
	       {
	            // Columns 12 and 13 are scaled by 3/4 with integer division, for example 100 ->
	            // 75. In the listed rows, column 12 uses 3/5 instead, and rows 8 and 23 shift
	            // column 13 by -50.
	            if (child_index == 12 || child_index == 13)
	            {
	                if( ((index == 6 || index == 7 || index == 8 || index == 9 || index == 10) ||
	                            (index == 22 || index == 23 || index == 24 || index == 25)) &&
	                        child_index == 12)
	                {
	                    // The scaled value is written back into obj first, then copied into
	                    // s_tutorial_data below.
	                    obj.m_Data[index][child_index] = obj.m_Data[index][child_index] * 3 / 5;
	                }
	                else if((index == 8 || index == 23) &&
	                        child_index == 13)
	                {
	                    obj.m_Data[index][child_index] = obj.m_Data[index][child_index] - 50;
	                }
	                else
	                {
	                    obj.m_Data[index][child_index] = obj.m_Data[index][child_index] * 3 / 4;
	                }
	            }
	            
	            s_tutorial_data[index][child_index] = obj.m_Data[index][child_index];
	        }
	   }
	}		
	public static void Tutorial_Init() 
	{
		if (s_tutorialEnabled) 
		{
			s_tutorial_index = 0;
		    // s_tutorial_data must be loaded by Tutorial_Init_Data before this. It sets the
		    // tutorial count.
		    s_max_tutorial_num = s_tutorial_data.length;
		    Tutorial_Reset_Info();
		    s_isTutorialPopupNeedSound = true;
		    
	        Gui.LoadLayer_Sprites(19, 2);
	        Gui.LoadLayer_Sprites(20, 2);
		}
	}
	
	private static void Tutorial_Reset_Info() 
	{
	    s_tutorial_state = 0;
	    s_tutorial_active = 0;
	    s_is_pressedbutton = false;
	    s_pressedbutton_info[0] = -1;
	    s_pressedbutton_info[1] = -1;
	    s_pressedbutton_info[2] = -1;
	    s_mapactive_index = -1 ;
	    s_cur_tutorial_data = s_tutorial_data[s_tutorial_index];
	    int len = s_tutorial_data[s_tutorial_index].length;
	    // Works on a copy, so changes to the current entry leave the loaded table as it is.
	    s_cur_tutorial_data = new int[len];
	    System.arraycopy(s_tutorial_data[s_tutorial_index], 0, s_cur_tutorial_data, 0, len);
	}
	
	public static void Tutorial_Update()
	{
	    if (s_tutorialEnabled) 
	    {

	        // Moves through the stages in order: 0 idle, 1 waiting for the condition, 2 active, 3
	        // clearing.
	        switch(s_tutorial_active) 
	        {
	        case 0:  // idle
	            s_tutorial_active = 1; //TUTORIAL_STATE_READYACTIVE
	            break;
	        case 1: // TUTORIAL_STATE_READYACTIVE
	            // check for ready to active
	            Check_Tutorial_ReadyActive();
	            break;
	        case 2: // TUTORIAL_STATE_ISACTIVE
	            // check for active
	            Check_Tutorial_Active();	
	            break;
	        case 3: // TUTORIAL_STATE_ISCLEAR
	            Check_Tutorial_Clear();	
	            break;
	        default:
	            break;
	        }
	    }
	}
	
	private static void Check_Tutorial_ReadyActive()
	{
	    // Column 2 picks the start condition. Codes 0 and 3 start at once, 1 waits for main HUD
	    // down-menu status 3, and 2 waits for the state in column 3.
	    switch (s_cur_tutorial_data[2]) //checkcon 
	    {
	    case 0: // no checkcon
	    case 3: // always go to active
	        Set_Tutorial_ReadyActive();
	        break;
	    case 1: 
	        if(3 == Gui.mainhud_down_menu_status[0]) // check the main hud down menu status
	        {
	            Set_Tutorial_ReadyActive();
	        }

	        break;
	    case 2: // check for enter
	        if (s_cur_tutorial_data[3] == s_stateCurrent)     // check_arg_1
	        {
	            Set_Tutorial_ReadyActive();
	        }

	        break;
	    default:
	        break;
	    }
	}
}
