package com.briletec.model;

import java.io.Serializable;
import java.util.List;

/**
 * 分页列表：content 为本页数据，last 为 true 时没有下一页
 */
public class ListResponse<T> implements Serializable {
    private List<T> content;
    private boolean last;
    private long totalElements;

    public List<T> getContent() {
        return content;
    }

    public long getTotalElements() {
        return totalElements;
    }

    public boolean isLast() {
        return last;
    }

    public void setContent(List<T> content) {
        this.content = content;
    }

    public void setLast(boolean last) {
        this.last = last;
    }

    public void setTotalElements(long totalElements) {
        this.totalElements = totalElements;
    }
}
