/*
 * Stand-in for NetEase NIM's servers, which can't be had here (the NIM SDK and its cloud are not
 * served): the accounts, chat rooms, their members and messages, kept in this process. The app's
 * server stand-in registers accounts and acts on rooms (kick, mute) as the app's server does
 * through NIM's server API. Each Client is one device's SDK; NIMClient serves this device's.
 * Results and events reach the app on the main thread, as the SDK delivers them.
 */
package com.netease.nimlib.sdk;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;

public final class NimCloud {

    /** Enter refused: the account is on the room's blacklist (kicked out). */
    public static final int CODE_IN_BLACKLIST = 13003;
    /** Sending refused: the member is muted in the room. */
    public static final int CODE_MUTED = 13004;
    /** Not logged in to IM. */
    public static final int CODE_NOT_LOGGED_IN = 13001;
    public static final int CODE_WRONG_TOKEN = 302;

    static final Map<String, String> ACCOUNTS = new ConcurrentHashMap<>();
    static final Map<String, Room> ROOMS = new ConcurrentHashMap<>();
    private static final Client DEVICE = new Client();

    private NimCloud() {
    }

    /** This device's client. */
    public static Client device() {
        return DEVICE;
    }

    /** Another device's client. */
    public static Client newClient() {
        return new Client();
    }

    public static void registerAccount(String account, String token) {
        ACCOUNTS.put(account, token);
    }

    /**
     * Puts the account out of the room and keeps it from entering again; its client learns it
     * through its room status observers.
     */
    public static void kick(String roomId, String account) {
        Room room = room(roomId);
        room.blacklist.add(account);
        for (Client member : room.members) {
            if (account.equals(member.account)) {
                room.members.remove(member);
                member.enterErrors.put(roomId, CODE_IN_BLACKLIST);
                ChatRoomStatusChangeData data = new ChatRoomStatusChangeData(StatusCode.UNLOGIN, roomId);
                for (Observer<ChatRoomStatusChangeData> observer : member.roomObservers) {
                    post(() -> observer.onEvent(data));
                }
            }
        }
    }

    /**
     * Mutes the account in the room for the given time; 0 lifts the mute.
     */
    public static void mute(String roomId, String account, long millis) {
        room(roomId).muted.put(account, System.currentTimeMillis() + millis);
    }

    public static String registeredToken(String account) {
        return account == null ? null : ACCOUNTS.get(account);
    }

    public static boolean isBlacklisted(String roomId, String account) {
        return room(roomId).blacklist.contains(account);
    }

    public static boolean isMuted(String roomId, String account) {
        Long end = room(roomId).muted.get(account);
        return end != null && end > System.currentTimeMillis();
    }

    public static void join(String roomId, Client client) {
        room(roomId).members.add(client);
    }

    public static void leave(String roomId, Client client) {
        room(roomId).members.remove(client);
    }

    public static Set<Client> membersOf(String roomId) {
        return room(roomId).members;
    }

    /** The rooms the client is in. */
    public static List<String> roomsOf(Client client) {
        List<String> rooms = new ArrayList<>();
        for (Map.Entry<String, Room> room : ROOMS.entrySet()) {
            if (room.getValue().members.contains(client)) {
                rooms.add(room.getKey());
            }
        }
        return rooms;
    }

    static Room room(String roomId) {
        return ROOMS.computeIfAbsent(roomId, id -> new Room());
    }

    public static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    /**
     * A request's answer: the value, or the failure code when it is not 0.
     */
    public static <T> InvocationFuture<T> answer(T value, int code) {
        return callback -> post(() -> {
            if (code == 0) {
                callback.onSuccess(value);
            } else {
                callback.onFailed(code);
            }
        });
    }

    static final class Room {
        final Set<Client> members = new CopyOnWriteArraySet<>();
        final Map<String, Long> muted = new ConcurrentHashMap<>();
        final Set<String> blacklist = new CopyOnWriteArraySet<>();
    }

    /**
     * One device's SDK: its login and the observers its app registered.
     */
    public static final class Client {
        public volatile String account;
        public volatile StatusCode status = StatusCode.UNLOGIN;
        public final Map<String, Integer> enterErrors = new ConcurrentHashMap<>();
        public final List<Observer<StatusCode>> statusObservers = new CopyOnWriteArrayList<>();
        public final List<Observer<ChatRoomStatusChangeData>> roomObservers = new CopyOnWriteArrayList<>();
        public final List<Observer<List<ChatRoomMessage>>> messageObservers = new CopyOnWriteArrayList<>();

        /**
         * The SDK's services for this client, as NIMClient.getService gives them.
         */
        public <T> T getService(Class<T> type) {
            try {
                return type.getConstructor(Client.class).newInstance(this);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("No such service " + type.getName(), e);
            }
        }

        public boolean isInRoom(String roomId) {
            return membersOf(roomId).contains(this);
        }
    }

    public static <T> void setObserved(List<T> observers, T observer, boolean register) {
        if (register) {
            observers.add(observer);
        } else {
            observers.remove(observer);
        }
    }
}
