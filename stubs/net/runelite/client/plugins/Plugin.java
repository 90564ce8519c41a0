// Stand-in for the game client (see README): not the real client API.
package net.runelite.client.plugins;

import com.google.inject.Binder;
import com.google.inject.Module;

/**
 * A plug-in is a Guice module, so its @Provides methods serve the injector that loads it.
 */
public abstract class Plugin implements Module {

    @Override
    public void configure(Binder binder) {
    }

    public void startUp() throws Exception {
    }

    public void shutDown() throws Exception {
    }
}
