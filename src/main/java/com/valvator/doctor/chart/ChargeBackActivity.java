/*
 * Lets the user pick a reason for cancelling an order and submit it. The order id and code come in
 * as intent extras set by start(). init wires the title bar, the reason list and the submit
 * button, then asks ChargeBackPresenter for the reasons; the presenter answers through
 * cancelReason, which fills the shared list and always adds a final "其它" entry. Picking "其它" shows
 * a free-text field. Submitting calls presenter.cancel, and the cancel callback closes the screen.
 */
package com.valvator.doctor.chart;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.quamevik.baselibrary.nets.entities.BBDPageListEntity;
import com.quamevik.baselibrary.uis.adapters.MultiItemTypeAdapter;
import com.valvator.doctor.R;
import com.valvator.doctor.base.CommonActivity;
import com.valvator.doctor.bean.CancelReasonResp;
import com.valvator.doctor.chart.adapter.ChargeBackAdapter;
import com.valvator.doctor.presenter.ChargeBackPresenter;
import com.valvator.doctor.presenter.ChargeBackView;
import com.valvator.doctor.widght.SystemToast;
import com.valvator.doctor.widght.TitleBarLayout;

import java.util.ArrayList;
import java.util.List;

public class ChargeBackActivity extends CommonActivity implements ChargeBackView {

    @BindView(R.id.chargeBack_title)
    TitleBarLayout chargeBackTitle;
    @BindView(R.id.chargeBack_recycle)
    RecyclerView chargeBackRecycle;
    @BindView(R.id.chargeBack_other_reason)
    EditText chargeBackOtherReason;

    ChargeBackAdapter adapter;
    ChargeBackPresenter presenter;
    /**
     * Reason text sent with the last submit: either the typed text for "其它" or the picked entry's
     * name.
     */
    String str = null;
    private static final String ID = "ID";
    /**
     * Order identifiers read from the intent in init; both are passed to presenter.cancel, and
     * code also goes to presenter.cancelReason.
     */
    private String id = null;
    private static final String CODE = "CODE";
    private String code = null;

    /**
     * These four view callbacks are empty, so the presenter's loading and error events show
     * nothing on this screen.
     */
    @Override
    public void setPresenter(ChargeBackView presenter) {

    }

    @Override
    public void showLoading(String desc) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void error(String desc) {

    }

    /**
     * Backing list shared with the adapter by reference, so changes to it only need
     * notifyDataSetChanged.
     */
    List<CancelReasonResp> list = new ArrayList<>();

    /**
     * Index of the selected row, or -1 while nothing is picked; the submit handler relies on -1
     * meaning "no choice yet".
     */
    int pos = -1;

    @Override
    protected void init(Bundle savedInstanceState) {
        chargeBackTitle.setTitle("退单原因");
        chargeBackTitle.setLeftImage(R.mipmap.ic_back_w,new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        id = getIntent().getStringExtra(ID);
        code = getIntent().getStringExtra(CODE);

        adapter = new ChargeBackAdapter(ChargeBackActivity.this, list);
        chargeBackRecycle.setLayoutManager(new LinearLayoutManager(ChargeBackActivity.this));
        chargeBackRecycle.setAdapter(adapter);
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, Object o, int position) {
                // Ignores taps before cancelReason has filled the list.
                if (list.size() > 0) {
                    // Keeps one row checked: the old row is cleared before the new one is set. For
                    // example, tapping row 0 and then row 2 unchecks row 0, checks row 2 and sets
                    // pos to 2.
                    if (pos >= 0)
                        list.get(pos).setChecked(false);

                    list.get(position).setChecked(true);

                    // The free-text field is shown only while the catch-all entry is selected, and
                    // it is hidden again when another row is picked.
                    if (list.get(position).getName().equals("其它")) {
                        chargeBackOtherReason.setVisibility(View.VISIBLE);
                    } else {
                        chargeBackOtherReason.setVisibility(View.GONE);
                    }

                    pos = position;

                    adapter.notifyDataSetChanged();
                }
            }
        });

        chargeBackTitle.setRightText("提交", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The order of checks matters: a selection must exist before list.get(pos) can be
                // read.
                if (pos < 0) {
                    SystemToast.makeTextShow("请选择退单原因");
                    return;
                }
                // "其它" alone is not a valid reason; the typed text must not be empty.
                if (list.get(pos).getName().equals("其它") && TextUtils.isEmpty(chargeBackOtherReason.getText().toString())) {
                    SystemToast.makeTextShow("请填写退单原因");
                    return;
                }
                if (list.get(pos).getName().equals("其它")) {
                    str = chargeBackOtherReason.getText().toString();
                } else {
                    str = list.get(pos).getName();
                }
                presenter.cancel(id, code, str);
            }
        });
        // The presenter is registered as a lifecycle observer before the reason request, and its
        // answer arrives in cancelReason.
        presenter = new ChargeBackPresenter(this);
        getLifecycle().addObserver(presenter);
        presenter.cancelReason(code);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_charge_back;
    }

    @Override
    public void cancel(Object bean) {
        finish();
    }

    @Override
    public void cancelReason(BBDPageListEntity<String> bean) {
        if (bean.getData() != null && bean.getData().size() > 0) {
            for (int i = 0; i < bean.getData().size(); i++) {
                list.add(new CancelReasonResp(bean.getData().get(i)));
            }
        }
        list.add(new CancelReasonResp("其它"));

        adapter.notifyDataSetChanged();
    }


    /**
     * The extras are stored under the same ID and CODE keys that init reads.
     */
    public static final void start(Activity activity, String id, String code) {
        Intent intent = new Intent(activity, ChargeBackActivity.class);
        intent.putExtra(CODE, code);
        intent.putExtra(ID, id);

        activity.startActivity(intent);
    }
}
