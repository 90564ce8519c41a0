package app.bank.decision;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Holds the program's strings in public static fields that are filled once, during class
 * initialization. initInts builds an index table, initStrings decodes each pool slot with one of
 * three decoders, and the static block then copies the slots into the named fields. The decoders
 * return null when they throw, so any field may end up null.
 */
public class StringConstants {
    public static String pooledString40;
    public static String pooledString15;
    public static String pooledString18;
    public static String pooledString24;
    public static String pooledString9;
    public static String pooledString0;
    public static String pooledString31;
    public static String pooledString36;
    public static String pooledString11;
    public static String pooledString21;
    /**
     * Backing pool of decoded strings, sized and indexed only through intConstants; it is read
     * only by the static block.
     */
    private static String[] pooledStrings;
    public static String pooledString43;
    public static String pooledString42;
    public static String pooledString28;
    public static String pooledString41;
    public static String pooledString39;
    public static String pooledString46;
    public static String pooledString35;
    public static String pooledString29;
    public static String pooledString20;
    public static String pooledString26;
    public static String pooledString12;
    public static String pooledString34;
    public static String pooledString19;
    public static String pooledString23;
    public static String pooledString38;
    public static String pooledString30;
    public static String pooledString14;
    public static String pooledString44;
    public static String pooledString8;
    public static String pooledString37;
    /**
     * Takes no pool slot: the static block sets it to null explicitly, between pooledString24 and
     * pooledString25.
     */
    public static String placeholderString;
    public static String pooledString17;
    public static String pooledString2;
    public static String pooledString16;
    public static String pooledString45;
    /**
     * Index table that supplies every pool index, the cipher mode and the DES key length, so it
     * must be filled before any decoder or pool access runs.
     */
    private static int[] intConstants;
    public static String pooledString5;
    public static String pooledString32;
    public static String pooledString33;
    public static String pooledString27;
    public static String pooledString1;
    public static String pooledString13;
    public static String pooledString10;
    public static String pooledString7;
    public static String pooledString3;
    public static String pooledString22;
    public static String pooledString4;
    public static String pooledString25;
    public static String pooledString6;

    static {
        // Order matters: initStrings sizes and indexes pooledStrings through intConstants, and the
        // decoders read intConstants[0], [2] and [8], so calling it before initInts would
        // dereference the still-null table and fail static initialization.
        initInts();
        initStrings();
        // Each field reads the slot at the index stored in the table; entry 4, for instance, is
        // 0x46 ^ 0x42 = 4, so pooledString4 receives slot 4.
        StringConstants.pooledString0 = pooledStrings[intConstants[0]];
        StringConstants.pooledString1 = pooledStrings[intConstants[1]];
        StringConstants.pooledString2 = pooledStrings[intConstants[2]];
        StringConstants.pooledString3 = pooledStrings[intConstants[3]];
        StringConstants.pooledString4 = pooledStrings[intConstants[4]];
        StringConstants.pooledString5 = pooledStrings[intConstants[5]];
        StringConstants.pooledString6 = pooledStrings[intConstants[6]];
        StringConstants.pooledString7 = pooledStrings[intConstants[7]];
        StringConstants.pooledString8 = pooledStrings[intConstants[8]];
        StringConstants.pooledString9 = pooledStrings[intConstants[9]];
        StringConstants.pooledString10 = pooledStrings[intConstants[10]];
        StringConstants.pooledString11 = pooledStrings[intConstants[11]];
        StringConstants.pooledString12 = pooledStrings[intConstants[12]];
        StringConstants.pooledString13 = pooledStrings[intConstants[13]];
        StringConstants.pooledString14 = pooledStrings[intConstants[14]];
        StringConstants.pooledString15 = pooledStrings[intConstants[15]];
        StringConstants.pooledString16 = pooledStrings[intConstants[16]];
        StringConstants.pooledString17 = pooledStrings[intConstants[17]];
        StringConstants.pooledString18 = pooledStrings[intConstants[18]];
        StringConstants.pooledString19 = pooledStrings[intConstants[19]];
        StringConstants.pooledString20 = pooledStrings[intConstants[20]];
        StringConstants.pooledString21 = pooledStrings[intConstants[21]];
        StringConstants.pooledString22 = pooledStrings[intConstants[22]];
        StringConstants.pooledString23 = pooledStrings[intConstants[23]];
        StringConstants.pooledString24 = pooledStrings[intConstants[24]];
        StringConstants.placeholderString = null;
        StringConstants.pooledString25 = pooledStrings[intConstants[25]];
        StringConstants.pooledString26 = pooledStrings[intConstants[26]];
        StringConstants.pooledString27 = pooledStrings[intConstants[27]];
        StringConstants.pooledString28 = pooledStrings[intConstants[28]];
        StringConstants.pooledString29 = pooledStrings[intConstants[29]];
        StringConstants.pooledString30 = pooledStrings[intConstants[30]];
        StringConstants.pooledString31 = pooledStrings[intConstants[31]];
        StringConstants.pooledString32 = pooledStrings[intConstants[32]];
        StringConstants.pooledString33 = pooledStrings[intConstants[33]];
        StringConstants.pooledString34 = pooledStrings[intConstants[34]];
        StringConstants.pooledString35 = pooledStrings[intConstants[35]];
        StringConstants.pooledString36 = pooledStrings[intConstants[36]];
        StringConstants.pooledString37 = pooledStrings[intConstants[37]];
        StringConstants.pooledString38 = pooledStrings[intConstants[38]];
        StringConstants.pooledString39 = pooledStrings[intConstants[39]];
        StringConstants.pooledString40 = pooledStrings[intConstants[40]];
        StringConstants.pooledString41 = pooledStrings[intConstants[41]];
        StringConstants.pooledString42 = pooledStrings[intConstants[42]];
        StringConstants.pooledString43 = pooledStrings[intConstants[43]];
        StringConstants.pooledString44 = pooledStrings[intConstants[44]];
        StringConstants.pooledString45 = pooledStrings[intConstants[45]];
        StringConstants.pooledString46 = pooledStrings[intConstants[46]];
    }

    /**
     * Plain less-than test, used as the loop condition in xorDecode.
     */
    private static boolean isLessThan(final int n, final int n2) {
        return n < n2;
    }

    /**
     * Hashes the UTF-8 bytes of the key string with MessageDigest and uses the whole digest as the
     * key bytes. It Base64-decodes the input, decrypts it and reads the result as UTF-8 text. Any
     * exception (bad Base64, bad padding, wrong key) is printed and turned into a null return, so
     * a failed slot stays null instead of aborting class loading.
     */
    private static String decryptAes(final String s, final String s2) {
        try {
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher instance = Cipher.getInstance("");
            // intConstants[2] is "  ".length() = 2, the value of Cipher.DECRYPT_MODE.
            instance.init(intConstants[2], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Same path as decryptAes, except that the digest is cut down to a fixed-size DES key before
     * use. A failure is likewise printed and returned as null.
     */
    private static String decryptDes(final String s, final String s2) {
        try {
            // intConstants[8] is 0x70 ^ 0x4a ^ (0xac ^ 0x9e) = 0x3a ^ 0x32 = 8, so Arrays.copyOf
            // keeps the first 8 digest bytes, the key size that DES requires.
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(s2.getBytes(StandardCharsets.UTF_8)), intConstants[8]), "DES");
            final Cipher instance = Cipher.getInstance("DES");
            instance.init(intConstants[2], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Base64-decodes the input, reads it as UTF-8 and XORs each resulting char with the key,
     * cycling through the key characters. Unlike the two cipher decoders it has no try/catch, so
     * malformed Base64 throws IllegalArgumentException out of initStrings and the class fails with
     * ExceptionInInitializerError.
     */
    private static String xorDecode(String s, final String s2) {
        s = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = s2.toCharArray();
        // n walks the key and i walks the input; both start at intConstants[0] = 0 and advance
        // together.
        int n = intConstants[0];
        final char[] chars = s.toCharArray();
        final int length = chars.length;
        int i = intConstants[0];
        while (isLessThan(i, length)) {
            final char c = chars[i];
            // The key index wraps with n % key length: with a 3-char key, input char 3 uses key
            // char 0 again. The XOR acts on whole UTF-16 chars after UTF-8 decoding, not on the
            // raw Base64 bytes.
            sb.append((char)(c ^ charArray[n % charArray.length]));
            "".length();
            ++n;
            i++;
            "".length();
            // never true: the right-hand side is 0
            if ("   ".length() == ((0x31 ^ 5) & ~(0x4a ^ 0x7e))) {
                return null;
            }
        }
        // Returns the builder's contents; the result has exactly as many chars as the decoded
        // input.
        return String.valueOf(sb);
    }

    /**
     * Allocates the pool with intConstants[47] slots and fills each slot once, each with its own
     * decoder; the decoder a slot uses must match how its input was produced, or that slot becomes
     * null (cipher paths) or throws (XOR path).
     */
    private static void initStrings() {
        (pooledStrings = new String[intConstants[47]])[intConstants[0]] = decryptDes("", "");
        pooledStrings[intConstants[1]] = decryptAes("", "");
        pooledStrings[intConstants[2]] = decryptAes("", "");
        pooledStrings[intConstants[3]] = xorDecode("", "");
        pooledStrings[intConstants[4]] = decryptAes("", "");
        pooledStrings[intConstants[5]] = decryptAes("", "");
        pooledStrings[intConstants[6]] = decryptAes("", "");
        pooledStrings[intConstants[7]] = xorDecode("", "");
        pooledStrings[intConstants[8]] = xorDecode("", "");
        pooledStrings[intConstants[9]] = xorDecode("", "");
        pooledStrings[intConstants[10]] = decryptAes("", "");
        pooledStrings[intConstants[11]] = xorDecode("", "");
        pooledStrings[intConstants[12]] = decryptAes("", "");
        pooledStrings[intConstants[13]] = decryptDes("", "");
        pooledStrings[intConstants[14]] = decryptDes("", "");
        pooledStrings[intConstants[15]] = decryptAes("", "");
        pooledStrings[intConstants[16]] = xorDecode("", "");
        pooledStrings[intConstants[17]] = xorDecode("", "");
        pooledStrings[intConstants[18]] = xorDecode("", "");
        pooledStrings[intConstants[19]] = decryptDes("", "");
        pooledStrings[intConstants[20]] = decryptAes("", "");
        pooledStrings[intConstants[21]] = decryptAes("", "");
        pooledStrings[intConstants[22]] = xorDecode("", "");
        pooledStrings[intConstants[23]] = decryptAes("", "");
        pooledStrings[intConstants[24]] = decryptAes("", "");
        pooledStrings[intConstants[25]] = decryptDes("", "");
        pooledStrings[intConstants[26]] = decryptAes("", "");
        pooledStrings[intConstants[27]] = xorDecode("", "");
        pooledStrings[intConstants[28]] = decryptAes("", "");
        pooledStrings[intConstants[29]] = decryptAes("", "");
        pooledStrings[intConstants[30]] = decryptAes("", "");
        pooledStrings[intConstants[31]] = xorDecode("", "");
        pooledStrings[intConstants[32]] = decryptDes("", "");
        pooledStrings[intConstants[33]] = decryptAes("", "");
        pooledStrings[intConstants[34]] = xorDecode("", "");
        pooledStrings[intConstants[35]] = xorDecode("", "");
        pooledStrings[intConstants[36]] = decryptAes("", "");
        pooledStrings[intConstants[37]] = xorDecode("", "");
        pooledStrings[intConstants[38]] = xorDecode("", "");
        pooledStrings[intConstants[39]] = decryptAes("", "");
        pooledStrings[intConstants[40]] = decryptDes("", "");
        pooledStrings[intConstants[41]] = decryptAes("", "");
        pooledStrings[intConstants[42]] = decryptDes("", "");
        pooledStrings[intConstants[43]] = decryptDes("", "");
        pooledStrings[intConstants[44]] = decryptDes("", "");
        pooledStrings[intConstants[45]] = decryptDes("", "");
        pooledStrings[intConstants[46]] = xorDecode("", "");
    }

    // Each entry evaluates to its own index.
    private static void initInts() {
        (intConstants = new int[48])[0] = ((0xa7 ^ 0x9a) & ~(0xad ^ 0x90));
        // The first three entries come from lengths of space-only strings, giving 1, 2 and 3.
        intConstants[1] = " ".length();
        intConstants[2] = "  ".length();
        intConstants[3] = "   ".length();
        intConstants[4] = (0x46 ^ 0x42);
        intConstants[5] = (0x6d ^ 0x68);
        intConstants[6] = (0x59 ^ 0x5f);
        intConstants[7] = (0x12 ^ 0x15);
        intConstants[8] = (0x70 ^ 0x4a ^ (0xac ^ 0x9e));
        intConstants[9] = (0x2b ^ 0x22);
        intConstants[10] = (0x19 ^ 0x13);
        intConstants[11] = (0xb4 ^ 0xbf);
        intConstants[12] = (0x6a ^ 0x38 ^ (0xc1 ^ 0x9f));
        // Worked example of the arithmetic form: 88 + 103 - 79 + 92 = 204 and 16 + 99 - 8 + 86 =
        // 193, and 204 ^ 193 = 0b11001100 ^ 0b11000001 = 13.
        intConstants[13] = (88 + 103 - 79 + 92 ^ 16 + 99 - 8 + 86);
        intConstants[14] = (0x38 ^ 0x36);
        // Mixes a length with XORs: 0xb1 ^ 0xbc = 13, and 13 ^ 2 = 15.
        intConstants[15] = (0xb1 ^ 0xbc ^ "  ".length());
        intConstants[16] = (0x7d ^ 0x75 ^ (0x4b ^ 0x53));
        intConstants[17] = (0x51 ^ 0x6a ^ (0x83 ^ 0xa9));
        intConstants[18] = (6 ^ 0x32 ^ (0xbe ^ 0x98));
        intConstants[19] = (0x46 ^ 0x55);
        intConstants[20] = (0xe ^ 0x1a);
        intConstants[21] = (0x3b ^ 0x19 ^ (0x11 ^ 0x26));
        intConstants[22] = (0x2f ^ 0x39);
        intConstants[23] = (169 + 179 - 321 + 184 ^ 122 + 173 - 158 + 59);
        intConstants[24] = (0x1e ^ 6);
        intConstants[25] = (0x68 ^ 0x71);
        intConstants[26] = (0x39 ^ 0x55 ^ (0xca ^ 0xbc));
        intConstants[27] = (0xed ^ 0x8e ^ (0x7a ^ 2));
        intConstants[28] = (0x86 ^ 0x9a);
        intConstants[29] = (0x4b ^ 0x30 ^ (0x73 ^ 0x15));
        intConstants[30] = (0x79 ^ 0x67);
        intConstants[31] = (0x14 ^ 0xb);
        intConstants[32] = (112 + 68 - 83 + 69 ^ 10 + 108 - 35 + 51);
        intConstants[33] = (0x28 ^ 9);
        intConstants[34] = (0xac ^ 0x8e);
        intConstants[35] = (0xce ^ 0x88 ^ (0xdf ^ 0xba));
        intConstants[36] = (0xf4 ^ 0xb8 ^ (0xca ^ 0xa2));
        intConstants[37] = (64 + 146 - 102 + 71 ^ 112 + 82 - 50 + 6);
        intConstants[38] = (0x38 ^ 0x4a ^ (0xe7 ^ 0xb3));
        intConstants[39] = (0x21 ^ 6);
        intConstants[40] = (62 + 77 - 107 + 102 ^ 128 + 71 - 156 + 131);
        intConstants[41] = (0x3b ^ 0x12);
        intConstants[42] = (0x8d ^ 0xa7);
        intConstants[43] = (0x30 ^ 0x1b);
        intConstants[44] = (0x1e ^ 0x32);
        intConstants[45] = (29 + 29 - 47 + 118 ^ 149 + 158 - 219 + 84);
        intConstants[46] = (0x8f ^ 0xa1);
        // 40 + 28 + 64 + 34 = 166 and 11 + 42 + 26 + 58 = 137, so 166 ^ 137 = 47; that is the pool
        // size, and it yields slots 0 through 46 for the 47 pooled fields. Since the table has 48
        // entries, this is its last one.
        intConstants[47] = (40 + 28 - -64 + 34 ^ 11 + 42 - -26 + 58);
    }
}
