// Stand-in for the game client (see README): not the real client API.
package net.runelite.api;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The items of one container, a slot each, in the order they were laid out.
 */
public class ItemContainer {

    private final List<Item> items = new ArrayList<>();

    public Item[] getItems() {
        return items.toArray(new Item[0]);
    }

    // Sums the quantities of the ids, an id given twice counted twice
    public int count(int... ids) {
        return Arrays.stream(ids).map(id -> items.stream().filter(item -> item.getId() == id).mapToInt(Item::getQuantity).sum()).sum();
    }

    public Item getFirst(int... ids) {
        return items.stream().filter(item -> Arrays.stream(ids).anyMatch(id -> id == item.getId())).findFirst().orElse(null);
    }

    // Lays out one slot holding the item
    public ItemContainer add(int id, int quantity, String... actions) {
        items.add(new Item(id, quantity, actions));
        return this;
    }

    // Takes every slot holding the item out
    public void remove(int id) {
        items.removeIf(item -> item.getId() == id);
    }
}
