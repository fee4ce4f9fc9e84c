/*
 * Wraps the single string that a simple list row displays; it is set once in the constructor and
 * has no setter.
 */
package com.dallatia.camviewplus.model;

/**
 * A row of a simple list page: the text it shows.
 */
public class PageBean {
    private String value;

    public PageBean(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
