/*
 * ListView adapter that shows each string of a fixed array as one row, reusing row views through a
 * cached view holder.
 */
package zenrafen.com.tvremote.adapter;

import zenrafen.com.tvremote.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

public class TvListAdapter extends BaseAdapter {
    Context context;
    String[] tvTitle;
    public TvListAdapter(Context context, String[] tvTitle) {
        this.context=context;
        this.tvTitle=tvTitle;
    }

    @Override
    public int getCount() {
        return tvTitle.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the title string itself.
        return tvTitle[position];
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so position is the only row identifier this adapter provides.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
         ViewHolder holder;
         LayoutInflater layoutInflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A row is inflated only when the ListView offers no recycled view. The holder is stored
        // in the view's tag so later reuse skips findViewById.
        if (convertView == null) {
            convertView=layoutInflater.inflate(R.layout.custom_tvlist_layout,parent,false);
            holder=new ViewHolder();
            holder.textView=convertView.findViewById(R.id.tvName);
            convertView.setTag(holder);
        }else {
            holder=(ViewHolder)convertView.getTag();
        }
        // The text is set on both paths, because a recycled view still shows its previous row's
        // title.
        holder.textView.setText(tvTitle[position]);
       return convertView;
    }

    class ViewHolder{
       TextView textView;
    }
}
