package apiserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The user module's endpoints: registration and sign-in (a user signs in with the phone and
 * password registered here), the user's info, wallet amount and WeChat recharge orders (made
 * and signed, left unpaid until WeChat would report them), the daily sign-in streak with its
 * missions, and the app's newest version.
 */
final class UserEndpoints {

    static final class User {
        String uid;
        String nickname;
        String password;
        String token;
        BigDecimal amount = BigDecimal.ZERO;
        int streak;
        LocalDate lastSign;
        /** Registered with a phone of the data file's "superAdmins". */
        boolean superAdmin;
    }

    private final ApiServer server;
    private final Map<String, User> usersByMobile = new ConcurrentHashMap<>();
    private final Map<String, User> usersByToken = new ConcurrentHashMap<>();
    /** Recharge orders by number, with their amounts: unpaid, as no WeChat reports them. */
    private final Map<String, BigDecimal> orders = new ConcurrentHashMap<>();

    private UserEndpoints(ApiServer server) {
        this.server = server;
    }

    static void register(ApiServer server) {
        UserEndpoints e = new UserEndpoints(server);
        server.route("/uc/api/register", e::registerUser);
        server.route("/uc/api/login", e::login);
        server.route("/uc/api/user/info", call -> e.card(e.user(call)));
        server.route("/wallet/currentAmount", call -> {
            JsonObject wallet = new JsonObject();
            wallet.addProperty("amount", e.user(call).amount.toPlainString());
            return wallet;
        });
        server.route("/wallet/recharge", e::recharge);
        server.route("/mission/sign", e::sign);
        server.route("/mission/list", call -> e.missions(e.user(call)));
        server.route("/cms/api/app/version/new", call -> {
            JsonObject version = server.data("appVersion").getAsJsonObject().deepCopy();
            version.addProperty("downloadUrl", server.url() + "/app/download/" + version.get("versionCode") + ".apk");
            return version;
        });
        server.route("/app/download/", call -> call.tail("/app/download/"));
        server.route("/qiutx-support/v2/support/menu/list", call -> server.data("supportMenu").toString());
        server.route("/qiutx-support/version/get/isToast", call -> "0");
    }

    private Object registerUser(ApiServer.Call call) {
        String mobile = call.param("mobile");
        User user = new User();
        user.uid = String.valueOf(10000 + usersByMobile.size() + 1);
        user.nickname = call.param("nickname");
        user.password = call.param("password");
        user.superAdmin = server.data("superAdmins") != null && server.data("superAdmins").toString().contains("\"" + mobile + "\"");
        if (usersByMobile.putIfAbsent(mobile, user) != null) {
            throw new ApiServer.ApiError(1002, "该手机号已注册");
        }
        return signIn(user);
    }

    private Object login(ApiServer.Call call) {
        User user = usersByMobile.get(call.param("mobile"));
        if (user == null || !user.password.equals(call.param("password"))) {
            throw new ApiServer.ApiError(1001, "账号或密码错误");
        }
        return signIn(user);
    }

    private JsonObject signIn(User user) {
        if (user.token != null) {
            usersByToken.remove(user.token);
        }
        user.token = UUID.randomUUID().toString();
        usersByToken.put(user.token, user);
        return card(user);
    }

    private JsonObject card(User user) {
        JsonObject card = new JsonObject();
        card.addProperty("uid", user.uid);
        card.addProperty("nickname", user.nickname);
        card.addProperty("img", "");
        card.addProperty("token", user.token);
        card.addProperty("superAdmin", user.superAdmin);
        return card;
    }

    private User user(ApiServer.Call call) {
        String token = call.header("token");
        User user = token == null ? null : usersByToken.get(token);
        if (user == null) {
            throw new ApiServer.ApiError(401, "请先登录");
        }
        return user;
    }

    /**
     * A WeChat order for the amount, signed as WeChat's pay request wants (MD5 of the sorted
     * fields and the merchant key).
     */
    private Object recharge(ApiServer.Call call) throws Exception {
        User user = user(call);
        BigDecimal amount;
        try {
            amount = new BigDecimal(call.param("amount"));
        } catch (NumberFormatException e) {
            amount = BigDecimal.ZERO;
        }
        if (amount.signum() <= 0) {
            throw new ApiServer.ApiError(1004, "充值金额不正确");
        }
        JsonObject merchant = server.data("wechatPay").getAsJsonObject();
        String orderNo = user.uid + "-" + (orders.size() + 1);
        orders.put(orderNo, amount);
        JsonObject order = new JsonObject();
        order.addProperty("appId", merchant.get("appId").getAsString());
        order.addProperty("partnerId", merchant.get("partnerId").getAsString());
        order.addProperty("prepayId", "wx" + orderNo);
        order.addProperty("nonceStr", UUID.randomUUID().toString().replace("-", ""));
        order.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
        String text = "appid=" + order.get("appId").getAsString() + "&noncestr=" + order.get("nonceStr").getAsString()
                + "&package=Sign=WXPay&partnerid=" + order.get("partnerId").getAsString() + "&prepayid="
                + order.get("prepayId").getAsString() + "&timestamp=" + order.get("timeStamp").getAsString()
                + "&key=" + merchant.get("key").getAsString();
        byte[] md5 = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        order.addProperty("sign", String.format("%032X", new BigInteger(1, md5)));
        return order;
    }

    /**
     * Signs in for today: the streak grows on the day after the last sign-in, starts again after
     * a gap, and stays on a second sign-in the same day. A money reward of the day goes to the
     * wallet.
     */
    private Object sign(ApiServer.Call call) {
        User user = user(call);
        LocalDate today = LocalDate.now();
        if (!today.equals(user.lastSign)) {
            user.streak = today.minusDays(1).equals(user.lastSign) ? user.streak + 1 : 1;
            user.lastSign = today;
            JsonObject mission = server.data("signMissions").getAsJsonArray().get((user.streak - 1) % 7).getAsJsonObject();
            if (!"2".equals(mission.get("rewardTypeId").getAsString())) {
                user.amount = user.amount.add(mission.get("rewardAmount").getAsBigDecimal());
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("continuousDays", String.valueOf(user.streak));
        result.add("missions", ApiServer.GSON.toJsonTree(missions(user)));
        return result;
    }

    /**
     * The seven sign-in days, those of the current streak done.
     */
    private List<JsonElement> missions(User user) {
        List<JsonElement> missions = new ArrayList<>();
        int done = user.streak == 0 ? 0 : (user.streak - 1) % 7 + 1;
        for (JsonElement e : server.data("signMissions").getAsJsonArray()) {
            JsonObject mission = e.getAsJsonObject().deepCopy();
            mission.addProperty("finished", missions.size() < done);
            missions.add(mission);
        }
        return missions;
    }
}
