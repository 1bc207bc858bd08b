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
     * @param appId
     * @param userId
     * @param phoneNo
     * @return
     */
    public Observable<Object> sendCode(String appId, long userId, String phoneNo) {
        // The AppApi method is called on the caller's thread; only the subscription moves to the
        // io scheduler. Every method below follows the same pattern.
        return mNet.getApi().sendCode(appId, userId, phoneNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 登录
     *
     * @param appId
     * @param userId
     * @param phoneNo
     * @param code
     * @return
     */
    public Observable<LoginResp> login(String appId, long userId, String phoneNo, String code) {
        return mNet.getApi().login(appId, userId, phoneNo, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 获取用户信息
     *
     * @param appId
     * @param userId
     * @return
     */
    public Observable<UserResp> getUserInfo(String appId, long userId) {
        // Overloaded by arity. This two-argument form returns UserResp. The three-argument form
        // further down takes an int userAccountId and returns UserInfoResp. Adding or dropping an
        // argument at a call site therefore silently switches both the endpoint and the result
        // type.
        return mNet.getApi().getUserInfo(appId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 获取工作台数据
     *
     * @param appId
     * @param userId
     * @return
     */
    public Observable<HomeResp> dindex(String appId, long userId) {
        return mNet.getApi().dindex(appId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 设置接诊功能
     *
     * @param appId
     * @param userId
     * @param online
     * @return
     */
    public Observable<LineResp> setOnline(String appId, long userId, String online) {
        return mNet.getApi().setOnline(appId, userId, online)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * IM是否在线接诊
     *
     * @param appId
     * @param userId
     * @param online
     * @return
     */
    public Observable<LineResp> setImOnline(String appId, long userId, int online) {
        return mNet.getApi().setImOnline(appId, userId, online)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取订单列表
     *
     * @param appId
     * @param userId
     * @param beginTime
     * @param endTime
     * @param deptId
     * @param keyword
     * @param pageIndex
     * @return
     */
    public Observable<BBDPageListEntity<OrderResp>> getOrderList(String appId, long userId, String beginTime, String endTime,
                                                                 Long deptId, String keyword, int pageIndex) {
        // deptId is a boxed Long, so null can be passed and reaches AppApi unchanged.
        // getConsulList takes deptId as a primitive long and cannot receive null.
        return mNet.getApi().getOrderList(appId, userId, beginTime, endTime, deptId, keyword, pageIndex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 获取会诊列表
     *
     * @param appId
     * @param userId
     * @param orderId
     * @param conType
     * @param deptId
     * @return
     */
    public Observable<BBDPageListEntity<ConsulResp>> getConsulList(String appId, long userId, String orderId, String conType, long deptId) {
        // deptId is a primitive long here, so "no department" cannot be expressed as null; callers
        // must pass a concrete value.
        return mNet.getApi().getConsulList(appId, userId, orderId, conType, deptId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 会诊结束
     *
     * @param appId
     * @param userId
     * @param orderId
     * @return
     */
    public Observable<Object> endOrder(String appId, long userId, String orderId) {
        // Overloaded by arity. This three-argument form ends a consultation order, and the
        // four-argument form with userAccountId ends a member service. Because both return
        // Observable<Object>, the compiler does not catch a mix-up.
        return mNet.getApi().endOrder(appId, userId, orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 院内会诊转诊完成
     *
     * @param appId
     * @param userId
     * @param orderId
     * @return
     */
    public Observable<Object> sureDiagnose(String appId, long userId, String orderId) {
        return mNet.getApi().sureDiagnose(appId, userId, orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 增加反馈
     *
     * @param appId
     * @param userId
     * @param module
     * @param bodyMap
     * @return
     */
    public Observable<Object> addFeedback(String appId, long userId, String module, Map<String, String> bodyMap) {
        // The body map is handed to AppApi as given. This class adds no keys, validates none and
        // does not look at module.
        return mNet.getApi().addFeedback(appId, userId, module, bodyMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 查看收益
     *
     * @param appId
     * @param userId
     * @param consultType
     * @param orderId
     * @param searchType
     * @param pageIndex
     * @return
     */
    public Observable<IncomResp> getIncomeList(String appId, long userId, String consultType, String orderId, String searchType, int pageIndex) {
        // consultType, orderId and searchType are adjacent Strings forwarded in this order;
        // swapping any two still compiles.
        return mNet.getApi().getIncomeList(appId, userId, consultType, orderId, searchType, pageIndex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 查看总收益
     *
     * @param appId
     * @param userId
     * @return
     */
    public Observable<IncomeTotalResp> getTotalIncome(String appId, long userId) {
        return mNet.getApi().getTotalIncome(appId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 检查升级
     *
     * @param appId
     * @param userId
     * @return
     */
    public Observable<UpdateResp> getNewVersion(String appId, long userId) {
        return mNet.getApi().getNewVersion(appId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 拨打电话
     *
     * @param appId
     * @param userId
     * @param phoneNo
     * @return
     */
    public Observable<Object> call(String appId, long userId, String phoneNo) {
        return mNet.getApi().call(appId, userId, phoneNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 查询排班数据
     *
     * @param appId
     * @param userId
     * @param scheduleDate
     * @return
     */
    public Observable<BBDPageListEntity<SchedulingDateResp>> queryPlan(String appId, long userId, String scheduleDate) {
        return mNet.getApi().queryPlan(appId, userId, scheduleDate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 获取应用商店最新版本URL
     *
     * @param appId
     * @param userId
     * @return
     */
    public Observable<ShareResp> shareappinfo(String appId, long userId) {
        return mNet.getApi().shareappinfo(appId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 上传APP崩溃日志
     *
     * @param appId
     * @param userId
     * @param content
     * @return
     */
    public Observable<ShareResp> crash(String appId, long userId, String content) {
        return mNet.getApi().crash(appId, userId, content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 筛选患者查询
     *
     * @param appId
     * @param userId
     * @param orderId         订单ID
     * @param signStatus      签约状态：0全部；1待签约；2待服务；3已结束
     * @param defaultPageSize 成员分页每页条数
     * @param nextPageInfo    下一页信息
     * @return
     */
    public Observable<BBDPageListEntity<ExpandPatientResp>> getPatients(String appId, long userId, String orderId, String signStatus,
                                                                        Integer defaultPageSize, String nextPageInfo) {
        // defaultPageSize is a boxed Integer and may be null. Paging follows the nextPageInfo
        // string rather than a page number, so a given page cannot be requested by index through
        // this method.
        return mNet.getApi().getPatients(appId, userId, orderId, signStatus, defaultPageSize, nextPageInfo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 保存档案数据
     *
     * @param appId
     * @param userId
     * @param bodyMap
     * @return
     */
    public Observable<Object> saveRecord(String appId, long userId, Map<String, String> bodyMap) {
        return mNet.getApi().saveRecord(appId, userId, bodyMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取医生的消息信息分类
     *
     * @param appId
     * @param userId
     * @return
     */
    public Observable<MyMessageResp> getMsgType(String appId, long userId) {
        return mNet.getApi().getMsgType(appId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取消息信息
     *
     * @param appId
     * @param userId
     * @param msgType 消息类型：0系统通知、1健康提醒、2随访提醒、3用药提醒
     * @param size    每页条数
     * @param currPag 当前页
     * @return
     */
    public Observable<MsgResp> getMsgList(String appId, long userId, int msgType, int size, int currPag) {
        // msgType, size and currPag are three adjacent ints, so a transposition compiles and is
        // sent unchanged.
        return mNet.getApi().getMsgList(appId, userId, msgType, size, currPag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 获取建议
     *
     * @param appId
     * @param userId
     * @return
     */
    public Observable<OptionResp> getSuggestList(String appId, long userId) {
        return mNet.getApi().getSuggestList(appId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 症状反馈
     *
     * @param appId
     * @param userId
     * @param mSex
     * @param pageIndex
     * @param maxPageSize
     * @return
     */
    public Observable<BBDPageListEntity<PatientDetailsResp>> getsymptomList(String appId, long userId, int mSex, int pageIndex, int maxPageSize) {
        // mSex, pageIndex and maxPageSize are adjacent ints forwarded in order.
        return mNet.getApi().getsymptomList(appId, userId, mSex, pageIndex, maxPageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 保存备注
     *
     * @param appId
     * @param userId
     * @param bodyMap
     * @return
     */
    public Observable<Object> saveRemark(String appId, long userId, Map<String, String> bodyMap) {
        return mNet.getApi().saveRemark(appId, userId, bodyMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 更新读取消息状态
     *
     * @param appId
     * @param userId
     * @param msgId
     * @return
     */
    public Observable<Object> updateMsg(String appId, long userId, int msgId) {
        return mNet.getApi().updateMsg(appId, userId, msgId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取图文讲解
     *
     * @param appId
     * @param userId
     * @param articleTag
     * @param userAccountId
     * @param pageIndex
     * @param pageSize
     * @return
     */
    public Observable<BBDPageListEntity<GraphicResp>> imList(String appId, long userId, int articleTag, long userAccountId, int pageIndex, int pageSize) {
        return mNet.getApi().imList(appId, userId, articleTag, userAccountId, pageIndex, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 分页获取咨询和跟进对话信息
     *
     * @param appId
     * @param userId
     * @param title
     * @param pageToken
     * @param category
     * @param size
     * @param userAccountId
     * @param startTime
     * @param endTime
     * @param msgContent
     * @param fromUserType
     * @return
     */
    public Observable<BBDPageListEntity<ImMsgResp>> imDataList(String appId, long userId, String title, String pageToken, String category, int size,
                                                               long userAccountId, String startTime, String endTime, String msgContent, String fromUserType) {
        // Eleven positional arguments, with runs of String parameters such as title, pageToken and
        // category, or startTime, endTime, msgContent and fromUserType. A transposition compiles
        // and is sent unchanged. Paging here uses the String pageToken, not an index.
        return mNet.getApi().imDataList(appId, userId, title, pageToken, category, size, userAccountId, startTime, endTime, msgContent, fromUserType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 获取收益总览和收益时间轴
     *
     * @param appId
     * @param userId
     * @param timeChartTag
     * @param overViewTag
     * @return
     */
    public Observable<OverPlusResp> overplus(String appId, long userId, String timeChartTag, String overViewTag) {
        // timeChartTag and overViewTag are adjacent Strings, forwarded in this order.
        return mNet.getApi().overplus(appId, userId, timeChartTag, overViewTag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取月收益数据
     *
     * @param appId
     * @param userId
     * @param month
     * @return
     */
    public Observable<MyIncomResp> incomeData(String appId, long userId, String month) {
        return mNet.getApi().incomeData(appId, userId, month)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 订单评价和标注详情
     *
     * @param appId
     * @param userId
     * @param startTime
     * @param endTime
     * @param mark
     * @param evaluate
     * @param size
     * @return
     */
    public Observable<BBDPageListEntity<EvelutionResp>> orderMarkDetail(String appId, long userId, String startTime, String endTime, int mark, int evaluate, int size) {
        // mark, evaluate and size are adjacent ints, and startTime and endTime are adjacent
        // Strings; all of them are forwarded in this order.
        return mNet.getApi().orderMarkDetail(appId, userId, startTime, endTime, mark, evaluate, size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取套餐数据
     *
     * @param appId
     * @param userId
     * @return
     */
    public Observable<BBDPageListEntity<ServiceResp>> packageList(String appId, long userId) {
        return mNet.getApi().packageList(appId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取成员健康数据
     *
     * @param appId
     * @param userId
     * @param childId
     * @param questionTag
     * @param maxPageSize
     * @return
     */
    public Observable<BBDPageListEntity<HeathResp>> heathList(String appId, long userId, int childId, int questionTag, int maxPageSize) {
        return mNet.getApi().heathList(appId, userId, childId, questionTag, maxPageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 获取会员信息
     *
     * @param appId
     * @param userId
     * @param childId
     * @return
     */
    public Observable<ChildrenResp> getChildrenInfo(String appId, long userId, int childId) {
        return mNet.getApi().getChildrenInfo(appId, userId, childId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取订单详情
     *
     * @param appId
     * @param userId
     * @param orderId
     * @return
     */
    public Observable<ConsulDetailsResp> getconsultDetail(String appId, long userId, String orderId) {
        return mNet.getApi().getconsultDetail(appId, userId, orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 条件查询问卷列表
     *
     * @param appId
     * @param userId
     * @param type
     * @param pageIndex
     * @param pageSize
     * @return
     */
    public Observable<BBDPageListEntity<ExamResp>> getExamList(String appId, long userId, int type, int pageIndex, int pageSize) {
        return mNet.getApi().getExamList(appId, userId, type, pageIndex, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 请教列表
     *
     * @param appId
     * @param userId
     * @param pageIndex
     * @param pageSize
     * @param keyword
     * @return
     */
    public Observable<AskResp> getAskList(String appId, long userId, int pageIndex, int pageSize, String keyword) {
        return mNet.getApi().getAskList(appId, userId, pageIndex, pageSize, keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 参与问卷
     *
     * @param appId
     * @param userId
     * @param examId
     * @param borrowId
     * @return
     */
    public Observable<Object> joinExam(String appId, long userId, String examId, String borrowId) {
        return mNet.getApi().joinExam(appId, userId, examId, borrowId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 获取省份
     *
     * @param appId
     * @param userId
     * @return
     */
    public Observable<BBDPageListEntity<ProvinceResp>> getProvinces(String appId, long userId) {
        return mNet.getApi().getProvinces(appId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取城市
     *
     * @param appId
     * @param userId
     * @param proviceId
     * @return
     */
    public Observable<BBDPageListEntity<CityResp>> getCitys(String appId, long userId, String proviceId) {
        return mNet.getApi().getCitys(appId, userId, proviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 修改问卷答案
     *
     * @param appId
     * @param userId
     * @param bodyMap
     * @return
     */
    public Observable<Object> updateExamAnswer(String appId, long userId, Map<String, String> bodyMap) {
        return mNet.getApi().updateExamAnswer(appId, userId, bodyMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 提交问卷信息
     *
     * @param appId
     * @param userId
     * @param examId
     * @param borrowId
     * @return
     */
    public Observable<Object> submitExam(String appId, long userId, String examId, String borrowId) {
        return mNet.getApi().submitExam(appId, userId, examId, borrowId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 密码登录
     *
     * @param appId
     * @param userId
     * @param loginName
     * @param pwd
     * @param pageIndex
     * @return
     */
    public Observable<LoginResp> passwordLogin(String appId, long userId, String loginName, String pwd, int pageIndex) {
        return mNet.getApi().passwordLogin(appId, userId, loginName, pwd, pageIndex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 忘记密码
     *
     * @param appId
     * @param userId
     * @param loginName
     * @param code
     * @param newPwd
     * @return
     */
    public Observable<Object> forgetPassword(String appId, long userId, String loginName, String code, String newPwd) {
        return mNet.getApi().forgetPassword(appId, userId, loginName, code, newPwd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取科室列表
     *
     * @param appId
     * @param userId
     * @param hospitalId
     * @return
     */
    public Observable<BBDPageListEntity<DepartmentResp>> getDepartmentList(String appId, long userId, int hospitalId) {
        return mNet.getApi().getDepartmentList(appId, userId, hospitalId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 获取医生职称列表
     *
     * @param appId
     * @param userId
     * @param professionalTag
     * @return
     */
    public Observable<BBDPageListEntity<JobTitleResp>> getDoctorTitles(String appId, long userId, int professionalTag) {
        return mNet.getApi().getDoctorTitles(appId, userId, professionalTag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }



    /**
     * 获取所属医院列表
     *
     * @return
     */
    public Observable<BBDPageListEntity<HospitalResp>> getStations(String appId, long userId, String proviceCode, String cityCode, String areaCode, String hospitalLevelTag,
                                                                   int hotTag, int defaultPageSize, int jumpPage,String currentJumpIndex,String startJumpIndex,String scrollTag, String keyWord) {
        // Thirteen arguments go through in declared order, and currentJumpIndex, startJumpIndex
        // and scrollTag are consecutive Strings the compiler cannot tell apart. Paging is driven
        // by jumpPage and the jump-index strings rather than a single page number.
        return mNet.getApi().getStations(appId, userId, proviceCode, cityCode, areaCode, hospitalLevelTag, hotTag, defaultPageSize, jumpPage,currentJumpIndex,startJumpIndex,scrollTag, keyWord)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 用户身份认证
     *
     * @param appId
     * @param userId
     * @param bodyMap
     * @return
     */
    public Observable<Object> upIdentify(String appId, long userId, Map<String, String> bodyMap) {
        return mNet.getApi().upIdentify(appId, userId, bodyMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 可能认识的医生
     *
     * @param appId
     * @param userId
     * @return
     */
    public Observable<BBDPageListEntity<HomeListResp>> mayKnowDoctors(String appId, long userId) {
        return mNet.getApi().mayKnowDoctors(appId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 获取商务列表
     *
     * @param appId
     * @param userId
     * @param pageIndex
     * @param pageSize
     * @param checkTag
     * @return
     */
    public Observable<BussinessResp> bussinessList(String appId, long userId, int pageIndex, int pageSize, int checkTag) {
        return mNet.getApi().bussinessList(appId, userId, pageIndex, pageSize, checkTag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 医生信息更新
     *
     * @param appId
     * @param userId
     * @param docName
     * @param docImage
     * @param deptId
     * @param hospitalId
     * @param professionalCode
     * @param imageInfo
     * @param skill
     * @param professionalDescription
     * @param sex
     * @param areaCode
     * @return
     */
    public Observable<Object> updateDoc(String appId, long userId, String docName, String docImage, String deptId, String hospitalId, String professionalCode, Integer imageInfo, String skill, String professionalDescription, int sex, Integer areaCode) {
        // Keep this separate from the Map-based updateDoc further down; the two are told apart
        // only by their parameter lists. In this form imageInfo and areaCode are boxed Integers,
        // so null can be passed and is forwarded as is, while sex is a primitive int and always
        // carries a value.
        return mNet.getApi().updateDoc(appId, userId, docName, docImage, deptId, hospitalId, professionalCode, imageInfo, skill, professionalDescription, sex, areaCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 验证码身份验证
     *
     * @param appId
     * @param userId
     * @param sourceTag
     * @return
     */
    public Observable<IdentifyResp> getVercifyDoc(String appId, long userId, int sourceTag) {
        return mNet.getApi().getVercifyDoc(appId, userId, sourceTag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取问卷状态
     *
     * @param appId
     * @param userId
     * @param startTime
     * @param endTime
     * @param checkTag
     * @return
     */
    public Observable<ExamStatusResp> getExamStatus(String appId, long userId, String startTime, String endTime, Integer checkTag) {
        // checkTag is a boxed Integer, so null can be passed and is forwarded unchanged; this
        // class supplies no default.
        return mNet.getApi().getExamStatus(appId, userId, startTime, endTime, checkTag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取区县
     *
     * @param appId
     * @param userId
     * @param cityId
     * @return
     */
    public Observable<BBDPageListEntity<CountyResp>> getDistricts(String appId, long userId, String cityId) {
        return mNet.getApi().getDistricts(appId, userId, cityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 视频目录
     *
     * @param appId
     * @param userId
     * @return
     */
    public Observable<BBDPageListEntity<VideoTypeResp>> videoCatalog(String appId, long userId) {
        // The third and fourth AppApi arguments are fixed at 1 and 2, so callers cannot vary them
        // through this method. Changing either one changes every video catalogue request in the
        // app.
        return mNet.getApi().videoCatalog(appId, userId,1,2)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取视频列表
     *
     * @param appId
     * @param userId
     * @param pageIndex
     * @param pageSize
     * @param keyword
     * @param sourceTag
     * @return
     */
    public Observable<BBDPageListEntity<VideoResp>> videoAndLiveList(String appId, long userId, int pageIndex, int pageSize, String keyword, int sourceTag) {
        return mNet.getApi().videoAndLiveList(appId, userId, pageIndex, pageSize, keyword, sourceTag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 根据ID获取直播链接
     *
     * @param appId
     * @param userId
     * @param liveId
     * @return
     */
    public Observable<LiveResp> getLiveUrl(String appId, long userId, String liveId) {
        return mNet.getApi().getLiveUrl(appId, userId, liveId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 发布文章
     *
     * @param appId
     * @param userId
     * @param bodyMap
     * @return
     */
    public Observable<Object> publishEssay(String appId, long userId, Map<String, String> bodyMap) {
        return mNet.getApi().publishEssay(appId, userId, bodyMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取社区列表
     *
     * @param appId
     * @param userId
     * @param memberId
     * @param pageIndex
     * @param pageSize
     * @param sourceTag
     * @param followTag
     * @param keyword
     * @return
     */
    public Observable<BBDPageListEntity<FocusResp>> getEssayList(String appId, long userId, long memberId, int pageIndex, int pageSize, String sourceTag, int followTag, String keyword) {
        // memberId is a long, and sourceTag is a String while followTag is an int, so the two tags
        // cannot be swapped by mistake. keyword goes last.
        return mNet.getApi().getEssayList(appId, userId, memberId, pageIndex, pageSize, sourceTag, followTag, keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 关注列表
     *
     * @param appId
     * @param userId
     * @param pageIndex
     * @param pageSize
     * @return
     */
    public Observable<BBDPageListEntity<FriendResp>> getFollowList(String appId, long userId, int pageIndex, int pageSize) {
        return mNet.getApi().getFollowList(appId, userId, pageIndex, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 医生关注
     *
     * @param appId
     * @param userId
     * @param docId
     * @param status
     * @return
     */
    public Observable<FocusStatusResp> follow(String appId, long userId, int docId, String status) {
        // docId is an int while status is a String, so the follow state is sent as text.
        return mNet.getApi().follow(appId, userId, docId, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 内容赞
     *
     * @param appId
     * @param userId
     * @param objectId
     * @param objectTag
     * @param ymd
     * @param interact  点赞传这个  0是取消点赞，1是点赞
     * @return
     */
    public Observable<ThumpResp> collection(String appId, long userId, String objectId, int objectTag, String ymd, String interact) {
        // interact is a String, so the 0/1 switch documented above has to be passed as "0" or "1".
        // videoCollection, by contrast, takes its status as an int.
        return mNet.getApi().collection(appId, userId, objectId, objectTag, ymd, interact)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取文章详情
     *
     * @param appId
     * @param userId
     * @param objectId
     * @return
     */
    public Observable<PostDetailsResp> getEssayDetail(String appId, long userId, String objectId) {
        return mNet.getApi().getEssayDetail(appId, userId, objectId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 发布问答：评价，回复，回复回复
     *
     * @param appId
     * @param userId
     * @param bodyMap
     * @return
     */
    public Observable<ReplyResp> publishReply(String appId, long userId, Map<String, String> bodyMap) {
        return mNet.getApi().publishReply(appId, userId, bodyMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取问答列表（文章的评价）
     *
     * @param appId
     * @param userId
     * @param objectId
     * @param currentAnswerId
     * @param pageIndex
     * @param pageSize
     * @return
     */
    public Observable<BBDPageListEntity<ReplyResp>> getReplyList(String appId, long userId, String objectId, Long currentAnswerId,
                                                                 int pageIndex, int pageSize) {
        // currentAnswerId is a boxed Long and may be null; it goes to AppApi as is, alongside the
        // page index and size.
        return mNet.getApi().getReplyList(appId, userId, objectId, currentAnswerId, pageIndex, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取问答列表（回复的评价）
     *
     * @param appId
     * @param userId
     * @param objectId        问答ID
     * @param commentId       评论的ID
     * @param fromUid
     * @param currentAnswerId 回复的ID
     * @param pageIndex
     * @return
     */
    public Observable<BBDPageListEntity<ReplyChildResp>> getReplyChildList(String appId, long userId, String objectId, String commentId,
                                                                           String fromUid, Long currentAnswerId, int pageIndex) {
        // currentAnswerId is a boxed Long and may be null. objectId, commentId and fromUid are
        // adjacent Strings forwarded in this order.
        return mNet.getApi().getReplyChildList(appId, userId, objectId, commentId, fromUid, currentAnswerId, pageIndex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 获取主题内所有回复和评论
     *
     * @param appId
     * @param userId
     * @param postsId
     * @param postsIdGroup
     * @param postsIdGroupCount
     * @param sourceTag
     * @param current
     * @param size
     * @return
     */
    public Observable<BBDPageListEntity<TalkResp>> onesReplyList(String appId, long userId,
                                                                 String postsId, String postsIdGroup,
                                                                 int postsIdGroupCount, String sourceTag,
                                                                 int current, int size) {
        // postsIdGroup is a String and postsIdGroupCount an int, and they are forwarded side by
        // side. current and size are the paging pair.
        return mNet.getApi().onesReplyList(appId, userId, postsId, postsIdGroup, postsIdGroupCount, sourceTag, current, size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取用户信息
     *
     * @param appId
     * @param userId
     * @param type
     * @param followAccountId
     * @return
     */
    public Observable<PostUserInfoResp> getPostUserInfo(String appId, long userId, String type, String followAccountId) {
        return mNet.getApi().getPostUserInfo(appId, userId, type, followAccountId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 搜索帖子和视频
     *
     * @param appId
     * @param userId
     * @param keyword
     * @param sourceTag
     * @param pageToken
     * @param defaultPageSize
     * @param postsIdGroup
     * @return
     */
    public Observable<SearchResp> search(String appId, long userId, String keyword, String sourceTag, int pageToken, int defaultPageSize, String postsIdGroup) {
        // pageToken is an int here, while imDataList takes it as a String. defaultPageSize and
        // postsIdGroup follow it in this order.
        return mNet.getApi().search(appId, userId, keyword, sourceTag, pageToken, defaultPageSize, postsIdGroup)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取学习首页
     *
     * @param appId
     * @param userId
     * @param itemCode
     * @return
     */
    public Observable<StudyHomeResp> studyIndex(String appId, long userId, String itemCode) {
        return mNet.getApi().studyIndex(appId, userId, itemCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 学习计划
     *
     * @param appId
     * @param userId
     * @param itemCode
     * @return
     */
    public Observable<StudyPlanResp> scheduleInfo(String appId, long userId, String itemCode) {
        return mNet.getApi().scheduleInfo(appId, userId, itemCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取视频课程详情
     *
     * @param appId
     * @param userId
     * @param videoId
     * @return
     */
    public Observable<CourseDetailsResp> getVideoDetail(String appId, long userId, int videoId) {
        return mNet.getApi().getVideoDetail(appId, userId, videoId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取播放页评论
     *
     * @param appId
     * @param userId
     * @param videoId
     * @param sourceTag
     * @param currentAnswerId
     * @param pageSize
     * @return
     */
    public Observable<PlayReplyResp> getAllReplyList(String appId, long userId, int videoId, String sourceTag, Long currentAnswerId, int pageSize) {
        // currentAnswerId is a boxed Long and may be null. It is sent with pageSize but with no
        // page index, so the position in the list comes only from currentAnswerId.
        return mNet.getApi().getAllReplyList(appId, userId, videoId, sourceTag, currentAnswerId, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取收益类型
     *
     * @param appId
     * @param userId
     * @return
     */
    public Observable<IncomeTagResp> incomeTag(String appId, long userId) {
        return mNet.getApi().incomeTag(appId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取待办事项
     *
     * @param appId
     * @param userId
     * @param deptId
     * @return
     */
    public Observable<BBDPageListEntity<TodoResp>> todoFunc(String appId, long userId, String deptId) {
        return mNet.getApi().todoFunc(appId, userId, deptId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取学生缺勤数据
     *
     * @param appId
     * @param userId
     * @param startTime
     * @param deptId
     * @return
     */
    public Observable<SchoolWorkResp> statisticsDetail(String appId, long userId, String startTime, int deptId) {
        return mNet.getApi().statisticsDetail(appId, userId, startTime, deptId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取当日缺勤列表
     *
     * @param appId
     * @param userId
     * @param pageToken
     * @param pageSize
     * @return
     */
    public Observable<BBDPageListEntity<SchoolAbsentResp>> recordsList(String appId, long userId, int pageToken, int pageSize) {
        // pageToken comes before pageSize here, the opposite order to getMultiPushMsg and
        // myCollection.
        return mNet.getApi().recordsList(appId, userId, pageToken, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 录入数据
     *
     * @param appId
     * @param userId
     * @param bodyMap
     * @return
     */
    public Observable<Object> statistics(String appId, long userId, Map<String, String> bodyMap) {
        return mNet.getApi().statistics(appId, userId, bodyMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 删除录入数据
     *
     * @param appId
     * @param userId
     * @param logId
     * @return
     */
    public Observable<Object> delete(String appId, long userId, int logId) {
        return mNet.getApi().delete(appId, userId, logId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 查看录入数据(获取已经录入数据的日期)
     *
     * @param appId
     * @param userId
     * @param date
     * @return
     */
    public Observable<BBDPageListEntity<String>> getMonthData(String appId, long userId, String date) {
        // The result is a page of plain Strings, one per day that already has entries for the
        // given date; nothing in this class parses them.
        return mNet.getApi().getMonthData(appId, userId, date)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 查看录入数据(获取每日的录入数据)
     *
     * @param appId
     * @param userId
     * @param logTime
     * @return
     */
    public Observable<SchoolDayResp> dayStatistics(String appId, long userId, String logTime) {
        return mNet.getApi().dayStatistics(appId, userId, logTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取学生个人信息
     *
     * @param appId
     * @param userId
     * @param studentId
     * @return
     */
    public Observable<BBDPageListEntity<PatientInfoResp>> childBasicInfo(String appId, long userId, int studentId) {
        return mNet.getApi().childBasicInfo(appId, userId, studentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取会员信息
     *
     * @param appId
     * @param userId
     * @param uhid
     * @return
     */
    public Observable<BBDPageListEntity<UserPatientResp>> getChild(String appId, long userId, int uhid) {
        return mNet.getApi().getChild(appId, userId, uhid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 拨打电话
     *
     * @param appId
     * @param userId
     * @param phoneTag
     * @param orderId
     * @param doctorPhoneTag 医生手机号标记 0：小号,1：真号(非虚拟号)
     * @return
     */
    public Observable<Object> phoneCall(String appId, long userId, int phoneTag, String orderId, String doctorPhoneTag) {
        // phoneTag is an int but doctorPhoneTag is a String, so the documented 0/1 flag must be
        // passed as text.
        return mNet.getApi().phoneCall(appId, userId, phoneTag, orderId, doctorPhoneTag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取用户基本信息
     *
     * @param appId
     * @param userId
     * @param userAccountId
     * @return
     */
    public Observable<UserInfoResp> getUserInfo(String appId, long userId, int userAccountId) {
        // The int userAccountId alone separates this method from the two-argument getUserInfo,
        // which returns UserResp; the two result types are not interchangeable.
        return mNet.getApi().getUserInfo(appId, userId, userAccountId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 保存IM/对话内容标记
     *
     * @param appId
     * @param userId
     * @param bodyMap
     * @return
     */
    public Observable<Object> updateRemark(String appId, long userId, Map<String, String> bodyMap) {
        return mNet.getApi().updateRemark(appId, userId, bodyMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 更新视频播放次数
     *
     * @param appId
     * @param userId
     * @param videoId
     * @param playDuration
     * @param isFinish
     * @return
     */
    public Observable<Object> updateVideoPlay(String appId, long userId, int videoId, int playDuration, int isFinish) {
        return mNet.getApi().updateVideoPlay(appId, userId, videoId, playDuration, isFinish)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 查询用户相关数据
     *
     * @param appId
     * @param userId
     * @param accountId
     * @param type
     * @param pageSize
     * @param lastId
     * @param lastTime
     * @return
     */
    public Observable<BBDPageListEntity<FansResp>> onsFollowList(String appId, long userId, String accountId, String type,
                                                                 int pageSize, int lastId, int lastTime) {
        // Paging is driven by lastId and lastTime as ints plus pageSize, rather than by a page
        // index. accountId and type are Strings forwarded in this order.
        return mNet.getApi().onsFollowList(appId, userId, accountId, type, pageSize, lastId, lastTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 咨询记录
     *
     * @param appId
     * @param userId
     * @param pageSize
     * @param pageNum
     * @return
     */
    public Observable<BBDPageListEntity<MessagesResp>> convList(String appId, long userId, int pageSize, int pageNum) {
        return mNet.getApi().convList(appId, userId, pageSize, pageNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 发起咨询
     *
     * @param appId
     * @param userId
     * @param phoneType
     * @param height
     * @return
     */
    public Observable<ConvResp> createConv(String appId, long userId, String phoneType, String height) {
        // phoneType and height are both Strings and are forwarded in this order.
        return mNet.getApi().createConv(appId, userId, phoneType, height)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 操作咨询会话
     *
     * @param appId
     * @param userId
     * @param updateBody
     * @param msgTreeId
     * @param status     状态：0：打开咨询；1：结束咨询
     * @return
     */
    public Observable<Object> basicOperation(String appId, long userId, String updateBody, int msgTreeId, String status) {
        // status is a String, so its 0/1 values go out as text. msgTreeId is the int identifier of
        // the session.
        return mNet.getApi().basicOperation(appId, userId, updateBody, msgTreeId, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 群发队列（进队）
     *
     * @param appId
     * @param userId
     * @param bodyMap
     * @return
     */
    public Observable<Object> multiPushMsg(String appId, long userId, Map<String, String> bodyMap) {
        return mNet.getApi().multiPushMsg(appId, userId, bodyMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取群发讯息
     *
     * @param appId
     * @param userId
     * @param maxPageSize   每页显示数量
     * @param pageToken 当前分页key
     * @return
     */
    public Observable<BBDPageListEntity<GroupMessageResp>> getMultiPushMsg(String appId, long userId, int maxPageSize, int pageToken) {
        // The argument order here is maxPageSize first and then pageToken, the reverse of methods
        // such as recordsList, where pageToken comes before pageSize.
        return mNet.getApi().getMultiPushMsg(appId, userId, maxPageSize, pageToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 删除群发信息历史记录
     *
     * @param appId
     * @param userId
     * @param taskID
     * @return
     */
    public Observable<Object> deleteMultiMsgHistory(String appId, long userId, String taskID) {
        return mNet.getApi().deleteMultiMsgHistory(appId, userId, taskID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取班级列表
     *
     * @param appId
     * @param userId
     * @return
     */
    public Observable<BBDPageListEntity<MailGroupResp>> getSchoolClass(String appId, long userId) {
        return mNet.getApi().getSchoolClass(appId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取学生列表（学生&教师通讯录）
     *
     * @param appId
     * @param userId
     * @param deptId
     * @return
     */
    public Observable<BBDPageListEntity<MailChildResp>> getStudentInfo(String appId, long userId, int deptId) {
        return mNet.getApi().getStudentInfo(appId, userId, deptId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 保存学生
     *
     * @param appId
     * @param userId
     * @param bodyMap
     * @return
     */
    public Observable<Object> studentSave(String appId, long userId, Map<String, Object> bodyMap) {
        // The map values are Objects, not Strings, so how each value is encoded is left entirely
        // to AppApi.
        return mNet.getApi().studentSave(appId, userId, bodyMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     *  修改老师
     *
     * @param appId
     * @param userId
     * @param bodyMap
     * @return
     */
    public Observable<Object> updateDoc(String appId, long userId, Map<String, Object> bodyMap) {
        // Same name as the field-by-field updateDoc above. Passing a Map<String, Object> selects
        // this form. The map goes to AppApi untouched: this class adds no keys and checks none.
        return mNet.getApi().updateDoc(appId, userId, bodyMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 删除学生
     *
     * @param appId
     * @param userId
     * @param child
     * @return
     */
    public Observable<Object> deleteStudent(String appId, long userId, int child) {
        return mNet.getApi().deleteStudent(appId, userId, child)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 会员申请服务
     *
     * @param appId
     * @param userId
     * @param acc
     * @return
     */
    public Observable<Object> applyService(String appId, long userId, String acc) {
        return mNet.getApi().applyService(appId, userId, acc)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取会员申请状态
     *
     * @param appId
     * @param userId
     * @return
     */
    public Observable<ServiceStatusResp> getServiceList(String appId, long userId) {
        return mNet.getApi().getServiceList(appId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取排班列表
     *
     * @param appId
     * @param userId
     * @return
     */
    public Observable<BBDPageListEntity<SchedulingResp>> getScheduleList(String appId, long userId) {
        return mNet.getApi().getScheduleList(appId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取最新客服信息
     *
     * @param appId
     * @param userId
     * @param userAccountId
     * @return
     */
    public Observable<CustomServiceResp> customerService(String appId, long userId, String userAccountId) {
        return mNet.getApi().customerService(appId, userId, userAccountId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * IM对话操作
     *
     * @param appId
     * @param userId
     * @param bodyMap
     * @param msgId
     * @param imgMsgIds
     * @return
     */
    public Observable<CustomServiceResp> imChatOperation(String appId, long userId, String bodyMap, String msgId, String imgMsgIds) {
        // Despite its name, bodyMap is a String here and not a Map; it is forwarded as the caller
        // built it. msgId and imgMsgIds are also plain Strings.
        return mNet.getApi().imChatOperation(appId, userId, bodyMap, msgId, imgMsgIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 查询余额详情
     *
     * @param appId
     * @param userId
     * @return
     */
    public Observable<CountResp> countDetail(String appId, long userId) {
        return mNet.getApi().countDetail(appId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 查询提现记录
     *
     * @param appId
     * @param userId
     * @return
     */
    public Observable<BBDPageListEntity<DrawResp>> withdrawList(String appId, long userId) {
        return mNet.getApi().withdrawList(appId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 医生是否能够申请提现
     *
     * @param appId
     * @param userId
     * @return
     */
    public Observable<ApplyResp> withdrawApply(String appId, long userId) {
        return mNet.getApi().withdrawApply(appId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 申请提现
     *
     * @param appId
     * @param userId
     * @param bodyMap
     * @return
     */
    public Observable<Object> drawApply(String appId, long userId, Map<String, Object> bodyMap) {
        return mNet.getApi().drawApply(appId, userId, bodyMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 查询收益列表
     *
     * @param appId
     * @param userId
     * @param pageToken
     * @param pageSize
     * @param payTypeEnum
     * @param startDateTime
     * @param endDateTime
     * @return
     */
    public Observable<BBDPageListEntity<IncomeResp>> incomeList(String appId, long userId, int pageToken, int pageSize, Integer payTypeEnum, String startDateTime, String endDateTime) {
        // payTypeEnum is a boxed Integer, so null is a legal argument and is forwarded unchanged.
        // startDateTime and endDateTime are adjacent Strings, and swapping them still compiles.
        return mNet.getApi().incomeList(appId, userId, pageToken, pageSize, payTypeEnum, startDateTime, endDateTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取收益详情
     *
     * @param appId
     * @param userId
     * @param orderId     订单号
     * @param payModeEnum 支付类型：1：用户端小程序；2：医生端APP
     * @return
     */
    public Observable<IncomeDetailsResp> incomeDetail(String appId, long userId, String orderId, int payModeEnum) {
        return mNet.getApi().incomeDetail(appId, userId, orderId, payModeEnum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取收益详情附加数据
     *
     * @param appId
     * @param userId
     * @param orderId
     * @param endDateTime
     * @param pageSize
     * @return
     */
    public Observable<BBDPageListEntity<IncomeImResp>> incomeDetailInaddition(String appId, long userId, String orderId, String endDateTime, int pageSize) {
        // endDateTime is a String sent with pageSize but with no page index.
        return mNet.getApi().incomeDetailInaddition(appId, userId, orderId, endDateTime, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 结束会员服务
     *
     * @param appId
     * @param userId
     * @param orderId
     * @param userAccountId
     * @return
     */
    public Observable<Object> endOrder(String appId, long userId, String orderId, String userAccountId) {
        // Differs from the three-argument endOrder only by the trailing userAccountId String.
        // Dropping that argument still compiles but reaches the other AppApi call.
        return mNet.getApi().endOrder(appId, userId, orderId, userAccountId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 视频收藏
     *
     * @param appId
     * @param userId
     * @param videoId
     * @param status  状态：0：删除收藏，1：添加收藏
     * @return
     */
    public Observable<Object> videoCollection(String appId, long userId, int videoId, int status) {
        // status is an int here, while the similar like switch in collection is a String.
        return mNet.getApi().videoCollection(appId, userId, videoId, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取我的收藏
     *
     * @param appId
     * @param userId
     * @param maxPageSize
     * @param pageToken
     * @return
     */
    public Observable<BBDPageListEntity<VideoResp>> myCollection(String appId, long userId, int maxPageSize, int pageToken) {
        // maxPageSize comes before pageToken, as in getMultiPushMsg. Both are ints, so a swap
        // compiles.
        return mNet.getApi().myCollection(appId, userId, maxPageSize, pageToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 医生端搜索会员列表
     *
     * @param appId
     * @param userId
     * @param defaultPageSize
     * @param pageNum
     * @param keyword
     * @return
     */
    public Observable<BBDPageListEntity<PatientSearchResp>> searchPatient(String appId, long userId, int defaultPageSize, int pageNum, String keyword) {
        return mNet.getApi().searchPatient(appId, userId, defaultPageSize, pageNum, keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 观看记录
     *
     * @param appId
     * @param userId
     * @param maxPageSize
     * @param pageToken
     * @return
     */
    public Observable<BBDPageListEntity<StudyRecentResp>> videoPlayList(String appId, long userId, int maxPageSize, int pageToken) {
        // maxPageSize comes before pageToken; both are ints, so swapping them still compiles.
        return mNet.getApi().videoPlayList(appId, userId, maxPageSize, pageToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * IM指定订单
     *
     * @param appId
     * @param userId
     * @param orderId
     * @param patientName
     * @return
     */
    public Observable<ImOrderResp> consultationOrderDetail(String appId, long userId, String orderId, String patientName) {
        return mNet.getApi().consultationOrderDetail(appId, userId, orderId, patientName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 问卷详情
     *
     * @param appId
     * @param userId
     * @param examId
     * @return
     */
    public Observable<ExamInfoResp> detail(String appId, long userId, String examId) {
        return mNet.getApi().detail(appId, userId, examId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取问卷题目列表
     *
     * @param appId
     * @param userId
     * @param examId
     * @return
     */
    public Observable<BBDPageListEntity<ExamTopicResp>> getExamTopicList(String appId, long userId, String examId) {
        return mNet.getApi().getExamTopicList(appId, userId, examId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 是否结束对话
     *
     * @param appId
     * @param userId
     * @param orderId
     * @param userAccountId
     * @return
     */
    public Observable<ChartStatusResp> isEnd(String appId, long userId, String orderId, String userAccountId) {
        return mNet.getApi().isEnd(appId, userId, orderId, userAccountId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取用户分类
     *
     * @param appId
     * @param userId
     * @return
     */
    public Observable<BBDPageListEntity<PatientTypeResp>> patientType(String appId, long userId) {
        return mNet.getApi().patientType(appId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 按分类查看用户
     *
     * @param appId
     * @param userId
     * @param pageNum
     * @param pageSize
     * @param keyword
     * @param sourceTag
     * @return
     */
    public Observable<PatientListResp> patientList(String appId, long userId, int pageNum, int pageSize, String keyword, Integer sourceTag) {
        // sourceTag is a boxed Integer and may be null; keyword is a String that is also forwarded
        // without any check.
        return mNet.getApi().patientList(appId, userId, pageNum, pageSize, keyword, sourceTag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 会员服务计划列表
     *
     * @param appId
     * @param userId
     * @param pageNum
     * @param pageSize
     * @param timeStatus    服务起止时间：0-进行中 1-尚未开始 2-已结束
     * @param processStatus 计划进度状态：0-进行中 1-已结束
     * @return
     */
    public Observable<DiagnosisPlanResp> diagnosisList(String appId, long userId, int pageNum, int pageSize, int timeStatus, int processStatus) {
        // timeStatus and processStatus are adjacent ints after the paging pair; a transposition
        // compiles.
        return mNet.getApi().diagnosisList(appId, userId, pageNum, pageSize, timeStatus, processStatus)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 服务计划详情
     *
     * @param appId
     * @param userId
     * @param objectId
     * @return
     */
    public Observable<DiagnosisDetailsResp> diagnosisDetail(String appId, long userId, int objectId) {
        return mNet.getApi().diagnosisDetail(appId, userId, objectId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取药品
     *
     * @param appId
     * @param userId
     * @param type
     * @return
     */
    public Observable<BBDPageListEntity<String>> drugs(String appId, long userId, int type) {
        // The result is a page of plain Strings rather than typed items.
        return mNet.getApi().drugs(appId, userId, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 添加随访/修改
     *
     * @param appId
     * @param userId
     * @param bodyMap
     * @return
     */
    public Observable<Object> addOrEdit(String appId, long userId, Map<String, Object> bodyMap) {
        return mNet.getApi().addOrEdit(appId, userId, bodyMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 随访详情
     *
     * @param appId
     * @param userId
     * @param accountId
     * @param typeEnum  1：文章.2:视频
     * @return
     */
    public Observable<FollowUpResp> followUpDetail(String appId, long userId, int accountId, int typeEnum) {
        return mNet.getApi().followUpDetail(appId, userId, accountId, typeEnum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取会员测量结果列表
     *
     * @param appId
     * @param userId
     * @param pageNum
     * @param pageSize
     * @param indicatorType 指标类型，1：血压，2：心率，3：血糖，4：体温，5：血氧，6：脉率，7：呼吸，8：体重，9：BMI（同时传入体重、身高），10：血常规，17：梅毒螺旋体抗体定性，18：梅毒螺旋体抗体定
     * @return
     */
    public Observable<BBDPageListEntity<TemperatureRecordResp>> measurementResultList(String appId, long userId, int pageNum, int pageSize, int indicatorType) {
        return mNet.getApi().measurementResultList(appId, userId, pageNum, pageSize, indicatorType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取预约信息
     *
     * @param appId
     * @param userId
     * @param pageToken
     * @param pageSize
     * @param checkTag  0-历史 ,1-待确认 ,2-确认 ,3-取消
     * @return
     */
    public Observable<BBDPageListEntity<AppointmentResp>> getAppointmentList(String appId, long userId, String pageToken, String pageSize, int checkTag) {
        // pageToken and pageSize are Strings in this method, unlike the int paging arguments
        // elsewhere in this class, so callers must convert them. checkTag stays an int.
        return mNet.getApi().getAppointmentList(appId, userId, pageToken, pageSize, checkTag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 预约信息、修改状态
     *
     * @param appId
     * @param userId
     * @param bodyMap
     * @return
     */
    public Observable<Object> updateSchedul(String appId, long userId, Map<String, Object> bodyMap) {
        return mNet.getApi().updateSchedul(appId, userId, bodyMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取体温明细
     *
     * @param appId
     * @param userId
     * @param docMemberId
     * @return
     */
    public Observable<TempDetailsResp> tempinfo(String appId, long userId, int docMemberId) {
        return mNet.getApi().tempinfo(appId, userId, docMemberId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 体温查看记录
     *
     * @param appId
     * @param userId
     * @return
     */
    public Observable<Object> click(String appId, long userId) {
        return mNet.getApi().click(appId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 对话窗口查看问卷详情
     *
     * @param appId
     * @param userId
     * @param current
     * @param size
     * @param exportForeignKey
     * @param type
     * @return
     */
    public Observable<AskResp> getQuestionnaireDetail(String appId, long userId, int current, int size, String exportForeignKey, String type) {
        // current and size page the result, and exportForeignKey and type are adjacent Strings.
        return mNet.getApi().getQuestionnaireDetail(appId, userId, current, size, exportForeignKey, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 保存模板
     *
     * @param appId
     * @param userId
     * @param bodyMap
     * @return
     */
    public Observable<Object> saveReplyTempMsg(String appId, long userId, Map<String, Object> bodyMap) {
        return mNet.getApi().saveReplyTempMsg(appId, userId, bodyMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取模板
     *
     * @param appId
     * @param userId
     * @param pageIndex
     * @param pageSize
     * @return
     */
    public Observable<BBDPageListEntity<ModelResp>> getReplyTempMsg(String appId, long userId, int pageIndex, int pageSize) {
        return mNet.getApi().getReplyTempMsg(appId, userId, pageIndex, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取接诊设置
     *
     * @param appId
     * @param userId
     * @return
     */
    public Observable<BBDPageListEntity<SchedulingSettingResp>> getConsultTime(String appId, long userId) {
        return mNet.getApi().getConsultTime(appId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 保存接诊时间设置
     *
     * @param appId
     * @param userId
     * @param bodyMap
     * @return
     */
    public Observable<Object> saveConsultTime(String appId, long userId, Map<String, Object> bodyMap) {
        return mNet.getApi().saveConsultTime(appId, userId, bodyMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 学习排行榜
     *
     * @param appId
     * @param userId
     * @param pageToken
     * @param pageSize
     * @param areaCode
     * @param examId
     * @param checkTag
     * @return
     */
    public Observable<RankResp> getLearnRank(String appId, long userId, int pageToken, int pageSize, String areaCode, Integer examId, Integer checkTag) {
        // examId and checkTag are boxed Integers and may each be null; areaCode is a String. All
        // of them are forwarded in this order.
        return mNet.getApi().getLearnRank(appId, userId, pageToken, pageSize, areaCode, examId, checkTag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 转诊订单列表
     *
     * @param appId
     * @param userId
     * @param pageToken
     * @param pageSize
     * @param sourceTag
     * @return
     */
    public Observable<ReferralResp> orderListForSchool(String appId, long userId, int pageToken, int pageSize, int sourceTag) {
        return mNet.getApi().orderListForSchool(appId, userId, pageToken, pageSize, sourceTag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 转诊关联医生列表
     *
     * @param appId
     * @param userId
     * @return
     */
    public Observable<BBDPageListEntity<RelatedDoctorResp>> getScholRelatedDoctor(String appId, long userId) {
        return mNet.getApi().getScholRelatedDoctor(appId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 按时间查询转诊排班列表
     *
     * @param appId
     * @param userId
     * @param startTime
     * @param days
     * @param doctorId
     * @return
     */
    public Observable<BBDPageListEntity<ReferralSchedulResp>> schList(String appId, long userId, String startTime, int days, String doctorId) {
        // startTime is a String and days an int, so the range runs forward from startTime for that
        // many days as the server reads it. doctorId is a String.
        return mNet.getApi().schList(appId, userId, startTime, days, doctorId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 新增转诊的会员查询
     *
     * @param appId
     * @param userId
     * @param pageToken
     * @param size
     * @param cardId
     * @return
     */
    public Observable<BBDPageListEntity<ChildDiagnosisResp>> getChildService(String appId, long userId, int pageToken, String size, String cardId) {
        // size is a String while pageToken is an int; each is forwarded with its own type.
        return mNet.getApi().getChildService(appId, userId, pageToken, size, cardId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 预约转诊
     *
     * @param appId
     * @param userId
     * @param bodyMap
     * @return
     */
    public Observable<ReferralStatusResp> appointmentZgx(String appId, long userId, Map<String, Object> bodyMap) {
        return mNet.getApi().appointmentZgx(appId, userId, bodyMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 转诊订单详情
     *
     * @param appId
     * @param userId
     * @param orderId
     * @return
     */
    public Observable<ReferralDetailsResp> getOrderDetail(String appId, long userId, String orderId) {
        return mNet.getApi().getOrderDetail(appId, userId, orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 恢复诊断
     *
     * @param appId
     * @param userId
     * @param orderId
     * @return
     */
    public Observable<Object> resumeStudies(String appId, long userId, String orderId) {
        return mNet.getApi().resumeStudies(appId, userId, orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 取消转诊订单
     *
     * @param appId
     * @param userId
     * @param orderId
     * @param cancelReason
     * @param startDate
     * @param endDate
     * @param pageIndex
     * @param pageSize
     * @return
     */
    public Observable<Object> cancelOrder(String appId, long userId, String orderId, String cancelReason, String startDate,
                                          String endDate, int pageIndex, int pageSize) {
        // All eight values, including the date range and paging arguments, are forwarded in order
        // alongside cancelReason; none is derived or defaulted here.
        return mNet.getApi().cancelOrder(appId, userId, orderId, cancelReason, startDate, endDate, pageIndex, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 转诊订单备注修改
     *
     * @param appId
     * @param userId
     * @param bodyMap
     * @return
     */
    public Observable<Object> orderDescSave(String appId, long userId, Map<String, Object> bodyMap) {
        return mNet.getApi().orderDescSave(appId, userId, bodyMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 会员诊断获取
     *
     * @param appId
     * @param userId
     * @param mid
     * @return
     */
    public Observable<DiagnosisRecordResp> getMedcialRecord(String appId, long userId, String mid) {
        return mNet.getApi().getMedcialRecord(appId, userId, mid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取成果配置列表
     *
     * @param appId
     * @param userId
     * @param pageIndex
     * @param pageSize
     * @return
     */
    public Observable<BBDPageListEntity<AchievementsResp>> getAchievementslList(String appId, long userId, int pageIndex, int pageSize) {
        return mNet.getApi().getAchievementslList(appId, userId, pageIndex, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取成果指标详情列表
     *
     * @param appId
     * @param userId
     * @param lockingId
     * @return
     */
    public Observable<AchievementsDetailsResp> getAchievementslList(String appId, long userId, String lockingId) {
        // This overload shares its name with the paged getAchievementslList above, but it forwards
        // to getAchievementslDetails and returns a single AchievementsDetailsResp rather than a
        // page list. Only the single String argument selects it; passing two ints picks the list
        // version instead.
        return mNet.getApi().getAchievementslDetails(appId, userId, lockingId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 是否有评估数据
     *
     * @param appId
     * @param userId
     * @param orderId
     * @return
     */
    public Observable<AssessmentStatusResp> isAssessment(String appId, long userId, String orderId) {
        return mNet.getApi().isAssessment(appId, userId, orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 品牌建设评估保存
     *
     * @param appId
     * @param userId
     * @param bodyMap
     * @return
     */
    public Observable<Object> assessment(String appId, long userId, Map<String, String> bodyMap) {
        return mNet.getApi().assessment(appId, userId, bodyMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 查询品牌建设数据
     *
     * @param appId
     * @param userId
     * @return
     */
    public Observable<PublicityResp> getPublicityDetails(String appId, long userId) {
        return mNet.getApi().getPublicityDetails(appId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取导诊医生列表
     *
     * @param appId
     * @param userId
     * @param pageIndex
     * @param pageSize
     * @return
     */
    public Observable<BBDPageListEntity<MentoringDisplayResp>> claimList(String appId, long userId, int pageIndex, int pageSize) {
        return mNet.getApi().claimList(appId, userId, pageIndex, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 按医生类型查询在线医生列表
     *
     * @param appId
     * @param userId
     * @return
     */
    public Observable<MentoringRankResp> doctorList(String appId, long userId) {
        return mNet.getApi().doctorList(appId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 更新在线状态
     *
     * @param appId
     * @param userId
     * @param docName
     * @param onlineState
     * @return
     */
    public Observable<Object> updateOnline(String appId, long userId, String docName, int onlineState) {
        return mNet.getApi().updateOnline(appId, userId, docName, onlineState)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 根据关键字模糊搜索疾病列表
     *
     * @param appId
     * @param userId
     * @param kw
     * @param pageIndex
     * @param pageSize
     * @return
     */
    public Observable<DiseaseResp> diseaseList(String appId, long userId, String kw, int pageIndex, int pageSize) {
        return mNet.getApi().diseaseList(appId, userId, kw, pageIndex, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 查看推药ACC列表
     *
     * @param appId
     * @param userId
     * @param orderId
     * @param pageIndex
     * @param pageSize
     * @param sheetId
     * @param drugPushType
     * @return
     */
    public Observable<AccListResp> accList(String appId, long userId, String orderId, int pageIndex, int pageSize, String sheetId, String drugPushType) {
        return mNet.getApi().accList(appId, userId, orderId, pageIndex, pageSize, sheetId, drugPushType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 推荐药品列表(哮喘)
     *
     * @param appId
     * @param userId
     * @param orderId
     * @param pageIndex
     * @param pageSize
     * @param sheetId
     * @return
     */
    public Observable<AccListResp> asthmaAccList(String appId, long userId, String orderId, int pageIndex, int pageSize, String sheetId) {
        // Same arguments as accList apart from drugPushType, and it reaches the asthma variant of
        // the AppApi call.
        return mNet.getApi().asthmaAccList(appId, userId, orderId, pageIndex, pageSize, sheetId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 推药详情列表
     *
     * @param appId
     * @param userId
     * @param id
     * @return
     */
    public Observable<ChildInfoResp> info(String appId, long userId, String id) {
        return mNet.getApi().info(appId, userId, id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取分类列表
     *
     * @param appId
     * @param userId
     * @return
     */
    public Observable<TypeListResp> typeList(String appId, long userId) {
        return mNet.getApi().typeList(appId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 推药(处方)
     *
     * @param appId
     * @param userId
     * @param bodyMap
     * @return
     */
    public Observable<PresciptionUnique> recipe(String appId, long userId, Map<String, Object> bodyMap) {
        return mNet.getApi().recipe(appId, userId, bodyMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 处方列表
     *
     * @param appId
     * @param userId
     * @param pageIndex
     * @param pageSize
     * @param orderId
     * @param status
     * @param historyUhid
     * @return
     */
    public Observable<MyPrescriptionResp> prescriptionList(String appId, long userId, int pageIndex, int pageSize, String orderId, Integer status, int historyUhid) {
        // status is a boxed Integer and may be null, while historyUhid is a primitive int and
        // always has a value.
        return mNet.getApi().prescriptionList(appId, userId, pageIndex, pageSize, orderId, status, historyUhid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 处方详情
     *
     * @param appId
     * @param userId
     * @param rid
     * @return
     */
    public Observable<RecipeResp> recipeInfo(String appId, long userId, String rid) {
        return mNet.getApi().recipeInfo(appId, userId, rid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 更新处方
     *
     * @param appId
     * @param userId
     * @param rid
     * @return
     */
    public Observable<PresciptionUnique> synRecipe(String appId, long userId, String rid) {
        return mNet.getApi().synRecipe(appId, userId, rid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 审核处方
     *
     * @param appId
     * @param userId
     * @param bodyMap
     * @return
     */
    public Observable<Object> recipeCheck(String appId, long userId, Map<String, Object> bodyMap) {
        return mNet.getApi().recipeCheck(appId, userId, bodyMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 医案详情
     *
     * @param appId
     * @param userId
     * @param mid
     * @return
     */
    public Observable<MedicalRecordResp> medicalDetail(String appId, long userId, String mid) {
        return mNet.getApi().medicalDetail(appId, userId, mid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 正式处方删除
     *
     * @param appId
     * @param userId
     * @param rid
     * @return
     */
    public Observable<Object> deleteRecipe(String appId, long userId, String rid) {
        return mNet.getApi().deleteRecipe(appId, userId, rid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取检验检查字典列表
     *
     * @param appId
     * @param userId
     * @param keyword
     * @param pageIndex
     * @param pageSize
     * @param type  （0 检验列表，1 检查列表，2 手术列表）
     * @param sheetId
     * @return
     */
    public Observable<InspectionResp> inspectionAccList(String appId, long userId, String keyword, int pageIndex, int pageSize, int type, int sheetId) {
        // type and sheetId are adjacent ints after the paging pair, so a swap among these four
        // ints compiles.
        return mNet.getApi().inspectionAccList(appId, userId, keyword, pageIndex, pageSize, type, sheetId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 检验检查申请新增
     *
     * @param appId
     * @param userId
     * @param bodyMap
     * @return
     */
    public Observable<Object> addInspect(String appId, long userId,  Map<String, Object> bodyMap) {
        return mNet.getApi().addInspect(appId, userId, bodyMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取未审核的申请列表
     *
     * @param appId
     * @param userId
     * @param pageIndex
     * @param pageSize
     * @return
     */
    public Observable<BBDPageListEntity<ApplyIncomeResp>> unAuditList(String appId, long userId, int pageIndex, int pageSize) {
        return mNet.getApi().unAuditList(appId, userId, pageIndex, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取未审核收益费用明细
     *
     * @param appId
     * @param userId
     * @param cashId
     * @return
     */
    public Observable<BBDPageListEntity<CashDetailItemResp>> cashDetailInfo(String appId, long userId, int cashId) {
        return mNet.getApi().cashDetailInfo(appId, userId, cashId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取未审核收益详情
     *
     * @param appId
     * @param userId
     * @param orderId
     * @return
     */
    public Observable<BBDPageListEntity<IncomeImResp>> unAuditOrderDeatil(String appId, long userId, String orderId) {
        return mNet.getApi().unAuditOrderDeatil(appId, userId, orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取随访列表
     *
     * @param appId
     * @param userId
     * @param pageIndex
     * @param pageSize
     * @param mSex
     * @return
     */
    public Observable<BBDPageListEntity<FollowUpResp>> followUpList(String appId, long userId, int pageIndex, int pageSize, int mSex) {
        // pageIndex, pageSize and mSex are adjacent ints; their order differs from getsymptomList,
        // which puts mSex first.
        return mNet.getApi().followUpList(appId, userId, pageIndex, pageSize, mSex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 案例详情
     *
     * @param appId
     * @param userId
     * @param show
     * @param lastId
     * @param settingId
     * @return
     */
    public Observable<CaseDetailResp> caseDetail(String appId, long userId, int show, String lastId, String settingId) {
        // show is an int, while lastId and settingId are adjacent Strings forwarded in that order.
        return mNet.getApi().caseDetail(appId, userId, show, lastId, settingId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 分组查看随访
     *
     * @param appId
     * @param userId
     * @param caseId
     * @return
     */
    public Observable<BBDPageListEntity<FollowUpMessageResp>> smsfollowList(String appId, long userId, String caseId) {
        return mNet.getApi().smsfollowList(appId, userId, caseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 保存数据
     *
     * @param appId
     * @param userId
     * @param bodyMap
     * @return
     */
    public Observable<Object> smsFollow(String appId, long userId, Map<String, Object> bodyMap) {
        return mNet.getApi().smsFollow(appId, userId, bodyMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取医生的服务列表
     *
     * @param appId
     * @param userId
     * @return
     */
    public Observable<BBDPageListEntity<ServiceTypeResp>> getDoctorService(String appId, long userId) {
        return mNet.getApi().getDoctorService(appId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 处方单笔查询（处方检查）
     *
     * @param appId
     * @param userId
     * @param rid    处方号
     * @return
     */
    public Observable<PrescriptionResp> isPrescription(String appId, long userId, String rid) {
        return mNet.getApi().isPrescription(appId, userId, rid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取会员是否可取消数据
     * 0-该会员存在已结束会员，或无相关链接 1-会员存在健康档案、问卷、随访等链接，可进行结束操作 2-会员不存在已结束会员，且无相关健康档案、问卷、随访等链接，可进行删除操作，结束原因输入框必输,下拉为空 3-会员存在IM、进行中订单，或预约未处理
     *
     * @param appId
     * @param userId
     * @param uhid   会员ID
     * @param type
     * @return
     */
    public Observable<StatusResp> isCancel(String appId, long userId, String uhid, String type) {
        // uhid is a String here, while getChild takes it as an int, so callers holding one form
        // must convert it for the other.
        return mNet.getApi().isCancel(appId, userId, uhid, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取成交单详细数据
     *
     * @param appId
     * @param userId
     * @param pageIndex
     * @param startTime
     * @param doctorFee
     * @param endTime
     * @param doctorTitleFee
     * @param tabFee
     * @param payStartTime
     * @param payEndTime
     * @return
     */
    public Observable<AccTotalResp> accTotal(String appId, long userId, int pageIndex, String startTime, Double doctorFee,
                                             String endTime, Double doctorTitleFee, String tabFee, String payStartTime,
                                             String payEndTime) {
        // Ten positional arguments, several of them adjacent Strings, are forwarded in exactly
        // this order. The order interleaves startTime, doctorFee and endTime, and a swap between
        // any two String parameters still compiles. The Double fees are boxed, so null passes
        // straight through.
        return mNet.getApi().accTotal(appId, userId, pageIndex, startTime, doctorFee, endTime, doctorTitleFee, tabFee, payStartTime, payEndTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 保存处方签名信息
     *
     * @param appId
     * @param userId
     * @param rid
     * @param filePath
     * @return
     */
    public Observable<Object> savePrescriptionImgPath(String appId, long userId, String rid, String filePath) {
        return mNet.getApi().savePrescriptionImgPath(appId, userId, rid, filePath)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取签到信息
     *
     * @param appId
     * @param userId
     * @return
     */
    public Observable<BBDPageListEntity<SignResp>> signList(String appId, long userId) {
        return mNet.getApi().signList(appId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取金币日月周任务列表
     *
     * @param appId
     * @param userId
     * @param tabFee
     * @return
     */
    public Observable<BBDPageListEntity<TaskResp>> taskList(String appId, long userId, int tabFee) {
        return mNet.getApi().taskList(appId, userId, tabFee)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 签到
     *
     * @param appId
     * @param userId
     * @param signTag
     * @return
     */
    public Observable<Object> sign(String appId, long userId, String signTag) {
        return mNet.getApi().sign(appId, userId, signTag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 金币余额查询
     *
     * @param appId
     * @param userId
     * @return
     */
    public Observable<ScoreResp> balance(String appId, long userId) {
        return mNet.getApi().balance(appId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 简单的金币任务完成接口
     *
     * @param appId
     * @param userId
     * @param keyTag
     * @return
     */
    public Observable<Object> receiveAwards(String appId, long userId, String keyTag) {
        return mNet.getApi().receiveAwards(appId, userId, keyTag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 金币变更记录的列表
     *
     * @param appId
     * @param userId
     * @param taskType
     * @param size
     * @param pageToken
     * @return
     */
    public Observable<BBDPageListEntity<TaskScoreResp>> changeList(String appId, long userId, String taskType, int size, int pageToken) {
        // taskType is a String, and it is followed by size and pageToken as ints, in that order.
        return mNet.getApi().changeList(appId, userId, taskType, size, pageToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 任务奖励详情
     *
     * @param appId
     * @param userId
     * @param accountTag 注意传的是account的key
     * @return
     */
    public Observable<RewardDetailResp> taskDetail(String appId, long userId, String accountTag) {
        return mNet.getApi().taskDetail(appId, userId, accountTag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 创建订单
     *
     * @param appId
     * @param userId
     * @param acc
     * @param objectId
     * @return
     */
    public Observable<PayOrderResp> creatOrder(String appId, long userId, String acc, String objectId) {
        // acc and objectId are adjacent Strings; swapping them still compiles.
        return mNet.getApi().creatOrder(appId, userId, acc, objectId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取支付地址
     *
     * @param appId
     * @param userId
     * @param orderId
     * @param payType
     * @param payPlatform
     * @return
     */
    public Observable<PayResp> pay(String appId, long userId, String orderId, String payType, String payPlatform) {
        // orderId, payType and payPlatform are three adjacent Strings; their order matters and the
        // compiler does not enforce it.
        return mNet.getApi().pay(appId, userId, orderId, payType, payPlatform)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 已购买视频
     *
     * @param appId
     * @param userId
     * @param size
     * @param pageToken
     * @return
     */
    public Observable<BBDPageListEntity<MyCourseResp>> myBuyVideo(String appId, long userId, int size, int pageToken) {
        // size comes before pageToken; both are ints forwarded in this order.
        return mNet.getApi().myBuyVideo(appId, userId, size, pageToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 取消
     *
     * @param appId
     * @param userId
     * @param orderId
     * @param status
     * @param cancelReason
     * @return
     */
    public Observable<Object> cancel(String appId, long userId, String orderId, String status, String cancelReason) {
        return mNet.getApi().cancel(appId, userId, orderId, status, cancelReason)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 删除原因显示
     *
     * @param appId
     * @param userId
     * @param orderId
     * @return
     */
    public Observable<BBDPageListEntity<String>> cancelReason(String appId, long userId, String orderId) {
        // The cancellation reasons come back as a page of plain Strings.
        return mNet.getApi().cancelReason(appId, userId, orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 科室列表
     *
     * @param appId
     * @param userId
     * @param before
     * @return
     */
    public Observable<BBDPageListEntity<DepartResp>> getDept(String appId, long userId, int before) {
        return mNet.getApi().getDept(appId, userId, before)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 是否可删除处方
     *
     * @param appId
     * @param userId
     * @param rid
     * @return
     */
    public Observable<StatusResp> isDeleteRecipe(String appId, long userId, String rid) {
        return mNet.getApi().isDeleteRecipe(appId, userId, rid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 处方频率
     *
     * @param appId
     * @param userId
     * @param startTime
     * @param endTime
     * @return
     */
    public Observable<OverPlusResp> prescriptionOverplus(String appId, long userId, String startTime, String endTime) {
        // startTime and endTime are adjacent Strings; a swap compiles and is sent unchanged.
        return mNet.getApi().prescriptionOverplus(appId, userId, startTime, endTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 是否审核处方
     *
     * @param appId
     * @param userId
     * @param rid
     * @return
     */
    public Observable<StatusResp> isCheckRecipe(String appId, long userId, String rid) {
        return mNet.getApi().isCheckRecipe(appId, userId, rid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取已结束会员列表
     *
     * @param appId
     * @param userId
     * @param pageNum
     * @param pageSize
     * @param isFurther 是否进阶   0-否  1-是
     * @return
     */
    public Observable<BBDPageListEntity<ExpiredPatientResp>> expiredPatientList(String appId, long userId, int pageNum, int pageSize, String isFurther) {
        // isFurther is a String, so the documented 0/1 flag is sent as text.
        return mNet.getApi().expiredPatientList(appId, userId, pageNum, pageSize, isFurther)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 个人中心订单列表
     *
     * @param appId
     * @param userId
     * @param pageNum
     * @param pageSize
     * @param evaluate 1-待接诊 2-进行中 3-待评价 4-结束
     * @return
     */
    public Observable<BBDPageListEntity<OderResp>> orderList(String appId, long userId, int pageNum, int pageSize, String evaluate) {
        // evaluate is a String carrying the documented numeric states; nothing here checks that it
        // falls in the range 1 to 4.
        return mNet.getApi().orderList(appId, userId, pageNum, pageSize, evaluate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 个人中心订单列表详情
     *
     * @param appId
     * @param userId
     * @param tid    咨询单据号
     * @param status 1 提现申请 -1 结束咨询
     * @return
     */
    public Observable<BBDPageListEntity<IncomeImResp>> orderDetail(String appId, long userId, String tid, String status) {
        // status is a String and may be negative, as in "-1"; it is forwarded unparsed.
        return mNet.getApi().orderDetail(appId, userId, tid, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 预约列表是否响应开关
     *
     * @param appId
     * @param userId
     * @return
     */
    public Observable<ReservationScheduleResp> getIsReservationSchedule(String appId, long userId) {
        return mNet.getApi().getIsReservationSchedule(appId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 是否开启服务预约开关
     *
     * @param appId
     * @param userId
     * @param status
     * @return
     */
    public Observable<Object> setIsReservationSchedule(String appId, long userId, int status) {
        return mNet.getApi().setIsReservationSchedule(appId, userId, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 保存银行账户
     *
     * @param appId
     * @param userId
     * @param bodyMap
     * @return
     */
    public Observable<Object> saveBank(String appId, long userId, Map<String, String> bodyMap) {
        return mNet.getApi().saveBank(appId, userId, bodyMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取银行名称列表
     *
     * @param appId
     * @param userId
     * @return
     */
    public Observable<BBDPageListEntity<String>> getBankNameList(String appId, long userId) {
        // The bank names arrive as a page of plain Strings.
        return mNet.getApi().getBankNameList(appId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取药品的type列表
     *
     * @param appId
     * @param userId
     * @return
     */
    public Observable<DrugsTypes> getDrugsTypeList(String appId, long userId) {
        return mNet.getApi().getDrugsTypeList(appId, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取药品分页
     *
     * @param appId
     * @param userId
     * @param pageIndex
     * @param pageSize
     * @param sheetTab
     * @param sheetId
     * @return
     */
    public Observable<AccListResp> getDrugsList(String appId, long userId, int pageIndex, int pageSize, String sheetTab, Integer sheetId) {
        // sheetId is a boxed Integer and may be null. sheetTab is a String; both are forwarded
        // unchanged.
        return mNet.getApi().getDrugsList(appId, userId, pageIndex, pageSize, sheetTab, sheetId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取哮喘药品分页
     *
     * @param appId
     * @param userId
     * @param pageIndex
     * @param pageSize
     * @param sheetTab
     * @param sheetId
     * @return
     */
    public Observable<AccListResp> getAsthmaDrugsList(String appId, long userId, int pageIndex, int pageSize, String sheetTab, Integer sheetId) {
        // Same parameter shape as getDrugsList, with a nullable Integer sheetId, but it reaches
        // the asthma variant of the AppApi call.
        return mNet.getApi().getAsthmaDrugsList(appId, userId, pageIndex, pageSize, sheetTab, sheetId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 会员病史列表
     *
     * @param appId
     * @param userId
     * @param pageIndex
     * @param pageSize
     * @param orderId
     * @return
     */
    public Observable<HistoryListBean> getHistoryList(String appId, long userId, int pageIndex, int pageSize, String orderId) {
        return mNet.getApi().getHistoryList(appId, userId, pageIndex, pageSize, orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 会员病史对象
     *
     * @param appId
     * @param userId
     * @param mid
     * @param showTag 展示标签（0.基本信息 1.实验室检查 2.专科检查 ）
     * @return
     */
    public Observable<HistoryDetailResp> getHistoryDetail(String appId, long userId, String mid, String showTag) {
        // showTag is a String, so its documented 0 to 2 values are sent as text.
        return mNet.getApi().getHistoryDetail(appId, userId, mid, showTag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 问卷分页查询
     *
     * @param appId
     * @param userId
     * @param pageNum
     * @param pageSize
     * @param sourceTag 来源标签（0-全部 1-医院 2-自建）
     * @return
     */
    public Observable<BBDPageListEntity<ExamItemResp>> getExamListResp(String appId, long userId, int pageNum, int pageSize, int sourceTag) {
        return mNet.getApi().getExamListResp(appId, userId, pageNum, pageSize, sourceTag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 已做问卷详情
     *
     * @param appId
     * @param userId
     * @param exporId
     * @return
     */
    public Observable<ExamDetailResp> getExamSubmitDetail(String appId, long userId, int exporId) {
        return mNet.getApi().getExamSubmitDetail(appId, userId, exporId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
