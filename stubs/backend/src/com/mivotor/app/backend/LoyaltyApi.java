package com.mivotor.app.backend;

import static com.mivotor.app.backend.ApiCall.array;
import static com.mivotor.app.backend.ApiCall.fail;
import static com.mivotor.app.backend.ApiCall.obj;
import static com.mivotor.app.backend.ApiCall.ok;
import static com.mivotor.app.backend.Store.n;
import static com.mivotor.app.backend.Store.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mivotor.app.painter.domain_library.request_model.common.user.UserIdRModel;
import com.mivotor.app.painter.domain_library.request_model.home.manual_order.ManualOrderRequestModel;
import com.mivotor.app.painter.domain_library.request_model.home.new_scan.ScanRequestModel;
import com.mivotor.app.painter.domain_library.request_model.home.order_history.OrderHistoryRequestModel;
import com.mivotor.app.painter.domain_library.request_model.home.reward.create_redeem.CreateRedeemRequestModel;
import com.mivotor.app.painter.domain_library.request_model.home.reward.expiry_points.ExpiryPointRequestModel;
import com.mivotor.app.painter.domain_library.request_model.home.reward.redeem_history.CampaignsRequestModel;
import com.mivotor.app.painter.domain_library.request_model.home.reward.redeem_history.RedeemHistoryRequestModel;
import com.mivotor.app.painter.domain_library.request_model.home.reward.reward_list.RewardListRequestModel;
import com.mivotor.app.painter.domain_library.response_model.home.order_history.RedemptionReceivedRequestModel;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Points: product codes and orders (scanned and manual), order history, rewards, redemptions and
 * their confirmation, campaigns and expiring points.
 */
final class LoyaltyApi {

    private final Store store;

    LoyaltyApi(Store store) {
        this.store = store;
    }

    /** scanBarcode/{code}: the product and points of a code; unknown or already used codes are refused. */
    JsonObject scanBarcode(ApiCall c) {
        JsonObject product = store.productOfCode(c.param);
        if (product == null) {
            return fail("This code is not valid.", obj("is_exist", "0", "details", new JsonArray()));
        }
        JsonArray details = new JsonArray();
        details.add(obj("name", s(product, "name"), "accruable_points", s(product, "points")));
        if (store.usedCodes().contains(c.param.trim().toUpperCase())) {
            return fail("This code has already been used.", obj("is_exist", "1", "details", details));
        }
        return ok("", obj("is_exist", "0", "details", details));
    }

    /** order: the scanned codes become an order, and their points are added to the painter. */
    JsonObject order(ApiCall c) {
        JsonObject b = c.body(ScanRequestModel.class);
        JsonObject p = store.painter(s(b, "painter_id"));
        if (p == null) {
            return fail("User not found.");
        }
        if (!p.get("active").getAsBoolean()) {
            return fail("Your account is inactive.");
        }
        List<String> codes = new ArrayList<>();
        if (b.has("line_items")) {
            for (JsonElement item : b.getAsJsonArray("line_items")) {
                codes.add(s(item.getAsJsonObject(), "barcode"));
            }
        }
        JsonArray items = items(codes);
        if (items.size() == 0 || !items.get(0).isJsonObject()) {
            return fail(items.size() == 0 ? "Scan at least one code." : items.get(0).getAsString());
        }
        JsonObject order = store.add("orders", obj("painter_id", s(p, "id"), "store_id", s(b, "store_id"), "created_at", Store.now(),
                "manual", false, "status", "approved", "code_type", s(b, "code_type"), "items", items));
        int points = points(order);
        p.addProperty("points", n(p, "points") + points);
        return ok("Order placed: " + points + " points added.", (JsonElement) null);
    }

    /**
     * orders: the painter's orders, newest first, one row a product of an order, filtered by the
     * dates (yyyy-MM-dd) and the name (product or campaign) the request gives, paged.
     */
    JsonObject orders(ApiCall c) {
        JsonObject b = c.body(OrderHistoryRequestModel.class);
        List<JsonObject> orders = store.list("orders", o -> s(o, "painter_id").equals(s(b, "painter_id"))
                && Store.within(s(o, "created_at"), s(b, "ord_f_date"), s(b, "ord_t_date")));
        orders.sort(Store.newestFirst("created_at"));
        String name = s(b, "name").toLowerCase();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject order : orders) {
            Map<String, Integer> byProduct = new LinkedHashMap<>();
            for (JsonElement item : order.getAsJsonArray("items")) {
                byProduct.merge(s(item.getAsJsonObject(), "product_id"), n(item.getAsJsonObject(), "points"), Integer::sum);
            }
            boolean manual = order.get("manual").getAsBoolean();
            String campaign = manual ? "Manual order" : campaignOf(s(order, "created_at"));
            byProduct.forEach((productId, points) -> {
                String product = s(store.find("products", "id", productId), "name");
                if (product.toLowerCase().contains(name) || campaign.toLowerCase().contains(name)) {
                    rows.add(obj("o_date", s(order, "created_at").substring(0, 10), "c_name", campaign, "e_name", product,
                            "accrued_points", String.valueOf(points), "is_manual_order", manual ? "1" : "0",
                            "order_status", s(order, "status")));
                }
            });
        }
        return ApiCall.paged(rows, b, row -> row);
    }

    /** manualOrderPermission?id=: whether the painter may send manual orders. */
    JsonObject manualOrderPermission(ApiCall c) {
        JsonObject p = store.painter(c.query("id"));
        return p == null ? fail("User not found.") : ok("", obj("is_manual_order", p.get("manual_order").getAsBoolean()));
    }

    /**
     * orderManual: codes typed by hand with a photo of the bill; kept as an order in progress (its
     * codes used), whose points are added when it is approved.
     */
    JsonObject orderManual(ApiCall c) {
        JsonObject b = c.body(ManualOrderRequestModel.class);
        JsonObject p = store.painter(s(b, "painter_id"));
        if (p == null) {
            return fail("User not found.");
        }
        if (!p.get("manual_order").getAsBoolean()) {
            return fail("Manual orders are not enabled for your account.");
        }
        if (s(b, "barcode_file_data").isEmpty()) {
            return fail("Attach a photo of the bill.");
        }
        List<String> codes = new ArrayList<>(List.of(s(b, "line_items").split("[,\\s]+")));
        codes.removeIf(String::isEmpty);
        JsonArray items = items(codes);
        if (items.size() == 0 || !items.get(0).isJsonObject()) {
            return fail(items.size() == 0 ? "Enter the code." : items.get(0).getAsString());
        }
        String type = s(b, "image_type").toLowerCase().contains("png") ? ".png" : ".jpg";
        String photo = store.saveBase64(s(b, "barcode_file_data"), "manual-order-" + s(p, "id") + type);
        store.add("orders", obj("painter_id", s(p, "id"), "store_id", s(b, "store_id"), "created_at", Store.now(),
                "manual", true, "status", "progress", "code_type", s(b, "code_type"), "items", items, "photo", photo));
        return ok("Manual order sent for approval.", (JsonElement) null);
    }

    /** getActiveRewardsCategories: the categories that have rewards. */
    JsonObject rewardCategories(ApiCall c) {
        List<JsonObject> found = store.list("rewardCategories", o -> store.find("rewards", "category_id", s(o, "id")) != null);
        return ok("", array(found, o -> obj("id", s(o, "id"), "name", s(o, "name"))));
    }

    /** rewards: the rewards of a category (0 = all), cheapest first, paged; reward_status says whether the painter may redeem. */
    JsonObject rewards(ApiCall c) {
        JsonObject b = c.body(RewardListRequestModel.class);
        JsonObject p = store.painter(s(b, "user_id"));
        String category = s(b, "rewards_category_id");
        List<JsonObject> found = store.list("rewards", o -> category.equals("0") || s(o, "category_id").equals(category));
        found.sort((x, y) -> Integer.compare(n(x, "points"), n(y, "points")));
        JsonObject reply = ApiCall.paged(found, b, o -> obj("id", s(o, "id"), "name", s(o, "name"), "gift", s(o, "gift"),
                "description", s(o, "description"), "image", c.url(s(o, "image")), "is_image", s(o, "image").isEmpty() ? "" : "1",
                "points", s(o, "points")));
        reply.addProperty("reward_status", store.settingOn("rewardsOpen") && p != null && p.get("active").getAsBoolean());
        return reply;
    }

    /** checkPan: whether the painter's PAN is on record (a failure has an empty data, as the app reads it). */
    JsonObject checkPan(ApiCall c) {
        JsonObject p = store.painter(s(c.body(UserIdRModel.class), "user_id"));
        if (p == null) {
            return fail("User not found.", ApiCall.GSON.toJsonTree(""));
        }
        return s(p, "pan_number").isEmpty() && s(p, "pan_img_file_path").isEmpty()
                ? fail("Your PAN details are missing. Add them in your profile, or continue with a higher tax deduction.", ApiCall.GSON.toJsonTree(""))
                : ok("PAN details found.", "1");
    }

    /** redemptionCreate: takes the reward's points; refused when the painter has fewer. */
    JsonObject createRedemption(ApiCall c) {
        JsonObject b = c.body(CreateRedeemRequestModel.class);
        JsonObject p = store.painter(s(b, "user_id"));
        JsonObject reward = store.find("rewards", "id", s(b, "reward_id"));
        if (p == null || reward == null) {
            return fail(p == null ? "User not found." : "This reward is not available.");
        }
        int cost = n(reward, "points");
        if (n(p, "points") < cost) {
            return fail("You need " + cost + " points for this reward; you have " + n(p, "points") + ".");
        }
        p.addProperty("points", n(p, "points") - cost);
        store.add("redemptions", obj("painter_id", s(p, "id"), "reward_id", s(reward, "id"), "reward_name", s(reward, "name"),
                "category_id", s(reward, "category_id"), "reward_points", String.valueOf(cost), "created_at", Store.now(), "confirmation", ""));
        return ok("Reward redeemed. " + cost + " points used.", (JsonElement) null);
    }

    /** redemptions: the painter's redemptions, newest first, of a category (0 = all), paged. */
    JsonObject redemptions(ApiCall c) {
        JsonObject b = c.body(RedeemHistoryRequestModel.class);
        String category = s(b, "rewards_category_id");
        List<JsonObject> found = store.list("redemptions", o -> s(o, "painter_id").equals(s(b, "user_id"))
                && (category.equals("0") || s(o, "category_id").equals(category)));
        found.sort(Store.newestFirst("created_at"));
        return ApiCall.paged(found, b, o -> obj("created_at", s(o, "created_at").substring(0, 10), "reward_name", s(o, "reward_name"),
                "reward_points", s(o, "reward_points"), "status", status(o)));
    }

    /** getredemptions?painter_id=: dispatched redemptions whose receipt the painter has not confirmed yet. */
    JsonObject redemptionsToConfirm(ApiCall c) {
        List<JsonObject> found = store.list("redemptions", o -> s(o, "painter_id").equals(c.query("painter_id")) && status(o).equals("Dispatched"));
        return ok("", array(found, o -> obj("id", s(o, "id"), "reward_name", s(o, "reward_name"))));
    }

    /** updateredemstatus: the painter's confirmation (received or not) with comment and photo. */
    JsonObject updateRedemptionStatus(ApiCall c) {
        JsonObject b = c.body(RedemptionReceivedRequestModel.class);
        JsonObject r = store.find("redemptions", "id", s(b, "redemption_id"));
        if (r == null) {
            return fail("Redemption not found.");
        }
        r.addProperty("confirmation", b.get("status").getAsBoolean() ? "received" : "not_received");
        r.addProperty("comment", s(b, "comment"));
        r.addProperty("photo", store.saveBase64(s(b, "image"), "redemption-" + s(r, "id") + ".jpg"));
        return ok("Thank you for confirming.", (JsonElement) null);
    }

    /** barcode_search/campaign: the points the painter earned in each campaign's dates. */
    JsonObject campaigns(ApiCall c) {
        String painter = s(c.body(CampaignsRequestModel.class), "user_id");
        return ok("", array(store.list("campaigns"), camp -> {
            int points = 0;
            for (JsonObject order : store.list("orders", o -> s(o, "painter_id").equals(painter) && s(o, "status").equals("approved")
                    && Store.within(s(o, "created_at"), s(camp, "from"), s(camp, "to")))) {
                points += points(order);
            }
            return obj("name", s(camp, "name"), "accrued_points", String.valueOf(points));
        }));
    }

    /**
     * expiryStatics: points that expire within the notice days: those earned by orders that reach
     * the end of their validity in that time, at most the painter's balance.
     */
    JsonObject expiryPoints(ApiCall c) {
        JsonObject p = store.painter(s(c.body(ExpiryPointRequestModel.class), "user_id"));
        if (p == null) {
            return fail("User not found.");
        }
        LocalDate validFrom = LocalDate.now().minusDays(store.settingInt("pointsValidityDays"));
        LocalDate noticeTo = validFrom.plusDays(store.settingInt("expiryNoticeDays"));
        int points = 0;
        for (JsonObject order : store.list("orders", o -> s(o, "painter_id").equals(s(p, "id")) && s(o, "status").equals("approved")
                && Store.within(s(o, "created_at"), validFrom.toString(), noticeTo.toString()))) {
            points += points(order);
        }
        return ok("", obj("total_expiry_point", String.valueOf(Math.min(points, n(p, "points")))));
    }

    /** The order items of the codes, or one text (the refusal) when a code is unknown, used or repeated. */
    private JsonArray items(List<String> codes) {
        JsonArray items = new JsonArray();
        List<String> used = store.usedCodes();
        List<String> seen = new ArrayList<>();
        for (String code : codes) {
            JsonObject product = store.productOfCode(code);
            String refusal = product == null ? "The code " + code + " is not valid."
                    : seen.contains(code.toUpperCase()) ? "The code " + code + " is entered twice."
                    : used.contains(code.toUpperCase()) ? "The code " + code + " has already been used." : null;
            if (refusal != null) {
                JsonArray refused = new JsonArray();
                refused.add(refusal);
                return refused;
            }
            seen.add(code.toUpperCase());
            items.add(obj("code", code.toUpperCase(), "product_id", s(product, "id"), "points", n(product, "points")));
        }
        return items;
    }

    private String campaignOf(String dateTime) {
        String name = "";
        for (JsonObject camp : store.list("campaigns")) {
            if (Store.within(dateTime, s(camp, "from"), s(camp, "to"))) {
                name = s(camp, "name");
            }
        }
        return name;
    }

    /** Pending until the dispatch days have passed, then Dispatched until the painter confirms. */
    private String status(JsonObject redemption) {
        switch (s(redemption, "confirmation")) {
            case "received":
                return "Received";
            case "not_received":
                return "Not received";
            default:
                LocalDate made = Store.day(s(redemption, "created_at"));
                return made != null && !made.plusDays(store.settingInt("redemptionDispatchDays")).isAfter(LocalDate.now())
                        ? "Dispatched" : "Pending";
        }
    }

    private static int points(JsonObject order) {
        int points = 0;
        for (JsonElement item : order.getAsJsonArray("items")) {
            points += n(item.getAsJsonObject(), "points");
        }
        return points;
    }
}
