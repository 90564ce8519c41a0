package app.bank.decision;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.minigames.SquireBlastFurnace;

import java.util.function.Predicate;

public abstract class TaskBase<E extends Task2> extends Task {

    private static int[] numbers;
    protected final SquireBlastFurnace furnace;
    protected final FurnaceController stateSource;
    protected final Class<E> taskType;
    protected final Predicate<String> filter;

    static {
        TaskBase.initNumbers();
    }

    @Override
    public boolean run() {
        // Only runs when the current step has this task's type and passes the filter
        Task2 task = this.stateSource.resolveStep();
        if (TaskBase.isZero(this.taskType.isInstance(task) ? 1 : 0)) {
            return numbers[0] != 0;
        }
        if (TaskBase.isNotNull(this.filter) && TaskBase.isZero(this.filter.test(task.getName()) ? 1 : 0)) {
            return numbers[0] != 0;
        }
        FurnaceController2 controller = this.furnace.getFurnaceController2();
        return this.execute(this.taskType.cast(task), controller);
    }

    public abstract boolean execute(E task, FurnaceController2 controller);

    public TaskBase(SquireBlastFurnace furnace, Class<E> clazz) {
        this.furnace = furnace;
        this.stateSource = furnace.getFurnaceController();
        this.taskType = clazz;
        this.filter = null;
    }

    private static boolean isZero(int n) {
        return n == 0;
    }

    public TaskBase(SquireBlastFurnace furnace, Class<E> clazz, Predicate<String> predicate) {
        this.furnace = furnace;
        this.stateSource = furnace.getFurnaceController();
        this.taskType = clazz;
        this.filter = predicate;
        this.stateSource.getStepFilters().add(predicate);
    }

    private static boolean isNotNull(Object object) {
        return object != null;
    }

    private static void initNumbers() {
        numbers = new int[1];
        TaskBase.numbers[0] = (72 ^ 103 ^ (114 ^ 89)) & ~(133 ^ 138);
    }
}
