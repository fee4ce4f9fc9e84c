/*
 * Checked exception that keeps a message and the underlying cause when a cryptographic step fails.
 */
package com.dallatia.common.security.exception;

/**
 * A value could not be encrypted or decrypted.
 */
public class CryptoException extends Exception {

    public CryptoException(String message, Throwable cause) {
        super(message, cause);
    }
}
