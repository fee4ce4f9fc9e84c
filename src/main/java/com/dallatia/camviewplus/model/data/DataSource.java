/*
 * Lets a repository expose its whole collection as one list, both for reading and for replacing
 * it.
 */
package com.dallatia.camviewplus.model.data;

import java.util.List;

/**
 * A repository of the app's objects of one kind.
 */
public interface DataSource<T> {
    List<T> getList();

    void setList(List<T> list);
}
