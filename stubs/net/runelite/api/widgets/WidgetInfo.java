// Stand-in for the game client (see README): not the real client API.
package net.runelite.api.widgets;

public enum WidgetInfo {
    BANK_DEPOSIT_INVENTORY
}
