package com.solsatra.android.GAND.GloftCITY.S480x320;

public final class Game extends GLLib
        implements GUI_PARAM, IDefines {

    static long s_updateTime;

    private static int s_nCurrentCityID;

    // XXTEA block decryption in place; returns the same array
    public static int[] decrypt(int[] v, int[] k) {
        // The array is treated as 32-bit words; fewer than two words (n < 1) are returned
        // unchanged, since the algorithm needs at least two.
        int n = v.length - 1;

        if (n < 1) {
            return v;        // Nothing to decrypt
        }

        int z = v[n], y = v[0], sum, e;
        int DELTA = 0x9e3779b9;
        // The number of rounds falls as the block grows. For example, 2 words gives 6 + 52/2 = 32
        // rounds, and 10 words gives 6 + 5 = 11.
        int q = 6 + 52 / (n + 1);

        // A key shorter than four words is padded with zeros, so k[0..3] can always be indexed
        // below.
        if (k.length < 4) {
            int[] Key = new int[4];

            System.arraycopy(k, 0, Key, 0, k.length);
            k = Key;
        }

        // Decryption runs the rounds backwards. sum starts at q * DELTA and steps down to exactly
        // 0. int overflow wraps modulo 2^32, which the algorithm relies on.
        for (sum = q * DELTA; sum != 0; sum -= DELTA) {
            e = (sum >>> 2) & 3;
            int p;
            // Words are undone from the last to index 1. Each step uses the already-restored
            // neighbour y from the step before, so the order is fixed.
            for (p = n; p > 0; p--) {
                z = v[p - 1];
                y = v[p] -= (((y ^ sum) + (z ^ k[(p & 3) ^ e])) ^ ((z >>> 5) ^ (y << 2)) + ((y >>> 3) ^ (z << 4)));
            }
            z = v[n];
            // After the inner loop p is 0, so word 0 uses key index (0 & 3) ^ e, i.e. k[e]. z
            // wraps round to the last word.
            y = v[0] -= (((y ^ sum) + (z ^ k[(p & 3) ^ e])) ^ ((z >>> 5) ^ (y << 2)) + ((y >>> 3) ^ (z << 4)));
        }

        return v;
    }

    public static void InitGame() {
        s_prevCoin = 0;
        s_coinChangeTime = 0l;
        s_prevCash = 0;
        s_cashChangeTime = 0l;
        s_prevGoods = 0;
        s_goodsChangeTime = 0l;

        s_structureCounts = new int[7][50];
        s_totalStructureCounts = new int[7];

        s_questEnabled = false;

        s_isCaptureScreen = false;
        s_isCaptureScreenFade = false;
        s_CaptureScreenColor = 0x77333333;
        s_CaptureScreenState = -1;
    }

    static int s_mapWidth;
    static int s_mapHeight;
    static byte s_checksum;

    public static void SaveCheck(int _slot) {
        Dbg("SaveCheck " + _slot);

        // The record is a 4-byte version int followed by the 1-byte save checksum, 5 bytes in all.
        byte as_byte[] = new byte[5];
        int i = 0;
        i = Mem_SetInt(as_byte, i, 120116);
        i = Mem_SetByte(as_byte, i, s_checksum);
        Rms_Write("gamecheck" + _slot, as_byte);
    }

    public static boolean LoadCheck(int _slot) {
        boolean ret = false;

        Dbg("LoadCheck " + _slot);

        // s_checksum is overwritten whenever the record exists, even when the version does not
        // match. LoadCity compares against it, so this must run first.
        byte as_byte[] = Rms_Read("gamecheck" + _slot);
        if (as_byte != null) {
            int i = 0;
            int ver = Mem_GetInt(as_byte, i);
            i += 4;
            s_checksum = Mem_GetByte(as_byte, i);

            ret = (ver == 120116);
        }

        return ret;
    }

    static StructureManager m_pStructureManager;
    static StructureManager m_pFriendCity;
    public static int s_level;
    public static int s_energy;
    public static int s_exp;

    public static void InitCity() {
        // Currency, level, energy, goods and exp are kept in encoded form. Reads must go through
        // decodeInt, as the energy lookup below does.
        s_coin = encodeInt(2000);
        s_cash = encodeInt(10);
        s_level = encodeInt(1);
        if (s_enableEnergy) {
            // s_maxEnergy is indexed by level - 1, so level 1 takes entry 0.
            s_energy = encodeInt(s_maxEnergy[(decodeInt(s_level) - 1)]);
        }
        s_goods = encodeInt(200);
        s_exp = encodeInt(0);
        Dbg("s_level=" + s_level);

        s_population = 10;
        s_maxPopulation = 200;
        s_power = 0;
        s_maxPower = 0;
        s_expandStep = 0;
        s_comboLevel = -1;
    }

    public static void SaveLanguage() {
        Dbg("SaveLanguage ");

        byte as_byte[] = new byte[4];
        int i = 0;
        i = Mem_SetInt(as_byte, i, s_LanguageSelected);
        Rms_Write("lang", as_byte);
    }

    public static boolean LoadLanguage() {
        Dbg("LoadLanguage ");
        byte as_byte[] = Rms_Read("lang");
        if (as_byte != null) {
            int i = 0;
            // Only the first 4 bytes are read. A record shorter than that is not guarded here.
            s_LanguageSelected = Mem_GetInt(as_byte, i);
            i += 4;
            SetCurrentLanguage(s_LanguageSelected);
            return true;
        } else {
            return false;
        }
    }

    public static void SaveCity(int _slot) {
        Dbg("SaveCity " + _slot);
        // The layout is 11 ints (44 bytes) plus one long (8 bytes), 52 bytes in all. LoadCity
        // reads back in this exact order.
        byte as_byte[] = new byte[52];

        int i = 0;
        i = Mem_SetInt(as_byte, i, s_coin);
        i = Mem_SetInt(as_byte, i, s_energy);
        i = Mem_SetInt(as_byte, i, s_cash);
        i = Mem_SetInt(as_byte, i, s_goods);
        i = Mem_SetInt(as_byte, i, s_exp);
        i = Mem_SetInt(as_byte, i, s_level);
        i = Mem_SetInt(as_byte, i, s_population);
        i = Mem_SetInt(as_byte, i, s_maxPopulation);
        i = Mem_SetInt(as_byte, i, s_power);
        i = Mem_SetInt(as_byte, i, s_maxPower);
        i = Mem_SetInt(as_byte, i, s_expandStep);
        i = Mem_SetLong(as_byte, i, s_lastEnergyGenTime);

        // The checksum is a byte sum over the plaintext that wraps on overflow, then is masked to
        // 0..127. It is not written into this record; SaveCheck stores it separately.
        s_checksum = (byte) 0;
        for (int j = 0; j < as_byte.length; j++) {
            s_checksum += as_byte[j];
        }

        s_checksum &= 0x7F;
        // The save is written encrypted. LoadCity must decrypt with the same key bytes before
        // summing.
        byte data[] = encrypt(as_byte, "ttle ".getBytes());
        Rms_Write("gamesave" + _slot, data);
    }

    public static boolean LoadCity(int _slot) {
        boolean ret = false;
        Dbg("LoadCity " + _slot);

        byte as_byte[] = Rms_Read("gamesave" + _slot);
        if (as_byte != null) {
            byte[] decrypted_data = decrypt(as_byte, "ttle ".getBytes());

            // This recomputes the same wrapped, 0..127 byte sum as SaveCity, on the decrypted
            // bytes.
            byte check = (byte) 0;
            for (int i = 0; i < decrypted_data.length; i++) {
                check += decrypted_data[i];
            }
            check &= 0x7F;

            Dbg("checksum = " + s_checksum + " and loaded data crc = " + check);

            // If the checksum does not match, no field is touched and false is returned, so the
            // current values stay in place.
            if (check == s_checksum) {
                int i = 0;
                s_coin = Mem_GetInt(decrypted_data, i);
                // This sets the offset absolutely to 4, after the first int. The later offsets
                // advance by 4 as usual.
                i = 4;
                s_energy = Mem_GetInt(decrypted_data, i);
                i += 4;
                s_cash = Mem_GetInt(decrypted_data, i);
                i += 4;
                s_goods = Mem_GetInt(decrypted_data, i);
                i += 4;
                s_exp = Mem_GetInt(decrypted_data, i);
                i += 4;
                s_level = Mem_GetInt(decrypted_data, i);
                // A level of zero or below is forced to 1, which keeps the level - 1 index used
                // for s_maxEnergy non-negative.
                if (decodeInt(s_level) <= 0) {
                    Dbg("Invalid s_level: " + decodeInt(s_level));
                    s_level = encodeInt(1);
                }
                i += 4;
                s_population = Mem_GetInt(decrypted_data, i);
                i += 4;
                s_maxPopulation = Mem_GetInt(decrypted_data, i);
                i += 4;
                s_power = Mem_GetInt(decrypted_data, i);
                i += 4;
                s_maxPower = Mem_GetInt(decrypted_data, i);
                i += 4;
                s_expandStep = Mem_GetInt(decrypted_data, i);
                i += 4;
                s_lastEnergyGenTime = Mem_GetLong(decrypted_data, i);
                Dbg("s_lastEnergyGenTime " + s_lastEnergyGenTime);

                ret = true;
            }
        }

        return ret;
    }
    public static int s_power;
    public static int s_maxPower;
    public static int s_population;
    public static int s_maxPopulation;
    public static int s_expandStep;
    static long s_lastEnergyGenTime;

    // Only one save slot exists
    public static void SaveSlots() {
        Dbg("SaveSlot " + s_currentSlot);
        // The record is 4 single-byte fields plus, per slot, 1 + 1 + 8 bytes. With one slot that
        // is 14 bytes. The array size must change if the slot count does.
        byte as_byte[] = new byte[14];
        int i = 0;
        i = Mem_SetByte(as_byte, i, (true == m_SND_MusicEnabled) ? (byte) 1 : (byte) 0);
        i = Mem_SetByte(as_byte, i, (true == m_SND_SfxEnabled) ? (byte) 1 : (byte) 0);
        i = Mem_SetByte(as_byte, i, (true == s_is_enter_igp) ? (byte) 1 : (byte) 0);
        i = Mem_SetByte(as_byte, i, (byte) s_currentSlot);
        for (int j = 0; j < 1; j++) {
            i = Mem_SetByte(as_byte, i, (true == s_slot_exist[j]) ? (byte) 1 : (byte) 0);
            i = Mem_SetByte(as_byte, i, s_slot_level[j]);
            // This is a long, so the offset advances 8 bytes.
            i = Mem_SetLong(as_byte, i, s_slot_execution_time[j]);
        }
        Rms_Write("slotsave", as_byte);
    }

    public static int GetAvailableSlot() {
        // The result is 1-based and defaults to 1 when no slot exists.
        int nslot = 1;
        for (int i = 0; i < 1; i++) {
            if (s_slot_exist[i]) {
                nslot = i + 1;
                break;
            }
        }
        return nslot;
    }

    public static boolean ClearSlot(int slotIndex) {
        boolean should_reset_ui_after_slot_clear = false;
        // slotIndex is 1-based; arrays are indexed at slotIndex - 1.
        s_slot_exist[slotIndex - 1] = false;
        s_slot_level[slotIndex - 1] = 0;
        s_slot_execution_time[slotIndex - 1] = 0l;

        // The slot record is rewritten in both branches. Only clearing the active slot reports
        // that the UI should be reset.
        if (s_currentSlot == slotIndex) {
            s_currentSlot = GetAvailableSlot();
            SaveSlots();

            if (Gui.is_ingame_ui_reset_myslot) {
            }

            should_reset_ui_after_slot_clear = true;
        } else {
            SaveSlots();
        }
        return should_reset_ui_after_slot_clear;
    }

    public static boolean LoadSlots() {
        boolean ret = false;
        Dbg("LoadSlot");
        byte as_byte[] = Rms_Read("slotsave");

        if (as_byte == null) {
            // With no record, sound defaults to on, slot 1 is selected and every slot is empty.
            m_SND_MusicEnabled = m_SND_SfxEnabled = true;
            s_is_enter_igp = false;
            s_currentSlot = 1;
            for (int j = 0; j < 1; j++) {
                s_slot_exist[j] = false;
                s_slot_level[j] = 0;
                s_slot_execution_time[j] = 0l;
            }
            Dbg("LoadSlot no slotsave");
        } else {
            try {
                int i = 0;
                // The byte is skipped even when it is not applied, so later fields keep their
                // offsets.
                if (k_SOUND_WITH_MULTI == true) {
                    m_SND_MusicEnabled = (1 == Mem_GetByte(as_byte, i));
                }
                i++;
                if (k_SOUND_WITH_MULTI == true) {
                    m_SND_SfxEnabled = (1 == Mem_GetByte(as_byte, i));
                }
                i++;
                s_is_enter_igp = (1 == Mem_GetByte(as_byte, i++));
                int slot = Mem_GetByte(as_byte, i++);

                for (int j = 0; j < 1; j++) {
                    s_slot_exist[j] = (1 == Mem_GetByte(as_byte, i++));
                    Dbg("slot_exist(" + (j + 1) + ") : " + s_slot_exist[j]);
                    s_slot_level[j] = (byte) (0xFF & Mem_GetByte(as_byte, i++));
                    Dbg("slot_level(" + (j + 1) + ") : " + s_slot_level[j]);
                    s_slot_execution_time[j] = Mem_GetLong(as_byte, i);
                    i += 8;
                    Dbg("slot_execution_time(" + (j + 1) + ") : " + s_slot_execution_time[j]);
                }
                // The stored slot number is used only when the current slot is outside 1..1.
                if (s_currentSlot <= 0 || s_currentSlot > 1) {
                    s_currentSlot = slot;
                }

                // An invalid stored slot makes this index throw. The catch below then falls back
                // to slot 1.
                if (s_slot_exist[s_currentSlot - 1]) {
                    Dbg("LoadSlot success" + slot);
                    ret = true;
                } else {
                    Dbg("LoadSlot not enabled" + slot);
                }
            } catch (Exception e) {
                Dbg("LoadSlot error");
                if (s_currentSlot <= 0 || s_currentSlot > 1) {
                    s_currentSlot = 1;
                }
            }
        }

        return ret;
    }

    public static void SetCamera(int _x, int _y) {

        if (s_cameraX != _x || s_cameraY != _y) {
            MoveCamera(_x - s_cameraX, _y - s_cameraY);
        }

    }
    static int s_cameraX;
    static int s_cameraY;
    static boolean s_isZoomOut;

    public static void PlayAmbience() {
        if (GLLibConfig.sound_enable && m_SND_SfxEnabled) {
            // While channel 0 is playing the timer is disarmed, so the wait restarts after
            // playback ends.
            if (Is_Playing(0)) {
                s_lastPlayTime = -1l;
                return;
            }
            // -1 means not armed. Arming picks a fresh delay of 12000 ms plus a random 0..4000 ms.
            if (s_lastPlayTime == -1l) {
                s_lastPlayTime = s_updateTime;
                k_AMBIENCE_DELAY = Math_Rand(0, 4000) + 12000;
            } else if (s_updateTime - s_lastPlayTime > k_AMBIENCE_DELAY) {
                Dbg("PlayAmbience after delay");
                if (!k_SOUND_WITH_MULTI) {
                    PlaySound(4, 1);
                } else if (s_population < 3000) {
                    PlayMusic(4, 1);
                } else {
                    PlayMusic(31, 1);
                }
            }
        }
    }

    static long s_lastPlayTime;
    public static long s_lastBuildingLoadTime;
    static int k_AMBIENCE_DELAY;

    public static boolean loadMyCitySprite(int nearStep) {
        m_loadingFriendCity = false;

        Dbg("LoadMyCitySprite " + nearStep);

        int i = 0;
        // -1 loads everything in one call without yielding. Any other value resumes stepped
        // loading from that index.
        if (nearStep == -1) {
            i = 0;
        } else {
            i = nearStep;
        }
        for (int count = 0; i < k_MAX_STRUCTURES; i++) {

            Structure tempStr = m_pStructureManager.s_structuresSpritePriority[i];
            // A null entry marks the end of the priority list, so loading is complete.
            if (tempStr == null) {
                s_guiLoadingLayerStep = 0;
                return true;
            }
            if (tempStr.m_isAnimated) {
                if (tempStr.m_player == null) {
                    tempStr.loadBuildingSprite();
                    count++;
                }
                // Animated structures are restarted at anim 0 on every pass, even when already
                // loaded.
                tempStr.m_player.SetAnim(0, -1);
            } else if (tempStr.m_sprite == null) {
                tempStr.loadBuildingSprite();
                count++;
            }

            // Stepped loading yields after one second, resuming at the next index
            if (nearStep != -1 && System.currentTimeMillis() - s_lastBuildingLoadTime >= 1000l) {
                s_guiLoadingLayerStep = i + 1;
                s_lastBuildingLoadTime = System.currentTimeMillis();
                return false;
            }
        }

        s_guiLoadingLayerStep = 0;
        return true;
    }

    static int s_nextCameraX;
    static int s_nextCameraY;

    public static void SetCurrentCityStep1(int ID, int level) {

        // The city ID is set first so that getCurrentStructureManager, used in step 2, picks the
        // right manager.
        s_nCurrentCityID = ID;

        s_isZoomOut = false;
        InitScreen();

        Person.Reset();

        ResetCombo();

        if (m_pFriendCity != null) {
            // The previous friend city is saved before it is replaced.
            m_pFriendCity.saveBuildingClass(s_currentSlot);
        }
    }

    public static void SetCurrentCityStep2(int ID, int level) {
        Structure as[] = getCurrentStructureManager().s_structures;

        for (int i = 0; i < as.length; i++) {
            if (as[i] != null) {
                as[i].m_stateInScreen = 0;
            }
        }
    }

    public static void SetToMyCity() {

        LoadMap(10000);
        completeExtension();

        m_pStructureManager.setIsoMapEnableBuild(s_nHorizonTileLen, s_nVerticalTileLen, m_pMyMap);
    }

    public static boolean m_loadingFriendCity;

    public static void SetToFriendCity(int ID, int level) {
        m_loadingFriendCity = true;

        // Friend maps are loaded by ID with offset 0. ID 10000 is reserved for the player's own
        // city.
        LoadMap(s_nCurrentCityID + 0);

        m_pFriendCity = new StructureManager(ID, false);
        boolean isExistSaveData = false;
        if (StructureManager.m_pFriendCityData[s_nCurrentCityID] != null) {
            isExistSaveData = true;
        }
        if (isExistSaveData) {
            System.out.println("^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^ 1111111111111111111 s_currentSlot: " + s_currentSlot);
            m_pFriendCity.loadBuildingClass(s_nCurrentCityID, s_currentSlot);

            // A saved level above the requested one is bumped to one past the saved level. The
            // check below then always loads the missing levels.
            if (m_pFriendCity.m_nFriendCityCurrentLevel > level) {
                level = m_pFriendCity.m_nFriendCityCurrentLevel + 1;
                System.out.println("^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^ cityLevel " + level);
            }
            if (m_pFriendCity.m_nFriendCityCurrentLevel < level) {
                System.out.println("^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^ m_pFriendCity.LoadLevel ");
                // Only the levels between the saved level + 1 and the target are loaded on top of
                // the saved data.
                m_pFriendCity.LoadLevel(ID + 1, m_pFriendCity.m_nFriendCityCurrentLevel + 1, level);
            }
        } else {
            System.out.println("^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^^ 222222222222222 ");
            m_pFriendCity.LoadLevel(ID + 1, 1, level);
        }
        m_pFriendCity.m_nFriendCityCurrentLevel = level;
        // The level is stored as a byte, so values above 127 would wrap.
        StructureManager.m_pFriendCityLevel[ID] = (byte) m_pFriendCity.m_nFriendCityCurrentLevel;
        m_pFriendCity.setObjInfo();
    }

    public static void setCurrentCity(int ID, int level) {
        setCurrentCity(ID, level, true);
    }

    public static void setCurrentCity(int ID, int level, boolean isMove) {
        long start = System.currentTimeMillis();

        SetCurrentCityStep1(ID, level);

        // 10000 selects the player's own city. Sprites are loaded fully (-1) before the map is set
        // up.
        if (ID == 10000) {
            loadMyCitySprite(-1);
            SetToMyCity();
        } else {
            SetToFriendCity(ID, level);
        }

        SetCurrentCityStep2(ID, level);

        if (isMove) {
            RefreshTileAndCamera();
        }
        long end = System.currentTimeMillis();
        Dbg("SetCurrentCity " + (end - start));
    }

    public static final StructureManager getCurrentStructureManager() {
        return s_nCurrentCityID == 10000 ? m_pStructureManager : m_pFriendCity;
    }

    public static int s_tileCleanBuffIndex;
    static boolean s_skipUpdateCamera;

    public static void MoveCamera(int _x, int _y) {

        if (s_isCaptureScreen) {
            return;
        }
        int x, y;
        x = (s_cameraX + _x);
        y = (s_cameraY + _y);

        // The camera is clamped so the screen stays inside the map. Zoomed out, the map is half
        // size on each axis.
        int xBottomBound = s_mapWidth - GLLibConfig.screenWidth;
        int yBottomBound = s_mapHeight - GLLibConfig.screenHeight;
        try {
            java.lang.Thread.sleep(50);
        } catch (Exception e) {
        }
        if (s_isZoomOut == true) {
            xBottomBound = (s_mapWidth / 2) - GLLibConfig.screenWidth;
            yBottomBound = (s_mapHeight / 2) - GLLibConfig.screenHeight;
        }

        if (x < 0) {
            x = 0;
        } else if (x > xBottomBound) {
            x = xBottomBound;
        }

        if (y < 0) {
            y = 0;
        } else if (y > yBottomBound) {
            y = yBottomBound;
        }

        // The pending camera target is set only on a real change. -1 in s_nextCamera means nothing
        // is pending.
        if (s_cameraX != x || s_cameraY != y) {
            s_cameraX = x;
            s_cameraY = y;
            s_nextCameraX = s_cameraX;
            s_nextCameraY = s_cameraY;
        }

    }

    public static void UpdateCamera() {
        if (s_nextCameraX != -1 || s_nextCameraY != -1) {
            // The skip flag suppresses exactly one pending update and is cleared either way.
            if (s_skipUpdateCamera) {
                s_skipUpdateCamera = false;
                Dbg("Skip update camera");
                return;
            }

            GLLibPlayer.Tileset_SetCamera(0, s_nextCameraX, s_nextCameraY);

            // Once the dirty-area buffer reaches the tileset limit, the whole tileset is refreshed
            // and the counter restarts.
            if (s_tileCleanBuffIndex >= GLLibConfig.tileset_maxUpdatedAreas) {
                GLLibPlayer.Tileset_Refresh(0);
                s_tileCleanBuffIndex = 0;
                Dbg("Tileset_Refresh!!!!");
            }
            GLLibPlayer.Tileset_Update(0);

            s_nextCameraX = -1;
            s_nextCameraY = -1;
        }

        s_skipUpdateCamera = false;
    }
    public static long s_coinChangeTime;
    public static long s_cashChangeTime;
    public static long s_goodsChangeTime;
    public static int s_prevCoin;
    public static int s_coin;
    public static int s_prevCash;
    public static int s_cash;
    public static int s_prevGoods;
    public static int s_goods;
    static int s_currentSlot;
    static byte[] m_pMyMap;
    static int s_nHorizonTileLen;
    static int s_nVerticalTileLen;
    static boolean s_isCaptureScreen;
    static boolean s_isCaptureScreenFade;
    static int s_CaptureScreenColor;
    static int s_CaptureScreenState;
    public static int s_guiLoadingLayerStep;
    public static int k_MAX_STRUCTURES;
    static int s_structureCounts[][];
    static int s_totalStructureCounts[];
    static int s_maxEnergy[];
    public static boolean s_enableEnergy;
    static boolean s_questEnabled;
    static boolean s_is_enter_igp;
    static boolean s_slot_exist[];
    static byte s_slot_level[];
    static long s_slot_execution_time[];
    public static boolean m_SND_MusicEnabled;
    public static boolean m_SND_SfxEnabled;
    static int s_comboLevel;
    static int s_LanguageSelected;
}
