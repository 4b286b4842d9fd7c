/*
 * After a page of posts arrives, redraws the list, clears the loading state and moves page on to
 * the next number.
 */
package i.b.a.a.d;

public final class PageAdvanceRunnable implements Runnable {
    public final PostsFragment fragment;

    public PageAdvanceRunnable(PostsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.postAdapter.notifyDataSetChanged();
        fragment.setLoading(false);
        ++fragment.page;
    }
}
