/*
 * Base grid adapter that binds each item to a shared cell layout. Subclasses supply the icon URL
 * and display name; getView loads the icon through the image loader and sets the name.
 */
package com.evvenix.qmcs.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvenix.ImageConfig;
import com.evvenix.qmcs.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 功能描述：分类列表格子，按列表顺序显示每项的图标和名字
 */
public abstract class TypeGridAdapter<T> extends BaseAdapter {
    private Activity activity;
    /**
     * Held by reference, so changes to the caller's list show after notifyDataSetChanged().
     */
    private List<T> items;

    public TypeGridAdapter(Activity activity, List<T> items) {
        this.activity = activity;
        this.items = items;
    }

    protected abstract String getIcon(T item);

    protected abstract String getName(T item);

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.type_grid_item, parent, false);
        }
        T item = items.get(position);
        ImageView img = (ImageView) convertView.findViewById(R.id.type_grid_item_img);
        TextView name = (TextView) convertView.findViewById(R.id.type_grid_item_name);
        // iconOptions shows the default skill icon when the URL is empty or loading fails. Both
        // image and name are set on each bind, so recycled cells show the current item.
        ImageLoader.getInstance().displayImage(getIcon(item), img, ImageConfig.iconOptions);
        name.setText(getName(item));
        return convertView;
    }
}
