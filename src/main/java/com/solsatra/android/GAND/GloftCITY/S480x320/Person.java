/*
 * Runs a small pool of moving map figures, at most four, stored in s_persons. Init allocates the
 * pool and must run before Reset, UpdateAll, ZoomAll or CreatePerson, because all of them index
 * s_persons. UpdateAll moves each live figure and, once more than 30000 time units have passed
 * since the last spawn attempt, fills or reuses one slot through CreatePerson and LocateOnRoad.
 * Positions are kept in 1/256-pixel fixed point. m_state 0 means inactive and 1 to 4 are headings;
 * ChangeDirection sets velocity and animation for each heading. Cars steer by the flags of the
 * road structure under them, and walkers steer by values on the structure manager's map layers.
 */
package com.solsatra.android.GAND.GloftCITY.S480x320;

import com.solsatra.android.wrapper.Utils;

import java.io.InputStream;

public class Person extends Actor
{
  /**
   * Number of pool slots in use, clamped to 1..4 by UpdateRealMaxPerson; every loop over s_persons
   * stops here rather than at the array length.
   */
  static int s_realMax;
  static Person[] s_persons;
  /**
   * Index of the slot Create writes next; Reset sets it back to 0 after clearing the slots.
   */
  static int s_nCreatedCnt = 0;
  /**
   * Game.s_updateTime of the last spawn or spawn attempt; UpdateAll spawns only when the gap
   * exceeds 30000.
   */
  static long s_createTime = 0L;
  /**
   * 0 means inactive (frozen and not drawn by IsInScreen); 1 to 4 select a heading in
   * ChangeDirection.
   */
  int m_state;
  int m_velX;
  int m_velY;
  Structure m_curStructure;
  boolean isOnRoad = false;
  boolean isCar = false;
  /**
   * Once true, UpdateCarDirection makes no more turns until the car enters a different structure.
   */
  boolean m_checked = false;
  /**
   * Count of car updates on the current structure; a car makes no turn decision before it reaches
   * 20.
   */
  int m_framesAfterChange;
  // logical position in 1/256 pixel units
  int m_logX;
  int m_logY;
  int m_walkVelX;
  int m_walkVelY;
  // direction states tried in turn when the path ahead is blocked
  static final int[] k_SEQ = { 1, 3, 4, 2 };
  static int s_bikeCount;
  static int s_car1Count;
  /**
   * Random bit redrawn by Reset; LoadPersonSprites releases the sprite set when it is true and
   * loads it when false.
   */
  static boolean s_isEven = false;

  public Person(int type, int x, int y)
  {
    this.m_type = 1;
    SetPosition(x, y);
    this.m_logX = (x << 8);
    this.m_logY = (y << 8);
    this.m_isAnimated = true;
    int animIdx = 0;
    this.m_hasSmallSprite = true;
    switch (type)
    {
    case 1:
      animIdx = 181;
      this.m_walkVelX = 240;
      // Vertical speed is half the horizontal speed, so type 1 moves 240/256 px across and 120/256
      // px down or up per update.
      this.m_walkVelY = (this.m_walkVelX >> 1);
      break;
    default:
      GLLib.Dbg("Error: Unknown Person type:" + type);
      break;
    }
    this.m_player = Game.loadSpritePlayer(animIdx);
    s_createTime = Game.s_updateTime;
    this.m_drawMode = 3;
  }

  public static void Init()
  {
    s_nCreatedCnt = 0;
    s_car1Count = 0;
    s_bikeCount = 0;
    s_createTime = 0L;
    s_persons = new Person[4];
  }

  private static Person Create(int type)
  {
    Person person = new Person(type, 0, 0);
    s_persons[s_nCreatedCnt] = person;
    s_nCreatedCnt += 1;
    return person;
  }

  /**
   * Recomputes the pool size first so that the clearing loop uses the new limit. If Init has not
   * run yet, it only loads or releases the sprites.
   */
  public static void Reset()
  {
    UpdateRealMaxPerson();
    if (s_persons == null)
    {
      LoadPersonSprites();
      return;
    }
    for (int i = 0; i < s_realMax; i++)
    {
      if (s_persons[i] != null)
        s_persons[i] = null;
    }
    s_nCreatedCnt = 0;
    boolean prevIsEven = s_isEven;
    // The sprites are reloaded or released only when the random bit actually flips, which avoids
    // redundant load or delete calls.
    s_isEven = GLLib.Math_Rand(0, 2) == 0;
    if (prevIsEven != s_isEven)
      LoadPersonSprites();
  }

  public static void LoadPersonSprites()
  {
    int i = 181;
    if (s_isEven)
    {
      Game.deletePlayer(i);
    }
    else
    {
      GLLib.Dbg("LoadPersonSprites " + i);
      Game.loadSpritePlayer(i);
    }
  }

  public static void ZoomAll(boolean isZoomOut)
  {
    for (int i = 0; i < s_realMax; i++)
      if (s_persons[i] != null)
        s_persons[i].Zoom(isZoomOut);
  }

  private void Zoom(boolean isZoomOut)
  {
    if (!this.m_hasSmallSprite)
      return;
    // small-sprite animations follow the four normal ones
    if (isZoomOut)
    {
      // Example: zooming out while animation 2 plays switches to 6, and zooming back in maps 6 to
      // 2; figures without small sprites never switch.
      if (this.m_player.GetAnim() < 4)
        this.m_player.SetAnim(4 + this.m_player.GetAnim(), -1);
    }
    else if (this.m_player.GetAnim() >= 4)
      this.m_player.SetAnim(-4 + this.m_player.GetAnim(), -1);
  }

  void Draw()
  {
    if (this.m_hasSmallSprite)
    {
      this.m_player.Render();
      return;
    }
    // Without small sprites, the full-size sprite is drawn at half scale while zoomed out, and the
    // effect is switched off again right after rendering.
    if (Game.s_isZoomOut)
    {
      GLLib.PFX_EnableEffect(13);
      GLLib.PFX_Scale_SetScale(50);
    }
    this.m_player.Render();
    if (Game.s_isZoomOut)
      GLLib.PFX_DisableEffect(13, true);
  }

  void Update()
  {
    // The fixed-point position still advances when inactive, but the early return keeps the
    // on-screen position and animation frozen.
    this.m_logX += this.m_velX;
    this.m_logY += this.m_velY;
    if (this.m_state == 0)
      return;
    SetPosition(this.m_logX >> 8, this.m_logY >> 8);
    // Leaving the map bounds deactivates the figure, which makes its slot reusable by
    // CreatePerson.
    if ((this.m_x < 0) || (this.m_x > Game.s_mapWidth) || (this.m_y < 0) || (this.m_y > Game.s_mapHeight))
    {
      this.m_state = 0;
      return;
    }
    this.m_player.Update(GLLib.s_game_frameDT);
    SetPosition(this.m_player, this.m_x, this.m_y);
    if (this.isCar)
    {
      UpdateCarDirection();
      return;
    }
    UpdatePersonDirection();
  }

  private void UpdateCarDirection()
  {
    // Decides at most one turn per road structure. The counter restarts on entering a new
    // structure, and a car off any structure is deactivated.
    this.m_framesAfterChange += 1;
    Structure structure = Game.getCurrentStructureManager().getPointStructure(this.m_x, this.m_y);
    if (structure == null)
    {
      this.m_state = 0;
      return;
    }
    if (structure != this.m_curStructure)
    {
      this.m_framesAfterChange = 0;
      this.m_checked = false;
    }
    this.m_curStructure = structure;
    if ((this.m_checked) || (this.m_framesAfterChange < 20))
      return;
    if ((structure != null) && (structure.m_nBuildingID == 300))
    {
      // With flag 26 set the car keeps its heading but is still marked on road.
      if (!structure.getFlag(structure.m_nRoadDrawState, 26))
      {
        if (structure.getFlag(structure.m_nRoadDrawState, 27))
        {
          // Flags 27 to 30 force a turn for one incoming heading, otherwise they turn only when
          // the random draw is 0. In either case m_checked is set so the choice is made once per
          // structure.
          if (this.m_state == 4)
            ChangeDirection(3);
          else if (GLLib.Math_Rand(0, 3) == 0)
            ChangeDirection(1);
          this.m_checked = true;
        }
        else if (structure.getFlag(structure.m_nRoadDrawState, 28))
        {
          if (this.m_state == 1)
            ChangeDirection(3);
          else if (GLLib.Math_Rand(0, 3) == 0)
            ChangeDirection(4);
          this.m_checked = true;
        }
        else if (structure.getFlag(structure.m_nRoadDrawState, 29))
        {
          if (this.m_state == 3)
            ChangeDirection(1);
          else if (GLLib.Math_Rand(0, 3) == 0)
            ChangeDirection(2);
          this.m_checked = true;
        }
        else if (structure.getFlag(structure.m_nRoadDrawState, 30))
        {
          if (this.m_state == 2)
            ChangeDirection(1);
          else if (GLLib.Math_Rand(0, 3) == 0)
            ChangeDirection(3);
          this.m_checked = true;
        }
        else if (structure.getFlag(structure.m_nRoadDrawState, 22))
        {
          // Flags 22 to 25 turn only for two given headings. They set m_checked only through
          // ChangeDirection, so when no turn applies the check repeats on every later update on
          // this structure.
          if (this.m_state == 3)
            ChangeDirection(1);
          else if (this.m_state == 4)
            ChangeDirection(2);
        }
        else if (structure.getFlag(structure.m_nRoadDrawState, 25))
        {
          if (this.m_state == 4)
            ChangeDirection(3);
          else if (this.m_state == 2)
            ChangeDirection(1);
        }
        else if (structure.getFlag(structure.m_nRoadDrawState, 24))
        {
          if (this.m_state == 3)
            ChangeDirection(4);
          else if (this.m_state == 1)
            ChangeDirection(2);
        }
        else if (structure.getFlag(structure.m_nRoadDrawState, 23))
        {
          if (this.m_state == 1)
            ChangeDirection(3);
          else if (this.m_state == 2)
            ChangeDirection(4);
        }
        else if (structure.getFlag(structure.m_nRoadDrawState, 31))
        {
          // Flag 31 reverses the car: 1 and 4 swap, and 2 and 3 swap, which negates both velocity
          // components.
          switch (this.m_state)
          {
          case 1:
            ChangeDirection(4);
            break;
          case 2:
            ChangeDirection(3);
            break;
          case 3:
            ChangeDirection(2);
            break;
          case 4:
            ChangeDirection(1);
            break;
          default:
            break;
          }
        }
      }
      this.isOnRoad = true;
    }
    else
    {
      this.isOnRoad = false;
      this.m_curStructure = null;
    }
  }

  void UpdatePersonDirection()
  {
    int mapValue = Game.getCurrentStructureManager().getMapValue(0, this.m_x, this.m_y);
    if (mapValue != 1)
    {
      this.isOnRoad = false;
      return;
    }
    this.isOnRoad = true;
    // Probes eight updates ahead. Example: logX 25600 (100 px) with velX 240 gives (25600 + 1920)
    // >> 8 = 107.
    int nextX = this.m_logX + this.m_velX * 8 >> 8;
    int nextY = this.m_logY + this.m_velY * 8 >> 8;
    if (Game.getCurrentStructureManager().getMapValue(0, nextX, nextY) == 1)
      return;
    // A random starting point in k_SEQ keeps walkers from always choosing the same escape heading;
    // the first heading whose layer is walkable at the current cell wins.
    int startIdx = GLLib.Math_Rand(0, 4);
    for (int k = 0; k < 4; k++)
    {
      int newState = k_SEQ[((k + startIdx) % 4)];
      // map layer holding the walkable cells for that direction
      int posCase = 0;
      switch (newState)
      {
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
        break;
      }
      if (Game.getCurrentStructureManager().getMapValue(posCase, this.m_x, this.m_y) == 1)
      {
        ChangeDirection(newState);
        return;
      }
    }
  }

  void ChangeDirection(int state)
  {
    // Repeating the current heading changes nothing and does not reset the turn counter or
    // m_checked.
    if (this.m_state == state)
      return;
    this.m_state = state;
    this.m_framesAfterChange = 0;
    this.m_checked = true;
    int animOffset = 0;
    // Keeps the animation consistent with Zoom: small-sprite figures that are zoomed out use
    // animations 4 to 7 instead of 0 to 3.
    if ((this.m_hasSmallSprite) && (Game.s_isZoomOut))
      animOffset = 4;
    switch (this.m_state)
    {
    default:
      break;
    case 1:
      this.m_velX = this.m_walkVelX;
      this.m_velY = (-this.m_walkVelY);
      this.m_player.SetAnim(animOffset + 0, -1);
      break;
    case 2:
      this.m_velX = (-this.m_walkVelX);
      this.m_velY = (-this.m_walkVelY);
      this.m_player.SetAnim(animOffset + 1, -1);
      break;
    case 3:
      this.m_velX = this.m_walkVelX;
      this.m_velY = this.m_walkVelY;
      this.m_player.SetAnim(animOffset + 2, -1);
      break;
    case 4:
      this.m_velX = (-this.m_walkVelX);
      this.m_velY = this.m_walkVelY;
      this.m_player.SetAnim(animOffset + 3, -1);
    }
  }

  public void LocateOnRoad()
  {
    if (this.isCar)
    {
      if (Game.getCurrentStructureManager() == null)
        return;
      Structure[] structures = Game.getCurrentStructureManager().s_structures;
      if (structures == null)
        return;
      for (int i = 0; i < structures.length; i++)
        if ((structures[i] != null) && (structures[i].m_nBuildingID == 300) && (structures[i].getFlag(structures[i].m_nRoadDrawState, 16)))
        {
          // A car spawns 46 px to the right of the first road structure with flag 16 and heads in
          // direction 1. If no such structure exists, its position and state stay unchanged.
          int posX = structures[i].m_x + 46;
          int posY = structures[i].m_y;
          SetPosition(posX, posY);
          this.m_logX = (this.m_x << 8);
          this.m_logY = (this.m_y << 8);
          ChangeDirection(1);
          return;
        }
    }
    else
    {
      // Walkers spawn at the centre of the current camera view, heading in direction 3.
      SetPosition(Game.s_cameraX + GLLibConfig.screenWidth / 2, Game.s_cameraY + GLLibConfig.screenHeight / 2);
      this.m_logX = (this.m_x << 8);
      this.m_logY = (this.m_y << 8);
      ChangeDirection(3);
    }
  }

  public static void UpdateAll()
  {
    for (int i = 0; i < s_realMax; i++)
      if (s_persons[i] != null)
        s_persons[i].Update();
    // The spawn timer is also reset when every slot is busy, so a failed attempt still waits
    // another full interval.
    if (Game.s_updateTime - s_createTime <= 30000L)
      return;
    CreatePerson(GetType());
  }

  private static int GetType()
  {
    return 1;
  }

  public static boolean CreatePerson(int type)
  {
    boolean created = true;
    // Slots are scanned in order. An empty slot gets a new figure, otherwise the first inactive
    // one is placed again. The method returns false only when every slot in use is active.
    for (int i = 0; i < s_realMax; i++)
    {
      if (s_persons[i] == null)
      {
        Person person = Create(type);
        person.LocateOnRoad();
        s_createTime = Game.s_updateTime;
        return created;
      }
      if (s_persons[i].m_state == 0)
      {
        s_persons[i].LocateOnRoad();
        s_createTime = Game.s_updateTime;
        return created;
      }
    }
    s_createTime = Game.s_updateTime;
    created = false;
    return created;
  }

  private static void UpdateRealMaxPerson()
  {
    // Example: decoded level 99 gives 4 slots, 79 gives 4 - 20/10 = 2, and 50 gives 0, which is
    // clamped to 1. Levels above 99 make the quotient negative and are clamped to 4.
    s_realMax = 4 - (99 - Game.decodeInt(Game.s_level)) / 10;
    if (s_realMax <= 0)
      s_realMax = 1;
    else if (s_realMax > 4)
      s_realMax = 4;
  }

  boolean IsInScreen()
  {
    // Only active figures currently on a road are considered visible; otherwise the base-class
    // screen test is skipped.
    if ((this.m_state != 0) && (this.isOnRoad))
      return super.IsInScreen();
    return false;
  }

  public static final InputStream GetResourceAsStream(Class clazz, String res)
  {
    // The class argument is ignored; lookup goes through Utils by resource name only.
    return Utils.getResourceAsStream(res);
  }
}
