/*
 * Holds an Object content and its contentType string, both readable through getters.
 */
package com.valvator.doctor.bean;

public class PostContentResp {

    private Object content;
    private String contentType;

    public Object getContent() {
        return content;
    }

    public String getContentType() {
        return contentType;
    }
}
