/*
 * Describes files for a service: a list of attachments, each with its own child groups, which in
 * turn hold image entries. Two levels use a field named childs with different element types:
 * AttachsBean.childs holds ChildsBean and ChildsBean.childs holds CtImageBean. Every field is
 * read-only except download and progress on ChildsBean, which hold per-item state.
 */
package com.valvator.doctor.bean;

import java.util.List;

public class Service3dFileInfoResp {

    private List<AttachsBean> attachs;
    private String desc;
    private int status;

    public List<AttachsBean> getAttachs() {
        return attachs;
    }

    public String getDesc() {
        return desc;
    }

    public int getStatus() {
        return status;
    }

    public static class AttachsBean {

        private String fileExt;
        private String fileName;
        private String fileUrl;
        private int id;
        private List<ChildsBean> childs;

        public String getFileExt() {
            return fileExt;
        }

        public String getFileName() {
            return fileName;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public int getId() {
            return id;
        }

        public List<ChildsBean> getChilds() {
            return childs;
        }

        /**
         * download starts false and progress at 0; both change only through their setters, and
         * setProgress accepts any int without a range check.
         */
        public static class ChildsBean {

            private List<CtImageBean> childs;
            private String fileName;
            private boolean download;
            private int progress;
            private String url;

            public List<CtImageBean> getChilds() {
                return childs;
            }

            public String getFileName() {
                return fileName;
            }

            public boolean isDownload() {
                return download;
            }

            public void setDownload(boolean download) {
                this.download = download;
            }

            public int getProgress() {
                return progress;
            }

            public void setProgress(int progress) {
                this.progress = progress;
            }

            public String getUrl() {
                return url;
            }
        }

        /**
         * Declared inside AttachsBean as a sibling of ChildsBean, so outside code names it
         * Service3dFileInfoResp.AttachsBean.CtImageBean.
         */
        public static class CtImageBean {

            private String url;

            public String getUrl() {
                return url;
            }
        }
    }
}
