package com.solsatra.android.GAND.GloftCITY.S800x480;

import android.util.Log;

import com.solsatra.android.wrapper.Utils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.security.MessageDigest;
import java.util.Random;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * The engine under the game: the frame loop, input, packs, texts, saves, memory helpers and the
 * drawing wrappers. Game extends it. Android drives the frames: each paint(Graphics) runs one game
 * frame and asks for the next with repaint(). Multi-byte values are little-endian (Mem_*, packs).
 */
public class GLLib extends Canvas
{
	// ---------------------------------------------------------------------------------------------
	// Application, frame loop
	// ---------------------------------------------------------------------------------------------

	/** The MIDlet that created the game. */
	static MIDlet s_application;
	static Display s_display;
	static GLLib s_gllib_instance;

	/** The Graphics the game draws on this frame. */
	public static Graphics g;
	/** Milliseconds since the previous frame (GLLibConfig.useFrameDT), else 1000 / FPSLimiter. */
	public static int s_game_frameDT;
	public static boolean s_game_isPaused;
	/** Set by an interruption (Pause), until the end of the next frame. */
	public static boolean s_game_interruptNotify;
	static boolean s_game_quit;
	static long s_game_lastFrameTime;
	/** The Android canvas the wrapper Canvas paints on (set by reflection, see Canvas.InitGLLib). */
	static android.graphics.Canvas s_androidCanvas;

	/**
	 * The statics hold the last instance built; the engine expects one.
	 */
	GLLib(Object midlet, Object display)
	{
		s_application = (MIDlet) midlet;
		s_display = (Display) display;
		s_gllib_instance = this;
	}

	/** Shows the game and starts its frames. */
	public void Init()
	{
		s_game_quit = false;
		s_game_lastFrameTime = 0;
		s_display.setCurrent(this);
		repaint();
		// A daemon thread, so it never keeps the process alive by itself.
		Thread keepAlive = new Thread(new Runnable()
		{
			public void run()
			{
				Frame_KeepAlive();
			}
		});
		keepAlive.setDaemon(true);
		keepAlive.start();
	}

	/**
	 * Each frame asks for the next, but the Canvas drops the draws of an interruption and the first
	 * one after it without calling paint, which would end that chain: while the game runs and no
	 * frame has come for two frame periods, ask again.
	 */
	void Frame_KeepAlive()
	{
		// FPSLimiter must be above 0; 30 gives 33 ms periods.
		int frameMs = 1000 / GLLibConfig.FPSLimiter;
		while (!s_game_quit)
		{
			try { Thread.sleep(frameMs); } catch (InterruptedException e) {}
			// Two periods of silence, not one, so a frame that is just slow is not asked for
			// twice.
			if (!s_game_isPaused && System.currentTimeMillis() - s_game_lastFrameTime > 2 * frameMs)
				repaint();
		}
	}

	public void Pause()
	{
		s_game_isPaused = true;
		s_game_interruptNotify = true;
		super.Pause();
	}

	public void Resume()
	{
		s_game_isPaused = false;
		// the time spent paused is not one frame
		s_game_lastFrameTime = 0;
		super.Resume();
		if (GLLibConfig.useRepaintAtResume)
			repaint();
	}

	/** Stops the frames and ends the MIDlet (once). */
	public static void Quit()
	{
		// Repeated calls do nothing, so notifyDestroyed is called at most once.
		if (s_game_quit)
			return;
		s_game_quit = true;
		if (!GLLibConfig.disableNotifyDestroyed && s_application != null)
			s_application.notifyDestroyed();
	}

	static void SetAndroidCanvas(android.graphics.Canvas canvas)
	{
		s_androidCanvas = canvas;
	}

	/** One game frame. */
	protected void paint(Graphics gr)
	{
		// Returning here also skips the repaint, which ends the frame chain until something asks
		// for a frame again.
		if (s_game_quit || s_game_isPaused)
			return;

		long now = System.currentTimeMillis();
		int frameMs = 1000 / GLLibConfig.FPSLimiter;
		if (s_game_lastFrameTime != 0 && now - s_game_lastFrameTime < frameMs)
		{
			// FPSLimiter caps the frame rate
			try { Thread.sleep(frameMs - (now - s_game_lastFrameTime)); } catch (InterruptedException e) {}
			now = System.currentTimeMillis();
		}
		// The first frame after Init or Resume has no previous time and gets one period, not the
		// time since 1970.
		if (GLLibConfig.useFrameDT && s_game_lastFrameTime != 0)
			s_game_frameDT = (int) (now - s_game_lastFrameTime);
		else
			s_game_frameDT = frameMs;
		s_game_lastFrameTime = now;

		// Set before the update, which draws through it.
		g = gr;
		Frame_Begin();
		try
		{
			// A request deferred to paint runs on this thread before the game's update.
			if (GLLibConfig.platformRequestOnPaint && s_bPlatformRequestPending)
				doPlatformRequest();
			if (GLLibConfig.useCallSerially)
				Game_Run();
			Game_update();
		}
		catch (Exception e)
		{
			// A failing frame is logged and Frame_End still runs, so the next frame comes as
			// usual.
			e.printStackTrace();
		}
		Frame_End();

		if (!s_game_quit && !s_game_isPaused)
			repaint();
	}

	/** Overridden by Game: the game's update (and its painting, see Game.Game_update). */
	void Game_update()
	{
	}

	/** Overridden by Game: the update when GLLibConfig.useCallSerially is set. */
	public void Game_Run() throws Exception
	{
	}

	/** Input that arrived since the last frame becomes this frame's input. */
	static void Frame_Begin()
	{
		// Input is moved from pending and the pending copy cleared, so an event that arrives while
		// a frame runs is seen in the next frame, once.
		m_keys_pressed = s_keysPressedPending;
		s_keysPressedPending = 0;
		s_pointerPressed = s_pointerPressedPending;
		s_pointerDragged = s_pointerDraggedPending;
		s_pointerReleased = s_pointerReleasedPending;
		s_pointerPressedPending = s_pointerDraggedPending = s_pointerReleasedPending = false;
	}

	static void Frame_End()
	{
		s_game_interruptNotify = false;
		// a release is seen for one frame, then the pointer is idle
		if (s_pointerState == POINTER_RELEASED)
			s_pointerState = POINTER_NONE;
		// Kept at the end of the frame so the next frame's drag delta is the current position
		// minus these.
		s_prevPointerX = s_pointerX;
		s_prevPointerY = s_pointerY;
	}

	public static int GetScreenWidth()
	{
		return GLLibConfig.screenWidth;
	}

	public static int GetScreenHeight()
	{
		return GLLibConfig.screenHeight;
	}

	// ---------------------------------------------------------------------------------------------
	// Pointer
	// ---------------------------------------------------------------------------------------------

	static final int POINTER_NONE = 0;
	static final int POINTER_PRESSED = 1;
	static final int POINTER_RELEASED = 2;
	static final int POINTER_DRAGGED = 3;

	public static int s_pointerX = -1;
	public static int s_pointerY = -1;
	/** The pointer position at the end of the previous frame (drag deltas). */
	public static int s_prevPointerX = -1;
	public static int s_prevPointerY = -1;
	/** POINTER_NONE, POINTER_PRESSED (down), POINTER_RELEASED (up this frame) or POINTER_DRAGGED. */
	public static int s_pointerState = POINTER_NONE;
	static int s_pointerCurrent;

	static boolean s_pointerPressed, s_pointerDragged, s_pointerReleased;
	static boolean s_pointerPressedPending, s_pointerDraggedPending, s_pointerReleasedPending;

	static int Pointer_GetNumPointers()
	{
		return GLLibConfig.touchScreen_numPointers;
	}

	static void Pointer_SetCurrentPointer(int pointer)
	{
		s_pointerCurrent = pointer;
	}

	protected void pointerPressed(int x, int y)
	{
		// The previous position is set too, so the first drag delta counts from the press point.
		s_pointerX = s_prevPointerX = x;
		s_pointerY = s_prevPointerY = y;
		s_pointerState = POINTER_PRESSED;
		s_pointerPressedPending = true;
	}

	protected void pointerDragged(int x, int y)
	{
		s_pointerX = x;
		s_pointerY = y;
		s_pointerState = POINTER_DRAGGED;
		s_pointerDraggedPending = true;
	}

	protected void pointerReleased(int x, int y)
	{
		s_pointerX = x;
		s_pointerY = y;
		s_pointerState = POINTER_RELEASED;
		s_pointerReleasedPending = true;
	}

	/** A press arrived for this frame. */
	static boolean Pointer_IsPressed()
	{
		return s_pointerPressed;
	}

	static boolean Pointer_IsDragged()
	{
		return s_pointerDragged;
	}

	static boolean Pointer_IsReleased()
	{
		return s_pointerReleased;
	}

	/** Forgets the pointer: idle, no position, no pending press, drag or release. */
	static void Pointer_Reset()
	{
		s_pointerX = s_pointerY = s_prevPointerX = s_prevPointerY = -1;
		s_pointerState = POINTER_NONE;
		s_pointerPressed = s_pointerDragged = s_pointerReleased = false;
		s_pointerPressedPending = s_pointerDraggedPending = s_pointerReleasedPending = false;
	}

	public static int Pointer_GetY()
	{
		return s_pointerY;
	}

	public static boolean Pointer_IsInRect(int x, int y, int w, int h)
	{
		// Far edges excluded: x 5 with w 10 covers 5 to 14.
		return s_pointerX >= x && s_pointerX < x + w && s_pointerY >= y && s_pointerY < y + h;
	}

	/** The pointer is in the rectangle and in the given state (e.g. POINTER_RELEASED). */
	public static boolean Pointer_IsInRect(int state, int x, int y, int w, int h)
	{
		return s_pointerState == state && Pointer_IsInRect(x, y, w, h);
	}

	// ---------------------------------------------------------------------------------------------
	// Keys. Game keys: 1 up, 2 down, 3 left, 4 right, 5 fire, 6..15 num0..9, 16 star, 17 pound,
	// 18 menu OK, 19 menu back, 24 menu open.
	// ---------------------------------------------------------------------------------------------

	/** Bit k is set when game key k was pressed since the previous frame. */
	public static int m_keys_pressed;
	static int s_keysPressedPending;
	/** Device key codes mapped by Game_KeySetKeyCode, next to the default map in GetGameKey. */
	static java.util.HashMap<Integer, Integer> s_keyMap = new java.util.HashMap<Integer, Integer>();

	/** Maps a device key code to a game key, or removes that code's mapping when remove is set. */
	static void Game_KeySetKeyCode(boolean remove, int keyCode, int gameKey)
	{
		if (remove)
			s_keyMap.remove(keyCode);
		else
			s_keyMap.put(keyCode, gameKey);
	}

	/** The game key for a device key code (GLLibConfig codes), 0 when none. */
	static int GetGameKey(int keyCode)
	{
		// Mappings set with Game_KeySetKeyCode win over every default below, softkeys included.
		Integer mapped = s_keyMap.get(keyCode);
		if (mapped != null)
			return mapped;
		// Digit codes are consecutive, so '0'..'9' map to game keys 6..15.
		if (keyCode >= KEY_NUM0 && keyCode <= KEY_NUM9)
			return 6 + keyCode - KEY_NUM0;
		if (keyCode == KEY_STAR)
			return 16;
		if (keyCode == KEY_POUND)
			return 17;
		if (keyCode == GLLibConfig.keycodeUp)
			return 1;
		if (keyCode == GLLibConfig.keycodeDown)
			return 2;
		if (keyCode == GLLibConfig.keycodeLeft)
			return 3;
		if (keyCode == GLLibConfig.keycodeRight)
			return 4;
		if (keyCode == GLLibConfig.keycodeFire)
			return 5;
		// softkeyOKOnLeft swaps which softkey means OK (18) and which means back (19).
		if (keyCode == GLLibConfig.keycodeLeftSoftkey)
			return GLLibConfig.softkeyOKOnLeft ? 18 : 19;
		if (keyCode == GLLibConfig.keycodeRightSoftkey)
			return GLLibConfig.softkeyOKOnLeft ? 19 : 18;
		if (keyCode == GLLibConfig.keycodeMenuOpen)
			return 24;
		return 0;
	}

	protected void keyPressed(int keyCode)
	{
		int key = GetGameKey(keyCode);
		if (key == 0)
			return;
		// Without accumulation only the last key of a frame survives.
		if (GLLibConfig.useKeyAccumulation)
			s_keysPressedPending |= 1 << key;
		else
			s_keysPressedPending = 1 << key;
	}

	public static boolean WasKeyPressed(int gameKey)
	{
		// Game keys must stay under 32: Java keeps only the low 5 bits of a shift count, so 1 <<
		// 32 is 1.
		return (m_keys_pressed & (1 << gameKey)) != 0;
	}

	// ---------------------------------------------------------------------------------------------
	// Memory (little-endian). Get* read at the offset; Set* write and return the offset after.
	// ---------------------------------------------------------------------------------------------

	public static byte Mem_GetByte(byte[] src, int off)
	{
		return src[off];
	}

	public static short Mem_GetShort(byte[] src, int off)
	{
		// Bytes 0x34 0x12 give 0x1234; 0xFF 0xFF gives -1, so callers mask with 0xFFFF for an
		// unsigned value.
		return (short) ((src[off] & 0xFF) | (src[off + 1] << 8));
	}

	public static int Mem_GetInt(byte[] src, int off)
	{
		// Only the top byte is left unmasked, so it alone sets the sign.
		return (src[off] & 0xFF) | (src[off + 1] & 0xFF) << 8 | (src[off + 2] & 0xFF) << 16 | src[off + 3] << 24;
	}

	public static long Mem_GetLong(byte[] src, int off)
	{
		// The low word is masked so its sign does not fill the high half.
		return (Mem_GetInt(src, off) & 0xFFFFFFFFL) | (long) Mem_GetInt(src, off + 4) << 32;
	}

	/** Fills dst with dst.length bytes from src at off; returns the offset after them. */
	public static int Mem_GetArray(byte[] src, int off, byte[] dst)
	{
		System.arraycopy(src, off, dst, 0, dst.length);
		return off + dst.length;
	}

	public static int Mem_SetByte(byte[] dst, int off, int v)
	{
		dst[off] = (byte) v;
		return off + 1;
	}

	public static int Mem_SetShort(byte[] dst, int off, int v)
	{
		dst[off] = (byte) v;
		dst[off + 1] = (byte) (v >> 8);
		return off + 2;
	}

	public static int Mem_SetInt(byte[] dst, int off, int v)
	{
		for (int i = 0; i < 4; i++)
			dst[off + i] = (byte) (v >> (i << 3));
		return off + 4;
	}

	public static int Mem_SetLong(byte[] dst, int off, long v)
	{
		Mem_SetInt(dst, off, (int) v);
		return Mem_SetInt(dst, off + 4, (int) (v >> 32));
	}

	/** Writes all of src into dst at off; returns the offset after it. */
	public static int Mem_SetArray(byte[] dst, int off, byte[] src)
	{
		System.arraycopy(src, 0, dst, off, src.length);
		return off + src.length;
	}

	/** System.arraycopy for the game's byte[] and short[] buffers. */
	public static void Mem_ArrayCopy(Object src, int srcOff, Object dst, int dstOff, int len)
	{
		System.arraycopy(src, srcOff, dst, dstOff, len);
	}

	/** System.gc() when GLLibConfig.useSystemGc is set. */
	public static void Gc()
	{
		if (GLLibConfig.useSystemGc)
			System.gc();
	}

	// ---------------------------------------------------------------------------------------------
	// Math
	// ---------------------------------------------------------------------------------------------

	static Random s_math_random = new Random();

	static void Math_RandSetSeed(long seed)
	{
		s_math_random.setSeed(seed);
	}

	/** A random number in [min, max): max is exclusive; min when the range is empty. */
	public static int Math_Rand(int min, int max)
	{
		if (max <= min)
			return min;
		return min + s_math_random.nextInt(max - min);
	}

	public static int Math_Abs(int a)
	{
		// Integer.MIN_VALUE has no positive counterpart and comes back unchanged.
		return a < 0 ? -a : a;
	}

	public static int Math_Min(int a, int b)
	{
		return a < b ? a : b;
	}

	public static int Math_Max(int a, int b)
	{
		return a > b ? a : b;
	}

	/** base to the power exp (exp >= 0). */
	public static int Math_Pow(int base, int exp)
	{
		int r = 1;
		// A negative exponent gives 1; large results wrap around.
		while (exp-- > 0)
			r *= base;
		return r;
	}

	/** Rectangles given by corners (x1,y1)-(x2,y2) and (x3,y3)-(x4,y4), far edges excluded. */
	public static boolean Math_RectIntersect(int x1, int y1, int x2, int y2, int x3, int y3, int x4, int y4)
	{
		// Rectangles that only touch do not intersect: x2 equal to x3 fails x3 < x2.
		return x1 < x4 && x3 < x2 && y1 < y4 && y3 < y2;
	}

	// ---------------------------------------------------------------------------------------------
	// Packs: u16 N, (N+1) s32 offsets relative to the end of the table, entry data.
	// A pack is read whole when opened.
	// ---------------------------------------------------------------------------------------------

	static String s_pack_name;
	static byte[] s_pack_data;
	/** MIME type strings from Pack_LoadMIME, indexed by a sound entry's first byte. */
	static String[] s_pack_MIMEList;

	/** Opens the pack; opening it (or another) again replaces what was open. */
	public static void Pack_Open(String name)
	{
		// Pack_Load throws before the assignment, so a missing pack leaves the previous one open.
		s_pack_data = Pack_Load(name);
		s_pack_name = name;
	}

	public static void Pack_Close()
	{
		s_pack_data = null;
		s_pack_name = null;
	}

	/** Entry index of the open pack as a new byte[]. */
	public static byte[] Pack_ReadData(int index)
	{
		return Pack_GetEntry(s_pack_data, index);
	}

	/** Entry index of the open pack decoded as an array: u8 kind (0 byte, 1 short, 2 int); s32 count; elements. */
	public static Object Pack_ReadArray(int index)
	{
		byte[] d = Pack_ReadData(index);
		// 5-byte header: the kind byte, then the s32 count; elements start at byte 5.
		int count = Mem_GetInt(d, 1);
		// Any kind other than 0 and 1 is read as int.
		switch (d[0])
		{
			case 0:
			{
				byte[] a = new byte[count];
				System.arraycopy(d, 5, a, 0, count);
				return a;
			}
			case 1:
			{
				short[] a = new short[count];
				for (int i = 0; i < count; i++)
					a[i] = Mem_GetShort(d, 5 + 2 * i);
				return a;
			}
			default:
			{
				int[] a = new int[count];
				for (int i = 0; i < count; i++)
					a[i] = Mem_GetInt(d, 5 + 4 * i);
				return a;
			}
		}
	}

	/** Loads the MIME type list (entry k = ASCII MIME type k) without touching the open pack. */
	public static void Pack_LoadMIME(String name)
	{
		byte[] pack = Pack_Load(name);
		String[] list = new String[Mem_GetShort(pack, 0) & 0xFFFF];
		for (int i = 0; i < list.length; i++)
			list[i] = new String(Pack_GetEntry(pack, i), java.nio.charset.StandardCharsets.US_ASCII);
		s_pack_MIMEList = list;
	}

	/** The whole pack file. */
	static byte[] Pack_Load(String name)
	{
		InputStream in = Utils.getResourceAsStream(name);
		// A missing pack is an unchecked exception, not a null result.
		if (in == null)
			throw new RuntimeException("pack not found: " + name);
		try
		{
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			int n;
			while ((n = in.read(buf)) > 0)
				out.write(buf, 0, n);
			in.close();
			return out.toByteArray();
		}
		catch (java.io.IOException e)
		{
			throw new RuntimeException("pack not readable: " + name, e);
		}
	}

	/** Entry index of a whole pack file as a new byte[]. */
	static byte[] Pack_GetEntry(byte[] pack, int index)
	{
		int n = Mem_GetShort(pack, 0) & 0xFFFF;
		// Offsets count from the end of the table: with N 3 the table is 2 + 4 * 4 = 18 bytes, and
		// entry i spans 18 + off[i] to 18 + off[i + 1].
		int base = 2 + (n + 1) * 4;
		int start = Mem_GetInt(pack, 2 + index * 4);
		// Reads the next offset too, so index must be below N.
		int end = Mem_GetInt(pack, 2 + (index + 1) * 4);
		byte[] d = new byte[end - start];
		System.arraycopy(pack, base + start, d, 0, d.length);
		return d;
	}

	// ---------------------------------------------------------------------------------------------
	// Text: pack entry t is table t: u16 count; count x { u16 byteLength; UTF-8 }.
	// String id = (table << GLLibConfig.text_maxStringsLog2) | index.
	// ---------------------------------------------------------------------------------------------

	static String[][] s_text_tables = new String[GLLibConfig.text_maxPacks][];

	/** Loads text table `table` from the pack (the open pack is left as it is). */
	public static void Text_LoadTextFromPack(String pack, int table)
	{
		byte[] d = Pack_GetEntry(Pack_Load(pack), table);
		String[] strings = new String[Mem_GetShort(d, 0) & 0xFFFF];
		int off = 2;
		for (int i = 0; i < strings.length; i++)
		{
			// A byte length, not a char count; the bytes are decoded as UTF-8.
			int len = Mem_GetShort(d, off) & 0xFFFF;
			strings[i] = new String(d, off + 2, len, java.nio.charset.StandardCharsets.UTF_8);
			off += 2 + len;
		}
		// table must be below GLLibConfig.text_maxPacks.
		s_text_tables[table] = strings;
	}

	/** The string, or null while its table is not loaded. */
	public static String Text_GetString(int id)
	{
		// With text_maxStringsLog2 10, id 2053 is table 2, string 5.
		String[] table = s_text_tables[id >> GLLibConfig.text_maxStringsLog2];
		if (table == null)
			return null;
		return table[id & ((1 << GLLibConfig.text_maxStringsLog2) - 1)];
	}

	public static void Text_FreeAll()
	{
		for (int i = 0; i < s_text_tables.length; i++)
			s_text_tables[i] = null;
	}

	/** Language codes by index (0 EN .. 8 CN .. 18 US). */
	static final String[] TEXT_LANGUAGES = { "EN", "DE", "FR", "IT", "ES", "BR", "PT", "JP", "CN", "KR", "RU", "TR", "PL", "CZ", "NL", "TH", "VI", "AR", "US" };
	/** ISO 639 codes of the phone locale for the same indices (BR: Portuguese of Brazil). */
	static final String[] TEXT_LOCALES = { "en", "de", "fr", "it", "es", "pt", "pt", "ja", "zh", "ko", "ru", "tr", "pl", "cs", "nl", "th", "vi", "ar", "en" };

	static String Text_GetLanguageAsString(int language)
	{
		return TEXT_LANGUAGES[language];
	}

	/** The language index of the phone locale (microedition.locale, e.g. "pt-BR"), 0 when unknown. */
	static int Text_GetPhoneDefaultLangage()
	{
		String locale = System.getProperty("microedition.locale");
		if (locale == null || locale.length() < 2)
			return 0;
		String lang = locale.substring(0, 2).toLowerCase();
		// Portuguese is split by region first, since both 5 and 6 map to "pt".
		if (lang.equals("pt"))
			return locale.toUpperCase().endsWith("BR") ? 5 : 6;
		// The first match wins, so "en" gives 0, never 18.
		for (int i = 0; i < TEXT_LOCALES.length; i++)
			if (TEXT_LOCALES[i].equals(lang))
				return i;
		return 0;
	}

	/** n with thousands grouped as the language writes them: 1,000 / 1.000 / 1 000. */
	public static String Text_FormatNumber(long n, int language)
	{
		char sep;
		switch (language)
		{
			// Cases are TEXT_LANGUAGES indices.
			case 1: case 3: case 4: case 5: case 6: case 11: case 14: case 16:
				sep = '.';
				break;
			case 2: case 10: case 12: case 13:
				sep = ' ';
				break;
			default:
				sep = ',';
		}
		String digits = Long.toString(Math.abs(n));
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < digits.length(); i++)
		{
			// A separator goes before each digit whose remaining count is a multiple of 3: 1234567
			// becomes 1,234,567.
			if (i > 0 && (digits.length() - i) % 3 == 0)
				sb.append(sep);
			sb.append(digits.charAt(i));
		}
		return n < 0 ? "-" + sb : sb.toString();
	}

	/** fmt with %0 replaced by arg. */
	public static String StringFormat(String fmt, String arg)
	{
		return StringFormat(fmt, new String[] { arg });
	}

	/** fmt with each %i (one digit) replaced by args[i]; other text is kept. */
	public static String StringFormat(String fmt, String[] args)
	{
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < fmt.length(); i++)
		{
			char c = fmt.charAt(i);
			if (c == '%' && i + 1 < fmt.length())
			{
				// Only one digit is read: "%12" gives args[1] followed by '2'. A '%' with no
				// matching argument stays as it is.
				int k = fmt.charAt(i + 1) - '0';
				if (k >= 0 && k < args.length)
				{
					sb.append(args[k]);
					i++;
					continue;
				}
			}
			sb.append(c);
		}
		return sb.toString();
	}

	// ---------------------------------------------------------------------------------------------
	// Record store: one record (id 1) per name.
	// ---------------------------------------------------------------------------------------------

	/** The record saved under name, or null when there is none. */
	public static byte[] Rms_Read(String name)
	{
		try
		{
			RecordStore rs = RecordStore.openRecordStore(name, false);
			// Each store holds one record, which a new store numbers 1.
			byte[] data = rs.getNumRecords() > 0 ? rs.getRecord(1) : null;
			rs.closeRecordStore();
			return data;
		}
		catch (Exception e)
		{
			// A missing store or any read failure gives null.
			return null;
		}
	}

	/** A record store that can't be written is reported to the caller. */
	public static void Rms_Write(String name, byte[] data) throws RecordStoreException
	{
		RecordStore rs = RecordStore.openRecordStore(name, true);
		if (rs.getNumRecords() > 0)
			rs.setRecord(1, data, 0, data.length);
		else
			rs.addRecord(data, 0, data.length);
		rs.closeRecordStore();
	}

	// ---------------------------------------------------------------------------------------------
	// Drawing on GLLib.g or the given Graphics
	// ---------------------------------------------------------------------------------------------

	public static void SetClip(int x, int y, int w, int h)
	{
		g.setClip(x, y, w, h);
	}

	public static void SetClip(Graphics gr, int x, int y, int w, int h)
	{
		gr.setClip(x, y, w, h);
	}

	public static void SetColor(int rgb)
	{
		g.setColor(rgb);
	}

	public static void SetColor(int r, int gr, int b)
	{
		g.setColor(r, gr, b);
	}

	public static void SetColor(Graphics gr, int r, int green, int b)
	{
		gr.setColor(r, green, b);
	}

	public static void FillRect(float x, float y, int w, int h)
	{
		// The float position is truncated toward zero.
		g.fillRect((int) x, (int) y, w, h);
	}

	public static void FillRect(Graphics gr, float x, float y, int w, int h)
	{
		gr.fillRect((int) x, (int) y, w, h);
	}

	public static void DrawRect(int x, int y, int w, int h)
	{
		g.drawRect(x, y, w, h);
	}

	public static void DrawLine(int x1, int y1, int x2, int y2)
	{
		g.drawLine(x1, y1, x2, y2);
	}

	public static void DrawLine(Graphics gr, int x1, int y1, int x2, int y2)
	{
		gr.drawLine(x1, y1, x2, y2);
	}

	public static void DrawString(String s, int x, int y, int anchor)
	{
		g.drawString(s, x, y, anchor);
	}

	public static void DrawImage(Image img, int x, int y, int anchor)
	{
		g.drawImage(img, x, y, anchor);
	}

	/** The boolean is the rotated-modules flag of the caller; images are drawn unrotated. */
	public static void DrawImage(Graphics gr, Image img, int x, int y, int anchor, boolean rotated)
	{
		gr.drawImage(img, x, y, anchor);
	}

	static int s_alphaRect_color;

	/** ARGB colour of the next AlphaRect_Draw (e.g. 0x77333333). */
	public static void AlphaRect_SetColor(int argb)
	{
		s_alphaRect_color = argb;
	}

	/** Blends the AlphaRect colour over the rectangle. */
	public static void AlphaRect_Draw(Graphics gr, float x, float y, int w, int h)
	{
		android.graphics.Paint p = new android.graphics.Paint();
		p.setColor(s_alphaRect_color);
		p.setStyle(android.graphics.Paint.Style.FILL);
		x += gr.getTranslateX();
		y += gr.getTranslateY();
		// mCanvas ignores the Graphics translation, so it was added above.
		gr.mCanvas.drawRect(x, y, x + w, y + h, p);
	}

	// ---------------------------------------------------------------------------------------------
	// PFX: sprite effects, applied by ASprite when it paints.
	//
	// PFX state. ASprite reads these fields each time it paints a frame, an animation frame or text
	// (PaintFrame, PaintAFrame, PaintFrameScaled, PaintFrameBlended, DrawString, DrawPageB...,
	// and GLLibPlayer.Render / Tileset_PaintSpriteFrame, which go through ASprite):
	//   static final int PFX_GRAYSCALE = 9, PFX_BLEND = 12, PFX_SCALE = 13;  effect ids the game uses
	//   static final int PFX_COUNT = 20, PFX_PARAMS = 4;
	//   static boolean[] s_PFX_enabled = new boolean[PFX_COUNT];   [effect id]
	//   static int[][]   s_PFX_params  = new int[PFX_COUNT][PFX_PARAMS]; [effect id][param], set by PFX_SetParam(id, param, value)
	// Meaning (more than one effect may be on at once; apply every enabled one):
	//   9  grey : draw in luminance grey (grey = (r*77 + g*150 + b*29) >> 8), then lift toward white:
	//             grey += (255 - grey) * params[9][2] / 255   (game sets 64; default 0 = plain grey)
	//   12 blend: multiply the drawn alpha by params[12][1] / 255   (game sets 100, 127, 191, ...; default 255)
	//   13 scale: scale the frame by params[13][1] percent about the draw point (x, y) (default 100;
	//             PFX_Scale_SetScale(p) sets params[13][1] = p), and multiply alpha by params[13][2] / 255
	//             (game sets 127 in one place; default 255)
	// PFX_EnableEffect(id) sets s_PFX_enabled[id] = true and resets params[id] to the defaults above;
	// PFX_DisableEffect(id) / PFX_DisableEffect(id, boolean) sets it false. Nothing else changes them.
	// ---------------------------------------------------------------------------------------------

	static final int PFX_GRAYSCALE = 9, PFX_BLEND = 12, PFX_SCALE = 13;
	static final int PFX_COUNT = 20, PFX_PARAMS = 4;
	static boolean[] s_PFX_enabled = new boolean[PFX_COUNT];
	static int[][] s_PFX_params = new int[PFX_COUNT][PFX_PARAMS];

	/** All effects off. */
	static void PFX_Init()
	{
		for (int i = 0; i < PFX_COUNT; i++)
		{
			s_PFX_enabled[i] = false;
			PFX_SetDefaults(i);
		}
	}

	static void PFX_SetDefaults(int id)
	{
		// Cleared first, so grey's lift and every unused parameter default to 0.
		java.util.Arrays.fill(s_PFX_params[id], 0);
		if (id == PFX_BLEND)
			s_PFX_params[id][1] = 255;
		else if (id == PFX_SCALE)
		{
			s_PFX_params[id][1] = 100;
			s_PFX_params[id][2] = 255;
		}
	}

	public static void PFX_EnableEffect(int id)
	{
		s_PFX_enabled[id] = true;
		// Enabling resets the parameters, so PFX_SetParam and PFX_Scale_SetScale must come after
		// PFX_EnableEffect to take effect.
		PFX_SetDefaults(id);
	}

	public static void PFX_DisableEffect(int id)
	{
		s_PFX_enabled[id] = false;
	}

	/** As PFX_DisableEffect(id); the flag asks for the caches of the effect to go, and there are none. */
	public static void PFX_DisableEffect(int id, boolean freeCache)
	{
		PFX_DisableEffect(id);
	}

	public static void PFX_SetParam(int id, int param, int value)
	{
		s_PFX_params[id][param] = value;
	}

	/** Scale in percent for the scale effect. */
	public static void PFX_Scale_SetScale(int percent)
	{
		s_PFX_params[PFX_SCALE][1] = percent;
	}

	/** The sprite effects in use have no timed state; nothing to advance. */
	static void PFX_Update(int frameDT)
	{
	}

	/** The PFX screen buffer is off in this build (GLLibConfig.pfx_useScreenBuffer). */
	public static void PFX_EnableScreenBufferThisFrame()
	{
	}

	// ---------------------------------------------------------------------------------------------
	// MD5
	// ---------------------------------------------------------------------------------------------

	static MessageDigest s_md5;

	public static void MD5_Init()
	{
		try
		{
			s_md5 = MessageDigest.getInstance("MD5");
		}
		catch (java.security.NoSuchAlgorithmException e)
		{
			// A missing MD5 provider becomes an unchecked exception.
			throw new RuntimeException(e);
		}
	}

	public static void MD5_Update(String data, String charset) throws java.io.UnsupportedEncodingException
	{
		// MD5_Init must have run first.
		s_md5.update(data.getBytes(charset));
	}

	/** The digest of what was given since MD5_Init, as 32 lower-case hex characters. */
	public static String MD5_AsHex()
	{
		StringBuilder sb = new StringBuilder();
		// digest() also resets the MessageDigest, so the hex is of everything given since the last
		// digest; 0x0A becomes "0a".
		for (byte b : s_md5.digest())
			sb.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
		return sb.toString();
	}

	// ---------------------------------------------------------------------------------------------
	// Platform requests (MIDlet.platformRequest)
	// ---------------------------------------------------------------------------------------------

	public static boolean s_bPlatformRequestPending;
	static String s_platformRequestURL;

	/**
	 * Asks the platform to handle url: on a PlatformRequestWorker thread
	 * (GLLibConfig.platformRequestOnNewThread), at the next paint (platformRequestOnPaint) or now.
	 */
	public static void PlatformRequest(String url)
	{
		s_platformRequestURL = url;
		if (GLLibConfig.platformRequestOnNewThread)
		{
			boolean running = s_bPlatformRequestPending;
			s_bPlatformRequestPending = true;
			// a running worker serves the latest request
			if (!running)
				new Thread(new PlatformRequestWorker()).start();
		}
		else
		{
			s_bPlatformRequestPending = true;
			if (!GLLibConfig.platformRequestOnPaint)
				doPlatformRequest();
		}
	}

	/** Serves the pending request; ends the game when the platform needs it to exit first. */
	public static void doPlatformRequest()
	{
		if (!s_bPlatformRequestPending)
			return;
		String url = s_platformRequestURL;
		// Cleared before the call, so a request made during platformRequest stays pending.
		s_bPlatformRequestPending = false;
		try
		{
			// MIDP's platformRequest returns true when the MIDlet must exit before the request is
			// served.
			if (s_application.platformRequest(url) && GLLibConfig.destroyAppAfterPlatformRequest)
				Quit();
		}
		catch (Exception e)
		{
			Warning("platformRequest " + url + ": " + e);
		}
	}

	// ---------------------------------------------------------------------------------------------
	// Logs
	// ---------------------------------------------------------------------------------------------

	public static void Dbg(String s)
	{
		if (Utils.debugEnabled)
			Log.d("GLLib", s);
	}

	public static void Warning(String s)
	{
		Log.w("GLLib", s);
	}

	// ---------------------------------------------------------------------------------------------
	// In-app purchase: there is no store behind these, so nothing is offered, sent or bought and
	// purchases stay unpaid. Game overrides them and calls these through super.
	// ---------------------------------------------------------------------------------------------

	static String s_IAP_region, s_IAP_carrier;

	public void IAP_Init(String profile)
	{
	}

	/** No regions offered. */
	public String[] IAP_GetAvailableRegions()
	{
		return null;
	}

	/** No carriers offered. */
	public String[] IAP_GetAvailableCarriers()
	{
		return null;
	}

	public void IAP_SetRegion(String region)
	{
		s_IAP_region = region;
	}

	public void IAP_SetCarrier(String carrier)
	{
		s_IAP_carrier = carrier;
	}

	/** Nothing is sent: there is no store. */
	public void IAP_SendRequest(int idPackage)
	{
	}

	public void IAP_SendRequest(int idPackage, String itemType)
	{
	}

	/** Idle: no request on its way and no answer. */
	public int IAP_Update()
	{
		return 0;
	}

	public boolean IAP_CheckMessageSent()
	{
		return false;
	}

	/** Nothing was bought, so no code is valid. */
	public boolean IAP_VerifyRequest(int code)
	{
		return false;
	}

	public int IAP_GetPackageIDPurchased()
	{
		return -1;
	}

	public void IAP_RedeemCode()
	{
	}

	public void IAP_Reset()
	{
	}

	public int IAP_GetError()
	{
		return 0;
	}

	/** Result of a failed store request. */
	static final int FAILURE = -1;
	/** Status of the item price request: -1 while none has been answered. */
	int m_statusCodeRequestItem = -1;
	/** Milliseconds to wait after a price request. */
	static long s_itemTimeRequest;

	/** The store's item inventory: there is no store, so the request fails. */
	int IappStoreRequestInventoryItems(String[] items)
	{
		return FAILURE;
	}

	/** The store's item prices: there is no store, so the request fails. */
	int IappStoreReqItemPrices(String[] items)
	{
		return FAILURE;
	}

	/** A log line kept in release builds. */
	static void RELEASE(String s)
	{
		Log.i("GLLib", s);
	}

	// ---------------------------------------------------------------------------------------------
	// OpenGL ES: this module's Canvas is a GL surface's renderer (Canvas.s_isOGLES). Each drawn
	// GL frame runs one game frame on a back buffer; Image makes its textures with Canvas.getGL().
	// ---------------------------------------------------------------------------------------------

	static javax.microedition.lcdui.Image s_glBackBuffer;
	/** 0 none, 1 RGBA5551, 2 RGBA4444 (GLLibConfig.ANDROID_OGLES_OPTIMIZE_TEXTURES). */
	static int s_ogles_textureOptimizationMode;

	public void onSurfaceCreated(GL10 gl, EGLConfig config)
	{
		_gl = gl;
	}

	public void onSurfaceChanged(GL10 gl, int width, int height)
	{
		_gl = gl;
		s_glBackBuffer = null;
	}

	/** The surface asks for frames at its own rate; a game frame runs once per FPSLimiter period. */
	public void onDrawFrame(GL10 gl)
	{
		_gl = gl;
		// The same limit as paint, but skipping the GL frame instead of sleeping on the GL thread.
		if (s_game_lastFrameTime != 0 && System.currentTimeMillis() - s_game_lastFrameTime < 1000 / GLLibConfig.FPSLimiter)
			return;
		if (s_glBackBuffer == null)
			s_glBackBuffer = javax.microedition.lcdui.Image.createImage(GLLibConfig.screenWidth, GLLibConfig.screenHeight);
		paint(s_glBackBuffer.getGraphics());
	}

	public static boolean OGLES_IsTexLinearFilterEnabled()
	{
		return GLLibConfig.ANDROID_OGLES_ALLOW_TEX_LINEAR_FILTERING;
	}

	public static int OGLES_GetTextureOptimizationMode()
	{
		return s_ogles_textureOptimizationMode;
	}

	/** The smallest power of 2 not below n. */
	public static int Math_GetNearestPow2(int n)
	{
		int p = 1;
		// n of 1 or less gives 1; 33 gives 64, 64 stays 64.
		while (p < n)
			p <<= 1;
		return p;
	}

	/** Copies the w x h pixels of src into the top left of dst, a newW x newH image; the rest is clear. */
	public static void IncreaseRBGSize(int[] src, int[] dst, int w, int h, int newW, int newH)
	{
		// dst must hold newW * newH pixels; rows are read with stride w and written with stride
		// newW.
		java.util.Arrays.fill(dst, 0, newW * newH, 0);
		for (int y = 0; y < h; y++)
			System.arraycopy(src, y * w, dst, y * newW, w);
	}

	/** A file of this module's data (the packs' folder). */
	public InputStream GetResourceAsStream(String name)
	{
		return Utils.getResourceAsStream(name);
	}

	public static void Rms_Delete(String name)
	{
		try
		{
			RecordStore.deleteRecordStore(name);
		}
		catch (Exception e)
		{
			Warning("Rms_Delete " + name + ": " + e);
		}
	}

	public static String String_ReplaceAll(String s, String what, String by)
	{
		return s.replace(what, by);
	}

	public static void IntToBigEndian(int v, byte[] out, int off)
	{
		// Big-endian, unlike the little-endian Mem_Set* helpers.
		out[off] = (byte) (v >>> 24);
		out[off + 1] = (byte) (v >>> 16);
		out[off + 2] = (byte) (v >>> 8);
		out[off + 3] = (byte) v;
	}

	public static String Base64_Encode(byte[] data)
	{
		// NO_WRAP: one line with no line breaks.
		return android.util.Base64.encodeToString(data, android.util.Base64.NO_WRAP);
	}

	public static byte[] Base64_Decode(String s) throws java.io.IOException
	{
		try
		{
			return android.util.Base64.decode(s, android.util.Base64.DEFAULT);
		}
		catch (IllegalArgumentException e)
		{
			// Malformed input comes back as an IOException.
			throw new java.io.IOException(e.getMessage());
		}
	}

	/**
	 * XXTEA (corrected block TEA) with the first 16 bytes of key. With withLength the data's length
	 * is kept in the last word, so Decrypt gives back the exact bytes.
	 */
	public static byte[] XXTEA_Encrypt(byte[] data, String key, boolean withLength)
	{
		if (data.length == 0)
			return data;
		int[] v = XXTEA_ToInts(data, withLength);
		// The key's bytes in the platform charset, zero-padded or cut to 16 bytes.
		XXTEA_Code(v, XXTEA_ToInts(java.util.Arrays.copyOf(key.getBytes(), 16), false), true);
		return XXTEA_ToBytes(v, false);
	}

	public static byte[] XXTEA_Decrypt(byte[] data, String key, boolean withLength)
	{
		if (data.length == 0)
			return data;
		// The data is read without a length word; withLength trims on output instead.
		int[] v = XXTEA_ToInts(data, false);
		XXTEA_Code(v, XXTEA_ToInts(java.util.Arrays.copyOf(key.getBytes(), 16), false), false);
		return XXTEA_ToBytes(v, withLength);
	}

	static void XXTEA_Code(int[] v, int[] k, boolean encrypt)
	{
		int n = v.length - 1;
		if (n < 1)
			return;
		final int delta = 0x9E3779B9;
		// Fewer words get more rounds: 2 words take 32, 14 words take 9.
		int rounds = 6 + 52 / (n + 1);
		// Decryption starts at the sum where encryption ended and counts back down.
		int sum = encrypt ? 0 : rounds * delta;
		int y = v[0], z = v[n], e, p;
		while (rounds-- > 0)
		{
			if (encrypt)
			{
				sum += delta;
				e = (sum >>> 2) & 3;
				for (p = 0; p <= n; p++)
				{
					y = v[(p + 1) % (n + 1)];
					z = v[p] += (((z >>> 5) ^ (y << 2)) + ((y >>> 3) ^ (z << 4))) ^ ((sum ^ y) + (k[(p & 3) ^ e] ^ z));
				}
			}
			else
			{
				e = (sum >>> 2) & 3;
				for (p = n; p >= 0; p--)
				{
					z = v[(p + n) % (n + 1)];
					y = v[p] -= (((z >>> 5) ^ (y << 2)) + ((y >>> 3) ^ (z << 4))) ^ ((sum ^ y) + (k[(p & 3) ^ e] ^ z));
				}
				sum -= delta;
			}
		}
	}

	/** Little-endian words of data, plus its length as a last word when withLength. */
	static int[] XXTEA_ToInts(byte[] data, boolean withLength)
	{
		int n = (data.length + 3) >>> 2;
		int[] v = new int[withLength ? n + 1 : n];
		for (int i = 0; i < data.length; i++)
			v[i >>> 2] |= (data[i] & 0xFF) << ((i & 3) << 3);
		if (withLength)
			v[n] = data.length;
		return v;
	}

	static byte[] XXTEA_ToBytes(int[] v, boolean withLength)
	{
		// Without a length every word is returned, padding included: 5 bytes come back as 8.
		int len = v.length << 2;
		if (withLength)
		{
			len = v[v.length - 1];
			// A stored length that does not fit the words, for example after a wrong key, gives
			// null.
			if (len < 0 || len > (v.length - 1) << 2)
				return null;
		}
		byte[] b = new byte[len];
		for (int i = 0; i < len; i++)
			b[i] = (byte) (v[i >>> 2] >>> ((i & 3) << 3));
		return b;
	}
}
