/*
 * Runnable that rebuilds Game.listItem from the five-column rows in Game.feedInfo, waits about
 * five seconds, and then posts result 10 to the game.
 */
package com.solsatra.android.GAND.GloftCITY.S800x480;

import com.solsatra.android.wrapper.Utils;

import java.io.InputStream;

class DelayedItemListLoader implements Runnable {

    private final Game game;


    DelayedItemListLoader(final Game game) {
        this.game = game;
    }


    public void run() {
        // The array is replaced before it is filled, so anything reading Game.listItem during the
        // loop sees null slots.
        Game.listItem = new Game.ItemFeed[Game.feedInfo.length];
        Game.ItemFeed itemFeed;

        for (int i = 0; i < Game.feedInfo.length; ++i) {
            itemFeed = game.new ItemFeed();
            // Any type other than exactly "Coin" is stored as "Cash".
            itemFeed.type = (Game.feedInfo[i][0].equals("Coin")) ? "Coin" : "Cash";
            itemFeed.price = Game.feedInfo[i][1];
            itemFeed.currency = Game.feedInfo[i][2];
            itemFeed.pricePoint = Game.feedInfo[i][3];
            // Plain concatenation, so price "6" with currency "X" gives "6X".
            itemFeed.price_currency = itemFeed.price + itemFeed.currency;
            itemFeed.virtualCurrency = Game.feedInfo[i][4];
            Game.listItem[i] = itemFeed;
        }

        try {
            // An interrupted sleep is ignored, and result 10 is still set.
            Thread.sleep(5000);
        }
        catch (final Exception ex) {
        }

        game.setResult(10);
    }

    public static final InputStream GetResourceAsStream(final Class c, final String s) {
        return Utils.getResourceAsStream(s);
    }
}
