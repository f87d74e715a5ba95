package com.solsatra.android.GAND.GloftCITY.S800x480;

import javax.microedition.lcdui.Graphics;

public class Gui implements DATA, DEF_SPR, ASpriteGuiConstants, IDefines, GtsData, GUI_PARAM, HOUSE, TUTORIALDATA, TEXT, SYSTEM
{
    private static short[][][] s_GuiData = null;
    private static GLLibPlayer[][] s_player = null;
    public static boolean s_is_enable_best_deal = true;
    static boolean grayButtonTouchNoEffect;

    /**
     * Draws the layers of an in-app purchase screen from layerData, one row per layer, where
     * column 0 selects the layer kind. Rows rejected by CheckDisableIAPPack are skipped. Several
     * branches write back into the rows (columns 7, 8, 11 and 14) or into s_is_enable_best_deal
     * and grayButtonTouchNoEffect, so those changes carry over to later frames and to later rows
     * in the same pass.
     */
    private static void DrawLayer_IAP(final Graphics g, final int layerID, final int posX, final int posY, final short[][] layerData) {
        if (layerData != null) {
            for (int count = 0; count < layerData.length; ++count) {
                if (!CheckDisableIAPPack(count)) {
                    switch (layerData[count][0]) {
                        case 24: {
                            // the low bits hold the layer index, the 0xf000 bits hold the tab
                            final int _indexMasked = layerData[count][14] & ~0xf000;
                            final int _indexMaskedTab = layerData[count][14] & 0xF000;
                            // The row is drawn only when its id is activated, or when its low bits
                            // are zero and its tab bits match the selected tab. Rows with a
                            // nonzero low index and no activation stay hidden.
                            if (!Game.IAP_ProcIsLayerActivated(layerData[count][14]) && (_indexMasked != 0 || _indexMaskedTab != Game.IAP_ProcWhichTabSelected())) {
                                break;
                            }
                            final int value = layerData[count][13];
                            if (value == 44) {
                                // Column 11 is set to -1 before drawing, and the row keeps that
                                // value on every later frame.
                                layerData[count][11] = -1;
                                String coins = new StringBuffer().append(GLLib.Text_FormatNumber(1000L, Game.s_LanguageSelected)).append('\n').append(Game.Get_String(16386)).toString();
                                if (Game.s_LanguageSelected == 12 || Game.s_LanguageSelected == 10) {
                                    coins = Game.Get_String(16405);
                                }
                                DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], new StringBuffer().append("").append(coins).toString());
                            }
                            else if (value == 45) {
                                layerData[count][11] = -1;
                                String coins = new StringBuffer().append(GLLib.Text_FormatNumber(6000L, Game.s_LanguageSelected)).append('\n').append(Game.Get_String(16386)).toString();
                                Draw_IAP_Discount_Tip(g, layerData[count][1] + layerData[count][5] - 45, layerData[count][2], "+20%");
                                if (Game.s_LanguageSelected == 12 || Game.s_LanguageSelected == 10) {
                                    coins = Game.Get_String(16406);
                                }
                                DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], new StringBuffer().append("").append(coins).toString());
                            }
                            if (value == 4113) {
                                layerData[count][11] = -1;
                                String coins = new StringBuffer().append(GLLib.Text_FormatNumber(12000L, Game.s_LanguageSelected)).append('\n').append(Game.Get_String(16386)).toString();
                                Draw_IAP_Discount_Tip(g, layerData[count][1] + layerData[count][5] - 45, layerData[count][2], "+20%");
                                if (Game.s_LanguageSelected == 12 || Game.s_LanguageSelected == 10) {
                                    coins = Game.Get_String(16405);
                                }
                                DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], new StringBuffer().append("").append(coins).toString());
                                break;
                            }
                            if (value == 4114) {
                                layerData[count][11] = -1;
                                String coins = new StringBuffer().append(GLLib.Text_FormatNumber(20000L, Game.s_LanguageSelected)).append('\n').append(Game.Get_String(16386)).toString();
                                if (Game.s_LanguageSelected == 12 || Game.s_LanguageSelected == 10) {
                                    coins = Game.Get_String(16406);
                                }
                                DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], new StringBuffer().append("").append(coins).toString());
                                break;
                            }
                            if (value == 38 && Game.s_isIapWithSms) {
                                layerData[count][11] = -1;
                                final int i = Game.k_IAP_PACK_CASH_LIST[Game.s_iapPackIndex + 0];
                                // The current pack cash is shown only when an old cash amount
                                // exists for that slot. Otherwise the text is empty, so plain
                                // packs show nothing here. The local i is read but not used for
                                // the text.
                                DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], (Game.s_iapPackOldVirtualCurrencyList[0] != 0) ? new StringBuffer().append("").append(Game.k_IAP_PACK_CASH_LIST[0]).toString() : "");
                                break;
                            }
                            if (value == 39 && Game.s_isIapWithSms) {
                                layerData[count][11] = -1;
                                final int i = Game.k_IAP_PACK_CASH_LIST[Game.s_iapPackIndex + 1];
                                DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], (Game.s_iapPackOldVirtualCurrencyList[1] != 0) ? new StringBuffer().append("").append(Game.k_IAP_PACK_CASH_LIST[1]).toString() : "");
                                break;
                            }
                            if (value == 4101 && Game.s_isIapWithSms) {
                                layerData[count][11] = -1;
                                final int i = Game.k_IAP_PACK_CASH_LIST[Game.s_iapPackIndex + 2];
                                if (Game.GetAvailableProfiles() == 1 && Game.s_IAP_Price2 != null) {}
                                DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], (Game.s_iapPackOldVirtualCurrencyList[2] != 0) ? new StringBuffer().append("").append(Game.k_IAP_PACK_CASH_LIST[2]).toString() : "");
                                break;
                            }
                            if (value == 4102 && Game.s_isIapWithSms) {
                                layerData[count][11] = -1;
                                final int i = Game.k_IAP_PACK_CASH_LIST[Game.s_iapPackIndex + 3];
                                DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], (Game.s_iapPackOldVirtualCurrencyList[3] != 0) ? new StringBuffer().append("").append(Game.k_IAP_PACK_CASH_LIST[3]).toString() : "");
                                break;
                            }
                            if (value == 8198 && Game.s_isIapWithSms) {
                                layerData[count][11] = -1;
                                final int i = Game.k_IAP_PACK_CASH_LIST[Game.s_iapPackIndex + 4];
                                DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], (Game.s_iapPackOldVirtualCurrencyList[4] != 0) ? new StringBuffer().append("").append(Game.k_IAP_PACK_CASH_LIST[4]).toString() : "");
                                break;
                            }
                            if (value == 8199 && Game.s_isIapWithSms) {
                                layerData[count][11] = -1;
                                DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], (Game.s_iapPackOldVirtualCurrencyList[5] != 0) ? new StringBuffer().append("").append(Game.k_IAP_PACK_CASH_LIST[5]).toString() : "");
                                break;
                            }
                            if (value == 8224) {
                                // Shows the old amount when one is set, else the current one. When
                                // the old amount is positive, Draw_Old_Currency_Symbol is also
                                // drawn with the current amount.
                                final String label = new StringBuffer().append(Game.Get_String(16440)).append("  ").append((Game.s_iapPackOldVirtualCurrencyList[0] != 0) ? new StringBuffer().append("").append(Game.s_iapPackOldVirtualCurrencyList[0]).toString() : new StringBuffer().append("").append(Game.k_IAP_PACK_CASH_LIST[0]).toString()).toString();
                                DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], label);
                                if (Game.s_iapPackOldVirtualCurrencyList[0] > 0) {
                                    Draw_Old_Currency_Symbol(g, new StringBuffer().append("").append(Game.k_IAP_PACK_CASH_LIST[0]).toString(), layerData[count]);
                                    break;
                                }
                                break;
                            }
                            else if (value == 8225) {
                                final String label = new StringBuffer().append(Game.Get_String(16441)).append("  ").append((Game.s_iapPackOldVirtualCurrencyList[1] != 0) ? new StringBuffer().append("").append(Game.s_iapPackOldVirtualCurrencyList[1]).toString() : new StringBuffer().append("").append(Game.k_IAP_PACK_CASH_LIST[1]).toString()).toString();
                                DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], label);
                                if (Game.s_iapPackOldVirtualCurrencyList[1] > 0) {
                                    Draw_Old_Currency_Symbol(g, new StringBuffer().append("").append(Game.k_IAP_PACK_CASH_LIST[1]).toString(), layerData[count]);
                                    break;
                                }
                                break;
                            }
                            else if (value == 8226) {
                                final String label = new StringBuffer().append(Game.Get_String(16442)).append("  ").append((Game.s_iapPackOldVirtualCurrencyList[2] != 0) ? new StringBuffer().append("").append(Game.s_iapPackOldVirtualCurrencyList[2]).toString() : new StringBuffer().append("").append(Game.k_IAP_PACK_CASH_LIST[2]).toString()).toString();
                                DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], label);
                                if (Game.s_iapPackOldVirtualCurrencyList[2] > 0) {
                                    Draw_Old_Currency_Symbol(g, new StringBuffer().append("").append(Game.k_IAP_PACK_CASH_LIST[2]).toString(), layerData[count]);
                                }
                                Draw_IAP_Discount_Tip(g, layerData[count][1] + layerData[count][5] - 15, layerData[count][2], "+37.5%");
                                break;
                            }
                            else if (value == 8227) {
                                final String label = new StringBuffer().append(Game.Get_String(16443)).append("  ").append((Game.s_iapPackOldVirtualCurrencyList[3] != 0) ? new StringBuffer().append("").append(Game.s_iapPackOldVirtualCurrencyList[3]).toString() : new StringBuffer().append("").append(Game.k_IAP_PACK_CASH_LIST[3]).toString()).toString();
                                DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], label);
                                if (Game.s_iapPackOldVirtualCurrencyList[3] > 0) {
                                    Draw_Old_Currency_Symbol(g, new StringBuffer().append("").append(Game.k_IAP_PACK_CASH_LIST[3]).toString(), layerData[count]);
                                }
                                Draw_IAP_Discount_Tip(g, layerData[count][1] + layerData[count][5] - 5, layerData[count][2], "+40%");
                                break;
                            }
                            else if (value == 8228) {
                                final String label = new StringBuffer().append(Game.Get_String(16444)).append("  ").append((Game.s_iapPackOldVirtualCurrencyList[4] != 0) ? new StringBuffer().append("").append(Game.s_iapPackOldVirtualCurrencyList[4]).toString() : new StringBuffer().append("").append(Game.k_IAP_PACK_CASH_LIST[4]).toString()).toString();
                                DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], label);
                                if (Game.s_iapPackOldVirtualCurrencyList[4] > 0) {
                                    Draw_Old_Currency_Symbol(g, new StringBuffer().append("").append(Game.k_IAP_PACK_CASH_LIST[4]).toString(), layerData[count]);
                                }
                                Draw_IAP_Discount_Tip(g, layerData[count][1] + layerData[count][5] - 5, layerData[count][2], "+45%");
                                break;
                            }
                            else if (value == 8229) {
                                DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], new StringBuffer().append(Game.Get_String(16385)).append(" ").append((Game.s_iapPackOldVirtualCurrencyList[5] != 0) ? new StringBuffer().append("").append(Game.s_iapPackOldVirtualCurrencyList[5]).toString() : new StringBuffer().append("").append(Game.k_IAP_PACK_CASH_LIST[5]).toString()).toString());
                                if (Game.s_iapPackOldVirtualCurrencyList[5] > 0) {
                                    Draw_Old_Currency_Symbol(g, new StringBuffer().append("").append(Game.k_IAP_PACK_CASH_LIST[5]).toString(), layerData[count]);
                                }
                                Draw_IAP_Discount_Tip(g, layerData[count][1] + layerData[count][5] - 5, layerData[count][2], "+3850%");
                                break;
                            }
                            else if (value == 8240 || value == 8241 || value == 8242 || value == 8243 || value == 8244 || value == 8245) {
                                // 8240 to 8245 map to pack slots 0 to 5. For example, 8243 maps to
                                // slot 3.
                                final int index = value - 8240;
                                // A non-empty old price takes precedence over the current price,
                                // and the old-price symbol is drawn only in that case.
                                DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], (Game.s_iapPackOldPriceList[index] != null && !Game.s_iapPackOldPriceList[index].equals("")) ? Game.s_iapPackOldPriceList[index] : Game.s_iapPackList[index]);
                                if (Game.s_iapPackOldPriceList[index] != null && !Game.s_iapPackOldPriceList[index].equals("")) {
                                    Draw_Old_Currency_Symbol(g, new StringBuffer().append("").append(Game.s_iapPackOldPriceList[index]).toString(), layerData[count]);
                                    break;
                                }
                                break;
                            }
                            else if (value == 8202 || value == 8203 || value == 8204 || value == 8205 || value == 8206 || value == 8207) {
                                final int _pack = value - 8202;
                                if (Game.s_iapPackOfflineList[_pack] != null) {
                                    DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], null);
                                    // Any visible offline-item pack turns off the best-deal badge
                                    // tested for 4143 in case 27. Nothing in this method sets the
                                    // flag back to true.
                                    Gui.s_is_enable_best_deal = false;
                                    break;
                                }
                                break;
                            }
                            else if (value == 46) {
                                layerData[count][11] = -1;
                                String cash = new StringBuffer().append(Game.GetCityCoinPacksPrice(4)).append(" ").append(Game.Get_String(16385)).toString();
                                if (Game.s_LanguageSelected == 12 || Game.s_LanguageSelected == 10) {
                                    cash = Game.Get_String(16403);
                                }
                                DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], cash);
                                break;
                            }
                            else if (value == 47) {
                                layerData[count][11] = -1;
                                String cash = new StringBuffer().append(Game.GetCityCoinPacksPrice(6)).append(" ").append(Game.Get_String(16385)).toString();
                                if (Game.s_LanguageSelected == 12 || Game.s_LanguageSelected == 10) {
                                    cash = Game.Get_String(16404);
                                }
                                DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], cash);
                                break;
                            }
                            else if (value == 4115) {
                                layerData[count][11] = -1;
                                String cash = new StringBuffer().append(Game.GetCityCoinPacksPrice(11)).append(" ").append(Game.Get_String(16385)).toString();
                                if (Game.s_LanguageSelected == 12 || Game.s_LanguageSelected == 10) {
                                    cash = Game.Get_String(16403);
                                }
                                DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], cash);
                                break;
                            }
                            else if (value == 4116) {
                                layerData[count][11] = -1;
                                String cash = new StringBuffer().append(Game.GetCityCoinPacksPrice(12)).append(" ").append(Game.Get_String(16385)).toString();
                                if (Game.s_LanguageSelected == 12 || Game.s_LanguageSelected == 10) {
                                    cash = Game.Get_String(16404);
                                }
                                DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], cash);
                                break;
                            }
                            else if (value == 36) {
                                if (Game.s_isIapWithSms) {
                                    String price = "";
                                    if (Game.s_iapPackOldPriceList[0] != null && !Game.s_iapPackOldPriceList[0].equals("")) {
                                        // The check reads old price slot 0, but the displayed
                                        // price is taken at an offset of s_iapPackIndex.
                                        price = Game.s_iapPackList[Game.s_iapPackIndex + 0];
                                    }
                                    DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], price);
                                    break;
                                }
                                break;
                            }
                            else if (value == 37) {
                                if (Game.s_isIapWithSms) {
                                    DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], (Game.s_iapPackOldPriceList[1] != null && !Game.s_iapPackOldPriceList[1].equals("")) ? Game.s_iapPackList[Game.s_iapPackIndex + 1] : "");
                                    break;
                                }
                                break;
                            }
                            else {
                                if (value == 4103) {
                                    DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], (Game.s_iapPackOldPriceList[2] != null && !Game.s_iapPackOldPriceList[2].equals("")) ? Game.s_iapPackList[Game.s_iapPackIndex + 2] : "");
                                    break;
                                }
                                if (value == 4104) {
                                    DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], (Game.s_iapPackOldPriceList[3] != null && !Game.s_iapPackOldPriceList[3].equals("")) ? Game.s_iapPackList[Game.s_iapPackIndex + 3] : "");
                                    break;
                                }
                                if (value == 8200) {
                                    DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], (Game.s_iapPackOldPriceList[4] != null && !Game.s_iapPackOldPriceList[4].equals("")) ? Game.s_iapPackList[Game.s_iapPackIndex + 4] : "");
                                    break;
                                }
                                if (value == 8201) {
                                    DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], (Game.s_iapPackOldPriceList[5] != null && !Game.s_iapPackOldPriceList[5].equals("")) ? Game.s_iapPackList[Game.s_iapPackIndex + 5] : "");
                                    break;
                                }
                                if (value == 34) {
                                    DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], GLLib.Text_FormatNumber(Game.s_InAppPurchaseBoughtItem, Game.s_LanguageSelected));
                                    break;
                                }
                                if (value == 31) {
                                    String list_item_txt = "";
                                    final int pack_index = Game.GetPackPricePoint();
                                    if (pack_index != -1 && Game.s_iapPackOfflineList != null && Game.s_iapPackOfflineList[pack_index] != null) {
                                        for (int i = 0; i < Game.s_iapPackOfflineList[pack_index].length; ++i) {
                                            final int itemID = Game.IAP_Get_OfflineItemID(Game.s_iapPackOfflineList[pack_index][i]);
                                            final String item_name = Get_BuildingName_By_BuildingID(itemID);
                                            list_item_txt = new StringBuffer().append(list_item_txt).append(" + ").append(item_name).toString();
                                        }
                                    }
                                    // list_item_txt is built from the offline items but is not
                                    // used in the drawn text. Only the bought-item count is
                                    // formatted in.
                                    final String text = GLLib.StringFormat(Game.Get_String(16439), new String[] { GLLib.Text_FormatNumber(Game.s_InAppPurchaseBoughtItem, Game.s_LanguageSelected) });
                                    DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], text);
                                    break;
                                }
                                if (value == 8209) {
                                    final int pack_index = Game.GetPackPricePoint();
                                    if (pack_index != -1 && Game.s_iapPackOfflineList != null && Game.s_iapPackOfflineList[pack_index] != null) {
                                        DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], null);
                                        break;
                                    }
                                    break;
                                }
                                else if (value >= 10 && value <= 19) {
                                    // Values 10 to 19 draw the digits 0 to 9. For example, 13
                                    // draws "3".
                                    DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], new StringBuffer().append("").append(value - 10).toString());
                                    break;
                                }
                                else if (value >= 26 && value <= 30) {
                                    final int _digit = Game.IAP_ProcGetCodeDigit(value - 26);
                                    // A code digit of -1 means the digit is not entered yet, and
                                    // null text is passed for it.
                                    DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], (_digit == -1) ? null : new StringBuffer().append("").append(_digit).toString());
                                    break;
                                }
                                else if (value == 40) {
                                    int tId = -1;
                                    // Every case assigns tId, so the tId > -1 test below always
                                    // holds and the message line is always added.
                                    switch (Game.s_InAppPurchaseErrorCode) {
                                        case 8: {
                                            tId = 16423;
                                            break;
                                        }
                                        case 30:
                                        case 40: {
                                            tId = 16424;
                                            break;
                                        }
                                        case 7: {
                                            tId = 16422;
                                            break;
                                        }
                                        case -99999: {
                                            tId = 16425;
                                            break;
                                        }
                                        default: {
                                            tId = 16419;
                                            break;
                                        }
                                    }
                                    DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], new StringBuffer().append("ErrorCode : ").append(Game.s_InAppPurchaseErrorCode).append((tId > -1) ? new StringBuffer().append("\n").append(Game.Get_String(tId)).toString() : null).toString());
                                    break;
                                }
                                else if (value == 43) {
                                    String currency;
                                    // With one profile, a single price is shown, falling back to
                                    // s_IAP_Price2 when Price1 is null. Otherwise both prices are
                                    // joined with "/".
                                    if (Game.GetAvailableProfiles() == 1) {
                                        currency = Game.s_IAP_Price1;
                                        if (currency == null) {
                                            currency = Game.s_IAP_Price2;
                                        }
                                    }
                                    else {
                                        currency = new StringBuffer().append(Game.s_IAP_Price1).append("/").append(Game.s_IAP_Price2).toString();
                                    }
                                    final String supportNumber = Game.supportNumber;
                                    if (supportNumber != null) {
                                        // The format string is read from the row's column 11 and
                                        // gets the currency and support number as its two
                                        // arguments.
                                        final String cur_string = GLLib.StringFormat(Game.Get_String(layerData[count][11]), new String[] { currency, supportNumber });
                                        DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], cur_string);
                                        break;
                                    }
                                    final String str_TermAndCondition = Game.Get_String(16417);
                                    // The string must contain the marker text. If it does not,
                                    // indexOf returns -1 and substring throws. Everything after
                                    // the marker is dropped before formatting.
                                    final int k = str_TermAndCondition.indexOf("support@publisher.example");
                                    final String cur_string = GLLib.StringFormat(new StringBuffer().append(str_TermAndCondition.substring(0, k)).append("support@publisher.example").toString(), new String[] { currency });
                                    DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], cur_string);
                                    break;
                                }
                                else if (value >= 50 && value <= 53) {
                                    // Slots past the end of s_IAP_regions are skipped, so a layout
                                    // can define four region rows for fewer regions.
                                    if (Game.s_IAP_regions.length > value - 50) {
                                        final boolean bSelected = Game.s_IAP_region_selected == value - 50;
                                        // The palette in column 8 is swapped to 3 only for this
                                        // draw and restored right after, so the highlight does not
                                        // stick to the row.
                                        final short _pal = layerData[count][8];
                                        if (bSelected) {
                                            layerData[count][8] = 3;
                                        }
                                        DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], new StringBuffer().append(bSelected ? ">> " : "").append(Game.s_IAP_regions[value - 50]).toString());
                                        if (bSelected) {
                                            layerData[count][8] = _pal;
                                        }
                                        break;
                                    }
                                    break;
                                }
                                else if (value >= 54 && value <= 57) {
                                    // Same slot guard and temporary palette swap as for regions,
                                    // here for carriers 54 to 57.
                                    if (Game.s_IAP_carriers.length > value - 54) {
                                        final boolean bSelected = Game.s_IAP_carrier_selected == value - 54;
                                        final short _pal = layerData[count][8];
                                        if (bSelected) {
                                            layerData[count][8] = 3;
                                        }
                                        DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], new StringBuffer().append(bSelected ? ">> " : "").append(Game.s_IAP_carriers[value - 54]).toString());
                                        if (bSelected) {
                                            layerData[count][8] = _pal;
                                        }
                                        break;
                                    }
                                    break;
                                }
                                else if (value == 8256 || value == 8257 || value == 8258 || value == 8259 || value == 8260 || value == 8261) {
                                    final int _pack = value - 8256;
                                    if (Game.s_iapPackOldVirtualCurrencyList[_pack] > 0) {
                                        // Bonus percent is new cash × 100 / old cash − 100, using
                                        // integer division. For example, 140 and 100 give "40%",
                                        // and 150 and 110 give "36%". The > 0 test above prevents
                                        // division by zero.
                                        final String free_percent = new StringBuffer().append("").append(Game.k_IAP_PACK_CASH_LIST[_pack] * 100 / Game.s_iapPackOldVirtualCurrencyList[_pack] - 100).append("%").toString();
                                        DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], free_percent);
                                        Gui.s_is_enable_best_deal = false;
                                        break;
                                    }
                                    break;
                                }
                                else if (value == 4144 || value == 4145 || value == 4146 || value == 4147 || value == 4148 || value == 4149) {
                                    final int index = value - 4144;
                                    if (Game.s_iapPackOldPriceList[index] != null && !Game.s_iapPackOldPriceList[index].equals("")) {
                                        final String free_percent = Game.GetPromoPercentage(Game.s_iapPackOldPriceList[index], Game.s_iapPackList[index]);
                                        DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], free_percent);
                                        Gui.s_is_enable_best_deal = false;
                                        break;
                                    }
                                    break;
                                }
                                else if (value == 8210 && 1 == Game.s_stateSubIAP) {
                                    if (Game.CheckHasPromote()) {
                                        DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], Game.s_countdownTimer);
                                    }
                                    break;
                                }
                                else if ((value != 4160 || (Game.s_stateSubIAP != 2 && Game.s_stateSubIAP != 7)) && (value != 4161 || (Game.s_stateSubIAP == 2 || Game.s_stateSubIAP == 7))) {
                                    DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], null);
                                    break;
                                }
                                break;
                            }
                        }
                        case 28: {
                            // 4097 and 4098 never draw as text images, and 41 draws only with SMS
                            // purchase.
                            if (layerData[count][16] == 4097 || layerData[count][16] == 4098 || (layerData[count][16] == 41 && !Game.s_isIapWithSms)) {
                                break;
                            }
                            final int _indexMasked = layerData[count][17] & ~0xf000;
                            final int _indexMaskedTab = layerData[count][17] & 0xF000;
                            if (Game.IAP_ProcIsLayerActivated(layerData[count][17]) || (_indexMasked == 0 && _indexMaskedTab == Game.IAP_ProcWhichTabSelected())) {
                                DrawLayer_TextImage(g, layerID, posX, posY, layerData[count]);
                                break;
                            }
                            break;
                        }
                        case 22: {
                            if (Game.IAP_ProcIsLayerActivated(layerData[count][12])) {
                                DrawLayer_DrawRect(g, layerID, posX, posY, layerData[count]);
                            }
                            break;
                        }
                        case 21: {
                            if (Game.IAP_ProcIsLayerActivated(layerData[count][11])) {
                                DrawLayer_DrawLine(g, layerID, posX, posY, layerData[count]);
                                break;
                            }
                            break;
                        }
                        case 23: {
                            if (Game.IAP_ProcIsLayerActivated(layerData[count][12])) {
                                DrawLayer_FillRect(g, layerID, posX, posY, layerData[count]);
                                break;
                            }
                            break;
                        }
                        case 25: {
                            if (Game.IAP_ProcIsLayerActivated(layerData[count][14])) {
                                final int value = layerData[count][13];
                                if (value == 33) {
                                    // The stored coin and cash values are passed through decodeInt
                                    // before formatting.
                                    DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], new StringBuffer().append("").append(GLLib.Text_FormatNumber(Game.decodeInt(Game.s_coin), Game.s_LanguageSelected)).toString());
                                    break;
                                }
                                if (value == 32) {
                                    DrawLayer_TextRect(g, layerID, posX, posY, layerData[count], new StringBuffer().append("").append(GLLib.Text_FormatNumber(Game.decodeInt(Game.s_cash), Game.s_LanguageSelected)).toString());
                                    break;
                                }
                                break;
                            }
                            else {
                                break;
                            }
                        }
                        case 27: {
                            // 4142 is hidden once s_iapPackIndex reaches s_iapPackNumber − 3, and
                            // 4141 is hidden at index 0.
                            if (layerData[count][16] != 4142 || Game.s_iapPackIndex < Game.s_iapPackNumber - 3) {
                                if (layerData[count][16] != 4141 || Game.s_iapPackIndex != 0) {
                                    if (layerData[count][16] != 8210 || (1 == Game.s_stateSubIAP && Game.CheckHasPromote())) {
                                        if (layerData[count][16] != 1 || Game.s_stateSubIAP != 3) {
                                            if (layerData[count][16] == 23) {
                                                // With fewer than 5 required digits, the button
                                                // switches to frame 44 with column 14 set to 0 and
                                                // sets grayButtonTouchNoEffect. Otherwise it uses
                                                // frame 43 with column 14 set to 2. This method
                                                // never clears the flag.
                                                final int reqDigs = Game.IAP_ProcCommonGetMaxDigits(Game.s_IAP_Code);
                                                if (reqDigs < 5) {
                                                    layerData[count][7] = 44;
                                                    layerData[count][14] = 0;
                                                    Gui.grayButtonTouchNoEffect = true;
                                                }
                                                else {
                                                    layerData[count][7] = 43;
                                                    layerData[count][14] = 2;
                                                }
                                            }
                                            if (layerData[count][16] != 58 || Game.s_stateSubIAP == 1) {
                                                final int _indexMasked = layerData[count][17] & ~0xf000;
                                                final int _indexMaskedTab = layerData[count][17] & 0xF000;
                                                if (Game.IAP_ProcIsLayerActivated(layerData[count][17]) || (_indexMasked == 0 && _indexMaskedTab == Game.IAP_ProcWhichTabSelected())) {
                                                    if ((layerData[count][16] != 4141 && layerData[count][16] != 4142) || Game.s_stateSubIAP == 1) {
                                                        // 4143 needs sub-state 1, the best-deal flag still
                                                        // set and exactly 6 packs. Case 24 may have cleared
                                                        // the flag earlier in the same pass.
                                                        if (layerData[count][16] != 4143 || (Game.s_stateSubIAP == 1 && Gui.s_is_enable_best_deal && Game.s_iapPackNumber == 6)) {
                                                            if (layerData[count][16] == 4143) {
                                                                // These frame writes go through
                                                                // s_GuiData[layerID][count], not through layerData,
                                                                // so they land in the shared table.
                                                                Gui.s_GuiData[layerID][count][7] = 14;
                                                            }
                                                            else if (layerData[count][16] == 8256 || layerData[count][16] == 8257 || layerData[count][16] == 8258 || layerData[count][16] == 8259 || layerData[count][16] == 8260 || layerData[count][16] == 8261) {
                                                                if (Game.s_stateSubIAP != 1) {
                                                                    break;
                                                                }
                                                                final int _pack2 = layerData[count][16] - 8256;
                                                                if (Game.s_iapPackOldVirtualCurrencyList[_pack2] <= 0) {
                                                                    break;
                                                                }
                                                                // The frame advances every 2 state frames over 4
                                                                // frames. Counts 0–1 give 18, 2–3 give 19, and so
                                                                // on, repeating every 8. The default case is reached
                                                                // only for a negative count.
                                                                switch (Game.s_stateFrameCnt / 2 % 4) {
                                                                    case 0: {
                                                                        Gui.s_GuiData[layerID][count][7] = 18;
                                                                        break;
                                                                    }
                                                                    case 1: {
                                                                        Gui.s_GuiData[layerID][count][7] = 19;
                                                                        break;
                                                                    }
                                                                    case 2: {
                                                                        Gui.s_GuiData[layerID][count][7] = 20;
                                                                        break;
                                                                    }
                                                                    case 3: {
                                                                        Gui.s_GuiData[layerID][count][7] = 21;
                                                                        break;
                                                                    }
                                                                    default: {
                                                                        Gui.s_GuiData[layerID][count][7] = 18;
                                                                        break;
                                                                    }
                                                                }
                                                            }
                                                            else if (layerData[count][16] == 4144 || layerData[count][16] == 4145 || layerData[count][16] == 4146 || layerData[count][16] == 4147 || layerData[count][16] == 4148 || layerData[count][16] == 4149) {
                                                                if (Game.s_stateSubIAP != 1) {
                                                                    break;
                                                                }
                                                                final int _pack2 = layerData[count][16] - 4144;
                                                                if (Game.s_iapPackOldPriceList[_pack2] == null || Game.s_iapPackOldPriceList[_pack2].equals("")) {
                                                                    break;
                                                                }
                                                                // Same 2-per-frame cycle with frames 24 to 27. There
                                                                // is no default, so a negative count leaves column 7
                                                                // unchanged.
                                                                switch (Game.s_stateFrameCnt / 2 % 4) {
                                                                    case 0: {
                                                                        Gui.s_GuiData[layerID][count][7] = 24;
                                                                        break;
                                                                    }
                                                                    case 1: {
                                                                        Gui.s_GuiData[layerID][count][7] = 25;
                                                                        break;
                                                                    }
                                                                    case 2: {
                                                                        Gui.s_GuiData[layerID][count][7] = 26;
                                                                        break;
                                                                    }
                                                                    case 3: {
                                                                        Gui.s_GuiData[layerID][count][7] = 27;
                                                                        break;
                                                                    }
                                                                }
                                                            }
                                                            if (layerData[count][16] == 8208 && Game.s_stateSubIAP == 6) {
                                                                final int pack_index = Game.GetPackPricePoint();
                                                                if (pack_index != -1 && Game.s_iapPackOfflineList != null && Game.s_iapPackOfflineList[pack_index] != null) {
                                                                    int pos_x = posX;
                                                                    for (int i = 0; i < Game.s_iapPackOfflineList[pack_index].length; ++i) {
                                                                        // The start is moved left 60 pixels per offline
                                                                        // item. For example, 3 items start at posX − 180.
                                                                        // Each item then moves right by its frame width plus
                                                                        // 20.
                                                                        pos_x -= 60;
                                                                    }
                                                                    DrawLayer_ImageItem(g, layerID, pos_x, posY, layerData[count]);
                                                                    for (int i = 0; i < Game.s_iapPackOfflineList[pack_index].length; ++i) {
                                                                        final int itemID = Game.IAP_Get_OfflineItemID(Game.s_iapPackOfflineList[pack_index][i]);
                                                                        final int draw_spriteid = Get_OrderIndex_By_BuildingID(itemID) + 52;
                                                                        if (Gui.s_player[draw_spriteid] == null) {
                                                                            GLLib.Dbg(new StringBuffer().append("GUI sprite1 null draw_spriteid ").append(draw_spriteid).toString());
                                                                            // A missing player slot returns from the whole
                                                                            // method, so rows after this one are not drawn this
                                                                            // frame.
                                                                            return;
                                                                        }
                                                                        if (Gui.s_player[draw_spriteid][0] == null) {
                                                                            GLLib.Dbg(new StringBuffer().append("GUI sprite2 null draw_spriteid ").append(draw_spriteid).toString());
                                                                            // A missing player is loaded on demand, and
                                                                            // GetSprite is then read from it.
                                                                            Load_GuiSprite(draw_spriteid, 1);
                                                                        }
                                                                        final ASprite sprite = Gui.s_player[draw_spriteid][0].GetSprite();
                                                                        if (sprite == null) {
                                                                            GLLib.Dbg(new StringBuffer().append("GUI sprite3 null draw_spriteid ").append(draw_spriteid).toString());
                                                                            return;
                                                                        }
                                                                        final int draw_frameid = layerData[count][7];
                                                                        pos_x += sprite.GetFrameWidth(draw_frameid) + 20;
                                                                        // Half the frame height is added to the y position,
                                                                        // which lowers each item by that amount.
                                                                        sprite.PaintFrame(g, draw_frameid, layerData[count][1] + pos_x, layerData[count][2] + posY + (sprite.GetFrameHeight(draw_frameid) >> 1), 0);
                                                                    }
                                                                }
                                                                else {
                                                                    DrawLayer_ImageItem(g, layerID, posX, posY, layerData[count]);
                                                                }
                                                            }
                                                            else if (layerData[count][16] == 8202 || layerData[count][16] == 8203 || layerData[count][16] == 8204 || layerData[count][16] == 8205 || layerData[count][16] == 8206 || layerData[count][16] == 8207) {
                                                                final int _pack = layerData[count][16] - 8202;
                                                                if (Game.s_iapPackOfflineList != null && Game.s_iapPackOfflineList[_pack] != null) {
                                                                    DrawLayer_ImageItem(g, layerID, posX, posY, layerData[count]);
                                                                }
                                                            }
                                                            else {
                                                                DrawLayer_ImageItem(g, layerID, posX, posY, layerData[count]);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            break;
                        }
                    }
                }
            }
        }
    }
}
