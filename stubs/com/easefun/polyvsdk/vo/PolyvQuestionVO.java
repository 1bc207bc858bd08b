// Stand-in for the Polyv VOD player SDK (com.easefun.polyvsdk): an in-video question.
package com.easefun.polyvsdk.vo;

public class PolyvQuestionVO {
    private final int type;

    public PolyvQuestionVO(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
