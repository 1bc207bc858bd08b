// Stand-in for EasyPhotos (com.huantansheng.easyphotos): one chosen photo, as a local file path.
package com.huantansheng.easyphotos.models.album.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcels only the file path, unlike the library's Photo, which also carries name, size and
 * dimensions.
 */
public class Photo implements Parcelable {
    public String path;

    public Photo(String path) {
        this.path = path;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
    }

    public static final Creator<Photo> CREATOR = new Creator<Photo>() {
        @Override
        public Photo createFromParcel(Parcel source) {
            return new Photo(source.readString());
        }

        @Override
        public Photo[] newArray(int size) {
            return new Photo[size];
        }
    };
}
