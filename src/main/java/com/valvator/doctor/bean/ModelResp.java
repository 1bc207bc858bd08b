/*
 * Holds three strings, content, id and title, each readable through a getter only.
 */
package com.valvator.doctor.bean;

public class ModelResp {

    private String content;
    private String id;
    private String title;

    public String getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
