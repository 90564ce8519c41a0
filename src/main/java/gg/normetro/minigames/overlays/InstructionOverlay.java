/*
 * Shows a small panel with the current furnace strategy's task name on a green line and the latest
 * task result's name on a grey line. Its display strings come from a table built once in the
 * static initializer: integer constants first, then each string Base64-decoded and passed through
 * XOR or DES decryption. The constructor reads that table for the two overlay menu entries. Render
 * reads it for the title and for the fallback text used when the controller returns no strategy or
 * result.
 */
package gg.normetro.minigames.overlays;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import app.bank.decision.FurnaceController;
import app.bank.decision.FurnacePanel;
import app.bank.decision.FurnaceController2;
import app.bank.decision.Task2;

import gg.normetro.minigames.SquireBlastFurnace;
import gg.normetro.minigames.SquireBlastFurnaceConfig;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.MenuAction;
import net.runelite.client.ui.ColorScheme;
import net.runelite.client.ui.overlay.OverlayMenuEntry;
import net.runelite.client.ui.overlay.OverlayPanel;
import net.runelite.client.ui.overlay.components.LineComponent;
import net.runelite.client.ui.overlay.components.TitleComponent;

/**
 * Bound as a singleton, so one injector creates one instance and the menu entries added in the
 * constructor are created once.
 */
@Singleton
public class InstructionOverlay extends OverlayPanel {

    @Inject
    private SquireBlastFurnaceConfig config;

    @Inject
    private FurnaceController dataProvider;

    @Inject
    private FurnaceController2 infoProvider;

    private final SquireBlastFurnace plugin;
    /**
     * Set in the static block to an equal-channel grey; with constants[8] = 190 it is RGB (190,
     * 190, 190).
     */
    private static final Color accentColor;
    /**
     * Assigned from strings[7], the last table entry, once class initialization has decoded it.
     */
    public static final String menuTitle;

    /**
     * Digests the UTF-8 key and keeps the first constants[9] = 8 bytes as the DES key, since
     * Arrays.copyOf truncates a longer digest or zero-pads a shorter one. It then Base64-decodes
     * the input and decrypts it to UTF-8 text. Any failure is printed and yields null, so table
     * entries built with it can be null.
     */
    private static String desDecrypt(String encrypted, String key) {
        try {
            SecretKeySpec sKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), constants[9]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, sKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same steps as desDecrypt, except the whole digest becomes the key with no trimming to eight
     * bytes, and it also returns null after printing any exception.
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

    /**
     * Base64-decodes the input, then XORs each char with the key char at the same position modulo
     * the key length, starting from constants[0] = 0. With a three-char key, chars 0, 1, 2 and 3
     * use key chars 0, 1, 2 and 0. Unlike the DES helpers it catches no exceptions.
     */
    private static String xorDecode(String encoded, String theKey) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder decoded = new StringBuilder();
        char[] keys = theKey.toCharArray();
        int i = constants[0];
        for (char c : encoded.toCharArray()) {
            decoded.append((char)(c ^ keys[i++ % keys.length]));
        }
        return String.valueOf(decoded);
    }

    // Lookup tables for the numbers and decoded strings used by this overlay
    private static int[] constants;
    private static String[] strings;

    /**
     * Must run before initStringTable, which sizes its array with constants[9], and before the
     * decoders, which read constants[0] and constants[9].
     */
    private static void initIntTable() {
        constants = new int[10];
        int i = 0;
        constants[i++] = 0;
        constants[i++] = 1;
        constants[i++] = 2;
        constants[i++] = 3;
        constants[i++] = 4;
        constants[i++] = 5;
        constants[i++] = 6;
        constants[i++] = 7;
        constants[i++] = 190;
        constants[i++] = 8;
    }

    private static void initStringTable() {
        int i = 0;
        // Eight slots (constants[9] = 8) match the eight assignments below; adding a string needs
        // a larger size.
        strings = new String[constants[9]];
        strings[i++] = xorDecode("", "");
        strings[i++] = desDecrypt("", "");
        strings[i++] = desDecrypt("", "");
        strings[i++] = desDecryptDefault("", "");
        strings[i++] = desDecryptDefault("", "");
        strings[i++] = desDecrypt("", "");
        strings[i++] = desDecrypt("", "");
        strings[i++] = xorDecode("", "");
    }

    private static boolean isNotNull(Object object) {
        return object != null;
    }

    /**
     * Runs after class initialization, so strings[0] to strings[3] are already decoded here; each
     * menu entry takes an option text and a target text.
     */
    @Inject
    InstructionOverlay(SquireBlastFurnace plugin) {
        super(plugin);

        this.plugin = plugin;
        getMenuEntries().add(new OverlayMenuEntry(MenuAction.RUNELITE_OVERLAY, strings[0], strings[1]));
        getMenuEntries().add(new OverlayMenuEntry(MenuAction.RUNELITE_OVERLAY_CONFIG, strings[2], strings[3]));
    }

    @Override
    public Dimension render(Graphics2D graphics) {
        // Either value may be null, and the checks below then show strings[4] or strings[5]
        // instead.
        FurnacePanel panel = dataProvider.getStrategy();
        Task2 task = dataProvider.getLastResult();

        String panelNameText = isNotNull(panel) ? panel.getTaskName() : strings[4];
        String taskNameText = isNotNull(task) ? task.getName() : strings[5];

        // Children are added on every frame; OverlayPanel's render clears them by default after
        // drawing, so the list does not keep growing.
        panelComponent.getChildren().add(TitleComponent.builder().text(strings[6]).build());
        panelComponent.getChildren().add(LineComponent.builder()
                .left(panelNameText)
                .leftColor(ColorScheme.PROGRESS_COMPLETE_COLOR)
                .build());
        panelComponent.getChildren().add(LineComponent.builder()
                .left(taskNameText)
                .leftColor(accentColor)
                .build());

        return super.render(graphics);
    }

    static {
        // Order matters: the string table is sized and decrypted using constants, and menuTitle
        // and accentColor read both tables.
        initIntTable();
        initStringTable();
        menuTitle = strings[7];
        accentColor = new Color(constants[8], constants[8], constants[8]);
    }
}
