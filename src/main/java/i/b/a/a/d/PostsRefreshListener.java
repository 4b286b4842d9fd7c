/*
 * Pull-to-refresh handler that resets the fragment to page 1 and reloads it, so the reply replaces
 * the list instead of appending to it.
 */
package i.b.a.a.d;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class PostsRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final PostsFragment fragment;

    public PostsRefreshListener(PostsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        this.fragment.page = 1;
        this.fragment.loadPage(1);
    }
}
