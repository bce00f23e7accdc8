// Stand-in for okhttputils 2.6.x (com.zhy.http.okhttp), written for this project: only the members
// the app calls.
package com.zhy.http.okhttp.cookie.store;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Cookie store kept in memory and mirrored to SharedPreferences, so cookies outlast the process.
 * Each cookie is saved in its Set-Cookie form, keyed by name, domain and path; expired cookies are
 * dropped when read.
 */
public class PersistentCookieStore implements CookieStore {

    private static final String PREFS = "CookiePrefsFile";
    private static final String PREFIX = "cookie_";

    private final SharedPreferences prefs;
    private final Map<String, Cookie> cookies = new LinkedHashMap<>();

    public PersistentCookieStore(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        for (Map.Entry<String, ?> e : prefs.getAll().entrySet()) {
            if (!e.getKey().startsWith(PREFIX) || !(e.getValue() instanceof String)) {
                continue;
            }
            String stored = (String) e.getValue();
            int sep = stored.indexOf('\n');
            HttpUrl url = sep > 0 ? HttpUrl.parse(stored.substring(0, sep)) : null;
            Cookie cookie = url != null ? Cookie.parse(url, stored.substring(sep + 1)) : null;
            // An entry this stub cannot parse, such as one the library stored in its own
            // hex-encoded serialized form, is deleted from the preferences here rather than kept.
            if (cookie == null || isExpired(cookie)) {
                editor.remove(e.getKey());
            } else {
                cookies.put(e.getKey(), cookie);
            }
        }
        editor.apply();
    }

    @Override
    public synchronized void add(HttpUrl uri, List<Cookie> newCookies) {
        SharedPreferences.Editor editor = prefs.edit();
        for (Cookie cookie : newCookies) {
            String key = PREFIX + cookie.name() + "@" + cookie.domain() + cookie.path();
            if (isExpired(cookie)) {
                cookies.remove(key);
                editor.remove(key);
            } else {
                cookies.put(key, cookie);
                // The URL lets Cookie.parse rebuild a host-only cookie for the same host.
                String url = (cookie.secure() ? "https://" : "http://") + cookie.domain() + "/";
                editor.putString(key, url + "\n" + cookie.toString());
            }
        }
        editor.apply();
    }

    @Override
    public synchronized List<Cookie> get(HttpUrl uri) {
        List<Cookie> result = new ArrayList<>();
        SharedPreferences.Editor editor = null;
        for (Iterator<Map.Entry<String, Cookie>> it = cookies.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, Cookie> e = it.next();
            if (isExpired(e.getValue())) {
                it.remove();
                if (editor == null) {
                    editor = prefs.edit();
                }
                editor.remove(e.getKey());
            } else if (e.getValue().matches(uri)) {
                result.add(e.getValue());
            }
        }
        if (editor != null) {
            editor.apply();
        }
        return result;
    }

    private static boolean isExpired(Cookie cookie) {
        return cookie.expiresAt() < System.currentTimeMillis();
    }
}
