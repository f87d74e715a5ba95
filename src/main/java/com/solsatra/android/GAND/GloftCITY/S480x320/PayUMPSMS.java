/*
 * Runs an in-app purchase as a polled state machine. sendRequest checks the JAD content ID and
 * starts either a ump_2d or a shenzhoufu_2d transaction over HTTP, and the caller then calls
 * update() repeatedly and reads getError() for the last error code. For ump_2d, a successful reply
 * supplies a transaction id and two MO texts; update waits for both SMS sends to finish, then
 * issues a signed billing check and retries it on a timer up to the configured attempt count. For
 * shenzhoufu_2d, the card details travel with the transaction request, and the billing check
 * follows as soon as the reply arrives. All state is static and is shared by update, the response
 * handlers and the timer thread, so init must run before sendRequest or update.
 */
package com.solsatra.android.GAND.GloftCITY.S480x320;

import com.solsatra.android.wrapper.Utils;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;
import javax.wireless.messaging.MessageConnection;

/**
 * Every field and method is static, so only one purchase can be tracked at a time, and reset() or
 * cleanStatus() is what readies it for the next one.
 */
public class PayUMPSMS {
    /**
     * Set by initialize(); getProperty dereferences it, so no JAD lookup can happen before init().
     */
    private static MIDlet s_midletInstance = null;

    /**
     * The cls argument is ignored; the path is resolved by Utils alone.
     */
    public static final InputStream GetResourceAsStream(Class cls, String path) {
        return Utils.getResourceAsStream(path);
    }

    /**
     * 1 means an HTTP request is outstanding and update() should poll its handler. It is set back
     * to 0 once a reply has been consumed.
     */
    private static int httpBillingState = 0;
    /**
     * Same meaning as httpBillingState, but for the SMS stage: update() only inspects
     * isSMSSentFinish while this is 1.
     */
    private static int smsBillingState = 0;
    /**
     * Counts billing checks issued for the current transaction; update() compares it against
     * GLLibConfig.IAP_UMP_AttemptCount to decide between retrying and failing.
     */
    private static int attempts = 0;

    private static String profilesFile = "/IAP_profiles";
    private static String textsFile = "/IAP_texts";
    private static String[] profilesConfig = null;
    private static String[][] profilesTexts = null;
    private static final int[] BONUS_TIERS = {100, 110, 120, 130};
    private static String[] profileRatio = new String[4];
    private static char seperateChar = '.';
    /**
     * Each name is a separate record store holding a single record: index 0 is the package id, 1
     * the item type and 2 the billing type.
     */
    private static final String[] RMS_RECORDS = {"rmsPackageId", "rmsItemType", "rmsBillingType"};

    private static boolean initializeDone = false;

    /**
     * Set once the transaction reply succeeds; it moves update() from polling the transaction into
     * the SMS and billing-check stages.
     */
    private static boolean isTransactionRequestSent = false;
    private static boolean isBillingCheckRequestSent = false;
    private static boolean isMO1Sent = false;
    private static boolean isMO2Sent = false;
    /**
     * Read by update() as the signal that the SMS in flight has completed, with m_lastErrorCode
     * then holding its outcome.
     */
    private static boolean isSMSSentFinish = false;
    private static boolean timedOutMessage = false;
    private static boolean discardTimer = false;

    private static String game = null;
    private static String money = null;
    private static String ggi = null;
    private static String gliveid = null;
    private static String imei = null;
    private static String umpversion = null;
    private static String d = null;
    private static String channel = null;
    private static String ua = null;

    private static String cardnumber = null;
    private static String cardpwd = null;
    private static String cardmoney = null;
    private static String cardtype = null;

    private static String servernumber1 = null;
    private static String servernumber2 = null;
    private static String umptransactionurl = null;
    private static String umpbillingcheckurl = null;
    private static String shenzhoufutransactionurl = null;
    private static String shenzhoufubillingcheckurl = null;

    private static String transactionid = null;
    private static String mo1 = null;
    private static String mo2 = null;

    private static String[] optionalContentID  = { "Cash-1", "Cash-4", "Coin-1", "Coin-4", "Cash-2", "Cash-3", "Coin-2", "Coin-3" };
    private static Vector validValuesContentID = null;

    private static boolean shenzhoufuEnabled = false;
    private static String currentBillingType = null;

    /**
     * 0 means success. Each request sets -100 before sending, so a reply that never overwrites it
     * still counts as a failure in update().
     */
    private static int m_lastErrorCode = 0;

    private static String getIMEI() {
        return "";
    }

    /**
     * Missing keys come back as "", so callers test against the empty string rather than null.
     */
    private static String getProperty(String key) {
        debug("PayUMPSMS.getIMEI: " + key);

        String value = s_midletInstance.getAppProperty(key);
        if (value == null) {
            value = "";
        }

        return value;
    }

    /**
     * profilesConfig must already be populated, since indices 6 to 12 are read directly here and
     * packages are priced from index 13 onward.
     */
    public static void init() {
        debug("PayUMPSMS.init: start");

        initialize(GLLib.s_application);

        imei = getIMEI();

        // read params from config
        money = profilesConfig[6];
        servernumber1 = profilesConfig[7];
        servernumber2 = profilesConfig[8];
        umptransactionurl = profilesConfig[9];
        umpbillingcheckurl = profilesConfig[10];
        shenzhoufutransactionurl = profilesConfig[11];
        shenzhoufubillingcheckurl = profilesConfig[12];

        // ump/shenzhoufu billing
        currentBillingType = GetBillingType();

        if (GLLibConfig.IAP_usePanguService) {
            if (shenzhoufuEnabled) {
                if (currentBillingType.equals("shenzhoufu_2d")) {
                    Federation.SetUseBridge(true);
                    Federation.Federation_Init();
                }
            }
        }

        // only for ump
        if(!shenzhoufuEnabled)
            currentBillingType = "ump_2d";

        initializeDone = true;
    }

    /**
     * Builds and signs a ump_2d transaction request. On success it leaves httpBillingState at 1
     * for update() to poll; on a missing game or content ID it records -5 or -2 and sends nothing.
     */
    private static void startUMPTransactionForID(int packageId, String itemType) {
        debug("PayUMPSMS.startUMPTransactionForID:" + packageId+"|"+itemType);

        // no response so far
        cleanStatus();

        // error
        m_lastErrorCode = -100;

        String timestamp = Long.toString(System.currentTimeMillis());
        String content = getProperty("IAP-ContentID-" + itemType + "-" + packageId);
        // Prices follow the config fields: package 1 reads index 13 and package 4 reads index 16.
        String price = profilesConfig[packageId-1+13];

        // The order of the fields joined by underscores, and the trailing salt, determine the
        // digest placed in the sign parameter; changing either changes the signature.
        String signature = getMD5String(game + "_" + price + "_" + money + "_" + content
                + "_" + ggi + "_" + gliveid + "_" + imei + "_" + umpversion + "_" + timestamp
                + "_" + d + "_" + "<ump-sign-salt>");
        // A null digest means getMD5String has already set -11, so nothing is sent and update()
        // keeps returning 6.
        if (null != signature) {
            if (isValidString(game)) {
                if (isValidString(content)) {
                    sendUMPTransactionRequest(content, price, timestamp, signature);
                    // The package and item type are persisted only after a request has gone out,
                    // so getPackageId() reports the purchase that is actually in progress.
                    rmsSave(RMS_RECORDS[0], String.valueOf(packageId));
                    rmsSave(RMS_RECORDS[1], itemType);

                    httpBillingState = 1;
                    isTransactionRequestSent = false;
                } else {
                    m_lastErrorCode = -2;
                }
            } else {
                m_lastErrorCode = -5;
            }
        }
    }

    /**
     * Same flow as the UMP start, but the signature and request also carry the card number,
     * password and amount. Any of these, or the game, being empty yields -5.
     */
    private static void startShenzhoufuTransactionForID(int packageId, String itemType) {
        debug("PayUMPSMS.startShenzhoufuTransactionForID:" + packageId+"|"+itemType);

        // no response so far
        cleanStatus();

        // error
        m_lastErrorCode = -100;

        String timestamp = Long.toString(System.currentTimeMillis());
        String content = getProperty("IAP-ContentID-" + itemType + "-" + packageId);
        String price = profilesConfig[packageId-1+13];

        String signature = getMD5String(game + "_" + price + "_" + money + "_" + content
                + "_" + ggi + "_" + gliveid + "_" + imei + "_" + cardnumber + "_" + cardpwd + "_" + cardmoney
                + "_" + timestamp
                + "_" + d + "_" + "<shenzhoufu-sign-salt>");
        if (null != signature) {
            if (isValidString(game) && isValidString(cardnumber) && isValidString(cardpwd) && isValidString(cardmoney)) {
                if (isValidString(content)) {
                    sendShenzhoufuTransactionRequest(content, price, timestamp, signature);
                    rmsSave(RMS_RECORDS[0], String.valueOf(packageId));
                    rmsSave(RMS_RECORDS[1], itemType);

                    httpBillingState = 1;
                    isTransactionRequestSent = false;
                } else {
                    m_lastErrorCode = -2;
                }
            } else {
                m_lastErrorCode = -5;
            }
        }
    }

    /**
     * Signs transactionid, imei and the timestamp with the salt for the current billing type, then
     * sends the check. It is called from update() and from the AwaitBillingTimer thread.
     */
    private static void checkBilling() {
        debug("PayUMPSMS.checkBilling:");

        // error
        m_lastErrorCode = -100;

        String timestamp = Long.toString(System.currentTimeMillis());

        String billingSalt = null;
        if (currentBillingType.equals("ump_2d"))
            billingSalt = "<ump-sign-salt>";
        else if (currentBillingType.equals("shenzhoufu_2d"))
            billingSalt = "<shenzhoufu-sign-salt>";

        String signature = getMD5String(transactionid
                + "_" + imei + "_" + timestamp + "_" + billingSalt);
        if (null != signature) {
            sendBillingCheckRequest(timestamp, signature);

            // Puts update() into polling handleBillingCheckRequest; isBillingCheckRequestSent only
            // turns true after a successful check.
            httpBillingState = 1;
            isBillingCheckRequestSent = false;
        }
    }

    /**
     * Return values as traced: 0 before init; 5 when shenzhoufu is enabled but no type is stored;
     * 1 while a transaction reply or SMS send is pending; 13 or 14 while waiting for the first or
     * second SMS to start; 12 while a billing check is pending or waiting on its timer; 7 on a
     * confirmed purchase; 3 on failure; 6 when nothing is in progress or a check has already
     * succeeded.
     */
    public static int update() {
        int result = 0;

        if (initializeDone) {
            if (shenzhoufuEnabled && !isValidString(currentBillingType)) {
                result = 5;
            } else {
                if (!isTransactionRequestSent) {
                    if (GLLibConfig.IAP_usePanguService) {
                        if (shenzhoufuEnabled) {
                            if (currentBillingType.equals("shenzhoufu_2d"))
                                Federation.Update();
                        }
                    }

                    if (httpBillingState == 1) {
                        if (currentBillingType.equals("ump_2d")) {
                            String[] responses = handleUMPTransactionRequest();
                            if (responses != null) {
                                httpBillingState = 0;
                                // Transport errors leave the -100 set by the start method, and bad
                                // replies set 40 or a server code, so any reply other than SUCCESS
                                // returns 3 here before the fields are indexed.
                                if (m_lastErrorCode != 0) {
                                    cleanStatus();
                                    return 3;
                                }
                                // For a reply such as SUCCESS|T1|a|b, the transaction id becomes
                                // T1 and the two MO texts become a and b.
                                isTransactionRequestSent = true;
                                transactionid = responses[1];
                                mo1 = responses[2].trim();
                                mo2 = responses[3].trim();
                            }
                        } else if (currentBillingType.equals("shenzhoufu_2d")) {
                            String[] responses = handleShenzhoufuTransactionRequest();
                            if (responses != null) {
                                httpBillingState = 0;
                                if (m_lastErrorCode != 0) {
                                    cleanStatus();
                                    return 3;
                                }
                                isTransactionRequestSent = true;
                                // shenzhoufu has no SMS stage, so both MO flags are marked done
                                // and the billing check is sent at once.
                                isMO1Sent = true;
                                isMO2Sent = true;
                                transactionid = responses[1];

                                attempts++;
                                checkBilling();
                            }
                        }

                        return 1;
                    }
                } else {
                    // While the first MO is unsent, update() waits for smsBillingState to become
                    // 1, returning 13. It then returns 1 until isSMSSentFinish reports the
                    // outcome.
                    if (!isMO1Sent) {
                        if (smsBillingState == 1) {
                            if (isSMSSentFinish) {
                                smsBillingState = 0;
                                if (m_lastErrorCode != 0) {
                                    cleanStatus();
                                    return 3;
                                }
                                isMO1Sent = true;
                            }

                            return 1;
                        }
                        return 13;
                    }
                    // The second MO follows the same pattern with 14. When it succeeds, the first
                    // billing check is counted and sent.
                    if (!isMO2Sent) {
                        if (smsBillingState == 1) {
                            if (isSMSSentFinish) {
                                smsBillingState = 0;
                                if (m_lastErrorCode != 0) {
                                    cleanStatus();
                                    return 3;
                                }
                                isMO2Sent = true;
                                attempts++;
                                checkBilling();
                            }

                            return 1;
                        }
                        return 14;
                    }
                    if (!isBillingCheckRequestSent) {
                        // handleBillingCheckRequest returns false while the request is running, so
                        // the result stays 12 until a reply has been consumed.
                        if (httpBillingState == 1 && handleBillingCheckRequest()) {
                            httpBillingState = 0;
                            if (m_lastErrorCode == 0) {
                                isBillingCheckRequestSent = true;

                                // clean card info
                                ResetCardInfo();
                                // Card details are wiped after success as well as after final
                                // failure, so they do not outlive the transaction.
                                return 7;
                            }
                            // With an attempt count of 3, the first check runs with attempts at 1.
                            // A failure raises it to 2 and schedules a retry, then to 3; the third
                            // failure finds 3 > 2 and returns 3, giving three checks in all.
                            if (attempts > GLLibConfig.IAP_UMP_AttemptCount - 1) {
                                cleanStatus();
                                ResetCardInfo();
                                return 3;
                            }
                            attempts++;
                            // While the timer waits, httpBillingState is 0, so update() returns 12
                            // without polling until the timer's checkBilling sets it back to 1.
                            AwaitBillingTimer.start(GLLibConfig.IAP_UMP_TimerCheckResult);
                        }

                        return 12;
                    }
                }
                result = 6;
            }
        }
        return result;
    }

    public static int getError() {
        return m_lastErrorCode;
    }

    /**
     * Resets only the progress flags and the attempt counter. httpBillingState, smsBillingState,
     * transactionid and the MO texts keep their values.
     */
    private static void cleanStatus() {
        isTransactionRequestSent = false;
        isBillingCheckRequestSent = false;
        isMO1Sent = false;
        isMO2Sent = false;
        isSMSSentFinish = false;
        discardTimer = false;
        timedOutMessage = false;

        attempts = 0;
    }

    /**
     * Blanks all three persisted records and clears initializeDone, so update() returns 0 until
     * init() runs again.
     */
    public static void reset() {
        if (GLLibConfig.IAP_usePanguService) {
            if (shenzhoufuEnabled) {
                if (currentBillingType.equals("shenzhoufu_2d")) {
                    Federation.Federation_Reset();
                    Federation.SetUseBridge(false);
                }
            }
        }

        // SMS: clear infomation
        rmsSave(RMS_RECORDS[0], "");
        rmsSave(RMS_RECORDS[1], "");
        rmsSave(RMS_RECORDS[2], "");

        initializeDone = false;
        currentBillingType = null;

        // clear all status
        cleanStatus();

        // clean card info
        ResetCardInfo();
    }

    /**
     * Stores the MIDlet for JAD lookups and clears the last error code.
     */
    private static void initialize(MIDlet aMIDlet) {
        debug("PayUMPSMS:initialize: start");

        s_midletInstance = aMIDlet;

        m_lastErrorCode = 0;
    }

    // /////////////////////////////////////////////////////////////////////////////////////////////////////
    // Billing over HTTP
    private static HTTP m_http = null;
    private static MessageConnection conn = null;

    /**
     * The fields are sent as a GET query string appended to the UMP transaction URL.
     */
    private static void sendUMPTransactionRequest(String content, String price, String timestamp, String signature) {
        String requestBody = "game=" + game + "&content=" + content + "&price=" + price + "&money="
                + money + "&ggi=" + ggi + "&gliveid=" + gliveid + "&imei=" + imei + "&umpversion="
                + umpversion + "&timestamp=" + timestamp + "&d=" + d + "&channel="
                + channel + "&ua=" + ua + "&sign=" + signature;

        performConnectHTTP(umptransactionurl, requestBody);
    }

    // return null: no response yet
    private static String[] handleUMPTransactionRequest() {
        String[] responses = null;

        if (!m_http.isInProgress()) {
            if (m_http.m_bError) {
                responses = new String[] {"error"};
                debug("PayUMPSMS.handleUMPTransactionRequest:" + responses[0]);
            } else {
                if (isValidString(m_http.m_response)) {
                    String field = httpGetValue(m_http.m_response, 0);
                    try {
                        if (field.equals("FAILURE")) {
                            // A reply such as FAILURE|12 stores the server code 12 as the last
                            // error.
                            m_lastErrorCode = Integer.parseInt(httpGetValue(m_http.m_response, 1));

                            responses = new String[] {httpGetValue(m_http.m_response, 0), httpGetValue(m_http.m_response, 1)};

                            debug("PayUMPSMS.handleUMPTransactionRequest:" + responses[0]+"|"+responses[1]);
                            return responses;
                        }
                    } catch (NumberFormatException nfe) {
                        m_lastErrorCode = 40;

                        String stringNumber = httpGetValue(m_http.m_response, 1);

                        responses = new String[] {httpGetValue(m_http.m_response, 0), httpGetValue(m_http.m_response, 1)};

                        if (stringNumber.indexOf("PB") != -1) {
                            String valueStr = stringNumber.substring(2, stringNumber.length());
                            try {
                                m_lastErrorCode = Integer.parseInt(valueStr);
                            } catch (NumberFormatException e) {
                                // do nothing
                            }
                        }

                        debug("PayUMPSMS.handleUMPTransactionRequest:" + responses[0]+"|"+responses[1]);
                        return responses;
                    }

                    if (field.equals("SUCCESS")) {
                        m_lastErrorCode = 0;

                        responses = new String[] {httpGetValue(m_http.m_response, 0), httpGetValue(m_http.m_response, 1),
                                                  httpGetValue(m_http.m_response, 2), httpGetValue(m_http.m_response, 3)};

                        debug("PayUMPSMS.handleUMPTransactionRequest:" + responses[0]+"|"+ responses[1]+"|"+ responses[2]+"|"+responses[3]);
                        return responses;
                    }
                }

                // Reached for an empty reply or a first field that is neither SUCCESS nor FAILURE.
                m_lastErrorCode = 40;
                responses = new String[] {"error"};

                debug("PayUMPSMS.handleUMPTransactionRequest:ERROR_BAD_RESPONSE");
            }
        }

        return responses;
    }

    private static void sendShenzhoufuTransactionRequest(String content, String price, String timestamp, String signature) {
        String requestBody = "game=" + game + "&content=" + content + "&price=" + price + "&money="
                + money + "&ggi=" + ggi + "&gliveid=" + gliveid + "&imei=" + imei
                + "&timestamp=" + timestamp + "&d=" + d + "&channel=" + channel
                + "&cardnumber=" + cardnumber + "&cardpwd=" + cardpwd + "&cardmoney=" + cardmoney
                + "&cardtype=" + cardtype + "&sign=" + signature;

        performConnectHTTP(shenzhoufutransactionurl, requestBody, true);
    }

    // return null: no response yet
    private static String[] handleShenzhoufuTransactionRequest() {
        String[] responses;

        String respones = "";

        if (GLLibConfig.IAP_usePanguService && shenzhoufuEnabled) {
            // Not yet received is reported as null, so update() keeps returning 1.
            if (!Federation.IsResponseReceived(true)) {
                return null;
            }

            if (Federation.CheckError()) {
                responses = new String[] {"error"};
                debug("PayUMPSMS.handleShenzhoufuTransactionRequest:" + responses[0]);
                return responses;
            }

            // response received through the Federation bridge
            respones = Federation.GetHTTPResponse(true, -1);
            if (!isValidString(respones)) {
                m_lastErrorCode = 40;
                responses = new String[] {"error"};

                debug("PayUMPSMS.handleShenzhoufuTransactionRequest:ERROR_BAD_RESPONSE");
                return responses;
            }
        } else {
            if (m_http.isInProgress()) {
                return null;
            }

            if (m_http.m_bError) {
                responses = new String[] {"error"};
                debug("PayUMPSMS.handleShenzhoufuTransactionRequest:" + responses[0]);
                return responses;
            }

            if (isValidString(m_http.m_response)) {
                respones = m_http.m_response;
            } else {
                m_lastErrorCode = 40;
                responses = new String[] {"error"};

                debug("PayUMPSMS.handleShenzhoufuTransactionRequest:ERROR_BAD_RESPONSE");
                return responses;
            }
        }

        String field = httpGetValue(respones, 0);
        try {
            if (field.equals("FAILURE")) {
                m_lastErrorCode = Integer.parseInt(httpGetValue(respones, 1));

                responses = new String[] {httpGetValue(respones, 0), httpGetValue(respones, 1)};
                debug("PayUMPSMS.handleShenzhoufuTransactionRequest:" + responses[0]+"|"+responses[1]);
                return responses;
            }
        } catch (NumberFormatException nfe) {
            m_lastErrorCode = 40;

            String stringNumber = httpGetValue(respones, 1);

            responses = new String[] {httpGetValue(respones, 0), httpGetValue(respones, 1)};

            if (stringNumber.indexOf("PB") != -1) {
                String valueStr = stringNumber.substring(2, stringNumber.length());
                try {
                    m_lastErrorCode = Integer.parseInt(valueStr);
                } catch (NumberFormatException e) {
                    // do nothing
                }
            }

            debug("PayUMPSMS.handleShenzhoufuTransactionRequest:" + responses[0]+"|"+responses[1]);
            return responses;
        }

        if (field.equals("SUCCESS")) {
            m_lastErrorCode = 0;

            responses = new String[] {httpGetValue(respones, 0), httpGetValue(respones, 1)};
            debug("PayUMPSMS.handleShenzhoufuTransactionRequest:" + responses[0]+"|"+responses[1]);
            return responses;
        }

        m_lastErrorCode = 40;
        responses = new String[] {"error"};
        debug("PayUMPSMS.handleShenzhoufuTransactionRequest:ERROR_BAD_RESPONSE");
        return responses;
    }

    /**
     * If the billing type is neither ump_2d nor shenzhoufu_2d, no request is sent, and the handler
     * then polls whatever m_http last held.
     */
    private static void sendBillingCheckRequest(String timestamp, String signature) {
        String requestBody = "transactionid=" + transactionid + "&timestamp=" + timestamp + "&imei=" + imei + "&sign=" + signature;

        if (currentBillingType.equals("ump_2d")) {
            performConnectHTTP(umpbillingcheckurl, requestBody);
        } else if (currentBillingType.equals("shenzhoufu_2d")) {
            performConnectHTTP(shenzhoufubillingcheckurl, requestBody);
        }
    }

    /**
     * Returns true once a reply has been consumed and false while the request is still running;
     * the outcome is left in m_lastErrorCode.
     */
    private static boolean handleBillingCheckRequest() {
        boolean responseReceived = false;

        if (!m_http.isInProgress()) {
            if (m_http.m_bError) {
                // A transport error keeps the -100 set by checkBilling, so update() treats it as a
                // failed check and may retry.
                responseReceived = true;
            } else {
                if (isValidString(m_http.m_response)) {
                    String field = httpGetValue(m_http.m_response, 0);
                    try {
                        if (field.equals("FAILURE")) {
                            String fieldCode = httpGetValue(m_http.m_response, 1);
                            // The first character of the code is dropped and 14 is prefixed:
                            // FAILURE|E05 becomes 1405.
                            fieldCode = fieldCode.substring(1);

                            m_lastErrorCode = Integer.parseInt("14" + fieldCode);

                            responseReceived = true;
                            return responseReceived;
                        }
                    } catch (NumberFormatException nfe) {
                        // A code such as PB12 fails the 14 prefix parse, is set to 40, then
                        // becomes 12 once its first two characters are removed.
                        m_lastErrorCode = 40;

                        String stringNumber = httpGetValue(m_http.m_response, 1);
                        if (stringNumber.indexOf("PB") != -1) {
                            String valueStr = stringNumber.substring(2, stringNumber.length());
                            try {
                                m_lastErrorCode = Integer.parseInt(valueStr);
                            } catch (NumberFormatException e) {
                                // do nothing
                            }
                        }

                        responseReceived = true;
                        return responseReceived;
                    }

                    if (field.equals("SUCCESS")) {
                        m_lastErrorCode = 0;
                        responseReceived = true;
                        return responseReceived;
                    }
                }

                m_lastErrorCode = 40;
                responseReceived = true;
            }
        }

        return responseReceived;
    }

    // /////////////////////////////////////////////////////////////////////////////////////////////////////
    // request sending: UMP | shenzhoufu
    public static void sendRequest(int packageId, String itemType) {
        debug("PayUMPSMS.sendRequest: start");

        if (isValidContentID(packageId, itemType) == false) {
            debug("PayUMPSMS.sendRequest: " + "IAP-ContentID-" + itemType + "-"
                    + packageId + " missing in JAD");
            return;
        }

        // currentBillingType is set by init(), so calling this before init() dereferences null.
        if (currentBillingType.equals("ump_2d")) {
            startUMPTransactionForID(packageId, itemType);
        } else if (currentBillingType.equals("shenzhoufu_2d")) {
            startShenzhoufuTransactionForID(packageId, itemType);
        }
    }

    private static String GetBillingType() {
        return rmsLoad(RMS_RECORDS[2]);
    }

    /**
     * Returns -1 when nothing is stored, after reset(), or when the record does not parse as an
     * integer.
     */
    public static int getPackageId() {
        String data = rmsLoad(RMS_RECORDS[0]);
        if (data != null && data.length() != 0)
            return parseIntNumber(data);

        return -1;
    }

    // /////////////////////////////////////////////////////////////////////////////////////////////////////
    // check
    private static boolean isValidContentID(int packageId, String itemType) {
        String contentID;

        contentID = getProperty("IAP-ContentID-" + itemType + "-" + packageId);
        if (contentID.equals("") || !validValuesContentID.contains(contentID)) {
            debug("PayUMPSMS.isValidContentID: IAP-ContentID-" + itemType + "-" + packageId + ": " + contentID +" - Invalid");
            return false;
        }

        debug("PayUMPSMS.isValidContentID: IAP-ContentID-" + itemType + "-" + packageId + ": " + contentID + " - Valid");
        return true;
    }

    // /////////////////////////////////////////////////////////////////////////////////////////////////////
    // utility
    private static void debug(String str) {
        if (GLLibConfig.IAP_enableDebug)
            GLLib.Dbg(str);
    }

    private static void warning(String str) {
        if (GLLibConfig.IAP_enableDebug)
            GLLib.Warning(str);
    }

    private static boolean isValidString(String str) {
        if (null == str || str.equals("")) {
            return false;
        } else {
            return true;
        }
    }

    // rms
    // returns the first record as a string, or null if there is none or on error
    private static String rmsLoad(String rmsName) {
        String result = null;
        RecordStore rs = null;

        try {
            rs = RecordStore.openRecordStore(rmsName, true);
            if (rs.getNumRecords() >= 1) {
                byte[] data = rs.getRecord(1);

                if (data != null) {
                    result = new String(data);
                }
            }
        } catch (Exception e) {
            result = null;
            warning("PayUMPSMS.rmsLoad: Exception: " + e.toString());
        }

        // The store is closed whether or not the read succeeded.
        try {
            rs.closeRecordStore();
        } catch (Exception e) {
            warning("PayUMPSMS.rmsLoad: Exception: " + e.toString());
        }

        return result;
    }

    // success:return true,other return false
    private static boolean rmsSave(String rmsName, String buffer) {
        boolean result = true;
        RecordStore rs = null;
        try {
            rs = RecordStore.openRecordStore(rmsName, true);

            byte[] data = buffer.getBytes();
            if (rs.getNumRecords() >= 1) {
                rs.setRecord(1, data, 0, data.length);
            } else {
                rs.addRecord(data, 0, data.length);
            }
        } catch (Exception e) {
            warning("PayUMPSMS.rmsSave: Exception: " + e.toString());
            return false;
        }
        if (rs != null) {
            try {
                rs.closeRecordStore();
            } catch (Exception e) {
                warning("PayUMPSMS.rmsSave: Exception: " + e.toString());
            }
        }
        return result;
    }

    // returns the index-th '|'-separated field, "" if it is empty, or null if it is missing
    private static String httpGetValue(String response, int index) {
        return httpGetValue(response, index, '|');
    }

    /**
     * Tracing SUCCESS|123|abc|def: index 0 gives SUCCESS (positions 0 to 7); index 1 moves begin
     * to 7 and end to 11 and skips the separator, giving 123; index 3 runs off the last separator
     * and ends at the string length, giving def.
     */
    private static String httpGetValue(String response, int index, char c) {
        int begin = 0;
        String result = null;

        // The search starts at position 1, so a separator at position 0 is treated as part of
        // field 0.
        int end = response.indexOf(c, 1);
        int remaining = index;
        while (remaining > 0) {
            // Asking for a field past the last one drives begin to -1, which returns null.
            if (begin == -1) {
                return result;
            }
            int next = response.indexOf(c, end + 1);
            remaining--;
            begin = end;
            end = next;
        }
        if (-1 != begin) {
            if (-1 == end) {
                end = response.length();
            }
            if (0 < index) {
                begin = begin + 1;
            }
            if (begin == end) {
                result = "";
            } else if (begin <= end) {
                try {
                    char[] target = new char[end - begin];
                    response.getChars(begin, end, target, 0);
                    result = new String(target);
                } catch (IndexOutOfBoundsException e) {
                    result = null;
                }
            }
        }
        return result;
    }

    /**
     * Any parse failure, including a null argument, yields -1.
     */
    private static int parseIntNumber(String str) {
        int num = -1;
        try {
            num = Integer.parseInt(str);
        } catch (Exception e) {
        }
        return num;
    }

    /**
     * Hashes the ISO-8859-1 bytes of the string with GLLib's MD5 routines and returns the hex
     * digest. If the encoding is unsupported, it returns null and sets -11.
     */
    private static String getMD5String(String str) {
        String md5Digest = null;

        try {
            GLLib.MD5_Init();
            GLLib.MD5_Update(str, "iso-8859-1");
            md5Digest = GLLib.MD5_AsHex();
        } catch (UnsupportedEncodingException e) {
            debug("PayUMPSMS.getMD5String: Exception when creating signature");
            m_lastErrorCode = -11;
        }

        return md5Digest;
    }

    private static void performConnectHTTP(String url, String requestBody) {
        performConnectHTTP(url, requestBody, false);
    }

    /**
     * The Federation bridge is used only when the caller passes true, the Pangu service and
     * shenzhoufu are enabled, and the billing type is shenzhoufu_2d. Every other request goes as a
     * plain HTTP GET.
     */
    private static void performConnectHTTP(String url, String requestBody, boolean isShenzhoufu) {
        if (isShenzhoufu && GLLibConfig.IAP_usePanguService && shenzhoufuEnabled
                && currentBillingType.equals("shenzhoufu_2d")) {
            // The URL is split just after the host-name literal: everything up to it becomes the
            // target, and the remaining path is sent with the query appended, for example
            // /path?game=....
            int index = url.indexOf("solsatra.com");
            String targetUrl = url.substring(0, index + "solsatra.com".length());
            String filePath = url.substring(index + "solsatra.com".length());
            String paramsString = filePath + "?" + requestBody;

            // the parameters carry card credentials, so only the target is logged
            debug("PayUMPSMS.performConnectHTTP: request: " + targetUrl + filePath);

            Federation.SendHTTPRequest(targetUrl, "IAP", paramsString, false, isShenzhoufu);
        } else {
            String paramsString = "?" + requestBody;

            // m_http is replaced on every non-bridge request, so each handle method polls the most
            // recent request.
            m_http = new HTTP();
            m_http.cancel();
            debug("PayUMPSMS.performConnectHTTP: " + url);
            m_http.sendByGet(url, paramsString);
        }
    }

    /**
     * Clears the card fields used by the shenzhoufu signature and request.
     */
    private static void ResetCardInfo() {
        cardnumber = null;
        cardpwd = null;
        cardmoney = null;
        cardtype = null;
    }

    /**
     * A one-shot timer that delays a billing-check retry by GLLibConfig.IAP_UMP_TimerCheckResult
     * milliseconds.
     */
    static class AwaitBillingTimer extends TimerTask {
        /**
         * Each call creates a new Timer and stores it in the static field, replacing any earlier
         * one.
         */
        public static void start(long delay) {
            timer = new Timer();
            timer.schedule(new AwaitBillingTimer(), delay);
        }

        @Override
        public void run() {
            checkBilling();
        }

        /**
         * Same behaviour as the outer GetResourceAsStream: cls is ignored and the path goes to
         * Utils.
         */
        public static final InputStream GetResourceAsStream(Class cls, String path) {
            return Utils.getResourceAsStream(path);
        }

        private static Timer timer;
    }
}
