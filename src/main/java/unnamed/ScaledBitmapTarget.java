/*
 * Glide target that shows a loaded bitmap and then resizes the ImageView to full parent width,
 * with a height that keeps the bitmap's aspect ratio.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.request.target.ImageViewTarget;

public class ScaledBitmapTarget extends ImageViewTarget<Bitmap> {
    private ImageView imageView;
    public ScaledBitmapTarget(ImageView view) {
        super(view);
        this.imageView=view;
    }

    @Override
    protected void setResource(Bitmap resource) {
        view.setImageBitmap(resource);
        if (resource!=null){
            int width = resource.getWidth();
            int height = resource.getHeight();
            // 按控件宽度等比缩放图片高度
            float layoutScale =(float)(imageView.getWidth()*0.1)/(float)(width*0.1);
            height = (int)(height*layoutScale);
            // These params are RelativeLayout params, which assumes the view's parent is a
            // RelativeLayout.
            RelativeLayout.LayoutParams lp=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,height);
            lp.bottomMargin=10;
            imageView.setLayoutParams(lp);
        }
    }

}
