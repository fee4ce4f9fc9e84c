/*
 * A serializable type with no fields, so Gson keeps nothing of any JSON it is given.
 */
package com.dallatia.network.dallatia.bean.remotesetting.network.ftp;


import java.io.Serializable;

public class FtpUpgradeRangeBean implements Serializable {
}
