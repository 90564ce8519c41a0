package app.bank.decision;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.minigames.SquireBlastFurnace;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Item;
import net.unethicalite.api.items.Bank;

@TaskDesc(name = "Bank filling coal bag")
public class BankFillCoalBagTask extends TaskBase<ItemInteractTask> {

    private static int[] numbers;
    private static String[] labels;

    @Inject
    public BankFillCoalBagTask(SquireBlastFurnace furnace) {
        super(furnace, ItemInteractTask.class, (s)-> s.toLowerCase().contains(labels[numbers[3]]));
    }

    static {
        BankFillCoalBagTask.initNumbers();
        BankFillCoalBagTask.initLabels();
    }

    @Override
    public boolean execute(ItemInteractTask task, FurnaceController2 controller) {
        Item item = Bank.Inventory.getFirst(task.getItemIds());
        if (BankFillCoalBagTask.isNull(item)) {
            return numbers[0] != 0;
        }
        if (BankFillCoalBagTask.isNonZero(item.hasAction(new String[]{labels[numbers[0]]}) ? 1 : 0)) {
            item.interact(labels[numbers[1]]);
            return numbers[0] != 0;
        }
        item.interact(labels[numbers[2]]);
        controller.getCoalBag().refillCount();
        return numbers[1] != 0;
    }

    private static void initNumbers() {
        numbers = new int[6];
        BankFillCoalBagTask.numbers[0] = 0;
        BankFillCoalBagTask.numbers[1] = 1;
        BankFillCoalBagTask.numbers[2] = 2;
        BankFillCoalBagTask.numbers[3] = 3;
        BankFillCoalBagTask.numbers[4] = 4;
        BankFillCoalBagTask.numbers[5] = 8;
    }

    private static void initLabels() {
        labels = new String[numbers[4]];
        BankFillCoalBagTask.labels[numbers[0]] = BankFillCoalBagTask.decodeXorString("", "");
        BankFillCoalBagTask.labels[numbers[1]] = BankFillCoalBagTask.decryptCipher("", "");
        BankFillCoalBagTask.labels[numbers[2]] = BankFillCoalBagTask.decryptDes("", "");
        BankFillCoalBagTask.labels[numbers[3]] = BankFillCoalBagTask.decryptDes("", "");
    }

    // Base64-decodes the text, then XORs each char with the key chars in turn
    private static String decodeXorString(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder stringBuilder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int index = numbers[0];
        char[] chars = encoded.toCharArray();
        int length = chars.length;
        int i = numbers[0];
        while (BankFillCoalBagTask.isLessThan(i, length)) {
            char c = chars[i];
            stringBuilder.append((char)(c ^ keyChars[index % keyChars.length]));
            ++index;
            ++i;
        }
        return String.valueOf(stringBuilder);
    }

    private static boolean isNull(Object object) {
        return object == null;
    }

    private static boolean isLessThan(int n, int n2) {
        return n < n2;
    }

    private static String decryptCipher(String encoded, String key) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(numbers[2], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    private static String decryptDes(String encoded, String key) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), numbers[5]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(numbers[2], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }
}
