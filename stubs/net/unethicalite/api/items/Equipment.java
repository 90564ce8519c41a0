// Stand-in for the game client (see README): not the real client API.
package net.unethicalite.api.items;

import net.runelite.api.World;

public class Equipment {

    public static boolean contains(int... ids) {
        return World.get().equipment.getFirst(ids) != null;
    }

    public static int getCount(int... ids) {
        return World.get().equipment.count(ids);
    }
}
