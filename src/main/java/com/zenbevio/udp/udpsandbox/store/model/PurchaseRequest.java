/*
 * Token request credentials, posted as the form fields client_id and client_secret.
 */
package com.zenbevio.udp.udpsandbox.store.model;

import com.zenbevio.udp.common.net.http.ApiModel;

public class PurchaseRequest extends ApiModel {
    public String clientId;
    public String clientSecret;
}
