/*
 * Stand-in for RongCloud push's configuration (io.rong.push.pushconfig), not served here: the app
 * names only its builder type.
 */
package io.rong.push.pushconfig;

public class PushConfig {

    public static class Builder {
    }
}
