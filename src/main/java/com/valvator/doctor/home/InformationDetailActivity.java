/*
 * Shows one medical information article and up to three recommended ones. init sets up the WebView
 * and the recommendation list, then asks InformationPresenter for the article whose id came in the
 * launching Intent. The presenter answers through informationDetail, which fills the title, time
 * and read count, renders the HTML body and refills the shared recommendation list. Tapping a
 * recommendation calls start for this same activity. When that Intent reaches an existing
 * instance, onNewIntent reloads the page with the new id. leaguesId and informationType are kept
 * so the "more" link can open the full list for the same league and category.
 */
package com.valvator.doctor.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.bean.HomeResp;
import com.valvator.doctor.bean.InformationDetailResp;
import com.valvator.doctor.bean.InformationType;
import com.valvator.doctor.home.adapter.MedicalInformationAdapter;
import com.valvator.doctor.presenter.InformationPresenter;
import com.valvator.doctor.presenter.InformationView;
import com.valvator.doctor.utils.StringUtil;
import com.valvator.doctor.widght.TitleBarLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 医疗资讯
 */
public class InformationDetailActivity extends CommonActivity implements InformationView {
    @BindView(R.id.title_layout)
    TitleBarLayout titleBarLayout;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.lin_recommend)
    LinearLayout linRecommend;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.tv_time)
    TextView tvTime;
    /**
     * Registered in init as a lifecycle observer of this activity, and used for every detail
     * request.
     */
    private InformationPresenter presenter;
    private MedicalInformationAdapter medicalInformationAdapter;
    /**
     * Owned by this activity and handed to the adapter by reference. informationDetail clears and
     * refills it in place and then notifies the adapter, so it must stay this one instance.
     */
    private final List<HomeResp.LeaguessBean.MedicalInformationResult> medicalInformationResults = new ArrayList<>();
    /**
     * Read from the Intent only in init, so onNewIntent keeps the value from the first launch. It
     * is passed on to recommended articles and to the "more" list.
     */
    private int leaguesId;
    /**
     * Set from each detail response and used by the "more" link. It stays 0 until the first
     * response arrives.
     */
    private int informationType;//分类ID

    @Override
    protected int getContentView() {
        return R.layout.activity_information_datail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        titleBarLayout.setTitle("医疗资讯");
        titleBarLayout.setLeftImage(R.mipmap.ic_back_w, view -> finish());
        // Defaults to 0 when the extra is absent.
        leaguesId = getIntent().getIntExtra("leaguesId", 0);

        WebSettings webSettings = webview.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setJavaScriptEnabled(true);//开启js支持
        //自适应
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAppCacheEnabled(true);
        //设置放大倍数
        webSettings.setTextZoom(250);

        webSettings.setDomStorageEnabled(true); //设置适应Html5 　　是个常用属性
        webview.getSettings().setDefaultTextEncodingName("utf-8"); //设置编码格式


        presenter = new InformationPresenter(this);
        getLifecycle().addObserver(presenter);

        // A tapped recommendation opens this same activity with the item's id and the current
        // leaguesId.
        medicalInformationAdapter = new MedicalInformationAdapter(this, medicalInformationResults, result -> start(InformationDetailActivity.this, leaguesId, result.getId()));
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.setHasFixedSize(true);
        // Nested scrolling is off so the list moves with the enclosing ScrollView instead of
        // scrolling on its own.
        recycler.setNestedScrollingEnabled(false);
        recycler.setAdapter(medicalInformationAdapter);

        // The presenter must exist before this call. A missing "id" extra requests id 0.
        presenter.informationDetail(getIntent().getIntExtra("id", 0));
    }

    @Override
    public void setPresenter(InformationView presenter) {

    }

    /**
     * Left empty, along with informationType below, because this screen only requests the detail.
     */
    @Override
    public void informationList(BBDPageListEntity<HomeResp.LeaguessBean.MedicalInformationResult> body) {

    }

    @Override
    public void informationType(BBDPageListEntity<InformationType> body) {

    }

    @Override
    public void informationDetail(InformationDetailResp body) {
        tvTitle.setText(body.getInformationTitle());
        // Both values go through %s, so a null value prints as "null" instead of throwing.
        tvTime.setText(String.format("时间：%s", body.getTimeIcon()));
        tvNumber.setText(String.format("阅读次数：%s", body.getHits()));

        // The body HTML passes through StringUtil.htmlImageWidth before it is loaded. It is loaded
        // as data with no base URL.
        webview.loadData(StringUtil.htmlImageWidth(body.getInformationDetails()), "text/html;charset=UTF-8", "utf-8");

        // The section shows when there is at least one recommendation, and "more" shows at three
        // or more. For example, 2 items show the section without "more", while 5 items show three
        // rows with "more".
        linRecommend.setVisibility(body.getRecommend() != null && body.getRecommend().size() > 0 ? View.VISIBLE : View.GONE);
        tvMore.setVisibility(body.getRecommend() != null && body.getRecommend().size() >= 3 ? View.VISIBLE : View.GONE);
        medicalInformationResults.clear();
        informationType = body.getInformationType();
        if (body.getRecommend() != null && body.getRecommend().size() > 0) {
            // Caps the list at three. subList is only a view of the response list, so addAll
            // copies its elements into the list that this activity owns.
            if (body.getRecommend().size() > 3) {
                medicalInformationResults.addAll(body.getRecommend().subList(0, 3));
            } else {
                medicalInformationResults.addAll(body.getRecommend());
            }

        }
        medicalInformationAdapter.notifyDataSetChanged();
        // Returns to the top, so an article reloaded through onNewIntent does not open at the old
        // scroll position.
        scrollView.scrollTo(0, 0);

    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Does nothing, so a failed request leaves the current content on screen.
     */
    @Override
    public void error(String msg) {

    }

    @OnClick(R.id.tv_more)
    public void onClick() {
        InformationActivity.start(this, leaguesId, informationType);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored Intent so that getIntent returns the new one. Without this, the old
        // id would be reloaded.
        setIntent(intent);
        presenter.informationDetail(getIntent().getIntExtra("id", 0));
    }

    /**
     * Puts the "id" and "leaguesId" extras that init and onNewIntent read.
     */
    public static void start(Context context, int leaguesId, int id) {
        Intent intent = new Intent(context, InformationDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("leaguesId", leaguesId);
        context.startActivity(intent);
    }
}
