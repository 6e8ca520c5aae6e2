/*
 * Full-screen image viewer. It reads a list of image models, a start index and an optional
 * ImageSize from the launching intent, and shows the images in a ViewPager. An inner adapter
 * inflates one zoomable PhotoView per page, and a "current/total" text follows the selected page.
 * A photo tap, the close text or any key press all end the screen through one method that finishes
 * with a fade transition. The extras are read in initBeForContentView, so imgUrls must be set
 * before initView and initData call size() on it.
 */
package com.ralneno.rentinga.ui.activity;

import android.content.Context;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.ralneno.rentinga.R;
import com.ralneno.rentinga.base.BaseActivity;
import com.ralneno.rentinga.model.MJImageModel;
import com.ralneno.rentinga.utils.GlideUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HwImagePagerActivity extends BaseActivity {
    @BindView(R.id.pager)
    ViewPager viewPager;
    @BindView(R.id.tvNumberIndicator)
    TextView tvNumberIndicator;
    @BindView(R.id.tvClose)
    TextView tvClose;
    /**
     * Filled from the intent extra. Its size feeds the indicator text, and it is handed to the
     * adapter as the page data.
     */
    private ArrayList<MJImageModel> imgUrls;
    /**
     * The extra keys are plain string literals held per instance, so a launcher must put the list,
     * the index and the ImageSize under these same strings.
     */
    private String INTENT_IMG_URLS = "img_urls";
    private String INTENT_POSITION = "position";
    private String INTENT_IMAGE_SIZE = "image_size";

    public ImageSize imageSize;
    private List<View> guideViewList = new ArrayList<View>();
    private int startPos;


    @Override
    protected void initBeForContentView() {
        super.initBeForContentView();
        // Defaults to 0, the first page, when no position extra was supplied.
        startPos = getIntent().getIntExtra(INTENT_POSITION, 0);
        imgUrls = (ArrayList<MJImageModel>) getIntent().getSerializableExtra(INTENT_IMG_URLS);
        imageSize = (ImageSize) getIntent().getSerializableExtra(INTENT_IMAGE_SIZE);
    }

    @Override
    public void initView() {
        // Starting text for page one. If startPos is not 0, the later setCurrentItem call fires
        // onPageSelected and replaces it.
        tvNumberIndicator.setText("1/" + imgUrls.size());
    }

    @Override
    public void initData() {
        final ImageAdapter imagePagerAdapter = new ImageAdapter(this);
        imagePagerAdapter.setDatas(imgUrls);
        imagePagerAdapter.setImageSize(imageSize);
        viewPager.setAdapter(imagePagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                int length = guideViewList.size();
                for (int i = 0; i < length; i++) {
                    guideViewList.get(i).setSelected(i == position);
                }
                // Positions are zero-based, so selecting position 2 of five images shows "3/5".
                tvNumberIndicator.setText((position + 1) + "/" + imgUrls.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Called after the listener is attached so that a nonzero start position also updates the
        // indicator. ViewPager clamps an index past the end to the last page.
        viewPager.setCurrentItem(startPos);
    }

    @Override
    public void initListener() {
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSingleClickAction();
            }
        });
    }

    private void onSingleClickAction() {
        finish();
        overridePendingTransition( R.anim.anim_image_fade_in, R.anim.anim_image_fade_out);
    }


    /**
     * Any exception thrown while delivering the touch event is printed, and the event is reported
     * as not handled instead of propagating.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        try {
            return super.dispatchTouchEvent(event);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Each page is a whole inflated layout. instantiateItem adds the layout to the container and
     * returns it as the page key, isViewFromObject matches by equality with that same view, and
     * destroyItem removes it again.
     */
    private class ImageAdapter extends PagerAdapter {
        private ImageSize imageSize;
        private List<MJImageModel> datas = new ArrayList<MJImageModel>();
        private LayoutInflater inflater;
        ImageAdapter(Context context) {
            this.context = context;
            inflater = LayoutInflater.from(context);
        }
        /**
         * A null list is ignored, so datas keeps its previous list (empty at first). Otherwise the
         * caller's list object itself is kept.
         */
        void setDatas(List<MJImageModel> datas) {
            if (datas != null) {
                this.datas = datas;
            }
        }
        void setImageSize(ImageSize imageSize) {
            this.imageSize = imageSize;
        }

        @Override
        public int getCount() {
            return datas == null ? 0 : datas.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view.equals(object);
        }

        /**
         * Both state hooks do nothing, so the pager keeps no adapter state when the activity is
         * recreated.
         */
        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        @Override
        public Parcelable saveState() {
            return null;
        }


        private Context context;
        private ImageView smallImageView = null;

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // Inflated without attaching, so the explicit addView below adds it to the container
            // once.
            View imageLayout = inflater.inflate(R.layout.hw_item_pager_image, container, false);
            if (imageLayout != null) {
                final ImageView imageView = imageLayout.findViewById(R.id.image);
                MJImageModel model = datas.get(position);
                // The cast needs the R.id.image view in hw_item_pager_image to be a PhotoView; any
                // other type throws ClassCastException.
                PhotoView photoView = (PhotoView) imageView;
                photoView.setOnPhotoTapListener(new OnPhotoTapListener() {

                    @Override
                    public void onPhotoTap(ImageView view, float x, float y) {
                        onSingleClickAction();
                    }
                });

                // Returning false leaves long presses unconsumed.
                photoView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        return false;
                    }
                });
                GlideUtils.getInstance().load(context, model.getUri(), imageView, R.mipmap.mj_mojo_image_is_null_bg);
                container.addView(imageLayout);
            }
            return imageLayout;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }


    @Override
    protected void onDestroy() {
        guideViewList.clear();
        super.onDestroy();
    }

    /**
     * Serializable so it can travel as an intent extra. It is a plain width/height pair with
     * setters.
     */
    public static class ImageSize implements Serializable {

        private int width;
        private int height;

        public ImageSize(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }
    }

    /**
     * Every key, not only Back, closes the viewer before the default key handling runs.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        onSingleClickAction();
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_imagepager;
    }
}
