package com.galvarel.app.news.information.ui.community.data;

/**
 * The ban pop-up's content, as the server sends it; no screen reads it yet.
 */
public class CommunityBlockPop {
}
