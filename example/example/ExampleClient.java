package example;

import com.google.inject.Guice;
import com.google.inject.Injector;

import gg.normetro.minigames.SquireBlastFurnace;
import gg.normetro.minigames.SquireBlastFurnaceConfig;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import net.runelite.api.Client;
import net.runelite.api.GameObject;
import net.runelite.api.World;
import net.runelite.api.coords.WorldPoint;
import net.runelite.api.events.GameTick;
import net.runelite.client.config.ConfigManager;
import net.runelite.client.ui.overlay.OverlayManager;
import net.runelite.client.ui.overlay.OverlayPanel;

/**
 * Plays the game client's part against the stand-in in stubs/: loads the plug-in as the client
 * does, applies key=value settings, lays one small world and fires ten game ticks.
 */
public class ExampleClient {

    public static void main(String[] args) throws IOException {
        World world = World.reset();
        layWorld(world);
        Injector injector = load(args);
        SquireBlastFurnace plugin = injector.getInstance(SquireBlastFurnace.class);
        OverlayManager overlayManager = injector.getInstance(OverlayManager.class);
        plugin.startUp();
        BufferedImage image = null;
        for (int tick = 1; tick <= 10; tick++) {
            int seen = world.actions.size();
            try {
                plugin.onGameTick(new GameTick());
            } catch (RuntimeException e) {
                // The client's event bus prints what a subscriber throws and goes on
                System.out.println("tick " + tick + " threw " + e);
            }
            System.out.println("tick " + tick + ": " + world.actions.subList(seen, world.actions.size()));
            image = new BufferedImage(240, 240, BufferedImage.TYPE_INT_ARGB);
            Graphics2D graphics = image.createGraphics();
            for (OverlayPanel overlay : overlayManager.getOverlays()) {
                try {
                    Dimension size = overlay.render(graphics);
                    if (size != null) {
                        graphics.translate(0, size.height + 4);
                    }
                } catch (RuntimeException e) {
                    System.out.println("  " + overlay.getClass().getSimpleName() + " threw " + e);
                }
            }
            graphics.dispose();
        }
        File file = new File("overlay.png");
        ImageIO.write(image, "png", file);
        System.out.println("overlay: " + file.getAbsolutePath());
    }

    /**
     * Builds the injector the client would, then loads the plug-in into a child injector that binds
     * it and installs it as a module; Guice injects the bound plug-in's members as it creates it.
     */
    public static Injector load(String... settings) {
        ConfigManager configManager = new ConfigManager();
        for (String setting : settings) {
            String[] keyValue = setting.split("=", 2);
            configManager.setConfiguration(SquireBlastFurnaceConfig.GROUP, keyValue[0], keyValue[1]);
        }
        Injector client = Guice.createInjector(binder -> {
            binder.bind(Client.class).toInstance(new Client());
            binder.bind(ConfigManager.class).toInstance(configManager);
            binder.bind(OverlayManager.class).toInstance(new OverlayManager());
        });
        SquireBlastFurnace plugin = new SquireBlastFurnace();
        return client.createChildInjector(binder -> {
            binder.bind(SquireBlastFurnace.class).toInstance(plugin);
            binder.install(plugin);
        });
    }

    // At the open bank chest, coal bag and ice gloves carried, run off with full energy
    public static void layWorld(World world) {
        world.bankOpen = true;
        world.player.location = new WorldPoint(1948, 4958, 0);
        world.inventory.add(12019, 1).add(1580, 1);
        world.bank.add(444, 500).add(440, 500).add(447, 500).add(449, 500).add(451, 500)
                .add(453, 2000).add(776, 1).add(12625, 20);
        world.objects.add(new GameObject(9100, new WorldPoint(1943, 4967, 0)));
        world.objects.add(new GameObject(9092, new WorldPoint(1940, 4963, 0)));
        world.objects.add(new GameObject(26707, new WorldPoint(1948, 4957, 0)));
    }
}
