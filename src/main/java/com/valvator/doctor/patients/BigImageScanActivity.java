/*
 * Shows a full-screen, swipeable gallery of images given as path strings, opened at a chosen
 * index. Start packs the paths and index into the Intent, and init reads them back. A PagerAdapter
 * then builds one zoomable image view per page on demand. A "current / total" counter follows the
 * selected page, and tapping any image closes the screen.
 */
package com.valvator.doctor.patients;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.quamevik.baselibrary.ImageLoader;
import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.widght.CustomZoomImageView;

import java.util.ArrayList;
import java.util.List;

public class BigImageScanActivity extends CommonActivity {
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    private List<String> imagePath;
    /**
     * One slot per path, filled as pages are created so destroyItem can find the view to remove;
     * its length is the page count.
     */
    private ImageView[] mImageViews;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_sum)
    TextView tvSum;

    @Override
    protected int getContentView() {
        return R.layout.activity_bigimage_scan;
    }

    /**
     * The position argument is a zero-based index into imagePath, and the pager opens on it.
     */
    public static void Start(Context context, ArrayList<String> imagePath, int position) {
        Intent intent = new Intent(context, BigImageScanActivity.class);
        intent.putStringArrayListExtra("imagePath", imagePath);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        imagePath = getIntent().getStringArrayListExtra("imagePath");
        int position = getIntent().getIntExtra("position", 0);
        mImageViews = new ImageView[imagePath.size()];
        // The counter is one-based, so position 2 of five paths shows 3 and 5. It is set here
        // because selecting page 0 at start produces no page-change callback.
        tvNumber.setText(String.valueOf(position + 1));
        tvSum.setText(String.valueOf(imagePath.size()));
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mImageViews.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the page view itself as its key, so a view matches its
                // key only by identity.
                return view == object;
            }

            @Override
            @NonNull
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                CustomZoomImageView imageView = new CustomZoomImageView(BigImageScanActivity.this);
                ImageLoader.with(BigImageScanActivity.this).load(imagePath.get(position))
                        .placeholder(R.drawable.bg_defaul)
                        .dontAnimate()
                        .skipMemoryCache(true)
                        .fitCenter()
                        .error(R.drawable.bg_error)
                        .into(imageView);

                imageView.setOnClickListener(v -> BigImageScanActivity.this.finish());
                container.addView(imageView);
                // Stored by page index so destroyItem removes exactly this view from the
                // container.
                mImageViews[position] = imageView;
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView(mImageViews[position]);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                tvNumber.setText(String.valueOf(i + 1));
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Keeps up to five pages on each side of the current one attached, so nearby pages are not
        // rebuilt and reloaded on every swipe.
        viewPager.setOffscreenPageLimit(5);
        viewPager.setCurrentItem(position);
    }

}
