/*
 * Supplies the pages of a swipeable image banner, one page per drawable in images. instantiateItem inflates
 * swipe_image, puts the drawable for that position into its image_view, adds the view to the
 * container and returns the view itself as the page key. Because the view is its own key, isViewFromObject
 * compares view and key by identity.
 */
package app.callbacks;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.pritador.game.ten.R;

import androidx.viewpager.widget.PagerAdapter;

public class BannerPagerAdapter extends PagerAdapter {

    public Context context;

    public LayoutInflater inflater;
    public int[] images = {R.drawable.slide_o};

    public BannerPagerAdapter(Context ctx) {
        context = ctx;
    }

    /**
     * Nothing is removed here, so every page created by instantiateItem stays a child of the container.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Pages are left in the container
    }

    @Override
    public int getCount() {
        // Return the number of items to display
        return images.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Check if the view passed as the first argument
        //  is from the object (the key) passed as the second
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = inflater.inflate(R.layout.swipe_image, container, false);

        ImageView imageView = (ImageView) view.findViewById(R.id.image_view);

        imageView.setImageResource(images[position]);

        container.addView(view);

        return view;
    }
}
