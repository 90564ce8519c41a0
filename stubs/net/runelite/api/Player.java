// Stand-in for the game client (see README): not the real client API.
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;

public class Player {

    public WorldPoint location;
    public boolean moving;

    public Player(WorldPoint location) {
        this.location = location;
    }

    public WorldPoint getWorldLocation() {
        return location;
    }

    public boolean isMoving() {
        return moving;
    }
}
