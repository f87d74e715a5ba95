/*
 * Manages the pickups that drop out of structures and the per-collection counts they feed. Create
 * places an item and puts it in a fixed pool of 30 slots. UpdateItems runs each item's state
 * machine once per frame: it moves, rests, then blinks, and is collected by the frame token or by
 * a touch. Collected items fly to a HUD target. DeleteItem frees the slot and credits the reward.
 * Collection counts (15 collections × 4 icons) are saved, loaded and traded for rewards, and
 * static helpers convert between item ids, collection ids, icon indices and sprite ids.
 */
package com.solsatra.android.GAND.GloftCITY.S480x320;

import com.solsatra.android.wrapper.Utils;

import java.io.InputStream;

public class Item extends Actor
{
    /**
     * Table loaded by Init. Rows are indexed by collection id: column 1 of rows 0, 6 and 12 gives
     * each group's first item id, and columns 10 to 12 give trade rewards.
     */
    static ODSData s_odsData;
    private static Item[] s_items;
    private static int s_houseItemStart;
    private static int s_businessItemStart;
    private static int s_publicItemStart;
    static short[][] s_collectionCount;
    static long s_collectionShowTime;
    /**
     * Paired scatter tables, both stepped by s_randIdx: the horizontal start velocity in
     * 1/256-pixel units and the vertical offset added to the drop position.
     */
    final static int[] k_X_RAND = new int[] {-700, -550, -400, -250, -100,
			100, 250, 500, 550, 700};
	final static int[] k_Y_RAND = new int[] {20, 30, 40, 50, 55,
			55, 50, 40, 30, 20};
	/**
	 * Shared scratch buffer for IsPointerInRect, overwritten on every call.
	 */
	private static int[] s_rect = new int[4];
	/**
	 * Per-frame token: the first item in state 0 to 2 that UpdateItems reaches claims it, and
	 * UpdateItems clears it after the loop.
	 */
	private static boolean s_isAnyTouched = false;
	private static int s_randIdx = 0;
	/**
	 * While s_tutorialCheck is set, AddItem makes the next stored item the tutorial item; deleting
	 * that item advances the tutorial.
	 */
	static Item s_tutorialItem = null;
	static boolean s_tutorialCheck = false;
	/**
	 * -1 means no collection popup is showing.
	 */
	static int s_showCollectionId = -1;
	
	int m_type;
	int m_value;
	
	// collection elements
	int m_collectionId;
	int m_iconIndex;
	
	/**
	 * 0 moving while its animation plays, 1 resting, 2 blinking before expiry, 3 flying to the HUD
	 * after collection.
	 */
	int m_state;
	long m_dropTime;
	long m_stopTime;
	long m_blinkTime;
    
    static void Init()
	{
        // Must run before the id conversion helpers, which compare item ids against these three
        // group starts.
        s_odsData = new ODSData().loadODSData("/7", 9);
        s_houseItemStart = s_odsData.m_Data[0][1];
        s_businessItemStart = s_odsData.m_Data[6][1];
        s_publicItemStart = s_odsData.m_Data[12][1];
	}
	
	static void InitStatic()
	{
		s_items = new Item[30];
		
		s_isAnyTouched = false;
		
		s_randIdx = 0;
             
        // Same 15 × 4 layout that Save and Load write, row by row, as shorts.
        s_collectionCount = new short[15][4]; 
        
        s_tutorialItem = null;
        s_tutorialCheck = false;
	}
	
	static Item Create(Structure str, int type, int value)
	{
		return Create(str, type, -1, -1, value);
	}
	
	static Item CreateCollectionItem(Structure str, int type, int collectionId, int iconIndex)
	{
		return Create(str, type, collectionId, iconIndex, -1);
	}
	
	/**
	 * With no structure the item appears at the screen centre in world coordinates. Zoomed out,
	 * world coordinates are twice the screen, e.g. width 480 with cameraX 100 gives 680, which
	 * Draw shows at 680/2 - 100 = 240. With a sprite it is centred on frame 0.
	 */
	static Item Create(Structure str, int type, int collectionId, int iconIndex, int value)
	{
		int posX, posY;
		
		if (str == null)
		{
			if (Game.s_isZoomOut)
			{
				posX = GLLibConfig.screenWidth + 2 * Game.s_cameraX;
				posY = GLLibConfig.screenHeight + 2 * Game.s_cameraY;
			}
			else
			{
				posX = GLLibConfig.screenWidth / 2 + Game.s_cameraX;
				posY = GLLibConfig.screenHeight / 2 + Game.s_cameraY;
			}
		}
		else if (str.m_sprite != null)
		{
			posX = str.m_x + str.m_sprite.GetFrameWidth(0) / 2;
			posY = str.m_y;
		}
		else
		{
			posX = str.m_x;
			posY = str.m_y;
		}
		
		// If all 30 slots are taken, AddItem hands the item to DeleteItem, which credits its
		// reward at once; the returned item is then not in the pool.
		Item item = new Item(posX, posY, type, collectionId, iconIndex, value);
		
		AddItem(item);

		return item;
	}
	
	public static void Save(int index)
	{
		GLLib.Dbg("Item.Save " + index);

		// 15 × 4 shorts = 120 bytes, written in the same row-major order Load reads back.
		byte[] data = new byte[4 * 15 * 2];
		int pos = 0;
		
		for (int i = 0; i < 15; i++)
		{
			for (int j = 0; j < 4; j++)
			{
				pos = GLLib.Mem_SetShort(data, pos, s_collectionCount[i][j]);
			}
		}
		
		GLLib.Rms_Write("itemsave" + index, data);
	}
	
	public static boolean Load(int index)
	{
		GLLib.Dbg("Item.Load " + index);
		// Resets the pool and all counts first, so a missing record leaves every count at zero and
		// returns false.
		InitStatic();
		
		int pos = 0;
		boolean isLoaded = false;
		byte[] data = GLLib.Rms_Read("itemsave" + index);
		
		if (data == null)
		{
			isLoaded = false;
		}
		else
		{
			for (int i = 0; i < 15; i++)
			{
				for (int j = 0; j < 4; j++)
				{
					s_collectionCount[i][j] = GLLib.Mem_GetShort(data, pos);
					// Mem_GetShort returns only the value, so the offset is advanced here by the
					// two bytes it read.
					pos += 2;
				}
			}
			isLoaded = true;
		}
		
		return isLoaded;
	}
	
	static void AddItem(Item item)
	{
		int i;
		
		// Takes the lowest free slot.
		for (i = 0; i < 30; i++)
		{
			if (s_items[i] == null)
			{
				s_items[i] = item;
				
				if (s_tutorialCheck)
				{ 
					s_tutorialItem = item;
					s_tutorialCheck = false;
				}
				break;
			}
		}
		
		if (i >= 30)
		{
			GLLib.Dbg("Item delete when AddItem");
			DeleteItem(item);
            return;
		}
	}
	
	static void DeleteItem(Item item)
	{
		// Clears every slot holding this item, then credits its reward by type. This also runs for
		// items that expired or were cleared without a touch.
		for (int i = 0; i < 30; i++)
		{
			if (s_items[i] == item)
			{
				s_items[i] = null;
			}
		}
		
		// advance the tutorial once its item is removed
		if (s_tutorialItem != null && s_tutorialItem == item)
		{
			Game.Tutorial_MapActive(13);
			s_tutorialItem = null;
		}
		
		// add to score
		switch(item.m_type)
		{
		// Type 0 energy, 1 coins, 2 to 4 experience, 5 goods, 6 cash, 7 closeness with the visited
		// friend, 8 collection piece.
		case 0:
			Game.AddEnergy(item.m_value, true);
			break;
	
		case 1:
			Game.AddCoin(item.m_value);
			break;
	
		case 2:
		case 3:
		case 4:
			Game.AddExp(item.m_value);
			break;
	
		case 5:
			Game.AddGoods(item.m_value);
			break;
	
		case 6:
			Game.AddCash(item.m_value);
			break;
			
		case 7:
			if (Gui.visit_friend_index >= 0)
			{
				Game.Increase_Closeness(Gui.visit_friend_index);
			}
			break;
	
		case 8:
			// A collection item counts unless it was touched; a touched item
			// was already counted in ItemTouched, so state 3 must not count again.
			if (item.m_state != 3)
			{
				Item.IncrCollectionCount(item.m_collectionId, item.m_iconIndex);
			}
			
			// Collection pieces load their own sprite player in the constructor, and it is
			// released here.
			Game.deletePlayer(item.m_player);
			break;
		}
	}
	
	static void UpdateItems()
	{
		// Runs from the top slot down, so higher slots claim the touch token first. An item
		// deleting itself only clears slot i, which the loop does not revisit.
		for (int i = 29; i >= 0; i--)
		{
			if (s_items[i] != null)
			{
				s_items[i].Update();
			}
		}
		
		s_isAnyTouched = false; // reset any touch flag
	}
	
	static void DrawItems()
	{
		// Drawn before the items so flying pieces render over the popup.
		DrawCollectionPopup();
		
		for (int i = 0; i < 30; i++)
		{
			if (s_items[i] != null)
			{
				s_items[i].Draw();
			}
		}
	}
	
	private static void DrawCollectionPopup()
	{
		// slide the collection popup in, hold it, then slide it out
        if (s_showCollectionId != -1)
        {
        	// Timeline: before 50 the popup slides in from x offset 300 (25 gives 150). Until 3050
        	// it holds at 0. Until 3150 it slides back out (3100 gives (3100-3050)*300/100 = 150).
        	// After that the sprite is released.
        	long lostTime = Game.s_updateTime - s_collectionShowTime;
        	int offsetx;
        	
            if (lostTime < 50)
            {
            	offsetx = 300 - (int)(lostTime * 300 / 50);
            	Gui.DrawLayer(GLLib.g, 37, offsetx, 0);
            }
            else if (lostTime < 3050)
            {
            	Gui.DrawLayer(GLLib.g, 37, 0, 0);
            }
            else if (lostTime < 3050 + 100)
            {
            	offsetx = (int)((lostTime - 50 - 3000) * 300 / 100);
            	Gui.DrawLayer(GLLib.g, 37, offsetx, 0);
            }
            else
            {
            	// Same sprite id that ShowCollectionPopup loaded.
            	Gui.Reset_GuiSprite(Item.s_showCollectionId + 21);
            	
                s_showCollectionId = -1;
            }
        }
	}

	/**
	 * Restarts the timer and unloads any popup sprite already showing before loading the new one,
	 * so only one stays loaded.
	 */
	private static void ShowCollectionPopup(int collectionId)
	{
		s_collectionShowTime = Game.s_updateTime;
        if (s_showCollectionId != -1)
        {
        	Gui.Reset_GuiSprite(s_showCollectionId + 21);
        }
        s_showCollectionId = collectionId;
        Gui.Load_GuiSprite(collectionId + 21, 1);
	}
	
	/**
	 * Positions are fixed point with 8 fraction bits. s_randIdx cycles 0 to 9, so consecutive
	 * drops spread out: the first gets vx -700 and a y offset of +20, the next -550 and +30.
	 */
	public Item(int posX, int posY, int type, int collectionId, int iconIndex, int value)
	{
		m_type = type;
		m_value = value;
		m_collectionId = collectionId;
		m_iconIndex = iconIndex;
		
		if (type == 8)
		{
			m_player = Game.loadSpritePlayer(collectionId + 24, 1);
		}
		else
		{
			m_player = Game.loadSpritePlayer(177, 1);
		}
		
		m_x = posX << 8;
		m_y = (posY + k_Y_RAND[s_randIdx]) << 8;
		m_isAnimated = true;
		
		m_vx = k_X_RAND[s_randIdx];
		s_randIdx++;
		if (s_randIdx >= k_X_RAND.length)
		{
			s_randIdx = 0;
		}
		
		switch (type)
		{
		case 0:
			m_player.SetAnim(3, 1);
			break;

		case 1:
			m_player.SetAnim(0, 1);
			break;

		case 2:
			m_player.SetAnim(1, 1);
			break;

		case 3:
			m_player.SetAnim(6, 1);
			break;

		case 4:
			m_player.SetAnim(7, 1);
			break;

		case 5:
			m_player.SetAnim(2, 1);
			break;

		case 6:
			m_player.SetAnim(4, 1);
			break;
			
		case 7:
			m_player.SetAnim(5, 1);
			break;

		case 8:
			m_player.SetAnim(iconIndex, 1);
			break;
		}

		m_state = 0;
		m_dropTime = Game.s_updateTime;
	}
	
	public void Draw()
	{
		if (Game.s_isZoomOut)
		{
			// Shifting by 9 rather than 8 halves world coordinates for the zoomed-out view.
			m_player.SetPos((m_x >> 9) - Game.s_cameraX, (m_y >> 9) - Game.s_cameraY);
		}
		else
		{
			m_player.SetPos((m_x >> 8) - Game.s_cameraX, (m_y >> 8) - Game.s_cameraY);
		}

		switch (m_state)
		{
		case 0:
		case 1:
		case 3:
			m_player.Render();
			break;
			
		case 2:
			// Hidden for the first 100 time units of every 300, otherwise drawn half-blended;
			// blend -1 restores the player's normal drawing.
			if (((Game.s_updateTime - m_blinkTime) / 100) % 3 != 0)
			{
				m_player.SetBlend(127);
				m_player.Render();
				m_player.SetBlend(-1);
			}
			break;
		}
	}
	
    public boolean IsPointerInRect()
    {
    	// Outside a friend's city, the structure manager can block item clicks entirely.
    	if (!Game.s_isFriendCity && (Game.m_pStructureManager != null))
        {
            // items may be locked by the structure manager
            if (!Game.m_pStructureManager.IsItemClickable())
            {
                return false;    //ignore the click
            }
        }
    	
    	// The frame rect is moved by the animation frame offset and the item's screen position,
    	// using the same scaling as Draw.
    	int ox = m_player.GetSprite().GetAFramesOX(m_player.GetAnim(), m_player.GetFrame());
    	int oy = m_player.GetSprite().GetAFramesOY(m_player.GetAnim(), m_player.GetFrame());
    	m_player.GetSprite().GetFrameRect(s_rect, m_player.GetAnimFrame(), 0, 0, 0);
    	
    	if (Game.s_isZoomOut)
    	{
    		s_rect[0] += (m_x >> 9) - Game.s_cameraX + ox;
        	s_rect[1] += (m_y >> 9) - Game.s_cameraY + oy;
        	
        	s_rect[2] += (m_x >> 9) - Game.s_cameraX + ox;
    		s_rect[3] += (m_y >> 9) - Game.s_cameraY + oy;
    	}
    	else
    	{
    		s_rect[0] += (m_x >> 8) - Game.s_cameraX + ox;
        	s_rect[1] += (m_y >> 8) - Game.s_cameraY + oy;
        	
        	s_rect[2] += (m_x >> 8) - Game.s_cameraX + ox;
    		s_rect[3] += (m_y >> 8) - Game.s_cameraY + oy;
    	}

    	return GLLib.Pointer_IsInRect(2, s_rect[0], s_rect[1], 
    			s_rect[2] - s_rect[0], s_rect[3] - s_rect[1]);
    }
    
	public boolean IsTouched()
	{
		switch (m_state)
		{
		case 0:
		case 1:
		case 2:
			// Items already flying to the HUD cannot be touched again.
			return IsPointerInRect(); // checked even when the item is not in the viewport
		default:
			return false;
		}
	}
	
	public void Update()
	{
		switch (m_state)
		{
		// The first item in state 0 to 2 reached each frame takes the token, even one too young to
		// collect. So at most one item per frame is collected here, and in state 0 only after 500
		// time units since the drop.
		case 0:
			{
				boolean isFirst = false;
				if (!s_isAnyTouched)
				{
					s_isAnyTouched = true;
					isFirst = true;
				}
				long lostTime = Game.s_updateTime - m_dropTime;
				
				if (isFirst && lostTime > 500)
				{
					ItemTouched();
				}
				else
				{
					// Leaves state 0 on the last animation frame, starting the 5000-unit rest
					// timer.
					if (m_player.GetFrame() == m_player.GetNbFrame() - 1)
					{
						m_state = 1;
						m_stopTime = Game.s_updateTime;
					}
					
					// Drift decays by 1/256 pixel per update toward zero; a start of -700 would
					// need 700 updates to stop.
					m_x += m_vx;
	
					// slow the horizontal drift down to zero
					if (m_vx > 0)
					{
						m_vx--;
						if (m_vx < 0)
						{
							m_vx = 0;
						}
					}
					else if (m_vx < 0)
					{
						m_vx++;
						if (m_vx > 0)
						{
							m_vx = 0;
						}
					}
				}
			}
			break;

		case 1:
			{
				boolean isFirst = false;
				if (!s_isAnyTouched)
				{
					s_isAnyTouched = true;
					isFirst = true;
				}
				
				// A resting item that wins the token is collected at once.
				if (isFirst)
				{
					ItemTouched();
				}
				else
				{
					long lostTime = Game.s_updateTime - m_stopTime;
					if (lostTime > 5000)
					{
						m_state = 2;
						m_blinkTime = Game.s_updateTime;
					}
				}
			}
			break;

		case 2:
			long lostTime = Game.s_updateTime - m_blinkTime;
			// After 3000 units of blinking the item is removed; DeleteItem still credits it.
			if (lostTime > 3000)
			{
				DeleteItem(this);
				break;
			}
			
			{
				boolean isFirst = false;
				if (!s_isAnyTouched)
				{
					s_isAnyTouched = true;
					isFirst = true;
				}
				
				if (isFirst)
				{
					ItemTouched();
				}
			}
			break;

		case 3:
			// Velocity is doubled when zoomed out because world coordinates are doubled there.
			if (Game.s_isZoomOut)
			{
				m_x += 2 * m_vx;
				m_y += 2 * m_vy;
			}
			else
			{
				m_x += m_vx;
				m_y += m_vy;
			}
			
			if (m_type == 8)
			{
				// posY is the screen position set in Draw; the item is removed once it rises past
				// the HUD target plus a margin.
				if (m_player.posY < Gui.s_collectionY[m_iconIndex] + 25)
				{
					DeleteItem(this);
					GLLib.Dbg("DELETE");
				}
			}
			else
			{
				if (m_player.posY < Gui.s_itemY[m_type] + 50)
				{
					DeleteItem(this);
				}
			}
			break;
		}

		m_player.Update(GLLib.s_game_frameDT);
	}

	/**
	 * Collection pieces are counted here, which is why DeleteItem skips counting in state 3.
	 */
	public void ItemTouched()
	{
		m_state = 3;

		// add to gui
		if (m_type == 8)
		{
			Item.IncrCollectionCount(m_collectionId, m_iconIndex);
			ShowCollectionPopup(m_collectionId);
			
			// fly to collection
			m_vx = ((Gui.s_collectionX[m_iconIndex] - m_player.posX) / 10) << 8;
			m_vy = ((Gui.s_collectionY[m_iconIndex] - m_player.posY) / 10) << 8;
		}
		else
		{
			Game.TouchCombo();
			
			int offsetX = 0;
	        // With energy disabled, the coin, cash and goods HUD targets are shifted by
	        // mainhud_up_move_x.
	        if (!Game.s_enableEnergy)
	        {
	            if (m_type == 1)
	            {
	                offsetX = Gui.mainhud_up_move_x[0];
	            }
	            else if (m_type == 6)
	            {
	                offsetX = Gui.mainhud_up_move_x[1];
	            }
	            else if (m_type == 5)
	            {
	                offsetX = Gui.mainhud_up_move_x[2];
	            }
	        }
	        
			m_vx = ((Gui.s_itemX[m_type] + offsetX - m_player.posX) / 10) << 8;
			m_vy = ((Gui.s_itemY[m_type] - m_player.posY) / 10) << 8;
		}

		if (m_type == 1 || m_type == 6)
		{
			Game.PlaySound(13, 1);
		}
		else
		{
			Game.PlaySound(17, 1);
		}
	}

	public static void IncrCollectionCount(int collectionId, int iconIndex)
	{
		// Counts stop at 99; the quest check runs on every collection, even at the cap.
		s_collectionCount[collectionId][iconIndex]++;
        
        // cap the count
        if (s_collectionCount[collectionId][iconIndex] > 99)
        {
        	s_collectionCount[collectionId][iconIndex] = 99;
        }
        
        // check quest completion
        Quest.CollectItem(collectionId, iconIndex);
	}
	
	/**
	 * Tests the pointer against every pooled item in state 0 to 2, top slot first.
	 */
	public static boolean IsAnyTouched()
	{
		for (int i = 29; i >= 0; i--)
		{
			if (s_items[i] != null)
			{
				if (s_items[i].IsTouched())
				{
					return true;
				}
			}
		}
		
		return false;
	}
	
	/**
	 * Requires at least one of each of the 4 icons, takes one of each, then grants each positive
	 * reward column.
	 */
	public static boolean Trade(int collectionId)
	{
		boolean isSuccess = false;

		// check number
		if (IsTradable(collectionId))
		{
			// exchange
			for (int i = 0; i < 4; i++)
			{
				s_collectionCount[collectionId][i]--;
				
				if (s_collectionCount[collectionId][i] < 0)
				{
					s_collectionCount[collectionId][i] = 0;
				}
			}
			
			// Coin Reward
			if (s_odsData.m_Data[collectionId][10] > 0)
				Game.AddCoin(s_odsData.m_Data[collectionId][10]);
			
			// Exp Reward
			if (s_odsData.m_Data[collectionId][11] > 0)
				Game.AddExp(s_odsData.m_Data[collectionId][11]);
			
			// Energy Reward
			if (s_odsData.m_Data[collectionId][12] > 0)
				Game.AddEnergy(s_odsData.m_Data[collectionId][12], true);
			
			isSuccess = true;
		}

		return isSuccess;
	}
	
	static boolean IsTradable(int collectionId)
	{
		boolean isTradable = true;

		for (int i = 0; i < 4; i++)
		{
			if (s_collectionCount[collectionId][i] <= 0)
			{
				isTradable = false;
				break;
			}
		}
		
		return isTradable;
	}
	
	/**
	 * Collections 0 to 5 are house, 6 to 11 business, 12 and up public, with 4 items each.
	 * Collection 8, item 2 gives businessStart + 2*4 + 2.
	 */
	public static int GetCollectItemId(int collectionId, int itemIndex)
	{
		int itemId = 0;

		if (collectionId >= 0 && collectionId < 6)
		{
			itemId = s_houseItemStart + collectionId * 4 + itemIndex;
		}
		else if (collectionId >= 6 && collectionId < 12)
		{
			itemId = s_businessItemStart + (collectionId - 6) * 4 + itemIndex;
		}
		else
		{
			itemId = s_publicItemStart + (collectionId - 12) * 4 + itemIndex;
		}
		
		return itemId;
	}
	
	/**
	 * Shared result array, overwritten by the next call. Since each group holds 6 collections,
	 * sprite ids 21, 27 and 33 plus the group offset equal collectionId + 21.
	 */
	static int[] spriteFrameArr = new int[2];
	public static int[] GetSpriteFrameIdByItemId(int itemId)
	{
		if (itemId >= s_houseItemStart && itemId < s_businessItemStart)
		{
			spriteFrameArr[0] = ((itemId - s_houseItemStart) / 4) + 21;
			spriteFrameArr[1] = (itemId - s_houseItemStart) % 4;
		}
		else if (itemId >= s_businessItemStart && itemId < s_publicItemStart)
		{
			spriteFrameArr[0] = ((itemId - s_businessItemStart) / 4) + 27;
			spriteFrameArr[1] = (itemId - s_businessItemStart) % 4;
		}
		else
		{
			spriteFrameArr[0] = ((itemId - s_publicItemStart) / 4) + 33;
			spriteFrameArr[1] = (itemId - s_publicItemStart) % 4;
		}
		
		return spriteFrameArr;
	}
	
	public static int GetSpriteIdByCollectionId(int collectionId)
	{
		return collectionId + 21;
	}
	
	/**
	 * Inverse of GetCollectItemId; any id outside the house and business ranges is treated as
	 * public.
	 */
	public static int GetCollectionIdByItemId(int itemId)
	{
		int collectionId = 0;
		
		if (itemId >= s_houseItemStart && itemId < s_businessItemStart)
		{
			collectionId = (itemId - s_houseItemStart) / 4;
		}
		else if (itemId >= s_businessItemStart && itemId < s_publicItemStart)
		{
			collectionId = 6 + (itemId - s_businessItemStart) / 4;
		}
		else
		{
			collectionId = 12 + (itemId - s_publicItemStart) / 4;
		}
		
		return collectionId;
	}
	
	public static int GetIconIndexByItemId(int itemId)
	{
		int iconIndex = 0;
		
		if (itemId >= s_houseItemStart && itemId < s_businessItemStart)
		{
			iconIndex = (itemId - s_houseItemStart) % 4;
		}
		else if (itemId >= s_businessItemStart && itemId < s_publicItemStart)
		{
			iconIndex = (itemId - s_businessItemStart) % 4;
		}
		else
		{
			iconIndex = (itemId - s_publicItemStart) % 4;
		}
		
		return iconIndex;
	}
	
	/**
	 * Goes through DeleteItem, so remaining items are credited as they are cleared; the null check
	 * covers a pool that InitStatic has not yet created.
	 */
	public static void ClearRemains()
	{
		GLLib.Dbg("Item.ClearRemains");
		if (s_items != null)
		{
			for (int i = 29; i >= 0; i--)
			{
				if (s_items[i] != null)
				{
					DeleteItem(s_items[i]);
				}
			}
		}
	}
	
    /**
     * cls is not used; only the path reaches Utils.getResourceAsStream.
     */
    public final static InputStream GetResourceAsStream(Class cls, String path)
    {     
        return Utils.getResourceAsStream(path);
    }
}
