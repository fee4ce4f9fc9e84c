/*
 * Serializable holder with no fields, nesting an equally empty UserInfo type.
 */
package com.dallatia.network.dallatia.bean.remotesetting.system.user;


import java.io.Serializable;

public class UserPermission implements Serializable {

    public static class UserInfo implements Serializable {
    }
}
