/*
 * Ties a RecyclerView and its quick adapter to a caller that fetches pages. The builder sets up
 * the list, and the adapter's load-more asks the PageListener for the current page. The caller
 * hands each result back through onDataLoaded(), which advances the page. A refresh is resetPage()
 * followed by requesting page 1 and passing its result in.
 */
package paging;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * Loads a list one page at a time into a quick adapter. Pages are numbered from 1, as the
 * recycle-bin repository counts them. The first page replaces the list, later pages are appended;
 * a page shorter than pageSize ends load-more.
 */
public class PageLoader<T> {
    public static final int firstPage = 1;
    public final BaseQuickAdapter<T, ?> adapter;
    public final PageListener pageListener;
    /**
     * The page the next request asks for; onDataLoaded() increments it, so it stays one ahead of
     * the last page shown.
     */
    public int page = firstPage;
    public int pageSize = 20;

    public PageLoader(PageLoaderBuilder<T> builder) {
        this.adapter = builder.adapter;
        this.pageListener = builder.pageListener;
        builder.recyclerView.setLayoutManager(new LinearLayoutManager(builder.activity));
        builder.recyclerView.setAdapter(adapter);
        if (builder.enableLoadMore && pageListener != null) {
            // Reads page when load-more fires, so the request is for the page after the last one
            // loaded.
            adapter.getLoadMoreModule().setOnLoadMoreListener(() -> pageListener.onRequestPage(page, pageSize));
        }
    }

    /**
     * Shows a loaded page and moves on to the next one.
     */
    public void onDataLoaded(List<T> list) {
        if (isFirstPage()) {
            // setList replaces the rows, so a refresh after resetPage() drops the old ones.
            adapter.setList(list);
        } else {
            adapter.addData(list);
        }
        // With pageSize 20, a page of 20 keeps load-more on and a page of 7 ends it; an empty
        // first page also ends it.
        if (list.size() < pageSize) {
            adapter.getLoadMoreModule().loadMoreEnd();
        } else {
            adapter.getLoadMoreModule().loadMoreComplete();
        }
        page++;
    }

    public void resetPage() {
        page = firstPage;
    }

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public boolean isFirstPage() {
        return page == firstPage;
    }

    public interface PageListener {
        void onRequestPage(int page, int limit);
    }

    public static class PageLoaderBuilder<T> {
        public final Activity activity;
        public final RecyclerView recyclerView;
        public final BaseQuickAdapter<T, ?> adapter;
        public PageListener pageListener;
        /**
         * Load-more is wired only when this is set and a pageListener exists, and both must be set
         * before build().
         */
        public boolean enableLoadMore;
        public boolean enableRefresh;

        public PageLoaderBuilder(Activity activity, RecyclerView recyclerView, BaseQuickAdapter<T, ?> adapter, View refreshView) {
            this.activity = activity;
            this.recyclerView = recyclerView;
            this.adapter = adapter;
        }

        public PageLoader<T> build() {
            return new PageLoader<>(this);
        }
    }
}
