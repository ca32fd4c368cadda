/*
 * Stand-in for the app's backend, which can't be had here: a small HTTP server on this machine that answers
 * the app's REST paths with the {status, msg, data} envelope. Started by the tests (in-process, free port),
 * by the start command before the launcher, or alone: mvn -B -Pserver test [-Dpet.server.port=8080].
 * Its state lives in memory (Store), starting from the data file data.json beside this class; the handlers
 * are grouped by area (AccountApi, CentreApi, HomeApi, CommentApi, CityApi, FoodsApi, StewardApi).
 * It also serves the files uploaded to it (files/...) and placeholder pictures (img/<name>.png).
 */
package com.pet.online.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class PetServer {

    /** The setting the app reads its base URL from (URLConstant). */
    public static final String URL_PROPERTY = "pet.server.url";

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer server;
    private final Store store;
    private final Router router = new Router();
    private final Map<String, byte[]> images = new HashMap<>();

    private PetServer(HttpServer server) throws IOException {
        this.server = server;
        this.store = new Store(baseUrl());
        new AccountApi(store).register(router);
        new CentreApi(store).register(router);
        new HomeApi(store).register(router);
        new CommentApi(store).register(router);
        new CityApi(store).register(router);
        new FoodsApi(store).register(router);
        new StewardApi(store).register(router);
        new RoutingApi(store).register(router);
    }

    /** Starts a server on this machine; port 0 takes a free one. */
    public static PetServer start(int port) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        PetServer petServer = new PetServer(http);
        http.createContext("/", petServer::handle);
        http.start();
        return petServer;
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

    /** The last SMS code this server sent to the phone (account/sendSms, account/sendSmsInfo), or null. */
    public String lastSmsCode(String phone) {
        synchronized (store) {
            return store.lastSmsCode(phone);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            Request request = Request.read(exchange);
            if (request.path.startsWith("files/")) {
                Request.Upload upload;
                synchronized (store) {
                    upload = store.upload(request.path.substring("files/".length()));
                }
                if (upload == null) {
                    send(exchange, 404, "text/plain; charset=utf-8", "no such file".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, fileType(upload), upload.data);
                }
                return;
            }
            if (request.path.startsWith("img/")) {
                byte[] png;
                synchronized (images) {
                    png = images.get(request.path);
                    if (png == null) {
                        png = Images.placeholder(request.path);
                        images.put(request.path, png);
                    }
                }
                send(exchange, 200, "image/png", png);
                return;
            }
            Router.Handler handler = router.find(request.path);
            JsonObject body;
            int code = 200;
            if (handler == null) {
                code = 404;
                body = Api.fail("404", "no such path: " + request.path, new JsonObject());
            } else {
                synchronized (store) {
                    body = handler.handle(request);
                }
            }
            send(exchange, code, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            JsonObject body = Api.fail("500", String.valueOf(e), new JsonPrimitive(""));
            send(exchange, 500, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static String fileType(Request.Upload upload) {
        String type = upload.contentType;
        if (type == null || type.startsWith("multipart/") || type.startsWith("application/octet-stream")) {
            type = URLConnection.guessContentTypeFromName(upload.fileName);
        }
        return type == null ? "application/octet-stream" : type;
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        PetServer server = start(Integer.getInteger("pet.server.port", 8080));
        System.out.println("[server] backend replacement at " + server.baseUrl());
    }
}
