/*
 * Count-down timer that records whether it is idle: the flag starts true, turns false on each tick
 * and true on finish, so subclasses overriding onTick or onFinish must call super to keep it
 * accurate.
 */
package com.valvator.doctor.widght;

import android.os.CountDownTimer;

public abstract class MyCountDownTimer extends CountDownTimer {
    private boolean isFinished = true;

    public MyCountDownTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);

    }

    @Override
    public void onTick(long millisUntilFinished) {
        isFinished = false;
    }

    @Override
    public void onFinish() {
        isFinished = true;
    }


    public boolean isFinished() {
        return isFinished;
    }
}
