// Stand-in for the game client (see README): not the real client API.
package net.runelite.api.events;

public class GameTick {
}
