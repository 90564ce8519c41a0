// Stand-in for the game client (see README): not the real client API.
package net.unethicalite.api.widgets;

import net.runelite.api.World;

public class Production {

    public static boolean isOpen() {
        return World.get().productionOpen;
    }

    public static void choosePreviousOption() {
        World.get().log("choosePreviousOption");
    }
}
