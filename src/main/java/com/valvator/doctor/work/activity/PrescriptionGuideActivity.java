/*
 * Shows a full-screen guide that sends the user on to PrescriptionActivity. Callers open it
 * through start(), which packs four strings into the Intent under private keys. init() reads them
 * back into fields, and a tap on the guide view opens PrescriptionActivity with the child id and
 * id, then finishes this screen.
 */
package com.valvator.doctor.work.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.OnClick;

import com.valvator.doctor.BaseFullScreenActivity;
import com.valvator.doctor.R;

public class PrescriptionGuideActivity extends BaseFullScreenActivity {
    private static final String CHILDID = "CHILDID";

    private static final String NAME = "NAME";

    private static final String ID = "ID";

    private static final String SHOPID  = "SHOPID";
    String childId;
    String txtName;
    String shopId;
    String id;
    @Override
    protected int getContentView() {
        return R.layout.activity_prescrition_guide;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // getStringExtra returns null for any key the starting Intent lacks, so these fields stay
        // null when the screen is opened without start().
        childId=getIntent().getStringExtra(CHILDID);
        txtName=getIntent().getStringExtra(NAME);
        shopId=getIntent().getStringExtra(SHOPID);
        id=getIntent().getStringExtra(ID);
    }
    /**启动该activity*/
    public static void start(Context context, String childId, String name, String id, String shopId){
        Intent intent=new Intent(context,PrescriptionGuideActivity.class);
        intent.putExtra(CHILDID,childId);
        intent.putExtra(NAME,name);
        intent.putExtra(ID,id);
        intent.putExtra(SHOPID,shopId);
        context.startActivity(intent);
    }


    @OnClick(R.id.guide_view)
    public void onViewClicked() {
        // String concatenation turns a null childId into the text "null" before it is passed on.
        PrescriptionActivity.start(this,""+childId+"",id);
        // Finishing removes the guide from the back stack, so Back from the prescription screen
        // does not return here.
        finish();
    }
}
