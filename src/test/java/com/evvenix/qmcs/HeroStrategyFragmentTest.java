package com.evvenix.qmcs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evvenix.module.sns.news.NewsDetailActivity;
import com.evvenix.module.sns.topic.activity.TopicDetailActivity;
import com.evvenix.module.sns.topic.bean.TopicBean;
import com.evvenix.qmcs.ui.game.activity.HeroInfoActivity;
import com.evvenix.support.lib.pullToRefresh.PullToRefreshBase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.nio.file.Paths;
import java.time.Duration;

import sns.TopicServer;

@RunWith(RobolectricTestRunner.class)
public class HeroStrategyFragmentTest {

    private TopicServer server;

    private void startServer() throws Exception {
        int port = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.sns_base_url)).getPort();
        server = new TopicServer(port, Paths.get("stubs/sns/topics.tsv"));
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    /** Lets background requests finish and their results reach the main thread. */
    private static void settle() {
        for (int i = 0; i < 20; i++) {
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static PullToRefreshBase strategyPage(HeroInfoActivity activity) {
        PullToRefreshBase list = (PullToRefreshBase) HeroInfoActivityTest.page(activity, 4);
        settle();
        return list;
    }

    /** The one view the list shows: the list itself, or the loading, retry or empty view. */
    private static View shown(PullToRefreshBase list) {
        ViewGroup content = (ViewGroup) list.getRefreshableView().getParent();
        View shown = null;
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i).getVisibility() == View.VISIBLE) {
                assertNull(shown);
                shown = content.getChildAt(i);
            }
        }
        return shown;
    }

    private static int rows(PullToRefreshBase list) {
        return list.getRefreshableView().getAdapter().getCount() - 1; // less the paging footer
    }

    private static String title(PullToRefreshBase list, int position) {
        return ((TopicBean) list.getRefreshableView().getItemAtPosition(position)).getTitle();
    }

    private static void scrollToEnd(PullToRefreshBase list) {
        ListView listView = list.getRefreshableView();
        for (int i = 0; i < 5; i++) {
            listView.scrollListBy(listView.getHeight());
        }
        settle();
    }

    /** The pull gesture is SwipeRefreshLayout's: once it is far enough, it calls the refresh listener. */
    private static void pullDown(PullToRefreshBase list) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        list.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(list)).onRefresh();
        settle();
    }

    @Test
    public void topicsLoadPageByPageAndPullDownReloadsTheFirstPage() throws Exception {
        startServer();
        PullToRefreshBase list = strategyPage(HeroInfoActivityTest.start("1"));
        assertSame(list.getRefreshableView(), shown(list));
        assertEquals(TopicServer.LIST_SIZE, rows(list));
        assertEquals("铁山入门：技能连招", title(list, 0));

        // a failed next page shows the retry view, which asks for that page again
        server.stop();
        scrollToEnd(list);
        TextView retry = (TextView) shown(list);
        startServer();
        retry.performClick();
        settle();
        assertSame(list.getRefreshableView(), shown(list));
        assertEquals(13, rows(list));
        assertEquals("铁山一周胜率", title(list, 12));

        // the short last page ends paging: with the server gone, reaching the end asks for nothing
        server.stop();
        scrollToEnd(list);
        assertSame(list.getRefreshableView(), shown(list));

        startServer();
        while (list.getRefreshableView().canScrollVertically(-1)) {
            list.getRefreshableView().scrollListBy(-list.getHeight());
        }
        pullDown(list);
        assertEquals(TopicServer.LIST_SIZE, rows(list));
        assertEquals("铁山入门：技能连招", title(list, 0));
        assertEquals(false, list.isRefreshing());
        scrollToEnd(list);
        assertEquals(13, rows(list));
    }

    @Test
    public void heroWithoutTopicsShowsTheEmptyView() throws Exception {
        startServer();
        PullToRefreshBase list = strategyPage(HeroInfoActivityTest.start("3"));
        assertEquals(0, rows(list));
        TextView text = (TextView) ((ViewGroup) shown(list)).getChildAt(1);
        assertEquals("暂无攻略", text.getText().toString());
    }

    @Test
    public void failedLoadShowsRetryThatLoadsTheSamePage() throws Exception {
        PullToRefreshBase list = strategyPage(HeroInfoActivityTest.start("2"));
        TextView retry = (TextView) shown(list);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.list_retry), retry.getText().toString());

        startServer();
        retry.performClick();
        assertTrue(shown(list) instanceof ProgressBar);
        settle();
        assertSame(list.getRefreshableView(), shown(list));
        assertEquals(2, rows(list));
        assertEquals("霜语控场技巧", title(list, 0));
    }

    @Test
    public void tappingATopicOpensItsDetailAndMarksItRead() throws Exception {
        startServer();
        HeroInfoActivity activity = HeroInfoActivityTest.start("2");
        PullToRefreshBase list = strategyPage(activity);
        ListView listView = list.getRefreshableView();

        listView.performItemClick(listView.getChildAt(1), 1, 1);
        Intent news = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), news.getComponent().getClassName());
        assertEquals("2002", news.getStringExtra("topic_id"));
        listView.performItemClick(listView.getChildAt(0), 0, 0);
        Intent topic = shadowOf(activity).getNextStartedActivity();
        assertEquals(TopicDetailActivity.class.getName(), topic.getComponent().getClassName());
        assertEquals("2001", topic.getStringExtra("topic_id"));
        settle();
        int read = activity.getResources().getColor(R.color.topic_title_read);
        assertEquals(read, ((TextView) listView.getChildAt(0)).getCurrentTextColor());
        assertEquals(read, ((TextView) listView.getChildAt(1)).getCurrentTextColor());

        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, news).setup().get();
        settle();
        assertEquals("霜语新皮肤上线", ((TextView) detail.findViewById(R.id.topic_detail_title)).getText().toString());
        assertEquals("霜语新皮肤本周上线。", ((TextView) detail.findViewById(R.id.topic_detail_content)).getText().toString());

        topic.putExtra("topic_id", "404");
        Robolectric.buildActivity(TopicDetailActivity.class, topic).setup();
        settle();
        assertEquals(activity.getString(R.string.hero_net_error), ShadowToast.getTextOfLatestToast());
    }
}
