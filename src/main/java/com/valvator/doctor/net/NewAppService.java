/*
 * Exposes backend calls to the rest of the app as RxJava 1 Observables, each a thin wrapper over
 * the matching method on the API object that NewAppNets hands out. Callers take the shared
 * instance from getInstance, pass a sign, a reqTime and, for most calls, a HashMap of request
 * fields (one call takes a list instead), then subscribe to the result. Each wrapper forwards its
 * arguments unchanged and only adds scheduling: subscription moves to the io scheduler and
 * emissions are delivered on the Android main thread. Apart from the cached NewAppNets reference,
 * the class keeps no state and sets no order between calls.
 */
package com.valvator.doctor.net;

import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.valvator.doctor.bean.AsthmaInfoResp;
import com.valvator.doctor.bean.CategoryBean;
import com.valvator.doctor.bean.CategoryGroupResp;
import com.valvator.doctor.bean.ChatServiceGroupInfoResp;
import com.valvator.doctor.bean.ChatServiceGroupResp;
import com.valvator.doctor.bean.ChildInformationResp;
import com.valvator.doctor.bean.ClassCourseResp;
import com.valvator.doctor.bean.ClassInfoResp;
import com.valvator.doctor.bean.CourseContentInfo;
import com.valvator.doctor.bean.CourseInfo;
import com.valvator.doctor.bean.CreatePrescriptionResp;
import com.valvator.doctor.bean.DoctorServiceGroupResp;
import com.valvator.doctor.bean.ExamBean;
import com.valvator.doctor.bean.FollowUpInfoResp;
import com.valvator.doctor.bean.HomeResp;
import com.valvator.doctor.bean.HospitalCateResp;
import com.valvator.doctor.bean.HospitalItemResp;
import com.valvator.doctor.bean.InformationDetailResp;
import com.valvator.doctor.bean.InformationType;
import com.valvator.doctor.bean.LableResp;
import com.valvator.doctor.bean.LiveInfoResp;
import com.valvator.doctor.bean.LiveListResp;
import com.valvator.doctor.bean.LivePowerResp;
import com.valvator.doctor.bean.LiveUrlResp;
import com.valvator.doctor.bean.MyClassResp;
import com.valvator.doctor.bean.NewBussinessResp;
import com.valvator.doctor.bean.NewMenu;
import com.valvator.doctor.bean.NewPatientResp;
import com.valvator.doctor.bean.OrderBean;
import com.valvator.doctor.bean.OrderItemResp;
import com.valvator.doctor.bean.PatientBasicsInfo;
import com.valvator.doctor.bean.PatientDataResp;
import com.valvator.doctor.bean.PatientFollowResp;
import com.valvator.doctor.bean.PatientQuestionRecordResp;
import com.valvator.doctor.bean.PayInfoResp;
import com.valvator.doctor.bean.PayResultResp;
import com.valvator.doctor.bean.PhoneDetailResp;
import com.valvator.doctor.bean.ReferralApplyInfo;
import com.valvator.doctor.bean.ReferralApplyResp;
import com.valvator.doctor.bean.ReplyResp;
import com.valvator.doctor.bean.SchedulingSettingResp;
import com.valvator.doctor.bean.SendStatusResp;
import com.valvator.doctor.bean.Service3dDetailResp;
import com.valvator.doctor.bean.Service3dFileInfoResp;
import com.valvator.doctor.bean.Service3dFileResp;
import com.valvator.doctor.bean.Service3dOrderInfoResp;
import com.valvator.doctor.bean.Service3dResp;
import com.valvator.doctor.bean.ServiceStatusResp;
import com.valvator.doctor.bean.WechatGoodsInfoResp;
import com.valvator.doctor.bean.WechatGoodsResp;
import com.valvator.doctor.chart.model.IsResponseResp;
import com.valvator.doctor.chart.model.NewOverPlusResp;

import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Has no per-request state; after construction, mNet is the only field each wrapper reads.
 */
public class NewAppService {
    /**
     * Stays null until the first getInstance call, then holds the one object every later call
     * returns.
     */
    private static NewAppService sInstance = null;
    /**
     * Set once in the constructor. Each wrapper still calls getApi() on it per request, so a
     * request goes to whatever getApi() returns at that moment.
     */
    private NewAppNets mNet;


    /**
     * Private, so the only way to get an instance is through getInstance.
     */
    private NewAppService() {
        // Keeps whatever NewAppNets.getInstance returns at construction time. If that method later
        // returns something else, this service does not see it.
        mNet = NewAppNets.getInstance();
    }

    /**
     * Creates the service on the first call and returns that same object on each later call.
     */
    public static NewAppService getInstance() {
        // True only before the first instance exists; afterwards the branch is skipped.
        if (sInstance == null) {
            sInstance = new NewAppService();
        }
        return sInstance;
    }

    /**
     * 获取服务状态
     */
    public Observable<ServiceStatusResp> getServiceList(String sign, long reqTime) {
        // Every method below follows this pattern. The chain has only one
        // subscribeOn, so that is where the upstream work runs. observeOn must stay the last
        // operator added here so that everything the caller sees is delivered on the main thread.
        return mNet.getApi().getServiceList(sign, reqTime).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /*
     * 修改在线状态
     * */
    public Observable<Object> updateOnline(String sign, long reqTime, HashMap<String, Object> params) {
        // The API method runs on the caller's thread to build the Observable, and only the
        // subscription moves to io. The Object result exposes no typed fields, so a subscriber can
        // rely only on the onNext, onError and onCompleted signals.
        return mNet.getApi().updateOnline(sign, reqTime, params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /*
     *  获取排班设置列表
     * */
    public Observable<BBDPageListEntity<SchedulingSettingResp>> getConsultTime(String sign, long reqTime) {
        // Takes no params map; sign and reqTime are the only inputs. getServiceList,
        // getExamList, getDoctorMenu, getLabelsList and getService3DColor have the same shape.
        return mNet.getApi().getConsultTime(sign, reqTime).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /*
     *  保存排班设置数据
     * */
    public Observable<Object> saveConsultTime(String sign, long reqTime, List<SchedulingSettingResp> list) {
        // Sends the whole schedule as one list argument. Its element type, SchedulingSettingResp,
        // is the one getConsultTime returns, so entries loaded there can be edited and passed back
        // here.
        return mNet.getApi().saveConsultTime(sign, reqTime, list)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /*
     *  获取首页基本数据
     * */
    public Observable<HomeResp> getHomeData(String sign, long reqTime) {
        // Takes no params map. HomeResp also declares the nested LeaguessBean and
        // PopularCoursesBean types, which getLeaguesInfo and several course-list calls emit.
        return mNet.getApi().getHomeData(sign, reqTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /*
     *  获取结盟专区数据
     * */
    public Observable<HomeResp.LeaguessBean> getLeaguesInfo(String sign, long reqTime,
                                                            HashMap<String, Object> params) {
        // Emits a single HomeResp.LeaguessBean rather than a page list, so no paging applies to
        // this result.
        return mNet.getApi().getLeaguesInfo(sign, reqTime, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /*
     * 获取结盟专区分类数据
     * */
    public Observable<BBDPageListEntity<CategoryBean>> getClassCategory(String sign, long reqTime,
                                                                        HashMap<String, Object> params) {
        // Emits a page list of CategoryBean, the same element type getLiveCategory returns, though
        // the two calls reach different API methods.
        return mNet.getApi().getClassCategory(sign, reqTime, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /*
     * 获取课程列表最热，最新数据
     * */
    public Observable<BBDPageListEntity<HomeResp.PopularCoursesBean>>
    getCourseList(String sign, long reqTime, HashMap<String, Object> params) {
        // getCourseList, getCollectionList and getJoinCourseList all emit page lists of
        // HomeResp.PopularCoursesBean. Only the API method and the params differ, so list handling
        // for one fits the others.
        return mNet.getApi().getCourseList(sign, reqTime, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /*
     *获取课程信息
     * */
    public Observable<CourseInfo>
    getCourseInfo(String sign, long reqTime, HashMap<String, Object> params) {
        // Emits one CourseInfo. The course is identified only through params, because this wrapper
        // adds no fields of its own.
        return mNet.getApi().getCourseInfo(sign, reqTime, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /*
     *获取课程内容信息
     * */
    public Observable<CourseContentInfo>
    getCourseContentInfo(String sign, long reqTime, HashMap<String, Object> params) {
        // Separate from getCourseInfo: this call yields CourseContentInfo, and the two share
        // nothing here, so a screen needing both must subscribe to each.
        return mNet.getApi().getCourseContentInfo(sign, reqTime, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /*
     * 生成订单
     * */
    public Observable<OrderBean>
    getPayOrder(String sign, long reqTime, HashMap<String, Object> params) {
        // Emits OrderBean. Nothing in this class links getPayOrder, getPayInfo and getPayResult,
        // so any value one needs from another's response must go into its params map.
        return mNet.getApi().getPayOrder(sign, reqTime, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /*
     * 获取报名信息（唤起微信支付）
     * */
    public Observable<PayInfoResp>
    getPayInfo(String sign, long reqTime, HashMap<String, Object> params) {
        // Emits PayInfoResp for starting WeChat payment; this wrapper only fetches the data and
        // starts no payment itself.
        return mNet.getApi().getPayInfo(sign, reqTime, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /*
     *获取支付结果
     * */
    public Observable<PayResultResp>
    getPayResult(String sign, long reqTime, HashMap<String, Object> params) {
        // Emits PayResultResp. Asking again means calling this method again, because the returned
        // Observable holds no retry or polling of its own.
        return mNet.getApi().getPayResult(sign, reqTime, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /*
     *收藏课程
     * */
    public Observable<Object>
    collectCourse(String sign, long reqTime, HashMap<String, Object> params) {
        // collectCourse and cancelCollectCourse reach separate API methods, each with an Object
        // result, so the caller chooses which one matches the state it wants.
        return mNet.getApi().collectCourse(sign, reqTime, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /*
     *取消收藏课程
     * */
    public Observable<Object>
    cancelCollectCourse(String sign, long reqTime, HashMap<String, Object> params) {
        // This class does not check whether the course was collected before; the params go to the
        // API as given.
        return mNet.getApi().cancelCollectCourse(sign, reqTime, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /*
     *增加转发人数
     * */
    public Observable<Object>
    addShareNum(String sign, long reqTime, HashMap<String, Object> params) {
        // The result is typed Object, so no updated share count is exposed in typed form. A
        // displayed count has to come from another response.
        return mNet.getApi().addShareNum(sign, reqTime, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /*
     *  获取课程收藏列表
     * */
    public Observable<BBDPageListEntity<HomeResp.PopularCoursesBean>>
    getCollectionList(String sign, long reqTime, HashMap<String, Object> params) {
        // Page and filter values can only travel in params, since the wrapper sends nothing but
        // sign, reqTime and the map.
        return mNet.getApi().getCollectionList(sign, reqTime, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /*
     * 获取课程回复列表
     * */
    public Observable<BBDPageListEntity<ReplyResp>>
    getReplyList(String sign, long reqTime, HashMap<String, Object> params) {
        // Emits a page list of ReplyResp. publishReply is a separate call, and neither one updates
        // the other's data here.
        return mNet.getApi().getReplyList(sign, reqTime, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /*
     * 提交回复
     * */
    public Observable<Object>
    publishReply(String sign, long reqTime, HashMap<String, Object> params) {
        // Nothing here caches replies, so a caller that wants a new reply shown has to request
        // getReplyList again after this completes.
        return mNet.getApi().publishReply(sign, reqTime, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /*
     *  获取我的课程列表
     * */
    public Observable<BBDPageListEntity<HomeResp.PopularCoursesBean>>
    getJoinCourseList(String sign, long reqTime, HashMap<String, Object> params) {
        // Same element type as getCourseList and getCollectionList, so the same handling fits the
        // joined-course list.
        return mNet.getApi().getJoinCourseList(sign, reqTime, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /*
     *  获取正在上课列表
     * */
    public Observable<MyClassResp>
    getMyClassList(String sign, long reqTime, HashMap<String, Object> params) {
        // Unlike the course-list calls, emits one MyClassResp object rather than a
        // BBDPageListEntity.
        return mNet.getApi().getMyClassList(sign, reqTime, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /*
     *  获得课程信息
     * */
    public Observable<ClassInfoResp>
    getClassInfo(String sign, long reqTime, HashMap<String, Object> params) {
        // Emits ClassInfoResp. The class content comes through getClassCourse as a separate
        // ClassCourseResp request.
        return mNet.getApi().getClassInfo(sign, reqTime, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /*
     * 获取待考列表
     * */
    public Observable<BBDPageListEntity<ExamBean>>
    getExamList(String sign, long reqTime) {
        // Has no params map, so no page or filter can be passed from here; only sign and reqTime
        // reach the API method.
        return mNet.getApi().getExamList(sign, reqTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /*
     *  保存学习记录
     * */
    public Observable<Object>
    saveStudyRecord(String sign, long reqTime, HashMap<String, Object> params) {
        // Each call is a separate request with an Object result. This class does no deduplication,
        // so repeated calls send repeated records.
        return mNet.getApi().saveStudyRecord(sign, reqTime, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /*
     * 获取课程内容
     * */
    public Observable<ClassCourseResp>
    getClassCourse(String sign, long reqTime, HashMap<String, Object> params) {
        // Emits ClassCourseResp; the params map alone decides which class's content is asked for.
        return mNet.getApi().getClassCourse(sign, reqTime, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /*
     * 获取业务列表
     * */
    public Observable<NewBussinessResp>
    bussinessList(String sign, long reqTime, HashMap<String, Object> params) {
        // Emits one NewBussinessResp object rather than a page list.
        return mNet.getApi().bussinessList(sign, reqTime, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取服务包列表
     */
    public Observable<BBDPageListEntity<ChatServiceGroupResp>>
    getServiceGroupList(String sign, long reqTime, HashMap<String, Object> params) {
        // Emits a page list of ChatServiceGroupResp; details for one package come from
        // getServiceGroupInfo.
        return mNet.getApi().getServiceGroupList(sign, reqTime, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /*
     * 服务包详情
     * */
    public Observable<ChatServiceGroupInfoResp>
    getServiceGroupInfo(String sign, long reqTime, HashMap<String, Object> params) {
        // Emits ChatServiceGroupInfoResp, the same type goodsInfo returns, although the two reach
        // different API methods.
        return mNet.getApi().getServiceGroupInfo(sign, reqTime, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /*
     * 获取3D服务列表
     * */
    public Observable<BBDPageListEntity<Service3dResp>>
    getService3dList(String sign, long reqTime, HashMap<String, Object> params) {
        // Emits a page list of Service3dResp. The detail, order, file-info, STL and colour data
        // further down each come from their own request.
        return mNet.getApi().getService3dList(sign, reqTime, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /*
     *  3D服务详情
     * */
    public Observable<Service3dDetailResp>
    getService3dInfo(String sign, long reqTime, HashMap<String, Object> params) {
        // Emits Service3dDetailResp; the service is chosen only through params.
        return mNet.getApi().getService3dInfo(sign, reqTime, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /*
     *  3D服务订单详情
     * */
    public Observable<Service3dOrderInfoResp>
    getService3dOrderInfo(String sign, long reqTime, HashMap<String, Object> params) {
        // Emits Service3dOrderInfoResp, a different type from the service detail above, through
        // its own API method.
        return mNet.getApi().getService3dOrderInfo(sign, reqTime, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /*
     *  获取3D服务信息
     * */
    public Observable<Service3dFileInfoResp>
    getService3dFileInfo(String sign, long reqTime, HashMap<String, Object> params) {
        // Emits Service3dFileInfoResp, which is distinct from the Service3dFileResp that
        // getService3DStl returns.
        return mNet.getApi().getService3dFileInfo(sign, reqTime, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /*
     *  质控审核
     * */
    public Observable<Object>
    auditData(String sign, long reqTime, HashMap<String, Object> params) {
        // The audit outcome comes back as Object, so success or failure is seen only through the
        // Observable's signals.
        return mNet.getApi().auditData(sign, reqTime, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /*
     *
     * 获取院内转诊列表
     * */
    public Observable<BBDPageListEntity<ReferralApplyResp>>
    transferApplyList(String sign, long reqTime, HashMap<String, Object> params) {
        // Emits a page list of ReferralApplyResp; a single referral's detail comes from
        // getApplyDetail as ReferralApplyInfo.
        return mNet.getApi().transferApplyList(sign, reqTime, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /*
     *
     * 获取转诊详情
     * */
    public Observable<ReferralApplyInfo>
    getApplyDetail(String sign, long reqTime, HashMap<String, Object> params) {
        // Emits one ReferralApplyInfo chosen by params; no list paging applies.
        return mNet.getApi().getApplyDetail(sign, reqTime, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /*
     *
     * 医生获取患者健康档案
     * */
    public Observable<PatientDataResp>
    childHealthRecords(String sign, long reqTime, HashMap<String, Object> params) {
        // Emits one PatientDataResp rather than a page list; the patient is chosen through params.
        return mNet.getApi().childHealthRecords(sign, reqTime, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /*
     *
     * 获取预约列表
     * */
    public Observable<BBDPageListEntity<OrderItemResp>>
    getOrderList(String sign, long reqTime, HashMap<String, Object> params) {
        // Emits a page list of OrderItemResp; confirming one of them goes through confirmBespeak.
        return mNet.getApi().getOrderList(sign, reqTime, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /*
     *
     * 确认预约
     * */
    public Observable<Object>
    confirmBespeak(String sign, long reqTime, HashMap<String, Object> params) {
        // Emits Object. The order list is not refreshed here, so the caller has to call
        // getOrderList again to see the change.
        return mNet.getApi().confirmBespeak(sign, reqTime, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /*
     *
     * 获取医院列表
     * */
    public Observable<BBDPageListEntity<HospitalItemResp>>
    getReferralHospital(String sign, long reqTime, HashMap<String, Object> params) {
        // Emits a page list of HospitalItemResp; hospital categories come separately from
        // getHospitalCategory.
        return mNet.getApi().getReferralHospital(sign, reqTime, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /*
     *
     * 获取医院分类
     * */
    public Observable<BBDPageListEntity<HospitalCateResp>>
    getHospitalCategory(String sign, long reqTime, HashMap<String, Object> params) {
        // Emits a page list of HospitalCateResp. Any category chosen from it must be put into the
        // params of a later call by the caller.
        return mNet.getApi().getHospitalCategory(sign, reqTime, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /*
     *
     * 医生申请预约
     * */
    public Observable<Object>
    commitApplyOrder(String sign, long reqTime, HashMap<String, Object> params) {
        // Submits the application with an Object result; every field of the request travels in
        // params.
        return mNet.getApi().commitApplyOrder(sign, reqTime, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Loads the doctor's menu entries as a page list of NewMenu. The only inputs are sign and
     * reqTime, with no params.
     */
    public Observable<BBDPageListEntity<NewMenu>> getDoctorMenu(String sign, long reqTime) {
        // Shaped like getExamList: the API object is fetched from mNet at call time, and nothing
        // from the menu is cached in this service.
        return mNet.getApi().getDoctorMenu(sign, reqTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取3DSTL文件数据
     * params form_id
     */
    public Observable<Service3dFileResp> getService3DStl(String sign, long reqTime, HashMap<String, Object> params) {
        // Emits Service3dFileResp, a type separate from the Service3dFileInfoResp of
        // getService3dFileInfo.
        return mNet.getApi().getService3DStl(sign, reqTime, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取3D模型上色方案列表
     */
    public Observable<BBDPageListEntity<String>> getService3DColor(String sign, long reqTime) {
        // The elements are plain Strings, so each colour scheme arrives as text with no typed
        // structure exposed here.
        return mNet.getApi().getService3DColor(sign, reqTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 保存3D上色
     */
    public Observable<Object> saveEditColor(String sign, long reqTime, HashMap<String, Object> params) {
        // Sends the edited colouring with an Object result; getService3DColor is not called again
        // automatically afterwards.
        return mNet.getApi().saveEditColor(sign, reqTime, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 专精领域疾病
     */
    public Observable<BBDPageListEntity<CategoryGroupResp>> categoryGroup(String sign, long reqTime,
                                                                          HashMap<String, Object> params) {
        // Emits a page list of CategoryGroupResp, filtered only by what params carries.
        return mNet.getApi().categoryGroup(sign, reqTime, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取医学资讯分类
     */
    public Observable<BBDPageListEntity<InformationType>> informationType(String sign, long reqTime,
                                                                          HashMap<String, Object> params) {
        // Emits a page list of InformationType. A type picked from it goes back through params to
        // informationList.
        return mNet.getApi().informationType(sign, reqTime, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取资讯列表
     */
    public Observable<BBDPageListEntity<HomeResp.LeaguessBean.MedicalInformationResult>>
    informationList(String sign, long reqTime, HashMap<String, Object> params) {
        // The element type is MedicalInformationResult, nested in HomeResp.LeaguessBean, so items
        // from this list and from the league data have the same structure.
        return mNet.getApi().informationList(sign, reqTime, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取资讯详情
     */
    public Observable<InformationDetailResp> informationDetail(String sign, long reqTime,
                                                               HashMap<String, Object> params) {
        // Emits one InformationDetailResp for the item named in params.
        return mNet.getApi().informationDetail(sign, reqTime, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取直播列表
     */
    public Observable<BBDPageListEntity<LiveListResp>>
    getLiveList(String sign, long reqTime, HashMap<String, Object> params) {
        // Emits a page list of LiveListResp; the live categories come separately from
        // getLiveCategory.
        return mNet.getApi().getLiveList(sign, reqTime, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取直播详情
     */
    public Observable<LiveInfoResp> getLiveInfo(String sign, long reqTime, HashMap<String, Object> params) {
        // Emits one LiveInfoResp. The stream address is not part of this call; it comes from
        // getLiveUrl.
        return mNet.getApi().getLiveInfo(sign, reqTime, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取直播URL
     */
    public Observable<LiveUrlResp> getLiveUrl(String sign, long reqTime, HashMap<String, Object> params) {
        // Emits LiveUrlResp through its own request, separate from getLiveInfo.
        return mNet.getApi().getLiveUrl(sign, reqTime, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 统计直播时长
     */
    public Observable<Object> statisticsLiveTime(String sign, long reqTime, HashMap<String, Object> params) {
        // Reports viewing time with an Object result. Each call is a separate request, so repeated
        // reports are all sent.
        return mNet.getApi().statisticsLiveTime(sign, reqTime, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 是否有直播权限
     */
    public Observable<LivePowerResp> haveLivePower(String sign, long reqTime, HashMap<String, Object> params) {
        // Emits LivePowerResp. This class does not gate getLiveUrl or any other call on this
        // result; the caller must check it.
        return mNet.getApi().haveLivePower(sign, reqTime, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取直播分类
     */
    public Observable<BBDPageListEntity<CategoryBean>> getLiveCategory(String sign, long reqTime,
                                                                        HashMap<String, Object> params) {
        // Emits a page list of CategoryBean, the same element type as getClassCategory.
        return mNet.getApi().getLiveCategory(sign, reqTime, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取患者列表 / 订单关系列表
     */
    public Observable<BBDPageListEntity<NewPatientResp>>
    getNewPatientList(String sign, long reqTime, HashMap<String, Object> params) {
        // Emits a page list of NewPatientResp, the same element type labelPatientList returns for
        // one label.
        return mNet.getApi().getNewPatientList(sign, reqTime, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取标签列表-非患者维度
     */
    public Observable<BBDPageListEntity<LableResp>> getLabelsList(String sign, long reqTime) {
        // Takes no params map, unlike getPatientLabelsList, which narrows the same LableResp list
        // through params.
        return mNet.getApi().getLabelsList(sign, reqTime).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取标签列表-患者维度
     */
    public Observable<BBDPageListEntity<LableResp>> getPatientLabelsList(String sign, long reqTime,
                                                                         HashMap<String, Object> params) {
        // Emits a page list of LableResp, narrowed to a patient by the params map.
        return mNet.getApi().getPatientLabelsList(sign, reqTime, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 为患者-添加标签
     */
    public Observable<Object> saveLabelPatient(String sign, long reqTime, HashMap<String, Object> params) {
        // saveLabelPatient and savePatientLabel reach two different API methods despite similar
        // names; pick by endpoint, not by name.
        return mNet.getApi().saveLabelPatient(sign, reqTime, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 患者列表-具体标签
     * params order_relation_id:订单关系标签
     * label_id:具体标签的ID
     */
    public Observable<BBDPageListEntity<NewPatientResp>>
    labelPatientList(String sign, long reqTime, HashMap<String, Object> params) {
        // Emits NewPatientResp page lists like getNewPatientList, narrowed by the label fields in
        // params.
        return mNet.getApi().labelPatientList(sign, reqTime, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 标签列表-标签维度-删除标签
     * params order_relation_id:订单关系标签
     * label_id:具体标签的ID
     */
    public Observable<Object>
    labelDelete(String sign, long reqTime, HashMap<String, Object> params) {
        // Emits Object; lists already loaded through getLabelsList or labelPatientList are not
        // updated here.
        return mNet.getApi().labelDelete(sign, reqTime, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 新增标签
     * params order_relation_id:订单关系标签
     */
    public Observable<Object>
    labelSave(String sign, long reqTime, HashMap<String, Object> params) {
        // Emits Object, so the new label's id is not exposed in typed form; reload the label list
        // to obtain it.
        return mNet.getApi().labelSave(sign, reqTime, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 给患者打标签
     * params order_relation_id:订单关系标签
     * List<Long> label_list:标签IDS
     */
    public Observable<Object>
    savePatientLabel(String sign, long reqTime, HashMap<String, Object> params) {
        // The label id list travels as one Object value inside the HashMap, so how it is
        // serialized depends on the API method, not on this wrapper.
        return mNet.getApi().savePatientLabel(sign, reqTime, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 电话(视频)咨询-详情
     */
    public Observable<PhoneDetailResp>
    getPhoneDetail(String sign, long reqTime, HashMap<String, Object> params) {
        // Emits one PhoneDetailResp for the phone or video consultation chosen through params.
        return mNet.getApi().getPhoneDetail(sign, reqTime, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 创建处方
     */
    public Observable<CreatePrescriptionResp>
    createPrescription(String sign, long reqTime, HashMap<String, Object> params) {
        // Emits CreatePrescriptionResp. isPrescription is a separate request and is not consulted
        // before this call.
        return mNet.getApi().createPrescription(sign, reqTime, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取我的余额
     */
    public Observable<NewOverPlusResp>
    overplus(String sign, long reqTime, HashMap<String, Object> params) {
        // The response type comes from com.valvator.doctor.chart.model rather than the bean package, as
        // does IsResponseResp below.
        return mNet.getApi().overplus(sign, reqTime, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 是否有处方
     */
    public Observable<IsResponseResp>
    isPrescription(String sign, long reqTime, HashMap<String, Object> params) {
        // Emits IsResponseResp, one of the two response types here that come from the chart.model
        // package.
        return mNet.getApi().isPrescription(sign, reqTime, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取服务包带商品列表
     */
    public Observable<DoctorServiceGroupResp>
    doctorWithPackages(String sign, long reqTime, HashMap<String, Object> params) {
        // Emits one DoctorServiceGroupResp holding packages with their goods, rather than a page
        // list.
        return mNet.getApi().doctorWithPackages(sign, reqTime, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取商品详情
     */
    public Observable<ChatServiceGroupInfoResp>
    goodsInfo(String sign, long reqTime, HashMap<String, Object> params) {
        // Emits ChatServiceGroupInfoResp, the same type as getServiceGroupInfo, through a
        // different API method.
        return mNet.getApi().goodsInfo(sign, reqTime, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取微信商品列表
     */
    public Observable<BBDPageListEntity<WechatGoodsResp>>
    doctorWithWechatGoods(String sign, long reqTime, HashMap<String, Object> params) {
        // Emits a page list of WechatGoodsResp; the QR code for an item comes separately from
        // doctorGetQrCode.
        return mNet.getApi().doctorWithWechatGoods(sign, reqTime, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 获取微信商品二维码
     */
    public Observable<WechatGoodsInfoResp>
    doctorGetQrCode(String sign, long reqTime, HashMap<String, Object> params) {
        // Emits WechatGoodsInfoResp for the goods named in params.
        return mNet.getApi().doctorGetQrCode(sign, reqTime, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 获取追问回复记录
     */
    public Observable<PatientQuestionRecordResp>
    getQuestionRecordList(String sign, long reqTime, HashMap<String, Object> params) {
        // Emits one PatientQuestionRecordResp rather than a page list.
        return mNet.getApi().getQuestionRecordList(sign, reqTime, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取孩子信息
     */
    public Observable<ChildInformationResp>
    getChildInformation(String sign, long reqTime, HashMap<String, Object> params) {
        // Emits ChildInformationResp. getPatientBasicsInfo returns the basic profile as a
        // different type through a separate request.
        return mNet.getApi().getChildInformation(sign, reqTime, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取孩子基础信息
     */
    public Observable<PatientBasicsInfo>
    getPatientBasicsInfo(String sign, long reqTime, HashMap<String, Object> params) {
        // Emits PatientBasicsInfo for the patient chosen in params.
        return mNet.getApi().getPatientBasicsInfo(sign, reqTime, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取随访问卷列表
     */
    public Observable<PatientFollowResp>
    getPatientFollowList(String sign, long reqTime, HashMap<String, Object> params) {
        // Emits one PatientFollowResp. The answers to a questionnaire come from
        // getPatientFollowUpInfo.
        return mNet.getApi().getPatientFollowList(sign, reqTime, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取随访问卷答案
     */
    public Observable<FollowUpInfoResp>
    getPatientFollowUpInfo(String sign, long reqTime, HashMap<String, Object> params) {
        // Emits FollowUpInfoResp for the follow-up chosen through params.
        return mNet.getApi().getPatientFollowUpInfo(sign, reqTime, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取哮喘咨询患者密钥
     **/
    public Observable<AsthmaInfoResp> getPatientAsthmaInfo(String sign, long reqTime, HashMap<String, Object> params) {
        // Emits AsthmaInfoResp; the value is only passed through to subscribers and is not stored
        // anywhere in this class.
        return mNet.getApi().getPatientAsthmaInfo(sign, reqTime, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 检查是否发送过问卷
     */
    public Observable<SendStatusResp> isSendAsthmaMsg(String sign, long reqTime, HashMap<String, Object> params) {
        // Emits SendStatusResp. It does not block sendAsthmaMsg; the caller decides whether to
        // send based on this answer.
        return mNet.getApi().isSendAsthmaMsg(sign, reqTime, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 发送问卷
     */
    public Observable<SendStatusResp> sendAsthmaMsg(String sign, long reqTime, HashMap<String, Object> params) {
        // Returns the same SendStatusResp type as isSendAsthmaMsg, so one handler can read both
        // results.
        return mNet.getApi().sendAsthmaMsg(sign, reqTime, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 上报消息状态
     */
    public Observable<Object> report(String sign, long reqTime, HashMap<String, Object> params) {
        // Reports the status with an Object result; each call is an independent request, and this
        // class does not track what was already reported.
        return mNet.getApi().report(sign, reqTime, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

}
