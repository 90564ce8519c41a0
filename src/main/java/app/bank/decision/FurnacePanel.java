package app.bank.decision;

import gg.normetro.minigames.SquireBlastFurnace;

import net.runelite.api.widgets.WidgetInfo;

/**
 * Base for the bank-decision tasks. Every instance builds its own full set of tasks, and
 * subclasses return one of them as their default.
 */
public abstract class FurnacePanel
{
	/**
	 * The static block fills this before any constructor runs, so the constructor can index it. It
	 * needs at least 28 entries because index 27 is read.
	 */
	private static int[] constants;

	public abstract Task2 nextStep(final FurnaceController2 controller);

	public abstract String getTaskName();

	protected final Task2 fillCoalBag;
	protected final Task2 refillCoalBag;
	protected final Task2 emptyCoalBag;
	protected final Task2 withdrawCoalBag;
	protected final Task2 withdrawCoal;
	protected final Task2 withdrawGoldOre;
	protected final Task2 withdrawIronOre;
	protected final Task2 withdrawMithrilOre;
	protected final Task2 withdrawAdamantiteOre;
	protected final Task2 withdrawRuniteOre;
	protected final Task2 equipIceGloves;
	protected final Task2 withdrawIceGloves;
	protected final Task2 withdrawGauntlets;
	protected final Task2 equipGauntlets;
	protected final Task2 withdrawSmithingCape;
	protected final Task2 withdrawMaxCape;
	protected final Task2 equipSmithingCape;
	protected final Task2 equipMaxCape;
	protected final Task2 rootWidget;
	protected final Task2 inventoryWidget;
	protected final Task2 depositInventoryWidget;
	protected final Task2 useConveyorBelt;
	protected final Task2 useBankChest;
	protected final Task2 useBarDispenser;
	protected final Task2 walkToDispenser;

	public FurnacePanel() {
		// The first four tasks share constants[2] and constants[4], so editing either entry
		// changes all four.
		fillCoalBag = new ItemInteractTask(StringConstants.pooledString0, new int[] { constants[2], constants[4] });
		refillCoalBag = new ItemInteractTask(StringConstants.pooledString1, new int[] { constants[2], constants[4] });
		emptyCoalBag = new ItemInteractTask(StringConstants.pooledString2, new int[] { constants[2], constants[4] });
		withdrawCoalBag = new WithdrawTask(StringConstants.pooledString3, new int[] { constants[2], constants[4] });
		withdrawCoal = new WithdrawTask(StringConstants.pooledString4, new int[] { constants[5] });
		withdrawGoldOre = new WithdrawTask(StringConstants.pooledString5, new int[] { constants[6] });
		// The ids in constants[7..10] (440, 447, 449, 451) also appear in the Iron, Mithril and
		// Runite tasks' getItemId and in FurnaceController2's supply check. Keep these tables in
		// step.
		withdrawIronOre = new WithdrawTask(StringConstants.pooledString6, new int[] { constants[7] });
		withdrawMithrilOre = new WithdrawTask(StringConstants.pooledString7, new int[] { constants[8] });
		withdrawAdamantiteOre = new WithdrawTask(StringConstants.pooledString8, new int[] { constants[9] });
		withdrawRuniteOre = new WithdrawTask(StringConstants.pooledString9, new int[] { constants[10] });
		withdrawIceGloves = new WithdrawTask(StringConstants.pooledString12, new int[] { constants[11], constants[12] });
		equipIceGloves = new ItemInteractTask(StringConstants.pooledString13, new int[] { constants[11], constants[12] });
		withdrawGauntlets = new WithdrawTask(StringConstants.pooledString14, new int[] { constants[13] });
		equipGauntlets = new ItemInteractTask(StringConstants.pooledString15, new int[] { constants[13] });
		withdrawSmithingCape = new WithdrawTask(StringConstants.pooledString16, new int[] { constants[14], constants[15] });
		withdrawMaxCape = new WithdrawTask(StringConstants.pooledString17, new int[] { constants[16] });
		equipSmithingCape = new ItemInteractTask(StringConstants.pooledString18, new int[] { constants[14], constants[15] });
		equipMaxCape = new ItemInteractTask(StringConstants.pooledString19, new int[] { constants[16] });
		// This is the only task whose ids come from FurnaceBar rather than this table.
		inventoryWidget = new ItemInteractTask(StringConstants.pooledString10, FurnaceBar.getDefaultItems());
		rootWidget = new ItemInteractTask(StringConstants.pooledString11, new int[] { constants[18], constants[19], constants[20], constants[22], constants[24] });
		depositInventoryWidget = new WidgetClickTask(StringConstants.pooledString20, WidgetInfo.BANK_DEPOSIT_INVENTORY);
		useConveyorBelt = new ObjectInteractTask(StringConstants.pooledString21, constants[25]);
		useBankChest = new ObjectInteractTask(StringConstants.pooledString22, constants[26]);
		useBarDispenser = new ObjectInteractTask(StringConstants.pooledString23, constants[27]);
		// The destination is read from a static field at construction, so that field must already
		// hold its value when a panel is created.
		walkToDispenser = new WalkTask(StringConstants.pooledString24, SquireBlastFurnace.furnaceLocation);
	}

	// Item and object ids used by the tasks above
	private static void initConstants() {
		constants = new int[28];
		constants[0] = 2;
		constants[1] = 0;
		constants[2] = 12019;
		constants[3] = 1;
		constants[4] = 24480;
		constants[5] = 453;
		constants[6] = 444;
		constants[7] = 440;
		constants[8] = 447;
		constants[9] = 449;
		constants[10] = 451;
		constants[11] = 1580;
		constants[12] = 27031;
		constants[13] = 776;
		constants[14] = 9795;
		constants[15] = 9796;
		constants[16] = 13280;
		constants[17] = 5;
		constants[18] = 229;
		constants[19] = 12631;
		constants[20] = 12629;
		constants[21] = 3;
		constants[22] = 12627;
		constants[23] = 4;
		constants[24] = 12625;
		constants[25] = 9100;
		constants[26] = 26707;
		constants[27] = 9092;
	}

	static {
		FurnacePanel.initConstants();
	}
}
