// Backend stand-in (replaces the dealer backend, which can't be had): one parsed HTTP request.
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * What a handler gets: the query parameters and form fields (one map, see {@link #param}), the
 * headers, the JSON body and the multipart parts.
 */
public final class Request {

    /**
     * One part of a multipart/form-data body. fileName is null for plain fields.
     */
    public static final class Part {
        public final String fileName;
        public final byte[] data;

        Part(String fileName, byte[] data) {
            this.fileName = fileName;
            this.data = data;
        }

        public String text() {
            return new String(data, StandardCharsets.UTF_8);
        }
    }

    private final Headers headers;
    private final byte[] body;
    private final Map<String, String> params = new LinkedHashMap<>();
    private final Map<String, Part> parts = new LinkedHashMap<>();
    private JsonElement json;
    private boolean jsonParsed;

    Request(String rawQuery, Headers headers, byte[] body) {
        this.headers = headers;
        this.body = body;
        parseForm(rawQuery);
        String type = contentType();
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8));
        } else if (type.startsWith("multipart/")) {
            parseMultipart(type);
        }
    }

    /**
     * A query parameter, form field or plain multipart field; null when absent.
     */
    public String param(String name) {
        return params.get(name);
    }

    /**
     * Like {@link #param(String)}, but def when absent or empty.
     */
    public String param(String name, String def) {
        String v = params.get(name);
        return v == null || v.isEmpty() ? def : v;
    }

    public int intParam(String name, int def) {
        String v = param(name, null);
        if (v == null) {
            return def;
        }
        try {
            return (int) Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public String header(String name) {
        return headers.getFirst(name);
    }

    /**
     * The token of an "Authorization: Bearer x" header (any case of "bearer"); null if none.
     */
    public String bearerToken() {
        String auth = header("Authorization");
        if (auth == null) {
            return null;
        }
        auth = auth.trim();
        if (auth.toLowerCase(Locale.ROOT).startsWith("bearer ")) {
            String token = auth.substring(7).trim();
            return token.isEmpty() ? null : token;
        }
        return null;
    }

    public String contentType() {
        String t = header("Content-Type");
        return t == null ? "" : t.toLowerCase(Locale.ROOT).trim();
    }

    /**
     * The body parsed as JSON (whatever the content type says); null when empty or not JSON.
     */
    public JsonElement json() {
        if (!jsonParsed) {
            jsonParsed = true;
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (!text.isEmpty()) {
                try {
                    json = JsonParser.parseString(text);
                } catch (RuntimeException e) {
                    json = null;
                }
            }
        }
        return json;
    }

    /**
     * The JSON body if it is an object, else null.
     */
    public JsonObject jsonObject() {
        JsonElement e = json();
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    /**
     * The JSON body if it is an array, else null.
     */
    public JsonArray jsonArray() {
        JsonElement e = json();
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : null;
    }

    public Part part(String name) {
        return parts.get(name);
    }

    private void parseForm(String text) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            if (!params.containsKey(name)) {
                params.put(name, value);
            }
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    private void parseMultipart(String type) {
        String boundary = null;
        for (String piece : header("Content-Type").split(";")) {
            piece = piece.trim();
            if (piece.toLowerCase(Locale.ROOT).startsWith("boundary=")) {
                boundary = piece.substring(9).replace("\"", "");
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
            start = skipLineBreak(start);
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
            readPart(start, end);
            pos = next;
        }
    }

    private int skipLineBreak(int i) {
        if (i < body.length && body[i] == '\r') {
            i++;
        }
        if (i < body.length && body[i] == '\n') {
            i++;
        }
        return i;
    }

    private void readPart(int start, int end) {
        byte[] sep = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int headerEnd = indexOf(body, sep, start);
        int dataStart;
        if (headerEnd < 0 || headerEnd > end) {
            sep = "\n\n".getBytes(StandardCharsets.ISO_8859_1);
            headerEnd = indexOf(body, sep, start);
            if (headerEnd < 0 || headerEnd > end) {
                return;
            }
        }
        dataStart = headerEnd + sep.length;
        String head = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
        String name = null;
        String fileName = null;
        for (String line : head.split("\r?\n")) {
            if (line.toLowerCase(Locale.ROOT).startsWith("content-disposition:")) {
                name = attribute(line, "name");
                fileName = attribute(line, "filename");
            }
        }
        if (name == null) {
            return;
        }
        byte[] data = new byte[Math.max(0, end - dataStart)];
        System.arraycopy(body, dataStart, data, 0, data.length);
        Part part = new Part(fileName, data);
        parts.put(name, part);
        if (fileName == null && !params.containsKey(name)) {
            params.put(name, part.text());
        }
    }

    private static String attribute(String line, String key) {
        for (String piece : line.split(";")) {
            piece = piece.trim();
            if (piece.startsWith(key + "=")) {
                String v = piece.substring(key.length() + 1).trim();
                if (v.length() >= 2 && v.startsWith("\"") && v.endsWith("\"")) {
                    v = v.substring(1, v.length() - 1);
                }
                return v;
            }
        }
        return null;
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
}
