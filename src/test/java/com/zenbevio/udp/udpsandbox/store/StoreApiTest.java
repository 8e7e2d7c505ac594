/*
 * Each test starts a local server that answers the token path with a chosen status and body and
 * points store.host at it. It then calls StoreApi.getInstance().requestToken and keeps the raw
 * posted form in posted. One test checks the parsed token and the form encoding. The other checks
 * that a 401 reply throws IllegalStateException.
 */
package com.zenbevio.udp.udpsandbox.store;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;
import com.zenbevio.udp.udpsandbox.store.model.PurchaseRequest;
import java.net.InetSocketAddress;
import org.junit.Test;

public class StoreApiTest {
    private String posted;

    private String requestToken(int code, String reply) throws Exception {
        // Port 0 lets the system pick a free port, which is read back through getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/v1/oauth2/token", ex -> {
            posted = new String(ex.getRequestBody().readAllBytes());
            ex.sendResponseHeaders(code, reply.length());
            ex.getResponseBody().write(reply.getBytes());
            ex.close();
        });
        server.start();
        // The property is process-wide and stays set after the test.
        System.setProperty("store.host", "http://localhost:" + server.getAddress().getPort());
        PurchaseRequest request = new PurchaseRequest();
        request.clientId = "game 1";
        request.clientSecret = "s&1";
        try {
            return StoreApi.getInstance().requestToken(request).accessToken;
        } finally {
            // Runs on both paths, including when requestToken throws.
            server.stop(0);
        }
    }

    @Test
    public void postsFormAndReturnsToken() throws Exception {
        assertEquals("t1", requestToken(200, "{\"access_token\":\"t1\"}"));
        // The space is encoded as +, & as %26, and the keys are snake_case.
        assertEquals("client_id=game+1&client_secret=s%261", posted);
    }

    @Test(expected = IllegalStateException.class)
    public void rejectionThrows() throws Exception {
        requestToken(401, "{}");
    }
}
