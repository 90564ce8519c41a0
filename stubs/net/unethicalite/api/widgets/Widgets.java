// Stand-in for the game client (see README): not the real client API.
package net.unethicalite.api.widgets;

import net.runelite.api.World;
import net.runelite.api.widgets.Widget;
import net.runelite.api.widgets.WidgetInfo;

public class Widgets {

    // The bank's widgets show only while the bank is open
    public static Widget get(WidgetInfo info) {
        return World.get().bankOpen ? new Widget(info) : null;
    }
}
