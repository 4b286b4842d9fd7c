/*
 * Shows one category's posts. When the view is made, it reads its PostTab from the arguments,
 * binds a PostListAdapter to the field list posts and calls loadPosts at once; a pull-down calls
 * loadPosts again. loadPosts sends the tab name to the get_tab_post cloud endpoint through Bmob.
 * On success it refills posts from the Gson-parsed JSON array and passes the UI update to
 * HideRefreshRunnable.
 */
package i.b.a.a.d;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.bmob.v3.AsyncCustomEndpoints;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.CloudCodeListener;

import com.app.raine.tangping.R;
import com.app.raine.tangping.bean.Post;
import com.app.raine.tangping.bean.PostTab;
import com.google.gson.Gson;

import i.b.a.a.c.PostListAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One category's posts. Loads when shown and on pull-down; each answer replaces the list.
 */
public class PostTabFragment extends Fragment {
    public PostTab postTab;
    public List<Post> posts = new ArrayList<>();
    public PostListAdapter postAdapter;
    public SwipeRefreshLayout refreshLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_posts_content, container, false);
        // The arguments must hold a PostTab under "object" before the view is made; without any
        // arguments getArguments() returns null and this line throws.
        postTab = getArguments().getParcelable("object");
        refreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        refreshLayout.setOnRefreshListener(this::loadPosts);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter keeps this same list object, so the callback must clear and refill posts
        // rather than assign a new list.
        postAdapter = new PostListAdapter(getContext(), posts);
        recyclerView.setAdapter(postAdapter);
        loadPosts();
        return view;
    }

    public void loadPosts() {
        // The refresh spinner is turned on for every request, the first one from onCreateView
        // included; the failure branch turns it off directly.
        refreshLayout.setRefreshing(true);
        JSONObject params = new JSONObject();
        try {
            params.put("tab", postTab.getTabName());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new AsyncCustomEndpoints().callEndpoint("get_tab_post", params, new CloudCodeListener() {
            @Override
            public void done(Object object, BmobException e) {
                if (e == null) {
                    posts.clear();
                    // Example: an answer of [{"title":"a","createdAt":"t"}] leaves posts holding a
                    // single Post titled a; old entries go even when the new array is empty.
                    posts.addAll(Arrays.asList(new Gson().fromJson(object.toString(), Post[].class)));
                    // Once the fragment is detached, getActivity() is null; the list is still
                    // refilled, but no UI update is posted.
                    if (getActivity() != null) {
                        getActivity().runOnUiThread(new HideRefreshRunnable(PostTabFragment.this));
                    }
                } else {
                    refreshLayout.setRefreshing(false);
                    // On failure the list keeps its earlier contents.
                    Log.e("PostTabFragment", " " + e.getMessage());
                }
            }
        });
    }
}
