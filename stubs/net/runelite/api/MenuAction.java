// Stand-in for the game client (see README): not the real client API.
package net.runelite.api;

public enum MenuAction {
    RUNELITE_OVERLAY,
    RUNELITE_OVERLAY_CONFIG
}
