/*
 * Numbers nineteen languages from 0 to 18 with EN as 0, so each value can serve as an array index.
 */
package com.solsatra.android.GAND.GloftCITY.S800x480;

// Language definition
interface GLLang
{
	int EN = 0;
	int DE = 1;
	int FR = 2;
	int IT = 3;
	int ES = 4;
	int BR = 5;
	int PT = 6;
	int JP = 7;
	int CN = 8;
 	int KR = 9;
 	int RU = 10;
	int TR = 11;
 	int PL = 12;
 	int CZ = 13;
 	int NL = 14;
	int TH = 15;
	int VI = 16;
	int AR = 17;
	int US = 18;
}
