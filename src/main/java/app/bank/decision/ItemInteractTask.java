/*
 * Finds the first of the configured items in the inventory, through the bank's inventory view
 * while the bank is open, and performs an action on it chosen from the first part of the task
 * name. execute turns that part into an action code with the hash switch, then dispatches on the
 * code, updating the context's coal bag count for some actions. The static block must build
 * constants before the string table, since initStringTable sizes and indexes its array with
 * constants. Returns false only when no listed item is found.
 */
package app.bank.decision;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Item;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Inventory;

public class ItemInteractTask extends Task2 {
    /**
     * Nine strings, filled once in the static block; every index comes from constants.
     */
    private static String[] stringTable;
    private final int[] itemIds;
    private static int[] constants;

    static {
        // Order matters: initStringTable reads constants for the array size and every slot, so
        // constants must exist first.
        initConstants();
        initStringTable();
    }

    public ItemInteractTask(String name, int... itemIds) {
        super(name);
        this.itemIds = itemIds;
    }

    @Override
    public boolean execute(FurnaceController2 context) {
        // constants[0] is 0, so the test is Bank.isOpen() != false: while the bank is open the
        // bank-side inventory is searched, otherwise the regular inventory.
        Item item = Bank.isOpen() != (constants[0] != 0) ? Bank.Inventory.getFirst(itemIds) : Inventory.getFirst(itemIds);

        if (isNull(item)) {
            // Evaluates to false, telling the caller nothing was done.
            return constants[0] != 0;
        }

        // Keeps the text before the first separator held in stringTable[0]; a name without that
        // separator is used whole.
        String option = name.split(stringTable[constants[0]])[constants[0]];

        // match the option by its hash first, then by the full string
        int action = constants[1];
        switch (option.hashCode()) {
            case -1850958250:
                if (isNonZero(option.equals(stringTable[constants[3]]) ? 1 : 0)) {
                    action = constants[2];
                }
                break;
            case 2189731:
                if (isNonZero(option.equals(stringTable[constants[4]]) ? 1 : 0)) {
                    action = constants[3];
                }
                break;
            case 67081517:
                if (isNonZero(option.equals(stringTable[constants[5]]) ? 1 : 0)) {
                    action = constants[4];
                }
                break;
            case 67205136:
                if (isNonZero(option.equals(stringTable[constants[2]]) ? 1 : 0)) {
                    action = constants[0];
                }
                break;
            default:
                break;
        }

        // Action codes: 0 passes three alternative action strings, 1 and 2 share one fixed action
        // and refill the coal bag count, 3 uses the option text and then updates the count.
        switch (action) {
            case 0:
                item.interact(stringTable[constants[6]], stringTable[constants[7]], stringTable[constants[8]]);
                break;
            case 1:
            case 2:
                item.interact(stringTable[constants[9]]);
                context.getCoalBag().refillCount();
                break;
            case 3:
                item.interact(option);
                context.getCoalBag().updateCount();
                break;
            default:
                item.interact(option);
                break;
        }
        // constants[2] is 1, so a found item always yields true.
        return constants[2] != 0;
    }

    private static boolean isLessThan(int a, int b) {
        return a < b;
    }

    /**
     * Base64-decodes the input, decrypts it with a key digested from the given string (mode 2 is
     * Cipher.DECRYPT_MODE) and returns the UTF-8 text; any exception prints a trace and yields
     * null.
     */
    private static String decryptAes(String value64, String key) {
        try {
            final SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher cipher = Cipher.getInstance("");
            cipher.init(constants[3], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(value64.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public int[] getItemIds() {
        return itemIds;
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    private static void initConstants() {
        // Index 0 holds 0 and index 1 holds -1; from index 2 on each slot holds its index minus
        // one, e.g. 94 ^ 90 = 4 at index 5 and 135 ^ 142 = 9 at index 10.
        constants = new int[11];
        constants[0] = 0;
        constants[1] = -1;
        constants[2] = 1;
        constants[3] = 2;
        constants[4] = 3;
        constants[5] = 94 ^ 90;
        constants[6] = 5;
        constants[7] = 6;
        constants[8] = 7;
        constants[9] = 38 ^ 46;
        constants[10] = 135 ^ 142;
    }

    private static void initStringTable() {
        // constants[10] is 9, so slots 0 through 8 exist.
        stringTable = new String[constants[10]];
        stringTable[constants[0]] = decodeXor("", "");
        stringTable[constants[2]] = decodeXor("", "");
        stringTable[constants[3]] = decryptAes("", "");
        stringTable[constants[4]] = decryptAes("", "");
        stringTable[constants[5]] = decryptDes("", "");
        stringTable[constants[6]] = decodeXor("", "");
        stringTable[constants[7]] = decodeXor("", "");
        stringTable[constants[8]] = decodeXor("", "");
        stringTable[constants[9]] = decryptDes("", "");
    }

    private static String decryptDes(String key64, String key) {
        try {
            // The digest is cut to 8 bytes (constants[9]), the DES key length; decryption
            // otherwise mirrors decryptAes, including null on any exception.
            final SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), constants[9]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[3], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(key64.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static boolean isNull(Object obj) {
        return obj == null;
    }

    /**
     * Base64-decodes the value, then XORs each character with the key character at the same
     * position modulo key length, so a 3-character key repeats as k0 k1 k2 k0 across the value.
     */
    private static String decodeXor(String value, String key) {
        value = new String(Base64.getDecoder().decode(value.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = constants[0];
        char[] valueChars = value.toCharArray();
        int length = valueChars.length, index = constants[0];
        while (isLessThan(index, length)) {
            char ch = valueChars[index];
            result.append((char) (ch ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
            index++;
        }
        return String.valueOf(result);
    }
}
