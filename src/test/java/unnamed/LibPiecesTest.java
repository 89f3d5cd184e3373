/*
 * Checks pieces built on image loading, a size-capped bitmap pool, a shimmer drawable, ExoPlayer
 * track selection and an animated GIF drawable, each against a Robolectric activity made per test
 * instance. Inputs are real cache files, in-memory bitmaps and canvases, and a two-frame GIF held
 * as bytes.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.shapes.RectShape;
import android.view.View;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.trackselection.FixedTrackSelection;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class LibPiecesTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /** A 1x1 GIF of two frames. */
    private static final byte[] GIF = {'G', 'I', 'F', '8', '9', 'a', 1, 0, 1, 0, (byte) 0x80, 0, 0, -1, -1, -1, 0, 0, 0,
            0x21, (byte) 0xF9, 4, 0, 10, 0, 0, 0, 0x2C, 0, 0, 0, 0, 1, 0, 1, 0, 0, 2, 2, 0x44, 1, 0,
            0x21, (byte) 0xF9, 4, 0, 10, 0, 0, 0, 0x2C, 0, 0, 0, 0, 1, 0, 1, 0, 0, 2, 2, 0x4C, 1, 0, 0x3B};

    @Test
    public void imageLoaderLoadsPathsThroughTheirFileUrisAndGivesNoDescriptorForTheNetwork() throws Exception {
        Context context = activity.getApplicationContext();
        File file = new File(context.getCacheDir(), "image.bin");
        // Three known bytes let the stream read back through the loader be compared exactly.
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        // A plain path string becomes a file load whose loadData opens the stream directly.
        InputStream stream = ImageLoader.createStreamLoader(String.class, context).buildLoadData(file.getPath(), 0, 0).loadData();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // The encoder copies the stream into the output and returns true.
        assertTrue(new StreamEncoder().encode(stream, bytes));
        assertArrayEquals(new byte[]{1, 2, 3}, bytes.toByteArray());
        // No file descriptor load is built for an http URL.
        assertNull(ImageLoader.createFileDescriptorLoader(String.class, context).buildLoadData("http://127.0.0.1/a.png", 0, 0));
        // The activity and its application context yield the same request manager.
        assertSame(ImageLoader.getRequestManager(activity), ImageLoader.getRequestManager(context));
    }

    @Test
    public void bitmapPoolTakesMutableBitmapsWithinItsSizeAndRecyclesTheOldest() {
        Bitmap first = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        Bitmap second = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        // A 10 by 10 ARGB_8888 bitmap takes 400 bytes, so the pool's 600-byte limit fits one such
        // bitmap.
        SizedBitmapPool pool = new SizedBitmapPool(first.getAllocationByteCount() * 3 / 2);
        // An immutable copy is refused.
        assertFalse(pool.put(first.copy(Bitmap.Config.ARGB_8888, false)));
        assertTrue(pool.put(first));
        // The second brings the total to 800, over 600, so the oldest, first, is recycled.
        assertTrue(pool.put(second));
        assertTrue(first.isRecycled());
        // A moderate trim recycles what remains, here second.
        pool.trimMemory(ComponentCallbacks2.TRIM_MEMORY_MODERATE);
        assertTrue(second.isRecycled());
    }

    @Test
    public void shimmerDrawsOnItsViewAndAgainAfterRelease() {
        View view = new View(activity);
        AnimatedDrawable shimmer = new AnimatedDrawable();
        shimmer.setShape(new RectShape());
        view.setBackground(shimmer);
        shimmer.attachToView(view);
        Canvas canvas = new Canvas(Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888));
        // No assertions: the test passes when drawing after a release and releasing twice throw
        // nothing.
        shimmer.draw(canvas);
        shimmer.releaseResources();
        shimmer.draw(canvas);
        shimmer.releaseResources();
    }

    @Test
    public void trackSelectionsAreFixedForOneTrackAndAdaptiveFromTheFactoryForMore() {
        TrackGroup group = new TrackGroup(new Format.Builder().setAverageBitrate(1000).build(),
                new Format.Builder().setAverageBitrate(2000).build());
        // One result per definition: a single track gives a fixed selection, two tracks go through
        // the adaptive factory, and a null definition stays null.
        ExoTrackSelection[] selections = TrackSelectionHelper.createTrackSelections(new AdaptiveTrackSelection.Factory(),
                new ExoTrackSelection.Definition[]{new ExoTrackSelection.Definition(group, 1), new ExoTrackSelection.Definition(group, 0, 1), null},
                new DefaultBandwidthMeter.Builder(activity).build());
        assertTrue(selections[0] instanceof FixedTrackSelection);
        assertTrue(selections[1] instanceof AdaptiveTrackSelection);
        assertEquals(2, selections[1].length());
        assertNull(selections[2]);
    }

    @Test
    public void gifResourceGivesFreshDrawablesWithTheConfigAndTheOriginalOnBadData() {
        AnimatedFrameDrawable drawable = new AnimatedFrameDrawable(GIF);
        drawable.setConfig(Bitmap.Config.RGB_565);
        AnimatedFrameResource resource = new AnimatedFrameResource(drawable, GIF);
        // get decodes a new drawable from the bytes and carries over the RGB_565 config set on the
        // original.
        AnimatedFrameDrawable copy = resource.get();
        assertNotSame(drawable, copy);
        assertEquals(Bitmap.Config.RGB_565, copy.getConfig());
        assertEquals(1, copy.getIntrinsicWidth());
        // Bytes that cannot be decoded make get return the drawable it was given.
        assertSame(drawable, new AnimatedFrameResource(drawable, new byte[]{1, 2}).get());
        copy.start();
        // Recycling stops the original and the copy started just before.
        resource.recycle();
        assertFalse(drawable.isRunning());
        assertFalse(copy.isRunning());
    }
}
