/*
 * Callbacks that a chat presenter invokes on its screen: it pushes single messages and message
 * lists, drafts, revoked-message locators, paged history and send results into the view. It also
 * asks the view to start each kind of send action. The interface joins BaseView with the empty
 * MvpView marker.
 */
package com.valvator.doctor.chart.view;

import com.quamevik.baselibrary.mvp.BaseView;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.valvator.doctor.bean.ChartStatusResp;
import com.valvator.doctor.bean.CreatePrescriptionResp;
import com.valvator.doctor.bean.ImMsgResp;
import com.valvator.doctor.bean.PrescriptionResp;
import com.valvator.doctor.bean.StatusResp;
import com.valvator.doctor.chart.model.IsResponseResp;
import com.valvator.doctor.chart.model.NewOverPlusResp;
import com.valvator.doctor.chart.model.OverPlusResp;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.ext.message.TIMMessageDraft;
import com.tencent.imsdk.ext.message.TIMMessageLocator;

import java.util.List;

/**
 * desc   : V层Chat接口类
 */

public interface ChatView extends BaseView, MvpView {

    @Override
    void error(String message);

    void isPrescription(PrescriptionResp prescriptionResp);

    /**
     * Companion to isPrescription, but it takes an IsResponseResp from the chart model package
     * rather than a bean class.
     */
    void isImPrescription(IsResponseResp response);
    /**
     * 插入聊天信息
     */
    void showMessage(TIMMessage message);

    /**
     * 插入消息列表
     */
    void showMessage(List<TIMMessage> message);

    /**
     * 选择相册
     */
    void sendPhoto();

    /**
     * Like the other send* methods, this takes no arguments, so the implementer gathers whatever
     * it sends from its own state.
     */
    void sendPrescription();

    /**
     * 发送拍照消息
     */
    void sendImage();

    void sendLocation();

    /**
     * 发送模板消息
     */
    void sendModel();

    /**
     * The only send-related hook without a verb object; implementers decide what it shows.
     */
    void sending();

    /**
     * 文本消息
     */
    void sendText();

    /**
     * 开始录音
     */
    void startSendVoice();

    /**
     * 结束录音
     */
    void endSendVoice();

    /**
     * 取消录音
     */
    void cancelSendVoice();

    /**
     * 清空记录
     */
    void clearAllMessage();

    /**
     * Receives a CreatePrescriptionResp, which is a different type from the PrescriptionResp
     * passed to isPrescription.
     */
    void createPrescriptionResp(CreatePrescriptionResp createPrescriptionResp);

    /**
     * 查询草稿
     */
    void showDraft(TIMMessageDraft TIMDraft);

    /**
     * 撤回消息
     */
    void showRevokeMessage(TIMMessageLocator locator);

    /**
     * 投诉患者
     */
    void onComplaint();

    /**
     * 发送检查单
     */
    void sendInspection();

    /**
     * 发送服务单
     */
    void sendService();

    /**
     * 发送服务单发起组
     */
    void sendServiceGroup();

    /**
     * 发送医生备注
     */
    void editLabels();

    /**
     * 获取消息
     */
    void getMsgList(BBDPageListEntity<ImMsgResp> pageListEntity);

    /**
     * 获取剩余次数，返回悬浮球
     */
    void overplus(OverPlusResp overPlusResp);

    /**
     * 获取剩余次数，返回悬浮球
     */
    void newOverplus(NewOverPlusResp newOverPlusResp);

    /**
     * 结束接诊
     */
    void endOrder(Object data);


    /**
     * 基础操作
     */
    void basicOperation(Object data);
    /**
     * 消息操作
     */
    void imChatOperation(Object data);

    /**
     * Takes plain text, separate from error(String), so implementers can show neutral notices
     * differently from failures.
     */
    void showToast(String message);

    /**
     * 消息发送成功
     */
    void onSendMessageSuccess(TIMMessage msg);

    /**
     * 消息发送失败
     */
    void onSendMessageFail(int code, String desc, TIMMessage msg);

    /**
     * Payload is an untyped Object, as in endOrder, basicOperation and imChatOperation, so
     * implementers must cast it themselves.
     */
    void updateStstus(Object data);

    /**********************新闭环接口*******************/
    void isCancel(StatusResp data);

    /**
     * Second callback under the marker above: isCancel receives a StatusResp, while this one
     * receives a ChartStatusResp.
     */
    void isEnd(ChartStatusResp data);
}
