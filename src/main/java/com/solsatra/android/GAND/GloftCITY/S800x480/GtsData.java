/*
 * Integer constants grouped by name prefix: slot numbers for each kind of GUI element, plus value
 * sets for fonts, font palettes, quest text kinds, alignment, booleans, press effects, press
 * changes and layer anchors. Every interface field is implicitly public, static and final, and
 * these are compile-time constants, so code that uses them compiles the literal numbers in; a
 * changed value only takes effect in code that is recompiled. The interface has no access
 * modifier, so only code in this package can see it.
 */
package com.solsatra.android.GAND.GloftCITY.S800x480;

interface GtsData
{

    /**
     * COMMON_TEMPLATE_ID through COMMON_NUM_PARAMS take slots 0 to 4, and every GUI_ kind below
     * numbers its own slots from 5 upward, so common and type slots never overlap; within each
     * group the names are listed alphabetically, not in slot order.
     */
    public static final int COMMON_LAYER_ANCHOR = 3;
    public static final int COMMON_NUM_PARAMS = 4;
    /**
     * COMMON_PARAM_COUNT equals 5, the same number as the first type-specific slot, and
     * COMMON_PARAM_SIZE is 7; neither falls in the 0 to 4 common slots.
     */
    public static final int COMMON_PARAM_COUNT = 5;
    public static final int COMMON_PARAM_SIZE = 7;
    public static final int COMMON_POS_X = 1;
    public static final int COMMON_POS_Y = 2;
    public static final int COMMON_TEMPLATE_ID = 0;
    /**
     * In slot order these are WIDTH 5, HEIGHT 6, ENABLETOUCH 7, VALUE 8 and INDEX 9. In every GUI_
     * kind here, VALUE sits one below INDEX, and INDEX is the highest slot in every kind except
     * TEXTIMAGE, whose extra slots run past it.
     */
    public static final int GUI_CHECKRECT_ENABLETOUCH = 7;
    public static final int GUI_CHECKRECT_HEIGHT = 6;
    public static final int GUI_CHECKRECT_INDEX = 9;
    public static final int GUI_CHECKRECT_VALUE = 8;
    public static final int GUI_CHECKRECT_WIDTH = 5;
    /**
     * Draw line has the DRAWRECT layout without an ENABLETOUCH slot, so VALUE and INDEX each sit
     * one lower: 10 and 11 here, against 11 and 12 for DRAWRECT. Red, green and blue take 7, 8 and
     * 9 in both kinds.
     */
    public static final int GUI_DRAWLINE_BLUECOLOR = 9;
    public static final int GUI_DRAWLINE_GREENCOLOR = 8;
    public static final int GUI_DRAWLINE_HEIGHT = 6;
    public static final int GUI_DRAWLINE_INDEX = 11;
    public static final int GUI_DRAWLINE_REDCOLOR = 7;
    public static final int GUI_DRAWLINE_VALUE = 10;
    public static final int GUI_DRAWLINE_WIDTH = 5;
    /**
     * DRAWRECT and FILLRECT match value for value, from WIDTH 5 to INDEX 12, so the same slot
     * number reads the same field in either kind.
     */
    public static final int GUI_DRAWRECT_BLUECOLOR = 9;
    public static final int GUI_DRAWRECT_ENABLETOUCH = 10;
    public static final int GUI_DRAWRECT_GREENCOLOR = 8;
    public static final int GUI_DRAWRECT_HEIGHT = 6;
    public static final int GUI_DRAWRECT_INDEX = 12;
    public static final int GUI_DRAWRECT_REDCOLOR = 7;
    public static final int GUI_DRAWRECT_VALUE = 11;
    public static final int GUI_DRAWRECT_WIDTH = 5;
    public static final int GUI_FILLRECT_BLUECOLOR = 9;
    public static final int GUI_FILLRECT_ENABLETOUCH = 10;
    public static final int GUI_FILLRECT_GREENCOLOR = 8;
    public static final int GUI_FILLRECT_HEIGHT = 6;
    public static final int GUI_FILLRECT_INDEX = 12;
    public static final int GUI_FILLRECT_REDCOLOR = 7;
    public static final int GUI_FILLRECT_VALUE = 11;
    public static final int GUI_FILLRECT_WIDTH = 5;
    /**
     * Image item slots run from 5 to 17 without gaps, from SPRITEID at 5 through PRESSEFFECTPARAM
     * at 15, then VALUE 16 and INDEX 17.
     */
    public static final int GUI_IMAGEITEM_ANIMID = 8;
    public static final int GUI_IMAGEITEM_CHANGEINDEX = 13;
    public static final int GUI_IMAGEITEM_ENABLETOUCH = 10;
    public static final int GUI_IMAGEITEM_FRAMEID = 7;
    public static final int GUI_IMAGEITEM_INDEX = 17;
    public static final int GUI_IMAGEITEM_ISPRESSING = 11;
    public static final int GUI_IMAGEITEM_PALETTE = 9;
    public static final int GUI_IMAGEITEM_PRESSCHANGE = 12;
    public static final int GUI_IMAGEITEM_PRESSEFFECT = 14;
    public static final int GUI_IMAGEITEM_PRESSEFFECTPARAM = 15;
    public static final int GUI_IMAGEITEM_SPRITEID = 5;
    public static final int GUI_IMAGEITEM_SPRITE_SUBID = 6;
    public static final int GUI_IMAGEITEM_VALUE = 16;
    /**
     * QUESTTEXT has a TYPE slot at 7 ahead of its font, so FONT, PALETTE, H_ALIGN and V_ALIGN sit
     * at 8 to 11, one higher than the same names in TEXTRECT (7 to 10).
     */
    public static final int GUI_QUESTTEXT_FONT = 8;
    public static final int GUI_QUESTTEXT_HEIGHT = 6;
    public static final int GUI_QUESTTEXT_H_ALIGN = 10;
    public static final int GUI_QUESTTEXT_INDEX = 13;
    public static final int GUI_QUESTTEXT_PALETTE = 9;
    public static final int GUI_QUESTTEXT_TYPE = 7;
    public static final int GUI_QUESTTEXT_VALUE = 12;
    public static final int GUI_QUESTTEXT_V_ALIGN = 11;
    public static final int GUI_QUESTTEXT_WIDTH = 5;
    /**
     * TEXTIMAGE repeats the IMAGEITEM slots 5 to 17 exactly and adds slots 18 to 24 for gaps,
     * font, font palette, alignment and text id. Its first thirteen type slots can therefore be
     * read with the IMAGEITEM names.
     */
    public static final int GUI_TEXTIMAGE_ANIMID = 8;
    public static final int GUI_TEXTIMAGE_CHANGEINDEX = 13;
    public static final int GUI_TEXTIMAGE_ENABLETOUCH = 10;
    public static final int GUI_TEXTIMAGE_FONT = 20;
    public static final int GUI_TEXTIMAGE_FONT_PALETTE = 21;
    public static final int GUI_TEXTIMAGE_FRAMEID = 7;
    public static final int GUI_TEXTIMAGE_GAP_X = 18;
    public static final int GUI_TEXTIMAGE_GAP_Y = 19;
    public static final int GUI_TEXTIMAGE_H_ALIGN = 22;
    public static final int GUI_TEXTIMAGE_INDEX = 17;
    public static final int GUI_TEXTIMAGE_ISPRESSING = 11;
    public static final int GUI_TEXTIMAGE_PALETTE = 9;
    public static final int GUI_TEXTIMAGE_PRESSCHANGE = 12;
    public static final int GUI_TEXTIMAGE_PRESSEFFECT = 14;
    public static final int GUI_TEXTIMAGE_PRESSEFFECTPARAM = 15;
    public static final int GUI_TEXTIMAGE_SPRITEID = 5;
    public static final int GUI_TEXTIMAGE_SPRITE_SUBID = 6;
    public static final int GUI_TEXTIMAGE_TEXTID = 24;
    public static final int GUI_TEXTIMAGE_VALUE = 16;
    public static final int GUI_TEXTIMAGE_V_ALIGN = 23;
    /**
     * TEXTRECT_CUSTOM matches TEXTRECT slot for slot. The only difference is the name of slot 11:
     * TEXT_VALUE here, TEXTID there.
     */
    public static final int GUI_TEXTRECT_CUSTOM_ENABLETOUCH = 12;
    public static final int GUI_TEXTRECT_CUSTOM_FONT = 7;
    public static final int GUI_TEXTRECT_CUSTOM_HEIGHT = 6;
    public static final int GUI_TEXTRECT_CUSTOM_H_ALIGN = 9;
    public static final int GUI_TEXTRECT_CUSTOM_INDEX = 14;
    public static final int GUI_TEXTRECT_CUSTOM_PALETTE = 8;
    public static final int GUI_TEXTRECT_CUSTOM_TEXT_VALUE = 11;
    public static final int GUI_TEXTRECT_CUSTOM_VALUE = 13;
    public static final int GUI_TEXTRECT_CUSTOM_V_ALIGN = 10;
    public static final int GUI_TEXTRECT_CUSTOM_WIDTH = 5;
    public static final int GUI_TEXTRECT_ENABLETOUCH = 12;
    public static final int GUI_TEXTRECT_FONT = 7;
    public static final int GUI_TEXTRECT_HEIGHT = 6;
    public static final int GUI_TEXTRECT_H_ALIGN = 9;
    public static final int GUI_TEXTRECT_INDEX = 14;
    public static final int GUI_TEXTRECT_PALETTE = 8;
    public static final int GUI_TEXTRECT_TEXTID = 11;
    public static final int GUI_TEXTRECT_VALUE = 13;
    public static final int GUI_TEXTRECT_V_ALIGN = 10;
    public static final int GUI_TEXTRECT_WIDTH = 5;
    /**
     * INTERNAL is -1, below the named colours 0 to 5, so a negative value separates it from every
     * named colour.
     */
    public static final int DATA_TYPE_FONT_PALETTE_INTERNAL = -1;
    public static final int DATA_TYPE_FONT_PALETTE_BLACK = 0;
    public static final int DATA_TYPE_FONT_PALETTE_WHITE = 1;
    public static final int DATA_TYPE_FONT_PALETTE_BLUE = 2;
    public static final int DATA_TYPE_FONT_PALETTE_GREEN = 3;
    public static final int DATA_TYPE_FONT_PALETTE_YELLOW = 4;
    public static final int DATA_TYPE_FONT_PALETTE_RED = 5;
    /**
     * Font kinds 0 to 5 are numbered separately from the palette values, so 1 means BIG as a font
     * and WHITE as a palette.
     */
    public static final int DATA_TYPE_FONT_SMALL = 0;
    public static final int DATA_TYPE_FONT_BIG = 1;
    public static final int DATA_TYPE_FONT_BIG_OUTLINE = 2;
    public static final int DATA_TYPE_FONT_OUTLINE = 3;
    public static final int DATA_TYPE_FONT_BIG_NUMBER = 4;
    public static final int DATA_TYPE_FONT_MID = 5;
    /**
     * The quest text kinds form an unbroken run from NAME 0 to THANKS 8.
     */
    public static final int DATA_TYPE_QUEST_NAME = 0;
    public static final int DATA_TYPE_QUEST_GREETING = 1;
    public static final int DATA_TYPE_QUEST_STORY = 2;
    public static final int DATA_TYPE_QUEST_HINT = 3;
    public static final int DATA_TYPE_QUEST_GOAL = 4;
    public static final int DATA_TYPE_QUEST_PROGRESS = 5;
    public static final int DATA_TYPE_QUEST_COMPLETE = 6;
    public static final int DATA_TYPE_QUEST_REWARD = 7;
    public static final int DATA_TYPE_QUEST_THANKS = 8;
    /**
     * Horizontal and vertical alignment both use 0, 1 and 2, so a stored 1 means CENTER or MIDDLE
     * depending on which slot it was read from.
     */
    public static final int DATA_TYPE_H_ALIGN_LEFT = 0;
    public static final int DATA_TYPE_H_ALIGN_CENTER = 1;
    public static final int DATA_TYPE_H_ALIGN_RIGHT = 2;
    public static final int DATA_TYPE_V_ALIGN_TOP = 0;
    public static final int DATA_TYPE_V_ALIGN_MIDDLE = 1;
    public static final int DATA_TYPE_V_ALIGN_BOTTOM = 2;
    public static final int DATA_TYPE_BOOLEAN_FALSE = 0;
    public static final int DATA_TYPE_BOOLEAN_TRUE = 1;
    /**
     * PRESSEFFECT and PRESSCHANGE both use 0 for NONE and 1 and 2 for their two active choices.
     */
    public static final int DATA_TYPE_PRESSEFFECT_NONE = 0;
    public static final int DATA_TYPE_PRESSEFFECT_BLEND = 1;
    public static final int DATA_TYPE_PRESSEFFECT_SCALE = 2;
    public static final int DATA_TYPE_PRESSCHANGE_NONE = 0;
    public static final int DATA_TYPE_PRESSCHANGE_PALETTE = 1;
    public static final int DATA_TYPE_PRESSCHANGE_FRAME = 2;
    /**
     * Anchor values run from 0 to 13 without gaps, with NA at 0. They are sequential, not powers
     * of two; for example, LEFT 1 plus LEFT_TOP 2 gives 3, which is LEFT_MIDDLE.
     */
    public static final int LAYER_ANCHOR_NA = 0;
    public static final int LAYER_ANCHOR_LEFT = 1;
    public static final int LAYER_ANCHOR_LEFT_TOP = 2;
    public static final int LAYER_ANCHOR_LEFT_MIDDLE = 3;
    public static final int LAYER_ANCHOR_LEFT_BOTTOM = 4;
    public static final int LAYER_ANCHOR_RIGHT = 5;
    public static final int LAYER_ANCHOR_RIGHT_TOP = 6;
    public static final int LAYER_ANCHOR_RIGHT_MIDDLE = 7;
    public static final int LAYER_ANCHOR_RIGHT_BOTTOM = 8;
    public static final int LAYER_ANCHOR_TOP = 9;
    public static final int LAYER_ANCHOR_CENTER_TOP = 10;
    public static final int LAYER_ANCHOR_BOTTOM = 11;
    public static final int LAYER_ANCHOR_CNETER_BOTTOM = 12;
    public static final int LAYER_ANCHOR_CENTER_MIDDLE = 13;
}
