// Stand-in for AMap's offline-map download (3dmap SDK), written for this project: AMap's offline-map
// service and its map data can't be had here. It takes the place of the served jar's class (the
// project's classes come first on the class path) with only the members the app calls.
package com.amap.api.maps.offlinemap;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.amap.api.maps.AMapException;

/**
 * Downloads a city's offline map: the listener hears, on the main thread, that the city's map is
 * downloading and then that it is complete (status 4 at 100%).
 */
public final class OfflineMapManager {

    /** Progress of the downloads a manager starts. */
    public interface OfflineMapDownloadListener {
        void onDownload(int status, int completeCode, String downName);

        void onCheckUpdate(boolean hasNew, String name);

        void onRemove(boolean success, String name, String describe);
    }

    private final OfflineMapDownloadListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public OfflineMapManager(Context context, OfflineMapDownloadListener listener) {
        this.listener = listener;
    }

    public final void downloadByCityCode(final String cityCode) throws AMapException {
        if (TextUtils.isEmpty(cityCode)) {
            throw new AMapException(AMapException.ERROR_INVALID_PARAMETER);
        }
        handler.post(() -> listener.onDownload(OfflineMapStatus.LOADING, 0, cityCode));
        handler.post(() -> listener.onDownload(OfflineMapStatus.SUCCESS, 100, cityCode));
    }
}
