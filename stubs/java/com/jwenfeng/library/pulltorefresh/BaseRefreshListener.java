// Stand-in for the PullToRefreshLayout library (com.jwenfeng.library.pulltorefresh): the callbacks
// of a pull down (refresh; the stand-in never makes one) and a pull up (load more).
package com.jwenfeng.library.pulltorefresh;

public interface BaseRefreshListener {

    void refresh();

    void loadMore();
}
