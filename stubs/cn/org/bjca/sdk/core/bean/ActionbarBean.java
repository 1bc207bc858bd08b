// Stand-in for the BJCA signing SDK (cn.org.bjca.sdk.core): the title bar style of the signing screens.
package cn.org.bjca.sdk.core.bean;

public class ActionbarBean {
    private int backIcon;
    private String actionBarColor;
    private String statusBarColor;
    private String title;
    private String titleColor;

    public void setBackIcon(int backIcon) {
        this.backIcon = backIcon;
    }

    public void setActionBarColor(String actionBarColor) {
        this.actionBarColor = actionBarColor;
    }

    public void setStatusBarColor(String statusBarColor) {
        this.statusBarColor = statusBarColor;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setTitleColor(String titleColor) {
        this.titleColor = titleColor;
    }
}
