/*
 * Base for named steps that act on a FurnaceController2 and report whether they performed their
 * action.
 */
package app.bank.decision;

public abstract class Task2 {
    protected final String name;

    public abstract boolean execute(FurnaceController2 context);

    public String getName() {
        return this.name;
    }

    public Task2(String name) {
        this.name = name;
    }
}
