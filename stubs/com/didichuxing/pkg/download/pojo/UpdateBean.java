// Stands for the package-download SDK's update reply: each package it lists (key, type, version, url).
package com.didichuxing.pkg.download.pojo;

import android.os.Parcel;
import android.os.Parcelable;

public class UpdateBean {

    public static class PkgsBean implements Parcelable {
        private String key;
        private String type;
        private String version;
        private String url;

        public PkgsBean() {
        }

        public PkgsBean(String key, String type, String version, String url) {
            this.key = key;
            this.type = type;
            this.version = version;
            this.url = url;
        }

        protected PkgsBean(Parcel in) {
            key = in.readString();
            type = in.readString();
            version = in.readString();
            url = in.readString();
        }

        public String getKey() {
            return key;
        }

        public String getType() {
            return type;
        }

        public String getVersion() {
            return version;
        }

        public String getUrl() {
            return url;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(key);
            dest.writeString(type);
            dest.writeString(version);
            dest.writeString(url);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<PkgsBean> CREATOR = new Creator<PkgsBean>() {
            @Override
            public PkgsBean createFromParcel(Parcel in) {
                return new PkgsBean(in);
            }

            @Override
            public PkgsBean[] newArray(int size) {
                return new PkgsBean[size];
            }
        };

        @Override
        public String toString() {
            return "PkgsBean{key=" + key + ", type=" + type + ", version=" + version + "}";
        }
    }
}
