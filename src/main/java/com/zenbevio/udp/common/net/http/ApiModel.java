/*
 * Empty base type for the request and response bodies that HttpClientBase serializes and parses
 * with Gson.
 */
package com.zenbevio.udp.common.net.http;

public abstract class ApiModel {
}
