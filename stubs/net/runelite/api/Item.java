// Stand-in for the game client (see README): not the real client API.
package net.runelite.api;

import java.util.Arrays;

public class Item {

    private final int id;
    private final int quantity;
    private final String[] actions;

    public Item(int id, int quantity, String... actions) {
        this.id = id;
        this.quantity = quantity;
        this.actions = actions;
    }

    public int getId() {
        return id;
    }

    public int getQuantity() {
        return quantity;
    }

    public boolean hasAction(String... names) {
        return Arrays.stream(names).anyMatch(Arrays.asList(actions)::contains);
    }

    /**
     * Only logs here, whereas the client sends the chosen menu action.
     */
    public void interact(String... actions) {
        World.get().log("interact " + id + " " + Arrays.toString(actions));
    }
}
