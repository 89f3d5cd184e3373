package com.galvarel.app.news.information.ui.community.data;

/**
 * A page of the ban history, as the server sends it; no screen reads it yet.
 */
public class CommunityBlockData {
}
