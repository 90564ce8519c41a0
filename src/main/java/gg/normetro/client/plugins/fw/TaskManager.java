package gg.normetro.client.plugins.fw;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Holds the plugin's tasks in descending {@link TaskDesc} priority. Each call to runTasks runs
 * them in that order and stops at the first one that acts.
 */
public class TaskManager {

    private final List<Task> tasks = new ArrayList<>();

    public void addTask(Task task) {
        tasks.add(task);
        // A stable sort, so tasks of equal priority keep the order they were added in
        tasks.sort(Comparator.comparingInt(TaskManager::getPriority).reversed());
    }

    public void clearTasks() {
        tasks.clear();
    }

    public List<Task> getTasks() {
        return Collections.unmodifiableList(tasks);
    }

    public boolean runTasks() {
        for (Task task : tasks) {
            if (task.run()) {
                return true;
            }
        }
        return false;
    }

    private static int getPriority(Task task) {
        TaskDesc desc = task.getClass().getAnnotation(TaskDesc.class);
        return desc == null ? 0 : desc.priority();
    }
}
