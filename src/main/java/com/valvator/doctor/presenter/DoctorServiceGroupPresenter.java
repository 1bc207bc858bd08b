/*
 * Requests a doctor's service packages, one package's details, the WeChat goods linked to a goods
 * id, and a QR code for a goods and config pair, each through the NewAppService singleton and each
 * reported to the DoctorServiceGroupView held by the base presenter. Every call follows the same
 * path: read a timestamp from SignUtils, derive the signature string from that same timestamp,
 * pass both with a parameter map, and keep the resulting subscription in the inherited
 * subscriptionList. Results go to a matching view callback. Failures pass the exception's display
 * message to error, except the QR code request, which reports through getCodeError instead.
 */
package com.valvator.doctor.presenter;

import com.quamevik.baselibrary.mvp.BasePresenter;
import com.quamevik.baselibrary.nets.subscriber.ApiSubscriber;
import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.nets.exceptions.ApiException;
import com.valvator.doctor.bean.ChatServiceGroupInfoResp;
import com.valvator.doctor.bean.DoctorServiceGroupResp;
import com.valvator.doctor.bean.WechatGoodsInfoResp;
import com.valvator.doctor.bean.WechatGoodsResp;
import com.valvator.doctor.net.NewAppService;
import com.valvator.doctor.utils.SignUtils;

import java.util.HashMap;

public class DoctorServiceGroupPresenter extends BasePresenter<DoctorServiceGroupView> {
    public DoctorServiceGroupPresenter(DoctorServiceGroupView view) {
        super(view);
    }

    /**
     * Asks for one page of the doctor's packages. The page size is fixed at 15 in the map, so only
     * pageNo changes between calls.
     */
    public void serviceList(int pageNo) {
        long timestamp = SignUtils.getTimeTemps();
        // The signature is derived from the exact timestamp that is sent, so both must come from
        // this single getTimeTemps read rather than two separate reads.
        String signStr = SignUtils.getSignStr(timestamp);
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNo", pageNo);
        params.put("pageSize", 15);
        // Each call adds one more subscription to subscriptionList, and the callbacks below run
        // when the response or error arrives.
        subscriptionList.add(NewAppService.getInstance().doctorWithPackages(signStr, timestamp, params)
                .subscribe(new ApiSubscriber<DoctorServiceGroupResp>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.error(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(DoctorServiceGroupResp resp) {
                        mView.serviceList(resp);
                    }
                }));
    }


    /**
     * packageId is sent under the key "id", not "packageId", and the details come back through
     * getServiceGroupInfo.
     */
    public void getServiceGroupInfo(int packageId) {
        long timestamp = SignUtils.getTimeTemps();
        String signStr = SignUtils.getSignStr(timestamp);
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", packageId);
        subscriptionList.add(NewAppService.getInstance().goodsInfo(signStr, timestamp, params)
                .subscribe(new ApiSubscriber<ChatServiceGroupInfoResp>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.error(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(ChatServiceGroupInfoResp resp) {
                        mView.getServiceGroupInfo(resp);
                    }
                }));
    }

    /**
     * goodsId is the only parameter, and the result is a paged list of WechatGoodsResp rather than
     * a single record.
     */
    public void doctorWithWechatGoods(int goodsId) {
        long timestamp = SignUtils.getTimeTemps();
        String signStr = SignUtils.getSignStr(timestamp);
        HashMap<String, Object> params = new HashMap<>();
        params.put("goodsId", goodsId);
        subscriptionList.add(NewAppService.getInstance().doctorWithWechatGoods(signStr, timestamp, params)
                .subscribe(new ApiSubscriber<BBDPageListEntity<WechatGoodsResp>>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.error(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(BBDPageListEntity<WechatGoodsResp> resp) {
                        mView.wechatGoodsResp(resp);
                    }
                }));
    }

    /**
     * Both ids go into the map under their own names. A failure here is reported through
     * getCodeError rather than the generic error callback used by the other three methods.
     */
    public void doctorGetQrCode(int goodsId, int wxConfigId) {
        long timestamp = SignUtils.getTimeTemps();
        String signStr = SignUtils.getSignStr(timestamp);
        HashMap<String, Object> params = new HashMap<>();
        params.put("goodsId", goodsId);
        params.put("wxConfigId", wxConfigId);
        subscriptionList.add(NewAppService.getInstance().doctorGetQrCode(signStr, timestamp, params)
                .subscribe(new ApiSubscriber<WechatGoodsInfoResp>() {
                    @Override
                    protected void onResultError(ApiException ex) {
                        mView.getCodeError(ex.getDisplayMessage());
                    }

                    @Override
                    public void onNext(WechatGoodsInfoResp resp) {
                        mView.doctorGetCode(resp);
                    }
                }));
    }
}
