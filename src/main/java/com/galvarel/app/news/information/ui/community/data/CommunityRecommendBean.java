package com.galvarel.app.news.information.ui.community.data;

/**
 * The community home's recommendations, as the server sends them; no screen reads them yet.
 */
public class CommunityRecommendBean {
}
