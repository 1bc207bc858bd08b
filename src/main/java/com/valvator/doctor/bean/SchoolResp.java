package com.valvator.doctor.bean;

public class SchoolResp {

    /**
     * The same video item as ChildResp's.
     */
    public static class SchoolVideoListBean extends ChildResp.ChildInsVideoListBean {
    }
}
