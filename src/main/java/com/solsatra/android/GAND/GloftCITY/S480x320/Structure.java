/*
 * Models one placed building on the isometric city map as an Actor whose behaviour is driven by an
 * integer state held in m_nObjState. setState applies each transition's side effects, such as icon
 * animations, timer resets, draw mode and iso tile flags, and sometimes chains straight into a
 * further state. Update recomputes m_nEventTime from the elapsed clock every frame and moves to
 * the next state when a timer runs out. releaseScreen turns a tap into a transition once
 * checkEnergy, goods or coins allow it, and pushHelpCmd/helpMyCity queue and apply friend help
 * through the same transitions. Category, sub id, price, size, step count and timings all come
 * from the building id and StructureManager's attribute table, read by resetStructure. Drawing is
 * split across DrawOnTile, Draw and DrawOverlay, and roads are assembled piece by piece from bit
 * flags.
 */
package com.solsatra.android.GAND.GloftCITY.S480x320;

import com.solsatra.android.wrapper.Utils;

import java.io.InputStream;

public class Structure extends Actor {
	/**
	 * Sprite id from Game.getSpriteID(category + 2, sub id); it indexes the manager's m_pSpriteCnt
	 * and is the id loaded by LoadSpriteOrPlayer.
	 */
	int m_nSpriteID;
	/**
	 * Bit field read by drawRoad: bits 0 to 7 pick the edge pieces, bits 16 to 25 add extra
	 * overlay pieces.
	 */
	int m_nRoadDrawState;
	/**
	 * Step count from attribute column 25; incBuildingLevel finishes construction once
	 * m_nBuildingCurrentStep reaches it.
	 */
	int m_nBuildingMaxStep;
	/**
	 * Footprint edge in tiles (column 24); it sets the 72-by-36 pixel centring offsets, the
	 * construction frame (size - 2) * 5 + step and the iso hit range.
	 */
	int m_nBuildingSize;
	int m_nBuildingPrice;
	/**
	 * Always category * 100 + sub id, so resetStructure can split it back with / 100 and % 100.
	 */
	int m_nBuildingID;
	int m_nBuildingSubID;
	int m_nBuildCategory;
	int m_nIncomCompletMinTime;
	/**
	 * State before the latest setState call; DrawAlpha and state 17 read it to decide what to show
	 * or restore.
	 */
	int m_nObjPreState;
	int m_nObjState;
	/**
	 * Last flag computed by getIsoMapFlag; state 1 returns it unchanged.
	 */
	int m_nIsoMapFlag;
	int m_nObjStateTemp;
	/**
	 * State to return to once state 17 is cleared, by helpExcute or by a tap in releaseScreen.
	 */
	int m_nPreDisturbanseState;
	int m_nPreDisturbanseStateTemp;
	/**
	 * Slot of this object in the manager's s_structures array; releaseClass clears that slot.
	 */
	int m_nObjArrayIndex;
	int m_nObjPriorityIndex;

	int m_nSetDrawModeFlag;
	/**
	 * Construction progress, reset to 0 by setState(1) and raised one per incBuildingLevel call.
	 */
	int m_nBuildingCurrentStep;
	int m_nHelpCase;
	int m_nHelpSequence;
	int m_nHelperID;
	/**
	 * Time by which the grow timer overshot its end in state 7; Update adds it to the wither check
	 * in state 8.
	 */
	long m_nEventStartTimeHarvest;
	/**
	 * Level row index into s_BuildingUpgradeData and, plus one, the number of level icons drawn.
	 */
	int m_nLevel;
	int m_nDecorBonus;
	int m_nDecorBonusTemp;
	int m_nLevelPoint;
	int m_nOriginalPlantID;
	int m_nCacheType;

	/**
	 * Set by drawIcon and cleared at the start of each DrawOverlay, so isCollisionIcon only reacts
	 * to an icon drawn in the last pass.
	 */
	boolean m_isDrawedIcon;
	boolean m_isDrawProgress;
	boolean m_isDrawCurrentState;
	boolean m_isImpossibleBuildArea;

	boolean m_isHelpedByFriend;
	boolean m_isHelpedByFreindDrawFlag;
	boolean m_isPowerPlant;
	boolean m_isSuperBuilding;
	boolean m_isDrawedFriendPicture;
	boolean m_isPowerEnable;
	boolean m_isNearRoad;
	boolean m_isFriendCityHelpedLog;
	boolean m_isDrawDecoBonus;
	boolean m_isMiniGameExcuted;

	static final int[] f_PROGRESS_COLOR = { 16773523, 16765528, 16762932,
			16754688, 16750080, 15764736, 15761920, 15759104, 15756032,
			14836992, 14836992 };
	static int s_freeMemCount = 0;
	StructureManager m_pbuildManager;

	/**
	 * Milliseconds since m_nEventStartTime, recomputed at the start of every Update.
	 */
	int m_nEventTime;
	long m_nEventStartTime;
	int m_nEventEndTime;
	/**
	 * Milliseconds a grown plant waits in state 8 before moving to state 9; column 21 seconds
	 * times 1000, divided by Game.GetTimeDiv().
	 */
	int m_nWitherTime;
	/**
	 * Elapsed time after which ToggleAnimation flips the animation; set by SetAnimated.
	 */
	long m_nextToggleTime;

	GLLibPlayer m_pBuildAni;
	GLLibPlayer m_pIcon;
	GLLibPlayer m_pAIFriendIcon;
	GLLibPlayer m_pLevelAnim;
	GLLibPlayer m_pNotEnoughPowerIcon;

	/**
	 * Second (elapsed / 1000) at which the timer text appeared; Update hides it more than 4
	 * seconds later.
	 */
	int m_isDrawProgressTimeStartTime;
	int m_isDrawCurrentStateStartTime;
	/**
	 * Row in s_BuildingsValuse: category * 50 + sub id, e.g. id 205 gives 2 * 50 + 5 = 105.
	 */
	int m_nBuildingsValuseIdx;

	boolean m_isDrawProgressTime;
	boolean m_isHaveLevel;
	int m_population;

	@Override
	public void AddCleanBuff() {
		// A global switch lets the game skip every clean-buffer request.
		if (Game.s_isSkipAddCleanBuff)
			return;

		switch (m_nObjState) {
		case 2: {
			// Frame = (size - 2) * 5 + step: size 3 at step 4 gives 9, size 5 at step 0 gives 15
			// and is clamped to 14.
			int nFrame = m_nBuildingSize - 2;
			nFrame = nFrame * 5;
			nFrame += m_nBuildingCurrentStep;
			if (nFrame > 14) // 총 15장
				nFrame = 14;
			Game.AddCleanBuff(StructureManager.s_sprBuild, nFrame, m_x, m_y);
		}
			break;
		default:
			// Outside state 2 the request is only passed on when the structure is on screen.
			if (IsInScreen())
				super.AddCleanBuff();
			break;
		}
	}

	/**
	 * Advances construction by one step, paying energy first, and on the last step completes the
	 * building and tells the manager to recheck roads and decoration bonuses around it.
	 */
	public void incBuildingLevel() {
		GLLib.Dbg("incBuildingLevel");

		// At tutorial goal 13 taps on construction are ignored.
		if (true == Game.s_tutorialEnabled) {
			switch (Game.Get_Cur_Tutorial_GoalIndex()) {
			case 13:
				return;
			}
		}

		// A failed energy check leaves the step unchanged; in a friend city it also depends on
		// remaining visit actions.
		if (checkEnergy(1, 3) == false)
			return;

		m_nBuildingCurrentStep++;
		// The clean buffer is requested before the state changes so it covers the construction
		// frame shown until now.
		AddCleanBuff();
		showCurrentState();
		if (m_nBuildingCurrentStep >= m_nBuildingMaxStep) {
			Game.AddExpItem(1, this);
			// setState(6) restarts the pay timer and moves on to the category's first working
			// state; the second AddCleanBuff then covers the finished sprite.
			setState(6);
			AddCleanBuff();
			Game.Build(this);
			m_pbuildManager.checkAroundRoad();
			m_pbuildManager.checkAroundDecorBonus();

			switch (m_nBuildCategory) {
			case 4:
			case 6:
				Game.PlaySound(18, 1);
				break;
			default:
				Game.PlaySound(9, 1);
			}
		} else {
			Game.Tutorial_MapActive(12);
			Game.AddExpItem(1, this);
			Game.PlaySound(8, 1);
		}

		// The iso tile map is rewritten with the flag for the new state; an unfinished building
		// still in state 2 gets flag 4.
		m_pbuildManager.setIsoTileMapValSize(m_x, m_y, getIsoMapFlag(),
				m_nObjArrayIndex, m_nBuildingSize);
	}

	/**
	 * Puts a structure into a random working state, as when filling a city; categories 0, 1, 2, 4
	 * and 6 first pass through setState(6), and the roll then overrides the state it chose.
	 */
	public void setRandomState() {
		switch (m_nBuildCategory) {
		case 0:
			setState(6);
			// Any roll without its own case keeps whatever state setState(6) picked.
			switch (GLLib.Math_Rand(0, 3)) {
			case 0:
				setState(15);
				setRandomDump();
				break;
			case 1:
				setRandomPayTime();
				setState(3);
				setRandomDump();
				break;
			case 2:
				setState(13);
				setRandomDump();
				break;
			default:
				break;
			}
			break;
		case 1:
			setState(6);
			switch (GLLib.Math_Rand(0, 3)) {
			case 0:
				setState(16);
				setRandomDump();
				break;
			case 1:
				setRandomPayTime();
				setState(3);
				setRandomDump();
				break;
			case 2:
				setState(13);
				setRandomDump();
				break;
			}
			break;
		case 2:
		case 4:
		case 6:
			setState(6);
			// Ids 200 to 202 keep the state chosen by setState(6) and get no random roll.
			if (m_nBuildingID >= 200 && m_nBuildingID <= 202)
				break;
			switch (GLLib.Math_Rand(0, 3)) {
			case 0:
			case 1:
				setRandomPayTime();
				setState(3);
				setRandomDump();
				break;
			case 2:
				setState(13);
				setRandomDump();
				break;
			}
			break;
		case 3:
			setState(6);
			break;
		case 5:
			// Category 5 does not pass through setState(6); the id 500 plot keeps its current
			// state.
			if (m_nBuildingID == 500)
				break;
			switch (GLLib.Math_Rand(0, 3)) {
			case 0:
				setRandomPayTime();
				setState(19);
				setRandomDump();
				break;
			case 1:
				setRandomPayTime();
				setState(8);
				setRandomDump();
				break;
			case 2:
				setState(9);
				setRandomDump();
				break;
			}
			break;
		}
	}

	/**
	 * Only in a friend city, on a roll of 3, a structure may start in state 17; setState(17)
	 * records the state it came from.
	 */
	public void setRandomDump() {
		if (Game.s_isFriendCity && 3 == GLLib.Math_Rand(0, 10)
				&& (m_nObjState != 17)) {
			setState(17);
		}
	}

	/**
	 * Starts the pay timer part-way through: with a pay time of 3,600,000 ms and a roll of 4,
	 * m_nEventTime becomes 360,000 * 4 = 1,440,000.
	 */
	public void setRandomPayTime() {
		m_nEventTime = (getPayTime() / 10) * GLLib.Math_Rand(0, 10);
		m_nEventEndTime = getPayTime();
	}

	/**
	 * Case 1 also shows a one-time popup, guarded by the static m_isFirstLevelUp flag so it
	 * appears only for the first level-up.
	 */
	public void setLevelAnim(int animCase) {
		switch (animCase) {
		case 1:
			if (StructureManager.m_isFirstLevelUp) {
				Gui.Show_Common_Popup(1, 13351, true, true);
				StructureManager.m_isFirstLevelUp = false;
			}
			m_pLevelAnim.SetAnim(15, 5);
			break;
		case 2:
			m_pLevelAnim.SetAnim(16, 5);
			break;
		}
	}

	/**
	 * The level animation only advances while it still has frames to play.
	 */
	public void updateLevelAnim() {
		if (m_pLevelAnim.IsAnimOver() == false) {
			m_pLevelAnim.Update(GLLib.s_game_frameDT);
		}
	}

	/**
	 * Draws the level-change animation and a row of m_nLevel + 1 level icons centred above the
	 * footprint.
	 */
	public void drawLevelAnim() {
		int x = m_x;
		int y = m_y;

		int offset = 72;
		int imgWidth = 15;
		// Centre of the footprint minus half the row width, minus one icon: size 2 at level 2
		// gives 72 - 22 - 15 = 35, and since the loop adds 15 before each paint the icons land at
		// 50, 65 and 80.
		int add_x = m_nBuildingSize * offset / 2 - ((m_nLevel + 1) * imgWidth)
				/ 2;
		add_x -= imgWidth;
		add_x += 0;

		int add_y = m_nBuildingSize * 36 / 2 - GetHeight() + 40;

		x += add_x;
		y += add_y;
		if (m_nBuildingID == 15) {
			y += 0;
		}

		if (m_pLevelAnim.IsAnimOver() == false) {
			SetPosition(m_pLevelAnim, x, y);
			if (m_pLevelAnim.GetScale() != -1)
				m_pLevelAnim.SetScale(-1);

			m_pLevelAnim.Render();
		}

		int camx = Game.s_cameraX;
		int camy = Game.s_cameraY;
		// The static icons are painted in screen space, so world coordinates are halved in
		// zoom-out before the camera is subtracted.
		if (Game.s_isZoomOut) {
			x = x / 2;
			y = y / 2;
		}

		for (int i = 0; i < m_nLevel + 1; i++) {
			x += imgWidth;
			int spriteID = 30;
			m_pLevelAnim.GetSprite().PaintFrame(GLLib.g, spriteID, (x - camx),
					(y - camy), 0);
		}
	}

	/**
	 * Picks the iso tile map flag for the current state, stores it and returns it; state 1 returns
	 * the stored flag unchanged, and states with no case, such as 6 or 17, return -1 without
	 * touching the field.
	 */
	public int getIsoMapFlag() {
		switch (m_nObjState) {
		case 1:
			break;

		case 2:
			m_nIsoMapFlag = 4;
			break;

		// In state 3 the flag depends on the building: road 300 gives 1, plot 500 gives 2, other
		// category 5 buildings give 6 and everything else 3.
		case 3:
			switch (m_nBuildCategory) {
			case 0:
			case 1:
			case 2:
			case 4:
			case 6:
				m_nIsoMapFlag = 3;
				break;

			case 3:
				switch (m_nBuildingID) {
				case 300:
					m_nIsoMapFlag = 1;
					break;
				default:
					m_nIsoMapFlag = 3;
				}
				break;

			case 5:
				switch (m_nBuildingID) {
				case 500:
					m_nIsoMapFlag = 2;
					break;
				default:
					m_nIsoMapFlag = 6;
				}
				break;

			default:
				m_nIsoMapFlag = 3;
			}
			break;

		case 7:
		case 8:
		case 9:
		case 10:
		case 11:
		case 19:
			m_nIsoMapFlag = 6;
			break;

		case 12:
		case 13:
		case 14:
		case 15:
		case 16:
			m_nIsoMapFlag = 3;
			break;

		default:
			return -1;
		}
		return m_nIsoMapFlag;
	}

	/**
	 * The answer depends only on whether some help is already pending, whichever helper asks.
	 */
	public boolean checkHelpEnable(int helper_id) {
		return m_isHelpedByFriend == false;
	}

	/**
	 * True only when a help is pending and it was queued by this helper.
	 */
	public boolean checkExistHelp(int helper_id) {
		return m_isHelpedByFriend == true && m_nHelperID == helper_id;
	}

	/**
	 * Queues a friend's help to be applied later by helpMyCity and shows the friend's icon; the
	 * icon player is loaded on first use.
	 */
	public void pushHelpCmd(int helperID, int helpCase, int helpSequence) {
		m_isHelpedByFriend = true;
		m_isHelpedByFreindDrawFlag = true;
		m_nHelperID = helperID;
		m_nHelpCase = helpCase;
		m_nHelpSequence = helpSequence;
		if (m_pAIFriendIcon == null)
			m_pAIFriendIcon = Game.loadSpritePlayer(179);

		// Each helper has an animation pair: helper 3 uses 6 for help and 7 for case 7.
		if (helpCase != 7)
			m_pAIFriendIcon.SetAnim(helperID * 2, -1);
		else
			m_pAIFriendIcon.SetAnim(helperID * 2 + 1, -1);

	}

	/**
	 * Applies a queued help: case 7 runs DisturbanseExcute, every other case runs helpExcute
	 * without the visitor reward, then the icon switches to the finishing animation.
	 */
	public void helpMyCity() {
		if (m_isHelpedByFriend == true) {
			m_isHelpedByFriend = false;
			m_nHelpSequence = 0;

			if (m_nHelpCase != 7) {
				helpExcute(false);
				// Finishing animations start at 32: helper 3 uses 2 + 6 + 30 = 38, or 39 for case
				// 7.
				m_pAIFriendIcon.SetAnim(2 + m_nHelperID * 2 + 30, 3);
			} else {
				DisturbanseExcute();
				m_pAIFriendIcon.SetAnim(2 + m_nHelperID * 2 + 30 + 1, 3);
			}
		}
	}

	/**
	 * Grants the reward array returned by the game: index 0 coins, 1 experience, 2 goods and, only
	 * for the player's own reward and only if present, 3 hearts; zero or negative entries are
	 * skipped.
	 */
	void AddHelpReward(boolean is_my_reward, int helpCase) {
		int[] rewards = Game.Get_Friend_Action_Reward(is_my_reward, helpCase);
		if (rewards[0] > 0) {
			Game.AddCoinItem(rewards[0], this);
		}
		if (rewards[1] > 0) {
			Game.AddExpItem(rewards[1], this);
		}
		if (rewards[2] > 0) {
			Game.AddGoodsItem(rewards[2], this);
		}
		if (true == is_my_reward) {
			if (rewards.length > 3 && rewards[3] > 0) {
				Game.AddHeartItem(rewards[3], this);
			}
		}
	}

	/**
	 * Maps the current state to a friend help case used for rewards; states 15 and 16 both give 1,
	 * and any state without a case gives 0.
	 */
	public int getHelpCase() {
		int help_case = 0;

		switch (m_nObjState) {
		case 2:
			help_case = 3;
			break;
		case 8:
			help_case = 4;
			break;
		case 9:
			help_case = 5;
			break;
		case 13:
			help_case = 2;
			break;
		case 15:
			help_case = 1;
			break;
		case 16:
			help_case = 1;
			break;
		case 17:
			help_case = 6;
			break;
		}
		return help_case;
	}

	/**
	 * Applies a friend's help to the current state and then grants the reward for it. The reward
	 * case is read before the state change, so it reflects the state helped.
	 */
	public void helpExcute(boolean isMyReword) {
		int helpCase = getHelpCase();
		switch (m_nObjState) {
		case 2:
			// Building help goes through incBuildingLevel, so it also pays energy and can finish
			// the building.
			incBuildingLevel();
			break;

		case 3:
		case 7:
			// Cuts the remaining target by a fifth with integer math: an end time of 3,600,000 ms
			// becomes 2,880,000.
			m_nEventEndTime -= (m_nEventEndTime * 20 / 100);
			break;

		case 8:
			setState(11);
			break;
		case 9:
			setState(8);
			break;
		case 13:
			setState(14);
			break;
		case 15:
			// Restarts the pay timer from zero with a fresh pay time, just as an owner's payment
			// does in releaseScreen.
			m_nEventStartTime = Game.s_elapseTime;
			m_nEventTime = 0;
			m_nEventEndTime = getPayTime();
			setState(3);
			break;
		case 16:
			m_nEventStartTime = Game.s_elapseTime;
			m_nEventTime = 0;
			m_nEventEndTime = getPayTime();
			setState(3);
			break;
		case 17:
			// Returns to the state saved when state 17 began.
			setState(m_nPreDisturbanseState);
			break;
		}

		AddHelpReward(isMyReword, helpCase);
	}

	/**
	 * Puts the structure into state 17 unless it is already there; in a friend city it first needs
	 * a visit action and grants the case 7 reward to the visitor.
	 */
	public void DisturbanseExcute() {
		if (m_nObjState != 17) {
			if (Game.s_isFriendCity) {
				if (checkEnergy(1, 7)) {
					AddHelpReward(true, 7);
					setState(17);
				}
			} else {
				// In the player's own city the previous state is saved here; setState(17) saves it
				// too unless it came from state 4.
				m_nPreDisturbanseState = m_nObjState;
				setState(17);
			}
		}
	}

	/**
	 * Central state transition: records the previous state, hides the state label, then runs the
	 * new state's side effects, some of which call setState again.
	 */
	public void setState(int nObjState) {

		// Re-entering 17 from 17 is refused, which keeps m_nObjPreState and m_nPreDisturbanseState
		// from being overwritten with 17 and losing the state to restore.
		if (m_nObjState == 17 && nObjState == 17) {
			return;
		}

		m_nObjPreState = m_nObjState;
		m_nObjState = nObjState;
		m_isDrawCurrentState = false;
		switch (nObjState) {
		case 1:
			m_nBuildingCurrentStep = 0;
			// The placement marker animation is size + 5, so a size 3 footprint uses animation 8.
			m_pIcon.SetAnim(m_nBuildingSize + 6 - 1, -1);

			setSelectedDrawMode();
			break;

		case 2:
			showCurrentState();
			// During construction the tiles are marked with flag 4 directly.
			m_pbuildManager.setIsoTileMapValSize(m_x, m_y, 4, m_nObjArrayIndex,
					m_nBuildingSize);
			SetDrawMode(2);
			break;

		case 3:
			// Categories 3 and 5 enter state 3 without the state label; category 6 also gets icon
			// animation 11.
			switch (m_nBuildCategory) {
			case 0:
			case 1:
			case 2:
			case 4:
				showCurrentState();
				break;
			case 6:
				m_pIcon.SetAnim(11, -1);
				showCurrentState();
				break;
			}
			if (m_isAnimated && m_player != null)
				m_player.SetAnim(0, -1);
			setNormalDrawMode();
			m_pbuildManager.setIsoTileMapValSize(m_x, m_y, getIsoMapFlag(),
					m_nObjArrayIndex, m_nBuildingSize);
			break;

		case 4:
			m_pIcon.SetAnim(m_nBuildingSize + 6 - 1, -1);
			setSelectedDrawMode();
			break;

		case 6:
			// Resets the pay timer, then redirects to the category's working state; after the
			// nested call m_nObjPreState is 6.
			m_nEventStartTime = Game.s_elapseTime;
			m_nEventTime = 0;
			m_nEventEndTime = getPayTime();

			switch (m_nBuildCategory) {
			case 0:
				setState(15);
				break;
			case 1:
				setState(16);
				break;
			case 2:
			case 6:
				setState(3);
				m_pbuildManager.setIsoTileMapValSize(m_x, m_y,
						getIsoMapFlag(), m_nObjArrayIndex, m_nBuildingSize);
				break;
			case 3:
			case 5:
				setState(3);
				m_pbuildManager.setIsoTileMapValSize(m_x, m_y,
						getIsoMapFlag(), m_nObjArrayIndex, m_nBuildingSize);
				break;
			// Category 4 takes its next state from attribute column 9: 4 goes to 15, 5 to 16, 6 to
			// 3, and any other value leaves the structure in state 6.
			case 4:
				int value = StructureManager.getAttribute(m_nBuildingsValuseIdx,
						9);
				switch (value) {
				case 4:
					setState(15);
					break;
				case 5:
					setState(16);
					break;
				case 6:
					setState(3);
					break;
				}
				break;
			}

			// This runs after the nested setState, so the draw mode and tile flag match the state
			// finally reached.
			setNormalDrawMode();
			m_pbuildManager.setIsoTileMapValSize(m_x, m_y, getIsoMapFlag(),
					m_nObjArrayIndex, m_nBuildingSize);
			break;

		case 7:
			m_pbuildManager.setIsoTileMapValSize(m_x, m_y, 6, m_nObjArrayIndex,
					m_nBuildingSize);
			break;

		case 8:
			m_pbuildManager.setIsoTileMapValSize(m_x, m_y, 6, m_nObjArrayIndex,
					m_nBuildingSize);
			m_pIcon.SetAnim(3, -1);
			// The wither countdown in Update starts here; m_frameId 1 selects the grown-plant
			// frame.
			m_nEventStartTime = Game.s_elapseTime;
			m_frameId = 1;
			m_nEventTime = 0;
			setNormalDrawMode();
			AddCleanBuff();
			break;

		case 9:
			m_pIcon.SetAnim(4, -1);
			setNormalDrawMode();
			AddCleanBuff();
			break;

		case 10:
			// Update clears the plot once m_nEventTime passes 5000 ms.
			m_nEventStartTime = Game.s_elapseTime;
			m_nEventTime = 0;
			showCurrentState();
			break;

		case 11:
			// Update harvests once m_nEventTime passes 1000 ms.
			m_nEventStartTime = Game.s_elapseTime;
			m_nEventTime = 0;
			showCurrentState();
			setNormalDrawMode();
			break;

		case 13:
			switch (m_nBuildCategory) {
			case 0:
			case 1:
			case 2:
			case 4:
				m_pIcon.SetAnim(1, -1);
				break;
			case 6:
				m_pIcon.SetAnim(10, -1);
				break;
			}
			if (m_isAnimated && m_player != null)
				m_player.SetAnim(0, -1);
			break;

		case 14:
			m_nEventStartTime = Game.s_elapseTime;
			m_nEventTime = 0;
			// A fixed 1000 ms end time; when it passes, Update pays out and restarts the timer
			// with getPayTime().
			m_nEventEndTime = 1000;
			showCurrentState();
			if (m_isAnimated && m_player != null)
				m_player.SetAnim(0, -1);
			break;

		case 15:
			m_pIcon.SetAnim(0, -1);
			break;

		case 16:
			m_pIcon.SetAnim(2, -1);
			break;

		case 17:
			// Coming from state 4 keeps the earlier saved state, so clearing state 17 never
			// restores state 4.
			if (m_nObjPreState != 4)
				m_nPreDisturbanseState = m_nObjPreState;

			m_pIcon.SetAnim(13, -1);
			AddCleanBuff();
			setNormalDrawMode();

			break;

		case 19:
			// The grow timer is set here and the structure moves straight to state 7, where Update
			// watches it.
			m_nEventStartTime = Game.s_elapseTime;
			m_nEventEndTime = getPayTime();
			m_nEventTime = 0;
			setState(7);
			break;

		case 100:
			SetDrawMode(0);
			break;
		}
	}

	/**
	 * Roads (id 300) use draw mode 1, which Draw treats as a road; animated buildings use 3 and
	 * the rest 2.
	 */
	public void setNormalDrawMode() {
		if (m_nBuildingID == 300)
			m_nSetDrawModeFlag = 1;
		else if (m_isAnimActivated == true)
			m_nSetDrawModeFlag = 3;
		else
			m_nSetDrawModeFlag = 2;

		SetDrawMode(m_nSetDrawModeFlag);
	}

	public void setSelectedDrawMode() {
		SetDrawMode(4);
	}

	/**
	 * Builds a structure and registers it in the manager's array; it joins the priority list only
	 * when isLoadSprite is true.
	 */
	public static Structure Create(StructureManager manager, int x, int y,
			int type, int[] buildingData, boolean isLoadSprite) {

		Structure obj = new Structure(manager, x, y, type, buildingData);
		manager.inputStructureToArray(obj);
		if (isLoadSprite)
			manager.inputPriorityStructure(obj);

		return obj;
	}

	/**
	 * The category is type - 2 and the id category * 100 + buildingData[0]; a negative sub id is
	 * forced to 0, and resetStructure then splits the id again, so a sub id of 100 or more would
	 * change the category.
	 */
	public Structure(StructureManager manager, int x, int y, int type,
			int[] buildingData) {
		m_type = 0;
		m_pbuildManager = manager;
		m_nBuildCategory = type - 2;
		m_nBuildingSubID = buildingData[0];

		if (m_nBuildingSubID < 0) {
			GLLib.Dbg("XXXX m_nBuildingSubID");
			m_nBuildingSubID = 0;
		}
		m_frameId = buildingData[1];
		m_nBuildingID = m_nBuildCategory * 100 + m_nBuildingSubID;
		m_pIcon = Game.loadSpritePlayer(178);
		m_pLevelAnim = Game.loadSpritePlayer(178);

		m_drawMode = 2;
		resetStructure(m_nBuildingID, x, y);
	}

	/**
	 * Reinitialises flags, table values and sprite bookkeeping for a building id; it runs from the
	 * constructor and whenever a plant turns back into the id 500 plot.
	 */
	public void resetStructure(int id, int x, int y) {
		m_isDrawedIcon = false;
		m_isDrawProgress = false;
		m_isDrawProgressTime = false;
		m_isDrawCurrentState = false;
		m_isImpossibleBuildArea = false;
		m_isHelpedByFriend = false;
		m_isHelpedByFreindDrawFlag = false;
		m_isPowerEnable = true;
		m_isNearRoad = true;
		m_isFriendCityHelpedLog = false;
		m_isDrawDecoBonus = false;
		m_nBuildingID = id;
		m_nBuildCategory = m_nBuildingID / 100;
		m_nBuildingSubID = m_nBuildingID % 100;
		// Only categories 0 and 1 have levels, which gates level drawing, upgrades and the
		// not-enough-power icon.
		if (m_nBuildCategory == 0 || m_nBuildCategory == 1)
			m_isHaveLevel = true;
		else
			m_isHaveLevel = false;

		int spriteID = m_nBuildCategory + 2;
		int frameID = m_nBuildingSubID;
		m_nBuildingsValuseIdx = (m_nBuildCategory * 50) + m_nBuildingSubID;
		// A power plant is a category 2 building whose attribute column 9 is 1; power plants never
		// leave state 3 through the pay timer in Update.
		m_isPowerPlant = (m_nBuildCategory == 2 && StructureManager
				.getAttribute(m_nBuildingsValuseIdx, 9) == 1) ? true : false;

		m_isSuperBuilding = (m_nBuildCategory == 6);

		// E.g. a column 21 value of 60 with a divisor of 2 gives 60 * 1000 / 2 = 30,000 ms.
		m_nWitherTime = ((StructureManager.getAttribute(m_nBuildingsValuseIdx,
				21) * 1000) / Game.GetTimeDiv());

		m_isAnimated = m_isAnimActivated = (StructureManager.getAttribute(
				m_nBuildingsValuseIdx, 2) == 1);
		if (m_nBuildCategory == 0 || m_nBuildCategory == 1) {
			if (m_pNotEnoughPowerIcon == null)
				m_pNotEnoughPowerIcon = Game.loadSpritePlayer(178);
		} else if (m_pNotEnoughPowerIcon != null)
			Game.deletePlayer(m_pNotEnoughPowerIcon);

		// If the table row is missing, price, step count and size keep their previous values.
		if (StructureManager.s_BuildingsValuse[m_nBuildingsValuseIdx] != null) {
			// Price column is 10 plus the current pay type.
			m_nBuildingPrice = StructureManager.s_BuildingsValuse[m_nBuildingsValuseIdx][10 + Game.s_payType];
			m_nBuildingMaxStep = StructureManager.s_BuildingsValuse[m_nBuildingsValuseIdx][25];
			m_nBuildingSize = StructureManager.s_BuildingsValuse[m_nBuildingsValuseIdx][24];
		}

		// The counter held by the previous sprite is reduced by size * size before the sprite is
		// deleted.
		if (m_sprite != null) {
			m_pbuildManager.m_pSpriteCnt[Game.getSpriteID(m_sprite)] -= m_nBuildingSize
					* m_nBuildingSize;
			Game.deleteSprite(m_sprite);
		}

		// The plot shares the manager's plant sprite at frame 0; releaseClass skips deleting it
		// for that reason.
		if (m_nBuildingID == 500) {
			m_sprite = StructureManager.s_PlayerPlant;
			m_frameId = 0;
		}

		m_nSpriteID = Game.getSpriteID(spriteID, frameID);
		// Static buildings other than road and plot raise a shared usage count; animated ones,
		// road and plot pin the counter to 0xfffffff instead.
		if (m_isAnimated == false && m_nBuildingID != 300 && m_nBuildingID != 500) {
			m_pbuildManager.m_pSpriteCnt[m_nSpriteID]++;
		} else {
			m_pbuildManager.m_pSpriteCnt[m_nSpriteID] = 0xfffffff;
		}

		// The position is snapped to the grid from a point shifted 36 pixels right.
		int sx = m_pbuildManager.getSX2SnapSX((x + 36), y);
		int sy = m_pbuildManager.getSY2SnapSY((x + 36), y);
		// Offsets point to the footprint centre: size 3 gives 108 by 54.
		m_offsetX = m_nBuildingSize * 72 / 2;
		m_offsetY = m_nBuildingSize * 36 / 2;

		super.Init(sx, sy);
	}

	/**
	 * The plot id 500 already has the shared plant sprite, so nothing is loaded for it.
	 */
	void loadBuildingSprite() {
		if (m_nBuildingID != 500)
			LoadSpriteOrPlayer();
	}

	/**
	 * Animated buildings load a player and take its sprite; every non-animated branch loads the
	 * sprite the same way, with cache type 1.
	 */
	void LoadSpriteOrPlayer() {
		System.currentTimeMillis();
		m_nCacheType = 1;
		if (m_isAnimated == true) {
			m_player = Game.loadSpritePlayer(m_nSpriteID, m_nCacheType);
			m_sprite = m_player.GetSprite();
		} else {
			if (m_nBuildingID == 300 || m_nBuildCategory == 5
					|| m_nBuildCategory == 0)
				m_sprite = Game.loadSprite(m_nSpriteID, m_nCacheType);
			else if (Game.hasSprite(m_nSpriteID)) {
				m_sprite = Game.loadSprite(m_nSpriteID, m_nCacheType);
			} else {
				m_sprite = Game.loadSprite(m_nSpriteID, m_nCacheType);
			}
		}
	}

	void releaseClass() {
		releaseClass(true);
	}

	/**
	 * Frees every player and the sprite, then removes the structure from the manager's priority
	 * list and array slot.
	 */
	void releaseClass(boolean add_clean_buff) {
		// The clean buffer is requested first, while the sprite and players still exist.
		if (add_clean_buff)
			AddCleanBuff();

		if (m_pBuildAni != null)
			Game.deletePlayer(m_pBuildAni);
		if (m_pIcon != null)
			Game.deletePlayer(m_pIcon);
		if (m_pAIFriendIcon != null)
			Game.deletePlayer(m_pAIFriendIcon);
		if (m_pLevelAnim != null)
			Game.deletePlayer(m_pLevelAnim);
		if (m_pNotEnoughPowerIcon != null)
			Game.deletePlayer(m_pNotEnoughPowerIcon);
		// A sprite taken from a player is released with the player; the shared plot sprite of id
		// 500 is never deleted here.
		if (m_player != null)
			Game.deletePlayer(m_player);
		else {
			if (m_sprite != null) {
				if (m_nBuildingID != 500) {
					Game.deleteSprite(m_sprite);
				}
			}
		}

		m_pBuildAni = null;
		m_pIcon = null;
		m_pAIFriendIcon = null;
		m_pLevelAnim = null;
		m_pNotEnoughPowerIcon = null;
		m_player = null;
		m_sprite = null;

		m_pbuildManager.removePriorityStructure(this);
		m_pbuildManager.s_structures[m_nObjArrayIndex] = null;
	}

	/**
	 * Reads bit idx of val: for val 5 (binary 101) bit 2 is true and bit 1 false.
	 */
	boolean getFlag(int val, int idx) {
		val = val >> idx;
		val &= 0x01;
		if (val == 1)
			return true;
		else
			return false;
	}
	/**
	 * Paints a road tile from m_nRoadDrawState: frame 0 is the base, then for each edge bit 0 to 7
	 * a plain piece 1 to 8 is drawn when the bit is clear or set alone.
	 */
	void drawRoad() {
		if (m_isAnimated == true)
			return;

		int state = m_nRoadDrawState;
		int x = m_x;
		int y = m_y;
		ASprite sprite = m_sprite;
		if (Game.s_isZoomOut) {
			sprite = StructureManager.s_smallRoad;
		}

		PaintSpriteBB(sprite, 0, x, y, 0, false);

		// When the bit is set together with a paired neighbour, the corner bit (18 to 21) decides
		// whether a joined piece replaces it; if the corner bit is clear nothing is drawn for this
		// edge.
		if (getFlag(state, 0) == false)
			PaintSpriteBB(sprite, 1, x, y, 0, false);
		else if ((getFlag(state, 0) && getFlag(state, 1))
				|| (getFlag(state, 0) && getFlag(state, 4))) {
			// E.g. bits 0, 1 and 18 set give piece 9 here and piece 10 for edge 1; bits 0, 4 and
			// 18 give 17 here.
			if (getFlag(state, 18)) {
				if (getFlag(state, 1))
					PaintSpriteBB(sprite, 9, x, y, 0, false);
				else
					PaintSpriteBB(sprite, 17, x, y, 0, false);
			}
		} else {
			PaintSpriteBB(sprite, 1, x, y, 0, false);
		}

		if (getFlag(state, 1) == false)
			PaintSpriteBB(sprite, 2, x, y, 0, false);
		else if ((getFlag(state, 0) && getFlag(state, 1))
				|| (getFlag(state, 1) && getFlag(state, 6))) {
			if (getFlag(state, 18)) {
				if (getFlag(state, 0))
					PaintSpriteBB(sprite, 10, x, y, 0, false);
				else
					PaintSpriteBB(sprite, 18, x, y, 0, false);
			}
		} else {
			PaintSpriteBB(sprite, 2, x, y, 0, false);
		}

		if (getFlag(state, 2) == false)
			PaintSpriteBB(sprite, 3, x, y, 0, false);
		else if ((getFlag(state, 2) && getFlag(state, 3))
				|| (getFlag(state, 2) && getFlag(state, 5))) {
			if (getFlag(state, 19)) {
				if (getFlag(state, 3))
					PaintSpriteBB(sprite, 11, x, y, 0, false);
				else
					PaintSpriteBB(sprite, 19, x, y, 0, false);
			}
		} else {
			PaintSpriteBB(sprite, 3, x, y, 0, false);
		}

		if (getFlag(state, 3) == false)
			PaintSpriteBB(sprite, 4, x, y, 0, false);
		else if ((getFlag(state, 2) && getFlag(state, 3))
				|| (getFlag(state, 3) && getFlag(state, 7))) {
			if (getFlag(state, 19)) {
				if (getFlag(state, 2))
					PaintSpriteBB(sprite, 12, x, y, 0, false);
				else
					PaintSpriteBB(sprite, 20, x, y, 0, false);
			}
		} else {
			PaintSpriteBB(sprite, 4, x, y, 0, false);
		}

		if (getFlag(state, 4) == false)
			PaintSpriteBB(sprite, 5, x, y, 0, false);
		else if ((getFlag(state, 5) && getFlag(state, 4))
				|| (getFlag(state, 4) && getFlag(state, 0))) {
			if (getFlag(state, 20)) {
				if (getFlag(state, 5))
					PaintSpriteBB(sprite, 13, x, y, 0, false);
				else
					PaintSpriteBB(sprite, 21, x, y, 0, false);
			}
		} else {
			PaintSpriteBB(sprite, 5, x, y, 0, false);
		}

		if (getFlag(state, 5) == false)
			PaintSpriteBB(sprite, 6, x, y, 0, false);
		else if ((getFlag(state, 5) && getFlag(state, 4))
				|| (getFlag(state, 5) && getFlag(state, 2))) {
			if (getFlag(state, 20)) {
				if (getFlag(state, 4))
					PaintSpriteBB(sprite, 14, x, y, 0, false);
				else
					PaintSpriteBB(sprite, 22, x, y, 0, false);
			}
		} else {
			PaintSpriteBB(sprite, 6, x, y, 0, false);
		}

		if (getFlag(state, 6) == false)
			PaintSpriteBB(sprite, 7, x, y, 0, false);
		else if ((getFlag(state, 7) && getFlag(state, 6))
				|| (getFlag(state, 6) && getFlag(state, 1))) {
			if (getFlag(state, 21)) {
				if (getFlag(state, 7))
					PaintSpriteBB(sprite, 15, x, y, 0, false);
				else
					PaintSpriteBB(sprite, 23, x, y, 0, false);
			}
		} else {
			PaintSpriteBB(sprite, 7, x, y, 0, false);
		}

		if (getFlag(state, 7) == false)
			PaintSpriteBB(sprite, 8, x, y, 0, false);
		else if ((getFlag(state, 7) && getFlag(state, 6))
				|| (getFlag(state, 7) && getFlag(state, 3))) {
			if (getFlag(state, 21)) {
				if (getFlag(state, 6))
					PaintSpriteBB(sprite, 16, x, y, 0, false);
				else
					PaintSpriteBB(sprite, 24, x, y, 0, false);
			}
		} else {
			PaintSpriteBB(sprite, 8, x, y, 0, false);
		}

		// Bits 16 and 17 each add one piece; bits 22 to 25 each add a pair of pieces.
		if (getFlag(state, 16))
			PaintSpriteBB(sprite, 30, x, y, 0, false);
		if (getFlag(state, 17))
			PaintSpriteBB(sprite, 29, x, y, 0, false);
		if (getFlag(state, 23)) {
			PaintSpriteBB(sprite, 25, x, y, 0, false);
			PaintSpriteBB(sprite, 32, x, y, 0, false);
		}
		if (getFlag(state, 22)) {
			PaintSpriteBB(sprite, 26, x, y, 0, false);
			PaintSpriteBB(sprite, 31, x, y, 0, false);
		}

		if (getFlag(state, 24)) {
			PaintSpriteBB(sprite, 28, x, y, 0, false);
			PaintSpriteBB(sprite, 33, x, y, 0, false);
		}
		if (getFlag(state, 25)) {
			PaintSpriteBB(sprite, 27, x, y, 0, false);
			PaintSpriteBB(sprite, 34, x, y, 0, false);
		}
	}

	/**
	 * Same road layout as drawRoad but painted with PaintSprite; Draw picks this version when
	 * Game.s_forceUp is set, and DrawAlpha uses it for road placement.
	 */
	void drawRoadDirect() {
		if (m_isAnimated == true)
			return;

		int state = m_nRoadDrawState;
		int x = m_x;
		int y = m_y;
		ASprite sprite = m_sprite;
		if (Game.s_isZoomOut) {
			sprite = StructureManager.s_smallRoad;
		}

		PaintSprite(sprite, 0, x, y, 0, false);

		if (getFlag(state, 0) == false)
			PaintSprite(sprite, 1, x, y, 0, false);
		else if ((getFlag(state, 0) && getFlag(state, 1))
				|| (getFlag(state, 0) && getFlag(state, 4))) {
			if (getFlag(state, 18)) {
				if (getFlag(state, 1))
					PaintSprite(sprite, 9, x, y, 0, false);
				else
					PaintSprite(sprite, 17, x, y, 0, false);
			}
		} else {
			PaintSprite(sprite, 1, x, y, 0, false);
		}

		if (getFlag(state, 1) == false)
			PaintSprite(sprite, 2, x, y, 0, false);
		else if ((getFlag(state, 0) && getFlag(state, 1))
				|| (getFlag(state, 1) && getFlag(state, 6))) {
			if (getFlag(state, 18)) {
				if (getFlag(state, 0))
					PaintSprite(sprite, 10, x, y, 0, false);
				else
					PaintSprite(sprite, 18, x, y, 0, false);
			}
		} else {
			PaintSprite(sprite, 2, x, y, 0, false);
		}

		if (getFlag(state, 2) == false)
			PaintSprite(sprite, 3, x, y, 0, false);
		else if ((getFlag(state, 2) && getFlag(state, 3))
				|| (getFlag(state, 2) && getFlag(state, 5))) {
			if (getFlag(state, 19)) {
				if (getFlag(state, 3))
					PaintSprite(sprite, 11, x, y, 0, false);
				else
					PaintSprite(sprite, 19, x, y, 0, false);
			}
		} else {
			PaintSprite(sprite, 3, x, y, 0, false);
		}

		if (getFlag(state, 3) == false)
			PaintSprite(sprite, 4, x, y, 0, false);
		else if ((getFlag(state, 2) && getFlag(state, 3))
				|| (getFlag(state, 3) && getFlag(state, 7))) {
			if (getFlag(state, 19)) {
				if (getFlag(state, 2))
					PaintSprite(sprite, 12, x, y, 0, false);
				else
					PaintSprite(sprite, 20, x, y, 0, false);
			}
		} else {
			PaintSprite(sprite, 4, x, y, 0, false);
		}

		if (getFlag(state, 4) == false)
			PaintSprite(sprite, 5, x, y, 0, false);
		else if ((getFlag(state, 5) && getFlag(state, 4))
				|| (getFlag(state, 4) && getFlag(state, 0))) {
			if (getFlag(state, 20)) {
				if (getFlag(state, 5))
					PaintSprite(sprite, 13, x, y, 0, false);
				else
					PaintSprite(sprite, 21, x, y, 0, false);
			}
		} else {
			PaintSprite(sprite, 5, x, y, 0, false);
		}

		if (getFlag(state, 5) == false)
			PaintSprite(sprite, 6, x, y, 0, false);
		else if ((getFlag(state, 5) && getFlag(state, 4))
				|| (getFlag(state, 5) && getFlag(state, 2))) {
			if (getFlag(state, 20)) {
				if (getFlag(state, 4))
					PaintSprite(sprite, 14, x, y, 0, false);
				else
					PaintSprite(sprite, 22, x, y, 0, false);
			}
		} else {
			PaintSprite(sprite, 6, x, y, 0, false);
		}

		if (getFlag(state, 6) == false)
			PaintSprite(sprite, 7, x, y, 0, false);
		else if ((getFlag(state, 7) && getFlag(state, 6))
				|| (getFlag(state, 6) && getFlag(state, 1))) {
			if (getFlag(state, 21)) {
				if (getFlag(state, 7))
					PaintSprite(sprite, 15, x, y, 0, false);
				else
					PaintSprite(sprite, 23, x, y, 0, false);
			}
		} else {
			PaintSprite(sprite, 7, x, y, 0, false);
		}

		if (getFlag(state, 7) == false)
			PaintSprite(sprite, 8, x, y, 0, false);
		else if ((getFlag(state, 7) && getFlag(state, 6))
				|| (getFlag(state, 7) && getFlag(state, 3))) {
			if (getFlag(state, 21)) {
				if (getFlag(state, 6))
					PaintSprite(sprite, 16, x, y, 0, false);
				else
					PaintSprite(sprite, 24, x, y, 0, false);
			}
		} else {
			PaintSprite(sprite, 8, x, y, 0, false);
		}

		if (getFlag(state, 16))
			PaintSprite(sprite, 30, x, y, 0, false);
		if (getFlag(state, 17))
			PaintSprite(sprite, 29, x, y, 0, false);

		if (getFlag(state, 23)) {
			PaintSprite(sprite, 25, x, y, 0, false);
			PaintSprite(sprite, 32, x, y, 0, false);
		}
		if (getFlag(state, 22)) {
			PaintSprite(sprite, 26, x, y, 0, false);
			PaintSprite(sprite, 31, x, y, 0, false);
		}

		if (getFlag(state, 24)) {
			PaintSprite(sprite, 28, x, y, 0, false);
			PaintSprite(sprite, 33, x, y, 0, false);
		}
		if (getFlag(state, 25)) {
			PaintSprite(sprite, 27, x, y, 0, false);
			PaintSprite(sprite, 34, x, y, 0, false);
		}
	}

	/**
	 * States 9 and 10, and state 17 entered from 9, paint the plant sprite's frame 1 instead of
	 * the building frame.
	 */
	@Override
	public void DrawOnTile() {

		switch (m_nObjState) {
		case 2: {
			int nFrame = m_nBuildingSize - 2;
			nFrame = nFrame * 5;
			nFrame += m_nBuildingCurrentStep;
			PaintSpriteBB(StructureManager.s_sprBuild, nFrame, m_x, m_y, 0);
		}
			break;

		case 9:
			PaintSpriteBB(StructureManager.s_PlayerPlant, 1, m_x, m_y, 0);
			break;
		case 10:
			PaintSpriteBB(StructureManager.s_PlayerPlant, 1, m_x, m_y, 0);
			break;

		case 17:
			if (m_nPreDisturbanseState == 9)
				PaintSpriteBB(StructureManager.s_PlayerPlant, 1, m_x, m_y, 0);
			else
				PaintSpriteBB(m_sprite, m_frameId, m_x, m_y, 0);
			break;
		default:
			PaintSpriteBB(m_sprite, m_frameId, m_x, m_y, 0);
		}
	}

	/**
	 * A negative frame id draws nothing; states with no case, such as 6 and 19, draw nothing too.
	 */
	@Override
	void Draw() {
		if (m_frameId < 0)
			return;

		// Draw mode 1 is the road mode set by setNormalDrawMode for id 300.
		if (m_drawMode == 1) {
			if (Game.s_forceUp) {
				drawRoadDirect();
			} else {
				drawRoad();
			}
		} else {
			switch (m_nObjState) {
			case 1:
				DrawAlpha();
				break;
			case 2: {
				int nFrame = m_nBuildingSize - 2;
				nFrame = nFrame * 5;
				nFrame += m_nBuildingCurrentStep;
				PaintSprite(StructureManager.s_sprBuild, nFrame, m_x, m_y, 0);
			}
				break;
			case 3:
				// An active animation renders the player at the structure's position; otherwise
				// the static frame is painted.
				if (m_isAnimActivated == true) {
					if (m_player != null) {
						ZoomPlayer(m_player);
						SetPosition(m_player, m_x, m_y);
						m_player.Render();
					}
				} else
					PaintSprite(m_sprite, m_frameId, m_x, m_y, 0);
				break;
			case 4:
				DrawAlpha();
				break;
			case 7:
				PaintSprite(m_sprite, m_frameId, m_x, m_y, 0);
				break;
			case 8:
				PaintSprite(m_sprite, m_frameId, m_x, m_y, 0);
				break;

			case 9:
			case 10:
				drawWither();
				break;

			case 11:
				PaintSprite(m_sprite, m_frameId, m_x, m_y, 0);
				break;

			case 13:
			case 14:
				if (m_isAnimActivated == true) {
					if (m_player != null) {
						ZoomPlayer(m_player);
						SetPosition(m_player, m_x, m_y);
						m_player.Render();
					}
				} else
					PaintSprite(m_sprite, m_frameId, m_x, m_y, 0);
				break;

			case 15:
				PaintSprite(m_sprite, m_frameId, m_x, m_y, 0);
				break;
			case 16:
				PaintSprite(m_sprite, m_frameId, m_x, m_y, 0);
				break;

			case 17:
				if (m_nPreDisturbanseState == 9)
					drawWither();
				else
					PaintSprite(m_sprite, m_frameId, m_x, m_y, 0);
				break;

			case 18:
				PaintSprite(m_sprite, m_frameId, m_x, m_y, 0);
				break;
			}
		}
	}

	/**
	 * Draws the per-state icon, progress bar and labels on top of the building, and rebuilds the
	 * flags that the tap tests read.
	 */
	void DrawOverlay() {
		if (m_sprite == null && m_player == null) {
			return;
		}

		// These flags are cleared each pass so hit tests only see what this pass draws.
		m_isDrawedIcon = false;
		m_isDrawProgress = false;

		if (m_frameId < 0 || m_drawMode == 1)
			return;

		switch (m_nObjState) {
		case 2:
			DrawStep();
			break;

		case 3:
			// Category 6 buildings show their icon lower down and a progress bar until the mini
			// game has been played.
			if (!m_isMiniGameExcuted && m_nBuildCategory == 6) {
				int x = m_x;
				int y = m_y;
				y += (Game.s_isZoomOut ? 180 : 90);
				drawIcon(x, y, m_nBuildingSize);
				drawProgress(m_x, m_y, m_nBuildingSize, m_nEventTime, m_nEventEndTime,
						0x00EE00);
			} else if (m_isPowerEnable == false || m_isNearRoad == false) {
				drawIcon(m_x, m_y, m_nBuildingSize);
			} else {
				if (m_nBuildCategory != 3 && m_nBuildingID != 500)
					drawProgress(m_x, m_y, m_nBuildingSize, m_nEventTime,
							m_nEventEndTime, 0x00EE00);
			}
			break;

		case 7:
			drawProgress(m_x, m_y, m_nBuildingSize, m_nEventTime,
					m_nEventEndTime, 0x00EE00);
			break;
		case 8:
			drawIcon(m_x, m_y, m_nBuildingSize);
			break;
		case 9:
			drawIcon(m_x, m_y, m_nBuildingSize);
			break;
		case 10:
			// The bar lengths 5000 and 1000 match the timeouts Update uses for states 10 and 11;
			// state 14's 1000 matches the end time setState(14) sets.
			drawProgress(m_x, m_y, m_nBuildingSize, m_nEventTime, 5000,
					0x00EE00);
			break;
		case 11:
			drawProgress(m_x, m_y, m_nBuildingSize, m_nEventTime, 1000,
					0x00EE00);
			break;
		case 13:
			drawIcon(m_x, m_y, m_nBuildingSize);
			break;
		case 14:
			drawProgress(m_x, m_y, m_nBuildingSize, m_nEventTime, 1000,
					0x00EE00);
			break;
		case 15:
			drawIcon(m_x, m_y, m_nBuildingSize);
			break;
		case 16:
			drawIcon(m_x, m_y, m_nBuildingSize);
			break;
		case 17:
			drawIcon(m_x, m_y, m_nBuildingSize);
			break;
		}

		// The friend picture shows only for a pending help whose sequence is 0, outside state 4,
		// with road and power present.
		if (m_isHelpedByFreindDrawFlag && m_nHelpSequence == 0
				&& m_nObjState != 4 && m_isNearRoad && m_isPowerEnable) {
			m_isDrawedFriendPicture = true;
			drawAiIcon(m_x, m_y, m_nBuildingSize);
		} else
			m_isDrawedFriendPicture = false;

		// Since && binds tighter than ||, a level animation still playing is drawn whatever the
		// other conditions are.
		if ((!Game.s_isFriendCity) && (Gui.is_touched_hudup_exp)
				&& (m_isHaveLevel) && (Game.s_guiTaskType != 10)
				&& (m_nObjState != 1)
				&& (m_nObjState != 4)
				&& (m_nObjState != 2)
				|| (m_pLevelAnim.IsAnimOver() == false)) {
			drawLevelAnim();
		}

		if (m_isDrawCurrentState)
			drawCurrentStateString();

		if (m_isDrawDecoBonus)
			drawDecoBonus();

		// In debug mode the hit tests are called only to outline their rectangles.
		if (StructureManager.m_nDbgMode == 1) {
			GLLib.SetColor(0xFF0000);
			isCollisionAIIcon(0, 0);
			isCollisionIcon(0, 0);
			isCollisionCollisonRect(0, 0);
		}
	}

	/**
	 * Extra vertical offset for icons above the category 6 buildings 600 to 604; every other id
	 * gets 0.
	 */
	public int getSuperBuildingAdjustYValus() {
		int retVal = 0;
		switch (m_nBuildingID) {
		case 600: {
			retVal = 50;
		}
			break;
		case 601: {
			retVal = 0;
		}
			break;
		case 602: {
			retVal = 0;
		}
			break;
		case 603: {
			retVal = 20;
		}
			break;
		case 604: {
			retVal = 50;
		}
			break;
		}

		return retVal;
	}

	/**
	 * Tests a touch against the friend icon drawn in the last overlay pass, using its frame
	 * rectangle moved by the animation frame offset; the touch is halved in zoom-out.
	 */
	public boolean isCollisionAIIcon(int px, int py) {
		if (m_isDrawedFriendPicture == false)
			return false;
		if (Game.s_isZoomOut) {
			px /= 2;
			py /= 2;
		}
		int anim = m_pAIFriendIcon.GetAnim();

		// Animation -1 means nothing is playing, so there is no box to hit.
		if (anim == -1)
			return false;
		int aframe = m_pAIFriendIcon.GetFrame();
		int frame = m_pAIFriendIcon.GetAnimFrame();

		int[] rc = new int[4];
		m_pAIFriendIcon.GetSprite().GetFrameRect(rc, frame,
				m_pAIFriendIcon.posX, m_pAIFriendIcon.posY, 0);
		int ox = m_pAIFriendIcon.GetSprite().GetAFramesOX(anim, aframe);
		int oy = m_pAIFriendIcon.GetSprite().GetAFramesOY(anim, aframe);
		rc[0] += ox;
		rc[1] += oy;
		rc[2] += ox;
		rc[3] += oy;

		if (StructureManager.m_nDbgMode == 1) {
			GLLib.DrawRect(rc[0], rc[1], rc[2] - rc[0], rc[3] - rc[1]);
		}

		return collsionArea(px, py, rc[0], rc[1], rc[2], rc[3]);
	}

	/**
	 * Tests a touch against the state icon or progress bar drawn in the last pass; with only a bar
	 * drawn, frame 0 of the icon sprite is used without offsets.
	 */
	public boolean isCollisionIcon(int px, int py) {
		if (m_isImpossibleBuildArea) {
			return false;
		}

		int offsetx = 0;
		int offsety = 0;
		int frame = 0;
		if (m_isDrawedIcon || m_isDrawProgress) {
			if (Game.s_isZoomOut) {
				px /= 2;
				py /= 2;
			}

			if (m_isDrawedIcon) {
				frame = m_pIcon.GetAnimFrame();
				int anim = m_pIcon.GetAnim();
				int aframe = m_pIcon.GetFrame();
				offsetx = m_pIcon.GetSprite().GetAFramesOX(anim, aframe);
				offsety = m_pIcon.GetSprite().GetAFramesOY(anim, aframe);
			}

			if (m_isDrawProgress) {
			}

			int[] rc = new int[4];
			m_pIcon.GetSprite().GetFrameRect(rc, frame, m_pIcon.posX,
					m_pIcon.posY, 0);
			rc[0] += offsetx;
			rc[1] += offsety;
			rc[2] += offsetx;
			rc[3] += offsety;
			if (StructureManager.m_nDbgMode == 1) {
				GLLib.DrawRect(rc[0], rc[1], rc[2] - rc[0], rc[3] - rc[1]);
			}
			return collsionArea(px, py, rc[0], rc[1], rc[2], rc[3]);
		} else {
			return false;
		}
	}

	/**
	 * Tests a touch against the rectangles of the current body frame, given as x, y, width and
	 * height; in zoom-out both the touch and the structure position are halved before the camera
	 * is subtracted.
	 */
	public boolean isCollisionCollisonRect(int point_x, int pointY) {
		if (m_isImpossibleBuildArea) {
			return false;
		}

		if (Game.s_isZoomOut) {
			point_x /= 2;
			pointY /= 2;
		}
		int draw_x = m_x;
		int draw_y = m_y;
		if (Game.s_isZoomOut) {
			draw_x = draw_x / 2;
			draw_y = draw_y / 2;
		}
		draw_x -= Game.s_cameraX;
		draw_y -= Game.s_cameraY;

		int[] rc = new int[4];
		// During construction the rectangles come from the construction frame; otherwise from
		// frame 0 of the building sprite.
		if (m_nObjState == 2) {

			int nFrame = m_nBuildingSize - 2;
			nFrame = nFrame * 5;
			nFrame += m_nBuildingCurrentStep;
			int frameCnt = StructureManager.s_sprBuild.GetFrameRectCount(nFrame);

			for (int j = 0; j < frameCnt; j++) {
				StructureManager.s_sprBuild.GetFrameRect(nFrame, j, rc, 0);
				if (Game.s_isZoomOut) {
					rc[0] /= 2;
					rc[1] /= 2;
					rc[2] /= 2;
					rc[3] /= 2;
				}

				if (StructureManager.m_nDbgMode == 1) {
					GLLib.DrawRect(rc[0] + draw_x, rc[1] + draw_y, rc[2],
							rc[3]);
				}

				if (collsionRect(point_x, pointY, draw_x + rc[0], draw_y + rc[1],
						rc[2], rc[3])) {
					return true;
				}
			}
		} else {
			if (m_sprite == null) {
				m_sprite = null;
			}
			int frameCnt = m_sprite.GetFrameRectCount(0);

			for (int j = 0; j < frameCnt; j++) {
				m_sprite.GetFrameRect(0, j, rc, 0);
				if (Game.s_isZoomOut) {
					rc[0] /= 2;
					rc[1] /= 2;
					rc[2] /= 2;
					rc[3] /= 2;
				}

				if (StructureManager.m_nDbgMode == 1) {
					GLLib.DrawRect(rc[0] + draw_x, rc[1] + draw_y, rc[2],
							rc[3]);
				}
				if (collsionRect(point_x, pointY, draw_x + rc[0], draw_y + rc[1],
						rc[2], rc[3])) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Tests a touch against the footprint in iso tile coordinates: a size 3 building at iso (10,
	 * 20) covers x 10 to 12 and y 18 to 20.
	 */
	public boolean isCollsionIsoRect(int px, int py) {
		if (m_isImpossibleBuildArea) {
			return false;
		}

		int camx = Game.s_cameraX;
		int camy = Game.s_cameraY;
		if (Game.s_isZoomOut) {
			camx *= 2;
			camy *= 2;
		}
		int build_iso_x = m_pbuildManager.getSX2IsoX(m_x, m_y);
		int build_iso_y = m_pbuildManager.getSY2IsoY(m_x, m_y);
		int touch_iso_x = m_pbuildManager.getSX2IsoX(px + camx, py + camy);
		int touch_iso_y = m_pbuildManager.getSY2IsoY(px + camx, py + camy);

		int sx = build_iso_x;
		int sy = build_iso_y - (m_nBuildingSize - 1);
		int ex = build_iso_x + (m_nBuildingSize - 1);
		int ey = build_iso_y;

		if (touch_iso_x < sx || touch_iso_x > ex || touch_iso_y < sy
				|| touch_iso_y > ey)
			return false;

		return true;
	}

	/**
	 * Inclusive test on both edges, so the point at x + w or y + h still hits.
	 */
	boolean collsionRect(int px, int py, int x, int y, int w, int h) {
		if (px < x || px > x + w || py < y || py > y + h)
			return false;

		return true;
	}

	/**
	 * Inclusive test against corner coordinates rather than width and height.
	 */
	boolean collsionArea(int px, int py, int sx, int sy, int ex, int ey) {
		if (px < sx || px > ex || py < sy || py > ey)
			return false;

		return true;
	}

	/**
	 * Draws the friend icon above the footprint centre, 40 pixels up plus the super-building
	 * adjustment.
	 */
	public void drawAiIcon(int x, int y, int size) {
		if (m_pAIFriendIcon == null)
			m_pAIFriendIcon = Game.loadSpritePlayer(179);

		int offset = 72;
		int add_x = (size * offset / 2);
		int add_y = size * 36 / 2 - GetHeight();
		add_x += 0;
		add_y -= 40;
		add_y += getSuperBuildingAdjustYValus();

		x += add_x;
		y += add_y;
		SetPosition(m_pAIFriendIcon, x, y);
		m_pAIFriendIcon.Render();
		// Once the icon animation ends, both help flags are cleared and the icon stops being
		// drawn.
		if (m_pAIFriendIcon.IsAnimOver()) {
			m_isHelpedByFriend = false;
			m_isHelpedByFreindDrawFlag = false;
		}
	}

	public void drawIcon(int x, int y, int size) {
		// During a tutorial that restricts touch, only the building the tutorial points at gets an
		// icon.
		if (m_pbuildManager.m_isTutorialEnableTouch == false
				|| m_pbuildManager.m_nTutorialEnableTouchID == m_nBuildingID) {
			int offset = 72;
			int add_x = (size * offset / 2);
			int add_y = size * 36 / 2 - GetHeight();
			int add_idx_y = getSuperBuildingAdjustYValus();
			if (Game.s_isZoomOut) {
				add_idx_y = add_idx_y >> 1;
			}
			add_y += add_idx_y;
			x += add_x;
			y += add_y;

			// Missing power takes precedence over a missing road; both use the same player with
			// animation 12 or 14, and neither sets m_isDrawedIcon.
			if (m_isPowerEnable == false) {
				if (m_pNotEnoughPowerIcon.GetAnim() != 12)
					m_pNotEnoughPowerIcon.SetAnim(12, -1);

				m_pNotEnoughPowerIcon.Update(GLLib.s_game_frameDT);
				SetPosition(m_pNotEnoughPowerIcon, x, y);
				m_pNotEnoughPowerIcon.Render();
			} else if (m_isNearRoad == false) {
				if (m_pNotEnoughPowerIcon.GetAnim() != 14)
					m_pNotEnoughPowerIcon.SetAnim(14, -1);

				m_pNotEnoughPowerIcon.Update(GLLib.s_game_frameDT);
				SetPosition(m_pNotEnoughPowerIcon, x, y);
				m_pNotEnoughPowerIcon.Render();
			} else {
				SetPosition(m_pIcon, x, y);
				if (m_pIcon.GetScale() != -1) {
					m_pIcon.SetScale(-1);
				}
				m_isDrawedIcon = true;
				m_pIcon.Render();
			}
		}
	}

	/**
	 * Pays for an action and notifies quests: in a friend city it needs a remaining visit action,
	 * logs friendHelpType and ignores energyCost; at home it spends energyCost energy.
	 */
	public boolean checkEnergy(int energyCost, int friendHelpType) {

		boolean checkExcute;
		if (Game.s_isFriendCity) {
			checkExcute = (Game
					.Get_User_Action_Remain(Gui.visit_friend_index) > 0);

			if (checkExcute) {
				Game.Set_City_Action(Gui.visit_friend_index, friendHelpType);
			}

			// The quest notifications run whether or not a visit action remained.
			switch (friendHelpType) {
			case 0:
			case 1:
			case 2:
			case 3:
				Quest.HelpFriend(this);
				break;
			case 4:
				Quest.HelpFriend(this);
				break;
			case 5:
				Quest.CleanCrop(this);
				Quest.HelpFriend(this);
				break;
			case 6:
				Quest.CleanDump(this);
				Quest.HelpFriend(this);
				break;
			case 7:
				Quest.Dump(this);
				break;
			}
		} else {
			checkExcute = Game.UseEnergy(energyCost);
			switch (friendHelpType) {
			case 5:
				Quest.CleanCrop(this);
				break;
			}
		}
		return checkExcute;
	}

	/**
	 * Shows the timer text only if a progress bar was drawn in the last pass, and only once until
	 * Update hides it.
	 */
	public void showProgressTime() {
		if (m_isDrawProgress) {
			if (m_isDrawProgressTime == false) {
				m_isDrawProgressTime = true;
				m_isDrawProgressTimeStartTime = (int) (Game.s_elapseTime / 1000);
				showCurrentState();
			}
		}
	}

	/**
	 * The start second is taken only on the first call, so repeated taps do not extend the 3
	 * second display; setState clears the flag so the next call restarts it.
	 */
	public void showCurrentState() {
		if (m_isDrawCurrentState == false) {
			m_isDrawCurrentState = true;
			m_isDrawCurrentStateStartTime = (int) (Game.s_elapseTime / 1000);
		}
	}

	/**
	 * Only ever clears the power flag; resetStructure sets it back to true.
	 */
	public void setEnablePowerFlag() {
		m_isPowerEnable = false;
	}

	public void setNotNearRoadFlag(boolean isConnection) {
		m_isNearRoad = isConnection;
	}

	/**
	 * Handles a tap on the structure: without power (outside construction) it shows a popup; with
	 * road and power, or during construction, it either presents a pending friend help or performs
	 * the state's own action.
	 */
	public void releaseScreen() {
		if (m_nObjState != 2 && m_isPowerEnable == false) {
			Gui.Show_Common_Popup(1, 13370, true, true);
			Game.PlaySound(33, 1);
		} else if (m_nObjState == 2
				|| (m_isPowerEnable && m_isNearRoad)) {

			showProgressTime();

			// A pending help is first presented in a popup instead of running the state action;
			// the first such popup in a session uses a different text.
			if (m_isHelpedByFriend && m_nHelpSequence == 0) {
				Gui.visit_friend_index = m_nHelperID;
				if (StructureManager.m_isFirstFrinedCityHelp) {
					Gui.Show_Common_Popup(1, 10256, true, true);
					StructureManager.m_isFirstFrinedCityHelp = false;
				} else
					Gui.Show_Common_Popup(2, 13352, true,
							true);

				Gui.popup_show_case = 1;
			} else {
				m_isHelpedByFriend = false;

				switch (m_nObjState) {
				case 2:
					if (Game.CanBuildHouse(m_nBuildingID))
						incBuildingLevel();
					break;

				case 3:
					if (m_nBuildingID == 500) {
						Gui.Call_Building_Frame(5, -1);
						m_pbuildManager.m_pSelectedFarmFlat = this;
					}
					// Each super building starts a different mini game: 600 uses 0, 602 uses 1,
					// 601 uses 2, 603 uses 3, 604 uses 4, and only until the mini game has been
					// played.
					if (m_nBuildingID == 600 && !m_isMiniGameExcuted) {
						Game.s_miniGameId = 0;
						Game.s_miniGameStructure = this;
						Gui.popup_show_case = 2;
						Gui.Show_Common_Popup(2, 13350, true, true);
					} else if (m_nBuildingID == 602 && !m_isMiniGameExcuted) {
						Game.s_miniGameId = 1;
						Game.s_miniGameStructure = this;
						Gui.popup_show_case = 2;
						Gui.Show_Common_Popup(2, 13350, true, true);
					} else if (m_nBuildingID == 601 && !m_isMiniGameExcuted) {
						Game.s_miniGameId = 2;
						Game.s_miniGameStructure = this;
						Gui.popup_show_case = 2;
						Gui.Show_Common_Popup(2, 13350, true, true);
					} else if (m_nBuildingID == 603 && !m_isMiniGameExcuted) {
						Game.s_miniGameId = 3;
						Game.s_miniGameStructure = this;
						Gui.popup_show_case = 2;
						Gui.Show_Common_Popup(2, 13350, true, true);
					} else if (m_nBuildingID == 604 && !m_isMiniGameExcuted) {
						Game.s_miniGameId = 4;
						Game.s_miniGameStructure = this;
						Gui.popup_show_case = 2;
						Gui.Show_Common_Popup(2, 13350, true, true);
					}
					break;

				case 8:
					if (checkEnergy(1, 4))
						setState(11);
					break;

				case 9:
					if (checkEnergy(1, 5))
						setState(10);
					break;

				case 13:
					if (checkEnergy(1, 2))
						setState(14);
					break;

				case 15:
					// Payment is refused in a friend city and at tutorial goal 0.
					if (Game.s_isFriendCity
							|| (true == Game.s_tutorialEnabled
							&& 0 == Game.Get_Cur_Tutorial_GoalIndex()))
						return;

					// Goods cost comes from column 22; only a successful payment restarts the pay
					// timer and moves to state 3.
					if (Game.UseGoods(StructureManager.getAttribute(
							m_nBuildingsValuseIdx, 22), this)) {
						m_nEventStartTime = Game.s_elapseTime;
						m_nEventTime = 0;
						m_nEventEndTime = getPayTime();

						Quest.Invest(this);
						setState(3);
					}
					break;

				case 16:
					if (Game.s_isFriendCity)
						return;

					// Coin cost comes from column 23.
					if (Game.UseCoin(StructureManager.getAttribute(
							m_nBuildingsValuseIdx, 23))) {
						m_nEventStartTime = Game.s_elapseTime;
						m_nEventTime = 0;
						m_nEventEndTime = getPayTime();
						Quest.Invest(this);
						setState(3);
					}
					break;

				case 17:
					// Clearing state 17 at home costs 2 energy, restores the saved state and
					// grants the non-owner case 6 reward.
					if (checkEnergy(2, 6)) {
						setState(m_nPreDisturbanseState);
						AddHelpReward(false, 6);
					}
					break;
				}
			}
		}
	}

	/**
	 * Reads the pay time for the current pay type (column 18 + pay type) in milliseconds: a value
	 * of 5400 with a divisor of 1 gives 5,400,000, which rounds down to 3,600,000; 90 gives
	 * 90,000, which becomes 60,000.
	 */
	int getPayTime() {
		int ret_val = (((StructureManager.getAttribute(m_nBuildingsValuseIdx,
				18 + Game.s_payType)) * 1000) / Game
				.GetTimeDiv());

		// round down to whole hours, or else to whole minutes
		int hour = ret_val / (60 * 60 * 1000);
		if (hour > 0)
			ret_val = hour * (60 * 60 * 1000);
		else {
			int min = ret_val / (60 * 1000);
			if (min > 0)
				ret_val = min * (60 * 1000);
		}

		return ret_val;
	}

	/**
	 * Only plants above id 500 whose column 33 is 1 paint a withered frame; anything else paints
	 * nothing.
	 */
	public void drawWither() {
		if (m_nBuildingID > 500) {
			switch (StructureManager.getAttribute(m_nBuildingsValuseIdx, 33)) {
			case 1:
				PaintSprite(StructureManager.s_PlayerPlant, 1, m_x, m_y, 0);
				break;
			default:
			}
		}
	}

	/**
	 * Draws a 40-pixel progress bar above the footprint; m_isDrawProgress is set even when no bar
	 * is drawn because maxtime is 0 or power is missing.
	 */
	void drawProgress(int x, int y, int size, int _currenttime, int maxtime,
			int color) {
		m_isDrawProgress = true;
		int camx = Game.s_cameraX;
		int camy = Game.s_cameraY;
		int offset = 72;
		int add_x = (size * offset / 2);
		int add_y = size * 36 / 2 - GetHeight();
		int add_idx_y = getSuperBuildingAdjustYValus();
		y += add_idx_y;
		if (Game.s_isZoomOut) {
			x = x / 2;
			y = y / 2;
			add_x = add_x / 2;
			add_y = add_y / 2;
		}

		// 200 ms is added before scaling: 1,800,000 of 3,600,000 gives 40 * 1,800,200 / 3,600,000
		// = 20 segments.
		_currenttime += 200;
		// A zero maxtime is skipped, which also keeps the division below from dividing by zero.
		if (maxtime != 0 && m_isPowerEnable) {
			x += (add_x - camx);
			y += (add_y - camy);

			int barWidth = 40;
			int max_progress_value = barWidth;
			int current_progress_value = (max_progress_value * (_currenttime))
					/ maxtime;

			if (current_progress_value > max_progress_value) {
				current_progress_value = max_progress_value;
			}

			StructureManager.s_RewardIcons.GetSprite().PaintFrame(GLLib.g, 31,
					x, y, 0);

			// The first segment, the last and the middle ones use different frames; the count is
			// clamped to 40.
			for (int i = 0; i < current_progress_value; i++) {
				if (i == 0) {
					StructureManager.s_RewardIcons.GetSprite().PaintFrame(
							GLLib.g, 32, x, y, 0);
				} else if (i == (current_progress_value - 1)) {

					StructureManager.s_RewardIcons.GetSprite().PaintFrame(
							GLLib.g, 34, x + i, y, 0);
				} else {
					StructureManager.s_RewardIcons.GetSprite().PaintFrame(
							GLLib.g, 33, x + i, y, 0);
				}
			}

			// The 200 ms is taken off again so the timer text shows the real time.
			_currenttime -= 200;

			if (m_isDrawProgressTime)
				drawProgressTime(_currenttime, maxtime);
		}
	}

	/**
	 * Shows the combined decoration bonus as text, e.g. 10 and 5 give "+15%".
	 */
	void drawDecoBonus() {
		int x = m_x;
		int y = m_y;
		int camx = Game.s_cameraX;
		int camy = Game.s_cameraY;

		int offset = 72;
		int add_x = (m_nBuildingSize * offset / 2);
		int add_y = m_nBuildingSize * 36 / 2 - GetHeight();
		add_y += 40;

		if (Game.s_isZoomOut) {
			x = x / 2;
			y = y / 2;
			add_x = add_x / 2;
			add_y = add_y / 2;
		}
		x += (add_x - camx);
		y += (add_y - camy);

		StringBuffer text = new StringBuffer();
		text.append("+");
		text.append(m_nDecorBonus + m_nDecorBonusTemp);
		text.append("%");

		Game.s_fontSprite[2].SetCurrentPalette(0);
		Game.s_fontSprite[2].DrawString(GLLib.g, text.toString(), x, y, 33);
	}

	/**
	 * Prints the remaining time as HH:MM:SS with 300 ms added to the end: 3,600,000 and 1,000,000
	 * give 2600 s, shown as 00:43:20.
	 */
	void drawProgressTime(int _currenttime, int maxtime) {

		maxtime += 300;
		int x = m_x;
		int y = m_y;
		int camx = Game.s_cameraX;
		int camy = Game.s_cameraY;

		int offset = 72;
		int add_x = (m_nBuildingSize * offset / 2);
		int add_y = m_nBuildingSize * 36 / 2 - GetHeight();
		int add_idx_y = getSuperBuildingAdjustYValus();
		y += add_idx_y;

		if (Game.s_isZoomOut) {
			x = x / 2;
			y = y / 2;
			add_x = add_x / 2;
			add_y = add_y / 2;
		}
		x += (add_x - camx);
		y += (add_y - camy);

		int olderTime = ((maxtime - _currenttime) / 1000);

		// Hours are split into two digits without a cap, so more than 99 hours prints more digits.
		int hour_10 = (olderTime / 3600) / 10;
		int hour_01 = (olderTime / 3600) % 10;
		int min_10 = ((olderTime / 60) % 60) / 10;
		int min_01 = ((olderTime / 60) % 60) % 10;
		int sec_10 = (((olderTime) % 60) % 60) / 10;
		int sec_01 = (((olderTime) % 60) % 60) % 10;

		GLLib.SetColor(0xff << 8);

		int[] array = { hour_10, hour_01, min_10, min_01, sec_10, sec_01 };

		StringBuffer text = new StringBuffer();
		text.append(array[0]);
		text.append(array[1]);
		text.append(":");
		text.append(array[2]);
		text.append(array[3]);
		text.append(":");
		text.append(array[4]);
		text.append(array[5]);

		Game.s_fontSprite[0].SetCurrentPalette(4);
		Game.s_fontSprite[0].DrawString(
				GLLib.g, text.toString(), x + 3, y + 0, 3);
	}

	/**
	 * Draws the text label for the current state 15 pixels above the icon point; states with no
	 * case draw nothing.
	 */
	void drawCurrentStateString() {
		int x = m_x;
		int y = m_y;
		int camx = Game.s_cameraX;
		int camy = Game.s_cameraY;

		String text = null;

		switch (m_nObjState) {
		case 2:
			text = Game.Get_String(13364);
			break;

		case 3:
			// In state 3 the label needs a progress bar drawn in the last pass, and categories 2
			// and 6 never show it.
			if (m_isDrawProgress == false)
				return;

			if (m_nBuildCategory == 2
					|| m_nBuildCategory == 6)
				return;

			if (m_nBuildCategory == 0
					|| StructureManager.getAttribute(m_nBuildingsValuseIdx, 9) == 4) {
				text = Game.Get_String(13366);
			} else {
				text = Game.Get_String(13365);
			}
			break;

		case 10:
			text = Game.Get_String(13367);
			break;

		case 11:
			text = Game.Get_String(13363);
			break;

		case 14:
			text = Game.Get_String(13363);
			break;
		}

		if (text != null) {
			int offset = 72;
			int add_x = (m_nBuildingSize * offset / 2);
			int add_y = m_nBuildingSize * 36 / 2 - GetHeight();
			int add_idx_y = getSuperBuildingAdjustYValus();
			y += add_idx_y;
			if (Game.s_isZoomOut) {
				x = x / 2;
				y = y / 2;
				add_x = add_x / 2;
				add_y = add_y / 2;
			}
			x += (add_x - camx);
			y += -15 + (add_y - camy);
			// Language 15 moves the label 2 more pixels up.
			if (Game.s_LanguageSelected == 15) {
				y -= 2;
			}

			GLLib.SetColor(0xff << 8);
			int color_n = 1;
			Game.s_fontSprite[2].SetCurrentPalette(color_n);
			Game.s_fontSprite[2].DrawString(
					GLLib.g, text, x, y, 33);
		}
	}

	/**
	 * Frame 0 height of the player's sprite while the animation is active, otherwise of the
	 * building sprite, so the one in use must not be null.
	 */
	private int GetHeight() {
		return m_isAnimActivated == true ? m_player.GetSprite()
				.GetFrameHeight(0) : m_sprite.GetFrameHeight(0);
	}

	/**
	 * Draws the placement marker and then the building translucent, enabling and disabling each
	 * effect in pairs so later draws are unaffected.
	 */
	void DrawAlpha() {
		boolean isDrawBuild = false;
		// In zoom-out the building is also drawn at half scale, except the road, which keeps the
		// plain translucent effect.
		if (Game.s_isZoomOut && m_nBuildingID != 300) {
			isDrawBuild = true;
		}

		if (Game.s_isZoomOut) {
			GLLib.PFX_EnableEffect(13);
			GLLib.PFX_Scale_SetScale(50);
			GLLib.PFX_SetParam(13, 2, 127);
		} else {
			GLLib.PFX_EnableEffect(12);
			GLLib.PFX_SetParam(12, 1, 127);
			if (m_pIcon.GetScale() != -1)
				m_pIcon.SetScale(-1);
		}

		m_pIcon.Render();

		if (Game.s_isZoomOut) {
			GLLib.PFX_DisableEffect(13, true);
		} else {
			GLLib.PFX_DisableEffect(12);
		}

		if (isDrawBuild) {
			GLLib.PFX_EnableEffect(13);
			GLLib.PFX_Scale_SetScale(50);
			GLLib.PFX_SetParam(13, 2, 127);
		} else {
			GLLib.PFX_EnableEffect(12);
			GLLib.PFX_SetParam(12, 1, 127);
		}

		switch (m_nBuildingID) {
		case 300:
			drawRoadDirect();
			break;
		default:
			// A building coming from state 9 or 10, or from state 17 entered from 9, keeps its
			// withered look while being moved.
			if ((m_nObjPreState != 9 && m_nObjPreState != 10)
					&& !(m_nObjPreState == 17 && m_nPreDisturbanseState == 9)) {
				PaintSprite(m_sprite, m_frameId, m_x, m_y, 0);
			} else {
				drawWither();
			}
		}

		if (isDrawBuild) {
			GLLib.PFX_DisableEffect(13, true);
		} else {
			GLLib.PFX_DisableEffect(12);
		}
	}

	/**
	 * Shows "step/max", e.g. "2/5", under the construction frame, restoring the font palette
	 * afterwards.
	 */
	void DrawStep() {
		int draw_x = m_x;
		int draw_y = m_y;
		int map_x = m_x;
		map_x += m_nBuildingSize * 72 / 2;

		// Clearing this stops DrawOverlay from drawing the state label over the step text in the
		// same pass.
		m_isDrawCurrentState = false;

		draw_x = m_x - Game.s_cameraX + m_nBuildingSize * 72 / 2;
		draw_y = m_y - Game.s_cameraY - 36 + 60;
		if (Game.s_isZoomOut) {
			draw_x = m_x / 2 - Game.s_cameraX + m_nBuildingSize * 72 / 4;
			draw_y = m_y / 2 - Game.s_cameraY + 12;
		}
		int preColor = Game.s_fontSprite[2]
				.GetCurrentPalette();
		Game.s_fontSprite[2]
				.SetCurrentPalette(0);
		Game.s_fontSprite[2].DrawString(
				GLLib.g, m_nBuildingCurrentStep + "/" + m_nBuildingMaxStep,
				draw_x, draw_y, 33);
		Game.s_fontSprite[2]
				.SetCurrentPalette(preColor);
	}

	/**
	 * Adds the decoration bonus and the level bonus as percentages of the base payout, each
	 * rounded down: base 100 with 10% and 20% gives 10 + 20 = 30.
	 */
	int getBonusPoint() {
		int ret_val = 0;
		ret_val += ((StructureManager.getAttribute(m_nBuildingsValuseIdx,
				15 + Game.s_payType) * m_nDecorBonus / 100));
		ret_val += ((StructureManager.getAttribute(m_nBuildingsValuseIdx,
				15 + Game.s_payType) * StructureManager.s_BuildingUpgradeData.m_Data[m_nLevel][3] / 100));

		return ret_val;
	}

	/**
	 * Advances timers and animations, hides expired labels and runs the time-based transitions for
	 * the current state.
	 */
	@Override
	void Update() {
		switch (m_nBuildCategory) {
		case 0:
			// Category 0 counts time only near a road and category 1 only with road and power;
			// otherwise the start time is reset from System.currentTimeMillis() instead of
			// updating m_nEventTime.
			if (m_isNearRoad == true)
				m_nEventTime = (int) (Game.s_elapseTime - m_nEventStartTime);
			else
				m_nEventStartTime = System.currentTimeMillis();
			break;
		case 1:
			if (m_isPowerEnable && m_isNearRoad) {
				m_nEventTime = (int) (Game.s_elapseTime - m_nEventStartTime);
			} else {
				m_nEventStartTime = System.currentTimeMillis();
			}
			break;
		default:
			m_nEventTime = (int) (Game.s_elapseTime - m_nEventStartTime);
		}

		if (m_isDrawProgressTime == true) {
			// Timer text and state label hide after more than 4 and 3 whole seconds.
			if ((Game.s_elapseTime / 1000) - m_isDrawProgressTimeStartTime > 4) {
				m_isDrawProgressTime = false;
			}
		}

		if (m_isDrawCurrentState == true) {
			if ((Game.s_elapseTime / 1000) - m_isDrawCurrentStateStartTime > 3) {
				m_isDrawCurrentState = false;
			}
		}

		if (m_isHelpedByFreindDrawFlag == true
				&& m_nHelpSequence == 0
				&& m_nObjState != 4
				&& m_pAIFriendIcon != null)
			m_pAIFriendIcon.Update(GLLib.s_game_frameDT);

		if (m_isDrawedIcon && m_pIcon != null) {
			m_pIcon.Update(GLLib.s_game_frameDT);
		}

		if (m_isHaveLevel) {
			updateLevelAnim();
		}

		switch (m_nObjState) {
		case 1:
			SetPosition(m_pIcon, m_x, m_y);
			m_pIcon.Update(GLLib.s_game_frameDT);
			break;

		case 3:
			switch (m_nBuildCategory) {
			case 0:
			case 1:
			case 2:
			case 4:
			case 6:
				// A finished pay timer moves the building to state 13, except for power plants,
				// and records the minute it finished.
				if (m_nEventTime > m_nEventEndTime && m_isPowerPlant == false) {
					m_nIncomCompletMinTime = (int) ((Game.s_elapseTime / 1000) / 60);
					setState(13);
				}
				break;
			}

			if (m_isAnimActivated == true) {
				m_player.Update(GLLib.s_game_frameDT);
			}
			break;

		case 4:
			SetPosition(m_pIcon, m_x, m_y);
			m_pIcon.Update(GLLib.s_game_frameDT);
			break;

		case 7:
			// Plants above id 500 grow when the timer passes its end; the overshoot, e.g. 61,500 -
			// 60,000 = 1,500 ms, counts toward the wither time.
			if (m_nBuildingID > 500 && m_nEventTime > m_nEventEndTime) {
				m_nEventStartTimeHarvest = m_nEventTime - m_nEventEndTime;
				growPlant();
				if (IsInScreen())
					Game.PlaySound(15, 1);
			}
			break;

		case 8:
			// Withering is suspended while the tutorial runs.
			if (m_nEventTime + m_nEventStartTimeHarvest > m_nWitherTime
					&& Game.s_tutorialEnabled == false)
				setState(9);
			break;

		case 10:
			if (m_nEventTime > 5000) {
				Game.PlantClear(this);
				// resetStructure runs before setState(3), so the tile flag in setState is computed
				// for the id 500 plot.
				resetStructure(500, m_x, m_y);
				setState(3);
				AddCleanBuff();
			}
			break;

		case 11:
			if (m_nEventTime > 1000) {
				Game.Harvest(this);
				// Harvest rewards (experience and column 31 goods) go only to the player's own
				// city.
				if (Game.s_isFriendCity == false) {
					Game.AddExpItem(1, this);
					Game.AddGoodsItem(
							StructureManager.getAttribute(
									m_nBuildingsValuseIdx, 31), this);
				}

				setNormalDrawMode();
				AddCleanBuff();
				resetStructure(500, m_x, m_y);
				setState(3);
				if (IsInScreen())
					Game.PlaySound(16, 1);
			}
			break;

		case 13:
			if (m_isAnimActivated == true) {
				m_player.Update(GLLib.s_game_frameDT);
			}
			break;

		case 14:
			if (m_isAnimActivated == true) {
				m_player.Update(GLLib.s_game_frameDT);
			}

			// When the 1000 ms collection ends, the pay timer restarts, the payout is granted at
			// home only, then levelled buildings may upgrade and the category chooses the next
			// state.
			if (m_nEventTime > m_nEventEndTime) {
				m_nEventStartTime = Game.s_elapseTime;
				m_nEventTime = 0;
				m_nEventEndTime = getPayTime();
				if (Game.s_isFriendCity == false) {
					// Super buildings pay cash and make their mini game available again; others
					// pay coins plus getBonusPoint().
					if (m_isSuperBuilding) {
						m_isMiniGameExcuted = false;
						Game.AddCashItem(StructureManager
										.getAttribute(m_nBuildingsValuseIdx,
												15 + Game.s_payType),
								this);
						Game.AddExpItem(1, this);
					} else {
						Game.AddCoinItem(
								StructureManager
										.getAttribute(m_nBuildingsValuseIdx,
												15 + Game.s_payType)
										+ getBonusPoint(), this);

						Game.AddExpItem(1, this);
					}
				}

				Game.Harvest(this);
				if (m_isHaveLevel)
					m_pbuildManager.checkUpgrade(this);
				switch (m_nBuildCategory) {
				case 0:
					setState(15);
					break;
				case 1:
					setState(16);
					break;
				case 2:
				case 6:
					setState(3);
					break;
				}

				// Category 4 picks its next state from column 9, as in setState(6).
				if (m_nBuildCategory == 4) {
					int value = StructureManager.getAttribute(
							m_nBuildingsValuseIdx, 9);
					switch (value) {
					case 4:
						setState(15);
						break;
					case 5:
						setState(16);
						break;
					case 6:
						setState(3);
						break;
					}
				}
			}
			break;
		}

		ToggleAnimation();
	}

	/**
	 * Animated buildings toggle only outside states 1, 2 and 4.
	 */
	boolean IsToggledAnimation() {
		return m_isAnimated && m_nObjState != 1
				&& m_nObjState != 2 && m_nObjState != 4;
	}

	/**
	 * A hidden structure stops animating and pushes its next toggle to the largest long value; a
	 * visible one flips once the scheduled time passes.
	 */
	void ToggleAnimation() {
		if (IsToggledAnimation()) {
			if (m_isHide) {
				SetAnimated(false);
				m_nextToggleTime = 0x7FFFFFFFFFFFFFFFL;
			} else {
				if (Game.s_elapseTime <= m_nextToggleTime)
					return;

				boolean toggle = !m_isAnimActivated;
				SetAnimated(toggle);
			}
		}
	}

	/**
	 * Switches to the grown frame and refreshes the area before entering state 8.
	 */
	void growPlant() {
		m_frameId = 1;
		AddCleanBuff();
		setState(8);
	}

	@Override
	void UpdateZOrder() {
		// Sorts by row, then column: y 50, x 100 gives 50 * 1024 + 100 = 51,300, assuming x stays
		// under 1024.
		m_z = (m_y << 10) + m_x;
		// selected/placing objects are drawn above everything else
		if (m_nObjState == 1 || m_nObjState == 4)
			m_z += 1048576;
	}

	/**
	 * Population grows linearly with level in quarters: min 10, max 30 at level 2 gives 10 + 2 *
	 * 20 / 4 = 20; a zero min or max gives 0.
	 */
	public void SetPopulation() {

		int min = StructureManager.getAttribute(m_nBuildingsValuseIdx, 13);
		int max = StructureManager.getAttribute(m_nBuildingsValuseIdx, 14);

		if (min == 0 || max == 0) {
			m_population = 0;
			return;
		}

		int populval = min + m_nLevel * (max - min) / 4;
		m_population = populval;
	}

	/**
	 * Adds the population change for a grade change and reports the same amount to the game total;
	 * grade 0 to 1 with min 10 and max 30 adds 5.
	 */
	public void SetPopulation(int oldGrade, int newGrade) {
		int min = StructureManager.getAttribute(m_nBuildingsValuseIdx, 13);
		int max = StructureManager.getAttribute(m_nBuildingsValuseIdx, 14);

		int populval = (((newGrade - oldGrade) * (max - min)) / 4);
		m_population += populval;
		Game.AddPopulation(populval);

		// The clamp changes only m_population, not the amount already passed to
		// Game.AddPopulation.
		if (m_population < min) {
			m_population = min;
		}
		if (m_population > max) {
			m_population = max;
		}
	}

	/**
	 * During construction the base rectangle is taken from the construction frame, then the sprite
	 * and frame are restored.
	 */
	@Override
	void GetCurFrameRect() {
		ASprite pOld = m_sprite;
		int nOldFrame = m_frameId;

		if (m_nObjState == 2) {
			m_sprite = StructureManager.s_sprBuild;
			m_frameId = m_nBuildingSize - 2;
			m_frameId *= 5;
			m_frameId += m_nBuildingCurrentStep;
		}

		super.GetCurFrameRect();

		m_sprite = pOld;
		m_frameId = nOldFrame;
	}

	/**
	 * Does nothing when the flag is unchanged; otherwise schedules the next toggle 5000 ms plus a
	 * random roll later and switches draw mode 3 or 2 to match.
	 */
	void SetAnimated(boolean isAnim) {
		if (m_isAnimActivated != isAnim) {
			m_isAnimActivated = isAnim;
			m_nextToggleTime = Game.s_elapseTime + 5000
					+ GLLib.Math_Rand(0, 2000);
			if (isAnim)
				SetDrawMode(3);
			else
				SetDrawMode(2);
		}
	}

	/**
	 * Loads a resource by key through Utils; cl is not read.
	 */
	public static final InputStream GetResourceAsStream(Class cl, String key) {
		return Utils.getResourceAsStream(key);
	}

}
