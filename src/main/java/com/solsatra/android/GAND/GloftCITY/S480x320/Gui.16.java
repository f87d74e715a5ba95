package com.solsatra.android.GAND.GloftCITY.S480x320;

import javax.microedition.lcdui.Graphics;

public class Gui implements GUI_PARAM, IDefines {
	private static short[][][] s_GuiData = null;//short[dataSize][numLayer][...]
	public static GLLibPlayer[][] s_player = null;
	public static boolean s_is_enable_best_deal = true;

	 /**
	  * This draws one IAP layer's elements in list order. It may write to element data, such as
	  * [8], [11] and frame [7], and it clears s_is_enable_best_deal. A null list draws nothing.
	  */
	 private static void DrawLayer_IAP(Graphics g, int layerid, int x, int y, short lst_elementid[][])
	 {
		 if(lst_elementid == null)
			 return;
		 int l = lst_elementid.length;
		 for(int count = 0; count < l; count++)
		 {
			 // Packs disabled by CheckDisableIAPPack are skipped by list position, whatever the
			 // element type.
			 if( CheckDisableIAPPack(count) )
			 {
				 continue;
			 }
			 // Element [0] is the type: 21 line, 22 rect, 23 filled rect, 24 text, 25 currency
			 // text, 27 image, 28 text image. Each type keeps its layer key at its own index.
			 switch(lst_elementid[count][0])
			 {
			   case 21:
				   if( Game.IAP_ProcIsLayerActivated( lst_elementid[count][11]) )
				   {
					   DrawLayer_DrawLine(g, layerid, x,y, lst_elementid[count]);
				   }
			    break;
				
			   case 22:
				   if( Game.IAP_ProcIsLayerActivated( lst_elementid[count][12]) )
				   {
					   DrawLayer_DrawRect( g, layerid, x,y, lst_elementid[count] );
				   }
			    break;
			    
			   case 23:
				   if( Game.IAP_ProcIsLayerActivated( lst_elementid[count][12]) )
				   {
					   DrawLayer_FillRect(g, layerid, x,y, lst_elementid[count]);
				   }
			   	break;

			   case 24:
			   {
				   // low 12 bits: layer flags, high 4 bits: tab
				   int currentpack_selected = lst_elementid[count][14] & ~0xf000;
				   // The same value holds both: the low 12 bits are layer flags and the high 4
				   // bits name a tab. An element is skipped only when its layer is not active and
				   // it either carries pack flags or belongs to a tab other than the selected one.
				   int currenttab_selected = lst_elementid[count][14] & 0xf000;
				   // An element with no pack flags that sits on the selected tab is drawn even
				   // when IAP_ProcIsLayerActivated is false for it.
				   if( !Game.IAP_ProcIsLayerActivated( lst_elementid[count][14] )
						   && ( currentpack_selected != 0 || currenttab_selected != Game.IAP_ProcWhichTabSelected() ) )
				   {
					   break;
				   }
				   short strid = lst_elementid[count][13];
				   if(strid == 44)
				   {
					   //reset stnidx so the text below is drawn instead
					   lst_elementid[count][11] = -1;
					   String text_amount = GLLib.Text_FormatNumber( 1000, Game.s_LanguageSelected ) + '\n' + Game.Get_String(16386);
					   if (Game.s_LanguageSelected == 12 ||  Game.s_LanguageSelected == 10)
						   text_amount = Game.Get_String(16405);
					   DrawLayer_TextRect(g, layerid, x,y, lst_elementid[count], "" + text_amount);
				   }
				   else if(strid == 45)
				   {
					   lst_elementid[count][11] = -1;
					   String text = GLLib.Text_FormatNumber( 6000, Game.s_LanguageSelected ) + '\n' + Game.Get_String(16386);
					   Draw_IAP_Discount_Tip(g, lst_elementid[count][1] + lst_elementid[count][5], lst_elementid[count][2], "+20%");
					   if (Game.s_LanguageSelected == 12 ||  Game.s_LanguageSelected == 10)
						   text = Game.Get_String(16406);
					   DrawLayer_TextRect(g, layerid, x,y, lst_elementid[count], "" + text);
				   }
				   // From here on, each matching id draws once and leaves the case through break.
				   // 44 and 45 have no break and fall through the checks below.
				   if(strid == 4113)
				   {
					   lst_elementid[count][11] = -1;
					   String text100 = GLLib.Text_FormatNumber( 12000, Game.s_LanguageSelected ) + '\n' + Game.Get_String(16386);
					   Draw_IAP_Discount_Tip(g, lst_elementid[count][1] + lst_elementid[count][5], lst_elementid[count][2], "+20%");
					   if (Game.s_LanguageSelected == 12 ||  Game.s_LanguageSelected == 10)
						   text100 = Game.Get_String(16405);
					   DrawLayer_TextRect(g, layerid, x,y, lst_elementid[count], "" + text100);
					   break;
				   }
				   if(strid == 4114)
				   {
					   lst_elementid[count][11] = -1;
					   String text101 = GLLib.Text_FormatNumber( 20000, Game.s_LanguageSelected ) + '\n' + Game.Get_String(16386);
					   if (Game.s_LanguageSelected == 12 ||  Game.s_LanguageSelected == 10)
						   text101 = Game.Get_String(16406);
					   DrawLayer_TextRect(g, layerid, x,y, lst_elementid[count], "" + text101);
					   break;
				   }
				   if(strid == 38 && Game.s_isIapWithSms)
				   {
					   lst_elementid[count][11] = -1;
					   int cashNum = Game.k_IAP_PACK_CASH_LIST[Game.s_iapPackIndex + 0];
					   if( (Game.GetAvailableProfiles() == 1) && ( Game.s_IAP_Price2 != null))
					   {
					   }
					   GLLib.Dbg("=========================================== " +(Game.s_iapPackOldVirtualCurrencyList[0] != 0 ? ""+ Game.k_IAP_PACK_CASH_LIST[0] :""));
					   GLLib.Dbg("=========================================== Game.s_iapPackOldVirtualCurrencyList[0] "+Game.s_iapPackOldVirtualCurrencyList[0] );
					   // When there is no old cash value, a single space is drawn in place of an
					   // empty string.
					   DrawLayer_TextRect(g, layerid, x,y, lst_elementid[count], Game.s_iapPackOldVirtualCurrencyList[0] != 0 ? ""+ Game.k_IAP_PACK_CASH_LIST[0] :" ");
					   break;
				   }
				   if(strid == 39 && Game.s_isIapWithSms)
				   {
					   lst_elementid[count][11] = -1;
					   int cashNum_1 = Game.k_IAP_PACK_CASH_LIST[Game.s_iapPackIndex + 1];
					   DrawLayer_TextRect(g, layerid, x,y, lst_elementid[count], Game.s_iapPackOldVirtualCurrencyList[1] != 0 ? ""+ Game.k_IAP_PACK_CASH_LIST[1] :" ");
					   break;
				   }
				   if(strid == 4101 && Game.s_isIapWithSms)
				   {
					   lst_elementid[count][11] = -1;
					   int cashNum_2 = Game.k_IAP_PACK_CASH_LIST[Game.s_iapPackIndex + 2];
					   if( (Game.GetAvailableProfiles() == 1) && ( Game.s_IAP_Price2 != null))
					   {
					   }
					   DrawLayer_TextRect(g, layerid, x,y, lst_elementid[count], Game.s_iapPackOldVirtualCurrencyList[2] != 0 ? ""+ Game.k_IAP_PACK_CASH_LIST[2] :" ");
					   break;
				   }
				   if(strid == 4102 && Game.s_isIapWithSms)
				   {
					   lst_elementid[count][11] = -1;
					   int cashNum_3 = Game.k_IAP_PACK_CASH_LIST[Game.s_iapPackIndex + 3];
					   DrawLayer_TextRect(g, layerid, x,y, lst_elementid[count], Game.s_iapPackOldVirtualCurrencyList[3] != 0 ? ""+ Game.k_IAP_PACK_CASH_LIST[3] :" ");
					   break;
				   }
				   if(strid == 8198 && Game.s_isIapWithSms)
				   {
					   lst_elementid[count][11] = -1;
					   int cashNum_4 = Game.k_IAP_PACK_CASH_LIST[Game.s_iapPackIndex + 4];
					   System.out.println("------------------------- cashCount "+ cashNum_4+" count "+ count + " Game.s_iapPackOldVirtualCurrencyList[4] "+Game.s_iapPackOldVirtualCurrencyList[4]
							   + " Game.k_IAP_PACK_CASH_LIST[4] "+Game.k_IAP_PACK_CASH_LIST[4]);
					   DrawLayer_TextRect(g, layerid, x,y, lst_elementid[count], Game.s_iapPackOldVirtualCurrencyList[4] != 0 ? ""+ Game.k_IAP_PACK_CASH_LIST[4] :" ");
					   break;
				   }
				   if(strid == 8199 && Game.s_isIapWithSms)
				   {
					   lst_elementid[count][11] = -1;
					   DrawLayer_TextRect(g, layerid, x,y, lst_elementid[count], Game.s_iapPackOldVirtualCurrencyList[5] != 0 ? ""+ Game.k_IAP_PACK_CASH_LIST[5] :" ");
					   break;
				   }
				   if(strid == 8224)
				   {
					   // The label shows the old cash amount when one exists, otherwise the
					   // current list amount. When an old amount exists, the current amount is
					   // drawn over it through Draw_Old_Currency_Symbol.
					   String text_col = Game.Get_String(16439)+"  "+ ( Game.s_iapPackOldVirtualCurrencyList[0] != 0 ? ""+ Game.s_iapPackOldVirtualCurrencyList[0] :""+ Game.k_IAP_PACK_CASH_LIST[0]);
					   DrawLayer_TextRect(g, layerid, x,y, lst_elementid[count], text_col);
					   if( Game.s_iapPackOldVirtualCurrencyList[0] > 0){
						   Draw_Old_Currency_Symbol(g, "" + Game.k_IAP_PACK_CASH_LIST[0], lst_elementid[count]);
					   }
					   break;
				   }
				   if(strid == 8225)
				   {
					   String text_col = Game.Get_String(16440)+"  "+ ( Game.s_iapPackOldVirtualCurrencyList[1] != 0 ? ""+ Game.s_iapPackOldVirtualCurrencyList[1] :""+ Game.k_IAP_PACK_CASH_LIST[1]);
					   DrawLayer_TextRect(g, layerid, x,y, lst_elementid[count], text_col);
					   if( Game.s_iapPackOldVirtualCurrencyList[1] > 0){
						   Draw_Old_Currency_Symbol(g, "" + Game.k_IAP_PACK_CASH_LIST[1], lst_elementid[count]);
					   }
					   break;
				   }
				   if(strid == 8226)
				   {
					   String text_col = Game.Get_String(16441)+"  "+ ( Game.s_iapPackOldVirtualCurrencyList[2] != 0 ? ""+ Game.s_iapPackOldVirtualCurrencyList[2] :""+ Game.k_IAP_PACK_CASH_LIST[2]);
					   DrawLayer_TextRect(g, layerid, x,y, lst_elementid[count], text_col);
					   if( Game.s_iapPackOldVirtualCurrencyList[2] > 0){
						   Draw_Old_Currency_Symbol(g, "" + Game.k_IAP_PACK_CASH_LIST[2], lst_elementid[count]);
					   }
					   Draw_IAP_Discount_Tip(g, lst_elementid[count][1] + lst_elementid[count][5], lst_elementid[count][2], "+37.5%");
					   break;
				   }
				   if(strid == 8227)
				   {
					   String text_col = Game.Get_String(16442)+"  "+ ( Game.s_iapPackOldVirtualCurrencyList[3] != 0 ? ""+ Game.s_iapPackOldVirtualCurrencyList[3] :""+ Game.k_IAP_PACK_CASH_LIST[3]);
					   DrawLayer_TextRect(g, layerid, x,y, lst_elementid[count], text_col);
					   if( Game.s_iapPackOldVirtualCurrencyList[3] > 0){
						   Draw_Old_Currency_Symbol(g, "" + Game.k_IAP_PACK_CASH_LIST[3], lst_elementid[count]);
					   }
					   Draw_IAP_Discount_Tip(g, lst_elementid[count][1] + lst_elementid[count][5], lst_elementid[count][2], "+40%");
					   break;
				   }
				   if(strid == 8228)
				   {
					   String text_col = Game.Get_String(16443)+"  "+ ( Game.s_iapPackOldVirtualCurrencyList[4] != 0 ? ""+ Game.s_iapPackOldVirtualCurrencyList[4] :""+ Game.k_IAP_PACK_CASH_LIST[4]);
					   DrawLayer_TextRect(g, layerid, x,y, lst_elementid[count], text_col);
					   if( Game.s_iapPackOldVirtualCurrencyList[4] > 0){
						   Draw_Old_Currency_Symbol(g, "" + Game.k_IAP_PACK_CASH_LIST[4], lst_elementid[count]);
					   }
					   Draw_IAP_Discount_Tip(g, lst_elementid[count][1] + lst_elementid[count][5], lst_elementid[count][2], "+45%");
					   break;
				   }
				   if(strid == 8229)
				   {
					   DrawLayer_TextRect(g, layerid, x,y, lst_elementid[count], Game.Get_String(13400)+"  "+ ( Game.s_iapPackOldVirtualCurrencyList[5] != 0 ? ""+ Game.s_iapPackOldVirtualCurrencyList[5] :""+ Game.k_IAP_PACK_CASH_LIST[5]));
					   if( Game.s_iapPackOldVirtualCurrencyList[5] > 0){
						   Draw_Old_Currency_Symbol(g, "" + Game.k_IAP_PACK_CASH_LIST[5], lst_elementid[count]);
					   }
					   Draw_IAP_Discount_Tip(g, lst_elementid[count][1] + lst_elementid[count][5], lst_elementid[count][2], "+3850%");
					   break;
				   }
				   if(strid >= 8240 && strid <= 8245)
				   {
					   // Ids 8240..8245 map to pack indices 0..5. The old price is shown when it
					   // is present and non-empty, otherwise the current price.
					   int index = strid - 8240;
					   DrawLayer_TextRect(g, layerid, x,y, lst_elementid[count], Game.s_iapPackOldPriceList[index] != null && !Game.s_iapPackOldPriceList[index].equals("") ? Game.s_iapPackOldPriceList[index] : Game.s_iapPackList[index]);
					   if(Game.s_iapPackOldPriceList[index] != null && !Game.s_iapPackOldPriceList[index].equals(""))
						   Draw_Old_Currency_Symbol(g, "" + Game.s_iapPackOldPriceList[index], lst_elementid[count]);
					   break;
				   }
				   if(strid >= 8202 && strid <= 8207)
				   {
					   int index_1 = strid - 8202;
					   // Ids 8202..8207 map to offline pack indices 0..5. A pack with offline
					   // items draws its own text and suppresses the best deal badge.
					   if(Game.s_iapPackOfflineList[index_1] != null) {
						   DrawLayer_TextRect(g, layerid, x,y, lst_elementid[count], null);
						   s_is_enable_best_deal = false;
					   }
					   break;
				   }
				   if(strid == 46)
				   {
					   lst_elementid[count][11] = -1;
					   String text_price = Game.GetCityCoinPacksPrice(4) + " " + Game.Get_String(16385);
					   if (Game.s_LanguageSelected == 12 ||  Game.s_LanguageSelected == 10)
						   text_price = Game.Get_String(16403);
					   DrawLayer_TextRect(g, layerid, x,y, lst_elementid[count], text_price);
					   break;
				   }
				   if(strid == 47)
				   {
					   lst_elementid[count][11] = -1;
					   String text_price = Game.GetCityCoinPacksPrice(6) + " " + Game.Get_String(16385);
					   if (Game.s_LanguageSelected == 12 ||  Game.s_LanguageSelected == 10)
						   text_price = Game.Get_String(16404);
					   DrawLayer_TextRect(g, layerid, x,y, lst_elementid[count], text_price);
					   break;
				   }
				   if(strid == 4115)
				   {
					   lst_elementid[count][11] = -1;
					   String text_price = Game.GetCityCoinPacksPrice(11) + " " + Game.Get_String(16385);
					   if (Game.s_LanguageSelected == 12 ||  Game.s_LanguageSelected == 10)
						   text_price = Game.Get_String(16403);
					   DrawLayer_TextRect(g, layerid, x,y, lst_elementid[count], text_price);
					   break;
				   }
				   if(strid == 4116)
				   {
					   lst_elementid[count][11] = -1;
					   String text_price = Game.GetCityCoinPacksPrice(12) + " " + Game.Get_String(16385);
					   if (Game.s_LanguageSelected == 12 ||  Game.s_LanguageSelected == 10)
						   text_price = Game.Get_String(16404);
					   DrawLayer_TextRect(g, layerid, x,y, lst_elementid[count], text_price);
					   break;
				   }
				   if(strid == 36)
				   {
					   if(Game.s_isIapWithSms)
					   {
						   String text_pack = Game.s_iapPackOldPriceList[0] != null && !Game.s_iapPackOldPriceList[0].equals("") ? Game.s_iapPackList[Game.s_iapPackIndex + 0] : " ";
						   DrawLayer_TextRect(g, layerid, x,y, lst_elementid[count], text_pack);
					   }
					   break;
				   }
				   if(strid == 37)
				   {
					   if(Game.s_isIapWithSms)
					   {
						   DrawLayer_TextRect(g, layerid, x,y, lst_elementid[count], Game.s_iapPackOldPriceList[1] != null && !Game.s_iapPackOldPriceList[1].equals("") ? Game.s_iapPackList[Game.s_iapPackIndex + 1] : " ");
					   }
					   break;
				   }
				   if(strid == 4103)
				   {
					   DrawLayer_TextRect(g, layerid, x,y, lst_elementid[count], Game.s_iapPackOldPriceList[2] != null && !Game.s_iapPackOldPriceList[2].equals("") ? Game.s_iapPackList[Game.s_iapPackIndex + 2] : " ");
					   break;
				   }
				   if(strid == 4104)
				   {
					   DrawLayer_TextRect(g, layerid, x,y, lst_elementid[count], Game.s_iapPackOldPriceList[3] != null && !Game.s_iapPackOldPriceList[3].equals("") ? Game.s_iapPackList[Game.s_iapPackIndex + 3] : " ");
					   break;
				   }
				   if(strid == 8200)
				   {
					   DrawLayer_TextRect(g, layerid, x,y, lst_elementid[count], Game.s_iapPackOldPriceList[4] != null && !Game.s_iapPackOldPriceList[4].equals("") ? Game.s_iapPackList[Game.s_iapPackIndex + 4] : " ");
					   break;
				   }
				   if(strid == 8201)
				   {
					   DrawLayer_TextRect(g, layerid, x,y, lst_elementid[count], Game.s_iapPackOldPriceList[5] != null && !Game.s_iapPackOldPriceList[5].equals("") ? Game.s_iapPackList[Game.s_iapPackIndex + 5] : " ");
					   break;
				   }
				   if(strid == 34)
				   {
					   DrawLayer_TextRect(g, layerid, x,y, lst_elementid[count], GLLib.Text_FormatNumber(Game.s_InAppPurchaseBoughtItem, Game.s_LanguageSelected));
					   break;
				   }
				   if(strid == 31)
				   {
					   String item_names = "";
					   int pricePoint = Game.GetPackPricePoint();
					   if(pricePoint != -1 && Game.s_iapPackOfflineList != null && Game.s_iapPackOfflineList[pricePoint] != null)
					   {
						   // The item names are appended with a leading " + " each, so the result
						   // starts with " + " when there is at least one item.
						   for(int i = 0; i < Game.s_iapPackOfflineList[pricePoint].length; i++)
						   {
							   String name = Get_BuildingName_By_BuildingID(Game.IAP_Get_OfflineItemID(Game.s_iapPackOfflineList[pricePoint][i]));
							   item_names = item_names + " + " + name;
						   }
					   }
					   String content = GLLib.StringFormat(Game.Get_String(16431), new String[]{ GLLib.Text_FormatNumber(Game.s_InAppPurchaseBoughtItem, Game.s_LanguageSelected), item_names });
					   DrawLayer_TextRect(g, layerid, x,y, lst_elementid[count], content);
					   break;
				   }
				   if(strid == 8209)
				   {
					   int pricePoint = Game.GetPackPricePoint();
					   if(pricePoint != -1 && Game.s_iapPackOfflineList != null && Game.s_iapPackOfflineList[pricePoint] != null)
					   {
						   DrawLayer_TextRect(g, layerid, x,y, lst_elementid[count], null);
					   }
					   break;
				   }
				   //true number
				   if(strid >= 10 && strid <= 19)
				   {
					   // Ids 10..19 draw the digits 0..9.
					   DrawLayer_TextRect(g, layerid, x,y, lst_elementid[count], "" + (strid - 10));
					   break;
				   }
				   //user code digits
				   if(strid >= 26 && strid <= 30)
				   {
					   // Ids 26..30 show the entered code digits 0..4. A value of -1 passes null,
					   // so the element's own string is used.
					   int digit = Game.IAP_ProcGetCodeDigit(strid - 26);
					   DrawLayer_TextRect(g, layerid, x,y, lst_elementid[count], digit == -1 ? null : ""+digit);
					   break;
				   }
				   if(strid == 40)
				   {
					   int strid_fail_detail;
					   switch(Game.s_InAppPurchaseErrorCode)
					   {
						   // The purchase error code selects a detail string. Any code not listed
						   // falls back to 16419. Codes 30 and 40 share one message.
						   case -99999: strid_fail_detail = 16425; break;
						   case 7: strid_fail_detail = 16422; break;
						   case 8: strid_fail_detail = 16423; break;
						   case 30:
						   case 40: strid_fail_detail = 16424; break;
						   default:
							   strid_fail_detail = 16419;
						   break;
					   }
					   DrawLayer_TextRect(g, layerid, x,y, lst_elementid[count], "ErrorCode : "+Game.s_InAppPurchaseErrorCode + ((strid_fail_detail > -1 ) ? ("\n"+Game.Get_String(strid_fail_detail)) : null));
					   break;
				   }
				   if(strid == 43)
				   {
					   if(Game.s_InAppPurchaseBoughtItem > 0)
					   {
						   int subscribe_info = Game.s_InAppPurchaseBoughtItem;
					   }
					   String price;
					   // With one profile only a single price is shown, using Price2 when Price1
					   // is null. Otherwise both prices are joined with "/".
					   if( (Game.GetAvailableProfiles() == 1))
					   {
						   price = Game.s_IAP_Price1;
						   if(price == null)
							   price = Game.s_IAP_Price2;
					   }
					   else
					   {
						   price = Game.s_IAP_Price1+"/"+Game.s_IAP_Price2;
					   }
					   String number = Game.supportNumber;
					   // When a support number exists, the element's string id [11] is formatted
					   // with the price and number. Otherwise the stored Game.termCondition text
					   // is drawn.
					   if(number != null)
					   {
						   String content = GLLib.StringFormat(Game.Get_String(lst_elementid[count][11]), new String[]{ price, number});
						   DrawLayer_TextRect(g, layerid, x,y, lst_elementid[count],content );
						   break;
					   }
					   String term_condition = Game.Get_String(16417);
					   int email_index = term_condition.indexOf("support@vendor.example");
					   if(email_index >= 0)
					   {
						   GLLib.StringFormat(term_condition.substring(0,email_index) + "support@vendor.example", new String[]{price});
					   }
					   DrawLayer_TextRect(g, layerid, x,y, lst_elementid[count],Game.termCondition );
					   break;
				   }
				   if(strid >= 50 && strid <= 53)
				   {
					   // Region and carrier slots beyond the available list length are not drawn.
					   // This keeps the index in range.
					   if(Game.s_IAP_regions.length > strid - 50)
					   {
						   boolean selected = Game.s_IAP_region_selected == strid - 50 ? true : false;
						   // The background style in [8] is swapped to 3 just for the selected
						   // entry and restored right after. This way the shared element data is
						   // left as it was found.
						   short bkstyle = lst_elementid[count][8];
						   if (selected)
							   lst_elementid[count][8] = 3;
						   DrawLayer_TextRect(g, layerid, x,y, lst_elementid[count], (selected ? ">> " : "")+Game.s_IAP_regions[strid - 50]);
						   if (selected)
							   lst_elementid[count][8] = bkstyle;
					   }
					   break;
				   }
				   if(strid >= 54 && strid <= 57)
				   {
					   if(Game.s_IAP_carriers.length > strid - 54)
					   {
						   boolean selected = Game.s_IAP_carrier_selected == strid - 54 ? true : false;
						   short bkstyle = lst_elementid[count][8];
						   if (selected)
							   lst_elementid[count][8] = 3;
						   DrawLayer_TextRect(g, layerid, x,y, lst_elementid[count], (selected ? ">> " : "")+Game.s_IAP_carriers[strid - 54]);
						   if (selected)
							   lst_elementid[count][8] = bkstyle;
					   }
					   break;
				   }
				   if(strid >= 8256 && strid <= 8261)
				   {
					   int index_best_d_cash = strid - 8256;
					   if(Game.s_iapPackOldVirtualCurrencyList[index_best_d_cash] > 0){
						   // The bonus percent is new cash over old cash, minus 100, in integer
						   // maths. For example, 12000 new against 10000 old gives 120 - 100 =
						   // "20%". The old value must be above zero, which the check above
						   // ensures, or the division would throw.
						   String val = "" + (((Game.k_IAP_PACK_CASH_LIST[index_best_d_cash] *100) / Game.s_iapPackOldVirtualCurrencyList[index_best_d_cash] )-100) +"%";
						   DrawLayer_TextRect(g, layerid, x,y, lst_elementid[count], val);
						   // Clearing the flag stops the best deal badge (4143) from being drawn
						   // if it comes later in the same list. Nothing in this method sets the
						   // flag back to true.
						   s_is_enable_best_deal = false;
					   }
					   break;
				   }
				   if(strid >= 4144 && strid <= 4149)
				   {
					   int getIndex = strid - 4144;
					   if(Game.s_iapPackOldPriceList[getIndex] != null && !Game.s_iapPackOldPriceList[getIndex].equals("")){
						   String val = Game.GetPromoPercentage(Game.s_iapPackOldPriceList[getIndex], Game.s_iapPackList[getIndex]);
						   DrawLayer_TextRect(g, layerid, x,y, lst_elementid[count],val);
						   s_is_enable_best_deal = false;
					   }
					   break;
				   }
				   if(strid == 8210 && 1 == Game.s_stateSubIAP)
				   {
					   if(Game.CheckHasPromote())
					   {
						   DrawLayer_TextRect(g, layerid, x,y, lst_elementid[count], Game.s_countdownTimer);
					   }
					   break;
				   }
				   //blinking text and region buttons hidden in some sub states
				   if( (lst_elementid[count][11] == 16388 && Game.s_stateFrameCnt / 8 % 2 == 0)
						   || (strid == 4160 && (Game.s_stateSubIAP == 2 || Game.s_stateSubIAP == 7))
						   || (strid == 4161 && Game.s_stateSubIAP != 2 && Game.s_stateSubIAP != 7))
				   {
					   break;
				   }
				   System.out.println("============================= count "+ count);
				   DrawLayer_TextRect(g, layerid, x,y, lst_elementid[count], null);
				   break;
			   }
				   
			   case 25:
				   if( Game.IAP_ProcIsLayerActivated( lst_elementid[count][14] ) )
				   {
					   short strid = lst_elementid[count][13];
					   if(strid == 33)
					   {
						   // Coin and cash are drawn 4 pixels higher than the layer origin. The
						   // values are stored encoded and read through decodeInt.
						   DrawLayer_TextRect(g, layerid, x, y -4, lst_elementid[count], ""+GLLib.Text_FormatNumber( Game.decodeInt( Game.s_coin ), Game.s_LanguageSelected ));
						   break;
					   }
					   if(strid == 32)
					   {
						   DrawLayer_TextRect(g, layerid, x, y -4, lst_elementid[count], ""+GLLib.Text_FormatNumber( Game.decodeInt( Game.s_cash ), Game.s_LanguageSelected ));
					   }
				   }
			    break;

			   case 27:
			   {
				   // Buttons hidden by state: next (4142) near the last three packs, previous
				   // (4141) at pack 0, the promo timer without a promotion, and the code entry
				   // button while fewer than 5 digits exist.
				   if( (lst_elementid[count][16] == 4142 && Game.s_iapPackIndex >= Game.s_iapPackNumber - 3)
						   || (lst_elementid[count][16] == 4141 && Game.s_iapPackIndex == 0)
						   || (lst_elementid[count][16] == 8210 && (1 != Game.s_stateSubIAP || !Game.CheckHasPromote()))
						   || (lst_elementid[count][16] == 1 && Game.s_stateSubIAP == 3)
						   || (lst_elementid[count][16] == 23 && Game.IAP_ProcCommonGetMaxDigits(Game.s_IAP_Code) < 5)
						   || (lst_elementid[count][16] == 58 && Game.s_stateSubIAP != 1))
				   {
					   break;
				   }
				   int pack_check = lst_elementid[count][17] & ~0xf000;
				   int tab_check = lst_elementid[count][17] & 0xf000;
				   // This is the same layer/tab visibility test as for text elements. The arrow
				   // buttons 4141 and 4142 are also hidden outside sub state 1.
				   if( (!Game.IAP_ProcIsLayerActivated( lst_elementid[count][17] )
						   && (pack_check != 0 || tab_check != Game.IAP_ProcWhichTabSelected()))
						   || ((lst_elementid[count][16] == 4141 || lst_elementid[count][16] == 4142) && Game.s_stateSubIAP != 1))
				   {
					   break;
				   }
				   if(lst_elementid[count][16] == 4143)
				   {
					   // The best deal badge shows only in sub state 1, with exactly 6 packs, and
					   // only if no bonus or promo label has cleared s_is_enable_best_deal earlier
					   // in this pass. Because of that, element order in the layer matters.
					   if(Game.s_stateSubIAP != 1 || !s_is_enable_best_deal || Game.s_iapPackNumber != 6)
						   break;
					   // This writes to the shared s_GuiData, not to a copy. The frame chosen here
					   // stays in the table for later draws.
					   s_GuiData[layerid][count][7] = 14;
				   }
				   else if(lst_elementid[count][16] != 8256 && lst_elementid[count][16] != 8257 && lst_elementid[count][16] != 8258
						   && lst_elementid[count][16] != 8259 && lst_elementid[count][16] != 8260 && lst_elementid[count][16] != 8261)
				   {
					   if(lst_elementid[count][16] == 4144 || lst_elementid[count][16] == 4145 || lst_elementid[count][16] == 4146
							   || lst_elementid[count][16] == 4147 || lst_elementid[count][16] == 4148 || lst_elementid[count][16] == 4149)
					   {
						   if(Game.s_stateSubIAP != 1)
							   break;
						   int index_price = lst_elementid[count][16] - 4144;
						   if(Game.s_iapPackOldPriceList[index_price] == null || Game.s_iapPackOldPriceList[index_price].equals(""))
							   break;
						   //animate the promo frame
						   switch(Game.s_stateFrameCnt / 2 % 4)
						   {
							   case 0: s_GuiData[layerid][count][7] = 24; break;
							   case 1: s_GuiData[layerid][count][7] = 25; break;
							   case 2: s_GuiData[layerid][count][7] = 26; break;
							   case 3: s_GuiData[layerid][count][7] = 27; break;
							   default: break;
						   }
					   }
				   }
				   else
				   {
					   if(Game.s_stateSubIAP != 1)
						   break;
					   int index_cash = lst_elementid[count][16] - 8256;
					   if(Game.s_iapPackOldVirtualCurrencyList[index_cash] <= 0)
						   break;
					   // The cash bonus frame cycles 18..21 every 2 state frames, the same timing
					   // as the price promo frames.
					   switch(Game.s_stateFrameCnt / 2 % 4)
					   {
						   case 0: s_GuiData[layerid][count][7] = 18; break;
						   case 1: s_GuiData[layerid][count][7] = 19; break;
						   case 2: s_GuiData[layerid][count][7] = 20; break;
						   case 3: s_GuiData[layerid][count][7] = 21; break;
						   default: s_GuiData[layerid][count][7] = 18; break;
					   }
				   }
				   if(lst_elementid[count][16] == 8208 && Game.s_stateSubIAP == 6)
				   {
					   int pricePoint = Game.GetPackPricePoint();
					   if(pricePoint != -1 && Game.s_iapPackOfflineList != null && Game.s_iapPackOfflineList[pricePoint] != null)
					   {
						   // Before drawing, the start x is moved 60 pixels left per offline item.
						   // Each icon then advances by its frame width plus 20.
						   int xx = x;
						   for(int i=0; i < Game.s_iapPackOfflineList[pricePoint].length; i++){
							   xx -= 60;
						   }
						   DrawLayer_ImageItem(g, layerid, xx, y, lst_elementid[count]);
						   //draw the icon of each offline item of the pack
						   for(int i=0; i < Game.s_iapPackOfflineList[pricePoint].length; i++){
							   // The icon sprite index is the building order index offset by 46
							   // into s_player.
							   int draw_spriteid = Get_OrderIndex_By_BuildingID( Game.IAP_Get_OfflineItemID(Game.s_iapPackOfflineList[pricePoint][i])) + 46;
							   if(s_player[draw_spriteid] == null) {
								   GLLib.Dbg("GUI sprite1 null draw_spriteid "+draw_spriteid);
								   // A missing sprite slot ends the whole layer draw, not just
								   // this element, so later elements are not painted this frame.
								   return;
							   }
							   if( s_player[draw_spriteid][0] == null) {
								   GLLib.Dbg("GUI sprite2 null draw_spriteid "+draw_spriteid);
								   // The sprite is loaded lazily the first time it is needed.
								   // GetSprite is then called on the same slot.
								   Load_GuiSprite(draw_spriteid, 1 );
							   }
							   ASprite _sprite = s_player[draw_spriteid][0].GetSprite();
							   if( _sprite == null) {
								   GLLib.Dbg("GUI sprite3 null draw_spriteid "+draw_spriteid);
								   return;
							   }
							   short frame = lst_elementid[count][7];
							   xx += _sprite.GetFrameWidth(frame) + 20;
							   int ddx = lst_elementid[count][1] + xx;
							   int ddy = lst_elementid[count][2] + y;
							   // Frame y is shifted down by half the frame height.
							   _sprite.PaintFrame(g, frame, ddx, (_sprite.GetFrameHeight(frame) >> 1) + ddy, 0);
						   }
						   break;
					   }
					   DrawLayer_ImageItem(g, layerid, x, y, lst_elementid[count]);
					   break;
				   }
				   // Image ids 8202..8207 are drawn only for packs that have offline items. All
				   // other images are drawn as they are.
				   if(lst_elementid[count][16] != 8202 && lst_elementid[count][16] != 8203 && lst_elementid[count][16] != 8204
						   && lst_elementid[count][16] != 8205 && lst_elementid[count][16] != 8206 && lst_elementid[count][16] != 8207)
				   {
					   DrawLayer_ImageItem(g, layerid, x, y, lst_elementid[count]);
					   break;
				   }
				   int index_offline = lst_elementid[count][16] - 8202;
				   if(Game.s_iapPackOfflineList[index_offline] != null)
				   {
					   DrawLayer_ImageItem(g, layerid, x, y, lst_elementid[count]);
				   }
				   break;
			   }

			   case 28:
				   // Text images 4097 and 4098 are never drawn here. 41 is drawn only for SMS
				   // purchase, and 8210 only while a promotion runs in sub state 1.
				   if( lst_elementid[count][16] != 4097 && lst_elementid[count][16] != 4098
						   && (lst_elementid[count][16] != 41 || Game.s_isIapWithSms)
						   && (lst_elementid[count][16] != 8210 || (1 == Game.s_stateSubIAP && Game.CheckHasPromote())))
				   {
					   int pack_check = lst_elementid[count][17] & ~0xf000;
					   int tab_check = lst_elementid[count][17] & 0xf000;
					   if( (!Game.IAP_ProcIsLayerActivated( lst_elementid[count][17] )
							   && (pack_check != 0 || tab_check != Game.IAP_ProcWhichTabSelected()))
							   || (lst_elementid[count][16] == 8210 && Game.s_stateSubIAP == 2))
					   {
						   break;
					   }
					   DrawLayer_TextImage(g, layerid, x, y, lst_elementid[count]);
				   }
			    break;
			   default:
			    break;
			 }
		 }
	 }
}
