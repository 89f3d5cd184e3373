/*
 * Stand-in for the Gism SDK's event builders (com.gism.sdk), not served here.
 */
package com.gism.sdk;

public final class GismEventBuilder {
    private final GismEvent event;

    private GismEventBuilder(String name) {
        event = new GismEvent(name);
    }

    public static GismEventBuilder onRegisterEvent() {
        return new GismEventBuilder("register");
    }

    public GismEventBuilder isRegisterSuccess(boolean success) {
        event.success = success;
        return this;
    }

    public GismEventBuilder registerType(String type) {
        event.type = type;
        return this;
    }

    public GismEvent build() {
        return event;
    }

    public static final class GismEvent {
        final String name;
        boolean success;
        String type;

        GismEvent(String name) {
            this.name = name;
        }
    }
}
