package app.bank.decision;

/**
 * The ids 440 and 2353 also appear in FurnaceController2's supply and varbit checks.
 */
public class IronFurnaceTask extends BankTaskResolverBase
{
	private static int[] constants9;

	@Override
	public int getItemId() {
		return IronFurnaceTask.constants9[0];
	}

	@Override
	public String getTaskName() {
		return StringConstants.pooledString33;
	}

	@Override
	protected int getThreshold() {
		return BarType.STEEL.getThreshold();
	}

	@Override
	protected int getOtherItemId() {
		return IronFurnaceTask.constants9[1];
	}

	@Override
	protected Task2 getDefaultTask() {
		// withdrawIronOre is built from id 440, which is what getItemId returns.
		return this.withdrawIronOre;
	}

	private static void initConstants10() {
		(IronFurnaceTask.constants9 = new int[2])[0] = 440;
		IronFurnaceTask.constants9[1] = 2353;
	}

	static {
		IronFurnaceTask.initConstants10();
	}
}
