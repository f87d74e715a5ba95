/*
 * Holds the library's start-up settings as public static fields of one class, grouped under
 * comment headers: screen, painting, threads, keys, math, text, sound, packs, tiles, sprites,
 * networking, effects, logging, touch, in-app purchase and device id. No field is final, so any
 * class in the package can read or reassign a value at run time. Nothing here checks ranges or
 * keeps related fields in step with each other. The one method passes a resource name to
 * Utils.getResourceAsStream and returns that stream.
 */
package com.solsatra.android.GAND.GloftCITY.S480x320;

import com.solsatra.android.wrapper.Utils;

import java.io.InputStream;

/**
 * The class has no access modifier and declares no constructor, so Java supplies a default one;
 * since all state is static, an instance carries nothing.
 */
class GLLibConfig
{
	// Screen
	public static int screenWidth = 480;
	/**
	 * 480 by 320 is a 3:2 landscape shape. GLLibDeviceConfig carries its own 800 by 480 pair, and
	 * the two pairs are not linked.
	 */
	public static int screenHeight = 320;

	// Mobile System specific
	public static boolean useSystemGc = false;
	
	// Memory Amount (in Bytes)
	public static int lowMemoryLimit = 0;
	/**
	 * Both limits start at 0 bytes, so they are equal and neither gives a nonzero bound until it
	 * is assigned.
	 */
	public static int highMemoryLimit = 0;

	// Delta Time Compensation
	public static boolean useFrameDT	= true;

	// Interaction with Platform
	public static boolean useLongSleepAfterPlatformRequest = false;
	public static boolean platformRequestOnPaint			= false;
	public static boolean platformRequestOnNewThread		= true;
	public static boolean destroyAppAfterPlatformRequest	= true;
	public static boolean disableNotifyDestroyed			= false;
	
	//PC
	public static boolean exitOnFailedAssert = false;
	
	//Painter
	public static boolean useRepaintAtResume = true;
	public static boolean useDrawLineWithFillTriangle = true;
	public static boolean useSafeFillRect = false;
	public static boolean useDrawLineClippingBug = false;
	public static boolean useSafeDrawRegion = true;
	/**
	 * Of the three software double-buffer flags, the plain one and Large are on and Scaling is
	 * off.
	 */
	public static boolean useSoftwareDoubleBuffer = true;
	public static boolean useSoftwareDoubleBufferScaling = false;
	public static boolean useSoftwareDoubleBufferLarge = true;
	/**
	 * This is an int, not a flag; read as a rate per second, 25 gives 1000 / 25 = 40 ms per frame.
	 */
	public static int	FPSLimiter = 25;
	
	// Threads
	public static boolean useSleepInsteadOfYield = false;
	/**
	 * 1 is the smallest positive value and has no unit stated here; allowCustomSleepTime below
	 * starts true.
	 */
	public static int sleepDurationWhenSuspended = 1;
	public static boolean allowCustomSleepTime = true;
	public static boolean useCallSerially = false;
	public static boolean threadWaitOnInterrupt = false;
	
	//J2SE (JavaSE) Specific
	public static boolean useServiceRepaints = true;
	
	/**
	 * The threshold on the next line keeps its 3000 while this flag is false, so turning on the
	 * flag alone leaves that figure as it is.
	 */
	public static boolean useFakeInterruptHandling	= false;
	public static int FakeInterruptThreshold		= 3000;//3s
	public static boolean useDrawPartialRGB			= true;
	public static boolean useDrawRGBTranslationFix	= true;
	public static boolean MIDP2forceNonFullScreen	= false;
	public static boolean useNokiaS60SetClipBugfix	= false;
	public static boolean useDrawRGBOffsetFix		= false;
	/**
	 * The buffer size and the slot count are ints, set apart by the alphaRectUseImage flag between
	 * them; they start at 32 and 1.
	 */
	public static int	  alphaRectBufferSize		= 32;
	public static boolean alphaRectUseImage			= true;
	public static int	alphaRectSlotsAmount		= 1;
	/**
	 * This is held as an int rather than a boolean, so it can carry more than two states; it
	 * starts at -1, which is neither 0 nor 1.
	 */
	public static int     useGetDisplayColorMagentaFix = -1;
	public static boolean divideLargeImageDrawing	= false;
	/**
	 * Both bounds are 1000, larger than either side of the 480 by 320 screen, and
	 * divideLargeImageDrawing above is false.
	 */
	public static int  divideLargeImageDrawing_maxWidth   = 1000;
	public static int  divideLargeImageDrawing_maxHeight  = 1000;

	
	// Keys
	public static boolean softkeyOKOnLeft = true;
	/**
	 * The soft-key and menu codes here are negative (-6, -7, -8), while fire and the four
	 * directions are the positive codes 19 to 23. GLLibDeviceConfig holds its own soft-key, fire
	 * and direction codes with other values, and editing one class does not change the other.
	 */
	public static int keycodeLeftSoftkey = -6;
	public static int keycodeRightSoftkey = -7;
	public static int keycodeFire = 23;
	public static int	keycodeUp = 19;
	public static int	keycodeDown = 20;
	public static int	keycodeLeft = 21;
	public static int	keycodeRight = 22;
	public static int	keycodeMenuOpen = -8;
	public static boolean	useKeyAccumulation = false;
	public static boolean useSoftKeyAccumulation = false;
	public static boolean	useQwertyKeyboard = false;
	public static boolean	useAbsoluteValueOfKeyCode = false;
	public static int	blackberryTrackballSensitivity = 0;
	public static boolean useBBFirmware420 = false;
	public static boolean	useBugFixMultipleKeyPressed = false;
	public static boolean	useNativeKeyBehavior = false;
	public static boolean  useVolumeKeys = false;
	/**
	 * useVolumeKeys is false and both volume codes are 0, so the two codes equal each other until
	 * they are given distinct values.
	 */
	public static int keycodeVolumeUp = 0;
	public static int keycodeVolumeDown = 0;
	
	//Unit
	public  static  boolean	simulateNavigation	= false;
	public  static  int		simulatedHoldDuration	=  2;
	public  static  boolean	useFlashLightInsteadOfVibration	= false;
	
	
	// High level LIB configurations
	// Math
	public static int math_fixedPointBase			= 8;
	/**
	 * The value base and the angle base are separate fields that both start at 8; changing one
	 * leaves the other alone.
	 */
	public static int	math_angleFixedPointBase	= 8;
	public  static  boolean	math_AtanUseCacheTable		= true;
	
	// Text
//	Bitmap fonts
	public static boolean		text_useStringCache						= true;
	public static boolean		text_useStringCachePool					= false;
	/**
	 * The pool size of 50 is set while text_useStringCachePool is false.
	 */
	public static int			text_stringCachePoolSize				= 50;
	public static boolean		text_useInternalUTF8Converter			= true;
	public static boolean		text_useMultipleTextPacks				= true;
	public static int			text_maxPacks							= 32;
	/**
	 * Read as a base-2 exponent, 10 allows 1 << 10 = 1024 strings, beside the 32 packs allowed by
	 * text_maxPacks.
	 */
	public static int			text_maxStringsLog2						= 10;
	
//	Vector fonts
	public  static  boolean	text_useTextFormatByLanguageRules		= false;
	
	// MediaMgr
	// Sound
	public static boolean		sound_enable						= true;
	/**
	 * The four channels and the queue length of 7 below are independent ints; nothing here ties
	 * one to the other.
	 */
	public static int			sound_numberOfChannels				= 4;
	public static boolean		sound_enableThread					= false;
	public static boolean		sound_useSynchronization			= false;
	public static boolean		sound_useJSR135						= true;
	public static boolean		sound_useCachedPlayers				= true;
	public static boolean		sound_useRealizedPlayers			= true;
	public static boolean		sound_usePrefetchedPlayers			= true;
	
	// JSR135
	public static boolean		sound_useSetMediaTimeBeforePlay		= false;
	public static boolean		sound_useFakeMediaDuration			= false;
	public static boolean		sound_useFreeChannelOnStop			= false;
	public static boolean		sound_useStopSoundsOnInterrupt		= true;
	public static boolean		sound_useSetLevel					= false;
	public static boolean		sound_useFader						= false;
	/**
	 * 0 sets no minimum time between fader updates, and sound_useFader above is false.
	 */
	public static int			sound_faderMinTimeBetweenUpdates	= 0;
	public static boolean		sound_useFaderLoopingBugFix			= false;
	
	// ANS
	public static boolean		sound_allowMultiplePlayersPerSlot	= false;
	public static boolean		sound_allowURLCreation				= false;
	public static boolean		sound_forcePromptOnURLLoad			= false;
	
	
	//Both JSR135 && ASOUND
	public static boolean		sound_debugVerbose					= false;
	public static boolean		sound_usePlayerListener				= false;
	public static boolean		sound_useADPCMtoPCMConversion		= false;
	public static int			sound_maxQueueLength				= 7;
	
	// Profiling
	public static boolean	sound_enableProfiling					= false;
	
	
	//Packers
	public static int pack_skipbufferSize = 256;
	/**
	 * pack_skipbufferSize above is 256, the same figure as sprite_tmpFrameBufferSize and
	 * PNG_BUFFER_SIZE, though each is its own field. Among the pack flags, only
	 * pack_supportLZMADecompression starts true.
	 */
	public static boolean pack_keepLoaded = false;
	public static boolean pack_dbgDataAccess = false;
	public static boolean pack_useBlackBerryGZipDecompression = false;
	public static boolean pack_supportLZMADecompression			 = true;

	//IO
	public static boolean	pack_use_CORE_ResourceManager			= false;
	public static boolean	pack_CORE_ReadFromStreamBug				= false;
	public static boolean	pack_CORE_UseStreamReset				= false;
	public static boolean	rms_usePackRead							= false;
	/**
	 * rms_useSharing is the only flag in this IO block that starts true.
	 */
	public static boolean	rms_useSharing							= true;
	/**
	 * The start value is negative, which no actual record length can equal.
	 */
	public static int		rms_maxRecordSize						= -1;
	public static boolean	rms_useXXTEAEncryption					= false;
	
	// Misc
	public static boolean tileset_useTileShift					= false;
	/**
	 * tileset_useLayerLastUpdatedArea and tileset_useEmptyTilemapLayer are the only tile flags
	 * that start true. The layer cap is 4 and the updated-area cap below is 50.
	 */
	public static int		tileset_maxLayerCount					= 4;
	public static boolean		tileset_useIndexAsShort				= false;
	public static boolean		tileset_usePixelEffects				= false;
	public static boolean		tileset_useClip						= false;	
	public static boolean		tileset_useBugFixImageOddSize		= false;	
	public static boolean		tileset_useLayerLastUpdatedArea		= true;
	public static int		tileset_maxUpdatedAreas					= 50;
	public static boolean		tileset_useRenderRedirectToBuffer	= false;
	public static boolean 		tileset_useMultiSprites				= false;
	public static boolean 		tileset_useMultiBlockTileset		= false;
	public static boolean 		tileset_useDrawRegionForBackBufferBlit	= false;
	public static boolean 		tileset_useEmptyTilemapLayer		= true;
	public static boolean 		tileset_useTilesetMask			= false;
	public static boolean 		tileset_useLayerPadding			= false;
	public static boolean 		tileset_debugUseLayerPadding			= false;
	public static boolean 		tileset_use2BitsPerFlipData			= false;
	public static boolean 		tileset_useRuntimeRleCompressedMapData			= false;
	
	// Sprites
	public  static int      sprite_animFPS 							= 16;
	/**
	 * sprite_animFPS above is 16. Read as rates per second, one animation step spans 1000 / 16 =
	 * 62.5 ms, while a frame at FPSLimiter 25 spans 40 ms.
	 */
	public  static boolean  sprite_noFrameSkip						= false;
	public static int 		MAX_SPRITE_PALETTES									= 16;
	public  static int      MAX_FLIP_COUNT 							= 3;
	/**
	 * TMP_ALT_BUFFER_SIZE starts at -1, a negative value that no real buffer length can take,
	 * while TMP_BUFFER_SIZE is 50000.
	 */
	public  static int      TMP_BUFFER_SIZE							= 50000;
	public  static int      TMP_ALT_BUFFER_SIZE							= -1;
	public  static int	    sprite_tmpFrameBufferSize				= 256;
	public  static int      PNG_BUFFER_SIZE								= 256;
	public  static boolean  sprite_useNokiaUI						= false;
	public  static boolean  sprite_useDynamicPng					= false;
	public  static boolean  sprite_usePrecomputedCRC				= false;
	public  static boolean  sprite_useBSpriteFlags					= true;
	public  static boolean  sprite_useBSpriteExtraFlags				= true;
	public  static boolean  sprite_useCreateRGB						= true;
	public  static boolean  sprite_useLoadImageWithoutTransf        = false;
	public  static boolean  sprite_useTransfRot				        = true;
	public  static boolean  sprite_useTransfFlip				= true;
	public  static boolean  sprite_useTransMappings					= true;
	
	public  static boolean  sprite_usePrecomputedFrameRect					= true;
	public  static boolean  sprite_useDynamicTransformBuffer						= false;
	public  static boolean  sprite_useBugFixImageOddSize						= false;
	public  static boolean  sprite_useDrawRegionClipping			= false;
	public  static boolean  sprite_useNokia7650DrawPixelBug			= false;
	public  static boolean  sprite_drawPixelClippingBug 			= false;
	public  static boolean  sprite_fillRoundRectBug					= false;
	public  static boolean  sprite_drawRegionFlippedBug				= false;
	public  static boolean  sprite_drawRegionRotationBug			= false;
	public  static boolean  sprite_useDrawStringSleep				= false;
	/**
	 * SLEEP_DRAWSTRINGB keeps its 1 while sprite_useDrawStringSleep is false.
	 */
	public  static int	    SLEEP_DRAWSTRINGB						= 1;
	public  static boolean  sprite_useCreateRGBTransparencyBug		= false;
	public  static boolean  sprite_drawRGBTransparencyBug			= false;
	public  static boolean  sprite_getRGBTransparencyBug			= false;
	public  static boolean  sprite_useA870CreateRGBTransparencyFix	= false;
	public  static boolean  sprite_useSingleDirectGraphics			= false;

	public  static boolean	sprite_useSingleImageForAllModules				    = true;
	public  static boolean	sprite_fpsRegion						= false;

	public  static boolean	sprite_useCacheFlipXY			  		= false;	
	public  static boolean	sprite_allowRAWSprites					= false;
	public  static boolean	sprite_ModuleMapping_useModuleImages	= true;
	public  static boolean	sprite_useCacheRGBArrays				= false;
	/**
	 * sprite_useManualCacheRGBArrays is true while sprite_useCacheRGBArrays above is false; they
	 * are separate flags.
	 */
	public  static boolean	sprite_useManualCacheRGBArrays			= true;
	public  static boolean	sprite_RGBArraysUseDrawRGB				= false;
	public  static boolean	useDrawRGBClipNotOnScreenBugFix			= true;
	public  static boolean	sprite_useTruncatedRGBBuffer			= false;
	
	public  static boolean	sprite_useSkipFastVisibilityTest		= false;
	public  static boolean	sprite_usePaintFrameVisibilityTest	    = false;
	
	public  static boolean sprite_useModuleMapping					= true;
	/**
	 * The cap is 16 mappings, with sprite_useModuleMapping true; frame mapping below starts off.
	 */
	public  static int     MAX_MODULE_MAPPINGS						= 16;
	public  static boolean sprite_useFrameMapping					= false;
	public  static boolean sprite_useSingleArrayForFMAF				= false;
	public  static boolean sprite_useExternImage        			= false;
	
	public  static boolean sprite_useModuleDataOffAsShort         	= false;
	public  static boolean	sprite_useCachePool						= true;
	public  static boolean	sprite_useARGBCachePool					= false;
	public  static boolean	sprite_useSingleFModuleCache			= false;
	
	/**
	 * Five of the six pixel-format flags are true; only 0332 is off.
	 */
	public  static boolean	sprite_usePixelFormat8888				= true;
	public  static boolean	sprite_usePixelFormat0888				= true;
	public  static boolean	sprite_usePixelFormat4444				= true;
	public  static boolean	sprite_usePixelFormat1555				= true;
	public  static boolean	sprite_usePixelFormat0565				= true;
	public  static boolean	sprite_usePixelFormat0332				= false;
	
	/**
	 * All seven formats without an A prefix are on. Of the eight A-prefixed formats, only
	 * A256_I256 and A256_I256RLE are on.
	 */
	public  static boolean	sprite_useEncodeFormatI2				= true;
	public  static boolean	sprite_useEncodeFormatI4				= true;
	public  static boolean	sprite_useEncodeFormatI16				= true;
	public  static boolean  sprite_useEncodeFormatI64RLE			= true;
	public  static boolean  sprite_useEncodeFormatI127RLE			= true;
	public  static boolean  sprite_useEncodeFormatI256RLE			= true;
	public  static boolean  sprite_useEncodeFormatI256				= true;
	public  static boolean  sprite_useEncodeFormatA8_I32			= false;
	public  static boolean  sprite_useEncodeFormatA32_I8			= false;
	public  static boolean  sprite_useEncodeFormatA256_I64			= false;
	public  static boolean  sprite_useEncodeFormatA256_I128			= false;
	public  static boolean  sprite_useEncodeFormatA256_I256			= true;
	public  static boolean  sprite_useEncodeFormatA256_I64RLE		= false;
	public  static boolean  sprite_useEncodeFormatA256_I127RLE		= false;
	public  static boolean  sprite_useEncodeFormatA256_I256RLE		= true;

	public  static boolean  sprite_useNonInterlaced					= false;
	/**
	 * Plain module XY is off, while the short XY and short WH variants are on.
	 */
	public  static boolean  sprite_useModuleXY						= false;
	public  static boolean  sprite_useModuleXYShort					= true;
	public  static boolean  sprite_useModuleWHShort					= true;
	
	public  static boolean  sprite_useIndexExFmodules				= true;
	/**
	 * Each allow/force pair starts with force off. Short indexes are allowed for FModules and,
	 * below, for AFrames; short counts are allowed for neither.
	 */
	public  static boolean  sprite_allowShortIndexForFModules		= true;
	public  static boolean  sprite_forceShortIndexForFModules		= false;
	
	public  static boolean  sprite_allowShortNumOfFModules		= false;
	public  static boolean  sprite_forceShortNumOfFModules		= false;
	
	/**
	 * sprite_useFMOffShort is true while sprite_allowFMOffShort is false, and the two do not
	 * follow each other.
	 */
	public  static boolean  sprite_useFMOffShort					= true;
	public  static boolean  sprite_allowFMOffShort					= false;
	public  static boolean  sprite_useFMPalette					    = true;
	public  static boolean  sprite_useFMBlendMode					= true;
	public  static boolean  sprite_useHyperFM					    = true;
	public  static boolean  sprite_alwaysBsNoFmStart				= false;
	
	public  static boolean  sprite_useAfOffShort					= true;	
	public  static boolean  sprite_alwaysBsNoAfStart				= false;

	public  static boolean  sprite_useIndexExAframes				= true;
	public  static boolean  sprite_allowShortIndexForAFrames		= true;
	public  static boolean  sprite_forceShortIndexForAFrames		= false;
	
	public  static boolean  sprite_allowShortNumOfAFrames		= false;
	public  static boolean  sprite_forceShortNumOfAFrames		= false;
	
	public  static boolean sprite_useOperationRecord				= false;
	public  static boolean sprite_useOperationRect					= true;
	public  static boolean sprite_useOperationMark					= false;
	
	public  static boolean sprite_useModuleUsageFromSprite			= false;
	public  static boolean sprite_fontUseOneFramePerLetter			= false;
	public  static boolean	sprite_fontBackslashChangePalette		= true;
	public  static boolean sprite_fontDisableUnderlineBoldEffect	= false;
	public  static boolean sprite_fontDisableBackslashChangePaletteEffect	= false;
	public  static boolean sprite_fontLatinIncreaseCharSpace		= false;
	public  static boolean sprite_useResize							= false;
	/**
	 * Unlike the boolean use-flags around it, this is an int. It starts at 16, the same number as
	 * MAX_SPRITE_PALETTES, with no link between the two fields.
	 */
	public  static int     sprite_useGenPalette						= 16;
	public  static boolean sprite_useMultipleModuleTypes			= true;
	public  static boolean  sprite_useModuleColorAsByte			    = false;
	public  static boolean	sprite_useOriginalDrawRect				= false;
	
	/**
	 * All ten module-type disable flags start false.
	 */
	public  static boolean	sprite_disableModuleType_Rect			= false;
	public  static boolean	sprite_disableModuleType_FillRect		= false;
	public  static boolean	sprite_disableModuleType_AlphaFillRect	= false;
	public  static boolean	sprite_disableModuleType_Arc			= false;
	public  static boolean	sprite_disableModuleType_FillArc		= false;
	public  static boolean	sprite_disableModuleType_Marker			= false;
	public  static boolean	sprite_disableModuleType_Triangle		= false;
	public  static boolean	sprite_disableModuleType_FillTriangle	= false;
	public  static boolean	sprite_disableModuleType_Line			= false;
	public  static boolean	sprite_disableModuleType_FillRectGradient = false;
	public  static boolean  sprite_convertMarkersToImageTypes		 = false;

	

	
	/**
	 * Frame rects are on; the skip and collision-rect flags beside it are off.
	 */
	public  static boolean sprite_useFrameRects						= true;
	public  static boolean sprite_alwaysBsSkipFrameRc				= false;
	public  static boolean sprite_useFrameCollRC					= false;

	public  static boolean	sprite_useDeactivateSystemGc			= false;
	public  static boolean sprite_useCreateImageOnDrawPFX			= false;
	
	/**
	 * All five sprite debug flags start false.
	 */
	public  static boolean	sprite_debugLoading						= false;
	public  static boolean	sprite_debugErrors						= false;
	public  static boolean	sprite_debugUsedMemory					= false;
	public  static boolean	sprite_debugModuleUsage					= false;
	public  static boolean	sprite_debugTogglePaintModule			= false;
	
	public  static boolean	sprite_newTextRendering					= true;
	public static boolean		sprite_allowRotatedFont				= false;
	public static boolean		sprite_allowCharYOffset				= false;
	public static boolean		sprite_useIntCharMap				= false;
	public static boolean		sprite_bufferTextPageFormatting		= true;
	/**
	 * 800 is a fixed count, set alongside sprite_bufferTextPageFormatting true.
	 */
	public static int			MAX_WRAP_TEXT_INFO					= 800;
	public static boolean		sprite_useCanBreakLine				= true;
	public static boolean	sprite_useDynamicPaletteBlendingCache	= true;
	public static boolean		sprite_useBitmapFont				= true;
	public static boolean		sprite_useBitmapFontCachePool		= true;
	public static boolean		sprite_useBitmapFontFreeWrap		= true;
	public static boolean		sprite_useBitmapFontFixedWidth		= false;
	public static boolean sprite_useCacheEffectReflection					    = true;
	public static boolean sprite_useCachedFrames					    = false;
	public static boolean sprite_useCacheFramesWithCustomBlit		= false;
	public static boolean sprite_usePaletteIndexCache				= false;
	
		
	public static boolean  sprite_allowPixelArrayGraphics 				= false;
	public static boolean  sprite_allowModuleMarkerMasking				= true;
	public static boolean  sprite_allowModuleMarkerCallback				= false;
	public static boolean  sprite_animStillDrawWhenOver					= true;
	public static boolean  sprite_animDurationZeroAsInfinite			= true;
	public static boolean  sprite_removeOnePixelModule					= false;
	public static boolean  sprite_useDoubleArrayForModuleData			= false;
	public static boolean  sprite_drawImageOffscreenBug					= false;
	public static boolean  sprite_supportTransparentIndexData			= false;
	public static boolean  sprite_useAsphaltFunctionality				= false;
	
	public static boolean  sprite_skipModuleCacheOnDrawPFX				= false;
	
	// Connectivity
	public static boolean  http_EnableTimeout						= false;
	/**
	 * 30000 ms is 30 s, and this value is kept while http_EnableTimeout is false.
	 */
	public static int      http_Timeout								= 30000; // Milisecs
	public static boolean  http_NoCancel							= false;

	public static boolean  tcp_EnableReadCommunicationSupport		= false;
	
	public static boolean  tcp_RECVBYTES_CHECK_AVAILABLE			= false;
	public static boolean  tcp_RECVBYTES_CHECK_LENGTH_IF_AVAILABLE	= false;
	public static boolean  tcp_RECVBYTES_BYTE_TO_BYTE				= false;
	public static boolean  tcp_ENABLE_DEBUG							= false;
	
	/**
	 * federation_ENABLE_DEBUG is true while tcp_ENABLE_DEBUG above is false.
	 */
	public static boolean  federation_ENABLE_DEBUG					= true;
	

	/**
	 * The count is two tries, and the delay field below is 0 ms.
	 */
	public static int  federation_Reconnect_Tries_Amount			= 2;
	public static boolean federation_ALWAYS_RECONNECT_WHEN_ERROR    = false; // True - enable reconnecting every time when error, tries amount is infinity
	public static int federation_Reconnect_Delay_Time				= 0; // in miliseconds
	
	/**
	 * This is a String rather than a flag: it holds the text EnableOnline as a name, not as an on
	 * or off value.
	 */
	public static String federation_PandoraJadFieldName             = "EnableOnline";

	
	//Others
	// Pathfinding
	public static int pathfinding_MaxNode					= 400;
	/**
	 * pathfinding_MaxNode above is 400, and the debug flag here is off.
	 */
	public static boolean pathfinding_Debug 				= false;
	public static boolean pathfinding_UseTunnelingMoveCostFunc = false;
	
	//General
	public static boolean  pfx_useScreenBuffer 				= false;
	public static boolean  pfx_useBlendToCustomBuffer		= false;
	//Recorders
	public static boolean  pfx_useFullScreenEffectBlur 		= false;
	/**
	 * Every full-screen effect flag and both glow flags start false.
	 */
	public static boolean  pfx_useFullScreenEffectBlend 	= false;
	public static boolean  pfx_useFullScreenEffectAdditive 	= false;
	public static boolean  pfx_useFullScreenEffectSubtractive	= false;
	public static boolean  pfx_useFullScreenEffectMultiplicative	= false;
	public static boolean  pfx_useEffectGlow 				= false;
	public static boolean  pfx_glowUseOneBuffer 			= false;
	
	
	/**
	 * Five of the thirteen per-sprite effect flags are on: additive, grayscale, blend, scale and
	 * stencil. ScaleAndGrayscale is off even though Scale and Grayscale are each on.
	 */
	public static boolean  pfx_useSpriteEffectAdditive			            = true;
	public static boolean  pfx_useSpriteEffectMultiplicative	            = false;
	public static boolean  pfx_useSpriteEffectOverlay			            = false;
	public static boolean  pfx_useSpriteEffectColorDodge			        = false;
	public static boolean  pfx_useSpriteEffectGrayscale			            = true;
	public static boolean  pfx_useSpriteEffectShine			             	= false;
	public static boolean  pfx_useSpriteEffectBlend				            = true;
	public static boolean  pfx_useSpriteEffectScale				            = true;
	public static boolean  pfx_useSpriteEffectStencil			            = true;
	public static boolean  pfx_useSpriteEffectReflection		            = false;
	public static boolean  pfx_useSpriteEffectPerspective		        	= false;
	public static boolean  pfx_useSpriteEffectRotate			         	= false;
	public static boolean  pfx_useSpriteEffectScaleAndGrayscale             = false;		
	// Caching
	public static boolean  pfx_enableFrameCaching					= false;
	public static boolean  pfx_enableModuleCaching					= false;
	
	// Profiling
	public static boolean time_prof_enabled						= false;
	/**
	 * There are 200 slots while time_prof_enabled is false.
	 */
	public static int	 profiling_slotsAmount			        = 200;
		
	// Console
	public static boolean	screenconsole_enabled				= false;
	public static boolean	screenconsole_addAllLogs			= false;			// Dump to screen all the calls to AddLog(String), even if they are Debug-only.
	/**
	 * Showing 5 visible logs out of 500 held meets the bound stated on the next line.
	 */
	public static int	screenconsole_logHistorySize			= 500;
	public static int	screenconsole_numberOfVisibleLogs		= 5;				// Can't be more than history size
	/**
	 * Read as 0xRRGGBB, 0x00FF00 is full green and 0x000000 is black.
	 */
	public static int	screenconsole_fontColor					= 0x00FF00;
	public static int	screenconsole_fontBackgroundColor		= 0x000000;
	public static boolean	screenconsole_recordLogCurrentTime	= false;
	
	// File Log
	public static boolean	filelog_Enabled						= false;
	/**
	 * File logging starts off, like the screen console above.
	 */
	public static boolean	filelog_addAllLogs					= false;			// Dump to file all the calls to AddLog(String), even if they are Debug-only.
	
	//S60v5 Landscape devices that are rendering in portrait and manually rotate.
	public  static boolean	landscape_useRotateBuffer = false;
	/**
	 * 4 rows by 2 columns gives 4 * 2 = 8 parts, while landscape_useRotateBuffer is false.
	 */
	public static int		landscape_useRotateBuffer_divisionRows = 4;
	public static int		landscape_useRotateBuffer_divisionCols = 2;
	public static boolean	landscape_useRotateBuffer_rotate270	= false;//By default we use 90.
	public  static boolean	landscape_useRotatedModules = false; // For landscape devices that must rotate the game resources.
	
	// Touch screen
	public static boolean	use_touchScreen = true;
	/**
	 * One pointer, with use_touchScreen true.
	 */
	public static int	  touchScreen_numPointers = 1;
	
	// IAP (Core / Bilbo)
	// Generic
	public static boolean IAP_disableSMSCenterDetection = false;
	public static boolean IAP_useUTF8Encoding = true;
	public static boolean IAP_useFakeSMSSent = false;
	public static boolean IAP_useFakeSMSForUnlock = false;
	public static boolean IAP_enableSMSHeader = true;
	public static boolean IAP_includeDownloadCode = true;
	public static boolean IAP_disableOnInvalidJadFile = true;
	public static boolean IAP_disableRegionAndCarrierSelection = true;
	public static boolean IAP_singleProfileOnly = true;
	/**
	 * 30000 matches the figure in http_Timeout, but no unit is stated for this field.
	 */
	public static int IAP_timerSMS = 30000;
	public static boolean IAP_behaveAsUnlock = false;
	public static boolean IAP_useURLEncoding = true;
	
	// Platform specific
	public static boolean IAP_ANDROID = true;
	/**
	 * IAP_ANDROID above is true and IAP_BLACKBERRY is false; they are separate flags, so nothing
	 * here stops both from being set.
	 */
	public static boolean IAP_platformRequestNewThread = false;
	public static boolean IAP_BLACKBERRY = false;
	
	// 4-Tier
	public static boolean IAP_enable4TierSystem = false;
	public static boolean IAP_enableDebug = false;
	public static boolean IAP_disableOnDemoBuilds = true;
	
	// Hard-code
	public static boolean IAP_useHardCodeJADParameters = false;
	/**
	 * The list has seven entries, each ended by a semicolon including the last;
	 * IAP_useHardCodeJADParameters above is false.
	 */
	public static String IAP_PROFILES = "933;5111;5113;5161;5115;5023;5025;";
	
	/**
	 * These values are stored as Strings, the 0 values included.
	 */
	public static String IAP_GAME_CODE_IGP = "RF13";
	public static String IAP_PHONE_MODEL = "1600";
	public static String IAP_TEST = "0";
	public static String IAP_DOWNLOAD_CODE = "0";
	public static String IAP_ENABLE_CREDIT_CARD = "0";
	
	/**
	 * The four cash ids step by 2 from 7145 to 7151, and the four coin ids below step by 2 from
	 * 7766 to 7772.
	 */
	public static String IAP_CONTENTID_CASH_1 = "7145";
	public static String IAP_CONTENTID_CASH_2 = "7147";
	public static String IAP_CONTENTID_CASH_3 = "7149";
	public static String IAP_CONTENTID_CASH_4 = "7151";
	
	public static String IAP_CONTENTID_COIN_1 = "7766";
	public static String IAP_CONTENTID_COIN_2 = "7768";
	public static String IAP_CONTENTID_COIN_3 = "7770";
	public static String IAP_CONTENTID_COIN_4 = "7772";

	public static boolean IAP_useTrackingCustomerCareLink = false;
	
	//RMS
	public static boolean IAP_useRMSSaveLoadOnUpdate = true;

	public static boolean IAP_useFreeInvalidProfiles = false;
	public static boolean IAP_useFlexibleControlRegions = false;

	public static boolean IAP_JAVA_UMP = false;
	/**
	 * 5 attempts and a 5000 check timer, both ints with no unit stated.
	 */
	public static int IAP_UMP_AttemptCount = 5;
	public static int IAP_UMP_TimerCheckResult = 5000;
	
	public static boolean IAP_usePanguService = false;
	
	
	// Device id
	public static boolean deviceId_useBluetoothMac = false;
	/**
	 * Of the three device id sources, only the MAC flag starts on.
	 */
	public static boolean deviceId_useIMEI = false;
	public static boolean deviceId_useMAC = true;

	/**
	 * The stream comes from Utils.getResourceAsStream(res), so the result depends on res alone;
	 * GLLibDeviceConfig makes the same call.
	 */
	public static final InputStream GetResourceAsStream(Class clazz, String res)
	 {
	 	return Utils.getResourceAsStream(res);
	 }
	
}
