/*
 * Pairs an int posation with a path string. Both are required by the only constructor, so the
 * class has no no-argument constructor, and the setters can replace either value later.
 */
package com.valvator.doctor.bean;

/**
 * tag图片的实体
 */
public class TagImageBean {
    private int posation;
    private String path;

    public TagImageBean(int posation, String path) {
        this.posation = posation;
        this.path = path;
    }

    public int getPosation() {
        return posation;
    }

    public void setPosation(int posation) {
        this.posation = posation;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
