package com.solsatra.android.GAND.GloftCITY.S800x480;

/**
 * Each constant is an integer id for one text entry. Two families appear here. QUEST_NAME_Qn
 * always equals n minus 1, so quest 10 maps to 9 and quest 366 maps to 365. QUEST_HINT_Qn always
 * equals n plus 4095, so quest 4 maps to 4099 and quest 335 maps to 4430. Declarations are sorted
 * by name as text, not by number. Q34 therefore sits between Q339 and Q340, and gaps or duplicates
 * are easy to miss when reading top to bottom.
 */
public interface TEXT
{
	/**
	 * Hint ids follow the rule n + 4095. For example, 335 + 4095 = 4430. If an entry is added, it
	 * must keep this offset so it matches the arithmetic used for every other hint id.
	 */
	public static final int QUEST_HINT_Q335 = 4430;
	public static final int QUEST_HINT_Q336 = 4431;
	public static final int QUEST_HINT_Q337 = 4432;
	public static final int QUEST_HINT_Q338 = 4433;
	public static final int QUEST_HINT_Q339 = 4434;
	/**
	 * Q34 is placed here only because of text sorting, since "Q34" sorts after "Q339". Its value
	 * 4129 still follows the rule: 34 + 4095 = 4129.
	 */
	public static final int QUEST_HINT_Q34 = 4129;
	public static final int QUEST_HINT_Q340 = 4435;
	public static final int QUEST_HINT_Q341 = 4436;
	public static final int QUEST_HINT_Q342 = 4437;
	public static final int QUEST_HINT_Q343 = 4438;
	public static final int QUEST_HINT_Q344 = 4439;
	public static final int QUEST_HINT_Q345 = 4440;
	public static final int QUEST_HINT_Q346 = 4441;
	public static final int QUEST_HINT_Q347 = 4442;
	public static final int QUEST_HINT_Q348 = 4443;
	public static final int QUEST_HINT_Q349 = 4444;
	public static final int QUEST_HINT_Q35 = 4130;
	public static final int QUEST_HINT_Q350 = 4445;
	public static final int QUEST_HINT_Q351 = 4446;
	public static final int QUEST_HINT_Q352 = 4447;
	public static final int QUEST_HINT_Q353 = 4448;
	public static final int QUEST_HINT_Q354 = 4449;
	public static final int QUEST_HINT_Q355 = 4450;
	public static final int QUEST_HINT_Q356 = 4451;
	public static final int QUEST_HINT_Q357 = 4452;
	public static final int QUEST_HINT_Q358 = 4453;
	public static final int QUEST_HINT_Q359 = 4454;
	public static final int QUEST_HINT_Q36 = 4131;
	public static final int QUEST_HINT_Q360 = 4455;
	public static final int QUEST_HINT_Q361 = 4456;
	public static final int QUEST_HINT_Q362 = 4457;
	public static final int QUEST_HINT_Q363 = 4458;
	public static final int QUEST_HINT_Q364 = 4459;
	public static final int QUEST_HINT_Q365 = 4460;
	public static final int QUEST_HINT_Q366 = 4461;
	/**
	 * From here the hint list returns to two-digit quests. Q366 (4461) is the highest hint id
	 * declared in the listed range, and Q37 continues at 4132.
	 */
	public static final int QUEST_HINT_Q37 = 4132;
	public static final int QUEST_HINT_Q38 = 4133;
	public static final int QUEST_HINT_Q39 = 4134;
	/**
	 * Single-digit quests fall between the two-digit ones under text ordering. Q4 is 4 + 4095 =
	 * 4099, the lowest hint id declared.
	 */
	public static final int QUEST_HINT_Q4 = 4099;
	public static final int QUEST_HINT_Q40 = 4135;
	public static final int QUEST_HINT_Q41 = 4136;
	public static final int QUEST_HINT_Q42 = 4137;
	public static final int QUEST_HINT_Q43 = 4138;
	public static final int QUEST_HINT_Q44 = 4139;
	public static final int QUEST_HINT_Q45 = 4140;
	public static final int QUEST_HINT_Q46 = 4141;
	public static final int QUEST_HINT_Q47 = 4142;
	public static final int QUEST_HINT_Q48 = 4143;
	public static final int QUEST_HINT_Q49 = 4144;
	public static final int QUEST_HINT_Q5 = 4100;
	public static final int QUEST_HINT_Q50 = 4145;
	public static final int QUEST_HINT_Q51 = 4146;
	public static final int QUEST_HINT_Q52 = 4147;
	public static final int QUEST_HINT_Q53 = 4148;
	public static final int QUEST_HINT_Q54 = 4149;
	public static final int QUEST_HINT_Q55 = 4150;
	public static final int QUEST_HINT_Q56 = 4151;
	public static final int QUEST_HINT_Q57 = 4152;
	public static final int QUEST_HINT_Q58 = 4153;
	public static final int QUEST_HINT_Q59 = 4154;
	public static final int QUEST_HINT_Q6 = 4101;
	public static final int QUEST_HINT_Q60 = 4155;
	public static final int QUEST_HINT_Q61 = 4156;
	public static final int QUEST_HINT_Q62 = 4157;
	public static final int QUEST_HINT_Q63 = 4158;
	public static final int QUEST_HINT_Q64 = 4159;
	public static final int QUEST_HINT_Q65 = 4160;
	public static final int QUEST_HINT_Q66 = 4161;
	public static final int QUEST_HINT_Q67 = 4162;
	public static final int QUEST_HINT_Q68 = 4163;
	public static final int QUEST_HINT_Q69 = 4164;
	public static final int QUEST_HINT_Q7 = 4102;
	public static final int QUEST_HINT_Q70 = 4165;
	public static final int QUEST_HINT_Q71 = 4166;
	public static final int QUEST_HINT_Q72 = 4167;
	public static final int QUEST_HINT_Q73 = 4168;
	public static final int QUEST_HINT_Q74 = 4169;
	public static final int QUEST_HINT_Q75 = 4170;
	public static final int QUEST_HINT_Q76 = 4171;
	public static final int QUEST_HINT_Q77 = 4172;
	public static final int QUEST_HINT_Q78 = 4173;
	public static final int QUEST_HINT_Q79 = 4174;
	public static final int QUEST_HINT_Q8 = 4103;
	public static final int QUEST_HINT_Q80 = 4175;
	public static final int QUEST_HINT_Q81 = 4176;
	public static final int QUEST_HINT_Q82 = 4177;
	public static final int QUEST_HINT_Q83 = 4178;
	public static final int QUEST_HINT_Q84 = 4179;
	public static final int QUEST_HINT_Q85 = 4180;
	public static final int QUEST_HINT_Q86 = 4181;
	public static final int QUEST_HINT_Q87 = 4182;
	public static final int QUEST_HINT_Q88 = 4183;
	public static final int QUEST_HINT_Q89 = 4184;
	public static final int QUEST_HINT_Q9 = 4104;
	public static final int QUEST_HINT_Q90 = 4185;
	public static final int QUEST_HINT_Q91 = 4186;
	public static final int QUEST_HINT_Q92 = 4187;
	public static final int QUEST_HINT_Q93 = 4188;
	public static final int QUEST_HINT_Q94 = 4189;
	public static final int QUEST_HINT_Q95 = 4190;
	public static final int QUEST_HINT_Q96 = 4191;
	public static final int QUEST_HINT_Q97 = 4192;
	public static final int QUEST_HINT_Q98 = 4193;
	public static final int QUEST_HINT_Q99 = 4194;
	/**
	 * Name ids follow the rule n - 1, so they start at zero. For example, Q10 maps to 9 and Q100
	 * maps to 99. A name id and a hint id for the same quest always differ by 4096: for Q335 that
	 * is 4430 - 334.
	 */
	public static final int QUEST_NAME_Q10 = 9;
	public static final int QUEST_NAME_Q100 = 99;
	public static final int QUEST_NAME_Q101 = 100;
	public static final int QUEST_NAME_Q102 = 101;
	public static final int QUEST_NAME_Q103 = 102;
	public static final int QUEST_NAME_Q104 = 103;
	public static final int QUEST_NAME_Q105 = 104;
	public static final int QUEST_NAME_Q106 = 105;
	public static final int QUEST_NAME_Q107 = 106;
	public static final int QUEST_NAME_Q108 = 107;
	public static final int QUEST_NAME_Q109 = 108;
	public static final int QUEST_NAME_Q11 = 10;
	public static final int QUEST_NAME_Q110 = 109;
	public static final int QUEST_NAME_Q111 = 110;
	public static final int QUEST_NAME_Q112 = 111;
	public static final int QUEST_NAME_Q113 = 112;
	public static final int QUEST_NAME_Q114 = 113;
	public static final int QUEST_NAME_Q115 = 114;
	public static final int QUEST_NAME_Q116 = 115;
	public static final int QUEST_NAME_Q117 = 116;
	public static final int QUEST_NAME_Q118 = 117;
	public static final int QUEST_NAME_Q119 = 118;
	public static final int QUEST_NAME_Q12 = 11;
	public static final int QUEST_NAME_Q120 = 119;
	public static final int QUEST_NAME_Q121 = 120;
	public static final int QUEST_NAME_Q122 = 121;
	public static final int QUEST_NAME_Q123 = 122;
	public static final int QUEST_NAME_Q124 = 123;
	public static final int QUEST_NAME_Q125 = 124;
	public static final int QUEST_NAME_Q126 = 125;
	public static final int QUEST_NAME_Q127 = 126;
	/**
	 * Q128 maps to 127, the largest value that fits in a signed Java byte. Q129 maps to 128, which
	 * does not fit, so name ids from here on need a wider type than byte wherever they are stored
	 * or compared.
	 */
	public static final int QUEST_NAME_Q128 = 127;
	public static final int QUEST_NAME_Q129 = 128;
	public static final int QUEST_NAME_Q13 = 12;
	public static final int QUEST_NAME_Q130 = 129;
	public static final int QUEST_NAME_Q131 = 130;
	public static final int QUEST_NAME_Q132 = 131;
	public static final int QUEST_NAME_Q133 = 132;
	public static final int QUEST_NAME_Q134 = 133;
	public static final int QUEST_NAME_Q135 = 134;
	public static final int QUEST_NAME_Q136 = 135;
	public static final int QUEST_NAME_Q137 = 136;
	public static final int QUEST_NAME_Q138 = 137;
	public static final int QUEST_NAME_Q139 = 138;
	public static final int QUEST_NAME_Q14 = 13;
	public static final int QUEST_NAME_Q140 = 139;
	public static final int QUEST_NAME_Q141 = 140;
	public static final int QUEST_NAME_Q142 = 141;
	public static final int QUEST_NAME_Q143 = 142;
	public static final int QUEST_NAME_Q144 = 143;
	public static final int QUEST_NAME_Q145 = 144;
	public static final int QUEST_NAME_Q146 = 145;
	public static final int QUEST_NAME_Q147 = 146;
	public static final int QUEST_NAME_Q148 = 147;
	public static final int QUEST_NAME_Q149 = 148;
	public static final int QUEST_NAME_Q15 = 14;
	public static final int QUEST_NAME_Q150 = 149;
	public static final int QUEST_NAME_Q151 = 150;
	public static final int QUEST_NAME_Q152 = 151;
	public static final int QUEST_NAME_Q153 = 152;
	public static final int QUEST_NAME_Q154 = 153;
	public static final int QUEST_NAME_Q155 = 154;
	public static final int QUEST_NAME_Q156 = 155;
	public static final int QUEST_NAME_Q157 = 156;
	public static final int QUEST_NAME_Q158 = 157;
	public static final int QUEST_NAME_Q159 = 158;
	public static final int QUEST_NAME_Q16 = 15;
	public static final int QUEST_NAME_Q160 = 159;
	public static final int QUEST_NAME_Q161 = 160;
	public static final int QUEST_NAME_Q162 = 161;
	public static final int QUEST_NAME_Q163 = 162;
	public static final int QUEST_NAME_Q164 = 163;
	public static final int QUEST_NAME_Q165 = 164;
	public static final int QUEST_NAME_Q166 = 165;
	public static final int QUEST_NAME_Q167 = 166;
	public static final int QUEST_NAME_Q168 = 167;
	public static final int QUEST_NAME_Q169 = 168;
	public static final int QUEST_NAME_Q17 = 16;
	public static final int QUEST_NAME_Q170 = 169;
	public static final int QUEST_NAME_Q171 = 170;
	public static final int QUEST_NAME_Q172 = 171;
	public static final int QUEST_NAME_Q173 = 172;
	public static final int QUEST_NAME_Q174 = 173;
	public static final int QUEST_NAME_Q175 = 174;
	public static final int QUEST_NAME_Q176 = 175;
	public static final int QUEST_NAME_Q177 = 176;
	public static final int QUEST_NAME_Q178 = 177;
	public static final int QUEST_NAME_Q179 = 178;
	public static final int QUEST_NAME_Q18 = 17;
	public static final int QUEST_NAME_Q180 = 179;
	public static final int QUEST_NAME_Q181 = 180;
	public static final int QUEST_NAME_Q182 = 181;
	public static final int QUEST_NAME_Q183 = 182;
	public static final int QUEST_NAME_Q184 = 183;
	public static final int QUEST_NAME_Q185 = 184;
	public static final int QUEST_NAME_Q186 = 185;
	public static final int QUEST_NAME_Q187 = 186;
	public static final int QUEST_NAME_Q188 = 187;
	public static final int QUEST_NAME_Q189 = 188;
	public static final int QUEST_NAME_Q19 = 18;
	public static final int QUEST_NAME_Q190 = 189;
	public static final int QUEST_NAME_Q191 = 190;
	public static final int QUEST_NAME_Q192 = 191;
	public static final int QUEST_NAME_Q193 = 192;
	public static final int QUEST_NAME_Q194 = 193;
	public static final int QUEST_NAME_Q195 = 194;
	public static final int QUEST_NAME_Q196 = 195;
	public static final int QUEST_NAME_Q197 = 196;
	public static final int QUEST_NAME_Q198 = 197;
	public static final int QUEST_NAME_Q199 = 198;
	/**
	 * Quest 1 breaks the naming pattern with the _NAME suffix, but its value 0 still fits n - 1.
	 * Code that builds names from the pattern will not find a plain QUEST_NAME_Q1.
	 */
	public static final int QUEST_NAME_Q1_NAME = 0;
	/**
	 * Q2 maps to 1. Single-digit entries appear among the two-digit ones because of text sorting,
	 * not because of their numbers.
	 */
	public static final int QUEST_NAME_Q2 = 1;
	public static final int QUEST_NAME_Q20 = 19;
	public static final int QUEST_NAME_Q200 = 199;
	public static final int QUEST_NAME_Q201 = 200;
	public static final int QUEST_NAME_Q202 = 201;
	public static final int QUEST_NAME_Q203 = 202;
	public static final int QUEST_NAME_Q204 = 203;
	public static final int QUEST_NAME_Q205 = 204;
	public static final int QUEST_NAME_Q206 = 205;
	public static final int QUEST_NAME_Q207 = 206;
	public static final int QUEST_NAME_Q208 = 207;
	public static final int QUEST_NAME_Q209 = 208;
	public static final int QUEST_NAME_Q21 = 20;
	public static final int QUEST_NAME_Q210 = 209;
	public static final int QUEST_NAME_Q211 = 210;
	public static final int QUEST_NAME_Q212 = 211;
	public static final int QUEST_NAME_Q213 = 212;
	public static final int QUEST_NAME_Q214 = 213;
	public static final int QUEST_NAME_Q215 = 214;
	public static final int QUEST_NAME_Q216 = 215;
	public static final int QUEST_NAME_Q217 = 216;
	public static final int QUEST_NAME_Q218 = 217;
	public static final int QUEST_NAME_Q219 = 218;
	public static final int QUEST_NAME_Q22 = 21;
	public static final int QUEST_NAME_Q220 = 219;
	public static final int QUEST_NAME_Q221 = 220;
	public static final int QUEST_NAME_Q222 = 221;
	public static final int QUEST_NAME_Q223 = 222;
	public static final int QUEST_NAME_Q224 = 223;
	public static final int QUEST_NAME_Q225 = 224;
	public static final int QUEST_NAME_Q226 = 225;
	public static final int QUEST_NAME_Q227 = 226;
	public static final int QUEST_NAME_Q228 = 227;
	public static final int QUEST_NAME_Q229 = 228;
	public static final int QUEST_NAME_Q23 = 22;
	public static final int QUEST_NAME_Q230 = 229;
	public static final int QUEST_NAME_Q231 = 230;
	public static final int QUEST_NAME_Q232 = 231;
	public static final int QUEST_NAME_Q233 = 232;
	public static final int QUEST_NAME_Q234 = 233;
	public static final int QUEST_NAME_Q235 = 234;
	public static final int QUEST_NAME_Q236 = 235;
	public static final int QUEST_NAME_Q237 = 236;
	public static final int QUEST_NAME_Q238 = 237;
	public static final int QUEST_NAME_Q239 = 238;
	public static final int QUEST_NAME_Q24 = 23;
	public static final int QUEST_NAME_Q240 = 239;
	public static final int QUEST_NAME_Q241 = 240;
	public static final int QUEST_NAME_Q242 = 241;
	public static final int QUEST_NAME_Q243 = 242;
	public static final int QUEST_NAME_Q244 = 243;
	public static final int QUEST_NAME_Q245 = 244;
	public static final int QUEST_NAME_Q246 = 245;
	public static final int QUEST_NAME_Q247 = 246;
	public static final int QUEST_NAME_Q248 = 247;
	public static final int QUEST_NAME_Q249 = 248;
	public static final int QUEST_NAME_Q25 = 24;
	public static final int QUEST_NAME_Q250 = 249;
	public static final int QUEST_NAME_Q251 = 250;
	public static final int QUEST_NAME_Q252 = 251;
	public static final int QUEST_NAME_Q253 = 252;
	public static final int QUEST_NAME_Q254 = 253;
	public static final int QUEST_NAME_Q255 = 254;
	/**
	 * Q256 maps to 255, the largest value that fits in one unsigned byte. Q257 maps to 256 and
	 * needs more than eight bits.
	 */
	public static final int QUEST_NAME_Q256 = 255;
	public static final int QUEST_NAME_Q257 = 256;
	public static final int QUEST_NAME_Q258 = 257;
	public static final int QUEST_NAME_Q259 = 258;
	public static final int QUEST_NAME_Q26 = 25;
	public static final int QUEST_NAME_Q260 = 259;
	public static final int QUEST_NAME_Q261 = 260;
	public static final int QUEST_NAME_Q262 = 261;
	public static final int QUEST_NAME_Q263 = 262;
	public static final int QUEST_NAME_Q264 = 263;
	public static final int QUEST_NAME_Q265 = 264;
	public static final int QUEST_NAME_Q266 = 265;
	public static final int QUEST_NAME_Q267 = 266;
	public static final int QUEST_NAME_Q268 = 267;
	public static final int QUEST_NAME_Q269 = 268;
	public static final int QUEST_NAME_Q27 = 26;
	public static final int QUEST_NAME_Q270 = 269;
	public static final int QUEST_NAME_Q271 = 270;
	public static final int QUEST_NAME_Q272 = 271;
	public static final int QUEST_NAME_Q273 = 272;
	public static final int QUEST_NAME_Q274 = 273;
	public static final int QUEST_NAME_Q275 = 274;
	public static final int QUEST_NAME_Q276 = 275;
	public static final int QUEST_NAME_Q277 = 276;
	public static final int QUEST_NAME_Q278 = 277;
	public static final int QUEST_NAME_Q279 = 278;
	public static final int QUEST_NAME_Q28 = 27;
	public static final int QUEST_NAME_Q280 = 279;
	public static final int QUEST_NAME_Q281 = 280;
	public static final int QUEST_NAME_Q282 = 281;
	public static final int QUEST_NAME_Q283 = 282;
	public static final int QUEST_NAME_Q284 = 283;
	public static final int QUEST_NAME_Q285 = 284;
	public static final int QUEST_NAME_Q286 = 285;
	public static final int QUEST_NAME_Q287 = 286;
	public static final int QUEST_NAME_Q288 = 287;
	public static final int QUEST_NAME_Q289 = 288;
	public static final int QUEST_NAME_Q29 = 28;
	public static final int QUEST_NAME_Q290 = 289;
	public static final int QUEST_NAME_Q291 = 290;
	public static final int QUEST_NAME_Q292 = 291;
	public static final int QUEST_NAME_Q293 = 292;
	public static final int QUEST_NAME_Q294 = 293;
	public static final int QUEST_NAME_Q295 = 294;
	public static final int QUEST_NAME_Q296 = 295;
	public static final int QUEST_NAME_Q297 = 296;
	public static final int QUEST_NAME_Q298 = 297;
	public static final int QUEST_NAME_Q299 = 298;
	public static final int QUEST_NAME_Q3 = 2;
	public static final int QUEST_NAME_Q30 = 29;
	public static final int QUEST_NAME_Q300 = 299;
	public static final int QUEST_NAME_Q301 = 300;
	public static final int QUEST_NAME_Q302 = 301;
	public static final int QUEST_NAME_Q303 = 302;
	public static final int QUEST_NAME_Q304 = 303;
	public static final int QUEST_NAME_Q305 = 304;
	public static final int QUEST_NAME_Q306 = 305;
	public static final int QUEST_NAME_Q307 = 306;
	public static final int QUEST_NAME_Q308 = 307;
	public static final int QUEST_NAME_Q309 = 308;
	public static final int QUEST_NAME_Q31 = 30;
	public static final int QUEST_NAME_Q310 = 309;
	public static final int QUEST_NAME_Q311 = 310;
	public static final int QUEST_NAME_Q312 = 311;
	public static final int QUEST_NAME_Q313 = 312;
	public static final int QUEST_NAME_Q314 = 313;
	public static final int QUEST_NAME_Q315 = 314;
	public static final int QUEST_NAME_Q316 = 315;
	public static final int QUEST_NAME_Q317 = 316;
	public static final int QUEST_NAME_Q318 = 317;
	public static final int QUEST_NAME_Q319 = 318;
	public static final int QUEST_NAME_Q32 = 31;
	public static final int QUEST_NAME_Q320 = 319;
	public static final int QUEST_NAME_Q321 = 320;
	public static final int QUEST_NAME_Q322 = 321;
	public static final int QUEST_NAME_Q323 = 322;
	public static final int QUEST_NAME_Q324 = 323;
	public static final int QUEST_NAME_Q325 = 324;
	public static final int QUEST_NAME_Q326 = 325;
	public static final int QUEST_NAME_Q327 = 326;
	public static final int QUEST_NAME_Q328 = 327;
	public static final int QUEST_NAME_Q329 = 328;
	public static final int QUEST_NAME_Q33 = 32;
	public static final int QUEST_NAME_Q330 = 329;
	public static final int QUEST_NAME_Q331 = 330;
	public static final int QUEST_NAME_Q332 = 331;
	public static final int QUEST_NAME_Q333 = 332;
	public static final int QUEST_NAME_Q334 = 333;
	public static final int QUEST_NAME_Q335 = 334;
	public static final int QUEST_NAME_Q336 = 335;
	public static final int QUEST_NAME_Q337 = 336;
	public static final int QUEST_NAME_Q338 = 337;
	public static final int QUEST_NAME_Q339 = 338;
	public static final int QUEST_NAME_Q34 = 33;
	public static final int QUEST_NAME_Q340 = 339;
	public static final int QUEST_NAME_Q341 = 340;
	public static final int QUEST_NAME_Q342 = 341;
	public static final int QUEST_NAME_Q343 = 342;
	public static final int QUEST_NAME_Q344 = 343;
	public static final int QUEST_NAME_Q345 = 344;
	public static final int QUEST_NAME_Q346 = 345;
	public static final int QUEST_NAME_Q347 = 346;
	public static final int QUEST_NAME_Q348 = 347;
	public static final int QUEST_NAME_Q349 = 348;
	public static final int QUEST_NAME_Q35 = 34;
	public static final int QUEST_NAME_Q350 = 349;
	public static final int QUEST_NAME_Q351 = 350;
	public static final int QUEST_NAME_Q352 = 351;
	public static final int QUEST_NAME_Q353 = 352;
	public static final int QUEST_NAME_Q354 = 353;
	public static final int QUEST_NAME_Q355 = 354;
	public static final int QUEST_NAME_Q356 = 355;
	public static final int QUEST_NAME_Q357 = 356;
	public static final int QUEST_NAME_Q358 = 357;
	public static final int QUEST_NAME_Q359 = 358;
	public static final int QUEST_NAME_Q36 = 35;
	public static final int QUEST_NAME_Q360 = 359;
	public static final int QUEST_NAME_Q361 = 360;
	public static final int QUEST_NAME_Q362 = 361;
	public static final int QUEST_NAME_Q363 = 362;
	public static final int QUEST_NAME_Q364 = 363;
	public static final int QUEST_NAME_Q365 = 364;
	/**
	 * Q366 maps to 365, the highest name id declared. The listed names run 0 to 365 in one
	 * unbroken block.
	 */
	public static final int QUEST_NAME_Q366 = 365;
	public static final int QUEST_NAME_Q37 = 36;
	public static final int QUEST_NAME_Q38 = 37;
	public static final int QUEST_NAME_Q39 = 38;
	public static final int QUEST_NAME_Q4 = 3;
	public static final int QUEST_NAME_Q40 = 39;
	public static final int QUEST_NAME_Q41 = 40;
	public static final int QUEST_NAME_Q42 = 41;
	public static final int QUEST_NAME_Q43 = 42;
	public static final int QUEST_NAME_Q44 = 43;
	public static final int QUEST_NAME_Q45 = 44;
	public static final int QUEST_NAME_Q46 = 45;
	public static final int QUEST_NAME_Q47 = 46;
	public static final int QUEST_NAME_Q48 = 47;
	public static final int QUEST_NAME_Q49 = 48;
	public static final int QUEST_NAME_Q5 = 4;
	public static final int QUEST_NAME_Q50 = 49;
	public static final int QUEST_NAME_Q51 = 50;
	public static final int QUEST_NAME_Q52 = 51;
	public static final int QUEST_NAME_Q53 = 52;
	public static final int QUEST_NAME_Q54 = 53;
	public static final int QUEST_NAME_Q55 = 54;
	public static final int QUEST_NAME_Q56 = 55;
	public static final int QUEST_NAME_Q57 = 56;
	public static final int QUEST_NAME_Q58 = 57;
	public static final int QUEST_NAME_Q59 = 58;
	public static final int QUEST_NAME_Q6 = 5;
	public static final int QUEST_NAME_Q60 = 59;
	public static final int QUEST_NAME_Q61 = 60;
	public static final int QUEST_NAME_Q62 = 61;
	public static final int QUEST_NAME_Q63 = 62;
	public static final int QUEST_NAME_Q64 = 63;
	public static final int QUEST_NAME_Q65 = 64;
	public static final int QUEST_NAME_Q66 = 65;
	public static final int QUEST_NAME_Q67 = 66;
	public static final int QUEST_NAME_Q68 = 67;
	public static final int QUEST_NAME_Q69 = 68;
	public static final int QUEST_NAME_Q7 = 6;
	public static final int QUEST_NAME_Q70 = 69;
	public static final int QUEST_NAME_Q71 = 70;
	public static final int QUEST_NAME_Q72 = 71;
	public static final int QUEST_NAME_Q73 = 72;
	public static final int QUEST_NAME_Q74 = 73;
	public static final int QUEST_NAME_Q75 = 74;
	public static final int QUEST_NAME_Q76 = 75;
	public static final int QUEST_NAME_Q77 = 76;
	/**
	 * The last declaration is Q78 only because of text sorting. Its value 77 keeps the n - 1 rule.
	 * All fields in an interface are implicitly public, static and final. As compile-time
	 * constants, they are copied into the classes that use them, so changing a value here means
	 * those classes must be recompiled too.
	 */
	public static final int QUEST_NAME_Q78 = 77;
}
