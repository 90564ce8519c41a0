/*
 * Decides whether a stamina boost is needed from the config and the run energy left after a trip,
 * and whether the player stands near a fixed world point; also carries an enabled flag with a
 * chainable setter. config and energyTracker are injected, so both checks rely on injection having
 * run first.
 */
package app.bank.decision;

import gg.normetro.minigames.SquireBlastFurnaceConfig;

import javax.inject.Inject;

import net.runelite.api.Player;
import net.runelite.api.coords.WorldPoint;
import net.unethicalite.api.entities.Players;
import net.unethicalite.api.movement.Movement;

public class StaminaTask {
    private static final WorldPoint furnaceLocation;
    /**
     * Instance initializers run after the static block, so constants is already set and the flag
     * starts false.
     */
    private boolean enabled = constants[0] != 0;
    private static int[] constants;

    static {
        initConstants();
        // World point (1942, 4967) on plane 0, built after initConstants because it reads those
        // values.
        furnaceLocation = new WorldPoint(constants[3], constants[4], constants[0]);
    }

    @Inject
    private SquireBlastFurnaceConfig config;

    @Inject
    private SmeltingProfitCalculator energyTracker;

    /**
     * NaN on either side yields -1, since both comparisons are then false.
     */
    private static int compareDoubles(double a, double b) {
        if (a > b) {
            return 1;
        } else if (a == b) {
            return 0;
        } else {
            return -1;
        }
    }

    public boolean needsStamina() {
        if (isZero(this.config.useStams() ? 1 : 0)) {
            return constants[0] != 0;
        } else if (isPositive(compareDoubles(Movement.getRunEnergy() - energyTracker.measureTripEnergy(), this.config.requireStaminaThreshold()))) {
            return constants[0] != 0;
        }
        // Reached when stams are enabled and the leftover energy is at or below the threshold, or
        // is NaN.
        return constants[2] != 0;
    }

    public StaminaTask setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    private static void initConstants() {
        constants = new int[5];
        constants[0] = 0;
        constants[1] = 2 ^ 0;
        constants[2] = 1 ^ 0;
        constants[3] = 1942;
        constants[4] = 4967;
    }

    private static boolean isNull(Object obj) {
        return obj == null;
    }

    private static boolean isZero(int n) {
        return n == 0;
    }

    private static boolean isLessThan(int a, int b) {
        return a < b;
    }

    private static boolean isPositive(int n) {
        return n > 0;
    }

    /**
     * Is player close to blast furnace
     *
     * @return boolean
     */
    public boolean isNearFurnace() {
        Player local = Players.getLocal();

        if (isNull(local)) {
            return constants[0] != 0;
        }

        // constants[1] is 2, so only distances 0 and 1 count as near.
        if (isLessThan(local.getWorldLocation().distanceTo(furnaceLocation), constants[1])) {
            return constants[2] != 0;
        }

        return constants[0] != 0;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
