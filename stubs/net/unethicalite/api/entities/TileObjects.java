// Stand-in for the game client (see README): not the real client API.
package net.unethicalite.api.entities;

import java.util.Arrays;
import java.util.Comparator;

import net.runelite.api.TileObject;
import net.runelite.api.World;

public class TileObjects {

    // The object of one of the ids nearest to the player, or null when none is at hand
    public static TileObject getNearest(int... ids) {
        World world = World.get();
        return world.objects.stream()
                .filter(object -> Arrays.stream(ids).anyMatch(id -> id == object.getId()))
                .min(Comparator.comparingInt(object -> object.getWorldLocation().distanceTo(world.player.getWorldLocation())))
                .orElse(null);
    }
}
