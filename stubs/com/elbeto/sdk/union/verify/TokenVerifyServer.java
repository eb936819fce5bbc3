/*
 * Stand-in for the union's login-verification server (see README), a sign-in service that can't
 * be had here. It listens on 127.0.0.1 and takes a form POST with userID and token: when both are
 * non-empty it answers success with that user id and a new union token, else failure with a
 * message that names what is missing. Run it alone with `java ... TokenVerifyServer PORT`.
 */
package com.elbeto.sdk.union.verify;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class TokenVerifyServer {

    /**
     * Starts the server on the given port, 0 for any free one.
     */
    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", TokenVerifyServer::verify);
        server.start();
        return server;
    }

    private static void verify(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        String userId = form.getOrDefault("userID", "");
        List<String> missing = new ArrayList<>();
        if (userId.isEmpty()) {
            missing.add("userID");
        }
        if (form.getOrDefault("token", "").isEmpty()) {
            missing.add("token");
        }
        String answer = missing.isEmpty()
                ? "{\"respCode\":0,\"respMsg\":\"success\",\"userID\":" + quote(userId)
                        + ",\"token\":" + quote(UUID.randomUUID().toString()) + "}"
                : "{\"respCode\":1,\"respMsg\":" + quote("missing " + String.join(" and ", missing)) + "}";
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String quote(String value) {
        return "\"" + value.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]));
        System.out.println("token verify server on http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }
}
