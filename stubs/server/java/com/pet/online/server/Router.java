/*
 * Part of the stand-in for the app's backend (see PetServer): the table of paths the app calls and the
 * handler that answers each of them.
 */
package com.pet.online.server;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

final class Router {

    /** Answers one path; returns the whole response body (the {status, msg, data} envelope). */
    interface Handler {
        JsonObject handle(Request request);
    }

    private final Map<String, Handler> routes = new HashMap<>();

    void on(String path, Handler handler) {
        if (routes.put(path, handler) != null) {
            throw new IllegalStateException("path registered twice: " + path);
        }
    }

    Handler find(String path) {
        return routes.get(path);
    }
}
