/*
 * Simulates an in-app purchase service with no real billing, for a mobile game. An item feed is
 * built from the fixed feedInfo table into listItem, and the price, price-point and terms lookups
 * read from it. Background threads started by GetFeed and SendRequest set the shared result code
 * after a delay, and the game reads that code by polling Update. itemUnlockedSilent moves a
 * pending request on to "purchased" or "request sent" by comparing elapsed time against
 * feed_timer. A sent request is kept in a small record store so that checkMessageSent and GetFeed
 * can bring it back after a restart, and reset clears it.
 */
package com.solsatra.android.GAND.GloftCITY.S800x480;

import javax.microedition.rms.RecordStoreException;

public class FakeIAPLib
{
	/**
	 * One feed entry. Every field starts as an empty string, so an entry returned for a failed
	 * lookup gives "" and never null.
	 */
	private static class ItemFeed
	{
		String type = "";
		String price = "";
		String currency = "";
		String pricePoint = "";
		String tnc = "";
		String price_currency = "";
		String virtualCurrency = "";		
	}

	/**
	 * Built by Init_Feed in feedInfo order, with all Cash rows before all Coin rows. It is set to
	 * null on an interrupt and rebuilt lazily by getItem.
	 */
	public static ItemFeed[] listItem;
	/**
	 * Stays 0 until a SendRequest thread has finished its 2 s sleep. Update and itemUnlockedSilent
	 * treat 0 as "no request timed yet".
	 */
	static long feed_timer;
	/**
	 * Shared status code written by the background threads and by the unlock and verify methods,
	 * and read through Update. The meaning of each value follows the inline comments where it is
	 * set: 1 waiting, 12 silent unlock ready, 7 purchased, 2 request sent, 9 waiting for feed, 10
	 * ready.
	 */
	public static int result = 0;
	/**
	 * Milliseconds after feed_timer before itemUnlockedSilent reports "request sent" when the
	 * redeem-code screen is enabled.
	 */
	public static int	waitingTimeRedeem	= 10000;
	public static boolean isSMSSent = false;
	
	/**
	 * Names of the three byte slots in the saved record. The slots are addressed by the f_RMS_*
	 * indexes below.
	 */
	public static String[] f_RMS_RECORD = { "isSMSSent", "packageID", "packageType" };
	public static String f_RMS_NAME = "FAKE_IAP";

	public static int f_RMS_SENT = 0;
	public static int f_RMS_PACKAGEID = 1;
	public static int f_RMS_PACKAGETYPE = 2;
	
	/**
	 * Price point of the last request, or -1 after a reset. fake_RMS_Load restores it from one
	 * signed byte.
	 */
	public static int idPackagePurchased;
	public static String packageTypePurchased;
	
	public static void setResult(int r){
		result = r;
	}
	
	public static String GetPrice( int i, String type )
	{
		// Gives "" when no item matches, because getItem then returns a blank ItemFeed.
		return getItem(i, type).price_currency;
	}
	
	/**
	 * A missing item has price "", so parseFloat throws and the catch leaves the result at 0.
	 */
	public static float GetPriceValue(int i, String type){
		float value = 0f;
		try {
			value = Float.parseFloat( getItem(i, type).price );
		} catch (Exception e) {
		}
		return value;
	}
	/**
	 * Half of the current price, for example 10000 VND gives 5000.0. A missing item gives 0.
	 */
	public static float GetOldPromoPriceValue(int i, String type){
		float value = 0f;
		try {
			value = GetPriceValue(i,type) / 2;
		} catch (Exception e) {
		}
		return value;
		
	}
	/**
	 * With the N-tier flag on, returns the position in listItem instead of the price point. For
	 * example, Coin price point 2 gives index 7. It gives -1 if the feed is not built or the item
	 * is not found.
	 */
	public static int GetPackageIDPurchased(){
		if (GLLibConfig.IAP_enableNTierSystem)
			return getIndex(idPackagePurchased,packageTypePurchased);
		return idPackagePurchased;
	}

	/**
	 * Records the item first so that itemUnlockedSilent, fake_RMS_Save and redeemCode can use it
	 * later. The result then goes to 1 at once and to 12 after about 2 s, set from a new thread.
	 */
	public static void SendRequest( int i, String type )
	{
		idPackagePurchased = i;
		packageTypePurchased = type;
		debug("\n\n **************** FAKE_IAP.IAP_REQUEST_WAITING ****************\n\n");
		debug("FakeIAPLib. SendRequest: pricePoint = " + i + "   itemType = " + type );
		FakeIAPLib.setResult(1);								// fake show Waiting screen
		new Thread(new Runnable() { public void run() {											// fake do downloading item
			GLLib.Dbg("\n\n **************** IAP_SILENT_READY ****************\n\n");
			try{ Thread.sleep(2000); } catch (Exception e){}
			// The timestamp is taken after the sleep, so the 5 s and waitingTimeRedeem windows are
			// counted from the moment the code becomes 12.
			FakeIAPLib.feed_timer = System.currentTimeMillis();
			FakeIAPLib.setResult(12);}}).start();							// silent unlock ready
	}

	/**
	 * Only the fixed code 12345 is accepted. Any other code leaves result unchanged and returns
	 * false.
	 */
	public static boolean verifyRequest( int code ){
		if (code == 12345) {
			GLLib.Dbg("\n\n **************** Verify code success with fake code: 12345 ****************\n\n");
			setResult( 7 );							// item purchased
			return true;
		} else {
			GLLib.Dbg("\n\n **************** Verify code failed, please use fake code: 12345 ****************\n\n");
			return false;
		}
	}
	
	/**
	 * Repeats the stored request, which may have been restored from the record store by
	 * fake_RMS_Load. It runs through the same 1 then 12 sequence.
	 */
	public static void redeemCode(){
		FakeIAPLib.SendRequest(idPackagePurchased,packageTypePurchased);
	}

	/**
	 * Returns the code as it was before any change made during this call, so the caller sees each
	 * state at least once. A 7 is handed out once and then cleared to 0.
	 */
	public static int Update()
	{
		if (GLLib.s_game_interruptNotify)		// when interrupt, each time it load save screen error
			listItem = null;					// so we load feed again everytime interrupt happen
		
		// Captured before any transition, so a switch from 12 to 2 or 7 here is only reported on
		// the next call.
		int temp = result;
		if( result == 7 )
			result = 0;
		else
		{
			if( result == 1 )
				debug("\n\n **************** IAP Waiting.... ****************\n\n");
			if( result == 12 )
			{
				GLLib.Dbg("\n\n **************** Trying to Silent Unlock ****************\n\n");
				// Inside the first 5 s after feed_timer, or while feed_timer is still 0, a pending
				// 12 resolves here. Later, the caller has to go through itemUnlockedSilent
				// instead. Example: feed_timer = T, and a call at T+3000 sets result to 2 or 7.
				if( System.currentTimeMillis() < FakeIAPLib.feed_timer + 5000 || FakeIAPLib.feed_timer == 0 )
				{
					if (GLLibConfig.IAP_fakeShowRedeemCodeScreen){
						GLLib.Dbg("\n\n **************** Silent Unlock failed switch to IAP_REQUEST_SENT ****************\n\n");
						result = 2;				// fake show Request Sent screen
					}
					else {
						GLLib.Dbg("\n\n **************** IAP_ITEM_PURCHASED ****************\n\n");
						result = 7;
					}
				}
			}
		}
		return temp;
	}
	
	/**
	 * Clears the stored request as well as the in-memory state, so a later checkMessageSent
	 * returns false.
	 */
	public static void reset(){
		fake_RMS_Reset();
		result = 0;
	}

	/**
	 * Reads the record store before answering, so the answer reflects a request sent before a
	 * restart.
	 */
	public static boolean checkMessageSent(){
		fake_RMS_Load();
		return isSMSSent;
	}
	
	public static int getError(){
		return 0;
	}

	/**
	 * Fixed values. The price point and type are ignored.
	 */
	public static String getSupportNumber(int pricePoint, String type){
		return "123456789";
	}
	
	public static String GetBillingType( int i, String type )
	{
		return "sms_2d";
	}

	/**
	 * Succeeds only when at least 5 s have passed since feed_timer. If the redeem-code screen is
	 * enabled, it also needs waitingTimeRedeem (10 s). Example: feed_timer = T, at T+6000 with the
	 * redeem screen off gives result 7 and true. With the redeem screen on, nothing happens until
	 * T+10000; then result becomes 2, the request is saved and false is returned.
	 */
	public static boolean itemUnlockedSilent()
	{
		if( System.currentTimeMillis() >= FakeIAPLib.feed_timer + 5000 
				&& FakeIAPLib.feed_timer != 0 
				&& ( !GLLibConfig.IAP_fakeShowRedeemCodeScreen || System.currentTimeMillis() >= FakeIAPLib.feed_timer + waitingTimeRedeem) 
				)
		{
			if(GLLibConfig.IAP_fakeShowRedeemCodeScreen) {
				GLLib.Dbg("\n\n **************** IAP_REQUEST_SENT ****************\n\n");
				result = 2;		// fake show Request Sent screen
				isSMSSent = true;
				// Persisting the request here is what lets GetFeed report code 2 and
				// checkMessageSent report true after a restart.
				fake_RMS_Save();
			}
			else{
				GLLib.Dbg("\n\n **************** IAP_ITEM_PURCHASED ****************\n\n");
					result = 7;
					return true;				// fake unlock successful
			}
		}
		else 
		{
				GLLib.Dbg("\n\n -------------------- ItemUnlockedSilent: locked ------------------n\n");
		}
		return false;
	}

	/**
	 * While the looked-up text is null or the "" literal, moves on to the next higher price point
	 * of the same type. It then returns that entry's text.
	 */
	public static String GetTermsAndConditions( int pricePoint, String type )
	{
		String temp = getItem(pricePoint, type).tnc;
		while (temp == null || temp == ""){
			temp = getItem(++pricePoint, type).tnc;
		}
		return  getItem(pricePoint, type).tnc;
		
	}
	
	/**
	 * Language code followed by the terms text that setLanguage copies into every feed row.
	 */
	private static String[][] tncList = {
		{"EN","The cost of these additional features varies depending on the item you wish to purchase and your mobile operator. Message & data rates may apply depending on your plan. In-app purchases that are consumed during the use of the game cannot be transferred among devices, can only be downloaded once, and cannot be replaced after they have been downloaded. This is not a subscription service. Complete Terms and Conditions: shop.example/conditions. For help, email: support@shop.example or call: +00-000000000"},
		{"DE","Der Preis für diese zusätzlichen Features richtet sich nach dem Artikel, den du kaufen möchtest, und deinem Anbieter. Je nach Tarif können Datengebühren anfallen. In-App-Käufe, die während der Benutzung des Spiels verbraucht werden, können nicht zwischen Geräten übertragen, nur einmal heruntergeladen, und nach dem Herunterladen nicht ersetzt werden. Dies ist kein Abonnement. Vollständige Nutzungsbedingungen: shop.example/conditions. Support - E-Mail: support@shop.example / Telefon: +00-000000000"},
		{"FR","Le coût de ces options supplémentaires varie en fonction de l'item que vous souhaitez acheter et de votre opérateur de téléphonie mobile. Des frais de message et de données peuvent s'appliquer selon votre forfait. Ces frais seront ajoutés à votre facture de téléphone mobile ou déduits de votre solde prépayé. Les achats effectués dans l'application et utilisés en jeu ne peuvent pas être transférés entre appareils, ne peuvent être téléchargés qu'une seule fois et ne peuvent pas être remplacés une fois téléchargés. Il ne s'agit pas d'un service d'abonnement. Pour consulter toutes les conditions générales : shop.example/conditions. Assistance - e-mail : support@shop.example, téléphone : +00-000000000"},
		{"IT","Il costo di questa funzionalità aggiuntiva varia a seconda dell'oggetto che desideri comprare e a seconda del tuo operatore. Potrebbero applicarsi i costi di trasmissione dati o SMS a seconda del tuo piano tariffario. I costi compariranno sulla tua bolletta o verranno dedotti dal tuo credito prepagato. Gli acquisti all'interno dell'applicazione che vengono consumati nel corso del gioco non sono trasferibili tra dispositivi e si possono scaricare una sola volta. Una volta scaricati, non si possono sostituire. Questo non è un servizio in abbonamento. Termini e condizioni complete: shop.example/conditions. Per assistenza, scrivi a support@shop.example o chiama il numero +00-000000000"},
		{"ES","El coste de estas características adicionales varía en función del objeto que quieras adquirir y de tu proveedor de telefonía móvil. Se podrán aplicar cargos adicionales por mensajería y tráfico de datos dependiendo de tu plan. Estos cargos se aplicarán a tu factura de teléfono o se deducirán de tu crédito prepago disponible. Las compras realizadas desde la aplicación que se consuman durante el uso del juego, no se pueden transferir entre dispositivos, solo se podrán descargar una vez y no se podrán reemplazar una vez que se hayan descargado. Este servicio no es una suscripción. Términos y condiciones completos: shop.example/conditions. Para solicitar ayuda, envía un correo electrónico a support@shop.example o llama al +00-000000000"},
		{"PT","O custo destas características adicionais varia, dependendo do objecto que desejas comprar e do teu operador móvel. Poderá ser aplicada a cobrança de taxas por mensagens e dados, dependendo do tarifário do cliente. Estes custos são enviados para a conta de telemóvel do cliente, ou deduzidos do seu saldo pré-pago. As compras integradas que são consumadas durante a utilização do jogo não podem ser transferidas entre aparelhos, podem apenas ser transferidas uma vez e após serem transferidas, não podem ser substituídas. Este não é um serviço de subscrição. Termos e Condições Completos: shop.example/conditions. Para ajuda, envia um email para: support@shop.example, ou telefona para: +00-000000000"},
		{"RU","The cost of these additional features varies depending on the item you wish to purchase and your mobile operator. Message & data rates may apply depending on your plan. In-app purchases that are consumed during the use of the game cannot be transferred among devices, can only be downloaded once, and cannot be replaced after they have been downloaded. This is not a subscription service. Complete Terms and Conditions: shop.example/conditions. For help, email: support@shop.example or call: +00-000000000"},
		{"TR","Bu ek özelliklerin fiyati satin almak istediginiz ürüne ve mobil operatörünüze bagli olarak degisir. Kullandiginiz pakete göre mesaj veya veri olarak ücretlendirilebilir. Bu ücretler telefon faturaniza yansir veya hesabiniza yüklü bakiyeden düser. Oyun sirasinda kullanilan uygulama içi ürünler cihazdan cihaza aktarilamaz, sadece bir kez indirilebilir ve bir kez indirildikten sonra yenisiyle degistirilemez. Bu bir abonelik servisi degildir. Sart ve Kosullarin tamami için: shop.example/conditions. Yardim için e-posta adresi: support@shop.example veya TEL: +00-000000000"},
		{"PL","Cena tych dodatkowych opcji moze byc rózna w zaleznosci od elementu, który chcesz zakupic oraz Twojego operatora. W zaleznosci od abonamentu oplaty za SMS i dane moga byc rózne. Oplaty zostana doliczone do Twojego rachunku za telefon lub odjete od srodków na karcie. Zakupy w aplikacji zuzyte w trakcie gry nie moga byc przenoszone pomiedzy urzadzeniami, mozna je pobrac tylko raz i po pobraniu nie moga byc zastapione. To nie jest usluga prenumeraty. Pelne zasady i warunki: shop.example/conditions Aby uzyskac pomoc, wyslij email: support@shop.example lub zadzwon: +00-000000000"},
		{"TH","The cost of these additional features varies depending on the item you wish to purchase and your mobile operator. Message & data rates may apply depending on your plan. In-app purchases that are consumed during the use of the game cannot be transferred among devices, can only be downloaded once, and cannot be replaced after they have been downloaded. This is not a subscription service. Complete Terms and Conditions: shop.example/conditions. For help, email: support@shop.example or call: +00-000000000"},
		{"VI","The cost of these additional features varies depending on the item you wish to purchase and your mobile operator. Message & data rates may apply depending on your plan. In-app purchases that are consumed during the use of the game cannot be transferred among devices, can only be downloaded once, and cannot be replaced after they have been downloaded. This is not a subscription service. Complete Terms and Conditions: shop.example/conditions. For help, email: support@shop.example or call: +00-000000000"},
		{"US","The cost of these additional features varies depending on the item you wish to purchase and your mobile operator. Message & data rates may apply depending on your plan. In-app purchases that are consumed during the use of the game cannot be transferred among devices, can only be downloaded once, and cannot be replaced after they have been downloaded. This is not a subscription service. Complete Terms and Conditions: shop.example/conditions. For help, email: support@shop.example or call: +00-000000000"},
	};
	
	/**
	 * Column order is type, price, currency, price point, terms, virtual currency. GetPricePoint
	 * depends on all Cash rows coming before the Coin rows.
	 */
	public static String[][] feedInfo = 
		{										// TYPE		PRICE	CURRENCY pricePoint	TNC	VIRTUAL CURRENCY
			    { "Cash", "5000", "VND", "1", " Input terms and condition here .....", "50"},
				{ "Cash", "10000", "VND", "2", "The cost of these additional features varies depending on the item you wish to purchase and your mobile operator. Message & data rates may apply depending on your plan. In-app purchases that are consumed during the use of the game cannot be transferred among devices, can only be downloaded once, and cannot be replaced after they have been downloaded. This is not a subscription service. Complete Terms and Conditions: shop.example/conditions. For help, email: support@shop.example or call: +00-000000000", "100"},
				{ "Cash", "15000", "VND", "3", "The cost of these additional features varies depending on the item you wish to purchase and your mobile operator. Message & data rates may apply depending on your plan. In-app purchases that are consumed during the use of the game cannot be transferred among devices, can only be downloaded once, and cannot be replaced after they have been downloaded. This is not a subscription service. Complete Terms and Conditions: shop.example/conditions. For help, email: support@shop.example or call: +00-000000000", "200"},
				{ "Cash", "20000", "VND", "4", "The cost of these additional features varies depending on the item you wish to purchase and your mobile operator. Message & data rates may apply depending on your plan. In-app purchases that are consumed during the use of the game cannot be transferred among devices, can only be downloaded once, and cannot be replaced after they have been downloaded. This is not a subscription service. Complete Terms and Conditions: shop.example/conditions. For help, email: support@shop.example or call: +00-000000000", "300"},
				{ "Cash", "25000", "VND", "5", "The cost of these additional features varies depending on the item you wish to purchase and your mobile operator. Message & data rates may apply depending on your plan. In-app purchases that are consumed during the use of the game cannot be transferred among devices, can only be downloaded once, and cannot be replaced after they have been downloaded. This is not a subscription service. Complete Terms and Conditions: shop.example/conditions. For help, email: support@shop.example or call: +00-000000000", "400"},
				{ "Cash", "30000", "VND", "6", "The cost of these additional features varies depending on the item you wish to purchase and your mobile operator. Message & data rates may apply depending on your plan. In-app purchases that are consumed during the use of the game cannot be transferred among devices, can only be downloaded once, and cannot be replaced after they have been downloaded. This is not a subscription service. Complete Terms and Conditions: shop.example/conditions. For help, email: support@shop.example or call: +00-000000000", "500"},
				
				{ "Coin", "5000", "VND", "1", "The cost of these additional features varies depending on the item you wish to purchase and your mobile operator. Message & data rates may apply depending on your plan. In-app purchases that are consumed during the use of the game cannot be transferred among devices, can only be downloaded once, and cannot be replaced after they have been downloaded. This is not a subscription service. Complete Terms and Conditions: shop.example/conditions. For help, email: support@shop.example or call: +00-000000000", "1000"},
				{ "Coin", "10000", "VND", "2", "The cost of these additional features varies depending on the item you wish to purchase and your mobile operator. Message & data rates may apply depending on your plan. In-app purchases that are consumed during the use of the game cannot be transferred among devices, can only be downloaded once, and cannot be replaced after they have been downloaded. This is not a subscription service. Complete Terms and Conditions: shop.example/conditions. For help, email: support@shop.example or call: +00-000000000", "2000"},
				{ "Coin", "15000", "VND", "3", "The cost of these additional features varies depending on the item you wish to purchase and your mobile operator. Message & data rates may apply depending on your plan. In-app purchases that are consumed during the use of the game cannot be transferred among devices, can only be downloaded once, and cannot be replaced after they have been downloaded. This is not a subscription service. Complete Terms and Conditions: shop.example/conditions. For help, email: support@shop.example or call: +00-000000000", "3000"},
				{ "Coin", "20000", "VND", "4", "The cost of these additional features varies depending on the item you wish to purchase and your mobile operator. Message & data rates may apply depending on your plan. In-app purchases that are consumed during the use of the game cannot be transferred among devices, can only be downloaded once, and cannot be replaced after they have been downloaded. This is not a subscription service. Complete Terms and Conditions: shop.example/conditions. For help, email: support@shop.example or call: +00-000000000", "4000"},
				{ "Coin", "25000", "VND", "5", "The cost of these additional features varies depending on the item you wish to purchase and your mobile operator. Message & data rates may apply depending on your plan. In-app purchases that are consumed during the use of the game cannot be transferred among devices, can only be downloaded once, and cannot be replaced after they have been downloaded. This is not a subscription service. Complete Terms and Conditions: shop.example/conditions. For help, email: support@shop.example or call: +00-000000000", "5000"},
				{ "Coin", "30000", "VND", "6", "The cost of these additional features varies depending on the item you wish to purchase and your mobile operator. Message & data rates may apply depending on your plan. In-app purchases that are consumed during the use of the game cannot be transferred among devices, can only be downloaded once, and cannot be replaced after they have been downloaded. This is not a subscription service. Complete Terms and Conditions: shop.example/conditions. For help, email: support@shop.example or call: +00-000000000", "6000"},
				
		};
		
	/**
	 * Case-insensitive match, so "en" selects the EN row. An unknown code leaves feedInfo
	 * unchanged, and null throws NullPointerException. The new text only reaches listItem after
	 * the next Init_Feed, because items copy the strings when they are built.
	 */
	public static void setLanguage(String lang){
		lang = lang.toUpperCase();
		for (int i = 0; i < tncList.length; i++) {
			if (tncList[i][0].equals(lang)){
				for (int j = 0; j < feedInfo.length; j++) {
					feedInfo[j][4] = tncList[i][1];
				}
				break;
			}
		}
	}
	public static int GetItemNumber(){
		return GetItemNumber("Cash");
	}
	/**
	 * Compares types case-insensitively. It needs listItem to be built, because a null feed throws
	 * here instead of being built lazily.
	 */
	public static int GetItemNumber(String type)
	{
		int number = 0;
		for (int i = 0; i < listItem.length; i++)
			if (listItem[i].type.toUpperCase().equals(type.toUpperCase()))
				number++;
		
		debug("FakeIAPLib. GetItemNumber. number = " + number + ", type = " + type);
		return number;
	}

	/**
	 * Unlike getItem, the type must match exactly and the price point is compared as text. Returns
	 * 0 when nothing matches. For example, ("Coin", 3) gives 3000.
	 */
	public static long getVirtualCurrency( int pricePoint, String type )
	{
		for ( int i = 0; i < listItem.length; i++ ) {
			if ( listItem[i].pricePoint.equals( "" + pricePoint ) && listItem[i].type.equals( type ) ) {
				return Integer.parseInt( listItem[i].virtualCurrency );
			}
		}
		return 0;
	}
		

	/**
	 * Sets code 9 at once. A thread then builds the feed, restores any saved request and waits 5
	 * s. It then sets 2 if a request was already sent, or 10 otherwise.
	 */
	public static void GetFeed()
	{
		debug("FakeIAPLib. GetFeed----------- just show location of IAP_GetFeed ----------()");
		debug("\n\n **************** IAP_WAITING_FOR_FEED ****************\n\n");
		setResult(9);							// waiting for feed
		new Thread(new Runnable() { public void run() {
			Init_Feed();
			fake_RMS_Load();
			try {Thread.sleep(5000);} catch (Exception e){}
			if (isSMSSent)
				setResult(2);	// fake Request sent screen
			else
				setResult(10);		// fake game is Ready
		}}).start();
	}

	/**
	 * Replaces listItem with fresh items copied from feedInfo.
	 */
	public static void Init_Feed()
	{		
		debug("FakeIAPLib. Init_Feed");
		listItem = new ItemFeed[feedInfo.length];
		for ( int i = 0; i < feedInfo.length; i++ )
		{
			ItemFeed item = new ItemFeed();
			// Any type other than exactly "Coin" is stored as "Cash".
			item.type = (feedInfo[i][0].equals("Coin") ? "Coin" : "Cash");
			item.price = feedInfo[i][1];
			item.currency = feedInfo[i][2];
			item.pricePoint = feedInfo[i][3];
			item.tnc = feedInfo[i][4];
			// Price and currency joined with no separator, for example "5000" and "VND" give
			// "5000VND".
			item.price_currency = item.price + item.currency;
			item.virtualCurrency = feedInfo[i][5];
			listItem[i] = item;
		}
	}

	/**
	 * Builds the feed on first use. Lookup needs an exact type match and the numeric price point.
	 * With no match it returns a new blank item, not null.
	 */
	public static ItemFeed getItem( int pricePoint, String type  )
	{
		if ( listItem == null ) Init_Feed();
		
		for ( int i = 0; i < listItem.length; i++ )
			if ( Integer.parseInt( listItem[i].pricePoint ) == pricePoint && listItem[i].type.equals( type ))
				return listItem[i];
		return new ItemFeed();
	}
	
	/**
	 * Unlike getItem, this does not build the feed, so it gives -1 while listItem is null.
	 */
	public static int getIndex( int pricePoint, String type ){
		if ( listItem != null ){
			for ( int i = 0; i < listItem.length; i++ ){
				if ( Integer.parseInt( listItem[i].pricePoint ) == pricePoint && listItem[i].type.equals( type ))
					return i;
			}
		}
		return -1;
	}
	
	/**
	 * The index counts within one type. For Coin it is shifted past the Cash rows: with 6 Cash
	 * rows, Coin index 0 reads listItem[6], price point 1. An index outside the list throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static int GetPricePoint( int index, String itemType )
	{
		if ( listItem == null ) 
			return -1;
		
		if (itemType.equals("Coin"))
			index += GetItemNumber("Cash");
		
		debug("FakeIAPLib.----------- GetPricePoint ----------()" + Integer.parseInt( listItem[index].pricePoint ) + ",    index == " + index);
		return Integer.parseInt( listItem[index].pricePoint );
		
	}
	
	/**
	 * Writes a 3-byte record: the sent flag 1, the price point cast to a byte, and a type code of
	 * 1 for Cash or 2 otherwise.
	 */
	public static void fake_RMS_Save()
	{
		try {
			byte[] temp = new byte[3];
			temp[f_RMS_SENT] = (byte)1;
			temp[f_RMS_PACKAGEID] = (byte)idPackagePurchased;
			temp[f_RMS_PACKAGETYPE] = (byte)(packageTypePurchased.equals("Cash") ? 1 : 2);;
			GLLib.Rms_Write(f_RMS_NAME, temp);
		}
		catch (RecordStoreException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * An empty or missing record means no request was sent, and the fields are left untouched. Any
	 * non-empty record counts as sent, whatever byte 0 holds. A type byte other than 1 is read
	 * back as "Coin".
	 */
	public static void fake_RMS_Load()
	{
		byte[] temp = GLLib.Rms_Read(f_RMS_NAME);
		if (temp == null || temp.length == 0)
			return;
		isSMSSent = true;
		idPackagePurchased = temp[f_RMS_PACKAGEID];
		packageTypePurchased = (temp[f_RMS_PACKAGETYPE] == 1 ?  "Cash" : "Coin");
	}
	
	/**
	 * Writes an empty record rather than removing it, so that fake_RMS_Load returns early on the
	 * empty case.
	 */
	public static void fake_RMS_Reset()
	{
		GLLib.Dbg("------------ RESET FAKE IAP ------------");
		isSMSSent = false;
		idPackagePurchased	= -1;
		packageTypePurchased = null;
		try {
			GLLib.Rms_Write(f_RMS_NAME, new byte[0]);
		}
		catch (RecordStoreException e) {
			e.printStackTrace();
		}
	}

	/**
	 * These promotion getters return fixed strings only when the fake-promotion flag is set, and
	 * null otherwise.
	 */
	public static String GetServerTime(){
		return GLLibConfig.IAP_fakePromotion ? "2013-05-02T04:06:01+00:00" : null;
	}
	public static String GetPromoEndTime(){
		return GLLibConfig.IAP_fakePromotion ? "2013-05-02T23:00:00+00:00" : null;
	}
	public static String GetPromoDescription(){
		return GLLibConfig.IAP_fakePromotion ? "X' Mas time!!!" : null;
	}
	
	/**
	 * Splits the configured comma-separated list. The first pass counts commas plus one, and the
	 * second pass fills the array. Example: "a, b,c" gives count 3 and then "a", "b", "c". Leading
	 * spaces after each comma are trimmed, but spaces before a comma are kept. Returns null when
	 * the promotion flag is off or the list is null or empty.
	 */
	public static String[] GetOfflineItems(int pricepoint,String itemType){
		String[] items = null;
		
		if (GLLibConfig.IAP_fakePromotion && GLLibConfig.IAP_fakePackOfflineItems != null && GLLibConfig.IAP_fakePackOfflineItems.equals("") == false){
			int count = 1;
			String temp =  GLLibConfig.IAP_fakePackOfflineItems;
			while (temp.indexOf(',') >= 0){
				temp = temp.substring(temp.indexOf(',') + 1);
				count++;
			}
			items = new String[count];
			count = 0;
			temp =  GLLibConfig.IAP_fakePackOfflineItems;
			while (temp.indexOf(',') >= 0){
				items[count] = temp.substring(0,temp.indexOf(','));
				temp = temp.substring(temp.indexOf(',') + 1).trim();
				count++;
			}
			items[count] = temp;
		}
		return items;
	}
	
	public static String GetPromoOldPrice(int pricepoint, String itemType){
		// The old price is the price times 3/2 in integer arithmetic, for example 5000 VND gives
		// "7500VND". A missing item has price "", and parseInt on it throws NumberFormatException.
		return GLLibConfig.IAP_fakePromotion ? (Integer.parseInt(getItem(pricepoint,itemType).price) * 3/2) + "" + getItem(pricepoint,itemType).currency : null;
	}
	public static long getOldVirtualCurrency(int pricepoint, String itemType){
		// Integer arithmetic rounds down, for example 50 gives 50*2/3 = 33.
		return GLLibConfig.IAP_fakePromotion ? (Integer.parseInt(getItem(pricepoint,itemType).virtualCurrency) * 2/3) : 0;
	}
	
	public static String GetPackageTypePurchased() {return packageTypePurchased;}
	/**
	 * Both arguments are ignored by GetOfflineItems, so this just returns the configured list.
	 */
	static String[] GetLastOfflineItemsPurchased(){return FakeIAPLib.GetOfflineItems(0,"");}
	/**
	 * Gives 0 when the stored price point and type match no item in the feed.
	 */
	static long GetLastVirtualCurrencyPurchased() {return FakeIAPLib.getVirtualCurrency(idPackagePurchased,packageTypePurchased);}
	
	/**
	 * Output goes to GLLib.Dbg only when the IAP debug flag is on.
	 */
	public static void debug(String str){
		if (GLLibConfig.IAP_enableDebug)
			GLLib.Dbg(str);
	}
}
