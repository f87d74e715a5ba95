/*
 * Runs a small pool of pedestrians and vehicles that wander the city map. Init sizes the static
 * array s_persons by screen width, and Reset then sets s_realMax from the level and clears the
 * pool. UpdateAll steps every occupied slot and, once enough update time has passed since the last
 * spawn, calls CreatePerson, which fills an empty slot or reuses one whose state is 0. Each actor
 * moves by adding its velocity to a fixed-point position on every Update. Vehicles steer by the
 * road flags of the structure under them and walkers by map layer values, while ChangeDirection
 * sets both velocity and animation.
 */
package com.solsatra.android.GAND.GloftCITY.S800x480;

import com.solsatra.android.wrapper.Utils;

import java.io.InputStream;

public class Person extends Actor {
    /**
     * Direction states stored in m_state. State 0 means inactive, and a slot in that state is free
     * for CreatePerson to reuse; ChangeDirection only sets velocity and animation for 1 to 4.
     */
    static final int k_WALK_STOP = 5;
    static final int k_WALK_UP = 1;
    static final int k_WALK_DOWN = 4;
    static final int k_WALK_RIGHT = 3;
    static final int k_WALK_LEFT = 2;
    static final int k_INVISIBLE = 0;
    /**
     * Type codes passed to the constructor. Each maps to sprite index 186 + type, so an odd type
     * always has an odd sprite index, which LoadPersonSprites and GetType rely on.
     */
    static final int MAN1 = 1;
    static final int MAN2 = 2;
    static final int WOMAN1 = 3;
    static final int WOMAN2 = 4;
    static final int BOY1 = 5;
    static final int BOY2 = 6;
    static final int CAR1 = 7;
    static final int CAR2 = 8;
    static final int BIKE = 9;
    static final int GIRL1 = 10;
    static final int GIRL2 = 11;
    /**
     * Direction states in the order UpdatePersonDirection tries them, starting from a random
     * offset and wrapping around.
     */
    static final int[] k_SEQ = new int[]{1, 3, 4, 2};
    /**
     * Pool size and spawn interval for screens 1024 wide or less, and with suffix _1 for wider
     * ones; the methods below use the same values as literals.
     */
    static final int k_MAX_PERSON = 8;
    static final int k_MAX_PERSON_1 = 20;
    static final long k_CREATE_INTERVAL = 30000L;
    static final long k_CREATE_INTERVAL_1 = 20000L;
    /**
     * Number of Person objects built since the last Init or Reset; Create uses it as the next slot
     * index.
     */
    static int s_nCreatedCnt = 0;
    /**
     * Game.s_updateTime of the last spawn or spawn attempt; UpdateAll spawns once the gap exceeds
     * the interval.
     */
    static long s_createTime = 0L;
    Structure m_curStructure;
    int m_state;
    boolean isOnRoad = false;
    boolean isCar = false;
    /**
     * Set once a car has made its turn decision for the current structure, so the decision is not
     * rerolled on every update.
     */
    boolean m_checked = false;
    int m_velX;
    int m_velY;
    // Logical position in 1/128 pixel units
    int m_logX;
    int m_logY;
    /**
     * Speed magnitudes in 1/128 pixel per Update; the Y speed is always half the X speed.
     */
    int m_walkVelX;
    int m_walkVelY;
    /**
     * Updates since the car entered its current structure or last changed direction; car turns
     * wait until this reaches 20.
     */
    int m_framesAfterChange;
    static Person[] s_persons;
    /**
     * Number of slots in use for this level, clamped by UpdateRealMaxPerson to at most the array
     * length of 8 or 20.
     */
    static int s_realMax;
    static int s_car1Count;
    static int s_bikeCount;
    /**
     * Chooses which sprite parity is loaded on narrow screens: true keeps even indices and false
     * keeps odd ones.
     */
    static boolean s_isEven = false;
    static final boolean k_PERSON_DEBUG = false;

    /**
     * Builds an actor at pixel (x, y); for x = 10 the fixed-point m_logX is 10 << 7 = 1280. The
     * type picks the sprite and speed, and m_type is 1 for every type. A walker at 250 moves
     * 250/128 pixels, about 1.95, per Update along X and half that along Y.
     */
    public Person(int type, int x, int y) {
        this.m_type = 1;
        this.SetPosition(x, y);
        this.m_logX = x << 7;
        this.m_logY = y << 7;
        this.m_isAnimated = true;
        this.m_hasSmallSprite = true;
        int animIdx = 0;
        switch(type) {
            case 1:
                animIdx = 187;
                this.m_walkVelX = 250;
                this.m_walkVelY = this.m_walkVelX >> 1;
                break;
            case 2:
                animIdx = 188;
                this.m_walkVelX = 250;
                this.m_walkVelY = this.m_walkVelX >> 1;
                break;
            case 3:
                animIdx = 189;
                this.m_walkVelX = 250;
                this.m_walkVelY = this.m_walkVelX >> 1;
                break;
            case 4:
                animIdx = 190;
                this.m_walkVelX = 250;
                this.m_walkVelY = this.m_walkVelX >> 1;
                break;
            case 5:
                animIdx = 191;
                this.m_walkVelX = 200;
                this.m_walkVelY = this.m_walkVelX >> 1;
                break;
            case 6:
                animIdx = 192;
                this.m_walkVelX = 200;
                this.m_walkVelY = this.m_walkVelX >> 1;
                break;
            case 7:
                animIdx = 193;
                this.m_walkVelX = 420;
                this.m_walkVelY = this.m_walkVelX >> 1;
                this.isCar = true;
                // Cars and bikes are counted so GetType can cap each kind at 3; Init and Reset
                // clear the counts.
                ++s_car1Count;
                break;
            case 8:
                animIdx = 194;
                this.m_walkVelX = 420;
                this.m_walkVelY = this.m_walkVelX >> 1;
                this.isCar = true;
                ++s_car1Count;
                break;
            case 9:
                animIdx = 195;
                this.m_walkVelX = 420;
                this.m_walkVelY = this.m_walkVelX >> 1;
                this.isCar = true;
                ++s_bikeCount;
                break;
            case 10:
                animIdx = 196;
                this.m_walkVelX = 200;
                this.m_walkVelY = this.m_walkVelX >> 1;
                break;
            case 11:
                animIdx = 197;
                this.m_walkVelX = 200;
                this.m_walkVelY = this.m_walkVelX >> 1;
                break;
            default:
                // An unknown type leaves animIdx at 0, so sprite 0 is loaded and both speeds stay
                // 0.
                GLLib.Dbg("Error: Unknown Person type:" + type);
        }

        this.m_player = Game.loadSpritePlayer(animIdx);
        // Building any actor restarts the spawn timer.
        s_createTime = Game.s_updateTime;
        this.m_drawMode = 3;
    }

    /**
     * Must run before UpdateAll or ZoomAll, which index s_persons. The array length matches the
     * cap UpdateRealMaxPerson applies for the same screen width.
     */
    public static void Init() {
        s_nCreatedCnt = 0;
        s_car1Count = 0;
        s_bikeCount = 0;
        s_createTime = 0L;
        if (GLLibConfig.screenWidth > 1024) {
            s_persons = new Person[20];
        } else {
            s_persons = new Person[8];
        }

    }

    /**
     * Stores at s_nCreatedCnt rather than at a searched index, so slots fill from 0 upward. The
     * new actor sits at (0, 0) in state 0 until LocateOnRoad places it.
     */
    private static Person Create(int type) {
        Person person = new Person(type, 0, 0);
        s_persons[s_nCreatedCnt] = person;
        ++s_nCreatedCnt;
        return person;
    }

    /**
     * Recomputes s_realMax first, so the clearing loop covers the new slot count. If s_persons was
     * never allocated, only the sprites are loaded. Otherwise every actor is dropped, the counters
     * are cleared and a new sprite parity is picked at random, and sprites are reloaded only if
     * that parity changed.
     */
    public static void Reset() {
        UpdateRealMaxPerson();
        if (s_persons == null) {
            LoadPersonSprites();
        } else {
            for(int i = 0; i < s_realMax; ++i) {
                if (s_persons[i] != null) {
                    s_persons[i] = null;
                }
            }

            s_nCreatedCnt = 0;
            s_car1Count = 0;
            s_bikeCount = 0;
            boolean prevIsEven = s_isEven;
            s_isEven = GLLib.Math_Rand(0, 2) == 0;
            if (prevIsEven != s_isEven) {
                LoadPersonSprites();
            }
        }

    }

    /**
     * Wide screens load all eleven sprites from 187 to 197. Otherwise the condition keeps the
     * indices whose parity matches s_isEven and deletes the rest. With s_isEven false, 189 (type
     * 3) is loaded and 190 (type 4) is deleted, so the spawned types must share the kept parity.
     */
    public static void LoadPersonSprites() {
        for(int i = 187; i <= 197; ++i) {
            if (GLLibConfig.screenWidth > 1024) {
                GLLib.Dbg("LoadPersonSprites " + i);
                Game.loadSpritePlayer(i);
            } else if ((i % 2 != 0 || s_isEven) && (i % 2 != 1 || !s_isEven)) {
                GLLib.Dbg("LoadPersonSprites " + i);
                Game.loadSpritePlayer(i);
            } else {
                Game.deletePlayer(i);
            }
        }

    }

    public static void ZoomAll(boolean isZoomOut) {
        for(int i = 0; i < s_realMax; ++i) {
            if (s_persons[i] != null) {
                s_persons[i].Zoom(isZoomOut);
            }
        }

    }

    /**
     * Animations 0 to 3 are the four walking directions and 4 to 7 are their zoomed-out copies.
     * Zooming out moves anim 2 to 6, and zooming in moves it back. Actors without a small sprite
     * keep their animation.
     */
    private void Zoom(boolean isZoomOut) {
        if (this.m_hasSmallSprite) {
            if (isZoomOut) {
                if (this.m_player.GetAnim() < 4) {
                    this.m_player.SetAnim(this.m_player.GetAnim() + 4, -1);
                }
            } else if (this.m_player.GetAnim() >= 4) {
                this.m_player.SetAnim(this.m_player.GetAnim() - 4, -1);
            }
        }

    }

    /**
     * Actors without a small sprite are drawn with a post effect enabled while zoomed out. The
     * effect is disabled right after the render, so it does not reach later draws.
     */
    void Draw() {
        if (this.m_hasSmallSprite) {
            this.m_player.Render();
        } else {
            if (Game.s_isZoomOut) {
                GLLib.PFX_EnableEffect(18);
                GLLib.PFX_SetParam(18, 1, 50);
            }

            this.m_player.Render();
            if (Game.s_isZoomOut) {
                GLLib.PFX_DisableEffect(18, true);
            }
        }

    }

    /**
     * The fixed-point position advances even in state 0, but only active actors sync their pixel
     * position, animate and steer. Leaving the map rectangle (edges inclusive) sets state 0, which
     * frees the slot for CreatePerson.
     */
    void Update() {
        this.m_logX += this.m_velX;
        this.m_logY += this.m_velY;
        if (this.m_state != 0) {
            this.SetPosition(this.m_logX >> 7, this.m_logY >> 7);
            if (this.m_x >= 0 && this.m_x <= Game.s_mapWidth && this.m_y >= 0 && this.m_y <= Game.s_mapHeight) {
                this.m_player.Update(GLLib.s_game_frameDT);
                SetPosition(this.m_player, this.m_x, this.m_y);
                if (this.isCar) {
                    this.UpdateCarDirection();
                } else {
                    this.UpdatePersonDirection();
                }
            } else {
                this.m_state = 0;
            }
        }

    }

    /**
     * Makes one turn decision per road structure. The counter restarts when the car enters a new
     * structure, and no turn is taken until the car has spent 20 updates there. A car with no
     * structure under it becomes inactive.
     */
    private void UpdateCarDirection() {
        ++this.m_framesAfterChange;
        Structure str = Game.getCurrentStructureManager().getPointStructure(this.m_x, this.m_y);
        if (str == null) {
            this.m_state = 0;
        } else {
            if (str != this.m_curStructure) {
                this.m_framesAfterChange = 0;
                this.m_checked = false;
            }

            this.m_curStructure = str;
            // Only structures with this building ID count as road. On any other structure
            // m_curStructure is cleared, so the next update sees a new structure again and the
            // 20-update wait restarts.
            if (!this.m_checked && this.m_framesAfterChange >= 20) {
                if (str != null && str.m_nBuildingID == '\u012c') {
                    // Flag 26 keeps the heading. Flags 27 to 30 force one turn when the car
                    // arrives in a given state and otherwise turn at random, and either way they
                    // mark the decision as made. Flags 22 to 25 only turn cars in two matching
                    // states; since ChangeDirection sets m_checked, a car they leave alone is
                    // checked again on the next update.
                    if (str.getFlag(str.m_nRoadDrawState, 26)) {
                        ;
                    } else if (str.getFlag(str.m_nRoadDrawState, 27)) {
                        if (this.m_state == 4) {
                            this.ChangeDirection(3);
                        } else if (GLLib.Math_Rand(0, 3) == 0) {
                            this.ChangeDirection(1);
                        }

                        this.m_checked = true;
                    } else if (str.getFlag(str.m_nRoadDrawState, 28)) {
                        if (this.m_state == 1) {
                            this.ChangeDirection(3);
                        } else if (GLLib.Math_Rand(0, 3) == 0) {
                            this.ChangeDirection(4);
                        }

                        this.m_checked = true;
                    } else if (str.getFlag(str.m_nRoadDrawState, 29)) {
                        if (this.m_state == 3) {
                            this.ChangeDirection(1);
                        } else if (GLLib.Math_Rand(0, 3) == 0) {
                            this.ChangeDirection(2);
                        }

                        this.m_checked = true;
                    } else if (str.getFlag(str.m_nRoadDrawState, 30)) {
                        if (this.m_state == 2) {
                            this.ChangeDirection(1);
                        } else if (GLLib.Math_Rand(0, 3) == 0) {
                            this.ChangeDirection(3);
                        }

                        this.m_checked = true;
                    } else if (str.getFlag(str.m_nRoadDrawState, 22)) {
                        if (this.m_state == 3) {
                            this.ChangeDirection(1);
                        } else if (this.m_state == 4) {
                            this.ChangeDirection(2);
                        }
                    } else if (str.getFlag(str.m_nRoadDrawState, 25)) {
                        if (this.m_state == 4) {
                            this.ChangeDirection(3);
                        } else if (this.m_state == 2) {
                            this.ChangeDirection(1);
                        }
                    } else if (str.getFlag(str.m_nRoadDrawState, 24)) {
                        if (this.m_state == 3) {
                            this.ChangeDirection(4);
                        } else if (this.m_state == 1) {
                            this.ChangeDirection(2);
                        }
                    } else if (str.getFlag(str.m_nRoadDrawState, 23)) {
                        if (this.m_state == 1) {
                            this.ChangeDirection(3);
                        } else if (this.m_state == 2) {
                            this.ChangeDirection(4);
                        }
                    } else if (str.getFlag(str.m_nRoadDrawState, 31)) {
                        switch(this.m_state) {
                            case 1:
                                this.ChangeDirection(4);
                                break;
                            case 2:
                                this.ChangeDirection(3);
                                break;
                            case 3:
                                this.ChangeDirection(2);
                                break;
                            case 4:
                                this.ChangeDirection(1);
                        }
                    }

                    this.isOnRoad = true;
                } else {
                    this.isOnRoad = false;
                    this.m_curStructure = null;
                }
            }
        }

    }

    /**
     * Walkers follow cells whose layer-0 map value is 1. On such a cell they probe 8 updates
     * ahead, and + binds tighter than >>: from m_logX 1280 with m_velX 250 the probe is (1280 +
     * 2000) >> 7 = 25. If that cell is not 1, the four directions are tried from a random start in
     * k_SEQ, each on its own map layer at the current cell, and the first with value 1 wins. If no
     * direction matches, the walker keeps its heading.
     */
    void UpdatePersonDirection() {
        int c = Game.getCurrentStructureManager().getMapValue(0, this.m_x, this.m_y);
        if (c == 1) {
            this.isOnRoad = true;
            int next_x = this.m_logX + this.m_velX * 8 >> 7;
            int next_y = this.m_logY + this.m_velY * 8 >> 7;
            int nextValue = Game.getCurrentStructureManager().getMapValue(0, next_x, next_y);
            if (nextValue != 1) {
                int startIdx = GLLib.Math_Rand(0, 4);

                for(int i = 0; i < 4; ++i) {
                    int newState = k_SEQ[(i + startIdx) % 4];
                    byte posCase;
                    switch(newState) {
                        case 1:
                            posCase = 3;
                            break;
                        case 2:
                            posCase = 1;
                            break;
                        case 3:
                            posCase = 2;
                            break;
                        case 4:
                            posCase = 4;
                            break;
                        default:
                            posCase = 0;
                    }

                    int value = Game.getCurrentStructureManager().getMapValue(posCase, this.m_x, this.m_y);
                    if (value == 1) {
                        this.ChangeDirection(newState);
                        return;
                    }
                }

            }
        } else {
            // Off a walkable cell the walker keeps moving, but IsInScreen hides it.
            this.isOnRoad = false;
        }
    }

    /**
     * Does nothing when the state is unchanged, so the counter and animation are not restarted.
     * State 1 gives +X -Y, state 2 gives -X -Y, state 3 gives +X +Y and state 4 gives -X +Y, with
     * animation 0 to 3, plus 4 for small sprites while zoomed out. Any other value only stores the
     * state and resets the counter.
     */
    void ChangeDirection(int state) {
        if (this.m_state != state) {
            this.m_state = state;
            this.m_framesAfterChange = 0;
            this.m_checked = true;
            int animOffset = 0;
            if (this.m_hasSmallSprite && Game.s_isZoomOut) {
                animOffset = 4;
            }

            switch(this.m_state) {
                case 1:
                    this.m_velX = this.m_walkVelX;
                    this.m_velY = -this.m_walkVelY;
                    this.m_player.SetAnim(0 + animOffset, -1);
                    break;
                case 2:
                    this.m_velX = -this.m_walkVelX;
                    this.m_velY = -this.m_walkVelY;
                    this.m_player.SetAnim(1 + animOffset, -1);
                    break;
                case 3:
                    this.m_velX = this.m_walkVelX;
                    this.m_velY = this.m_walkVelY;
                    this.m_player.SetAnim(2 + animOffset, -1);
                    break;
                case 4:
                    this.m_velX = -this.m_walkVelX;
                    this.m_velY = this.m_walkVelY;
                    this.m_player.SetAnim(3 + animOffset, -1);
            }
        }

    }

    /**
     * Cars are placed 58 pixels right of the first road structure with flag 16 and head in state
     * 1. If no such structure exists the car keeps state 0 and stays inactive, because both new
     * and reused slots arrive here in state 0.
     */
    public void LocateOnRoad() {
        if (this.isCar) {
            if (Game.getCurrentStructureManager() != null) {
                Structure[] structures = Game.getCurrentStructureManager().s_structures;
                if (structures != null) {
                    for(int i = 0; i < structures.length; ++i) {
                        if (structures[i] != null && structures[i].m_nBuildingID == '\u012c' && structures[i].getFlag(structures[i].m_nRoadDrawState, 16)) {
                            this.SetPosition(structures[i].m_x + 48 + 10, structures[i].m_y);
                            this.m_logX = this.m_x << 7;
                            this.m_logY = this.m_y << 7;
                            this.ChangeDirection(1);
                            return;
                        }
                    }

                }
            }
        } else {
            // Walkers start at the camera centre heading in state 3, and UpdatePersonDirection
            // steers them once they reach a walkable cell.
            this.SetPosition(Game.s_cameraX + GLLibConfig.screenWidth / 2, Game.s_cameraY + GLLibConfig.screenHeight / 2);
            // The fixed-point position is rebuilt from whole pixels, which drops any leftover
            // fraction.
            this.m_logX = this.m_x << 7;
            this.m_logY = this.m_y << 7;
            this.ChangeDirection(3);
        }
    }

    /**
     * The spawn interval is 20000 update-time units on wide screens and 30000 otherwise.
     * CreatePerson restarts the timer even when no slot is free, so spawn attempts stay spaced
     * out.
     */
    public static void UpdateAll() {
        for(int i = 0; i < s_realMax; ++i) {
            if (s_persons[i] != null) {
                s_persons[i].Update();
            }
        }

        if (GLLibConfig.screenWidth > 1024) {
            if (Game.s_updateTime - s_createTime > 20000L) {
                CreatePerson(GetType());
            }
        } else if (Game.s_updateTime - s_createTime > 30000L) {
            CreatePerson(GetType());
        }

    }

    /**
     * Clears s_isEven, so on screens 1024 wide or less only odd types pass the parity test. This
     * matches the odd sprite indices LoadPersonSprites keeps when s_isEven is false, and the next
     * Reset compares against this false value. Types 7 and 8 are redrawn once three cars exist,
     * and type 9 once three bikes exist.
     */
    private static int GetType() {
        s_isEven = false;

        int type;
        int isEvenType;
        do {
            type = GLLib.Math_Rand(1, 10);
            if (GLLibConfig.screenWidth > 1024) {
                isEvenType = 0;
            } else {
                isEvenType = type % 2 == 0 ? 1 : 0;
            }
        } while (isEvenType != 0 && !s_isEven || isEvenType == 0 && s_isEven
                || (type == 7 || type == 8) && s_car1Count >= 3 || type == 9 && s_bikeCount >= 3);

        return type;
    }

    /**
     * Scans the active slots in order and takes the first one that is empty or inactive. An empty
     * slot gets a new actor of the given type, while a reused inactive actor keeps its own type
     * and is only relocated. Returns false when every slot is active.
     */
    public static boolean CreatePerson(int type) {
        boolean created = true;

        for(int i = 0; i < s_realMax; ++i) {
            if (s_persons[i] == null) {
                Create(type).LocateOnRoad();
                s_createTime = Game.s_updateTime;
                return created;
            }

            if (s_persons[i].m_state == 0) {
                s_persons[i].LocateOnRoad();
                s_createTime = Game.s_updateTime;
                return created;
            }
        }

        created = false;
        s_createTime = Game.s_updateTime;
        return created;
    }

    /**
     * The pool grows with the decoded level. On a narrow screen, level 45 gives 8 - (99 - 45) / 10
     * = 8 - 5 = 3 slots, and level 1 gives 8 - 9 = -1, which is raised to 1. A level above 99
     * makes the subtraction negative, so the result exceeds the cap and is clamped to 8, or 20 on
     * wide screens.
     */
    private static void UpdateRealMaxPerson() {
        if (GLLibConfig.screenWidth > 1024) {
            s_realMax = 20 - (99 - Game.decodeInt(Game.s_level)) / 10;
            if (s_realMax <= 0) {
                s_realMax = 1;
            } else if (s_realMax > 20) {
                s_realMax = 20;
            }
        } else {
            s_realMax = 8 - (99 - Game.decodeInt(Game.s_level)) / 10;
            if (s_realMax <= 0) {
                s_realMax = 1;
            } else if (s_realMax > 8) {
                s_realMax = 8;
            }
        }

    }

    /**
     * Inactive actors, and actors not flagged as on a road or walkable cell, are never reported
     * visible, whatever their position.
     */
    boolean IsInScreen() {
        return this.m_state != 0 && this.isOnRoad && super.IsInScreen();
    }

    /**
     * The class argument is ignored; the lookup goes through Utils by resource name only.
     */
    public static final InputStream GetResourceAsStream(Class clazz, String res) {
        return Utils.getResourceAsStream(res);
    }
}
