/*
 * Base game object with a world position and either a static sprite frame or an animation player,
 * plus cached screen bounds. Drawing and bounds code subtract Game's camera offset from world
 * coordinates, first halving positions and scaling sprites to 50 when Game.s_isZoomOut is set.
 * GetCurFrameRect fills rc only while m_isRcChecked is false, and IsInScreen classifies that rect.
 * Coming into view and some draw-mode changes queue a back-buffer clean through Game.AddCleanBuff.
 */
package com.solsatra.android.GAND.GloftCITY.S480x320;

public class Actor {
    protected int m_drawMode;
    int m_frameId;
    boolean m_isAnimActivated;
    boolean m_isAnimated;
    boolean m_isHide;
    boolean m_isRcChecked;
    GLLibPlayer m_player;
    ASprite m_sprite;
    int m_x = 0;
    int m_y = 0;
    int m_z = 0;
    int m_vx = 0;
    int m_vy = 0;
    int m_offsetX = 0;
    int m_offsetY = 0;
    int m_actorListID = -1;
    int m_type = 0;
    /**
     * 0 when rc is null, 1 when on screen, 2 when beyond the 50-pixel margin.
     */
    int m_stateInScreen = 0;
    /**
     * Frame bounds as left, top, right, bottom; screen coordinates after GetCurFrameRect.
     */
    int[] rc = new int[4];
    protected boolean m_hasSmallSprite = false;

    void Update() {
    }

    void Init(int posX, int posY) {
        SetPosition(posX, posY);
    }

    void SetPosition(int x, int y) {
        this.m_x = x;
        this.m_y = y;
    }

    /**
     * Moves the player to the screen position of world point (x, y), storing x and y only for this
     * actor's own player; zoomed out, x = 300 with camera 20 gives 130.
     */
    protected void SetPosition(GLLibPlayer player, int x, int y) {
        if (player != null) {
            int screenX = 0;
            int screenY = 0;
            if (Game.s_isZoomOut) {
                screenX = (x >> 1) - Game.s_cameraX;
                screenY = (y >> 1) - Game.s_cameraY;
            } else {
                screenX = x - Game.s_cameraX;
                screenY = y - Game.s_cameraY;
            }
            player.SetPos(screenX, screenY);
            if (player == this.m_player) {
                this.m_x = x;
                this.m_y = y;
            }
        }
    }

    void Draw() {
    }

    /**
     * y sits above bit 10, so it dominates while x stays under 1024; y = 3, x = 5 gives 3077.
     */
    void UpdateZOrder() {
        this.m_z = (this.m_y << 10) + this.m_x;
    }

    boolean IsInScreen() {
        return IsInScreen(false);
    }

    /**
     * True only for state 1; each edge may overshoot by 50 pixels, so with width 480 a left edge
     * of 530 is in and 531 out. A move from state 2 to 1 queues a clean when asked.
     */
    boolean IsInScreen(boolean cleanBufOnChange) {
        boolean inScreen = true;
        int prevStateInScreen = this.m_stateInScreen;
        GetCurFrameRect();
        if (this.rc == null) {
            this.m_stateInScreen = 0;
        } else if (this.rc[0] > GLLibConfig.screenWidth + 50 || this.rc[2] < -50 || this.rc[1] > GLLibConfig.screenHeight + 50 || this.rc[3] < -50) {
            this.m_stateInScreen = 2;
        } else {
            this.m_stateInScreen = 1;
        }
        if (cleanBufOnChange && prevStateInScreen == 2 && this.m_stateInScreen == 1) {
            AddCleanBuff();
        }
        if (this.m_stateInScreen != 1) {
            inScreen = false;
        }
        return inScreen;
    }

    /**
     * Computes rc at most once until m_isRcChecked is cleared, from the static frame or from the
     * player's animation, frame and flags (anim -1 read as 0), then shifts it to screen space.
     */
    void GetCurFrameRect() {
        int anim;
        if (!this.m_isRcChecked) {
            this.m_isRcChecked = true;
            if (this.m_player == null && this.m_sprite != null) {
                this.m_sprite.GetRect(this.rc, this.m_frameId, 0, 0, this.m_sprite._flags);
            } else if (this.m_player != null) {
                ASprite sprite = this.m_player.sprite;
                int curAnim = this.m_player.GetAnim();
                if (curAnim == -1) {
                    anim = 0;
                } else {
                    anim = curAnim;
                }
                int frame = this.m_player.GetFrame();
                int flags = this.m_player.curFlags;
                sprite.GetRect(this.rc, anim, frame, 0, 0, flags);
            }
            // Zoomed out, a normal sprite halves offset and position together (offset 40 at m_x
            // 200 gives 120 minus camera); a small sprite keeps the offset whole (40 + 100).
            if (Game.s_isZoomOut) {
                if (this.m_hasSmallSprite) {
                    this.rc[0] = (this.rc[0] + (this.m_x / 2)) - Game.s_cameraX;
                    this.rc[1] = (this.rc[1] + (this.m_y / 2)) - Game.s_cameraY;
                    this.rc[2] = (this.rc[2] + (this.m_x / 2)) - Game.s_cameraX;
                    this.rc[3] = (this.rc[3] + (this.m_y / 2)) - Game.s_cameraY;
                    return;
                }
                this.rc[0] = ((this.rc[0] + this.m_x) / 2) - Game.s_cameraX;
                this.rc[1] = ((this.rc[1] + this.m_y) / 2) - Game.s_cameraY;
                this.rc[2] = ((this.rc[2] + this.m_x) / 2) - Game.s_cameraX;
                this.rc[3] = ((this.rc[3] + this.m_y) / 2) - Game.s_cameraY;
                return;
            }
            this.rc[0] = (this.rc[0] + this.m_x) - Game.s_cameraX;
            this.rc[1] = (this.rc[1] + this.m_y) - Game.s_cameraY;
            this.rc[2] = (this.rc[2] + this.m_x) - Game.s_cameraX;
            this.rc[3] = (this.rc[3] + this.m_y) - Game.s_cameraY;
        }
    }

    /**
     * Bakes the static frame at its world position through Tileset_PaintSpriteFrame.
     */
    public void DrawOnTile() {
        PaintSpriteBB(this.m_sprite, this.m_frameId, this.m_x, this.m_y, 0);
    }

    /**
     * Only with back-buffer building on and a changed mode: leaving 1 or 2 always queues a clean,
     * leaving 3 or 4 only when moving to 1 or 2 (3 to 4 none, 3 to 1 one). The new mode is always
     * stored.
     */
    public void SetDrawMode(int drawMode) {
        if (Game.s_USE_BUILD_BACK_BUFFER && drawMode != this.m_drawMode) {
            switch (this.m_drawMode) {
                case 1:
                case 2:
                    AddCleanBuff();
                    break;
                case 3:
                case 4:
                    if (drawMode == 1 || drawMode == 2) {
                        AddCleanBuff();
                        break;
                    }
                    break;
            }
        }
        this.m_drawMode = drawMode;
    }

    /**
     * Scale -1 means unscaled: zoomed out, an unscaled player gets 50, otherwise a scaled player
     * returns to -1.
     */
    protected void ZoomPlayer(GLLibPlayer player) {
        if (player != null) {
            if (Game.s_isZoomOut) {
                if (player.GetScale() == -1) {
                    player.SetScale(50);
                }
            } else if (player.GetScale() != -1) {
                player.SetScale(-1);
            }
        }
    }

    /**
     * Queues the current image at the world position: the static frame, or the player's sprite and
     * anim frame.
     */
    public void AddCleanBuff() {
        if (this.m_player == null) {
            Game.AddCleanBuff(this.m_sprite, this.m_frameId, this.m_x, this.m_y);
        } else {
            Game.AddCleanBuff(this.m_player.GetSprite(), this.m_player.GetAnimFrame(), this.m_x, this.m_y);
        }
    }

    protected void PaintSprite(ASprite sprite, int frameId, int x, int y, int flag) {
        PaintSprite(sprite, frameId, x, y, flag, true);
    }

    /**
     * Position is always halved when zoomed out, but with isScaleOnZoomOut false the frame keeps
     * full size.
     */
    protected void PaintSprite(ASprite sprite, int frameId, int x, int y, int flag, boolean isScaleOnZoomOut) {
        if (sprite != null) {
            int screenX = 0;
            int screenY = 0;
            if (Game.s_isZoomOut) {
                screenX = (x >> 1) - Game.s_cameraX;
                screenY = (y >> 1) - Game.s_cameraY;
            } else {
                screenX = x - Game.s_cameraX;
                screenY = y - Game.s_cameraY;
            }
            if (!Game.s_isZoomOut || !isScaleOnZoomOut) {
                sprite.PaintFrame(GLLib.g, frameId, screenX, screenY, flag);
            } else {
                sprite.PaintFrameScaled(GLLib.g, frameId, screenX, screenY, flag, 50);
            }
        }
    }

    /**
     * Uses world coordinates with no camera offset; the scaled path enables effect 13 with
     * parameter 1 at 50 for just this call.
     */
    protected void PaintSpriteBB(ASprite sprite, int frameId, int x, int y, int flag, boolean isScale) {
        if (sprite != null) {
            if (!Game.s_isZoomOut || !isScale) {
                if (Game.s_isZoomOut) {
                    GLLibPlayer.Tileset_PaintSpriteFrame(0, sprite, frameId, x >> 1, y >> 1, flag);
                } else {
                    GLLibPlayer.Tileset_PaintSpriteFrame(0, sprite, frameId, x, y, flag);
                }
                return;
            }
            GLLib.PFX_EnableEffect(13);
            GLLib.PFX_SetParam(13, 1, 50);
            GLLibPlayer.Tileset_PaintSpriteFrame(0, sprite, frameId, x >> 1, y >> 1, flag, false);
            GLLib.PFX_DisableEffect(13);
        }
    }

    protected void PaintSpriteBB(ASprite sprite, int frameId, int x, int y, int flag) {
        PaintSpriteBB(sprite, frameId, x, y, flag, true);
    }
}
