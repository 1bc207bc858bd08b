/*
 * Shows a search screen that starts with a list of recent queries and switches to user and post
 * results after a query is submitted. Submitting a query sends it to SearchPresenter and moves it
 * to the front of the in-memory history list. Results come back through the search callback, which
 * rebuilds the two result sections. Clearing the box shows the history again. The history is
 * stored as JSON under the "HISTORY" preference key: loadHistory reads it when the screen starts,
 * the clear button removes it, and onDestroy writes back at most the first five entries.
 */
package com.valvator.doctor.posts.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quamevik.baselibrary.uis.activities.BaseActivity;
import com.quamevik.baselibrary.util.ImageLoader2;
import com.google.gson.Gson;
import com.valvator.doctor.R;
import com.valvator.doctor.bean.FocusStatusResp;
import com.valvator.doctor.bean.SearchResp;
import com.valvator.doctor.posts.PersonalPageActivity;
import com.valvator.doctor.posts.adapter.SearchAdapter;
import com.valvator.doctor.presenter.SearchPostView;
import com.valvator.doctor.presenter.SearchPresenter;
import com.valvator.doctor.utils.AppSharedPreferences;
import com.valvator.doctor.utils.StringUtil;
import com.valvator.doctor.utils.Util;
import com.valvator.doctor.widght.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity implements SearchPostView {


    @BindView(R.id.search_search)
    SearchView searchSearch;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.search_old_layout)
    LinearLayout searchOldLayout;
    @BindView(R.id.search_user_more)
    LinearLayout searchUserMore;
    @BindView(R.id.search_posts_more)
    LinearLayout searchPostsMore;
    @BindView(R.id.search_scroll)
    ScrollView searchScroll;
    @BindView(R.id.search_user_layout)
    LinearLayout searchUserLayout;
    @BindView(R.id.search_posts_layout)
    LinearLayout searchPostsLayout;

    /**
     * Recent queries, newest first; the adapter is built over this same list, so it is changed in
     * place and never reassigned.
     */
    List<String> stringList = new ArrayList<>();
    private SearchAdapter adapter = null;
    private SearchPresenter presenter = null;
    LayoutInflater inflater = null;


    @Override
    protected int getContentView() {
        return R.layout.activity_searche;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setSearch();
        // The presenter is registered as a lifecycle observer so it receives this activity's
        // lifecycle events.
        presenter = new SearchPresenter(this);
        getLifecycle().addObserver(presenter);

        inflater = LayoutInflater.from(this);
        adapter = new SearchAdapter(this, stringList);
        recycle.setLayoutManager(new LinearLayoutManager(this));
        recycle.setAdapter(adapter);
        // Tapping a history row submits that text (the second argument is true), which runs
        // onQueryTextSubmit and moves the row to the front of the history.
        adapter.setOnItemClickListener((view, holder, item, position) -> {
            if (stringList != null && stringList.size() > 0) {
                searchSearch.setQuery(stringList.get(position), true);
            }
        });
        loadHistory();
        // Both callbacks work on stringList, which must already hold the stored history, so
        // loadHistory runs before this listener is set.
        searchSearch.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                presenter.search(query, null, 3, 0, null);
                boolean isSave = false;
                // An existing entry is moved to the front instead of being added twice. For
                // example, submitting "c" with [a,b,c,d,e] gives [c,a,b,d,e] and nothing is
                // dropped.
                if (stringList != null && stringList.size() > 0) {
                    for (int i = 0; i < stringList.size(); i++) {
                        if (query.equals(stringList.get(i))) {
                            stringList.remove(i);
                            stringList.add(0, query);
                            isSave = true;
                            break;
                        }
                    }
                }
                // A new entry goes to the front, and once the list is over five the last one is
                // dropped. For example, submitting "f" with [a,b,c,d,e] gives [f,a,b,c,d,e], and
                // removing index 5 leaves [f,a,b,c,d].
                if (!isSave) {
                    stringList.add(0, query);
                    if (stringList.size() > 5) {
                        stringList.remove(5);
                    }
                }
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Only an empty box switches back to history; the refresh shows any reordering
                // made by earlier submits. Returning false leaves the SearchView's default
                // handling in place.
                if (TextUtils.isEmpty(newText)) {
                    searchScroll.setVisibility(View.GONE);
                    searchOldLayout.setVisibility(View.VISIBLE);
                    adapter.notifyDataSetChanged();
                }
                return false;
            }

        });
    }

    /**
     * search_src_text is the text field inside the support SearchView; it is looked up directly to
     * set the text size to 13sp and the text and hint colours.
     */
    private void setSearch() {
        TextView textView = (TextView) searchSearch.findViewById(R.id.search_src_text);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setTextColor(getResources().getColor(R.color.txt_black));
        textView.setHintTextColor(getResources().getColor(R.color.txt_gray));
    }

    /**
     * Reloads the list from the stored JSON. An empty or missing value leaves the list empty, and
     * the adapter is refreshed in both cases.
     */
    public void loadHistory() {
        String str = AppSharedPreferences.getString("HISTORY", "");
        stringList.clear();
        if (!TextUtils.isEmpty(str)) {
            stringList.addAll(Util.getObjectList(str, String.class));
        }
        adapter.notifyDataSetChanged();
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, SearchActivity.class));
    }

    @OnClick({R.id.search_clear, R.id.search_user_more, R.id.search_posts_more, R.id.search_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The key is removed first, so the following loadHistory reads the empty default and
            // clears the list.
            case R.id.search_clear:
                AppSharedPreferences.removeKey("HISTORY");
                loadHistory();
                break;
            case R.id.search_user_more:
                // Both "more" screens get the current text of the search box, not the last
                // submitted query.
                UserMoreActivity.start(this, searchSearch.getQuery().toString());
                break;
            case R.id.search_posts_more:
                PostMoreActivity.start(this, searchSearch.getQuery().toString());
                break;
            case R.id.search_cancel:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // An empty history saves nothing, so after a clear the key stays removed. Otherwise at
        // most five entries are written; with three entries, max is 3 and all three are saved.
        if (stringList != null && stringList.size() != 0) {
            int max = Math.min(stringList.size(), 5);
            AppSharedPreferences.saveString("HISTORY", new Gson().toJson(stringList.subList(0,max)));
        }
        super.onDestroy();
    }

    @Override
    public void setPresenter(SearchPostView presenter) {

    }

    @Override
    public void error(String msg) {

    }

    /**
     * Rebuilds both result sections from the response and hides the history.
     */
    @Override
    public void search(SearchResp resp) {
        searchOldLayout.setVisibility(View.GONE);
        searchScroll.setVisibility(View.VISIBLE);
        // Each section keeps its first two children and treats every later child as a row from the
        // previous search, so those rows are removed before new ones are added.
        searchUserLayout.removeViews(2, searchUserLayout.getChildCount() - 2);
        searchPostsLayout.removeViews(2, searchPostsLayout.getChildCount() - 2);
        if (resp.getUserList() != null && resp.getUserList().size() > 0) {
            // The "more" row shows only when a section has three or more results; one or two
            // results hide it, and an empty or null list hides it too.
            if (resp.getUserList().size() < 3) {
                searchUserMore.setVisibility(View.GONE);
            } else {
                searchUserMore.setVisibility(View.VISIBLE);
            }
            for (int i = 0; i < resp.getUserList().size(); i++) {
                View itemView = inflater.inflate(R.layout.item_serach_friend, null);
                CircleImageView head = itemView.findViewById(R.id.item_friend_head);
                TextView name = itemView.findViewById(R.id.item_friend_name);
                ImageLoader2.loadImageDefault(this, resp.getUserList().get(i).getAvatar(), head);
                // The text is escaped and every exact, case-sensitive occurrence of the query is
                // wrapped in a red font tag before it is parsed as HTML.
                name.setText(Html.fromHtml(StringUtil.highlight(resp.getUserList().get(i).getRealname(),
                        searchSearch.getQuery().toString())));
                // The user bean is stored in the tag as JSON and parsed back on click to get the
                // id and user type for PersonalPageActivity.
                itemView.setTag(new Gson().toJson(resp.getUserList().get(i)));
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        SearchResp.UserListBean userListBean = new Gson().fromJson(view.getTag().toString(), SearchResp.UserListBean.class);
                        PersonalPageActivity.start(SearchActivity.this, userListBean.getId() + "", userListBean.getUserType());
                    }
                });
                searchUserLayout.addView(itemView);
            }
        } else {
            searchUserMore.setVisibility(View.GONE);
        }

        if (resp.getEssayList() != null && resp.getEssayList().size() > 0) {
            if (resp.getEssayList().size() < 3) {
                searchPostsMore.setVisibility(View.GONE);
            } else {
                searchPostsMore.setVisibility(View.VISIBLE);
            }
            for (int i = 0; i < resp.getEssayList().size(); i++) {
                View itemView = inflater.inflate(R.layout.item_search_post, null);
                TextView title = itemView.findViewById(R.id.item_search_post_title);
                TextView time = itemView.findViewById(R.id.item_search_post_content);
                title.setText(Html.fromHtml(StringUtil.highlight(resp.getEssayList().get(i).getTitle(),
                        searchSearch.getQuery().toString())));
                // Content is set only when it is not empty; otherwise the row keeps whatever text
                // its layout gives it.
                if (!TextUtils.isEmpty(resp.getEssayList().get(i).getContent())) {
                    time.setText(Html.fromHtml(StringUtil.highlight(resp.getEssayList().get(i).getContent(),
                            searchSearch.getQuery().toString())));
                }
                // Unlike the user rows, the post bean itself is the tag, and the click handler
                // reads it back from the captured itemView.
                itemView.setTag(resp.getEssayList().get(i));
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SearchResp.EssayListBean essayListBean = (SearchResp.EssayListBean) itemView.getTag();
                        PostDetailsActivity.start(SearchActivity.this, essayListBean.getEssayId(), 0);
                    }
                });
                searchPostsLayout.addView(itemView);
            }

        } else {
            searchPostsMore.setVisibility(View.GONE);
        }
    }

    @Override
    public void errorStatus(String title) {

    }

    @Override
    public void follow(FocusStatusResp resp) {

    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void hideLoading() {

    }
}
