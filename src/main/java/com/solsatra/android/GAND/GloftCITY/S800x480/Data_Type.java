package com.solsatra.android.GAND.GloftCITY.S800x480;

interface Data_Type
{
	// data types
    int CUSTOM = 1;// (custom type/class)
    int INT8 = 2;// (char) 
    int UINT8 = 3;//(unsigned char)
    int INT16 = 4;//(short)
    int UINT16 = 5;//(unsigned short)
    /**
     * STRING and COUNT share the value 8, so COUNT equals the highest type id.
     */
    int INT32 = 6;//(int32/int)																    
    int UINT32 = 7;//(unsigned int32/unsigned int)
    int STRING = 8;//(String)
    int COUNT = 8; 
}
