/*
 * Gives an optimistic like to a community post. The post is marked liked, its count is raised, and
 * the count label is updated before any request. A like animation then plays, and the server like
 * request is sent only when the animation ends. If that request fails, the earlier changes are
 * undone and a toast appears.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.galvarel.app.news.R;

/**
 * 社区点赞动画效果：
 *
 */
public class LikeAnimator {

    /**
     * One shared CommunityApi serves every toggleLike call.
     */
    private static CommunityApi likeRepository = new CommunityApi();

    /**
     * Returns silently if any argument is null or topicId is empty.
     */
    public static void toggleLike(String  topicId, View likeView, CirclePost post, LifecycleOwner owner) {
        if (likeView == null || post == null || owner == null) {
            return;
        }
        if (TextUtils.isEmpty(topicId)) {
            return;
        }
        // Views are found through tags. likeView's tag must be the view that animates, and that
        // view's tag may hold the TextView showing the count.
        final Object tagTextView = likeView.getTag();
        if (tagTextView == null || !(tagTextView instanceof View)) {
            return;
        }
        final View likeAnimatorView = (View) tagTextView;
        // Only an unliked post is handled, so calling this on a post that is already liked changes
        // nothing.
        if (!post.isLike()) {
            // When offline, it shows an error toast and leaves the post and views untouched.
            if (!NetworkUtils.isConnected()) {
                ToastUtils.show(R.string.app_recycler_error);
                return;
            }

            try {
                post.setLiked(true);
                // The count is raised before the request, e.g. from 5 to 6, and the label shows it
                // at once.
                post.setLikeCount(post.getLikeCount() + 1);
                Object textView = likeAnimatorView.getTag();
                if (textView != null && textView instanceof TextView) {
                    ((TextView) textView).setText(post.getLikeCount() + "");
                    ((TextView) textView).setSelected(post.isLike());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            likeAnimatorView.setSelected(true);
            //  启动动画
            Animation anim = AnimationUtils.loadAnimation(AppUtils.getApplication(), R.anim.anim_dianzan);
            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The request starts only after the animation ends, so a failure is rolled
                    // back after the animation has played.
                    if (likeAnimatorView != null && post != null && owner != null) {
                        likeRepository.likePost(topicId, new ApiRequestCallback<String>(owner) {
                            @Override
                            public void onSuccess(String s) {
                            }

                            // The UI already shows the like, so success needs no further change.
                            @Override
                            public void onFailed(int errCode, String errMsg) {
                                // Shows a fixed fallback message when the server sends no errMsg.
                                ToastUtils.show(TextUtils.isEmpty(errMsg) ? "网络异常，请稍后再试" : errMsg);
                                if (likeAnimatorView != null) {
                                    likeAnimatorView.setSelected(false);
                                }
                                try {
                                    post.setLiked(false);
                                    // Undoes the earlier increment, e.g. from 6 back to 5, and
                                    // deselects the label.
                                    post.setLikeCount(post.getLikeCount() - 1);
                                    Object textView = likeAnimatorView.getTag();
                                    if (textView != null && textView instanceof TextView) {
                                        ((TextView) textView).setText(post.getLikeCount() + "");
                                        ((TextView) textView).setSelected(post.isLike());
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {


                }
            });
            likeAnimatorView.startAnimation(anim);
        }
    }
}
