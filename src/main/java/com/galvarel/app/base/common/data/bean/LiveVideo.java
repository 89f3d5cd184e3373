package com.galvarel.app.base.common.data.bean;

/**
 * One video line of a live room: its name and the stream's address.
 */
public class LiveVideo {

    private String name;
    private String url;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    /**
     * The definitions a stream comes in, by the keys the server's definition names use.
     */
    public static class Definition {
        public static final String SD = "sd";
        public static final String HD = "hd";
        public static final String FHD = "fhd";
    }
}
