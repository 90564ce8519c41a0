// Stand-in for the game client (see README): not the real client API.
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;

public class TileObject {

    private final int id;
    private final WorldPoint location;

    public TileObject(int id, WorldPoint location) {
        this.id = id;
        this.location = location;
    }

    public int getId() {
        return id;
    }

    public WorldPoint getWorldLocation() {
        return location;
    }

    /**
     * Only logs, unlike the real interaction.
     */
    public void interact(int index) {
        World.get().log("interact " + id + " " + index);
    }
}
