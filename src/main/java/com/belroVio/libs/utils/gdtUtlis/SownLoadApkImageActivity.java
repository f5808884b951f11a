/*
 * Shows an image from a URL passed in its start intent, scaled to the screen width with its aspect
 * ratio kept. newIntent puts the URL under the "imageUrl" extra, and afterCreate reads it back,
 * finds the ImageView in the layout that getLayoutId supplies, and resizes that view once Glide
 * delivers the drawable.
 */
package com.belroVio.libs.utils.gdtUtlis;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.belroVio.libs.base.ui.BaseActivity;
import com.lib.cooby.R;

public class SownLoadApkImageActivity extends BaseActivity {
    private ImageView imageView;

    public static void newIntent(Activity activity, String url) {
        Intent intent = new Intent(activity, SownLoadApkImageActivity.class);
        intent.putExtra("imageUrl", url);
        activity.startActivity(intent);
    }

    @Override
    protected void afterCreate() {
        String url = getIntent().getStringExtra("imageUrl");
        imageView = (ImageView) findViewById(R.id.im_sownload);
        Glide.with(this).load(url).into(new SimpleTarget<GlideDrawable>() {
            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                int h = PxUtils.getDeviceHeightInPixel(SownLoadApkImageActivity.this.mContext);
                imageView.setImageDrawable(resource);
                // 按屏幕宽度等比缩放图片
                int w = PxUtils.getDeviceWidthInPixel(SownLoadApkImageActivity.this.mContext);
                // The scale factor maps the drawable's minimum width onto the screen width, and
                // the height is multiplied by the same factor. Example: a screen 1080 wide and an
                // image 540 by 960 give a factor of 2.0 and a 1080 by 1920 view.
                float v = (float) w / resource.getMinimumWidth();
                int w1 = (int) (resource.getMinimumWidth() * v);
                int h1 = (int) (resource.getMinimumHeight() * v);

                ViewGroup.LayoutParams params = imageView.getLayoutParams();
                params.width = w1;
                params.height = h1;
                imageView.setLayoutParams(params);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sownload_apk_image;
    }
}
