package com.dallatia.network.dallatia.bean.remotesetting.network.ftp;


import java.io.Serializable;

public class FtpResponseBean implements Serializable {
}
