/*
 * Token reply; the JSON field access_token fills accessToken.
 */
package com.zenbevio.udp.udpsandbox.store.model;

import com.zenbevio.udp.common.net.http.ApiModel;

public class PurchaseResponse extends ApiModel {
    public String accessToken;
}
