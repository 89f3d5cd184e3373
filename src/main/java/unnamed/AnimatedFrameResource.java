package unnamed;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;

import java.util.ArrayList;
import java.util.List;

public class AnimatedFrameResource implements Resource<AnimatedFrameDrawable> {
    private AnimatedFrameDrawable drawable;
    private DrawableTransform transformation;
    private byte[] data;
    private final List<AnimatedFrameDrawable> copies = new ArrayList<>();

    public AnimatedFrameResource(AnimatedFrameDrawable drawable, byte[] data) {
        this.drawable = drawable;
        this.data = data;
    }

    @Override
    @NonNull
    public AnimatedFrameDrawable get() {
        // Each call decodes a new drawable from the stored bytes, with the same config and any
        // transform, kept so recycle() frees it too; if that throws, the shared original is
        // returned.
        try {
            AnimatedFrameDrawable newDrawable = new AnimatedFrameDrawable(data);
            newDrawable.setConfig(drawable.getConfig());
            if (null != transformation) {
                newDrawable.setTransform(transformation);
            }
            copies.add(newDrawable);
            return newDrawable;
        }catch (Exception e){
            e.printStackTrace();
        }
        return drawable;
    }

    @Override
    @NonNull
    public Class<AnimatedFrameDrawable> getResourceClass() {
        return AnimatedFrameDrawable.class;
    }

    @Override
    public int getSize() {
        // Size is taken from the original drawable, not from the copies get() returns.
        return (int) drawable.getByteSize();
    }

    @Override
    public void recycle() {
        drawable.stop();
        drawable.recycle();
        for (AnimatedFrameDrawable copy : copies) {
            copy.recycle();
        }
    }
}
