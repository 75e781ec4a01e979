/*
 * Binds Product items to grid cells, reusing each inflated cell through a holder kept in its tag.
 * When the hosting MediaActivity reports its list as busy, the cell shows a spinner and its
 * pending image request is cancelled; otherwise Picasso loads the image URL, showing a placeholder
 * while loading and on error.
 */
package com.belterix.efvm;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.util.List;

public class ProductListAdapterWithCache extends ArrayAdapter<Product> {

    private Context mContext;
    List<Product> mylist;

    public ProductListAdapterWithCache(Context context, List<Product> products) {
        super(context, R.layout.list_item, products);
        mContext = context;
        mylist = products;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Product item = getItem(position);
        ProductViewHolder viewHolder;
        if (convertView == null) {
            // Inflates grid_item, not the list_item layout passed to the superclass, because this
            // override builds every cell itself.
            convertView = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                    R.layout.grid_item, parent, false);

            viewHolder = new ProductViewHolder();

            viewHolder.img = convertView.findViewById(R.id.image);

            viewHolder.title = convertView.findViewById(R.id.title);

            viewHolder.mContext = mContext;

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ProductViewHolder) convertView.getTag();
        }
        // mContext must be a MediaActivity, or this cast throws ClassCastException.
        viewHolder.populate(item,((MediaActivity)mContext).isLvBusy());

        return convertView;
    }


    static class ProductViewHolder {
        public ImageView img;
        public TextView title;
        public Context mContext;
        // While the list is busy a spinner is shown instead of loading the image
        void populate(Product p, boolean lvBusy) {
            title.setText(p.title);
            if (!lvBusy) {
                Picasso.get()
                        .load(p.img_url)
                        .placeholder(R.drawable.seriesplaceholder)
                        .error(R.drawable.seriesplaceholder)
                        .into(img);
            } else {
                // Cancelling keeps a recycled cell's earlier load from later replacing the
                // spinner.
                Picasso.get().cancelRequest(img);
                img.setImageResource(R.drawable.spinner);
            }

        }
        /**
         * Sets only the title and leaves the image as it was.
         */
        void populate(Product p) {
            title.setText(p.title);
        }
    }
}
