/*
 * Connects the smelting routine to the client. The injector supplies the controllers, trackers and
 * overlays. startUp resets them, adds four tasks to a TaskManager and registers both overlays.
 * Each game tick then counts items, refreshes FurnaceController2, settles the strategy and lets
 * the TaskManager run its tasks in TaskDesc priority order until one acts. shutDown removes the
 * overlays and clears the tasks, and a menu click on the instruction overlay flips the paint flag
 * that the getters expose.
 */
package gg.normetro.minigames;

import app.bank.decision.BankFillCoalBagTask;
import app.bank.decision.DefaultStepTask;
import app.bank.decision.EquipGauntletsTask;
import app.bank.decision.FurnaceController;
import app.bank.decision.FurnaceController2;
import app.bank.decision.ProfitTracker;
import app.bank.decision.RunToggleTask;

import com.google.inject.Inject;
import com.google.inject.Injector;
import com.google.inject.Provides;

import gg.normetro.client.plugins.fw.TaskManager;
import gg.normetro.minigames.overlays.InstructionOverlay;
import gg.normetro.minigames.overlays.StatisticsOverlay;

import java.time.Instant;

import net.runelite.api.MenuAction;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.GameTick;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.eventbus.Subscribe;
import net.runelite.client.events.OverlayMenuClicked;
import net.runelite.client.plugins.Plugin;
import net.runelite.client.ui.overlay.OverlayManager;

/**
 * The plugin: the client creates it with its injector and starts it. Each game tick updates the
 * trackers and the strategy, then runs the task loop once.
 */
public class SquireBlastFurnace extends Plugin {

    // The tile beside the bar dispenser, where the player waits while bars are made
    public static final WorldPoint furnaceLocation = new WorldPoint(1940, 4962, 0);

    @Inject
    private FurnaceController2 furnaceController2;

    @Inject
    private FurnaceController furnaceController;

    @Inject
    private ProfitTracker profitTracker;

    @Inject
    private OverlayManager overlayManager;

    @Inject
    private InstructionOverlay instructionOverlay;

    @Inject
    private StatisticsOverlay statisticsOverlay;

    /**
     * The plug-in's own injector: startUp takes the tasks from it, so Guice injects their members
     * as it does the plug-in's.
     */
    @Inject
    private Injector injector;

    /**
     * Created with the plug-in rather than injected; startUp fills it and shutDown empties it.
     */
    private final TaskManager manager = new TaskManager();

    /**
     * Set by startUp, so it stays null until the plug-in has been started.
     */
    private Instant started;

    private boolean paintDisabled;

    /**
     * Guice calls this whenever the config interface is injected, because ExampleClient.load
     * installs the plug-in as a module; the returned object reads the settings stored under GROUP.
     */
    @Provides
    SquireBlastFurnaceConfig provideConfig(ConfigManager configManager) {
        return configManager.getConfig(SquireBlastFurnaceConfig.class);
    }

    @Override
    public void startUp() {
        started = Instant.now();
        // The three resets run before any task is added, so the first tick starts from fresh
        // controller and tracker state.
        furnaceController2.resetState();
        furnaceController.reset();
        profitTracker.reset();
        manager.addTask(injector.getInstance(RunToggleTask.class));
        manager.addTask(injector.getInstance(EquipGauntletsTask.class));
        manager.addTask(injector.getInstance(BankFillCoalBagTask.class));
        manager.addTask(injector.getInstance(DefaultStepTask.class));
        // Adds the same instances that shutDown later removes, so removal matches by identity.
        overlayManager.add(instructionOverlay);
        overlayManager.add(statisticsOverlay);
    }

    @Override
    public void shutDown() {
        overlayManager.remove(instructionOverlay);
        overlayManager.remove(statisticsOverlay);
        manager.clearTasks();
    }

    @Subscribe
    public void onGameTick(GameTick event) {
        // Counted before the update below takes the new snapshot
        profitTracker.countItems();
        // Runs before updateStrategy and runTasks, so the strategy choice and the tasks both see
        // this tick's refreshed state.
        furnaceController2.update();
        furnaceController.updateStrategy();
        // The result says whether a task acted; it is not used, so a tick where no task acts does
        // nothing further.
        manager.runTasks();
    }

    @Subscribe
    public void onOverlayMenuClicked(OverlayMenuClicked event) {
        // Only the RUNELITE_OVERLAY entry on the instruction overlay flips the flag; clicks on the
        // statistics overlay or on other entries are ignored.
        if (event.getOverlay() == instructionOverlay && event.getEntry().getMenuAction() == MenuAction.RUNELITE_OVERLAY) {
            paintDisabled = !paintDisabled;
        }
    }

    public FurnaceController2 getFurnaceController2() {
        return furnaceController2;
    }

    public FurnaceController getFurnaceController() {
        return furnaceController;
    }

    public TaskManager getManager() {
        return manager;
    }

    public Instant getStarted() {
        return started;
    }

    public boolean isPaintDisabled() {
        // True after an odd number of matching menu clicks since the plug-in was created.
        return paintDisabled;
    }
}
