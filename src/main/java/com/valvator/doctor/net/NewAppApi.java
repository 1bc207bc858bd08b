/*
 * Declares the Retrofit endpoints of the doctor-side clinic backend. NewAppNets names this
 * interface as its API class and supplies baseUrl. Every method is a POST whose relative path is
 * resolved against baseUrl, and each result arrives as an rx Observable of the mapped response
 * type. Each call carries caller-computed SIGN and REQTIME header values, and most also send a
 * HashMap body that the Retrofit converter serialises. List replies come wrapped in
 * BBDPageListEntity. The interface holds no state, so any order between calls, such as fetching
 * details after a list, is left to callers.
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

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

import rx.Observable;

public interface NewAppApi {

   /**
    * Interface fields are implicitly public static final, so this is a constant, and
    * NewAppNets.getBaseUrl returns it. Every path below begins with "/", so Retrofit resolves it
    * against the host root. Any path segment appended to this URL would therefore be dropped
    * rather than used as a prefix, and moving the services under a prefix means editing each path.
    */
   String baseUrl="https://api.clinic-service.example";


    /**
     * 获取订单列表
     *
     * @param sign
     * @param reqTime
     */
    @POST("/cloud/neworder/zgxdiagnose/dorderList")
    Observable<BBDPageListEntity<OrderItemResp>> getOrderList(@Header("SIGN") String sign,
                                                              @Header("REQTIME") long reqTime,
                                                              @Body HashMap<String, Object> map);

    /**
     * 确认订单
     *
     * @param sign
     * @param reqTime
     */
    @POST("/cloud/neworder/zgxdiagnose/confirmBespeak")
    Observable<Object> confirmBespeak(@Header("SIGN") String sign,
                                      @Header("REQTIME") long reqTime,
                                      @Body HashMap<String, Object> map);


    /**
     * 获取患者哮喘档案
     *
     * @param sign
     * @param reqTime
     */
    @POST("/cloud/newuser/patientHealthRecord/infoByChildId")
    Observable<AsthmaInfoResp> getPatientAsthmaInfo(@Header("SIGN") String sign,
                                                    @Header("REQTIME") long reqTime,
                                                    @Body HashMap<String, Object> map);

    /**
     * 医生是否能开药
     *
     * @param sign
     * @param reqTime
     * @param map
     * @return
     */
    @POST("/cloud/neworder/prescription/isPrescription")
    Observable<IsResponseResp> isPrescription(@Header("SIGN") String sign,
                                              @Header("REQTIME") long reqTime,
                                              @Body HashMap<String, Object> map);

    /**
     * 获取订单剩余时间
     *
     * @param sign
     * @param reqTime
     * @param map
     * @return
     */
    @POST("/cloud/neworder/orderim/overplus")
    Observable<NewOverPlusResp> overplus(@Header("SIGN") String sign,
                                         @Header("REQTIME") long reqTime,
                                         @Body HashMap<String, Object> map);


    /**
     * 获取订单类型列表
     *
     * @param sign
     * @param reqTime
     * @return
     */
    @POST("/cloud/neworder/app/dorder/docBusinessOrder")
    Observable<NewBussinessResp> bussinessList(@Header("SIGN") String sign,
                                               @Header("REQTIME") long reqTime,
                                               @Body HashMap<String, Object> map);

    /**
     * 医生是否在线接口
     *
     * @param sign
     * @param reqTime
     * @param map
     * @return
     */
    @POST("/cloud/newuser/app/dservice/updateOnlineStatus")
    Observable<Object> updateOnline(@Header("SIGN") String sign,
                                    @Header("REQTIME") long reqTime,
                                    @Body HashMap<String, Object> map);


    /**
     * 获取医生排期
     *
     * @param sign
     * @param reqTime
     * @return
     */
    @POST("/cloud/newuser/app/consultTime/getConsultTime")
    Observable<BBDPageListEntity<SchedulingSettingResp>> getConsultTime(@Header("SIGN") String sign,
                                                                        @Header("REQTIME") long reqTime);

    /**
     * 保存医生排期
     *
     * @param sign
     * @param reqTime
     * @return
     */
    @POST("/cloud/newuser/app/consultTime/saveConsultTime")
    Observable<Object> saveConsultTime(@Header("SIGN") String sign,
                                       @Header("REQTIME") long reqTime,
                                       @Body List<SchedulingSettingResp> consultTims);


    /**
     * 医生服务群组接口
     *
     * @param sign
     * @param reqTime
     * @param map
     * @return
     */
    @POST("/cloud/backend/goods/doctorSigningGoods")
    Observable<BBDPageListEntity<ChatServiceGroupResp>> getServiceGroupList(@Header("SIGN") String sign,
                                                                            @Header("REQTIME") long reqTime,
                                                                            @Body HashMap<String, Object> map);

    /**
     * 医生服务群组详情接口
     *
     * @param sign
     * @param reqTime
     * @param map
     * @return
     */
    @POST("/cloud/backend/goods/info")
    Observable<ChatServiceGroupInfoResp> getServiceGroupInfo(@Header("SIGN") String sign,
                                                             @Header("REQTIME") long reqTime,
                                                             @Body HashMap<String, Object> map);

    /**
     * Has the same path, header set, body type and response type as getServiceGroupInfo just
     * above, so both methods produce identical requests and replies. A change to the endpoint's
     * contract has to be made on both declarations to keep them in step.
     */
    @POST("/cloud/backend/goods/info")
    Observable<ChatServiceGroupInfoResp> goodsInfo(@Header("SIGN") String sign,
                                                   @Header("REQTIME") long reqTime,
                                                   @Body HashMap<String, Object> map);


    /**
     * 获取患者基本资料
     *
     * @param sign
     * @param reqTime
     */
    @POST("/cloud/newuser/user/child/patientInfo")
    Observable<PatientBasicsInfo> getPatientBasicsInfo(@Header("SIGN") String sign,
                                                       @Header("REQTIME") long reqTime,
                                                       @Body HashMap<String, Object> map);

    /**
     * 获取患者生长发育史
     *
     * @param sign
     * @param reqTime
     */
    @POST("/cloud/newuser/fdFamilyChild/childInformation")
    Observable<ChildInformationResp> getChildInformation(@Header("SIGN") String sign,
                                                         @Header("REQTIME") long reqTime,
                                                         @Body HashMap<String, Object> map);

    /**
     * 获取患者健康状况
     *
     * @param sign
     * @param reqTime
     */
    @POST("/cloud/newuser/fdFamilyChild/healthRecords")
    Observable<PatientDataResp> childHealthRecords(@Header("SIGN") String sign,
                                                   @Header("REQTIME") long reqTime,
                                                   @Body HashMap<String, Object> map);


    /**
     * 获取患者报到列表
     *
     * @param sign
     * @param reqTime
     */
    @POST("/cloud/newuser/patientLog/followList")
    Observable<PatientFollowResp> getPatientFollowList(@Header("SIGN") String sign,
                                                       @Header("REQTIME") long reqTime,
                                                       @Body HashMap<String, Object> map);


    /**
     * 新增报道
     *
     * @param sign
     * @param reqTime
     * @param map
     * @return
     */
    @POST("/cloud/newuser/report/save")
    Observable<Object> report(@Header("SIGN") String sign,
                              @Header("REQTIME") long reqTime,
                              @Body HashMap<String, Object> map);


    /**
     * 转诊申请列表
     *
     * @param sign
     * @param reqTime
     * @param map
     * @return
     */
    @POST("/cloud/neworder/transfer/upList")
    Observable<BBDPageListEntity<ReferralApplyResp>> transferApplyList(@Header("SIGN") String sign,
                                                                       @Header("REQTIME") long reqTime,
                                                                       @Body HashMap<String, Object> map);

    /**
     * 转诊申请详情列表
     *
     * @param sign
     * @param reqTime
     * @param map
     * @return
     */
    @POST("/cloud/neworder/transfer/upInfo")
    Observable<ReferralApplyInfo> getApplyDetail(@Header("SIGN") String sign,
                                                 @Header("REQTIME") long reqTime,
                                                 @Body HashMap<String, Object> map);

    /**
     * 获取跟进记录详情
     *
     * @param sign
     * @param reqTime
     * @param map
     * @return
     */
    @POST("/cloud/newuser/patientLog/doctorPatientLogInfo")
    Observable<FollowUpInfoResp> getPatientFollowUpInfo(@Header("SIGN") String sign,
                                                        @Header("REQTIME") long reqTime,
                                                        @Body HashMap<String, Object> map);

    /**
     * 查看问卷记录列表
     *
     * @param sign
     * @param reqTime
     * @param map
     * @return
     */
    @POST("/cloud/newuser/questionnairesrecord/list/page")
    Observable<PatientQuestionRecordResp> getQuestionRecordList(@Header("SIGN") String sign,
                                                                @Header("REQTIME") long reqTime,
                                                                @Body HashMap<String, Object> map);

    /**
     * 选择申请转诊的医院列表
     */
    @POST("/cloud/neworder/transfer/getReferralHospital")
    Observable<BBDPageListEntity<HospitalItemResp>> getReferralHospital(@Header("SIGN") String sign,
                                                                        @Header("REQTIME") long reqTime,
                                                                        @Body HashMap<String, Object> map);


    /**
     * 提交转诊申请
     */
    @POST("/cloud/neworder/transfer/orderTransfer")
    Observable<Object> commitApplyOrder(@Header("SIGN") String sign,
                                        @Header("REQTIME") long reqTime,
                                        @Body HashMap<String, Object> map);


    /**
     * 查看系列费用
     *
     * @param sign
     * @param reqTime
     * @param map
     * @return
     */
    @POST("/cloud/neworder/app/dorder/doctorConsultingOrderInfo")
    Observable<PhoneDetailResp> getPhoneDetail(@Header("SIGN") String sign,
                                               @Header("REQTIME") long reqTime,
                                               @Body HashMap<String, Object> map);

    /**
     * 查看服务列表
     *
     * @param sign
     * @param reqTime
     * @return
     */
    @POST("/cloud/newuser/app/dservice/services")
    Observable<ServiceStatusResp> getServiceList(@Header("SIGN") String sign,
                                                 @Header("REQTIME") long reqTime);

    /**
     * 开具处方
     *
     * @param sign
     * @param reqTime
     * @param map
     * @return
     */
    @POST("/cloud/neworder/prescription/creatPrescription")
    Observable<CreatePrescriptionResp> createPrescription(@Header("SIGN") String sign,
                                                          @Header("REQTIME") long reqTime,
                                                          @Body HashMap<String, Object> map);


    /**
     * 获取支付信息
     *
     * @param sign
     * @param reqTime
     * @return
     */
    @POST("/cloud/neworder/app/pay/place")
    Observable<PayInfoResp> getPayInfo(@Header("SIGN") String sign,
                                       @Header("REQTIME") long reqTime,
                                       @Body HashMap<String, Object> map);

    /**
     * 下单
     *
     * @param sign
     * @param reqTime
     * @return
     */
    @POST("/cloud/neworder/app/order/placeOrder")
    Observable<OrderBean> getPayOrder(@Header("SIGN") String sign,
                                      @Header("REQTIME") long reqTime,
                                      @Body HashMap<String, Object> map);

    /**
     * 获取支付结果
     *
     * @param sign
     * @param reqTime
     * @return
     */
    @POST("/cloud/neworder/app/pay/payStatusValidate")
    Observable<PayResultResp> getPayResult(@Header("SIGN") String sign,
                                           @Header("REQTIME") long reqTime,
                                           @Body HashMap<String, Object> map);

    /**
     * 获取点评列表
     *
     * @param sign
     * @param reqTime
     * @return
     */
    @POST("/cloud/newmsg/app/reply/getReplyList")
    Observable<BBDPageListEntity<ReplyResp>> getReplyList(@Header("SIGN") String sign,
                                                          @Header("REQTIME") long reqTime,
                                                          @Body HashMap<String, Object> map);

    /**
     * 点评
     *
     * @param sign
     * @param reqTime
     * @return
     */
    @POST("/cloud/newmsg/app/reply/publishReply")
    Observable<Object> publishReply(@Header("SIGN") String sign,
                                    @Header("REQTIME") long reqTime,
                                    @Body HashMap<String, Object> map);


    /**
     * 检查是否可以发送哮喘营养套餐消息
     *
     * @param sign
     * @param reqTime
     * @return
     */
    @POST("/cloud/newuser/asthma/isSendAsthmaMsg")
    Observable<SendStatusResp> isSendAsthmaMsg(@Header("SIGN") String sign,
                                               @Header("REQTIME") long reqTime,
                                               @Body HashMap<String, Object> map);


    /**
     * 发送哮喘消息
     *
     * @param sign
     * @param reqTime
     * @return
     */
    @POST("/cloud/newuser/asthma/sendAsthmaMsg")
    Observable<SendStatusResp> sendAsthmaMsg(@Header("SIGN") String sign,
                                             @Header("REQTIME") long reqTime,
                                             @Body HashMap<String, Object> map);


    /**
     * 医生菜单
     *
     * @param sign
     * @param reqTime
     * @return
     */
    @POST("/cloud/backend/operationalentityservice/doctorMenu")
    Observable<BBDPageListEntity<NewMenu>> getDoctorMenu(@Header("SIGN") String sign,
                                                         @Header("REQTIME") long reqTime);


    /**
     * 医生的服务包
     *
     * @param sign
     * @param reqTime
     * @return
     */
    @POST("/cloud/backend/familydoctorteam/doctorWithPackages")
    Observable<DoctorServiceGroupResp> doctorWithPackages(@Header("SIGN") String sign,
                                                          @Header("REQTIME") long reqTime,
                                                          @Body HashMap<String, Object> map);

    /**
     * 医生码
     *
     * @param sign
     * @param reqTime
     * @return
     */
    @POST("/cloud/newuser/api/qrcode/doctor/goods/getQrCode")
    Observable<WechatGoodsInfoResp> doctorGetQrCode(@Header("SIGN") String sign,
                                                    @Header("REQTIME") long reqTime,
                                                    @Body HashMap<String, Object> map);

    /**
     * 获取医生下微信商品接口
     *
     * @param sign
     * @param reqTime
     * @return
     */
    @POST("/cloud/backend/applicationbusiness/wechatListByDoctorAndGoods")
    Observable<BBDPageListEntity<WechatGoodsResp>> doctorWithWechatGoods(@Header("SIGN") String sign,
                                                                         @Header("REQTIME") long reqTime,
                                                                         @Body HashMap<String, Object> map);

    /**
     * 哮喘整理/编辑颜色
     *
     * @param sign
     * @param reqTime
     * @return
     */
    @POST("/cloud/backend/app/daccurateaptamer/saveColor")
    Observable<Object> saveEditColor(@Header("SIGN") String sign,
                                     @Header("REQTIME") long reqTime,
                                     @Body HashMap<String, Object> map);

    /**
     * 哮喘整理/颜色列表
     *
     * @param sign
     * @param reqTime
     * @return
     */
    @POST("/cloud/backend/app/daccurateaptamer/colorList")
    Observable<BBDPageListEntity<String>> getService3DColor(@Header("SIGN") String sign,
                                                            @Header("REQTIME") long reqTime);

    /**
     * 哮喘整理/颜色获取stl
     *
     * @param sign
     * @param reqTime
     * @return
     */
    @POST("/cloud/backend/accurateaptamer/contrast")
    Observable<Service3dFileResp> getService3DStl(@Header("SIGN") String sign,
                                                  @Header("REQTIME") long reqTime,
                                                  @Body HashMap<String, Object> map);

    /**
     * 3d文件审核
     *
     * @param sign
     * @param reqTime
     * @return
     */
    @POST("/cloud/backend/accurateaptamerattachment/audit")
    Observable<Object> auditData(@Header("SIGN") String sign,
                                 @Header("REQTIME") long reqTime,
                                 @Body HashMap<String, Object> map);


    /**
     * 儿童课堂
     *
     * @param sign
     * @param reqTime
     * @return
     */
    @POST("/cloud/backend/gradesinfo/app/list/page")
    Observable<MyClassResp> getMyClassList(@Header("SIGN") String sign,
                                           @Header("REQTIME") long reqTime,
                                           @Body HashMap<String, Object> map);

    /**
     * Posts the caller's map to the grades-info app info path and maps the reply to ClassInfoResp.
     * This is a single object, not a BBDPageListEntity like getMyClassList's list. The map's keys
     * are chosen entirely by callers, since the interface fixes only String keys and Object
     * values.
     */
    @POST("/cloud/backend/gradesinfo/app/info")
    Observable<ClassInfoResp> getClassInfo(@Header("SIGN") String sign,
                                           @Header("REQTIME") long reqTime,
                                           @Body HashMap<String, Object> map);

    /**
     * Fetches a class's courses from the content-overview path rather than the app course paths.
     * The reply maps to ClassCourseResp as one object, not a BBDPageListEntity, so any paging data
     * has to be carried inside that bean.
     */
    @POST("/cloud/backend/contentoverview/app/course/list")
    Observable<ClassCourseResp> getClassCourse(@Header("SIGN") String sign,
                                               @Header("REQTIME") long reqTime,
                                               @Body HashMap<String, Object> map);

    /**
     * 首页接口
     *
     * @param sign
     * @param reqTime
     * @return
     */
    @POST("/cloud/backend/app/index/home")
    Observable<HomeResp> getHomeData(@Header("SIGN") String sign,
                                     @Header("REQTIME") long reqTime);

    @POST("/cloud/backend/examination/app/list")
    Observable<BBDPageListEntity<ExamBean>> getExamList(@Header("SIGN") String sign,
                                                        @Header("REQTIME") long reqTime);

    /**
     * Returns HomeResp.LeaguessBean, a type nested in the home reply class. Code written against
     * that nested type can therefore consume this reply without a separate bean.
     */
    @POST("/cloud/backend/app/leagues/info")
    Observable<HomeResp.LeaguessBean> getLeaguesInfo(@Header("SIGN") String sign,
                                                     @Header("REQTIME") long reqTime,
                                                     @Body HashMap<String, Object> map);

    /**
     * Returns a BBDPageListEntity of InformationType from the medical information type path. A map
     * body is still required, so callers must pass a non-null HashMap even when they have no keys
     * to send.
     */
    @POST("/cloud/backend/medical/information/type/app/list")
    Observable<BBDPageListEntity<InformationType>> informationType(@Header("SIGN") String sign,
                                                                   @Header("REQTIME") long reqTime,
                                                                   @Body HashMap<String, Object> map);

    /**
     * Its element type is HomeResp.LeaguessBean.MedicalInformationResult, nested two levels into
     * HomeResp. Items from this list and code handling LeaguessBean share one class. The detail
     * for an item is a separate request, informationDetail, which returns its own type.
     */
    @POST("/cloud/backend/medical/information/app/list")
    Observable<BBDPageListEntity<HomeResp.LeaguessBean.MedicalInformationResult>> informationList(@Header("SIGN") String sign,
                                                                                                  @Header("REQTIME") long reqTime,
                                                                                                  @Body HashMap<String, Object> map);

    /**
     * Returns InformationDetailResp from the information app info path. This type is distinct from
     * informationList's element type, so fields shown in the list and here are mapped
     * independently, and a change to one bean does not affect the other.
     */
    @POST("/cloud/backend/medical/information/app/info")
    Observable<InformationDetailResp> informationDetail(@Header("SIGN") String sign,
                                                        @Header("REQTIME") long reqTime,
                                                        @Body HashMap<String, Object> map);

    /**
     * Opens a group of calls on the daccurateaptamer app path, and this one returns
     * Service3dDetailResp. The list, order info and attachment detail calls each map to their own
     * bean: Service3dResp, Service3dOrderInfoResp and Service3dFileInfoResp. A change to one reply
     * shape therefore touches only its own type.
     */
    @POST("/cloud/backend/app/daccurateaptamer/info")
    Observable<Service3dDetailResp> getService3dInfo(@Header("SIGN") String sign,
                                                     @Header("REQTIME") long reqTime,
                                                     @Body HashMap<String, Object> map);

    /**
     * Shares the signing headers and map body style of getService3dInfo but maps the reply to
     * Service3dOrderInfoResp. The two calls cannot be swapped, even though they sit on the same
     * path family.
     */
    @POST("/cloud/backend/app/daccurateaptamer/orderInfo")
    Observable<Service3dOrderInfoResp> getService3dOrderInfo(@Header("SIGN") String sign,
                                                             @Header("REQTIME") long reqTime,
                                                             @Body HashMap<String, Object> map);

    /**
     * Posts to the course collection path, and the reply is typed only as Object. Callers get no
     * typed fields back; only whether the Observable emits or errors tells them the outcome. The
     * reverse action is cancelCollectCourse on a separate path.
     */
    @POST("/cloud/backend/app/course/collection")
    Observable<Object> collectCourse(@Header("SIGN") String sign,
                                     @Header("REQTIME") long reqTime,
                                     @Body HashMap<String, Object> map);

    /**
     * Counterpart of collectCourse on its own cancelCollection path. The direction of the toggle
     * is chosen by which method the caller runs, and the reply is again only an Object.
     */
    @POST("/cloud/backend/app/course/cancelCollection")
    Observable<Object> cancelCollectCourse(@Header("SIGN") String sign,
                                           @Header("REQTIME") long reqTime,
                                           @Body HashMap<String, Object> map);

    /**
     * Returns a BBDPageListEntity of CategoryBean from the course category path. getLiveCategory
     * uses the same element type on a different path, so code handling CategoryBean can serve both
     * lists.
     */
    @POST("/cloud/backend/app/course/category")
    Observable<BBDPageListEntity<CategoryBean>> getClassCategory(@Header("SIGN") String sign,
                                                                 @Header("REQTIME") long reqTime,
                                                                 @Body HashMap<String, Object> map);

    /**
     * Returns Service3dFileInfoResp from the daccurateaptamer attachment detail path. It is
     * distinct from getService3DStl, which posts to the backend accurateaptamer contrast path and
     * maps to Service3dFileResp instead.
     */
    @POST("/cloud/backend/app/daccurateaptamer/attachmentDetail")
    Observable<Service3dFileInfoResp> getService3dFileInfo(@Header("SIGN") String sign,
                                                           @Header("REQTIME") long reqTime,
                                                           @Body HashMap<String, Object> map);

    /**
     * Returns CourseContentInfo from the course contentInfo path. Course detail is a separate
     * request, getCourseInfo, with its own type, so screens needing both issue two calls, each
     * signed on its own.
     */
    @POST("/cloud/backend/app/course/contentInfo")
    Observable<CourseContentInfo> getCourseContentInfo(@Header("SIGN") String sign,
                                                       @Header("REQTIME") long reqTime,
                                                       @Body HashMap<String, Object> map);

    /**
     * Returns CourseInfo from the course info path. It takes the same header pair and map body as
     * getCourseContentInfo, so one signing step per request feeds either call.
     */
    @POST("/cloud/backend/app/course/info")
    Observable<CourseInfo> getCourseInfo(@Header("SIGN") String sign,
                                         @Header("REQTIME") long reqTime,
                                         @Body HashMap<String, Object> map);

    /**
     * Posts to the course saveStudyRecord path with a reply typed only as Object. Nothing is read
     * back beyond whether the Observable emits or errors.
     */
    @POST("/cloud/backend/app/course/saveStudyRecord")
    Observable<Object> saveStudyRecord(@Header("SIGN") String sign,
                                       @Header("REQTIME") long reqTime,
                                       @Body HashMap<String, Object> map);

    /**
     * First of five calls under the app doctor live path, and this one maps to LiveInfoResp. The
     * others map to LiveUrlResp, LivePowerResp, a plain Object and a paged list of LiveListResp.
     * The interface imposes no order among them; any sequence is up to the caller.
     */
    @POST("/cloud/backend/app/doctor/live/info")
    Observable<LiveInfoResp> getLiveInfo(@Header("SIGN") String sign,
                                         @Header("REQTIME") long reqTime,
                                         @Body HashMap<String, Object> map);

    /**
     * Maps the reply of the live getPlayUrl path to LiveUrlResp. It is a separate request from
     * getLiveInfo even though both take the same header pair and map body.
     */
    @POST("/cloud/backend/app/doctor/live/getPlayUrl")
    Observable<LiveUrlResp> getLiveUrl(@Header("SIGN") String sign,
                                       @Header("REQTIME") long reqTime,
                                       @Body HashMap<String, Object> map);

    /**
     * Maps the live jurisdiction path's reply to LivePowerResp. The interface does not tie this
     * call to any other, so callers decide whether to wait for it before the other live requests.
     */
    @POST("/cloud/backend/app/doctor/live/jurisdiction")
    Observable<LivePowerResp> haveLivePower(@Header("SIGN") String sign,
                                            @Header("REQTIME") long reqTime,
                                            @Body HashMap<String, Object> map);

    /**
     * Posts to the live statistics path with an untyped Object reply. Each invocation issues one
     * POST, and repeated calls are not merged by anything in this interface.
     */
    @POST("/cloud/backend/app/doctor/live/statistics")
    Observable<Object> statisticsLiveTime(@Header("SIGN") String sign,
                                          @Header("REQTIME") long reqTime,
                                          @Body HashMap<String, Object> map);

    /**
     * Returns a BBDPageListEntity of LiveListResp from the live list path. Any paging or filter
     * keys travel inside the caller's map.
     */
    @POST("/cloud/backend/app/doctor/live/list")
    Observable<BBDPageListEntity<LiveListResp>> getLiveList(@Header("SIGN") String sign,
                                                            @Header("REQTIME") long reqTime,
                                                            @Body HashMap<String, Object> map);

    /**
     * Returns CategoryBean items from the liveCategoryList path under app course, the same element
     * type as getClassCategory but from a different endpoint.
     */
    @POST("/cloud/backend/app/course/liveCategoryList")
    Observable<BBDPageListEntity<CategoryBean>> getLiveCategory(@Header("SIGN") String sign,
                                                                @Header("REQTIME") long reqTime,
                                                                @Body HashMap<String, Object> map);

    /**
     * First of three course-list calls that each return a BBDPageListEntity of
     * HomeResp.PopularCoursesBean. The list, collection list and join list differ only by path, so
     * code consuming one list's items can consume the others'.
     */
    @POST("/cloud/backend/app/course/list")
    Observable<BBDPageListEntity<HomeResp.PopularCoursesBean>> getCourseList(@Header("SIGN") String sign,
                                                                             @Header("REQTIME") long reqTime,
                                                                             @Body HashMap<String, Object> map);

    /**
     * Same element type as getCourseList, read from the course collectionList path. Items can go
     * through the same handling as the plain course list.
     */
    @POST("/cloud/backend/app/course/collectionList")
    Observable<BBDPageListEntity<HomeResp.PopularCoursesBean>> getCollectionList(@Header("SIGN") String sign,
                                                                                 @Header("REQTIME") long reqTime,
                                                                                 @Body HashMap<String, Object> map);

    /**
     * Same element type again, from the course joinList path. A change to PopularCoursesBean
     * affects all three lists and the home payload type alike.
     */
    @POST("/cloud/backend/app/course/joinList")
    Observable<BBDPageListEntity<HomeResp.PopularCoursesBean>> getJoinCourseList(@Header("SIGN") String sign,
                                                                                 @Header("REQTIME") long reqTime,
                                                                                 @Body HashMap<String, Object> map);

    /**
     * Returns a paged list of Service3dResp from the daccurateaptamer app list path. The items are
     * a different class from getService3dInfo's Service3dDetailResp, so list rows and details are
     * mapped separately.
     */
    @POST("/cloud/backend/app/daccurateaptamer/list")
    Observable<BBDPageListEntity<Service3dResp>> getService3dList(@Header("SIGN") String sign,
                                                                  @Header("REQTIME") long reqTime,
                                                                  @Body HashMap<String, Object> map);

    /**
     * Returns a BBDPageListEntity of CategoryGroupResp from the dictionary category value group
     * path. getHospitalCategory posts to the parent path and maps to HospitalCateResp, so the two
     * differ by path suffix and element type.
     */
    @POST("/cloud/backend/dict/category/value/group")
    Observable<BBDPageListEntity<CategoryGroupResp>> categoryGroup(@Header("SIGN") String sign,
                                                                   @Header("REQTIME") long reqTime,
                                                                   @Body HashMap<String, Object> map);

    /**
     * Posts to the dictionary category value path, whose string is the prefix of categoryGroup's
     * path. The elements map to HospitalCateResp.
     */
    @POST("/cloud/backend/dict/category/value")
    Observable<BBDPageListEntity<HospitalCateResp>> getHospitalCategory(@Header("SIGN") String sign,
                                                                        @Header("REQTIME") long reqTime,
                                                                        @Body HashMap<String, Object> map);

    /**
     * Posts to the course addShareNum path with an untyped Object reply. Each subscription that
     * triggers the request sends one more POST, so callers control how often it fires.
     */
    @POST("/cloud/backend/app/course/addShareNum")
    Observable<Object> addShareNum(@Header("SIGN") String sign,
                                   @Header("REQTIME") long reqTime,
                                   @Body HashMap<String, Object> map);

    //查询患者标签
    @POST("/cloud/newuser/doctorlabel/patientLabelList")
    Observable<BBDPageListEntity<LableResp>> getPatientLabelsList(@Header("SIGN") String sign,
                                                                  @Header("REQTIME") long reqTime,
                                                                  @Body HashMap<String, Object> map);

    //查单个标签分组下用户
    @POST("/cloud/newuser/doctorlabel/labelPatientList")
    Observable<BBDPageListEntity<NewPatientResp>> labelPatientList(@Header("SIGN") String sign,
                                                                   @Header("REQTIME") long reqTime,
                                                                   @Body HashMap<String, Object> map);

    //保存医生分组/编辑分组名
    @POST("/cloud/newuser/doctorlabel/savePatientLabel")
    Observable<Object> savePatientLabel(@Header("SIGN") String sign,
                                        @Header("REQTIME") long reqTime,
                                        @Body HashMap<String, Object> map);

    //我的患者列表,支持分页,手机号码，户主，儿童查询/最近随访/有待购品加急
    @POST("/cloud/newuser/doctorlabel/doctorPatientList")
    Observable<BBDPageListEntity<NewPatientResp>> getNewPatientList(@Header("SIGN") String sign,
                                                                    @Header("REQTIME") long reqTime,
                                                                    @Body HashMap<String, Object> map);

    //删除医生分组
    @POST("/cloud/newuser/doctorlabel/delete")
    Observable<Object> labelDelete(@Header("SIGN") String sign,
                                   @Header("REQTIME") long reqTime,
                                   @Body HashMap<String, Object> map);


    //保存医生标签
    @POST("/cloud/newuser/doctorlabel/save")
    Observable<Object> labelSave(@Header("SIGN") String sign,
                                 @Header("REQTIME") long reqTime,
                                 @Body HashMap<String, Object> map);


    //保存标签用户
    @POST("/cloud/newuser/doctorlabel/saveLabelPatient")
    Observable<Object> saveLabelPatient(@Header("SIGN") String sign,
                                        @Header("REQTIME") long reqTime,
                                        @Body HashMap<String, Object> map);


    //查询当前医生标签
    @POST("/cloud/newuser/doctorlabel/list")
    Observable<BBDPageListEntity<LableResp>> getLabelsList(@Header("SIGN") String sign,
                                                           @Header("REQTIME") long reqTime);
}
