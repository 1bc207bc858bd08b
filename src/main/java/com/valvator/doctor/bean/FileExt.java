package com.valvator.doctor.bean;

/**
 * The attachment kinds the 3D service screens can open, by the fileExt value the server sends.
 */
public enum FileExt {
    CT("ct"),
    STL("stl"),
    PDF("pdf");

    private final String ext;

    FileExt(String ext) {
        this.ext = ext;
    }

    public String getExt() {
        return ext;
    }
}
