/*
 * Shows a list of posts for one ranking type and loads them from cloud endpoints. The type
 * "latest" is paged: the first page loads when the view is created, more pages load when scrolling
 * reaches the end, and pull-to-refresh reloads page 1. Other types load once from get_paihangbang
 * with refresh turned off. Replies go through loadPostsFromJson, which replaces or extends posts
 * and queues PageAdvanceRunnable to redraw and advance page. The loading flag, set through
 * setLoading, keeps a second request from starting while one is pending.
 */
package i.b.a.a.d;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.bmob.v3.AsyncCustomEndpoints;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.CloudCodeListener;

import com.app.raine.tangping.R;
import com.app.raine.tangping.bean.Post;
import com.google.gson.Gson;

import i.b.a.a.c.PostListAdapter;
import i.b.a.a.f.AppInitHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PostsFragment extends Fragment {
    // 排行榜类型
    public String rankingType;
    // 当前页码
    public int page;
    // 是否正在加载
    public boolean loading;

    public RecyclerView recyclerView;
    public PostListAdapter postAdapter;
    public List<Post> posts;
    public AppInitHelper appHelper;
    public SwipeRefreshLayout refreshLayout;

    /**
     * page starts at 1, the number of the next page to request, and loading starts false so the
     * first load may run.
     */
    public PostsFragment() {
        this.posts = new ArrayList<>();
        this.page = 1;
        this.loading = false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Without arguments, rankingType stays null and the fragment behaves as a non-latest
            // ranking.
            rankingType = arguments.getString("ranking_type");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_posts_content, container, false);
        appHelper = AppInitHelper.getInstance(getContext());
        refreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        refreshLayout.setOnRefreshListener(new PostsRefreshListener(this));
        // 非最新榜单，停用可刷新。
        if(!"latest".equals(rankingType)) {
            refreshLayout.setEnabled(false);
        }
        recyclerView = view.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager == null) {
                    return;
                }
                int lastVisibleItem = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();

                // The visible row count plus the first visible position reaching the total means
                // the last row is on screen. With 8 rows shown from position 12 of 20 items, 8 +
                // 12 = 20 triggers a load.
                if (lastVisibleItem + layoutManager.findFirstVisibleItemPosition() >= totalItemCount) {
                    // The loading check keeps repeated scroll events from firing duplicate
                    // requests, and non-latest lists never load more.
                    if (!loading && "latest".equals(rankingType)) {
                        loadPage(page);
                    }
                }
            }
        });
        postAdapter = new PostListAdapter(getContext(), posts);
        recyclerView.setAdapter(postAdapter);
        // 手动加载最新数据
        page = 1;
        // Each new view resets to page 1, so the first reply clears any posts kept from before.
        loadPage(page);
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the spinner stops here; the loading flag is left as it is, so a pending request
        // still blocks new loads.
        refreshLayout.setRefreshing(false);
    }

    // 上拉刷新开关
    public final void setLoading(boolean loading) {
        refreshLayout.setRefreshing(loading);
        this.loading = loading;
    }

    // 加载数据
    public final void loadPage(int pageIndex) {
        // If the app is not initialized, a toast is shown and nothing else changes, so loading
        // stays false and a later scroll tries again.
        if (!appHelper.isInitialized()) {
            Toast.makeText(getContext(), R.string.text_app_not_init, Toast.LENGTH_SHORT).show();
            return;
        }
        // 开始更新之前开启刷新动画
        setLoading(true);

        AsyncCustomEndpoints cloudCode = new AsyncCustomEndpoints();
        // 总榜单
        if ("latest".equals(rankingType)) {
            JSONObject jsonObject = new JSONObject();
            try {
                // 设置页码参数
                jsonObject.put("page", pageIndex);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            cloudCode.callEndpoint("get_post", jsonObject, new CloudCodeListener() {
                @Override
                public void done(Object object, BmobException e) {
                    if (e == null) {
                        String json = object.toString();
                        loadPostsFromJson(PostsFragment.this, json);
                     } else {
                        // On failure the spinner and the flag are reset but page is not advanced,
                        // so the next scroll retries the same page.
                        refreshLayout.setRefreshing(false);
                        loading = false;
                        Log.e("PostsFragment", " " + e.getMessage());
                    }
                }
            });
        } else { // 非总榜单
            // 排行榜周期id
            JSONObject jsonObject = new JSONObject();
            try {
                // 设置周期参数
                jsonObject.put("id", rankingType);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            cloudCode.callEndpoint("get_paihangbang", jsonObject, new CloudCodeListener() {
                @Override
                public void done(Object object, BmobException e) {
                    if (e == null) {
                        String json = object.toString();
                        loadPostsFromJson(PostsFragment.this, json);
                    } else {
                        refreshLayout.setRefreshing(false);
                        loading = false;
                        Log.e("PostsFragment", " " + e.getMessage());
                    }
                }
            });
        }
    }

    public static void loadPostsFromJson(final PostsFragment fragment, String json) {
        Post[] postList = new Gson().fromJson(json, Post[].class);
        // page still holds the number that was requested, because PageAdvanceRunnable advances it
        // only afterwards. A value of 1 means a fresh load, so old posts are replaced rather than
        // extended.
        if (fragment.page == 1) {
            fragment.posts.clear();
        }
        for(Post post: postList) {
            fragment.posts.add(post);
            Log.d("PostsFragment", "loadPostsFromJson() called with: result = [" + post.getTitle() + "]");
        }
        // When getActivity() returns null the posts still change, but page and loading keep their old
        // values.
        if (fragment.getActivity() != null) {
            // The adapter update, the loading reset and the page advance run together on the UI
            // thread.
            fragment.getActivity().runOnUiThread(new PageAdvanceRunnable(fragment));
        }
    }

}
