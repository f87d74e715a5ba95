/*
 * Holds compile-time build settings as interface constants: identifier and version strings for the
 * game and its distribution channels, platform profile numbers, and boolean switches for optional
 * APIs and online features.
 */
package com.solsatra.android.GAND.GloftCITY.S800x480;

interface Build
{
    String GAME_PID = "1347";
    String IGPCode = "LBCR";
    String encoding = "UTF-8";
    String channelId = "113";
    String telecom_channel_id = "80001020";
    String GAME_SHOP = "china";
    String GAME_VERSION = "1.0.0";
    String GAME_GGI = "54534";
    
    /**
     * Interface fields are implicitly public static final, so checks on these flags are constant
     * expressions fixed when the code is compiled, not switched at run time.
     */
    boolean androidBuild = false;
    boolean debug = true;
    
    int midp = 20;
    int cldc = 11;
    
    boolean jsr075 = false;
    boolean jsr135 = true;
    boolean jsr082 = true;
    boolean jsr184 = false;
    boolean jsr234 = false;
    boolean nokiaUI = false;

    boolean useGLOT = false;
    boolean useOpenGL = false;
    boolean useCGMRC = false;
    
    boolean useXplayer = false;
    boolean useIGP = false;
    
    boolean useFacebook = true;
    boolean useFederation = true;
    boolean useRating = true;
    boolean useIAP = true;
}
