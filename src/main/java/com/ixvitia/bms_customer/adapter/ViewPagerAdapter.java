/*
 * Pages are built on demand: instantiateItem inflates an ImageView, starts its image load, adds it
 * to the pager and returns the view itself as the page key; destroyItem removes that view again.
 */
package com.ixvitia.bms_customer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.ixvitia.bms_customer.R;
import com.ixvitia.bms_customer.utils.AppUtils;

import java.util.List;

/**
 * Pages the home banners: one image per URL.
 */
public class ViewPagerAdapter extends PagerAdapter {
    private List<String> bannerUrls;
    private Context context;

    public ViewPagerAdapter(Context context, List<String> bannerUrls) {
        this.context = context;
        this.bannerUrls = bannerUrls;
    }

    @Override
    public int getCount() {
        return bannerUrls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This identity check holds because instantiateItem returns the page's own view as its
        // key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The layout's root must be an ImageView, or this cast fails.
        ImageView bannerIV = (ImageView) LayoutInflater.from(context).inflate(R.layout.view_pager_item, container, false);
        AppUtils.loadImage(context, bannerUrls.get(position), bannerIV);
        container.addView(bannerIV);
        return bannerIV;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view added in instantiateItem; without it the pager would keep a stale page.
        container.removeView((View) object);
    }
}
