/*
 * Part of the stand-in for the app's backend (see PetServer): one HTTP request as the handlers see it.
 * Query string, form body, multipart text parts and the top level of a JSON body are merged into one
 * parameter map; multipart file parts are kept apart; the token is read from the header first.
 */
package com.pet.online.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Request {

    /** One uploaded file part. */
    static final class Upload {
        final String field;
        final String fileName;
        final String contentType;
        final byte[] data;

        Upload(String field, String fileName, String contentType, byte[] data) {
            this.field = field;
            this.fileName = fileName;
            this.contentType = contentType;
            this.data = data;
        }
    }

    final String method;
    final String path;
    final Map<String, String> params = new LinkedHashMap<>();
    final Map<String, List<Upload>> files = new LinkedHashMap<>();
    private final String headerToken;

    private Request(String method, String path, String headerToken) {
        this.method = method;
        this.path = path;
        this.headerToken = headerToken;
    }

    static Request read(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getRawPath();
        while (path.startsWith("/")) {
            path = path.substring(1);
        }
        while (path.endsWith("/")) {
            path = path.substring(0, path.length() - 1);
        }
        Request request = new Request(exchange.getRequestMethod(), decode(path),
                exchange.getRequestHeaders().getFirst("token"));
        request.parseQuery(exchange.getRequestURI().getRawQuery());
        byte[] body = readAll(exchange.getRequestBody());
        if (body.length > 0) {
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            type = type == null ? "" : type;
            String lower = type.toLowerCase(Locale.ROOT);
            if (lower.startsWith("multipart/")) {
                request.parseMultipart(body, type);
            } else if (lower.contains("json")) {
                request.parseJson(new String(body, StandardCharsets.UTF_8));
            } else if (lower.startsWith("application/x-www-form-urlencoded")) {
                request.parseQuery(new String(body, StandardCharsets.UTF_8));
            } else {
                String text = new String(body, StandardCharsets.UTF_8).trim();
                if (text.startsWith("{")) {
                    request.parseJson(text);
                } else if (text.contains("=")) {
                    request.parseQuery(text);
                }
            }
        }
        return request;
    }

    /** The named parameter, or "" when it was not sent. */
    String param(String name) {
        String value = params.get(name);
        return value == null ? "" : value;
    }

    /** The named parameter as a number, or def when absent or not a number. */
    int num(String name, int def) {
        try {
            return Integer.parseInt(param(name).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The token from the header, else from the parameters; "" for none (the app may send "null"). */
    String token() {
        String token = headerToken;
        if (token == null || token.trim().isEmpty() || "null".equalsIgnoreCase(token.trim())) {
            token = param("token");
        }
        token = token.trim();
        return "null".equalsIgnoreCase(token) ? "" : token;
    }

    List<Upload> files(String field) {
        List<Upload> list = files.get(field);
        return list == null ? new ArrayList<>() : list;
    }

    private void parseQuery(String raw) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            params.put(key, value);
        }
    }

    private void parseJson(String text) {
        JsonElement element;
        try {
            element = new JsonParser().parse(text);
        } catch (RuntimeException e) {
            return;
        }
        if (!element.isJsonObject()) {
            return;
        }
        for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
            JsonElement value = entry.getValue();
            if (value.isJsonPrimitive()) {
                params.put(entry.getKey(), value.getAsString());
            } else if (value.isJsonNull()) {
                params.put(entry.getKey(), "");
            }
        }
    }

    private void parseMultipart(byte[] body, String contentType) {
        String boundary = null;
        for (String piece : contentType.split(";")) {
            piece = piece.trim();
            if (piece.toLowerCase(Locale.ROOT).startsWith("boundary=")) {
                boundary = unquote(piece.substring("boundary=".length()));
            }
        }
        if (boundary == null) {
            return;
        }
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start = skipLineBreak(body, start);
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                break;
            }
            int end = next;
            if (end >= 2 && body[end - 2] == '\r' && body[end - 1] == '\n') {
                end -= 2;
            } else if (end >= 1 && body[end - 1] == '\n') {
                end -= 1;
            }
            readPart(body, start, end);
            pos = next;
        }
    }

    private void readPart(byte[] body, int start, int end) {
        byte[] headEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int split = indexOf(body, headEnd, start);
        int dataStart;
        if (split < 0 || split > end) {
            split = indexOf(body, "\n\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (split < 0 || split > end) {
                return;
            }
            dataStart = split + 2;
        } else {
            dataStart = split + 4;
        }
        String head = new String(body, start, split - start, StandardCharsets.UTF_8);
        String name = null;
        String fileName = null;
        String type = "application/octet-stream";
        for (String line : head.split("\r?\n")) {
            String lower = line.toLowerCase(Locale.ROOT);
            if (lower.startsWith("content-disposition:")) {
                for (String piece : line.substring(line.indexOf(':') + 1).split(";")) {
                    piece = piece.trim();
                    if (piece.startsWith("name=")) {
                        name = unquote(piece.substring(5));
                    } else if (piece.startsWith("filename=")) {
                        fileName = unquote(piece.substring(9));
                    }
                }
            } else if (lower.startsWith("content-type:")) {
                type = line.substring(line.indexOf(':') + 1).trim();
            }
        }
        if (name == null) {
            return;
        }
        byte[] data = new byte[Math.max(0, end - dataStart)];
        System.arraycopy(body, dataStart, data, 0, data.length);
        if (fileName == null) {
            params.put(name, new String(data, StandardCharsets.UTF_8));
        } else {
            files.computeIfAbsent(name, k -> new ArrayList<>()).add(new Upload(name, fileName, type, data));
        }
    }

    private static int skipLineBreak(byte[] body, int pos) {
        if (pos < body.length && body[pos] == '\r') {
            pos++;
        }
        if (pos < body.length && body[pos] == '\n') {
            pos++;
        }
        return pos;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static String unquote(String value) {
        value = value.trim();
        if (value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
            return value.substring(1, value.length() - 1);
        }
        return value;
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (IllegalArgumentException | IOException e) {
            return text;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
