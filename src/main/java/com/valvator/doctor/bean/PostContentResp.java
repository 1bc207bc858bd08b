package com.valvator.doctor.bean;

public class PostContentResp {

    private String content;
    private String contentType;

    public String getContent() {
        return content;
    }

    public String getContentType() {
        return contentType;
    }
}
