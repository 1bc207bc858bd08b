// Stand-in for ImageSelector (com.yuyh.library.imgsel): the options of one image selection.
package com.yuyh.library.imgsel.config;

import java.io.Serializable;

public class ISListConfig implements Serializable {
    public boolean multiSelect;
    public int maxNum = 9;
    public boolean needCamera = true;
    public boolean needCrop;
    public int aspectX = 1, aspectY = 1, outputX = 400, outputY = 400;
    public String title = "";

    public static class Builder {
        private final ISListConfig config = new ISListConfig();

        public Builder multiSelect(boolean multiSelect) {
            config.multiSelect = multiSelect;
            return this;
        }

        public Builder maxNum(int maxNum) {
            config.maxNum = maxNum;
            return this;
        }

        public Builder needCamera(boolean needCamera) {
            config.needCamera = needCamera;
            return this;
        }

        /** Cropping applies to a single selection. */
        public Builder needCrop(boolean needCrop) {
            config.needCrop = needCrop;
            return this;
        }

        public Builder cropSize(int aspectX, int aspectY, int outputX, int outputY) {
            config.aspectX = aspectX;
            config.aspectY = aspectY;
            config.outputX = outputX;
            config.outputY = outputY;
            return this;
        }

        public Builder title(String title) {
            config.title = title;
            return this;
        }

        // The system picker draws its own screen, so these looks have nothing to style.
        public Builder btnText(String text) {
            // The text is discarded in this stub, whereas the real ImageSelector keeps it for the
            // button on its own selection screen.
            return this;
        }

        public Builder btnTextColor(int color) {
            return this;
        }

        public Builder statusBarColor(int color) {
            return this;
        }

        public Builder backResId(int resId) {
            return this;
        }

        public Builder titleColor(int color) {
            return this;
        }

        public Builder titleBgColor(int color) {
            return this;
        }

        public Builder allImagesText(String text) {
            return this;
        }

        public ISListConfig build() {
            return config;
        }
    }
}
