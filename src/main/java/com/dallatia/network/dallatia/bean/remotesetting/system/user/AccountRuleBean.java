package com.dallatia.network.dallatia.bean.remotesetting.system.user;


import java.io.Serializable;

public class AccountRuleBean implements Serializable {
}
