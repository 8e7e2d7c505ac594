/*
 * Sends one HTTP request whose body is built from an ApiModel's fields, encoded as a URL form, and
 * parses a JSON reply into the requested ApiModel subtype. Gson links the two directions:
 * camelCase field names become snake_case form keys, and snake_case JSON keys fill camelCase
 * fields. For statuses of 400 and above, request returns the code with null data. Callers are
 * expected to pass the result to checkResponse, which turns such a code into an exception.
 */
package com.zenbevio.udp.common.net.http;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.StringJoiner;

public class HttpClientBase {

    /**
     * This naming policy maps clientId to client_id both when building the form and when reading
     * the reply.
     */
    private final Gson gson = new GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();

    protected HttpResponse<ApiModel> request(HttpMethod method, String url, ApiModel body,
            Map<String, String> query, String accessToken,
            Class<? extends ApiModel> responseType, String contentType) {
        // The system property store.host (say http://localhost:8080) replaces the url's scheme and host.
        String host = System.getProperty("store.host");
        if (host != null) {
            // The regex matches only the lowercase scheme and the authority up to the first slash,
            // so the path and query of url are kept.
            url = url.replaceFirst("^[a-z]+://[^/]+", host);
        }
        StringJoiner form = new StringJoiner("&");
        // Each top-level field becomes key=value with a URL-encoded value, so "s&1" becomes s%261
        // and "game 1" becomes game+1. getAsString needs primitive values.
        for (Map.Entry<String, JsonElement> e : gson.toJsonTree(body).getAsJsonObject().entrySet()) {
            form.add(e.getKey() + "=" + URLEncoder.encode(e.getValue().getAsString(), StandardCharsets.UTF_8));
        }
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod(method.name());
            conn.setRequestProperty("Content-Type", contentType);
            conn.setDoOutput(true);
            conn.getOutputStream().write(form.toString().getBytes(StandardCharsets.UTF_8));
            int code = conn.getResponseCode();
            // Error bodies are never parsed, so data is null exactly when the code is 400 or more.
            return new HttpResponse<>(code, code >= 400 ? null
                    : gson.fromJson(new InputStreamReader(conn.getInputStream(), StandardCharsets.UTF_8), responseType));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Any status of 400 or above throws, so 401 gives "HTTP status 401".
     */
    protected void checkResponse(HttpResponse<ApiModel> resp) {
        if (resp.getCode() >= 400) {
            throw new IllegalStateException("HTTP status " + resp.getCode());
        }
    }
}
