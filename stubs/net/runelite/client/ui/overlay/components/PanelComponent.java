// Stand-in for the game client (see README): not the real client API.
package net.runelite.client.ui.overlay.components;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;

/**
 * Draws its children as rows of text on a dark panel and returns the panel's size.
 */
public class PanelComponent {

    private final List<LayoutableRenderableEntity> children = new ArrayList<>();
    private Dimension preferredSize = new Dimension(129, 0);
    private Rectangle border = new Rectangle(4, 4, 4, 4);

    public List<LayoutableRenderableEntity> getChildren() {
        return children;
    }

    public void setPreferredSize(Dimension preferredSize) {
        this.preferredSize = preferredSize;
    }

    public void setBorder(Rectangle border) {
        this.border = border;
    }

    public Dimension render(Graphics2D graphics) {
        int rowHeight = graphics.getFontMetrics().getHeight();
        Dimension size = new Dimension(preferredSize.width, border.y + children.size() * rowHeight + border.height);
        graphics.setColor(new Color(30, 30, 30, 200));
        graphics.fillRect(0, 0, size.width, size.height);
        int y = border.y;
        for (LayoutableRenderableEntity child : children) {
            y += rowHeight;
            child.render(graphics, border.x, y - graphics.getFontMetrics().getDescent(), size.width - border.x - border.width);
        }
        return size;
    }
}
