package com.mivotor.app.backend;

import static com.mivotor.app.backend.ApiCall.array;
import static com.mivotor.app.backend.ApiCall.fail;
import static com.mivotor.app.backend.ApiCall.obj;
import static com.mivotor.app.backend.ApiCall.ok;
import static com.mivotor.app.backend.Store.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mivotor.app.painter.domain_library.request_model.home.colour_consultancy.ColourConsultancyFilterColourRequestModel;
import com.mivotor.app.painter.domain_library.request_model.home.colours.BaseColoursRequestModel;
import com.mivotor.app.painter.domain_library.request_model.home.colours.ListOfColoursRequestModel;
import com.mivotor.app.painter.domain_library.request_model.home.menu.MenuColourConsultancyRequestModel;
import com.mivotor.app.painter.domain_library.request_model.home.product.ProductRequestModel;
import com.mivotor.app.painter.domain_library.request_model.home.project.NewProjectRequestModel;
import com.mivotor.app.painter.domain_library.request_model.home.project.ProjectHistoryRequestModel;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Products and their categories, base colours and colours, colour consultancy requests with the
 * weekly limit, and the painter's projects with their photos and videos.
 */
final class CatalogueApi {

    private final Store store;

    CatalogueApi(Store store) {
        this.store = store;
    }

    JsonObject categories(ApiCall c) {
        return ok("", array(store.list("productCategories"), o -> obj("id", s(o, "id"), "name", s(o, "name"))));
    }

    /** displayProducts: the products of a category (none = all), paged when the request pages. */
    JsonObject products(ApiCall c) {
        JsonObject b = c.body(ProductRequestModel.class);
        String category = s(b, "category_id");
        List<JsonObject> found = store.list("products", o -> category.isEmpty() || s(o, "category_id").equals(category));
        return ApiCall.paged(found, b, o -> obj("id", s(o, "id"), "name", s(o, "name"), "description", s(o, "description"),
                "image", c.url(s(o, "image")), "is_image", s(o, "image").isEmpty() ? "" : "1",
                "price", s(o, "price"), "coverage_area", s(o, "coverage_area")));
    }

    /** getBaseColors: the colour families with how many colours each has, paged. */
    JsonObject baseColours(ApiCall c) {
        return ApiCall.paged(store.list("colourFamilies"), c.body(BaseColoursRequestModel.class), o -> {
            JsonObject v = rgb(obj("id", s(o, "id"), "name", s(o, "name")), s(o, "hex"));
            v.addProperty("sub_color_count", String.valueOf(store.list("colours", x -> s(x, "family_id").equals(s(o, "id"))).size()));
            return v;
        });
    }

    /**
     * colors: the colours of a base colour, paged (ListOfColoursRequestModel); or, for the
     * consultancy form, the colours whose code or name contains the text (ColourConsultancyFilterColourRequestModel).
     */
    JsonObject colours(ApiCall c) {
        boolean filter = c.raw().has("color_code");
        JsonObject b = filter ? c.body(ColourConsultancyFilterColourRequestModel.class) : c.body(ListOfColoursRequestModel.class);
        String text = s(b, "color_code").toLowerCase();
        List<JsonObject> found = store.list("colours", o -> filter
                ? s(o, "color_code").toLowerCase().contains(text) || s(o, "color_name").toLowerCase().contains(text)
                : s(o, "family_id").equals(s(b, "color_family_id")));
        return ApiCall.paged(found, b, o -> rgb(obj("id", s(o, "id"), "color_name", s(o, "color_name"), "color_code", s(o, "color_code")), s(o, "hex")));
    }

    /** getColorConsultancyCount: "0" while the painter may still ask this week, else this week's count. */
    JsonObject consultancyCount(ApiCall c) {
        int count = consultanciesThisWeek(s(c.body(MenuColourConsultancyRequestModel.class), "user_id"));
        return ok("", String.valueOf(count < store.settingInt("colourConsultancyPerWeek") ? 0 : count));
    }

    /** addColorConsultancy (multipart): the request with its photos, within the weekly limit. */
    JsonObject addConsultancy(ApiCall c) {
        Map<String, Multipart.Part> parts = c.parts();
        String user = text(parts, "user_id");
        if (store.painter(user) == null) {
            return fail("User not found.");
        }
        if (consultanciesThisWeek(user) >= store.settingInt("colourConsultancyPerWeek")) {
            return fail("You can ask for a colour consultancy only once a week.");
        }
        if (text(parts, "project_name").isEmpty() || text(parts, "customer_name").isEmpty()) {
            return fail("Project name and customer name are required.");
        }
        JsonArray files = new JsonArray();
        parts.values().stream().filter(p -> !p.filename.isEmpty() && p.data.length > 0)
                .forEach(p -> files.add(store.saveFile(p.data, "consultancy-" + user + "-" + p.filename)));
        JsonElement preferences;
        try {
            preferences = ApiCall.GSON.fromJson(text(parts, "preferences"), JsonElement.class);
        } catch (RuntimeException e) {
            return fail("The colour preferences could not be read.");
        }
        store.add("consultancies", obj("painter_id", user, "created_at", Store.now(), "project_name", text(parts, "project_name"),
                "emultion_litres", text(parts, "emultion_litres"), "customer_name", text(parts, "customer_name"),
                "customer_no", text(parts, "customer_no"), "preferences", preferences == null ? new JsonArray() : preferences, "files", files));
        return ok("Colour consultancy request sent.", (JsonElement) null);
    }

    /** project: the painter's projects, newest first, filtered by dates and site name, paged. */
    JsonObject projects(ApiCall c) {
        JsonObject b = c.body(ProjectHistoryRequestModel.class);
        String site = s(b, "site_name").toLowerCase();
        List<JsonObject> found = store.list("projects", o -> s(o, "painter_id").equals(s(b, "user_id"))
                && Store.within(s(o, "created_at"), s(b, "pro_f_date"), s(b, "pro_t_date")) && s(o, "site_name").toLowerCase().contains(site));
        found.sort(Store.newestFirst("created_at"));
        return ApiCall.paged(found, b, o -> {
            JsonArray images = o.getAsJsonArray("images");
            JsonArray videos = o.getAsJsonArray("videos");
            return obj("id", s(o, "id"), "site_name", s(o, "site_name"), "site_location", s(o, "site_location"), "ratings", s(o, "ratings"),
                    "asset_type", images.size() > 0 ? "images" : videos.size() > 0 ? "videos" : "",
                    "image", images.size() > 0 ? c.url(images.get(0).getAsString()) : "",
                    "video", videos.size() > 0 ? c.url(videos.get(0).getAsString()) : "");
        });
    }

    /** GET project/{id}: one project with its category, products, photos and videos. */
    JsonObject project(ApiCall c) {
        JsonObject o = store.find("projects", "id", c.param);
        if (o == null) {
            return fail("Project not found.");
        }
        JsonObject v = obj("category_name", names("productCategories", o.getAsJsonArray("category_ids")),
                "product_name", names("products", o.getAsJsonArray("product_ids")),
                "images", array(strings(o.getAsJsonArray("images")), path -> obj("asset_name", c.url(path), "is_asset", "1", "thumbnail_videoimage", "")),
                "videos", array(strings(o.getAsJsonArray("videos")), path -> obj("asset_name", c.url(path), "is_asset", "1",
                        "thumbnail_videoimage", c.url("media/video-" + path.hashCode() + ".png"))));
        for (String key : new String[]{"site_name", "site_location", "carpet_area", "customer_name", "customer_mobile_number", "customer_email", "comments", "ratings"}) {
            v.addProperty(key, s(o, key));
        }
        return ok("", v);
    }

    /** addProject: a new project of the painter (products and categories as ids); data.project_id for the uploads. */
    JsonObject addProject(ApiCall c) {
        JsonObject b = c.body(NewProjectRequestModel.class);
        if (store.painter(s(b, "user_id")) == null) {
            return fail("User not found.");
        }
        if (s(b, "site_name").isEmpty()) {
            return fail("Site name is required.");
        }
        List<String> products = ids(s(b, "product_id"));
        List<String> categories = ids(s(b, "category_id"));
        for (String id : products) {
            if (store.find("products", "id", id) == null) {
                return fail("Unknown product " + id + ".");
            }
        }
        JsonObject project = obj("painter_id", s(b, "user_id"), "created_at", Store.now(),
                "product_ids", ApiCall.GSON.toJsonTree(products), "category_ids", ApiCall.GSON.toJsonTree(categories),
                "images", new JsonArray(), "videos", new JsonArray());
        for (String key : new String[]{"site_name", "site_location", "carpet_area", "customer_name", "customer_mobile_number", "customer_email", "comments", "ratings"}) {
            project.addProperty(key, s(b, key));
        }
        store.add("projects", project);
        return ok("Project created.", obj("project_id", s(project, "id")));
    }

    /** addProjectAssets (multipart): a photo (images[..]) or video (videos[..]) of a project, with project_id. */
    JsonObject addProjectAsset(ApiCall c) {
        Map<String, Multipart.Part> parts = c.parts();
        JsonObject project = store.find("projects", "id", text(parts, "project_id"));
        if (project == null) {
            return fail("Project not found.");
        }
        int kept = 0;
        for (Multipart.Part p : parts.values()) {
            if (!p.filename.isEmpty() && p.data.length > 0) {
                boolean video = p.name.startsWith("video") || p.contentType.startsWith("video");
                project.getAsJsonArray(video ? "videos" : "images").add(store.saveFile(p.data, "project-" + s(project, "id") + "-" + p.filename));
                kept++;
            }
        }
        return kept == 0 ? fail("No file was sent.") : ok("File uploaded.", (JsonElement) null);
    }

    private int consultanciesThisWeek(String painter) {
        LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY);
        return store.list("consultancies", o -> s(o, "painter_id").equals(painter)
                && Store.within(s(o, "created_at"), monday.toString(), monday.plusDays(6).toString())).size();
    }

    /** Ids sent as "1,2", as a JSON list of ids or of {id} objects. */
    private static List<String> ids(String text) {
        List<String> ids = new ArrayList<>();
        if (text.startsWith("[")) {
            for (JsonElement e : ApiCall.GSON.fromJson(text, JsonArray.class)) {
                ids.add(e.isJsonObject() ? s(e.getAsJsonObject(), "id") : e.getAsString());
            }
        } else {
            for (String id : text.split("[,\\s]+")) {
                ids.add(id);
            }
        }
        ids.removeIf(String::isEmpty);
        return ids;
    }

    private String names(String list, JsonArray ids) {
        List<String> names = new ArrayList<>();
        for (String id : strings(ids)) {
            names.add(s(store.find(list, "id", id), "name"));
        }
        return String.join(", ", names);
    }

    private static List<String> strings(JsonArray array) {
        List<String> out = new ArrayList<>();
        array.forEach(e -> out.add(e.getAsString()));
        return out;
    }

    private static String text(Map<String, Multipart.Part> parts, String name) {
        return parts.containsKey(name) ? parts.get(name).text() : "";
    }

    /** Adds r_value, g_value, b_value of a "#rrggbb" colour. */
    private static JsonObject rgb(JsonObject o, String hex) {
        int v = Integer.parseInt(hex.replace("#", ""), 16);
        o.addProperty("r_value", String.valueOf(v >> 16 & 0xff));
        o.addProperty("g_value", String.valueOf(v >> 8 & 0xff));
        o.addProperty("b_value", String.valueOf(v & 0xff));
        return o;
    }
}
