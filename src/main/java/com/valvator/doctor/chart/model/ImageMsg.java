/*
 * Data holder describing an image message: an identifier, an integer format code and a list of
 * image variants. Each variant carries a type, size, width, height and URL. Nothing here validates
 * or orders the list, so callers pick an entry by reading its fields.
 */
package com.valvator.doctor.chart.model;

import java.util.List;

public class ImageMsg {

    private String UUID;
    private int ImageFormat;
    /**
     * Stays null until it is set, because this class never creates an empty list.
     */
    private List<ImageInfoArrayBean> ImageInfoArray;

    public String getUUID() {
        return UUID;
    }

    public void setUUID(String UUID) {
        this.UUID = UUID;
    }

    public int getImageFormat() {
        return ImageFormat;
    }

    public void setImageFormat(int ImageFormat) {
        this.ImageFormat = ImageFormat;
    }

    public List<ImageInfoArrayBean> getImageInfoArray() {
        return ImageInfoArray;
    }

    public void setImageInfoArray(List<ImageInfoArrayBean> ImageInfoArray) {
        this.ImageInfoArray = ImageInfoArray;
    }

    /**
     * One image variant. Its numeric fields default to 0 when they are never set.
     */
    public static class ImageInfoArrayBean {

        private int Type;
        private int Size;
        private int Width;
        private int Height;
        private String URL;

        public int getType() {
            return Type;
        }

        public void setType(int Type) {
            this.Type = Type;
        }

        public int getSize() {
            return Size;
        }

        public void setSize(int Size) {
            this.Size = Size;
        }

        public int getWidth() {
            return Width;
        }

        public void setWidth(int Width) {
            this.Width = Width;
        }

        public int getHeight() {
            return Height;
        }

        public void setHeight(int Height) {
            this.Height = Height;
        }

        public String getURL() {
            return URL;
        }

        public void setURL(String URL) {
            this.URL = URL;
        }
    }
}
