package app.bank.decision;

import java.util.Arrays;

/**
 * The bars this furnace makes, each with the ore and the coal per ore it takes.
 */
public enum FurnaceBar
{
	GOLD(2357, 444, 0, 1.0),
	STEEL(2353, 440, 1, 1.0),
	MITHRIL(2359, 447, 2, 1.0),
	ADAMANTITE(2361, 449, 3, 1.0),
	RUNITE(2363, 451, 4, 1.0);

	private final int barId;
	private final int oreId;
	private final int coalCount;
	private final double successRate;

	FurnaceBar(int barId, int oreId, int coalCount, double successRate) {
		this.barId = barId;
		this.oreId = oreId;
		this.coalCount = coalCount;
		this.successRate = successRate;
	}

	// Matches either the bar id or the ore id
	public static FurnaceBar findByItemId(int id) {
		return Arrays.stream(values()).filter(bar -> bar.barId == id || bar.oreId == id).findFirst().orElse(null);
	}

	public static int[] getDefaultItems() {
		return Arrays.stream(values()).mapToInt(bar -> bar.barId).toArray();
	}

	public int getOreId() {
		return this.oreId;
	}

	public int getCoalCount() {
		return this.coalCount;
	}

	public double getSuccessRate() {
		return this.successRate;
	}
}
