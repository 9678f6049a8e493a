/*
 * Builds a list dialog in a fixed order: setup creates the dialog with a vertical RecyclerView as
 * its whole content, setItems and setCallback store the data and row logic, and show wires the
 * adapter and tap listener before displaying. The callback is used twice, to fill rows and to
 * react to taps, and it receives the dialog so it can close it.
 */
package com.melreza.minicad.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.oda_cad2.R;
import com.syrerix.adapter.helper.base.BaseViewHolder;
import com.syrerix.adapter.helper.base.ItemAdapter;
import com.syrerix.adapter.helper.base.listener.ItemClickListener;

import java.util.List;

/**
 * A dialog holding a list; the callback fills each row (item_list_dialog) and handles taps.
 */
public class ListDialog extends Dialog {

    /**
     * Package-private, so code outside this package reaches it only through ListDialogBuilder.
     */
    ListDialog(Context context) {
        super(context);
    }

    public interface ItemClickCallback<T> {
        void onItemClick(T item, View view, int position, ListDialog dialog);

        void bindItem(BaseViewHolder holder, T item);
    }

    public static class ListDialogBuilder<T> {
        private final Context context;
        private ListDialog dialog;
        private RecyclerView recyclerView;
        private List<T> items;
        private ItemClickCallback<T> callback;

        /**
         * @param requestCode tells the caller's lists apart; the dialog does not read it
         */
        public ListDialogBuilder(Context context, int requestCode) {
            this.context = context;
        }

        /**
         * Must run before show, which uses the recyclerView created here; calling it again starts
         * a new dialog and drops the old one.
         */
        public ListDialogBuilder<T> setup() {
            dialog = new ListDialog(context);
            recyclerView = new RecyclerView(context);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            dialog.setContentView(recyclerView);
            return this;
        }

        public ListDialogBuilder<T> setItems(List<T> items) {
            this.items = items;
            return this;
        }

        public ListDialogBuilder<T> setCallback(ItemClickCallback<T> callback) {
            this.callback = callback;
            return this;
        }

        public ListDialog show() {
            // The adapter gets the list held now, while the tap listener below reads the items
            // field at tap time.
            recyclerView.setAdapter(new ItemAdapter<T, BaseViewHolder>(R.layout.item_list_dialog, items) {
                @Override
                protected void convert(BaseViewHolder holder, T item) {
                    callback.bindItem(holder, item);
                }
            });
            recyclerView.addOnItemTouchListener(new ItemClickListener() {
                @Override
                public void performItemClick(ItemAdapter adapter, View view, int position) {
                    // The position indexes the same list the rows were built from, as long as
                    // setItems is not called again after show.
                    callback.onItemClick(items.get(position), view, position, dialog);
                }
            });
            dialog.show();
            return dialog;
        }
    }
}
