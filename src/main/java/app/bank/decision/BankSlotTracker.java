/*
 * Keeps a slot counter clamped between zero and a capacity that defaults to 27, plus a separate
 * amount value, both updated from bank and inventory state. updateCount and refillCount branch on
 * whether the bank is open and write the counter through setCount, so every write stays in range.
 * isFull and isEmpty compare the counter against those two bounds.
 */
package app.bank.decision;

import javax.inject.Inject;

import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Inventory;

public class BankSlotTracker {
	private static final int unit;
	private int capacity = BankSlotTracker.constants[0];
	private int count;
	private int amount = BankSlotTracker.constants[1];
	private static int[] constants;
	@Inject
	private InventoryTracker inventoryTracker;

	static {
		BankSlotTracker.initConstants();
		unit = BankSlotTracker.constants[1];
	}

	/**
	 * With at least one argument, only the first becomes the amount and the rest are ignored; with
	 * none, the amount goes up by one.
	 */
	public void adjustAmount(int... numbers) {
		if (isPositive(numbers.length)) {
			amount = numbers[constants[1]];
		} else {
			amount += constants[2];
		}
	}

	private static void initConstants() {
		BankSlotTracker.constants = new int[4];
		BankSlotTracker.constants[0] = 27;
		BankSlotTracker.constants[1] = 0;
		BankSlotTracker.constants[2] = 1;
		BankSlotTracker.constants[3] = 453;
	}

	public void setCount(int value) {
		// Clamps into 0..capacity: with capacity 27, a value of 30 stores 27 and -3 stores 0.
		count = Math.min(Math.max(value, constants[1]), capacity);
	}

	public void updateCount() {
		if (isNonZero(Bank.isOpen() ? 1 : 0)) {
			setCount(constants[1]);
		} else {
			// With the bank closed, free inventory slots are subtracted, e.g. count 20 with 5 free
			// slots gives 15.
			setCount(count - Inventory.getFreeSlots());
		}
	}

	private static boolean isNonZero(int n) {
		return n != 0;
	}

	public void refillCount() {
		if (isNonZero(Bank.isOpen() ? 1 : 0)) {
			setCount(capacity);
		} else {
			// Refilling from the inventory also resets amount to 0, which refilling with the bank
			// open does not.
			amount = constants[1];
			final int itemCount = Inventory.getCount(constants[3]);
			setCount(count + itemCount);
		}
	}

	private static boolean isEqual(int n, int n2) {
		return n == n2;
	}

	public int getCount() {
		return count;
	}

	public int getCapacity() {
		return capacity;
	}

	public boolean isFull() {
		return (isEqual(count, capacity) ? constants[2] : constants[1]) != 0;
	}

	public int getAmount() {
		return amount;
	}

	public void setCapacity(int capacity) {
		this.capacity = capacity;
	}

	public boolean isEmpty() {
		return (isZero(count) ? constants[2] : constants[1]) != 0;
	}

	private static boolean isPositive(int n) {
		return n > 0;
	}

	private static boolean isZero(int n) {
		return n == 0;
	}
}
