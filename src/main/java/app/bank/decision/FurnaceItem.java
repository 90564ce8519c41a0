package app.bank.decision;

/**
 * The items the furnace holds, each with the varbit that counts it there.
 */
public enum FurnaceItem
{
	COAL(453, 949),
	GOLD_ORE(444, 955),
	IRON_ORE(440, 951),
	MITHRIL_ORE(447, 952),
	ADAMANTITE_ORE(449, 953),
	RUNITE_ORE(451, 954),
	BRONZE_BAR(2351, 942),
	STEEL_BAR(2353, 943),
	MITHRIL_BAR(2359, 944),
	ADAMANTITE_BAR(2361, 945),
	RUNITE_BAR(2363, 946),
	GOLD_BAR(2357, 947);

	private final int itemId;
	private final int varbitId;

	FurnaceItem(int itemId, int varbitId) {
		this.itemId = itemId;
		this.varbitId = varbitId;
	}

	public int getItemId() {
		return this.itemId;
	}

	public int getVarbitId() {
		return this.varbitId;
	}
}
