/*
 * Lists the games of a WAC casino list (ActivityWacSsg, ActivityWacGameList and the provider list when
 * the reply holds games): one row per GameItem with its name (bazar) and image (status); a tap
 * goes through WacGameClickListener to the game's web view.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import model.GameItem;

import com.bumptech.glide.Glide;
import com.pritador.game.ten.R;

import java.util.List;

import network.ApiClient;

public class GameListAdapter extends RecyclerView.Adapter<GameListAdapter.GameViewHolder> {

    public List<GameItem> items;
    public Context context;

    public GameListAdapter(List<GameItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public GameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_game_list, parent, false);
        return new GameViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GameViewHolder holder, int position) {
        GameItem item = items.get(position);
        holder.nameText.setText(item.bazar);
        Glide.with(context).load(ApiClient.backend(item.status)).into(holder.gameImage);
        holder.itemView.setOnClickListener(new WacGameClickListener(this, item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class GameViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public ImageView gameImage;

        public GameViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.txt_game_name);
            gameImage = itemView.findViewById(R.id.img_game);
        }
    }
}
