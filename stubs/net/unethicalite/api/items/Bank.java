// Stand-in for the game client (see README): not the real client API.
package net.unethicalite.api.items;

import net.runelite.api.Item;
import net.runelite.api.World;

public class Bank {

    public enum WithdrawMode {
        DEFAULT
    }

    public static boolean isOpen() {
        return World.get().bankOpen;
    }

    public static boolean isPinWindowOpen() {
        return World.get().pinWindowOpen;
    }

    public static int getCount(int... ids) {
        return World.get().bank.count(ids);
    }

    public static boolean contains(int... ids) {
        return getFirst(ids) != null;
    }

    public static Item getFirst(int... ids) {
        return World.get().bank.getFirst(ids);
    }

    /**
     * Only logs; unlike the real withdraw, bank and inventory stay unchanged.
     */
    public static void withdrawAll(int id, WithdrawMode mode) {
        World.get().log("withdrawAll " + id);
    }

    // The player's inventory as the open bank shows it
    public static class Inventory {

        public static Item getFirst(int... ids) {
            return World.get().inventory.getFirst(ids);
        }
    }
}
