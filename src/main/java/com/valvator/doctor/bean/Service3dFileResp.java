/*
 * Data holder for a response with two file groups: ct, a list of named entries that each carry a
 * list of items with a size and url, and stl, a flat list of entries with display settings and
 * file details. Nothing in these classes creates the lists, so each may be null when the source
 * leaves it out.
 */
package com.valvator.doctor.bean;

import java.util.List;

public class Service3dFileResp {

    private Ct ct;
    private StlBean stl;

    public Ct getCt() {
        return ct;
    }

    public StlBean getStl() {
        return stl;
    }

    /**
     * Entry in the stl list. It is the only nested class with setters: color, transparency,
     * download path, check flag and file name can be changed after it is built, while fileSize and
     * fileUrl stay read-only.
     */
    public static class ChildBean {

        private String color;
        private double transparency;
        private String downloadPath;
        /**
         * Reads false until setCheck is called.
         */
        private boolean check;
        private String fileName;
        private int fileSize;
        private String fileUrl;

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        public double getTransparency() {
            return transparency;
        }

        public void setTransparency(double transparency) {
            this.transparency = transparency;
        }

        public String getDownloadPath() {
            return downloadPath;
        }

        public void setDownloadPath(String downloadPath) {
            this.downloadPath = downloadPath;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public int getFileSize() {
            return fileSize;
        }

        public String getFileUrl() {
            return fileUrl;
        }
    }

    public static class Ct {

        private List<Childs> childs;

        public List<Childs> getChilds() {
            return childs;
        }

        /**
         * Named group whose childs list holds the per-file size and url items.
         */
        public static class Childs {

            private String fileName;
            private List<CtImageBean> childs;

            public String getFileName() {
                return fileName;
            }

            public List<CtImageBean> getChilds() {
                return childs;
            }
        }

        public static class CtImageBean {

            private int fileSize;
            private String url;

            public int getFileSize() {
                return fileSize;
            }

            public String getUrl() {
                return url;
            }
        }
    }

    public static class StlBean {

        private List<ChildBean> childs;

        public List<ChildBean> getChilds() {
            return childs;
        }
    }
}
