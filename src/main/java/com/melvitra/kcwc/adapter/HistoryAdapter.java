/*
 * Shows one history name per cursor row, where tapping the clear icon or the whole row reports
 * that name through an optional listener.
 */
package com.melvitra.kcwc.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

import com.melvitra.kcwc.R;

public class HistoryAdapter extends SimpleCursorAdapter {

    private Cursor cursor;
    private Context context;
    private LayoutInflater inflater ;

    DeleteListener deleteListener;
    ItemClickListener itemClickListener;


    public HistoryAdapter(Context context, int layout, Cursor c, String[] from, int[] to, int flags) {
        super(context, layout, c, from, to, flags);
        this.cursor = c;
        this.context = context;
        inflater  = LayoutInflater.from(context);
    }

    public void setDeleteListener(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }
    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // super.getView moves the cursor to position before binding, so reading the stored cursor
        // afterwards yields this row's name; the cursor must have a column called "name".
        View view = super.getView(position, convertView, parent);
        final ImageView clear = (ImageView) view.findViewById(R.id.history_item_clear);
        final TextView nameText = (TextView)view.findViewById(R.id.history_item_name);
        String name = cursor.getString(cursor.getColumnIndex("name"));

        nameText.setText(name);
        // Both listeners take the name from the text view at click time and are looked up then, so
        // a listener set later still works and an unset one makes the tap do nothing. Only the
        // delete path trims the text.
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(null != deleteListener){
                    deleteListener.onDelete(nameText.getText().toString().trim());
                }
            }
        });
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(null != itemClickListener){
                    itemClickListener.onItemClick(nameText.getText().toString());
                }
            }
        });
        return view;
    }



    public interface DeleteListener {
        void onDelete(String text);
    }

    public interface ItemClickListener {
        void onItemClick(String text);
    }
}
