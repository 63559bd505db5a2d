/*
 * Asks for a resource only if it changed. The client's old ETag, the given string and the socket
 * factory go to d_2.b, and the response is routed to the client: a 200 sends the new ETag and the
 * body to onResponse, a 304 calls onNotModified, and any other outcome calls onError.
 */
package com.yandex.metrica.networktasks.api;

import androidx.compose.foundation.lazy.layout.d_2;

import com.yandex.metrica.network.Response;

import java.util.List;

import javax.net.ssl.SSLSocketFactory;

public class CacheControlHttpsConnectionPerformer {
    public final d_2 requestSender;

    public final SSLSocketFactory sslSocketFactory;

    public CacheControlHttpsConnectionPerformer() {
        d_2 requestSender = new d_2();
        this.requestSender = requestSender;
        sslSocketFactory = null;
    }

    public final void performRequest(String str, CacheControlHttpsConnectionPerformer$Client client) {
        try {
            Response response = d_2.b(client.getOldETag(), str, sslSocketFactory);
            int responseCode = response.code;
            if (responseCode == 200) {
                List<String> list = (List) response.headers.get("ETag");
                // Stays empty when the ETag header is absent, has no values, or its first value is
                // null.
                String eTag = "";
                if (list != null) {
                    if (list.size() > 0) {
                        String firstValue = (String) list.get(0);
                        if (firstValue != null) {
                            eTag = firstValue;
                        }
                    }
                }
                client.onResponse(eTag, response.responseData);
                return;
            }
            // 304: the cached copy identified by the old ETag is still valid
            if (responseCode == 304) {
                client.onNotModified();
                return;
            }
        } catch (Throwable unused) {
        }
        // Reached for any code other than 200 or 304, and after any throw in the try block. That
        // includes a throw from onResponse or onNotModified, so a failing callback is followed by
        // onError.
        client.onError();
    }
}
