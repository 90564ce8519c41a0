// Stand-in for the game client (see README): not the real client API.
package net.runelite.api.widgets;

import net.runelite.api.World;

public class Widget {

    private final WidgetInfo info;

    public Widget(WidgetInfo info) {
        this.info = info;
    }

    public void interact(int index) {
        World.get().log("interact " + info + " " + index);
    }
}
