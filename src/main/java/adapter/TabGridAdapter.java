/*
 * Feeds a grid with one cell per HomeTabBean, showing each tab's icon resource and title in a
 * reused or newly inflated item layout.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenritor.R;
import com.fenritor.model.HomeTabBean;

import java.util.List;

/**
 * The home service grid: an icon and a title per tab.
 */
public class TabGridAdapter extends BaseAdapter {
    private final Context context;
    private final List<HomeTabBean> tabs;

    public TabGridAdapter(Context context, List<HomeTabBean> tabs, String filter) {
        this.context = context;
        this.tabs = tabs;
    }

    @Override
    public int getCount() {
        return tabs.size();
    }

    @Override
    public HomeTabBean getItem(int position) {
        return tabs.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The tab's own id is returned rather than its position, so an id stays with its tab if
        // the list order changes.
        return tabs.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused and only its icon and title are reset; a new cell is inflated
        // with attachToRoot false because the grid adds it itself.
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(R.layout.item_tab, parent, false);
        ((ImageView) view.findViewById(R.id.tab_icon)).setImageResource(tabs.get(position).getIcon());
        ((TextView) view.findViewById(R.id.tab_title)).setText(tabs.get(position).getTitle());
        return view;
    }
}
