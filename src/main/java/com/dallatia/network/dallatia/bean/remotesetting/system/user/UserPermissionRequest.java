/*
 * Serializable type with no fields, methods or constructor of its own.
 */
package com.dallatia.network.dallatia.bean.remotesetting.system.user;


import java.io.Serializable;

public class UserPermissionRequest implements Serializable {
}
