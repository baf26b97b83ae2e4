package com.briletec.model;

import java.io.Serializable;
import java.util.List;

/**
 * One page of a list: content holds this page's items, and last is true when there is no next
 * page.
 */
public class ListResponse<T> implements Serializable {
    private List<T> content;
    private boolean last;

    public List<T> getContent() {
        return content;
    }

    public boolean isLast() {
        return last;
    }
}
