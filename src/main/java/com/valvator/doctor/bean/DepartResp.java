/*
 * Holds a title, a settable select flag and a list of child entries, each with a title and an
 * integer id.
 */
package com.valvator.doctor.bean;

import java.util.List;

public class DepartResp {

    /**
     * This is the only mutable field, and setSelect is the only way to change it.
     */
    private boolean select;
    private List<ChildBean> child;
    private String title;

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public List<ChildBean> getChild() {
        return child;
    }

    public String getTitle() {
        return title;
    }

    public static class ChildBean {

        private String title;
        private int id;

        public String getTitle() {
            return title;
        }

        public int getId() {
            return id;
        }
    }
}
