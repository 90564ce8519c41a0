/*
 * Drives the plugin, built by the Guice injector, against the shared World state. Each test starts
 * a fresh plugin in startPlugin, then feeds it game ticks and overlay menu clicks. The assertions
 * check the registered overlays, the task list, the trackers and the action log that World
 * records. Overlays and the tracker are fetched from the same injector, so the list comparisons
 * only pass if the plugin registered those very instances.
 */
package gg.normetro.minigames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.bank.decision.BankFillCoalBagTask;
import app.bank.decision.BarType;
import app.bank.decision.DefaultStepTask;
import app.bank.decision.EquipGauntletsTask;
import app.bank.decision.FurnaceTestBase;
import app.bank.decision.MithrilFurnaceTask;
import app.bank.decision.ProfitTracker;
import app.bank.decision.RunToggleTask;

import gg.normetro.minigames.overlays.InstructionOverlay;
import gg.normetro.minigames.overlays.StatisticsOverlay;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.Arrays;
import java.util.stream.Collectors;

import net.runelite.api.events.GameTick;
import net.runelite.client.events.OverlayMenuClicked;
import net.runelite.client.ui.overlay.OverlayManager;

import org.junit.Before;
import org.junit.Test;

public class SquireBlastFurnaceTest extends FurnaceTestBase {

    private SquireBlastFurnace plugin;

    @Before
    public void startPlugin() {
        // Taken from the injector rather than constructed, so the plugin's injected overlays,
        // trackers and manager are the ones the tests look up later.
        plugin = injector.getInstance(SquireBlastFurnace.class);
        plugin.startUp();
    }

    @Test
    public void startUpRegistersTheOverlaysAndTasksAndATickUpdatesTheTrackersAndStrategy() {
        OverlayManager overlayManager = injector.getInstance(OverlayManager.class);
        assertEquals(Arrays.asList(injector.getInstance(InstructionOverlay.class), injector.getInstance(StatisticsOverlay.class)),
                overlayManager.getOverlays());
        // Task order matters here: the list must hold exactly these four classes in this order.
        assertEquals(Arrays.asList(RunToggleTask.class, EquipGauntletsTask.class, BankFillCoalBagTask.class, DefaultStepTask.class),
                plugin.getManager().getTasks().stream().map(Object::getClass).collect(Collectors.toList()));
        configure("barChoice", BarType.MITHRIL);
        // The profit tracker must report this same value, 5, as its bar total after a tick.
        world.varbits.put(944, 5);
        plugin.onGameTick(new GameTick());
        // World starts with run off, so the first tick toggles it on. Turning it off again makes
        // the second tick toggle once more, which gives the two toggleRun entries.
        world.runEnabled = false;
        plugin.onGameTick(new GameTick());
        assertTrue(furnace.getStrategy() instanceof MithrilFurnaceTask);
        assertEquals(5, injector.getInstance(ProfitTracker.class).getTotalBars());
        assertEquals(Arrays.asList("toggleRun", "toggleRun"), world.actions);
        // Shutdown must undo startUp completely, leaving no overlays or tasks registered.
        plugin.shutDown();
        assertTrue(overlayManager.getOverlays().isEmpty());
        assertTrue(plugin.getManager().getTasks().isEmpty());
    }

    @Test
    public void theInstructionOverlayDrawsItsRowsAndItsEntryHidesTheStatistics() {
        InstructionOverlay instructions = injector.getInstance(InstructionOverlay.class);
        plugin.onGameTick(new GameTick());
        Graphics2D graphics = new BufferedImage(200, 200, BufferedImage.TYPE_INT_ARGB).createGraphics();
        // A title and two lines, between borders of 4
        assertEquals(4 + 3 * graphics.getFontMetrics().getHeight() + 4, instructions.render(graphics).height);
        // Menu entry 1 must leave painting on. Only entry 0 disables it, after which the
        // statistics overlay draws nothing and returns null.
        plugin.onOverlayMenuClicked(new OverlayMenuClicked(instructions.getMenuEntries().get(1), instructions));
        assertFalse(plugin.isPaintDisabled());
        plugin.onOverlayMenuClicked(new OverlayMenuClicked(instructions.getMenuEntries().get(0), instructions));
        assertNull(injector.getInstance(StatisticsOverlay.class).render(graphics));
    }
}
