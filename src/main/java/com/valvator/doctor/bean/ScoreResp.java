/*
 * Holds one int score; the field is package-private, so classes in this package can read or write
 * it without the accessors.
 */
package com.valvator.doctor.bean;

public class ScoreResp {
    int score;

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
