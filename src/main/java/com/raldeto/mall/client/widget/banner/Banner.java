/*
 * The chained setters only store values; start() then builds a fresh adapter and indicator from
 * the current list and reschedules auto play, and update() does both. Auto play is one runnable on
 * the view's own queue that reposts itself. It is cleared before each reschedule and on detach and
 * restarted on attach, so repeated calls do not stack it. The page-change listener keeps the dot
 * for the current page selected.
 */
package com.raldeto.mall.client.widget.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.raldeto.common.util.UIUtil;
import com.raldeto.mall.client.R;
import com.raldeto.mall.client.widget.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Image pager with a dot indicator that moves to the next page every 3 s while auto play is on.
 */
public class Banner extends FrameLayout {
    private static final long DELAY = 3000;
    private ViewPager mPager;
    private LinearLayout mIndicator;
    /**
     * The element type is left to the image loader, which receives each element as an Object.
     */
    private List<?> mImages = new ArrayList<>();
    private boolean mAutoPlay = true;
    private BannerImageLoader mImageLoader;
    private OnBannerListener mListener;

    private final Runnable mPlayTask = new Runnable() {
        @Override
        public void run() {
            // Wraps after the last page: with 3 images, page 2 goes to 0. play posts this only
            // when there is more than one image.
            mPager.setCurrentItem((mPager.getCurrentItem() + 1) % mImages.size());
            postDelayed(this, DELAY);
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new ViewPager(context);
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicator = new LinearLayout(context);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = UIUtil.dp2px(context, 8);
        addView(mIndicator, lp);
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < mIndicator.getChildCount(); i++) {
                    mIndicator.getChildAt(i).setSelected(i == position);
                }
            }
        });
    }

    public Banner setImages(List<?> images) {
        // A null list becomes empty, so the adapter reports zero pages.
        mImages = images == null ? new ArrayList<>() : images;
        return this;
    }

    public Banner isAutoPlay(boolean autoPlay) {
        mAutoPlay = autoPlay;
        return this;
    }

    public Banner setImageLoader(BannerImageLoader imageLoader) {
        mImageLoader = imageLoader;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        mListener = listener;
        return this;
    }

    public Banner start() {
        // A new adapter on each call makes the pager rebuild every page from the current list.
        mPager.setAdapter(new ImageAdapter());
        mIndicator.removeAllViews();
        int size = UIUtil.dp2px(getContext(), 6);
        // The size check in the loop condition leaves one image or an empty list with no dots.
        for (int i = 0; mImages.size() > 1 && i < mImages.size(); i++) {
            View dot = new View(getContext());
            dot.setBackgroundResource(R.drawable.banner_indicator);
            dot.setSelected(i == 0);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            // Half the dot size on each side puts one dot's width between neighbours, so 6 dp dots
            // sit 6 dp apart.
            lp.leftMargin = lp.rightMargin = size / 2;
            mIndicator.addView(dot, lp);
        }
        play();
        return this;
    }

    public void update(List<?> images) {
        setImages(images).start();
    }

    private void play() {
        // Cleared first so repeated start or attach calls leave one pending task.
        removeCallbacks(mPlayTask);
        if (mAutoPlay && mImages.size() > 1) {
            postDelayed(mPlayTask, DELAY);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        play();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the reposting loop while the view is off screen.
        removeCallbacks(mPlayTask);
        super.onDetachedFromWindow();
    }

    private class ImageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mImages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so identity comparison
            // suffices.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Without a loader the page stays an empty image, though it can still be clicked.
            if (mImageLoader != null) {
                mImageLoader.displayImage(getContext(), mImages.get(position), imageView);
            }
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        // position is the page index, which is also the index into the image list.
                        mListener.OnBannerClick(position);
                    }
                }
            });
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
