package adapters;

import android.widget.BaseAdapter;

/**
 * A list adapter whose rows are addressed by position; subclasses give the count and the views.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

    @Override
    public T getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The row id is the position itself, so a row's id changes when rows move.
        return position;
    }
}
