/*
 * Supplies ViewPager pages, one per exam, each showing a cover image, the exam name and its
 * start-to-end time range. Pages are inflated fresh in instantiateItem and removed in destroyItem.
 * Because getItemPosition returns POSITION_NONE, every page is rebuilt after notifyDataSetChanged.
 * Taps on a page's main layout pass the exam id to the caller's listener.
 */
package com.valvator.doctor.study.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quamevik.baselibrary.util.ImageLoader2;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.ExamBean;
import com.valvator.doctor.utils.StringUtil;
import com.youth.banner.view.CustomRoundAngleImageView;

import java.util.List;

public class ExamPagerAdapter extends PagerAdapter {


    /**
     * Read directly by getCount and instantiateItem, so it must not be null.
     */
    private List<ExamBean> list;
    private Context context;
    private LayoutInflater inflater;
    private IClickListener listener;

    public ExamPagerAdapter(Context context, List<ExamBean> list, IClickListener listener) {
        this.list = list;
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        // Inflated without a parent and then added to the container explicitly. The same view is
        // returned as the page key.
        View mView = inflater.inflate(R.layout.item_exams, null);

        TextView tvTime = (TextView) mView.findViewById(R.id.study_home_exam_last_time);
        TextView tvTitle = (TextView) mView.findViewById(R.id.study_home_exam_last_title);
        RelativeLayout study_home_exam_last = (RelativeLayout) mView.findViewById(R.id.study_home_exam_last);

        CustomRoundAngleImageView iv_image = (CustomRoundAngleImageView) mView.findViewById(R.id.iv_image);

        ExamBean item = list.get(position);


        // An empty image url falls back to the bundled default background instead of calling the
        // loader.
        if (StringUtil.isEmpty(item.getExaminationImg())){
            iv_image.setImageResource(R.mipmap.ic_exam_bg);
        }else {
            ImageLoader2.loadImage(context, item.getExaminationImg(), iv_image);
        }

        tvTitle.setText(item.getExamName());
        // substring(5) drops the first five characters of each date string, e.g. a yyyy-MM-dd
        // value is shown as MM-dd. Both dates must therefore be non-null and at least five
        // characters long.
        tvTime.setText(String.format("考试时间：%s至%s",
                item.getStartDate().substring(5),
                item.getEndDate().substring(5)));

        study_home_exam_last.setTag(position);
        // The listener receives the exam id rather than the page position.
        study_home_exam_last.setOnClickListener(v -> {
            if (listener != null) {
                listener.click(item.getId());
            }
        });
        container.addView(mView);
        return mView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the view returned by instantiateItem, so removing it undoes the earlier
        // addView.
        container.removeView((View) object);
    }

    // Forces pages to be recreated whenever the data set changes
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Identity comparison works because instantiateItem returns the page view itself as the
        // key.
        return view == object;
    }

    /**
     * Receives the id of the exam whose page was tapped.
     */
    public interface IClickListener {
        void click(int examId);
    }
}
