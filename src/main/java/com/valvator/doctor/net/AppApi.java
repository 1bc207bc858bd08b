/*
 * Declares the HTTP contract the app uses to reach its back end, as a Retrofit service interface.
 * Each method maps to one POST endpoint and returns an RxJava 1 Observable of a response bean.
 * Every method takes a SIGN string header and a REQTIME long header ahead of its own arguments, so
 * a caller must supply both on each request. Other arguments travel either as URL query parameters
 * or, on methods marked form-encoded, as form fields built from maps; addFeedback mixes both. List
 * endpoints page with pageNo and pageSize or with a time cursor, and many wrap their results in
 * BBDPageListEntity.
 */
package com.valvator.doctor.net;

import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.valvator.doctor.bean.AccListResp;
import com.valvator.doctor.bean.AccTotalResp;
import com.valvator.doctor.bean.AchievementsDetailsResp;
import com.valvator.doctor.bean.AchievementsResp;
import com.valvator.doctor.bean.ApplyIncomeResp;
import com.valvator.doctor.bean.ApplyResp;
import com.valvator.doctor.bean.AppointmentResp;
import com.valvator.doctor.bean.AskResp;
import com.valvator.doctor.bean.AssessmentStatusResp;
import com.valvator.doctor.bean.BussinessResp;
import com.valvator.doctor.bean.CaseDetailResp;
import com.valvator.doctor.bean.CashDetailItemResp;
import com.valvator.doctor.bean.ChartStatusResp;
import com.valvator.doctor.bean.ChildDiagnosisResp;
import com.valvator.doctor.bean.ChildInfoResp;
import com.valvator.doctor.bean.ChildrenResp;
import com.valvator.doctor.bean.CityResp;
import com.valvator.doctor.bean.ConsulDetailsResp;
import com.valvator.doctor.bean.ConsulResp;
import com.valvator.doctor.bean.ConvResp;
import com.valvator.doctor.bean.CountResp;
import com.valvator.doctor.bean.CountyResp;
import com.valvator.doctor.bean.CourseDetailsResp;
import com.valvator.doctor.bean.CustomServiceResp;
import com.valvator.doctor.bean.DepartResp;
import com.valvator.doctor.bean.DepartmentResp;
import com.valvator.doctor.bean.DiagnosisDetailsResp;
import com.valvator.doctor.bean.DiagnosisPlanResp;
import com.valvator.doctor.bean.DiagnosisRecordResp;
import com.valvator.doctor.bean.DiseaseResp;
import com.valvator.doctor.bean.DrawResp;
import com.valvator.doctor.bean.DrugsTypes;
import com.valvator.doctor.bean.EvelutionResp;
import com.valvator.doctor.bean.ExamDetailResp;
import com.valvator.doctor.bean.ExamInfoResp;
import com.valvator.doctor.bean.ExamItemResp;
import com.valvator.doctor.bean.ExamResp;
import com.valvator.doctor.bean.ExamStatusResp;
import com.valvator.doctor.bean.ExamTopicResp;
import com.valvator.doctor.bean.ExpandPatientResp;
import com.valvator.doctor.bean.ExpiredPatientResp;
import com.valvator.doctor.bean.FansResp;
import com.valvator.doctor.bean.FocusResp;
import com.valvator.doctor.bean.FocusStatusResp;
import com.valvator.doctor.bean.FollowUpMessageResp;
import com.valvator.doctor.bean.FollowUpResp;
import com.valvator.doctor.bean.FriendResp;
import com.valvator.doctor.bean.GraphicResp;
import com.valvator.doctor.bean.GroupMessageResp;
import com.valvator.doctor.bean.HeathResp;
import com.valvator.doctor.bean.HistoryDetailResp;
import com.valvator.doctor.bean.HistoryListBean;
import com.valvator.doctor.bean.HomeListResp;
import com.valvator.doctor.bean.HomeResp;
import com.valvator.doctor.bean.HospitalResp;
import com.valvator.doctor.bean.IdentifyResp;
import com.valvator.doctor.bean.ImMsgResp;
import com.valvator.doctor.bean.ImOrderResp;
import com.valvator.doctor.bean.IncomResp;
import com.valvator.doctor.bean.IncomeDetailsResp;
import com.valvator.doctor.bean.IncomeImResp;
import com.valvator.doctor.bean.IncomeResp;
import com.valvator.doctor.bean.IncomeTotalResp;
import com.valvator.doctor.bean.InspectionResp;
import com.valvator.doctor.bean.JobTitleResp;
import com.valvator.doctor.bean.LineResp;
import com.valvator.doctor.bean.LiveResp;
import com.valvator.doctor.bean.LoginResp;
import com.valvator.doctor.bean.MailChildResp;
import com.valvator.doctor.bean.MailGroupResp;
import com.valvator.doctor.bean.MedicalRecordResp;
import com.valvator.doctor.bean.MentoringDisplayResp;
import com.valvator.doctor.bean.MentoringRankResp;
import com.valvator.doctor.bean.MessagesResp;
import com.valvator.doctor.bean.ModelResp;
import com.valvator.doctor.bean.MsgResp;
import com.valvator.doctor.bean.MyCourseResp;
import com.valvator.doctor.bean.MyIncomResp;
import com.valvator.doctor.bean.MyMessageResp;
import com.valvator.doctor.bean.MyPrescriptionResp;
import com.valvator.doctor.bean.OderResp;
import com.valvator.doctor.bean.OptionResp;
import com.valvator.doctor.bean.OrderResp;
import com.valvator.doctor.bean.PatientDetailsResp;
import com.valvator.doctor.bean.PatientInfoResp;
import com.valvator.doctor.bean.PatientListResp;
import com.valvator.doctor.bean.PatientSearchResp;
import com.valvator.doctor.bean.PatientTypeResp;
import com.valvator.doctor.bean.PayOrderResp;
import com.valvator.doctor.bean.PayResp;
import com.valvator.doctor.bean.PlayReplyResp;
import com.valvator.doctor.bean.PostDetailsResp;
import com.valvator.doctor.bean.PostUserInfoResp;
import com.valvator.doctor.bean.PresciptionUnique;
import com.valvator.doctor.bean.PrescriptionResp;
import com.valvator.doctor.bean.ProvinceResp;
import com.valvator.doctor.bean.PublicityResp;
import com.valvator.doctor.bean.RankResp;
import com.valvator.doctor.bean.RecipeResp;
import com.valvator.doctor.bean.ReferralDetailsResp;
import com.valvator.doctor.bean.ReferralResp;
import com.valvator.doctor.bean.ReferralSchedulResp;
import com.valvator.doctor.bean.ReferralStatusResp;
import com.valvator.doctor.bean.RelatedDoctorResp;
import com.valvator.doctor.bean.ReplyChildResp;
import com.valvator.doctor.bean.ReplyResp;
import com.valvator.doctor.bean.ReservationScheduleResp;
import com.valvator.doctor.bean.RewardDetailResp;
import com.valvator.doctor.bean.SchedulingDateResp;
import com.valvator.doctor.bean.SchedulingResp;
import com.valvator.doctor.bean.SchedulingSettingResp;
import com.valvator.doctor.bean.SchoolAbsentResp;
import com.valvator.doctor.bean.SchoolDayResp;
import com.valvator.doctor.bean.SchoolWorkResp;
import com.valvator.doctor.bean.ScoreResp;
import com.valvator.doctor.bean.SearchResp;
import com.valvator.doctor.bean.ServiceResp;
import com.valvator.doctor.bean.ServiceStatusResp;
import com.valvator.doctor.bean.ServiceTypeResp;
import com.valvator.doctor.bean.ShareResp;
import com.valvator.doctor.bean.SignResp;
import com.valvator.doctor.bean.StatusResp;
import com.valvator.doctor.bean.StudyHomeResp;
import com.valvator.doctor.bean.StudyPlanResp;
import com.valvator.doctor.bean.StudyRecentResp;
import com.valvator.doctor.bean.TalkResp;
import com.valvator.doctor.bean.TaskResp;
import com.valvator.doctor.bean.TaskScoreResp;
import com.valvator.doctor.bean.TempDetailsResp;
import com.valvator.doctor.bean.TemperatureRecordResp;
import com.valvator.doctor.bean.ThumpResp;
import com.valvator.doctor.bean.TodoResp;
import com.valvator.doctor.bean.TypeListResp;
import com.valvator.doctor.bean.UpdateResp;
import com.valvator.doctor.bean.UserInfoResp;
import com.valvator.doctor.bean.UserPatientResp;
import com.valvator.doctor.bean.UserResp;
import com.valvator.doctor.bean.VideoResp;
import com.valvator.doctor.bean.VideoTypeResp;
import com.valvator.doctor.chart.model.IncomeTagResp;
import com.valvator.doctor.chart.model.OverPlusResp;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Holds only abstract request declarations and one constant. The annotations on each method fully
 * describe its request, so renaming a Java method or parameter changes nothing that is sent.
 * Editing a path string or the key inside a Query, Field or Header annotation does change the
 * request.
 */
public interface AppApi {

    /**
     * Interface fields are implicitly public static final, so baseUrl is a compile-time constant
     * shared by every caller. Paths below that start with "/" resolve against the host root of the
     * base URL they are joined to. The few without a leading slash resolve relative to that base
     * URL's path. With a host-only base like this one, both forms reach the same address; for
     * example "cloud/user/api/fdSchedual/update" and "/cloud/user/api/fdSchedual/update" end up
     * identical.
     */
    String baseUrl = "https://api.doctor-service.example";

    /**
     * 用户登录
     */
    @POST("/api/duser/smsCodeLogin")
    Observable<LoginResp> login(@Header("SIGN") String sign, @Header("REQTIME") long reqTime, @Query("code") String code, @Query("phone") String phone);

    /**
     * 获取验证码
     */
    @POST("/api/sms/sendCode")
    Observable<Object> sendCode(@Header("SIGN") String sign, @Header("REQTIME") long reqTime,
                                @Query("phone") String phone);


    /**
     * 忘记密码
     */
    @FormUrlEncoded
    @POST("/api/duser/forgetPassword")
    Observable<Object> forgetPassword(@Header("SIGN") String sign, @Header("REQTIME") long reqTime,
                                      @Field("password") String password, @Field("phone") String phone, @Field("code") String code);


    /**
     * 密码登陆
     */
    @FormUrlEncoded
    @POST("/cloud/user/api/duser/passwordLogin")
    Observable<LoginResp> passwordLogin(@Header("SIGN") String sign, @Header("REQTIME") long reqTime,
                                        @Field("password") String password, @Field("phone") String phone, @Field("isRegister") int isRegister);

    /**
     * 登陆上线
     */
    @POST("/cloud/user/api/dservice/updateOnline")
    Observable<Object> updateOnline(@Header("SIGN") String sign, @Header("REQTIME") long reqTime,
                                    @Query("serviceCode") String serviceCode, @Query("status") int status);


    /**
     * Sends status as a query parameter to the non-cloud updateOnline route. This differs from
     * updateOnline above, which targets the cloud user service and also takes serviceCode. It also
     * differs from setOnline below, which passes status as a String to onlineStatus. Because
     * status is a primitive int, it is always present in the URL; for example, status 1 yields
     * status=1.
     */
    @POST("/api/duser/updateOnline")
    Observable<LineResp> setImOnline(@Header("SIGN") String sign, @Header("REQTIME") long reqTime, @Query("status") int status);


    /**
     * 设置在线
     */
    @POST("/api/duser/onlineStatus")
    Observable<LineResp> setOnline(@Header("SIGN") String sign, @Header("REQTIME") long reqTime, @Query("status") String status);

    /**
     * 保存银行卡
     */
    @FormUrlEncoded
    @POST("/cloud/user/api/duser/saveBank")
    Observable<Object> saveBank(@Header("SIGN") String sign, @Header("REQTIME") long reqTime,
                                @FieldMap(encoded = true) Map<String, String> params);

    /**
     * 结束订单
     */
    @POST("/api/consult/endOrder")
    Observable<Object> endOrder(@Header("SIGN") String sign, @Header("REQTIME") long reqTime,
                                @Query("consultId") String consultId);


    /**
     * 结束订单
     */
    @POST("/cloud/order/api/order/endOrder")
    Observable<Object> endOrder(@Header("SIGN") String sign, @Header("REQTIME") long reqTime,
                                @Query("serviceCode") String serviceCode, @Query("orderId") String orderId);

    /**
     * 回话列表
     */
    @POST("/cloud/msg/api/conversation/newConvList")
    Observable<BBDPageListEntity<MessagesResp>> convList(@Header("SIGN") String sign,
                                                         @Header("REQTIME") long reqTime, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * Identifies the other party by userId and userType, both sent as query strings. A null value
     * for either is dropped from the URL by Retrofit rather than sent as text. The body is mapped
     * to ConvResp.
     */
    @POST("/cloud/msg/api/conversation/createConv")
    Observable<ConvResp> createConv(@Header("SIGN") String sign, @Header("REQTIME") long reqTime,
                                    @Query("userId") String userId, @Query("userType") String userType);


    /**
     * 单独回话列表
     */
    @POST("/api/orderim/orderList")
    Observable<BBDPageListEntity<GraphicResp>> imList(@Header("SIGN") String sign,
                                                      @Header("REQTIME") long reqTime, @Query("status") int status,
                                                      @Query("queryTime") long queryTime, @Query("pageSize") int pageSize, @Query("pageNo") int pageNo);

    /**
     * Queries the isEnd route for one order, identified by orderId and serviceCode together. The
     * same pair is taken by endOrder, overplus and isCancel. The answer is mapped to
     * ChartStatusResp.
     */
    @POST("/cloud/order/api/orderim/isEnd")
    Observable<ChartStatusResp> isEnd(@Header("SIGN") String sign, @Header("REQTIME") long reqTime,
                                      @Query("orderId") String orderId, @Query("serviceCode") String serviceCode);

    /**
     * Has the same query shape as isEnd but uses the non-cloud orderim route and returns
     * OverPlusResp from the chart model package. prescriptionOverplus further down sends identical
     * parameters to a prescription route and returns the same type, so code reading the result
     * works with either.
     */
    @POST("/api/orderim/overplus")
    Observable<OverPlusResp> overplus(@Header("SIGN") String sign, @Header("REQTIME") long reqTime,
                                      @Query("orderId") String orderId, @Query("serviceCode") String serviceCode);


    /**
     * 消息列表
     */
    @POST("/cloud/msg/api/push/newMsgList")
    Observable<MsgResp> getMsgList(@Header("SIGN") String sign,
                                   @Header("REQTIME") long reqTime,
                                   @Query("pageSize") int pageSize,
                                   @Query("pageNo") int pageNo,
                                   @Query("type") int type);

    /**
     * Takes a single int msgType, which is always sent. The response body is left as Object rather
     * than a dedicated bean, so callers mostly learn the outcome from whether the Observable
     * completes or errors.
     */
    @POST("/cloud/msg/api/push/newUpdateStaus")
    Observable<Object> updateMsg(@Header("SIGN") String sign, @Header("REQTIME") long reqTime,
                                 @Query("msgType") int msgType);

    /**
     * Sends nothing beyond the two headers. The result still uses the paged wrapper, even though
     * no pageNo or pageSize goes out.
     */
    @POST("/cloud/user/api/information/mayKnowDoctors")
    Observable<BBDPageListEntity<HomeListResp>> mayKnowDoctors(@Header("SIGN") String sign, @Header("REQTIME") long reqTime);

    /**
     * 待办
     */
    @POST("/cloud/user/api/information/newTodoFunc")
    Observable<BBDPageListEntity<TodoResp>> todoFunc(@Header("SIGN") String sign, @Header("REQTIME") long reqTime,
                                                     @Query("todoType") String type);

    /**
     * 首页数据
     */
    @POST("/cloud/user/api/dindex/data")
    Observable<HomeResp> dindex(@Header("SIGN") String sign, @Header("REQTIME") long reqTime);


    /**
     * Paging values are Strings here rather than ints, and queryTime is a boxed Long, so passing
     * null for queryTime omits it from the URL. isHistory is a primitive and is always sent. For
     * example, pageSize "20", pageNo "1", a non-null doctorId, queryTime null and isHistory 0
     * produce four query parameters.
     */
    @POST("/api/diagnose/orderList")
    Observable<BBDPageListEntity<OrderResp>> getOrderList(@Header("SIGN") String sign, @Header("REQTIME") long reqTime,
                                                          @Query("pageSize") String pageSize, @Query("pageNo") String pageNo,
                                                          @Query("queryTime") Long queryTime, @Query("doctorId") String doctorId, @Query("isHistory") int isHistory);

    /**
     * Sends diagnoseId as the only query parameter and gets an untyped response. As a POST with
     * only query parameters, the request carries an empty body.
     */
    @POST("/api/diagnose/sureDiagnose")
    Observable<Object> sureDiagnose(@Header("SIGN") String sign, @Header("REQTIME") long reqTime,
                                    @Query("diagnoseId") String diagnoseId);

    /**
     * 转诊
     */
    @POST("/cloud/order/api/diagnose/orderListForSchool")
    Observable<ReferralResp> orderListForSchool(@Header("SIGN") String sign, @Header("REQTIME") long reqTime,
                                                @Query("pageSize") int pageSize, @Query("pageNo") int pageNo, @Query("isHistory") int isHistory);

    /**
     * Sends only the headers and reads RelatedDoctorResp items from the paged wrapper. It shares
     * the service prefix with getSchoolClass and getStudentInfo below, and of the three only
     * getStudentInfo narrows its result by a parameter.
     */
    @POST("/cloud/user/api/service/getScholRelatedDoctor")
    Observable<BBDPageListEntity<RelatedDoctorResp>> getScholRelatedDoctor(@Header("SIGN") String sign, @Header("REQTIME") long reqTime);

    /**
     * No paging or filter parameters are sent. The MailGroupResp items arrive in a single
     * BBDPageListEntity.
     */
    @POST("/cloud/user/api/service/getSchoolClass")
    Observable<BBDPageListEntity<MailGroupResp>> getSchoolClass(@Header("SIGN") String sign, @Header("REQTIME") long reqTime);


    /**
     * The Java parameter is named id but travels as the query key classId. Only the string inside
     * Query reaches the server, so renaming the parameter is harmless while changing the key is
     * not.
     */
    @POST("/cloud/user/api/service/getStudentInfo")
    Observable<BBDPageListEntity<MailChildResp>> getStudentInfo(@Header("SIGN") String sign, @Header("REQTIME") long reqTime, @Query("classId") int id);

    /**
     * 获取日程
     */
    @POST("/cloud/user/api/fdSchedual/getScheduleList")
    Observable<BBDPageListEntity<SchedulingResp>> getScheduleList(@Header("SIGN") String sign, @Header("REQTIME") long reqTime);

    /**
     * 设置是否预约
     */
    @POST("/cloud/user/api/fdSchedual/setIsReservationSchedule")
    Observable<Object> setIsReservationSchedule(@Header("SIGN") String sign, @Header("REQTIME") long reqTime, @Query("isReservationSchedule") int isReservationSchedule);

    /**
     * 判断是否开启日程预约
     */
    @POST("/cloud/user/api/fdSchedual/getIsReservationSchedule")
    Observable<ReservationScheduleResp> getIsReservationSchedule(@Header("SIGN") String sign, @Header("REQTIME") long reqTime);

    /**
     * 日程一个月
     */
    @POST("/api/fdschedual/queryPlan")
    Observable<BBDPageListEntity<SchedulingDateResp>> queryPlan(@Header("SIGN") String sign, @Header("REQTIME") long reqTime, @Query("queryDate") String queryDate);

    /**
     * 日程一个月修改
     */
    @POST("cloud/user/api/fdSchedual/update")
    @FormUrlEncoded
    Observable<Object> updateSchedul(@Header("SIGN") String sign, @Header("REQTIME") long reqTime,
                                     @FieldMap(encoded = true) Map<String, Object> map);

    /**
     * Lists appointments for one doctorId on one date, with the int ap always sent. The path has
     * no leading slash, so it resolves relative to the base URL's path instead of its root.
     */
    @POST("cloud/user/api/fdSchedual/getAppointmentList")
    Observable<BBDPageListEntity<AppointmentResp>> getAppointmentList(@Header("SIGN") String sign, @Header("REQTIME") long reqTime, @Query("doctorId") String doctorId,
                                                                      @Query("date") String date, @Query("ap") int ap);

    /**
     * Combines objectId, an int stationId and serviceCode in the query. Because stationId is
     * primitive, a caller without a station must still pass a number, for example 0, which the
     * server receives literally as stationId=0.
     */
    @POST("/cloud/user/api/scheduling/schList")
    Observable<BBDPageListEntity<ReferralSchedulResp>> schList(@Header("SIGN") String sign, @Header("REQTIME") long reqTime,
                                                               @Query("objectId") String objectId, @Query("stationId") int stationId,
                                                               @Query("serviceCode") String serviceCode);

    /**
     * Returns a single OptionResp rather than a paged wrapper and sends no parameters. saveRecord
     * further down posts to the same consultRecord prefix.
     */
    @POST("/cloud/order/api/consultRecord/symptomOrSuggest")
    Observable<OptionResp> getSuggestList(@Header("SIGN") String sign, @Header("REQTIME") long reqTime);

    /**
     * Paging arguments come in the order pageSize then pageNo, the reverse of convList and several
     * others. Swapping the two ints at a call site still compiles but requests the wrong page; for
     * example, (1, 20) asks for page 20 with size 1.
     */
    @POST("/cloud/order/api/publicity/claimList")
    Observable<BBDPageListEntity<MentoringDisplayResp>> claimList(@Header("SIGN") String sign, @Header("REQTIME") long reqTime, @Query("pageSize") int pageSize, @Query("pageNo") int pageNo);

    /**
     * Shares the publicity prefix with claimList and getPublicityDetails. This call sends no query
     * parameters and maps the body straight to MentoringRankResp.
     */
    @POST("/cloud/order/api/publicity/doctorList")
    Observable<MentoringRankResp> doctorList(@Header("SIGN") String sign, @Header("REQTIME") long reqTime);

    /**
     * Takes no identifier, so the PublicityResp it returns depends only on the headers sent.
     */
    @POST("/cloud/order/api/publicity/detail")
    Observable<PublicityResp> getPublicityDetails(@Header("SIGN") String sign, @Header("REQTIME") long reqTime);

    /**
     * 转诊详情
     */
    @POST("/cloud/order/api/diagnose/getOrderDetail")
    Observable<ReferralDetailsResp> getOrderDetail(@Header("SIGN") String sign, @Header("REQTIME") long reqTime, @Query("orderId") String orderId);


    /**
     * 转诊接单
     */
    @FormUrlEncoded
    @POST("/cloud/order/api/dorder/appointmentZgx")
    Observable<ReferralStatusResp> appointmentZgx(@Header("SIGN") String sign, @Header("REQTIME") long reqTime, @FieldMap(encoded = true) Map<String, Object> params);

    /**
     * Reads one DiagnosisRecordResp for an orderId. The path getMedcialRecord must match the
     * server route character for character, so any spelling change here has to happen on both
     * sides at once.
     */
    @POST("/cloud/order/api/diagnose/getMedcialRecord")
    Observable<DiagnosisRecordResp> getMedcialRecord(@Header("SIGN") String sign, @Header("REQTIME") long reqTime, @Query("orderId") String orderId);

    /**
     * Returns bank names as plain strings inside the paged wrapper, so the items need no bean
     * class. saveBank above posts bank details as an encoded form map.
     */
    @POST("/cloud/user/api/duser/getBankNameList")
    Observable<BBDPageListEntity<String>> getBankNameList(@Header("SIGN") String sign, @Header("REQTIME") long reqTime);

    /**
     * Takes serviceCode before orderId, while isEnd and overplus take orderId first. Both are
     * Strings, so passing them in the wrong order compiles and silently queries the wrong record.
     */
    @POST("/cloud/order/api/dorder/consultationOrderDetail")
    Observable<ImOrderResp> consultationOrderDetail(@Header("SIGN") String sign, @Header("REQTIME") long reqTime, @Query("serviceCode") String serviceCode, @Query("orderId") String orderId);

    /**
     * 获取用户
     */
    @POST("/api/duser/userInfo")
    Observable<UserResp> getUserInfo(@Header("SIGN") String sign, @Header("REQTIME") long reqTime);


    /**
     * 常用语列表
     */
    @POST("/cloud/user/api/service/getReplyTempMsg")
    Observable<BBDPageListEntity<ModelResp>> getReplyTempMsg(@Header("SIGN") String sign, @Header("REQTIME") long reqTime, @Query("pageSize") int pageSize, @Query("pageNo") int pageNo);

    /**
     * 保存常用语
     */
    @FormUrlEncoded
    @POST("/cloud/user/api/service/saveReplyTempMsg")
    Observable<Object> saveReplyTempMsg(@Header("SIGN") String sign, @Header("REQTIME") long reqTime, @FieldMap(encoded = true) Map<String, Object> params);

    /**
     * 账户统计
     */
    @POST("/cloud/user/api/daccount/balance")
    Observable<ScoreResp> balance(@Header("SIGN") String sign, @Header("REQTIME") long reqTime);

    /**
     * 任务列表
     */
    @POST("/cloud/user/api/task/list")
    Observable<BBDPageListEntity<TaskResp>> taskList(@Header("SIGN") String sign, @Header("REQTIME") long reqTime, @Query("isIndex") int isIndex);

    /**
     * 任务奖励
     */
    @POST("/cloud/user/api/task/detail")
    Observable<RewardDetailResp> taskDetail(@Header("SIGN") String sign, @Header("REQTIME") long reqTime, @Query("taskCode") String taskCode);

    /**
     * 领取奖励
     */
    @POST("/cloud/user/api/task/receiveAwards")
    Observable<Object> receiveAwards(@Header("SIGN") String sign, @Header("REQTIME") long reqTime, @Query("taskCode") String taskCode);

    /**
     * 我的签到
     */
    @POST("/cloud/user/api/task/sign")
    Observable<Object> sign(@Header("SIGN") String sign, @Header("REQTIME") long reqTime, @Query("dateStr") String dateStr);

    /**
     * 我的签到列表
     */
    @POST("/cloud/user/api/task/signList")
    Observable<BBDPageListEntity<SignResp>> signList(@Header("SIGN") String sign, @Header("REQTIME") long reqTime);

    /**
     * 分享
     */
    @POST("/api/duser/shareappinfo")
    Observable<ShareResp> shareappinfo(@Header("SIGN") String sign, @Header("REQTIME") long reqTime);


    /**
     * 崩溃日志
     */
    @POST("/app/log")
    Observable<ShareResp> crash(@Header("SIGN") String sign, @Header("REQTIME") long reqTime, @Body String filePath);

    /**
     * Lists orders for one month, with pageNo before pageSize. month is a String, so a null month
     * is left out of the query entirely rather than sent empty. The month format is whatever the
     * caller builds; nothing here checks it.
     */
    @POST("/cloud/order/api/dorder/orderList")
    Observable<BBDPageListEntity<OderResp>> orderList(@Header("SIGN") String sign, @Header("REQTIME") long reqTime, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize
            , @Query("month") String month);

    /**
     * 我的收益
     */
    @POST("/cloud/financial/api/doctor/income/monthIncomeStatistics")
    Observable<MyIncomResp> incomeData(@Header("SIGN") String sign,
                                       @Header("REQTIME") long reqTime, @Query("month") String month);

    /**
     * 收益
     */
    @POST("/cloud/financial/api/doctor/income/incomeList")
    Observable<BBDPageListEntity<IncomeResp>> incomeList(@Header("SIGN") String sign,
                                                         @Header("REQTIME") long reqTime,
                                                         @Query("pageNo") int pageNo,
                                                         @Query("pageSize") int pageSize,
                                                         @Query("type") Integer type,
                                                         @Query("month") String month,
                                                         @Query("correlationId") String correlationId);

    /**
     * Another month-scoped income list, but paging arrives as Strings and type is a primitive int.
     * In incomeList above, type is a nullable Integer; here a type value is always sent.
     */
    @POST("/cloud/financial/api/doctor/income/monthIncomeTypeList")
    Observable<IncomResp> getIncomeList(@Header("SIGN") String sign,
                                        @Header("REQTIME") long reqTime,
                                        @Query("pageSize") String pageSize,
                                        @Query("pageNo") String pageNo,
                                        @Query("month") String month,
                                        @Query("type") int type);

    /**
     * 收益总计
     */
    @POST("/api/settlement/data")
    Observable<IncomeTotalResp> getTotalIncome(@Header("SIGN") String sign,
                                               @Header("REQTIME") long reqTime);

    /**
     * 查询提现账号信息
     */
    @POST("/cloud/financial/api/doctor/income/countDetail")
    Observable<CountResp> countDetail(@Header("SIGN") String sign,
                                      @Header("REQTIME") long reqTime);

    /**
     * 收益详情
     */
    @POST("/cloud/financial/api/doctor/income/incomeDetail")
    Observable<IncomeDetailsResp> incomeDetail(@Header("SIGN") String sign,
                                               @Header("REQTIME") long reqTime, @Query("correlationId") String correlationId, @Query("businessType") int businessType);

    /**
     * 收益详情list detailsInaddition
     */
    @POST("/cloud/financial/api/doctor/income/incomeDetailInaddition")
    Observable<BBDPageListEntity<IncomeImResp>> incomeDetailInaddition(@Header("SIGN") String sign,
                                                                       @Header("REQTIME") long reqTime, @Query("correlationId") String correlationId, @Query("id") String id, @Query("businessType") int businessType);

    /**
     * 获取学校列表
     */
    @POST("/cloud/user/api/station/getStations")
    Observable<BBDPageListEntity<HospitalResp>> getStations(@Header("SIGN") String sign, @Header("REQTIME") long reqTime,
                                                            @Query("stationName") String stationName, @Query("provinceId") String provinceId,
                                                            @Query("cityId") String cityId, @Query("districtId") String districtId, @Query("verify") int verify, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize,
                                                            @Query("province") String province, @Query("city") String city, @Query("district") String district, @Query("stationType") String stationType);


    /**
     * 获取服务
     */
    @POST("/cloud/user/api/dservice/list")
    Observable<ServiceStatusResp> getServiceList(@Header("SIGN") String sign, @Header("REQTIME") long reqTime);

    /**
     * 获取版本
     */
    @POST("/api/appVersion/getNewVersion")
    Observable<UpdateResp> getNewVersion(@Header("SIGN") String sign, @Header("REQTIME") long reqTime);

    /**
     * Query-string form of updateDoc: every argument becomes a URL parameter. The boxed degreeId
     * and doctorCategory are omitted when null, while isSchoolDoc, a primitive, is always sent.
     * Values such as realName are percent-encoded by Retrofit, so non-ASCII names grow several
     * times longer in the URL.
     */
    @POST("/cloud/user/api/duser/updateDoc")
    Observable<Object> updateDoc(@Header("SIGN") String sign, @Header("REQTIME") long reqTime,
                                 @Query("stationId") String stationId, @Query("stationName") String stationName,
                                 @Query("province") String province, @Query("city") String city,
                                 @Query("district") String district, @Query("degreeId") Integer degreeId,
                                 @Query("deptId") String deptId, @Query("realName") String realName,
                                 @Query("isSchoolDoc") int isSchoolDoc, @Query("doctorCategory") Integer doctorCategory);

    /**
     * Overload of updateDoc that posts to the same route as a form body built from a map. With
     * encoded set to true, keys and values are written without further URL encoding, so the caller
     * must encode them first, for example a space as %20. Retrofit rejects a null key or value in
     * the map with an exception before anything is sent.
     */
    @FormUrlEncoded
    @POST("/cloud/user/api/duser/updateDoc")
    Observable<Object> updateDoc(@Header("SIGN") String sign, @Header("REQTIME") long reqTime, @FieldMap(encoded = true) Map<String, Object> params);


    /**
     * 获取服务
     */
    @POST("/cloud/user/api/service/getDoctorService")
    Observable<BBDPageListEntity<ServiceTypeResp>> getDoctorService(@Header("SIGN") String sign, @Header("REQTIME") long reqTime);

    /**
     * The Java name applyService differs from the applyBusiness route it calls. serviceCode is the
     * only argument besides the headers, and it is dropped from the URL if null.
     */
    @POST("/cloud/user/api/service/applyBusiness")
    Observable<Object> applyService(@Header("SIGN") String sign, @Header("REQTIME") long reqTime,
                                    @Query("serviceCode") String serviceCode);


    /**
     * 获取服务绑定信息
     */
    @POST("/cloud/user/api/service/newGetConsultTime")
    Observable<BBDPageListEntity<SchedulingSettingResp>> getConsultTime(@Header("SIGN") String sign, @Header("REQTIME") long reqTime);

    /**
     * 保存服务绑定信息
     */
    @FormUrlEncoded
    @POST("/cloud/user/api/service/newSaveConsultTime")
    Observable<Object> saveConsultTime(@Header("SIGN") String sign, @Header("REQTIME") long reqTime,
                                       @FieldMap(encoded = true) Map<String, Object> map);

    /**
     * 获取科室数据
     */
    @POST("/cloud/user/api/station/getDept")
    Observable<BBDPageListEntity<DepartmentResp>> getDepartmentList(@Header("SIGN") String sign, @Header("REQTIME") long reqTime, @Query("doctorCategory") int doctorCategory);


    /**
     * 获取职称
     */
    @POST("/cloud/user/api/service/degree")
    Observable<BBDPageListEntity<JobTitleResp>> getDoctorTitles(@Header("SIGN") String sign, @Header("REQTIME") long reqTime, @Query("doctorCategory") int doctorCategory);

    /**
     * 获取科室数据
     */
    @POST("/cloud/user/api/station/getDept")
    Observable<BBDPageListEntity<DepartResp>> getDept(@Header("SIGN") String sign, @Header("REQTIME") long reqTime, @Query("doctorCategory") int doctorCategory);


    /**
     * 获取省市区 省级
     */
    @POST("/cloud/user/api/area/getProvinces")
    Observable<BBDPageListEntity<ProvinceResp>> getProvinces(@Header("SIGN") String sign, @Header("REQTIME") long reqTime);

    /**
     * 获取市级
     */
    @POST("/cloud/user/api/area/getCity")
    Observable<BBDPageListEntity<CityResp>> getCitys(@Header("SIGN") String sign, @Header("REQTIME") long reqTime, @Query("provinceId") String provinceId);


    /**
     * 获取区级
     */
    @POST("/cloud/user/api/area/getDistrict")
    Observable<BBDPageListEntity<CountyResp>> getDistricts(@Header("SIGN") String sign, @Header("REQTIME") long reqTime, @Query("cityId") String cityId);

    /**
     * 上传身份信息
     */
    @FormUrlEncoded
    @POST("/cloud/user/api/service/uploadeVercifyDoc")
    Observable<Object> upIdentify(@Header("SIGN") String sign, @Header("REQTIME") long reqTime, @FieldMap(encoded = true) Map<String, String> map);


    /**
     * 获取是否有刷脸身份认证
     */
    @POST("cloud/user/api/service/getDoctorVercify")
    Observable<IdentifyResp> getVercifyDoc(@Header("SIGN") String sign, @Header("REQTIME") long reqTime, @Query("verifyType") int ver);

    /**
     * 学习排行
     */
    @POST("/cloud/community/api/video/getLearnRank")
    Observable<RankResp> getLearnRank(@Header("SIGN") String sign, @Header("REQTIME") long reqTime,
                                      @Query("pageSize") int pageSize, @Query("pageNo") int pageNo, @Query("date") String date, @Query("rank") Integer rank, @Query("playAt") Integer playAt);


    /**
     * Filters by an age range given as Strings, an optional gender and a keyWord. Because gender
     * is a boxed Integer, null leaves it out of the query, and null age bounds or keyword are
     * likewise omitted. No paging parameters are sent, even though the result uses the paged
     * wrapper.
     */
    @POST("/cloud/user/api/service/myPatient")
    Observable<BBDPageListEntity<ExpandPatientResp>> getPatients(@Header("SIGN") String sign,
                                                                 @Header("REQTIME") long reqTime, @Query("minimumAge") String minimumAge, @Query("maximumAge") String maximumAge,
                                                                 @Query("gender") Integer gender, @Query("keyWord") String keyWord);


    /**
     * @param sign
     * @param reqTime
     * @return 获取视频类型
     */
    @POST("/cloud/community/api/catagory/list")
    Observable<BBDPageListEntity<VideoTypeResp>> videoCatalog(@Header("SIGN") String sign,
                                                              @Header("REQTIME") long reqTime, @Query("appType") int appType, @Query("clientType") int clientType);


    /**
     * @param sign
     * @param reqTime
     * @return 课程
     */
    @POST("/cloud/community/api/video/videoAndLiveList")
    Observable<BBDPageListEntity<VideoResp>> videoAndLiveList(@Header("SIGN") String sign,
                                                              @Header("REQTIME") long reqTime, @Query("pageSize") int pageSize, @Query("pageNo") int pageNo,
                                                              @Query("cataId") String cataId, @Query("isBoutique") int isBoutique);


    /**
     * @param sign
     * @param reqTime
     * @return 我的课程
     */
    @POST("/cloud/community/api/video/myBuyVideo")
    Observable<BBDPageListEntity<MyCourseResp>> myBuyVideo(@Header("SIGN") String sign,
                                                           @Header("REQTIME") long reqTime, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);


    /**
     * @param sign
     * @param reqTime
     * @return 我的收藏
     */
    @POST("/cloud/community/api/video/myCollection")
    Observable<BBDPageListEntity<VideoResp>> myCollection(@Header("SIGN") String sign,
                                                          @Header("REQTIME") long reqTime, @Query("pageSize") int pageSize, @Query("pageNo") int pageNo);

    /**
     * @param sign
     * @param reqTime
     * @return 我的收藏
     */
    @POST("/cloud/community/api/video/collection")
    Observable<Object> videoCollection(@Header("SIGN") String sign,
                                       @Header("REQTIME") long reqTime, @Query("videoId") int videoId, @Query("status") int status);


    /**
     * @param sign
     * @param reqTime
     * @return 获取直播地址
     */
    @POST("/cloud/community/api/video/getLiveUrl")
    Observable<LiveResp> getLiveUrl(@Header("SIGN") String sign,
                                    @Header("REQTIME") long reqTime, @Query("liveId") String liveId);

    /**
     * Paged with pageNo before pageSize, as in myBuyVideo. myCollection and videoAndLiveList take
     * pageSize first, so the two orders must not be mixed up at call sites.
     */
    @POST("/cloud/community/api/video/videoPlayList")
    Observable<BBDPageListEntity<StudyRecentResp>> videoPlayList(@Header("SIGN") String sign,
                                                                 @Header("REQTIME") long reqTime, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * @param sign
     * @param reqTime
     * @return 视频详情
     */
    @POST("/cloud/community/api/video/getVideoDetail")
    Observable<CourseDetailsResp> getVideoDetail(@Header("SIGN") String sign,
                                                 @Header("REQTIME") long reqTime, @Query("vid") int vid);

    /**
     * @param sign
     * @param reqTime
     * @return 学习中心
     */
    @POST("/cloud/community/api/index/studyIndex")
    Observable<StudyHomeResp> studyIndex(@Header("SIGN") String sign,
                                         @Header("REQTIME") long reqTime, @Query("doctorType") String doctorType);

    /***
     * 更新播放进度
     */
    @POST("/cloud/community/api/video/updateVideoPlay")
    Observable<Object> updateVideoPlay(@Header("SIGN") String sign,
                                       @Header("REQTIME") long reqTime, @Query("vid") int vid, @Query("playDur") int playDur, @Query("playAt") int playAt);


    /**
     * @return 搜索列表
     */
    @POST("/cloud/community/api/user/search")
    Observable<SearchResp> search(@Header("SIGN") String sign,
                                  @Header("REQTIME") long reqTime, @Query("keyword") String keyword, @Query("searchType") String searchType, @Query("pageSize") int pageSize, @Query("pageNo") int pageNo, @Query("timeLine") String timeLine);


    /**
     * @return 帖子列表
     */
    @POST("/cloud/community/api/essay/essayList")
    Observable<BBDPageListEntity<FocusResp>> getEssayList(@Header("SIGN") String sign, @Header("REQTIME") long reqTime,
                                                          @Query("time") long time, @Query("isFollow") int isFollow, @Query("isCollection") int isCollection, @Query("queryUserId") String queryUserId,
                                                          @Query("pageSize") int pageSize, @Query("titleType") String titleType);


    /**
     * @return 我的关注
     */
    @POST("/cloud/community/api/user/follow")
    Observable<FocusStatusResp> follow(@Header("SIGN") String sign, @Header("REQTIME") long reqTime,
                                       @Query("follow") int follow, @Query("followUserId") String followUserId);


    /**
     * @return 我的粉丝
     */
    @POST("/cloud/community/api/user/onsFollowList")
    Observable<BBDPageListEntity<FansResp>> onsFollowList(@Header("SIGN") String sign,
                                                          @Header("REQTIME") long reqTime, @Query("userId") String userId, @Query("userType") String userType,
                                                          @Query("followStatus") int followStatus,
                                                          @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * @return 我的关注
     */
    @POST("cloud/community/api/user/myFollowList")
    Observable<BBDPageListEntity<FriendResp>> getFollowList(@Header("SIGN") String sign,
                                                            @Header("REQTIME") long reqTime, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);


    /**
     * @return 获取内部信息
     */
    @POST("/cloud/community/api/user/getUserInfo")
    Observable<PostUserInfoResp> getPostUserInfo(@Header("SIGN") String sign,
                                                 @Header("REQTIME") long reqTime, @Query("userId") String userId, @Query("userType") String userType);


    /**
     * @return 发表文章
     */
    @FormUrlEncoded
    @POST("/cloud/community/api/essay/publishEssay")
    Observable<Object> publishEssay(@Header("SIGN") String sign, @Header("REQTIME") long reqTime,
                                    @FieldMap(encoded = true) Map<String, String> params);

    /**
     * Shares its route with getReplyList below but maps items to ReplyChildResp instead of
     * ReplyResp. It sends vid, essayId and replyId plus a Long timeLine cursor. A null timeLine,
     * like any null String here, is omitted from the query.
     */
    @POST("/cloud/community/api/essayReply/getReplyList")
    Observable<BBDPageListEntity<ReplyChildResp>> getReplyChildList(@Header("SIGN") String sign,
                                                                    @Header("REQTIME") long reqTime, @Query("vid") String vid, @Query("essayId") String essayId,
                                                                    @Query("replyId") String replyId, @Query("timeLine") Long timeLine, @Query("pageSize") int pageSize);


    /**
     * @return 发表子回复
     */
    @FormUrlEncoded
    @POST("/cloud/community/api/essayReply/publishReply")
    Observable<ReplyResp> publishReply(@Header("SIGN") String sign, @Header("REQTIME") long reqTime,
                                       @FieldMap(encoded = true) Map<String, String> params);

    /**
     * @return 一级回复
     */
    @POST("/cloud/community/api/essayReply/getReplyList")
    Observable<BBDPageListEntity<ReplyResp>> getReplyList(@Header("SIGN") String sign,
                                                          @Header("REQTIME") long reqTime, @Query("essayId") String essayId,
                                                          @Query("timeLine") Long timeLine, @Query("pageSize") int pageSize,
                                                          @Query("floorNum") int floorNum);

    /**
     * Selects replies by userId and userType. beReply and floorNum are primitives and always sent.
     * Here timeLine is a String rather than the Long used by getReplyList, so its format is set
     * entirely by the caller.
     */
    @POST("/cloud/community/api/essayReply/onesReplyList")
    Observable<BBDPageListEntity<TalkResp>> onesReplyList(@Header("SIGN") String sign,
                                                          @Header("REQTIME") long reqTime, @Query("userId") String userId,
                                                          @Query("userType") String userType, @Query("beReply") int beReply,
                                                          @Query("timeLine") String timeLine, @Query("pageSize") int pageSize,
                                                          @Query("floorNum") int floorNum);

    /**
     * @return 一级回复
     */
    @POST("/cloud/community/api/essayReply/getAllReplyList")
    Observable<PlayReplyResp> getAllReplyList(@Header("SIGN") String sign,
                                              @Header("REQTIME") long reqTime, @Query("vid") int vid,
                                              @Query("replyId") String replyId, @Query("timeLine") Long timeLine, @Query("pageSize") int pageSize);


    /**
     * @return 点赞帖子
     */
    @POST("/cloud/community/api/essay/operate")
    Observable<ThumpResp> collection(@Header("SIGN") String sign,
                                     @Header("REQTIME") long reqTime, @Query("essayId") String essayId, @Query("status") int status,
                                     @Query("replyId") String replyId, @Query("type") String type);


    /**
     * Fetches one PostDetailsResp by essayId. collection and getReplyList key on the same essayId
     * string, so all three calls address the same post.
     */
    @POST("/cloud/community/api/essay/getEssayDetail")
    Observable<PostDetailsResp> getEssayDetail(@Header("SIGN") String sign,
                                               @Header("REQTIME") long reqTime, @Query("essayId") String essayId);

    /**
     * @return 消息
     */
    @POST("/cloud/msg/api/conversation/customerService")
    Observable<CustomServiceResp> customerService(@Header("SIGN") String sign,
                                                  @Header("REQTIME") long reqTime, @Query("customerServiceId") String customerServiceId);


    /**
     * @return 消息列表
     */
    @POST("/api/msg/msgType")
    Observable<MyMessageResp> getMsgType(@Header("SIGN") String sign,
                                         @Header("REQTIME") long reqTime);

    /**
     * Sends convId, serviceCode and an int func code that selects the operation. What each func
     * value does is decided on the server, and the response is left untyped.
     */
    @POST("/cloud/msg/api/chat/basicOperation")
    Observable<Object> basicOperation(@Header("SIGN") String sign,
                                      @Header("REQTIME") long reqTime, @Query("convId") String convId, @Query("func") int func, @Query("serviceCode") String serviceCode);


    /**
     * Although it sits under the chat prefix, it returns CustomServiceResp, the same type as
     * customerService. The request identifies the chat by pusherId, orderId and serviceCode.
     */
    @POST("/cloud/msg/api/chat/imChatOperation")
    Observable<CustomServiceResp> imChatOperation(@Header("SIGN") String sign,
                                                  @Header("REQTIME") long reqTime, @Query("pusherId") String pusherId,
                                                  @Query("orderId") String orderId, @Query("serviceCode") String serviceCode);

    /**
     * @return 消息列表
     */
    @POST("/api/msg/msgData")
    Observable<BBDPageListEntity<ImMsgResp>> imDataList(@Header("SIGN") String sign,
                                                        @Header("REQTIME") long reqTime, @Query("orderId") String orderId,
                                                        @Query("doctorId") String doctorId, @Query("childId") String childId, @Query("pageSize") int pageSize, @Query("MsgTime") long time,
                                                        @Query("userId") String userId, @Query("userType") String userType, @Query("convId") String convId,
                                                        @Query("serviceCode") String serviceCode);

    /**
     * 保存评论
     */
    @FormUrlEncoded
    @POST("/cloud/order/api/consultRecord/save")
    Observable<Object> saveRecord(@Header("SIGN") String sign, @Header("REQTIME") long reqTime,
                                  @FieldMap(encoded = true) Map<String, String> params);

    /**
     * 病例详情
     */
    @POST("/cloud/order/api/follow-up/caseDetail")
    Observable<CaseDetailResp> caseDetail(@Header("SIGN") String sign, @Header("REQTIME") long reqTime, @Query("orderId") int orderId,
                                          @Query("serviceCode") String serviceCode, @Query("shopOrderId") String shopOrderId);

    /**
     * 日志记录
     */
    @POST("/cloud/user/api/appAccessStatistics/click")
    Observable<Object> click(@Header("SIGN") String sign, @Header("REQTIME") long reqTime);

    /**
     * 查询打款状态
     */
    @POST("/cloud/financial/api/doctor/withdraw/isAuthorized")
    Observable<ApplyResp> withdrawApply(@Header("SIGN") String sign,
                                        @Header("REQTIME") long reqTime);

    /**
     * 提现
     */
    @FormUrlEncoded
    @POST("/cloud/financial/api/doctor/withdraw/withdrawalApplication")
    Observable<Object> drawApply(@Header("SIGN") String sign,
                                 @Header("REQTIME") long reqTime, @FieldMap(encoded = true) Map<String, Object> params);

    /**
     * 提现列表
     */
    @POST("/cloud/financial/api/doctor/withdraw/withdrawList")
    Observable<BBDPageListEntity<DrawResp>> withdrawList(@Header("SIGN") String sign,
                                                         @Header("REQTIME") long reqTime);

    /**
     * 待收入列表
     */
    @POST("/cloud/financial/api/doctor/income/withdrawalApplicationList")
    Observable<BBDPageListEntity<ApplyIncomeResp>> unAuditList(@Header("SIGN") String sign,
                                                               @Header("REQTIME") long reqTime, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * 待收入详情
     */
    @POST("/cloud/order/api/financialCorrelation/unAuditOrderDeatil")
    Observable<BBDPageListEntity<IncomeImResp>> unAuditOrderDeatil(@Header("SIGN") String sign,
                                                                   @Header("REQTIME") long reqTime, @Query("id") String id);

    /**
     * 审核状态
     */
    @POST("/cloud/financial/api/doctor/income/withdrawalApplicationInfo")
    Observable<BBDPageListEntity<CashDetailItemResp>> cashDetailInfo(@Header("SIGN") String sign,
                                                                     @Header("REQTIME") long reqTime, @Query("withdrawalApplicationId") int withdrawalApplicationId);

    /**
     * 待复诊列表
     */
    @POST("/cloud/order/api/follow-up/followUpList")
    Observable<BBDPageListEntity<FollowUpResp>> followUpList(@Header("SIGN") String sign,
                                                             @Header("REQTIME") long reqTime, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("isHistory") int isHistory);

    /**
     * 待复诊详情
     */
    @POST("/cloud/user/api/mmtFollowUpForDoctor/detail")
    Observable<FollowUpResp> followUpDetail(@Header("SIGN") String sign,
                                            @Header("REQTIME") long reqTime, @Query("followUpId") int followUpId, @Query("objectId") int objectId);

    /**
     * patientType is a String, and familyDoctorType is a nullable Integer that is left out of the
     * query when null. pageNo and pageSize are always sent. The response is a single
     * PatientListResp rather than the paged wrapper.
     */
    @POST("/cloud/user/api/dpatient/newPatientList")
    Observable<PatientListResp> patientList(@Header("SIGN") String sign,
                                            @Header("REQTIME") long reqTime, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("patientType") String patientType, @Query("familyDoctorType") Integer familyDoctorType);

    /**
     * Pages the noPrenewalsPatientList route with pageNo before pageSize. An optional keyWord is
     * omitted from the query when null.
     */
    @POST("/cloud/user/api/dpatient/noPrenewalsPatientList")
    Observable<BBDPageListEntity<ExpiredPatientResp>> expiredPatientList(@Header("SIGN") String sign,
                                                                         @Header("REQTIME") long reqTime, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize, @Query("keyWord") String keyWord);

    /**
     * 患者类型
     */
    @POST("/cloud/user/api/dpatient/patientType")
    Observable<BBDPageListEntity<PatientTypeResp>> patientType(@Header("SIGN") String sign, @Header("REQTIME") long reqTime);

    /**
     * 服务类型
     */
    @POST("/api/package/list")
    Observable<BBDPageListEntity<ServiceResp>> packageList(@Header("SIGN") String sign, @Header("REQTIME") long reqTime);

    /**
     * Here userId is a primitive int, while many other calls send userId as a String. Any number
     * supplied is sent as is, including 0.
     */
    @POST("/cloud/user/api/puser/getChild")
    Observable<BBDPageListEntity<UserPatientResp>> getChild(@Header("SIGN") String sign,
                                                           @Header("REQTIME") long reqTime, @Query("userId") int userId);


    /**
     * 短信加号 换绑
     */
    @FormUrlEncoded
    @POST("/cloud/order/api/follow-up/updateRemark")
    Observable<Object> updateRemark(@Header("SIGN") String sign, @Header("REQTIME") long reqTime,
                                    @FieldMap(encoded = true) Map<String, String> params);

    /**
     * Posts the same encoded form-map shape as updateRemark above, but to the non-cloud child
     * route. Map values must already be URL-encoded, and none of them may be null.
     */
    @FormUrlEncoded
    @POST("/api/child/updateRemark")
    Observable<Object> saveRemark(@Header("SIGN") String sign, @Header("REQTIME") long reqTime,
                                  @FieldMap(encoded = true) Map<String, String> params);


    /**
     * 短信加号列表
     */
    @POST("/cloud/order/api/follow-up/smsfollowList")
    Observable<BBDPageListEntity<FollowUpMessageResp>> smsfollowList(@Header("SIGN") String sign,
                                                                     @Header("REQTIME") long reqTime, @Query("shopOrderId") String shopOrderId);

    /**
     * 短信加号
     */
    @FormUrlEncoded
    @POST("/cloud/order/api/follow-up/smsFollow")
    Observable<Object> smsFollow(@Header("SIGN") String sign, @Header("REQTIME") long reqTime,
                                 @FieldMap(encoded = true) Map<String, Object> params);


    /**
     * 获取个人信息
     */
    @POST("/cloud/user/api/puser/getUserInfo")
    Observable<UserInfoResp> getUserInfo(@Header("SIGN") String sign,
                                         @Header("REQTIME") long reqTime, @Query("userId") int userId);


    /**
     * Checks one orderId and maps the answer to PrescriptionResp. getHistoryDetail and accList
     * also accept an orderId string alongside their prescription parameters.
     */
    @POST("/cloud/order/api/prescription/isPrescription")
    Observable<PrescriptionResp> isPrescription(@Header("SIGN") String sign,
                                                @Header("REQTIME") long reqTime, @Query("orderId") String orderId);


    /**
     * 添加处方
     */
    @POST("/cloud/order/api/prescription/addInspect")
    @FormUrlEncoded
    Observable<Object> addInspect(@Header("SIGN") String sign,
                                  @Header("REQTIME") long reqTime, @FieldMap(encoded = true) Map<String, Object> params);

    /**
     * 添加处方
     */
    @POST("/cloud/order/api/prescription/recipe")
    @FormUrlEncoded
    Observable<PresciptionUnique> recipe(@Header("SIGN") String sign,
                                         @Header("REQTIME") long reqTime, @FieldMap(encoded = true) Map<String, Object> params);

    /**
     * Posts the same kind of encoded Object map as recipe above, but to recipeCheck, with an
     * untyped result. This interface does not fix whether it runs before or after recipe.
     */
    @POST("/cloud/order/api/prescription/recipeCheck")
    @FormUrlEncoded
    Observable<Object> recipeCheck(@Header("SIGN") String sign,
                                   @Header("REQTIME") long reqTime, @FieldMap(encoded = true) Map<String, Object> params);

    /**
     * 反馈
     */
    @POST("/api/feedback/addFeedback")
    @FormUrlEncoded
    Observable<Object> addFeedback(@Header("SIGN") String sign,
                                   @Header("REQTIME") long reqTime,
                                   @Query("phcontentone") String phcontentone,
                                   @FieldMap(encoded = true) Map<String, String> params);

    /**
     * 处方列表
     */
    @POST("/cloud/order/api/prescription/list")
    Observable<MyPrescriptionResp> prescriptionList(@Header("SIGN") String sign,
                                                    @Header("REQTIME") long reqTime,
                                                    @Query("pageSize") int pageSize, @Query("pageNo") int pageNo
            , @Query("registerId") String registerId, @Query("checkStatus") Integer checkStatus, @Query("isMyPrescription") int isMyPrescription);

    /**
     * Loads one RecipeResp by recipeId. deleteRecipe, isDeleteRecipe, isCheckRecipe, synRecipe and
     * savePrescriptionImgPath all key on the same recipeId string.
     */
    @POST("/cloud/order/api/prescription/recipeInfo")
    Observable<RecipeResp> recipeInfo(@Header("SIGN") String sign,
                                      @Header("REQTIME") long reqTime,
                                      @Query("recipeId") String recipeId);

    /**
     * Pages by pageNo then pageSize for one mmtPatientId. The body is mapped to HistoryListBean
     * rather than to the paged wrapper.
     */
    @POST("/cloud/order/api/prescription/historyList")
    Observable<HistoryListBean> getHistoryList(@Header("SIGN") String sign,
                                               @Header("REQTIME") long reqTime,
                                               @Query("pageNo") int pageNo,
                                               @Query("pageSize") int pageSize,
                                                @Query("mmtPatientId") String mmtPatientId);

    /**
     * Calls the templateRecipe route with recipeId and orderId and maps the body to
     * HistoryDetailResp. A null orderId is omitted, so the route can be called with recipeId
     * alone.
     */
    @POST("/cloud/order/api/prescription/templateRecipe")
    Observable<HistoryDetailResp> getHistoryDetail(@Header("SIGN") String sign,
                                                   @Header("REQTIME") long reqTime,
                                                   @Query("recipeId") String recipeId,
                                                   @Query("orderId") String orderId);

    /**
     * Uses the non-cloud consult prefix with a consultId. That is the same key sent by the first
     * endOrder overload and by call.
     */
    @POST("/api/consult/consultDetail")
    Observable<ConsulDetailsResp> getconsultDetail(@Header("SIGN") String sign,
                                                   @Header("REQTIME") long reqTime,
                                                   @Query("consultId") String consultId);

    /**
     * Paging values are Strings, and queryTime is a primitive long, so a time is always sent. A
     * caller with no cursor must pick a number, for example 0, which goes out literally as
     * queryTime=0.
     */
    @POST("/api/dorder/phoneOrderList")
    Observable<BBDPageListEntity<ConsulResp>> getConsulList(@Header("SIGN") String sign,
                                                            @Header("REQTIME") long reqTime,
                                                            @Query("pageSize") String pageSize,
                                                            @Query("pageNo") String pageNo,
                                                            @Query("queryTime") long queryTime);


    /**
     * Returns BussinessResp directly rather than a paged wrapper, even though pageSize, pageNo and
     * isHistory are sent. All three are primitives and always present.
     */
    @POST("/api/dorder/docNewBusinessOrder")
    Observable<BussinessResp> bussinessList(@Header("SIGN") String sign,
                                            @Header("REQTIME") long reqTime,
                                            @Query("pageSize") int pageSize,
                                            @Query("pageNo") int pageNo,
                                            @Query("isHistory") int isHistory);

    /**
     * 充值打电话
     */
    @POST("/api/phone/call")
    Observable<Object> call(@Header("SIGN") String sign,
                            @Header("REQTIME") long reqTime, @Query("consultId") String consultId);

    /**
     * 恢复就诊
     */
    @POST("/cloud/order/api/dorder/resumeStudies")
    Observable<Object> resumeStudies(@Header("SIGN") String sign,
                                     @Header("REQTIME") long reqTime, @Query("orderId") String orderId);

    /**
     * 患者详情
     */
    @POST("/cloud/user/api/puser/healthAchieveBasic")
    Observable<ChildrenResp> getChildrenInfo(@Header("SIGN") String sign,
                                             @Header("REQTIME") long reqTime, @Query("childId") int childId);

    /**
     * Pages by pageSize then pageNo for one childId on the non-cloud dorder route. heathList below
     * places childId before the paging values, so argument order differs between the two.
     */
    @POST("/api/dorder/symptomList")
    Observable<BBDPageListEntity<PatientDetailsResp>> getsymptomList(@Header("SIGN") String sign,
                                                                     @Header("REQTIME") long reqTime, @Query("pageSize") int pageSize, @Query("pageNo") int pageNo, @Query("childId") int childId);

    /**
     * 儿童发育状态
     */
    @POST("/cloud/user/api/puser/healthChildBehavior")
    Observable<BBDPageListEntity<HeathResp>> heathList(@Header("SIGN") String sign,
                                                       @Header("REQTIME") long reqTime, @Query("childId") int childId, @Query("pageSize") int pageSize, @Query("pageNo") int pageNo);


    /**
     * Saves order text through an encoded Object form map. Retrofit throws for a null key or
     * value, so optional fields must be left out of the map rather than set to null.
     */
    @FormUrlEncoded
    @POST("/cloud/order/api/dorder/orderDescSave")
    Observable<Object> orderDescSave(@Header("SIGN") String sign,
                                     @Header("REQTIME") long reqTime, @FieldMap(encoded = true) Map<String, Object> params);

    /**
     * Lists EvelutionResp items for a doctorId and month. isAll, a primitive, is always sent
     * alongside the month, while a null month or doctorId is omitted.
     */
    @POST("/cloud/order/api/doctor/orderMarkDetail")
    Observable<BBDPageListEntity<EvelutionResp>> orderMarkDetail(@Header("SIGN") String sign,
                                                                 @Header("REQTIME") long reqTime, @Query("doctorId") String doctorId,
                                                                 @Query("month") String month, @Query("pageSize") int pageSize, @Query("pageNo") int pageNo,
                                                                 @Query("isAll") int isAll);


    /**
     * Returns one MedicalRecordResp for an orderId from the internetHospital route under the cloud
     * user service.
     */
    @POST("/cloud/user/api/internetHospital/medicalDetail")
    Observable<MedicalRecordResp> medicalDetail(@Header("SIGN") String sign,
                                                @Header("REQTIME") long reqTime, @Query("orderId") String orderId);

    /**
     * 收益明细
     */
    @POST("/cloud/order/api/doctor/incomeTag")
    Observable<IncomeTagResp> incomeTag(@Header("SIGN") String sign,
                                        @Header("REQTIME") long reqTime);

    /**
     * 婴儿详情
     */
    @POST("/cloud/user/api/pinfo/info")
    Observable<ChildInfoResp> info(@Header("SIGN") String sign,
                                   @Header("REQTIME") long reqTime, @Query("childId") String childId);


    /**
     * Queries the isCancel route for orderId and serviceCode and returns StatusResp. cancel below
     * posts to the sibling cancel route with the same pair plus refundDesc.
     */
    @POST("/cloud/order/api/v1/order/isCancel")
    Observable<StatusResp> isCancel(@Header("SIGN") String sign,
                                    @Header("REQTIME") long reqTime, @Query("orderId") String orderId, @Query("serviceCode") String serviceCode);


    /**
     * Posts to cancelOrder, a different route from cancel below, and sends more data. childName
     * and userPhone travel in the URL query string. userId and schoolDoctorId are primitives, so
     * both are always sent.
     */
    @POST("/cloud/order/api/order/cancelOrder")
    Observable<Object> cancelOrder(@Header("SIGN") String sign,
                                   @Header("REQTIME") long reqTime, @Query("serviceCode") String serviceCode,
                                   @Query("childName") String childName, @Query("orderId") String orderId,
                                   @Query("userPhone") String userPhone, @Query("userId") int userId, @Query("schoolDoctorId") int schoolDoctorId);


    /**
     * Sends refundDesc as a query parameter, so free text is percent-encoded into the URL rather
     * than placed in a body. A null refundDesc is omitted.
     */
    @POST("/cloud/order/api/v1/order/cancel")
    Observable<Object> cancel(@Header("SIGN") String sign,
                              @Header("REQTIME") long reqTime, @Query("orderId") String orderId,
                              @Query("serviceCode") String serviceCode, @Query("refundDesc") String refundDesc);


    /**
     * 删除处方
     */
    @POST("/cloud/order/api/prescription/deleteRecipe")
    Observable<Object> deleteRecipe(@Header("SIGN") String sign,
                                    @Header("REQTIME") long reqTime, @Query("recipeId") String recipeId);


    /**
     * 判断是否删除
     */
    @POST("/cloud/order/api/prescription/isDeleteRecipe")
    Observable<StatusResp> isDeleteRecipe(@Header("SIGN") String sign,
                                          @Header("REQTIME") long reqTime, @Query("recipeId") String recipeId);


    /**
     * Has the same shape as isDeleteRecipe, one recipeId in and StatusResp out, but calls the
     * isCheckRecipe route.
     */
    @POST("/cloud/order/api/prescription/isCheckRecipe")
    Observable<StatusResp> isCheckRecipe(@Header("SIGN") String sign,
                                         @Header("REQTIME") long reqTime, @Query("recipeId") String recipeId);


    /**
     * Sends userId as an int together with orderType and shopOrderId. A null orderType or
     * shopOrderId is omitted, while userId is always present.
     */
    @POST("/cloud/order/api/follow-up/phoneCall")
    Observable<Object> phoneCall(@Header("SIGN") String sign,
                                 @Header("REQTIME") long reqTime, @Query("userId") int userId,
                                 @Query("orderType") String orderType, @Query("shopOrderId") String shopOrderId);

    /**
     * Posts an encoded map of Object values. Each value is converted with its toString form before
     * it is written; for example, an Integer 5 becomes 5 in the body.
     */
    @FormUrlEncoded
    @POST("/cloud/user/api/student/save")
    Observable<Object> studentSave(@Header("SIGN") String sign,
                                   @Header("REQTIME") long reqTime,
                                   @FieldMap(encoded = true) Map<String, Object> params);


    /**
     * Reads IncomeImResp items in the paged wrapper for an orderId and serviceCode. It uses the
     * same item type as incomeDetailInaddition and unAuditOrderDeatil, so the same display code
     * can read all three.
     */
    @POST("/cloud/order/api/dorder/orderDetail")
    Observable<BBDPageListEntity<IncomeImResp>> orderDetail(@Header("SIGN") String sign,
                                                            @Header("REQTIME") long reqTime, @Query("orderId") String orderId,
                                                            @Query("serviceCode") String serviceCode);

    /**
     * Posts an encoded String-to-String form map to the multiPushMsg route. getMultiPushMsg and
     * deleteMultiMsgHistory use the same service prefix.
     */
    @FormUrlEncoded
    @POST("/cloud/user/api/service/multiPushMsg")
    Observable<Object> multiPushMsg(@Header("SIGN") String sign, @Header("REQTIME") long reqTime,
                                    @FieldMap(encoded = true) Map<String, String> params);

    /**
     * 发信历史列表
     */
    @POST("/cloud/user/api/service/getMultiPushMsg")
    Observable<BBDPageListEntity<GroupMessageResp>> getMultiPushMsg(@Header("SIGN") String sign,
                                                                    @Header("REQTIME") long reqTime, @Query("pageNo") int pageNo, @Query("pageSize") int pageSize);

    /**
     * Pages by pageNo then pageSize for one childId, and all three ints are always sent. tempinfo
     * below takes an int measurementRecordId for a single record.
     */
    @POST("/cloud/user/api/device/measurementResultList")
    Observable<BBDPageListEntity<TemperatureRecordResp>> measurementResultList(@Header("SIGN") String sign,
                                                                              @Header("REQTIME") long reqTime, @Query("pageNo") int pageNo,
                                                                              @Query("pageSize") int pageSize, @Query("childId") int childId);

    /**
     * Looks up one record by an int measurementRecordId and maps it to TempDetailsResp.
     */
    @POST("/cloud/user/api/device/tempinfo")
    Observable<TempDetailsResp> tempinfo(@Header("SIGN") String sign,
                                         @Header("REQTIME") long reqTime, @Query("measurementRecordId") int measurementRecordId);

    /**
     * 获取常用诊断
     */
    @POST("/cloud/user/api/diagnosis/drugs")
    Observable<BBDPageListEntity<String>> drugs(@Header("SIGN") String sign,
                                                @Header("REQTIME") long reqTime, @Query("type") int type);

    /**
     * 获取诊断详情
     */
    @POST("/cloud/user/api/diagnosis/detail")
    Observable<DiagnosisDetailsResp> diagnosisDetail(@Header("SIGN") String sign,
                                                     @Header("REQTIME") long reqTime, @Query("diagnosisId") int diagnosisId);


    /**
     * 获取诊断
     */
    @POST("/cloud/user/api/diagnosis/list")
    Observable<DiagnosisPlanResp> diagnosisList(@Header("SIGN") String sign, @Header("REQTIME") long reqTime, @Query("pageNo") int pageNo,
                                                @Query("pageSize") int pageSize, @Query("childId") int childId, @Query("queryType") int queryType);

    /**
     * Posts an encoded map of Object values to addOrEdit. Values are converted with toString, and
     * a null key or value is rejected before the request is sent.
     */
    @FormUrlEncoded
    @POST("/cloud/user/api/diagnosis/addOrEdit")
    Observable<Object> addOrEdit(@Header("SIGN") String sign, @Header("REQTIME") long reqTime, @FieldMap(encoded = true) Map<String, Object> params);


    /**
     * 获取处方类型
     */
    @POST("/cloud/order/api/prescription/typeLost")
    Observable<TypeListResp> typeList(@Header("SIGN") String sign, @Header("REQTIME") long reqTime);

    /**
     * The accList route is reached through five methods with different query sets and result
     * types. This one filters by str, orderId and serviceCode. Because the route is shared, each
     * method's result type must match the JSON its own parameters produce.
     */
    @POST("/cloud/order/api/prescription/accList")
    Observable<AccListResp> accList(@Header("SIGN") String sign, @Header("REQTIME") long reqTime,
                                    @Query("str") String str, @Query("pageSize") int pageSize,
                                    @Query("pageNo") int pageNo, @Query("orderId") String orderId, @Query("serviceCode") String serviceCode);


    /**
     * Uses the same accList route but keys on thirdDrugSource instead of orderId and serviceCode.
     * No order context is sent.
     */
    @POST("/cloud/order/api/prescription/accList")
    Observable<AccListResp> asthmaAccList(@Header("SIGN") String sign, @Header("REQTIME") long reqTime,
                                          @Query("str") String str, @Query("pageSize") int pageSize,
                                          @Query("pageNo") int pageNo, @Query("thirdDrugSource") String thirdDrugSource);

    /**
     * Uses the accList route again, this time mapping the body to InspectionResp. It adds the ints
     * chara and isMedicine, which are always sent.
     */
    @POST("/cloud/order/api/prescription/accList")
    Observable<InspectionResp> inspectionAccList(@Header("SIGN") String sign, @Header("REQTIME") long reqTime,
                                                 @Query("str") String str, @Query("pageSize") int pageSize,
                                                 @Query("pageNo") int pageNo, @Query("chara") int chara, @Query("isMedicine") int isMedicine);

    /**
     * Sends dose figures as query parameters. specDose and specDispUseRatio are boxed Doubles, so
     * null leaves them out. Non-null values go out in Java's Double.toString form; for example,
     * 0.5 becomes 0.5 and 2 becomes 2.0.
     */
    @POST("/cloud/order/api/prescription/accTotal")
    Observable<AccTotalResp> accTotal(@Header("SIGN") String sign, @Header("REQTIME") long reqTime,
                                      @Query("isTiny") int isTiny, @Query("days") String days,
                                      @Query("specDose") Double specDose, @Query("specUnit") String specUnit,
                                      @Query("specDispUseRatio") Double specDispUseRatio, @Query("specUseUnit") String specUseUnit,
                                      @Query("dosage") String dosage, @Query("note") String note);

    /**
     * Searches by str with pageSize before pageNo. A null str is omitted from the query rather
     * than sent empty.
     */
    @POST("/cloud/order/api/prescription/diseaseList")
    Observable<DiseaseResp> diseaseList(@Header("SIGN") String sign, @Header("REQTIME") long reqTime,
                                        @Query("str") String str, @Query("pageSize") int pageSize, @Query("pageNo") int pageNo);


    /**
     * Browses the accList route without a search string: pageNo first, then pageSize, orderId, and
     * a nullable categoryId that is omitted when null.
     */
    @POST("/cloud/order/api/prescription/accList")
    Observable<AccListResp> getDrugsList(@Header("SIGN") String sign, @Header("REQTIME") long reqTime,
                                         @Query("pageNo") int pageNo, @Query("pageSize") int pageSize,
                                         @Query("orderId") String orderId, @Query("categoryId") Integer categoryId);

    /**
     * Works like getDrugsList but swaps orderId for thirdDrugSource, matching the keying of
     * asthmaAccList.
     */
    @POST("/cloud/order/api/prescription/accList")
    Observable<AccListResp> getAsthmaDrugsList(@Header("SIGN") String sign, @Header("REQTIME") long reqTime,
                                               @Query("pageNo") int pageNo, @Query("pageSize") int pageSize,
                                               @Query("thirdDrugSource") String thirdDrugSource, @Query("categoryId") Integer categoryId);

    /**
     * 获取处方疾病类型
     */
    @POST("/cloud/order/api/prescription/diseaseCategory")
    Observable<DrugsTypes> getDrugsTypeList(@Header("SIGN") String sign, @Header("REQTIME") long reqTime);

    /**
     * 添加处方
     */
    @POST("/cloud/order/api/prescription/synRecipe")
    Observable<PresciptionUnique> synRecipe(@Header("SIGN") String sign, @Header("REQTIME") long reqTime, @Query("recipeId") String recipeId);

    /**
     * Sends the same orderId and serviceCode pair as overplus near the top, but on the
     * prescription route. Both calls map to OverPlusResp.
     */
    @POST("/cloud/order/api/prescription/overplus")
    Observable<OverPlusResp> prescriptionOverplus(@Header("SIGN") String sign, @Header("REQTIME") long reqTime,
                                                  @Query("orderId") String orderId, @Query("serviceCode") String serviceCode);

    /**
     * Sends the image path as a query parameter, so the path text is percent-encoded into the URL
     * rather than posted in a body. The response is untyped.
     */
    @POST("/cloud/order/api/prescription/savePrescriptionImgPath")
    Observable<Object> savePrescriptionImgPath(@Header("SIGN") String sign, @Header("REQTIME") long reqTime,
                                               @Query("recipeId") String recipeId, @Query("prescriptionImgPath") String prescriptionImgPath);


    /**
     * Returns a paged wrapper of plain strings for one serviceCode. A null serviceCode is omitted
     * from the query.
     */
    @POST("/cloud/order/api/config/cancelReason")
    Observable<BBDPageListEntity<String>> cancelReason(@Header("SIGN") String sign, @Header("REQTIME") long reqTime, @Query("serviceCode") String serviceCode);


    /**
     * Sends orderId, serviceCode and payType as query strings and maps the answer to PayResp.
     * creatOrder below returns PayOrderResp for a vid and serviceCode; this interface does not
     * enforce an order between the two calls.
     */
    @POST("/cloud/order/api/v1/pay/pay")
    Observable<PayResp> pay(@Header("SIGN") String sign, @Header("REQTIME") long reqTime,
                            @Query("orderId") String orderId, @Query("serviceCode") String serviceCode,
                            @Query("payType") String payType);


    /**
     * 创建订单
     */
    @POST("/cloud/order/api/v1/order/creatOrder")
    Observable<PayOrderResp> creatOrder(@Header("SIGN") String sign, @Header("REQTIME") long reqTime,
                                        @Query("vid") String vid, @Query("serviceCode") String serviceCode);


    /**
     * 学习评估
     */
    @POST("/cloud/community/api/questionnaire/assessment")
    @FormUrlEncoded
    Observable<Object> assessment(@Header("SIGN") String sign, @Header("REQTIME") long reqTime,
                                  @FieldMap(encoded = true) Map<String, String> params);


    /**
     * 是否学习过
     */
    @POST("/cloud/community/api/questionnaire/isAssessment")
    Observable<AssessmentStatusResp> isAssessment(@Header("SIGN") String sign, @Header("REQTIME") long reqTime, @Query("answerRecordId") String answerRecordId);


    /**
     * 考试
     */
    @POST("/cloud/community/api/exam/examPaper")
    Observable<BBDPageListEntity<ExamResp>> getExamList(@Header("SIGN") String sign, @Header("REQTIME") long reqTime,
                                                        @Query("pageSize") int pageSize, @Query("pageNo") int pageNo, @Query("isAll") int isAll);


    /**
     * 考试
     */
    @POST("/cloud/community/api/exam/getQuestionnaireDetail")
    Observable<AskResp> getQuestionnaireDetail(@Header("SIGN") String sign, @Header("REQTIME") long reqTime,
                                               @Query("pageSize") int pageSize, @Query("pageNo") int pageNo,
                                               @Query("examId") String examId, @Query("followUpId") String followUpId);

    /**
     * 考试
     */
    @POST("/cloud/community/api/exam/getExamTopic")
    Observable<AskResp> getAskList(@Header("SIGN") String sign, @Header("REQTIME") long reqTime,
                                   @Query("pageSize") int pageSize, @Query("pageNo") int pageNo,
                                   @Query("examId") String examId);

    /**
     * The query key here is schedulId, while submitExam and joinExam send scheduleId; each key
     * must match its own route. submit is a nullable Integer and is omitted when null.
     */
    @POST("/cloud/community/api/exam/getExamStatus")
    Observable<ExamStatusResp> getExamStatus(@Header("SIGN") String sign, @Header("REQTIME") long reqTime, @Query("examId") String examId, @Query("schedulId") String schedulId, @Query("submit") Integer submit);

    /**
     * userServicePackageId, pageNo and pageSize are all primitive ints and so always sent. The
     * route sits under the user service, while getExamSubmitDetail below uses the community
     * service.
     */
    @POST("/cloud/user/api/asthma/examList")
    Observable<BBDPageListEntity<ExamItemResp>> getExamListResp(@Header("SIGN") String sign, @Header("REQTIME") long reqTime,
                                                                @Query("userServicePackageId") int userServicePackageId, @Query("pageNo") int pageNo,
                                                                @Query("pageSize") int pageSize);

    /**
     * Fetches one record by an int questionnairesRecordId and maps it to ExamDetailResp.
     */
    @POST("/cloud/community/api/asthma/examSubmitDetail")
    Observable<ExamDetailResp> getExamSubmitDetail(@Header("SIGN") String sign, @Header("REQTIME") long reqTime,
                                                   @Query("questionnairesRecordId") int questionnairesRecordId);

    /**
     * Returns topics for one examId in a paged wrapper without paging parameters. By contrast,
     * getAskList above calls getExamTopic with pageSize and pageNo.
     */
    @POST("/cloud/community/api/exam/getExamTopicList")
    Observable<BBDPageListEntity<ExamTopicResp>> getExamTopicList(@Header("SIGN") String sign, @Header("REQTIME") long reqTime,
                                                                  @Query("examId") String examId);

    /**
     * Loads one StudyPlanResp by scheduleId, the same key name that submitExam and joinExam send.
     */
    @POST("/cloud/community/api/schedule/scheduleInfo")
    Observable<StudyPlanResp> scheduleInfo(@Header("SIGN") String sign, @Header("REQTIME") long reqTime,
                                           @Query("scheduleId") String scheduleId);

    /**
     * 提交考试
     */
    @POST("/cloud/community/api/exam/submitExam")
    Observable<Object> submitExam(@Header("SIGN") String sign, @Header("REQTIME") long reqTime,
                                  @Query("examId") String examId, @Query("scheduleId") String scheduleId);


    /**
     * 提交考试答案(暂存)
     */
    @POST("/cloud/community/api/exam/updateExamAnswer")
    @FormUrlEncoded
    Observable<Object> updateExamAnswer(@Header("SIGN") String sign, @Header("REQTIME") long reqTime,
                                        @FieldMap(encoded = true) Map<String, String> params);


    /**
     * 获取考试 题库
     */
    @POST("/cloud/community/api/exam/joinExam")
    Observable<Object> joinExam(@Header("SIGN") String sign, @Header("REQTIME") long reqTime,
                                @Query("examId") String examId, @Query("scheduleId") String scheduleId);


    /**
     * 获取考试成绩
     */
    @POST("/cloud/community/api/exam/detail")
    Observable<ExamInfoResp> detail(@Header("SIGN") String sign, @Header("REQTIME") long reqTime, @Query("examId") String examId);

    /**
     * 获取儿童服务
     */
    @POST("/cloud/user/api/service/package/getChildService")
    Observable<BBDPageListEntity<ChildDiagnosisResp>> getChildService(@Header("SIGN") String sign, @Header("REQTIME") long reqTime,
                                                                      @Query("childId") int childId, @Query("doctorId") String doctorId, @Query("serviceCode") String serviceCode);

    /**
     * Reads daily figures for statisticsDateStr, a String whose format the caller must supply.
     * statistics below posts data and statisticsDetail reads per type, both around the same date
     * string.
     */
    @POST("/cloud/community/api/school/doctor/dayStatistics")
    Observable<SchoolDayResp> dayStatistics(@Header("SIGN") String sign, @Header("REQTIME") long reqTime, @Query("statisticsDateStr") String statisticsDateStr);


    /**
     * Returns plain strings in the paged wrapper for one month string. A null month is omitted
     * from the query.
     */
    @POST("/cloud/community/api/school/doctor/getMonthData")
    Observable<BBDPageListEntity<String>> getMonthData(@Header("SIGN") String sign, @Header("REQTIME") long reqTime,
                                                       @Query("month") String month);

    /**
     * 提交或者更新
     */
    @FormUrlEncoded
    @POST("/cloud/community/api/school/doctor/statistics")
    Observable<Object> statistics(@Header("SIGN") String sign, @Header("REQTIME") long reqTime,
                                  @FieldMap(encoded = true) Map<String, String> params);

    /**
     * Uses the same date key as dayStatistics plus an int type, which is always sent. The body is
     * mapped to SchoolWorkResp.
     */
    @POST("/cloud/community/api/school/doctor/statisticsDetail")
    Observable<SchoolWorkResp> statisticsDetail(@Header("SIGN") String sign, @Header("REQTIME") long reqTime,
                                                @Query("statisticsDateStr") String statisticsDateStr, @Query("type") int type);

    /**
     * Lists SchoolAbsentResp items for an int statisticsId and an int type. Both are primitives
     * and always present.
     */
    @POST("/cloud/community/api/school/doctor/recordsList")
    Observable<BBDPageListEntity<SchoolAbsentResp>> recordsList(@Header("SIGN") String sign,
                                                                @Header("REQTIME") long reqTime,
                                                                @Query("statisticsId") int statisticsId, @Query("type") int type);

    /**
     * Takes an int id on the school doctor route. deleteMultiMsgHistory sends id as a String and
     * deleteStudent uses the key studentId, so the three delete calls are not interchangeable.
     */
    @POST("/cloud/community/api/school/doctor/delete")
    Observable<Object> delete(@Header("SIGN") String sign, @Header("REQTIME") long reqTime,
                              @Query("id") int id);

    /**
     * 删除患者
     */
    @POST("/cloud/user/api/student/delete")
    Observable<Object> deleteStudent(@Header("SIGN") String sign, @Header("REQTIME") long reqTime,
                                     @Query("studentId") int studentId);

    /**
     * 模糊搜索患者
     */
    @POST("/cloud/user/api/service/searchPatient")
    Observable<BBDPageListEntity<PatientSearchResp>> searchPatient(@Header("SIGN") String sign, @Header("REQTIME") long reqTime,
                                                                   @Query("pageNo") int pageNo, @Query("pageSize") int pageSize,
                                                                   @Query("keyWord") String keyWord);

    /**
     * Here id is a String, unlike delete above, which takes an int. A null id is omitted from the
     * query.
     */
    @POST("/cloud/user/api/service/deleteMultiMsgHistory")
    Observable<Object> deleteMultiMsgHistory(@Header("SIGN") String sign,
                                             @Header("REQTIME") long reqTime,
                                             @Query("id") String id);

    /**
     * Filters by a String scoreType, which is omitted when null. Paging comes as pageNo then
     * pageSize.
     */
    @POST("/cloud/user/api/daccount/changeList")
    Observable<BBDPageListEntity<TaskScoreResp>> changeList(@Header("SIGN") String sign,
                                                            @Header("REQTIME") long reqTime,
                                                            @Query("scoreType") String scoreType,
                                                            @Query("pageNo") int pageNo,
                                                            @Query("pageSize") int pageSize);

    /**
     * 查阅婴儿信息
     */
    @POST("/cloud/user/api/child/childBasicInfo")
    Observable<BBDPageListEntity<PatientInfoResp>> childBasicInfo(@Header("SIGN") String sign,
                                                                  @Header("REQTIME") long reqTime,
                                                                  @Query("childId") int childId);

    /**
     * Fetches one AchievementsDetailsResp by a String id from the doctorachievements prefix.
     * getAchievementslList below pages the same prefix.
     */
    @POST("/cloud/community/api/doctorachievements/detail")
    Observable<AchievementsDetailsResp> getAchievementslDetails(@Header("SIGN") String sign, @Header("REQTIME") long reqTime, @Query("id") String id);

    /**
     * Paged with pageSize ahead of pageNo. Calling it with (20, 1) asks for page 1 of size 20,
     * while (1, 20) asks for page 20 of size 1.
     */
    @POST("/cloud/community/api/doctorachievements/list")
    Observable<BBDPageListEntity<AchievementsResp>> getAchievementslList(@Header("SIGN") String sign, @Header("REQTIME") long reqTime, @Query("pageSize") int pageSize, @Query("pageNo") int pageNo);


}
