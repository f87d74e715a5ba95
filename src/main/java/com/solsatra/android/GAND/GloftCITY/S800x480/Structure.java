/*
 * Models one building on an isometric city map and drives it through a state machine. The states
 * cover placement, construction steps, production timers, waiting for payment or investment,
 * collecting income, crop growth, harvest, withering and clearing, and a dump state that friends
 * can cause. Create builds an instance and registers it with a StructureManager, and each state
 * change writes the building's tile flag into that manager's iso map. Every frame the owner calls
 * Update, which advances m_nEventTime from Game.s_elapseTime and changes state when a timer runs
 * out. It then calls Draw and DrawOverlay to paint the sprite, progress bar, icons and labels.
 * releaseScreen turns a tap into the next transition, and checkEnergy charges energy or a friend
 * action first.
 */
package com.solsatra.android.GAND.GloftCITY.S800x480;

import com.solsatra.android.wrapper.Utils;

import java.io.InputStream;

/**
 * A map actor whose behaviour is chosen by m_nBuildCategory, taken from the hundreds digit of
 * m_nBuildingID, and by the integer state held in m_nObjState.
 */
public class Structure extends Actor {
    /**
     * Owning manager; it supplies the iso tile map, the per-sprite reference counts in
     * m_pSpriteCnt, the priority list and the s_structures slot that releaseClass clears at
     * m_nObjArrayIndex.
     */
    StructureManager m_pbuildManager;
    static final int[] f_PROGRESS_COLOR = {16773523, 16765528, 16762932, 16754688, 16750080, 15764736, 15761920, 15759104, 15756032, 14836992, 14836992};
    /**
     * Current state, one of the ST_* codes below. setState is the only place in this class that
     * changes it.
     */
    int m_nObjState;
    int m_nObjArrayIndex;
    int m_nObjPriorityIndex;
    /**
     * State held before the last setState call. DrawAlpha reads it to draw a withered crop while
     * that crop is being moved, and case 17 of setState copies it into m_nPreDisturbanseState.
     */
    int m_nObjPreState;
    /**
     * Row of StructureManager.s_BuildingsValuse for this building, computed as category * 50 + sub
     * ID. For example, ID 203 has category 2 and sub ID 3, which gives row 103.
     */
    int m_nBuildingsValuseIdx;
    int m_population;
    /**
     * Building ID built as category * 100 + sub ID, so 500 is category 5 with sub ID 0. IDs 300
     * and 500 and the range 600 to 604 get special handling throughout this class.
     */
    int m_nBuildingID;
    /**
     * Footprint side length in tiles, read from column 24. The draw offsets use it as size * 96 /
     * 2 horizontally and size * 48 / 2 vertically, and it also selects the construction frames.
     */
    int m_nBuildingSize;
    int m_nBuildingPrice;
    /**
     * Number of construction steps needed, read from column 25. incBuildingLevel finishes
     * construction once m_nBuildingCurrentStep reaches this value.
     */
    int m_nBuildingMaxStep;
    int m_nBuildingCurrentStep;
    boolean m_isSuperBuilding = false;
    boolean m_isPowerPlant = false;
    /**
     * Set by drawIcon only when the normal icon is rendered, and cleared at the start of each
     * DrawOverlay. isCollisionIcon and the icon update in Update rely on it, so only an icon drawn
     * this frame reacts to touches.
     */
    boolean m_isDrawedIcon;
    boolean m_isDrawedFriendPicture;
    /**
     * Set by drawProgress and cleared at the start of each DrawOverlay. It lets isCollisionIcon
     * hit-test a progress bar and lets showProgressTime decide whether a countdown can be shown.
     */
    boolean m_isDrawProgress;
    boolean m_isDrawProgressTime;
    boolean m_isDrawCurrentState;
    boolean m_isImpossibleBuildArea = false;
    /**
     * True while a friend's help or disturbance is pending or its icon is still playing.
     * releaseScreen and helpMyCity clear it, and drawAiIcon clears it once the result animation
     * ends.
     */
    boolean m_isHelpedByFriend = false;
    boolean m_isHelpedByFreindDrawFlag = false;
    /**
     * Starts true in resetStructure and is cleared through setEnablePowerFlag. When it is false,
     * category 1 timers hold still, the progress bar is skipped and taps show a popup.
     */
    boolean m_isPowerEnable;
    boolean m_isNearRoad;
    boolean m_isFriendCityHelpedLog;
    boolean m_isDrawDecoBonus;
    /**
     * Icon player shared by placement, waiting and ripe states. Its animation is chosen in
     * setState, and the same player is used for the footprint marker in DrawAlpha.
     */
    GLLibPlayer m_pIcon;
    GLLibPlayer m_pAIFriendIcon;
    GLLibPlayer m_pNotEnoughPowerIcon;
    GLLibPlayer m_pBuildAni;
    GLLibPlayer m_pLevelAnim;
    boolean m_isHaveLevel;
    int m_nLevel;
    int m_nLevelPoint;
    /**
     * Time at which the current timer started. Update subtracts it from Game.s_elapseTime to get
     * m_nEventTime in milliseconds.
     */
    long m_nEventStartTime;
    int m_nEventTime;
    /**
     * Duration of the current timer in milliseconds, usually taken from getPayTime. In state 14 it
     * is set to 1000.
     */
    int m_nEventEndTime;
    int m_nSpaceTime;
    /**
     * Cached result of getIsoMapFlag. State 1 returns this value unchanged, so a building being
     * placed keeps the flag it last had.
     */
    int m_nIsoMapFlag;
    /**
     * Index of the friend who helped. It selects the friend's animations as m_nHelperID * 2 and
     * gives Gui.visit_friend_index its value in releaseScreen.
     */
    int m_nHelperID;
    int m_nHelpCase;
    /**
     * Zero means the help has been applied and its icon may be drawn. pushHelpCmd stores the
     * caller's value, and helpMyCity resets it to 0.
     */
    int m_nHelpSequence;
    /**
     * Game time in whole minutes at which income last became collectable, that is, s_elapseTime /
     * 1000 / 60 when state 13 begins.
     */
    int m_nIncomCompletMinTime;
    /**
     * Second (elapsed time / 1000) at which the state label was switched on. Update hides the
     * label once more than 3 seconds have passed.
     */
    int m_isDrawCurrentStateStartTime;
    /**
     * Decoration bonus in percent. getBonusPoint applies it to the base payout, and drawDecoBonus
     * shows it added to m_nDecorBonusTemp.
     */
    int m_nDecorBonus;
    int m_nDecorBonusTemp;
    int m_nOriginalPlantID;
    int m_nLevelAniCase;
    /**
     * Time in milliseconds a ripe crop stays in state 8 before it withers, computed in
     * resetStructure from attribute 21.
     */
    int m_nWitherTime;
    int m_nObjStateTemp;
    /**
     * State restored when a dump is cleared. setState(17) fills it unless the previous state was 4
     * (moving), and DisturbanseExcute also sets it explicitly for home cities.
     */
    int m_nPreDisturbanseState;
    int m_nPreDisturbanseStateTemp;
    int m_nNotNearRoadPreState;
    /**
     * Bit mask of road neighbours that drawRoad and drawRoadDirect read through getFlag. The bit
     * positions match the CHECK_ROAD_* and CHECK_CROSSWALK_* constants.
     */
    int m_nRoadDrawState;
    int m_nSetDrawModeFlag;
    int m_nBuildCategory;
    int m_nBuildingSubID;
    int m_nSpriteID;
    /**
     * Cache mode passed to Game.loadSprite. It is 1 normally and 0 when LoadSpriteOrPlayer finds
     * free memory low for a sprite that is not already loaded.
     */
    int m_nCacheType;
    /**
     * When false, a super building in state 3 shows its mini-game icon. The payout in state 14
     * sets it back to false.
     */
    boolean m_isMiniGameExcuted;
    /**
     * Game time after which ToggleAnimation flips the animation on or off. It is set to
     * Long.MAX_VALUE while the building is hidden.
     */
    long m_nextToggleTime;
    /**
     * Milliseconds by which the growing timer overshot its end. State 8 adds it to m_nEventTime,
     * so the wither countdown includes time that passed before the crop was seen to be ripe.
     */
    long m_nEventStartTimeHarvest;
    int m_isDrawProgressTimeStartTime;
    static final int k_FREE_MEM_THRESHOLD = 3;
    /**
     * Counts loads done without cache under low memory. At the third such load a garbage
     * collection runs and the count restarts, so collections happen at loads 3, 6, 9 and so on.
     */
    static int s_freeMemCount = 0;
    /**
     * Has an empty body, so calls to it produce no output.
     */
    public static void dbg(String log) {
    }
    /**
     * Base interval in milliseconds between animation toggles. SetAnimated adds a random 0 to 2000
     * ms to it.
     */
    static final int k_TOGGLE_TIME = 5000;
    static final int k_TOGGLE_TIME_HIDDEN = 50000;
    static final int RANDOM_INVEST_WAIT = 0;
    static final int RANDOM_NORMAL_STATE = 1;
    static final int RANDOM_INCOM_WAIT = 2;
    static final int RANDOM_GOODS_WAIT = 0;
    static final int RANDOM_DUMP = 3;
    static final int PLANT_RAND_GROW_UP = 0;
    static final int PLANT_RAND_COMPLET = 1;
    static final int PLANT_RAND_WITHER = 2;
    /**
     * State codes stored in m_nObjState. The methods below switch on the raw numbers, so this list
     * is the key for reading them; for example, case 13 is ST_BUILDING_INCOM_WAIT and case 17 is
     * ST_BUILDING_FRIEND_DISTURBANSE.
     */
    static final int ST_INIT = 0;
    static final int ST_BUILDING_READY = 1;
    static final int ST_BUILDING = 2;
    static final int ST_NORMAL = 3;
    static final int ST_MOVING = 4;
    static final int ST_HIDE_IMAGE = 5;
    static final int ST_START_TIME_PROCESS = 6;
    static final int ST_PLANT_GROW_UP = 7;
    static final int ST_PLANT_COMPLETE = 8;
    static final int ST_PLANT_WITHER = 9;
    static final int ST_PLANT_CLEARING = 10;
    static final int ST_PLANT_HARVEST = 11;
    static final int ST_BUILDING_SELL = 12;
    static final int ST_BUILDING_INCOM_WAIT = 13;
    static final int ST_BUILDING_INCOM = 14;
    static final int ST_BUILDING_GOODS_WAIT = 15;
    static final int ST_BUILDING_INVEST_WAIT = 16;
    static final int ST_BUILDING_FRIEND_DISTURBANSE = 17;
    static final int ST_BUILDING_FRIEND_HELP = 18;
    static final int ST_PLANT_GROW_UP_START = 19;
    static final int ST_TEST_STATE = 100;
    /**
     * Bit positions inside m_nRoadDrawState. Bits 0 to 7 are edge neighbours, 16 and 17 are the
     * straight directions, 18 to 21 are crosswalks and 22 to 25 are elbows, each tested by getFlag
     * in drawRoad.
     */
    static final int CHECK_ROAD_UP_LEFT = 0;
    static final int CHECK_ROAD_UP_RIGHT = 1;
    static final int CHECK_ROAD_DOWN_LEFT = 2;
    static final int CHECK_ROAD_DOWN_RIGHT = 3;
    static final int CHECK_ROAD_LEFT_UP = 4;
    static final int CHECK_ROAD_LEFT_DOWN = 5;
    static final int CHECK_ROAD_RIGHT_UP = 6;
    static final int CHECK_ROAD_RIGHT_DOWN = 7;
    static final int CHECK_ROAD_DIAGONAL_UP = 8;
    static final int CHECK_ROAD_DIAGONAL_DOWN = 9;
    static final int CHECK_ROAD_DIAGONAL_LEFT = 10;
    static final int CHECK_ROAD_DIAGONAL_RIGHT = 11;
    static final int CHECK_CROSSWALK_UP = 18;
    static final int CHECK_CROSSWALK_DOWN = 19;
    static final int CHECK_CROSSWALK_LEFT = 20;
    static final int CHECK_CROSSWALK_RIGHT = 21;
    static final int CHECK_ROAD_ELBOW_UP_LEFT = 22;
    static final int CHECK_ROAD_ELBOW_DOWN_RIGHT = 23;
    static final int CHECK_ROAD_ELBOW_DOWN_LEFT = 24;
    static final int CHECK_ROAD_ELBOW_UP_RIGHT = 25;
    static final int CHECK_ROAD_CROSS = 26;
    static final int CHECK_ROAD_DIRECTION_VERTICAL = 16;
    static final int CHECK_ROAD_DIRECTION_HORIZON = 17;
    static final int PROGRESS_BAR_HEIGHT = 15;
    /**
     * Seconds the state label stays visible; Update compares against the literal 3.
     * DISPLAY_PROGRESS_TIME is the matching 4-second limit for the countdown text.
     */
    static final int DISPLAY_CURRENT_STATE_TIME = 3;
    static final int DISPLAY_PROGRESS_TIME = 4;
    /**
     * Milliseconds added to the elapsed time in drawProgress before the bar width is computed, so
     * the bar runs slightly ahead of the timer.
     */
    static final int DRAW_PROGRESS_SHOW_REMAIN_TIME = 200;
    static final int ONE_MIN_TIME_MILI_SEC = 60000;
    static final int ONE_HOUR_TIME_SEC = 3600;
    static final int ONE_HOUR_TIME_MILI_SEC = 3600000;
    /**
     * Level animation kinds used by setLevelAnim: 1 plays the up animation and 2 the down
     * animation, each with the loop count 5.
     */
    static final int LEVEL_ANI_NORMAL = 0;
    static final int LEVEL_ANI_UP = 1;
    static final int LEVEL_ANI_DOWN = 2;
    static final int LEVEL_ANI_LOOP = 5;
    /**
     * Durations used by Update and DrawOverlay: collecting income and harvesting take 1000 ms
     * each, and clearing a withered crop takes 5000 ms.
     */
    static final int TIME_BUILDING_INCOM = 1000;
    static final int TIME_HARVEST = 1000;
    static final int TIME_WITHER_CLEARING = 5000;
    /**
     * Pixel offsets for overlays. The mini-game icon is moved by 67, doubled when zoomed out, and
     * getSuperBuildingAdjustYValus returns the per-ID values for IDs 600 to 604.
     */
    static final int ADJUST_Y_MINIGAME_EXCUTE_ICON = 67;
    static final int ADJUST_Y_SUPERBUILDING_TOWN_SQUARE = 50;
    static final int ADJUST_Y_SUPERBUILDING_AMUSEMENT_PARK = 50;
    static final int ADJUST_Y_SUPERBUILDING_SOCCER_FIELD = 0;
    static final int ADJUST_Y_SUPERBUILDING_AMPHITHEATER = 20;
    static final int ADJUST_Y_SUPERBUILDING_TOWN_LAKE = 0;

    /**
     * Builds a structure from a template type and a param array in which param[0] is the sub ID
     * and param[1] the start frame. resetStructure then does the rest of the setup and snaps the
     * position to the grid.
     */
    public Structure(StructureManager buildManager, int x, int y, int aType, int[] param) {
        m_type = 0;
        m_pbuildManager = buildManager;
        // Template types 2 to 8 map to categories 0 to 6, the same mapping
        // getCategoryIdUseTemplateId spells out.
        m_nBuildCategory = aType - 2;
        m_nBuildingSubID = param[0];
        // A negative sub ID is forced to 0, so the ID stays in its category's hundred; for
        // example, type 4 with sub ID -1 becomes 200 and not 199.
        if (m_nBuildingSubID < 0) {
            GLLib.Dbg("XXXX m_nBuildingSubID");
            m_nBuildingSubID = 0;
        }
        m_frameId = param[1];
        m_nBuildingID = m_nBuildCategory * 100 + m_nBuildingSubID;
        // Both players are created before resetStructure, because later setState calls animate
        // m_pIcon and drawLevelAnim renders m_pLevelAnim without null checks.
        m_pIcon = Game.loadSpritePlayer(0xb8);
        m_pLevelAnim = Game.loadSpritePlayer(0xb8);
        m_drawMode = 2;
        resetStructure(m_nBuildingID, x, y);
    }

    /**
     * Maps template IDs 2 to 8 to categories 0 to 6 and returns -1, after a debug message, for any
     * other value.
     */
    int getCategoryIdUseTemplateId(int templetId) {
        int categoryId = 0;
        switch (templetId) {
            case 2: {
                categoryId = 0;
                break;
            }
            case 3: {
                categoryId = 1;
                break;
            }
            case 4: {
                categoryId = 2;
                break;
            }
            case 5: {
                categoryId = 3;
                break;
            }
            case 6: {
                categoryId = 4;
                break;
            }
            case 7: {
                categoryId = 5;
                break;
            }
            case 8: {
                categoryId = 6;
                break;
            }
            default: {
                GLLib.Dbg(templetId + " is not Templeat ID at getCategoryIdUseTPL_Id() function ");
                categoryId = -1;
                break;
            }
        }
        return categoryId;
    }

    /**
     * Reinitialises the building for a possibly new ID at a new position. The constructor calls
     * it, and Update calls it to turn a harvested or cleared crop back into the empty field 500.
     */
    public void resetStructure(int buildingID, int newX, int newY) {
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
        m_nBuildingID = buildingID;
        // Splits the ID back into its parts; for example, 512 gives category 5 and sub ID 12.
        m_nBuildCategory = buildingID / 100;
        m_nBuildingSubID = buildingID % 100;
        // Only categories 0 and 1 carry levels, which gate drawLevelAnim, updateLevelAnim and
        // checkUpgrade.
        if (m_nBuildCategory == 0 || m_nBuildCategory == 1) {
            m_isHaveLevel = true;
        } else {
            m_isHaveLevel = false;
        }
        int aType = m_nBuildCategory + 2;
        int aSubID = m_nBuildingSubID;
        m_nBuildingsValuseIdx = m_nBuildCategory * 50 + m_nBuildingSubID;
        // A power plant is a category-2 building whose attribute 9 is 1. Update keeps such a
        // building in state 3, since it never moves to waiting for collection.
        m_isPowerPlant = ((m_nBuildCategory == 2 && StructureManager.getAttribute(m_nBuildingsValuseIdx, 9) == 1) ? true : false);
        m_isSuperBuilding = (m_nBuildCategory == 6);
        // Attribute 21 is in seconds. It is turned into milliseconds and divided by the game's
        // time divisor; for example, 600 with a divisor of 2 gives 300,000 ms.
        m_nWitherTime = StructureManager.getAttribute(m_nBuildingsValuseIdx, 21) * 1000 / Game.GetTimeDiv();
        m_isAnimated = (StructureManager.getAttribute(m_nBuildingsValuseIdx, 2) == 1);
        m_isAnimActivated = m_isAnimated;
        // Categories 0 and 1 create the warning icon player only when they lack one; other
        // categories release any they held.
        if (m_nBuildCategory == 0 || m_nBuildCategory == 1) {
            if (m_pNotEnoughPowerIcon == null) {
                m_pNotEnoughPowerIcon = Game.loadSpritePlayer(0xb8);
            }
        } else {
            if (m_pNotEnoughPowerIcon != null) {
                Game.deletePlayer(m_pNotEnoughPowerIcon);
            }
        }
        // The price column is chosen by the current pay type, 10 + s_payType. If the row is null,
        // price, steps and size keep their previous values.
        if (StructureManager.s_BuildingsValuse[m_nBuildingsValuseIdx] != null) {
            m_nBuildingPrice = StructureManager.s_BuildingsValuse[m_nBuildingsValuseIdx][10 + Game.s_payType];
            m_nBuildingMaxStep = StructureManager.s_BuildingsValuse[m_nBuildingsValuseIdx][25];
            m_nBuildingSize = StructureManager.s_BuildingsValuse[m_nBuildingsValuseIdx][24];
        }

            // The previously loaded sprite is given back first: its reference count drops by the
            // footprint area, for example by 4 for size 2, and then the sprite is deleted.
            if (m_sprite != null) {
                m_pbuildManager.m_pSpriteCnt[Game.getSpriteID((ASprite) m_sprite)] -= (m_nBuildingSize * m_nBuildingSize);
            }
            if (m_sprite != null) {
                Game.deleteSprite((ASprite) m_sprite);
            }
        // The empty field draws frame 0 of the shared plant sprite and does not load its own,
        // which is why releaseClass skips deleting it.
        if (m_nBuildingID == 500) {
            m_sprite = StructureManager.s_PlayerPlant;
            m_frameId = 0;
        }
        m_nSpriteID = Game.getSpriteID(aType, aSubID);

        // Animated buildings, roads and the empty field pin their count at a large fixed value.
        // Every other building adds one to the count of its sprite ID.
        if (this.m_isAnimated || m_nBuildingID == 300 || m_nBuildingID == 500) {
            m_pbuildManager.m_pSpriteCnt[m_nSpriteID] = 268435455;
        } else {
            m_pbuildManager.m_pSpriteCnt[m_nSpriteID]++;
        }
        // 48 is half the 96-pixel tile width, so the snap uses the centre of the tile the point
        // falls in.
        int snapX = this.m_pbuildManager.getSX2SnapSX(newX + 48, newY);
        int snapY = this.m_pbuildManager.getSY2SnapSY(newX + 48, newY);
        // Offsets are half the footprint in pixels; for example, size 3 gives 144 and 72.
        m_offsetX = m_nBuildingSize * 96 / 2;
        m_offsetY = m_nBuildingSize * 48 / 2;
        super.Init(snapX, snapY);
    }

    /**
     * Loads the graphics separately from construction. The empty field keeps the shared plant
     * sprite, and every category except 5 also gets the construction animation player used by
     * incBuildingLevel and DrawStep.
     */
    void loadBuildingSprite() {
        if (m_nBuildingID != 500) {
            LoadSpriteOrPlayer();
        }
        if (m_nBuildCategory != 5 && this.m_pBuildAni == null) {
            m_pBuildAni = Game.loadSpritePlayer(0xb5);
        }
    }

    /**
     * Chooses how to load graphics. Animated buildings get a player and take its sprite, while
     * roads and categories 0 and 5 are always loaded cached. Other buildings are cached when
     * already loaded; otherwise they are loaded uncached when free memory is below 2,000,000
     * bytes.
     */
    void LoadSpriteOrPlayer() {
        System.currentTimeMillis();
        m_nCacheType = 1;
        if (this.m_isAnimated) {
            m_player = Game.loadSpritePlayer(m_nSpriteID, m_nCacheType);
            m_sprite = m_player.GetSprite();
        } else {
            if (m_nBuildingID == 300 || m_nBuildCategory == 5 || m_nBuildCategory == 0) {
                m_sprite = Game.loadSprite(m_nSpriteID, m_nCacheType);
            } else {
                if (Game.hasSprite(m_nSpriteID)) {
                    m_sprite = Game.loadSprite(m_nSpriteID, m_nCacheType);
                } else {
                    long freeMem = Runtime.getRuntime().freeMemory();
                    if (freeMem < 2000000L) {
                        m_nCacheType = 0;
                        GLLib.Dbg("NO cache freemem:" + (freeMem / 1000L) + "kb");
                        s_freeMemCount++;
                        // The literal 3 equals k_FREE_MEM_THRESHOLD. The counter restarts after
                        // each collection.
                        if (s_freeMemCount == 3) {
                            GLLib.Gc();
                            freeMem = Runtime.getRuntime().freeMemory();
                            GLLib.Dbg("GC :" + (freeMem / 1000L) + "kb");
                            s_freeMemCount = 0;
                        }
                    }
                    m_sprite = Game.loadSprite(m_nSpriteID, m_nCacheType);
                }
            }
        }
    }

    /**
     * Releases everything and first queues a redraw of the area the building covered.
     */
    void releaseClass() {
        releaseClass(true);
    }

    /**
     * Frees all players and the sprite, then removes the building from the priority list and
     * clears its slot in s_structures. The instance must not be drawn or updated after this call.
     */
    void releaseClass(boolean doCleanBuff) {
        if (doCleanBuff) {
            // Runs before the sprite is released, because AddCleanBuff reads the sprite, frame and
            // position.
            this.AddCleanBuff();
        }
        if (this.m_pBuildAni != null) {
            Game.deletePlayer(this.m_pBuildAni);
        }
        if (this.m_pIcon != null) {
            Game.deletePlayer(this.m_pIcon);
        }
        if (this.m_pAIFriendIcon != null) {
            Game.deletePlayer(this.m_pAIFriendIcon);
        }
        if (this.m_pLevelAnim != null) {
            Game.deletePlayer(this.m_pLevelAnim);
        }
        if (this.m_pNotEnoughPowerIcon != null) {
            Game.deletePlayer(this.m_pNotEnoughPowerIcon);
        }
        // An animated building's sprite belongs to its player, and the field 500 shares
        // s_PlayerPlant, so only a standalone sprite is deleted here.
        if (m_player != null) {
            Game.deletePlayer(m_player);
        }
        else if (m_sprite != null && m_nBuildingID != 500) {
            Game.deleteSprite((ASprite)m_sprite);
        }

        this.m_pBuildAni = null;
        this.m_pIcon = null;
        this.m_pAIFriendIcon = null;
        this.m_pLevelAnim = null;
        this.m_pNotEnoughPowerIcon = null;
        m_player = null;
        m_sprite = null;

        this.m_pbuildManager.removePriorityStructure(this);
        this.m_pbuildManager.s_structures[this.m_nObjArrayIndex] = null;
    }

    /**
     * Queues the building's screen area for redraw unless Game.s_isSkipAddCleanBuff is set. During
     * construction it uses the scaffolding frame; in other states it uses the base class, and only
     * when the building is on screen.
     */
    public void AddCleanBuff() {
        if (Game.s_isSkipAddCleanBuff) {
            return;
        }
        switch (this.m_nObjState) {
            case 2: {
                //건설 스프라이트의 마지막 프레임을 넘지 않도록 제한
                int frame = (this.m_nBuildingSize - 2) * 5 + this.m_nBuildingCurrentStep;
                if (frame > 14) {
                    frame = 14;
                }
                Game.AddCleanBuff(StructureManager.s_sprBuild, frame, this.m_x, this.m_y);
                break;
            }
            default: {
                if (this.IsInScreen()) {
                    super.AddCleanBuff();
                }
                break;
            }
        }
    }

    public void incBuildingLevel() {//건물의 레벨업
        GLLib.Dbg("incBuildingLevel");
        // During tutorial goal 13 building steps are blocked.
        if (true == Game.s_tutorialEnabled) {
            if (13 == Game.Get_Cur_Tutorial_GoalIndex()) {
                return;
            }
        }
        // Costs 1 energy at home or one friend action, with action case 3, when visiting. Nothing
        // changes when it fails.
        if (!this.checkEnergy(1, 3)) {
            return;
        }
        this.m_nBuildingCurrentStep++;
        this.AddCleanBuff();
        this.showCurrentState();
        if (this.m_nBuildingCurrentStep >= this.m_nBuildingMaxStep) {

            Game.AddExpItem(1, this); //공사완료 경험치 획득

            // State 6 restarts the production timer and moves straight on to the category's first
            // working state, for example 15 for category 0.
            this.setState(6);
            // Called a second time because the building now draws its finished sprite and not the
            // scaffolding.
            this.AddCleanBuff();

            Game.Build(this);

            // The manager rechecks roads and decoration bonuses now that a finished building
            // stands on these tiles.
            this.m_pbuildManager.checkAroundRoad();

            this.m_pbuildManager.checkAroundDecorBonus();

            switch (this.m_nBuildCategory) {
                case 4:
                case 6: {
                    Game.PlaySound(21, 1);
                    break;
                }
                default: {
                    Game.PlaySound(12, 1);
                    break;
                }
            }
        }
        else {
            Game.Tutorial_MapActive(12);
            Game.AddExpItem(1, this);
            // Restarts the construction animation once for the new step.
            this.m_pBuildAni.SetAnim(0, 1);
            Game.PlaySound(11, 1);
        }
        // Rewrites the footprint with the flag for the current state: 4 while construction
        // continues, or the finished state's flag.
        this.m_pbuildManager.setIsoTileMapValSize(this.m_x, this.m_y, this.getIsoMapFlag(), this.m_nObjArrayIndex, this.m_nBuildingSize);
    }

    /**
     * Puts a building into a randomly chosen running state. The switches handle results 0, 1 and 2
     * of Math_Rand(0, 3). Each branch may then turn into a dump through setRandomDump.
     */
    public void setRandomState() {
        switch (this.m_nBuildCategory) {
            case 0: {
                // State 6 first restarts the timer and sets the category's default waiting state;
                // the random branch below then overrides it.
                this.setState(6);
                switch (GLLib.Math_Rand(0, 3)) {
                    case 0: {
                        this.setState(15);
                        this.setRandomDump();
                        break;
                    }
                    case 1: {
                        // Sets a partly elapsed timer before entering state 3, so the building
                        // appears to be in the middle of production.
                        this.setRandomPayTime();
                        this.setState(3);
                        this.setRandomDump();
                        break;
                    }
                    case 2: {
                        this.setState(13);
                        this.setRandomDump();
                        break;
                    }
                }
                break;
            }
            case 1: {
                this.setState(6);
                switch (GLLib.Math_Rand(0, 3)) {
                    case 0: {
                        this.setState(16);
                        this.setRandomDump();
                        break;
                    }
                    case 1: {
                        this.setRandomPayTime();
                        this.setState(3);
                        this.setRandomDump();
                        break;
                    }
                    case 2: {
                        this.setState(13);
                        this.setRandomDump();
                        break;
                    }
                }
                break;
            }
            case 2:
            case 4:
            case 6: {
                this.setState(6);
                // IDs 200 to 202 keep the state chosen by setState(6).
                if (this.m_nBuildingID >= 200 && this.m_nBuildingID <= 202) {
                    break;
                }
                switch (GLLib.Math_Rand(0, 3)) {
                    case 0:
                    case 1: {
                        this.setRandomPayTime();
                        this.setState(3);
                        this.setRandomDump();
                        break;
                    }
                    case 2: {
                        this.setState(13);
                        this.setRandomDump();
                        break;
                    }
                }
                break;
            }
            case 3: {
                this.setState(6);
                break;
            }
            // Crops get growing (19), ripe (8) or withered (9); the empty field 500 keeps its
            // current state.
            case 5: {
                if (this.m_nBuildingID != 500) {
                    switch (GLLib.Math_Rand(0, 3)) {
                        case 0: {
                            this.setRandomPayTime();
                            this.setState(19);
                            this.setRandomDump();
                            break;
                        }
                        case 1: {
                            this.setRandomPayTime();
                            this.setState(8);
                            this.setRandomDump();
                            break;
                        }
                        case 2: {
                            this.setState(9);
                            this.setRandomDump();
                            break;
                        }
                    }
                    break;
                }
                break;
            }
        }
    }

    /**
     * Only in a friend's city, and only when Math_Rand returns 3, the building becomes a dump
     * unless it already is one.
     */
    public void setRandomDump() {
        if (Game.s_isFriendCity && GLLib.Math_Rand(0, 10) == 3 && this.m_nObjState != 17) {
            this.setState(17);
        }
    }

    /**
     * Sets a random elapsed time in tenths of the pay time. For example, a pay time of 3,600,000
     * ms and a roll of 4 give 1,440,000 ms elapsed.
     */
    public void setRandomPayTime() {
        this.m_nEventTime = this.getPayTime() / 10 * GLLib.Math_Rand(0, 10);
        this.m_nEventEndTime = this.getPayTime();
    }

    /**
     * Type 1 shows a popup before its animation, but only the first time any building levels up,
     * as StructureManager.m_isFirstLevelUp records. Other type values do nothing.
     */
    public void setLevelAnim(int nType) {//레벨업 할 때 효과 넣음
        switch (nType) {
            case 1: {
                if (StructureManager.m_isFirstLevelUp) {
                    Gui.Show_Common_Popup(1, 13351,true,true);

                    StructureManager.m_isFirstLevelUp = false;
                }
                this.m_pLevelAnim.SetAnim(15, 5);
                break;
            }
            case 2: {
                this.m_pLevelAnim.SetAnim(16, 5);
                break;
            }
        }
    }

    /**
     * Advances the level animation by the frame time until it ends.
     */
    public void updateLevelAnim() {
        if (!this.m_pLevelAnim.IsAnimOver()) {
            this.m_pLevelAnim.Update(GLLib.s_game_frameDT);
        }
    }

    /**
     * Draws the level animation above the building and then one level mark for each level plus
     * one, spaced 21 px apart.
     */
    public void drawLevelAnim() { //화면에 레벨 효과 표현
        int dX = this.m_x;
        int dY = this.m_y;
        // Centres the row of marks. For example, size 2 at level 2 gives 96 - 31 - 21 = 44 px
        // right of m_x.
        int adjustX = this.m_nBuildingSize * 96 / 2 - (this.m_nLevel + 1) * 21 / 2 - 21;
        int adjustY = this.m_nBuildingSize * 48 / 2 - GetHeight() + 40;
        dX += adjustX;
        dY += adjustY;
        if (!this.m_pLevelAnim.IsAnimOver()) {
            SetPosition(m_pLevelAnim, dX, dY);
            if(m_pLevelAnim.GetScale() != -1)
                m_pLevelAnim.SetScale(-1);
            this.m_pLevelAnim.Render();
        }
        // The marks are painted directly in screen coordinates, so the camera is subtracted and
        // the world position halved when zoomed out.
        int scrX = Game.s_cameraX;
        int scrY = Game.s_cameraY;
        if (Game.s_isZoomOut) {
            dX = dX / 2;
            dY = dY / 2;
        }
        for (int i = 0; i < this.m_nLevel + 1; i++) {
            dX += 21;
            this.m_pLevelAnim.GetSprite().PaintFrame(GLLib.g, 30, dX - scrX, dY - scrY, 0);
        }
    }

    /**
     * Paints the building through PaintSpriteBB. It uses the scaffolding frame during construction
     * and frame 1 of the shared plant sprite for withered or clearing crops, including a dump over
     * a withered crop.
     */
    public void DrawOnTile() {
        switch (this.m_nObjState) {
            case 2: {
                int base = (this.m_nBuildingSize - 2) * 5;
                this.PaintSpriteBB(StructureManager.s_sprBuild, base + this.m_nBuildingCurrentStep, this.m_x, this.m_y, 0);
                break;
            }
            case 9: {
                this.PaintSpriteBB(StructureManager.s_PlayerPlant, 1, this.m_x, this.m_y, 0);
                break;
            }
            case 10: {
                this.PaintSpriteBB(StructureManager.s_PlayerPlant, 1, this.m_x, this.m_y, 0);
                break;
            }
            case 17: {
                if (this.m_nPreDisturbanseState == 9) {
                    this.PaintSpriteBB(StructureManager.s_PlayerPlant, 1, this.m_x, this.m_y, 0);
                    break;
                }
                this.PaintSpriteBB((ASprite) this.m_sprite, this.m_frameId, this.m_x, this.m_y, 0);
                break;
            }
            default: {
                this.PaintSpriteBB((ASprite) this.m_sprite, this.m_frameId, this.m_x, this.m_y, 0);
                break;
            }
        }
    }

    /**
     * Chooses the value written into the iso tile map for the current state and caches it. 3 is
     * used for buildings and waiting states, 6 for crops, 4 for construction, 2 for the empty
     * field and 1 for roads.
     */
    public int getIsoMapFlag() {
        switch (this.m_nObjState) {
            case 12:
            case 13:
            case 14:
            case 15:
            case 16: {
                this.m_nIsoMapFlag = 3;
                break;
            }
            case 8:
            case 9:
            case 10:
            case 11:
            case 19:
            case 7: {
                this.m_nIsoMapFlag = 6;
                break;
            }
            case 3: {
                switch (this.m_nBuildCategory) {
                    case 0:
                    case 1:
                    case 2:
                    case 4:
                    case 6: {
                        this.m_nIsoMapFlag = 3;
                        break;
                    }
                    case 5: {
                        switch (this.m_nBuildingID) {
                            case 500: {
                                this.m_nIsoMapFlag = 2;
                                break;
                            }
                            default: {
                                this.m_nIsoMapFlag = 6;
                                break;
                            }
                        }
                        break;
                    }
                    case 3: {
                        switch (this.m_nBuildingID) {
                            case 300: {
                                this.m_nIsoMapFlag = 1;
                                break;
                            }
                            default: {
                                this.m_nIsoMapFlag = 3;
                                break;
                            }
                        }
                        break;
                    }
                    default: {
                        this.m_nIsoMapFlag = 3;
                        break;
                    }
                }
                break;
            }
            case 2: {
                this.m_nIsoMapFlag = 4;
                break;
            }
            // A building being placed keeps the flag cached from its last state.
            case 1: {
                break;
            }
            default: {
                // Unlisted states, such as 17, return -1 and leave the cache unchanged.
                return -1;
            }
        }
        return this.m_nIsoMapFlag;
    }

    /**
     * The argument is not read. Help is possible whenever no help is pending.
     */
    public boolean checkHelpEnable(int aFriendState) {
        return (!this.m_isHelpedByFriend) ? true : false;
    }

    /**
     * True only when help is pending from the given friend.
     */
    public boolean checkExistHelp(int aFriendState) {
        return (this.m_isHelpedByFriend && this.m_nHelperID == aFriendState) ? true : false;
    }

    /**
     * Records pending help or disturbance and shows the friend's looping icon. The animation is
     * m_nHelperID * 2, plus 1 for case 7; for example, friend 3 with case 7 plays animation 7.
     */
    public void pushHelpCmd(int aFriendState, int aCase, int aSequense) {
        this.m_isHelpedByFriend = true;
        this.m_isHelpedByFreindDrawFlag = true;
        this.m_nHelperID = aFriendState;
        this.m_nHelpCase = aCase;
        this.m_nHelpSequence = aSequense;
        if (this.m_pAIFriendIcon == null) {
            this.m_pAIFriendIcon = Game.loadSpritePlayer(0xb9);
        }
        if (aCase != 7) {
            this.m_pAIFriendIcon.SetAnim(aFriendState * 2, -1);
        }
        else {
            this.m_pAIFriendIcon.SetAnim(aFriendState * 2 + 1, -1);
        }
    }

    /**
     * Applies pending help: case 7 turns the building into a dump and any other case runs
     * helpExcute with the visitor's reward. The result animation then plays three times; for
     * example, friend 2 helping plays animation 36.
     */
    public void helpMyCity() {
        if (this.m_isHelpedByFriend) {
            this.m_isHelpedByFriend = false;
            this.m_nHelpSequence = 0;
            // m_nHelpSequence is now 0, so DrawOverlay starts drawing the result icon, and
            // drawAiIcon removes it when the animation ends.
            if (this.m_nHelpCase != 7) {
                this.helpExcute(false);
                m_pAIFriendIcon.SetAnim(m_nHelperID * 2 + 32, 3);
            }
            else {
                this.DisturbanseExcute();
                m_pAIFriendIcon.SetAnim(m_nHelperID * 2 + 32 + 1, 3);
            }
        }
    }

    /**
     * Pays the reward table for an action. Index 0 is coins, 1 experience and 2 goods, and index 3
     * is hearts, paid only for the player's own reward and only when the array is long enough.
     * Zero or negative amounts are skipped.
     */
    void AddHelpReward(boolean is_my_reward, int case_action) {
        int[] result = Game.Get_Friend_Action_Reward(is_my_reward, case_action);

        if (result[0] > 0) {
            Game.AddCoinItem(result[0], this);
        }
        if (result[1] > 0) {
            Game.AddExpItem(result[1], this);
        }
        if (result[2] > 0) {
            Game.AddGoodsItem(result[2], this);
        }
        if (true == is_my_reward) {
            if (result.length > 3 && result[3] > 0) {
                Game.AddHeartItem(result[3], this);
            }
        }
    }

    /**
     * Maps the state to the friend-action case used for rewards. States with no help action return
     * 0.
     */
    public int getHelpCase() {
        int helpCase = 0;
        switch (this.m_nObjState) {
            case 2: {//공사현장
                helpCase = 3;
                break;
            }
            case 8: {//수확전
                helpCase = 4;
                break;
            }
            case 9: {
                helpCase = 5;
                break;
            }
            case 13: {//돈을 얻을 수 있는
                helpCase = 2;
                break;
            }
            case 15:
            case 16: {
                helpCase = 1;
                break;
            }
            case 17: {
                helpCase = 6;
                break;
            }
            default: {
                break;
            }
        }
        return helpCase;
    }

    /**
     * The help case is read before the state changes, so the reward matches the state that was
     * helped.
     */
    public void helpExcute(boolean isMyReword) {
        int helpCase = this.getHelpCase();
        switch (this.m_nObjState) {
            case 2: {
                this.incBuildingLevel();
                break;
            }
            case 7:
            case 3: {
                // Growing crops and running production lose a fifth of their duration; for
                // example, 3,600,000 ms becomes 2,880,000 ms.
                this.m_nEventEndTime -= this.m_nEventEndTime * 20 / 100;
                break;
            }
            case 13: {
                this.setState(14);
                break;
            }
            case 15: {
                // The waiting building restarts production directly, without the goods or coins
                // that releaseScreen charges the owner.
                this.m_nEventStartTime = Game.s_elapseTime;
                this.m_nEventTime = 0;
                this.m_nEventEndTime = this.getPayTime(); //해야 할 작업시간
                this.setState(3); //다음 state
                break;
            }
            case 16: {
                this.m_nEventStartTime = Game.s_elapseTime;
                this.m_nEventTime = 0;
                this.m_nEventEndTime = this.getPayTime();
                this.setState(3);
                break;
            }
            case 17: { //쓰레기 더미 쌓일 때
                // Clearing the dump returns the building to the state it had before.
                this.setState(this.m_nPreDisturbanseState);
                break;
            }
            case 8: {//만들어진 결과물
                this.setState(11); //거두고
                break;
            }
            case 9: {//시든 상태
                this.setState(8);
                break;
            }
        }
        this.AddHelpReward(isMyReword, helpCase);
    }

    /**
     * Makes the building a dump. In a friend's city the visitor pays one action and gets the
     * action 7 reward; at home the current state is saved so cleaning can restore it. A building
     * that already is a dump is left alone.
     */
    public void DisturbanseExcute() {
        if (this.m_nObjState != 17) {
            if (Game.s_isFriendCity) {
                if (this.checkEnergy(1, 7)) {
                    this.AddHelpReward(true, 7);
                    this.setState(17);
                }
            }
            else {
                this.m_nPreDisturbanseState = this.m_nObjState;
                this.setState(17);
            }
        }
    }

    /**
     * Changes state and runs the setup for the new state. Several cases call setState again, so
     * after one call m_nObjPreState may hold an intermediate state such as 6.
     */
    public void setState(int newState) {
        // Ignoring 17 to 17 keeps m_nObjPreState, and so the saved pre-dump state, from being
        // overwritten with the dump itself.
        if (this.m_nObjState == 17 && newState == 17) {
            return;
        }
        this.m_nObjPreState = this.m_nObjState;
        this.m_nObjState = newState;
        this.m_isDrawCurrentState = false;
        switch (this.m_nObjState) {
            case 1: {
                this.m_nBuildingCurrentStep = 0;
                // Placement shows a footprint marker sized to the building; for example, size 3
                // uses animation 8.
                this.m_pIcon.SetAnim(this.m_nBuildingSize + 6 - 1, -1);
                this.setSelectedDrawMode();
                break;
            }
            case 2: {
                this.showCurrentState(); //쌓고 있는 상태 공사 중
                // Flag 4 marks the footprint as a construction site.
                this.m_pbuildManager.setIsoTileMapValSize(this.m_x, this.m_y, 4, this.m_nObjArrayIndex, this.m_nBuildingSize);
                this.SetDrawMode(2);
                break;
            }
            case 3: {
                switch (this.m_nBuildCategory) {
                    case 0:
                    case 1:
                    case 2:
                    case 4: {
                        this.showCurrentState();
                        break;
                    }
                    case 6: {
                        this.m_pIcon.SetAnim(11, -1);
                        this.showCurrentState();
                        break;
                    }
                }
                // Restarts the looping idle animation when the building has a player.
                if (this.m_isAnimated && m_player != null) {
                    m_player.SetAnim(0, -1);
                }
                this.setNormalDrawMode();
                this.m_pbuildManager.setIsoTileMapValSize(this.m_x, this.m_y, this.getIsoMapFlag(), this.m_nObjArrayIndex, this.m_nBuildingSize);
                break;
            }
            case 4: {
                this.m_pIcon.SetAnim(this.m_nBuildingSize + 6 - 1, -1);
                this.setSelectedDrawMode();
                break;
            }
            case 6: { //생산 초기상태
                // Restarts the production timer. The nested setState call below then picks the
                // category's working state.
                this.m_nEventStartTime = Game.s_elapseTime; //시작시간 현재시간
                this.m_nEventTime = 0; //진행 시간
                this.m_nEventEndTime = this.getPayTime(); //끝 시간
                switch (this.m_nBuildCategory) {
                    case 0: {
                        this.setState(15);
                        break;
                    }
                    case 1: {
                        this.setState(16);
                        break;
                    }
                    case 2:
                    case 6: {
                        this.setState(3);
                        this.m_pbuildManager.setIsoTileMapValSize(this.m_x, this.m_y, this.getIsoMapFlag(), this.m_nObjArrayIndex, this.m_nBuildingSize);
                        break;
                    }
                    case 3:
                    case 5: {
                        this.setState(3);
                        this.m_pbuildManager.setIsoTileMapValSize(this.m_x, this.m_y, this.getIsoMapFlag(), this.m_nObjArrayIndex, this.m_nBuildingSize);
                        break;
                    }
                    // Shops choose by attribute 9: 4 waits for goods (15), 5 waits for coins (16),
                    // 6 produces at once (3), and any other value stays in 6.
                    case 4: {
                        int comType = StructureManager.getAttribute(this.m_nBuildingsValuseIdx, 9);
                        switch (comType) {
                            case 4: {
                                this.setState(15);
                                break;
                            }
                            case 5: {
                                this.setState(16);
                                break;
                            }
                            case 6: {
                                this.setState(3);
                                break;
                            }
                        }
                        break;
                    }
                }
                // Runs after the nested state is set, so the tile map ends with the flag of the
                // final state.
                this.setNormalDrawMode();
                this.m_pbuildManager.setIsoTileMapValSize(this.m_x, this.m_y, this.getIsoMapFlag(), this.m_nObjArrayIndex, this.m_nBuildingSize);
                break;
            }
            case 7: {
                this.m_pbuildManager.setIsoTileMapValSize(this.m_x, this.m_y, 6, this.m_nObjArrayIndex, this.m_nBuildingSize);
                break;
            }
            case 8: {
                this.m_pbuildManager.setIsoTileMapValSize(this.m_x, this.m_y, 6, this.m_nObjArrayIndex, this.m_nBuildingSize);
                // Ripe crops show the ready icon and frame 1. The timer restarts here because
                // Update measures withering from this moment.
                this.m_pIcon.SetAnim(3, -1);
                this.m_nEventStartTime = Game.s_elapseTime;
                this.m_frameId = 1;
                this.m_nEventTime = 0;
                this.setNormalDrawMode();
                this.AddCleanBuff();
                break;
            }
            case 9: {
                this.m_pIcon.SetAnim(4, -1);
                this.setNormalDrawMode();
                this.AddCleanBuff();
                break;
            }
            case 10: {
                // Clearing and harvesting restart the timer; Update finishes them after 5000 ms
                // and 1000 ms respectively.
                this.m_nEventStartTime = Game.s_elapseTime;
                this.m_nEventTime = 0;
                this.showCurrentState();
                break;
            }
            case 11: {
                this.m_nEventStartTime = Game.s_elapseTime;
                this.m_nEventTime = 0;
                this.showCurrentState();
                this.setNormalDrawMode();
                break;
            }
            case 13: {
                switch (this.m_nBuildCategory) {
                    case 0:
                    case 1:
                    case 2:
                    case 4: {
                        this.m_pIcon.SetAnim(1, -1);
                        break;
                    }
                    case 6: {
                        this.m_pIcon.SetAnim(10, -1);
                        break;
                    }
                }
                if (this.m_isAnimated && m_player != null) {
                    m_player.SetAnim(0, -1);
                }
                break;
            }
            case 14: {
                this.m_nEventStartTime = Game.s_elapseTime;
                this.m_nEventTime = 0;
                // Collection takes 1000 ms before Update pays out.
                this.m_nEventEndTime = 1000;
                this.showCurrentState();
                if (this.m_isAnimated && m_player != null) {
                    m_player.SetAnim(0, -1);
                }
                break;
            }
            case 15: {
                this.m_pIcon.SetAnim(0, -1);
                break;
            }
            case 16: {
                this.m_pIcon.SetAnim(2, -1);
                break;
            }
            case 17: {//쓰레기 상태
                // A dump dropped on a building that was being moved keeps its earlier saved state,
                // so cleaning never returns the building to the moving state.
                if (this.m_nObjPreState != 4) {
                    this.m_nPreDisturbanseState = this.m_nObjPreState;
                }
                this.m_pIcon.SetAnim(13, -1);
                this.AddCleanBuff();
                this.setNormalDrawMode();
                break;
            }
            case 19: {
                // Starts the growing timer and moves on to state 7 at once, so state 19 is never
                // seen in Update.
                this.m_nEventStartTime = Game.s_elapseTime;
                this.m_nEventEndTime = this.getPayTime();
                this.m_nEventTime = 0;
                this.setState(7);
                break;
            }
            case 100: {
                this.SetDrawMode(0);
                break;
            }
            default: {
                return;
            }
        }
    }

    /**
     * Roads use draw mode 1, which Draw routes to the road painter. Animated buildings use 3 and
     * static ones 2, the same pair SetAnimated switches between.
     */
    public void setNormalDrawMode() {
        if (this.m_nBuildingID == 300) {
            this.m_nSetDrawModeFlag = 1;
        }
        else if (this.m_isAnimActivated) {
            this.m_nSetDrawModeFlag = 3;
        }
        else {
            this.m_nSetDrawModeFlag = 2;
        }
        this.SetDrawMode(this.m_nSetDrawModeFlag);
    }

    public void setSelectedDrawMode() {
        this.SetDrawMode(4);
    }
    
    public void updateObj() {
        switch (this.m_nObjState) {
            default: {}
        }
    }

    public void drawObj() {
        switch (this.m_nObjState) {
            default: {}
        }
    }

    /**
     * Creates a structure, stores it in the manager's array and, when asked, in the priority list.
     * Sprites are not loaded here; loadBuildingSprite does that.
     */
    public static Structure Create(StructureManager buildManager, int x, int y, int type, int[] param, boolean bReOrder) {
        Structure structure = new Structure(buildManager, x, y, type, param);
        buildManager.inputStructureToArray(structure);
        if (bReOrder) {
            buildManager.inputPriorityStructure(structure);
        }
        return structure;
    }

    /**
     * Tests one bit; for example, src 5 (binary 101) with shift 2 gives true.
     */
    boolean getFlag(int src, int shift) {
        return (src >> shift & 1) == 1;
    }


    /**
     * Composes a road tile from layers. Frame 0 is the base; for each edge bit 0 to 7 the edge
     * frame 1 to 8 is drawn when that side has no road. Crosswalks, direction marks and elbows are
     * added last.
     */
    void drawRoad() {//인접 도로 플래그에 따라 도로 조각을 그림
        if (m_isAnimated) {
            return;
        }
        int drawState = this.m_nRoadDrawState;
        int dX = this.m_x;
        int dY = this.m_y;
        ASprite tileSprite = this.m_sprite;
        if (Game.s_isZoomOut) {
            // When zoomed out the manager's small road sprite is used with the same frame indices.
            tileSprite = m_pbuildManager.s_smallRoad;
        }
        PaintSpriteBB(tileSprite, 0, dX, dY, 0, false);
        if (!this.getFlag(drawState, 0)) {
            PaintSpriteBB(tileSprite, 1, dX, dY, 0, false);
        }
        else {
            // When bit 0 has a road joined to bit 1 or bit 4, the edge is replaced only by a
            // crosswalk, and only if bit 18 is set. For example, bits 0, 1 and 18 give frame 9
            // here.
            if (this.getFlag(drawState, 0) && this.getFlag(drawState, 1) || this.getFlag(drawState, 0) && this.getFlag(drawState, 4)) {
                if (this.getFlag(drawState, 18)) {
                    if (this.getFlag(drawState, 1)) {
                        PaintSpriteBB(tileSprite, 9, dX, dY, 0, false);
                    }
                    else {
                        PaintSpriteBB(tileSprite, 17, dX, dY, 0, false);
                    }
                }
            }
            else {
                // A road on this side with no joined neighbour still draws the plain edge.
                PaintSpriteBB(tileSprite, 1, dX, dY, 0, false);
            }
        }
        if (!this.getFlag(drawState, 1)) {
            PaintSpriteBB(tileSprite, 2, dX, dY, 0, false);
        }
        else {
            // Bit 1 pairs with bit 0 or bit 6 and uses crosswalk bit 18: frame 10 when bit 0 is
            // set, otherwise frame 18.
            if (this.getFlag(drawState, 0) && this.getFlag(drawState, 1) || this.getFlag(drawState, 1) && this.getFlag(drawState, 6)) {
                if (this.getFlag(drawState, 18)) {
                    if (this.getFlag(drawState, 0)) {
                        PaintSpriteBB(tileSprite, 10, dX, dY, 0, false);
                    }
                    else {
                        PaintSpriteBB(tileSprite, 18, dX, dY, 0, false);
                    }
                }
            }
            else {
                PaintSpriteBB(tileSprite, 2, dX, dY, 0, false);
            }
        }
        if (!this.getFlag(drawState, 2)) {
            PaintSpriteBB(tileSprite, 3, dX, dY, 0, false);
        }
        else {
            // Bit 2 pairs with 3 or 5 and bit 3 with 2 or 7, both using crosswalk bit 19.
            if (this.getFlag(drawState, 2) && this.getFlag(drawState, 3) || this.getFlag(drawState, 2) && this.getFlag(drawState, 5)) {
                if (this.getFlag(drawState, 19)) {
                    if (this.getFlag(drawState, 3)) {
                        PaintSpriteBB(tileSprite, 11, dX, dY, 0, false);
                    }
                    else {
                        PaintSpriteBB(tileSprite, 19, dX, dY, 0, false);
                    }
                }
            }
            else {
                PaintSpriteBB(tileSprite, 3, dX, dY, 0, false);
            }
        }
        if (!this.getFlag(drawState, 3)) {
            PaintSpriteBB(tileSprite, 4, dX, dY, 0, false);
        }
        else {
            if (this.getFlag(drawState, 2) && this.getFlag(drawState, 3) || this.getFlag(drawState, 3) && this.getFlag(drawState, 7)) {
                if (this.getFlag(drawState, 19)) {
                    if (this.getFlag(drawState, 2)) {
                        PaintSpriteBB(tileSprite, 12, dX, dY, 0, false);
                    }
                    else {
                        PaintSpriteBB(tileSprite, 20, dX, dY, 0, false);
                    }
                }
            }
            else {
                PaintSpriteBB(tileSprite, 4, dX, dY, 0, false);
            }
        }
        if (!this.getFlag(drawState, 4)) {
            PaintSpriteBB(tileSprite, 5, dX, dY, 0, false);
        }
        else {
            // Bits 4 and 5 pair with each other, or with 0 and 2, under crosswalk bit 20; bits 6
            // and 7 use bit 21.
            if (this.getFlag(drawState, 5) && this.getFlag(drawState, 4) || this.getFlag(drawState, 4) && this.getFlag(drawState, 0)) {
                if (this.getFlag(drawState, 20)) {
                    if (this.getFlag(drawState, 5)) {
                        PaintSpriteBB(tileSprite, 13, dX, dY, 0, false);
                    }
                    else {
                        PaintSpriteBB(tileSprite, 21, dX, dY, 0, false);
                    }
                }
            }
            else {
                PaintSpriteBB(tileSprite, 5, dX, dY, 0, false);
            }
        }
        if (!this.getFlag(drawState, 5)) {
            PaintSpriteBB(tileSprite, 6, dX, dY, 0, false);
        }
        else {
            if (this.getFlag(drawState, 5) && this.getFlag(drawState, 4) || this.getFlag(drawState, 5) && this.getFlag(drawState, 2)) {
                if (this.getFlag(drawState, 20)) {
                    if (this.getFlag(drawState, 4)) {
                        PaintSpriteBB(tileSprite, 14, dX, dY, 0, false);
                    }
                    else {
                        PaintSpriteBB(tileSprite, 22, dX, dY, 0, false);
                    }
                }
            }
            else {
                PaintSpriteBB(tileSprite, 6, dX, dY, 0, false);
            }
        }
        if (!this.getFlag(drawState, 6)) {
            PaintSpriteBB(tileSprite, 7, dX, dY, 0, false);
        }
        else {
            if (this.getFlag(drawState, 7) && this.getFlag(drawState, 6) || this.getFlag(drawState, 6) && this.getFlag(drawState, 1)) {
                if (this.getFlag(drawState, 21)) {
                    if (this.getFlag(drawState, 7)) {
                        PaintSpriteBB(tileSprite, 15, dX, dY, 0, false);
                    }
                    else {
                        PaintSpriteBB(tileSprite, 23, dX, dY, 0, false);
                    }
                }
            }
            else {
                PaintSpriteBB(tileSprite, 7, dX, dY, 0, false);
            }
        }
        if (!this.getFlag(drawState, 7)) {
            PaintSpriteBB(tileSprite, 8, dX, dY, 0, false);
        }
        else {
            if (this.getFlag(drawState, 7) && this.getFlag(drawState, 6) || this.getFlag(drawState, 7) && this.getFlag(drawState, 3)) {
                if (this.getFlag(drawState, 21)) {
                    if (this.getFlag(drawState, 6)) {
                        PaintSpriteBB(tileSprite, 16, dX, dY, 0, false);
                    }
                    else {
                        PaintSpriteBB(tileSprite, 24, dX, dY, 0, false);
                    }
                }
            }
            else {
                PaintSpriteBB(tileSprite, 8, dX, dY, 0, false);
            }
        }
        // Direction bits 16 and 17 add frames 30 and 29; each elbow bit from 22 to 25 adds a pair
        // of frames.
        if (this.getFlag(drawState, 16)) {
            PaintSpriteBB(tileSprite, 30, dX, dY, 0, false);
        }
        if (this.getFlag(drawState, 17)) {
            PaintSpriteBB(tileSprite, 29, dX, dY, 0, false);
        }
        if (this.getFlag(drawState, 23)) {
            PaintSpriteBB(tileSprite, 25, dX, dY, 0, false);
            PaintSpriteBB(tileSprite, 32, dX, dY, 0, false);
        }
        if (this.getFlag(drawState, 22)) {
            PaintSpriteBB(tileSprite, 26, dX, dY, 0, false);
            PaintSpriteBB(tileSprite, 31, dX, dY, 0, false);
        }
        if (this.getFlag(drawState, 24)) {
            PaintSpriteBB(tileSprite, 28, dX, dY, 0, false);
            PaintSpriteBB(tileSprite, 33, dX, dY, 0, false);
        }
        if (this.getFlag(drawState, 25)) {
            PaintSpriteBB(tileSprite, 27, dX, dY, 0, false);
            PaintSpriteBB(tileSprite, 34, dX, dY, 0, false);
        }
    }

    /**
     * Same layering as drawRoad, but painted through PaintSprite. Draw uses it when Game.s_forceUp
     * is set, and DrawAlpha uses it for road placement previews.
     */
    void drawRoadDirect() {
        if (m_isAnimated) {
            return;
        }

        int drawState = this.m_nRoadDrawState;
        int dX = this.m_x;
        int dY = this.m_y;
        ASprite tileSprite = this.m_sprite;
        if (Game.s_isZoomOut) {
            tileSprite = m_pbuildManager.s_smallRoad;
        }
        PaintSprite(tileSprite, 0, dX, dY, 0, false);
        if (!this.getFlag(drawState, 0)) {
            PaintSprite(tileSprite, 1, dX, dY, 0, false);
        }
        else {
            if (this.getFlag(drawState, 0) && this.getFlag(drawState, 1) || this.getFlag(drawState, 0) && this.getFlag(drawState, 4)) {
                if (this.getFlag(drawState, 18)) {
                    if (this.getFlag(drawState, 1)) {
                        PaintSprite(tileSprite, 9, dX, dY, 0, false);
                    }
                    else {
                        PaintSprite(tileSprite, 17, dX, dY, 0, false);
                    }
                }
            }
            else {
                PaintSprite(tileSprite, 1, dX, dY, 0, false);
            }
        }
        if (!this.getFlag(drawState, 1)) {
            PaintSprite(tileSprite, 2, dX, dY, 0, false);
        }
        else {
            if (this.getFlag(drawState, 0) && this.getFlag(drawState, 1) || this.getFlag(drawState, 1) && this.getFlag(drawState, 6)) {
                if (this.getFlag(drawState, 18)) {
                    if (this.getFlag(drawState, 0)) {
                        PaintSprite(tileSprite, 10, dX, dY, 0, false);
                    }
                    else {
                        PaintSprite(tileSprite, 18, dX, dY, 0, false);
                    }
                }
            }
            else {
                PaintSprite(tileSprite, 2, dX, dY, 0, false);
            }
        }
        if (!this.getFlag(drawState, 2)) {
            PaintSprite(tileSprite, 3, dX, dY, 0, false);
        }
        else {
            if (this.getFlag(drawState, 2) && this.getFlag(drawState, 3) || this.getFlag(drawState, 2) && this.getFlag(drawState, 5)) {
                if (this.getFlag(drawState, 19)) {
                    if (this.getFlag(drawState, 3)) {
                        PaintSprite(tileSprite, 11, dX, dY, 0, false);
                    }
                    else {
                        PaintSprite(tileSprite, 19, dX, dY, 0, false);
                    }
                }
            }
            else {
                PaintSprite(tileSprite, 3, dX, dY, 0, false);
            }
        }
        if (!this.getFlag(drawState, 3)) {
            PaintSprite(tileSprite, 4, dX, dY, 0, false);
        }
        else {
            if (this.getFlag(drawState, 2) && this.getFlag(drawState, 3) || this.getFlag(drawState, 3) && this.getFlag(drawState, 7)) {
                if (this.getFlag(drawState, 19)) {
                    if (this.getFlag(drawState, 2)) {
                        PaintSprite(tileSprite, 12, dX, dY, 0, false);
                    }
                    else {
                        PaintSprite(tileSprite, 20, dX, dY, 0, false);
                    }
                }
            }
            else {
                PaintSprite(tileSprite, 4, dX, dY, 0, false);
            }
        }
        if (!this.getFlag(drawState, 4)) {
            PaintSprite(tileSprite, 5, dX, dY, 0, false);
        }
        else {
            if (this.getFlag(drawState, 5) && this.getFlag(drawState, 4) || this.getFlag(drawState, 4) && this.getFlag(drawState, 0)) {
                if (this.getFlag(drawState, 20)) {
                    if (this.getFlag(drawState, 5)) {
                        PaintSprite(tileSprite, 13, dX, dY, 0, false);
                    }
                    else {
                        PaintSprite(tileSprite, 21, dX, dY, 0, false);
                    }
                }
            }
            else {
                PaintSprite(tileSprite, 5, dX, dY, 0, false);
            }
        }
        if (!this.getFlag(drawState, 5)) {
            PaintSprite(tileSprite, 6, dX, dY, 0, false);
        }
        else {
            if (this.getFlag(drawState, 5) && this.getFlag(drawState, 4) || this.getFlag(drawState, 5) && this.getFlag(drawState, 2)) {
                if (this.getFlag(drawState, 20)) {
                    if (this.getFlag(drawState, 4)) {
                        PaintSprite(tileSprite, 14, dX, dY, 0, false);
                    }
                    else {
                        PaintSprite(tileSprite, 22, dX, dY, 0, false);
                    }
                }
            }
            else {
                PaintSprite(tileSprite, 6, dX, dY, 0, false);
            }
        }
        if (!this.getFlag(drawState, 6)) {
            PaintSprite(tileSprite, 7, dX, dY, 0, false);
        }
        else {
            if (this.getFlag(drawState, 7) && this.getFlag(drawState, 6) || this.getFlag(drawState, 6) && this.getFlag(drawState, 1)) {
                if (this.getFlag(drawState, 21)) {
                    if (this.getFlag(drawState, 7)) {
                        PaintSprite(tileSprite, 15, dX, dY, 0, false);
                    }
                    else {
                        PaintSprite(tileSprite, 23, dX, dY, 0, false);
                    }
                }
            }
            else {
                PaintSprite(tileSprite, 7, dX, dY, 0, false);
            }
        }
        if (!this.getFlag(drawState, 7)) {
            PaintSprite(tileSprite, 8, dX, dY, 0, false);
        }
        else {
            if (this.getFlag(drawState, 7) && this.getFlag(drawState, 6) || this.getFlag(drawState, 7) && this.getFlag(drawState, 3)) {
                if (this.getFlag(drawState, 21)) {
                    if (this.getFlag(drawState, 6)) {
                        PaintSprite(tileSprite, 16, dX, dY, 0, false);
                    }
                    else {
                        PaintSprite(tileSprite, 24, dX, dY, 0, false);
                    }
                }
            }
            else {
                PaintSprite(tileSprite, 8, dX, dY, 0, false);
            }
        }
        if (this.getFlag(drawState, 16)) {
            PaintSprite(tileSprite, 30, dX, dY, 0, false);
        }
        if (this.getFlag(drawState, 17)) {
            PaintSprite(tileSprite, 29, dX, dY, 0, false);
        }
        if (this.getFlag(drawState, 23)) {
            PaintSprite(tileSprite, 25, dX, dY, 0, false);
            PaintSprite(tileSprite, 32, dX, dY, 0, false);
        }
        if (this.getFlag(drawState, 22)) {
            PaintSprite(tileSprite, 26, dX, dY, 0, false);
            PaintSprite(tileSprite, 31, dX, dY, 0, false);
        }
        if (this.getFlag(drawState, 24)) {
            PaintSprite(tileSprite, 28, dX, dY, 0, false);
            PaintSprite(tileSprite, 33, dX, dY, 0, false);
        }
        if (this.getFlag(drawState, 25)) {
            PaintSprite(tileSprite, 27, dX, dY, 0, false);
            PaintSprite(tileSprite, 34, dX, dY, 0, false);
        }
    }

    /**
     * Paints the building for the current state. A negative frame draws nothing, and draw mode 1
     * goes to the road painters. States not listed, such as 0, 5, 6 and 12, draw nothing.
     */
    void Draw() {

        if (this.m_frameId < 0) {
            return;
        }
        if (this.m_drawMode == 1) {
            if (Game.s_forceUp) {
                drawRoadDirect();
            }
            else {
                drawRoad();
            }
        }
        else {
            switch (this.m_nObjState) {
                // Placing and moving draw a translucent preview through DrawAlpha.
                case 1: {
                    DrawAlpha();
                    break;
                }
                case 2: {
                    // Construction frames come in groups of five per size from size 2; for
                    // example, size 3 at step 2 paints frame 7.
                    int base = (this.m_nBuildingSize - 2) * 5;
                    this.PaintSprite(StructureManager.s_sprBuild, base + this.m_nBuildingCurrentStep, this.m_x, this.m_y, 0);
                    break;
                }
                case 3: {
                    int x = this.m_x;
                    int y = this.m_y;
                    // Animated buildings render their player when the animation is switched on and
                    // fall back to the static frame when ToggleAnimation has switched it off.
                    if (this.m_isAnimActivated) {
                        if (m_player != null) {
                            ZoomPlayer(m_player);
                            SetPosition(m_player, x, y);
                            m_player.Render();
                        }
                    }
                    else {
                        this.PaintSprite((ASprite) this.m_sprite, this.m_frameId, x, y, 0);
                    }
                    break;
                }
                case 4: {
                    DrawAlpha();
                    break;
                }
                case 7: {
                    this.PaintSprite((ASprite) this.m_sprite, this.m_frameId, this.m_x, this.m_y, 0);
                    break;
                }
                case 8: {
                    this.PaintSprite((ASprite) this.m_sprite, this.m_frameId, this.m_x, this.m_y, 0);
                    break;
                }
                case 9:
                case 10: {
                    this.drawWither();
                    break;
                }
                case 11: {
                    this.PaintSprite((ASprite) this.m_sprite, this.m_frameId, this.m_x, this.m_y, 0);
                    break;
                }
                case 13: {
                    int x = this.m_x;
                    int y = this.m_y;
                    if (this.m_isAnimActivated) {
                        if (m_player != null) {
                            ZoomPlayer(m_player);
                            SetPosition(m_player, x, y);
                            m_player.Render();
                        }
                    }
                    else {
                        this.PaintSprite((ASprite) this.m_sprite, this.m_frameId, this.m_x, this.m_y, 0);
                    }
                    break;
                }
                case 14: {
                    int x = this.m_x;
                    int y = this.m_y;
                    if (this.m_isAnimActivated) {
                        if (m_player != null) {
                            ZoomPlayer(m_player);
                            SetPosition(m_player, x, y);
                            m_player.Render();
                        }
                    }
                    else {
                        this.PaintSprite((ASprite) this.m_sprite, this.m_frameId, this.m_x, this.m_y, 0);
                    }
                    break;
                }
                case 15: {
                    int x = this.m_x;
                    int y = this.m_y;
                    this.PaintSprite((ASprite) this.m_sprite, this.m_frameId, x, y, 0);
                    break;
                }
                case 16: {
                    this.PaintSprite((ASprite) this.m_sprite, this.m_frameId, this.m_x, this.m_y, 0);
                    break;
                }
                case 17: {
                    // A dump over a withered crop keeps showing the withered crop.
                    if (this.m_nPreDisturbanseState == 9) {
                        this.drawWither();
                    }
                    else {
                        this.PaintSprite((ASprite) this.m_sprite, this.m_frameId, this.m_x, this.m_y, 0);
                    }
                    break;
                }
                case 18: {
                    this.PaintSprite((ASprite) this.m_sprite, this.m_frameId, this.m_x, this.m_y, 0);
                    break;
                }
            }
        }
    }

    /**
     * Draws icons, bars and labels over the building. The drawn-icon and drawn-progress flags are
     * cleared first, so hit tests only see what this frame actually drew.
     */
    void DrawOverlay() {
        if(m_sprite == null && m_player == null)
            return;
        this.m_isDrawedIcon = false;
        this.m_isDrawProgress = false;
        if (this.m_frameId < 0 || this.m_drawMode == 1) {
            return;
        }
        switch (this.m_nObjState) {
            case 1: {
                break;
            }
            case 2: {
                this.DrawStep();
                break;
            }
            case 0:
            case 5:
            case 6: {
                break;
            }
            case 3: {
                // A super building whose mini game has not run shows its icon 67 px lower, 134
                // when zoomed out, and then its progress bar.
                if (!this.m_isMiniGameExcuted && this.m_nBuildCategory == 6) {
                    int x = this.m_x;
                    int y = this.m_y;
                    int adujustY = (Game.s_isZoomOut ? (67 * 2) : 67);
                    this.drawIcon(x, y + adujustY, this.m_nBuildingSize);
                    this.drawProgress(this.m_x, this.m_y, this.m_nBuildingSize, this.m_nEventTime, this.m_nEventEndTime, 60928);
                    break;
                }
                // A missing power supply or road shows a warning icon in place of the progress
                // bar.
                if (!this.m_isPowerEnable || !this.m_isNearRoad) {
                    this.drawIcon(this.m_x, this.m_y, this.m_nBuildingSize);
                    break;
                }
                // Decorations, roads (category 3) and the empty field show no bar.
                if (this.m_nBuildCategory == 3 || this.m_nBuildingID == 500) {
                    break;
                }
                this.drawProgress(this.m_x, this.m_y, this.m_nBuildingSize, this.m_nEventTime, this.m_nEventEndTime, 60928);
                break;
            }
            case 7: {
                this.drawProgress(this.m_x, this.m_y, this.m_nBuildingSize, this.m_nEventTime, this.m_nEventEndTime, 60928);
                break;
            }
            case 8: {
                this.drawIcon(this.m_x, this.m_y, this.m_nBuildingSize);
                break;
            }
            case 9: {
                this.drawIcon(this.m_x, this.m_y, this.m_nBuildingSize);
                break;
            }
            case 10: {
                // The fixed lengths match the 5000 ms and 1000 ms limits Update uses for clearing
                // and harvesting.
                this.drawProgress(this.m_x, this.m_y, this.m_nBuildingSize, this.m_nEventTime, 5000, 60928);
                break;
            }
            case 11: {
                this.drawProgress(this.m_x, this.m_y, this.m_nBuildingSize, this.m_nEventTime, 1000, 60928);
                break;
            }
            case 13: {
                this.drawIcon(this.m_x, this.m_y, this.m_nBuildingSize);
                break;
            }
            case 14: {
                this.drawProgress(this.m_x, this.m_y, this.m_nBuildingSize, this.m_nEventTime, 1000, 60928);
                break;
            }
            case 15: {
                this.drawIcon(this.m_x, this.m_y, this.m_nBuildingSize);
                break;
            }
            case 16: {
                this.drawIcon(this.m_x, this.m_y, this.m_nBuildingSize);
                break;
            }
            case 17: {
                this.drawIcon(this.m_x, this.m_y, this.m_nBuildingSize);
                break;
            }
            case 4:
            default: {
                break;
            }
        }
        // The friend icon appears only after helpMyCity has reset the sequence, and never while
        // the building is being moved or lacks power or road.
        if (this.m_isHelpedByFreindDrawFlag && this.m_nHelpSequence == 0 && this.m_nObjState != 4 && this.m_isNearRoad && this.m_isPowerEnable) {
            this.m_isDrawedFriendPicture = true;
            this.drawAiIcon(this.m_x, this.m_y, this.m_nBuildingSize);
        }
        else {
            this.m_isDrawedFriendPicture = false;
        }
        // Level marks are shown in the player's own city after the HUD experience area is touched,
        // for levelled buildings that are not being placed or built, or whenever a level animation
        // is still running.
        if ((!Game.s_isFriendCity && Gui.is_touched_hudup_exp && this.m_isHaveLevel
                && this.m_nObjState != 1 && this.m_nObjState != 4 && this.m_nObjState != 2) || !this.m_pLevelAnim.IsAnimOver()) {
            this.drawLevelAnim();
        }
        if (this.m_isDrawCurrentState) {
            this.drawCurrentStateString();
        }
        if (this.m_isDrawDecoBonus) {
            this.drawDecoBonus();
        }
        // In debug mode the hit tests are called with (0, 0) only for their side effect of drawing
        // their rectangles.
        if (StructureManager.m_nDbgMode == 1) {
            GLLib.SetColor(16711680);
            this.isCollisionAIIcon(0, 0);
            this.isCollisionIcon(0, 0);
            this.isCollisionCollisonRect(0, 0);
        }
    }

    /**
     * Returns the vertical overlay offset for super building IDs 600 to 604 and 0 for any other
     * ID.
     */
    public int getSuperBuildingAdjustYValus() {
        int retVal = 0;
        switch (this.m_nBuildingID) {
            case 600: {
                retVal = ADJUST_Y_SUPERBUILDING_TOWN_SQUARE;
                break;
            }
            case 601: {
                retVal = ADJUST_Y_SUPERBUILDING_TOWN_LAKE;
                break;
            }
            case 602: {
                retVal = ADJUST_Y_SUPERBUILDING_SOCCER_FIELD;
                break;
            }
            case 603: {
                retVal = ADJUST_Y_SUPERBUILDING_AMPHITHEATER;
                break;
            }
            case 604: {
                retVal = ADJUST_Y_SUPERBUILDING_AMUSEMENT_PARK;
                break;
            }
            default: {
                break;
            }
        }
        return retVal;
    }

    /**
     * Hit-tests the friend icon drawn this frame. The rectangle is the icon frame at the player's
     * position, shifted by the current animation frame's offset. rc holds left, top, right and
     * bottom, and both edges count as inside.
     */
    public boolean isCollisionAIIcon(int x, int y) {
        if (!this.m_isDrawedFriendPicture) {
            return false;
        }
        // Touch coordinates are halved when zoomed out to match the halved drawing.
        if (Game.s_isZoomOut) {
            x = x / 2;
            y = y / 2;
        }
        int anim = this.m_pAIFriendIcon.GetAnim();
        if (anim == -1) {
            return false;
        }
        int frame = this.m_pAIFriendIcon.GetFrame();
        int animFrame = this.m_pAIFriendIcon.GetAnimFrame();
        int[] rc = new int[4];
        this.m_pAIFriendIcon.GetSprite().GetFrameRect(rc, animFrame, this.m_pAIFriendIcon.posX, this.m_pAIFriendIcon.posY, 0);
        int dx = this.m_pAIFriendIcon.GetSprite().GetAFramesOX(anim, frame);
        int dy = this.m_pAIFriendIcon.GetSprite().GetAFramesOY(anim, frame);
        rc[0] += dx;
        rc[1] += dy;
        rc[2] += dx;
        rc[3] += dy;
        if (StructureManager.m_nDbgMode == 1) {
            GLLib.DrawRect(rc[0], rc[1], rc[2] - rc[0], rc[3] - rc[1]);
        }
        return this.collsionArea(x, y, rc[0], rc[1], rc[2], rc[3]);
    }

    /**
     * Hit-tests the status icon or progress bar drawn this frame. When only a bar was drawn, frame
     * 0 of the icon sprite with no offset is tested at the icon player's position.
     */
    public boolean isCollisionIcon(int x, int y) {
        if (this.m_isImpossibleBuildArea) {
            return false;
        }
        int dx = 0;
        int dy = 0;
        int animFrame = 0;
        if (!this.m_isDrawedIcon && !this.m_isDrawProgress) {
            return false;
        }
        if (Game.s_isZoomOut) {
            x = x / 2;
            y = y / 2;
        }
        if (this.m_isDrawedIcon) {
            animFrame = this.m_pIcon.GetAnimFrame();
            int anim = this.m_pIcon.GetAnim();
            int frame = this.m_pIcon.GetFrame();
            dx = this.m_pIcon.GetSprite().GetAFramesOX(anim, frame);
            dy = this.m_pIcon.GetSprite().GetAFramesOY(anim, frame);
        }
        if (this.m_isDrawProgress) {}
        int[] rc = new int[4];
        this.m_pIcon.GetSprite().GetFrameRect(rc, animFrame, this.m_pIcon.posX, this.m_pIcon.posY, 0);
        rc[0] += dx;
        rc[1] += dy;
        rc[2] += dx;
        rc[3] += dy;
        if (StructureManager.m_nDbgMode == 1) {
            GLLib.DrawRect(rc[0], rc[1], rc[2] - rc[0], rc[3] - rc[1]);
        }
        return this.collsionArea(x, y, rc[0], rc[1], rc[2], rc[3]);
    }

    /**
     * Hit-tests the building's own sprite. Each frame rectangle of frame 0, or of the scaffolding
     * frame during construction, is halved when zoomed out and moved to the building's screen
     * position. Here rc holds x, y, width and height.
     */
    public boolean isCollisionCollisonRect(int x, int y) {
        if (this.m_isImpossibleBuildArea) {
            return false;
        }
        if (Game.s_isZoomOut) {
            x = x / 2;
            y = y / 2;
        }
        int scaleX = this.m_x;
        int scaleY = this.m_y;
        if (Game.s_isZoomOut) {
            scaleX = this.m_x / 2 - Game.s_cameraX;
            scaleY = this.m_y / 2 - Game.s_cameraY;
        }
        else {
            scaleX = this.m_x - Game.s_cameraX;
            scaleY = this.m_y - Game.s_cameraY;
        }
        int[] rc = new int[4];
        if (this.m_nObjState == 2) {
            int frameCnt = StructureManager.s_sprBuild.GetFrameRectCount((this.m_nBuildingSize - 2) * 5 + this.m_nBuildingCurrentStep);
            for (int i = 0; i < frameCnt; ++i) {
                StructureManager.s_sprBuild.GetFrameRect((this.m_nBuildingSize - 2) * 5 + this.m_nBuildingCurrentStep, i, rc, 0);
                if (Game.s_isZoomOut) {
                    rc[0] = rc[0] / 2;
                    rc[1] = rc[1] / 2;
                    rc[2] = rc[2] / 2;
                    rc[3] = rc[3] / 2;
                }
                rc[0] += scaleX;
                rc[1] += scaleY;
                if (StructureManager.m_nDbgMode == 1) {
                    GLLib.DrawRect(rc[0], rc[1], rc[2], rc[3]);
                }
                if (this.collsionRect(x, y, rc[0], rc[1], rc[2], rc[3])) {
                    return true;
                }
            }
        }
        else {
            if (m_sprite == null) {
                m_sprite = null;
            }
            int frameCnt = m_sprite.GetFrameRectCount(0);
            for (int i = 0; i < frameCnt; ++i) {
                m_sprite.GetFrameRect(0, i, rc, 0);
                if (Game.s_isZoomOut) {
                    rc[0] = rc[0] / 2;
                    rc[1] = rc[1] / 2;
                    rc[2] = rc[2] / 2;
                    rc[3] = rc[3] / 2;
                }
                rc[0] += scaleX;
                rc[1] += scaleY;
                if (StructureManager.m_nDbgMode == 1) {
                    GLLib.DrawRect(rc[0], rc[1], rc[2], rc[3]);
                }
                if (this.collsionRect(x, y, rc[0], rc[1], rc[2], rc[3])) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Tests whether a touch falls inside the building's tile footprint in iso coordinates. For
     * example, size 3 at iso (10, 20) covers x from 10 to 12 and y from 18 to 20.
     */
    public boolean isCollsionIsoRect(int x, int y) {
        boolean collision = false;
        if (this.m_isImpossibleBuildArea) {
            return false;
        }
        int camera_x = Game.s_cameraX;
        int camera_y = Game.s_cameraY;
        if (Game.s_isZoomOut) {
            camera_x *= 2;
            camera_y *= 2;
        }
        int objIsoX = this.m_pbuildManager.getSX2IsoX(this.m_x, this.m_y);
        int objIsoY = this.m_pbuildManager.getSY2IsoY(this.m_x, this.m_y);
        int mouseX = this.m_pbuildManager.getSX2IsoX(x + camera_x, y + camera_y);
        int mouseY = this.m_pbuildManager.getSY2IsoY(x + camera_x, y + camera_y);
        int collsionSize = this.m_nBuildingSize - 1;
        int sx = objIsoX;
        int sy = objIsoY - collsionSize;
        int ex = objIsoX + collsionSize;
        int ey = sy + collsionSize;
        if (mouseX >= sx && mouseX <= ex && mouseY >= sy && mouseY <= ey) {
            collision = true;
        }
        return collision;
    }

    /**
     * Inclusive on both ends; for example, a rectangle starting at 5 with width 10 accepts x from
     * 5 to 15.
     */
    boolean collsionRect(int x, int y, int startX, int startY, int width, int height) {
        return x >= startX && x <= startX + width && y >= startY && y <= startY + height;
    }

    boolean collsionArea(int x, int y, int startX, int startY, int endX, int endY) {
        return x >= startX && x <= endX && y >= startY && y <= endY;
    }

    /**
     * Draws the friend icon above the building, 40 px higher than the status icon and 30 px more
     * for ID 124. When its animation ends, both help flags are cleared and the icon stops
     * appearing.
     */
    public void drawAiIcon(int x, int y, int struc_size) {
        if (this.m_pAIFriendIcon == null) {
            this.m_pAIFriendIcon = Game.loadSpritePlayer(0xb9);
        }
        int dX = x;
        int dY = y;
        int adjustX = struc_size * 96 / 2;
        int adjustY = struc_size * 48 / 2 - GetHeight() - 40;
        dX += adjustX;
        dY += adjustY;
        if (this.m_nBuildingID == 124) {
            dY -= 30;
            dY += this.getSuperBuildingAdjustYValus();
        }
        else {
            dY += this.getSuperBuildingAdjustYValus();
        }
        this.SetPosition(this.m_pAIFriendIcon, dX, dY);
        this.m_pAIFriendIcon.Render();
        if (this.m_pAIFriendIcon.IsAnimOver()) {
            this.m_isHelpedByFriend = false;
            this.m_isHelpedByFreindDrawFlag = false;
        }
    }

    /**
     * Draws the status icon above the centre of the footprint. A missing power supply takes
     * precedence over a missing road, and both replace the normal icon. While a tutorial restricts
     * touches, only the target building shows an icon.
     */
    public void drawIcon(int x, int y, int struc_size) {
        if (this.m_pbuildManager.m_isTutorialEnableTouch && this.m_pbuildManager.m_nTutorialEnableTouchID != this.m_nBuildingID) {
            return;
        }
        int dX = x;
        int dY = y;
        int adjustX = struc_size * 96 / 2;
        int adjustY = struc_size * 48 / 2 - GetHeight();
        dX += adjustX;
        dY += adjustY;
        dY += this.getSuperBuildingAdjustYValus();
        if (!this.m_isPowerEnable) {
            // The warning animation is set only when it changes, so it is not restarted each
            // frame. This player is updated here, while m_pIcon is updated in Update.
            if (this.m_pNotEnoughPowerIcon.GetAnim() != 12) {
                this.m_pNotEnoughPowerIcon.SetAnim(12, -1);
            }
            this.m_pNotEnoughPowerIcon.Update(GLLib.s_game_frameDT);
            SetPosition(this.m_pNotEnoughPowerIcon, dX, dY);
            this.m_pNotEnoughPowerIcon.Render();
        }
        else if (!this.m_isNearRoad) {
            if (this.m_pNotEnoughPowerIcon.GetAnim() != 14) {
                this.m_pNotEnoughPowerIcon.SetAnim(14, -1);
            }
            this.m_pNotEnoughPowerIcon.Update(GLLib.s_game_frameDT);
            SetPosition(this.m_pNotEnoughPowerIcon, dX, dY);
            this.m_pNotEnoughPowerIcon.Render();
        }
        else {
            SetPosition(this.m_pIcon, dX, dY);
            if(m_pIcon.GetScale() != -1)
                m_pIcon.SetScale(-1);
            // Only the normal icon is marked as drawn, so the warning icons are not touch targets
            // in isCollisionIcon.
            this.m_isDrawedIcon = true;
            this.m_pIcon.Render();
        }
    }

    /**
     * Charges for an action and returns whether it may go ahead. In a friend's city one of that
     * friend's remaining actions is used and recorded, and the quest callbacks for the action case
     * run whether or not one was left. At home the given energy is spent, and clearing a crop
     * (case 5) is reported to the quest system.
     */
    public boolean checkEnergy(int useEnergy, int aActionCase) {
        boolean isEnergyRemain = false;
        if (Game.s_isFriendCity) {
            isEnergyRemain = ((Game.Get_User_Action_Remain(Gui.visit_friend_index) > 0) ? true : false);
            if (isEnergyRemain) {
                Game.Set_City_Action(Gui.visit_friend_index, aActionCase);
            }
            switch (aActionCase) {
                case 0: {
                    Quest.HelpFriend(this);
                    break;
                }
                case 1: {
                    Quest.HelpFriend(this);
                    break;
                }
                case 2: {
                    Quest.HelpFriend(this);
                    break;
                }
                case 3: {
                    Quest.HelpFriend(this);
                    break;
                }
                case 4: {
                    Quest.HelpFriend(this);
                    break;
                }
                case 5: {
                    Quest.CleanCrop(this);
                    Quest.HelpFriend(this);
                    break;
                }
                case 6: {
                    Quest.CleanDump(this);
                    Quest.HelpFriend(this);
                    break;
                }
                case 7: {
                    Quest.Dump(this);
                    break;
                }
            }
        }
        else {
            isEnergyRemain = Game.UseEnergy(useEnergy);
            switch (aActionCase) {
                case 5: {
                    Quest.CleanCrop(this);
                    break;
                }
            }
        }
        return isEnergyRemain;
    }

    /**
     * Starts the countdown text only while a progress bar was drawn last frame and no countdown is
     * running. The state label is shown as well, and Update hides the countdown after more than 4
     * seconds.
     */
    public void showProgressTime() {
        if (this.m_isDrawProgress && !this.m_isDrawProgressTime) {
            this.m_isDrawProgressTime = true;
            this.m_isDrawProgressTimeStartTime = (int) (Game.s_elapseTime / 1000L);
            this.showCurrentState();
        }
    }

    /**
     * Only the first call starts the label's timer, so repeated taps do not keep it on screen
     * longer. setState and Update turn it off.
     */
    public void showCurrentState() {
        if (!this.m_isDrawCurrentState) {
            this.m_isDrawCurrentState = true;
            this.m_isDrawCurrentStateStartTime = (int) (Game.s_elapseTime / 1000L);
        }
    }

    /**
     * Only ever clears the flag; within this class, resetStructure is where it becomes true again.
     */
    public void setEnablePowerFlag() {
        this.m_isPowerEnable = false;
    }

    public void setNotNearRoadFlag(boolean flag) {
        this.m_isNearRoad = flag;
    }

    /**
     * Handles a tap on the building. Outside construction, a missing power supply only shows a
     * popup and a sound. A building under construction, or one that has power and road, shows its
     * countdown and then either offers pending friend help or runs the action for its state. A
     * powered building without road does nothing.
     */
    public void releaseScreen() {
        if (this.m_nObjState != 2 && !this.m_isPowerEnable) {
            Gui.Show_Common_Popup(1, 13370,true,true);
            Game.PlaySound(33, 1);
            return;
        }
        if (this.m_nObjState == 2 || (this.m_isPowerEnable && this.m_isNearRoad)) {
            this.showProgressTime();
            // Pending help that has not been applied yet opens a popup for the helping friend. The
            // first time ever, a different popup is shown.
            if (this.m_isHelpedByFriend && this.m_nHelpSequence == 0) {
                Gui.visit_friend_index = this.m_nHelperID;
                if (StructureManager.m_isFirstFrinedCityHelp) {
                    Gui.Show_Common_Popup(1, 10256,true,true);
                    StructureManager.m_isFirstFrinedCityHelp = false;
                }
                else {
                    Gui.Show_Common_Popup(2, 13352,true,true);
                }
                Gui.popup_show_case = 1;
            }
            else {
                this.m_isHelpedByFriend = false;
                switch (this.m_nObjState) {
                    case 2: {
                        // Each tap adds one construction step when the game allows building this
                        // ID.
                        if (Game.CanBuildHouse(m_nBuildingID)) {
                            this.incBuildingLevel();
                        }
                        break;
                    }
                    case 3: {//노멀상태
                        // Tapping the empty field opens the crop selection and remembers this
                        // field in the manager.
                        if (this.m_nBuildingID == 500) {
                            Gui.Call_Building_Frame(5, -1);
                            this.m_pbuildManager.m_pSelectedFarmFlat = this;
                        }
                        // Super buildings map to mini games in this order: 600 to 0, 602 to 1, 601
                        // to 2, 603 to 3 and 604 to 4. Each offers its game only until it has been
                        // played.
                        if (this.m_nBuildingID == 600 && !this.m_isMiniGameExcuted) {
                            Game.s_miniGameId = 0;
                            Game.s_miniGameStructure = this;
                            Gui.popup_show_case = 2;
                            Gui.Show_Common_Popup(2, 13350,true,true);
                        }
                        else if (this.m_nBuildingID == 602 && !this.m_isMiniGameExcuted) {
                            Game.s_miniGameId = 1;
                            Game.s_miniGameStructure = this;
                            Gui.popup_show_case = 2;
                            Gui.Show_Common_Popup(2, 13350,true,true);
                        }
                        else if (this.m_nBuildingID == 601 && !this.m_isMiniGameExcuted) {
                            Game.s_miniGameId = 2;
                            Game.s_miniGameStructure = this;
                            Gui.popup_show_case = 2;
                            Gui.Show_Common_Popup(2, 13350,true,true);
                        }
                        else if (this.m_nBuildingID == 603 && !this.m_isMiniGameExcuted) {
                            Game.s_miniGameId = 3;
                            Game.s_miniGameStructure = this;
                            Gui.popup_show_case = 2;
                            Gui.Show_Common_Popup(2, 13350,true,true);
                        }
                        else if (this.m_nBuildingID == 604 && !this.m_isMiniGameExcuted) {
                            Game.s_miniGameId = 4;
                            Game.s_miniGameStructure = this;
                            Gui.popup_show_case = 2;
                            Gui.Show_Common_Popup(2, 13350,true,true);
                        }
                        break;
                    }
                    // Ripe crops cost 1 energy to harvest, withered crops 1 to clear, and
                    // collecting income 1; the state changes only when the charge succeeds.
                    case 8: {
                        if (this.checkEnergy(1, 4)) {
                            this.setState(11);
                        }
                        break;
                    }
                    case 9: {
                        if (this.checkEnergy(1, 5)) {
                            this.setState(10);
                        }
                        break;
                    }
                    case 13: {
                        if (this.checkEnergy(1, 2)) {
                            this.setState(14);
                        }
                        break;
                    }
                    case 15: {
                        if (Game.s_isFriendCity) {
                            break;
                        }
                        // During tutorial goal 0 the tap is ignored entirely.
                        if (true == Game.s_tutorialEnabled) {
                            if (0 == Game.Get_Cur_Tutorial_GoalIndex()) {
                                return;
                            }
                        }
                        // Investing takes the goods amount from attribute 22; coin waiting below
                        // takes attribute 23. On success the production timer restarts and the
                        // building returns to state 3.
                        if (!Game.UseGoods(StructureManager.getAttribute(this.m_nBuildingsValuseIdx, 22), this)) {
                            break;
                        }
                        this.m_nEventStartTime = Game.s_elapseTime;
                        this.m_nEventTime = 0;
                        this.m_nEventEndTime = this.getPayTime();
                        Quest.Invest(this);
                        this.setState(3);
                        break;
                    }
                    case 16: {
                        if (Game.s_isFriendCity) {
                            break;
                        }
                        if (!Game.UseCoin(StructureManager.getAttribute(this.m_nBuildingsValuseIdx, 23))) {
                            break;
                        }
                        this.m_nEventStartTime = Game.s_elapseTime;
                        this.m_nEventTime = 0;
                        this.m_nEventEndTime = this.getPayTime();
                        Quest.Invest(this);
                        this.setState(3);
                        break;
                    }
                    case 17: {
                        // Cleaning a dump costs 2 energy, restores the saved state and pays the
                        // action 6 reward as not the player's own.
                        if (this.checkEnergy(2, 6)) {
                            this.setState(this.m_nPreDisturbanseState);
                            this.AddHelpReward(false, 6);
                        }
                        break;
                    }
                    default: {
                        break;
                    }
                }
            }
        }
    }

    /**
     * Returns the production time in milliseconds for the current pay type.
     */
    int getPayTime() {
        //분 또는 시간 단위로 내림
    	int PayTime = StructureManager.getAttribute(this.m_nBuildingsValuseIdx, Game.s_payType + 18) * 1000 / Game.GetTimeDiv();
        int Hour = PayTime / 3600000;
        if (Hour > 0) {
            PayTime = Hour * 3600000;
        } else {
            int Min = PayTime / 60000;
            if (Min > 0) {
                PayTime = Min * 60000;
            }
        }
        return PayTime;
    }

    /**
     * Only crops above ID 500 whose attribute 33 is 1 paint a withered look, frame 1 of the shared
     * plant sprite; the empty field paints nothing here.
     */
    public void drawWither() {
        if (this.m_nBuildingID <= 500) {
            return;
        }
        switch (StructureManager.getAttribute(this.m_nBuildingsValuseIdx, 33)) {
            case 1: {
                this.PaintSprite(StructureManager.s_PlayerPlant, 1, this.m_x, this.m_y, 0);
                break;
            }
        }
    }

    /**
     * Draws an 88-px bar above the building, filled in proportion to elapsed time over end time.
     * It is capped at full, and pieces are painted one pixel at a time with left and right caps.
     * With an end time of 0 or no power, the bar is marked as drawn but nothing is painted.
     */
    void drawProgress(int px, int py, int size, int Time, int endTime, int aColor) {
        this.m_isDrawProgress = true;
        int scrX = Game.s_cameraX;
        int scrY = Game.s_cameraY;
        int adjustX = size * 96 / 2;
        int adjustY = size * 48 / 2 - GetHeight();
        px -= 3;
        if (this.m_nBuildingID == 124) {
            py += this.getSuperBuildingAdjustYValus() - 60;
        }
        else {
            py += this.getSuperBuildingAdjustYValus() - 30;
        }
        if (Game.s_isZoomOut) {
            px /= 2;
            py /= 2;
            adjustX /= 2;
            adjustY /= 2;
        }
        Time += 200;
        if (endTime == 0 || !this.m_isPowerEnable) {
            return;
        }
        px += adjustX - scrX;
        py += adjustY - scrY;
        int profileWidth = 88; //가로폭
        // For example, Time 1,000,200 (after the 200 ms lead) with endTime 3,600,000 fills 24 px.
        int progressEnergy = profileWidth * Time / endTime;
        if (progressEnergy > profileWidth) {
            progressEnergy = profileWidth;
        }
        StructureManager.s_RewardIcons.GetSprite().PaintFrame(GLLib.g, 31, px, py, 0);
        for (int i = 0; i < progressEnergy; ++i) {
            if (i == 0) {
                StructureManager.s_RewardIcons.GetSprite().PaintFrame(GLLib.g, 32, px, py, 0);
            }
            else if (i == progressEnergy - 1) {
                StructureManager.s_RewardIcons.GetSprite().PaintFrame(GLLib.g, 34, px + i, py, 0);
            }
            else {
                StructureManager.s_RewardIcons.GetSprite().PaintFrame(GLLib.g, 33, px + i, py, 0);
            }
        }
        // The lead is taken off again, so the countdown uses the true elapsed time.
        Time -= 200;
        if (this.m_isDrawProgressTime) {
        	//시간 표시
            this.drawProgressTime(Time, endTime);
        }
    }

    /**
     * Shows the decoration bonus as text, 40 px below the icon line; for example, 10 and 5 show "+
     * 15 %".
     */
    void drawDecoBonus() {
        int px = this.m_x;
        int py = this.m_y;
        int scrX = Game.s_cameraX;
        int scrY = Game.s_cameraY;
        int adjustX = this.m_nBuildingSize * 96 / 2;
        int adjustY = this.m_nBuildingSize * 48 / 2 - GetHeight() + 40;
        if (Game.s_isZoomOut) {
            px /= 2;
            py /= 2;
            adjustX /= 2;
            adjustY /= 2;
        }
        px += adjustX - scrX;
        py += adjustY - scrY;
        StringBuffer str = new StringBuffer();
        str.append("+ " + (this.m_nDecorBonus + this.m_nDecorBonusTemp) + " %");
        Game.s_fontSprite[2].SetCurrentPalette(3);
        Game.s_fontSprite[2].DrawString(GLLib.g, str.toString(), px, py, 0x21);
    }

    /**
     * Draws the remaining time as HH:MM:SS, counted from an end time 300 ms later. For example,
     * endTime 3,600,000 and Time 1,000,000 leave 2,600,300 ms, which is 2600 s and shows as
     * 00:43:20.
     */
    void drawProgressTime(int Time, int endTime) { //시간 표시
        int addTime = 300;
        endTime += addTime;
        int px = this.m_x;
        int py = this.m_y;
        int scrX = Game.s_cameraX;
        int scrY = Game.s_cameraY;
        int adjustX = this.m_nBuildingSize * 96 / 2;
        int adjustY = this.m_nBuildingSize * 48 / 2 - GetHeight();
        if (this.m_nBuildingID == 124) {
            py += 3;
            py += this.getSuperBuildingAdjustYValus();
            py -= 30;
            py -= 30;
        }
        else {
            py += 3;
            py += this.getSuperBuildingAdjustYValus();
            py -= 30;
        }
        if (Game.s_isZoomOut) {
            px /= 2;
            py /= 2;
            adjustX /= 2;
            adjustY /= 2;
        }
        px += adjustX - scrX + 1;
        py += adjustY - scrY - 1;
        int remainTime = endTime - Time;
        remainTime /= 1000;
        GLLib.SetColor(0xff00);
        int[] digits = new int[6];
        digits[0] = remainTime / 3600 / 10;
        digits[1] = remainTime / 3600 % 10;
        digits[2] = remainTime / 60 % 60 / 10;
        digits[3] = remainTime / 60 % 60 % 10;
        digits[4] = remainTime % 60 / 10;
        digits[5] = remainTime % 10;
        StringBuffer str = new StringBuffer();
        str.append("" + digits[0] + "" + digits[1] + ":" + digits[2] + "" + digits[3] + ":" + digits[4] + "" + digits[5]);
        Game.s_fontSprite[5].SetCurrentPalette(3);
        Game.s_fontSprite[5].DrawString(GLLib.g, str.toString(), px, py, 0x3);
    }

    /**
     * Draws a short label for the current state. State 3 shows one only while its progress bar is
     * drawn and never for categories 2 and 6; category 0 and goods-type shops use a different
     * string from other producers.
     */
    void drawCurrentStateString() {
        int px = this.m_x;
        int py = this.m_y;
        int scrX = Game.s_cameraX;
        int scrY = Game.s_cameraY;
        String str = null;
        switch (this.m_nObjState) {
            case 2: {
                str = Game.Get_String(13364);
                break;
            }
            case 3: {
                if (!this.m_isDrawProgress || this.m_nBuildCategory == 2 || this.m_nBuildCategory == 6) {
                    return;
                }
                if (this.m_nBuildCategory == 0 || StructureManager.getAttribute(this.m_nBuildingsValuseIdx, 9) == 4) {
                    str = Game.Get_String(13366);
                    break;
                }
                str = Game.Get_String(13365);
                break;
            }
            case 10: {
                str = Game.Get_String(13367);
                break;
            }
            case 11: {
                str = Game.Get_String(13363);
                break;
            }
            case 14: {
                str = Game.Get_String(13363);
                break;
            }
        }
        if (str == null) {
            return;
        }
        int adjustX = this.m_nBuildingSize * 96 / 2;
        int adjustY = this.m_nBuildingSize * 48 / 2 - GetHeight() - 3;
        if (this.m_nBuildingID == 124) {
            py += this.getSuperBuildingAdjustYValus() - 30;
            py -= 30;
        }
        else {
            py += this.getSuperBuildingAdjustYValus() - 30;
        }
        if (Game.s_isZoomOut) {
            px /= 2;
            py /= 2;
            adjustX /= 2;
            adjustY /= 2;
        }
        py -= 15;
        px += adjustX - scrX;
        py += adjustY - scrY;
        // One language setting moves the label 5 px higher.
        if (Game.s_LanguageSelected == 15) {
            py -= 5;
        }
        GLLib.SetColor(0xff00);
        Game.s_fontSprite[2].SetCurrentPalette(1);
        Game.s_fontSprite[2].DrawString(GLLib.g, str, px, py, 0x21);
    }

    /**
     * Height of frame 0 of whichever graphic is showing. Overlays use it to sit above the top of
     * the building.
     */
    private int GetHeight() {
        return this.m_isAnimActivated ? m_player.GetSprite().GetFrameHeight(0) : ((ASprite) this.m_sprite).GetFrameHeight(0);
    }

    /**
     * Draws the placement preview: the footprint marker, then the building itself, with effect 18
     * applied when zoomed out. Roads are drawn without the effect.
     */
    void DrawAlpha() {
        // ZOOMOUT: apply the alpha effect to the structure as well, except for roads
        boolean zoomOutCustom = Game.s_isZoomOut && m_nBuildingID != 300;
        if (Game.s_isZoomOut) {
            GLLib.PFX_EnableEffect(18);
            GLLib.PFX_SetParam(18, 1, 50);
            GLLib.PFX_SetParam(18, 2, 127);
        } else if(m_pIcon.GetScale() != -1)
            m_pIcon.SetScale(-1);
        m_pIcon.Render();
        if (Game.s_isZoomOut) {
            GLLib.PFX_DisableEffect(18, true);
        }
        if(zoomOutCustom) {
            GLLib.PFX_EnableEffect(18);
            GLLib.PFX_SetParam(18, 1, 50);
            GLLib.PFX_SetParam(18, 2, 127);
        }

        switch (this.m_nBuildingID) {
            case 300: {
                this.drawRoadDirect();
                break;
            }
            default: {
                // A withered crop being moved, or a dump over one, still shows the withered look.
                if (this.m_nObjPreState == 9 || this.m_nObjPreState == 10 || (this.m_nObjPreState == 17 && this.m_nPreDisturbanseState == 9)) {
                    this.drawWither();
                    break;
                }
                this.PaintSprite((ASprite) this.m_sprite, this.m_frameId, this.m_x, this.m_y, 0);
                break;
            }
        }
        if (zoomOutCustom) {
            GLLib.PFX_DisableEffect(18, true);
        }
    }

    /**
     * Draws the construction animation above the footprint, raised 12 px per finished step (step 3
     * is 84 px above m_y), and the text "step/max" below it. When the animation ends, the state
     * label is switched off.
     */
    void DrawStep() {
        int px = this.m_x;
        int py = this.m_y;
        int adjustX = this.m_nBuildingSize * 96 / 2;
        px += adjustX;
        int adjustY = this.m_nBuildingCurrentStep * 12;
        py = py - 48 - adjustY;
        SetPosition(m_pBuildAni, px, py);
        if (!this.m_pBuildAni.IsAnimOver()) {
            this.m_pBuildAni.Render();
        }
        else {
            this.m_isDrawCurrentState = false;
        }
        px = this.m_x;
        py = this.m_y;
        int scrX = Game.s_cameraX;
        int scrY = Game.s_cameraY;
        adjustX = this.m_nBuildingSize * 96 / 2;
        int adjustY2 = -48 + 80;
        if (Game.s_isZoomOut) {
            px /= 2;
            py /= 2;
            adjustX /= 2;
            adjustY2 = -64;
        }
        px += adjustX - scrX;
        py += adjustY2 - scrY;
        Game.s_fontSprite[2].SetCurrentPalette(1);
        Game.s_fontSprite[2].DrawString(GLLib.g, "" + this.m_nBuildingCurrentStep + "/" + this.m_nBuildingMaxStep, px, py, 0x21);
    }

    /**
     * Strict comparison, with w and h as the right and bottom edges, so points on the border do
     * not count.
     */
    boolean checkCollision(int cx, int cy, int px, int py, int w, int h) {
        return cx > px && cx < w && cy > py && cy < h;
    }

    /**
     * Reads column 33 directly, so the row must exist.
     */
    boolean isPlant() {
        return StructureManager.s_BuildingsValuse[this.m_nBuildingsValuseIdx][33] == 1;
    }

    //(기본 수령값 * 꾸미기 값) / 100 + (기본 수령값 * 레벨업의 현금값) / 100
    int getBonusPoint() {
        // Each term is divided separately. For example, base 100 with decoration 10 and upgrade 20
        // gives 10 + 20 = 30, while base 15 with decoration 10 gives only 1 from the first term.
        int retVal = StructureManager.getAttribute(this.m_nBuildingsValuseIdx, Game.s_payType + 15) * this.m_nDecorBonus / 100 + 
                StructureManager.getAttribute(this.m_nBuildingsValuseIdx, Game.s_payType + 15) * StructureManager.s_BuildingUpgradeData.m_Data[this.m_nLevel][3] / 100;
        return retVal;
    }

    /**
     * Per-frame step. It advances the timer, expires the timed labels, updates the icons and level
     * animation, and then applies the transitions of the current state. Finally it toggles idle
     * animation.
     */
    void Update() {
        switch (this.m_nBuildCategory) {
            case 0: {
                if (this.m_isNearRoad) {
                    // Category 0 needs road access and category 1 needs power and road access for
                    // the timer to run. Otherwise the start time is reset to wall-clock time,
                    // the clock s_elapseTime follows each frame, which holds the timer at zero.
                    this.m_nEventTime = (int) (Game.s_elapseTime - this.m_nEventStartTime);
                }
                else {
                    this.m_nEventStartTime = System.currentTimeMillis();
                }
                break;
            }
            case 1: {
                if (this.m_isPowerEnable && this.m_isNearRoad) {
                    this.m_nEventTime = (int) (Game.s_elapseTime - this.m_nEventStartTime);
                }
                else {
                    this.m_nEventStartTime = System.currentTimeMillis();
                }
                break;
            }
            default: {
                this.m_nEventTime = (int) (Game.s_elapseTime - this.m_nEventStartTime);
                break;
            }
        }
        // The countdown text lasts more than 4 seconds and the state label more than 3 before
        // being hidden.
        if (this.m_isDrawProgressTime && Game.s_elapseTime / 1000L - this.m_isDrawProgressTimeStartTime > 4L) {
            this.m_isDrawProgressTime = false;
        }
        if (this.m_isDrawCurrentState && Game.s_elapseTime / 1000L - this.m_isDrawCurrentStateStartTime > 3L) {
            this.m_isDrawCurrentState = false;
        }
        // Same condition as DrawOverlay's friend icon, so the animation only advances while it is
        // visible.
        if (this.m_isHelpedByFreindDrawFlag && this.m_nHelpSequence == 0 && this.m_nObjState != 4 && this.m_pAIFriendIcon != null) {
            this.m_pAIFriendIcon.Update(GLLib.s_game_frameDT);
        }
        if (this.m_isDrawedIcon && this.m_pIcon != null) {
            this.m_pIcon.Update(GLLib.s_game_frameDT);
        }
        if (this.m_isHaveLevel) {
            this.updateLevelAnim();
        }
        //[ state별 업데이트 문 ]
        switch (this.m_nObjState) {
            case 1: {
                SetPosition(m_pIcon, this.m_x, this.m_y);
                m_pIcon.Update(GLLib.s_game_frameDT);
                break;
            }
            case 2: {
                this.m_pBuildAni.Update(GLLib.s_game_frameDT);
                break;
            }
            case 3: {
                switch (this.m_nBuildCategory) {
                    case 0:
                    case 1:
                    case 2:
                    case 4:
                    case 6: {
                        //생산 시간이 끝나면 수령 대기 상태로
                        if (this.m_nEventTime > this.m_nEventEndTime && !this.m_isPowerPlant) {
                            this.m_nIncomCompletMinTime = (int) (Game.s_elapseTime / 1000L / 60L);
                            this.setState(13);
                        }
                        break;
                    }
                }
                if (this.m_isAnimActivated) { //개개인의 에니메이션 상태 확인
                    m_player.Update(GLLib.s_game_frameDT);
                }
                break;
            }
            case 7: {
                if (this.m_nBuildingID <= 500) {
                    break;
                }
                // The overshoot is kept for the wither check. For example, an end of 60,000
                // reached at 61,500 carries 1500 ms into state 8.
                if (this.m_nEventTime > this.m_nEventEndTime) { //키워진 값이 목표 값보다 크면
                    this.m_nEventStartTimeHarvest = this.m_nEventTime - this.m_nEventEndTime;
                    this.growPlant();
                    if (this.IsInScreen()) {
                        Game.PlaySound(18, 1);
                    }
                    break;
                }
                break;
            }
            case 8: {
                // The crop withers once the time since ripening plus the carried overshoot passes
                // m_nWitherTime. During the tutorial crops never wither.
                if (this.m_nEventTime + this.m_nEventStartTimeHarvest > this.m_nWitherTime && !Game.s_tutorialEnabled) {
                    this.setState(9);
                    break;
                }
                break;
            }
            case 10: {
                // After clearing, the plot becomes the empty field 500 in state 3.
                if (this.m_nEventTime > 5000) {
                    Game.PlantClear(this);
                    this.resetStructure(500, this.m_x, this.m_y);
                    this.setState(3);
                    this.AddCleanBuff();
                }
                break;
            }
            case 11: {
                // The harvest reward of 1 experience and the goods from attribute 31 is paid only
                // in the player's own city, and the plot then returns to the empty field.
                if (this.m_nEventTime > 1000) {
                    Game.Harvest(this);
                    if (!Game.s_isFriendCity) {
                        Game.AddExpItem(1, this);
                        Game.AddGoodsItem(StructureManager.getAttribute(this.m_nBuildingsValuseIdx, 31), this);
                    }
                    this.setNormalDrawMode();
                    this.AddCleanBuff();
                    this.resetStructure(500, this.m_x, this.m_y);
                    this.setState(3);
                    if (this.IsInScreen()) {
                        Game.PlaySound(19, 1);
                    }
                }
                break;
            }
            case 13: {
                if (this.m_isAnimActivated) {
                    m_player.Update(GLLib.s_game_frameDT);
                }
                break;
            }
            case 14: {
                if (this.m_isAnimActivated) {
                    m_player.Update(GLLib.s_game_frameDT);
                }
                // Pays out, restarts the production timer and goes back to the category's first
                // working state. Super buildings pay cash and reopen their mini game; other
                // buildings pay coins plus getBonusPoint. Nothing is paid in a friend's city.
                if (this.m_nEventTime > this.m_nEventEndTime) {
                    this.m_nEventStartTime = Game.s_elapseTime;
                    this.m_nEventTime = 0;
                    this.m_nEventEndTime = this.getPayTime();
                    if (!Game.s_isFriendCity) {
                        if(m_isSuperBuilding) {
                            m_isMiniGameExcuted = false;
                            Game.AddCashItem(StructureManager.getAttribute(this.m_nBuildingsValuseIdx, Game.s_payType + 15), this);
                            Game.AddExpItem(1, this);
                        } else {
                            Game.AddCoinItem(StructureManager.getAttribute(this.m_nBuildingsValuseIdx, Game.s_payType + 15) + this.getBonusPoint(), this);
                            Game.AddExpItem(1, this);
                        }
                    }
                    Game.Harvest(this);
                    if (this.m_isHaveLevel) {
                        // Levelled buildings let the manager check for a level change after each
                        // payout.
                        this.m_pbuildManager.checkUpgrade(this);
                    }
                    switch (this.m_nBuildCategory) {
                        case 0: {
                        	this.setState(15); // 15번 상태
                            break;
                        }
                        case 1: {
                        	this.setState(16); // 16번 상태
                            break;
                        }
                        case 2:
                        case 6: {
                        	this.setState(3);
                            break;
                        }
                    }

                    // Shops pick the next state from attribute 9, the same mapping setState uses
                    // for state 6.
                    if (this.m_nBuildCategory == 4) {
                        int comType = StructureManager.getAttribute(this.m_nBuildingsValuseIdx, 9);
                        switch (comType) {
                            case 4: {
                            	this.setState(15);
                                break;
                            }
                            case 5: {
                            	this.setState(16);
                                break;
                            }
                            case 6: {
                            	this.setState(3);
                                break;
                            }
                        }
                    }
                }
                break;
            }
        }
        this.ToggleAnimation();
    }

    /**
     * Only animated buildings toggle, and never while being placed, built or moved.
     */
    boolean IsToggledAnimation() {
        return this.m_isAnimated && this.m_nObjState != 1 && this.m_nObjState != 2 && this.m_nObjState != 4;
    }

    /**
     * A hidden building stops animating and its toggle time becomes Long.MAX_VALUE, so the timed
     * branch cannot fire until something sets an earlier time. Otherwise it flips once the
     * scheduled time has passed, and SetAnimated schedules the next flip.
     */
    void ToggleAnimation() {
        if (IsToggledAnimation()) {
            if (this.m_isHide) {
                SetAnimated(false);
                this.m_nextToggleTime = Long.MAX_VALUE;
            }
            else if (Game.s_elapseTime > this.m_nextToggleTime) {
                SetAnimated(!this.m_isAnimActivated);
            }
        }
    }

    /**
     * Switches the crop to its ripe frame, queues a redraw and enters state 8, which restarts the
     * timer for withering.
     */
    void growPlant() {
        this.m_frameId = 1;
        this.AddCleanBuff();
        this.setState(8);
    }

    /**
     * Sorts by row and then by column: z = y * 1024 + x, for example 204,900 for x 100 and y 200.
     * Ordering by row holds while x stays below 1024. Placing and moving add 1,048,576 so the
     * preview draws above the map.
     */
    void UpdateZOrder() {
        this.m_z = (this.m_y << 10) + this.m_x;
        if (this.m_nObjState == 1 || this.m_nObjState == 4) {
            this.m_z += 1048576;
        }
    }

    public void SetPopulation() {
        int minPop = StructureManager.getAttribute(this.m_nBuildingsValuseIdx, 13);
        int maxPop = StructureManager.getAttribute(this.m_nBuildingsValuseIdx, 14);
        if (minPop == 0 || maxPop == 0) {
            m_population = 0;
        }
        // Interpolates by level in quarters; for example, min 10 and max 30 at level 2 give 20.
        int pop = minPop + (this.m_nLevel * (maxPop - minPop)) / 4;
        m_population = pop;
    }

    /**
     * Moves population by a quarter of the range for each grade changed. The unclamped difference
     * goes to Game.AddPopulation; the clamp applies only to this building's own count.
     */
    public void SetPopulation(int prevGrade, int newGrade) {
        int minPop = StructureManager.getAttribute(this.m_nBuildingsValuseIdx, 13);
        int maxPop = StructureManager.getAttribute(this.m_nBuildingsValuseIdx, 14);
        int popDiff = ((newGrade - prevGrade) * (maxPop - minPop)) / 4;
        m_population += popDiff;
        Game.AddPopulation(popDiff);
        if (m_population < minPop) {
            m_population = minPop;
        }
        if (m_population > maxPop) {
            m_population = maxPop;
        }
    }

    /**
     * During construction it swaps in the scaffolding sprite and frame so the base class measures
     * what is actually drawn, then restores both.
     */
    void GetCurFrameRect() {
        ASprite tempSprite = m_sprite;
        int tempFrameId = m_frameId;
        if (m_nObjState == 2) {
            m_sprite = StructureManager.s_sprBuild;
            m_frameId = (m_nBuildingSize - 2) * 5 + m_nBuildingCurrentStep;
        }
        super.GetCurFrameRect();
        m_sprite = tempSprite;
        m_frameId = tempFrameId;
    }

    /**
     * Acts only on a change. It schedules the next toggle 5000 to 7000 ms ahead and picks draw
     * mode 3 or 2 to match.
     */
    void SetAnimated(boolean isAnim) {
        if (m_isAnimActivated != isAnim) {
            m_isAnimActivated = isAnim;
            m_nextToggleTime = Game.s_elapseTime + k_TOGGLE_TIME + GLLib.Math_Rand(0, 2000);
            if (isAnim) {
                SetDrawMode(3);
            } else {
                SetDrawMode(2);
            }
        }
    }
    
    /**
     * The class argument is not read; the lookup goes only through Utils.getResourceAsStream.
     */
    public static final InputStream GetResourceAsStream(Class clazz, String res) {
        return Utils.getResourceAsStream(res);
    }
}
