/*
 * Names integer status codes as constants and defines an exception carrying one such code, handing
 * the code, plus an optional message or cause, to the superclass constructors.
 */
package app.errors;

import common.errors.CodedException;

/**
 * Status codes carried by an exception.
 */
public class StatusCode extends CodedException {

    /**
     * The constants are plain ints; the constructors accept any int, not only these values.
     */
    public static final int ERROR_2 = 2;

    public static final int ERROR_601 = 601;
    public static final int ERROR_602 = 602;
    public static final int ERROR_603 = 603;
    public static final int ERROR_604 = 604;
    public static final int ERROR_605 = 605;

    public static final int ERROR_650 = 650;
    public static final int ERROR_699 = 699;


    public static final int ERROR_1000 = 1000;
    public static final int ERROR_1001 = 1001;
    public static final int ERROR_1002 = 1002;
    public static final int ERROR_1003 = 1003;
    public static final int ERROR_1004 = 1004;
    public static final int ERROR_1005 = 1005;
    public static final int ERROR_1006 = 1006;
    public static final int ERROR_1007 = 1007;
    public static final int ERROR_1008 = 1008;
    public static final int ERROR_1009 = 1009;
    public static final int ERROR_1010 = 1010;
    public static final int ERROR_1011 = 1011;
    public static final int ERROR_1012 = 1012;
    public static final int ERROR_1013 = 1013;

    /**
     * -1
     */
    public static final int UNKNOWN = -1;

    /**
     * 1
     */
    public static final int SUCCESS = 1;

    public StatusCode(final int code) {
        super(code);
    }

    public StatusCode(final int code, final String msg) {
        super(code, msg);
    }

    /**
     * The cause is a Throwable, so errors and other non-Exception throwables can be wrapped too.
     */
    public StatusCode(final int code, final Throwable t) {
        super(code, t);
    }

    /**
     * Returns exactly what the inherited getErrorCode yields, so replacing calls to it keeps
     * results unchanged.
     */
    @Deprecated
    public int getCode() {
        return getErrorCode();
    }
}
