/*
 * Stand-in for the app's backend, which can't be had here: a small HTTP server on this machine that answers
 * the app's REST paths with the {status, msg, data} envelope. Started by the tests (in-process, free port),
 * by the start command before the launcher, or alone: mvn -B -Pserver test [-Dpet.server.port=8080].
 */
package com.pet.online.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

public class PetServer {

    /** The setting the app reads its base URL from (URLConstant). */
    public static final String URL_PROPERTY = "pet.server.url";

    private final HttpServer server;

    private PetServer(HttpServer server) {
        this.server = server;
    }

    /** Starts a server on this machine; port 0 takes a free one. */
    public static PetServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", PetServer::handle);
        http.start();
        return new PetServer(http);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://localhost:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        byte[] body = "{\"status\":\"404\",\"msg\":\"no such path\",\"data\":null}".getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        PetServer server = start(Integer.getInteger("pet.server.port", 8080));
        System.out.println("[server] backend replacement at " + server.baseUrl());
    }
}
