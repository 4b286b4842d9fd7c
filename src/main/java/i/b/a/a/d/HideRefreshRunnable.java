/*
 * Redraws a PostTabFragment's post list from its current data, then stops that fragment's
 * pull-to-refresh spinner, in that order.
 */
package i.b.a.a.d;

public class HideRefreshRunnable implements Runnable {

    public final PostTabFragment fragment;

    @Override
    public void run() {
        // 通知适配器数据已变化
        fragment.postAdapter.notifyDataSetChanged();
        // 停止刷新动画
        fragment.refreshLayout.setRefreshing(false);
    }

    public HideRefreshRunnable(PostTabFragment fragment) {
        this.fragment = fragment;
    }
}
