/*
 * Integer constants for building sizes one by one through four by four, valued 1 to 4.
 */
package com.solsatra.android.GAND.GloftCITY.S800x480;

interface StructureDef {
    static final int	BUILDING_SIZE_1X1		   = 1;
    static final int	BUILDING_SIZE_2X2		   = 2;
    static final int	BUILDING_SIZE_3X3		   = 3;
    static final int	BUILDING_SIZE_4X4		   = 4;
}
