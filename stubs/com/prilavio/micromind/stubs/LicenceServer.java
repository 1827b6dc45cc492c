package com.prilavio.micromind.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for MicroMind's licence / push server (the app's ApiService, base URL .../mongodb/),
 * on loopback only. It never grants a licence: POST verify (used for both verification and
 * activation) answers resultCode 403 with data.state 0 ("not verified", so activation is refused
 * too). GET getPushMessage serves the push message it was given (oncePush, not forced, Alipay off).
 * Run: java stubs/com/prilavio/micromind/stubs/LicenceServer.java [port] [push message]
 * and point the app at it with -Dmicromind.api.url=http://127.0.0.1:<port>/mongodb/
 */
public final class LicenceServer {
    private final HttpServer server;
    private volatile String pushMessage;
    private final AtomicInteger answered = new AtomicInteger();

    public LicenceServer(int port, String pushMessage) throws IOException {
        this.pushMessage = pushMessage;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/mongodb/verify", exchange -> answer(exchange,
                "{\"resultCode\":403,\"message\":\"not verified\",\"data\":{\"state\":0}}"));
        server.createContext("/mongodb/getPushMessage", exchange -> answer(exchange,
                "{\"resultCode\":200,\"message\":\"ok\",\"data\":{\"appVersion\":\"\",\"forcePush\":false,"
                        + "\"openAlipay\":false,\"oncePush\":true,\"pushMessage\":\""
                        + this.pushMessage.replace("\\", "\\\\").replace("\"", "\\\"") + "\"}}"));
        server.start();
    }

    /** The base URL the app's micromind.api.url setting takes. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/mongodb/";
    }

    public void setPushMessage(String pushMessage) {
        this.pushMessage = pushMessage;
    }

    /** How many requests it has answered. */
    public int answered() {
        return answered.get();
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange, String json) throws IOException {
        exchange.getRequestBody().readAllBytes();
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
        answered.incrementAndGet();
    }

    public static void main(String[] args) throws IOException {
        LicenceServer server = new LicenceServer(args.length > 0 ? Integer.parseInt(args[0]) : 9527,
                args.length > 1 ? args[1] : "");
        System.out.println("Licence server stand-in at " + server.baseUrl());
    }
}
