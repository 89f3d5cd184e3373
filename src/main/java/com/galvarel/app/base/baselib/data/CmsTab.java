package com.galvarel.app.base.baselib.data;

/**
 * A CMS tab of the information screen, kept locally by CmsTabDao. display may be null (not set).
 */
public class CmsTab {

    private Long id;
    private String name;
    private String url;
    private Boolean display;

    public CmsTab(Long id, String name, String url, Boolean display) {
        this.id = id;
        this.name = name;
        this.url = url;
        this.display = display;
    }

    public Long getId() { return id; }

    public void setId(Long id) { this.id = id; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public String getUrl() { return url; }

    public void setUrl(String url) { this.url = url; }

    public Boolean getDisplay() { return display; }

    public void setDisplay(Boolean display) { this.display = display; }
}
