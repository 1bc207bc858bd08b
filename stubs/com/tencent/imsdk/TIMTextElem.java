// Stand-in for the Tencent IM SDK (3.x API): works in process, no server or native code.
package com.tencent.imsdk;

public class TIMTextElem extends TIMElem {
    private String text;

    public TIMTextElem() {
        super(TIMElemType.Text);
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
