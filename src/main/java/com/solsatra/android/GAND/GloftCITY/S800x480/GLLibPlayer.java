package com.solsatra.android.GAND.GloftCITY.S800x480;

import android.media.MediaDataSource;
import android.media.MediaPlayer;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Plays one sprite animation at a position (instances), and holds the engine's sound channels
 * (Snd_*) and scrolling tile-map layers (Tileset_*) as statics.
 */
public class GLLibPlayer
{
	ASprite	sprite;
	int		posX, posY;
	int		curFlags;
	int		curAnim = -1;
	int		curFrame;
	int		curTime;
	int		nbLoop;
	boolean	animOver;
	int		scale = -1;
	int		blend = -1;

	public GLLibPlayer(ASprite sprite, int x, int y)
	{
		this.sprite = sprite;
		posX = x;
		posY = y;
	}

	public ASprite GetSprite()
	{
		return sprite;
	}

	public void SetPos(int x, int y)
	{
		posX = x;
		posY = y;
	}

	public void SetAnim(int anim)
	{
		SetAnim(anim, -1, true);
	}

	/** loops: times to play, -1 for ever; anim -1 plays nothing. */
	public void SetAnim(int anim, int loops)
	{
		SetAnim(anim, loops, true);
	}

	/** restart false keeps an animation that is already playing this anim running. */
	public void SetAnim(int anim, int loops, boolean restart)
	{
		// A repeated call with restart false must not reset the frame and time. Otherwise the
		// animation would never get past its first frame.
		if (!restart && anim == curAnim && !animOver)
			return;
		curAnim = anim;
		nbLoop = loops;
		curFrame = 0;
		curTime = 0;
		animOver = false;
	}

	/** Shows the given frame of the current animation from its start. */
	public void SetFrame(int frame)
	{
		curFrame = frame;
		curTime = 0;
		animOver = false;
	}

	public int GetAnim()
	{
		return curAnim;
	}

	/** Index of the current animation frame. */
	public int GetFrame()
	{
		return curFrame;
	}

	/** Sprite frame shown now, -1 without an animation. */
	public int GetAnimFrame()
	{
		return curAnim < 0 ? -1 : sprite.GetAnimFrame(curAnim, curFrame);
	}

	public int GetNbFrame()
	{
		return curAnim < 0 ? 0 : sprite.GetAFrames(curAnim);
	}

	public boolean IsAnimOver()
	{
		return curAnim < 0 || animOver;
	}

	/** percent, -1 = unscaled */
	public void SetScale(int scale)
	{
		this.scale = scale;
	}

	public int GetScale()
	{
		return scale;
	}

	/** alpha 0..255, -1 = opaque */
	public void SetBlend(int alpha)
	{
		blend = alpha;
	}

	/**
	 * Advances by dt milliseconds. An animation frame lasts its time in game frames of
	 * 1000 / FPSLimiter ms; a time of 0 holds it. Several frames may pass in one call.
	 */
	public void Update(int dt)
	{
		if (sprite == null || curAnim < 0 || animOver)
			return;
		int frameMs = 1000 / GLLibConfig.FPSLimiter;
		curTime += dt;
		for (;;)
		{
			// With an FPSLimiter of 20, a game frame lasts 50 ms, so a frame time of 3 shows the
			// frame for 150 ms. A dt of 400 then moves two frames on and leaves 100 ms in curTime.
			int t = sprite.GetAFrameTime(curAnim, curFrame) * frameMs;
			if ((t == 0 && GLLibConfig.sprite_animDurationZeroAsInfinite) || curTime < t)
				return;
			// The surplus carries into the next frame, so a long dt skips frames instead of
			// slowing the animation.
			curTime -= t;
			if (curFrame + 1 < sprite.GetAFrames(curAnim))
			{
				curFrame++;
			}
			else if (nbLoop < 0 || --nbLoop > 0)
			{
				curFrame = 0;
			}
			else
			{
				// the last frame stays shown (sprite_animStillDrawWhenOver)
				animOver = true;
				return;
			}
		}
	}

	public void Render()
	{
		if (sprite == null || curAnim < 0)
			return;
		sprite.PaintAFrame(GLLib.g, curAnim, curFrame, posX, posY, curFlags, scale, blend);
	}

	// ================================================================ sound

	static byte[][]			s_sndData;
	static String[]			s_sndMime;
	static MediaPlayer[]	s_sndPlayer;
	static int[]			s_sndChannelSound;
	static int[]			s_sndChannelLoops;
	static int				s_sndMasterVolume = 100;
	static boolean			s_sndOff;
	static String			s_sndPackName;
	static byte[]			s_sndPack;

	public static void Snd_Init(int numSounds)
	{
		int n = GLLibConfig.sound_numberOfChannels;
		s_sndData = new byte[numSounds][];
		s_sndMime = new String[numSounds];
		s_sndPlayer = new MediaPlayer[n];
		s_sndChannelSound = new int[n];
		s_sndChannelLoops = new int[n];
		// -1 marks a free channel.
		java.util.Arrays.fill(s_sndChannelSound, -1);
		s_sndOff = !GLLibConfig.sound_enable;
	}

	public static void Snd_SetMasterVolume(int volume)
	{
		s_sndMasterVolume = volume;
	}

	public static boolean Snd_IsLoaded(int id)
	{
		return s_sndData[id] != null;
	}

	/**
	 * Entry id of the pack: u8 index into GLLib's MIME list, then the sound file's bytes. The pack
	 * is read once and kept, apart from the pack GLLib has open.
	 */
	public static void Snd_LoadSound(String pack, int id)
	{
		// Only the last pack read is kept. Loading sounds pack by pack avoids reading a pack
		// again.
		if (!pack.equals(s_sndPackName))
		{
			s_sndPack = GLLib.Pack_Load(pack);
			s_sndPackName = pack;
		}
		byte[] e = GLLib.Pack_GetEntry(s_sndPack, id);
		// The first byte is read unsigned as an index into the MIME list. The sound data starts
		// after it.
		s_sndMime[id] = GLLib.s_pack_MIMEList[e[0] & 0xFF];
		s_sndData[id] = java.util.Arrays.copyOfRange(e, 1, e.length);
	}

	public static void Snd_UnLoadSound(int id)
	{
		for (int c = 0; c < s_sndPlayer.length; c++)
			if (s_sndChannelSound[c] == id)
				Snd_Stop(c);
		s_sndData[id] = null;
	}

	/** loops: 0 repeats for ever, n plays n times. volume and the master volume are percents. */
	public static void Snd_Play(int channel, int id, int loops, int volume, int priority)
	{
		Snd_Stop(channel);
		if (s_sndOff || s_sndData[id] == null)
			return;
		try
		{
			final byte[] data = s_sndData[id];
			MediaPlayer mp = new MediaPlayer();
			mp.setDataSource(new MediaDataSource()
			{
				public int readAt(long pos, byte[] buf, int off, int size)
				{
					// Returning -1 at or past the end tells MediaPlayer the data is over.
					if (pos >= data.length)
						return -1;
					int n = (int) Math.min(size, data.length - pos);
					System.arraycopy(data, (int) pos, buf, off, n);
					return n;
				}

				public long getSize()
				{
					return data.length;
				}

				public void close()
				{
				}
			});
			mp.prepare();
			// With loops 0 the player repeats by itself. Other counts are replayed by Snd_Update.
			mp.setLooping(loops == 0);
			// The product is taken in ints before the division. Volume 50 with master 80 gives
			// 4000 / 10000 = 0.4.
			float v = volume * s_sndMasterVolume / 10000f;
			mp.setVolume(v, v);
			mp.start();
			s_sndPlayer[channel] = mp;
			s_sndChannelSound[channel] = id;
			s_sndChannelLoops[channel] = loops;
		}
		catch (Exception e)
		{
			// a sound that cannot play turns sound off
			s_sndOff = true;
			GLLib.Dbg("Snd_Play " + id + " (" + s_sndMime[id] + "): " + e);
		}
	}

	public static void Snd_Stop(int channel)
	{
		MediaPlayer mp = s_sndPlayer[channel];
		// The slot is cleared before stopping, so the channel reads as free even if stop throws.
		s_sndPlayer[channel] = null;
		s_sndChannelSound[channel] = -1;
		if (mp != null)
		{
			try
			{
				// Stopping a player that was never started throws IllegalStateException. It is
				// ignored so release still runs.
				mp.stop();
			}
			catch (IllegalStateException e)
			{
			}
			mp.release();
		}
	}

	public static boolean Snd_IsPlaying(int channel)
	{
		return s_sndPlayer[channel] != null && s_sndPlayer[channel].isPlaying();
	}

	/** Sound id on the channel, -1 when it is free. */
	public static int Snd_GetCurrentSoundIndex(int channel)
	{
		return s_sndChannelSound[channel];
	}

	/** Replays sounds with loops left and frees the channels whose sound has ended. */
	public static void Snd_Update()
	{
		if (s_sndPlayer == null)
			return;
		for (int c = 0; c < s_sndPlayer.length; c++)
		{
			MediaPlayer mp = s_sndPlayer[c];
			// Self-looping players never end, and ones still playing are left alone. Only finished
			// players are counted down.
			if (mp == null || mp.isPlaying() || mp.isLooping())
				continue;
			// With loops 1, the first end brings the count to 0 and frees the channel.
			if (--s_sndChannelLoops[c] > 0)
			{
				mp.seekTo(0);
				mp.start();
			}
			else
			{
				Snd_Stop(c);
			}
		}
	}

	// ================================================================ tile map layers

	static int			s_tsViewW, s_tsViewH, s_tsTileW, s_tsTileH;
	static int[]		s_tsCols = new int[GLLibConfig.tileset_maxLayerCount];
	static int[]		s_tsRows = new int[GLLibConfig.tileset_maxLayerCount];
	static byte[][]		s_tsMap = new byte[GLLibConfig.tileset_maxLayerCount][];
	static ASprite[]	s_tsSprite = new ASprite[GLLibConfig.tileset_maxLayerCount];
	static int[]		s_tsCamX = new int[GLLibConfig.tileset_maxLayerCount];
	static int[]		s_tsCamY = new int[GLLibConfig.tileset_maxLayerCount];
	/** World position of the buffer's top left corner; buffer [0] is shown, [1] is for scrolling. */
	static int[]		s_tsBufX = new int[GLLibConfig.tileset_maxLayerCount];
	static int[]		s_tsBufY = new int[GLLibConfig.tileset_maxLayerCount];
	static Image[][]	s_tsBuffer = new Image[GLLibConfig.tileset_maxLayerCount][];
	static boolean[]	s_tsDirty = new boolean[GLLibConfig.tileset_maxLayerCount];
	/** Ground shown where no tile covers the buffer (the game's own ground colour). */
	static final int	k_TILESET_GROUND = 0x91AA2D;

	/** Viewport (buffer) size and tile size for the layers loaded next. */
	public static void Tileset_Init(int viewW, int viewH, int tileW, int tileH)
	{
		s_tsViewW = viewW;
		s_tsViewH = viewH;
		s_tsTileW = tileW;
		s_tsTileH = tileH;
	}

	/**
	 * header: columns = h[0] | h[1] << 16, rows = h[2] | h[3] << 16 (as the game reads it); map:
	 * one byte per tile, row by row, the tile's frame in the sprite. The other arguments (flip
	 * data, first tile, flags, origin, wrap) stay at their plain values in this game.
	 */
	public static void Tileset_LoadLayer(int layer, byte[] header, byte[] map, byte[] flip, ASprite tiles,
			int firstTile, int flags, int originX, int originY, boolean wrap)
	{
		s_tsCols[layer] = header[0] | header[1] << 16;
		s_tsRows[layer] = header[2] | header[3] << 16;
		s_tsMap[layer] = map;
		s_tsSprite[layer] = tiles;
		Image[] b = s_tsBuffer[layer];
		// Buffers are kept across layer loads while the view size is unchanged. The dirty flag
		// forces a full draw on the next update.
		if (b == null || b[0].getWidth() != s_tsViewW || b[0].getHeight() != s_tsViewH)
			s_tsBuffer[layer] = new Image[] {Image.createImage(s_tsViewW, s_tsViewH), Image.createImage(s_tsViewW, s_tsViewH)};
		s_tsDirty[layer] = true;
	}

	public static int Tileset_GetLayerTileCountWidth(int layer)
	{
		return s_tsCols[layer];
	}

	public static int Tileset_GetLayerTileCountHeight(int layer)
	{
		return s_tsRows[layer];
	}

	public static int Tileset_GetLayerWidth(int layer)
	{
		return s_tsCols[layer] * s_tsTileW;
	}

	public static int Tileset_GetLayerHeight(int layer)
	{
		return s_tsRows[layer] * s_tsTileH;
	}

	public static void Tileset_SetCamera(int layer, int x, int y)
	{
		s_tsCamX[layer] = x;
		s_tsCamY[layer] = y;
	}

	/** Redraws the whole buffer at the camera. */
	public static void Tileset_Refresh(int layer)
	{
		s_tsBufX[layer] = s_tsCamX[layer];
		s_tsBufY[layer] = s_tsCamY[layer];
		DrawTiles(layer, s_tsBufX[layer], s_tsBufY[layer], s_tsViewW, s_tsViewH);
		s_tsDirty[layer] = false;
	}

	/**
	 * Moves the buffer to the camera: what is still in view (tiles and the sprites painted on
	 * them) is kept and only the uncovered strips are drawn.
	 */
	public static void Tileset_Update(int layer)
	{
		// dx and dy are how far the camera moved since the buffer was last placed, in world
		// pixels.
		int dx = s_tsCamX[layer] - s_tsBufX[layer], dy = s_tsCamY[layer] - s_tsBufY[layer];
		// When the shift reaches a full view size, nothing in the buffer is still in view, so it
		// is redrawn whole.
		if (s_tsDirty[layer] || Math.abs(dx) >= s_tsViewW || Math.abs(dy) >= s_tsViewH)
		{
			Tileset_Refresh(layer);
			return;
		}
		if (dx == 0 && dy == 0)
			return;
		Image[] b = s_tsBuffer[layer];
		android.graphics.Canvas c = new android.graphics.Canvas(b[1].mBitmap);
		// The shown buffer is copied into the spare one, offset by the move, and the two are then
		// swapped. With dx = 10, the old pixels move 10 to the left and a 10 pixel strip on the
		// right is uncovered.
		c.drawBitmap(b[0].mBitmap, -dx, -dy, null);
		s_tsBuffer[layer] = new Image[] {b[1], b[0]};
		s_tsBufX[layer] += dx;
		s_tsBufY[layer] += dy;
		int x = s_tsBufX[layer], y = s_tsBufY[layer];
		// Strips left uncovered still hold the spare buffer's old pixels until these calls redraw
		// them. On a diagonal move the corner is drawn twice.
		if (dx != 0)
			DrawTiles(layer, dx > 0 ? x + s_tsViewW - dx : x, y, Math.abs(dx), s_tsViewH);
		if (dy != 0)
			DrawTiles(layer, x, dy > 0 ? y + s_tsViewH - dy : y, s_tsViewW, Math.abs(dy));
	}

	/** Redraws the tiles of a world rect, wiping what was painted there. */
	public static void Tileset_CleanBuffer(int layer, int x, int y, int w, int h)
	{
		DrawTiles(layer, x, y, w, h);
	}

	public static void Tileset_Draw(Graphics g, int layer)
	{
		// After Tileset_Update this offset is 0. It is only non-zero if the camera moved since the
		// last update or refresh.
		g.drawImage(s_tsBuffer[layer][0], s_tsBufX[layer] - s_tsCamX[layer], s_tsBufY[layer] - s_tsCamY[layer],
			Graphics.TOP | Graphics.LEFT);
	}

	/** Graphics of the buffer, in buffer (screen) coordinates. */
	public static Graphics Tileset_GetBufferGraphics(int layer)
	{
		return s_tsBuffer[layer][0].getGraphics();
	}

	public static Image Tileset_GetBufferImage(int layer, int index)
	{
		return s_tsBuffer[layer][index];
	}

	/** Paints a frame into the buffer at world coordinates. */
	public static void Tileset_PaintSpriteFrame(int layer, ASprite sprite, int frame, int x, int y, int flags)
	{
		// World coordinates become buffer coordinates by subtracting the buffer's world corner.
		sprite.PaintFrame(Tileset_GetBufferGraphics(layer), frame, x - s_tsBufX[layer], y - s_tsBufY[layer], flags);
	}

	/** The last argument chose the engine's cached frame images; the frame is painted either way. */
	public static void Tileset_PaintSpriteFrame(int layer, ASprite sprite, int frame, int x, int y, int flags, boolean useCache)
	{
		Tileset_PaintSpriteFrame(layer, sprite, frame, x, y, flags);
	}

	/** Fills a world rect of the buffer with ground and the map's tiles. */
	static void DrawTiles(int layer, int x, int y, int w, int h)
	{
		Graphics g = Tileset_GetBufferGraphics(layer);
		int bx = s_tsBufX[layer], by = s_tsBufY[layer];
		// Clipping to the rect keeps tiles that straddle its edge from overwriting pixels outside
		// it.
		g.setClip(x - bx, y - by, w, h);
		g.setColor(k_TILESET_GROUND);
		g.fillRect(x - bx, y - by, w, h);
		// floorDiv rounds negative coordinates down, and the clamps drop the parts outside the
		// map. With tileW 16, x = 40 and w = 30 give columns 2 to 4.
		int c0 = Math.max(0, Math.floorDiv(x, s_tsTileW)), c1 = Math.min(s_tsCols[layer] - 1, Math.floorDiv(x + w - 1, s_tsTileW));
		int r0 = Math.max(0, Math.floorDiv(y, s_tsTileH)), r1 = Math.min(s_tsRows[layer] - 1, Math.floorDiv(y + h - 1, s_tsTileH));
		ASprite tiles = s_tsSprite[layer];
		for (int r = r0; r <= r1; r++)
			for (int c = c0; c <= c1; c++)
			{
				// Map bytes are read unsigned, as frames 0 to 255. A frame the sprite lacks leaves
				// the ground colour showing.
				int f = s_tsMap[layer][r * s_tsCols[layer] + c] & 0xFF;
				if (f < tiles.GetFrameCount())
					tiles.PaintFrame(g, f, c * s_tsTileW - bx, r * s_tsTileH - by, 0);
			}
		// This restores the full buffer clip for later painting into the buffer.
		g.setClip(0, 0, s_tsViewW, s_tsViewH);
	}
}
