// Backend stand-in (replaces the dealer backend, which can't be had): files (文件).
package stub.backend;

import com.google.gson.JsonObject;

import java.util.Base64;
import java.util.UUID;

/**
 * Domain files (文件): uploaded pictures. They are kept in memory only, in the Store collection
 * "files" {id, type (the uploader's tenant), fileName, contentType, size, createdDate, data (the
 * bytes, Base64)}; Store.reset() and a restart drop them. Nothing is seeded.
 */
public final class FileApi {

    static final String FILES = "files";
    /**
     * The largest picture taken (10 MB, as the app checks before uploading).
     */
    static final long MAX_SIZE = 10L * 1024 * 1024;

    private FileApi() {
    }

    static void register(Routes routes) {
        routes.add("file/UploadImg", FileApi::uploadImg);
    }

    // ---- for other domains ----

    /**
     * The stored file of that id (without its bytes), or null.
     */
    public static JsonObject file(String id) {
        JsonObject f = id == null || id.isEmpty() ? null : Store.get().findOne(FILES, Store.eq("id", id));
        if (f != null) {
            f.remove("data");
        }
        return f;
    }

    // ---- routes ----

    /**
     * Multipart part "file" (a picture: JPEG, PNG, GIF, BMP or WebP, at most 10 MB) and type (the
     * tenant): stores it under a new id and replies a bare UploadImgBean {id}. Errors come as an
     * HTTP error status with {code, message}.
     */
    private static Reply uploadImg(Request request) {
        Request.Part part = request.part("file");
        if (part == null || part.fileName == null || part.data.length == 0) {
            return Reply.error(400, "请选择要上传的图片");
        }
        if (part.data.length > MAX_SIZE) {
            return Reply.error(413, "请上传10MB以下的图片");
        }
        String contentType = imageType(part.data);
        if (contentType == null) {
            return Reply.error(415, "只能上传图片文件");
        }
        JsonObject f = new JsonObject();
        f.addProperty("id", UUID.randomUUID().toString().replace("-", ""));
        f.addProperty("type", request.param("type", LoginApi.tenantId(request)));
        f.addProperty("fileName", part.fileName);
        f.addProperty("contentType", contentType);
        f.addProperty("size", part.data.length);
        f.addProperty("createdDate", Store.now());
        f.addProperty("data", Base64.getEncoder().encodeToString(part.data));
        Store.get().insert(FILES, f);
        JsonObject bean = new JsonObject();
        bean.addProperty("id", Store.str(f, "id"));
        return Reply.json(200, bean);
    }

    /**
     * The picture's content type from its first bytes, or null when it is no picture.
     */
    static String imageType(byte[] d) {
        if (starts(d, 0xFF, 0xD8, 0xFF)) {
            return "image/jpeg";
        }
        if (starts(d, 0x89, 'P', 'N', 'G', 0x0D, 0x0A, 0x1A, 0x0A)) {
            return "image/png";
        }
        if (starts(d, 'G', 'I', 'F', '8')) {
            return "image/gif";
        }
        if (starts(d, 'B', 'M')) {
            return "image/bmp";
        }
        if (starts(d, 'R', 'I', 'F', 'F') && d.length >= 12 && d[8] == 'W' && d[9] == 'E' && d[10] == 'B' && d[11] == 'P') {
            return "image/webp";
        }
        return null;
    }

    private static boolean starts(byte[] d, int... head) {
        if (d.length < head.length) {
            return false;
        }
        for (int i = 0; i < head.length; i++) {
            if ((d[i] & 0xFF) != head[i]) {
                return false;
            }
        }
        return true;
    }
}
