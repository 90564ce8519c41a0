package app.bank.decision;

/**
 * Shares both ids with MithrilFurnaceTask but extends BankTaskResolver instead.
 */
public class MithrilOreTask extends BankTaskResolver
{
	private static int[] constants6;

	@Override
	public int getItemId() {
		return MithrilOreTask.constants6[0];
	}

	@Override
	protected int getOtherItemId() {
		return MithrilOreTask.constants6[1];
	}

	@Override
	public String getTaskName() {
		return StringConstants.pooledString30;
	}

	@Override
	protected int getThreshold() {
		return BarType.MITHRIL.getThreshold();
	}

	@Override
	protected Task2 getDefaultTask() {
		// withdrawMithrilOre wraps id 447, which matches getItemId.
		return this.withdrawMithrilOre;
	}

	private static void initConstants7() {
		(MithrilOreTask.constants6 = new int[2])[0] = 447;
		MithrilOreTask.constants6[1] = 2359;
	}

	static {
		MithrilOreTask.initConstants7();
	}
}
