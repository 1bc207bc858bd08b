/*
 * Pairs a contentType string with an Object content. Both are set by the constructor and can be
 * changed through setters, but only content has a getter.
 */
package com.valvator.doctor.bean;

public class PostContentBean {

    private Object content;
    private String contentType;

    /**
     * Takes contentType first, then content.
     */
    public PostContentBean(String contentType, Object content) {
        this.contentType = contentType;
        this.content = content;
    }

    public Object getContent() {
        return content;
    }

    public void setContent(Object content) {
        this.content = content;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }
}
