package app.bank.decision;

/**
 * The bar a run smelts. The threshold is the coal each ore needs in this furnace.
 */
public enum BarType
{
	GOLD(0),
	STEEL(1),
	MITHRIL(2),
	ADAMANTITE(3),
	RUNITE(4);

	private final int threshold;

	BarType(int threshold) {
		this.threshold = threshold;
	}

	public int getThreshold() {
		return this.threshold;
	}
}
