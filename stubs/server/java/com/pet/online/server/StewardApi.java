/*
 * Part of the stand-in for the app's backend (see PetServer): the steward tab. The reference content read
 * from the data file (foods a pet may eat, illnesses, training, worms and vaccines, behaviour faults,
 * pregnancy, breeds), pet stores with their wares, and the plan calendar: reminder plans per pet and act,
 * their completions, and the month view.
 */
package com.pet.online.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.YearMonth;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class StewardApi extends Api {

    private static final Pattern DAY = Pattern.compile("(\\d{4})-(\\d{1,2})-(\\d{1,2})(?:[ T](\\d{1,2}):(\\d{1,2})(?::(\\d{1,2}))?)?");
    private static final Pattern MONTH = Pattern.compile("(\\d{4})-(\\d{1,2})");
    private static final DateTimeFormatter DAY_FORMAT = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter TIME_FORMAT = DateTimeFormatter.ofPattern("HH:mm:ss");

    StewardApi(Store store) {
        super(store);
    }

    @Override
    void register(Router router) {
        router.on("food/selectByPetTypeProhibit", r -> foods(r, "1"));
        router.on("food/selectByPetTypeCareful", r -> foods(r, "2"));
        router.on("food/selectByPetTypeAllow", r -> foods(r, "3"));
        router.on("food/selectByPetTypeAndFoodTypeId", r -> ok(array(where("stewardFoods", "foodNature", r.param("foodNature"),
                "foodTypeId", r.param("foodTypeId")), Api::view)));
        router.on("food/selectPetFoodByFoodName", this::foodsByName);
        router.on("food/selectPetFoodById", r -> one("stewardFoods", r.param("id"), "食物不存在"));
        router.on("foodType/selectFoodTypeAll", r -> ok(array(where("foodTypes", "typeNature", r.param("typeNature")), Api::view)));
        router.on("checkPoint/selectByCheckNature", r -> ok(array(where("checkPoints", "checkNature", r.param("checkNature")), Api::view)));
        router.on("disease/selectByCheckPointId", this::diseases);
        router.on("disease/selectPetDisease", this::disease);
        router.on("education/selectByTypeNature", r -> ok(array(where("educationAges", "typeNature", r.param("typeNature")), Api::view)));
        router.on("education/selectByEducationTypeId", this::education);
        router.on("wormType/selectWormTypeAndImmune", this::wormPage);
        router.on("worm/selectPetWormByWormTypeIdAndNature", this::worm);
        router.on("fault/selectByFaultNature", r -> ok(array(where("faultTypes", "faultNature", r.param("faultNature")), Api::view)));
        router.on("fault/selectByFaultId", this::fault);
        router.on("pregnancy/selectByKnowledgeNature", r -> ok(array(where("pregnancyColumns", "knowledgeNature",
                r.param("knowledgeNature")), Api::view)));
        router.on("pregnancy/selectByknowledgeId", r -> ok(page(where("pregnancyItems", "knowledgeId", r.param("knowledgeId")),
                pageNum(r), pageSize(r, 10), Api::view)));
        router.on("pregnancy/selectBytPregnancyId", r -> one("pregnancyItems", r.param("id"), "文章不存在"));
        router.on("wiki/selectByWikiNature", r -> ok(page(where("wikis", "wikiNature", r.param("wikiNature")), pageNum(r),
                pageSize(r, 1000), w -> pick(w, "id", "wikiName", "wikiNature"))));
        router.on("wiki/selectByWikiName", this::wikisByName);
        router.on("wiki/selectByPetPetsWikiId", r -> one("wikis", r.param("id"), "品种不存在"));

        router.on("store/selectPetStoreAround", this::storesAroundUnwrapped);
        router.on("store/selectPetStoreAroundAll", r -> ok(stores(r, store.table("petStores"))));
        router.on("store/selectPetStoreType", this::storesOfType);
        router.on("store/selectPetStoreById", this::petStore);
        router.on("store/selectPetStoreWares", this::ware);
        router.on("store/selectPetStoreAdsAll", r -> ok(array(store.table("storeAds"))));
        router.on("store/selectPetStoreWaresByStoreName", this::storesByName);

        router.on("petplan/cycleType", r -> ok(array(store.table("cycleTypes"), c -> pick(c, "id", "name"))));
        router.on("petplan/actInfo", this::actInfo);
        router.on("petplan/richeng", this::acts);
        router.on("petplan/ActPlanInfo", this::planInfo);
        router.on("petplan/addPlan", this::addPlan);
        router.on("petplan/completeTodayPlan", this::complete);
        router.on("petplan/queryPlanLog", this::planLog);
        router.on("petplan/queryPlanOther", this::planOnDay);
        router.on("petplan/delPlanLog", this::deleteLog);
        router.on("petplan/queryLogs", this::recentLogs);
        router.on("petplan/monthPlan", this::month);
    }

    // ---- reference content ----------------------------------------------------------------------

    /** Rows whose fields equal the given values (field, value, field, value, ...). */
    private List<JsonObject> where(String table, String... fieldValues) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject row : store.table(table)) {
            boolean match = true;
            for (int i = 0; i < fieldValues.length; i += 2) {
                match &= stringField(row, fieldValues[i]).equals(fieldValues[i + 1].trim());
            }
            if (match) {
                list.add(row);
            }
        }
        return list;
    }

    private JsonObject one(String table, String id, String missing) {
        JsonObject row = store.find(table, id);
        return row == null ? fail(REFUSED, missing, new JsonObject()) : ok(view(row));
    }

    private JsonObject foods(Request r, String foodType) {
        return ok(array(where("stewardFoods", "foodNature", r.param("foodNature"), "foodType", foodType), Api::view));
    }

    private JsonObject foodsByName(Request r) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject food : where("stewardFoods", "foodNature", r.param("foodNature"))) {
            if (stringField(food, "foodName").contains(r.param("foodName").trim())) {
                found.add(food);
            }
        }
        return ok(array(found, Api::view));
    }

    /** A disease as listed (drugList as one comma-joined text) or in detail (drugList as a list). */
    private JsonObject disease(JsonObject row, boolean detail) {
        JsonObject o = view(row);
        JsonObject point = store.find("checkPoints", stringField(row, "checkPointId"));
        o.addProperty("checkPoint", stringField(point, "checkPoint"));
        o.addProperty("checkNature", stringField(point, "checkNature"));
        JsonArray drugs = row.has("drugList") ? row.getAsJsonArray("drugList") : new JsonArray();
        if (detail) {
            o.add("drugList", drugs.deepCopy());
        } else {
            List<String> names = new ArrayList<>();
            for (JsonElement e : drugs) {
                names.add(e.getAsString());
            }
            o.addProperty("drugList", String.join(",", names));
        }
        return o;
    }

    private JsonObject diseases(Request r) {
        return ok(array(where("diseases", "checkPointId", r.param("checkPointId")), d -> disease(d, false)));
    }

    private JsonObject disease(Request r) {
        JsonObject row = store.find("diseases", r.param("id"));
        return row == null ? fail(REFUSED, "病症不存在", new JsonObject()) : ok(disease(row, true));
    }

    private JsonObject education(Request r) {
        List<JsonObject> found = where("educations", "educationTypeId", r.param("educationTypeId"));
        JsonObject data = new JsonObject();
        data.add("articleList", new JsonArray());
        if (found.isEmpty()) {
            data.add("petEducation", new JsonObject());
            return fail(REFUSED, "暂无数据", data);
        }
        JsonObject education = found.get(0);
        List<JsonObject> articles = store.findListed("homeArticles", education, "_articleIds");
        data.add("petEducation", view(education));
        data.add("articleList", array(articles, Api::view));
        return ok(data);
    }

    /** The two entries of the worms and immunity page of a pet nature: worm types, then immunity. */
    private JsonObject wormPage(Request r) {
        for (JsonObject page : store.table("wormPages")) {
            if (stringField(page, "typeNature").equals(r.param("typeNature").trim())) {
                return ok(page.getAsJsonArray("entries").deepCopy());
            }
        }
        return fail(REFUSED, "暂无数据", new JsonArray());
    }

    private JsonObject worm(Request r) {
        List<JsonObject> found = where("worms", "wormTypeId", r.param("wormTypeId"), "typeNature", r.param("wormNature"));
        if (found.isEmpty()) {
            found = where("worms", "wormTypeId", r.param("wormTypeId"));
        }
        JsonObject data = new JsonObject();
        data.add("drugList", new JsonArray());
        if (found.isEmpty()) {
            data.add("petWorm", new JsonObject());
            return fail(REFUSED, "暂无数据", data);
        }
        JsonObject worm = found.get(0);
        List<JsonObject> drugs = store.findListed("wormDrugs", worm, "_drugIds");
        data.add("petWorm", view(worm));
        data.add("drugList", array(drugs, Api::view));
        return ok(data);
    }

    private JsonObject fault(Request r) {
        for (JsonObject type : store.table("faultTypes")) {
            for (JsonElement e : type.getAsJsonArray("petFaultList")) {
                if (stringField(e.getAsJsonObject(), "id").equals(r.param("id").trim())) {
                    return ok(e.getAsJsonObject().deepCopy());
                }
            }
        }
        return fail(REFUSED, "内容不存在", new JsonObject());
    }

    private JsonObject wikisByName(Request r) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject w : store.table("wikis")) {
            if (stringField(w, "wikiName").contains(r.param("wikiName").trim())) {
                found.add(w);
            }
        }
        return ok(array(found, w -> pick(w, "id", "wikiName", "wikiNature")));
    }

    // ---- stores ---------------------------------------------------------------------------------

    /** A store with its distance (km) from the request's lat/lng and whether it is open now. */
    private JsonObject petStore(JsonObject row, Request r) {
        JsonObject o = view(row);
        o.addProperty("distance", AccountApi.distanceKm(AccountApi.toDouble(r.param("lat")), AccountApi.toDouble(r.param("lng")),
                stringField(row, "storeLat"), stringField(row, "storeLng")));
        o.addProperty("isOpen", isOpen(stringField(row, "storeTime")) ? 1 : 0);
        return o;
    }

    private static boolean isOpen(String hours) {
        Matcher m = Pattern.compile("(\\d{1,2}):(\\d{2})\\s*[-~至]\\s*(\\d{1,2}):(\\d{2})").matcher(hours);
        if (!m.find()) {
            return false;
        }
        LocalTime now = LocalTime.now();
        LocalTime open = LocalTime.of(Integer.parseInt(m.group(1)) % 24, Integer.parseInt(m.group(2)));
        LocalTime close = LocalTime.of(Integer.parseInt(m.group(3)) % 24, Integer.parseInt(m.group(4)));
        return !now.isBefore(open) && now.isBefore(close);
    }

    /** Stores nearest first (in data file order when no place is given): {total, list}. */
    private JsonObject stores(Request r, List<JsonObject> rows) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject row : rows) {
            list.add(petStore(row, r));
        }
        list.sort((a, b) -> Double.compare(distance(a), distance(b)));
        return page(list, pageNum(r), pageSize(r, 10), JsonObject::deepCopy);
    }

    private static double distance(JsonObject store) {
        double d = AccountApi.toDouble(stringField(store, "distance"));
        return Double.isNaN(d) ? 0 : d;
    }

    private JsonObject storesAroundUnwrapped(Request r) {
        JsonObject page = stores(r, store.table("petStores"));
        JsonObject o = new JsonObject();
        o.addProperty("status", 2000);
        o.addProperty("msg", "成功");
        o.add("data", page.get("list").deepCopy());
        o.add("list", page.get("list"));
        o.add("total", page.get("total"));
        return o;
    }

    private JsonObject storesOfType(Request r) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : store.table("petStores")) {
            if (blank(r.param("storeType")) || "1".equals(stringField(row, "storeType" + r.param("storeType").trim()))) {
                rows.add(row);
            }
        }
        return ok(stores(r, rows));
    }

    private JsonObject storesByName(Request r) {
        String name = r.param("storeName").trim();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : store.table("petStores")) {
            boolean match = stringField(row, "storeName").contains(name);
            for (JsonElement ware : row.getAsJsonArray("waresList")) {
                match |= stringField(ware.getAsJsonObject(), "waresName").contains(name);
            }
            if (match) {
                rows.add(row);
            }
        }
        return ok(stores(r, rows));
    }

    private JsonObject petStore(Request r) {
        JsonObject row = store.find("petStores", r.param("id"));
        return row == null ? fail(REFUSED, "店铺不存在", new JsonObject()) : ok(petStore(row, r));
    }

    /** A ware (id = ware id) with its store (the app reads the store here without its wares). */
    private JsonObject ware(Request r) {
        for (JsonObject row : store.table("petStores")) {
            for (JsonElement e : row.getAsJsonArray("waresList")) {
                if (stringField(e.getAsJsonObject(), "id").equals(r.param("id").trim())) {
                    JsonObject data = new JsonObject();
                    JsonObject shop = petStore(row, r);
                    shop.remove("waresList");
                    data.add("store", shop);
                    data.add("wares", e.deepCopy());
                    return ok(data);
                }
            }
        }
        JsonObject data = new JsonObject();
        data.add("store", new JsonObject());
        data.add("wares", new JsonObject());
        return fail(REFUSED, "商品不存在", data);
    }

    // ---- plan calendar --------------------------------------------------------------------------

    /** The signed-in account's pet named by petID, or null. */
    private JsonObject myPet(Request r) {
        String me = meId(r);
        JsonObject pet = store.find("pets", r.param("petID"));
        return me != null && pet != null && stringField(pet, "accountId").equals(me) ? pet : null;
    }

    private JsonObject refuse(Request r, JsonElement empty) {
        return meId(r) == null ? noLogin(empty) : fail(REFUSED, "宠物不存在", empty);
    }

    /** The acts (one per actID), with the text for the pet nature when the data file has one. */
    private Map<Integer, JsonObject> actsFor(String petNature) {
        Map<Integer, JsonObject> acts = new LinkedHashMap<>();
        for (JsonObject act : store.table("planActs")) {
            int id = intField(act, "actID");
            if (!acts.containsKey(id) || stringField(act, "petNature").equals(petNature)) {
                acts.put(id, act);
            }
        }
        return acts;
    }

    private JsonObject plan(String petId, int actId) {
        for (JsonObject plan : store.table("plans")) {
            if (stringField(plan, "petID").equals(petId) && intField(plan, "actID") == actId) {
                return plan;
            }
        }
        return null;
    }

    private List<JsonObject> logs(String petId, int actId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject log : store.table("planLogs")) {
            if (stringField(log, "petID").equals(petId) && (actId < 0 || intField(log, "actID") == actId)) {
                list.add(log);
            }
        }
        return list;
    }

    private JsonObject cycle(int cycleId) {
        for (JsonObject c : store.table("cycleTypes")) {
            if (intField(c, "id") == cycleId) {
                return c;
            }
        }
        return null;
    }

    private static LocalDate day(String text) {
        Matcher m = DAY.matcher(text == null ? "" : text);
        if (!m.find()) {
            return null;
        }
        try {
            return LocalDate.of(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3)));
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String time(String text) {
        Matcher m = DAY.matcher(text == null ? "" : text);
        if (m.find() && m.group(4) != null) {
            return LocalTime.of(Integer.parseInt(m.group(4)) % 24, Integer.parseInt(m.group(5)) % 60,
                    m.group(6) == null ? 0 : Integer.parseInt(m.group(6)) % 60).format(TIME_FORMAT);
        }
        return "09:00:00";
    }

    /** The day the plan is next due: its start, or the last completion since then plus the cycle. */
    private LocalDate nextDay(JsonObject plan) {
        LocalDate start = day(stringField(plan, "startDate"));
        LocalDate last = null;
        for (JsonObject log : logs(stringField(plan, "petID"), intField(plan, "actID"))) {
            LocalDate done = day(stringField(log, "completeDate"));
            if (done != null && !done.isBefore(start) && (last == null || done.isAfter(last))) {
                last = done;
            }
        }
        return last == null ? start : last.plusDays(cycleDays(plan));
    }

    private int cycleDays(JsonObject plan) {
        return Math.max(1, intField(cycle(intField(plan, "cycleID")), "days"));
    }

    private boolean dueOn(JsonObject plan, LocalDate d) {
        LocalDate start = day(stringField(plan, "startDate"));
        return start != null && !d.isBefore(start) && ChronoUnit.DAYS.between(start, d) % cycleDays(plan) == 0;
    }

    private JsonObject planAnswer(JsonObject pet, int actId, JsonObject plan, String nextDate, int flag, String selectDate) {
        JsonObject o = new JsonObject();
        o.addProperty("petID", intField(pet, "id"));
        o.addProperty("actID", actId);
        o.addProperty("cycleID", plan == null ? 0 : intField(plan, "cycleID"));
        o.addProperty("actName", stringField(actsFor(stringField(pet, "petNature")).get(actId), "actName"));
        o.addProperty("nextDate", nextDate);
        o.addProperty("cycleName", plan == null ? "" : stringField(cycle(intField(plan, "cycleID")), "name"));
        o.addProperty("isFlag", flag);
        o.addProperty("selectDate", selectDate);
        return o;
    }

    private JsonObject actInfo(Request r) {
        JsonObject act = actsFor(r.param("petNature").trim()).get(r.num("actID", -1));
        JsonObject data = new JsonObject();
        if (act == null) {
            return fail(REFUSED, "事项不存在", data);
        }
        data.addProperty("actID", stringField(act, "actID"));
        data.addProperty("effect", stringField(act, "effect"));
        data.addProperty("notes", stringField(act, "notes"));
        return ok(data);
    }

    /** Every act for the pet with its plan state (isFlag 1 = a plan exists; nextType 1 later, 0 today, -1 late). */
    private JsonObject acts(Request r) {
        JsonObject pet = myPet(r);
        if (pet == null) {
            return refuse(r, new JsonArray());
        }
        LocalDate today = LocalDate.now();
        JsonArray list = new JsonArray();
        for (Map.Entry<Integer, JsonObject> act : actsFor(stringField(pet, "petNature")).entrySet()) {
            JsonObject plan = plan(stringField(pet, "id"), act.getKey());
            JsonObject o = new JsonObject();
            o.addProperty("id", plan == null ? 0 : intField(plan, "id"));
            o.addProperty("actID", act.getKey());
            o.addProperty("actName", stringField(act.getValue(), "actName"));
            if (plan == null) {
                o.addProperty("nextType", 0);
                o.addProperty("cycleName", "");
                o.addProperty("nextName", "未设置");
                o.addProperty("isFlag", 0);
                o.addProperty("selectDate", "");
            } else {
                LocalDate next = nextDay(plan);
                long days = ChronoUnit.DAYS.between(today, next);
                o.addProperty("nextType", days > 0 ? 1 : days == 0 ? 0 : -1);
                o.addProperty("cycleName", stringField(cycle(intField(plan, "cycleID")), "name"));
                o.addProperty("nextName", days > 0 ? days + "天后" : days == 0 ? "今天" : "已逾期" + (-days) + "天");
                o.addProperty("isFlag", 1);
                o.addProperty("selectDate", next.format(DAY_FORMAT));
            }
            list.add(o);
        }
        return ok(list);
    }

    private JsonObject planInfo(Request r) {
        JsonObject pet = myPet(r);
        if (pet == null) {
            return refuse(r, new JsonObject());
        }
        int actId = r.num("actID", -1);
        JsonObject plan = plan(stringField(pet, "id"), actId);
        if (plan == null) {
            return fail(REFUSED, "尚未设置计划", new JsonObject());
        }
        LocalDate next = nextDay(plan);
        return ok(planAnswer(pet, actId, plan, next.format(DAY_FORMAT) + " " + time(stringField(plan, "startDate")),
                intField(plan, "isFlag"), next.format(DAY_FORMAT)));
    }

    private JsonObject addPlan(Request r) {
        JsonObject pet = myPet(r);
        if (pet == null) {
            return refuse(r, text(""));
        }
        int actId = r.num("actID", -1);
        if (!actsFor(stringField(pet, "petNature")).containsKey(actId)) {
            return fail(REFUSED, "事项不存在", text(""));
        }
        if (cycle(r.num("cycleID", -1)) == null) {
            return fail(REFUSED, "请选择提醒周期", text(""));
        }
        LocalDate start = day(r.param("startDate"));
        if (start == null) {
            return fail(REFUSED, "请选择提醒时间", text(""));
        }
        JsonObject plan = plan(stringField(pet, "id"), actId);
        if (plan == null) {
            plan = new JsonObject();
            plan.addProperty("accountId", stringField(pet, "accountId"));
            plan.addProperty("petID", stringField(pet, "id"));
            plan.addProperty("actID", String.valueOf(actId));
            store.insert("plans", plan);
        }
        plan.addProperty("cycleID", String.valueOf(r.num("cycleID", 0)));
        plan.addProperty("startDate", start.format(DAY_FORMAT) + " " + time(r.param("startDate")));
        plan.addProperty("isFlag", String.valueOf(r.num("isFlag", 0)));
        plan.addProperty("optionType", r.param("optionType"));
        return ok("设置成功", text(""));
    }

    private JsonObject complete(Request r) {
        JsonObject pet = myPet(r);
        if (pet == null) {
            return refuse(r, text(""));
        }
        int actId = r.num("actID", -1);
        if (!actsFor(stringField(pet, "petNature")).containsKey(actId)) {
            return fail(REFUSED, "事项不存在", text(""));
        }
        LocalDate done = day(r.param("completeDate"));
        JsonObject log = new JsonObject();
        log.addProperty("accountId", stringField(pet, "accountId"));
        log.addProperty("petID", stringField(pet, "id"));
        log.addProperty("actID", String.valueOf(actId));
        log.addProperty("completeDate", done == null ? Store.now() : done.format(DAY_FORMAT) + " " + time(r.param("completeDate")));
        store.insert("planLogs", log);
        return ok("已完成", text(""));
    }

    private List<JsonObject> logsOn(JsonObject pet, int actId, LocalDate d) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject log : logs(stringField(pet, "id"), actId)) {
            if (d != null && d.equals(day(stringField(log, "completeDate")))) {
                list.add(log);
            }
        }
        return list;
    }

    /** The completion of the act on the day (startDate). */
    private JsonObject planLog(Request r) {
        JsonObject pet = myPet(r);
        if (pet == null) {
            return refuse(r, new JsonObject());
        }
        int actId = r.num("actID", -1);
        LocalDate d = day(r.param("startDate"));
        List<JsonObject> done = logsOn(pet, actId, d);
        if (done.isEmpty()) {
            return fail(REFUSED, "当天没有完成记录", new JsonObject());
        }
        JsonObject log = done.get(done.size() - 1);
        return ok(planAnswer(pet, actId, plan(stringField(pet, "id"), actId), stringField(log, "completeDate"), 1, d.format(DAY_FORMAT)));
    }

    /** The plan as due on the day (startDate). */
    private JsonObject planOnDay(Request r) {
        JsonObject pet = myPet(r);
        if (pet == null) {
            return refuse(r, new JsonObject());
        }
        int actId = r.num("actID", -1);
        LocalDate d = day(r.param("startDate"));
        JsonObject plan = plan(stringField(pet, "id"), actId);
        if (plan == null || d == null) {
            return fail(REFUSED, "当天没有计划", new JsonObject());
        }
        return ok(planAnswer(pet, actId, plan, d.format(DAY_FORMAT) + " " + time(stringField(plan, "startDate")),
                intField(plan, "isFlag"), d.format(DAY_FORMAT)));
    }

    private JsonObject deleteLog(Request r) {
        JsonObject pet = myPet(r);
        if (pet == null) {
            return refuse(r, text(""));
        }
        List<JsonObject> done = logsOn(pet, r.num("actID", -1), day(r.param("startDate")));
        if (done.isEmpty()) {
            return fail(REFUSED, "当天没有完成记录", text(""));
        }
        store.table("planLogs").removeAll(done);
        return ok("删除成功", text(""));
    }

    /** The pet's last ten completions as lines of text. */
    private JsonObject recentLogs(Request r) {
        JsonObject pet = myPet(r);
        if (pet == null) {
            return refuse(r, new JsonArray());
        }
        Map<Integer, JsonObject> acts = actsFor(stringField(pet, "petNature"));
        JsonArray list = new JsonArray();
        for (JsonObject log : slice(newestFirst(logs(stringField(pet, "id"), -1)), 1, 10)) {
            JsonObject o = new JsonObject();
            o.addProperty("actID", intField(log, "actID"));
            o.addProperty("msg", stringField(log, "completeDate") + " 完成了" + stringField(acts.get(intField(log, "actID")), "actName"));
            list.add(o);
        }
        return ok(list);
    }

    /** One entry per day of the month of queryMonth, in order: due and done acts, diaries. */
    private JsonObject month(Request r) {
        JsonObject pet = myPet(r);
        if (pet == null) {
            return refuse(r, new JsonArray());
        }
        YearMonth month = month(r.param("queryMonth"));
        String petId = stringField(pet, "id");
        JsonArray days = new JsonArray();
        for (int dayOfMonth = 1; dayOfMonth <= month.lengthOfMonth(); dayOfMonth++) {
            LocalDate d = month.atDay(dayOfMonth);
            Map<Integer, Integer> acts = new LinkedHashMap<>();
            for (JsonObject plan : store.table("plans")) {
                if (stringField(plan, "petID").equals(petId) && dueOn(plan, d)) {
                    acts.put(intField(plan, "actID"), 0);
                }
            }
            for (JsonObject log : logsOn(pet, -1, d)) {
                acts.put(intField(log, "actID"), 1);
            }
            JsonArray matters = new JsonArray();
            for (Map.Entry<Integer, Integer> act : acts.entrySet()) {
                JsonObject o = new JsonObject();
                o.addProperty("actID", act.getKey());
                o.addProperty("isFlag", act.getValue());
                matters.add(o);
            }
            JsonArray diaries = new JsonArray();
            for (JsonObject diary : store.table("diaries")) {
                if (stringField(diary, "accountId").equals(stringField(pet, "accountId")) && d.equals(day(stringField(diary, "createTime")))) {
                    diaries.add(pick(diary, "id", "accountId", "createTime", "diaryContent", "diaryImg", "diaryOpen",
                            "week", "nickName"));
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("date", d.format(DAY_FORMAT));
            o.addProperty("hasActID", matters.size() > 0 ? 1 : 0);
            o.addProperty("hasDiary", diaries.size() > 0 ? 1 : 0);
            o.add("petDiary", diaries);
            o.add("petJRSX", matters);
            o.addProperty("dataFlag", matters.size() > 0 || diaries.size() > 0 ? "1" : "0");
            days.add(o);
        }
        return ok(days);
    }

    /** The month of "yyyy-MM[-dd]" text or of epoch milliseconds; this month otherwise. */
    private static YearMonth month(String text) {
        Matcher m = MONTH.matcher(text == null ? "" : text);
        if (m.find()) {
            try {
                return YearMonth.of(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)));
            } catch (RuntimeException e) {
                return YearMonth.now();
            }
        }
        if (text != null && text.trim().matches("\\d{10,13}")) {
            long value = Long.parseLong(text.trim());
            Instant instant = text.trim().length() == 13 ? Instant.ofEpochMilli(value) : Instant.ofEpochSecond(value);
            return YearMonth.from(instant.atZone(ZoneId.systemDefault()));
        }
        return YearMonth.now();
    }
}
