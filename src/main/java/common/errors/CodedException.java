/*
 * Unchecked exception that keeps an int code alongside the usual message or cause. Every
 * constructor sets the final code, and the one-argument form leaves the message null.
 */
package common.errors;

/**
 * An exception with a numeric error code.
 */
public class CodedException extends RuntimeException {
    private final int errorCode;

    public CodedException(int errorCode) {
        this.errorCode = errorCode;
    }

    public CodedException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public CodedException(int errorCode, Throwable cause) {
        super(cause);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
