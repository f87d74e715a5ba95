package com.solsatra.android.GAND.GloftCITY.S800x480;

// Integer index constants for quest name, quest story and quest thanks texts.
public interface TEXT 
{
	/**
	 * Story indices follow QUEST_STORY_Qn = 2047 + n for every quest from Q1 to Q366, including
	 * this block that appears before the lower numbers. For example, Q250 = 2047 + 250 = 2297 and
	 * Q366 = 2413. The order of the declarations has no effect on the values. Only the arithmetic
	 * rule must hold, so a new entry must be numbered by the rule and not by its position in the
	 * file.
	 */
	public static final int QUEST_STORY_Q250 = 2297;
	public static final int QUEST_STORY_Q251 = 2298;
	public static final int QUEST_STORY_Q252 = 2299;
	public static final int QUEST_STORY_Q253 = 2300;
	public static final int QUEST_STORY_Q254 = 2301;
	public static final int QUEST_STORY_Q255 = 2302;
	public static final int QUEST_STORY_Q256 = 2303;
	public static final int QUEST_STORY_Q257 = 2304;
	public static final int QUEST_STORY_Q258 = 2305;
	public static final int QUEST_STORY_Q259 = 2306;
	
	public static final int QUEST_STORY_Q260 = 2307;
	public static final int QUEST_STORY_Q261 = 2308;
	public static final int QUEST_STORY_Q262 = 2309;
	public static final int QUEST_STORY_Q263 = 2310;
	public static final int QUEST_STORY_Q264 = 2311;
	public static final int QUEST_STORY_Q265 = 2312;
	public static final int QUEST_STORY_Q266 = 2313;
	public static final int QUEST_STORY_Q267 = 2314;
	public static final int QUEST_STORY_Q268 = 2315;
	public static final int QUEST_STORY_Q269 = 2316;
	public static final int QUEST_STORY_Q270 = 2317;
	public static final int QUEST_STORY_Q271 = 2318;
	public static final int QUEST_STORY_Q272 = 2319;
	public static final int QUEST_STORY_Q273 = 2320;
	public static final int QUEST_STORY_Q274 = 2321;
	public static final int QUEST_STORY_Q275 = 2322;
	public static final int QUEST_STORY_Q276 = 2323;
	public static final int QUEST_STORY_Q277 = 2324;
	public static final int QUEST_STORY_Q278 = 2325;
	public static final int QUEST_STORY_Q279 = 2326;
	public static final int QUEST_STORY_Q280 = 2327;
	public static final int QUEST_STORY_Q281 = 2328;
	public static final int QUEST_STORY_Q282 = 2329;
	public static final int QUEST_STORY_Q283 = 2330;
	public static final int QUEST_STORY_Q284 = 2331;
	public static final int QUEST_STORY_Q285 = 2332;
	public static final int QUEST_STORY_Q286 = 2333;
	public static final int QUEST_STORY_Q287 = 2334;
	public static final int QUEST_STORY_Q288 = 2335;
	public static final int QUEST_STORY_Q289 = 2336;
	public static final int QUEST_STORY_Q290 = 2337;
	public static final int QUEST_STORY_Q291 = 2338;
	public static final int QUEST_STORY_Q292 = 2339;
	public static final int QUEST_STORY_Q293 = 2340;
	public static final int QUEST_STORY_Q294 = 2341;
	public static final int QUEST_STORY_Q295 = 2342;
	public static final int QUEST_STORY_Q296 = 2343;
	public static final int QUEST_STORY_Q297 = 2344;
	public static final int QUEST_STORY_Q298 = 2345;
	public static final int QUEST_STORY_Q299 = 2346;
	
	/**
	 * This group keeps the same offset of 2047, with Q300 = 2347. Lines 75 to 100 continue the
	 * sequence without a gap after Q313 = 2360.
	 */
	public static final int QUEST_STORY_Q300 = 2347;
	public static final int QUEST_STORY_Q301 = 2348;
	public static final int QUEST_STORY_Q302 = 2349;
	public static final int QUEST_STORY_Q303 = 2350;
	public static final int QUEST_STORY_Q304 = 2351;
	public static final int QUEST_STORY_Q305 = 2352;
	public static final int QUEST_STORY_Q306 = 2353;
	public static final int QUEST_STORY_Q307 = 2354;
	public static final int QUEST_STORY_Q308 = 2355;
	public static final int QUEST_STORY_Q309 = 2356;
	
	public static final int QUEST_STORY_Q310 = 2357;
	public static final int QUEST_STORY_Q311 = 2358;
	public static final int QUEST_STORY_Q312 = 2359;
	public static final int QUEST_STORY_Q313 = 2360;
	
	public static final int QUEST_STORY_Q314 = 2361;
	public static final int QUEST_STORY_Q315 = 2362;
	public static final int QUEST_STORY_Q316 = 2363;
	public static final int QUEST_STORY_Q317 = 2364;
	public static final int QUEST_STORY_Q318 = 2365;
	public static final int QUEST_STORY_Q319 = 2366;
	public static final int QUEST_STORY_Q320 = 2367;
	public static final int QUEST_STORY_Q321 = 2368;
	public static final int QUEST_STORY_Q322 = 2369;
	public static final int QUEST_STORY_Q323 = 2370;
	public static final int QUEST_STORY_Q324 = 2371;
	public static final int QUEST_STORY_Q325 = 2372;
	public static final int QUEST_STORY_Q326 = 2373;
	public static final int QUEST_STORY_Q327 = 2374;
	public static final int QUEST_STORY_Q328 = 2375;
	public static final int QUEST_STORY_Q329 = 2376;
	public static final int QUEST_STORY_Q330 = 2377;
	public static final int QUEST_STORY_Q331 = 2378;
	public static final int QUEST_STORY_Q332 = 2379;
	public static final int QUEST_STORY_Q333 = 2380;
	public static final int QUEST_STORY_Q334 = 2381;
	public static final int QUEST_STORY_Q335 = 2382;
	public static final int QUEST_STORY_Q336 = 2383;
	public static final int QUEST_STORY_Q337 = 2384;
	public static final int QUEST_STORY_Q338 = 2385;
	public static final int QUEST_STORY_Q339 = 2386;
	
	public static final int QUEST_STORY_Q340 = 2387;
	public static final int QUEST_STORY_Q341 = 2388;
	public static final int QUEST_STORY_Q342 = 2389;
	public static final int QUEST_STORY_Q343 = 2390;
	public static final int QUEST_STORY_Q344 = 2391;
	public static final int QUEST_STORY_Q345 = 2392;
	public static final int QUEST_STORY_Q346 = 2393;
	public static final int QUEST_STORY_Q347 = 2394;
	public static final int QUEST_STORY_Q348 = 2395;
	public static final int QUEST_STORY_Q349 = 2396;
	
	public static final int QUEST_STORY_Q350 = 2397;
	public static final int QUEST_STORY_Q351 = 2398;
	public static final int QUEST_STORY_Q352 = 2399;
	public static final int QUEST_STORY_Q353 = 2400;
	public static final int QUEST_STORY_Q354 = 2401;
	public static final int QUEST_STORY_Q355 = 2402;
	public static final int QUEST_STORY_Q356 = 2403;
	public static final int QUEST_STORY_Q357 = 2404;
	public static final int QUEST_STORY_Q358 = 2405;
	public static final int QUEST_STORY_Q359 = 2406;
	
	/**
	 * This is the last story group. Q366 = 2413 is the highest story index defined, and any quest
	 * above 366 has no story constant.
	 */
	public static final int QUEST_STORY_Q360 = 2407;
	public static final int QUEST_STORY_Q361 = 2408;
	public static final int QUEST_STORY_Q362 = 2409;
	public static final int QUEST_STORY_Q363 = 2410;
	public static final int QUEST_STORY_Q364 = 2411;
	public static final int QUEST_STORY_Q365 = 2412;
	public static final int QUEST_STORY_Q366 = 2413;
	
	/**
	 * Name indices follow QUEST_NAME_Qn = n - 1, so Q8 is 7 and Q99 is 98. Only Q8, Q9 and Q79 to
	 * Q99 have names here. The numbers between are not declared, even though the rule would give
	 * them indices 9 to 77.
	 */
	public static final int QUEST_NAME_Q8 = 7;
	public static final int QUEST_NAME_Q9 = 8;
	public static final int QUEST_NAME_Q79 = 78;
	public static final int QUEST_NAME_Q80 = 79;
	public static final int QUEST_NAME_Q81 = 80;
	public static final int QUEST_NAME_Q82 = 81;
	public static final int QUEST_NAME_Q83 = 82;
	public static final int QUEST_NAME_Q84 = 83;
	public static final int QUEST_NAME_Q85 = 84;
	public static final int QUEST_NAME_Q86 = 85;
	public static final int QUEST_NAME_Q87 = 86;
	public static final int QUEST_NAME_Q88 = 87;
	public static final int QUEST_NAME_Q89 = 88;
	public static final int QUEST_NAME_Q90 = 89;
	public static final int QUEST_NAME_Q91 = 90;
	public static final int QUEST_NAME_Q92 = 91;
	public static final int QUEST_NAME_Q93 = 92;
	public static final int QUEST_NAME_Q94 = 93;
	public static final int QUEST_NAME_Q95 = 94;
	public static final int QUEST_NAME_Q96 = 95;
	public static final int QUEST_NAME_Q97 = 96;
	public static final int QUEST_NAME_Q98 = 97;
	public static final int QUEST_NAME_Q99 = 98;
	
	/**
	 * This first story entry carries a _STORY suffix that the others lack. Its value still fits
	 * the rule, with 2048 = 2047 + 1. Story indices run without holes from 2048 through 2413, 366
	 * values in total, so adding Q367 means using 2414.
	 */
	public static final int QUEST_STORY_Q1_STORY	= 2048;
	public static final int QUEST_STORY_Q2			= 2049;
	public static final int QUEST_STORY_Q3			= 2050;
	public static final int QUEST_STORY_Q4			= 2051;
	public static final int QUEST_STORY_Q5			= 2052;
	public static final int QUEST_STORY_Q6			= 2053;
	public static final int QUEST_STORY_Q7			= 2054;
	public static final int QUEST_STORY_Q8			= 2055;
	public static final int QUEST_STORY_Q9			= 2056;
	public static final int QUEST_STORY_Q10			= 2057;
	public static final int QUEST_STORY_Q11			= 2058;
	public static final int QUEST_STORY_Q12			= 2059;
	public static final int QUEST_STORY_Q13			= 2060;
	public static final int QUEST_STORY_Q14			= 2061;
	public static final int QUEST_STORY_Q15			= 2062;
	public static final int QUEST_STORY_Q16			= 2063;
	public static final int QUEST_STORY_Q17			= 2064;
	public static final int QUEST_STORY_Q18			= 2065;
	public static final int QUEST_STORY_Q19			= 2066;
	public static final int QUEST_STORY_Q20			= 2067;
	public static final int QUEST_STORY_Q21			= 2068;
	public static final int QUEST_STORY_Q22			= 2069;
	public static final int QUEST_STORY_Q23			= 2070;
	public static final int QUEST_STORY_Q24			= 2071;
	public static final int QUEST_STORY_Q25			= 2072;
	public static final int QUEST_STORY_Q26			= 2073;
	public static final int QUEST_STORY_Q27			= 2074;
	public static final int QUEST_STORY_Q28			= 2075;
	public static final int QUEST_STORY_Q29			= 2076;
	public static final int QUEST_STORY_Q30			= 2077;
	public static final int QUEST_STORY_Q31			= 2078;
	public static final int QUEST_STORY_Q32			= 2079;
	public static final int QUEST_STORY_Q33			= 2080;
	public static final int QUEST_STORY_Q34			= 2081;
	public static final int QUEST_STORY_Q35			= 2082;
	public static final int QUEST_STORY_Q36			= 2083;
	public static final int QUEST_STORY_Q37			= 2084;
	public static final int QUEST_STORY_Q38			= 2085;
	public static final int QUEST_STORY_Q39			= 2086;
	public static final int QUEST_STORY_Q40			= 2087;
	public static final int QUEST_STORY_Q41			= 2088;
	public static final int QUEST_STORY_Q42			= 2089;
	public static final int QUEST_STORY_Q43			= 2090;
	public static final int QUEST_STORY_Q44			= 2091;
	public static final int QUEST_STORY_Q45			= 2092;
	public static final int QUEST_STORY_Q46			= 2093;
	public static final int QUEST_STORY_Q47			= 2094;
	public static final int QUEST_STORY_Q48			= 2095;
	public static final int QUEST_STORY_Q49			= 2096;
	public static final int QUEST_STORY_Q50			= 2097;
	public static final int QUEST_STORY_Q51			= 2098;
	public static final int QUEST_STORY_Q52			= 2099;
	public static final int QUEST_STORY_Q53			= 2100;
	public static final int QUEST_STORY_Q54			= 2101;
	public static final int QUEST_STORY_Q55			= 2102;
	public static final int QUEST_STORY_Q56			= 2103;
	public static final int QUEST_STORY_Q57			= 2104;
	public static final int QUEST_STORY_Q58			= 2105;
	public static final int QUEST_STORY_Q59			= 2106;
	public static final int QUEST_STORY_Q60			= 2107;
	public static final int QUEST_STORY_Q61			= 2108;
	public static final int QUEST_STORY_Q62			= 2109;
	public static final int QUEST_STORY_Q63			= 2110;
	public static final int QUEST_STORY_Q64			= 2111;
	public static final int QUEST_STORY_Q65			= 2112;
	public static final int QUEST_STORY_Q66			= 2113;
	public static final int QUEST_STORY_Q67			= 2114;
	public static final int QUEST_STORY_Q68			= 2115;
	public static final int QUEST_STORY_Q69			= 2116;
	public static final int QUEST_STORY_Q70			= 2117;
	public static final int QUEST_STORY_Q71			= 2118;
	public static final int QUEST_STORY_Q72			= 2119;
	public static final int QUEST_STORY_Q73			= 2120;
	public static final int QUEST_STORY_Q74			= 2121;
	public static final int QUEST_STORY_Q75			= 2122;
	public static final int QUEST_STORY_Q76			= 2123;
	public static final int QUEST_STORY_Q77			= 2124;
	public static final int QUEST_STORY_Q78			= 2125;
	public static final int QUEST_STORY_Q79			= 2126;
	public static final int QUEST_STORY_Q80			= 2127;
	public static final int QUEST_STORY_Q81			= 2128;
	public static final int QUEST_STORY_Q82			= 2129;
	public static final int QUEST_STORY_Q83			= 2130;
	public static final int QUEST_STORY_Q84			= 2131;
	public static final int QUEST_STORY_Q85			= 2132;
	public static final int QUEST_STORY_Q86			= 2133;
	public static final int QUEST_STORY_Q87			= 2134;
	public static final int QUEST_STORY_Q88			= 2135;
	public static final int QUEST_STORY_Q89			= 2136;
	public static final int QUEST_STORY_Q90			= 2137;
	public static final int QUEST_STORY_Q91			= 2138;
	public static final int QUEST_STORY_Q92			= 2139;
	public static final int QUEST_STORY_Q93			= 2140;
	public static final int QUEST_STORY_Q94			= 2141;
	public static final int QUEST_STORY_Q95			= 2142;
	public static final int QUEST_STORY_Q96			= 2143;
	public static final int QUEST_STORY_Q97			= 2144;
	public static final int QUEST_STORY_Q98			= 2145;
	public static final int QUEST_STORY_Q99			= 2146;
	/**
	 * This is the point where Q100 maps to 2147. Any code that turns a quest number into a story
	 * index by adding 2047 depends on the one-step spacing holding here and everywhere else in the
	 * list.
	 */
	public static final int QUEST_STORY_Q100		= 2147;
	public static final int QUEST_STORY_Q101		= 2148;
	public static final int QUEST_STORY_Q102		= 2149;
	public static final int QUEST_STORY_Q103		= 2150;
	public static final int QUEST_STORY_Q104		= 2151;
	public static final int QUEST_STORY_Q105		= 2152;
	public static final int QUEST_STORY_Q106		= 2153;
	public static final int QUEST_STORY_Q107		= 2154;
	public static final int QUEST_STORY_Q108		= 2155;
	public static final int QUEST_STORY_Q109		= 2156;
	public static final int QUEST_STORY_Q110		= 2157;
	public static final int QUEST_STORY_Q111		= 2158;
	public static final int QUEST_STORY_Q112		= 2159;
	public static final int QUEST_STORY_Q113		= 2160;
	public static final int QUEST_STORY_Q114		= 2161;
	public static final int QUEST_STORY_Q115		= 2162;
	public static final int QUEST_STORY_Q116		= 2163;
	public static final int QUEST_STORY_Q117		= 2164;
	public static final int QUEST_STORY_Q118		= 2165;
	public static final int QUEST_STORY_Q119		= 2166;
	public static final int QUEST_STORY_Q120		= 2167;
	public static final int QUEST_STORY_Q121		= 2168;
	public static final int QUEST_STORY_Q122		= 2169;
	public static final int QUEST_STORY_Q123		= 2170;
	public static final int QUEST_STORY_Q124		= 2171;
	public static final int QUEST_STORY_Q125		= 2172;
	public static final int QUEST_STORY_Q126		= 2173;
	public static final int QUEST_STORY_Q127		= 2174;
	public static final int QUEST_STORY_Q128		= 2175;
	public static final int QUEST_STORY_Q129		= 2176;
	public static final int QUEST_STORY_Q130		= 2177;
	public static final int QUEST_STORY_Q131		= 2178;
	public static final int QUEST_STORY_Q132		= 2179;
	public static final int QUEST_STORY_Q133		= 2180;
	public static final int QUEST_STORY_Q134		= 2181;
	public static final int QUEST_STORY_Q135		= 2182;
	public static final int QUEST_STORY_Q136		= 2183;
	public static final int QUEST_STORY_Q137		= 2184;
	public static final int QUEST_STORY_Q138		= 2185;
	public static final int QUEST_STORY_Q139		= 2186;
	public static final int QUEST_STORY_Q140		= 2187;
	public static final int QUEST_STORY_Q141		= 2188;
	public static final int QUEST_STORY_Q142		= 2189;
	public static final int QUEST_STORY_Q143		= 2190;
	public static final int QUEST_STORY_Q144		= 2191;
	public static final int QUEST_STORY_Q145		= 2192;
	public static final int QUEST_STORY_Q146		= 2193;
	public static final int QUEST_STORY_Q147		= 2194;
	public static final int QUEST_STORY_Q148		= 2195;
	public static final int QUEST_STORY_Q149		= 2196;
	public static final int QUEST_STORY_Q150		= 2197;
	public static final int QUEST_STORY_Q151		= 2198;
	public static final int QUEST_STORY_Q152		= 2199;
	public static final int QUEST_STORY_Q153		= 2200;
	public static final int QUEST_STORY_Q154		= 2201;
	public static final int QUEST_STORY_Q155		= 2202;
	public static final int QUEST_STORY_Q156		= 2203;
	public static final int QUEST_STORY_Q157		= 2204;
	public static final int QUEST_STORY_Q158		= 2205;
	public static final int QUEST_STORY_Q159		= 2206;
	public static final int QUEST_STORY_Q160		= 2207;
	public static final int QUEST_STORY_Q161		= 2208;
	public static final int QUEST_STORY_Q162		= 2209;
	public static final int QUEST_STORY_Q163		= 2210;
	public static final int QUEST_STORY_Q164		= 2211;
	public static final int QUEST_STORY_Q165		= 2212;
	public static final int QUEST_STORY_Q166		= 2213;
	public static final int QUEST_STORY_Q167		= 2214;
	public static final int QUEST_STORY_Q168		= 2215;
	public static final int QUEST_STORY_Q169		= 2216;
	public static final int QUEST_STORY_Q170		= 2217;
	public static final int QUEST_STORY_Q171		= 2218;
	public static final int QUEST_STORY_Q172		= 2219;
	public static final int QUEST_STORY_Q173		= 2220;
	public static final int QUEST_STORY_Q174		= 2221;
	public static final int QUEST_STORY_Q175		= 2222;
	public static final int QUEST_STORY_Q176		= 2223;
	public static final int QUEST_STORY_Q177		= 2224;
	public static final int QUEST_STORY_Q178		= 2225;
	public static final int QUEST_STORY_Q179		= 2226;
	
	/**
	 * The blank-line groups in this list are only visual. The values continue the same single
	 * sequence across each break, with Q179 = 2226 followed by Q180 = 2227.
	 */
	public static final int QUEST_STORY_Q180		= 2227;
	public static final int QUEST_STORY_Q181		= 2228;
	public static final int QUEST_STORY_Q182		= 2229;
	public static final int QUEST_STORY_Q183		= 2230;
	public static final int QUEST_STORY_Q184		= 2231;
	public static final int QUEST_STORY_Q185		= 2232;
	public static final int QUEST_STORY_Q186		= 2233;
	public static final int QUEST_STORY_Q187		= 2234;
	public static final int QUEST_STORY_Q188		= 2235;
	public static final int QUEST_STORY_Q189		= 2236;
	
	public static final int QUEST_STORY_Q190		= 2237;
	public static final int QUEST_STORY_Q191		= 2238;
	public static final int QUEST_STORY_Q192		= 2239;
	public static final int QUEST_STORY_Q193		= 2240;
	public static final int QUEST_STORY_Q194		= 2241;
	public static final int QUEST_STORY_Q195		= 2242;
	public static final int QUEST_STORY_Q196		= 2243;
	public static final int QUEST_STORY_Q197		= 2244;
	public static final int QUEST_STORY_Q198		= 2245;
	public static final int QUEST_STORY_Q199		= 2246;
	
	public static final int QUEST_STORY_Q200		= 2247;
	public static final int QUEST_STORY_Q201		= 2248;
	public static final int QUEST_STORY_Q202		= 2249;
	public static final int QUEST_STORY_Q203		= 2250;
	public static final int QUEST_STORY_Q204		= 2251;
	public static final int QUEST_STORY_Q205		= 2252;
	public static final int QUEST_STORY_Q206		= 2253;
	public static final int QUEST_STORY_Q207		= 2254;
	public static final int QUEST_STORY_Q208		= 2255;
	public static final int QUEST_STORY_Q209		= 2256;
	
	public static final int QUEST_STORY_Q210		= 2257;
	public static final int QUEST_STORY_Q211		= 2258;
	public static final int QUEST_STORY_Q212		= 2259;
	public static final int QUEST_STORY_Q213		= 2260;
	public static final int QUEST_STORY_Q214		= 2261;
	public static final int QUEST_STORY_Q215		= 2262;
	public static final int QUEST_STORY_Q216		= 2263;
	public static final int QUEST_STORY_Q217		= 2264;
	public static final int QUEST_STORY_Q218		= 2265;
	public static final int QUEST_STORY_Q219		= 2266;
	
	public static final int QUEST_STORY_Q220		= 2267;
	public static final int QUEST_STORY_Q221		= 2268;
	public static final int QUEST_STORY_Q222		= 2269;
	public static final int QUEST_STORY_Q223		= 2270;
	public static final int QUEST_STORY_Q224		= 2271;
	public static final int QUEST_STORY_Q225		= 2272;
	public static final int QUEST_STORY_Q226		= 2273;
	public static final int QUEST_STORY_Q227		= 2274;
	public static final int QUEST_STORY_Q228		= 2275;
	public static final int QUEST_STORY_Q229		= 2276;
	
	public static final int QUEST_STORY_Q230		= 2277;
	public static final int QUEST_STORY_Q231		= 2278;
	public static final int QUEST_STORY_Q232		= 2279;
	public static final int QUEST_STORY_Q233		= 2280;
	public static final int QUEST_STORY_Q234		= 2281;
	public static final int QUEST_STORY_Q235		= 2282;
	public static final int QUEST_STORY_Q236		= 2283;
	public static final int QUEST_STORY_Q237		= 2284;
	public static final int QUEST_STORY_Q238		= 2285;
	public static final int QUEST_STORY_Q239		= 2286;
	
	public static final int QUEST_STORY_Q240		= 2287;
	public static final int QUEST_STORY_Q241		= 2288;
	public static final int QUEST_STORY_Q242		= 2289;
	public static final int QUEST_STORY_Q243		= 2290;
	public static final int QUEST_STORY_Q244		= 2291;
	public static final int QUEST_STORY_Q245		= 2292;
	public static final int QUEST_STORY_Q246		= 2293;
	public static final int QUEST_STORY_Q247		= 2294;
	public static final int QUEST_STORY_Q248		= 2295;
	public static final int QUEST_STORY_Q249		= 2296;
	
	/**
	 * Thanks indices follow QUEST_THANKS_Qn = 6143 + n. For example, Q10 = 6153 and Q136 = 6279.
	 * Only Q10 to Q13 and Q100 to Q136 are defined. The values between 6157 and 6242 belong to no
	 * name here. A thanks index is computed from a quest number only when that quest falls inside
	 * one of these two runs.
	 */
	public static final int QUEST_THANKS_Q10 = 6153;;
	/**
	 * Each entry is the previous one plus 1, so the run stays contiguous from the Q10 base.
	 * Inserting or removing a line in this chain renumbers everything after it, while a literal
	 * value would stay fixed.
	 */
	public static final int QUEST_THANKS_Q11 = QUEST_THANKS_Q10+1;;
	public static final int QUEST_THANKS_Q12 = QUEST_THANKS_Q11+1;;
	public static final int QUEST_THANKS_Q13 = QUEST_THANKS_Q12+1;;
	/**
	 * The jump of 87 keeps the rule QUEST_THANKS_Qn = 6143 + n across the gap. Q13 is 6156, so
	 * Q100 is 6156 + 87 = 6243, which is 6143 + 100. Changing 87 would shift every thanks index
	 * from Q100 through Q136, because each later entry is derived from the one before it.
	 */
	public static final int QUEST_THANKS_Q100 = QUEST_THANKS_Q13+87;;
	public static final int QUEST_THANKS_Q101 = QUEST_THANKS_Q100+1;;
	public static final int QUEST_THANKS_Q102 = QUEST_THANKS_Q101+1;;
	public static final int QUEST_THANKS_Q103 = QUEST_THANKS_Q102+1;;
	public static final int QUEST_THANKS_Q104 = QUEST_THANKS_Q103+1;;
	public static final int QUEST_THANKS_Q105 = QUEST_THANKS_Q104+1;;
	public static final int QUEST_THANKS_Q106 = QUEST_THANKS_Q105+1;;
	public static final int QUEST_THANKS_Q107 = QUEST_THANKS_Q106+1;;
	public static final int QUEST_THANKS_Q108 = QUEST_THANKS_Q107+1;;
	public static final int QUEST_THANKS_Q109 = QUEST_THANKS_Q108+1;;
	public static final int QUEST_THANKS_Q110 = QUEST_THANKS_Q109+1;;
	public static final int QUEST_THANKS_Q111 = QUEST_THANKS_Q110+1;;
	public static final int QUEST_THANKS_Q112 = QUEST_THANKS_Q111+1;;
	public static final int QUEST_THANKS_Q113 = QUEST_THANKS_Q112+1;;
	public static final int QUEST_THANKS_Q114 = QUEST_THANKS_Q113+1;;
	public static final int QUEST_THANKS_Q115 = QUEST_THANKS_Q114+1;;
	public static final int QUEST_THANKS_Q116 = QUEST_THANKS_Q115+1;;
	public static final int QUEST_THANKS_Q117 = QUEST_THANKS_Q116+1;;
	public static final int QUEST_THANKS_Q118 = QUEST_THANKS_Q117+1;;
	/**
	 * Q119 = 6262 and Q120 = 6263 continue the +1 chain unchanged. Reading the value as 6143 + n
	 * gives a quick check for any entry in this block.
	 */
	public static final int QUEST_THANKS_Q119 = QUEST_THANKS_Q118+1;;
	public static final int QUEST_THANKS_Q120 = QUEST_THANKS_Q119+1;;
	public static final int QUEST_THANKS_Q121 = QUEST_THANKS_Q120+1;;
	public static final int QUEST_THANKS_Q122 = QUEST_THANKS_Q121+1;;
	public static final int QUEST_THANKS_Q123 = QUEST_THANKS_Q122+1;;
	public static final int QUEST_THANKS_Q124 = QUEST_THANKS_Q123+1;;
	public static final int QUEST_THANKS_Q125 = QUEST_THANKS_Q124+1;;
	public static final int QUEST_THANKS_Q126 = QUEST_THANKS_Q125+1;;
	public static final int QUEST_THANKS_Q127 = QUEST_THANKS_Q126+1;;
	public static final int QUEST_THANKS_Q128 = QUEST_THANKS_Q127+1;;
	public static final int QUEST_THANKS_Q129 = QUEST_THANKS_Q128+1;;
	public static final int QUEST_THANKS_Q130 = QUEST_THANKS_Q129+1;;
	public static final int QUEST_THANKS_Q131 = QUEST_THANKS_Q130+1;;
	public static final int QUEST_THANKS_Q132 = QUEST_THANKS_Q131+1;;
	public static final int QUEST_THANKS_Q133 = QUEST_THANKS_Q132+1;;
	public static final int QUEST_THANKS_Q134 = QUEST_THANKS_Q133+1;;
	public static final int QUEST_THANKS_Q135 = QUEST_THANKS_Q134+1;;
	/**
	 * Q136 = 6279 is the highest thanks index, and no thanks constant exists for quests above 136.
	 */
	public static final int QUEST_THANKS_Q136 = QUEST_THANKS_Q135+1;;
}
