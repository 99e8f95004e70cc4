package common;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts request values and decrypts replies of the backend's newer endpoints: AES/CBC/PKCS5Padding,
 * carried as lower-case hex. The key (16 characters, also the IV) is one setting shared with the
 * backend: the system property "sm.aes.key", else the default below.
 */
public class Encoder {

    public static final String KEY = System.getProperty("sm.aes.key", "sm-shared-key-16");

    private Cipher cipher(int mode) throws Exception {
        byte[] key = KEY.getBytes(StandardCharsets.UTF_8);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(key));
        return cipher;
    }

    public byte[] encrypt(String text) throws Exception {
        return cipher(Cipher.ENCRYPT_MODE).doFinal(String.valueOf(text).getBytes(StandardCharsets.UTF_8));
    }

    public byte[] encode(String text) throws Exception {
        return encrypt(text);
    }

    public byte[] decrypt(String hex) throws Exception {
        String s = hex.trim();
        byte[] data = new byte[s.length() / 2];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        }
        return cipher(Cipher.DECRYPT_MODE).doFinal(data);
    }

    public byte[] decode(String hex) throws Exception {
        return decrypt(hex);
    }

    public static String encode(byte[] data) {
        StringBuilder sb = new StringBuilder();
        for (byte b : data) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }

    public static String toText(byte[] data) {
        return encode(data);
    }

    public static String toHex(byte[] data) {
        return encode(data);
    }
}
