/*
 * Lists remote buttons by name and, when one is tapped, sends that button's getText() value to the
 * OnItemClick listener instead of its position. Each row shows Remote.getName(). The list
 * reference is kept exactly as given.
 */
package zenrafen.com.tvremote.adapter;

import zenrafen.com.tvremote.R;
import zenrafen.com.tvremote.model.Remote;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class RemoteButtonRecycleAdapter extends RecyclerView.Adapter<RemoteButtonRecycleAdapter.DeviceViewHolder> {
  Context context;
  private OnItemClick onItemClickListener;

  public interface OnItemClick {
    /**
     * code is the getText() value of the tapped row's Remote.
     */
    void onNavigationItemClick(View v, String code);
  }

  ArrayList<Remote> remoteList;


  public RemoteButtonRecycleAdapter(Context context, OnItemClick clickListener,ArrayList<Remote> remoteList) {

    this.context = context;
    this.onItemClickListener = clickListener;
    this.remoteList=remoteList;
  }

  @NonNull
  @Override
  public DeviceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.remote_item, parent, false);
    return new DeviceViewHolder(rootView, onItemClickListener);
  }

  @Override
  public void onBindViewHolder(@NonNull DeviceViewHolder holder, int position) {
    Remote  remote=remoteList.get(position);
    holder.txt.setText(remote.getName());

  }

  @Override
  public int getItemCount() {
    return remoteList.size();
  }

  /**
   * Inner, not static, so the click handler can read the adapter's current remoteList.
   */
  class DeviceViewHolder extends RecyclerView.ViewHolder {
    LinearLayout layout;
    TextView txt;
    private final OnItemClick onItemClickListener;

    DeviceViewHolder(View rootView, OnItemClick onItemClickListener) {
      super(rootView);
      this.onItemClickListener = onItemClickListener;
      txt = rootView.findViewById(R.id.text);
      layout = rootView.findViewById(R.id.layout);
      layout.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // The adapter position is read at click time, so a recycled holder reports the Remote of
          // the row it currently shows.
          onItemClickListener.onNavigationItemClick(v, remoteList.get(getAdapterPosition()).getText());
        }
      });
    }
  }


}
