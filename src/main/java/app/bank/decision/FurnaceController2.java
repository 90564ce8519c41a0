package app.bank.decision;

import gg.normetro.minigames.SquireBlastFurnaceConfig;

import javax.inject.Inject;
import javax.inject.Singleton;

import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Equipment;
import net.unethicalite.api.items.Inventory;

/**
 * A single instance is shared through injection. Each update refreshes the stamina flag, the carry
 * capacity and the tracker snapshots.
 */
@Singleton
public class FurnaceController2
{
	private static int[] constants;
	@Inject
	private BankSlotTracker coalBag;
	@Inject
	private InventoryTracker inventory;
	@Inject
	private SquireBlastFurnaceConfig config;
	@Inject
	private BankChecker bankChecker;
	@Inject
	private BlastFurnaceProgress furnaceProgress;
	@Inject
	private StaminaTask playerState;
	@Inject
	private EquipmentChecker equipmentChecker;

	public EquipmentChecker getEquipmentChecker() {
		return this.equipmentChecker;
	}

	public void resetState() {
		this.furnaceProgress.clearSnapshot();
		this.inventory.reset();
	}

	public InventoryTracker getInventory() {
		return this.inventory;
	}

	public BankChecker getBankChecker() {
		return this.bankChecker;
	}

	public BankSlotTracker getCoalBag() {
		return this.coalBag;
	}

	public SquireBlastFurnaceConfig getConfig() {
		return this.config;
	}

	public BlastFurnaceProgress getFurnaceProgress() {
		return this.furnaceProgress;
	}

	public void update() {
		// Sets playerState's flag only when near the furnace and the inventory holds one of
		// ids 444, 440, 447, 449 or 451. Otherwise the flag is left as it was.
		if (isNonZero(this.playerState.isNearFurnace() ? 1 : 0) && (!isZero(this.inventory.hasCountChanged(FurnaceController2.constants[0]) ? 1 : 0) || !isZero(this.inventory.hasCountChanged(FurnaceController2.constants[1]) ? 1 : 0) || !isZero(this.inventory.hasCountChanged(FurnaceController2.constants[2]) ? 1 : 0) || !isZero(this.inventory.hasCountChanged(FurnaceController2.constants[3]) ? 1 : 0) || isNonZero(this.inventory.hasCountChanged(FurnaceController2.constants[4]) ? 1 : 0))) {
			this.playerState.setEnabled(FurnaceController2.constants[5] != 0);
		}
		// This check runs after the enable check. If any of ids 2357–2363 is set, the flag ends
		// false even when the first branch just set it true.
		if (isNonZero(this.furnaceProgress.hasAnyVarbit(FurnaceController2.constants[6], FurnaceController2.constants[7], FurnaceController2.constants[8], FurnaceController2.constants[9], FurnaceController2.constants[10]) ? 1 : 0)) {
			this.playerState.setEnabled(FurnaceController2.constants[11] != 0);
		}
		// Capacity is 36 when any of equipment ids 9795, 9796 or 13280 is worn, and 27 otherwise.
		// These are the same ids FurnacePanel reads from constants[14..16].
		if (isNonZero(Equipment.contains(FurnaceController2.constants[12], FurnaceController2.constants[13], FurnaceController2.constants[14]) ? 1 : 0)) {
			this.coalBag.setCapacity(FurnaceController2.constants[15]);
		}
		else {
			this.coalBag.setCapacity(FurnaceController2.constants[16]);
		}
		// All four conditions must hold. Id 453 is checked both in the supply tracker and in the
		// live inventory.
		if (isPositive(this.coalBag.getAmount()) && isNonZero(Bank.isOpen() ? 1 : 0) && isNonZero(this.inventory.hasCountChanged(FurnaceController2.constants[17]) ? 1 : 0) && isNonZero(Inventory.contains(FurnaceController2.constants[18]) ? 1 : 0)) {
			this.coalBag.adjustAmount(FurnaceController2.constants[19]);
		}
		// The snapshots come last, so every check above reads the trackers as they were before
		// this update's snapshot.
		this.inventory.snapshot();
		this.furnaceProgress.snapshotCounts();
	}

	public StaminaTask getPlayerState() {
		return this.playerState;
	}

	private static boolean isNonZero(int value) {
		return value != 0;
	}

	private static boolean isPositive(int value) {
		return value > 0;
	}

	private static boolean isZero(int value) {
		return value == 0;
	}

	private static void initConstants() {
		(FurnaceController2.constants = new int[20])[0] = 444;
		FurnaceController2.constants[1] = 440;
		FurnaceController2.constants[2] = 447;
		FurnaceController2.constants[3] = 449;
		FurnaceController2.constants[4] = 451;
		FurnaceController2.constants[5] = 1;
		FurnaceController2.constants[6] = 2357;
		FurnaceController2.constants[7] = 2353;
		FurnaceController2.constants[8] = 2359;
		FurnaceController2.constants[9] = 2361;
		FurnaceController2.constants[10] = 2363;
		FurnaceController2.constants[11] = 0;
		FurnaceController2.constants[12] = 9795;
		FurnaceController2.constants[13] = 9796;
		FurnaceController2.constants[14] = 13280;
		FurnaceController2.constants[15] = 36;
		FurnaceController2.constants[16] = 27;
		FurnaceController2.constants[17] = 453;
		FurnaceController2.constants[18] = 453;
		FurnaceController2.constants[19] = 0;
	}

	static {
		FurnaceController2.initConstants();
	}
}
