/*
 * Turns a list of Remote entries into a grid of tappable buttons: each row shows an entry's name,
 * gets a red, yellow or plain background chosen from that name, and on tap hands the entry's text
 * to the onItemClick callback that the owning screen sets. The three background drawables are
 * loaded as view holders are created and are shared by the rows.
 */
package zenrafen.com.tvremote.adapter

import zenrafen.com.tvremote.R
import zenrafen.com.tvremote.model.Remote
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

class HomeTheateradapter(private val context: Context, private val mList: List<Remote>) :
    RecyclerView.Adapter<HomeTheateradapter.ViewHolder>() {
    /**
     * Receives the tapped entry's text; while it is unset, taps only write a debug log.
     */
    var onItemClick: ((String) -> Unit)? = null
    var yellowShape: Drawable? = null
    var remote: Remote? = null
    var redShape: Drawable? = null
    var rectangleShape: Drawable? = null
    // create new views
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // inflates the remote_item view
        // that is used to hold list item
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.remote_item, parent, false)
        // These are reloaded on every holder creation, so every row uses whichever instances were
        // loaded last.
        yellowShape=context.getDrawable(R.drawable.rectangularbtnyellow)
        redShape=context.getDrawable(R.drawable.rectangularbtnred)
         rectangleShape= context.getDrawable(R.drawable.rectangle_shape)
        return ViewHolder(view)
    }

    // binds the list items to a view
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // This field is overwritten on each bind, so it only reflects the most recently bound row;
        // the click listener uses the value passed to bind, not this field.
        remote = mList[position]

        // sets the text to the textview from our itemHolder class
        holder.bind(remote)
        holder.textView.text = remote?.name
        // Names compare case-insensitively: "power" gets red, "vol+" or "Vol-" gets yellow, and
        // anything else, a null name included, gets the plain rectangle.
        if(remote?.name.equals("POWER", true)){

            holder.llButton.setBackground(redShape)
        }else if(remote?.name.equals("VOL-", true)||remote?.name.equals("VOL+", true)){
            holder.llButton.setBackground(yellowShape)
        }else{
            holder.llButton.setBackground(rectangleShape)
        }
    }

    // return the number of the items in the list
    override fun getItemCount(): Int {
        return mList.size
    }

    // Holds the views of a remote button
    inner class ViewHolder(ItemView: View) : RecyclerView.ViewHolder(ItemView) {
        val textView: TextView = itemView.findViewById(R.id.text)
        val llButton: LinearLayout = itemView.findViewById(R.id.layout)
        fun bind(remote: Remote?) {
            // Rebinding a recycled holder replaces this listener, so a tap always reports the
            // entry bound last to this holder.
            itemView.setOnClickListener {
                if (remote != null && onItemClick != null) {
                    onItemClick?.invoke(remote.text!!)
                } else {
                    Log.d("RemoteItemAdapter", "Remote item or onItemClick is null")
                }
            }
        }
    }
}
