// Stand-in for the game client (see README): not the real client API.
package net.unethicalite.api.items;

import java.util.Arrays;

import net.runelite.api.Item;
import net.runelite.api.World;

public class Inventory {

    private static final int SLOTS = 28;

    public static boolean contains(int... ids) {
        return getFirst(ids) != null;
    }

    public static Item getFirst(int... ids) {
        return World.get().inventory.getFirst(ids);
    }

    public static int getCount(int... ids) {
        return World.get().inventory.count(ids);
    }

    public static int getFreeSlots() {
        // Counts slots with quantity above zero, so a zero-quantity slot counts as free here.
        return SLOTS - (int) Arrays.stream(World.get().inventory.getItems()).filter(item -> item.getQuantity() > 0).count();
    }

    public static boolean isFull() {
        return getFreeSlots() == 0;
    }
}
