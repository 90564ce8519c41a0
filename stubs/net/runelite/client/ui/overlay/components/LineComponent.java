// Stand-in for the game client (see README): not the real client API.
package net.runelite.client.ui.overlay.components;

import java.awt.Color;
import java.awt.Graphics2D;
import java.util.Objects;

import lombok.Builder;

@Builder
public class LineComponent implements LayoutableRenderableEntity {

    private final String left;
    private final String right;
    @Builder.Default
    private final Color leftColor = Color.WHITE;

    @Override
    public void render(Graphics2D graphics, int x, int y, int width) {
        String rightText = Objects.toString(right, "");
        graphics.setColor(leftColor);
        graphics.drawString(Objects.toString(left, ""), x, y);
        graphics.setColor(Color.WHITE);
        // The right text is always white here, unlike RuneLite, which has a rightColor.
        graphics.drawString(rightText, x + width - graphics.getFontMetrics().stringWidth(rightText), y);
    }
}
