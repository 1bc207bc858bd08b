/*
 * Fills the home tab from two presenter requests and sends taps on to other screens. loadData asks
 * HomePagePresenter for the user info and the home data. The answers come back through getUserInfo
 * and dindex, which refill six final lists read by the banner and the four adapters and then
 * notify them. A tap on a popular course or an alliance shows a loading message and requests
 * details; courseInfo, leaguessInfo or an error callback hides that message. init builds the
 * presenter and adapters before any callback can arrive, and it registers with EventBus, which
 * onDestroy undoes.
 */
package com.valvator.doctor.home;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quamevik.baselibrary.uis.fragments.BaseFragment;
import com.quamevik.baselibrary.util.DensityUtil;
import com.google.gson.Gson;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.CategoryBean;
import com.valvator.doctor.bean.CourseInfo;
import com.valvator.doctor.bean.ExamStatusResp;
import com.valvator.doctor.bean.HomeResp;
import com.valvator.doctor.bean.LiveListResp;
import com.valvator.doctor.bean.StudyHomeResp;
import com.valvator.doctor.bean.UserResp;
import com.valvator.doctor.course.CourseDetailActivity;
import com.valvator.doctor.course.TextCourseActivity;
import com.valvator.doctor.course.VideoCourseActivity;
import com.valvator.doctor.event.UnreadEvent;
import com.valvator.doctor.home.adapter.CategoryAdapter;
import com.valvator.doctor.home.adapter.HotClassAdapter;
import com.valvator.doctor.home.adapter.LiveAdapter;
import com.valvator.doctor.mine.CodeActivity;
import com.valvator.doctor.presenter.HomePagePresenter;
import com.valvator.doctor.presenter.HomePageView;
import com.valvator.doctor.study.PlayActivity;
import com.valvator.doctor.study.StudyVideoActivity;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.work.adapter.HomePagerAdapter;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Home tab: banner, course categories, popular courses, alliances and lives from the home data,
 * the doctor's name and unread count from the user info. Both reload on resume, when the tab is
 * shown again and on pull-to-refresh; a push (UnreadEvent) reloads the unread count.
 */
public class HomeFragment extends BaseFragment implements HomePageView {
    @BindView(R.id.home_refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.home_name)
    TextView homeName;
    @BindView(R.id.home_ewm)
    ImageView homeEwm;
    @BindView(R.id.home_msg)
    ImageView homeMsg;
    @BindView(R.id.home_banner)
    Banner homeBanner;
    @BindView(R.id.home_msg_point)
    TextView homeMsgPoint;
    @BindView(R.id.home_boutique_title)
    TextView boutiqueTitle;
    @BindView(R.id.home_boutique_layout)
    RecyclerView hotRecyclerView;
    @BindView(R.id.home_boutique_more)
    TextView homeBoutiqueMore;
    @BindView(R.id.lin_cate)
    LinearLayout linCate;
    @BindView(R.id.cate_recyclerview)
    RecyclerView cateRecyclerview;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.lin_empty)
    LinearLayout linEmpty;
    @BindView(R.id.lin_indicator)
    LinearLayout linIndicator;
    @BindView(R.id.lin_leagues)
    LinearLayout lin_leagues;
    @BindView(R.id.lin_live)
    LinearLayout linLive;
    @BindView(R.id.lin_more_live)
    LinearLayout linMoreLive;
    @BindView(R.id.live_recyclerview)
    RecyclerView liveRecyclerView;

    /**
     * Created in init and added as a lifecycle observer, so it follows this fragment's lifecycle
     * events.
     */
    private HomePagePresenter presenter = null;
    /**
     * Null until the first getUserInfo answer, so the QR code tap does nothing before then.
     */
    private UserResp userResp = null;
    /**
     * Used only to inflate the indicator dots in dindex.
     */
    private LayoutInflater inflater = null;

    /**
     * banners and banPathList are filled in the same order, so a banner position indexes both
     * lists.
     */
    private final List<StudyHomeResp.BannerListBean> banners = new ArrayList<>();
    private final List<String> banPathList = new ArrayList<>();
    /**
     * These lists are given to their adapters once, in init. dindex clears and refills them in
     * place; assigning new lists would leave the adapters showing the old data.
     */
    private final List<CategoryBean> categoryBeans = new ArrayList<>();
    private final List<HomeResp.PopularCoursesBean> popularCoursesBeans = new ArrayList<>();
    private final List<HomeResp.LeaguessBean> leaguessBeans = new ArrayList<>();
    private final List<LiveListResp> liveListResps = new ArrayList<>();

    private CategoryAdapter categoryAdapter;
    private HotClassAdapter hotClassAdapter;
    private HomePagerAdapter homePagerAdapter;
    private LiveAdapter liveAdapter;

    @Override
    public int getFragmentView() {
        return R.layout.fragment_home;
    }

    @Override
    public void init(View view) {
        presenter = new HomePagePresenter(this);
        getLifecycle().addObserver(presenter);
        inflater = LayoutInflater.from(getContext());

        // Pull-to-refresh reloads both parts. Only dindex and error stop the spinner, so it keeps
        // running until the home data answers or an error arrives.
        refresh.setOnRefreshListener(this::loadData);

        homeBanner.setBannerStyle(1);
        homeBanner.setImageLoader(new BannerLoader());
        // A banner of locationType "1" opens locationTo as a web page; others only show.
        homeBanner.setOnBannerListener(position -> {
            // position indexes banners directly. This works because banPathList, which the banner
            // shows, is built from banners in the same order.
            StudyHomeResp.BannerListBean bean = banners.get(position);
            if ("1".equals(bean.getLocationType()) && !TextUtils.isEmpty(bean.getLocationTo())) {
                PlayActivity.start(getContext(), bean.getLocationTo(), "");
            }
        });

        // A category tap opens the course list with that category id and -1. The
        // home_boutique_more tap uses the same call with null in place of the id.
        categoryAdapter = new CategoryAdapter(getContext(), categoryBeans, bean -> StudyVideoActivity.start(getContext(), bean.getCategoryId(), -1));
        cateRecyclerview.setNestedScrollingEnabled(false);
        // Three category cells per row.
        cateRecyclerview.setLayoutManager(new GridLayoutManager(getContext(), 3));
        cateRecyclerview.setAdapter(categoryAdapter);

        // A tap only requests the course; courseInfo chooses which screen to open once the answer
        // arrives.
        hotClassAdapter = new HotClassAdapter(getContext(), popularCoursesBeans, bean -> {
            showLoadingMsg("");
            presenter.getCourseInfo(bean.getCourseId());
        });
        hotRecyclerView.setNestedScrollingEnabled(false);
        hotRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        hotRecyclerView.setAdapter(hotClassAdapter);

        // An alliance tap fetches that alliance by id; leaguessInfo then opens its detail page.
        homePagerAdapter = new HomePagerAdapter(getContext(), leaguessBeans, id -> {
            showLoadingMsg("");
            presenter.getLeaguesInfo(id);
        });
        viewpager.setAdapter(homePagerAdapter);
        viewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Marks the selected page's dot and unmarks the others. With one alliance,
                // linIndicator has no children and the loop does nothing.
                for (int i = 0; i < linIndicator.getChildCount(); i++) {
                    ImageView indexImg = linIndicator.getChildAt(i).findViewById(R.id.iv_index);
                    indexImg.setImageResource(i == position ? R.drawable.bg_s_radius : R.drawable.bg_n_radius);
                }
            }

            // Pull-to-refresh turns back on as soon as the pager settles or goes idle.
            @Override
            public void onPageScrollStateChanged(int state) {
                // No pull-to-refresh while the alliance pager is dragged sideways.
                refresh.setEnabled(state != ViewPager.SCROLL_STATE_DRAGGING);
            }
        });

        // A live tap opens that live's detail straight away by liveId, with no request first.
        liveAdapter = new LiveAdapter(getContext(), liveListResps, bean -> LiveDetailActivity.start(getContext(), bean.getLiveId()));
        liveRecyclerView.setNestedScrollingEnabled(false);
        liveRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        liveRecyclerView.setAdapter(liveAdapter);

        // Registered here and unregistered in onDestroy, so UnreadEvent posts reach this fragment
        // on the main thread between the two calls.
        EventBus.getDefault().register(this);
    }

    /**
     * Each answer updates its own views: the user info sets the name and badge, the home data sets
     * everything else.
     */
    private void loadData() {
        presenter.getUserInfo();
        presenter.getHomeData();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadData();
        // onPageStart here pairs with onPageEnd in onPause for page tracking.
        MobclickAgent.onPageStart("fragment_home");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("fragment_home");
    }

    /**
     * Showing and hiding a fragment does not call onResume, so the tab reloads here when it
     * becomes visible again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            loadData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void unreadEventBus(UnreadEvent event) {
        // Only the user info is reloaded, since it carries the unread count.
        presenter.getUserInfo();
    }

    @Override
    public void getUserInfo(UserResp userResp) {
        this.userResp = userResp;
        homeName.setText(userResp.getUserName());
        // An unread count of 0 hides the badge, 1 to 99 shows the number, and anything higher
        // shows 99+. For example, 5 shows "5" and 150 shows "99+".
        if (userResp.getUnreadCount() > 0) {
            homeMsgPoint.setText(userResp.getUnreadCount() > 99 ? "99+" : userResp.getUnreadCount() + "");
            homeMsgPoint.setVisibility(View.VISIBLE);
        } else {
            homeMsgPoint.setVisibility(View.GONE);
        }
    }

    @Override
    public void dindex(HomeResp homeResp) {
        // Ends a pull-to-refresh. A load started from onResume or onHiddenChanged is not
        // refreshing, so the spinner is left alone.
        if (refresh.isRefreshing()) {
            refresh.setRefreshing(false);
        }
        banners.clear();
        banPathList.clear();
        // A null list from the answer counts as empty, so its section hides instead of failing;
        // the same holds for each list below.
        if (homeResp.getBannerList() != null) {
            banners.addAll(homeResp.getBannerList());
            for (StudyHomeResp.BannerListBean bean : banners) {
                banPathList.add(bean.getBannerUrl());
            }
        }
        homeBanner.setVisibility(banPathList.size() > 0 ? View.VISIBLE : View.GONE);
        // Images are set and the banner restarted only when there is at least one path.
        if (banPathList.size() > 0) {
            homeBanner.setImages(banPathList);
            homeBanner.start();
        }

        categoryBeans.clear();
        if (homeResp.getCategoryList() != null) {
            categoryBeans.addAll(homeResp.getCategoryList());
        }
        categoryAdapter.notifyDataSetChanged();
        linCate.setVisibility(categoryBeans.size() > 0 ? View.VISIBLE : View.GONE);

        popularCoursesBeans.clear();
        if (homeResp.getPopularCourses() != null) {
            popularCoursesBeans.addAll(homeResp.getPopularCourses());
        }
        hotClassAdapter.notifyDataSetChanged();
        // The title and the more link follow whether any popular course came back.
        boutiqueTitle.setVisibility(popularCoursesBeans.size() > 0 ? View.VISIBLE : View.GONE);
        homeBoutiqueMore.setVisibility(popularCoursesBeans.size() > 0 ? View.VISIBLE : View.GONE);

        leaguessBeans.clear();
        if (homeResp.getLeaguess() != null) {
            leaguessBeans.addAll(homeResp.getLeaguess());
        }
        homePagerAdapter.notifyDataSetChanged();
        viewpager.setVisibility(leaguessBeans.size() > 0 ? View.VISIBLE : View.GONE);
        // Exactly one of the pager and the empty view is visible.
        linEmpty.setVisibility(leaguessBeans.size() > 0 ? View.GONE : View.VISIBLE);
        // One dot per alliance, the first selected; none for a single alliance.
        linIndicator.removeAllViews();
        if (leaguessBeans.size() > 1) {
            for (int i = 0; i < leaguessBeans.size(); i++) {
                // The dot is inflated with no parent, so its layout params are set by hand. 2 dp
                // on each side gives 4 dp between neighbouring dots.
                View view1 = inflater.inflate(R.layout.item_index, null);
                LinearLayout.LayoutParams plp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                plp.rightMargin = DensityUtil.dp2px(2);
                plp.leftMargin = DensityUtil.dp2px(2);
                view1.setLayoutParams(plp);
                ImageView indexImg = view1.findViewById(R.id.iv_index);
                indexImg.setImageResource(i == 0 ? R.drawable.bg_s_radius : R.drawable.bg_n_radius);
                linIndicator.addView(view1);
            }
        }
        // Returns to the first page so the pager matches the first dot, which was just drawn as
        // selected.
        viewpager.setCurrentItem(0);

        liveListResps.clear();
        if (homeResp.getLiveList() != null) {
            liveListResps.addAll(homeResp.getLiveList());
        }
        liveAdapter.notifyDataSetChanged();
        linLive.setVisibility(liveListResps.size() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void leaguessInfo(HomeResp.LeaguessBean leaguessBean) {
        hideLoadingMsg();
        // The alliance is passed to the detail page as Gson JSON.
        LeaguesDetailActivity.start(getContext(), new Gson().toJson(leaguessBean));
    }

    @Override
    public void courseInfo(CourseInfo bean) {
        hideLoadingMsg();
        // Same routing as the study tab: a joined single course opens its first content, a joined
        // combined course and any course not joined open the detail page.
        if (bean.isJoin()) {
            if (bean.getCourseType() == 1) {
                // A joined single course must have at least one content, or get(0) throws.
                CourseInfo.ContentsBean item = bean.getContents().get(0);
                // Any content type other than image_text opens the video screen. classId is 0 on
                // both paths, since the course JSON goes along.
                if (item.getContentType().equals("image_text")) {
                    TextCourseActivity.start(getContext(), item.getContentId(), new Gson().toJson(bean), 0);
                } else {
                    VideoCourseActivity.start(getContext(), item.getContentId(), new Gson().toJson(bean), 0);
                }
            } else if (bean.getCourseType() == 2) {
                CourseDetailActivity.start(getContext(), new Gson().toJson(bean));
            }
        } else {
            CourseDetailActivity.start(getContext(), new Gson().toJson(bean));
        }
    }

    @Override
    public void getExamStatus(ExamStatusResp examStatusResp) {

    }

    @Override
    public void errorStatus(String str) {
        // Hides the loading message and shows the text, but unlike error it leaves the refresh
        // spinner alone.
        hideLoadingMsg();
        SystemToast.makeTextShow(str);
    }

    @Override
    public void sign(Object object) {

    }

    @Override
    public void receiveAwards(Object object) {

    }

    @Override
    public void error(String msg) {
        // Also ends a pull-to-refresh, so a failed reload does not leave the spinner running.
        hideLoadingMsg();
        if (refresh.isRefreshing()) {
            refresh.setRefreshing(false);
        }
        SystemToast.makeTextShow(msg);
    }

    @Override
    public void setPresenter(HomePageView presenter) {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @OnClick({R.id.home_ewm, R.id.home_msg, R.id.home_boutique_more, R.id.lin_more_live})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.home_ewm: // 医生名片
                // Needs the loaded user info for the QR code URL; before it arrives, the tap is
                // ignored.
                if (userResp != null) {
                    CodeActivity.start(getActivity(), userResp.getQrCodeUrl());
                }
                break;
            case R.id.home_msg:
                HomeMessageActivity.start(getContext());
                break;
            case R.id.home_boutique_more:
                StudyVideoActivity.start(getContext(), null, -1);
                break;
            case R.id.lin_more_live:
                // The live list takes the same null and -1 pair as the course list.
                LiveListActivity.start(getContext(), null, -1);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init; until this runs, EventBus keeps a reference to
        // this fragment.
        EventBus.getDefault().unregister(this);
    }
}
