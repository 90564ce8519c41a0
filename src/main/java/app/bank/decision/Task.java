package app.bank.decision;

public abstract class Task {
    protected final String name;

    public abstract boolean execute(TaskContext context);

    public String getName() {
        return this.name;
    }

    public Task(String name) {
        this.name = name;
    }
}
