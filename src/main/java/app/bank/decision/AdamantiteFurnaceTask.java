package app.bank.decision;

public class AdamantiteFurnaceTask extends BankTaskResolverBase {

    private static int[] numbers;

    static {
        AdamantiteFurnaceTask.initNumbers();
    }

    private static void initNumbers() {
        numbers = new int[2];
        AdamantiteFurnaceTask.numbers[0] = 449;
        AdamantiteFurnaceTask.numbers[1] = 2361;
    }

    @Override
    protected Task2 getDefaultTask() {
        return withdrawAdamantiteOre;
    }

    @Override
    public String getTaskName() {
        return StringConstants.pooledString34;
    }

    @Override
    protected int getOtherItemId() {
        return numbers[1];
    }

    @Override
    protected int getThreshold() {
        return BarType.ADAMANTITE.getThreshold();
    }

    @Override
    public int getItemId() {
        return numbers[0];
    }
}
