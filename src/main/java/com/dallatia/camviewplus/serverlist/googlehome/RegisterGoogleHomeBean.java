/*
 * Holds one server reply parsed by Gson: a status code, the echoed command, and an optional nested
 * data object. Flat getters expose the nested fields, so callers never touch the nested class.
 * Each data getter returns null when the reply carried no data.
 */
package com.dallatia.camviewplus.serverlist.googlehome;

public class RegisterGoogleHomeBean {

    private int status;

    private String command;

    /**
     * Gson fills this from the reply's "data" member. It stays null when the reply omits that
     * member, which is the case the getters below guard against.
     */
    private data data;

    private static class data {

        private String email;

        private String deviceAlias;

        private String text;

        private String privateKey;

        @Override
        public String toString() {
            // Masks the private key so that logging a reply never prints it.
            return "data{" +
                    "email='" + email + "'" +
                    ", deviceAlias='" + deviceAlias + "'" +
                    ", text='" + text + "'" +
                    ", privateKey='***'" +
                    '}';
        }
    }

    public int getStatus() {
        return status;
    }

    public String getCommand() {
        return command;
    }

    public String getEmail() {
        return data == null ? null : data.email;
    }

    public String getDeviceAlias() {
        return data == null ? null : data.deviceAlias;
    }

    public String getText() {
        return data == null ? null : data.text;
    }

    public String getPrivateKey() {
        return data == null ? null : data.privateKey;
    }

    @Override
    public String toString() {
        return "RegisterGoogleHomeBean{" +
                "status=" + status +
                ", command='" + command + "'" +
                ", data" + data +
                '}';
    }

}
