/*
 * Callback that reports which banner page was tapped, by its position.
 */
package core.common.ui.base.widget.banner.listener;

public interface BannerItemClickListener {
    void onItemClick(int position);
}
