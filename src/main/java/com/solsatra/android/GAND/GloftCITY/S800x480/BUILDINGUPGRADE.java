/*
 * Indices 0 to 5 for fields of a building-upgrade record, each one above the previous;
 * DATA_MAX_BUILDING_LEVEL is a separate limit that equals 5.
 */
package com.solsatra.android.GAND.GloftCITY.S800x480;

interface BUILDINGUPGRADE
{
	int DATA_LEVEL = 0;
	int DATA_UPGRADE_POINT_LIMIT = DATA_LEVEL + 1;
	int DATA_TIME_LIMIT = DATA_UPGRADE_POINT_LIMIT + 1;
	int DATA_INC_PERCENT = DATA_TIME_LIMIT + 1;
	int DATA_INC_POINT = DATA_INC_PERCENT + 1;
	int DATA_DEC_POINT = DATA_INC_POINT + 1;
	int DATA_MAX_BUILDING_LEVEL = 5;
}
