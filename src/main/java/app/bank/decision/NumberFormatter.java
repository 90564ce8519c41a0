package app.bank.decision;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class NumberFormatter {
	private static String[] strings;

	static {
		initStrings();
	}

	private static String decrypt(String cipherText, String key) {
		try {
			SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
			Cipher cipher = Cipher.getInstance("");
			cipher.init(Cipher.DECRYPT_MODE, keySpec);
			return new String(cipher.doFinal(Base64.getDecoder().decode(cipherText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static String format(int number) {
		if (number < 100000) return String.format(strings[0],
				number);
		if (number < 10000000) return String.format(strings[1],
				number / 1000);
		else
			return String.format(strings[2],
					number / 1000000);
	}

	// Format patterns for plain values, thousands and millions
	private static void initStrings() {
		strings = new String[3];
		strings[0] = decrypt("", "");
		strings[1] = xorDecode("", "");
		strings[2] = xorDecode("", "");
	}

	public static String format(double number) {
		return format((int) number);
	}

	// Base64-decodes the message and XORs it with the repeating key
	private static String xorDecode(String message, String key) {
		message = new String(Base64.getDecoder().decode(message.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
		StringBuilder modifiedMessage = new StringBuilder();
		int keyChar = 0;
		for (char character : message.toCharArray()) {
			modifiedMessage.append((char) (character ^ key.toCharArray()[keyChar % key.length()]));
			keyChar++;
		}
		return String.valueOf(modifiedMessage);
	}
}
