/*
 * The live module's endpoints of the API server stand-in: anchors, banners, hot matches, anchor
 * pages, room details, chat accounts and the chat's moderation. Roles and sanctions are kept in
 * memory; kicks and mutes are also made in the chat rooms (NIM's stand-in), as the app's server
 * does through NIM's server API.
 */
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.netease.nimlib.sdk.NimCloud;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

final class LiveEndpoints {

    private final ApiServer server;
    /** Per room: its admins, the users kicked out, and mutes (user to end time). */
    private final Map<String, Set<String>> roomAdmins = new ConcurrentHashMap<>();
    private final Map<String, Set<String>> kicked = new ConcurrentHashMap<>();
    private final Map<String, Map<String, Long>> muted = new ConcurrentHashMap<>();
    /** Users muted for good, and users whose IP or device is banned. */
    private final Set<String> blocked = ConcurrentHashMap.newKeySet();
    private final Set<String> bannedIps = ConcurrentHashMap.newKeySet();
    private final Set<String> bannedDevices = ConcurrentHashMap.newKeySet();

    private LiveEndpoints(ApiServer server) {
        this.server = server;
    }

    static void register(ApiServer server) {
        LiveEndpoints live = new LiveEndpoints(server);
        server.route("/live/anchor/recommend", call -> live.onAir().isEmpty() ? null : live.onAir().get(0));
        server.route("/live/anchor/hotMatches", call -> server.data("liveHotMatches"));
        server.route("/live/anchor/page", live::anchorPage);
        server.route("/live/banner/list", call -> server.data("liveBanners"));
        server.route("/live/room/detail", call -> live.room(call.param("roomId")));
        server.route("/live/chat/account", live::chatAccount);
        server.route("/live/chat/userInfo", call -> live.chatUser(call.param("roomId"), call.param("userId")));
        server.route("/live/chat/manage/", live::manage);
        server.route("/live/auth/chat/v4/filter", live::checkRoom);
    }

    private List<JsonObject> anchors() {
        List<JsonObject> anchors = new ArrayList<>();
        for (JsonElement anchor : server.data("liveAnchors").getAsJsonArray()) {
            anchors.add(anchor.getAsJsonObject());
        }
        return anchors;
    }

    /** The anchors on air, hottest first. */
    private List<JsonObject> onAir() {
        List<JsonObject> live = new ArrayList<>();
        for (JsonObject anchor : anchors()) {
            if (anchor.get("liveStatus").getAsInt() == 1) {
                live.add(anchor);
            }
        }
        live.sort((a, b) -> b.get("hotValue").getAsInt() - a.get("hotValue").getAsInt());
        return live;
    }

    private Object anchorPage(ApiServer.Call call) {
        int page = Integer.parseInt(call.param("pageNum", "1"));
        int size = Integer.parseInt(call.param("pageSize", "20"));
        List<JsonObject> anchors = anchors();
        JsonObject answer = new JsonObject();
        answer.addProperty("total", anchors.size());
        answer.add("list", ApiServer.GSON.toJsonTree(anchors.subList(Math.min((page - 1) * size, anchors.size()), Math.min(page * size, anchors.size()))));
        return answer;
    }

    private JsonObject anchorOfRoom(String roomId) {
        for (JsonObject anchor : anchors()) {
            if (anchor.get("roomId").getAsString().equals(roomId)) {
                return anchor;
            }
        }
        throw new ApiServer.ApiError(404, "直播间不存在");
    }

    /**
     * A room: its anchor, its chat room, three video lines on this server with their definitions
     * (text of "DEFINITION_line name" to label, the data file's liveLineDefinitions by line) and
     * the other anchors on air.
     */
    private Object room(String roomId) {
        JsonObject anchor = anchorOfRoom(roomId);
        JsonObject room = new JsonObject();
        room.addProperty("roomId", roomId);
        room.addProperty("chatId", roomId);
        room.addProperty("anchorUserId", anchor.get("userId").getAsString());
        room.add("nickName", anchor.get("nickName"));
        room.add("title", anchor.get("title"));
        JsonArray lines = new JsonArray();
        JsonObject definition = new JsonObject();
        for (int i = 1; i <= 3; i++) {
            JsonObject line = new JsonObject();
            line.addProperty("name", "线路" + i);
            line.addProperty("url", server.url() + "/live/stream/" + roomId + "/line" + i + ".flv");
            lines.add(line);
            for (Map.Entry<String, JsonElement> label : server.data("liveLineDefinitions").getAsJsonArray().get(i - 1).getAsJsonObject().entrySet()) {
                definition.add(label.getKey() + "_" + line.get("name").getAsString(), label.getValue());
            }
        }
        room.add("lines", lines);
        room.addProperty("definition", definition.toString());
        List<JsonObject> others = onAir();
        others.removeIf(other -> other.get("roomId").getAsString().equals(roomId));
        room.add("recommendAnchors", ApiServer.GSON.toJsonTree(others));
        return room;
    }

    /**
     * The check of a room as it opens: the room must be one of the data file's, and a signed-in
     * user kicked out of it stays out.
     */
    private Object checkRoom(ApiServer.Call call) throws Exception {
        String roomId = call.param("liveRoomId");
        anchorOfRoom(roomId);
        String uid = server.uid(call);
        if (uid != null && of(kicked, roomId).contains(uid)) {
            throw new ApiServer.ApiError(13003, "你已被踢出该房间");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("liveId", roomId);
        return answer;
    }

    private static String imAccount(String userId) {
        return "u" + userId;
    }

    /**
     * A chat account for the signed-in user, or for the device of a guest, with a new token
     * registered in the chat service.
     */
    private Object chatAccount(ApiServer.Call call) {
        String userId = call.param("userId", "");
        String account = userId.isEmpty() ? "d" + call.param("deviceId") : imAccount(userId);
        String token = UUID.randomUUID().toString();
        NimCloud.registerAccount(account, token);
        JsonObject answer = new JsonObject();
        answer.addProperty("accid", account);
        answer.addProperty("token", token);
        return answer;
    }

    private JsonObject user(String userId) {
        for (JsonElement user : server.data("liveUsers").getAsJsonArray()) {
            if (user.getAsJsonObject().get("userId").getAsString().equals(userId)) {
                return user.getAsJsonObject().deepCopy();
            }
        }
        JsonObject user = new JsonObject();
        user.addProperty("userId", userId);
        user.addProperty("nickname", UserEndpoints.nickname(server, userId));
        return user;
    }

    private static Set<String> of(Map<String, Set<String>> map, String roomId) {
        return map.computeIfAbsent(roomId, id -> ConcurrentHashMap.newKeySet());
    }

    private Object chatUser(String roomId, String userId) {
        JsonObject user = user(userId);
        Long muteEnd = muted.computeIfAbsent(roomId, id -> new ConcurrentHashMap<>()).get(userId);
        user.addProperty("roomAdmin", of(roomAdmins, roomId).contains(userId));
        user.addProperty("mute", muteEnd != null && muteEnd > System.currentTimeMillis());
        user.addProperty("muteForever", blocked.contains(userId));
        user.addProperty("kickOut", of(kicked, roomId).contains(userId));
        user.addProperty("banIP", bannedIps.contains(userId));
        user.addProperty("banDevice", bannedDevices.contains(userId));
        return user;
    }

    /**
     * 3 super admin, 2 the room's anchor, 1 a room admin, 0 anyone else; without a room only
     * super admins rank.
     */
    private int level(String roomId, String userId) {
        JsonObject user = user(userId);
        if (user.has("superAdmin") && user.get("superAdmin").getAsBoolean()) {
            return 3;
        }
        if (roomId.isEmpty()) {
            return 0;
        }
        if (anchorOfRoom(roomId).get("userId").getAsString().equals(userId)) {
            return 2;
        }
        return of(roomAdmins, roomId).contains(userId) ? 1 : 0;
    }

    /**
     * A moderation action: the operator must rank above the target; setting room admins needs
     * the anchor or a super admin, as do deletes; bans need a super admin. A room's chat room
     * has the room's id.
     */
    private Object manage(ApiServer.Call call) {
        String action = call.tail("/live/chat/manage/");
        String chatId = call.param("chatId", "");
        String roomId = call.param("roomId", chatId);
        String userId = call.param("userId");
        int operator = level(roomId, call.param("operatorId", ""));
        int needed = action.contains("RoomAdmin") || action.equals("delete") ? 2 : action.startsWith("ban") || action.startsWith("unban") ? 3 : 1;
        if (operator < needed || operator <= level(roomId, userId)) {
            throw new ApiServer.ApiError(403, "没有权限");
        }
        String chatAccount = imAccount(userId);
        switch (action) {
            case "mute":
                long minutes = Long.parseLong(call.param("time"));
                muted.computeIfAbsent(roomId, id -> new ConcurrentHashMap<>()).put(userId, System.currentTimeMillis() + minutes * 60_000);
                NimCloud.mute(chatId, chatAccount, minutes * 60_000);
                return "禁言成功";
            case "unmute":
                muted.computeIfAbsent(roomId, id -> new ConcurrentHashMap<>()).remove(userId);
                NimCloud.mute(chatId, chatAccount, 0);
                return "已解除禁言";
            case "block":
                blocked.add(userId);
                return "已永久禁言";
            case "kick":
                of(kicked, roomId).add(userId);
                NimCloud.kick(chatId, chatAccount);
                return "已将" + call.param("nickname", userId) + "踢出房间";
            case "setRoomAdmin":
                of(roomAdmins, roomId).add(userId);
                return "已设为房管";
            case "unsetRoomAdmin":
                of(roomAdmins, roomId).remove(userId);
                return "已取消房管";
            case "banIP":
                bannedIps.add(userId);
                return "已禁止IP";
            case "unbanIP":
                bannedIps.remove(userId);
                return "已解禁IP";
            case "banDevice":
                bannedDevices.add(userId);
                return "已禁止设备";
            case "unbanDevice":
                bannedDevices.remove(userId);
                return "已解禁设备";
            case "delete":
                return Arrays.asList(call.param("msgUids").split(","));
            default:
                throw new ApiServer.ApiError(404, "没有这个操作 " + action);
        }
    }
}
