package app.bank.decision;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import net.runelite.api.widgets.WidgetInfo;

import org.junit.Test;

/**
 * The step each strategy chooses, through FurnaceController as the task loop asks for it.
 */
public class RoutineTest extends FurnaceTestBase
{
	private void assertStrategy(Class<? extends FurnacePanel> expected) {
		// The reset is needed because a running strategy would otherwise be kept, as
		// aRunningStrategyIsKeptUntilReset shows.
		furnace.reset();
		furnace.updateStrategy();
		assertEquals(expected, furnace.getStrategy().getClass());
	}

	@Test
	public void theConfigChoosesTheStrategy() {
		// The defaults, gold bars without hybrid, give ItemActionTask.
		assertStrategy(ItemActionTask.class);
		configure("barChoice", BarType.STEEL);
		assertStrategy(IronFurnaceTask.class);
		configure("barChoice", BarType.MITHRIL);
		assertStrategy(MithrilFurnaceTask.class);
		configure("barChoice", BarType.ADAMANTITE);
		assertStrategy(AdamantiteFurnaceTask.class);
		configure("barChoice", BarType.RUNITE);
		assertStrategy(RuniteFurnaceTask.class);
		configure("barChoice", BarType.GOLD);
		// Hybrid applies only with gold as the bar; hybridChoice then picks the strategy, mithril
		// by default.
		configure("hybrid", true);
		assertStrategy(MithrilOreTask.class);
		configure("hybridChoice", BarType.ADAMANTITE);
		assertStrategy(AdamantiteBarTask.class);
		configure("hybridChoice", BarType.RUNITE);
		assertStrategy(RuniteOreTask.class);
	}

	@Test
	public void aRunningStrategyIsKeptUntilReset() {
		furnace.updateStrategy();
		FurnacePanel gold = furnace.getStrategy();
		configure("barChoice", BarType.MITHRIL);
		furnace.updateStrategy();
		// The gold strategy goes on, the same instance, until the controller is reset
		assertSame(gold, furnace.getStrategy());
		furnace.reset();
		furnace.updateStrategy();
		assertTrue(furnace.getStrategy() instanceof MithrilFurnaceTask);
	}

	@Test
	public void goldBars() {
		// The bank is open and nothing is carried; each change below supplies what the last step
		// asked for, so the next missing item becomes the step.
		world.bankOpen = true;
		assertStep(panel -> panel.withdrawIceGloves);
		world.inventory.add(1580, 1);
		// A max cape in the bank comes before the smithing cape, and once it is carried it is
		// equipped.
		world.bank.add(13280, 1);
		assertStep(panel -> panel.withdrawMaxCape);
		world.bank.remove(13280);
		world.inventory.add(13280, 1);
		assertStep(panel -> panel.equipMaxCape);
		world.inventory.remove(13280);
		world.bank.add(9795, 1);
		assertStep(panel -> panel.withdrawSmithingCape);
		world.bank.remove(9795);
		world.inventory.add(9795, 1);
		assertStep(panel -> panel.equipSmithingCape);
		world.inventory.remove(9795);
		// With no cape in the bank or inventory, the gauntlets are next.
		assertStep(panel -> panel.withdrawGauntlets);
		world.inventory.add(776, 1);
		assertStep(panel -> panel.equipGauntlets);
		wear(776);
		assertStep(panel -> panel.withdrawGoldOre);
		world.inventory.add(444, 1);
		assertStep(panel -> panel.useConveyorBelt);
		// Gauntlets taken off again bring equipGauntlets back in place of the belt step.
		world.equipment.remove(776);
		world.inventory.add(776, 1);
		assertStep(panel -> panel.equipGauntlets);
		wear(776);
		world.inventory.remove(444);
		// While this flag is on, the step is to walk to the dispenser.
		controller.getPlayerState().setEnabled(true);
		assertStep(panel -> panel.walkToDispenser);
		controller.getPlayerState().setEnabled(false);
		// With 28 gold bars waiting, the ice gloves go on before the dispenser is used.
		world.varbits.put(947, 28);
		assertStep(panel -> panel.equipIceGloves);
		wear(1580);
		assertStep(panel -> panel.useBarDispenser);
		world.varbits.put(947, 0);
		// Bars carried at the open bank are banked with the deposit-inventory button.
		world.inventory.add(2357, 28);
		assertStep(panel -> panel.depositInventoryWidget);
		// With the bank closed and an empty inventory, the step is to return to the bank chest.
		world.bankOpen = false;
		world.inventory.remove(2357);
		assertStep(panel -> panel.useBankChest);
	}

	@Test
	public void coalBars() {
		// Mithril uses coal, so the coal bag is withdrawn even before the ice gloves.
		configure("barChoice", BarType.MITHRIL);
		world.bankOpen = true;
		assertStep(panel -> panel.withdrawCoalBag);
		world.inventory.add(12019, 1);
		assertStep(panel -> panel.withdrawIceGloves);
		world.inventory.add(1580, 1);
		assertStep(panel -> panel.equipIceGloves);
		wear(1580);
		assertStep(panel -> panel.fillCoalBag);
		// Marks the bag as full without any action, so the bank steps move on to the furnace's
		// contents.
		controller.getCoalBag().refillCount();
		// 53 coal in the furnace is under 27 x 2: coal first
		world.varbits.put(949, 53);
		assertStep(panel -> panel.withdrawCoal);
		world.varbits.put(949, 54);
		assertStep(panel -> panel.withdrawMithrilOre);
		world.inventory.add(453, 1);
		assertStep(panel -> panel.useConveyorBelt);
		world.inventory.remove(453);
		// At the belt with the bag still counted as full, the bag is emptied before anything else.
		world.bankOpen = false;
		world.player.location = BELT;
		assertStep(panel -> panel.emptyCoalBag);
		controller.getCoalBag().setCount(0);
		controller.getPlayerState().setEnabled(true);
		assertStep(panel -> panel.walkToDispenser);
		controller.getPlayerState().setEnabled(false);
		// 27 mithril bars are waiting and the gloves are already worn, so no gloves step comes
		// first.
		world.varbits.put(944, 27);
		assertStep(panel -> panel.useBarDispenser);
		world.varbits.put(944, 0);
		world.bankOpen = true;
		world.inventory.add(2359, 1);
		assertStep(panel -> panel.depositInventoryWidget);
	}

	@Test
	public void hybridBars() {
		configure("hybrid", true);
		world.bankOpen = true;
		world.inventory.add(12019, 1);
		world.equipment.add(1580, 1);
		// Both capes are in the bank: the max cape is asked for first, then the smithing cape once
		// the max cape is gone.
		world.bank.add(13280, 1).add(9795, 1);
		assertStep(panel -> panel.withdrawMaxCape);
		world.bank.remove(13280);
		assertStep(panel -> panel.withdrawSmithingCape);
		world.bank.remove(9795);
		world.inventory.add(9795, 1);
		assertStep(panel -> panel.equipSmithingCape);
		world.inventory.remove(9795);
		world.inventory.add(776, 1);
		controller.getCoalBag().refillCount();
		// Coal is low: a gold-ore trip, gauntlets first
		assertStep(panel -> panel.equipGauntlets);
		wear(776);
		assertStep(panel -> panel.withdrawGoldOre);
		// At the open bank, a bag counted at 10 is refilled.
		controller.getCoalBag().setCount(10);
		assertStep(panel -> panel.refillCoalBag);
		world.bankOpen = false;
		world.player.location = BELT;
		// Away from the bank with 10 in the bag, the step is the bank chest; at 27 the bag is
		// emptied instead.
		assertStep(panel -> panel.useBankChest);
		controller.getCoalBag().setCount(27);
		assertStep(panel -> panel.emptyCoalBag);
		controller.getCoalBag().setCount(10);
		world.equipment.add(9795, 1);
		// Wearing the smithing cape, a bag of only 10 is emptied as well.
		assertStep(panel -> panel.emptyCoalBag);
	}

	@Test
	public void staminaPotionsComeFirstWhileWanted() {
		world.bankOpen = true;
		world.runEnergy = 20;
		world.inventory.add(12625, 1);
		// At 20 energy a carried potion is the step, identified here by its item ids.
		assertArrayEquals(new int[] {12625}, ((ItemInteractTask) step()).getItemIds());
		world.inventory.remove(12625);
		world.bank.add(12625, 5);
		// With potions only in the bank, the step withdraws them all and records a single action.
		assertTrue(step().execute(controller));
		assertEquals("withdrawAll 12625", world.actions.get(0));
		// Energy enough: no potion step, and a carried potion is deposited
		world.runEnergy = 100;
		assertStep(panel -> panel.withdrawIceGloves);
		// The carried potion now makes deposit-inventory the step.
		world.inventory.add(229, 1);
		assertEquals(WidgetInfo.BANK_DEPOSIT_INVENTORY, ((WidgetClickTask) step()).getWidgetInfo());
		// With staminas off, low energy no longer asks for a potion, yet the carried one is still
		// deposited.
		configure("useStams", false);
		world.runEnergy = 20;
		assertEquals(WidgetInfo.BANK_DEPOSIT_INVENTORY, ((WidgetClickTask) step()).getWidgetInfo());
		world.inventory.remove(229);
		assertStep(panel -> panel.withdrawIceGloves);
	}

	@Test
	public void aStaminaPotionIsWantedWhenTheLastTripWouldLeaveTooLittleEnergy() {
		StaminaTask stamina = controller.getPlayerState();
		world.bankOpen = true;
		// The first bank opening only stores 90; with no earlier bank reading there is no trip
		// figure yet.
		world.runEnergy = 90;
		assertEquals(false, stamina.needsStamina());
		world.bankOpen = false;
		// Closing the bank records nothing; the trip figure is taken at the next opening.
		world.runEnergy = 60;
		assertEquals(false, stamina.needsStamina());
		// The trip used 30: 60 less 30 is not over the threshold of 30
		world.bankOpen = true;
		assertTrue(stamina.needsStamina());
		// The figure is kept while the bank stays open
		assertTrue(stamina.needsStamina());
		// 61 less the kept 30 leaves 31, which is over the threshold.
		world.runEnergy = 61;
		assertEquals(false, stamina.needsStamina());
		// With stamina use off, low energy wants no potion
		configure("useStams", false);
		world.runEnergy = 0;
		assertEquals(false, stamina.needsStamina());
	}

	@Test
	public void withNoPotionAnywhereAFullInventoryIsDepositedFirst() {
		world.bankOpen = true;
		world.runEnergy = 0;
		// With no potion anywhere and zero energy, the routine falls through to withdrawing the
		// coal bag.
		assertArrayEquals(new int[] {12019}, ((ItemInteractTask) step()).getItemIds());
		// Coal in all 28 slots makes depositing the first step.
		for (int slot = 0; slot < 28; slot++) {
			world.inventory.add(453, 1);
		}
		assertEquals(WidgetInfo.BANK_DEPOSIT_INVENTORY, ((WidgetClickTask) step()).getWidgetInfo());
	}
}
