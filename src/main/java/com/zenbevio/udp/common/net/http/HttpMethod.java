/*
 * HTTP verbs the client can send; name() is used as the request method.
 */
package com.zenbevio.udp.common.net.http;

public enum HttpMethod {
    POST
}
