package app.bank.decision;

public class AdamantiteBarTask extends BankTaskResolver {

    private static int[] numbers;

    static {
        AdamantiteBarTask.initNumbers();
    }

    @Override
    public int getItemId() {
        return numbers[0];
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
    public String getTaskName() {
        return StringConstants.pooledString35;
    }

    @Override
    protected Task2 getDefaultTask() {
        return withdrawAdamantiteOre;
    }

    private static void initNumbers() {
        numbers = new int[2];
        AdamantiteBarTask.numbers[0] = 449;
        AdamantiteBarTask.numbers[1] = 2361;
    }
}
