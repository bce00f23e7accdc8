/*
 * Carries a contract's agreement list and lets it cross screens by parcelling. writeToParcel
 * writes the list of DataBean, and the protected Parcel constructor rebuilds it through
 * DataBean.CREATOR. Each DataBean writes and reads its four fields in one fixed order, so the
 * write side and the read side must change together.
 */
package com.dg.entiy;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Response of api/supplementContract/getSupplementContract/v1: the supplementary agreements of a
 * contract. Passed between screens as a Parcelable intent extra.
 */
public class AugreeModel extends BaseModel implements Parcelable {
    private List<DataBean> data;

    public AugreeModel() {
    }

    public List<DataBean> getData() {
        return data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the data list goes into the parcel; code and userMsg from BaseModel are not
        // written, so a copy rebuilt from the parcel has both null.
        dest.writeTypedList(data);
    }

    protected AugreeModel(Parcel in) {
        // writeTypedList with a null list writes a marker that makes createTypedArrayList return
        // null, so an absent list stays null and does not become empty.
        data = in.createTypedArrayList(DataBean.CREATOR);
    }

    public static final Creator<AugreeModel> CREATOR = new Creator<AugreeModel>() {
        @Override
        public AugreeModel createFromParcel(Parcel in) {
            return new AugreeModel(in);
        }

        @Override
        public AugreeModel[] newArray(int size) {
            return new AugreeModel[size];
        }
    };

    /** One agreement: version 1 is photos, otherwise an e-signed PDF; fileJson holds the URLs. */
    public static class DataBean implements Parcelable {
        private String titleName;
        private String createTime;
        private int version;
        private List<String> fileJson;

        public DataBean() {
        }

        public String getTitleName() {
            return titleName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getVersion() {
            return version;
        }

        public List<String> getFileJson() {
            return fileJson;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order titleName, createTime, version, fileJson must match the reads in
            // DataBean(Parcel) exactly; swapping two writes would shift every later value.
            dest.writeString(titleName);
            dest.writeString(createTime);
            dest.writeInt(version);
            dest.writeStringList(fileJson);
        }

        protected DataBean(Parcel in) {
            titleName = in.readString();
            createTime = in.readString();
            version = in.readInt();
            fileJson = in.createStringArrayList();
        }

        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}
