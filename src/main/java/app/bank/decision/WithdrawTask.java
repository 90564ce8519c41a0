/*
 * Withdraws all of the first configured item found in the bank, using the default withdraw mode;
 * returns false when the bank holds none of the ids, and true once the withdraw call is made.
 */
package app.bank.decision;

import net.runelite.api.Item;
import net.unethicalite.api.items.Bank;

public class WithdrawTask extends Task2 {
    private static int[] constants;

    static {
        initConstants();
    }

    private final int[] itemIds;

    public WithdrawTask(String name, int... itemIds) {
        super(name);
        this.itemIds = itemIds;
    }

    @Override
    public boolean execute(FurnaceController2 context) {
        Item item = Bank.getFirst(itemIds);

        if (isNull(item)) {
            return constants[0] != 0;
        }

        // Only the first match is withdrawn, by its own id; the other listed ids stay in the bank.
        Bank.withdrawAll(item.getId(), Bank.WithdrawMode.DEFAULT);
        return constants[1] != 0;
    }

    public int[] getItemIds() {
        return itemIds;
    }

    private static boolean isNull(Object obj) {
        return obj == null;
    }

    private static void initConstants() {
        constants = new int[2];
        constants[0] = 0;
        constants[1] = 0 ^ 1;
    }
}
