/*
 * Defines integer slot indices into a collection record: slot 0 holds the collection ID, slots 1
 * to 4 the default icons, 5 to 9 five building IDs, and 10 to 12 the coin, XP and energy rewards.
 */
package com.solsatra.android.GAND.GloftCITY.S800x480;

interface COLLECTION {

  /* collection ID */
  static final int COLLECTION_COLLECTION_ID = 0;
  /*icon default*/
  static final int COLLECTION_ICON_ID1      = 1;
  static final int COLLECTION_ICON_ID2      = 2;
  static final int COLLECTION_ICON_ID3      = 3;
  static final int COLLECTION_ICON_ID4      = 4;

  /*Building ID*/

  static final int COLLECTION_BUILDING_ID_1 = 5;
  static final int COLLECTION_BUILDING_ID_2 = 6;
  static final int COLLECTION_BUILDING_ID_3 = 7;
  static final int COLLECTION_BUILDING_ID_4 = 8;
  static final int COLLECTION_BUILDING_ID_5 = 9;

  /*Reward*/
  static final int COLLECTION_REWARD_COIN = 10;
  static final int COLLECTION_REWARD_XP = 11;
  static final int COLLECTION_REWARD_ENERGY = 12;

  //#################################################################################
  //FORMAT DATA
  static final int COLLECTION_HOUSE_START 	    = 0;
  /**
   * The start offsets for house, business and public groups are six apart (0, 6, 12); they begin
   * again at 0 instead of following on from the record slots above.
   */
  static final int COLLECTION_BUSINESS_START     = 6;
  static final int COLLECTION_PUBLIC_START   	= 12;
}
