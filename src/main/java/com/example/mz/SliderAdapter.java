/*
 * Pager adapter that shows one image page for each drawable id in G.slides. Each page is inflated
 * when the ViewPager asks for it and removed from the container when the pager drops it. Tapping
 * any page starts the Amaken screen from G.activity_main and finishes that activity, so the main
 * activity must be set before a page is tapped.
 */
package com.example.mz;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

public class SliderAdapter extends PagerAdapter
{

    private Context mContext;
    /**
     * The slide array is read once, when the adapter is created; later changes to what G.slides
     * points to are not seen.
     */
    private Integer[] Slides = G.slides;


    public SliderAdapter(Context context)
    {
        mContext = context;
    }





    @Override
    public int getCount()
    {
        // Number of pages equals the number of drawable ids; an empty array gives a pager with no
        // pages.
        return Slides.length;
    }


    @Override
    public boolean isViewFromObject(View view, Object object)
    {
        // Each page's key object is the page view itself, as returned by instantiateItem.
        return view == object;
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent and then added below, because the ViewPager expects the
        // adapter to add the view to the container itself.
        View view = inflater.inflate(R.layout.slider_adapter,null);

        ImageView imageview = (ImageView) view.findViewById(R.id.image_view);


        imageview.setImageResource(Slides[position]);

        container.addView(view);

        // shift the page by its width according to its position
        view.setTranslationX(view.getWidth() * -position);

        // Every page has the same tap action, whatever its position.
        view.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(G.activity_main,Amaken.class);
                G.activity_main.startActivity(intent);
                G.activity_main.finish();

            }
        });


        return view;
    }




    /**
     * Removes the view that instantiateItem added; the object passed in is that view.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
        container.removeView((View) object);
    }

}
