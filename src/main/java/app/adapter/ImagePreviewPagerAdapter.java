/*
 * Supplies one full-page image view per list item to a ViewPager, loading each image with Glide.
 * The type fixed at construction chooses how an item gives its image URL: 0 reads
 * ModelPhotos.getImg(), and any other value reads ModelImagePreview.getImg(). instantiateItem adds
 * the inflated page to the ViewPager and returns that same view as the page key. That lets
 * isViewFromObject match pages by identity and lets destroyItem remove the key directly.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Priority;

import id.obtalor.android.app.R;
import id.obtalor.android.app.model.ModelImagePreview;
import id.obtalor.android.app.model.ModelPhotos;

import java.util.List;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class ImagePreviewPagerAdapter extends PagerAdapter {
   /**
    * Every element must be of the model class that type selects, or instantiateItem throws
    * ClassCastException.
    */
   public final List items;
   public final Context context;
   public final int type;

   public ImagePreviewPagerAdapter(Context context, List items, int type) {
      super();
      this.type = type;
      this.context = context;
      this.items = items;
   }

   @Override
   public int getCount() {
      // Both branches count the whole list, so the page count equals items.size() for any type.
      int type = this.type;
      List items = this.items;
      switch(type) {
         case 0:
        	 return items.size();
         default:
            return items.size();
      }
   }

   @Override
   public boolean isViewFromObject(View view, Object object) {
      boolean isFromObj = false;
      switch(this.type) {
         case 0:
            if (view == object) {
               isFromObj = true;
            }
            break;
         default:
            if (view == object) {
               isFromObj = true;
            }
      }

      return isFromObj;
   }

   @Override
   public void destroyItem(ViewGroup container, int position, Object object) {
	   // container must be a ViewPager because it is cast before removal. object is the view
	   // returned by instantiateItem.
	   switch(this.type) {
	      case 0:
	         ((ViewPager)container).removeView((View)object);
	         break;
	      default:
	         ((ViewPager)container).removeView((View)object);
	   }
   }

   @Override
   public Object instantiateItem(ViewGroup container, int position) {
      // Shared by both branches: loads run at immediate priority and cache both the original and
      // the transformed data on disk.
      Priority priority = Priority.IMMEDIATE;
	   DiskCacheStrategy diskCacheStrategy = DiskCacheStrategy.ALL;
      LayoutInflater inflater = (LayoutInflater)this.context.getSystemService("layout_inflater");
      View itemView = null;
      ImageView imageView = null;
      View view = null;
      switch(this.type) {
         case 0:
            itemView = inflater.inflate(R.layout.item_imagepreview, null);
            imageView = (ImageView) itemView.findViewById(R.id.iv_banner);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The outline colour shows while the image loads and again if the load fails. The
            // memory cache stays enabled and the crossfade animation is off.
            Glide.with(this.context).load(((ModelPhotos)this.items.get(position)).getImg())
                  .apply(((((((((((RequestOptions.placeholderOf(R.color.outline))
                  .centerCrop()).error(R.color.outline)).diskCacheStrategy(diskCacheStrategy)).skipMemoryCache(false)).dontTransform()).dontAnimate()).priority(priority)).encodeFormat(Bitmap.CompressFormat.PNG)).centerInside())
                  .override(imageView.getWidth(), imageView.getHeight())).into(imageView);
            ((ViewPager)container).addView(itemView, 0);
            break;
         default:
        	view = inflater.inflate(R.layout.item_imagepreview, null);
            imageView = (ImageView) view.findViewById(R.id.iv_banner);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(this.context).load(((ModelImagePreview)this.items.get(position)).getImg())
                  .apply(((((((((((RequestOptions.placeholderOf(R.color.outline))
                  .centerCrop()).error(R.color.outline)).diskCacheStrategy(diskCacheStrategy)).skipMemoryCache(false)).dontTransform()).dontAnimate()).priority(priority)).encodeFormat(Bitmap.CompressFormat.PNG)).centerInside())
                  .override(imageView.getWidth(), imageView.getHeight())).into(imageView);
            ((ViewPager)container).addView(view, 0);
      }

      Object obj2;
      // Returns the view from whichever branch ran, because the other variable stays null. This
      // view is the key that is later passed to destroyItem.
      switch(this.type) {
         case 0:
        	obj2 = itemView;
        	break;
         default:
        	obj2 = view;
      }

      return obj2;
   }
}
