/*
 * Shows a course's HTML description and a carousel of its description images. The course must be
 * handed in through setData before init runs, because init reads resp only once; if resp is still
 * null, only the banner's style, autoplay and image loader get set. Each image URL goes into
 * banPathList and gets a matching empty title in banTxtList, and the banner is started only when
 * at least one image exists.
 */
package com.valvator.doctor.study;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.quamevik.baselibrary.uis.fragments.BaseFragment;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.CourseDetailsResp;
import com.valvator.doctor.home.BannerLoader;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class StudyDetailFragment extends BaseFragment {
    @BindView(R.id.study_details_desc)
    TextView studyDetailsDesc;
    @BindView(R.id.study_details_vp)
    Banner studyDetailsVp;

    /**
     * Kept parallel to banTxtList: index i in both lists belongs to the same banner page.
     */
    private List<String> banPathList = new ArrayList<>();
    private List<String> banTxtList = new ArrayList<>();
    CourseDetailsResp resp = null;

    @Override
    public void init(View view) {
        studyDetailsVp.setBannerStyle(0);
        studyDetailsVp.isAutoPlay(false);
        studyDetailsVp.setImageLoader(new BannerLoader());
        if (resp != null) {

            // A null or empty description leaves the TextView's text unchanged rather than setting
            // blank text.
            if (!TextUtils.isEmpty(resp.getVideoDesc()))
                studyDetailsDesc.setText(Html.fromHtml(resp.getVideoDesc()));
            // Both lists are cleared first so that running init again does not append a second
            // copy of every image.
            banPathList.clear();
            banTxtList.clear();
            if (resp.getDescImgs() != null && resp.getDescImgs().size() > 0) {
                for (int i = 0; i < resp.getDescImgs().size(); i++) {
                    banPathList.add(resp.getDescImgs().get(i).getImgUrl());
                    // An empty title per image keeps the title list the same length as the image
                    // list.
                    banTxtList.add("");
                }
                studyDetailsVp.setImages(banPathList);
                studyDetailsVp.setBannerTitles(banTxtList);
                studyDetailsVp.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {

                    }
                });
                // Called only after images and titles are set; with no images the banner is never
                // started.
                studyDetailsVp.start();
            }

        }

    }


    @Override
    public int getFragmentView() {
        return R.layout.fragment_study_details;
    }

    public void setData(CourseDetailsResp resp) {
        this.resp = resp;
    }

}
