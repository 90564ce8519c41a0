package app.bank.decision;

import net.unethicalite.api.items.Bank;

public class BankChecker
{
	private static int[] constants;

	// True while the bank or its PIN window is open
	public boolean isBankReadyForInput() {
		return !(isZero(Bank.isOpen() ? 1 : 0) && !isNonZero(Bank.isPinWindowOpen() ? 1 : 0));
	}

	/**
	 * Does one Bank.getCount lookup per id and sums the results. An empty list gives 0, and a
	 * repeated id is counted twice: ids (440, 440) with 5 banked returns 10.
	 */
	public int countItemsInBank(final int... ids) {
		int total = BankChecker.constants[0];
		final int[] idArray;
		final int length = (idArray = ids).length;
		for (int index = BankChecker.constants[0]; isSmaller(index, length); ++index) {
			final int id = idArray[index];
			total += Bank.getCount(new int[] { id });
		}
		return total;
	}

	public boolean isInBank(final int... items) {
		return isPositive(this.countItemsInBank(items));
	}

	private static boolean isPositive(int value) {
		return value > 0;
	}

	private static boolean isSmaller(int value, int limit) {
		return value < limit;
	}

	private static boolean isZero(int value) {
		return value == 0;
	}

	private static boolean isNonZero(int value) {
		return value != 0;
	}

	private static void initConstants() {
		(BankChecker.constants = new int[1])[0] = 0;
	}

	static {
		BankChecker.initConstants();
	}
}
