/*
 * Looks up one widget by its WidgetInfo and interacts with it, returning false when the widget is
 * not found and true otherwise.
 */
package app.bank.decision;

import net.runelite.api.widgets.Widget;
import net.runelite.api.widgets.WidgetInfo;
import net.unethicalite.api.widgets.Widgets;

public class WidgetClickTask extends Task2 {

    private static int[] constants;

    private final WidgetInfo widgetInfo;

    static {
        initConstants();
    }

    public WidgetInfo getWidgetInfo() {
        return this.widgetInfo;
    }

    public WidgetClickTask(String name, WidgetInfo widgetInfo) {
        super(name);
        this.widgetInfo = widgetInfo;
    }

    @Override
    public boolean execute(FurnaceController2 context) {
        Widget widget = Widgets.get(this.widgetInfo);

        if (isNull(widget)) {
            return constants[0] != 0;
        }

        // Action index 0, the widget's first action.
        widget.interact(constants[0]);
        return constants[1] != 0;
    }

    private static boolean isNull(Object obj) {
        return obj == null;
    }

    private static void initConstants() {
        constants = new int[2];
        constants[0] = 0;
        // 2 ^ 3 = 1, giving the true result after a click.
        constants[1] = 2 ^ 3;
    }
}
