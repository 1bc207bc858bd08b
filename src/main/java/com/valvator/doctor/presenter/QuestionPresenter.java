package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BasePresenter;
import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.valvator.doctor.bean.AskResp;
import com.valvator.doctor.net.AppService;
import com.valvator.doctor.utils.SignUtils;

/**
 * 问卷
 */
public class QuestionPresenter extends BasePresenter<QuestionView> {
    public QuestionPresenter(QuestionView mView) {
        super(mView);
    }

    /**
     * 查询问卷题库
     *
     * @param pid             父id
     * @param questionnaireId 问卷编号
     * @param detection       检测结果
     * @param answer          答案
     */
    public void getQuestionnaireDetail(int pid, int questionnaireId, String detection, String answer) {
        // This timestamp is shared by the signature and the request.
        long currentTime = SignUtils.getTimeTemps();
        String signStr = SignUtils.getSignStr(currentTime);
        // The service takes questionnaireId before pid, which is the reverse of this method's
        // parameter order. Keep the swap if either signature changes.
        subscriptionList.add(AppService.getInstance().
                getQuestionnaireDetail(signStr, currentTime, questionnaireId, pid, detection, answer)
                .subscribe(new ApiSubscriber<AskResp>() {
                    @Override
                    protected void onResultError(ApiException e) {
                        mView.error(e.getDisplayMessage());
                    }

                    @Override
                    public void onNext(AskResp askResp) {
                        mView.getQuestionnaireDetail(askResp);
                    }
                }));
    }

}
