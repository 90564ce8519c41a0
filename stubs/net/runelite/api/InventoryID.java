// Stand-in for the game client (see README): not the real client API.
package net.runelite.api;

public enum InventoryID {
    INVENTORY,
    BANK,
    EQUIPMENT
}
