/*
 * RecyclerView adapter in which each row is the platform's two-line list item: the post title goes
 * in the first line and its creation time in the second. Each row reads the list when it is bound,
 * so it shows the list's contents as they are at that moment.
 */
package i.b.a.a.c;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.raine.tangping.bean.Post;

import java.util.List;

/**
 * Shows each post's title and time. Holds the caller's list by reference, so the caller changes
 * the list and then notifies this adapter.
 */
public class PostListAdapter extends RecyclerView.Adapter<PostListAdapter.PostHolder> {
    public final Context context;
    public final List<Post> posts;

    public PostListAdapter(Context context, List<Post> posts) {
        this.context = context;
        this.posts = posts;
    }

    @Override
    public PostHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with the stored context, and attachToRoot is false because
        // RecyclerView adds the view itself.
        return new PostHolder(LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false));
    }

    @Override
    public void onBindViewHolder(PostHolder holder, int position) {
        Post post = posts.get(position);
        holder.titleView.setText(post.getTitle());
        holder.timeView.setText(post.getCreatedAt());
    }

    @Override
    public int getItemCount() {
        // The list's size is read on every call, so an empty list shows no rows and there is no
        // stored count to fall out of step.
        return posts.size();
    }

    public static class PostHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final TextView timeView;

        public PostHolder(View view) {
            super(view);
            titleView = view.findViewById(android.R.id.text1);
            timeView = view.findViewById(android.R.id.text2);
        }
    }
}
