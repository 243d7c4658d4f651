package com.mivotor.app.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Predicate;

/**
 * The backend replacement's state: the seed data file read into one JSON tree, which the
 * endpoints then change in memory (painters, orders, redemptions, projects, consultancies are
 * lists in it), and the folder where uploaded files are kept.
 */
final class Store {

    static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    final JsonObject data;
    final Path uploads;
    private final AtomicInteger fileNo = new AtomicInteger();
    /** The SMS gateway's stand-in: the last text sent to each mobile. */
    final Map<String, String> sentSms = new ConcurrentHashMap<>();

    Store(URL dataFile, Path uploads) throws IOException {
        try (InputStream in = dataFile.openStream(); Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            this.data = ApiCall.GSON.fromJson(reader, JsonObject.class);
        }
        this.uploads = uploads;
    }

    /** The list of that name in the data, created empty when the file has none. */
    List<JsonObject> list(String name) {
        if (!data.has(name)) {
            data.add(name, new JsonArray());
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(name)) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    List<JsonObject> list(String name, Predicate<JsonObject> filter) {
        List<JsonObject> out = list(name);
        out.removeIf(filter.negate());
        return out;
    }

    JsonObject find(String name, String key, String value) {
        for (JsonObject o : list(name)) {
            if (!value.isEmpty() && value.equalsIgnoreCase(s(o, key))) {
                return o;
            }
        }
        return null;
    }

    /** Adds a record with the next numeric id of its list and returns it. */
    JsonObject add(String name, JsonObject record) {
        int max = 0;
        for (JsonObject o : list(name)) {
            max = Math.max(max, n(o, "id"));
        }
        record.addProperty("id", String.valueOf(max + 1));
        data.getAsJsonArray(name).add(record);
        return record;
    }

    JsonObject painter(String id) {
        return find("painters", "id", id.trim());
    }

    int settingInt(String key) {
        return n(data.getAsJsonObject("settings"), key);
    }

    boolean settingOn(String key) {
        JsonElement e = data.getAsJsonObject("settings").get(key);
        return e != null && e.getAsBoolean();
    }

    /** Every product code that an order (scanned or manual) has already used. */
    List<String> usedCodes() {
        List<String> used = new ArrayList<>();
        for (JsonObject order : list("orders")) {
            for (JsonElement item : order.getAsJsonArray("items")) {
                used.add(s(item.getAsJsonObject(), "code").toUpperCase());
            }
        }
        return used;
    }

    /** The product that carries this code, or null. */
    JsonObject productOfCode(String code) {
        for (JsonObject p : list("products")) {
            for (JsonElement c : p.getAsJsonArray("codes")) {
                if (c.getAsString().equalsIgnoreCase(code.trim())) {
                    return p;
                }
            }
        }
        return null;
    }

    /** Keeps the bytes as a file of the upload folder; returns its path as served ("uploads/..."). */
    String saveFile(byte[] bytes, String name) {
        String safe = name.replaceAll("[^A-Za-z0-9._-]", "_");
        String stored = fileNo.incrementAndGet() + "-" + (safe.isEmpty() ? "file" : safe);
        try {
            Files.write(uploads.resolve(stored), bytes);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return "uploads/" + stored;
    }

    /** Keeps a base64 file sent in a JSON body (with or without a data: prefix); "" when none. */
    String saveBase64(String base64, String name) {
        String b = base64 == null ? "" : base64.trim();
        if (b.isEmpty()) {
            return "";
        }
        if (b.startsWith("data:") && b.contains(",")) {
            b = b.substring(b.indexOf(',') + 1);
        }
        return saveFile(Base64.getMimeDecoder().decode(b), name);
    }

    static String now() {
        return LocalDateTime.now().format(DATE_TIME);
    }

    /** The day of a "yyyy-MM-dd..." text, or null when it has none. */
    static LocalDate day(String text) {
        try {
            return LocalDate.parse(text.trim().substring(0, 10));
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** True when the day of the text lies within from..to; an empty bound is open. */
    static boolean within(String text, String from, String to) {
        LocalDate d = day(text);
        LocalDate f = day(from);
        LocalDate t = day(to);
        return d != null && (f == null || !d.isBefore(f)) && (t == null || !d.isAfter(t));
    }

    static Comparator<JsonObject> newestFirst(String key) {
        return Comparator.comparing((JsonObject o) -> s(o, key)).thenComparing(o -> n(o, "id")).reversed();
    }

    /** A member as text: "" when missing or null. */
    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        if (e == null || e.isJsonNull()) {
            return "";
        }
        return e.isJsonPrimitive() ? e.getAsString().trim() : e.toString();
    }

    /** A member as a whole number: 0 when missing or not a number. */
    static int n(JsonObject o, String key) {
        try {
            return (int) Double.parseDouble(s(o, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
