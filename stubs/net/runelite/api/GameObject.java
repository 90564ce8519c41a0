// Stand-in for the game client (see README): not the real client API.
package net.runelite.api;

import net.runelite.api.coords.WorldPoint;

public class GameObject extends TileObject {

    public GameObject(int id, WorldPoint location) {
        super(id, location);
    }
}
