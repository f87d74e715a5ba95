package com.solsatra.android.GAND.GloftCITY.S800x480;

import android.graphics.Paint;
import android.graphics.Path;

import com.solsatra.android.wrapper.Utils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Engine sprite in the placeholder format that tools/make_packs.py writes: each frame is one
 * solid shape (rectangle, ellipse or iso diamond) in its palette colour with an optional centred word, animations list
 * frames with times and offsets, and a sprite with a font height is a text font drawn with the
 * default Android typeface in frame 0's colour. Painting honours GLLib's PFX state (grey, blend,
 * scale). Flags: 1 flips X, 2 flips Y about the draw point. Rects are returned as corners
 * (x1, y1, x2, y2), except the extra frame rects, which are x, y, w, h.
 */
public class ASprite
{
	/**
	 * The flip bits are XORed with an animation frame's own flags, so a flip asked for by both the
	 * caller and the frame cancels out.
	 */
	static final int FLAG_FLIP_X = 1;
	static final int FLAG_FLIP_Y = 2;

	int			_nPalettes;
	int			_crtPal;
	short[]		_frameMinX, _frameMinY, _frameW, _frameH;
	byte[]		_frameShape;
	/** [palette][frame] ARGB colour. */
	int[][]		_frameColor;
	String[]	_frameLabel;
	/** [frame] x, y, w, h of each extra rect. */
	short[][]	_frameRects;
	short[][]	_aframeFrame, _aframeOX, _aframeOY;
	byte[][]	_aframeTime, _aframeFlags;
	int			_fontHeight;
	int[]		_fontBorder;
	short[]		_charMap;
	int			_charSpacing;
	int			_lineSpacing;
	float		_textSize;
	boolean		_useCacheRGB;

	int			_flags;
	/** Frame images built by BuildCacheImages, [palette][frame]; null until then. */
	Image[][]	_module_image_imageAA;

	/** Size of the last string given to UpdateStringSize. */
	static int		_text_w;
	static int		_text_h;
	/** The last result of WraptextB: [0] line count, then start and end index of each line. */
	static short[]	_warpTextInfo;

	/**
	 * One paint is shared by every sprite and font, so each user sets the style, colour, size,
	 * alignment and letter spacing it needs before drawing.
	 */
	private static final Paint s_paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private static final Path s_path = new Path();
	/**
	 * Shared by all sprites and only ever grown, to the longest string wrapped so far.
	 */
	private static float[] s_charW = new float[64];

	/** The two pixel pools for RGB work (GLLibConfig.TMP_BUFFER_SIZE, TMP_ALT_BUFFER_SIZE). */
	static int[]	s_pixelBufferInt, s_pixelBufferIntAlt;
	static short[]	s_pixelBufferShort;

	/** A pool of TMP_BUFFER_SIZE pixels that is not inUse (the other pool when it is). */
	static int[] GetPixelBuffer_int(int[] inUse)
	{
		// Only the exact array is compared, so a caller holding the main pool gets the other pool
		// and can work with both at once.
		if (inUse != null && inUse == s_pixelBufferInt)
		{
			if (s_pixelBufferIntAlt == null)
				s_pixelBufferIntAlt = new int[GLLibConfig.TMP_ALT_BUFFER_SIZE > 0 ? GLLibConfig.TMP_ALT_BUFFER_SIZE : GLLibConfig.TMP_BUFFER_SIZE];
			return s_pixelBufferIntAlt;
		}
		if (s_pixelBufferInt == null)
			s_pixelBufferInt = new int[GLLibConfig.TMP_BUFFER_SIZE];
		return s_pixelBufferInt;
	}

	/**
	 * There is a single short pool, so inUse is not looked at and every caller gets the same
	 * array.
	 */
	static short[] GetPixelBuffer_short(short[] inUse)
	{
		if (s_pixelBufferShort == null)
			s_pixelBufferShort = new short[GLLibConfig.TMP_BUFFER_SIZE];
		return s_pixelBufferShort;
	}

	public ASprite()
	{
	}

	/**
	 * Layout: u8 palette count; u16 frame count; per frame s16 minX, minY, w, h, u8 shape, one s32
	 * ARGB per palette, u8 label length and ASCII label, u8 rect count and 4 s16 per rect; u16
	 * animation count; per animation a u16 count of 8-byte frames; then a u8 font height.
	 */
	public void Load(byte[] data, int offset)
	{
		int p = offset;
		_nPalettes = data[p++] & 0xFF;
		int n = GLLib.Mem_GetShort(data, p) & 0xFFFF;
		p += 2;
		_frameMinX = new short[n];
		_frameMinY = new short[n];
		_frameW = new short[n];
		_frameH = new short[n];
		_frameShape = new byte[n];
		_frameColor = new int[_nPalettes][n];
		_frameLabel = new String[n];
		_frameRects = new short[n][];
		for (int f = 0; f < n; f++)
		{
			_frameMinX[f] = GLLib.Mem_GetShort(data, p);
			_frameMinY[f] = GLLib.Mem_GetShort(data, p + 2);
			_frameW[f] = GLLib.Mem_GetShort(data, p + 4);
			_frameH[f] = GLLib.Mem_GetShort(data, p + 6);
			_frameShape[f] = data[p + 8];
			// 9 bytes: four shorts and the shape byte.
			p += 9;
			for (int pal = 0; pal < _nPalettes; pal++, p += 4)
				_frameColor[pal][f] = GLLib.Mem_GetInt(data, p);
			int len = data[p++] & 0xFF;
			_frameLabel[f] = new String(data, p, len, java.nio.charset.StandardCharsets.US_ASCII);
			p += len;
			int nRects = data[p++] & 0xFF;
			_frameRects[f] = new short[nRects * 4];
			for (int i = 0; i < nRects * 4; i++, p += 2)
				_frameRects[f][i] = GLLib.Mem_GetShort(data, p);
		}
		int nAnims = GLLib.Mem_GetShort(data, p) & 0xFFFF;
		p += 2;
		_aframeFrame = new short[nAnims][];
		_aframeOX = new short[nAnims][];
		_aframeOY = new short[nAnims][];
		_aframeTime = new byte[nAnims][];
		_aframeFlags = new byte[nAnims][];
		for (int a = 0; a < nAnims; a++)
		{
			int na = GLLib.Mem_GetShort(data, p) & 0xFFFF;
			p += 2;
			_aframeFrame[a] = new short[na];
			_aframeOX[a] = new short[na];
			_aframeOY[a] = new short[na];
			_aframeTime[a] = new byte[na];
			_aframeFlags[a] = new byte[na];
			// 8 bytes per animation frame: s16 frame, u8 time, s16 ox, s16 oy, u8 flags.
			for (int i = 0; i < na; i++, p += 8)
			{
				_aframeFrame[a][i] = GLLib.Mem_GetShort(data, p);
				_aframeTime[a][i] = data[p + 2];
				_aframeOX[a][i] = GLLib.Mem_GetShort(data, p + 3);
				_aframeOY[a][i] = GLLib.Mem_GetShort(data, p + 5);
				_aframeFlags[a][i] = data[p + 7];
			}
		}
		// The last byte is the font height; a sprite that is no font carries 0.
		_fontHeight = data[p] & 0xFF;
		_crtPal = 0;
		// Clearing the text size makes textPaint work it out again for the new font height.
		_textSize = 0;
	}

	/** Reads the named asset, which holds a font in the sprite format. */
	public void LoadBitmapFont(String name)
	{
		try
		{
			InputStream in = Utils.getResourceAsStream("/" + name);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			// read returns -1 at the end, which stops the loop like a read of 0 bytes.
			for (int r; (r = in.read(buf)) > 0; )
				out.write(buf, 0, r);
			in.close();
			Load(out.toByteArray(), 0);
		}
		catch (java.io.IOException e)
		{
			GLLib.Dbg("LoadBitmapFont " + name + ": " + e);
		}
	}

	/** Palette p draws text in pal[2p] with a border in pal[2p+1] (0xRRGGBB). */
	public void SetBitmapFontPalette(int[] pal)
	{
		// An odd last entry has no border partner and is dropped: a length of 5 gives 2 palettes.
		int n = pal.length / 2;
		int[][] colors = new int[n][];
		_fontBorder = new int[n];
		for (int p = 0; p < n; p++)
		{
			// Each palette starts from palette 0's colours, and only frame 0, the text colour, is
			// replaced; the 0xFF000000 makes both colours opaque.
			colors[p] = _frameColor[0].clone();
			colors[p][0] = 0xFF000000 | pal[2 * p];
			_fontBorder[p] = 0xFF000000 | pal[2 * p + 1];
		}
		_frameColor = colors;
		_nPalettes = n;
		_crtPal = 0;
	}

	public void unload()
	{
		_frameMinX = _frameMinY = _frameW = _frameH = null;
		_frameShape = null;
		_frameColor = null;
		_frameLabel = null;
		_frameRects = null;
		_aframeFrame = _aframeOX = _aframeOY = null;
		_aframeTime = _aframeFlags = null;
		_module_image_imageAA = null;
		_charMap = null;
	}

	// ---------------------------------------------------------------- caches

	/** Draws frames first..last (last -1 = to the end) of a palette once into images. */
	public void BuildCacheImages(int pal, int first, int last, int unused)
	{
		if (last < 0)
			last = _frameW.length - 1;
		if (_module_image_imageAA == null)
			_module_image_imageAA = new Image[_nPalettes][];
		if (_module_image_imageAA[pal] == null)
			_module_image_imageAA[pal] = new Image[_frameW.length];
		// Frames with no width or height get no image and stay null, so paint draws their shape
		// directly.
		for (int f = first; f <= last; f++)
		{
			if (_frameW[f] <= 0 || _frameH[f] <= 0)
				continue;
			Image img = Image.createImage(_frameW[f], _frameH[f]);
			// A transparent clear, so only the shape and its label end up opaque.
			img.mBitmap.eraseColor(0);
			// Drawn at -min so the box's top left lands on the image origin, at 100% and in the
			// palette colour with no effect. The shapes are symmetric, so paint only needs box()
			// to place the image for a flip.
			drawShape(img.getGraphics(), f, -_frameMinX[f], -_frameMinY[f], 0, 0, 0, 100, _frameColor[pal][f]);
			_module_image_imageAA[pal][f] = img;
		}
	}

	/** The cached frames are ARGB images already, so they serve as the RGB cache too. */
	public void SetUseCacheRGB(boolean use)
	{
		_useCacheRGB = use;
	}

	/**
	 * Frees the data the caches were built from. Here that is the frame table, which geometry and
	 * the palettes without cache still need, so nothing is released.
	 */
	public void FreeCacheData()
	{
	}

	// ---------------------------------------------------------------- palettes

	public int GetNumPalettes()
	{
		return _nPalettes;
	}

	public int GetCurrentPalette()
	{
		return _crtPal;
	}

	public void SetCurrentPalette(int pal)
	{
		_crtPal = pal;
	}

	// ---------------------------------------------------------------- geometry

	public int GetFrameWidth(int frame)
	{
		return _frameW[frame];
	}

	public int GetFrameHeight(int frame)
	{
		return _frameH[frame];
	}

	public int GetFrameMinX(int frame)
	{
		return _frameMinX[frame];
	}

	public int GetFrameMinY(int frame)
	{
		return _frameMinY[frame];
	}

	public int GetFrameRectCount(int frame)
	{
		return _frameRects[frame].length / 4;
	}

	/** Extra rect idx of a frame as x, y, w, h relative to the draw point. */
	public void GetFrameRect(int frame, int idx, int[] rc, int flags)
	{
		short[] r = _frameRects[frame];
		int i = idx * 4;
		// A flip mirrors the span [x, x+w) to [-(x+w), -x): x 2, w 5 flipped starts at -7.
		rc[0] = (flags & FLAG_FLIP_X) != 0 ? -(r[i] + r[i + 2]) : r[i];
		rc[1] = (flags & FLAG_FLIP_Y) != 0 ? -(r[i + 1] + r[i + 3]) : r[i + 1];
		rc[2] = r[i + 2];
		rc[3] = r[i + 3];
	}

	/** Corners of a frame's box drawn at (x, y). */
	public void GetFrameRect(int[] rc, int frame, int x, int y, int flags)
	{
		box(rc, frame, x, y, 0, 0, flags);
	}

	public void GetRect(int[] rc, int frame, int x, int y, int flags)
	{
		box(rc, frame, x, y, 0, 0, flags);
	}

	/** Corners of an animation frame's box drawn at (x, y). */
	public void GetRect(int[] rc, int anim, int aframe, int x, int y, int flags)
	{
		box(rc, _aframeFrame[anim][aframe], x, y, _aframeOX[anim][aframe], _aframeOY[anim][aframe],
			flags ^ _aframeFlags[anim][aframe]);
	}

	private void box(int[] rc, int frame, int x, int y, int ox, int oy, int flags)
	{
		// Example: minX -10, w 20, ox 3, flip X gives l = -7, then -(-7 + 20) = -13, so the box
		// spans x-13 to x+7.
		int l = ox + _frameMinX[frame], t = oy + _frameMinY[frame];
		if ((flags & FLAG_FLIP_X) != 0)
			l = -(l + _frameW[frame]);
		if ((flags & FLAG_FLIP_Y) != 0)
			t = -(t + _frameH[frame]);
		rc[0] = x + l;
		rc[1] = y + t;
		rc[2] = x + l + _frameW[frame];
		rc[3] = y + t + _frameH[frame];
	}

	public int GetAFrames(int anim)
	{
		return _aframeFrame[anim].length;
	}

	public int GetAFramesOX(int anim, int aframe)
	{
		return _aframeOX[anim][aframe];
	}

	public int GetAFramesOY(int anim, int aframe)
	{
		return _aframeOY[anim][aframe];
	}

	int GetFrameCount()
	{
		return _frameW.length;
	}

	int GetAnimFrame(int anim, int aframe)
	{
		return _aframeFrame[anim][aframe];
	}

	/** Duration of an animation frame in game frames; 0 holds it for ever. */
	int GetAFrameTime(int anim, int aframe)
	{
		// The time byte is read unsigned: 0..255.
		return _aframeTime[anim][aframe] & 0xFF;
	}

	// ---------------------------------------------------------------- painting

	public void PaintFrame(Graphics g, int frame, int x, int y, int flags)
	{
		paint(g, frame, x, y, flags, 0, 0, -1, -1);
	}

	public void PaintFrameScaled(Graphics g, int frame, int x, int y, int flags, int scale)
	{
		paint(g, frame, x, y, flags, 0, 0, scale, -1);
	}

	/** alpha 0..255 */
	public void PaintFrameBlended(Graphics g, int frame, int x, int y, int flags, int alpha)
	{
		paint(g, frame, x, y, flags, 0, 0, -1, alpha);
	}

	public void PaintAFrame(Graphics g, int anim, int aframe, int x, int y, int flags)
	{
		PaintAFrame(g, anim, aframe, x, y, flags, -1, -1);
	}

	void PaintAFrame(Graphics g, int anim, int aframe, int x, int y, int flags, int scale, int alpha)
	{
		paint(g, _aframeFrame[anim][aframe], x, y, flags ^ _aframeFlags[anim][aframe],
			_aframeOX[anim][aframe], _aframeOY[anim][aframe], scale, alpha);
	}

	/** scale: percent, -1 = GLLib's PFX scale if on; alpha: 0..255, -1 = opaque. */
	private void paint(Graphics g, int frame, int x, int y, int flags, int ox, int oy, int scale, int alpha)
	{
		// A negative frame draws nothing.
		if (frame < 0)
			return;
		boolean pfx = GLLib.s_PFX_enabled[GLLib.PFX_GRAYSCALE] || GLLib.s_PFX_enabled[GLLib.PFX_BLEND]
			|| GLLib.s_PFX_enabled[GLLib.PFX_SCALE];
		// The cache only serves a plain draw: the images hold the frame at 100% in its own opaque
		// colour, so any PFX effect, scale or alpha takes the shape path.
		if (!pfx && scale < 0 && alpha < 0 && _module_image_imageAA != null
			&& _module_image_imageAA[_crtPal] != null && _module_image_imageAA[_crtPal][frame] != null)
		{
			int[] rc = new int[4];
			box(rc, frame, x, y, ox, oy, flags);
			// mCanvas does not apply the Graphics translation, so it is added here and in
			// drawShape.
			g.mCanvas.drawBitmap(_module_image_imageAA[_crtPal][frame].mBitmap,
				rc[0] + g.getTranslateX(), rc[1] + g.getTranslateY(), null);
			return;
		}
		drawShape(g, frame, x, y, flags, ox, oy, pct(scale), fx(_frameColor[_crtPal][frame], alpha));
	}

	private void drawShape(Graphics g, int frame, int x, int y, int flags, int ox, int oy, int pct, int argb)
	{
		int[] rc = new int[4];
		box(rc, frame, 0, 0, ox, oy, flags);
		// Scaling is about the draw point: the box offset scales too, so rc[0] -10 at 150% starts
		// 15 pixels left of x.
		float l = g.getTranslateX() + x + rc[0] * pct / 100f, t = g.getTranslateY() + y + rc[1] * pct / 100f;
		float r = l + _frameW[frame] * pct / 100f, b = t + _frameH[frame] * pct / 100f;
		Paint p = s_paint;
		p.setStyle(Paint.Style.FILL);
		p.setLetterSpacing(0);
		p.setColor(argb);
		switch (_frameShape[frame])
		{
			case 1:
				g.mCanvas.drawOval(l, t, r, b, p);
				break;
			case 2:
				s_path.reset();
				s_path.moveTo((l + r) / 2, t);
				s_path.lineTo(r, (t + b) / 2);
				s_path.lineTo((l + r) / 2, b);
				s_path.lineTo(l, (t + b) / 2);
				s_path.close();
				g.mCanvas.drawPath(s_path, p);
				break;
			default:
				g.mCanvas.drawRect(l, t, r, b, p);
				break;
		}
		String label = _frameLabel[frame];
		// Labels are skipped on boxes under 4 pixels tall after scaling.
		if (label.length() > 0 && b - t >= 4)
		{
			// dark text on light shapes, light text on dark ones
			int lum = ((argb >> 16 & 0xFF) * 77 + (argb >> 8 & 0xFF) * 150 + (argb & 0xFF) * 29) >> 8;
			p.setColor((argb & 0xFF000000) | (lum > 140 ? 0x000000 : 0xFFFFFF));
			p.setTypeface(android.graphics.Typeface.DEFAULT);
			// Text starts at half the box height and shrinks below when it is wider than 90% of
			// the box.
			p.setTextSize((b - t) / 2);
			float w = p.measureText(label);
			if (w > (r - l) * 0.9f && w > 0)
				p.setTextSize(p.getTextSize() * (r - l) * 0.9f / w);
			Paint.FontMetrics fm = p.getFontMetrics();
			p.setTextAlign(Paint.Align.CENTER);
			// Moving the baseline by half of ascent + descent centres the glyphs on the box's
			// middle.
			g.mCanvas.drawText(label, (l + r) / 2, (t + b) / 2 - (fm.ascent + fm.descent) / 2, p);
			// The shared paint's alignment is put back for the sprites that draw after this one.
			p.setTextAlign(Paint.Align.LEFT);
		}
	}

	private static int pct(int scale)
	{
		if (scale >= 0)
			return scale;
		// Without an explicit scale, the PFX scale parameter applies only while that effect is on.
		return GLLib.s_PFX_enabled[GLLib.PFX_SCALE] ? GLLib.s_PFX_params[GLLib.PFX_SCALE][1] : 100;
	}

	/** Applies an explicit alpha and GLLib's grey, blend and scale-alpha effects to a colour. */
	private static int fx(int c, int alpha)
	{
		// Each step scales the alpha: 255 with alpha 128 gives 128, and a blend of 127 then gives
		// 63.
		int a = c >>> 24;
		if (alpha >= 0)
			a = a * alpha / 255;
		if (GLLib.s_PFX_enabled[GLLib.PFX_BLEND])
			a = a * GLLib.s_PFX_params[GLLib.PFX_BLEND][1] / 255;
		if (GLLib.s_PFX_enabled[GLLib.PFX_SCALE])
			a = a * GLLib.s_PFX_params[GLLib.PFX_SCALE][2] / 255;
		if (GLLib.s_PFX_enabled[GLLib.PFX_GRAYSCALE])
		{
			int grey = ((c >> 16 & 0xFF) * 77 + (c >> 8 & 0xFF) * 150 + (c & 0xFF) * 29) >> 8;
			// Lifting toward white: grey 100 with parameter 64 becomes 100 + 155 * 64 / 255 = 138.
			grey += (255 - grey) * GLLib.s_PFX_params[GLLib.PFX_GRAYSCALE][2] / 255;
			c = grey * 0x010101;
		}
		return (a << 24) | (c & 0xFFFFFF);
	}

	// ---------------------------------------------------------------- text

	/** Chars in the map are the font's known chars; unknown chars are drawn anyway. */
	public void SetCharMap(short[] map)
	{
		_charMap = map;
	}

	public void SetCharSpacing(int spacing)
	{
		_charSpacing = spacing;
	}

	public void SetLineSpacing(int spacing)
	{
		_lineSpacing = spacing;
	}

	public int GetFontHeight()
	{
		return _fontHeight;
	}

	public int GetLineHeight()
	{
		return _fontHeight;
	}

	public int GetLineSpacing()
	{
		return _lineSpacing;
	}

	public int GetSpaceWidth()
	{
		// Rounded up, so widths built from spaces never come out short.
		return (int) Math.ceil(textPaint(100).measureText(" "));
	}

	/** The shared paint set to this font's typeface and size (percent of its height). */
	private Paint textPaint(int pct)
	{
		Paint p = s_paint;
		p.setTypeface(android.graphics.Typeface.DEFAULT);
		p.setTextAlign(Paint.Align.LEFT);
		// Worked out once per font load and cached; only Load clears it.
		if (_textSize <= 0)
		{
			// the size whose ascent + descent fill the font height
			p.setTextSize(_fontHeight);
			Paint.FontMetrics fm = p.getFontMetrics();
			float h = fm.descent - fm.ascent;
			// Example: height 20 whose metrics at size 20 span 23.4 pixels gives size 20 * 20 /
			// 23.4 = 17.09.
			_textSize = h > 0 ? _fontHeight * _fontHeight / h : _fontHeight;
		}
		p.setTextSize(_textSize * pct / 100);
		// Android letter spacing is in ems, so the pixel spacing is divided by the text size.
		p.setLetterSpacing(_textSize > 0 ? _charSpacing / _textSize : 0);
		return p;
	}

	/** Sets _text_w and _text_h to the size of the string; '\n' starts a line. */
	public void UpdateStringSize(String s)
	{
		// An unlimited width means only '\n' breaks lines here.
		short[] info = wrap(s, Integer.MAX_VALUE);
		Paint p = textPaint(100);
		int w = 0;
		for (int i = 0; i < info[0]; i++)
			w = Math.max(w, (int) Math.ceil(p.measureText(s, info[1 + 2 * i], info[2 + 2 * i])));
		_text_w = w;
		// An empty string still has one line, so it measures 0 wide and one font height tall.
		_text_h = info[0] * _fontHeight + (info[0] - 1) * _lineSpacing;
	}

	/**
	 * Splits the string into lines no wider than w, at spaces where possible, inside a word when
	 * it alone is wider; '\n' always breaks. Returns {count, start0, end0, start1, end1, ...}, also
	 * kept in _warpTextInfo. h, the page height, does not limit the lines; pages are drawn by line.
	 */
	public short[] WraptextB(String s, int w, int h)
	{
		return _warpTextInfo = wrap(s, w);
	}

	private short[] wrap(String s, int w)
	{
		int len = s.length();
		Paint p = textPaint(100);
		if (s_charW.length < len)
			s_charW = new float[len];
		p.getTextWidths(s, 0, len, s_charW);
		// Every line takes at least one char except the last, so there are at most len + 1 lines:
		// 1 + 2(len + 1) entries.
		short[] info = new short[3 + 2 * len];
		int n = 0;
		// The <= gives a trailing '\n' or an empty string its own empty last line.
		for (int start = 0; start <= len; )
		{
			int end = start, space = -1;
			float lw = 0;
			while (end < len && s.charAt(end) != '\n')
			{
				lw += s_charW[end];
				// The first char of a line is always taken, even if wider than w, so every pass
				// moves on.
				if (end > start && lw > w)
					break;
				if (s.charAt(end) == ' ')
					space = end;
				end++;
			}
			// Skips the '\n' or the space that ended the line.
			int next = end + 1;
			// A line that overflowed inside a word goes back to its last space, not one at the
			// line's start; with no such space it breaks in the word, and the next line starts at
			// the char that did not fit.
			if (end < len && s.charAt(end) != '\n' && s.charAt(end) != ' ')
			{
				next = end;
				if (space > start)
				{
					end = space;
					next = space + 1;
				}
			}
			info[1 + 2 * n] = (short) start;
			info[2 + 2 * n] = (short) end;
			n++;
			start = next;
		}
		info[0] = (short) n;
		return info;
	}

	public void DrawString(Graphics g, String s, int x, int y, int anchor)
	{
		short[] info = wrap(s, Integer.MAX_VALUE);
		drawPage(g, s, info, x, y, 0, info[0], anchor, -1);
	}

	/** Draws count lines of a WraptextB result from line start, anchored as a block at (x, y). */
	public void DrawPageB(Graphics g, String s, short[] info, int x, int y, int start, int count, int anchor)
	{
		drawPage(g, s, info, x, y, start, count, anchor, -1);
	}

	public void DrawPageBScaled(Graphics g, String s, short[] info, int x, int y, int start, int count, int anchor, int scale)
	{
		drawPage(g, s, info, x, y, start, count, anchor, scale);
	}

	private void drawPage(Graphics g, String s, short[] info, int x, int y, int start, int count, int anchor, int scale)
	{
		// Lines past the end of the wrap result are not drawn; a start past it draws nothing.
		int end = Math.min(info[0], start + count);
		if (end <= start)
			return;
		int pct = pct(scale);
		Paint p = textPaint(pct);
		Paint.FontMetrics fm = p.getFontMetrics();
		float fh = _fontHeight * pct / 100f, step = (_fontHeight + _lineSpacing) * pct / 100f;
		float top = y + g.getTranslateY();
		// No spacing after the last line: 3 lines of height 20 with spacing 4 at 100% span 3 * 24
		// - 4 = 68.
		float total = (end - start) * step - _lineSpacing * pct / 100f;
		if ((anchor & Graphics.VCENTER) != 0)
			top -= total / 2;
		else if ((anchor & Graphics.BOTTOM) != 0)
			top -= total;
		else if ((anchor & Graphics.BASELINE) != 0)
			top -= -fm.ascent;
		// The glyph box (descent - ascent) is centred in the line height, and the baseline sits
		// -ascent below its top.
		float base = top + (fh - (fm.descent - fm.ascent)) / 2 - fm.ascent;
		// Text uses frame 0's colour in the current palette, with the PFX effects applied.
		int color = fx(_frameColor[_crtPal][0], -1);
		for (int i = start; i < end; i++, base += step)
		{
			int from = info[1 + 2 * i], to = info[2 + 2 * i];
			float lx = x + g.getTranslateX();
			if ((anchor & Graphics.HCENTER) != 0)
				lx -= p.measureText(s, from, to) / 2;
			else if ((anchor & Graphics.RIGHT) != 0)
				lx -= p.measureText(s, from, to);
			if (_fontBorder != null)
			{
				p.setStyle(Paint.Style.STROKE);
				p.setStrokeWidth(2);
				// The border takes the text's alpha, so a blend fades both; it is stroked first so
				// the fill covers its inner half.
				p.setColor((color & 0xFF000000) | (_fontBorder[_crtPal] & 0xFFFFFF));
				g.mCanvas.drawText(s, from, to, lx, base, p);
			}
			p.setStyle(Paint.Style.FILL);
			p.setColor(color);
			g.mCanvas.drawText(s, from, to, lx, base, p);
		}
	}
}
