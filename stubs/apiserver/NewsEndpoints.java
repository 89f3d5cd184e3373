package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Predicate;

/**
 * News and community: the news feed and articles, their comments and replies (paged, published,
 * liked), community posts with votes and likes, circles, micro videos with likes, favourites,
 * views, their authors' follows, their deletion by their author and their files (in the data
 * file's folder), short links of shared pages with the share text ("shareConfig"), the inspection
 * of texts before they are published, and images uploaded in parts (served once joined). Lists
 * start from the data file ("news", "newsComments", "circles", "communityPosts", "microVideos",
 * "sensitiveWords"); what the app sends is kept here. Likes and favourites are kept per device
 * (its deviceId header), votes and follows per user.
 */
final class NewsEndpoints {

    private final List<JsonObject> news;
    private final List<JsonObject> comments;
    private final List<JsonObject> circles;
    private final List<JsonObject> posts;
    private final List<JsonObject> videos;
    private final List<String> sensitiveWords = new ArrayList<>();
    /** "kind:id:device" of each like and favourite. */
    private final Set<String> marks = new HashSet<>();
    /** User to the authors they follow. */
    private final Map<String, Set<String>> follows = new HashMap<>();
    /** Shared page ("TYPE/URL") to its short link's code. */
    private final Map<String, String> shortLinks = new HashMap<>();
    /** Vote id to the users who voted. */
    private final Map<String, Set<String>> voters = new HashMap<>();
    private int nextId = 1000;
    private final ApiServer server;
    /** Upload id to its suffix and its parts by number, while the parts come. */
    private final Map<String, String> suffixes = new HashMap<>();
    private final Map<String, TreeMap<Integer, byte[]>> uploads = new HashMap<>();
    /** The joined uploads, by file name. */
    private final Map<String, byte[]> files = new HashMap<>();

    private NewsEndpoints(ApiServer server) {
        this.server = server;
        news = list(server, "news");
        comments = list(server, "newsComments");
        circles = list(server, "circles");
        posts = list(server, "communityPosts");
        videos = list(server, "microVideos");
        for (JsonObject word : list(server, "sensitiveWords")) {
            sensitiveWords.add(word.get("word").getAsString());
        }
    }

    static void register(ApiServer server) {
        NewsEndpoints n = new NewsEndpoints(server);
        n.on(server, "/qiutx-news/app/news/page", call -> page(n.news, call));
        n.on(server, "/qiutx-news/app/news/detail/", n::newsDetail);
        n.on(server, "/qiutx-news/app/comment/page", n::commentPage);
        n.on(server, "/qiutx-news/app/comment/replies", n::replies);
        n.on(server, "/qiutx-news/app/comment/publish", n::publishComment);
        n.on(server, "/qiutx-news/app/comment/like/", call -> n.mark("comment", n.find(n.comments, call.tail("/qiutx-news/app/comment/like/")), call, true));
        n.on(server, "/qiutx-news/app/post/index/list/v2", call -> n.postPage(p -> true, call));
        n.on(server, "/qiutx-news/app/circle/post/list", call -> n.postPage(p -> p.get("circleId").getAsString().equals(call.param("circleId")), call));
        n.on(server, "/qiutx-news/app/post/like/", call -> n.mark("post", n.find(n.posts, call.tail("/qiutx-news/app/post/like/")), call, true));
        n.on(server, "/qiutx-news/app/post/posting/v2", n::publishPost);
        n.on(server, "/qiutx-news/app/post/vote", n::vote);
        n.on(server, "/qiutx-news/app/v1/post/delete/", call -> n.posts.remove(find(n.posts, call.tail("/qiutx-news/app/v1/post/delete/"))));
        n.on(server, "/qiutx-support/GetUploadId", n::uploadId);
        n.on(server, "/qiutx-support/UploadPart", n::uploadPart);
        n.on(server, "/qiutx-support/UploadPartEnd", n::uploadPartEnd);
        n.on(server, "/upload/", call -> {
            byte[] file = n.files.get(call.tail("/upload/"));
            if (file == null) {
                throw new ApiServer.ApiError(404, "文件不存在");
            }
            return file;
        });
        n.on(server, "/qiutx-news/app/get/circle", call -> n.circleList());
        n.on(server, "/qiutx-news/app/post/circle/", call -> n.circle(call.tail("/qiutx-news/app/post/circle/")));
        n.on(server, "/qiutx-news/app/v2/micro/videor/page", call -> n.videoPage(v -> true, call));
        n.on(server, "/qiutx-news/app/query/video/personal", call -> n.videoPage(v -> author(v).equals(call.param("userId")), call));
        n.on(server, "/qiutx-news/app/micro/views/", n::views);
        n.on(server, "/qiutx-news/app/post/attention/", n::attention);
        n.on(server, "/qiutx-news/app/news/delete/", n::deleteVideo);
        n.on(server, "/video/", call -> server.file("video/" + call.tail("/video/")));
        n.on(server, "/qiutx-news/shorturl/", n::shortUrl);
        n.on(server, "/qiutx-support/cms/config/find/share/system", call -> server.data("shareConfig").getAsString());
        n.on(server, "/qiutx-news/app/news/like/", call -> n.mark("like", n.video(call.tail("/qiutx-news/app/news/like/")), call, true));
        n.on(server, "/qiutx-news/app/news/unlike/", call -> n.mark("like", n.video(call.tail("/qiutx-news/app/news/unlike/")), call, false));
        n.on(server, "/qiutx-news/app/news/favorites/", call -> n.favorite(call.tail("/qiutx-news/app/news/favorites/"), call));
        n.on(server, "/qiutx-support/inspection/text", n::inspect);
    }

    /** Every request of this group is answered one at a time. */
    private void on(ApiServer server, String path, ApiServer.Handler handler) {
        server.route(path, call -> {
            synchronized (this) {
                return handler.handle(call);
            }
        });
    }

    private static List<JsonObject> list(ApiServer server, String key) {
        List<JsonObject> list = new ArrayList<>();
        JsonElement data = server.data(key);
        if (data != null) {
            for (JsonElement element : data.getAsJsonArray()) {
                list.add(element.isJsonObject() ? element.getAsJsonObject().deepCopy() : word(element));
            }
        }
        return list;
    }

    private static JsonObject word(JsonElement element) {
        JsonObject word = new JsonObject();
        word.add("word", element);
        return word;
    }

    /** The page asked for (pageNum from 1, pageSize) of the list. */
    private static JsonObject page(List<JsonObject> all, ApiServer.Call call) {
        int pageNum = Integer.parseInt(call.param("pageNum", "1"));
        int pageSize = Integer.parseInt(call.param("pageSize", "20"));
        JsonArray list = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i >= 0 && i < all.size() && i < pageNum * pageSize; i++) {
            list.add(all.get(i));
        }
        JsonObject page = new JsonObject();
        page.add("list", list);
        page.addProperty("pageNum", pageNum);
        page.addProperty("pageSize", pageSize);
        page.addProperty("totalCount", all.size());
        page.addProperty("totalPage", (all.size() + pageSize - 1) / pageSize);
        return page;
    }

    private static JsonObject find(List<JsonObject> list, String id) {
        for (JsonObject item : list) {
            if (item.get("id").getAsString().equals(id)) {
                return item;
            }
        }
        throw new ApiServer.ApiError(404, "内容不存在");
    }

    private JsonObject video(String id) {
        return find(videos, id);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String user(ApiServer.Call call) {
        String userId = call.param("userId", "");
        if (userId.isEmpty()) {
            throw new ApiServer.ApiError(401, "请先登录");
        }
        return userId;
    }

    private boolean marked(String kind, JsonObject item, ApiServer.Call call) {
        return marks.contains(kind + ":" + item.get("id").getAsString() + ":" + call.header("deviceId"));
    }

    /** Likes (or takes back) the item from this device; its likeCount follows. */
    private Object mark(String kind, JsonObject item, ApiServer.Call call, boolean on) {
        String key = kind + ":" + item.get("id").getAsString() + ":" + call.header("deviceId");
        if (on ? !marks.add(key) : !marks.remove(key)) {
            throw new ApiServer.ApiError(4002, on ? "已经赞过了" : "还没有赞过");
        }
        if (item.has("likeCount")) {
            item.addProperty("likeCount", item.get("likeCount").getAsInt() + (on ? 1 : -1));
        }
        return "ok";
    }

    private Object favorite(String tail, ApiServer.Call call) {
        boolean remove = tail.startsWith("removeConcerns/");
        String key = "favorite:" + video(remove ? tail.substring(15) : tail).get("id").getAsString() + ":" + call.header("deviceId");
        if (remove ? !marks.remove(key) : !marks.add(key)) {
            throw new ApiServer.ApiError(4002, remove ? "还没有收藏" : "已经收藏过了");
        }
        return "ok";
    }

    private Object newsDetail(ApiServer.Call call) {
        JsonObject item = find(news, call.tail("/qiutx-news/app/news/detail/"));
        JsonArray others = new JsonArray();
        for (JsonObject other : news) {
            if (other != item && others.size() < 3) {
                others.add(other);
            }
        }
        JsonObject detail = new JsonObject();
        detail.add("news", item);
        detail.add("currentNews", others);
        detail.addProperty("empty", false);
        return detail;
    }

    /** A comment as the app shows it: with this device's like, its reply count, whom it answers. */
    private JsonObject commentView(JsonObject comment, ApiServer.Call call) {
        JsonObject view = comment.deepCopy();
        view.addProperty("isLike", marked("comment", comment, call));
        int id = comment.get("id").getAsInt();
        view.addProperty("sonNum", count(comments, c -> c.get("mainCommentId").getAsInt() == id));
        if (comment.has("replyId")) {
            JsonObject replied = find(comments, comment.get("replyId").getAsString());
            JsonObject parent = new JsonObject();
            parent.add("id", replied.get("id"));
            parent.add("nickName", replied.get("nickName"));
            parent.add("content", replied.get("content"));
            view.add("parent", parent);
        }
        return view;
    }

    private static int count(List<JsonObject> list, Predicate<JsonObject> test) {
        int count = 0;
        for (JsonObject item : list) {
            count += test.test(item) ? 1 : 0;
        }
        return count;
    }

    /**
     * A news entry's comments (not replies) but those of notIds, by heat (likes) or by time (the
     * newest first), one page.
     */
    private Object commentPage(ApiServer.Call call) {
        String newsId = call.param("newsId");
        List<String> notIds = Arrays.asList(call.param("notIds", "").split(","));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject comment : comments) {
            if (comment.get("newsId").getAsString().equals(newsId) && comment.get("mainCommentId").getAsInt() == 0
                    && !notIds.contains(comment.get("id").getAsString())) {
                list.add(commentView(comment, call));
            }
        }
        Comparator<JsonObject> newest = Comparator.comparing(c -> -c.get("id").getAsInt());
        list.sort("heat".equals(call.param("sort", "time"))
                ? Comparator.<JsonObject>comparingInt(c -> -c.get("likeCount").getAsInt()).thenComparing(newest) : newest);
        return page(list, call);
    }

    /** All replies under a comment, the newest first. */
    private Object replies(ApiServer.Call call) {
        int commentId = Integer.parseInt(call.param("commentId"));
        List<JsonObject> list = new ArrayList<>();
        for (int i = comments.size() - 1; i >= 0; i--) {
            if (comments.get(i).get("mainCommentId").getAsInt() == commentId) {
                list.add(commentView(comments.get(i), call));
            }
        }
        JsonObject page = new JsonObject();
        JsonArray array = new JsonArray();
        list.forEach(array::add);
        page.add("list", array);
        page.addProperty("totalCount", list.size());
        return page;
    }

    /** A comment on a news entry or micro video, or (type "0") a reply to a comment. */
    private Object publishComment(ApiServer.Call call) {
        String userId = user(call);
        String newsId = call.param("newsId");
        JsonObject comment = new JsonObject();
        comment.addProperty("id", ++nextId);
        comment.addProperty("newsId", newsId);
        comment.addProperty("userId", userId.matches("\\d+") ? Integer.parseInt(userId) : 0);
        comment.addProperty("nickName", call.param("nickName", UserEndpoints.nickname(server, userId)));
        comment.addProperty("content", call.param("content"));
        comment.addProperty("likeCount", 0);
        comment.addProperty("createdDate", now());
        comment.addProperty("mainCommentId", 0);
        JsonObject answer = new JsonObject();
        if ("0".equals(call.param("type"))) {
            JsonObject replied = find(comments, call.param("replyId"));
            int main = replied.get("mainCommentId").getAsInt();
            comment.addProperty("mainCommentId", main != 0 ? main : replied.get("id").getAsInt());
            comment.add("replyId", replied.get("id"));
            answer.add("parentId", replied.get("id"));
            answer.add("replyNickName", replied.get("nickName"));
        }
        comments.add(comment);
        for (JsonObject item : news.stream().anyMatch(n -> n.get("id").getAsString().equals(newsId)) ? news : videos) {
            if (item.get("id").getAsString().equals(newsId)) {
                item.addProperty("commentCount", item.get("commentCount").getAsInt() + 1);
            }
        }
        for (String key : new String[]{"id", "userId", "nickName", "content", "likeCount"}) {
            answer.add(key, comment.get(key));
        }
        answer.addProperty("targetId", newsId);
        answer.addProperty("level", answer.has("parentId") ? 2 : 1);
        answer.addProperty("status", 1);
        answer.add("createTime", comment.get("createdDate"));
        return answer;
    }

    private JsonObject postView(JsonObject post, ApiServer.Call call) {
        JsonObject view = post.deepCopy();
        view.addProperty("isLike", marked("post", post, call));
        view.addProperty("circleName", circle(post.get("circleId").getAsString()).get("circleName").getAsString());
        return view;
    }

    /** The posts that pass the test, the newest first, one page. */
    private Object postPage(Predicate<JsonObject> test, ApiServer.Call call) {
        List<JsonObject> list = new ArrayList<>();
        for (int i = posts.size() - 1; i >= 0; i--) {
            if (test.test(posts.get(i))) {
                list.add(postView(posts.get(i), call));
            }
        }
        return page(list, call);
    }

    /** A new post, in the circle asked for (else the first), with its vote when it has a title. */
    private Object publishPost(ApiServer.Call call) {
        String userId = user(call);
        if (call.param("content", "").trim().isEmpty()) {
            throw new ApiServer.ApiError(4001, "内容不能为空");
        }
        String id = "p" + ++nextId;
        JsonObject post = new JsonObject();
        post.addProperty("id", id);
        post.addProperty("circleId", Long.parseLong(call.param("circleId", circles.get(0).get("id").getAsString())));
        post.addProperty("userId", userId);
        post.addProperty("nickname", UserEndpoints.nickname(server, userId));
        post.addProperty("content", call.param("content"));
        post.addProperty("likeCount", 0);
        post.addProperty("createdDate", now());
        post.addProperty("imgUrl", call.param("imgUrl", ""));
        post.add("postImgLists", JsonParser.parseString(call.param("postImgLists", "[]")));
        if (call.params.containsKey("voteTitle")) {
            JsonObject vote = new JsonObject();
            vote.addProperty("id", "v" + id);
            vote.addProperty("voteTitle", call.param("voteTitle"));
            vote.addProperty("endDate", call.param("endDate"));
            JsonArray options = new JsonArray();
            for (JsonElement text : JsonParser.parseString(call.param("voteOptionList")).getAsJsonArray()) {
                JsonObject option = new JsonObject();
                option.addProperty("id", "v" + id + "o" + (options.size() + 1));
                option.add("voteOption", text);
                option.addProperty("voteNum", 0);
                options.add(option);
            }
            vote.add("optionList", options);
            post.add("vote", vote);
        }
        posts.add(post);
        return postView(post, call);
    }

    /** One vote of a user for an option, before the vote's end; answers the vote's new counts. */
    private Object vote(ApiServer.Call call) {
        String userId = user(call);
        String voteId = call.param("voteId");
        for (JsonObject post : posts) {
            JsonObject vote = post.getAsJsonObject("vote");
            if (vote == null || !vote.get("id").getAsString().equals(voteId)) {
                continue;
            }
            if (Long.parseLong(vote.get("endDate").getAsString()) < System.currentTimeMillis()) {
                throw new ApiServer.ApiError(4003, "投票已结束");
            }
            if (!voters.computeIfAbsent(voteId, k -> new HashSet<>()).add(userId)) {
                throw new ApiServer.ApiError(4003, "您已投过票");
            }
            JsonObject option = find(list(vote.getAsJsonArray("optionList")), call.param("voteOptionId"));
            option.addProperty("voteNum", option.get("voteNum").getAsInt() + 1);
            return vote;
        }
        throw new ApiServer.ApiError(404, "投票不存在");
    }

    private Object uploadId(ApiServer.Call call) {
        String id = "u" + ++nextId;
        suffixes.put(id, call.param("suffix"));
        uploads.put(id, new TreeMap<>());
        return id;
    }

    private static String md5(byte[] bytes) throws Exception {
        return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes)));
    }

    /** One part of an upload, kept by its number when its length and MD5 are as sent; answers its tag. */
    private Object uploadPart(ApiServer.Call call) throws Exception {
        TreeMap<Integer, byte[]> parts = uploads.get(call.param("uploadId"));
        byte[] bytes = call.files.get("file");
        if (parts == null || bytes == null) {
            throw new ApiServer.ApiError(404, "上传不存在");
        }
        if (bytes.length != Long.parseLong(call.param("len")) || !md5(bytes).equals(call.param("md5"))) {
            throw new ApiServer.ApiError(4005, "分片校验失败");
        }
        parts.put(Integer.parseInt(call.param("partNumber")), bytes);
        JsonObject answer = new JsonObject();
        answer.addProperty("tag", md5(bytes));
        return answer;
    }

    /** The parts joined in number order, when the tags sent are theirs in that order; answers the file's address. */
    private Object uploadPartEnd(ApiServer.Call call) throws Exception {
        String id = call.param("uploadId");
        TreeMap<Integer, byte[]> parts = uploads.get(id);
        if (parts == null) {
            throw new ApiServer.ApiError(404, "上传不存在");
        }
        List<String> tags = new ArrayList<>();
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        for (byte[] part : parts.values()) {
            tags.add(md5(part));
            file.write(part);
        }
        if (!tags.toString().equals(call.param("tags"))) {
            throw new ApiServer.ApiError(4005, "分片不完整");
        }
        uploads.remove(id);
        String name = id + "." + suffixes.remove(id);
        files.put(name, file.toByteArray());
        return server.url() + "/upload/" + name;
    }

    private static List<JsonObject> list(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        array.forEach(element -> list.add(element.getAsJsonObject()));
        return list;
    }

    private JsonObject circle(String id) {
        JsonObject circle = find(circles, id).deepCopy();
        circle.addProperty("postCount", count(posts, p -> p.get("circleId").getAsString().equals(id)));
        return circle;
    }

    private Object circleList() {
        JsonArray list = new JsonArray();
        circles.forEach(c -> list.add(circle(c.get("id").getAsString())));
        return list;
    }

    /** The videos that pass the test, one page. */
    private Object videoPage(Predicate<JsonObject> test, ApiServer.Call call) throws Exception {
        String uid = server.uid(call);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject video : videos) {
            if (test.test(video)) {
                list.add(videoView(video, call, uid));
            }
        }
        return page(list, call);
    }

    /** A video as the app shows it: with this device's like and favourite, the user's follow of its author. */
    private JsonObject videoView(JsonObject video, ApiServer.Call call, String uid) {
        JsonObject view = video.deepCopy();
        view.addProperty("isLike", marked("like", video, call));
        view.addProperty("isFavorite", marked("favorite", video, call));
        view.addProperty("isAttention", follows.getOrDefault(uid, new HashSet<>()).contains(author(video)));
        return view;
    }

    private static String author(JsonObject video) {
        return video.getAsJsonObject("user").get("userId").getAsString();
    }

    private String signedIn(ApiServer.Call call) throws Exception {
        String uid = server.uid(call);
        if (uid == null) {
            throw new ApiServer.ApiError(401, "请先登录");
        }
        return uid;
    }

    /** Opening a video counts a view; answers the video with its views. */
    private Object views(ApiServer.Call call) throws Exception {
        JsonObject video = video(call.tail("/qiutx-news/app/micro/views/"));
        video.addProperty("pageViews", (video.has("pageViews") ? video.get("pageViews").getAsInt() : 0) + 1);
        return videoView(video, call, server.uid(call));
    }

    /** The signed-in user follows an author ("ID") or stops following them ("ID/cancel"). */
    private Object attention(ApiServer.Call call) throws Exception {
        String[] tail = call.tail("/qiutx-news/app/post/attention/").split("/");
        boolean on = tail.length == 1;
        Set<String> followed = follows.computeIfAbsent(signedIn(call), k -> new HashSet<>());
        if (on ? !followed.add(tail[0]) : !followed.remove(tail[0])) {
            throw new ApiServer.ApiError(4002, on ? "已经关注过了" : "还没有关注");
        }
        return "ok";
    }

    /** Its author deletes a video: it leaves the feed. */
    private Object deleteVideo(ApiServer.Call call) throws Exception {
        JsonObject video = video(call.tail("/qiutx-news/app/news/delete/"));
        if (!author(video).equals(signedIn(call))) {
            throw new ApiServer.ApiError(403, "只能删除自己的视频");
        }
        videos.remove(video);
        return "ok";
    }

    /** The short link of a shared page ("TYPE/URL"); a page keeps its link. */
    private Object shortUrl(ApiServer.Call call) {
        String page = call.tail("/qiutx-news/shorturl/");
        JsonObject answer = new JsonObject();
        answer.addProperty("shortUrl", server.url() + "/s/" + shortLinks.computeIfAbsent(page, k -> Integer.toString(shortLinks.size() + 1, 36)));
        answer.addProperty("url", page.substring(page.indexOf('/') + 1));
        return answer;
    }

    /** A text may be published unless it holds a sensitive word. */
    private Object inspect(ApiServer.Call call) {
        String content = call.param("content");
        for (String word : sensitiveWords) {
            if (content.contains(word)) {
                throw new ApiServer.ApiError(4001, "内容含有敏感词：" + word);
            }
        }
        return "pass";
    }
}
