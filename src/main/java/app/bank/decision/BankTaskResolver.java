/*
 * Chooses the next Task2 for a furnace run by walking a fixed priority tree. The private
 * selectBankState runs first and makes sure the setup items are withdrawn or worn. Only when it
 * returns null does nextStep look at furnace progress, the inventory, the coal bag, the player's
 * position and the bank state. Every call re-reads all state through the controller and the static
 * Inventory, Equipment and Bank helpers and returns one task, so the caller runs that task and
 * asks again. The threshold, the two item ids and the fallback task come from the abstract methods
 * declared in BankTaskResolverBase.
 */
package app.bank.decision;

import net.runelite.api.ItemID;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Equipment;
import net.unethicalite.api.items.Inventory;

public abstract class BankTaskResolver extends BankTaskResolverBase {

    /**
     * Replaces the base decision tree entirely: super.nextStep is never called, and the private
     * selectBankState used here is this class's own, not the base one.
     */
    @Override
    public Task2 nextStep(FurnaceController2 controller) {
        // A non-null result means setup is incomplete, and setup always takes priority over
        // production steps.
        Task2 baseTask = selectBankState(controller);
        if (baseTask != null) {
            return baseTask;
        }

        // Threshold factor: 27 when the pair is equipped, 26 otherwise
        int multiplier = controller.getEquipmentChecker().isEquipped(9795, 9796) ? 27 : 26;

        int progressVal = controller.getFurnaceProgress().sumVarbits(ItemID.COAL);
        // lowFlag is 1 when the summed coal varbits fall short of multiplier times the gap between
        // getThreshold and the base value. For example, multiplier 27, threshold 5 and base 2 give
        // 81, so a sum of 60 sets the flag. A threshold at or below the base value gives zero or
        // less, so the flag stays 0.
        int lowFlag = progressVal < multiplier * (getThreshold() - controller.getFurnaceProgress().getBaseValue()) ? 1 : 0;

        int supplyNonEmpty = controller.getInventory().containsAny(ItemID.GOLD_ORE) ? 1 : 0;

        // Carrying gold ore without the second set worn returns equipGauntlets before any other
        // production step, including the belt.
        if (supplyNonEmpty != 0 && !controller.getEquipmentChecker().isSecondSetWorn()) {
            return equipGauntlets;
        } else {
            int emptyNon = controller.getInventory().containsAny(ItemID.COAL, ItemID.GOLD_ORE) ? 1 : 0;
            // Any coal or gold ore left in the inventory skips this whole block and falls through
            // to useConveyorBelt at the end.
            if (emptyNon == 0) {
                boolean fuelOkAndLowFlag = controller.getInventory().containsAny(getItemId()) && lowFlag == 0;
                // The belt is also chosen when the inventory holds getItemId and the furnace is
                // not low.
                if (!fuelOkAndLowFlag) {
                    int fFlag = controller.getPlayerState().isNearFurnace() ? 1 : 0;
                    // When near the furnace, the coal bag is emptied if it is full, or if it is
                    // merely non-empty while the multiplier is 27.
                    if (fFlag != 0
                            && (controller.getCoalBag().isFull()
                            || multiplier == 27 && !controller.getCoalBag().isEmpty())) {
                        return emptyCoalBag;
                    } else {
                        int hFlag = controller.getPlayerState().isEnabled() ? 1 : 0;
                        if (hFlag != 0) {
                            return walkToDispenser;
                        } else {
                            // Bars of getOtherItemId or gold in the furnace mean collecting comes
                            // next, and the first set is put on before the dispenser is used.
                            boolean anyFuelPresent = controller.getFurnaceProgress().hasAnyVarbit(getOtherItemId(), ItemID.GOLD_BAR);
                            if (anyFuelPresent) {
                                int inventoryCheck = !controller.getEquipmentChecker().isFirstSetWorn() ? 1 : 0;
                                if (inventoryCheck != 0) {
                                   return equipIceGloves;
                                } else {
                                   return useBarDispenser;
                                }
                            } else {
                                // Banking steps need the bank ready for input; otherwise, and
                                // whenever no branch below returns, useBankChest is returned to
                                // get the bank open.
                                boolean bankFlag = controller.getBankChecker().isBankReadyForInput();
                                if (bankFlag) {
                                   // Order matters here: products are deposited first, then
                                   // gauntlets go on for a low furnace, then the coal bag is
                                   // topped up, and gold ore is withdrawn only while the furnace
                                   // is low.
                                   if (controller.getInventory().containsAny(ItemID.GOLD_BAR, getOtherItemId(), getItemId())) {
                                      return depositInventoryWidget;
                                   } else if (lowFlag != 0 && !controller.getEquipmentChecker().isSecondSetWorn()) {
                                      return equipGauntlets;
                                   } else if (!controller.getCoalBag().isFull()) {
                                      return controller.getCoalBag().isEmpty() ? fillCoalBag : refillCoalBag;
                                   } else if (lowFlag != 0) {
                                      return withdrawGoldOre;
                                   } else {
                                      // With nothing low and no getItemId carried, the subclass's
                                      // default task decides. If the item is carried, control
                                      // falls through to useBankChest.
                                      boolean fuelCheck = controller.getInventory().containsAny(getItemId());
                                      if (!fuelCheck) {
                                        return getDefaultTask();
                                      }
                                   }
                                }
                                return useBankChest;
                            }
                        }
                    }
                }
            }
            return useConveyorBelt;
        }
    }

    /**
     * Checks the setup items in a fixed order and returns the first step still needed, or null
     * when every check passes. A missing item is withdrawn while the bank is open; otherwise the
     * bank chest is used first.
     */
    private Task2 selectBankState(FurnaceController2 controller) {
                if (!Inventory.contains(12019, 24480)) {
                    return Bank.isOpen() ? withdrawCoalBag : useBankChest;
                }

                if (!Inventory.contains(1580, 27031) && !controller.getEquipmentChecker().isFirstSetWorn()) {
                    return Bank.isOpen() ? withdrawIceGloves : useBankChest;
                }

                // Item 13280 is fetched only when the bank checker reports it in the bank and it
                // is neither carried nor worn. This withdrawal waits for isBankReadyForInput
                // rather than Bank.isOpen.
                boolean itemInBank = controller.getBankChecker().isInBank(13280);
                if (itemInBank) {
                    boolean inventoryContainsItem = Inventory.contains(13280);
                    if (!inventoryContainsItem) {
                        boolean equipmentContainsItem = Equipment.contains(13280);
                        if (!equipmentContainsItem) {
                            return controller.getBankChecker().isBankReadyForInput() ? withdrawMaxCape : useBankChest;
                        }
                    }
                }

                boolean inventoryHasItem = Inventory.contains(13280);
                if (inventoryHasItem) {
                    boolean equipmentHasItem = Equipment.contains(13280);
                    if (!equipmentHasItem) {
                        return equipMaxCape;
                    }
                }

                // The equipment check lists 13280 together with the pair, so the pair is fetched
                // only when that check fails as well.
                boolean pairInBank = controller.getBankChecker().isInBank(9795, 9796);
                if (pairInBank) {
                    boolean inventoryContainsPair = Inventory.contains(9795, 9796);
                    if (!inventoryContainsPair) {
                        boolean equipmentContainsSet = Equipment.contains(9795, 9796, 13280);
                        if (!equipmentContainsSet) {
                            return Bank.isOpen() ? withdrawSmithingCape : useBankChest;
                        }
                    }
                }

                boolean inventoryHasAny = Inventory.contains(9795, 9796);
                if (inventoryHasAny) {
                    boolean equipmentHasAny = Equipment.contains(9795, 9796, 13280);
                    if (!equipmentHasAny) {
                        return equipSmithingCape;
                    }
                }

                // Gauntlets are withdrawn only when item 776 is not carried and the second set is
                // not worn.
                boolean hasRequiredItem = Inventory.contains(776);
                if (!hasRequiredItem) {
                    boolean secondSetMissing = !controller.getEquipmentChecker().isSecondSetWorn();
                    if (secondSetMissing) {
                        return Bank.isOpen() ? withdrawGauntlets : useBankChest;
                    }
                }

                // With neither set worn, equipGauntlets is returned. Otherwise setup is complete,
                // and null hands control back to nextStep.
                return !controller.getEquipmentChecker().isFirstSetWorn()
                        && !controller.getEquipmentChecker().isSecondSetWorn()
                        ? equipGauntlets
                        : null;
    }

}
