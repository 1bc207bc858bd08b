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
     * @param phoneNo
     * @param code
     * @return
     */
    public Observable<LoginResp> login(String sign, long reqTime, String phoneNo, String code) {
        return mNet.getApi().login(sign, reqTime, phoneNo, code)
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
     * @param beginTime
     * @param endTime
     * @param deptId
     * @param keyword
     * @param pageIndex
     * @return
     */
    public Observable<BBDPageListEntity<OrderResp>> getOrderList(String sign, long reqTime, String beginTime, String endTime,
                                                                 Long deptId, String keyword, int pageIndex) {
        // deptId is a boxed Long, so null can be passed and reaches AppApi unchanged.
        // getConsulList takes deptId as a primitive long and cannot receive null.
        return mNet.getApi().getOrderList(sign, reqTime, beginTime, endTime, deptId, keyword, pageIndex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 获取会诊列表
     *
     * @param sign
     * @param reqTime
     * @param orderId
     * @param conType
     * @param deptId
     * @return
     */
    public Observable<BBDPageListEntity<ConsulResp>> getConsulList(String sign, long reqTime, String orderId, String conType, long deptId) {
        // deptId is a primitive long here, so "no department" cannot be expressed as null; callers
        // must pass a concrete value.
        return mNet.getApi().getConsulList(sign, reqTime, orderId, conType, deptId)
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
        // four-argument form with userAccountId ends a member service. Because both return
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
     * @param module
     * @param bodyMap
     * @return
     */
    public Observable<Object> addFeedback(String sign, long reqTime, String module, Map<String, String> bodyMap) {
        // The body map is handed to AppApi as given. This class adds no keys, validates none and
        // does not look at module.
        return mNet.getApi().addFeedback(sign, reqTime, module, bodyMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 查看收益
     *
     * @param sign
     * @param reqTime
     * @param consultType
     * @param orderId
     * @param searchType
     * @param pageIndex
     * @return
     */
    public Observable<IncomResp> getIncomeList(String sign, long reqTime, String consultType, String orderId, String searchType, int pageIndex) {
        // consultType, orderId and searchType are adjacent Strings forwarded in this order;
        // swapping any two still compiles.
        return mNet.getApi().getIncomeList(sign, reqTime, consultType, orderId, searchType, pageIndex)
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
     * @param phoneNo
     * @return
     */
    public Observable<Object> call(String sign, long reqTime, String phoneNo) {
        return mNet.getApi().call(sign, reqTime, phoneNo)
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
     * @param content
     * @return
     */
    public Observable<ShareResp> crash(String sign, long reqTime, String content) {
        return mNet.getApi().crash(sign, reqTime, content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 筛选患者查询
     *
     * @param sign
     * @param reqTime
     * @param orderId         订单ID
     * @param signStatus      签约状态：0全部；1待签约；2待服务；3已结束
     * @param defaultPageSize 成员分页每页条数
     * @param nextPageInfo    下一页信息
     * @return
     */
    public Observable<BBDPageListEntity<ExpandPatientResp>> getPatients(String sign, long reqTime, String orderId, String signStatus,
                                                                        Integer defaultPageSize, String nextPageInfo) {
        // defaultPageSize is a boxed Integer and may be null. Paging follows the nextPageInfo
        // string rather than a page number, so a given page cannot be requested by index through
        // this method.
        return mNet.getApi().getPatients(sign, reqTime, orderId, signStatus, defaultPageSize, nextPageInfo)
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
     * @param msgType 消息类型：0系统通知、1健康提醒、2随访提醒、3用药提醒
     * @param size    每页条数
     * @param currPag 当前页
     * @return
     */
    public Observable<MsgResp> getMsgList(String sign, long reqTime, int msgType, int size, int currPag) {
        // msgType, size and currPag are three adjacent ints, so a transposition compiles and is
        // sent unchanged.
        return mNet.getApi().getMsgList(sign, reqTime, msgType, size, currPag)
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
     * @param mSex
     * @param pageIndex
     * @param maxPageSize
     * @return
     */
    public Observable<BBDPageListEntity<PatientDetailsResp>> getsymptomList(String sign, long reqTime, int mSex, int pageIndex, int maxPageSize) {
        // mSex, pageIndex and maxPageSize are adjacent ints forwarded in order.
        return mNet.getApi().getsymptomList(sign, reqTime, mSex, pageIndex, maxPageSize)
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
     * @param msgId
     * @return
     */
    public Observable<Object> updateMsg(String sign, long reqTime, int msgId) {
        return mNet.getApi().updateMsg(sign, reqTime, msgId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取图文讲解
     *
     * @param sign
     * @param reqTime
     * @param articleTag
     * @param userAccountId
     * @param pageIndex
     * @param pageSize
     * @return
     */
    public Observable<BBDPageListEntity<GraphicResp>> imList(String sign, long reqTime, int articleTag, long userAccountId, int pageIndex, int pageSize) {
        return mNet.getApi().imList(sign, reqTime, articleTag, userAccountId, pageIndex, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 分页获取咨询和跟进对话信息
     *
     * @param sign
     * @param reqTime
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
    public Observable<BBDPageListEntity<ImMsgResp>> imDataList(String sign, long reqTime, String title, String pageToken, String category, int size,
                                                               long userAccountId, String startTime, String endTime, String msgContent, String fromUserType) {
        // Eleven positional arguments, with runs of String parameters such as title, pageToken and
        // category, or startTime, endTime, msgContent and fromUserType. A transposition compiles
        // and is sent unchanged. Paging here uses the String pageToken, not an index.
        return mNet.getApi().imDataList(sign, reqTime, title, pageToken, category, size, userAccountId, startTime, endTime, msgContent, fromUserType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 获取收益总览和收益时间轴
     *
     * @param sign
     * @param reqTime
     * @param timeChartTag
     * @param overViewTag
     * @return
     */
    public Observable<OverPlusResp> overplus(String sign, long reqTime, String timeChartTag, String overViewTag) {
        // timeChartTag and overViewTag are adjacent Strings, forwarded in this order.
        return mNet.getApi().overplus(sign, reqTime, timeChartTag, overViewTag)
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
     * @param startTime
     * @param endTime
     * @param mark
     * @param evaluate
     * @param size
     * @return
     */
    public Observable<BBDPageListEntity<EvelutionResp>> orderMarkDetail(String sign, long reqTime, String startTime, String endTime, int mark, int evaluate, int size) {
        // mark, evaluate and size are adjacent ints, and startTime and endTime are adjacent
        // Strings; all of them are forwarded in this order.
        return mNet.getApi().orderMarkDetail(sign, reqTime, startTime, endTime, mark, evaluate, size)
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
     * @param questionTag
     * @param maxPageSize
     * @return
     */
    public Observable<BBDPageListEntity<HeathResp>> heathList(String sign, long reqTime, int childId, int questionTag, int maxPageSize) {
        return mNet.getApi().heathList(sign, reqTime, childId, questionTag, maxPageSize)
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
     * @param type
     * @param pageIndex
     * @param pageSize
     * @return
     */
    public Observable<BBDPageListEntity<ExamResp>> getExamList(String sign, long reqTime, int type, int pageIndex, int pageSize) {
        return mNet.getApi().getExamList(sign, reqTime, type, pageIndex, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 请教列表
     *
     * @param sign
     * @param reqTime
     * @param pageIndex
     * @param pageSize
     * @param keyword
     * @return
     */
    public Observable<AskResp> getAskList(String sign, long reqTime, int pageIndex, int pageSize, String keyword) {
        return mNet.getApi().getAskList(sign, reqTime, pageIndex, pageSize, keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 参与问卷
     *
     * @param sign
     * @param reqTime
     * @param examId
     * @param borrowId
     * @return
     */
    public Observable<Object> joinExam(String sign, long reqTime, String examId, String borrowId) {
        return mNet.getApi().joinExam(sign, reqTime, examId, borrowId)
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
     * @param borrowId
     * @return
     */
    public Observable<Object> submitExam(String sign, long reqTime, String examId, String borrowId) {
        return mNet.getApi().submitExam(sign, reqTime, examId, borrowId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 密码登录
     *
     * @param sign
     * @param reqTime
     * @param loginName
     * @param pwd
     * @param pageIndex
     * @return
     */
    public Observable<LoginResp> passwordLogin(String sign, long reqTime, String loginName, String pwd, int pageIndex) {
        return mNet.getApi().passwordLogin(sign, reqTime, loginName, pwd, pageIndex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 忘记密码
     *
     * @param sign
     * @param reqTime
     * @param loginName
     * @param code
     * @param newPwd
     * @return
     */
    public Observable<Object> forgetPassword(String sign, long reqTime, String loginName, String code, String newPwd) {
        return mNet.getApi().forgetPassword(sign, reqTime, loginName, code, newPwd)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取科室列表
     *
     * @param sign
     * @param reqTime
     * @param hospitalId
     * @return
     */
    public Observable<BBDPageListEntity<DepartmentResp>> getDepartmentList(String sign, long reqTime, int hospitalId) {
        return mNet.getApi().getDepartmentList(sign, reqTime, hospitalId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 获取医生职称列表
     *
     * @param sign
     * @param reqTime
     * @param professionalTag
     * @return
     */
    public Observable<BBDPageListEntity<JobTitleResp>> getDoctorTitles(String sign, long reqTime, int professionalTag) {
        return mNet.getApi().getDoctorTitles(sign, reqTime, professionalTag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }



    /**
     * 获取所属医院列表
     *
     * @return
     */
    public Observable<BBDPageListEntity<HospitalResp>> getStations(String sign, long reqTime, String proviceCode, String cityCode, String areaCode, String hospitalLevelTag,
                                                                   int hotTag, int defaultPageSize, int jumpPage,String currentJumpIndex,String startJumpIndex,String scrollTag, String keyWord) {
        // Thirteen arguments go through in declared order, and currentJumpIndex, startJumpIndex
        // and scrollTag are consecutive Strings the compiler cannot tell apart. Paging is driven
        // by jumpPage and the jump-index strings rather than a single page number.
        return mNet.getApi().getStations(sign, reqTime, proviceCode, cityCode, areaCode, hospitalLevelTag, hotTag, defaultPageSize, jumpPage,currentJumpIndex,startJumpIndex,scrollTag, keyWord)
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
     * @param pageIndex
     * @param pageSize
     * @param checkTag
     * @return
     */
    public Observable<BussinessResp> bussinessList(String sign, long reqTime, int pageIndex, int pageSize, int checkTag) {
        return mNet.getApi().bussinessList(sign, reqTime, pageIndex, pageSize, checkTag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 医生信息更新
     *
     * @param sign
     * @param reqTime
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
    public Observable<Object> updateDoc(String sign, long reqTime, String docName, String docImage, String deptId, String hospitalId, String professionalCode, Integer imageInfo, String skill, String professionalDescription, int sex, Integer areaCode) {
        // Keep this separate from the Map-based updateDoc further down; the two are told apart
        // only by their parameter lists. In this form imageInfo and areaCode are boxed Integers,
        // so null can be passed and is forwarded as is, while sex is a primitive int and always
        // carries a value.
        return mNet.getApi().updateDoc(sign, reqTime, docName, docImage, deptId, hospitalId, professionalCode, imageInfo, skill, professionalDescription, sex, areaCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 验证码身份验证
     *
     * @param sign
     * @param reqTime
     * @param sourceTag
     * @return
     */
    public Observable<IdentifyResp> getVercifyDoc(String sign, long reqTime, int sourceTag) {
        return mNet.getApi().getVercifyDoc(sign, reqTime, sourceTag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取问卷状态
     *
     * @param sign
     * @param reqTime
     * @param startTime
     * @param endTime
     * @param checkTag
     * @return
     */
    public Observable<ExamStatusResp> getExamStatus(String sign, long reqTime, String startTime, String endTime, Integer checkTag) {
        // checkTag is a boxed Integer, so null can be passed and is forwarded unchanged; this
        // class supplies no default.
        return mNet.getApi().getExamStatus(sign, reqTime, startTime, endTime, checkTag)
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
     * @param pageIndex
     * @param pageSize
     * @param keyword
     * @param sourceTag
     * @return
     */
    public Observable<BBDPageListEntity<VideoResp>> videoAndLiveList(String sign, long reqTime, int pageIndex, int pageSize, String keyword, int sourceTag) {
        return mNet.getApi().videoAndLiveList(sign, reqTime, pageIndex, pageSize, keyword, sourceTag)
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
     * @param memberId
     * @param pageIndex
     * @param pageSize
     * @param sourceTag
     * @param followTag
     * @param keyword
     * @return
     */
    public Observable<BBDPageListEntity<FocusResp>> getEssayList(String sign, long reqTime, long memberId, int pageIndex, int pageSize, String sourceTag, int followTag, String keyword) {
        // memberId is a long, and sourceTag is a String while followTag is an int, so the two tags
        // cannot be swapped by mistake. keyword goes last.
        return mNet.getApi().getEssayList(sign, reqTime, memberId, pageIndex, pageSize, sourceTag, followTag, keyword)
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
     * @param docId
     * @param status
     * @return
     */
    public Observable<FocusStatusResp> follow(String sign, long reqTime, int docId, String status) {
        // docId is an int while status is a String, so the follow state is sent as text.
        return mNet.getApi().follow(sign, reqTime, docId, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 内容赞
     *
     * @param sign
     * @param reqTime
     * @param objectId
     * @param objectTag
     * @param ymd
     * @param interact  点赞传这个  0是取消点赞，1是点赞
     * @return
     */
    public Observable<ThumpResp> collection(String sign, long reqTime, String objectId, int objectTag, String ymd, String interact) {
        // interact is a String, so the 0/1 switch documented above has to be passed as "0" or "1".
        // videoCollection, by contrast, takes its status as an int.
        return mNet.getApi().collection(sign, reqTime, objectId, objectTag, ymd, interact)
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
     * @param currentAnswerId
     * @param pageIndex
     * @param pageSize
     * @return
     */
    public Observable<BBDPageListEntity<ReplyResp>> getReplyList(String sign, long reqTime, String objectId, Long currentAnswerId,
                                                                 int pageIndex, int pageSize) {
        // currentAnswerId is a boxed Long and may be null; it goes to AppApi as is, alongside the
        // page index and size.
        return mNet.getApi().getReplyList(sign, reqTime, objectId, currentAnswerId, pageIndex, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取问答列表（回复的评价）
     *
     * @param sign
     * @param reqTime
     * @param objectId        问答ID
     * @param commentId       评论的ID
     * @param fromUid
     * @param currentAnswerId 回复的ID
     * @param pageIndex
     * @return
     */
    public Observable<BBDPageListEntity<ReplyChildResp>> getReplyChildList(String sign, long reqTime, String objectId, String commentId,
                                                                           String fromUid, Long currentAnswerId, int pageIndex) {
        // currentAnswerId is a boxed Long and may be null. objectId, commentId and fromUid are
        // adjacent Strings forwarded in this order.
        return mNet.getApi().getReplyChildList(sign, reqTime, objectId, commentId, fromUid, currentAnswerId, pageIndex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 获取主题内所有回复和评论
     *
     * @param sign
     * @param reqTime
     * @param postsId
     * @param postsIdGroup
     * @param postsIdGroupCount
     * @param sourceTag
     * @param current
     * @param size
     * @return
     */
    public Observable<BBDPageListEntity<TalkResp>> onesReplyList(String sign, long reqTime,
                                                                 String postsId, String postsIdGroup,
                                                                 int postsIdGroupCount, String sourceTag,
                                                                 int current, int size) {
        // postsIdGroup is a String and postsIdGroupCount an int, and they are forwarded side by
        // side. current and size are the paging pair.
        return mNet.getApi().onesReplyList(sign, reqTime, postsId, postsIdGroup, postsIdGroupCount, sourceTag, current, size)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取用户信息
     *
     * @param sign
     * @param reqTime
     * @param type
     * @param followAccountId
     * @return
     */
    public Observable<PostUserInfoResp> getPostUserInfo(String sign, long reqTime, String type, String followAccountId) {
        return mNet.getApi().getPostUserInfo(sign, reqTime, type, followAccountId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 搜索帖子和视频
     *
     * @param sign
     * @param reqTime
     * @param keyword
     * @param sourceTag
     * @param pageToken
     * @param defaultPageSize
     * @param postsIdGroup
     * @return
     */
    public Observable<SearchResp> search(String sign, long reqTime, String keyword, String sourceTag, int pageToken, int defaultPageSize, String postsIdGroup) {
        // pageToken is an int here, while imDataList takes it as a String. defaultPageSize and
        // postsIdGroup follow it in this order.
        return mNet.getApi().search(sign, reqTime, keyword, sourceTag, pageToken, defaultPageSize, postsIdGroup)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取学习首页
     *
     * @param sign
     * @param reqTime
     * @param itemCode
     * @return
     */
    public Observable<StudyHomeResp> studyIndex(String sign, long reqTime, String itemCode) {
        return mNet.getApi().studyIndex(sign, reqTime, itemCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 学习计划
     *
     * @param sign
     * @param reqTime
     * @param itemCode
     * @return
     */
    public Observable<StudyPlanResp> scheduleInfo(String sign, long reqTime, String itemCode) {
        return mNet.getApi().scheduleInfo(sign, reqTime, itemCode)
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
     * @param sourceTag
     * @param currentAnswerId
     * @param pageSize
     * @return
     */
    public Observable<PlayReplyResp> getAllReplyList(String sign, long reqTime, int videoId, String sourceTag, Long currentAnswerId, int pageSize) {
        // currentAnswerId is a boxed Long and may be null. It is sent with pageSize but with no
        // page index, so the position in the list comes only from currentAnswerId.
        return mNet.getApi().getAllReplyList(sign, reqTime, videoId, sourceTag, currentAnswerId, pageSize)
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
     * @param deptId
     * @return
     */
    public Observable<BBDPageListEntity<TodoResp>> todoFunc(String sign, long reqTime, String deptId) {
        return mNet.getApi().todoFunc(sign, reqTime, deptId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取学生缺勤数据
     *
     * @param sign
     * @param reqTime
     * @param startTime
     * @param deptId
     * @return
     */
    public Observable<SchoolWorkResp> statisticsDetail(String sign, long reqTime, String startTime, int deptId) {
        return mNet.getApi().statisticsDetail(sign, reqTime, startTime, deptId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取当日缺勤列表
     *
     * @param sign
     * @param reqTime
     * @param pageToken
     * @param pageSize
     * @return
     */
    public Observable<BBDPageListEntity<SchoolAbsentResp>> recordsList(String sign, long reqTime, int pageToken, int pageSize) {
        // pageToken comes before pageSize here, the opposite order to getMultiPushMsg and
        // myCollection.
        return mNet.getApi().recordsList(sign, reqTime, pageToken, pageSize)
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
     * @param uhid
     * @return
     */
    public Observable<BBDPageListEntity<UserPatientResp>> getChild(String sign, long reqTime, int uhid) {
        return mNet.getApi().getChild(sign, reqTime, uhid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 拨打电话
     *
     * @param sign
     * @param reqTime
     * @param phoneTag
     * @param orderId
     * @param doctorPhoneTag 医生手机号标记 0：小号,1：真号(非虚拟号)
     * @return
     */
    public Observable<Object> phoneCall(String sign, long reqTime, int phoneTag, String orderId, String doctorPhoneTag) {
        // phoneTag is an int but doctorPhoneTag is a String, so the documented 0/1 flag must be
        // passed as text.
        return mNet.getApi().phoneCall(sign, reqTime, phoneTag, orderId, doctorPhoneTag)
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
     * @param isFinish
     * @return
     */
    public Observable<Object> updateVideoPlay(String sign, long reqTime, int videoId, int playDuration, int isFinish) {
        return mNet.getApi().updateVideoPlay(sign, reqTime, videoId, playDuration, isFinish)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 查询用户相关数据
     *
     * @param sign
     * @param reqTime
     * @param accountId
     * @param type
     * @param pageSize
     * @param lastId
     * @param lastTime
     * @return
     */
    public Observable<BBDPageListEntity<FansResp>> onsFollowList(String sign, long reqTime, String accountId, String type,
                                                                 int pageSize, int lastId, int lastTime) {
        // Paging is driven by lastId and lastTime as ints plus pageSize, rather than by a page
        // index. accountId and type are Strings forwarded in this order.
        return mNet.getApi().onsFollowList(sign, reqTime, accountId, type, pageSize, lastId, lastTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 咨询记录
     *
     * @param sign
     * @param reqTime
     * @param pageSize
     * @param pageNum
     * @return
     */
    public Observable<BBDPageListEntity<MessagesResp>> convList(String sign, long reqTime, int pageSize, int pageNum) {
        return mNet.getApi().convList(sign, reqTime, pageSize, pageNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 发起咨询
     *
     * @param sign
     * @param reqTime
     * @param phoneType
     * @param height
     * @return
     */
    public Observable<ConvResp> createConv(String sign, long reqTime, String phoneType, String height) {
        // phoneType and height are both Strings and are forwarded in this order.
        return mNet.getApi().createConv(sign, reqTime, phoneType, height)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 操作咨询会话
     *
     * @param sign
     * @param reqTime
     * @param updateBody
     * @param msgTreeId
     * @param status     状态：0：打开咨询；1：结束咨询
     * @return
     */
    public Observable<Object> basicOperation(String sign, long reqTime, String updateBody, int msgTreeId, String status) {
        // status is a String, so its 0/1 values go out as text. msgTreeId is the int identifier of
        // the session.
        return mNet.getApi().basicOperation(sign, reqTime, updateBody, msgTreeId, status)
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
     * @param maxPageSize   每页显示数量
     * @param pageToken 当前分页key
     * @return
     */
    public Observable<BBDPageListEntity<GroupMessageResp>> getMultiPushMsg(String sign, long reqTime, int maxPageSize, int pageToken) {
        // The argument order here is maxPageSize first and then pageToken, the reverse of methods
        // such as recordsList, where pageToken comes before pageSize.
        return mNet.getApi().getMultiPushMsg(sign, reqTime, maxPageSize, pageToken)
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
     * @param deptId
     * @return
     */
    public Observable<BBDPageListEntity<MailChildResp>> getStudentInfo(String sign, long reqTime, int deptId) {
        return mNet.getApi().getStudentInfo(sign, reqTime, deptId)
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
     * @param acc
     * @return
     */
    public Observable<Object> applyService(String sign, long reqTime, String acc) {
        return mNet.getApi().applyService(sign, reqTime, acc)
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
     * @param userAccountId
     * @return
     */
    public Observable<CustomServiceResp> customerService(String sign, long reqTime, String userAccountId) {
        return mNet.getApi().customerService(sign, reqTime, userAccountId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * IM对话操作
     *
     * @param sign
     * @param reqTime
     * @param bodyMap
     * @param msgId
     * @param imgMsgIds
     * @return
     */
    public Observable<CustomServiceResp> imChatOperation(String sign, long reqTime, String bodyMap, String msgId, String imgMsgIds) {
        // Despite its name, bodyMap is a String here and not a Map; it is forwarded as the caller
        // built it. msgId and imgMsgIds are also plain Strings.
        return mNet.getApi().imChatOperation(sign, reqTime, bodyMap, msgId, imgMsgIds)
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
     * @param pageToken
     * @param pageSize
     * @param payTypeEnum
     * @param startDateTime
     * @param endDateTime
     * @return
     */
    public Observable<BBDPageListEntity<IncomeResp>> incomeList(String sign, long reqTime, int pageToken, int pageSize, Integer payTypeEnum, String startDateTime, String endDateTime) {
        // payTypeEnum is a boxed Integer, so null is a legal argument and is forwarded unchanged.
        // startDateTime and endDateTime are adjacent Strings, and swapping them still compiles.
        return mNet.getApi().incomeList(sign, reqTime, pageToken, pageSize, payTypeEnum, startDateTime, endDateTime)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取收益详情
     *
     * @param sign
     * @param reqTime
     * @param orderId     订单号
     * @param payModeEnum 支付类型：1：用户端小程序；2：医生端APP
     * @return
     */
    public Observable<IncomeDetailsResp> incomeDetail(String sign, long reqTime, String orderId, int payModeEnum) {
        return mNet.getApi().incomeDetail(sign, reqTime, orderId, payModeEnum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取收益详情附加数据
     *
     * @param sign
     * @param reqTime
     * @param orderId
     * @param endDateTime
     * @param pageSize
     * @return
     */
    public Observable<BBDPageListEntity<IncomeImResp>> incomeDetailInaddition(String sign, long reqTime, String orderId, String endDateTime, int pageSize) {
        // endDateTime is a String sent with pageSize but with no page index.
        return mNet.getApi().incomeDetailInaddition(sign, reqTime, orderId, endDateTime, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 结束会员服务
     *
     * @param sign
     * @param reqTime
     * @param orderId
     * @param userAccountId
     * @return
     */
    public Observable<Object> endOrder(String sign, long reqTime, String orderId, String userAccountId) {
        // Differs from the three-argument endOrder only by the trailing userAccountId String.
        // Dropping that argument still compiles but reaches the other AppApi call.
        return mNet.getApi().endOrder(sign, reqTime, orderId, userAccountId)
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
        // status is an int here, while the similar like switch in collection is a String.
        return mNet.getApi().videoCollection(sign, reqTime, videoId, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取我的收藏
     *
     * @param sign
     * @param reqTime
     * @param maxPageSize
     * @param pageToken
     * @return
     */
    public Observable<BBDPageListEntity<VideoResp>> myCollection(String sign, long reqTime, int maxPageSize, int pageToken) {
        // maxPageSize comes before pageToken, as in getMultiPushMsg. Both are ints, so a swap
        // compiles.
        return mNet.getApi().myCollection(sign, reqTime, maxPageSize, pageToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 医生端搜索会员列表
     *
     * @param sign
     * @param reqTime
     * @param defaultPageSize
     * @param pageNum
     * @param keyword
     * @return
     */
    public Observable<BBDPageListEntity<PatientSearchResp>> searchPatient(String sign, long reqTime, int defaultPageSize, int pageNum, String keyword) {
        return mNet.getApi().searchPatient(sign, reqTime, defaultPageSize, pageNum, keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 观看记录
     *
     * @param sign
     * @param reqTime
     * @param maxPageSize
     * @param pageToken
     * @return
     */
    public Observable<BBDPageListEntity<StudyRecentResp>> videoPlayList(String sign, long reqTime, int maxPageSize, int pageToken) {
        // maxPageSize comes before pageToken; both are ints, so swapping them still compiles.
        return mNet.getApi().videoPlayList(sign, reqTime, maxPageSize, pageToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * IM指定订单
     *
     * @param sign
     * @param reqTime
     * @param orderId
     * @param patientName
     * @return
     */
    public Observable<ImOrderResp> consultationOrderDetail(String sign, long reqTime, String orderId, String patientName) {
        return mNet.getApi().consultationOrderDetail(sign, reqTime, orderId, patientName)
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
     * @param userAccountId
     * @return
     */
    public Observable<ChartStatusResp> isEnd(String sign, long reqTime, String orderId, String userAccountId) {
        return mNet.getApi().isEnd(sign, reqTime, orderId, userAccountId)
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
     * @param keyword
     * @param sourceTag
     * @return
     */
    public Observable<PatientListResp> patientList(String sign, long reqTime, int pageNum, int pageSize, String keyword, Integer sourceTag) {
        // sourceTag is a boxed Integer and may be null; keyword is a String that is also forwarded
        // without any check.
        return mNet.getApi().patientList(sign, reqTime, pageNum, pageSize, keyword, sourceTag)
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
     * @param timeStatus    服务起止时间：0-进行中 1-尚未开始 2-已结束
     * @param processStatus 计划进度状态：0-进行中 1-已结束
     * @return
     */
    public Observable<DiagnosisPlanResp> diagnosisList(String sign, long reqTime, int pageNum, int pageSize, int timeStatus, int processStatus) {
        // timeStatus and processStatus are adjacent ints after the paging pair; a transposition
        // compiles.
        return mNet.getApi().diagnosisList(sign, reqTime, pageNum, pageSize, timeStatus, processStatus)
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
     * @param accountId
     * @param typeEnum  1：文章.2:视频
     * @return
     */
    public Observable<FollowUpResp> followUpDetail(String sign, long reqTime, int accountId, int typeEnum) {
        return mNet.getApi().followUpDetail(sign, reqTime, accountId, typeEnum)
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
     * @param indicatorType 指标类型，1：血压，2：心率，3：血糖，4：体温，5：血氧，6：脉率，7：呼吸，8：体重，9：BMI（同时传入体重、身高），10：血常规，17：梅毒螺旋体抗体定性，18：梅毒螺旋体抗体定
     * @return
     */
    public Observable<BBDPageListEntity<TemperatureRecordResp>> measurementResultList(String sign, long reqTime, int pageNum, int pageSize, int indicatorType) {
        return mNet.getApi().measurementResultList(sign, reqTime, pageNum, pageSize, indicatorType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取预约信息
     *
     * @param sign
     * @param reqTime
     * @param pageToken
     * @param pageSize
     * @param checkTag  0-历史 ,1-待确认 ,2-确认 ,3-取消
     * @return
     */
    public Observable<BBDPageListEntity<AppointmentResp>> getAppointmentList(String sign, long reqTime, String pageToken, String pageSize, int checkTag) {
        // pageToken and pageSize are Strings in this method, unlike the int paging arguments
        // elsewhere in this class, so callers must convert them. checkTag stays an int.
        return mNet.getApi().getAppointmentList(sign, reqTime, pageToken, pageSize, checkTag)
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
     * @param docMemberId
     * @return
     */
    public Observable<TempDetailsResp> tempinfo(String sign, long reqTime, int docMemberId) {
        return mNet.getApi().tempinfo(sign, reqTime, docMemberId)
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
     * @param current
     * @param size
     * @param exportForeignKey
     * @param type
     * @return
     */
    public Observable<AskResp> getQuestionnaireDetail(String sign, long reqTime, int current, int size, String exportForeignKey, String type) {
        // current and size page the result, and exportForeignKey and type are adjacent Strings.
        return mNet.getApi().getQuestionnaireDetail(sign, reqTime, current, size, exportForeignKey, type)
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
     * @param pageIndex
     * @param pageSize
     * @return
     */
    public Observable<BBDPageListEntity<ModelResp>> getReplyTempMsg(String sign, long reqTime, int pageIndex, int pageSize) {
        return mNet.getApi().getReplyTempMsg(sign, reqTime, pageIndex, pageSize)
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
     * @param pageToken
     * @param pageSize
     * @param areaCode
     * @param examId
     * @param checkTag
     * @return
     */
    public Observable<RankResp> getLearnRank(String sign, long reqTime, int pageToken, int pageSize, String areaCode, Integer examId, Integer checkTag) {
        // examId and checkTag are boxed Integers and may each be null; areaCode is a String. All
        // of them are forwarded in this order.
        return mNet.getApi().getLearnRank(sign, reqTime, pageToken, pageSize, areaCode, examId, checkTag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 转诊订单列表
     *
     * @param sign
     * @param reqTime
     * @param pageToken
     * @param pageSize
     * @param sourceTag
     * @return
     */
    public Observable<ReferralResp> orderListForSchool(String sign, long reqTime, int pageToken, int pageSize, int sourceTag) {
        return mNet.getApi().orderListForSchool(sign, reqTime, pageToken, pageSize, sourceTag)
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
     * @param startTime
     * @param days
     * @param doctorId
     * @return
     */
    public Observable<BBDPageListEntity<ReferralSchedulResp>> schList(String sign, long reqTime, String startTime, int days, String doctorId) {
        // startTime is a String and days an int, so the range runs forward from startTime for that
        // many days as the server reads it. doctorId is a String.
        return mNet.getApi().schList(sign, reqTime, startTime, days, doctorId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 新增转诊的会员查询
     *
     * @param sign
     * @param reqTime
     * @param pageToken
     * @param size
     * @param cardId
     * @return
     */
    public Observable<BBDPageListEntity<ChildDiagnosisResp>> getChildService(String sign, long reqTime, int pageToken, String size, String cardId) {
        // size is a String while pageToken is an int; each is forwarded with its own type.
        return mNet.getApi().getChildService(sign, reqTime, pageToken, size, cardId)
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
     * @param orderId
     * @param cancelReason
     * @param startDate
     * @param endDate
     * @param pageIndex
     * @param pageSize
     * @return
     */
    public Observable<Object> cancelOrder(String sign, long reqTime, String orderId, String cancelReason, String startDate,
                                          String endDate, int pageIndex, int pageSize) {
        // All eight values, including the date range and paging arguments, are forwarded in order
        // alongside cancelReason; none is derived or defaulted here.
        return mNet.getApi().cancelOrder(sign, reqTime, orderId, cancelReason, startDate, endDate, pageIndex, pageSize)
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
     * @param mid
     * @return
     */
    public Observable<DiagnosisRecordResp> getMedcialRecord(String sign, long reqTime, String mid) {
        return mNet.getApi().getMedcialRecord(sign, reqTime, mid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取成果配置列表
     *
     * @param sign
     * @param reqTime
     * @param pageIndex
     * @param pageSize
     * @return
     */
    public Observable<BBDPageListEntity<AchievementsResp>> getAchievementslList(String sign, long reqTime, int pageIndex, int pageSize) {
        return mNet.getApi().getAchievementslList(sign, reqTime, pageIndex, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取成果指标详情列表
     *
     * @param sign
     * @param reqTime
     * @param lockingId
     * @return
     */
    public Observable<AchievementsDetailsResp> getAchievementslList(String sign, long reqTime, String lockingId) {
        // This overload shares its name with the paged getAchievementslList above, but it forwards
        // to getAchievementslDetails and returns a single AchievementsDetailsResp rather than a
        // page list. Only the single String argument selects it; passing two ints picks the list
        // version instead.
        return mNet.getApi().getAchievementslDetails(sign, reqTime, lockingId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 是否有评估数据
     *
     * @param sign
     * @param reqTime
     * @param orderId
     * @return
     */
    public Observable<AssessmentStatusResp> isAssessment(String sign, long reqTime, String orderId) {
        return mNet.getApi().isAssessment(sign, reqTime, orderId)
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
     * @param pageIndex
     * @param pageSize
     * @return
     */
    public Observable<BBDPageListEntity<MentoringDisplayResp>> claimList(String sign, long reqTime, int pageIndex, int pageSize) {
        return mNet.getApi().claimList(sign, reqTime, pageIndex, pageSize)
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
     * @param docName
     * @param onlineState
     * @return
     */
    public Observable<Object> updateOnline(String sign, long reqTime, String docName, int onlineState) {
        return mNet.getApi().updateOnline(sign, reqTime, docName, onlineState)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 根据关键字模糊搜索疾病列表
     *
     * @param sign
     * @param reqTime
     * @param kw
     * @param pageIndex
     * @param pageSize
     * @return
     */
    public Observable<DiseaseResp> diseaseList(String sign, long reqTime, String kw, int pageIndex, int pageSize) {
        return mNet.getApi().diseaseList(sign, reqTime, kw, pageIndex, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 查看推药ACC列表
     *
     * @param sign
     * @param reqTime
     * @param orderId
     * @param pageIndex
     * @param pageSize
     * @param sheetId
     * @param drugPushType
     * @return
     */
    public Observable<AccListResp> accList(String sign, long reqTime, String orderId, int pageIndex, int pageSize, String sheetId, String drugPushType) {
        return mNet.getApi().accList(sign, reqTime, orderId, pageIndex, pageSize, sheetId, drugPushType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 推荐药品列表(哮喘)
     *
     * @param sign
     * @param reqTime
     * @param orderId
     * @param pageIndex
     * @param pageSize
     * @param sheetId
     * @return
     */
    public Observable<AccListResp> asthmaAccList(String sign, long reqTime, String orderId, int pageIndex, int pageSize, String sheetId) {
        // Same arguments as accList apart from drugPushType, and it reaches the asthma variant of
        // the AppApi call.
        return mNet.getApi().asthmaAccList(sign, reqTime, orderId, pageIndex, pageSize, sheetId)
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
     * @param pageIndex
     * @param pageSize
     * @param orderId
     * @param status
     * @param historyUhid
     * @return
     */
    public Observable<MyPrescriptionResp> prescriptionList(String sign, long reqTime, int pageIndex, int pageSize, String orderId, Integer status, int historyUhid) {
        // status is a boxed Integer and may be null, while historyUhid is a primitive int and
        // always has a value.
        return mNet.getApi().prescriptionList(sign, reqTime, pageIndex, pageSize, orderId, status, historyUhid)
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
     * @param mid
     * @return
     */
    public Observable<MedicalRecordResp> medicalDetail(String sign, long reqTime, String mid) {
        return mNet.getApi().medicalDetail(sign, reqTime, mid)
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
     * @param pageIndex
     * @param pageSize
     * @param type  （0 检验列表，1 检查列表，2 手术列表）
     * @param sheetId
     * @return
     */
    public Observable<InspectionResp> inspectionAccList(String sign, long reqTime, String keyword, int pageIndex, int pageSize, int type, int sheetId) {
        // type and sheetId are adjacent ints after the paging pair, so a swap among these four
        // ints compiles.
        return mNet.getApi().inspectionAccList(sign, reqTime, keyword, pageIndex, pageSize, type, sheetId)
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
     * @param mSex
     * @return
     */
    public Observable<BBDPageListEntity<FollowUpResp>> followUpList(String sign, long reqTime, int pageIndex, int pageSize, int mSex) {
        // pageIndex, pageSize and mSex are adjacent ints; their order differs from getsymptomList,
        // which puts mSex first.
        return mNet.getApi().followUpList(sign, reqTime, pageIndex, pageSize, mSex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 案例详情
     *
     * @param sign
     * @param reqTime
     * @param show
     * @param lastId
     * @param settingId
     * @return
     */
    public Observable<CaseDetailResp> caseDetail(String sign, long reqTime, int show, String lastId, String settingId) {
        // show is an int, while lastId and settingId are adjacent Strings forwarded in that order.
        return mNet.getApi().caseDetail(sign, reqTime, show, lastId, settingId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 分组查看随访
     *
     * @param sign
     * @param reqTime
     * @param caseId
     * @return
     */
    public Observable<BBDPageListEntity<FollowUpMessageResp>> smsfollowList(String sign, long reqTime, String caseId) {
        return mNet.getApi().smsfollowList(sign, reqTime, caseId)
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
     * @param rid    处方号
     * @return
     */
    public Observable<PrescriptionResp> isPrescription(String sign, long reqTime, String rid) {
        return mNet.getApi().isPrescription(sign, reqTime, rid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取会员是否可取消数据
     * 0-该会员存在已结束会员，或无相关链接 1-会员存在健康档案、问卷、随访等链接，可进行结束操作 2-会员不存在已结束会员，且无相关健康档案、问卷、随访等链接，可进行删除操作，结束原因输入框必输,下拉为空 3-会员存在IM、进行中订单，或预约未处理
     *
     * @param sign
     * @param reqTime
     * @param uhid   会员ID
     * @param type
     * @return
     */
    public Observable<StatusResp> isCancel(String sign, long reqTime, String uhid, String type) {
        // uhid is a String here, while getChild takes it as an int, so callers holding one form
        // must convert it for the other.
        return mNet.getApi().isCancel(sign, reqTime, uhid, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取成交单详细数据
     *
     * @param sign
     * @param reqTime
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
    public Observable<AccTotalResp> accTotal(String sign, long reqTime, int pageIndex, String startTime, Double doctorFee,
                                             String endTime, Double doctorTitleFee, String tabFee, String payStartTime,
                                             String payEndTime) {
        // Ten positional arguments, several of them adjacent Strings, are forwarded in exactly
        // this order. The order interleaves startTime, doctorFee and endTime, and a swap between
        // any two String parameters still compiles. The Double fees are boxed, so null passes
        // straight through.
        return mNet.getApi().accTotal(sign, reqTime, pageIndex, startTime, doctorFee, endTime, doctorTitleFee, tabFee, payStartTime, payEndTime)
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
     * @param tabFee
     * @return
     */
    public Observable<BBDPageListEntity<TaskResp>> taskList(String sign, long reqTime, int tabFee) {
        return mNet.getApi().taskList(sign, reqTime, tabFee)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 签到
     *
     * @param sign
     * @param reqTime
     * @param signTag
     * @return
     */
    public Observable<Object> sign(String sign, long reqTime, String signTag) {
        return mNet.getApi().sign(sign, reqTime, signTag)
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
     * @param keyTag
     * @return
     */
    public Observable<Object> receiveAwards(String sign, long reqTime, String keyTag) {
        return mNet.getApi().receiveAwards(sign, reqTime, keyTag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 金币变更记录的列表
     *
     * @param sign
     * @param reqTime
     * @param taskType
     * @param size
     * @param pageToken
     * @return
     */
    public Observable<BBDPageListEntity<TaskScoreResp>> changeList(String sign, long reqTime, String taskType, int size, int pageToken) {
        // taskType is a String, and it is followed by size and pageToken as ints, in that order.
        return mNet.getApi().changeList(sign, reqTime, taskType, size, pageToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 任务奖励详情
     *
     * @param sign
     * @param reqTime
     * @param accountTag 注意传的是account的key
     * @return
     */
    public Observable<RewardDetailResp> taskDetail(String sign, long reqTime, String accountTag) {
        return mNet.getApi().taskDetail(sign, reqTime, accountTag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 创建订单
     *
     * @param sign
     * @param reqTime
     * @param acc
     * @param objectId
     * @return
     */
    public Observable<PayOrderResp> creatOrder(String sign, long reqTime, String acc, String objectId) {
        // acc and objectId are adjacent Strings; swapping them still compiles.
        return mNet.getApi().creatOrder(sign, reqTime, acc, objectId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取支付地址
     *
     * @param sign
     * @param reqTime
     * @param orderId
     * @param payType
     * @param payPlatform
     * @return
     */
    public Observable<PayResp> pay(String sign, long reqTime, String orderId, String payType, String payPlatform) {
        // orderId, payType and payPlatform are three adjacent Strings; their order matters and the
        // compiler does not enforce it.
        return mNet.getApi().pay(sign, reqTime, orderId, payType, payPlatform)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 已购买视频
     *
     * @param sign
     * @param reqTime
     * @param size
     * @param pageToken
     * @return
     */
    public Observable<BBDPageListEntity<MyCourseResp>> myBuyVideo(String sign, long reqTime, int size, int pageToken) {
        // size comes before pageToken; both are ints forwarded in this order.
        return mNet.getApi().myBuyVideo(sign, reqTime, size, pageToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 取消
     *
     * @param sign
     * @param reqTime
     * @param orderId
     * @param status
     * @param cancelReason
     * @return
     */
    public Observable<Object> cancel(String sign, long reqTime, String orderId, String status, String cancelReason) {
        return mNet.getApi().cancel(sign, reqTime, orderId, status, cancelReason)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 删除原因显示
     *
     * @param sign
     * @param reqTime
     * @param orderId
     * @return
     */
    public Observable<BBDPageListEntity<String>> cancelReason(String sign, long reqTime, String orderId) {
        // The cancellation reasons come back as a page of plain Strings.
        return mNet.getApi().cancelReason(sign, reqTime, orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 科室列表
     *
     * @param sign
     * @param reqTime
     * @param before
     * @return
     */
    public Observable<BBDPageListEntity<DepartResp>> getDept(String sign, long reqTime, int before) {
        return mNet.getApi().getDept(sign, reqTime, before)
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
     * @param startTime
     * @param endTime
     * @return
     */
    public Observable<OverPlusResp> prescriptionOverplus(String sign, long reqTime, String startTime, String endTime) {
        // startTime and endTime are adjacent Strings; a swap compiles and is sent unchanged.
        return mNet.getApi().prescriptionOverplus(sign, reqTime, startTime, endTime)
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
     * @param isFurther 是否进阶   0-否  1-是
     * @return
     */
    public Observable<BBDPageListEntity<ExpiredPatientResp>> expiredPatientList(String sign, long reqTime, int pageNum, int pageSize, String isFurther) {
        // isFurther is a String, so the documented 0/1 flag is sent as text.
        return mNet.getApi().expiredPatientList(sign, reqTime, pageNum, pageSize, isFurther)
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
     * @param evaluate 1-待接诊 2-进行中 3-待评价 4-结束
     * @return
     */
    public Observable<BBDPageListEntity<OderResp>> orderList(String sign, long reqTime, int pageNum, int pageSize, String evaluate) {
        // evaluate is a String carrying the documented numeric states; nothing here checks that it
        // falls in the range 1 to 4.
        return mNet.getApi().orderList(sign, reqTime, pageNum, pageSize, evaluate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 个人中心订单列表详情
     *
     * @param sign
     * @param reqTime
     * @param tid    咨询单据号
     * @param status 1 提现申请 -1 结束咨询
     * @return
     */
    public Observable<BBDPageListEntity<IncomeImResp>> orderDetail(String sign, long reqTime, String tid, String status) {
        // status is a String and may be negative, as in "-1"; it is forwarded unparsed.
        return mNet.getApi().orderDetail(sign, reqTime, tid, status)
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
     * @param sheetTab
     * @param sheetId
     * @return
     */
    public Observable<AccListResp> getDrugsList(String sign, long reqTime, int pageIndex, int pageSize, String sheetTab, Integer sheetId) {
        // sheetId is a boxed Integer and may be null. sheetTab is a String; both are forwarded
        // unchanged.
        return mNet.getApi().getDrugsList(sign, reqTime, pageIndex, pageSize, sheetTab, sheetId)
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
     * @param sheetTab
     * @param sheetId
     * @return
     */
    public Observable<AccListResp> getAsthmaDrugsList(String sign, long reqTime, int pageIndex, int pageSize, String sheetTab, Integer sheetId) {
        // Same parameter shape as getDrugsList, with a nullable Integer sheetId, but it reaches
        // the asthma variant of the AppApi call.
        return mNet.getApi().getAsthmaDrugsList(sign, reqTime, pageIndex, pageSize, sheetTab, sheetId)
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
     * @param orderId
     * @return
     */
    public Observable<HistoryListBean> getHistoryList(String sign, long reqTime, int pageIndex, int pageSize, String orderId) {
        return mNet.getApi().getHistoryList(sign, reqTime, pageIndex, pageSize, orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 会员病史对象
     *
     * @param sign
     * @param reqTime
     * @param mid
     * @param showTag 展示标签（0.基本信息 1.实验室检查 2.专科检查 ）
     * @return
     */
    public Observable<HistoryDetailResp> getHistoryDetail(String sign, long reqTime, String mid, String showTag) {
        // showTag is a String, so its documented 0 to 2 values are sent as text.
        return mNet.getApi().getHistoryDetail(sign, reqTime, mid, showTag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 问卷分页查询
     *
     * @param sign
     * @param reqTime
     * @param pageNum
     * @param pageSize
     * @param sourceTag 来源标签（0-全部 1-医院 2-自建）
     * @return
     */
    public Observable<BBDPageListEntity<ExamItemResp>> getExamListResp(String sign, long reqTime, int pageNum, int pageSize, int sourceTag) {
        return mNet.getApi().getExamListResp(sign, reqTime, pageNum, pageSize, sourceTag)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 已做问卷详情
     *
     * @param sign
     * @param reqTime
     * @param exporId
     * @return
     */
    public Observable<ExamDetailResp> getExamSubmitDetail(String sign, long reqTime, int exporId) {
        return mNet.getApi().getExamSubmitDetail(sign, reqTime, exporId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
