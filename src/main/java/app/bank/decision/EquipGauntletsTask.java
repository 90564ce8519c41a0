package app.bank.decision;

import com.google.inject.Inject;

import gg.normetro.client.plugins.fw.TaskDesc;
import gg.normetro.minigames.SquireBlastFurnace;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.runelite.api.Item;
import net.unethicalite.api.items.Bank;
import net.unethicalite.api.items.Inventory;

@TaskDesc(name = "Equipping Gauntlets")
public class EquipGauntletsTask extends TaskBase<ItemInteractTask> {

    private static int[] numbers;
    private static String[] labels;

    @Inject
    public EquipGauntletsTask(SquireBlastFurnace furnace) {
        // Matches when the step name equals any of the gauntlet steps
        super(furnace, ItemInteractTask.class, (s)->
                ((EquipGauntletsTask.isZero(s.equals(StringConstants.pooledString13) ? 1 : 0) && EquipGauntletsTask.isZero(s.equals(StringConstants.pooledString15) ? 1 : 0) && EquipGauntletsTask.isZero(s.equals(StringConstants.pooledString18) ? 1 : 0) && !EquipGauntletsTask.isNonZero(s.equals(StringConstants.pooledString19) ? 1 : 0) ? numbers[0] : numbers[2]) & 1) != 0);
    }

    static {
        EquipGauntletsTask.initNumbers();
        EquipGauntletsTask.initLabels();
    }

    @Override
    public boolean execute(ItemInteractTask task, FurnaceController2 controller) {
        Item item = EquipGauntletsTask.isNonZero(Bank.isOpen() ? 1 : 0) ? Bank.Inventory.getFirst(task.getItemIds()) : Inventory.getFirst(task.getItemIds());
        if (EquipGauntletsTask.isNull(item)) {
            return numbers[0] != 0;
        }
        item.interact(new String[]{labels[numbers[0]], labels[numbers[2]], labels[numbers[3]]});
        return numbers[0] != 0;
    }

    private static void initNumbers() {
        numbers = new int[4];
        EquipGauntletsTask.numbers[0] = (45 ^ 3) & ~(21 ^ 8) & (45 ^ 8 ^ (123 ^ 109) ^ -1);
        EquipGauntletsTask.numbers[1] = 1 | 2;
        EquipGauntletsTask.numbers[2] = 1;
        EquipGauntletsTask.numbers[3] = 2;
    }

    private static void initLabels() {
        labels = new String[numbers[1]];
        EquipGauntletsTask.labels[numbers[0]] = EquipGauntletsTask.decryptString("", "");
        EquipGauntletsTask.labels[numbers[2]] = EquipGauntletsTask.decryptString("", "");
        EquipGauntletsTask.labels[numbers[3]] = EquipGauntletsTask.decryptString("", "");
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    private static boolean isZero(int n) {
        return n == 0;
    }

    private static String decryptString(String encoded, String key) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(numbers[3], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static boolean isNull(Object object) {
        return object == null;
    }
}
