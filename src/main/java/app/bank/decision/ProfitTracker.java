package app.bank.decision;

import java.time.Duration;
import java.time.Instant;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import net.runelite.api.Client;
import net.runelite.api.InventoryID;
import net.runelite.api.ItemContainer;
import net.runelite.api.ItemID;
import net.unethicalite.api.items.Equipment;

@Singleton
public class ProfitTracker {

	private int valuePerHour;
	private int bonusBars;
	private int barsPerHour;

	private ItemContainer bank;
	private Instant startTime;

	@Inject private Client client;
	@Inject private FurnaceController controller;
	@Inject private FurnaceController2 context;

	private final Map<Integer, Integer> itemCounts = new HashMap<>();

	public ProfitTracker () {
		bonusBars = 0;
		barsPerHour = 0;
		valuePerHour = 0;
	}

	public void reset() {
		itemCounts.clear();
		bonusBars = 0;
		startTime = null;
	}

	public int getCountRemaining() {
		FurnacePanel panel = controller.getStrategy();

		if (panel instanceof BankTaskResolver) {
			return getCount(ItemID.GOLD_ORE) + getCount(((BankTaskResolver) panel).getItemId());
		} else if (panel instanceof BankTaskResolverBase) {
			return getCount(((BankTaskResolverBase) panel).getItemId());
		} else if (panel instanceof ItemActionTask) {
			return getCount(ItemID.GOLD_ORE);
		}

		return 0;
	}

	public double getValueRemaining() {
		FurnacePanel panel = controller.getStrategy();

		if (panel instanceof BankTaskResolver) {
			return getValueOf(ItemID.GOLD_ORE) + getValueOf(((BankTaskResolver) panel).getItemId());
		} else if (panel instanceof BankTaskResolverBase) {
			return getValueOf(((BankTaskResolverBase) panel).getItemId());
		} else if (panel instanceof ItemActionTask) {
			return getValueOf(ItemID.GOLD_ORE);
		}

		return 0;
	}

	public void countItems() {
		int[] itemIds = new int[] {
				ItemID.GOLD_BAR,
				ItemID.STEEL_BAR,
				ItemID.MITHRIL_BAR,
				ItemID.ADAMANTITE_BAR,
				ItemID.RUNITE_BAR
		};

		for (int itemId : itemIds) {
			int newBars = context.getFurnaceProgress().getChangeSince(itemId);
			if (newBars > 0) {
				itemCounts.put(itemId, itemCounts.getOrDefault(itemId, 0) + newBars);
			}
		}
	}

	// Counts two while item 24736 is equipped, otherwise one
	public void updateBonusBars() {
		if (Equipment.contains(new int[] {24736})) {
			bonusBars += 2;
		} else {
			bonusBars += 1;
		}
	}

	private int getCount (int id) {
		return countInBank(FurnaceBar.findByItemId(id));
	}

	private double getValueOf (int id) {
		return getBarValue(FurnaceBar.findByItemId(id));
	}

	private double getBarValue(FurnaceBar bar) {
		return countInBank(bar) * bar.getSuccessRate();
	}

	private int countInBank(FurnaceBar bar) {
		final ItemContainer bank = getBank();
		if (bank == null) return 0;

		int oreCount = bank.count(bar.getOreId());
		if (bar.getCoalCount() == 0)
			return oreCount;

		int coalCount = bank.count(ItemID.COAL) / bar.getCoalCount();

		return Math.min(oreCount, coalCount);
	}

	// Falls back to the last seen bank contents while the bank is closed
	private ItemContainer getBank() {
		ItemContainer container = client.getItemContainer(InventoryID.BANK);
		if (container != null) {
			bank = container;
			return container;
		}

		return bank;
	}

	public int getTotalBars() {
		int total = 0;

		for(int itemId : itemCounts.keySet()) {
			total += itemCounts.getOrDefault(itemId, 0);
		}

		updateBarsPerHour(total);

		return total;
	}

	public double getTotalValue() {
		double total = 0;

		for(int itemId : itemCounts.keySet()) {
			int count = itemCounts.getOrDefault(itemId, 0);
			total += FurnaceBar.findByItemId(itemId).getSuccessRate() * count;
		}

		updateValuePerHour(total);

		return total;
	}

	private void updateBarsPerHour(int total) {
		Instant now = Instant.now();
		if (startTime == null) {
			startTime = now;
		}

		Duration duration = Duration.between(startTime, now);
		double hours = duration.toMillis() / 1000L / 3600.0;

		if (!duration.isNegative() && compare(hours, 0) != 0) {
			barsPerHour = (int) Math.floor(total / hours);
		}
	}

	private void updateValuePerHour(double total) {
		Instant now = Instant.now();
		if (startTime == null) {
			startTime = now;
		}

		Duration duration = Duration.between(startTime, now);
		double hours = duration.toMillis() / 1000L / 3600.0;

		if (!duration.isNegative() && compare(hours, 0) != 0) {
			valuePerHour = (int) Math.floor(total / hours);
		}
	}

	private static int compare(double r1, double r2) {
		return r1 > r2 ? 1 : r1 == r2 ? 0 : -1;
	}

	public int getValuePerHour() { return valuePerHour; }

	public int getBonusBars() {
		return bonusBars;
	}

	public int getBarsPerHour() { return barsPerHour; }
}
