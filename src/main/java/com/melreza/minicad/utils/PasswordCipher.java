/*
 * Encrypts and decrypts short strings reversibly with a key string. Both directions build their
 * cipher through the same helper, so a value reads back only with the key it was written with.
 */
package com.melreza.minicad.utils;

import android.util.Base64;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES with a 128-bit key taken from the SHA-256 of the key string; the cipher text travels as
 * Base64. The same key and text always give the same result. A null text gives null both ways,
 * so a password that was never stored reads back as null.
 */
public class PasswordCipher {

    public static String encrypt(String key, String text) {
        if (text == null) return null;
        try {
            byte[] data = cipher(Cipher.ENCRYPT_MODE, key).doFinal(text.getBytes("UTF-8"));
            // NO_WRAP keeps the Base64 on one line without inserted newlines, and decrypt decodes
            // with the same flag.
            return Base64.encodeToString(data, Base64.NO_WRAP);
        } catch (Exception e) {
            // Failures surface as unchecked exceptions, never as a null result. These include a
            // padding error on decrypt from a different key or altered text.
            throw new RuntimeException(e);
        }
    }

    public static String decrypt(String key, String text) {
        if (text == null) return null;
        try {
            byte[] data = cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.decode(text, Base64.NO_WRAP));
            return new String(data, "UTF-8");
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static Cipher cipher(int mode, String key) throws Exception {
        // Hashing the UTF-8 bytes makes the derived key the same on every device, whatever its
        // default charset.
        byte[] hash = MessageDigest.getInstance("SHA-256").digest(key.getBytes("UTF-8"));
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        // SecretKeySpec takes bytes 0 to 15 of the 32-byte digest, which is what gives the 128-bit
        // key.
        cipher.init(mode, new SecretKeySpec(hash, 0, 16, "AES"));
        return cipher;
    }
}
