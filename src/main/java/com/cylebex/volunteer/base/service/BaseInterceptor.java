/*
 * An OkHttp interceptor that rebuilds every outgoing request with a timestamp header, a token
 * hashed from that timestamp, and a JSON content type. For a fixed set of member and association
 * paths, it also adds the stored user's loginToken before passing the request on down the chain.
 */
package com.cylebex.volunteer.base.service;

import com.cylebex.volunteer.base.service.beans.LoginBean;
import com.cylebex.volunteer.utils.SPUtils;
import com.cylebex.volunteer.utils.Utils;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class BaseInterceptor implements Interceptor {

    private static final String TAG = BaseInterceptor.class.getSimpleName();

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String method = request.method();
        HttpUrl url = request.url();
        // The timestamp is fourteen digits, from year down to seconds, in the device's default
        // time zone. The same string is sent as apiTime and hashed into token, so both headers
        // must come from this one value.
        String currentTime = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        // token = MD5(apiTime + api secret)
        Request.Builder builder = request.newBuilder().addHeader("apiTime", currentTime)
                .addHeader("token",  Utils.MD5(currentTime + "API_SECRET_PLACEHOLDER"))
                .addHeader("Content-Type", "application/json");
        // Matching is by substring, so any path that contains member/modify gets the login token,
        // including modifyBase, modifyOther, modify/avatar and modify itself.
        String path = url.url().getPath();
        // these endpoints need the logged-in user's token
        if (path.contains("member/joinAssociation")
                || path.contains("association/joined")
                || path.contains("member/participantActivity")
                || path.contains("member/modify")
                || path.contains("member/detail")
                || path.contains("member/points")
                || path.contains("member/logout")) {
            // If no user is stored, the loginToken header is left out and the request still goes
            // ahead.
            LoginBean userInfo = (LoginBean) SPUtils.getObject("login_user");
            if (userInfo != null) {
                builder.addHeader("loginToken", userInfo.getLoginToken());
            }
        }
        request = builder.build();

        Headers headers = request.headers();
        int size = headers.size();
        for(int i=0; i<size; i++){
            String name = headers.name(i);
            String value = headers.value(i);
        }

        return chain.proceed(request);
    }
}
