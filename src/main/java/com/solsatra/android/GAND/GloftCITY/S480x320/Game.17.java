package com.solsatra.android.GAND.GloftCITY.S480x320;

public final class Game extends GLLib implements GUI_PARAM, IDefines
{
	public static ASprite[] s_fontSprite;
	static GLLibPlayer s_waitAnim;

	static int s_currentSlot=0;

	static int k_LOADING_ANIM_POS_X;
	static int k_LOADING_ANIM_POS_Y;

	public static int s_cash, s_coin; // stored encoded, see encodeInt / decodeInt
	public static String[] s_iapPackList, s_iapPackNameList;
	public static String[][] s_iapPackOfflineList;
	public static String[] s_iapPackOldPriceList;
	public static int[] s_iapPackVirtualCurrencyList;
	public static int[] s_iapPackOldVirtualCurrencyList;
	public static boolean s_isBoughtItem;
	public static int s_stateCurrent, s_stateLast;

	public static int s_iapPackIndex;
	public static int s_iapPackNumber;
	static int[] k_IAP_PACK_CASH_LIST;
	static boolean s_isIapWithSms;
	static boolean s_IsRequestSent;		
	static int s_stateSubIAP;
	static int s_stateBack;
	static int s_IAP_TimeoutTimer;
	static int s_IAP_Code;
	static int s_InAppPurchaseBoughtItem;
	static int s_IAP_region_selected;
	static int s_IAP_carrier_selected;
	static String s_IAP_Price1;
	static String s_IAP_Price2;
	public static String s_IAP_Price3;
	public static String s_IAP_Price4;
	static String s_IAP_regions[];
	static String s_IAP_carriers[];
	static int s_InAppPurchaseErrorCode;
	static int s_InAppPurchaseTempCoinType;
	static boolean coinsToCash;

	public static boolean needResendSMS = false;

	public static int[][] s_cashAmountAndPrice;

	static int IAP_ProcCommonGetMaxDigits(int _value)
	{
		int numberDigitsValue = 0;
		while (_value > 0) 
		{
			_value /= 10;
			++numberDigitsValue;
		}
		return numberDigitsValue;
	}

	static void IAP_ProcBuyCoinsConfirmed()
	{
		switch(s_InAppPurchaseTempCoinType) 
		{
		case 4:
			s_InAppPurchaseBoughtItem = 1000;
			break;
		case 6:
			s_InAppPurchaseBoughtItem = 6000;
			break;
		case 11:
			s_InAppPurchaseBoughtItem = 12000;
			break;
		case 12:
			s_InAppPurchaseBoughtItem = 20000;
			break;
		default:
			break;
		}

		s_coin = encodeInt(decodeInt(s_coin) + s_InAppPurchaseBoughtItem);
		s_cash = encodeInt(decodeInt(s_cash) - GetCityCoinPacksPrice(s_InAppPurchaseTempCoinType));
		PlaySound(13, 1);
		s_stateSubIAP = 7;
	}

	static void IAP_ProcBuyCoins(int _coinType)
	{
		if( decodeInt(s_cash) >= GetCityCoinPacksPrice(_coinType) )
		{
			s_InAppPurchaseTempCoinType = _coinType;
			IAP_ProcBuyCoinsConfirmed();
		} 
		else
		{
			if( s_isIapWithSms )
			{
				coinsToCash = true;
				Gui.Call_Purchase_Popup(1);				
			}
			else
			{	
				Gui.Show_Common_Popup(1, 16409, true, true);		
			}
		}
	}		

	static void IAP_ProcConfirmCode()
	{
		boolean bIsValidCode = false;
		GLLib glLib = GloftLBCR.s_gameInstance;

		if( glLib.IAP_Update() == 2 || glLib.IAP_CheckMessageSent() )
		{
			bIsValidCode = glLib.IAP_VerifyRequest(s_IAP_Code);
			if( bIsValidCode )
			{
				if( glLib.IAP_GetPackageIDPurchased() == 3 )
				{
					s_InAppPurchaseBoughtItem = 40;
				} else if( glLib.IAP_GetPackageIDPurchased() == 2 )
				{
					s_InAppPurchaseBoughtItem = 15;
				} else
				{
					s_InAppPurchaseBoughtItem = 0;
				}

				glLib.IAP_Reset();
				GloftLBCR.s_gameInstance.IAP_Reset();
				s_IsRequestSent = false;
			} else
			{	
				Gui.Show_Common_Popup(1, 16425, true, true);		
			}
		}
		if( bIsValidCode )
		{	
			Game.IAP_PurchaseSuccess();
		}
	}

	static void IAP_PurchaseSuccess()
	{
		s_isBoughtItem = false;

		s_stateSubIAP = 6;
		PlaySound(13, 1);

		GLLib.Dbg(new StringBuffer().append("--------- LAST ID PURCHASED = ").append(GloftLBCR.s_gameInstance.IAP_GetPackageIDPurchased()).append(" -----------").toString());

		s_cash = encodeInt(decodeInt(s_cash) + s_InAppPurchaseBoughtItem);			
		int i = GetPackPricePoint();

		if( s_iapPackOfflineList[i] != null )
		{
			IAP_Add_Item_From_Pack( i );
		}				

		SaveGame(s_currentSlot);
		GloftLBCR.s_gameInstance.IAP_Reset();
	}

	static void IAP_ProcSendSMS(int cashType)
	{
		s_IAP_TimeoutTimer = GLLibConfig.IAP_timerSMS;
		if( s_isIapWithSms )
		{
			if( cashType != -1 )
			{
				switch(cashType) 
				{
				case 0:
				{
					s_InAppPurchaseBoughtItem = k_IAP_PACK_CASH_LIST[0 + s_iapPackIndex];
					break;
				}
				case 1:
				{
					s_InAppPurchaseBoughtItem = k_IAP_PACK_CASH_LIST[1 + s_iapPackIndex];
					break;
				}
				case 2:
				{
					s_InAppPurchaseBoughtItem = k_IAP_PACK_CASH_LIST[2 + s_iapPackIndex];
					break;
				}
				case 3:
				{
					s_InAppPurchaseBoughtItem = k_IAP_PACK_CASH_LIST[3 + s_iapPackIndex];
					break;
				}
				case 4:
				{
					s_InAppPurchaseBoughtItem = k_IAP_PACK_CASH_LIST[4 + s_iapPackIndex];
					break;
				}
				case 5:
				{
					s_InAppPurchaseBoughtItem = k_IAP_PACK_CASH_LIST[5 + s_iapPackIndex];
					break;
				}
				default:
					break;
				}
				s_stateSubIAP = 3;
			} else
			{
				System.out.println("IAP_RedeemCode IAP_RedeemCode IAP_RedeemCode IAP_RedeemCode"); 
				needResendSMS = true;
				GloftLBCR.s_gameInstance.IAP_RedeemCode();
				s_stateSubIAP = 3;
				needResendSMS = false;				
			}
		}
		s_IAP_Code = 0;
	}

	// ---------------------------------------------------------------------------------------------

	static void SetIAP(boolean bNeedToBuyCoin)
	{
		SetIAP(bNeedToBuyCoin, -1);
	}

	static void SetIAP(boolean bNeedToBuyCoin, int s_stateBack)
	{
		boolean isAskRegionCarrier = false;
		GLLib s_gameInstance = GloftLBCR.s_gameInstance;
		if( !bNeedToBuyCoin )
			s_InAppPurchaseErrorCode = 0;
		
		s_IAP_Code = 0;
		s_InAppPurchaseBoughtItem = -1;
		
		Game.s_stateBack = s_stateBack;
		Game.SetState(30, true);
		if( !bNeedToBuyCoin )
		{
			if( s_waitAnim == null )
			{
				s_waitAnim = Game.loadSpritePlayer(42);
			}

			s_waitAnim.SetAnim(1, -1);
			s_waitAnim.SetPos(255, 200);
			s_stateSubIAP = -1;

			
			System.out.println((StringBuffer) new StringBuffer().append("111111111111 ################### setIAP s_IsRequestSent: ").append(Game.s_IsRequestSent));
			if( s_gameInstance.IAP_Update() == 2  || s_gameInstance.IAP_Update() == 8)
			{
				s_stateSubIAP = 5;
			}

			if( s_IAP_region_selected == -1 )
			{
				s_IAP_regions = s_gameInstance.IAP_GetAvailableRegions();
				if( s_IAP_regions == null )
				{
					s_IAP_region_selected = 0;
				} else if( s_IAP_regions.length == 1 )
				{
					s_IAP_region_selected = 0;
					GloftLBCR.s_gameInstance.IAP_SetRegion(s_IAP_regions[0]);
				} else
				{
					isAskRegionCarrier = true;
				}
			}
			if( s_IAP_carrier_selected == -1 )
			{
				s_IAP_carriers = s_gameInstance.IAP_GetAvailableCarriers();
				if( s_IAP_carriers == null || s_IAP_carriers.length == 1 )
				{
					s_IAP_carrier_selected = 0;
				} else if( s_IAP_carriers.length == 1 )
				{
					s_IAP_carrier_selected = 0;
					GloftLBCR.s_gameInstance.IAP_SetRegion(s_IAP_carriers[0]);
				} else
				{
					isAskRegionCarrier = true;
				}
			}

			if( isAskRegionCarrier )
			{
				if( s_IAP_region_selected == -1 )
				{
					s_stateSubIAP = 12;
				} else
				{
					s_stateSubIAP = 13;
				}
			}
		} 
		else
		{
			s_stateSubIAP = 2;
		}
	}	

	static void UnsetIAP()
	{
		s_waitAnim.SetAnim(0, -1);
		s_waitAnim.SetPos(k_LOADING_ANIM_POS_X + (GLLibDeviceConfig.screenWidth - 480) / 2, (GLLibDeviceConfig.screenHeight - 320) / 2 + k_LOADING_ANIM_POS_Y);
		FreeState(s_stateCurrent);
		if( s_stateBack != -1 ) 
			SetState(s_stateBack, false);
		else
			SetState(s_stateLast, false);
	}

	static int GetAvailableProfiles()
	{
		int availabeProfiles = 1; 			
		if( Game.s_isIapWithSms )
		{
			availabeProfiles = Game.s_iapPackNumber;
		}
		return availabeProfiles;		
	}

	// ---------------------------------------------------------------------------------------------
	static void PaintIAP()
	{
		switch(s_stateSubIAP) 
		{
		case 3:
		case 14:
			s_waitAnim.Update(GLLib.s_game_frameDT);
			s_waitAnim.Render();
			s_fontSprite[1].DrawString(GLLib.g, Game.Get_String(13395), GLLibConfig.screenWidth >> 1, 100, 17);
			break;
		default:
			
			break;
		}
	}

	
	static void UpdateInGamePurchaseLangCN()								
	{										
		switch( s_stateSubIAP )
		{
		case 14:
			s_stateSubIAP = 1;
			s_IAP_Price1 = new StringBuffer().append(s_cashAmountAndPrice[0][1]).append(Game.Get_String(16435)).toString();
			s_IAP_Price2 = new StringBuffer().append(s_cashAmountAndPrice[1][1]).append(Game.Get_String(16435)).toString();
			s_IAP_Price3 = new StringBuffer().append(s_cashAmountAndPrice[2][1]).append(Game.Get_String(16435)).toString();
			s_IAP_Price4 = new StringBuffer().append(s_cashAmountAndPrice[3][1]).append(Game.Get_String(16435)).toString();

			Gui.s_is_enable_best_deal = true;

			s_iapPackNumber = 6;
			if(s_iapPackNumber > 0)
			{
				s_iapPackList = new String[s_iapPackNumber];
				s_iapPackVirtualCurrencyList = new int[s_iapPackNumber];
				for(int i = 0; i < s_iapPackNumber; i++)
				{				
					s_iapPackList[i] = new StringBuffer().append(s_cashAmountAndPrice[i][1]).append(Game.Get_String(16435)).toString();
					s_iapPackVirtualCurrencyList[i] = s_cashAmountAndPrice[i][0];
				}

				s_iapPackOldVirtualCurrencyList = new int[s_iapPackNumber];
				s_iapPackOldVirtualCurrencyList[5] = 0;

				s_iapPackOldPriceList = new String[s_iapPackNumber];
				s_iapPackOldPriceList[0] = "";
				s_iapPackOldPriceList[1] = "";
				s_iapPackOldPriceList[2] = "";
				s_iapPackOldPriceList[3] = "";
				s_iapPackOldPriceList[4] = "";
				s_iapPackOldPriceList[5] = "";

				s_iapPackOfflineList = new String[s_iapPackNumber][];
				s_iapPackNameList = new String[s_iapPackNumber];

				s_iapPackNameList[0] = "Little Stash of Cash";
				s_iapPackNameList[1] = "Bigger Stash of Cash";
				s_iapPackNameList[2] = "Big Pile of Cash";
				s_iapPackNameList[3] = "Bigger Pile of Cash";
				s_iapPackNameList[4] = "Small Fortune";
				s_iapPackNameList[5] = "The Motherlode";

				k_IAP_PACK_CASH_LIST = s_iapPackVirtualCurrencyList;			
			}
			break;
		case 999:
			Gui.Show_Common_Popup(1, 16420, true, true);
			break;			

		case -1:
			s_stateSubIAP = 14;
			break;

		case 3:
			s_stateSubIAP = 4;
			break;

		case 4:
			Game.IAP_PurchaseSuccess();
			break;

		default:
			break;
		}
	}	

	static int s_objsInScreenLength;
	static Actor[] s_screen_objs;
	private static Actor[] s_objsInBottomTile;
	private static int s_objsInBottomTileLength;
	private static Actor[] s_screen_rects;
	private static int s_rectLength;
	private static int[] screen_rc3;
	private static boolean s_drawTileInScreen;
	static boolean s_isDebugDraw = false;

	static void InitScreen()
	{	
		s_objsInBottomTileLength = 0;
	}

	private static void AddObjectToBottomTile(Actor obj)
	{
		if( s_objsInBottomTileLength < 499 )
		{
			s_objsInBottomTile[s_objsInBottomTileLength++] = obj;
		} else
		{
			GLLib.Dbg("BOTTOM TILE FULL");
		}
	}

	static void DrawObjectsInBottomTile()
	{
		for(int i = 0; i < s_objsInBottomTileLength; i++)
		{
			if( s_objsInBottomTile[i] != null )
			{
				s_objsInBottomTile[i].Draw();
			}
		}
	}

	private static void ResetObjetctsInBottomTile()
	{
		s_objsInBottomTileLength = 0;
	}

	static void MakeSortedObjectsInScreen()
	{
		ResetObjectsInScreen();
		ResetObjetctsInBottomTile();
		if( getCurrentStructureManager().s_structures != null )
		{
			AddList(getCurrentStructureManager().s_structures);
		}
		if( Person.s_persons != null )
		{
			AddList(Person.s_persons);
		}
		if( s_objsInScreenLength > 0 )
		{
			SortObjInScreen();
		}
		
	}

	private static void ResetObjectsInScreen()
	{
		s_objsInScreenLength = 0;
	}

	static void ResetRects(Actor[] list)
	{
		int length = list.length;
		for(int i = 0; i < length; i++)
		{
			if( list[i] != null )
			{
				list[i].m_isRcChecked = false;
			}
		}
	}

	static void ResetRects()
	{
		ResetRects(getCurrentStructureManager().s_structures);
		ResetRects(Person.s_persons);
	}

	private static void SortObjInScreen()
	{
		SortList(s_screen_objs, 0, s_objsInScreenLength - 1);
	}

	// Quicksort by m_z, stepping over null entries
	private static void SortList(Actor[] list, int startItem, int endItem)
	{
		int rightItem = startItem;
		int leftItem = endItem;
		int key = list[rightItem + leftItem >> 1].m_z;


		for(; ; )
		{
			for(; list[rightItem] == null || rightItem < endItem && list[rightItem].m_z < key; rightItem++)
			{
				;
			}
			for(; list[leftItem] == null || leftItem > startItem && list[leftItem].m_z > key; leftItem--)
			{
				;
			}

			if( rightItem <= leftItem )
			{
				Actor obj = list[rightItem];
				list[rightItem] = list[leftItem];
				list[leftItem] = obj;
				rightItem++;
				leftItem--;
			}

			if( rightItem >= leftItem )
			{
				if( startItem < leftItem )
				{
					SortList(list, startItem, leftItem);
				}
				if( endItem > rightItem )
				{
					SortList(list, rightItem, endItem);
				}
				break;
			}
		}
	}

	private static void AddObjectToInScreen(Actor obj)
	{
		if( s_objsInScreenLength < 1200 )
		{
			obj.UpdateZOrder();
			s_screen_objs[s_objsInScreenLength++] = obj;
		}
	}

	private static void AddList(Actor[] list)
	{
		if( list != null )
		{
			int length = list.length;
			for(int i = 0; i < length; i++)
			{
				Actor obj = list[i];
				if( obj != null )
				{
					obj.m_isHide = false;
					switch(obj.m_drawMode) 
					{
					case 1:
					{
						if( s_drawTileInScreen && !obj.IsInScreen(true) )
						{
							break;
						}
						AddObjectToBottomTile(obj);
						break;
					}
					case 2:
					{
						if( s_drawTileInScreen && !obj.IsInScreen(true) )
						{
							break;
						}
						AddObjectToInScreen(list[i]);
						break;
					}
					case 3:
					{
						if( obj.IsInScreen() )
						{
							AddObjectToInScreen(list[i]);
						}
						break;
					}
					case 4:
					{
						AddObjectToInScreen(list[i]);
						break;
					}
					default:
						break;
					}
				}
			}
		}
	}

	static void DrawObjectsToTile()
	{
		for(int i = 0; i < s_objsInScreenLength; i++)
		{
			if( s_screen_objs[i] != null )
			{
				if( s_screen_objs[i].m_drawMode == 2 )
				{
					try
					{
						s_screen_objs[i].DrawOnTile();
					}
					catch(Throwable ex)
					{
						GLLib.Dbg(new StringBuffer().append("DrawObjectsToTile ").append(ex.toString()).toString());
					}
				}
			}
		}
	}

	static void DrawObjectsInScreen()
	{
		for(int i = 0; i < s_objsInScreenLength; i++)
		{
			if( s_screen_objs[i] != null )
			{
				s_screen_objs[i].Draw();
			}
		}
	}

	static void DrawOverlay()
	{
		for(int i = 0; i < s_objsInScreenLength; i++)
		{
			if( s_screen_objs[i] != null )
			{
				if( ((Actor) (s_screen_objs[i])).m_type == 0 )
				{
					if( Game.s_drawTileInScreen || s_screen_objs[i].IsInScreen() )
					{
						((Structure) s_screen_objs[i]).DrawOverlay();
					}
				}
			}
		}
	}

	static void DrawDebug()
	{
		int length = getCurrentStructureManager().s_structures.length;
		for(int i = 0; i < length; i++)
		{
			Structure str = getCurrentStructureManager().s_structures[i];
			if( str == null || str.m_stateInScreen != 1 )
			{
				
			}
			else
			{
				if( str.m_drawMode == 2 )
				{
					GLLib.SetColor(0, 255, 0);
					GLLib.DrawRect(str.rc[0], str.rc[1], str.rc[2] - str.rc[0], str.rc[3] - str.rc[1]);
				} else
				{
					if( str.m_drawMode == 1 )
					{
					} else
					{
						if( str.m_drawMode == 3 )
						{
							GLLib.SetColor(0, 0, 255);
							str.GetCurFrameRect();
							GLLib.DrawRect(str.rc[0] - 2, str.rc[1] - 2, str.rc[2] - str.rc[0] + 4, str.rc[3] - str.rc[1] + 4);
						}
					}
				}
					
				if( str.m_sprite != null )
				{
					if(str.m_sprite._module_image_imageAA == null )
					{
						GLLib.SetColor(255, 0, 0);
						GLLib.DrawLine(str.rc[0], str.rc[1], str.rc[2], str.rc[3]);
					}
				}				
			}
		}
	}

	public static void DrawOcclusion()
	{
		s_rectLength = 0;
		int cnt = 0;
		for(int i = 0; i < s_objsInScreenLength; i++)
		{
			Actor obj = s_screen_objs[i];
			if( obj != null )
			{
				switch(obj.m_drawMode)
				{
				case 2:
				{
					if( obj.IsInScreen() )
					{
						if( DrawOccludedArea(obj) )
						{
							cnt++;
						}
					}
					break;
				}
				case 3:
				{
					if( obj.IsInScreen() )
					{
						obj.Draw();
						s_screen_rects[s_rectLength] = obj;
						s_rectLength++;
					}
					break;
				}
				case 4:
				{
					obj.Draw();
					break;
				}
				default:
					break;
				}
			}
		}
	}

	static final boolean RectIntersect(int[] rc1, int[] rc2, int[] ret)
	{
		boolean isIntersect = false;
		if( rc1[2] >= rc2[0] && rc1[0] <= rc2[2] && rc1[3] >= rc2[1] && rc1[1] <= rc2[3] )
		{
			if( rc1[0] < rc2[0] )
			{
				ret[0] = rc2[0];
			} else
			{
				ret[0] = rc1[0];
			}
			if( rc1[2] < rc2[2] )
			{
				ret[2] = rc1[2];
			} else
			{
				ret[2] = rc2[2];
			}
			if( rc1[1] < rc2[1] )
			{
				ret[1] = rc2[1];
			} else
			{
				ret[1] = rc1[1];
			}
			if( rc1[3] < rc2[3] )
			{
				ret[3] = rc1[3];
			} else
			{
				ret[3] = rc2[3];
			}

			isIntersect = true;
		}
		return isIntersect;
	}

	private static boolean DrawOccludedArea(Actor obj)
	{
		boolean isDraw = true;
		obj.GetCurFrameRect();

		boolean isFound = false;

		for(int i = 0; i < s_rectLength; i++)
		{
			Actor other = s_screen_rects[i];
			other.GetCurFrameRect(); // refresh other.rc
			if( RectIntersect(other.rc, obj.rc, screen_rc3) )
			{
				int clipx1 = screen_rc3[0];
				int clipy1 = screen_rc3[1];
				int clipx2 = screen_rc3[2];
				int clipy2 = screen_rc3[3];
				GLLib.SetClip(GLLib.g, clipx1, clipy1, clipx2 - clipx1, clipy2 - clipy1);
				obj.Draw();
				GLLib.SetClip(GLLib.g, 0, 0, GLLibConfig.screenWidth, GLLibConfig.screenHeight);
				if( s_isDebugDraw )
				{
					GLLib.SetColor(255, 0, 0);
					GLLib.DrawRect(clipx1 + 1, clipy1 + 1, clipx2 - clipx1 - 2, clipy2 - clipy1 - 2);
				}
				isFound = true;
				if( ((Actor) (other)).m_type == 0 )
				{
					other.m_isHide = true;
				}
			}
		}
		if( !isFound )
		{
			isDraw = false;
		}
		return isDraw;
	}

}
