// Backend stand-in (replaces the dealer backend, which can't be had): the in-memory store.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Predicate;

/**
 * Named collections of Gson JsonObjects, seeded from every *.json file of the data folder (system
 * property "backend.data", default stubs/backend/data relative to the working directory). Each
 * seed file is one JSON object whose array members are collections: {"users": [{...}], ...};
 * other members (e.g. "_comment") are ignored, and two files naming the same collection add up.
 * A seeded string that starts with "{today}", "{today-N}" or "{today+N}" gets that date (N days off) as
 * yyyy-MM-dd in its place, so seeded dates stay recent: "{today-30} 09:30:00".
 * All methods are synchronized and hand out copies, so a record changes only through
 * {@link #update} / {@link #insert} / {@link #delete}.
 */
public final class Store {

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd", Locale.ROOT);
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
    private static final DateTimeFormatter TIME_NO_SECONDS = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm", Locale.ROOT);

    private static Store instance;

    private final Map<String, List<JsonObject>> collections = new LinkedHashMap<>();
    private final Map<String, Long> lastIds = new HashMap<>();
    private final Map<String, Integer> numbers = new HashMap<>();

    private Store() {
        load();
    }

    public static synchronized Store get() {
        if (instance == null) {
            instance = new Store();
        }
        return instance;
    }

    public static Path dataDir() {
        return Paths.get(System.getProperty("backend.data", "stubs/backend/data"));
    }

    /**
     * Drops every record (sessions, codes, new records too) and seeds again from the files.
     */
    public synchronized void reset() {
        collections.clear();
        lastIds.clear();
        numbers.clear();
        load();
    }

    private void load() {
        Path dir = dataDir();
        if (!Files.isDirectory(dir)) {
            throw new IllegalStateException("backend seed folder not found: " + dir.toAbsolutePath());
        }
        List<Path> files = new ArrayList<>();
        try (DirectoryStream<Path> stream = Files.newDirectoryStream(dir, "*.json")) {
            for (Path p : stream) {
                files.add(p);
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot list " + dir, e);
        }
        files.sort(null);
        for (Path file : files) {
            JsonElement root;
            try {
                root = JsonParser.parseString(new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
            } catch (IOException | RuntimeException e) {
                throw new IllegalStateException("bad seed file " + file + ": " + e.getMessage(), e);
            }
            if (!root.isJsonObject()) {
                throw new IllegalStateException("seed file " + file + " is not a JSON object");
            }
            for (Map.Entry<String, JsonElement> e : root.getAsJsonObject().entrySet()) {
                if (!e.getValue().isJsonArray()) {
                    continue;
                }
                for (JsonElement item : e.getValue().getAsJsonArray()) {
                    if (item.isJsonObject()) {
                        put(e.getKey(), resolveDates(item.deepCopy()).getAsJsonObject());
                    }
                }
            }
        }
    }

    private static JsonElement resolveDates(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) {
                m.setValue(resolveDates(m.getValue()));
            }
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                a.set(i, resolveDates(a.get(i)));
            }
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("{today")) {
            String s = e.getAsString();
            int close = s.indexOf('}');
            if (close > 0) {
                String days = s.substring(6, close);
                Calendar c = Calendar.getInstance();
                c.add(Calendar.DAY_OF_MONTH, days.isEmpty() ? 0 : Integer.parseInt(days));
                return new JsonPrimitive(new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(c.getTime())
                        + s.substring(close + 1));
            }
        }
        return e;
    }

    private List<JsonObject> list(String collection) {
        List<JsonObject> list = collections.get(collection);
        if (list == null) {
            list = new ArrayList<>();
            collections.put(collection, list);
        }
        return list;
    }

    private void put(String collection, JsonObject record) {
        list(collection).add(record);
        JsonElement id = record.get("id");
        if (id != null && id.isJsonPrimitive()) {
            try {
                long n = Long.parseLong(id.getAsString());
                if (n > lastId(collection)) {
                    lastIds.put(collection, n);
                }
            } catch (NumberFormatException ignored) {
                // ids like "U001" do not take part in the numbering
            }
        }
    }

    private long lastId(String collection) {
        Long n = lastIds.get(collection);
        return n == null ? 0 : n;
    }

    /**
     * Copies of all records of a collection, in insertion order (empty if none).
     */
    public synchronized List<JsonObject> all(String collection) {
        return find(collection, null);
    }

    /**
     * Copies of the records matching where (all when where is null).
     */
    public synchronized List<JsonObject> find(String collection, Predicate<JsonObject> where) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list(collection)) {
            if (where == null || where.test(o)) {
                out.add(o.deepCopy());
            }
        }
        return out;
    }

    /**
     * A copy of the first record matching where, or null.
     */
    public synchronized JsonObject findOne(String collection, Predicate<JsonObject> where) {
        for (JsonObject o : list(collection)) {
            if (where.test(o)) {
                return o.deepCopy();
            }
        }
        return null;
    }

    /**
     * Stores a copy of record; gives it the next number as "id" when it has none. Returns a copy
     * of what was stored.
     */
    public synchronized JsonObject insert(String collection, JsonObject record) {
        JsonObject copy = record.deepCopy();
        if (!copy.has("id") || copy.get("id").isJsonNull()) {
            copy.addProperty("id", nextId(collection));
        }
        put(collection, copy);
        return copy.deepCopy();
    }

    /**
     * Runs change on every stored record matching where; returns how many changed.
     */
    public synchronized int update(String collection, Predicate<JsonObject> where, Consumer<JsonObject> change) {
        int n = 0;
        for (JsonObject o : list(collection)) {
            if (where.test(o)) {
                change.accept(o);
                n++;
            }
        }
        return n;
    }

    /**
     * Removes the records matching where; returns how many.
     */
    public synchronized int delete(String collection, Predicate<JsonObject> where) {
        int before = list(collection).size();
        list(collection).removeIf(where);
        return before - list(collection).size();
    }

    /**
     * The next numeric id of a collection (one above the highest numeric id seen).
     */
    public synchronized long nextId(String collection) {
        long n = lastId(collection) + 1;
        lastIds.put(collection, n);
        return n;
    }

    /**
     * A new document number: prefix + yyyyMMdd + a 4-digit sequence per prefix and day, e.g.
     * "GD202401150001".
     */
    public synchronized String nextNumber(String prefix) {
        String key = prefix + new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(new Date());
        Integer n = numbers.get(key);
        n = n == null ? 1 : n + 1;
        numbers.put(key, n);
        return key + String.format(Locale.ROOT, "%04d", n);
    }

    // ---- helpers for handlers ----

    /** The text, or "" for null. */
    public static String nz(String s) {
        return s == null ? "" : s;
    }

    /** The number in the text, or 0 when there is none. */
    public static double number(String s) {
        if (s == null || s.trim().isEmpty()) {
            return 0;
        }
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The time now as yyyy-MM-dd HH:mm:ss. */
    public static String now() {
        return LocalDateTime.now().format(TIME);
    }

    /**
     * The time in "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm" or "yyyy-MM-dd" (the start of that day);
     * null for null or another text.
     */
    public static LocalDateTime time(String s) {
        if (s == null) {
            return null;
        }
        s = s.trim();
        try {
            return s.length() == 10 ? LocalDate.parse(s, DAY).atStartOfDay()
                    : LocalDateTime.parse(s, s.length() == 16 ? TIME_NO_SECONDS : TIME);
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    /**
     * A field as a string (numbers too); null when absent or JSON null.
     */
    public static String str(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        if (e == null || e.isJsonNull()) {
            return null;
        }
        if (e.isJsonPrimitive()) {
            String s = e.getAsString();
            if (e.getAsJsonPrimitive().isNumber() && s.endsWith(".0")) {
                s = s.substring(0, s.length() - 2);
            }
            return s;
        }
        return e.toString();
    }

    /**
     * Matches records whose field, as a string, equals value.
     */
    public static Predicate<JsonObject> eq(String field, String value) {
        return o -> value != null && value.equals(str(o, field));
    }

    /**
     * True when text is empty/null, or the field contains it (case-insensitive).
     */
    public static boolean contains(JsonObject o, String field, String text) {
        if (text == null || text.isEmpty()) {
            return true;
        }
        String v = str(o, field);
        return v != null && v.toLowerCase(Locale.ROOT).contains(text.toLowerCase(Locale.ROOT));
    }

    /**
     * True when the array field holds value (as a string).
     */
    public static boolean arrayHas(JsonObject o, String field, String value) {
        JsonElement e = o == null ? null : o.get(field);
        if (value == null || e == null || !e.isJsonArray()) {
            return false;
        }
        for (JsonElement item : e.getAsJsonArray()) {
            if (item.isJsonPrimitive() && value.equals(item.getAsString())) {
                return true;
            }
        }
        return false;
    }

    /**
     * One page of list: page is zero-based; size <= 0 gives the whole list.
     */
    public static List<JsonObject> page(List<JsonObject> list, int page, int size) {
        if (size <= 0) {
            return new ArrayList<>(list);
        }
        int from = Math.max(0, page) * size;
        if (from >= list.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + size)));
    }

    /**
     * The objects of an array field; empty when the field is absent or no array.
     */
    public static List<JsonObject> items(JsonObject o, String field) {
        JsonElement e = o.get(field);
        List<JsonObject> out = new ArrayList<>();
        if (e != null && e.isJsonArray()) {
            for (JsonElement item : e.getAsJsonArray()) {
                if (item.isJsonObject()) {
                    out.add(item.getAsJsonObject());
                }
            }
        }
        return out;
    }

    public static JsonArray toArray(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) {
            a.add(o);
        }
        return a;
    }
}
