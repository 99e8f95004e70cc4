/*
 * Lists the providers of a casino category (ActivityWacGameProviderList, reply type "0"): one row
 * per GameItem with the provider's name (time) and image (status). A tap opens ActivityWacGameList
 * for that provider, with the category (parent) as game_type, the provider id (bazar) and name.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import model.GameItem;

import com.bumptech.glide.Glide;
import com.pritador.game.ten.R;
import com.pritador.project.sm.ActivityWacGameList;

import java.util.List;

import network.ApiClient;

public class GameProviderAdapter extends RecyclerView.Adapter<GameProviderAdapter.ProviderViewHolder> {

    public List<GameItem> items;
    public Context context;

    public GameProviderAdapter(List<GameItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public ProviderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_game_provider, parent, false);
        return new ProviderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ProviderViewHolder holder, int position) {
        final GameItem item = items.get(position);
        holder.nameText.setText(item.time);
        Glide.with(context).load(ApiClient.backend(item.status)).into(holder.providerImage);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ActivityWacGameList.class);
                intent.putExtra("game_type", item.parent);
                intent.putExtra("provider_type", item.parent);
                intent.putExtra("provider_id", item.bazar);
                intent.putExtra("provider_name", item.time);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ProviderViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public ImageView providerImage;

        public ProviderViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.txt_provider_name);
            providerImage = itemView.findViewById(R.id.img_provider);
        }
    }
}
