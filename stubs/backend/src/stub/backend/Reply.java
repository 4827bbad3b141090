// Backend stand-in (replaces the dealer backend, which can't be had): an HTTP reply.
package stub.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

/**
 * Status, content type and body of a reply. The JSON helpers build the envelope the app's
 * ResultUPS / ResultT / TenantByUserBean read: {"code": int, "message": String, "data": ...}.
 */
public final class Reply {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    public final int status;
    public final String contentType;
    public final byte[] body;

    private Reply(int status, String contentType, byte[] body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
    }

    public static Reply bytes(int status, String contentType, byte[] body) {
        return new Reply(status, contentType, body);
    }

    public static Reply json(int status, JsonElement body) {
        return new Reply(status, "application/json; charset=UTF-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    /**
     * HTTP 200 with the envelope {code, message, data}; data is left out when null.
     */
    public static Reply result(int code, String message, JsonElement data) {
        return json(200, envelope(code, message, data));
    }

    /**
     * HTTP 200, code 200, message "成功".
     */
    public static Reply ok(JsonElement data) {
        return result(200, "成功", data);
    }

    /**
     * An HTTP error status with {code: status, message}.
     */
    public static Reply error(int status, String message) {
        return json(status, envelope(status, message, null));
    }

    public static JsonObject envelope(int code, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        if (data != null) {
            o.add("data", data);
        }
        return o;
    }
}
