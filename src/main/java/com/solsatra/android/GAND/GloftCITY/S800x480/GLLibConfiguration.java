package com.solsatra.android.GAND.GloftCITY.S800x480;

import com.solsatra.android.wrapper.Utils;

import java.io.InputStream;

class GLLibConfiguration
{
	//CTRL+F tags:
	//TODO:CODESIZE = snippets of code that reduce codesize for specific configurations, review when done configuring
	//TODO:REQUIRED = code switches that can't be disabled on specific platform OR
	//		   = code switches that must be kept enabled for games with online
	//TODO:REVIEW = lines of code that NEED to be reviewed
	//TODO:OFF = lines of code that should be kept disabled
	//TODO:NO/YES = lines of code that should be kept in this state depending on configuration
	//TODO:OLD = old interface code


	//=========================================================================
	//============================= GENERAL ===================================
	//=========================================================================
		//resources are loaded through the Android wrapper, the class argument is ignored
		public static final InputStream GetResourceAsStream(Class clazz, String res)
		{
			// The clazz argument is never read here, so any class or null may be passed; only res
			// reaches the wrapper.
			return Utils.getResourceAsStream(res);
		}


		//screen dimensions
		static public int screenWidth = 800;
		/**
		 * Like every field below, these are public and not final, so any code can overwrite them
		 * at run time. The values written here are only the starting state.
		 */
		static public int screenHeight = 480;

		//set this to true if we are using system GC
		static public boolean useSystemGc = true; //TODO:REVIEW
			/**
			 * A limit of 0 is a starting value. Any memory check that compares against it only
			 * gets a meaningful threshold once code sets a real number.
			 */
			static public int lowMemoryLimit = 0; //TODO:CODESIZE: do not leave this enabled when all memory safe code is updated
			/**
			 * This pairs with lowMemoryLimit. Both start at 0, so the two limits are equal until
			 * one of them is reassigned.
			 */
			static public int highMemoryLimit = 0; //TODO:CODESIZE: do not leave this enabled when all memory safe code is updated


		//disable frame delta time mechanism
		static public boolean useFrameDT = true; //TODO:OFF, hardcode in GLThread and reference rather than on each loop cycle

		//dial this to true if we need to call platformRequestOnExit on exit (REQUEST)
		static public boolean platformRequestOnExit = true; //TODO:CODESIZE: turn to false if you don't execute any action on exit and remove the try/catch

		//dial this to true if we need to avoid a call to notifyDestroyed from quit()
		static public boolean disableNotifyDestroyed = false; //TODO:CODESIZE

		//Use this to prevent exits on failed asserts
		static public boolean exitOnFailedAssert = false; //TODO:CODESIZE: disable all assert calls and code within when releasing final build

		//dial to true if you want to reset game viewport, gc and repaint in showNotify
		//NOTE: these can be independently toggled using the next vars
		//note that init camera is platform specific, we just enable/disable the rest on basis of this flag
		static public boolean useRepaintAtResume = true; //TODO:ON

		//dial to true if you want to to use fillTriangle for lines
		//Build with this enabled BEFORE starting development, testing lines on each phone
		//check GLSprites.drawLine
		static public boolean useDrawLineWithFillTriangle = true;

		//Use in case fillRect doesn't work correctly (0x0)
		//NOTE: Must be enabled for FP2 Devices
		static public boolean useSafeFillRect = false;

		//Dial to true to disable native setClip (after drawLine) if "drawLine" messes up the clipping bounds
		//NOTE: Must be enabled for E61 devices
		static public boolean useDrawLineClippingBug = false;

		//Use in case drawRegion doesn't work correctly
		//Avoid drawing regions with f values outside -3 => 6
		static public boolean useSafeDrawRegion = true;

		//Do we need to use soft fallback to double buffer if it's not supported? (currently only used on BlackBerry that have the software implementation available)
		//When not using soft fallback, we instead force disable it by using the first global boolean below
		//Disabling is done directly from the BB modules, the second boolean is just for skipping this section if natively disabled.
		//NOTE: You should always first test if the device supports full double buffering.
		static public boolean useSoftwareDoubleBuffer = false;
		/**
		 * This only adds to useSoftwareDoubleBuffer, which starts false, so with these values it
		 * has nothing to extend.
		 */
		static public boolean useSoftwareDoubleBufferLarge = false; //TODO:CODESIZE
		/**
		 * This is kept as a separate switch from useSoftwareDoubleBuffer, so scaling can be turned
		 * on without the base fallback.
		 */
		static public boolean useSoftwareDoubleBufferScaling = false; //DEFAULT: OFF - Might use this even when not required by native code


	//=========================================================================
	//========================== ENGINE CONTROL ===============================
	//=========================================================================
		// The limiter for FPS, set to 1000 for unlimited FPS if allowed sleeps
		static public int FPSLimiter = 25;
		//dial to true if you want to use Thread.sleep instead of Thread.yield() between frames. The 1 ms sleep will yield() automatically, any value >1 will actually sleep!
		static public boolean useSleepInsteadOfYield = true;

		//this is used for sleep at receiveMessage, it also yield in the process so no need to
		//dial this to 1 unless you have messages of much longer duration (> 1000ms)
		//this will be used after resuming game and also when interrupted
		static public int sleepDurationWhenSuspended = 1;
			/**
			 * This is a boolean gate. The sleep length itself is the int
			 * sleepDurationWhenSuspended above, which is 1.
			 */
			static public boolean allowCustomSleepTime = true; //TODO:CODESIZE

			//dial to true if you want to use synchronized threads calls (channel 0 execution)
			static public boolean useCallSerially = false;

			//dial this to true to wait at a receive message if a message is expected
			//DEFAULT: OFF - It's recommended to exit on error (disabled asserts)
			static public boolean threadWaitOnInterrupt = false;

	//dial this to true if you want force service of repaints on each call and ignore coalescing events
	static public boolean useServiceRepaints = true;

		/**
		 * While this stays false, FakeInterruptThreshold below has no switch of its own turning it
		 * on.
		 */
		static public boolean useFakeInterruptHandling = false;
			/**
			 * The value is in milliseconds, so 3000 is 3 seconds.
			 */
			static public int FakeInterruptThreshold = 3000; // in ms


	//=========================================================================
	//=============================== FIXES ===================================
	//=========================================================================
		//Do we want to use the Graphics.drawRGB code already available on NokiaS60? (misx deprecated inline implementation)
		//DO NOT enable this without first confirming the correctness of drawRGB!
		static public boolean useDrawPartialRGB = false; //TODO:REVIEW

		//fix incomplete/incorrect implementation of Graphics.drawRGB translation logic
		static public boolean useDrawRGBTranslationFix = true;

		//Dial this to true if running on MIDP2 and want to force Nokia to render in non-full screen
		//NOTE: it's already disabled on BlackBerry due to its ERT handling, please check before setting to TRUE
		static public boolean MIDP2forceNonFullScreen = false; //DEFAULT: OFF (Should be kept disabled, used for testing only) //TODO:CODESIZE : disable

		//Use to fix primitives changing color (set the clip rect when setClip was already called with the same values)
		//Note: This only fixes when setting the exact same values as before, and setClip calls before it will work fine.
		//NOTE: Must be enabled for S40 devices (6220, 6265)
		static public boolean useNokiaS60SetClipBugfix = false;

		//Dial to true to detect or prevent drawRGB from leaking outside of clip when region begins outside of it
		//This essentially reduces the size of the array so that the render matches the clip
		//NOTE: Must be enabled on the 5500, 5700 even if not using Sprites code
		static public boolean useDrawRGBOffsetFix = false;

	//=========================================================================
	//============================ OPTIMIZATIONS ==============================
	//=========================================================================
		//the size of the alpha rect buffer, if 0 no buffer shall be used.
		//this number requires to be of form 2^x
		static public int alphaRectBufferSize = 32; //TODO:REVIEW

			//when using alpha rect buffers, decide whether to Graphics.drawImage or Graphics.drawRGB
			static public boolean alphaRectUseImage = true;
				/**
				 * The value must be at least 1. By its own comment, 1 is a single drawImage buffer
				 * and more than 1 is a count of stencil slots.
				 */
				static public int alphaRectSlotsAmount = 1; //TODO:CODESIZE: remove if this amount is constant (set to 1 for single use drawImage buffer, set >1 for amount used to insert stencil on)


		//dial this true to use a special function that draws the triangle via scanline code. This will solve issues with GF1 cards
		//DEFAULT: OFF see GLSprites.fillTriangleSoft
		static public boolean useFillTriangleSoft = false;

		//on some devices has been found that the getDisplayColor will return a modified version of the original color, namely the color magenta
		//the cause of the issue is the lighting calculations, but instead of going through the headache of figuring out why it was failing when
		//we can just play safe and redirect the magenta color to fix the issue
		//we replace 0 255 0 191 with 0 0 0 191
		//Since the values +0 +0 +0 +191 can never be accounted for its safe to do so, even though it shouldn't be here either
		//NOTE: Must be enabled for S40 devices (6265)
		static public int useGetDisplayColorMagentaFix = -1;


		//dial to true to divide large image drawing (useful for GLES1x image width > 256)
		static public boolean divideLargeImageDrawing = false;

		//set max width and height for divide image drawing
		static public int divideLargeImageDrawing_maxWidth = 1000;
		/**
		 * This is the height partner of divideLargeImageDrawing_maxWidth. Both are 1000, so the
		 * split tile is square, but it is only meant to apply when divideLargeImageDrawing is
		 * true.
		 */
		static public int divideLargeImageDrawing_maxHeight = 1000;

	//=========================================================================
	//=============================== INPUT ===================================
	//=========================================================================
		//default codes for soft keys
		//DEFAULT: keycodeLeftSoftkey = KEY_SOFT_LEFT, keycodeRightSoftkey = KEY_SOFT_RIGHT
		static public boolean softkeyOKOnLeft = true;   //TODO:CODESIZE
			/**
			 * The navigation and soft key codes here run from -1 to -8, all distinct. If two
			 * actions shared a code, a key press could not be told apart between them.
			 */
			static public int keycodeLeftSoftkey = -6;  //TODO:REVIEW Menu/Accept - should be simulated if missing
			/**
			 * This must differ from keycodeLeftSoftkey (-6), since accept and cancel would
			 * otherwise collide on one key.
			 */
			static public int keycodeRightSoftkey = -7; //TODO:REVIEW Back/Cancel - should be simulated or emergency quit if missing
			/**
			 * The -5 fire code sits between the direction codes (-1 to -4) and the soft keys (-6,
			 * -7).
			 */
			static public int keycodeFire = -5;         // Action/Jump
			/**
			 * Up, down, left and right take -1, -2, -3 and -4, in that order.
			 */
			static public int keycodeUp = -1;
			static public int keycodeDown = -2;
			static public int keycodeLeft = -3;
			static public int keycodeRight = -4;
			/**
			 * The value -8 continues the negative sequence, so it does not clash with any other
			 * key code here.
			 */
			static public int keycodeMenuOpen = -8; //TODO:CODESIZE : disable or remove if not needed


		//Dial for games that may press multiple keys
		static public boolean useKeyAccumulation = false;

		//True if you want to use full QWERTY keyboard input as it is (Enables all buttons from keyboard as input)
		static public boolean useQwertyKeyboard = false;


			//on Nokia, for the keys with negative values
			//keycodeLeftSoftkey, keycodeFire,keycodeRightSoftkey,keycodeUp,keycodeLeft,keycodeRight,keycodeDown,keycodeMenuOpen
			//the negative values are mirrored to the positive one
			//but the problem is that some keys for example 6220 have 2 fire keys one negative and one positive
			//4955 has sdown with a negative value -21
			//this flag is enabled if we want to change the positive values to negative
			static public boolean useAbsoluteValueOfKeyCode = false; //TODO:CODESIZE : get rid of global bool and use GLSprites.bAbsoluteKeyCodeValues


		/**
		 * By its own comment, 0 turns trackball handling off. A positive value is needed to enable
		 * it.
		 */
		static public int blackberryTrackballSensitivity = 0; //set to 0 to disable //TODO:CODESIZE: get rid of global bool and use token
			/**
			 * This is a separate switch from the sensitivity value. It starts false, as the
			 * sensitivity starts at 0.
			 */
			static public boolean useBBFirmware420 = false; //TODO:CODESIZE: get rid of global bool and use token


		//dial this to true if you're using Blackberry keycodes and you encounter keys not consumed by gameinput
		//NOTE: enable this in general but test before release
		static public boolean useBugFixMultipleKeyPressed = false;

		//dial this to true if you're using original firmware key behavior and have a problem
		static public boolean useNativeKeyBehavior = false;

		//dial this to true if you're using volume keys and you want to use them as regular input keys (for VolumeUp/Down)
		//NOTE: fixes issues on VZW Devices - Overrides as standard buttons
		static public boolean useVolumeKeys = false;
			/**
			 * A code of 0 matches none of the negative key codes above. It needs a real code
			 * before useVolumeKeys can map anything.
			 */
			static public int keycodeVolumeUp = 0; //TODO:CODESIZE
			/**
			 * This is the down partner of keycodeVolumeUp. Both are 0, so they are equal until
			 * set, and setting only one leaves the other unmatched.
			 */
			static public int keycodeVolumeDown = 0; //TODO:CODESIZE

		//dial this to true if you want to simulate all input, check GLInput
		//DEFAULT - Should only be enabled for debugging with ENABLE_SOLSATRA_DEBUG
		static public boolean simulateNavigation = false; //TODO:CODESIZE: get rid of global bool and use token

			/**
			 * No unit is given for this hold length in this file.
			 */
			static public int simulatedHoldDuration = 2;

	 	//dial this to true if you want to use FlashLight for vibration (this is done on touch screen phones currently)
		static public boolean useFlashLightInsteadOfVibration = false;  //TODO:CODESIZE: get rid of global bool and use token


	//=========================================================================
	//=============================== MATH ====================================
	//=========================================================================
		// how many bits are used in the fixed point representation as integer part, common values : 8 (precise) or 4 (integer)
		static public int math_fixedPointBase = 8;

		// how many bits are used in the fixed point representation as integer part for angle calculation, common values : 8 (precise) or 4 (integer)
		static public int math_angleFixedPointBase = 8;

			// The Arc Tangent module can use a cache table to replace with lookup the heavy calculations (like pow , exp and others)
			static public boolean math_AtanUseCacheTable = true;


	//=========================================================================
	//==================================== TEXT ================================
	//=========================================================================
		//dial to true if you want this module to do conversions, lowercase, high hashing functions currently the string cache and cache pool uses it
		static public boolean text_useStringCache = true;
			// dial to true to use string cache pool, instead of each string keeping references
			static public boolean text_useStringCachePool = false;
				/**
				 * This size of 50 is meant for text_useStringCachePool, which starts false.
				 */
				static public int text_stringCachePoolSize = 50; //TODO:CODESIZE


		//dial to true for enabled internal UTF8 conversion (without using Sun engine)
		static public boolean text_useInternalUTF8Converter = false; //TODO:CODESIZE: use Global or delete?

		//merge all localization in an array and give a refference value to the sprite module
		static public boolean text_useMultipleTextPacks = true;
			/**
			 * Thirty-two packs need 5 bits (2^5 = 32). These sit above the string id bits set on
			 * the next line.
			 */
			static public int text_maxPacks = 32;//how many localization maximum
			/**
			 * Ten bits give 2^10 = 1024 strings per pack. Combined with 32 packs, that makes 32 ×
			 * 1024 = 32768 ids, which needs 15 bits and fits easily in an int. Raising either
			 * value must keep packs << text_maxStringsLog2 inside the int range.
			 */
			static public int text_maxStringsLog2 = 10;//how many bit slots to preserve for the string id, the rest may be used for the packs, must ensure the int can support the max instead the shift left(packs*text)

		//use this to format text based on language rules,
		//for example when using this a right to left language will use the right to left layout
		static public boolean text_useTextFormatByLanguageRules = false;


	//=========================================================================
	//=============================== SOUND ===================================
	//=========================================================================
		//disable sound, replaced by a smaller library
		static public boolean sound_enable = true;
			//the maximum number of channels to play at the same time
			static public int sound_numberOfChannels = 4;
				//enable sound thread
				static public boolean sound_enableThread = false;
				//enable synchronization code if we're using a thread
				static public boolean sound_useSynchronization = false; //TODO:CODESIZE

			//use JSR135 if available
			static public boolean sound_useJSR135 = true;
			//IMPORTANT: if using JSR135, should we use the player cached ? or close after playing and recreate the player each time we play ?
			static public boolean sound_useCachedPlayers = true;
				//should we create realize the players as soon as they are loaded ? (realize is the 2-nd step of player startup)
				static public boolean sound_useRealizedPlayers = true;
					//should we create prefetch the players as soon as they are loaded ? (prefetch is the 3-rd step of player startup)
					static public boolean sound_usePrefetchedPlayers = true;
			//sometimes the media time set before play does not work, set this to true remeve issue
			static public boolean sound_useSetMediaTimeBeforePlay = true;
			//use a software timer to stop sounds, if the TIME_STOPPED event is invalid
			static public boolean sound_useFakeMediaDuration = false;
			//use stop to free channel, else will close the player. there are some phones with problems such as Playback being disabled in this case.
			static public boolean sound_useFreeChannelOnStop = false;
			//use resume on media play , if interrupted by another media player
			//this feature is not available on some phones, (W850, 3250)
			static public boolean sound_useStopSoundsOnInterrupt = true;
			//use player set level on players if available (currently used with fader)
			static public boolean sound_useSetLevel = false;
			//we have sony ericson phones that has level control tears with them
			static public boolean sound_useFader = false;
				//minimum time between player volume updates
				static public int sound_faderMinTimeBetweenUpdates = 0;
				//Fix for sound that loops 2 times when player volume is set before prefetch.
				static public boolean sound_useFaderLoopingBugFix = false;
			//on some phones, multiple sounds are not started or mixed, so we need to use queues to start the sounds one by one
			//use to allow multiples players for each slot
			static public boolean sound_allowMultiplePlayersPerSlot = false;
			//allow to use sound URLs, this is an option session for games that have low disk storage
			static public boolean sound_allowURLCreation = false;
				//Some players do not understand realease requests immediately, so please force prompt before closing file connections.
				static public boolean sound_forcePromptOnURLLoad = false;
			//More useful debug messages for players
			static public boolean sound_debugVerbose = false;
			//use player listener instead of multitasking update listeners
			static public boolean sound_usePlayerListener = false;
			//on some devices adpcm does not correctly stop making the device stuck
			//this sound format is used by games that support Stereo music (overriding Mono music defined by MIDI)
			static public boolean sound_useADPCMtoPCMConversion = false;
				//maximum number of sounds waiting in the queue
				static public int sound_maxQueueLength = 7;


	//=========================================================================
	//================================= PACK Manager ===========================
	//=========================================================================
		static public int pack_skipbufferSize = 256;//used in datainputstream when doing a skip to have a buffer, no less than 256
		/**
		 * While false, packs carry no keep-loaded setting from this class.
		 */
		static public boolean pack_keepLoaded = false;

		//use Pack for RMS reading, useful only for enabling to use a jad for profile storage
		//this is mostly used when syncronising timestamps of packs with the one on RMS
		static public boolean rms_usePackRead = false;

		//disable this to NOT use debug system for data io, else will use a copy of data when using DataInputStream to be easy do debug things, without having to rebuild a new pack
		static public boolean pack_dbgDataAccess = false;
			//use platform decompression on compressed chunks
			static public boolean pack_useBlackBerryGZipDecompression = false;
			//current game packer is zip based but will support LZMA packed subfiles / chunks
			static public boolean pack_supportLZMADecompression = true;

			//The original ResourceManager from CORE
			//Some packs may have been built using this library
			//This code is disabled automatically by tokens when using pack only
			static public boolean pack_use_CORE_ResourceManager = false; //TODO:CODESIZE
			//Some ResourceManagers have a bug in the getChunk method that makes it expect more data than it actually has
			static public boolean pack_CORE_ReadFromStreamBug = false; //TODO:CODESIZE
			//Use if the CORE_ResourceManager is generating a Read Exception (stream corrupted)
			//This is not used by default, because this class just adds .reset() calls to the InputStreams.
			static public boolean pack_CORE_UseStreamReset = false; //TODO:CODESIZE


	//=========================================================================
	//=================================== RMS =================================
	//=========================================================================
		//Enable sharing for TWO_GAMES or SAME_GAME_DIFF_SIZE, must check on android manifest
		static public boolean rms_useSharing = true; //TODO:NO -> MUST enable for online games with profile.sav and Share2 Games with RMS

		//This variable can be set to -1 to use the default RMS maximum record size
		//In some cases, we may need it to be smaller as the OEM phones name the MIDlet based on the record store size
		//...and thus the filesystem limitations only play a role in the models that use the version 1
		static public int rms_maxRecordSize = -1;           //TODO:CODESIZE
		/**
		 * This boolean chooses XXTEA encryption for RMS data. It starts false.
		 */
		static public boolean rms_useXXTEAEncryption = false;//TODO:CODESIZE : disable if using the new version

	//=========================================================================
	//=================================== TileSet =============================
	//=========================================================================
		// dial to true if you want to use tile shift render method for the tileset
		static public boolean tileset_useTileShift = false;

		// number of maximum layers that should be handled, set to the game maximum + 1, do not lower it otherwise will not render or crash
		static public int tileset_maxLayerCount = 1;

		// do we use for the GLFastTileMap the index as short instead int
		// can reduce memory
		static public boolean tileset_useIndexAsShort = false;

		// WARNING !! dial to true if you want to use pixel effects on img, this requires sprite.unpackDrawImage to work correctly and not slow!
		static public boolean tileset_usePixelEffects = false;

		// dial to true if you want to use clip on drawing the tileset layers
		static public boolean tileset_useClip = false;

		// dial to true if you want to use the special bug fix on odd sprite size, this will introduce an extra step on each visual asset creation
		// on all devices this looks like is not acting correctly
		static public boolean tileset_useBugFixImageOddSize = false;

		//dial this to true to keep track of last updated area and updated the complete viewport otherwise
		static public boolean tileset_useLayerLastUpdatedArea = true;
			//specifies the maximum updated areas to store
			static public int tileset_maxUpdatedAreas = 80;

		//will use render to image on devices
		static public boolean tileset_useRenderRedirectToBuffer = false;

		//dial to true to use several modules that will be mapped as pages in textures
		static public boolean tileset_useMultiSprites = false; //TODO:CODESIZE: get rid of global bool and use token
		//dial to true to use several tilesets to achieve bigger maps than from one map.bin
		static public boolean tileset_useMultiBlockTileset = false;//TODO:CODESIZE: get rid of global bool and use token

		//dial to true if you want to use drawRegion for backbuffer blit (for OGLES Double Buffering effects)
		static public boolean tileset_useDrawRegionForBackBufferBlit = false; //DEFAULT:REVIEW

		//dial to true to create empty tilemap layers (for example for the dynamic layers / attached tilesets for AssetLoader)
		static public boolean tileset_useEmptyTilemapLayer = false;

		//dial to true if you want to use a mask (1 bit alpha) for the tileset (GLES1x specific currently)
		static public boolean tileset_useTilesetMask = false;

		//WARNING: This option is usually for debugging only, or to make specific updating mechanisms work with the special dimensions
		//dial to true to force tileset width+height to be divisible by INDEX_MAX, useful for updating/drawing specific padded regions (removes any right/bottom edge bug)
		static public boolean tileset_useLayerPadding = false;

		//This flag controls whether we use LayerPadding for debugging darken body out of range
		//NOTE: sometimes this show an artifact on one bottom row, disabled by default
		static public boolean tileset_debugUseLayerPadding = false;

		//NOTE: optimized loading for layers and flip data
		static public boolean tileset_use2BitsPerFlipData = false;
		/**
		 * This is marked by its own comment as a test switch, and it starts false.
		 */
		static public boolean tileset_useRuntimeRleCompressedMapData = false; //WARNING: This is a TEST


	//=========================================================================
	//=================================== Sprite ==============================
	//=========================================================================
	//speed of sprite animations
		static public int sprite_animFPS = 20;
		/**
		 * This is a separate switch from sprite_animFPS. The frame rate stays 20 whatever this
		 * flag holds.
		 */
		static public boolean sprite_noFrameSkip = false;

		// dial to true if you want to use separate palettes for translations and effects (only GLES2)
		// WARNING: ensure this number does not exceed what GPU supports, check GL_MAX_VERTEX_UNIFORM_VECTORS for safe limits to ensure it runs
		static public int MAX_SPRITE_PALETTES = 16;

		// Define maximum flip variations / flip count range, use this to start from high values and work your way down on backends like Web (or any others suffering from rounding errors)
		static public int MAX_FLIP_COUNT = 3;


		//buffer size for converting unpack data, if 0 such buffer will not be allocated
		static public int TMP_BUFFER_SIZE = 2097152;
		/**
		 * TMP_BUFFER_SIZE above is 2097152, which is 2 × 1024 × 1024. The alternate size uses -1,
		 * a value distinct from the 0 that the buffer comment gives as "not allocated".
		 */
		static public int TMP_ALT_BUFFER_SIZE = -1;

		// temporary buffer size to store frame data from RAW but also use in manual unpacking operations.
		// set this to 30 * 1024 for loading heavy framed sprites
		static public int sprite_tmpFrameBufferSize = 256;
		//buffer size for temporary png reading buffers, used only on devices with PNG decoder
		static public int PNG_BUFFER_SIZE = 256;

		//support high precision fixed point or normal fixed point (usually when having too many flips)
		static public int FIXED_PRECISION = 8;
		/**
		 * This is one of several device-specific sprite switches, and it starts false.
		 */
		static public boolean sprite_useNokiaUI = false;
		//enable dynamic png decoder
		static public boolean sprite_useDynamicPng = false;
		//enable precomputed crc value at build time, used for rotation caching
		static public boolean sprite_usePrecomputedCRC = false;

		/**
		 * The extra flags on the next line are nested under this switch. Both start true.
		 */
		static public boolean sprite_useBSpriteFlags = true;
			/**
			 * This is indented under sprite_useBSpriteFlags, so it is meant to matter only while
			 * that switch is on.
			 */
			static public boolean sprite_useBSpriteExtraFlags = true;
		// use createRGBImage on unpacking
		// auto disabled if using Java Pixel unpack
		static public boolean sprite_useCreateRGB = true; //TODO:CODESIZE : should use a check to see if getRGBData was previously called on this image, if so skip this flag but keep enabled by default as it's faster then drawRGB
		/**
		 * The GIF header switch starts false alongside the PNG-related switches near it.
		 */
		static public boolean sprite_useGifHeader = false;
		//when not using rotation, scaling, unpack the sprite directly from image, and not generate this into a memory buffer
		static public boolean sprite_useLoadImageWithoutTransf = false; //TODO:CODESIZE: might be able to remove this option right now...

		/**
		 * Rotation and flip are separate switches. Both start true, so either can be turned off
		 * alone.
		 */
		static public boolean sprite_useTransfRot = true;
		/**
		 * This is the flip partner of sprite_useTransfRot.
		 */
		static public boolean sprite_useTransfFlip = true;
		//disable this to simplify the sprite
		static public boolean sprite_useTransMappings = true;

		//when a sprite is unpacked it will compute an image rect, but this may eat some ram
		static public boolean sprite_usePrecomputedFrameRect = true;
		//this is used by NOKIA code, this will reuse and create into the same image on creation time
		static public boolean sprite_useDynamicTransformBuffer = false;

		//use the special bug fix on odd sprite size, this will introduce an extra step on each visual asset creation
		static public boolean sprite_useBugFixImageOddSize = false;
		//useful for some java versions where the drawRGB does not render complete when painting on half image (need to call setClip before)
		static public boolean sprite_useDrawRegionClipping = false; //TODO:REVIEW
		//fix for Nokia 7650 drawComplexPixel, when sorkimg
		static public boolean sprite_useNokia7650DrawPixelBug = false;

		// Nokia 6230 has a bug in the clipping of drawPixel
		static public boolean sprite_drawPixelClippingBug = false;
		// Nokia 6230 has a bug in drawFillRound
		static public boolean sprite_fillRoundRectBug = false;
		// used for drawString bug in sonyericson devices to replace segmented chars when flip used!
		// Nokia 6220 has a bug with drawing regions with flip
		static public boolean sprite_drawRegionFlippedBug = false;
		/**
		 * This is the rotation counterpart of sprite_drawRegionFlippedBug above, and it is also
		 * false.
		 */
		static public boolean sprite_drawRegionRotationBug = false;
		//use sleep on special cases after drawString(B, ...)
		static public boolean sprite_useDrawStringSleep = false;
		// time to sleep if using SLEEP_DRAWSTRINGB define
		static public int SLEEP_DRAWSTRINGB = 1;
		/**
		 * These four transparency workarounds are independent switches, and all start false.
		 */
		static public boolean sprite_useCreateRGBTransparencyBug = false;
		/**
		 * This covers drawRGB. The line above covers createRGB and the next covers getRGB.
		 */
		static public boolean sprite_drawRGBTransparencyBug = false;
		/**
		 * This is the getRGB member of the same transparency group.
		 */
		static public boolean sprite_getRGBTransparencyBug = false;
		/**
		 * The trailing comment ties this to one device. It starts false.
		 */
		static public boolean sprite_useA870CreateRGBTransparencyFix = false; // used for fixing the black texts on Motorola A870


		//small optimization for oglEs
		//disable this if you face problems on GLES devices
		static public boolean sprite_useSingleDirectGraphics = false;
		/**
		 * This one starts true, while sprite_useSingleDirectGraphics above starts false.
		 */
		static public boolean sprite_useSingleImageForAllModules = true;

		//a new feature about showing a fps on the remain free area after paint, to skip the region where fps prints
		static public boolean sprite_fpsRegion = false;

			//cache the filped images
			static public boolean sprite_useCacheFlipXY = false;


			//dial to true if you want to generate code for supporting RAW image sprites - not yet completed on all devices, disabled by default
			static public boolean sprite_allowRAWSprites = false; //TODO:CODESIZE: just disable the token ALLOW_RAW_SPRITES


			//for using module mapping on modules and modules table
			static public boolean sprite_ModuleMapping_useModuleImages = true;
			//used for the cache of image frame
			static public boolean sprite_useCacheRGBArrays = false;
			// allows the sprite to remove and add cache images on request
			// or if dialed to false the sprite will manage itself the cache (making sure that the usage does pass the cache limit)
			static public boolean sprite_useManualCacheRGBArrays = true;
				//dial to true if you want to use drawRGB for rgb arrays if not defined didin the overridden platform glsystem class
				static public boolean sprite_RGBArraysUseDrawRGB = true;
			//dial to false to go around the bug in the drawRGB with regions not on screen
			static public boolean useDrawRGBClipNotOnScreenBugFix = true; //TODO:REVIEW
			//dial to true if you want to truncate RGB buffer when method called and buffer has a size higher than arrayWidth*arrayHeight
			static public boolean sprite_useTruncatedRGBBuffer = false;
			//using this, on unpack the sprite does not do the tests for checking if the sprite is visible on screen
			static public boolean sprite_useSkipFastVisibilityTest = false;
			//paint this engine even if no frame visibility needed
			static public boolean sprite_usePaintFrameVisibilityTest = false;

			//use module mapping code, modules can share a cached image of other modules data
			//uses primitive modules to generate the cache image of other modules
			//IMPORTANT: cannot be used by modules that are used as primitives by other modules (to reduce ML)
			static public boolean sprite_useModuleMapping = true;
				//how many mappings should the engine
				static public int MAX_MODULE_MAPPINGS = 16;

			//using frame maps
			//this means that one sprite maps multiple images, but does not contain any frames
			static public boolean sprite_useFrameMapping = false;

			//will generate code that read LOADSPRITE with a single array where all data is stored
			static public boolean sprite_useSingleArrayForFMAF = false;

			//use this if you want to create extern images that are tracked as a module in this sprite but resides in a separate array
			//check for LP_PORT26 for a void intenal buffered, but use extern addUnpackedExternImage when available
			static public boolean sprite_useExternImage = false;

			//dial to true to enable print turnes when debuging
			static public boolean federation_ENABLE_DEBUG = true;

			//disable to use module data offset as int instead of short, you may disable if module count is too high and we exceed short limit of SigmaSprite
			static public boolean sprite_useModuleDataOffAsShort = false;

			//disable this if your sprite animation was cached from an animator, you can reduce cache images by this technique
			//keep this enabled when sprite must rotate and/or scale
			//this is mostly used in places where game requires to animate sprite manually, the use of saying disable this is that you must be sure that sprite is static on animation and the animation is set by your anim vars and not of the frames added on the animator (for using less cached images from memory)
			//check Require in FG sprites, this is to force the anim var to use only 1 frame  mapped to the frame chunk
			static public boolean sprite_useCachePool = false;
			/**
			 * This is the ARGB form of the cache pool. Like sprite_useCachePool, it starts false.
			 */
			static public boolean sprite_useARGBCachePool = false;
			/**
			 * This single-cache switch starts false, like both pool switches above it.
			 */
			static public boolean sprite_useSingleFModuleCache = false;

			// Add here the jad field name used by pandora to use/not use online /*NOKIA ONLY!*/
			static public String federation_PandoraJadFieldName = "EnableOnline";


		//used to allow the use of unpackedFormat I1, I2, 4, 16, 256
		static public boolean sprite_usePixelFormat8888 = true;     //PIXELFORMAT_8888
		/**
		 * Each pixel format has its own switch. Only 0332 starts false.
		 */
		static public boolean sprite_usePixelFormat0888 = true;     //PIXELFORMAT_0888
		/**
		 * The 4444 format is enabled along with 8888 and 0888.
		 */
		static public boolean sprite_usePixelFormat4444 = true;     //PIXELFORMAT_4444
		/**
		 * The 1555 format is enabled.
		 */
		static public boolean sprite_usePixelFormat1555 = true;     //PIXELFORMAT_1555
		/**
		 * The 0565 format is enabled.
		 */
		static public boolean sprite_usePixelFormat0565 = true;     //PIXELFORMAT_0565
		/**
		 * The 0332 format is the one pixel format turned off here.
		 */
		static public boolean sprite_usePixelFormat0332 = false;    //PIXELFORMAT_0332

		/**
		 * Each encode format is a separate switch. The indexed ones from I2 to I256 all start
		 * true.
		 */
		static public boolean sprite_useEncodeFormatI2 = true;      //EncodeFormatI2
		/**
		 * I4 is enabled.
		 */
		static public boolean sprite_useEncodeFormatI4 = true;      //EncodeFormatI4
		/**
		 * I16 is enabled.
		 */
		static public boolean sprite_useEncodeFormatI16 = true;     //EncodeFormatI16
		/**
		 * The RLE forms are switched apart from their plain forms.
		 */
		static public boolean sprite_useEncodeFormatI64RLE = true;  //EncodeFormatI64RLE
		/**
		 * I127RLE is enabled.
		 */
		static public boolean sprite_useEncodeFormatI127RLE = true; //EncodeFormatI127RLE
		/**
		 * I256RLE is enabled.
		 */
		static public boolean sprite_useEncodeFormatI256RLE = true; //EncodeFormatI256RLE
		/**
		 * The plain I256 form is enabled next to its RLE form.
		 */
		static public boolean sprite_useEncodeFormatI256 = true;    //EncodeFormatI256
		/**
		 * The alpha-indexed formats start false, apart from A256_I256 and A256_I256RLE.
		 */
		static public boolean sprite_useEncodeFormatA8_I32 = false;     //EncodeFormatA8_I32
		/**
		 * A32_I8 is disabled.
		 */
		static public boolean sprite_useEncodeFormatA32_I8 = false;     //EncodeFormatA32_I8
		/**
		 * A256_I64 is disabled.
		 */
		static public boolean sprite_useEncodeFormatA256_I64 = false;   //EncodeFormatA256_I64
		/**
		 * A256_I128 is disabled.
		 */
		static public boolean sprite_useEncodeFormatA256_I128 = false;  //EncodeFormatA256_I128
		/**
		 * A256_I256 is one of two alpha formats enabled.
		 */
		static public boolean sprite_useEncodeFormatA256_I256 = true;   //EncodeFormatA256_I256
		/**
		 * A256_I64RLE is disabled.
		 */
		static public boolean sprite_useEncodeFormatA256_I64RLE = false;    //EncodeFormatA256_I64RLE
		/**
		 * A256_I127RLE is disabled.
		 */
		static public boolean sprite_useEncodeFormatA256_I127RLE = false;   //EncodeFormatA256_I127RLE
		/**
		 * A256_I256RLE is the other alpha format enabled.
		 */
		static public boolean sprite_useEncodeFormatA256_I256RLE = true;    //EncodeFormatA256_I256RLE

		/**
		 * Non-interlaced encoding starts false.
		 */
		static public boolean sprite_useNonInterlaced = false;		//EncodeFormatNonInterlaced

		// Use Sprite chunk Extension
		static public boolean sprite_useModuleXY = false;		// Use the Module XY Sprite chunk?
			/**
			 * A byte holds far fewer values than a short, so module positions beyond byte range
			 * need this left true.
			 */
			static public boolean sprite_useModuleXYShort = true;	// Use modules X and Y as shorts or as bytes?
			/**
			 * The same byte-versus-short choice applies here for module width and height.
			 */
			static public boolean sprite_useModuleWHShort = true;	// Use modules W and H as shorts or as bytes?

//TODO:CODESIZE : disable this if using a different approach for FMODULES
		static public boolean sprite_useIndexExFmodules = true;		// Use Frame Modules with Index Modules Chunk Extension?
			/**
			 * Both allowing and forcing a short index are possible. Allow is true and force is
			 * false.
			 */
			static public boolean sprite_allowShortIndexForFModules = true;		// Allow the use of a short size index for frame/anim modules extension (but you can force it to 8bit and 32bit!)
				/**
				 * Forcing the smaller index caps the counts at 2^8 = 256 for a byte and 2^16 =
				 * 65536 for a short.
				 */
				static public boolean sprite_forceShortIndexForFModules = false;	//TODO:CODESIZE	// Force short index usage for frame/anim modules extension which such reduce to index size from int to ubyte / short but will limit there count to 2^8 / 2^16

			/**
			 * A reduced count field limits frame modules to 255 or about 65k, per its own comment.
			 */
			static public boolean sprite_allowShortNumOfFModules = false;		// Allow the use of a reduced size of the number of FModules on the current extension (this greatly limits the amount of frame modules used to only 255/65k modules)
				/**
				 * Forcing the short count starts false, matching the allow flag above.
				 */
				static public boolean sprite_forceShortNumOfFModules = false;	//TODO:CODESIZE	// Force short number of frame modules usage for frame/anim modules extension

			/**
			 * Reading a short instead of an int halves the offset size and narrows its range.
			 */
			static public boolean sprite_useFMOffShort = true;		// No problem using Read Short in GLDataInputStream instead of Read Int?
				/**
				 * The allow switch is false while sprite_useFMOffShort is true.
				 */
				static public boolean sprite_allowFMOffShort = false;			// Can we allow short byte offset usage for Frame Module Structure extension?
					/**
					 * Fewer than 256 frame modules fit a count in one byte.
					 */
					static public boolean sprite_alwaysBsNfm1Byte = false;		    // always create BSprites with less than 256 FModules, footprint reduction

			/**
			 * Palette and blend mode in frame modules are separate switches. Both start true.
			 */
			static public boolean sprite_useFMPalette = true;			// Use Palette in Frame Modules Structure Chunk Extension?
			/**
			 * Blend modes apply to the palettes defined on the line above.
			 */
			static public boolean sprite_useFMBlendMode = true;			// Use Blend modes for defined palettes in Frame Modules Structure Chunk Extension?
				/**
				 * This hyper layout is nested under the blend mode switch, and it starts true.
				 */
				static public boolean sprite_useHyperFM = true;			// Use Hyper Short Frame Modules Layout ?

			/**
			 * This starts false, so the FModuleStart extension is written by default.
			 */
			static public boolean sprite_alwaysBsNoFmStart = false;		// always create BSprites without FModuleStart chunk extension, footprint reduction

//TODO:CODESIZE : disable this if using a different approach for AFRAMES
		static public boolean sprite_useAfOffShort = true;			// No problem using Read Short in GLDataInputStream instead of Read Int?
			/**
			 * This starts false, so the AFramesStart extension is written by default.
			 */
			static public boolean sprite_alwaysBsNoAfStart = false;		    // always create BSprites without AFramesStart chunk extension, footprint reduction

		/**
		 * The animation frame options below mirror the frame module set, with the same defaults.
		 */
		static public boolean sprite_useIndexExAframes = true;		// Use Animation Frames with Index AFrames Chunk Extension?
			/**
			 * Allow is true and force is false, as for frame modules.
			 */
			static public boolean sprite_allowShortIndexForAFrames = true;		// Allow the use of a short size index for animation frames extension (but you can force it to 8bit and 32bit!)
				/**
				 * Forcing limits counts to 256 for a byte or 65536 for a short.
				 */
				static public boolean sprite_forceShortIndexForAFrames = false;	//TODO:CODESIZE	// Force short index usage for animation frames extension which such reduce to index size from int to ubyte / short but will limit there count to 2^8 / 2^16

			/**
			 * This starts false, like sprite_allowShortNumOfFModules.
			 */
			static public boolean sprite_allowShortNumOfAFrames = false;		// Allow the use of a reduced size of the number of animation frames on the current extension (this greatly limits the amount of frame modules used to only 255/65k modules)
				/**
				 * Forcing the short count starts false.
				 */
				static public boolean sprite_forceShortNumOfAFrames = false;	//TODO:CODESIZE	// Force short number of animation frames usage for animation frames extension

	//sprites, in order to optimize, can maintain a list of operations to be cached
	//only because the sprite is drawn mostly without rotation and scalling
	static public boolean sprite_useOperationRecord = false; //TODO:LEGACY : change declaration to LP_USE_OPERATION_RECORD

	/**
	 * This starts true, while sprite_useOperationRecord above starts false.
	 */
	static public boolean sprite_useOperationRect = true;   //TODO:LEGACY : change declaration to LP_USE_OPERATION_RECT

		//if enabled, the GLModuleOperation would not have a RGB array attached to it (it will save ram)
		//ONLY the use of _pairs_ will be allowed.
		//if this is disable the use of pairs are still possible (if _useOperationValues is set to true)
		static public boolean sprite_useOperationMark = false; //TODO:LEGACY

		/**
		 * Module usage taken from the sprite starts false.
		 */
		static public boolean sprite_useModuleUsageFromSprite = false;		//TODO:REVIEW

	// make sure that all the 255 chars from the ISO-8859-1 are in the font
	static public boolean sprite_fontUseOneFramePerLetter = false; //TODO:REVIEW

	//will use a special char table for reading tags and changening Color/Palette of text based on that
	static public boolean sprite_fontBackslashChangePalette = true; //TODO:REVIEW

	//IF using a multiple font may need to disable any rendering effects that change color
	//eDrawStringFlags_FONT_UNDERLINE and eDrawStringFlags_FONT_BOLD
	static public boolean sprite_fontDisableUnderlineBoldEffect = false; //TODO:REVIEW

	//disable change palette effect when using backslashchange, but instead ca this on draw char like primitive module
	static public boolean sprite_fontDisableBackslashChangePaletteEffect = false;   //TODO:LEGACY

	//use this to generate extra code space for resize, else the code will not have this feature
	static public boolean sprite_useResize = false; //TODO:REVIEW

	//use to generate palettes for colored text
	static public int sprite_useGenPalette = 16;

	//enables drawing every module available in this emulator or disable fills with a few on the sprite maximum
	static public boolean sprite_useMultipleModuleTypes = true;                 //TODO:LEGACY
	/**
	 * This stores module colour in a byte instead of a wider type. It starts false.
	 */
	static public boolean sprite_useModuleColorAsByte = false;

    //use the old drawRect that has horizontal lines too
	static public boolean sprite_useOriginalDrawRect = false;	//TODO:REVIEW


	//should be enabled only to disable drawing a specific module type
	static public boolean sprite_disableModuleType_Rect = false; //TODO:LEGACY
	/**
	 * Each disableModuleType switch is independent, and all start false, so every module type
	 * stays drawable.
	 */
	static public boolean sprite_disableModuleType_FillRect = false; //TODO:LEGACY
	/**
	 * AlphaFillRect is not disabled.
	 */
	static public boolean sprite_disableModuleType_AlphaFillRect = false; //TODO:LEGACY
	/**
	 * Arc is not disabled.
	 */
	static public boolean sprite_disableModuleType_Arc = false; //TODO:LEGACY
	/**
	 * FillArc is not disabled.
	 */
	static public boolean sprite_disableModuleType_FillArc = false; //TODO:LEGACY
	/**
	 * Marker is not disabled.
	 */
	static public boolean sprite_disableModuleType_Marker = false; //TODO:LEGACY
	/**
	 * Triangle is not disabled.
	 */
	static public boolean sprite_disableModuleType_Triangle = false; //TODO:LEGACY
	/**
	 * FillTriangle is not disabled.
	 */
	static public boolean sprite_disableModuleType_FillTriangle = false; //TODO:LEGACY
	/**
	 * Line is not disabled.
	 */
	static public boolean sprite_disableModuleType_Line = false; //TODO:LEGACY
	/**
	 * FillRectGradient is not disabled.
	 */
	static public boolean sprite_disableModuleType_FillRectGradient = false; //TODO:LEGACY
	//use this to convert all marker modules to image (for games without markers)
	static public boolean sprite_convertMarkersToImageTypes = false; //TODO:REVIEW



	//enabled by default
	static public boolean sprite_useFrameRects = true;
	//this is filled skip frame only if the sprite is not using it
	static public boolean sprite_alwaysBsSkipFrameRc = false;
	/**
	 * Collision rectangles start false, while sprite_useFrameRects above is true.
	 */
	static public boolean sprite_useFrameCollRC = false; //TODO:REVIEW




	//using this deactivates, the GC when the application is stressed
	static public boolean sprite_useDeactivateSystemGc = true; //TODO:CODESIZE : rename to sprite_useDeactivateSystemGcOnStress


		//on some phones the draw pfx may take a lot to animate, due to system resources, so we can do some backup rendering
		//for example some nokias lacks blender for alpha drawing (used in to draw lines/rects/circles/ellipse)
		static public boolean sprite_useCreateImageOnDrawPFX = false; //TODO:LEGACY

	//set to true to debug sprite loading
	static public boolean sprite_debugLoading = false; //TODO:REVIEW

	//useful for debug only
	static public boolean sprite_debugErrors = false; //TODO:REVIEW
	//use GC on android to update used ram before getUsedRam prints result
	static public boolean sprite_debugUsedMemory = false; //TODO:REVIEW

	//disable printing logs of module usage
	static public boolean sprite_debugModuleUsage = false; //TODO:REVIEW

	//disable module and xor for collision engine debugging
	static public boolean sprite_debugColision = false;

	//dial this to true if you want that the layers to enable/disable based on a shared variable
	static public boolean sprite_debugTogglePaintModule = false; //TODO:REVIEW
	/**
	 * The font options indented below hang off this switch, which starts true.
	 */
	static public boolean sprite_newTextRendering = true;
		//maybe we want some rotated fonts ?
		static public boolean sprite_allowRotatedFont = false;
			//some may want to feed the font with modules that have different y alignments
			static public boolean sprite_allowCharYOffset = false; //TODO:LEGACY
				//activate this if cars bin is used, as the char map contains ints
				static public boolean sprite_useIntCharMap = false; //TODO:CODESIZE
			//flag as true if you want to buffer page text formatting
			static public boolean sprite_bufferTextPageFormatting = true; //TODO:REVIEW



				//define the maximum number of allowed text insertion strings at runtime
				//may need to be increases if many NPCs talk on same time !!
				static public int MAX_WRAP_TEXT_INFO = 1000;


				//IF on a new port, and you get a charget, charaddmodule or charsetlist error, or strip out msg error
				// => disable the next boolean and test again
				static public boolean sprite_useCanBreakLine = true;

	//activate this to use the cached pixel formats to allow the use of multiple palettes for one image
	//this is not needed and cannot be used by default of phones because of memory limitations
	static public boolean sprite_useDynamicPaletteBlendingCache = false; //TODO:REVIEW

	/**
	 * The bitmap font sub-options indented below all start false.
	 */
	static public boolean sprite_useBitmapFont = true;			    // Use Bitmap Font shaders implementation.
		/**
		 * The cache pool for bitmap font letters is off.
		 */
		static public boolean sprite_useBitmapFontCachePool = false;	    // BitmapFont uses a CachePool for their letters?
		/**
		 * Free wrap for bitmap fonts is off.
		 */
		static public boolean sprite_useBitmapFontFreeWrap = false;
		/**
		 * The fixed-width effect is off.
		 */
		static public boolean sprite_useBitmapFontFixedWidth = false;	    // use Fixedwidth shader effect for text ?

	// Use this to enable the use of shader to create a transparent reflection effect aka CacheEffect Reflection. Default code OFF
	static public boolean sprite_useCacheEffectReflection = false;


			//dial to true if we want to allow use of caching & cached images, by default
			static public boolean sprite_allowCache = true;
			//dial to true if you want to use the code that creates smaller framed version of the sprite
			static public boolean sprite_useCachedFrames = false; //DEFAULT: OFF
				/**
				 * This is indented under sprite_useCachedFrames, which starts false.
				 */
				static public boolean sprite_useCacheFramesWithCustomBlit = false;      //TODO:CODESIZE
			//use this flag when u need faster access to the cache rgb data and you need to use palette index encodings
			static public boolean sprite_usePaletteIndexCache = false; //TODO:REVIEW


		//Used to enable ModuleData or Operation sprite pixel array code
		//Enable if you really need to reduce ML process
		static public boolean sprite_allowPixelArrayGraphics = false; //TODO:LEGACY
			//enable to allow linking marker modules data chunkd to layers
			static public boolean sprite_allowModuleMarkerMasking = true; //TODO:REVIEW
			//enable to allow linking marker modules callback Ids to layers
			static public boolean sprite_allowModuleMarkerCallback = false; //TODO:REVIEW


			//Use AnimStillDrawWhenOver which will make the alpha still animated even if the end event was called
			static public boolean sprite_animStillDrawWhenOver = true;
			//NATURAL: if an animation frame has duration 0 it is seen as infinite, turn this to false to consider as instantaneous (duration 0 -> still frame is set)
			static public boolean sprite_animDurationZeroAsInfinite = true; //TODO:REQUIRED

			/**
			 * This starts false.
			 */
			static public boolean sprite_removeOnePixelModule = false; //TODO: NO : just let this go? just remove this thing?


		/**
		 * A double array for module data starts false.
		 */
		static public boolean sprite_useDoubleArrayForModuleData = false;   //TODO:LEGACY
		/**
		 * This starts false, despite the note beside it.
		 */
		static public boolean sprite_drawImageOffscreenBug = false;		//TODO:REVIEW : we may not need to have this enabled by default, just remove?
		/**
		 * This starts false.
		 */
		static public boolean sprite_supportTransparentIndexData = false;	//TODO:REVIEW : we may not need to have this enabled by default, just remove?
		/**
		 * This starts false.
		 */
		static public boolean sprite_useAsphaltFunctionality = false;    //TODO:LEGACY


	//=========================================================================
	//============================== Xplayer & Player Manager =================
	//=========================================================================
		static public int xplayer_XPLAYER_VERSION = 1;

		//dial to true to print player manager messages to debug
		static public boolean xplayer_ENABLE_DEBUG = true; //TODO:REVIEW

		//dial to true to enable timeout (close connection) on xplayer
		static public boolean xplayer_ENABLE_TIMEOUT = false;
		//how much time in milliseconds until connection return timeout error
		static public int xplayer_CONN_TIMEOUT = 30 * 1000;

		//dial to true if we don't want to send PNX with source=http AND calling connection.close() to cancel any connection
		static public boolean xplayer_HTTP_NO_CANCEL = false;
		//use HTTP POST for http:// and tcp:// connections
		static public boolean xplayer_USE_HTTP_POST = false;   //TODO:CODESIZE

			//do we use US Sprint PNX rules?
			static public boolean xplayer_CARRIER_USSPRINT = false; //TODO:REVIEW
			//do we use US Nextel? this carrier have the UTF-16 socket bug, also the MAC for the UDP packets MUST be of the original MAC used on registering
			static public boolean xplayer_CARRIER_USNEXTEL = false; //TODO:REVIEW

			//do we use US Cingular Orange/New, this carrier does not authorize using 0 ad MCC because does not allow the user to acces his account during logging in. they still need to send the header
			static public boolean xplayer_CARRIER_USCINGULAR_ORANGE = true; //TODO:REVIEW
			//do we use US Cingular Blue/No service?, this carrier does not allow to login with 0 as MCC code, needs user account
			static public boolean xplayer_CARRIER_USCINGULAR_BLUE = false; //TODO:REVIEW
			//Virgin Mobile US
			static public boolean xplayer_CARRIER_USVIRGIN = false; //TODO:REVIEW



		// Where you need to tell the server, the real MCC and MNC received from the carrier and are valid like inputstream transferable, the real data is into a static string, member of LPREGISTER
		// NOTE: this is optional for all other carriers
		//DEFAULT: must be disabled by default, we are connecting always without any data other than Jad, then if server asks for it we are filling in this data
		static public boolean xplayer_ENABLE_M7_SUPPORT = false; //TODO:REVIEW

			//Do we use Telcel mexico? this carrier does not allows more than 500 bytes of data in MESSAGE packet. it seems to disconnect losing data.
			static public boolean xplayer_CARRIER_MXTELCEL = false; //TODO:REVIEW

			// KEEP THIS FALSE BY DEFAULT
			static public boolean xplayer_USE_BUG_FIX_MESSAGE_SIZE = false; //TODO:LEGACY

		//dial to true if you want to use Multiplayer Community events like (team creations)...(join to log message)
		static public boolean xplayer_ENABLE_MULTIPLAYER = false; //TODO:REVIEW

		//DUAL TCP/UDP - Mustn't be enabled for Blackberry
				static public boolean xplayer_ENABLE_DUAL_TCP = false; //TODO:CODESIZE

		// add player specific data, like each player can have some preddifined values not included in the Profile.sav
		//NOTE: Enable if supporting this feature from server
		static public boolean xplayer_ENABLE_PLAYER_SPECIFIC_DATA = false; //TODO:REVIEW?
			//The server can use this to connect to someone reaching one player;
			static public boolean xplayer_ENABLE_FIND_PLAYER = false; //TODO:REVIEW?

		//CLIENT-TO-CLIENT EXTRAS - should be set based on the game info
		static public int xplayer_KEEP_ALIVE_TIME = 7000; //TODO:REVIEW : for both xplayer_KEEP_ALIVE_INTERVAL & xplayer_LOBBY_KEEP_ALIVE_INTERVAL

		/**
		 * UTF-8 is a charset name every Java platform must support, so lookups by this name do not
		 * fail.
		 */
		static public String xplayer_DEFAULT_ENCODING = "UTF-8";

		//DOWNLOAD class for downloading files from servers
		static public boolean xplayer_ENABLE_DOWNLOAD = false; //TODO:REVIEW

		//The maximum allowed username / password length which Pandora supports
		static public int xplayer_MAX_USERNAME_PASSWORD_LEN = 15; //DEFAULT: 15 - CHECK SPECS

		//full screen change, do we accept maximizing the canvas on touch screens ?
		static public boolean xplayer_FULLSCREEN_CHANGE = false; //TODO:REVIEW

		//if you need a keep alive packet sent to the socket players to keep connection alive
		static public boolean xplayer_ENABLE_KEEP_ALIVE = true; //TODO:REVIEW : For CLIENT-TO-CLIENT only
			/**
			 * The value is in milliseconds, so 90000 is 90 seconds. The lobby value further down
			 * is 7000, which is 7 seconds, and xplayer_KEEP_ALIVE_TIME above is also 7000.
			 */
			static public int xplayer_KEEP_ALIVE_INTERVAL = 90000;

		/**
		 * This starts false.
		 */
		static public boolean xplayer_ENABLE_READ_COMMUNICATION_SUPPORT = false; //REVIEW

		//Used to define a timeout when game is staying in lobby mode (keep alive more often)
		static public int xplayer_LOBBY_KEEP_ALIVE_INTERVAL = 7000; //TODO:CODESIZE - check _keepAliveInterval in GLPlayerManager

		//how long till the scan configuration packet should considered to expire
		static public int xplayer_CONFIG_OUT_OF_DATE = (10);

		//Server Configuration Save File
		static public String xplayer_SERVER_CONFIG_SAVE_FILE = "server.cfg"; //TODO:CODESIZE : token this

		//enable the power player new version
		static public boolean xplayer_USE_NEW_VERSION = true; //TODO:CODESIZE

	//PATH FINDING Properties
		//the max node of simultaneous pathfinding requests
		static public int pathfinding_MaxNode = 400; //TODO:CODESIZE : reduce to amount used by Gamescene/Map or first WP in level generated (limit allowed for path nodes)

		//Debug Path Finding, entity and map
		static public boolean pathfinding_Debug = false; //TODO:REVIEW

		//using this you can use a custom move cost function when searching for path
		//tunneling is using this
		static public boolean pathfinding_UseTunnelingMoveCostFunc = false; //TODO:LEGACY?

	//=========================================================================
	//================================= GL Particles 2D =======================
	//=========================================================================
	//if this is set false the engine will not use any pixel effects,
	//will do nothing but will have some isSupported and getBufferKeycolor
	//but some effect will are rendered using the pixel effect as destination buffer such as the shadow effect
	static public boolean pfx_useScreenBuffer = false; //TODO:LEGACY

	//if the engine supports the mode blend buffersource with a custom pixel effect color
	static public boolean pfx_useBlendToCustomBuffer = false;


	//when required to use in one particle
	static public boolean pfx_useFullScreenEffectBlur = false;
	//used by virtually all effects, as a fading of the screen
	static public boolean pfx_useFullScreenEffectBlend = false;
	//used to make shiny screen fill effects
	static public boolean pfx_useFullScreenEffectAdditive = false;
	//used to make shadow screen fill effects
	static public boolean pfx_useFullScreenEffectSubtractive = false;
	//used to make dark screen fill effects
	static public boolean pfx_useFullScreenEffectMultiplicative = false;

	//if this is set to false, an GLPixelEffect will not be created in the GLPixelMachine
	//and it will do nothing but return / set the static value
	//the glow effect is usualy done in the big buffer as u get a smaller buffer
	static public boolean pfx_useEffectGlow = false;

	//this is to enable using one buffer for both source and destination, needed for some quick glow functions
	static public boolean pfx_glowUseOneBuffer = false;

	/**
	 * Each sprite effect is its own switch. Only grayscale, blend, scale and free rotate-scale
	 * start true.
	 */
	static public boolean pfx_useSpriteEffectAdditive = false;
	/**
	 * Multiplicative is off.
	 */
	static public boolean pfx_useSpriteEffectMultiplicative = false;
	/**
	 * Overlay is off.
	 */
	static public boolean pfx_useSpriteEffectOverlay = false;
	/**
	 * Color dodge is off.
	 */
	static public boolean pfx_useSpriteEffectColorDodge = false;
	/**
	 * Grayscale is on.
	 */
	static public boolean pfx_useSpriteEffectGrayscale = true; //TODO:REVIEW
		/**
		 * Shine is indented here and off.
		 */
		static public boolean pfx_useSpriteEffectShine = false; //TODO:REVIEW
		/**
		 * Blend is indented here and on.
		 */
		static public boolean pfx_useSpriteEffectBlend = true;
	/**
	 * Scale is on.
	 */
	static public boolean pfx_useSpriteEffectScale = true; //TODO:REVIEW
	//has the stencil effect
	static public boolean pfx_useSpriteEffectStencil = false;
	//present only for compatibility with the sprite properties
	static public boolean pfx_useSpriteEffectReflection = false;
	//present because of combability with sprite engine
	static public boolean pfx_useSpriteEffectPerspective = false;
	//present because of combability with sprite engine
	static public boolean pfx_useSpriteEffectRotate = false;


		// %%%%%%%%%%%%%%%%%%%%%%%%%%%
		// ** CLASS PROFILER **
		// %%%%%%%%%%%%%%%%%%%%%%%%%%%

		/**
		 * Enable time profiler ?
		 */
		static public boolean time_prof_enabled = false; //TODO:REVIEW


	//=========================================================================
	//================================= SCREEN CONSOLE ========================
	//=========================================================================
		//turn this to true for using screen console
		static public boolean screenconsole_enabled = false;
			//add logs to Console List
			static public boolean screenconsole_addAllLogs = false; //TODO:REVIEW
			//number of logs that the console can store
			static public int screenconsole_logHistorySize = 500; //TODO:REVIEW
			//number of visible logs on screen when toggling
			static public int screenconsole_numberOfVisibleLogs = 5;
			//the color of the log fonts (it is an INT)
			static public int screenconsole_fontColor = 0xff0000;
			//the background color behind the log fonts
			static public int screenconsole_fontBackgroundColor = 0x0;
			//set this to true if u want to record time on now printed logs
			static public boolean screenconsole_recordLogCurrentTime = false;


	//=========================================================================
	//================= Landscape Support for Portrait Games ==================
	//=========================================================================
		//use this to gen code for setting the engine to LandScape modes and draw off screen the viewport
		static public boolean landscape_useRotateBuffer = false;
			/**
			 * Four rows by two columns gives 4 × 2 = 8 pieces for the rotated buffer.
			 */
			static public int landscape_useRotateBuffer_divisionRows = 4;
			/**
			 * Changing either division count changes the piece count, which is rows × cols.
			 */
			static public int landscape_useRotateBuffer_divisionCols = 2;
			/**
			 * This starts false, while landscape_useRotateBuffer itself is also false.
			 */
			static public boolean landscape_useRotateBuffer_rotate270 = false; //TODO:REVIEW

		/**
		 * Rotated modules start false.
		 */
		static public boolean landscape_useRotatedModules = false; //TODO:REVIEW

	//=========================================================================
	//================================Touch Screen Support=====================
	//=========================================================================
		//to remember if we should use touch screen methods
		static public boolean use_touchScreen = true;
			/**
			 * the maximum number of pointers that the current device might support
			 */
			static public int touchScreen_numPointers = 1;


	//=========================================================================
	//================================== IAP ==================================
	//=========================================================================
		//disable sms center detection
		static public boolean IAP_disableSMSCenterDetection = false; //TODO:CODESIZE

		/**
		 * The IAP switches are independent. The two fake-SMS ones start false.
		 */
		static public boolean IAP_useUTF8Encoding = true;
		/**
		 * Fake SMS sending is off.
		 */
		static public boolean IAP_useFakeSMSSent = false;
		/**
		 * Fake SMS unlock is off.
		 */
		static public boolean IAP_useFakeSMSForUnlock = false;
		/**
		 * The SMS header is on.
		 */
		static public boolean IAP_enableSMSHeader = true;
		// include download code to SMS text message
		static public boolean IAP_includeDownloadCode = true;
		//if jad is invalid (sms center not found or sign error on connect ect ...) then we have 2 modes
		//true -> the IAP will be completely disabled and not used anymore
		//false -> the game will fallback to simple unlock, where can send unlock code by sms, no server, no PNX code
		static public boolean IAP_disableOnInvalidJadFile = true;
		/**
		 * A single profile is on.
		 */
		static public boolean IAP_singleProfileOnly = true;
		//just don't touch the region menu (network select menu)
		static public boolean IAP_disableRegionAndCarrierSelection = false; //TODO:REVIEW



		//the time before showing waiting register text in sms IAP
		static public int IAP_timerSMS = 30 * 1000; // 30 seconds as default time until next message it's displayed

		//specify whether current schema behave as unlock-only or real IAP over sms
		static public boolean IAP_behaveAsUnlock = false;

		//specify whether keyword encoding is enabled on sending SMS
		static public boolean IAP_useURLEncoding = true;
		/**
		 * This starts true, in contrast to the other ANDROID feature switches in the Others
		 * section, which are off.
		 */
		static public boolean IAP_ANDROID = true;


	//=========================================================================
	//============================== Others ===================================
	//=========================================================================
		static public boolean sprite_skipModuleCacheOnDrawPFX = false; //TODO:REVIEW

		/**
		 * Of the three device id sources, only MAC starts true.
		 */
		static public boolean deviceId_useBluetoothMac = false;
		/**
		 * The IMEI source is off.
		 */
		static public boolean deviceId_useIMEI = false;
		/**
		 * MAC is the one device id source that is enabled.
		 */
		static public boolean deviceId_useMAC = true;

		//IGP FREEMIUM ANDROID ONLY
		static public boolean IGPFREEMIUM_ANDROID = false;
		//IGP PocketHD ANDROID ONLY
		static public boolean IGPPocketHD_ANDROID = false;
		//Welcome Screen ANDROID ONLY
		static public boolean WelcomeScreen_ANDROID = false;
		//Social Network
		static public boolean SocialNetwork = false;
		//Internet Media ANDROID ONLY
		static public boolean InternetMedia_ANDROID = false;
			// Use SavedGameLibrary
			static public boolean useSaveGameLib_ANDROID = true;
			// Use Standard profile
			static public boolean useStandardProfile_ANDROID = true;
		//Color correct ANDROID ONLY
		static public boolean ColorCorrection_ANDROID = false;
		//Customer Care ANDROID ONLY
		static public boolean CUSTOMERCARE_ANDROID = false;
		//video theater ANDROID ONLY
		static public boolean VideoTheater_ANDROID = false;
		//integrated youtube player ANDROID ONLY
		static public boolean YoutubePlayer_ANDROID = false;

		//ANDROID
		static public int ANDROID_OGLES_VERTEX_BUFFER_SIZE = 1000;
		/**
		 * Texture optimisation is off, while the other defaults here lean on.
		 */
		static public boolean ANDROID_OGLES_OPTIMIZE_TEXTURES = false;
		/**
		 * Linear filtering is allowed.
		 */
		static public boolean ANDROID_OGLES_ALLOW_TEX_LINEAR_FILTERING = true;
		/**
		 * The 1.1 path is on.
		 */
		static public boolean ANDROID_OGLES_USE_11 = true;
		/**
		 * Debug paint calls are off.
		 */
		static public boolean ANDROID_OGLES_DBG_PAINT_CALLS = false;
		/**
		 * Alpha fixing is on. Its radius is set on the next line.
		 */
		static public boolean ANDROID_OGLES_FIX_TEXTURE_ALPHA = true;
		/**
		 * A radius of 1 widens the alpha by one step. Larger values spread it further.
		 */
		static public int ANDROID_OGLES_FIX_TEXTURE_ALPHA_RADIUS = 1; // radius to change for alpha dilation


		//Creating textures not correspondent to pow2 sizes on some devices return a wrong texture size.
		//Sets this to true to simulate and resize texture creation.
		static public boolean ANDROID_OGLES_FORCE_POW2_TEXTURES = true;

	    // cache font images on createimage
	    static public boolean ANDROID_OGLES_ENABLE_STRING_CACHE = false;
	    /**
	     * This size of 20 is meant for ANDROID_OGLES_ENABLE_STRING_CACHE, which starts false.
	     */
	    static public int ANDROID_OGLES_STRING_CACHE_SIZE = 20;


		/**
		 * This starts true, and it sits apart from the other pfx sprite effect switches.
		 */
		static public boolean pfx_useSpriteEffectFreeRotateScale = true;

	/**
	 * Debug painting starts false.
	 */
	static public boolean sprite_debugPainting = false; //TODO:REVIEW

}
