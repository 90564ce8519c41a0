package app.bank.decision;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.minigames.SquireBlastFurnace;

import net.runelite.api.Player;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.movement.Movement;

@TaskDesc(name = "Default step", priority = -1)
public class DefaultStepTask extends TaskBase<Task2> {

    private static int[] numbers;

    @Inject
    public DefaultStepTask(SquireBlastFurnace furnace) {
        super(furnace, Task2.class);
    }

    static {
        DefaultStepTask.initNumbers();
    }

    @Override
    public boolean execute(Task2 task, FurnaceController2 controller) {
        if (DefaultStepTask.isNonZero(this.stateSource.matchesFilters(task) ? 1 : 0)) {
            return numbers[0] != 0;
        }
        Player local = Players.getLocal();
        if (DefaultStepTask.isNonZero(local.isMoving() ? 1 : 0) && DefaultStepTask.isZero(task instanceof ItemInteractTask ? 1 : 0)) {
            WorldPoint worldPoint = Movement.getDestination();
            if (DefaultStepTask.isNotNull(worldPoint) && DefaultStepTask.isGreaterThan(worldPoint.distanceTo(local.getWorldLocation()), numbers[1])) {
                return numbers[0] != 0;
            }
        }
        return task.execute(this.furnace.getFurnaceController2());
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    private static boolean isZero(int n) {
        return n == 0;
    }

    private static boolean isNotNull(Object object) {
        return object != null;
    }

    private static boolean isGreaterThan(int n, int n2) {
        return n > n2;
    }

    private static void initNumbers() {
        numbers = new int[2];
        DefaultStepTask.numbers[0] = 0;
        DefaultStepTask.numbers[1] = 2;
    }
}
