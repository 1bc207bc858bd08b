package com.valvator.doctor.event;

/**
 * The note written on the referral edit screen.
 */
public class ReferralNoteEvent {
    private String note;

    public ReferralNoteEvent(String note) {
        this.note = note;
    }

    public String getNote() {
        return note;
    }
}
