// Stand-in for the game client (see README): not the real client API.
package net.runelite.api;

public class Client {

    public ItemContainer getItemContainer(InventoryID id) {
        World world = World.get();
        switch (id) {
            case INVENTORY:
                return world.inventory;
            case EQUIPMENT:
                return world.equipment;
            default:
                // The bank's contents are known only while it is open
                return world.bankOpen ? world.bank : null;
        }
    }

    public int getVarbitValue(int varbit) {
        return World.get().varbits.getOrDefault(varbit, 0);
    }
}
