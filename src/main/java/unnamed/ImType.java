package unnamed;

/**
 * The chat service a live room's chat runs on: NetEase NIM or RongCloud.
 */
public enum ImType {
    NIM, RY
}
