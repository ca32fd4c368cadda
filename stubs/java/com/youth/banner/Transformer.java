// Stand-in for com.youth.banner.Transformer (youth5201314 banner 1.4.x, not served here): the page animations a
// Banner takes in setBannerAnimation, as classes.
package com.youth.banner;

import androidx.viewpager.widget.ViewPager;

import com.youth.banner.transformer.DepthPageTransformer;

public class Transformer {

    public static final Class<? extends ViewPager.PageTransformer> DepthPage = DepthPageTransformer.class;
}
