// Stand-in for the game client (see README): not the real client API.
package net.runelite.api;

public final class ItemID {

    public static final int GOLD_ORE = 444;
    public static final int COAL = 453;
    public static final int STEEL_BAR = 2353;
    public static final int GOLD_BAR = 2357;
    public static final int MITHRIL_BAR = 2359;
    public static final int ADAMANTITE_BAR = 2361;
    public static final int RUNITE_BAR = 2363;
}
