package com.valvator.doctor.utils;

import com.huantansheng.easyphotos.engine.ImageEngine;

/**
 * The image loader albums are created with (one shared instance).
 */
public class GlideEngine implements ImageEngine {
    private static GlideEngine instance;

    private GlideEngine() {
    }

    public static GlideEngine getInstance() {
        if (instance == null) {
            instance = new GlideEngine();
        }
        return instance;
    }
}
