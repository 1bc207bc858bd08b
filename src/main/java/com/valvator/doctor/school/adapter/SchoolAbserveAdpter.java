/*
 * Adds nothing to SchoolAbsentAdpter: rows bind and delete events are posted exactly as there,
 * with type passed through unchanged.
 */
package com.valvator.doctor.school.adapter;

import android.content.Context;

import com.valvator.doctor.bean.SchoolAbsentResp;

import java.util.List;

/**
 * 晨检异常及全日观察记录：与缺勤记录同样显示，删除时发出 SchoolDelEvent(type, position)，由页面删除并刷新
 */
public class SchoolAbserveAdpter extends SchoolAbsentAdpter {

    public SchoolAbserveAdpter(Context context, List<SchoolAbsentResp> items, int type) {
        super(context, items, type);
    }
}
