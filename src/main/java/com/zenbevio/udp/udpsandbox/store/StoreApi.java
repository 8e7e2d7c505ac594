/*
 * Lazily creates one shared client that turns store endpoint paths into absolute URLs and posts a
 * form-encoded purchase request to the token endpoint, returning the decoded PurchaseResponse. The
 * static URL fields hold bare paths until the first getInstance call runs the constructor, which
 * prefixes them in place.
 */
package com.zenbevio.udp.udpsandbox.store;

import com.zenbevio.udp.common.net.http.ApiModel;
import com.zenbevio.udp.common.net.http.HttpClientBase;
import com.zenbevio.udp.common.net.http.HttpMethod;
import com.zenbevio.udp.common.net.http.HttpResponse;
import com.zenbevio.udp.udpsandbox.store.model.PurchaseRequest;
import com.zenbevio.udp.udpsandbox.store.model.PurchaseResponse;

public class StoreApi extends HttpClientBase {

    private static StoreApi instance = null;
    private static String apiVersionPath = "/v1";
    private static String tokenUrl = "/oauth2/token";
    private static String expressChargeUrl = "/player/store/orders/express-charge";
    private static String itemBySlugUrl = "/player/store/items/slug";
    private static String purchaseHistoriesUrl = "/player/store/purchase/histories";
    private static String consumePurchaseUrl = "/player/store/purchase/consume";

    private StoreApi() {
        super();

        // Endpoints are stored as paths and expanded to full URLs once, when the singleton is created.
        tokenUrl = "https://distribute.dashboard.zenbevio.com" + apiVersionPath + tokenUrl;
        expressChargeUrl = "https://distribute.dashboard.zenbevio.com" + apiVersionPath + expressChargeUrl;
        itemBySlugUrl = "https://distribute.dashboard.zenbevio.com" + apiVersionPath + itemBySlugUrl;
        purchaseHistoriesUrl = "https://distribute.dashboard.zenbevio.com" + apiVersionPath + purchaseHistoriesUrl;
        consumePurchaseUrl = "https://distribute.dashboard.zenbevio.com" + apiVersionPath + consumePurchaseUrl;

    }

    /**
     * Builds the client on the first call only, so the constructor prefixes the static URL fields
     * once; later calls return the same object.
     */
    public static StoreApi getInstance() {
        if (instance == null) {
            instance = new StoreApi();
        }

        return instance;
    }

    /**
     * Posts the request body to the token URL, form-encoded as UTF-8, asking the base client to
     * decode the reply as PurchaseResponse.
     */
    public PurchaseResponse requestToken(PurchaseRequest request) {

        HttpResponse<ApiModel> resp = super.request(
                HttpMethod.POST,
                tokenUrl,
                request,
                null,
                null,
                PurchaseResponse.class,
                "application/x-www-form-urlencoded; charset=UTF-8"
        );
        super.checkResponse(resp);

        // The cast matches the PurchaseResponse.class type passed to the request call above.
        return (PurchaseResponse)resp.getData();
    }
}
