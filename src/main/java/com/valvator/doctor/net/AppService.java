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

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * A thin facade over the AppApi calls. Each method forwards its arguments in the order declared,
 * without changing them or adding defaults. It then subscribes on RxJava's io scheduler and
 * observes on the Android main thread, so onNext, onError and onCompleted all run on the main
 * thread and a subscriber may update views directly. A subscribeOn that a caller adds later does
 * not move the source, because the one applied here sits closer to it.
 */
public class AppService {

    /**
     * Filled once in the constructor. getApi() is still called again on every request below, and
     * its result is never stored here, so whatever AppNets returns at call time is what gets used.
     */
    private AppNets mNet;
    private static AppService sInstance;

    private AppService() {
        mNet = AppNets.getInstance();
    }

    /**
     * The constructor is private, so this is the only way to get an AppService. The first call
     * creates the instance and, through the constructor, calls AppNets.getInstance(). Later calls
     * return that same object.
     */
    public static AppService getInstance() {
        if (sInstance == null) {
            sInstance = new AppService();
        }
        return sInstance;
    }

    /**
     * 获取验证码
     *
     * @param sign
     * @param reqTime
     * @param phoneNo
     * @return
     */
    public Observable<Object> sendCode(String sign, long reqTime, String phoneNo) {
        // The AppApi method is called on the caller's thread; only the subscription moves to the
        // io scheduler. Every method below follows the same pattern.
        return mNet.getApi().sendCode(sign, reqTime, phoneNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 登录
     *
     * @param sign
     * @param reqTime
     * @param code
     * @param phone
     * @return
     */
    public Observable<LoginResp> login(String sign, long reqTime, String code, String phone) {
        return mNet.getApi().login(sign, reqTime, code, phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 获取用户信息
     *
     * @param sign
     * @param reqTime
     * @return
     */
    public Observable<UserResp> getUserInfo(String sign, long reqTime) {
        // Overloaded by arity. This two-argument form returns UserResp. The three-argument form
        // further down takes an int userAccountId and returns UserInfoResp. Adding or dropping an
        // argument at a call site therefore silently switches both the endpoint and the result
        // type.
        return mNet.getApi().getUserInfo(sign, reqTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 获取工作台数据
     *
     * @param sign
     * @param reqTime
     * @return
     */
    public Observable<HomeResp> dindex(String sign, long reqTime) {
        return mNet.getApi().dindex(sign, reqTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 设置接诊功能
     *
     * @param sign
     * @param reqTime
     * @param online
     * @return
     */
    public Observable<LineResp> setOnline(String sign, long reqTime, String online) {
        return mNet.getApi().setOnline(sign, reqTime, online)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * IM是否在线接诊
     *
     * @param sign
     * @param reqTime
     * @param online
     * @return
     */
    public Observable<LineResp> setImOnline(String sign, long reqTime, int online) {
        return mNet.getApi().setImOnline(sign, reqTime, online)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取订单列表
     *
     * @param sign
     * @param reqTime
     * @param pageSize
     * @param pageNo
     * @param queryTime
     * @param doctorId
     * @param isHistory
     * @return
     */
    public Observable<BBDPageListEntity<OrderResp>> getOrderList(String sign, long reqTime, String pageSize, String pageNo,
                                                                 Long queryTime, String doctorId, int isHistory) {
        // queryTime is a boxed Long, so null can be passed and reaches AppApi unchanged.
        // getConsulList takes queryTime as a primitive long and cannot receive null.
        return mNet.getApi().getOrderList(sign, reqTime, pageSize, pageNo, queryTime, doctorId, isHistory)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 获取会诊列表
     *
     * @param sign
     * @param reqTime
     * @param pageSize
     * @param pageNo
     * @param queryTime
     * @return
     */
    public Observable<BBDPageListEntity<ConsulResp>> getConsulList(String sign, long reqTime, String pageSize, String pageNo, long queryTime) {
        // queryTime is a primitive long here, so it cannot be left out as null; callers
        // must pass a concrete value.
        return mNet.getApi().getConsulList(sign, reqTime, pageSize, pageNo, queryTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 会诊结束
     *
     * @param sign
     * @param reqTime
     * @param orderId
     * @return
     */
    public Observable<Object> endOrder(String sign, long reqTime, String orderId) {
        // Overloaded by arity. This three-argument form ends a consultation order, and the
        // four-argument form with serviceCode ends a member service. Because both return
        // Observable<Object>, the compiler does not catch a mix-up.
        return mNet.getApi().endOrder(sign, reqTime, orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 院内会诊转诊完成
     *
     * @param sign
     * @param reqTime
     * @param orderId
     * @return
     */
    public Observable<Object> sureDiagnose(String sign, long reqTime, String orderId) {
        return mNet.getApi().sureDiagnose(sign, reqTime, orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 增加反馈
     *
     * @param sign
     * @param reqTime
     * @param phcontentone
     * @param bodyMap
     * @return
     */
    public Observable<Object> addFeedback(String sign, long reqTime, String phcontentone, Map<String, String> bodyMap) {
        // The body map is handed to AppApi as given. This class adds no keys, validates none and
        // does not look at phcontentone.
        return mNet.getApi().addFeedback(sign, reqTime, phcontentone, bodyMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 查看收益
     *
     * @param sign
     * @param reqTime
     * @param pageSize
     * @param pageNo
     * @param month
     * @param type
     * @return
     */
    public Observable<IncomResp> getIncomeList(String sign, long reqTime, String pageSize, String pageNo, String month, int type) {
        // pageSize, pageNo and month are adjacent Strings forwarded in this order;
        // swapping any two still compiles.
        return mNet.getApi().getIncomeList(sign, reqTime, pageSize, pageNo, month, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 查看总收益
     *
     * @param sign
     * @param reqTime
     * @return
     */
    public Observable<IncomeTotalResp> getTotalIncome(String sign, long reqTime) {
        return mNet.getApi().getTotalIncome(sign, reqTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 检查升级
     *
     * @param sign
     * @param reqTime
     * @return
     */
    public Observable<UpdateResp> getNewVersion(String sign, long reqTime) {
        return mNet.getApi().getNewVersion(sign, reqTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 拨打电话
     *
     * @param sign
     * @param reqTime
     * @param consultId
     * @return
     */
    public Observable<Object> call(String sign, long reqTime, String consultId) {
        return mNet.getApi().call(sign, reqTime, consultId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 查询排班数据
     *
     * @param sign
     * @param reqTime
     * @param scheduleDate
     * @return
     */
    public Observable<BBDPageListEntity<SchedulingDateResp>> queryPlan(String sign, long reqTime, String scheduleDate) {
        return mNet.getApi().queryPlan(sign, reqTime, scheduleDate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 获取应用商店最新版本URL
     *
     * @param sign
     * @param reqTime
     * @return
     */
    public Observable<ShareResp> shareappinfo(String sign, long reqTime) {
        return mNet.getApi().shareappinfo(sign, reqTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 上传APP崩溃日志
     *
     * @param sign
     * @param reqTime
     * @param filePath
     * @return
     */
    public Observable<ShareResp> crash(String sign, long reqTime, String filePath) {
        return mNet.getApi().crash(sign, reqTime, filePath)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 筛选患者查询
     *
     * @param sign
     * @param reqTime
     * @param minimumAge
     * @param maximumAge
     * @param gender
     * @param keyWord
     * @return
     */
    public Observable<BBDPageListEntity<ExpandPatientResp>> getPatients(String sign, long reqTime, String minimumAge, String maximumAge,
                                                                        Integer gender, String keyWord) {
        // gender is a boxed Integer and may be null. No page number is sent, so a given page
        // cannot be requested through this method.
        return mNet.getApi().getPatients(sign, reqTime, minimumAge, maximumAge, gender, keyWord)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 保存档案数据
     *
     * @param sign
     * @param reqTime
     * @param bodyMap
     * @return
     */
    public Observable<Object> saveRecord(String sign, long reqTime, Map<String, String> bodyMap) {
        return mNet.getApi().saveRecord(sign, reqTime, bodyMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取医生的消息信息分类
     *
     * @param sign
     * @param reqTime
     * @return
     */
    public Observable<MyMessageResp> getMsgType(String sign, long reqTime) {
        return mNet.getApi().getMsgType(sign, reqTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取消息信息
     *
     * @param sign
     * @param reqTime
     * @param pageSize 每页条数
     * @param pageNo 当前页
     * @param type 消息类型：0系统通知、1健康提醒、2随访提醒、3用药提醒
     * @return
     */
    public Observable<MsgResp> getMsgList(String sign, long reqTime, int pageSize, int pageNo, int type) {
        // pageSize, pageNo and type are three adjacent ints, so a transposition compiles and is
        // sent unchanged.
        return mNet.getApi().getMsgList(sign, reqTime, pageSize, pageNo, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 获取建议
     *
     * @param sign
     * @param reqTime
     * @return
     */
    public Observable<OptionResp> getSuggestList(String sign, long reqTime) {
        return mNet.getApi().getSuggestList(sign, reqTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 症状反馈
     *
     * @param sign
     * @param reqTime
     * @param pageSize
     * @param pageIndex
     * @param childId
     * @return
     */
    public Observable<BBDPageListEntity<PatientDetailsResp>> getsymptomList(String sign, long reqTime, int pageSize, int pageIndex, int childId) {
        // pageSize, pageIndex and childId are adjacent ints forwarded in order.
        return mNet.getApi().getsymptomList(sign, reqTime, pageSize, pageIndex, childId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 保存备注
     *
     * @param sign
     * @param reqTime
     * @param bodyMap
     * @return
     */
    public Observable<Object> saveRemark(String sign, long reqTime, Map<String, String> bodyMap) {
        return mNet.getApi().saveRemark(sign, reqTime, bodyMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 更新读取消息状态
     *
     * @param sign
     * @param reqTime
     * @param msgType
     * @return
     */
    public Observable<Object> updateMsg(String sign, long reqTime, int msgType) {
        return mNet.getApi().updateMsg(sign, reqTime, msgType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取图文讲解
     *
     * @param sign
     * @param reqTime
     * @param status
     * @param queryTime
     * @param pageSize
     * @param pageNo
     * @return
     */
    public Observable<BBDPageListEntity<GraphicResp>> imList(String sign, long reqTime, int status, long queryTime, int pageSize, int pageNo) {
        return mNet.getApi().imList(sign, reqTime, status, queryTime, pageSize, pageNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 分页获取咨询和跟进对话信息
     *
     * @param sign
     * @param reqTime
     * @param orderId
     * @param doctorId
     * @param childId
     * @param pageSize
     * @param time
     * @param userId
     * @param userType
     * @param convId
     * @param serviceCode
     * @return
     */
    public Observable<BBDPageListEntity<ImMsgResp>> imDataList(String sign, long reqTime, String orderId, String doctorId, String childId, int pageSize,
                                                               long time, String userId, String userType, String convId, String serviceCode) {
        // Eleven positional arguments, with runs of String parameters such as orderId, doctorId and
        // childId, or userId, userType, convId and serviceCode. A transposition compiles
        // and is sent unchanged.
        return mNet.getApi().imDataList(sign, reqTime, orderId, doctorId, childId, pageSize, time, userId, userType, convId, serviceCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 获取收益总览和收益时间轴
     *
     * @param sign
     * @param reqTime
     * @param orderId
     * @param serviceCode
     * @return
     */
    public Observable<OverPlusResp> overplus(String sign, long reqTime, String orderId, String serviceCode) {
        // orderId and serviceCode are adjacent Strings, forwarded in this order.
        return mNet.getApi().overplus(sign, reqTime, orderId, serviceCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取月收益数据
     *
     * @param sign
     * @param reqTime
     * @param month
     * @return
     */
    public Observable<MyIncomResp> incomeData(String sign, long reqTime, String month) {
        return mNet.getApi().incomeData(sign, reqTime, month)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 订单评价和标注详情
     *
     * @param sign
     * @param reqTime
     * @param doctorId
     * @param month
     * @param pageSize
     * @param pageNo
     * @param isAll
     * @return
     */
    public Observable<BBDPageListEntity<EvelutionResp>> orderMarkDetail(String sign, long reqTime, String doctorId, String month, int pageSize, int pageNo, int isAll) {
        // pageSize, pageNo and isAll are adjacent ints, and doctorId and month are adjacent
        // Strings; all of them are forwarded in this order.
        return mNet.getApi().orderMarkDetail(sign, reqTime, doctorId, month, pageSize, pageNo, isAll)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取套餐数据
     *
     * @param sign
     * @param reqTime
     * @return
     */
    public Observable<BBDPageListEntity<ServiceResp>> packageList(String sign, long reqTime) {
        return mNet.getApi().packageList(sign, reqTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取成员健康数据
     *
     * @param sign
     * @param reqTime
     * @param childId
     * @param pageSize
     * @param pageNo
     * @return
     */
    public Observable<BBDPageListEntity<HeathResp>> heathList(String sign, long reqTime, int childId, int pageSize, int pageNo) {
        return mNet.getApi().heathList(sign, reqTime, childId, pageSize, pageNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 获取会员信息
     *
     * @param sign
     * @param reqTime
     * @param childId
     * @return
     */
    public Observable<ChildrenResp> getChildrenInfo(String sign, long reqTime, int childId) {
        return mNet.getApi().getChildrenInfo(sign, reqTime, childId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取订单详情
     *
     * @param sign
     * @param reqTime
     * @param orderId
     * @return
     */
    public Observable<ConsulDetailsResp> getconsultDetail(String sign, long reqTime, String orderId) {
        return mNet.getApi().getconsultDetail(sign, reqTime, orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 条件查询问卷列表
     *
     * @param sign
     * @param reqTime
     * @param pageSize
     * @param pageIndex
     * @param isAll
     * @return
     */
    public Observable<BBDPageListEntity<ExamResp>> getExamList(String sign, long reqTime, int pageSize, int pageIndex, int isAll) {
        return mNet.getApi().getExamList(sign, reqTime, pageSize, pageIndex, isAll)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 请教列表
     *
     * @param sign
     * @param reqTime
     * @param pageSize
     * @param pageNo
     * @param examId
     * @return
     */
    public Observable<AskResp> getAskList(String sign, long reqTime, int pageSize, int pageNo, String examId) {
        return mNet.getApi().getAskList(sign, reqTime, pageSize, pageNo, examId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 参与问卷
     *
     * @param sign
     * @param reqTime
     * @param examId
     * @param scheduleId
     * @return
     */
    public Observable<Object> joinExam(String sign, long reqTime, String examId, String scheduleId) {
        return mNet.getApi().joinExam(sign, reqTime, examId, scheduleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 获取省份
     *
     * @param sign
     * @param reqTime
     * @return
     */
    public Observable<BBDPageListEntity<ProvinceResp>> getProvinces(String sign, long reqTime) {
        return mNet.getApi().getProvinces(sign, reqTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取城市
     *
     * @param sign
     * @param reqTime
     * @param proviceId
     * @return
     */
    public Observable<BBDPageListEntity<CityResp>> getCitys(String sign, long reqTime, String proviceId) {
        return mNet.getApi().getCitys(sign, reqTime, proviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 修改问卷答案
     *
     * @param sign
     * @param reqTime
     * @param bodyMap
     * @return
     */
    public Observable<Object> updateExamAnswer(String sign, long reqTime, Map<String, String> bodyMap) {
        return mNet.getApi().updateExamAnswer(sign, reqTime, bodyMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 提交问卷信息
     *
     * @param sign
     * @param reqTime
     * @param examId
     * @param scheduleId
     * @return
     */
    public Observable<Object> submitExam(String sign, long reqTime, String examId, String scheduleId) {
        return mNet.getApi().submitExam(sign, reqTime, examId, scheduleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 密码登录
     *
     * @param sign
     * @param reqTime
     * @param password
     * @param phone
     * @param isRegister
     * @return
     */
    public Observable<LoginResp> passwordLogin(String sign, long reqTime, String password, String phone, int isRegister) {
        return mNet.getApi().passwordLogin(sign, reqTime, password, phone, isRegister)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 忘记密码
     *
     * @param sign
     * @param reqTime
     * @param password
     * @param phone
     * @param code
     * @return
     */
    public Observable<Object> forgetPassword(String sign, long reqTime, String password, String phone, String code) {
        return mNet.getApi().forgetPassword(sign, reqTime, password, phone, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取科室列表
     *
     * @param sign
     * @param reqTime
     * @param doctorCategory
     * @return
     */
    public Observable<BBDPageListEntity<DepartmentResp>> getDepartmentList(String sign, long reqTime, int doctorCategory) {
        return mNet.getApi().getDepartmentList(sign, reqTime, doctorCategory)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 获取医生职称列表
     *
     * @param sign
     * @param reqTime
     * @param doctorCategory
     * @return
     */
    public Observable<BBDPageListEntity<JobTitleResp>> getDoctorTitles(String sign, long reqTime, int doctorCategory) {
        return mNet.getApi().getDoctorTitles(sign, reqTime, doctorCategory)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }



    /**
     * 获取所属医院列表
     *
     * @return
     */
    public Observable<BBDPageListEntity<HospitalResp>> getStations(String sign, long reqTime, String stationName, String provinceId, String cityId, String districtId,
                                                                   int verify, int pageNo, int pageSize,String province,String city,String district, String stationType) {
        // Thirteen arguments go through in declared order, and province, city
        // and district are consecutive Strings the compiler cannot tell apart.
        return mNet.getApi().getStations(sign, reqTime, stationName, provinceId, cityId, districtId, verify, pageNo, pageSize,province,city,district, stationType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 用户身份认证
     *
     * @param sign
     * @param reqTime
     * @param bodyMap
     * @return
     */
    public Observable<Object> upIdentify(String sign, long reqTime, Map<String, String> bodyMap) {
        return mNet.getApi().upIdentify(sign, reqTime, bodyMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 可能认识的医生
     *
     * @param sign
     * @param reqTime
     * @return
     */
    public Observable<BBDPageListEntity<HomeListResp>> mayKnowDoctors(String sign, long reqTime) {
        return mNet.getApi().mayKnowDoctors(sign, reqTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 获取商务列表
     *
     * @param sign
     * @param reqTime
     * @param pageSize
     * @param pageNo
     * @param isHistory
     * @return
     */
    public Observable<BussinessResp> bussinessList(String sign, long reqTime, int pageSize, int pageNo, int isHistory) {
        return mNet.getApi().bussinessList(sign, reqTime, pageSize, pageNo, isHistory)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 医生信息更新
     *
     * @param sign
     * @param reqTime
     * @param stationId
     * @param stationName
     * @param province
     * @param city
     * @param district
     * @param degreeId
     * @param deptId
     * @param realName
     * @param isSchoolDoc
     * @param doctorCategory
     * @return
     */
    public Observable<Object> updateDoc(String sign, long reqTime, String stationId, String stationName, String province, String city, String district, Integer degreeId, String deptId, String realName, int isSchoolDoc, Integer doctorCategory) {
        // Keep this separate from the Map-based updateDoc further down; the two are told apart
        // only by their parameter lists. In this form degreeId and doctorCategory are boxed Integers,
        // so null can be passed and is forwarded as is, while isSchoolDoc is a primitive int and always
        // carries a value.
        return mNet.getApi().updateDoc(sign, reqTime, stationId, stationName, province, city, district, degreeId, deptId, realName, isSchoolDoc, doctorCategory)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 验证码身份验证
     *
     * @param sign
     * @param reqTime
     * @param ver
     * @return
     */
    public Observable<IdentifyResp> getVercifyDoc(String sign, long reqTime, int ver) {
        return mNet.getApi().getVercifyDoc(sign, reqTime, ver)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取问卷状态
     *
     * @param sign
     * @param reqTime
     * @param examId
     * @param schedulId
     * @param submit
     * @return
     */
    public Observable<ExamStatusResp> getExamStatus(String sign, long reqTime, String examId, String schedulId, Integer submit) {
        // submit is a boxed Integer, so null can be passed and is forwarded unchanged; this
        // class supplies no default.
        return mNet.getApi().getExamStatus(sign, reqTime, examId, schedulId, submit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取区县
     *
     * @param sign
     * @param reqTime
     * @param cityId
     * @return
     */
    public Observable<BBDPageListEntity<CountyResp>> getDistricts(String sign, long reqTime, String cityId) {
        return mNet.getApi().getDistricts(sign, reqTime, cityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 视频目录
     *
     * @param sign
     * @param reqTime
     * @return
     */
    public Observable<BBDPageListEntity<VideoTypeResp>> videoCatalog(String sign, long reqTime) {
        // The third and fourth AppApi arguments are fixed at 1 and 2, so callers cannot vary them
        // through this method. Changing either one changes every video catalogue request in the
        // app.
        return mNet.getApi().videoCatalog(sign, reqTime,1,2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取视频列表
     *
     * @param sign
     * @param reqTime
     * @param pageSize
     * @param pageNo
     * @param cataId
     * @param isBoutique
     * @return
     */
    public Observable<BBDPageListEntity<VideoResp>> videoAndLiveList(String sign, long reqTime, int pageSize, int pageNo, String cataId, int isBoutique) {
        return mNet.getApi().videoAndLiveList(sign, reqTime, pageSize, pageNo, cataId, isBoutique)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 根据ID获取直播链接
     *
     * @param sign
     * @param reqTime
     * @param liveId
     * @return
     */
    public Observable<LiveResp> getLiveUrl(String sign, long reqTime, String liveId) {
        return mNet.getApi().getLiveUrl(sign, reqTime, liveId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 发布文章
     *
     * @param sign
     * @param reqTime
     * @param bodyMap
     * @return
     */
    public Observable<Object> publishEssay(String sign, long reqTime, Map<String, String> bodyMap) {
        return mNet.getApi().publishEssay(sign, reqTime, bodyMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取社区列表
     *
     * @param sign
     * @param reqTime
     * @param time
     * @param isFollow
     * @param isCollection
     * @param queryUserId
     * @param pageSize
     * @param titleType
     * @return
     */
    public Observable<BBDPageListEntity<FocusResp>> getEssayList(String sign, long reqTime, long time, int isFollow, int isCollection, String queryUserId, int pageSize, String titleType) {
        // time is a long, and queryUserId is a String while pageSize is an int, so the two
        // cannot be swapped by mistake. titleType goes last.
        return mNet.getApi().getEssayList(sign, reqTime, time, isFollow, isCollection, queryUserId, pageSize, titleType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 关注列表
     *
     * @param sign
     * @param reqTime
     * @param pageIndex
     * @param pageSize
     * @return
     */
    public Observable<BBDPageListEntity<FriendResp>> getFollowList(String sign, long reqTime, int pageIndex, int pageSize) {
        return mNet.getApi().getFollowList(sign, reqTime, pageIndex, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 医生关注
     *
     * @param sign
     * @param reqTime
     * @param follow
     * @param followUserId
     * @return
     */
    public Observable<FocusStatusResp> follow(String sign, long reqTime, int follow, String followUserId) {
        // follow is an int while followUserId is a String.
        return mNet.getApi().follow(sign, reqTime, follow, followUserId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 内容赞
     *
     * @param sign
     * @param reqTime
     * @param objectId
     * @param status  点赞传这个  0是取消点赞，1是点赞
     * @param replyId
     * @param type
     * @return
     */
    public Observable<ThumpResp> collection(String sign, long reqTime, String objectId, int status, String replyId, String type) {
        // status is the 0/1 switch documented above, an int as in videoCollection; type is a
        // String.
        return mNet.getApi().collection(sign, reqTime, objectId, status, replyId, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取文章详情
     *
     * @param sign
     * @param reqTime
     * @param objectId
     * @return
     */
    public Observable<PostDetailsResp> getEssayDetail(String sign, long reqTime, String objectId) {
        return mNet.getApi().getEssayDetail(sign, reqTime, objectId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 发布问答：评价，回复，回复回复
     *
     * @param sign
     * @param reqTime
     * @param bodyMap
     * @return
     */
    public Observable<ReplyResp> publishReply(String sign, long reqTime, Map<String, String> bodyMap) {
        return mNet.getApi().publishReply(sign, reqTime, bodyMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取问答列表（文章的评价）
     *
     * @param sign
     * @param reqTime
     * @param objectId
     * @param timeLine
     * @param pageSize
     * @param floorNum
     * @return
     */
    public Observable<BBDPageListEntity<ReplyResp>> getReplyList(String sign, long reqTime, String objectId, Long timeLine,
                                                                 int pageSize, int floorNum) {
        // timeLine is a boxed Long and may be null; it goes to AppApi as is, alongside the
        // page size and floor number.
        return mNet.getApi().getReplyList(sign, reqTime, objectId, timeLine, pageSize, floorNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取问答列表（回复的评价）
     *
     * @param sign
     * @param reqTime
     * @param objectId        问答ID
     * @param essayId
     * @param replyId 回复的ID
     * @param timeLine
     * @param pageSize
     * @return
     */
    public Observable<BBDPageListEntity<ReplyChildResp>> getReplyChildList(String sign, long reqTime, String objectId, String essayId,
                                                                           String replyId, Long timeLine, int pageSize) {
        // timeLine is a boxed Long and may be null. objectId, essayId and replyId are
        // adjacent Strings forwarded in this order.
        return mNet.getApi().getReplyChildList(sign, reqTime, objectId, essayId, replyId, timeLine, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 获取主题内所有回复和评论
     *
     * @param sign
     * @param reqTime
     * @param userId
     * @param userType
     * @param beReply
     * @param timeLine
     * @param pageSize
     * @param floorNum
     * @return
     */
    public Observable<BBDPageListEntity<TalkResp>> onesReplyList(String sign, long reqTime,
                                                                 String userId, String userType,
                                                                 int beReply, String timeLine,
                                                                 int pageSize, int floorNum) {
        // userType is a String and beReply an int, and they are forwarded side by
        // side. pageSize and floorNum are the paging pair.
        return mNet.getApi().onesReplyList(sign, reqTime, userId, userType, beReply, timeLine, pageSize, floorNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取用户信息
     *
     * @param sign
     * @param reqTime
     * @param userId
     * @param userType
     * @return
     */
    public Observable<PostUserInfoResp> getPostUserInfo(String sign, long reqTime, String userId, String userType) {
        return mNet.getApi().getPostUserInfo(sign, reqTime, userId, userType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 搜索帖子和视频
     *
     * @param sign
     * @param reqTime
     * @param keyword
     * @param searchType
     * @param pageSize
     * @param pageNo
     * @param timeLine
     * @return
     */
    public Observable<SearchResp> search(String sign, long reqTime, String keyword, String searchType, int pageSize, int pageNo, String timeLine) {
        // pageSize is an int here, and pageNo and
        // timeLine follow it in this order.
        return mNet.getApi().search(sign, reqTime, keyword, searchType, pageSize, pageNo, timeLine)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取学习首页
     *
     * @param sign
     * @param reqTime
     * @param doctorType
     * @return
     */
    public Observable<StudyHomeResp> studyIndex(String sign, long reqTime, String doctorType) {
        return mNet.getApi().studyIndex(sign, reqTime, doctorType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 学习计划
     *
     * @param sign
     * @param reqTime
     * @param scheduleId
     * @return
     */
    public Observable<StudyPlanResp> scheduleInfo(String sign, long reqTime, String scheduleId) {
        return mNet.getApi().scheduleInfo(sign, reqTime, scheduleId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取视频课程详情
     *
     * @param sign
     * @param reqTime
     * @param videoId
     * @return
     */
    public Observable<CourseDetailsResp> getVideoDetail(String sign, long reqTime, int videoId) {
        return mNet.getApi().getVideoDetail(sign, reqTime, videoId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取播放页评论
     *
     * @param sign
     * @param reqTime
     * @param videoId
     * @param replyId
     * @param timeLine
     * @param pageSize
     * @return
     */
    public Observable<PlayReplyResp> getAllReplyList(String sign, long reqTime, int videoId, String replyId, Long timeLine, int pageSize) {
        // timeLine is a boxed Long and may be null. It is sent with pageSize but with no
        // page index, so the position in the list comes only from timeLine.
        return mNet.getApi().getAllReplyList(sign, reqTime, videoId, replyId, timeLine, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取收益类型
     *
     * @param sign
     * @param reqTime
     * @return
     */
    public Observable<IncomeTagResp> incomeTag(String sign, long reqTime) {
        return mNet.getApi().incomeTag(sign, reqTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取待办事项
     *
     * @param sign
     * @param reqTime
     * @param type
     * @return
     */
    public Observable<BBDPageListEntity<TodoResp>> todoFunc(String sign, long reqTime, String type) {
        return mNet.getApi().todoFunc(sign, reqTime, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取学生缺勤数据
     *
     * @param sign
     * @param reqTime
     * @param statisticsDateStr
     * @param type
     * @return
     */
    public Observable<SchoolWorkResp> statisticsDetail(String sign, long reqTime, String statisticsDateStr, int type) {
        return mNet.getApi().statisticsDetail(sign, reqTime, statisticsDateStr, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取当日缺勤列表
     *
     * @param sign
     * @param reqTime
     * @param statisticsId
     * @param type
     * @return
     */
    public Observable<BBDPageListEntity<SchoolAbsentResp>> recordsList(String sign, long reqTime, int statisticsId, int type) {
        // statisticsId and type are both ints, forwarded in this order.
        return mNet.getApi().recordsList(sign, reqTime, statisticsId, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 录入数据
     *
     * @param sign
     * @param reqTime
     * @param bodyMap
     * @return
     */
    public Observable<Object> statistics(String sign, long reqTime, Map<String, String> bodyMap) {
        return mNet.getApi().statistics(sign, reqTime, bodyMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 删除录入数据
     *
     * @param sign
     * @param reqTime
     * @param logId
     * @return
     */
    public Observable<Object> delete(String sign, long reqTime, int logId) {
        return mNet.getApi().delete(sign, reqTime, logId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 查看录入数据(获取已经录入数据的日期)
     *
     * @param sign
     * @param reqTime
     * @param date
     * @return
     */
    public Observable<BBDPageListEntity<String>> getMonthData(String sign, long reqTime, String date) {
        // The result is a page of plain Strings, one per day that already has entries for the
        // given date; nothing in this class parses them.
        return mNet.getApi().getMonthData(sign, reqTime, date)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 查看录入数据(获取每日的录入数据)
     *
     * @param sign
     * @param reqTime
     * @param logTime
     * @return
     */
    public Observable<SchoolDayResp> dayStatistics(String sign, long reqTime, String logTime) {
        return mNet.getApi().dayStatistics(sign, reqTime, logTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取学生个人信息
     *
     * @param sign
     * @param reqTime
     * @param studentId
     * @return
     */
    public Observable<BBDPageListEntity<PatientInfoResp>> childBasicInfo(String sign, long reqTime, int studentId) {
        return mNet.getApi().childBasicInfo(sign, reqTime, studentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取会员信息
     *
     * @param sign
     * @param reqTime
     * @param userId
     * @return
     */
    public Observable<BBDPageListEntity<UserPatientResp>> getChild(String sign, long reqTime, int userId) {
        return mNet.getApi().getChild(sign, reqTime, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 拨打电话
     *
     * @param sign
     * @param reqTime
     * @param userId
     * @param orderType
     * @param shopOrderId
     * @return
     */
    public Observable<Object> phoneCall(String sign, long reqTime, int userId, String orderType, String shopOrderId) {
        // userId is an int but shopOrderId is a String.
        return mNet.getApi().phoneCall(sign, reqTime, userId, orderType, shopOrderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取用户基本信息
     *
     * @param sign
     * @param reqTime
     * @param userAccountId
     * @return
     */
    public Observable<UserInfoResp> getUserInfo(String sign, long reqTime, int userAccountId) {
        // The int userAccountId alone separates this method from the two-argument getUserInfo,
        // which returns UserResp; the two result types are not interchangeable.
        return mNet.getApi().getUserInfo(sign, reqTime, userAccountId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 保存IM/对话内容标记
     *
     * @param sign
     * @param reqTime
     * @param bodyMap
     * @return
     */
    public Observable<Object> updateRemark(String sign, long reqTime, Map<String, String> bodyMap) {
        return mNet.getApi().updateRemark(sign, reqTime, bodyMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 更新视频播放次数
     *
     * @param sign
     * @param reqTime
     * @param videoId
     * @param playDuration
     * @param playAt
     * @return
     */
    public Observable<Object> updateVideoPlay(String sign, long reqTime, int videoId, int playDuration, int playAt) {
        return mNet.getApi().updateVideoPlay(sign, reqTime, videoId, playDuration, playAt)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 查询用户相关数据
     *
     * @param sign
     * @param reqTime
     * @param userId
     * @param userType
     * @param followStatus
     * @param pageNo
     * @param pageSize
     * @return
     */
    public Observable<BBDPageListEntity<FansResp>> onsFollowList(String sign, long reqTime, String userId, String userType,
                                                                 int followStatus, int pageNo, int pageSize) {
        // followStatus is followed by the paging pair pageNo and pageSize, all ints. userId and
        // userType are Strings forwarded in this order.
        return mNet.getApi().onsFollowList(sign, reqTime, userId, userType, followStatus, pageNo, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 咨询记录
     *
     * @param sign
     * @param reqTime
     * @param pageNo
     * @param pageSize
     * @return
     */
    public Observable<BBDPageListEntity<MessagesResp>> convList(String sign, long reqTime, int pageNo, int pageSize) {
        return mNet.getApi().convList(sign, reqTime, pageNo, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 发起咨询
     *
     * @param sign
     * @param reqTime
     * @param userId
     * @param userType
     * @return
     */
    public Observable<ConvResp> createConv(String sign, long reqTime, String userId, String userType) {
        // userId and userType are both Strings and are forwarded in this order.
        return mNet.getApi().createConv(sign, reqTime, userId, userType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 操作咨询会话
     *
     * @param sign
     * @param reqTime
     * @param convId
     * @param func
     * @param serviceCode
     * @return
     */
    public Observable<Object> basicOperation(String sign, long reqTime, String convId, int func, String serviceCode) {
        // convId and serviceCode are Strings and func is an int.
        return mNet.getApi().basicOperation(sign, reqTime, convId, func, serviceCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 群发队列（进队）
     *
     * @param sign
     * @param reqTime
     * @param bodyMap
     * @return
     */
    public Observable<Object> multiPushMsg(String sign, long reqTime, Map<String, String> bodyMap) {
        return mNet.getApi().multiPushMsg(sign, reqTime, bodyMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取群发讯息
     *
     * @param sign
     * @param reqTime
     * @param pageNo   当前分页key
     * @param pageSize 每页显示数量
     * @return
     */
    public Observable<BBDPageListEntity<GroupMessageResp>> getMultiPushMsg(String sign, long reqTime, int pageNo, int pageSize) {
        // The argument order here is pageNo first and then pageSize, the reverse of methods
        // such as myCollection, where pageSize comes before pageNo.
        return mNet.getApi().getMultiPushMsg(sign, reqTime, pageNo, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 删除群发信息历史记录
     *
     * @param sign
     * @param reqTime
     * @param taskID
     * @return
     */
    public Observable<Object> deleteMultiMsgHistory(String sign, long reqTime, String taskID) {
        return mNet.getApi().deleteMultiMsgHistory(sign, reqTime, taskID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取班级列表
     *
     * @param sign
     * @param reqTime
     * @return
     */
    public Observable<BBDPageListEntity<MailGroupResp>> getSchoolClass(String sign, long reqTime) {
        return mNet.getApi().getSchoolClass(sign, reqTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取学生列表（学生&教师通讯录）
     *
     * @param sign
     * @param reqTime
     * @param id
     * @return
     */
    public Observable<BBDPageListEntity<MailChildResp>> getStudentInfo(String sign, long reqTime, int id) {
        return mNet.getApi().getStudentInfo(sign, reqTime, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 保存学生
     *
     * @param sign
     * @param reqTime
     * @param bodyMap
     * @return
     */
    public Observable<Object> studentSave(String sign, long reqTime, Map<String, Object> bodyMap) {
        // The map values are Objects, not Strings, so how each value is encoded is left entirely
        // to AppApi.
        return mNet.getApi().studentSave(sign, reqTime, bodyMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     *  修改老师
     *
     * @param sign
     * @param reqTime
     * @param bodyMap
     * @return
     */
    public Observable<Object> updateDoc(String sign, long reqTime, Map<String, Object> bodyMap) {
        // Same name as the field-by-field updateDoc above. Passing a Map<String, Object> selects
        // this form. The map goes to AppApi untouched: this class adds no keys and checks none.
        return mNet.getApi().updateDoc(sign, reqTime, bodyMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 删除学生
     *
     * @param sign
     * @param reqTime
     * @param child
     * @return
     */
    public Observable<Object> deleteStudent(String sign, long reqTime, int child) {
        return mNet.getApi().deleteStudent(sign, reqTime, child)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 会员申请服务
     *
     * @param sign
     * @param reqTime
     * @param serviceCode
     * @return
     */
    public Observable<Object> applyService(String sign, long reqTime, String serviceCode) {
        return mNet.getApi().applyService(sign, reqTime, serviceCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取会员申请状态
     *
     * @param sign
     * @param reqTime
     * @return
     */
    public Observable<ServiceStatusResp> getServiceList(String sign, long reqTime) {
        return mNet.getApi().getServiceList(sign, reqTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取排班列表
     *
     * @param sign
     * @param reqTime
     * @return
     */
    public Observable<BBDPageListEntity<SchedulingResp>> getScheduleList(String sign, long reqTime) {
        return mNet.getApi().getScheduleList(sign, reqTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取最新客服信息
     *
     * @param sign
     * @param reqTime
     * @param customerServiceId
     * @return
     */
    public Observable<CustomServiceResp> customerService(String sign, long reqTime, String customerServiceId) {
        return mNet.getApi().customerService(sign, reqTime, customerServiceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * IM对话操作
     *
     * @param sign
     * @param reqTime
     * @param pusherId
     * @param orderId
     * @param serviceCode
     * @return
     */
    public Observable<CustomServiceResp> imChatOperation(String sign, long reqTime, String pusherId, String orderId, String serviceCode) {
        // pusherId, orderId and serviceCode are plain Strings, forwarded as the caller
        // built them.
        return mNet.getApi().imChatOperation(sign, reqTime, pusherId, orderId, serviceCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 查询余额详情
     *
     * @param sign
     * @param reqTime
     * @return
     */
    public Observable<CountResp> countDetail(String sign, long reqTime) {
        return mNet.getApi().countDetail(sign, reqTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 查询提现记录
     *
     * @param sign
     * @param reqTime
     * @return
     */
    public Observable<BBDPageListEntity<DrawResp>> withdrawList(String sign, long reqTime) {
        return mNet.getApi().withdrawList(sign, reqTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 医生是否能够申请提现
     *
     * @param sign
     * @param reqTime
     * @return
     */
    public Observable<ApplyResp> withdrawApply(String sign, long reqTime) {
        return mNet.getApi().withdrawApply(sign, reqTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 申请提现
     *
     * @param sign
     * @param reqTime
     * @param bodyMap
     * @return
     */
    public Observable<Object> drawApply(String sign, long reqTime, Map<String, Object> bodyMap) {
        return mNet.getApi().drawApply(sign, reqTime, bodyMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 查询收益列表
     *
     * @param sign
     * @param reqTime
     * @param pageNo
     * @param pageSize
     * @param type
     * @param month
     * @param correlationId
     * @return
     */
    public Observable<BBDPageListEntity<IncomeResp>> incomeList(String sign, long reqTime, int pageNo, int pageSize, Integer type, String month, String correlationId) {
        // type is a boxed Integer, so null is a legal argument and is forwarded unchanged.
        // month and correlationId are adjacent Strings, and swapping them still compiles.
        return mNet.getApi().incomeList(sign, reqTime, pageNo, pageSize, type, month, correlationId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取收益详情
     *
     * @param sign
     * @param reqTime
     * @param correlationId     订单号
     * @param businessType 支付类型：1：用户端小程序；2：医生端APP
     * @return
     */
    public Observable<IncomeDetailsResp> incomeDetail(String sign, long reqTime, String correlationId, int businessType) {
        return mNet.getApi().incomeDetail(sign, reqTime, correlationId, businessType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取收益详情附加数据
     *
     * @param sign
     * @param reqTime
     * @param correlationId
     * @param id
     * @param businessType
     * @return
     */
    public Observable<BBDPageListEntity<IncomeImResp>> incomeDetailInaddition(String sign, long reqTime, String correlationId, String id, int businessType) {
        // id is a String sent with businessType but with no page index.
        return mNet.getApi().incomeDetailInaddition(sign, reqTime, correlationId, id, businessType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 结束会员服务
     *
     * @param sign
     * @param reqTime
     * @param serviceCode
     * @param orderId
     * @return
     */
    public Observable<Object> endOrder(String sign, long reqTime, String serviceCode, String orderId) {
        // Differs from the three-argument endOrder only by the added serviceCode String.
        // Dropping that argument still compiles but reaches the other AppApi call.
        return mNet.getApi().endOrder(sign, reqTime, serviceCode, orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 视频收藏
     *
     * @param sign
     * @param reqTime
     * @param videoId
     * @param status  状态：0：删除收藏，1：添加收藏
     * @return
     */
    public Observable<Object> videoCollection(String sign, long reqTime, int videoId, int status) {
        // status is an int here, as is the like switch in collection.
        return mNet.getApi().videoCollection(sign, reqTime, videoId, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取我的收藏
     *
     * @param sign
     * @param reqTime
     * @param pageSize
     * @param pageNo
     * @return
     */
    public Observable<BBDPageListEntity<VideoResp>> myCollection(String sign, long reqTime, int pageSize, int pageNo) {
        // pageSize comes before pageNo, the reverse of getMultiPushMsg. Both are ints, so a swap
        // compiles.
        return mNet.getApi().myCollection(sign, reqTime, pageSize, pageNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 医生端搜索会员列表
     *
     * @param sign
     * @param reqTime
     * @param pageNo
     * @param pageSize
     * @param keyword
     * @return
     */
    public Observable<BBDPageListEntity<PatientSearchResp>> searchPatient(String sign, long reqTime, int pageNo, int pageSize, String keyword) {
        return mNet.getApi().searchPatient(sign, reqTime, pageNo, pageSize, keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 观看记录
     *
     * @param sign
     * @param reqTime
     * @param pageNo
     * @param pageSize
     * @return
     */
    public Observable<BBDPageListEntity<StudyRecentResp>> videoPlayList(String sign, long reqTime, int pageNo, int pageSize) {
        // pageNo comes before pageSize; both are ints, so swapping them still compiles.
        return mNet.getApi().videoPlayList(sign, reqTime, pageNo, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * IM指定订单
     *
     * @param sign
     * @param reqTime
     * @param serviceCode
     * @param orderId
     * @return
     */
    public Observable<ImOrderResp> consultationOrderDetail(String sign, long reqTime, String serviceCode, String orderId) {
        return mNet.getApi().consultationOrderDetail(sign, reqTime, serviceCode, orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 问卷详情
     *
     * @param sign
     * @param reqTime
     * @param examId
     * @return
     */
    public Observable<ExamInfoResp> detail(String sign, long reqTime, String examId) {
        return mNet.getApi().detail(sign, reqTime, examId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取问卷题目列表
     *
     * @param sign
     * @param reqTime
     * @param examId
     * @return
     */
    public Observable<BBDPageListEntity<ExamTopicResp>> getExamTopicList(String sign, long reqTime, String examId) {
        return mNet.getApi().getExamTopicList(sign, reqTime, examId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 是否结束对话
     *
     * @param sign
     * @param reqTime
     * @param orderId
     * @param serviceCode
     * @return
     */
    public Observable<ChartStatusResp> isEnd(String sign, long reqTime, String orderId, String serviceCode) {
        return mNet.getApi().isEnd(sign, reqTime, orderId, serviceCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取用户分类
     *
     * @param sign
     * @param reqTime
     * @return
     */
    public Observable<BBDPageListEntity<PatientTypeResp>> patientType(String sign, long reqTime) {
        return mNet.getApi().patientType(sign, reqTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 按分类查看用户
     *
     * @param sign
     * @param reqTime
     * @param pageNum
     * @param pageSize
     * @param patientType
     * @param familyDoctorType
     * @return
     */
    public Observable<PatientListResp> patientList(String sign, long reqTime, int pageNum, int pageSize, String patientType, Integer familyDoctorType) {
        // familyDoctorType is a boxed Integer and may be null; patientType is a String that is also forwarded
        // without any check.
        return mNet.getApi().patientList(sign, reqTime, pageNum, pageSize, patientType, familyDoctorType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 会员服务计划列表
     *
     * @param sign
     * @param reqTime
     * @param pageNum
     * @param pageSize
     * @param childId
     * @param queryType
     * @return
     */
    public Observable<DiagnosisPlanResp> diagnosisList(String sign, long reqTime, int pageNum, int pageSize, int childId, int queryType) {
        // childId and queryType are adjacent ints after the paging pair; a transposition
        // compiles.
        return mNet.getApi().diagnosisList(sign, reqTime, pageNum, pageSize, childId, queryType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 服务计划详情
     *
     * @param sign
     * @param reqTime
     * @param objectId
     * @return
     */
    public Observable<DiagnosisDetailsResp> diagnosisDetail(String sign, long reqTime, int objectId) {
        return mNet.getApi().diagnosisDetail(sign, reqTime, objectId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取药品
     *
     * @param sign
     * @param reqTime
     * @param type
     * @return
     */
    public Observable<BBDPageListEntity<String>> drugs(String sign, long reqTime, int type) {
        // The result is a page of plain Strings rather than typed items.
        return mNet.getApi().drugs(sign, reqTime, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 添加随访/修改
     *
     * @param sign
     * @param reqTime
     * @param bodyMap
     * @return
     */
    public Observable<Object> addOrEdit(String sign, long reqTime, Map<String, Object> bodyMap) {
        return mNet.getApi().addOrEdit(sign, reqTime, bodyMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 随访详情
     *
     * @param sign
     * @param reqTime
     * @param followUpId
     * @param objectId
     * @return
     */
    public Observable<FollowUpResp> followUpDetail(String sign, long reqTime, int followUpId, int objectId) {
        return mNet.getApi().followUpDetail(sign, reqTime, followUpId, objectId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取会员测量结果列表
     *
     * @param sign
     * @param reqTime
     * @param pageNum
     * @param pageSize
     * @param childId
     * @return
     */
    public Observable<BBDPageListEntity<TemperatureRecordResp>> measurementResultList(String sign, long reqTime, int pageNum, int pageSize, int childId) {
        return mNet.getApi().measurementResultList(sign, reqTime, pageNum, pageSize, childId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取预约信息
     *
     * @param sign
     * @param reqTime
     * @param doctorId
     * @param date
     * @param ap  0-历史 ,1-待确认 ,2-确认 ,3-取消
     * @return
     */
    public Observable<BBDPageListEntity<AppointmentResp>> getAppointmentList(String sign, long reqTime, String doctorId, String date, int ap) {
        // doctorId and date are Strings and ap is an int.
        return mNet.getApi().getAppointmentList(sign, reqTime, doctorId, date, ap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 预约信息、修改状态
     *
     * @param sign
     * @param reqTime
     * @param bodyMap
     * @return
     */
    public Observable<Object> updateSchedul(String sign, long reqTime, Map<String, Object> bodyMap) {
        return mNet.getApi().updateSchedul(sign, reqTime, bodyMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取体温明细
     *
     * @param sign
     * @param reqTime
     * @param measurementRecordId
     * @return
     */
    public Observable<TempDetailsResp> tempinfo(String sign, long reqTime, int measurementRecordId) {
        return mNet.getApi().tempinfo(sign, reqTime, measurementRecordId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 体温查看记录
     *
     * @param sign
     * @param reqTime
     * @return
     */
    public Observable<Object> click(String sign, long reqTime) {
        return mNet.getApi().click(sign, reqTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 对话窗口查看问卷详情
     *
     * @param sign
     * @param reqTime
     * @param pageSize
     * @param pageNo
     * @param examId
     * @param followUpId
     * @return
     */
    public Observable<AskResp> getQuestionnaireDetail(String sign, long reqTime, int pageSize, int pageNo, String examId, String followUpId) {
        // pageSize and pageNo page the result, and examId and followUpId are adjacent Strings.
        return mNet.getApi().getQuestionnaireDetail(sign, reqTime, pageSize, pageNo, examId, followUpId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 保存模板
     *
     * @param sign
     * @param reqTime
     * @param bodyMap
     * @return
     */
    public Observable<Object> saveReplyTempMsg(String sign, long reqTime, Map<String, Object> bodyMap) {
        return mNet.getApi().saveReplyTempMsg(sign, reqTime, bodyMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取模板
     *
     * @param sign
     * @param reqTime
     * @param pageSize
     * @param pageNo
     * @return
     */
    public Observable<BBDPageListEntity<ModelResp>> getReplyTempMsg(String sign, long reqTime, int pageSize, int pageNo) {
        return mNet.getApi().getReplyTempMsg(sign, reqTime, pageSize, pageNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取接诊设置
     *
     * @param sign
     * @param reqTime
     * @return
     */
    public Observable<BBDPageListEntity<SchedulingSettingResp>> getConsultTime(String sign, long reqTime) {
        return mNet.getApi().getConsultTime(sign, reqTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 保存接诊时间设置
     *
     * @param sign
     * @param reqTime
     * @param bodyMap
     * @return
     */
    public Observable<Object> saveConsultTime(String sign, long reqTime, Map<String, Object> bodyMap) {
        return mNet.getApi().saveConsultTime(sign, reqTime, bodyMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 学习排行榜
     *
     * @param sign
     * @param reqTime
     * @param pageSize
     * @param pageNo
     * @param date
     * @param rank
     * @param playAt
     * @return
     */
    public Observable<RankResp> getLearnRank(String sign, long reqTime, int pageSize, int pageNo, String date, Integer rank, Integer playAt) {
        // rank and playAt are boxed Integers and may each be null; date is a String. All
        // of them are forwarded in this order.
        return mNet.getApi().getLearnRank(sign, reqTime, pageSize, pageNo, date, rank, playAt)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 转诊订单列表
     *
     * @param sign
     * @param reqTime
     * @param pageSize
     * @param pageNo
     * @param isHistory
     * @return
     */
    public Observable<ReferralResp> orderListForSchool(String sign, long reqTime, int pageSize, int pageNo, int isHistory) {
        return mNet.getApi().orderListForSchool(sign, reqTime, pageSize, pageNo, isHistory)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 转诊关联医生列表
     *
     * @param sign
     * @param reqTime
     * @return
     */
    public Observable<BBDPageListEntity<RelatedDoctorResp>> getScholRelatedDoctor(String sign, long reqTime) {
        return mNet.getApi().getScholRelatedDoctor(sign, reqTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 按时间查询转诊排班列表
     *
     * @param sign
     * @param reqTime
     * @param objectId
     * @param stationId
     * @param serviceCode
     * @return
     */
    public Observable<BBDPageListEntity<ReferralSchedulResp>> schList(String sign, long reqTime, String objectId, int stationId, String serviceCode) {
        // objectId is a String and stationId an int. serviceCode is a String.
        return mNet.getApi().schList(sign, reqTime, objectId, stationId, serviceCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 新增转诊的会员查询
     *
     * @param sign
     * @param reqTime
     * @param childId
     * @param doctorId
     * @param serviceCode
     * @return
     */
    public Observable<BBDPageListEntity<ChildDiagnosisResp>> getChildService(String sign, long reqTime, int childId, String doctorId, String serviceCode) {
        // doctorId is a String while childId is an int; each is forwarded with its own type.
        return mNet.getApi().getChildService(sign, reqTime, childId, doctorId, serviceCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 预约转诊
     *
     * @param sign
     * @param reqTime
     * @param bodyMap
     * @return
     */
    public Observable<ReferralStatusResp> appointmentZgx(String sign, long reqTime, Map<String, Object> bodyMap) {
        return mNet.getApi().appointmentZgx(sign, reqTime, bodyMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 转诊订单详情
     *
     * @param sign
     * @param reqTime
     * @param orderId
     * @return
     */
    public Observable<ReferralDetailsResp> getOrderDetail(String sign, long reqTime, String orderId) {
        return mNet.getApi().getOrderDetail(sign, reqTime, orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 恢复诊断
     *
     * @param sign
     * @param reqTime
     * @param orderId
     * @return
     */
    public Observable<Object> resumeStudies(String sign, long reqTime, String orderId) {
        return mNet.getApi().resumeStudies(sign, reqTime, orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 取消转诊订单
     *
     * @param sign
     * @param reqTime
     * @param serviceCode
     * @param childName
     * @param orderId
     * @param userPhone
     * @param userId
     * @param schoolDoctorId
     * @return
     */
    public Observable<Object> cancelOrder(String sign, long reqTime, String serviceCode, String childName, String orderId,
                                          String userPhone, int userId, int schoolDoctorId) {
        // All eight values are forwarded in order; none is derived or defaulted here.
        return mNet.getApi().cancelOrder(sign, reqTime, serviceCode, childName, orderId, userPhone, userId, schoolDoctorId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 转诊订单备注修改
     *
     * @param sign
     * @param reqTime
     * @param bodyMap
     * @return
     */
    public Observable<Object> orderDescSave(String sign, long reqTime, Map<String, Object> bodyMap) {
        return mNet.getApi().orderDescSave(sign, reqTime, bodyMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 会员诊断获取
     *
     * @param sign
     * @param reqTime
     * @param orderId
     * @return
     */
    public Observable<DiagnosisRecordResp> getMedcialRecord(String sign, long reqTime, String orderId) {
        return mNet.getApi().getMedcialRecord(sign, reqTime, orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取成果配置列表
     *
     * @param sign
     * @param reqTime
     * @param pageSize
     * @param pageNo
     * @return
     */
    public Observable<BBDPageListEntity<AchievementsResp>> getAchievementslList(String sign, long reqTime, int pageSize, int pageNo) {
        return mNet.getApi().getAchievementslList(sign, reqTime, pageSize, pageNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取成果指标详情列表
     *
     * @param sign
     * @param reqTime
     * @param id
     * @return
     */
    public Observable<AchievementsDetailsResp> getAchievementslList(String sign, long reqTime, String id) {
        // This overload shares its name with the paged getAchievementslList above, but it forwards
        // to getAchievementslDetails and returns a single AchievementsDetailsResp rather than a
        // page list. Only the single String argument selects it; passing two ints picks the list
        // version instead.
        return mNet.getApi().getAchievementslDetails(sign, reqTime, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 是否有评估数据
     *
     * @param sign
     * @param reqTime
     * @param answerRecordId
     * @return
     */
    public Observable<AssessmentStatusResp> isAssessment(String sign, long reqTime, String answerRecordId) {
        return mNet.getApi().isAssessment(sign, reqTime, answerRecordId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 品牌建设评估保存
     *
     * @param sign
     * @param reqTime
     * @param bodyMap
     * @return
     */
    public Observable<Object> assessment(String sign, long reqTime, Map<String, String> bodyMap) {
        return mNet.getApi().assessment(sign, reqTime, bodyMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 查询品牌建设数据
     *
     * @param sign
     * @param reqTime
     * @return
     */
    public Observable<PublicityResp> getPublicityDetails(String sign, long reqTime) {
        return mNet.getApi().getPublicityDetails(sign, reqTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取导诊医生列表
     *
     * @param sign
     * @param reqTime
     * @param pageSize
     * @param pageNo
     * @return
     */
    public Observable<BBDPageListEntity<MentoringDisplayResp>> claimList(String sign, long reqTime, int pageSize, int pageNo) {
        return mNet.getApi().claimList(sign, reqTime, pageSize, pageNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 按医生类型查询在线医生列表
     *
     * @param sign
     * @param reqTime
     * @return
     */
    public Observable<MentoringRankResp> doctorList(String sign, long reqTime) {
        return mNet.getApi().doctorList(sign, reqTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 更新在线状态
     *
     * @param sign
     * @param reqTime
     * @param serviceCode
     * @param status
     * @return
     */
    public Observable<Object> updateOnline(String sign, long reqTime, String serviceCode, int status) {
        return mNet.getApi().updateOnline(sign, reqTime, serviceCode, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 根据关键字模糊搜索疾病列表
     *
     * @param sign
     * @param reqTime
     * @param kw
     * @param pageSize
     * @param pageNo
     * @return
     */
    public Observable<DiseaseResp> diseaseList(String sign, long reqTime, String kw, int pageSize, int pageNo) {
        return mNet.getApi().diseaseList(sign, reqTime, kw, pageSize, pageNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 查看推药ACC列表
     *
     * @param sign
     * @param reqTime
     * @param str
     * @param pageSize
     * @param pageNo
     * @param orderId
     * @param serviceCode
     * @return
     */
    public Observable<AccListResp> accList(String sign, long reqTime, String str, int pageSize, int pageNo, String orderId, String serviceCode) {
        return mNet.getApi().accList(sign, reqTime, str, pageSize, pageNo, orderId, serviceCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 推荐药品列表(哮喘)
     *
     * @param sign
     * @param reqTime
     * @param str
     * @param pageSize
     * @param pageNo
     * @param thirdDrugSource
     * @return
     */
    public Observable<AccListResp> asthmaAccList(String sign, long reqTime, String str, int pageSize, int pageNo, String thirdDrugSource) {
        // Same leading arguments as accList, with thirdDrugSource in place of orderId and
        // serviceCode; it reaches the asthma variant of the AppApi call.
        return mNet.getApi().asthmaAccList(sign, reqTime, str, pageSize, pageNo, thirdDrugSource)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 推药详情列表
     *
     * @param sign
     * @param reqTime
     * @param id
     * @return
     */
    public Observable<ChildInfoResp> info(String sign, long reqTime, String id) {
        return mNet.getApi().info(sign, reqTime, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取分类列表
     *
     * @param sign
     * @param reqTime
     * @return
     */
    public Observable<TypeListResp> typeList(String sign, long reqTime) {
        return mNet.getApi().typeList(sign, reqTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 推药(处方)
     *
     * @param sign
     * @param reqTime
     * @param bodyMap
     * @return
     */
    public Observable<PresciptionUnique> recipe(String sign, long reqTime, Map<String, Object> bodyMap) {
        return mNet.getApi().recipe(sign, reqTime, bodyMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 处方列表
     *
     * @param sign
     * @param reqTime
     * @param pageSize
     * @param pageNo
     * @param registerId
     * @param checkStatus
     * @param isMyPrescription
     * @return
     */
    public Observable<MyPrescriptionResp> prescriptionList(String sign, long reqTime, int pageSize, int pageNo, String registerId, Integer checkStatus, int isMyPrescription) {
        // checkStatus is a boxed Integer and may be null, while isMyPrescription is a primitive int and
        // always has a value.
        return mNet.getApi().prescriptionList(sign, reqTime, pageSize, pageNo, registerId, checkStatus, isMyPrescription)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 处方详情
     *
     * @param sign
     * @param reqTime
     * @param rid
     * @return
     */
    public Observable<RecipeResp> recipeInfo(String sign, long reqTime, String rid) {
        return mNet.getApi().recipeInfo(sign, reqTime, rid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 更新处方
     *
     * @param sign
     * @param reqTime
     * @param rid
     * @return
     */
    public Observable<PresciptionUnique> synRecipe(String sign, long reqTime, String rid) {
        return mNet.getApi().synRecipe(sign, reqTime, rid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 审核处方
     *
     * @param sign
     * @param reqTime
     * @param bodyMap
     * @return
     */
    public Observable<Object> recipeCheck(String sign, long reqTime, Map<String, Object> bodyMap) {
        return mNet.getApi().recipeCheck(sign, reqTime, bodyMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 医案详情
     *
     * @param sign
     * @param reqTime
     * @param orderId
     * @return
     */
    public Observable<MedicalRecordResp> medicalDetail(String sign, long reqTime, String orderId) {
        return mNet.getApi().medicalDetail(sign, reqTime, orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 正式处方删除
     *
     * @param sign
     * @param reqTime
     * @param rid
     * @return
     */
    public Observable<Object> deleteRecipe(String sign, long reqTime, String rid) {
        return mNet.getApi().deleteRecipe(sign, reqTime, rid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取检验检查字典列表
     *
     * @param sign
     * @param reqTime
     * @param keyword
     * @param pageSize
     * @param pageNo
     * @param chara
     * @param isMedicine
     * @return
     */
    public Observable<InspectionResp> inspectionAccList(String sign, long reqTime, String keyword, int pageSize, int pageNo, int chara, int isMedicine) {
        // chara and isMedicine are adjacent ints after the paging pair, so a swap among these four
        // ints compiles.
        return mNet.getApi().inspectionAccList(sign, reqTime, keyword, pageSize, pageNo, chara, isMedicine)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 检验检查申请新增
     *
     * @param sign
     * @param reqTime
     * @param bodyMap
     * @return
     */
    public Observable<Object> addInspect(String sign, long reqTime,  Map<String, Object> bodyMap) {
        return mNet.getApi().addInspect(sign, reqTime, bodyMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取未审核的申请列表
     *
     * @param sign
     * @param reqTime
     * @param pageIndex
     * @param pageSize
     * @return
     */
    public Observable<BBDPageListEntity<ApplyIncomeResp>> unAuditList(String sign, long reqTime, int pageIndex, int pageSize) {
        return mNet.getApi().unAuditList(sign, reqTime, pageIndex, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取未审核收益费用明细
     *
     * @param sign
     * @param reqTime
     * @param cashId
     * @return
     */
    public Observable<BBDPageListEntity<CashDetailItemResp>> cashDetailInfo(String sign, long reqTime, int cashId) {
        return mNet.getApi().cashDetailInfo(sign, reqTime, cashId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取未审核收益详情
     *
     * @param sign
     * @param reqTime
     * @param orderId
     * @return
     */
    public Observable<BBDPageListEntity<IncomeImResp>> unAuditOrderDeatil(String sign, long reqTime, String orderId) {
        return mNet.getApi().unAuditOrderDeatil(sign, reqTime, orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取随访列表
     *
     * @param sign
     * @param reqTime
     * @param pageIndex
     * @param pageSize
     * @param isHistory
     * @return
     */
    public Observable<BBDPageListEntity<FollowUpResp>> followUpList(String sign, long reqTime, int pageIndex, int pageSize, int isHistory) {
        // pageIndex, pageSize and isHistory are adjacent ints; their order differs from getsymptomList,
        // which puts pageSize first.
        return mNet.getApi().followUpList(sign, reqTime, pageIndex, pageSize, isHistory)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 案例详情
     *
     * @param sign
     * @param reqTime
     * @param orderId
     * @param serviceCode
     * @param shopOrderId
     * @return
     */
    public Observable<CaseDetailResp> caseDetail(String sign, long reqTime, int orderId, String serviceCode, String shopOrderId) {
        // orderId is an int, while serviceCode and shopOrderId are adjacent Strings forwarded in that order.
        return mNet.getApi().caseDetail(sign, reqTime, orderId, serviceCode, shopOrderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 分组查看随访
     *
     * @param sign
     * @param reqTime
     * @param shopOrderId
     * @return
     */
    public Observable<BBDPageListEntity<FollowUpMessageResp>> smsfollowList(String sign, long reqTime, String shopOrderId) {
        return mNet.getApi().smsfollowList(sign, reqTime, shopOrderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 保存数据
     *
     * @param sign
     * @param reqTime
     * @param bodyMap
     * @return
     */
    public Observable<Object> smsFollow(String sign, long reqTime, Map<String, Object> bodyMap) {
        return mNet.getApi().smsFollow(sign, reqTime, bodyMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取医生的服务列表
     *
     * @param sign
     * @param reqTime
     * @return
     */
    public Observable<BBDPageListEntity<ServiceTypeResp>> getDoctorService(String sign, long reqTime) {
        return mNet.getApi().getDoctorService(sign, reqTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 处方单笔查询（处方检查）
     *
     * @param sign
     * @param reqTime
     * @param orderId
     * @return
     */
    public Observable<PrescriptionResp> isPrescription(String sign, long reqTime, String orderId) {
        return mNet.getApi().isPrescription(sign, reqTime, orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取会员是否可取消数据
     * 0-该会员存在已结束会员，或无相关链接 1-会员存在健康档案、问卷、随访等链接，可进行结束操作 2-会员不存在已结束会员，且无相关健康档案、问卷、随访等链接，可进行删除操作，结束原因输入框必输,下拉为空 3-会员存在IM、进行中订单，或预约未处理
     *
     * @param sign
     * @param reqTime
     * @param orderId
     * @param serviceCode
     * @return
     */
    public Observable<StatusResp> isCancel(String sign, long reqTime, String orderId, String serviceCode) {
        // orderId and serviceCode are both Strings.
        return mNet.getApi().isCancel(sign, reqTime, orderId, serviceCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取成交单详细数据
     *
     * @param sign
     * @param reqTime
     * @param isTiny
     * @param days
     * @param specDose
     * @param specUnit
     * @param specDispUseRatio
     * @param specUseUnit
     * @param dosage
     * @param note
     * @return
     */
    public Observable<AccTotalResp> accTotal(String sign, long reqTime, int isTiny, String days, Double specDose,
                                             String specUnit, Double specDispUseRatio, String specUseUnit, String dosage,
                                             String note) {
        // Ten positional arguments, several of them adjacent Strings, are forwarded in exactly
        // this order. The order interleaves days, specDose and specUnit, and a swap between
        // any two String parameters still compiles. The Double values are boxed, so null passes
        // straight through.
        return mNet.getApi().accTotal(sign, reqTime, isTiny, days, specDose, specUnit, specDispUseRatio, specUseUnit, dosage, note)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 保存处方签名信息
     *
     * @param sign
     * @param reqTime
     * @param rid
     * @param filePath
     * @return
     */
    public Observable<Object> savePrescriptionImgPath(String sign, long reqTime, String rid, String filePath) {
        return mNet.getApi().savePrescriptionImgPath(sign, reqTime, rid, filePath)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取签到信息
     *
     * @param sign
     * @param reqTime
     * @return
     */
    public Observable<BBDPageListEntity<SignResp>> signList(String sign, long reqTime) {
        return mNet.getApi().signList(sign, reqTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取金币日月周任务列表
     *
     * @param sign
     * @param reqTime
     * @param isIndex
     * @return
     */
    public Observable<BBDPageListEntity<TaskResp>> taskList(String sign, long reqTime, int isIndex) {
        return mNet.getApi().taskList(sign, reqTime, isIndex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 签到
     *
     * @param sign
     * @param reqTime
     * @param dateStr
     * @return
     */
    public Observable<Object> sign(String sign, long reqTime, String dateStr) {
        return mNet.getApi().sign(sign, reqTime, dateStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 金币余额查询
     *
     * @param sign
     * @param reqTime
     * @return
     */
    public Observable<ScoreResp> balance(String sign, long reqTime) {
        return mNet.getApi().balance(sign, reqTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 简单的金币任务完成接口
     *
     * @param sign
     * @param reqTime
     * @param taskCode
     * @return
     */
    public Observable<Object> receiveAwards(String sign, long reqTime, String taskCode) {
        return mNet.getApi().receiveAwards(sign, reqTime, taskCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 金币变更记录的列表
     *
     * @param sign
     * @param reqTime
     * @param scoreType
     * @param pageNo
     * @param pageSize
     * @return
     */
    public Observable<BBDPageListEntity<TaskScoreResp>> changeList(String sign, long reqTime, String scoreType, int pageNo, int pageSize) {
        // scoreType is a String, and it is followed by pageNo and pageSize as ints, in that order.
        return mNet.getApi().changeList(sign, reqTime, scoreType, pageNo, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 任务奖励详情
     *
     * @param sign
     * @param reqTime
     * @param taskCode 注意传的是account的key
     * @return
     */
    public Observable<RewardDetailResp> taskDetail(String sign, long reqTime, String taskCode) {
        return mNet.getApi().taskDetail(sign, reqTime, taskCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 创建订单
     *
     * @param sign
     * @param reqTime
     * @param vid
     * @param serviceCode
     * @return
     */
    public Observable<PayOrderResp> creatOrder(String sign, long reqTime, String vid, String serviceCode) {
        // vid and serviceCode are adjacent Strings; swapping them still compiles.
        return mNet.getApi().creatOrder(sign, reqTime, vid, serviceCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取支付地址
     *
     * @param sign
     * @param reqTime
     * @param orderId
     * @param serviceCode
     * @param payType
     * @return
     */
    public Observable<PayResp> pay(String sign, long reqTime, String orderId, String serviceCode, String payType) {
        // orderId, serviceCode and payType are three adjacent Strings; their order matters and the
        // compiler does not enforce it.
        return mNet.getApi().pay(sign, reqTime, orderId, serviceCode, payType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 已购买视频
     *
     * @param sign
     * @param reqTime
     * @param pageNo
     * @param pageSize
     * @return
     */
    public Observable<BBDPageListEntity<MyCourseResp>> myBuyVideo(String sign, long reqTime, int pageNo, int pageSize) {
        // pageNo comes before pageSize; both are ints forwarded in this order.
        return mNet.getApi().myBuyVideo(sign, reqTime, pageNo, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 取消
     *
     * @param sign
     * @param reqTime
     * @param orderId
     * @param serviceCode
     * @param refundDesc
     * @return
     */
    public Observable<Object> cancel(String sign, long reqTime, String orderId, String serviceCode, String refundDesc) {
        return mNet.getApi().cancel(sign, reqTime, orderId, serviceCode, refundDesc)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 删除原因显示
     *
     * @param sign
     * @param reqTime
     * @param serviceCode
     * @return
     */
    public Observable<BBDPageListEntity<String>> cancelReason(String sign, long reqTime, String serviceCode) {
        // The cancellation reasons come back as a page of plain Strings.
        return mNet.getApi().cancelReason(sign, reqTime, serviceCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 科室列表
     *
     * @param sign
     * @param reqTime
     * @param doctorCategory
     * @return
     */
    public Observable<BBDPageListEntity<DepartResp>> getDept(String sign, long reqTime, int doctorCategory) {
        return mNet.getApi().getDept(sign, reqTime, doctorCategory)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 是否可删除处方
     *
     * @param sign
     * @param reqTime
     * @param rid
     * @return
     */
    public Observable<StatusResp> isDeleteRecipe(String sign, long reqTime, String rid) {
        return mNet.getApi().isDeleteRecipe(sign, reqTime, rid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 处方频率
     *
     * @param sign
     * @param reqTime
     * @param orderId
     * @param serviceCode
     * @return
     */
    public Observable<OverPlusResp> prescriptionOverplus(String sign, long reqTime, String orderId, String serviceCode) {
        // orderId and serviceCode are adjacent Strings; a swap compiles and is sent unchanged.
        return mNet.getApi().prescriptionOverplus(sign, reqTime, orderId, serviceCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 是否审核处方
     *
     * @param sign
     * @param reqTime
     * @param rid
     * @return
     */
    public Observable<StatusResp> isCheckRecipe(String sign, long reqTime, String rid) {
        return mNet.getApi().isCheckRecipe(sign, reqTime, rid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取已结束会员列表
     *
     * @param sign
     * @param reqTime
     * @param pageNum
     * @param pageSize
     * @param keyWord
     * @return
     */
    public Observable<BBDPageListEntity<ExpiredPatientResp>> expiredPatientList(String sign, long reqTime, int pageNum, int pageSize, String keyWord) {
        // keyWord is a String and may be null.
        return mNet.getApi().expiredPatientList(sign, reqTime, pageNum, pageSize, keyWord)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 个人中心订单列表
     *
     * @param sign
     * @param reqTime
     * @param pageNum
     * @param pageSize
     * @param month
     * @return
     */
    public Observable<BBDPageListEntity<OderResp>> orderList(String sign, long reqTime, int pageNum, int pageSize, String month) {
        // month is a String; nothing here checks its format.
        return mNet.getApi().orderList(sign, reqTime, pageNum, pageSize, month)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 个人中心订单列表详情
     *
     * @param sign
     * @param reqTime
     * @param orderId    咨询单据号
     * @param serviceCode
     * @return
     */
    public Observable<BBDPageListEntity<IncomeImResp>> orderDetail(String sign, long reqTime, String orderId, String serviceCode) {
        // serviceCode is a String; it is forwarded unparsed.
        return mNet.getApi().orderDetail(sign, reqTime, orderId, serviceCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 预约列表是否响应开关
     *
     * @param sign
     * @param reqTime
     * @return
     */
    public Observable<ReservationScheduleResp> getIsReservationSchedule(String sign, long reqTime) {
        return mNet.getApi().getIsReservationSchedule(sign, reqTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 是否开启服务预约开关
     *
     * @param sign
     * @param reqTime
     * @param status
     * @return
     */
    public Observable<Object> setIsReservationSchedule(String sign, long reqTime, int status) {
        return mNet.getApi().setIsReservationSchedule(sign, reqTime, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 保存银行账户
     *
     * @param sign
     * @param reqTime
     * @param bodyMap
     * @return
     */
    public Observable<Object> saveBank(String sign, long reqTime, Map<String, String> bodyMap) {
        return mNet.getApi().saveBank(sign, reqTime, bodyMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取银行名称列表
     *
     * @param sign
     * @param reqTime
     * @return
     */
    public Observable<BBDPageListEntity<String>> getBankNameList(String sign, long reqTime) {
        // The bank names arrive as a page of plain Strings.
        return mNet.getApi().getBankNameList(sign, reqTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取药品的type列表
     *
     * @param sign
     * @param reqTime
     * @return
     */
    public Observable<DrugsTypes> getDrugsTypeList(String sign, long reqTime) {
        return mNet.getApi().getDrugsTypeList(sign, reqTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取药品分页
     *
     * @param sign
     * @param reqTime
     * @param pageIndex
     * @param pageSize
     * @param orderId
     * @param categoryId
     * @return
     */
    public Observable<AccListResp> getDrugsList(String sign, long reqTime, int pageIndex, int pageSize, String orderId, Integer categoryId) {
        // categoryId is a boxed Integer and may be null. orderId is a String; both are forwarded
        // unchanged.
        return mNet.getApi().getDrugsList(sign, reqTime, pageIndex, pageSize, orderId, categoryId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取哮喘药品分页
     *
     * @param sign
     * @param reqTime
     * @param pageIndex
     * @param pageSize
     * @param thirdDrugSource
     * @param categoryId
     * @return
     */
    public Observable<AccListResp> getAsthmaDrugsList(String sign, long reqTime, int pageIndex, int pageSize, String thirdDrugSource, Integer categoryId) {
        // Same parameter shape as getDrugsList, with a nullable Integer categoryId, but it reaches
        // the asthma variant of the AppApi call.
        return mNet.getApi().getAsthmaDrugsList(sign, reqTime, pageIndex, pageSize, thirdDrugSource, categoryId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 会员病史列表
     *
     * @param sign
     * @param reqTime
     * @param pageIndex
     * @param pageSize
     * @param mmtPatientId
     * @return
     */
    public Observable<HistoryListBean> getHistoryList(String sign, long reqTime, int pageIndex, int pageSize, String mmtPatientId) {
        return mNet.getApi().getHistoryList(sign, reqTime, pageIndex, pageSize, mmtPatientId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 会员病史对象
     *
     * @param sign
     * @param reqTime
     * @param recipeId
     * @param orderId
     * @return
     */
    public Observable<HistoryDetailResp> getHistoryDetail(String sign, long reqTime, String recipeId, String orderId) {
        // recipeId and orderId are both Strings.
        return mNet.getApi().getHistoryDetail(sign, reqTime, recipeId, orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 问卷分页查询
     *
     * @param sign
     * @param reqTime
     * @param userServicePackageId
     * @param pageNo
     * @param pageSize
     * @return
     */
    public Observable<BBDPageListEntity<ExamItemResp>> getExamListResp(String sign, long reqTime, int userServicePackageId, int pageNo, int pageSize) {
        return mNet.getApi().getExamListResp(sign, reqTime, userServicePackageId, pageNo, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 已做问卷详情
     *
     * @param sign
     * @param reqTime
     * @param questionnairesRecordId
     * @return
     */
    public Observable<ExamDetailResp> getExamSubmitDetail(String sign, long reqTime, int questionnairesRecordId) {
        return mNet.getApi().getExamSubmitDetail(sign, reqTime, questionnairesRecordId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
