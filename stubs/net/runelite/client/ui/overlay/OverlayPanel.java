// Stand-in for the game client (see README): not the real client API.
package net.runelite.client.ui.overlay;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

import net.runelite.client.plugins.Plugin;
import net.runelite.client.ui.overlay.components.PanelComponent;

/**
 * An overlay drawn as one panel. Its render fills the panel anew each frame, so the children are
 * cleared once they are drawn.
 */
public abstract class OverlayPanel {

    protected final PanelComponent panelComponent = new PanelComponent();

    private final List<OverlayMenuEntry> menuEntries = new ArrayList<>();

    /**
     * The plugin is dropped here; RuneLite's overlay keeps it.
     */
    protected OverlayPanel(Plugin plugin) {
    }

    public List<OverlayMenuEntry> getMenuEntries() {
        return menuEntries;
    }

    public Dimension render(Graphics2D graphics) {
        Dimension size = panelComponent.render(graphics);
        panelComponent.getChildren().clear();
        return size;
    }
}
