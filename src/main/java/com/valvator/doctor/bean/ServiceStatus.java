package com.valvator.doctor.bean;

/**
 * @Description: 服务单状态枚举
 */
public enum ServiceStatus {
    // 所有
    ALL(0, "全部"),
    // 待处理
    PENDING(1, "待处理"),
    // 进行中
    ON_GOING(2, "进行中"),
    // 已完成
    COMPLETED(3, "已完成"),
    // 已退款
    REFUNDED(4, "已退款");


    /**
     * Both values are set once in the constructor and have no setters, so each constant's code and
     * label never change.
     */
    private int status;
    private String content;

    ServiceStatus(int status, String content) {
        this.status = status;
        this.content = content;
    }

    public int getStatus() {
        return status;
    }

    public String getContent() {
        return content;
    }
}
