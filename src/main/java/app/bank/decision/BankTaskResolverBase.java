/*
 * Holds the simpler decision tree for a furnace run. Setup covers only the coal bag and the ice
 * gloves, and the production steps are judged by coal alone. Subclasses supply the threshold, the
 * two item ids and the fallback task. nextStep returns any pending setup step first; otherwise it
 * picks among the belt, the dispenser, the coal bag and the bank steps.
 */
package app.bank.decision;

import net.runelite.api.ItemID;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Equipment;
import net.unethicalite.api.items.Inventory;

public abstract class BankTaskResolverBase extends FurnacePanel {

    protected abstract Task2 getDefaultTask();

    protected abstract int getThreshold();

    public abstract int getItemId();

    protected abstract int getOtherItemId();

    @Override
    public Task2 nextStep(FurnaceController2 controller) {
        Task2 base = selectBankState(controller);
        if (base != null) {
            return base;
        }

        int progressVal = controller.getFurnaceProgress().sumVarbits(ItemID.COAL);
        // Same shortfall test as in the subclass, but with a fixed factor of 27. For example, a
        // threshold 3 above the base value needs a coal sum of at least 81.
        int lowFlag = progressVal < 27 * (getThreshold() - controller.getFurnaceProgress().getBaseValue()) ? 1 : 0;

        boolean hasFuel = Inventory.contains(ItemID.COAL);
        // Carrying coal always leads straight to the belt. Without coal, the belt is still chosen
        // if getItemId is carried and the furnace is not low.
        if (!hasFuel) {
            boolean hasItem = Inventory.contains(getItemId());
            if (!hasItem || lowFlag != 0) {

                int fFlag = controller.getPlayerState().isNearFurnace() ? 1 : 0;
                if (fFlag != 0 && !controller.getCoalBag().isEmpty()) {
                    return emptyCoalBag;
                }

                int hFlag = controller.getPlayerState().isEnabled() ? 1 : 0;
                if (hFlag != 0) {
                    return walkToDispenser;
                }

                boolean anyFuelPresent = controller.getFurnaceProgress().hasAnyVarbit(getOtherItemId());
                if (anyFuelPresent) {
                    return useBarDispenser;
                }

                boolean bankFlag = controller.getBankChecker().isBankReadyForInput();
                if (bankFlag) {
                   if (controller.getInventory().containsAny(getOtherItemId(), getItemId())) {
                      return depositInventoryWidget;
                   }

                   // Only an empty coal bag is filled here; a partly filled bag goes on to the
                   // later checks unchanged.
                   if (controller.getCoalBag().isEmpty()) {
                      return fillCoalBag;
                   }

                   if (lowFlag != 0) {
                      return withdrawCoal;
                   }

                   boolean hasItemSupply = controller.getInventory().containsAny(getItemId());
                   if (!hasItemSupply) {
                      return getDefaultTask();
                   }
                }
                return useBankChest;
            }
        }
        return useConveyorBelt;
    }

    private Task2 selectBankState(FurnaceController2 controller) {
                if (!Inventory.contains(12019, 24480)) {
                    return Bank.isOpen() ? withdrawCoalBag : useBankChest;
                }

                // Gloves count as present whether they are carried or worn.
                if (!Inventory.contains(1580, 27031) && !Equipment.contains(1580, 27031)) {
                    return Bank.isOpen() ? withdrawIceGloves : useBankChest;
                }

                // Whenever the gloves are in the inventory, equipIceGloves is returned, so a null
                // result means they are only worn.
                boolean hasStartItems = Inventory.contains(1580, 27031);
                return hasStartItems ? equipIceGloves : null;
            }

}
