// Stand-in for the Polyv VOD player SDK (com.easefun.polyvsdk): gives the tips after an in-video question is answered.
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnQuestionAnswerTipsListener {
    void onTips(String explain);

    void onTips(String rightAnswer, int diffTime);
}
