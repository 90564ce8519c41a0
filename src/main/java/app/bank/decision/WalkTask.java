/*
 * Sets the movement destination to one fixed world point each time it runs; getDestination exposes
 * that point.
 */
package app.bank.decision;

import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.movement.Movement;

public class WalkTask extends Task2 {

    private static int[] constants;
    // Where player will go
    private final WorldPoint destination;

    static {
        initConstants();
    }

    public WalkTask(String name, WorldPoint destination) {
        super(name);
        this.destination = destination;
    }

    public WorldPoint getDestination() {
        return this.destination;
    }

    @Override
    public boolean execute(FurnaceController2 context) {
        Movement.setDestination(this.destination);
        // constants[0] is 2 ^ 3 = 1, so this returns true right after the destination is set.
        return constants[0] != 0;
    }

    private static void initConstants() {
        constants = new int[1];
        constants[0] = 2 ^ 3;
    }
}
