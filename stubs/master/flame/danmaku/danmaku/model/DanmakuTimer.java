/*
 * Stand-in for DanmakuFlameMaster's play clock (not served).
 */
package master.flame.danmaku.danmaku.model;

public class DanmakuTimer {
}
