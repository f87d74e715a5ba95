/*
 * Runnable that turns each row of Game.feedInfo into a Game.ItemFeed stored in a fresh
 * Game.listItem array, then waits five seconds and reports result code 10 to the game. The array
 * is sized from feedInfo, so an empty feedInfo gives an empty list.
 */
package com.solsatra.android.GAND.GloftCITY.S480x320;

import com.solsatra.android.wrapper.Utils;

import java.io.InputStream;

class FeedLoadTask implements Runnable {
    private final Game game;

    FeedLoadTask(Game game) {
        this.game = game;
    }

    public void run() {
        Game.listItem = new Game.ItemFeed[Game.feedInfo.length];
        for (int i = 0; i < Game.feedInfo.length; i++) {
            final Game.ItemFeed feed = game.new ItemFeed();
            // Any first column other than exactly "Coin" becomes "Cash"; the other columns hold
            // price, currency, price point and virtual currency.
            feed.type = Game.feedInfo[i][0].equals("Coin") ? "Coin" : "Cash";
            feed.currency = Game.feedInfo[i][2];
            feed.price = Game.feedInfo[i][1];
            feed.pricePoint = Game.feedInfo[i][3];
            feed.price_currency = (new StringBuilder().append(feed.price).append(feed.currency)).toString();
            feed.virtualCurrency = Game.feedInfo[i][4];
            Game.listItem[i] = feed;
        }

        try {
            Thread.sleep(5000L);
        } catch (Exception e) {
        }

        game.setResult(10);
    }

    public static final InputStream GetResourceAsStream(Class cls, String name) {
        return Utils.getResourceAsStream(name);
    }
}
