/*
 * Shows brand names in a RecyclerView, reports row taps to an OnItemClick listener by position,
 * and supports search through an Android Filter. It keeps two lists. brandList is the caller's
 * list object; it is displayed and is rewritten in place by the filter. fullBrandList is a copy
 * taken at construction, and every search runs against it. filterList instead swaps in a different
 * list object.
 */
package zenrafen.com.tvremote.adapter;

import zenrafen.com.tvremote.R;
import zenrafen.com.tvremote.model.BrandList;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class DeviceListRecycleAdapter extends RecyclerView.Adapter<DeviceListRecycleAdapter.DeviceViewHolder> implements Filterable {
  Context context;
  /**
   * Handed to every view holder; it receives the adapter position of the tapped row.
   */
  private OnItemClick onItemClickListener;

  public interface OnItemClick {
    void onNavigationItemClick(View v, int position);
  }

  ArrayList<BrandList> brandList;
  /**
   * Snapshot that nothing in this class modifies after construction, so emptying brandList during
   * a search never loses entries.
   */
  ArrayList<BrandList> fullBrandList;

  public DeviceListRecycleAdapter(Context context, OnItemClick clickListener, ArrayList<BrandList> brandList) {

    this.context = context;
    this.onItemClickListener = clickListener;
    this.brandList = brandList;
    // The copy has to be made here, before any search, because publishResults clears brandList.
    fullBrandList = new ArrayList<>(brandList);
  }

  @NonNull
  @Override
  public DeviceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_list_item, parent, false);
    return new DeviceViewHolder(rootView, onItemClickListener);
  }

  @Override
  public void onBindViewHolder(@NonNull DeviceViewHolder holder, int position) {
    holder.txt.setText(brandList.get(position).getBrand());

  }

  @Override
  public int getItemCount() {
    return brandList.size();
  }

  /**
   * Replaces the displayed list reference. After this call brandList is no longer the caller's
   * list, and later filter results are written into the new list.
   */
  public void filterList(ArrayList<BrandList> filterList) {
    brandList = filterList;
    notifyDataSetChanged();
  }

  class DeviceViewHolder extends RecyclerView.ViewHolder {
    RelativeLayout layout;
    TextView txt;
    private final OnItemClick onItemClickListener;

    DeviceViewHolder(View rootView, OnItemClick onItemClickListener) {
      super(rootView);
      this.onItemClickListener = onItemClickListener;
      txt = rootView.findViewById(R.id.tvDeviceName);
      layout = rootView.findViewById(R.id.layout);
      layout.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // getAdapterPosition() gives -1 (NO_POSITION) while the row is being removed; such a
          // tap is not passed on.
          if (getAdapterPosition() != RecyclerView.NO_POSITION) onItemClickListener.onNavigationItemClick(v, getAdapterPosition());
        }
      });
    }
  }


  @Override
  public Filter getFilter() {
    return brandFilter;
  }


  /**
   * Per the Filter contract, performFiltering runs on a worker thread and publishResults on the UI
   * thread.
   */
  private Filter brandFilter = new Filter() {
    @Override
    protected FilterResults performFiltering(CharSequence charSequence) {
      List<BrandList> filterList = new ArrayList<>();
      // A null or empty query restores every brand from the snapshot.
      if (charSequence == null || charSequence.length() == 0) {
        filterList.addAll(fullBrandList);
      } else {
        // The query is lowercased and trimmed, then matched as a substring. For example " NY"
        // matches "Sony".
        String filterPattern = charSequence.toString().toLowerCase().trim();
        for (BrandList item : fullBrandList) {
          if (item.getBrand().toLowerCase().contains(filterPattern)) {
            filterList.add(item);
          }
        }
      }
      FilterResults results = new FilterResults();
      results.values = filterList;

      return results;
    }

    @Override
    protected void publishResults(CharSequence charSequence, FilterResults results) {
      // Clearing and refilling the same list object keeps the caller's shared reference in step
      // with what is shown, so row positions index the same entries in both.
      brandList.clear();
      brandList.addAll((List) results.values);
      notifyDataSetChanged();
    }
  };
}
