/*
 * Counts items and free slots in the inventory container and compares current quantities with an
 * earlier copy of it. Every public read calls refreshContainer first, which keeps the last
 * non-null container the client returned, so a read made after the client stops returning it uses
 * the old data. Call snapshot before relying on getCountDifference or hasCountChanged. Until then,
 * and after reset, the snapshot is empty and every item reads as 0 in it.
 */
package app.bank.decision;

import java.util.Arrays;
import java.util.stream.IntStream;

import javax.inject.Inject;

import net.runelite.api.Client;
import net.runelite.api.InventoryID;
import net.runelite.api.Item;
import net.runelite.api.ItemContainer;

public class InventoryTracker {
	private static int[] constants;
	@Inject
	private Client client;
	private Item[] snapshot;
	/**
	 * Cached between reads, and reset sets it to null. getCount, getFreeSlots and countUnlisted
	 * dereference it, so the client must have supplied the inventory at least once since
	 * construction or reset.
	 */
	private ItemContainer container;

	public InventoryTracker() {
		// Starts as an empty array so snapshot lookups return 0 rather than hitting null.
		snapshot = new Item[InventoryTracker.constants[0]];
	}

	private static boolean isPositive(final int n) {
		return n > 0;
	}

	private static void initConstants() {
		InventoryTracker.constants = new int[26];
		InventoryTracker.constants[0] = 0;
		InventoryTracker.constants[1] = 1;
		InventoryTracker.constants[2] = 28;
		InventoryTracker.constants[3] = 12;
		InventoryTracker.constants[4] = 2351;
		InventoryTracker.constants[5] = 2359;
		InventoryTracker.constants[6] = 2;
		InventoryTracker.constants[7] = 2361;
		InventoryTracker.constants[8] = 3;
		InventoryTracker.constants[9] = 2363;
		InventoryTracker.constants[10] = 4;
		InventoryTracker.constants[11] = 2357;
		InventoryTracker.constants[12] = 5;
		InventoryTracker.constants[13] = 2353;
		InventoryTracker.constants[14] = 6;
		InventoryTracker.constants[15] = 440;
		InventoryTracker.constants[16] = 7;
		InventoryTracker.constants[17] = 447;
		InventoryTracker.constants[18] = 8;
		InventoryTracker.constants[19] = 449;
		InventoryTracker.constants[20] = 9;
		InventoryTracker.constants[21] = 451;
		InventoryTracker.constants[22] = 10;
		InventoryTracker.constants[23] = 444;
		InventoryTracker.constants[24] = 11;
		InventoryTracker.constants[25] = 453;
	}

	public void reset() {
		container = null;
		snapshot = new Item[InventoryTracker.constants[0]];
	}

	public boolean hasFreeSlots() {
		return (isPositive(getFreeSlots()) ? InventoryTracker.constants[1] : InventoryTracker.constants[0]) != 0;
	}

	private static boolean isLessThan(final int n, final int n2) {
		return n < n2;
	}

	private void refreshContainer() {
		final ItemContainer itemContainer = this.client.getItemContainer(InventoryID.INVENTORY);
		// A null result leaves the previous container in place instead of clearing it.
		if (isNonNull(itemContainer)) {
			this.container = itemContainer;
		}
	}

	public int getCount(final int... itemIds) {
		this.refreshContainer();
		int n = InventoryTracker.constants[0];
		final int[] array = itemIds;
		final int length = array.length;
		int i = InventoryTracker.constants[0];
		while (isLessThan(i, length)) {
			final int typeId = array[i];
			// Each id is counted separately, so passing the same id twice counts its items twice.
			n += this.container.count(typeId);
			++i;
            "".length();
            if (" ".length() <= 0) {
                return (0xfc ^ 0xac) & ~(0x59 ^ 0x9);
            }
		}
		return n;
	}

	public int getFreeSlots() {
		this.refreshContainer();
		// Starts from 28 and subtracts each slot with a positive quantity, so 5 occupied slots
		// leave 23. Any of the 28 slots beyond the length of the container's item array also count
		// as free.
		int n = InventoryTracker.constants[2];
		final Item[] items = this.container.getItems();
		final int length = items.length;
		int i = InventoryTracker.constants[0];
		while (isLessThan(i, length)) {
			if (isPositive(items[i].getQuantity())) {
				--n;
			}
			++i;
            "".length();
            if ((0 ^ 0x45 ^ (0x51 ^ 0x11)) <= 0) {
                return (0x2e ^ 0x27 ^ (0xdf ^ 0x94)) & (0x40 ^ 0x54 ^ (0xe3 ^ 0xb5) ^ -" ".length());
            }
		}
		return n;
	}

	public boolean hasCountChanged(final int itemId) {
		return (isNonZero(getCountDifference(itemId)) ? InventoryTracker.constants[1] : InventoryTracker.constants[0]) != 0;
	}

	private static boolean isNonZero(final int n) {
		return n != 0;
	}

	private static boolean isNonNull(final Object o) {
		return o != null;
	}

	private static boolean isEqual(final int n, final int n2) {
		return n == n2;
	}

	public void snapshot() {
		this.refreshContainer();
		if (isNonNull(this.container)) {
			// Array clone copies only the array, so the Item objects are shared with the
			// container. When no container has ever been seen, the previous snapshot is kept.
			this.snapshot = this.container.getItems().clone();
		}
	}

	private int getSnapshotQuantity(final int itemId) {
		// Only the first slot holding the id is read, so an id spread over several slots
		// contributes just one slot's quantity. A missing id gives 0.
		return Arrays.stream(this.snapshot).filter((item) -> {
			return isEqual(item.getId(), itemId);
		}).findFirst().map(Item::getQuantity).orElse(InventoryTracker.constants[0]);
	}

	public boolean containsAny(final int... itemIds) {
		return (isPositive(getCount(itemIds)) ? InventoryTracker.constants[1] : InventoryTracker.constants[0]) != 0;
	}

	public int getCountDifference(final int itemId) {
		final int[] array = new int[InventoryTracker.constants[1]];
		array[InventoryTracker.constants[0]] = itemId;
		// Positive when the current count exceeds the snapshot, e.g. 10 now against 4 at the
		// snapshot gives 6.
		return this.getCount(array) - this.getSnapshotQuantity(itemId);
	}

	// Free slots, counting slots that hold one of the listed ids as free.
	public int countUnlisted() {
		this.refreshContainer();
		int n = InventoryTracker.constants[2];
		// Twelve fixed ids whose slots are skipped when counting occupied slots.
		final int[] familyMembers = {InventoryTracker.constants[4], InventoryTracker.constants[5], InventoryTracker.constants[7], InventoryTracker.constants[9], InventoryTracker.constants[11], InventoryTracker.constants[13], InventoryTracker.constants[15], InventoryTracker.constants[17], InventoryTracker.constants[19], InventoryTracker.constants[21], InventoryTracker.constants[23], InventoryTracker.constants[25]};
		final Item[] items = this.container.getItems();
		final int length = items.length;
		int i = InventoryTracker.constants[0];
		while (isLessThan(i, length)) {
			final Item item = items[i];
			if (isNonZero(IntStream.of(familyMembers).noneMatch((value) -> {
				return isEqual(value, item.getId());
			}) ? InventoryTracker.constants[1] : InventoryTracker.constants[0])) {
				// For example, 10 occupied slots of which 4 hold listed ids give 28 - 6 = 22.
				if (isPositive(item.getQuantity())) {
					--n;
				}
			}
			++i;
		}
		return n;
	}

	static {
		InventoryTracker.initConstants();
	}
}
