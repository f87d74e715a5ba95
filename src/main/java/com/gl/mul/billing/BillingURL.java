/*
 * Builds signed query-string URLs for in-app purchase reporting, unlock orders, order creation and
 * status checks across several billing channels. Device and session values such as Imei, gliveID,
 * ggi, ua, channel, IGPCODE and unlock_product are static, so every instance shares them, while
 * itemID, itemPrice and itemName are set per instance before a builder is called. Most builders
 * pass a base URL through getUrl, append parameters from a HashMap or from
 * getOperatorsParam/getUnlockParam, add an MD5 sign where required, and strip spaces. Unlock
 * builders refresh the shared currentTime before signing, so the signed datetime is the one sent
 * in the query.
 */
package com.gl.mul.billing;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BillingURL {

	/**
	 * Each key is appended after an underscore to the fields a builder signs, and the whole string
	 * is hashed with md5 to form the sign parameter.
	 */
	public static final String CHUKONG_KEY = "CHUKONG_KEY_PLACEHOLDER";
	public static final String UNI_KEY = "UNI_KEY_PLACEHOLDER";
	public static final String TEL_KEY = "TEL_KEY_PLACEHOLDER";
	public static final String JSMCC_KEY = "JSMCC_KEY_PLACEHOLDER";
	public static final String GDMM_IAP_KEY = "GDMM_IAP_KEY_PLACEHOLDER";
	public static final String BU_IAP_KEY = "BU_KEY_PLACEHOLDER";

	/**
	 * Unlock keys are hashed with itemID, Imei and currentTime (unlock_product instead of itemID
	 * for the IDreamSky key), so a sign matches only the datetime sent alongside it.
	 */
	public static final String UNI_UNLOCK_KEY = "UNI_UNLOCK_KEY_PLACEHOLDER";
	public static final String TEL_UNLOCK_KEY = "TEL_UNLOCK_KEY_PLACEHOLDER";
	public static final String JSMCC_UNLOCK_KEY = "JSMCC_UNLOCK_KEY_PLACEHOLDER";
	public static final String ALIPAY_KEY = "ALIPAY_KEY_PLACEHOLDER";
	public static final String GDMM_UNLOCK_KEY = "GDMM_UNLOCK_KEY_PLACEHOLDER";
	public static final String BU_UNLOCK_KEY = "BU_KEY_PLACEHOLDER";
	public static final String LENOVO_KEY = "LENOVO_KEY_PLACEHOLDER";
	public static final String IDREAMSKY_KEY = "IDREAMSKY_KEY_PLACEHOLDER";

	/**
	 * Read by getUnlockParam, getUnlockHeader and getIDreamSkyUnlock in place of itemID.
	 */
	public static String unlock_product = "";
	private static String lenovo_url = "https://pay.shop.example/freemium/cn/lenovo/order.php";
	private static String IDreamSkyUnlock_URL = "https://pay.shop.example/unlock_cn/transaction_idreamsky_order.php";
	private static String IDreamSkyCheckUnlock_URL = "https://pay.shop.example/freemium/cn/idreamsky/check_valid.php";
	/**
	 * Holds the same address as unlock_url; getCheckUnlock reads this field, while isUnlock
	 * repeats the address as a literal.
	 */
	private static String check_unlock_url = "http://confirm.shop.example/unlock_cn/unlock_check_imei.php";
	public static final String unlock_url = "http://confirm.shop.example/unlock_cn/unlock_check_imei.php";

	/**
	 * Shared by all instances and must be set before any builder runs; values go into queries
	 * without URL encoding, and only spaces are removed.
	 */
	public static String gliveID = "";
	public static String Imei = "";
	public static String ggi = "";
	public static String ua = "";
	public static String channel = "";
	public static String IGPCODE = "";
	/**
	 * Written by getOperunlockHeader and getIDreamSkyUnlock; getUnlockParam and getUnlockHeader
	 * only read it, so they carry whatever time was last stored.
	 */
	private static String currentTime = "";

	/**
	 * Instance fields, so a caller may replace a base URL; builders pass each one through getUrl,
	 * which yields an empty result unless it contains http…php.
	 */
	public String cmccUnlockURL = "https://pay.shop.example/unlock_cn/transaction_jsmcc.php";
	public String unicomLockURL = "https://pay.shop.example/unlock_cn/transaction_unicom.php";
	public String telcomLockURL = "https://pay.shop.example/unlock_cn/transaction_telecom.php";
	public String alipayLockURL = "https://pay.shop.example/unlock_cn/alipay/trade.php";
	public String gdmmUnlockURL = "https://pay.shop.example/unlock_cn/transaction_gdmm.php";
	public String buUnlockURL = "http://confirm.shop.example/unlock_cn/transaction_unicom_beijing.php";

	//IAP
	public String cmccTrackingURL = "https://pay.shop.example/freemium/cn/china_mobile_sms/result_stat.php";
	public String unicomTrackingURL = "https://pay.shop.example/freemium/cn/china_unicom_sms/result_stat.php";
	public String TelcomTrackingURL = "https://pay.shop.example/freemium/cn/china_telecom_sms/result_stat.php";
	public String chukongTrackingURL = "https://pay.shop.example/freemium/cn/china_chuokong/result_stat.php";
	public String gdmmURL = "http://confirm.shop.example/freemium/cn/china_mobile_gdmm/result_stat.php";
	public String buIAPURL = "http://confirm.shop.example/freemium/cn/china_unicom_beijing/result_stat.php";

	public String SZF_order = "http://pay.shop.example/freemium/cn/shenzhou/order_no_xml.php";
	public String SZF_billing = "http://pay.shop.example/freemium/cn/shenzhou/billing_no_xml.php";
	public String SZF_check = "http://pay.shop.example/freemium/cn/shenzhou/check_valid_no_xml.php";
	public String alipay_order = "https://pay.shop.example/freemium/cn/alipay/trade.php";
	public String alipay_check = "https://pay.shop.example/freemium/cn/alipay/check_valid.php";

	public String itemName = "";
	public String itemPrice = "";
	public String itemID = "";

	public BillingURL() {
	}

	/**
	 * Joins the purchase fields as key=value pairs in HashMap iteration order, not put order, and
	 * leaves a trailing "&" so callers append "sign=" directly.
	 */
	private String getOperatorsParam() {
		String temp = "";
		HashMap<String, String> mParam = new HashMap<String, String>();
		mParam.put("contentId", itemID);
		mParam.put("content_price", itemPrice);
		mParam.put("imei", Imei);
		mParam.put("gliveId", gliveID);
		mParam.put("ggi", ggi);
		mParam.put("ua", ua);
		mParam.put("channel", channel);
		mParam.put("igp", IGPCODE);

		Iterator<?> iter = mParam.entrySet().iterator();
		while (iter.hasNext()) {
			@SuppressWarnings("unchecked")
			Map.Entry<String, String> entry = (Map.Entry<String, String>) iter
					.next();
			String key = entry.getKey();
			String val = entry.getValue();
			temp = temp + key + "=" + val + "&";
		}
		// Spaces are removed from values too, so a ua of "Mozilla/5.0 (Linux" is sent as
		// "Mozilla/5.0(Linux".
		return temp.replaceAll(" ", "");
	}

	/**
	 * Returns the trailing digits of a result string only when it starts with exactly SUCCESS:
	 * "SUCCESS_12345" gives "12345", "SUCCESS" or "SUCCESSx" gives "", and "FAIL_9" or
	 * "SUCCESSFUL_1" gives "".
	 */
	public static String getPurchase(String purchase) {
		String temp = "";
		// The pattern can match an empty string, so find succeeds at index 0 and the group is the
		// leading run of capitals, empty when the first character is not A–Z.
		Pattern p = Pattern.compile("[A-Z]{0,}");
		Matcher m = p.matcher(purchase);
		if (m.find()) {
			if (m.group().equals("SUCCESS")) {
				// find returns the first position whose digit run reaches the end: for
				// "SUCCESS_12345" the earlier positions fail at $, and the match is "12345".
				m = Pattern.compile("[0-9]{0,}$").matcher(purchase);
				if (m.find()) {
					temp = m.group();
				} else {
					temp = "";
				}
			} else {
				temp = "";
			}
		}
		return temp;
	}

	/**
	 * Splits a result into {leading capitals, trailing digits}; "FAIL_9" gives {"FAIL","9"} and
	 * "ok" gives {"",""}.
	 */
	public static String[] getPurchases(String purchases) {
		String[] temp = new String[2];
		Pattern p = Pattern.compile("[0-9]{0,}$");
		Matcher m = p.matcher(purchases);
		if (m.find()) {
			temp[1] = m.group();
		} else {
			temp[1] = "";
		}
		m = Pattern.compile("[A-Z]{0,}").matcher(purchases);
		if (m.find()) {
			temp[0] = m.group();
		} else {
			temp[0] = "";
		}
		return temp;
	}

	/**
	 * Same joining as getOperatorsParam, with trailing "&", but for unlock fields; it reads
	 * currentTime without refreshing it.
	 */
	private String getUnlockParam() {
		String temp = "";
		HashMap<String, String> mParam = new HashMap<String, String>();
		mParam.put("product", unlock_product);
		mParam.put("igp", IGPCODE);
		mParam.put("imei", Imei);
		mParam.put("msisdn", "");
		mParam.put("ua", ua);
		mParam.put("datetime", currentTime);
		mParam.put("channel", channel);

		Iterator<?> iter = mParam.entrySet().iterator();
		while (iter.hasNext()) {
			@SuppressWarnings("unchecked")
			Map.Entry<String, String> entry = (Map.Entry<String, String>) iter
					.next();
			String key = entry.getKey();
			String val = entry.getValue();
			temp = temp + key + "=" + val + "&";
		}
		return temp.replaceAll(" ", "");
	}

	/** ----------for public url------------------- */
	/* returns the matched url, or an empty string if there is none */
	private static String getUrl(String URL) {
		// Greedy match from the first "http" to the last "php" on a line, so a full base URL comes
		// back unchanged and anything after ".php" is dropped.
		Pattern p = Pattern.compile("http.{0,}php");
		Matcher m = p.matcher(URL);
		if (m.find()) {
			return m.group();
		} else {
			return "";
		}
	}

	/**
	 * Unlike getOperatorsParam, the trailing "&" is trimmed, so callers append "&sign=". A null
	 * map yields ""; a non-null map needs at least one entry for the trim.
	 */
	private String getuRLParam(HashMap<String, String> Param) {
		if (Param != null) {
			String temp = "";
			Iterator<?> iter = Param.entrySet().iterator();
			while (iter.hasNext()) {
				@SuppressWarnings("unchecked")
				Map.Entry<String, String> entry = (Map.Entry<String, String>) iter
						.next();
				String key = entry.getKey();
				String val = entry.getValue();
				temp = temp + key + "=" + val + "&";
			}
			temp = temp.substring(0, temp.length() - 1);
			return temp.replaceAll(" ", "");
		}
		return "";
	}

	/**
	 * Builds the unlock check query directly from the static fields, with no sign and no space
	 * removal.
	 */
	public static String isUnlock() {
		return "http://confirm.shop.example/unlock_cn/unlock_check_imei.php?imei="
				+ Imei + "&game=" + IGPCODE;
	}

	/**
	 * Returns the lowercase 32-character hex MD5 of the string's bytes in the platform default
	 * charset, or "" if MD5 is unavailable.
	 */
	public static final String md5(final String source) {
		String result = "";
		try {
			MessageDigest digest = MessageDigest.getInstance("MD5");
			digest.update(source.getBytes());
			byte messageDigest[] = digest.digest();
			StringBuffer hexString = new StringBuffer();
			for (int i = 0; i < messageDigest.length; i++) {
				// Masking with 0xFF turns a negative byte such as -1 into 255 ("ff") instead of a
				// sign-extended value.
				String h = Integer.toHexString(0xFF & messageDigest[i]);
				// Pads single-digit bytes, so 0x0A becomes "0a" and every byte takes two
				// characters.
				while (h.length() < 2)
					h = "0" + h;
				hexString.append(h);
			}
			return hexString.toString();

		} catch (NoSuchAlgorithmException e) {

		}
		return result;
	}

	/** ---------for unlock-------- */
	public String getAlipayCheckURL(String purchaseID) {
		String temp = getUrl(alipay_check);

		// With an empty purchaseID the bare check URL is returned, without purchaseID or sign.
		if (temp != "" && !"".equals(purchaseID)) {
			// Sign is md5("<purchaseID>_" + ALIPAY_KEY), so it covers only the purchase id.
			String sign = md5(purchaseID + "_" + ALIPAY_KEY);
			HashMap<String, String> mParam = new HashMap<String, String>();
			mParam.put("purchaseID", purchaseID);
			mParam.put("sign", sign);
			temp = temp + "?" + getuRLParam(mParam);
			return temp.replaceAll(" ", "");
		}
		return temp;

	}

	/**
	 * Sends the same eight purchase fields as getOperatorsParam, but unsigned.
	 */
	public String getAlipayOrderURL() {
		String temp = getUrl(alipay_order);
		if (temp != "") {
			HashMap<String, String> mParam = new HashMap<String, String>();
			mParam.put("contentId", itemID);
			mParam.put("content_price", itemPrice);
			mParam.put("imei", Imei);
			mParam.put("gliveId", gliveID);
			mParam.put("ggi", ggi);
			mParam.put("ua", ua);
			mParam.put("channel", channel);
			mParam.put("igp", IGPCODE);

			temp = temp + "?" + getuRLParam(mParam);
			return temp.replaceAll(" ", "");
		}
		return temp;

	}

	/**
	 * Uses product/product_price keys rather than contentId/content_price, and sends an empty
	 * msisdn.
	 */
	public String getAlipayUnlockOrderURL() {
		String temp = getUrl(alipayLockURL);
		if (temp != "") {
			HashMap<String, String> mParam = new HashMap<String, String>();
			mParam.put("product", itemID);
			mParam.put("product_price", itemPrice);
			mParam.put("imei", Imei);
			mParam.put("msisdn", "");
			mParam.put("ua", ua);
			mParam.put("channel", channel);
			mParam.put("igp", IGPCODE);

			temp = temp + "?" + getuRLParam(mParam);
			return temp.replaceAll(" ", "");
		}
		return temp;

	}

	public String getBUURL() {// BU
		String temp = getUrl(buIAPURL);
		if (temp.equals(""))
			return temp;
		// IAP sign pattern: md5(itemID_itemPrice_KEY); with itemID "A1" and price "6" it hashes
		// "A1_6_" followed by BU_IAP_KEY.
		String sign = md5(itemID + "_" + itemPrice + "_" + BU_IAP_KEY);
		temp = temp + "?" + getOperatorsParam();
		// No "&" here because getOperatorsParam already ends with one.
		temp = temp + "sign=" + sign;
		return temp.replaceAll(" ", "");
	}

	public String getBUUnlock() {
		String temp = getUrl(buUnlockURL);
		if (temp.equals(""))
			return temp;
		// getOperunlockHeader stores a fresh currentTime, and the sign below reads it, so this
		// call must stay before the md5 or the sign would cover a stale time.
		temp = temp + "?" + getuRLParam(getOperunlockHeader());
		String sign = md5(itemID + "_" + Imei + "_" + currentTime + "_"
				+ BU_UNLOCK_KEY);
		temp = temp + "&sign=" + sign;
		return temp.replaceAll(" ", "");
	}

	// for CMCC Unlock
	public String getCMCCUnlock() {
		String temp = getUrl(cmccUnlockURL);
		if (temp.equals(""))
			return temp;
		temp = temp + "?" + getuRLParam(getOperunlockHeader());
		String sign = md5(itemID + "_" + Imei + "_" + currentTime + "_"
				+ JSMCC_UNLOCK_KEY);
		temp = temp + "&sign=" + sign;
		return temp.replaceAll(" ", "");

	}

	/**
	 * Same address and parameters as isUnlock, read from check_unlock_url instead of a literal.
	 */
	public String getCheckUnlock() {
		String temp = check_unlock_url;
		temp = temp + "?imei=" + Imei + "&game=" + IGPCODE;
		return temp;
	}

	/**
	 * Signs with TEL_KEY, the same key as getTelURL, so both produce the same sign for the same
	 * item and price.
	 */
	public String getChukongURL() { // for Chukong_key only telcom
		String temp = getUrl(chukongTrackingURL);
		if (temp.equals(""))
			return temp;
		String sign = md5(itemID + "_" + itemPrice + "_" + TEL_KEY);
		temp = temp + "?" + getOperatorsParam();
		temp = temp + "sign=" + sign;
		return temp.replaceAll(" ", "");
	}

	public String getDateTime() {
		// 14-digit timestamp, year first; hh is the hour field on the 12-hour clock.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddhhmmss");
		Date curDate = new Date();
		String str = formatter.format(curDate);
		return str;
	}

	public String getGDMMURL() { // for GDMM
		String temp = getUrl(gdmmURL);
		if (temp.equals(""))
			return temp;
		String sign = md5(itemID + "_" + itemPrice + "_" + GDMM_IAP_KEY);
		temp = temp + "?" + getOperatorsParam();
		temp = temp + "sign=" + sign;
		return temp.replaceAll(" ", "");
	}

	public String getGDMMUnlock() {
		String temp = getUrl(gdmmUnlockURL);
		if (temp.equals(""))
			return temp;
		temp = temp + "?" + getuRLParam(getOperunlockHeader());
		String sign = md5(itemID + "_" + Imei + "_" + currentTime + "_"
				+ GDMM_UNLOCK_KEY);
		temp = temp + "&sign=" + sign;
		return temp.replaceAll(" ", "");
	}

	public String getIDreamSkyCheckUnlock(String purchases) {
		String temp = getUrl(IDreamSkyCheckUnlock_URL);

		if (temp.equals(""))
			return temp;
		// The raw purchase string is both signed and sent, and this URL is returned without space
		// removal.
		String sign = md5(purchases + "_" + IDREAMSKY_KEY);
		temp = temp + "?purchase_id=" + purchases + "&sign=" + sign;

		return temp;
	}

	public String getIDreamSkyUnlock() {
		// Must run before getUnlockParam, which reads currentTime to fill the datetime parameter.
		currentTime = getDateTime();
		String temp = getUrl(IDreamSkyUnlock_URL);
		if (temp.equals(""))
			return temp;
		// Signs unlock_product rather than itemID, matching the product value getUnlockParam
		// sends.
		String sign = md5(unlock_product + "_" + Imei + "_" + currentTime + "_"
				+ IDREAMSKY_KEY);
		temp = temp + "?" + getUnlockParam();
		temp = temp + "sign=" + sign;

		// Unlike the other unlock builders, spaces are not stripped here.
		return temp;
	}

	/**
	 * Same eight entries as getOperatorsHeader; getLenovoUrl joins them with getuRLParam.
	 */
	public HashMap<String, String> getLenovoHeader() {
		HashMap<String, String> mParam = new HashMap<String, String>();
		mParam.put("contentId", itemID);
		mParam.put("content_price", itemPrice);
		mParam.put("imei", Imei);
		mParam.put("gliveId", gliveID);
		mParam.put("ggi", ggi);
		mParam.put("ua", ua);
		mParam.put("channel", channel);
		mParam.put("igp", IGPCODE);
		return mParam;
	}

	public String getLenovoUrl() {
		String temp = getUrl(lenovo_url);
		if (temp.equals(""))
			return temp;
		String sign = md5(itemID + "_" + itemPrice + "_" + LENOVO_KEY);
		temp = temp + "?" + getuRLParam(getLenovoHeader());
		temp = temp + "&sign=" + sign;
		return temp.replaceAll(" ", "");
	}

	/** ---------------for param header--------------- */
	public HashMap<String, String> getOperatorsHeader() {
		HashMap<String, String> mParam = new HashMap<String, String>();
		mParam.put("contentId", itemID);
		mParam.put("content_price", itemPrice);
		mParam.put("imei", Imei);
		mParam.put("gliveId", gliveID);
		mParam.put("ggi", ggi);
		mParam.put("ua", ua);
		mParam.put("channel", channel);
		mParam.put("igp", IGPCODE);
		return mParam;
	}

	/**
	 * Side effect: overwrites the shared currentTime, which the caller's sign then reads.
	 */
	public HashMap<String, String> getOperunlockHeader() {
		currentTime = getDateTime();
		HashMap<String, String> mParam = new HashMap<String, String>();
		mParam.put("product", itemID);
		mParam.put("igp", IGPCODE);
		mParam.put("imei", Imei);
		mParam.put("msisdn", "");
		mParam.put("ua", ua);
		mParam.put("channel", channel);
		mParam.put("datetime", currentTime);
		return mParam;
	}

	/**
	 * Sends purchase_id with the item and device fields but no ua, channel, igp or sign.
	 */
	public String getSZFBillingURL(String purchaseID) {
		String temp = getUrl(SZF_billing);
		if (temp != "") {
			HashMap<String, String> mParam = new HashMap<String, String>();
			mParam.put("contentId", itemID);
			mParam.put("content_price", itemPrice);
			mParam.put("imei", Imei);
			mParam.put("gliveId", gliveID);
			mParam.put("ggi", ggi);
			mParam.put("purchase_id", purchaseID);

			temp = temp + "?" + getuRLParam(mParam);
			return temp.replaceAll(" ", "");
		}
		return temp;

	}

	public String getSZFCheckURL(String purchaseID) {
		String temp = getUrl(SZF_check);
		// An empty purchaseID returns the bare check URL without a query.
		if (temp != "" && !"".equals(purchaseID)) {
			temp = temp + "?purchase_id=" + purchaseID;
			return temp.replaceAll(" ", "");
		}
		return temp;
	}

	public String getSZFOrderURL() {
		String temp = getUrl(SZF_order);
		if (temp != "") {
			HashMap<String, String> mParam = new HashMap<String, String>();
			mParam.put("contentId", itemID);
			mParam.put("content_price", itemPrice);
			mParam.put("imei", Imei);
			mParam.put("gliveId", gliveID);
			mParam.put("ggi", ggi);
			mParam.put("ua", ua);
			mParam.put("channel", channel);
			mParam.put("igp", IGPCODE);

			temp = temp + "?" + getuRLParam(mParam);
			return temp.replaceAll(" ", "");
		}
		return temp;
	}

	public String getTelURL() {// for telecom_key
		String temp = getUrl(TelcomTrackingURL);
		if (temp.equals(""))
			return temp;
		String sign = md5(itemID + "_" + itemPrice + "_" + TEL_KEY);
		temp = temp + "?" + getOperatorsParam();
		temp = temp + "sign=" + sign;
		return temp.replaceAll(" ", "");
	}

	public String getTelUnlock() {
		String temp = getUrl(telcomLockURL);
		if (temp.equals(""))
			return temp;
		temp = temp + "?" + getuRLParam(getOperunlockHeader());
		String sign = md5(itemID + "_" + Imei + "_" + currentTime + "_"
				+ TEL_UNLOCK_KEY);
		temp = temp + "&sign=" + sign;
		return temp.replaceAll(" ", "");

	}

	public String getUniURL() {// for UNI_key
		String temp = getUrl(unicomTrackingURL);
		if (temp.equals(""))
			return temp;
		String sign = md5(itemID + "_" + itemPrice + "_" + UNI_KEY);
		temp = temp + "?" + getOperatorsParam();
		temp = temp + "sign=" + sign;
		return temp.replaceAll(" ", "");
	}

	public String getUnicomUnlock() {
		String temp = getUrl(unicomLockURL);
		if (temp.equals(""))
			return temp;
		temp = temp + "?" + getuRLParam(getOperunlockHeader());
		String sign = md5(itemID + "_" + Imei + "_" + currentTime + "_"
				+ UNI_UNLOCK_KEY);
		temp = temp + "&sign=" + sign;
		return temp.replaceAll(" ", "");
	}

	/**
	 * Map form of getUnlockParam; it reads currentTime without refreshing it.
	 */
	public HashMap<String, String> getUnlockHeader() {
		HashMap<String, String> mParam = new HashMap<String, String>();
		mParam.put("product", unlock_product);
		mParam.put("igp", IGPCODE);
		mParam.put("imei", Imei);
		mParam.put("msisdn", "");
		mParam.put("ua", ua);
		mParam.put("datetime", currentTime);
		mParam.put("channel", channel);
		return mParam;
	}

	public String getcmccURL() { // for jsmcc_key_fore_iap
		String temp = getUrl(cmccTrackingURL);
		if (temp.equals(""))
			return temp;
		// The CMCC tracking sign uses JSMCC_KEY.
		String sign = md5(itemID + "_" + itemPrice + "_" + JSMCC_KEY);
		temp = temp + "?" + getOperatorsParam();
		temp = temp + "sign=" + sign;
		return temp.replaceAll(" ", "");
	}
}
