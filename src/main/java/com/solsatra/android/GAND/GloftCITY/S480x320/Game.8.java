package com.solsatra.android.GAND.GloftCITY.S480x320;

import android.util.Log;

import cn.cmgame.billing.api.GameInterface;

import com.solsatra.android.wrapper.Utils;
import com.gl.mul.billing.MulBilling;

public final class Game extends GLLib implements GUI_PARAM, IDefines
{
    static boolean					 s_questEnabled					 = false;
    public static boolean			 s_tutorialEnabled				 = false;

    static boolean					 s_isUseIgp						 = false;
    static boolean					 s_isUseZVip					 = false;
    static int						 s_IngameMode					 = -1;

    static boolean					 s_IsLanguageSelectionScreenNeededInStartUp = false;
    static int						 s_LanguageSelected;

    static ASprite					 mapSprite						 = null;
    public static ASprite[]			 s_fontSprite;
    static GLLibPlayer				 s_waitAnim;
    public int						 result							 = 0;
    static boolean					 isLoaded;
    static StructureManager			 m_pStructureManager;
    static StructureManager			 m_pFriendCity;
    static byte[]					 m_pMyMap;
    static byte[]					 m_pMyMapH;
    static int[][]					 m_ExtensionMapX;
    static int[][]					 m_ExtensionMapY;
    static int						 s_nHorizonTileLen;
    static int						 s_nVerticalTileLen;
    static boolean					 s_isZoomOut;
    static boolean					 s_isRestartFromIGM;
    static boolean					 s_isFriendCity;

    public static int				 k_FONT_COUNT					 = 0;
    static int						 s_loadingStep					 = 0;
    static int						 s_currentSlot					 = 0;
    static int						 k_LOADING_ANIM_POS_X			 = 0;
    static int						 k_LOADING_ANIM_POS_Y			 = 0;

    static int						 s_mapWidth;
    static int						 s_mapHeight;
    static long						 s_elapseTime;

    static long						 s_loadStartTime;
    static long						 s_loadStepStartTime;

    static int						 m_countLoad4					 = 0;
    static boolean					 m_firstLoadDataMyCity			 = false;
    static boolean					 m_finishLoadDataMyCity			 = false;

    static void LoadFont(int index)
    {
        // The font array is sized from k_FONT_COUNT on first use; that field must be set before
        // any call, or indexing a zero-length array throws.
        if (s_fontSprite == null)
        {
            s_fontSprite = new ASprite[k_FONT_COUNT];
        }

        if (s_fontSprite[index] == null)
        {
            s_fontSprite[index] = new ASprite();
            byte[] data = Pack_ReadData(index);
            Game.s_fontSprite[index].Load(data, 0);
            boolean buildcache = false;
            boolean freeCacheImgs = false;
            boolean useCacheRGB = false;
            int flags = ISpritesLoad.SPRITES_LOAD_FLAGS[0][index];

            // build all palette cached images
            if ((flags & 1) != 0)
            {
                buildcache = true;
                if ((flags & 2) != 0)
                    freeCacheImgs = false;
                else
                    freeCacheImgs = true;
            }

            if ((flags & 8) != 0)
                useCacheRGB = true;

            if (buildcache)
                for (int i = 0; i < Game.s_fontSprite[index].GetNumPalettes(); i++)
                    Game.s_fontSprite[index].BuildCacheImages(i, 0, -1, -1);

            if (useCacheRGB)
                Game.s_fontSprite[index].SetUseCacheRGB(true);

            if (buildcache && freeCacheImgs)
                Game.s_fontSprite[index].FreeCacheData();
            // Char maps are stored after all fonts in the pack, so font i's map is entry i +
            // k_FONT_COUNT.
            short[] cm = (short[]) Pack_ReadArray(index + k_FONT_COUNT);
            Game.s_fontSprite[index].SetCharMap(cm);
        }
    }

    public static void Load_Texts(int idx)
    {
        new StringBuffer().append("/").append(GloftLBCR.s_gameInstance.Text_GetLanguageAsString(s_LanguageSelected)).toString();
        Text_LoadTextFromPack("/SC", idx);
        return;
    }

    public static String Get_String(int idx)
    {
        if (idx < 0)
        {
            return null;
        }
        String str = Text_GetString(idx);
        if (str == null)
        {
            // load str pack
            Load_Texts(idx >> GLLibConfig.text_maxStringsLog2);
            str = Text_GetString(idx);
        }
        if (str != null)
            str = addNBSPBeforePunctuation(str);
        // Language index 2 is French. This runs even when str is still null after the reload.
        if (s_LanguageSelected == 2)
        {
            str = stripFrenchAccents(str);
        }
        return str;
    }

    public final static String addNBSPBeforePunctuation(String inString)
    {
        int len = inString.length();
        // Starts at 1 because each check looks at the preceding character. A space before the
        // listed punctuation becomes char 160 so a line break cannot split the mark from its word;
        // the length stays the same, so len remains valid.
        for (int i = 1; i < len; i++)
        {
            switch (inString.charAt(i))
            {
                case ':':
                case ';':
                case '?':
                case '!':
                case ',':
                case '+':
                case '-':
                case '.':
                    if (inString.charAt(i - 1) == ' ')
                    {
                        inString = new StringBuffer().append(inString.substring(0, i - 1)).append((char) 160).append(inString.substring(i)).toString();
                    }
                    break;
                case '%':
                    if (inString.charAt(i - 1) == ' ')
                    {
                        inString = new StringBuffer().append(inString.substring(0, i - 1)).append((char) 160).append(inString.substring(i)).toString();
                    }
                    break;
            }
        }
        return inString;
    }

    public final static String stripFrenchAccents(String frenchString)
    {
        int len = frenchString.length();
        for (int i = 0; i < len; i++)
        {
            // Each replacement swaps one char for one char, so len and the index stay valid while
            // the string is rebuilt.
            switch (frenchString.charAt(i))
            {
                case (char) 201:
                case (char) 200:
                case (char) 202:
                case (char) 203:
                    frenchString = new StringBuffer().append(frenchString.substring(0, i)).append('E').append(frenchString.substring(i + 1, len)).toString();
                    break;
                case (char) 199:
                    frenchString = new StringBuffer().append(frenchString.substring(0, i)).append('C').append(frenchString.substring(i + 1, len)).toString();
                    break;
                case (char) 206:
                case (char) 207:
                    frenchString = new StringBuffer().append(frenchString.substring(0, i)).append('I').append(frenchString.substring(i + 1, len)).toString();
                    break;
                case (char) 192:
                case (char) 194:
                    frenchString = new StringBuffer().append(frenchString.substring(0, i)).append('A').append(frenchString.substring(i + 1, len)).toString();
                    break;
                case (char) 219:
                case (char) 217:
                    frenchString = new StringBuffer().append(frenchString.substring(0, i)).append('U').append(frenchString.substring(i + 1, len)).toString();
                    break;
                case (char) 212:
                    frenchString = new StringBuffer().append(frenchString.substring(0, i)).append('O').append(frenchString.substring(i + 1, len)).toString();
                    break;
            }
        }
        return frenchString;
    }

    static void LoadMap(int cityID)
    {
        Gc();
        mapSprite = loadSprite(0);
        OpenPack("/4");

        // Tile size 72x36 is the normal zoom; LoadMapOnZoom uses the same size when not zoomed
        // out.
        GLLibPlayer.Tileset_Init(GLLibConfig.screenWidth, GLLibConfig.screenHeight, 72, 36);
        if (cityID == IDefines.k_ID_MY_CITY)
        {
            Game.m_pMyMapH = Pack_ReadData(1); // map header
            Game.m_pMyMap = Pack_ReadData(0); // map data
            // Dimensions are built from header bytes 0,1 and 2,3 with the second byte shifted by
            // 16, not 8; bytes are signed, so a header byte of 0x80 or more gives a negative
            // value.
            s_nHorizonTileLen = Game.m_pMyMapH[0] | Game.m_pMyMapH[1] << 16;
            s_nVerticalTileLen = Game.m_pMyMapH[2] | Game.m_pMyMapH[3] << 16;
            StructureManager.findExtensionMapPosition(Game.m_ExtensionMapX, Game.m_ExtensionMapY, s_nHorizonTileLen, s_nVerticalTileLen, Game.m_pMyMap);
            GLLibPlayer.Tileset_LoadLayer(0, Game.m_pMyMapH, Game.m_pMyMap, null, mapSprite, 0, 16, 0, 0, true);
        }
        else
        {
            Game.m_pMyMapH = Pack_ReadData(3);
            Game.m_pMyMap = Pack_ReadData(2);
            s_nHorizonTileLen = Game.m_pMyMapH[0] | Game.m_pMyMapH[1] << 16;
            s_nVerticalTileLen = Game.m_pMyMapH[2] | Game.m_pMyMapH[3] << 16;
            GLLibPlayer.Tileset_LoadLayer(0, Game.m_pMyMapH, Game.m_pMyMap, null, mapSprite, 0, 16, 0, 0, true);

        }
        s_mapWidth = GLLibPlayer.Tileset_GetLayerWidth(0);
        s_mapHeight = GLLibPlayer.Tileset_GetLayerHeight(0);
        Dbg(new StringBuffer().append("1111111111111111 Load MAP width:").append(s_mapWidth).append(",height:").append(s_mapHeight).toString());

        ClosePack();
    }

    static void LoadMapOnZoom(int cityID)
    {
        ASprite asprite = null;
        if (s_isZoomOut)
            asprite = loadSprite(1);
        else
            asprite = loadSprite(0);

        if (s_isZoomOut)
            GLLibPlayer.Tileset_Init(GLLibConfig.screenWidth, GLLibConfig.screenHeight, 36, 18);
        else
            GLLibPlayer.Tileset_Init(GLLibConfig.screenWidth, GLLibConfig.screenHeight, 72, 36);
        // Reuses the header and map bytes kept by LoadMap, so LoadMap must have run first.
        GLLibPlayer.Tileset_LoadLayer(0, Game.m_pMyMapH, Game.m_pMyMap, null, asprite, 0, 16, 0, 0, true);

        if (s_isZoomOut)
        {
            // The zoomed-out tileset uses half-size tiles (36x18), so its layer size is doubled to
            // keep s_mapWidth/s_mapHeight in normal-zoom units.
            s_mapWidth = GLLibPlayer.Tileset_GetLayerWidth(0) * 2;
            s_mapHeight = GLLibPlayer.Tileset_GetLayerHeight(0) * 2;
        }
        else
        {
            s_mapWidth = GLLibPlayer.Tileset_GetLayerWidth(0);
            s_mapHeight = GLLibPlayer.Tileset_GetLayerHeight(0);
        }

        Dbg(new StringBuffer().append("22222222222222 Load MAP width:").append(s_mapWidth).append(",height:").append(s_mapHeight).toString());
    }

    void InitApp() throws Exception
    {
        try
        {
            LoadSlots();
            if (LoadLanguage())
            {
                s_IsLanguageSelectionScreenNeededInStartUp = false;
            }
            else
            {
                if (System.getProperty("microedition.locale") == null)
                {
                    s_IsLanguageSelectionScreenNeededInStartUp = false;
                }
                else
                {
                    // no saved language yet: take the phone's default one
                    SaveLanguage();
                    int index = Text_GetPhoneDefaultLangage();
                    // A default index of 0 is trusted only when the locale really starts with
                    // "en"; otherwise it is treated as unknown. The locale must be at least 2
                    // chars long or substring throws.
                    if (index == 0 && !System.getProperty("microedition.locale").substring(0, 2).toLowerCase().equals("en"))
                        index = -1;

                    s_IsLanguageSelectionScreenNeededInStartUp = false;
                    // Indices 0 to 5 and 8 are used as they are; any other index, like -1, falls
                    // back to English (0).
                    switch (index)
                    {
                        case -1:
                            SetCurrentLanguage(0); //default English
                            s_IsLanguageSelectionScreenNeededInStartUp = false;
                            break;
                        case 0: //English
                        case 1:
                        case 2: //French
                        case 3:
                        case 4:
                        case 5:
                        case 8:
                            SetCurrentLanguage(index);
                            s_IsLanguageSelectionScreenNeededInStartUp = false;
                            break;
                        default:
                            SetCurrentLanguage(0); //default English
                            s_IsLanguageSelectionScreenNeededInStartUp = false;
                            break;
                    }
                }
            }

            long startTime = System.currentTimeMillis();
            Math_RandSetSeed(System.currentTimeMillis());

            long endTime = System.currentTimeMillis();
            Dbg(new StringBuffer().append("Math_Init, Math_RandSetSeed : ").append(endTime - startTime).toString());
            InitSpriteLoadManager();

            long startTime2 = System.currentTimeMillis();
            Dbg(new StringBuffer().append("Init").append(startTime2 - endTime).toString());

            InitSounds(39);
            long endTime2 = System.currentTimeMillis();
            Dbg(new StringBuffer().append("InitSounds").append(endTime2 - startTime2).toString());

            Gui.Init("/6", 53, 172, true);

            PFX_Init();

            MulBilling.init(Utils.getActivity(), "YOUR_MULBILLING_ID", "");
            GameInterface.initializeApp(Utils.getActivity());
            Log.v("PAY", "MulBilling.init");
            Log.v("PAY", new StringBuffer().append("screen:").append(GLLibConfig.screenWidth).append("x").append(GLLibConfig.screenHeight).toString());

            RedeemCode.FederationInit(true);
        }
        catch (Exception ex)
        {
            // Any failure during start-up is only printed, so later init steps in the block are
            // skipped silently.
            ex.printStackTrace();
        }
    }

    static void LoadStepStart(int loadStep)
    {
        Dbg(new StringBuffer().append("------------------->>>>>>>LoadStep ").append(loadStep).append(" Start").toString());
        s_loadStepStartTime = System.currentTimeMillis();
    }

    static void LoadStepEnd(int loadStep)
    {
        long endTime = System.currentTimeMillis();
        Dbg(new StringBuffer().append("<<<<<<<<<<<<<<<--------------------------LoadStep ").append(loadStep).append(" End: ").append(endTime - s_loadStepStartTime).append("ms").toString());
        Gc();
    }

    public static void LoadStep1()
    {
        s_loadStartTime = System.currentTimeMillis();
        int loadStep = 1;
        LoadStepStart(loadStep);

        Gui.Load_ALL_BuildingIcon_Build();

        LoadStepEnd(loadStep);
    }

    public static void LoadStep2()
    {
        int loadStep = 2;
        LoadStepStart(loadStep);

        if (!s_isRestartFromIGM)
        {
            StructureManager.loadHouseOdsValuses();
            StructureManager.loadBuildingUpgradeData();
            Gui.Set_Building_Frame_SubInfo();
            Gui.Load_ALL_BuildingIcon_Build();
            Tutorial_Init_Data();
            FriendManager_Init_Data();

            // Mode 0 needs both flags, mode 1 only s_isUseIgp, and mode 2 covers every other case.
            if (s_isUseIgp && s_isUseZVip)
                s_IngameMode = 0;
            else if (s_isUseIgp)
                s_IngameMode = 1;
            else
                s_IngameMode = 2;
        }
        LoadStepEnd(loadStep);
    }

    public static void LoadStep3()
    {
        int loadStep = 3;
        LoadStepStart(loadStep);
        if (!s_isRestartFromIGM)
        {
            try
            {
                long startTime = System.currentTimeMillis();
                LoadFontsInThePack(15L);
                Gui.Load_ALL_BuildingIcon_Build();
                long endTime = System.currentTimeMillis();
                Dbg(new StringBuffer().append("LoadAllFonts : ").append(endTime - startTime).toString());
            }
            catch (Exception ex)
            {
                ex.printStackTrace();
            }
        }
        LoadStepEnd(loadStep);
    }

    public static void LoadStep4()
    {
        byte loadStep2 = 4;
        LoadStepStart(loadStep2);
        // The first call does nothing and ends no step timing; only the second and later calls
        // load data.
        if (m_countLoad4 == 0)
        {
            m_countLoad4++;
        }
        else
        {
            if (!s_isRestartFromIGM)
            {
                LoadOds();
                Gui.Load_ALL_BuildingIcon_Build();
            }
            m_countLoad4++;
            LoadStepEnd(loadStep2);
        }
    }

    public static void LoadStep5()
    {
        int loadStep = 5;
        LoadStepStart(loadStep);

        if (!s_isRestartFromIGM)
        {
            Set_Sound_LoadStep(1);
            Load_StepSound();
            Gui.Load_ALL_BuildingIcon_Build();
        }
        LoadStepEnd(loadStep);
    }

    public static void LoadStep6()
    {
        int loadStep = 6;
        LoadStepStart(loadStep);
        if (!s_isRestartFromIGM)
        {
            // Each call loads at most one sprite layer, chosen by s_loadingStep, so loading is
            // spread over several frames.
            if (s_loadingStep == 8)
            {
                Gui.LoadLayer_Sprites(1, 1);
            }
            if (s_loadingStep == 9)
            {
                Gui.LoadLayer_Sprites(2, 1);
            }
            if (s_loadingStep == 10)
            {
                Gui.LoadLayer_Sprites(6, 1);
            }
            Gui.Load_ALL_BuildingIcon_Build();
        }
        LoadStepEnd(loadStep);
    }

    public static void LoadStep7()
    {
        int loadStep = 7;
        LoadStepStart(loadStep);
        if (!s_isRestartFromIGM)
        {

            if (s_loadingStep == 11)
            {
                Gui.LoadLayer_Sprites(4, 2);
            }

            if (s_loadingStep == 12)
            {
                Gui.LoadLayer_Sprites(5, 2);
            }

            if (s_loadingStep == 13)
            {
                Gui.LoadLayer_Sprites(36, 2);
            }

            if (s_loadingStep == 14)
            {
                Gui.LoadLayer_Sprites(37, 1);
            }

            if (s_loadingStep == 15)
            {
                Gui.LoadLayer_Sprites(14, 2);
            }

            if (s_waitAnim == null)
            {
                s_waitAnim = loadSpritePlayer(42);
                s_waitAnim.SetAnim(0, -1);
                s_waitAnim.SetPos(k_LOADING_ANIM_POS_X, k_LOADING_ANIM_POS_Y);

            }

            Gui.Load_ALL_BuildingIcon_Build();
        }
        LoadStepEnd(loadStep);
    }

    public static void LoadStep8()
    {
        // s_loadingStep 16 to 19 split this step across calls: 16 frees old cities and loads the
        // map, 17 reads the slots, 18 loads the saved game, and 19 builds a new city when nothing
        // was loaded.
        if (s_loadingStep == 16)
        {
            if (m_pStructureManager != null)
            {
                m_pStructureManager.releaseClass();
                m_pStructureManager = null;
            }

            if (s_isFriendCity)
            {
                if (m_pFriendCity != null)
                {
                    m_pFriendCity.releaseClass();
                    m_pFriendCity = null;
                }
                s_isFriendCity = false;
            }
            int loadStep = 8;
            LoadStepStart(loadStep);
            LoadMap(k_ID_MY_CITY);
        }
        if (s_loadingStep != 16)
        {
            if (s_loadingStep == 17)
            {
                isLoaded = LoadSlots();
                Item.Init();
            }
            if (s_loadingStep != 17)
            {
                if (s_loadingStep == 18)
                {
                    if (isLoaded)
                    {
                        try
                        {
                            Dbg(new StringBuffer().append("Slot found : ").append(s_currentSlot).toString());
                            InitGame();
                            // The city manager is built only once per run, even if step 18 runs
                            // again.
                            if (!m_firstLoadDataMyCity)
                            {
                                System.out.println("------------------------------- step loading 16 m_firstLoadDataMyCity: ");

                                StructureManager.initExtensionMap();

                                m_pStructureManager = new StructureManager(IDefines.k_ID_MY_CITY, true);
                                m_firstLoadDataMyCity = true;
                            }

                            isLoaded = LoadGame(s_currentSlot);
                            // City setup here depends on m_finishLoadDataMyCity having been set
                            // elsewhere; otherwise step 19 must still find m_pStructureManager
                            // non-null.
                            if (m_finishLoadDataMyCity)
                            {
                                System.out.println("2222222222222222222222 setCurrentCity(IDefines.k_ID_MY_CITY, 0)");
                                setCurrentCity(IDefines.k_ID_MY_CITY, 0);
                                m_pStructureManager.setObjInfo();
                                StructureManager.initFriendCityData();
                            }
                            s_questEnabled = true;
                        }
                        catch (Exception ex)
                        {
                            Dbg(new StringBuffer().append("!!!!!!!!!!!!!!!!! Fatal: LoadGame Fail due to exception ").append(ex.toString()).toString());
                            // A failed load falls back to a fresh city in step 19.
                            isLoaded = false;
                        }
                    }
                    else
                    {
                        Dbg(new StringBuffer().append("No Slot found ").append(s_currentSlot).toString());
                        m_finishLoadDataMyCity = true;
                    }
                }
                if (s_loadingStep != 18)
                {
                    if (s_loadingStep == 19)
                    {
                        if (!isLoaded)
                        {
                            Dbg("Init.......");

                            s_elapseTime = 0;
                            InitGame();

                            InitCity();

                            StructureManager.initExtensionMap();

                            m_pStructureManager = new StructureManager(IDefines.k_ID_MY_CITY, false);
                            m_pStructureManager.LoadLevel(0, 0, -1);

                            setCurrentCity(IDefines.k_ID_MY_CITY, 0);
                            m_pStructureManager.setObjInfo();

                            StructureManager.initFriendCityData();

                            StructureManager.initStoreSaveFile();
                            Reset_Tutorial_Save(s_currentSlot);
                            Reset_AIFriend_Save(s_currentSlot);
                            Gui.Reset_Shop_Save(s_currentSlot);

                            Quest.Init();
                            Item.InitStatic();

                            if (!s_tutorialEnabled)
                            {
                                s_questEnabled = true;
                            }
                        }
                        // Runs for loaded and new cities alike, so m_pStructureManager must be
                        // non-null by now.
                        m_pStructureManager.checkAroundRoad();
                        m_pStructureManager.checkAroundDecorBonus();
                    }
                    // Step-8 timing ends only at steps 19 and above, measured from the start time
                    // recorded at step 16.
                    LoadStepEnd(8);
                }
            }
        }
    }

    public static void LoadStep9()
    {
        int loadStep = 9;
        LoadStepStart(loadStep);
        LoadPackSprites();
        Gui.Load_ALL_BuildingIcon_Build();

        InitCombo();

        Person.Init();

        LoadStepEnd(loadStep);
        long endTime = System.currentTimeMillis();
        Dbg(new StringBuffer().append("Load All: ").append(endTime - s_loadStartTime).append("ms").toString());
    }

    public static void LoadPackSprites()
    {
        loadSprite(180, 2);
    }

    private static int[] toIntArray(byte[] p_data, boolean includeSize)
    {
        int[] result;
        // Packs bytes little-endian into ints, rounding up: 5 bytes give 2 words, the second
        // holding only byte 4 in its low 8 bits.
        int size = (p_data.length & 3) == 0 ? p_data.length >>> 2 : (p_data.length >>> 2) + 1;

        if (includeSize)
        {
            result = new int[size + 1];
            // The original byte length goes in the extra last slot so toByteArray can trim padding
            // later.
            result[size] = p_data.length;
        }
        else
        {
            result = new int[size];
        }
        size = p_data.length;

        for (int i = 0; i < size; i++)
        {
            // Byte i lands at bit offset (i mod 4) * 8 of word i/4; masking with 0xFF keeps sign
            // extension from smearing bits into higher bytes.
            result[i >>> 2] |= (0x000000FF & p_data[i]) << ((i & 3) << 3);
        }

        return result;
    }

    private static byte[] toByteArray(int[] p_data, boolean includeSize)
    {
        int n = p_data.length << 2;

        if (includeSize)
        {

            // When includeSize is set, the last word is the real byte count; a count larger than
            // the array can hold means the data does not match and null is returned.
            int m = p_data[p_data.length - 1];

            if (m > n)
            {
                return null;
            }
            else
            {
                n = m;
            }
        }

        byte[] result = new byte[n];

        for (int i = 0; i < n; i++)
        {
            result[i] = (byte) ((p_data[i >>> 2] >>> ((i & 3) << 3)) & 0xff);
        }

        return result;
    }

    public static byte[] encrypt(byte[] p_data, byte[] p_key)
    {
        // Empty input is returned as the same array. The byte length is stored as an extra
        // trailing word before encrypting, so the output is a multiple of 4 bytes and at least 8
        // bytes long, e.g. 5 bytes give 2 data words + 1 length word = 12 bytes.
        return p_data.length == 0 ? p_data : toByteArray(encrypt(toIntArray(p_data, true), toIntArray(p_key, false)), false);
    }

    public static byte[] decrypt(byte[] p_data, byte[] p_key)
    {
        // Reads the trailing length word written by encrypt to cut padding off; that word must be
        // at most the decrypted byte count or toByteArray yields null.
        return p_data.length == 0 ? p_data : toByteArray(decrypt(toIntArray(p_data, false), toIntArray(p_key, false)), true);
    }

    // XXTEA block encryption, in place; the key is zero-padded to 4 words
    public static int[] encrypt(int[] p_v, int[] p_k)
    {
        int n = p_v.length - 1;
        if (n < 1)
        {
            return p_v;
        }
        if (p_k.length < 4)
        {
            int[] key = new int[4];
            System.arraycopy(p_k, 0, key, 0, p_k.length);
            p_k = key;
        }
        int z = p_v[n], y = p_v[0], sum = 0, e;
        int DELTA = 0x9e3779b9;
        // Round count shrinks as the block grows: 2 words give 6 + 52/2 = 32 rounds, 10 words give
        // 6 + 5 = 11, and 53 or more words give the floor of 6.
        int p, q = 6 + 52 / (n + 1);
        while (q-- > 0)
        {
            sum += DELTA;
            e = (sum >>> 2) & 3;
            for (p = 0; p < n; p++)
            {
                y = p_v[p + 1];
                // Each word mixes with both neighbours; z carries the freshly updated previous
                // word forward, so this loop must run in ascending p order.
                z = p_v[p] += ((z >>> 5) ^ (y << 2)) + ((y >>> 3) ^ (z << 4)) ^ (sum ^ y) + (p_k[p & 3 ^ e] ^ z);
            }
            y = p_v[0];
            // The last word wraps around to the first, using p == n after the loop to choose the
            // key word.
            z = p_v[n] += ((z >>> 5) ^ (y << 2)) + ((y >>> 3) ^ (z << 4)) ^ (sum ^ y) + (p_k[p & 3 ^ e] ^ z);
        }
        return p_v;
    }
}
