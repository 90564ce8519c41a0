package app.bank.decision;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.NoSuchElementException;

import org.junit.Test;

/**
 * The statistics and the trackers the strategies read.
 */
public class TrackerTest extends FurnaceTestBase
{
	// What a game tick does to the trackers, in the plugin's order
	private void tick() {
		injector.getInstance(ProfitTracker.class).countItems();
		controller.update();
	}

	@Test
	public void barsOutOfTheDispenserAreCountedOnce() {
		ProfitTracker profit = injector.getInstance(ProfitTracker.class);
		configure("barChoice", BarType.MITHRIL);
		furnace.updateStrategy();
		tick();
		// 10 mithril bars appear, then a tick with no change, then 5 gold bars, then the mithril
		// leaves; the total is 15, so each bar is counted once.
		world.varbits.put(944, 10);
		tick();
		tick();
		world.varbits.put(947, 5);
		tick();
		world.varbits.put(944, 0);
		tick();
		assertEquals(15, profit.getTotalBars());
		assertEquals(15.0, profit.getTotalValue(), 0.0);
		// Mithril takes two coal an ore: 150 coal make 75 bars of the 100 ores
		world.bankOpen = true;
		// 100 mithril ore and 150 coal make 75 bars, because coal is the limit at two per ore.
		world.bank.add(447, 100).add(453, 150).add(444, 20);
		assertEquals(75, profit.getCountRemaining());
		configure("barChoice", BarType.GOLD);
		configure("hybrid", true);
		furnace.reset();
		furnace.updateStrategy();
		// The hybrid run also counts the 20 gold ores, so 75 plus 20 gives 95.
		assertEquals(95, profit.getCountRemaining());
		// The last bank seen is kept while it is closed
		world.bankOpen = false;
		assertEquals(95, profit.getCountRemaining());
	}

	@Test
	public void theUpdateSetsCapacityAndTheFurnaceFlag() {
		StaminaTask furnaceFlag = controller.getPlayerState();
		// An ore carried away from the belt leaves the flag off, and the default capacity is 27.
		world.inventory.add(447, 1);
		controller.update();
		assertFalse(furnaceFlag.isEnabled());
		assertEquals(27, controller.getCoalBag().getCapacity());
		// Ore that leaves the inventory at the belt is on its way into the furnace
		world.player.location = BELT;
		world.inventory.remove(447);
		// Wearing the max cape raises the capacity to 36.
		world.equipment.add(13280, 1);
		controller.update();
		assertTrue(furnaceFlag.isEnabled());
		assertEquals(36, controller.getCoalBag().getCapacity());
		// A further update with no change keeps the flag on; a mithril bar count of 1 turns it
		// off.
		controller.update();
		assertTrue(furnaceFlag.isEnabled());
		world.varbits.put(944, 1);
		controller.update();
		assertFalse(furnaceFlag.isEnabled());
	}

	@Test
	public void theCoalBagCountFillsEmptiesAndClamps() {
		BankSlotTracker bag = controller.getCoalBag();
		world.bankOpen = true;
		bag.refillCount();
		assertTrue(bag.isFull());
		world.bankOpen = false;
		for (int slot = 0; slot < 20; slot++) {
			world.inventory.add(453, 1);
		}
		// Emptied into the 8 free slots
		bag.updateCount();
		// 27 less those 8 leaves 19 in the bag.
		assertEquals(19, bag.getCount());
		bag.refillCount();
		assertEquals(27, bag.getCount());
		// A negative count reads as empty.
		bag.setCount(-4);
		assertTrue(bag.isEmpty());
	}

	@Test
	public void theInventoryTrackerMeasuresChangeSinceItsSnapshot() {
		InventoryTracker inventory = controller.getInventory();
		world.inventory.add(447, 1).add(2359, 1).add(12019, 1);
		// Before any snapshot the difference is the whole count.
		assertEquals(1, inventory.getCountDifference(447));
		inventory.snapshot();
		assertFalse(inventory.hasCountChanged(447));
		world.inventory.remove(447);
		assertEquals(-1, inventory.getCountDifference(447));
		assertTrue(inventory.hasCountChanged(447));
		// After the ore is removed two items remain, which leaves 26 free slots.
		assertEquals(26, inventory.getFreeSlots());
		// Furnace items count as free
		assertEquals(27, inventory.countUnlisted());
		inventory.reset();
		assertEquals(0, inventory.getCountDifference(447));
	}

	@Test
	public void theFurnaceProgressSumsVarbitsAndTheirChange() {
		BlastFurnaceProgress progress = controller.getFurnaceProgress();
		world.varbits.put(949, 40);
		world.varbits.put(952, 3);
		// The coal varbit holds 40 and the mithril ore varbit holds 3, so the sum is 43.
		assertEquals(43, progress.sumVarbits(453, 447));
		progress.snapshotCounts();
		world.varbits.put(949, 60);
		// 60 less the snapshot's 40.
		assertEquals(20, progress.getChangeSince(453));
		progress.clearSnapshot();
		// Without a snapshot the change is the whole count.
		assertEquals(60, progress.getChangeSince(453));
		// The mithril bar varbit was never set here.
		assertFalse(progress.hasAnyVarbit(2359));
		try {
			progress.sumVarbits(1);
			fail();
		} catch (AssertionError | NoSuchElementException expected) {
			// An id the furnace does not hold has no varbit
		}
	}

	@Test
	public void theBankAndEquipmentCheckersCount() {
		BankChecker bank = controller.getBankChecker();
		world.bank.add(440, 5);
		// Each id listed is counted on its own, so 440 listed twice gives 5 plus 5.
		assertEquals(10, bank.countItemsInBank(440, 440));
		// True when any one of the listed ids is in the bank.
		assertTrue(bank.isInBank(447, 440));
		assertFalse(bank.isInBank(447));
		assertFalse(bank.isBankReadyForInput());
		// The bank accepts input only while the pin window is open.
		world.pinWindowOpen = true;
		assertTrue(bank.isBankReadyForInput());
		EquipmentChecker equipment = controller.getEquipmentChecker();
		assertFalse(equipment.isEquipped());
		// 27031 alone makes the first set; the second set also needs 13280.
		world.equipment.add(27031, 1);
		assertTrue(equipment.isFirstSetWorn());
		assertFalse(equipment.isSecondSetWorn());
		world.equipment.add(13280, 1);
		assertTrue(equipment.isSecondSetWorn());
	}
}
