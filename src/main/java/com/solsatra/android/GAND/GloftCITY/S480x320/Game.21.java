package com.solsatra.android.GAND.GloftCITY.S480x320;

import com.solsatra.android.wrapper.Utils;

import java.io.InputStream;

public final class Game extends GLLib implements GUI_PARAM, IDefines
{	
	class ItemFeed {
		public static final InputStream GetResourceAsStream(Class clazz, String res)  {
			InputStream localInputStream = Utils.getResourceAsStream(res);
			return localInputStream;
		}
		
		String type = "";
		String price = "";
		String currency = "";
		String pricePoint = "";
		String price_currency = "";
		String virtualCurrency = "";
		String oldVirtualCurrency = "";
		String oldPrice = "";
		String promoEndTime = "";
		String packageName = "";
	}
	
	static StructureManager m_pStructureManager;

    static int s_CheatResultTimer;
    
    public static int s_cash;
    public static int s_coin;
    public static boolean s_enableEnergy;
    public static int s_energy;
    public static int s_exp;
    public static String s_iapPackOfflineList[][];
    public static String[] s_iapPackOldPriceList;
    public static int[] s_iapPackOldVirtualCurrencyList;
    public static int s_level;
        
    public static int s_stateCurrent;
    static int s_currentSlot;

    static int[] s_maxEnergy;
    
    public static int s_iapPackNumber;
    
    static int[] k_IAP_PACK_CASH_LIST;
    static int s_InAppPurchaseBoughtItem;
    
    // Cheat variables
    private static boolean s_drawTileInScreen;
    static boolean s_isUnlockShop;
    static boolean s_isSkipQuest;
    
    static int [][] k_CHEAT_VALIDATION_CHECK_RECT;
    
    static int [][] k_CHEAT_MENU_ICON_RECT;

    	static final int [] k_CHEAT_ACTIVATE_SEQUENCE;

    	static final int [] k_CHEAT_ACTIVATE_SEQUENCE_2;

    	static final int [] k_CHEAT_ACTIVATE_SEQUENCE_3;

    	static int s_CheatInputDepth;
    	static int s_CheatInputDepth_2;
    	static int s_CheatInputDepth_3;
    
    	static boolean s_IsCheatActivated;
    	static int s_CheatValueLevel;
    	static int s_CheatValueQuestIndex;
    	static int s_CheatValueGameSpeed;
    	static final int [] k_CHEAT_GAME_SPEED_MULTI;

    	static int s_CheatInputTimer;
    	static int s_CheatCodeInputBuffer;
    	static String s_CheatResult;
    
    	public static short[][] s_menuCurrent;
    	public static int menu_NumItems;
    	public static int s_menuSelection;
    	
    	static boolean TouchCheatMenu(final int event) {
    		boolean result = false;
    		int cheatMenuIndex = -1;
    		if (!s_IsCheatActivated) // check cheat activation sequence
    		{	    	
    		    if (event == 0) // press
    		    {
        		    for (int i = 0; i < k_CHEAT_VALIDATION_CHECK_RECT.length; ++i)
        		    {
       		   		    if ( k_CHEAT_VALIDATION_CHECK_RECT[i][0] <= s_pointerX  && (k_CHEAT_VALIDATION_CHECK_RECT[i][0] + k_CHEAT_VALIDATION_CHECK_RECT[i][2]) >= s_pointerX &&
       		   				 k_CHEAT_VALIDATION_CHECK_RECT[i][1] <=  s_pointerY && (k_CHEAT_VALIDATION_CHECK_RECT[i][1] + k_CHEAT_VALIDATION_CHECK_RECT[i][3]) >= s_pointerY )	
       		   			{	
        		   			    if (i == k_CHEAT_ACTIVATE_SEQUENCE[s_CheatInputDepth])
                        		    {
                                        ++s_CheatInputDepth;
                                        if (s_CheatInputDepth >= k_CHEAT_ACTIVATE_SEQUENCE.length) {
                                            // everything is correct -> activate cheat
                                            s_IsCheatActivated = true;
                                        }
                                        return result;
                        		    }
                        		    else if (i == k_CHEAT_ACTIVATE_SEQUENCE_2[s_CheatInputDepth_2])
                        		    {
                                        ++s_CheatInputDepth_2;
                                        if (s_CheatInputDepth_2 >= k_CHEAT_ACTIVATE_SEQUENCE_2.length) {
                                            // second sequence complete
                                            Dbg("CHEAT2");
                                            s_CheatInputDepth_2 = 0;
                                        }    
                                        return result;
                        		    }
                        		    else if (i == k_CHEAT_ACTIVATE_SEQUENCE_3[s_CheatInputDepth_3])
                        		    {
                                        ++s_CheatInputDepth_3;                    			    			
                                        if (s_CheatInputDepth_3 >= k_CHEAT_ACTIVATE_SEQUENCE_3.length) {
                                            // third sequence complete -> toggle tile drawing
                                            s_drawTileInScreen = !s_drawTileInScreen;
                                            s_CheatInputDepth_3 = 0;
                                        }                         			
                        			    return result;
                        			}		    
                        			else
                        			{
                        				// wrong input -> reset everything
                        				s_CheatInputTimer = 50;
                        				s_CheatCodeInputBuffer = 0;
                        				s_CheatInputDepth = 0;
                        				s_CheatInputDepth_2 = 0;
                        				s_CheatInputDepth_3 = 0;
            				            return result;
                        			}				
        		   			}		   			
        		    	}
    		    }
    		}
    		else //cheat menu is opened
    		{
    			result = true;
    			cheatMenuIndex = GetCheatTouchMenuIndex();
    			boolean isCheatTriggered = false;
    			
    			if (cheatMenuIndex != -1 && event == 0)
    			{
    				switch (cheatMenuIndex)
    				{
        				case 0: // Unlock Shop  	
        					isCheatTriggered = true;
        					s_isUnlockShop = !s_isUnlockShop;
        					break;
            					 
        				case 1: // + coin	 
        					isCheatTriggered = true;
        					s_coin = encodeInt(decodeInt(s_coin) + 50000);
        					break;
            					 
        				case 2: // + cash   
        					isCheatTriggered = true;
        					s_cash = encodeInt(decodeInt(s_cash) + 50);
        					break;
        					
        				case 3: // Energy full-filled  	
        					isCheatTriggered = true;
        					if (s_enableEnergy) {
        						s_energy = encodeInt(s_maxEnergy[decodeInt(s_level) - 1]);
        					}
        					break;
        					
        				case 4: // + GOOD   
        					isCheatTriggered = true;
        					AddGoods(500);
        					break;
        							
        				case 5: // Bye  	        	
        					ResetCheatMenu();
        					s_IsCheatActivated = false;
        					Gui.s_is_refresh_gui = true;
        					break;
        					
        				case 6: // Set Level
        					if(decodeInt(s_level) != s_CheatValueLevel){
  				                s_level = encodeInt(s_CheatValueLevel);	                	                
  				                s_exp = 0;
  				                if (s_enableEnergy) {
  				                	 s_energy = encodeInt(s_maxEnergy[decodeInt(s_level) - 1]);
  				                }
  				                Friend_Levelup(decodeInt(s_level));
  								Quest.SetLevel(decodeInt(s_level));
  								isCheatTriggered = true;
        					}
        					break;
        					
        				case 7: // Pre activate quest.
        					if(s_CheatValueQuestIndex > 0){
        						Quest.PreActivateQuest(s_CheatValueQuestIndex - 1);
        						isCheatTriggered = true;
        					}
        					break;
        					
        				case 8: // Skip quest
        					s_isSkipQuest = !s_isSkipQuest;
        					isCheatTriggered = true;
        					break;
        					
        				case 9: // + EXP
        					isCheatTriggered = true;
        					Game.AddExp(50);
        					break;
        					
        				case 10: // Game speed
        					isCheatTriggered = true;
        					++s_CheatValueGameSpeed;
        					if (s_CheatValueGameSpeed >= k_CHEAT_GAME_SPEED_MULTI.length) {
        						s_CheatValueGameSpeed = 0;
        					}
        					break;
        					
        				case 11: // level -
        					if(s_CheatValueLevel > 1){
        						--s_CheatValueLevel;
        					}
        					break;
        					
        				case 12: // level +
        					++s_CheatValueLevel;	
        					if(s_CheatValueLevel > 99)
        					{
        						s_CheatValueLevel = 99;   					    	                    			
        					}    
        					break;
        					
        				case 13: // level = level - 10
        					s_CheatValueLevel = s_CheatValueLevel - 10;
        					if(s_CheatValueLevel < 1){
        						s_CheatValueLevel = 1;
        					}
        					break;	
        					
        				case 14: // level = level + 10
        					s_CheatValueLevel = s_CheatValueLevel + 10;	
        					if(s_CheatValueLevel > 99)
        					{
        						s_CheatValueLevel = 99;   					    	                    			
        					}   					
        					break;
        					
        				case 15: // Quest index - 1
        					if(s_CheatValueQuestIndex > 0){
        						--s_CheatValueQuestIndex;
        					}
        					break;
        					
        				case 16: // Quest index + 1
        					++s_CheatValueQuestIndex;	
        					if(s_CheatValueQuestIndex > 500)
        					{
        						s_CheatValueQuestIndex = 500 - 1;   							                    			
        					}    
        					break;
        					
        				case 17: // quest index = quest index - 10
        					s_CheatValueQuestIndex = s_CheatValueQuestIndex - 10;
        					if(s_CheatValueQuestIndex < 0){
        						s_CheatValueQuestIndex = 0;
        					}
        					break;	
        					
        				case 18: // quest index = quest index  + 10
        					s_CheatValueQuestIndex = s_CheatValueQuestIndex + 10;	
        					if(s_CheatValueQuestIndex > 500)
        					{
        						s_CheatValueQuestIndex = 500 - 1;   							                    			
        					}   					
        					break;
    				}
    				
    				if (isCheatTriggered) {
    					SetCheatResultString(cheatMenuIndex);
    				}
    			}  
    		}
    		return result;
    	}
    	
    	static void SetCheatResultString(final int cheatMenuIndex) {
    		final String [] cheatResultString = new String[]{
				    			"SHOP_UNLOCKED",
				    			"5000 COIN ADDED", 
				    			"50 CASH ADDED",
				    			"ENERGY FULL-FILLED",
				    			" GOODS ADDED", 
				    			"Bye", 	    			
				    			"Level changed", 				
				    			"Quest #",
				    			"CHEAT_CLEAR_QUEST ",
				    			"50 EXP ADDED",
				    			"game speed set to x",			    			
    					};
    		if (cheatMenuIndex < cheatResultString.length) {
    		    s_CheatResult = cheatResultString[cheatMenuIndex];
        		switch (cheatMenuIndex) {
        			case 0:
        				s_CheatResult += " " + s_isUnlockShop;
        				break;
        			case 4:
        				s_CheatResult = (500 + s_CheatResult);
        				break;
        			case 6:
        				s_CheatResult += " (" + decodeInt(s_level) + ")";
        				break;
        			case 7:
        				s_CheatResult += s_CheatValueQuestIndex + " just opened.";
        				break;
        			case 8:
        				s_CheatResult += (s_isSkipQuest ? "Enabled" : "Disabled");
        				break;
        			case 10:
        				s_CheatResult += GetTimeDiv();
        			default:
        				break;			
        		}
        		s_CheatResultTimer = 60;
        	}
    	}
    	
    	static int GetCheatTouchMenuIndex() {
    		for (int i = 0; i < k_CHEAT_MENU_ICON_RECT.length; ++i) {
    		    if (s_pointerY >= k_CHEAT_MENU_ICON_RECT[i][1] &&
    				s_pointerY <= k_CHEAT_MENU_ICON_RECT[i][1] + k_CHEAT_MENU_ICON_RECT[i][3] &&
    				s_pointerX >= k_CHEAT_MENU_ICON_RECT[i][0] && 
    				s_pointerX <= k_CHEAT_MENU_ICON_RECT[i][0] + k_CHEAT_MENU_ICON_RECT[i][2]) {
    				return i;
    			}
    		}	
    		return -1;
    	}
    /* ***************************************************************************************** Inappurchase ***************************************************************************************** */
    public int result = 0;
    
    
    public boolean isPressDPad()
    {
    	boolean ret = false;

		if ((WasKeyPressed(1) || WasKeyPressed(8) ||
			WasKeyPressed(2) || WasKeyPressed(14) ||
			WasKeyPressed(3) || WasKeyPressed(10) ||
			WasKeyPressed(4) || WasKeyPressed(12) ||
			WasKeyPressed(5) || WasKeyPressed(11)) &&
			(s_menuCurrent.length > 0))
		{
			ret = true;
			s_pointerX = -1;
			s_pointerY = -1;
		}
		return ret;
    }    
    
    // Menu Update
    public void menu_Update()
    {    	 
    	short col = 2;
    	int indexTemp = -1;
    	
    	if (s_menuCurrent != null && s_menuCurrent.length > 0)
    	{    		
    		if(s_stateCurrent == 4)
    		{
    			col = 1;
    		}
    		
    		if(WasKeyPressed(1) || WasKeyPressed(8))
    		{
    			if (s_menuSelection == -1)
    			{
    				for (int i = s_menuCurrent.length - 1; i>=0; --i)
    				{
    					if (s_menuCurrent[i] != null)
    					{
    						s_menuSelection = i;
    						break;
    					}
    				}
    				return;
    			}
    			else
    			{
    				indexTemp = s_menuSelection;
    			}
    			
    			int indexRow = s_menuSelection / col;
    			int indexCol = s_menuSelection % col;
    			do
    			{
    				s_menuSelection--;
    				if (s_menuSelection < 0)
    				{
    					s_menuSelection = indexTemp;
    					break;
    				}
    				
    				if ((s_menuSelection / col) != indexRow && 
    					(s_menuSelection % col == indexCol || indexTemp == menu_NumItems - 1) &&
    					s_menuCurrent[s_menuSelection] != null)
    				{
    					break;
    				}
    			} while (true);
    		}
    		else if(WasKeyPressed(2) || WasKeyPressed(14))
    		{
    			if (s_menuSelection == -1)
    			{
    				for (int i = 0; i < s_menuCurrent.length; ++i)
    				{
    					if (s_menuCurrent[i] != null)
    					{
    						s_menuSelection = i;
    						break;
    					}
    				}
    				return;
    			}
    			else
    			{
    				indexTemp = s_menuSelection;
    			}
    			
    			int indexRow = s_menuSelection / col;
    			int indexCol = s_menuSelection % col;
    			
    			do
    			{
    				s_menuSelection++;
    				if (s_menuSelection == menu_NumItems)
    				{    					   					
    					s_menuSelection = (menu_NumItems % 2) == 0 ? indexTemp : (s_menuCurrent[menu_NumItems - 1] != null? menu_NumItems - 1: indexTemp); 
    					break;
    				}
    				
    				if ((s_menuSelection / col) != indexRow && 
    					s_menuSelection % col == indexCol &&
    					s_menuCurrent[s_menuSelection] != null)
    				{
    					break;
    				}
    			} while (true);
    		}
    		else if (WasKeyPressed(3) || WasKeyPressed(10))
    		{
    			if (s_menuSelection == -1)
    			{
    				for (int i = s_menuCurrent.length - 1; i>=0; --i)
    				{
    					if (s_menuCurrent[i] != null)
    					{
    						s_menuSelection = i;
    						break;
    					}
    				}
    				return;
    			}
    			else
    			{
    				indexTemp = s_menuSelection;
    			}
    			int indexRow = s_menuSelection / col;
    			int indexCol = s_menuSelection % col;
    			
    			do
    			{
    				s_menuSelection--;
    				if (s_menuSelection < 0)
    				{
    					s_menuSelection = indexTemp;
    					break;
    				}
    				
    				if ((s_menuSelection / col) == indexRow && 
    					(s_menuSelection % col != indexCol) &&
    					s_menuCurrent[s_menuSelection] != null)
    				{
    					break;
    				}
    			} while (true);
    		}
    		else if (WasKeyPressed(4) || WasKeyPressed(12))
    		{
    			if (s_menuSelection == -1)
    			{
    				for (int i = 0; i < s_menuCurrent.length; ++i)
    				{
    					if (s_menuCurrent[i] != null)
    					{
    						s_menuSelection = i;
    						break;
    					}
    				}
    				return;
    			}
    			else
    			{
    				indexTemp = s_menuSelection;
    			}
    			int indexRow = s_menuSelection / col;
    			int indexCol = s_menuSelection % col;
    			
    			do
    			{
    				s_menuSelection++;
    				if (s_menuSelection == menu_NumItems)
    				{
    					s_menuSelection = indexTemp;
    					break;
    				}
    				
    				if ((s_menuSelection / col) == indexRow && 
    					(s_menuSelection % col != indexCol) &&
    					s_menuCurrent[s_menuSelection] != null)
    				{
    					break;
    				}
    			} while (true);
    		}
    	}
    }
    
    static String[] IAP_ITEM_LIST;
    
    public static int GetPackPricePoint()
    {
    	int price = -1;
    	
    	for (int i=0; i<k_IAP_PACK_CASH_LIST.length; i++)
    	{
    		if (s_InAppPurchaseBoughtItem == k_IAP_PACK_CASH_LIST[i])
    		{
    			price = i;
    			break;
    		}
    	}
    	return price;
    }
    
    
    public static int encodeInt(int i){
        return ((i << 5) | (i >> 27)) ^ 0xbaadf00d;
    }

    public static int decodeInt(int i){
    	int ret = 0xbaadf00d ^ i;
        return (ret << 27) | (ret >> 5);
    }
      
    public static void IAP_Add_Item_From_Pack(int pack){	    	 
     	Dbg("---------- IAP_Add_Item_From_Pack -------------- " + pack);
     	for (int i=0; i< s_iapPackOfflineList[pack].length; i++)
     	{		 		
     		int itemId = IAP_Get_OfflineItemID(s_iapPackOfflineList[pack][i]);
     		int itemType = 0;
     		int arrItem[] = 
     			new int[]{ (int)(itemId % 100), 0, -1 }; // (Type, X, Y)
     		
     		itemType = itemId / 100;
     		itemType += 2;
     		
     		Structure newStructure = Structure.Create(m_pStructureManager, 0, 0, itemType, arrItem, false);
     		/**Save new Structure to current Store */
     		m_pStructureManager.setStoreStructure(newStructure);
     		newStructure.releaseClass();
     	}
	     
	     // End add pack items to inventory.
	     m_pStructureManager.saveStoreStructure(s_currentSlot);
     }

    public static int IAP_Get_OfflineItemID(String iOfflineItemStr){ 
   	for (int i=0; i<IAP_ITEM_LIST.length; i+=2){				
   		if (iOfflineItemStr.equals(IAP_ITEM_LIST[i])){				 
   			return Integer.parseInt(IAP_ITEM_LIST[i+1]);				 
   		}			 
   	}		
   	return 0;	
  }  
      
    
    public static int GetNumberPrice(String priceStr) {
		int priceNumber = 0;
		// Keep only the digits, dropping the decimal point
		String price = "";
		for (int i = 0; i < priceStr.length(); i++) {
			try {
				if (!(String.valueOf(priceStr.charAt(i))).equals(".")) {
					price += String.valueOf(Integer
							.parseInt(String.valueOf(priceStr.charAt(i))));
				}

			} catch (Exception e) {
				if (price.length() >= 2) {
					i = priceStr.length();
				} else {
					price = "";
				}
			}
		}

		if (price != "" && price.length() >= 2) {
			priceNumber = Integer.parseInt(price);
		}

		return priceNumber;
	
	}
    
    @Override
    public int IAP_GetPackageIDPurchased()
    {
    	int packID = -1;
    	try 
        {    		
    		packID = super.IAP_GetPackageIDPurchased();
    	}
        catch (Error e) 
        {  
			packID = idPackagePurchased;
        }
    	return packID;
    }
    
    @Override
    public void IAP_SendRequest(int idPackage)
    {
    	 try
         {    	
    		 super.IAP_SendRequest(idPackage);
         }
         catch(Error e)
         {    
         	IAP_SendRequest(idPackage,"Cash");
         }
    }
    
    private int idPackagePurchased;
    @Override
    public void IAP_SendRequest(final int idPackage, final String itemType)
    {
    	 try
         {    	
    		 super.IAP_SendRequest(idPackage, itemType);
        	 
         }
         catch(Error e)
         {    
        	 idPackagePurchased = idPackage;
	    	 Dbg("\n\n **************** IAP_REQUEST_WAITING ****************\n\n");
	    	 Dbg(" pricePoint = "+idPackage + "   itemType = "+itemType);
	    	 
	    	 setResult(1);
	    	 
			 // Waiting purchase result
	    	 new Thread(new Runnable() {                  
		      public void run() {
		    	  
		    	  // ------------------------------------------ //
		    	  // ----------- START : Testing IAP ---------- //
		    	  // ------------------------------------------ //
		    	  
		    	  // Wait 3 seconds
		    	  try {
		    		 Thread.sleep(3000);
		    	  }
		          catch (Exception e) {    				
		    	  }
		    	  
		          if(idPackagePurchased == 0) {
		        	  setResult(7); // request canceled
		          }
		          else {
		        	  try 
		              {    		 
			        	   int arr[] = { 0, 0, -1 };
			        	   
		            	   Structure newStructure = Structure.Create(m_pStructureManager, 0, 0, 5, arr, false);
		            	   /**Save new Structure to current Store */
		            	   m_pStructureManager.setStoreStructure(newStructure);
		            	   m_pStructureManager.saveStoreStructure(0);
		            	   
			        	   setResult(3);
		              }
		              catch (Exception e){ 
		            	  setResult(0);
		              }
		          }
		              
		              // ------------------------------------------ //
		              // ------------ END : Testing IAP ----------- //
		              // ------------------------------------------ //
		
				}
			}	
		    ).start();
         }
    }

    @Override
    public boolean IAP_VerifyRequest(int idPack)
    {
    	boolean flag = true;
    	
        try 
        {    		 
    		 flag = super.IAP_VerifyRequest(idPack);
        }
        catch (Error e){
        }

    	return flag;        
    }
    
    @Override
    public void IAP_RedeemCode()
    {
            try 
            {    		 
        		 super.IAP_RedeemCode();
            }
            catch (Error e){
             	IAP_SendRequest(idPackagePurchased);
            }
    }
    
    @Override
    public int IAP_Update()
    {
    	int error = 7;
    	
    	try 
		{    		 
        	error = super.IAP_Update();
        
        }
        catch (Error e)
        {
        	if (result == 7) // REQUEST_CANCELED
        	{
        		error = result;
            	// Reset Error
				setResult(0);
        	}
        	else 
        	{
        		error = result;
        	}
		}
		
    	return error;
    }
    
    @Override
    public void IAP_Reset()
    {
    	try 
    	{    		 
    		super.IAP_Reset();
    	}
		catch (Error e){
        }
    }
    
    @Override
    public boolean IAP_CheckMessageSent() 
    {
    	boolean result = true;
    	try 
    	{    		    		
    		result = super.IAP_CheckMessageSent();
    	}
		catch (Error e)  
		{
        }
    	
    	return result;
    }
    
    @Override
    public int IAP_GetError()
    {	    	
    int error = 0;
    	try 
    	{    	
    		error = super.IAP_GetError();
    	}
		catch (Error e){
        }
    	
    	return error;
    }
    
    public void setResult(int idx)
	{
		result = idx;
	}

    public static String GetPromoPercentage(String oldPrice, String newprice) {
		float price1 = GetNumberPrice(oldPrice);
		float price2 = GetNumberPrice(newprice);
		
		if(price1 > 0 && price2 > 0){
			int promo =  (int) ((1 - (float)(price2 / price1)) * 100);		
			return promo + "%";
		} else {
			return "";
		}
		
	}
    
    public static boolean CheckHasPromote(){
    	boolean ret = false;
    	for (int i=0; i < s_iapPackNumber; i++)
    	{
    		if (s_iapPackOldVirtualCurrencyList[i] != 0 || 
    				(s_iapPackOldPriceList[i] != null && !(s_iapPackOldPriceList[i].equals("0")) && !(s_iapPackOldPriceList[i].equals(""))) ||
    				s_iapPackOfflineList[i] != null) 
    		{
    			ret = true;
    			break;
    		}
    	}
    	return ret;    	
    }
    
    public static final InputStream GetResourceAsStream(Class clazz, String res)  {
		InputStream localInputStream = Utils.getResourceAsStream(res);
		return localInputStream;
	}
     
}
