package com.solsatra.android.GAND.GloftCITY.S800x480;

/**
 * Constant IDs for text entries, in three blocks that each start on a multiple of 1024: 6144 (6 ×
 * 1024), 11264 (11 × 1024) and 14336 (14 × 1024). Within a block the values run upward by one with
 * no repeats. Keep new entries inside their own block's range so they don't collide with another
 * block.
 */
public abstract interface TEXT
{
  /**
   * The first entry carries an extra _THANKS suffix but keeps the same numbering as the rest.
   * Every QUEST_THANKS_QN equals 6144 + (N − 1), so Q1 is 6144.
   */
  public static final int QUEST_THANKS_Q1_THANKS = 6144;
  public static final int QUEST_THANKS_Q2 = 6145;
  public static final int QUEST_THANKS_Q3 = 6146;
  public static final int QUEST_THANKS_Q4 = 6147;
  public static final int QUEST_THANKS_Q5 = 6148;
  public static final int QUEST_THANKS_Q6 = 6149;
  public static final int QUEST_THANKS_Q7 = 6150;
  public static final int QUEST_THANKS_Q8 = 6151;
  public static final int QUEST_THANKS_Q9 = 6152;
  /**
   * Q10 to Q13 are not declared here, so the values 6153 to 6156 are unused. Q14 still keeps its
   * formula value: 6144 + 13 = 6157. Adding the missing entries means filling exactly those four
   * values.
   */
  public static final int QUEST_THANKS_Q14 = 6157;
  public static final int QUEST_THANKS_Q15 = 6158;
  public static final int QUEST_THANKS_Q16 = 6159;
  public static final int QUEST_THANKS_Q17 = 6160;
  public static final int QUEST_THANKS_Q18 = 6161;
  public static final int QUEST_THANKS_Q19 = 6162;
  public static final int QUEST_THANKS_Q20 = 6163;
  public static final int QUEST_THANKS_Q21 = 6164;
  public static final int QUEST_THANKS_Q22 = 6165;
  public static final int QUEST_THANKS_Q23 = 6166;
  public static final int QUEST_THANKS_Q24 = 6167;
  public static final int QUEST_THANKS_Q25 = 6168;
  public static final int QUEST_THANKS_Q26 = 6169;
  public static final int QUEST_THANKS_Q27 = 6170;
  public static final int QUEST_THANKS_Q28 = 6171;
  public static final int QUEST_THANKS_Q29 = 6172;
  public static final int QUEST_THANKS_Q30 = 6173;
  public static final int QUEST_THANKS_Q31 = 6174;
  public static final int QUEST_THANKS_Q32 = 6175;
  public static final int QUEST_THANKS_Q33 = 6176;
  public static final int QUEST_THANKS_Q34 = 6177;
  public static final int QUEST_THANKS_Q35 = 6178;
  public static final int QUEST_THANKS_Q36 = 6179;
  public static final int QUEST_THANKS_Q37 = 6180;
  public static final int QUEST_THANKS_Q38 = 6181;
  public static final int QUEST_THANKS_Q39 = 6182;
  public static final int QUEST_THANKS_Q40 = 6183;
  public static final int QUEST_THANKS_Q41 = 6184;
  public static final int QUEST_THANKS_Q42 = 6185;
  public static final int QUEST_THANKS_Q43 = 6186;
  public static final int QUEST_THANKS_Q44 = 6187;
  public static final int QUEST_THANKS_Q45 = 6188;
  public static final int QUEST_THANKS_Q46 = 6189;
  public static final int QUEST_THANKS_Q47 = 6190;
  public static final int QUEST_THANKS_Q48 = 6191;
  public static final int QUEST_THANKS_Q49 = 6192;
  public static final int QUEST_THANKS_Q50 = 6193;
  public static final int QUEST_THANKS_Q51 = 6194;
  public static final int QUEST_THANKS_Q52 = 6195;
  public static final int QUEST_THANKS_Q53 = 6196;
  public static final int QUEST_THANKS_Q54 = 6197;
  public static final int QUEST_THANKS_Q55 = 6198;
  public static final int QUEST_THANKS_Q56 = 6199;
  public static final int QUEST_THANKS_Q57 = 6200;
  public static final int QUEST_THANKS_Q58 = 6201;
  public static final int QUEST_THANKS_Q59 = 6202;
  public static final int QUEST_THANKS_Q60 = 6203;
  public static final int QUEST_THANKS_Q61 = 6204;
  public static final int QUEST_THANKS_Q62 = 6205;
  public static final int QUEST_THANKS_Q63 = 6206;
  public static final int QUEST_THANKS_Q64 = 6207;
  public static final int QUEST_THANKS_Q65 = 6208;
  public static final int QUEST_THANKS_Q66 = 6209;
  public static final int QUEST_THANKS_Q67 = 6210;
  public static final int QUEST_THANKS_Q68 = 6211;
  public static final int QUEST_THANKS_Q69 = 6212;
  public static final int QUEST_THANKS_Q70 = 6213;
  public static final int QUEST_THANKS_Q71 = 6214;
  public static final int QUEST_THANKS_Q72 = 6215;
  public static final int QUEST_THANKS_Q73 = 6216;
  public static final int QUEST_THANKS_Q74 = 6217;
  public static final int QUEST_THANKS_Q75 = 6218;
  public static final int QUEST_THANKS_Q76 = 6219;
  public static final int QUEST_THANKS_Q77 = 6220;
  public static final int QUEST_THANKS_Q78 = 6221;
  public static final int QUEST_THANKS_Q79 = 6222;
  public static final int QUEST_THANKS_Q80 = 6223;
  public static final int QUEST_THANKS_Q81 = 6224;
  public static final int QUEST_THANKS_Q82 = 6225;
  public static final int QUEST_THANKS_Q83 = 6226;
  public static final int QUEST_THANKS_Q84 = 6227;
  public static final int QUEST_THANKS_Q85 = 6228;
  public static final int QUEST_THANKS_Q86 = 6229;
  public static final int QUEST_THANKS_Q87 = 6230;
  public static final int QUEST_THANKS_Q88 = 6231;
  public static final int QUEST_THANKS_Q89 = 6232;
  public static final int QUEST_THANKS_Q90 = 6233;
  public static final int QUEST_THANKS_Q91 = 6234;
  public static final int QUEST_THANKS_Q92 = 6235;
  public static final int QUEST_THANKS_Q93 = 6236;
  public static final int QUEST_THANKS_Q94 = 6237;
  public static final int QUEST_THANKS_Q95 = 6238;
  public static final int QUEST_THANKS_Q96 = 6239;
  public static final int QUEST_THANKS_Q97 = 6240;
  public static final int QUEST_THANKS_Q98 = 6241;
  public static final int QUEST_THANKS_Q99 = 6242;
  /**
   * Q100 to Q136 are not declared here, so the values 6243 to 6279 are unused. Q137 still follows
   * the same rule: 6144 + 136 = 6280. Any code that computes a value from a quest number therefore
   * reaches an undeclared value for N in 10 to 13 or 100 to 136.
   */
  public static final int QUEST_THANKS_Q137 = 6280;
  public static final int QUEST_THANKS_Q138 = 6281;
  public static final int QUEST_THANKS_Q139 = 6282;
  public static final int QUEST_THANKS_Q140 = 6283;
  public static final int QUEST_THANKS_Q141 = 6284;
  public static final int QUEST_THANKS_Q142 = 6285;
  public static final int QUEST_THANKS_Q143 = 6286;
  public static final int QUEST_THANKS_Q144 = 6287;
  public static final int QUEST_THANKS_Q145 = 6288;
  public static final int QUEST_THANKS_Q146 = 6289;
  public static final int QUEST_THANKS_Q147 = 6290;
  public static final int QUEST_THANKS_Q148 = 6291;
  public static final int QUEST_THANKS_Q149 = 6292;
  public static final int QUEST_THANKS_Q150 = 6293;
  public static final int QUEST_THANKS_Q151 = 6294;
  public static final int QUEST_THANKS_Q152 = 6295;
  public static final int QUEST_THANKS_Q153 = 6296;
  public static final int QUEST_THANKS_Q154 = 6297;
  public static final int QUEST_THANKS_Q155 = 6298;
  public static final int QUEST_THANKS_Q156 = 6299;
  public static final int QUEST_THANKS_Q157 = 6300;
  public static final int QUEST_THANKS_Q158 = 6301;
  public static final int QUEST_THANKS_Q159 = 6302;
  public static final int QUEST_THANKS_Q160 = 6303;
  public static final int QUEST_THANKS_Q161 = 6304;
  public static final int QUEST_THANKS_Q162 = 6305;
  public static final int QUEST_THANKS_Q163 = 6306;
  public static final int QUEST_THANKS_Q164 = 6307;
  public static final int QUEST_THANKS_Q165 = 6308;
  public static final int QUEST_THANKS_Q166 = 6309;
  public static final int QUEST_THANKS_Q167 = 6310;
  public static final int QUEST_THANKS_Q168 = 6311;
  public static final int QUEST_THANKS_Q169 = 6312;
  public static final int QUEST_THANKS_Q170 = 6313;
  public static final int QUEST_THANKS_Q171 = 6314;
  public static final int QUEST_THANKS_Q172 = 6315;
  public static final int QUEST_THANKS_Q173 = 6316;
  public static final int QUEST_THANKS_Q174 = 6317;
  public static final int QUEST_THANKS_Q175 = 6318;
  public static final int QUEST_THANKS_Q176 = 6319;
  public static final int QUEST_THANKS_Q177 = 6320;
  public static final int QUEST_THANKS_Q178 = 6321;
  public static final int QUEST_THANKS_Q179 = 6322;
  public static final int QUEST_THANKS_Q180 = 6323;
  public static final int QUEST_THANKS_Q181 = 6324;
  public static final int QUEST_THANKS_Q182 = 6325;
  public static final int QUEST_THANKS_Q183 = 6326;
  public static final int QUEST_THANKS_Q184 = 6327;
  public static final int QUEST_THANKS_Q185 = 6328;
  public static final int QUEST_THANKS_Q186 = 6329;
  public static final int QUEST_THANKS_Q187 = 6330;
  public static final int QUEST_THANKS_Q188 = 6331;
  public static final int QUEST_THANKS_Q189 = 6332;
  public static final int QUEST_THANKS_Q190 = 6333;
  public static final int QUEST_THANKS_Q191 = 6334;
  public static final int QUEST_THANKS_Q192 = 6335;
  public static final int QUEST_THANKS_Q193 = 6336;
  public static final int QUEST_THANKS_Q194 = 6337;
  public static final int QUEST_THANKS_Q195 = 6338;
  public static final int QUEST_THANKS_Q196 = 6339;
  public static final int QUEST_THANKS_Q197 = 6340;
  public static final int QUEST_THANKS_Q198 = 6341;
  public static final int QUEST_THANKS_Q199 = 6342;
  public static final int QUEST_THANKS_Q200 = 6343;
  public static final int QUEST_THANKS_Q201 = 6344;
  public static final int QUEST_THANKS_Q202 = 6345;
  public static final int QUEST_THANKS_Q203 = 6346;
  public static final int QUEST_THANKS_Q204 = 6347;
  public static final int QUEST_THANKS_Q205 = 6348;
  public static final int QUEST_THANKS_Q206 = 6349;
  public static final int QUEST_THANKS_Q207 = 6350;
  public static final int QUEST_THANKS_Q208 = 6351;
  public static final int QUEST_THANKS_Q209 = 6352;
  public static final int QUEST_THANKS_Q210 = 6353;
  public static final int QUEST_THANKS_Q211 = 6354;
  public static final int QUEST_THANKS_Q212 = 6355;
  public static final int QUEST_THANKS_Q213 = 6356;
  public static final int QUEST_THANKS_Q214 = 6357;
  public static final int QUEST_THANKS_Q215 = 6358;
  public static final int QUEST_THANKS_Q216 = 6359;
  public static final int QUEST_THANKS_Q217 = 6360;
  public static final int QUEST_THANKS_Q218 = 6361;
  public static final int QUEST_THANKS_Q219 = 6362;
  public static final int QUEST_THANKS_Q220 = 6363;
  public static final int QUEST_THANKS_Q221 = 6364;
  public static final int QUEST_THANKS_Q222 = 6365;
  public static final int QUEST_THANKS_Q223 = 6366;
  public static final int QUEST_THANKS_Q224 = 6367;
  public static final int QUEST_THANKS_Q225 = 6368;
  public static final int QUEST_THANKS_Q226 = 6369;
  public static final int QUEST_THANKS_Q227 = 6370;
  public static final int QUEST_THANKS_Q228 = 6371;
  public static final int QUEST_THANKS_Q229 = 6372;
  public static final int QUEST_THANKS_Q230 = 6373;
  public static final int QUEST_THANKS_Q231 = 6374;
  public static final int QUEST_THANKS_Q232 = 6375;
  public static final int QUEST_THANKS_Q233 = 6376;
  public static final int QUEST_THANKS_Q234 = 6377;
  public static final int QUEST_THANKS_Q235 = 6378;
  public static final int QUEST_THANKS_Q236 = 6379;
  public static final int QUEST_THANKS_Q237 = 6380;
  public static final int QUEST_THANKS_Q238 = 6381;
  public static final int QUEST_THANKS_Q239 = 6382;
  public static final int QUEST_THANKS_Q240 = 6383;
  public static final int QUEST_THANKS_Q241 = 6384;
  public static final int QUEST_THANKS_Q242 = 6385;
  public static final int QUEST_THANKS_Q243 = 6386;
  public static final int QUEST_THANKS_Q244 = 6387;
  public static final int QUEST_THANKS_Q245 = 6388;
  public static final int QUEST_THANKS_Q246 = 6389;
  public static final int QUEST_THANKS_Q247 = 6390;
  public static final int QUEST_THANKS_Q248 = 6391;
  public static final int QUEST_THANKS_Q249 = 6392;
  public static final int QUEST_THANKS_Q250 = 6393;
  public static final int QUEST_THANKS_Q251 = 6394;
  public static final int QUEST_THANKS_Q252 = 6395;
  public static final int QUEST_THANKS_Q253 = 6396;
  public static final int QUEST_THANKS_Q254 = 6397;
  public static final int QUEST_THANKS_Q255 = 6398;
  public static final int QUEST_THANKS_Q256 = 6399;
  public static final int QUEST_THANKS_Q257 = 6400;
  public static final int QUEST_THANKS_Q258 = 6401;
  public static final int QUEST_THANKS_Q259 = 6402;
  public static final int QUEST_THANKS_Q260 = 6403;
  public static final int QUEST_THANKS_Q261 = 6404;
  public static final int QUEST_THANKS_Q262 = 6405;
  public static final int QUEST_THANKS_Q263 = 6406;
  public static final int QUEST_THANKS_Q264 = 6407;
  public static final int QUEST_THANKS_Q265 = 6408;
  public static final int QUEST_THANKS_Q266 = 6409;
  public static final int QUEST_THANKS_Q267 = 6410;
  public static final int QUEST_THANKS_Q268 = 6411;
  public static final int QUEST_THANKS_Q269 = 6412;
  public static final int QUEST_THANKS_Q270 = 6413;
  public static final int QUEST_THANKS_Q271 = 6414;
  public static final int QUEST_THANKS_Q272 = 6415;
  public static final int QUEST_THANKS_Q273 = 6416;
  public static final int QUEST_THANKS_Q274 = 6417;
  public static final int QUEST_THANKS_Q275 = 6418;
  public static final int QUEST_THANKS_Q276 = 6419;
  public static final int QUEST_THANKS_Q277 = 6420;
  public static final int QUEST_THANKS_Q278 = 6421;
  public static final int QUEST_THANKS_Q279 = 6422;
  public static final int QUEST_THANKS_Q280 = 6423;
  public static final int QUEST_THANKS_Q281 = 6424;
  public static final int QUEST_THANKS_Q282 = 6425;
  public static final int QUEST_THANKS_Q283 = 6426;
  public static final int QUEST_THANKS_Q284 = 6427;
  public static final int QUEST_THANKS_Q285 = 6428;
  public static final int QUEST_THANKS_Q286 = 6429;
  public static final int QUEST_THANKS_Q287 = 6430;
  public static final int QUEST_THANKS_Q288 = 6431;
  public static final int QUEST_THANKS_Q289 = 6432;
  public static final int QUEST_THANKS_Q290 = 6433;
  public static final int QUEST_THANKS_Q291 = 6434;
  public static final int QUEST_THANKS_Q292 = 6435;
  public static final int QUEST_THANKS_Q293 = 6436;
  public static final int QUEST_THANKS_Q294 = 6437;
  public static final int QUEST_THANKS_Q295 = 6438;
  public static final int QUEST_THANKS_Q296 = 6439;
  public static final int QUEST_THANKS_Q297 = 6440;
  public static final int QUEST_THANKS_Q298 = 6441;
  public static final int QUEST_THANKS_Q299 = 6442;
  public static final int QUEST_THANKS_Q300 = 6443;
  public static final int QUEST_THANKS_Q301 = 6444;
  public static final int QUEST_THANKS_Q302 = 6445;
  public static final int QUEST_THANKS_Q303 = 6446;
  public static final int QUEST_THANKS_Q304 = 6447;
  public static final int QUEST_THANKS_Q305 = 6448;
  public static final int QUEST_THANKS_Q306 = 6449;
  public static final int QUEST_THANKS_Q307 = 6450;
  public static final int QUEST_THANKS_Q308 = 6451;
  public static final int QUEST_THANKS_Q309 = 6452;
  public static final int QUEST_THANKS_Q310 = 6453;
  public static final int QUEST_THANKS_Q311 = 6454;
  public static final int QUEST_THANKS_Q312 = 6455;
  public static final int QUEST_THANKS_Q313 = 6456;
  public static final int QUEST_THANKS_Q314 = 6457;
  public static final int QUEST_THANKS_Q315 = 6458;
  public static final int QUEST_THANKS_Q316 = 6459;
  public static final int QUEST_THANKS_Q317 = 6460;
  public static final int QUEST_THANKS_Q318 = 6461;
  public static final int QUEST_THANKS_Q319 = 6462;
  public static final int QUEST_THANKS_Q320 = 6463;
  public static final int QUEST_THANKS_Q321 = 6464;
  public static final int QUEST_THANKS_Q322 = 6465;
  public static final int QUEST_THANKS_Q323 = 6466;
  public static final int QUEST_THANKS_Q324 = 6467;
  public static final int QUEST_THANKS_Q325 = 6468;
  public static final int QUEST_THANKS_Q326 = 6469;
  public static final int QUEST_THANKS_Q327 = 6470;
  public static final int QUEST_THANKS_Q328 = 6471;
  public static final int QUEST_THANKS_Q329 = 6472;
  public static final int QUEST_THANKS_Q330 = 6473;
  public static final int QUEST_THANKS_Q331 = 6474;
  public static final int QUEST_THANKS_Q332 = 6475;
  public static final int QUEST_THANKS_Q333 = 6476;
  public static final int QUEST_THANKS_Q334 = 6477;
  public static final int QUEST_THANKS_Q335 = 6478;
  public static final int QUEST_THANKS_Q336 = 6479;
  public static final int QUEST_THANKS_Q337 = 6480;
  public static final int QUEST_THANKS_Q338 = 6481;
  public static final int QUEST_THANKS_Q339 = 6482;
  public static final int QUEST_THANKS_Q340 = 6483;
  public static final int QUEST_THANKS_Q341 = 6484;
  public static final int QUEST_THANKS_Q342 = 6485;
  public static final int QUEST_THANKS_Q343 = 6486;
  public static final int QUEST_THANKS_Q344 = 6487;
  public static final int QUEST_THANKS_Q345 = 6488;
  public static final int QUEST_THANKS_Q346 = 6489;
  public static final int QUEST_THANKS_Q347 = 6490;
  public static final int QUEST_THANKS_Q348 = 6491;
  public static final int QUEST_THANKS_Q349 = 6492;
  public static final int QUEST_THANKS_Q350 = 6493;
  public static final int QUEST_THANKS_Q351 = 6494;
  public static final int QUEST_THANKS_Q352 = 6495;
  public static final int QUEST_THANKS_Q353 = 6496;
  public static final int QUEST_THANKS_Q354 = 6497;
  public static final int QUEST_THANKS_Q355 = 6498;
  public static final int QUEST_THANKS_Q356 = 6499;
  public static final int QUEST_THANKS_Q357 = 6500;
  public static final int QUEST_THANKS_Q358 = 6501;
  public static final int QUEST_THANKS_Q359 = 6502;
  public static final int QUEST_THANKS_Q360 = 6503;
  public static final int QUEST_THANKS_Q361 = 6504;
  public static final int QUEST_THANKS_Q362 = 6505;
  public static final int QUEST_THANKS_Q363 = 6506;
  public static final int QUEST_THANKS_Q364 = 6507;
  public static final int QUEST_THANKS_Q365 = 6508;
  public static final int QUEST_THANKS_Q366 = 6509;
  /**
   * The tutorial block starts at 11264 and runs contiguously to 11284, which is 21 entries.
   * GREETING_1 to 8 take 11264 to 11271, and STORY_1 to 8 take 11272 to 11279. So STORY_n =
   * GREETING_n + 8, for example STORY_3 = 11266 + 8 = 11274.
   */
  public static final int TUTORIAL_TUTORIAL_GREETING_1 = 11264;
  public static final int TUTORIAL_TUTORIAL_GREETING_2 = 11265;
  public static final int TUTORIAL_TUTORIAL_GREETING_3 = 11266;
  public static final int TUTORIAL_TUTORIAL_GREETING_4 = 11267;
  public static final int TUTORIAL_TUTORIAL_GREETING_5 = 11268;
  public static final int TUTORIAL_TUTORIAL_GREETING_6 = 11269;
  public static final int TUTORIAL_TUTORIAL_GREETING_7 = 11270;
  public static final int TUTORIAL_TUTORIAL_GREETING_8 = 11271;
  public static final int TUTORIAL_TUTORIAL_STORY_1 = 11272;
  public static final int TUTORIAL_TUTORIAL_STORY_2 = 11273;
  public static final int TUTORIAL_TUTORIAL_STORY_3 = 11274;
  public static final int TUTORIAL_TUTORIAL_STORY_4 = 11275;
  public static final int TUTORIAL_TUTORIAL_STORY_5 = 11276;
  public static final int TUTORIAL_TUTORIAL_STORY_6 = 11277;
  public static final int TUTORIAL_TUTORIAL_STORY_7 = 11278;
  public static final int TUTORIAL_TUTORIAL_STORY_8 = 11279;
  /**
   * The ARROW_TEXT entries continue directly after STORY_8 (11279), taking 11280 to 11284.
   * Inserting an entry earlier in this block would shift all of these.
   */
  public static final int TUTORIAL_ARROW_TEXT_SLIDE = 11280;
  public static final int TUTORIAL_ARROW_TEXT_OPEN = 11281;
  public static final int TUTORIAL_ARROW_TEXT_SHOP = 11282;
  public static final int TUTORIAL_ARROW_TEXT_GATHER = 11283;
  public static final int TUTORIAL_ARROW_TEXT_BUILD = 11284;
  /**
   * The texted-images block starts at 14336 and runs contiguously to 14370, which is 35 entries.
   * This block mixes BUTTON entries with one IGP entry, and all of them share a single sequence.
   */
  public static final int TEXTED_IMAGES_TEXT_BUTTON_HELP = 14336;
  public static final int TEXTED_IMAGES_TEXT_BUTTON_DUMP = 14337;
  public static final int TEXTED_IMAGES_TEXT_BUTTON_OK = 14338;
  public static final int TEXTED_IMAGES_TEXT_BUTTON_YES = 14339;
  public static final int TEXTED_IMAGES_TEXT_BUTTON_NO = 14340;
  public static final int TEXTED_IMAGES_TEXT_BUTTON_GET = 14341;
  public static final int TEXTED_IMAGES_TEXT_BUTTON_SEND_GIFT = 14342;
  public static final int TEXTED_IMAGES_TEXT_BUTTON_STORE = 14343;
  public static final int TEXTED_IMAGES_TEXT_BUTTON_BRINGOUT = 14344;
  public static final int TEXTED_IMAGES_TEXT_BUTTON_SEND = 14345;
  public static final int TEXTED_IMAGES_TEXT_BUTTON_ACCEPT = 14346;
  public static final int TEXTED_IMAGES_TEXT_BUTTON_BUILD = 14347;
  public static final int TEXTED_IMAGES_TEXT_BUTTON_CLEAR = 14348;
  public static final int TEXTED_IMAGES_TEXT_BUTTON_BUY = 14349;
  public static final int TEXTED_IMAGES_TEXT_BUTTON_NOT_NOW = 14350;
  public static final int TEXTED_IMAGES_TEXT_BUTTON_BUYNOW = 14351;
  public static final int TEXTED_IMAGES_TEXT_BUTTON_NOTHANKS = 14352;
  public static final int TEXTED_IMAGES_TEXT_BUTTON_ENTERCODE = 14353;
  public static final int TEXTED_IMAGES_TEXT_BUTTON_EXITGAME = 14354;
  public static final int TEXTED_IMAGES_TEXT_BUTTON_TERMS = 14355;
  public static final int TEXTED_IMAGES_TEXT_BUTTON_NEW = 14356;
  /**
   * This entry sits between BUTTON_NEW (14356) and BUTTON_PROGRESS (14358), so it takes 14357 in
   * the same sequence.
   */
  public static final int TEXTED_IMAGES_TEXT_IGP_NEW = 14357;
  public static final int TEXTED_IMAGES_TEXT_BUTTON_PROGRESS = 14358;
  public static final int TEXTED_IMAGES_TEXT_BUTTON_RESEND_SMS = 14359;
  public static final int TEXTED_IMAGES_TEXT_BUTTON_LOCK = 14360;
  public static final int TEXTED_IMAGES_TEXT_BUTTON_PLACE = 14361;
  public static final int TEXTED_IMAGES_TEXT_BUTTON_TOOLS = 14362;
  public static final int TEXTED_IMAGES_TEXT_BUTTON_TODO = 14363;
  public static final int TEXTED_IMAGES_TEXT_BUTTON_PLAY = 14364;
  public static final int TEXTED_IMAGES_TEXT_BUTTON_ALLDONE = 14365;
  public static final int TEXTED_IMAGES_TEXT_BUTTON_SHARE = 14366;
  public static final int TEXTED_IMAGES_TEXT_BUTTON_MORE_CASH = 14367;
  public static final int TEXTED_IMAGES_TEXT_BUTTON_GIFT_CODE = 14368;
  public static final int TEXTED_IMAGES_TEXT_BUTTON_GIFT_LOGIN = 14369;
  /**
   * This is the highest value declared here. The next free value in this block is 14371.
   */
  public static final int TEXTED_IMAGES_TEXT_BUTTON_GIFT_LOGOUT = 14370;
}
