/*
 * Gives each logical key a small byte code. Directions, fire, digits, star and pound take 1 to 17,
 * menu, paging and volume keys follow, and k_nbKey (25) counts these standard keys.
 */
package com.solsatra.android.GAND.GloftCITY.S800x480;

/**
 * Entity used to hold the values for default keys.
 */

interface GLKey
{
	byte k_dummy = 0;

	byte k_up = 1;
	byte k_down = 2;
	byte k_left = 3;
	byte k_right = 4;
	byte k_fire = 5;
	byte k_num0 = 6;
	byte k_num1 = 7;
	byte k_num2 = 8;
	byte k_num3 = 9;
	byte k_num4 = 10;
	byte k_num5 = 11;
	byte k_num6 = 12;
	byte k_num7 = 13;
	byte k_num8 = 14;
	byte k_num9 = 15;
	byte k_star = 16;
	byte k_pound = 17;

	byte k_menuOK = 18;
	byte k_menuBack = 19;
	byte k_pageUp = 20;
	byte k_pageDown = 21;
	byte k_volumeUp = 22;
	byte k_volumeDown = 23;

	byte k_menuOpen = 24;
	byte k_nbKey = 25;

	/**
	 * Letter codes start at k_nbKey + 8, so k_a is 33 and k_z is 58, and 25 to 32 stay unassigned.
	 */
	byte k_a = k_nbKey + 8;
	byte k_b = k_nbKey + 9;
	byte k_c = k_nbKey + 10;
	byte k_d = k_nbKey + 11;
	byte k_e = k_nbKey + 12;
	byte k_f = k_nbKey + 13;
	byte k_g = k_nbKey + 14;
	byte k_h = k_nbKey + 15;
	byte k_i = k_nbKey + 16;
	byte k_j = k_nbKey + 17;
	byte k_k = k_nbKey + 18;
	byte k_l = k_nbKey + 19;
	byte k_m = k_nbKey + 20;
	byte k_n = k_nbKey + 21;
	byte k_o = k_nbKey + 22;
	byte k_p = k_nbKey + 23;
	byte k_q = k_nbKey + 24;
	byte k_r = k_nbKey + 25;
	byte k_s = k_nbKey + 26;
	byte k_t = k_nbKey + 27;
	byte k_u = k_nbKey + 28;
	byte k_v = k_nbKey + 29;
	byte k_w = k_nbKey + 30;
	byte k_x = k_nbKey + 31;
	byte k_y = k_nbKey + 32;
	byte k_z = k_nbKey + 33;
	byte k_space = k_nbKey + 34;
	byte k_enter = k_nbKey + 35;
	byte k_backspace = k_nbKey + 36;
	/**
	 * Equals 62, one past k_backspace (61).
	 */
	byte k_nbQwertyKey = k_nbKey + 37;
	/**
	 * The cast turns 255 into the byte -1, so comparisons must use k_invalid, not the literal 255.
	 */
	byte k_invalid = (byte)255;

}
