// Stand-in for the game client (see README): not the real client API.
package net.runelite.client.ui.overlay.components;

import java.awt.Graphics2D;

public interface LayoutableRenderableEntity {

    // Draws one row whose text starts at x with its baseline at y, in the width given
    void render(Graphics2D graphics, int x, int y, int width);
}
