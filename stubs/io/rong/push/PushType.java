/*
 * Stand-in for RongCloud push's channel types (io.rong.push), not served here.
 */
package io.rong.push;

public enum PushType {
    RONG, HUAWEI, XIAOMI, OPPO, VIVO, MEIZU, HONOR, GOOGLE_FCM
}
