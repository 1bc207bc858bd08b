/*
 * Holds a title and a list of MenuList items, each with an int code, an int num and a name string,
 * all read through getters only.
 */
package com.valvator.doctor.bean;

import java.util.List;

public class NewMenu {

    /**
     * NewMenu.MenuList names the same nested type as MenuList.
     */
    private List<NewMenu.MenuList> menuList;
    private String title;

    public List<NewMenu.MenuList> getMenuList() {
        return menuList;
    }

    public String getTitle() {
        return title;
    }

    public static class MenuList {

        private int code;
        private int num;
        private String name;

        public int getCode() {
            return code;
        }

        public int getNum() {
            return num;
        }

        public String getName() {
            return name;
        }
    }
}
