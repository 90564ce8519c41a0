package app.bank.decision;

import static org.junit.Assert.assertSame;

import com.google.inject.Injector;

import example.ExampleClient;

import gg.normetro.minigames.SquireBlastFurnaceConfig;

import java.util.function.Function;

import net.runelite.api.World;
import net.runelite.api.coords.WorldPoint;
import net.runelite.client.config.ConfigManager;

import org.junit.Before;

/**
 * Loads the plug-in as the client does, on a new empty world of the stand-in.
 */
public abstract class FurnaceTestBase
{
	/**
	 * The tile where the tests place the belt object and stand the player when they should count
	 * as being at the belt.
	 */
	protected static final WorldPoint BELT = new WorldPoint(1942, 4967, 0);

	protected World world;
	protected Injector injector;
	protected FurnaceController2 controller;
	protected FurnaceController furnace;

	@Before
	public void loadPlugin() {
		world = World.reset();
		// Loaded with no settings, so every config value starts at its default.
		injector = ExampleClient.load();
		controller = injector.getInstance(FurnaceController2.class);
		furnace = injector.getInstance(FurnaceController.class);
	}

	protected void configure(String key, Object value) {
		injector.getInstance(ConfigManager.class).setConfiguration(SquireBlastFurnaceConfig.GROUP, key, value);
	}

	// The step chosen now, as the task loop asks for it
	protected Task2 step() {
		// Runs first, as on a game tick, so a strategy exists and matches the settings before
		// resolveStep reads it.
		furnace.updateStrategy();
		return furnace.resolveStep();
	}

	protected void assertStep(Function<FurnacePanel, Task2> expected) {
		Task2 step = step();
		// Identity check: the step must be the very object held in the strategy's field, not an
		// equal copy.
		assertSame(expected.apply(furnace.getStrategy()), step);
	}

	protected void wear(int id) {
		world.inventory.remove(id);
		world.equipment.add(id, 1);
	}
}
