package apiserver;

import captcha.CaptchaService;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The user module's endpoints: registration and sign-in (a user signs in with the phone and
 * password registered here), the user's info, wallet amount and WeChat recharge orders (made
 * and signed, left unpaid until WeChat would report them), withdrawals to a bank card, the
 * wallet's records of both, the users one invited (registered with one's uid as invite code),
 * the daily sign-in streak with its missions, the real-name status (verified for the phones of
 * the data file's "realNameUsers"), the app's newest version (its file, named in the data file
 * from the data file's folder, served as it is) with the switch of its prompt, and the support
 * menu's entries. The captcha result the sign-in screen sends first is checked with the captcha
 * service.
 */
final class UserEndpoints {

    static final class User {
        String uid;
        String nickname;
        String password;
        String token;
        String mobile;
        String inviter;
        String created;
        BigDecimal amount = BigDecimal.ZERO;
        /** Recharges and withdrawals, newest first. */
        final List<JsonObject> records = new ArrayList<>();
        int streak;
        LocalDate lastSign;
        /** Registered with a phone of the data file's "superAdmins". */
        boolean superAdmin;
    }

    private static final Map<ApiServer, Map<String, User>> USERS = Collections.synchronizedMap(new WeakHashMap<>());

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
        USERS.put(server, e.usersByMobile);
        server.route("/uc/api/register", e::registerUser);
        server.route("/uc/api/login", e::login);
        server.route("/qiutx-passport/app/v4/validate/gee/check", call -> {
            if (!CaptchaService.validate(call.param("lotNumber", null), call.param("captchaOutput", null),
                    call.param("passToken", null), call.param("genTime", null))) {
                throw new ApiServer.ApiError(1006, "验证未通过，请重新验证");
            }
            return "success";
        });
        server.route("/uc/api/user/info", call -> e.card(e.user(call)));
        server.route("/wallet/currentAmount", call -> {
            JsonObject wallet = new JsonObject();
            wallet.addProperty("amount", e.user(call).amount.toPlainString());
            return wallet;
        });
        server.route("/uc/api/verify/status", call -> {
            JsonObject status = new JsonObject();
            status.addProperty("status", server.data("realNameUsers").toString().contains("\"" + e.user(call).mobile + "\"") ? 1 : 0);
            return status;
        });
        server.route("/wallet/recharge", e::recharge);
        server.route("/wallet/withdraw", e::withdraw);
        server.route("/wallet/records", call -> e.user(call).records);
        server.route("/uc/api/invite/records", e::invites);
        server.route("/mission/sign", e::sign);
        server.route("/mission/list", call -> e.missions(e.user(call)));
        server.route("/cms/api/app/version/new", call -> {
            JsonObject version = server.data("appVersion").getAsJsonObject().deepCopy();
            version.addProperty("downloadUrl", server.url() + "/app/download/" + version.get("file").getAsString());
            return version;
        });
        server.route("/app/download/", call -> server.file(call.tail("/app/download/")));
        server.route("/qiutx-support/v2/support/menu/list", call -> server.data("supportMenu").toString());
        server.route("/qiutx-support/version/get/isToast", call -> server.data("appVersion").getAsJsonObject().get("isToast").getAsString());
    }

    /**
     * The nickname the user of that uid registered with on the server; "用户" and the uid for a
     * user it doesn't know.
     */
    static String nickname(ApiServer server, String uid) {
        for (User user : USERS.get(server).values()) {
            if (user.uid.equals(uid)) {
                return user.nickname;
            }
        }
        return "用户" + uid;
    }

    private Object registerUser(ApiServer.Call call) {
        String mobile = call.param("mobile");
        User user = new User();
        user.uid = String.valueOf(10000 + usersByMobile.size() + 1);
        user.nickname = call.param("nickname");
        user.password = call.param("password");
        user.superAdmin = server.data("superAdmins") != null && server.data("superAdmins").toString().contains("\"" + mobile + "\"");
        user.mobile = mobile;
        user.inviter = call.param("inviteCode", null);
        user.created = now();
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
        BigDecimal amount = amount(call, "充值金额不正确");
        JsonObject merchant = server.data("wechatPay").getAsJsonObject();
        String orderNo = user.uid + "-" + (orders.size() + 1);
        orders.put(orderNo, amount);
        record(user, "微信充值", "+" + amount.toPlainString(), "未支付");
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
     * The call's positive "amount"; any other is refused with the message.
     */
    private static BigDecimal amount(ApiServer.Call call, String message) {
        try {
            BigDecimal amount = new BigDecimal(call.param("amount"));
            if (amount.signum() > 0) {
                return amount;
            }
        } catch (NumberFormatException e) {
            // refused below
        }
        throw new ApiServer.ApiError(1004, message);
    }

    /**
     * Takes the amount from the wallet for the bank card; the money is on its way to the bank.
     */
    private Object withdraw(ApiServer.Call call) {
        User user = user(call);
        BigDecimal amount = amount(call, "提现金额不正确");
        String cardNo = call.param("cardNo");
        String card = call.param("bankName") + "(尾号" + cardNo.substring(Math.max(0, cardNo.length() - 4)) + ")";
        synchronized (user) {
            if (amount.compareTo(user.amount) > 0) {
                throw new ApiServer.ApiError(1005, "余额不足");
            }
            user.amount = user.amount.subtract(amount);
        }
        record(user, "提现到" + card, "-" + amount.toPlainString(), "处理中");
        JsonObject wallet = new JsonObject();
        wallet.addProperty("amount", user.amount.toPlainString());
        return wallet;
    }

    private static String now() {
        return java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' ');
    }

    private static void record(User user, String title, String amount, String status) {
        JsonObject record = new JsonObject();
        record.addProperty("title", title);
        record.addProperty("amount", amount);
        record.addProperty("status", status);
        record.addProperty("createTime", now());
        synchronized (user) {
            user.records.add(0, record);
        }
    }

    /**
     * A page (current, size) of the users registered with this user's uid as invite code, as
     * counters in text like the server's paging.
     */
    private Object invites(ApiServer.Call call) {
        User user = user(call);
        int current = Math.max(1, Integer.parseInt(call.param("current", "1")));
        int size = Math.max(1, Integer.parseInt(call.param("size", "20")));
        List<JsonObject> all = new ArrayList<>();
        for (User invitee : usersByMobile.values()) {
            if (user.uid.equals(invitee.inviter)) {
                JsonObject row = new JsonObject();
                row.addProperty("id", invitee.uid);
                row.addProperty("mobile", invitee.mobile);
                row.addProperty("createTsStr", invitee.created);
                row.addProperty("commission", 0);
                all.add(row);
            }
        }
        all.sort((a, b) -> b.get("id").getAsString().compareTo(a.get("id").getAsString()));
        JsonObject page = new JsonObject();
        page.addProperty("total", String.valueOf(all.size()));
        page.addProperty("size", String.valueOf(size));
        page.addProperty("current", String.valueOf(current));
        page.addProperty("pages", String.valueOf((all.size() + size - 1) / size));
        page.add("records", ApiServer.GSON.toJsonTree(all.subList(Math.min(all.size(), (current - 1) * size),
                Math.min(all.size(), current * size))));
        return page;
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
