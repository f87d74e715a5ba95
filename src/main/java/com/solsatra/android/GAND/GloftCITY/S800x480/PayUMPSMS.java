/*
 * Runs an in-app purchase flow for a Java ME MIDlet. It reads purchase packages from application
 * properties, prices and server settings from a bundled profiles resource, and prompt texts from a
 * texts resource, then drives a purchase through HTTP requests, two SMS messages and a
 * billing-result check. All state is static and shared: the game must call checkAvailable before
 * init, because init reads the parsed profile, then call sendRequest and poll update, whose
 * integer result tells it when to call sendMO1 or sendMO2 and when the flow has ended. The
 * package, item type, billing type and transaction id are kept in record stores, so a transaction
 * left pending can be checked again on a later start. SMS sending and billing retries run on their
 * own threads and timers and report back through static flags that update reads.
 */
package com.solsatra.android.GAND.GloftCITY.S800x480;

import com.solsatra.android.wrapper.Utils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

public class PayUMPSMS{

	public static final int CHINA_MOBILE = 0;
	public static final int CHINA_UNICOM = 1;
	public static final int CHINA_TELECOM = 2;

	public final static byte TRANSACTION_RESULT = 0;
	public final static byte TRANSACTION_RESULT_ERROR = 1;
	
	/**
	 * m_lastErrorCode equals this only after a step has succeeded; update treats any other value
	 * as an error when a step finishes.
	 */
	public final static int ERROR_NONE = 0;
	/**
	 * Set when a server response cannot be parsed or its first field is neither SUCCESS_RESULT nor
	 * FAILURE_RESULT.
	 */
	public static final int ERROR_BAD_RESPONSE = 40;
	/**
	 * Compared with the first '|'-separated field of every server response.
	 */
	public final static String SUCCESS_RESULT = "SUCCESS";
	public final static String FAILURE_RESULT = "FAILURE";
	
	/**
	 * Positions of the ';'-terminated fields on the first line of the profiles resource, in the
	 * order loadProfileConfiguration stores them in profilesConfig.
	 */
	private static final int PROPERTY_MERID = 0;
	private static final int PROPERTY_GOODSID = 1;
	private static final int PROPERTY_GOODS_AMOUNT = 2;
	private static final int PROPERTY_PRICE = 3;
	private static final int PROPERTY_CURRENCY = 4;
	private static final int PROPERTY_CURRENCY_SYMBOL = 5;
	private static final int PROPERTY_MONEY = 6;
	private static final int PROPERTY_SHORTCODE1 = 7;
	private static final int PROPERTY_SHORTCODE2 = 8;
	private static final int PROPERTY_UMP_GET_TRANSID = 9;
	private static final int PROPERTY_UMP_GET_BILLING_RESULT = 10;
	private static final int PROPERTY_SHENZHOUFU_BILLING = 11;
    private static final int PROPERTY_SHENZHOUFU_GET_BILLING_RESULT = 12;
	/**
	 * Tier n is read as profilesConfig[PROPERTY_TIERS_1 - 1 + n], so tier 1 is index 13 and tier 6
	 * is index 18.
	 */
	private static final int PROPERTY_TIERS_1 = 13;
	private static final int PROPERTY_TIERS_2 = 14;
	private static final int PROPERTY_TIERS_3 = 15;
	private static final int PROPERTY_TIERS_4 = 16;
	private static final int PROPERTY_TIERS_5 = 17;
	private static final int PROPERTY_TIERS_6 = 18;
	/**
	 * Equals 19, which is both the length of profilesConfig and the largest number of fields read
	 * from the profile line.
	 */
	private static final int PROPERTY_MAX = PROPERTY_TIERS_6 + 1;

	/**
	 * Indexes into RMS_RECORDS; each entry names its own record store, which holds a single string
	 * in record 1.
	 */
	private static final int RMS_PACKAGEID = 0;
    private static final int RMS_ITEMTYPE = 1;
	private static final int RMS_CURRENT_BILLING_TYPE = 2;
	private static final int RMS_TRANSACTION_ID = 3;

	private static final int HTTP_STATE_NONE = 0;
	private static final int HTTP_STATE_IN_PROGRESS = 1;
	/**
	 * Set to IN_PROGRESS after an HTTP request is issued; update polls the response only in that
	 * state and sets it back to NONE once a handler reports a finished reply.
	 */
	private static int httpBillingState = HTTP_STATE_NONE;

	private static final int SMS_STATE_NONE = 0;
	private static final int SMS_STATE_IN_PROGRESS = 1;
	/**
	 * Set to IN_PROGRESS by sendMO1 and sendMO2; update then waits for isSMSSentFinish before it
	 * looks at the result.
	 */
	private static int smsBillingState = SMS_STATE_NONE;

	private static MIDlet s_midletInstance = null;
	/**
	 * Counts billing checks in the current flow; update compares it with
	 * GLLibConfig.IAP_UMP_AttemptCount to decide between a retry and a final error.
	 */
	private static int attempts = 0;
	
	private static final String SOLSATRA_URL_IDENTITY = "billing-vendor.example";

	private static String profilesFile = "/IAP_profiles";	// File with the profile properties
	private static String textsFile = "/IAP_texts";			// File with Language, Message1, Message2
	
	/**
	 * Stays null until loadProfileConfiguration succeeds; init, getPrice and the confirmation
	 * texts index it directly, so checkAvailable has to run before them.
	 */
	private static String profilesConfig[] = null;				// Stores the properties values
	
	/**
	 * One row per line of the texts resource, each holding three fields: language, MO1 prompt and
	 * MO2 prompt.
	 */
	private static String profilesTexts[][] = null;				// Stores the text values

	/**
	 * Written into m_lastErrorCode when a request starts, so the value left by an earlier step is
	 * not read as success before the response handler writes its own.
	 */
	private static final int ERROR_INIT = -100;

	private static final int FIXED_RANGE_NUM = 100;	// Scale used for fixed-point prices
	
	/**
	 * Percentage multiplier for tiers 1 to 6 in that order; tier 1 gets 100, so no bonus, and tier
	 * 6 gets 150.
	 */
	private static final int[] BONUS_TIERS = {100, 110, 120, 130, 140, 150};
	/**
	 * Filled for tiers 1 to iapNumberOfTiers by loadProfileConfiguration as decimal strings, which
	 * getVirtualCurrency parses back into integers.
	 */
	private static String profileRatio[] = new String[GLLibConfig.IAP_numberOfTiers];
    
	/**
	 * Record store names, in the order of the RMS_ indexes above.
	 */
	private static final String [] RMS_RECORDS	= {	"rmsPackageId", 
													"rmsItemType",
													"rmsBillingType",
													"rmsTransactionId"};
	/**
	 * Decimal separator expected by getFixedNumber once commas have been replaced.
	 */
	private static char seperateChar = '.';
	/**
	 * update returns 0 until init sets this; reset clears it again.
	 */
	private static boolean initializeDone = false;
	/**
	 * These four stage flags mark the transaction id request, the billing check and the two SMS
	 * messages as done; cleanStatus clears all of them.
	 */
	private static boolean isTransactionRequestSent = false;
	private static boolean isBillingCheckRequestSent = false;
	private static boolean isMO1Sent = false;
	private static boolean isMO2Sent = false;

	/**
	 * Written by the SMS sending thread as its last step and polled by update, so the error code
	 * is already written before update sees the send as finished.
	 */
	static boolean isSMSSentFinish = false;
	/**
	 * Set on the first update call and cleared neither by cleanStatus nor by reset, so the check
	 * for a saved transaction id runs once per load of the class.
	 */
	private static boolean isCheckPendingTransaction = false;

	/**
	 * Values read from application properties in parseJadFields, or from the profile in init, that
	 * are concatenated into both the request query and its signature.
	 */
	private static String game = null;
	private static String money = null;
	private static String ggi = null;
	private static String gliveid = null;
	private static String imei = null;
	private static String umpversion = null;
	private static String downloadCode = null;
	private static String channel = null;
	private static String ua = null;

	//used for shenzhoufu transaction
	private static String cardnumber = null;
	/**
	 * Filled by SetCardInfo and cleared by ResetCardInfo once a billing check ends;
	 * startShenzhoufuTransactionForID sets error -5 while any of the first three is empty.
	 */
	private static String cardpwd = null;
	private static String cardmoney = null;
	private static String cardtype = null;
	
	/**
	 * SMS destinations for MO1 and MO2, taken from profile fields 7 and 8 in init.
	 */
	static String servernumber1 = null;
	static String servernumber2 = null;
	private static String umptransactionurl = null;
	private static String umpbillingcheckurl = null;
	private static String shenzhoufutransactionurl = null;
	private static String shenzhoufubillingcheckurl = null;
	/**
	 * Received from the transaction request and saved to a record store, so a restart can resume
	 * the billing check; cleared after the check ends.
	 */
	private static String transactionid = null;
	
	/**
	 * SMS bodies taken, trimmed, from fields 2 and 3 of a successful transaction response.
	 */
	static String mo1 = null;
	static String mo2 = null;

	/*
	ContentID example:
	IAP-ContentID-Cash-1
	IAP-ContentID-Cash-2
	...
	IAP-ContentID-Cash-i: represent i purchase packages with one cash
	IAP-ContentID-Coin-1
	IAP-ContentID-Coin-2
	...
	IAP-ContentID-Coin-i: represent j purchase packages with one coin.
	*/
	private static String[] optionalContentID = {
		"Cash",
		"Coin"
	};
	
	/**
	 * Parallel vectors: element i of validValuePricePoint is the tier number j from the property
	 * name that supplied element i of validValuesContentID.
	 */
	private static Vector validValuesContentID = null;     // all packages of this kind 
	private static Vector validValuePricePoint = null; // pricePoint of packages

	/**
	 * True only when the IAP-EnableShenzhoufu property is exactly "1".
	 */
	private static boolean shenzhoufuEnabled = false;

	/**
	 * Either "ump_2d" or "shenzhoufu_2d" once set; init loads it from a record store and forces
	 * "ump_2d" when shenzhoufuEnabled is false.
	 */
	private static String currentBillingType = null;
	
	// N items is API from Game UI aspect, tiers is API from operator channel aspect.
    // number of tiers should be equal or bigger than number of items. 
    // Otherwise there will be a mapping issue. 
	public static int iapNumberOfTiers = 4;

	// number of items with cash and coin in this game. Default: 0
	private static int iapNumberOfCash = 0;
	/**
	 * Both counts are computed in parseJadFields from the content IDs that remain after duplicates
	 * are removed; getPricePoint and getIndexOfPricepoint use iapNumberOfCash as the offset of the
	 * first Coin entry.
	 */
	private static int iapNumberOfCoin = 0;

	/**
	 * Shared result code: 0 means success, locally chosen negative values are set on the paths
	 * below, and other values are parsed from server responses.
	 */
	static int m_lastErrorCode = 0;

	//used for sending HTTP transaction
	private static HTTP m_http = null;

	/**
	 * Shared by the SMS sending thread and AwaitSMSTimer, which closes it to abort a send that
	 * takes too long.
	 */
	static MessageConnection conn = null;
	
	/**
	 * timedOutMessage is set by the timer just before it closes conn, so the sending thread's
	 * catch reports -4 instead of -1; discardTimer is set after conn.send returns, so a later
	 * timer run leaves the connection alone.
	 */
	static boolean timedOutMessage = false;
	static boolean discardTimer = false;
	
	/**
	 * Always returns an empty string, so imei is empty in every signature and query built here.
	 */
	private static String getIMEI()
	{	
		return "";
	}
	
	// ********* PRIVATE FUNCTIONS *********
	
	private static String[] readFile( String fileName )
	{
		// Reads the whole resource into memory and splits it into lines on '\n'. Text after the
		// last newline is dropped, and a '\r' before a '\n' stays at the end of its line. Any
		// exception while reading, including a byte sequence the hand decoder rejects, makes it
		// return null, which the loaders treat as a failure.
		debug("PayUMPSMS.readFile: start");
	
		String[] profilesTemp = null;
		
		String propertiesStr = "";
		
		InputStream is = GetResourceAsStream("".getClass(), fileName);

		// Read all data from file
		try
		{
			// The stream is read in 256-byte chunks until read returns -1.
			ByteArrayOutputStream baos = new ByteArrayOutputStream( 2048 );
			
			// Read a small part of data from the file
			byte[] buf = new byte[ 256 ];
			int size = 0;
			while ( ( size = is.read( buf ) ) != -1 )
			{
				// Add the data to the output stream
				baos.write( buf, 0, size );
			}

			is.close();
			is = null;
			
			buf = baos.toByteArray();
			
			// Only the hand-decoding branch below upper-cases its result; text decoded by the
			// String constructor keeps its original case.
			if( GLLibConfig.IAP_useUTF8Encoding )
                {
                        // Use UTF8 encoding
                        propertiesStr = new String( buf, 0, buf.length, "UTF-8");
                }
                else
                {
			// The decoder accepts one-, two- and three-byte UTF-8 sequences; any other lead byte,
			// or a continuation byte without the 10xxxxxx pattern, throws and makes the method
			// return null.
			StringBuffer strbuf = new StringBuffer( (buf.length / 2) + 2 );
			
			int i_bufIdx = 0;
			
			// Decode UTF-8 by hand
			while( i_bufIdx < buf.length  )
			{
				// Lead bit clear: a single-byte character copied as is.
				if( ( buf[ i_bufIdx ] & 0x80 ) == 0 )
				{
					strbuf.append( (char)(buf[ i_bufIdx++ ] & 0xFF) );
				}
				else
				{
					// Two-byte form: the low 5 bits of the lead byte are shifted left by 6 and
					// combined with the low 6 bits of the next byte; a sequence cut off at the end
					// of the buffer throws.
					if( ( buf[ i_bufIdx ] & 0xE0 ) == 0xC0 ) // 110x xxxx 10xx xxxx 
					{
						if( (((i_bufIdx + 1) < buf.length) &&
							(buf[ i_bufIdx + 1 ] & 0xC0) != 0x80) ||
							((i_bufIdx+1)>= buf.length))
						{
							throw new Exception();
						}
						strbuf.append( (char)(((buf[ i_bufIdx++ ] & 0x1F) << 6) | (buf[ i_bufIdx++ ] & 0x3F)) );
						
						
					}else if( ( buf[i_bufIdx] & 0xF0 ) == 0xE0 ) //1110 xxxx 10xx xxxx 10xx xxxx
					{
						// Three-byte form: 4 + 6 + 6 bits combine into one 16-bit char. Four-byte
						// sequences fail the 0xE0 test and reach the throw below.
						if( (((i_bufIdx + 2) < buf.length) &&
							((buf[ i_bufIdx + 1 ] & 0xC0) != 0x80) ||
							((buf[ i_bufIdx + 2 ] & 0xC0) != 0x80)) || 
							((i_bufIdx + 2) >= buf.length))
						{
							throw new Exception();
						}
						strbuf.append( (char)(((buf[ i_bufIdx++ ] & 0x0F) << 12) | 
									((buf[ i_bufIdx++ ] & 0x3F) << 6) | 
									((buf[ i_bufIdx++ ] & 0x3F) )) );
									
					}else 
					{
						throw new Exception();
					}
						
				}
				
				propertiesStr = strbuf.toString();
				propertiesStr = propertiesStr.toUpperCase(); // Strings are compared in upper case
			}

		}	
		
		} catch( Exception e )
		{
			warning( "PayUMPSMS.readFile: " + fileName + " Exception: " + e.toString() );
			e.printStackTrace();
			return null;
		}

		int i_nb_of_string = 0;
		int id_start = 0;
		int id_end;

		Vector strings = new Vector();
		while( true )
		{		
			// Each newline ends one line; once indexOf returns -1 the loop stops, so the final
			// piece is only kept when the resource ends with '\n'.
			id_end = propertiesStr.indexOf( '\n', id_start );

			// Update the count of strings
			if( id_end != -1 )
			{
				strings.addElement( propertiesStr.substring(id_start, id_end) );
				i_nb_of_string++;
			}
			else
				break;

			id_start = id_end + 1;
		}

		// Set the profile
		profilesTemp = new String[ strings.size() ];
		strings.copyInto( profilesTemp );
		
		return profilesTemp;
	}
	
	// Load the profile configuration from Profiles file
	private static boolean loadProfileConfiguration(String[] lines_profiles)
	{
		// Parses only the first line of the profiles resource into profilesConfig and then derives
		// each tier's bonus ratio. Every field, including the last, has to end with ';', because
		// the substring end comes from indexOf(";"). Returns false for a null array or an empty
		// first line.
		int i_nCaret = 0;
		int i_nChar = 0;
	
		if (lines_profiles == null)
		{
			return false;
		}
	
		debug("PayUMPSMS.loadProfileConfiguration: start");
	
		if( !isValidString(lines_profiles[ i_nCaret ]) )
		{
			return false;
		}
		
		int tempIndex = 0;
		profilesConfig = new String[ PROPERTY_MAX ];

		i_nCaret = 0;
		
		boolean configurationValid = true;

		for( int i_propertyIdx = 0; i_propertyIdx < PROPERTY_MAX; i_propertyIdx++ )
		{
			i_nChar = lines_profiles[ i_nCaret ].indexOf( ";", tempIndex );

			String str_property = lines_profiles[ i_nCaret ].substring( tempIndex, i_nChar );

			profilesConfig[ i_propertyIdx ] = str_property;

			// Update the index from which to read from the text
			tempIndex = i_nChar + 1;
		
			// Don't read more strings if it isn't available to read
			if( tempIndex >= lines_profiles[ i_nCaret ].length() )
			{
				if (i_propertyIdx < 17) {
					iapNumberOfTiers = 4;
					iapNumberOfCash = iapNumberOfCash > iapNumberOfTiers ? iapNumberOfTiers : iapNumberOfCash;
					iapNumberOfCoin = iapNumberOfCoin > iapNumberOfTiers ? iapNumberOfTiers : iapNumberOfCoin;
				}
				break;
			}
		}

		debug("PayUMPSMS.loadProfileConfiguration: iapNumberOfCash = " + iapNumberOfCash);
		debug("PayUMPSMS.loadProfileConfiguration: iapNumberOfCoin = " + iapNumberOfCoin);	

		// Ratio of each tier price to the base tier price, scaled by the tier's bonus
		for( int i_propertyIdx = 1; i_propertyIdx <= iapNumberOfTiers; i_propertyIdx++ )
		{
			String TierPrice = profilesConfig[ PROPERTY_TIERS_1 - 1 + i_propertyIdx ];
			String BaseTierPrice = profilesConfig[ PROPERTY_TIERS_3 ];

			int BonusTier = BONUS_TIERS[ i_propertyIdx - 1 ];
			
			profileRatio[ i_propertyIdx - 1] = "" + ( ( getFixedNumber(TierPrice) * BonusTier * 100) / getFixedNumber(BaseTierPrice) );
		}

		return configurationValid;
	}
	
	// Load the strings of text from Texts file
	private static boolean loadProfilesTextsFile( String[] lines_texts )
	{
		int i_nChar = 0;

		if( lines_texts == null )
			return false;
		
		// One row of three fields per line; a line with fewer than three ';'-terminated fields
		// makes substring throw, and the method returns false.
		profilesTexts = new String[ lines_texts.length ][ 3 ];

		try
		{
			// Divide all profiles in properties and add them
			for( int i_profile = 0; i_profile < lines_texts.length; i_profile++ )
			{
				int tempIndex = 0;
			
				// Check all properties of the profile
				for( int i_propertyIdx = 0; i_propertyIdx < 3; i_propertyIdx++ )
				{
					i_nChar = lines_texts[ i_profile ].indexOf( ';', tempIndex );

					profilesTexts[ i_profile ][ i_propertyIdx ] = lines_texts[ i_profile ].substring( tempIndex, i_nChar );

					// Update the index from which to read from the text
					tempIndex = i_nChar +1;
				}
			}
			
		} catch( Exception e )
		{
			return false;
		}		
		
		return true;
	}
	
	// Return a property found in JAD
	private static String getProperty( String propertyName )
	{
		// Reads an application descriptor property and turns a missing one into an empty string,
		// so callers never receive null.
		debug("PayUMPSMS.getIMEI: " + propertyName);	
		
		String propertyValue = s_midletInstance.getAppProperty( propertyName );
		
		if( propertyValue == null )
			propertyValue = "";
		
		return propertyValue;
	}
	
	// Parse the properties of the JAD file
	private static boolean parseJadFields()
	{
		// Collects the game settings and the valid purchase packages from application properties.
		// IAP-GameCodeIGP and Download-Code are required; the other settings fall back to
		// defaults. Returns true only when at least one distinct content ID remains, and uses
		// iapNumberOfTiers, so checkAvailable sets the tier count before calling it.
		debug("PayUMPSMS.parseJadFields: start");
		boolean result = false;
		game = getProperty("IAP-GameCodeIGP");
		if (!isValidString(game)){
			debug("PayUMPSMS.parseJadFields: Failed to parse IAP-GameCodeIGP");
		} 
		else{			
			ggi = getProperty("IAP-GameGGI");
			if (!isValidString(ggi)){
				ggi = "0";
			}
			
			downloadCode = getProperty("Download-Code");
			if (!isValidString(downloadCode)){
					debug("PayUMPSMS.parseJadFields: Failed to parse downloadCode");
					return false;
			}		

			validValuesContentID = new Vector();
			validValuePricePoint = new Vector();

			int cash = 0;
			int coin = 0;
			// Only logs the first Cash property; nothing is stored.
			debug("PaySMS.parseJadFields: getProperty " + getProperty("IAP-ContentID-" + optionalContentID[0] + "-" + 1));

			for (int i = 0; i < optionalContentID.length; i++){
				// Property names run from IAP-ContentID-Cash-1 to IAP-ContentID-Cash-N, then the
				// same range for Coin, where N is iapNumberOfTiers.
				for (int j = 1 ; j <= iapNumberOfTiers; j++) {
					String temp = getProperty("IAP-ContentID-" + optionalContentID[i] + "-" + j);
					if (temp != null && !temp.equals("")){
						validValuesContentID.addElement(temp);
						validValuePricePoint.addElement(new Integer(j));
						if (i == 0){
							cash ++;
						}
						// Incremented for every entry of both types, so it holds the total;
						// iapNumberOfCoin is later computed as coin - cash.
						coin ++;
					}
				}
			}			
			
			debug("PaySMS.parseJadFields: iapNumberOfTiers: " + iapNumberOfTiers);
			debug("PaySMS.parseJadFields: ValidContentIDs: " + validValuesContentID);
			debug("PaySMS.parseJadFields: validValuePricePoint: " + validValuePricePoint);

			boolean isReduplicative;
			String temp;

			// check duplicative contentID
			for (int i = 0; i < validValuesContentID.size(); i++) {
				isReduplicative = false;
				temp = (String)validValuesContentID.elementAt(i);
				for (int j = i + 1; j < validValuesContentID.size(); j++){
					if (validValuesContentID.elementAt(j).equals(temp)){
						if (j < cash - 1) {
							cash --;
						}
						coin --;
						isReduplicative = true;
						validValuesContentID.removeElementAt(j);
						validValuePricePoint.removeElementAt(j);
						// Stepping back keeps the element that shifted into slot j from being
						// skipped.
						j--;
					}
				}
				if (isReduplicative) {
					validValuesContentID.removeElementAt(i);
					validValuePricePoint.removeElementAt(i);
					// Steps back so the element moved into slot i is examined on the next pass.
					i--;
					if (i < cash) { // i index: range 0-(cash-1)
						cash--;
					}
					coin--;
				} 
			}

			// Without any distinct content ID, result stays false and checkAvailable reports the
			// service as unavailable.
			if (validValuesContentID.size() == 0)
			{
				debug("PayUMPSMS.parseJadFields: No ContentID present in Jad File");
			}
			else {

				iapNumberOfCash = cash;
 				iapNumberOfCoin = coin - cash;
				debug("PayUMPSMS. number of item cash =" + iapNumberOfCash + ", coin =" + iapNumberOfCoin);

				gliveid = getProperty("IAP-GLIVE");
				if (!isValidString(gliveid)){
					gliveid = "0";
				}
			
			// UMP-Version property. Default Value is R3
				umpversion = getProperty("IAP-UMP-Version");
				if (!isValidString(umpversion)){
					umpversion = "R3";
				}
			
			// Channel property. Default Value is 0
				channel = getProperty("IAP-Channel");
				if (!isValidString(channel)){
					channel = "0";
				}
			
			// UA property. Default Value is 0;
				ua = getProperty("IAP-UA");
				if (!isValidString(ua)){
					ua = "0";
				}

				if (getProperty("IAP-EnableShenzhoufu").equals("1")) {
					shenzhoufuEnabled = true;
				}

				result = true;
			}
			
			
		}
		
		return result;
	}

	// ********* PUBLIC FUNCTIONS *********
	
	public static void init() 
	{
		debug("PayUMPSMS.init: start");
		// Must follow checkAvailable, because the lines below index profilesConfig, which
		// loadProfileConfiguration creates.
		initialize( GLLib.s_application );	
		
		imei = getIMEI();
		// Set parameters options
		money = profilesConfig[ PROPERTY_MONEY ];
		servernumber1 = profilesConfig[ PROPERTY_SHORTCODE1 ];
		servernumber2 = profilesConfig[ PROPERTY_SHORTCODE2 ];
		umptransactionurl = profilesConfig[ PROPERTY_UMP_GET_TRANSID ];
		umpbillingcheckurl = profilesConfig[ PROPERTY_UMP_GET_BILLING_RESULT ];
		shenzhoufutransactionurl = profilesConfig[ PROPERTY_SHENZHOUFU_BILLING ];
		shenzhoufubillingcheckurl = profilesConfig[ PROPERTY_SHENZHOUFU_GET_BILLING_RESULT];
		// rmsLoad returns null when nothing is saved; with shenzhoufu enabled, currentBillingType
		// then stays null and update returns 5 until SetBillingType stores a type.
		currentBillingType = GetBillingType();	

		if (!shenzhoufuEnabled){
			currentBillingType = "ump_2d";
		}
		
		// Finish initialization
		initializeDone = true;
	}	
	
	public static boolean checkAvailable()
	{
		// The tier count is set first because parseJadFields loops over iapNumberOfTiers and the
		// MIDlet is needed by getProperty.
		if( GLLibConfig.IAP_enableNTierSystem )
			iapNumberOfTiers = GLLibConfig.IAP_numberOfTiers;

		s_midletInstance = GLLib.s_application;
		
		boolean jadFieldsParsedProperly = parseJadFields();
		debug("PayUMPSMS.checkAvailable:parseJadFields: " + jadFieldsParsedProperly);
		// All three loaders run even when an earlier one fails; availability requires all of them
		// to succeed.
		boolean profileConfigurationFileLoaded = loadProfileConfiguration( readFile( profilesFile ) );
		debug("PayUMPSMS.checkAvailable:loadProfileConfiguration: " + profileConfigurationFileLoaded);
		boolean profileTextFileLoaded = loadProfilesTextsFile( readFile( textsFile ) );
		debug("PayUMPSMS.checkAvailable:loadProfilesTextsFile: " + profileTextFileLoaded);
		
		boolean isAvailable = jadFieldsParsedProperly && profileConfigurationFileLoaded && profileTextFileLoaded;
		debug("PayUMPSMS.checkAvailable:" + isAvailable);
		
		return isAvailable;
	}
	
	private static void startUMPTransactionForID(int nCaret, String itemType) 
    {
		// Starts a transaction-id request for tier nCaret of itemType. The request carries an MD5
		// signature over the fields joined by '_' plus a key, built with the same timestamp that
		// goes into the query. When a required value is empty, no request is sent and
		// m_lastErrorCode is set to -5 for the game code or -2 for the content ID.
		debug("PayUMPSMS.startUMPTransactionForID:" + nCaret + "|" + itemType);	
                cleanStatus();

		m_lastErrorCode = ERROR_INIT;

		String tempTime = Long.toString(System.currentTimeMillis());
			
		String tmpContentID = getProperty("IAP-ContentID-" + itemType + "-" + (nCaret));		
		// Tier price as written in the profile, for example nCaret = 2 reads index 14.
		String tmpPrecio = profilesConfig[PROPERTY_TIERS_1 - 1 + nCaret];
			
		String tempsign = game + "_" + tmpPrecio + "_" + money + "_" + tmpContentID + "_" + ggi + "_" + gliveid + "_" +imei+ "_" + umpversion+ "_" + tempTime + "_" + downloadCode + "_" + "UMP_SIGN_KEY_PLACEHOLDER";
		String md5 = getMD5String(tempsign);
		// getMD5String has already set m_lastErrorCode to -11 when it returns null.
		if (md5 == null) {
			return;
		}
		else if(!isValidString(game))
		{
			m_lastErrorCode = -5;
		} else if(!isValidString(tmpContentID))
		{
			m_lastErrorCode = -2;
		} else {
			sendUMPTransactionRequest(tmpContentID, tmpPrecio, tempTime, md5);

			// The tier number and item type are persisted so getPackageId, getItemType and the
			// confirmation texts can find them later, even after a restart.
			rmsSave(RMS_RECORDS[RMS_PACKAGEID], String.valueOf(nCaret));
            rmsSave(RMS_RECORDS[RMS_ITEMTYPE], itemType);

			httpBillingState = HTTP_STATE_IN_PROGRESS;
			// Leaving this false routes the next update calls to the transaction-response polling
			// branch.
			isTransactionRequestSent = false;
		}
	}

	private static void startShenzhoufuTransactionForID(int nCaret, String itemType)
    {
		// Same sequence as startUMPTransactionForID, but the signature and query also carry the
		// card data from SetCardInfo, and a missing card field gives error -5.
		debug("PayUMPSMS.startShenzhoufuTransactionForID:" + nCaret + "|" + itemType);	
		cleanStatus();
		m_lastErrorCode = ERROR_INIT;

        String tempTime = Long.toString(System.currentTimeMillis());
			
		String tmpContentID = getProperty("IAP-ContentID-" + itemType + "-" + (nCaret ));
		String tmpPrecio = profilesConfig[PROPERTY_TIERS_1 - 1 + nCaret];
			
		String tempsign = game + "_" + tmpPrecio + "_" + money + "_" + tmpContentID + "_" + ggi + "_" + gliveid + "_" +imei+ "_" + cardnumber+ "_" + cardpwd+ "_" + cardmoney + "_"+ tempTime + "_" + downloadCode + "_" + "SHENZHOUFU_SIGN_KEY_PLACEHOLDER";
		String md5 = getMD5String(tempsign);
		if(md5 == null) {
			return;
		}
		else if(!(isValidString(game) && isValidString(cardnumber) && isValidString(cardpwd) && isValidString(cardmoney)))
		{
			m_lastErrorCode = -5;
		} else if(!isValidString(tmpContentID))
		{
			m_lastErrorCode = -2;
		} else {
			sendShenzhoufuTransactionRequest(tmpContentID, tmpPrecio, tempTime, md5);

			rmsSave(RMS_RECORDS[RMS_PACKAGEID], String.valueOf(nCaret));
            rmsSave(RMS_RECORDS[RMS_ITEMTYPE], itemType);

			httpBillingState = HTTP_STATE_IN_PROGRESS;
			isTransactionRequestSent = false;
		}
	}


	private static void checkBilling()
    {
		// Sends the billing-result request for the current transactionid. The signing key depends
		// on the billing type, and the signature covers the transaction id, imei and timestamp.
		// Called from update and from the AwaitBillingTimer thread, so a retry restarts the HTTP
		// polling by setting httpBillingState back to IN_PROGRESS.
		debug("PayUMPSMS.checkBilling:");

		m_lastErrorCode = ERROR_INIT;
		
		String tempTime = Long.toString(System.currentTimeMillis());

		String signKey = null;
		
		if (currentBillingType.equals("ump_2d"))
		{ 
			signKey = "UMP_SIGN_KEY_PLACEHOLDER";
		}
		else if (currentBillingType.equals("shenzhoufu_2d"))
		{
			signKey = "SHENZHOUFU_SIGN_KEY_PLACEHOLDER";
		}

		String tempsign = transactionid + "_" + imei + "_" + tempTime + "_" + signKey;

		String md5 = getMD5String(tempsign);
		
		if (md5 == null) {
			return;
		} 
		else
		{	sendBillingCheckRequest(tempTime, md5);
			httpBillingState = HTTP_STATE_IN_PROGRESS;
			isBillingCheckRequestSent = false;
		}
	}

    private static boolean isHaveTransactionPending()
    {
        // Loads the saved transaction id into the transactionid field as a side effect, so a
        // following checkBilling uses it.
        transactionid = rmsLoad(RMS_RECORDS[RMS_TRANSACTION_ID]);
		debug("PayUMPSMS.isHaveTransactionPending:" + transactionid);

        if(transactionid!=null && !transactionid.equals(""))
        {
            return true;
        }

        return false;
    }
	
	/**
	 * Advances the purchase by at most one step per call and reports where it stands: 0 before
	 * init, 5 while a shenzhoufu-enabled build has no billing type, 1 while a request or SMS is
	 * running, 13 or 14 while MO1 or MO2 waits for sendMO1 or sendMO2, 12 while the billing check
	 * is pending, 7 on success, 3 on failure, and 6 otherwise.
	 */
	public static int update() 
	{ 
		if( !initializeDone )
			return 0;

		//bypass the following transaction checking if billing type is null 
		if(shenzhoufuEnabled == true && !isValidString(currentBillingType))
		{
			return 5;
		}

		// Check if a transaction is pending and continue for UMP ONLY
        if(!isCheckPendingTransaction) {
			isCheckPendingTransaction = true;

			if(isHaveTransactionPending()) {
				if (currentBillingType.equals("ump_2d")) {
					// Setting attempts to the limit leaves exactly one check: with a limit of 3, a
					// failed check gives 3 > 2, so the flow ends with 3.
					attempts = GLLibConfig.IAP_UMP_AttemptCount;
					// The earlier stages already finished before the restart, so they are marked
					// done and the flow goes straight to the billing check.
					isTransactionRequestSent = true;
					isMO1Sent = true;
					isMO2Sent = true;
					checkBilling();

                	return 12;
				}
			}
        }		
		// Check if it is a getTransactionId
		else if( !isTransactionRequestSent ) 
		{
			// Send request if it is not in progress
			if( httpBillingState == HTTP_STATE_IN_PROGRESS )
			{
				if (currentBillingType.equals("ump_2d")) 
				{
					// Check the response to get Transaction ID
					String[] finalRes = handleUMPTransactionRequest();

					// Request Billing Result if we have Transaction ID
					if( finalRes != null ) 
					{
						httpBillingState = HTTP_STATE_NONE;

						// Return ERROR if an Error Code is present in the Response
						if( m_lastErrorCode != ERROR_NONE ) 
						{
							cleanStatus();
							return 3;
						}

						// Put in finish status
						isTransactionRequestSent = true;

						// Indexes 1 to 3 exist here, because only a SUCCESS reply produces the
						// four-element array and sets ERROR_NONE.
						transactionid = finalRes [1];		
						//save transactionid
                        rmsSave(RMS_RECORDS[RMS_TRANSACTION_ID],transactionid);
						
						//get mo1 and mo2
						mo1 = finalRes [2].trim();
						// With the MO flags still false from cleanStatus, the next update returns
						// 13 to prompt for the first SMS.
						mo2 = finalRes [3].trim();
					}
				}
				else if (currentBillingType.equals("shenzhoufu_2d"))
				{
					String[] finalRes = handleShenzhoufuTransactionRequest();

					// Request Billing Result if we have Transaction ID
					if (finalRes != null) {
						httpBillingState = HTTP_STATE_NONE;

						// Return ERROR if an Error Code is present in the Response
						if (m_lastErrorCode != ERROR_NONE) {
							cleanStatus();
							return 3;
						}
						
						// Put in finish status
						isTransactionRequestSent = true;
						// The shenzhoufu flow sends no SMS: both MO stages are marked done and the
						// billing check starts at once, counted as the first attempt.
						isMO1Sent = true;
						isMO2Sent = true;
						
						transactionid = finalRes [1];
						//check billing right now.
						attempts++;
						checkBilling();
					}
				}
				
				// Returned on every poll in this state, whether or not the response has arrived
				// yet.
				return 1;
			}
		} 
		else 
		{
			// MOs Part in case they are needed

			if (!isMO1Sent) {
				// Once sendMO1 has started the send, this waits for the sending thread's finish
				// flag and then checks the error code it left.
				if (smsBillingState == SMS_STATE_IN_PROGRESS) {
					if (isSMSSentFinish) {
						smsBillingState = SMS_STATE_NONE;

						// Return ERROR if an Error Code is present in the Response
						if (m_lastErrorCode != ERROR_NONE) {
							cleanStatus();
							return 3;
						}
						
						isMO1Sent = true;
					} 

					return 1;
				}

				return 13;
			} 
			
			if (!isMO2Sent) {
				if (smsBillingState == SMS_STATE_IN_PROGRESS) {
					if (isSMSSentFinish) {
						smsBillingState = SMS_STATE_NONE;

						// Return ERROR if an Error Code is present in the Response
						if (m_lastErrorCode != ERROR_NONE) {
							cleanStatus();
							return 3;
						}
						
						isMO2Sent = true;
						//check billing right now.
						attempts++;
						// After MO2 the billing check starts immediately, counted as attempt 1.
						checkBilling();
					}

					return 1;
				}

				return 14;
			}

			// Each finished check either succeeds (7), retries after a delay, or ends with 3.
			// Example with IAP_UMP_AttemptCount = 3 after the MO2 path: attempt 1 fails (1 > 2 is
			// false), attempt 2 fails (2 > 2 is false), attempt 3 fails (3 > 2), so three checks
			// in all.
			if (!isBillingCheckRequestSent) {
				if (httpBillingState == HTTP_STATE_IN_PROGRESS) {
					// Check if the Billing Process has finished succesfully
					if( handleBillingCheckRequest() ) {
						httpBillingState = HTTP_STATE_NONE;
						if(m_lastErrorCode == ERROR_NONE)
						{
							isBillingCheckRequestSent = true;
							// The saved id is cleared so the next start does not resume a finished
							// transaction.
							rmsSave(RMS_RECORDS[RMS_TRANSACTION_ID],"");

							ResetCardInfo();
							return 7;
						}

						// Retry up to IAP_UMP_AttemptCount attempts to get a success 
						if (attempts > GLLibConfig.IAP_UMP_AttemptCount - 1) {
							cleanStatus();
							rmsSave(RMS_RECORDS[RMS_TRANSACTION_ID],"");
							
							ResetCardInfo();
							return 3;
						} else {
							attempts++;
							// The timer calls checkBilling on its own thread after the delay;
							// until then httpBillingState is NONE and update keeps returning 12.
							AwaitBillingTimer.start(GLLibConfig.IAP_UMP_TimerCheckResult);
						}
					}
				}

				return 12;
			} 
		}		
		
		// Also reached after a success, since every stage flag is then true, and after a cancel
		// through sendMO1 or sendMO2 with false.
		return 6;
	}
	
	public static int getError() 
	{
		return m_lastErrorCode;
	}
	
	// Clean the finished status
	private static void cleanStatus()
	{
		// Resets only the in-memory stage flags and the attempt counter; the HTTP and SMS state
		// fields, the record stores and the card data are left as they are.
		isTransactionRequestSent = false;
		isBillingCheckRequestSent = false;
		isMO1Sent = false;
		isMO2Sent = false;

		isSMSSentFinish=false;
		discardTimer=false;
		timedOutMessage=false;
		attempts = 0;
	}
	
	// Clean the finished status
	public static void reset()
	{
		// Clears every persisted record and requires init again before update does anything.
		rmsSave(RMS_RECORDS[RMS_PACKAGEID], "");
		rmsSave(RMS_RECORDS[RMS_ITEMTYPE],"");
		rmsSave(RMS_RECORDS[RMS_CURRENT_BILLING_TYPE], "");
        rmsSave(RMS_RECORDS[RMS_TRANSACTION_ID],"");

		initializeDone = false;
		currentBillingType = null;

		cleanStatus();

		ResetCardInfo();
	}
	
	private static void initialize( MIDlet midlet )
	{		
		debug("PayUMPSMS:initialize: start");
		s_midletInstance = midlet;
		
		m_lastErrorCode = ERROR_NONE;
	}
	
	private static void sendUMPTransactionRequest( String tmpContentID, String tmpPrecio, String tempTime, String md5) 
	{		
		// Query parameters in a fixed order; the values are the same ones hashed into md5,
		// including the same timestamp.
		String url_tosend = "game=" + game + "&content=" + tmpContentID + "&price=" + tmpPrecio + "&money=" + money + "&ggi=" + ggi + "&gliveid=" + gliveid + "&imei=" +imei+ "&umpversion=" + umpversion+ "&timestamp="+ tempTime + "&d=" + downloadCode + "&channel=" + channel + "&ua=" + ua + "&sign=" + md5;
		performConnectHTTP(umptransactionurl, url_tosend);
	}

	private static void sendShenzhoufuTransactionRequest( String tmpContentID, String tmpPrecio, String tempTime, String md5) 
	{		
		String url_tosend = "game=" + game + "&content=" + tmpContentID + "&price=" + tmpPrecio + "&money=" + money + "&ggi=" + ggi + "&gliveid=" + gliveid + "&imei=" +imei+ "&timestamp="+ tempTime + "&d=" + downloadCode + "&channel=" + channel + "&cardnumber=" + cardnumber + "&cardpwd=" + cardpwd + "&cardmoney=" + cardmoney + "&cardtype=" + cardtype + "&sign=" + md5;
		// Passes true so performConnectHTTP hides the card data in its debug log.
		performConnectHTTP(shenzhoufutransactionurl, url_tosend, true);
	}

	private static String[] handleUMPTransactionRequest()
	{
		// Polls the current HTTP request and interprets a '|'-separated reply. FAILURE with a
		// numeric second field stores that number as the error code; with a non-numeric one, the
		// code becomes ERROR_BAD_RESPONSE, or the digits after the first two characters when "PB"
		// appears, so "FAILURE|PB123" gives 123. SUCCESS returns four fields; anything else gives
		// ERROR_BAD_RESPONSE and {"error"}.
		if( m_http.isInProgress() )
		{
			return null;
		}
		else
			if( m_http.m_bError )
			{
				String [] finalRes = {"error"};
				debug("PayUMPSMS.handleUMPTransactionRequest:" + finalRes[ 0 ]);
				return finalRes;
			}
			else
			{
			    if(isValidString(m_http.m_response))
				{
					String tmpHR=httpGetValue(m_http.m_response,0);
					String[] finalRes=null;
					try{
						if(tmpHR.equals(FAILURE_RESULT))
						{
							m_lastErrorCode = Integer.parseInt(httpGetValue(m_http.m_response, 1));
					
							finalRes=new String[]{httpGetValue(m_http.m_response,0),httpGetValue(m_http.m_response,1)};
							debug("PayUMPSMS.handleUMPTransactionRequest:" + finalRes[ 0 ] + "|" + finalRes[ 1 ]);
							return finalRes;	
						}
						
					} catch (NumberFormatException e) {
						m_lastErrorCode = ERROR_BAD_RESPONSE;
						
						tmpHR = httpGetValue(m_http.m_response, 1);
						finalRes=new String[]{httpGetValue(m_http.m_response,0),httpGetValue(m_http.m_response,1)};
						// Check if it is a backend error
						if( tmpHR.indexOf("PB") != -1 )
						{
							// Get the original error code
							try
							{
								m_lastErrorCode = Integer.parseInt(tmpHR.substring(2, tmpHR.length()));
							} catch( NumberFormatException e1 )
							{
							}
						}

						debug("PayUMPSMS.handleUMPTransactionRequest:" + finalRes[ 0 ] + "|" + finalRes[ 1 ]);
						return finalRes;	
					}
					
					
					if(tmpHR.equals(SUCCESS_RESULT))
					{
						m_lastErrorCode = ERROR_NONE;
                        finalRes=new String[]{httpGetValue(m_http.m_response,0),httpGetValue(m_http.m_response,1),httpGetValue(m_http.m_response,2),httpGetValue(m_http.m_response,3)};

						debug("PayUMPSMS.handleUMPTransactionRequest:" + finalRes[ 0 ] + "|" + finalRes[ 1 ] + "|" + finalRes[ 2 ] + "|" + finalRes[ 3 ]);

						return finalRes;
					}
				}

				m_lastErrorCode = ERROR_BAD_RESPONSE;
				String [] finalRes = {"error"};
				debug("PayUMPSMS.handleUMPTransactionRequest:ERROR_BAD_RESPONSE");
				return finalRes;
			}
	}

	private static String[] handleShenzhoufuTransactionRequest()
	{
		// Same parsing as handleUMPTransactionRequest, except that a SUCCESS reply returns only
		// the status and the transaction id, because no SMS bodies follow.
		if( m_http.isInProgress() )
		{
			return null;
		}
		else
			if( m_http.m_bError )
			{
				String [] finalRes = {"error"};
				debug("PayUMPSMS.handleShenzhoufuTransactionRequest:"+finalRes[0]);
				return finalRes;
			}
			else
			{
			    if(isValidString(m_http.m_response))
				{
					String tmpHR=httpGetValue(m_http.m_response,0);
					String[] finalRes=null;
					try{
						if(tmpHR.equals(FAILURE_RESULT))
						{
							m_lastErrorCode = Integer.parseInt(httpGetValue(m_http.m_response, 1));
					
							finalRes=new String[]{httpGetValue(m_http.m_response,0),httpGetValue(m_http.m_response,1)};
							debug("PayUMPSMS.handleShenzhoufuTransactionRequest:"+finalRes[0]+"|"+finalRes[1]);
							return finalRes;	
						}
						
					} catch (NumberFormatException e) {
						m_lastErrorCode = ERROR_BAD_RESPONSE;
						
						tmpHR = httpGetValue(m_http.m_response, 1);
						finalRes=new String[]{httpGetValue(m_http.m_response,0),httpGetValue(m_http.m_response,1)};
						
						// Check if it is a backend error
						if( tmpHR.indexOf("PB") != -1 )
						{
							// Get the original error code
							try
							{
								m_lastErrorCode = Integer.parseInt(tmpHR.substring(2, tmpHR.length()));
							} catch( NumberFormatException e1 )
							{
							}
						}

						debug("PayUMPSMS.handleShenzhoufuTransactionRequest:"+finalRes[0]+"|"+finalRes[1]);
						return finalRes;	
					}
					
					
					if(tmpHR.equals(SUCCESS_RESULT))
					{
						m_lastErrorCode = ERROR_NONE;
                        finalRes=new String[]{httpGetValue(m_http.m_response,0),httpGetValue(m_http.m_response,1)};
						debug("PayUMPSMS.handleShenzhoufuTransactionRequest:"+finalRes[0]+"|"+finalRes[1]);
						return finalRes;
					}
				}

				m_lastErrorCode = ERROR_BAD_RESPONSE;
				String [] finalRes = {"error"};
				debug("PayUMPSMS.handleShenzhoufuTransactionRequest:ERROR_BAD_RESPONSE");
				return finalRes;
			}
	}

	private static void sendBillingCheckRequest(String tempTime, String md5)
	{
		// The same transaction id and timestamp are hashed into md5 by checkBilling.
		String url_tosend = "transactionid=" + transactionid +"&timestamp=" + tempTime + "&imei=" + imei +"&sign=" + md5;
		
		if (currentBillingType.equals("ump_2d"))
		{
			performConnectHTTP(umpbillingcheckurl, url_tosend);
		}
		else if (currentBillingType.equals("shenzhoufu_2d"))
		{
			performConnectHTTP(shenzhoufubillingcheckurl, url_tosend);
		}
	
		
	}

	private static boolean handleBillingCheckRequest()
	{
		// Returns false only while the request is running; every finished outcome returns true
		// with m_lastErrorCode describing it. A transport error leaves ERROR_INIT from
		// checkBilling in place, so update counts it as a failed attempt.
		if( !m_http.isInProgress() )
		{
			if( m_http.m_bError )
			{
				//try again
				return true;
			}
			else
			{			    
				if(isValidString(m_http.m_response))
				{
					String tmpHR = httpGetValue(m_http.m_response,0);

					try{
						if(tmpHR.equals(FAILURE_RESULT))
						{
        					// Drops the first character of the code and puts "14" in front:
        					// "FAILURE|E05" gives 1405. For "PB12", parsing "14B12" fails and the
        					// catch below yields 12.
        					String error = httpGetValue(m_http.m_response,1).substring(1);
						
        					//prefix "14" are added in front of true error order number.
							m_lastErrorCode = Integer.parseInt ("14" + error) ;
							return true;
						}
					
					} catch (NumberFormatException e) {
					
						m_lastErrorCode = ERROR_BAD_RESPONSE;
						
						tmpHR = httpGetValue(m_http.m_response, 1);
						
						// Check if it is a backend error
						if( tmpHR.indexOf("PB") != -1 )
						{
							// Get the original error code
							try
							{
								m_lastErrorCode = Integer.parseInt(tmpHR.substring(2, tmpHR.length()));
							} catch( NumberFormatException e1 )
							{
							}
						}
					
						return true;
					}
					
					if(tmpHR.equals(SUCCESS_RESULT))
					{
						m_lastErrorCode = ERROR_NONE;
						
						return true;
					} 
				}

				m_lastErrorCode = ERROR_BAD_RESPONSE;
				return true;
			}
		}
		
		return false;
	}
	
	
	public static void sendMO1(boolean confirm)
	{
		// Starts the first SMS when confirm is true, or abandons the flow through cleanStatus when
		// it is false. If the emulator class can be loaded, the send is marked finished without
		// sending; a failed lookup is only logged and the real send goes ahead on a new thread.
		debug("PayUMPSMS.sendMO1: start");
		
		if (!confirm)
		{
			cleanStatus();
		} 
		else //The user press Ok button
		{
			smsBillingState = SMS_STATE_IN_PROGRESS;
			isMO1Sent = false;
			isSMSSentFinish = false;
			m_lastErrorCode = ERROR_NONE;

			try {
				if (Class.forName("emulator.GLEmulator") != null || GLLibConfig.IAP_useFakeSMSSent) { // On Emulator
					isSMSSentFinish = true;
					return;
				}
			} catch (Throwable t) {
				warning("PayUMPSMS.sendSMS: Exception: " + t.toString());
			}

			new Thread() {
				public void run() {
					try
					{
						// An empty destination finishes at once with error -5 and opens no
						// connection.
						if (! PayUMPSMS.isValidString(PayUMPSMS.servernumber1) ) {
							isSMSSentFinish = true;
							m_lastErrorCode = -5;
							return;
						}
						
						String smsAdress = "";
						
						if( GLLibConfig.IAP_enableSMSHeader )
							smsAdress = "sms://";
						
						conn = (MessageConnection)Connector.open(smsAdress + servernumber1);
						TextMessage msg = (TextMessage)conn.newMessage("text");
						msg.setPayloadText(mo1);
						
						try {
							Thread.sleep(200);
						} catch (Exception e) {					
						}

						// The timeout timer starts just before send, so it can close conn if send
						// blocks; discardTimer is set only once send returns.
						if(GLLibConfig.IAP_timerSMS > 0) {
							// Start the SMS timeout timer
							AwaitSMSTimer.start(GLLibConfig.IAP_timerSMS);
						}
							
						conn.send(msg);
						discardTimer=true;
					}
					catch (SecurityException sex)
					{
						// Outcomes: -9 for a SecurityException, -4 when the timer closed the
						// connection, -1 for any other failure.
						m_lastErrorCode = -9;
					}
					catch (Throwable e)
					{
						if(timedOutMessage)
						{
							m_lastErrorCode = -4;
						}
						else
						{
							m_lastErrorCode = -1;
						}
					}
						
					try
					{	
						if (conn != null) 	
							conn.close();
					} catch (Exception e) 
					{
					}	
					
					// Set after the connection is closed, so update reads the final error code.
					isSMSSentFinish = true;
					return;
				}
								
				public final InputStream GetResourceAsStream(Class cls, String res)
				{
					return Utils.getResourceAsStream(res);
				}
							
			}.start();	
		}
	}
	
	public static void sendMO2 (boolean confirm)
	{
		// Mirrors sendMO1, but sends mo2 to servernumber2 and clears isMO2Sent instead of
		// isMO1Sent.
		debug("PayUMPSMS.sendMO2: start");

		if (!confirm)
		{
			cleanStatus();
		} 
		else //The user press Ok button
		{
			smsBillingState = SMS_STATE_IN_PROGRESS;
			isMO2Sent = false;
			isSMSSentFinish = false;
			m_lastErrorCode = ERROR_NONE;
			
			try {
				if (Class.forName("emulator.GLEmulator") != null || GLLibConfig.IAP_useFakeSMSSent) { // On Emulator
					isSMSSentFinish = true;
					return;
				}
			} catch (Throwable t) {
				warning("PayUMPSMS.sendSMS: Exception: " + t.toString());
			}

			new Thread() {
				public void run() {					
					
					try
					{
						if (! PayUMPSMS.isValidString(PayUMPSMS.servernumber2) ) {
							isSMSSentFinish = true;
							m_lastErrorCode = -5;
							return;
						}
									
						String smsAdress = "";

						if( GLLibConfig.IAP_enableSMSHeader )
							smsAdress = "sms://";

						conn = (MessageConnection)Connector.open(smsAdress + servernumber2);
						TextMessage msg = (TextMessage)conn.newMessage("text");
						msg.setPayloadText(mo2);

						try {
							Thread.sleep(200);
						} catch (Exception e) {					
						}

						if(GLLibConfig.IAP_timerSMS > 0) {
							// Start the SMS timeout timer
							AwaitSMSTimer.start(GLLibConfig.IAP_timerSMS);
						}
										
						conn.send(msg);
						discardTimer=true;
					}
					catch (SecurityException sex)
					{
						m_lastErrorCode = -9;
					}
					catch (Throwable e)
					{
						if(timedOutMessage)
						{
							m_lastErrorCode = -4;
						}
						else
						{
							m_lastErrorCode = -1;
						}
					}
										
					try
					{	
						if (conn != null) 	
							conn.close();
					} catch (Exception e) {
					}
										
					isSMSSentFinish = true;
					return;
				
				}
				
				public final InputStream GetResourceAsStream(Class cls, String res)
				{
					return Utils.getResourceAsStream(res);
				}
	
			}.start();
	
		}
	}
	

	public static String getPrice (int pp, String itemType)
	{
		// Returns "" unless the property for this item type and pp names a content ID that
		// survived parseJadFields.
		if (!isValidContentID (pp, itemType)) {
			debug("PayUMPSMS.getPrice: IAP-ContentID-" + itemType + "-" + pp + " missing in JAD");
			return "";
		}

		return getPrice(pp);
	}

	private static String getPrice (int pp)
	{
		// The raw tier price field followed by a space and the currency symbol field, for example
		// "2 " plus the symbol.
		String precio = profilesConfig[ PROPERTY_TIERS_1 - 1 + pp ];
		String currency = profilesConfig[ PROPERTY_CURRENCY_SYMBOL ];

		return precio + " " + currency;
	}

	public static String getTextConfirmationMO1(String lang)
	{
		// Finds the row whose first field equals lang, which must match the stored case, and
		// replaces %PRICE% with the raw tier price. Returns null when no texts are loaded or no
		// row matches.
		if( profilesTexts != null )
		{
			for(int i = 0; i < profilesTexts.length; i++)
			{
				if( profilesTexts[ i ][ 0 ].equals(lang) )
				{
					debug("PayUMPSMS.getTextConfirmationMO1: " + lang + " : " + profilesTexts[ i ][ 1 ] );
					// The record store holds a tier number; in N-tier mode getPackageId turns it
					// into a position within the item type and getPricePoint turns that back into
					// the tier, so the price read is the tier's own.
					int pricepoint = getPackageId();
					if( GLLibConfig.IAP_enableNTierSystem )
                    {
                    	String item_type = getItemType();
                    	pricepoint = getPricePoint(pricepoint, item_type);
                    }
					String replacedText = GLLib.String_ReplaceAll( profilesTexts[ i ][ 1 ], "%PRICE%", profilesConfig[ PROPERTY_TIERS_1 - 1 + pricepoint ] );							

					return replacedText;
				}
			}
		}

		return null;
	}
	
	public static String getTextConfirmationMO2(String lang)
	{
		if( profilesTexts != null )
		{
			for(int i = 0; i < profilesTexts.length; i++)
			{
				if( profilesTexts[ i ][ 0 ].equals(lang) )
				{
					debug("PayUMPSMS.getTextConfirmationMO2: " + lang + " : " + profilesTexts[ i ][ 2 ] );
					int pricepoint = getPackageId();
					if( GLLibConfig.IAP_enableNTierSystem )
                    {
                    	String item_type = getItemType();
                    	pricepoint = getPricePoint(pricepoint, item_type);
                    }
					String replacedText = GLLib.String_ReplaceAll( profilesTexts[ i ][ 2 ], "%PRICE%", profilesConfig[ PROPERTY_TIERS_1 - 1 + pricepoint ] );							

					return replacedText;
				}
			}
		}

		return null;
	}

	public static void sendRequest(int nCaret, String itemType) 
	{
		debug("PayUMPSMS.sendRequest: start");
		
		// An invalid content ID is only logged; no request is sent and nothing else changes.
		if (!isValidContentID (nCaret, itemType)) {
			debug("PayUMPSMS.sendRequest: IAP-ContentID-" + itemType + "-" + nCaret + " missing in JAD");
		}
		else if (currentBillingType.equals("ump_2d"))
		{
			startUMPTransactionForID(nCaret, itemType);
		}
		else if (currentBillingType.equals("shenzhoufu_2d"))
		{
			startShenzhoufuTransactionForID(nCaret, itemType);
		}
		
	}

  public static String GetBillingType(int pp, String itemType){

  		// Returns the saved billing type: "" when the package is not valid, null when nothing has
  		// been saved.
  		if (!isValidContentID (pp, itemType)) {
			debug("PayUMPSMS.GetBillingType: IAP-ContentID-" + itemType + "-" + pp + " missing in JAD");
			return "";
		}
		
		return GetBillingType();
	}

	private static String GetBillingType(){		
		return rmsLoad(RMS_RECORDS[RMS_CURRENT_BILLING_TYPE]);
	}

    public static int GetCurrentAttempt(){
            return attempts;
        }

    public static int getPackageId()
    {
        // Returns -1 when no package is saved and -1 from parseIntNumber for a non-numeric record.
        // In N-tier mode the saved tier number becomes its position among packages of the saved
        // item type, for example tier 3 as the second Coin package gives 1.
        String idTemp = rmsLoad(RMS_RECORDS[RMS_PACKAGEID]);
		int packageId;
        if(idTemp!=null && idTemp.length()!=0)
        {
			if( GLLibConfig.IAP_enableNTierSystem )
			{
				String itemType = getItemType();
                packageId = getIndexOfPricepoint(parseIntNumber(idTemp), itemType);
            }
			else
			{
				packageId = parseIntNumber(idTemp);
			}
        }else
        {
            packageId=-1;
        }
        return packageId;
    }

    public static String getItemType()
    {
        String itemType = rmsLoad(RMS_RECORDS[RMS_ITEMTYPE]);
        if(itemType==null)
        {
            itemType="";
        }

        return itemType;
    }
	
	private static boolean isValidContentID (int pp, String itemType)
	{
		// Check if ContentID property exists in JAD
		String contentID = getProperty("IAP-ContentID-" + itemType + "-" + pp);

		boolean isValid = false;
		
		if (contentID.equals(""))
		{
			isValid = false;
		}
		else if (validValuesContentID.contains(contentID))
		{
			isValid = true;
		} 
		else
		{
			isValid = false;
		}

		debug("PayUMPSMS.isValidContentID: IAP-ContentID-" + itemType + "-" + pp + ": " + contentID + (isValid ? " - Valid" : " - Invalid"));
		return isValid;
	}
	
	private static void debug(String msg)
	{
		// Debug and warning output is produced only when GLLibConfig.IAP_enableDebug is set.
		if (GLLibConfig.IAP_enableDebug)
		{
			GLLib.Dbg(msg);
		}
	}

	private static void warning(String msg)
	{
		if(GLLibConfig.IAP_enableDebug)
			GLLib.Warning(msg);
	}
			
	static boolean isValidString(String aStrToValid){
		return (aStrToValid!=null && !aStrToValid.equals(""));
	}
	
	private static String rmsLoad(String rmsID )
    {
        // Returns record 1 of the named store as a string in the platform default encoding, or
        // null when the store has no records or an exception occurs. The store is created when it
        // does not exist.
        RecordStore rms = null;

        // read the first record of the store
        String ret = null;
        try
        {
			rms = RecordStore.openRecordStore( rmsID, true );
									
			if (rms.getNumRecords() >= 1)
			{
				byte[] tmp_fsInfo = rms.getRecord(1);
				if (tmp_fsInfo != null) ret = new String(tmp_fsInfo);
			}
        } catch (Exception e)
        {
            warning("PayUMPSMS.rmsLoad: Exception: " + e.toString());
        }

        try
        {
            // If opening failed, rms is still null here; the resulting exception is caught and
            // only logged.
            rms.closeRecordStore();
        } catch (Exception e)
        {
            warning("PayUMPSMS.rmsLoad: Exception: " + e.toString());
        }
        return ret;
    }
	
	private static boolean rmsSave( String rmsID, String data)
    {
        // Overwrites record 1 when it exists, otherwise adds it, so each store keeps exactly one
        // value. Returns false only when opening or writing throws.
        boolean errorCode = true;

        RecordStore rms = null;

        try
        {
            //if exists then update, else create new one
            rms = RecordStore.openRecordStore( rmsID, true );

			byte[] dataB = data.getBytes();
			
			if(rms.getNumRecords() >= 1)
			{
				rms.setRecord(1, dataB, 0, dataB.length );
			}
			else
			{
				rms.addRecord(dataB, 0, dataB.length);
			}	
		}
		catch (Exception e)
        {
            warning("PayUMPSMS.rmsSave: Exception: " + e.toString());
            return false;
        }

        if (rms == null) return errorCode;

        try
        {
            rms.closeRecordStore();
        } catch (Exception e)
        {
            warning("PayUMPSMS.rmsSave: Exception: " + e.toString());
        }

        return errorCode;
    }
	
	private static String httpGetValue(String src, int pos) 
	{
		// Returns field pos (counting from 0) of a '|'-separated reply. For "SUCCESS|42|abc|def",
		// pos 0 gives "SUCCESS" and pos 2 gives "abc".
		return httpGetValue(src, pos, '|');
	}
	
	private static String httpGetValue(String src, int pos, char separeChar) 
	{
		int start = 0;
		int ini_pos = pos;
		// The search starts at index 1, so a separator at index 0 is not taken as the end of field
		// 0.
		int end = src.indexOf(separeChar, 1);

		// Each pass moves start to the previous separator and end to the next. Once no separator
		// is left, start becomes -1 on the following pass, so asking past the last field returns
		// null.
		while (pos > 0) {
			if (start == -1) {
				return null;
			}

			start = end;
			end = src.indexOf(separeChar, start + 1);
			pos--;
		}

		if (start == -1) {
				return null;
		}else if (end == -1) {
				end = src.length();
		}

		// Skips the separator itself for every field after the first.
		if (ini_pos > 0) {
			start++;
		}
	
		// Two adjacent separators, as in "A||B" at pos 1, give an empty string.
		if (start == end) {
			return "";
		}
		else if (start > end) {
			return null;
		}
			
		try {
			char[] buf = new char[end - start];
			src.getChars(start, end, buf, 0);
			return new String(buf);
		} catch (IndexOutOfBoundsException e) {
			return null;
		}
	}
	
	// Return attached cash income by the special price point
	public static long getVirtualCurrency( long baseVirtualPrice, int pricePoint )
	{
		long price = 0;
		
		if( profilesConfig != null )
		{
			// pricePoint counts from 1. Example: ratio 5500 and base 100 give 550000 / 10000 = 55;
			// the remainder is added back as 1 only when it reaches 5000, which rounds half up.
			String ratio = profileRatio[pricePoint-1];
					
			// Calculate the attached value by the profile rate
			price = ( parseIntNumber(ratio) * baseVirtualPrice ) / (100*FIXED_RANGE_NUM);
	
			// Calculate the 0.5 round for the last 4 digits
			price += ( ( parseIntNumber(ratio) * baseVirtualPrice ) % (100*FIXED_RANGE_NUM) ) / ( 100*FIXED_RANGE_NUM /2);
		}	
		
		// Round up the price value
			int intPrice = ( "" + price).length();
		// The step grows with the digit count: 1 digit uses 1, 2 digits use 2, 3 digits use 5, and
		// every further digit multiplies the step by 10. Example: 55 is rounded up to 56, 123 to
		// 125 and 1234 to 1250.
		int RoundUp = 1;
		if(intPrice == 2)
			RoundUp = 2;
		else if(intPrice > 2){
			RoundUp = 5;
			for(int i = 0; i < intPrice-3; i++)
				RoundUp *= 10;
		}
		
		debug("PayUMPSMS.getVirtualCurrency: currency:\t" + price + "\tRound Up:\t" + RoundUp);
		if(price % RoundUp != 0)
			price = (price / RoundUp + 1) * RoundUp;
		debug("PayUMPSMS.getVirtualCurrency: Rounded currency:\t" + price);

		return price;
	}

	private static long getFixedNumber( String floatStr)
	{
		// Converts a decimal string to an integer scaled by FIXED_RANGE_NUM, so "2,5" becomes
		// "2.5", then 200 + 50 = 250, and "3" becomes 300. A part that fails to parse counts as
		// -1.
		long value, temp;
		int fPointIdx, len;

		floatStr = floatStr.replace( ',', '.' ); // Check for comma separator
		fPointIdx = floatStr.indexOf ( seperateChar ); // seperateChar is '.'
		
		if( fPointIdx == -1) 
			value = parseIntNumber(floatStr) * FIXED_RANGE_NUM; // no decimal point
		else 
		{
			temp = parseIntNumber(floatStr.substring(0, fPointIdx)) * FIXED_RANGE_NUM;
			floatStr = floatStr.substring( fPointIdx + 1 ); // "0.0033" is "0033"
	
			// Length of "100" minus 1, so the fraction is padded to two digits: "5" becomes "50".
			len = ( "" + FIXED_RANGE_NUM ).length() - 1;		
			while( floatStr.length() < len )
				floatStr += "0"; // pad the fraction to 'len' digits
	
			value = temp + parseIntNumber( floatStr );
		}
		return value;
	}

	private static int parseIntNumber(String number)
	{
		// Returns -1 instead of throwing when the text is null or not an integer.
		int value = -1;
		try
		{
			value = Integer.parseInt(number);
		} catch (Exception e)
		{
		}
		return value;
	}

	private static String getMD5String(String strime) 
	{
		String md5 = null;
		try
		{
			// Get the md5 from GLLib
			GLLib.MD5_Init();
			// The signature is computed over the ISO-8859-1 bytes; if that encoding is
			// unsupported, the code is set to -11 and callers send nothing.
			GLLib.MD5_Update( strime, "iso-8859-1");// Set encode character
			md5 = GLLib.MD5_AsHex();	
		} catch (UnsupportedEncodingException e)
		{
			debug("PayUMPSMS.getMD5String: Exception when creating signature");
			m_lastErrorCode = -11;
			return null;
		}		
		return md5;
	}

	private static void performConnectHTTP(String url, String args) {
		performConnectHTTP(url, args, false);	
	}

	private static void performConnectHTTP(String url, String args, boolean isShenzhoufuTransaction)
	{
		// Replaces m_http with a new request object on each call. Both branches call sendByGet:
		// the POST option passes the arguments as they are, while the GET option puts '?' in
		// front. Card data is replaced by "<hidden>" in the debug log when the flag is true.
		boolean isGet = false;
		String fullGet = "";
            
 		if(GLLibConfig.IAP_useHttpSendByPost)
                {
                   m_http = new HTTP(isGet);
                    // Cancel old connection
                    m_http.cancel();

                    // card data is kept out of the log
                    debug("PayUMPSMS.performConnectHTTP Post: [" + url + "][" + (isShenzhoufuTransaction ? "<hidden>" : args) + "]");
		                    m_http.sendByGet(url, args);
                }
                else
                {
                    fullGet = "?" + args;

                    m_http = new HTTP(isGet);
                    // Cancel old connection
                    m_http.cancel();

                    debug("PayUMPSMS.performConnectHTTP Get: " + url + (isShenzhoufuTransaction ? "?<hidden>" : fullGet));
                    m_http.sendByGet(url, fullGet);
                }
            
            return;
	}	
	
	public static boolean SetBillingType(String billingType) 
	{
		boolean isSaveSuccess = false;
		
		// Only the two known types are accepted; the field changes only after the record store
		// write succeeds, so memory and storage stay in step.
		if( billingType.equals("ump_2d") || billingType.equals("shenzhoufu_2d") ) 
		{
			isSaveSuccess = rmsSave( RMS_RECORDS[RMS_CURRENT_BILLING_TYPE], billingType );
		
			if( isSaveSuccess ) 
			{
				currentBillingType = billingType;
			}
		}

		return isSaveSuccess;
	}
	
	public static void SetCardInfo( String newCardNumber, String newCardPwd, int newCardMoney, int newCardType ) 
	{
		// The password is masked in the log line; money and type are stored as decimal strings for
		// the query and the signature.
		debug("PayUMPSMS.SetCardInfo: " + newCardNumber + ";" + "****" + ";" + newCardMoney + ";"  +newCardType);
		
		cardnumber = newCardNumber;
		cardpwd = newCardPwd;
		cardmoney = newCardMoney + "";
		cardtype = newCardType + "";
	}	

	private static void ResetCardInfo( ) 
	{
		cardnumber = null;
		cardpwd = null;
		cardmoney = null;
		cardtype = null;
	}

	public static int getPricePoint(int index, String itemType)
	{
		// Maps a position within an item type to its tier number; Coin positions are offset by the
		// Cash count. Example: with tiers [1, 2, 4] for Cash and [2, 3] for Coin, getPricePoint(1,
		// "Coin") reads index 4 and returns 3. Returns -1 past the end.
		debug("PayUMPSMS.getPricePoint: itemIndex" + index + ", itemType " + itemType);

	 	if( itemType.equals("Coin") )
		{
			index += iapNumberOfCash;
		}

		if(index >= validValuePricePoint.size())
		{
			debug("PayUMPSMS.getPricePoint: invalid index. Return pricepoint = -1");
			return -1;
		}
		return ((Integer)validValuePricePoint.elementAt(index)).intValue();
	}

	public static int GetItemNumber(String itemType)
	{
		// Returns -1 for any item type other than "Cash" or "Coin".
		debug("PayUMPSMS. number of item itemType = " + itemType + ", cash =" + iapNumberOfCash + ", coin =" + iapNumberOfCoin);
		if( itemType.equals ("Cash"))
		{
			return iapNumberOfCash;
		} 

		if( itemType.equals("Coin"))
		{
			return iapNumberOfCoin;
		} 

		return -1;		
	}

	public static int getIndexOfPricepoint(int pricepoint, String itemType)
	{
		// Inverse of getPricePoint: the first position within the item type that holds the given
		// tier, or -1. With the vector [1, 2, 4, 2, 3] and three Cash entries, tier 3 for "Coin"
		// is found at index 4 and gives 4 - 3 = 1.
		int tempIndex = -1;
		if (itemType.equals("Cash")) {
			for (int i = 0; i < iapNumberOfCash; i++) {
				if (((Integer)validValuePricePoint.elementAt(i)).intValue() == pricepoint){
					tempIndex = i;
					break;
				}
			}
		} else if (itemType.equals("Coin")) {
			for (int i = iapNumberOfCash; i < validValuePricePoint.size(); i++) {
				if (((Integer)validValuePricePoint.elementAt(i)).intValue() == pricepoint){
					tempIndex = i - iapNumberOfCash;
					break;
				}
			}
		} 
		return tempIndex;
	}

	public final static InputStream GetResourceAsStream(Class c, String fileName)
	{
		// The Class argument is ignored; the lookup goes through Utils by name only.
		return Utils.getResourceAsStream(fileName);
	}

	static class AwaitSMSTimer extends TimerTask
	{
		/**
		 * Each start call replaces the timer, so stop cancels only the most recent one.
		 */
		private static Timer timer;
				
		public static void start(long ms)
		{
			timer = new Timer();
			timer.schedule(new AwaitSMSTimer(), ms);
		}
					
		public static void stop()
		{
			timer.cancel();
		}
					
		public void run()
		{	
			// Acts only when the send has not completed yet: it raises timedOutMessage before
			// closing conn, so the exception thrown in the sending thread maps to -4.
			if (discardTimer==false) {
				try{			
					timedOutMessage=true;
					conn.close();
					warning("PayUMPSMS.buy: SMS Timed Out");
				} catch (Exception e) {
					warning("PayUMPSMS.buy: Failed to close connection in timer. Exception: " + e.toString());
				}
			}
		}
					
		public final static InputStream GetResourceAsStream(Class c, String fileName)
		{
			return Utils.getResourceAsStream(fileName);
		}
	}

	static class AwaitBillingTimer extends TimerTask
	{
		private static Timer timer;
					
		public static void start(long ms)
		{
			timer = new Timer();
			// A single run that calls checkBilling on the timer thread once the delay has passed.
			timer.schedule(new AwaitBillingTimer(), ms);
		}
					
		public static void stop()
		{
			timer.cancel();
		}
					
		public void run()
		{
			checkBilling();				
		}

		public static final InputStream GetResourceAsStream(Class inClass, String resource)
		{
			return Utils.getResourceAsStream(resource);
		}
	}

}
