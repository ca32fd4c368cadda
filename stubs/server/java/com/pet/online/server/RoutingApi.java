/*
 * Stand-in for the map vendor's public routing REST API (restapi.amap.com: v3/direction/walking,
 * v3/direction/driving, v4/direction/bicycling and v3/direction/transit/integrated), an outside server that
 * can't be reached here. PetServer serves these paths beside the backend's; the app reaches them through the
 * setting pet.routing.url (default: the vendor's host). Each answer is computed from the request's origin and
 * destination ("lng,lat"): one leg along the meridian, then one along the parallel, with distances on the
 * sphere and durations from a speed per way of travel, in the vendor's shapes ({status, info, route}; for
 * cycling {errcode, errmsg, data}). The key is not checked.
 */
package com.pet.online.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Locale;

final class RoutingApi extends Api {

    private static final double EARTH_RADIUS_M = 6371000;

    RoutingApi(Store store) {
        super(store);
    }

    @Override
    void register(Router router) {
        router.on("v3/direction/walking", r -> vendorAnswer(r, "步行", 1.2, false));
        router.on("v3/direction/driving", r -> vendorAnswer(r, "行驶", 10, true));
        router.on("v4/direction/bicycling", this::cycling);
        router.on("v3/direction/transit/integrated", this::transit);
    }

    /** A place "lng,lat" as {lat, lng}, or null when it is not one. */
    private static double[] place(String text) {
        String[] parts = text == null ? new String[0] : text.split(",");
        if (parts.length != 2) {
            return null;
        }
        double lng = AccountApi.toDouble(parts[0]);
        double lat = AccountApi.toDouble(parts[1]);
        if (Double.isNaN(lat) || Double.isNaN(lng) || Math.abs(lat) > 90 || Math.abs(lng) > 180) {
            return null;
        }
        return new double[]{lat, lng};
    }

    private static int metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return (int) Math.round(2 * EARTH_RADIUS_M * Math.asin(Math.sqrt(a)));
    }

    private static String point(double lat, double lng) {
        return String.format(Locale.US, "%.6f,%.6f", lng, lat);
    }

    /**
     * The steps from origin to destination: north or south to the destination's latitude, then east or
     * west to it. A leg of no length is left out.
     */
    private static JsonArray steps(double[] from, double[] to, String verb, double speed, boolean driving) {
        JsonArray steps = new JsonArray();
        double[] corner = {to[0], from[1]};
        addStep(steps, from, corner, to[0] >= from[0] ? "北" : "南", verb, speed, driving, "");
        addStep(steps, corner, to, to[1] >= from[1] ? "东" : "西", verb, speed, driving,
                steps.size() == 0 ? "" : (to[0] >= from[0]) == (to[1] >= from[1]) ? "右转" : "左转");
        return steps;
    }

    private static void addStep(JsonArray steps, double[] a, double[] b, String orientation, String verb,
                                double speed, boolean driving, String turn) {
        int distance = metres(a[0], a[1], b[0], b[1]);
        if (distance == 0) {
            return;
        }
        String road = orientation + "向道路";
        JsonObject step = new JsonObject();
        step.addProperty("instruction", (turn.isEmpty() ? "" : turn + "，") + "沿" + road + "向" + orientation + verb
                + distance + "米");
        step.addProperty("orientation", orientation);
        step.addProperty("road", road);
        step.addProperty("distance", String.valueOf(distance));
        step.addProperty("duration", String.valueOf(Math.round(distance / speed)));
        step.addProperty("polyline", point(a[0], a[1]) + ";" + point(b[0], b[1]));
        step.addProperty("action", turn);
        step.addProperty("assistant_action", "");
        if (driving) {
            step.addProperty("tolls", "0");
            step.addProperty("toll_distance", "0");
            step.add("toll_road", new JsonArray());
        } else {
            step.addProperty("walk_type", "0");
        }
        steps.add(step);
    }

    /** The path: its steps with their summed distance and duration. */
    private static JsonObject path(JsonArray steps) {
        int distance = 0;
        long duration = 0;
        for (int i = 0; i < steps.size(); i++) {
            distance += intField(steps.get(i).getAsJsonObject(), "distance");
            duration += intField(steps.get(i).getAsJsonObject(), "duration");
        }
        JsonObject path = new JsonObject();
        path.addProperty("distance", String.valueOf(distance));
        path.addProperty("duration", String.valueOf(duration));
        path.add("steps", steps);
        return path;
    }

    private static JsonObject refused(String info) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "0");
        o.addProperty("info", info);
        o.addProperty("infocode", "20000");
        return o;
    }

    private static JsonObject answer(JsonObject route) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "1");
        o.addProperty("info", "OK");
        o.addProperty("infocode", "10000");
        o.addProperty("count", "1");
        o.add("route", route);
        return o;
    }

    /** Walking and driving: {status, info, route{origin, destination, paths}}. */
    private JsonObject vendorAnswer(Request r, String verb, double speed, boolean driving) {
        double[] from = place(r.param("origin"));
        double[] to = place(r.param("destination"));
        if (from == null || to == null) {
            return refused("INVALID_PARAMS");
        }
        JsonObject path = path(steps(from, to, verb, speed, driving));
        if (driving) {
            path.addProperty("strategy", "速度最快");
            path.addProperty("tolls", "0");
            path.addProperty("toll_distance", "0");
            path.addProperty("restriction", "0");
            // The vendor counts the traffic lights along its road route, but this stub assumes one
            // per full 800 m. So a 4000 m path reports 5, and a path under 800 m reports 0.
            path.addProperty("traffic_lights", String.valueOf(intField(path, "distance") / 800));
        }
        JsonObject route = new JsonObject();
        route.addProperty("origin", r.param("origin"));
        route.addProperty("destination", r.param("destination"));
        if (driving) {
            // The vendor estimates the fare itself, but here it is 14 plus 25 per 10,000 m past
            // the first 3000 m, in integer arithmetic. So 5000 m gives 14 + 2000*25/10000 = 19.
            route.addProperty("taxi_cost", String.valueOf(14 + Math.max(0, intField(path, "distance") - 3000) * 25 / 10000));
        }
        JsonArray paths = new JsonArray();
        paths.add(path);
        route.add("paths", paths);
        return answer(route);
    }

    /** Cycling: {errcode, errdetail, errmsg, data{origin, destination, paths}} with numeric values. */
    private JsonObject cycling(Request r) {
        double[] from = place(r.param("origin"));
        double[] to = place(r.param("destination"));
        JsonObject o = new JsonObject();
        if (from == null || to == null) {
            o.addProperty("errcode", 30001);
            o.addProperty("errdetail", "origin or destination is not a place");
            o.addProperty("errmsg", "INVALID_PARAMS");
            o.addProperty("data", "");
            return o;
        }
        JsonObject path = numbers(path(steps(from, to, "骑行", 4, false)));
        for (int i = 0; i < path.getAsJsonArray("steps").size(); i++) {
            numbers(path.getAsJsonArray("steps").get(i).getAsJsonObject());
        }
        JsonObject data = new JsonObject();
        data.addProperty("origin", r.param("origin"));
        data.addProperty("destination", r.param("destination"));
        JsonArray paths = new JsonArray();
        paths.add(path);
        data.add("paths", paths);
        o.addProperty("errcode", 0);
        o.add("errdetail", null);
        o.addProperty("errmsg", "OK");
        o.add("data", data);
        return o;
    }

    /** Distance and duration as numbers, as the cycling service gives them. */
    private static JsonObject numbers(JsonObject o) {
        o.addProperty("distance", intField(o, "distance"));
        o.addProperty("duration", intField(o, "duration"));
        return o;
    }

    /**
     * Transit: one plan with one segment, a walk to a stop beside the origin and a bus line from there to a
     * stop beside the destination.
     */
    private JsonObject transit(Request r) {
        double[] from = place(r.param("origin"));
        double[] to = place(r.param("destination"));
        if (from == null || to == null || blank(r.param("city"))) {
            return refused("INVALID_PARAMS");
        }
        int distance = metres(from[0], from[1], to[0], to[1]);
        long rideSeconds = Math.round(distance / 6.0);
        JsonObject line = new JsonObject();
        line.add("departure_stop", stop("起点站", from));
        line.add("arrival_stop", stop("终点站", to));
        line.addProperty("name", r.param("city").trim() + "公交(起点站--终点站)");
        // The vendor returns its own line ids, service hours and stop lists. Here the id is a hash
        // of the two points rounded to six decimals and the hours are fixed. The via_stops list
        // stays empty while via_num counts one stop per full 600 m.
        line.addProperty("id", "L" + Math.abs((point(from[0], from[1]) + point(to[0], to[1])).hashCode()));
        line.addProperty("type", "普通公交线路");
        line.addProperty("distance", String.valueOf(distance));
        line.addProperty("duration", String.valueOf(rideSeconds));
        line.addProperty("polyline", point(from[0], from[1]) + ";" + point(to[0], to[1]));
        line.addProperty("start_time", "0600");
        line.addProperty("end_time", "2200");
        line.addProperty("via_num", String.valueOf(distance / 600));
        line.add("via_stops", new JsonArray());
        line.addProperty("bustimetag", "0");
        JsonArray buslines = new JsonArray();
        buslines.add(line);
        JsonObject bus = new JsonObject();
        bus.add("buslines", buslines);
        JsonObject segment = new JsonObject();
        // The vendor fills walking with the steps to its stop. Here it is an empty list, and the
        // two stops stand on the origin and destination themselves.
        segment.add("walking", new JsonArray());
        segment.add("bus", bus);
        JsonArray segments = new JsonArray();
        segments.add(segment);
        JsonObject plan = new JsonObject();
        // The vendor gives each plan's fare and a duration from its timetables. Here the fare is
        // fixed, and the duration is the ride at 6 m/s plus 300 s, so 3600 m takes 900 s.
        plan.addProperty("cost", "2");
        plan.addProperty("duration", String.valueOf(rideSeconds + 300));
        plan.addProperty("nightflag", "0");
        plan.addProperty("walking_distance", "0");
        plan.addProperty("distance", String.valueOf(distance));
        plan.addProperty("missed", "0");
        plan.add("segments", segments);
        JsonArray transits = new JsonArray();
        transits.add(plan);
        JsonObject route = new JsonObject();
        route.addProperty("origin", r.param("origin"));
        route.addProperty("destination", r.param("destination"));
        route.addProperty("distance", String.valueOf(distance));
        route.addProperty("taxi_cost", String.valueOf(14 + Math.max(0, distance - 3000) * 25 / 10000));
        route.add("transits", transits);
        return answer(route);
    }

    private static JsonObject stop(String name, double[] at) {
        JsonObject stop = new JsonObject();
        stop.addProperty("name", name);
        stop.addProperty("id", "S" + Math.abs(point(at[0], at[1]).hashCode()));
        stop.addProperty("location", point(at[0], at[1]));
        return stop;
    }
}
