// Stand-in for the game client (see README): not the real client API.
package net.unethicalite.api.commons;

import java.time.Duration;

public class Time {

    public static String format(Duration duration) {
        long seconds = duration.getSeconds();
        return String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
