package com.solsatra.android.GAND.GloftCITY.S800x480;

import com.solsatra.android.wrapper.Utils;

import java.io.InputStream;

import javax.microedition.lcdui.Graphics;

public class Gui implements DATA, DEF_SPR, ASpriteGuiConstants, IDefines, GtsData, GUI_PARAM, HOUSE, TUTORIALDATA, TEXT,
		SYSTEM {

	private static short[][][] s_GuiData = null;
	public static short[][] org_building_id;
	public static short[] category_item_num;
	public static short[] category_item_start_index;
	public static int[] ui_category_index;
	public static boolean s_is_refresh_gui = true;
	static short[] wrapTextInfo;
	private static int lock_gui_status = 0;
	private static int lock_gui_layerID = -1;
	private static int lock_gui_count = 0;
	private static int[][] lock_gui_info;
	public static boolean[] building_unlock_info;

	private static int k_BUILDINGUNLOCK_SAVE_SIZE;
	private static byte[] buildingunlock_savefile;

	/*
	 * Looks up the shop name of a building; falls back to the generic name
	 * when the ID is not found.
	 * 
	 * @param buildingID
	 *            type + itemIndex( + buildingLevel)
	 */
	public static String Get_BuildingName_By_BuildingID(int buildingID) {
		// The type is the hundreds part of the ID; its category row is searched for an exact ID,
		// and the string index is 9216 plus the category start plus the position in the row.
		int type = buildingID / 100;
		for (int i = 0; i < ui_category_index.length; i++) {
			if (type == ui_category_index[i]) {
				for (int j = 0; j < category_item_num[i]; j++) {
					if (buildingID == org_building_id[i][j]) {
						return Game.Get_String((category_item_start_index[i] + 9216)
								+ j);
					}
				}
			}
		}
		// Reached when the type or ID is not listed.
		return Game.Get_String(9216);
	}

	// 是否存在档
	public static boolean Is_Exist_AnySlot() {
		boolean isExist = false;
		for (int i = 0; i < 3; i++) {
			if (true == Game.s_slot_exist[i]) {
				isExist = true;
				break;
			}
		}
		return isExist;
	}


	// 檢查預約數據
	private static boolean Check_Lock_Info(int checkID, int lockID, short[] checkData) {
		boolean is_lock_Gui = false;
		// No locking outside the no-back-image mode, when the lock status is neither 3 nor this
		// check's ID, or for layer 20. A different layer is always locked. On the locked layer, an
		// element passes only when its type matches a lock entry and the value at that type's
		// index matches too.
		if (!Game.s_noDrawBackImage
				|| lock_gui_status != 3
				&& lock_gui_status != checkID
				|| 20 == lockID)
			return is_lock_Gui;
		else if (lock_gui_layerID != lockID) {
			is_lock_Gui = true;
			return is_lock_Gui;
		} else {
			// 檢查是否為預約的圖層上
			for (int i = 0; i < lock_gui_count; i++) {
				if (lock_gui_info[i][0] == checkData[0]) {
					// 確認是否為預約的ICON
					switch (checkData[0]) {
					case 20:
						if (lock_gui_info[i][1] == checkData[9]) {
							is_lock_Gui = false;
							return is_lock_Gui;
						}
						break;
					case 22:
					case 23:
						if (lock_gui_info[i][1] == checkData[12]) {
							is_lock_Gui = false;
							return is_lock_Gui;
						}
						break;
					case 24:
					case 25:
						if (lock_gui_info[i][1] == checkData[14]) {
							is_lock_Gui = false;
							return is_lock_Gui;
						}
						break;
					case 26:
						if (lock_gui_info[i][1] == checkData[13]) {
							is_lock_Gui = false;
							return is_lock_Gui;
						}
						break;
					case 27:
					case 28:
						if (lock_gui_info[i][1] == checkData[17]) {
							is_lock_Gui = false;
							return is_lock_Gui;
						}
						break;
					}
				}
			}
		}
		is_lock_Gui = true;
		return is_lock_Gui;
	}
	public static boolean popup_exist;
	public static int popup_type;
	public static String popup_str;
	public static boolean popup_is_alphaRect;
	public static boolean popup_is_captureScreen;

	public static void Show_Common_Popup(int _popup_type, int textId,
			boolean _is_alphaRect) {
		// A negative text ID is ignored and no popup is shown; the String versions likewise do
		// nothing for null.
		if (textId >= 0)
			Show_Common_Popup(_popup_type, Game.Get_String(textId),
					_is_alphaRect, false, false);
	}

	public static void Show_Common_Popup(int _popup_type, String _popup_str,
			boolean _is_alphaRect) {
		if (_popup_str != null)
			Show_Common_Popup(_popup_type, _popup_str, _is_alphaRect, false,
					false);
	}

	public static void Show_Common_Popup(int _popup_type, int textId,
			boolean _is_captureScreen, boolean _isCaptureScreenFade) {
		if (textId >= 0)
			Show_Common_Popup(_popup_type, Game.Get_String(textId), false,
					_is_captureScreen, _isCaptureScreenFade);
	}

	public static void Show_Common_Popup(int _popup_type, String _popup_str,
			boolean _is_captureScreen, boolean _isCaptureScreenFade) {
		if (_popup_str != null)
			Show_Common_Popup(_popup_type, _popup_str, false, _is_captureScreen,
					_isCaptureScreenFade);
	}

	public static void Show_Common_Popup(int _popup_type, String _popup_str,
			boolean _is_alphaRect, boolean _is_captureScreen,
			boolean _isCaptureScreenFade) {
		Game.s_menuSelection = -1;
		popup_exist = true;
		popup_type = _popup_type;
		popup_str = _popup_str;
		popup_is_alphaRect = _is_alphaRect;
		popup_is_captureScreen = _is_captureScreen;
		// Screen capture stores the current state so the popup can be drawn over a still of it;
		// the fade colour is used only when fading is requested.
		if (true == popup_is_captureScreen) {
			Game.s_isCaptureScreen = true;
			if (true == _isCaptureScreenFade) {
				Game.s_isCaptureScreenFade = true;
				Game.s_CaptureScreenColor = 1999844147;
			}
			Game.s_CaptureScreenState = Game.s_stateCurrent;
		}
		Gui.s_is_refresh_gui = true;
		Game.PlaySound(24, 1);
	}

	public static void Reset_Common_Popup() {
		popup_exist = false;
		popup_type = 0;
		popup_str = null;
		popup_is_alphaRect = false;
		popup_is_captureScreen = false;
		if (Game.s_reuseTileBuffer && Game.s_needToRefreshTileBuf){
			GLLib.Dbg("s_stateCurrent "
					+ Game.s_stateCurrent);
			// The tile buffer is rebuilt after a popup closes unless the current state is one of
			// those listed; in those states the refresh flag stays set for later.
			if (!(Game.s_stateCurrent == 8
					|| Game.s_stateCurrent == 17
					|| Game.s_stateCurrent == 18
					|| Game.s_stateCurrent == 19
					|| Game.s_stateCurrent == 20
					|| Game.s_stateCurrent == 21
					|| Game.s_stateCurrent == 29 || Game.s_stateCurrent == 10)) {
				Game.RefreshTile();
				Game.s_needToRefreshTileBuf = false;
				GLLib.Dbg("RefreshTile Popup");
			} else {
				GLLib.Dbg("Skip RefreshTile Popup");
			}
		}
		resetMenuCurrent();
		Game.s_menuSelection = -1;
		Game.is_selected_confirm_NO = false;
		GLLib.s_pointerX = -1;
		GLLib.s_pointerY = -1;

		Game.is_ReleasedBackKey = false;
	}
	public static int scroll_type;
	public static int scroll_cur_status;
	public static int scroll_param;
	public static int scroll_last_status;
	public static int release_action_type;
	public static int max_info_num;
	public static int per_line_info_num;
	public static int each_screen_maxinfo;
	public static int each_info_size;
	public static int[] touch_box;
	public static int[] cur_scroll_info;
	public static int scroll_moved_dist;
	public static int[][] scroll_move_point;

	public static void Set_Scroll_Info(int box_x, int box_y, int box_w,
			int box_h, int _scroll_type, int _release_action_type,
			int _max_info_num, int _per_line_info_num,
			int _each_screen_maxinfo, int _each_info_size) {
		touch_box[0] = box_x;
		touch_box[1] = box_y;
		touch_box[2] = box_w;
		touch_box[3] = box_h;
		scroll_type = _scroll_type;
		release_action_type = _release_action_type;
		scroll_cur_status = 0;
		max_info_num = _max_info_num;
		per_line_info_num = _per_line_info_num;
		each_screen_maxinfo = _each_screen_maxinfo;
		each_info_size = _each_info_size;
		scroll_param = 0;

		// init
		cur_scroll_info[0] = 0;

		// Scroll limit in pixels: rows rounded up, minus the rows one screen holds, times the item
		// size, never below 0. Example: 10 items, 3 per line, 6 per screen, size 40 gives (3 + 1 -
		// 2) * 40 = 80.
		cur_scroll_info[1] = GLLib.Math_Max(
				(max_info_num / per_line_info_num
						+ (max_info_num % per_line_info_num == 0 ? 0 : 1) - each_screen_maxinfo
						/ per_line_info_num)
						* each_info_size, 0);

		// When the list overflows one screen, add the height of the visible rows and subtract the
		// box's visible extent, so the limit is measured against the real box size rather than
		// whole rows.
		if (max_info_num > each_screen_maxinfo) {
			cur_scroll_info[1] += (each_screen_maxinfo / per_line_info_num)
					* each_info_size
					- (scroll_type != 0 ? touch_box[2] : touch_box[3]);
		}

		for (int i = 0; i < 2; i++) {
			SetPoint(scroll_move_point[i], -1, -1);
		}
	}

	public static void Set_Scroll_Max_Info_Num(int _max_info_num) {
		max_info_num = _max_info_num;
		cur_scroll_info[1] = GLLib.Math_Max(
				(max_info_num / per_line_info_num
						+ (max_info_num % per_line_info_num == 0 ? 0 : 1) - each_screen_maxinfo
						/ per_line_info_num)
						* each_info_size, 0);
		if (max_info_num > each_screen_maxinfo) {
			cur_scroll_info[1] += (each_screen_maxinfo / per_line_info_num)
					* each_info_size
					- (scroll_type == 0 ? touch_box[3] : touch_box[2]);
		}
		cur_scroll_info[0] = GLLib.Math_Min(GLLib.Math_Max(0,
				cur_scroll_info[0]), cur_scroll_info[1]);
		if (3 == scroll_cur_status) {
			scroll_param = GLLib.Math_Min(GLLib.Math_Max(0, scroll_param),
					cur_scroll_info[1]);
		}
	}

	public static void Set_Cur_Scroll_Info_Param(int param) {
		cur_scroll_info[0] = GLLib.Math_Min(GLLib.Math_Max(0,
				cur_scroll_info[0] + param), cur_scroll_info[1]);
	}

	private static boolean Touch_Scroll_Info(int state) {
		boolean isInRect = false;
		switch (state) {
		case 1:
			isInRect = Press_Scroll_Info(state);
			break;
		case 0:
			if (Game.s_nTouchReleasedDelayCnt == 0) {
				isInRect = Release_Scroll_Info(state);
			} else {
				// During a release delay only the moved distance is reported, and it is reset so
				// the next gesture starts from 0.
				isInRect = scroll_moved_dist >= 15;
				scroll_moved_dist = 0;
			}
			break;
		case 3:
			isInRect = Drag_Scroll_Info(state);
			break;
		}
		return isInRect;
	}

	private static boolean Press_Scroll_Info(int state) {
		boolean isInRect = GLLib.Pointer_IsInRect(touch_box[0], touch_box[1],
				touch_box[2], touch_box[3]);
		// A press starts a drag only when idle and the list is longer than one screen; otherwise
		// only the hit test is returned.
		if (isInRect
				&& true == (scroll_cur_status == 0 && max_info_num > each_screen_maxinfo)) {
			if (4 == scroll_cur_status || 3 == scroll_cur_status) {
				scroll_last_status = scroll_cur_status;
			}
			scroll_cur_status = 1;
			scroll_param = 0;
			for (int i = 0; i < 2; i++) {
				SetPoint(scroll_move_point[i], -1, -1);
			}

			scroll_moved_dist = 0;
		}
		return isInRect;
	}

	private static boolean Drag_Scroll_Info(int state) {
		boolean isChange = true;
		if (scroll_cur_status != 0) {
			scroll_cur_status = 2;
			int param = 0;
			if (scroll_type == 0) {
				param = GLLib.s_prevPointerY - GLLib.s_pointerY;
			} else {
				param = GLLib.s_prevPointerX - GLLib.s_pointerX;
			}
			int v1 = cur_scroll_info[0];

			// snap the step to a multiple of 1/16 of the item size
			int step = param;
			// ts is 1/16 of the item size; with an item size under 16 it becomes 0 and the
			// divisions below throw ArithmeticException.
			int ts = each_info_size >> 4;
			if (step > 0) {
				// Rounds away from zero to a multiple of ts, so any nonzero drag moves at least
				// ts. Example: ts 5, step 7 gives 10; step -7 gives -10.
				step = ((step + ts - 1) / ts) * ts;
			} else if (step < 0) {
				step = ((step - ts + 1) / ts) * ts;
			}

			cur_scroll_info[0] = GLLib.Math_Min(GLLib.Math_Max(0,
					cur_scroll_info[0] + step), cur_scroll_info[1]);

			scroll_moved_dist += GLLib.Math_Abs(param);

			// Keeps the last two pointer positions: [0] is the older one and [1] the newest, so
			// release can measure the final motion instead of the whole drag.
			if (scroll_move_point[0][0] < 0) {
				SetPoint(scroll_move_point[0], GLLib.s_pointerX,
						GLLib.s_pointerY);
			} else {
				if (scroll_move_point[1][0] >= 0) {
					SetPoint(scroll_move_point[0], scroll_move_point[1][0],
							scroll_move_point[1][1]);
				}
				SetPoint(scroll_move_point[1], GLLib.s_pointerX,
						GLLib.s_pointerY);
			}

			if (v1 == cur_scroll_info[0]) {
				isChange = false;
			}
		} else {
			isChange = false;
		}
		return isChange;
	}

	private static boolean Release_Scroll_Info(int state) {
		boolean isChange = false;
		if (scroll_cur_status != 0 && 1 != scroll_cur_status) {
			int param = 0;
			if (scroll_type == 0) {
				// Release distance is taken from the older stored point when one exists, otherwise
				// from the previous pointer position.
				param = (scroll_move_point[0][1] >= 0 ? scroll_move_point[0][1]
						: GLLib.s_prevPointerY)
						- GLLib.s_pointerY;
			} else {
				GLLib.Dbg("move_point[0][0] = " + scroll_move_point[0][0]
						+ " ,c" + GLLib.s_pointerX + " ,p"
						+ GLLib.s_prevPointerX);
				param = (scroll_move_point[0][0] >= 0 ? scroll_move_point[0][0]
						: GLLib.s_prevPointerX)
						- GLLib.s_pointerX;
			}
			Set_Release_Result(param);
			// A release counts as a scroll only after 15 or more pixels of total drag, so a short
			// tap still reaches the item under it.
			isChange = scroll_moved_dist >= 15;
		} else {
			// A press with no drag may have interrupted a glide (4) or a snap (3); that motion is
			// resumed, and Set_Release_Result(0) recomputes it from the current offset.
			if (4 == scroll_last_status || 3 == scroll_last_status) {
				scroll_cur_status = scroll_last_status;
				scroll_last_status = 0;
				Set_Release_Result(0);

			} else {
				scroll_cur_status = 0;
			}
			isChange = false;
		}

		return isChange;
	}

	public static void Finish_Scroll_Info() {
		if (3 == scroll_cur_status) {
			cur_scroll_info[0] = scroll_param;
			scroll_cur_status = 0;
			scroll_param = 0;

		}
	}

	private static void Set_Release_Result(int param) {
		if (release_action_type == 0) {
			GLLib.Dbg("action type is release action scroll");
			scroll_cur_status = 4;
			// Glide mode: the release distance becomes the starting speed, capped to ±200 pixels
			// per step.
			scroll_param = GLLib.Math_Min(GLLib.Math_Max(-200, param), 200);
		} else {
			GLLib.Dbg("action type is NOT release action scroll, param = "
					+ param);
			scroll_cur_status = 3;
			// Snap mode: the target is the item boundary at or below the offset; a forward or zero
			// release rounds up to the next boundary. Example: size 40, offset 95, param 5 gives
			// 80 + 40 = 120, then clamped to the scroll limit.
			scroll_param = cur_scroll_info[0] / each_info_size
					* each_info_size;
			if (param >= 0) {
				if (cur_scroll_info[0] % each_info_size != 0) {
					scroll_param += each_info_size;
				}
			}
			scroll_param = GLLib.Math_Min(GLLib.Math_Max(0, scroll_param),
					cur_scroll_info[1]);
		}
	}

	public static boolean Cal_Scroll_Info() {
		boolean isCal = true;
		if (3 == scroll_cur_status) {
			int dir = (scroll_param - cur_scroll_info[0]);
			// Each step moves half the remaining gap, and the offset is set exactly to the target
			// once within 2 pixels, so the snap always ends.
			cur_scroll_info[0] += (dir) >> 1;
			if (GLLib.Math_Abs(scroll_param - cur_scroll_info[0]) <= 2) {
				cur_scroll_info[0] = scroll_param;
				scroll_cur_status = 0;
				scroll_param = 0;
			}
		} else if (4 == scroll_cur_status) {
			cur_scroll_info[0] = GLLib.Math_Min(GLLib.Math_Max(0,
					cur_scroll_info[0] + scroll_param), cur_scroll_info[1]);
			// Glide speed drops by 10% each step and stops at either end of the range or when the
			// speed is 2 or less. Integer division truncates, so speed 20 becomes 18.
			scroll_param = scroll_param * 90 / 100;
			if (cur_scroll_info[0] == 0
					|| cur_scroll_info[1] == cur_scroll_info[0]
					|| GLLib.Math_Abs(scroll_param) <= 2) {
				scroll_cur_status = 0;
				scroll_param = 0;
			}

		} else {
			isCal = false;
		}
		return isCal;

	}

	private static void SetPoint(int[] point, int posX, int posY) {
		point[0] = posX;
		point[1] = posY;
	}

	public static void Save_Shop(int slot_index) {
		int pos = 0;
		// One byte per unlock flag (1 or 0), k_BUILDINGUNLOCK_SAVE_SIZE bytes per slot, kept under
		// the record name "shopsave" plus the slot number.
		buildingunlock_savefile = new byte[k_BUILDINGUNLOCK_SAVE_SIZE];
		for (int i = 0; i < k_BUILDINGUNLOCK_SAVE_SIZE; i++) {
			pos = GLLib.Mem_SetByte(buildingunlock_savefile, pos,
					(byte) (true == building_unlock_info[i] ? 1 : 0));
		}
		try {
			GLLib.Rms_Write("shopsave" + slot_index, buildingunlock_savefile);
		} catch (Exception e) {
			e.printStackTrace();
		}
		buildingunlock_savefile = null;

	}

	public static void Load_Shop(int slot_index) {
		int pos = 0;
		buildingunlock_savefile = GLLib.Rms_Read("shopsave" + slot_index);
		if (buildingunlock_savefile != null) {
			for (int i = 0; i < k_BUILDINGUNLOCK_SAVE_SIZE; i++) {
				// Only a byte equal to 1 counts as unlocked. A missing record resets every flag
				// and runs the unlock check again.
				building_unlock_info[i] = 1 == GLLib.Mem_GetByte(
						buildingunlock_savefile, pos) ? true : false;
				pos++;
			}
			buildingunlock_savefile = null;
		} else {
			Reset_Shop_Save(slot_index);
		}
	}

	public static void Reset_Shop_Save(int slot_index) {
		for (int i = 0; i < k_BUILDINGUNLOCK_SAVE_SIZE; i++) {
			building_unlock_info[i] = false;
		}
		Check_Building_Unlock();
	}

	public static void resetMenuCurrent() {
		// Clears field 11 of the selected menu entry only when the selection is a valid index.
		if (Game.s_menuSelection > -1 && Game.s_menuCurrent != null
				&& Game.s_menuCurrent.length > Game.s_menuSelection) {
			Game.s_menuCurrent[Game.s_menuSelection][11] = 0;
		}
		
	}

	public static void SetParamValue(int layer, int id, int x, int y) {
		s_GuiData[layer][id][1] += (short) x;
		s_GuiData[layer][id][2] += (short) y;
	}

	public static boolean CheckDisableIAPPack(int elementId) {
		for (int i = 1; i < 6; ++i) {
			// With a pack number i from 1 to 5, element IDs from 13 + 12 * i through 84 are
			// disabled; other pack numbers disable nothing.
			if (i == Game.s_iapPackNumber && elementId >= 13 + i * 12
					&& elementId <= 84) {
				return true;
			}
		}
		return false;
	}

	public static void Draw_Old_Currency_Symbol(Graphics g, String str,
			short[] elementData) {
		ASprite font = Game.s_fontSprite[elementData[7]];
		// 更新文字串長度資料
		font.UpdateStringSize(str);

		int num_w = ASprite._text_w;
		int size_all = wrapTextInfo[2];
		// Centres the symbol horizontally, offset by half the difference between the wrapped width
		// and the measured text width.
		int pos_x = elementData[1]
				+ (elementData[5] >> 1) + ((size_all - num_w) >> 1);
		int pos_y = elementData[2] + (elementData[6] >> 1);

		Game.s_pSpriteArray[49].PaintFrame(g, 22, pos_x, pos_y, 0);

	}

	public static final InputStream GetResourceAsStream(Class clazz, String res) {
		return Utils.getResourceAsStream(res);
	}
	
}
