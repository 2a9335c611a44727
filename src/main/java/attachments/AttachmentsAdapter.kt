package attachments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ListItemAttachmentBinding
import com.ralvanix.xfnativeclient.sharedcode.model.media.CustomSelectedMedia

/**
 * The media picked for a new thread, post or conversation. A tap on a row asks [onDelete] about
 * that item; the upload mark shows once the item is uploaded. [remove] also takes the item out of
 * the screen's list given to [updateItems], which is what gets posted.
 */
class AttachmentsAdapter(
    private val onDelete: (CustomSelectedMedia) -> Unit
) : RecyclerView.Adapter<AttachmentsAdapter.AttachmentViewHolder>() {

    private val items = mutableListOf<CustomSelectedMedia>()
    private var picked: MutableList<CustomSelectedMedia> = items

    class AttachmentViewHolder(val binding: ListItemAttachmentBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttachmentViewHolder {
        val binding = ListItemAttachmentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AttachmentViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AttachmentViewHolder, position: Int) {
        val media = items[position]
        holder.binding.attachmentView.bindMedia(media)
        holder.binding.uploadedImage.visibility = if (media.uploaded) View.VISIBLE else View.GONE
        holder.binding.attachmentView.setOnClickListener { onDelete(media) }
    }

    override fun getItemCount(): Int = items.size

    fun updateItems(newItems: MutableList<CustomSelectedMedia>) {
        picked = newItems
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    fun remove(media: CustomSelectedMedia) {
        val index = items.indexOf(media)
        if (index >= 0) {
            items.removeAt(index)
            picked.remove(media)
            notifyItemRemoved(index)
        }
    }

    fun indexOf(media: CustomSelectedMedia): Int = items.indexOf(media)
}
