/*
 * Chooses a stamina-related bank step, or no step at all. While stamina is not needed, it returns
 * depositInventoryWidget if Inventory.contains reports the list {229, 12631, 12629, 12627, 12625}.
 * While stamina is needed and the bank is open, it uses a carried id among 12631, 12629, 12627 and
 * 12625, withdraws one from the bank, or falls back to 12019. The constructor builds the step
 * objects once, each tied to a single id, and nextStep only picks among them and the inherited
 * depositInventoryWidget. Inventory and Bank are read through static calls, and the
 * FurnaceController2 supplies only the player state.
 */
package app.bank.decision;

import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Inventory;

public class ResourceTask extends FurnacePanel {
    /**
     * Four WithdrawTask and five ItemInteractTask steps are built once in the constructor and
     * returned as they are by nextStep. bankItemZero, bankItemOne, bankItemTwo and bankItemFour
     * pair with inventoryItemOne to inventoryItemFour on ids 12631, 12629, 12627 and 12625.
     */
    private final Task2 bankItemZero;
    private final Task2 bankItemOne;
    private final Task2 bankItemTwo;
    private final Task2 bankItemFour;
    private final Task2 inventoryItemOne;
    private final Task2 inventoryItemTwo;
    private final Task2 inventoryItemThree;
    private final Task2 inventoryItemFour;
    private final Task2 fallbackItem;
    private static int[] constants;

    static {
        ResourceTask.initConstants();
    }

    // item ids plus the array sizes and indices used to build the id lists
    private static void initConstants() {
        // Slots 0, 9 and 10 hold 1, 2 and 3 from string lengths, slot 1 holds 0, and slots 7 and
        // 11 hold the list sizes 5 and 4. The rest are item ids.
        constants = new int[12];
        constants[0] = " ".length();
        constants[1] = 0;
        constants[2] = 12631;
        constants[3] = 12629;
        constants[4] = 12627;
        constants[5] = 12625;
        constants[6] = 12019;
        constants[7] = 5;
        constants[8] = 229;
        constants[9] = "  ".length();
        constants[10] = "   ".length();
        constants[11] = 4;
    }

    private static boolean isZero(int n) {
        return n == 0;
    }

    /**
     * Each step gets its own one-element id array and its own label from StringConstants, so no
     * two steps share an array.
     */
    public ResourceTask() {
        String string = StringConstants.pooledString38;
        int[] array = new int[ResourceTask.constants[0]];
        array[ResourceTask.constants[1]] = ResourceTask.constants[2];
        this.bankItemZero = new WithdrawTask(string, array);
        String string2 = StringConstants.pooledString39;
        int[] array2 = new int[ResourceTask.constants[0]];
        array2[ResourceTask.constants[1]] = ResourceTask.constants[3];
        this.bankItemOne = new WithdrawTask(string2, array2);
        String string3 = StringConstants.pooledString40;
        int[] array3 = new int[ResourceTask.constants[0]];
        array3[ResourceTask.constants[1]] = ResourceTask.constants[4];
        this.bankItemTwo = new WithdrawTask(string3, array3);
        String string4 = StringConstants.pooledString41;
        int[] array4 = new int[ResourceTask.constants[0]];
        array4[ResourceTask.constants[1]] = ResourceTask.constants[5];
        this.bankItemFour = new WithdrawTask(string4, array4);
        String string5 = StringConstants.pooledString42;
        int[] array5 = new int[ResourceTask.constants[0]];
        array5[ResourceTask.constants[1]] = ResourceTask.constants[2];
        this.inventoryItemOne = new ItemInteractTask(string5, array5);
        String string6 = StringConstants.pooledString43;
        int[] array6 = new int[ResourceTask.constants[0]];
        array6[ResourceTask.constants[1]] = ResourceTask.constants[3];
        this.inventoryItemTwo = new ItemInteractTask(string6, array6);
        String string7 = StringConstants.pooledString44;
        int[] array7 = new int[ResourceTask.constants[0]];
        array7[ResourceTask.constants[1]] = ResourceTask.constants[4];
        this.inventoryItemThree = new ItemInteractTask(string7, array7);
        String string8 = StringConstants.pooledString45;
        int[] array8 = new int[ResourceTask.constants[0]];
        array8[ResourceTask.constants[1]] = ResourceTask.constants[5];
        this.inventoryItemFour = new ItemInteractTask(string8, array8);
        String string9 = StringConstants.pooledString46;
        int[] array9 = new int[ResourceTask.constants[0]];
        array9[ResourceTask.constants[1]] = ResourceTask.constants[6];
        this.fallbackItem = new ItemInteractTask(string9, array9);
    }

    @Override
    public String getTaskName() {
        return StringConstants.placeholderString;
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    @Override
    public Task2 nextStep(final FurnaceController2 furnaceController2) {
        // When stamina is not needed, the five-element list {229, 12631, 12629, 12627, 12625} is
        // checked, and if Inventory.contains reports it the step is depositInventoryWidget.
        // Otherwise control falls through to the bank test, whose second condition is then false.
        if (isZero(furnaceController2.getPlayerState().needsStamina() ? 1 : 0)) {
            int[] array = new int[ResourceTask.constants[7]];
            array[ResourceTask.constants[1]] = ResourceTask.constants[8];
            array[ResourceTask.constants[0]] = ResourceTask.constants[2];
            array[ResourceTask.constants[9]] = ResourceTask.constants[3];
            array[ResourceTask.constants[10]] = ResourceTask.constants[4];
            array[ResourceTask.constants[11]] = ResourceTask.constants[5];
            if (isNonZero(Inventory.contains(array) ? 1 : 0)) {
                return depositInventoryWidget;
            }
        }
        if (isNonZero(Bank.isOpen() ? 1 : 0) && isNonZero(furnaceController2.getPlayerState().needsStamina() ? 1 : 0)) {
            int[] array = new int[ResourceTask.constants[11]];
            array[ResourceTask.constants[1]] = ResourceTask.constants[2];
            array[ResourceTask.constants[0]] = ResourceTask.constants[3];
            array[ResourceTask.constants[9]] = ResourceTask.constants[4];
            array[ResourceTask.constants[10]] = ResourceTask.constants[5];
            // A full inventory holding none of the four ids leaves no room for a withdrawal, so it
            // is deposited first.
            if (isZero(Inventory.contains(array) ? 1 : 0) && isNonZero(Inventory.isFull() ? 1 : 0)) {
                return depositInventoryWidget;
            }
            // Carried ids are tried before banked ones, each in the order 12631, 12629, 12627,
            // 12625, so an item already held is used instead of withdrawing another.
            array = new int[ResourceTask.constants[0]];
            array[ResourceTask.constants[1]] = ResourceTask.constants[2];
            if (isNonZero(Inventory.contains(array) ? 1 : 0)) {
                return this.inventoryItemOne;
            }
            array = new int[ResourceTask.constants[0]];
            array[ResourceTask.constants[1]] = ResourceTask.constants[3];
            if (isNonZero(Inventory.contains(array) ? 1 : 0)) {
                return this.inventoryItemTwo;
            }
            array = new int[ResourceTask.constants[0]];
            array[ResourceTask.constants[1]] = ResourceTask.constants[4];
            if (isNonZero(Inventory.contains(array) ? 1 : 0)) {
                return this.inventoryItemThree;
            }
            array = new int[ResourceTask.constants[0]];
            array[ResourceTask.constants[1]] = ResourceTask.constants[5];
            if (isNonZero(Inventory.contains(array) ? 1 : 0)) {
                return this.inventoryItemFour;
            }
            // Reached only when each single-id inventory check above came back false. The first id
            // the bank reports wins.
            array = new int[ResourceTask.constants[0]];
            array[ResourceTask.constants[1]] = ResourceTask.constants[2];
            if (isNonZero(Bank.contains(array) ? 1 : 0)) {
                return this.bankItemZero;
            }
            array = new int[ResourceTask.constants[0]];
            array[ResourceTask.constants[1]] = ResourceTask.constants[3];
            if (isNonZero(Bank.contains(array) ? 1 : 0)) {
                return this.bankItemOne;
            }
            array = new int[ResourceTask.constants[0]];
            array[ResourceTask.constants[1]] = ResourceTask.constants[4];
            if (isNonZero(Bank.contains(array) ? 1 : 0)) {
                return this.bankItemTwo;
            }
            array = new int[ResourceTask.constants[0]];
            array[ResourceTask.constants[1]] = ResourceTask.constants[5];
            if (isNonZero(Bank.contains(array) ? 1 : 0)) {
                return this.bankItemFour;
            }
            // With none of the four ids carried or banked, the step built for 12019 is used.
            return this.fallbackItem;
        }
        // Null results when stamina is needed but the bank is closed, or when stamina is not
        // needed and the five-element list is not reported in the inventory.
        return null;
    }
}
