// Stand-in for the maker's SDK resource API. getTagResourceList does a real HTTP GET of the list
// URL with the page parameters off the main thread, parses the JSON answer
// ({"code":0,"msg":..,"data":[{"thumbnail_url":..},..]}) and calls back on the main thread.
// The resource host the app names can't be reached: the system property "stk.resource.host"
// (e.g. http://127.0.0.1:8090, where stubs/resserver/ResourceServer runs) takes its place.
package stark.common.api;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import callback.ResultCallback;
import stark.common.bean.StkResourceBean;

public class StkApi {

    public static final String HOST_PROPERTY = "stk.resource.host";

    public static Map<String, Object> createParamMap(int page, int pageSize) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("page", page);
        map.put("pageSize", pageSize);
        return map;
    }

    public static void getTagResourceList(LifecycleOwner owner, String url, Map<String, ?> params,
                                          ResultCallback<List<StkResourceBean>> callback) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                JSONObject answer = new JSONObject(get(url, params));
                if (answer.optInt("code", -1) != 0) {
                    String msg = answer.optString("msg");
                    main.post(() -> callback.onResult(false, msg, null));
                    return;
                }
                JSONArray data = answer.getJSONArray("data");
                List<StkResourceBean> list = new ArrayList<>();
                for (int i = 0; i < data.length(); i++) {
                    StkResourceBean bean = new StkResourceBean();
                    bean.setThumbnail_url(data.getJSONObject(i).getString("thumbnail_url"));
                    list.add(bean);
                }
                main.post(() -> callback.onResult(true, answer.optString("msg"), list));
            } catch (Exception e) {
                main.post(() -> callback.onResult(false, String.valueOf(e.getMessage()), null));
            }
        }, "StkApi").start();
    }

    private static String get(String url, Map<String, ?> params) throws Exception {
        String host = System.getProperty(HOST_PROPERTY);
        URL target = new URL(url);
        if (host != null && !host.isEmpty()) {
            target = new URL(new URL(host), target.getFile());
        }
        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, ?> e : params.entrySet()) {
            query.append(query.length() == 0 ? '?' : '&').append(URLEncoder.encode(e.getKey(), "UTF-8"))
                    .append('=').append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(target + query.toString()).openConnection();
        conn.setConnectTimeout(10000);
        conn.setReadTimeout(10000);
        try {
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new Exception("HTTP " + conn.getResponseCode());
            }
            try (InputStream in = conn.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
                return out.toString("UTF-8");
            }
        } finally {
            conn.disconnect();
        }
    }
}
