package app.bank.decision;

import net.runelite.api.Item;

/**
 * Holds the item to highlight; FurnaceController clears it before each step is chosen.
 */
public class ItemHighlightOverlay
{
	public static Item highlightedItem;
}
