package app.bank.decision;

/**
 * Uses the same ids as RuniteOreTask (451, 2363); only the base class and task name differ.
 */
public class RuniteFurnaceTask extends BankTaskResolverBase
{
	private static int[] constants7;

	@Override
	public int getItemId() {
		return RuniteFurnaceTask.constants7[0];
	}

	@Override
	public String getTaskName() {
		return StringConstants.pooledString31;
	}

	@Override
	protected int getOtherItemId() {
		return RuniteFurnaceTask.constants7[1];
	}

	@Override
	protected int getThreshold() {
		return BarType.RUNITE.getThreshold();
	}

	@Override
	protected Task2 getDefaultTask() {
		// withdrawRuniteOre is built from id 451, the same id getItemId returns.
		return this.withdrawRuniteOre;
	}

	private static void initConstants8() {
		(RuniteFurnaceTask.constants7 = new int[2])[0] = 451;
		RuniteFurnaceTask.constants7[1] = 2363;
	}

	static {
		RuniteFurnaceTask.initConstants8();
	}
}
