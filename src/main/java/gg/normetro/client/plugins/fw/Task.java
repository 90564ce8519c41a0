package gg.normetro.client.plugins.fw;

/**
 * One job of the plugin's task loop. Returns true when it acted, which ends the loop for this tick.
 */
public abstract class Task {

    public abstract boolean run();
}
