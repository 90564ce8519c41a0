package app.bank.decision;

import gg.normetro.client.plugins.fw.Task;
import gg.normetro.client.plugins.fw.TaskDesc;

import net.unethicalite.api.commons.Rand;
import net.unethicalite.api.movement.Movement;

@TaskDesc(name = "Turning run on", priority = 1)
public class RunToggleTask extends Task {

    int runEnergyThreshold;
    private static int[] numbers;

    @Override
    public boolean run() {
        if (RunToggleTask.isNonZero(Movement.isRunEnabled() ? 1 : 0)) {
            return numbers[1] != 0;
        }
        if (RunToggleTask.isLessThan(Movement.getRunEnergy(), this.runEnergyThreshold)) {
            return numbers[1] != 0;
        }
        Movement.toggleRun();
        this.runEnergyThreshold = Rand.nextInt(numbers[2], numbers[3]);
        return numbers[4] != 0;
    }

    static {
        RunToggleTask.initNumbers();
    }

    public RunToggleTask() {
        this.runEnergyThreshold = numbers[0];
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    private static boolean isLessThan(int n, int n2) {
        return n < n2;
    }

    private static void initNumbers() {
        numbers = new int[5];
        RunToggleTask.numbers[0] = 25;
        RunToggleTask.numbers[1] = 0;
        RunToggleTask.numbers[2] = 15;
        RunToggleTask.numbers[3] = 50;
        RunToggleTask.numbers[4] = 1;
    }
}
