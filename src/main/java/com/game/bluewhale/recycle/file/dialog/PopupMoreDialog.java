/*
 * Attached pop-up menu whose rows are string resource ids. M() hands the list given to the
 * constructor to a PopupMoreAdapter. Tapping a row reports its position and resource id to the
 * optional ItemSelectListener, and then calls n.dismiss().
 */
package com.game.bluewhale.recycle.file.dialog;

import android.content.Context;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.game.bluewhale.recycle.file.R;
import com.lxj.xpopup.core.AttachPopupView;

import java.util.List;

public class PopupMoreDialog extends AttachPopupView {

    /**
     * Null when the single-argument constructor is used, in which case setList receives null.
     */
    private final List<Integer> items;
    /**
     * Package-visible. When it is null, a tap only calls n.dismiss().
     */
    ItemSelectListener selectListener;
    PopupMoreAdapter adapter;

    public PopupMoreDialog(@NonNull Context context) {
        this(context, null);
    }

    public PopupMoreDialog(@NonNull Context context, List<Integer> items) {
        super(context);
        this.items = items;
    }

    @Override
    protected void M() {
        // Requires n and its window to be non-null by the time M() runs.
        Window window = n.getWindow();
        window.setNavigationBarColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
        adapter = new PopupMoreAdapter();
        adapter.setOnItemClickListener(this::onItemClicked);
        RecyclerView rcv = findViewById(R.id.recycler_view);
        rcv.setAdapter(adapter);
        rcv.setLayoutManager(new LinearLayoutManager(getContext()));
        // The items are supplied last, after the adapter and layout manager are attached.
        adapter.setList(items);
    }

    private void onItemClicked(BaseQuickAdapter adapter, View view, int position) {
        if (selectListener != null) {
            // Reads from the field this.adapter rather than the lambda parameter; both refer to
            // the same adapter. getItem returns the resource id at that position.
            selectListener.onItemSelected(position, this.adapter.getItem(position));
        }
        // Runs whether or not a listener is set.
        n.dismiss();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_popup_more_layout;
    }

    @Override
    public int getMaxWidth() {
        return super.getMaxWidth();
    }

    public void setSelectsListener(ItemSelectListener selectsListener) {
        this.selectListener = selectsListener;
    }

    public interface ItemSelectListener {
        /**
         * txtId is the chosen row's string resource id, and position is its index in the list.
         */
        void onItemSelected(int position, @StringRes int txtId);
    }
}
