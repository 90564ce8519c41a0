// Stand-in for the game client (see README): not the real client API.
package net.runelite.api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.runelite.api.coords.WorldPoint;

/**
 * The game state one run lays out. The Client and the static API calls read it; every interaction
 * appends one line to the action log, and only the walk destination and the run flag change beside it.
 */
public class World {

    private static World current = new World();

    public final ItemContainer inventory = new ItemContainer();
    public final ItemContainer bank = new ItemContainer();
    public final ItemContainer equipment = new ItemContainer();
    public final Map<Integer, Integer> varbits = new HashMap<>();
    public final Player player = new Player(new WorldPoint(0, 0, 0));
    public final List<TileObject> objects = new ArrayList<>();
    public final List<String> actions = new ArrayList<>();
    public boolean bankOpen;
    public boolean pinWindowOpen;
    public boolean productionOpen;
    public boolean runEnabled;
    public int runEnergy = 100;
    public WorldPoint destination;

    public static World get() {
        return current;
    }

    // Starts a new, empty world and makes it the current one
    public static World reset() {
        return current = new World();
    }

    public void log(String action) {
        actions.add(action);
    }
}
