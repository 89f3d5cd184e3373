package com.galvarel.app.base.common.data.bean;

/**
 * A chat message checked for risky content.
 */
public class SensitiveInfo {
    private String content;

    public void setContent(String content) {
        this.content = content;
    }
}
