/*
 * Holds the text, links and images for one share action, in two groups: a plain group (title,
 * content, url, logo) and a miniProgram* group. Every field has a getter and setter and is
 * independent of the others. All fields are strings except the int doctorId.
 */
package com.valvator.doctor.bean;

public class ShareResp {


    /**
     * miniProgramPath :
     * miniProgramType :
     * miniProgramImage :
     * doctorId : 15479
     * miniProgramDesc :
     * miniProgramUserName :
     * miniProgramIcon :
     * logo :
     * title :
     * content :
     * url :
     * miniProgramTitle :
     */

    private String miniProgramPath;
    /**
     * The type is kept as a string, not an int, so any comparison has to be made against text
     * values.
     */
    private String miniProgramType;
    private String miniProgramImage;
    /**
     * doctorId is the only numeric field here and reads 0 when unset.
     */
    private int doctorId;
    private String miniProgramDesc;
    private String miniProgramUserName;
    private String miniProgramIcon;
    /**
     * The logo and the url are stored as given; this class neither checks nor builds their format.
     */
    private String logo;
    /**
     * The title and content are separate from miniProgramTitle and miniProgramDesc, and nothing
     * keeps the two pairs in step.
     */
    private String title;
    private String content;
    private String url;
    private String miniProgramTitle;

    public String getMiniProgramPath() {
        return miniProgramPath;
    }

    public void setMiniProgramPath(String miniProgramPath) {
        this.miniProgramPath = miniProgramPath;
    }

    public String getMiniProgramType() {
        return miniProgramType;
    }

    public void setMiniProgramType(String miniProgramType) {
        this.miniProgramType = miniProgramType;
    }

    public String getMiniProgramImage() {
        return miniProgramImage;
    }

    public void setMiniProgramImage(String miniProgramImage) {
        this.miniProgramImage = miniProgramImage;
    }

    public int getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(int doctorId) {
        this.doctorId = doctorId;
    }

    public String getMiniProgramDesc() {
        return miniProgramDesc;
    }

    public void setMiniProgramDesc(String miniProgramDesc) {
        this.miniProgramDesc = miniProgramDesc;
    }

    public String getMiniProgramUserName() {
        return miniProgramUserName;
    }

    public void setMiniProgramUserName(String miniProgramUserName) {
        this.miniProgramUserName = miniProgramUserName;
    }

    public String getMiniProgramIcon() {
        return miniProgramIcon;
    }

    public void setMiniProgramIcon(String miniProgramIcon) {
        this.miniProgramIcon = miniProgramIcon;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMiniProgramTitle() {
        return miniProgramTitle;
    }

    public void setMiniProgramTitle(String miniProgramTitle) {
        this.miniProgramTitle = miniProgramTitle;
    }
}
