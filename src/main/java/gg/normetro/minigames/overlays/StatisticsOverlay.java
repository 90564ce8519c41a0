/*
 * Draws a statistics panel for the running plugin, showing elapsed time since the plugin's start
 * instant, total bars, bars per hour, total value and value per hour. Every value is read from the
 * injected profit tracker and formatted again on each frame. Labels and the title come from a
 * string table decoded once in the static initializer, after the integer table that also supplies
 * the panel width and padding. When the plugin reports painting disabled, render returns null and
 * draws nothing.
 */
package gg.normetro.minigames.overlays;

import app.bank.decision.NumberFormatter;
import app.bank.decision.ProfitTracker;

import gg.normetro.client.plugins.fw.TaskManager;
import gg.normetro.minigames.SquireBlastFurnace;
import gg.normetro.minigames.SquireBlastFurnaceConfig;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Duration;
import java.time.Instant;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;
import javax.inject.Singleton;

import net.runelite.client.ui.ColorScheme;
import net.runelite.client.ui.overlay.OverlayPanel;
import net.runelite.client.ui.overlay.components.LineComponent;
import net.runelite.client.ui.overlay.components.TitleComponent;
import net.unethicalite.api.commons.Time;

@Singleton
public class StatisticsOverlay extends OverlayPanel {

    @Inject
    private ProfitTracker statsProvider;

    @Inject
    private SquireBlastFurnaceConfig config;

    private final TaskManager taskManager;

    private final SquireBlastFurnace plugin;

    /**
     * Filled from strings[6], the last table entry, during class initialization.
     */
    public static final String overlayName;

    /**
     * Digests the UTF-8 key and keeps its first constants[11] = 8 bytes as the DES key,
     * zero-padding if the digest is shorter. It then Base64-decodes and decrypts the input, and
     * any error is printed and produces null.
     */
    private static String desDecrypt(String encrypted, String key) {
        try {
            SecretKeySpec sKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), constants[11]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, sKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Like desDecrypt, but the whole digest is passed as the key; it also returns null on any
     * error.
     */
    private static String desDecryptDefault(String encrypted, String key) {
        try {
            SecretKeySpec sKey = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, sKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    // Lookup tables for the numbers and decoded strings used by this overlay
    private static int[] constants;
    private static String[] strings;

    /**
     * Each index has a fixed use: 0 is the panel width 154, 1 the extra width 20, 2 both the
     * height 0 and the XOR start index, and 3 the border 10. Index 10 is the string table size 7,
     * and index 11 is the DES key length 8.
     */
    private static void initIntTable() {
        constants = new int[12];
        int i = 0;
        constants[i++] = 154;
        constants[i++] = 20;
        constants[i++] = 0;

        constants[i++] = 10;
        constants[i++] = 1;
        constants[i++] = 2;
        constants[i++] = 3;
        constants[i++] = 4;
        constants[i++] = 5;
        constants[i++] = 6;
        constants[i++] = 7;
        constants[i++] = 8;
    }

    private static void initStringTable() {
        int i = 0;
        // constants[10] is 7, one slot per assignment below; a new string needs a larger size.
        strings = new String[constants[10]];
        strings[i++] = desDecrypt("", "");
        strings[i++] = xorDecode("", "");
        strings[i++] = xorDecode("", "");
        strings[i++] = xorDecode("", "");
        strings[i++] = desDecryptDefault("", "");
        strings[i++] = desDecryptDefault("", "");
        strings[i++] = desDecrypt("", "");
    }

    /**
     * Base64-decodes the input, then XORs char k with key char k modulo the key length, starting
     * at constants[2] = 0, so a two-char key alternates 0, 1, 0, 1. It is called from the static
     * block, so constants must already be set.
     */
    private static String xorDecode(String encoded, String theKey) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder decoded = new StringBuilder();
        char[] keys = theKey.toCharArray();
        int i = constants[2];
        for (char c : encoded.toCharArray()) {
            decoded.append((char)(c ^ keys[i++ % keys.length]));
        }
        return String.valueOf(decoded);
    }

    /**
     * Lets render turn the paint-disabled flag, mapped to 1 or 0, back into a condition.
     */
    private static boolean isNonZero(int i) {
        return i != 0;
    }

    @Inject
    StatisticsOverlay(SquireBlastFurnace plugin) {
        super(plugin);
        this.plugin = plugin;
        // Read once at construction, so a manager the plugin returns later is not seen here.
        this.taskManager = plugin.getManager();
    }

    @Override
    public Dimension render(Graphics2D graphics) {
        // Returning early also skips adding children, so no lines are left queued while painting
        // is off.
        if (isNonZero(plugin.isPaintDisabled() ? 1 : 0)) {
            return null;
        }
        int width = constants[0];
        // Width is 154 + 20 = 174 pixels, and the height argument is constants[2] = 0.
        panelComponent.setPreferredSize(new Dimension(width + constants[1], constants[2]));
        // Ten pixels of padding on every side, from constants[3].
        panelComponent.setBorder(new Rectangle(constants[3], constants[3], constants[3], constants[3]));
        panelComponent.getChildren().add(TitleComponent
                .builder()
                .color(ColorScheme.BRAND_ORANGE)
                .text(strings[0])
                .build());

        // Elapsed run time is recomputed on each frame from the plugin's start instant, and
        // Time.format turns it into display text.
        Duration duration = Duration.between(plugin.getStarted(), Instant.now());
        panelComponent.getChildren().add(LineComponent
                .builder()
                .left(strings[1])
                .right(Time.format(duration))
                .build());
        // Totals and hourly rates are pulled fresh from the tracker on each frame, so the panel
        // follows its current counts.
        panelComponent.getChildren().add(LineComponent
                .builder()
                .left(strings[2])
                .right(NumberFormatter.format(statsProvider.getTotalBars()))
                .build());
        panelComponent.getChildren().add(LineComponent
                .builder()
                .left(strings[3])
                .right(NumberFormatter.format(statsProvider.getBarsPerHour()))
                .build());
        panelComponent.getChildren().add(LineComponent
                .builder()
                .left(strings[4])
                .right(NumberFormatter.format(statsProvider.getTotalValue()))
                .build());
        panelComponent.getChildren().add(LineComponent
                .builder()
                .left(strings[5])
                .right(NumberFormatter.format(statsProvider.getValuePerHour()))
                .build());


        // OverlayPanel's render draws the children and by default clears them, so the lines above
        // are rebuilt on the next frame.
        return super.render(graphics);
    }

    static {
        // Integer table first: initStringTable sizes its array with constants[10], and the
        // decoders read constants[2] and constants[11].
        initIntTable();
        initStringTable();
        overlayName = strings[6];
    }
}
