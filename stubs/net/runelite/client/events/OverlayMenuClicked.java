// Stand-in for the game client (see README): not the real client API.
package net.runelite.client.events;

import lombok.Value;

import net.runelite.client.ui.overlay.OverlayMenuEntry;
import net.runelite.client.ui.overlay.OverlayPanel;

@Value
public class OverlayMenuClicked {

    OverlayMenuEntry entry;
    OverlayPanel overlay;
}
