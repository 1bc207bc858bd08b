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
     * @param pageNo
     * @param pageSize
     * @param examId          问卷编号
     * @param followUpId
     */
    public void getQuestionnaireDetail(int pageNo, int pageSize, String examId, String followUpId) {
        // This timestamp is shared by the signature and the request.
        long currentTime = SignUtils.getTimeTemps();
        String signStr = SignUtils.getSignStr(currentTime);
        // The service takes pageSize before pageNo, which is the reverse of this method's
        // parameter order. Keep the swap if either signature changes.
        subscriptionList.add(AppService.getInstance().
                getQuestionnaireDetail(signStr, currentTime, pageSize, pageNo, examId, followUpId)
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
