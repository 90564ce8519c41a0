package app.bank.decision;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.client.plugins.fw.TaskManager;
import gg.normetro.minigames.SquireBlastFurnace;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.runelite.api.GameObject;
import net.runelite.api.coords.WorldPoint;

import org.junit.Test;

/**
 * The task loop's tasks and the steps they carry out on the stand-in.
 */
public class TaskTest extends FurnaceTestBase
{
	/**
	 * A mithril strategy supplies the step objects; none of its state is advanced here.
	 */
	private final FurnacePanel panel = new MithrilFurnaceTask();

	@Test
	public void runIsTurnedOnOnceEnergyReachesTheThreshold() {
		RunToggleTask run = new RunToggleTask();
		world.runEnergy = 24;
		// At 24 energy nothing happens; at 25 run is toggled once, and the next call sees it
		// already on and does nothing.
		assertFalse(run.run());
		assertTrue(world.actions.isEmpty());
		world.runEnergy = 25;
		assertTrue(run.run());
		assertTrue(world.runEnabled);
		assertFalse(run.run());
		// The next threshold is at least 15
		world.runEnabled = false;
		world.runEnergy = 14;
		assertFalse(run.run());
		// Across all the calls only that one toggle was recorded.
		assertEquals(Collections.singletonList("toggleRun"), world.actions);
	}

	@Test
	public void theCoalBagIsFilledAndGearEquippedFromTheBanksInventory() {
		BankFillCoalBagTask fill = injector.getInstance(BankFillCoalBagTask.class);
		world.bankOpen = true;
		// Without the coal bag in the inventory the fill task does nothing and returns false.
		assertFalse(fill.execute((ItemInteractTask) panel.fillCoalBag, controller));
		world.inventory.add(12019, 1);
		assertTrue(fill.execute((ItemInteractTask) panel.fillCoalBag, controller));
		assertTrue(controller.getCoalBag().isFull());
		world.inventory.add(776, 1);
		injector.getInstance(EquipGauntletsTask.class).execute((ItemInteractTask) panel.equipGauntlets, controller);
		// Exactly one interaction each for the bag and the gauntlets, in that order.
		assertEquals(2, world.actions.size());
		assertTrue(world.actions.get(0).startsWith("interact 12019 "));
		assertTrue(world.actions.get(1).startsWith("interact 776 "));
	}

	@Test
	public void stepsActOnTheStandIn() {
		world.bank.add(447, 5).add(9796, 1);
		assertTrue(panel.withdrawSmithingCape.execute(controller));
		world.bank.remove(9796);
		// Once the cape is gone from the bank the withdrawal fails and records nothing.
		assertFalse(panel.withdrawSmithingCape.execute(controller));
		world.objects.add(new GameObject(9100, BELT));
		assertTrue(panel.useConveyorBelt.execute(controller));
		// There is no bank chest object in this world, so this step fails.
		assertFalse(panel.useBankChest.execute(controller));
		world.productionOpen = true;
		// With the production window open, using the belt also records choosePreviousOption after
		// the interaction.
		assertTrue(panel.useConveyorBelt.execute(controller));
		assertTrue(panel.walkToDispenser.execute(controller));
		assertSame(SquireBlastFurnace.furnaceLocation, world.destination);
		// The deposit button works only while the bank is open.
		assertFalse(panel.depositInventoryWidget.execute(controller));
		world.bankOpen = true;
		assertTrue(panel.depositInventoryWidget.execute(controller));
		assertEquals(Arrays.asList("withdrawAll 9796", "interact 9100 0", "choosePreviousOption",
				"setDestination " + SquireBlastFurnace.furnaceLocation, "interact BANK_DEPOSIT_INVENTORY 0"), world.actions);
	}

	@Test
	public void theDefaultStepWaitsWhileThePlayerWalksFarAndSkipsFilteredSteps() {
		DefaultStepTask defaultStep = injector.getInstance(DefaultStepTask.class);
		world.objects.add(new GameObject(9100, BELT));
		world.player.moving = true;
		// While moving toward a destination at x 3 the step waits and records nothing; toward x 2
		// it acts.
		world.destination = new WorldPoint(3, 0, 0);
		assertFalse(defaultStep.execute(panel.useConveyorBelt, controller));
		assertTrue(world.actions.isEmpty());
		world.destination = new WorldPoint(2, 0, 0);
		assertTrue(defaultStep.execute(panel.useConveyorBelt, controller));
		assertEquals(1, world.actions.size());
		// A step another task filters for is left to that task
		furnace.getStepFilters().add(name -> true);
		assertFalse(defaultStep.execute(panel.useConveyorBelt, controller));
		assertEquals(1, world.actions.size());
	}

	@Test
	public void theTaskManagerRunsByPriorityAndStopsAtTheFirstThatActs() {
		List<String> ran = new ArrayList<>();
		@TaskDesc(name = "recorded")
		class Recorded extends Task {
			private final String label;
			private final boolean acts;

			Recorded(String label, boolean acts) {
				this.label = label;
				this.acts = acts;
			}

			@Override
			public boolean run() {
				ran.add(label);
				return acts;
			}
		}
		@TaskDesc(name = "low", priority = -1)
		class Low extends Recorded {
			Low() {
				super("low", true);
			}
		}
		TaskManager manager = new TaskManager();
		// Added out of order: Low has priority -1 and sorts last, while the three default-priority
		// tasks keep the order they were added in. So idle runs, acts runs and stops the loop, and
		// neither after nor low runs.
		manager.addTask(new Low());
		manager.addTask(new Recorded("idle", false));
		manager.addTask(new Recorded("acts", true));
		manager.addTask(new Recorded("after", true));
		assertTrue(manager.runTasks());
		assertEquals(Arrays.asList("idle", "acts"), ran);
	}
}
