// Stand-in for the game client (see README): not the real client API.
package net.runelite.client.config;

public interface Config {
}
