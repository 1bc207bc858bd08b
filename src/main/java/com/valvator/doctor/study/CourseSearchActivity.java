/*
 * Course search screen built on CommonActivity. It reports layout id 0, and its init does nothing
 * with the saved state.
 */
package com.valvator.doctor.study;

import android.os.Bundle;

import com.valvator.doctor.base.CommonActivity;

/**
 * 课程搜索界面
 */
public class CourseSearchActivity extends CommonActivity {

    @Override
    protected int getContentView() {
        return 0;
    }

    @Override
    protected void init(Bundle savedInstanceState) {

    }
}
