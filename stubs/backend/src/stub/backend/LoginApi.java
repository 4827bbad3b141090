// Backend stand-in (replaces the dealer backend, which can't be had): login (iam/...).
package stub.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import javax.imageio.ImageIO;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.SecureRandom;
import java.util.List;
import java.util.Locale;

/**
 * Domain login. Seed file data/login.json: "tenants" {tenantId, tenantName} and "users" {id,
 * login, password, realName, phone, email, tenants: [tenantId...], roles: [...]}. Kept at run
 * time: "sessions" {token, userId, login, tenantId, loginWay, createdAt}, "captchas" {code,
 * expiresAt} and "smsCodes" {phone, code, expiresAt}.
 */
public final class LoginApi {

    static final String TOKEN_TYPE = "Bearer";
    private static final long CODE_LIFETIME_MS = 5 * 60 * 1000L;
    private static final String CAPTCHA_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    static {
        // the captcha is drawn without a display
        System.setProperty("java.awt.headless", "true");
    }

    private LoginApi() {
    }

    static void register(Routes routes) {
        routes.add("iam/ByLoginName", LoginApi::byLoginName);
        routes.add("iam/PostTokenInfo", LoginApi::postTokenInfo);
        routes.add("iam/userCurrent", LoginApi::userCurrent);
        routes.add("iam/getImageCode", LoginApi::getImageCode);
        routes.add("iam/SmsSend", LoginApi::smsSend);
        routes.add("iam/iamMobileLogin", LoginApi::iamMobileLogin);
    }

    // ---- for other domains ----

    /**
     * The session of the request's bearer token, or null.
     */
    public static JsonObject session(Request request) {
        String token = request.bearerToken();
        return token == null ? null : Store.get().findOne("sessions", Store.eq("token", token));
    }

    /**
     * The tenant: the "tenantId" parameter when given, else the tenant of the bearer token's
     * session, else null.
     */
    public static String tenantId(Request request) {
        String tenantId = request.param("tenantId", null);
        if (tenantId != null) {
            return tenantId;
        }
        JsonObject session = session(request);
        return session == null ? null : Store.str(session, "tenantId");
    }

    /**
     * A user record without its password, or null.
     */
    public static JsonObject user(String userId) {
        JsonObject user = Store.get().findOne("users", Store.eq("id", userId));
        if (user != null) {
            user.remove("password");
        }
        return user;
    }

    // ---- routes ----

    /**
     * loginName: a login name or a phone. Replies a bare TenantByUserBean.
     */
    private static Reply byLoginName(Request request) {
        String name = request.param("loginName", "").trim();
        List<JsonObject> users = findUsers(name);
        if (users.isEmpty()) {
            return Reply.result(404, "该用户不存在", null);
        }
        JsonArray data = new JsonArray();
        for (JsonObject user : users) {
            for (JsonElement t : user.getAsJsonArray("tenants")) {
                JsonObject tenant = Store.get().findOne("tenants", Store.eq("tenantId", t.getAsString()));
                if (tenant != null && !containsTenant(data, t.getAsString())) {
                    JsonObject entry = new JsonObject();
                    entry.addProperty("tenantId", Store.str(tenant, "tenantId"));
                    entry.addProperty("tenantName", Store.str(tenant, "tenantName"));
                    data.add(entry);
                }
            }
        }
        if (data.size() == 0) {
            return Reply.result(404, "该用户没有所属门店", null);
        }
        return Reply.ok(data);
    }

    /**
     * Form fields grant_type ("password"), username (the JSON of the app's Username: loginway,
     * loginname, tenantId), password. Login way "static" checks the password, "dynamic" takes the
     * SMS code sent to the user's phone as password.
     */
    private static Reply postTokenInfo(Request request) {
        String grantType = request.param("grant_type", "");
        if (!"password".equals(grantType)) {
            return Reply.result(400, "不支持的授权类型: " + grantType, null);
        }
        JsonObject username = JsonParser.parseString(request.param("username", "{}")).getAsJsonObject();
        String password = request.param("password", "");
        String loginWay = Store.str(username, "loginway");
        String tenantId = Store.str(username, "tenantId");
        JsonObject user = null;
        for (JsonObject u : findUsers(Store.nz(Store.str(username, "loginname")).trim())) {
            if (Store.arrayHas(u, "tenants", tenantId)) {
                user = u;
                break;
            }
        }
        if (!"dynamic".equals(loginWay)) {
            if (user == null || !password.equals(Store.str(user, "password"))) {
                return Reply.result(401, "用户名或密码错误", null);
            }
        } else {
            if (user == null || !takeSmsCode(Store.str(user, "phone"), password, true)) {
                return Reply.result(401, "验证码错误或已过期", null);
            }
        }
        String token = randomHex(16);
        JsonObject session = new JsonObject();
        session.addProperty("token", token);
        session.addProperty("userId", Store.str(user, "id"));
        session.addProperty("login", Store.str(user, "login"));
        session.addProperty("tenantId", tenantId);
        session.addProperty("loginWay", loginWay);
        session.addProperty("createdAt", System.currentTimeMillis());
        Store.get().insert("sessions", session);
        JsonObject data = new JsonObject();
        data.addProperty("access_token", token);
        data.addProperty("token_type", TOKEN_TYPE);
        return Reply.ok(data);
    }

    /**
     * The user of the bearer token in the Authorization header, as UserCurrentBean.
     */
    private static Reply userCurrent(Request request) {
        JsonObject session = session(request);
        JsonObject user = session == null ? null : user(Store.str(session, "userId"));
        if (user == null) {
            return Reply.error(401, "未登录或登录已过期");
        }
        String tenantId = Store.str(session, "tenantId");
        JsonObject tenant = Store.get().findOne("tenants", Store.eq("tenantId", tenantId));
        JsonObject data = new JsonObject();
        data.addProperty("id", Store.str(user, "id"));
        data.addProperty("userName", Store.str(user, "login"));
        data.addProperty("realName", Store.str(user, "realName"));
        data.addProperty("phone", Store.str(user, "phone"));
        data.addProperty("email", Store.str(user, "email"));
        data.addProperty("tenantId", tenantId);
        data.addProperty("tenantName", tenant == null ? null : Store.str(tenant, "tenantName"));
        return Reply.ok(data);
    }

    /**
     * A PNG of a new 4-character code, remembered for SmsSend.
     */
    private static Reply getImageCode(Request request) throws IOException {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            code.append(CAPTCHA_CHARS.charAt(RANDOM.nextInt(CAPTCHA_CHARS.length())));
        }
        JsonObject captcha = new JsonObject();
        captcha.addProperty("code", code.toString());
        captcha.addProperty("expiresAt", System.currentTimeMillis() + CODE_LIFETIME_MS);
        Store.get().insert("captchas", captcha);
        return Reply.bytes(200, "image/png", drawCaptcha(code.toString()));
    }

    /**
     * Body PhoneVerificationVM {type, phone, userId, status, verification}: checks the image code
     * (once only), then makes a 6-digit code for the phone and prints it (the SMS gateway is not
     * here).
     */
    private static Reply smsSend(Request request) {
        JsonObject vm = request.jsonObject();
        String phone = vm == null ? null : Store.str(vm, "phone");
        String verification = vm == null ? null : Store.str(vm, "verification");
        if (verification == null || !takeCaptcha(verification.trim())) {
            return Reply.error(400, "图形验证码错误或已过期");
        }
        if (phone == null || Store.get().findOne("users", Store.eq("phone", phone.trim())) == null) {
            return Reply.error(400, "该手机号未注册");
        }
        phone = phone.trim();
        String code = String.format(Locale.ROOT, "%06d", RANDOM.nextInt(1000000));
        final String p = phone;
        Store.get().delete("smsCodes", o -> p.equals(Store.str(o, "phone")));
        JsonObject sms = new JsonObject();
        sms.addProperty("phone", phone);
        sms.addProperty("code", code);
        sms.addProperty("expiresAt", System.currentTimeMillis() + CODE_LIFETIME_MS);
        Store.get().insert("smsCodes", sms);
        System.out.println("[backend stand-in] SMS to " + phone + ": 验证码 " + code);
        return Reply.result(200, "发送成功", null);
    }

    /**
     * phone + SMS code + tenantId: checks the code (it stays valid for the token request) and
     * replies the user's login name as data.
     */
    private static Reply iamMobileLogin(Request request) {
        String phone = request.param("phone", "").trim();
        String code = request.param("code", "").trim();
        String tenantId = request.param("tenantId", null);
        JsonObject user = Store.get().findOne("users", Store.eq("phone", phone));
        if (user == null) {
            return Reply.result(404, "该用户不存在", null);
        }
        if (tenantId != null && !Store.arrayHas(user, "tenants", tenantId)) {
            return Reply.result(403, "该用户不属于此门店", null);
        }
        if (!takeSmsCode(phone, code, false)) {
            return Reply.result(401, "验证码错误或已过期", null);
        }
        return Reply.result(200, "成功", new JsonPrimitive(Store.str(user, "login")));
    }

    // ---- helpers ----

    private static List<JsonObject> findUsers(String name) {
        return Store.get().find("users", o -> !name.isEmpty()
                && (name.equals(Store.str(o, "login")) || name.equals(Store.str(o, "phone"))));
    }

    private static boolean containsTenant(JsonArray data, String tenantId) {
        for (JsonElement e : data) {
            if (tenantId.equals(Store.str(e.getAsJsonObject(), "tenantId"))) {
                return true;
            }
        }
        return false;
    }

    private static boolean takeCaptcha(String text) {
        long now = System.currentTimeMillis();
        Store store = Store.get();
        synchronized (store) {
            store.delete("captchas", o -> o.get("expiresAt").getAsLong() < now);
            return store.delete("captchas", o -> text.equalsIgnoreCase(Store.str(o, "code"))) > 0;
        }
    }

    private static boolean takeSmsCode(String phone, String code, boolean consume) {
        if (phone == null || code == null || code.isEmpty()) {
            return false;
        }
        long now = System.currentTimeMillis();
        Store store = Store.get();
        synchronized (store) {
            store.delete("smsCodes", o -> o.get("expiresAt").getAsLong() < now);
            JsonObject sms = store.findOne("smsCodes", o -> phone.equals(Store.str(o, "phone"))
                    && code.trim().equals(Store.str(o, "code")));
            if (sms != null && consume) {
                store.delete("smsCodes", o -> phone.equals(Store.str(o, "phone")));
            }
            return sms != null;
        }
    }

    private static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format(Locale.ROOT, "%02x", x));
        }
        return sb.toString();
    }

    private static byte[] drawCaptcha(String code) throws IOException {
        int w = 100;
        int h = 40;
        BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(new Color(240, 244, 248));
        g.fillRect(0, 0, w, h);
        g.setStroke(new BasicStroke(1.2f));
        for (int i = 0; i < 6; i++) {
            g.setColor(new Color(150 + RANDOM.nextInt(80), 150 + RANDOM.nextInt(80), 150 + RANDOM.nextInt(80)));
            g.drawLine(RANDOM.nextInt(w), RANDOM.nextInt(h), RANDOM.nextInt(w), RANDOM.nextInt(h));
        }
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 26));
        for (int i = 0; i < code.length(); i++) {
            AffineTransform saved = g.getTransform();
            int x = 10 + i * 22;
            g.rotate((RANDOM.nextDouble() - 0.5) * 0.5, x + 8, 20);
            g.setColor(new Color(RANDOM.nextInt(120), RANDOM.nextInt(120), RANDOM.nextInt(120)));
            g.drawString(String.valueOf(code.charAt(i)), x, 30);
            g.setTransform(saved);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
