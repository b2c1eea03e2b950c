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

/**
 * Brand list with a case-insensitive search that can always return to the full list.
 */
public class DeviceListRecycleAdapter extends RecyclerView.Adapter<DeviceListRecycleAdapter.DeviceViewHolder> implements Filterable {
  Context context;
  private OnItemClick onItemClickListener;

  public interface OnItemClick {
    void onNavigationItemClick(View v, int position);
  }

  ArrayList<BrandList> exampleList;
  ArrayList<BrandList> exampleListFull;

  public DeviceListRecycleAdapter(Context context, OnItemClick clickListener, ArrayList<BrandList> exampleList) {

    this.context = context;
    this.onItemClickListener = clickListener;
    // Kept by reference, not copied: filtering changes the caller's list too.
    this.exampleList = exampleList;
    // Unfiltered snapshot taken once here; later changes to the caller's list are not seen by the
    // filter.
    exampleListFull = new ArrayList<>(exampleList);
  }

  @NonNull
  @Override
  public DeviceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_list_item, parent, false);
    return new DeviceViewHolder(rootView, onItemClickListener);
  }

  @Override
  public void onBindViewHolder(@NonNull DeviceViewHolder holder, int position) {
    holder.txt.setText(exampleList.get(position).getBrand());

  }

  @Override
  public int getItemCount() {
    return exampleList.size();
  }

  public void filterList(ArrayList<BrandList> filterList) {
    exampleList = filterList;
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
    return exampleFilter;
  }


  private Filter exampleFilter = new Filter() {
    @Override
    protected FilterResults performFiltering(CharSequence charSequence) {
      List<BrandList> filterList = new ArrayList<>();
      if (charSequence == null || charSequence.length() == 0) {
        filterList.addAll(exampleListFull);
      } else {
        // Query is lower-cased and trimmed, then matched anywhere in the brand: "sam" and " Sam "
        // both match "Samsung".
        String filterPattern = charSequence.toString().toLowerCase().trim();
        for (BrandList item : exampleListFull) {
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
      // Runs on the UI thread; clear and addAll keep the same list object, so the activity's
      // reference stays in step.
      exampleList.clear();
      exampleList.addAll((List) results.values);
      notifyDataSetChanged();
    }
  };
}
