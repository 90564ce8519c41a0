package app.bank.decision;

public class AdamantiteBarTask extends BankTaskResolver {

    private static int[] numbers;

    static {
        AdamantiteBarTask.initNumbers();
    }

    @Override // app.bank.decision.BankTaskResolver
    public int getItemId() {
        return numbers[0];
    }

    @Override // app.bank.decision.BankTaskResolver
    protected int getOtherItemId() {
        return numbers[1];
    }

    @Override // app.bank.decision.BankTaskResolver
    protected int getThreshold() {
        return BarType.ADAMANTITE.getThreshold();
    }

    @Override // app.bank.decision.BankTaskResolver
    public String getTaskName() {
        return StringConstants.pooledString35;
    }

    @Override // app.bank.decision.BankTaskResolver
    protected Task2 getDefaultTask() {
        return withdrawAdamantiteOre;
    }

    private static void initNumbers() {
        numbers = new int[2];
        AdamantiteBarTask.numbers[0] = 449;
        AdamantiteBarTask.numbers[1] = 2361;
    }
}
