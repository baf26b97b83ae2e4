package com.briletec.model;

import java.io.Serializable;
import java.util.List;

/**
 * 分页列表：content 为本页数据，last 为 true 时没有下一页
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
