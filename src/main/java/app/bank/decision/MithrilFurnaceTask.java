package app.bank.decision;

/**
 * Uses the same ids as MithrilOreTask; the two differ only in base class and task name.
 */
public class MithrilFurnaceTask extends BankTaskResolverBase
{
	private static int[] constants5;

	@Override
	protected int getThreshold() {
		return BarType.MITHRIL.getThreshold();
	}

	@Override
	public int getItemId() {
		return MithrilFurnaceTask.constants5[0];
	}

	@Override
	protected int getOtherItemId() {
		return MithrilFurnaceTask.constants5[1];
	}

	@Override
	public String getTaskName() {
		return StringConstants.pooledString29;
	}

	@Override
	protected Task2 getDefaultTask() {
		// withdrawMithrilOre is built from constants[8] = 447, which is the id getItemId returns here.
		return this.withdrawMithrilOre;
	}

	private static void initConstants6() {
		(MithrilFurnaceTask.constants5 = new int[2])[0] = 447;
		MithrilFurnaceTask.constants5[1] = 2359;
	}

	static {
		MithrilFurnaceTask.initConstants6();
	}
}
