/*
 * Lets a logged-in user publish a community post with text, uploaded images and an optional vote.
 * Images go through pickImages, which asks for the media permission and runs again once it is
 * granted; each picked file then goes through upload, whose resulting address is appended to
 * images. The vote dialog stores its submitted vote in vote. Submit checks login and non-empty
 * text, then sends a CommunityNew built from the text, the user id, the circleId extra (0 when
 * missing) and the images finished so far, together with the vote, and closes the screen on
 * success.
 */
package com.galvarel.app.news.information.ui.home.view;

import android.Manifest;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.galvarel.app.base.common.data.bean.Vote;
import com.galvarel.app.base.common.widget.dialog.VoteDialog;
import com.galvarel.app.news.R;
import com.galvarel.app.news.information.ui.community.data.CommunityNew;
import com.galvarel.app.user.ui.login.LoginHelper;
import com.rxjava.rxlife.RxLife;
import com.zhihu.matisse.internal.entity.Item;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import unnamed.ActionTarget;
import unnamed.ApiRequestCallback;
import unnamed.BaseApi;
import unnamed.CirclePost;
import unnamed.CommunityApi;
import unnamed.ErrorInfoConsumer;
import unnamed.MediaPickCallback;
import unnamed.MediaPickerHelper;
import unnamed.PermissionHelper;
import unnamed.ToastUtils;
import unnamed.VoteCallback;

/**
 * Publishing a community post (into the circle of route extra "circleId", if any): its text, its
 * images (picked once the media permission is given, uploaded in parts) and an optional vote
 * composed in the vote dialog.
 */
public class PublishArticleActivity extends AppCompatActivity {

    /**
     * Request code matched in onRequestPermissionsResult to reopen the picker.
     */
    private static final int REQUEST_MEDIA = 1;
    /** An image goes up in parts of at most this many bytes. */
    private static final int PART_SIZE = 1024 * 1024;

    private final CommunityApi api = new CommunityApi();
    /** The addresses of the images uploaded for the post. */
    private final ArrayList<String> images = new ArrayList<>();
    private TextView imageView;
    /**
     * null until the dialog submits one; sent as it is, null included, with the post.
     */
    private Vote vote;
    private VoteDialog voteDialog;
    private TextView voteView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_article);
        setTitle(R.string.info_publish);
        EditText contentEdit = findViewById(R.id.et_publish_content);
        voteView = findViewById(R.id.tv_publish_vote);
        voteDialog = new VoteDialog(this);
        voteDialog.setListener(new VoteCallback<Vote>() {
            @Override
            public void onSubmit(Vote submitted) {
                vote = submitted;
                voteView.setText(getString(R.string.info_vote_summary, vote.getVoteTitle(), vote.getOptionList().size()));
                voteDialog.dismiss();
            }

            @Override
            public void cancel() {
                voteDialog.dismiss();
            }
        });
        // The dialog opens with the current vote, which is null on first use.
        voteView.setOnClickListener(v -> voteDialog.showWithVote(vote));
        imageView = findViewById(R.id.tv_publish_image);
        imageView.setOnClickListener(v -> pickImages());
        findViewById(R.id.tv_publish_submit).setOnClickListener(v -> {
            if (!LoginHelper.isLogin()) {
                LoginHelper.toLogin(this);
                return;
            }
            String content = contentEdit.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                ToastUtils.show(R.string.info_publish_empty);
                return;
            }
            CommunityNew post = new CommunityNew();
            post.content = content;
            post.userId = BaseApi.loadUserId();
            post.circleId = getIntent().getLongExtra("circleId", 0);
            // The list itself goes into the post, so it holds only uploads finished before the
            // tap; the first image also becomes imgUrl.
            post.postImgLists = images;
            post.imgUrl = images.isEmpty() ? null : images.get(0);
            api.createPostV2(post, vote, new ApiRequestCallback<CirclePost>(this) {
                @Override
                public void onSuccess(CirclePost data) {
                    ToastUtils.show(R.string.info_publish_success);
                    finish();
                }

                @Override
                public void onFailed(int code, String msg) {
                    ToastUtils.show(msg);
                }
            });
        });
    }

    /**
     * The media permission comes first: asked for (with its reason where the system wants one),
     * the picker opens once it is given.
     */
    private void pickImages() {
        // API 33 and up use READ_MEDIA_IMAGES; older versions use READ_EXTERNAL_STORAGE.
        String permission = Build.VERSION.SDK_INT >= 33 ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            PermissionHelper.forActivity(this).requestPermissionsWithRationale(getString(R.string.info_media_permission),
                    getString(android.R.string.ok), getString(android.R.string.cancel), 0, REQUEST_MEDIA, permission);
            return;
        }
        MediaPickerHelper.pickMediaByType(this, 9, MediaPickerHelper.typeImage, new MediaPickCallback() {
            @Override
            public void onPicked(ArrayList<String> paths, ArrayList<Uri> uris, List<Item> items) {
                // Each file uploads on its own, so images fill in the order uploads finish, not
                // the order they were picked.
                for (String path : paths) {
                    upload(new File(path));
                }
            }

            @Override
            public void cancel() {
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked, matching the single permission asked for.
        if (requestCode == REQUEST_MEDIA && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            pickImages();
        }
    }

    /**
     * Uploads an image in parts: an upload id for its suffix, each part with its length and MD5,
     * then the parts' tags, which give the image's address.
     */
    private void upload(File file) {
        // The suffix is the text after the last dot: "a.b.jpg" gives "jpg", and a name without a
        // dot, where lastIndexOf is -1, gives the whole name.
        api.fetchUploadId(file.getName().substring(file.getName().lastIndexOf('.') + 1), new ActionTarget<String>() {
            @Override
            public void onSuccess(String uploadId) {
                // The part count is the length divided by PART_SIZE, rounded up: a 2,621,440-byte
                // file gives (2,621,440 + 1,048,575) / 1,048,576 = 3 parts, and an empty file
                // gives none, so the end call gets an empty tag list. concatMap uploads parts one
                // after another, keeping the tags in part order 1 to n.
                Observable.range(1, (int) ((file.length() + PART_SIZE - 1) / PART_SIZE)).concatMap(n -> {
                    // The last part holds what remains: in the 3-part example, 2,621,440 - 2 ×
                    // 1,048,576 = 524,288 bytes. Offsets use long math so files past 2 GiB do not
                    // overflow int.
                    byte[] bytes = new byte[(int) Math.min(PART_SIZE, file.length() - (n - 1L) * PART_SIZE)];
                    try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
                        in.seek((n - 1L) * PART_SIZE);
                        // readFully throws if fewer bytes remain, and any exception here ends the
                        // whole upload in the error handler, so no end call is made.
                        in.readFully(bytes);
                    }
                    // Each part is written to its own cache file, named by upload id and part
                    // number, and that file is what uploadPart sends.
                    File part = new File(getCacheDir(), uploadId + "_" + n);
                    try (FileOutputStream out = new FileOutputStream(part)) {
                        out.write(bytes);
                    }
                    // BigInteger with sign 1 reads the digest as positive, and %032x pads to 32
                    // hex digits, so leading zero bytes are kept.
                    String md5 = String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes)));
                    return api.uploadPart(part, bytes.length, md5, n, uploadId);
                }).map(bean -> bean.tag).toList().toObservable()
                        .as(RxLife.asOnMain(PublishArticleActivity.this))
                        .subscribe(tags -> api.uploadPartEnd(tags, uploadId, new ActionTarget<String>() {
                            @Override
                            public void onSuccess(String url) {
                                // The end call's answer is the image's address; the count text
                                // shows the total so far.
                                images.add(url);
                                imageView.setText(getString(R.string.info_image_count, images.size()));
                            }

                            @Override
                            public void onFailed(int code, String msg) {
                                ToastUtils.show(msg);
                            }
                        }), (ErrorInfoConsumer) e -> ToastUtils.show(e.getErrorMsg()));
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastUtils.show(msg);
            }
        });
    }
}
