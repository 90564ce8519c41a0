/*
 * Picks the next action of a furnace routine, first making sure gear is in place and then choosing
 * the work step. nextStep calls findItemAction first and returns its step whenever it is non-null;
 * only when every gear check passes does it look at item 444, the player state, varbit 2357 and
 * the bank. Every check asks the FurnaceController2 it is given for inventory, equipment, bank and
 * progress answers, and the steps it returns are fields inherited from FurnacePanel. All ids and
 * array sizes come from the constants table filled once in the static initializer, which must run
 * before any id list is built.
 */
package app.bank.decision;

/**
 * Chooses a step for gathering gear before the furnace work. findItemAction handles the gear.
 * nextStep then picks the work step.
 */
public class ItemActionTask extends FurnacePanel {
    /**
     * Lookup table read by every id list below. It stays null until initConstants runs from the
     * static block, which the class loader runs before any instance method.
     */
    private static int[] constants;

    static {
        ItemActionTask.initConstants();
    }

    /**
     * Each boolean check in this class is turned into 1 or 0 and passed here or to isNonZero, so
     * isZero(x ? 1 : 0) simply means x is false.
     */
    private static boolean isZero(int n) {
        return n == 0;
    }

    @Override
    public String getTaskName() {
        return StringConstants.pooledString27;
    }

    // item ids plus the array sizes and indices used to build the id lists
    private static void initConstants() {
        // Slots 0, 3 and 8 hold 2, 1 and 3 from string lengths and serve as array sizes, and slot
        // 1 holds 0 as the first index. The remaining slots are ids, so new int[constants[0]] is a
        // two-element list.
        constants = new int[12];
        constants[0] = "  ".length();
        constants[1] = 0;
        constants[2] = 1580;
        constants[3] = " ".length();
        constants[4] = 27031;
        constants[5] = 13280;
        constants[6] = 9795;
        constants[7] = 9796;
        constants[8] = "   ".length();
        constants[9] = 776;
        constants[10] = 444;
        constants[11] = 2357;
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    /**
     * Each gear group is checked in turn. If a group is missing from the inventory, bank and
     * equipment, the result is that group's step when the bank accepts input, and useBankChest
     * otherwise. Returns null once every group is satisfied.
     */
    private Task2 findItemAction(final FurnaceController2 furnaceController2) {
        // First group {1580, 27031}: it triggers when neither id is carried and isFirstSetWorn is
        // false. Unlike the later withdraw groups it never asks isInBank, so a missing item leads
        // to withdrawIceGloves or useBankChest even if the bank holds none.
        int[] ids = new int[ItemActionTask.constants[0]];
        ids[ItemActionTask.constants[1]] = ItemActionTask.constants[2];
        ids[ItemActionTask.constants[3]] = ItemActionTask.constants[4];
        if (isZero(furnaceController2.getInventory().containsAny(ids) ? 1 : 0) && isZero(furnaceController2.getEquipmentChecker().isFirstSetWorn() ? 1 : 0)) {
            Task2 step;
            if (isNonZero(furnaceController2.getBankChecker().isBankReadyForInput() ? 1 : 0)) {
                step = withdrawIceGloves;
                "".length();
                if ("  ".length() == 0) {
                    return null;
                }
            }
            else {
                step = useBankChest;
            }
            return step;
        }
        // Second group {13280} is considered only when the bank holds it. With none banked,
        // carried or worn, this group is passed over instead of returning a withdraw step.
        ids = new int[ItemActionTask.constants[3]];
        ids[ItemActionTask.constants[1]] = ItemActionTask.constants[5];
        if (isNonZero(furnaceController2.getBankChecker().isInBank(ids) ? 1 : 0)) {
            ids = new int[ItemActionTask.constants[3]];
            ids[ItemActionTask.constants[1]] = ItemActionTask.constants[5];
            if (isZero(furnaceController2.getInventory().containsAny(ids) ? 1 : 0)) {
                ids = new int[ItemActionTask.constants[3]];
                ids[ItemActionTask.constants[1]] = ItemActionTask.constants[5];
                if (isZero(furnaceController2.getEquipmentChecker().isEquipped(ids) ? 1 : 0)) {
                    Task2 step;
                    if (isNonZero(furnaceController2.getBankChecker().isBankReadyForInput() ? 1 : 0)) {
                        step = withdrawMaxCape;
                        "".length();
                        if ("   ".length() != "   ".length()) {
                            return null;
                        }
                    }
                    else {
                        step = useBankChest;
                    }
                    return step;
                }
            }
        }
        ids = new int[ItemActionTask.constants[3]];
        ids[ItemActionTask.constants[1]] = ItemActionTask.constants[5];
        // A carried 13280 that is not equipped gets equipMaxCape. This check follows the bank
        // check, so a carried copy never triggers a withdrawal.
        if (isNonZero(furnaceController2.getInventory().containsAny(ids) ? 1 : 0)) {
            ids = new int[ItemActionTask.constants[3]];
            ids[ItemActionTask.constants[1]] = ItemActionTask.constants[5];
            if (isZero(furnaceController2.getEquipmentChecker().isEquipped(ids) ? 1 : 0)) {
                return equipMaxCape;
            }
        }
        // Third group {9795, 9796}: it must be banked and not carried, and none of 9795, 9796 or
        // 13280 may be equipped, for withdrawSmithingCape to be chosen. Wearing 13280 from the
        // second group therefore suppresses this withdrawal.
        ids = new int[ItemActionTask.constants[0]];
        ids[ItemActionTask.constants[1]] = ItemActionTask.constants[6];
        ids[ItemActionTask.constants[3]] = ItemActionTask.constants[7];
        if (isNonZero(furnaceController2.getBankChecker().isInBank(ids) ? 1 : 0)) {
            ids = new int[ItemActionTask.constants[0]];
            ids[ItemActionTask.constants[1]] = ItemActionTask.constants[6];
            ids[ItemActionTask.constants[3]] = ItemActionTask.constants[7];
            if (isZero(furnaceController2.getInventory().containsAny(ids) ? 1 : 0)) {
                ids = new int[ItemActionTask.constants[8]];
                ids[ItemActionTask.constants[1]] = ItemActionTask.constants[6];
                ids[ItemActionTask.constants[3]] = ItemActionTask.constants[7];
                ids[ItemActionTask.constants[0]] = ItemActionTask.constants[5];
                if (isZero(furnaceController2.getEquipmentChecker().isEquipped(ids) ? 1 : 0)) {
                    Task2 step;
                    if (isNonZero(furnaceController2.getBankChecker().isBankReadyForInput() ? 1 : 0)) {
                        step = withdrawSmithingCape;
                        "".length();
                        if ("   ".length() == 0) {
                            return null;
                        }
                    }
                    else {
                        step = useBankChest;
                    }
                    return step;
                }
            }
        }
        ids = new int[ItemActionTask.constants[0]];
        ids[ItemActionTask.constants[1]] = ItemActionTask.constants[6];
        ids[ItemActionTask.constants[3]] = ItemActionTask.constants[7];
        // A carried 9795 or 9796 is equipped only when none of the three ids is worn. With 13280
        // on, the carried copy stays in the inventory.
        if (isNonZero(furnaceController2.getInventory().containsAny(ids) ? 1 : 0)) {
            ids = new int[ItemActionTask.constants[8]];
            ids[ItemActionTask.constants[1]] = ItemActionTask.constants[6];
            ids[ItemActionTask.constants[3]] = ItemActionTask.constants[7];
            ids[ItemActionTask.constants[0]] = ItemActionTask.constants[5];
            if (isZero(furnaceController2.getEquipmentChecker().isEquipped(ids) ? 1 : 0)) {
                return equipSmithingCape;
            }
        }
        // Fourth group {776}: like the first, it skips the bank query, and isSecondSetWorn takes
        // the place of an equipment check on the id itself.
        ids = new int[ItemActionTask.constants[3]];
        ids[ItemActionTask.constants[1]] = ItemActionTask.constants[9];
        if (isZero(furnaceController2.getInventory().containsAny(ids) ? 1 : 0) && isZero(furnaceController2.getEquipmentChecker().isSecondSetWorn() ? 1 : 0)) {
            Task2 step;
            if (isNonZero(furnaceController2.getBankChecker().isBankReadyForInput() ? 1 : 0)) {
                step = withdrawGauntlets;
                "".length();
                if ("  ".length() <= ((0x2C ^ 0x42 ^ (0xE4 ^ 0x9A)) & (0x88 ^ 0x81 ^ (0x9D ^ 0xAB) ^ -" ".length()))) {
                    return null;
                }
            }
            else {
                step = useBankChest;
            }
            return step;
        }
        // Null tells nextStep that no gear step is pending and it should move on to the work step.
        return null;
    }

    @Override
    public Task2 nextStep(final FurnaceController2 furnaceController2) {
        // Gear steps always take priority. A non-null result from findItemAction ends the call
        // before any work condition is read.
        final Task2 itemAction = this.findItemAction(furnaceController2);
        if (isNotNull(itemAction)) {
            return itemAction;
        }
        // With 444 carried, the step is equipGauntlets until isSecondSetWorn is true, and
        // useConveyorBelt after that. Player state and varbit are not consulted.
        int[] ids = new int[ItemActionTask.constants[3]];
        ids[ItemActionTask.constants[1]] = ItemActionTask.constants[10];
        Task2 step;
        if (isNonZero(furnaceController2.getInventory().containsAny(ids) ? 1 : 0)) {
            if (isZero(furnaceController2.getEquipmentChecker().isSecondSetWorn() ? 1 : 0)) {
                step = equipGauntlets;
            }
            else {
                step = useConveyorBelt;
            }
        }
        else if (isNonZero(furnaceController2.getPlayerState().isEnabled() ? 1 : 0)) {
            // Reached only when 444 is not carried. While player state reports enabled,
            // walkToDispenser wins over the varbit and bank checks.
            step = walkToDispenser;
        }
        else {
            ids = new int[ItemActionTask.constants[3]];
            ids[ItemActionTask.constants[1]] = ItemActionTask.constants[11];
            // Varbit 2357 decides between equipIceGloves and useBarDispenser, based on whether the
            // first set is worn.
            if (isNonZero(furnaceController2.getFurnaceProgress().hasAnyVarbit(ids) ? 1 : 0)) {
                if (isZero(furnaceController2.getEquipmentChecker().isFirstSetWorn() ? 1 : 0)) {
                    step = equipIceGloves;
                }
                else {
                    step = useBarDispenser;
                }
            }
            else if (isNonZero(furnaceController2.getBankChecker().isBankReadyForInput() ? 1 : 0)) {
                // With no varbit 2357 set and the bank ready, three cases follow in order: a
                // carried 2357 is deposited, then the second set is equipped if not worn, then the
                // 444 check picks withdrawGoldOre.
                ids = new int[ItemActionTask.constants[3]];
                ids[ItemActionTask.constants[1]] = ItemActionTask.constants[11];
                if (isNonZero(furnaceController2.getInventory().containsAny(ids) ? 1 : 0)) {
                    step = depositInventoryWidget;
                }
                else if (isZero(furnaceController2.getEquipmentChecker().isSecondSetWorn() ? 1 : 0)) {
                    step = equipGauntlets;
                }
                else {
                    ids = new int[ItemActionTask.constants[3]];
                    ids[ItemActionTask.constants[1]] = ItemActionTask.constants[10];
                    if (isZero(furnaceController2.getInventory().containsAny(ids) ? 1 : 0)) {
                        step = withdrawGoldOre;
                    }
                    else {
                        step = useBankChest;
                    }
                }
            }
            else {
                // The bank is not ready for input, so useBankChest is returned, the same as in
                // findItemAction.
                step = useBankChest;
            }
        }
        return step;
    }

    private static boolean isNotNull(Object o) {
        return o != null;
    }
}
