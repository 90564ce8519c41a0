/*
 * Reads furnace varbit values from the client, finding each through the FurnaceItem entry whose
 * item id matches, and compares them with a per-item snapshot. snapshotCounts records the current
 * value for every FurnaceItem, and getChangeSince reports the difference from that record.
 * clearSnapshot drops the record, so later differences are measured from zero. Every read goes to
 * the client through sumVarbits.
 */
package app.bank.decision;

import gg.normetro.minigames.SquireBlastFurnaceConfig;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import javax.inject.Inject;

import net.runelite.api.Client;

public class BlastFurnaceProgress {
	/**
	 * Maps an item id to the varbit value seen at the last snapshot, and stays empty until
	 * snapshotCounts runs.
	 */
	private final Map<Integer, Integer> lastCounts;
	private static int[] constants;
	@Inject
	private SquireBlastFurnaceConfig config;
	@Inject
	private Client client;
	private static boolean assertionsOff;

	public BlastFurnaceProgress() {
		lastCounts = new HashMap<Integer, Integer>();
	}

	public int getChangeSince(final int itemId) {
		final int[] array = new int[BlastFurnaceProgress.constants[1]];
		array[BlastFurnaceProgress.constants[0]] = itemId;
		final int sumVarbits = this.sumVarbits(array);
		final Map<Integer, Integer> map = this.lastCounts;
		final int defaultValue = BlastFurnaceProgress.constants[0];
		// Ids absent from the snapshot count as 0, so before any snapshot this returns the raw
		// current value.
		return sumVarbits - map.getOrDefault(itemId, defaultValue);
	}

	private static boolean isEqual(final int n, final int n2) {
		return n == n2;
	}

	public boolean hasEnoughProgress(final int n) {
		final int[] array = new int[BlastFurnaceProgress.constants[1]];
		array[BlastFurnaceProgress.constants[0]] = BlastFurnaceProgress.constants[2];
		// True while the value for id 453 is below 27 per unit of n above the base value, which is
		// 0. For n = 2 the threshold is 54, so a value of 40 gives true and 54 gives false.
		return (isLessThan(sumVarbits(array), BlastFurnaceProgress.constants[3] * (n - this.getBaseValue())) ? BlastFurnaceProgress.constants[1] : BlastFurnaceProgress.constants[0]) != 0;
	}

	private static boolean isPositive(final int n) {
		return n > 0;
	}

	public void snapshotCounts() {
		final FurnaceItem[] array = FurnaceItem.values();
		final int length = array.length;
		int i = BlastFurnaceProgress.constants[0];
		while (isLessThan(i, length)) {
			final FurnaceItem entry = array[i];
			final Map<Integer, Integer> lastCounts = this.lastCounts;
			final int typeCount = entry.getItemId();
			final int[] array2 = new int[BlastFurnaceProgress.constants[1]];
			array2[BlastFurnaceProgress.constants[0]] = entry.getItemId();
			// If two entries share an item id, the later one overwrites the earlier.
			lastCounts.put(typeCount, sumVarbits(array2));
			++i;
		}
	}

	public void clearSnapshot() {
		this.lastCounts.clear();
	}

	private static boolean isZero(final int n) {
		return n == 0;
	}

	private static void initConstants() {
		BlastFurnaceProgress.constants = new int[4];
		BlastFurnaceProgress.constants[0] = 0;
		BlastFurnaceProgress.constants[1] = 1;
		BlastFurnaceProgress.constants[2] = 453;
		BlastFurnaceProgress.constants[3] = 27;
	}

	public boolean hasAnyVarbit(final int... itemIds) {
		// True only when the summed values exceed zero, so an empty argument list sums to 0 and
		// gives false.
		return (isPositive(sumVarbits(itemIds)) ? BlastFurnaceProgress.constants[1] : BlastFurnaceProgress.constants[0]) != 0;
	}

	public int sumVarbits(final int... itemIds) {
		int n = BlastFurnaceProgress.constants[0];
		final int[] array = itemIds;
		final int length = array.length;
		int i = BlastFurnaceProgress.constants[0];
		while (isLessThan(i, length)) {
			final int typeId = array[i];
			// Each id triggers a linear search over all FurnaceItem values, and only the first
			// match is used.
			final Optional<FurnaceItem> optional = Arrays.stream(FurnaceItem.values()).filter((entry) -> {
				return isEqual(entry.getItemId(), typeId);
			}).findFirst();
			// An id with no matching FurnaceItem throws AssertionError when assertions are
			// enabled. When they are disabled, optional.get() below throws NoSuchElementException
			// instead.
			if (isZero(BlastFurnaceProgress.assertionsOff ? 1 : 0) && isZero(optional.isPresent() ? 1 : 0)) {
				throw new AssertionError();
			}
			n += this.client.getVarbitValue(optional.get().getVarbitId());
			++i;
            "".length();
            if ("  ".length() != "  ".length()) {
                return (0x8c ^ 0x81) & ~(0x54 ^ 0x59);
            }
		}
		return n;
	}

	public int getBaseValue() {
		return BlastFurnaceProgress.constants[0];
	}

	private static boolean isLessThan(final int n, final int n2) {
		return n < n2;
	}

	static {
		initConstants();
		// Holds true when assertions are disabled for this class, which governs the check in
		// sumVarbits.
		BlastFurnaceProgress.assertionsOff = (isZero(BlastFurnaceProgress.class.desiredAssertionStatus() ? 1 : 0) ? BlastFurnaceProgress.constants[1] : BlastFurnaceProgress.constants[0]) != 0;
	}
}
