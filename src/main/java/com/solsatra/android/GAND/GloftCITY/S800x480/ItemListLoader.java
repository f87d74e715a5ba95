/*
 * Runnable that fills Game.listItem from Game.feedInfo, waits about two seconds, and then posts
 * result 10 to the game. Each feedInfo row needs at least nine columns: type, price, currency,
 * price point, virtual currency, old virtual currency, old price, promotion end time and package
 * name.
 */
package com.solsatra.android.GAND.GloftCITY.S800x480;

import com.solsatra.android.wrapper.Utils;

import java.io.InputStream;

class ItemListLoader implements Runnable {

    private final Game game;


    ItemListLoader(final Game game) {
        this.game = game;
    }


    public void run() {
        // The array is replaced before it is filled, so readers see null slots until the loop
        // ends.
        Game.listItem = new Game.ItemFeed[Game.feedInfo.length];
        Game.ItemFeed itemFeed;

        for (int i = 0; i < Game.feedInfo.length; ++i) {
            itemFeed = game.new ItemFeed();
            itemFeed.type = (Game.feedInfo[i][0].equals("Coin")) ? "Coin" : "Cash";
            itemFeed.price = Game.feedInfo[i][1];
            itemFeed.currency = Game.feedInfo[i][2];
            itemFeed.pricePoint = Game.feedInfo[i][3];
            itemFeed.virtualCurrency = Game.feedInfo[i][4];
            itemFeed.price_currency = itemFeed.price + itemFeed.currency;

            itemFeed.oldVirtualCurrency = Game.feedInfo[i][5];
            // An empty old price stays empty; otherwise the currency is appended, so "12" with
            // currency "X" gives "12X".
            itemFeed.oldPrice = (!Game.feedInfo[i][6].equals("")) ? Game.feedInfo[i][6] + itemFeed.currency : "";

            itemFeed.promoEndTime = Game.feedInfo[i][7];
            itemFeed.packageName = Game.feedInfo[i][8];
            Game.listItem[i] = itemFeed;
        }

        try {
            // An interrupted sleep is swallowed, and result 10 is still posted.
            Thread.sleep(2000);
        }
        catch (final Exception ex) {
        }

        game.setResult(10);
    }

    public static final InputStream GetResourceAsStream(final Class c, final String s) {
        return Utils.getResourceAsStream(s);
    }
}
