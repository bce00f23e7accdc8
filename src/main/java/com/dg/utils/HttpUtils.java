/*
 * Sends the app's HTTP requests through the OkHttpUtils singleton, which initHttpClient configures
 * with logging, 20-second timeouts, stored cookies and a URL-rewriting interceptor. The request
 * helpers share one pattern: a path that does not start with "http" is turned into a full address
 * by buildUrl, which appends it to server(). Then the helper adds the versionName and/or
 * Authorization headers it needs, and hands the callback to OkHttpUtils. The Authorization value
 * comes from the SPUtils key "Authorization", so a token stored there is sent by the helpers that
 * add that header. downloadSync and saveResponse form the one synchronous path, copying a response
 * body into a file.
 */
package com.dg.utils;

import android.content.Context;
import android.os.Build;

import com.blankj.utilcode.util.SPUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.Callback;
import com.zhy.http.okhttp.callback.FileCallBack;
import com.zhy.http.okhttp.cookie.CookieJarImpl;
import com.zhy.http.okhttp.cookie.store.PersistentCookieStore;
import com.zhy.http.okhttp.log.LoggerInterceptor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Response;

public class HttpUtils {

    /**
     * 初始化 okhttp3
     */
    public static void initHttpClient(Context context) {
        CookieJarImpl cookieJar = new CookieJarImpl(new PersistentCookieStore(context));

        // Every request made through OkHttpUtils goes through the logger and then through an
        // interceptor that replaces the request URL with external(url). Cookies are kept in a
        // PersistentCookieStore built from the given Context.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(new LoggerInterceptor("TAG"))
                .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .url(external(chain.request().url().toString())).build()))
                .connectTimeout(20000L, TimeUnit.MILLISECONDS)
                .readTimeout(20000L, TimeUnit.MILLISECONDS)
                .writeTimeout(20000L, TimeUnit.MILLISECONDS)
                //其他配置
                .cookieJar(cookieJar)
                .build();

        // The request helpers below use whatever client OkHttpUtils holds, so this must run before
        // them for the rewriting and cookies to apply.
        OkHttpUtils.initClient(okHttpClient);
    }

    /* ---------------------------------get-start----------------------------------- */
    /**
     * get 请求 url后拼接参数，带有versionName和Authorization
     * url 填写全地址或者后部分地址
     * @param url       地址url
     * @param params    请求参数
     * @param cb        回调
     */
    public static void getQuery(String url, Map<String, String> params, Callback cb) {
        // A "http" prefix also covers "https", so both kinds of absolute address skip buildUrl.
        if (!url.startsWith("http")) {
            url = buildUrl(url);
        }

        // The versionName header is brand, app version and "-android-prod" joined by dashes. For
        // brand "B" and version "1.2.0" it is "B-1.2.0-android-prod". Authorization is an empty
        // string when SPUtils holds no value for the key.
        GetBuilder getBuilder = OkHttpUtils.get().url(url).params(params)
                .addHeader("versionName", getBrand() + "-" + com.blankj.utilcode.util.AppUtils.getAppVersionName() + "-android-prod")
                .addHeader("Authorization", SPUtils.getInstance().getString("Authorization"));
        // execute(cb) returns at once, and the result or error reaches cb later.
        getBuilder.build().execute(cb);
    }

    /**
     * get 请求，带有versionName和Authorization: the GET that every request past login uses.
     */
    public static void getAuthorized(String url, Map<String, String> params, Callback cb) {
        // Sends exactly the same request as getQuery, headers included.
        getQuery(url, params, cb);
    }

    /**
     * get 请求，不带请求头
     */
    public static void getQueryPlain(String url, Map<String, String> params, Callback cb) {
        if (!url.startsWith("http")) {
            url = buildUrl(url);
        }
        // Only the URL and query parameters are sent here, with no versionName or Authorization
        // header. This is the same request that getPlain builds.
        GetBuilder getBuilder = OkHttpUtils.get().url(url).params(params);
        getBuilder.build().execute(cb);
    }

    /**
     * 获取当前手机品牌
     */
    public static String getBrand() {
        return android.os.Build.BRAND;
    }

    /**
     * get
     */
    public static void getPlain(String url, Map<String, String> params, Callback cb) {
        if(!url.startsWith("http")){
            url = buildUrl(url);
        }
        GetBuilder getBuilder = OkHttpUtils.get().url(url).params(params);
        getBuilder.build().execute(cb);
    }

    /* ---------------------------------post----------------------------------- */
    /**
     * 不带请求头，url需为全地址
     */
    public static void postForm(String url, Map<String, String> params, Callback cb) {
        // No buildUrl step here, so a relative path is passed to OkHttp unchanged.
        OkHttpUtils.post().url(url)
                .params(params)
                .build()
                .execute(cb);
    }

    /**
     * 带有versionName和Authorization
     */
    public static void postFormAuthorized(String url, Map<String, String> params, Callback cb) {
        if (!url.startsWith("http")) {
            url = buildUrl(url);
        }
        PostFormBuilder postFormBuilder = OkHttpUtils.post().url(url)
                .addHeader("versionName", getBrand() + "-" + com.blankj.utilcode.util.AppUtils.getAppVersionName() + "-android-prod")
                .addHeader("Authorization", SPUtils.getInstance().getString("Authorization"));

        postFormBuilder.params(params).build().execute(cb);
    }

    /**
     * 只带有Content-Type
     */
    public static void postFormUrlEncoded(String url, Map<String, String> params, Callback cb) {
        // This url is not expanded by buildUrl either, so it must already be absolute.
        PostFormBuilder postFormBuilder = OkHttpUtils.post().url(url).addHeader("Content-Typ", "application/x-www-form-urlencoded");
        postFormBuilder.params(params)
                .build().execute(cb);
    }

    /**
     * 只可上传一个文件
     */
    public static void postSingleFile(String name, String filekey, File filePath, Map<String, String> params, Callback cb) {
        // Here the address arrives in the parameter called name.
        if(!name.startsWith("http")){
            name = buildUrl(name);
        }
        PostFormBuilder postFormBuilder = OkHttpUtils
                .post()
                .addHeader("versionName", getBrand() + "-" + com.blankj.utilcode.util.AppUtils.getAppVersionName() + "-android-prod")
                .addHeader("Authorization", SPUtils.getInstance().getString("Authorization"));
        // The file part is sent under the form field filekey, with the file's own name as its
        // filename. filePath must not be null, because getName is called on it.
        PostFormBuilder formBuilder = postFormBuilder.addFile(filekey, filePath.getName(), filePath)
                .url(name);
        formBuilder.params(params)
                .build()
                .execute(cb);
    }


    /**
     * Sends two file parts under key1 and key2 plus the form fields, with both versionName and
     * Authorization. If key1 equals key2, both parts go under the same field name.
     */
    public static void postTwoFiles(String url, String key1, File file1, String key2, File file2 , Map<String, String> params, Callback callback){
        if(!url.startsWith("http")){
            url = buildUrl(url);
        }
        PostFormBuilder builder = OkHttpUtils
                .post()
                .addHeader("versionName", getBrand() + "-" + com.blankj.utilcode.util.AppUtils.getAppVersionName() + "-android-prod")
                .addHeader("Authorization", SPUtils.getInstance().getString("Authorization"));
        PostFormBuilder builder1 = builder.addFile(key1, file1.getName(),file1)
                .addFile(key2, file2.getName(),file2)
                .url(url);
        builder1.params(params)
                .build()
                .execute(callback);

    }

    public static void postFileList(String url,String key, Map<String, File> fileMap,  Map<String, String> params, Callback callback){
        if(!url.startsWith("http")){
            url = buildUrl(url);
        }
        // Each entry of fileMap becomes a part under the same field key, and the entry's map key
        // is used as that part's filename.
        PostFormBuilder builder = OkHttpUtils
                .post()
                .files(key, fileMap)
                .addHeader("versionName", getBrand() + "-" + com.blankj.utilcode.util.AppUtils.getAppVersionName() + "-android-prod")
                .addHeader("Authorization", SPUtils.getInstance().getString("Authorization"));

        builder.params(params)
                .url(url)
                .build()
                .execute(callback);

    }
    /**
     * Unlike postTwoFiles, this sends only the versionName header and no Authorization.
     */
    public static void postTwoFilesVersioned(String url, String key1, File file1, String key2, File file2 , Map<String, String> params, Callback callback){
        if(!url.startsWith("http")){
            url = buildUrl(url);
        }
        PostFormBuilder builder = OkHttpUtils
                .post()
                .addFile(key1, file1.getName(),file1)
                .addHeader("versionName", getBrand() + "-" + com.blankj.utilcode.util.AppUtils.getAppVersionName() + "-android-prod")
                .addFile(key2, file2.getName(),file2)
                .params(params)
                .url(url);
        builder.build()
                .execute(callback);

    }
    public static void postThreeFiles(String url,String key, File file1,  String key2, File file2 ,String key3, File file3 , Map<String, String> params, Callback callback){
        if(!url.startsWith("http")){
            url = buildUrl(url);
        }
        // Like postTwoFilesVersioned, this adds versionName but no Authorization header.
        PostFormBuilder builder = OkHttpUtils
                .post()
                .addFile(key, file1.getName(),file1)
                .addHeader("versionName", getBrand() + "-" + com.blankj.utilcode.util.AppUtils.getAppVersionName() + "-android-prod")
                .addFile(key2, file2.getName(),file2)
                .addFile(key3, file3.getName(),file3)
                .params(params)
                .url(url);
        builder.build()
                .execute(callback);

    }
    /* ---------------------------------download----------------------------------- */
    public static void download(String url, FileCallBack cb) {
        // No headers are added and no buildUrl step is applied, so url must be absolute. The
        // FileCallBack receives the body.
        OkHttpUtils.get()
                .url(url)
                .build()
                .execute(cb);
    }

    /**
     * This call blocks until the whole body is written, so it belongs off Android's main thread.
     * It returns null on a non-2xx status or on any IOException, including one thrown while
     * saving.
     */
    public static File downloadSync(String url, String filePath, String fileName) {
        try {
            Response response = OkHttpUtils.get().url(url).build().execute();
            if (response.isSuccessful()) {
                return saveResponse(response, filePath, fileName);
            } else {
                // The body is closed here because saveResponse, which would otherwise close it, is
                // not reached on this path.
                response.body().close();
                return null;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Creates filePath's missing directories and writes the body into filePath/fileName, replacing
     * an existing file. An IOException from reading or writing reaches the caller, while errors
     * from closing are ignored.
     */
    public static File saveResponse(Response response, String filePath, String fileName)
            throws IOException {
        InputStream is = null;
        // The body is copied in chunks of up to 2048 bytes. A 5000-byte body, for example, is
        // typically read as 2048, 2048 and 904 bytes.
        byte[] buf = new byte[2048];
        int len = 0;
        FileOutputStream fos = null;
        try {
            is = response.body().byteStream();
            response.body().contentLength();
            File dir = new File(filePath);

            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = new File(dir, fileName);
            fos = new FileOutputStream(file);
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
                OkHttpUtils.getInstance().getDelivery().execute(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }
            fos.flush();
            return file;

        } finally {
            try {
                // Closing the body and the input stream shares one try, so the stream's close is
                // skipped if the body's close throws.
                response.body().close();
                if (is != null) is.close();
            } catch (IOException e) {
            }
            try {
                if (fos != null) fos.close();
            } catch (IOException e) {
            }
        }
    }

    /**
     * The server's base address: the "dg.server" setting (a system property) where it is set, as
     * runs and tests set it to the server on this machine; the production address otherwise.
     */
    public static String server() {
        // buildUrl appends paths directly to this value, so a base given in "dg.server" needs a
        // trailing "/". Without it, "user/info" would run into the last path segment.
        return System.getProperty("dg.server", "https://www.prod-server.example/real/");
    }

    /**
     * An absolute address of an outside host (OCR, geofences, contract pages; not the server's own
     * host, whose files are served as they are): where the
     * "dg.external" setting is given, the request goes to that base followed by the host and path
     * (runs and tests point it at this machine); otherwise it is left as it is.
     */
    public static String external(String url) {
        String base = System.getProperty("dg.external");
        String host = "^https?://([^/:?#]+).*$";
        // The address is left unchanged when no base is set, when it is not http(s), or when its
        // host equals server()'s host.
        if (base == null || !url.matches(host)
                || url.replaceFirst(host, "$1").equals(server().replaceFirst(host, "$1"))) {
            return url;
        }
        return base + url.replaceFirst("^https?://", "");
    }

    /**
     * 构建url地址
     */
    public static String buildUrl(String url) {
        if (url.startsWith("http")) {
            //已是全地址
            return url;
        }
        // Both operands are constants, so this condition always holds and every relative path gets
        // the server() base. For example, "user/info" becomes the base followed by "user/info".
        if ("prod".equals("prod")) {
            return server() + url;
        }

        if ("test".equals("prod")) {
            return "https://test.test-server.example/real/" + url;
        }
        return "https://www.prod-server.example/real/" + url;
    }

    //json请求，带有Authorization
    public static void postJson(String url, String json, Callback cb) {
        // Unlike the form helpers, this sends Authorization but no versionName header.
        if(!url.startsWith("http")){
            url = buildUrl(url);
        }
        OkHttpUtils.postString()
                .addHeader("Authorization", SPUtils.getInstance().getString("Authorization"))
        .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .url(url)
                .content(json)
                .build()
                .execute(cb);
    }

    //json只带有ContentType请求
    public static void postJsonPlain(String url, String json, Callback cb) {
        // The url is not passed through buildUrl here, so it must be absolute, and no
        // Authorization is sent.
        OkHttpUtils.postString()
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .url(url)
                .content(json)
                .build()
                .execute(cb);
    }

}
