/*
 * Displays UserDTO rows through ListAdapter, and each holder wraps one inflated
 * ListItemUserSearchResultBinding. Binding sets the username, has Glide load the small avatar URL
 * cropped to a circle, and attaches the click to the row container. UserDiffCallback keys rows on
 * userId and redraws them when the name or avatar URLs differ.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ListItemUserSearchResultBinding
import com.bumptech.glide.Glide
import com.laequitacion.app.R
import com.ralvanix.xfnativeclient.sharedcode.model.xfdto.UserDTO

/**
 * Users found by a recipient search: avatar and name; a tap hands the user to [onUserClick].
 */
class UsersAdapter(
    private val onUserClick: (UserDTO) -> Unit
) : ListAdapter<UserDTO, UsersAdapter.UserViewHolder>(UserDiffCallback()) {

    class UserViewHolder(val binding: ListItemUserSearchResultBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder {
        /**
         * attachToParent is false because RecyclerView attaches the row itself. Parent is still
         * passed so the row's layout params are resolved against it.
         */
        val binding = ListItemUserSearchResultBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return UserViewHolder(binding)
    }

    override fun onBindViewHolder(holder: UserViewHolder, position: Int) {
        val user = getItem(position)
        holder.binding.name.text = user.username
        // Glide is bound to the avatar view. The placeholder drawable shows until the image
        // arrives.
        Glide.with(holder.binding.avatar)
            .load(user.avatarUrls.s)
            .placeholder(R.drawable.avatar_placeholder)
            .circleCrop()
            .into(holder.binding.avatar)
        // The listener captures the user of this bind, so a recycled holder reports whichever user
        // it was bound to last.
        holder.binding.container.setOnClickListener { onUserClick(user) }
    }

    override fun getItemCount(): Int = currentList.size

    private class UserDiffCallback : DiffUtil.ItemCallback<UserDTO>() {
        override fun areItemsTheSame(oldItem: UserDTO, newItem: UserDTO) = oldItem.userId == newItem.userId

        /**
         * Other UserDTO fields are not compared, so a change in them leaves the drawn row as it
         * is.
         */
        override fun areContentsTheSame(oldItem: UserDTO, newItem: UserDTO) =
            oldItem.username == newItem.username && oldItem.avatarUrls == newItem.avatarUrls
    }
}
