/*
 * Declares the plug-in's settings under the squireblastfurnace group. Each default method supplies
 * the value used until ConfigManager holds one for its keyName, and ExampleClient and the tests
 * set the same keys.
 */
package gg.normetro.minigames;

import app.bank.decision.BarType;

import net.runelite.client.config.Config;
import net.runelite.client.config.ConfigGroup;
import net.runelite.client.config.ConfigItem;

@ConfigGroup(SquireBlastFurnaceConfig.GROUP)
public interface SquireBlastFurnaceConfig extends Config {

    String GROUP = "squireblastfurnace";

    @ConfigItem(keyName = "barChoice", name = "Bar", description = "The bar to smelt", position = 0)
    default BarType barChoice() {
        return BarType.GOLD;
    }

    /**
     * Applies only when barChoice is gold; hybridChoice then selects which hybrid strategy runs.
     */
    @ConfigItem(keyName = "hybrid", name = "Hybrid", description = "With gold bars, also smelt the hybrid bar", position = 1)
    default boolean hybrid() {
        return false;
    }

    @ConfigItem(keyName = "hybridChoice", name = "Hybrid bar", description = "The bar smelted beside gold", position = 2)
    default BarType hybridChoice() {
        return BarType.MITHRIL;
    }

    @ConfigItem(keyName = "useStams", name = "Use staminas", description = "Drink stamina potions at the bank", position = 3)
    default boolean useStams() {
        return true;
    }

    /**
     * Compared with the energy the last trip would leave: from 60 energy, a trip that used 30
     * leaves 30, which is not over 30, so a potion is wanted.
     */
    @ConfigItem(keyName = "requireStaminaThreshold", name = "Stamina threshold", description = "Drink when the next trip would leave less run energy than this", position = 4)
    default int requireStaminaThreshold() {
        return 30;
    }
}
