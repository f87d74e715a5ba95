/*
 * Keeps one map object's world position, its sprite or animation player, and its cached screen
 * rectangle, turning world coordinates into screen coordinates by subtracting the camera and, when
 * zoomed out, halving first. GetCurFrameRect fills rc once while m_isRcChecked is false, and
 * IsInScreen classifies that rectangle against the screen with a margin. AddCleanBuff reports the
 * object's frame and position to Game; both SetDrawMode and IsInScreen(true) call it when the
 * object's state changes.
 */
package com.solsatra.android.GAND.GloftCITY.S800x480;

public class Actor {
	public Actor()
	{
	}

	public Actor(int tplID , int spriteID , int frameID , int x  , int y )
	{
		// The sprite is loaded at construction, so the instance can be drawn through m_sprite and
		// m_frameId without a player.
		m_sprite = Game.loadSpriteUseTemplateID( tplID , spriteID , 0 );
		m_sprId = spriteID;
		m_frameId = frameID;
		m_x = x;
		m_y = y;
	}

	void Init(int posX , int posY )
	{
		SetPosition(posX, posY);
	}

	void SetPosition(int x , int y )
	{
		m_x = x;
		m_y = y;
	}

	/**
	 * Only the player owned by this actor updates m_x and m_y, so other players passed in are only
	 * moved on screen. For example, x=300 with camera 100 gives 50 when zoomed out and 200
	 * otherwise.
	 */
	protected void SetPosition(GLLibPlayer player , int x , int y )
	{
		if (player != null)
		{
			int sx =0 , sy =0;
			if (Game.s_isZoomOut)
			{
				sx = (x >>1) - Game.s_cameraX;
				sy = (y >>1) - Game.s_cameraY;
			}
			else
			{
				sx = x - Game.s_cameraX;
				sy = y - Game.s_cameraY;
			}
			player.SetPos(sx , sy);

			if (player == m_player)
			{
				m_x = x;
				m_y = y;
			}
		}
	}

	void Draw()
	{
	}

	void Update()
	{
	}

	void UpdateZOrder()
	{
		// Shifting y by 10 sorts by row first and then by x, as long as x stays below 1024; y=3,
		// x=5 gives 3077.
		m_z = (m_y << 10) + m_x;
	}

	boolean IsInScreen()
	{
		return IsInScreen(false);
	}

	boolean IsInScreen(boolean cleanBufOnChange)
	{
		int old = m_stateInScreen;

		GetCurFrameRect();

		// A null rectangle means the state is unknown rather than out.
		if (rc == null)
		{
			m_stateInScreen = k_SCREEN_NONE;
		}
		else if (rc[0] > GLLibConfig.screenWidth + k_OFFSET || rc[2] < -k_OFFSET || rc[1] > GLLibConfig.screenHeight + k_OFFSET || rc[3] < -k_OFFSET)
		{
			m_stateInScreen = k_SCREEN_OUT;
		}
		else
		{
			m_stateInScreen = k_SCREEN_IN;
		}

		// The clean-buffer area is added only on an out-to-in change, not when staying in or on
		// the first check.
		if (cleanBufOnChange && old == k_SCREEN_OUT && m_stateInScreen == k_SCREEN_IN)
		{
			AddCleanBuff();
		}

		return m_stateInScreen == k_SCREEN_IN;
	}

	void GetCurFrameRect()
	{
		{
			// The rectangle is computed once; this sets the flag, so it must be cleared before rc
			// is recomputed.
			if (!m_isRcChecked)
			{
				m_isRcChecked = true;

				int sx = 0, sy = 0;
				if (m_player == null && m_sprite != null)
				{
					m_sprite.GetRect(rc , m_frameId, sx, sy, m_sprite._flags);
				}
				else if (m_player != null)
				{
					ASprite spr = m_player.sprite;
					int anim = m_player.GetAnim();
					// No animation (-1) falls back to animation 0 for the bounds.
					if (anim == -1) { anim = 0; }

					int frame = m_player.GetFrame();
					int flags = m_player.curFlags;
					spr.GetRect(rc, anim, frame, sx, sy, flags);
				}

				if (Game.s_isZoomOut)
				{
					// A small sprite is already drawn at half size, so only the position is
					// halved. With rc[0]=-20, m_x=300 and camera 10, this gives 120, while halving
					// the whole rectangle gives 130.
					if (m_hasSmallSprite)
					{
						rc[0] += m_x / 2 - Game.s_cameraX;
						rc[1] += m_y / 2 - Game.s_cameraY;
						rc[2] += m_x / 2 - Game.s_cameraX;
						rc[3] += m_y / 2 - Game.s_cameraY;
					}
					else
					{
						rc[0] = ((rc[0] + m_x) / 2) - Game.s_cameraX;
						rc[1] = ((rc[1] + m_y) / 2) - Game.s_cameraY;
						rc[2] = ((rc[2] + m_x) / 2) - Game.s_cameraX;
						rc[3] = ((rc[3] + m_y) / 2) - Game.s_cameraY;
					}
				}
				else
				{
					rc[0] = rc[0] + m_x - Game.s_cameraX;
					rc[1] = rc[1] + m_y - Game.s_cameraY;
					rc[2] = rc[2] + m_x - Game.s_cameraX;
					rc[3] = rc[3] + m_y - Game.s_cameraY;
				}
			}
		}
	}

	public void DrawOnTile()
	{
		PaintSpriteBB(m_sprite, m_frameId, m_x, m_y, 0);
	}

	public void SetDrawMode(int drawMode)
	{
		if (Game.s_USE_BUILD_BACK_BUFFER)
		{
			// Leaving mode 1 or 2 always adds a clean-buffer area. Leaving dynamic or floating
			// adds one only when switching to 1 or 2. The mode is stored even when the back buffer
			// is off.
			if (drawMode != m_drawMode)
			{
				switch (m_drawMode)
				{
					case k_DRAW_NONE:
						break;
					case k_SCREEN_IN:
					case k_SCREEN_OUT:
						AddCleanBuff();
						break;
					case k_FLOATING:
					case k_DYNAMIC:
						if (drawMode == k_SCREEN_IN || drawMode == k_SCREEN_OUT)
						{
							AddCleanBuff();
						}
						break;
				}
			}
		}

		m_drawMode = drawMode;
	}

	protected void ZoomPlayer(GLLibPlayer player)
	{
		if (player != null)
		{
			if (Game.s_isZoomOut)
			{
				// Scale is set to 50 only from -1 and reset to -1 only when not, so repeated calls
				// each frame change nothing.
				if (player.GetScale() == -1)
				{
					player.SetScale(50);
				}
			}
			else
			{
				if (player.GetScale() != -1)
				{
					player.SetScale(-1);
				}
			}
		}
	}

	public void AddCleanBuff()
	{
		if (m_player == null)
		{
			Game.AddCleanBuff(m_sprite, m_frameId, m_x, m_y);
		}
		else
		{
			// With a player, the animation's current frame is cleared rather than m_frameId.
			Game.AddCleanBuff(m_player.GetSprite(), m_player.GetAnimFrame(), m_x, m_y);
		}
	}

	protected void PaintSprite(ASprite sprite, int frameId,
			int x, int y, int flag) {
		PaintSprite(sprite, frameId, x, y, flag, true);
	}

	protected void PaintSprite(ASprite sprite, int frameId,
			int x, int y, int flag, boolean isScaleOnZoomOut) {
		if (sprite != null) {
			int sx = 0, sy = 0;
			if (Game.s_isZoomOut) {
				sx = (x >> 1) - Game.s_cameraX;
				sy = (y >> 1) - Game.s_cameraY;
			} else {
				sx = x - Game.s_cameraX;
				sy = y - Game.s_cameraY;
			}

			// Passing false keeps the half-scale position but paints the frame at full size.
			if (Game.s_isZoomOut && isScaleOnZoomOut)
			{
				sprite.PaintFrameScaled(GLLib.g, frameId, sx, sy, flag, 50);
			}
			else
			{
				sprite.PaintFrame(GLLib.g, frameId, sx, sy, flag);
			}
		}
	}

	protected void PaintSpriteBB(ASprite sprite, int frameId,
			int x, int y, int flag, boolean isScale) {
		if (sprite != null) {
			if (Game.s_isZoomOut && isScale)
			{
				// scale the billboard to half size while painting
				GLLib.PFX_EnableEffect(18);
				GLLib.PFX_SetParam(18, 1, 50);
				GLLibPlayer.Tileset_PaintSpriteFrame(0, sprite, frameId,
						(x >> 1), (y >> 1), flag, false);
				// The effect is turned off at once so it does not apply to later tile paints.
				GLLib.PFX_DisableEffect(18);
			}
			else if (Game.s_isZoomOut)
			{
				GLLibPlayer.Tileset_PaintSpriteFrame(0, sprite, frameId,
						(x >> 1), (y >> 1), flag);
			}
			else
			{
				GLLibPlayer.Tileset_PaintSpriteFrame(0, sprite, frameId, x, y,
						flag);
			}
		}
	}

	protected void PaintSpriteBB(ASprite sprite, int frameId,
			int x, int y, int flag) {
		PaintSpriteBB(sprite, frameId, x, y, flag, true);
	}

	static final int k_OFFSET = 50;

	static final int k_TYPE_STRUCTURE = 0;
	static final int k_TYPE_PERSON = 1;

	static final int k_TILE_BOTTOM = 1;
	static final int k_TILE_UP = 2;

	static final int k_DRAW_NONE = 0;
	static final int k_DYNAMIC = 3;
	static final int k_FLOATING = 4;

	static final int k_SCREEN_NONE = 0;
	static final int k_SCREEN_IN = 1;
	static final int k_SCREEN_OUT = 2;


	protected int m_drawMode;

	boolean m_isRcChecked;
	int m_stateInScreen = 0;

	protected boolean m_hasSmallSprite = false;

	GLLibPlayer m_player;
	ASprite m_sprite;

	int[] rc = new int[4];
	boolean m_isAnimated;

	int m_x;
	int m_y;
	int m_z;
	int m_offsetX;
	int m_offsetY;
	int m_sprId;
	int m_aniId;
	int m_frameId;
	boolean m_isAnimActivated;

	int m_vx;
	int m_vy;
	int m_vz;

	int m_currentDir;
	boolean m_isHide;

	int m_state;
	int m_type;
	int m_actorListID = -1;
	int m_flags;
}
