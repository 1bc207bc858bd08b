package com.quamevik.baselibrary.nets.entities;

import java.util.List;

/**
 * A list answer: the envelope whose data is a JSON array. A page shorter than asked for is the last.
 */
public class BBDPageListEntity<T> {
    private List<T> data;

    public List<T> getData() {
        return data;
    }
}
