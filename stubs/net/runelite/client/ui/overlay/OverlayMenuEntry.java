// Stand-in for the game client (see README): not the real client API.
package net.runelite.client.ui.overlay;

import lombok.Value;

import net.runelite.api.MenuAction;

@Value
public class OverlayMenuEntry {

    MenuAction menuAction;
    String option;
    String target;
}
