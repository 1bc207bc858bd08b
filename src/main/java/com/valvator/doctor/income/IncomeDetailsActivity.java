/*
 * Hosts a SettledFragment and an InAuditFragment in one frame and switches between them with a
 * two-segment tab bar. init removes fragments restored into the frame, creates fresh ones, adds
 * the first and then listens for tab changes. setIndexSelected hides the visible fragment and
 * shows or adds the chosen one, with mIndex tracking which one is shown. Tab titles and mFragments
 * share indexes, so the two arrays must keep the same order.
 */
package com.valvator.doctor.income;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.widght.TitleBarLayout;

public class IncomeDetailsActivity extends CommonActivity {
    /**
     * Tab labels; position i selects mFragments[i].
     */
    private String[] mTitles = new String[]{"已结算", "提现申请"};
    @BindView(R.id.asthma_title)
    TitleBarLayout asthmaTitle;
    @BindView(R.id.asthma_table)
    SegmentTabLayout asthmaTable;
    @BindView(R.id.asthma_frame)
    FrameLayout asthmaFrame;

    /**
     * Defaults to 0, which already matches the first fragment.
     */
    private int mIndex;
    private Fragment[] mFragments ;

    @Override
    protected void init(Bundle savedInstanceState) {
        asthmaTitle.setTitle("收支明细");
        asthmaTitle.setLeftImage(R.mipmap.ic_back_w, (view -> finish()));
        // After a recreate the manager brings back old fragments in the frame; removing them keeps
        // them from stacking under the new instances.
        if (savedInstanceState != null && getSupportFragmentManager().getFragments() != null) {
            FragmentTransaction restored = getSupportFragmentManager().beginTransaction();
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment != null && fragment.getId() == R.id.asthma_frame) {
                    restored.remove(fragment);
                }
            }
            restored.commit();
        }
        mFragments = new Fragment[]{new SettledFragment(), new InAuditFragment()};
        asthmaTable.setTabData(mTitles);

        asthmaTable.setCurrentTab(0);
        // This returns at once because mIndex is already 0, so the first fragment has to be added
        // explicitly below.
        setIndexSelected(0);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.asthma_frame, mFragments[0]);
        transaction.commit();
        asthmaTable.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                setIndexSelected(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    public static final void start(Context context) {
        Intent intent = new Intent(context, IncomeDetailsActivity.class);
        context.startActivity(intent);
    }

    private void setIndexSelected(int index) {
        // Reselecting the current position does nothing.
        if (mIndex == index) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.hide(mFragments[mIndex]);
        // Each fragment is added on its first selection; after that it is only hidden and shown.
        if (!mFragments[index].isAdded()) {
            transaction.add(R.id.asthma_frame, mFragments[index]).show(mFragments[index]);
        } else {
            // Calls the fragment's onHiddenChanged(false) directly before the show is committed,
            // so its visible-again handling runs at once.
            mFragments[index].onHiddenChanged(false);
            transaction.show(mFragments[index]);
        }
        transaction.commit();
        mIndex = index;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_asthma;
    }
}
