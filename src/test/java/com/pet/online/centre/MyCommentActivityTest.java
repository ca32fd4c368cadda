/*
 * Checks the two pages of MyCommentActivity. The comment helper builds a request the way the
 * article screen does, posts it through PetArticleCommentLoad, waits for the reply and returns the
 * new comment's id. In the test, one user comments on article 1, and a second user replies to that
 * comment and also posts an unrelated one. The first phone is then signed in again and the screen
 * opened from the "评论" label. The page and rows helpers find each fragment's list, so the sent
 * page can be checked for the first user's comment and the reply page for the reply alone.
 */
package com.pet.online.centre;

import static com.pet.online.centre.CentreTests.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pet.online.R;
import com.pet.online.TestBackend;
import com.pet.online.bean.acticlecomment.AddArticleCommentReq;
import com.pet.online.centre.activity.MyCommentActivity;
import com.pet.online.centre.fragment.MyCommentReplyFragment;
import com.pet.online.centre.fragment.MyCommentSendFragment;
import com.pet.online.centre.bean.BaseBaenResult;
import com.pet.online.login.bean.UserAccount;
import com.pet.online.loads.PetArticleCommentLoad;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

/** My comments: those I sent, and the replies others wrote to them (label "评论" of the my tab). */
@RunWith(RobolectricTestRunner.class)
public class MyCommentActivityTest {

    @Before
    public void setUp() {
        begin();
    }

    /** Comments on article 1 (parentId null) or replies to a comment, as the article screen sends them. */
    private static String comment(UserAccount who, String parentId, String text) {
        AddArticleCommentReq req = new AddArticleCommentReq();
        req.setAccountId(who.getAccountId());
        req.setArticleId("1");
        // A top-level comment sends an empty id and goes to insertArticleComment; a reply sends
        // the parent's id and goes to addArticleComment.
        req.setId(parentId == null ? "" : parentId);
        req.setCommentContent(text);
        req.setCommentIcon(who.getHeadImg());
        req.setCommentNick(who.getNickName());
        req.setToken(who.getToken());
        AtomicReference<BaseBaenResult<String>> reply = new AtomicReference<>();
        (parentId == null ? PetArticleCommentLoad.getInstance().insertArticleComment(req)
                : PetArticleCommentLoad.getInstance().addArticleComment(req)).subscribe(reply::set);
        TestBackend.idleUntil("the comment", () -> reply.get() != null);
        // Status "2000" is required here, and the data holds the new comment's id, which a reply
        // later uses as its parent.
        assertEquals("2000", reply.get().getStatus());
        return reply.get().getData();
    }

    private static View page(MyCommentActivity screen, Class<? extends Fragment> type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            // Only a fragment of the requested class whose view exists counts; null means the
            // pager has not built that page yet.
            if (type.isInstance(f) && f.getView() != null) {
                return f.getView();
            }
        }
        return null;
    }

    /**
     * Both fragments use the same RecyclerView id, so one helper serves both pages.
     */
    private static RecyclerView rows(View page) {
        return page.findViewById(R.id.recycler_fragment_send_comment_my);
    }

    @Test
    public void myCommentsAndTheRepliesToThemAreListed() {
        String phone = newPhone();
        UserAccount me = TestBackend.signIn(phone);
        String mine = comment(me, null, "我家猫也这样");
        UserAccount other = TestBackend.signIn(newPhone());
        comment(other, mine, "握爪，同款猫咪");
        comment(other, null, "与我无关的评论");
        // Signing the first phone in again makes it the current account, so the screen lists its
        // comments rather than the second user's.
        TestBackend.signIn(phone);

        View tab = openMyTab().requireView();
        RecyclerView labels = tab.findViewById(R.id.recycler_list_label);
        TestBackend.idleUntil("the labels", () -> labels.getAdapter().getItemCount() > 9);
        clickItem(findInList(labels, "评论"));
        Intent intent = nextStarted();
        MyCommentActivity screen = Robolectric.buildActivity(MyCommentActivity.class, intent).setup().get();

        // Each poll looks the page up again, since the fragment and its list may not exist yet;
        // the list must be visible and show the comment text.
        TestBackend.idleUntil("my comments", () -> page(screen, MyCommentSendFragment.class) != null
                && rows(page(screen, MyCommentSendFragment.class)).getVisibility() == View.VISIBLE
                && findInList(rows(page(screen, MyCommentSendFragment.class)), "我家猫也这样") != null);
        // Exactly one row: the other user's comments are not listed among mine.
        assertEquals(1, rows(page(screen, MyCommentSendFragment.class)).getAdapter().getItemCount());

        ((ViewPager) screen.findViewById(R.id.vp_my_comment)).setCurrentItem(1);
        // After the pager moves to index 1, the reply page is awaited the same way.
        TestBackend.idleUntil("the replies", () -> page(screen, MyCommentReplyFragment.class) != null
                && rows(page(screen, MyCommentReplyFragment.class)).getVisibility() == View.VISIBLE
                && findInList(rows(page(screen, MyCommentReplyFragment.class)), "握爪，同款猫咪") != null);
        RecyclerView replies = rows(page(screen, MyCommentReplyFragment.class));
        // The reply row shows the replier's nickname, while the other user's unrelated comment
        // stays out.
        assertNotNull(findInList(replies, other.getNickName()));
        assertNull(findInList(replies, "与我无关的评论"));
    }
}
