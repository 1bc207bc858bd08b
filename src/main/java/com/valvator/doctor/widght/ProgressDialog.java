/*
 * Shows download progress in a DialogFragment that back and outside touches cannot dismiss.
 * newInstance stores the maximum in the arguments under "number", and onViewCreated reads it into
 * the progress bar. updateProgress then moves the bar and writes its percentage text. It uses the
 * bar found in onViewCreated, so it may only be called after the fragment's view is created.
 */
package com.valvator.doctor.widght;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.akexorcist.roundcornerprogressbar.TextRoundCornerProgressBar;
import com.valvator.doctor.R;

import java.text.NumberFormat;

public class ProgressDialog extends DialogFragment {
    private TextRoundCornerProgressBar progress_bar;
    private View mContentView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Both cancel paths are off, so the dialog closes only when code dismisses it.
            setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            if (dialog.getWindow() != null)
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        mContentView = inflater.inflate(R.layout.dialog_download_progress, container, false);
        return mContentView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        progress_bar = (TextRoundCornerProgressBar) mContentView.findViewById(R.id.progress_bar);
        Bundle bundle = getArguments();
        if (bundle != null) {
            int number = bundle.getInt("number");
            // Without arguments, as when constructed directly instead of through newInstance, the
            // bar keeps whatever maximum it already had.
            progress_bar.setMax(number);
        }
    }

    public static ProgressDialog newInstance(int number) {
        ProgressDialog fragment = new ProgressDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("number", number);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 更新进度
     */
    public void updateProgress(int current) {
        progress_bar.setProgress(current);//设置进度
        // The percentage is computed against the bar's own maximum, so it follows the value set
        // from the arguments.
        progress_bar.setProgressText(cPercent(current, (int) progress_bar.getMax()));
    }


    /**
     * 计算百分比
     *
     * @param current 当前进度
     * @param max     总进度
     */
    public static String cPercent(int current, int max) {
        // Example: current 30 and max 120 give 0.25, which the percent formatter multiplies by 100
        // and shows as "25%" in a typical locale. With max 0 the double division yields infinity
        // or NaN rather than throwing.
        double percent = current * 1.0 / (max * 1.0);
        NumberFormat nf = NumberFormat.getPercentInstance();
        nf.setMinimumFractionDigits(0);
        return nf.format(percent);
    }

}
