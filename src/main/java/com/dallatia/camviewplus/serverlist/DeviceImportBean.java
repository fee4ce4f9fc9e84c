/*
 * Gson fills the fields by name from the export JSON, so there are only getters; checked alone is
 * written afterwards, by the import list.
 */
package com.dallatia.camviewplus.serverlist;

/**
 * One device of an imported device list, as the import host sends it, and whether the user chose
 * it.
 */
public class DeviceImportBean {
    private String name;
    private String address;
    private int port;
    private String username;
    private String password;
    /**
     * Transient, so Gson neither reads nor writes it, and every parsed bean starts unchecked.
     */
    private transient boolean checked;

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public int getPort() {
        return port;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
