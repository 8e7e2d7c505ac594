/*
 * Holds a status code and the parsed reply body. HttpClientBase leaves the body null for error
 * statuses.
 */
package com.zenbevio.udp.common.net.http;

public class HttpResponse<T> {
    private final int code;
    private final T data;

    public HttpResponse(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
