/*
 * Manages the short-lived reward pickups that pop out of a structure or the screen centre, and
 * keeps per-collection item counts in save slots. Create builds an Item and stores it in a fixed
 * 30-slot pool. Each frame, UpdateItems and DrawItems walk that pool, moving each item through the
 * drop, stop, blink and move-out states. A touch sends an item flying toward its HUD counter.
 * DeleteItem, reached when the item arrives, its blinking times out, the pool is full or
 * ClearRemains runs, grants the reward. The item-id mappings and Trade depend on data read by
 * Init, and InitStatic (also run by Load) must create the pool before any item is added.
 */
package com.solsatra.android.GAND.GloftCITY.S800x480;

import com.solsatra.android.wrapper.Utils;

import java.io.InputStream;

public class Item extends Actor implements COLLECTION {
	
	/**
	 * Indexed [collectionId][iconIndex]; each count stays between 0 and k_MAX_COLLECTIONS, and
	 * these are the values Save writes and Load restores.
	 */
	static short[][] s_collectionCount = null; // count of collection items
	
	
	/* Collection step: Definitions that need editting. There are all the defines used by Collection process. */
	static final int k_COLLECTION_NUMBER = 15;		//total count of collection
	static final int k_SLOT_NUMBER = 4;				//count of collection's items
	
	
	/**
	 * First item ids of the three collection groups, read by Init from column 1 of ODS rows 0, 6
	 * and 12; the id conversion methods assume they ascend in this order.
	 */
	private static int s_houseItemStart;
	private static int s_businessItemStart;
	private static int s_publicItemStart;

	static final int ITEM_ENERGY = 0;
	static final int ITEM_COIN = 1;
	static final int ITEM_EXP = 2;
	static final int ITEM_EXP10 = 3;
	static final int ITEM_EXP100 = 4;
	static final int ITEM_GOODS = 5;
	static final int ITEM_CASH = 6;
	static final int ITEM_HEART = 7;
	static final int ITEM_COLLECTION = 8;
	 
	static final int k_MAX_ITEM = 30; // max items alive at once

	static final int k_MAX_COLLECTIONS = 99;
	static final int k_MAX_COLLECTION_ITEM = 60;
	
	/**
	 * Parallel tables cycled by s_randIdx in the constructor: each new item takes a horizontal
	 * speed in 1/128-pixel units and a downward start offset in pixels from the same index, so ten
	 * consecutive items spread apart before the pattern repeats.
	 */
	static final int[] k_X_RAND = {-700, -550, -400, -250, -100, 100, 250, 500, 550, 700}; 
	static final int[] k_Y_RAND = {20, 30, 40, 50, 55, 55, 50, 40, 30, 20};
	/**
	 * ItemTouched divides the distance to the HUD target by this, so a touched item arrives in
	 * about this many updates.
	 */
	static final int k_OUT_STEP = 10;
	/**
	 * Milliseconds an untouched item rests before it starts blinking, and then blinks before it is
	 * removed.
	 */
	static final long k_STOP_DURATION = 5000;
	static final long k_BLINK_DURATION = 3000;
	static ODSData s_odsData = null;

	/**
	 * Empty slots are null; s_rect is scratch space that every IsPointerInRect call overwrites.
	 */
	private static Item[] s_items = null;	
	private static int[] s_rect = new int[4];		// to store hot spot rect position
	/**
	 * Set by the first item in an UpdateItems pass that finds the pointer over it, so at most one
	 * item reacts to a touch per frame; cleared at the end of the pass.
	 */
	private static boolean s_isAnyTouched = false;	
	private static int s_randIdx = 0;
	
	
	// Quest tutorial support
	static Item s_tutorialItem = null;
	/**
	 * When other code sets this, the next item stored by AddItem becomes s_tutorialItem and the
	 * flag clears.
	 */
	static boolean s_tutorialCheck = false;

	static void Init(){
		// Loads ODS table 9; rows 0, 6 and 12 give the range starts, and Trade later reads reward
		// columns from each collection's row.
		s_odsData = new ODSData().loadODSData("/9", 9);
		s_houseItemStart = s_odsData.m_Data[0][1];
		s_businessItemStart = s_odsData.m_Data[6][1];
		s_publicItemStart = s_odsData.m_Data[12][1];
	}
	
	/**
	 * Replaces the pool and zeroes all collection counts; items still in the old pool are dropped
	 * without granting rewards, unlike ClearRemains.
	 */
	static void InitStatic(){
		s_items = new Item[k_MAX_ITEM];
		s_isAnyTouched = false;
		s_randIdx = 0;
		
		s_collectionCount = new short[k_COLLECTION_NUMBER][k_SLOT_NUMBER];
		
		s_tutorialItem = null;
		s_tutorialCheck = false;
	}

	static Item Create(Structure pStructure, int type, int value){
		return Create(pStructure, type, -1, -1, value);
	}

	static Item CreateCollectionItem(Structure pStructure, int type, int collectionId, int iconIndex){
		return Create(pStructure, type, collectionId, iconIndex, -1);
	}

	/**
	 * With no structure the item starts at screen centre, otherwise at the middle of the
	 * structure's first frame. In zoom-out, world positions are at twice screen scale: with width
	 * 800 and cameraX 100, x = 800 + 200 = 1000, which Draw turns into (1000 << 7) >> 8 = 500,
	 * minus 100 gives 400, the centre.
	 */
	static Item Create(Structure pStructure, final int type, final int collectionId, final int iconIndex,
					   final int value){
		int x, y;

		if(pStructure == null){
			if (Game.s_isZoomOut) {
				x = GLLibConfig.screenWidth + (Game.s_cameraX << 1);
				y = GLLibConfig.screenHeight + (Game.s_cameraY << 1);
			} else {
				x = (GLLibConfig.screenWidth / 2) + Game.s_cameraX;
				y = (GLLibConfig.screenHeight / 2) + Game.s_cameraY;
			}
		} else {
			if (pStructure.m_sprite != null) {
				x = pStructure.m_x + (pStructure.m_sprite.GetFrameWidth(0) / 2);
				y = pStructure.m_y;
			} else {
				x = pStructure.m_x;
				y = pStructure.m_y;
			}
		}
		Item pItem = new Item(x, y, type, collectionId, iconIndex, value);
		// If the pool is full, AddItem deletes the new item at once, which still grants its
		// reward.
		AddItem(pItem);
		return pItem;
	}
	
	/**
	 * The class argument is ignored; the lookup goes through Utils by path only.
	 */
	public static final InputStream GetResourceAsStream(Class clazz, String res){
        return Utils.getResourceAsStream(res);
    }
	/**
	 * @param slotIndex
	 */
	public static void Save(int slotIndex) {
		GLLib.Dbg("Item.Save "+slotIndex);
		
		int posBuf = 0;
		// Two bytes per count, 15 collections x 4 slots = 120 bytes, written collection by
		// collection and slot by slot; Load reads them back in the same order.
		byte[] buf = new byte[2*k_SLOT_NUMBER*k_COLLECTION_NUMBER];
		for(int i=0;i<k_COLLECTION_NUMBER;i++){
			for(int j=0;j<k_SLOT_NUMBER;j++){
				posBuf = GLLib.Mem_SetShort(buf, posBuf, s_collectionCount[i][j]);
			}
		}
		
		// A write failure is only printed, so the caller is not told the save failed.
		try {
			GLLib.Rms_Write("itemsave"+slotIndex, buf);
		} catch (Exception e) {
			e.printStackTrace();
		}	
	}
	
	/**
	 * @param slotIndex
	 */
	public static boolean Load(int slotIndex) {
		GLLib.Dbg("Item.Load " + slotIndex);
		// Resetting first means a missing record leaves every count at zero and the pool empty.
		Item.InitStatic();	

			byte[] buf = GLLib.Rms_Read("itemsave" + slotIndex);
			if (buf == null) {
				return false;
			}
			int p = 0;
			for(int i=0;i<k_COLLECTION_NUMBER;i++){
				for(int j=0;j<k_SLOT_NUMBER;j++){
					s_collectionCount[i][j] = GLLib.Mem_GetShort(buf, p);
					p += 2;
				}
			}
			return true;
	}
	
	/**
	 * Uses the first free slot; with all 30 slots taken the item never enters the pool and
	 * DeleteItem pays its reward immediately.
	 */
	static void AddItem(Item pItem){
		for (int i = 0; i < k_MAX_ITEM; i++){
			if (s_items[i] == null){
				s_items[i] = pItem;
				if (s_tutorialCheck) {
					s_tutorialItem = pItem;
					s_tutorialCheck = false;
				}
				return;
			}
		}
		GLLib.Dbg("Item delete when AddItem");
		DeleteItem(pItem);
	}	
		
	/**
	 * Removes the item from the pool, fires tutorial step 13 if it was the tutorial item, then
	 * grants the reward by type. Arrival at the HUD, blink timeout, a full pool and ClearRemains
	 * all end here, so the reward is paid even when the player never touched the item.
	 */
	static void DeleteItem(Item pItem){
		for (int i = 0; i < k_MAX_ITEM; i++){
			if (s_items[i] == pItem){
				s_items[i] = null;
			}
		}
		
		// Quest tutorial trigger
		if (s_tutorialItem != null && s_tutorialItem == pItem) {
			Game.Tutorial_MapActive(13);
			s_tutorialItem = null;
		}
		
		switch (pItem.m_type){
					case ITEM_COIN: {Game.AddCoin(pItem.m_value); break;}
		case ITEM_CASH: {
					Game.AddCash(pItem.m_value);
					break;
		}
		// Closeness is raised only while a friend index of 0 or more is set.
		case ITEM_HEART: {if(Gui.visit_friend_index>=0) Game.Increase_Closeness(Gui.visit_friend_index); break;}
		case ITEM_COLLECTION:{
			// A collection item that leaves untouched is counted here; a touched one was
			// already counted in ItemTouched and reaches this point in ST_MOVE_OUT.
			if(pItem.m_state!=Item.ST_MOVE_OUT)
			{
				IncrCollectionCount(pItem.m_collectionId,pItem.m_iconIndex);
			}
			// Only collection items release their sprite player here.
			Game.deletePlayer(pItem.m_player);
			break;
		}
		
		case ITEM_ENERGY:	 {Game.AddEnergy(pItem.m_value,true); break;}
		case ITEM_GOODS: 	 {Game.AddGoods(pItem.m_value); break;}
		case ITEM_EXP10:
		case ITEM_EXP:
		case ITEM_EXP100:	 {Game.AddExp(pItem.m_value); break;}
		}
	}
	
	
	/**
	 * Lifecycle: ST_DROP while the drop animation plays, ST_STOP for k_STOP_DURATION, ST_BLINK for
	 * k_BLINK_DURATION, and ST_MOVE_OUT after a touch until the item reaches the HUD.
	 */
	static final int 	ST_DROP = 0,
						ST_STOP = 1,
						ST_BLINK = 2,
						ST_MOVE_OUT = 3;

	static void UpdateItems(){
		// Walking from the highest slot down means that, among overlapping items, the higher slot
		// claims the touch.
		for (int i = k_MAX_ITEM - 1; i >= 0; i--){
			if (s_items[i] != null){
				s_items[i].Update();
			}
		}
		s_isAnyTouched = false;
	}
	
	static void DrawItems(){
		// The popup is drawn first, so items render over it.
		DrawCollectionPopup();
		for (int i = 0; i < k_MAX_ITEM; i++){
			if (s_items[i] != null){
				s_items[i].Draw();
			}
		}
	}
	
	
	
	/**
	 * Popup timing in milliseconds: slide in over 50, stay 3000, slide out over 100, moving
	 * sideways by up to 300 pixels.
	 */
	static final int k_COLLECTION_POPUP_APPEAR_DURATION = 50;
	static final int k_COLLECTION_POPUP_SHOW_DURATION = 3000;
	static final int k_COLLECTION_POPUP_DISAPPEAR_DURATION = 100;
	static final int k_COLLECTION_POPUP_SLIDE_LENGTH = 300;
	static long s_collectionShowTime = 0;
	
	static int s_showCollectionId = -1; // -1:no collection to show.
	
	private static void DrawCollectionPopup() {
		//Show a new collection if there is one. s_showCollectionId is set if a new collection is free.
		if(s_showCollectionId == -1)
			return;
		
		// Example: dt = 25 gives 300 - 300*25/50 = 150, halfway in; dt = 3100 is 50 ms into the
		// slide-out, giving 50*300/100 = 150 again.
		long dt = Game.s_updateTime - s_collectionShowTime;
		if(dt<k_COLLECTION_POPUP_APPEAR_DURATION) { //New collection is sliding in
			int offsetx = 
				k_COLLECTION_POPUP_SLIDE_LENGTH -
				(int)(k_COLLECTION_POPUP_SLIDE_LENGTH*dt/k_COLLECTION_POPUP_APPEAR_DURATION);
			Gui.DrawLayer(GLLib.g, 37, offsetx,0);
		} else if(dt<k_COLLECTION_POPUP_APPEAR_DURATION + k_COLLECTION_POPUP_SHOW_DURATION) {//New collection is staying on screen
			Gui.DrawLayer(GLLib.g, 37, 0, 0);
		} else if(dt<k_COLLECTION_POPUP_APPEAR_DURATION + k_COLLECTION_POPUP_SHOW_DURATION + k_COLLECTION_POPUP_DISAPPEAR_DURATION) {//New collection is sliding out
			int offsetx = (int)((dt - k_COLLECTION_POPUP_APPEAR_DURATION-k_COLLECTION_POPUP_SHOW_DURATION)*k_COLLECTION_POPUP_SLIDE_LENGTH/k_COLLECTION_POPUP_DISAPPEAR_DURATION);
			Gui.DrawLayer(GLLib.g, 37, offsetx,0);
		} else { //New collection popup is finished, clear the gui sprite.
			// After the 3150 ms sequence the collection's GUI sprite is released and drawing
			// stops.
			Gui.Reset_GuiSprite(Item.GetSpriteIdByCollectionId(s_showCollectionId));
			s_showCollectionId = -1;
		}
	}
	
	/**
	 * Restarts the timing; a popup already showing is cut off and its sprite released before the
	 * new one loads, so one popup sprite is kept at a time.
	 */
	private static void ShowCollectionPopup(int collectionId) {
		s_collectionShowTime = Game.s_updateTime;
		if(s_showCollectionId!=-1) { //There is collection being shown
			//clear the pre shown collection resoure
			Gui.Reset_GuiSprite(Item.GetSpriteIdByCollectionId(s_showCollectionId)); 
		}
		s_showCollectionId = collectionId;
		Gui.Load_GuiSprite(Item.GetSpriteIdByCollectionId(collectionId), 1);
	}
	
	/**
	 * Each timestamp comes from Game.s_updateTime on entering the matching state.
	 */
	long m_moveOutTime;
	long m_stopTime;
	long m_blinkTime;
	int m_state;
	long m_dropTime;
	int m_type;
	/**
	 * Reward amount; collection items carry -1 and are identified by m_collectionId and
	 * m_iconIndex instead.
	 */
	int m_value;
	int m_collectionId;
	int m_iconIndex;
	
	/**
	 * Positions are fixed point with 7 fractional bits. The first item after InitStatic gets vx
	 * -700, about 5.5 pixels left per update, and starts 20 pixels lower.
	 */
	public Item(int posX, int posY, int type, int collectionId, int iconIndex, int value){
		m_type = type;
		m_value = value;
		m_collectionId = collectionId;
		m_iconIndex = iconIndex;
		if(type==ITEM_COLLECTION)
			m_player = Game.loadSpritePlayer(collectionId + 24, 1); // collection sprite
		else
			m_player = Game.loadSpritePlayer(183, 1); // sprite 183
		m_x = posX << 7;
		m_y = (posY + k_Y_RAND[s_randIdx]) << 7;
		m_isAnimated = true;
		m_vx = k_X_RAND[s_randIdx]; s_randIdx++; if (s_randIdx >= k_X_RAND.length){s_randIdx = 0;}
		switch (type){
		case ITEM_ENERGY: 	m_player.SetAnim(3, 1); break;// anim 3
		case ITEM_COIN: 	m_player.SetAnim(0, 1); break;// anim 0
		case ITEM_EXP: 		m_player.SetAnim(1, 1); break;// anim 1
		case ITEM_EXP10:	m_player.SetAnim(6, 1); break;// anim 6
		case ITEM_EXP100:	m_player.SetAnim(7, 1); break;// anim 7
		case ITEM_GOODS: 	m_player.SetAnim(2, 1); break;// anim 2
		case ITEM_CASH: 	m_player.SetAnim(4, 1); break;// anim 4
		case ITEM_HEART: 	m_player.SetAnim(5, 1); break;// anim 5
		case ITEM_COLLECTION: 	m_player.SetAnim(iconIndex, 1); break;// anim by icon index
		}
		m_state = ST_DROP;
		m_dropTime = Game.s_updateTime;
	}
	public void Draw(){
		if(Game.s_isZoomOut) {
			m_player.SetPos((m_x >> 8) - Game.s_cameraX, (m_y >> 8) - Game.s_cameraY);
		} else {
			m_player.SetPos((m_x >> 7) - Game.s_cameraX, (m_y >> 7) - Game.s_cameraY);
		}
		
		switch (m_state){
		case ST_DROP:
		case ST_STOP:
		case ST_MOVE_OUT:
			m_player.Render();
			break;
		case ST_BLINK:
			// dt counts 100 ms steps: the item is drawn with blend 127 on two steps of every three
			// and skipped on the third, and the blend is restored afterwards.
			long dt = (Game.s_updateTime - m_blinkTime) / 100;
			if (dt % 3 != 0){
				m_player.SetBlend(127);
				m_player.Render();
				m_player.SetBlend(0xFFFFFFFF);
			}
			break;
		}
	}
	
	/**
	 * Outside a friend's city, returns false while the structure manager reports items as not
	 * clickable. Otherwise it shifts the current frame rect by the animation offset and the screen
	 * position, using the same shift as Draw, and tests the pointer as x, y, width, height.
	 */
	public boolean IsPointerInRect(){
		if (!Game.s_isFriendCity && Game.m_pStructureManager != null && 
			!Game.m_pStructureManager.IsItemClickable())
			return false;
		
		int ox = m_player.GetSprite().GetAFramesOX(m_player.GetAnim(), m_player.GetFrame());
		int oy = m_player.GetSprite().GetAFramesOY(m_player.GetAnim(), m_player.GetFrame());
		
		m_player.GetSprite().GetFrameRect(s_rect, m_player.GetAnimFrame(), 0, 0, 0);
		
		if(Game.s_isZoomOut){
			s_rect[0] += (m_x >> 8) - Game.s_cameraX + ox;
			s_rect[1] += (m_y >> 8) - Game.s_cameraY + oy;
			s_rect[2] += (m_x >> 8) - Game.s_cameraX + ox;
			s_rect[3] += (m_y >> 8) - Game.s_cameraY + oy;   
		} else {
			s_rect[0] += (m_x >> 7) - Game.s_cameraX + ox;
			s_rect[1] += (m_y >> 7) - Game.s_cameraY + oy;
			s_rect[2] += (m_x >> 7) - Game.s_cameraX + ox;
			s_rect[3] += (m_y >> 7) - Game.s_cameraY + oy;   
		}
		return GLLib.Pointer_IsInRect(2,s_rect[0], s_rect[1], s_rect[2] - s_rect[0], s_rect[3] - s_rect[1]);
	}
	/**
	 * Items already flying out can no longer be touched.
	 */
	public boolean IsTouched(){
		switch (m_state){
		case ST_DROP:
		case ST_STOP:
		case ST_BLINK:
			return IsPointerInRect();
		}
		return false;
	}
	
	public void Update(){
		boolean ret = false;
		switch (m_state){
		case ST_DROP:
			if (!s_isAnyTouched){
				ret = IsPointerInRect();
				s_isAnyTouched =  ret;
			}
			long timegap = Game.s_updateTime - m_dropTime;
			// A touch in the first 500 ms is ignored here, yet it has still set s_isAnyTouched and
			// so blocks other items this frame.
			if (ret && timegap > 500){
				ItemTouched();
			} else {
				// Dropping ends on the animation's last frame. Meanwhile vx moves one unit toward
				// zero per update: from 250 the item glides 250, 249, ... until it stops or the
				// animation ends.
				if (m_player.GetFrame() == m_player.GetNbFrame() - 1){
					m_state = ST_STOP;
					m_stopTime = Game.s_updateTime;
				}
				m_x += m_vx;
				if (m_vx > 0){
					m_vx--;
					if (m_vx < 0){
						m_vx = 0;
					}
				} else if (m_vx < 0){
					m_vx++;
					if (m_vx > 0){
						m_vx = 0;
					}
				}
			}
			break;
		case ST_STOP:
			if (!s_isAnyTouched){
				ret = IsPointerInRect();
				s_isAnyTouched =  ret;
			}
			if (ret){
				ItemTouched();
			} else { 
				if (Game.s_updateTime - m_stopTime > k_STOP_DURATION){
					m_state = ST_BLINK;
					m_blinkTime = Game.s_updateTime;
				}
			}
			break;
		case ST_BLINK:
			// An untouched item that finishes blinking is deleted, which still pays its reward.
			if (Game.s_updateTime - m_blinkTime > k_BLINK_DURATION){
				DeleteItem(this);
			} else { 
				if (!s_isAnyTouched){
					ret = IsPointerInRect();
					s_isAnyTouched =  ret;
				}
				if (ret){
					ItemTouched();
				}
			}
			break;
		case ST_MOVE_OUT:
			
			// Doubling in zoom-out matches the doubled world scale, keeping the on-screen speed
			// the same.
			if(Game.s_isZoomOut) {
				m_x += (m_vx<<1);
				m_y += (m_vy<<1);
			} else {
				m_x += m_vx;
				m_y += m_vy;
			}
			// Arrival is tested in screen y: the item is deleted once the sprite's y drops under
			// the target row plus 25 (collections) or plus 50 (other types).
			if(m_type == ITEM_COLLECTION){
				if(m_player.posY<Gui.s_collectionY[m_iconIndex] + 25){
					DeleteItem(this);
					GLLib.Dbg("DELETE");
				}
			}else{
				if (m_player.posY < Gui.s_itemY[m_type] + 50){
					DeleteItem(this);
				}
			}
			break;
		}
		m_player.Update(GLLib.s_game_frameDT);
	}

	
	/**
	 * Aims the item at its HUD slot. Example: target x 700, sprite x 400 gives (300/10) << 7 =
	 * 3840, i.e. 30 pixels per update. Collection items are counted here and open the popup; other
	 * types feed the touch combo.
	 */
	public void ItemTouched(){
		m_state = ST_MOVE_OUT;
		if(m_type == ITEM_COLLECTION){
			IncrCollectionCount(m_collectionId, m_iconIndex);
			ShowCollectionPopup(m_collectionId);
			
			m_vx = ((((Gui.s_collectionX[m_iconIndex] - m_player.posX)/ k_OUT_STEP) << 7));
			m_vy = ((((Gui.s_collectionY[m_iconIndex] - m_player.posY)/ k_OUT_STEP) << 7));
		}
		else{
			Game.TouchCombo();
			// With energy disabled, coin, cash and goods targets shift by their entry in
			// Gui.mainhud_up_move_x.
			int xx = 0;
			if (!Game.s_enableEnergy){
				if (m_type == ITEM_COIN){
					xx = Gui.mainhud_up_move_x[0];
				}
				else if(m_type==ITEM_CASH)
					xx = Gui.mainhud_up_move_x[1];
				else if (m_type == ITEM_GOODS){
					xx = Gui.mainhud_up_move_x[2];
				}
			}
			m_vx = ((((Gui.s_itemX[m_type] + xx - m_player.posX)/ k_OUT_STEP) << 7));
			m_vy = ((((Gui.s_itemY[m_type] - m_player.posY)/ k_OUT_STEP) << 7));
		}
		// Coin and cash share one sound; every other type, collections included, plays the other.
		if (m_type == ITEM_COIN || m_type == ITEM_CASH){
			Game.PlaySound(16, 1);
		}
		else {
			Game.PlaySound(20, 1);
		}
	}
	/**
	 * Counts cap at 99, but the quest is notified on every pickup, even at the cap.
	 */
	public static void IncrCollectionCount(int collectionId, int iconIndex){
		s_collectionCount[collectionId][iconIndex]++;
		if(s_collectionCount[collectionId][iconIndex] > k_MAX_COLLECTIONS)
			s_collectionCount[collectionId][iconIndex] = k_MAX_COLLECTIONS;
		
		Quest.CollectItem(collectionId, iconIndex);
	}
	/**
	 * Queries every live item, highest slot first, and changes no item state.
	 */
	public static boolean IsAnyTouched(){
		for (int i = k_MAX_ITEM - 1; i >= 0; i--){
			if (s_items[i] != null && s_items[i].IsTouched()){
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Needs at least one of each slot; removes one from each and grants the coin, experience and
	 * energy in ODS columns 10, 11 and 12 of the collection's row, skipping values of zero or
	 * less. Returns false with nothing changed when any slot is empty.
	 */
	public static boolean Trade(int collectionId){
		if (IsTradable(collectionId)){
			for (int i = 0; i < 4; i++){
				s_collectionCount[collectionId][i]--;
				if (s_collectionCount[collectionId][i] < 0){
					s_collectionCount[collectionId][i] = 0;
				}
			}
			if (s_odsData.m_Data[collectionId][10] > 0){
				Game.AddCoin(s_odsData.m_Data[collectionId][10]);
			}
			if (s_odsData.m_Data[collectionId][11] > 0){
				Game.AddExp(s_odsData.m_Data[collectionId][11]);
			}
			if (s_odsData.m_Data[collectionId][12] > 0){
				Game.AddEnergy(s_odsData.m_Data[collectionId][12],true);
			}
			return true;
		} else {
			return false;
		}
		
	}
	static boolean IsTradable(int collectionId){
		for(int i=0;i<k_SLOT_NUMBER;i++){
			if(s_collectionCount[collectionId][i] <= 0)
				return false;
		}
		return true;
	}
	
	/*
	 * collectionId:between 0 to k_COLLECTION_NUMBER-1
	 * iconIndex:between 0 to 3
	 * return itemId
	 */
	public static int GetCollectItemId(int collectionId, int iconIndex) {
		// Collections 0 to 5 map into the house range, 6 to 11 into business and any other id into
		// public, with four consecutive ids per collection. Example: collection 7, icon 2 gives
		// s_businessItemStart + 4 + 2.
		if(collectionId>=0 && collectionId<6)
			return s_houseItemStart+collectionId*4+iconIndex;
		else if(collectionId>=6 && collectionId<12)
			return s_businessItemStart+(collectionId-6)*4+iconIndex;
		else
			return s_publicItemStart+(collectionId-12)*4+iconIndex;
	}
	
	/*
	 * return int[]: collectionSpriteFrameId, iconIndex
	 */
	static int[] spriteFrameArr = new int[2];
	/**
	 * Returns the shared spriteFrameArr, which each call overwrites. Example: s_businessItemStart
	 * + 9 gives frame 9/4 + 27 = 29 and icon 9 % 4 = 1; 29 also equals
	 * GetSpriteIdByCollectionId(8). Ids outside the house and business ranges, including ones
	 * below the house start, fall into the public branch.
	 */
	public static int[] GetSpriteFrameIdByItemId(int itemId) {
		if(itemId>=s_houseItemStart && itemId<s_businessItemStart){
			spriteFrameArr[0] = (itemId-s_houseItemStart)/4+21;
			spriteFrameArr[1] = (itemId-s_houseItemStart)%4;
		}
		else if(itemId>=s_businessItemStart && itemId<s_publicItemStart){
			spriteFrameArr[0] = (itemId-s_businessItemStart)/4+27;
			spriteFrameArr[1] = (itemId-s_businessItemStart)%4;
		}
		else{
			spriteFrameArr[0] = (itemId-s_publicItemStart)/4+33;
			spriteFrameArr[1] = (itemId-s_publicItemStart)%4;
		}
		return spriteFrameArr;
	}
	
	public static int GetSpriteIdByCollectionId(int collectionId){
		return collectionId+21;
	}
	
	/**
	 * Inverse of GetCollectItemId for the collection part; GetIconIndexByItemId recovers the slot.
	 */
	public static int GetCollectionIdByItemId(int itemId){
		if(itemId>=s_houseItemStart && itemId<s_businessItemStart)
			return (itemId-s_houseItemStart)/4;
		else if(itemId>=s_businessItemStart && itemId<s_publicItemStart)
			return (itemId-s_businessItemStart)/4+6;
		else
			return (itemId-s_publicItemStart)/4+12;
	}
	
	public static int GetIconIndexByItemId(int itemId){
		if(itemId>=s_houseItemStart && itemId<s_businessItemStart)
			return (itemId-s_houseItemStart)%4;
		else if(itemId>=s_businessItemStart && itemId<s_publicItemStart)
			return (itemId-s_businessItemStart)%4;
		else
			return (itemId-s_publicItemStart)%4;
	}
	
	/**
	 * Each live item goes through DeleteItem, so pending rewards and collection counts are still
	 * granted; does nothing before InitStatic has created the pool.
	 */
	public static void ClearRemains(){
		GLLib.Dbg("Item.ClearRemains");
		if (s_items != null){
			for (int i = k_MAX_ITEM - 1; i >= 0; i--){
				if (s_items[i] != null){
					DeleteItem(s_items[i]);
				}
			}
		}
	}	
}
