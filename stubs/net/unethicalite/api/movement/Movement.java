// Stand-in for the game client (see README): not the real client API.
package net.unethicalite.api.movement;

import net.runelite.api.World;
import net.runelite.api.coords.WorldPoint;

public class Movement {

    public static WorldPoint getDestination() {
        return World.get().destination;
    }

    public static void setDestination(WorldPoint destination) {
        World.get().destination = destination;
        World.get().log("setDestination " + destination);
    }

    public static boolean isRunEnabled() {
        return World.get().runEnabled;
    }

    public static int getRunEnergy() {
        return World.get().runEnergy;
    }

    /**
     * The run flag flips at once here, whereas the client clicks the run orb and waits for the
     * game.
     */
    public static void toggleRun() {
        World.get().runEnabled = !World.get().runEnabled;
        World.get().log("toggleRun");
    }
}
