/*
 * Part of the stand-in for the app's backend (see PetServer): the state of the running server, in memory.
 * It starts from the data file data.json (the content no endpoint creates: columns, articles, ads,
 * steward reference data, stores, ...) and holds what the endpoints create: accounts, sessions, SMS codes,
 * uploads, posts, comments and the likes/collections/follows/votes ("marks"). A restart starts again from
 * the data file.
 */
package com.pet.online.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Store {

    /** Written in the data file in front of the paths of the images this server serves. */
    private static final String BASE_MARK = "{base}";

    final String baseUrl;

    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final Map<String, JsonObject> objects = new HashMap<>();
    private final Map<String, JsonObject> marks = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, String> lastSms = new HashMap<>();
    private final Map<String, Request.Upload> uploads = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private long nextId = 100000;

    Store(String baseUrl) throws IOException {
        this.baseUrl = baseUrl;
        String text;
        try (InputStream in = Store.class.getResourceAsStream("data.json")) {
            if (in == null) {
                throw new IOException("data file com/pet/online/server/data.json is not on the class path");
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            text = new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
        JsonObject data = new JsonParser().parse(text.replace(BASE_MARK, baseUrl)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> entry : data.entrySet()) {
            if (entry.getValue().isJsonArray()) {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonElement e : entry.getValue().getAsJsonArray()) {
                    rows.add(e.getAsJsonObject());
                }
                tables.put(entry.getKey(), rows);
            } else if (entry.getValue().isJsonObject()) {
                objects.put(entry.getKey(), entry.getValue().getAsJsonObject());
            }
        }
    }

    // ---- tables -------------------------------------------------------------------------------

    List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    JsonObject object(String name) {
        JsonObject o = objects.get(name);
        return o == null ? new JsonObject() : o;
    }

    JsonObject find(String table, String id) {
        if (id == null || id.trim().isEmpty()) {
            return null;
        }
        for (JsonObject row : table(table)) {
            if (id.trim().equals(Api.stringField(row, "id"))) {
                return row;
            }
        }
        return null;
    }

    /** The rows of table whose ids the row lists in its field idsField (ids not found are skipped). */
    List<JsonObject> findListed(String table, JsonObject row, String idsField) {
        List<JsonObject> found = new ArrayList<>();
        if (row.has(idsField)) {
            for (JsonElement id : row.getAsJsonArray(idsField)) {
                JsonObject listed = find(table, id.getAsString());
                if (listed != null) {
                    found.add(listed);
                }
            }
        }
        return found;
    }

    /** Adds a row, giving it an id and a createTime when it has none. */
    JsonObject insert(String table, JsonObject row) {
        if (Api.blank(Api.stringField(row, "id"))) {
            row.addProperty("id", newId());
        }
        if (Api.blank(Api.stringField(row, "createTime"))) {
            row.addProperty("createTime", now());
        }
        table(table).add(row);
        return row;
    }

    boolean delete(String table, String id) {
        Iterator<JsonObject> it = table(table).iterator();
        while (it.hasNext()) {
            if (Api.stringField(it.next(), "id").equals(id)) {
                it.remove();
                return true;
            }
        }
        return false;
    }

    String newId() {
        return String.valueOf(nextId++);
    }

    // ---- sessions and SMS codes ------------------------------------------------------------------

    /** The account a token belongs to, or null. */
    JsonObject account(String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        return find("accounts", tokens.get(token));
    }

    String issueToken(String accountId) {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) {
            token.append(String.format("%02x", b));
        }
        tokens.put(token.toString(), accountId);
        return token.toString();
    }

    void dropToken(String token) {
        tokens.remove(token);
    }

    /** Makes a code for the phone; the console stands in for the SMS gateway. */
    String sendSms(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        lastSms.put(phone, code);
        System.out.println("[server] SMS code for " + phone + ": " + code);
        return code;
    }

    /** True when the code is the one last sent to the phone; a matched code is used up. */
    boolean checkSms(String phone, String code) {
        String expected = smsCodes.get(phone);
        if (expected != null && expected.equals(code == null ? "" : code.trim())) {
            smsCodes.remove(phone);
            return true;
        }
        return false;
    }

    String lastSmsCode(String phone) {
        return lastSms.get(phone);
    }

    // ---- marks: likes, collections, follows, votes (kind, target, account) -----------------------

    boolean marked(String kind, String target, String account) {
        return account != null && marks.containsKey(kind + "|" + target + "|" + account);
    }

    JsonObject markRow(String kind, String target, String account) {
        return marks.get(kind + "|" + target + "|" + account);
    }

    JsonObject mark(String kind, String target, String account) {
        String key = kind + "|" + target + "|" + account;
        JsonObject row = marks.get(key);
        if (row == null) {
            row = new JsonObject();
            row.addProperty("id", newId());
            row.addProperty("kind", kind);
            row.addProperty("targetId", target);
            row.addProperty("accountId", account);
            row.addProperty("createTime", now());
            marks.put(key, row);
        }
        return row;
    }

    boolean unmark(String kind, String target, String account) {
        return marks.remove(kind + "|" + target + "|" + account) != null;
    }

    /** The marks, oldest first; a null kind, target or account matches any. */
    List<JsonObject> marks(String kind, String target, String account) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject row : marks.values()) {
            if ((kind == null || Api.stringField(row, "kind").equals(kind))
                    && (target == null || Api.stringField(row, "targetId").equals(target))
                    && (account == null || Api.stringField(row, "accountId").equals(account))) {
                list.add(row);
            }
        }
        return list;
    }

    // ---- uploads --------------------------------------------------------------------------------

    /** Keeps an uploaded file and returns the absolute URL this server serves it under. */
    String saveUpload(Request.Upload upload) {
        String name = upload.fileName == null ? "" : upload.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        if (name.isEmpty()) {
            name = "file";
        }
        String key = newId() + "_" + name;
        uploads.put(key, upload);
        return baseUrl + "files/" + key;
    }

    Request.Upload upload(String key) {
        return uploads.get(key);
    }

    // ---- time -----------------------------------------------------------------------------------

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }
}
