package com.solsatra.android.GAND.GloftCITY.S800x480;

import com.solsatra.android.wrapper.Utils;

import java.io.InputStream;

/**
 * Holds build-time switches and sizes as mutable statics. Everything here is read directly by
 * other classes, so changing a value changes behavior for the whole app with no per-instance
 * override.
 */
class GLLibConfig
{
	public static int screenWidth = 800;
	public static int screenHeight = 480;
	/**
	 * Only useSystemGc is set here; lowMemoryLimit and highMemoryLimit below are both 0, so they
	 * give no threshold of their own while this stays true.
	 */
	public static boolean useSystemGc = true;			// use System.gc() instead of lib GC implementation
	public static int lowMemoryLimit = 0;				// memory threshold to trigger the GC
	public static int highMemoryLimit = 0;			// memory threshold to trigger the GC
	public static boolean useFrameDT = true;			// update "FrameDT" variable, on Updateable interface
	/**
	 * This stays false here, and destroyAppAfterPlatformRequest is true, which matches the rule in
	 * this comment that the long sleep only pairs with a non-destroying platform request.
	 */
	public static boolean useLongSleepAfterPlatformRequest = false;		// platformRequest will return the GameApp to "suspended state", until it is opened again. "true" should only be used when "destroyAppAfterPlatformRequest == false"
	public static boolean platformRequestOnPaint = false;				// platformRequest should be executed on "paint()" method
	public static boolean platformRequestOnNewThread = true;
	/**
	 * When true, a platform request ends the app instead of returning to it. Keep
	 * useLongSleepAfterPlatformRequest false while this is true.
	 */
	public static boolean destroyAppAfterPlatformRequest = true;
	public static boolean disableNotifyDestroyed = false;				// indicates if "notifyDestroyed()" should be called
	public static boolean exitOnFailedAssert = false;					// indicates if AppThread should be "killed" when an assertion fails
	public static boolean useRepaintAtResume = true;					// indicates the "GameScreen.repaint()" should be used on "AppManager.onResume()"
	/**
	 * This is false, so the fixed 800 by 480 values above are the ones in use rather than values
	 * taken from the phone.
	 */
	public static boolean useDynamicScreenSize = false;				// 'screenWidth' and 'screenHeight', values will be based on phone's "width/height"
	public static boolean useDrawLineWithFillTriangle = true;			// used "fillTriangle()" to simulate "drawLine", often used on drawing to an "alpha buffer"
	public static boolean useSafeFillRect = false;						// indicates if "fillRect" should be called with "lastClip" TRUE
	public static boolean useDrawLineClippingBug = false;				// indicates if "drawLine()" has a clipping bug
	public static boolean useSafeDrawRegion = true;						// use a "safe" implementation of 'drawRegion' (which includes pre-clipping and lastClip="true")
	
	/**
	 * This is a frame cap in frames per second. At 25, one frame gets a budget of about 1000 / 25
	 * = 40 ms.
	 */
	public static int FPSLimiter = 25;							// frame rate cap (used to sleep thread, preventing looping as fast as possible)
	public static boolean useSleepInsteadOfYield = true;		// indicates if "Thread.sleep()" should be used instead of "Thread.yield()"
	/**
	 * This value is in milliseconds, since it is passed to Thread.sleep. A value of 1 keeps the
	 * suspended loop from spinning at full speed while still waking often.
	 */
	public static int sleepDurationWhenSuspended = 1;			// value passed to "Thread.sleep()" when GameApp is suspended
	public static boolean allowCustomSleepTime = true;			// indicates if a custom sleep time can be defined
	public static boolean useCallSerially = false;				// indicates if processes such as "notifyPaint" should be called via a different thread (actual notify is handled seperately)
	public static boolean threadWaitOnInterrupt = false;		// indicates if the AppThread should 'wait' on 'interrupt()' call (instead of ignoring it)
	public static boolean useServiceRepaints = true;			// enable automatic asynchronous call of 'flushGraphics'
	public static boolean useFakeInterruptHandling = false;		// disable first 'INT_ARG_INTERRUPT'
	/**
	 * This value sits alongside useFakeInterruptHandling. That switch is false here, so the
	 * threshold only matters once the switch is turned on.
	 */
	public static int FakeInterruptThreshold = 3000;				// threshold required to capture 'fake interrupt'
	public static boolean useDrawPartialRGB = false;			// does the device's 'drawRGB' work with 'offset', 'width', 'height' values?
	public static boolean useDrawRGBTranslationFix = true;			// does the device's 'drawRGB' work with 'translate()'
	public static boolean MIDP2forceNonFullScreen = false;		// prevents MIDP2 auto set to FullScreenEx (some phones)
	public static boolean useNokiaS60SetClipBugfix = false;		// (for S60v3) set to true shall set "lastClip" flag
	/**
	 * This only has an effect when useDrawPartialRGB is false, which is the case here.
	 */
	public static boolean useDrawRGBOffsetFix = false;			// use offset only when useDrawPartialRGB is false
	public static int alphaRectBufferSize = 32;			// maximum number of 'alpha-rects' buffered
	public static boolean alphaRectUseImage = true;				// use Image instead of ALphaBuffer
	/**
	 * This only applies when alphaRectUseImage is true, which is the case here.
	 */
	public static int alphaRectSlotsAmount = 1;		// number of separate rectangles to use for buffering Alpha rects (when "alphaRectUseImage" is set to TRUE)
	public static int useGetDisplayColorMagentaFix = -1;		// Check color on rect
	public static boolean divideLargeImageDrawing = false;		// divide large images into smaller ones when drawing them
	public static int divideLargeImageDrawing_maxWidth = 1000;		// maximum width of image when divideLargeImageDrawing=true
	public static int divideLargeImageDrawing_maxHeight = 1000;		// maximum height of image when divideLargeImageDrawing=true
	public static boolean enableFPSMemoryDebug = false;			// enable "Device.flush()" to display FPS/Memory used/etc

// --- Modules OGL
	public static int ANDROID_OGLES_VERTEX_BUFFER_SIZE = 1000;		// indicates the default size of the "FloatBuffer" used to draw vertex arrays
	/**
	 * Forcing power-of-two sizes can stretch images. For example, a 100 by 60 texture would become
	 * 128 by 64.
	 */
	public static boolean ANDROID_OGLES_OPTIMIZE_TEXTURES = false;		// resize textures to use least amount possible (width/size are forced to be a POW of 2... may cause stretching!)
	public static boolean ANDROID_OGLES_ALLOW_TEX_LINEAR_FILTERING = true;			// indicates if bilinear filterring is allowed
	public static boolean ANDROID_OGLES_USE_11 = true;
	public static boolean ANDROID_OGLES_DBG_PAINT_CALLS = false;		// Output the Rendering OPS into the Console Log Cat
	public static boolean ANDROID_OGLES_FIX_TEXTURE_ALPHA = true;		// check if texture is using alpha and activate blending for it
	/**
	 * A smaller radius costs less time to check texture alpha. This only matters while
	 * ANDROID_OGLES_FIX_TEXTURE_ALPHA is true.
	 */
	public static int ANDROID_OGLES_FIX_TEXTURE_ALPHA_RADIUS = 1;		// set smaller radius if need better perf
	public static boolean ANDROID_OGLES_FORCE_POW2_TEXTURES = true;		// force textures to be pow2
	public static boolean ANDROID_OGLES_ENABLE_STRING_CACHE = false;		// enables string rendering cache (faster but uses more memory)
	/**
	 * This only matters when ANDROID_OGLES_ENABLE_STRING_CACHE is true, which it is not here.
	 */
	public static int ANDROID_OGLES_STRING_CACHE_SIZE = 20;				// number of elements to be cached by string cache routines

// --- Modules Device
// -- Common
	public static boolean softkeyOKOnLeft = true;		// OK softkey is on the left
	/**
	 * These are negative MIDP-style key codes. They must stay distinct from one another, or two
	 * keys would be read as the same action.
	 */
	public static int keycodeLeftSoftkey = -6;			// code sent by Java when left/right softkey is pressed
	public static int keycodeRightSoftkey = -7;
	public static int keycodeFire = -5;
	public static int keycodeUp = -1;
	public static int keycodeDown = -2;
	public static int keycodeLeft = -3;
	public static int keycodeRight = -4;
	public static int keycodeMenuOpen = -8;
	public static boolean useKeyAccumulation = false;	// indicate if accumulation is used for key pressing
	public static boolean useSoftKeyAccumulation = false;	// indicate if accumulation is used for softkey pressing
	public static boolean useQwertyKeyboard = false;    // indicate if QwertyKeyboard is used
	/**
	 * When this is true, the negative codes above would become positive, for example -6 would
	 * become 6, and could then clash with ordinary key codes.
	 */
	public static boolean useAbsoluteValueOfKeyCode = false;	// indicates if interpreted key code should use absolute value of code
	/**
	 * The value is a number of pixels, and 0 turns trackball sensitivity off.
	 */
	public static int blackberryTrackballSensitivity = 0;			// use this member to adjust sensitivity of trackball on Blackberry phones (by setting an amount of pixels into this member):    0 = off!
	public static boolean useBBFirmware420 = false;		// for firmware 4.2: behavior should be slightly different
	public static boolean useBugFixMultipleKeyPressed = false;	//Need to activate this option only where they can be MULTIPLE_KEY_PRESSED state happen
	public static boolean useNativeKeyBehavior = false;
	public static boolean useVolumeKeys = false;

	/**
	 * Both are 0 here. useVolumeKeys is false, so these codes are not needed in this setup.
	 */
	public static int keycodeVolumeUp = 0;
	public static int keycodeVolumeDown = 0;
	public static boolean simulateNavigation = false;
	public static int simulatedHoldDuration = 2;
	public static boolean useFlashLightInsteadOfVibration = false;

// --- Modules Custom
// -- Math
	public static int math_fixedPointBase = 8;				// how much shift is applied on 'FToI' and 'IToF' functions
	/**
	 * Angles use the same shift scale. At 8, one whole unit equals 256.
	 */
	public static int math_angleFixedPointBase = 8;			// how much shift is used for 'IntToAngle' and 'ItoF' functions
	public static boolean math_AtanUseCacheTable = true;		// Atan functions (used by Arctangent, Arcsine, Arccosin, angle) are handled via "cache table" instead of calculated every time

// -- Text_Manager
	public static boolean text_useStringCache = true;		// cache strings once they are loaded
	public static boolean text_useStringCachePool = false;		// use a pool for cached strings
	/**
	 * This only applies when text_useStringCachePool is true, which it is not here.
	 */
	public static int text_stringCachePoolSize = 50;		// size of the string cache pool
	public static boolean text_useInternalUTF8Converter = false;	// Indicate if GL internal routines should be used for converting text
	public static boolean text_useMultipleTextPacks = true;		// enable dynamic handling of multiple pack_sldr.bin files
	public static int text_maxPacks = 32;			// maximum text packs allowed
	/**
	 * This value is an exponent, not a count. 10 allows 1 << 10 = 1024 strings per pack. Raising
	 * it by one doubles the limit.
	 */
	public static int text_maxStringsLog2 = 10;		// maximum number of strings (as a power of 2)
	public static boolean text_useTextFormatByLanguageRules = false;

// -- SoundManager
	public static boolean sound_enable = true;		// enables sound
	/**
	 * This is the size of the sound channel table. Slot indices therefore run from 0 to 3.
	 */
	public static int sound_numberOfChannels = 4;		// Maximum number of channels (4 is suggested as maximum for JSR135)
	public static boolean sound_enableThread = false;		// indicates if SoundThread is active
	public static boolean sound_useSynchronization = false;		// enable "inherentSynchronization()"
	public static boolean sound_useJSR135 = true;		// use JSR135 (MMAPI) players
	public static boolean sound_useCachedPlayers = true;		// keep a list of the active PLAYERs on a separate list (and remove when finished)
	/**
	 * This setting and the next one only apply when sound_useJSR135 is true, which is the case
	 * here.
	 */
	public static boolean sound_useRealizedPlayers = true;		// change PLAYERs state to REALIZED before 'setMediaTime' call (JSR 135 only)
	public static boolean sound_usePrefetchedPlayers = true;		// change PLAYERs state to PREFETCHED before 'start' call (JSR 135 only)
	public static boolean sound_useSetMediaTimeBeforePlay = true;		// forces 'play()' to use 'setMediaTime()' first
	public static boolean sound_useFakeMediaDuration = false;		// interface might not supply the total duration of the sound for indeterminate/streamed sounds (set this to set a pre-defined time)
	public static boolean sound_useFreeChannelOnStop = false;		// indicate if channel should be "free" (nulled) when 'STOP' is used, regardless of the sound loop count
	public static boolean sound_useStopSoundsOnInterrupt = true;		// if true, stops sounds immediately when interrupt occurs
	public static boolean sound_useSetLevel = false;		// use 'VolumeControl.setLevel()' method instead of 'setMute()'
	public static boolean sound_useFader = false;		// use SoundFader to fade in/out sounds when they are played/stopped
	/**
	 * The value is in milliseconds. 0 puts no minimum gap between fade updates, and it only
	 * matters while sound_useFader is true.
	 */
	public static int sound_faderMinTimeBetweenUpdates = 0;		// min time between audio fade updates (in ms)
	public static boolean sound_useFaderLoopingBugFix = false;		// force player to "continue looping"
	public static boolean sound_allowMultiplePlayersPerSlot = false;     // allow/disallow the "START_MULT" command (which allows creation of multiple players whith the same source)
	public static boolean sound_allowURLCreation = false;     // allow/disallow the "by URL" loading
	public static boolean sound_forcePromptOnURLLoad = false;
	public static boolean sound_debugVerbose = false;   // show ALL sound messages
	public static boolean sound_usePlayerListener = false; // if this flag is set, the SoundManager will add a listener to the player and wait the END_OF_MEDIA event from the player (old way, may not work with some devices)
	public static boolean sound_useADPCMtoPCMConversion = false; // allow GLSound to convert from ADPCM to PCM (implementation is currently not optimal)
	/**
	 * This is the maximum number of queued sound requests, so 7 entries at most.
	 */
	public static int sound_maxQueueLength = 7; // maximum length of the sound queue
	public static boolean sound_enableProfiling = false;
	/**
	 * The value is in milliseconds, so 50 gives a short fade-out before a forced stop.
	 */
	public static int sound_forceStopFadeTime = 50; // allow GLSound to have a time to fade out sounds when called 'FORCESTOP_SFX'

// -- PackManager
	public static int pack_skipbufferSize = 256;		// bytes to be allocated to buffer file reading (optimization)
	public static boolean pack_keepLoaded = false;			// keep PACK loaded to memory
	public static boolean pack_dbgDataAccess = false;			// log data access to a JAR (file URL and received RAW data)
	public static boolean pack_useBlackBerryGZipDecompression = false;
	public static boolean pack_supportLZMADecompression = true;
	public static boolean pack_use_CORE_ResourceManager = false;
	public static boolean pack_use_INIEX_ResourceManager = false;
	public static boolean pack_CORE_ReadFromStreamBug = false;
	public static boolean pack_CORE_UseStreamReset = false;

// -- RecordManager
	public static boolean rms_usePackRead = false;		// read RecordStore files using "GLPackManager.getFile", opening/closing RecordStore when needed
	public static boolean rms_useSharing = true;		// use RMS sharing by getting readonly records
	/**
	 * A value of -1 means no maximum size is set here.
	 */
	public static int rms_maxRecordSize = -1;		// maximum size of a record
	public static boolean rms_useXXTEAEncryption = false;		// Using XXTEA Encryption while saving/loading records on RecordStore (adds a slight overhead)

// -- Tileset
	public static boolean tileset_useTileShift = false;		// use "right-shifting" on calculating tile Row and Col when rendering (instead of division)
	public static int tileset_maxLayerCount = 1;		// maximum number of layers to be supported by this application
	public static boolean tileset_useIndexAsShort = false;		// store tile indexes as "short"
	public static boolean tileset_usePixelEffects = false;		// use "Pixel Effects" (GLPXDraw) instead of GLDraw
	public static boolean tileset_useClip = false;		// use custom clip (XY and WH values of draw methods should considered absolute)
	public static boolean tileset_useBugFixImageOddSize = false;		// covert drawing buffer images from RGB to RGBA
	public static boolean tileset_useLayerLastUpdatedArea = true;		// if set to true, will update ONLY the areas where there was an actual change in the LayerTilesets
	/**
	 * The reservation size only matters while tileset_useLayerLastUpdatedArea is true, which is
	 * the case here.
	 */
	public static int tileset_maxUpdatedAreas = 80;		// if "updateOnScroll" is active, these amount of updated areas will be reserved
	public static boolean tileset_useRenderRedirectToBuffer = false;		// redirect rendering of tiles to the buffer, instead of to the device graphics
	public static boolean tileset_useMultiSprites = false;		// use multiple "Sprite" objects in "Tileset"
	public static boolean tileset_useMultiBlockTileset = false;
	public static boolean tileset_useDrawRegionForBackBufferBlit = false;		// use GLObj.drawRegion instead of the forced inline loops to blit back RGB buffer
	public static boolean tileset_useEmptyTilemapLayer = false;		// use a single layer to be totally used as empty tilemap-based layer. An other way of doing tile-based effects
	public static boolean tileset_useTilesetMask = false;		// use full ARGB values for the tileset, thus modifying how InlineTilemapDraw works
	public static boolean tileset_useLayerPadding = false;		// use ent padding and 1 pixel layer padding on each layer, in order to eliminate rendering artifacts from them
	public static boolean tileset_debugUseLayerPadding = false;		// fill the padded area with a color to debug its use
	/**
	 * These two bit-width options are both false here. Enabling both would give two different
	 * meanings to the same flip data.
	 */
	public static boolean tileset_use2BitsPerFlipData = false;		// use 2 bits for flip info in Ent
	public static boolean tileset_use4BitsPerFlipRotData = false;		// use 4 bits for flip/rot info in Ent
	public static boolean tileset_useRuntimeRleCompressedMapData = false;		// Uncompresss internaly tilemap data

// -- Sprite
	public static int sprite_animFPS = 20;		// this value is used when updating sprite frame index (ONLY WHEN "noFrameSkip = true")
	public static boolean sprite_noFrameSkip = false;		// animation should NOT "skip" frames (if your result is not desired, sprite's FPS should be changed)
	public static int MAX_SPRITE_PALETTES = 16;		// number of supported palettes
	public static int MAX_FLIP_COUNT = 3;		// number of supported flips
	/**
	 * This is counted in array elements. 2097152 equals 2048 * 1024, so an int buffer of this size
	 * takes 8 MB.
	 */
	public static int TMP_BUFFER_SIZE = 2097152;		// size of the "temporary buffer" used for RGB ops
	/**
	 * A value of -1 means no fixed size is given for the secondary buffer.
	 */
	public static int TMP_ALT_BUFFER_SIZE = -1;		// size of the "secondary temporary buffer" used for RGB ops
	public static int sprite_tmpFrameBufferSize = 256;		// size of the temporary frame buffer
	public static boolean sprite_useBSpriteExtraFlags = true;		// use extra flags  BS_NO* on "BinarySprite" files
	public static boolean sprite_useCreateRGB = true;		// use "createRGB()" when possible for creating Frame/module images, instead of drawing data manually (heavily optimized)
	public static boolean sprite_usePrecomputedFrameRect = true;		// reduce processing during operations by using cached FModule RCs
	public static boolean sprite_useDynamicTransformBuffer = false;		// use dynamic transform Buffer (match size to spriteWidth/Height); in some cases, this may require additional "clipping"
	public static boolean sprite_useBugFixImageOddSize = false;		// covert drawing buffer images from RGB to RGBA
	public static boolean sprite_useDrawRegionClipping = false;		// use clipping before "drawRegion" (CHECK AND VERIFY FIRST, as this may interfere with other "clip" usages to improve performance)
	public static boolean sprite_useNokia7650DrawPixelBug = false;		// drawPixelArray should always receive a full-image array (instead of a "WH", when possible)
	public static boolean sprite_drawPixelClippingBug = false;		// device has a clipping bug when drawing pixels
	public static boolean sprite_fillRoundRectBug = false;		// device has a bug in "fillRoundRect"
	public static boolean sprite_drawRegionFlippedBug = false;		// device draws flipped regions incorrectly
	public static boolean sprite_drawRegionRotationBug = false;		// device draws rotated regions incorrectly
	public static boolean sprite_useDrawStringSleep = false;		// sleep while drawing strings
	/**
	 * This only applies when sprite_useDrawStringSleep is true.
	 */
	public static int SLEEP_DRAWSTRINGB = 1;		// sleep duration used when "sprite_useDrawStringSleep" is set
    public static boolean sprite_useCreateRGBTransparencyBug = false;		// some Nokia faill to draw transparent (alpha=0) pixels... this disabled alpha=0 values (treating them as 0xFF)
    public static boolean sprite_drawRGBTransparencyBug = false;		// can't use drawRGB without forcing alpha value
    public static boolean sprite_getRGBTransparencyBug = false;		// can't use getRGB without forcing alpha value
    public static boolean sprite_useA870CreateRGBTransparencyFix = false;		// much faster parsing on alpha values on Creating modules (Motorola A870)
    public static boolean sprite_useSingleDirectGraphics = false;		// use one instance of DirectGraphics for all sprite objects
	public static boolean sprite_useSingleImageForAllModules = true;		// use an Image which holds every un-used module area to optimize blit
	public static boolean sprite_fpsRegion = false;		// disable animFPS when faster animations are required
	public static boolean sprite_useCacheFlipXY = false;		// cache flipped module images
	public static boolean sprite_ModuleMapping_useModuleImages = true;		// always use module mapping from "FModuleImages" instead of "Module Palette Image"
	/**
	 * This and the manual variant below cover the same cache, and only the manual one is enabled
	 * here.
	 */
	public static boolean sprite_useCacheRGBArrays = false;		// Can use only in android. Cache rgbarrays and data in getPaletteRGB_ARGB, used in draw
	public static boolean sprite_useManualCacheRGBArrays = true;		// Can use only in android. Cache rgbarrays and data in getPaletteRGB_ARGB, used in draw
	public static boolean sprite_RGBArraysUseDrawRGB = true;	// draw cached RGB arrays with drawRGB
	public static boolean useDrawRGBClipNotOnScreenBugFix = true;		// work around drawRGB clipping when the clip is not on screen
	public static boolean sprite_useTruncatedRGBBuffer = false;		// reduce Buffer Usage on "RGB_Arrays.create" methods
	public static boolean sprite_useSkipFastVisibilityTest = false;						// Disable Basic Visibility tests in the easiest manner
	public static boolean sprite_usePaintFrameVisibilityTest = false;						// test frame visibility before painting it
	public static boolean sprite_useModuleMapping = true;						// Allow module mappings for FModule images/palettes
	/**
	 * Module mapping needs a non-zero value here while sprite_useModuleMapping is true. Setting it
	 * to 0 would leave no mapping slots.
	 */
	public static int MAX_MODULE_MAPPINGS = 16;						// non-0 value required to use Mapping
	public static boolean sprite_useFrameMapping = false;						// Mapping X,Y to Alpha/FModules Data
	public static boolean sprite_useSingleArrayForFMAF = false;						// store FModules and AFrames data in a single array
	public static boolean sprite_useModuleDataOffAsShort = false;						// store module data offsets as shorts (Space Saving Purposes)
	public static boolean sprite_useCachePool = false;
	public static boolean sprite_useARGBCachePool = false;
	public static boolean sprite_useSingleFModuleCache = false;						// use new interface (avoids multidimensional arrays)
	public static boolean sprite_usePixelFormat8888 = true;		// enable encoding of given format
	public static boolean sprite_usePixelFormat0888 = true;		// enable encoding of given format
	public static boolean sprite_usePixelFormat4444 = true;		// enable encoding of given format
	public static boolean sprite_usePixelFormat1555 = true;		// enable encoding of given format
	public static boolean sprite_usePixelFormat0565 = true;		// enable encoding of given format
	public static boolean sprite_usePixelFormat0332 = false;		// enable encoding of given format
	public static boolean sprite_useEncodeFormatI2 = true;		// enable encoding of given format
	public static boolean sprite_useEncodeFormatI4 = true;		// enable encoding of given format
	public static boolean sprite_useEncodeFormatI16 = true;		// enable encoding of given format
	public static boolean sprite_useEncodeFormatI64RLE = true;		// enable encoding of given format
	public static boolean sprite_useEncodeFormatI127RLE = true;		// enable encoding of given format
	public static boolean sprite_useEncodeFormatI256RLE = true;		// enable encoding of given format
	public static boolean sprite_useEncodeFormatI256 = true;		// enable encoding of given format
	public static boolean sprite_useEncodeFormatA8_I32 = false;		// enable encoding of given format
	public static boolean sprite_useEncodeFormatA32_I8 = false;		// enable encoding of given format
	public static boolean sprite_useEncodeFormatA256_I64 = false;		// enable encoding of given format
	public static boolean sprite_useEncodeFormatA256_I128 = false;		// enable encoding of given format
	public static boolean sprite_useEncodeFormatA256_I256 = true;		// enable encoding of given format
	public static boolean sprite_useEncodeFormatA256_I64RLE = false;		// enable encoding of given format
	public static boolean sprite_useEncodeFormatA256_I127RLE = false;		// enable encoding of given format
	public static boolean sprite_useEncodeFormatA256_I256RLE = true;		// enable encoding of given format
	public static boolean sprite_useModuleXY = false;		// use Module XY values (if no, only imageoffset)
	public static boolean sprite_useModuleXYShort = true;		// Use shorts for modules data (Space Saving Purposes)
	public static boolean sprite_useModuleWHShort = true;		// Use shorts for modules data (Space Saving Purposes)
	public static boolean sprite_useIndexExFmodules = true;		// use extended index for fmodules (if false, uses byte)
	/**
	 * This only applies when sprite_useIndexExFmodules is false. That switch is true here, so this
	 * setting has no effect as shipped.
	 */
	public static boolean sprite_allowShortIndexForFModules = true;		// when set and 'sprite_useIndexExFmodule=false', shorts will be used as 'DRAW_INDEX_EX' indexes for FModules
	public static boolean sprite_forceShortIndexForFModules = false;		// when set, "default" indexes in Sprite (as set from Devicedeffs) will be updated to use S_VALUES for FModules too
	public static boolean sprite_allowShortNumOfFModules = false;		// when set, "numOfFmodules" will be stored in shorts instead of unsigned
	public static boolean sprite_forceShortNumOfFModules = false;		// "umOfFModules" MUST be stored as shorts, regardless of content
	/**
	 * This is the one in use here. The allow variant below stays false.
	 */
	public static boolean sprite_useFMOffShort = true;		// indicates if frame module offset should use shorts (instead of bytes)
	public static boolean sprite_allowFMOffShort = false;		// indicates if frame module offset should allow shorts (instead of bytes)
	public static boolean sprite_useFMPalette = true;		// indicates if palette data is used as part of FrameModule
	public static boolean sprite_useFMBlendMode = true;		// indicates if blendmode data is used as part of FrameModule
	public static boolean sprite_useHyperFM = true;		// instead of using single XY/PM.. etc values, there is a "frameModulesData" array with FModule's data
	public static boolean sprite_alwaysBsNoFmStart = false;		// Create indexes for FMODULES when loading BinarySPRITE data
	public static boolean sprite_useAfOffShort = true;		// indicates if AFrame STRUCT offset should be short instead of byte
	public static boolean sprite_alwaysBsNoAfStart = false;		// indicates that AFROffsets will always be calculated (instead reading their index from the file)
	public static boolean sprite_useIndexExAframes = true;		// use extended index for aframes (if false, uses byte)
	/**
	 * This only applies when sprite_useIndexExAframes is false. That switch is true here, so this
	 * setting has no effect as shipped.
	 */
	public static boolean sprite_allowShortIndexForAFrames = true;		// when set and 'sprite_useIndexExAframes=false', shorts will be used as 'DRAW_INDEX_EX' indexes for AFrames
	public static boolean sprite_forceShortIndexForAFrames = false;		// when set, "default" indexes in Sprite (as set from Devicedeffs) will be updated to use S_VALUES for AFrames too
	public static boolean sprite_allowShortNumOfAFrames = false;		// when set, "numOfFmaframes" will be stored in shorts instead of unsigned
	public static boolean sprite_forceShortNumOfAFrames = false;		// "numOfAframes" MUST be stored as shorts, regardless of content
	public static boolean sprite_useOperationRecord = false;		// Use Operation Record
	public static boolean sprite_useOperationRect = true;		// use Rect Operation
	public static boolean sprite_useOperationMark = false;		// use Operation Marker not other Operations
	public static boolean sprite_useModuleUsageFromSprite = false;		// fine-zone rendering using special XY modules
	public static boolean sprite_fontBackslashChangePalette = true;		// LS2/Dingbats use backslash combination to change palette entry (instead of new-line)
	public static boolean sprite_fontDisableUnderlineBoldEffect = false;		// avoid using 'F_UNDERLINE' and 'F_BOLD' Fonts entry when rendering ABut texts
	public static boolean sprite_fontDisableBackslashChangePaletteEffect = false;		// avoid changing Font's initial in-text palette changing
	public static boolean sprite_fontLatinIncreaseCharSpace = false;		// increase Font's spacing (instead of using offsets) to accomodate a lattin character/strings
	public static boolean sprite_fontEnableCharacterCallback = false;		// exclude characters/strings with attached callback from using 'FindTerm' when rendering text
	/**
	 * This is the size of the generated base palette, and it matches MAX_SPRITE_PALETTES at 16.
	 */
	public static int sprite_useGenPalette = 16;						// size of "baseRGB" for sprite
	public static boolean sprite_useMultipleModuleTypes = true;		// indicates if Binary SPRITE has multiple module types (if not, all modules are considered "type: MOD_TYPE_FILLRECT")
	public static boolean sprite_useModuleColorAsByte = false;		// store module colors as bytes
	public static boolean sprite_disableModuleType_Rect = false;
	public static boolean sprite_disableModuleType_FillRect = false;
	public static boolean sprite_disableModuleType_AlphaFillRect = false;
	public static boolean sprite_disableModuleType_Arc = false;
	public static boolean sprite_disableModuleType_FillArc = false;
	public static boolean sprite_disableModuleType_Marker = false;
	public static boolean sprite_disableModuleType_Triangle = false;
	public static boolean sprite_disableModuleType_FillTriangle = false;
	public static boolean sprite_disableModuleType_Line = false;
	public static boolean sprite_disableModuleType_FillRectGradient = false;
	public static boolean sprite_convertMarkersToImageTypes = false;		// convert AParp to concrete types (RECT/xFILLECT/LINE/xRECT/xROUND_RECT only)
	public static boolean sprite_useFrameRects = true;		// Indicates if 'sprite_load' uses FrameRects and 'createFrameRectPFModuleMapping' when loading binary SPRITE
	public static boolean sprite_alwaysBsSkipFrameRc = false;						// when set to true, 'BS_FRAMERECTS' flag is always assumed to be unset
	public static boolean sprite_useFrameCollRC = false;						// when set to true, "frameCollRC" are used on binary sprite arrays
	public static boolean sprite_useDeactivateSystemGc = true;						// when set to true, sprites may deactivate the system GC
	public static boolean sprite_useCreateImageOnDrawPFX = false;						// when set to true, "sprite_drawModulePFX" will use "Image.createImage" to create a dummy image from ARGB data, replacing its use on Pixel Effects
	public static boolean sprite_debugLoading = false;		// show debug messages on "sprite_load"
	public static boolean sprite_debugPainting = false;		// show debug messages on "sprite_paintSprite" (and related)
	public static boolean sprite_debugErrors = false;		// show sprite-related errors
	public static boolean sprite_debugUsedMemory = false;		// show memory used by sprites
	public static boolean sprite_debugModuleUsage = false;		// show debug messages on "sprite modules"
	public static boolean sprite_debugTogglePaintModule = false;		// allow pausing module paint via "Device.lastSoftKey=X"
	public static boolean sprite_newTextRendering = true;		// use a different renderer when handling TEXT (OODText)
	public static boolean sprite_allowRotatedFont = false;		// allow rotated fonts
	public static boolean sprite_allowCharYOffset = false;		// allow a Y offset per character
	public static boolean sprite_useIntCharMap = false;		// use an int-based character map
	public static boolean sprite_bufferTextPageFormatting = true;		// indicates if already formatted pages should be buffered
	/**
	 * This caps the wrap-info entries available to page formatting. Text that needs more breaks
	 * than this cannot be fully recorded.
	 */
	public static int MAX_WRAP_TEXT_INFO = 1000;		// maximum wrap amount for sprite_textPageFormatting
	public static boolean sprite_useCanBreakLine = true;		// use "sprite_breakLine" on "sprite_textPageFormatting" instead of isDelimiter()
	public static boolean sprite_useDynamicPaletteBlendingCache = false;		// cache dynamically blended palettes
	public static boolean sprite_useBitmapFont = true;		// use bitmap fonts for text rendering
	public static boolean sprite_useBitmapFontCachePool = false;		// Use a Cache for Character used for BitmapFont
	public static boolean sprite_useBitmapFontFreeWrap = false;		// Use Unlimited numbered of wrapped text allowed
	public static boolean sprite_useBitmapFontFixedWidth = false;		// Use uniform width on bitmap cache 
	public static boolean sprite_useCacheEffectReflection = false;		// Use Cache for the effect
	public static boolean sprite_useCachedFrames = false;		// cache rendered frames
	public static boolean sprite_useCacheFramesWithCustomBlit = false;		// use a custom blit for cached frames
	public static boolean sprite_usePaletteIndexCache = false;		// cache palette indexes
	public static boolean sprite_allowPixelArrayGraphics = false;		// allow drawing into pixel arrays
    public static boolean sprite_allowModuleMarkerMasking = true;		// Use Masking for Markers
    public static boolean sprite_allowModuleMarkerCallback = false;		// allow Markers to call external methods
	public static boolean sprite_animStillDrawWhenOver = true;		// when 'timeOver' occurs, still draw the frame being processed
	/**
	 * With this set, an animation whose duration is 0 loops forever instead of ending at once.
	 */
	public static boolean sprite_animDurationZeroAsInfinite = true;		// treat "duration:0" as a looping animation
    public static boolean sprite_removeOnePixelModule = false;		// Remove 1 Pixel Module from being Drawn
    public static boolean sprite_useDoubleArrayForModuleData = false;		// Use (if don't have enough) a DoubleArray instead of MultiDimensional for FMAF
    public static boolean sprite_drawImageOffscreenBug = false;		// Special bug on some devices where drawImage is not clipped (if need diff offset on XY)
    public static boolean sprite_supportTransparentIndexData = false;		// use 0 alpha when interpreting custom palette blending
    public static boolean sprite_useAsphaltFunctionality = false;		// enable additional sprite features
    public static boolean sprite_skipModuleCacheOnDrawPFX = false;		// use GLDraw instead of GLPXDraw for drawing modules

// --- Modules Network
// -- HttpManager
	public static boolean http_EnableTimeout = false;		// use a non-native timeout, should the device not handle it
	/**
	 * The value is in milliseconds, so 30000 is 30 seconds. It is only applied when
	 * http_EnableTimeout is true.
	 */
	public static int http_Timeout = 30000;
	public static boolean http_NoCancel = false;		// do not 'cancel' the connection

// -- TCPManager
	public static boolean tcp_EnableReadCommunicationSupport = false;		// allow data to be sent to socket while the read is performed
	public static boolean tcp_RECVBYTES_CHECK_AVAILABLE = false;		// indicates if "CHECK_AVAILABLE" should be added to "SocketProtocol.receiveBytes"
	public static boolean tcp_RECVBYTES_CHECK_LENGTH_IF_AVAILABLE = false;		// indicates if "CHECK_LENGTH_IF_AVAILABLE" should be added to "SocketProtocol.receiveBytes"
	public static boolean tcp_RECVBYTES_BYTE_TO_BYTE = false;		// indicates if "BYTE_TO_BYTE" should be added to "SocketProtocol.receiveBytes"
	public static boolean tcp_ENABLE_DEBUG = false;		// enable debug on TCPManager (and child classes)

// -- FederationManager
	public static boolean useFederation = true;		// Core switch to Enable/Disable Federation
	public static boolean federation_useNewClientId = true;		// use client_id from Game constants header (NOTE: it must be present!)
	public static boolean federation_ENABLE_DEBUG = true;		// allow networking debug messages (data received will still have to be debugged)
	/**
	 * This sets the total number of reconnect attempts. It is ignored in favor of endless retries
	 * only if federation_ALWAYS_RECONNECT_WHEN_ERROR is set.
	 */
	public static int federation_Reconnect_Tries_Amount = 2;		// amount of total reconnects before a Federation error is triggered
	public static boolean federation_ALWAYS_RECONNECT_WHEN_ERROR = false;		// if set, keep reconnecting infinite while an error is triggered (until connection is restored)
	/**
	 * A delay of 0 means a reconnect starts immediately after a failure.
	 */
	public static int federation_Reconnect_Delay_Time = 0;		// delay before trying connection again
	/**
	 * This is a placeholder server address that is read like any other field. Point it at a real
	 * host before use.
	 */
	public static String federation_EveJadFieldName = "http://eve.example:20001/";
	public static boolean federation_UseBridge = true;		// use bridge instead of internal connections (BUT: make sure build profiles are set to use it; ie, set fed_useBridge to true in the selected profile in 'connections.cfg')
	/**
	 * The limit is kept at 1 because multiple connections may conflict with the bridge, which is
	 * enabled above.
	 */
	public static int federation_ConnectionsMax = 1;		// use multiple connections (may cause problems with 'Bridge')
	public static boolean federation_UseErrorCallback = false;		// inform 'GLUserAction' when an error occurs on a Federation/Osiris call
	public static int federation_RequestPoolSize = 20;
	/**
	 * The value is in milliseconds, so 30 seconds, the same as http_Timeout.
	 */
	public static int federation_Timeout = 30000;
// --- APIs
	public static boolean federation_useOsiris_Connections = true;		// connections are used for references... this is should be TRUE
	public static boolean federation_useOsiris_Requests = false;
	public static boolean federation_useOsiris_Profile = true;
	public static boolean federation_useOsiris_Groups = true;
	public static boolean federation_useOsiris_Events = false;
	public static boolean federation_useOsiris_Walls = false;
	public static boolean federation_useOsiris_Trophies = false;
	/**
	 * This must stay true while GLUserAction depends on login.
	 */
	public static boolean federation_useJanus_Authorize = true;					// GLUserAction depends on login (Authorize)!
	public static boolean federation_useJanus_DeviceInfo = false;
	public static boolean federation_useJanus_Alias = false;
	public static boolean federation_useJanus_Captcha = false;
	public static boolean federation_useJanus_Link = true;
	public static boolean federation_useJanus_AppCredential = false;
	public static boolean federation_useJanus_AccountInfo = true;
	public static boolean federation_useJanus_Permissions = false;
	public static boolean federation_useJanus_ApprovalMail = false;
	/**
	 * This is presumably in seconds, so 900 would be 15 minutes. Nothing shown confirms the unit.
	 */
	public static int federation_Janus_AccessToken_Lifetime = 900;
	public static boolean federation_useSeshat_Storage = true;
	public static boolean federation_useSeshat_StandardProfile = true;
	public static boolean federation_useSeshat_MatchersAdmin = false;
	/**
	 * This must stay true while GLStats depends on login.
	 */
	public static boolean federation_useOlympus_MyScores = true;		// GLStats depends on login (Olympus)!
	public static boolean federation_useOlympus_FriendScores = true;
	public static boolean federation_useOlympus_ClearLeaderboard = false;
	public static boolean federation_useHermes_RegisterDevice = false;
	public static boolean federation_useHermes_Messages = true;
	public static boolean federation_useHermes_EndpointMessages = false;
	public static boolean federation_useHermes_Subscribe = false;
	public static boolean federation_useServerTimestamp = false; // enable/disable getting server time method, if you are using it, it will override the Date.getTime method
	public static boolean federation_useHydra_Account = false;
	public static boolean federation_useHestia_Config = true; // Activate/deactivate CloudConfig
	public static boolean federation_useAnubis = false;
	public static boolean federation_useOnlineConnectivityTracker = false;
	public static boolean federation_useChat = true;
	/**
	 * The value is in milliseconds, so 10000 is 10 seconds between chat keep-alives.
	 */
	public static int federation_chatKeepAliveTime = 10000;

// --- Modules AI
// -- PathfindingManager
	public static int pathfinding_MaxNode = 400;		// maximum number of nodes (AreaMaps * Columns * Rows)
	public static boolean pathfinding_Debug = false;
	public static boolean pathfinding_UseTunnelingMoveCostFunc = false;     // implement the "tunneling" option in the "Nav_MovCostFunc"

// --- Modules PixelEffects
	public static boolean pfx_useScreenBuffer = false;		// use a Screen Buffer (will be enabled by specific functions, like blur)
	public static boolean pfx_useBlendToCustomBuffer = false;		// uses a BufferImage with "screen" dimensions, and blends a color to it
	public static boolean pfx_useFullScreenEffectBlur = false;
	public static boolean pfx_useFullScreenEffectBlend = false;
	public static boolean pfx_useFullScreenEffectAdditive = false;
	public static boolean pfx_useFullScreenEffectSubtractive = false;
	public static boolean pfx_useFullScreenEffectMultiplicative = false;
	public static boolean pfx_useEffectGlow = false;
	public static boolean pfx_glowUseOneBuffer = false;
	public static boolean pfx_useSpriteEffectAdditive = false;		// indicates if "Additive" sprite/module effect is used
	public static boolean pfx_useSpriteEffectMultiplicative = false;		// indicates if "Multiply" sprite/module effect is used	    
	public static boolean pfx_useSpriteEffectOverlay = false;		// indicates if "Overlay" sprite/module effect is used
	public static boolean pfx_useSpriteEffectColorDodge = false;		// indicates if "ColorDodge" sprite/module effect is used    
	public static boolean pfx_useSpriteEffectColorOverlay = false;		// indicates if "ColorOverlay" sprite/module effect is used    
	public static boolean pfx_useSpriteEffectGrayscale = true;		// indicates if "Grayscale" sprite/module effect is used    
	public static boolean pfx_useSpriteEffectShine = false;		// indicates if "Shine" sprite/module effect is used    
	public static boolean pfx_useSpriteEffectBlend = true;		// indicates if "Blend" (alpha) sprite/module effect is used
	public static boolean pfx_useSpriteEffectScale = true;		// indicates if "Scale" sprite/module effect is used    
	public static boolean pfx_useSpriteEffectStencil = false;		// indicates if "Stencil" sprite/module effect is used
	public static boolean pfx_useSpriteEffectPerspective = false;		// indicates if "Perspective" sprite/module effect is used    
	public static boolean pfx_useSpriteEffectFreeRotateScale = true;		// indicates if "FreeRotateScale" sprite/module effect is used
	public static boolean pfx_useSpriteEffectRotate = false;		// indicates if "Rotate" sprite/module effect is used
	public static boolean pfx_useSpriteEffectScaleAndGrayscale = false;		// indicates if Scale and Grayscale sprite/module combination
	public static boolean pfx_enableFrameCaching = false;		// use frame cache for the effect data
	public static boolean pfx_enableModuleCaching = false;		//  use module cache for the effect data
	public static boolean pfx_freeRotateScaleUsePromille = false;		//  use promille to control FreeRotateScale size
// --- Modules Profiling
// -- GLTimeProfiler
	public static boolean time_prof_enabled = false;		// indicates if Profiling is enabled (if set to false, it will not be updated/displayed)
	/**
	 * This is the number of slots used while profiling. It only matters while time_prof_enabled is
	 * true.
	 */
	public static int profiling_slotsAmount = 200;		// number of slots to be used while profiling
// -- ScreenConsole
	public static boolean screenconsole_enabled = false;		// enable the on-screen console
	public static boolean screenconsole_addAllLogs = false;		// indicates if ALL messages called via "GLLog" will be recorded
	public static int screenconsole_logHistorySize = 500;		// maximum saved message logs
	public static int screenconsole_numberOfVisibleLogs = 5;		// number of logs displayed at any time
	/**
	 * These are RGB values without alpha: red text on a black background.
	 */
	public static int screenconsole_fontColor = 0xff0000;		// color of the current Text being rendered
	public static int screenconsole_fontBackgroundColor = 0x000000;		// background color of the current Text being rendered
	public static boolean screenconsole_recordLogCurrentTime = false;		// indicates if current time should be also saved on "GLLog" messages

// -- GLFileLogger
	public static boolean filelog_Enabled = false;		// enable file logging (be sure "FileConnection" is available)
	public static boolean filelog_addAllLogs = false;		// indicates if ALL messages called via "GLLog" will be recorded

// --- Need landscape support AND modules!
// -- LandscapeSupport
	public static int landscape_useRotateBuffer_divisionRows = 4;		// number of rows the screen will be divided
	public static int landscape_useRotateBuffer_divisionCols = 2;		// number of cols the screen will be divided
	public static boolean landscape_useRotatedModules = false;		// enable "Samsung-like" landscape mode (instead of rotating the whole screen, it only rotates the modules/data)

// --- Touchscreen controls
// -- GLTouchscreen
	public static boolean use_touchScreen = true;		// enable Touchscreen (allows clicking/pressing on AppManager)
	/**
	 * This is the number of pointers tracked at once. A value of 1 means single touch only.
	 */
	public static int touchScreen_numPointers = 1;		// enable multi-touch to accept this number of "pointers" simultaneously (very rare...) (only on Android, BlackBerry...)
	public static boolean touchScreen_enableDebug = false;		// enable debugging of touch input data (get XY and action pushed/pulled)
// --- XPay
// -- GLPlatformRequest
	public static boolean IAP_disableSMSCenterDetection = false;		// indicates if SMSC should be used
	public static boolean IAP_useUTF8Encoding = true;		// indicates if SMS should be encodede to Unicode before sending them
	public static boolean IAP_useFakeSMSSent = false;		// fake the "delivery status" of sent SMS and simulate result
	public static boolean IAP_useFakeSMSForUnlock = false;		// automatically send an FREE "sms result" for simulating the "profile unlock"
	public static boolean IAP_enableSMSHeader = true;		// is SMS Header enabled?
	public static boolean IAP_includeDownloadCode = true;		// some games may require "Download Code"
	public static boolean IAP_disableOnInvalidJadFile = true;		// games should disable IAP is JAD management fails
	public static boolean IAP_disableRegionAndCarrierSelection = false;		// hide Region/Carrier Selection menu
	public static boolean IAP_singleProfileOnly = true;		// limits "countProfilesLeft()" to return only the 1st profile (no extra ones from subunlocks)
	/**
	 * The value is in milliseconds, so 30 seconds.
	 */
	public static int IAP_timerSMS = 30000;
	public static boolean IAP_behaveAsUnlock = false;		// server ignores "price" parameter, and the game acts like a "unlock profile" method of IAP
	public static boolean IAP_useURLEncoding = true;		// check if the JAD parameter data is use URL ENCODING
    /**
     * This and IAP_BLACKBERRY are marked as one-only. Keep at most one of them true.
     */
    public static boolean IAP_ANDROID = true;      // uses SMS IAP SYSTEM (ONLY ONE USED)
    public static boolean IAP_platformRequestNewThread = false;
    public static boolean IAP_BLACKBERRY = false;      // uses IEX IAP SYSTEM (ONLY ONE USED)
// -- XPayEx
	public static boolean IAP_enable4TierSystem = false;		// allow use of sms tiers (T1/T2/T3/T4) in games, otherwise a number of unlock sms are sent instead
	public static boolean IAP_enableNTierSystem = false;		// allow use of a custom number of sms tiers in games, otherwise a number of unlock sms are sent instead
	/**
	 * This only matters when IAP_enableNTierSystem is true, which it is not here.
	 */
	public static int IAP_numberOfTiers = 6;
	public static boolean IAP_enableDebug = false;		// enable debug messages related to IAP
	public static boolean IAP_disableOnDemoBuilds = true;		// disable IAP on Demo (Lite) builds
	public static boolean IAP_useHardCodeJADParameters = false;		// ignore JAD parameters from the initialization (hard-code them instead)
	/**
	 * These fields are empty strings here and are only meant to be used when
	 * IAP_useHardCodeJADParameters is true.
	 */
	public static String IAP_PROFILES = "";
	public static String IAP_GAME_CODE_IGP = "";
	public static String IAP_PHONE_MODEL = "";
	public static String IAP_TEST = "";
	public static String IAP_DOWNLOAD_CODE = "";
	public static String IAP_ENABLE_CREDIT_CARD = "";
	public static String IAP_CONTENTID_CASH_1 = "";
	public static String IAP_CONTENTID_CASH_2 = "";
	public static String IAP_CONTENTID_CASH_3 = "";
	public static String IAP_CONTENTID_CASH_4 = "";
	public static String IAP_CONTENTID_COIN_1 = "";
	public static String IAP_CONTENTID_COIN_2 = "";
	public static String IAP_CONTENTID_COIN_3 = "";
	public static String IAP_CONTENTID_COIN_4 = "";
	public static boolean IAP_useTrackingCustomerCareLink = true;
	public static boolean IAP_useRMSSaveLoadOnUpdate = true;		// save/load profiles and setting if update changes "XPay.crc"
	public static boolean IAP_useFreeInvalidProfiles = false;		// the game can use profiles which do not have a related text defined in PackText
	public static boolean IAP_useFlexibleControlRegions = false;		// LSK/RSK functionality is reseted to included when entering regions
	public static boolean IAP_JAVA_UMP = false;		// use JAVA UMP (Universal Media Profile) to handle payment via credit card
	public static int IAP_UMP_AttemptCount = 5;		// number of times to try connecting to UMP server to receive response
	/**
	 * The value is in milliseconds. Together with IAP_UMP_AttemptCount, 5 checks at 5 seconds each
	 * cover about 25 seconds.
	 */
	public static int IAP_UMP_TimerCheckResult = 5000;		// interval of time to check if purchase result is possible
	public static boolean IAP_useNewCurrencyBalancing = false;
	public static boolean IAP_useDualSIM = false;		// game supports triggering commands via Dual-SIM phone (only relevant for GLPopupSMS)
	public static boolean IAP_fakeForAndroid = false;
	public static int IAP_fakeSpecialFlow = 0;
	public static boolean IAP_fakeShowRedeemCodeScreen = false; // turn this on to show the redeem code screen
	public static boolean IAP_fakePromotion = false;
	/**
	 * This is a comma-separated list of item numbers. Splitting it on "," gives the separate
	 * entries.
	 */
	public static String IAP_fakePackOfflineItems = "5517,5518"; //string of number of items, which may be free item offline, separate by ","
	public static boolean IAP_useHttpSendByPost = false; // use http.sendByPost && http. sendByGet at platformRequest
	public static boolean IAP_useNokiaSpecial = false;
	public static boolean IAP_useNewStringForSubString = false; //use new string with custom key
	public static boolean IAP_useDetectMCC = false; //use detect MCC to decide special flow
	public static boolean IAP_useEmbeddedSpecialFlowTexts = false; //use embedded texts for special flow data instead of pack

// -- GLInternalInfo
	public static boolean deviceId_useBluetoothMac = false;		// use "bluetooth.localbd.address" (instead of building Id from platform specs)
	public static boolean deviceId_useIMEI = false;		// retrieve "IMEI" (instead of building Id from platform specs)
	public static boolean deviceId_useMAC = true;		// use MAC address (supported on some mobile phones, useful to identify them)

// --- IGP
	public static boolean IGPFREEMIUM_ANDROID = false;

// --- DC4Brand
	public static boolean WelcomeScreen_ANDROID = false;
// --- Osiris+
	public static boolean SocialNetwork = false;

// --- DC4Brand
	public static boolean InternetMedia_ANDROID = false; //if it's false we lock internet media

// --- UGP SAVE GAME
	public static boolean useSaveGameLib_ANDROID = true; //if it's true we use savegame library

	public static boolean useStandardProfile_ANDROID = true; //uses Seshat standard profile

	public static boolean ColorCorrection_ANDROID = false; //If it's true we want to use the color correction class and values

// --- CUSTOMER CARE SUPPORT
	public static boolean CUSTOMERCARE_ANDROID = false;

    /**
     * This accepts a class argument for the usual getResourceAsStream shape but never uses it.
     * Resources are resolved by name through Utils, regardless of which class is passed.
     */
    public static final InputStream GetResourceAsStream(Class c, String res)
    {
        return Utils.getResourceAsStream(res);
    }
}
