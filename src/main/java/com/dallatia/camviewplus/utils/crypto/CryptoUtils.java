/*
 * Derives password hashes and encrypts passwords for device login with the Java security
 * providers. pbkdf2 stands alone. encPassword runs a one-off X25519 key agreement, hashes the
 * secret into an AES key and seals the password with AES-GCM. toPublicKey and rawKey convert
 * between the 32-byte little-endian wire form and the BigInteger u-coordinate that the key specs
 * use.
 */
package com.dallatia.camviewplus.utils.crypto;

import android.util.Base64;

import com.dallatia.network.response.CipherInfo;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.interfaces.XECPublicKey;
import java.security.spec.NamedParameterSpec;
import java.security.spec.XECPublicKeySpec;

import javax.crypto.Cipher;
import javax.crypto.KeyAgreement;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Password protection for the device's API (also named encrypt.CryptoUtils and PasswordCipher by
 * its callers).
 * <ul>
 * <li>pbkdf2: PBKDF2-HMAC-SHA256 of the password with the device's salt ("base_salt").</li>
 * <li>encPassword: the device's X25519 public key ("base_x_public", Base64 of the 32 raw bytes)
 * and a new key pair of the app give a shared secret; AES-256-GCM under SHA-256(secret) encrypts
 * the password. The CipherInfo holds the key's sequence number, cipher = Base64(12-byte nonce +
 * ciphertext + tag) and peer_key = Base64 of the app's raw public key.</li>
 * </ul>
 */
public class CryptoUtils {
    /**
     * One shared SecureRandom supplies every nonce.
     */
    private static final SecureRandom RANDOM = new SecureRandom();

    public static byte[] pbkdf2(String password, byte[] salt, int iterations, int keyLength) throws GeneralSecurityException {
        // keyLength is in bytes and the spec wants bits, so 32 gives a 256-bit key. A null
        // password throws NullPointerException.
        PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, iterations, keyLength * 8);
        return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded();
    }

    public static CipherInfo encPassword(String publicKey, String sequence, String password) {
        // A null sequence becomes 0. Text that is not an integer throws NumberFormatException
        // here, outside the catch of the overload below.
        return encPassword(publicKey, sequence == null ? 0 : Integer.parseInt(sequence), password);
    }

    /** Null when the key is not a valid X25519 public key. */
    public static CipherInfo encPassword(String publicKey, int sequence, String password) {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("X25519");
            // A new key pair is made on every call, so two encryptions of the same password differ
            // and each carries its own peer key.
            KeyPair own = generator.generateKeyPair();
            KeyAgreement agreement = KeyAgreement.getInstance("X25519");
            agreement.init(own.getPrivate());
            // Invalid Base64 throws IllegalArgumentException, which the catch below turns into
            // null.
            agreement.doPhase(toPublicKey(Base64.decode(publicKey, Base64.NO_WRAP)), true);
            // SHA-256 of the shared secret gives exactly 32 bytes, the AES-256 key.
            byte[] aesKey = MessageDigest.getInstance("SHA-256").digest(agreement.generateSecret());

            byte[] nonce = new byte[12];
            RANDOM.nextBytes(nonce);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(aesKey, "AES"), new GCMParameterSpec(128, nonce));
            // doFinal returns the ciphertext followed by the 16-byte tag, so a 5-byte password
            // gives 21 bytes and out has 33.
            byte[] body = cipher.doFinal(password.getBytes(StandardCharsets.UTF_8));
            byte[] out = new byte[nonce.length + body.length];
            System.arraycopy(nonce, 0, out, 0, nonce.length);
            System.arraycopy(body, 0, out, nonce.length, body.length);

            CipherInfo info = new CipherInfo();
            info.sequence = sequence;
            info.cipher = Base64.encodeToString(out, Base64.NO_WRAP);
            info.peerKey = Base64.encodeToString(rawKey((XECPublicKey) own.getPublic()), Base64.NO_WRAP);
            return info;
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return null;
        }
    }

    /** X25519 keys travel as 32 little-endian bytes. */
    private static PublicKey toPublicKey(byte[] raw) throws GeneralSecurityException {
        // Reverses the byte order: raw[0] is the least significant byte, while BigInteger wants
        // the most significant first. Signum 1 keeps the value non-negative.
        byte[] bigEndian = new byte[raw.length];
        for (int i = 0; i < raw.length; i++) {
            bigEndian[i] = raw[raw.length - 1 - i];
        }
        XECPublicKeySpec spec = new XECPublicKeySpec(NamedParameterSpec.X25519, new BigInteger(1, bigEndian));
        return KeyFactory.getInstance("X25519").generatePublic(spec);
    }

    private static byte[] rawKey(XECPublicKey key) {
        // toByteArray is big-endian and may carry a leading zero sign byte (33 bytes) or be
        // shorter than 32. Copying from the end in reverse drops that byte and leaves missing high
        // bytes zero.
        byte[] bigEndian = key.getU().toByteArray();
        byte[] raw = new byte[32];
        for (int i = 0; i < raw.length && i < bigEndian.length; i++) {
            raw[i] = bigEndian[bigEndian.length - 1 - i];
        }
        return raw;
    }
}
