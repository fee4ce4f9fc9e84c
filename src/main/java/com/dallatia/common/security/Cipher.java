/*
 * Implemented by CipherFactory's AES cipher; both methods throw CryptoException on failure.
 */
package com.dallatia.common.security;

import com.dallatia.common.security.exception.CryptoException;

/**
 * Encrypts and decrypts text (Base64 text on the encrypted side).
 */
public interface Cipher {
    String encrypt(String plainText) throws CryptoException;

    String decrypt(String cipherText) throws CryptoException;
}
