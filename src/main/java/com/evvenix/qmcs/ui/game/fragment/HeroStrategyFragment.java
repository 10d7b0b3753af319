/*
 * Shows a pull-to-refresh list of topics for one hero, loaded page by page with a sort cursor.
 * onCreate reads the hero id from the arguments and wires topicDao to topicListener. onViewCreated
 * installs the adapter and asks for the first page with cursor "0". Refresh, load-more and both
 * retry paths all go through loadTopics with request code 100. topicListener then merges each
 * result into topicList, whose data is handed to the adapter. lastSort is shared state: the value
 * "0" marks a refresh that replaces the list rather than appending to it.
 */
package com.evvenix.qmcs.ui.game.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.evvenix.bean.BaseBean;
import com.evvenix.bean.ListBean;
import com.evvenix.module.sns.news.NewsDetailActivity;
import com.evvenix.module.sns.topic.TopicDao;
import com.evvenix.module.sns.topic.activity.TopicDetailActivity;
import com.evvenix.module.sns.topic.bean.TopicBean;
import com.evvenix.module.sns.topic.bean.TopicListBean;
import com.evvenix.qmcs.R;
import com.evvenix.qmcs.adapter.HeroTopicAdapter;
import com.evvenix.support.component.util.ActivityUtils;
import com.evvenix.support.component.util.EmptyViewHelper;
import com.evvenix.support.component.volley.RequestStatusListener;
import com.evvenix.support.component.volley.VolleyError;
import com.evvenix.support.lib.pullToRefresh.PullToRefreshBase;
import com.evvenix.support.lib.pullToRefresh.RequestRetryListener;
import com.evvenix.support.lib.pullToRefresh.ui.AbstractListFragment;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

public class HeroStrategyFragment extends AbstractListFragment {

	private String heroId;
	private TopicDao topicDao;
	/**
	 * Cursor sent as params[lastSort]; onSuccess also reads it, after the response, to choose
	 * between clearing and appending.
	 */
	protected String lastSort = "0";
	
	private TopicListBean topicList;
	private RequestRetryListener retryListener;
	private RequestStatusListener topicListener;
	
	private HeroTopicAdapter topicAdapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle b = this.getArguments();
		if (b != null) {
			this.heroId = b.getString("VIEWTEMPLET_PARAM_ID");
		}
		// Must run before setListener below, otherwise topicListener is still null when handed to
		// the DAO.
		this.initListeners();
		this.topicDao = new TopicDao(getActivity());
		this.topicDao.setListener(topicListener);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		this.buildListAdapter();
		this.loadTopics("0", false);
	}

	/**
	 * String.valueOf turns a missing hero id into the text "null". Code 100 is the only request
	 * code the listener reacts to; isManual is forwarded unchanged.
	 */
	private void loadTopics(String lastSort, boolean isManual) {
		HashMap<String, String> postParams = new HashMap<String, String>();
		postParams.put("params[id]", String.valueOf(this.heroId));
		postParams.put("params[type]", "10");
		postParams.put("params[lastSort]", lastSort);
		this.topicDao.getGameTopicList(postParams, 100, isManual);
	}

	public TopicListBean getTopicList() {
		return topicList;
	}

	@Override
	protected void buildListAdapter() {
		// Nulling topicList sends the next success into the first-load branch, which adopts the
		// result whole, and lets onStart show the full loading view.
		this.topicList = null;
		this.topicAdapter = new HeroTopicAdapter(getActivity());
		this.getListView().setAdapter(this.topicAdapter);
	}

	@Override
	protected void initTitle(View view) {
	}

	@Override
	protected void loadNewMsg() {
		this.lastSort = "0";
		this.loadTopics(lastSort, false);
	}

	@Override
	protected void loadOldMsg() {
		// Load-more only runs once something is loaded; the cursor is the my_sort of the last
		// loaded topic, e.g. item 19 of 20.
		if (topicList != null) {
			if (topicList.getSize() > 0) {
				mPullRefreshListView.showLoadingMore();
				lastSort = topicList.getItem(topicList.getSize() - 1).getMy_sort();
				this.loadTopics(lastSort, false);
			}
		}
	}

	@Override
	protected void listViewItemClick(AdapterView l, View v, int position,
			long id) {
		this.onTopicClick(position);

	}

	private void onTopicClick(int index) {
		MobclickAgent.onEvent(getActivity(), "recommend_item");
		// The clicked list position is used directly as an index into the loaded data.
		TopicBean topic = getTopicList().getData().get(index);
		if (topic != null) {
			Intent intent;
			// Type "2" opens the news detail screen and every other type opens the topic detail
			// screen; both pass topic_id and pos with request code 201.
			if (topic.getType().equals("2")) {
				intent = new Intent(getActivity(), NewsDetailActivity.class);
				intent.putExtra("topic_id", topic.getId());
				intent.putExtra("pos", index);
				ActivityUtils.startActivityForResult(getActivity(), intent, 201);
			} else {
				intent = new Intent(getActivity(), TopicDetailActivity.class);
				intent.putExtra("topic_id", topic.getId());
				intent.putExtra("pos", index);
				ActivityUtils.startActivityForResult(getActivity(), intent, 201);
			}
			this.topicAdapter.markTopicRead(getTopicList().getData().get(index).getId());

			// Redraws the rows after 500 ms so the read mark set above shows.
			mPullRefreshListView.postDelayed(new Runnable() {
				public void run() {
					topicAdapter.notifyDataSetChanged();
				}
			}, 500);
		}

	}

	private void initListeners() {
		retryListener = new RequestRetryListener() {
			@Override
			public void onRequestRetry() {
				lastSort = "0";
				loadTopics(lastSort, false);
			}

			// With nothing loaded, the retry falls back to the first page; otherwise it repeats
			// load-more from the last item's cursor.
			public void onRequestLoadMoreRetry() {
				if (topicList == null) {
					lastSort = "0";
				} else {
					lastSort = topicList.getItem(topicList.getSize() - 1)
							.getMy_sort();
				}
				loadTopics(lastSort, false);
			}
		};

		topicListener = new RequestStatusListener() {

			@Override
			public void onSuccess(int requestCode, BaseBean result) {
				// Drops empty results and results that arrive after the fragment is detached,
				// where getResources below would throw.
				if (result == null || !HeroStrategyFragment.this.isAdded()) {
					return;
				}
				switch (requestCode) {
				case 100:
					HeroStrategyFragment.this.mPullRefreshListView.onRefreshComplete();

					HeroStrategyFragment.this.mPullRefreshListView
							.setEmptyView(EmptyViewHelper
									.createEmptyView(
											HeroStrategyFragment.this
													.getActivity(),
											R.drawable.empty_icon_5,
											HeroStrategyFragment.this
													.getResources().getString(
															R.string.hero_topic_empty),
											0));
					HeroStrategyFragment.this.mPullRefreshListView
							.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
					// First load: the result becomes the list, and load-more is enabled only if it
					// carries data.
					if (HeroStrategyFragment.this.topicList == null) {
						HeroStrategyFragment.this.topicList = (TopicListBean) result;

						if (HeroStrategyFragment.this.topicList != null
								&& HeroStrategyFragment.this.topicList
										.getData() != null) {
							HeroStrategyFragment.this.topicAdapter
									.setDataList(HeroStrategyFragment.this.topicList
											.getData());
							HeroStrategyFragment.this.mPullRefreshListView
									.setHasMoreData();
						}
					} else {
						TopicListBean list = (TopicListBean) result;
						// A refresh clears the old items so the new page replaces them instead of
						// being appended.
						if ("0".equals(HeroStrategyFragment.this.lastSort)) {
							HeroStrategyFragment.this.topicList.getData()
									.clear();
						}

						// An empty page ends paging on load-more, but on refresh it leaves
						// load-more enabled.
						if (list.getData().isEmpty()) {
							if (!"0".equals(HeroStrategyFragment.this.lastSort)) {
								HeroStrategyFragment.this.mPullRefreshListView
										.setNoMoreData();
							} else {
								HeroStrategyFragment.this.mPullRefreshListView
										.setHasMoreData();
							}
						} else {
							// A short page is the last one, e.g. list_size 20 with 12 items sets
							// no-more-data; the 12 are still appended.
							if (list.getData().size() < list.getList_size())
								HeroStrategyFragment.this.mPullRefreshListView
										.setNoMoreData();
							HeroStrategyFragment.this.topicList.getData()
									.addAll(list.getData());
						}
						HeroStrategyFragment.this.topicAdapter
								.notifyDataSetChanged();
					}
					break;
				default:
					break;
				}
			}

			@Override
			public void onStart(int requestCode) {
				switch (requestCode) {
				case 100:
					// The full loading view is shown only before anything is loaded; later
					// requests keep the current list on screen.
					if (HeroStrategyFragment.this.topicList == null) {
						HeroStrategyFragment.this.mPullRefreshListView
								.showLoadingView(HeroStrategyFragment.this.mLoadingView,
										HeroStrategyFragment.this.lastSort);
					}
					break;
				default:
					break;
				}

			}

			@Override
			public void onError(VolleyError error, int requestCode) {
				switch (requestCode) {
				case 100:
					// The retry view calls back into retryListener, which picks refresh or
					// load-more itself.
					HeroStrategyFragment.this.mPullRefreshListView.showRetryView(
							HeroStrategyFragment.this.mRetryView,
							HeroStrategyFragment.this.retryListener,
							HeroStrategyFragment.this.lastSort);
					break;
				default:
					break;
				}
			}

		};
	}

	@Override
	public ListBean getList() {
		// Exposes topicList to the base list fragment as its ListBean.
		return getTopicList();
	}

}
