// Stand-in for the okhttputils wrapper: its request builders as the app calls them, handed on to
// okhttp3. Requests run on okhttp's threads; callbacks come on the main looper. A response that is
// not 2xx is an error.
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.IOException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OkHttpUtils {
    private static OkHttpClient sClient;

    static synchronized OkHttpClient client() {
        if (sClient == null) {
            sClient = new OkHttpClient();
        }
        return sClient;
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    public static PostStringBuilder postString() {
        return new PostStringBuilder();
    }

    /** Form post; with a file it goes as multipart/form-data. */
    public static class PostFormBuilder {
        private String url;
        private final List<String[]> params = new ArrayList<>();
        private final List<Object[]> files = new ArrayList<>();

        public PostFormBuilder url(String url) {
            this.url = url;
            return this;
        }

        public PostFormBuilder addParams(String key, String value) {
            params.add(new String[]{key, value});
            return this;
        }

        public PostFormBuilder addFile(String name, String filename, File file) {
            files.add(new Object[]{name, filename, file});
            return this;
        }

        public RequestCall build() {
            RequestBody body;
            if (files.isEmpty()) {
                FormBody.Builder form = new FormBody.Builder();
                for (String[] p : params) {
                    form.add(p[0], p[1]);
                }
                body = form.build();
            } else {
                MultipartBody.Builder multi = new MultipartBody.Builder().setType(MultipartBody.FORM);
                for (String[] p : params) {
                    multi.addFormDataPart(p[0], p[1]);
                }
                for (Object[] f : files) {
                    String type = URLConnection.guessContentTypeFromName((String) f[1]);
                    MediaType mediaType = MediaType.parse(type == null ? "application/octet-stream" : type);
                    multi.addFormDataPart((String) f[0], (String) f[1], RequestBody.create(mediaType, (File) f[2]));
                }
                body = multi.build();
            }
            return new RequestCall(new Request.Builder().url(url).post(body).build());
        }
    }

    /** Posts a string body, text/plain unless a media type is given. */
    public static class PostStringBuilder {
        private String url;
        private String content = "";
        private MediaType mediaType = MediaType.parse("text/plain;charset=utf-8");

        public PostStringBuilder url(String url) {
            this.url = url;
            return this;
        }

        public PostStringBuilder content(String content) {
            this.content = content;
            return this;
        }

        public PostStringBuilder mediaType(MediaType mediaType) {
            this.mediaType = mediaType;
            return this;
        }

        public RequestCall build() {
            RequestBody body = RequestBody.create(mediaType, content);
            return new RequestCall(new Request.Builder().url(url).post(body).build());
        }
    }

    public static class RequestCall {
        private final Request request;

        RequestCall(Request request) {
            this.request = request;
        }

        public void execute(final StringCallback callback) {
            final Handler main = new Handler(Looper.getMainLooper());
            client().newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(final Call call, final IOException e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(call, e);
                        }
                    });
                }

                @Override
                public void onResponse(final Call call, Response response) {
                    Exception error = null;
                    String body = null;
                    try {
                        if (response.isSuccessful()) {
                            body = response.body().string();
                        } else {
                            error = new IOException("request failed, response's code is : " + response.code());
                        }
                    } catch (IOException e) {
                        error = e;
                    } finally {
                        response.close();
                    }
                    final Exception err = error;
                    final String text = body;
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (err != null) {
                                callback.onError(call, err);
                            } else {
                                callback.onResponse(text);
                            }
                        }
                    });
                }
            });
        }
    }
}
