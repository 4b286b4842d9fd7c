/*
 * Shows a given post list in a RecyclerView made in code, with a vertical LinearLayoutManager and
 * a PostListAdapter. newInstance stores the list straight into a field, not into the arguments,
 * and onCreateView hands that same list to the adapter.
 */
package i.b.a.a.d;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.raine.tangping.bean.Post;

import i.b.a.a.c.PostListAdapter;

import java.util.List;

/**
 * One page of a hot tag: the posts it was made with.
 */
public class HotPostListFragment extends Fragment {
    public List<Post> posts;

    public static HotPostListFragment newInstance(List<Post> posts) {
        HotPostListFragment fragment = new HotPostListFragment();
        fragment.posts = posts;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // posts must already be set, as newInstance does; with a null list the adapter's size call
        // would throw NullPointerException.
        recyclerView.setAdapter(new PostListAdapter(getContext(), posts));
        return recyclerView;
    }
}
