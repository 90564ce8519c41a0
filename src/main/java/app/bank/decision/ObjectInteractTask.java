/*
 * Interacts with the nearest tile object of one configured id, or, while the production menu is
 * open, picks the previous option there instead of touching the object. Returns false only when no
 * such object is found.
 */
package app.bank.decision;

import net.runelite.api.TileObject;
import net.unethicalite.api.entities.TileObjects;
import net.unethicalite.api.widgets.Production;

public class ObjectInteractTask extends Task2 {

    private static int[] constants;

    // object to interact with
    private final int objectId;

    static {
        initConstants();
    }

    public ObjectInteractTask(String name, int objectId) {
        super(name);
        this.objectId = objectId;
    }

    private static boolean isNull(Object obj) {
        return obj == null;
    }

    /**
     * Get configured objectID
     *
     * @return The configured objectID
     */
    public int getObjectId() {
        return this.objectId;
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    @Override
    public boolean execute(FurnaceController2 context) {
        // constants[0] is 1 and constants[1] is 0, so this builds a one-element array holding
        // objectId.
        int[] ids = new int[constants[0]];
        ids[constants[1]] = objectId;
        TileObject object = TileObjects.getNearest(ids);

        if (isNull(object)) {
            return constants[1] != 0;
        }

        // pick the previous option when the production menu is open
        if (isNonZero(Production.isOpen() ? 1 : 0)) {
            Production.choosePreviousOption();
        } else {
            // Action index 0, the object's first option.
            object.interact(constants[1]);
        }

        return constants[0] != 0;
    }

    private static void initConstants() {
        constants = new int[2];
        constants[0] = 2 ^ 3;
        // Evaluates to 0: the left side reduces to 67 and the right side to ~67, which share no
        // bits.
        constants[1] = (43 ^ 29 ^ (251 ^ 142)) & (254 ^ 191 ^ 2 ^ -1);
    }
}
