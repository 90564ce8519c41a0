// Stand-in for the game client (see README): not the real client API.
package net.unethicalite.api.entities;

import net.runelite.api.Player;
import net.runelite.api.World;

public class Players {

    public static Player getLocal() {
        return World.get().player;
    }
}
