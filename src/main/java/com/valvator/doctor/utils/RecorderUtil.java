/*
 * Records microphone audio as AAC in an ADTS stream into a new cache file. Calls to startRecording
 * and stopRecording go in pairs, and after them getFilePath and getTimeInterval give the result.
 */
package com.valvator.doctor.utils;

import android.media.MediaRecorder;

import java.io.File;

/**
 * Records one voice message at a time into a cache file; the length is whole seconds.
 */
public class RecorderUtil {
    private MediaRecorder recorder;
    private String filePath;
    private long startTime;
    private long timeInterval;

    public void startRecording() {
        // Any recording still running is ended first, so only one recorder holds the microphone.
        stopRecorder();
        File file = FileUtil.getTempFile(FileUtil.FileType.AUDIO);
        // Without a temp file nothing starts, and filePath keeps its previous value.
        if (file == null) {
            return;
        }
        filePath = file.getAbsolutePath();
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(filePath);
            recorder.prepare();
            recorder.start();
            startTime = System.currentTimeMillis();
        } catch (Exception e) {
            // If setup fails, recorder becomes null, so the next stopRecording reports a length of
            // 0.
            recorder.release();
            recorder = null;
        }
    }

    public void stopRecording() {
        if (recorder == null) {
            timeInterval = 0;
            return;
        }
        // The length is truncated to whole seconds: 2999 ms gives 2.
        timeInterval = (System.currentTimeMillis() - startTime) / 1000;
        stopRecorder();
    }

    private void stopRecorder() {
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (RuntimeException ignored) {
                // stop right after start (nothing recorded) throws
            }
            recorder.release();
            recorder = null;
        }
    }

    public String getFilePath() {
        return filePath;
    }

    public int getTimeInterval() {
        return (int) timeInterval;
    }
}
