package app.bank.decision;

/**
 * Mirrors RuniteFurnaceTask's ids but extends BankTaskResolver.
 */
public class RuniteOreTask extends BankTaskResolver
{
	private static int[] constants8;

	@Override
	protected int getThreshold() {
		return BarType.RUNITE.getThreshold();
	}

	@Override
	protected int getOtherItemId() {
		return RuniteOreTask.constants8[1];
	}

	@Override
	public int getItemId() {
		return RuniteOreTask.constants8[0];
	}

	@Override
	protected Task2 getDefaultTask() {
		// withdrawRuniteOre wraps id 451, which matches getItemId.
		return this.withdrawRuniteOre;
	}

	@Override
	public String getTaskName() {
		return StringConstants.pooledString32;
	}

	private static void initConstants9() {
		(RuniteOreTask.constants8 = new int[2])[0] = 451;
		RuniteOreTask.constants8[1] = 2363;
	}

	static {
		RuniteOreTask.initConstants9();
	}
}
