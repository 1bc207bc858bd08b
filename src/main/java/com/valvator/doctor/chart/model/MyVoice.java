/*
 * Holds the voice payload that MyVoiceMessage deserialises from the custom element's JSON content:
 * a length used for the label and the bubble width, a remote URL and a local cache path.
 */
package com.valvator.doctor.chart.model;

public class MyVoice extends IIdentifyMsg {

    private long length;
    private String voiceUrl;
    /**
     * Checked first on playback; the URL is used only when this is empty or not cached.
     */
    private String voicePath;

    public MyVoice(long length, String voiceUrl, String voicePath) {
        this.length = length;
        this.voiceUrl = voiceUrl;
        this.voicePath = voicePath;
    }


    public long getLength() {
        return length;
    }

    public void setLength(long length) {
        this.length = length;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    public String getVoicePath() {
        return voicePath;
    }

    public void setVoicePath(String voicePath) {
        this.voicePath = voicePath;
    }
}
