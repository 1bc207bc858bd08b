/*
 * Read-only holder for an update check: a code, download url, update text, version name, and
 * isConstraintUpdate, an int flag rather than a boolean that reads 0 when unset.
 */
package com.valvator.doctor.bean;

public class UpdateResp {

    private int code;
    private String downloadUrl;
    private int isConstraintUpdate;
    private String updateContent;
    private String versionName;

    public int getCode() {
        return code;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public int getIsConstraintUpdate() {
        return isConstraintUpdate;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public String getVersionName() {
        return versionName;
    }
}
