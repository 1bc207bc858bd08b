package com.valvator.doctor.bean;

import java.util.List;

/**
 * Forms a tree of categories, each with a name, id and count string and a list of child categories
 * of the same type, so nesting can go to any depth.
 */
public class CategoryBean {

    private List<CategoryBean> childs;
    private String categoryName;
    private String categoryId;
    private String count;

    public List<CategoryBean> getChilds() {
        return childs;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCount() {
        return count;
    }
}
