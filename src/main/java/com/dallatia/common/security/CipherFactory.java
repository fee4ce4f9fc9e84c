/*
 * getCipher builds one AesCipher lazily and keeps it for the process. loadKey reads a Base64 key
 * from preferences, or makes and stores a new 256-bit one. Decrypting needs the same key that
 * encrypted, so losing or replacing the stored key makes earlier values unreadable. Each value is
 * Base64 of the 12-byte IV followed by the ciphertext and the 16-byte tag.
 */
package com.dallatia.common.security;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.dallatia.common.security.exception.CryptoException;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The app's cipher for stored secrets (device passwords): AES-GCM with a random key made on first
 * use and kept in the app's private preferences; each value carries its own IV.
 */
public class CipherFactory {
    private static final String PREFS = "common_security";
    private static final String KEY = "aes_key";
    /**
     * The number of random IV bytes at the start of each value; encrypt and decrypt must agree on
     * it.
     */
    private static final int IV_LENGTH = 12;

    /**
     * Built once; later calls ignore their context.
     */
    private static Cipher sCipher;

    public static synchronized Cipher getCipher(Context context) throws CryptoException {
        if (sCipher == null) {
            // The application context keeps the preferences lookup from holding an activity.
            sCipher = new AesCipher(loadKey(context.getApplicationContext()));
        }
        return sCipher;
    }

    private static SecretKey loadKey(Context context) throws CryptoException {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String stored = prefs.getString(KEY, null);
        if (stored != null) {
            // A stored key is used as it is, without a length check.
            return new SecretKeySpec(Base64.decode(stored, Base64.NO_WRAP), "AES");
        }
        try {
            KeyGenerator generator = KeyGenerator.getInstance("AES");
            generator.init(256);
            SecretKey key = generator.generateKey();
            // commit writes synchronously, so the key is saved before any value encrypted with it
            // is returned.
            prefs.edit().putString(KEY, Base64.encodeToString(key.getEncoded(), Base64.NO_WRAP)).commit();
            return key;
        } catch (GeneralSecurityException e) {
            throw new CryptoException("cannot make key", e);
        }
    }

    private static class AesCipher implements Cipher {
        private final SecretKey mKey;
        private final SecureRandom mRandom = new SecureRandom();

        AesCipher(SecretKey key) {
            mKey = key;
        }

        @Override
        public String encrypt(String plainText) throws CryptoException {
            if (plainText == null) {
                return null;
            }
            try {
                byte[] iv = new byte[IV_LENGTH];
                // A random IV per value means the same text encrypts differently each time.
                mRandom.nextBytes(iv);
                javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("AES/GCM/NoPadding");
                cipher.init(javax.crypto.Cipher.ENCRYPT_MODE, mKey, new GCMParameterSpec(128, iv));
                byte[] body = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));
                byte[] out = new byte[iv.length + body.length];
                System.arraycopy(iv, 0, out, 0, iv.length);
                System.arraycopy(body, 0, out, iv.length, body.length);
                return Base64.encodeToString(out, Base64.NO_WRAP);
            } catch (GeneralSecurityException e) {
                throw new CryptoException("encrypt failed", e);
            }
        }

        @Override
        public String decrypt(String cipherText) throws CryptoException {
            if (cipherText == null || cipherText.isEmpty()) {
                // Null or empty gives "" rather than null, unlike encrypt.
                return "";
            }
            try {
                byte[] in = Base64.decode(cipherText, Base64.NO_WRAP);
                javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("AES/GCM/NoPadding");
                // The first 12 bytes are the IV and the rest is ciphertext and tag. Input shorter
                // than 12 bytes makes GCMParameterSpec throw IllegalArgumentException, and a wrong
                // key or altered value makes doFinal throw AEADBadTagException; both end as
                // CryptoException.
                cipher.init(javax.crypto.Cipher.DECRYPT_MODE, mKey, new GCMParameterSpec(128, in, 0, IV_LENGTH));
                return new String(cipher.doFinal(in, IV_LENGTH, in.length - IV_LENGTH), StandardCharsets.UTF_8);
            } catch (GeneralSecurityException | IllegalArgumentException e) {
                throw new CryptoException("decrypt failed", e);
            }
        }
    }
}
