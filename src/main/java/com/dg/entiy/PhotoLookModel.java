/*
 * Carries a list of picture URLs. Both classes implement Serializable so the whole model can go
 * through Java serialization, and the list's element type must stay Serializable for that to keep
 * working.
 */
package com.dg.entiy;

import java.io.Serializable;
import java.util.List;

/**
 * The picture URLs handed to the photo viewer (LookPhotoViewActivity).
 */
public class PhotoLookModel implements Serializable {
    private List<PicUrl> picUrlList;

    public List<PicUrl> getPicUrlList() {
        return picUrlList;
    }

    public void setPicUrlList(List<PicUrl> picUrlList) {
        this.picUrlList = picUrlList;
    }

    public static class PicUrl implements Serializable {
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
