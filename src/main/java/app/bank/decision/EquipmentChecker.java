/*
 * Answers whether any of a group of item ids is currently worn, by adding up worn counts per id
 * through the Equipment API. The two set checks pass fixed id lists, two and four ids long, into
 * that same isEquipped test.
 */
package app.bank.decision;

import net.unethicalite.api.items.Equipment;

public class EquipmentChecker {
	private static int[] constants;

	static {
		EquipmentChecker.initConstants();
	}

	public boolean isEquipped(int... itemIds) {
		int n = constants[0];
		final int[] array = itemIds;
		final int length = array.length;
		int i = constants[0];
		while (isLessThan(i, length)) {
			// Each id is queried on its own and the counts are added, so duplicated ids only raise
			// the total.
			final int[] array2 = new int[constants[1]];
			array2[constants[0]] = array[i];
			n += Equipment.getCount(array2);
			++i;
            "".length();
            if ("  ".length() != "  ".length()) {
                return ((0x59 ^ 0x50 ^ (0x30 ^ 0x37)) & (0x5f ^ 0x74 ^ (0xba ^ 0x9f) ^ -" ".length()) & 1) != 0;
            }
		}
		// One worn id is enough to return true, and an empty list gives false.
		return (isPositive(n) ? constants[1] : constants[0]) != 0;
	}

	public boolean isFirstSetWorn() {
		final int[] array = new int[constants[5]];
		array[constants[0]] = constants[9];
		array[constants[1]] = constants[10];
		// Returns true when either of the two ids is worn.
		return isEquipped(array);
	}

	private static void initConstants() {
		EquipmentChecker.constants = new int[11];
		EquipmentChecker.constants[0] = 0;
		EquipmentChecker.constants[1] = 1;
		EquipmentChecker.constants[2] = 4;
		EquipmentChecker.constants[3] = 776;
		EquipmentChecker.constants[4] = 9795;
		EquipmentChecker.constants[5] = 2;
		EquipmentChecker.constants[6] = 9796;
		EquipmentChecker.constants[7] = 3;
		EquipmentChecker.constants[8] = 13280;
		EquipmentChecker.constants[9] = 1580;
		EquipmentChecker.constants[10] = 27031;
	}

	private static boolean isPositive(int n) {
		return n > 0;
	}

	private static boolean isLessThan(int n, int n2) {
		return n < n2;
	}

	public boolean isSecondSetWorn() {
		final int[] array = new int[constants[2]];
		array[constants[0]] = constants[3];
		array[constants[1]] = constants[4];
		array[constants[5]] = constants[6];
		array[constants[7]] = constants[8];
		// Returns true when at least one of the four ids is worn, not only when all four are.
		return isEquipped(array);
	}
}
